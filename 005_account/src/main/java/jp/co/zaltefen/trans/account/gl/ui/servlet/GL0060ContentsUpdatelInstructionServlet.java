/*
 * Drives the breakdown-update process from a screen with two POST actions chosen by FLAG.
 * initialize reads a date through ContentsCloseInstructionLogic.getInitializationData and runs the
 * update-control master check. It replies with the system time and that date only when the check
 * returns an empty message. Execute runs the update procedure for the requested slip date. When
 * the procedure returns one of two specific message codes, Execute also updates the control data
 * and returns a fresh timestamp along with the message.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 内訳更新
 */
public class GL0060ContentsUpdatelInstructionServlet extends TServletBase {

    private static final long serialVersionUID = 2116590096167088586L;

    /**
     * (non-Javadoc)
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException {
        try {
            String strFlag = req.getParameter("FLAG");
            if ("initialize".equals(strFlag)) {
                initialization(req, resp);
            } else if ("Execute".equals(strFlag)) {
                execution(req, resp);
            }

        } catch (Exception e) {
            // 例外ハンドリング
            handledException(e, req, resp);
        }
    }

    /**
     * 初期化処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initialization(HttpServletRequest req, HttpServletResponse resp) {
        // The current time is read twice: the string goes back to the screen as SYSTIME, and the
        // Date is passed to the control check.
        String strSysTime = Util.getCurrentDateString();
        Date dateSysTime = Util.getCurrentDate();
        // 戻り値
        String strMessages;
        String strPrgId = req.getParameter("PRG_ID");
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUserId = userInfo.getUserCode();
        String strNitijiDate = "";
        Map<String, Object> mapData = new HashMap<String, Object>();
        // コンテナ
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // ロジックインスタンス取得
        ContentsCloseInstructionLogic contentsUpdateLogic = (ContentsCloseInstructionLogic) s2Container
            .getComponent(ContentsCloseInstructionLogic.class);
        // 日時日付の取得を行う
        strNitijiDate = contentsUpdateLogic.getInitializationData(strKaiCode);
        // mapにデータ設定
        mapData.put("SYSTIME", strSysTime);// システム時間
        mapData.put("NITIJI_DATE", strNitijiDate);// 日時日付

        // checkBatCtlData returns a message code, where an empty string means the check passed.
        // getInitializationData has already run by this point, but its value reaches the client
        // only when the check passes.
        strMessages = contentsUpdateLogic.checkBatCtlData(strKaiCode, strPrgId, dateSysTime,
            strUserId);// 更新制御マスタチェック処理
        if (!"".equals(strMessages)) {
            // The message code is sent as an error with no substitution arguments, and mapData is
            // discarded.
            dispatchError(req, resp, strMessages, new Object[0]);
        } else {
            dispatchResultMap(req, resp, mapData);
        }
    }

    /**
     * 実行処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void execution(HttpServletRequest req, HttpServletResponse resp) {
        try {
            // 戻り値
            String strMessages;
            TUserInfo userInfo = refTServerUserInfo(req);
            String strKaiCode = userInfo.getCompanyCode();
            String strUserId = userInfo.getUserCode();
            Date dateDtSlipDate = DateUtil.toYMDDate(req.getParameter("SLIP_DATE"));
            // The current time is captured before executeProcedure runs, so the NITIJI_DATE sent
            // back records the moment execution started, not when it finished.
            Date dateNiitijiDate = Util.getCurrentDate();
            String strPrgId = req.getParameter("PRG_ID");
            Map<String, Object> mapData = new HashMap<String, Object>();
            // コンテナ
            S2Container s2Container = SingletonS2ContainerFactory.getContainer();
            // ロジックインスタンス取得
            ContentsCloseInstructionLogic contentsUpdateLogic = (ContentsCloseInstructionLogic) s2Container
                .getComponent(ContentsCloseInstructionLogic.class);

            // 更新処理
            strMessages = contentsUpdateLogic.executeProcedure(strKaiCode, dateDtSlipDate,
                strUserId, strPrgId);

            // Only the codes I00008 and I00013 lead to updateSimCtlData. Its message then replaces
            // the procedure's message in the reply, alongside the captured time formatted by
            // toYMDHMSString. Any other code is sent alone, and NITIJI_DATE is left out.
            if ("I00008".equals(strMessages) || "I00013".equals(strMessages)) {
                // 更新制御マスタの更新
                strMessages = contentsUpdateLogic.updateSimCtlData(dateNiitijiDate, strKaiCode,
                    strUserId);
                mapData.put("NITIJI_DATE", DateUtil.toYMDHMSString(dateNiitijiDate));
                mapData.put("MESSAGE", strMessages);
            } else {
                mapData.put("MESSAGE", strMessages);
                dispatchResultMap(req, resp, mapData);
                return;
            }
            dispatchResultMap(req, resp, mapData);
        } catch (TException e) {
            // Exceptions on this path are answered here through dispatchError, so they never reach
            // handledException in doMethodPost.
            dispatchError(req, resp, e);
        } catch (Exception e) {
            dispatchError(req, resp, e);
        }
    }

}
