/*
 * Connects the consolidated increase/decrease reason master screen to MasterServletBase by naming
 * its logic and key field and by turning request parameters into key maps, search conditions and a
 * PC_RNZ_MST record. A record is identified by company code plus reason code. Searches cover the
 * beginRnzCode to endRnzCode range within the logged-in user's company. The key map reads kaiCode
 * from the request, while the search and the saved record take the company from the server-side
 * user info.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_RNZ_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedIncreaseDecreaseReasonMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 連結増減事由マスター 画面サーブレット
 */
public class MPC0140ConsolidatedIncreaseDecreaseReasonMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -8394624360629998607L;

    @Override
    protected String getLogicClassName() {
        return "ConsolidatedIncreaseDecreaseReasonLogic";
    }

    @Override
    protected String getREFKeyFields() {
        return "kaiCode";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        // This is a raw Map whose values are the parameter strings as sent, with null for any
        // absent parameter.
        Map map = new HashMap();

        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("rnzCode", req.getParameter("rnzCode"));

        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map map = new HashMap();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("beginRnzCode", req.getParameter("beginRnzCode"));
        map.put("endRnzCode", req.getParameter("endRnzCode"));

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) throws ParseException {
        // The reason code and its three name variants are copied as strings with no conversion, so
        // no numeric parsing happens in this method.
        PC_RNZ_MST pcRnzMST = new PC_RNZ_MST();

        pcRnzMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        pcRnzMST.setRNZ_RNZ_CODE(req.getParameter("rnzCode"));
        pcRnzMST.setRNZ_RNZ_NAME(req.getParameter("rnzName"));
        pcRnzMST.setRNZ_RNZ_NAME_S(req.getParameter("rnzNameS"));
        pcRnzMST.setRNZ_RNZ_NAME_K(req.getParameter("rnzNameK"));

        Date strDate = null;
        Date endDate = null;

        strDate = DateUtil.toYMDDate((req.getParameter("strDate")));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        pcRnzMST.setSTR_DATE((strDate));
        pcRnzMST.setEND_DATE((endDate));
        // USR_ID comes from the session user, while PRG_ID comes from the request's prgID
        // parameter.
        pcRnzMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
        pcRnzMST.setPRG_ID(req.getParameter("prgID"));

        return pcRnzMST;
    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        return new ConsolidatedIncreaseDecreaseReasonMasterReportExcelDefine();
    }

}
