/*
 * Builds a one-sheet Excel list of office master records. The constructor names the sheet, sets
 * eight column widths and writes the localized header row at row 0. createReport then appends one
 * row per OfficeMaster below the existing rows. The sheet field carries the sheet from the
 * constructor to createReport, and column positions 0 to 7 link HEADER_IDS, setSheetWidth and
 * createReport.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.OfficeMaster;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 部署マスタ表Excel出力機能Bean
 */
public class OfficeMasterReport extends ExcelList {

    /** ヘッダ項目の文言ID */
    private static final String[] HEADER_IDS = {
    "C00580",
    "C00581",
    "C00210",
    "C00582",
    "C00698",
    "C00724",
    "C00055",
    "C00261"
    };

    /** 引取地コード */
    private static final short OFFICE_CODE_WIDTH = 4000;

    /** 引取地名 */
    private static final short OFFICE_NAME_WIDTH = 13000;

    /** 引取地略称名 */
    private static final short OFFICE_NAMES_WIDTH = 7500;

    /** 引取地読み */
    private static final short OFFICE_READING_WIDTH = 13000;

    /** 部コード */
    private static final short DEP_CODE_WIDTH = 4000;

    /** 部名称 */
    private static final short DEP_NAME_S_WIDTH = 7500;

    /** 開始日 */
    private static final short STR_DATE_WIDTH = 3500;

    /** 終了日 */
    private static final short END_DATE_WIDTH = 3500;

    /** ワークシート */
    private HSSFSheet sheet;

    /**
     * コンストラクター
     * @param lang
     */
    public OfficeMasterReport(String lang) {

        super(lang);

        // シート名設定
        String sheetName = getWord("C00209") + getWord("C00500");
        // ヘッダ部
        String headerTitle = getWord("C00209") + getWord("C02419");

        sheet = addSheet(sheetName, headerTitle);

        // The header occupies row 0, which is why createReport's first data row comes out as 1.
        HSSFRow newrow = sheet.createRow(0);

        // The eight IDs are resolved for the language in one call, and their order is the column
        // order. An ID added here needs a matching width in setSheetWidth and a cell in
        // createReport.
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);

        setSheetWidth(sheet);

        for (short index = 0; index < headers.length; index++) {
            // Each word already resolved by getWordList is passed through getWord once more before
            // it becomes header text.
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 各列の幅を設定
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // POI measures widths in 1/256 of a character, so 4000 is about 15.6 characters and 13000
        // about 50.8.
        sheet.setColumnWidth((short) 0, OFFICE_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, OFFICE_NAME_WIDTH);
        sheet.setColumnWidth((short) 2, OFFICE_NAMES_WIDTH);
        sheet.setColumnWidth((short) 3, OFFICE_READING_WIDTH);
        sheet.setColumnWidth((short) 4, DEP_CODE_WIDTH);
        sheet.setColumnWidth((short) 5, DEP_NAME_S_WIDTH);
        sheet.setColumnWidth((short) 6, STR_DATE_WIDTH);
        sheet.setColumnWidth((short) 7, END_DATE_WIDTH);
    }

    /**
     * データを出力
     * @param dataList
     */
    public void createReport(List dataList) {

        // getLastRowNum returns 0 while only the header exists, so data starts at row 1, and a
        // second call appends below the rows of the first.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        int i = 0;

        // i offsets each row from nextRowIndex, so three records land on rows 1, 2 and 3. An empty
        // list adds no row, and an element that is not an OfficeMaster fails the cast.
        for (Iterator ite = dataList.iterator(); ite.hasNext(); i++) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            OfficeMaster data = (OfficeMaster) ite.next();

            addCell(newrow, (short) 0, data.getOFFICE_CODE());
            addCell(newrow, (short) 1, data.getOFFICE_NAME());
            addCell(newrow, (short) 2, data.getOFFICE_NAMES());
            addCell(newrow, (short) 3, data.getOFFICE_READING());
            addCell(newrow, (short) 4, data.getDEP_CODE());
            addCell(newrow, (short) 5, data.getDEP_NAME_S());
            addDateCell(newrow, (short) 6, data.getSTR_DATE());
            addDateCell(newrow, (short) 7, data.getEND_DATE());
        }
    }

}
