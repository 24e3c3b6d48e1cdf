/*
 * Produces a payment check list as a PDF or an Excel file, depending on the request's "flag"
 * parameter. Both paths build a PaymentParam from the request DTO and the logged-in user, then
 * fetch rows from ExPaymentLogic in the S2 container. If there are no rows or no output bytes,
 * they throw TException "I00051". The PDF path also builds a header map through getPara and
 * PaymentCheckListLogic. The Excel path looks up a name by company code and passes it to the Excel
 * builder. Output goes back through the base class's dispatchPDF and dispatchExcel, named after
 * the request's PrgId.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.PaymentCheckListParam;
import jp.co.zaltefen.trans.account.ap.excel.PaymentCheckListOutputInstructionExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.account.ap.report.PaymentCheckListReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentCheckListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払チェックリストのサーブレット
 * @see   jp.co.zaltefen.trans.common.server.TServletBase
 */
public class AP0262PaymentCheckListServlet extends TServletBase {

	/**
	 * 通信
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Every exception from either branch goes to handledException, including the no-data
		// TException. A flag other than "preview" or "excel", or no flag at all, returns without
		// either method running.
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

	/**
	 * パラメータを取得する.
	 *
	 * @param req リクエスト
	 * @return パラメータ
	 */
	private Map<String, Object> getPara(HttpServletRequest req) {
		// The DTO is read from the request again here, separately from getPaymentParam. Nothing is
		// cached between the two calls.
		PaymentCheckListParam param = getDtoParameter(req, PaymentCheckListParam.class);

		Map<String, Object> paraMap = new HashMap<String, Object>();

		// The company code, user code, company name and base currency come from the server-side
		// user info, not from request fields. Each DTO field is passed through avoidNull before it
		// goes into the map.
		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
		String BeginDate = Util.avoidNull(param.getBeginDate());
		String EndDate = Util.avoidNull(param.getEndDate());
		String UpdateKbn = Util.avoidNull(param.getUpdateKbn());
		String PaymentStatus = Util.avoidNull(param.getPaymentStatus());
		String TriCode = Util.avoidNull(param.getTriCode());
		String PaymentMethodCode = Util.avoidNull(param.getPaymentMethodCode());
		String BankAccountCode = Util.avoidNull(param.getBankAccountCode());
		String DepCode = Util.avoidNull(param.getDepCode());
		String PrgId = Util.avoidNull(param.getPrgId());
		String usrCode = Util.avoidNull(refTServerUserInfo(req).getUserCode());
		String kaiName = Util.avoidNull(refTServerUserInfo(req).getCompanyInfo().getCompanyName());
		String baseCur = Util.avoidNull(refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode());

		// These map keys are what PaymentCheckListLogic.getPDFReportHeadData receives. They differ
		// from the PaymentParam setters: PaymentMethodCode here is HohCode there, and
		// BankAccountCode is CbkCode.
		paraMap.put("BaseCur", baseCur);
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("KaiName", kaiName);
		paraMap.put("BeginDate", BeginDate);
		paraMap.put("EndDate", EndDate);
		paraMap.put("UpdateKbn", UpdateKbn);
		paraMap.put("PaymentStatus", PaymentStatus);
		paraMap.put("TriCode", TriCode);
		paraMap.put("PaymentMethodCode", PaymentMethodCode);
		paraMap.put("BankAccountCode", BankAccountCode);
		paraMap.put("DepCode", DepCode);
		paraMap.put("PrgId", PrgId);
		paraMap.put("UsrId", usrCode);
		// LangCode is the one entry stored without avoidNull.
		paraMap.put("LangCode", refTServerUserInfo(req).getUserLanguage());

		return paraMap;
	}

	/**
	 * PDF印刷
	 *
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

		// The container is the process-wide singleton. Components are looked up on each call
		// rather than held in fields.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPaylogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		// The header map is built before the rows are fetched, but it is only used once the list
		// is known to be non-empty.
		Map<String, Object> mapPara = getPara(req);

		PaymentParam param = getPaymentParam(req);

		List list = exPaylogic.getPaymentCheckList(param);

		// With no rows, the method stops here, before any component lookup or report rendering.
		if (list == null || list.isEmpty()) {
			// データが存在しません
			throw new TException("I00051");
		}

		// This component is looked up by the name string "PaymentCheckListLogic", while
		// ExPaymentLogic is looked up by class. The string must match the container's
		// registration.
		PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");
		Map<String, Object> mapHead = logic.getPDFReportHeadData(mapPara);

		PaymentCheckListReportLogic2 reportLogic = new PaymentCheckListReportLogic2(refTServerUserInfo(req)
			.getUserLanguage(), false);
		byte[] bytes = reportLogic.getReport(mapHead, list);

		// A null byte array from the report logic is treated the same as no data.
		if (bytes == null) {
			throw new TException("I00051");
		}

		// The download name comes from the request's PrgId, copied into PrgCode by
		// getPaymentParam.
		super.dispatchPDF(req, resp, param.getPrgCode(), bytes);
	}

	/**
	 * EXCEL印刷
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPaylogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		PaymentParam param = getPaymentParam(req);

		// The Excel path never calls getPara, so no header map is built for the workbook.
		List list = exPaylogic.getPaymentCheckList(param);

		if (list == null || list.isEmpty()) {
			// データが存在しません
			throw new TException("I00051");
		}

		PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");
		// The name is fetched by company code and passed to the Excel logic's constructor. A null
		// result becomes the avoidNull value.
		String kmkName = Util.avoidNull(logic.getkmkName(param.getKaiCode()));

		PaymentCheckListOutputInstructionExcelLogic2 excelLogic = new PaymentCheckListOutputInstructionExcelLogic2(
			refTServerUserInfo(req).getUserLanguage(), kmkName);
		byte[] bytes = excelLogic.getReport(list);

		if (bytes == null) {
			throw new TException("I00051");
		}

		super.dispatchExcel(req, resp, param.getPrgCode(), bytes);
	}

	/**
	 * パラメータを取得する.
	 *
	 * @param req リクエスト
	 * @return パラメータ
	 */
	private PaymentParam getPaymentParam(HttpServletRequest req) {
		// PrgId maps to PrgCode, and PrgCode later names the output file. Unlike the other values,
		// KaiCode and UsrCode are set without avoidNull.
		PaymentCheckListParam param = getDtoParameter(req, PaymentCheckListParam.class);

		PaymentParam paymentParam = new PaymentParam();
		paymentParam.setKaiCode(refTServerUserInfo(req).getCompanyCode());
		paymentParam.setBeginDate(Util.avoidNull(param.getBeginDate()));
		paymentParam.setEndDate(Util.avoidNull(param.getEndDate()));
		paymentParam.setUpdateKbn(Util.avoidNull(param.getUpdateKbn()));
		paymentParam.setPaymentStatus(Util.avoidNull(param.getPaymentStatus()));
		paymentParam.setTriCode(Util.avoidNull(param.getTriCode()));
		paymentParam.setHohCode(Util.avoidNull(param.getPaymentMethodCode()));
		paymentParam.setCbkCode(Util.avoidNull(param.getBankAccountCode()));
		paymentParam.setDeptCode(Util.avoidNull(param.getDepCode()));
		paymentParam.setPrgCode(Util.avoidNull(param.getPrgId()));
		paymentParam.setUsrCode(refTServerUserInfo(req).getUserCode());
		paymentParam.setLangCode(refTServerUserInfo(req).getUserLanguage());
		return paymentParam;
	}
}
