/*
 * Drives the automatic cash-in matching screen through a lowercase "flag" parameter. init takes a
 * program lock and returns system settings, findCashInData and findBillData list cash-in rows and
 * receivable balances, and settle submits the chosen rows for matching. The query and settle
 * actions start from getData, which combines the session user's company and user codes with screen
 * parameters. settle then adds the cash-in and bill row lists parsed from multi-valued request
 * parameters. Logic components are fetched from the Seasar singleton container on every call.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.balance.AccountsReceivableBalanceLogic;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashErasingManagerLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 自動消込実行Servlet
 */
public class AR0100AutomaticErasingServlet extends TServletBase {

    /**
     * A flag value that matches none of the four branches gets no response from this method.
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // [フラグ]を取得
            String flag = req.getParameter("flag");
            // This screen reads the lowercase "flag" parameter, unlike the "FLAG" parameter of the
            // report screens.
            if ("init".equals(flag)) {
                doInit(req, resp);
            } else if ("findCashInData".equals(flag)) {
                doSearchCash(req, resp);
            } else if ("findBillData".equals(flag)) {
                doSearchBalance(req, resp);
            } else if ("settle".equals(flag)) {
                doSettleCash(req, resp);
            }
        } catch (Exception e) {
            // Exceptions from lookups, parsing or matching are all routed to the base-class
            // handler.
            handledException(e, req, resp);
        }
    }

    /**
     * [排他チェック]/[初期化]
     *
     * @param req
     * @param resp
     */
    private void doInit(HttpServletRequest req, HttpServletResponse resp) {

        // The user and company codes come from the session, not from the request, and are used as
        // the lock owner and lock scope.
        String usrID = super.refTServerUserInfo(req).getUserCode();
        String kaiCode = super.refTServerUserInfo(req).getCompanyCode();

        // 排他（ロックする）
        boolean isLockSuc = BizUtil.isProgramLockOn(kaiCode, "ARKES", "AR0100", usrID);
        // When isProgramLockOn returns false, the client gets E00011 and the settings lookup below
        // is skipped.
        if (!isLockSuc) {
            dispatchError(req, resp, "E00011");
            return;
        }

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        CashErasingManagerLogic cashErasingManagerLogic = (CashErasingManagerLogic) s2Container
            .getComponent(CashErasingManagerLogic.class);

        // The settings query uses the key "kaiCode" in lowercase, the same convention as getData
        // in this screen.
        Map<String, Object> conditionMap = new TreeMap<String, Object>();
        conditionMap.put("kaiCode", kaiCode);
        // システム設定
        Map<String, Object> map = cashErasingManagerLogic.getArNhsRound(conditionMap);

        // クライアントに返信
        dispatchResultMap(req, resp, map);
    }

    /**
     *　入金データを照会する
     *
     * @param req
     * @param resp
     * @throws Exception
     */
    public void doSearchCash(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        CashErasingManagerLogic cashErasingManagerLogic = (CashErasingManagerLogic) s2Container
            .getComponent(CashErasingManagerLogic.class);

        // The cash search and the balance search receive identical condition maps built by
        // getData.
        Map<String, Object> conditionMap = getData(req);

        dispatchResultListObject(req, resp, cashErasingManagerLogic.getCashList(conditionMap));
    }

    /**
     * 請求書データを照会する
     *
     * @param req
     * @param resp
     * @throws Exception
     */
    public void doSearchBalance(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // Balances come from a different component, AccountsReceivableBalanceLogic, but use the
        // same filter map as the cash search.
        AccountsReceivableBalanceLogic accountsReceivableBalanceLogic = (AccountsReceivableBalanceLogic) s2Container
            .getComponent(AccountsReceivableBalanceLogic.class);

        Map<String, Object> conditionMap = getData(req);

        dispatchResultListObject(req, resp, accountsReceivableBalanceLogic.getBalanceList(conditionMap));
    }

    /**
     * 照合ボタン押下時
     *
     * @param req
     * @param resp
     * @throws Exception
     */
    public void doSettleCash(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        CashErasingManagerLogic cashErasingManagerLogic = (CashErasingManagerLogic) s2Container
            .getComponent(CashErasingManagerLogic.class);

        // The map from getData is extended in place with the two row lists, so erasingCash sees
        // the filters and the selected rows in one map.
        Map<String, Object> conditionMap = getData(req);

        // 入金行データ
        List cashInDataList = createCashInDataList(req.getParameterValues("cashInDataList"));
        conditionMap.put("cashInDataList", cashInDataList);

        // 請求書データ
        List billDataList = createBillDataList(req.getParameterValues("billDataList"));
        conditionMap.put("billDataList", billDataList);

        // 照合ボタン押下時
        cashErasingManagerLogic.erasingCash(conditionMap);

        // クライアントに返信
        dispatchResultSuccess(req, resp);
    }

