/*
 * Turns a list of AbroadRemittanceRequest entities into rows of Strings. It passes them to
 * AbroadRemittanceRequestExcel.createReport and returns the bytes from getBinary, which is called
 * only after the sheet is filled.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼書Excel帳票を作成する。
 */
public class AbroadRemittanceRequestExcelLogic implements ExcelDataLogic {

    /** 言語 */
    private String lang;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public AbroadRemittanceRequestExcelLogic(String lang) {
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
        AbroadRemittanceRequestExcel layout = new AbroadRemittanceRequestExcel(lang);
        List<List> cells = new ArrayList<List>();
        for (int row = 0; row < recordIte.size(); row++) {
            AbroadRemittanceRequest abroadRemittanceRequest = (AbroadRemittanceRequest)recordIte.get(row);
            // toObjectArray must supply values in the index order the layout reads, reaching index
            // 27.
            List dataIte = abroadRemittanceRequest.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                // Every value is stored as a String, which the cast in the layout's getNumStr
                // relies on.
                colum.add(Util.avoidNull(dataIte.get(col)));
            }

            // row always equals cells.size() here, so this add appends.
            cells.add(row, colum);
        }

        // An empty input still yields a workbook that holds only the header row.
        layout.createReport(cells);
        return layout.getBinary();
    }
}
