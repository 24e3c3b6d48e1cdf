/*
 * Builds an Excel worksheet that lists vessel master records. The constructor creates the sheet
 * with a localized title, fixed column widths and a header row at row 0, and createReport then
 * appends one row per ShipMaster entry beneath it. The sheet field ties the two steps together, so
 * createReport relies on the constructor having run and appends after whatever rows already exist.
 * Column order in HEADER_IDS, the width settings and the cell writes must stay aligned across
 * eight columns, 0 to 7.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ShipMaster;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 船情報登録一覧
 */
public class ShipMasterReport extends ExcelList {

    /**
     * コンポーネント<br>
     * ヘッダー部分に表示する文言のコンポーネントID
     */
    final private static String[] HEADER_IDS =
    {"C00578", "C00577", "C00325", "C00579", "C00663", "C01598", "C00055", "C00261",};

    /** 船コード */
    final private static short VESSEL_CODE_WIDTH = 4000;

    /** 船名 */
    final private static short VESSEL_NAME_WIDTH = 13000;

    /** 船略称 */
    final private static short VESSEL_NAME_S_WIDTH = 7500;

    /** 船名カナ */
    final private static short VESSEL_READING_WIDTH = 13000;

    /** 取引先コード */
    final private static short TRI_CODE_WIDTH = 3200;

    /** 取引先略称 */
    final private static short TRI_NAME_S_WIDTH = 7500;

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
    public ShipMasterReport(String lang) {
        // Runs first because getWord and addSheet below are inherited from ExcelList, which
        // receives the language here.
        super(lang);

        // ヘッダーを登録
        String headerTitle = getWord("C03545");

        // The same word serves as both the sheet name and the header title.
        String sheetName = getWord("C03545");

        sheet = addSheet(sheetName, headerTitle);
        // Row 0 holds the headers, which is why createReport starts at getLastRowNum() + 1.
        HSSFRow newrow = sheet.createRow(0);

        // 縦軸　値
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);

        // Width
        setSheetWidth(sheet);

        // One header cell is written per returned word, so the eight IDs fill columns 0 to 7.
        for (short i = 0; i < headers.length; i++) {
            String headerText = headers[i];
            addHeaderCell(newrow, i, headerText);
        }

    }

    /**
     * レポート作成
     * @param dataList
     *
     */
    public void createReport(List dataList) {

        
        // Right after construction the last row is 0, so data starts at row 1, and three records
        // go to rows 1, 2 and 3; a second call appends below the rows of the first.
        int nextRowIndex = this.sheet.getLastRowNum() + 1;

        Iterator ite = dataList.iterator();

        int i = 0;

        while (ite.hasNext()) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            
            // Every element must be a ShipMaster; any other type fails with ClassCastException at
            // this cast, after its row has already been created.
            ShipMaster data = (ShipMaster) ite.next();

            addCell(newrow, (short) 0, data.getVESSEL_CODE());
            addCell(newrow, (short) 1, data.getVESSEL_NAME());
            addCell(newrow, (short) 2, data.getVESSEL_NAME_S());
            addCell(newrow, (short) 3, data.getVESSEL_READING());
            addCell(newrow, (short) 4, data.getTRI_CODE());
            addCell(newrow, (short) 5, data.getTRI_NAME_S());
            // The two date columns go through addDateCell, unlike the text columns before them.
            addDateCell(newrow, (short) 6, data.getSTR_DATE());
            addDateCell(newrow, (short) 7, data.getEND_DATE());

            i++;
        }

    }

    /**
     * 幅を設定する
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // POI widths are in units of 1/256 of a character, so 4000 is about 15.6 characters and
        // 13000 is about 50.
        sheet.setColumnWidth((short) 0, VESSEL_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, VESSEL_NAME_WIDTH);
        sheet.setColumnWidth((short) 2, VESSEL_NAME_S_WIDTH);
        sheet.setColumnWidth((short) 3, VESSEL_READING_WIDTH);
        sheet.setColumnWidth((short) 4, TRI_CODE_WIDTH);
        sheet.setColumnWidth((short) 5, TRI_NAME_S_WIDTH);
        sheet.setColumnWidth((short) 6, STR_DATE_WIDTH);
        sheet.setColumnWidth((short) 7, END_DATE_WIDTH);

    }

}
