package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.CodeName;

/**
 * 項目コード・名称DAO
 */
public interface ItemDao {

	/**
	 * Each result row is mapped onto CodeName.
	 */
	public static final Class BEAN = CodeName.class;

	
	/**
	 * The seven bind names must stay in the same order as the parameters.
	 */
	public static final String getNameByKmkCode_ARGS = "KaiCode,KmkCode,KmkCntAp,DcKbn,KmkCntAr,KmkName,KmkNameK";
	/**
	 * 科目コードから、画面で使用するための（新）コードと名称を返す
	 * @param kaiCode
	 * @param kmkCode
	 * @param kmkCntAp
	 * @param dcKbn
	 * @param kmkCntAr
	 * @param kmkName
	 * @param kmkNameK
	 * @return コードと名称リスト
	 */
	public List<Object> getNameByKmkCode(String kaiCode, String kmkCode,
					String kmkCntAp, String dcKbn, String kmkCntAr, String kmkName, String kmkNameK);
	
	
	/**
	 * Same lookup as getNameByKmkCode without the kmkName and kmkNameK filters. Its bind list is
	 * the first five names of that one.
	 */
	public static final String getNameByKmkCodeByCondition_ARGS = "KaiCode,KmkCode,KmkCntAp,DcKbn,KmkCntAr";
	/**
	 * 科目コードから、画面で使用するための（新）コードと名称を返す
	 * @param kaiCode
	 * @param kmkCode
	 * @param kmkCntAp
	 * @param dcKbn
	 * @param kmkCntAr
	 * @return コードと名称リスト
	 */
	public List<Object> getNameByKmkCodeByCondition(String kaiCode, String kmkCode,
                                            String kmkCntAp, String dcKbn, String kmkCntAr);


	/**
	 * The last bind name is HkmNamek with a lower-case k, matching the parameter hkmNamek.
	 */
	public static final String getNameByHkmCode_ARGS = "KaiCode,HkmCode,PayKmkCode,ProKmkCode,DecApKmkCode,DecArKmkCode,HkmName,HkmNamek";
	/**
	 * 補助コードので、画面で使用するための（新）コードと名称を返す
	 * @param kaiCode
	 * @param hkmCode
	 * @param payKmkCode
	 * @param proKmkCode
	 * @param decApKmkCode
	 * @param decArKmkCode
	 * @param hkmName
	 * @param hkmNamek
	 * @return コードと名称リスト
	 */
	public List<Object> getNameByHkmCode(String kaiCode, String hkmCode,
					String payKmkCode, String proKmkCode, String decApKmkCode, String decArKmkCode,
					String hkmName, String hkmNamek);


	/**
	 * Same lookup as getNameByHkmCode without the two name filters.
	 */
	public static final String getNameByHkmCodeByCondition_ARGS = "KaiCode,HkmCode,PayKmkCode,ProKmkCode,DecApKmkCode,DecArKmkCode";
	/**
	 * 補助コードので、画面で使用するための（新）コードと名称を返す
	 * @param kaiCode
	 * @param hkmCode
	 * @param payKmkCode
	 * @param proKmkCode
	 * @param decApKmkCode
	 * @param decArKmkCode
	 * @return コードと名称リスト
	 */
	public List<Object> getNameByHkmCodeByCondition(String kaiCode, String hkmCode,
					String payKmkCode, String proKmkCode, String decApKmkCode, String decArKmkCode);

}
