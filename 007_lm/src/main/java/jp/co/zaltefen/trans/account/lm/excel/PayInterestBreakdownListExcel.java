/*
 * Builds a one-sheet HSSF Excel report of payment interest breakdowns for loan contracts, with one
 * data row per DTO. The constructor creates the sheet, sets column widths and writes the
 * translated header row, and createExcel then appends the data rows below it. Up to three sort
 * keys each add a code/name column pair. getFieldName and getFieldValues return their results
 * through instance fields, so each is called just before those fields are read. Foreign-currency
 * amounts are converted to the company's base currency, and interest is prorated by day counts.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.PayInterestBreakdownListDto;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 支払分利息内訳一覧Excel
 */
public class PayInterestBreakdownListExcel extends ExcelList {

	/** シート */
	private HSSFSheet sheet;

	/** 科目体系名 */
	private String[] knrName;

	/** コード */
	private String code = getWord("C00174");

	/** 名称 */
	private String name = getWord("C00518");

	/** 金利・料率桁数 */
	private static final int RATEDIGIT = 4;

	/** 通貨桁数 */
	private int currencyDigit;

	/** 並び順_ＬＭ契約．取引先コード */
	public static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";

	/** 並び順_ＬＭ契約．用途コード */
	public static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";

	/** 並び順_ＬＭ契約．科目体系分類コード（１） */
	public static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";

	/** 並び順_ＬＭ契約．科目体系分類コード（２） */
	public static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";

	/** 並び順_ＬＭ契約．科目体系分類コード（３） */
	public static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";

	/** 並び順_ＬＭ契約．科目体系分類コード（４） */
	public static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";

	/** 並び順_ＬＭ契約．科目体系分類コード（５） */
	public static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";

	/** 並び順_ＬＭ契約．科目体系分類コード（６） */
	public static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";

	/** フィールド名コード（表示用） */
	private String filedsCode = "";

	/** フィールド名名称（表示用） */
	private String filedsName = "";

	/** フィールド値コード（表示用） */
	private String filedsCodeValues = "";

	/** フィールド値名称（表示用） */
	private String filedsNameValues = "";

	/** フィールド名（１）（表示用） */
	private String filed1Code = "";

	/** フィールド名（２）（表示用） */
	private String filed2Code = "";

	/** フィールド名（３）（表示用） */
	private String filed3Code = "";

	/** 並び順 */
	private String[] sort;

	/** 会社コード */
	private String companyCode;

	/**
	 * @param lang ユーザー言語
	 * @param sort 並び順
	 * @param cmpNameArray 科目体系名
	 */
	public PayInterestBreakdownListExcel(String lang, String[] sort, String[] cmpNameArray) {
		// The superclass must be built first, because addSheet, getWord and the cell helpers below
		// come from it.
		super(lang);

		// Must be assigned before setSheetWidth and getHeader run, since both read sort[0] to
		// sort[2]; sort therefore needs at least three non-null entries.
		this.sort = sort;

		// Must be set before getFieldName runs, because the six LMH_KNR_CODE keys read knrName[0]
		// to knrName[5] to build their labels.
		knrName = cmpNameArray;

		// シート名
		String sheetName = getWord("C02822");

		// ヘッダータイトル定義
		String headerTitle = getWord("C02822");

		// 空のシート取得
		sheet = addSheet(sheetName, headerTitle);

		// 表ヘッダの作成
		HSSFRow newrow = sheet.createRow(0);

		// EXCEL列幅
		setSheetWidth(sheet);

		// The array holds word codes rather than text; each is translated for the user language
		// just before it is written.
		String[] headers = getHeader();

		// The loop index doubles as the column number, so the header cells fill columns 0, 1, 2
		// and so on with no gaps.
		for (short index = 0; index < headers.length; index++) {

			// getWord is applied to every entry, including the sort labels from getFieldName,
			// which already come from getWord or knrName.
			String headerText = getWord(headers[index]);

			// 表ヘッダの設定
			addHeaderCell(newrow, index, headerText);

		}
	}

