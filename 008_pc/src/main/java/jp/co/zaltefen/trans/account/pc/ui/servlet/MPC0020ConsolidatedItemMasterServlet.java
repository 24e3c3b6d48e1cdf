package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedItemMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Consolidated Reports - Master Maintenance
 * 
 * @see ConsolidatedItemLogic
 */
public class MPC0020ConsolidatedItemMasterServlet extends MasterServletBase {

    /** For serialize */
    private static final long serialVersionUID = 3686838932095874002L;

    /**
     * Setting ACTION class information
     * 
     * @return logic
     */
    protected String getLogicClassName() {
        return "ConsolidatedItemLogic";
    }

    /**
     * Get the REF field value array corresponding to the masterREF. Assuming the constant format. separator=",".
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

        // Response
        Map map = new HashMap();

        map.put("kaiCode", req.getParameter("kaiCode"));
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

        // Define return variable
        Map map = new HashMap();

        // company code
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // 科目コード（開始）
        map.put("beginConsolidatedItem", req.getParameter("beginConsolidatedItem"));
        // 科目コード（終了）
        map.put("endConsolidatedItem", req.getParameter("endConsolidatedItem"));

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

        // Define return variable
        PC_KMK_MST kmkMST = new PC_KMK_MST();

        // company code
        kmkMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // Consolidated Item Code
        kmkMST.setKMK_CODE(req.getParameter("kmkCode"));

        // Consolidated Item Name
        kmkMST.setKMK_NAME(req.getParameter("kmkName"));

        // Consolidated Item Short Cut
        kmkMST.setKMK_NAME_S(req.getParameter("kmkName_S"));

        // Consolidated Item Kname
        kmkMST.setKMK_NAME_K(req.getParameter("kmkName_K"));

        // Total Classification
        int sumKbn = Integer.parseInt(req.getParameter("sumKbn"));
        kmkMST.setSUM_KBN(sumKbn);

        // DC Classification
        int dcKbn = Integer.parseInt(req.getParameter("dcKbn"));
        kmkMST.setDC_KBN(dcKbn);

        // 科目種別
        String kmkShu = req.getParameter("kmkShu");
        if (kmkShu == null) kmkShu = "";
        kmkMST.setKMK_SHU(kmkShu);

        // 補助Classification
        int hkmKbn = Util.isNullOrEmpty(req.getParameter("hkmKbn")) ? 0 : Integer
            .parseInt(req.getParameter("hkmKbn"));
        kmkMST.setHKM_KBN(hkmKbn);

        // 開始終了日付
        Date strDate = null;
        Date endDate = null;
        strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        kmkMST.setSTR_DATE(strDate);
        kmkMST.setEND_DATE(endDate);

        // Program ID
        kmkMST.setPRG_ID(req.getParameter("prgID"));

        // Clearing Classification
        int kesiKbn = Util.isNullOrEmpty(req.getParameter("kesiKbn")) ? 0 : Integer.parseInt(req
            .getParameter("kesiKbn"));
        kmkMST.setKESI_KBN(kesiKbn);

        // return
        return kmkMST;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.ui.servlet.MasterServletBase#getReportExcelDefine()
     */
    protected ReportExcelDefine getReportExcelDefine() {

        return new ConsolidatedItemMasterReportExcelDefine();
    }
}
