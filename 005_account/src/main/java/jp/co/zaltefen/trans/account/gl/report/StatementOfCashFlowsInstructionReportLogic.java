package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金計画指示書 作成ロジック
 */
public class StatementOfCashFlowsInstructionReportLogic {

    /** 言語設定 */
    private String lang = null;

    /** StatementOfCashFlowsInstructionReport **/
    private StatementOfCashFlowsInstructionReport layout;

    /**
     * コンストラクタ
     * 
     * @param lang 言語設定
     */
    public StatementOfCashFlowsInstructionReportLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 指示書作成
     * 
     * @param headData 指示書ヘッダデータ
     * @param detailData 指示書データ
     * @return 指示書
     * @throws TException
     */
    public byte[] getReport(Map<String, String> headData, List detailData)
        throws TException {

        // Passing false builds the document for getBinary rather than for the printer.
        makeLayout(headData, detailData, false);
        return layout.getBinary();
    }

    /**
     * 指示書をプリンタに送る。
     * 
     * @param headData ヘッダデータ
     * @param detailData 指示書データ
     * @throws TException
     */
    public void print(Map<String, String> headData, List detailData)
        throws TException {

        // Passing true builds the document for direct printing.
        makeLayout(headData, detailData, true);
        layout.getDocument().print();
    }

    /**
     * 指示書発行
     * 
     * @param headData ヘッダデータ
     * @param detailData データ
     * @param flag 切り替えスイッチ
     * @throws TException
     */
    private void makeLayout(Map<String, String> headData, List detailData,
        boolean flag) throws TException {

        // Each call builds a new layout, so getBinary and print always act on the document just
        // made.
        layout = new StatementOfCashFlowsInstructionReport(this.lang,
            flag);

        // データ格納
        layout.setCmpName(headData.get("KaiName"));
        layout.setFromDay(headData.get("StrDate"));
        layout.setToDay(headData.get("EndDate"));
        layout.setOrgCode(headData.get("OrgCode"));
        // Sub-departments count as included only when SubDept is exactly "0". A null or any other
        // value prints the not-included label.
        layout.setSubDept("0".equals(headData.get("SubDept")));
        layout.setProcessDate(headData.get("ProcessDate"));
        layout.setTime(headData.get("Time"));
        layout.makeDocument(detailData);
    }
}
