/*
 * Answers POST requests for the asset-number search dialog. The EVENT parameter picks one of two
 * lookups. Each lookup reads a search condition object from the request, fetches a component from
 * the singleton S2 container, runs the query and returns the resulting list through
 * dispatchResultObject. Exceptions from either path reach handledException.
 */
package jp.co.zaltefen.trans.account.fa.common.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産番号検索ダイアログに必要な情報を返すサーブレットクラスです。
 */
public class FaAssetNoSearchServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 6525183831136831759L;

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

            // The constant is on the left of equals, so the comparison holds even if event were
            // null; an event matching neither name runs no lookup and dispatches nothing.
            if ("getFaBaseDtl".equals(event)) {
                // 資産情報詳細マスター情報を検索する場合
                getFaBaseDtl(req, resp);
            } else if ("getFa".equals(event)) {
                // 資産情報マスター情報を検索する場合
                getFa(req, resp);
            }
        } catch (Exception e) {
            // Exceptions from reading the event or from either lookup go to the base class handler
            // instead of leaving the method, including a failed cast of the request object.
            this.handledException(e, req, resp);
        }
    }

    /**
     * 資産情報詳細マスター情報を検索する。
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    protected void getFaBaseDtl(HttpServletRequest req, HttpServletResponse resp) {

        // 検索条件
        FaSearchConditon condition = (FaSearchConditon) getObjectParameter(req);

        // マスター管理情報の取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // DAO取得
        FaBaseDtlDao dao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);

        // The condition is passed to the DAO unchanged; the cast above throws ClassCastException
        // if the request object is not a FaSearchConditon.
        List<FaBaseDtl> list = dao.getData(condition);

        // 結果返却
        dispatchResultObject(req, resp, list);
    }

    /**
     * 資産情報マスター情報を検索する。
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    protected void getFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // 検索条件
        FaSearchConditon condition = (FaSearchConditon) getObjectParameter(req);

        // マスター管理情報の取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Manager
        FaManager manager = (FaManager) container.getComponent(FaManager.class);

        // This path goes through the FaManager component rather than a DAO and may throw checked
        // exceptions, which doMethodPost catches.
        List<Fa> list = manager.getFa(condition);

        // 結果返却
        dispatchResultObject(req, resp, list);
    }

}
