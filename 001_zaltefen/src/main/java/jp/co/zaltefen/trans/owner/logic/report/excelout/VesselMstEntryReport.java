/*
 * Builds the vessel master Excel sheet. The constructor adds a sheet named from localized words,
 * writes six headers into row 0 and sets the column widths. createReport then appends one row of
 * six text cells per VesselStmListDto below the existing rows, each value passed through
 * Util.avoidNull. Both steps use the sheet field, so the constructor must run first.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.VesselStmListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 船マスタExcel
 */
public class VesselMstEntryReport extends ExcelList {

	/** ヘッダーID */
    private static final String[] HEADER_IDS = { "C00596", "C01920", "C00638", "C00924", "C00925", "C00926" };

	/** シート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語コード
	 */
	public VesselMstEntryReport(String lang) {

		super(lang);

		String sheetName = getWord("C02219") + getWord("C02419");
		String headerTitle = getWord("C02219") + getWord("C00545");
		sheet = addSheet(sheetName, headerTitle);
		HSSFRow newrow = sheet.createRow(0);
		setSheetWidth(sheet);
		String[] headers = getWordList(HEADER_IDS);
		for (short index = 0; index < headers.length; index++) {
			// Entries returned by getWordList are written as header text unchanged, with no
			// further getWord call.
			String headerText = headers[index];
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * レポート作成
	 *
	 * @param dataList データリスト
	 */
	public void createReport(List dataList) {

		// Data starts on the row after the last one present, so with only the header written it
		// begins at row 1.
		int nextRowIndex = sheet.getLastRowNum()+1;
		Iterator ite = dataList.iterator();
		for (int i = 0; ite.hasNext(); i++) {
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			// A list element of any other type makes this cast throw ClassCastException.
			VesselStmListDto data = (VesselStmListDto) ite.next();
			addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));
			addCell(newrow, (short) 1, Util.avoidNull(data.getKaiName()));
			addCell(newrow, (short) 2, Util.avoidNull(data.getVESSEL_CODE()));
			addCell(newrow, (short) 3, Util.avoidNull(data.getVESSEL_NAME()));
			addCell(newrow, (short) 4, Util.avoidNull(data.getVESSEL_NAMES()));
			addCell(newrow, (short) 5, Util.avoidNull(data.getVESSEL_NAMEK()));
		}
	}

	/**
	 * シートの列幅を設定します。
	 * 
	 * @param sheet シート
	 */
	private void setSheetWidth(final HSSFSheet sheet) {
		// Widths are in units of 1/256 of a character, so 3000 is about 11.7 characters and 5000
		// about 19.5.
		sheet.setColumnWidth((short) 0, (short) 3000);
		sheet.setColumnWidth((short) 1, (short) 3500);
		sheet.setColumnWidth((short) 2, (short) 4500);
		sheet.setColumnWidth((short) 3, (short) 5000);
		sheet.setColumnWidth((short) 4, (short) 5000);
		sheet.setColumnWidth((short) 5, (short) 5000);
	}
}
