/*
 * Runs the monthly update check from a screen with two POST actions chosen by FLAG. initialize
 * gets an initialization map from MonthlyCloseInstructionLogic and sends it only if the
 * update-control master check returns an empty message. Execute first calls gainData with the
 * company, program, user and current time. It then calls checkSwkDtlData and getExecutionData,
 * which take no arguments, so the order of these three calls on the same logic instance is what
 * carries the data between them.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.close.MonthlyCloseInstructionLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 月次更新内訳チェック
 */
public class GL0070MonthlyUpdateInstructionServlet extends TServletBase {

    private static final long serialVersionUID = 2113509908187066122L;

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
    protected void initialization(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strPrgId = req.getParameter("PRG_ID");
        String strUsrId = userInfo.getUserCode();
        // A single current-time reading is passed to the control check below.
        Date dtSysTime = Util.getCurrentDate();
        String strMessages;
        // コンテナ
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // ロジックインスタンス取得
        MonthlyCloseInstructionLogic monthlyUpdateLogic = (MonthlyCloseInstructionLogic) s2Container
            .getComponent(MonthlyCloseInstructionLogic.class);

        // 初期化データ取得
        Map<String, Object> mapData = monthlyUpdateLogic.getInitializationData(strKaiCode);

        // 更新制御マスタチェック処理
        strMessages = monthlyUpdateLogic
            .checkBatCtlData(strKaiCode, strPrgId, strUsrId, dtSysTime);

        // A non-empty message is sent as an error with no arguments, and the initialization map is
        // dropped.
        if (!"".equals(strMessages)) {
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
    protected void execution(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strPrgId = req.getParameter("PRG_ID");
        String strUsrId = userInfo.getUserCode();
        // The time is taken once and handed to gainData as the processing time for the run.
        Date strSysTime = Util.getCurrentDate();
        String strMessages;
        Map<String, Object> mapData = new HashMap<String, Object>();

        // コンテナ
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // ロジックインスタンス取得
        MonthlyCloseInstructionLogic monthlyUpdateLogic = (MonthlyCloseInstructionLogic) s2Container
            .getComponent(MonthlyCloseInstructionLogic.class);

        // 処理対象データの取得
        monthlyUpdateLogic.gainData(strKaiCode, strPrgId, strUsrId, strSysTime);

        // 仕訳明細チェック
        strMessages = monthlyUpdateLogic.checkSwkDtlData();
        // A non-empty check message ends the request with a map holding only MESSAGE, and
        // getExecutionData is never called in that case.
        if (!"".equals(strMessages)) {
            mapData.put("MESSAGE", strMessages);
            dispatchResultMap(req, resp, mapData);
            return;
        }

        // 実行結果データ取得
        mapData = monthlyUpdateLogic.getExecutionData();
        // When getExecutionData returns null, nothing is dispatched at all, so the client receives
        // no result map.
        if (mapData != null) {
            dispatchResultMap(req, resp, mapData);
        }

    }

}
