package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;

/**
 * 管理4マスタの検索ロジック
 */
public class Management4LogicImpl extends MasterLogicImplBase {

	/** 管理4マスタ DAO */
	private KNR4_MSTDao dao;

	/**
	 * @param dao 管理4マスタ DAO
	 */
	public Management4LogicImpl(KNR4_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR4_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR4_MSTByKaicodeKnrcode4((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
