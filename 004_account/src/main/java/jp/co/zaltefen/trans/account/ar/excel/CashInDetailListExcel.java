/*
 * Writes a one-sheet deposit detail list: createReport adds a sheet whose header row holds nine
 * localized titles and whose page header shows the selected clearing-filter text, then writes one
 * sheet row per data list from row 1. Each data list carries eight display values followed by two
 * flag codes, and setKesiKbnName folds those flags into the ninth column. setDigit and setKesiKbn
 * must be called before createReport, because the amount cells and the page header read those
 * fields while they are written. The three public getters expose the localized status names, so a
 * caller can build the filter text from them.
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
 * 入金データ明細表をエクセルに出力する
 */
public class CashInDetailListExcel extends ExcelList {

    /** 入金区分 */
    public static final String TYPE_YKN_KBN_1 = "1";
    public static final String TYPE_YKN_KBN_2 = "2";
    public static final String TYPE_YKN_KBN_3 = "3";
    public static final String TYPE_YKN_KBN_4 = "4";

    /** 消込済 消込有 */
    public static final String TYPE_KESI_KBN = "1";
    /** 消込済 消込除外 */
    public static final String TYPE_JOGAI_KBN = "1";

    /** 入金データ明細表 */
    private String title = (getWord("C02513") + getWord("C00545"));

    // 入金CBK口座コード
    private String colCbkCbkCode = getWord("C00857");

    // 入金依頼書票No
    private String colNyuUtkNo = getWord("C02438");

    // 勘定日付
    private String colNyuKanjyoDate = getWord("C01579");

    // 入金額
    private String colNyuKin = getWord("C00123");

    // 依頼者名
    private String colNyuIraiName = getWord("C10133");

    // 摘要銀行
    private String colNyuSmkBnkName = getWord("C10206");

    // 摘要支店
    private String colNyuSmkStnName = getWord("C10207");

    // 取込日付
    private String colNyuTorikomiDate = getWord("C10101");

    // 消込区分
    private String colNyuKesiKbn = getWord("C01173");

    // 未消込区分
    private String strUnKesiKbn = getWord("C01319");

    // 消込済 消込済有
    private String strHasKesiKbn = getWord("C10125");

    // 消込済 消込除外
    private String strJogaiKbn = getWord("C00293");

    // 小数点以下の桁数
    private int digit = 0;

    // 選択された消込区分
    private String kesiKbn = "";

    /**
     * コンストラクタ
     *
     * @param lang
     */
    public CashInDetailListExcel(String lang) {
        super(lang);
    }

    /**
     * エクセルを作成する。
     *
     * @param dataList
     */
    public void createReport(List<List> dataList) {
        // 新しいシートを追加する。
        HSSFSheet sheet = createSheet();
        // 入金データ明細表画面情報を取得する
        Iterator ite = dataList.iterator();

        // Row 0 holds the titles written by createSheet, so data starts at row 1.
        int i = 1;
        while (ite.hasNext()) {
            List list = (List) ite.next();

            HSSFRow newrow = createRow(sheet, i);

            // The last two entries are the clearing and exclusion flags, so the loop below writes
            // only the first num - 2 entries as cells. With ten entries it writes columns 0 to 7,
            // and column 8 comes from the flags.
            int num = list.size();

            String temp = "";
            // 入金データ明細表画面情報をエクセルに出力
            for (int j = 0; j < num - 2; j++) {
                // 入金額
                if (j == 3) {
                    // Index 3 is written as a number rather than text, with the decimal-place
                    // count from setDigit. A value that does not parse throws
                    // NumberFormatException out of createReport, since nothing here catches it.
                    double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
                    addCell(newrow, (short) j, dec, digit);
                }
                // 勘定日付、取込日付
                else if (j == 2 || j == 7) {
                    // Indexes 2 and 7 are dates; text that formatDate cannot parse becomes an
                    // empty centred cell.
                    temp = formatDate(Util.avoidNull(list.get(j)));
                    addCenterCell(newrow, (short) j, Util.avoidNull(temp));
                } else {
                    addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
                }
            }

            //　登録:消込
            temp = setKesiKbnName(Util.avoidNull(list.get(8)), Util.avoidNull(list.get(9)));
            // Entries 8 and 9 are read directly, so each list must hold at least ten entries or
            // this throws IndexOutOfBoundsException.
            addCenterCell(newrow, (short) 8, Util.avoidNull(temp));

            i++;
        }
    }

