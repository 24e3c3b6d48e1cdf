/*
 * Serves POST requests for moving fixed assets: registering, correcting and cancelling a move,
 * plus searching. doMethodPost selects a handler from the EVENT parameter, and every handler casts
 * the deserialized request object and obtains FaManager from the Seasar singleton container.
 * moveFa, modifyMoveFa and cancelMoveFa set the caller's user code and the FA0030 program ID on
 * the manager before their single write, then reply with success. getFa, getBeforeFa and
 * getMoveToFa only read and send back their result. Exceptions from any handler go to
 * handledException.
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
 * 資産移動の更新用サーブレット
 */
public class FA0030MoveServlet extends TServletBase {

	private static final long serialVersionUID = -6600364169166301368L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0030";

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
			// An EVENT value that matches none of the six names runs no handler.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("moveFa".equals(event)) {
				moveFa(req, resp);
			} else if ("getFa".equals(event)) {
				getFa(req, resp);
			} else if ("getBeforeFa".equals(event)) {
				getBeforeFa(req, resp);
			} else if ("getMoveToFa".equals(event)) {
				getMoveToFa(req, resp);
			} else if ("modifyMoveFa".equals(event)) {
				modifyMoveFa(req, resp);
			} else if ("cancelMoveFa".equals(event)) {
				cancelMoveFa(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 移動資産登録処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void moveFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		// These are set before moveFa because the manager call gets only the Fa; the read handlers
		// in this class never set them.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.moveFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 資産移動の検索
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
	 * 移動資産の検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getBeforeFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		FaSearchConditon condition = (FaSearchConditon) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		// Uses getBeforeFa rather than getFa with the same kind of condition, and returns the list
		// unchanged.
		List<Fa> list = manager.getBeforeFa(condition);

		super.dispatchResultObject(req, resp, list);

	}

	/**
	 * 移動先情報の検索
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getMoveToFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Here the request object is the source-side Fa, and the manager derives the destination
		// record from it; the reply is that single Fa, sent exactly as getMoveToFa returns it.
		Fa moveFromFa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		Fa moveToFa = manager.getMoveToFa(moveFromFa);

		super.dispatchResultObject(req, resp, moveToFa);

	}

	/**
	 * 移動取消処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void cancelMoveFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		// Cancelling a move uses the same order as registering one: user code, then program ID,
		// then cancelMoveFa, then the success reply.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		manager.cancelMoveFa(fa);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 移動情報の修正を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void modifyMoveFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		Fa fa = (Fa) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// Corrects move information; a failure here skips the success reply and is handled by
		// handledException in doMethodPost.
		manager.modifyMoveFa(fa);

		super.dispatchResultSuccess(req, resp);
	}
}
