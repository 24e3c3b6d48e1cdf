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
}
