/*
 * Serves the accounts-receivable receipt-clearing slip screen: doMethodPost reads the request
 * parameter "flag" and hands the request to one handler method, and each handler returns a single
 * response. Most handlers take the company and user codes from the session's TUserInfo, though
 * some read the company code from the request instead. They collect request parameters into a
 * condition map and call InputArSlipListLogic, ItemInfoLogic, SlipFacadeLogic, ARSlipCheck or
 * BizUtil, fetching the components from the Seasar S2 singleton container on every call. Results
 * go back through dispatchResultMap, dispatchResultObject, dispatchResultListObject or
 * dispatchPDF. The servlet keeps no per-request state; its only fields are constants. Those are
 * the program id used for locks and the PDF, plus the slip-type and data-division codes passed to
 * the slip logic.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.journal.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.report.InputTransferSlipListReportLogic;
import jp.co.zaltefen.trans.account.logic.util.ARSlipCheck;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売掛入金消込 画面サーブレット
 */

public class AR0020AccountsReceivableErasingInputEditDialogServlet extends TServletBase {

    /**
     * PRG_ID is the program id handed to the BizUtil lock calls and to dispatchPDF. denSyuCode and
     * dataKbn are fixed codes that every slip load, save, delete and refresh call below passes
     * along. They are final instance constants, not request values, so every request to this
     * servlet works on the same slip type and data division.
     */
    private static final String PRG_ID = "AR0020";
    /** 伝種コード */
    private final String denSyuCode = "032";
    /** データ区分コード */
    private final String dataKbn = "32";

