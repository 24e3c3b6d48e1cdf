/*
 * Produces the statement of cash flows report by routing FLAG values init, preview and excel. init
 * returns a closing date for the company. Preview and excel both call getData, which first runs
 * the logic's doPkg step with the date range, department settings and user, then searches the
 * output rows with the same conditions. Preview turns each TGL0400A row into an object array and
 * joins it with header data from doHeadData to build a PDF. Excel hands the raw row list to its
 * own builder without header data. Every helper fetches StatementOfCashFlowsInstructionLogic from
 * the singleton S2 container.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.TGL0400A;
import jp.co.zaltefen.trans.account.gl.excel.StatementOfCashFlowsInstructionExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.StatementOfCashFlowsInstructionLogic;
import jp.co.zaltefen.trans.account.gl.report.StatementOfCashFlowsInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL0400 Statement Of Cash Flows Instruction(キャッシュフロー明細表指示) Servlet
 */
public class GL0400StatementOfCashFlowsInstructionServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192540901687041218L;

	/** PDFファイル名 */
	private static final String FILE_NAME_PDF = "GL0400";

	/** EXCELファイル名 */
	private static final String FILE_NAME_EXCEL = "GL0400";

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet
	 * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// An unmatched or missing FLAG runs no handler, and any exception from a handler is
			// rendered by handledException.
			String flag = req.getParameter("FLAG");

			// 初期処理
			if ("init".equals(flag)) {
				doInit(req, resp);
			}
			// プレビュー
			else if ("preview".equals(flag)) {
				doPreview(req, resp);
			}
			// EXCEL
			else if ("excel".equals(flag)) {
				doExcel(req, resp);
			}
		} catch (Exception e) {
			super.handledException(e, req, resp);
		}
	}

	/**
	 * 初期データ取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception 例外
	 */
	private void doInit(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		Map<String, Object> map = new TreeMap<String, Object>();

		// The single value strSimStrDate is BizUtil.getCloseDate called with 1 and the company
		// code.
		map.put("strSimStrDate", BizUtil.getCloseDate(1, strKaiCode));

		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * プレビュー
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException TException
	 * @throws ParseException ParseException
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// The response is passed so getData can dispatch the package step's error message.
		List<Object> resultList = getData(req, resp);

		List<List> resultData = new ArrayList<List>();
		// A null or empty result raises W00100 before any rows are converted or the header is
		// read.
		if (resultList == null || resultList.size() == 0) {
			// 検索されていません。
			throw new TException("W00100");
		}
		for (int i = 0; i < resultList.size(); i++) {
			// Each row is converted in list order, so PDF detail order matches the search order.
			resultData.add(i, ((TGL0400A) resultList.get(i)).toObjectArray());
		}

		// ヘッド部
		Map<String, String> mapHeadData = doHeadData(req);

		// サーバユーザー情報
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The PDF builder uses the user's language, while the header map separately carries the
		// Lang request parameter.
		StatementOfCashFlowsInstructionReportLogic report = new StatementOfCashFlowsInstructionReportLogic(lang);
		byte[] bytes = report.getReport(mapHeadData, resultData);

		// ファイルを画面に転送
		super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

	}

	/**
	 * EXCEL
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception 例外
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// The Excel path never calls doHeadData, so its workbook is built from the detail rows
		// alone.
		String lang = refTServerUserInfo(req).getUserLanguage();

		StatementOfCashFlowsInstructionExcelLogic logic = new StatementOfCashFlowsInstructionExcelLogic(lang);

		List<Object> dataList = getData(req, resp);
		// Like preview, an empty or null search result raises W00100 before any workbook is built.
		if (dataList == null || dataList.size() == 0) {
			// 検索されていません。
			throw new TException("W00100");
		}

		byte[] bytes = logic.getReport(dataList);

		// ファイルを画面に転送
		super.dispatchExcel(req, resp, FILE_NAME_EXCEL, bytes);
	}

	/**
	 * データ取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @return List データ List
	 * @throws TException TException
	 * @throws ParseException ParseException
	 */
	private List<Object> getData(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 開始日付
		String strStrYMDate = req.getParameter("StrDate");
		// 終了日付
		String strEndYMDate = req.getParameter("EndDate");
		// 部門出力先
		String strDpkSsk = req.getParameter("DpkSsk");
		// 部門出力レベル
		String strDpkLvl = req.getParameter("DpkLvl");
		// 下位部門出力区分
		String strDownDep = req.getParameter("DownDepKbn");
		// 上位部門CODE
		String strUpDepCode = req.getParameter("UpDepCode");
		// 部門CODE
		String strDepCode = req.getParameter("DepCode");
		// ログインユーザ
		String strUserID = refTServerUserInfo(req).getUserCode();

		// 条件Map
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Keys mirror the request parameter names, except KaiCode and UserID, which come from the
		// logged-in user.
		conditionMap.put("KaiCode", strKaiCode);
		conditionMap.put("StrDate", strStrYMDate);
		conditionMap.put("EndDate", strEndYMDate);
		conditionMap.put("DpkSsk", strDpkSsk);
		conditionMap.put("DpkLvl", strDpkLvl);
		conditionMap.put("DownDepKbn", strDownDep);
		conditionMap.put("UpDepCode", strUpDepCode);
		conditionMap.put("DepCode", strDepCode);
		conditionMap.put("UserID", strUserID);

		// 検索
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		StatementOfCashFlowsInstructionLogic statementOfCashFlowsInstructionLogic = (StatementOfCashFlowsInstructionLogic) s2Container
			.getComponent(StatementOfCashFlowsInstructionLogic.class);

		// パッケージの実行
		String strMsg = statementOfCashFlowsInstructionLogic.doPkg((conditionMap));

		// doPkg reports trouble by returning a message; null or an empty string counts as success.
		if (strMsg != null && strMsg.length() != 0) {
			// パッケージ実行時のエラーメッセージを通知
			super.dispatchError(req, resp, strMsg, new Object[0]);
		}
		// 出力データを検索
		return statementOfCashFlowsInstructionLogic.doSearch(conditionMap);
	}

	/**
	 * doHeadData
	 * 
	 * @param req リクエスト
	 * @return Map ヘッド部
	 * @throws TException
	 */
	private Map<String, String> doHeadData(HttpServletRequest req) throws TException {

		// 条件Map
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Only the company code is sent to getHeadData; the remaining header values are added from
		// the request afterwards.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		StatementOfCashFlowsInstructionLogic statementOfCashFlowsInstructionLogic = (StatementOfCashFlowsInstructionLogic) s2Container
			.getComponent(StatementOfCashFlowsInstructionLogic.class);

		// ヘッド部データ取得
		Map<String, String> map = statementOfCashFlowsInstructionLogic.getHeadData(conditionMap);

		// 言語	
		map.put("Lang", req.getParameter("Lang"));
		// システム時間
		String nowTime = Util.avoidNull(map.get("SysTime"));
		// 時間
		map.put("Time", nowTime.substring(11, nowTime.length()));
		// 処理日付
		map.put("ProcessDate", nowTime.substring(0, 10));
		// 開始日付
		map.put("StrDate", req.getParameter("StrDate"));
		// 終了日付
		map.put("EndDate", req.getParameter("EndDate"));
		// 部門出力先
		map.put("OrgCode", req.getParameter("DpkSsk"));
		// 下位部門出力区分
		map.put("SubDept", req.getParameter("DownDepKbn"));
		// The time is taken from character 11 of SysTime onwards and the process date from its
		// first 10 characters, so a value shaped as a 10-character date, one separator and a time
		// splits into those two parts.
		return map;
	}

}
