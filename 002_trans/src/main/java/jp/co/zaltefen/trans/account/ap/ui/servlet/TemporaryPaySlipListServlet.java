/*
 * Handles POST requests for the temporary-payment slip list and picks an action from the request's
 * flag parameter: search, lock or unLock. Search binds the request into an ApSlipParameter, gets
 * EmpPayLogic from the Seasar singleton container, and returns the temporary-payment amount list
 * as a DTO list. Lock and unLock build a condition map from the logged-in user's company and user
 * codes plus the slipNo and prgId request parameters, pass it to SlipApLogic, and then report
 * success.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仮払伝票リスト共通
 */
public class TemporaryPaySlipListServlet extends TServletBase {

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(HttpServletRequest,
     *      HttpServletResponse)
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // 実行フラグを取得
        String flag = req.getParameter("flag");

        // Any exception, including the TException declared by lock and unLock, is caught here and
        // passed to handledException, so none leaves this method.
        try {

            // The flag match is case-sensitive. A missing or unknown flag falls through every
            // branch, so no logic runs and this method dispatches no result.
            if ("search".equals(flag)) {
                this.doSearch(req, resp);
            } else if ("lock".equals(flag)) {
                lock(req, resp);
            } else if ("unLock".equals(flag)) {
                unLock(req, resp);
            }

        } catch (Exception e) {
            // 予期せぬエラーが発生した場合
            this.handledException(e, req, resp);
        }
    }

    /**
     * ロック
     * 
     * @param req request
     * @param resp response
     * @throws TException 何らかの問題が発生した場合
     */
    private void lock(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Company and user codes come from the request's server-side user info. Only the slip
        // number and program ID come from request parameters.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter("slipNo");
        String prgId = req.getParameter("prgId");
        String usrId = refTServerUserInfo(req).getUserCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic slipLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        // These four keys are what SlipApLogic.lock receives, so renaming one changes that
        // method's input.
        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", kaiCode);
        conditonMap.put("denNo", denNo);
        conditonMap.put("prgId", prgId);
        conditonMap.put("usrId", usrId);

        // If lock throws, the success dispatch below is skipped and the exception goes to the
        // handler in doMethodPost.
        slipLogic.lock(conditonMap);

        // 処理正常終了
        // 結果情報を設定し呼び出し元に返す
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * ロック解除
     * 
     * @param req request
     * @param resp response
     * @throws TException 何らかの問題が発生した場合
     */
    private void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter("slipNo");
        String prgId = req.getParameter("prgId");
        String usrId = refTServerUserInfo(req).getUserCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic slipLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", kaiCode);
        // Unlike lock, the slip number is stored here under denNoOld, so the lock and unlock maps
        // are not interchangeable.
        conditonMap.put("denNoOld", denNo);
        conditonMap.put("prgId", prgId);
        conditonMap.put("usrId", usrId);

        slipLogic.unLock(conditonMap);

        // 処理正常終了
        // 結果情報を設定し呼び出し元に返す
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * データを取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void doSearch(HttpServletRequest req, HttpServletResponse resp) {

        // Parameter取得
        ApSlipParameter param = super.getDtoParameter(req, ApSlipParameter.class);

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The logic component is looked up from the singleton container on every request, not kept
        // in a field.
        EmpPayLogic logic = (EmpPayLogic) container.getComponent(EmpPayLogic.class);

        // 業務ロジック実行
        List list = logic.getTmpPayAmountList(param);

        // 結果取得
        dispatchResultDtoList(req, resp, list);
    }

}
