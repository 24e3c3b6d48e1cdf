/*
 * Handles the employee payment acceptance-cancel screen. An init request takes a program lock,
 * then returns the list that getListCntapid gives for the company with the code SIN. An execution
 * request cancels the acceptance named by utkNo and reports success. Company and user come from
 * the session, and only the program ID and the acceptance number come from the request.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 社員払処理受領取消メイン
 */
public class AP0400EmployeePayAcceptCancelServlet extends TServletBase {

    /**
     * POST型を取り込みます
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // 呼び出す処理の選択
            String flag = Util.avoidNull(req.getParameter("flag"));

            // Flags other than execution and init match no branch and write no response.
            if ("execution".equals(flag)) {
                // 受領取消を実行
                this.doExecution(req, resp);
            } else if ("init".equals(flag)) {
                // 初期表示
                this.getInitInfo(req, resp);
            }

        } catch (Exception e) {

            // 共通のエラー処理
            handledException(e, req, resp);
        }
    }

    /**
     * 受領取消を実行する
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void doExecution(HttpServletRequest req, HttpServletResponse resp) throws TException {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String useCode = refTServerUserInfo(req).getUserCode();
        // The acceptance number is the only request input to the cancel. The company and user are
        // taken from the session.
        String utkNo = Util.avoidNull(req.getParameter("utkNo"));

        // コンテナー
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 受領取消ロジック
        EmpPayLogic empPayLogic = (EmpPayLogic) con.getComponent("ap-EmpPayLogic");

        // 受領取消処理を実行
        empPayLogic.acceptCloseCancel(kaiCode, useCode, utkNo);

        // Success is sent only if acceptCloseCancel returns without throwing. A TException
        // propagates to handledException in doMethodPost.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 画面初期表示
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String useCode = refTServerUserInfo(req).getUserCode();

        // プログラム排他
        String programId = Util.avoidNull(req.getParameter("programId"));
        // The program ID is passed as both the second and the third argument. If the lock is not
        // obtained, the request stops with I00050 before any data is read.
        if (!BizUtil.isProgramLockOn(kaiCode, programId, programId, useCode)) {
            throw new TException("I00050");
        }
        // コンテナー
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 受領取消ロジック
        EmpPayLogic empPayLogic = (EmpPayLogic) con.getComponent("ap-EmpPayLogic");

        List list = empPayLogic.getListCntapid(kaiCode, "SIN");

        // The list is sent as a DTO list, not as the map or object results that other handlers
        // use.
        dispatchResultDtoList(req, resp, list);
    }
}
