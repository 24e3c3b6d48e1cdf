/*
 * Serves the lookup dialogs of the payables screens: doMethodPost reads the FLAG request parameter
 * and calls one private handler per known value. Each handler gets CommonSearchLogic from the
 * Seasar2 singleton container, reads its own request parameters and calls one logic method. It
 * then writes the result back, a list through dispatchResultListObject or, for the two
 * department-level lookups, one string through dispatchResult. Plain flags run pattern searches
 * whose code and name terms first pass through DBUtil.getLikeStatement. Their "search..." partners
 * call a ByCondition method with the code exactly as sent.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.info.CommonSearchLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

// CHECKSTYLE:OFF
/**
 * REFダイアログ()
 */
public class REFDialogAPServlet extends TServletBase {

    /** ServialVersionUID */
    private static final long serialVersionUID = 1L;

    /**
     * Overrides the TServletBase POST hook directly. It does not use PaymentServletBase routing
     * and reads an upper-case "FLAG" parameter, not "flag".
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // The try wraps every handler. A NumberFormatException from the department-level parsing,
        // a ParseException from the currency lookup, or any failure inside CommonSearchLogic goes
        // to handledException.
        try {
            // フラグを取得して分岐させる。
            String strFlag = req.getParameter("FLAG");

            // 科目を検索
            if ("ACCOUNT_MST".equals(strFlag)) {
                searchKmkMstData(req, resp);
            }
            // 送金目的を検索
            else if ("MKT_MST".equals(strFlag)) {
                searchMktMstData(req, resp);
            }
            // 支払先(名称系)を検索
            else if ("Paymenter".equals(strFlag)) {
                searchPaymenter(req, resp);
            }
            // 支払方法を検索
            else if ("PaymenteMethod".equals(strFlag)) {
                searchPaymentMethod(req, resp);
            }
            // 負担部門を検索
            else if ("ApproDep".equals(strFlag)) {
                searchApproDep(req, resp);
            }
            // 支払口座を検索
            else if ("PaymentBankAccount".equals(strFlag)) {
                searchPaymentBankAccount(req, resp);
            }
            // 取引先
            else if ("TriCode".equals(strFlag)) {
                searchTriCodeNameSNameK(req, resp);
            }
            // 計上科目(名称系)を検索
            else if ("KmkCode".equals(strFlag)) {
                searchKmkCodeNameSNameK(req, resp);
            }
            // 上位部門を選択
            else if ("UpDepCode".equals(strFlag)) {

                // UpDepCode and DepCode both end in doUpperDepAndDepartment, but the two handlers
                // arrange its arguments differently, so check both before changing either.
                searchAccountsPayableBalanceUpDep(req, resp);

            }
            // 下位部門を選択
            else if ("DepCode".equals(strFlag)) {

                searchAccountsPayableBalanceDep(req, resp);

            }
            // 部門コード(名称系)を検索
            else if ("DepNameSNameK".equals(strFlag)) {
                searchDepNameSNameK(req, resp);
            }
            // 通貨コードを選択
            else if ("CurCode".equals(strFlag)) {
                searchCurMst(req, resp);
            }
            // 振込先銀行を検索
            else if ("PayeeBank".equals(strFlag)) {
                searchTrjSjMst(req, resp);
            }
            // 振込先口座情報で口座コードを選択
            else if ("BankAccount".equals(strFlag)) {
                searchModifyReservationBankAccount(req, resp);
            }
            // 送金目的選択のダイアログ表示処理
            else if ("searchMkt".equals(strFlag)) {
                // The "search..." flags from here on pair with earlier plain flags, such as
                // searchMkt with MKT_MST and searchAccount with ACCOUNT_MST. KmkCode, UpDepCode,
                // DepCode and DepNameSNameK have no such partner.
                searchMktMstDataByCondition(req, resp);
            }

            // 科目選択のダイアログ表示処理
            else if ("searchAccount".equals(strFlag)) {
                searchKmkMstDataByCondition(req, resp);
            }

            // 取引先コードを選択のダイアログ表示処理
            else if ("searchTri".equals(strFlag)) {
                searchTriCodeNameSNameKByCondition(req, resp);
            }

            // 通貨選択のダイアログ表示処理
            else if ("searchCur".equals(strFlag)) {
                searchCurMstByCondition(req, resp);
            }

            // 支払先選択のダイアログ表示処理
            else if ("searchPaymenter".equals(strFlag)) {
                searchPaymenterByCondition(req, resp);
            }

            // 支払方法選択のダイアログ表示処理
            else if ("searchPaymenteMethod".equals(strFlag)) {
                searchPaymentMethodByCondition(req, resp);
            }

            // 口座選択のダイアログ表示処理
            else if ("searchPaymentBankAccount".equals(strFlag)) {
                searchPaymentBankAccountByCondition(req, resp);
            }

            // 負担部門選択のダイアログ表示処理
            else if ("searchApproDep".equals(strFlag)) {
                searchApproDepByCondition(req, resp);
            }

            // 振込先銀行選択の画面表示処理
            else if ("searchPayeeBank".equals(strFlag)) {
                searchTrjSjMstByCondition(req, resp);

            }

            // 振込先口座情報選択の画面表示処理
            else if ("searchBankAccount".equals(strFlag)) {
                searchModifyReservationBankAccountByCondition(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    // ---------------------------------------------以下のメソッドは全て共通処理のメソッドを使用しています。
    // ---------------------------------------------------------------------
    /**
     * 負担部門を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchApproDep(HttpServletRequest req, HttpServletResponse resp) {
        // The container is fetched on each call and not kept in a field, so handlers share no
        // state between requests. Every handler below starts with the same lookup.
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");
        String nameS = req.getParameter("NameS");
        String nameK = req.getParameter("NameK");

        // The code term is prepared with mode 1 and both name terms with mode 2. Every
        // pattern-search handler in this class uses this split. KaiCode is never passed through
        // getLikeStatement.
        triCode = DBUtil.getLikeStatement(triCode, 1);
        nameS = DBUtil.getLikeStatement(nameS, 2);
        nameK = DBUtil.getLikeStatement(nameK, 2);
        // The dialog receives whatever list doAppropriaingDepSearch returns, unfiltered.
        // dispatchResultListObject writes it to the response.
        List<Object> list = logic.doAppropriaingDepSearch(kaiCode, triCode, nameS, nameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 負担部門を選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchApproDepByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");

        // Code goes to the ByCondition search as received, with no getLikeStatement step. The
        // dialog therefore gets matches for the exact text it sent.
        List<Object> list = logic.doAppropriaingDepSearchByCondition(kaiCode, triCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 支払方法を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchPaymentMethod(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");
        String nameS = req.getParameter("NameS");
        String nameK = req.getParameter("NameK");

        // Reads the same KaiCode, Code, NameS and NameK parameters as the dependent-department
        // search. Only the logic method called below differs.
        triCode = DBUtil.getLikeStatement(triCode, 1);
        nameS = DBUtil.getLikeStatement(nameS, 2);
        nameK = DBUtil.getLikeStatement(nameK, 2);

        // doPaymentMethodSearch receives the company code first, then the prepared code and the
        // two prepared names, in that order.
        List<Object> list = logic.doPaymentMethodSearch(kaiCode, triCode, nameS, nameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 支払方法選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchPaymentMethodByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");

        // The exact-code partner of the payment-method search. Like the other ByCondition
        // handlers, it reads only KaiCode and Code.
        List<Object> list = logic.doPaymentMethodSearchByCondition(kaiCode, triCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 支払先(名称系)を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchPaymenter(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");
        String nameS = req.getParameter("NameS");
        String nameK = req.getParameter("NameK");

        // Same mode 1 and mode 2 preparation as the other name searches. Only the three search
        // terms change; the company code stays as sent.
        triCode = DBUtil.getLikeStatement(triCode, 1);
        nameS = DBUtil.getLikeStatement(nameS, 2);
        nameK = DBUtil.getLikeStatement(nameK, 2);

        // The prepared terms go to doPaymenterNameSearch, and its list becomes the dialog rows.
        List<Object> list = logic.doPaymenterNameSearch(kaiCode, triCode, nameS, nameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 支払先選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchPaymenterByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");

        // The payee code is passed unchanged to doPaymenterNameSearchByCondition for the
        // exact-code dialog.
        List<Object> list = logic.doPaymenterNameSearchByCondition(kaiCode, triCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 支払口座(名称系)を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchPaymentBankAccount(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");
        String nameS = req.getParameter("NameS");
        String nameK = req.getParameter("NameK");

        triCode = DBUtil.getLikeStatement(triCode, 1);
        nameS = DBUtil.getLikeStatement(nameS, 2);
        nameK = DBUtil.getLikeStatement(nameK, 2);

        // The "PaymentBankAccount" flag uses doPaymentCheckListBankAccountSearch with the usual
        // KaiCode, Code, NameS and NameK inputs.
        List<Object> list = logic.doPaymentCheckListBankAccountSearch(kaiCode, triCode, nameS, nameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 口座選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchPaymentBankAccountByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");

        // Exact-code partner of the account search. The code is not prepared before the call.
        List<Object> list = logic.doPaymentCheckListBankAccountSearchByCondition(kaiCode, triCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 振込先口座情報の口座を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchModifyReservationBankAccount(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");
        String nameS = req.getParameter("NameS");
        String nameK = req.getParameter("NameK");

        triCode = DBUtil.getLikeStatement(triCode, 1);
        nameS = DBUtil.getLikeStatement(nameS, 2);
        nameK = DBUtil.getLikeStatement(nameK, 2);

        // The "BankAccount" flag reads the same four parameters and calls
        // doPaymentMethodModifyReservation.
        List<Object> list = logic.doPaymentMethodModifyReservation(kaiCode, triCode, nameS, nameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 振込先口座情報の口座選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchModifyReservationBankAccountByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String kaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("Code");

        // Exact-code lookup for the "searchBankAccount" flag, also without getLikeStatement.
        List<Object> list = logic.doPaymentMethodModifyReservationByCondition(kaiCode, triCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 送金目的コード,送金目的内容を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchMktMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        // START_CODE and END_CODE are passed as received. Unlike MKT_CODE and MKT_NAME, they skip
        // getLikeStatement.
        String startCode = req.getParameter("START_CODE");
        String endCode = req.getParameter("END_CODE");

        String strMktCode = req.getParameter("MKT_CODE");
        String strMktName = req.getParameter("MKT_NAME");

        // This search reads no company parameter. Only the purpose code and name are prepared,
        // with modes 1 and 2.
        strMktCode = DBUtil.getLikeStatement(strMktCode, 1);
        strMktName = DBUtil.getLikeStatement(strMktName, 2);

        // doRemittancePurposeSearch takes the prepared code and name first, then the raw start and
        // end codes.
        List<Object> list = logic.doRemittancePurposeSearch(strMktCode, strMktName, startCode, endCode);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 送金目的選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchMktMstDataByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        // The exact-code remittance-purpose lookup passes only MKT_CODE. It reads no company code.
        String strMktCode = req.getParameter("MKT_CODE");

        List<Object> list = logic.doRemittancePurposeSearchByCondition(strMktCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 科目を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchKmkMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String startCode = req.getParameter("START_CODE");
        String endCode = req.getParameter("END_CODE");

        // This search reads upper-case, underscore-separated names (KAI_CODE, ACCOUNT_CODE,
        // ACCOUNT_NAME, ACCOUNT_NAME_K), unlike the KaiCode/Code style used by most handlers.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("ACCOUNT_CODE");
        String strKmkName = req.getParameter("ACCOUNT_NAME");
        String strKmkNameK = req.getParameter("ACCOUNT_NAME_K");

        // The code gets mode 1 and both names get mode 2. The range codes read above are passed
        // unchanged.
        strKmkCode = DBUtil.getLikeStatement(strKmkCode, 1);
        strKmkName = DBUtil.getLikeStatement(strKmkName, 2);
        strKmkNameK = DBUtil.getLikeStatement(strKmkNameK, 2);

        // The "ACCOUNT_MST" flag calls doBankAccountSearch with the company code, three prepared
        // terms, then the start and end codes.
        List<Object> list = logic.doBankAccountSearch(strKaiCode, strKmkCode, strKmkName, strKmkNameK, startCode, endCode);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 科目選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchKmkMstDataByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("ACCOUNT_CODE");

        // Exact-code partner of the ACCOUNT_MST search. It passes KAI_CODE and ACCOUNT_CODE as
        // received to doBankAccountSearchByCondition.
        List<Object> list = logic.doBankAccountSearchByCondition(strKaiCode, strKmkCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 上位部門名を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchAccountsPayableBalanceUpDep(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);
        // Each parameter here passes through Util.avoidNull before use, unlike in the list
        // handlers.
        String strKaiCode = Util.avoidNull(req.getParameter("KaiCode"));
        String strDpkSsk = Util.avoidNull(req.getParameter("DpkSsk"));
        String strUpCode = Util.avoidNull(req.getParameter("UpDepCode"));
        String strDpkLvl = Util.avoidNull(req.getParameter("DpkLvl"));
        String strkjlLvl = Util.avoidNull(req.getParameter("Level"));
        String strDepCode = Util.avoidNull(req.getParameter("DepCode"));
        String strSuboDepKbn = Util.avoidNull(req.getParameter("SuboDepKbn"));

        // Two levels are derived. DpkLvl is lowered by one and Level is used as sent. For example,
        // DpkLvl "3" and Level "5" give 2 and 5. A missing or non-numeric DpkLvl or Level makes
        // Integer.valueOf throw NumberFormatException, which doMethodPost hands to
        // handledException.
        Integer intDpkLvl = Integer.valueOf(strDpkLvl).intValue() - 1;
        Integer intkjlLvl = Integer.valueOf(strkjlLvl);

        // Here UpDepCode is the third argument and DepCode the sixth, the reverse of the
        // lower-department handler.
        String strNameReturn = logic.doUpperDepAndDepartment(strKaiCode,
                                                             strDpkSsk,
                                                             strUpCode,
                                                             intDpkLvl,
                                                             intkjlLvl,
                                                             strDepCode,
                                                             strSuboDepKbn);
        // The result is one string, not a list, and goes back under the key "key".
        dispatchResult(req, resp, "key", strNameReturn);
    }

    /**
     * 下位部門名を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchAccountsPayableBalanceDep(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);
        String strKaiCode = Util.avoidNull(req.getParameter("KaiCode"));
        String strDpkSsk = Util.avoidNull(req.getParameter("DpkSsk"));
        String strUpCode = Util.avoidNull(req.getParameter("UpDepCode"));
        String strDpkLvl = Util.avoidNull(req.getParameter("DpkLvl"));
        String strDepCode = Util.avoidNull(req.getParameter("DepCode"));
        String strSuboDepKbn = Util.avoidNull(req.getParameter("SuboDepKbn"));

        // Both levels come from DpkLvl alone; Level is not read. For example, DpkLvl "3" gives 3
        // as the first level and 2 as the second. A missing or non-numeric value throws
        // NumberFormatException, which doMethodPost passes to handledException.
        Integer intDpkLvl = Integer.valueOf(strDpkLvl);
        Integer intLvl = Integer.valueOf(strDpkLvl).intValue() - 1;
        // DepCode takes the third argument and UpDepCode the sixth, the reverse of the
        // upper-department handler. Swapping them back would change which department
        // doUpperDepAndDepartment resolves.
        String strNameReturn = logic.doUpperDepAndDepartment(strKaiCode,
                                                             strDpkSsk,
                                                             strDepCode,
                                                             intDpkLvl,
                                                             intLvl,
                                                             strUpCode,
                                                             strSuboDepKbn);
        // Like the upper-department lookup, this returns a single string under "key".
        dispatchResult(req, resp, "key", strNameReturn);

    }

    /**
     * 部門コードを検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchDepNameSNameK(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        String strCode = req.getParameter("Code");
        String strNameS = req.getParameter("NameS");
        String strNameK = req.getParameter("NameK");
        // Unlike the two level lookups, these parameters do not pass through Util.avoidNull. They
        // go to the logic exactly as getParameter returns them.
        String strDpkSsk = req.getParameter("DpkSsk");
        String strDownDepKbn = req.getParameter("isIncludeDownDep");

        // The request parameter is literally named "strUpDepCode", so the dialog must send that
        // exact name.
        String strUpDepCode = req.getParameter("strUpDepCode");
        String strDpkLvl = req.getParameter("DpkLvl");

        String strBaseDepCode = req.getParameter("BaseDepCode");
        String strBaseLvl = req.getParameter("BaseLvl");

        // Only Code, NameS and NameK are prepared. The hierarchy inputs (DpkSsk, isIncludeDownDep,
        // strUpDepCode, DpkLvl, BaseLvl, BaseDepCode) pass through unchanged.
        strCode = DBUtil.getLikeStatement(strCode, 1);
        strNameS = DBUtil.getLikeStatement(strNameS, 2);
        strNameK = DBUtil.getLikeStatement(strNameK, 2);

        // doDepNameSNameK receives BaseLvl before BaseDepCode, the reverse of the order in which
        // they are read. The result is a raw List, not List<Object>.
        List list = logic.doDepNameSNameK(strKaiCode,
                                          strCode,
                                          strNameS,
                                          strNameK,
                                          strDpkSsk,
                                          strDownDepKbn,
                                          strUpDepCode,
                                          strDpkLvl,
                                          strBaseLvl,
                                          strBaseDepCode);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 計上科目を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchKmkCodeNameSNameK(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        // This search uses its own names, KmkCode, KmkNameS and KmkNameK, not the generic
        // Code/NameS/NameK.
        String strKmkCode = req.getParameter("KmkCode");
        String strKmkNameS = req.getParameter("KmkNameS");
        String strKmkNameK = req.getParameter("KmkNameK");

        strKmkCode = DBUtil.getLikeStatement(strKmkCode, 1);
        strKmkNameS = DBUtil.getLikeStatement(strKmkNameS, 2);
        strKmkNameK = DBUtil.getLikeStatement(strKmkNameK, 2);

        // The "KmkCode" flag has no exact-code partner. Only this pattern search serves it.
        List<Object> list = logic.doKmkAccountsPayableBalance(strKaiCode, strKmkCode, strKmkNameS, strKmkNameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 取引先を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchTriCodeNameSNameK(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        // The supplier search reads TriCode, TriNameS and TriNameK; the generic Code/NameS/NameK
        // names are not read.
        String strTriCode = req.getParameter("TriCode");
        String strTriNameS = req.getParameter("TriNameS");
        String strTriNameK = req.getParameter("TriNameK");

        strTriCode = DBUtil.getLikeStatement(strTriCode, 1);
        strTriNameS = DBUtil.getLikeStatement(strTriNameS, 2);
        strTriNameK = DBUtil.getLikeStatement(strTriNameK, 2);
        List<Object> list = logic.doTriAccountsPayableBalance(strKaiCode, strTriCode, strTriNameS, strTriNameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 取引先選択のダイアログ表示
     * 
     * @param req
     * @param resp
     */
    private void searchTriCodeNameSNameKByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        // The exact-code supplier lookup passes TriCode as received to
        // doTriAccountsPayableBalanceByCondition.
        String strTriCode = req.getParameter("TriCode");

