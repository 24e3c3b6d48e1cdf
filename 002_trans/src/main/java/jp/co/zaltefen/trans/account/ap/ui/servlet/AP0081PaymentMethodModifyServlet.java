/*
 * Answers the payment method modify screen's POST calls: doMethodPost reads the "flag" parameter
 * and runs one handler. Each handler gets its logic component from the singleton Seasar container,
 * builds inputs from request parameters plus the session user's company code, calls the logic and
 * writes the result back through a dispatchResult method. Most handlers pass a String map to
 * PaymentReservationLogic. getForeignCurrency uses AbroadRemittanceAdjustmentInput instead, and
 * confirm turns posted records into string arrays before calling updatePayable. The servlet keeps
 * no state besides serialVersionUID, so each call stands alone, and any exception from a handler
 * goes to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.ApZanSum;
import jp.co.zaltefen.trans.account.ap.logic.journal.slip.AbroadRemittanceAdjustmentInput;
import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentReservationLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0081PaymentMethodModifyServlet extends TServletBase {

    private static final long serialVersionUID = 1L;

    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // A flag that matches none of these branches runs no handler, and this method
            // dispatches nothing.
            if ("searchData".equals(flag)) {

                searchData(req, resp);

            } else if ("confirm".equals(flag)) {

                confirm(req, resp);

            } else if ("checkDate".equals(flag)) {

                checkSihaDate(req, resp);

            } else if ("slipNum".equals(flag)) {

                searchSlipNum(req, resp);

            } else if ("cur".equals(flag)) {

                getForeignCurrency(req, resp);

            } else if ("getsum".equals(flag)) {

                getAPSum(req, resp);
            } else if ("slipNumByCondition".equals(flag)) {
                searchSlipNumByCondition(req, resp);
            }
        } catch (Exception e) {
            // Parse and business errors thrown by the handlers, declared as ParseException or
            // TException, end up here, which is why doMethodPost declares only ServletException.
            handledException(e, req, resp);
        }
    }

    /**
     * Parses searchPaymentDate with DateUtil.toYMDDate before the query, so a date that fails to
     * parse throws ParseException and the sum is never looked up; the resulting ApZanSum is sent
     * in its toObjectMap form.
     */
    protected void getAPSum(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic getSumLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String sihaCode = Util.avoidNull(req.getParameter("sihaCode"));
        String denNo = Util.avoidNull(req.getParameter("denNo"));

        String paymentDate = Util.avoidNull(req.getParameter("searchPaymentDate"));

        ApZanSum bean = getSumLogic.searchAPSum(kaiCode, sihaCode, denNo, DateUtil.toYMDDate(paymentDate));

        dispatchResultMap(req, resp, bean.toObjectMap());

    }

    /**
     * Sends the amount, rate and currency code to the logic as the raw posted strings, keyed
     * alongside the session company, and returns the logic's result map unchanged.
     */
    protected void getForeignCurrency(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        AbroadRemittanceAdjustmentInput getCurrencyLogic = (AbroadRemittanceAdjustmentInput) container
            .getComponent(AbroadRemittanceAdjustmentInput.class);

        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("inputAmount", Util.avoidNull(req.getParameter("inputAmount")));
        map.put("rate", Util.avoidNull(req.getParameter("rate")));
        map.put("amountCur", Util.avoidNull(req.getParameter("amountCur")));

        Map<String, Object> japaneseCurrency = getCurrencyLogic.getCurrency(map);

        dispatchResultMap(req, resp, japaneseCurrency);
    }

    /**
     * Builds the slip list filter: triCode and depCode are passed as posted, while denNo, zanTek
     * and zanCurCode go through DBUtil.getLikeStatement with the mode numbers shown. That method
     * receives the raw parameter, not an avoidNull value.
     */
    protected void searchSlipNum(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic slipnumLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("triCode", Util.avoidNull(req.getParameter("triCode")));
        map.put("depCode", Util.avoidNull(req.getParameter("depCode")));
        map.put("denNo", DBUtil.getLikeStatement(req.getParameter("denNo"), 4));
        map.put("zanTek", DBUtil.getLikeStatement(req.getParameter("zanTek"), 2));
        map.put("zanCurCode", DBUtil.getLikeStatement(req.getParameter("zanCurCode"), 4));

        List<Object> list = slipnumLogic.searchSlipNum(map);

        dispatchResultListObject(req, resp, list);

    }

    /**
     * Uses the same keys as searchSlipNum but passes every value through avoidNull only, with no
     * getLikeStatement wrapping, and calls searchSlipNumByCondition instead of searchSlipNum.
     */
    protected void searchSlipNumByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic slipnumLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("triCode", Util.avoidNull(req.getParameter("triCode")));
        map.put("depCode", Util.avoidNull(req.getParameter("depCode")));
        map.put("denNo", Util.avoidNull(req.getParameter("denNo")));
        map.put("zanTek", Util.avoidNull(req.getParameter("zanTek")));
        map.put("zanCurCode", Util.avoidNull(req.getParameter("zanCurCode")));

        List<Object> list = slipnumLogic.searchSlipNumByCondition(map);
        dispatchResultListObject(req, resp, list);

    }

    /**
     * Hands sihaKbn and the unparsed sihaDate string to checkSihaData and puts the returned string
     * under the single key "message"; the logic decides what the text says.
     */
    protected void checkSihaDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic checkLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("sihaKbn", Util.avoidNull(req.getParameter("sihaKbn")));
        map.put("sihaDate", Util.avoidNull(req.getParameter("sihaDate")));

        String message = checkLogic.checkSihaData(map);

        Map<String, Object> resultMap = new HashMap<String, Object>();

        resultMap.put("message", message);

        dispatchResultMap(req, resp, resultMap);

    }

    /**
     * The map key is "shihaCode", read from the request parameter of the same name, which differs
     * from the "sihaCode" parameter that getAPSum reads.
     */
    protected void searchData(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic searchLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("shihaCode", Util.avoidNull(req.getParameter("shihaCode")));
        map.put("depCode", Util.avoidNull(req.getParameter("depCode")));
        map.put("denNo", Util.avoidNull(req.getParameter("denNo")));
        map.put("seiNo", Util.avoidNull(req.getParameter("seiNo")));
        map.put("sihaDate", Util.avoidNull(req.getParameter("sihaDate")));

        dispatchResultListObject(req, resp, searchLogic.searchData(map));

    }

    /**
     * Turns each posted "record" into a string array and applies them all in one updatePayable
     * call for the session company and the parsed payment date; the reply carries only success.
     */
    protected void confirm(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        String compCode = refTServerUserInfo(req).getCompanyCode();
        String searchPaymentDate = req.getParameter("searchPaymentDate");

        // The date is parsed before any record is read or any update runs, so a bad date stops the
        // request with a ParseException and this method never reaches updatePayable.
        Date paymentDate = DateUtil.toYMDDate(searchPaymentDate);

        // At least one "record" value must be posted, since getParameterValues returns null when
        // the parameter is absent.
        String[] records = req.getParameterValues("record");

        List<String[]> recordList = new ArrayList<String[]>(records.length);

        // The list keeps the order in which the record values were posted, and
        // StringUtil.toArrayFromHTMLEscapeString splits each value into its array.
        for (String record : records) {
            recordList.add(StringUtil.toArrayFromHTMLEscapeString(record));
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentReservationLogic updateLogic = (PaymentReservationLogic) container
            .getComponent(PaymentReservationLogic.class);
        updateLogic.updatePayable(compCode, paymentDate, recordList);

        dispatchResultSuccess(req, resp);
    }
}
