/*
 * Writes a clearing-result list as one sheet. createSheet lays down a header row of thirty
 * localized titles with fixed widths, and createReport then writes each data list as one row from
 * row 1, with column j taking entry j. The handling of each cell depends on its index: index 9 is
 * a deposit type code turned into a name, five indexes are amounts written as numbers, six are
 * dates cut to year, month and day, and the rest are text. The prefix passed to the constructor
 * goes into two titles. The decimal-place count comes from setDigit, which must be called before
 * createReport to take effect.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 消込結果一覧をエクセルに出力する
 *
 */
public class ErasingResultListExcel extends ExcelList {

    /** 入金区分 */
    public static final String TYPE_YKN_KBN_1 = "1";
    public static final String TYPE_YKN_KBN_2 = "2";
    public static final String TYPE_YKN_KBN_3 = "3";
    public static final String TYPE_YKN_KBN_4 = "4";

    /** タイトル */
    private String strTitle = getWord("C02517") + getWord("C00545");

    // 入金依頼書票No
    private String colNyuUtkNo = getWord("C02438");

    // 入金CBK口座コード
    private String colNyuCbkCode = getWord("C01879");

    // 入金CBK銀行コード
    private String colCbkBnkCode = getWord("C00779");

    // 入金CBK銀行名
    private String colBnkname = getWord("C10361");

    // 入金CBK支店コード
    private String colCbkStnCode = getWord("C02055");

    // 入金CBK支店名
    private String colBnkStnName = getWord("C10362");

    // 入金WORK勘定日付(FROM)
    private String colNyuFromDate = getWord("C02439");

    // 入金WORK勘定日付(TO)
    private String colNyuEndDate = getWord("C02440");

    // 入金WORK取込日付
    private String colNyuTorikomiDate = getWord("C10101");

    // 入金WORK CBK依頼区分
    private String colCbkYknKbn = getWord("C01326");

    // 入金WORK CBK依頼No
    private String colCbkYknNo = getWord("C00794");

    // 入金WORK 依頼者名
    private String colNyuIraiName = getWord("C10133");

    // 入金WORK 入金額
    private String colNyuKin = getWord("C10388");

    // 入金WORK 合計額
    private String colSumKin = getWord("C01077");

    // 入金WORK 勘定日付
    private String colNyuKanjyoDate = getWord("C01579");

    // 入金WORK 手数料
    private String colNyuTesuKin = getWord("C02518");

    // 入金WORK 消費税
    private String colNyuZeiKin = getWord("C00674");

    // 入金WORK ﾗﾚｷﾞｭﾗ取引先名
    private String colLralName = getWord("C10133");

    // 残高 請求日
    private String colZanSeiDenDate = getWord("C00598");

    // 残高 請求No
    private String colZanSeiDenNo = getWord("C10384");

    // 残高 科目コード
    private String colZanKmkCode = getWord("C00174");

    // 残高 名称
    private String colName = getWord("C00515");

    // 残高 科目名
    private String colKmkName = "";

    // 残高 部門コード
    private String colZanDepCode = getWord("C00571");

    // 残高 部門名
    private String colDepName = getWord("C10389");

    // 残高 残消込額
    private String colZanKesiKin = getWord("C10126");

    // 残高 取引先コード
    private String colTriCode = getWord("C00786");

    // 残高 取引先名
    private String colTriName = getWord("C00830");

    // 残高 AR計上日付
    private String colZanArDate = getWord("C01273");

    // 残高 請求番号
    private String colZanSeiNo = getWord("C01708");

    // 元仕訳摘要
    private String colSwkGyoTek = getWord("C00384");

    // 入金区分 資金繰区分名称
    private String yknKbnName1 = getWord("C00463");

    // 入金区分 資金繰外貨名称
    private String yknKbnName2 = getWord("C00397");

    // 入金区分 自動起票名称
    private String yknKbnName3 = getWord("C00045");

    // 入金区分 通常取込名称
    private String yknKbnName4 = getWord("C00368");

    // 小数点以下の桁数
    private int digit = 0;

    /**
     * コンストラクタ
     *
     * @param lang
     * @param strKmkName
     */
    public ErasingResultListExcel(String lang, String strKmkName) {
        super(lang);
        // Prefixes the titles of header columns 20 and 21 in createSheet; for example, a prefix P
        // gives P followed by the code title for column 20.
        this.colKmkName = strKmkName;
    }

