/*
 * Handles POST requests for AP slip input. A flag request parameter chooses between fetching
 * slips, placing a slip lock and releasing it. Each branch gets SlipApLogic from the Seasar
 * singleton container and builds its input from request parameters plus the company and user codes
 * of the logged-in user. It then calls the logic and replies through the base class's dispatch
 * helpers. Any exception raised in a branch is passed to handledException.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet:AP伝票入力
 */
public class ApSlipInputSearchServlet extends TServletBase {

    /**
     * Only the exact values findSlip, lock and unLock trigger work. A missing or different flag
     * matches no branch, so no dispatch call is made.
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        String flag = req.getParameter("flag");
        try {
            if ("findSlip".equals(flag)) {
                findSlip(req, resp);
            } else if ("lock".equals(flag)) {
                lock(req, resp);
            } else if ("unLock".equals(flag)) {
                unLock(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * 伝票情報の取得
     * @param req
     * @param resp
     */
    private void findSlip(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);
        // btnFlag picks the query: true calls getApSlip and false calls getApHdr. Both return
        // ApSlipUnit lists, which are sent back unchanged.
        boolean btnFlag = BooleanUtil.toBoolean(req.getParameter("btnFlag"));

        ApSlipParameter param = (ApSlipParameter) getObjectParameter(req);
        // The company code is overwritten with the session user's, so any value the client put in
        // the parameter object is replaced.
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        List<ApSlipUnit> lst;
        if (btnFlag) {
            lst = logic.getApSlip(param);
        } else {
            lst = logic.getApHdr(param);
        }

        dispatchResultObject(req, resp, lst);
    }

    /**
     * 伝票のロック
     * @param req
     * @param resp
     * @throws TException
     */
    private void lock(HttpServletRequest req, HttpServletResponse resp) throws TException {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter("denNo");
        String prgId = req.getParameter("prgId");
        String usrId = refTServerUserInfo(req).getUserCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        // For the lock, kaiCode and usrId come from the session user, while denNo and prgId are
        // taken straight from the request as sent.
        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", kaiCode);
        conditonMap.put("denNo", denNo);
        conditonMap.put("prgId", prgId);
        conditonMap.put("usrId", usrId);

        logic.lock(conditonMap);

        dispatchResultSuccess(req, resp);
    }

    /**
     * 伝票のロック解除
     * @param req
     * @param resp
     * @throws TException
     */
    private void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter("denNo");
        String prgId = req.getParameter("prgId");
        String usrId = refTServerUserInfo(req).getUserCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", kaiCode);
        // Here the slip number goes in under denNoOld, not under the denNo key that lock uses, so
        // the two condition maps are not interchangeable.
        conditonMap.put("denNoOld", denNo);
        conditonMap.put("prgId", prgId);
        conditonMap.put("usrId", usrId);

        logic.unLock(conditonMap);

        dispatchResultSuccess(req, resp);
    }
}
