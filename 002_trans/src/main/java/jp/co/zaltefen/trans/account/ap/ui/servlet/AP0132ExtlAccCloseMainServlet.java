/*
 * Serves an external acceptance close screen by switching on the flag parameter to searchData,
 * execute or init, each fetching ExPaymentLogic from the Seasar singleton container. searchData
 * returns AcceptData rows for the PaymentParam posted by the client. init first requires a program
 * lock, throwing TException I00050 when it is refused, and then queries with a PaymentParam
 * holding only the login company code. execute parses the payment date, reads the posted
 * AcceptData list and passes both with session company, currency, user and department to
 * doAcceptance, turning a TException into an error response.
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

public class AP0132ExtlAccCloseMainServlet extends TServletBase {

    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // No branch matches an unknown flag, so no result is dispatched for it.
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
        // A posted object that is not a PaymentParam fails the cast, and the exception is handled
        // by doMethodPost's catch.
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
            // ParseException from a bad sihaDate is not caught here and propagates to
            // handledException; only TException from the logic becomes dispatchError.
            Date sihaDate = DateUtil.toYMDDate(req.getParameter("sihaDate")); // 支払日受け取り
            List<AcceptData> exPayList = getDtoListParameter(req, AcceptData.class);// データを受け取る
            // Payment処理
            S2Container container = SingletonS2ContainerFactory.getContainer();
            ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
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
        if (!BizUtil.isProgramLockOn(refTServerUserInfo(req).getCompanyCode(), strProgramId, strProgramId,
            refTServerUserInfo(req).getUserCode())) {// プログラムロック
            // Thrown outside any local catch, so the refusal reaches the client through
            // handledException rather than dispatchError.
            throw new TException("I00050");
        }
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // Unlike searchData, init ignores any posted parameter object and builds its own filter
        // containing only the company code, so the first page load's result depends only on the
        // login company.
        PaymentParam param = new PaymentParam();
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());

        List<AcceptData> list = logic.getAcceptData(param);// データ取得
        // データをもどる
        dispatchResultObject(req, resp, list);

    }

}
