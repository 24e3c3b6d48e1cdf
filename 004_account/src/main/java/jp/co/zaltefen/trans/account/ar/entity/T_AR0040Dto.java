package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * T_AR0040
 */
public class T_AR0040Dto implements TInterfaceHasToObjectArray {

	/**
	 * テーブル名
	 */
	public static final String TABLE = "T_AR0040";

	/**
	 * KAI_CODE 会社コード
	 */
	private String kAI_CODE;

	/**
	 * PRG_ID プログラムID
	 */
	private String pRG_ID;

	/**
	 * USR_ID ユーザID
	 */
	private String uSR_ID;

	/**
	 * TMP_DPKLVL 部門階層レベル
	 */
	private String tMP_DPKLVL;

	/**
	 * TMP_DEP_CODE 部門コード
	 */
	private String tMP_DEP_CODE;

	/**
	 * TMP_DEP_NAME 部門名称（略称）
	 */
	private String tMP_DEP_NAME;

	/**
	 * TMP_TRI_CODE 得意先コード
	 */
	private String tMP_TRI_CODE;

	/**
	 * TMP_TRI_NAME 得意先名称（略称）
	 */
	private String tMP_TRI_NAME;

	/**
	 * TMP_DENDATE 伝票日付
	 */
	private Date tMP_DENDATE;

	/**
	 * TMP_S_DENNO 他システム伝票番号
	 */
	private String tMP_S_DENNO;

	/**
	 * TMP_S_GYONO 他システム行番号
	 */
	private String tMP_S_GYONO;

	/**
	 * TMP_SEI_NO 請求No
	 */
	private String tMP_SEI_NO;

	/**
	 * TMP_AR_DATE 売上日
	 */
	private Date tMP_AR_DATE;

	/**
	 * TMP_KMK_CODE 科目コード
	 */
	private String tMP_KMK_CODE;

	/**
	 * TMP_KMK_NAME 科目名称（略称）
	 */
	private String tMP_KMK_NAME;

	/**
	 * TMP_K_DENDATE 回収期日
	 */
	private Date tMP_K_DENDATE;

	/**
	 * TMP_K_DENNO 回収No
	 */
	private String tMP_K_DENNO;

	/**
	 * TMP_DATA_KBN データ区分
	 */
	private String tMP_DATA_KBN;

	/**
	 * TMP_CUR_CODE 支払通貨コード
	 */
	private String tMP_CUR_CODE;

	/**
	 * TMP_S_IN_KIN 繰越残 - 入金
	 */
	private BigDecimal tMP_S_IN_KIN;

	/**
	 * TMP_S_KIN 繰越残 - 請求
	 */
	private BigDecimal tMP_S_KIN;

	/**
	 * TMP_K_IN_KIN 未回収 - 入金
	 */
	private BigDecimal tMP_K_IN_KIN;

	/**
	 * TMP_K_KIN 未回収 - 請求
	 */
	private BigDecimal tMP_K_KIN;

	/**
	 * TMP_IN_KIN 累計 - 入金
	 */
	private BigDecimal tMP_IN_KIN;

	/**
	 * TMP_KIN 累計 - 請求
	 */
	private BigDecimal tMP_KIN;

	/**
	 * TMP_IN 残高 - 入金
	 */
	private BigDecimal tMP_IN;

	/**
	 * TMP 残高 - 請求
	 */
	private BigDecimal tMP;

