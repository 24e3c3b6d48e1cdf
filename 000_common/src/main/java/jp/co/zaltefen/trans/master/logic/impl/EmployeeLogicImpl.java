package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;

/**
 * 社員マスタの検索ロジック
 */
public class EmployeeLogicImpl extends MasterLogicImplBase {

	/** 社員マスタ DAO */
	private EMP_MSTDao dao;

	/**
	 * @param dao 社員マスタ DAO
	 */
	public EmployeeLogicImpl(EMP_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, empCode
	 * @return EMP_MST
	 */
	public Object findOne(Map keys) {
		return dao.getEMP_MSTByKaicodeEmpcode((String) keys.get("kaiCode"), (String) keys.get("empCode"));
	}
}
