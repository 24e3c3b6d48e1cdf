/*
 * Serves the AP0150 FB-data screen by taking the ExternalPaymentFBDataMake component from the
 * singleton Seasar container on every request and handing it values from the screen and the login
 * user. init returns the company's initial data, and execute runs the data check, turning a
 * "hasError" failure into a result with kbn "2". other routes on the flag parameter to a lock
 * check, temp-data deletion, an error-list PDF or a Shift_JIS text download. The check and print
 * paths share data keyed by company and user: execute gives insertErrMsg a map carrying KaiCode
 * and UsrID, and doPrint asks getErrMsg for that same company and user.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMake;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMakeLogic;
import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentFBDataReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0150ExternalPaymentFBDataServlet extends PaymentServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * Fixed ID handed to dispatchPDF in doPrint; unlike the lock check, the print path does not
     * read a PrgID parameter from the request.
     */
    private static final String programID = "AP0150";

    @Override
    protected void init(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Looked up by the implementation class but used through the interface. Each method
        // repeats this lookup, so the servlet keeps no logic reference in a field that concurrent
        // requests would share.
        ExternalPaymentFBDataMake logic = (ExternalPaymentFBDataMake) container
                .getComponent(ExternalPaymentFBDataMakeLogic.class);

        // The company code comes from the server-side user info rather than a request parameter,
        // so the initial data is always scoped to the logged-in company.
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();

        List<Object> list = logic.getInitData(kaiCode);

        dispatchResultListObject(req, resp, list);
    }

    @Override
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExternalPaymentFBDataMake logic = (ExternalPaymentFBDataMake) container
                .getComponent(ExternalPaymentFBDataMakeLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        try {
            // 作成処理
            map = logic.checkData(getPara(req));
        } catch (Exception e) {
            // Only an exception whose message is exactly "hasError" counts as a validation
            // outcome. Any other failure, including one with a null message, is rethrown to the
            // caller unchanged.
            if (e.getMessage() == null || !"hasError".equals(e.getMessage())) {
                throw e;
            }

            // getPara is called again here, so the error rows are built from a fresh read of the
            // request rather than from the map passed to checkData.
            logic.insertErrMsg(getPara(req));

            // 区分 = 2 を設定
            map.put("kbn", "2");
            // map is still the empty map created before the try, because the checkData assignment
            // never completed, so this result carries only kbn "2".
            dispatchResultMap(req, resp, map);
        }

        // On success this sends whatever map checkData returned.
        dispatchResultMap(req, resp, map);
    }

    @Override
    public void other(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // A missing or unrecognised flag matches no branch, so nothing is dispatched for that
        // request.
        String flag = Util.avoidNull(req.getParameter("flag"));
        if ("CheckLock".equals(flag)) {
            doCheckLock(req, resp);
        } else if ("Delete".equals(flag)) {
            doDeleteTemp(req, resp);
        } else if ("Print".equals(flag)) {
            doPrint(req, resp);
        } else if ("Download".equals(flag)) {
            doDownload(req, resp);
        }

    }

    /**
     * ファイルのダウンロード
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void doDownload(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExternalPaymentFBDataMake logic = (ExternalPaymentFBDataMake) container
                .getComponent(ExternalPaymentFBDataMakeLogic.class);

        Map<String, Object> map = getPara(req);
        // CbkCode is added only for downloads and is not part of getPara.
        map.put("CbkCode", Util.avoidNull(req.getParameter("CbkCode")));

        String strKbnShow = Util.avoidNull(req.getParameter("SihaKbnShow"));
        // The raw SihaKbnShow value is replaced under the same key by what getWord returns for it,
        // so makeFile receives that word rather than the submitted code.
        String strName = getWord(req, strKbnShow);
        map.put("SihaKbnShow", strName);

        // FBファイル作成
        Map<String, Object> file = logic.makeFile(map);
        // makeFile must return String values under "name" and "content"; any other type fails
        // these casts with ClassCastException.
        String fileName = (String) file.get("name");
        String fileContent = (String) file.get("content");
        // The file is sent as plain text encoded in Shift_JIS.
        dispatchTextPlain(req, resp, fileName, fileContent, "Shift_JIS");
    }

    /**
     * エラー一覧出力
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void doPrint(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExternalPaymentFBDataMake logic = (ExternalPaymentFBDataMake) container
                .getComponent(ExternalPaymentFBDataMakeLogic.class);

        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String usrId = this.refTServerUserInfo(req).getUserCode();
        String kaiName = logic.getKaiName(kaiCode);
        // The rows are limited to this company and user, the same pair under which execute
        // recorded errors through insertErrMsg.
        List<Object> list = logic.getErrMsg(kaiCode, usrId);

        String lang = this.refTServerUserInfo(req).getUserLanguage();

        // A report object is built per request with the user's language, so the PDF follows each
        // user's setting.
        ExternalPaymentFBDataReportLogic pdfLogic = new ExternalPaymentFBDataReportLogic(lang, false);
        byte[] bytes = pdfLogic.getReport(list, kaiName);

        dispatchPDF(req, resp, programID, bytes);
    }

    /**
     * プログラムロック
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void doCheckLock(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String prgId = Util.avoidNull(req.getParameter("PrgID"));
        String usrId = this.refTServerUserInfo(req).getUserCode();

        // プログラムロックの取得(共通関数)
        if (!BizUtil.isProgramLockOn(kaiCode, prgId, usrId)) {
            throw new TException("E00011");
        }

        dispatchResultListObject(req, resp, new ArrayList<Object>());
    }

    /**
     * 画面破棄時 一時テーブルからデータ削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void doDeleteTemp(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String usrId = this.refTServerUserInfo(req).getUserCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExternalPaymentFBDataMake logic = (ExternalPaymentFBDataMake) container
                .getComponent(ExternalPaymentFBDataMakeLogic.class);

        // Rows are removed only for this company and user, leaving other users' working data
        // alone.
        logic.delete(kaiCode, usrId);

        dispatchResultListObject(req, resp, new ArrayList<Object>());
    }

    /**
     * 画面上の情報
     * 
     * @param req
     * @return Map<String, Object>
     */
    private Map<String, Object> getPara(HttpServletRequest req) {
        // A new map is built on each call. KaiCode and UsrID come from the session user, and the
        // other keys copy request parameters of the same name, all wrapped in avoidNull.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("KaiCode", this.refTServerUserInfo(req).getCompanyCode());
        map.put("PrgID", Util.avoidNull(req.getParameter("PrgID")));
        map.put("UsrID", this.refTServerUserInfo(req).getUserCode());
        map.put("UtkNo", Util.avoidNull(req.getParameter("UtkNo")));
        map.put("FuriDate", Util.avoidNull(req.getParameter("FuriDate")));
        map.put("SihaKbn", Util.avoidNull(req.getParameter("SihaKbn")));
        map.put("C02646", Util.avoidNull(req.getParameter("C02646")));
        map.put("C02647", Util.avoidNull(req.getParameter("C02647")));
        map.put("W00232", Util.avoidNull(req.getParameter("W00232")));
        map.put("W00233", Util.avoidNull(req.getParameter("W00233")));
        map.put("C03501", Util.avoidNull(req.getParameter("C03501")));

        return map;
    }
}