    /**
     * POST処理
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Every handler runs inside this try, so any exception thrown while handling a request is
        // passed to handledException. An unknown or missing flag matches no branch, and then
        // nothing is dispatched at all.
        try {
            // The flag decides which single handler runs. The constant-first equals calls stay
            // null-safe when the parameter is absent.
            String flag = req.getParameter("flag");
            // "init" loads the first screen data through initCheck and then initial. The other
            // flags serve later edits, lookups and saves.
            if ("init".equals(flag)) {
                initial(req, resp);
            } else if ("modifySlip".equals(flag)) {// 伝票編集
                getSlip(req, resp);
            } else if ("deleteSlip".equals(flag)) {// 伝票削除
                deleteSlip(req, resp);
            } else if ("settleSlip".equals(flag)) {// 仮/正伝票確定
                settleSlip(req, resp);
            } else if ("checkSlipDate".equals(flag)) {// 伝票日付チェック
                checkSlipDate(req, resp);
            } else if ("findSwkDtl".equals(flag)) {// 消込明細情報取得
                findSwkDtl(req, resp);
            } else if ("findSlipTek".equals(flag)) {// 伝票摘要情報取得
                findSlipTek(req, resp);
            } else if ("initByLoginCompany".equals(flag)) {
                // The flag "initByLoginCompany" is routed to initDetailSlip, so the flag value and
                // the method name differ.
                initDetailSlip(req, resp);
            } else if ("accountStage".equals(flag)) {
                findAccountStage(req, resp);// 期情報取得
            } else if ("initByAppropriateCompany".equals(flag)) {
                initByAppropriateCompany(req, resp);
            } else if ("initByCtrlItem".equals(flag)) {
                initByItem(req, resp);
            } else if ("initByCtrlSubItem".equals(flag)) {
                initBySubItem(req, resp);
            } else if ("initByCtrlBreakDownItem".equals(flag)) {
                initByBreakDownItem(req, resp);
            } else if ("initByCurCode".equals(flag)) {
                initByCurCode(req, resp);
            } else if ("findDepInfo".equals(flag)) {// 部門情報取得
                findDepInfo(req, resp);
            } else if ("findCustomerName".equals(flag)) {// 取引先情報取得
                findCustomer(req, resp);
            } else if ("findEmployeeName".equals(flag)) {// 社員情報取得
                findEmployee(req, resp);
            } else if ("findManagementName".equals(flag)) {// 管理情報取得
                findKnr(req, resp);
            } else if ("preview".equals(flag)) {// ﾌﾟﾚﾋﾞｭｰ
                // The preview handler writes PDF bytes through dispatchPDF rather than a result
                // map like the other branches.
                previewReportData(req, resp);
            } else if ("convertForeign".equals(flag)) {// 外貨金額から本邦通貨の金額計算
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {// 他会社伝票
                isAppropriateCompanyReplace(req, resp);
            } else if ("unLoad".equals(flag)) {
                unLoad(req, resp);
            } else if ("unlockOption".equals(flag)) {
                isUnlockOption(req, resp);
            } else if ("checkSlip".equals(flag)) {
                // checkSlip reads the posted SlipData object through getObjectParameter. It passes
                // that object with the user's language to ARSlipCheck.getSlipCheck and returns the
                // resulting list of strings.
                checkSlip(req, resp);
            }
        } catch (Exception e) {
            // This is the single error exit for all flags. A handler that throws before its
            // dispatch call leaves the response to handledException.
            handledException(e, req, resp);
        }
    }

    /**
     * 伝票チェック
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {
        // リクエストから送信データを取得
        SlipData slipData = (SlipData) getObjectParameter(req);

        // ユーザの言語ロケール
        String lang = refTServerUserInfo(req).getUserLanguage();

        // ロジック生成
        ARSlipCheck slipCheck = new ARSlipCheck();

        // 伝票のチェック
        List<String> list = slipCheck.getSlipCheck(lang, slipData);

        // 処理結果のセット
        dispatchResultObject(req, resp, list);
    }

    /**
     * 初期処理
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initial(HttpServletRequest req, HttpServletResponse resp) {

        // This starts as null and is always reassigned by initCheck below. If initCheck reports no
        // error, it is replaced a second time by the result of initial.
        Map<String, Object> map = null;

        // The company and user codes come from the session user, not from request parameters, so a
        // client cannot pick another company here.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        // The fixed codes are wrapped in one-element arrays because initCheck takes arrays.
        // initial further down receives the first, and only, element of each array.
        String[] densyuCodes = new String[] { denSyuCode };
        String[] dataKbns = new String[] { dataKbn };
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        map = logic.initCheck(strKaiCode, strUsrCode, densyuCodes, dataKbns);
        // initial runs only when initCheck left ERROR_CODE null or empty. Otherwise the initCheck
        // map, with its error code, is what the client receives. For example, an initCheck result
        // of {ERROR_CODE: some code} is dispatched unchanged, and initial is never called.
        if (Util.isNullOrEmpty(map.get("ERROR_CODE"))) {
            map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCodes[0], dataKbns[0]);
        }
        // One map goes back either way: the check result on failure, or the initial screen data on
        // success.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票編集
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void getSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // This handler loads one existing slip for editing and then makes a lock call on its
        // company slip and line numbers.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        // Two parameters are read here: denNo, the slip to load, and denNoOld. Both go into the
        // condition map for getSlip, which decides how to use them.
        String strDenNo = req.getParameter("denNo");
        String strDenNoOld = req.getParameter("denNoOld");
        // kaiDenNo and gyoNo are not sent to getSlip. They are only the key for the lock call
        // below.
        String strKaiDenNo = req.getParameter("kaiDenNo");
        String strGyoNo = req.getParameter("gyoNo");
        // Because doMethodPost routes only "modifySlip" here, the flag put into the condition map
        // always has that value.
        String flag = req.getParameter("flag");

        // The condition map carries the session company and user, the requested slip numbers, the
        // program id and the servlet's fixed slip-type and data-division codes.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("flag", flag);
        mapCondition.put("densyuCode", denSyuCode);
        mapCondition.put("dataKbn", dataKbn);

        // getSlip returns the map that is dispatched. The lock call below does not change it.
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        Map<String, Object> map = logic.getSlip(mapCondition);

        // The lock check is keyed on the company, the division "1", kaiDenNo, gyoNo, the user and
        // PRG_ID. It runs after the slip data has been read, and its boolean result is not placed
        // in the response.
        BizUtil.isCodeLockOn(strKaiCode, "1", strKaiDenNo, strGyoNo, strUsrCode, PRG_ID);// 排他チェック

        // The client receives only the slip data from getSlip.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票情報の削除
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void deleteSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // The facade is looked up by class here. settleSlip looks up its facade by the component
        // name "ar-SlipFacadeLogic" instead.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        // The company and user come from the session, while the slip number and program id come
        // from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDenNo = req.getParameter("denNo");
        String strPrgId = req.getParameter("prgId");

        // 伝票データの削除
        logic.deleteSlip(strKaiCode, strDenNo, strPrgId, strUsrCode);

        // A second, Object-valued condition map carries the same slip and user keys for the three
        // data deletions that follow.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);

        // The deletions run in this order: slip rows first (the deleteSlip call above), then the
        // related data, then the payables balance data, then the receivables balance data. If any
        // call throws, the later ones are skipped and handledException takes over.
        logic.deleteData(mapCondition);// データの削除
        logic.deleteApBalanceData(mapCondition);// 買掛金残高データの削除
        logic.deleteArBalanceData(mapCondition);// 売掛金残高データの削除

        // After deleting, the screen is rebuilt with the facade's initial method and the fixed
        // codes, so the client gets fresh initial data instead of a bare success flag.
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, denSyuCode, dataKbn);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 仮/正伝票確定
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // This handler saves the clearing slip and updates the balances through a single facade
        // call, which returns the slip number.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The facade is fetched by its component name, not by class, so the name must stay
        // registered under "ar-SlipFacadeLogic".
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent("ar-SlipFacadeLogic");

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // The department and employee codes come from the logged-in user and are saved as the
        // slip's department and employee context.
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String operation = req.getParameter("operation");
        // The header arrives as one escaped string, and the details arrive as a repeated
        // parameter. getParameterValues gives null when no swkDtl value is sent, and that null is
        // stored in the map as it is.
        String strArSwkHdr = req.getParameter("arSwkHdr");// ヘッダー部のデータ
        String[] strSwkDtlArray = req.getParameterValues("swkDtl");// 明細部のデータ
        String strChkPrintFlag = req.getParameter("chkPrintSlipStop");// 伝票印刷中止フラグ
        String strPrgId = req.getParameter("prgId");
        // settleFlag is not put in the condition map. It is passed to
        // setArErasingSlipAndUpdBalance as a separate argument.
        String strSettleFlag = req.getParameter("settleFlag");// 確定フラグ

        // The condition map mixes String values with the String[] detail array, which is why it is
        // typed Map<String, Object>.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", denSyuCode);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("arSwkHdr", strArSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);

        // The header string is split into fields here, and only field index 1, the slip date, is
        // used by this servlet. A header with fewer than two fields throws
        // ArrayIndexOutOfBoundsException, which ends in handledException before anything is saved.
        String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strArSwkHdr);

        String denDate = arrayArSwkHdr[1];// 伝票日付
        // kaiDenDate, kaiDenNo and kaiGyoNo are copied into the condition map unchanged, for the
        // facade to use.
        String kaiDenDate = req.getParameter("kaiDenDate");
        String kaiDenNo = req.getParameter("kaiDenNo");
        String kaiGyoNo = req.getParameter("kaiGyoNo");

        mapCondition.put("denDate", denDate);
        mapCondition.put("kaiDenDate", kaiDenDate);
        mapCondition.put("kaiDenNo", kaiDenNo);
        mapCondition.put("kaiGyoNo", kaiGyoNo);

        // The slip is registered and the balances are updated in this single call. Its return
        // value is the slip number for the reply.
        String denNo = logic.setArErasingSlipAndUpdBalance(strSettleFlag, mapCondition); // 売掛入金消込入力データの登録

        Map<String, Object> map = new HashMap<String, Object>();
        // The slip number is returned only when chkPrintSlipStop is exactly "0". For example, "0"
        // with a saved slip "X" gives {denNo: "X"}, while "1" or a missing parameter gives an
        // empty map.
        if ("0".equals(strChkPrintFlag)) {
            map.put("denNo", denNo);
        }

        // The reply is either empty or holds only denNo. It never includes the header or detail
        // data that was sent.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 消込明細情報取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {
        // The detail list is read for the session company and the requested clearing slip number.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strSwkDenNo = req.getParameter("denNo");// 消込用伝票番号
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        // The list is dispatched as returned, with no wrapping map.
        List<Object> lstSwkDtl = logic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);

        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * 伝票情報の初期表示
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initDetailSlip(HttpServletRequest req, HttpServletResponse resp) {
        // The company and user come from the session. The program id comes from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        // getDetailData fills this map in place and returns nothing, so the map must be created
        // before the call and is dispatched afterwards.
        Map<String, Object> map = new HashMap<String, Object>();
        logic.getDetailData(map, strKaiCode, strUsrCode, strPrgId, denSyuCode, dataKbn);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 期情報取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // The company code here is taken from the request, not the session, so the fiscal period
        // can be looked up for any company the client names.
        String strSlipDate = req.getParameter("slipDate");
        String strKaiCode = req.getParameter("kaiCode");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The fiscal year and month are both derived from the slip date for that company.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);// 会計年度
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);// 会計月(期)
        // A fiscal month of 0 is replaced by 1 before the lookup, so the SIM_CTL search always
        // uses a month of 1 or more. For example, year Y with month 0 is looked up as (Y, 1).
        if (month == 0) {
            month = 1;
        }

        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);// 会計_シミュレーション_コントロールマスタ

        Map<String, Object> map = new HashMap<String, Object>();
        if (simCtl != null) {
            // The stored KSN_KBN is returned plus one, as a string. For example, a stored 2 is
            // sent as "3". When no SIM_CTL row exists, "1" is sent.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // 会計_制御情報を取得
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);

        if (glCtl != null) {
            // KSD_KBN is sent unchanged, as a string. When no control master row exists, it
            // defaults to "1".
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }
        // The reply always contains both KSN_KBN and KSD_KBN, because each key has a fallback
        // value.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 他社用初期表示
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initByAppropriateCompany(HttpServletRequest req, HttpServletResponse resp) {
        // Both the session company and the requested appropriate company are sent, together with
        // the flag that marks a slip as another company's.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        String strFlag = req.getParameter("appropriateCompanyFlag");
        String strPrgId = req.getParameter("prgId");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("appropriateCompanyFlag", strFlag);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("densyuCode", denSyuCode);
        mapCondition.put("dataKbn", dataKbn);

        // All of the other-company lookup is done by getDetailDataByAppropriateCompany, and its
        // map is dispatched unchanged.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByAppropriateCompany(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 項目マスタ情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initByItem(HttpServletRequest req, HttpServletResponse resp) {
        // No session company code is used here. The item lookup is scoped by appropriateKaiCode
        // from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        String strCtrlItem = req.getParameter("ctrlItem");
        String strSlipDate = req.getParameter("slipDate");
        String strSumKbn = req.getParameter("sumKbn");
        // The request parameter kmkCntAr is stored under the key "kmkCntUnAr". Both names must
        // stay in step with the client and with getDetailDataByItem.
        String strKmkCntAr = req.getParameter("kmkCntAr");
        String strEmpCode = userInfo.getEmployerCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntUnAr", strKmkCntAr);
        // saikesiFlg is always "1" from this screen. initBySubItem and initByBreakDownItem send
        // the same value.
        mapCondition.put("saikesiFlg", "1");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 小項目マスタ情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initBySubItem(HttpServletRequest req, HttpServletResponse resp) {
        // This lookup uses the same keys as initByItem, plus ctrlSubItem. It has no sumKbn and no
        // kmkCntUnAr.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        String strCtrlItem = req.getParameter("ctrlItem");
        String strCtrlSubItem = req.getParameter("ctrlSubItem");
        String strSlipDate = req.getParameter("slipDate");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        // This is the same fixed saikesiFlg value as in the item lookup.
        mapCondition.put("saikesiFlg", "1");

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 内訳マスタ項目の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void initByBreakDownItem(HttpServletRequest req, HttpServletResponse resp) {
        // The breakdown lookup adds ukmCode to the sub-item keys.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        String strCtrlItem = req.getParameter("ctrlItem");
        String strCtrlSubItem = req.getParameter("ctrlSubItem");
        String strUkmCode = req.getParameter("ukmCode");
        String strSlipDate = req.getParameter("slipDate");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        // The fixed saikesiFlg is sent here as well, so all three master lookups pass "1".
        mapCondition.put("saikesiFlg", "1");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票摘要情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findSlipTek(HttpServletRequest req, HttpServletResponse resp) {
        // Everything here comes from the request, including the company, so the summary lookup
        // uses no session data.
        String strKaiCode = req.getParameter("kaiCode");
        String slipDate = req.getParameter("slipDate");
        String slipTekCode = req.getParameter("slipTekCode");
        String tekKbn = req.getParameter("tekKbn");
        // The local variable is named dataKbn_ so that it does not hide the dataKbn field. The
        // client's value is used here, not the servlet's fixed data-division code.
        String dataKbn_ = req.getParameter("dataKbn");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn_);
        mapCondition.put("slipTekCode", slipTekCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The empty HashMap created here is replaced right away by the result of getSlipTek.
        Map<String, Object> map = new HashMap<String, Object>();
        map = logic.getSlipTek(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨通貨関連情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // These parameters describe one line's currency, tax and amount. operationFlag decides
        // which existence check, if any, runs first.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strOccurDate = req.getParameter("occurDate");
        String strCurCode = req.getParameter("curCode");
        String strNumRate = req.getParameter("numRate");
        String strInputAmount = req.getParameter("inputAmount");
        String strZeiCode = req.getParameter("zeiCode");
        String strKmkCode = req.getParameter("kmkCode");
        String strHkmCode = req.getParameter("hkmCode");
        String strUkmCode = req.getParameter("ukmCode");
        String zeiFlag = req.getParameter("zeiFlag");
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");
        // operationFlag is both placed in the condition map and tested below. Values other than
        // the two tested ones go straight to getAllMoneyInfo.
        String operationFlag = req.getParameter("operationFlag");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("occurDate", strOccurDate);
        mapCondition.put("curCode", strCurCode);
        mapCondition.put("numRate", strNumRate);
        mapCondition.put("inputAmount", strInputAmount);
        mapCondition.put("zeiCode", strZeiCode);
        mapCondition.put("kmkCode", strKmkCode);
        mapCondition.put("hkmCode", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("zeiFlag", zeiFlag);
        mapCondition.put("baseCurrencyCode", strBaseCurrencyCode);
        mapCondition.put("operationFlag", operationFlag);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = new HashMap<String, Object>();

        // When the currency field loses focus, the currency is checked against the slip date
        // first. If no CUR_MST row is found, the reply is only {existFlag: "0"}, and
        // getAllMoneyInfo is not called.
        if ("lostCurrencyFocus".equals(operationFlag)) {
            // DateUtil.toYMDDate parses the slip date string. A parse failure throws
            // ParseException, which this method declares and doMethodPost passes to
            // handledException.
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));
            if (curMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // The tax check needs the account, sub-account and breakdown codes as well as the tax
        // code. Only one of the two checks can match, because operationFlag holds a single value.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {
            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode,
                                                 DateUtil.toYMDDate(strSlipDate),
                                                 strKmkCode,
                                                 strHkmCode,
                                                 strUkmCode,
                                                 strZeiCode);
            if (szeiMst == null) {
                // A missing tax row replies {existFlag: "0", ZEI_NAME_S: ""}, so the client clears
                // the tax name.
                map.put("existFlag", "0");
                map.put("ZEI_NAME_S", "");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // When the checks pass, the map is replaced by the result of getAllMoneyInfo. That reply
        // is not given an existFlag here.
        map = logic.getAllMoneyInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findDepInfo(HttpServletRequest req, HttpServletResponse resp) {
        // The department lookup takes the company, the slip date and the department code from the
        // request.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strDepCode = req.getParameter("depCode");
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", strDepCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // getDepInfo returns the department name as a string.
        String strDep = logic.getDepInfo(mapCondition);

        // A null or empty name means not found. The reply is then {existFlag: "0", DEP_NAME_S:
        // ""}; otherwise existFlag is "1" and the name is returned.
        if (Util.isNullOrEmpty(strDep)) {
            map.put("existFlag", "0");
            map.put("DEP_NAME_S", "");

        } else {
            map.put("existFlag", "1");
            map.put("DEP_NAME_S", strDep);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findCustomer(HttpServletRequest req, HttpServletResponse resp) {
        // The customer lookup is narrowed by the account, sub-account and breakdown codes as well
        // as the customer code.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strTriCode = req.getParameter("triCode");
        String strKmkCode = req.getParameter("kmkCode");
        String strHkmCode = req.getParameter("hkmCode");
        String strUkmCode = req.getParameter("ukmCode");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("triCode", strTriCode);
        mapCondition.put("kmkCode", strKmkCode);
        mapCondition.put("hkmCode", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // This reply uses a TreeMap, so its keys are ordered. The department lookup above uses a
        // HashMap.
        Map<String, Object> map = new TreeMap<String, Object>();
        String strTriName = logic.getTriName(mapCondition);
        // Same rule as the department lookup: an empty or null name gives existFlag "0" and an
        // empty TRI_NAME_S.
        if (Util.isNullOrEmpty(strTriName)) {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", strTriName);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 社員情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findEmployee(HttpServletRequest req, HttpServletResponse resp) {
        // The employee lookup takes the company, the slip date and the employee code from the
        // request.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strEmployeeCode = req.getParameter("employeeCode");
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("employeeCode", strEmployeeCode);
        Map<String, Object> map = new TreeMap<String, Object>();

        String strEmpName = logic.getEmpName(mapCondition);
        // A null or empty name gives existFlag "0" with EMP_NAME_S ""; any other value gives "1"
        // and the name.
        if (Util.isNullOrEmpty(strEmpName)) {
            map.put("existFlag", "0");
            map.put("EMP_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("EMP_NAME_S", strEmpName);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 管理情報の取得
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    protected void findKnr(HttpServletRequest req, HttpServletResponse resp) {
        // managementFlag is passed along with the code, so getKnrName can tell which management
        // item is meant.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strManagementFlag = req.getParameter("managementFlag");
        String strManagementCode = req.getParameter("managementCode");
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);
        Map<String, Object> map = new TreeMap<String, Object>();

        String strKnrName = logic.getKnrName(mapCondition);
        // This follows the same found and not-found pattern, using the key KNR_NAME_S.
        if (Util.isNullOrEmpty(strKnrName)) {
            map.put("existFlag", "0");
            map.put("KNR_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("KNR_NAME_S", strKnrName);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票登録時のチェック
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        // The company code comes from the request. slipDate and cmpKisyu go through
        // Util.avoidNull, and chkClosingEntry does not.
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        String chkClosingEntry = req.getParameter("chkClosingEntry");
        // This stays an empty string unless closing entries are requested.
        String numClosingAccountsStage = "";
        String cmpKisyu = Util.avoidNull(req.getParameter("cmpKisyu"));
        // The closing-period parameter is read only when chkClosingEntry is "1". For example,
        // chkClosingEntry "0" with numClosingAccountsStage "3" still sends "" to checkSlipDate.
        if ("1".equals(chkClosingEntry)) {
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // The date rules are applied by checkSlipDate, and its map is returned unchanged.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * プレビューデータの取得(レポート)
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws any Exception
     */
    protected void previewReportData(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // The preview is built for the session company and the requested clearing slip number, in
        // the user's language.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strSwkDenNo = req.getParameter("denNo");// 消込用伝票番号
        String lang = userInfo.getUserLanguage();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The company master supplies the display labels for the account, sub-account and
        // breakdown levels. These labels are passed to the report.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(strKaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());

        // The header and detail rows are read with the same company and slip number, so both parts
        // of the PDF describe one slip.
        Map<String, String> headDenNoData = logic.findReportByArSwkHdr(strKaiCode, strSwkDenNo, lang);
        List<Object> swkDtlData = logic.findSwkDtlReportListByKey(strKaiCode, strSwkDenNo);

        // A new report object is built for each request. setBinPDFData must run before getBinary
        // so that the bytes include this slip's data.
        InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
        report.setBinPDFData(headDenNoData, swkDtlData);
        byte[] bytes = report.getBinary();

        // The PDF bytes are sent through the base class under the program id PRG_ID.
        super.dispatchPDF(req, resp, PRG_ID, bytes);
    }

