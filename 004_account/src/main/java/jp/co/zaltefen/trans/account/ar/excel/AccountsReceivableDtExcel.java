/*
 * Writes one sheet of receivable detail rows with Apache POI. createReport calls createSheet,
 * which writes header row 0 in an order set by the order flag and the title, then sizes the
 * columns. Each inner list then becomes one row, starting at row 1, with cell j taking element j.
 * Leading positions are text, some of them centered, and trailing positions are amounts whose
 * decimal places come from the row currency or the base currency. setDigit, setKaiCode and setType
 * must be called before createReport, because the constructor leaves those fields at their
 * defaults.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class AccountsReceivableDtExcel extends ExcelList {

	public static final int TYPE_TABLE_DT = 1;

	public static final int TYPE_TABLE_LIST = 2;

	private String strTitle = "";

	private String strKmk = "";

	private String strDeptCode = getWord("C00698");

	private String strDeptName = getWord("C02540");

	private String strTriCode = getWord("C00786");

	private String strTriName = getWord("C02508");

	private String strJigName = getWord("C02487");

	private String strKmkCode = "";

	private String strKmkName = "";

	private String strDenDate = getWord("C00598");

	private String strDenNo = getWord("C10384");

	private String strSeiNo = getWord("C01708");

	private String strTek = getWord("C00384");

	private String strEmpName = getWord("C00363");

	private String strArDate = getWord("C01273");

	private String strKDenNo = getWord("C10391");

	private String strLCurName = getWord("C00907");

	private String strCurName = getWord("C00371");

	private String strSInKin = getWord("C10382");

	private String strSKin = getWord("C01689");

	private String strKInKin = getWord("C10383");

	private String strKKin = getWord("C10126");

	private String strInKin = getWord("C10380");

	private String strKin = getWord("C10381");

	private String strInYan = getWord("C10396");

	private String strYan = getWord("C10397");

	private int digit = 0;

	private int type = 0;

	private String kaiCode = null;

	/**
	 * Order flag: "Tri" puts the customer columns before the account columns in the header and the
	 * widths, and createReport tests for "Kmk". It must not be null, since every use calls equals
	 * on it.
	 */
	private String StrOrderKbn = null;

	public AccountsReceivableDtExcel(String lang, int type, String StrOrderKbn,
		String strKmkName) {

		super(lang);

		this.StrOrderKbn = StrOrderKbn;

		this.strKmk = strKmkName;

		this.strKmkCode = strKmk + getWord("C00174");
		this.strKmkName = strKmk + getWord("C00515");

		// The type argument only picks the title. Any value other than 1 or 2 leaves the title
		// empty, so createSheet adds neither optional header pair.
		switch (type) {
			case TYPE_TABLE_DT:
				strTitle = getWord("C10129");
				break;
			case TYPE_TABLE_LIST:
				strTitle = getWord("C10105");
				break;
		}
	}

	public void createReport(List<List> dataList) {

		HSSFSheet sheet = createSheet();
		Iterator ite = dataList.iterator();
		int i = 1;

		while (ite.hasNext()) {

			List list = (List) ite.next();
			HSSFRow newrow = createRow(sheet, i);
			int num = list.size();

			for (int j = 0; j < num; j++) {
				// Positions below num - 8 + (type - 1) * 2 are text and the rest are amounts. With
				// the 22-element rows built by AccountsReceivableDtExcelLogic, type 1 gives text
				// at 0 to 13 and amounts at 14 to 21, and type 2 gives text at 0 to 15 and amounts
				// at 16 to 21.
				if (j < num - 8 + (type - 1) * 2) {

					// Under "Kmk", positions 2 to 6 are written in the order 5, 6, 2, 3, 4, but
					// each cell still receives the element with its own index.
					if (StrOrderKbn.equals("Kmk")) {
						if (j == 2) {
							addCell(newrow, (short) 5, Util.avoidNull(list.get(5)));
						} else if (j == 3) {
							addCell(newrow, (short) 6, Util.avoidNull(list.get(6)));
						} else if (j == 4) {
							addCell(newrow, (short) 2, Util.avoidNull(list.get(2)));
						} else if (j == 5) {
							addCell(newrow, (short) 3, Util.avoidNull(list.get(3)));
						} else if (j == 6) {
							addCell(newrow, (short) 4, Util.avoidNull(list.get(4)));
						} else if ((j == 7 || j == 10 || j == 12 || j == 13) && type == 1) {
							addCenterCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						} else if ((j == 7 || j == 12 || j == 14 || j == 15) && type == 2) {
							addCenterCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						} else {
							addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						}
					} else {
						if ((j == 7 || j == 10 || j == 12 || j == 13) && type == 1) {
							addCenterCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						} else if ((j == 7 || j == 12 || j == 14 || j == 15) && type == 2) {
							addCenterCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						} else {
							addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
						}
					}
				} else {

					// Amount columns: even ones use the row currency's digits, odd ones the base currency's
					double dec = 0;
					// The row currency code sits just before the amounts, at position 13 for type
					// 1 and 15 for type 2, and its decimal places are looked up for the company in
					// kaiCode.
					int fDigit = BizUtil.getCurrencyDigit(Util.avoidNull(list.get(13 + (type - 1) * 2)),
						kaiCode);

					// An empty odd-position amount stays 0 and is written as zero with the base
					// digits, while an empty even-position amount becomes a blank cell. A
					// non-empty value that is not a number makes parseDouble throw
					// NumberFormatException.
					if (!list.get(j).equals("")) {
						dec = Double.parseDouble(Util.avoidNull(list.get(j)));
					}
					if (j % 2 == 0) {

						if (!list.get(j).equals("")) {
							addCell(newrow, (short) j, dec, fDigit);
						} else {
							addCell(newrow, (short) j, "");
						}
					} else {
						addCell(newrow, (short) j, dec, digit);
					}
				}
			}
			i++;
		}
	}

	private HSSFSheet createSheet() {

		HSSFSheet sheet = addSheet(strTitle, strTitle);
		HSSFRow headRow = createRow(sheet, 0);
		int index = 0;

		addHeaderCell(headRow, index++, strDeptCode);

		addHeaderCell(headRow, index++, strDeptName);

		if (StrOrderKbn.equals("Tri")) {
			addHeaderCell(headRow, index++, strTriCode);
			addHeaderCell(headRow, index++, strTriName);
			addHeaderCell(headRow, index++, strJigName);
			addHeaderCell(headRow, index++, strKmkCode);
			addHeaderCell(headRow, index++, strKmkName);
		} else {
			addHeaderCell(headRow, index++, strKmkCode);
			addHeaderCell(headRow, index++, strKmkName);
			addHeaderCell(headRow, index++, strTriCode);
			addHeaderCell(headRow, index++, strTriName);
			addHeaderCell(headRow, index++, strJigName);
		}

		addHeaderCell(headRow, index++, strDenDate);

		addHeaderCell(headRow, index++, strDenNo);

		addHeaderCell(headRow, index++, strSeiNo);

		// The optional header pairs are chosen by comparing the title with the localized words, so
		// they follow the constructor's type argument rather than setType.
		if (strTitle.equals(getWord("C10105"))) {
			addHeaderCell(headRow, index++, strTek);
			addHeaderCell(headRow, index++, strEmpName);
		}

		addHeaderCell(headRow, index++, strArDate);

		addHeaderCell(headRow, index++, strKDenNo);

		addHeaderCell(headRow, index++, strLCurName);

		addHeaderCell(headRow, index++, strCurName);

		addHeaderCell(headRow, index++, strSInKin);

		addHeaderCell(headRow, index++, strSKin);

		addHeaderCell(headRow, index++, strKInKin);

		addHeaderCell(headRow, index++, strKKin);

		if (strTitle.equals(getWord("C10129"))) {
			addHeaderCell(headRow, index++, strInKin);

			addHeaderCell(headRow, index++, strKin);
		}

		addHeaderCell(headRow, index++, strInYan);

		addHeaderCell(headRow, index++, strYan);

		setSheetWidth(sheet);

		return sheet;
	}

	private void setSheetWidth(HSSFSheet sheet) {

		// Widths are in POI units of 1/256 of a character. Columns 2 to 6 swap widths with the
		// order flag so they follow the customer and account columns in the header.
		sheet.setColumnWidth((short) 0, (short) 3000);

		sheet.setColumnWidth((short) 1, (short) 6000);

		if (StrOrderKbn.equals("Tri")) {
			sheet.setColumnWidth((short) 2, (short) 3500);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 6000);
			sheet.setColumnWidth((short) 5, (short) 5000);
			sheet.setColumnWidth((short) 6, (short) 6000);
		} else {
			sheet.setColumnWidth((short) 2, (short) 5000);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 3500);
			sheet.setColumnWidth((short) 5, (short) 6000);
			sheet.setColumnWidth((short) 6, (short) 6000);
		}

		sheet.setColumnWidth((short) 7, (short) 4000);

		sheet.setColumnWidth((short) 8, (short) 6000);

		sheet.setColumnWidth((short) 9, (short) 4000);

		sheet.setColumnWidth((short) 10, (short) 4000);

		sheet.setColumnWidth((short) 11, (short) 4000);

		// Type 1 narrows columns 12 and 13, its two currency codes. Type 2 narrows 14 and 15 for
		// the same codes and widens 10 and 11 for its extra text columns. Either way, the widths
		// for 10 and 11 set just above are replaced here.
		if (type == 1) {
			sheet.setColumnWidth((short) 10, (short) 4000);
			sheet.setColumnWidth((short) 11, (short) 4000);
			sheet.setColumnWidth((short) 12, (short) 2500);
			sheet.setColumnWidth((short) 13, (short) 2500);
			sheet.setColumnWidth((short) 14, (short) 4000);
			sheet.setColumnWidth((short) 15, (short) 4000);
		} else {
			sheet.setColumnWidth((short) 10, (short) 6000);
			sheet.setColumnWidth((short) 11, (short) 6000);
			sheet.setColumnWidth((short) 12, (short) 4000);
			sheet.setColumnWidth((short) 13, (short) 4000);
			sheet.setColumnWidth((short) 14, (short) 2500);
			sheet.setColumnWidth((short) 15, (short) 2500);
		}

		sheet.setColumnWidth((short) 16, (short) 6000);

		sheet.setColumnWidth((short) 17, (short) 4000);

		sheet.setColumnWidth((short) 18, (short) 6000);

		sheet.setColumnWidth((short) 19, (short) 6000);

		sheet.setColumnWidth((short) 20, (short) 4000);

		sheet.setColumnWidth((short) 21, (short) 4000);
	}

	public void setDigit(int digit) {
		this.digit = digit;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}
}
