/*
 * Answers the AJAX-style POST requests of an accounts-payable slip-pattern input screen:
 * doMethodPost reads the FLAG parameter and hands the request to one private handler, which
 * gathers request parameters and session user data, calls InputApSlipPatternListLogic or
 * ItemInfoLogic (fetched from the Seasar S2 container) or static BizUtil helpers, and writes the
 * result back through the inherited dispatchResult* methods. Pattern handlers (init, load, save,
 * delete, date checks) go through InputApSlipPatternListLogic, while the master-data lookups,
 * currency, tax and payment helpers go through ItemInfoLogic. Most lookups return a map carrying
 * existFlag "0" or "1" plus a name field that is empty when nothing was found. No state is kept
 * between requests; each handler takes a new container lookup and builds its own condition map.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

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

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipPatternListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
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
 * Each request is served by doMethodPost, which the TServletBase parent calls for POST; the class
 * holds no fields, so handlers share only the request, the response and the logic components
 * returned by the container.
 */
public class MP0060AccountsPayableAppropriatePatternInputInstructionServlet extends TServletBase {

    /**
     * PostMethod
     * @param  req
     * @param  resp
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Every handler runs inside this try, so a checked or runtime exception from any branch,
        // including parse failures and missing parameters, ends in handledException instead of
        // leaving the servlet.
        try {
            // ユーザより起動フラグが得る
            String flag = req.getParameter("FLAG");

            // The flags are compared with equals on a literal, so a missing FLAG (null) matches no
            // branch; an unknown or absent flag dispatches nothing and leaves the response
            // untouched.
            if ("INIT_CHECK".equals(flag)) {
                initCheck(req, resp);
                // 初期化
            } else if ("INIT".equals(flag)) {
                initial(req, resp);
                // 科目マスター検索
            } else if ("FIND_KMKMST".equals(flag)) {
                findKmkMst(req, resp);
                // 補助科目マスター検索
            } else if ("FIND_HKMMST".equals(flag)) {
                findHkmMst(req, resp);
                // 内訳科目マスター検索
            } else if ("FIND_UKMMST".equals(flag)) {
                findUkmMst(req, resp);
                // 社員名by 社員コード
            } else if ("FIND_EMPNAMES".equals(flag)) {
                findEmpNameS(req, resp);
                // 通貨コードに関する桁数を取る
            } else if ("FIND_CURMST".equals(flag)) {
                findCurMst(req, resp);
                // レート取得
            } else if ("FIND_RATE".equals(flag)) {
                findRate(req, resp);
                // 経理ステージ取得
            } else if ("ACCOUNT_STAGE".equals(flag)) {
                findAccountStage(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // Both modifySlip and copySlip load the same stored pattern; findGlSwkHdr passes
                // the FLAG value on in its condition map so the logic can tell the two cases
                // apart.
                findGlSwkHdr(req, resp);
                // 伝票明細取得
            } else if ("FIND_SWKDTL".equals(flag)) {
                findSwkDtl(req, resp);
                // スリップ情報取得
            } else if ("find".equals(flag)) {
                find(req, resp);
                // 伝票データ削除
            } else if ("DELETE_SLIP".equals(flag)) {
                deleteSlip(req, resp);
                // 伝票データを登録/更新
            } else if ("SETTLE".equals(flag)) {
                settleSlip(req, resp);
                // 会社マスター名称
            } else if ("FIND_ENVMST".equals(flag)) {
                findEnvMstInfo(req, resp);
                // 部門マスター名称
            } else if ("FIND_BMNMST".equals(flag)) {
                findBmnMstInfo(req, resp);
                // 摘要マスター名称
            } else if ("FIND_TEKMST".equals(flag)) {
                findTekMst(req, resp);
                // 取引先マスター名称
            } else if ("FIND_TRIMST".equals(flag)) {
                findTriMst(req, resp);
                // 管理マスター名称
            } else if ("FIND_KNRMST".equals(flag)) {
                findKnrMst(req, resp);
                // 通貨コードに関して初期化
            } else if ("initByCurCode".equals(flag)) {
                initByCurCode(req, resp);
                // 伝票日付チェック
            } else if ("checkSlipDate".equals(flag)) {
                checkSlipDate(req, resp);
                // 基準通貨に変換
            } else if ("convertForeign".equals(flag)) {
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // 会社チェック
                isAppropriateCompanyReplace(req, resp);
                // 銀行コード
            } else if ("FIND_BNKCODE".equals(flag)) {
                findBnkCode(req, resp);
                // 支払方法
            } else if ("FIND_PAYMETHOD".equals(flag)) {
                findpaymethod(req, resp);
                // 支払情報
            } else if ("FIND_SIHAINFO".equals(flag)) {
                findSihaInfo(req, resp);
                // 支払日
            } else if ("GET_SIHA_DATE".equals(flag)) {
                getBusinessDate(req, resp);
                // 受領日付チェック
            } else if ("checkPayeeDate".equals(flag)) {
                checkPayeeDate(req, resp);
                // 口座
            } else if ("PaymentBankAccount".equals(flag)) {
                searchPaymentBankAccount(req, resp);
            }

            // 予外が発生場合は共通メソッドよっ処理
        } catch (Exception e) {
            // handledException receives the request and response, so the error reply is written by
            // the parent class in place of the handler's normal result.
            handledException(e, req, resp);
        }
    }

    /**
     * 初期画面時チェック
     * @param req
     * @param resp
     */
    private void initCheck(HttpServletRequest req, HttpServletResponse resp) {
        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // initCheck uses the company and user from the logged-in session rather than request
        // parameters, and fixes the slip kind and ledger division as one-element arrays, "023" and
        // "23", the same pair findGlSwkHdr hard-codes for loading a pattern.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // ユーザー
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        // 伝票種コード
        String[] densyuCode = { "023" };
        // 元帳区分
        String[] dataKbn = { "23" };

        // 画面初期化の前処理
        Map<String, Object> map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 初期化
     * @param req
     * @param resp
     * @throws TException 
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The program id, previous slip number, slip kind and ledger division come from the
        // request here, unlike initCheck, which fixes the last two.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // ログインユーザーコード
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        // プログラムID
        String strPrgId = req.getParameter("PRG_ID");
        // 伝票番号
        String strDenNoOld = req.getParameter("denNoOld");
        // 伝票種コード
        String densyuCode = req.getParameter("denSyuCode");
        // 元帳区分
        String dataKbn = req.getParameter("dataKbn");

        // The unlock condition map is built and sent to logic.unLock before logic.initial runs, so
        // the release step keyed by company, user, old slip number and program id always happens
        // before the screen data is rebuilt; a null denNoOld is still put into the map as a null
        // value.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // 伝票番号
        mapCondition.put("denNoOld", strDenNoOld);
        // プログラムＩＤ
        mapCondition.put("prgId", strPrgId);
        // ロック解除
        logic.unLock(mapCondition);

        // 画面初期化処理
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);