    /**
     * エクセルを作成する。
     *
     * @param dataList
     */
    public void createReport(List<List> dataList) {
        // 新しいシートを追加する。
        HSSFSheet sheet = createSheet();
        // 消込結果一覧画面情報を取得する
        Iterator ite = dataList.iterator();

        // Row 0 is the header, so the sheet row number runs one ahead of the position of the list
        // in dataList.
        int i = 1;
        while (ite.hasNext()) {
            List list = (List) ite.next();

            HSSFRow newrow = createRow(sheet, i);

            // Every entry is written. A list shorter than the thirty titled columns leaves the
            // trailing columns blank, and a longer one writes past the last title.
            int num = list.size();

            String temp = "";

            // Declared outside the loop, but reassigned on every amount column before use, so no
            // value carries over from an earlier cell.
            double dec = 0;
            // 消込結果一覧画面情報をエクセルに出力
            for (int j = 0; j < num; j++) {
                // 入金区分
                if (j == 9) {
                    // Index 9 holds the deposit type code. setYknKbnName turns codes "1" to "4"
                    // into names and any other code into an empty centred cell.
                    temp = setYknKbnName(Util.avoidNull(list.get(j)));
                    addCenterCell(newrow, (short) j, Util.avoidNull(temp));
                }
                // 入金WORK 入金額,入金WORK合計額,入金WORK 手数料,入金WORK 消費税,残高 残消込額
                else if (j == 12 || j == 13 || j == 15 || j == 16 || j == 24) {
                    try {
                        // A blank or non-numeric amount falls back to 0 instead of aborting the
                        // report, so it shows as zero rather than empty. For example, "abc" is
                        // written as 0 with digit decimal places.
                        dec = Double.parseDouble(Util.avoidNull(list.get(j)));
                    } catch (NumberFormatException e) {
                        dec = 0;
                    }
                    addCell(newrow, (short) j, dec, digit);
                }
                // 日付系
                else if (j == 6 || j == 7 || j == 8 || j == 14 || j == 18 || j == 27) {
                    // Indexes 6, 7, 8, 14, 18 and 27 match the date titles in createSheet. Text
                    // that formatDate cannot parse becomes an empty cell.
                    temp = formatDate(Util.avoidNull(list.get(j)));
                    addCenterCell(newrow, (short) j, Util.avoidNull(temp));
                } else {
                    // All other indexes, codes, names and reference numbers among them, go in as
                    // plain text without conversion.
                    addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
                }
            }
            i++;
        }
    }

