/*
 * Serves the GL0290 foreign-currency revaluation balance screen through one POST entry point that
 * branches on the FLAG parameter. The init and param branches return a map for the screen: init
 * returns a date value from the logic component, and param returns company names, the base
 * currency and master titles. The getdata, excel and preview branches all use getData to query
 * rows for the login company and user, plus the year-month and code range from the request. The
 * excel and preview branches also build a header map with getHeadData and pass both to a report
 * builder, which returns Excel or PDF bytes. Every branch gets the logic component from the
 * singleton S2 container on each call, and nothing is kept between requests.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.ForeignCurrencyRevaluationBalanceInstructionExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.ForeignCurrencyRevaluationBalanceInstructionLogic;
import jp.co.zaltefen.trans.account.gl.report.RevaluationBalanceInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL0290-外貨評価残高指示サーブレット
 */
public class GL0290ForeignCurrencyRevaluationBalanceInstructionServlet extends TServletBase {
    
    private static final long serialVersionUID = 74367290725L;

    /**
     * Passed as the program ID to both dispatchExcel and dispatchPDF.
     */
    private static final String PROGRAM_ID = "GL0290";

    /**
     * "getdata"
     */
    private static final String PROCESS_FLG_GETDATA = "getdata";

    /**
     * "preview"
     */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /**
     * "excel"
     */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /**
     * KAICODE
     */
    private static final String KAI_CODE = "KAICODE";

    /**
     * USERCODE
     */
    private static final String USER_CODE = "USERCODE";

    /**
     * DENYM
     */
    private static final String DEN_YM = "DENYM";

    /**
     * KMKHANISTR
     */
    private static final String KMK_HANI_STR = "KMKHANISTR";

    /**
     * KMKHANIEND
     */
    private static final String KMK_HANI_END = "KMKHANIEND";

    /**
     * KaiName
     */
    private static final String KAI_NAME = "KaiName";

