/*
 * Renders payment detail rows from ExPaymentLogic as a PDF or an Excel file, chosen by the
 * request's "flag" parameter. It follows the same flow as AP0281, but it extends TServletBase and
 * routes in doMethodPost instead of relying on ReportServletBase overrides. Both outputs take
 * their file name from the request's PrgId, and both throw TException "I00051" when the query
 * returns nothing.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentDetailSheetExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentDetailSheetReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0282PaymentDetailServlet extends TServletBase {

	public AP0282PaymentDetailServlet() {
		super();
	}

	/**
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Exceptions from either branch, including the no-data TException, go to handledException.
		// An unrecognised or absent flag returns without producing output.
		try {
			String flag = req.getParameter("flag");
			if ("preview".equals(flag)) {
				this.doPreview(req, resp);
			} else if ("excel".equals(flag)) {
				this.doExcel(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/** PDFボタン推下イベント */
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPayLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		// The request object is cast to a List without a check and passed to the query as String
		// parameters alongside the company code.
		List<String> listParameter = (List) getObjectParameter(req);
		List list = exPayLogic.getPaymentDetailData(refTServerUserInfo(req).getCompanyCode(), listParameter);

		// Returning before rendering keeps the renderer from receiving an empty list.
		if (list == null || list.isEmpty()) {
			// データが存在しません。
			throw new TException("I00051");
		}

		// ReserveFlag only affects rendering; the same rows are fetched whatever its value.
		String reserveFlag = Util.avoidNull(req.getParameter("ReserveFlag"));

		PaymentDetailSheetReportLogic langLogic = new PaymentDetailSheetReportLogic(
			refTServerUserInfo(req).getUserLanguage(), false);
		byte[] result = langLogic.getReport(list, reserveFlag);

		// Unlike AP0281, the PDF name here is the request's PrgId, not a fixed constant. The bytes
		// are not null-checked.
		super.dispatchPDF(req, resp, Util.avoidNull(req.getParameter("PrgId")), result);
	}

	/** EXCELボタン推下イベント */
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPayLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		List<String> listParameter = (List) getObjectParameter(req);
		List list = exPayLogic.getPaymentDetailData(refTServerUserInfo(req).getCompanyCode(), listParameter);

		if (list == null || list.isEmpty()) {
			// データが存在しません
			throw new TException("I00051");
		}

		PaymentDetailSheetExcelLogic langLogic = new PaymentDetailSheetExcelLogic(refTServerUserInfo(req)
			.getUserLanguage());
		// The Excel output uses the same detail rows as the PDF; there is no separate Excel query.
		byte[] result = langLogic.getReport(list);

		// クライアントのレストア用
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		super.dispatchExcel(req, resp, prgID, result);
	}
}