    /**
     * 入金行データから入金行情報を取得します。
     *
     * @param cashInDataList
     * @return 入金行リスト
     */
    public List createCashInDataList(String[] cashInDataList) {
        // A missing parameter (a null array) yields an empty list, so erasingCash gets an empty
        // list instead of null.
        List<Object> list = new ArrayList();
        if (cashInDataList == null) {
            return list;
        }

        for (int i = 0; i < cashInDataList.length; i++) {

            Map<String, Object> conditionMap = new TreeMap<String, Object>();
            String cashInData = cashInDataList[i];
            // Each submitted string is split by StringUtil.toArrayFromHTMLEscapeString and read by
            // position, with fields 0 to 5 mapped to the keys below and trimmed. A string with
            // fewer than six fields throws ArrayIndexOutOfBoundsException.
            String[] cashInDataArray = StringUtil.toArrayFromHTMLEscapeString(cashInData);
            conditionMap.put("NYU_KESI_KBN", cashInDataArray[0].trim());
            conditionMap.put("STU_FLAG", cashInDataArray[1].trim());
            conditionMap.put("NYU_IRAI_NAME", cashInDataArray[2].trim());
            conditionMap.put("NYU_TESU_KIN", cashInDataArray[3].trim());
            conditionMap.put("NYU_TRI_CODE", cashInDataArray[4].trim());
            conditionMap.put("NYU_GYO_NO", cashInDataArray[5].trim());

            // One map per row is added in the same order as the request parameter values.
            list.add(conditionMap);
        }
        return list;

    }

    /**
     * 請求書データ取得
     *
     * @param billDataList
     * @return 請求書データ
     */
    public List createBillDataList(String[] billDataList) {
        // The null check works as in createCashInDataList: an absent parameter gives an empty
        // list.
        List<Object> list = new ArrayList();
        if (billDataList == null) {
            return list;
        }

        for (int i = 0; i < billDataList.length; i++) {

            Map<String, Object> conditionMap = new TreeMap<String, Object>();
            String billData = billDataList[i];
            // Bill rows carry 15 positional fields, indexes 0 to 14. The client must send them in
            // exactly the order of the keys below, or the values land under the wrong keys.
            String[] billDataArray = StringUtil.toArrayFromHTMLEscapeString(billData);
            conditionMap.put("ZAN_NYU_UTK_NO", billDataArray[0].trim());
            conditionMap.put("IRAI_NAME", billDataArray[1].trim());
            conditionMap.put("TRI_NAME_S", billDataArray[2].trim());
            conditionMap.put("UNDER_CASE_CASH", billDataArray[3].trim());
            conditionMap.put("ZAN_TRI_COE", billDataArray[4].trim());
            conditionMap.put("ZAN_SEI_NO", billDataArray[5].trim());
            conditionMap.put("ZAN_SEI_DEN_DATE", billDataArray[6].trim());
            conditionMap.put("ZAN_SEI_DEN_NO", billDataArray[7].trim());
            conditionMap.put("ZAN_SEI_GYO_NO", billDataArray[8].trim());
            conditionMap.put("ZAN_DEP_CODE", billDataArray[9].trim());
            conditionMap.put("ZAN_KMK_CODE", billDataArray[10].trim());
            conditionMap.put("ZAN_NYU_GYO_NO", billDataArray[11].trim());
            conditionMap.put("ZAN_HKM_CODE", billDataArray[12].trim());
            conditionMap.put("ZAN_UKM_CODE", billDataArray[13].trim());
            conditionMap.put("CASH_IN_DUEDATE", billDataArray[14].trim());

            // Row order follows the order of the billDataList parameter values.
            list.add(conditionMap);
        }
        return list;

    }

    /**
     * Builds a new HashMap on every call, so doSettleCash can add its own keys without affecting
     * other requests. Request parameters that are absent are stored as null values.
     */
    private Map<String, Object> getData(HttpServletRequest req) {
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("kaiCode", super.refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("prgId", req.getParameter("prgId"));
        conditionMap.put("usrId", super.refTServerUserInfo(req).getUserCode());
        conditionMap.put("chkErasing", req.getParameter("chkErasing"));
        conditionMap.put("zanArDate", req.getParameter("zanArDate"));
        conditionMap.put("cashInAcceptNumber", req.getParameter("cashInAcceptNumber"));
        conditionMap.put("sortKey", req.getParameter("sortKey"));
        conditionMap.put("zanDepCode", req.getParameter("zanDepCode"));

        return conditionMap;
    }
}
