/*
 * Turns a list of TPC0050 records into the bytes of the cash flow workbook. getReport converts
 * each record into a list of strings, lets ConsolidatedStatementOfCashFlowsOutputInstructionExcel
 * lay them out, then returns the workbook binary.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.TPC0050;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結ｷｬｯｼｭﾌﾛｰ(直接法)出力指示 Excel出力
 */
public class ConsolidatedStatementOfCashFlowsOutputInstructionExcelLogic extends ExcelEntityLogic {

    /** 言語コード */
    private String lang = null;

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語コード
     */
    public ConsolidatedStatementOfCashFlowsOutputInstructionExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.excel.ExcelEntityLogic#getReport(java.util.Map,
     *      java.util.List)
     */
    @Override
    @SuppressWarnings("unchecked")
    public byte[] getReport(Map condition, List<Object> recordIte) throws TException {
    	ConsolidatedStatementOfCashFlowsOutputInstructionExcel layout = new ConsolidatedStatementOfCashFlowsOutputInstructionExcel(lang);

        TPC0050 tPC0050;
        // レコードを全列の文字列リストに変換
        List dataIte;
        List<List> cells = new ArrayList<List>();
        for (int row = 0; row < recordIte.size(); row++) {
            // Each element must be a TPC0050, or the cast throws ClassCastException. Its
            // toObjectArray values are read by position in the layout: 0 to 8 become cells and 10
            // gives the decimals.
            tPC0050 = (TPC0050) recordIte.get(row);
            dataIte = tPC0050.toObjectArray();
            List<String> lstColum = new ArrayList<String>();
            for (int colum = 0; colum < dataIte.size(); colum++) {
                lstColum.add(Util.avoidNullNT(dataIte.get(colum)));
            }
            // row always equals the current size of cells, so this appends, and sheet rows keep
            // the record order.
            cells.add(row, lstColum);
        }

        // Excelを作成
        layout.createReport(cells);

        try {
        	return layout.getBinary();

        } catch (IOException e) {
        	// An IOException from producing the workbook bytes is rethrown wrapped in TException,
        	// the only exception getReport declares.
        	TException te = new TException(e);
        	throw te;
        }
    }
}
