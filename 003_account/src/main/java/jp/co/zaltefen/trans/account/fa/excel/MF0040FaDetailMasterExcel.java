/*
 * Fills one HSSF sheet with FaDetailMst records: a header row, then one row per record across nine
 * columns. Each record's construction code and short name sit before its own code, names,
 * estimated life and date range. createSheet must run before the loop, because it adds the sheet,
 * writes row 0 and applies setSheetWidth. Every column index comes from the EC enum ordinal.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class MF0040FaDetailMasterExcel extends ExcelList {

	/**
	 * The ordinals give the column positions, from consCode at 0 to dateTo at 8. Header, data and
	 * width calls all index through these constants, so a reorder here changes all three
	 * consistently.
	 */
	private static enum EC {
		consCode, consNames, detCode, detName, detNames, detNamek, estimatedLife, dateFrom, dateTo
	}

	public MF0040FaDetailMasterExcel(String lang) {
		super(lang);
	}

	public void createReport(List<FaDetailMst> list) throws ParseException {

		HSSFSheet sheet = createSheet();

		int row = 1;
		// A null list throws NullPointerException at this for-each. An empty one produces a sheet
		// with only the header row.
		for (FaDetailMst bean : list) {

			HSSFRow newrow = createRow(sheet, row);

			addCell(newrow, (short) EC.consCode.ordinal(), Util.avoidNull(bean.getCONS_CODE()));
			addCell(newrow, (short) EC.consNames.ordinal(), Util.avoidNull(bean.getCONS_NAME_S()));
			addCell(newrow, (short) EC.detCode.ordinal(), Util.avoidNull(bean.getDET_CODE()));
			addCell(newrow, (short) EC.detName.ordinal(), Util.avoidNull(bean.getDET_NAME()));
			addCell(newrow, (short) EC.detNames.ordinal(), Util.avoidNull(bean.getDET_NAME_S()));
			addCell(newrow, (short) EC.detNamek.ordinal(), Util.avoidNull(bean.getDET_NAME_K()));
			// This value goes to addCell straight from the getter, without the Util.avoidNull step
			// used on the text columns.
			addCell(newrow, (short) EC.estimatedLife.ordinal(), bean.getDET_ESTIMATED_LIFE());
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
		HSSFSheet sheet = addSheet("\u7d30\u76ee\u30de\u30b9\u30bf\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9",
				"\u7d30\u76ee\u30de\u30b9\u30bf\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9");//$NON-NLS-1$//$NON-NLS-2$
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.consCode.ordinal(), "\u69cb\u9020\u7528\u9014\u30b3\u30fc\u30c9");
		addHeaderCell(headRow, EC.consNames.ordinal(), "\u69cb\u9020\u7528\u9014\u540d\u79f0");
		addHeaderCell(headRow, EC.detCode.ordinal(), "\u7d30\u76ee\u30b3\u30fc\u30c9");
		addHeaderCell(headRow, EC.detName.ordinal(), "\u7d30\u76ee\u540d\u79f0");
		addHeaderCell(headRow, EC.detNames.ordinal(), "\u7d30\u76ee\u7565\u79f0");
		addHeaderCell(headRow, EC.detNamek.ordinal(), "\u7d30\u76ee\u691c\u7d22\u540d\u79f0");
		addHeaderCell(headRow, EC.estimatedLife.ordinal(), "\u8010\u7528\u5e74\u6570");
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
		sheet.setColumnWidth((short) EC.consNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detCode.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.detName.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detNamek.ordinal(), (short) 8400);
		// At 1/256 of a character per unit, 3000 gives the estimated-life column about 12
		// characters. That is narrower than the 4200 code and date columns (about 16) and the 8400
		// name columns (about 33).
		sheet.setColumnWidth((short) EC.estimatedLife.ordinal(), (short) 3000);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4200);
	}
}
