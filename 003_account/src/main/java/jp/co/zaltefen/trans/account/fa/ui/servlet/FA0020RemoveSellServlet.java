/*
 * Serves POST requests for removing (除却) and selling fixed assets, including cancelling and
 * correcting those records. doMethodPost picks one handler from the EVENT parameter. Each handler
 * casts the deserialized request object, looks up FaManager in the Seasar singleton container and
 * replies through the base servlet. The six writing handlers set the caller's user code and the
 * FA0020 program ID on the manager before their single manager call and reply with success. getFa
 * and getBeforeFa only query with an FaSearchConditon and return the resulting list. Exceptions
 * from any handler are routed to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産除却・売却の更新用サーブレット
 */
public class FA0020RemoveSellServlet extends TServletBase {

	private static final long serialVersionUID = -6600364169166301368L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0020";

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.
	 * http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException {

		try {
			// Branches compare each constant against the event string, so an unrecognised or empty
			// EVENT matches nothing and no handler or dispatch runs here.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("getFa".equals(event)) {
				getFa(req, resp);
			} else if ("getBeforeFa".equals(event)) {
				getBeforeFa(req, resp);
			} else if ("removeFa".equals(event)) {
				removeFa(req, resp);
			} else if ("sellFa".equals(event)) {
				sellFa(req, resp);
			} else if ("cancelRemoveFa".equals(event)) {
				cancelRemoveFa(req, resp);
			} else if ("cancelSellFa".equals(event)) {
				cancelSellFa(req, resp);
			} else if ("modifyRemoveFa".equals(event)) {
				modifyRemoveFa(req, resp);
			} else if ("modifySellFa".equals(event)) {
				modifySellFa(req, resp);
			}

		} catch (Exception e) {
			// This block wraps the casts and manager calls of all eight branches, so a failure in
			// any handler reaches the base class's handler.
			handledException(e, req, resp);
		}
	}

	/**
	 * 資産取得の検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Same search as the acquisition servlet's getFa: the FaSearchConditon goes straight to
		// FaManager.getFa, and the list is returned unchanged.
		FaSearchConditon condition = (FaSearchConditon) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		List<Fa> list = manager.getFa(condition);

		super.dispatchResultObject(req, resp, list);

	}

	/**
	 * 資産取得の検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getBeforeFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		FaSearchConditon condition = (FaSearchConditon) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		// Differs from getFa only in calling getBeforeFa with the same condition type; the result
		// list is sent back without any filtering here.
		List<Fa> list = manager.getBeforeFa(condition);

		super.dispatchResultObject(req, resp, list);

	}

	/**
	 * 除却資産登録処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void removeFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		// The user and program ID must be on the manager before removeFa runs, because that call
		// receives only the Fa.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.removeFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 売却資産登録処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void sellFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// sellFa receives the same Fa type as removeFa; the EVENT branch that led here is the only
		// thing that decides which operation applies.
		manager.sellFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 除却資産取消処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void cancelRemoveFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// Cancellation takes the Fa as sent by the client and returns nothing; success is reported
		// only if no exception was thrown.
		manager.cancelRemoveFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 売却資産取消処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void cancelSellFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.cancelSellFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 除却資産の修正を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void modifyRemoveFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// Corrects a removal record using the same Fa-in, success-out pattern as removeFa; the
		// change itself is left to modifyRemoveFa.
		manager.modifyRemoveFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 売却資産の 修正 を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void modifySellFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// Does for sale records what modifyRemoveFa does for removals; an exception here skips
		// dispatchResultSuccess and goes to handledException instead.
		manager.modifySellFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

}
