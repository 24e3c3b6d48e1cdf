package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.PortMaster;

/**
 * 港マスタのエンティティ
 */
public interface PortMasterDao {
	
	public static final Class BEAN = PortMaster.class;
	
	/**
	 * These snake-case names are matched to kaiCode, portCodeFrom and portCodeTo by position.
	 */
	public final static String getPortInfo_ARGS = "kai_code,port_code_from,port_code_to";
	/**
	 * 港コード、名称情報を返す
	 * @param kaiCode
	 * @param portCodeFrom = ""+港コード
	 * @param portCodeTo = ""+港コード
	 * @return 港マスタ情報
	 */
	public List<Object> getPortInfo(String kaiCode, String portCodeFrom, String portCodeTo);

}
