/*
 * Reads or saves one user's column widths for one program in COL_SLT_MST, keyed by the session
 * user's company code, user code and the programId parameter. A flag of saveWidths writes the
 * widths and reports success; any other flag returns the stored row, or null when none exists, as
 * the result DTO.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.COL_SLT_MSTDao;
import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 明細表の列幅サーブレット（会社・ユーザー・プログラムごとに COL_SLT_MST に置く）.
 * flag=getWidths: programId の列幅（無ければ null）, flag=saveWidths: programId と widths（カンマ区切り）を保存する.
 */
public class TSlipDetailTableServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		TUserInfo user = refTServerUserInfo(req);
		String programId = Util.avoidNull(req.getParameter("programId"));
		COL_SLT_MSTDao dao = (COL_SLT_MSTDao) SingletonS2ContainerFactory.getContainer().getComponent(
			COL_SLT_MSTDao.class);
		COL_SLT_MST bean = dao.getCOL_SLT_MSTByKaicodeUsridPgrid(user.getCompanyCode(), user.getUserCode(), programId);
		if ("saveWidths".equals(req.getParameter("flag"))) {
			// Captured before bean is replaced, so step 52 still knows whether to insert or
			// update.
			boolean isNew = bean == null;
			if (isNew) {
				bean = new COL_SLT_MST();
				bean.setKAI_CODE(user.getCompanyCode());
				bean.setUSR_ID(user.getUserCode());
				bean.setPRG_ID(programId);
			}
			String[] widths = Util.avoidNull(req.getParameter("widths")).split(",");
			try {
				// Entry i goes to setWIDTH_%02d, up to WIDTH_46. For example, "80,,120" sets
				// WIDTH_00=80, WIDTH_01=null and WIDTH_02=120, and higher columns keep their
				// stored values.
				for (int i = 0; i < widths.length && i < 47; i++) {
					Integer w = widths[i].trim().length() == 0 ? null : Integer.valueOf(widths[i].trim());
					COL_SLT_MST.class.getMethod(String.format("setWIDTH_%02d", i), Integer.class).invoke(bean, w);
				}
			} catch (ReflectiveOperationException e) {
				// A missing setter aborts the request before any insert or update.
				throw new ServletException(e);
			}
			if (isNew) {
				dao.insert(bean);
			} else {
				dao.update(bean);
			}
			dispatchResultSuccess(req, resp);
			return;
		}
		dispatchResultDto(req, resp, bean);
	}
}
