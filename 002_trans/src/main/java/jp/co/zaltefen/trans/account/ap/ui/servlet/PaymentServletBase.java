/*
 * Base for payment servlets that routes each POST by its "flag" request parameter. "init" runs
 * init and "execute" runs execute. Any other value, or no value, runs other, which by default
 * reports success.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払系サーブレットの基底クラス
 */
public abstract class PaymentServletBase extends TServletBase {

    /**
     * Final, so every subclass keeps this routing and changes behaviour only through init, execute
     * and other.
     */
    @Override
    public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // 初期処理
            if ("init".equals(flag)) {
                init(req, resp);
            }
            // 実行処理
            else if ("execute".equals(flag)) {
                execute(req, resp);
            }
            // 選択無し
            else {
                other(req, resp);
            }
        } catch (Exception e) {
            // Checked and runtime failures from all three hooks end here, so handledException
            // writes the failure response.
            handledException(e, req, resp);
        }
    }

    /**
     * 初期処理
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected abstract void init(HttpServletRequest req, HttpServletResponse resp) throws Exception;

    /**
     * 実行処理
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected abstract void execute(HttpServletRequest req, HttpServletResponse resp) throws Exception;

    /**
     * 選択無し
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void other(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 成功結果を返す
        super.dispatchResultSuccess(req, resp);
    }
}
