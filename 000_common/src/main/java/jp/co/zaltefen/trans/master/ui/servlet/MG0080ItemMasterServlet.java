/*
 * Serves account item master rows to the reference dialog through the base servlet, which reads
 * KMK_CODE, KMK_NAME_S and KMK_NAME_K from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;

/**
 * 科目マスタ(KMK_MST)の参照: kaiCode の会社の科目.
 */
public class MG0080ItemMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0080ItemMasterServlet() {
		super("KMK_CODE", "KMK_NAME_S", "KMK_NAME_K");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the name filters are empty.
		return dao(KMK_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
