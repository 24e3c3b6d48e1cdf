package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR1_MST の DAO
 */
public interface KNR1_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR1_MST.class;

	/** getKNR1_MSTByKaicodeKnrcode1 の引数 */
	public static final String getKNR1_MSTByKaicodeKnrcode1_ARGS = "KAI_CODE, KNR_CODE_1";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR1_MST
	 */
	public KNR1_MST getKNR1_MSTByKaicodeKnrcode1(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR1_MST&gt;
	 */
	public List<KNR1_MST> getKnr1MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR1_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR1_MST)
	 */
	public List<KNR1_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
