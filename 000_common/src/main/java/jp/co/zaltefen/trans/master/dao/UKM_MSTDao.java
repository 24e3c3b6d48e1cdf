package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * UKM_MST の DAO
 */
public interface UKM_MSTDao {

	/** エンティティ */
	public static final Class BEAN = UKM_MST.class;

	/**
	 * @param param param
	 * @return UKM_MST
	 */
	public UKM_MST findByParameter(AccountItemInputParameter param);

	/** getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode の引数 */
	public static final String getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode_ARGS = "KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @param hkmCode hkmCode
	 * @param ukmCode ukmCode
	 * @return UKM_MST
	 */
	public UKM_MST getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(String kaiCode, String kmkCode, String hkmCode, String ukmCode);

	/** findREF の引数 (SQL: UKM_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, kmkCode, hkmCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @param hkmCode hkmCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(UKM_MST)
	 */
	public List<UKM_MST> findREF(String kaiCode, String kmkCode, String hkmCode, String code, String nameS, String nameK);
}
