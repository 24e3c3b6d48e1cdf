/*
 * Serves the consumption-tax account sheet screen by routing on the FLAG request parameter: init
 * returns a year-month, param returns the company short name and current date, getdata returns raw
 * detail rows, and preview or excel builds a downloadable report. Downloads call getReportData and
 * then getHeadData, each fetching ConsumptionTaxAccountSheetLogic from the singleton S2 container
 * and the company code from the logged-in user. Both read the same TAIYMSTR, TAIYMEND and KESI
 * parameters, so the request must carry them for getdata, preview and excel. The servlet holds no
 * per-request state in fields.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.ConsumptionTaxAccountSheetReportExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.ConsumptionTaxAccountSheetLogic;
import jp.co.zaltefen.trans.account.gl.report.ConsumptionTaxAccountSheetReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消費税計算一覧表のサーブレットクラス
 */
public class GL0350ConsumptionTaxAccountSheetServlet extends TServletBase {

	private static final long serialVersionUID = 1345234655634561L;

	/** PDFファイル名 */
	private static final String FILE_NAME_PDF = "GL0350";

	/** EXCELファイル名 */
	private static final String FILE_NAME_XLS = "GL0350";

	/** プレビュー*/
	private static final String PROCESS_FLG_PREVIEW = "preview";

	/** EXCEL */
	private static final String PROCESS_FLG_EXCEL = "excel";

	/** データの取得*/
	private static final String PROCESS_FLG_GETDATA = "getdata";

	/** 1:仕訳入力*/
	private static final String CHECK_KESI_1 = "1";

	/** 2:ワークフロー*/
	private static final String CHECK_KESI_2 = "2";

	/** 3:仕訳入力+ワークフロー*/
	private static final String CHECK_KESI_3 = "3";

	/**
	 * 送られたFLAGの値より、処理を振り分けます。<br>
	 *
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Every handler reports problems by throwing, for example TException W00100 for an empty
		// result, and handledException turns any such exception into the response.
		try {
			// FLAG
			String flag = req.getParameter("FLAG");

			// A missing FLAG, or one that matches no branch, runs no handler at all.
			if ("init".equals(flag)) {
				doInitData(req, resp);
			} else if ("param".equals(flag)) {
				doGetParams(req, resp);
			} else if (PROCESS_FLG_PREVIEW.equals(flag)) {
				// プレビュー
				doDownload(req, resp, flag);
			} else if (PROCESS_FLG_EXCEL.equals(flag)) {
				// EXCEL
				doDownload(req, resp, flag);
			} else if (PROCESS_FLG_GETDATA.equals(flag)) {
				// データの取得
				dispatchResultListObject(req, resp, getReportData(req));
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期のデータ
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws TException 例外
	 */
	private void doInitData(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		// 条件Map
		Map conditionMap = new HashMap();
		// The company code comes from the logged-in user's server info, so the request cannot pick
		// another company here.
		conditionMap.put("KAICODE", strKaiCode);

		// 会社のカレントの会計期間
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ConsumptionTaxAccountSheetLogic logic = (ConsumptionTaxAccountSheetLogic) container.getComponent(ConsumptionTaxAccountSheetLogic.class);
		// The year-month string returned by getObjectYM is sent back under the single key SIMCTL.
		String strSimCtlDate = logic.getObjectYM(conditionMap);

		dispatchResult(req, resp, "SIMCTL", strSimCtlDate);
	}

	/**
	 * doGetParams
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws TException 例外
	 */
	private void doGetParams(HttpServletRequest req, HttpServletResponse resp) throws TException {

		Map<String, Object> params = new HashMap<String, Object>();

		// コンテナ取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		ConsumptionTaxAccountSheetLogic logic = (ConsumptionTaxAccountSheetLogic) s2Container
			.getComponent(ConsumptionTaxAccountSheetLogic.class);

		// 会社略称
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// The short company name is sent under KaiName beside ProcessDate, the current date as a
		// string, for the screen to display.
		String strKaiRyakuName = logic.findKaiNameS(strKaiCode);
		params.put("KaiName", strKaiRyakuName);

		// 業務処理日付
		params.put("ProcessDate", Util.getCurrentDateString());

		// 画面へセット
		super.dispatchResultMap(req, resp, params);
	}

	
	/**
	 * ボタン順は（１：プレビュー、２：EXCEL）の場合
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @param flag 印刷するファイル形式
	 * @throws ParseException ParseException
	 * @throws TException TException
	 */
	private void doDownload(HttpServletRequest req, HttpServletResponse resp, String flag) throws ParseException,
			TException {

		// データの取得
		List lstReportData = getReportData(req);
		// An empty search stops the download with warning W00100 before header data or any report
		// is built, so an empty PDF or workbook is never sent.
		if (lstReportData.isEmpty()) {
			// 検索されていません。
			throw new TException("W00100");
		}

		// データの取得
		Map<String, Object> mapHeadData = getHeadData(req);

		// サーバユーザー情報
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 「プレビュー」の場合
		if (PROCESS_FLG_PREVIEW.equals(flag)) {

			// PDF
			ConsumptionTaxAccountSheetReportLogic reportLogic = new ConsumptionTaxAccountSheetReportLogic(lang);
			// Preview renders a PDF in the user's language from the header map and detail rows,
			// and both output formats are sent under the same base name GL0350.
			byte[] bytes = reportLogic.getBinPDFData(mapHeadData, lstReportData);

			// ファイルを画面に転送
			super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

			// 「EXCEL」の場合
		} else if (PROCESS_FLG_EXCEL.equals(flag)) {

			// EXCELレポートの作成
			ConsumptionTaxAccountSheetReportExcelLogic reportLogic = new ConsumptionTaxAccountSheetReportExcelLogic(
				lang);
			// The Excel builder takes exactly the same header map and detail list as the PDF path.
			byte[] bytes = reportLogic.getReport(mapHeadData, lstReportData);

			// ファイルを画面に転送
			super.dispatchExcel(req, resp, FILE_NAME_XLS, bytes);

		}
	}

