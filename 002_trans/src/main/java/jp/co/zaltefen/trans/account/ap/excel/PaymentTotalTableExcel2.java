/*
 * Builds a one-sheet HSSF workbook of payment totals per payee from rows of positional values.
 * createReport first calls createSheet, which adds the sheet titled by the constructor, writes the
 * eleven localized header labels in row 0, stores the column count in numCols and widens those
 * columns. It then writes one sheet row per input list from row 1 on. Columns 0 to 9 take text
 * from list positions 1 to 10, and column 10 takes the amount from position 11, with position 12
 * passed to addCell as a second integer argument.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 支払先別情報 Excel用クラス(一覧画面用)
 */
public class PaymentTotalTableExcel2 extends ExcelList {

    /** エクセルシート タイトル用IDリスト */
    private static final String[] HEADER_IDS_AP0291 = new String[] {
            /*会社*/
            "C01098"
            /*支払先名*/
            , "C10373"
            /*科目*/
            , "C00864"
            /*部門*/
            , "C00233"
            /*補助科目*/
            , "C01879"
            /*品振区分*/
            , "C10361"
            /*口座*/
            , "C10362"
            /*請求先*/
            , "C10309"
            /*銀行*/
            , "C02485"
            /*支店*/
            , "C00665"
            /*金額*/
            , "C00123"
    };

    /** エクセルシートのタイトル */
    private String strTitle = "";

    /** エクセルのコード列数 */
    private int numCols = 0;    

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public PaymentTotalTableExcel2(String lang) {
        super(lang);
        // タイトルに動的な文字列を含める場合 Util.avoidNullを行う!
        strTitle = getWord("C00226") + getWord("C00256");
    }
    
    /**
     * エクセルの作成処理
     * @param recordIte 支払先別情報(行ごとのデータ)
     */
    public void createReport(List<List> recordIte) {
        // Must come first, because it fills row 0 and sets numCols before any data row is written.
        HSSFSheet sheet = createSheet();

        // データ文字
        Iterator ite = recordIte.iterator();
        // Data starts at row 1 below the header, so the third record lands on sheet row 3.
        int i = 1;
        while (ite.hasNext()) {
            HSSFRow newrow = sheet.createRow(i);
            // Each record needs at least 13 elements, and position 0 is never read. Positions 11
            // and 12 pass through getNumStr, so null or empty becomes 0, but any other non-numeric
            // text makes parseDouble or parseInt throw.
            List list = (List) ite.next();
            // 会社
            addCenterCell(newrow, (short)0, Util.avoidNull(list.get(1)));
            // 支払先名
            addCell(newrow, (short)1, Util.avoidNull(list.get(2)));
            // 科目
            addCell(newrow, (short)2, Util.avoidNull(list.get(3)));
            // 部門
            addCell(newrow, (short)3, Util.avoidNull(list.get(4)));
            // 補助科目
            addCell(newrow, (short)4, Util.avoidNull(list.get(5)));
            // 品振区分
            addCell(newrow, (short)5, Util.avoidNull(list.get(6)));
            // 口座
            addCell(newrow, (short)6, Util.avoidNull(list.get(7)));
            // 請求先
            addCell(newrow, (short)7, Util.avoidNull(list.get(8)));
            // 銀行
            addCell(newrow, (short)8, Util.avoidNull(list.get(9)));
            // 支店
            addCenterCell(newrow, (short)9, Util.avoidNull(list.get(10)));
            // 金額
            addCell(newrow, (short)10, Double.parseDouble(getNumStr(list.get(11))), Integer.parseInt(getNumStr(list.get(12))));
            // With an empty input list the loop never runs and the sheet holds only the header
            // row.
            i++;
        }
    }

    /**
     * エクセルシートの作成処理
     * @return HSSFSheet
     */
    private HSSFSheet createSheet() {
        // シートを生成する
        HSSFSheet sheet = addSheet(strTitle, strTitle);
        // タイトル文字
        HSSFRow headRow = sheet.createRow(0);
        // セルの位置
        int index = 0;
        // セルにタイトルを挿入
        String[] headers = null;
        // headersにタイトルリスト値をセットする
        headers = getWordList(HEADER_IDS_AP0291);

        for (index = 0; index < headers.length; index++) {
            addHeaderCell(headRow, (short)index, Util.avoidNull(headers[index]));
        }
        // After the loop, index equals headers.length, which is 11 for the header ID list above.
        numCols = index; // 列数
        // Must follow the numCols assignment, since setSheetWidth loops up to numCols.
        setSheetWidth(sheet);
        return sheet;
    }

    /**
     * エクセルシートの横幅の設定
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Every column gets the same width of 6000, in POI units of 1/256 of a character.
        for (int i = 0; i < numCols; i++) {
            sheet.setColumnWidth((short)i, (short)6000);
        }
    }

    /**
     * 金額データのヌルを'0'にセットする
     * @param strObj 金額データ
     * @return 金額データ
     */
    private String getNumStr(Object strObj) {
        String str = "";
        // Turns a missing amount into "0" so that parsing yields zero; for example, null becomes
        // 0.0 for the amount.
        if (strObj == null || "".equals(strObj)) {
            str = "0";
        } else {
            // A value that is not a String throws ClassCastException here.
            str = (String) strObj;
        }
        return str;
    }

}
