package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 返済明細のEntity
 */
public class OW_REPAYMENT_DTL {
	/**
	 * 返済明細用テーブル定数
	 */
	public static final String TABLE = "OW_REPAYMENT_DTL";

	/** 会社コード */
	private String	  	KAI_CODE            = null;

	/** 借入番号 */
	private String		LOAN_DATA_NO        = null;

	/** 返済日 */
	private Date		REPAYMENT_TERM_END  = null;

	/** 返済額 */
	private Double		REPAYMENT_AMOUNT    = null;

	/** 入力日 */
	private Date		INP_DATE  			= null;

	/** 最終更新日 */
	private Date		UPD_DATE 			= null;

	/** 更新プログラムコード */
	private String		PRG_ID				= null;

	/** 更新者 */
	private String		USR_ID				= null;

	/**
	 * Object配列を作成します。
	 * @return 各項目のリスト
	 */
	public List<Object> toObjectArray() {

		// Eight entries in field declaration order, KAI_CODE first. The class does not implement
		// TInterfaceHasToObjectArray, so this method is reached only through this type.
		List<Object> list = new ArrayList<Object>();

		list.add(KAI_CODE);
		list.add(LOAN_DATA_NO);
		list.add(REPAYMENT_TERM_END);
		// REPAYMENT_AMOUNT is a Double and every field starts null, so a fresh instance yields a
		// list of eight nulls.
		list.add(REPAYMENT_AMOUNT);
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;
	}

/**
 * @see java.lang.Object#toString()
 */
public String toString() {
	// Same order as toObjectArray, joined by "/", with unset fields printed as "null". A fresh
	// instance gives "null/null/null/null/null/null/null/null". Dates print in Date.toString form.
	StringBuffer buff = new StringBuffer("");
	buff.append("").append(KAI_CODE);
	buff.append("/").append(LOAN_DATA_NO);
	buff.append("/").append(REPAYMENT_TERM_END);
	buff.append("/").append(REPAYMENT_AMOUNT);
	buff.append("/").append(INP_DATE);
	buff.append("/").append(UPD_DATE);
	buff.append("/").append(PRG_ID);
	buff.append("/").append(USR_ID);
	buff.append("");
	return buff.toString();
}

	/**
	 * 入力日を取得します。
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * 入力日を設定します。
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * 会社コードを取得します。
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * 借入番号を取得します。
	 * @return 借入番号
	 */
	public String getLOAN_DATA_NO() {
		return LOAN_DATA_NO;
	}

	/**
	 * 借入番号を設定します。
	 * @param loan_data_no 借入番号
	 */
	public void setLOAN_DATA_NO(String loan_data_no) {
		LOAN_DATA_NO = loan_data_no;
	}

	/**
	 * 更新プログラムコードを取得します。
	 * @return 更新プログラムコード
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * 更新プログラムコードを設定します。
	 * @param prg_id 更新プログラムコード
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * 返済額を取得します。
	 * @return REPAYMENT_AMOUNT 返済額
	 */
	public Double getREPAYMENT_AMOUNT() {
		return REPAYMENT_AMOUNT;
	}

	/**
	 * 返済額を設定します。
	 * @param repayment_amount 返済額
	 */
	public void setREPAYMENT_AMOUNT(Double repayment_amount) {
		REPAYMENT_AMOUNT = repayment_amount;
	}

	/**
	 * 返済日を取得します。
	 * @return 返済日
	 */
	public Date getREPAYMENT_TERM_END() {
		return REPAYMENT_TERM_END;
	}

	/**
	 * 返済日を設定します。
	 * @param repayment_term_end 返済日
	 */
	public void setREPAYMENT_TERM_END(Date repayment_term_end) {
		// The Date reference is stored as passed, so later changes to that object show through
		// this entity.
		REPAYMENT_TERM_END = repayment_term_end;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * 最終更新日を設定します。
	 * @param upd_date 最終更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * 更新者を取得します。
	 * @return 更新者
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * 更新者を設定します。
	 * @param usr_id 更新者
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

}
