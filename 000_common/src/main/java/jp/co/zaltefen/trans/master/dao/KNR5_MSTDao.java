package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR5_MST の DAO
 */
public interface KNR5_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR5_MST.class;

	/** getKNR5_MSTByKaicodeKnrcode5 の引数 */
	public static final String getKNR5_MSTByKaicodeKnrcode5_ARGS = "KAI_CODE, KNR_CODE_5";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR5_MST
	 */
	public KNR5_MST getKNR5_MSTByKaicodeKnrcode5(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR5_MST&gt;
	 */
	public List<KNR5_MST> getKnr5MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR5_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR5_MST)
	 */
	public List<KNR5_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
