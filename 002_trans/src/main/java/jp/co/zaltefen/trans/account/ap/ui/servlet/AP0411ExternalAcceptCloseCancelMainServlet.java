/*
 * Handles the external transfer acceptance-cancel screen through one POST entry point keyed by the
 * flag parameter. The execute flag releases the acceptance named by utkNo through ExPaymentLogic
 * and reports success. The prgLock flag asks BizUtil for a program lock and returns the outcome as
 * a number rather than failing. Any exception is passed to handledException, and other flags write
 * no response.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外部振込受領取消
 */
public class AP0411ExternalAcceptCloseCancelMainServlet extends TServletBase {

    /**
     * POST型を取り込みます
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // 呼び出す処理の選択
            String flag = Util.avoidNull(req.getParameter("flag"));

            if ("execute".equals(flag)) {

                // 受領取消・受領解除ロジック
                execute(req, resp);

            } else if ("prgLock".equals(flag)) {
                // プログラム排他
                prgLockOn(req, resp);
            }

        } catch (Exception e) {
            // 共通のエラー処理
            handledException(e, req, resp);
        }
    }

    /**
     * 受領解除、取消ロジック
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 振込データロジック
        ExPaymentLogic logic = (ExPaymentLogic) con.getComponent(ExPaymentLogic.class);

        // The arguments go in this order: company, acceptance number, user.
        // EmpPayLogic.acceptCloseCancel takes the user before the number instead.
        logic.unlockAcceptance(refTServerUserInfo(req).getCompanyCode(),
                               Util.avoidNull(req.getParameter("utkNo")),
                               refTServerUserInfo(req).getUserCode());

        // 正常処理
        dispatchResultSuccess(req, resp);
    }

    /**
     * 使用可否判定
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void prgLockOn(HttpServletRequest req, HttpServletResponse resp) {
        // Company and user come from the session. The program ID comes from the prgId parameter
        // and is given to the three-argument isProgramLockOn.
        TUserInfo userInfo = refTServerUserInfo(req);

        // 会社コード取得
        String kaiCode = userInfo.getCompanyCode();
        // ユーザID取得
        String usrId = userInfo.getUserCode();
        // プログラムID取得
        String prgId = req.getParameter("prgId");

        // ロジック
        boolean bol = BizUtil.isProgramLockOn(kaiCode, prgId, usrId);

        Map<String, Object> map = new HashMap<String, Object>();
        // A refused lock is not an error here. The boolean is converted with BooleanUtil.toInt and
        // returned under isSuccess, whereas AP0400 throws I00050 when its lock check fails.
        map.put("isSuccess", BooleanUtil.toInt(bol));
        dispatchResultMap(req, resp, map);
    }
}
