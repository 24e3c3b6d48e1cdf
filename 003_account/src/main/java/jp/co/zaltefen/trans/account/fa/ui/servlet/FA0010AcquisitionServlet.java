/*
 * Handles POST requests for fixed-asset acquisition by reading the EVENT parameter and routing to
 * one handler, which casts the deserialized request object, fetches a manager from the Seasar
 * singleton container and replies through the base servlet's dispatch methods. The three writing
 * events (entryNewFa, deleteFa, modifyFa) set the caller's user code and this servlet's program ID
 * on the FaManager before calling it, then answer with a plain success. The two read events
 * (getFa, getItem) skip that step and send back the result object. Any exception from a handler
 * goes to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkInfoManager;
import jp.co.zaltefen.trans.account.master.logic.info.KmkSearchCondition;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産取得情報の更新用サーブレット
 */
public class FA0010AcquisitionServlet extends TServletBase {

	private static final long serialVersionUID = 4455056150726960233L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0010";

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
			// Each comparison below calls equals on the string constant, so the event value is
			// never dereferenced; an EVENT that matches no branch runs no handler and no dispatch
			// happens here.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("entryNewFa".equals(event)) {
				entryNewFa(req, resp);
			} else if ("getFa".equals(event)) {
				getFa(req, resp);
			} else if ("getItem".equals(event)) {
				getItem(req, resp);
			} else if ("deleteFa".equals(event)) {
				deleteFa(req, resp);
			} else if ("modifyFa".equals(event)) {
				modifyFa(req, resp);
			}

		} catch (Exception e) {
			// Exceptions from every handler end up here, including a failed cast of the request
			// object, and are handed to the base class instead of propagating out of this method.
			handledException(e, req, resp);
		}
	}

	/**
	 * 資産取得の登録
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void entryNewFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// The request body must deserialize to an Fa; any other type fails this cast with a
		// ClassCastException that reaches handledException.
		Fa fa = (Fa) super.getObjectParameter(req);

		TUserInfo userInfo = refTServerUserInfo(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		// User code and program ID go onto the manager before entryNewFa because that call
		// receives only the Fa and no user context; the read handlers below never set them.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.entryNewFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 資産取得の検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		FaSearchConditon condition = (FaSearchConditon) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		List<Fa> list = manager.getFa(condition);

		super.dispatchResultObject(req, resp, list);
	}

	/**
	 * 勘定科目情報の取得
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getItem(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		KmkSearchCondition condition = (KmkSearchCondition) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		KmkInfoManager manager = (KmkInfoManager) container.getComponent(KmkInfoManager.class);

		// Looks up a single account master record using kaiCode, kmkCode, hkmCode and ukmCode
		// taken from the condition; whatever the manager returns is sent back unchanged.
		KmkMst kmkMst = manager.getKmk(condition.getKaiCode(), condition.getKmkCode(), condition
			.getHkmCode(), condition.getUkmCode());

		super.dispatchResultObject(req, resp, kmkMst);
	}

	/**
	 * 資産取得の削除
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void deleteFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// Deletion follows the same order as registration: user code and program ID first, then
		// deleteFa, then a success reply that carries no data.
		manager.deleteFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 資産取得の修正
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void modifyFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.modifyFa(fa);

		super.dispatchResultSuccess(req, resp);
	}
}
