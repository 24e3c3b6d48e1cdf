/*
 * Wraps the reconciliation-records layout, built once from the language and company labels, and
 * returns the filled workbook as bytes.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 消込過年度データ Excel出力logic
 */
public class BsAccountErasingPastRecordExcelLogic {

    private BsAccountErasingPastRecordExcel layout;

    public BsAccountErasingPastRecordExcelLogic(String lang, Map companyInfo) {

        layout = new BsAccountErasingPastRecordExcel(lang, companyInfo);
    }

    /**
     * Excel作成
     * 
     * @param lstExcelData データ
     * @return byte Excel
     * @throws IOException
     */
    public byte[] getReport(List lstExcelData) throws IOException {

        // Each call appends rows to the same sheet and continues its running balances, because the
        // layout is created only once.
        layout.createReport(lstExcelData);
        return layout.getBinary();
    }

}
