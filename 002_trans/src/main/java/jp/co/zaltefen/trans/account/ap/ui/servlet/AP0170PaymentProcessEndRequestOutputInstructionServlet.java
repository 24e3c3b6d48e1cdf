/*
 * Handles POST requests for the AP0170 payment-process-end screen by branching on the FLAG
 * parameter. "Execution" runs the processing logic, and "init" loads the screen's initial rows.
 * Both paths take the logic component from the Seasar singleton container and build a condition
 * map. The map is keyed by the logged-in user's company code and, for execution, by request
 * values. Each path hands the logic's result to a dispatch method of the base class. Any exception
 * from either path is passed to handledException instead of escaping the servlet.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessEndRequestOutputInstructionLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0170 支払処理要求・指示(支払処理終了、口座管理)
 */
public class AP0170PaymentProcessEndRequestOutputInstructionServlet extends TServletBase {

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
			String flag = "";
			// Matching is exact and case-sensitive, so "execution" or "INIT" falls through both
			// branches and this method dispatches nothing.
			flag = Util.avoidNull(req.getParameter("FLAG"));

			if ("Execution".equals(flag)) {
				doExecution(req, resp);
			} else if ("init".equals(flag)) {
				doInit(req, resp);
			}

		} catch (Exception e) {
			// The E00011 TException thrown by the lock check in doInit also ends up here, so the
			// client sees it through the base class's error handling.
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期表示
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void doInit(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentProcessEndRequestOutputInstructionLogic logic = (PaymentProcessEndRequestOutputInstructionLogic) container
			.getComponent(PaymentProcessEndRequestOutputInstructionLogic.class);

		Map<String, Object> map = new HashMap<String, Object>();

		//条件
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// The company code comes from the server-side user info, not from a request parameter, so
		// the lookup is scoped to the user's own company.
		map.put("kaiCode", kaiCode);

		// The lookup runs before the lock check, so when the lock is refused the fetched list is
		// discarded by the exception.
		List<Object> list = logic.find(map);

		//起動時の処理日プログラムロックチェック
		String isStart = Util.avoidNull(req.getParameter("isStart"));
		// The lock is checked only when isStart is exactly "true", which is the first load of the
		// screen; later init calls skip it. A false result aborts with E00011 before any response
		// is dispatched.
		if ("true".equals(isStart)) {
			String strPrgId = Util.avoidNull(req.getParameter("prgID"));
			String strUsrId = refTServerUserInfo(req).getUserCode();

			if (!BizUtil.isProgramLockOn(kaiCode, strPrgId, strUsrId)) {
				throw new TException("E00011");
			}
		}

		dispatchResultListObject(req, resp, list);

	}

	/**
	 * 実行
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void doExecution(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentProcessEndRequestOutputInstructionLogic logic = (PaymentProcessEndRequestOutputInstructionLogic) container
			.getComponent(PaymentProcessEndRequestOutputInstructionLogic.class);

		Map<String, Object> map = new HashMap<String, Object>();

		// 条件
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String cntUtkNo = Util.avoidNull(req.getParameter("cntUtkNo"));
		String usrId = refTServerUserInfo(req).getUserCode();
		String prgId = Util.avoidNull(req.getParameter("prgID"));
		String cntApId = Util.avoidNull(req.getParameter("cntApId"));

		// These key names are what doExcute reads, and "usrID" and "prgID" use a capital ID unlike
		// "kaiCode". Changing either side's spelling silently yields missing values.
		map.put("kaiCode", kaiCode);
		map.put("cntUtkNo", cntUtkNo);
		map.put("usrID", usrId);
		map.put("prgID", prgId);
		map.put("cntApId", cntApId);

		// The map returned by doExcute is forwarded unchanged as the response body.
		Map<String, Object> result = logic.doExcute(map);

		dispatchResultMap(req, resp, result);
	}

}
