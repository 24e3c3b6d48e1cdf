/*
 * Binds the consolidated adjustment journalizing division master screen to MasterServletBase by
 * mapping requests to key maps, search conditions and PC_TEK_MST records. A record is keyed by
 * company, tekCode and tekKbn. Searches use only the user's company and a beginTekCode to
 * endTekCode range, so tekKbn is not a search condition. getEntity copies every value as a string
 * except the two dates.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedAdjustmentJournalizingDivisionMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 連結調整仕訳区分マスタ Servlet
 */
public class MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 1964208912613374507L;

    @Override
    protected String getLogicClassName() {
        return "ConsolidatedAdjustmentJournalizingDivisionLogic";
    }

    @Override
    protected String getREFKeyFields() {
        return "kaiCode";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        // The three-part key, kaiCode included, is read straight from the request; absent
        // parameters become null values.
        Map map = new HashMap();

        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("tekCode", req.getParameter("tekCode"));
        map.put("tekKbn", req.getParameter("tekKbn"));

        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map map = new HashMap();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("beginTekCode", req.getParameter("beginTekCode"));
        map.put("endTekCode", req.getParameter("endTekCode"));

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) throws ParseException {
        PC_TEK_MST pcTekMST = new PC_TEK_MST();

        // The company comes from the session user, not from the kaiCode request parameter that
        // getPrimaryKeys uses.
        pcTekMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        pcTekMST.setTEK_CODE(req.getParameter("tekCode"));
        pcTekMST.setTEK_NAME(req.getParameter("tekName"));
        // TEK_KBN is stored as the raw string, unlike the int division fields of the other masters
        // here, so no number parsing can fail in this method.
        pcTekMST.setTEK_KBN(req.getParameter("tekKbn"));

        Date strDate = null;
        Date endDate = null;

        strDate = DateUtil.toYMDDate((req.getParameter("strDate")));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        pcTekMST.setSTR_DATE((strDate));
        pcTekMST.setEND_DATE((endDate));
        pcTekMST.setPRG_ID(req.getParameter("prgID"));

        return pcTekMST;
    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedAdjustmentJournalizingDivisionMasterReportExcelDefine();
    }
}
