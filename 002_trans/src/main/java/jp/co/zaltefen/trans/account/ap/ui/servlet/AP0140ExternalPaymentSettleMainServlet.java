/*
 * Serves the external payment settle screen through PaymentServletBase's init and execute hooks,
 * each looking up the component named "PaymentSettleMainLogic" as PaymentProcessLogic. init
 * queries with the login company code and returns the list. When isStart is "true", init also
 * requires a program lock and throws TException E00011 if the lock is refused. execute copies the
 * company, user and posted settle keys into a map, runs doExcute, and dispatches its result map
 * unchanged.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0140ExternalPaymentSettleMainServlet extends PaymentServletBase {

    /** Serial Version UID */
    private static final long serialVersionUID = 2192504901187041314L;

    @Override
    protected void init(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        PaymentProcessLogic logic = (PaymentProcessLogic) container.getComponent("PaymentSettleMainLogic");

        Map<String, Object> map = new HashMap<String, Object>();

        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());// ログイン会社
        map.put("kaiCode", kaiCode);

        // logic.find runs before the lock check below, so the query is still made when the lock is
        // then refused; only the dispatch is skipped.
        List<Object> list = logic.find(map);

        // 開始フラグ
        String isStart = Util.avoidNull(req.getParameter("isStart"));

        // ロックかどうか
        if ("true".equals(isStart)) {
            String strPrgId = Util.avoidNull(req.getParameter("prgID"));
            String strUsrId = Util.avoidNull(refTServerUserInfo(req).getUserCode());
            if (!BizUtil.isProgramLockOn(kaiCode, strPrgId, strUsrId)) {
                throw new TException("E00011");
            }
        }

        dispatchResultListObject(req, resp, list);

    }

    @Override
    protected void execute(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PaymentProcessLogic logic = (PaymentProcessLogic) container.getComponent("PaymentSettleMainLogic");

        Map<Object, Object> map = new HashMap<Object, Object>();

        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        String depCode = Util.avoidNull(req.getParameter("depCode"));
        String cntUtkNo = Util.avoidNull(req.getParameter("cntUtkNo"));
        String cntCurSihaDate = Util.avoidNull(req.getParameter("cntCurSihaDate"));
        String cntApId = Util.avoidNull(req.getParameter("cntApId"));
        String prgID = Util.avoidNull(req.getParameter("prgID"));
        String usrID = Util.avoidNull(refTServerUserInfo(req).getUserCode());

        map.put("kaiCode", kaiCode);
        map.put("depCode", depCode);
        map.put("cntUtkNo", cntUtkNo);
        map.put("cntCurSihaDate", cntCurSihaDate);
        map.put("cntApId", cntApId);
        map.put("usrID", usrID);
        map.put("prgID", prgID);

        // No exception is caught in execute, so a failure in doExcute propagates out of this
        // method and no result map is dispatched.
        Map<String, Object> result = logic.doExcute(map);

        dispatchResultMap(req, resp, result);

    }

}
