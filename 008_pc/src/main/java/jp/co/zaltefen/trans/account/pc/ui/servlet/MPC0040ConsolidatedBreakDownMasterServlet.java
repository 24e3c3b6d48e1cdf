package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_UKM_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedBreakDownMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Consolidated Break Down - Master Maintenance
 * 
 * @see ConsolidatedBreakDownLogic
 */
public class MPC0040ConsolidatedBreakDownMasterServlet extends MasterServletBase {

    /** For Serialize */
    private static final long serialVersionUID = 1389937286658315664L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    protected String getLogicClassName() {
        return "ConsolidatedBreakDownLogic";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getREFKeyFields()
     */
    protected String getREFKeyFields() {
        return "kaiCode,kmkCode,hkmCode,ukmCode";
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

        // Company
        map.put("kaiCode", req.getParameter("kaiCode"));
        // Consolidated Item Code
        map.put("kmkCode", req.getParameter("kmkCode"));
        // Consolidated Sub Code
        map.put("hkmCode", req.getParameter("hkmCode"));
        // Consolidated Break DownCode
        map.put("ukmCode", req.getParameter("ukmCode"));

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
        // Company Code
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // Consolidated Item Code
        map.put("kmkCode", req.getParameter("kmkCode"));
        // Consolidated Sub Code
        map.put("hkmCode", req.getParameter("hkmCode"));
        // Start Consolidate Break DownCode
        map.put("beginUkmCode", req.getParameter("beginUkmCode"));
        // End Consolidated Break DownCode
        map.put("endUkmCode", req.getParameter("endUkmCode"));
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
        PC_UKM_MST curMST = new PC_UKM_MST();

        // Company
        curMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // Consolidated Item Code
        curMST.setKMK_CODE(req.getParameter("kmkCode"));
        // Consolidated Sub Code
        curMST.setHKM_CODE(req.getParameter("hkmCode"));
        // Consolidated Break DownCode
        curMST.setUKM_CODE(req.getParameter("ukmCode"));
        // Consolidated BreakDown Name
        curMST.setUKM_NAME(req.getParameter("ukmName"));
        // Consolidated BreakDown ShortCut
        curMST.setUKM_NAME_S(req.getParameter("ukmName_S"));
        // Consolidated BreakDown Kname
        curMST.setUKM_NAME_K(req.getParameter("ukmName_K"));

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
    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedBreakDownMasterReportExcelDefine();
    }
}
