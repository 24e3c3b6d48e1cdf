/*
 * Answers a POST with flag=searchByKaiCode by looking up the company control row for the kaiCode
 * parameter and dispatching it as the result.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 会社コントロールマスタ(CMP_MST)を返す. flag=searchByKaiCode, kaiCode で 1 件を返す
 * (予算・借入・固定資産の管理項目フィールドが会社の管理項目の使い方を読む).
 */
public class MG0030CompanyControlMasterServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		try {
			// Any other flag, including a missing one, ends the method without dispatching
			// anything.
			if ("searchByKaiCode".equals(req.getParameter("flag"))) {
				// The DAO is taken from the S2 container on each request instead of being held in
				// a field.
				CMP_MSTDao dao = (CMP_MSTDao) SingletonS2ContainerFactory.getContainer().getComponent(CMP_MSTDao.class);
				dispatchResultDto(req, resp, dao.getCMP_MST_ByKaicode(req.getParameter("kaiCode")));
			}
		} catch (Exception e) {
			// Failures from the lookup or the dispatch go to the base class handler.
			handledException(e, req, resp);
		}
	}
}
