/*
 * Serves management 5 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_5, KNR_NAME_S_5 and KNR_NAME_K_5 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;

/**
 * 管理5マスタ(KNR5_MST)の参照: kaiCode の会社の管理5.
 */
public class MG0220Management5MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0220Management5MasterServlet() {
		super("KNR_CODE_5", "KNR_NAME_S_5", "KNR_NAME_K_5");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR5_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
