package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;

/**
 * 取引先マスタの検索ロジック
 */
public class CustomerLogicImpl extends MasterLogicImplBase {

	/** 取引先マスタ DAO */
	private TRI_MSTDao dao;

	/**
	 * @param dao 取引先マスタ DAO
	 */
	public CustomerLogicImpl(TRI_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, triCode
	 * @return TRI_MST
	 */
	public Object findOne(Map keys) {
		return dao.getTRI_MSTByKaicodeTricode((String) keys.get("kaiCode"), (String) keys.get("triCode"));
	}
}
