package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * HKM_MST の DAO
 */
public interface HKM_MSTDao {

	/** エンティティ */
	public static final Class BEAN = HKM_MST.class;

	/**
	 * @param param param
	 * @return HKM_MST
	 */
	public HKM_MST findByParameter(AccountItemInputParameter param);

	/** getHKM_MSTByKaicodeKmkcodeHkmcode の引数 */
	public static final String getHKM_MSTByKaicodeKmkcodeHkmcode_ARGS = "KAI_CODE, KMK_CODE, HKM_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @param hkmCode hkmCode
	 * @return HKM_MST
	 */
	public HKM_MST getHKM_MSTByKaicodeKmkcodeHkmcode(String kaiCode, String kmkCode, String hkmCode);

	/** findREF の引数 (SQL: HKM_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, kmkCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(HKM_MST)
	 */
	public List<HKM_MST> findREF(String kaiCode, String kmkCode, String code, String nameS, String nameK);
}
