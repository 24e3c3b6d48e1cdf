/*
 * Serves the accounts-payable slip entry screen. Each POST carries a FLAG parameter, and
 * doMethodPost routes it to one private handler; a flag that matches no branch gets no reply from
 * this class. Handlers read request parameters and the session user from refTServerUserInfo and
 * pack them into condition maps with fixed key names. They then take a logic component from the
 * Seasar singleton container and send the result back through the dispatchResult* methods of
 * TServletBase, or as a PDF for the printed slip. Lookups report a hit or miss as existFlag "1" or
 * "0". Several handlers pass the previously open slip number (denNoOld) to unLock before loading
 * another slip, so the client must send that number when it switches slips.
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

import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.OffsettingClearanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.report.InputApSlipListReportLogic;
import jp.co.zaltefen.trans.account.logic.util.APSlipCheck;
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
 * 仕訳伝票入力指示のサーブレット
 */
public class AP0010AccountsPayableAppropriateSlipInputInstructionServlet extends TServletBase {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Any exception thrown by a handler leaves the handler at once, so nothing is dispatched
        // from it and control comes to the catch below. Each branch puts the literal on the left
        // of equals. A missing FLAG (null) therefore matches nothing instead of throwing, and the
        // method ends without writing a response.
        try {
            // The flag values are case-sensitive and mixed in style, e.g. "INIT", "initByCurCode"
            // and "PaymentBankAccount", so the client must send each one exactly as written in
            // this chain.
            String flag = req.getParameter("FLAG");
            if ("INIT_CHECK".equals(flag)) {
                // 初期check
                initCheck(req, resp);
            } else if ("INIT".equals(flag)) {
                // 初期化
                initial(req, resp);
            } else if ("FIND_KMKMST".equals(flag)) {
                // 科目情報を取得
                findKmkMst(req, resp);
            } else if ("FIND_HKMMST".equals(flag)) {
                // 補助科目情報を取得
                findHkmMst(req, resp);
            } else if ("FIND_UKMMST".equals(flag)) {
                // 内訳科目情報を取得
                findUkmMst(req, resp);
            } else if ("FIND_EMPNAMES".equals(flag)) {
                // 社員情報を取得
                findEmpNameS(req, resp);
            } else if ("FIND_CURMST".equals(flag)) {
                // 通貨情報を取得
                findCurMst(req, resp);
            } else if ("FIND_RATE".equals(flag)) {
                // レート情報を取得
                findRate(req, resp);
            } else if ("ACCOUNT_STAGE".equals(flag)) {
                // 決算期/決算整理情報を取得
                findAccountStage(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // 変更/複写モード
                findGlSwkHdr(req, resp);
            } else if ("FIND_SWKDTL".equals(flag)) {
                // 明細データを取得
                findSwkDtl(req, resp);
            } else if ("DELETE_SLIP".equals(flag)) {
                // 単票データを削除
                deleteSlip(req, resp);
            } else if ("SETTLE".equals(flag)) {
                // 単票データを更新
                settleSlip(req, resp);
            } else if ("JOURNAL_DICTIONARY".equals(flag)) {
                // 仕訳辞書を照会
                findJournalDictionary(req, resp);
            } else if ("FIND_ENVMST".equals(flag)) {
                // 会社情報取得
                findEnvMstInfo(req, resp);
            } else if ("FIND_BMNMST".equals(flag)) {
                // 部門情報取得
                findBmnMstInfo(req, resp);
            } else if ("FIND_TEKMST".equals(flag)) {
                // 伝票摘要コードマスタ取得
                findTekMst(req, resp);
            } else if ("FIND_TRIMST".equals(flag)) {
                // 取引先名を取得
                findTriMst(req, resp);
            } else if ("FIND_KNRMST".equals(flag)) {
                // 管理Ｍ情報を取得
                findKnrMst(req, resp);
            } else if ("initByCurCode".equals(flag)) {
                // 各項目初期化
                initByCurCode(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                // 伝票日付の妥当性を検証
                checkSlipDate(req, resp);
            } else if ("REPORT".equals(flag)) {
                // レポート
                report(req, resp);
            } else if ("convertForeign".equals(flag)) {
                // 外貨 ⇒ 基軸金額コンバート
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // 入力支払先企業コードの妥当性を検証
                isAppropriateCompanyReplace(req, resp);
            } else if ("FIND_BNKCODE".equals(flag)) {
                // 銀行名を取得
                findBnkCode(req, resp);
            } else if ("FIND_PAYMETHOD".equals(flag)) {
                // 支払方法名を取得
                findpaymethod(req, resp);
            } else if ("PaymentBankAccount".equals(flag)) {
                // 支払銀行口座情報を取得
                searchPaymentBankAccount(req, resp);
            } else if ("FIND_SIHAINFO".equals(flag)) {
                // 支払情報を取得
                findSihaInfo(req, resp);
            } else if ("GET_SIHA_DATE".equals(flag)) {
                // 仕入支払日付を取得
                getBusinessDate(req, resp);
            } else if ("checkPayeeDate".equals(flag)) {
                // 支払いー支払請求日付の妥当性を検証
                checkPayeeDate(req, resp);
            } else if ("unlockOption".equals(flag)) {
                // ロック解除権限を取得
                isUnlockOption(req, resp);
            } else if ("GET_TEMP_SIHA_DATE".equals(flag)) {
                // 仕訳登録(仮)_計上日付から登録
                getTempBussinessDate(req, resp);
            } else if ("checkSlip".equals(flag)) {
                // 伝票の妥当性を検証
                checkSlip(req, resp);
            }

        } catch (Exception e) {
            // Checked and unchecked failures from any handler land here and go to handledException
            // with the same request and response. These include NumberFormatException from
            // Integer.parseInt or new BigDecimal, ParseException from DateUtil.toYMDDate, and
            // ClassCastException from object parameters.
            handledException(e, req, resp);
        }
    }

    /**
     * 仕入伝票チェッククラス
     * @param req
     * @param resp
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {
        // The slip arrives as a serialized object, not as form fields. The result of
        // getObjectParameter is cast to SlipData, so a request carrying any other object type
        // fails here with ClassCastException.
        SlipData slipData = (SlipData) getObjectParameter(req);

        // Check messages are produced in the session user's language. The list from getSlipCheck
        // goes back to the client unchanged through dispatchResultObject.
        String lang = refTServerUserInfo(req).getUserLanguage();
        APSlipCheck slipCheck = new APSlipCheck();
        List<String> list = slipCheck.getSlipCheck(lang, slipData);
        dispatchResultObject(req, resp, list);
    }

    /**
     * 仕入仮伝票支払日付を取得
     * @param req
     * @param resp
     * @throws Exception
     */
    private void getTempBussinessDate(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Company, date and division all come from the request, not the session.
        // BizUtil.getNextBusinessDay receives the date as the raw SLIP_DATE string.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strDiv = req.getParameter("DIVISION");

        // A missing or non-numeric DIVISION makes parseInt throw NumberFormatException, so no date
        // is computed and doMethodPost hands the error to handledException.
        int division = Integer.parseInt(strDiv);

        Date tempPayDate = BizUtil.getNextBusinessDay(strKaiCode, strSlipDate, division);
        // The Date object is sent under TEMP_SIHA_DATE as returned. Unlike getBusinessDate, it is
        // not run through DateUtil.toYMDString or getDateTransferToAccount here.
        dispatchResult(req, resp, "TEMP_SIHA_DATE", tempPayDate);

    }

    /**
     * 初期check
     * @param req
     * @param resp
     */
    private void initCheck(HttpServletRequest req, HttpServletResponse resp) {
        // Company and user come only from the session user info; this handler reads no request
        // parameter at all.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        // The slip type and data division are fixed one-element arrays holding "023" and "23".
        // These are the same values findGlSwkHdr puts into its condition map, so a change to one
        // should be made in both places.
        String[] densyuCode = { "023" };
        String[] dataKbn = { "23" };

        // The map from initCheck is sent as returned; this handler adds no keys of its own.
        Map<String, Object> map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 初期化
     * @param req
     * @param resp
     * @throws TException
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        // The company and user come from the session. PRG_ID, denNoOld, denSyuCode and dataKbn
        // come from the request as they are, and a missing parameter goes into the maps as null
        // because HashMap accepts null values.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        String strPrgId = req.getParameter("PRG_ID");
        String strDenNoOld = req.getParameter("denNoOld");
        String densyuCode = req.getParameter("denSyuCode");
        String dataKbn = req.getParameter("dataKbn");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        // unLock runs before initial and is keyed by company, user, program and denNoOld. The slip
        // the screen held before is therefore handed to unLock before any fresh data is read. If
        // unLock throws, initial never runs and nothing is dispatched.
        logic.unLock(mapCondition);
        // データベースから情報を取得する
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);

        dispatchResultMap(req, resp, map);
    }