	/**
	 * 項目名を取得する
	 * 
	 * @return 項目名
	 */
	private String[] getHeader() {

		// Running column count; after all optional columns are added, it is also the length of the
		// returned array.
		int index = 0;

		// Thirty slots is an upper bound. At most 3 fixed + 3 individual + 6 sort + 10 trailing =
		// 22 entries can be written.
		String[] headers = new String[30];

		// 会社コード
		headers[index++] = "C00596";
		// 会社名称
		headers[index++] = "C00685";
		// 計上日
		headers[index++] = "C03282";

		// Each individual-setting label adds a column only when it is non-empty, so an empty label
		// shifts no later header.
		if (!"".equals(filed1Code)) {
			// 個別設定フィールド名＿1
			headers[index++] = filed1Code;
		}
		if (!"".equals(filed2Code)) {
			// 個別設定フィールド名＿2
			headers[index++] = filed2Code;
		}
		if (!"".equals(filed3Code)) {
			// 個別設定フィールド名＿3
			headers[index++] = filed3Code;
		}

		// 並び順
		for (int i = 0; i < 3; i++) {

			// getFieldName stores its result in filedsCode and filedsName, so it must run before
			// the check below reads them.
			getFieldName(sort[i]);
			// A sort key that matches no constant leaves both labels empty and adds no column
			// pair. For example, {LMH_USE_CODE, "", LMH_KNR_CODE_2} adds two pairs, which is four
			// columns.
			if (!"".equals(filedsCode)) {
				// 並び順＿コード
				headers[index++] = filedsCode;
				// 並び順＿名称
				headers[index++] = filedsName;
			}
		}

		// 管理REF
		headers[index++] = "C01895";
		// 外部REF
		headers[index++] = "C03094";
		// 借入日
		headers[index++] = "C01936";
		// 償還日
		headers[index++] = "C01937";
		// 通貨
		headers[index++] = "C00416";
		// 残高
		headers[index++] = "C00126";
		// 支払分利息内訳（金利種別）
		headers[index++] = "C02812";
		// 支払分利息内訳（日数）
		headers[index++] = "C02810";
		// 支払分利息内訳（利率）
		headers[index++] = "C02890";
		// 支払分利息内訳（利息額）
		headers[index++] = "C02811";

		// ヘッダー項目名を取得
		String[] headersName = new String[index];
		// Copies only the filled slots, so the returned length matches the number of header
		// columns.
		for (short i = 0; i < index; i++) {
			headersName[i] = headers[i];
		}

		return headersName;
	}

