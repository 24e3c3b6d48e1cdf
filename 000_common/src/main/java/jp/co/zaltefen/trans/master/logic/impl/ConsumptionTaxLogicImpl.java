package jp.co.zaltefen.trans.master.logic.impl;

import java.util.Map;

import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.logic.ConsumptionTaxLogic;

/**
 * 消費税マスタの検索ロジック
 */
public class ConsumptionTaxLogicImpl extends MasterLogicImplBase implements ConsumptionTaxLogic {

	/** 消費税マスタ DAO */
	private SZEI_MSTDao dao;

	/**
	 * @param dao 消費税マスタ DAO
	 */
	public ConsumptionTaxLogicImpl(SZEI_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * @param keys kaiCode, zeiCode
	 * @return SZEI_MST
	 */
	public Object findOne(Map keys) {
		return dao.getSZEI_MSTByKaicodeSzeicode((String) keys.get("kaiCode"), (String) keys.get("zeiCode"));
	}
}
