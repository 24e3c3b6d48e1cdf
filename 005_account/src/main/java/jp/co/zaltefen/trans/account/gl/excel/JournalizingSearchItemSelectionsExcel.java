/*
 * Turns search results into a single-sheet Excel list. createReportData picks the chosen columns
 * out of each result row and packs them into one list: entry 0 holds the header titles, entry 1
 * the width codes, entry 2 the display codes, and each later entry one data row. createReport
 * reads that same layout. It sets column widths from entries 0 and 1, writes the header in row 0,
 * and writes each data row from row 1 on, aligned by entry 2. The sheet is created in the
 * constructor and kept in a field, so createReport adds to it and the inherited getBinary produces
 * the bytes afterwards.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳検索（項目横断）所定Excelデータ
 */
public class JournalizingSearchItemSelectionsExcel extends ExcelList {

    /** ヘッダーキー・ID */
    public static final String[] HEADER_IDS = { "C00077", "C00488", "C00025", "C00467", "C00408", "C00246", "C01561",
            "C01561", "C01562", "C01562", "C01563", "C01563", "C01564", "C01564", "C01565", "C01565", "C01566", "C01566",
            "C00371", "C01778", "C01779", "C01780", "C01781" };

    /** EXCEL列幅 区分 */
    private static final String[] SHEET_WIDTH_KBN = { "6", "12", "4", "3", "2", "5", "7", "24", "9", "11", "48", "8",
            "13", "10" };

    /** EXCEL列幅 区分に対応する幅 */
    private static final String[] SHEET_WIDTH_LENGTH = { "4700", "8000", "2700", "2500", "2100", "2500", "4700", "10500",
            "6000", "6300", "19500", "5100", "4700", "4700" };

    /** EXCEL書式種別：左寄せ */
    private static final String SHEET_LEFT = "0";

    /** EXCEL書式種別：中央寄せ */
    private static final String SHEET_CENTER = "1";

    /** EXCEL書式種別：右寄せ */
    private static final String SHEET_RIGHT = "2";

    /** EXCEL書式種別：数値 */
    private static final String SHEET_NUMBER = "3";

    /** シート名 */
    private String sheetName;

    /** Excelシート */
    private HSSFSheet sheet;

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語ｺｰﾄﾞ
     */
    public JournalizingSearchItemSelectionsExcel(String lang) {
        super(lang);
        // The sheet title is four localized words joined with no separator, and the same text is
        // passed as both arguments of addSheet.
        sheetName = getWord("C00298") + getWord("C00252") + getWord("C00155") + getWord("C01529");
        sheet = addSheet(sheetName, sheetName);
    }

    /**
     * 列幅設定
     * 
     * @param sheet 対象シート
     * @param lstExcelData Excel出力データリスト
     */
    private void setSheetWidth(HSSFSheet sheet, List lstExcelData) {

        List lstTitleRow = null; // 抬頭行
        List lstWidthRow = null; // 仕訳インデックス対応コード

        // Both rows are in output column order, as createReportData builds them, so index i in
        // each refers to sheet column i.
        lstTitleRow = (List) lstExcelData.get(0);
        lstWidthRow = (List) lstExcelData.get(1);

        for (int i = 0; i < lstWidthRow.size(); i++) {
            for (int j = 0; j < SHEET_WIDTH_KBN.length; j++) {
                // A width code that matches no entry of SHEET_WIDTH_KBN leaves its column at the
                // sheet default. A matching code picks the width at the same position in
                // SHEET_WIDTH_LENGTH. The code's number is compared with the title's byte length
                // in the platform default charset: for code "12" and a 16-byte title, 12 < 16
                // gives 16 * 700 = 11200, while a 6-byte title gives 8000 + 1000 = 9000.
                if (SHEET_WIDTH_KBN[j].equals(lstWidthRow.get(i))) {
                    // EXCELの列幅より、項目名が長い時
                    if (Integer.valueOf(SHEET_WIDTH_KBN[j]).intValue() < lstTitleRow.get(i).toString().getBytes().length) {
                        // 項目名のバイト数*700
                        sheet
                            .setColumnWidth((short) i, (short) (lstTitleRow.get(i).toString().getBytes().length * 700));
                    }
                    else {
                        // 区分に対応する幅+1000（余白）
                        sheet.setColumnWidth((short) i, (short) (Integer.valueOf(SHEET_WIDTH_LENGTH[j]).shortValue() + 1000));
                    }
                }
            }
        }
    }

