/*
 * Serves department master rows to the reference dialog through the base servlet, which reads
 * DEP_CODE, DEP_NAME_S and DEP_NAME_K from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;

/**
 * 部門マスタ(BMN_MST)の参照: kaiCode の会社の部門.
 */
public class MG0060DepartmentMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0060DepartmentMasterServlet() {
		super("DEP_CODE", "DEP_NAME_S", "DEP_NAME_K");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The company comes from the kaiCode parameter; for findname the base passes empty name
		// filters.
		return dao(BMN_MSTDao.class).findREF(req.getParameter("kaiCode"), code, nameS, nameK);
	}
}
