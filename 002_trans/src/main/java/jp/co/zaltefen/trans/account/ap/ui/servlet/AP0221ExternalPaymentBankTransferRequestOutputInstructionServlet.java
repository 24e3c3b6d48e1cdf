/*
 * Builds bank-transfer request output from the records picked by the utkNoList and sihaDateList
 * request objects and the user's company code. Each of doPrint, doPreview and doExcel fetches rows
 * through getExPaymentLogic and throws TException "I00051" when the result is null or empty,
 * before any output is built or dispatched. doPreview also builds header data through getPara and
 * ExternalPaymentBankTransferRequestLogic, which is the same path getHeadData follows on its own.
 * Components come from the Seasar singleton container on each call, and no field holds request
 * state.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentBankReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.ExternalPaymentBankTransferRequestLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet for the external-payment bank-transfer request output. Preview returns a PDF and Excel
 * returns a spreadsheet, both built from the records selected by utkNoList and sihaDateList; Print
 * returns those records for the client to print. doInit does nothing.
 */
public class AP0221ExternalPaymentBankTransferRequestOutputInstructionServlet extends ReportServletBase {

	private static final long serialVersionUID = 9192504901187041318L;

	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {
		// 該当処理なし
	}

	/**
	 * The logic is looked up by component name on each call, and its header map is built from
	 * getPara. This means a client gets the same header values that doPreview puts on the PDF.
	 */
	@Override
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

		// The company code comes from the server-side user info, not from the request. Every other
		// value is a request parameter passed through Util.avoidNull, and BaseCur here is whatever
		// the client sends.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		String usrId = Util.avoidNull(req.getParameter("UsrId"));

		String conditionAll = Util.avoidNull(req.getParameter("Condition"));

		String baseCur = Util.avoidNull(req.getParameter("BaseCur"));

		String kaiName = Util.avoidNull(req.getParameter("KaiName"));

		paraMap.put("KaiName", kaiName);
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("UsrId", usrId);
		paraMap.put("Condition", conditionAll);
		paraMap.put("BaseCur", baseCur);

		return paraMap;
	}

	/**
	 * The raw List casts are unchecked, and the lists go to getBankTransferData exactly as the
	 * request supplied them. The null-or-empty check runs before dispatchResultListObject, so an
	 * empty selection ends in TException I00051 instead of an empty list response.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// 消込計上データの取得
		List<Object> list = getExPaymentLogic(refTServerUserInfo(req).getCompanyCode(), (List) getObjectParameter(req,
			"utkNoList"), (List) getObjectParameter(req, "sihaDateList"));
		// データ無しチェック
		if (list == null || list.size() == 0) {
			throw new TException("I00051");
		}
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * Rows are fetched and checked before the header lookup, so an empty selection never reaches
	 * getPDFReportHeadData. The header map and the rows then go together into
	 * ExternalPaymentBankReportLogic2, which is built with the user's language.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// PrgId is read without Util.avoidNull, so when the parameter is absent, null is passed on
		// to dispatchPDF.
		String prgID = req.getParameter("PrgId");

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 消込計上番号
		List utkNoList = (List) getObjectParameter(req, "utkNoList");
		// 支払日
		List sihaDateList = (List) getObjectParameter(req, "sihaDateList");

		// 消込計上データの取得
		List<Object> list = getExPaymentLogic(kaiCode, utkNoList, sihaDateList);

		// データ無しチェック
		if (list == null || list.size() == 0) {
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
	private List<Object> getExPaymentLogic(String kaiCode, List utkNoList, List sihaDateList) {
		// 外貨支払 ロジック
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ExPaymentLogic is looked up by class, whereas ExternalPaymentBankTransferRequestLogic is
		// looked up by component name.
		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		// 外貨支払データの抽出
		return logic.getBankTransferData(kaiCode, utkNoList, sihaDateList);
	}

	/**
	 * No header map is built here. The Excel builder gets only the rows, the user's language and a
	 * digit count from BizUtil. That count is based on the company's base currency, not on the
	 * BaseCur request parameter that getPara reads.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 消込計上番号
		List utkNoList = (List) getObjectParameter(req, "utkNoList");
		// 支払日
		List sihaDateList = (List) getObjectParameter(req, "sihaDateList");

		// 消込計上データの取得
		List<Object> list = getExPaymentLogic(kaiCode, utkNoList, sihaDateList);

		// データ無しチェック
		if (list == null || list.size() == 0) {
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
		// PrgId is read only after the workbook bytes exist, and defaults through Util.avoidNull
		// before it goes to dispatchExcel.
		byte[] bytes = excelLogic.getReport(list);

		// PRGID取得
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// EXCELデータ返却
		super.dispatchExcel(req, resp, prgID, bytes);

	}

}
