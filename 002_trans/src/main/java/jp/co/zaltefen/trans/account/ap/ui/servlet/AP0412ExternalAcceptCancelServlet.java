/*
 * Answers POST requests according to the "flag" parameter. "execute" runs the inherited execute.
 * "prgLock" sends back a Boolean telling whether the program named in "prgId" is locked for the
 * session user's company and user code. Any other value sends nothing. Exceptions from either
 * branch go to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 外部受入取消(AP0412): AP0411 と同じ取消. プログラム排他の結果は真偽値で返す.
 */
public class AP0412ExternalAcceptCancelServlet extends AP0411ExternalAcceptCloseCancelMainServlet {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = Util.avoidNull(req.getParameter("flag"));
			if ("execute".equals(flag)) {
				execute(req, resp);
			} else if ("prgLock".equals(flag)) {
				dispatchResultObject(req, resp, Boolean.valueOf(BizUtil.isProgramLockOn(refTServerUserInfo(req)
					.getCompanyCode(), req.getParameter("prgId"), refTServerUserInfo(req).getUserCode())));
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
}
