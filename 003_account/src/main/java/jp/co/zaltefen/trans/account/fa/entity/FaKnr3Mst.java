/*
 * Holds one entry of KNR_CODE_3 data as a plain value object with eleven private instance fields,
 * each null until set and each reached through a getter and setter pair. Setters store their
 * argument as given, with no checks. Callers own validity, including whether STR_DATE falls before
 * END_DATE.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaKnr3Mst extends TransferBase {

	/**
	 * Pinned so that Java serialization uses this fixed ID rather than one computed from the class
	 * layout. Changing it stops older serialized instances from being read back.
	 */
	private static final long serialVersionUID = -8666141103748623252L;

	private String KAI_CODE = null;

	private String KNR_CODE_3 = null;

	private String KNR_NAME_3 = null;

	private String KNR_NAME_S_3 = null;

	private String KNR_NAME_K_3 = null;

	private java.util.Date INP_DATE = null;

	private java.util.Date UPD_DATE = null;

	private String PRG_ID = null;

	private String USR_ID = null;

	private java.util.Date STR_DATE = null;

	private java.util.Date END_DATE = null;

	public java.util.Date getEND_DATE() {
		// Returns the stored Date object itself, not a copy. Changing it through the result also
		// changes this entity, and the same holds for the other date getters.
		return END_DATE;
	}

	public void setEND_DATE(java.util.Date end_date) {
		END_DATE = end_date;
	}

	public java.util.Date getINP_DATE() {
		return INP_DATE;
	}

	public void setINP_DATE(java.util.Date inp_date) {
		INP_DATE = inp_date;
	}

	public String getKAI_CODE() {
		return KAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	public String getPRG_ID() {
		return PRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	public java.util.Date getSTR_DATE() {
		return STR_DATE;
	}

	public void setSTR_DATE(java.util.Date str_date) {
		STR_DATE = str_date;
	}

	public java.util.Date getUPD_DATE() {
		return UPD_DATE;
	}

	public void setUPD_DATE(java.util.Date upd_date) {
		UPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return USR_ID;
	}

	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	public void setKNR_CODE_3(String knr_code_3) {
		KNR_CODE_3 = knr_code_3;
	}

	public String getKNR_NAME_3() {
		return KNR_NAME_3;
	}

	public void setKNR_NAME_3(String knr_name_3) {
		KNR_NAME_3 = knr_name_3;
	}

	public String getKNR_NAME_K_3() {
		return KNR_NAME_K_3;
	}

	public void setKNR_NAME_K_3(String knr_name_k_3) {
		KNR_NAME_K_3 = knr_name_k_3;
	}

	public String getKNR_NAME_S_3() {
		return KNR_NAME_S_3;
	}

	public void setKNR_NAME_S_3(String knr_name_s_3) {
		KNR_NAME_S_3 = knr_name_s_3;
	}
}
