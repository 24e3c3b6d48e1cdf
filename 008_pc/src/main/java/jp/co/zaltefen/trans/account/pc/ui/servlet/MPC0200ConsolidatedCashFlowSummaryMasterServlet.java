/*
 * Connects the cash flow summary master screen to MasterServletBase by producing key maps, search
 * conditions and PC_CFL_SUM_MST records from the request. A record is keyed by company and CFL
 * code. Searches use the user's company with the beginCode to endCode range. getEntity carries a
 * processing order as BigDecimal and a display division as int, and takes the company and user
 * from the server-side user info.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_SUM_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedCashFlowSummaryReportExcelDefine;

/**
 * 現金収支集計マスタ Servlet
 */
public class MPC0200ConsolidatedCashFlowSummaryMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 4381438899137758528L;

    @Override
    protected String getLogicClassName() {
        return "ConsolidatedCashFlowSummaryLogic";
    }

    @Override
    protected String getREFKeyFields() {
        return "kaiCode";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        Map map = new HashMap();

        // Both key values are raw request strings, kaiCode included; absent ones become null.
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("cflCode", req.getParameter("cflCode"));

        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map map = new HashMap();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode()); // 会社コード
        map.put("beginCode", req.getParameter("beginCode")); // CFLコード（開始）
        map.put("endCode", req.getParameter("endCode")); // CFLコード（終了）

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) {
        PC_CFL_SUM_MST pcCflSumMst = new PC_CFL_SUM_MST();
        pcCflSumMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode()); // 会社コード
        pcCflSumMst.setCFL_CODE(req.getParameter("cflCode")); // CFLコード
        pcCflSumMst.setCFL_SUM_CODE(req.getParameter("cflSumCode")); // CFL集計コード
        // new BigDecimal keeps the text's exact value, so "10" becomes 10 and "1.5" stays 1.5. A
        // missing cflOdr throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        BigDecimal pcCflSumCflOdr = new BigDecimal(req.getParameter("cflOdr")); // 処理順
        pcCflSumMst.setCFL_ODR(pcCflSumCflOdr);

        // parseInt rejects a missing or non-numeric cflHyjKbn with NumberFormatException, so the
        // entity is returned only when both numeric fields parse.
        int pcCflSumCflHyjKbn = Integer.parseInt(req.getParameter("cflHyjKbn")); // 表示区分
        pcCflSumMst.setCFL_HYJ_KBN(pcCflSumCflHyjKbn);

        pcCflSumMst.setPRG_ID(req.getParameter("prgID")); // プログラムID
        pcCflSumMst.setUSR_ID(refTServerUserInfo(req).getUserCode()); // ユーザID

        return pcCflSumMst;
    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedCashFlowSummaryReportExcelDefine();
    }
}
