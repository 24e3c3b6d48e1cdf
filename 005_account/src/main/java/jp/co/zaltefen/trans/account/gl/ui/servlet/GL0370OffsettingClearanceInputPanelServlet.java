/*
 * Serves every request of the offsetting clearance input screen through one POST entry point that
 * routes on the FLAG parameter to a private handler. Each handler takes the company and user codes
 * from refTServerUserInfo and reads its own request parameters. It then fetches logic components
 * from the Seasar2 singleton container and returns the result through the base class dispatch
 * helpers as a map, a list, a single value, a success reply, Excel or PDF. The servlet has no
 * instance fields. State shared between calls lives in slip locks and customer locks, which the
 * header and spread handlers release and lay again in a fixed order.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceInputMainSpread;
import jp.co.zaltefen.trans.account.gl.excel.OffsettingClearanceExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.OffsettingClearanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFsLogic;
import jp.co.zaltefen.trans.account.gl.report.InputApSlipListReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputArSlipListReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputTransferSlipListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消込消去入力画面
 */
public class GL0370OffsettingClearanceInputPanelServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 6343L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(HttpServletRequest,
     *      HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Every handler runs inside this one try block, so checked and unchecked exceptions reach
        // handledException instead of leaving the servlet. That includes NumberFormatException,
        // NullPointerException or ArrayIndexOutOfBoundsException from malformed parameters.
        try {
            // The constant is always on the left of equals, so a missing FLAG (null) simply
            // matches no branch. An unknown or missing value leaves the chain without calling any
            // handler or dispatch method.
            String flag = req.getParameter("FLAG");
            if ("INIT".equals(flag)) {
                init(req, resp);
            } else if ("FIND_INIT_DATA".equals(flag)) {
                getInitData(req, resp);
            } else if ("FIND_TRI_SJ".equals(flag)) {
                getTriSjDate(req, resp);
            } else if ("FIND_AP_HOH".equals(flag)) {
                getApHohDate(req, resp);
            } else if ("FIND_CBKNAME".equals(flag)) {
                getCBKName(req, resp);
            } else if ("FIND_FRIDASI_NAME".equals(flag)) {
                searchPaymentBankAccount(req, resp);
            } else if ("DELETE".equals(flag)) {
                delete(req, resp);
            } else if ("REPORT".equals(flag)) {
                report(req, resp);
            } else if ("GET_NONSETTLE".equals(flag)) { // LEFT SPREAD摘要明細参照用
                getNonSettlementData(req, resp);
            } else if ("GET_SETTLE".equals(flag)) { // RIGTH SPREAD摘要明細参照用
                getSettlementData(req, resp);
            } else if ("GET_RATE".equals(flag)) {
                getRate(req, resp);
            } else if ("GET_SIHA_DATE".equals(flag)) {
                getPayDate(req, resp);
            } else if ("GET_BUSINESS_DATE".equals(flag)) {
                getBusinessDate(req, resp);
            } else if ("GET_HEADER_DATE".equals(flag)) {
                getHeaderData(req, resp);
            } else if ("CALCULATE".equals(flag)) {
                Calculate(req, resp);
            } else if ("CHEAK_SLIP_DATE".equals(flag)) {
                checkSlipDate(req, resp);
            } else if ("GET_FISCAL".equals(flag)) {
                getFiscalDate(req, resp);
            } else if ("AP_SWK_SETTLE".equals(flag)) {
                // The three settle flags differ only in which SlipFsLogic insert method runs and
                // which fixed header positions are read; see settleAR, settleAP and settleGL.
                settleAP(req, resp);
            } else if ("AR_SWK_SETTLE".equals(flag)) {
                settleAR(req, resp);
            } else if ("GL_SWK_SETTLE".equals(flag)) {
                settleGL(req, resp);
            } else if ("AP_DEN_REPORT".equals(flag)) {
                // The AP, AR and GL slip reports each produce a PDF for one slip number, while
                // REPORT above produces the Excel sheet instead.
                reportAP(req, resp);
            } else if ("AR_DEN_REPORT".equals(flag)) {
                reportAR(req, resp);
            } else if ("GL_DEN_REPORT".equals(flag)) {
                reportGL(req, resp);
            } else if ("GET_SWK_DATA".equals(flag)) { 
                getSwkData(req, resp);
            } else if ("CHECK_TRI_LOCK".equals(flag)) {
                checkTriLock(req, resp); // 取引先ロックCheck
            }
        } catch (Exception e) {
            // Each handler calls its dispatch method as its last step, so an exception raised
            // earlier leaves the whole response to handledException in the base class.
            handledException(e, req, resp);
        }
    }
    
    /**
     * 取引先ロックCheck
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void checkTriLock(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // The container is looked up on every call rather than kept in a field, so the servlet
        // holds no component references between requests.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        // The company code comes from the logged-in user's info, while the customer code and
        // summary division come from the request.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strTriCode = req.getParameter("TRI_CODE");
        String sumKbn = req.getParameter("SUM_KBN"); // 集計区分

        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();

        // checkTriLock returns nothing used here. The success reply is reached only when it
        // returns without throwing, and any refusal it signals by exception goes through
        // handledException instead of dispatchResultSuccess.
        logic.checkTriLock(strKaiCode, strTriCode, sumKbn, strUsrCode);

        dispatchResultSuccess(req, resp);
    }
    
    /**
     * 初期表示
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void init(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // This is the single-argument getInitData overload, keyed by company only. FIND_INIT_DATA
        // uses the four-argument one, which also takes customer, close date and language.
        Map<String, Object> map = logic.getInitData(strKaiCode);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票/相殺条件設定入力画面の初期データ取得
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void getInitData(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // TRI_CODE and CLOSE_DATE are passed on as raw strings; no date parsing happens in this
        // servlet for this call, unlike getRate.
        String strTriCode = req.getParameter("TRI_CODE");
        String lang = refTServerUserInfo(req).getUserLanguage();
        String strCloseDate = req.getParameter("CLOSE_DATE");

        dispatchResultMap(req, resp, logic.getInitData(strKaiCode, strTriCode, strCloseDate, lang));
    }

    /**
     * 取引先支払条件取得
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void getTriSjDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strTriCode = req.getParameter("TRI_CODE");
        String strTjkCode = req.getParameter("TJK_CODE");
        String strCloseDate = req.getParameter("CLOSE_DATE");
        String lang = refTServerUserInfo(req).getUserLanguage();

        // Passes company, customer, TJK_CODE, close date and language in that order, and the
        // resulting map goes straight to the client.
        dispatchResultMap(req, resp, logic.getTriSjData(strKaiCode, strTriCode, strTjkCode, strCloseDate, lang));
    }

    /**
     * 通貨レート取得
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void getRate(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        // The initial 0.0 is overwritten by getRate on success. On a parse failure the method
        // throws before building the response, so 0.0 is never sent from that path.
        Double rate = 0.0;
        try {
            String strKaiCode = refTServerUserInfo(req).getCompanyCode();
            String strCurCode = req.getParameter("CUR_CODE");
            String strDate = req.getParameter("DATE");
            // A ParseException from the date conversion is turned into TException E00015 by the
            // catch below.
            Date date = DateUtil.toYMDDate(strDate);

            rate = logic.getRate(strKaiCode, strCurCode, date);
        } catch (ParseException e) {
            throw new TException("E00015");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // String.valueOf on the Double gives its decimal text, e.g. 1.25 becomes "1.25". A null
        // Double from the logic would be sent as the text "null".
        map.put("RATE", String.valueOf(rate));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 選択した伝票のデータを取得
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void getSwkData(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        // Parsing and lookup share one try so that a bad SLIP_DATE is reported as TException
        // E00015.
        try {
            TUserInfo userInfo = refTServerUserInfo(req);
            String strKaiCode = userInfo.getCompanyCode();
            String strDenNo = req.getParameter("DEN_NO");
            String strGyoNo = req.getParameter("GYO_NO");
            String strDate = req.getParameter("SLIP_DATE");
            Date date = DateUtil.toYMDDate(strDate);

            // The journal line is identified by company, parsed slip date, DEN_NO and GYO_NO.
            // GYO_NO stays a string and is handed to the logic unparsed.
            List<Object> list = logic.getSwkData(strKaiCode, date, strDenNo, strGyoNo);

            dispatchResultListObject(req, resp, list);
        } catch (ParseException e) {
            throw new TException("E00015");
        }
    }

    /**
     * 支払方法取得
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void getApHohDate(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The payment method lookup goes to ItemInfoLogic with a string condition map, not to
        // OffsettingClearanceLogic.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strshihohCode = req.getParameter("HOH_HOH_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("sihahohcode", strshihohCode);

        // getPaymethod returns a map from which shihahohName and hohnaicode are read. Both must be
        // non-empty for the method to answer.
        Map<String, Object> map = logic.getPaymethod(mapCondition);
        String hohName = (String) map.get("shihahohName");
        String hohNaiCode = (String) map.get("hohnaicode");

        // If either value is null or empty, TException W00081 is thrown with C00864 as its
        // argument and nothing is dispatched.
        if (Util.isNullOrEmpty(hohName) || Util.isNullOrEmpty(hohNaiCode)) {
            throw new TException("W00081", new Object[] { "C00864" });
        }
        dispatchResultMap(req, resp, logic.getPaymethod(mapCondition));
    }

    /**
     * CBKNameを取得する
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws IOException
     */
    private void getCBKName(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {
        // Unlike searchPaymentBankAccount, no existence check is made before getCbkName. CBK_FLAG
        // is passed last, after the language.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String cbkCode = req.getParameter("CBK_CODE");
        String cbkFlg = req.getParameter("CBK_FLAG");

        String lang = refTServerUserInfo(req).getUserLanguage();

        dispatchResultMap(req, resp, logic.getCbkName(strKaiCode, cbkCode, lang, cbkFlg));
    }

    /**
     * 振出銀行取得
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void searchPaymentBankAccount(HttpServletRequest req, HttpServletResponse resp) throws IOException,
            TException {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strCbkCode = req.getParameter("CBK_CODE");
        // CBK_OUT_FB_KBN goes through Util.avoidNull before it enters the condition map, while
        // CBK_CODE and CBK_FLAG are used as received.
        String fbCode = Util.avoidNull(req.getParameter("CBK_OUT_FB_KBN"));
        String cbkFlg = req.getParameter("CBK_FLAG");
        String lang = refTServerUserInfo(req).getUserLanguage();
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("cbkCode", strCbkCode);
        mapCondition.put("fbKbn", fbCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic infologic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        // getCbkInfo serves only as a precondition check. The reply is built from getCbkName, and
        // this info map itself is never sent.
        Map map = infologic.getCbkInfo(mapCondition);
        // This empty map is replaced by the getCbkName result on the success path.
        Map<String, Object> cbkMap = new HashMap<String, Object>();

        // A non-empty huriname in the info map is the condition for answering. Otherwise
        // TException W00081 with argument C02649 is thrown and no response is dispatched.
        if (!Util.isNullOrEmpty(map.get("huriname"))) {
            cbkMap = logic.getCbkName(strKaiCode, strCbkCode, lang, cbkFlg);
            dispatchResultMap(req, resp, cbkMap);
        } else {
            throw new TException("W00081", new Object[] { "C02649" });
        }
    }

    /**
     * 支払日取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void getBusinessDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strCloseDate = req.getParameter("CLOSE_DATE");
        String strDiv = req.getParameter("DIVISION");

        // DIVISION must be an integer string. A missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException, which doMethodPost routes to
        // handledException.
        int division = Integer.parseInt(strDiv);
        String sihaDate = strCloseDate;

        // The close date is echoed back unchanged as SIHA_DATE only when BizUtil.isPayDate accepts
        // it for that division. A close date it rejects yields SIHA_DATE null, not a shifted date.
        if (!BizUtil.isPayDate(strKaiCode, DateUtil.toYMDDate(strCloseDate), division)) {
            sihaDate = null;
        }
        dispatchResult(req, resp, "SIHA_DATE", sihaDate);
    }

    /**
     * 伝票指定された支払日支払日取得
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void getPayDate(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strCloseDate = req.getParameter("CLOSE_DATE");
        String strTriCode = req.getParameter("TRI_CODE");
        String strTriSjCode = req.getParameter("TRI_SJ_CODE");
        String strDiv = req.getParameter("DIVISION");

        // Division "0" takes the date from getPayDateAppoint using customer and TRI_SJ_CODE. Any
        // other value is parsed as an int, and the next business day after the close date is
        // computed by BizUtil.
        if ("0".equals(strDiv)) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The map created on the line above is discarded and replaced by this result.
            map = logic.getPayDateAppoint(strKaiCode, strTriCode, strTriSjCode, strCloseDate);
            // Only SIHA_DATE is taken from the returned map, passed through Util.avoidNull, and
            // sent as the single value.
            dispatchResult(req, resp, "SIHA_DATE", Util.avoidNull(map.get("SIHA_DATE")));
        } else {
            int division = Integer.parseInt(strDiv);
            // BizUtil receives the close date as a string here, whereas getBusinessDate parses it
            // first. The returned Date is formatted back with DateUtil.toYMDString.
            Date nextBizDay = BizUtil.getNextBusinessDay(strKaiCode, strCloseDate, division);

            dispatchResult(req, resp, "SIHA_DATE", DateUtil.toYMDString(nextBizDay));
        }
    }

    /**
     * 伝票ヘッダデータを取得
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws IOException
     */
    private void getHeaderData(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        // All three slip-list logics are fetched up front. The request SYS_KBN decides which one
        // unlocks, and the SYS_KBN of the loaded header decides which one locks.
        InputApSlipListLogic apLogic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        InputArSlipListLogic arLogic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        InputTransferSlipListLogic glLogic = (InputTransferSlipListLogic) container
                .getComponent(InputTransferSlipListLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strSlipCode = req.getParameter("SLIP_CODE");
        String modifyFlg = req.getParameter("OPERATION");
        String oldDenNo = req.getParameter("OLD_SLIP_CODE");
        String sysKbn = req.getParameter("SYS_KBN");
        String proId = req.getParameter("PROGRAM_ID");

        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();

        // One condition map serves both unlock and lock. kaiCode, denNoOld, usrId and prgId are
        // set now, and denNo is added only after the header is loaded.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("denNoOld", oldDenNo);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", proId);

        // The slip given in OLD_SLIP_CODE is unlocked only in modifySlip mode, chosen by the
        // request SYS_KBN. Any SYS_KBN other than AP, AR or GL unlocks nothing.
        if ("modifySlip".equals(modifyFlg)) { // 既存データ編集の場合のみ
            if ("AP".equals(sysKbn)) {
                apLogic.unLock(mapCondition);
            } else if ("AR".equals(sysKbn)) {
                arLogic.unLock(mapCondition);
            } else if ("GL".equals(sysKbn)) {
                glLogic.unLock(mapCondition);
            }
        }
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The header is loaded after the unlock and before the lock. The lock therefore follows
        // the system division stored with the loaded slip rather than the one sent by the client.
        Map<String, Object> resultMap = logic.getHeaderData(strKaiCode, strSlipCode, lang);

        // denNo is added to the same map that still holds denNoOld, so the lock call receives both
        // slip numbers.
        mapCondition.put("denNo", strSlipCode);
        // ヘッダデータ読み込み時、伝票ロック設定
        if ("AP".equals(resultMap.get("SYS_KBN"))) {
            apLogic.lock(mapCondition);
        } else if ("AR".equals(resultMap.get("SYS_KBN"))) {
            arLogic.lock(mapCondition);
        } else if ("GL".equals(resultMap.get("SYS_KBN"))) {
            glLogic.lock(mapCondition);
        }
        dispatchResultMap(req, resp, resultMap);
    }

    /**
     * 計算処理
     * 
     * @param req
     * @param resp
     */
    private void Calculate(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strMoney = req.getParameter("MONEY");
        // new BigDecimal throws NumberFormatException for non-numeric MONEY and
        // NullPointerException when it is absent. Double.valueOf behaves the same way for RATE,
        // and both end in handledException.
        BigDecimal money = new BigDecimal(strMoney);
        String strRate = req.getParameter("RATE");
        Double rate = Double.valueOf(strRate);
        String curCode = req.getParameter("CUR_CODE");

        // CalculateRate receives amount, rate, currency and company, and its result is sent under
        // the single key MONEY.
        dispatchResult(req, resp, "MONEY", logic.CalculateRate(money, rate, curCode, strKaiCode));
    }

    /**
     * 伝票削除
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws IOException
     * @throws ParseException
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipFsLogic logic = (SlipFsLogic) container.getComponent(SlipFsLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);

        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // The slip number parameter is named DenNo in mixed case, unlike the upper-case keys used
        // elsewhere. Servlet parameter names are case-sensitive.
        String strDenNo = req.getParameter("DenNo");
        String strSysKbn = req.getParameter("SYS_KBN");
        String strPrgId = req.getParameter("PROGRAM_ID");

        // The system division picks which SlipFsLogic delete runs. For any other value no delete
        // is called, and dispatchResultSuccess still follows.
        if ("AP".equals(strSysKbn)) {
            logic.deleteAp(strKaiCode, strUsrCode, strPrgId, strDenNo);
        } else if ("AR".equals(strSysKbn)) {
            logic.deleteAr(strKaiCode, strUsrCode, strPrgId, strDenNo);
        } else if ("GL".equals(strSysKbn)) {
            logic.deleteGl(strKaiCode, strUsrCode, strPrgId, strDenNo);
        }

        dispatchResultSuccess(req, resp);
    }

    /**
     * 帳票設定処理
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();

        // SWK_DTL arrives as one comma-separated string and is split by StringUtil.toArrayByComma.
        // The array is both turned into rows by getEcxelDtlData and stored in the condition map.
        String[] swkDtlData = StringUtil.toArrayByComma(req.getParameter("SWK_DTL"));
        String strTriCode = req.getParameter("TRI_CODE");
        String strCriDebit = req.getParameter("CLEARANSE_DEBIT");
        String strCriCredit = req.getParameter("CLEARANSE_CREDIT");
        String strBalance = req.getParameter("BALANCE_AMOUNT");
        String strDate = req.getParameter("DATE");
        String strFlg = req.getParameter("BALANCE_FLG");
        // NOW_DATE is taken from Util.getCurrentDate at request time and formatted with
        // DateUtil.toEnYMDString, independent of the DATE parameter.
        String nowDate = DateUtil.toEnYMDString(Util.getCurrentDate());
        String decKeta = req.getParameter("DEC_KETA");
        List<String[]> list = logic.getEcxelDtlData(swkDtlData, strKaiCode);
        // The map returned by getEcxelData is written into below, so any same-named keys it
        // already holds are replaced by the request values.
        Map<String, Object> mapCondition = logic.getEcxelData(strKaiCode, strTriCode);

        mapCondition.put("DEC_KETA", decKeta);
        mapCondition.put("SWK_DTL", swkDtlData);
        mapCondition.put("CLEARANSE_DEBIT", strCriDebit);
        mapCondition.put("CLEARANSE_CREDIT", strCriCredit);
        mapCondition.put("BALANCE_AMOUNT", strBalance);
        mapCondition.put("DATE", strDate);
        mapCondition.put("BALANCE_FLG", strFlg);
        mapCondition.put("NOW_DATE", nowDate);

        // The Excel builder is created with new for each request rather than taken from the
        // container.
        OffsettingClearanceExcelLogic report = new OffsettingClearanceExcelLogic();
        byte[] byteArrayExcelData = report.getExcel(mapCondition, list);

        // The workbook bytes are sent through dispatchExcel under the screen id GL0370.
        super.dispatchExcel(req, resp, "GL0370", byteArrayExcelData);
    }

    /**
     * 帳票設定
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void reportAP(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkDenNo = req.getParameter("SWK_DEN_NO");
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The three company master names are copied into cmpData under kmkName, hkmName and
        // ukmName together with the company code, and the whole map goes to the PDF builder.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", kaiCode);

        // Header and detail rows are read by the same company and SWK_DEN_NO. Only the header
        // lookup also takes the user language.
        Map<String, String> map = logic.findReportByApSwkHdr(kaiCode, swkDenNo, lang);

        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

        InputApSlipListReportLogic report = new InputApSlipListReportLogic(lang);
        // setTitle is called before getPDFReport. The AR report uses C02676 in the same place.
        report.setTitle("C02677");
        byte[] byteArrayExcelData = report.getPDFReport(map, lstSwkDtl, cmpData);

        // The bytes from getPDFReport are sent with dispatchPDF under GL0370, the same id used by
        // the other two slip reports.
        super.dispatchPDF(req, resp, "GL0370", byteArrayExcelData);
    }

    /**
     * 帳票設定
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void reportAR(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkDenNo = req.getParameter("SWK_DEN_NO");

        String lang = refTServerUserInfo(req).getUserLanguage();
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", kaiCode);
        // This follows the same sequence as reportAP with the AR logic: header by company, slip
        // and language, then details by company and slip.
        Map<String, String> map = logic.findReportByArSwkHdr(kaiCode, swkDenNo, lang);

        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);
        InputArSlipListReportLogic report = new InputArSlipListReportLogic(lang);
        report.setTitle("C02676");
        byte[] byteArrayExcelData = report.getPDFReport(map, lstSwkDtl, cmpData);

        super.dispatchPDF(req, resp, "GL0370", byteArrayExcelData);
    }

    /**
     * 帳票設定
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void reportGL(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
                .getComponent(InputTransferSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        CMP_MST cmpmst = logicItem.findCmpMstInfo(strKaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", strKaiCode);

        // The GL header lookup takes no language. The language goes instead to the report
        // builder's constructor together with cmpData.
        Map<String, String> headDenNoData = logic.findReportByGlSwkHdr(strKaiCode, strSwkDenNo);

        List<Object> swkDtlData = logic.findSwkDtlReportListByKey(strKaiCode, strSwkDenNo);

        String lang = refTServerUserInfo(req).getUserLanguage();

        InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
        // The GL builder is filled with setBinPDFData and then read with getBinary, rather than
        // the single getPDFReport call used for AP and AR.
        report.setBinPDFData(headDenNoData, swkDtlData);

        byte[] bytes = report.getBinary();

        super.dispatchPDF(req, resp, "GL0370", bytes);
    }

    /**
     * LEFT SPREAD 摘要明細参照
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws IOException
     */
    private void getNonSettlementData(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        InputApSlipListLogic apLogic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        InputArSlipListLogic arLogic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        InputTransferSlipListLogic glLogic = (InputTransferSlipListLogic) container
                .getComponent(InputTransferSlipListLogic.class);
        try {
            String strKaiCode = refTServerUserInfo(req).getCompanyCode();
            String strCloseDate = req.getParameter("CLOSE_DATE");
            // CLOSE_DATE is parsed inside the try, so an unparsable value becomes TException
            // E00015 before any lock is touched.
            Date dtClose = DateUtil.toYMDDate(strCloseDate);
            String strTriCode = req.getParameter("TRI_CODE");
            String strCurCode = req.getParameter("CUR_CODE");
            String modifyFlg = req.getParameter("OPERATION");
            String denNo = req.getParameter("DEN_NO");
            String sysKbn = req.getParameter("SYS_KBN");
            String prgId = req.getParameter("PROGRAM_ID");

            TUserInfo userInfo = refTServerUserInfo(req);
            String strUsrCode = userInfo.getUserCode();

            String sumKbn = req.getParameter("SUM_KBN");

            Map<String, Object> mapCondition = new HashMap<String, Object>();
            mapCondition.put("kaiCode", strKaiCode);
            mapCondition.put("denNoOld", denNo);
            mapCondition.put("usrId", strUsrCode);
            mapCondition.put("prgId", prgId);
            // The old slip is unlocked only in modifySlip mode and only for AP, AR or GL. The
            // condition map matches the one in getHeaderData, without denNo.
            if ("modifySlip".equals(modifyFlg)) {
                // 既存データを修正する場合、ロック解除する
                if ("AP".equals(sysKbn)) {
                    apLogic.unLock(mapCondition);
                } else if ("AR".equals(sysKbn)) {
                    arLogic.unLock(mapCondition);
                } else if ("GL".equals(sysKbn)) {
                    glLogic.unLock(mapCondition);
                }
            }
            // Unlike the camel-case slip condition map, the customer lock map uses the upper-case
            // keys KAI_CODE, USR_ID, PRG_ID, SUM_KBN and TRI_CODE.
            Map<String, Object> triLockMap = new HashMap<String, Object>();
            triLockMap.put("KAI_CODE", strKaiCode);
            triLockMap.put("USR_ID", strUsrCode);
            triLockMap.put("PRG_ID", prgId);
            triLockMap.put("SUM_KBN", sumKbn);
            triLockMap.put("TRI_CODE", strTriCode);

            // 取引先ロックを張り直す
            logic.deleteTriLock(strKaiCode, strUsrCode);
            // The preceding deleteTriLock call takes only company and user codes, and the insert
            // runs after it. Swapping the two calls would run the delete after the new lock had
            // been inserted.
            logic.insertTriLock(triLockMap);

            // Unsettled data is read only after the lock is laid, keyed by company, parsed close
            // date, customer, currency and SUM_KBN.
            List<Object> list = logic.getNonSettlementData(strKaiCode, dtClose, strTriCode, strCurCode, sumKbn);
            dispatchResultListObject(req, resp, list);
        } catch (ParseException e) {
            throw new TException("E00015");
        }
    }

    /**
     * RIGTH SPREAD 摘要明細参照
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    private void getSettlementData(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter("DEN_NO");
        String strDate = req.getParameter("CLOSE_DATE");
        // Unlike the left spread handler, a bad CLOSE_DATE here propagates as ParseException to
        // doMethodPost instead of being converted to E00015.
        Date date = DateUtil.toYMDDate(strDate);
        String triCode = req.getParameter("TRI_CODE");
        String curCode = req.getParameter("CUR_CODE");

        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        // The program id is read from the lower-case prgId parameter, not PROGRAM_ID, and goes
        // into the upper-case PRG_ID key.
        String strPrgId = req.getParameter("prgId");

        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("KAI_CODE", kaiCode);
        mapCondition.put("USR_ID", strUsrCode);
        mapCondition.put("PRG_ID", strPrgId);

        // The argument order starts with the slip number and ends with the company code, unlike
        // most calls in this servlet, which lead with the company.
        List<Object> list = logic.getSettlementData(denNo, date, triCode, curCode, kaiCode);

        // A TreeMap keyed by customer code keeps one row per customer, the first one met, in
        // ascending code order. For example, rows with TRI_CODE B, A, B give [A row, first B row].
        // A null TRI_CODE would make TreeMap.containsKey throw NullPointerException.
        Map<String, Object> custumerMap = new TreeMap<String, Object>();
        Iterator ite = list.iterator();

        while (ite.hasNext()) {
            // Each element of the settlement list must be an OffsettingClearanceInputMainSpread,
            // otherwise the cast throws ClassCastException.
            OffsettingClearanceInputMainSpread ocim = (OffsettingClearanceInputMainSpread) ite.next();
            String code = ocim.getTRI_CODE();
            if (!custumerMap.containsKey(code)) {
                custumerMap.put(code, ocim);
            }
        }
        // The distinct-customer list holds the map's values in key order. An empty settlement list
        // gives an empty customer list.
        List listCustumer = new ArrayList(custumerMap.size());

        listCustumer.addAll(custumerMap.values());

        // The lock check for the distinct customers runs before delete and insert. A check that
        // throws therefore leaves the user's current customer locks untouched and returns no list.
        logic.checkTriLockModify(kaiCode, listCustumer, strUsrCode);
        logic.deleteTriLock(kaiCode, strUsrCode);
        logic.insertTriLockModify(mapCondition, listCustumer);

        // The full settlement list, not the de-duplicated customer list, is returned to the
        // client.
        dispatchResultListObject(req, resp, list);
    }

    /**
     * <br>
     * [機  能] 日付整合性チェック<br>
     * [備  考]
     *
     * @param req 要求
     * @param resp 応答
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票日付
        String strSlipDate = Util.avoidNull(req.getParameter("SLIP_DATE"));
        // 決算整理対象フラグ
        String chkClosingEntry = req.getParameter("CHK_CLOSE_ENTRY");
        // 決算段階
        String numClosingAccountsStage = "";

        // The AP slip-list logic's checkSlipDate is used for this check regardless of the slip's
        // system division.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        // SLIP_DATE passes through Util.avoidNull above, while CHK_CLOSE_ENTRY goes into the map
        // as received.
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        // numClosingAccountsStage is never filled in this method; it keeps the value assigned at
        // its declaration.
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);

        // 日付整合性チェック
        Map<String, Object> map = logic.checkSlipDate(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 会計期間取得
     *
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void getFiscalDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
                .getComponent(OffsettingClearanceLogic.class);

        // The slip date is handed to getFiscalDate as the raw string, without local parsing.
        String KaiCode = refTServerUserInfo(req).getCompanyCode();
        String strDate = req.getParameter("SLIP_DATE");
        Map<String, Object> map = logic.getFiscalDate(KaiCode, strDate);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 消込消去入力---AR登録
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    private void settleAR(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipFsLogic logic = (SlipFsLogic) container.getComponent(SlipFsLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // Department and employer codes come from the session user info, not from the request, and
        // are stored as depCode and empCode.
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String operation = req.getParameter("OPERATION");
        String updDenNo = req.getParameter("updDenNo");
        String strArSwkHdr = req.getParameter("SWK_HDR");
        // getParameterValues returns every value of the repeated parameter, or null when it is
        // absent. Both arrays go into the map unchanged.
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL"); // 伝票明細
        String[] strUpdDtlArray = req.getParameterValues("UPD_DTL"); // 摘要明細

        String closeDate = req.getParameter("CLOSE_DATE");

        String strPrgId = req.getParameter("prgId");
        String sysKbn = req.getParameter("OLD_SYS_KBN");
        String sousaiRowNum = req.getParameter("SOUSAI_ROW_NUM"); // SOUSAI_ROW_NUM
        // The header string is split with StringUtil.toArrayFromHTMLEscapeString only to pull two
        // fields. The unsplit string is still what goes into the map under arSwkHdr.
        String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strArSwkHdr);
        // The AR header layout is read at index 34 for densyuCode and index 13 for dataKbn. A
        // header with fewer than 35 elements throws ArrayIndexOutOfBoundsException here.
        String densyuCode = arrayArSwkHdr[34]; // 伝票種別コード
        String dataKbn = arrayArSwkHdr[13]; // データ区分

        // This key set is shared by all three settle handlers except the header key, which is
        // arSwkHdr here, apSwkHdr in settleAP and glSwkHdr in settleGL.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("updDenNo", updDenNo);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("arSwkHdr", strArSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);
        mapCondition.put("updDtl", strUpdDtlArray);
        mapCondition.put("closeDate", closeDate);
        mapCondition.put("OLD_SYS_KBN", sysKbn);
        mapCondition.put("SOUSAI_ROW_NUM", sousaiRowNum);

        // insertSlipAR performs the registration, and its result map is returned to the client as
        // is.
        Map<String, Object> map = logic.insertSlipAR(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 消込消去入力---AP登録
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    private void settleAP(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipFsLogic logic = (SlipFsLogic) container.getComponent(SlipFsLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String operation = req.getParameter("OPERATION");
        String updDenNo = req.getParameter("updDenNo");
        String strApSwkHdr = req.getParameter("SWK_HDR");
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        String[] strUpdDtlArray = req.getParameterValues("UPD_DTL");
        String closeDate = req.getParameter("CLOSE_DATE");
        String strPrgId = req.getParameter("prgId");
        String sysKbn = req.getParameter("OLD_SYS_KBN");
        String sousaiRowNum = req.getParameter("SOUSAI_ROW_NUM"); // SOUSAI_ROW_NUM
        // The AP header uses different positions from AR: index 45 for densyuCode and 21 for
        // dataKbn, so at least 46 elements are required.
        String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strApSwkHdr);
        String densyuCode = arrayApSwkHdr[45];
        String dataKbn = arrayApSwkHdr[21]; // データ区分

        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("updDenNo", updDenNo);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("apSwkHdr", strApSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);
        mapCondition.put("updDtl", strUpdDtlArray);
        mapCondition.put("closeDate", closeDate);
        mapCondition.put("OLD_SYS_KBN", sysKbn);
        mapCondition.put("SOUSAI_ROW_NUM", sousaiRowNum);

        // Registration goes through insertSlipAP, with the header stored under apSwkHdr.
        Map<String, Object> map = logic.insertSlipAP(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 消込消去入力---GL登録
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    private void settleGL(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipFsLogic logic = (SlipFsLogic) container.getComponent(SlipFsLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String updDenNo = req.getParameter("updDenNo");
        String operation = req.getParameter("OPERATION");
        String strGlSwkHdr = req.getParameter("SWK_HDR");
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        String[] strUpdDtlArray = req.getParameterValues("UPD_DTL");
        String closeDate = req.getParameter("CLOSE_DATE");
        String strPrgId = req.getParameter("prgId");
        String sysKbn = req.getParameter("OLD_SYS_KBN");
        String sousaiRowNum = req.getParameter("SOUSAI_ROW_NUM"); // SOUSAI_ROW_NUM
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strGlSwkHdr);
        // The GL header is read at index 32 for densyuCode and 11 for dataKbn, so at least 33
        // elements are required.
        String densyuCode = arrayGlSwkHdr[32];
        String dataKbn = arrayGlSwkHdr[11]; // データ区分

        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("updDenNo", updDenNo);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("glSwkHdr", strGlSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);
        mapCondition.put("updDtl", strUpdDtlArray);
        mapCondition.put("closeDate", closeDate);
        mapCondition.put("OLD_SYS_KBN", sysKbn);
        mapCondition.put("SOUSAI_ROW_NUM", sousaiRowNum);

        // insertSlipGL receives the header under glSwkHdr, and the map it returns is dispatched
        // unchanged.
        Map<String, Object> map = logic.insertSlipGL(mapCondition);

        dispatchResultMap(req, resp, map);
    }
}