    /**
     * レポートする
     * @param req
     * @param resp
     * @throws TException
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // Header and detail data come from InputApSlipListLogic, and the company master comes from
        // ItemInfoLogic. All three reads finish before the report object is built.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        // データベースから情報を取得する
        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkDenNo = req.getParameter("SWK_DEN_NO");
        String lang = refTServerUserInfo(req).getUserLanguage();

        // The company master's CMP_KMK_NAME, CMP_HKM_NAME and CMP_UKM_NAME values, plus the
        // session company code, are passed to getPDFReport as cmpData under the keys kmkName,
        // hkmName, ukmName and kaiCode.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", kaiCode);

        // The header is fetched with the user's language, while the detail rows are read by
        // company and slip number only.
        Map<String, String> map = logic.findReportByApSwkHdr(kaiCode, swkDenNo, lang);
        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);
        // A new report object is built for each request with the user's language, so no report
        // state is shared between calls.
        InputApSlipListReportLogic report = new InputApSlipListReportLogic(lang);
        // The bytes returned by getPDFReport are passed straight to dispatchPDF with "AP0010" as
        // the name argument. They are not stored anywhere.
        byte[] byteArrayExcelData = report.getPDFReport(map, lstSwkDtl, cmpData);
        super.dispatchPDF(req, resp, "AP0010", byteArrayExcelData);

    }

    /**
     * 科目情報を取得する
     * @param req
     * @param resp
     */
    private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // 伝票情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // The user and employee codes come from the session, but the company comes from the
        // request's KAI_CODE. The account lookup therefore runs against the company the line is
        // posted to, which can differ from the login company.
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();
        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("KMK_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strKesiKbn = req.getParameter("KESI_KBN");
        String strSumKbn = req.getParameter("SUM_KBN");
        String strBmnCode = req.getParameter("BMN_CODE");
        String strKmkCntAp = req.getParameter("KMK_CNT_AP");
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        // The key names are the contract with ItemInfoLogic. The account code travels as ctrlItem
        // and the posting company as appropriateKaiCode, not under KMK_CODE or kaiCode.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("kmkCntAp", strKmkCntAp);
        mapCondition.put("saimuFlg", strSaimuFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The map from getDetailDataByItem is sent unchanged; no existFlag is added here.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 補助科目情報を取得する
     * @param req
     * @param resp
     */
    private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // 伝票情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // The conditions match the account lookup without the KESI_KBN, SUM_KBN, BMN_CODE and
        // KMK_CNT_AP filters. They add ctrlSubItem for the sub-account, and the company again
        // comes from the request.
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();
        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strHkmCode);
        mapCondition.put("saimuFlg", strSaimuFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The result of getDetailDataBySubItem goes to the client as returned.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 内訳科目情報を取得する
     * @param req
     * @param resp
     */
    private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // 伝票情報
        TUserInfo userInfo = refTServerUserInfo(req);
        // The sub-account conditions are extended with ukmCode, so the breakdown account is looked
        // up under its account and sub-account pair as of SLIP_DATE.
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();
        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        String strUkmCode = req.getParameter("UKM_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strSaimuFlg = req.getParameter("SAIMU_FLG");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("saimuFlg", strSaimuFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The map from getDetailDataByUkmCode is dispatched unchanged.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 社員情報を取得する
     * @param req
     * @param resp
     */
    private void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The company here comes from KAI_CODE, not the session, and the employee is looked up as
        // of SLIP_DATE.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strEmpCode = req.getParameter("EMP_CODE");
        String slipDate = req.getParameter("SLIP_DATE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("employeeCode", strEmpCode);

        // 社員名を取得する

        Map<String, Object> map = new HashMap<String, Object>();
        String strEmpName = logic.getEmpName(mapCondition);
        // A null or empty name gives existFlag "0" and EMP_NAME_S as "" rather than null. For
        // example, a found name "Sato" gives existFlag "1" and EMP_NAME_S "Sato".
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
     * 通貨情報を取得する
     * @param req
     * @param resp
     */
    private void findCurMst(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        // slipDate stays null when SLIP_DATE is absent or empty. It also stays null when the date
        // fails to parse, because the ParseException is swallowed. In both cases findCurMstInfo is
        // called with a null date.
        Date slipDate = null;
        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
            // 日付不正の場合は日付指定なしで検索する
        }

        Map<String, Object> map = new HashMap<String, Object>();
        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, slipDate);
        // When no currency row is found, the map is sent empty. The client then sees no DEC_KETA,
        // RATE_POW or CONV_KBN keys, and no existFlag either.
        if (curMst != null) {
            // Each int field is sent as a decimal string, e.g. a DEC_KETA of 2 goes out as "2".
            int intDecKeta = curMst.getDEC_KETA();
            map.put("DEC_KETA", String.valueOf(intDecKeta));
            int rateRow = curMst.getRATE_POW();
            map.put("RATE_POW", String.valueOf(rateRow));
            int convKbn = curMst.getCONV_KBN();
            map.put("CONV_KBN", String.valueOf(convKbn));
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 決算期/決算整理情報を取得する
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strSlipDate = req.getParameter("SLIP_DATE");
        String strKaiCode = req.getParameter("KAI_CODE");

        // The fiscal year and fiscal month are both derived by BizUtil from the raw SLIP_DATE
        // string and the request's company code.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        // 月
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        // A fiscal month of 0 is replaced with 1 before the system control lookup, so findSimCtl
        // never receives month 0.
        if (month == 0) {
            month = 1;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        // システムコントロール
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);
        // KSN_KBN is the stored value plus one: a stored 0 is sent as "1" and a stored 2 as "3".
        // When no system control row exists, the default "1" equals the shifted value for a stored
        // 0.
        if (simCtl != null) {
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        // KSD_KBN is sent as stored, without any shift. It falls back to "1" when the company has
        // no GL control row.
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * レート情報を取得する
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // The currency rate is fetched for the request's company and currency as of OCCUR_DATE.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");
        String strDate = req.getParameter("OCCUR_DATE");

        // OCCUR_DATE must parse with DateUtil.toYMDDate. If it does not, the ParseException leaves
        // this method before any rate lookup.
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // The rate is sent as String.valueOf(double), so 1.5 goes out as "1.5" and 100 as "100.0".
        // Very small or very large rates use Java's exponent form, e.g. 1.0E-4.
        map.put("CUR_RATE", String.valueOf(lngRate));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 単票データを削除
     * @param req
     * @param resp
     */
    private void deleteSlip(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        TUserInfo userInfo = refTServerUserInfo(req);
        // The company and login user come from the session; the slip number and program come from
        // the request's SWK_DEN_NO and PRG_ID.
        String strKaiCode = userInfo.getCompanyCode();
        String strSlipNumber = req.getParameter("SWK_DEN_NO");
        String strPrgId = req.getParameter("PRG_ID");
        String strLoginUserId = userInfo.getUserCode();
        // 伝票を削除する
        logic.deleteApSlip(strKaiCode, strSlipNumber, strPrgId, strLoginUserId);

        // 残高データを削除
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        // The balance cleanup runs only after deleteApSlip returns, and it uses the same slip
        // number, company, user and program. If deleteApSlip throws, deleteArBalanceData is
        // skipped and no success is dispatched.
        mapCondition.put("denNo", strSlipNumber);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strLoginUserId);
        mapCondition.put("prgId", strPrgId);

        logic.deleteArBalanceData(mapCondition);

        // Success is signalled with no data; the client gets back neither a slip number nor a
        // count.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 単票データを更新
     * @param req
     * @param resp
     * @throws Exception
     */
    private void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);
        // リクエストパラメータ
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        // The department and employee codes come from the session, along with the company and
        // user, so the saved slip is tied to the login user's own codes.
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        // The request parameters OPERATION, prgId and settleFlag are read with these exact
        // spellings. prgId is lower camel case here, while other handlers read PRG_ID.
        String operation = req.getParameter("OPERATION");
        String strApSwkHdr = req.getParameter("AP_SWK_HDR");
        // SWK_DTL is multi-valued, with one string per detail line, and the whole array goes into
        // the map. When no SWK_DTL is sent, getParameterValues returns null and that null is
        // stored.
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        String strPrgId = req.getParameter("prgId");
        String strSettleFlag = req.getParameter("settleFlag");

        // The header travels as one escaped string, which StringUtil.toArrayFromHTMLEscapeString
        // splits into fields. Positions 45 and 21 supply the slip type and the data division. The
        // header must therefore yield at least 46 fields, or the index throws
        // ArrayIndexOutOfBoundsException before anything is saved.
        String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strApSwkHdr);
        String densyuCode = arrayApSwkHdr[45];
        String dataKbn = arrayApSwkHdr[21];

        Map<String, Object> mapCondition = new HashMap<String, Object>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        // The raw header string, not the split array, is what setApSlipAndUpdBalance receives
        // under apSwkHdr. The split above is used only to pull out the two codes.
        mapCondition.put("apSwkHdr", strApSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);

        // 伝票を登録・更新する
        logic.setApSlipAndUpdBalance(strSettleFlag, mapCondition);

        // 登録した伝票番号を画面に返す
        Map<String, Object> map = new HashMap<String, Object>();
        // The slip number is read from the same SlipFacadeLogic component after
        // setApSlipAndUpdBalance returns, so this read must stay after the save. It goes back
        // under strSlipNumber.
        map.put("strSlipNumber", logic.getApStrDenNo());

        dispatchResultMap(req, resp, map);
    }

    /**
     * 修正：ヘッダ情報
     * @param req
     * @param resp
     * @throws Exception
     */
    private void findGlSwkHdr(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Serves both the modifySlip and copySlip flags. The company and user come from the
        // session; the slip numbers and program come from the request.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // 引数
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strPrgId = req.getParameter("PRG_ID");
        String strDenNo = req.getParameter("SWK_DEN_NO");
        String strDenNoOld = req.getParameter("denNoOld");
        // FLAG is read again and forwarded as flag, so getSlip receives which of the two routed
        // flags was sent.
        String flag = req.getParameter("FLAG");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        // denNoOld travels with the new denNo inside the same map. Unlike initial, this handler
        // makes no separate unLock call.
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("flag", flag);
        // The same fixed slip type "023" and data division "23" as initCheck are put into the map,
        // as strings rather than arrays.
        mapCondition.put("densyuCode", "023");
        mapCondition.put("dataKbn", "23");

        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        Map<String, Object> map = logic.getSlip(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 修正：明細情報
     * @param req
     * @param resp
     */
    private void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // 引数
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
        // Details are read by the session company and SWK_DEN_NO and sent as a list through
        // dispatchResultListObject, while the header handlers send maps.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        // 引数を処理した上でデータベースから情報を取得する
        List<Object> lstSwkDtl = logic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);

        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * 仕訳辞書を照会
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void findJournalDictionary(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
            TException {
        // FETCH_FlAG picks between a header read and a detail read of a journal pattern. Only the
        // header read goes through unLock first.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        InputApSlipPatternListLogic logicPattern = (InputApSlipPatternListLogic) container
            .getComponent(InputApSlipPatternListLogic.class);
        // リクエストパラメータ
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        // The parameter name is "FETCH_FlAG" with a lowercase l, so a client that sends FETCH_FLAG
        // gets neither branch.
        String fetchFlag = req.getParameter("FETCH_FlAG");

        String kaiCode = userInfo.getCompanyCode();
        // SWK_DEN_NO is the key handed to getSlipPattern and findSwkPtnDtl, while denNoOld is the
        // slip the screen held before.
        String swkDenNo = req.getParameter("SWK_DEN_NO");
        String strDenNoOld = req.getParameter("denNoOld");
        String strPrgId = req.getParameter("PRG_ID");

        if ("HEAD".equals(fetchFlag)) {
            // ヘッダー情報を取得する

            Map<String, String> mapCondition = new HashMap<String, String>();
            mapCondition.put("kaiCode", kaiCode);
            mapCondition.put("usrId", strUsrCode);
            mapCondition.put("denNo", swkDenNo);
            mapCondition.put("denNoOld", strDenNoOld);
            mapCondition.put("prgId", strPrgId);

            InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);
            // unLock runs while denNoOld is still set, so the previously held slip number is
            // passed to it before the pattern is read.
            logic.unLock(mapCondition);

            // The same map object is reused, so blanking denNoOld must come after unLock and
            // before getSlipPattern. The pattern lookup then receives "" under that key instead of
            // the old slip number.
            mapCondition.put("denNoOld", "");

            // データベースから情報を取得する
            Map<String, Object> map = logicPattern.getSlipPattern(mapCondition);

            dispatchResultMap(req, resp, map);
        } else if ("DETAIL".equals(fetchFlag)) {
            // 明細情報を取得する
            List<Object> list = null;

            // DETAIL reads by the session company and SWK_DEN_NO only, with no unLock call.
            list = logicPattern.findSwkPtnDtl(kaiCode, swkDenNo);

            dispatchResultListObject(req, resp, list);
        }

        // This line is reached after either branch, and also when FETCH_FlAG matches neither one,
        // so a request with any other value still gets a success reply.
        dispatchResultSuccess(req, resp);

    }

    /**
     * 会社情報を取得
     * @param req
     * @param resp
     */
    private void findEnvMstInfo(HttpServletRequest req, HttpServletResponse resp) {
        // The company is accepted only when its master exists, its name is non-empty, and the
        // master's CUR_CODE equals the requested CUR_CODE.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // The name is fetched before the master, but it is used only on the path where the master
        // exists.
        String names = logic.getKaiName(strKaiCode);

        // 会社役割情報
        CMP_MST cmpMst = logic.findCmpMstInfo(strKaiCode);

        if (cmpMst == null) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        } else {
            String curCode = Util.avoidNull(cmpMst.getCUR_CODE());
            // Example: a master currency of JPY with a requested JPY and a non-empty name gives
            // existFlag "1" with the name. A requested USD gives existFlag "0" and an empty
            // KAI_NAME_S, the same reply as an unknown company.
            if (Util.isNullOrEmpty(names) || !strCurCode.equals(curCode)) {
                map.put("existFlag", "0");
                map.put("KAI_NAME_S", "");
            } else {
                map.put("existFlag", "1");
                map.put("KAI_NAME_S", names);
            }
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門情報を取得
     * @param req
     * @param resp
     */
    private void findBmnMstInfo(HttpServletRequest req, HttpServletResponse resp) {
        // The department is looked up under the request's company as of SLIP_DATE.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strDepCode = req.getParameter("DEP_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", strDepCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        String strDep = logic.getDepInfo(mapCondition);
        // A null or empty department name gives existFlag "0" with DEP_NAME_S as ""; otherwise the
        // name is sent with existFlag "1".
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
     * 伝票摘要コードマスタを取得
     * @param req
     * @param resp
     */

    private void findTekMst(HttpServletRequest req, HttpServletResponse resp) {
        // TEK_KBN and DATA_KBN narrow the summary-code search together with the code itself and
        // the slip date.
        String strKaiCode = req.getParameter("KAI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");
        String slipTekCode = req.getParameter("TEK_CODE");
        String tekKbn = req.getParameter("TEK_KBN");
        String dataKbn = req.getParameter("DATA_KBN");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("slipTekCode", slipTekCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // The empty HashMap created above is replaced by the map from getSlipTek, which is sent
        // unchanged; no existFlag is added here.
        map = logic.getSlipTek(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先名を取得する
     * @param req
     * @param resp
     */
    private void findTriMst(HttpServletRequest req, HttpServletResponse resp) {
        // リクエストパラメータ
        String kaiCode = req.getParameter("KAI_CODE");
        // The account, sub-account and breakdown codes are sent along with the trading-partner
        // code, so the name lookup is tied to the line's account as well as the slip date.
        String triCode = req.getParameter("TRI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");
        String kmkCode = req.getParameter("KMK_CODE");
        String hkmCode = req.getParameter("HKM_CODE");
        String ukmCode = req.getParameter("UKM_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("triCode", triCode);
        mapCondition.put("kmkCode", kmkCode);
        mapCondition.put("hkmCode", hkmCode);
        mapCondition.put("ukmCode", ukmCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // A TreeMap keeps its keys sorted, and uppercase letters sort before lowercase ones.
        // TRI_NAME_S therefore precedes existFlag in any iteration over the reply.
        Map<String, Object> map = new TreeMap<String, Object>();
        // 取引先名を取得する
        String strTriName = logic.getTriName(mapCondition);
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
     * 管理Ｍ情報を取得する
     * @param req
     * @param resp
     */
    private void findKnrMst(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        // リクエストパラメータ
        String strManagementCode = req.getParameter("KNR_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        // KNR_FLG says which of six management slots the name belongs to, as kari1 to kari6; it is
        // also passed to getKnrName as managementFlag.
        String strManagementFlag = req.getParameter("KNR_FLG");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);

        Map<String, Object> map = new TreeMap<String, Object>();

        // 管理Ｍを取得する
        String strKnrName = logic.getKnrName(mapCondition);
        // On a miss, every slot key KNR_NAME_S_1 to KNR_NAME_S_6 is sent as "" alongside existFlag
        // "0".
        if (Util.isNullOrEmpty(strKnrName)) {
            map.put("existFlag", "0");
            map.put("KNR_NAME_S_1", "");
            map.put("KNR_NAME_S_2", "");
            map.put("KNR_NAME_S_3", "");
            map.put("KNR_NAME_S_4", "");
            map.put("KNR_NAME_S_5", "");
            map.put("KNR_NAME_S_6", "");
        } else {
            map.put("existFlag", "1");
            // On a hit, only the slot matching KNR_FLG is filled and the other five keys are
            // absent. For example, kari3 sends existFlag "1" and KNR_NAME_S_3 only. A KNR_FLG
            // outside kari1 to kari6 sends existFlag "1" with no name key at all.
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

        dispatchResultMap(req, resp, map);
    }

    /**
     * 各項目初期化
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // These parameters use lower camel case names such as kaiCode and slipDate, unlike the
        // upper-case names read by most other handlers.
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
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // On lostCurrencyFocus, the currency must exist as of slipDate; a miss replies existFlag
        // "0" and returns before any amount is computed. A slipDate that toYMDDate cannot parse
        // throws ParseException instead.
        if ("lostCurrencyFocus".equals(operationFlag)) {
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil
                .toYMDDate(strSlipDate));
            // データ存在しない場合
            if (curMst == null) {
                // false
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }
        // On lostTaxDivisionFocus, the tax code is checked against the slip date and the account,
        // sub-account and breakdown codes, with the same early return on a miss. Because the two
        // flags are different strings, at most one of the checks runs.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {
            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode, DateUtil.toYMDDate(strSlipDate),
                strKmkCode, strHkmCode, strUkmCode, strZeiCode);
            // データ存在しない場合
            if (szeiMst == null) {
                // false
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }
        // Any other operationFlag, or a check that passed, ends here. The reply is whatever
        // getAllMoneyInfo returns, which replaces the local map, so this method adds no existFlag
        // on success.
        map = logic.getAllMoneyInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付の妥当性を検証
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // 引数
        String strKaiCode = req.getParameter("kaiCode");
        // slipDate goes through Util.avoidNull before use, unlike kaiCode and cmpKisyu, which are
        // passed as received.
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        String chkClosingEntry = req.getParameter("chkClosingEntry");// 決算整理チェックボックス
        String numClosingAccountsStage = "";// 決算整理段階
        String cmpKisyu = req.getParameter("cmpKisyu");// 決算期情報取得
        // The closing-entry stage is read only when the closing-entry checkbox value is exactly
        // "1". Otherwise "" is sent, so any stage value in the request is ignored.
        if ("1".equals(chkClosingEntry)) {
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);
        // データ検証
        Map<String, Object> map = logic.checkSlipDate(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨 ⇒ 基軸金額コンバート
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // Converts a foreign-currency amount into the base currency using a client-given rate
        // together with the company and currency masters.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // パラメータ受け取り
        String kaiCode = req.getParameter("kaiCode");
        req.getParameter("slipDate");

        String baseCurCode = req.getParameter("baseCurCode");
        String foreginCurCode = req.getParameter("foreginCurCode");
        String money = req.getParameter("money");
        String rate = req.getParameter("rate");
        // A missing money or rate throws NullPointerException, and malformed text throws
        // NumberFormatException, before any master is read.
        BigDecimal foreignMoney = new BigDecimal(money);
        double numRate = Double.parseDouble(rate);

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // Both currency masters are read with a null date, unlike findCurMst, so no date applies
        // to these lookups.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // The rate is a double while the amount stays a BigDecimal. The arithmetic is done
        // entirely by BizUtil.convertToBaseCurrency with the two currency masters and the company
        // master.
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        Map<String, Object> map = new HashMap<String, Object>();
        // String.valueOf(BigDecimal) uses toString, which gives exponent notation for some scales;
        // e.g. an unscaled value of 1 with scale -3 prints as "1E+3".
        map.put("baseMoney", String.valueOf(baseMoney));

        // 返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 入力支払先企業コード妥当性チェック
     * @param req
     * @param resp
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        String kaiCode = req.getParameter("kaiCode");
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");
        // The check runs in both directions, and &= requires both results to be true. For example,
        // kaiCode to appropriateKaiCode true with the reverse false gives existFlag "0". The
        // second call always runs, because &= does not short-circuit.
        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);

        // 双方が妥当性チェックを通過しなければならない
        boo &= BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("existFlag", boo ? "1" : "0");
        dispatchResultMap(req, resp, map);
    }

    /**
     * 支払情報を取得
     * @param req
     * @param resp
     */
    private void findSihaInfo(HttpServletRequest req, HttpServletResponse resp) {
        // 伝票情報
        String strKaiCode = req.getParameter("KAI_CODE");
        // The trading-partner code goes into the map under lower-case tricode, not the triCode key
        // used by findTriMst.
        String triCode = req.getParameter("TRI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("tricode", triCode);
        mapCondition.put("slipDate", slipDate);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The raw Map from getSihainfo is dispatched unchanged; no existFlag is added.
        Map map = logic.getSihainfo(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 銀行名を取得する
     * @param req
     * @param resp
     */
    private void findBnkCode(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        String strTriCode = req.getParameter("TRI_CODE");
        // TJK_CODE travels as tjkcode, together with the trading-partner code and the slip date,
        // for the bank-name lookup.
        String strTjkCode = req.getParameter("TJK_CODE");
        String slipDate = req.getParameter("SLIP_DATE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("tricode", strTriCode);
        mapCondition.put("tjkcode", strTjkCode);
        mapCondition.put("slipDate", slipDate);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map map = logic.getSihabnkname(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 支払方法名を取得する
     * @param req
     * @param resp
     */
    private void findpaymethod(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        // Unlike the bank and trading-partner lookups, no slip date is sent; HOH_HOH_CODE travels
        // as sihahohcode.
        String strshihohCode = req.getParameter("HOH_HOH_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("sihahohcode", strshihohCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map map = logic.getPaymethod(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 仕入支払日付を取得
     * 区分：0 ⇒ 取引条件マスタの支払条件を元に算出
     * 区分：0以外 ⇒ 翌営業日
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    private void getBusinessDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException,
            ParseException {

        // 仕入支払日付を計算
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // In check mode this handler validates a payment date; in compute mode it derives one from
        // CLOSE_DATE according to DIVISION.
        OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
            .getComponent(OffsettingClearanceLogic.class);

        // リクエストパラメータ
        String strKaiCode = req.getParameter("KAI_CODE");
        String strCloseDate = req.getParameter("CLOSE_DATE");
        String strTriCode = req.getParameter("TRI_CODE");
        String strTriSjCode = req.getParameter("TRI_SJ_CODE");
        String strDiv = req.getParameter("DIVISION");
        // パラメータ
        boolean isCheck = (Boolean) super.getObjectParameter(req);
        String sihaDate = null;
        if (isCheck) {
            int division = Integer.parseInt(strDiv);
            sihaDate = req.getParameter("PAY_DATE");
            // In check mode, the client's PAY_DATE is returned unchanged when isPayBusinessDate
            // accepts it and null otherwise. No transfer to the account date is applied in this
            // mode.
            if (!BizUtil.isPayBusinessDate(strKaiCode, DateUtil.toYMDDate(sihaDate),
                division)) {
                sihaDate = null;
            }
        } else {
            // In compute mode with DIVISION "0", the date is derived from the trading-condition
            // code through getPayDateAppoint. With no TRI_SJ_CODE the result is "", and the
            // transfer step below is skipped.
            if ("0".equals(strDiv)) {
                if (!Util.isNullOrEmpty(strTriSjCode)) {
                    // 取引条件コードが指定されている場合
                    Map<String, Object> map = new HashMap<String, Object>();
                    // 締日，支払日を計算する
                    map = logic.getPayDateAppoint(strKaiCode, strTriCode, strTriSjCode, strCloseDate);
                    // A missing SIHA_DATE entry in the returned map is passed through
                    // Util.avoidNull before the emptiness check below.
                    sihaDate = Util.avoidNull(map.get("SIHA_DATE"));
                } else {
                    sihaDate = "";
                }
            } else {
                // Any other DIVISION is parsed as an int and used to find the next business day
                // from CLOSE_DATE. A missing DIVISION also reaches this branch and fails in
                // parseInt.
                int division = Integer.parseInt(strDiv);
                Date nextBizDay = null;
                nextBizDay = BizUtil.getNextBusinessDay(strKaiCode,
                    strCloseDate, division);
                sihaDate = DateUtil.toYMDString(nextBizDay);
            }

            // Only a non-empty date is transferred, with "10" passed for DIVISION "0" and "1" for
            // every other division. For example, DIVISION 2 finds the next business day, formats
            // it with toYMDString, and then transfers it with "1".
            if (!Util.isNullOrEmpty(sihaDate)) {
                // 仕訳計上日から支払日への転換
                sihaDate = BizUtil.getDateTransferToAccount(strKaiCode, sihaDate, strDiv.equals("0") ? "10" : "1");
            }
        }
        // The SIHA_DATE reply carries a string. It is null in check mode when the date was
        // rejected, and "" when no trading-condition code was given.
        dispatchResult(req, resp, "SIHA_DATE", sihaDate);
    }

    /**
     * 支払い−支払予定日付の妥当性を検証する
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    private void checkPayeeDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {

        // 引数
        String strKaiCode = req.getParameter("kaiCode");
        // This handler shares the logic's checkSlipDate with the slip-date check but never sends
        // numClosingAccountsStage. That key is absent here, whereas checkSlipDate sends "" when
        // the checkbox is off.
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        String cmpKisyu = req.getParameter("cmpKisyu");// 決算期情報取得
        String chkClosingEntry = req.getParameter("chkClosingEntry");// 決算整理チェックボックス

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // データ検証
        InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("cmpKisyu", cmpKisyu);
        mapCondition.put("chkClosingEntry", chkClosingEntry);

        Map<String, Object> map = logic.checkSlipDate(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 支払銀行口座を取得
     * @param req
     * @param resp
     * @throws TException
     */
    private void searchPaymentBankAccount(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // 伝票情報
        String strKaiCode = req.getParameter("KAI_CODE");
        String strCbkCode = req.getParameter("CBK_CBK_CODE");
        // CBK_OUT_FB_KBN goes through Util.avoidNull, while the company and bank account codes are
        // passed as received.
        String fbCode = Util.avoidNull(req.getParameter("CBK_OUT_FB_KBN"));

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("cbkCode", strCbkCode);
        mapCondition.put("fbKbn", fbCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // データベースから情報を取得する
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The map from getCbkInfo is sent as returned, with no flag added.
        Map map = logic.getCbkInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * ロック解除権限取得
     * @param req
     * @param resp
     */
    private void isUnlockOption(HttpServletRequest req, HttpServletResponse resp) {
        // Userコード
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrCode = userInfo.getUserCode();
        // コード
        String code = req.getParameter("denNo");
        // 区分
        String division = req.getParameter("division");
        // 行
        String gyoNo = req.getParameter("gyoNo");
        // The company and user come from the session, while denNo, division and gyoNo come from
        // the request. All of them are passed as strings to isCodeLockOffOption.
        boolean boo = BizUtil.isCodeLockOffOption(kaiCode, code, division, gyoNo, usrCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // true maps to existFlag "1" and false to "0", the same key the lookup handlers use for a
        // hit or miss.
        map.put("existFlag", boo ? "1" : "0");
        dispatchResultMap(req, resp, map);
    }
}
