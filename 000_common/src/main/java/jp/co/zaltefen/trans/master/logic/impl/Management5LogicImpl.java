package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;

/**
 * 管理5マスタの検索ロジック
 */
public class Management5LogicImpl extends MasterLogicImplBase {

	/** 管理5マスタ DAO */
	private KNR5_MSTDao dao;

	/**
	 * @param dao 管理5マスタ DAO
	 */
	public Management5LogicImpl(KNR5_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR5_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR5_MSTByKaicodeKnrcode5((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
