package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR3_MST の DAO
 */
public interface KNR3_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KNR3_MST.class;

	/** getKNR3_MSTByKaicodeKnrcode3 の引数 */
	public static final String getKNR3_MSTByKaicodeKnrcode3_ARGS = "KAI_CODE, KNR_CODE_3";

	/**
	 * @param kaiCode kaiCode
	 * @param knrCode knrCode
	 * @return KNR3_MST
	 */
	public KNR3_MST getKNR3_MSTByKaicodeKnrcode3(String kaiCode, String knrCode);

	/**
	 * @param param param
	 * @return List&lt;KNR3_MST&gt;
	 */
	public List<KNR3_MST> getKnr3MstData(KnrMstParam param);

	/** findREF の引数 (SQL: KNR3_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(KNR3_MST)
	 */
	public List<KNR3_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
