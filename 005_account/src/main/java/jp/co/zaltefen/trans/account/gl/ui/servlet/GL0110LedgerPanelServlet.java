/*
 * Serves the ledger and account-detail screens: each POST carries a FLAG parameter that
 * doMethodPost routes to one handler, and every handler answers through the base class's dispatch
 * methods. Lookup handlers build a small condition map, usually holding the session's company
 * code, and pass it to LedgerPanelLogic, OutputUnitLogic or BizUtil obtained from the singleton S2
 * container. search, outputExcel and outputReport all build their condition map with prepareParam,
 * call LedgerPanelLogic.doPkg for the detail rows, and then either return the rows or render them
 * to Excel or PDF. The PROGRAM_ID parameter selects the search flags and the report layout.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.OutputUnitLogic;
import jp.co.zaltefen.trans.account.gl.excel.LedgerExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic;
import jp.co.zaltefen.trans.account.gl.report.LedgerReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 分析帳票クラス
 */
public class GL0110LedgerPanelServlet  extends TServletBase {

    /**
     * The five program IDs below are compared against the PROGRAM_ID request parameter in
     * prepareParam, outputReport and outputExcel to pick search flags and output layouts.
     */
    private static final long serialVersionUID = -2930212720880611429L;

    /** GL0110 元帳画面 */
    private static final String PROG01_ID = "GL0110";

    /** GL0120 元帳汎用印刷 */
    private static final String PROG02_ID = "GL0120";

    /** GL0130 元帳一般印刷 */
    private static final String PROG03_ID = "GL0130";

    /** GL0230 科目明細画面 */
    private static final String PROG04_ID = "GL0230";

    /** GL0240 科目明細印刷 */
    private static final String PROG05_ID = "GL0240";

    /**
     * POST処理を行います。
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     * @throws ServletException
     * 
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Any exception thrown by a handler, including TException raised for an empty result or a
        // bad date and a ParseException from date conversion in outputReport, is passed to
        // handledException at the end of this block instead of escaping the servlet.
        try {

            // フラッグ
            String flag = req.getParameter("FLAG");
            // Each comparison puts the constant first, so a missing FLAG is null-safe and simply
            // matches nothing; a missing or unknown flag writes no response from this method.
            if ("GET_SLIP_DATE".equals(flag)) {
                // 伝票日付を求める
                getSlipDate(req, resp);
            }

            else if ("GET_ITEM_SYSTEM".equals(flag)) {
                // 品目を求める
                getItemSystemValue(req, resp);
            }

            else if ("GET_CMP_MST".equals(flag)) {
                // 会社マスタの科目名称を求める
                getCmpMst(req, resp);

            }

            else if ("GET_KSD_KBN".equals(flag)) {
                // GL_CTL_MSTの管理伝票区分を求めるメソッドを呼び出します。
                getKsdKbn(req, resp);
            }

            else if ("GET_MANAGEMENT_VALUE".equals(flag)) {
                // 分析項目値を取得する
                getManagementValue(req, resp);
            }

            else if ("SEARCH".equals(flag)) {
                // 疑似プロシージャを実行する
                search(req, resp);
            }

            else if ("EXCEL".equals(flag)) {
                // Excel出力
                outputExcel(req, resp);
            }
            else if ("REPORT".equals(flag)) {
                // PDF印刷
                outputReport(req, resp);
            }
            else if ("GET_PRINT_TITLE".equals(flag)) {
                // Screen title data; the PDF path builds its own title map with extra conditions
                // inside outputReport.
                getTitleMap(req, resp);
            }
            else if ("OrganizationCodeChange".equals(flag)) {
                // Output-unit data is looked up with codes taken entirely from request parameters,
                // not from the session user.
                getOrganizationChangeData(req, resp);
            }

        } catch (Exception e) {
            // handledException is the single error path for every flag, so handlers declare their
            // checked exceptions and do no catching of their own except prepareParam.
            handledException(e, req, resp);
        }
    }

    /**
     * 画面用のタイトルリストを取得する
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     */
    private void getTitleMap(HttpServletRequest req, HttpServletResponse resp) {
        // Only the session company code is sent as a condition here, unlike outputReport, which
        // also passes item system, analysis codes, language and program ID to the same
        // getTitleMap.
        Map conditionMap = new HashMap();
        conditionMap.put("KAI_CODE", refTServerUserInfo(req).getCompanyCode());

        // The company code is fetched again for the currency lookups below; it is the same value
        // put into the condition map.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        // The returned map is modified in place by the following puts and then sent back as the
        // response.
        Map resultMap = ledgerPanelLogic.getTitleMap(conditionMap);

        // Server-side current timestamp, rendered by DateUtil.toYMDHMSString, so the screen shows
        // the server's time rather than the client's.
        resultMap.put("CURRENT_DATE", DateUtil.toYMDHMSString(Util.getCurrentDate()));

        // 小数点桁数の取得処理
        String strBaseCurrency = BizUtil.getBaseCurrency(strKaiCode);
        resultMap.put("BASE_CURRENCY", strBaseCurrency);
        // The decimal digit count is derived from the company's base currency and sent as a string
        // under DEC_KETA for formatting amounts.
        int intCurrencyDigit = BizUtil.getCurrencyDigit(strBaseCurrency, strKaiCode);
        resultMap.put("DEC_KETA", String.valueOf(intCurrencyDigit));

        // Everything gathered above, logic results plus currency and date entries, goes out in one
        // result map.
        super.dispatchResultMap(req, resp, resultMap);
    }

