/*
 * Writes a list of FaConstructionMst records into one sheet of an HSSF (.xls) workbook held by the
 * ExcelList base class. createReport first calls createSheet, which adds the sheet, fills header
 * row 0 and sets widths through setSheetWidth, and then writes one row per record. Every method
 * addresses columns by the ordinal of EC, so captions, cells and widths stay in step.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class MF0030FaConstructionMasterExcel extends ExcelList {

	/**
	 * Each constant's ordinal is its zero-based column index, so consCode is 0 and dateTo is 5.
	 * Moving a constant moves its header, data and width together.
	 */
	private static enum EC {
		consCode, consName, consNames, consNamek, dateFrom, dateTo
	}

	public MF0030FaConstructionMasterExcel(String lang) {
		super(lang);
	}

	public void createReport(List<FaConstructionMst> list) throws ParseException {

		HSSFSheet sheet = createSheet();

		// Row 0 already holds the header from createSheet, so record i lands on row i+1. An empty
		// list leaves only the header.
		int row = 1;
		for (FaConstructionMst bean : list) {

			HSSFRow newrow = createRow(sheet, row);

			addCell(newrow, (short) EC.consCode.ordinal(), Util.avoidNull(bean.getCONS_CODE()));
			addCell(newrow, (short) EC.consName.ordinal(), Util.avoidNull(bean.getCONS_NAME()));
			addCell(newrow, (short) EC.consNames.ordinal(), Util.avoidNull(bean.getCONS_NAME_S()));
			addCell(newrow, (short) EC.consNamek.ordinal(), Util.avoidNull(bean.getCONS_NAME_K()));
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			row++;
		}
	}

	/**
	 * Creates the sheet with its header row
	 * 
	 * @return sheet
	 */
	private HSSFSheet createSheet() {
		HSSFSheet sheet = addSheet("\u69cb\u9020\u7528\u9014\u30de\u30b9\u30bf\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9",
				"\u69cb\u9020\u7528\u9014\u30de\u30b9\u30bf\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9");//$NON-NLS-1$//$NON-NLS-2$
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.consCode.ordinal(), "\u69cb\u9020\u7528\u9014\u30b3\u30fc\u30c9");
		addHeaderCell(headRow, EC.consName.ordinal(), "\u69cb\u9020\u7528\u9014\u540d\u79f0");
		addHeaderCell(headRow, EC.consNames.ordinal(), "\u69cb\u9020\u7528\u9014\u7565\u79f0");
		addHeaderCell(headRow, EC.consNamek.ordinal(), "\u69cb\u9020\u7528\u9014\u691c\u7d22\u540d\u79f0");
		addHeaderCell(headRow, EC.dateFrom.ordinal(), "\u958b\u59cb\u5e74\u6708\u65e5");
		addHeaderCell(headRow, EC.dateTo.ordinal(), "\u7d42\u4e86\u5e74\u6708\u65e5");

		// set column widths
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * Sets the column widths of the sheet
	 * 
	 * @param sheet sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// column widths
		sheet.setColumnWidth((short) EC.consCode.ordinal(), (short) 4200);
		// Widths are in POI units of 1/256 of a character, so 4200 is about 16 characters and 8400
		// about 33. The (short) cast wraps anything above 32767 to a negative value.
		sheet.setColumnWidth((short) EC.consName.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.consNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.consNamek.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4200);
	}

}
