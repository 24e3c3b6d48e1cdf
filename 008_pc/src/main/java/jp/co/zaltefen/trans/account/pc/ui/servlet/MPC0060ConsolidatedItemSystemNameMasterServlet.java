package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_TK_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedItemSystemNameMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Group Managed Item System Name - Master Maintenance
 * 
 * @see ConsolidatedItemSystemNameLogic
 */
public class MPC0060ConsolidatedItemSystemNameMasterServlet extends MasterServletBase {

    /** For serialize*/
    private static final long serialVersionUID = -1501238776922033897L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    protected String getLogicClassName() {
        return "ConsolidatedItemSystemNameLogic";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getREFKeyFields()
     */
    protected String getREFKeyFields() {
        return "kaiCode";
    }

    /**
     * PUT, DELETE Method
     * 
     * @param req
     * @return Map
     */
    protected Map getPrimaryKeys(HttpServletRequest req) {

        Map map = new HashMap();
        // Company Code
        map.put("kaiCode", req.getParameter("kaiCode"));

        // Group Managed Item System Name Code
        map.put("kmtCode", req.getParameter("kmtCode"));

        // Mode
        map.put("flg", req.getParameter("flg"));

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
        // From Group Managed Item System Name Code
        map.put("beginKmtCode", req.getParameter("beginKmtCode"));
        // To Group Managed Item System Name Code
        map.put("endKmtCode", req.getParameter("endKmtCode"));
        // Mode
        map.put("flg", req.getParameter("flg"));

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
        PC_KMK_TK_MST pcKmkTkMst = new PC_KMK_TK_MST();

        // Company Code
        pcKmkTkMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // Group Managed Item System Name Code
        pcKmkTkMst.setKMT_CODE(req.getParameter("kmtCode"));
        
        // Group Managed Item System Name
        pcKmkTkMst.setKMT_NAME(req.getParameter("kmtName"));
        
        // Group Managed Item System Short Name
        pcKmkTkMst.setKMT_NAME_S(req.getParameter("kmtNameS"));

        // Group Managed Item System Kname
        pcKmkTkMst.setKMT_NAME_K(req.getParameter("kmtNameK"));

        // 開始終了日付
        Date beginKmtDate = null;
        Date endKmtDate = null;
        beginKmtDate = DateUtil.toYMDDate(req.getParameter("beginKmtDate"));
        endKmtDate = DateUtil.toYMDDate(req.getParameter("endKmtDate"));

        pcKmkTkMst.setSTR_DATE(beginKmtDate);
        pcKmkTkMst.setEND_DATE(endKmtDate);

        pcKmkTkMst.setPRG_ID(req.getParameter("prgID"));
        pcKmkTkMst.setUSR_ID(refTServerUserInfo(req).getUserCode());
        
        return pcKmkTkMst;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getReportExcelDefine()
     */
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedItemSystemNameMasterReportExcelDefine();
    }
    
}
