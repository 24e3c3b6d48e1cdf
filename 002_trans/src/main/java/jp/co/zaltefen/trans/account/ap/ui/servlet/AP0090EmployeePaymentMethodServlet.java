/*
 * Serves the employee payment method screen: doMethodPost routes on "flag" to a close-date lookup,
 * a calendar count for a pay date, an AP slip search, a bank name lookup for an employee, and the
 * execution step that changes the payment method. Execution re-reads the slip headers for the
 * posted slip number and date. It refuses an empty result or a header whose HDR_SHR_KBN is 1, and
 * otherwise passes one AP_SWK_HDR per header to EmpPayLogic. EmpPayLogic is fetched by the
 * component name "ap-EmpPayLogic", not by class. Each handler takes the company code from the
 * session user info.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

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
import jp.co.zaltefen.trans.master.dao.AP_CAL_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0090EmployeePaymentMethodServlet extends TServletBase {

    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            if ("empPayDate".equals(flag)) {

                checkEmpPayDate(req, resp);

            } else if ("slipNum".equals(flag)) {

                searchSlipNum(req, resp);

            } else if ("execution".equals(flag)) {

                doExecution(req, resp);

            } else if ("init".equals(flag)) {

                getInitInfo(req, resp);

            } else if ("empBankName".equals(flag)) {
                getEmpBankName(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }

    }

    /**
     * empBankName carries the bank short name and branch short name joined by one space.
     */
    private void getEmpBankName(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        String empCode = req.getParameter("empCode");

        // Stays empty unless both the employee row and the bank row for its transfer bank and
        // branch codes are found, so the client receives an empty string for an unknown employee
        // or bank.
        String empBankName = "";
        String bnkCode = "";
        String bnkStnCode = "";

        EMP_MSTDao empDao = (EMP_MSTDao) container.getComponent(EMP_MSTDao.class);

        EMP_MST entity = empDao.getEMP_MSTByKaicodeEmpcode(refTServerUserInfo(req).getCompanyCode(), empCode);

        if (entity != null) {
            bnkCode = Util.avoidNull(entity.getEMP_FURI_BNK_CODE());
            bnkStnCode = Util.avoidNull(entity.getEMP_FURI_STN_CODE());

            BNK_MSTDao bnkDao = (BNK_MSTDao) container.getComponent(BNK_MSTDao.class);

            BNK_MST bnkEntity = bnkDao.getBNK_MSTByBnkcodeBnkStncode(bnkCode, bnkStnCode);
            if (bnkEntity != null) {
                empBankName = Util.avoidNull(bnkEntity.getBNK_NAME_S()) + " " + Util.avoidNull(bnkEntity.getBNK_STN_NAME_S());
            }
        }

        dispatchResultObject(req, resp, empBankName);
    }

    /**
     * Throws TException I00052 with argument C00390 when no header matches, and I00036 on a header
     * whose HDR_SHR_KBN equals 1; success is dispatched only after every header has been passed to
     * empPayMethodChange.
     */
    private void doExecution(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic slipnumLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);
        EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

        ApSlipParameter param = getDtoParameter(req, ApSlipParameter.class);

        // Rebuilds the header query from only the posted slip number and slip date plus the
        // session company, so other posted fields do not narrow which headers are read.
        ApSlipParameter slipParam = new ApSlipParameter();
        slipParam.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        slipParam.setDenNo(param.getDenNo());
        slipParam.setDenDate(param.getDenDate());

        slipParam.setOrderBy("DEN_DATE,DEN_NO");

        List<ApSlipUnit> list = slipnumLogic.getApHdr(slipParam);

        if (list == null || list.size() == 0) {
            throw new TException("I00052", new Object[] { "C00390" });
        }

        // The HDR_SHR_KBN check runs per header inside the loop, so headers earlier in DEN_DATE,
        // DEN_NO order reach empPayMethodChange before a later one can raise I00036.
        for (ApSlipUnit bean : list) {

            if (bean.getHDR_SHR_KBN() == 1) {
                throw new TException("I00036");
            }

            // The payment date, hohCode and cbkCode are the posted values and are the same for
            // every header; only the update count differs, copied from the header just read.
            AP_SWK_HDR apParam = new AP_SWK_HDR();
            apParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
            apParam.setUSR_ID(refTServerUserInfo(req).getUserCode());
            apParam.setSWK_DEN_DATE(param.getDenDate());
            apParam.setSWK_DEN_NO(param.getDenNo());
            apParam.setSWK_SIHA_DATE(param.getSihaDate());
            apParam.setSWK_HOH_CODE(param.getHohCode());
            apParam.setSWK_CBK_CODE(param.getCbkCode());
            apParam.setSWK_UPD_CNT(bean.getHDR_UPD_CNT());

            empPayLogic.empPayMethodChange(apParam);
        }

        dispatchResultSuccess(req, resp);

    }

    private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) {

        // The close date is whatever BizUtil.getCloseDate returns for the session company with a
        // first argument of 0, sent back as a single object.
        String closeDate = BizUtil.getCloseDate(0, refTServerUserInfo(req).getCompanyCode());

        dispatchResultObject(req, resp, closeDate);

    }

    private void searchSlipNum(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipApLogic slipnumLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        ApSlipParameter param = getDtoParameter(req, ApSlipParameter.class);

        // Fixed filters override anything posted for these fields: data kinds "22" and "21",
        // update kind 4, and a kesai kind array holding one 0, since new int[1] is zero-filled.
        String[] data_kbn = { "22", "21" };
        param.setDataKbn(data_kbn);
        int[] upd_kbn = { 4 };
        param.setUpdKbn(upd_kbn);
        int[] kesai_kbn = new int[1];
        param.setKesaiKbn(kesai_kbn);
        // Set after getDtoParameter, so the session company replaces any posted kaiCode.
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());

        List list = slipnumLogic.getApSlip(param);

        dispatchResultDtoList(req, resp, list);
    }

    /**
     * Parses empPayDate as year-month-day and returns the int from getAPEmpPayDayCount for the
     * session company and that date; a parse failure throws ParseException before the DAO is
     * called.
     */
    private void checkEmpPayDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        String empPayDate = req.getParameter("empPayDate");

        AP_CAL_MSTDao caldao = (AP_CAL_MSTDao) container.getComponent(AP_CAL_MSTDao.class);

        Date payDate = DateUtil.toYMDDate(empPayDate);

        int empPayDateCount = caldao.getAPEmpPayDayCount(refTServerUserInfo(req).getCompanyCode(), payDate);

        dispatchResultObject(req, resp, empPayDateCount);
    }

}
