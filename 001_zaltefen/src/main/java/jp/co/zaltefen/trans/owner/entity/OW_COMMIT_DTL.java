/*
 * Holds one row of the commit detail table: a loan number under a company code, payment and bank
 * dates, a planned and a remaining amount, and a validity term. Setters store values as given and
 * getters return them. toString and toObjectArray expose all twelve fields in one fixed order,
 * which differs from the alphabetical order of the accessors.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * コミット情報詳細テーブル
 */
public class OW_COMMIT_DTL implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_COMMIT_DTL";

	/** 会社コード */
	private String kaiCode = null;

	/** 船融資番号 */
	private String loanDataNo = null;

	/** 入金日 */
	private Date paymentDate = null;

	/** 銀行通過日 */
	private Date bankPaymentDate = null;

	/** 融資番号別予定額 */
	private double amount = 0D;

	/** 融資番号別 残数 */
	private double remainAmount = 0D;

	/** 有効期限開始日 */
	private Date termStart = null;

	/** 有効期限終了日 */
	private Date termEnd = null;

	/** 作成日時 */
	private Date inpDate = null;

	/** 更新日 */
	private Date updDate = null;

	/** 作成プログラムID */
	private String prgId = null;

	/** 作成ユーザーID */
	private String usrId = null;

	/**
	 * @return AMOUNT
	 */
	public double getAMOUNT() {
		// Defaults to 0D, so an amount that was never set cannot be told apart from a real zero in
		// either output.
		return amount;
	}

	/**
	 * @param amount AMOUNT
	 */
	public void setAMOUNT(double amount) {
		this.amount = amount;
	}

	/**
	 * @return BANK_PAYMENT_DATE
	 */
	public Date getBANK_PAYMENT_DATE() {
		return bankPaymentDate;
	}

	/**
	 * @param bank_payment_date BANK_PAYMENT_DATE
	 */
	public void setBANK_PAYMENT_DATE(Date bank_payment_date) {
		// Like every Date setter in this class, stores the caller's object by reference, so
		// mutating that object afterwards changes this entity.
		this.bankPaymentDate = bank_payment_date;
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
	 * @return PAYMENT_DATE
	 */
	public Date getPAYMENT_DATE() {
		return paymentDate;
	}

	/**
	 * @param payment_date PAYMENT_DATE
	 */
	public void setPAYMENT_DATE(Date payment_date) {
		this.paymentDate = payment_date;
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
	 * @return REMAIN_AMOUNT
	 */
	public double getREMAIN_AMOUNT() {
		return remainAmount;
	}

	/**
	 * @param remain_amount REMAIN_AMOUNT
	 */
	public void setREMAIN_AMOUNT(double remain_amount) {
		// Stored independently of AMOUNT; nothing in this class derives one from the other or
		// keeps the remainder at or below the planned amount.
		this.remainAmount = remain_amount;
	}

	/**
	 * @return TERM_END
	 */
	public Date getTERM_END() {
		return termEnd;
	}

	/**
	 * @param term_end TERM_END
	 */
	public void setTERM_END(Date term_end) {
		// Stored as given; this class never compares it with TERM_START.
		this.termEnd = term_end;
	}

	/**
	 * @return TERM_START
	 */
	public Date getTERM_START() {
		return termStart;
	}

	/**
	 * @param term_start TERM_START
	 */
	public void setTERM_START(Date term_start) {
		this.termStart = term_start;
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
		// Returns a fresh list of twelve entries: the two codes at 0 and 1, the payment dates at 2
		// and 3, amount and remainAmount as Double at 4 and 5, the term at 6 and 7, then the audit
		// fields at 8 to 11.
		List<Object> list = new ArrayList<Object>();

		list.add(this.kaiCode);
		list.add(this.loanDataNo);
		list.add(this.paymentDate);
		list.add(this.bankPaymentDate);
		list.add(this.amount);
		list.add(this.remainAmount);
		list.add(this.termStart);
		list.add(this.termEnd);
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
		// Uses the same field order as toObjectArray, slash-separated. An object with only kaiCode
		// "C" and amount 100 set gives C/null/null/null/100.0/0.0/null/null/null/null/null/null.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kaiCode);
		buff.append("/").append(this.loanDataNo);
		buff.append("/").append(this.paymentDate);
		buff.append("/").append(this.bankPaymentDate);
		buff.append("/").append(this.amount);
		buff.append("/").append(this.remainAmount);
		buff.append("/").append(this.termStart);
		buff.append("/").append(this.termEnd);
		buff.append("/").append(this.inpDate);
		buff.append("/").append(this.updDate);
		buff.append("/").append(this.prgId);
		buff.append("/").append(this.usrId);
		buff.append("");
		return buff.toString();
	}
}
