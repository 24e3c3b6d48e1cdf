/*
 * Produces the accounts-payable balance list as row objects for printing, as a PDF, or as an Excel
 * file, and also answers a separate header-data request. Print and preview get their rows from
 * getPDFReportDetailData, while Excel uses getExcelReportData; all three are fed by getDetailPara.
 * Header data comes from getPDFReportHeadData, fed by getHeadPara. The two parameter builders
 * overlap but differ. The detail map adds DpkLvl, UpDepCode, TriCode, KmkCode and UserID, while
 * the header map adds BaseCurCode and Digit. A null or empty row list ends in TException "W00100"
 * before anything is dispatched.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AccountsPayableBalanceListTableExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.AccountsPayableBalanceListTableReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.AccountsPayableBalanceListTableLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0230AccountsPayableBalanceListTableServlet extends ReportServletBase {

	private static final long serialVersionUID = 9192504901187041318L;

	/**
	 * The header map is built from getHeadPara, the same call doPreview uses for the PDF header,
	 * so both show the same values.
	 */
	@Override
	protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AccountsPayableBalanceListTableLogic logic = (AccountsPayableBalanceListTableLogic) container
				.getComponent("AccountsPayableBalanceListTableLogic");

		// ヘッダデータを取得
		Map<String, Object> map = logic.getPDFReportHeadData(getHeadPara(req));

		// 帳票データをセッションに保管
		dispatchResultMap(req, resp, map);

	}

	/**
	 * Rows come from the same detail query as doPreview but are dispatched as objects rather than
	 * rendered.
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
		TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AccountsPayableBalanceListTableLogic logic = (AccountsPayableBalanceListTableLogic) container
				.getComponent("AccountsPayableBalanceListTableLogic");

		// 帳票データ取得
		List<Object> resultList = logic.getPDFReportDetailData(getDetailPara(req));

		// Checking before dispatchResultListObject means an empty result reaches the client as
		// W00100, not as an empty list.
		if (resultList == null || resultList.size() == 0) {
			// データが存在しません。
			throw new TException("W00100");
		}
		// 帳票データをセッションに保管
		dispatchResultListObject(req, resp, resultList);

	}

	/**
	 * Rows are fetched and checked before getHeadPara runs, so the header is built only when there
	 * is data to print.
	 */
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException,
		ParseException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AccountsPayableBalanceListTableLogic logic = (AccountsPayableBalanceListTableLogic) container
				.getComponent("AccountsPayableBalanceListTableLogic");

		// 帳票データ取得
		List<Object> list = logic.getPDFReportDetailData(getDetailPara(req));

		// データ無しチェック
		if (list == null || list.size() == 0) {
			// データが存在しません。
			throw new TException("W00100");
		}

		// ヘッダデータを取得
		Map<String, Object> map = logic.getPDFReportHeadData(getHeadPara(req));

		// 言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The parameter name here is PrgID, and it is read without Util.avoidNull, so a missing
		// parameter passes null to dispatchPDF.
		String prgID = req.getParameter("PrgID");

		AccountsPayableBalanceListTableReportLogic AccountsPayableBalanceListTableReportLogic = new AccountsPayableBalanceListTableReportLogic(
				lang, false);
		byte[] bytes = AccountsPayableBalanceListTableReportLogic.getReport(map, list);
		// A null byte array from getReport is reported with the same W00100 as an empty row list,
		// so the client sees one no-data message for both cases.
		if (bytes == null) {
			// データが存在しません。
			throw new TException("W00100");
		}

		super.dispatchPDF(req, resp, prgID, bytes);

	}

	/**
	 * The Excel builder takes SortOrder and Digit straight from the request, plus the user's
	 * language and the getkmkName result. It does not use the header map from getHeadPara.
	 */
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AccountsPayableBalanceListTableLogic logic = (AccountsPayableBalanceListTableLogic) container
				.getComponent("AccountsPayableBalanceListTableLogic");

		AccountsPayableBalanceListTableLogic logicKmkName = (AccountsPayableBalanceListTableLogic) container
				.getComponent("AccountsPayableBalanceListTableLogic");

		// 言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// ソート順
		String sortOrder = Util.avoidNull(req.getParameter("SortOrder"));

		// プログラム号
		String prgID = Util.avoidNull(req.getParameter("PrgID"));

		// 出力単位
		String digit = Util.avoidNull(req.getParameter("Digit"));

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// The getkmkName result passes through Util.avoidNull before it goes into the Excel
		// builder's constructor.
		String kmkName = Util.avoidNull(logicKmkName.getkmkName(kaiCode));

		AccountsPayableBalanceListTableExcelLogic excelLogic = new AccountsPayableBalanceListTableExcelLogic(lang,
				sortOrder, digit, kmkName);

		// 帳票データ取得
		List<Object> list = logic.getExcelReportData(getDetailPara(req));

		// The builder and the getkmkName lookup already exist at this point, so they run even when
		// the check then throws W00100.
		if (list == null || list.size() == 0) {
			// データが存在しません。
			throw new TException("W00100");
		}

		byte[] bytes = excelLogic.getReport(list);

		super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * ヘッダパラメータ取得
	 * 
	 * @param req
	 * @return 条件
	 */
	protected Map<String, Object> getHeadPara(HttpServletRequest req) {

		// KaiCode comes from the server-side user info; every other entry is a request parameter
		// passed through Util.avoidNull.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		// 日付(開始)
		String strDate = Util.avoidNull(req.getParameter("StrDate"));

		// 日付(終了)
		String endDate = Util.avoidNull(req.getParameter("EndDate"));

		// Only the first 10 characters of each date are kept, so a 19-character value keeps its
		// first 10. A value shorter than 10 characters makes substring throw
		// StringIndexOutOfBoundsException, which nothing in this method catches.
		strDate = strDate.substring(0, 10);
		endDate = endDate.substring(0, 10);

		// 会社コード
		paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		// 計上日(開始)
		paraMap.put("StrDate", strDate);

		// 計上日(終了)
		paraMap.put("EndDate", endDate);

		// 起票部門 / 起票者
		paraMap.put("DpkSsk", Util.avoidNull(req.getParameter("DpkSsk")));

		// 部門コード
		paraMap.put("DepCode", Util.avoidNull(req.getParameter("DepCode")));

		// 下位部門対応表示
		paraMap.put("isIncludeDownDep", Util.avoidNull(req.getParameter("isIncludeDownDep")));

		// 未記帳含む
		paraMap.put("HasEntry", Util.avoidNull(req.getParameter("HasEntry")));

		// 未承認含む
		paraMap.put("HasApprove", Util.avoidNull(req.getParameter("HasApprove")));

		// ソート順
		paraMap.put("SortOrder", Util.avoidNull(req.getParameter("SortOrder")));

		// 基軸通貨コード
		paraMap.put("BaseCurCode", Util.avoidNull(req.getParameter("BaseCurCode")));
		
		// 出力単位
		paraMap.put("Digit", Util.avoidNull(req.getParameter("Digit")));

		return paraMap;
	}

	/**
	 * 明細パラメータ取得
	 * 
	 * @param req
	 * @return 条件
	 */
	protected Map<String, Object> getDetailPara(HttpServletRequest req) {

		// KaiCode and UserID come from the server-side user info; the other entries are request
		// parameters passed through Util.avoidNull.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		// 日付(開始)
		String strDate = Util.avoidNull(req.getParameter("StrDate"));

		// 日付(終了)
		String endDate = Util.avoidNull(req.getParameter("EndDate"));

		// The truncation matches getHeadPara, so both maps carry dates of the same length, and a
		// value shorter than 10 characters throws here as well.
		strDate = strDate.substring(0, 10);
		endDate = endDate.substring(0, 10);

		// 会社コード
		paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		// 計上日(開始)
		paraMap.put("StrDate", strDate);

		// 計上日(終了)
		paraMap.put("EndDate", endDate);

		// 起票部門 / 起票者
		paraMap.put("DpkSsk", Util.avoidNull(req.getParameter("DpkSsk")));

		// 起票部門階層
		paraMap.put("DpkLvl", Util.avoidNull(req.getParameter("DpkLvl")));

		// 下位部門対応表示
		paraMap.put("isIncludeDownDep", Util.avoidNull(req.getParameter("isIncludeDownDep")));
		
		// 上位部門コード
		paraMap.put("UpDepCode", Util.avoidNull(req.getParameter("UpDepCode")));

		// 部門コード
		paraMap.put("DepCode", Util.avoidNull(req.getParameter("DepCode")));

		// 未記帳含む
		paraMap.put("HasEntry", Util.avoidNull(req.getParameter("HasEntry")));

		// 未承認含む
		paraMap.put("HasApprove", Util.avoidNull(req.getParameter("HasApprove")));

		// 取引先
		paraMap.put("TriCode", Util.avoidNull(req.getParameter("TriCode")));

		// 科目
		paraMap.put("KmkCode", Util.avoidNull(req.getParameter("KmkCode")));

		// ソート順
		paraMap.put("SortOrder", Util.avoidNull(req.getParameter("SortOrder")));

		// ユーザID
		paraMap.put("UserID", refTServerUserInfo(req).getUserCode());

		return paraMap;
	}

}
