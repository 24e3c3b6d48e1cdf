/*
 * Returns the asset system configuration to a client. On a POST whose EVENT is getFaConfig, it
 * asks the FaConfigManager component in the singleton S2 container for the FaConfig and dispatches
 * that single object, not a list. Other events lead to no dispatched result.
 */
package jp.co.zaltefen.trans.account.fa.common.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConfigManager;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産システム管理情報を検索に必要な情報を返すサーブレットクラスです。
 */
public class FaConfigServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 1415220937022179203L;

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost
     * (javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            // イベントの取得(ペアリング)
            String event = Util.avoidNull(req.getParameter("EVENT"));

            // 資産システム管理情報を検索する。
            if ("getFaConfig".equals(event)) {
                getFaConfig(req, resp);
            }
        } catch (Exception e) {
            // Failures in the container lookup or the manager call are passed to the base class
            // handler.
            this.handledException(e, req, resp);
        }
    }

    /**
     * 資産システム管理情報を検索する。
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void getFaConfig(HttpServletRequest req, HttpServletResponse resp) {

        // マスター管理情報の取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Unlike the other lookups, no search condition is read from the request; the manager is
        // called with no arguments.
        FaConfigManager fcm = (FaConfigManager) container.getComponent(FaConfigManager.class);
        FaConfig faConfig = fcm.getFaConfig();

        // 結果返却
        dispatchResultObject(req, resp, faConfig);
    }
}
