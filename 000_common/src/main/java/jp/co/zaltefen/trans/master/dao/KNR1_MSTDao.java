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
}
