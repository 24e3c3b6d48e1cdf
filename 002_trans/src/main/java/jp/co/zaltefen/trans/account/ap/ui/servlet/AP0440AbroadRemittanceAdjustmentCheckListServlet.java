/*
 * Serves the abroad remittance adjustment check list as header data, raw detail rows, a PDF
 * preview or an Excel workbook. Each override fetches the FormData component named
 * AbroadRemittanceAdjustmentCheckListLogic and gives it the map from getPara, which holds the base
 * currency, the company and the date range. Print, preview and Excel all throw W00100 when their
 * rows are null or empty. Preview combines head and detail into one PDF, while Excel formats
 * numbers with the decimal digits of the company's base currency.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AbroadRemittanceAdjustmentCheckListExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0440AbroadRemittanceAdjustmentCheckListServlet extends ReportServletBase {

	/**
	 * The serialVersionUID.
	 */
	private static final long serialVersionUID = 2192504901187041314L;

	@Override
	protected void getHeadData(HttpServletRequest request, HttpServletResponse response) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component is looked up by name and used only as a FormData, and getHeadData,
		// doPrint, doPreview and doExcel all fetch it the same way.
		FormData logic = (FormData) container.getComponent("AbroadRemittanceAdjustmentCheckListLogic");
		Map<String, Object> maphead = logic.getPDFReportHeadData(this.getPara(request));
		this.dispatchResultMap(request, response, maphead);
	}

	private Map<String, Object> getPara(HttpServletRequest req) {
		// BaseCur, strDate and endDate come from request parameters through Util.avoidNull, while
		// kaiCode comes from the user info and never from the request.
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("BaseCur", Util.avoidNull(req.getParameter("BaseCur")));
		paraMap.put("kaiCode", this.refTServerUserInfo(req).getCompanyCode());
		paraMap.put("strDate", Util.avoidNull(req.getParameter("strDate")));
		paraMap.put("endDate", Util.avoidNull(req.getParameter("endDate")));
		return paraMap;
	}

	/**
	 * @see ReportServletBase#doPrint(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FormData logic = (FormData) container.getComponent("AbroadRemittanceAdjustmentCheckListLogic");
		// get Para
		Map<String, Object> mapPara = this.getPara(req);
		List<Object> list = logic.getPDFReportDetailData(mapPara);
		// A null or empty detail list aborts with W00100, so print never dispatches an empty list.
		if (Util.isNullOrEmpty(list) || list.size() == 0) {
			throw new TException("W00100");
		}
		this.dispatchResultListObject(req, resp, list);
	}

	/**
	 * @see ReportServletBase#doPreview(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FormData logic = (FormData) container.getComponent("AbroadRemittanceAdjustmentCheckListLogic");
		String lang = this.refTServerUserInfo(req).getUserLanguage();
		// get Para
		Map<String, Object> mapPara = this.getPara(req);
		// get Head
		Map<String, Object> mapHead = logic.getPDFReportHeadData(mapPara);
		// get Detail
		List<Object> list = logic.getPDFReportDetailData(mapPara);
		if (Util.isNullOrEmpty(list) || list.size() == 0) {
			throw new TException("W00100");
		}
		AbroadRemittanceAdjustmentCheckListReportLogic rl = new AbroadRemittanceAdjustmentCheckListReportLogic(lang,
			false);
		// 帳票を作成する
		byte[] b = rl.getReport(mapHead, list);
		// 帳票を表示します。
		String prgID = req.getParameter("PrgId");
		super.dispatchPDF(req, resp, prgID, b);
	}

	/**
	 * @see ReportServletBase#doExcel(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FormData logic = (FormData) container.getComponent("AbroadRemittanceAdjustmentCheckListLogic");
		// get Para
		List<Object> list = logic.getExcelReportData(this.getPara(req));
		if (Util.isNullOrEmpty(list) || list.size() == 0) {
			throw new TException("W00100");
		}
		String lang = this.refTServerUserInfo(req).getUserLanguage();
		String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
		// The digit count is taken for the company's base currency as BizUtil returns it, not for
		// the BaseCur parameter, and it is passed to the Excel logic for number formatting.
		int digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
		AbroadRemittanceAdjustmentCheckListExcelLogic rl = new AbroadRemittanceAdjustmentCheckListExcelLogic(lang,
			digit);
		// 帳票を作成する
		byte[] b = rl.getReport(list);
		// 帳票を表示します。
		String prgID = req.getParameter("PrgId");
		super.dispatchExcel(req, resp, prgID, b);
	}

}
