/*
 * Serves an external acceptance close screen by switching on the flag parameter. "searchData" and
 * "init" both return AcceptData rows from ExPaymentLogic.getAcceptData using the PaymentParam
 * object posted with the request, and "execute" posts a list of AcceptData rows to doAcceptance.
 * init first requires a program lock and throws TException I00050 when it is not obtained, before
 * any data is read. Exceptions not handled inside a method reach handledException in doMethodPost.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0131ExtlAccCloseMainServlet extends TServletBase {

    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // Flags other than these three exact strings fall through without any response being
            // dispatched.
            if ("searchData".equals(flag)) {
                // データ取得
                searchData(req, resp);
            } else if ("execute".equals(flag)) {
                // 実行
                execute(req, resp);
            } else if ("init".equals(flag)) {
                // ページ遷移時、初期化処理
                getInitInfo(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * データ取得
     * 
     * @param req リクエスト情報
     * @param resp レスポンス結果
     */
    private void searchData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
        // The cast assumes the client posted a PaymentParam; any other object type throws
        // ClassCastException, which doMethodPost hands to handledException.
        List<AcceptData> list = logic.getAcceptData((PaymentParam) getObjectParameter(req));
        dispatchResultObject(req, resp, list);

    }

    /**
     * 実行
     * 
     * @param req リクエスト情報
     * @param resp レスポンス結果
     * @throws ParseException
     */
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        try {
            // sihaDate is parsed without avoidNull, and a ParseException escapes the TException
            // catch below to reach handledException.
            Date sihaDate = DateUtil.toYMDDate(req.getParameter("sihaDate")); // 支払日受け取り
            List<AcceptData> exPayList = getDtoListParameter(req, AcceptData.class);// データを受け取る
            // Payment処理
            S2Container container = SingletonS2ContainerFactory.getContainer();
            ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
            // Company, base currency, user and department all come from the session user info, so
            // the client supplies only the payment date and the rows to accept.
            logic.doAcceptance(refTServerUserInfo(req).getCompanyCode(), sihaDate, refTServerUserInfo(req)
                .getCompanyInfo().getBaseCurrencyCode(), refTServerUserInfo(req).getUserCode(), refTServerUserInfo(req)
                .getDepartmentCode(), exPayList);
            // 正常終了
            dispatchResultSuccess(req, resp);
        } catch (TException e) {
            // エラー処理を行う

            dispatchError(req, resp, e.getMessage(), e.getMessageArgs());
        }
    }

    /**
     * ページ遷移時、初期化処理
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // プログラムIdの取得
        String strProgramId = Util.avoidNull(req.getParameter("prgID"));
        // When the lock is not obtained, the TException thrown here is not caught in this class,
        // so it reaches handledException in doMethodPost rather than dispatchError.
        if (!BizUtil.isProgramLockOn(refTServerUserInfo(req).getCompanyCode(), strProgramId, strProgramId,
            refTServerUserInfo(req).getUserCode())) {// プログラムロック
            throw new TException("I00050");

        }
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
        // After the lock succeeds, init returns the same data as searchData for the posted
        // parameter.
        List<AcceptData> list = logic.getAcceptData((PaymentParam) getObjectParameter(req));
        // データをもどる
        dispatchResultObject(req, resp, list);

    }
}
