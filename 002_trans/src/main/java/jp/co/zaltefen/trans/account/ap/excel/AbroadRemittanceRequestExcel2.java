/*
 * Builds a one-sheet HSSF workbook of remittance request rows with 22 columns. createSheet writes
 * the labels for HEADER_IDS_AP431 into row 0, records the column count in numCols and widens those
 * columns. createReport then writes one row per inner list from row 1. Values are read by fixed
 * index up to 27, so each inner list needs at least 28 entries. The approval flag, remittance kind
 * and form type are turned into looked-up labels, and amounts are formatted.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class AbroadRemittanceRequestExcel2 extends ExcelList {

    /** ヘッダIDS */
    private static final String[] HEADER_IDS_AP431 = { "C10373", "C02621", "C02632", "C10249", "C02633", "C02634", "C02635",
            "C02576", "C02636", "C02637", "C02638", "C00794", "C02578", "C00805", "C00947", "C02639",
            "C02640", "C02641", "C02642", "C02643", "C02644", "C02645" };

    /** タイトル */
    private String strTitle = "";

    /** 列数 */
    private int numCols = 0;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public AbroadRemittanceRequestExcel2(String lang) {
        super(lang);
        // The title is looked up once and passed to addSheet as both arguments.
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

        // index outlives the loop so that it ends equal to the header count, 22 here.
        int index = 0;
        
        String[] headers = null;
        
        // The 22 header IDs cover columns 0 to 21, which are exactly the cells createReport writes
        // per row.
        headers = getWordList(HEADER_IDS_AP431);

        for (index = 0; index < headers.length; index++) {
            addHeaderCell(headRow, (short) index, Util.avoidNull(headers[index]));
        }

        // numCols must be set before setSheetWidth runs, because that method loops up to it.
        numCols = index;

        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * 列幅を設定します。
     * 
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Each column gets width 10000. In POI's 1/256-character units, that is about 39
        // characters.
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

        // Row 0 is the header, so records start at row 1.
        int i = 1;

        while (ite.hasNext()) {

            // 行作成
            HSSFRow newrow = sheet.createRow(i);

            // Column 5 takes index 10 through getNumStr, where empty becomes "0", and the decimal
            // count comes from index 17. For example, "1234.5" and "2" call formatNumber(1234.5,
            // 2). A decimal count that is not an integer string makes parseInt throw
            // NumberFormatException.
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
                // Only the value "1" at index 21 selects C02600; every other value selects C02601.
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
            // Column 9 holds index 19, the second transfer-fee detail value after index 18.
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
                // Only a currency other than "JPY" at index 9 combined with type "3" at index 23
                // reaches here. For example, "EUR" with "3" does, while "JPY" with "3" does not.
                addCell(newrow, (short) 15, getWord("C02590") + "(" + getWord("C02618") + ")");
            } else {
                addCell(newrow, (short) 15, getWord("C02591") + "(" + getWord("C02619") + ")");
            }
            // 1口座通貨当り
            addCell(newrow, (short) 16, Util.avoidNull(list.get(14)));
            // 帳票名称
            if ("1".equals(Util.avoidNull(list.get(23)))) {
                // Types "1", "2" and "3" become labels; any other type text is written unchanged.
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
            
            // One sheet row is used per record, so n records occupy rows 1 to n.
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
        // Null or "" gives "0" so that parseDouble gets a number. Other values are cast to String
        // and would throw ClassCastException if they were not Strings.
        String str = ""; 
        if (strObj != null && !"".equals(strObj)){
            str = (String)strObj; 
        } else {
            str = "0";
        }
        return str;
    }
}
