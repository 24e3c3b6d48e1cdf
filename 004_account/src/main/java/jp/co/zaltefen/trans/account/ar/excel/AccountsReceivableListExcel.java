/*
 * Writes the receivable balance list sheet with Apache POI. createReport calls createSheet, which
 * writes a 17-column header in row 0, ordering the customer and account columns by the sort key,
 * and sets widths in the same order. Each inner list then fills one row, starting at row 1. Text
 * goes to columns 0 to 6, base-currency amounts to 8 to 11 and foreign amounts to 13 to 16, each
 * group with its own decimal places. setSortByKey, setKmkName and setDigit must be called before
 * createReport to affect the sheet.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class AccountsReceivableListExcel extends ExcelList {

	private String strTitle = getWord("C02502");

	private String strCode = getWord("C00174");

	private String strName = getWord("C00515");

	private String strDepCode = getWord("C00698");
	
	private String strDepName = getWord("C02540");

	private String strTriCode = getWord("C00786");
	
	private String strTriName = getWord("C02508");
	
	private String strJigName = getWord("C02487");

	private String strKeyCurrency = getWord("C00907");

	private String strSKin = getWord("C01817");

	private String strKin = getWord("C02489");

	private String strKKin = getWord("C02503");

	private String strDKin = getWord("C01818");

	private String strCurCode = getWord("C00665");

	private String strSInKin = getWord("C02488");

	private String strInKin = getWord("C02490");

	private String strKInKin = getWord("C02568");

	private String strDInKin = getWord("C02493");

	/**
	 * Only "0" puts the customer columns first; the default empty value and any other value put
	 * the account columns first.
	 */
	private String strSortByKey = "";

	private String strKmkName = "";

	private int digit = 0;

	public AccountsReceivableListExcel(String lang) {

		super(lang);

	}

	public void createReport (List<List>dataList){
		
		HSSFSheet sheet = createSheet();
		Iterator ite = dataList.iterator();
		int i = 1;
		
		while (ite.hasNext()){
			
			List list = (List) ite.next();
			HSSFRow newrow = createRow(sheet, i);
			// Element 17 holds the row currency's decimal places. The loop stops before the last
			// element, so with an 18-element row j runs from 0 to 16 and element 17 gets no cell.
			int digitForeign = Util.avoidNullAsInt(list.get(17));
			
			int num = list.size();
			for (int j = 0; j < num - 1; j++) {
				
				if (j>=0 && j<=6) {
					addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
				}
				else if (j>=8 && j<=11) {               

					// Amount elements must parse as BigDecimal; an empty or non-numeric value
					// throws NumberFormatException. The value goes through DecimalUtil.truncateNum
					// with the base digits and is then written with the same digits.
					BigDecimal dec = new BigDecimal(Util.avoidNull(list.get(j)));
					dec = DecimalUtil.truncateNum(dec, digit);

					addCell(newrow, (short) j, dec.doubleValue(), digit);
				}
				else if (j>=13 && j<=16) {
					// Foreign amounts use the row's own digit count from element 17 instead of the
					// base digits.
					BigDecimal dec = new BigDecimal(Util.avoidNull(list.get(j)));
					dec = DecimalUtil.truncateNum(dec, digitForeign);
					addCell(newrow, (short) j, dec.doubleValue(), digitForeign);
				}
				else {
					// Columns 7 and 12, the key currency and the currency code, are written as
					// centered text.
					addCenterCell(newrow, (short) j, Util.avoidNull(list.get(j)));
				}
			}
			i++;
		}
	}

	private HSSFSheet createSheet() {

		HSSFSheet sheet = addSheet(strTitle, strTitle);
		HSSFRow headRow = createRow(sheet, 0);

		int index = 0;
		
		addHeaderCell(headRow, index++, strDepCode);
		addHeaderCell(headRow, index++, strDepName);
		
		if ("0".equals(strSortByKey)) {
			addHeaderCell(headRow, index++, strTriCode);
			addHeaderCell(headRow, index++, strTriName);
			addHeaderCell(headRow, index++, strJigName);
			addHeaderCell(headRow, index++, strKmkName + strCode);
			addHeaderCell(headRow, index++, strKmkName + strName);
		} else {
			addHeaderCell(headRow, index++, strKmkName + strCode);
			addHeaderCell(headRow, index++, strKmkName + strName);
			addHeaderCell(headRow, index++, strTriCode);
			addHeaderCell(headRow, index++, strTriName);
			addHeaderCell(headRow, index++, strJigName);
		}

		addHeaderCell(headRow, index++, strKeyCurrency);
		addHeaderCell(headRow, index++, strSKin);
		addHeaderCell(headRow, index++, strKin);
		addHeaderCell(headRow, index++, strKKin);
		addHeaderCell(headRow, index++, strDKin);
		addHeaderCell(headRow, index++, strCurCode);
		addHeaderCell(headRow, index++, strSInKin);
		addHeaderCell(headRow, index++, strInKin);
		addHeaderCell(headRow, index++, strKInKin);
		addHeaderCell(headRow, index++, strDInKin);

		setSheetWidth(sheet);

		return sheet;
	}

	private void setSheetWidth(HSSFSheet sheet) {

		// Widths follow the header order exactly, with index advancing once per column, in POI
		// units of 1/256 of a character.
		int index = 0;
		
		sheet.setColumnWidth((short) index++, (short) 3500);
		sheet.setColumnWidth((short) index++, (short) 6500);

		if ("0".equals(strSortByKey)) {
			sheet.setColumnWidth((short) index++, (short) 3500);
			sheet.setColumnWidth((short) index++, (short) 6500);
			sheet.setColumnWidth((short) index++, (short) 6500);
			sheet.setColumnWidth((short) index++, (short) 5000);
			sheet.setColumnWidth((short) index++, (short) 6500);
		} else {
			sheet.setColumnWidth((short) index++, (short) 5000);
			sheet.setColumnWidth((short) index++, (short) 6500);
			sheet.setColumnWidth((short) index++, (short) 3500);
			sheet.setColumnWidth((short) index++, (short) 6500);
			sheet.setColumnWidth((short) index++, (short) 6500);
		}

		sheet.setColumnWidth((short) index++, (short) 2500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 3000);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
		sheet.setColumnWidth((short) index++, (short) 6500);
	}

	/**
	 * Read when createSheet runs, so it has to be set before createReport.
	 */
	public void setSortByKey(String strSortByKey) {
		this.strSortByKey = strSortByKey;
	}

	/**
	 * Prefixes the code and name headers of the account columns.
	 */
	public void setKmkName(String strKmkName) {
		this.strKmkName = strKmkName;
	}

	public void setDigit(int digit) {
		this.digit = digit;
	}
}
