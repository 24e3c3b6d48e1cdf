/*
 * Serves the payment total table through the PaymentTotalTableLogic container component. doInit
 * returns the company's initial data, and doPrint returns the detail rows. doPreview renders those
 * rows as a PDF, adding a head map built from the same parameters. doExcel renders a separate
 * Excel data set. getPara builds each parameter map from the company code, the user code and the
 * non-empty "|"-separated values of "SelectedRows".
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentTotalTableExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentTotalTableReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentTotalTableLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払一覧表のサーブレット
 */
public class AP0290PaymentTotalTableServlet extends ReportServletBase {

	/**
	 * Used only as the PDF download name. The Excel output is named from the request's PrgId
	 * instead.
	 */
	private static final String FILE_NAME_PDF = "AP0290";

	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.account.ap.ui.servlet.ReportServletBase#doInit(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentTotalTableLogic logic = (PaymentTotalTableLogic) container.getComponent("PaymentTotalTableLogic");
		// The initial data is sent back without an empty check.
		List<Object> list = logic.getInitData(Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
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
		PaymentTotalTableLogic logic = (PaymentTotalTableLogic) container.getComponent("PaymentTotalTableLogic");
		// Unlike doPreview, this sends back an empty or null list as is.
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
		PaymentTotalTableLogic logic = (PaymentTotalTableLogic) container.getComponent("PaymentTotalTableLogic");
		List<Object> list = logic.getPDFReportDetailData(getPara(req));

		// Missing data is reported as "W00100", the code used by AP0280.
		if (list == null || list.size() == 0) {
			// データが存在しません。
			throw new TException("W00100");
		}

		// getPara runs a second time here. The head query therefore gets a fresh map built from
		// the same request, not the map used for the detail query.
		Map<String, Object> paraMap = logic.getPDFReportHeadData(getPara(req));

		String lang = refTServerUserInfo(req).getUserLanguage();

		PaymentTotalTableReportLogic pdfLogic = new PaymentTotalTableReportLogic(lang, false);

		// BaseCur comes from the request and overwrites any "BaseCur" entry the head query put
		// into the map before the map goes to the renderer.
		String baseCur = Util.avoidNull(req.getParameter("BaseCur"));
		paraMap.put("BaseCur", baseCur);

		byte[] bytes = pdfLogic.getReport(list, paraMap);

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
		PaymentTotalTableLogic logic = (PaymentTotalTableLogic) container.getComponent("PaymentTotalTableLogic");
		// Excel rows come from getExcelReportData, a different query from the PDF's, built from
		// the same parameters.
		List<Object> list = logic.getExcelReportData(getPara(req));

		if (list == null || list.size() == 0) {
			// データが存在しません
			throw new TException("W00100");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		PaymentTotalTableExcelLogic excelLogic = new PaymentTotalTableExcelLogic(lang);
		byte[] bytes = excelLogic.getReport(list);
		// クライアントのレストア用
		String prgID = Util.avoidNull(req.getParameter("PrgId"));

		// The file name is the client-supplied PrgId rather than FILE_NAME_PDF.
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
		// avoidNull runs before the split, so a missing parameter reaches split as the avoidNull
		// value rather than null.
		String paraListStr = Util.avoidNull(req.getParameter("SelectedRows"));
		String usrId = Util.avoidNull(refTServerUserInfo(req).getUserCode());
		ArrayList<String> list = new ArrayList<String>();
		String[] paraList = StringUtil.split(paraListStr, "|");
		// 空の要素を除外する
		for (int i = 0; i < paraList.length; i++) {
			// Empty pieces are skipped, so "A||B" yields just A and B, and a leading or trailing
			// bar adds nothing.
			if (!"".equals(paraList[i])) {
				list.add(paraList[i]);
			}
		}
		paraMap.put("KaiCode", kaiCode);
		// The value stored is the filtered ArrayList, not the raw split array.
		paraMap.put("SelectedRows", list);
		paraMap.put("UsrId", usrId);

		return paraMap;
	}
}
