/*
 * Serves the employee expense settlement list. Flag "find" returns the rows from
 * EmpPayLogic.getEmpExpSettleList as a result object, and flag "print" runs the same query and
 * sends the rows as a PDF. Both bind an ApSlipParameter from the request and take the logic from
 * the Seasar container under "ap-EmpPayLogic"; exceptions go to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.ap.report.EmployeeExpSettleListTableReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 社員精算一覧表
 */
public class AP5030EmployeeExpSettleListTableServlet extends TServletBase {

	/**
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = Util.avoidNull(req.getParameter("flag"));
			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("print".equals(flag)) {
				print(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

		ApSlipParameter param = super.getDtoParameter(req, ApSlipParameter.class);

		List<ApSlipUnit> list = empPayLogic.getEmpExpSettleList(param);

		// The list is passed back with no empty check, so an empty search is not an error here.
		super.dispatchResultObject(req, resp, list);
	}

	/**
	 * 印刷
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void print(HttpServletRequest req, HttpServletResponse resp) throws TException {
		String lang = refTServerUserInfo(req).getUserLanguage();

		S2Container container = SingletonS2ContainerFactory.getContainer();

		EmpPayLogic empPayLogic = (EmpPayLogic) container.getComponent("ap-EmpPayLogic");

		String prgID = Util.avoidNull(req.getParameter("prgID"));

		ApSlipParameter param = super.getDtoParameter(req, ApSlipParameter.class);

		List<ApSlipUnit> list = empPayLogic.getEmpExpSettleList(param);

		// Unlike find, printing a null or empty result raises message I00051, which doMethodPost
		// hands to handledException.
		if (list == null || list.isEmpty()) {
			throw new TException("I00051");
		}

		EmployeeExpSettleListTableReportLogic reportLogic = new EmployeeExpSettleListTableReportLogic(lang);

		// The report receives the search parameter along with the rows, and it was built for the
		// user's language.
		byte[] bytes = reportLogic.getBinPDFData(list, param);

		dispatchPDF(req, resp, prgID, bytes);
	}

}
