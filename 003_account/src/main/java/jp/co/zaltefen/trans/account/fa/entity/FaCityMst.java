/*
 * Serializable bean holding three Strings and two Dates in lower-case-prefixed fields, plus four
 * input and update fields, all null until set. Each accessor reads or writes exactly one field
 * with no checks.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産 市区町村マスタ Bean
 */
public class FaCityMst extends TransferBase {

	/** SerialVersionUID */
	private static final long serialVersionUID = -8666141103748623252L;

	private String cITY_CODE = null;

	private String cITY_NAME = null;

	private String cITY_NAME_K = null;

	private Date INP_DATE = null;

	private Date UPD_DATE = null;

	private String PRG_ID = null;

	private String USR_ID = null;

	/**
	 * sTR_DATE and eND_DATE are independent: nothing here requires one to precede the other or
	 * both to be set.
	 */
	private Date sTR_DATE = null;

	private Date eND_DATE = null;

	public String getCITY_CODE() {
		return cITY_CODE;
	}

	public void setCITY_CODE(String city_code) {
		cITY_CODE = city_code;
	}

	public String getCITY_NAME() {
		return cITY_NAME;
	}

	public void setCITY_NAME(String city_name) {
		cITY_NAME = city_name;
	}

	public String getCITY_NAME_K() {
		return cITY_NAME_K;
	}

	public void setCITY_NAME_K(String city_name_k) {
		cITY_NAME_K = city_name_k;
	}

	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * The Date setters keep the caller's object, so later changes to it appear through the
	 * getters.
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	public String getPRG_ID() {
		return PRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	public String getUSR_ID() {
		return USR_ID;
	}

	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * A null start date is accepted and returned as null.
	 */
	public void setSTR_DATE(Date str_date) {
		sTR_DATE = str_date;
	}

	public Date getEND_DATE() {
		return eND_DATE;
	}

	public void setEND_DATE(Date end_date) {
		eND_DATE = end_date;
	}

}
