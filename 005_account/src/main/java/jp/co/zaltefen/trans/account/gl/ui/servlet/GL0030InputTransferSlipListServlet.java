/*
 * Serves the posted requests of a slip entry screen: doMethodPost reads the "flag" parameter and
 * hands the request to at most one handler, and any exception from that handler is routed to
 * handledException. Each handler reads request parameters and the logged-in user's TUserInfo,
 * packs them into a condition map, fetches a logic component from the singleton S2Container, and
 * returns the result through dispatchResultMap, dispatchResultObject, dispatchResultListObject or
 * dispatchPDF. densyuCode "013" and dataKbn "13" are hard-coded in several handlers rather than
 * read from the request. newSlip and findGlSwkPtnHdr call unLock with denNo and denNoOld before
 * they load other data. The class holds only static constants, so handlers share nothing except
 * the container's components.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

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

import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.report.InputTransferSlipListReportLogic;
import jp.co.zaltefen.trans.account.logic.util.GLSlipCheck;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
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
 * 仕訳入力画面Servlet
 */
public class GL0030InputTransferSlipListServlet extends TServletBase {

    /** シリアルID */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * ファイル名（PDF用)
     */
    protected static final String FILE_NAME_PDF = "GL0030";

    /**
     * doMethodPost
     * 
     * @param req
     * @param resp
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // The whole dispatch sits in one try so that checked and runtime exceptions from any
        // handler end in handledException instead of leaving the servlet. A flag that matches no
        // branch, including a missing one, produces no dispatch at all.
        try {
            // Each comparison puts the constant first, so a null flag simply matches nothing
            // instead of throwing a NullPointerException.
            String flag = req.getParameter("flag");
            if ("init".equals(flag)) {
                initial(req, resp);
            } else if ("newSlip".equals(flag)) {
                newSlip(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // Modify and copy share one handler; getSlip forwards the flag value in its
                // condition map so the logic can tell the two requests apart.
                getSlip(req, resp);
            } else if ("deleteSlip".equals(flag)) {
                deleteSlip(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                checkSlipDate(req, resp);
            } else if ("settleSlip".equals(flag)) {
                settleSlip(req, resp);
            } else if ("journalDictionary".equals(flag)) {
                findGlSwkPtnHdr(req, resp);
            } else if ("findSwkPtnDtl".equals(flag)) {
                findSwkPtnDtl(req, resp);
            } else if ("findSwkDtl".equals(flag)) {
                findSwkDtl(req, resp);
            } else if ("findSlipTek".equals(flag)) {
                findSlipTek(req, resp);
            } else if ("initByLoginCompany".equals(flag)) {
                // The flag "initByLoginCompany" is served by initDetailSlip, so the flag string
                // and the method name differ.
                initDetailSlip(req, resp);
            } else if ("accountStage".equals(flag)) {
                findAccountStage(req, resp);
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
            } else if ("findDepInfo".equals(flag)) {
                findDepInfo(req, resp);
            } else if ("findCustomerName".equals(flag)) {
                findCustomer(req, resp);
            } else if ("findEmployeeName".equals(flag)) {
                findEmployee(req, resp);
            } else if ("findManagementName".equals(flag)) {
                findKnr(req, resp);
            } else if ("preview".equals(flag)) {
                previewReportData(req, resp);
            } else if ("convertForeign".equals(flag)) {
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                isAppropriateCompanyReplace(req, resp);
            } else if ("unlockOption".equals(flag)) {
                isUnlockOption(req, resp);
            } else if ("checkSlip".equals(flag)) {
                checkSlip(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * 仕訳ﾁｪｯｸ
     * 
     * @param req
     * @param resp
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {

        // The posted object is cast to SlipData; a body of another type throws ClassCastException,
        // which doMethodPost passes to handledException.
        SlipData slipData = (SlipData) getObjectParameter(req);

        // The user's language is taken from the session user info so the check messages come back
        // in that language.
        String lang = refTServerUserInfo(req).getUserLanguage();

        GLSlipCheck slipCheck = new GLSlipCheck();
        // GLSlipCheck returns a list of message strings for the slip, and this handler sends that
        // list back unchanged without interpreting it.
        List<String> list = slipCheck.getSlipCheck(lang, slipData);

        // 画面に返す
        dispatchResultObject(req, resp, list);
    }

    /**
     * 初期化
     * 
     * @param req
     * @param resp
     */
    protected void initial(HttpServletRequest req, HttpServletResponse resp) {
        // Initial load runs in two steps: initCheck validates the user and program against the
        // fixed codes, and only when it reports no ERROR_CODE is the full initial data built.
        Map<String, Object> map = null;
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");

        // initCheck takes arrays of codes while initial takes single values, so the codes are held
        // in one-element arrays and element 0 is passed later.
        String[] densyuCode = { "013" };

        String[] dataKbn = { "13" };

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // The map returned by initCheck is kept in the same variable so that, on an error, it is
        // what reaches the screen.
        map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);

        // When ERROR_CODE is set, initial is skipped and the screen receives only the check result
        // with the error code; when it is null or empty, the check map is replaced by the initial
        // data.
        if (Util.isNullOrEmpty(map.get("ERROR_CODE"))) {
            map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode[0], dataKbn[0]);
        }

        // The map sent here is either the check result carrying the error or the initial data,
        // never a merge of both.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 新規伝票
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void newSlip(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // The user's company and user code come from the session, while the program ID and the two
        // slip numbers come from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");
        String strDenNoOld = req.getParameter("denNoOld");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // 前の伝票のロックを解除する。
        unLockNewSlip(container, strKaiCode, strUsrCode, strPrgId, strDenNo, strDenNoOld);

        // The same codes as in initial() are passed as plain strings, so a new slip is initialised
        // just like the first load, minus the initCheck step.
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, "013", "13");

        dispatchResultMap(req, resp, map);
    }

    /**
     * 新規ボタン押下時 unLock処理
     * 
     * @param container
     * @param strKaiCode
     * @param strUsrCode
     * @param strPrgId
     * @param strDenNo
     * @param strDenNoOld
     * @throws TException
     */
    protected void unLockNewSlip(S2Container container, String strKaiCode, String strUsrCode, String strPrgId,
            String strDenNo, String strDenNoOld) throws TException {
        // The caller's container is reused instead of fetching the singleton again; the condition
        // keys match those used by findGlSwkPtnHdr, so both paths unlock with the same inputs.
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // 検索条件
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        // Both the current and the previous slip numbers go into the condition, letting unLock see
        // either slip the screen may have held.
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);

        logic.unLock(mapCondition);
    }

    /**
     * 変更ボタン押下時
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void getSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Modify and copy both load an existing slip; the request's flag goes into the condition
        // so the logic receives which button was pressed.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");
        String strDenNoOld = req.getParameter("denNoOld");
        String flag = req.getParameter("flag"); // 変更ボタンか複写ボタンか

        // 検索条件
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        // The flag is stored as the raw parameter value, "modifySlip" or "copySlip", since
        // doMethodPost sends only those two flags here.
        mapCondition.put("flag", flag);
        // The fixed densyuCode and dataKbn are placed in the condition because getSlip takes a
        // single map instead of separate arguments.
        mapCondition.put("densyuCode", "013");
        mapCondition.put("dataKbn", "13");

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // The result map from the logic goes straight to the screen without further checks in this
        // servlet.
        Map<String, Object> map = logic.getSlip(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 削除ボタン押下時
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void deleteSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Deletion uses SlipFacadeLogic, not InputTransferSlipListLogic, and that same component
        // also supplies the fresh screen data afterwards.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDenNo = req.getParameter("denNo");
        String strPrgId = req.getParameter("prgId");

        // 検索条件
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The condition carries the user and program as well as the slip number, so all three
        // delete calls receive identical input.
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("usrId", strUsrCode); // ユーザーコード
        mapCondition.put("prgId", strPrgId); // プログラムID
        mapCondition.put("denNo", strDenNo); // 伝票番号

        // The three deletes run in this order: AP balance, AR balance, then the transfer slip
        // itself. An exception in any step stops the later steps here and goes to
        // handledException.
        logic.deleteApBalanceData(mapCondition); // 買掛残高削除
        logic.deleteArBalanceData(mapCondition); // 売掛残高削除
        logic.deleteTransferSlip(mapCondition); // 振替伝票削除

        // After deleting, the handler replies with newly initialised data, so the screen starts
        // from a blank slip rather than showing the removed one.
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, "013", "13");

        dispatchResultMap(req, resp, map);
    }

    /**
     * 決算ボタン押下時
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Saving is done through SlipFacadeLogic, which also supplies the slip number afterwards.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // Department and employee codes come from the session user, so the saved slip is
        // attributed to the logged-in user and not to anything posted.
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String operation = req.getParameter("operation"); // OPERATION
        // The header arrives as one string parameter, while the detail lines arrive as repeated
        // "swkDtl" parameters read as an array; with no detail parameters the array is null.
        String strGlSwkHdr = req.getParameter("glSwkHdr");// GL_SWKHDR
        String[] strSwkDtlArray = req.getParameterValues("swkDtl"); // GL_SWKDTL
        String strChkPrintFlag = req.getParameter("chkPrintSlipStop");
        String strPrgId = req.getParameter("prgId");// プログラムID
        String strSettleFlag = req.getParameter("settleFlag");// 決算フラグ

        // 検索条件
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);// 会社コード
        mapCondition.put("usrId", strUsrCode);// ユーザーコード
        mapCondition.put("prgId", strPrgId);// プログラムID
        mapCondition.put("depCode", strDepartmentCode); // 部署コード
        mapCondition.put("empCode", strEmpCode); // 社員コード
        mapCondition.put("operation", operation); // OPERATION
        mapCondition.put("densyuCode", "013"); // 伝票種別コード
        mapCondition.put("dataKbn", "13"); // データ区分
        mapCondition.put("glSwkHdr", strGlSwkHdr); // GL_SWKHDR
        mapCondition.put("swkDtl", strSwkDtlArray); // GL_SWKDTL

        // The settle flag is passed outside the condition map; this single call both saves the
        // slip and updates balances.
        logic.setTransferSlipAndUpdBalance(strSettleFlag, mapCondition);

        // The reply map starts empty, so by default the screen gets no slip number back.
        Map<String, Object> map = new HashMap<String, Object>();

        // チェックボックスOFFであれば、伝票番号を返す
        if ("0".equals(strChkPrintFlag)) {
            // The slip number is read from the logic after setTransferSlipAndUpdBalance, so this
            // read must stay after that call.
            map.put("denNo", logic.getStrTransferDenNo());
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 仕訳辞書ボタン押下時
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    protected void findGlSwkPtnHdr(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        // Opening the pattern lookup first releases the current slip's lock, and then searches
        // patterns with the same condition map.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");
        String strDenNoOld = req.getParameter("denNoOld");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("usrId", strUsrCode); // ユーザーコード
        mapCondition.put("denNo", strDenNo); // 伝票番号
        mapCondition.put("denNoOld", strDenNoOld); // 繰上用伝票
        mapCondition.put("prgId", strPrgId); // プログラムID

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // unLock receives denNo and denNoOld while they are still set, so both slips on the screen
        // are covered by the release.
        logic.unLock(mapCondition);// 伝票ロックの解除

        InputTransferSlipPatternListLogic logicPattern = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        // The map is reused for the pattern search, so denNoOld is cleared to an empty string
        // first and only denNo carries over from the request.
        mapCondition.put("denNoOld", "");

        // 仕訳辞書検索
        Map<String, Object> map = logicPattern.getSlipPattern(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * MainGridの詳細行取得
     * 
     * @param req
     * @param resp
     */
    protected void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {
        // Detail lines are looked up by the login company and the posted slip number, and the list
        // is returned unchanged.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strSwkDenNo = req.getParameter("denNo");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        // MainMeisai明細を取得する。
        List<Object> lstSwkDtl = logic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);
        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * 仕訳辞書テーブルから、伝票番号から伝票内容を検索
     * 
     * @param req
     * @param resp
     */
    protected void findSwkPtnDtl(HttpServletRequest req, HttpServletResponse resp) {
        // The pattern details are looked up the same way as slip details, keyed by login company
        // and the posted number, but through the pattern logic.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strSwkDenNo = req.getParameter("denNo");
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        List<Object> lstSwkPtnDtl = logic.findSwkPtnDtl(strKaiCode, strSwkDenNo);
        dispatchResultListObject(req, resp, lstSwkPtnDtl);
    }

    /**
     * 初期化1部時のSQL発行
     * 
     * @param req
     * @param resp
     */
    protected void initDetailSlip(HttpServletRequest req, HttpServletResponse resp) {
        // Partial initialisation builds the detail defaults for the login company without running
        // initCheck or unlocking anything.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // getDetailData fills the map passed in instead of returning one, so the empty map must be
        // created here before the call.
        Map<String, Object> map = new HashMap<String, Object>();
        logic.getDetailData(map, strKaiCode, strUsrCode, strPrgId, "013", "13");
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付変更時の処理(仕訳入力画面)
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // The slip date comes from the request and the company from the session; both feed the
        // fiscal period lookup.
        String strSlipDate = req.getParameter("slipDate");
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 精算番号、決算フラグを取得
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会計期間の取得
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        // A fiscal month of 0 is looked up as month 1, so the closing control search always runs
        // with a month of at least 1.
        if (month == 0) {
            month = 1;
        }

        // 締め制御情報から精算番号を取得する
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        Map<String, Object> map = new HashMap<String, Object>();

        // KSN_KBN is the closing control's value with 1 added, sent as a string; with no closing
        // control row for that year and month, "1" is sent.
        if (simCtl != null) {
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // GL ﾏｽﾀｰ管理情報から決算区分を取得します。（会社単位）
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        // KSD_KBN is taken per company from the GL control master; with no master row, "1" is sent
        // instead.
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 会社コードの妥当性チェックと名称の取得
     * 
     * @param req
     * @param resp
     */
    protected void initByAppropriateCompany(HttpServletRequest req, HttpServletResponse resp) {
        // The posted company code is checked for use in the slip, while the login company and user
        // are passed alongside it.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode"); // 会社コード
        String strFlag = req.getParameter("appropriateCompanyFlag"); // 会社コードのチェック
        String strPrgId = req.getParameter("prgId");
        // avoidNull keeps the value non-null, so the equals call below cannot throw when the
        // parameter is missing.
        String strCurCode = Util.avoidNull(req.getParameter("baseCurencyCode"));

        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("appropriateCompanyFlag", strFlag);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("densyuCode", "013");
        mapCondition.put("dataKbn", "13");

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByAppropriateCompany(mapCondition);

        // The base currency of the posted company is read from the logic's result with the same
        // null guard as the screen value.
        String curCode = Util.avoidNull(map.get("BASE_CURRENCY"));

        // 基軸通貨が異なる場合、取込しない
        if (!strCurCode.equals(curCode)) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * ｱｲﾃﾑｺｰﾄﾞ変更時のﾁｪｯｸ・名称の取得・摘要のセット
     * 
     * @param req
     * @param resp
     */
    protected void initByItem(HttpServletRequest req, HttpServletResponse resp) {
        // The item check runs against the posted company code, not the login company; only the
        // session's user and employee codes come from the server.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode"); // 会社コード
        String strCtrlItem = req.getParameter("ctrlItem"); // アイテムコード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strKesiKbn = req.getParameter("kesiKbn"); // 消込区分
        String strSumKbn = req.getParameter("sumKbn"); // 合計区分
        String strKmkCntGl = req.getParameter("kmkCntGl"); // GL相殺科目
        String strBmnCode = req.getParameter("bmnCode"); // 部門コード
        String strExcFlg = req.getParameter("excFlg"); // 伝票登録時
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        String strEmpCode = userInfo.getEmployerCode(); // 社員コード

        // 必要な項目しか取得していない。
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザーID
        mapCondition.put("empCode", strEmpCode); // 社員コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strCtrlItem); // アイテムコード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("kesiKbn", strKesiKbn); // 消込区分
        mapCondition.put("sumKbn", strSumKbn); // 合計区分
        mapCondition.put("kmkCntGl", strKmkCntGl); // GL相殺科目
        mapCondition.put("bmnCode", strBmnCode); // 部門コード
        mapCondition.put("excFlg", strExcFlg); // 伝票登録時
        // The amounts and furikaeFlg are passed through untouched; this handler does not parse or
        // check them.
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // アイテム情報取得
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // getDetailDataByItem does the item check, name lookup and description setup, and its map
        // is returned unchanged.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 補助ｺｰﾄﾞ変更時のﾁｪｯｸ・名称の取得・摘要のセット
     * 
     * @param req
     * @param resp
     */
    protected void initBySubItem(HttpServletRequest req, HttpServletResponse resp) {
        // The condition is the item handler's minus the clearing, total, offset, department and
        // registration fields, plus ctrlSubItem.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode(); // 社員コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode"); // 会社コード
        String strCtrlItem = req.getParameter("ctrlItem"); // アイテムコード
        String strCtrlSubItem = req.getParameter("ctrlSubItem"); // 補助コード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザーID
        mapCondition.put("empCode", strEmpCode); // 社員コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strCtrlItem); // アイテムコード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The result of the sub-item lookup is sent back as it comes, with no existFlag added
        // here.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 内訳ｺｰﾄﾞ変更時のﾁｪｯｸ・名称の取得・摘要のセット
     * 
     * @param req
     * @param resp
     */
    protected void initByBreakDownItem(HttpServletRequest req, HttpServletResponse resp) {
        // The condition repeats the sub-item one and adds ukmCode, so the breakdown check sees the
        // whole item, sub-item and breakdown chain.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode(); // 社員コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode"); // 会社コード
        String strCtrlItem = req.getParameter("ctrlItem"); // アイテムコード
        String strCtrlSubItem = req.getParameter("ctrlSubItem"); // 補助コード
        String strUkmCode = req.getParameter("ukmCode"); // 内訳ｺｰﾄﾞ
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザーID
        mapCondition.put("empCode", strEmpCode); // 社員コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strCtrlItem); // アイテムコード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // getDetailDataByUkmCode produces the reply map; this servlet adds no fields of its own.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 摘要ｺｰﾄﾞ変更時のﾁｪｯｸ・名称の取得
     * 
     * @param req
     * @param resp
     */
    protected void findSlipTek(HttpServletRequest req, HttpServletResponse resp) {
        // Unlike most handlers, dataKbn here is read from the request instead of using the fixed
        // "13".
        String strKaiCode = refTServerUserInfo(req).getCompanyCode(); // 会社コード
        String slipDate = req.getParameter("slipDate"); // 伝票日付
        String slipTekCode = req.getParameter("slipTekCode"); // 摘要ｺｰﾄﾞ
        String tekKbn = req.getParameter("tekKbn"); // 摘要区分
        String dataKbn = req.getParameter("dataKbn"); // データ区分

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", slipDate); // 伝票日付
        mapCondition.put("tekKbn", tekKbn); // 摘要区分
        mapCondition.put("dataKbn", dataKbn); // データ区分
        mapCondition.put("slipTekCode", slipTekCode); // 摘要ｺｰﾄﾞ

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The empty map created here is replaced by the result of getSlipTek, so the HashMap
        // itself is never sent.
        Map<String, Object> map = new HashMap<String, Object>();
        map = logic.getSlipTek(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 通貨ｺｰﾄﾞのﾁｪｯｸ、換算レートのセット、桁数のセット、金額・数量の金額換算、部門名の取得、税率・税額の取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */

    protected void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // The company code for currency and tax work comes from the request, not from the session,
        // so the posted company decides which masters are read.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = req.getParameter("slipDate");
        String strOccurDate = req.getParameter("occurDate");
        String strCurCode = req.getParameter("curCode");
        String strNumRate = req.getParameter("numRate");
        String strInputAmount = req.getParameter("inputAmount");
        String strZeiCode = req.getParameter("zeiCode");
        String strKmkCode = req.getParameter("kmkCode");
        String strHkmCode = req.getParameter("hkmCode");
        String strUkmCode = req.getParameter("ukmCode");
        String zeiFlag = req.getParameter("zeiFlag"); // 金額入力フラグ
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode"); // 通貨基軸コード
        String operationFlag = req.getParameter("operationFlag"); // 処理区分

        // Every posted value goes into the condition so that getAllMoneyInfo can compute rates,
        // digits, converted amounts and tax in one call.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("occurDate", strOccurDate); // 発生日付
        mapCondition.put("curCode", strCurCode); // 通貨コード
        mapCondition.put("numRate", strNumRate); // レート
        mapCondition.put("inputAmount", strInputAmount); // 入力金額
        mapCondition.put("zeiCode", strZeiCode); // 税コード
        mapCondition.put("kmkCode", strKmkCode); // 科目コード
        mapCondition.put("hkmCode", strHkmCode); // 補助科目コード
        mapCondition.put("ukmCode", strUkmCode); // 内訳科目コード
        mapCondition.put("zeiFlag", zeiFlag); // 金額入力フラグ
        mapCondition.put("baseCurrencyCode", strBaseCurrencyCode); // 通貨基軸コード
        mapCondition.put("operationFlag", operationFlag); // 処理区分

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // When focus leaves the currency field, the currency is first checked against the currency
        // master for the slip date; a miss ends the request early.
        if ("lostCurrencyFocus".equals(operationFlag)) {

            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));

            // On a missing currency only existFlag "0" is sent and getAllMoneyInfo is skipped, so
            // no amounts are recalculated.
            if (curMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }
        // When focus leaves the tax field, the tax master is searched by slip date, item,
        // sub-item, breakdown and tax code.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {

            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode, DateUtil.toYMDDate(strSlipDate), strKmkCode, strHkmCode,
                                                 strUkmCode, strZeiCode);
            // A missing tax record returns existFlag "0" with an empty ZEI_NAME_S and skips the
            // amount calculation, the same early exit as for currency.
            if (szeiMst == null) {
                map.put("existFlag", "0");
                map.put("ZEI_NAME_S", "");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // The map from getAllMoneyInfo replaces the empty one; for any other operationFlag value
        // this is the only lookup made.
        map = logic.getAllMoneyInfo(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 部門取得・チェック
     * 
     * @param req
     * @param resp
     */
    protected void findDepInfo(HttpServletRequest req, HttpServletResponse resp) {

        // Company, slip date and department code all come from the request, so the department is
        // checked as of the posted date.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strDepCode = req.getParameter("depCode"); // 部門コード

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("depCode", strDepCode); // 部門コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = new HashMap<String, Object>();

        // getDepInfo returns the department name as a string; a null or empty result counts as not
        // found.
        String strDep = logic.getDepInfo(mapCondition);

        // existFlag is "0" with an empty DEP_NAME_S when no name came back, otherwise "1" with the
        // name.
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
     * 得意先取得・チェック
     * 
     * @param req
     * @param resp
     */
    protected void findCustomer(HttpServletRequest req, HttpServletResponse resp) {

        // The customer check also takes the item, sub-item and breakdown codes, so the same
        // customer can be checked against a given account.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strTriCode = req.getParameter("triCode"); // 得意先コード
        String strKmkCode = req.getParameter("kmkCode"); // 科目コード
        String strHkmCode = req.getParameter("hkmCode"); // 補助科目コード
        String strUkmCode = req.getParameter("ukmCode"); // 内訳科目コード

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("triCode", strTriCode); // 得意先コード
        mapCondition.put("kmkCode", strKmkCode); // 科目コード
        mapCondition.put("hkmCode", strHkmCode); // 補助科目コード
        mapCondition.put("ukmCode", strUkmCode); // 内訳科目コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // A TreeMap is used here, so the reply keys are in sorted order; the contents follow the
        // same existFlag pattern as the department lookup.
        Map<String, Object> map = new TreeMap<String, Object>();
        String strTriName = logic.getTriName(mapCondition);

        // A null or empty customer name gives existFlag "0" and an empty TRI_NAME_S; a found name
        // gives "1" and the name.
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
     * 社員取得・チェック
     * 
     * @param req
     * @param resp
     */
    protected void findEmployee(HttpServletRequest req, HttpServletResponse resp) {

        // The employee check is keyed by the posted company, slip date and employee code only.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strEmployeeCode = req.getParameter("employeeCode"); // 社員コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("employeeCode", strEmployeeCode); // 社員コード

        Map<String, Object> map = new TreeMap<String, Object>();
        String strEmpName = logic.getEmpName(mapCondition);

        // An employee with no name found returns existFlag "0" with an empty EMP_NAME_S; otherwise
        // "1" and the name.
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
     * 管理取得・チェック
     * 
     * @param req
     * @param resp
     */
    protected void findKnr(HttpServletRequest req, HttpServletResponse resp) {

        // managementFlag tells getKnrName which management category the code belongs to, and the
        // code is checked as of the slip date.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = req.getParameter("slipDate"); // 伝票日付
        String strManagementFlag = req.getParameter("managementFlag"); // 管理区分フラグ
        String strManagementCode = req.getParameter("managementCode"); // 管理コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("managementFlag", strManagementFlag); // 管理区分フラグ
        mapCondition.put("managementCode", strManagementCode); // 管理コード

        Map<String, Object> map = new TreeMap<String, Object>();
        String strKnrName = logic.getKnrName(mapCondition);

        // Not found yields existFlag "0" and an empty KNR_NAME_S; found yields "1" and the name.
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
     * 伝票日付からメッセージ判定
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws IOException
     */
    protected void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {

        // The slip date and cmpKisyu go through avoidNull, but the company code and the closing
        // entry flag are passed as read.
        String strKaiCode = req.getParameter("kaiCode"); // 会社コード
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate")); // 伝票日付
        String chkClosingEntry = req.getParameter("chkClosingEntry"); // 決算仕訳フラグ
        // The closing stage number is sent as an empty string unless the closing entry flag is
        // exactly "1", and only in that case is the parameter read.
        String numClosingAccountsStage = "";
        if ("1".equals(chkClosingEntry)) {
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage"); // 決算精算番号
        }
        String cmpKisyu = Util.avoidNull(req.getParameter("cmpKisyu"));

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // checkSlipDate decides which messages apply to the date, and its map is returned
        // unchanged to the screen.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * プレビュー（印刷）
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void previewReportData(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // The report is built for the login company and the posted slip number.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strSwkDenNo = req.getParameter("denNo");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The company master supplies the labels for the item, sub-item and breakdown levels,
        // which the report receives as cmpData.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(strKaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());

        // The header and the detail lines are fetched separately through the report-specific
        // queries for the same slip.
        Map<String, String> headDenNoData = logic.findReportByGlSwkHdr(strKaiCode, strSwkDenNo);
        List<Object> swkDtlData = logic.findSwkDtlReportListByKey(strKaiCode, strSwkDenNo);

        String lang = refTServerUserInfo(req).getUserLanguage();

        // The report is created with the user's language and the company labels, and it receives
        // its data next.
        InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
        // レポートクラスにデータを設定する
        report.setBinPDFData(headDenNoData, swkDtlData);

        // レポートデータを作成する
        byte[] bytes = report.getBinary();

        // PDFのデータを返す
        super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

    }

    /**
     * 基準通貨金額に変換
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // A foreign-currency amount is converted to the base currency using the posted rate and
        // the currency masters of both currencies.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String kaiCode = req.getParameter("kaiCode");// 会社コード
        req.getParameter("slipDate");// 伝票日付
        String baseCurCode = req.getParameter("baseCurCode");// 基準通貨コード
        String foreginCurCode = req.getParameter("foreginCurCode");// 外貨通貨コード
        String money = req.getParameter("money");// 外貨金額
        String rate = req.getParameter("rate");// 換算レート

        // The amount is parsed as BigDecimal and the rate as double; a missing or non-numeric
        // value throws and ends in handledException.
        BigDecimal foreignMoney = new BigDecimal(money);
        double numRate = Double.parseDouble(rate);

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // Both currency masters are looked up with a null date, unlike the slip-date lookup in
        // initByCurCode.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // BizUtil performs the conversion from the amount, the rate, both currency masters and the
        // company master.
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        Map<String, Object> map = new HashMap<String, Object>();
        // The converted amount is sent as its string form under "baseMoney".
        map.put("baseMoney", String.valueOf(baseMoney));

        dispatchResultMap(req, resp, map);

    }

    /**
     * 正対法人取込された明細データが補充可能か否かの判定
     * 
     * @param req
     * @param resp
     */
    protected void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {

        String kaiCode = req.getParameter("kaiCode");// 会社コード
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");// 正対法人コード

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // The reply holds only existFlag, "1" when boo is true and "0" otherwise.
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);

    }

    /**
     * ロックのオプション付加を判定、ロック操作対象でなければロックをOFFにする
     * 
     * @param req
     * @param resp
     */
    protected void isUnlockOption(HttpServletRequest req, HttpServletResponse resp) {

        // Company and user come from the session; the slip number, screen division and line count
        // come from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrCode = userInfo.getUserCode();
        String code = req.getParameter("denNo");// 伝票番号
        String division = req.getParameter("division");// 画面区分
        String gyoNo = req.getParameter("gyoNo");// ロック考慮行数

        // BizUtil decides from these five values whether the lock option applies to this code.
        boolean boo = BizUtil.isCodeLockOffOption(kaiCode, code, division, gyoNo, usrCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // existFlag "1" reports that the option applies and "0" that it does not; nothing else is
        // returned.
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);

    }

}
