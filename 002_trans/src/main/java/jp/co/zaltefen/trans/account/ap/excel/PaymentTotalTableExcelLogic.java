/*
 * Turns a list of PaymentTotalTable entities into rows of strings and hands them to a
 * PaymentTotalTableExcel layout, returning the workbook bytes that the layout produces. Each
 * entity's toObjectArray values become one row, in the same order.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentTotalTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払先別情報 Excelロジック(一覧画面用)
 */
public class PaymentTotalTableExcelLogic implements ExcelDataLogic {

    private String lang;

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public PaymentTotalTableExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 支払先別情報作成
     * @param recordIte 一覧明細部 
     * @return byte[]
     * @throws Exception
     */
    @Override
    public byte[] getReport(List<Object> recordIte) throws Exception {

        // エクセルの書き込み準備
        PaymentTotalTableExcel layout = new PaymentTotalTableExcel(lang);
        // セルへ書き込むデータ
        List<List> cells = new ArrayList<List>();

        // 一覧の明細部分を取得
        for (int row = 0; row < recordIte.size(); row++) {
            // Every element must be a PaymentTotalTable, or the cast throws ClassCastException.
            PaymentTotalTable paymentTotalTable = (PaymentTotalTable) (recordIte.get(row));
            List dataIte = paymentTotalTable.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                // Each value reaches the layout as the result of Util.avoidNull.
                colum.add(Util.avoidNull(dataIte.get(col)));
            }
            // row always equals cells.size() at this point, so this add appends to the end.
            cells.add(row, colum);
        }

        // Excelセルへのデータ格納
        layout.createReport(cells);

        return layout.getBinary();
    }
}
