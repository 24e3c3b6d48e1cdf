/*
 * Serves the accounts payable balance detail sheet as search rows, print rows, a PDF preview or an
 * Excel file, each built from HTTP request parameters and the logged-in user's info. Every handler
 * looks up its logic component in the Seasar singleton container on each call. getDetailPara feeds
 * the search and all detail and Excel queries, while getHeadPara feeds only the report header. The
 * print, preview and Excel paths check the detail rows first and throw TException W00100 when
 * there are none, before any header query or file is built.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AccountsPayableBalanceDetailSheetExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.info.AccountsPayableBalanceDetailSheetOutputInstructionLogic;
import jp.co.zaltefen.trans.account.ap.report.AccountsPayableBalanceDetailSheetReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.AccountsPayableBalanceDetailSheetLogic;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛品残集計表ｻｰﾌﾞﾚｯﾄﾟ
 */
public class AP0240AccountsPayableBalanceDetailSheetServlet extends ReportServletBase {

	private static final long serialVersionUID = 9192504901187041318L;

	@Override
	protected void other(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		// Only a Flag value of "search" runs a query; any other value, or a missing Flag, gets a
		// plain success reply from the base class. Putting the constant first keeps a null Flag
		// from throwing.
		if (!"search".equals(req.getParameter("Flag"))) {
			super.dispatchResultSuccess(req, resp);
			return;
		}
		// 帳簿参照
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// The search logic is looked up by class, while the report handlers look up the component
		// by the name "AccountsPayableBalanceDetailSheetLogic". The search uses the detail
		// parameter map, not the header map.
		AccountsPayableBalanceDetailSheetOutputInstructionLogic logic = (AccountsPayableBalanceDetailSheetOutputInstructionLogic) container
			.getComponent(AccountsPayableBalanceDetailSheetOutputInstructionLogic.class);

		List<Object> list = logic.searchData(getDetailPara(req));

		dispatchResultListObject(req, resp, list);

	}

	@Override
	protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Header data uses getHeadPara, which carries DepCode, SortOrder, BaseCurCode and Digit
		// but none of the detail filters such as TriCode or KmkCode.
		FormData logic = (FormData) container.getComponent("AccountsPayableBalanceDetailSheetLogic");

		Map<String, Object> map = logic.getPDFReportHeadData(getHeadPara(req));

