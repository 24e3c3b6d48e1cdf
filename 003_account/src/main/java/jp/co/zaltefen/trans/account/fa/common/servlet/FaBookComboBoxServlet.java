/*
 * Serves the book-name combo box. A POST with EVENT getFaBookMstDataByKaiCode reads the KAI_CODE
 * parameter and looks up book master rows for that company through FaBookMstDao, taken from the
 * singleton S2 container. The list then goes back through dispatchResultObject. The protected
 * overload takes only the company code, so it can be called or overridden without a request.
 */
package jp.co.zaltefen.trans.account.fa.common.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaBookMst;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 帳簿名コンボに必要な情報を返すサーブレットクラスです。
 */
public class FaBookComboBoxServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 3263806516671168774L;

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

            // Any other EVENT value is ignored and no result is dispatched.
            if ("getFaBookMstDataByKaiCode".equals(event)) {
                getFaBookMstDataByKaiCode(req, resp);
            }
        } catch (Exception e) {
            this.handledException(e, req, resp);
        }
    }

    /**
     * 帳簿マスター情報を検索する。 (会社コードを基に)
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void getFaBookMstDataByKaiCode(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String kaiCode = Util.avoidNull(req.getParameter("KAI_CODE"));
        // KAI_CODE passes through Util.avoidNull before the query, and the list is dispatched
        // exactly as the DAO returns it.
        List<FaBookMst> list = getFaBookMstDataByKaiCode(kaiCode);

        // 結果返却
        dispatchResultObject(req, resp, list);
    }

    /**
     * 帳簿マスター情報を検索する。 (会社コードを基に)
     * 
     * @param kaiCode 会社コード
     * @return 帳簿マスターリスト
     */
    protected List<FaBookMst> getFaBookMstDataByKaiCode(String kaiCode) {

        // マスター管理情報の取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The DAO is looked up in the container on every call; exceptions from the query propagate
        // to the handler in doMethodPost.
        FaBookMstDao dao = (FaBookMstDao) container.getComponent(FaBookMstDao.class);
        return dao.getDataByKaiCode(kaiCode);
    }
}
