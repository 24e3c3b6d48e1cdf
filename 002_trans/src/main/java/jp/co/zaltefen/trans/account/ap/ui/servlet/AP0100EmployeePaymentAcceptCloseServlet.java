/*
 * Serves two calls on "flag". "init" first requires the program lock for AP0100, then lists AP
 * slip headers matched by fixed filters, ordered by SWK_SIHA_DATE and then DEN_NO. "execution"
 * parses sihaDate and hands the company, user and that date to EmpPayLogic.acceptClose, fetched by
 * the component name "ap-EmpPayLogic".
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0100EmployeePaymentAcceptCloseServlet extends TServletBase {

    /**
     * Passed as both program identifiers to BizUtil.isProgramLockOn in getInitInfo.
     */
    private static final String PROGRAM_ID = "AP0100";

    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            String flag = Util.avoidNull(req.getParameter("flag"));

            if ("execution".equals(flag)) {
                doExecution(req, resp);

            } else if ("init".equals(flag)) {

                getInitInfo(req, resp);

            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    private void doExecution(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String useCode = refTServerUserInfo(req).getUserCode();
        String sihaDate = req.getParameter("sihaDate");
        // Parsed before the logic is fetched, so an unparseable sihaDate throws ParseException and
        // acceptClose never runs.
        Date paymentDate = DateUtil.toYMDDate(sihaDate);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

        empPayLogic.acceptClose(kaiCode, useCode, paymentDate);

        dispatchResultSuccess(req, resp);
    }

    private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String useCode = refTServerUserInfo(req).getUserCode();

        // When the lock check returns false, the request fails with TException I00050 and no
        // headers are read.
        if (!BizUtil.isProgramLockOn(kaiCode, PROGRAM_ID, PROGRAM_ID, useCode)) {
            throw new TException("I00050");
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        ApSlipParameter slipParam = new ApSlipParameter();
        slipParam.setKaiCode(kaiCode);
        // Fixed filters: update kind 4, a kesai kind array of one 0, NotSihaKin of zero and
        // HohNaiCode "03". getInitInfo reads no request parameters, so nothing posted changes the
        // query.
        slipParam.setUpdKbn(new int[] { 4 });
        slipParam.setKesaiKbn(new int[1]);
        slipParam.setNotSihaKin(BigDecimal.ZERO);
        slipParam.setHohNaiCode("03");
        slipParam.setOrderBy("SWK_SIHA_DATE,DEN_NO");

        List list = slipApLogic.getApHdr(slipParam);

        dispatchResultDtoList(req, resp, list);
    }
}
