/*
 * Carries one construction master record as a mutable bean whose field names follow uppercase
 * column-style names: KAI_CODE and CONS_CODE, three name variants, STR_DATE and END_DATE, and
 * INP_DATE, UPD_DATE, PRG_ID and USR_ID. Every field starts null, and each getter and setter only
 * returns or assigns its one field.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * FA_CONSTRUCTION_MST
 */
public class FaConstructionMst extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 7289840292166315211L;

	private String KAI_CODE = null;

	private String CONS_CODE = null;

	private String CONS_NAME = null;

	private String CONS_NAME_S = null;

	private String CONS_NAME_K = null;

	private Date INP_DATE = null;

	private Date UPD_DATE = null;

	private String PRG_ID = null;

	private String USR_ID = null;

	private Date STR_DATE = null;

	private Date END_DATE = null;

	/**
	 * Accessors run in alphabetical order of field name, not declaration order.
	 */
	public String getCONS_CODE() {
		return CONS_CODE;
	}

	public void setCONS_CODE(String cons_code) {
		CONS_CODE = cons_code;
	}

	public String getCONS_NAME() {
		return CONS_NAME;
	}

	public void setCONS_NAME(String cons_name) {
		CONS_NAME = cons_name;
	}

	public String getCONS_NAME_K() {
		return CONS_NAME_K;
	}

	public void setCONS_NAME_K(String cons_name_k) {
		CONS_NAME_K = cons_name_k;
	}

	public String getCONS_NAME_S() {
		return CONS_NAME_S;
	}

	public void setCONS_NAME_S(String cons_name_s) {
		CONS_NAME_S = cons_name_s;
	}

	public Date getEND_DATE() {
		return END_DATE;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that Date also show through
	 * getEND_DATE; the other Date setters behave the same way.
	 */
	public void setEND_DATE(Date end_date) {
		END_DATE = end_date;
	}

	public Date getINP_DATE() {
		return INP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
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

	public Date getSTR_DATE() {
		return STR_DATE;
	}

	public void setSTR_DATE(Date str_date) {
		STR_DATE = str_date;
	}

	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return USR_ID;
	}

	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}
}
