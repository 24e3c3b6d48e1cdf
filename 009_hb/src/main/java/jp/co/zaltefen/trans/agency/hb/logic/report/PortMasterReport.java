/*
 * Builds a one-sheet Excel list of port master records. The constructor names the sheet, sets
 * eight column widths and writes the localized header row at row 0. createReport then appends one
 * row per PortMaster beneath the existing rows. Column positions 0 to 7 link HEADER_IDS,
 * setSheetWidth and createReport.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.PortMaster;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 港マスタ表Excel出力機能Ｂｅａｎ
 */
public class PortMasterReport extends ExcelList {

    /** ヘッダ項目の文言ID */
    private static final String[] HEADER_IDS = {
    "C00584",
    "C00585",
    "C00586",
    "C00587",
    "C00580",
    "C00210",
    "C00055",
    "C00261"
    };

    /** 港コード */
    private static final short PORT_CODE_WIDTH = 4000;

    /** 港名称 */
    private static final short PORT_NAME_WIDTH = 13000;

    /** 港名称(カナ) */
    private static final short PORT_NAMES_WIDTH = 7500;

    /** 港読み */
    private static final short PORT_READING_WIDTH = 13000;

    /** 引取地コード */
    private static final short OFFICE_CODE_WIDTH = 4500;

    /** 引取地名(カナ) */
    private static final short OFFICE_NAMES_WIDTH = 7500;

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
    public PortMasterReport(String lang) {

        super(lang);

        // シート名設定
        String sheetName = getWord("C00510") + getWord("C00500");
        // ヘッダ部
        String headerTitle = getWord("C00510") + getWord("C02419");

        sheet = addSheet(sheetName, headerTitle);

        // The header sits in row 0, so createReport's first data row is 1.
        HSSFRow newrow = sheet.createRow(0);

        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);

        setSheetWidth(sheet);

        for (short index = 0; index < headers.length; index++) {
            // The words from getWordList are written as they are, with no second getWord lookup.
            String headerText = headers[index];
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * データを出力
     * @param dataList
     */
    public void createReport(List dataList) {

        // getLastRowNum returns 0 while only the header exists, so data starts at row 1, and a
        // second call continues below the earlier rows.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        int i = 0;

        // An empty list adds nothing, three records land on rows 1, 2 and 3, and any element that
        // is not a PortMaster fails the cast.
        for (Iterator ite = dataList.iterator(); ite.hasNext(); i++) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            PortMaster data = (PortMaster) ite.next();

            addCell(newrow, (short) 0, data.getPORT_CODE());
            addCell(newrow, (short) 1, data.getPORT_NAME());
            addCell(newrow, (short) 2, data.getPORT_NAMES());
            addCell(newrow, (short) 3, data.getPORT_READING());
            addCell(newrow, (short) 4, data.getOFFICE_CODE());
            addCell(newrow, (short) 5, data.getOFFICE_NAMES());
            // Start and end dates go through addDateCell, while the other six columns are text
            // cells.
            addDateCell(newrow, (short) 6, data.getSTR_DATE());
            addDateCell(newrow, (short) 7, data.getEND_DATE());
        }

    }

    /**
     * 各列の幅を設定
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Widths are in 1/256 of a character, so 4000 is about 15.6 characters and 13000 about
        // 50.8.
        sheet.setColumnWidth((short) 0, PORT_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, PORT_NAME_WIDTH);
        sheet.setColumnWidth((short) 2, PORT_NAMES_WIDTH);
        sheet.setColumnWidth((short) 3, PORT_READING_WIDTH);
        sheet.setColumnWidth((short) 4, OFFICE_CODE_WIDTH);
        sheet.setColumnWidth((short) 5, OFFICE_NAMES_WIDTH);
        sheet.setColumnWidth((short) 6, STR_DATE_WIDTH);
        sheet.setColumnWidth((short) 7, END_DATE_WIDTH);
    }

}
