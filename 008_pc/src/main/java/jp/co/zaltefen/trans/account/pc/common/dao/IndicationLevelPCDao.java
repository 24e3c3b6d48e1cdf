package jp.co.zaltefen.trans.account.pc.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.common.entity.IndicationLevelPC;

/**
 * 部門・AP・FPコード指定の抽象SQLインターフェース <br>
 */
public interface IndicationLevelPCDao {

	/** 部門・AP・FPコード指定の対象となるBeanクラス */
	public static final Class BEAN = IndicationLevelPC.class;

	// 上位階層
	/** 上位階層コードの取得用SQL */
	public static final String getUpCmp_SQL = "SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K FROM EVK_MST D, PC_BMN_MST B WHERE D.KAI_CODE = ? AND D.DPK_SSK = ? AND D.DPK_LVL = ? AND D.KAI_CODE = B.KAI_CODE AND D.DPK_DEP_CODE = B.DEP_CODE";

	/** 上位階層コードの取得用SQL(参照処理で使用) */
	public static final String getUpCmpLst_SQL = "SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K FROM EVK_MST D, PC_BMN_MST B WHERE D.KAI_CODE = ? AND D.DPK_SSK = ? AND D.DPK_LVL = ? AND D.KAI_CODE = B.KAI_CODE AND D.DPK_DEP_CODE = B.DEP_CODE";

	/** 下位階層コードの取得用引数 */
	public static final String getDownCmp_ARGS = "kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, strDpkLvl3, strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 下位階層コードの取得用引数(参照処理で使用) */
	public static final String getDownCmpLst_ARGS = "kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, strDpkLvl3, strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 下位階層コードの取得用引数(Referenceで使用) */
	public static final String getDownCmpLstRef_ARGS = "code,names,namek,kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, strDpkLvl3, strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 上位階層コードの取得用引数(Referenceで使用) */
	public static final String getUpCmpLstRef_ARGS = "code, names, namek, kaiCode, orgCode,strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3";

	/**
	 * 上位階層の取得
	 * 
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @return 上位階層
	 */
	IndicationLevelPC getUpCmp(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3);

	/**
	 * 上位階層以下のListを取得
	 * 
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @return 上位階層以下のList
	 */
	List<Object> getUpCmpLst(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3);

	/**
	 * 上位階層以下のListを取得(Referenceで使用)
	 * 
	 * @param code
	 * @param names
	 * @param namek
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @return 上位階層以下のList
	 */
	List<Object> getUpCmpLstRef(String code, String names, String namek, String kaiCode, String orgCode,
		String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2, String strHsnSgmKbn3);

	/**
	 * 下位階層の取得
	 * 
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 下位階層
	 */
	IndicationLevelPC getDownCmp(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3, String strDpkLvl0, String strDpkLvl1, String strDpkLvl2,
		String strDpkLvl3, String strDpkLvl4, String strDpkLvl5, String strDpkLvl6, String strDpkLvl7,
		String strDpkLvl8);

	/**
	 * 下位階層以下のListを取得
	 * 
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 下位階層以下のList
	 */
	List<Object> getDownCmpLst(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3, String strDpkLvl0, String strDpkLvl1, String strDpkLvl2,
		String strDpkLvl3, String strDpkLvl4, String strDpkLvl5, String strDpkLvl6, String strDpkLvl7,
		String strDpkLvl8);

	/**
	 * 下位階層以下のListを取得(Referenceで使用)
	 * 
	 * @param code
	 * @param names
	 * @param namek
	 * @param kaiCode
	 * @param orgCode
	 * @param strDpkLvl
	 * @param strHsnSgmKbn1
	 * @param strHsnSgmKbn2
	 * @param strHsnSgmKbn3
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 下位階層以下のList
	 */
	List<Object> getDownCmpLstRef(String code, String names, String namek, String kaiCode, String orgCode,
		String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2, String strHsnSgmKbn3, String strDpkLvl0,
		String strDpkLvl1, String strDpkLvl2, String strDpkLvl3, String strDpkLvl4, String strDpkLvl5,
		String strDpkLvl6, String strDpkLvl7, String strDpkLvl8);

}
