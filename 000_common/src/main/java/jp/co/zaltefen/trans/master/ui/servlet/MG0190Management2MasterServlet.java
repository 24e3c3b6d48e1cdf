/*
 * Serves management 2 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_2, KNR_NAME_S_2 and KNR_NAME_K_2 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;

/**
 * 管理2マスタ(KNR2_MST)の参照: kaiCode の会社の管理2.
 */
public class MG0190Management2MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0190Management2MasterServlet() {
		super("KNR_CODE_2", "KNR_NAME_S_2", "KNR_NAME_K_2");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR2_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
