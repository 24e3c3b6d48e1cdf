package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.logic.DepartmentLogic;

/**
 * 部門マスタの検索ロジック
 */
public class DepartmentLogicImpl extends MasterLogicImplBase implements DepartmentLogic {

	/** 部門マスタ DAO */
	private BMN_MSTDao dao;

	/**
	 * @param dao 部門マスタ DAO
	 */
	public DepartmentLogicImpl(BMN_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, depCode
	 * @return BMN_MST
	 */
	public Object findOne(Map keys) {
		return dao.getBMN_MSTByKaicodeDepcode((String) keys.get("kaiCode"), (String) keys.get("depCode"));
	}
}
