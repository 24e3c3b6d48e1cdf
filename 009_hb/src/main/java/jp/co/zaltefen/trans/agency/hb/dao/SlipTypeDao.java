package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.SlipType;

/**
 * 原始国入力情報作成DAO
 */
public interface SlipTypeDao {

	public static final Class BEAN = SlipType.class;

	/**
	 * type is the flag that selects which kind of names is returned.
	 */
	public static final String getSlipType_ARGS = "KaiCode,Type";

	/**
	 * 種類名称情報を取得する.
	 * @param kaiCode 会社コード.
	 * @param type 種類名称フラグ.
	 * @return 種類名称情報.
	 */
	public List<Object> getSlipType(String kaiCode, String type);
}
