/*
 * Supplies the segment conversion master screen's hooks to MasterServletBase: a logic name, a key
 * field name, and three conversions from request parameters to maps or a PC_HSN_MST record.
 * getPrimaryKeys copies five identifying parameters straight from the request. getFindConditions
 * and getEntity instead take the company code from the logged-in user's info, so the company used
 * for searching and saving is the user's own rather than one sent by the browser. getEntity turns
 * two division fields into int and four date parameters into Date through DateUtil. A new report
 * define is made on each call.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_HSN_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.SegmentConversionMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * セグメント変換マスタ Servlet
 */
public class MPC0130SegmentConversionMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 6009200918852626753L;

    @Override
    protected String getLogicClassName() {
        return "SegmentConversionLogic";
    }

    @Override
    protected String getREFKeyFields() {
        return "kaiCode";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();

        // Each value is the raw parameter string; an absent parameter is stored as a null value
        // under its key rather than being left out, since HashMap accepts null values.
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("knrKbn", req.getParameter("knrKbn"));
        map.put("hsnKaiCode", req.getParameter("hsnKaiCode"));
        map.put("hsnSgmKbn", req.getParameter("hsnSgmKbn"));
        map.put("hsnSgmCode", req.getParameter("hsnSgmCode"));

        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("knrKbn", req.getParameter("knrKbn"));
        // These are the bounds of the code range for the search, read as sent; either one is null
        // when the form omits it.
        map.put("beginHsnKnrCode", req.getParameter("beginHsnKnrCode"));
        map.put("endHsnKnrCode", req.getParameter("endHsnKnrCode"));

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) throws ParseException {

        PC_HSN_MST pcHsnMst = new PC_HSN_MST();
        pcHsnMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // Integer.parseInt throws NumberFormatException when knrKbn or hsnSgmKbn is missing or
        // non-numeric, so both must be sent. For example, "1" gives 1, but a null or "" value
        // fails and no entity is returned.
        int knrKbn = Integer.parseInt(req.getParameter("knrKbn"));
        pcHsnMst.setKNR_KBN(knrKbn);
        pcHsnMst.setHSN_KNR_CODE(req.getParameter("hsnKnrCode"));
        pcHsnMst.setHSN_KAI_CODE(req.getParameter("hsnKaiCode"));
        int hsnSgmKbn = Integer.parseInt(req.getParameter("hsnSgmKbn"));
        pcHsnMst.setHSN_SGM_KBN(hsnSgmKbn);
        pcHsnMst.setHSN_SGM_CODE(req.getParameter("hsnSgmCode"));
        Date strDate = null;
        Date endDate = null;
        // All four dates go through toYMDDate. The null initial values are replaced at once, so
        // each field holds whatever the conversion returns.
        strDate = DateUtil.toYMDDate((req.getParameter("strDate")));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));
        pcHsnMst.setSTR_DATE(strDate);
        pcHsnMst.setEND_DATE(endDate);
        Date inpDate = null;
        Date updDate = null;
        inpDate = DateUtil.toYMDDate((req.getParameter("inpDate")));
        updDate = DateUtil.toYMDDate((req.getParameter("updDate")));
        pcHsnMst.setINP_DATE(inpDate);
        pcHsnMst.setUPD_DATE(updDate);
        pcHsnMst.setPRG_ID(req.getParameter("prgID"));
        // Input and update dates come from the request, but the user ID is always the logged-in
        // user's code.
        pcHsnMst.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return pcHsnMst;
    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new SegmentConversionMasterReportExcelDefine();
    }
}
