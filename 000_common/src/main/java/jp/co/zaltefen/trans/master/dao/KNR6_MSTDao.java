package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR6_MST の DAO
 */
public interface KNR6_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR6_MST.class;

	/** getKNR6_MSTByKaicodeKnrcode6 の引数 */
	public static final String getKNR6_MSTByKaicodeKnrcode6_ARGS = "KAI_CODE, KNR_CODE_6";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR6_MST
	 */
	public KNR6_MST getKNR6_MSTByKaicodeKnrcode6(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR6_MST&gt;
	 */
	public List<KNR6_MST> getKnr6MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR6_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR6_MST)
	 */
	public List<KNR6_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