    /**
     * ﾚﾎﾟｰﾄ作成
     * 
     * @param lstData 文言
     */
    public void createReport(List lstData) {

        int nextRowIndex;// 出力開始行(データ部開始行)
        HSSFRow newRow;// 行  (Excel)
        List lstRow;// 出力行 (内部データ部分)
        List lstIti;// 仕訳インデックス対応コード

        // 列幅設定
        setSheetWidth(sheet, lstData);

        // Excelﾍｯﾀﾞー部出力
        createTitle(sheet, lstData);

        // Excelデータ部
        // 開始行 = 最終行 + 1
        nextRowIndex = sheet.getLastRowNum() + 1;
        // 仕訳インデックス対応コード
        lstIti = (List) lstData.get(2);

        // Entries 0 to 2 are the title, width and display rows, so data starts at entry 3. With
        // only the header in row 0, nextRowIndex is 1, and entry i lands on sheet row i - 2.
        for (int i = 3; i < lstData.size(); i++) {
            // 出力行作成
            newRow = sheet.createRow(nextRowIndex + (i - 3));

            // 内部データ部分行
            lstRow = (List) lstData.get(i);

            for (int j = 0; j < lstRow.size(); j++) {
                // Each column's display code from entry 2 picks the cell writer: 0 left, 1 centre,
                // 2 right and 3 numeric. A column with any other code gets no cell in this row.
                // lstIti is indexed by data column, so a data row longer than it would read past
                // its end.
                if (SHEET_LEFT.equals(toStr(lstIti.get(j)))) {

                    // 左寄せ根拠種別:0
                    addCell(newRow, (short) j, toStr((lstRow.get(j))));
                }
                else if (SHEET_CENTER.equals(toStr(lstIti.get(j)))) {

                    // 中央寄せ根拠種別:1
                    addCenterCell(newRow, (short) j, toStr((lstRow.get(j))));
                }
                else if (SHEET_RIGHT.equals(toStr(lstIti.get(j)))) {

                    // 右揃え根拠種別:2
                    addRightCell(newRow, (short) j, toStr((lstRow.get(j))));
                }
                else if (SHEET_NUMBER.equals(toStr(lstIti.get(j)))) {

                    String str = toStr(lstRow.get(j));

                    // An empty numeric value becomes a blank cell rather than a zero.
                    if (Util.isNullOrEmpty(str)) {
                        addEmptyCell(newRow, (short) j);
                    }
                    else {
                        // Commas are stripped before parsing, and the decimals shown follow the
                        // text itself, so "1,234.50" is written as 1234.5 with 2 decimal places.
                        addCell(newRow, (short) j, toDouble(str), getDigitCount(str));
                    }
                }
            }
        }

    }