    /**
     * シートを追加し、カラム名を表示する
     *
     * @return シート
     */
    private HSSFSheet createSheet() {

        // The same title text is passed as both arguments of addSheet.
        HSSFSheet sheet = addSheet(strTitle, strTitle);

        // The header occupies row 0. Its columns must keep the order used by the index checks in
        // createReport and by setSheetWidth, because all three match columns by position alone.
        HSSFRow headRow = createRow(sheet, 0);

        // index++ advances once per title, giving columns 0 to 29. colLralName at column 17 uses
        // the same word key as colNyuIraiName at column 11, so both columns show the same title.
        int index = 0;
        // 入金依頼書票No
        addHeaderCell(headRow, index++, colNyuUtkNo);
        // 入金CBK口座コード
        addHeaderCell(headRow, index++, colNyuCbkCode);
        // 入金CBK銀行コード
        addHeaderCell(headRow, index++, colCbkBnkCode);
        // 入金CBK銀行名
        addHeaderCell(headRow, index++, colBnkname);
        // 入金CBK支店コード
        addHeaderCell(headRow, index++, colCbkStnCode);
        // 入金CBK支店名
        addHeaderCell(headRow, index++, colBnkStnName);
        // 入金WORK勘定日付(FROM)
        addHeaderCell(headRow, index++, colNyuFromDate);
        // 入金WORK勘定日付(TO)
        addHeaderCell(headRow, index++, colNyuEndDate);
        // 入金WORK取込日付
        addHeaderCell(headRow, index++, colNyuTorikomiDate);
        // 入金WORK CBK依頼区分
        addHeaderCell(headRow, index++, colCbkYknKbn);
        // 入金WORK CBK依頼番号
        addHeaderCell(headRow, index++, colCbkYknNo);
        // 入金WORK 依頼者名
        addHeaderCell(headRow, index++, colNyuIraiName);
        // 入金WORK 入金額
        addHeaderCell(headRow, index++, colNyuKin);
        // 入金WORK 合計額
        addHeaderCell(headRow, index++, colSumKin);
        // 入金WORK 勘定日付
        addHeaderCell(headRow, index++, colNyuKanjyoDate);
        // 入金WORK 手数料
        addHeaderCell(headRow, index++, colNyuTesuKin);
        // 入金WORK 消費税
        addHeaderCell(headRow, index++, colNyuZeiKin);
        // 入金WORK ﾗﾚｷﾞｭﾗ取引先名
        addHeaderCell(headRow, index++, colLralName);
        // 残高 請求日
        addHeaderCell(headRow, index++, colZanSeiDenDate);
        // 残高 請求No
        addHeaderCell(headRow, index++, colZanSeiDenNo);
        // 残高 勘定科目コード
        addHeaderCell(headRow, index++, colKmkName + colZanKmkCode);
        // 残高 勘定科目名
        addHeaderCell(headRow, index++, colKmkName + colName);
        // 残高 部門コード
        addHeaderCell(headRow, index++, colZanDepCode);
        // 残高 部門名
        addHeaderCell(headRow, index++, colDepName);
        // 残高 残消込額
        addHeaderCell(headRow, index++, colZanKesiKin);
        // 残高 取引先コード
        addHeaderCell(headRow, index++, colTriCode);
        // 残高 取引先名
        addHeaderCell(headRow, index++, colTriName);
        // 残高 AR計上日付
        addHeaderCell(headRow, index++, colZanArDate);
        // 残高 請求番号
        addHeaderCell(headRow, index++, colZanSeiNo);
        // 元仕訳摘要
        addHeaderCell(headRow, index++, colSwkGyoTek);

        // シートの幅を設定する
        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * シートの幅を設定する
     *
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // All thirty columns get 6000 units, about 23 characters in POI's 1/256-character unit. A
        // new header column needs a matching width line at the same position here.
        int index = 0;
        // 入金依頼書票No
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金CBK口座コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金CBK銀行コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金CBK銀行名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金CBK支店コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金CBK支店名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK勘定日付(FROM)
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK勘定日付(TO)
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK取込日付
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK CBK依頼区分
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK CBK依頼番号
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 依頼者名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 入金額
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 合計額
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 勘定日付
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 手数料
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK 消費税
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金WORK ﾗﾚｷﾞｭﾗ取引先名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 請求日
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 請求No
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 勘定科目コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 勘定科目名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 部門コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 部門名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 残消込額
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 取引先コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 取引先名
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 AR計上日付
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 残高 請求番号
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 元仕訳摘要
        sheet.setColumnWidth((short) (index++), (short) 6000);
    }

    /**
     * 小数点以下の桁数をセットする
     *
     * @param digit int
     */
    public void setDigit(int digit) {
        // Read for each amount cell while createReport runs, so it must be set before that call or
        // amounts use 0 decimal places.
        this.digit = digit;
    }

    /**
     * 日付系文字列を年月日に整形
     *
     * @param dateYMDHMS 整形対象文字列
     * @return yyyy/MM/dd
     */
    private String formatDate(String dateYMDHMS) {
        String dateYMD = "";
        try {
            // Parses the raw text and renders year, month and day, per the @return note. A
            // ParseException gives an empty string, so a bad date leaves its cell empty without
            // stopping the report.
            dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
        } catch (ParseException e) {
            dateYMD = "";
        }
        return dateYMD;
    }

    /**
     * 入金区分名称取得
     *
     * @param yknKbnCode
     * @return YknKbnName 入金区分名称
     */
    private String setYknKbnName(String yknKbnCode) {

        // Codes are compared as exact strings, so "01" or " 1" match nothing and yield an empty
        // name; for example, "3" returns yknKbnName3.
        String YknKbnName = "";
        if (yknKbnCode.equals(TYPE_YKN_KBN_1)) {
            // 入金区分1：資金繰区分名称
            YknKbnName = this.yknKbnName1;
        } else if (yknKbnCode.equals(TYPE_YKN_KBN_2)) {
            // 入金区分2：資金繰外貨名称
            YknKbnName = this.yknKbnName2;
        } else if (yknKbnCode.equals(TYPE_YKN_KBN_3)) {
            // 入金区分3：自動起票名称
            YknKbnName = this.yknKbnName3;
        } else if (yknKbnCode.equals(TYPE_YKN_KBN_4)) {
            // 入金区分4：通常取込名称
            YknKbnName = this.yknKbnName4;
        } else {
            YknKbnName = "";
        }
        return YknKbnName;
    }

}