	/**
	 * JIGNAME NOT_NULL 取引先請求締日名称
	 */
	private String tMP_JIGNAME;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		// Every field starts as null, unlike T_AR0030Dto, whose strings start as "" and amounts as
		// zero. Callers must expect null from any getter until the matching setter has run.
		return kAI_CODE;
	}

	/**
	 * @param kai_code 設定する kAI_CODE
	 */

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id 設定する pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id 設定する uSR_ID
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * @return tMP_DPKLVL
	 */
	public String getTMP_DPKLVL() {
		return tMP_DPKLVL;
	}

	/**
	 * @param tmp_dpklvl 設定する tMP_DPKLVL
	 */
	public void setTMP_DPKLVL(String tmp_dpklvl) {
		// The department hierarchy level is held as a String, not a number, and is stored without
		// any range check.
		tMP_DPKLVL = tmp_dpklvl;
	}

	/**
	 * @return tMP_DEP_CODE
	 */
	public String getTMP_DEP_CODE() {
		return tMP_DEP_CODE;
	}

	/**
	 * @param tmp_dep_code 設定する tMP_DEP_CODE
	 */
	public void setTMP_DEP_CODE(String tmp_dep_code) {
		tMP_DEP_CODE = tmp_dep_code;
	}

	/**
	 * @return tMP_DEP_NAME
	 */
	public String getTMP_DEP_NAME() {
		return tMP_DEP_NAME;
	}

	/**
	 * @param tmp_dep_name 設定する tMP_DEP_NAME
	 */
	public void setTMP_DEP_NAME(String tmp_dep_name) {
		tMP_DEP_NAME = tmp_dep_name;
	}

	/**
	 * @return tMP_TRI_CODE
	 */
	public String getTMP_TRI_CODE() {
		return tMP_TRI_CODE;
	}

	/**
	 * @param tmp_tri_code 設定する tMP_TRI_CODE
	 */
	public void setTMP_TRI_CODE(String tmp_tri_code) {
		tMP_TRI_CODE = tmp_tri_code;
	}

	/**
	 * @return tMP_TRI_NAME
	 */
	public String getTMP_TRI_NAME() {
		return tMP_TRI_NAME;
	}

	/**
	 * @param tmp_tri_name 設定する tMP_TRI_NAME
	 */
	public void setTMP_TRI_NAME(String tmp_tri_name) {
		tMP_TRI_NAME = tmp_tri_name;
	}

	/**
	 * @return tMP_DENDATE
	 */
	public Date getTMP_DENDATE() {
		return tMP_DENDATE;
	}

	/**
	 * @param tmp_dendate 設定する tMP_DENDATE
	 */
	public void setTMP_DENDATE(Date tmp_dendate) {
		// The Date reference is stored without copying, so a later change to the caller's Date
		// object is seen here too. The same holds for the other two dates.
		tMP_DENDATE = tmp_dendate;
	}

	/**
	 * @return tMP_S_DENNO
	 */
	public String getTMP_S_DENNO() {
		return tMP_S_DENNO;
	}

	/**
	 * @param tmp_s_denno 設定する tMP_S_DENNO
	 */
	public void setTMP_S_DENNO(String tmp_s_denno) {
		tMP_S_DENNO = tmp_s_denno;
	}

	/**
	 * @return tMP_S_GYONO
	 */
	public String getTMP_S_GYONO() {
		return tMP_S_GYONO;
	}

	/**
	 * @param tmp_s_gyono 設定する tMP_S_GYONO
	 */
	public void setTMP_S_GYONO(String tmp_s_gyono) {
		tMP_S_GYONO = tmp_s_gyono;
	}

	/**
	 * @return tMP_SEI_NO
	 */
	public String getTMP_SEI_NO() {
		return tMP_SEI_NO;
	}

	/**
	 * @param tmp_sei_no 設定する tMP_SEI_NO
	 */
	public void setTMP_SEI_NO(String tmp_sei_no) {
		tMP_SEI_NO = tmp_sei_no;
	}

	/**
	 * @return tMP_AR_DATE
	 */
	public Date getTMP_AR_DATE() {
		return tMP_AR_DATE;
	}

	/**
	 * @param tmp_ar_date 設定する tMP_AR_DATE
	 */
	public void setTMP_AR_DATE(Date tmp_ar_date) {
		tMP_AR_DATE = tmp_ar_date;
	}

	/**
	 * @return tMP_KMK_CODE
	 */
	public String getTMP_KMK_CODE() {
		return tMP_KMK_CODE;
	}

	/**
	 * @param tmp_kmk_code 設定する tMP_KMK_CODE
	 */
	public void setTMP_KMK_CODE(String tmp_kmk_code) {
		tMP_KMK_CODE = tmp_kmk_code;
	}

	/**
	 * @return tMP_KMK_NAME
	 */
	public String getTMP_KMK_NAME() {
		return tMP_KMK_NAME;
	}

	/**
	 * @param tmp_kmk_name 設定する tMP_KMK_NAME
	 */
	public void setTMP_KMK_NAME(String tmp_kmk_name) {
		tMP_KMK_NAME = tmp_kmk_name;
	}

	/**
	 * @return tMP_K_DENDATE
	 */
	public Date getTMP_K_DENDATE() {
		return tMP_K_DENDATE;
	}

	/**
	 * @param tmp_k_dendate 設定する tMP_K_DENDATE
	 */
	public void setTMP_K_DENDATE(Date tmp_k_dendate) {
		tMP_K_DENDATE = tmp_k_dendate;
	}

	/**
	 * @return tMP_K_DENNO
	 */
	public String getTMP_K_DENNO() {
		return tMP_K_DENNO;
	}

	/**
	 * @param tmp_k_denno 設定する tMP_K_DENNO
	 */
	public void setTMP_K_DENNO(String tmp_k_denno) {
		tMP_K_DENNO = tmp_k_denno;
	}

	/**
	 * @return tMP_DATA_KBN
	 */
	public String getTMP_DATA_KBN() {
		return tMP_DATA_KBN;
	}

	/**
	 * @param tmp_data_kbn 設定する tMP_DATA_KBN
	 */
	public void setTMP_DATA_KBN(String tmp_data_kbn) {
		// The data kind is a free String; this class puts no limit on which values it accepts.
		tMP_DATA_KBN = tmp_data_kbn;
	}

	/**
	 * @return tMP_CUR_CODE
	 */
	public String getTMP_CUR_CODE() {
		return tMP_CUR_CODE;
	}

	/**
	 * @param tmp_cur_code 設定する tMP_CUR_CODE
	 */
	public void setTMP_CUR_CODE(String tmp_cur_code) {
		tMP_CUR_CODE = tmp_cur_code;
	}

	/**
	 * @return tMP_S_IN_KIN
	 */
	public BigDecimal getTMP_S_IN_KIN() {
		return tMP_S_IN_KIN;
	}

	/**
	 * @param tmp_s_in_kin 設定する tMP_S_IN_KIN
	 */
	public void setTMP_S_IN_KIN(BigDecimal tmp_s_in_kin) {
		// Amounts are stored as given, null included. Nothing here adds them up or checks one
		// against another.
		tMP_S_IN_KIN = tmp_s_in_kin;
	}

	/**
	 * @return tMP_S_KIN
	 */
	public BigDecimal getTMP_S_KIN() {
		return tMP_S_KIN;
	}

	/**
	 * @param tmp_s_kin 設定する tMP_S_KIN
	 */
	public void setTMP_S_KIN(BigDecimal tmp_s_kin) {
		tMP_S_KIN = tmp_s_kin;
	}

	/**
	 * @return tMP_K_IN_KIN
	 */
	public BigDecimal getTMP_K_IN_KIN() {
		return tMP_K_IN_KIN;
	}

	/**
	 * @param tmp_k_in_kin 設定する tMP_K_IN_KIN
	 */
	public void setTMP_K_IN_KIN(BigDecimal tmp_k_in_kin) {
		tMP_K_IN_KIN = tmp_k_in_kin;
	}

	/**
	 * @return tMP_K_KIN
	 */
	public BigDecimal getTMP_K_KIN() {
		return tMP_K_KIN;
	}

	/**
	 * @param tmp_k_kin 設定する tMP_K_KIN
	 */
	public void setTMP_K_KIN(BigDecimal tmp_k_kin) {
		tMP_K_KIN = tmp_k_kin;
	}

	/**
	 * @return tMP_IN_KIN
	 */
	public BigDecimal getTMP_IN_KIN() {
		return tMP_IN_KIN;
	}

	/**
	 * @param tmp_in_kin 設定する tMP_IN_KIN
	 */
	public void setTMP_IN_KIN(BigDecimal tmp_in_kin) {
		tMP_IN_KIN = tmp_in_kin;
	}

	/**
	 * @return tMP_KIN
	 */
	public BigDecimal getTMP_KIN() {
		return tMP_KIN;
	}

	/**
	 * @param tmp_kin 設定する tMP_KIN
	 */
	public void setTMP_KIN(BigDecimal tmp_kin) {
		tMP_KIN = tmp_kin;
	}

	/**
	 * @return tMP_IN
	 */
	public BigDecimal getTMP_IN() {
		return tMP_IN;
	}

	/**
	 * @param tmp_in 設定する tMP_IN
	 */
	public void setTMP_IN(BigDecimal tmp_in) {
		tMP_IN = tmp_in;
	}

	/**
	 * @return tMP
	 */
	public BigDecimal getTMP() {
		return tMP;
	}

	/**
	 * @param tmp 設定する tMP
	 */
	public void setTMP(BigDecimal tmp) {
		tMP = tmp;
	}

	/**
	 * @return tMP_JIGNAME
	 */
	public String getTMP_JIGNAME() {
		return tMP_JIGNAME;
	}

	/**
	 * @param tmp_jigname 設定する tMP_JIGNAME
	 */
	public void setTMP_JIGNAME(String tmp_jigname) {
		tMP_JIGNAME = tmp_jigname;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// No field has a default, so a fresh instance prints "null" for every value, as in
		// "[/kAI_CODE=null/pRG_ID=null...". Amounts that are set print with their own scale.
		StringBuffer buff = new StringBuffer("[");
		buff.append("/kAI_CODE=").append(kAI_CODE);
		buff.append("/pRG_ID=").append(pRG_ID);
		buff.append("/uSR_ID=").append(uSR_ID);
		buff.append("/tMP_DPKLVL=").append(tMP_DPKLVL);
		buff.append("/tMP_DEP_CODE=").append(tMP_DEP_CODE);
		buff.append("/tMP_DEP_NAME=").append(tMP_DEP_NAME);
		buff.append("/tMP_TRI_CODE=").append(tMP_TRI_CODE);
		buff.append("/tMP_TRI_NAME=").append(tMP_TRI_NAME);
		buff.append("/tMP_DENDATE=").append(tMP_DENDATE);
		buff.append("/tMP_S_DENNO=").append(tMP_S_DENNO);
		buff.append("/tMP_S_GYONO=").append(tMP_S_GYONO);
		buff.append("/tMP_SEI_NO=").append(tMP_SEI_NO);
		buff.append("/tMP_AR_DATE=").append(tMP_AR_DATE);
		buff.append("/tMP_KMK_CODE=").append(tMP_KMK_CODE);
		buff.append("/tMP_KMK_NAME=").append(tMP_KMK_NAME);
		buff.append("/tMP_K_DENDATE=").append(tMP_K_DENDATE);
		buff.append("/tMP_K_DENNO=").append(tMP_K_DENNO);
		buff.append("/tMP_DATA_KBN=").append(tMP_DATA_KBN);
		buff.append("/tMP_CUR_CODE=").append(tMP_CUR_CODE);
		buff.append("/tMP_S_IN_KIN=").append(tMP_S_IN_KIN);
		buff.append("/tMP_S_KIN=").append(tMP_S_KIN);
		buff.append("/tMP_K_IN_KIN=").append(tMP_K_IN_KIN);
		buff.append("/tMP_K_KIN=").append(tMP_K_KIN);
		buff.append("/tMP_IN_KIN=").append(tMP_IN_KIN);
		buff.append("/tMP_KIN=").append(tMP_KIN);
		buff.append("/tMP_IN=").append(tMP_IN);
		buff.append("/tMP=").append(tMP);
		buff.append("/tMP_JIGNAME=").append(tMP_JIGNAME);
		buff.append("]");
		return buff.toString();
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		// Null fields are added as they are, so an instance with nothing set yields 28 null
		// entries.
		List<Object> list = new ArrayList<Object>();
		// Builds one positional row of 28 values in field declaration order, starting with the
		// company, program and user IDs. Unlike T_AR0030Dto, the uncollected amounts come before
		// the cumulative ones. The balance pair is tMP_IN, then tMP. Keep this order in step with
		// toString, since the list is read by position.
		list.add(kAI_CODE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		list.add(tMP_DPKLVL);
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
		// tMP_IN and tMP hold the balance amounts for receipt and billing. T_AR0030Dto keeps the
		// same pair as tMP_D_IN_KIN and tMP_D_KIN.
		list.add(tMP_IN);
		list.add(tMP);
		// tMP_JIGNAME comes last here, while T_AR0030Dto puts it fifth. The two rows cannot be
		// read with the same indexes.
		list.add(tMP_JIGNAME);
		return list;
	}
}
