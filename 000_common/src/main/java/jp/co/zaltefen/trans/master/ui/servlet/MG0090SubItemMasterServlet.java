/*
 * Serves sub item master rows to the reference dialog through the base servlet, which reads
 * HKM_CODE, HKM_NAME_S and HKM_NAME_K from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;

/**
 * 補助科目マスタ(HKM_MST)の参照: kaiCode の会社の科目 kmkCode の補助科目.
 */
public class MG0090SubItemMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0090SubItemMasterServlet() {
		super("HKM_CODE", "HKM_NAME_S", "HKM_NAME_K");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// Rows are narrowed to the company in kaiCode and the parent account item in kmkCode
		// before the code and name filters apply.
		return dao(HKM_MSTDao.class).findREF(req.getParameter("kaiCode"), req.getParameter("kmkCode"), code, nameS, nameK);
	}
}