	/**
	 * データの取得
	 * 
	 * @param req リクエスト
	 * @return List データの取得
	 * @throws ParseException ParseException
	 */
	private List getReportData(HttpServletRequest req) throws ParseException {

		// 条件Map
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Apart from the company code, the conditions are copied from the request unchanged and
		// unchecked, so a missing parameter enters the map as null.
		conditionMap.put("KAICODE", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("TAIYMSTR", req.getParameter("TAIYMSTR"));
		conditionMap.put("TAIYMEND", req.getParameter("TAIYMEND"));
		// KESI picks which journal sources are included; getHeadData derives its HasEntry and
		// HasApprove flags from the same value.
		conditionMap.put("KESI", req.getParameter("KESI"));

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ConsumptionTaxAccountSheetLogic logic = (ConsumptionTaxAccountSheetLogic) container
			.getComponent(ConsumptionTaxAccountSheetLogic.class);

		// 明細情報の取得
		return logic.getDetailDate(conditionMap);
	}

	/**
	 * ヘッダ情報の取得
	 * 
	 * @param req リクエスト
	 * @return ヘッダ情報
	 * @throws TException
	 * @throws ParseException
	 */
	private Map<String, Object> getHeadData(HttpServletRequest req) throws TException, ParseException {

		// ヘッダデータ用Map
		Map<String, Object> mapHeadData = new HashMap<String, Object>();

		// ロジックを利用
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		ConsumptionTaxAccountSheetLogic logic = (ConsumptionTaxAccountSheetLogic) s2Container
			.getComponent(ConsumptionTaxAccountSheetLogic.class);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// Header values are keyed in mixed case (KaiCode, KaiName and so on), unlike the
		// upper-case keys of the detail query map.
		mapHeadData.put("KaiCode", strKaiCode);

		// 会社略称
		String strKaiName = logic.findKaiNameS(strKaiCode);
		mapHeadData.put("KaiName", strKaiName);

		// 開始年月
		String beginYm = Util.avoidNull(req.getParameter("TAIYMSTR")); //開始年月
		// beginYm is stored as given and is also parsed below to find the fiscal year.
		mapHeadData.put("BeginYM", beginYm);

		// 終了年月
		mapHeadData.put("EndYM", Util.avoidNull(req.getParameter("TAIYMEND")));

		// 基軸通貨取得
		String currencyCode = BizUtil.getBaseCurrency(strKaiCode);
		// The base currency is looked up for the company, and its display digit count depends on
		// both currency and company.
		mapHeadData.put("KeyCurrency", currencyCode);
		mapHeadData.put("CurrencyDigit", BizUtil.getCurrencyDigit(currencyCode, strKaiCode));

		// 業務処理日付
		mapHeadData.put("ProcessDate", Util.getCurrentDate());

		// 決算フラグ
		String strKesiKbn = Util.avoidNull(req.getParameter("KESI")); // 決算区分
		// KESI 1 gives HasEntry true and HasApprove false, 2 gives the reverse, 3 sets both true,
		// and any other value, including none, leaves both false.
		mapHeadData.put("HasEntry", CHECK_KESI_1.equals(strKesiKbn) || CHECK_KESI_3.equals(strKesiKbn));
		mapHeadData.put("HasApprove", CHECK_KESI_2.equals(strKesiKbn) || CHECK_KESI_3.equals(strKesiKbn));

		// 年
		Date beginDate = DateUtil.toYMDate(beginYm); // 開始年月
		// The fiscal year is derived from the start year-month rather than from today, so a range
		// that begins in an earlier fiscal year reports that year's first month.
		int initialYear = BizUtil.getFiscalYear(beginDate, strKaiCode);
		// 月
		int initialMonth = BizUtil.getInitialMonth(strKaiCode);

		// 期首月の1日の日付を作成する。
		Date initialDate = DateUtil.getDate(initialYear, initialMonth, 1);
		// InitialMonth is day 1 of the company's initial month in that fiscal year; fiscal year Y
		// with initial month 4 yields the first of April in Y.
		mapHeadData.put("InitialMonth", initialDate);

		// The map holds company code and name, the period bounds, currency and digits, process
		// date, the two KESI flags and the initial date.
		return mapHeadData;
	}
}
