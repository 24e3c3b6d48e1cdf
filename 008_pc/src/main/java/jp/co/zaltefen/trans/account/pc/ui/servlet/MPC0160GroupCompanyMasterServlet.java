/*
 * Serves the group company master screen by building PC_BMN_MST records and search maps from
 * request parameters for MasterServletBase, and by producing its Excel output in other(). other()
 * looks up the logic component named by getLogicClassName in the Seasar2 container and runs find
 * with the same conditions as the screen search. It then checks the result count and sends a
 * workbook built by OutputUtil. The report define needs three request values and the language
 * code, so getReportExcelDefine returns null and other() creates the define for each request.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.master.common.OutputUtil;
import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_BMN_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.GroupCompanyMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.logic.CommonLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * グループ会社マスター Servlet
 */
public class MPC0160GroupCompanyMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -2592626335355961624L;

    @Override
    protected String getLogicClassName() {
        return "GroupCompanyLogic";
    }

    @Override
    protected String getREFKeyFields() {

        return "kaiCode";
    }

    @Override
    protected Map getPrimaryKeys(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", req.getParameter("kaiCode"));
        map.put("depCode", req.getParameter("depCode"));
        return map;
    }

    @Override
    protected Map getFindConditions(HttpServletRequest req) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("beginDepCode", req.getParameter("beginDepCode"));
        map.put("endDepCode", req.getParameter("endDepCode"));

        return map;
    }

    @Override
    protected Object getEntity(HttpServletRequest req) throws ParseException {

        PC_BMN_MST bmnMST = new PC_BMN_MST();
        bmnMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        bmnMST.setDEP_CODE(req.getParameter("depCode"));
        bmnMST.setDEP_NAME(req.getParameter("depName"));
        bmnMST.setDEP_NAME_S(req.getParameter("depNameS"));
        bmnMST.setDEP_NAME_K(req.getParameter("depNameK"));

        // Five division fields are parsed with Integer.parseInt. If any one is missing or
        // non-numeric, such as an absent hsnSgmKbn3, NumberFormatException is thrown and no entity
        // is returned.
        bmnMST.setDEP_KBN(Integer.parseInt(req.getParameter("depKbn")));
        bmnMST.setINP_KBN(Integer.parseInt(req.getParameter("inpKbn")));
        bmnMST.setHSN_SGM_KBN_1(Integer.parseInt(req.getParameter("hsnSgmKbn1")));
        bmnMST.setHSN_SGM_KBN_2(Integer.parseInt(req.getParameter("hsnSgmKbn2")));
        bmnMST.setHSN_SGM_KBN_3(Integer.parseInt(req.getParameter("hsnSgmKbn3")));

        bmnMST.setPC_TRI_CODE(req.getParameter("pcTriCode"));

        Date strDate = null;
        Date endDate = null;

        strDate = DateUtil.toYMDDate((req.getParameter("strDate")));
        endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

        bmnMST.setSTR_DATE((strDate));
        bmnMST.setEND_DATE((endDate));
        bmnMST.setPRG_ID(req.getParameter("prgID"));
        bmnMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return bmnMST;

    }

    @Override
    protected ReportExcelDefine getReportExcelDefine() {
        // Returns no define. The GroupCompanyMasterReportExcelDefine used by other() needs request
        // parameters and a language code, which this no-argument hook cannot reach.
        return null;
    }

    @Override
    protected void other(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException,
            TException {

        // 言語コード
        String langCode = req.getParameter("langCode");

        // The logic is fetched from the container by the string getLogicClassName returns, so that
        // string must match the container's component name.
        final S2Container container = SingletonS2ContainerFactory.getContainer();
        CommonLogic logic = (CommonLogic) container.getComponent(getLogicClassName());
        // Reuses getFindConditions, so the export covers exactly the company and the beginDepCode
        // to endDepCode range that a search would.
        Map conditions = getFindConditions(req);
        List list = logic.find(conditions);

        // No matching rows, whether the result is null or an empty list, end the request with
        // message W00100 before any workbook is built.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // 件数上限チェック
        if (list.size() >= 65535) {
            // The limit is inclusive: 65534 rows pass, while 65535 or more raise W00213.
            throw new TException("W00213");
        }

        // All three parameters must be present, because toString() on a missing one throws
        // NullPointerException. They go to the define's constructor together with langCode.
        String strKnrKbn1 = req.getParameter("strKnrKbn1").toString();
        String strKnrKbn2 = req.getParameter("strKnrKbn2").toString();
        String strKnrKbn3 = req.getParameter("strKnrKbn3").toString();

        ReportExcelDefine red = new GroupCompanyMasterReportExcelDefine(strKnrKbn1, strKnrKbn2, strKnrKbn3, langCode);
        red.setLangCode(langCode);

        // The list is written into the workbook first, and then its bytes are taken for sending.
        OutputUtil util = new OutputUtil(red, langCode);
        util.createExcel(list);

        byte[] bytes = util.getBinary();

        // The download file name comes from the define created above, not from
        // getReportExcelDefine, which returns null in this class.
        super.dispatchExcel(req, resp, red.getFileName(), bytes);
    }

}
