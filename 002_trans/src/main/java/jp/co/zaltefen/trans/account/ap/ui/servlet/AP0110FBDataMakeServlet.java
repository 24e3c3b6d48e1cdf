/*
 * Serves FB data creation: doMethodPost routes "flag" to six handlers. They check a program lock,
 * run the FB data error check, read stored error rows, print posted error rows as a PDF, build FB
 * data, and send posted FB text back as a download. The FB handlers take an EmpPayParam from
 * getObjectParameter and use the EmpPayLogic component named "ap-EmpPayLogic". The servlet holds
 * no fields, so the client sets any order between checking, listing and making data.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.ap.report.FBDataErrMakeReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0110FBDataMakeServlet extends TServletBase {

    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            if ("programLock".equals(flag)) {

                programLock(req, resp);

            } else if ("errCheck".equals(flag)) {

                checkFBData(req, resp);

            } else if ("getFBDataErr".equals(flag)) {

                getFBDataErrList(req, resp);

            } else if ("print".equals(flag)) {

                print(req, resp);

            } else if ("makeFBData".equals(flag)) {

                makeFBData(req, resp);

            } else if ("download".equals(flag)) {

                downloadFBData(req, resp);

            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }

    }

    /**
     * Nothing is built on the server: the file name and text come straight from the request and
     * are written back as plain text encoded in Shift_JIS.
     */
    private void downloadFBData(HttpServletRequest req, HttpServletResponse resp) {
        String fileName = req.getParameter("fileName");
        String fbData = req.getParameter("fbData");
        dispatchTextPlain(req, resp, fileName, fbData, "Shift_JIS");
    }

    private void makeFBData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");
        EmpPayParam param = (EmpPayParam) getObjectParameter(req);

        List<String[]> lstFBData = new ArrayList<String[]>();
        // The list sent back is whatever getFBData returns for this parameter, with each element a
        // String array.
        lstFBData = empPayLogic.getFBData(param);

        dispatchResultObject(req, resp, lstFBData);
    }

    private void getFBDataErrList(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

        EmpPayParam param = (EmpPayParam) getObjectParameter(req);

        List<T_CAP0110> listFBDataErr = new ArrayList<T_CAP0110>();

        // The company comes from the session, but the user ID is the one inside the posted
        // EmpPayParam.
        listFBDataErr = empPayLogic.getFBDataErrList(refTServerUserInfo(req).getCompanyCode(), param.getUserID());

        dispatchResultObject(req, resp, listFBDataErr);

    }

    private void programLock(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrId = userInfo.getUserCode();
        String prgCode = req.getParameter("programId");
        // Uses the three-argument isProgramLockOn with the program id taken from the request, and
        // reports the boolean result as an int under "isSuccess".
        boolean bol = BizUtil.isProgramLockOn(kaiCode, prgCode, usrId);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isSuccess", BooleanUtil.toInt(bol));

        dispatchResultMap(req, resp, map);
    }

    /**
     * The report language, base currency code and company name come from the session. The rows
     * printed are the posted T_CAP0110 list, not a fresh query, and the PDF is dispatched under
     * the name "AP0110".
     */
    private void print(HttpServletRequest req, HttpServletResponse resp) throws TException {
        String lang = refTServerUserInfo(req).getUserLanguage();
        String baseCurry = refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode();
        String loginCompName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();

        List<T_CAP0110> list = getDtoListParameter(req, T_CAP0110.class);

        FBDataErrMakeReportLogic logic = new FBDataErrMakeReportLogic(lang);
        byte[] bytes = logic.getBinPDFData(list, baseCurry, loginCompName);

        dispatchPDF(req, resp, "AP0110", bytes);
    }

    /**
     * Success is dispatched only when checkFBDataErr returns without throwing; a TException from
     * it goes to handledException instead.
     */
    private void checkFBData(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

        EmpPayParam param = (EmpPayParam) getObjectParameter(req);

        empPayLogic.checkFBDataErr(param);

        dispatchResultSuccess(req, resp);
    }
}
