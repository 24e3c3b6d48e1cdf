/*
 * Serves one report request, choosing among an initial closing-date lookup, a PDF preview and an
 * Excel export by the FLAG request parameter. Both outputs read their filters from request
 * parameters and the session user. They pass those filters to the logic component's insertData,
 * then read rows back with findData using only the company and user codes, and fail with W00100
 * when nothing comes back. Labels for the account levels come from logic.initial. The PDF path
 * builds a separate header map, while the Excel path puts labels and rows into a single condition
 * map.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.TaxDivisionTotalTableInstructionExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionTotalTableInstructionLogic;
import jp.co.zaltefen.trans.account.gl.report.TaxDivisionTotalTableInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消費税区分集計表(指示)
 */
public class GL0190TaxDivisionTotalTableInstructionServlet extends TServletBase {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 1L;

    /** Report Name */
    private static final String FILE_NAME_PDF = "GL0190";

    /*
     * (非 Javadoc)
     * @see
     * jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet
     * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Every branch throws into this one catch, so a W00100 TException for an empty result, a
        // ParseException from a malformed BEGINYM or ENDYM, or a NumberFormatException from the
        // level parameter all reach handledException. A FLAG that matches none of the three values
        // leaves the response untouched here.
        try {
            // フラグ
            String flag = Util.avoidNull(req.getParameter("FLAG"));

            // Excel出力
            if ("excel".equals(flag)) {

                // Export path: the rows and their labels go into one condition map for the Excel
                // logic.
                outPutExcel(req, resp);

            }
            // 初期処理
            else if ("init".equals(flag)) {

                // Initial screen load: it only returns the closing date and touches no report
                // data.
                getinitial(req, resp);

            }
            // プレビュー
            else if ("preview".equals(flag)) {

                // Preview path: a header map and a row list are built separately for the PDF
                // logic.
                outPutReport(req, resp);
            }

        } catch (Exception e) {
            // The request and response are passed along so the failure can be written back to the
            // same client call.
            handledException(e, req, resp);
        }

    }

    /**
     * PDFレポート出力
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void outPutReport(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // ヘッダマップの設定
        @SuppressWarnings("unchecked")
        Map<String, Object> header = getReportHeader(req);

        // データの設定
        @SuppressWarnings("unchecked")
        List dataList = getReportData(req);

        // PDF
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The report language comes from the logged-in user, not from the Lang parameter that
        // getReportHeader stores in the header.
        TaxDivisionTotalTableInstructionReportLogic reportLogic = new TaxDivisionTotalTableInstructionReportLogic(lang);
        // The header is built before the data, so when getReportData throws W00100 no PDF bytes
        // are produced or sent.
        byte[] byteArrayPdfData = reportLogic.getBinPDFData(header, dataList);

        // The same base name is used for the Excel download, so both outputs share it.
        super.dispatchPDF(req, resp, FILE_NAME_PDF, byteArrayPdfData);
    }

    /**
     * EXCEL出力
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws IOException
     * @throws TException
     */
    private void outPutExcel(HttpServletRequest req, HttpServletResponse resp) throws ParseException, IOException,
            TException {

        // The logic component is looked up from the container on each call rather than held in a
        // field.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TaxDivisionTotalTableInstructionLogic logic = (TaxDivisionTotalTableInstructionLogic) container
            .getComponent(TaxDivisionTotalTableInstructionLogic.class);

        // 言語の取得
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 組織コード
        String strOrgCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));

        // 下位部門
        String strSuboDep = "";
        // A SUBORDINATEDEP of "0" selects word C00461; any other value, including an empty one,
        // selects C00460.
        if ("0".equals(Util.avoidNull(req.getParameter("SUBORDINATEDEP")))) {
            strSuboDep = getWord(req, "C00461");
        } else {
            strSuboDep = getWord(req, "C00460");
        }

        // 決算区分
        String strSettlementDivision = "";
        // "0" selects word C00372; any other value is kept and word C00373 is appended to it, so
        // "2" becomes "2" followed by that word.
        if ("0".equals(Util.avoidNull(req.getParameter("SETTLEMENTDIVISION")))) {
            strSettlementDivision = getWord(req, "C00372");
        } else {
            strSettlementDivision = new StringBuilder().append(
                Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"))).append(getWord(req, "C00373")).toString();
        }

        // データ取得
        List list = findData(req);

        // ユーザコード
        String strUsrcode = refTServerUserInfo(req).getUserCode();

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        Map<String, Object> map;

        // The map from initial, keyed by company and user, supplies the three account-level names
        // used below.
        map = logic.initial(strKaiCode, strUsrcode);

        // 科目コード名
        String strkmkName = Util.avoidNull(map.get("kmkName"));
        String strhkmName = Util.avoidNull(map.get("hkmName"));
        String strukmName = Util.avoidNull(map.get("ukmName"));

        String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));

        // 出力単位
        String strDispLevel = "";
        // DISPLAYLEVEL "0" picks kmkName and "1" picks hkmName; every other value, for example "2"
        // or an empty one, falls through to ukmName.
        if ("0".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
            strDispLevel = strkmkName;
        } else if ("1".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
            strDispLevel = strhkmName;
        } else {
            strDispLevel = strukmName;
        }

        // The decimal digits of the company's base currency are boxed so they can be stored in the
        // Object-valued map.
        int decKeta = BizUtil.getBaseCurrencyDigit(refTServerUserInfo(req).getCompanyCode());
        Integer integer = new Integer(decKeta);

        // The Excel logic reads the rows and labels from this map by these exact keys, so renaming
        // a key here breaks the lookup there.
        Map<String, Object> conditionMap = new TreeMap<String, Object>();
        conditionMap.put("List", list); // データ
        conditionMap.put("Display", strDisplay); // 出力順
        conditionMap.put("OrgCode", strOrgCode); // 組織
        conditionMap.put("SuboDep", strSuboDep); // 下位部門の集計
        conditionMap.put("SettlementDivision", strSettlementDivision); // 決算区分
        conditionMap.put("DispLevel", strDispLevel); // 出力単位
        conditionMap.put("kmkName", strkmkName); // 科目
        conditionMap.put("hkmName", strhkmName); // 補助科目
        conditionMap.put("ukmName", strukmName); // 内訳科目
        conditionMap.put("decKeta", integer); // 小数点

        // The Excel workbook uses the session user's language, the same as the PDF path.
        TaxDivisionTotalTableInstructionExcelLogic execlLogic = new TaxDivisionTotalTableInstructionExcelLogic(lang);
        byte[] byteArrayExcelData = execlLogic.getExcelReport(conditionMap);

        // The generated bytes are handed to the base class, which writes the file to the response.
        super.dispatchExcel(req, resp, FILE_NAME_PDF, byteArrayExcelData);
    }

    /**
     * ヘッダマップの設定
     * 
     * @param req
     * @return ヘッダマップ
     */
    private Map<String, Object> getReportHeader(HttpServletRequest req) {

        // Assembles the PDF header: company name, base currency and its digits, the current date
        // and time, the resolved level label, and the raw filter parameters. The current timestamp
        // string is cut at fixed offsets, 0 to 10 for the date and 11 onward for the time, so
        // those offsets depend on the date taking exactly ten characters followed by one
        // separator.
        Map<String, Object> reportMap = new TreeMap<String, Object>();

        // Same container lookup as the Excel path.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TaxDivisionTotalTableInstructionLogic logic = (TaxDivisionTotalTableInstructionLogic) container
            .getComponent(TaxDivisionTotalTableInstructionLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 期間From
        String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
        // 期間To
        String strendYm = Util.avoidNull(req.getParameter("ENDYM"));

        // ユーザコード
        String strUsrcode = refTServerUserInfo(req).getUserCode();
        // 会社情報を取得
        ENV_MST envMst = logic.getENV_MST(strKaiCode);
        // 基軸通貨
        String strCurCode = BizUtil.getBaseCurrency(strKaiCode);
        // 会社名称
        String strKaiName = envMst != null ? Util.avoidNull(envMst.getKAI_NAME()) : "";
        // 小数点桁数
        String strDecKeta = Util.avoidNull(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));

        // 現在の時間を取得
        String strCurrentDate = DateUtil.toYMDHMSString(Util.getCurrentDate());

        Map<String, Object> map;

        // The same initial call as the Excel path, so both outputs label the account levels
        // identically.
        map = logic.initial(strKaiCode, strUsrcode);
        // 科目コード名
        String strkmkName = Util.avoidNull(map.get("kmkName"));
        String strhkmName = Util.avoidNull(map.get("hkmName"));
        String strukmName = Util.avoidNull(map.get("ukmName"));

        // 時間
        String strTime = strCurrentDate.substring(11);
        // 処理日付
        String strProcessDate = strCurrentDate.substring(0, 10);

        // SUBORDINATEDEP and SETTLEMENTDIVISION below are stored as raw codes without avoidNull,
        // so they are null when absent. This differs from the Excel path, which turns them into
        // words.
        String lang = Util.avoidNull(req.getParameter("Lang"));
        // 組織コード
        String strOrgCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
        // 下位部門の集計
        String strSuboDep = req.getParameter("SUBORDINATEDEP");
        // 決算区分
        String strSettlementDivision = req.getParameter("SETTLEMENTDIVISION");
        // 出力単位
        String strDispLevel = "";
        // This level selection matches the Excel path: "0" picks kmkName, "1" picks hkmName, and
        // anything else picks ukmName.
        if ("0".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
            strDispLevel = strkmkName;
        } else if ("1".equals(Util.avoidNull(req.getParameter("DISPLAYLEVEL")))) {
            strDispLevel = strhkmName;
        } else {
            strDispLevel = strukmName;
        }
        // 会社名称
        reportMap.put("KaiName", strKaiName);
        // 基軸通貨
        reportMap.put("CurCode", strCurCode);
        // 時間
        reportMap.put("Time", strTime);
        // 処理日付
        reportMap.put("ProcessDate", strProcessDate);
        // 出力単位
        reportMap.put("DispLevel", strDispLevel);
        // The raw level code is stored next to the resolved label so the report logic can branch
        // on the code itself.
        reportMap.put("IntDispLevel", Util.avoidNull(req.getParameter("DISPLAYLEVEL")));
        // 決算区分
        reportMap.put("SettlementDivision", strSettlementDivision);
        // 下位部門の集計
        reportMap.put("SuboDep", strSuboDep);
        // 組織コード
        reportMap.put("OrgCode", strOrgCode);
        // 言語
        reportMap.put("Lang", lang);
        // 期間From
        reportMap.put("BeginYm", strbeginYm);
        // 期間To
        reportMap.put("EndYm", strendYm);
        // 科目コード名
        reportMap.put("kmkName", strkmkName);
        // The three level names are passed as well as the chosen one.
        reportMap.put("hkmName", strhkmName);
        reportMap.put("ukmName", strukmName);
        // 小数点桁数
        reportMap.put("DecKeta", strDecKeta);

        // Decimal digits are stored as a string here, while the Excel path passes an Integer.
        return reportMap;
    }

    /**
     * データの設定
     * 
     * @param req
     * @return データ
     * @throws TException
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    private List getReportData(HttpServletRequest req) throws TException, ParseException {

        // Builds the filter conditions, stores them through insertData, and then reads back the
        // rows to print.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TaxDivisionTotalTableInstructionLogic logic = (TaxDivisionTotalTableInstructionLogic) container
            .getComponent(TaxDivisionTotalTableInstructionLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 期間From
        String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
        // 期間To
        String strendYm = Util.avoidNull(req.getParameter("ENDYM"));
        // 上位部門コード
        String strUpDepCode = Util.avoidNull(req.getParameter("UP_DEP_CODE"));
        // 部門コード
        String strDepCode = Util.avoidNull(req.getParameter("DEP_CODE"));
        // 組織コード
        String strOrganizationCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
        // 組織階層
        String strHierarchicalLevel = Util.avoidNull(req.getParameter("HIERARCHICALEVEL"));
        // 下位部門の集計
        String strSubordinateDep = Util.avoidNull(req.getParameter("SUBORDINATEDEP"));
        // 決算区分
        String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"));
        // 出力順
        String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));
        // プログラムID
        String strProgid = Util.avoidNull(req.getParameter("PROGID"));
        // ユーザコード
        String strUsrcode = refTServerUserInfo(req).getUserCode();

        // The report's search filters are passed to insertData under these exact keys.
        Map<String, Object> conditionMap = new TreeMap<String, Object>();
        conditionMap.put("kaiCode", strKaiCode); // 会社コード
        // toYMDDate parses each period bound; a malformed value throws ParseException before
        // anything is inserted.
        conditionMap.put("strDate", new Timestamp(DateUtil.toYMDDate(strbeginYm).getTime())); // 期間From
        conditionMap.put("endDate", new Timestamp(DateUtil.toYMDDate(strendYm).getTime())); // 期間To
        conditionMap.put("dpkSsk", strOrganizationCode); // 組織コード
        // new BigDecimal rejects any non-numeric level, including an empty string, with
        // NumberFormatException, which doMethodPost catches.
        conditionMap.put("dpkLvl", new BigDecimal(strHierarchicalLevel)); // 組織階層
        conditionMap.put("udrDepKbn", strSubordinateDep); // 下位部門の集計
        conditionMap.put("upDepCode", strUpDepCode); // 上位部門
        conditionMap.put("depCode", strDepCode); // 部門
        conditionMap.put("ksnKbn", strSettlementDivision); // 決算区分
        conditionMap.put("dispLvl", strDisplay); // 出力順
        conditionMap.put("progID", strProgid); // プログラムID
        conditionMap.put("usrCode", strUsrcode); // ユーザコード
        // データを挿入します。
        logic.insertData(conditionMap);
        // findData receives only the company and user codes, so the period and organization
        // filters reach the result only through the insertData call just before it.
        List listData = logic.findData(strKaiCode, strUsrcode);

        // Both a null and an empty list raise W00100, so callers never receive an empty list.
        if (listData == null || listData.size() == 0) {
            throw new TException("W00100");
        }
        return listData;

    }

    /**
     * データの取得
     * 
     * @param req
     * @return 情報一覧
     * @throws ParseException
     *             例外処理
     * @throws TException
     *             例外処理
     */
    @SuppressWarnings("unchecked")
    private List findData(HttpServletRequest req) throws ParseException, TException {

        // Follows the same steps as getReportData, with the same parameters and keys; it serves
        // the Excel path.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TaxDivisionTotalTableInstructionLogic logic = (TaxDivisionTotalTableInstructionLogic) container
            .getComponent(TaxDivisionTotalTableInstructionLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 期間From
        String strbeginYm = Util.avoidNull(req.getParameter("BEGINYM"));
        // 期間To
        String strendYm = Util.avoidNull(req.getParameter("ENDYM"));
        // 上位部門コード
        String strUpDepCode = Util.avoidNull(req.getParameter("UP_DEP_CODE"));
        // 部門コード
        String strDepCode = Util.avoidNull(req.getParameter("DEP_CODE"));
        // 組織コード
        String strOrganizationCode = Util.avoidNull(req.getParameter("ORGANIZATIONCODE"));
        // 組織階層
        String strHierarchicalLevel = Util.avoidNull(req.getParameter("HIERARCHICALEVEL"));
        // 下位部門の集計
        String strSubordinateDep = Util.avoidNull(req.getParameter("SUBORDINATEDEP"));
        // 決算区分
        String strSettlementDivision = Util.avoidNull(req.getParameter("SETTLEMENTDIVISION"));
        // 出力順
        String strDisplay = Util.avoidNull(req.getParameter("DISPLAY"));
        // プログラムID
        String strProgid = Util.avoidNull(req.getParameter("PROGID"));
        // ユーザコード
        String strUsrcode = refTServerUserInfo(req).getUserCode();

        Map<String, Object> conditionMap = new TreeMap<String, Object>();
        conditionMap.put("kaiCode", strKaiCode); // 会社コード
        conditionMap.put("strDate", new Timestamp(DateUtil.toYMDDate(strbeginYm).getTime())); // 期間From
        conditionMap.put("endDate", new Timestamp(DateUtil.toYMDDate(strendYm).getTime())); // 期間To
        conditionMap.put("dpkSsk", strOrganizationCode); // 組織コード
        conditionMap.put("dpkLvl", new BigDecimal(strHierarchicalLevel)); // 組織階層
        conditionMap.put("udrDepKbn", strSubordinateDep); // 下位部門の集計
        conditionMap.put("upDepCode", strUpDepCode); // 上位部門
        conditionMap.put("depCode", strDepCode); // 部門
        conditionMap.put("ksnKbn", strSettlementDivision); // 決算区分
        conditionMap.put("dispLvl", strDisplay); // 出力順
        conditionMap.put("progID", strProgid); // プログラムID
        conditionMap.put("usrCode", strUsrcode); // ユーザコード
        // This must run before findData, which filters by company and user only.
        logic.insertData(conditionMap);

        List listData = new ArrayList();

        listData = logic.findData(strKaiCode, strUsrcode);
        // An empty result stops the Excel export with W00100 before any workbook is built.
        if (listData == null || listData.size() == 0) {
            throw new TException("W00100");
        }
        return listData;

    }

    /**
     * 初期データ取得
     * 
     * @param req
     * @param resp
     */
    @SuppressWarnings("unchecked")
    private void getinitial(HttpServletRequest req, HttpServletResponse resp) {

        // Only the company code is needed to find the closing date.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        Map<String, Object> map = new TreeMap<String, Object>();

        // The first argument, 1, is passed as given to getCloseDate, and the result is returned
        // under the key objDate.
        map.put("objDate", BizUtil.getCloseDate(1, strKaiCode));

        // The map is returned to the client as the response to the init request.
        dispatchResultMap(req, resp, map);

    }
}
