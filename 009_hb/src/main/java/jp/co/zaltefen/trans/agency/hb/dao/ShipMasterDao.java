package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ShipMaster;

/**
 * 母船/現地船マスタのエンティティ
 */
public interface ShipMasterDao {
	
	public static final Class BEAN = ShipMaster.class;
	
	/**
	 * strCode and endCode give the start and end of the ship code range.
	 */
	public static final String getShipMasterList_ARGS = " kaiCode, strCode, endCode ";
	/**
	 * 母船/現地船マスタのリストを返す
	 * @param kaiCode
	 * @param strCode
	 * @param endCode
	 * @return 母船/現地船マスタ情報
	 */
	public List<Object> getShipMasterList(String kaiCode, String strCode, String endCode);

}
