/*
 * Returns the user info built from the request's company, user, language and program parameters as
 * the reply object.
 */
package jp.co.zaltefen.trans.common.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ログインユーザの情報(TClientLoginInfo)を返す.
 */
public class TLoginInfoServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		dispatchResultObject(req, resp, refTServerUserInfo(req));
	}
}
