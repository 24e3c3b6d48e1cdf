package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_HKM_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedSubMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Consolidated Reports - Master Maintenance
 * 
 * @see ConsolidatedSubLogic
 */
public class MPC0030ConsolidatedSubMasterServlet extends MasterServletBase {

    /** For serialize */
    private static final long serialVersionUID = 2216242694312678519L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    protected String getLogicClassName() {
        return "ConsolidatedSubLogic";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getREFKeyFields()
     */
    protected String getREFKeyFields() {
        return "kaiCode,kmkCode";
    }

    /**
     * PUT, DELETE Method
     * 
     * @param req
     * @return Map
     */
    protected Map getPrimaryKeys(HttpServletRequest req) {
        // Return value
        Map map = new HashMap();

        // Company Code
        map.put("kaiCode", req.getParameter("kaiCode"));
        // Consolidated Item Code
        map.put("kmkCode", req.getParameter("kmkCode"));
        // Consolidated Sub Code
        map.put("hkmCode", req.getParameter("hkmCode"));

        return map;
    }

    /**
     * GET Method
     * 
     * @param req
     * @return Map
     */
    protected Map getFindConditions(HttpServletRequest req) {
        Map map = new HashMap();
        // Company code
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // Consolidated Item code
        map.put("kmkCode", req.getParameter("kmkCode"));
        // Start Consolidated code
        map.put("beginHkmCode", req.getParameter("beginHkmCode"));
        // End Consolidated code
        map.put("endHkmCode", req.getParameter("endHkmCode"));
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

        // Entity
        PC_HKM_MST curMST = new PC_HKM_MST();

        // Company Code
        curMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // Consolidated Item Code
        curMST.setKMK_CODE(req.getParameter("kmkCode"));
        // Consolidated Sub Code
        curMST.setHKM_CODE(req.getParameter("hkmCode"));
        // Consolidated Sub Name
        curMST.setHKM_NAME(req.getParameter("hkmName"));
        // Consolidated Sub ShortCut
        curMST.setHKM_NAME_S(req.getParameter("hkmName_S"));
        // Consolidated Sub Kname
        curMST.setHKM_NAME_K(req.getParameter("hkmName_K"));
        // Break Down Classification
        int ukmKbn = Util.isNullOrEmpty(req.getParameter("ukmKbn")) ? 0 : Integer
            .parseInt(req.getParameter("ukmKbn"));
        curMST.setUKM_KBN(ukmKbn);

        // 開始終了日付
        Date strDate = null;
        Date endDate = null;
        strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        curMST.setSTR_DATE(strDate);
        curMST.setEND_DATE(endDate);

        // Program ID
        curMST.setPRG_ID(req.getParameter("prgID"));

        return curMST;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getReportExcelDefine()
     */
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedSubMasterReportExcelDefine();
    }
}
