/*
 * Serves management 6 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_6, KNR_NAME_S_6 and KNR_NAME_K_6 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;

/**
 * 管理6マスタ(KNR6_MST)の参照: kaiCode の会社の管理6.
 */
public class MG0230Management6MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0230Management6MasterServlet() {
		super("KNR_CODE_6", "KNR_NAME_S_6", "KNR_NAME_K_6");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR6_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
