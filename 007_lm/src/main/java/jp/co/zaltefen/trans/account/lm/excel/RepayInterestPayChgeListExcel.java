/*
 * Builds one HSSF sheet that lists repayment and interest rows, and can first collapse them into
 * per-group totals. createExcel copies the sort settings from ChgeListParam into fields.
 * createSheet and setSheetWidth read those fields to decide how many optional code/name column
 * pairs to add, so they must be set before createSheet runs. When the parameter's type is "1",
 * consecutive rows that share year, kari no and capital kbn are merged into one row each. Header
 * labels come from getWord lookups made when the instance is built. Row 0 holds the headers and
 * data rows follow it, with cells added in the same column order the header uses.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.ChgeListParam;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class RepayInterestPayChgeListExcel extends ExcelList {

	private static final String SHEET_ID = "C02828";

	/**
	 * Label looked up from SHEET_ID, used as both arguments to addSheet.
	 */
	private String sheetName = null;

	/**
	 * Field initializers like this run right after super(lang) returns, so every label is fixed
	 * once per instance.
	 */
	private String strKaiCode = getWord("C00596");

	private String strKaiName = getWord("C00685");

	private String strYear = getWord("C10305");

	private String strMonth = getWord("C00606");

	/**
	 * Display names of the three sort slots; createSheet prefixes them to the code and name
	 * suffixes to build header labels.
	 */
	private String strSortNm1 = null;

	private String strSortNm2 = null;

	private String strSortNm3 = null;

	/**
	 * Column keys of the three sort slots; null or empty means the slot adds no columns to the
	 * header, the data rows or the width list.
	 */
	private String strSortCd1 = null;

	private String strSortCd2 = null;

	private String strSortCd3 = null;

	private String strCapitalKbn = getWord("C03055");

	private String strKariNo = getWord("C01895");

	private String strZanKin = getWord("C03094");

	private String strHenKin = getWord("C01933");

	private String strInterestKin = getWord("C02702");

	/**
	 * Chooses the date column: "1" writes a year column, "2" a month column, and any other value
	 * writes neither. Header and data rows both test it, so they stay in step.
	 */
	private String type;

	/**
	 * Suffix appended to each sort slot's display name for its code header; the name field below
	 * plays the same role for the name header.
	 */
	private String code = getWord("C00174");

	private String name = getWord("C00518");

	/**
	 * Decimal places for every amount cell, taken from the first output row's company code and
	 * applied to all rows.
	 */
	private int currencyDigit;

	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param type
	 */
	public RepayInterestPayChgeListExcel(String lang, String type) {
		// Must come first in the constructor; the field initializers that call getWord run only
		// after it returns.
		super(lang);
		this.type = type;
	}

	/**
	 * EXCEL作成処理
	 * 
	 * @param dtList
	 * @param chgeParam
	 */
	public void createExcel(List<RepayInterestPayChgeListDto> dtList, ChgeListParam chgeParam) {
		// Copied before any other work because createSheet and setSheetWidth read these fields
		// rather than the parameter.
		strSortNm1 = chgeParam.getSortNm1();
		strSortNm2 = chgeParam.getSortNm2();
		strSortNm3 = chgeParam.getSortNm3();

		strSortCd1 = chgeParam.getSort1();
		strSortCd2 = chgeParam.getSort2();
		strSortCd3 = chgeParam.getSort3();

		List<RepayInterestPayChgeListDto> dataList = dtList;

		// Aggregation mode. Only adjacent rows with an equal key merge, so rows of one group must
		// already sit next to each other. An empty list fails at get(0).
		if (chgeParam.getType().equals("1")) {

			List<RepayInterestPayChgeListDto> newDataList = new ArrayList<RepayInterestPayChgeListDto>();

			// Running totals for the current group, reset each time the key changes.
			BigDecimal bigZanKin = new BigDecimal("0");
			BigDecimal bigHenKin = new BigDecimal("0");
			BigDecimal bigInterestKin = new BigDecimal("0");

			// Key of the current group, seeded from the first row so that row enters the first
			// branch.
			String year = dataList.get(0).getLmdBnkYear();
			String karNo = dataList.get(0).getLmhKariNo();
			String capitalKbn = dataList.get(0).getLmhCapitalKbn();

			for (int i = 0; i < dataList.size(); i++) {

				if (year.equals(dataList.get(i).getLmdBnkYear())
					&& karNo.equals(dataList.get(i).getLmhKariNo())
					&& capitalKbn.equals(dataList.get(i).getLmhCapitalKbn())) {

					// The balance is overwritten, not summed, so a group keeps its last row's
					// balance. Example: two rows with balances 100 and 80 and repayments 20 and 20
					// give balance 80 and repayment 40.
					if (dataList.get(i).getLmdZanKin() != null) {
						bigZanKin = dataList.get(i).getLmdZanKin();
					} else {
						bigZanKin = new BigDecimal("0");
					}

					// Repayment and interest accumulate across the group; a null counts as zero.
					if (dataList.get(i).getLmdHenKin() != null) {
						bigHenKin = bigHenKin.add(dataList.get(i).getLmdHenKin());
					} else {
						bigHenKin = bigHenKin.add(new BigDecimal("0"));
					}

					if (dataList.get(i).getLmdInterestKin() != null) {
						bigInterestKin = bigInterestKin.add(dataList.get(i).getLmdInterestKin());
					} else {
						bigInterestKin = bigInterestKin.add(new BigDecimal("0"));
					}

				} else {

					// The key changed: the previous group ends at row i-1, and its totals are
					// emitted before row i starts the next group.
					RepayInterestPayChgeListDto bean = new RepayInterestPayChgeListDto();

					year = dataList.get(i).getLmdBnkYear();
					karNo = dataList.get(i).getLmhKariNo();
					capitalKbn = dataList.get(i).getLmhCapitalKbn();

					// The emitted row is the input DTO at i-1 itself, so the caller's list objects
					// are changed in place.
					bean = dataList.get(i - 1);

					// The month field takes the year, so a month-type layout still shows the
					// group's year.
					bean.setLmdBnkMonth(dataList.get(i - 1).getLmdBnkYear());
					bean.setLmdZanKin(bigZanKin);
					bean.setLmdHenKin(bigHenKin);
					bean.setLmdInterestKin(bigInterestKin);

					newDataList.add(bean);

					// Totals restart from row i's own values, making it the first member of the
					// new group.
					bigZanKin = new BigDecimal("0");
					bigHenKin = new BigDecimal("0");
					bigInterestKin = new BigDecimal("0");

					if (dataList.get(i).getLmdZanKin() != null) {
						bigZanKin = dataList.get(i).getLmdZanKin();
					} else {
						bigZanKin = new BigDecimal("0");
					}

					if (dataList.get(i).getLmdHenKin() != null) {
						bigHenKin = bigHenKin.add(dataList.get(i).getLmdHenKin());
					} else {
						bigHenKin = bigHenKin.add(new BigDecimal("0"));
					}

					if (dataList.get(i).getLmdInterestKin() != null) {
						bigInterestKin = bigInterestKin.add(dataList.get(i).getLmdInterestKin());
					} else {
						bigInterestKin = bigInterestKin.add(new BigDecimal("0"));
					}
				}

				// Flushes the group that holds the final row, which no later key change would
				// emit. Example: keys A, A, B give A from row 1 at i=2, then B from row 2 here,
				// for two output rows.
				if (i == dataList.size() - 1) {

					RepayInterestPayChgeListDto bean = new RepayInterestPayChgeListDto();

					year = dataList.get(i).getLmdBnkYear();
					karNo = dataList.get(i).getLmhKariNo();
					capitalKbn = dataList.get(i).getLmhCapitalKbn();

					// This row object carries the totals just built, whichever branch ran for it.
					bean = dataList.get(i);

					bean.setLmdBnkMonth(dataList.get(i).getLmdBnkYear());
					bean.setLmdZanKin(bigZanKin);
					bean.setLmdHenKin(bigHenKin);
					bean.setLmdInterestKin(bigInterestKin);

					newDataList.add(bean);
				}

			}

			dataList = new ArrayList<RepayInterestPayChgeListDto>();

			// From here on the sheet is written from the merged rows.
			dataList = newDataList;

		}

		// 基軸通貨小数点取得
		currencyDigit = BizUtil.getBaseCurrencyDigit(dataList.get(0).getKaiCode());
		// シート作成
		sheet = createSheet();

		// 追記する行No
		int nextRowIndex = sheet.getLastRowNum() + 1;
		// Data rows start after the last header row; createSheet wrote only row 0, so the first
		// data row is row 1.
		for (int i = 0; i < dataList.size(); i++) {

			// Each list element becomes one row, in list order.
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);

			int index = 0;

			addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getKaiCode()));
			addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getKaiName()));
			// Same type test as the header, so the date cell lands under the year or month
			// heading.
			if (type.equals("1")) {
				addCenterCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmdBnkYear()));
			} else if (type.equals("2")) {
				addCenterCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmdBnkMonth()));
			}

			// Slot 1 comes first, as in the header. Each listed column key adds its code and name
			// cells; other values add no cells here.
			if (!Util.isNullOrEmpty(strSortCd1)) {
				if (strSortCd1.equals("LMH_TRI_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriName()));
				} else if (strSortCd1.equals("LMH_USE_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseName()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_1")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode1()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName1()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_2")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode2()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName2()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_3")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode3()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName3()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_4")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode4()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName4()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_5")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode5()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName5()));
				} else if (strSortCd1.equals("LMH_KNR_CODE_6")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode6()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName6()));
				}
			}

			// Slot 2 follows slot 1 with the same key-to-getter mapping.
			if (!Util.isNullOrEmpty(strSortCd2)) {
				if (strSortCd2.equals("LMH_TRI_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriName()));
				} else if (strSortCd2.equals("LMH_USE_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseName()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_1")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode1()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName1()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_2")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode2()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName2()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_3")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode3()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName3()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_4")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode4()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName4()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_5")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode5()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName5()));
				} else if (strSortCd2.equals("LMH_KNR_CODE_6")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode6()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName6()));
				}
			}

			// Slot 3 is the last optional pair, before the fixed trailing columns.
			if (!Util.isNullOrEmpty(strSortCd3)) {
				if (strSortCd3.equals("LMH_TRI_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getTriName()));
				} else if (strSortCd3.equals("LMH_USE_CODE")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseCode()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getUseName()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_1")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode1()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName1()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_2")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode2()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName2()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_3")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode3()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName3()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_4")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode4()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName4()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_5")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode5()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName5()));
				} else if (strSortCd3.equals("LMH_KNR_CODE_6")) {
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrCode6()));
					addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKnrName6()));
				}
			}

			// The five trailing columns follow, in the same order as the last five headers.
			addCenterCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhCapitalKbn()));
			addCell(newrow, (short) index++, Util.avoidNull(dataList.get(i).getLmhKariNo()));

			// A null amount gives an empty cell instead of a zero. In aggregation mode all three
			// amounts are non-null, because each total starts at zero and a null balance becomes
			// zero, so those cells are always numeric.
			if (dataList.get(i).getLmdZanKin() != null) {
				addCell(
						newrow,
						(short) index++,
						DecimalUtil.avoidNull(dataList.get(i).getLmdZanKin()).doubleValue(),
						currencyDigit);
			} else {
				addEmptyCell(newrow, (short) index++);
			}

			if (dataList.get(i).getLmdHenKin() != null) {
				addCell(
						newrow,
						(short) index++,
						DecimalUtil.avoidNull(dataList.get(i).getLmdHenKin()).doubleValue(),
						currencyDigit);
			} else {
				addEmptyCell(newrow, (short) index++);
			}

			if (dataList.get(i).getLmdInterestKin() != null) {
				addCell(
						newrow,
						(short) index++,
						DecimalUtil.avoidNull(dataList.get(i).getLmdInterestKin()).doubleValue(),
						currencyDigit);
			} else {
				addEmptyCell(newrow, (short) index++);
			}
		}

	}

	/**
	 * HSSFシートを作成する。
	 * 
	 * @return HSSFシート
	 */
	private HSSFSheet createSheet() {

		// シート名を取得
		sheetName = getWord(SHEET_ID);
		// Also assigned to the field here; the caller assigns the returned value to the same field
		// again.
		sheet = addSheet(sheetName, sheetName);
		// Header row 0; the data loop relies on it being the sheet's last row.
		HSSFRow headRow = createRow(sheet, 0);

		// Running column index. Every conditional header below must advance it exactly as the data
		// loop does.
		int i = 0;
		addHeaderCell(headRow, i++, strKaiCode);
		addHeaderCell(headRow, i++, strKaiName);
		if (type.equals("1")) {
			addHeaderCell(headRow, i++, strYear);
		} else if (type.equals("2")) {
			addHeaderCell(headRow, i++, strMonth);
		}

		if (!Util.isNullOrEmpty(strSortCd1)) {
			// Header text is the slot's display name plus the shared code or name suffix.
			String sort1Code = strSortNm1 + code;
			String sort1Name = strSortNm1 + name;

			addHeaderCell(headRow, i++, sort1Code);
			addHeaderCell(headRow, i++, sort1Name);

		}
		if (!Util.isNullOrEmpty(strSortCd2)) {
			String sort2Code = strSortNm2 + code;
			String sort2Name = strSortNm2 + name;

			addHeaderCell(headRow, i++, sort2Code);
			addHeaderCell(headRow, i++, sort2Name);

		}

		if (!Util.isNullOrEmpty(strSortCd3)) {
			String sort3Code = strSortNm3 + code;
			String sort3Name = strSortNm3 + name;

			addHeaderCell(headRow, i++, sort3Code);
			addHeaderCell(headRow, i++, sort3Name);

		}
		addHeaderCell(headRow, i++, strCapitalKbn);
		addHeaderCell(headRow, i++, strKariNo);
		addHeaderCell(headRow, i++, strZanKin);
		addHeaderCell(headRow, i++, strHenKin);
		addHeaderCell(headRow, i++, strInterestKin);
		// Widths are set after the header, using the same sort-slot fields.
		setSheetWidth(sheet);
		return sheet;
	}

	/**
	 * シート幅を設定する
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		int i = 0;
		// POI column widths are in 1/256 of a character width, so 3500 is about 13.7 characters
		// and 6600 about 25.8. These first seven widths are always set.
		sheet.setColumnWidth((short) i++, (short) 3500);
		sheet.setColumnWidth((short) i++, (short) 5600);
		sheet.setColumnWidth((short) i++, (short) 3500);
		sheet.setColumnWidth((short) i++, (short) 4500);
		sheet.setColumnWidth((short) i++, (short) 6600);
		sheet.setColumnWidth((short) i++, (short) 4500);
		sheet.setColumnWidth((short) i++, (short) 6600);
		// Each non-empty sort slot adds two more widths, 4500 then 6600.
		if (!Util.isNullOrEmpty(strSortCd1)) {
			sheet.setColumnWidth((short) i++, (short) 4500);
			sheet.setColumnWidth((short) i++, (short) 6600);
		}
		if (!Util.isNullOrEmpty(strSortCd2)) {
			sheet.setColumnWidth((short) i++, (short) 4500);
			sheet.setColumnWidth((short) i++, (short) 6600);
		}
		if (!Util.isNullOrEmpty(strSortCd3)) {
			sheet.setColumnWidth((short) i++, (short) 4500);
			sheet.setColumnWidth((short) i++, (short) 6600);
		}
		// Five closing widths of 6600 follow the optional ones.
		sheet.setColumnWidth((short) i++, (short) 6600);
		sheet.setColumnWidth((short) i++, (short) 6600);
		sheet.setColumnWidth((short) i++, (short) 6600);
		sheet.setColumnWidth((short) i++, (short) 6600);
		sheet.setColumnWidth((short) i++, (short) 6600);
	}
}
