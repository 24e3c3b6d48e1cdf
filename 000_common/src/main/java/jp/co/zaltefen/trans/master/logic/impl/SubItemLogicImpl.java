package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;

/**
 * 補助科目マスタの検索ロジック
 */
public class SubItemLogicImpl extends MasterLogicImplBase {

	/** 補助科目マスタ DAO */
	private HKM_MSTDao dao;

	/**
	 * @param dao 補助科目マスタ DAO
	 */
	public SubItemLogicImpl(HKM_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, kmkCode, hkmCode
	 * @return HKM_MST
	 */
	public Object findOne(Map keys) {
		return dao.getHKM_MSTByKaicodeKmkcodeHkmcode((String) keys.get("kaiCode"), (String) keys.get("kmkCode"), (String) keys.get("hkmCode"));
	}
}