    /**
     * ﾚﾎﾟｰﾄデータ
     * 
     * @param lstData データﾘｽﾄ
     * @param lstTitle タイトル
     * @param lstIndex 対象ｲﾝﾃﾞｯｸｽ
     * @param lstWidth 列幅
     * @param lstIti 仕訳インデックス対応コード
     * @return ﾚﾎﾟｰﾄデータ
     */
    public List createReportData(List<List> lstData, List<String> lstTitle, List<String> lstIndex, List<String> lstWidth,
            List<String> lstIti) {

        List<List> lstReportData;

        int intRow;

        lstReportData = new ArrayList<List>();

        // ヘッダ項目
        List<String> listTitle = new ArrayList<String>();
        // Titles are taken by position, while widths, display codes and values below are looked up
        // through the column numbers in lstIndex. So the i-th title is paired with the column
        // named by the i-th entry of lstIndex.
        for (int i = 0; i < lstIndex.size(); i++) {

            listTitle.add(lstTitle.get(i));
        }
        lstReportData.add(listTitle);

        // 幅
        List<String> listWidth = new ArrayList<String>();
        for (int i = 0; i < lstIndex.size(); i++) {

            // Each lstIndex entry is a column number held as text. With lstIndex ["4", "0"], the
            // width row becomes lstWidth[4] followed by lstWidth[0]. Text that is not a number
            // makes Integer.valueOf throw NumberFormatException.
            intRow = Integer.valueOf(lstIndex.get(i).toString());

            listWidth.add(lstWidth.get(intRow));
        }
        lstReportData.add(listWidth);

        // 表示種別
        List<String> listIndex = new ArrayList<String>();
        for (int i = 0; i < lstIndex.size(); i++) {

            intRow = Integer.valueOf(lstIndex.get(i).toString());

            listIndex.add(lstIti.get(intRow));
        }
        lstReportData.add(listIndex);

        // ﾃﾞｰﾀ項目
        for (int i = 0; i < lstData.size(); i++) {

            List<String> listData = new ArrayList<String>();
            for (int j = 0; j < lstIndex.size(); j++) {

                intRow = Integer.valueOf(lstIndex.get(j).toString());
                // Each result row is cut down to the selected columns in lstIndex order, with
                // every value passed through Util.avoidNull. Rows keep the order of lstData.
                listData.add(Util.avoidNull((lstData.get(i).get(intRow))));
            }
            lstReportData.add(listData);
        }

        // The list has lstData.size() + 3 entries, in the layout createReport expects.
        return lstReportData;
    }

    /**
     * ﾀｲﾄﾙ部描画
     * 
     * @param sheet1 シート
     * @param lstExcelData データﾘｽﾄ
     */
    private void createTitle(HSSFSheet sheet1, List lstExcelData) {

        // ヘッダー行
        HSSFRow newrow = sheet1.createRow(0);

        newrow.setHeightInPoints(15);

        List lstTitleRow = (List) lstExcelData.get(0);
        for (short i = 0; i < lstTitleRow.size(); i++) {
            // Titles go through String.valueOf, so a null title shows as the text "null".
            addHeaderCell(newrow, i, String.valueOf(lstTitleRow.get(i)));
        }
    }

    /**
     * 文字列変換 nullの場合は空文字含む。
     * 
     * @param obj オブジェクト
     * @return 文字列
     */
    private String toStr(Object obj) {
        String str = Util.avoidNull(obj);
        // Besides whatever Util.avoidNull returns, the literal text "null" is also turned into an
        // empty string, so such values give blank cells.
        if ("null".equals(str)) {
            return "";
        }

        return str;
    }

    /**
     * 文字列→double変換
     * 
     * @param obj オブジェクト
     * @return 数値
     */
    private double toDouble(Object obj) {

        if (Util.isNullOrEmpty(obj)) {
            return 0;
        }

        // Thousands separators are removed before parsing, so "12,000" gives 12000.0. Text that is
        // still not a number makes Double.valueOf throw NumberFormatException.
        return Double.valueOf(Util.avoidNull(obj).replace(",", ""));
    }

    /**
     * 小数桁数を算出
     * 
     * @param num 数値文字列
     * @return 小数桁数
     */
    private int getDigitCount(String num) {
        if (Util.isNullOrEmpty(num)) {
            return 0;
        }

        String[] splitNum = StringUtil.split(num, ".");
        if (splitNum.length <= 1) {
            return 0;
        }

        // The decimal count is the length of the piece after the dot: "3.125" gives 3, while "100"
        // yields a single piece and gives 0.
        return splitNum[1].length();
    }
}
