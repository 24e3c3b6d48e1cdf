/*
 * Builds a one-sheet HSSF workbook that lists remittance request rows. createReport first calls
 * createSheet, which writes the header labels looked up from HEADER_IDS into row 0, stores their
 * count in numCols and widens that many columns. createReport then writes one sheet row per inner
 * list, starting at row 1. Each inner list is read by fixed index up to 27, so every one needs at
 * least 28 entries. Approval, remittance kind, form type and the last code column are turned into
 * looked-up labels before they are written.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 海外送金依頼書Excel帳表
 */
public class AbroadRemittanceRequestExcel extends ExcelList {

    /** ヘッダIDS */
    private static final String[] HEADER_IDS = { "C10373", "C02621", "C02632", "C10249", "C02633", "C02634", "C02635",
            "C02576", "C02636", "C02637", "C02638", "C00794", "C02578", "C00805", "C00947", "C02639",
            "C02640", "C02641", "C02642", "C02643", "C02644", "C02645", "C00682" };

    /** タイトル */
    private String strTitle = "";

    /** 列数 */
    private int numCols = 0;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public AbroadRemittanceRequestExcel(String lang) {
        super(lang);
        // The title is looked up once here and used as both arguments of addSheet in createSheet.
        strTitle = getWord("C02574");
    }

    /**
     * シートを作成します。
     * 
     * @return HSSFシート
     */
    private HSSFSheet createSheet() {

        // シートの作成
        HSSFSheet sheet = addSheet(strTitle, strTitle);

        // タイトル行目は作成
        HSSFRow headRow = sheet.createRow(0);

        // index is declared outside the loop so that after the loop it equals headers.length, here
        // 23, which becomes numCols.
        int index = 0;

        // There is one label per ID, giving header columns 0 to 22; these line up with the 23
        // cells createReport writes on each row.
        String[] headers = getWordList(HEADER_IDS);

        for (index = 0; index < headers.length; index++) {
            addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
        }

        // 列数
        numCols = index;

        // 列幅設定
        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * 列幅を設定します。
     * 
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Every header column gets the same width of 10000. POI counts width in 1/256 of a
        // character, so that is about 39 characters. numCols must already be set, or this loop
        // would size no column.
        for (int i = 0; i < numCols; i++) {
            sheet.setColumnWidth((short) i, (short) 10000);
        }
    }

