/*
 * Builds an Excel worksheet that lists staff records in the same two steps as ShipMasterReport.
 * The constructor sets up the sheet, the column widths and a header row at row 0, and createReport
 * appends one row per UsrctlMaster. The sheet name and the header title are each assembled from
 * three localized words and share the first two. The office-type column is not copied from the
 * record but is translated into one of two localized words. Seven columns, 0 to 6, are kept
 * aligned across HEADER_IDS, setSheetWidth and createReport.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.UsrctlMaster;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 担当者登録一覧
 */
public class UsrctlMasterReport extends ExcelList {

    /**
     * コンポーネント<br>
     * ヘッダー部分に表示する文言のコンポーネントID
     */
    final private static String[] HEADER_IDS = {"C00589", "C00692", "C00580", "C00210", "C01328", "C00055", "C00261",};

    /** 担当者コード */
    final private static short USC_CODE_WIDTH = 4000;

    /** 担当者名 */
    final private static short USC_NAME_S_WIDTH = 13000;

    /** 事業所コード */
    final private static short OFFICE_CODE_WIDTH = 4000;

    /** 事業所名 */
    final private static short OFFICE_NAMES_WIDTH = 7500;

    /** 事業所区分 */
    final private static short USC_OFFICE_TYPE_WIDTH = 3500;

    /** 開始日 */
    final private static short STR_DATE_WIDTH = 3500;

    /** 終了日 */
    final private static short END_DATE_WIDTH = 3500;

    /** エクセルシート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * @param lang
     */
    public UsrctlMasterReport(String lang) {
        // Must come first so that the inherited getWord and addSheet calls below use this
        // language.
        super(lang);

        // ヘッダーを登録
        String sheetName = getWord("C00528") + getWord("C00094") + getWord("C00500");

        // Differs from the sheet name only in its third word.
        String headerTitle = getWord("C00528") + getWord("C00094") + getWord("C02419");


        sheet = addSheet(sheetName, headerTitle);
        // The header occupies row 0, and data rows are placed below it.
        HSSFRow newrow = sheet.createRow(0);

        // 縦軸　値
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);

        // Width
        setSheetWidth(sheet);

        for (short i = 0; i < headers.length; i++) {
            String headerText = getWord(headers[i]);
            addHeaderCell(newrow, i, headerText);
        }

    }

    /**
     * レポート作成
     * @param dataList
     *
     */
    public void createReport(List dataList) {

        
        // Data begins one row under the header, at row 1 after construction, so five records fill
        // rows 1 to 5.
        int nextRowIndex = this.sheet.getLastRowNum() + 1;

        Iterator ite = dataList.iterator();

        int i = 0;

        while (ite.hasNext()) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            
            // Every element must be a UsrctlMaster, or this cast throws ClassCastException.
            UsrctlMaster data = (UsrctlMaster) ite.next();

            addCell(newrow, (short) 0, data.getUSC_CODE());
            addCell(newrow, (short) 1, data.getUSR_NAME_S());
            addCell(newrow, (short) 2, data.getUSC_OFFICE_CODE());
            addCell(newrow, (short) 3, data.getOFFICE_NAMES());

            // The raw office-type code is read only to choose a display word and is never written
            // to the sheet.
            String strType = data.getUSC_OFFICE_TYPE();

            String word = "";

            // Only the exact string "0" selects C01211; any other value, including null or "1",
            // gets C01162, since equals is called on the literal and never dereferences strType.
            if ("0".equals(strType)) {
                word = getWord("C01211");
            } else {
                word = getWord("C01162");
            }

            // Uses addCenterCell instead of addCell for the translated type word.
            addCenterCell(newrow, (short) 4, word);
            // Start and end dates fill columns 5 and 6 through addDateCell.
            addDateCell(newrow, (short) 5, data.getSTR_DATE());
            addDateCell(newrow, (short) 6, data.getEND_DATE());

            i++;
        }

    }

    /**
     * 幅を設定する
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Column 4 holds only the short translated office type, so it gets 3500 units, about 13.7
        // characters, while the name column gets 13000, about 50.
        sheet.setColumnWidth((short) 0, USC_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, USC_NAME_S_WIDTH);
        sheet.setColumnWidth((short) 2, OFFICE_CODE_WIDTH);
        sheet.setColumnWidth((short) 3, OFFICE_NAMES_WIDTH);
        sheet.setColumnWidth((short) 4, USC_OFFICE_TYPE_WIDTH);
        sheet.setColumnWidth((short) 5, STR_DATE_WIDTH);
        sheet.setColumnWidth((short) 6, END_DATE_WIDTH);

    }

}
