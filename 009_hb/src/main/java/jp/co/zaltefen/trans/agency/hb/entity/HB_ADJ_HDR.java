package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 通関精算 ヘッダ TABLE
 */
public class HB_ADJ_HDR implements TInterfaceHasToObjectArray {

	// 対象テーブル
	public static final String TABLE = "HB_ADJ_HDR";

	/** 会社コード */
	private String aD_KAI_CODE;

	/** 伝票日付 */
	private Date aD_DEN_DATE;

	/** 精算番号 */
	private String aD_DEN_NO;

	/** 船コード */
	private String aD_SHIP_CODE;

	/** 立替金 */
	private BigDecimal aD_FUND;

	/** 支払額 */
	private BigDecimal aD_PAYOUT;

	/** 収益 */
	private BigDecimal aD_PROFIT;

	/** 精算日 */
	private Date aD_DECISION_DATE;

	/** 入金日 */
	private Date aD_CASH_DATE;

	/** 執行/取消区分 */
	private Integer aD_UPD_KBN;

	/** 請求番号 */
	private String aD_SEI_NO;

	/** 部門コード */
	private String aD_DEP_CODE;

	/** 社員コード */
	private String aD_EMP_CODE;

	/** 登録日付 */
	private Date aD_INP_DATE;

	/** 更新日付 */
	private Date aD_UPD_DATE;

	/** プログラムID */
	private String aD_PRG_ID;

	/** ユーザID */
	private String aD_USR_ID;

