/*
 * Links the consolidated cash flow item master screen to MasterServletBase by translating request
 * parameters into key maps, search conditions and PC_CFL_MST records. Parameter names here mirror
 * the column names with a lower-case first letter, such as cFL_CODE, while the search range uses
 * beginCflCode and endCflCode. No dates are handled, so getEntity declares no ParseException. Five
 * of its fields are parsed as int.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedCashFlowMasterReportExcelDefine;

/**
 * 連結キャッシュフロー項目マスタ Servlet
 */
public class MPC0190ConsolidatedCashFlowMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -4395497894914514285L;

    @Override
    protected String getLogicClassName() {
        return "ConsolidatedCashFlowLogic";
    }

    @Override
    protected String getREFKeyFields() {
        // Returns a comma-separated list of two field names, kaiCode and sUM_KBN, where the other
        // masters here return kaiCode alone. sUM_KBN matches the parameter name read in getEntity.
        return "kaiCode,sUM_KBN";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();

        // The key is the company plus the CFL code, both taken from the request as sent; an absent
        // one is stored as null.
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("cFL_CODE", req.getParameter("cFL_CODE"));

        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());// 会社コード
        map.put("beginCflCode", req.getParameter("beginCflCode"));// CFLコード（開始）
        map.put("endCflCode", req.getParameter("endCflCode"));// CFLコード（終了）

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) {

        PC_CFL_MST pcCflMst = new PC_CFL_MST();

        pcCflMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        pcCflMst.setCFL_CODE(req.getParameter("cFL_CODE"));
        pcCflMst.setCFL_NAME(req.getParameter("cFL_NAME"));
        pcCflMst.setCFL_NAME_S(req.getParameter("cFL_NAME_S"));
        pcCflMst.setCFL_NAME_K(req.getParameter("cFL_NAME_K"));
        pcCflMst.setKMK_CODE(req.getParameter("kMK_CODE"));
        // Five parameters are parsed with Integer.parseInt. For example, gAKU_HYG_KBN "2" becomes
        // 2, while a missing or blank value throws NumberFormatException and stops the entity from
        // being returned.
        pcCflMst.setGAKU_HYG_KBN(Integer.parseInt(req.getParameter("gAKU_HYG_KBN")));
        pcCflMst.setCFL_KBN(Integer.parseInt(req.getParameter("cFL_KBN")));
        pcCflMst.setRNZ_CODE(req.getParameter("rNZ_CODE"));
        pcCflMst.setSUM_KBN(Integer.parseInt(req.getParameter("sUM_KBN")));
        pcCflMst.setZEI_CNT_KBN(Integer.parseInt(req.getParameter("zEI_CNT_KBN")));
        pcCflMst.setCASH_CNT_KBN(Integer.parseInt(req.getParameter("cASH_CNT_KBN")));
        // The program ID is read from pRG_ID, not the prgID name used by the other masters; the
        // user ID comes from the session.
        pcCflMst.setPRG_ID(req.getParameter("pRG_ID"));
        pcCflMst.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return pcCflMst;
    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedCashFlowMasterReportExcelDefine();
    }
}
