package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 入金仕訳明細対応表作成　ＤＴＯクラス
 */
public class T_AR5020Dto implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_AR5020";

	/** 会社コード */
	private String kAI_CODE;

	/** プログラムＩＤ */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/** 部門上位階層コード */
	private String tMP_DPK_LVL;

	/** 部門コード */
	private String tMP_DEP_CODE;

	/** 部門略称 */
	private String tMP_DEP_NAME;

	/** 取引先コード */
	private String tMP_TRI_CODE;

	/** 取引先略称 */
	private String tMP_TRI_NAME;

	/** 入金日 */
	private Date tMP_DENDATE;

	/** 入金伝票番号 */
	private String tMP_S_DENNO;

	/** 入金行番号 */
	private String tMP_S_GYONO;

	/** 請求書番号 */
	private String tMP_SEI_NO;

	/** 請求計上日 */
	private Date tMP_AR_DATE;

	/** 科目コード */
	private String tMP_KMK_CODE;

	/** 科目略称 */
	private String tMP_KMK_NAME;

	/** 仕訳入力日 */
	private Date tMP_K_DENDATE;

	/** 仕訳伝票番号 */
	private String tMP_K_DENNO;

	/** データ区分 */
	private String tMP_DATA_KBN;

	/** 通貨コード */
	private String tMP_CUR_CODE;

	/** 入金明細外貨入金金額 */
	private BigDecimal tMP_S_IN_KIN;

	/** 入金明細本位入金金額 */
	private BigDecimal tMP_S_KIN;

	/** 入金仕訳外貨入金金額 */
	private BigDecimal tMP_K_IN_KIN;

	/** 入金仕訳本位入金金額 */
	private BigDecimal tMP_K_KIN;

	/** 外貨入金金額 */
	private BigDecimal tMP_IN_KIN;

	/** 本位入金金額 */
	private BigDecimal tMP_KIN;

	/** 外貨インタフェース金額 */
	private BigDecimal tMP_IN;

	/** 本位インタフェース金額 */
	private BigDecimal tMP;

	/** 事業名称 */
	private String tMP_JIG_NAME;

	/** 依頼者コード */
	private String tMP_IRAI_EMP_CODE;

	/** 依頼者名 */
	private String tMP_EMP_NAME;

	/** 摘要 */
	private String tMP_TEK;

    /** 取引通貨小数点以下桁数 */
    private int  tMP_DIGIT_FOREIGN;

    /**
     * @return tMP_DIGIT_FOREIGN
     */
    public int getTMP_DIGIT_FOREIGN() {
        // Unlike the other fields this is an int, so it is 0 rather than null until set. Callers
        // cannot tell "not set" from a real scale of 0.
        return tMP_DIGIT_FOREIGN;
    }

    /**
     * @param digit_foreign 設定する tMP_DIGIT_FOREIGN
     */
    public void setTMP_DIGIT_FOREIGN(int digit_foreign) {
        // No range check is made here, so negative values are stored as given.
        tMP_DIGIT_FOREIGN = digit_foreign;
    }

	/**
	 * @return kAI_CODE 取得する kAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * @param kai_code 設定する kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return pRG_ID 取得する pRG_ID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * @param prg_id 設定する pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return uSR_ID 取得する uSR_ID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	/**
	 * @param usr_id 設定する uSR_ID
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @return tMP_DPK_LVL 取得する tMP_DPK_LVL
	 */
	public String getTMP_DPK_LVL() {
		return this.tMP_DPK_LVL;
	}

	/**
	 * @param tmp_dpk_lvl 設定する tMP_DPK_LVL
	 */
	public void setTMP_DPK_LVL(String tmp_dpk_lvl) {
		this.tMP_DPK_LVL = tmp_dpk_lvl;
	}

	/**
	 * @return tMP_DEP_CODE 取得する tMP_DEP_CODE
	 */
	public String getTMP_DEP_CODE() {
		return this.tMP_DEP_CODE;
	}

	/**
	 * @param tmp_dep_code 設定する tMP_DEP_CODE
	 */
	public void setTMP_DEP_CODE(String tmp_dep_code) {
		this.tMP_DEP_CODE = tmp_dep_code;
	}

	/**
	 * @return tMP_DEP_NAME 取得する tMP_DEP_NAME
	 */
	public String getTMP_DEP_NAME() {
		return this.tMP_DEP_NAME;
	}

	/**
	 * @param tmp_dep_name 設定する tMP_DEP_NAME
	 */
	public void setTMP_DEP_NAME(String tmp_dep_name) {
		this.tMP_DEP_NAME = tmp_dep_name;
	}

	/**
	 * @return tMP_TRI_CODE 取得する tMP_TRI_CODE
	 */
	public String getTMP_TRI_CODE() {
		return this.tMP_TRI_CODE;
	}

	/**
	 * @param tmp_tri_code 設定する tMP_TRI_CODE
	 */
	public void setTMP_TRI_CODE(String tmp_tri_code) {
		this.tMP_TRI_CODE = tmp_tri_code;
	}

	/**
	 * @return tMP_TRI_NAME 取得する tMP_TRI_NAME
	 */
	public String getTMP_TRI_NAME() {
		return this.tMP_TRI_NAME;
	}

	/**
	 * @param tmp_tri_name 設定する tMP_TRI_NAME
	 */
	public void setTMP_TRI_NAME(String tmp_tri_name) {
		this.tMP_TRI_NAME = tmp_tri_name;
	}

	/**
	 * @return tMP_DENDATE 取得する tMP_DENDATE
	 */
	public Date getTMP_DENDATE() {
		return this.tMP_DENDATE;
	}

	/**
	 * @param tmp_dendate 設定する tMP_DENDATE
	 */
	public void setTMP_DENDATE(Date tmp_dendate) {
		// Only the reference is stored. A Date changed by the caller after this call also changes
		// the value held here, and the getter hands out that same object.
		this.tMP_DENDATE = tmp_dendate;
	}

	/**
	 * @return tMP_S_DENNO 取得する tMP_S_DENNO
	 */
	public String getTMP_S_DENNO() {
		return this.tMP_S_DENNO;
	}

	/**
	 * @param tmp_s_denno 設定する tMP_S_DENNO
	 */
	public void setTMP_S_DENNO(String tmp_s_denno) {
		this.tMP_S_DENNO = tmp_s_denno;
	}

	/**
	 * @return tMP_S_GYONO 取得する tMP_S_GYONO
	 */
	public String getTMP_S_GYONO() {
		return this.tMP_S_GYONO;
	}

	/**
	 * @param tmp_s_gyono 設定する tMP_S_GYONO
	 */
	public void setTMP_S_GYONO(String tmp_s_gyono) {
		this.tMP_S_GYONO = tmp_s_gyono;
	}

	/**
	 * @return tMP_SEI_NO 取得する tMP_SEI_NO
	 */
	public String getTMP_SEI_NO() {
		return this.tMP_SEI_NO;
	}

	/**
	 * @param tmp_sei_no 設定する tMP_SEI_NO
	 */
	public void setTMP_SEI_NO(String tmp_sei_no) {
		this.tMP_SEI_NO = tmp_sei_no;
	}

	/**
	 * @return tMP_AR_DATE 取得する tMP_AR_DATE
	 */
	public Date getTMP_AR_DATE() {
		return this.tMP_AR_DATE;
	}

	/**
	 * @param tmp_ar_date 設定する tMP_AR_DATE
	 */
	public void setTMP_AR_DATE(Date tmp_ar_date) {
		this.tMP_AR_DATE = tmp_ar_date;
	}

	/**
	 * @return tMP_KMK_CODE 取得する tMP_KMK_CODE
	 */
	public String getTMP_KMK_CODE() {
		return this.tMP_KMK_CODE;
	}

	/**
	 * @param tmp_kmk_code 設定する tMP_KMK_CODE
	 */
	public void setTMP_KMK_CODE(String tmp_kmk_code) {
		this.tMP_KMK_CODE = tmp_kmk_code;
	}

	/**
	 * @return tMP_KMK_NAME 取得する tMP_KMK_NAME
	 */
	public String getTMP_KMK_NAME() {
		return this.tMP_KMK_NAME;
	}

	/**
	 * @param tmp_kmk_name 設定する tMP_KMK_NAME
	 */
	public void setTMP_KMK_NAME(String tmp_kmk_name) {
		this.tMP_KMK_NAME = tmp_kmk_name;
	}

	/**
	 * @return tMP_K_DENDATE 取得する tMP_K_DENDATE
	 */
	public Date getTMP_K_DENDATE() {
		return this.tMP_K_DENDATE;
	}

	/**
	 * @param tmp_k_dendate 設定する tMP_K_DENDATE
	 */
	public void setTMP_K_DENDATE(Date tmp_k_dendate) {
		this.tMP_K_DENDATE = tmp_k_dendate;
	}

	/**
	 * @return tMP_K_DENNO 取得する tMP_K_DENNO
	 */
	public String getTMP_K_DENNO() {
		return this.tMP_K_DENNO;
	}

	/**
	 * @param tmp_k_denno 設定する tMP_K_DENNO
	 */
	public void setTMP_K_DENNO(String tmp_k_denno) {
		this.tMP_K_DENNO = tmp_k_denno;
	}

	/**
	 * @return tMP_DATA_KBN 取得する tMP_DATA_KBN
	 */
	public String getTMP_DATA_KBN() {
		return this.tMP_DATA_KBN;
	}

	/**
	 * @param tmp_data_kbn 設定する tMP_DATA_KBN
	 */
	public void setTMP_DATA_KBN(String tmp_data_kbn) {
		this.tMP_DATA_KBN = tmp_data_kbn;
	}

	/**
	 * @return tMP_CUR_CODE 取得する tMP_CUR_CODE
	 */
	public String getTMP_CUR_CODE() {
		return this.tMP_CUR_CODE;
	}

	/**
	 * @param tmp_cur_code 設定する tMP_CUR_CODE
	 */
	public void setTMP_CUR_CODE(String tmp_cur_code) {
		this.tMP_CUR_CODE = tmp_cur_code;
	}

	/**
	 * @return tMP_S_IN_KIN 取得する tMP_S_IN_KIN
	 */
	public BigDecimal getTMP_S_IN_KIN() {
		return this.tMP_S_IN_KIN;
	}

	/**
	 * @param tmp_s_in_kin 設定する tMP_S_IN_KIN
	 */
	public void setTMP_S_IN_KIN(BigDecimal tmp_s_in_kin) {
		this.tMP_S_IN_KIN = tmp_s_in_kin;
	}

	/**
	 * @return tMP_S_KIN 取得する tMP_S_KIN
	 */
	public BigDecimal getTMP_S_KIN() {
		return this.tMP_S_KIN;
	}

	/**
	 * @param tmp_s_kin 設定する tMP_S_KIN
	 */
	public void setTMP_S_KIN(BigDecimal tmp_s_kin) {
		this.tMP_S_KIN = tmp_s_kin;
	}

	/**
	 * @return tMP_K_IN_KIN 取得する tMP_K_IN_KIN
	 */
	public BigDecimal getTMP_K_IN_KIN() {
		return this.tMP_K_IN_KIN;
	}

	/**
	 * @param tmp_k_in_kin 設定する tMP_K_IN_KIN
	 */
	public void setTMP_K_IN_KIN(BigDecimal tmp_k_in_kin) {
		this.tMP_K_IN_KIN = tmp_k_in_kin;
	}

	/**
	 * @return tMP_K_KIN 取得する tMP_K_KIN
	 */
	public BigDecimal getTMP_K_KIN() {
		return this.tMP_K_KIN;
	}

	/**
	 * @param tmp_k_kin 設定する tMP_K_KIN
	 */
	public void setTMP_K_KIN(BigDecimal tmp_k_kin) {
		this.tMP_K_KIN = tmp_k_kin;
	}

	/**
	 * @return tMP_IN_KIN 取得する tMP_IN_KIN
	 */
	public BigDecimal getTMP_IN_KIN() {
		return this.tMP_IN_KIN;
	}

	/**
	 * @param tmp_in_kin 設定する tMP_IN_KIN
	 */
	public void setTMP_IN_KIN(BigDecimal tmp_in_kin) {
		this.tMP_IN_KIN = tmp_in_kin;
	}

	/**
	 * @return tMP_KIN 取得する tMP_KIN
	 */
	public BigDecimal getTMP_KIN() {
		return this.tMP_KIN;
	}

	/**
	 * @param tmp_kin 設定する tMP_KIN
	 */
	public void setTMP_KIN(BigDecimal tmp_kin) {
		this.tMP_KIN = tmp_kin;
	}

	/**
	 * @return tMP_IN 取得する tMP_IN
	 */
	public BigDecimal getTMP_IN() {
		return this.tMP_IN;
	}

	/**
	 * @param tmp_in 設定する tMP_IN
	 */
	public void setTMP_IN(BigDecimal tmp_in) {
		this.tMP_IN = tmp_in;
	}

	/**
	 * @return tMP 取得する tMP
	 */
	public BigDecimal getTMP() {
		return this.tMP;
	}

	/**
	 * @param tmp 設定する tMP
	 */
	public void setTMP(BigDecimal tmp) {
		this.tMP = tmp;
	}

	/**
	 * @return tMP_JIG_NAME 取得する tMP_JIG_NAME
	 */
	public String getTMP_JIG_NAME() {
		return this.tMP_JIG_NAME;
	}

	/**
	 * @param tmp_jig_name 設定する tMP_JIG_NAME
	 */
	public void setTMP_JIG_NAME(String tmp_jig_name) {
		this.tMP_JIG_NAME = tmp_jig_name;
	}

	/**
	 * @return tMP_IRAI_EMP_CODE 取得する tMP_IRAI_EMP_CODE
	 */
	public String getTMP_IRAI_EMP_CODE() {
		return this.tMP_IRAI_EMP_CODE;
	}

	/**
	 * @param tmp_irai_emp_code 設定する tMP_IRAI_EMP_CODE
	 */
	public void setTMP_IRAI_EMP_CODE(String tmp_irai_emp_code) {
		this.tMP_IRAI_EMP_CODE = tmp_irai_emp_code;
	}

	/**
	 * @return tMP_EMP_NAME 取得する tMP_EMP_NAME
	 */
	public String getTMP_EMP_NAME() {
		return this.tMP_EMP_NAME;
	}

	/**
	 * @param tmp_emp_name 設定する tMP_EMP_NAME
	 */
	public void setTMP_EMP_NAME(String tmp_emp_name) {
		this.tMP_EMP_NAME = tmp_emp_name;
	}

	/**
	 * @return tMP_TEK 取得する tMP_TEK
	 */
	public String getTMP_TEK() {
		return this.tMP_TEK;
	}

	/**
	 * @param tmp_tek 設定する tMP_TEK
	 */
	public void setTMP_TEK(String tmp_tek) {
		this.tMP_TEK = tmp_tek;
	}

	/**
	 * Objectの内容を文字列にする。
	 * @return Objectの内容の文字列
	 */
	@Override
	public String toString() {
		// The output looks like "[/kAI_CODE=A01/pRG_ID=null/...]". Every entry starts with "/", so
		// the first one follows "[" directly, and null fields print as the word null.
		StringBuffer buff = new StringBuffer("[");
		buff.append("/kAI_CODE=").append(this.kAI_CODE);
		buff.append("/pRG_ID=").append(this.pRG_ID);
		buff.append("/uSR_ID=").append(this.uSR_ID);
		buff.append("/tMP_DPK_LVL=").append(this.tMP_DPK_LVL);
		buff.append("/tMP_DEP_CODE=").append(this.tMP_DEP_CODE);
		buff.append("/tMP_DEP_NAME=").append(this.tMP_DEP_NAME);
		buff.append("/tMP_TRI_CODE=").append(this.tMP_TRI_CODE);
		buff.append("/tMP_TRI_NAME=").append(this.tMP_TRI_NAME);
		// Date values print in Date.toString form and use the default time zone, so this text is
		// not a stable date format.
		buff.append("/tMP_DENDATE=").append(this.tMP_DENDATE);
		buff.append("/tMP_S_DENNO=").append(this.tMP_S_DENNO);
		buff.append("/tMP_S_GYONO=").append(this.tMP_S_GYONO);
		buff.append("/tMP_SEI_NO=").append(this.tMP_SEI_NO);
		buff.append("/tMP_AR_DATE=").append(this.tMP_AR_DATE);
		buff.append("/tMP_KMK_CODE=").append(this.tMP_KMK_CODE);
		buff.append("/tMP_KMK_NAME=").append(this.tMP_KMK_NAME);
		buff.append("/tMP_K_DENDATE=").append(this.tMP_K_DENDATE);
		buff.append("/tMP_K_DENNO=").append(this.tMP_K_DENNO);
		buff.append("/tMP_DATA_KBN=").append(this.tMP_DATA_KBN);
		buff.append("/tMP_CUR_CODE=").append(this.tMP_CUR_CODE);
		// BigDecimal values print via toString, which can use exponent notation, e.g. a value of
		// 1000 with scale -3 prints as 1E+3.
		buff.append("/tMP_S_IN_KIN=").append(this.tMP_S_IN_KIN);
		buff.append("/tMP_S_KIN=").append(this.tMP_S_KIN);
		buff.append("/tMP_K_IN_KIN=").append(this.tMP_K_IN_KIN);
		buff.append("/tMP_K_KIN=").append(this.tMP_K_KIN);
		buff.append("/tMP_IN_KIN=").append(this.tMP_IN_KIN);
		buff.append("/tMP_KIN=").append(this.tMP_KIN);
		buff.append("/tMP_IN=").append(this.tMP_IN);
		buff.append("/tMP=").append(this.tMP);
		buff.append("/tMP_JIG_NAME=").append(this.tMP_JIG_NAME);
		buff.append("/tMP_IRAI_EMP_CODE=").append(this.tMP_IRAI_EMP_CODE);
		buff.append("/tMP_EMP_NAME=").append(this.tMP_EMP_NAME);
		buff.append("/tMP_TEK=").append(this.tMP_TEK);
		// This prints 0 when the field was never set, because it is an int.
		buff.append("/tMP_DIGIT_FOREIGN=").append(this.tMP_DIGIT_FOREIGN);

		buff.append("]");
		return buff.toString();
	}

	/**
	 * エンティティクラスの中身を配列にして返します。<br>
	 *
	 * @return エンティティクラスの中身
	 */
	@Override
	public List<Object> toObjectArray() {
		// A new list is built on each call and holds 32 entries. ArrayList accepts null, so unset
		// fields still keep their slot and the indices stay fixed.
		List<Object> list = new ArrayList<Object>();

		// The list carries no field names, so a value is known only by its index. This order
		// matches the field declarations: kAI_CODE at 0, pRG_ID at 1, uSR_ID at 2, and so on up to
		// tMP_DIGIT_FOREIGN at 31. Inserting, removing or moving an add shifts every later index.
		list.add(kAI_CODE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		list.add(tMP_DPK_LVL);
		list.add(tMP_DEP_CODE);
		list.add(tMP_DEP_NAME);
		list.add(tMP_TRI_CODE);
		list.add(tMP_TRI_NAME);
		list.add(tMP_DENDATE);
		list.add(tMP_S_DENNO);
		list.add(tMP_S_GYONO);
		list.add(tMP_SEI_NO);
		list.add(tMP_AR_DATE);
		list.add(tMP_KMK_CODE);
		list.add(tMP_KMK_NAME);
		list.add(tMP_K_DENDATE);
		list.add(tMP_K_DENNO);
		list.add(tMP_DATA_KBN);
		list.add(tMP_CUR_CODE);
		list.add(tMP_S_IN_KIN);
		list.add(tMP_S_KIN);
		list.add(tMP_K_IN_KIN);
		list.add(tMP_K_KIN);
		list.add(tMP_IN_KIN);
		list.add(tMP_KIN);
		list.add(tMP_IN);
		list.add(tMP);
		list.add(tMP_JIG_NAME);
		list.add(tMP_IRAI_EMP_CODE);
		list.add(tMP_EMP_NAME);
		list.add(tMP_TEK);
		// This is the only primitive field, so it is boxed to an Integer and is never null. When
		// no setter was called it reads as 0, while every other unset entry in the list is null.
		list.add(tMP_DIGIT_FOREIGN);

		// The caller gets the new list. Adding to or removing from it does not touch this object's
		// fields.
		return list;
	}
}
