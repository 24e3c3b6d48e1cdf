/*
 * Serves the journal check list screen, routing each POST by its "procFlg" parameter to a handler
 * that either answers a lookup or produces report output. Every handler takes the company code
 * from the logged-in user's info and fetches JournalizingCheckListLogic from the Seasar singleton
 * container, so the servlet holds no state of its own beyond constant key names. Print, preview
 * and Excel output all start in getReportData, which parses the filter parameters and picks one of
 * three queries by report type. Preview adds header data and company heading words and renders a
 * PDF. Excel adds company info and the base currency and builds a spreadsheet.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.JournalizingCheckListExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic;
import jp.co.zaltefen.trans.account.gl.report.JournalizingCheckListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳チェックリストのＳｅｒｖｌｅｔ
 */
public class GL0080JournalizingCheckListServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -1611438976007787170L;

    /** PDF帳票のファイル名 */
    protected static final String FILE_NAME_PDF = "GL0080";

    /** Excel帳票のファイル名 */
    protected static final String EXCEL_FILE_NAME = "GL0080";

    // input field
    /** InputEndYM */
    private static final String INPUT_END_YM = "InputEndYM";

    /** InputBeginYM */
    private static final String INPUT_BEGIN_YM = "InputBeginYM";

    /** EndSlipDate */
    private static final String END_SLIP_DATE = "EndSlipDate";

    /** BeginSlipDate */
    private static final String BEGIN_SLIP_DATE = "BeginSlipDate";

    /** UpdateKbn */
    private static final String UPDATE_KBN = "UpdateKbn";

    /** DenSyuCode */
    private static final String DEN_SYU_CODE = "DenSyuCode";

    /** TyouSyu */
    private static final String TYOU_SYU = "TyouSyu";

    /** EmpCode */
    private static final String EMP_CODE = "EmpCode";

    /** DepCode */
    private static final String DEP_CODE = "DepCode";

    /** getDepNameS */
    private static final String PROCESS_FLG_GET_DEP_NAME_S = "getDepNameS";

    /** getEmpNameS */
    private static final String PROCESS_FLG_GET_EMP_NAME_S = "getEmpNameS";

    /** initField */
    private static final String PROCESS_FLG_INIT_FIELD = "initField";

    /** initDetail */
    private static final String PROCESS_FLG_INIT_DETAIL = "initDetail";

    /** 印刷 */
    private static final String PROCESS_FLG_PRINT = "print";

    /** プレビュー */
    private static final String PROCESS_FLG_PREVIEW = "preview";
    
    /**エクセル*/
    private static final String PROCESS_FLG_EXCEL = "excel";

    /** Params */
    private static final String PROCESS_FLG_PARAM = "param";

    /** HeadWord */
    private static final String PROCESS_FLG_HEAD_WORD = "headWord";

    /** 処理フラグ */
    protected static final String PROCESS_FLAG = "procFlg";

    // output field

    /** EmpNameS */
    private static final String EMP_NAME_S = "EmpNameS";

    /** DepNameS */
    private static final String DEP_NAME_S = "DepNameS";

    /** UpdKbn */
    private static final String UPD_KBN = "UpdKbn";

    /** KaiName */
    private static final String KAI_NAME = "KaiName";

    /** KeyCurrency */
    private static final String KEY_CURRENCY = "KeyCurrency";

    /** KeyCurrencyDecKeta */
    private static final String KEY_CURRENCY_DEC_KETA = "KeyCurrencyDecKeta";

    /** Time */
    private static final String TIME = "Time";

    /** ProcessDate */
    private static final String PROCESS_DATE = "ProcessDate";    

    /** 管理項目SW */
    private static final String KMK_NAME_SW = "KmkNameSW";

    /** 補助項目SW */
    private static final String HKM_NAME_SW = "HkmNameSW";

    /** 内部取引項目SW */
    private static final String UKM_NAME_SW = "UkmNameSW";

    /** 戦略分析コードSW１ */
    private static final String KNR_NAME_1W = "KnrName1W";

    /** 戦略分析コードSW２ */
    private static final String KNR_NAME_2W = "KnrName2W";

    /** 戦略分析コードSW３ */
    private static final String KNR_NAME_3W = "KnrName3W";

    /** 戦略分析コードSW４ */
    private static final String KNR_NAME_4W = "KnrName4W";

    /** 戦略分析コードSW５ */
    private static final String KNR_NAME_5W = "KnrName5W";

    /** 戦略分析コードSW６ */
    private static final String KNR_NAME_6W = "KnrName6W";

    /** 集計名称1 */
    private static final String SWK_HM_1W = "SwkHm1W";
    /** 集計項目区分１ */
    private static final String SWK_HM_KBN1 = "SwkHmKbn1";
    
    /** 集計名称2 */
    private static final String SWK_HM_2W = "SwkHm2W";
    /** 集計項目区分２ */
    private static final String SWK_HM_KBN2 = "SwkHmKbn2";
    
    /** 集計名称3 */
    private static final String SWK_HM_3W = "SwkHm3W";
    /** 集計項目区分３ */
    private static final String SWK_HM_KBN3 = "SwkHmKbn3";

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException {

		// 処理フラグの取得
		String flag = req.getParameter(PROCESS_FLAG);

		// The handlers throw TException, ParseException and IOException, and any failure,
		// including runtime ones from the logic layer, ends up in handledException, so no handler
		// catches anything itself.
		try {
			// The constant is the receiver of equals, so a missing procFlg (null) or an unknown
			// value matches no branch and this method writes no response at all.
			if (PROCESS_FLG_INIT_FIELD.equals(flag)) {

				// 項目用データ取得
				doGetInitField(req, resp);
			} else if (PROCESS_FLG_INIT_DETAIL.equals(flag)) {

				// 明細用データ取得
				doGetInitDetail(req, resp);
			} else if (PROCESS_FLG_PRINT.equals(flag)) {

				// 印刷
				doPrint(req, resp);
			} else if (PROCESS_FLG_PREVIEW.equals(flag)) {

				// プレビュー
				doPreview(req, resp);
			} else if (PROCESS_FLG_EXCEL.equals(flag)) {
				
				//エクセル
				doOutputExcel(req,resp);
				
			
			} else if (PROCESS_FLG_GET_DEP_NAME_S.equals(flag)) {

				// 部門名称
				doGetDepNameS(req, resp);
			} else if (PROCESS_FLG_GET_EMP_NAME_S.equals(flag)) {

				// 社員名称
				doGetEmpNameS(req, resp);
			} else if (PROCESS_FLG_PARAM.equals(flag)) {

				// JSPからパラメータを取得
				doGetParams(req, resp);
			} else if (PROCESS_FLG_HEAD_WORD.equals(flag)) {

			    // 見出し名称の取得
			    doGetHeadWord(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

    /**
     * 社員名称の取得
     * 
     * @param req
     * @param resp
     */
    private void doGetEmpNameS(HttpServletRequest req, HttpServletResponse resp) {

        // Carries a single entry under EMP_NAME_S back to the screen.
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // 会社コードの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 社員コードの取得
        String strEmpCode = Util.avoidNull(req.getParameter(EMP_CODE));

        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // The container hands out the logic component by class; each handler repeats this lookup
        // rather than caching it in a field.
        JournalizingCheckListLogic journalizingLogic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // 社員名称の取得
        String strEmpNameS = journalizingLogic.findEmpNameS(strKaiCode,
            strEmpCode);

        // The name is stored exactly as returned, even if findEmpNameS finds nothing.
        resultMap.put(EMP_NAME_S, strEmpNameS);

        // The base-class dispatcher returns the one-entry map to the caller.
        dispatchResultMap(req, resp, resultMap);
    }

    /**
     * 部門名称の取得
     * 
     * @param req
     * @param resp
     */
    private void doGetDepNameS(HttpServletRequest req, HttpServletResponse resp) {

        // Mirrors doGetEmpNameS, with the department code and name in place of the employee ones.
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // 会社コードの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 部門コードの取得
        String strDepCode = Util.avoidNull(req.getParameter(DEP_CODE));

        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // Looked up per request from the singleton container, as in every other handler.
        JournalizingCheckListLogic journalizingLogic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // 部門名称の取得
        String strDepNameS = journalizingLogic.findDepNameS(strKaiCode,
            strDepCode);

        // Keyed DEP_NAME_S, the same key doGetInitField uses for the default department's name.
        resultMap.put(DEP_NAME_S, strDepNameS);

        // Returns the one-entry map through the base-class dispatcher.
        dispatchResultMap(req, resp, resultMap);

    }

    /**
     * 項目用データ取得
     * 
     * @param req
     * @param resp
     */
    private void doGetInitField(HttpServletRequest req, HttpServletResponse resp) {

        // Collects the screen's default filter values for the logged-in user: department,
        // employee, their names, and the user's update setting.
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // 会社コードの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // ユーザーコードの取得
        String strUsrCode = refTServerUserInfo(req).getUserCode();

        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // The user record is fetched with both company code and user code, so the same user code
        // in another company yields a different record.
        JournalizingCheckListLogic journalizingLogic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // JournalizingCheckListLogicのユーザー情報を取得します
        USR_MST usrMst = journalizingLogic.findUsrMst(strKaiCode, strUsrCode);

        // 部門コードの取得
        String strDepCode = usrMst.getDEP_CODE();
        // The output key "DepCode" equals the input parameter name, so the screen can send this
        // default straight back as the department filter.
        resultMap.put(DEP_CODE, strDepCode);

        // 社員コードの取得
        String strEmpCode = usrMst.getEMP_CODE();
        // "EmpCode" is likewise both the output key here and the input name read by getReportData
        // and doGetEmpNameS.
        resultMap.put(EMP_CODE, strEmpCode);

        // 更新区分の取得
        resultMap.put(UPD_KBN, String.valueOf(usrMst.getUPD_KEN()));

        // 部門名称の取得
        resultMap.put(DEP_NAME_S, journalizingLogic.findDepNameS(strKaiCode,
            strDepCode));

        // 社員名称の取得
        resultMap.put(EMP_NAME_S, journalizingLogic.findEmpNameS(strKaiCode,
            strEmpCode));

        // The map holds five entries: two codes, two short names and UpdKbn. UpdKbn is the update
        // setting turned into a String with String.valueOf, and its key differs from the
        // "UpdateKbn" input parameter.
        dispatchResultMap(req, resp, resultMap);

    }

    /**
     * 明細用データ取得
     * 
     * @param req
     * @param resp
     */
    private void doGetInitDetail(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コードの取得
    	String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // Detail data depends only on the company code; no request parameter is read.
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // Same logic component as the other handlers; getInitData decides the shape of the list.
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // Whatever list getInitData returns for the company is passed on unchanged.
        List<Object> lstResult = logic.getInitData(strKaiCode);

        // Sent as a list rather than a map, unlike the name lookups.
        dispatchResultListObject(req, resp, lstResult);

    }

    /**
     * 印刷時の処理
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void doPrint(HttpServletRequest req, HttpServletResponse resp)
        throws TException, ParseException {

        // Null comes back when the report type is not "1", "2" or "3", or if the chosen query
        // itself returns null.
        List<Object> lstData = getReportData(req);

        // Both null and empty lists are refused here, so a print never gets an empty result list
        // back.
        if ((lstData == null) || lstData.isEmpty()) {
            // "W00100" is the message code sent in place of data; the same code is used by
            // preview.
            dispatchError(req, resp, "W00100");
            // Return after dispatchError so no second response is written.
            return;
        }

        // Print sends the raw rows; the PDF is built only on the preview path.
        super.dispatchResultListObject(req, resp, lstData);
    }

    /**
     * プレビュー時の処理
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp)
        throws TException, ParseException {

        // Shares getReportData with print and Excel, so all three see the same filter parsing and
        // report-type selection.
        List<Object> lstData = getReportData(req);

        // Only null is refused here; an empty list continues to PDF rendering with the header and
        // headings.
        if (lstData == null) {
            // Same warning code as doPrint.
            dispatchError(req, resp, "W00100");
            // Stops before any database lookup for header or heading data.
            return;
        }

        // 見出し情報
        Map<String, Object> mapHeadData = getHeadData(req);

        // 見出し名称
        Map<String, String> mapHeadWord = getHeadWordMap2(req);                

        // 言語区分
        String lang = refTServerUserInfo(req).getUserLanguage();

        // The report logic is created per request with the user's language; it is not taken from
        // the container.
        JournalizingCheckListReportLogic reportLogic = new JournalizingCheckListReportLogic(lang);

        // The PDF gets three inputs: header values as Objects, heading words as Strings (from
        // getHeadWordMap2, which includes the summary-kind entries) and the data rows.
        byte[] bytes = reportLogic.getBinPDFData(mapHeadData, mapHeadWord,
            lstData);

        // FILE_NAME_PDF is the name the base class uses for the download.
        super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
    }

	/**
	 * 見出し情報を取得します。
	 * 
	 * @param req
	 * @return
	 */
	private Map<String, Object> getHeadData(HttpServletRequest req) {
	    // ロジック取得
	    S2Container s2Container = SingletonS2ContainerFactory
	        .getContainer();
	    // Used here only to read the company name.
	    JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
	        .getComponent(JournalizingCheckListLogic.class);

		// Shared by preview and Excel; values are mostly raw request strings plus a few computed
		// entries.
		Map<String, Object> mapHeadData = new HashMap<String, Object>();

		// 帳票種別
		mapHeadData.put(TYOU_SYU, req.getParameter(TYOU_SYU));

		// 会社名称
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // Unlike doGetParams, the company name is stored without Util.avoidNull, so it may be null
        // here.
        mapHeadData.put(KAI_NAME, logic.findKaiNameS(strKaiCode));

		// The update setting is stored as a String array split from its escaped form, not as the
		// raw parameter.
		mapHeadData.put(UPDATE_KBN, StringUtil.toArrayFromHTMLEscapeString(req
				.getParameter(UPDATE_KBN)));

		// The period bounds are kept as the raw request text for display; getReportData parses the
		// same parameters into Dates separately.
		mapHeadData.put(INPUT_BEGIN_YM, req.getParameter(INPUT_BEGIN_YM));

		// Raw end input month, stored unparsed.
		mapHeadData.put(INPUT_END_YM, req.getParameter(INPUT_END_YM));

		// Raw slip-date bounds, also stored unparsed.
		mapHeadData.put(BEGIN_SLIP_DATE, req.getParameter(BEGIN_SLIP_DATE));

		// Stored under the same key name as the request parameter.
		mapHeadData.put(END_SLIP_DATE, req.getParameter(END_SLIP_DATE));

		// 印刷日付<String> 時刻<String>の取得
		String strCurrentDate = DateUtil.toYMDHMSString(Util.getCurrentDate());
		// The first ten characters of the timestamp become the print date; for a 19-character
		// value, indices 0–9 form the date.
		mapHeadData.put(PROCESS_DATE, strCurrentDate.substring(0, 10));
		// Everything from index 11 becomes the time; the character at index 10 is dropped, so a
		// 19-character value yields an 8-character time.
		mapHeadData.put(TIME, strCurrentDate.substring(11));

		// 基軸通貨コード<String> 基軸通貨小数点桁数<String>の取得
		String baseCurrencyCode = BizUtil.getBaseCurrency(strKaiCode);
		// The base currency is derived from the company code, not taken from the request.
		mapHeadData.put(KEY_CURRENCY, baseCurrencyCode);
		// The decimal digit count is looked up for that same base currency and company, so both
		// entries always describe one currency.
		mapHeadData.put(KEY_CURRENCY_DEC_KETA, BizUtil
				.getCurrencyDigit(baseCurrencyCode, strKaiCode));

		// The caller owns the fresh map; nothing is cached between requests.
		return mapHeadData;
	}

    /**
     * Excel出力処理です。
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    protected void doOutputExcel(HttpServletRequest req,
        HttpServletResponse resp) throws TException, ParseException, IOException {
    	
    	// The container is used here only to obtain CompanyInfoLogic; the report query gets its
    	// own lookup inside getReportData.
    	S2Container container = SingletonS2ContainerFactory
		.getContainer();

        // データの取得
	List<Object> lstReportData = getReportData(req);

        // 言語区分の取得
        String lang = refTServerUserInfo(req).getUserLanguage();

        // The company code drives both the company info and the base currency lookup below.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        
        // EXCEL機能を行うロジック
        JournalizingCheckListExcelLogic excelLogic = new JournalizingCheckListExcelLogic(
            lang);
        
        // 会社マスタの業務を取得
        
        CompanyInfoLogic info = (CompanyInfoLogic) container.getComponent(CompanyInfoLogic.class);
        
	// This map is replaced on the next line by the result of getDeta.
	Map companyInfo = new HashMap<String, String>();
	// Company details for the code are fetched and then given to the Excel logic through
	// setCompanyInfo. That call and setBaseCurrency both come before getExcelReport, so the report
	// is built with them in place. The rows reach getExcelReport as returned, so a report type
	// outside "1"–"3" passes null.
	companyInfo = info.getDeta(kaiCode);
	
	//基軸通貨取得
	String baseCur = BizUtil.getBaseCurrency(kaiCode);

	// ヘッダ出力データ
	Map<String, Object> mapHeadData = getHeadData(req);
	//Excelシートのタイトル項目に帳票種別が必要    
	String strTyouSyu = req.getParameter(TYOU_SYU);
	
	//会社情報を設定する。
	excelLogic.setCompanyInfo(companyInfo);		
	
	//基軸通貨を設定する。
	excelLogic.setBaseCurrency(baseCur);

	// バイナリデータを作成
	byte[] byteArrayReportData = excelLogic.getExcelReport(mapHeadData,
			lstReportData,strTyouSyu);

        // EXCELファイル出力
        super.dispatchExcel(req, resp, EXCEL_FILE_NAME, byteArrayReportData);
	
    }

    /**
	 * 帳票出力の際にデータを取得する
	 * 
	 * @param req
	 * @return データ
	 * @throws TException
	 * @throws ParseException
	 */
    private List<Object> getReportData(HttpServletRequest req) throws TException, ParseException {

	// 帳票種別を取得
	String strTyouSyu = req.getParameter(TYOU_SYU);

        // 会社コードの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

	// 伝票種別の取得
	String[] strDenSyuCode = StringUtil.toArrayFromHTMLEscapeString(req
			.getParameter(DEN_SYU_CODE));

	// 更新区分の取得
	String[] strUpdKbn = StringUtil.toArrayFromHTMLEscapeString(req
			.getParameter(UPDATE_KBN));

		// 入力日付Begin
        Date strInputDateB = DateUtil.toYMDDate(req
            .getParameter(INPUT_BEGIN_YM));

		// 入力日付End
        Date strInputDateE = DateUtil.toYMDDate(req
            .getParameter(INPUT_END_YM));

		// 伝票日付Begin
        Date strBeginSlipDate = DateUtil.toYMDDate(req
        		.getParameter(BEGIN_SLIP_DATE));

		// 伝票日付End
        Date strEndSlipDate = DateUtil.toYMDDate(req
        		.getParameter(END_SLIP_DATE));

		// 部門コードの取得
		String strDepCode = Util.emptyToNull(req.getParameter(DEP_CODE));

		// 社員コードの取得
		String strEmpCode = Util.emptyToNull(req.getParameter(EMP_CODE));

		// ロジック取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// Before this point the four date parameters are parsed with DateUtil.toYMDDate, which can
		// raise the declared ParseException. Department and employee go through Util.emptyToNull,
		// and slip kinds and update setting are split into arrays.
		JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
			.getComponent(JournalizingCheckListLogic.class);

		// Stays null when the report type matches none of the three branches.
		List<Object> lstData = null;
	// Report type "1" is the only query that also filters by the update-setting array.
	if ("1".equals(strTyouSyu)) {
		// Nine arguments in order: company, slip kinds, update settings, input-date range,
		// slip-date range, department, employee.
		lstData = logic.getOutPutData(strKaiCode, strDenSyuCode, strUpdKbn,
				strInputDateB, strInputDateE, strBeginSlipDate,
				strEndSlipDate, strDepCode, strEmpCode);
	} else if ("2".equals(strTyouSyu)) {
		// Type "2" takes the same filters minus the update settings.
		lstData = logic.getOutPutDataP(strKaiCode, strDenSyuCode,
				strInputDateB, strInputDateE, strBeginSlipDate,
				strEndSlipDate, strDepCode, strEmpCode);
	} else if ("3".equals(strTyouSyu)) {
		// Type "3" has the same argument list as type "2" but calls a different query.
		lstData = logic.getOutPutDataD(strKaiCode, strDenSyuCode,
				strInputDateB, strInputDateE, strBeginSlipDate,
				strEndSlipDate, strDepCode, strEmpCode);
	}

	// Callers treat a null result as "no data": print and preview send W00100, and Excel passes it
	// on.
	return lstData;
    }

    /**
     * JSPからパラメータを取得
     * 
     * @param req
     * @param resp
     */
    private void doGetParams(HttpServletRequest req, HttpServletResponse resp) {

        // Supplies the screen with the print date and time, company name and base currency,
        // without building any report.
        Map<String, Object> params = new HashMap<String, Object>();

        // 印刷日付<String> 時刻<String>の取得
        final String strCurrentDate = DateUtil
            .toYMDHMSString(Util.getCurrentDate());
        // Same date slicing as getHeadData: characters 0–9.
        params.put(PROCESS_DATE, strCurrentDate.substring(0, 10));
        // Time is the text from index 11 to the end.
        params.put(TIME, strCurrentDate.substring(11));

        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // Used only for the company name lookup.
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 会社名称
        params.put(KAI_NAME, Util.avoidNull(logic.findKaiNameS(strKaiCode)));

        // 基軸通貨コード<String>
        params.put(KEY_CURRENCY, Util.avoidNull(BizUtil
            .getBaseCurrency(strKaiCode)));

        // The name and currency are wrapped in Util.avoidNull before being returned, unlike
        // getHeadData.
        super.dispatchResultMap(req, resp, params);
    }

    /**
     * 見出し名称を取得
     * 
     * @param req
     * @param resp
     */
    private void doGetHeadWord(HttpServletRequest req, HttpServletResponse resp) {
        // Uses the Object-valued variant, which lacks the three summary-kind entries that the PDF
        // path adds.
        Map<String, Object> mapHeadWord = getHeadWordMap(req);
        // The heading map goes back to the screen as is.
        super.dispatchResultMap(req, resp, mapHeadWord);
    }

	/**
     * 見出し名称Map取得
	 * 
	 * @param req
	 * @return
	 */
	private Map<String, Object> getHeadWordMap(HttpServletRequest req) {

        // Produces twelve heading entries read from the company master: management, sub,
        // internal-trade, six analysis-code names and three summary names.
        Map<String, Object> mapHeadWord = new HashMap<String, Object>();
        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory
            .getContainer();
        // Only findCmpMst is used from this component.
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

	// 会社コード
	String strKaiCode = refTServerUserInfo(req).getCompanyCode();

	//DB取得値
        CMP_MST cmpMst = null;
        // One company master row per call; every heading below comes from this one record.
        cmpMst = logic.findCmpMst(strKaiCode);

        // 管理項目SW
        mapHeadWord.put(KMK_NAME_SW, cmpMst.getCMP_KMK_NAME());
        // 補助項目SW
        mapHeadWord.put(HKM_NAME_SW, cmpMst.getCMP_HKM_NAME());
        // 内部取引項目SW
        mapHeadWord.put(UKM_NAME_SW, cmpMst.getCMP_UKM_NAME());
        // 戦略分析コードSW１
        mapHeadWord.put(KNR_NAME_1W, cmpMst.getKNR_NAME_1());
        // 戦略分析コードSW２
        mapHeadWord.put(KNR_NAME_2W, cmpMst.getKNR_NAME_2());
        // 戦略分析コードSW3
        mapHeadWord.put(KNR_NAME_3W, cmpMst.getKNR_NAME_3());
        // 戦略分析コードSW4
        mapHeadWord.put(KNR_NAME_4W, cmpMst.getKNR_NAME_4());
        // 戦略分析コードSW5
        mapHeadWord.put(KNR_NAME_5W, cmpMst.getKNR_NAME_5());
        // 戦略分析コードSW6
        mapHeadWord.put(KNR_NAME_6W, cmpMst.getKNR_NAME_6());
        // 固有情報。集計項目名称1
        mapHeadWord.put(SWK_HM_1W, cmpMst.getCMP_HM_NAME_1());
        // 固有情報。集計項目名称2
        mapHeadWord.put(SWK_HM_2W, cmpMst.getCMP_HM_NAME_2());
        // 固有情報。集計項目名称3
        mapHeadWord.put(SWK_HM_3W, cmpMst.getCMP_HM_NAME_3());
        // Returned to doGetHeadWord only.
        return mapHeadWord;

    }


    /**
     * 見出し名称Map取得
     * 
     * @param req
     * @return
     */
    private Map<String, String> getHeadWordMap2(HttpServletRequest req) {

        // Same headings as getHeadWordMap but typed String-to-String for the PDF logic, plus three
        // summary-kind entries converted with String.valueOf, fifteen entries in all.
        Map<String, String> mapHeadWord = new HashMap<String, String>();
        // ロジック取得
        S2Container s2Container = SingletonS2ContainerFactory
            .getContainer();
        // Looked up per call, as in getHeadWordMap.
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // DB取得値
        CMP_MST cmpMst = null;
        // A second company master read during preview; getHeadData does not share it.
        cmpMst = logic.findCmpMst(strKaiCode);

        // 管理項目SW
        mapHeadWord.put(KMK_NAME_SW, cmpMst.getCMP_KMK_NAME());
        // 補助項目SW
        mapHeadWord.put(HKM_NAME_SW, cmpMst.getCMP_HKM_NAME());
        // 内部取引項目SW
        mapHeadWord.put(UKM_NAME_SW, cmpMst.getCMP_UKM_NAME());
        // 戦略分析コードSW１
        mapHeadWord.put(KNR_NAME_1W, cmpMst.getKNR_NAME_1());
        // 戦略分析コードSW２
        mapHeadWord.put(KNR_NAME_2W, cmpMst.getKNR_NAME_2());
        // 戦略分析コードSW3
        mapHeadWord.put(KNR_NAME_3W, cmpMst.getKNR_NAME_3());
        // 戦略分析コードSW4
        mapHeadWord.put(KNR_NAME_4W, cmpMst.getKNR_NAME_4());
        // 戦略分析コードSW5
        mapHeadWord.put(KNR_NAME_5W, cmpMst.getKNR_NAME_5());
        // 戦略分析コードSW6
        mapHeadWord.put(KNR_NAME_6W, cmpMst.getKNR_NAME_6());
        // 固有情報。集計項目名称1
        mapHeadWord.put(SWK_HM_1W, cmpMst.getCMP_HM_NAME_1());
        // 固有情報。集計項目名称1区分
        mapHeadWord.put(SWK_HM_KBN1, String.valueOf(cmpMst.getCMP_HM_KBN_1()));
        // 固有情報。集計項目名称2
        mapHeadWord.put(SWK_HM_2W, cmpMst.getCMP_HM_NAME_2());
        // 固有情報。集計項目名称2区分
        mapHeadWord.put(SWK_HM_KBN2, String.valueOf(cmpMst.getCMP_HM_KBN_2()));
        // 固有情報。集計項目名称3
        mapHeadWord.put(SWK_HM_3W, cmpMst.getCMP_HM_NAME_3());
        // 固有情報。集計項目名称3区分
        mapHeadWord.put(SWK_HM_KBN3, String.valueOf(cmpMst.getCMP_HM_KBN_3()));

        // Consumed only by doPreview.
        return mapHeadWord;

    }
    
}
