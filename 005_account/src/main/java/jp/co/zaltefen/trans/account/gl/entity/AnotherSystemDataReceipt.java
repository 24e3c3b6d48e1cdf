package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 他システムデータ受信
 */
public class AnotherSystemDataReceipt implements TInterfaceHasToObjectArray {

	/** 伝票種類 */
	String dEN_SYU_CODE = null;

	/** 伝票種類名 */
	String dEN_SYU_NAME_S = null;

	/** DAT一括採番フラグ */
	String dAT_SAIBAN_FLG = null;

	/** 単位 */
	String tANI = null;

	/** DATA区分 */
	String dATA_KBN = null;

	/** システム区分名 */
	String sYS_KBN_NAME_S = null;

	/** 受入日 */
	String sWK_UKE_DATE = null;

	/** システム区分 */
	String sWK_SYS_KBN = null;

	/** DAT合計 */
	String dATASUM = null;

	/**
	 * DAT一括採番フラグを取得します。
	 * 
	 * @return DAT一括採番フラグ
	 */
	public String getDAT_SAIBAN_FLG() {
		return dAT_SAIBAN_FLG;
	}

	/**
	 * DAT一括採番フラグをセットします。
	 * 
	 * @param dat_saiban_flg DAT一括採番フラグ
	 */
	public void setDAT_SAIBAN_FLG(String dat_saiban_flg) {
		dAT_SAIBAN_FLG = dat_saiban_flg;
	}

	/**
	 * DATA区分を取得します。
	 * 
	 * @return DATA区分
	 */
	public String getDATA_KBN() {
		return dATA_KBN;
	}

	/**
	 * DATA区分をセットします。
	 * 
	 * @param data_kbn DATA区分
	 */
	public void setDATA_KBN(String data_kbn) {
		dATA_KBN = data_kbn;
	}

	/**
	 * DAT合計取得します。
	 * 
	 * @return DAT合計
	 */
	public String getDATASUM() {
		return dATASUM;
	}

	/**
	 * DAT合計セットします。
	 * 
	 * @param datasum DAT合計
	 */
	public void setDATASUM(String datasum) {
		dATASUM = datasum;
	}

	/**
	 * 伝票種類を取得します。
	 * 
	 * @return 伝票種類
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * 伝票種類をセットします。
	 * 
	 * @param den_syu_code 伝票種類
	 */
	public void setDEN_SYU_CODE(String den_syu_code) {
		dEN_SYU_CODE = den_syu_code;
	}

	/**
	 * 伝票種類名を取得します。
	 * 
	 * @return 伝票種類名
	 */
	public String getDEN_SYU_NAME_S() {
		return dEN_SYU_NAME_S;
	}

	/**
	 * 伝票種類名をセットします。
	 * 
	 * @param den_syu_name_s 伝票種類名
	 */
	public void setDEN_SYU_NAME_S(String den_syu_name_s) {
		dEN_SYU_NAME_S = den_syu_name_s;
	}

	/**
	 * システム区分を取得します。
	 * 
	 * @return システム区分
	 */
	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	/**
	 * システム区分をセットします。
	 * 
	 * @param swk_sys_kbn システム区分
	 */
	public void setSWK_SYS_KBN(String swk_sys_kbn) {
		sWK_SYS_KBN = swk_sys_kbn;
	}

	/**
	 * 受入日を取得します。
	 * 
	 * @return 受入日
	 */
	public String getSWK_UKE_DATE() {
		return sWK_UKE_DATE;
	}

	/**
	 * 受入日をセットします。
	 * 
	 * @param swk_uke_date 受入日
	 */
	public void setSWK_UKE_DATE(String swk_uke_date) {
		sWK_UKE_DATE = swk_uke_date;
	}

	/**
	 * システム区分名を取得します。
	 * 
	 * @return システム区分名
	 */
	public String getSYS_KBN_NAME_S() {
		return sYS_KBN_NAME_S;
	}

	/**
	 * システム区分名をセットします。
	 * 
	 * @param sys_kbn_name_s システム区分名
	 */
	public void setSYS_KBN_NAME_S(String sys_kbn_name_s) {
		sYS_KBN_NAME_S = sys_kbn_name_s;
	}

	/**
	 * 単位を取得します。
	 * 
	 * @return 単位
	 */
	public String getTANI() {
		return tANI;
	}

	/**
	 * 単位をセットします。
	 * 
	 * @param tani 単位
	 */
	public void setTANI(String tani) {
		tANI = tani;
	}

	/**
	 * Builds a fixed slash-separated layout: a literal "0", then nine fields in the same order as
	 * toObjectArray. Each value is followed by "/", the last one included. Unset fields print as
	 * "null", so with nothing set the result is "0/null/null/null/null/null/null/null/null/null/".
	 */
	public String toString()
	{
		StringBuffer strBuff = new StringBuffer("");
		
		// This leading "0" matches index 0 of toObjectArray. Drop or move it in both places
		// together, or every later position shifts.
		strBuff.append("0").append("/");
		strBuff.append(sYS_KBN_NAME_S).append("/");	
		strBuff.append(dEN_SYU_NAME_S).append("/");	
		strBuff.append(sWK_UKE_DATE).append("/");	
		strBuff.append(dATASUM).append("/");	
		strBuff.append(sWK_SYS_KBN).append("/");	
		strBuff.append(dEN_SYU_CODE).append("/");	
		strBuff.append(dAT_SAIBAN_FLG).append("/");	
		strBuff.append(tANI).append("/");
		strBuff.append(dATA_KBN).append("/");
		
		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray()
	{
		// Builds a positional list of ten entries whose order must stay in step with toString.
		// Null fields go in as null elements rather than being skipped, so the size is always ten.
		List<Object> list = new ArrayList<Object>();
		
		list.add("0");
		list.add(this.sYS_KBN_NAME_S);
		list.add(this.dEN_SYU_NAME_S);
		list.add(this.sWK_UKE_DATE);
		list.add(this.dATASUM);
		list.add(this.sWK_SYS_KBN);
		list.add(this.dEN_SYU_CODE);
		
		list.add(this.dAT_SAIBAN_FLG);
		list.add(this.tANI);
		list.add(this.dATA_KBN);
		
		return list;
	}
}
