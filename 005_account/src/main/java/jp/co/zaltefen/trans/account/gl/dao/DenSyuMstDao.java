package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * 伝票種別マスタ Dao
 */
public interface DenSyuMstDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = DEN_SYU_MST.class;

	/** 引数(getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn) */
	public static final String getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn_ARGS = "KAI_CODE, DEN_SYU_CODE, DATA_KBN, SYS_KBN";

	/** 伝票種別リスト取得 */
	public static final String getDenSyuNames_ARGS = "KAI_CODE";

	/** 伝票種別リスト取得 */
	public static final String getDenSyuNamesForApprove_ARGS = "KAI_CODE";
	
	/** 伝票種別リスト取得 */
	public static final String getDenSyuByKaicode_ARGS = "KAI_CODE";

	/** 伝票種別存在チェック 引数順 */
	public static final String getCount_ARGS = "KAI_CODE, DEN_SYU_CODE";

	/**
	 * 伝票種別リスト取得
	 * 
	 * @param kaiCode 会社コード
	 * @return List[DEN_SYU_MST]
	 */
	public List<Object> getDenSyuNames(String kaiCode);

	/**
	 * 伝票種別リスト取得
	 *
	 * @param kaiCode 会社コード
	 * @return List[DEN_SYU_MST]
	 */
	public List<Object> getDenSyuNamesForApprove(String kaiCode);

	/**
	 * 会社に紐づく伝票種別を取得する
	 *
	 * @param kaiCode 会社コード
	 * @return リスト
	 */
	public List<Object> getDenSyuByKaicode(String kaiCode);

	/**
	 * 伝票種別取得 (主キー)
	 * 
	 * @param kaiCode 会社コード
	 * @param denSyuCode 伝票種別
	 * @param dataKbn データ区分
	 * @param sysKbn システム区分
	 * @return DEN_SYU_MST
	 */
	public DEN_SYU_MST getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn(String kaiCode, String denSyuCode,
			String dataKbn, String sysKbn);

	/**
	 * 伝票種別存在チェック
	 *
	 * @param kaiCode 会社コード
	 * @param denSyuCode 伝票種別コード
	 * @return Count 一致するレコードの数
	 */
	public int getCount(String kaiCode, String denSyuCode);
}
