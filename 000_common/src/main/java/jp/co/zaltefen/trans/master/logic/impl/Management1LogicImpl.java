package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;

/**
 * 管理1マスタの検索ロジック
 */
public class Management1LogicImpl extends MasterLogicImplBase {

	/** 管理1マスタ DAO */
	private KNR1_MSTDao dao;

	/**
	 * @param dao 管理1マスタ DAO
	 */
	public Management1LogicImpl(KNR1_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR1_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR1_MSTByKaicodeKnrcode1((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
