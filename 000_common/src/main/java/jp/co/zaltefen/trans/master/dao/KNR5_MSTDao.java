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
}
