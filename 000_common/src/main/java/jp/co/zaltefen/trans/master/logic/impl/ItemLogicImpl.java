package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;

/**
 * 科目マスタの検索ロジック
 */
public class ItemLogicImpl extends MasterLogicImplBase {

	/** 科目マスタ DAO */
	private KMK_MSTDao dao;

	/**
	 * @param dao 科目マスタ DAO
	 */
	public ItemLogicImpl(KMK_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, kmkCode
	 * @return KMK_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKMK_MSTByKaicodeKmkcode((String) keys.get("kaiCode"), (String) keys.get("kmkCode"));
	}
}