    /**
     * シートを追加し、カラム名を表示する
     *
     * @return シート
     */
    private HSSFSheet createSheet() {

        HSSFSheet sheet = addSheet(title, title);
        // 消込区分
        sheet.getHeader().setRight(colNyuKesiKbn + " " + kesiKbn);

        // The titles below must stay in the same order as the column indexes tested in
        // createReport and the widths in setSheetWidth, since all three match by position alone.
        HSSFRow headRow = createRow(sheet, 0);

        int index = 0;
        // 入金CBK口座コード
        addHeaderCell(headRow, index++, colCbkCbkCode);
        // 入金依頼書票No
        addHeaderCell(headRow, index++, colNyuUtkNo);
        // 勘定日付
        addHeaderCell(headRow, index++, colNyuKanjyoDate);
        // 入金額
        addHeaderCell(headRow, index++, colNyuKin);
        // 依頼者名
        addHeaderCell(headRow, index++, colNyuIraiName);
        // 摘要銀行
        addHeaderCell(headRow, index++, colNyuSmkBnkName);
        // 摘要支店
        addHeaderCell(headRow, index++, colNyuSmkStnName);
        // 取込日付
        addHeaderCell(headRow, index++, colNyuTorikomiDate);
        // 登録:消込
        addHeaderCell(headRow, index++, colNyuKesiKbn);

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
        // POI measures widths in 1/256 of a character, so 6000 is about 23 characters and 3500
        // about 13. Each line must stay aligned with the header column of the same position.
        int index = 0;
        // 入金CBK口座コード
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 入金依頼書票No
        sheet.setColumnWidth((short) (index++), (short) 4000);
        // 勘定日付
        sheet.setColumnWidth((short) (index++), (short) 3500);
        // 入金額
        sheet.setColumnWidth((short) (index++), (short) 6000);
        // 依頼者名
        sheet.setColumnWidth((short) (index++), (short) 12000);
        // 摘要銀行
        sheet.setColumnWidth((short) (index++), (short) 8000);
        // 摘要支店
        sheet.setColumnWidth((short) (index++), (short) 8000);
        // 取込日付
        sheet.setColumnWidth((short) (index++), (short) 3500);
        // 登録:消込
        sheet.setColumnWidth((short) (index++), (short) 3500);
    }

    /**
     * 小数点以下の桁数をセットする
     *
     * @param digit int
     */
    public void setDigit(int digit) {
        // Read for each amount cell during createReport, so it must be set before that call.
        this.digit = digit;
    }

    /**
     * 選択された消込区分の名称をセットする
     *
     * @param kesiKbn String
     */
    public void setKesiKbn(String kesiKbn) {
        // createSheet puts this text in the page header, so it has to be set before createReport
        // or the header shows only the column title.
        this.kesiKbn = kesiKbn;
    }

    /**
     * 消込済 消込除外名称
     *
     * @return strJogaiKbn
     */
    public String getJogaiKbn() {
        return strJogaiKbn;
    }

    /**
     * 未消込区分。
     *
     * @return strUnKesiKbn
     */
    public String getUnKesiKbn() {
        return strUnKesiKbn;
    }

    /**
     * 消込済 消込済有名称
     *
     * @return strHasKesiKbn
     */
    public String getHasKesiKbn() {
        return strHasKesiKbn;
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
            // Parses the raw text and renders it back as year, month and day, per the @return
            // note. A ParseException yields an empty string instead of stopping the report.
            dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
        } catch (ParseException e) {
            dateYMD = "";
        }
        return dateYMD;
    }

    /**
     * 消込種別区分
     *
     * @param kesiKbnCode 残高情報.消込区分
     * @param jogaiKbnCode 残高情報.消込除外区分
     * @return KesiKbnName
     */
    private String setKesiKbnName(String kesiKbnCode, String jogaiKbnCode) {
        String KesiKbnName = "";
        // The clearing flag is checked first, so a record with both flags "1" gets strHasKesiKbn.
        // Only when it is not "1" does the exclusion flag decide, and anything else, including
        // empty codes, counts as uncleared. For example, ("0", "1") gives strJogaiKbn.
        if (TYPE_KESI_KBN.equals(kesiKbnCode)) {
            // 消込済－消込有
            KesiKbnName = strHasKesiKbn;
        } else if (TYPE_JOGAI_KBN.equals(jogaiKbnCode)) {
            // 消込済－消込除外
            KesiKbnName = strJogaiKbn;
        } else {
            // 未消込
            KesiKbnName = strUnKesiKbn;
        }
        return KesiKbnName;
    }

}
