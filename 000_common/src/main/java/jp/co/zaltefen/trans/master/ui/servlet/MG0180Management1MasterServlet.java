/*
 * Serves management 1 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_1, KNR_NAME_S_1 and KNR_NAME_K_1 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;

/**
 * 管理1マスタ(KNR1_MST)の参照: kaiCode の会社の管理1.
 */
public class MG0180Management1MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0180Management1MasterServlet() {
		super("KNR_CODE_1", "KNR_NAME_S_1", "KNR_NAME_K_1");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR1_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
