package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR2_MST の DAO
 */
public interface KNR2_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR2_MST.class;

	/** getKNR2_MSTByKaicodeKnrcode2 の引数 */
	public static final String getKNR2_MSTByKaicodeKnrcode2_ARGS = "KAI_CODE, KNR_CODE_2";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR2_MST
	 */
	public KNR2_MST getKNR2_MSTByKaicodeKnrcode2(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR2_MST&gt;
	 */
	public List<KNR2_MST> getKnr2MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR2_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR2_MST)
	 */
	public List<KNR2_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
