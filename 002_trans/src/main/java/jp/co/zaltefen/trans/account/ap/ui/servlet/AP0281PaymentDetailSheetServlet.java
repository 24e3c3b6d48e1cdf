/*
 * Serves the payment detail sheet from ExPaymentLogic.getPaymentDetailData rather than from a
 * report logic component. That call receives the user's company code and the list that
 * getObjectParameter decodes from the request. doInit does nothing. doPrint returns the rows,
 * while doPreview and doExcel render them as PDF and Excel. All three reject an empty result with
 * TException "I00051".
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentDetailSheetExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentDetailSheetReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/***
 * 支払明細書チェックリストのサーブレット
 */
public class AP0281PaymentDetailSheetServlet extends ReportServletBase {

	/**
	 * Used only as the PDF download name. The Excel output is named from the request's PrgId
	 * instead.
	 */
	private static final String FILE_NAME_PDF = "AP0281";

	/**
	 * This value is identical to the one in the sibling report servlets.
	 */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doInit(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {
		// Non-op.
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doPrint(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 * @throws Exception
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPayLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		// The decoded request object is cast to a List without a check. Its elements are treated
		// as Strings, so a differently shaped payload fails at the cast or when the elements are
		// used.
		List<String> listParameter = (List) getObjectParameter(req);
		// The company code is passed as returned by the user info, without avoidNull.
		List<Object> list = exPayLogic.getPaymentDetailData(refTServerUserInfo(req).getCompanyCode(), listParameter);

		// Unlike AP0280's doPrint, an empty result is rejected here instead of being sent back.
		if (list == null || list.size() == 0) {
			// データが存在しません
			throw new TException("I00051");
		}

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * PDF帳票のプレビュー
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPayLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		List<String> listParameter = (List) getObjectParameter(req);
		List<Object> list = exPayLogic.getPaymentDetailData(refTServerUserInfo(req).getCompanyCode(), listParameter);

		if (list == null || list.size() == 0) {
			// データが存在しません。
			throw new TException("I00051");
		}

		// The flag is only forwarded to the renderer; it does not change which rows are fetched.
		String reserveFlag = Util.avoidNull(req.getParameter("ReserveFlag"));

		String lang = refTServerUserInfo(req).getUserLanguage();
		PaymentDetailSheetReportLogic pdfLogic = new PaymentDetailSheetReportLogic(lang, false);

		byte[] bytes = pdfLogic.getReport(list, reserveFlag);

		// The rendered bytes are dispatched without a null check.
		super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

	}

	/**
	 * Excelファイルの作成と出力
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPayLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		List<String> listParameter = (List) getObjectParameter(req);
		List<Object> list = exPayLogic.getPaymentDetailData(refTServerUserInfo(req).getCompanyCode(), listParameter);

		if (list == null || list.size() == 0) {
			// データが存在しません
			throw new TException("I00051");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();
		PaymentDetailSheetExcelLogic excelLogic = new PaymentDetailSheetExcelLogic(lang);
		// The Excel logic receives the same rows as the PDF path; no separate Excel query exists
		// here.
		byte[] bytes = excelLogic.getReport(list);

		// クライアントのレストア用
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// The file name is the client-supplied PrgId rather than FILE_NAME_PDF.
		super.dispatchExcel(req, resp, prgID, bytes);
	}
}
