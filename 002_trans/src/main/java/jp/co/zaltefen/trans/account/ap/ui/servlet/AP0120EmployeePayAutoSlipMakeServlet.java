/*
 * Handles POST requests for one screen by switching on the request's flag parameter. "prgLock"
 * tries to set a program lock for the logged-in user's company and user code and returns whether
 * it succeeded. "make" hands a posted parameter object to the employee-payment logic component to
 * create slips. Any exception from either path goes to handledException instead of leaving as a
 * ServletException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0120EmployeePayAutoSlipMakeServlet extends TServletBase {

    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException {
        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // Any flag other than these two exact, case-sensitive strings matches neither branch,
            // so the method returns without dispatching a result.
            if ("prgLock".equals(flag)) {
                // プログラムロックON
                prgLockOn(req, resp);
            } else if ("make".equals(flag)) {
                // 伝票作成
                makeSlip(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * プログラムロックON
     * 
     * @param req
     * @param resp
     */
    private void prgLockOn(HttpServletRequest req, HttpServletResponse resp) {

        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrId = userInfo.getUserCode();

        String prgId = req.getParameter("prgId");

        // Company and user come from the server-side session info, while the program ID is taken
        // from the request parameter as sent.
        boolean bol = BizUtil.isProgramLockOn(kaiCode, prgId, usrId);

        // 成否セット（処理成功・失敗時）
        Map<String, Object> map = new HashMap<String, Object>();
        // The lock outcome is converted to an int through BooleanUtil rather than sent as a
        // boolean.
        map.put("isSuccess", BooleanUtil.toInt(bol));

        // 結果をdispatch
        dispatchResultMap(req, resp, map);
    }

    private void makeSlip(HttpServletRequest req, HttpServletResponse resp)
            throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        EmpPayLogic logic = (EmpPayLogic) container
                        .getComponent("ap-EmpPayLogic");
        // If the posted object is not an EmpPayParam the cast throws, and doMethodPost routes that
        // to handledException; on success only a bare success result is returned.
        EmpPayParam param = (EmpPayParam) super.getObjectParameter(req);
        logic.empPaySlipMake(param);
        super.dispatchResultSuccess(req, resp);
    }

}
