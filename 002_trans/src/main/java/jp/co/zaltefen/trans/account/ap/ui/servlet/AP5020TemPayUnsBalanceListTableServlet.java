/*
 * Builds the unsettled temporary payment balance list as a PDF when the "flag" parameter is
 * "print"; any other flag does nothing. print queries EmpPayLogic with an ApSlipParameter bound
 * from the request. It drops rows that are fully settled and rewrites the rest to hold only the
 * outstanding difference, then sends the rendered bytes through dispatchPDF.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.EmpPayLogic;
import jp.co.zaltefen.trans.account.ap.report.TemPayUnsBalanceListTableReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仮払未精算残高一覧表
 */
public class AP5020TemPayUnsBalanceListTableServlet extends TServletBase {

	/**
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = Util.avoidNull(req.getParameter("flag"));
			if ("print".equals(flag)) {
				print(req, resp);
			}
		} catch (Exception e) {
			// Also catches the TException that print raises when nothing is left to report.
			handledException(e, req, resp);
		}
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

		List<ApSlipUnit> list = empPayLogic.getTmpPayAmountList(param);
		// Rows are removed by index while walking the list, so the counter steps back after a
		// removal. With rows A (100 vs 100) and B (100 vs 30), A is removed, B shifts to index 0,
		// i goes to -1 and then 0, and B is still visited.
		for (int i = 0; i < list.size(); i++) {
			ApSlipUnit bean = list.get(i);

			// A row whose amount equals its settled amount has no balance left and is dropped;
			// both sides pass through DecimalUtil.avoidNull first.
			if (DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()).compareTo(
					DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_KIN())) == 0) {
				list.remove(i);
				// the next element has moved into index i
				i--;
			} else {
				// Changes the row in place, so the report prints the balance rather than the
				// original amount: 100 with 30 settled becomes 70.
				list.get(i).setHDR_KARI_KIN(
						DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()).subtract(
								DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_KIN())));
				list.get(i).setHDR_IN_KARI_KIN(
						DecimalUtil.avoidNull(bean.getHDR_IN_KARI_KIN()).subtract(
								DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_IN_KIN())));
			}

		}

		// Checked after filtering, so a search whose rows were all fully settled also ends in
		// message I00051.
		if (list == null || list.isEmpty()) {
			throw new TException("I00051");
		}

		TemPayUnsBalanceListTableReportLogic reportLogic = new TemPayUnsBalanceListTableReportLogic(lang);

		byte[] bytes = reportLogic.getBinPDFData(list, param);

		dispatchPDF(req, resp, prgID, bytes);
	}

}
