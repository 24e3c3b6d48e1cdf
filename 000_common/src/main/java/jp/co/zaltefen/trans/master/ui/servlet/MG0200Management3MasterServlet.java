/*
 * Serves management 3 master rows to the reference dialog through the base servlet, which reads
 * KNR_CODE_3, KNR_NAME_S_3 and KNR_NAME_K_3 from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;

/**
 * 管理3マスタ(KNR3_MST)の参照: kaiCode の会社の管理3.
 */
public class MG0200Management3MasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0200Management3MasterServlet() {
		super("KNR_CODE_3", "KNR_NAME_S_3", "KNR_NAME_K_3");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KNR3_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
