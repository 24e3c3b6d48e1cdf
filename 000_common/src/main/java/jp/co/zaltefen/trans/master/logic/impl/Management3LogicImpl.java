package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;

/**
 * 管理3マスタの検索ロジック
 */
public class Management3LogicImpl extends MasterLogicImplBase {

	/** 管理3マスタ DAO */
	private KNR3_MSTDao dao;

	/**
	 * @param dao 管理3マスタ DAO
	 */
	public Management3LogicImpl(KNR3_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR3_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR3_MSTByKaicodeKnrcode3((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
