/*
 * Builds the monthly collection-due total spreadsheet. The constructor resolves the company's
 * base-currency decimal places and keeps the run month. getReport reshapes each T_AR0060Dto's
 * toObjectArray values into a 24-value row through the position list from getList, inserting two
 * computed totals. It then passes the rows to a fresh MensalCashInDueTotalExcel and returns its
 * bytes; that class's createReport reads the row strictly by position.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0060Dto;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 月別回収予定合計表 Logic
 */
public class MensalCashInDueTotalExcelLogic {
    /** レイアウト */
    MensalCashInDueTotalExcel layout;

    /** 表示用言語 */
    private String lang;
    /** 基軸通貨 */
    private String keyCurrency = "";
    /** 基軸通貨の小数点以下桁数の設定 */
    private int digit = 0;
    /** 実行月の取得 */
    private String month = "";

    /***
     * コンストラクタ
     * 
     * @param lang
     * @param kaiCode
     * @param month
     */
    public MensalCashInDueTotalExcelLogic(String lang, String kaiCode,String month){
        this.lang = lang;

        this.keyCurrency = BizUtil.getBaseCurrency(kaiCode);
        this.digit = BizUtil.getCurrencyDigit(keyCurrency, kaiCode);
        // The month is kept as text and parsed by the layout, so a non-numeric month fails only
        // once getReport builds the layout.
        this.month = month;
    }

    /**
     * 月別回収予定合計表のExcelファイルデータ作成
     * 
     * @param recordIte recordIte
     * @return 実行結果
     * @throws Exception 例外
     */
    public byte[] getReport(List recordIte) throws Exception {

        // A new layout for each call keeps rows from an earlier call out of this workbook.
        MensalCashInDueTotalExcel layout = new MensalCashInDueTotalExcel(lang,month);
        layout.setDigit(this.digit);
        // データの取得
        List<List> cells = new ArrayList<List>(); // 月別回収予定合計表シートリスト

        List listCol = getList();
        T_AR0060Dto t_AR0060Dto;

        List dataIte;
        List<String> colum;

        for (int row = 0; row < recordIte.size(); row++) {
            t_AR0060Dto = (T_AR0060Dto) recordIte.get(row);
            dataIte = t_AR0060Dto.toObjectArray();
            colum = new ArrayList<String>();
            // The row is built as follows: positions 0 to 3 from values 0 to 3, position 4 from
            // value 20, positions 5 to 12 from values 4 to 11, position 13 the first total,
            // positions 14 to 21 from values 12 to 19, position 22 the second total, and position
            // 23 from value 21.
            for (int col = 0; col < listCol.size(); col++) {
                int index = ((Integer)listCol.get(col)).intValue();
                colum.add(Util.avoidNullNT(dataIte.get(index)));
                // col 12 is the slot that reads value 11, so the sum of values 4 to 11 lands right
                // after it at row position 13. For example, eight values of 100 give 800.0.
                if(col == 12){
                    // Double.parseDouble throws NumberFormatException on non-numeric text. Summing
                    // in double may add binary rounding, which the layout's truncation then cuts.
                    double totel = Double.parseDouble(Util.avoidNull(dataIte.get(4))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(5))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(6))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(7))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(8))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(9))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(10))) +
                                   Double.parseDouble(Util.avoidNull(dataIte.get(11)));
                    colum.add(Util.avoidNullNT(totel));
                }
                // col 20 is the slot that reads value 19, so the sum of values 12 to 19 goes to
                // row position 22.
                if(col == 20){
                    double totel_c = Double.parseDouble(Util.avoidNull(dataIte.get(12))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(13))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(14))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(15))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(16))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(17))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(18))) +
                                     Double.parseDouble(Util.avoidNull(dataIte.get(19)));
                    colum.add(Util.avoidNullNT(totel_c));
                }
            }
            // row always equals the current size of cells, so this adds the row at the end.
            cells.add(row, colum);
        }
        layout.createReport(cells);
        return layout.getBinary();
    }

    /**
     * 参照カラム用のリストを返します。
     * 
     * @return List 参照カラム用のリスト
     */
    private List getList() {
        // Value 20 is moved to the fifth slot and value 21 to the end. The layout centres the
        // fifth slot and reads the last value as the decimal places of the second amount block.
        List<Integer> listColum = new ArrayList<Integer>();

        listColum.add(0);
        listColum.add(1);
        listColum.add(2);
        listColum.add(3);
        listColum.add(20);
        listColum.add(4);
        listColum.add(5);
        listColum.add(6);
        listColum.add(7);
        listColum.add(8);
        listColum.add(9);
        listColum.add(10);
        listColum.add(11);
        listColum.add(12);
        listColum.add(13);
        listColum.add(14);
        listColum.add(15);
        listColum.add(16);
        listColum.add(17);
        listColum.add(18);
        listColum.add(19);
        listColum.add(21);

        return listColum;
    }
}
