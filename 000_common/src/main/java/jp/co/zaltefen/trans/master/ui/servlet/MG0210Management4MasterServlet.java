/*
 * Serves management 4 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_4, KNR_NAME_S_4 and KNR_NAME_K_4 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;

/**
 * 管理4マスタ(KNR4_MST)の参照: kaiCode の会社の管理4.
 */
public class MG0210Management4MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0210Management4MasterServlet() {
		super("KNR_CODE_4", "KNR_NAME_S_4", "KNR_NAME_K_4");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR4_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
