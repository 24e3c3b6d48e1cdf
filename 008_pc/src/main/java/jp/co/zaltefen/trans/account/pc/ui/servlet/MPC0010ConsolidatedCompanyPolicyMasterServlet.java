package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Consolidated Reports - Master Maintenance
 * 
 * @see ConsolidatedCompanyPolicyLogic
 */
public class MPC0010ConsolidatedCompanyPolicyMasterServlet extends MasterServletBase {

    /** For serialize */
    private static final long serialVersionUID = 2055447815160612175L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    @Override
    protected String getLogicClassName() {
        return "ConsolidatedCompanyPolicyLogic";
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
        PC_CMP_MST pcCmpMST = new PC_CMP_MST();
        
        // Company Code
        pcCmpMST.setKAI_CODE(req.getParameter("kaiCode"));

        // Company Name
        pcCmpMST.setKAI_NAME(req.getParameter("kaiName"));

        // Company Managed Departments
        int cmpHkmKbn = Integer.parseInt(req.getParameter("cmpHkmKbn"));
        pcCmpMST.setCMP_HKM_KBN(cmpHkmKbn);

        // Company Managed Departments 表示名称
        pcCmpMST.setCMP_HKM_NAME(req.getParameter("cmpHkmName"));

        // Company Managed Items
        int cmpUkmKbn = Integer.parseInt(req.getParameter("cmpUkmKbn"));
        pcCmpMST.setCMP_UKM_KBN(cmpUkmKbn);
        
        // Company Managed Items 表示名称
        pcCmpMST.setCMP_UKM_NAME(req.getParameter("cmpUkmName"));

        // Appropriations 表示区分1
        int knrKbn1 = Integer.parseInt(req.getParameter("knrKbn1"));
        pcCmpMST.setKNR_KBN_1(knrKbn1);

        // Appropriations 表示区分2
        int knrKbn2 = Integer.parseInt(req.getParameter("knrKbn2"));
        pcCmpMST.setKNR_KBN_2(knrKbn2);

        // Appropriations 表示区分3
        int knrKbn3 = Integer.parseInt(req.getParameter("knrKbn3"));
        pcCmpMST.setKNR_KBN_3(knrKbn3);

        // Appropriations 表示名称1
        pcCmpMST.setKNR_NAME_1(req.getParameter("knrName1"));

        // Appropriations 表示名称2
        pcCmpMST.setKNR_NAME_2(req.getParameter("knrName2"));

        // Appropriations 表示名称3
        pcCmpMST.setKNR_NAME_3(req.getParameter("knrName3"));

        // Reference Currency
        pcCmpMST.setCUR_CODE(req.getParameter("curCode"));

        // Reporting
        pcCmpMST.setKSD_KBN(1);

        // Input Unit
        int ksnNyuKbn = Integer.parseInt(req.getParameter("ksnNyuKbn"));
        pcCmpMST.setKSN_NYU_KBN(ksnNyuKbn);

        // Reporting Unit
        pcCmpMST.setKSN_KURI_KBN(0);

        // Company fiscal year start
        int cmpKisYu = Integer.parseInt(req.getParameter("cmpKisYu"));
        pcCmpMST.setCMP_KISYU(cmpKisYu);

        // 開始終了日付
        Date strDate = null;
        Date endDate = null;
        strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        pcCmpMST.setSTR_DATE(strDate);
        pcCmpMST.setEND_DATE(endDate);

        pcCmpMST.setPRG_ID(req.getParameter("prgID"));
        pcCmpMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
        
        return pcCmpMST;
    }

    /**
     * GET Method
     * 
     * @param req
     * @return Map
     */
    protected Map getFindConditions(HttpServletRequest req) {
        Map<String, String> map = new HashMap();
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("flg", req.getParameter("flg"));
        return map;
    }

    /**
     * PUT, DELETE Method
     * 
     * @param req
     * @return Map
     */
    protected Map getPrimaryKeys(HttpServletRequest req) {
        Map<String, String> map = new HashMap();
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("flg", req.getParameter("flg"));
        return map;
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

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getReportExcelDefine()
     */
    protected ReportExcelDefine getReportExcelDefine() {
        return null;
    }
}