    /**
     * 対応メソッド。
     *
     * @param req HTTPﾘｸｴｽﾄ
     * @param resp HTTPﾚｽﾎﾟﾝｽ
     * @throws ServletException 例外
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Any exception from a branch goes to handledException, including the W00100 no-data
        // TException. A FLAG value that matches none of the five branches sends no response from
        // this method.
        try {
            String flag = req.getParameter("FLAG");

            if ("init".equals(flag)) {
                doInitData(req, resp);

            } else if ("param".equals(flag)) {
                doGetParams(req, resp);

            } else if (PROCESS_FLG_EXCEL.equals(flag)) {
                doExcel(req, resp);

            } else if (PROCESS_FLG_PREVIEW.equals(flag)) {
                doPreview(req, resp);

            } else if (PROCESS_FLG_GETDATA.equals(flag)) {
                doGetData(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);

        }
    }

    /**
     * 画面初期化
     * @param req
     * @param resp
     * @throws TException
     */
    private void doInitData(HttpServletRequest req, HttpServletResponse resp) throws TException {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        Map conditionMap = new HashMap();
        conditionMap.put(KAI_CODE, strKaiCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ForeignCurrencyRevaluationBalanceInstructionLogic gl0290ForeignCurrencyRevaluationBalanceInstruction = (ForeignCurrencyRevaluationBalanceInstructionLogic) container.getComponent(ForeignCurrencyRevaluationBalanceInstructionLogic.class);

        // getDenYM receives only the company code, and its result goes back to the screen under
        // the key SIMCTL.
        String strSimCtlDate = gl0290ForeignCurrencyRevaluationBalanceInstruction.getDenYM(conditionMap);
        Map simCtlDateMap = new HashMap();
        simCtlDateMap.put("SIMCTL", strSimCtlDate);
        this.dispatchResultMap(req, resp, simCtlDateMap);
    }

    /**
     * データ取得
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void doGetData(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
        List lstExcelData = getData(req);
        // An empty result is raised as TException W00100 instead of being sent as an empty list,
        // so the screen gets the no-data message. The Excel and PDF paths make the same check.
        if (lstExcelData.isEmpty()) {
            throw new TException("W00100");
        }
        this.dispatchResultListObject(req, resp, lstExcelData);
    }
    
    /**
     * Excel出力
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     * @throws ParseException
     */
    private void doExcel(HttpServletRequest req, HttpServletResponse resp)throws IOException, TException, ParseException {
    	// The header is built before the data query, so a DENYM shorter than six characters fails
    	// inside getHeadData before any rows are fetched.
    	Map<String, String> mapHeadData = getHeadData(req);
        List lstExcelData = getData(req);
        if (lstExcelData.isEmpty()) {
            throw new TException("W00100");
        }
        TUserInfo userInfo = super.refTServerUserInfo(req);
		String lang = userInfo.getUserLanguage();
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // A new Excel builder is created for each request, using the session user's language and
        // company code.
        ForeignCurrencyRevaluationBalanceInstructionExcelLogic reportLogic = new ForeignCurrencyRevaluationBalanceInstructionExcelLogic(lang,strKaiCode);
        byte[] bytes = reportLogic.getReport(mapHeadData, lstExcelData);
        this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
    }
    
    
    /**
     * プレビュー印刷
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        Map<String, String> mapHeadData = getHeadData(req);
        // ﾌｫｰﾐｯﾄ出力したいリストのデータを取ってくる。
        List lstReportData = this.getData(req);
        if (lstReportData.isEmpty()) {
            throw new TException("W00100");
        }

        final String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 帳票ロジックのインスタンス生成
        String lang = super.refTServerUserInfo(req).getUserLanguage();
        // The PDF builder takes the same language and company code as the Excel builder and the
        // same header and data inputs, so the two outputs come from identical data.
        RevaluationBalanceInstructionReportLogic logic = new RevaluationBalanceInstructionReportLogic(lang, kaiCode);

        // ﾊﾞｲﾅﾘﾃﾞｰﾀを生成
        byte[] bytes = logic.getBinPDFData(mapHeadData, lstReportData);
        // PDFの設定等を行ってPDFをｸﾗｲｱﾝﾄに戻す。
        super.dispatchPDF(req, resp, PROGRAM_ID, bytes);
        
    }
    
    /**
     * データ取得
     * @param req
     * @return 残高指示データ
     * @throws TException
     */
    private List getData(HttpServletRequest req)throws TException, ParseException {
        // Company and user codes come from the login session, not the request. DENYM and both
        // range bounds are copied from the request as they are, so a missing parameter becomes a
        // null value in the condition map.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // ﾕｰｻﾞｰｺｰﾄﾞを取得
        String strUserCode = refTServerUserInfo(req).getUserCode();
        String strDenYM = req.getParameter(DEN_YM);
        String strKmkCodeStr = req.getParameter(KMK_HANI_STR);
        String strKmkCodeEnd = req.getParameter(KMK_HANI_END);
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put(KAI_CODE, strKaiCode);
        conditionMap.put(USER_CODE, strUserCode);
        conditionMap.put(DEN_YM, strDenYM);
        conditionMap.put(KMK_HANI_STR, strKmkCodeStr);
        conditionMap.put(KMK_HANI_END, strKmkCodeEnd);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ForeignCurrencyRevaluationBalanceInstructionLogic logic = (ForeignCurrencyRevaluationBalanceInstructionLogic) container
                .getComponent(ForeignCurrencyRevaluationBalanceInstructionLogic.class);
        return logic.getDataList(conditionMap);
    }
    
    /**
     * ヘッダ情報取得
     * @param req
     * @return ヘッダ情報
     * @throws TException
     */
    private Map<String, String> getHeadData(HttpServletRequest req) throws TException {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strDenYM = req.getParameter(DEN_YM);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ForeignCurrencyRevaluationBalanceInstructionLogic logic = (ForeignCurrencyRevaluationBalanceInstructionLogic) container
            .getComponent(ForeignCurrencyRevaluationBalanceInstructionLogic.class);
        CMP_MST curMst = logic.getCMPMST(strKaiCode);
        Date dtCurrentDate = Util.getCurrentDate();
        String strCurrentDate = DateUtil.toYMDHMSString(dtCurrentDate);
    
        Map<String, String> mapHeadData = new HashMap<String, String>();
        String strKaiName = Util.avoidNull(logic.findKaiNameS(strKaiCode));
        // This relies on DateUtil.toYMDHMSString putting the date in its first ten characters and
        // the time from index 11 on, with one separator between them. A shorter string throws
        // StringIndexOutOfBoundsException.
        String strProcessDate = Util.avoidNull(strCurrentDate.substring(0, 10));
        String strTime = Util.avoidNull(strCurrentDate.substring(11));
    
        mapHeadData.put(KAI_NAME, strKaiName);
        // 指定年月の末日を取得
        Calendar calHeadData = Calendar.getInstance();
        // DENYM is read as yyyyMM. The month digits go unchanged into Calendar's zero-based month,
        // which lands on the first day of the following month, and subtracting one day then gives
        // the last day of the requested month. For example, 202402 sets March 1 2024 and yields
        // 2024/02/29. For 202412, month 12 rolls over in the lenient default Calendar to January 1
        // 2025, giving 2024/12/31.
        calHeadData.set(Integer.valueOf(Util.avoidNull(strDenYM).substring(0, 4))
            , Integer.valueOf(Util.avoidNull(strDenYM).substring(4, 6)), 1);
        calHeadData.add(Calendar.DATE, -1);
        // 指定年月取得
        // SimpleDateFormatのコンストラクタの引数に、日付のフォーマットを定義する
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy/MM/dd");
        // Only the date part is formatted, so the current time of day that getInstance left in
        // calHeadData does not reach the header.
        mapHeadData.put(DEN_YM, dateformat1.format(calHeadData.getTime()));
        mapHeadData.put("ProcessDate", strProcessDate);
        mapHeadData.put("Time", strTime);
    
        // Every header value here goes through avoidNull. doGetParams sends the company name and
        // base currency without it.
        String strKeyCurrency = Util.avoidNull(BizUtil.getBaseCurrency(strKaiCode));
        mapHeadData.put("KeyCurrency", strKeyCurrency);
        String strKmkTitle = Util.avoidNull(curMst.getCMP_KMK_NAME());
        mapHeadData.put("KmkTitle", strKmkTitle);
        String strSwkHkmTitle = Util.avoidNull(curMst.getCMP_HKM_NAME());
        mapHeadData.put("SwkHkmTitle", strSwkHkmTitle);
        String strSwkUkmTitle = Util.avoidNull(curMst.getCMP_UKM_NAME());
        mapHeadData.put("SwkUkmTitle", strSwkUkmTitle);
        mapHeadData.put("knr1Name", Util.avoidNull(curMst.getKNR_NAME_1()));
        mapHeadData.put("knr2Name", Util.avoidNull(curMst.getKNR_NAME_2()));
        mapHeadData.put("knr3Name", Util.avoidNull(curMst.getKNR_NAME_3()));
        mapHeadData.put("knr4Name", Util.avoidNull(curMst.getKNR_NAME_4()));
        mapHeadData.put("knr5Name", Util.avoidNull(curMst.getKNR_NAME_5()));
        mapHeadData.put("knr6Name", Util.avoidNull(curMst.getKNR_NAME_6()));
        // UkmKbn is put only into the report header; doGetParams does not send it to the screen.
        mapHeadData.put("UkmKbn", Util.avoidNull(curMst.getCMP_UKM_KBN()));
        return mapHeadData;
    }
    
    /**
     * 各パラーメータ取得
     *
     * @param req
     * @param resp
     * @throws TException
     */
    private void doGetParams(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // This returns the same company name, base currency, master titles and timestamp fields as
        // getHeadData, without DENYM or UkmKbn. It needs no request parameters, so the screen can
        // show these values before any query.
        Map<String, Object> params = new HashMap<String, Object>();
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ForeignCurrencyRevaluationBalanceInstructionLogic logic = (ForeignCurrencyRevaluationBalanceInstructionLogic) container
                .getComponent(ForeignCurrencyRevaluationBalanceInstructionLogic.class);
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        String strKaiName = null;
        strKaiName = logic.findKaiNameS(strKaiCode);
        params.put(KAI_NAME, strKaiName);
        params.put("KeyCurrency", BizUtil.getBaseCurrency(strKaiCode));
        CMP_MST curMst = logic.getCMPMST(strKaiCode);
        params.put("KmkTitle", Util.avoidNull(curMst.getCMP_KMK_NAME()));
        params.put("SwkHkmTitle", Util.avoidNull(curMst.getCMP_HKM_NAME()));
        params.put("SwkUkmTitle", Util.avoidNull(curMst.getCMP_UKM_NAME()));
        params.put("knr1Name", Util.avoidNull(curMst.getKNR_NAME_1()));
        params.put("knr2Name", Util.avoidNull(curMst.getKNR_NAME_2()));
        params.put("knr3Name", Util.avoidNull(curMst.getKNR_NAME_3()));
        params.put("knr4Name", Util.avoidNull(curMst.getKNR_NAME_4()));
        params.put("knr5Name", Util.avoidNull(curMst.getKNR_NAME_5()));
        params.put("knr6Name", Util.avoidNull(curMst.getKNR_NAME_6()));

        Date dtCurrentDate = Util.getCurrentDate();
        String strCurrentDate = DateUtil.toYMDHMSString(dtCurrentDate);
        // The date and time are cut from the same formatted string as in getHeadData, but here the
        // pieces are stored without avoidNull.
        String strProcessDate = strCurrentDate.substring(0, 10);
        params.put("ProcessDate", strProcessDate);
        String strTime = strCurrentDate.substring(11);
        params.put("Time", strTime);
        // 会社情報を返す
        super.dispatchResultMap(req, resp, params);
    }
}