    /**
     * 外貨金額から本邦通貨の金額計算
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // The amount is converted from the foreign currency into the base currency, using the
        // given rate and the currency masters valid on the slip date.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        String kaiCode = req.getParameter("kaiCode");
        String slipDate = req.getParameter("slipDate");
        String baseCurCode = req.getParameter("baseCurCode");
        String foreginCurCode = req.getParameter("foreginCurCode");
        String money = req.getParameter("money");
        String rate = req.getParameter("rate");
        // money must be a plain decimal string. A null or non-numeric value throws from the
        // BigDecimal constructor and ends in handledException.
        BigDecimal foreignMoney = new BigDecimal(money);
        // The rate is parsed as a double, not a BigDecimal, so it reaches the conversion in binary
        // floating point.
        double numRate = Double.parseDouble(rate);

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // Both currency masters are read for the same company and slip date. The company master is
        // passed too, for the conversion to use.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, DateUtil.toYMDDate(slipDate));
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, DateUtil.toYMDDate(slipDate));

        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        Map<String, Object> map = new HashMap<String, Object>();
        // String.valueOf on a BigDecimal uses its toString form, which can use exponent notation
        // for some scales.
        map.put("baseMoney", String.valueOf(baseMoney));

        dispatchResultMap(req, resp, map);
    }

    /**
     * 他社伝票かどうかの判定
     * 
     * @param req
     * @param resp
     */
    protected void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        // Both company codes come from the request.
        String kaiCode = req.getParameter("kaiCode");
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        // This second call, with appropriateKaiCode first and kaiCode second, replaces the result
        // of the first call. Only its result sets existFlag.
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // existFlag is "1" when that final call returns true and "0" otherwise.
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);
    }

    /**
     * 画面上ロックをOFFにする
     * 
     * @param req
     * @param resp
     */
    protected void unLoad(HttpServletRequest req, HttpServletResponse resp) {
        // Locks are cleared for the session company and user under this program id.
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();// 会社コード
        String usrId = userInfo.getUserCode();// ユーザコード

        // Two program locks, keyed "APKES" and "ARKES", are turned off, followed by this program's
        // code locks for the user.
        BizUtil.isProgramLockOff(kaiCode, "APKES", PRG_ID, usrId);// 支払起票漏ﾌﾟﾛｸﾞﾗﾑ排他
        BizUtil.isProgramLockOff(kaiCode, "ARKES", PRG_ID, usrId);// 入金起票漏ﾌﾟﾛｸﾞﾗﾑ排他
        BizUtil.isCodeLockOff(kaiCode, PRG_ID, usrId);

        Map<String, Object> map = new HashMap<String, Object>();
        // isSuccess is set to "1" without depending on the results of the lock-off calls above.
        map.put("isSuccess", "1");
        dispatchResultMap(req, resp, map);
    }

    /**
     * ロックの判定
     * 
     * @param req
     * @param resp
     */
    protected void isUnlockOption(HttpServletRequest req, HttpServletResponse resp) {
        // Company and user come from the session, while the code, division and line number come
        // from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();// 会社コード
        String usrCode = userInfo.getUserCode();// ユーザコード
        // The slip number parameter denNo is passed to the lock check as the code.
        String code = req.getParameter("denNo");// コード
        String division = req.getParameter("division");// 対象区分
        String gyoNo = req.getParameter("gyoNo");

        // The check uses company, code, division, line number and user. Unlike the lock call in
        // getSlip, it takes no program id.
        boolean boo = BizUtil.isCodeLockOffOption(kaiCode, code, division, gyoNo, usrCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // A true result is sent as existFlag "1", and false as "0".
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);
    }
}
