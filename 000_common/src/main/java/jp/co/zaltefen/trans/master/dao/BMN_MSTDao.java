package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * BMN_MST の DAO
 */
public interface BMN_MSTDao {

	/** エンティティ */
	public static final Class BEAN = BMN_MST.class;

	/** getBmnMstDataByKaiCodeDepCode の条件 */
	public static final String getBmnMstDataByKaiCodeDepCode_QUERY = "KAI_CODE = ? AND DEP_CODE = ? AND DEP_KBN = 0";

	/**
	 * @param kaiCode kaiCode
	 * @param depCode depCode
	 * @return BMN_MST
	 */
	public BMN_MST getBmnMstDataByKaiCodeDepCode(String kaiCode, String depCode);

	/** getDepDpkData の引数 (SQL: BMN_MSTDao_getDepDpkData.sql) */
	public static final String getDepDpkData_ARGS = "kaiCode, depCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param depCode depCode
	 * @param slipDate slipDate
	 * @return List&lt;BMN_MST&gt;
	 */
	public List<BMN_MST> getDepDpkData(String kaiCode, String depCode, Date slipDate);

	/** getBMN_MSTByKaicodeDepcode の引数 */
	public static final String getBMN_MSTByKaicodeDepcode_ARGS = "KAI_CODE, DEP_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param depCode depCode
	 * @return BMN_MST
	 */
	public BMN_MST getBMN_MSTByKaicodeDepcode(String kaiCode, String depCode);

	/** findREF の引数 (SQL: BMN_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(BMN_MST)
	 */
	public List<BMN_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
