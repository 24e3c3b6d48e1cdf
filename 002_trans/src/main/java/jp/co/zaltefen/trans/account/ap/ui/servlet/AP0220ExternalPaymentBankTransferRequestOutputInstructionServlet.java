/*
 * Implements the AP0220 report hooks of ReportServletBase: init, header data, print, preview and
 * Excel output. Every hook resolves the component registered as
 * "ExternalPaymentBankTransferRequestLogic" and passes it a condition map built by getPara. The
 * map holds the session company code plus user, condition, base currency and company name values
 * taken from the request. Print returns the raw detail rows, leaving the header to a separate
 * getHeadData call, while preview renders a PDF on the server from both. Excel output formats
 * amounts with the company base currency's digit count. Print, preview and Excel output raise
 * W00100 when no detail rows are found.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.ExternalPaymentBankTransferRequestOutputInstructionExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentBankReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.ExternalPaymentBankTransferRequestLogic;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0220
 */
public class AP0220ExternalPaymentBankTransferRequestOutputInstructionServlet extends ReportServletBase {

	/** "serialVersionUID" */
	private static final long serialVersionUID = 9192504901187041318L;

	/**
	 * @param req
	 * @param resp
	 */
	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent("ExternalPaymentBankTransferRequestLogic");
		// Init and getHeadData return whatever the logic yields without an emptiness check, unlike
		// print, preview and Excel.
		List<Object> list = logic.getInitData(getPara(req));
		dispatchResultListObject(req, resp, list);
	}

	@Override
	protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent("ExternalPaymentBankTransferRequestLogic");
		Map<String, Object> maphead = logic.getPDFReportHeadData(getPara(req));
		dispatchResultMap(req, resp, maphead);
	}

	/**
	 * 条件をリクエストパラメータから取得する
	 * 
	 * @param req
	 * @return Map
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {

		// The keys here start with a capital letter ("KaiCode", "UsrId") and are what the logic
		// methods read. KaiCode comes from session user info, while UsrId, Condition, BaseCur and
		// KaiName are taken as the client sent them. The whole Condition parameter is passed as
		// one string.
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

	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent("ExternalPaymentBankTransferRequestLogic");

		// Print returns the detail rows themselves rather than a rendered document. The client
		// obtains the matching header through getHeadData.
		List<Object> list = logic.getPDFReportDetailData(getPara(req));

		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		dispatchResultListObject(req, resp, list);
	}

	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// PrgId is used only as the identifier handed to dispatchPDF with the rendered bytes.
		String prgID = req.getParameter("PrgId");

		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent("ExternalPaymentBankTransferRequestLogic");

		List<Object> list = logic.getPDFReportDetailData(getPara(req));

		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		//ヘッダデータマップ
		Map<String, Object> mapPara = logic.getPDFReportHeadData(getPara(req));

		String lang = refTServerUserInfo(req).getUserLanguage();

		// A new report object is built per request with the user's language, and it combines the
		// header map with the detail rows into PDF bytes.
		ExternalPaymentBankReportLogic reportLogic = new ExternalPaymentBankReportLogic(lang, false);

		byte[] bytes = reportLogic.getReport(mapPara, list);

		super.dispatchPDF(req, resp, prgID, bytes);

	}

	/**
	 * Returns the same registered component as the other hooks but typed as FormData, so doExcel
	 * depends only on FormData's getExcelReportData.
	 */
	private FormData getFormDataLogic() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		return (ExternalPaymentBankTransferRequestLogic) container
			.getComponent("ExternalPaymentBankTransferRequestLogic");
	}

	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		FormData logic = getFormDataLogic();
		// The Excel data comes from its own query, getExcelReportData, not from the PDF detail
		// query, though it uses the same condition map.
		List<Object> list = logic.getExcelReportData(getPara(req));

		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 通貨桁数取得
		int digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);

		ExternalPaymentBankTransferRequestOutputInstructionExcelLogic excelLogic = new ExternalPaymentBankTransferRequestOutputInstructionExcelLogic(
			lang, digit);

		byte[] bytes = excelLogic.getReport(list);

		// PrgId is read only after the workbook is built and is used solely as the identifier
		// passed to dispatchExcel.
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		super.dispatchExcel(req, resp, prgID, bytes);

	}
}
