/*
 * Writes HB_PURP_MST records to a two-column Excel sheet. The constructor creates the sheet, sets
 * the column widths and writes the translated header at row 0. createReport then appends one row
 * per record beneath whatever rows the sheet already holds.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PURP_MST;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 入港目的マスタExcel
 */
public class EnteringPortMasterReport extends ExcelList {

    /** HEADER_IDS */
    private static final String[] HEADER_IDS = { "C00590", "C00591" };

    /** 区分のWIDTH */
    private static final short PP_KBN_WIDTH = 3000;

    /** 入港目的名のWIDTH */
    private static final short PP_NAME_WIDTH = 4000;

    /** シート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * 
     * @param lang 言語ID 
     */
    public EnteringPortMasterReport(String lang) {
        super(lang);

        // Sheetを作ります。
        String sheetName = getWord("C00420") + getWord("C00500");
        // The sheet name and the header title both start with word C00420 and differ only in the
        // suffix word appended.
        String headerTitle = getWord("C00420") + getWord("C02419");
        sheet = this.addSheet(sheetName, headerTitle);
        // Headerを作ります。
        HSSFRow newrow = sheet.createRow(0);
        // Header単語一覧
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);
        // 各列の長さ
        setSheetWidth(sheet);
        // データ設定
        for (short index = 0; index < headers.length; index++) {
            // GUI上のHead単語
            String headerText = getWord(headers[index]);
            // Each label from getWordList goes through getWord again before being written to row 0
            // at the same index.
            this.addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 明細行を生成
     * 
     * @param dataList 出力用データ
     */
    public void createReport(List dataList) {
        // Rows are appended from getLastRowNum() + 1, which is row 1 right after construction;
        // repeated calls keep stacking below earlier output.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        Iterator ite = dataList.iterator();
        // データ設定
        int i = 0;
        while (ite.hasNext()) {
            // Detailを作ります。
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            // Each element must be an HB_PURP_MST, or the cast stops the loop with the earlier
            // rows left in place.
            HB_PURP_MST data = (HB_PURP_MST) ite.next();
            // 入港目的の区分
            addCenterCell(newrow, (short) 0, data.getPP_KBN());
            // 入港目的名
            addCell(newrow, (short) 1, data.getPP_NAME());
            i++;
        }
    }

    /**
     * SHEET の列の長さを設定します。
     * 
     * @param sheet sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Widths are in 1/256 of a character: about 11 characters for the category and about 15
        // for the name.
        sheet.setColumnWidth((short) 0, PP_KBN_WIDTH);
        sheet.setColumnWidth((short) 1, PP_NAME_WIDTH);
    }
}