    /**
     * PDF出力処理
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     * @throws TException
     * @throws ParseException
     */
    private void outputReport(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // 検索条件分生成
        Map conditionMap = prepareParam(req);

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();

        // ************************************
        // [Pkgから取得した金額Listを設定]
        // ************************************
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);

        // The detail rows are fetched before any title work so that an empty result stops the
        // request before the heavier header lookups and PDF rendering.
        List resultList = ledgerPanelLogic.doPkg(conditionMap);

        // Both null and an empty list count as no data; TException W00100 then reaches
        // handledException through doMethodPost.
        if (resultList == null || resultList.size() == 0) {
            throw new TException("W00100");
        }

        // ************************************
        // [タイトル部Mapを設定]
        // ************************************
        Map headerCondition = new HashMap();

        // Company code always comes from the logged-in user, not from the request.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        headerCondition.put("KAI_CODE", strKaiCode);

        // 品目体系
        headerCondition.put("ITEM_SYSTEM_CODE", Util.avoidNull(req.getParameter("ITEM_SYSTEM")));

        // 分析コード
        headerCondition.put("MANAGEMENT_0", Util.avoidNull(req.getParameter("MANAGEMENT_0")));
        headerCondition.put("MANAGEMENT_1", Util.avoidNull(req.getParameter("MANAGEMENT_1")));
        headerCondition.put("MANAGEMENT_2", Util.avoidNull(req.getParameter("MANAGEMENT_2")));

        // 言語条件
        String langCode = Util.avoidNull(req.getParameter("LANGUAGE"));
        headerCondition.put("LANGUAGE", langCode);

        // 処理区分
        String programId = Util.avoidNull(req.getParameter("PROGRAM_ID"));
        headerCondition.put("PROGRAM_ID", programId);

        // getTitleMap returns a fresh map that the rest of this method fills with the header
        // values the PDF needs.
        Map titleMap = ledgerPanelLogic.getTitleMap(headerCondition);
        // PROGRAM_ID is written back into the title map so the report logic receives it alongside
        // the headers.
        titleMap.put("PROGRAM_ID", programId);

