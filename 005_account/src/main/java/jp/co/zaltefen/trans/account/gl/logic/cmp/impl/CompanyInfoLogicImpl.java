/*
 * Reads one company master row by company code through the injected CMP_MSTDao. It copies
 * KAI_CODE, the KMK, HKM and UKM names, the UKM KBN, six KNR name/KBN pairs, three HM name/KBN
 * pairs and CMP_G_SHONIN_FLG into a new map under fixed short keys.
 */
package jp.co.zaltefen.trans.account.gl.logic.cmp.impl;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 会社情報ロジックImpl
 */
public class CompanyInfoLogicImpl implements CompanyInfoLogic {

	/**
	 * Dao
	 */
	private CMP_MSTDao dao;

	/**
	 * コンストラクタ
	 * @param dao
	 */
	public CompanyInfoLogicImpl(CMP_MSTDao dao) {
		// The DAO is kept for every later getDeta call.
		this.dao = dao;
	}

	/**
	 * 該当会社コードで検索
	 * @param kaiCode 会社コード
	 * @return 会社情報
	 */
	@Override
	public Map getDeta(String kaiCode) {
		Map mp = new HashMap();
		// The result is used without a check, so if the DAO returns null for an unknown code, the
		// next line throws a NullPointerException.
		CMP_MST model = dao.getCMP_MST_ByKaicode(kaiCode);
		// Column values map to camel-case keys; for example, KNR_NAME_1 goes under "knrName1" and
		// KNR_KBN_1 under "knrKbn1".
		mp.put("kaicode", model.getKAI_CODE());
		mp.put("kmkName", model.getCMP_KMK_NAME());
		mp.put("hkmName", model.getCMP_HKM_NAME());
		mp.put("ukmName", model.getCMP_UKM_NAME());
		mp.put("ukmKbn", model.getCMP_UKM_KBN());
		mp.put("knrName1", model.getKNR_NAME_1());
		mp.put("knrKbn1", model.getKNR_KBN_1());
		mp.put("knrName2", model.getKNR_NAME_2());
		mp.put("knrKbn2", model.getKNR_KBN_2());
		mp.put("knrName3", model.getKNR_NAME_3());
		mp.put("knrKbn3", model.getKNR_KBN_3());
		mp.put("knrName4", model.getKNR_NAME_4());
		mp.put("knrKbn4", model.getKNR_KBN_4());
		mp.put("knrName5", model.getKNR_NAME_5());
		mp.put("knrKbn5", model.getKNR_KBN_5());
		mp.put("knrName6", model.getKNR_NAME_6());
		mp.put("knrKbn6", model.getKNR_KBN_6());
		mp.put("hmName1", model.getCMP_HM_NAME_1());
		mp.put("hmKbn1", model.getCMP_HM_KBN_1());
		mp.put("hmName2", model.getCMP_HM_NAME_2());
		mp.put("hmKbn2", model.getCMP_HM_KBN_2());
		mp.put("hmName3", model.getCMP_HM_NAME_3());
		mp.put("hmKbn3", model.getCMP_HM_KBN_3());
		// Each call builds a new HashMap, so a caller can change its result without touching
		// another call's map.
		mp.put("shoninFlg", model.getCMP_G_SHONIN_FLG());
		return mp;
	}
}