		dispatchResultMap(req, resp, map);
	}

	/**
	 * Print returns the detail rows themselves as a list object, not rendered bytes. An empty or
	 * null result throws W00100 before anything is dispatched.
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
		TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FormData logic = (FormData) container.getComponent("AccountsPayableBalanceDetailSheetLogic");

		// [ELEMENTS]のArrayList（印刷して使う）
		List<Object> resultList = logic.getPDFReportDetailData(getDetailPara(req));

		// グリッドに取る値が空の場合
		if (resultList == null || resultList.size() == 0) {
			throw new TException("W00100");
		}

		dispatchResultListObject(req, resp, resultList);

	}

	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
		TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FormData logic = (FormData) container.getComponent("AccountsPayableBalanceDetailSheetLogic");

		// [ELEMENTS]のArrayList（印刷して使う）
		List<Object> list = logic.getPDFReportDetailData(getDetailPara(req));

		// グリッドに取る値が空の場合
		if (list == null || list.size() == 0) {
			// The detail rows are fetched and checked before the header, so an empty result never
			// runs the header query.
			throw new TException("W00100");
		}

		// [HEAD]のMap（印刷して使う）
		Map<String, Object> map = logic.getPDFReportHeadData(getHeadPara(req));

		// 画面上の言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// プログラムID
		String prgID = req.getParameter("PrgID");

		// The report is rendered in the user's screen language from the header map and the detail
		// list, both built from the same request.
		AccountsPayableBalanceDetailSheetReportLogic reportLogic = new AccountsPayableBalanceDetailSheetReportLogic(
			lang, false);

		// 帳票
		byte[] bytes = reportLogic.getReport(map, list);

		// A null byte array gives the same W00100 message as an empty result, so the client sees
		// one warning for both cases.
		if (bytes == null) {
			throw new TException("W00100");
		}

		// 帳票フォーマットPDFに出力する
		super.dispatchPDF(req, resp, prgID, bytes);
	}

	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FormData logic = (FormData) container.getComponent("AccountsPayableBalanceDetailSheetLogic");

		// The same named component is fetched a second time and cast to its concrete type, because
		// getkmkName is not reached through FormData. The registered component must fit both
		// casts, or a ClassCastException is thrown.
		AccountsPayableBalanceDetailSheetLogic logicKmkName = (AccountsPayableBalanceDetailSheetLogic) container
			.getComponent("AccountsPayableBalanceDetailSheetLogic");

		// 画面上の言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// ソート順
		String sortOrder = Util.avoidNull(req.getParameter("SortOrder"));

		// 基軸通貨小数点桁数
		String digit = Util.avoidNull(req.getParameter("Digit"));

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 基軸通貨コード
		String baseCurCode = Util.avoidNull(req.getParameter("BaseCurCode"));

		// 科目名
		String kmkName = Util.avoidNull(logicKmkName.getkmkName(kaiCode));

		// ［ELEMENT］のArrayList
		List<Object> list = logic.getExcelReportData(getDetailPara(req));

		// [ELEMENTS]の件数が取れない場合
		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		// Sort order, digit count and base currency go straight from the request into the Excel
		// builder rather than through the parameter map. The subject name is looked up from the
		// company code alone.
		AccountsPayableBalanceDetailSheetExcelLogic excelLogic = new AccountsPayableBalanceDetailSheetExcelLogic(
			lang, sortOrder, digit, kmkName, baseCurCode);

		byte[] bytes = excelLogic.getReport(list);

		// プログラムID
		String prgID = Util.avoidNull(req.getParameter("PrgID"));

		// 帳票フォーマットEXCELLに出力する
		super.dispatchExcel(req, resp, prgID, bytes);

	}

	/**
	 * 画面からの検索情報をセットする
	 * @param req
	 * @return para
	 */
	protected Map<String, Object> getHeadPara(HttpServletRequest req) {

		// The company code comes from the server-side user info rather than from a request
		// parameter. Every other entry passes through Util.avoidNull.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		// 会社コード
		paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		// 承認日付
		paraMap.put("ApproDate", Util.avoidNull(req.getParameter("ApproDate")));

		// 伝票出力指示
		paraMap.put("DpkSsk", Util.avoidNull(req.getParameter("DpkSsk")));

		// 入力部門
		paraMap.put("DepCode", Util.avoidNull(req.getParameter("DepCode")));

		// 下位部門も対象と GetP("isIncludeDownDep")
		paraMap.put("isIncludeDownDep", Util.avoidNull(req.getParameter("isIncludeDownDep")));

		// ソート順
		paraMap.put("SortOrder", Util.avoidNull(req.getParameter("SortOrder")));

		// 計上基軸通貨コード
		paraMap.put("BaseCurCode", Util.avoidNull(req.getParameter("BaseCurCode")));

		// 金額表示小数点の桁数
		paraMap.put("Digit", Util.avoidNull(req.getParameter("Digit")));

		return paraMap;

	}

	/**
	 * 画面からの検索情報をセットする
	 * @param req
	 * @return para
	 */
	protected Map<String, Object> getDetailPara(HttpServletRequest req) {

		// Unlike the header map, this map adds DpkLvl, UpDepCode, HasEntry, HasApprove, TriCode,
		// KmkCode and the user code under "UserID", and it leaves out BaseCurCode and Digit. A new
		// map is built on every call.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		// 会社コード
		paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		// 承認日付
		paraMap.put("ApproDate", Util.avoidNull(req.getParameter("ApproDate")));

		// 伝票出力指示
		paraMap.put("DpkSsk", Util.avoidNull(req.getParameter("DpkSsk")));

		// 部門カテゴリー
		paraMap.put("DpkLvl", Util.avoidNull(req.getParameter("DpkLvl")));

		// 下位部門も対象と GetP("isIncludeDownDep")
		paraMap.put("isIncludeDownDep", Util.avoidNull(req.getParameter("isIncludeDownDep")));

		// 上位部門コード
		paraMap.put("UpDepCode", Util.avoidNull(req.getParameter("UpDepCode")));

		// 部門コード
		paraMap.put("DepCode", Util.avoidNull(req.getParameter("DepCode")));

		// 直接入力も対象と GetP("HasEntry")
		paraMap.put("HasEntry", Util.avoidNull(req.getParameter("HasEntry")));

		// 承認者の入力分も対象と GetP("HasApprove")
		paraMap.put("HasApprove", Util.avoidNull(req.getParameter("HasApprove")));

		// 取引先コード
		paraMap.put("TriCode", Util.avoidNull(req.getParameter("TriCode")));

		// 補助科目コード
		paraMap.put("KmkCode", Util.avoidNull(req.getParameter("KmkCode")));

		// ソート順
		paraMap.put("SortOrder", Util.avoidNull(req.getParameter("SortOrder")));

		// 社員コード
		paraMap.put("UserID", refTServerUserInfo(req).getUserCode());

		return paraMap;
	}

}
