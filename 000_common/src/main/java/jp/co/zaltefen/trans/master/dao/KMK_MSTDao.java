package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * KMK_MST の DAO
 */
public interface KMK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KMK_MST.class;

	/**
	 * @param param param
	 * @return KMK_MST
	 */
	public KMK_MST findByParameter(AccountItemInputParameter param);

	/** getKMK_MSTByKaicodeKmkcode の引数 */
	public static final String getKMK_MSTByKaicodeKmkcode_ARGS = "KAI_CODE, KMK_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @return KMK_MST
	 */
	public KMK_MST getKMK_MSTByKaicodeKmkcode(String kaiCode, String kmkCode);

	/** findREF の引数 (SQL: KMK_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KMK_MST)
	 */
	public List<KMK_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
