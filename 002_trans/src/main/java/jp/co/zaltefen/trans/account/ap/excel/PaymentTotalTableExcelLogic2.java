/*
 * Does the same conversion as PaymentTotalTableExcelLogic, but sends the rows to
 * PaymentTotalTableExcel2, whose createReport reads positions 1 to 12 of each row. toObjectArray
 * must therefore yield at least 13 values, with amount text at 11 and integer text at 12.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentTotalTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払先別情報 Excelロジック(一覧画面用)
 */
public class PaymentTotalTableExcelLogic2 implements ExcelDataLogic {

    private String lang;

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public PaymentTotalTableExcelLogic2(String lang) {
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
        PaymentTotalTableExcel2 layout = new PaymentTotalTableExcel2(lang);
        // セルへ書き込むデータ
        List<List> cells = new ArrayList<List>();

        // 一覧の明細部分を取得
        for (int row = 0; row < recordIte.size(); row++) {
            PaymentTotalTable paymentTotalTable = (PaymentTotalTable) (recordIte.get(row));
            List dataIte = paymentTotalTable.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                // Values pass through Util.avoidNull, and the layout later casts the amount
                // positions to String inside getNumStr.
                colum.add(Util.avoidNull(dataIte.get(col)));
            }
            // Appends, because row always equals the current size of cells.
            cells.add(row, colum);
        }

        // Excelセルへのデータ格納
        layout.createReport(cells);

        return layout.getBinary();
    }
}