        // 処理結果をセット
        dispatchResultMap(req, resp, map);

    }

    /**
     * 科目マスター情報
     * @param req
     * @param resp
     */
    private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // ログインユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 差引
        String strKesiKbn = req.getParameter("KESI_KBN");
        // 集計区分
        String strSumKbn = req.getParameter("SUM_KBN");
        // 部門コード
        String strBmnCode = req.getParameter("BMN_CODE");
        // 科目CNT
        String strKmkCntAp = req.getParameter("KMK_CNT_AP");
        // 債務フラグ
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        // The company code for item lookups comes from the KAI_CODE request parameter under the
        // key appropriateKaiCode, not from the session, so the screen can ask about a company
        // other than the login company; user and employee codes still come from the session.
        Map<String, String> mapCondition = new HashMap<>();
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // 従業員コード
        mapCondition.put("empCode", strEmpCode);
        // 会社コード
        mapCondition.put("appropriateKaiCode", strKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strKmkCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 差引
        mapCondition.put("kesiKbn", strKesiKbn);
        // 集計区分
        mapCondition.put("sumKbn", strSumKbn);
        // 部門コード
        mapCondition.put("bmnCode", strBmnCode);
        // 科目CNT
        mapCondition.put("kmkCntAp", strKmkCntAp);
        // 債務フラグ
        mapCondition.put("saimuFlg", strSaimuFlg);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // getDetailDataByItem returns the whole response map, so the keys the screen reads are
        // decided entirely by ItemInfoLogic.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 科目コードを基準に科目情報を取得
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 補助科目マスター情報
     * @param req
     * @param resp
     */
    private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // ログインユーザーコード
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
        // 債務フラグ
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        // The sub-item lookup sends the same keys as findKmkMst minus kesiKbn, sumKbn, bmnCode and
        // kmkCntAp, and adds ctrlSubItem for the HKM_CODE parameter.
        Map<String, String> mapCondition = new HashMap<>();
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // 従業員コード
        mapCondition.put("empCode", strEmpCode);
        // 会社コード
        mapCondition.put("appropriateKaiCode", strKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strKmkCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 補助科目コード
        mapCondition.put("ctrlSubItem", strHkmCode);
        // 債務フラグ
        mapCondition.put("saimuFlg", strSaimuFlg);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The sub-item result map is forwarded unchanged, as with the item lookup.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 補助科目コードを基準に科目情報を取得
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 内訳科目マスター情報
     * @param req
     * @param resp
     */
    private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // ログインユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");
        // 補助科目コード
        String strHkmCode = req.getParameter("HKM_CODE");
        // 内訳科目コード
        String strUkmCode = req.getParameter("UKM_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 債務フラグ
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        // The breakdown-item lookup repeats the sub-item keys and adds ukmCode, so all three
        // levels of item code travel together to getDetailDataByUkmCode.
        Map<String, String> mapCondition = new HashMap<>();
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // 従業員コード
        mapCondition.put("empCode", strEmpCode);
        // 会社コード
        mapCondition.put("appropriateKaiCode", strKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strKmkCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 補助科目コード
        mapCondition.put("ctrlSubItem", strHkmCode);
        // 内訳科目コード
        mapCondition.put("ukmCode", strUkmCode);
        // 債務フラグ
        mapCondition.put("saimuFlg", strSaimuFlg);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The breakdown-item map from ItemInfoLogic is dispatched as is.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 内訳科目コードを基準に科目情報を取得
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * [従業員コード]から社員名S以下を取得
     * @param req
     * @param resp
     */
    private void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {
        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Employee names are looked up with the company from the KAI_CODE parameter and the slip
        // date, so the name valid on that date is the one returned.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 従業員コード
        String strEmpCode = req.getParameter("EMP_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");

        // The key for the employee code here is employeeCode, not the empCode used in the item
        // lookups.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);
        // 従業員コード
        mapCondition.put("employeeCode", strEmpCode);

        // A fresh map is filled below with exactly two keys, existFlag and EMP_NAME_S, in both
        // branches.
        Map<String, Object> map = new HashMap<>();

        // 社員マスター情報取得
        String strEmpName = logic.getEmpName(mapCondition);
        // Util.isNullOrEmpty treats both a null and an empty name as not found, so either gives
        // existFlag "0".
        if (Util.isNullOrEmpty(strEmpName)) {
            // 社員名称無し
            map.put("existFlag", "0");
            // EMP_NAME_S is sent as an empty string rather than left out, so the screen always
            // finds the key.
            map.put("EMP_NAME_S", "");
        } else {
            // 社員名称有り
            map.put("existFlag", "1");
            // On a hit the name from getEmpName is passed through unchanged with existFlag "1".
            map.put("EMP_NAME_S", strEmpName);
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * [通貨コード]に関する桁数を取る
     * @param req
     * @param resp
     */
    private void findCurMst(HttpServletRequest req, HttpServletResponse resp) {

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The currency lookup is dated by the slip date when one is given; without it the date
        // passed is null.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // 伝票日付
        Date slipDate = null;

        // The parse runs only for a non-empty SLIP_DATE; when the text cannot be parsed the
        // ParseException is caught here, slipDate stays null and the lookup goes on without a
        // date.
        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {

        }

        // When no currency row is found this map stays empty and an empty result is dispatched,
        // with no existFlag.
        Map<String, Object> map = new HashMap<>();

        // 通過マスター情報取得
        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, slipDate);
        // The three integer settings of the currency row, decimal digits, rate power and
        // conversion division, are sent as decimal strings; a DEC_KETA of 2, for example, is sent
        // as "2".
        if (curMst != null) {
            int intDecKeta = curMst.getDEC_KETA();
            map.put("DEC_KETA", String.valueOf(intDecKeta));
            int rateRow = curMst.getRATE_POW();
            map.put("RATE_POW", String.valueOf(rateRow));
            int convKbn = curMst.getCONV_KBN();
            map.put("CONV_KBN", String.valueOf(convKbn));
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 経理情報帰得
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Fiscal year and month are derived from the slip date and company through BizUtil; a slip
        // date that cannot be parsed surfaces as the ParseException this method declares.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 年度
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        // 月度
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        // A fiscal month of 0 is raised to 1 before the simulation-control lookup, so the query
        // never asks for month zero.
        if (month == 0) {
            month = 1;
        }

        // シミュレーション管理マスタ
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);
        Map<String, Object> map = new HashMap<>();
        if (simCtl != null) {
            // The stored KSN_KBN is sent plus one: a stored 0 becomes "1" and a stored 2 becomes
            // "3"; with no row the value is "1", the same as a stored 0.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // 翌月初日
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        // The closing-date division comes from the company's GL control master and is read without
        // any date.
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            // With no GL control row, KSD_KBN falls back to "1", so the reply always carries both
            // KSN_KBN and KSD_KBN.
            map.put("KSD_KBN", "1");
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * レート取得
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");
        // 発生日
        String strDate = req.getParameter("OCCUR_DATE");

        // 通貨マスタ

        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);
        // The rate comes from BizUtil.getCurrencyRate for the currency, occurrence date and
        // company; an occurrence date that does not parse throws ParseException before this map is
        // built.
        Map<String, Object> map = new HashMap<>();
        // The double rate is turned into text with String.valueOf, so a rate of 1 is sent as "1.0"
        // and very small or large rates may come out in exponent form.
        map.put("CUR_RATE", String.valueOf(lngRate));

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }
    /**
     * 伝票パターン削除
     * @param req
     * @param resp
     */
    private void deleteSlip(HttpServletRequest req, HttpServletResponse resp) {

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Deletion uses the session company code, not a KAI_CODE parameter, so only patterns of
        // the login company are addressed, keyed by the SWK_DEN_NO parameter.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // 伝票番号
        String strSlipNumber = req.getParameter("SWK_DEN_NO");

        // 伝票パターンを削除
        logic.deleteSlipPattern(strKaiCode, strSlipNumber);

        // A plain success reply is sent once deleteSlipPattern returns; any exception it throws
        // skips this line and goes to handledException.
        dispatchResultSuccess(req, resp);

    }

    /**
     * 伝票データを登録/更新
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    private void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException,
            IOException {

        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ログインユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 部門コード
        String strDepartmentCode = userInfo.getDepartmentCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 処理区分
        String operation = req.getParameter("OPERATION");
        // APヘッダ
        String strApSwkHdr = req.getParameter("AP_SWK_HDR");
        // APデータ
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        // プログラムID
        String strPrgId = req.getParameter("prgId");

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The header arrives as one escaped string that StringUtil.toArrayFromHTMLEscapeString
        // splits into fields; the slip kind and ledger division are then read by fixed position,
        // so the split must yield at least 46 elements or indexing throws
        // ArrayIndexOutOfBoundsException.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // 分割先
        String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strApSwkHdr);
        // 伝票種区分
        String densyuCode = arrayApSwkHdr[45];
        // 元帳区分了
        String dataKbn = arrayApSwkHdr[21];

        // The map holds Object values because the detail rows go in as the String array from
        // getParameterValues, while the header is passed both whole and as the two extracted
        // codes.
        Map<String, Object> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // プログラムID
        mapCondition.put("prgId", strPrgId);
        // 部門コード
        mapCondition.put("depCode", strDepartmentCode);
        // 従業員コード
        mapCondition.put("empCode", strEmpCode);
        // 処理コード
        mapCondition.put("operation", operation);
        // 伝票種区分
        mapCondition.put("densyuCode", densyuCode);
        // 元帳区分了
        mapCondition.put("dataKbn", dataKbn);
        // APヘッダ
        mapCondition.put("apSwkHdr", strApSwkHdr);
        // APデータ
        mapCondition.put("swkDtl", strSwkDtlArray);

        // 伝票データを登録/更新
        logic.insertSlipPattern(mapCondition);

        // The response map is built only after insertSlipPattern has finished.
        Map<String, Object> map = new HashMap<>();

        // 結果に返す
        map.put("strSlipNumber", logic.getStrDenNo());
        // The slip number reported back is read from the logic object with getStrDenNo after the
        // insert, so this read has to follow insertSlipPattern on the same component instance.
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票データロード
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void findGlSwkHdr(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // ユーザー情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ログインユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // プログラムID
        String strPrgId = req.getParameter("PRG_ID");
        // 伝票番号
        String strDenNo = req.getParameter("SWK_DEN_NO");
        // 伝票番号
        String strDenNoOld = req.getParameter("denNoOld");
        // ファルグ
        String flag = req.getParameter("FLAG");

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The load condition pairs the current slip number SWK_DEN_NO with the previous one
        // denNoOld, together with user and program id, so the logic has both numbers when it loads
        // the pattern.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // ログインユーザーコード
        mapCondition.put("usrId", strUsrCode);
        // 伝票番号
        mapCondition.put("denNo", strDenNo);
        // 伝票番号
        mapCondition.put("denNoOld", strDenNoOld);
        // プログラムID
        mapCondition.put("prgId", strPrgId);
        // 起動フラグ
        mapCondition.put("flag", flag);
        // 伝票種区分 "023";
        mapCondition.put("densyuCode", "023");
        // 元帳区分了 "23";
        mapCondition.put("dataKbn", "23");
        // 伝票ヘッダロジック
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);
        // getSlipPattern returns the complete response map; this handler adds nothing to it.
        Map<String, Object> map = logic.getSlipPattern(mapCondition);

        // 結果に返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * SWK明細情報を取得
     * @param req
     * @param resp
     */
    private void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票番号
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Detail rows are fetched for the session company and the given slip number.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);
        List<Object> lstSwkDtl = logic.findSwkPtnDtl(strKaiCode, strSwkDenNo);

        // The rows go back through dispatchResultListObject, the only handler here that answers
        // with a list rather than a map.
        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * スリップ情報取得
     * @param req
     * @param resp
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {
        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // The existence check uses the session company and the camel-case swkDenNo parameter,
        // unlike deleteSlip and findSwkDtl, which read SWK_DEN_NO.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkDenNo = req.getParameter("swkDenNo");

        // Only a yes or no is needed here, so the pattern is not loaded.
        boolean isExist = logic.isExistSlipPattern(kaiCode, swkDenNo);

        // The boolean is turned into text by BooleanUtil.toString and sent under the single key
        // existFlag.
        dispatchResult(req, resp, "existFlag", BooleanUtil.toString(isExist));

    }

    /**
     * 会社名称
     * @param req
     * @param resp
     */
    private void findEnvMstInfo(HttpServletRequest req, HttpServletResponse resp) {

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The company lookup runs two queries, the company name and the company master row, and
        // combines them in the check below.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");

        // The map ends up with existFlag and KAI_NAME_S in both branches.
        Map<String, Object> map = new HashMap<>();

        // 会社マスタ
        String names = logic.getKaiName(strKaiCode);

        // 通貨取得
        CMP_MST cmpMst = logic.findCmpMstInfo(strKaiCode);
        // A missing company master row, or a null currency in it, becomes an empty string, so the
        // comparison below never sees null on this side.
        String curCode = cmpMst == null ? "" : Util.avoidNull(cmpMst.getCUR_CODE());
        // The company counts as found only when it has a name and its master currency equals the
        // CUR_CODE parameter; a company whose currency differs, say USD against JPY, gets
        // existFlag "0" although it exists, and a missing CUR_CODE makes equals throw
        // NullPointerException, which reaches handledException.
        if (Util.isNullOrEmpty(names) || !strCurCode.equals(curCode)) {
            // 会社名称無し
            map.put("existFlag", "0");
            // An empty name is sent on failure so the screen always receives KAI_NAME_S.
            map.put("KAI_NAME_S", "");
        } else {
            // 有り
            map.put("existFlag", "1");
            // The name from getKaiName is passed through unchanged on success.
            map.put("KAI_NAME_S", names);
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 部門名称取得
     * @param req
     * @param resp
     */
    private void findBmnMstInfo(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 部門コード
        String strDepCode = req.getParameter("DEP_CODE");

        // The department is looked up by company, code and slip date, so a department not valid on
        // that date gives no name.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 部門コード
        mapCondition.put("depCode", strDepCode);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ItemInfoLogic serves this department lookup as it does the other master lookups.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The map gets existFlag and DEP_NAME_S in both branches.
        Map<String, Object> map = new HashMap<>();

        // getDepInfo returns the department name as a plain string, tested for null or empty just
        // below.
        String strDep = logic.getDepInfo(mapCondition);
        // A null or empty result is treated as a missing department.
        if (Util.isNullOrEmpty(strDep)) {
            // 部門名称コード無し
            map.put("existFlag", "0");
            // DEP_NAME_S is set to an empty string rather than left out.
            map.put("DEP_NAME_S", "");
        } else {
            // 部門名称有り
            map.put("existFlag", "1");
            // On success the name is passed through with existFlag "1".
            map.put("DEP_NAME_S", strDep);
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 摘要マスター名称取得
     * @param req
     * @param resp
     */
    private void findTekMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");
        // 摘要マスター
        String slipTekCode = req.getParameter("TEK_CODE");
        // 摘要区分
        String tekKbn = req.getParameter("TEK_KBN");
        // 元帳区分
        String dataKbn = req.getParameter("DATA_KBN");

        // Besides company, date and code, the description lookup is narrowed by description
        // division and ledger division from the request.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);
        // 摘要区分
        mapCondition.put("tekKbn", tekKbn);
        // 元帳区分
        mapCondition.put("dataKbn", dataKbn);
        // 摘要マスター
        mapCondition.put("slipTekCode", slipTekCode);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ItemInfoLogic supplies getSlipTek, which builds the reply for this lookup.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The new HashMap is replaced by the map getSlipTek returns, so the reply holds only what
        // that method puts in.
        Map<String, Object> map = new HashMap<>();

        // 摘要マスター名称取得
        map = logic.getSlipTek(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスター名称取得
     * @param req
     * @param resp
     */
    private void findTriMst(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String kaiCode = req.getParameter("KAI_CODE");
        // 取引先コード
        String triCode = req.getParameter("TRI_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");
        // 科目コード
        String kmkCode = req.getParameter("KMK_CODE");
        // 補助科目コード
        String hkmCode = req.getParameter("HKM_CODE");
        // 内訳科目コード
        String ukmCode = req.getParameter("UKM_CODE");

        // The trading-partner lookup sends the item, sub-item and breakdown codes along with the
        // partner code, so the partner name can depend on which items are selected.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);
        // 取引先コード
        mapCondition.put("triCode", triCode);
        // 科目コード
        mapCondition.put("kmkCode", kmkCode);
        // 補助科目コード
        mapCondition.put("hkmCode", hkmCode);
        // 内訳科目コード
        mapCondition.put("ukmCode", ukmCode);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The partner name comes from ItemInfoLogic.getTriName.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // A TreeMap keeps the keys in sorted order, so existFlag is dispatched before TRI_NAME_S.
        Map<String, Object> map = new TreeMap<>();

        // 取引先名称取得
        String strTriName = logic.getTriName(mapCondition);
        // A null or empty partner name gives existFlag "0".
        if (Util.isNullOrEmpty(strTriName)) {
            // 名称コード無し
            map.put("existFlag", "0");
            // TRI_NAME_S is sent as an empty string when nothing is found.
            map.put("TRI_NAME_S", "");
        } else {
            // 名称有り
            map.put("existFlag", "1");
            // On success the partner name is passed through unchanged.
            map.put("TRI_NAME_S", strTriName);
        }

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 管理マスター名称取得
     * @param req
     * @param resp
     */
    private void findKnrMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 管理コード
        String strManagementCode = req.getParameter("KNR_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 管理可変明細貸方フラグ
        String strManagementFlag = req.getParameter("KNR_FLG");

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // getKnrName below uses KNR_FLG as the managementFlag condition, and the same value also
        // picks the result slot.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The management lookup is keyed by company, slip date, the KNR_FLG value and the
        // management code.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 管理区分
        mapCondition.put("managementFlag", strManagementFlag);
        // 管理コード
        mapCondition.put("managementCode", strManagementCode);

        // A TreeMap orders the reply keys, so existFlag comes before KNR_NAME_S_1 to KNR_NAME_S_6.
        Map<String, Object> map = new TreeMap<>();

        // The management name comes back from getKnrName as one string, with no slot attached.
        String strKnrName = logic.getKnrName(mapCondition);
        // When no name is found all six slots are cleared at once, whichever slot the request
        // named.
        if (Util.isNullOrEmpty(strKnrName)) {
            // 名称コードが存在でないです
            map.put("existFlag", "0");
            // The six empty entries KNR_NAME_S_1 to KNR_NAME_S_6 give the screen a blank value for
            // every slot.
            map.put("KNR_NAME_S_1", "");
            map.put("KNR_NAME_S_2", "");
            map.put("KNR_NAME_S_3", "");
            map.put("KNR_NAME_S_4", "");
            map.put("KNR_NAME_S_5", "");
            map.put("KNR_NAME_S_6", "");

        } else {
            // 名称あります
            map.put("existFlag", "1");
            // On a hit the KNR_FLG value picks the slot: "kari1" fills KNR_NAME_S_1 and so on up
            // to "kari6"; any other value sends existFlag "1" with no name key.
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

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 通貨コードに関して初期化
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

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
        // 基軸換算入力
        String strInputAmount = req.getParameter("inputAmount");
        // 税コード
        String strZeiCode = req.getParameter("zeiCode");
        // 科目コード
        String strKmkCode = req.getParameter("kmkCode");
        // 補助科目コード
        String strHkmCode = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 消費税
        String zeiFlag = req.getParameter("zeiFlag");
        // 基軸通貨換算
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");
        // 制御フラグ
        String operationFlag = req.getParameter("operationFlag");

        // All thirteen request values are passed to getAllMoneyInfo in one map, including
        // operationFlag, so that call sees which field lost focus.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 発生日
        mapCondition.put("occurDate", strOccurDate);
        // 通貨コード
        mapCondition.put("curCode", strCurCode);
        // レート
        mapCondition.put("numRate", strNumRate);
        // 基軸換算入力
        mapCondition.put("inputAmount", strInputAmount);
        // 税コード
        mapCondition.put("zeiCode", strZeiCode);
        // 科目コード
        mapCondition.put("kmkCode", strKmkCode);
        // 補助科目コード
        mapCondition.put("hkmCode", strHkmCode);
        // 内訳科目コード
        mapCondition.put("ukmCode", strUkmCode);
        // 消費税
        mapCondition.put("zeiFlag", zeiFlag);
        // 基軸通貨換算
        mapCondition.put("baseCurrencyCode", strBaseCurrencyCode);
        // 制御フラグ
        mapCondition.put("operationFlag", operationFlag);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ItemInfoLogic serves the currency and tax checks below as well as getAllMoneyInfo.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // On the early returns this map holds only existFlag "0"; otherwise it is replaced by the
        // getAllMoneyInfo result.
        Map<String, Object> map = new HashMap<>();

        // 通貨コードにフォーカス外れ時、マスタ存在チェック
        if ("lostCurrencyFocus".equals(operationFlag)) {
            // The currency check is dated by the slip date, and a slip date that does not parse
            // throws ParseException out of this method.
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));
            // A missing currency stops the request here, so no amounts are computed for an unknown
            // currency.
            if (curMst == null) {
                // 対応データが存在でないです場合
                map.put("existFlag", "0");
                // 結果を返す
                dispatchResultMap(req, resp, map);
                // Without this return the amount calculation below would still run and a second
                // result would be dispatched.
                return;
            }
        }

        // 消費税区分にフォーカス外れ時、マスタ存在チェック
        if ("lostTaxDivisionFocus".equals(operationFlag)) {
            // The tax-division check uses the slip date, the three item codes and the tax code, so
            // a tax code not allowed for the selected items counts as missing.
            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode, DateUtil.toYMDDate(strSlipDate), strKmkCode, strHkmCode,
                    strUkmCode, strZeiCode);
            // A missing tax row stops the request with existFlag "0", as in the currency check.
            if (szeiMst == null) {
                // 対応データが存在でないです場合
                map.put("existFlag", "0");
                // 結果を返す
                dispatchResultMap(req, resp, map);
                // This return, like the one above, keeps the reply to a single dispatch.
                return;
            }
        }

        // Reached for any other operationFlag, or when the checked master row exists; the logic's
        // map replaces the empty one.
        map = logic.getAllMoneyInfo(mapCondition);

        // 結果に返す
        dispatchResultMap(req, resp, map);

    }
    /**
     * 伝票日付チェック
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 決算仕訳する
        String chkClosingEntry = req.getParameter("chkClosingEntry");
        // 経理ステージ
        String numClosingAccountsStage = "";
        // 出納帳の期種
        String cmpKisyu = req.getParameter("cmpKisyu");

        // The closing-stage value is read from the request only when the closing-entry box is "1";
        // otherwise it stays an empty string, so a stale stage is not sent when closing entry is
        // off.
        if ("1".equals(chkClosingEntry)) {
            // A closing stage that is absent while chkClosingEntry is "1" goes into the map as
            // null.
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The slip-date check is done by InputApSlipPatternListLogic, which checkPayeeDate also
        // calls.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // The five values here, including the stage and the period kind cmpKisyu, form the whole
        // input of logic.checkSlipDate.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 決算仕訳チェクフラグ
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        // 経理ステージ
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        // 出納帳の期種
        mapCondition.put("cmpKisyu", cmpKisyu);

        // チェック実施
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨を基準通貨に変換
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Only master rows are read through the logic here; the conversion itself is done by
        // BizUtil.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String slipDate = req.getParameter("slipDate");
        // 基準通貨コード
        String baseCurCode = req.getParameter("baseCurCode");
        // 外国通貨コード
        String foreginCurCode = req.getParameter("foreginCurCode");
        // 金額
        String money = req.getParameter("money");
        // レート
        String rate = req.getParameter("rate");

        // 外貨
        BigDecimal foreignMoney = new BigDecimal(money);
        // レート
        double numRate = Double.parseDouble(rate);

        // The company row and both currency rows are fetched with a null date, so these lookups do
        // not depend on the slip date read above.
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // The base currency row is looked up by the baseCurCode parameter.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);
        // The foreign currency row is looked up by the foreginCurCode parameter, spelled as it is
        // in the request.
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // 換算金額取得
        BigDecimal baseMoney = BizUtil
                .convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        // The amount parsing above throws NumberFormatException for a missing or non-numeric money
        // or rate, and that exception reaches handledException.
        Map<String, Object> map = new HashMap<>();
        // String.valueOf keeps the BigDecimal's own text form, so an amount of 1234.50 is sent as
        // "1234.50".
        map.put("baseMoney", String.valueOf(baseMoney));

        // 結果を返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 連結会社一致か
     * @param req
     * @param resp
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {

        // Both company codes come from the request, not the session.
        String kaiCode = req.getParameter("kaiCode");
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        // 連結会社一致か
        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        // The flag sent back is the value boo holds after this call, with appropriateKaiCode
        // passed as the first argument and kaiCode as the second.
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        // The reply holds a single existFlag entry.
        Map<String, Object> map = new HashMap<>();
        // A true result is sent as "1" and a false one as "0", matching the existFlag encoding of
        // the other lookups.
        map.put("existFlag", boo ? "1" : "0");

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 支払条件情報を持ってきます
     * @param req
     * @param resp
     */
    private void findSihaInfo(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 取引先コード
        String triCode = req.getParameter("TRI_CODE");
        // 伝票日付出力
        String slipDate = req.getParameter("SLIP_DATE");

        // The partner code goes in under the lower-case key tricode, unlike triCode in findTriMst,
        // so the logic must read that spelling.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 取引先コード
        mapCondition.put("tricode", triCode);
        // 伝票日付出力
        mapCondition.put("slipDate", slipDate);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // getSihainfo returns the payment-terms reply.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The raw Map from getSihainfo is dispatched unchanged, so its keys are set by the logic.
        Map map = logic.getSihainfo(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 銀行名取得
     * @param req
     * @param resp
     */
    private void findBnkCode(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 取引先コード
        String strTriCode = req.getParameter("TRI_CODE");
        // 取引先条件コード
        String strTjkCode = req.getParameter("TJK_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");

        // The bank lookup adds the partner terms code tjkcode to the company, partner and date,
        // again with lower-case keys.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 取引先コード
        mapCondition.put("tricode", strTriCode);
        // 取引先条件コード
        mapCondition.put("tjkcode", strTjkCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // getSihabnkname returns the bank-name reply.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The bank-name map is dispatched as returned.
        Map map = logic.getSihabnkname(mapCondition);

        // 結果を返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 支払方法取得
     * @param req
     * @param resp
     */
    private void findpaymethod(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 支払方法コード
        String strshihohCode = req.getParameter("HOH_HOH_CODE");

        // The payment method is looked up only by company and method code, under the key
        // sihahohcode; no date is sent.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 支払方法コード
        mapCondition.put("sihahohcode", strshihohCode);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // getPaymethod returns the payment-method reply.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The result map passes straight to dispatchResultMap.
        Map map = logic.getPaymethod(mapCondition);
        // 結果を返す
        dispatchResultMap(req, resp, map);

    }
    /**
    * 支払日を取得
    * @param req
    * @param resp
    * @throws ParseException
    */
    private void getBusinessDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 支払予定日
        String strCloseDate = req.getParameter("CLOSE_DATE");
        // 支払請求回区分
        String strDiv = req.getParameter("DIVISION");
        // DIVISION must be an integer string; a missing or non-numeric value throws
        // NumberFormatException before any date check.
        int division = Integer.parseInt(strDiv);
        // 支払日でなければnullを返す
        String sihaDate = strCloseDate;
        // The requested date is returned as is when BizUtil.isPayDate accepts it for the company
        // and division, otherwise null; a CLOSE_DATE that does not parse throws ParseException.
        if (!BizUtil.isPayDate(strKaiCode, DateUtil.toYMDDate(strCloseDate), division)) {
            // A null SIHA_DATE tells the screen the date is not a payment date.
            sihaDate = null;
        }

        // 結果を返す
        dispatchResult(req, resp, "SIHA_DATE", sihaDate);

    }
    /**
     * 日付が受領の基準に合わす
     * @param req
     * @param resp
     * @throws ParseException
     * @throws IOException
     */
    private void checkPayeeDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException, IOException {

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 受注期首
        String cmpKisyu = req.getParameter("cmpKisyu");
        // 決算仕訳チエックフラグ
        String chkClosingEntry = req.getParameter("chkClosingEntry");

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container.getComponent(InputApSlipPatternListLogic.class);

        // This check reuses logic.checkSlipDate but puts no numClosingAccountsStage key in the
        // map, so that value is absent rather than empty whatever chkClosingEntry holds.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 受注期首
        mapCondition.put("cmpKisyu", cmpKisyu);
        // 決算仕訳チエックフラグ
        mapCondition.put("chkClosingEntry", chkClosingEntry);

        // The reply of checkSlipDate is forwarded unchanged, as in checkSlipDate above.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);
        // 結果を返す
        dispatchResultMap(req, resp, map);
    }
    /**
     * 預金口座を検索
     * @param req
     * @param resp
     * @throws TException
     */
    private void searchPaymentBankAccount(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 口座コード
        String strCbkCode = req.getParameter("CBK_CBK_CODE");
        // 預金種目コード
        String fbCode = Util.avoidNull(req.getParameter("CBK_OUT_FB_KBN"));

        // A missing CBK_OUT_FB_KBN becomes an empty string through Util.avoidNull, while the
        // account code may still be null.
        Map<String, String> mapCondition = new HashMap<>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 口座コード
        mapCondition.put("cbkCode", strCbkCode);
        // 預金種目コード
        mapCondition.put("fbKbn", fbCode);

        // DBインスタンス(ロジッククラス)を得る
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The account details come from ItemInfoLogic.getCbkInfo.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The account map is dispatched as returned, so its keys are set by getCbkInfo.
        Map map = logic.getCbkInfo(mapCondition);
        // 結果を返す
        dispatchResultMap(req, resp, map);

    }
}
