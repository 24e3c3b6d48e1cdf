package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.MotherShipInfo;

/**
 * 母船マスタのエンティティ
 */
public interface MotherShipInfoDao {
	
	public static final Class BEAN = MotherShipInfo.class;

	
	/**
	 * tablespace is bound like any other value, in sixth place.
	 */
	public static final String getNameByMotherShipInfo_ARGS = "kaiCode,shipCode,shipName,shipNameS,offCode,tablespace";
	/**
	 * 母船マスタのエンティティのコード、名称リストを返す
	 * @param kaiCode
	 * @param shipCode
	 * @param shipName
	 * @param shipNameS
	 * @param offCode
	 * @param tablespace
	 * @return 母船マスタのエンティティのコードと名称リスト
	 */
	public List<Object> getNameByMotherShipInfo(String kaiCode,
						String shipCode, String shipName, String shipNameS, String offCode, String tablespace);


	/**
	 * Takes exactly the same six parameters and bind names as getNameByMotherShipInfo.
	 */
	public static final String getNameByMotherShipInfoByCondition_ARGS = "kaiCode,shipCode,shipName,shipNameS,offCode,tablespace";
	/**
	 * 母船マスタのエンティティのコード、名称リストを返す
	 * @param kaiCode
	 * @param shipCode
	 * @param shipName
	 * @param shipNameS
	 * @param offCode
	 * @param tablespace
	 * @return 母船マスタのエンティティのコードと名称リスト
	 */
	public List<Object> getNameByMotherShipInfoByCondition(String kaiCode,
						String shipCode, String shipName, String shipNameS, String offCode, String tablespace);

}
