package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;

/**
 * 内訳科目マスタの検索ロジック
 */
public class BreakDownItemLogicImpl extends MasterLogicImplBase {

	/** 内訳科目マスタ DAO */
	private UKM_MSTDao dao;

	/**
	 * @param dao 内訳科目マスタ DAO
	 */
	public BreakDownItemLogicImpl(UKM_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, kmkCode, hkmCode, ukmCode
	 * @return UKM_MST
	 */
	public Object findOne(Map keys) {
		return dao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode((String) keys.get("kaiCode"), (String) keys.get("kmkCode"), (String) keys.get("hkmCode"), (String) keys.get("ukmCode"));
	}
}
