package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 船舶費用データ ヘッダ TABLE 
 */
public class HB_DEAL_HDR implements TInterfaceHasToObjectArray {

	// 対象テーブル
	public static final String TABLE = "HB_DEAL_HDR";

	/** 会社コード */
	private String hDH_KAI_CODE; 

	/** 伝票区分 */
	private Integer hDH_DEAL_KBN; 

	/** 伝票番号 */
	private String hDH_DEN_NO; 

	/** 計上日 */
	private Date hDH_DATE; 

	/** 部門コード */
	private String hDH_DEP_CODE; 

	/** 社員コード */
	private String hDH_EMP_CODE; 

	/** 移動区分 */
	private Integer hDH_UPD_KBN; 

	/** 取引先 */
	private String hDH_TRI_CODE; 

	/** 年度 */
	private String hDH_TK_CODE; 

	/** 現金預金支払予定日 */
	private Date hDH_CASH_DATE; 

	/** 摘要コード */
	private String hDH_TEK_CODE; 

	/** 摘要名 */
	private String hDH_TEK; 

	/** 通貨 */
	private String hDH_CUR_CODE; 

	/** レート */
	private BigDecimal hDH_CUR_RATE; 

	/** 伝票金額 */
	private BigDecimal hDH_IN_KIN; 

	/** 円金額 */
	private BigDecimal hDH_KIN; 

	/** 代替り伝票フラグ */
	private Integer hDH_ALT_FLG; 

	/** 代替り伝票番号 */
	private String hDH_ALT_DEN_NO; 

	/** 伝票入力日 */
	private Date hDH_INP_DATE; 

	/** 伝票変更日 */
	private Date hDH_UPD_DATE; 

	/** プログラムID */
	private String hDH_PRG_ID; 

	/** ユーザID */
	private String hDH_USR_ID; 

	/**
	 * 代替り伝票番号を取得します。
	 * 
	 * @return 代替り伝票番号
	 */
	public String getHDH_ALT_DEN_NO() {
		return this.hDH_ALT_DEN_NO;
	}

	/**
	 * 代替り伝票番号を設定します。
	 * 
	 * @param hdh_alt_den_no 代替り伝票番号
	 */
	public void setHDH_ALT_DEN_NO(String hdh_alt_den_no) {
		this.hDH_ALT_DEN_NO = hdh_alt_den_no;
	}

	/**
	 * 代替り伝票フラグを取得します。
	 * 
	 * @return 代替り伝票フラグ
	 */
	public Integer getHDH_ALT_FLG() {
		return this.hDH_ALT_FLG;
	}

	/**
	 * 代替り伝票フラグを設定します。
	 * 
	 * @param hdh_alt_flg 代替り伝票フラグ
	 */
	public void setHDH_ALT_FLG(Integer hdh_alt_flg) {
		this.hDH_ALT_FLG = hdh_alt_flg;
	}

	/**
	 * 現金預金支払予定日を取得します。
	 * 
	 * @return 現金預金支払予定日
	 */
	public Date getHDH_CASH_DATE() {
		return this.hDH_CASH_DATE;
	}

	/**
	 * 現金預金支払予定日を設定します。
	 * 
	 * @param hdh_cash_date 現金預金支払予定日
	 */
	public void setHDH_CASH_DATE(Date hdh_cash_date) {
		this.hDH_CASH_DATE = hdh_cash_date;
	}

	/**
	 * 通貨を取得します。
	 * 
	 * @return 通貨
	 */
	public String getHDH_CUR_CODE() {
		return this.hDH_CUR_CODE;
	}

	/**
	 * 通貨を設定します。
	 * 
	 * @param hdh_cur_code 通貨
	 */
	public void setHDH_CUR_CODE(String hdh_cur_code) {
		this.hDH_CUR_CODE = hdh_cur_code;
	}

	/**
	 * レートを取得します。
	 * 
	 * @return レート
	 */
	public BigDecimal getHDH_CUR_RATE() {
		return this.hDH_CUR_RATE;
	}

