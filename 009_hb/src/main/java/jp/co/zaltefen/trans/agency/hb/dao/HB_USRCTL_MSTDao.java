package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_USRCTL_MST;

/**
 * ユーザーコントロールDAO
 */
public interface HB_USRCTL_MSTDao {

	public static final Class BEAN = HB_USRCTL_MST.class;

	/**
	 * Bind names follow the parameter order, so the third parameter, usrOfficeCode, is bound as
	 * USC_OFFICE_CODE.
	 */
	public static final String getHB_USRCTL_MSTByKey_ARGS = "KAI_CODE,USC_CODE,USC_OFFICE_CODE";

	/**
	 * ユーザーコントロール情報を取得(キー検索）
	 * @param kaiCode
	 * @param uscCode
	 * @param usrOfficeCode
	 * @return ユーザーコントロール情報
	 */
	public HB_USRCTL_MST getHB_USRCTL_MSTByKey(String kaiCode, String uscCode, String usrOfficeCode);

	
	/**
	 * The second parameter, usr_code, is bound under the name usc_code because binding goes by
	 * position.
	 */
	public static final String getUsrctlInfoByOfficeType_ARGS = "kai_code,usc_code,usc_office_code,flag";

	/**
	 * ユーザーコントロール情報を取得（拠点区分指定）
	 * @param kai_code 会社コード
	 * @param usr_code ユーザーコード
	 * @param usc_office_code 拠点コード
	 * @param flag フラグ
	 * @return ユーザーコントロール情報
	 */
	public List<Object> getUsrctlInfoByOfficeType(String kai_code, String usr_code, String usc_office_code, String flag);
	

	// Insert/Updateで非永続プロパティを除くArgs
	public static final String update_NO_PERSISTENT_PROPS = "KAI_CODE,USC_CODE,USC_OFFICE_CODE,INP_DATE";
	
	/**
	 * The key columns and INP_DATE named just above are left out when a bean is updated.
	 */
	public void insert(HB_USRCTL_MST bean);
	
	public void update(HB_USRCTL_MST bean);
	
	public void delete(HB_USRCTL_MST bean);
}
