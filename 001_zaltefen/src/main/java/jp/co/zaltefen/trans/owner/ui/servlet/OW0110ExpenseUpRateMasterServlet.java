package jp.co.zaltefen.trans.owner.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;

/**
 * OW0110 費用単価率マスタ サーブレット
 */
public class OW0110ExpenseUpRateMasterServlet extends TServletBase {

	private static final long serialVersionUID = 2112305901187041314L;


	/**
	 *  doMethodPost(HttpServletRequest req, HttpServletResponse resp)
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws ServletException ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {

			String flag = req.getParameter("flag");

			// 検索
			if ("find".equals(flag)) {
				find(req, resp);
			}
			// 更新
			else if ("update".equals(flag)) {
				update(req, resp);
			}
		} catch (Exception e) {
			// 想定外のErrorを画面に通知
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {

	}

	/**
	 * 更新
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

	}


}
