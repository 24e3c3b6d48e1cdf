/*
 * Serves breakdown item master rows to the reference dialog through the base servlet, which reads
 * UKM_CODE, UKM_NAME_S and UKM_NAME_K from each entity.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;

/**
 * 内訳科目マスタ(UKM_MST)の参照: kaiCode の会社の科目 kmkCode、補助科目 hkmCode の内訳科目.
 */
public class MG0100BreakDownItemMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0100BreakDownItemMasterServlet() {
		super("UKM_CODE", "UKM_NAME_S", "UKM_NAME_K");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// Rows are narrowed by three request keys, the company in kaiCode, the account item in
		// kmkCode and the sub item in hkmCode, before the code and name filters apply.
		return dao(UKM_MSTDao.class).findREF(req.getParameter("kaiCode"), req.getParameter("kmkCode"),
			req.getParameter("hkmCode"), code, nameS, nameK);
	}
}
