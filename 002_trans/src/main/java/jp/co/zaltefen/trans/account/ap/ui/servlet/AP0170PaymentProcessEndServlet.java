/*
 * Implements the init and execute hooks of PaymentServletBase for the AP0170 payment-process-end
 * screen. It resolves its logic by the registered component name "PaymentProcessEndLogic" and uses
 * it through the PaymentProcessLogic type. Init fetches rows for the user's company and, on the
 * first start of the screen, requires the program lock. Execute passes company, processing number,
 * user, program and account identifiers to doExcute and returns its map.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0170 支払処理要求・指示(支払処理終了、口座管理)
 */
public class AP0170PaymentProcessEndServlet extends PaymentServletBase {

	/** "serialVersionUID" */
	private static final long serialVersionUID = 2192504901187041314L;

	@Override
	protected void init(HttpServletRequest req, HttpServletResponse resp) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Resolved by name rather than by class, so this string must match the container
		// registration exactly. Execute repeats the same lookup.
		PaymentProcessLogic logic = (PaymentProcessLogic) container.getComponent("PaymentProcessEndLogic");

		Map<String, Object> map = new HashMap<String, Object>();

		// 条件
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		map.put("kaiCode", kaiCode);

		// The rows are fetched before the lock check, so a refused lock throws them away.
		List<Object> list = logic.find(map);

		// 起動時の処理日プログラムロックチェック
		String isStart = Util.avoidNull(req.getParameter("isStart"));
		// Only an isStart value of exactly "true" triggers the check. A false result from
		// isProgramLockOn throws E00011 and nothing is dispatched.
		if ("true".equals(isStart)) {
			String strPrgId = Util.avoidNull(req.getParameter("prgID"));
			String strUsrId = refTServerUserInfo(req).getUserCode();

			if (!BizUtil.isProgramLockOn(kaiCode, strPrgId, strUsrId)) {
				throw new TException("E00011");
			}
		}

		dispatchResultListObject(req, resp, list);
	}

	@Override
	protected void execute(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentProcessLogic logic = (PaymentProcessLogic) container.getComponent("PaymentProcessEndLogic");

		Map<String, Object> map = new HashMap<String, Object>();

		// 条件
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String cntUtkNo = Util.avoidNull(req.getParameter("cntUtkNo"));
		String usrId = refTServerUserInfo(req).getUserCode();
		String prgId = Util.avoidNull(req.getParameter("prgID"));
		String cntApId = Util.avoidNull(req.getParameter("cntApId"));

		// The key spellings, including "usrID" and "prgID", are the contract read by doExcute.
		// Company and user codes come from session user info, while the other three values come
		// from the request.
		map.put("kaiCode", kaiCode);
		map.put("cntUtkNo", cntUtkNo);
		map.put("usrID", usrId);
		map.put("prgID", prgId);
		map.put("cntApId", cntApId);

		Map<String, Object> result = logic.doExcute(map);

		dispatchResultMap(req, resp, result);
	}
}