        // 小数点桁数の取得処理
        String strBaseCurrency = BizUtil.getBaseCurrency(strKaiCode);
        titleMap.put("BASE_CURRENCY", strBaseCurrency);
        int intCurrencyDigit = BizUtil.getCurrencyDigit(strBaseCurrency, strKaiCode);
        // DEC_KETA is stored as a string, matching the screen path in getTitleMap.
        titleMap.put("DEC_KETA", String.valueOf(intCurrencyDigit));

        // 品目体系名称
        titleMap.put("ITEM_SYSTEM", Util.avoidNull(req.getParameter("ITEM_SYSTEM")) + ": "
                                    + Util.avoidNull(titleMap.get("ITEM_SYSTEM_NAME")));

        // 伝票日付（開始）
        titleMap.put("BEGIN_SLIP_DATE", DateUtil.toYMDDate(req.getParameter("BEGIN_SLIP_DATE")));

        // 伝票日付（終了）
        titleMap.put("END_SLIP_DATE", DateUtil.toYMDDate(req.getParameter("END_SLIP_DATE")));

        // 組織コード
        titleMap.put("ORG_CODE", Util.avoidNull(req.getParameter("ORG_CODE")));

        // 下位部門を含むFLG
        titleMap.put("IS_INCLUDE", !BooleanUtil.toBoolean(req.getParameter("SUB_ORDINATE_DEPARTMENT")));

        // 決算仕訳区分
        titleMap.put("SETTLEMENT_DIVISION", Util.avoidNull(req.getParameter("SETTLEMENT_DIVISION")));

        // 未承認伝票も含む
        titleMap.put("HAS_ENTRY", BooleanUtil.toBoolean(req.getParameter("ENTRY")));

        // 仮伝票も含む
        titleMap.put("HAS_APPROVE", BooleanUtil.toBoolean(req.getParameter("APPROVE")));

        // 印刷日
        titleMap.put("CREATE_DATE", Util.getCurrentDate());

        // 明細帳票
        int type = 0;
        // Program ID picks the PDF layout; an ID outside the five constants leaves type at 0,
        // which is passed to setType unchanged.
        if (PROG01_ID.equals(programId)) {
            // GL0110 元帳画面
            type = LedgerReportLogic.TYPE_CASH_AND_BANK_BOOK;
        } else if (PROG02_ID.equals(programId)) {
            // GL0120 元帳汎用印刷
            type = LedgerReportLogic.TYPE_GENERAL;
        } else if (PROG03_ID.equals(programId)) {
            // GL0130 元帳一般印刷
            type = LedgerReportLogic.TYPE_SUBSIDIARY;
        } else if (PROG04_ID.equals(programId)) {
            // GL0230 科目明細画面
            type = LedgerReportLogic.TYPE_GENERAL_BY_MANAGEMENT;
        } else if (PROG05_ID.equals(programId)) {
            // GL0240 科目明細印刷
            type = LedgerReportLogic.TYPE_SUBSIDIARY_BY_MANAGEMENT;
        }

        // The breakdown flag defaults to false; BooleanUtil is consulted only when
        // OUTPUT_BREAKDOWN_ITEM is present and non-empty.
        boolean isUkmOutput = false;
        String ukmOutput = req.getParameter("OUTPUT_BREAKDOWN_ITEM");
        if (!Util.isNullOrEmpty(ukmOutput)) {
            isUkmOutput = BooleanUtil.toBoolean(Util.avoidNull(ukmOutput));
        }

        // The report component is looked up by its registered name, not by class, and its type and
        // language are set on it before getBinPDFData, which reads them during rendering.
        LedgerReportLogic ledgerReportLogic = (LedgerReportLogic) s2Container.getComponent("gl-LedgerReportLogic");
        ledgerReportLogic.setType(type);
        ledgerReportLogic.setLangageCode(langCode);

        // [PDF生成]
        byte[] bytes = ledgerReportLogic.getBinPDFData(titleMap, resultList, isUkmOutput);

