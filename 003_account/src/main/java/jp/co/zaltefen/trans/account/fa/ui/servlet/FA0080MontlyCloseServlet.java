/*
 * Runs the monthly close for fixed assets. The single close event reads the company code and slip
 * date from the client parameter and sets the user code and program ID on FaCloseManager. It then
 * calls closeMonthly and reports success; failures go to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.ui.info.FA0080Param;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0080MontlyCloseServlet extends TServletBase {

	/**  シリアルUID */
	private static final long serialVersionUID = 8813859509456753448L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0080";

	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("close".equals(event)) {
				// 締処理を行う
				close(req, resp);
			}

		} catch (Exception e) {
			// エラー処理
			handledException(e, req, resp);
		}
	}

	/**
	 * 月次更新処理
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void close(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// クライアントパラメータの受取
		FA0080Param param = (FA0080Param) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCloseManager manager = (FaCloseManager) container.getComponent(FaCloseManager.class);

		// ユーザ情報をセット
		TUserInfo userInfo = refTServerUserInfo(req);
		// These must be set on the manager before closeMonthly runs, which needs them.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// 月次更新処理
		manager.closeMonthly(param.getKaiCode(), param.getDenDate());

		// Success is sent only if closeMonthly returned without throwing.
		super.dispatchResultSuccess(req, resp);
	}
}
