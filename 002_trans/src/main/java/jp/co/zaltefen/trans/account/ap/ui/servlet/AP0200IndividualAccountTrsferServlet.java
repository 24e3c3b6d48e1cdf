/*
 * Generates one of three PDF reports from employee payment data, selected by the programId request
 * parameter. The print action fetches payment rows using a parameter object deserialized from the
 * request, with the company code forced to the session's company. AP0200 renders the individual
 * account transfer report and AP0190 the employee transfer detail, both from those rows. AP0210
 * runs a second, aggregated query for the bank transfer request report. An empty result raises
 * I00051, and the chosen report's bytes go to dispatchPDF under the program id.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.ap.report.BankTransferRequstReportLogic;
import jp.co.zaltefen.trans.account.ap.report.EmployeeTransferDetailReportLogic;
import jp.co.zaltefen.trans.account.ap.report.IndividualAccountTrsferReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0200 個別口座振替依頼
 */
public class AP0200IndividualAccountTrsferServlet extends TServletBase {

	/** "個別口座振替依頼書処理" */
	private static final String INDIVIDUAL_PROGRAM = "AP0200";

	/** "銀行振込依頼書処理" */
	private static final String BANKREQUST_PROGRAM = "AP0210";

	/** "個人口座振込明細書処理" */
	private static final String EMPLOYEE_PROGRAM = "AP0190";

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			//処理フラグによって処理分け
			String flag = Util.avoidNull(req.getParameter("flag"));

			// Only "print" is handled, and any other flag leaves the request without a response
			// from this method.
			if ("print".equals(flag)) {
				print(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * レポート処理
	 * @param req
	 * @param resp
	 * @throws TException 
	 */

	private void print(HttpServletRequest req, HttpServletResponse resp) throws TException {

		String lang = refTServerUserInfo(req).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The payment logic is fetched by the component name "ap-EmpPayLogic", which must match
		// its container registration.
		EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

		String programId = Util.avoidNull(req.getParameter("programId"));

		EmpPayParam param = (EmpPayParam) getObjectParameter(req);
		// Overwriting the company code scopes the query to the logged-in user's company, whatever
		// value the client sent in the parameter object.
		param.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		List list = empPayLogic.getEmpPayList(param);

		// This emptiness check runs for every program id, so AP0210 also requires a non-empty
		// detail list even though its report uses the aggregated list.
		if (list == null || list.isEmpty()) {
			throw new TException("I00051");
		}

		byte[] reportData = null;

		if (programId.equals(INDIVIDUAL_PROGRAM)) {

			IndividualAccountTrsferReportLogic individualAccountLogic = new IndividualAccountTrsferReportLogic(lang);

			reportData = individualAccountLogic.getBinPDFData(list);
		} else if (programId.equals(BANKREQUST_PROGRAM)) {

			// AP0210 reuses the same parameter object for an aggregated query and applies its own
			// empty check with the same I00051 code.
			List<EmpPayInfo> aggregatedEmpPayList = empPayLogic.getAggregatedEmpPayList(param);

			if (aggregatedEmpPayList == null || aggregatedEmpPayList.isEmpty()) {
				throw new TException("I00051");
			}
			BankTransferRequstReportLogic bankTransferRequstLogic = new BankTransferRequstReportLogic(lang);

			reportData = bankTransferRequstLogic.getBinPDFData(aggregatedEmpPayList);

		} else if (programId.equals(EMPLOYEE_PROGRAM)) {

			EmployeeTransferDetailReportLogic employeeTransferReportLogic = new EmployeeTransferDetailReportLogic(lang);

			reportData = employeeTransferReportLogic.getBinPDFData(list);
		}

		// When programId matches none of the three constants, reportData is still null when it
		// reaches dispatchPDF.
		dispatchPDF(req, resp, programId, reportData);
	}

}