    /**
     * レポートを作成します。
     * 
     * @param dataList 帳票情報
     */
    public void createReport(List<List> dataList) {

        // シート作成
        HSSFSheet sheet = createSheet();

        Iterator ite = dataList.iterator();

        // Data starts at row 1 because row 0 holds the header.
        int i = 1;

        while (ite.hasNext()) {

            // 行作成
            HSSFRow newrow = sheet.createRow(i);

            // Entries are read out of order; for example, column 1 takes index 13 and column 2
            // takes index 15. Column 5 passes index 10 through getNumStr, so "" becomes "0", and
            // formats it with the decimal count parsed from index 17. For example, "1234.5" with
            // "2" calls formatNumber(1234.5, 2). An amount or decimal count that is not a number
            // string makes parseDouble or parseInt throw NumberFormatException.
            List list = (List) ite.next();
            // 対象年月
            addCell(newrow, (short) 0, Util.avoidNull(list.get(0)));
            // 社員
            addCell(newrow, (short) 1, Util.avoidNull(list.get(13)));
            // 環境
            addCell(newrow, (short) 2, Util.avoidNull(list.get(15)));
            // 伝票番号
            addCenterCell(newrow, (short) 3, Util.avoidNull(list.get(1)));
            // 伝票承認区分
            if ("1".equals(Util.avoidNull(list.get(21)))){
                // Only the exact value "1" at index 21 gives label C02600; anything else,
                // including empty, gives C02601.
                addCell(newrow, (short) 4, getWord("C02600"));
            } else{
                addCell(newrow, (short) 4, getWord("C02601"));
            }
            // 送金金額
            addRightCell(newrow, (short) 5, NumberFormatUtil.formatNumber(Double.parseDouble(getNumStr(list.get(10))), Integer.parseInt(Util.avoidNull(list.get(17)))));
            //送金通貨
            addCell(newrow, (short) 6, Util.avoidNull(list.get(9)));
            // 外貨金額計
            addCell(newrow, (short) 7, Util.avoidNull(list.get(22)));
            // 振込手数料詳細
            addCell(newrow, (short) 8, Util.avoidNull(list.get(18)));
            // Column 9 takes the second transfer-fee detail value, index 19, and follows index 18
            // in column 8.
            addCell(newrow, (short) 9, Util.avoidNull(list.get(19)));
            // 支払日
            addCell(newrow, (short) 10, Util.avoidNull(list.get(5)));
            // 口座通貨
            addCell(newrow, (short) 11, Util.avoidNull(list.get(6)));
            // 振込手数料
            addCell(newrow, (short) 12, Util.avoidNull(list.get(7)));
            // 仕入先コード
            addCell(newrow, (short) 13, Util.avoidNull(list.get(8)));
            // 支払先
            addCell(newrow, (short) 14, (Util.avoidNull(list.get(20))));
            // 送金区分
            if (!"JPY".equals(Util.avoidNull(list.get(9))) && "3".equals(Util.avoidNull(list.get(23)))){
                // This pair is chosen only when the currency at index 9 is not "JPY" and the type
                // at index 23 is "3". For example, "USD" with "3" lands here, while "JPY" with "3"
                // or "USD" with "1" falls to the else branch.
                addCell(newrow, (short) 15, getWord("C02590") + "(" + getWord("C02618") + ")");
            } else {
                addCell(newrow, (short) 15, getWord("C02591") + "(" + getWord("C02619") + ")");
            }
            // 1口座通貨当り
            addCell(newrow, (short) 16, Util.avoidNull(list.get(14)));
            // 帳票名称
            if ("1".equals(Util.avoidNull(list.get(23)))) {
                // Index 23 values "1", "2" and "3" map to labels. Any other value, including
                // empty, is copied into column 17 unchanged.
                addCell(newrow, (short) 17, getWord("C00463"));
            } else if ("2".equals(Util.avoidNull(list.get(23))))  {
                addCell(newrow, (short) 17, getWord("C00397"));
            } else if ("3".equals(Util.avoidNull(list.get(23))))  {
                addCell(newrow, (short) 17, getWord("C00045"));
            } else {
                addCell(newrow, (short) 17, Util.avoidNull(list.get(23)));
            }
            // 仕訳伝票明細備考
            addCell(newrow, (short) 18, Util.avoidNull(list.get(24)));
            // スウィフトコード
            addCell(newrow, (short) 19, Util.avoidNull(list.get(25)));
            // 口座種別
            addCell(newrow, (short) 20, Util.avoidNull(list.get(26)));
            // 口座番号
            addCell(newrow, (short) 21, Util.avoidNull(list.get(27)));
            // 支店コード
            if ("00".equals(Util.avoidNull(list.get(11)))) {
                // Index 11 codes "00" and "10" become labels in the last header column, 22, and
                // are centered. Other codes are written as they are.
                addCenterCell(newrow, (short) 22, getWord("C00555"));
            } else if ("10".equals(Util.avoidNull(list.get(11))))  {
                addCenterCell(newrow, (short) 22, getWord("C00380"));
            } else {
                addCenterCell(newrow, (short) 22, Util.avoidNull(list.get(11)));
            }
            
            // The row counter moves in step with the iterator, so n records fill rows 1 to n.
            i++;
        }
    }
    
    /**
     * 空の数値文字列を"0"に置き換えます。
     * 
     * @param strObj 数値文字列
     * @return 数値文字列
     */
    private String getNumStr(Object strObj) {
        // Null or the empty string returns "0", so the parseDouble call in createReport sees a
        // number. Any other value is cast to String, so a non-String element would throw
        // ClassCastException.
        String str = ""; 
        if (strObj != null && !"".equals(strObj)){
            str = (String)strObj; 
        } else {
            str = "0";
        }
        return str;
    }

}
