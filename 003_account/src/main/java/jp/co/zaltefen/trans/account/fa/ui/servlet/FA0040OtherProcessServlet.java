/*
 * Serves POST requests for the asset other-processing screen, which has only two events. getFa
 * searches assets with an FaSearchConditon and returns the list. modifyFa updates basic asset
 * information: it sets the caller's user code and the FA0040 program ID on the FaManager from the
 * Seasar container before the update, then replies with success. Any exception is passed to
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
 * 資産その他処理の更新用サーブレット
 */
public class FA0040OtherProcessServlet extends TServletBase {

	private static final long serialVersionUID = 4455056150726960233L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0040";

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
			// Only getFa and modifyFa are recognised; any other EVENT value runs nothing.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("getFa".equals(event)) {
				getFa(req, resp);
			} else if ("modifyFa".equals(event)) {
				modifyFa(req, resp);
			}

		} catch (Exception e) {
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

		FaSearchConditon condition = (FaSearchConditon) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		List<Fa> list = manager.getFa(condition);

		super.dispatchResultObject(req, resp, list);
	}

	/**
	 * 資産基本情報の修正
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

		// Unlike the acquisition servlet's modifyFa, this calls modifyFaBaseInfo, so the same Fa
		// payload goes to a different manager operation depending on which servlet receives it.
		manager.modifyFaBaseInfo(fa);

		super.dispatchResultSuccess(req, resp);
	}

}