	/**
	 * レートを設定します。
	 * 
	 * @param hdh_cur_rate レート
	 */
	public void setHDH_CUR_RATE(BigDecimal hdh_cur_rate) {
		this.hDH_CUR_RATE = hdh_cur_rate;
	}

	/**
	 * 計上日を取得します。
	 * 
	 * @return 計上日
	 */
	public Date getHDH_DATE() {
		// The field's own Date object is returned, not a copy. If the caller changes it, this
		// header changes too.
		return this.hDH_DATE;
	}

	/**
	 * 計上日を設定します。
	 * 
	 * @param hdh_date 計上日
	 */
	public void setHDH_DATE(Date hdh_date) {
		// The given Date object is kept as it is, so later changes the caller makes to it show
		// here.
		this.hDH_DATE = hdh_date;
	}

	/**
	 * 伝票区分を取得します。
	 * 
	 * @return 伝票区分
	 */
	public Integer getHDH_DEAL_KBN() {
		return this.hDH_DEAL_KBN;
	}

	/**
	 * 伝票区分を設定します。
	 * 
	 * @param hdh_deal_kbn 伝票区分
	 */
	public void setHDH_DEAL_KBN(Integer hdh_deal_kbn) {
		this.hDH_DEAL_KBN = hdh_deal_kbn;
	}

	/**
	 * 伝票番号を取得します。
	 * 
	 * @return 伝票番号
	 */
	public String getHDH_DEN_NO() {
		return this.hDH_DEN_NO;
	}

	/**
	 * 伝票番号を設定します。
	 * 
	 * @param hdh_den_no 伝票番号
	 */
	public void setHDH_DEN_NO(String hdh_den_no) {
		this.hDH_DEN_NO = hdh_den_no;
	}

	/**
	 * 部門コードを取得します。
	 * 
	 * @return 部門コード
	 */
	public String getHDH_DEP_CODE() {
		return this.hDH_DEP_CODE;
	}

	/**
	 * 部門コードを設定します。
	 * 
	 * @param hdh_dep_code 部門コード
	 */
	public void setHDH_DEP_CODE(String hdh_dep_code) {
		this.hDH_DEP_CODE = hdh_dep_code;
	}

	/**
	 * 社員コードを取得します。
	 * 
	 * @return 社員コード
	 */
	public String getHDH_EMP_CODE() {
		return this.hDH_EMP_CODE;
	}

	/**
	 * 社員コードを設定します。
	 * 
	 * @param hdh_emp_code 社員コード
	 */
	public void setHDH_EMP_CODE(String hdh_emp_code) {
		this.hDH_EMP_CODE = hdh_emp_code;
	}

	/**
	 * 伝票金額を取得します。
	 * 
	 * @return 伝票金額
	 */
	public BigDecimal getHDH_IN_KIN() {
		return this.hDH_IN_KIN;
	}

	/**
	 * 伝票金額を設定します。
	 * 
	 * @param hdh_in_kin 伝票金額
	 */
	public void setHDH_IN_KIN(BigDecimal hdh_in_kin) {
		this.hDH_IN_KIN = hdh_in_kin;
	}

	/**
	 * 伝票入力日を取得します。
	 * 
	 * @return 伝票入力日
	 */
	public Date getHDH_INP_DATE() {
		return this.hDH_INP_DATE;
	}

	/**
	 * 伝票入力日を設定します。
	 * 
	 * @param hdh_inp_date 伝票入力日
	 */
	public void setHDH_INP_DATE(Date hdh_inp_date) {
		this.hDH_INP_DATE = hdh_inp_date;
	}