	/**
	 * 会社コードを取得します。
	 * 
	 * @return 会社コード
	 */
	public String getAD_KAI_CODE() {
		return this.aD_KAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * 
	 * @param ad_kai_code 会社コード
	 */
	public void setAD_KAI_CODE(String ad_kai_code) {
		this.aD_KAI_CODE = ad_kai_code;
	}

	/**
	 * 伝票日付を取得します。
	 * 
	 * @return 伝票日付
	 */
	public Date getAD_DEN_DATE() {
		return this.aD_DEN_DATE;
	}

	/**
	 * 伝票日付を設定します。
	 * 
	 * @param ad_den_date 伝票日付
	 */
	public void setAD_DEN_DATE(Date ad_den_date) {
		this.aD_DEN_DATE = ad_den_date;
	}

	/**
	 * 精算番号を取得します。
	 * 
	 * @return 精算番号
	 */
	public String getAD_DEN_NO() {
		return this.aD_DEN_NO;
	}

	/**
	 * 精算番号を設定します。
	 * 
	 * @param ad_den_no 精算番号
	 */
	public void setAD_DEN_NO(String ad_den_no) {
		this.aD_DEN_NO = ad_den_no;
	}

	/**
	 * 船コードを取得します。
	 * 
	 * @return 船コード
	 */
	public String getAD_SHIP_CODE() {
		return this.aD_SHIP_CODE;
	}

	/**
	 * 船コードを設定します。
	 * 
	 * @param ad_ship_code 船コード
	 */
	public void setAD_SHIP_CODE(String ad_ship_code) {
		this.aD_SHIP_CODE = ad_ship_code;
	}

	/**
	 * 立替金を取得します。
	 * 
	 * @return 立替金
	 */
	public BigDecimal getAD_FUND() {
		return this.aD_FUND;
	}

	/**
	 * 立替金を設定します。
	 * 
	 * @param ad_fund 立替金
	 */
	public void setAD_FUND(BigDecimal ad_fund) {
		this.aD_FUND = ad_fund;
	}

	/**
	 * 支払額を取得します。
	 * 
	 * @return 支払額
	 */
	public BigDecimal getAD_PAYOUT() {
		return this.aD_PAYOUT;
	}

	/**
	 * 支払額を設定します。
	 * 
	 * @param ad_payout 支払額
	 */
	public void setAD_PAYOUT(BigDecimal ad_payout) {
		this.aD_PAYOUT = ad_payout;
	}

	/**
	 * 収益を取得します。
	 * 
	 * @return 収益
	 */
	public BigDecimal getAD_PROFIT() {
		return this.aD_PROFIT;
	}

	/**
	 * 収益を設定します。
	 * 
	 * @param ad_profit 収益
	 */
	public void setAD_PROFIT(BigDecimal ad_profit) {
		this.aD_PROFIT = ad_profit;
	}

	/**
	 * 精算日を取得します。
	 * 
	 * @return 精算日
	 */
	public Date getAD_DECISION_DATE() {
		return this.aD_DECISION_DATE;
	}

	/**
	 * 精算日を設定します。
	 * 
	 * @param ad_decision_date 精算日
	 */
	public void setAD_DECISION_DATE(Date ad_decision_date) {
		this.aD_DECISION_DATE = ad_decision_date;
	}

	/**
	 * 入金日を取得します。
	 * 
	 * @return 入金日
	 */
	public Date getAD_CASH_DATE() {
		return this.aD_CASH_DATE;
	}

	/**
	 * 入金日を設定します。
	 * 
	 * @param ad_cash_date 入金日
	 */
	public void setAD_CASH_DATE(Date ad_cash_date) {
		this.aD_CASH_DATE = ad_cash_date;
	}

	/**
	 * 執行/取消区分を取得します。
	 * 
	 * @return 執行/取消区分
	 */
	public Integer getAD_UPD_KBN() {
		return this.aD_UPD_KBN;
	}

	/**
	 * 執行/取消区分を設定します。
	 * 
	 * @param ad_upd_kbn 執行/取消区分
	 */
	public void setAD_UPD_KBN(Integer ad_upd_kbn) {
		this.aD_UPD_KBN = ad_upd_kbn;
	}

	/**
	 * 請求番号を取得します。
	 * 
	 * @return 請求番号
	 */
	public String getAD_SEI_NO() {
		return this.aD_SEI_NO;
	}

	/**
	 * 請求番号を設定します。
	 * 
	 * @param ad_sei_no 請求番号
	 */
	public void setAD_SEI_NO(String ad_sei_no) {
		this.aD_SEI_NO = ad_sei_no;
	}

	/**
	 * 部門コードを取得します。
	 * 
	 * @return 部門コード
	 */
	public String getAD_DEP_CODE() {
		return this.aD_DEP_CODE;
	}

	/**
	 * 部門コードを設定します。
	 * 
	 * @param ad_dep_code 部門コード
	 */
	public void setAD_DEP_CODE(String ad_dep_code) {
		this.aD_DEP_CODE = ad_dep_code;
	}

	/**
	 * 社員コードを取得します。
	 * 
	 * @return 社員コード
	 */
	public String getAD_EMP_CODE() {
		return this.aD_EMP_CODE;
	}

	/**
	 * 社員コードを設定します。
	 * 
	 * @param ad_emp_code 社員コード
	 */
	public void setAD_EMP_CODE(String ad_emp_code) {
		this.aD_EMP_CODE = ad_emp_code;
	}

	/**
	 * 登録日付を取得します。
	 * 
	 * @return 登録日付
	 */
	public Date getAD_INP_DATE() {
		return this.aD_INP_DATE;
	}

	/**
	 * 登録日付を設定します。
	 * 
	 * @param ad_inp_date 登録日付
	 */
	public void setAD_INP_DATE(Date ad_inp_date) {
		this.aD_INP_DATE = ad_inp_date;
	}

	/**
	 * 更新日付を取得します。
	 * 
	 * @return 更新日付
	 */
	public Date getAD_UPD_DATE() {
		return this.aD_UPD_DATE;
	}

	/**
	 * 更新日付を設定します。
	 * 
	 * @param ad_upd_date 更新日付
	 */
	public void setAD_UPD_DATE(Date ad_upd_date) {
		this.aD_UPD_DATE = ad_upd_date;
	}

	/**
	 * プログラムIDを取得します。
	 * 
	 * @return プログラムID
	 */
	public String getAD_PRG_ID() {
		return this.aD_PRG_ID;
	}

	/**
	 * プログラムIDを設定します。
	 * 
	 * @param ad_prg_id プログラムID
	 */
	public void setAD_PRG_ID(String ad_prg_id) {
		this.aD_PRG_ID = ad_prg_id;
	}

	/**
	 * ユーザIDを取得します。
	 * 
	 * @return ユーザID
	 */
	public String getAD_USR_ID() {
		return this.aD_USR_ID;
	}

	/**
	 * ユーザIDを設定します。
	 * 
	 * @param ad_usr_id ユーザID
	 */
	public void setAD_USR_ID(String ad_usr_id) {
		this.aD_USR_ID = ad_usr_id;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(this.aD_KAI_CODE);
		list.add(this.aD_DEN_DATE);
		list.add(this.aD_DEN_NO);
		list.add(this.aD_SHIP_CODE);
		list.add(this.aD_FUND);
		list.add(this.aD_PAYOUT);
		list.add(this.aD_PROFIT);
		list.add(this.aD_DECISION_DATE);
		list.add(this.aD_CASH_DATE);
		list.add(this.aD_UPD_KBN);
		list.add(this.aD_SEI_NO);
		list.add(this.aD_DEP_CODE);
		list.add(this.aD_EMP_CODE);
		list.add(this.aD_INP_DATE);
		list.add(this.aD_UPD_DATE);
		list.add(this.aD_PRG_ID);
		list.add(this.aD_USR_ID);
		return list;
	}

}
