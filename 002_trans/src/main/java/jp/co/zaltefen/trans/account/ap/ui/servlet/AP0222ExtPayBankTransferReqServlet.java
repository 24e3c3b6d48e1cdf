/*
 * Routes a request by its flag parameter to PDF preview, Excel output or header data, resolving
 * logic components from the Seasar singleton container on each call. Preview and Excel fetch rows
 * through getExPaymentLogic from the utkNoList and sihaDateList request objects and the user's
 * company code. Both throw TException "I00051" for a null or empty result. Any exception raised in
 * a branch is caught in doMethodPost and handed to handledException, so it does not propagate out
 * of that method. The header map built by getPara takes its base currency from the company info
 * rather than from the request.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentBankReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.ExternalPaymentBankTransferRequestLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨支払⇔銀行（振込依頼書）明細出力
 */
public class AP0222ExtPayBankTransferReqServlet extends TServletBase {

	/**
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// The try covers the dispatch calls as well as the work, so errors raised while writing
		// the PDF, Excel or header response also go to handledException.
		try {
			// Each comparison is written as constant.equals(flag), so a null or unrecognised flag
			// matches no branch and the method returns without writing anything itself.
			String flag = req.getParameter("flag");

			// PDF出力
			if ("preview".equals(flag)) {
				doPreview(req, resp);

			} else
			// EXCEL出力
			if ("excel".equals(flag)) {
				doExcel(req, resp);

			} else
			// ヘッダデータ取得
			if ("head".equals(flag)) {
				getHeadData(req, resp);

			}

		} catch (Exception e) {
			// 例外処理
			handledException(e, req, resp);
		}

	}

	/**
	 * The header map is built from getPara by the component named
	 * ExternalPaymentBankTransferRequestLogic, the same call doPreview makes for the PDF header.
	 */
	protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
				.getComponent("ExternalPaymentBankTransferRequestLogic");

		// ロジック処理
		Map<String, Object> maphead = logic.getPDFReportHeadData(getPara(req));

		// 帳票データをセッションに保管
		dispatchResultMap(req, resp, maphead);

	}

	/**
	 * コンディションをセットし、それを返す。
	 * 
	 * @param req
	 * @return condition
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {

		Map<String, Object> paraMap = new HashMap<String, Object>();

		// The company code is read from the server-side user info; UsrId, Condition and KaiName
		// are request parameters passed through Util.avoidNull.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		String usrId = Util.avoidNull(req.getParameter("UsrId"));

		String conditionAll = Util.avoidNull(req.getParameter("Condition"));

		// The base currency comes from the company info in the user info, not from a request
		// parameter, so the header's currency follows the logged-in company.
		String baseCur = refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode();

		String kaiName = Util.avoidNull(req.getParameter("KaiName"));

		paraMap.put("KaiName", kaiName);
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("UsrId", usrId);
		paraMap.put("Condition", conditionAll);
		paraMap.put("BaseCur", baseCur);

		return paraMap;
	}

	/**
	 * 帳票プレビュー
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// Rows are fetched and checked first, so getPDFReportHeadData runs only when rows exist.
		// The header map and the rows then go together into ExternalPaymentBankReportLogic2 with
		// the user's language.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// PrgId is read without Util.avoidNull, so a missing parameter passes null on to
		// dispatchPDF.
		String prgID = req.getParameter("PrgId");

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 消込計上番号
		List utkNoList = (List) getObjectParameter(req, "utkNoList");
		// 支払日
		List sihaDateList = (List) getObjectParameter(req, "sihaDateList");

		// 消込計上データの取得
		List list = getExPaymentLogic(kaiCode, utkNoList, sihaDateList);

		// データ無しチェック
		if (list == null || list.isEmpty()) {
			throw new TException("I00051");
		}

		// ロジック処理
		ExternalPaymentBankTransferRequestLogic externalPaymentBankTransferRequestLogic = (ExternalPaymentBankTransferRequestLogic) container
				.getComponent("ExternalPaymentBankTransferRequestLogic");

		Map<String, Object> mapPara = externalPaymentBankTransferRequestLogic.getPDFReportHeadData(getPara(req));

		// 言語取得
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 出力処理
		ExternalPaymentBankReportLogic2 reportLogic = new ExternalPaymentBankReportLogic2(lang, false);
		// The boolean false is handed to the report logic unchanged, and the bytes it returns are
		// dispatched without a null check.
		byte[] bytes = reportLogic.getReport(mapPara, list);

		// PDFデータ返却
		super.dispatchPDF(req, resp, prgID, bytes);
	}

	/**
	 * 消込計上データの取得
	 * 
	 * @param kaiCode
	 * @param utkNoList
	 * @param sihaDateList
	 * @return 消込計上データのList
	 */
	@SuppressWarnings("unchecked")
	private List getExPaymentLogic(String kaiCode, List utkNoList, List sihaDateList) {
		// 外貨支払 ロジック
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ExPaymentLogic is resolved by class, and getBankTransferData receives the two request
		// lists exactly as they were supplied.
		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		// 外貨支払データの抽出
		return logic.getBankTransferData(kaiCode, utkNoList, sihaDateList);
	}

	/**
	 * Excel出力
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// PRGID取得
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 消込計上番号
		List utkNoList = (List) getObjectParameter(req, "utkNoList");
		// 支払日
		List sihaDateList = (List) getObjectParameter(req, "sihaDateList");

		// 消込計上データの取得
		List list = getExPaymentLogic(kaiCode, utkNoList, sihaDateList);

		// データ無しチェック
		if (list == null || list.isEmpty()) {
			// The no-data check comes before the BizUtil lookups, so the base currency and digit
			// count are read only when there are rows to write.
			throw new TException("I00051");
		}

		// 言語取得
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 会社コードの基準通貨コードを取得する
		String cur = BizUtil.getBaseCurrency(kaiCode);
		// 通貨マスタによる小数桁数の取得
		int digit = BizUtil.getCurrencyDigit(cur, kaiCode);

		// 出力処理
		ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2 excelLogic = new ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2(
				lang, digit);
		// Only the rows go into the workbook; the header map from getPara is not used for Excel
		// output.
		byte[] bytes = excelLogic.getReport(list);

		// EXCELデータ返却
		super.dispatchExcel(req, resp, prgID, bytes);
	}

}
