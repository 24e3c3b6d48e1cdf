/*
 * Handles FB data through its own POST entry point instead of the init, execute and other hooks
 * that the sibling servlets override. doMethodPost reads flag and routes to the check (execute),
 * the lock, the PDF, file creation or the download. Each handler takes its logic component from
 * the singleton Seasar container. The flow matches AP0151: check, then create, then download the
 * content the client sends back. Here, though, the check turns four kbn codes into distinct
 * messages, and the PDF takes its ID from the request.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMake;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMakeLogic;
import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentFBDataReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FBデータ作成
 */
public class AP0152ExternalPayFBDataMakeServlet extends TServletBase {

    /**
     * doMethodPost
     * 
     * @param req
     * @param resp
     * @throws ServletException
     */
    public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Every exception from the handlers, including the TExceptions the check raises, is routed
        // to handledException, so check failures reach the client that way. An unknown flag does
        // nothing.
        try {
            String flag = Util.avoidNull(req.getParameter("flag"));
            if ("execute".equals(flag)) {
                execute(req, resp);
            } else if ("CheckLock".equals(flag)) {
                doCheckLock(req, resp);
            } else if ("Print".equals(flag)) {
                doPrint(req, resp);
            } else if ("FileList".equals(flag)) {
                doCreate(req, resp);
            } else if ("Download".equals(flag)) {
                doDownload(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * FBデータ出力チェック
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Looked up anew on each call; no logic object is held in a field.
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // 会社コード
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();

        // 送金方法
        String utkNo = Util.avoidNull(req.getParameter("UtkNo"));
        // 振替日
        String furiDate = Util.avoidNull(req.getParameter("FuriDate"));
        // ユーザコード
        String usrID = this.refTServerUserInfo(req).getUserCode();

        // FBデータ出力チェック
        String kbn = logic.checkFBData(kaiCode, utkNo, furiDate, usrID);
        // The codes are tested in the order 1, 3, 4, 5, and each throws, so at most one message is
        // raised. For example, kbn "4" passes the "1" and "3" tests and throws I00053 with utkNo.
        // Unlike AP0151, kbn "3" maps to I00085 here.
        if ("1".equals(kbn)) {
            throw new TException("I00051");
        }

        if ("3".equals(kbn)) {
            // 支払方法【XX】に該当する口座情報が未登録です。
            throw new TException("I00085", new Object[] { utkNo });
        }

        if ("4".equals(kbn)) {
            // 支払方法【XX】に該当する銀行コード・支店コードが未登録です。
            throw new TException("I00053", new Object[] { utkNo });
        }

        if ("5".equals(kbn)) { // 業務区分が未登録
            // 支払方法【XX】に該当する業務区分が未登録です。
            throw new TException("I00086", new Object[] { utkNo });

        }

        // Any kbn not listed above, including null, reaches this point and returns the error rows
        // for the company and user.
        List list = logic.getFbDataErrList(kaiCode, usrID);

        // 情報を返す
        dispatchResultObject(req, resp, list);
    }

    /**
     * FBデータ作成
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void doCreate(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // 会社コード
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();

        // 送金方法
        String utkNo = Util.avoidNull(req.getParameter("UtkNo"));
        // 振替日
        Date furiDate = DateUtil.toYMDDate(req.getParameter("FuriDate"));
        // ユーザコード
        String userCode = this.refTServerUserInfo(req).getUserCode();

        // ログインユーザが作成したFBデータを作成する。
        // 0番:ファイル名、1番:ファイル中身
        List<String[]> list = logic.makeFbData(kaiCode, utkNo, furiDate, userCode);

        // 情報を返す
        dispatchResultObject(req, resp, list);
    }

    /**
     * ファイルダウンロード
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void doDownload(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Read raw and passed straight to the response, so the client must send back the name and
        // content it got from FileList.
        String fileName = req.getParameter("fileName");
        String fileContent = req.getParameter("fileContent");

        // ファイルダウンロード
        dispatchTextPlain(req, resp, fileName, fileContent, "Shift_JIS");
    }

    /**
     * 印刷処理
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
        String kaiName = logic.getKaiName(kaiCode);
        // The PDF ID comes from the request's PrgID, not from a constant as in AP0151.
        String prgId = Util.avoidNull(req.getParameter("PrgID"));

        // エラーメッセージ一覧
        List list = (List) this.getObjectParameter(req, "errList");

        String lang = this.refTServerUserInfo(req).getUserLanguage();

        // レポート処理
        ExternalPaymentFBDataReportLogic pdfLogic = new ExternalPaymentFBDataReportLogic(lang, false);
        // list is the client-posted errList, cast without checks; a non-List value throws
        // ClassCastException, which doMethodPost passes to handledException.
        byte[] bytes = pdfLogic.getReport(list, kaiName);

        // 情報を返す
        dispatchPDF(req, resp, prgId, bytes);
    }

    /**
     * プログラムロック
     * 
     * @param req
     * @param resp
     */
    private void doCheckLock(HttpServletRequest req, HttpServletResponse resp) {
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String prgId = Util.avoidNull(req.getParameter("PrgID"));
        String usrId = this.refTServerUserInfo(req).getUserCode();

        // プログラムロックの取得(共通関数)
        boolean bol = BizUtil.isProgramLockOn(kaiCode, prgId, prgId, usrId);

        this.dispatchResult(req, resp, bol);
    }

}
