package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR4_MST の DAO
 */
public interface KNR4_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR4_MST.class;

	/** getKNR4_MSTByKaicodeKnrcode4 の引数 */
	public static final String getKNR4_MSTByKaicodeKnrcode4_ARGS = "KAI_CODE, KNR_CODE_4";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR4_MST
	 */
	public KNR4_MST getKNR4_MSTByKaicodeKnrcode4(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR4_MST&gt;
	 */
	public List<KNR4_MST> getKnr4MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR4_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR4_MST)
	 */
	public List<KNR4_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
