/*
 * Produces the abroad remittance request report as a PDF preview, an Excel workbook or a raw data
 * list, and also supplies initial screen data. Each override fetches AbroadRemittanceRequestLogic
 * from the S2 container by component name and queries it. Preview and Excel then turn the rows
 * into bytes with a report or Excel logic built for the user's language and send them under the
 * PrgId parameter. getPara builds the parameter map that preview, print and Excel share, so all
 * three see the same company and selection keys.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AbroadRemittanceRequestExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceRequestReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.AbroadRemittanceRequestLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0430AbroadRemittanceRequestServlet extends ReportServletBase {

	/**
	 * The serialVersionUID.
	 */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see ReportServletBase#doInit(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The lookup uses the registered component name, not the class, so this string must match
		// the name the container holds.
		AbroadRemittanceRequestLogic AbroadRemittanceRequestLogic = (AbroadRemittanceRequestLogic) container
			.getComponent("AbroadRemittanceRequestLogic");

		// Initial data depends only on the user's company, and no request parameter is read here.
		List<Object> list = AbroadRemittanceRequestLogic.getInitData(refTServerUserInfo(req).getCompanyCode());

		this.dispatchResultListObject(req, resp, list);
	}

	/**
	 * @see ReportServletBase#doPreview(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic AbroadRemittanceRequestLogic = (AbroadRemittanceRequestLogic) container
			.getComponent("AbroadRemittanceRequestLogic");

		List<Object> list = AbroadRemittanceRequestLogic.getPDFReportDetailData(this.getPara(req));

		// A null or empty detail list throws W00100 before any report is built, so an empty PDF is
		// never sent.
		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		String lang = this.refTServerUserInfo(req).getUserLanguage();

		AbroadRemittanceRequestReportLogic rl = new AbroadRemittanceRequestReportLogic(lang, false);

		// 帳票を作成する

		byte[] b = rl.getReport(list);

		// 帳票を表示します。

		String prgID = Util.avoidNull(req.getParameter("PrgId")); // プログラムID
		super.dispatchPDF(req, resp, prgID, b);
	}

	/**
	 * @see ReportServletBase#doPrint(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic AbroadRemittanceRequestLogic = (AbroadRemittanceRequestLogic) container
			.getComponent("AbroadRemittanceRequestLogic");

		// Print sends the detail rows themselves back to the client, without building a document
		// and without an empty check.
		List<Object> list = AbroadRemittanceRequestLogic.getPDFReportDetailData(this.getPara(req));

		this.dispatchResultListObject(req, resp, list);

	}

	/**
	 * @see ReportServletBase#doExcel(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic AbroadRemittanceRequestLogic = (AbroadRemittanceRequestLogic) container
			.getComponent("AbroadRemittanceRequestLogic");

		// Excel rows come from getExcelReportData, a separate query from the detail rows that
		// preview and print use.
		List<Object> list = AbroadRemittanceRequestLogic.getExcelReportData(this.getPara(req));

		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		String lang = this.refTServerUserInfo(req).getUserLanguage();

		AbroadRemittanceRequestExcelLogic rl = new AbroadRemittanceRequestExcelLogic(lang);

		// 帳票を作成する

		byte[] b = rl.getReport(list);

		// 帳票を表示します。

		String prgID = Util.avoidNull(req.getParameter("PrgId")); // プログラムID
		super.dispatchExcel(req, resp, prgID, b);
	}

	/**
	 * @param req
	 * @return パラメータMap
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {
		Map<String, Object> dataMap = new HashMap<String, Object>();

		// The company always comes from the server-side user info and never from the request.
		dataMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

		// UtkNo, SihaDate and SihaKbn each arrive as one comma-separated string and are stored as
		// arrays split on ",". A missing parameter passes through Util.avoidNull before the split.
		String[] utkNo = StringUtil.split(Util.avoidNull(req.getParameter("UtkNo")), ",");

		dataMap.put("UtkNo", utkNo);

		String[] sihaDate = StringUtil.split(Util.avoidNull(req.getParameter("SihaDate")), ",");

		dataMap.put("SihaDate", sihaDate);

		String[] sihaKbn = StringUtil.split(Util.avoidNull(req.getParameter("SihaKbn")), ",");

		dataMap.put("SihaKbn", sihaKbn);

		return dataMap;
	}
}
