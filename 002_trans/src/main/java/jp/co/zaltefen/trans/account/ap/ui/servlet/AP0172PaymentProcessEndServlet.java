/*
 * Serves the AP0172 screen with the same two flag-driven actions as AP0171. "execute" calls
 * ExPaymentLogic.closePaymentData for the request's processing number, using the session's company
 * and user codes. "check" requires the program lock for the prgID parameter and throws I00050 if
 * it is not held. Either action answers with a bare success response only after finishing, and
 * exceptions go to handledException. A flag other than "execute" or "check" leaves the request
 * without a response from this method.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0172 未払計上・支払(支払処理終了、口座管理)
 */
public class AP0172PaymentProcessEndServlet extends TServletBase {

	/** "serialVersionUID" */
	private static final long serialVersionUID = 2192504901187041314L;

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			//処理フラグによって処理分け
			String flag = Util.avoidNull(req.getParameter("flag"));

			// Comparison is case-sensitive against the lowercase "flag" parameter, so the client
			// must send exactly "execute" or "check".
			if ("execute".equals(flag)) {
				execute(req, resp);
			} else if ("check".equals(flag)) {
				check(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 支払処理済みデータのクローズ処理
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void execute(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// 処理番号
		String cntUtkNo = Util.avoidNull(req.getParameter("cntUtkNo"));

		S2Container container = SingletonS2ContainerFactory.getContainer();

		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

		// Company and user codes come from server-side user info, and only cntUtkNo is taken from
		// the request. A TException from closing propagates and skips the success dispatch.
		logic.closePaymentData(refTServerUserInfo(req).getCompanyCode(), cntUtkNo, refTServerUserInfo(req)
			.getUserCode());

		dispatchResultSuccess(req, resp);
	}

	/**
	 * プログラムロック確認処理
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void check(HttpServletRequest req, HttpServletResponse resp) throws TException {
		String strProgramId = Util.avoidNull(req.getParameter("prgID"));
		// When isProgramLockOn returns false, I00050 is thrown instead of dispatching success, and
		// the caller sees it via handledException.
		if (!BizUtil.isProgramLockOn(refTServerUserInfo(req).getCompanyCode(), strProgramId, strProgramId,
			refTServerUserInfo(req).getUserCode())) {
			throw new TException("I00050");
		}
		dispatchResultSuccess(req, resp);
	}

}
