/*
 * Builds payment slips from a posted PaymentParam, with its own flag dispatch on POST.
 * "programLock" tries to take the lock for the posted programId and returns the boolean. "execute"
 * hands the parameter object to ExPaymentLogic.makeSlip and reports success. Any exception from
 * either path goes to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票生成用サーブレット
 */
public class AP0161ExPaymentAutoSlipMakeServlet extends TServletBase {

    /**
     * doMethodPost|実現メソッド
     * 
     * @param req
     * @param resp
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // flag is read before the try; a missing or unknown flag matches neither branch and
        // nothing is dispatched.
        String flag = Util.avoidNull(req.getParameter("flag"));
        try {
            if ("programLock".equals(flag)) {
                // プログラムロック
                programLock(req, resp);
            } else if ("execute".equals(flag)) {
                // 作成処理
                execute(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * プログラムロック制御
     * 
     * @param req
     * @param resp
     */
    private void programLock(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // 会社コード
        String kaiCode = userInfo.getCompanyCode();
        // ユーザID
        String usrId = userInfo.getUserCode();

        // プログラムロックの取得(共通関数)
        boolean bol = BizUtil.isProgramLockOn(kaiCode, req.getParameter("programId"), usrId);
        this.dispatchResult(req, resp, bol);
    }

    /**
     * 伝票作成
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // The posted object must be a PaymentParam; a different type throws ClassCastException. If
        // makeSlip throws, the success response below is skipped and the exception reaches
        // handledException.
        logic.makeSlip((PaymentParam) this.getObjectParameter(req));

        dispatchResultSuccess(req, resp);
    }

}