        List<Object> list = logic.doTriAccountsPayableBalanceByCondition(strKaiCode, strTriCode);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 通貨を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchCurMst(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        String CurCode = req.getParameter("CurCode");
        String CurNameS = req.getParameter("CurNameS");
        String CurNameK = req.getParameter("CurNameK");
        // sysDate is passed as the raw request string. This handler does not parse it.
        String sysDate = req.getParameter("sysDate");

        CurCode = DBUtil.getLikeStatement(CurCode, 1);
        CurNameS = DBUtil.getLikeStatement(CurNameS, 2);
        CurNameK = DBUtil.getLikeStatement(CurNameK, 2);

        // doCurMst takes the company code, the prepared code and names, then sysDate.
        List<Object> list = logic.doCurMst(strKaiCode, CurCode, CurNameS, CurNameK, sysDate);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 通貨選択のダイアログ表示
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void searchCurMstByCondition(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        String CurCode = req.getParameter("CurCode");
        // The logic call below is why this handler declares ParseException. The doMethodPost catch
        // passes that exception to handledException.
        String sysDate = req.getParameter("sysDate");

        List<Object> list = logic.doCurMstByCondition(strKaiCode, CurCode, sysDate);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 振込先銀行を検索する。
     * 
     * @param req
     * @param resp
     */
    private void searchTrjSjMst(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        // The lower-case "triCode" parameter is a separate filter from "Code". It is passed as
        // received, while Code, NameS and NameK are prepared.
        String triCode = req.getParameter("triCode");
        String triSjCode = req.getParameter("Code");
        String triSjNameS = req.getParameter("NameS");
        String triSjNameK = req.getParameter("NameK");

        triSjCode = DBUtil.getLikeStatement(triSjCode, 1);
        triSjNameS = DBUtil.getLikeStatement(triSjNameS, 2);
        triSjNameK = DBUtil.getLikeStatement(triSjNameK, 2);

        // doTriSjMst receives the company code and supplier code before the prepared bank code and
        // names.
        List<Object> list = logic.doTriSjMst(strKaiCode, triCode, triSjCode, triSjNameS, triSjNameK);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 振込先銀行の画面表示
     * 
     * @param req
     * @param resp
     */
    private void searchTrjSjMstByCondition(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CommonSearchLogic logic = (CommonSearchLogic) container.getComponent(CommonSearchLogic.class);

        String strKaiCode = req.getParameter("KaiCode");
        String triCode = req.getParameter("triCode");
        String triSjCode = req.getParameter("Code");

        // The exact-code bank lookup passes KaiCode, triCode and Code as received. Its list
        // becomes the dialog rows.
        List<Object> list = logic.doTriSjMstByCondition(strKaiCode, triCode, triSjCode);

        dispatchResultListObject(req, resp, list);
    }
}
