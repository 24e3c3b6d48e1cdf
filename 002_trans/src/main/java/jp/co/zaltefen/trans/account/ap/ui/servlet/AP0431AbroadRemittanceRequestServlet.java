/*
 * Serves a variant of the abroad remittance request report whose rows come from
 * ExPaymentLogic.getAbroadRemittanceData instead of the report logic. doInit still returns initial
 * data from AbroadRemittanceRequestLogic. Preview and Excel both call getTotalData, reject an
 * empty result with I00051, and send PDF or Excel bytes built in the user's language under PrgId.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AbroadRemittanceRequestExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceRequestReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.AbroadRemittanceRequestLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0431AbroadRemittanceRequestServlet extends ReportServletBase {

	@Override
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic AbroadRemittanceRequestLogic = (AbroadRemittanceRequestLogic) container
			.getComponent("AbroadRemittanceRequestLogic");

		List<Object> list = AbroadRemittanceRequestLogic.getInitData(refTServerUserInfo(req).getCompanyCode());

		// The init list is sent through dispatchResultObject as a single object, not through
		// dispatchResultListObject.
		dispatchResultObject(req, resp, list);
	}

	@Override
	protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {
	}

	@Override
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		List<Object> list = getTotalData(req);

		// Null and empty are handled the same way: either one aborts before a report is built.
		if (list == null || list.size() == 0) {
			// 出力データなし
			throw new TException("I00051");
		}

		String lang = this.refTServerUserInfo(req).getUserLanguage();

		AbroadRemittanceRequestReportLogic rl = new AbroadRemittanceRequestReportLogic(lang, false);

		// 帳票を作成する

		byte[] b = rl.getReport(list);

		// 帳票を表示します。

		String prgID = Util.avoidNull(req.getParameter("PrgId")); // プログラムID
		super.dispatchPDF(req, resp, prgID, b);
	}

	@Override
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		List<Object> list = getTotalData(req);

		if (list == null || list.size() == 0) {
			// 出力データなし
			throw new TException("I00051");
		}

		String lang = this.refTServerUserInfo(req).getUserLanguage();

		// Excel output here uses AbroadRemittanceRequestExcelLogic2, while the PDF uses the same
		// report logic as the AP0430 servlet.
		AbroadRemittanceRequestExcelLogic2 rl = new AbroadRemittanceRequestExcelLogic2(lang);

		// 帳票を作成する

		byte[] b = rl.getReport(list);

		// 帳票を表示します。

		String prgID = Util.avoidNull(req.getParameter("PrgId")); // プログラムID
		super.dispatchExcel(req, resp, prgID, b);
	}

	@SuppressWarnings("unchecked")
	private List<Object> getTotalData(HttpServletRequest req) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic exPaymentLogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		// The selection arrives as two serialized lists in the object parameters "UtkCodeList" and
		// "DenDateList". Both are passed as raw Lists, together with the user's company, and the
		// list the logic returns becomes the report rows.
		return exPaymentLogic.getAbroadRemittanceData(this.refTServerUserInfo(req).getCompanyCode(),
			(List) getObjectParameter(req, "UtkCodeList"), (List) getObjectParameter(req, "DenDateList"));

	}

}
