/*
 * Handles a posted request whose flag parameter selects an action. Only "replace" is acted on: it
 * checks whether a transfer from the companyCode parameter to the appropriateCompanyCode parameter
 * passes BizUtil.isAppropriateCompanyReplace.
 */
package jp.co.zaltefen.trans.account.common.server.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.logic.util.BizUtil;

public class TSlipDeptItemUnitServlet extends TServletBase {

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			String flag = req.getParameter("flag");

			if ("replace".equals(flag)) {
				// 他社コードへの振替確認の是非を判定する
				isAppropriateCompanyReplace(req, resp);
			}

		} catch (Exception e) {
			// A refused transfer throws TException I00054, which is caught here and passed to
			// handledException; for any flag other than replace, no dispatch call is made.
			handledException(e, req, resp);
		}
	}

	/**
	 * 他社コードへの振替確認の是非を判定する
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// ログイン会社コードを取得する
		String companyCode = req.getParameter("companyCode");

		// 振替先会社コードを取得する
		String AppropriateCompanyCode = req.getParameter("appropriateCompanyCode");

		// 他社コードへの振替で問題ないか判定する
		if (!BizUtil.isAppropriateCompanyReplace(companyCode, AppropriateCompanyCode)) {
			throw new TException("I00054");
		}

		dispatchResultSuccess(req, resp);
	}

}
