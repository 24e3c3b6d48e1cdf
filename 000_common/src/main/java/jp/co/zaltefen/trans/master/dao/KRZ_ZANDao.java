package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KRZ_ZAN;

/**
 * KRZ_ZAN の DAO
 */
public interface KRZ_ZANDao {

	/** エンティティ */
	public static final Class BEAN = KRZ_ZAN.class;

	/** getKrzZanInfoByBG の引数 (SQL: KRZ_ZANDao_getKrzZanInfoByBG.sql) */
	public static final String getKrzZanInfoByBG_ARGS = "kaiCode, nendo, kmkCodeFrom, kmkCodeTo, depCodeFrom, depCodeTo";

	/**
	 * @param kaiCode kaiCode
	 * @param nendo nendo
	 * @param kmkCodeFrom kmkCodeFrom
	 * @param kmkCodeTo kmkCodeTo
	 * @param depCodeFrom depCodeFrom
	 * @param depCodeTo depCodeTo
	 * @return List&lt;KRZ_ZAN&gt;
	 */
	public List<KRZ_ZAN> getKrzZanInfoByBG(String kaiCode, int nendo, String kmkCodeFrom, String kmkCodeTo, String depCodeFrom, String depCodeTo);
}
