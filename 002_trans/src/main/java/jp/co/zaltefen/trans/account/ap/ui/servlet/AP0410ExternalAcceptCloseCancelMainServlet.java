/*
 * Provides the init and execute handlers for the external transfer acceptance-cancel screen, on
 * top of PaymentServletBase. Each handler packs session and request values into a string map and
 * hands it to the ExternalAcceptClose component. Init returns that component's list for the KUBUN
 * key, and execute calls cancel and then reports success.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClose;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外部振込受領取消Action
 * 
 */
public class AP0410ExternalAcceptCloseCancelMainServlet extends PaymentServletBase {

    /** ID */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * Passed to ExternalAcceptClose.init as the screen key, together with the parameter map.
     */
    private static final String KUBUN = "ExternalAcceptCloseCancelMain";

    @Override
    protected void init(HttpServletRequest req, HttpServletResponse resp) throws TException {

        Map<String, String> map = new HashMap<String, String>();
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        map.put("kaiCode", strKaiCode);
        map.put("prgID", Util.avoidNull(req.getParameter("prgID")));
        map.put("usrID", refTServerUserInfo(req).getUserCode());
        // The request parameter first is stored under a different key, firstOrNot, and that is the
        // name the logic receives.
        map.put("firstOrNot", Util.avoidNull(req.getParameter("first")));
        S2Container con = SingletonS2ContainerFactory.getContainer();
        ExternalAcceptClose logic = (ExternalAcceptClose) con.getComponent(ExternalAcceptClose.class);

        List<Object> list = logic.init(KUBUN, map);

        dispatchResultListObject(req, resp, list);
    }

    @Override
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws TException {

        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // utkNo selects the acceptance to release. Unlike init, execute sends no first value.
        map.put("utkNo", Util.avoidNull(req.getParameter("utkNo")));
        map.put("prgID", Util.avoidNull(req.getParameter("prgID")));
        map.put("usrID", refTServerUserInfo(req).getUserCode());

        S2Container con = SingletonS2ContainerFactory.getContainer();
        ExternalAcceptClose logic = (ExternalAcceptClose) con.getComponent(ExternalAcceptClose.class);

        // 解除
        logic.cancel(map);

        // Reached only when cancel returns normally. A TException leaves the method before success
        // is sent.
        dispatchResultSuccess(req, resp);
    }
}
