package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.OfficeNmInfo;

/**
 * 拠点入力情報作成DAO
 */
public interface OfficeNmInfoDao {

	public static final Class BEAN = OfficeNmInfo.class;

	/**
	 * Office names are looked up here by ship code, not by office code.
	 */
	public static final String getOfficeNmInfo_ARGS = "KaiCode,ShipCode";

	/**
	 * 拠点名マスタ情報を取得する.
	 * @param kaiCode 会社コード.
	 * @param shipCode 船コード.
	 * @return 拠点名マスタ情報.
	 */
	public List<Object> getOfficeNmInfo(String kaiCode, String shipCode);
}
