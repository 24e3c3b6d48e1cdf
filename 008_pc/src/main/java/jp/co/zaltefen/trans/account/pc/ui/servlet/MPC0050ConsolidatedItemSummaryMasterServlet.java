/*
 * Gives the shared master servlet base what it needs to maintain summary-master rows. It names the
 * logic class by string and lists the reference key field. It builds a three-part key map for
 * update and delete, a filter map for searches, a PC_KMK_SUM_MST entity filled from form fields
 * and the session user, and the Excel report definition.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_SUM_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedItemSummaryMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Group Managed Summary Tree - Summary Master maintenance
 * 
 * @see ConsolidatedItemSummaryMasterLogic
 */
public class MPC0050ConsolidatedItemSummaryMasterServlet extends MasterServletBase {

    /** For Serialize */
    private static final long serialVersionUID = 7691999673652241786L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    protected String getLogicClassName() {
        // Returned as a plain string, so renaming the logic class is not caught at compile time.
        return "ConsolidatedItemSummaryMasterLogic";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getREFKeyFields()
     */
    protected String getREFKeyFields() {
        // Only the company code is listed here, unlike the sub and break-down servlets, which list
        // several comma-separated fields.
        return "kaiCode";
    }

    /**
     * PUT, DELETE Method
     * 
     * @param req
     * @return Map
     */
    protected Map getPrimaryKeys(HttpServletRequest req) {
        // Three-part key of company, summary type code and item code. Here the company code comes
        // from the request parameter rather than the session user, and a missing parameter is
        // stored as a null value.
        Map<String,String> map = new HashMap();
        // 会社コード
        map.put("kaiCode", req.getParameter("kaiCode"));
        // 集計種別コード
        map.put("kmtCode", req.getParameter("kmtCode"));
        // 科目コード
        map.put("kmkCode", req.getParameter("kmkCode"));
        return map;
    }

    /**
     * GET Method
     * 
     * @param req
     * @return Map
     */
    protected Map getFindConditions(HttpServletRequest req) {
        // The search takes the company from the logged-in user, so a company code sent in the
        // request is ignored. The begin and end item codes give a range, and the summary type code
        // narrows it.
        Map<String,String> map = new HashMap();
        // 会社コード
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // 科目コード（開始）
        map.put("beginKmkCode", req.getParameter("beginKmkCode"));
        // 科目コード（終了）
        map.put("endKmkCode", req.getParameter("endKmkCode"));
        // 集計種別コード
        map.put("kmtCode", req.getParameter("kmtCode"));
        return map;
    }

    /**
     * Getting Entity Method
     * 
     * @return Object
     * @exception ParseException
     * @param req
     */
    protected Object getEntity(HttpServletRequest req) throws ParseException {

        // Entity class
        PC_KMK_SUM_MST pcKmkSumMst = new PC_KMK_SUM_MST();

        // 会社コード
        pcKmkSumMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // 集計種別コード
        pcKmkSumMst.setKMT_CODE(req.getParameter("kmtCode"));

        // 科目コード
        pcKmkSumMst.setKMK_CODE(req.getParameter("kmkCode"));
        
        // 項目名称
        pcKmkSumMst.setKOK_NAME(req.getParameter("kokName"));

        // 集計コード
        pcKmkSumMst.setSUM_CODE(req.getParameter("sumCode"));
        
        // 並順
        pcKmkSumMst.setODR(Integer.parseInt(req.getParameter("odr")));

        // 表示区分
        pcKmkSumMst.setHYJ_KBN(Integer.parseInt(req.getParameter("hyjKbn")));

        // 開始終了日付
        Date strDate = null;
        Date endDate = null;
        // Both dates are parsed from year-month-day request strings, and nothing here checks that
        // the start precedes the end.
        strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        pcKmkSumMst.setSTR_DATE(strDate);
        pcKmkSumMst.setEND_DATE(endDate);

        pcKmkSumMst.setPRG_ID(req.getParameter("prgID"));
        // The user ID is stamped from the session user info, while the program ID above comes from
        // the form.
        pcKmkSumMst.setUSR_ID(refTServerUserInfo(req).getUserCode());
        
        return pcKmkSumMst;
    }


    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getReportExcelDefine()
     */
    protected ReportExcelDefine getReportExcelDefine() {
        // A new definition object is built on every call.
        return new ConsolidatedItemSummaryMasterReportExcelDefine();
    }
    
}
