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
}
