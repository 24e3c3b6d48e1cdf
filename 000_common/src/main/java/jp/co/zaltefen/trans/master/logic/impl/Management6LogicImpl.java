package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;

/**
 * 管理6マスタの検索ロジック
 */
public class Management6LogicImpl extends MasterLogicImplBase {

	/** 管理6マスタ DAO */
	private KNR6_MSTDao dao;

	/**
	 * @param dao 管理6マスタ DAO
	 */
	public Management6LogicImpl(KNR6_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, knrCode
	 * @return KNR6_MST
	 */
	public Object findOne(Map keys) {
		return dao.getKNR6_MSTByKaicodeKnrcode6((String) keys.get("kaiCode"), (String) keys.get("knrCode"));
	}
}
