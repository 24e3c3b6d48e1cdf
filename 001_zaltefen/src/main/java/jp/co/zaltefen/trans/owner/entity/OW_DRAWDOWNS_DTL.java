package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * ドローダウン情報詳細テーブル
 */
public class OW_DRAWDOWNS_DTL implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_DRAWDOWNS_DTL";

	/** 会社コード */
	private String kaiCode = null;

	/** 船融資番号 */
	private String loanDataNo = null;

	/** Event ID */
	private String eventId = null;

	/** Loan Date */
	private Date loanDate = null;

	/** Loan Amount */
	private double loanAmount = 0D;

	/** 作成日時 */
	private Date inpDate = null;

	/** 更新日 */
	private Date updDate = null;

	/** 作成プログラムID */
	private String prgId = null;

	/** 作成ユーザーID */
	private String usrId = null;

	/**
	 * @return EVENT_ID
	 */
	public String getEVENT_ID() {
		return eventId;
	}

	/**
	 * @param event_id EVENT_ID
	 */
	public void setEVENT_ID(String event_id) {
		// The event ID is stored as given, with no format or null check.
		this.eventId = event_id;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return inpDate;
	}

	/**
	 * @param inp_date INP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		this.inpDate = inp_date;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kaiCode;
	}

	/**
	 * @param kai_code KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kaiCode = kai_code;
	}

	/**
	 * @return LOAN_AMOUNT
	 */
	public double getLOAN_AMOUNT() {
		return loanAmount;
	}

	/**
	 * @param loan_amount LOAN_AMOUNT
	 */
	public void setLOAN_AMOUNT(double loan_amount) {
		this.loanAmount = loan_amount;
	}

	/**
	 * @return LOAN_DATA_NO
	 */
	public String getLOAN_DATA_NO() {
		return loanDataNo;
	}

	/**
	 * @param loan_data_no LOAN_DATA_NO
	 */
	public void setLOAN_DATA_NO(String loan_data_no) {
		this.loanDataNo = loan_data_no;
	}

	/**
	 * @return LOAN_DATE
	 */
	public Date getLOAN_DATE() {
		return loanDate;
	}

	/**
	 * @param loan_date LOAN_DATE
	 */
	public void setLOAN_DATE(Date loan_date) {
		// The caller's Date object is kept, not copied, so later changes to it alter this entity's
		// loan date.
		this.loanDate = loan_date;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * @param prg_id PRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		this.prgId = prg_id;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return updDate;
	}

	/**
	 * @param upd_date UPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		this.updDate = upd_date;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * @param usr_id USR_ID
	 */
	public void setUSR_ID(String usr_id) {
		this.usrId = usr_id;
	}

	/**
	 * Object型配列で返します。
	 * 
	 * @return Object型配列
	 */
	public List<Object> toObjectArray() {
		// Elements follow the field declaration order, the same as toString. A new field must be
		// added at the matching position in both.
		List<Object> list = new ArrayList<Object>();

		list.add(this.kaiCode);
		list.add(this.loanDataNo);
		list.add(this.eventId);
		list.add(this.loanDate);
		// loanAmount is boxed to a Double and starts at 0D, so an unset amount enters the list as
		// 0.0, never null.
		list.add(this.loanAmount);
		list.add(this.inpDate);
		list.add(this.updDate);
		list.add(this.prgId);
		list.add(this.usrId);

		return list;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null fields print as null. A loan amount of 12000000 prints as 1.2E7 through
		// Double.toString.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kaiCode);
		buff.append("/").append(this.loanDataNo);
		buff.append("/").append(this.eventId);
		buff.append("/").append(this.loanDate);
		buff.append("/").append(this.loanAmount);
		buff.append("/").append(this.inpDate);
		buff.append("/").append(this.updDate);
		buff.append("/").append(this.prgId);
		buff.append("/").append(this.usrId);
		buff.append("");
		return buff.toString();
	}
}
