/*
 * Serves the payment detail sheet through the PaymentDetailSheetLogic container component. doInit
 * returns the company's initial data, and doPrint returns the raw detail rows to the client.
 * doPreview renders those same rows as a PDF, while doExcel renders a separate Excel data set.
 * Every query receives the map from getPara: the company code, plus the comma-separated "UtkList"
 * parameter split into an array under "UtkNo".
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentDetailSheetExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentDetailSheetReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentDetailSheetLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/***
 * 支払明細書チェックリストのサーブレット
 */
public class AP0280PaymentDetailSheetServlet extends ReportServletBase {

	/**
	 * Used only as the PDF download name. The Excel output is named from the PrgId request
	 * parameter instead.
	 */
	private static final String FILE_NAME_PDF = "AP0280";

	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doInit(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent("PaymentDetailSheetLogic");
		List<Object> list = logic.getInitData(Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		// The list is sent back without an empty check.
		dispatchResultListObject(req, resp, list);

	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doPrint(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 * @throws Exception
	 */
	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent("PaymentDetailSheetLogic");
		// Unlike doPreview, an empty or null list is dispatched as is rather than rejected.
		List<Object> list = logic.getPDFReportDetailData(getPara(req));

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
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent("PaymentDetailSheetLogic");
		List<Object> list = logic.getPDFReportDetailData(getPara(req));

		// This servlet reports missing data with "W00100", not the "I00051" used by the
		// ExPaymentLogic-based servlets.
		if (list == null || list.size() == 0) {
			// データが存在しません。
			throw new TException("W00100");
		}
		
		// ReserveFlag is read straight from the request and handed to the PDF renderer along with
		// the rows.
		String reserveFlag = Util.avoidNull(req.getParameter("ReserveFlag"));

		String lang = refTServerUserInfo(req).getUserLanguage();

		PaymentDetailSheetReportLogic pdfLogic = new PaymentDetailSheetReportLogic(lang, false);
		byte[] bytes = pdfLogic.getReport(list, reserveFlag);

		// Only the list is checked. The bytes are dispatched without a null check.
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
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent("PaymentDetailSheetLogic");
		// Excel rows come from getExcelReportData, a different query from the PDF's
		// getPDFReportDetailData, though both take the same parameter map.
		List<Object> list = logic.getExcelReportData(getPara(req));

		if (list == null || list.size() == 0) {
			// データが存在しません
			throw new TException("W00100");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		PaymentDetailSheetExcelLogic excelLogic = new PaymentDetailSheetExcelLogic(lang);
		byte[] bytes = excelLogic.getReport(list);
		// クライアントのレストア用
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// The file name is the client-supplied PrgId, which the existing note ties to restoring on
		// the client side.
		super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * パラメータを取得する.
	 *
	 * @param req リクエスト
	 * @return パラメータ
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {

		Map<String, Object> paraMap = new HashMap<String, Object>();

		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
		// UtkList is read without avoidNull. StringUtil.split turns the comma-separated values
		// into the array stored under "UtkNo".
		String utkListStr = req.getParameter("UtkList");
		String[] utkList = StringUtil.split(utkListStr, ",");

		paraMap.put("KaiCode", kaiCode);
		paraMap.put("UtkNo", utkList);

		return paraMap;
	}
}
