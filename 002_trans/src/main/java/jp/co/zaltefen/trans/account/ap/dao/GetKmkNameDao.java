/*
 * Reads the CMP_KMK_NAME column from CMP_MST for one company.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.KmkNameCMP_MST;

public interface GetKmkNameDao {

	Class BEAN = KmkNameCMP_MST.class;
	
	/**
	 * The single placeholder is filled from kaiCode.
	 */
	String getKmkName_SQL = "SELECT CMP_KMK_NAME FROM CMP_MST " 
		+ "  WHERE KAI_CODE = ? ORDER BY KAI_CODE";

	List<Object> getKmkName(String kaiCode);
}
