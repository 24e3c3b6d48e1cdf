/*
 * Serves the reversing-journal slip entry screen. Each HTTP POST carries a "flag" parameter that
 * picks one handler. Every handler reads the signed-in user's codes and the request parameters,
 * gets a logic component from the singleton Seasar S2 container, and sends back a map, a list or a
 * PDF through the TServletBase dispatch helpers. Slip lifecycle work (initial load, new, modify or
 * copy, delete, save, preview) goes through InputReversingSlipListLogic with the fixed slip type
 * "014" and data category "14". Field-level lookups go through ItemInfoLogic. The servlet keeps no
 * per-request fields; each handler builds its own condition map.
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
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipPatternListLogic;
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
 * 入力/逆仕訳伝票一覧のServletクラス
 *
 */
public class GL6010InputReversingSlipListServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** PDFファイル名 */
    private static final String FILE_NAME_PDF = "GL6010";

    @SuppressWarnings("unchecked")
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        String flag = req.getParameter("flag");
        try {
            // The constant sits on the left of each equals call, so a missing flag (null) matches
            // no branch. The request then ends without any dispatch call. An unknown flag value
            // behaves the same way.
            if ("init".equals(flag)) {
                // 初期処理
                initial(req, resp);
            } else if ("newSlip".equals(flag)) {
                // 新しい伝票で検索
                newSlip(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // 伝票情報取得
                getSlip(req, resp);
            } else if ("deleteSlip".equals(flag)) {
                // 伝票削除
                deleteSlip(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                // 伝票に対するチェックをする
                checkSlipDate(req, resp);
            } else if ("settleSlip".equals(flag)) {
                // 伝票精算
                settleSlip(req, resp);
            } else if ("journalDictionary".equals(flag)) {
                // 仕訳辞書新規登録
                findGlSwkPtnHdr(req, resp);
            } else if ("findSwkPtnDtl".equals(flag)) {
                // 仕訳辞書より明細表再描画
                findSwkPtnDtl(req, resp);
            } else if ("findSwkDtl".equals(flag)) {

                // 伝票明細を検索する
                findSwkDtl(req, resp);
            } else if ("findSlipTek".equals(flag)) {
                // 伝票摘要を検索する
                findSlipTek(req, resp);
            } else if ("initByLoginCompany".equals(flag)) {

                // 新しい会社用で詳細情報を初期化
                initDetailSlip(req, resp);
            } else if ("accountStage".equals(flag)) {

                // 新しい伝票の締め段階を取得する
                findAccountStage(req, resp);
            } else if ("initByAppropriateCompany".equals(flag)) {

                // 適用会社で詳細情報を初期化
                initByAppropriateCompany(req, resp);
            } else if ("initByCtrlItem".equals(flag)) {

                // 管理科目コードより詳細情報を初期化
                initByItem(req, resp);
            } else if ("initByCtrlSubItem".equals(flag)) {

                // 管理補助科目コードより詳細情報を初期化
                initBySubItem(req, resp);
            } else if ("initByCtrlBreakDownItem".equals(flag)) {

                // 管理内訳科目コードより詳細情報を初期化
                initByBreakDownItem(req, resp);
            } else if ("initByCurCode".equals(flag)) {

                // 通貨より予算、消費税、入出金、付加情報の必要なもの
                initByCurCode(req, resp);
            } else if ("findDepInfo".equals(flag)) {

                // 伝票日付時点で表示用の部門情報を取得
                findDepInfo(req, resp);
            } else if ("findCustomerName".equals(flag)) {

                // 伝票日付時点で表示用の取引先情報を取得する
                findCustomer(req, resp);
            } else if ("findEmployeeName".equals(flag)) {

                // 伝票日付時点で表示用の社員情報を取得する
                findEmployee(req, resp);
            } else if ("findManagementName".equals(flag)) {

                // 伝票日付時点で表示用の工事情報を取得する
                findKnr(req, resp);
            } else if ("preview".equals(flag)) {

                // プレビュー
                previewReportData(req, resp);
            } else if ("convertForeign".equals(flag)) {

                // 取引通貨→基軸通貨の変換
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {

                // 適用表示用
                isAppropriateCompanyReplace(req, resp);
            } else if ("checkSlip".equals(flag)) {

                // 仕訳チェック
                checkSlip(req, resp);
            }

        } catch (Exception e) {
            // Exceptions from every handler end up here, whether checked or unchecked (TException,
            // ParseException, IOException, NumberFormatException, ClassCastException and so on).
            // Most handlers therefore throw instead of writing an error response.
            // previewReportData is the only one that also calls dispatchError itself, and only for
            // its first empty-data case.
            handledException(e, req, resp);
        }
    }

    /**
     * 仕訳チェック
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    @SuppressWarnings("unchecked")
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {
        // The object parameter is cast to SlipData. If getObjectParameter yields any other type,
        // the cast throws ClassCastException, which the catch in doMethodPost passes to
        // handledException.
        SlipData slipData = (SlipData) getObjectParameter(req);
        String lang = refTServerUserInfo(req).getUserLanguage();
        // A new GLSlipCheck is created for every request, so no checker instance is shared between
        // calls. The session user's language code goes in with the slip.
        GLSlipCheck slipCheck = new GLSlipCheck();
        // 返回错误信息
        List<String> list = slipCheck.getSlipCheck(lang, slipData);
        // The message list from the checker is sent as it is. This method does not inspect whether
        // the list is empty; the client decides what its contents mean.
        dispatchResultObject(req, resp, list);
    }

    /**
     * 初期処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // ロジッククラス
        InputReversingSlipListLogic inputReversingLogic = null;
        // 伝票情報
        Map<String, Object> map = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        // Company and user codes come from the session user info, not from request parameters.
        // prgId is the only client-supplied value used to initialise the screen.
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        // 伝票タイプ
        String[] densyuCode = { "014" };
        // 伝票区分
        String[] dataKbn = { "14" };

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        // Each handler looks its logic component up from the singleton container on every call.
        // This servlet keeps no reference between requests.
        inputReversingLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);

        // データが存在しているかはチェックを行う
        map = inputReversingLogic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);
        // initCheck receives the type and category arrays, while initial receives only their first
        // elements. initial runs only when initCheck left ERROR_CODE null or empty. Otherwise the
        // check map itself, carrying ERROR_CODE, is what reaches the client, and no slip data is
        // prepared.
        if (Util.isNullOrEmpty(map.get("ERROR_CODE"))) {
            // エラーがない場合、逆仕訳入力の初期化処理を行う
            map = inputReversingLogic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode[0], dataKbn[0]);
        }
        // 検索条件情報、新規、変更、照会モード、ロックインフォメーション
        dispatchResultMap(req, resp, map);

    }

    /**
     * 新しい伝票新規処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException 業務エラー
     */
    private void newSlip(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // S2コンテナ
        S2Container container = null;
        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;
        // 新し伝票が取得して
        Map<String, Object> map = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);

        // データロックの解除
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        // The slip currently on screen is passed as denNoOld, so unLock releases the lock tied to
        // the slip the user is leaving.
        mapCondition.put("denNoOld", strDenNo);
        mapCondition.put("prgId", strPrgId);
        // The unlock runs before initial. The slip being left is released even though the response
        // carries only the data of the new blank slip.
        inputLogic.unLock(mapCondition);

        // 伝票情報の取得を行う
        map = inputLogic.initial(strKaiCode, strUsrCode, strPrgId, "014", "14");

        // The map from initial has the same shape as the one produced on first load, so the client
        // can treat a new slip like a fresh start.
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票情報取得処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 可変する処理
     */
    private void getSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        TUserInfo userInfo = refTServerUserInfo(req);
        // 取得条件
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");
        // Two numbers are forwarded: the slip to open (denNo) and the slip shown so far
        // (denNoOld). getSlip itself decides what to do with each.
        String strDenNoOld = req.getParameter("denNoOld");
        // modifySlip:変更 copySlip:複写
        String flag = req.getParameter("flag");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        // doMethodPost routes both modifySlip and copySlip here. The flag is forwarded unchanged
        // so a single logic call serves both modes.
        mapCondition.put("flag", flag);
        // Slip type and data category are string literals here. The same literals are repeated in
        // initial, newSlip, deleteSlip, settleSlip and initDetailSlip, so a change to one has to
        // be made in all of them to stay consistent.
        mapCondition.put("densyuCode", "014");
        mapCondition.put("dataKbn", "14");

        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        Map<String, Object> map = inputLogic.getSlip(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票削除処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     * @throws TException 業務エラー
     */
    private void deleteSlip(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        // 削除条件
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // Only the slip number from the request identifies the slip to delete. Company and user
        // come from the session.
        String strDenNo = req.getParameter("denNo");
        String strPrgId = req.getParameter("prgId");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("denNo", strDenNo);
        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        // If deleteSlip throws, the following initial call is skipped and handledException
        // receives the exception.
        inputLogic.deleteSlip(mapCondition);
        // After a successful delete, initial builds the data for a blank new slip. The response
        // therefore puts the screen in new-entry state instead of echoing the deleted slip.
        Map<String, Object> map = inputLogic.initial(strKaiCode, strUsrCode, strPrgId, "014", "14");
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票精算処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    private void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        // DBに保存するパラメータ受取り
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // Department and employee codes are taken from the session user. The save therefore
        // records the signed-in user's department and employee, not values typed into the form.
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();

        // 操作区分
        String operation = req.getParameter("operation");

        // The header arrives as one string parameter named glSwkHdr and is forwarded without
        // parsing here.
        String strGlSwkHdr = req.getParameter("glSwkHdr");
        // The detail lines arrive as the repeated parameter swkDtl. getParameterValues keeps their
        // order in the request and returns null when no such parameter was sent.
        String[] strSwkDtlArray = req.getParameterValues("swkDtl");
        // 伝票印刷停止フラグ
        String strChkPrintFlag = req.getParameter("chkPrintSlipStop");
        String strPrgId = req.getParameter("prgId");
        // 精算フラグ
        String strSettleFlag = req.getParameter("settleFlag");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        // The condition map is typed Object because it carries the String array of detail lines
        // next to plain string values.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", "014");
        mapCondition.put("dataKbn", "14");
        mapCondition.put("glSwkHdr", strGlSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);

        // Only the exact string "0" selects inserSlip. Any other value, including a missing
        // settleFlag, takes the companyTransAccount path, which the comment describes as saving
        // together with inter-company transfers.
        if ("0".equals(strSettleFlag)) {
            // 仕訳テーブルに保存
            inputLogic.inserSlip(mapCondition);
        } else {
            // 会社間振替を含めて保存
            inputLogic.companyTransAccount(mapCondition);
        }

        // The result map stays empty unless chkPrintSlipStop is exactly "0". In that case the
        // client gets no slip numbers back.
        Map<String, Object> map = new HashMap<String, Object>();

        // When printing is not stopped, the two slip numbers are read after the save call from the
        // same component instance that performed it. The keys denNo and reversingDenNo match the
        // parameter names that previewReportData reads.
        if ("0".equals(strChkPrintFlag)) {
            // 作成ときの伝票番号
            String strDenNo = inputLogic.getStrDenNo();
            // 逆仕訳伝票番号
            String strReversingDenNo = inputLogic.getStrReversingDenNo();
            // 精算完了伝票情報の取得をします
            map.put("denNo", strDenNo);
            // Both numbers are put even if either getter returns null. The map then holds a null
            // value under that key.
            map.put("reversingDenNo", strReversingDenNo);
        }

        // 伝票番号情報
        dispatchResultMap(req, resp, map);
    }

    /**
     * 仕訳辞書処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     * @throws TException 業務エラー
     */
    private void findGlSwkPtnHdr(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        // ロジッククラス
        InputReversingSlipPatternListLogic inryokuLogic = null;
        // Two logic components are used here. The list logic only releases the lock, and the
        // pattern logic loads the journal-dictionary header.
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        // 伝票パターン情報が取得して
        Map<String, Object> map = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);

        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");
        String strDenNo = req.getParameter("denNo");
        String strDenNoOld = req.getParameter("denNoOld");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);

        // The same condition map, including denNoOld, goes first to unLock and then to
        // getSlipPattern. The lock release always happens before the pattern is read.
        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        // データロックの解除
        inputLogic.unLock(mapCondition);

        inryokuLogic = (InputReversingSlipPatternListLogic) container
            .getComponent(InputReversingSlipPatternListLogic.class);
        // The pattern logic builds the whole response map and it is forwarded unchanged.
        map = inryokuLogic.getSlipPattern(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票明細情報取得処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {

        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        // 取得条件
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        // Detail lines are selected by the session company and the slip number only. The user code
        // plays no part in this lookup.
        String strSwkDenNo = req.getParameter("denNo");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();

        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        // 明細
        List<Object> lstSwkDtl = inputLogic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);
        // The list is dispatched as a list object. An empty or null result is passed through
        // without any check here.
        dispatchResultListObject(req, resp, lstSwkDtl);

    }

    /**
     * 明細情報取得処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findSwkPtnDtl(HttpServletRequest req, HttpServletResponse resp) {

        // ロジッククラス
        InputReversingSlipPatternListLogic inryokuLogic = null;
        // S2コンテナ
        S2Container container = null;

        // 取得条件
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        // The request parameter denNo is passed as the second argument of findSwkPtnDtl, together
        // with the session company.
        String strSwkDenNo = req.getParameter("denNo");
        // 初期化
        container = SingletonS2ContainerFactory.getContainer();

        inryokuLogic = (InputReversingSlipPatternListLogic) container
            .getComponent(InputReversingSlipPatternListLogic.class);
        List<Object> lstSwkPtnDtl = inryokuLogic.findSwkPtnDtl(strKaiCode, strSwkDenNo);

        // As with findSwkDtl, the pattern detail list is sent without any emptiness check.
        dispatchResultListObject(req, resp, lstSwkPtnDtl);

    }

    /**
     * 新しい会社コードの振替伝票を取り込む
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initDetailSlip(HttpServletRequest req, HttpServletResponse resp) {

        // ロジッククラス
        InputReversingSlipListLogic inputReversingLogic = null;
        // S2コンテナ
        S2Container container = null;
        // 新し伝票情報を格納用
        Map<String, Object> map = null;
        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("prgId");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        inputReversingLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        // 情報の初期化
        map = new HashMap<String, Object>();
        // getDetailData fills the map passed to it instead of returning one. The empty map must
        // therefore exist before the call, and the response holds whatever the logic put into it.
        inputReversingLogic.getDetailData(map, strKaiCode, strUsrCode, strPrgId, "014", "14");
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票日付の締め段階の取得
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // S2コンテナ
        S2Container container = null;
        // ロジッククラス
        ItemInfoLogic itemInfoLogic = null;

        // カレンダーで日付選択後、伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // The slip date is the one chosen in the calendar, while the company comes from the
        // session user.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // BizUtil turns the slip date into a fiscal year and month for the company. An unparsable
        // date can raise the ParseException this method declares.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);

        // A fiscal month of 0 is replaced with 1 before the closing-control lookup, so findSimCtl
        // is never called with month 0.
        if (month == 0) {
            month = 1;
        }
        SIM_CTL simCtl = itemInfoLogic.findSimCtl(strKaiCode, year, month);
        Map<String, Object> map = new HashMap<String, Object>();

        if (simCtl != null) {
            // The value sent is one above the stored KSN_KBN. A stored 2 is sent as "3". If no
            // SIM_CTL row exists for that year and month, "1" is sent.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));

        } else {
            map.put("KSN_KBN", "1");

        }
        GL_CTL_MST glCtl = itemInfoLogic.findGlCtlMstInfo(strKaiCode);

        // KSD_KBN is sent as stored, converted to a string. When the company has no GL_CTL_MST
        // row, "1" is sent, so the client always receives a string under this key.
        if (glCtl != null) {
            // KSD_KBN :　決算段階

            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");

        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 会社切替の処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initByAppropriateCompany(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // 取得用マップ
        Map<String, String> mapCondition = null;
        // ロジッククラス
        ItemInfoLogic logicCommon = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        // ログイン会社
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザ
        String strUsrCode = userInfo.getUserCode();
        // 適用会社コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        // 入力時の適切表示
        String strFlag = req.getParameter("appropriateCompanyFlag");
        // プログラムコード
        String strPrgId = req.getParameter("prgId");

        // 基軸通貨コード
        String strCurCode = Util.avoidNull(req.getParameter("baseCurencyCode"));

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();

        // The condition carries both the login company and the company chosen on screen
        // (appropriateKaiCode), plus the display flag and the fixed slip type and category.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("appropriateCompanyFlag", strFlag);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("densyuCode", "014");
        mapCondition.put("dataKbn", "14");
        logicCommon = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 関連情報の取得
        Map<String, Object> map = logicCommon.getDetailDataByAppropriateCompany(mapCondition);

        // The request value from baseCurencyCode and the BASE_CURRENCY value returned by the logic
        // both pass through Util.avoidNull before comparison. Example: the screen sends currency A
        // while the chosen company's base currency is B. existFlag then becomes "0" and KAI_NAME_S
        // is blanked, while every other entry from the logic stays in the map.
        String curCode = Util.avoidNull(map.get("BASE_CURRENCY"));
        // 基軸通貨が違ったら、会社が存在しない扱いとして会社名をクリアする
        if (!strCurCode.equals(curCode)) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 管理科目コードの情報取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initByItem(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // 取得用マップ
        Map<String, String> mapCondition = null;
        // ロジッククラス
        ItemInfoLogic logic = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        // ユーザ
        String strUsrCode = userInfo.getUserCode();
        // 社員
        String strEmpCode = userInfo.getEmployerCode();

        // 適用会社コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        // 今回の管理科目コード
        String strCtrlItem = req.getParameter("ctrlItem");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 消込区分
        String strKesiKbn = req.getParameter("kesiKbn");
        // 集計区分
        String strSumKbn = req.getParameter("sumKbn");
        // 科目制御
        String strKmkCntGl = req.getParameter("kmkCntGl");
        // 部門
        String strBmnCode = req.getParameter("bmnCode");
        // 外貨区分
        String strExcFlg = req.getParameter("excFlg");
        // 入金
        String strNyuKin = req.getParameter("nyuKin");
        // 出金
        String strShutsuKin = req.getParameter("shutsuKin");
        // 振替伝票
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();

        // This condition has no login company code. The company used for the item lookup is the
        // appropriateKaiCode sent by the client, and the user and employee codes come from the
        // session.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The logic gets all item-related flags (clearing, totalling, item control, department,
        // foreign-currency, receipt, payment, transfer). It builds the response map from them.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 管理補助科目コードの情報取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initBySubItem(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // 取得用マップ
        Map<String, String> mapCondition = null;
        // ロジッククラス
        ItemInfoLogic logic = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        // 社員
        String strEmpCode = userInfo.getEmployerCode();
        // ユーザ
        String strUsrCode = userInfo.getUserCode();

        // 適用会社コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        // 今回の管理科目コード
        String strCtrlItem = req.getParameter("ctrlItem");
        // 今回の補助科目コード
        String strCtrlSubItem = req.getParameter("ctrlSubItem");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 入金
        String strNyuKin = req.getParameter("nyuKin");
        // 出金
        String strShutsuKin = req.getParameter("shutsuKin");
        // 振替伝票
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();

        // The sub-item condition keeps only the user, employee, company, item, date and
        // receipt/payment/transfer keys from initByItem. It drops the classification flags and
        // adds ctrlSubItem.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The sub-item logic returns the full response map, which is dispatched unchanged.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 管理内訳科目コードの情報取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initByBreakDownItem(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // 取得用マップ
        Map<String, String> mapCondition = null;
        // ロジッククラス
        ItemInfoLogic logic = null;

        // 定数
        TUserInfo userInfo = refTServerUserInfo(req);
        // 社員
        String strEmpCode = userInfo.getEmployerCode();
        // ユーザ
        String strUsrCode = userInfo.getUserCode();
        // 適用会社コード
        String strAppropriateKaiCode = req.getParameter("appropriateKaiCode");
        // 今回の管理科目コード
        String strCtrlItem = req.getParameter("ctrlItem");
        // 今回の補助科目コード
        String strCtrlSubItem = req.getParameter("ctrlSubItem");
        // 今回の内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 入金
        String strNyuKin = req.getParameter("nyuKin");
        // 出金
        String strShutsuKin = req.getParameter("shutsuKin");
        // 振替伝票
        String strFurikaeFlg = req.getParameter("furikaeFlg");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();

        // The breakdown-item condition has the same keys as the sub-item one plus ukmCode. The
        // item and sub-item codes therefore still travel with it.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票摘要を検索する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findSlipTek(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;
        // 取得用マップ
        Map<String, String> mapCondition = null;
        // ロジッククラス
        ItemInfoLogic logic = null;
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        String slipDate = req.getParameter("slipDate");
        // 今回の摘要コード
        String slipTekCode = req.getParameter("slipTekCode");
        // 摘要区分
        String tekKbn = req.getParameter("tekKbn");

        // Unlike the slip handlers, dataKbn here comes from the request instead of the fixed "14".
        // The summary lookup uses whatever category the client sends.
        String dataKbn = req.getParameter("dataKbn");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("slipTekCode", slipTekCode);

        logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // The empty map created just before is replaced by the result of getSlipTek, which decides
        // the response contents.
        map = logic.getSlipTek(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 通貨より予算、消費税、入出金、付加情報の必要なもの
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     */
    private void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // S2コンテナ
        S2Container container = null;

        // 取得用マップ
        Map<String, String> mapCondition = null;

        // ロジッククラス
        ItemInfoLogic logic = null;

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");

        // 発生日
        String strOccurDate = req.getParameter("occurDate");
        // 通貨コード
        String strCurCode = req.getParameter("curCode");
        // 外貨レート
        String strNumRate = req.getParameter("numRate");
        // 外貨入力金額
        String strInputAmount = req.getParameter("inputAmount");
        // 消費税コード
        String strZeiCode = req.getParameter("zeiCode");

        String strKmkCode = req.getParameter("kmkCode");

        String strHkmCode = req.getParameter("hkmCode");

        String strUkmCode = req.getParameter("ukmCode");

        String zeiFlag = req.getParameter("zeiFlag");

        // The parameter here is named baseCurrencyCode, spelled differently from the
        // baseCurencyCode parameter read in initByAppropriateCompany.
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");

        // operationFlag selects an optional existence check on currency or tax before the money
        // calculation. It is also forwarded to getAllMoneyInfo.
        String operationFlag = req.getParameter("operationFlag");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();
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

        logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // When the currency field loses focus, the currency master is looked up by company,
        // currency code and slip date. If no record exists, only existFlag "0" is sent and the
        // money calculation is not run.
        if ("lostCurrencyFocus".equals(operationFlag)) {

            // The slip date string is converted with DateUtil.toYMDDate before the lookup. The
            // company here is the kaiCode sent in the request.
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));

            if (curMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // When the tax field loses focus, the tax master is looked up for the item, sub-item and
        // breakdown item under the given tax code and slip date.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {
            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode, DateUtil.toYMDDate(strSlipDate), strKmkCode, strHkmCode,
                strUkmCode, strZeiCode);

            if (szeiMst == null) {

                // With no tax record found, the response carries existFlag "0" and an empty
                // ZEI_NAME_S, and the method returns before any amounts are computed.
                map.put("existFlag", "0");
                map.put("ZEI_NAME_S", "");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // Any other operationFlag, including none, skips both checks. The empty map is then
        // replaced by the result of getAllMoneyInfo, which receives every parameter collected
        // above.
        map = logic.getAllMoneyInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付時点で表示用の部門情報を取得
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findDepInfo(HttpServletRequest req, HttpServletResponse resp) {

        // S2コンテナ
        S2Container container = null;

        // 取得用のMap
        Map<String, String> mapCondition = null;

        // ロジッククラス
        ItemInfoLogic itemInfoLogic = null;

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");

        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");

        // 部門コード
        String strDepCode = req.getParameter("depCode");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        mapCondition = new HashMap<String, String>();
        // This handler and the customer, employee, management, currency, date-check, conversion
        // and company-replace handlers take kaiCode from the request. The session company is not
        // used for them.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", strDepCode);

        itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        String strDep = itemInfoLogic.getDepInfo(mapCondition);

        // A null or empty department name counts as not found and sends existFlag "0" with an
        // empty DEP_NAME_S. Otherwise existFlag is "1" and the name is sent. The customer,
        // employee and management handlers follow the same rule.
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
     * 伝票日付時点で表示用の取引先情報を取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findCustomer(HttpServletRequest req, HttpServletResponse resp) {
        // S2コンテナ
        S2Container container = null;
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 取引先コード
        String strTriCode = req.getParameter("triCode");
        // 科目コード
        String strKmkCode = req.getParameter("kmkCode");
        // 補助科目コード
        String strHkmCode = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        // ロジッククラス
        ItemInfoLogic itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 取得用のMap
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("triCode", strTriCode);
        mapCondition.put("kmkCode", strKmkCode);
        mapCondition.put("hkmCode", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);

        // A TreeMap keeps the two keys in sorted order. The response holds the same two entries as
        // the HashMap used in findDepInfo.
        Map<String, Object> map = new TreeMap<String, Object>();
        // Besides the customer code, the item, sub-item and breakdown-item codes go into
        // getTriName along with the company and slip date.
        String strTriName = itemInfoLogic.getTriName(mapCondition);
        if (Util.isNullOrEmpty(strTriName)) {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", strTriName);
        }

        // 検索条件情報
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票日付時点で表示用の社員情報を取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findEmployee(HttpServletRequest req, HttpServletResponse resp) {
        // S2コンテナ
        S2Container container = null;
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 社員コード
        String strEmployeeCode = req.getParameter("employeeCode");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        // ロジッククラス
        ItemInfoLogic itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 取得用のMap
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("employeeCode", strEmployeeCode);

        Map<String, Object> map = new TreeMap<String, Object>();
        // The employee name is looked up as of the slip date. An empty result yields existFlag "0"
        // and an empty EMP_NAME_S.
        String strEmpName = itemInfoLogic.getEmpName(mapCondition);
        if (Util.isNullOrEmpty(strEmpName)) {
            map.put("existFlag", "0");
            map.put("EMP_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("EMP_NAME_S", strEmpName);
        }

        // 検索条件情報
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付時点で表示用の工事情報を取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findKnr(HttpServletRequest req, HttpServletResponse resp) {
        // S2コンテナ
        S2Container container = null;
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 管理区分フラグ
        String strManagementFlag = req.getParameter("managementFlag");
        // 管理コード
        String strManagementCode = req.getParameter("managementCode");

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        // ロジッククラス
        ItemInfoLogic itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 取得用のMap
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        // The management flag is forwarded alongside the code. This method does not branch on the
        // flag itself.
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);

        Map<String, Object> map = new TreeMap<String, Object>();
        // A null or empty management name yields existFlag "0" with an empty KNR_NAME_S. Otherwise
        // existFlag is "1" with the name.
        String strKnrName = itemInfoLogic.getKnrName(mapCondition);

        if (Util.isNullOrEmpty(strKnrName)) {
            map.put("existFlag", "0");
            map.put("KNR_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("KNR_NAME_S", strKnrName);
        }

        // 検索条件情報
        dispatchResultMap(req, resp, map);
    }

    /**
     * ヘッダ側の伝票に対するチェックをする
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {

        // ロジッククラス
        InputReversingSlipListLogic inputLogic = null;

        // S2コンテナ
        S2Container container = null;

        // 取得条件
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 逆仕訳伝票日
        String strReversingDate = Util.avoidNull(req.getParameter("reversingDate"));
        // 決算伝票チェック
        String chkClosingEntry = req.getParameter("chkClosingEntry");
        // 基準年
        String cmpKisyu = req.getParameter("cmpKisyu");

        // 決算手続
        String numClosingAccountsStage = "";

        // 決算伝票チェックが"1"の時のみ決算手続を取得
        if ("1".equals(chkClosingEntry)) {
            // When chkClosingEntry is anything but "1", including absent, the stage goes to the
            // logic as an empty string, never as null.
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        inputLogic = (InputReversingSlipListLogic) container.getComponent(InputReversingSlipListLogic.class);
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        // Both dates pass through Util.avoidNull first. kaiCode, chkClosingEntry and cmpKisyu are
        // forwarded exactly as received.
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("reversingDate", strReversingDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // checkSlipDate builds the whole result map from the header dates, and this method sends
        // it unchanged.
        Map<String, Object> map = inputLogic.checkSlipDate(mapCondition);
        dispatchResultMap(req, resp, map);

    }

    /**
     * プレビュー
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    private void previewReportData(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // S2コンテナ
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // ロジッククラス
        InputReversingSlipListLogic logic = (InputReversingSlipListLogic) container
            .getComponent(InputReversingSlipListLogic.class);

        // The item logic is used only to read the company master, whose item labels go into the
        // report.
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票番号
        String strSwkDenNo = req.getParameter("denNo");

        // Header and detail data for the original slip are read by the session company and the
        // denNo parameter.
        Map<String, String> headDenNoData = logic.findReportByGlSwkHdr(strKaiCode, strSwkDenNo);

        List<Object> swkDtlData = logic.findSwkDtlReportListByKey(strKaiCode, strSwkDenNo);

        CMP_MST cmpmst = logicItem.findCmpMstInfo(strKaiCode);

        Map<String, String> cmpData = new HashMap<String, String>();
        // The company master's names for item, sub-item and breakdown item reach the report
        // constructor under kmkName, hkmName and ukmName.
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());

        // If the original slip has no detail lines, an error with message code W00100 is
        // dispatched directly and the method returns without building a PDF. The header and
        // company master have already been read by then.
        if (swkDtlData == null || swkDtlData.size() == 0) {
            super.dispatchError(req, resp, "W00100");
            return;
        }
        // ユーザー言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // One report object is created with the user's language and the company labels. Both slips
        // are then fed into it before a single binary is produced.
        InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
        // The first setBinPDFData call passes the original slip's header and lines.
        report.setBinPDFData(headDenNoData, swkDtlData);

        // 逆仕訳伝票番号
        strSwkDenNo = req.getParameter("reversingDenNo");

        // The same logic calls are repeated for the reversing slip, whose number comes from the
        // reversingDenNo parameter.
        headDenNoData = logic.findReportByGlSwkHdr(strKaiCode, strSwkDenNo);
        swkDtlData = logic.findSwkDtlReportListByKey(strKaiCode, strSwkDenNo);

        if (swkDtlData != null && swkDtlData.size() != 0) {
            // The reversing slip's data goes into the same report object as the original slip. The
            // PDF built afterwards therefore covers both slips and is sent under the name GL6010.
            report.setBinPDFData(headDenNoData, swkDtlData);
        } else {
            // With no reversing lines, the method throws TException with the same message code
            // instead of dispatching. The error then goes through handledException in
            // doMethodPost, and no PDF is produced.
            throw new TException("W00100");
        }

        // ファイル取得
        byte[] bytes = report.getBinary();

        // PDFファイル出力
        super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

    }

    /**
     * 外貨を基軸通貨に変換
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // S2コンテナ
        S2Container container = null;

        // 初期化
        container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String date = req.getParameter("slipDate");
        // 基軸通貨
        String baseCurCode = req.getParameter("baseCurCode");
        // 外貨通貨
        String foreginCurCode = req.getParameter("foreginCurCode");
        // 取引金額
        String money = req.getParameter("money");
        // レート
        String rate = req.getParameter("rate");

        // 外貨金額
        BigDecimal foreignMoney = new BigDecimal(money);
        // The amount is parsed as a BigDecimal and the rate as a double. A non-numeric value
        // throws NumberFormatException and a missing one throws NullPointerException, and
        // doMethodPost hands either one to handledException.
        double numRate = Double.parseDouble(rate);

        // 一般情報マスタ
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

        // 基軸通貨マスタ
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);
        // 外貨通貨マスタ
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // Both currency masters are looked up with a null date. The conversion is delegated
        // entirely to BizUtil, which receives the foreign amount, the rate, both currency masters
        // and the company master.
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        Map<String, Object> map = new HashMap<String, Object>();
        // String.valueOf uses BigDecimal.toString, which can produce exponent notation for some
        // scales. For example, an unscaled value of 1 with scale -3 prints as "1E+3".
        map.put("baseMoney", String.valueOf(baseMoney));

        dispatchResultMap(req, resp, map);

    }

    /**
     * 適用表示用
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 適用会社
        String appropriateKaiCodeStr = req.getParameter("appropriateKaiCode");

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCodeStr);

        // The flag that is sent comes from this call, which passes the appropriate company first
        // and the login company second.
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCodeStr, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // true is sent as existFlag "1" and false as "0", so the client receives the result as a
        // string under the same key the lookup handlers use.
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);
    }

}
