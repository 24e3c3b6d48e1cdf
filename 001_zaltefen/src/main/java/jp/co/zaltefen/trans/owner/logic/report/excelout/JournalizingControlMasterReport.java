/*
 * Builds an Excel sheet listing journalizing control master rows. The constructor adds a sheet,
 * writes eighteen localized header cells into row 0 and sets the column widths. createReport then
 * appends one row per DTO below the rows already on the sheet. Columns 0–15 hold code and name
 * values passed through Util.avoidNull, column 16 holds the raw VESSEL_IF number and column 17
 * holds a localized label chosen from it. Both steps share the sheet field, so createReport relies
 * on the constructor having run first.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.JournalizingControlMasterListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳制御マスタExcel
 */
public class JournalizingControlMasterReport  extends ExcelList {

	/** ヘッダーID */
    private static final String[] HEADER_IDS = { "C00596", "C00685", "C00571",
            "C00863", "C00763", "C01125", "C00765", "C01128", "C00767",
            "C01127", "C00764", "C01228", "C00766", "C01231", "C00768",
            "C01230", "C01827", "C01481" };


	/** シート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語コード
	 */
	public JournalizingControlMasterReport(String lang) {
		super(lang);

		// The sheet name and the title passed to addSheet both start with the C02223 word and
		// differ only in the word appended after it (C02419 versus C00545).
		String sheetName = getWord("C02223") + getWord("C02419");
		String headerTitle = getWord("C02223") + getWord("C00545");
		sheet = addSheet(sheetName, headerTitle);
		// Row 0 is created here for the headers, so createReport's getLastRowNum()+1 places the
		// first data row at row 1.
		HSSFRow newrow = sheet.createRow(0);
		setSheetWidth(sheet);
		String[] headers = getWordList(HEADER_IDS);
		// The loop index is a short to match the short column argument used by addHeaderCell and
		// addCell.
		for (short index = 0; index < headers.length; index++) {
			String headerText = getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}

	}

	/**
	 * レポート作成
	 *
	 * @param dataList データリスト
	 */
	public void createReport(List dataList) {

		// Rows are appended after the last existing row, so on a first call a three-item list
		// fills rows 1 to 3, and a further call would continue below them.
		int nextRowIndex = sheet.getLastRowNum() + 1;
		Iterator ite = dataList.iterator();
		for (int i = 0; ite.hasNext(); i++) {
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			// Every list element must be a JournalizingControlMasterListDto, otherwise this cast
			// throws ClassCastException.
			JournalizingControlMasterListDto data = (JournalizingControlMasterListDto) ite
			        .next();
			addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));
			addCell(newrow, (short) 1, Util.avoidNull(data.getkAI_NAME()));
			addCell(newrow, (short) 2, Util.avoidNull(data.getDEP_CODE()));
			addCell(newrow, (short) 3, Util.avoidNull(data.getdEP_NAME()));
			addCell(newrow, (short) 4, Util.avoidNull(data.getKMK_CODE_DR()));
			addCell(newrow, (short) 5, Util.avoidNull(data.getd_NAME()));
			addCell(newrow, (short) 6, Util.avoidNull(data.getHKM_CODE_DR()));
			addCell(newrow, (short) 7, Util.avoidNull(data.getd_H_NAME()));
			addCell(newrow, (short) 8, Util.avoidNull(data.getUKM_CODE_DR()));
			addCell(newrow, (short) 9, Util.avoidNull(data.getd_U_NAME()));
			addCell(newrow, (short) 10, Util.avoidNull(data.getKMK_CODE_CR()));
			addCell(newrow, (short) 11, Util.avoidNull(data.getc_NAME()));
			addCell(newrow, (short) 12, Util.avoidNull(data.getHKM_CODE_CR()));
			addCell(newrow, (short) 13, Util.avoidNull(data.getc_H_NAME()));
			addCell(newrow, (short) 14, Util.avoidNull(data.getUKM_CODE_CR()));
			addCell(newrow, (short) 15, Util.avoidNull(data.getc_U_NAME()));
			// Column 16 receives the VESSEL_IF value itself without conversion, while column 17
			// receives the label derived from it below.
			addCell(newrow, (short) 16, data.getVESSEL_IF());
			String strVessle = "";
			// VESSEL_IF values 0 to 6 each map to one word ID; any other value, for example 7,
			// leaves strVessle as "" and column 17 blank.
			if(data.getVESSEL_IF()==0) strVessle = getWordForDialog("C02265");
			else if(data.getVESSEL_IF()==1) strVessle = getWordForDialog("C01025");
			else if(data.getVESSEL_IF()==2) strVessle = getWordForDialog("C01027");
			else if(data.getVESSEL_IF()==3) strVessle = getWordForDialog("C01029");
			else if(data.getVESSEL_IF()==4) strVessle = getWordForDialog("C01031");
			else if(data.getVESSEL_IF()==5) strVessle = getWordForDialog("C01033");
			else if(data.getVESSEL_IF()==6) strVessle = getWordForDialog("C01035");
			// Only the label column is written with addCenterCell.
			addCenterCell(newrow, (short) 17, strVessle);
		}

	}

	/**
	 * 【ダイアログ】get単語
	 *
	 * @param strWordID
	 * @return 単語
	 */
	public String getWordForDialog(String strWordID) {
		// A null or empty ID returns "" without a lookup, so a caller passing no ID gets a blank
		// instead of a getWord call.
		if (Util.isNullOrEmpty(strWordID)) {
			return "";
		} else {
			return super.getWord(strWordID);
		}
	}

	/**
	 * シートの列幅を設定します。
	 * 
	 * @param sheet シート
	 */
	private void setSheetWidth(final HSSFSheet sheet) {
		// POI column widths are in units of 1/256 of a character, so 3200 is 12.5 characters wide;
		// these eighteen calls cover columns 0 to 17, matching the cells written above.
		sheet.setColumnWidth((short) 0, (short) 3200); 
		sheet.setColumnWidth((short) 1, (short) 3700); 
		sheet.setColumnWidth((short) 2, (short) 4200); 
		sheet.setColumnWidth((short) 3, (short) 4700); 
		sheet.setColumnWidth((short) 4, (short) 4200);
		sheet.setColumnWidth((short) 5, (short) 4700);
		sheet.setColumnWidth((short) 6, (short) 6000); 
		sheet.setColumnWidth((short) 7, (short) 4200); 
		sheet.setColumnWidth((short) 8, (short) 6000); 
		sheet.setColumnWidth((short) 9, (short) 4200);
		sheet.setColumnWidth((short) 10, (short) 4200);
		sheet.setColumnWidth((short) 11, (short) 4200);
		sheet.setColumnWidth((short) 12, (short) 6000);
		sheet.setColumnWidth((short) 13, (short) 4200);
		sheet.setColumnWidth((short) 14, (short) 6000);
		sheet.setColumnWidth((short) 15, (short) 4700);
		sheet.setColumnWidth((short) 16, (short) 5700);
		sheet.setColumnWidth((short) 17, (short) 4200); 
	}
}
