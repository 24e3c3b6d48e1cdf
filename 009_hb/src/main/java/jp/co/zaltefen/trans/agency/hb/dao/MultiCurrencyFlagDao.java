package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.MultiCurrencyFlag;

/**
 * 原始国入力情報作成DAO
 */
public interface MultiCurrencyFlagDao {

	public static final Class BEAN = MultiCurrencyFlag.class;

	/**
	 * The three flag parameters follow the company code in the order ukm, hkm, kmk. Keep the bind
	 * list in that order.
	 */
	public static final String getMultiCurrencyFlag_ARGS = "KaiCode,ukmMcrCode,hkmMcrCode,kmkMcrCode";

	/**
	 * 多通貨使用可否情報を取得する.
	 * @param kaiCode 会社コード.
	 * @param ukmMcrCode 売掛買掛多通貨フラグ.
	 * @param hkmMcrCode 科目マスタ補助多通貨フラグ.
	 * @param kmkMcrCode 科目マスタ多通貨フラグ.
	 * @return 多通貨使用可否情報.
	 */
	public List<Object> getMultiCurrencyFlag(String kaiCode, String ukmMcrCode, String hkmMcrCode, String kmkMcrCode);
}
