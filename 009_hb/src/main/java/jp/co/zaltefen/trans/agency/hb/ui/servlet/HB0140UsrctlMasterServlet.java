/*
 * Handles POST requests for one master maintenance screen. doMethodPost reads the "flag" parameter
 * and runs at most one handler. Each handler gets its logic component from the singleton Seasar
 * container and passes the constant kubun with a parameter map to InformationFacade, ReportFacade
 * or the UsrctlMasterLogic component. Write operations build an HB_USRCTL_MST with createDto and
 * wrap it under the "key" entry. Find and report pass code ranges instead. Company and user codes
 * always come from refTServerUserInfo, never from request parameters, and any handler exception
 * goes to handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_USRCTL_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.info.UsrctlMasterLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * ユーザ制御マスタｻｰﾌﾞﾚｯﾄ
 */
public class HB0140UsrctlMasterServlet extends TServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * Passed unchanged as the first argument of every InformationFacade and ReportFacade call in
     * this class, so find, insert, update, delete and report all use the same key.
     */
    private static final String kubun = "UsrctlMaster";

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            // getParameter returns null when "flag" is absent. Each test calls equals on the
            // literal, so null matches no branch and no handler runs.
            String flag = req.getParameter("flag");
            // "copy" takes the same path as "insert": the DTO is built from the submitted fields
            // and passed to logic.insert.
            if ("insert".equals(flag) || "copy".equals(flag)) {
                insert(req, resp);
            }

            if ("find".equals(flag)) {
                find(req, resp);
            }

            if ("update".equals(flag)) {
                update(req, resp);
            }

            // Only delete, report and checkcode form an else-if chain. Because every test compares
            // against a different literal, a single request still reaches at most one handler.
            if ("delete".equals(flag)) {
                delete(req, resp);
            } else if ("report".equals(flag)) {
                report(req, resp);
            } else if ("checkcode".equals(flag)) {
                checkCode(req, resp);
            }

        } catch (Exception e) {
            // This also catches NumberFormatException and ParseException thrown while createDto
            // parses request fields, so the facade call is skipped in those cases.
            handledException(e, req, resp);
        }
    }

    /**
     * ｺｰﾄﾞ存在ﾁｪｯｸ
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Unlike the other handlers, this one looks the component up by the name
        // "UsrctlMasterLogic" and casts it to the concrete class. A component registered under
        // that name with another type would fail here with ClassCastException.
        UsrctlMasterLogicImpl logic = (UsrctlMasterLogicImpl) container.getComponent("UsrctlMasterLogic");

        boolean isExist = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req.getParameter("checkCode"), req
            .getParameter("uscOfficeCode"));
        // The boolean is converted with BooleanUtil.toString and returned under the name
        // "isExist".
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(isExist));
    }

    /**
     * 照会
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // A missing parameter is stored as a null value in the HashMap, so the facade sees the key
        // with null.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        param.put("strBeginCode", req.getParameter("beginUscCode"));
        param.put("strEndCode", req.getParameter("endUscCode"));
        param.put("uscOfficeCode", req.getParameter("uscOfficeCode"));

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);
        List res = logic.find(kubun, param);
        dispatchResultListObject(req, resp, res);
    }

    /**
     * 登録
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        // insert, update and delete here all hand the facade one entry, "key", holding the full
        // DTO.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        logic.insert(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 更新
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        logic.update(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * MasterDto取得
     * 
     * @param req
     * @return HB_USRCTL_MST
     * @throws ParseException
     */
    private HB_USRCTL_MST createDto(HttpServletRequest req) throws ParseException {
        // KAI_CODE and USR_ID are taken from the user info on the server, and the other fields
        // come from request parameters.
        HB_USRCTL_MST HbUsrctlMST = new HB_USRCTL_MST();
        HbUsrctlMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        HbUsrctlMST.setUSC_CODE(req.getParameter("uscCode"));
        HbUsrctlMST.setUSC_OFFICE_CODE(req.getParameter("uscOfficeCode"));
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric
        // uscOfficeType, for example null or "". The facade call is then never made.
        HbUsrctlMST.setUSC_OFFICE_TYPE(Integer.parseInt(req.getParameter("uscOfficeType")));
        // DateUtil.toYMDDate can throw ParseException, which this method declares and doMethodPost
        // catches.
        Date strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
        Date endDate = DateUtil.toYMDDate(req.getParameter("endDate"));
        HbUsrctlMST.setSTR_DATE(strDate);
        HbUsrctlMST.setEND_DATE(endDate);
        HbUsrctlMST.setPRG_ID(req.getParameter("prgID"));
        HbUsrctlMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
        return HbUsrctlMST;
    }

    /**
     * 削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // delete also goes through createDto, so the request must carry a numeric uscOfficeType
        // and parsable dates even when it only removes a row.
        map.put("key", createDto(req));
        logic.delete(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 帳票出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     * @throws TException
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws Exception, TException {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginUscCode = req.getParameter("beginUscCode");
        String endUscCode = req.getParameter("endUscCode");

        // Unlike find, this map carries no uscOfficeCode, only the company code and the begin and
        // end codes.
        Map<String, Object> param = new TreeMap<String, Object>();
        param.put("strKaiCode", kaiCode);
        param.put("strBeginCode", beginUscCode);
        param.put("strEndCode", endUscCode);
        String lang = refTServerUserInfo(req).getUserLanguage();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
        // The language is set on the facade before getUsrctlMasterReport, so the report is built
        // with the requesting user's language.
        facade.setLanguage(lang);
        byte[] report = facade.getUsrctlMasterReport(kubun, param);

        // The generated bytes are handed to dispatchExcel together with the label "HB0150" in the
        // next file and "HB0140" here.
        super.dispatchExcel(req, resp, "HB0140", report);
    }
}
