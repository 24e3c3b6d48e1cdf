/*
 * Backs a cash-flow slip entry screen. Each POST carries a FLAG parameter, and doMethodPost sends
 * it to one handler. The handler reads request parameters and the session user's company, user and
 * language. It then gets a logic component from the singleton Seasar container and sends back a
 * map, list, PDF or success result through the base class dispatch methods. Handlers keep no
 * instance state, and each one builds its own condition map with the key names the logic layer
 * reads. Slip locks link several handlers: initial and the HEAD branch of findJournalDictionary
 * release the old slip number's lock before loading.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.report.InputCashFlowSlipListReportLogic;
import jp.co.zaltefen.trans.account.logic.util.GLSlipCheck;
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
 * キャッシュフロー仕訳入力クラス
 */
public class GL0010InputCashFlowSlipListServlet extends TServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * Servletクラス
     * 
     * @param req　HTTP要求
     * @param resp　クライアントへの応答情報
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // The try covers every branch. Checked exceptions that handlers declare, such as
        // ParseException and TException, end in handledException, and so do unchecked ones thrown
        // by logic calls.
        try {
            // 操作区分を取得
            String flag = req.getParameter("FLAG");

            // The constant is the receiver of equals, so a request without FLAG matches no branch
            // and this method sends nothing back.
            if ("INIT_CHECK".equals(flag)) { // 初期処理パッチ情報・科目情報不正チェック検索
                initCheck(req, resp);

            } else if ("INIT".equals(flag)) { // 初期処理
                initial(req, resp);

            } else if ("FIND_KMKMST".equals(flag)) { // 科目検索
                findKmkMst(req, resp);

            } else if ("FIND_HKMMST".equals(flag)) { // 補助科目検索
                findHkmMst(req, resp);

            } else if ("FIND_UKMMST".equals(flag)) { // 内訳科目検索
                findUkmMst(req, resp);

            } else if ("FIND_EMPNAMES".equals(flag)) { // 従業員検索
                findEmpNameS(req, resp);

            } else if ("FIND_CURMST".equals(flag)) { // 通貨検索
                findCurMst(req, resp);

            } else if ("FIND_RATE".equals(flag)) { // 通貨レート情報
                findRate(req, resp);

            } else if ("ACCOUNT_STAGE".equals(flag)) { // 会計期間
                findAccountStage(req, resp);

            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // 仕訳情報取得（修正、複写）
                findGlSwkHdr(req, resp);
            } else if ("FIND_SWKDTL".equals(flag)) { // 仕訳情報検索
                findSwkDtl(req, resp);
            } else if ("DELETE_SLIP".equals(flag)) { // 仕訳削除
                deleteSlip(req, resp);

            } else if ("SETTLE".equals(flag)) { // 仕訳締め
                settleSlip(req, resp);

            } else if ("JOURNAL_DICTIONARY".equals(flag)) { // 仕訳辞書検索
                findJournalDictionary(req, resp);

            } else if ("FIND_ENVMST".equals(flag)) { // 会社情報検索
                findEnvMstInfo(req, resp);

            } else if ("FIND_BMNMST".equals(flag)) { // 部門検索
                findBmnMstInfo(req, resp);

            } else if ("FIND_TEKMST".equals(flag)) { // 伝票摘要件名
                findTekMst(req, resp);

            } else if ("FIND_TRIMST".equals(flag)) { // 取引先
                findTriMst(req, resp);

            } else if ("FIND_KNRMST".equals(flag)) { // 管理検索
                findKnrMst(req, resp);

            } else if ("initByCurCode".equals(flag)) {
                // 通貨コードに関する初期処理
                initByCurCode(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                // 伝票日付の存在チェック及び決算整理仕訳入力フラグ又は雑振対象通貨のチェック
                checkSlipDate(req, resp);

            } else if ("REPORT".equals(flag)) {
                // ＰＤＦ出力
                report(req, resp);

            } else if ("convertForeign".equals(flag)) {
                // 本位通貨金額の取得
                convertForeign(req, resp);

            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // No comment in the source marks this branch. It answers with existFlag for the
                // pair of company codes sent as kaiCode and appropriateKaiCode.
                isAppropriateCompanyReplace(req, resp);

            } else if ("unlockOption".equals(flag)) {
                // The handler's name differs from its FLAG value. It reports through existFlag
                // whether a lock on the given slip row may be lifted.
                isUnlockOption(req, resp);

            } else if ("checkSlip".equals(flag)) {
                // 勘定科目伝票行チェック処理
                checkSlip(req, resp);
            }

        } catch (Exception e) {
            // The same req and resp go to the base-class handler, so the failure is reported to
            // the client in place of the handler's normal result.
            handledException(e, req, resp);
        }
    }

    /**
     * 勘定科目帳票振替伝票の入力チェック処理
     * 
     * @param req
     * @param resp
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {
        // パラメータオブジェクトを取得する
        SlipData slipData = (SlipData) getObjectParameter(req);

        // 言語を取得する
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 勘定科目帳票振替伝票の入力チェックを行う
        GLSlipCheck slipCheck = new GLSlipCheck();
        // getSlipCheck builds a list of strings for the user's language from the posted SlipData.
        // The list is sent back unchanged as the result object.
        List<String> list = slipCheck.getSlipCheck(lang, slipData);

        // 結果を返す
        dispatchResultObject(req, resp, list);
    }

    /**
     * 初期処理パッチ情報・科目情報不正チェックを実施する
     * 
     * @param req
     * @param resp
     */
    protected void initCheck(HttpServletRequest req, HttpServletResponse resp) {
        // Each handler fetches the singleton container again, and components are looked up per
        // request rather than held in fields.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        // Company and user come from the server-side user info here, not from request parameters.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        String strUsrCode = refTServerUserInfo(req).getUserCode();

        // 伝票種別リスト
        String[] densyuCode = { "011", "012" };

        // データ区分リスト
        String[] dataKbn = { "11", "12" };

        // Both arrays are fixed literals of two entries each, given in the same order. The map
        // that initCheck returns is dispatched as it is, without any change.
        Map<String, Object> map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 初期処理を実施する
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        String strUsrCode = refTServerUserInfo(req).getUserCode();

        String strPrgId = req.getParameter("PRG_ID");

        String strDenNoOld = req.getParameter("denNoOld");

        String densyuCode = req.getParameter("denSyuCode");

        String dataKbn = req.getParameter("dataKbn");

        // 初期処理で改めてロックを掛けるため、先に旧伝票のロックを外す
        unLockNewSlip(container, strKaiCode, strUsrCode, strPrgId, strDenNoOld);

        // Here the slip type and data division arrive as single request values. initCheck, by
        // contrast, passes fixed two-element arrays.
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 新規時にロックをかけた伝票をUnLockする
     * 
     * @param container
     * @param strKaiCode
     * @param strUsrCode
     * @param strPrgId
     * @param strDenNoOld
     * @throws TException
     */
    protected void unLockNewSlip(S2Container container, String strKaiCode, String strUsrCode, String strPrgId,
            String strDenNoOld) throws TException {
        // The logic is looked up from the container passed in, so a caller only has to hand over
        // its container and key values.
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        // Company, user, old slip number and program id together name the lock to release. The
        // HEAD branch of findJournalDictionary builds the same keys and adds denNo.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);

        // 伝票データロック解除
        logic.unLock(mapCondition);
    }

    /**
     * ＰＤＦ出力
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Two components are used: the slip logic supplies the header and detail data, and
        // ItemInfoLogic supplies the company master.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // ビジネスロジック
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 伝票番号
        String swkDenNo = req.getParameter("SWK_DEN_NO");

        // 会社情報を取得
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);

        // 設定値マップ
        Map<String, String> cmpData = new HashMap<String, String>();
        // The item, sub-item and breakdown captions come from the company master, so the PDF uses
        // that company's labels. If findCmpMstInfo returns null, this getter call throws and the
        // request ends in handledException.
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        // The company code goes into the same map as the captions, so the report logic receives it
        // with them.
        cmpData.put("kaiCode", kaiCode);

        // PDF出力用ヘッダ情報取得
        Map<String, String> map = logic.findReportByGlSwkHdr(kaiCode, swkDenNo);

        // PDF出力用データ明細情報取得
        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

        // 言語情報
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 画面出力
        InputCashFlowSlipListReportLogic report = new InputCashFlowSlipListReportLogic(lang);

        // 帳票を作成する
        byte[] byteArrayExcelData = report.getPDFReport(map, lstSwkDtl, cmpData);

        // 画面にPDF帳票出力
        super.dispatchPDF(req, resp, "GL0010", byteArrayExcelData);
    }

    /**
     * 科目検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // User and employee codes come from the session. The company code comes from the KAI_CODE
        // request parameter, so the lookup follows the company sent by the screen.
        TUserInfo userInfo = refTServerUserInfo(req);

        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();

        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 消込区分
        String strKesiKbn = req.getParameter("KESI_KBN");

        // 集計区分
        String strSumKbn = req.getParameter("SUM_KBN");

        // 仕訳登録カウントモード
        String strKmkCntGl = req.getParameter("KMK_CNT_GL");

        // 部門コード
        String strBmnCode = req.getParameter("BMN_CODE");

        // 非継承対象外フラグ
        String strExcFlg = req.getParameter("EXC_FLG");

        // 入金伝票フラグ
        String strNyuKin = req.getParameter("GL_FLG_1");

        // 出金伝票フラグ
        String strShutsuKin = req.getParameter("GL_FLG_2");

        // 振替伝票フラグ
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The keys are the names getDetailDataByItem reads. The company goes under
        // appropriateKaiCode and the item code under ctrlItem, so renaming a key changes what the
        // logic receives.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        // GL_FLG_1, GL_FLG_2 and GL_FLG_3 are stored as nyuKin, shutsuKin and furikaeFlg. The two
        // sub-item lookups below use the same mapping.
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The map returned by the logic is sent back unchanged, so every key the client reads
        // comes from getDetailDataByItem.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 補助科目検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {

        // This follows the item lookup: the session gives user and employee, and the request gives
        // company, item, sub-item, date and the three slip flags.
        TUserInfo userInfo = refTServerUserInfo(req);

        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();

        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");

        // 補助科目コード
        String strHkmCode = req.getParameter("HKM_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 振替伝票フラグ
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        // 入金伝票フラグ
        String strNyuKin = req.getParameter("GL_FLG_1");

        // 出金伝票フラグ
        String strShutsuKin = req.getParameter("GL_FLG_2");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The key names match findKmkMst. The only addition is ctrlSubItem for HKM_CODE, and the
        // summary, settlement, department and exclusion keys are left out.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strHkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // getDetailDataBySubItem's map goes to the client as it is.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 内訳科目検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {

        // This adds one more level to the sub-item lookup: UKM_CODE is read on top of the same
        // item, sub-item, date and flag values.
        TUserInfo userInfo = refTServerUserInfo(req);

        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();

        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");

        // 補助科目コード
        String strHkmCode = req.getParameter("HKM_CODE");

        // 内訳コード
        String strUkmCode = req.getParameter("UKM_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 入金伝票
        String strNyuKin = req.getParameter("GL_FLG_1");

        // 出金伝票
        String strShutsuKin = req.getParameter("GL_FLG_2");

        // 振替伝票フラグ
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The key set is the sub-item map plus ukmCode, so the logic receives the full item,
        // sub-item and breakdown path.
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // getDetailDataByUkmCode's map is dispatched without change.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 従業員情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {

        // The employee lookup uses company, employee code and slip date, all from the request.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 従業員コード
        String strEmpCode = req.getParameter("EMP_CODE");

        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The employee code goes under employeeCode here, while other handlers use empCode for the
        // session user's employee code.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("employeeCode", strEmpCode);

        // The result map is built here rather than taken from the logic, so this method decides
        // which keys the client gets.
        Map<String, Object> map = new HashMap<String, Object>();

        String strEmpName = logic.getEmpName(mapCondition);

        // A null name and an empty name both count as not found. Either gives existFlag "0" with
        // an empty EMP_NAME_S rather than null, so both keys are present on either path.
        if (Util.isNullOrEmpty(strEmpName)) {

            map.put("existFlag", "0");
            map.put("EMP_NAME_S", "");
        } else {

            // When the name is found, existFlag is "1" and the name is sent as returned.
            map.put("existFlag", "1");
            map.put("EMP_NAME_S", strEmpName);
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findCurMst(HttpServletRequest req, HttpServletResponse resp) {

        // 外貨情報
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The currency lookup needs company, currency code and an optional slip date.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // slipDate stays null when SLIP_DATE is blank. It also stays null when DateUtil rejects
        // the text with ParseException, so a date that cannot be parsed searches the currency with
        // no date rather than failing.
        Date slipDate = null;
        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
            // 日付として解釈できない場合は日付指定なしで検索する
        }

        // Start with an empty map. It is filled only when the currency is found.
        Map<String, Object> map = new HashMap<String, Object>();

        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, slipDate);

        // With no matching currency the map stays empty, so the client receives none of the three
        // keys and no existFlag.
        if (curMst != null) {

            // The three int fields are sent as decimal strings, for example decimal places 2
            // becomes "2".
            int intDecKeta = curMst.getDEC_KETA();
            map.put("DEC_KETA", String.valueOf(intDecKeta));

            int rateRow = curMst.getRATE_POW();
            map.put("RATE_POW", String.valueOf(rateRow));

            int convKbn = curMst.getCONV_KBN();
            map.put("CONV_KBN", String.valueOf(convKbn));

        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 会計期間検索
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // The fiscal period comes from BizUtil using the slip date and the session company. The
        // simulation and control rows come from ItemInfoLogic.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会計期間情報を取得

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 会計年度
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);

        // 会計月度
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);

        // 会計月度が0の場合は1として設定する。
        if (month == 0) {
            // A fiscal month of 0 is replaced by 1 before findSimCtl, so the lookup uses month 1
            // of the same fiscal year.
            month = 1;
        }

        // シミュレーション制御取得
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        // The map always gets both KSN_KBN and KSD_KBN, from the found rows or from defaults.
        Map<String, Object> map = new HashMap<String, Object>();

        if (simCtl != null) {
            // The stored KSN_KBN is sent plus one, for example 0 becomes "1" and 1 becomes "2".
            // When no simulation row exists the default is "1", the same value a stored 0 gives.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // 業務処理制御マスタ
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);

        // KSD_KBN is sent unchanged from the control master, or as "1" when the company has no
        // such row.
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * レート検索
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");

        // 発生日
        String strDate = req.getParameter("OCCUR_DATE");

        // DateUtil.toYMDDate throws ParseException for an unreadable OCCUR_DATE, and the exception
        // reaches doMethodPost. The double rate is formatted by String.valueOf, so 1.5 gives "1.5"
        // and 110 gives "110.0".
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);

        // The map carries the single key CUR_RATE, read by the client.
        Map<String, Object> map = new HashMap<String, Object>();

        // The rate is sent as text, not as a number.
        map.put("CUR_RATE", String.valueOf(lngRate));

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 仕訳伝票削除
     * 
     * @param req
     * @param resp
     */
    protected void deleteSlip(HttpServletRequest req, HttpServletResponse resp) {
        // Deletion goes through the facade logic, which removes the slip and the related AP and AR
        // base balances in three separate calls.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        // Company and login user come from the session. Slip number and program id come from the
        // request.
        TUserInfo userInfo = refTServerUserInfo(req);

        // 伝票情報
        // ユーザー情報から会社コード取得
        String strKaiCode = userInfo.getCompanyCode();

        // 伝票番号
        String strSlipNumber = req.getParameter("SWK_DEN_NO");

        // 最終更新プログラムID
        String strPrgId = req.getParameter("PRG_ID");

        // ユーザー情報からログインユーザID取得
        String strLoginUserId = userInfo.getUserCode();

        // 仕訳データ削除
        logic.deleteInputCashFlowSlip(strKaiCode, strSlipNumber, strPrgId, strLoginUserId);

        // 条件値マップ
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        // After the slip itself is deleted, the balance deletions get the slip number, company,
        // user and program id in a map with Object values.
        mapCondition.put("denNo", strSlipNumber);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strLoginUserId);
        mapCondition.put("prgId", strPrgId);

        // AP基準残高データ削除
        logic.deleteApBalanceData(mapCondition);

        // AR基準残高データ削除
        logic.deleteArBalanceData(mapCondition);

        // Success is sent only if the slip deletion and both balance deletions return without
        // throwing. An exception from any of them skips this line.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 仕訳締め
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Settlement goes through the same facade as deletion, using the session's company, user,
        // department and employee codes.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        // Four values are taken from the session user info: company, user, department and
        // employee.
        TUserInfo userInfo = refTServerUserInfo(req);
        // ユーザー情報から会社コード取得
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザー情報からユーザーコード取得
        String strUsrCode = userInfo.getUserCode();
        // 参照中部門情報を取得
        String strDepartmentCode = userInfo.getDepartmentCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 処理区分
        String operation = req.getParameter("OPERATION");
        // ヘッダ情報
        String strGlSwkHdr = req.getParameter("GL_SWK_HDR");
        // 仕訳情報
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");

        // settleFlag is passed to the facade as its own argument, not inside the condition map.
        String strSettleFlag = req.getParameter("settleFlag");

        // ヘッダ情報を配列型に変更する
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strGlSwkHdr);
        // 伝票種別コード
        String densyuCode = arrayGlSwkHdr[32];
        // データ区分
        String dataKbn = arrayGlSwkHdr[11];

        // 条件値マップ
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        // prgId is fixed to GL0010 here. deleteSlip and findGlSwkHdr take PRG_ID from the request
        // instead.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", "GL0010");
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        // The slip type and data division come from positions 32 and 11 of the parsed header. A
        // header shorter than 33 fields throws ArrayIndexOutOfBoundsException before the map is
        // used.
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        // The header is stored as the raw string and the detail rows as the array from
        // getParameterValues. That array is null when no SWK_DTL was posted.
        mapCondition.put("glSwkHdr", strGlSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);

        // 入出金伝票仕訳データ処理
        logic.setCashFlowSlipAndUpdBalance(strSettleFlag, mapCondition);

        // The map carries the single key strSlipNumber.
        Map<String, Object> map = new HashMap<String, Object>();
        // The slip number is read from the facade after setCashFlowSlipAndUpdBalance. Moving this
        // getter before that call would change what it returns.
        map.put("strSlipNumber", logic.getStrInputCashFlowDenNo());

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票ヘッダ情報取得
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void findGlSwkHdr(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // This serves both modifySlip and copySlip. The session gives company and user, and the
        // request gives program id, slip number and old slip number.
        TUserInfo userInfo = refTServerUserInfo(req);
        // ユーザー情報から会社コード取得
        String strKaiCode = userInfo.getCompanyCode();

        // ユーザー情報からユーザーコード取得
        String strUsrCode = userInfo.getUserCode();

        // プログラムＩＤ
        String strPrgId = req.getParameter("PRG_ID");

        // 伝票番号
        String strDenNo = req.getParameter("SWK_DEN_NO");

        // 旧伝票番号
        String strDenNoOld = req.getParameter("denNoOld");

        // 処理区分
        String flag = req.getParameter("FLAG");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The FLAG value itself is passed under flag, so getSlip receives either modifySlip or
        // copySlip.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("flag", flag);
        // The slip type and data division are fixed here as 014 and 14. They are not taken from
        // the request or the header.
        mapCondition.put("densyuCode", "014");
        mapCondition.put("dataKbn", "14");

        // getSlip gets the whole condition map, including denNoOld, and its result map goes back
        // unchanged.
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        // The map returned by getSlip is the whole result sent to the client.
        Map<String, Object> map = logic.getSlip(mapCondition);

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 仕訳明細情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The detail list is read by company and slip number only.
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 伝票番号
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        // The list from findSwkDtlListByKey goes back through dispatchResultListObject, not as a
        // map.
        List<Object> lstSwkDtl = logic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);

        // JSPへ処理結果を戻す
        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * 仕訳辞書取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    protected void findJournalDictionary(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
        TException {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The pattern logic serves both branches. The slip logic is fetched only in the HEAD
        // branch, for the unlock.
        InputCashFlowPatternListLogic logicPattern = (InputCashFlowPatternListLogic) container
            .getComponent(InputCashFlowPatternListLogic.class);

        // The company code is taken from the same session user info in a second call below.
        TUserInfo userInfo = refTServerUserInfo(req);
        // ユーザー情報からユーザーコード取得
        String strUsrCode = userInfo.getUserCode();

        // ヘッダ取得フラグ
        String fetchFlag = req.getParameter("FETCH_FlAG");

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 伝票番号
        String swkDenNo = req.getParameter("SWK_DEN_NO");

        // 旧番号
        String strDenNoOld = req.getParameter("denNoOld");

        // プログラムＩＤ
        String strPrgId = req.getParameter("PRG_ID");

        // ヘッダ情報を取得する
        if ("HEAD".equals(fetchFlag)) {

            // For HEAD, the map names the lock held by this user and program under denNoOld, and
            // adds the pattern number as denNo.
            Map<String, String> mapCondition = new HashMap<String, String>();
            mapCondition.put("kaiCode", kaiCode);
            mapCondition.put("usrId", strUsrCode);
            mapCondition.put("denNo", swkDenNo);
            mapCondition.put("denNoOld", strDenNoOld);
            mapCondition.put("prgId", strPrgId);

            // The slip logic is looked up only inside this branch, because only HEAD releases a
            // lock.
            InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
                .getComponent(InputCashFlowSlipListLogic.class);

            // 表示中ロケーションのロック解除
            logic.unLock(mapCondition);

            // 新規時には旧伝票番号は使用しない。
            mapCondition.put("denNoOld", "");
            // denNoOld has been blanked, so the unlock above used the old number while the pattern
            // lookup receives an empty string with the same map.
            Map<String, Object> map = logicPattern.getSlipPattern(mapCondition);

            // JSPへ処理結果を戻す
            dispatchResultMap(req, resp, map);

        }
        // 明細情報を取得する
        else if ("DETAIL".equals(fetchFlag)) {
            // For DETAIL, the pattern's detail rows are read by company and pattern number and
            // sent as a list.
            List<Object> list = null;

            list = logicPattern.findSwkPtnDtl(kaiCode, swkDenNo);

            // JSPへ処理結果を戻す
            dispatchResultListObject(req, resp, list);

        }
        // 全件処理成功を明示する
        dispatchResultSuccess(req, resp);
    }

    /**
     * 会社情報の検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findEnvMstInfo(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");

        // The company lookup checks the company name and the company master's base currency code.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The result map is built here, and both keys are set on every path.
        Map<String, Object> map = new HashMap<String, Object>();

        // 会社マスタの取得
        String names = logic.getKaiName(strKaiCode);

        // The company master supplies the base currency code compared below.
        CMP_MST cmpMst = logic.findCmpMstInfo(strKaiCode);
        // 本位通貨コード
        String curCode = "";
        // Util.isNullOrEmpty is applied to the CMP_MST object. When no master is found, curCode
        // stays the empty string.
        if (!Util.isNullOrEmpty(cmpMst)) {
            // 本位通貨コードを取得
            curCode = Util.avoidNull(cmpMst.getCUR_CODE());
        }
        // existFlag "1" needs a non-empty name and a CUR_CODE equal to the base currency. For
        // example, a found company whose base currency differs from CUR_CODE gives "0" with an
        // empty name. When the name is empty the || short-circuits, so equals is not reached.
        if (Util.isNullOrEmpty(names) || (!strCurCode.equals(curCode))) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        } else {

            // A match sends the company name under KAI_NAME_S.
            map.put("existFlag", "1");

            map.put("KAI_NAME_S", names);
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門情報の検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findBmnMstInfo(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 部門コード
        String strDepCode = req.getParameter("DEP_CODE");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The department is looked up by company, slip date and department code, all from the
        // request.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", strDepCode);

        // Same pattern as the employee lookup: ItemInfoLogic returns a name, and this method
        // builds the flag.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Both keys are set on every path below.
        Map<String, Object> map = new HashMap<String, Object>();

        // getDepInfo returns a single string, used as the department name.
        String strDep = logic.getDepInfo(mapCondition);

        // A null or empty department name gives existFlag "0" and an empty DEP_NAME_S.
        if (Util.isNullOrEmpty(strDep)) {
            map.put("existFlag", "0");
            map.put("DEP_NAME_S", "");
        } else {

            // A found department gives existFlag "1" with its name.
            map.put("existFlag", "1");

            map.put("DEP_NAME_S", strDep);
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票摘要件名の検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findTekMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");

        // 伝票摘要コード
        String slipTekCode = req.getParameter("TEK_CODE");

        // 摘要区分
        String tekKbn = req.getParameter("TEK_KBN");

        // データ区分
        String dataKbn = req.getParameter("DATA_KBN");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The summary lookup keys are company, slip date, summary division, data division and
        // summary code.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("slipTekCode", slipTekCode);

        // Unlike the name lookups, this handler builds no flag itself.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // getSlipTek's map replaces the empty one created above, so the client receives exactly
        // the keys the logic fills.
        map = logic.getSlipTek(mapCondition);

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先情報の検索処理
     * 
     * @param req
     * @param resp
     */
    protected void findTriMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String kaiCode = req.getParameter("KAI_CODE");

        // 取引先コード
        String triCode = req.getParameter("TRI_CODE");

        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");

        // 科目コード
        String kmkCode = req.getParameter("KMK_CODE");

        // 補助コード
        String hkmCode = req.getParameter("HKM_CODE");

        // 内訳コード
        String ukmCode = req.getParameter("UKM_CODE");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The business partner is checked together with item, sub-item and breakdown codes, all
        // taken from the request.
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("triCode", triCode);
        mapCondition.put("kmkCode", kmkCode);
        mapCondition.put("hkmCode", hkmCode);
        mapCondition.put("ukmCode", ukmCode);

        // Same lookup and flag pattern as the department search.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // A TreeMap holds the keys in sorted order. The keys are the same existFlag and name pair
        // the HashMap handlers send.
        Map<String, Object> map = new TreeMap<String, Object>();

        // getTriName returns the partner name, or null or empty when no partner is found.
        String strTriName = logic.getTriName(mapCondition);

        // A null or empty partner name gives existFlag "0" and an empty TRI_NAME_S.
        if (Util.isNullOrEmpty(strTriName)) {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        } else {

            map.put("existFlag", "1");

            map.put("TRI_NAME_S", strTriName);
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 管理情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findKnrMst(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // 借方管理コード
        String strManagementCode = req.getParameter("KNR_CODE");

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 借方管理フラグ
        String strManagementFlag = req.getParameter("KNR_FLG");

        // The management lookup uses company, slip date, management code and the KNR_FLG slot
        // flag.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The slot flag goes to the logic as managementFlag, so it takes part in the lookup as
        // well as choosing the result key.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);

        // A TreeMap here as well, with keys in sorted order.
        Map<String, Object> map = new TreeMap<String, Object>();

        // One name is returned for the code, whichever slot asked for it.
        String strKnrName = logic.getKnrName(mapCondition);

        // 借方管理名称の設定
        if (Util.isNullOrEmpty(strKnrName)) {
            // When no name is found, all six name keys are set to empty, so each slot on the
            // client receives a value.
            map.put("existFlag", "0");
            map.put("KNR_NAME_S_1", "");
            map.put("KNR_NAME_S_2", "");
            map.put("KNR_NAME_S_3", "");
            map.put("KNR_NAME_S_4", "");
            map.put("KNR_NAME_S_5", "");
            map.put("KNR_NAME_S_6", "");
        } else {
            // When a name is found, only the slot named by KNR_FLG is filled. For example, kari3
            // sets KNR_NAME_S_3 alone, and a flag outside kari1 to kari6 gives existFlag "1" with
            // no name key.
            map.put("existFlag", "1");

            if ("kari1".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_1", strKnrName);
            } else if ("kari2".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_2", strKnrName);
            } else if ("kari3".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_3", strKnrName);
            } else if ("kari4".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_4", strKnrName);
            } else if ("kari5".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_5", strKnrName);
            } else if ("kari6".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_6", strKnrName);
            }
        }

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 通貨コードに関する初期処理
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 発生日
        String strOccurDate = req.getParameter("occurDate");
        // 通貨コード
        String strCurCode = req.getParameter("curCode");
        // レート
        String strNumRate = req.getParameter("numRate");
        // 入力金額
        String strInputAmount = req.getParameter("inputAmount");
        // 税区分
        String strZeiCode = req.getParameter("zeiCode");
        // 科目コード
        String strKmkCode = req.getParameter("kmkCode");
        // 補助コード
        String strHkmCode = req.getParameter("hkmCode");
        // 内訳コード
        String strUkmCode = req.getParameter("ukmCode");
        // 税込区分
        String zeiFlag = req.getParameter("zeiFlag");
        // The base currency code is passed to the logic with the other amount inputs. It has no
        // comment in the source.
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");
        // 操作フラグ
        String operationFlag = req.getParameter("operationFlag");

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // All thirteen request values go under their own parameter names for getAllMoneyInfo.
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

        // ItemInfoLogic runs the optional existence checks and the final amount calculation.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // This map is used only by the early-return paths below. The normal path replaces it.
        Map<String, Object> map = new HashMap<String, Object>();
        // When operationFlag is lostCurrencyFocus, the currency is looked up on the slip date
        // first. DateUtil throws ParseException for an unreadable slipDate.
        if ("lostCurrencyFocus".equals(operationFlag)) {

            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));

            if (curMst == null) {
                // An unknown currency ends the request with existFlag "0" alone. The return keeps
                // the method from dispatching a second result.
                map.put("existFlag", "0");
                // サーブレット処理結果をクライアントに転送する
                dispatchResultMap(req, resp, map);
                return;
            }
        }
        // When operationFlag is lostTaxDivisionFocus, the tax code is checked against the item,
        // sub-item, breakdown and slip date. The two flags are compared separately, but a single
        // value can match only one of them.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {

            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode,
                DateUtil.toYMDDate(strSlipDate),
                strKmkCode,
                strHkmCode,
                strUkmCode,
                strZeiCode);
            if (szeiMst == null) {
                // An unknown tax code stops the request the same way, with existFlag "0" only.
                map.put("existFlag", "0");
                // サーブレット処理結果をクライアントに転送する
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // When neither check stops the request, getAllMoneyInfo's map is sent. This method does
        // not add existFlag on that path.
        map = logic.getAllMoneyInfo(mapCondition);

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付の存在チェック及び決算整理仕訳入力フラグ又は雑振対象通貨のチェック
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    protected void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 決算整理仕訳入力フラグ
        String chkClosingEntry = req.getParameter("chkClosingEntry");

        // numClosingAccountsStage stays an empty string unless chkClosingEntry is "1". A closing
        // stage sent while the flag is off is therefore ignored.
        String numClosingAccountsStage = "";
        // cmpKisyu is passed through whether or not the closing flag is on.
        String cmpKisyu = req.getParameter("cmpKisyu");

        // Only the exact text "1" counts as the closing-entry flag. A null flag or any other value
        // leaves the stage empty.
        if ("1".equals(chkClosingEntry)) {
            // 決算期
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");

        }
        // The date check is done by the slip logic, not ItemInfoLogic.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
            .getComponent(InputCashFlowSlipListLogic.class);

        // 条件値マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // slipDate has been passed through avoidNull above, while the other four values may be
        // null when absent.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // checkSlipDate's map is the whole response.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 本位通貨金額の取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = null;
        // The converter needs masters for the company, the base currency and the foreign currency,
        // all from ItemInfoLogic.
        container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Company, currencies, amount and rate are read as text. The slipDate read below is not
        // stored.
        String kaiCode = req.getParameter("kaiCode");
        // 伝票日付
        req.getParameter("slipDate");
        // 本位通貨コード
        String baseCurCode = req.getParameter("baseCurCode");
        // 外貨通貨コード
        String foreginCurCode = req.getParameter("foreginCurCode");
        // 外貨金額
        String money = req.getParameter("money");
        // 通貨レート
        String rate = req.getParameter("rate");

        // new BigDecimal and Double.parseDouble throw for a null or non-numeric money or rate. The
        // request then ends in handledException before any lookup runs.
        BigDecimal foreignMoney = new BigDecimal(money);
        // The rate is parsed as a double, while the amount stays a BigDecimal for the conversion.
        double numRate = Double.parseDouble(rate);

        // 会社マスタ
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

        // 本位通貨マスタ
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);

        // 外貨通貨マスタ
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // 本位通貨金額の取得
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        // The converted amount goes back as text under the single key baseMoney.
        Map<String, Object> map = new HashMap<String, Object>();

        // String.valueOf on the BigDecimal uses its toString form.
        map.put("baseMoney", String.valueOf(baseMoney));

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);

    }

    /**
     * 適切な参照会社コードか判断する。
     * 
     * @param req
     * @param resp
     */
    protected void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 適切な会社コード
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);

        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // existFlag carries the result of the last BizUtil call, made with appropriateKaiCode as
        // the first argument. true is sent as "1" and false as "0".
        map.put("existFlag", boo ? "1" : "0");

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

    /**
     * ロックを外すオプションが可能かを判断する。
     * 
     * @param req
     * @param resp
     */
    protected void isUnlockOption(HttpServletRequest req, HttpServletResponse resp) {
        // Company and user for the lock check come from the session. The slip number, division and
        // row number come from the request.
        TUserInfo userInfo = refTServerUserInfo(req);
        // 会社コード
        String kaiCode = userInfo.getCompanyCode();
        // The user code is passed last to isCodeLockOffOption, after the row number.
        String usrCode = userInfo.getUserCode();
        // コード
        String code = req.getParameter("denNo");
        // 区分
        String division = req.getParameter("division");
        // グリッド番号
        String gyoNo = req.getParameter("gyoNo");

        // BizUtil decides whether this user may lift the lock on the given slip row.
        boolean boo = BizUtil.isCodeLockOffOption(kaiCode, code, division, gyoNo, usrCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // The boolean is sent as existFlag, "1" for true and "0" for false, like
        // isAppropriateCompanyReplace.
        map.put("existFlag", boo ? "1" : "0");

        // サーブレット処理結果をクライアントに転送する
        dispatchResultMap(req, resp, map);
    }

}
