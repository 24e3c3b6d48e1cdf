package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.UsrctlMaster;

/**
 * ユーザーコントロールマスタのエンティティ
 */
public interface UsrctlMasterDao {
	
	public static final Class BEAN = UsrctlMaster.class;
	
	/**
	 * usc_code_from and usc_code_to give the user code range, and the office code comes last.
	 */
	public static final String getUsrctlInfo_ARGS = "kai_code,usc_code_from,usc_code_to,uscOfficeCode";
	/**
	 * ユーザーコントロールマスタのリストを返す
	 * @param kai_code
	 * @param usc_code_from
	 * @param usc_code_to
	 * @param uscOfficeCode
	 * @return ユーザーコントロールマスタ情報
	 */
	public List<Object> getUsrctlInfo(String kai_code, String usc_code_from, String usc_code_to, String uscOfficeCode);

}