	/**
	 * @param dataList 帳票表示対象
	 */
	public void createExcel(List<PayInterestBreakdownListDto> dataList) {

		// dataList must hold at least one row; get(0) throws on an empty list. The first row's
		// company code and name are written into every row.
		String strKaiCode = dataList.get(0).getKaiCode();
		String strKaiName = dataList.get(0).getKaiName();

		// Stored before the currency lookups, because getBaseCurrency and the conversions below
		// read this field.
		this.companyCode = strKaiCode;

		// The base currency's digit count sets the decimal places for balances and is the division
		// scale for prorated interest.
		currencyDigit = BizUtil.getBaseCurrencyDigit(strKaiCode);
		String strBaseCurrency = BizUtil.getBaseCurrency(companyCode);

		// Data rows start after the last row already on the sheet; after the header row 0, the
		// first data row is 1.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		for (int i = 0; i < dataList.size(); i++) {

			// Column counter restarts for each row; every cell below advances it in the same order
			// as the header.
			int index = 0;

			HSSFRow newrow = createRow(sheet, nextRowIndex + i);

			PayInterestBreakdownListDto data = dataList.get(i);

			// 会社コード
			addCell(newrow, (short) index++, strKaiCode);

			// 会社名称
			addCell(newrow, (short) index++, strKaiName);

			// 計上日
			addDateCell(newrow, (short) index++, data.getDate());

			// 並び順
			for (int j = 0; j < 3; j++) {

				// Uses the same sort-key test as getHeader, so a row gets a code/name pair exactly
				// where the header has one.
				getFieldName(sort[j]);
				if (!"".equals(filedsCode)) {
					// Writes filedsCodeValues and filedsNameValues, with nulls from the row turned
					// into values by Util.avoidNull.
					getFieldValues(sort[j], data);

					// 並び順＿コード
					addCell(newrow, (short) index++, filedsCodeValues);
					// 並び順＿名称
					addCell(newrow, (short) index++, filedsNameValues);
				}
			}

			// 管理REF
			addCell(newrow, (short) index++, data.getLmhKariNo());

			// 残高
			if (data.getLmdZanKin() == null) {
				// A null balance still takes a cell, which keeps the later columns aligned.
				addEmptyCell(newrow, (short) index++);

			} else {
				BigDecimal lmdZanKin = data.getLmdZanKin();

				// A balance in the base currency is written as is; otherwise it is converted with
				// the rate held on the contract row.
				if (strBaseCurrency.equals(data.getLMH_CUR_CODE())) {
					addCell(newrow, (short) index++, lmdZanKin.doubleValue(), currencyDigit);
				} else {

					// The contract's BigDecimal rate is passed through its string form as a
					// double, and the result is written with the base currency's digits.
					addCell(newrow, (short) index++,
						BizUtil.convertToBaseCurrency(lmdZanKin,
							Double.parseDouble(data.getLMH_CUR_RATE().toString()),
							strBaseCurrency,
							data.getLMH_CUR_CODE(),
							companyCode).doubleValue(),
						currencyDigit);
				}
			}

			// 支払分利息内訳（金利種別）
			/** 期日from */
			Date dayFrom = null;
			/** 期日to */
			Date dayTo = null;

			// Kind 0 runs from the day after the recording date to the end date. Any other kind
			// runs from the start date to the recording date.
			if (data.getLmhInterestRateKbn() == 0) {

				// Each bound stays null when its source date is null or empty.
				if (!Util.isNullOrEmpty(data.getDate())) {
					dayFrom = DateUtil.addDay(data.getDate(), 1);
				}

				if (!Util.isNullOrEmpty(data.getLmdEndDate())) {
					dayTo = data.getLmdEndDate();
				}
			} else {

				if (!Util.isNullOrEmpty(data.getLmdStrDate())) {
					dayFrom = data.getLmdStrDate();
				}

				if (!Util.isNullOrEmpty(data.getDate())) {
					dayTo = data.getDate();
				}
			}

			// 期日from
			addDateCell(newrow, (short) index++, dayFrom);

			// 期日to
			addDateCell(newrow, (short) index++, dayTo);

			// 日数
			BigDecimal day = new BigDecimal(0);

			// The day count uses the same bounds as the interest share below, with one day added
			// to the later date before getDayCount is called.
			if (data.getLmhInterestRateKbn() == 0) {
				day = new BigDecimal(DateUtil.getDayCount(data.getDate(), DateUtil.addDay(data.getLmdEndDate(), 1)));
			} else {
				day = new BigDecimal(DateUtil.getDayCount(data.getLmdStrDate(), DateUtil.addDay(data.getDate(), 1)));
			}

			// The day count is written as text, not as a number cell.
			addCell(newrow, (short) index++, day.toString());

			// 料率
			if (data.getLmdRate() == null) {
				// A null rate still takes a cell, so the interest column keeps its position.
				addEmptyCell(newrow, (short) index++);
			} else {
				// Rates are shown with RATEDIGIT (4) decimal places.
				addCell(newrow, (short) index++, data.getLmdRate().doubleValue(), RATEDIGIT);
			}

			// Prorates the interest as interest × dayPart / (dayFull + 1), rounded HALF_UP at
			// currencyDigit places. If getDayCount gives dayPart 10 and dayFull 29, interest 1000
			// with 0 digits gives 1000 × 10 / 30 = 333.33, which rounds to 333.
			if (data.getLmhInterestRateKbn() == 0) {

				// 期間日数（計上日から起算）
				BigDecimal dayPart = new BigDecimal(DateUtil.getDayCount(data.getDate(), DateUtil.addDay(data
					.getLmdEndDate(), 1)));
				// 期年間日数（当初の起算日から起算)
				BigDecimal dayFull = new BigDecimal(DateUtil.getDayCount(data.getLmdStrDate(), data.getLmdEndDate()));
				// 利息×期間日数/（期年間日数＋１）
				BigDecimal interest = data.getInterest().multiply(dayPart).divide(dayFull.add(BigDecimal.ONE),
					currencyDigit,
					RoundingMode.HALF_UP);

				// For credit capital the amount goes in the fourth cell, after three blanks.
				// Otherwise it goes in the second cell, between one blank and two more.
				if (data.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {

					// 支払利息
					addCell(newrow, (short) index++, "");
					// 小計
					addCell(newrow, (short) index++, "");
					// 差入消費税
					addCell(newrow, (short) index++, "");

					// A base-currency interest amount is written unchanged.
					if (strBaseCurrency.equals(data.getLMH_CUR_CODE())) {
						// 利息
						addCell(newrow, (short) index++, interest.doubleValue(), currencyDigit);
					} else {

						// Foreign-currency interest is converted at the rate looked up for the
						// recording date and company, not at the contract's stored rate.
						BigDecimal rate = BizUtil.getCurrencyRateDecimal(data.getLMH_CUR_CODE(),
							data.getDate(),
							companyCode);

						addCell(newrow, (short) index++,
							BizUtil.convertToBaseCurrency(interest,
								Double.parseDouble(rate.toString()),
								strBaseCurrency,
								data.getLMH_CUR_CODE(),
								companyCode).doubleValue(),
							currencyDigit);
					}

				} else {

					// 支払利息
					addCell(newrow, (short) index++, "");

					// Same conversion rule as the credit branch; only the cell position of the
					// amount differs.
					if (strBaseCurrency.equals(data.getLMH_CUR_CODE())) {
						// 利息
						addCell(newrow, (short) index++, interest.doubleValue(), currencyDigit);
					} else {

						BigDecimal rate = BizUtil.getCurrencyRateDecimal(data.getLMH_CUR_CODE(),
							data.getDate(),
							companyCode);

						addCell(newrow, (short) index++,
							BizUtil.convertToBaseCurrency(interest,
								Double.parseDouble(rate.toString()),
								strBaseCurrency,
								data.getLMH_CUR_CODE(),
								companyCode).doubleValue(),
							currencyDigit);
					}

					// 小計
					addCell(newrow, (short) index++, "");
					// 差入消費税
					addCell(newrow, (short) index, "");
				}

			} else if (data.getLmhInterestRateKbn() == 1) {

				// 計上分=計上日-元金借入日＋1 a
				BigDecimal dayPart = new BigDecimal(DateUtil.getDayCount(data.getLmdStrDate(), DateUtil.addDay(data
					.getDate(), 1)));
				// b
				BigDecimal dayFull = new BigDecimal(DateUtil.getDayCount(data.getLmdStrDate(), data.getLmdEndDate()));
				// c 利息額=利息×a/{b+1}
				BigDecimal interest = data.getInterest().multiply(dayPart).divide(dayFull.add(BigDecimal.ONE),
					currencyDigit,
					RoundingMode.HALF_UP);

				// For kind 1 the prorated share runs from the start date to the recording date.
				// Credit capital puts the amount in the third cell, and any other capital type
				// puts it in the first, followed by three blanks. A kind other than 0 or 1 gets no
				// interest cells.
				if (data.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {

					// 支払利息
					addCell(newrow, (short) index++, "");
					// 小計
					addCell(newrow, (short) index++, "");

					// The final blank cell does not advance index because it is the last cell of
					// the row.
					if (strBaseCurrency.equals(data.getLMH_CUR_CODE())) {
						// 利息
						addCell(newrow, (short) index++, interest.doubleValue(), currencyDigit);
					} else {

						// The rate is looked up by currency, recording date and company code.
						BigDecimal rate = BizUtil.getCurrencyRateDecimal(data.getLMH_CUR_CODE(),
							data.getDate(),
							companyCode);

						addCell(newrow, (short) index++,
							BizUtil.convertToBaseCurrency(interest,
								Double.parseDouble(rate.toString()),
								strBaseCurrency,
								data.getLMH_CUR_CODE(),
								companyCode).doubleValue(),
							currencyDigit);
					}

					// 差入消費税
					addCell(newrow, (short) index, "");

				} else {

					// The amount comes first here, so the three blank cells follow it.
					if (strBaseCurrency.equals(data.getLMH_CUR_CODE())) {
						// 利息
						addCell(newrow, (short) index++, interest.doubleValue(), currencyDigit);
					} else {

						BigDecimal rate = BizUtil.getCurrencyRateDecimal(data.getLMH_CUR_CODE(),
							data.getDate(),
							companyCode);

						addCell(newrow, (short) index++,
							BizUtil.convertToBaseCurrency(interest,
								Double.parseDouble(rate.toString()),
								strBaseCurrency,
								data.getLMH_CUR_CODE(),
								companyCode).doubleValue(),
							currencyDigit);
					}

					// 支払利息
					addCell(newrow, (short) index++, "");
					// 小計
					addCell(newrow, (short) index++, "");
					// 差入消費税
					addCell(newrow, (short) index, "");

				}
			}
		}
	}

	/**
	 * EXCEL列幅設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// Widths are in POI units of 1/256 of a character, so 4000 is about 15 characters.
		int index = 0;

		// 会社コード
		sheet.setColumnWidth((short) index++, (short) (4000));
		// 会社名称
		sheet.setColumnWidth((short) index++, (short) (12000));

		// 計上日
		sheet.setColumnWidth((short) index++, (short) (3600));

		// 個別設定
		for (int i = 0; i < 3; i++) {

			// Repeats the sort-key test from getHeader so the widths line up with the same
			// optional pair columns.
			getFieldName(sort[i]);
			if (!"".equals(filedsCode)) {
				// The code column of the pair gets the narrower width, and the name column the
				// wider 12000.
				sheet.setColumnWidth((short) index++, (short) (4000));
				sheet.setColumnWidth((short) index++, (short) (12000));
			}

		}

		// 管理REF
		sheet.setColumnWidth((short) index++, (short) (5600));
		// 外部REF
		sheet.setColumnWidth((short) index++, (short) (8200));
		// 借入日
		sheet.setColumnWidth((short) index++, (short) (4000));
		// 償還日
		sheet.setColumnWidth((short) index++, (short) (4000));
		// 通貨
		sheet.setColumnWidth((short) index++, (short) (1800));
		// 残高
		sheet.setColumnWidth((short) index++, (short) (5600));

		// 支払分利息内訳（金利種別）
		sheet.setColumnWidth((short) index++, (short) (8200));

		// 支払分利息内訳（日数）
		sheet.setColumnWidth((short) index++, (short) (8200));
		// A second 8200-wide column follows directly, so this block gives five consecutive columns
		// the same width.
		sheet.setColumnWidth((short) index++, (short) (8200));

		// 支払分利息内訳（利率）
		sheet.setColumnWidth((short) index++, (short) (8200));
		// 支払分利息内訳（利息額）
		sheet.setColumnWidth((short) index++, (short) (8200));

	}

	/**
	 * @param fileds
	 */
	private void getFieldName(String fileds) {

		// Sets filedsCode and filedsName for one sort key; fileds must be non-null, and an
		// unmatched key clears both to empty.
		if (fileds.equals(SORT_LMH_USE_CODE)) {
			// 項目_用途コード
			filedsCode = getWord("C00650");
			// 項目_名称
			filedsName = getWord("C02806");
		} else if (fileds.equals(SORT_LMH_TRI_CODE)) {
			// 項目_取引先コード
			filedsCode = getWord("C02689");
			// 項目_取引先_名称（略名）
			filedsName = getWord("C03233");
		} else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
			// 項目_項目体系_コード
			filedsCode = knrName[0] + code;
			// 項目_項目体系_名称
			filedsName = knrName[0] + name;
		} else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
			// 項目_項目体系_コード
			filedsCode = knrName[1] + code;
			// 項目_項目体系_名称
			filedsName = knrName[1] + name;
		} else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
			// 項目_項目体系_コード
			filedsCode = knrName[2] + code;
			// 項目_項目体系_名称
			filedsName = knrName[2] + name;
		} else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
			// 項目_項目体系_コード
			filedsCode = knrName[3] + code;
			// 項目_項目体系_名称
			filedsName = knrName[3] + name;
		} else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
			// 項目_項目体系_コード
			filedsCode = knrName[4] + code;
			// 項目_項目体系_名称
			filedsName = knrName[4] + name;
		} else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
			// 項目_項目体系_コード
			filedsCode = knrName[5] + code;
			// 項目_項目体系_名称
			filedsName = knrName[5] + name;
		} else {
			// 項目_項目体系_名称
			filedsName = "";
			// 項目_項目体系_コード
			filedsCode = "";
		}

	}

	/**
	 * @param fileds 並び順
	 * @param row PayInterestBreakdownListDto
	 */
	private void getFieldValues(String fileds, final PayInterestBreakdownListDto row) {

		// Fills filedsCodeValues and filedsNameValues from the row for one sort key; an unmatched
		// key clears both to empty.
		if (fileds.equals(SORT_LMH_USE_CODE)) {
			// 項目_用途コード
			filedsCodeValues = Util.avoidNull(row.getUseCode());
			// 項目_名称
			filedsNameValues = Util.avoidNull(row.getUseName());
		} else if (fileds.equals(SORT_LMH_TRI_CODE)) {
			// 項目_取引先コード
			filedsCodeValues = Util.avoidNull(row.getTriCode());
			// 項目_取引先_名称（略名）
			filedsNameValues = Util.avoidNull(row.getTriName());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode1());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName1());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode2());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName2());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode3());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName3());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode4());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName4());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode5());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName5());
		} else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {
			// 項目_項目体系_コード
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode6());
			// 項目_項目体系_名称
			filedsNameValues = Util.avoidNull(row.getLmhKnrName6());
		} else {
			// 項目_項目体系_コード
			filedsCodeValues = "";
			// 項目_項目体系_名称
			filedsNameValues = "";
		}

	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {

		// createExcel overwrites this field from the first data row.
		this.companyCode = companyCode;

	}

}
