package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;

/**
 * 管理2マスタの検索ロジック
 */
public class Management2LogicImpl extends MasterLogicImplBase {

	/** 管理2マスタ DAO */
	private KNR2_MSTDao dao;

	/**
	 * @param dao 管理2マスタ DAO
	 */
	public Management2LogicImpl(KNR2_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR2_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR2_MSTByKaicodeKnrcode2((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
