/*
 * Handles the asset data import request. For EVENT "import", the deserialized request object is
 * taken as a File and FaAssetImportInfoManager is fetched from the Seasar singleton container. The
 * manager is given the caller's user code and the FA0050 program ID, then handed the file to
 * import, after which a success result is sent.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.io.File;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetImportInfoManager;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産データの取り込み用サーブレット
 */
public class FA0050AssetImportServlet extends TServletBase {

	private static final long serialVersionUID = -3798071881728547848L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0050";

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
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("import".equals(event)) {
				importFa(req, resp);
			}

		} catch (Exception e) {
			// The stack trace is written to standard error before handledException processes the
			// same exception, so import failures also leave a trace in the server output.
			e.printStackTrace();
			handledException(e, req, resp);
		}
	}

	/**
	 * 資産取得データのインポート処理を実行
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void importFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		File file = (File) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaAssetImportInfoManager manager = (FaAssetImportInfoManager) container
			.getComponent(FaAssetImportInfoManager.class);

		TUserInfo userInfo = refTServerUserInfo(req);

		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// The whole import happens in this one call; success is dispatched only when it returns
		// without throwing.
		manager.importData(file);

		super.dispatchResultSuccess(req, resp);
	}
}
