/*
 * Converts AbroadRemittanceRequest entities into String rows and feeds them to
 * AbroadRemittanceRequestExcel2. It returns getBinary's bytes once createReport has filled the
 * 22-column sheet.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans.common.util.Util;

public class AbroadRemittanceRequestExcelLogic2 implements ExcelDataLogic {

    /** 言語 */
    private String lang;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public AbroadRemittanceRequestExcelLogic2(String lang) {
        this.lang = lang;
    }

    /**
     * 帳票をExcel形式で返す。
     * 
     * @param recordIte 帳票情報のコレクション
     * @return Excel binary
     * @throws Exception
     */
    @Override
    public byte[] getReport(List<Object> recordIte) throws Exception {
        // Excelデータの作成
        AbroadRemittanceRequestExcel2 layout = new AbroadRemittanceRequestExcel2(lang);
        List<List> cells = new ArrayList<List>();
        for (int row = 0; row < recordIte.size(); row++) {
            AbroadRemittanceRequest abroadRemittanceRequest = (AbroadRemittanceRequest)recordIte.get(row);
            // The layout reads these values by index up to 27, so the array must be at least that
            // long.
            List dataIte = abroadRemittanceRequest.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                // Each value becomes a String, which the layout's getNumStr cast expects.
                colum.add(Util.avoidNull(dataIte.get(col)));
            }

            // row matches cells.size(), so the row is appended. A non-entity element fails the
            // cast above.
            cells.add(row, colum);
        }

        // With no records, only the header row is written.
        layout.createReport(cells);
        return layout.getBinary();
    }
}
