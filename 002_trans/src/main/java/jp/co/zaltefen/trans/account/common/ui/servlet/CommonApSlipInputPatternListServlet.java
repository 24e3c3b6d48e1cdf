/*
 * Serves POST requests for the AP slip pattern list in the same way as the slip input servlet, but
 * uses SlipApPatternLogic. The flag parameter routes to a pattern search, a pattern lock or a lock
 * release. Each branch gets the logic from the Seasar singleton container and fills in company and
 * user codes from the logged-in user rather than from the client. Results or a success reply go
 * out through the base class helpers, and exceptions go to handledException.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet:AP伝票入力（パターン一覧）
 */
public class CommonApSlipInputPatternListServlet extends TServletBase {

    /**
     * A flag other than findSlip, lock or unLock falls through all branches, and nothing is
     * dispatched.
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        String flag = req.getParameter("flag");

        try {
            if ("findSlip".equals(flag)) {
                findSlip(req, resp);
            } else if ("lock".equals(flag)) {
                // ロック
                lock(req, resp);
            } else if ("unLock".equals(flag)) {
                // ロック解除
                unLock(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * 伝票情報の取得
     * 
     * @param req
     * @param resp
     */
    private void findSlip(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApPatternLogic logic = (SlipApPatternLogic) container.getComponent(SlipApPatternLogic.class);

        boolean btnFlag = BooleanUtil.toBoolean(req.getParameter("btnFlag"));

        ApSlipParameter param = (ApSlipParameter) getObjectParameter(req);
        // Replaces any company code the client supplied with the session user's, so the search
        // always runs with the logged-in company.
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        // DEN_NO
        param.setOrderBy("DEN_NO");
        List<ApSlipUnit> lst;

        // false：１パターンヘッダ情報のみ取得
        // true ：パターン明細、伝票情報を含むの取得
        if (btnFlag) {
            lst = logic.getApPtnSlip(param);
        } else {
            lst = logic.getApPtnHdr(param);
        }

        // Whichever query ran, its ApSlipUnit list is dispatched as is, including when it is
        // empty.
        dispatchResultObject(req, resp, lst);
    }

    /**
     * パターンのロック
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void lock(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApPatternLogic logic = (SlipApPatternLogic) container.getComponent(SlipApPatternLogic.class);

        // These keys match those of the slip lock servlet: session company and user codes, plus
        // the request's denNo and prgId.
        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        conditonMap.put("denNo", req.getParameter("denNo"));
        conditonMap.put("prgId", req.getParameter("prgId"));
        conditonMap.put("usrId", refTServerUserInfo(req).getUserCode());

        logic.lock(conditonMap);

        dispatchResultSuccess(req, resp);
    }

    /**
     * DBのロック解除
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApPatternLogic logic = (SlipApPatternLogic) container.getComponent(SlipApPatternLogic.class);

        String denNo = req.getParameter("denNo");

        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // The release stores the number under denNoOld, while lock used denNo, even though both
        // read the same denNo request parameter.
        conditonMap.put("denNoOld", denNo);
        conditonMap.put("prgId", req.getParameter("prgId"));
        conditonMap.put("usrId", refTServerUserInfo(req).getUserCode());

        logic.unLock(conditonMap);

        dispatchResultSuccess(req, resp);
    }
}