	/**
	 * 会社コードを取得します。
	 * 
	 * @return 会社コード
	 */
	public String getHDH_KAI_CODE() {
		return this.hDH_KAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * 
	 * @param hdh_kai_code 会社コード
	 */
	public void setHDH_KAI_CODE(String hdh_kai_code) {
		this.hDH_KAI_CODE = hdh_kai_code;
	}

	/**
	 * 円金額を取得します。
	 * 
	 * @return 円金額
	 */
	public BigDecimal getHDH_KIN() {
		return this.hDH_KIN;
	}

	/**
	 * 円金額を設定します。
	 * 
	 * @param hdh_kin 円金額
	 */
	public void setHDH_KIN(BigDecimal hdh_kin) {
		// Only this field is stored. 円金額 is not worked out here from 伝票金額 and レート, so each of the
		// three must be set on its own.
		this.hDH_KIN = hdh_kin;
	}

	/**
	 * プログラムIDを取得します。
	 * 
	 * @return プログラムID
	 */
	public String getHDH_PRG_ID() {
		return this.hDH_PRG_ID;
	}

	/**
	 * プログラムIDを設定します。
	 * 
	 * @param hdh_prg_id プログラムID
	 */
	public void setHDH_PRG_ID(String hdh_prg_id) {
		this.hDH_PRG_ID = hdh_prg_id;
	}

	/**
	 * 摘要名を取得します。
	 * 
	 * @return 摘要名
	 */
	public String getHDH_TEK() {
		return this.hDH_TEK;
	}

	/**
	 * 摘要名を設定します。
	 * 
	 * @param hdh_tek 摘要名
	 */
	public void setHDH_TEK(String hdh_tek) {
		this.hDH_TEK = hdh_tek;
	}

	/**
	 * 摘要コードを取得します。
	 * 
	 * @return 摘要コード
	 */
	public String getHDH_TEK_CODE() {
		return this.hDH_TEK_CODE;
	}

	/**
	 * 摘要コードを設定します。
	 * 
	 * @param hdh_tek_code 摘要コード
	 */
	public void setHDH_TEK_CODE(String hdh_tek_code) {
		this.hDH_TEK_CODE = hdh_tek_code;
	}

	/**
	 * 年度を取得します。
	 * 
	 * @return 年度
	 */
	public String getHDH_TK_CODE() {
		return this.hDH_TK_CODE;
	}

	/**
	 * 年度を設定します。
	 * 
	 * @param hdh_tk_code 年度
	 */
	public void setHDH_TK_CODE(String hdh_tk_code) {
		this.hDH_TK_CODE = hdh_tk_code;
	}

	/**
	 * 取引先を取得します。
	 * 
	 * @return 取引先
	 */
	public String getHDH_TRI_CODE() {
		return this.hDH_TRI_CODE;
	}

	/**
	 * 取引先を設定します。
	 * 
	 * @param hdh_tri_code 取引先
	 */
	public void setHDH_TRI_CODE(String hdh_tri_code) {
		this.hDH_TRI_CODE = hdh_tri_code;
	}

	/**
	 * 伝票変更日を取得します。
	 * 
	 * @return 伝票変更日
	 */
	public Date getHDH_UPD_DATE() {
		return this.hDH_UPD_DATE;
	}

	/**
	 * 伝票変更日を設定します。
	 * 
	 * @param hdh_upd_date 伝票変更日
	 */
	public void setHDH_UPD_DATE(Date hdh_upd_date) {
		this.hDH_UPD_DATE = hdh_upd_date;
	}

	/**
	 * 移動区分を取得します。
	 * 
	 * @return 移動区分
	 */
	public Integer getHDH_UPD_KBN() {
		return this.hDH_UPD_KBN;
	}

	/**
	 * 移動区分を設定します。
	 * 
	 * @param hdh_upd_kbn 移動区分
	 */
	public void setHDH_UPD_KBN(Integer hdh_upd_kbn) {
		this.hDH_UPD_KBN = hdh_upd_kbn;
	}

	/**
	 * ユーザIDを取得します。
	 * 
	 * @return ユーザID
	 */
	public String getHDH_USR_ID() {
		return this.hDH_USR_ID;
	}

	/**
	 * ユーザIDを設定します。
	 * 
	 * @param hdh_usr_id ユーザID
	 */
	public void setHDH_USR_ID(String hdh_usr_id) {
		this.hDH_USR_ID = hdh_usr_id;
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		// Values are joined with "/" and there is no trailing separator. A null field prints as
		// "null". For example, company "K01", 伝票区分 1 and all other fields null give "K01/1/null/…"
		// with 22 values in all. A text value may itself contain "/", so the result cannot be
		// split back into fields with certainty.
		StringBuffer buff = new StringBuffer("");
		// The first value gets an empty prefix so the string does not start with a separator.
		buff.append("").append(this.hDH_KAI_CODE); 
		buff.append("/").append(this.hDH_DEAL_KBN); 
		buff.append("/").append(this.hDH_DEN_NO); 
		// Dates print through Date.toString, in the JVM default time zone, not in a database date
		// format.
		buff.append("/").append(this.hDH_DATE); 
		buff.append("/").append(this.hDH_DEP_CODE); 
		buff.append("/").append(this.hDH_EMP_CODE); 
		buff.append("/").append(this.hDH_UPD_KBN); 
		buff.append("/").append(this.hDH_TRI_CODE); 
		buff.append("/").append(this.hDH_TK_CODE); 
		buff.append("/").append(this.hDH_CASH_DATE); 
		buff.append("/").append(this.hDH_TEK_CODE); 
		buff.append("/").append(this.hDH_TEK); 
		buff.append("/").append(this.hDH_CUR_CODE); 
		// BigDecimal.toString may use exponent notation, for example 1E+3 when the scale is -3.
		// The rate and both amounts may therefore not print as plain digits.
		buff.append("/").append(this.hDH_CUR_RATE); 
		buff.append("/").append(this.hDH_IN_KIN); 
		buff.append("/").append(this.hDH_KIN); 
		buff.append("/").append(this.hDH_ALT_FLG); 
		buff.append("/").append(this.hDH_ALT_DEN_NO); 
		buff.append("/").append(this.hDH_INP_DATE); 
		buff.append("/").append(this.hDH_UPD_DATE); 
		buff.append("/").append(this.hDH_PRG_ID); 
		buff.append("/").append(this.hDH_USR_ID); 

		return buff.toString();
	}

	/**
	 * 項目値をListにして返します。
	 *
	 * @return 列項目値リスト
	 */
	public List<Object> toObjectArray() {
		// The list holds one entry per field, 22 in all, in the order the fields are declared and
		// the order toString prints them. A null field still fills its slot as a null element, so
		// positions never shift. Adding, removing or moving a field changes the index of every
		// later value.
		List<Object> list = new ArrayList<Object>();
		list.add(this.hDH_KAI_CODE); 
		list.add(this.hDH_DEAL_KBN); 
		list.add(this.hDH_DEN_NO); 
		list.add(this.hDH_DATE); 
		list.add(this.hDH_DEP_CODE); 
		list.add(this.hDH_EMP_CODE); 
		list.add(this.hDH_UPD_KBN); 
		list.add(this.hDH_TRI_CODE); 
		list.add(this.hDH_TK_CODE); 
		list.add(this.hDH_CASH_DATE); 
		list.add(this.hDH_TEK_CODE); 
		list.add(this.hDH_TEK); 
		list.add(this.hDH_CUR_CODE); 
		list.add(this.hDH_CUR_RATE); 
		list.add(this.hDH_IN_KIN); 
		list.add(this.hDH_KIN); 
		list.add(this.hDH_ALT_FLG); 
		list.add(this.hDH_ALT_DEN_NO); 
		list.add(this.hDH_INP_DATE); 
		list.add(this.hDH_UPD_DATE); 
		list.add(this.hDH_PRG_ID); 
		list.add(this.hDH_USR_ID); 

		// A new list is built on each call, so adding to or removing from it does not touch this
		// header. The Date and BigDecimal elements are the same objects the fields hold.
		return list;
	}

}
