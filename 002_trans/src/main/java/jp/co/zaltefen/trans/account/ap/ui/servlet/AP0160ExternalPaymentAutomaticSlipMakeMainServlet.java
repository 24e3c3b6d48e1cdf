/*
 * Drives the automatic journal-slip creation screen through ExternalPaymentAutomaticMakeLogic,
 * taken from the singleton Seasar container. init queries data for the login company, requires the
 * program lock only when the init parameter is "true", and then returns the rows. execute hands
 * company, user, strPrgId and Condition to update and reports either success or the TException's
 * message and arguments.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.slip.ExternalPaymentAutomaticMakeLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.slip.ExternalPaymentAutomaticMakeLogicImpl;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳作成時のサーブレット
 */
public class AP0160ExternalPaymentAutomaticSlipMakeMainServlet extends PaymentServletBase {

    /**
     * 初期化
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    @Override
    protected void init(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Requested by the interface key, with the result cast to the implementation class.
        ExternalPaymentAutomaticMakeLogic logic = (ExternalPaymentAutomaticMakeLogicImpl) container
                .getComponent(ExternalPaymentAutomaticMakeLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // 会社コード
        String strKaiCode = this.refTServerUserInfo(req).getCompanyCode();
        map.put("strKaiCode", strKaiCode);
        // The query runs before the lock check, so even a request that then fails to get the lock
        // has already run find; its rows are simply never dispatched.
        List<Object> list = logic.find(map);

        // プログラムID
        String strPrgId = Util.avoidNull(req.getParameter("strPrgId"));
        // ユーザ
        String strUsrId = this.refTServerUserInfo(req).getUserCode();

        String isInit = Util.avoidNull(req.getParameter("init"));
        // Only the exact value "true" triggers the lock; any other value, or no parameter, returns
        // the data without checking the lock.
        if ("true".equals(isInit)) {
            // プログラムロックの取得(共通関数)
            boolean isLocked = BizUtil.isProgramLockOn(strKaiCode, strPrgId, strUsrId);
            if (!isLocked) {
                throw new TException("E00011");
            }
        }

        dispatchResultListObject(req, resp, list);

    }

    /**
     * 仕訳作成
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    @Override
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // Only TException is turned into an error response; any other runtime exception leaves
        // this method uncaught.
        try {
            S2Container container = SingletonS2ContainerFactory.getContainer();

            ExternalPaymentAutomaticMakeLogic logic = (ExternalPaymentAutomaticMakeLogicImpl) container
                    .getComponent(ExternalPaymentAutomaticMakeLogic.class);

            logic.update(getPara(req));

            dispatchResultSuccess(req, resp);

        } catch (TException ex) {
            dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
        }
    }

    /**
     * 画面上の情報
     * 
     * @param req
     * @return Para
     */
    private Map<String, Object> getPara(HttpServletRequest req) {
        // The keys (strKaiCode, strUsrId, strPrgId, Condition) must match what update reads.
        // Condition is passed on as the raw request string.
        Map<String, Object> paraMap = new HashMap<String, Object>();

        // 会社コード
        String strKaiCode = this.refTServerUserInfo(req).getCompanyCode();
        // ユーザ
        String strUsrId = this.refTServerUserInfo(req).getUserCode();
        // プログラムID
        String strPrgId = Util.avoidNull(req.getParameter("strPrgId"));
        String condition = Util.avoidNull(req.getParameter("Condition"));
        paraMap.put("strKaiCode", strKaiCode);
        paraMap.put("strUsrId", strUsrId);
        paraMap.put("strPrgId", strPrgId);
        paraMap.put("Condition", condition);

        return paraMap;
    }

}
