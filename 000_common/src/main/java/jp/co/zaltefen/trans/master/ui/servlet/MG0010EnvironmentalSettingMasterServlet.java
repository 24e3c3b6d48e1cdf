/*
 * Serves the environment setting master to the reference dialog through the base servlet's findref
 * and findname flows, reading KAI_CODE, KAI_NAME_S and KAI_NAME from each row.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;

/**
 * 環境設定マスタ(ENV_MST)の参照: すべての会社(コードは code で絞る).
 */
public class MG0010EnvironmentalSettingMasterServlet extends MasterREFServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public MG0010EnvironmentalSettingMasterServlet() {
		super("KAI_CODE", "KAI_NAME_S", "KAI_NAME");
	}

	@Override
	protected List search(HttpServletRequest req, String code, String nameS, String nameK) {
		// The search is not narrowed by kaiCode, and nameK is never passed to the DAO.
		return dao(ENV_MSTDao.class).findREF(code, nameS);
	}
}
