/*
 * Reads and three update variants over ZH_AP_CTL rows for a company. The two check queries are
 * keyed by an Integer CNT_UTK_NO.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ZH_AP_CTL;

/**
 * ZH_AP_CTLデータDaoクラス インターフェース<br>
 */
public interface ZH_AP_CTLDao {

	Class BEAN = ZH_AP_CTL.class;

	String getZhApCtlData_ARGS = "strKaiCode";

	public List<Object> getZhApCtlData(String sKaiCode);

	/**
	 * Matches only rows whose CNT_END_DATE is set. The placeholders are filled from kaiCode, then
	 * utkNo.
	 */
	String getZhApCtlDataUpCheck_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ? AND CNT_END_DATE IS NOT NULL";

	public List<Object> getZhApCtlDataUpCheck(String kaiCode, Integer utkNo);

	/**
	 * Uses the same key as the first check but has no CNT_END_DATE condition, so it finds the row
	 * whatever its end date.
	 */
	String getZhApCtlDataUpSecondCheck_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ?";

	public List<Object> getZhApCtlDataUpSecondCheck(String kaiCode, Integer utkNo);


	/**
	 * Columns marked as not persistent for updateFirst. The three lists differ, so each update
	 * variant covers a different column set.
	 */
	String updateFirst_NO_PERSISTENT_PROPS = "KAI_CODE\t,CNT_UTK_NO,CNT_AP_ID,CNT_BEF_SIHA_DATE ,CNT_CUR_SIHA_DATE,\tCNT_FURI_DATE,CNT_STR_INC_DATE\t,CNT_STR_HEN_DATE, CNT_STR_KAKUTEI_DATE\t,CNT_STR_FB_DATE, CNT_STR_AUT_DATE, CNT_STR_END_DATE, STR_DATE, END_DATE, INP_DATE,CNT_STR_GS_FB_DATE ";

	/** 更新処理 */
	int updateFirst(ZH_AP_CTL zh_ap_ctl);

	String updateSecond_NO_PERSISTENT_PROPS = "KAI_CODE,NT_UTK_NO,CNT_AP_ID,\tCNT_BEF_SIHA_DATE,CNT_CUR_SIHA_DATE,CNT_FURI_DATE,CNT_STR_DATE,CNT_STR_INC_DATE,CNT_STR_HEN_DATE,CNT_STR_KAKUTEI_DATE,CNT_STR_FB_DATE,CNT_STR_END_DATE,STR_DATE,END_DATE,INP_DATE,CNT_STR_GS_FB_DATE ";

	/** 更新処理 */
	void updateSecond(ZH_AP_CTL zh_ap_ctl);
	
	/**
	 * Adds UPD_DATE, PRG_ID and USR_ID to the columns marked as not persistent for this variant.
	 */
	String updateThird_NO_PERSISTENT_PROPS = "KAI_CODE,CNT_UTK_NO,CNT_AP_ID,CNT_BEF_SIHA_DATE,CNT_CUR_SIHA_DATE,CNT_FURI_DATE,CNT_STR_INC_DATE,CNT_STR_HEN_DATE,CNT_STR_KAKUTEI_DATE,CNT_STR_FB_DATE\t,CNT_STR_AUT_DATE,CNT_STR_END_DATE,\tSTR_DATE,END_DATE,INP_DATE,\t\tUPD_DATE,PRG_ID,USR_ID,CNT_STR_GS_FB_DATE";

	/** 更新処理 */
	void updateThird(ZH_AP_CTL zh_ap_ctl);

}