        // [PDF返送]
        super.dispatchPDF(req, resp, programId, bytes);

    }

    /**
     * Excel出力処理
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     * @throws TException
     * @throws IOException
     * @throws ParseException
     */
    private void outputExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException,
        ParseException {

        // 検索条件分生成
        Map conditionMap = prepareParam(req);

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // Unlike the PDF path, Excel first asks LedgerPanelLogic.getCmpMst for the company master
        // names using the condition map built by prepareParam.
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        // The names returned here replace the CMP_KMK_NAME, CMP_HKM_NAME and CMP_UKM_NAME values
        // prepareParam copied from the request, so the condition map handed to doPkg and
        // LedgerExcelLogic carries the master values.
        Map resultMap = ledgerPanelLogic.getCmpMst(conditionMap);

        // 分析項目名の出力
        conditionMap.put("CMP_KMK_NAME", resultMap.get("CMP_KMK_NAME"));
        conditionMap.put("CMP_HKM_NAME", resultMap.get("CMP_HKM_NAME"));
        conditionMap.put("CMP_UKM_NAME", resultMap.get("CMP_UKM_NAME"));
        // Base currency comes from the session's company info here, whereas the PDF path uses
        // BizUtil.getBaseCurrency.
        conditionMap.put("BASE_CURRENCY",  refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode());

        // Pkgから取得した金額Listを設定
        List resultList = ledgerPanelLogic.doPkg(conditionMap);
        // Same empty-result rule as the PDF path: null or an empty list raises TException W00100
        // before any workbook is built.
        if (resultList == null || resultList.size() == 0) {

            throw new TException("W00100");
        }

        // Identical breakdown-flag parsing to outputReport; this flag is passed to getExcelReport.
        boolean isUkmOutput = false;
        String ukmOutput = req.getParameter("OUTPUT_BREAKDOWN_ITEM");
        if (!Util.isNullOrEmpty(ukmOutput)) {
            isUkmOutput = BooleanUtil.toBoolean(Util.avoidNull(ukmOutput));
        }

        // The Excel output uses the user's session language, while the PDF output uses the
        // LANGUAGE request parameter.
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The program ID is read back from the condition map, where prepareParam stored the
        // request value.
        String programId = Util.avoidNull(conditionMap.get("PROGRAM_ID"));

        // Mirrors the PDF type selection but uses LedgerExcelLogic's constants; an unmatched
        // program ID leaves type 0.
        int type = 0;
        if (PROG01_ID.equals(programId)) {
            // GL0110 元帳画面
            type = LedgerExcelLogic.TYPE_CASH_AND_BANK_BOOK;
        } else if (PROG02_ID.equals(programId)) {
            // GL0120 元帳汎用印刷
            type = LedgerExcelLogic.TYPE_GENERAL;
        } else if (PROG03_ID.equals(programId)) {
            // GL0130 元帳一般印刷
            type = LedgerExcelLogic.TYPE_SUBSIDIARY;
        } else if (PROG04_ID.equals(programId)) {
            // GL0230 科目明細画面
            type = LedgerExcelLogic.TYPE_GENERAL_BY_MANAGEMENT;
        } else if (PROG05_ID.equals(programId)) {
            // GL0240 科目明細印刷
            type = LedgerExcelLogic.TYPE_SUBSIDIARY_BY_MANAGEMENT;
        }

        // The analysis-item header names are resolved from the company master before the Excel
        // logic is created.
        Map<String, String> info = getHeadData(req);

        // The Excel logic is created directly rather than taken from the container, and receives
        // the full condition map including the overwritten master names and base currency.
        LedgerExcelLogic ledgerExcelLogic = new LedgerExcelLogic(lang, type, conditionMap);
        ledgerExcelLogic.setHeadData(info);

        // The header data must be set before this call so the workbook header can show the
        // analysis-item names.
        byte[] bytes = ledgerExcelLogic.getExcelReport(resultList, isUkmOutput);

        // [Excel返送]
        super.dispatchExcel(req, resp, programId, bytes);
    }

    /**
     * ヘッダ出力処理
     * 
     * @param req リクエスト
     * @return Map ヘッダ情報
     */
    private Map<String, String> getHeadData(HttpServletRequest req) {

        // Builds the three Excel header captions for the analysis items chosen in MANAGEMENT_0 to
        // MANAGEMENT_2.
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // kanriMap maps each selectable analysis-item code (TRI, EMPL, KNR1 to KNR6) to its
        // display name.
        Map<String, String> kanriMap = new TreeMap<String, String>();

        CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
        // The company master row is read for the session's company; its six KNR names fill the
        // KNR1 to KNR6 entries.
        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(refTServerUserInfo(req).getCompanyCode());

        Map<String, String> map = new TreeMap<String, String>();
        // When no company master row exists, kanriMap stays empty and all three header names below
        // come out null.
        if (cmpMst != null) {

            kanriMap.put("TRI", getWord(req, "C00408"));
            kanriMap.put("EMPL", getWord(req, "C00246"));
            kanriMap.put("KNR1", cmpMst.getKNR_NAME_1());
            kanriMap.put("KNR2", cmpMst.getKNR_NAME_2());
            kanriMap.put("KNR3", cmpMst.getKNR_NAME_3());
            kanriMap.put("KNR4", cmpMst.getKNR_NAME_4());
            kanriMap.put("KNR5", cmpMst.getKNR_NAME_5());
            kanriMap.put("KNR6", cmpMst.getKNR_NAME_6());
        }

        // Excelヘッダ部「分析項目１」情報のセット
        map.put("Kanri1Name", kanriMap.get(Util.avoidNull(req.getParameter("MANAGEMENT_0"))));

        // Excelヘッダ部「分析項目２」情報のセット
        map.put("Kanri2Name", kanriMap.get(Util.avoidNull(req.getParameter("MANAGEMENT_1"))));

        // Excelヘッダ部「分析項目３」情報のセット
        map.put("Kanri3Name", kanriMap.get(Util.avoidNull(req.getParameter("MANAGEMENT_2"))));

        // Example: MANAGEMENT_0 = "KNR2" gives Kanri1Name = cmpMst.getKNR_NAME_2(); MANAGEMENT_1 =
        // "TRI" gives the word for C00408; a code not in kanriMap gives null.
        return map;
    }

    /**
     * 疑似プロシージャ実行処理
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     * @throws TException
     * @throws ParseException
     */
    private void search(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // 検索条件分生成
        Map conditionMap = prepareParam(req);

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        // Search runs the same doPkg call as the outputs but performs no empty-result check, so an
        // empty or null list is sent straight to the client.
        List resultList = ledgerPanelLogic.doPkg(conditionMap);

        // The rows go back as a list object, unlike the lookup handlers, which dispatch maps.
        super.dispatchResultListObject(req, resp, resultList);
    }

    /**
     * 検索条件分生成
     * 
     * @param req リクエスト
     * @return Map　検索条件Map
     * @throws TException
     */
    private Map prepareParam(HttpServletRequest req) throws TException {

        // Only date parsing can fail here; a ParseException from either slip date becomes
        // TException W00142.
        try {
            Map conditionMap = new HashMap();

            // 会社コード
            String strKaiCode = refTServerUserInfo(req).getCompanyCode();
            conditionMap.put("KAI_CODE", strKaiCode);

            // ユーザコード
            String strUserId = refTServerUserInfo(req).getUserCode();
            conditionMap.put("USER_ID", strUserId);

            // 言語：jpn（日本語）・eng（英語）
            String strLang = Util.avoidNull(req.getParameter("LANGUAGE"));
            conditionMap.put("LANGUAGE", strLang);

            // プログラムＩＤ
            String strProgamId = Util.avoidNull(req.getParameter("PROGRAM_ID"));
            conditionMap.put("PROGRAM_ID", strProgamId);

            // === 口座グループ範囲　===
            // 伝票日付（自）
            String strBeginSlipDate = Util.avoidNull(req.getParameter("BEGIN_SLIP_DATE"));
            Date beginSlipDate = null;
            // A blank date parameter is stored as a null Date rather than being parsed, so an
            // open-ended range reaches doPkg as null.
            if (!"".equals(strBeginSlipDate)) {
                beginSlipDate = DateUtil.toYMDDate(strBeginSlipDate);
            }
            // The key is always present in the map, holding either the parsed date or null.
            conditionMap.put("BEGIN_SLIP_DATE", beginSlipDate);

            // 伝票日付（至）
            String strEndSlipDate = Util.avoidNull(req.getParameter("END_SLIP_DATE"));
            Date endSlipDate = null;
            if (!"".equals(strEndSlipDate)) {
                endSlipDate = DateUtil.toYMDDate(strEndSlipDate);
            }
            conditionMap.put("END_SLIP_DATE", endSlipDate);

            // 決算仕訳区分
            // 1：選択されている場合 0：上記以外の場合
            String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENT_DIVISION"));
            conditionMap.put("SETTLEMENT_DIVISION", strSettlementDivision);

            // 未承認伝票も含む
            // 1：選択されている場合 0：上記以外の場合
            String strEntry = Util.avoidNull(req.getParameter("ENTRY"));
            conditionMap.put("ENTRY", strEntry);

            // 仮伝票も含む
            // 1：選択されている場合 0：上記以外の場合
            String strApprove = Util.avoidNull(req.getParameter("APPROVE"));
            conditionMap.put("APPROVE", strApprove);

            // === 組織範囲　===
            // 組織コード
            String strKmkCode = Util.avoidNull(req.getParameter("ORG_CODE"));
            // The organization code arrives as ORG_CODE but is stored under KMK_CODE, the key the
            // search logic receives.
            conditionMap.put("KMK_CODE", strKmkCode);

            // 組織階層
            String strHierarchicalLevel = Util.avoidNull(req.getParameter("HIERARCHICAL_LEVEL"));
            conditionMap.put("HIERARCHICAL_LEVEL", strHierarchicalLevel);

            // 下位部門を含むフラグ
            // 1：選択されている場合 0：上記以外の場合
            String strSubordinateDepartment = Util.avoidNull(req.getParameter("SUB_ORDINATE_DEPARTMENT"));
            conditionMap.put("SUB_ORDINATE_DEPARTMENT", strSubordinateDepartment);

            // 上位部門
            String strUpperDepartment = Util.avoidNull(req.getParameter("UPPER_DEPARTMENT"));
            conditionMap.put("UPPER_DEPARTMENT", strUpperDepartment);

            // 組織コード（自）
            String strDepartment = Util.avoidNull(req.getParameter("DEPARTMENT"));
            conditionMap.put("DEPARTMENT", strDepartment);

            // === 品目範囲　===
            // 品目体系コード
            String strItemSystem = Util.avoidNull(req.getParameter("ITEM_SYSTEM"));
            conditionMap.put("ITEM_SYSTEM", strItemSystem);

            // 品目コード（自）
            String strBeginItem = Util.avoidNull(req.getParameter("BEGIN_ITEM"));
            conditionMap.put("BEGIN_ITEM", strBeginItem);

            // 品目コード(至)
            String strEndItem = Util.avoidNull(req.getParameter("END_ITEM"));
            conditionMap.put("END_ITEM", strEndItem);

            // 子品目コード(自)
            String strBeginSubItem = Util.avoidNull(req.getParameter("BEGIN_SUB_ITEM"));
            conditionMap.put("BEGIN_SUB_ITEM", strBeginSubItem);

            // 子品目コード(至)
            String strEndSubItem = Util.avoidNull(req.getParameter("END_SUB_ITEM"));
            conditionMap.put("END_SUB_ITEM", strEndSubItem);

            // 明細集計区分(内訳集計=1 科目集計=0)
            String strOutputBreakDownItem = Util.avoidNull(req.getParameter("OUTPUT_BREAKDOWN_ITEM"));
            // The breakdown flag is also stored raw as a string here; the output methods
            // separately convert it to a boolean for rendering.
            conditionMap.put("OUTPUT_BREAKDOWN_ITEM", strOutputBreakDownItem);

            // === 分析項目(0～2)範囲　===
            // 分析項目0
            String strManagement0 = Util.avoidNull(req.getParameter("MANAGEMENT_0"));
            conditionMap.put("MANAGEMENT_0", strManagement0);

            // 分析項目0(自)
            String strBegin0 = Util.avoidNull(req.getParameter("BEGIN_0"));
            conditionMap.put("BEGIN_0", strBegin0);

            // 分析項目0(至)
            String strEnd0 = Util.avoidNull(req.getParameter("END_0"));
            conditionMap.put("END_0", strEnd0);

            // 分析項目1
            String strManagement1 = Util.avoidNull(req.getParameter("MANAGEMENT_1"));
            conditionMap.put("MANAGEMENT_1", strManagement1);

            // 分析項目1(自)
            String strBegin1 = Util.avoidNull(req.getParameter("BEGIN_1"));
            conditionMap.put("BEGIN_1", strBegin1);

            // 分析項目1(至)
            String strEnd1 = Util.avoidNull(req.getParameter("END_1"));
            conditionMap.put("END_1", strEnd1);

            // 分析項目2
            String strManagement2 = Util.avoidNull(req.getParameter("MANAGEMENT_2"));
            conditionMap.put("MANAGEMENT_2", strManagement2);

            // 分析項目2(自)
            String strBegin2 = Util.avoidNull(req.getParameter("BEGIN_2"));
            conditionMap.put("BEGIN_2", strBegin2);

            // 分析項目2(至)
            String strEnd2 = Util.avoidNull(req.getParameter("END_2"));
            conditionMap.put("END_2", strEnd2);

            // 会社マスタの科目名称
            conditionMap.put("CMP_KMK_NAME", Util.avoidNull(req.getParameter("CMP_KMK_NAME")));

            // 会社マスタの補助科目名称
            conditionMap.put("CMP_HKM_NAME", Util.avoidNull(req.getParameter("CMP_HKM_NAME")));

            // 会社マスタの内訳科目名称
            conditionMap.put("CMP_UKM_NAME", Util.avoidNull(req.getParameter("CMP_UKM_NAME")));

            // 検索タイプ
            boolean isLeagerType = false;
            boolean isManageType = false;

            // 処理区分
            String programId = Util.avoidNull(req.getParameter("PROGRAM_ID"));
            // Flags by program: GL0120 gives ledger only; GL0130 gives neither; GL0230 gives both;
            // GL0240 gives manage only. GL0110 and unknown IDs keep both false.
            if (PROG02_ID.equals(programId)) {
                // 元帳検索の場合
                isLeagerType = true;
            } else if (PROG03_ID.equals(programId)) {
                // 補助元帳検索の場合
                isLeagerType = false;
            } else if (PROG04_ID.equals(programId)) {
                // GL0230 科目明細画面
                isLeagerType = true;
                // GL0230 is the only program that sets both flags true.
                isManageType = true;
            } else if (PROG05_ID.equals(programId)) {
                // GL0240 科目明細検索
                isManageType = true;
            }

            // Both flags are stored as Boolean objects, not strings like the other conditions.
            conditionMap.put("IS_LEAGER_TYPE", isLeagerType);
            conditionMap.put("IS_MANAGE_TYPE", isManageType);

            return conditionMap;

        } catch (ParseException e) {
            // The ParseException is replaced by a TException with a message code; its original
            // text is not carried over.
            throw new TException("W00142");
        }
    }

    /**
     * 分析項目値表示処理
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     */
    private void getManagementValue(HttpServletRequest req, HttpServletResponse resp) {
        Map conditionMap = new HashMap();
        conditionMap.put("KAI_CODE", refTServerUserInfo(req).getCompanyCode());
        // TB_FLAG and CODE are passed through without null handling, so a missing parameter
        // reaches getManagementValue as null.
        conditionMap.put("TB_FLAG", req.getParameter("TB_FLAG"));
        conditionMap.put("CODE", req.getParameter("CODE"));

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        Map resultMap = ledgerPanelLogic.getManagementValue(conditionMap);
        super.dispatchResultMap(req, resp, resultMap);
    }

    /**
     * GL_CTL_MSTの管理伝票区分を求めるメソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * 
     */

    private void getKsdKbn(HttpServletRequest req, HttpServletResponse resp) {

        Map conditionMap = new HashMap();
        // Only the session company code is needed to read the control master.
        conditionMap.put("KAI_CODE", refTServerUserInfo(req).getCompanyCode());

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        Map resultMap = ledgerPanelLogic.getGlCtlMst(conditionMap);

        super.dispatchResultMap(req, resp, resultMap);
    }

    /**
     * 会社マスタの科目名称を取得するメソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * 
     */
    private void getCmpMst(HttpServletRequest req, HttpServletResponse resp) {

        Map conditionMap = new HashMap();
        // This lookup takes the company code from the KAI_CODE request parameter rather than the
        // session, unlike outputExcel's call to the same getCmpMst.
        conditionMap.put("KAI_CODE", req.getParameter("KAI_CODE"));

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        Map resultMap = ledgerPanelLogic.getCmpMst(conditionMap);

        super.dispatchResultMap(req, resp, resultMap);
    }

    /**
     * 品名を取得する
     * 
     * @param req
     * @param resp
     */
    private void getItemSystemValue(HttpServletRequest req, HttpServletResponse resp) {
        Map conditionMap = new HashMap();
        conditionMap.put("KAI_CODE", refTServerUserInfo(req).getCompanyCode());
        // The item system code is passed unmodified, null if absent.
        conditionMap.put("ITEM_SYSTEM_CODE", req.getParameter("ITEM_SYSTEM_CODE"));

        // コンテナーを取得する。
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
        super.dispatchResultMap(req, resp, ledgerPanelLogic.getItemSystemValue(conditionMap));
    }

    /**
     * 組織コード変更時の出力単位データを取得する
     * 
     * @param req
     * @param resp
     */
    private void getOrganizationChangeData(HttpServletRequest req, HttpServletResponse resp) {

        // All four keys come from request parameters as-is and are handed to OutputUnitLogic
        // without null handling.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strUsrId = req.getParameter("USR_ID");
        String strOrganizationCode = req.getParameter("ORGANIZATION_CODE");
        String strKmtCode = req.getParameter("KMT_CODE");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        OutputUnitLogic outputUnitLogic = (OutputUnitLogic) container.getComponent(OutputUnitLogic.class);
        Map<String, Object> map = new TreeMap<String, Object>();

        // 出力単位を取得する
        map = outputUnitLogic.getOutputUnitData(strKaiCode, strUsrId, strOrganizationCode, strKmtCode);
        // The map sent back is the one returned by getOutputUnitData.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付を取得する
     * 
     * @param req HTTPリクエスト
     * @param resp HTTPレスポンス
     */
    private void getSlipDate(HttpServletRequest req, HttpServletResponse resp) {

        Map resultMap = new HashMap();
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // The first argument 1 selects which closing date BizUtil returns for the session's
        // company; the result is sent as SLIP_DATE.
        String strSlipDate = BizUtil.getCloseDate(1, strKaiCode);
        resultMap.put("SLIP_DATE", strSlipDate);

        super.dispatchResultMap(req, resp, resultMap);
    }

}
