package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;

/**
 * COL_SLT_MST の DAO
 */
public interface COL_SLT_MSTDao {

	/** エンティティ */
	public static final Class BEAN = COL_SLT_MST.class;

	/** getCOL_SLT_MSTByKaicodeUsridPgrid の引数 */
	public static final String getCOL_SLT_MSTByKaicodeUsridPgrid_ARGS = "KAI_CODE, USR_ID, PRG_ID";

	/**
	 * @param kaiCode kaiCode
	 * @param usrId usrId
	 * @param prgId prgId
	 * @return COL_SLT_MST
	 */
	public COL_SLT_MST getCOL_SLT_MSTByKaicodeUsridPgrid(String kaiCode, String usrId, String prgId);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(COL_SLT_MST bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(COL_SLT_MST bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int delete(COL_SLT_MST bean);
}
