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
}
