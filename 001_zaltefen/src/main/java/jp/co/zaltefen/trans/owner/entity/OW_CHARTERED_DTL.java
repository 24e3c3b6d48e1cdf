/*
 * Holds one row of the OW_CHARTERED_DTL table as a mutable bean: each column sits in a private
 * field behind an uppercase getter and setter pair, and no setter checks its input. toString and
 * toObjectArray both walk the same eighteen fields in declaration order, the first as one
 * slash-joined line of text and the second as a positional list.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * toObjectArray is the interface method; every other member only reads or writes a field.
 */
public class OW_CHARTERED_DTL implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_CHARTERED_DTL";

	/** 会社コード */
	private String kaiCode;

	/** 船コード */
	private String vesselCode;

	/** 期間自 */
	private Date   termStart;

	/** 期間至 */
	private Date   termEnd;

	/** 通貨コード */
	private String curCode;

	/** 契約レート */
	private double rate;

	/** 負担区分(CS_KBN) */
	private String chargeKbn;

	/** 傭船先コード */
	private String chartererCode;

	/** C/P日付 */
	private Date   cpDate;

	/** 確定ステータス */
	private String fixStatus;

	/** オプション区分 */
	private String optionKbn;

	/** 支払タームCD */
	private String paymentTerm;

	/** 支払期日 */
	private int    dueDate;

	/** 賦課金順 */
	private String assignmentKbn;

	/** 登録日付 */
	private Date   inpDate;

	/** 変更日付 */
	private Date   updDate;

	/** プログラムＩＤ */
	private String prgId;

	/** ユーザーＩＤ */
	private String usrId;

	public String getASSIGNMENT_KBN() {
		return this.assignmentKbn;
	}

	public void setASSIGNMENT_KBN(String assignment_kbn) {
		this.assignmentKbn = assignment_kbn;
	}

	public String getCHARGE_KBN() {
		return this.chargeKbn;
	}

	public void setCHARGE_KBN(String charge_kbn) {
		this.chargeKbn = charge_kbn;
	}

	public String getCHARTERER_CODE() {
		return this.chartererCode;
	}

	public void setCHARTERER_CODE(String charterer_code) {
		this.chartererCode = charterer_code;
	}

	/**
	 * Returns the held Date object itself, not a copy, so a caller that mutates it changes this
	 * row too; the same holds for the other Date getters.
	 */
	public Date getCP_DATE() {
		return this.cpDate;
	}

	public void setCP_DATE(Date cp_date) {
		this.cpDate = cp_date;
	}

	public String getCUR_CODE() {
		return this.curCode;
	}

	public void setCUR_CODE(String cur_code) {
		this.curCode = cur_code;
	}

	/**
	 * A primitive int, so a row never given a due date reads as 0 rather than null.
	 */
	public int getDUE_DATE() {
		return this.dueDate;
	}

	public void setDUE_DATE(int due_date) {
		this.dueDate = due_date;
	}

	public String getFIX_STATUS() {
		return this.fixStatus;
	}

	public void setFIX_STATUS(String fix_status) {
		this.fixStatus = fix_status;
	}

	public Date getINP_DATE() {
		return this.inpDate;
	}

	public void setINP_DATE(Date inp_date) {
		this.inpDate = inp_date;
	}

	public String getKAI_CODE() {
		return this.kaiCode;
	}

	public void setKAI_CODE(String kai_code) {
		this.kaiCode = kai_code;
	}

	public String getOPTION_KBN() {
		return this.optionKbn;
	}

	public void setOPTION_KBN(String option_kbn) {
		this.optionKbn = option_kbn;
	}

	public String getPAYMENT_TERM() {
		return this.paymentTerm;
	}

	public void setPAYMENT_TERM(String payment_term) {
		this.paymentTerm = payment_term;
	}

	public String getPRG_ID() {
		return this.prgId;
	}

	public void setPRG_ID(String prg_id) {
		this.prgId = prg_id;
	}

	/**
	 * A primitive double, so an unset rate reads as 0.0; sign and range are not checked.
	 */
	public double getRATE() {
		return this.rate;
	}

	public void setRATE(double rate) {
		this.rate = rate;
	}

	public Date getTERM_END() {
		return this.termEnd;
	}

	public void setTERM_END(Date term_end) {
		this.termEnd = term_end;
	}

	public Date getTERM_START() {
		return this.termStart;
	}

	/**
	 * Nothing ties termStart to termEnd, so a start later than the end is stored as given.
	 */
	public void setTERM_START(Date term_start) {
		this.termStart = term_start;
	}

	public Date getUPD_DATE() {
		return this.updDate;
	}

	public void setUPD_DATE(Date upd_date) {
		this.updDate = upd_date;
	}

	public String getUSR_ID() {
		return this.usrId;
	}

	public void setUSR_ID(String usr_id) {
		this.usrId = usr_id;
	}

	public String getVESSEL_CODE() {
		return this.vesselCode;
	}

	public void setVESSEL_CODE(String vessel_code) {
		this.vesselCode = vessel_code;
	}

	@Override
	public String toString() {

		// Null fields print as the text null and dates print through Date.toString. For example, a
		// row with only kaiCode set to X gives
		// X/null/null/null/null/0.0/null/null/null/null/null/null/0/null/null/null/null/null.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kaiCode);
		buff.append("/").append(this.vesselCode);
		buff.append("/").append(this.termStart);
		buff.append("/").append(this.termEnd);
		buff.append("/").append(this.curCode);
		buff.append("/").append(this.rate);
		buff.append("/").append(this.chargeKbn);
		buff.append("/").append(this.chartererCode);
		buff.append("/").append(this.cpDate);
		buff.append("/").append(this.fixStatus);
		buff.append("/").append(this.optionKbn);
		buff.append("/").append(this.paymentTerm);
		buff.append("/").append(this.dueDate);
		buff.append("/").append(this.assignmentKbn);
		buff.append("/").append(this.inpDate);
		buff.append("/").append(this.updDate);
		buff.append("/").append(this.prgId);
		buff.append("/").append(this.usrId);
		// Appending the empty string adds nothing, so the text ends right after usrId.
		buff.append("");

		return buff.toString();
	}

	/**
	 * Each call builds a new list with fixed positions: index 0 is kaiCode, 5 is rate boxed as a
	 * Double, 12 is dueDate boxed as an Integer, and 17 is usrId. Anything that reads the list by
	 * index relies on this order, so a new field must go in at the matching position here and in
	 * toString.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		list.add(this.kaiCode);
		list.add(this.vesselCode);
		list.add(this.termStart);
		list.add(this.termEnd);
		list.add(this.curCode);
		list.add(this.rate);
		list.add(this.chargeKbn);
		list.add(this.chartererCode);
		list.add(this.cpDate);
		list.add(this.fixStatus);
		list.add(this.optionKbn);
		list.add(this.paymentTerm);
		list.add(this.dueDate);
		list.add(this.assignmentKbn);
		list.add(this.inpDate);
		list.add(this.updDate);
		list.add(this.prgId);
		list.add(this.usrId);

		return list;
	}
}
