/*
 * Holds one voucher header as string codes, two int values and bean-style getters and setters, for
 * the server layer's TInterfaceHasToObjectArray contract. toString and toObjectArray read the same
 * fourteen fields in the same order, from sWK_DEN_NO through sWK_UPD_CNT, so a text dump and a
 * list line up field for field. The fields declared after sWK_UPD_CNT appear in neither method and
 * are reached only through their accessors. String fields start as empty strings except
 * sWK_CBK_CODE, which starts null, and the two ints start at 0.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class OffsettingClearanceHeaderData implements TInterfaceHasToObjectArray {

	// 会社コード
	private String kAI_CODE = "";
	// 伝票番号
	private String sWK_DEN_NO = "";
	// 作成区分
	private String sWK_DATA_KBN = "";
	// 伝票種別
	private String sWK_DEN_SYU = "";
	// 更新区分
	private String sWK_UPD_KBN = "";
	// 社員コード
	private String sWK_SYO_EMP_CODE = "";
	// 依頼者社員コード
	private String sWK_IRAI_EMP_CODE = "";
	// 依頼者部門コード
	private String sWK_IRAI_DEP_CODE = "";
	// 支払区分
	private String sWK_SHR_KBN = "";
	// 伝票日付
	private String sWK_DEN_DATE = "";
	// 摘要名称
	private String sWK_TEK = "";
	// 入力日付
	private String iNP_DATE = "";
	// 取引先コード
	private String sWK_TRI_CODE = "";
	// 更新回数
	private int sWK_UPD_CNT;
	//仕訳区分
	private String sWK_SIHA_KBN = "";
	//仕訳日付
	private String sWK_DATE = "";
	//方法コード
	private String sWK_HOH_CODE = "";
	//回収入金党
	private String sWK_TJK_CODE = "";
	// 通貨コード
	private String sWK_CUR_CODE = "";
	// レート
	private int sWK_CUR_RATE;
	//預金コード
	private String sWK_CBK_CODE;

	@Override
	public String toString() {
		// Each of the fourteen values is followed by a slash, so the text ends with one; with
		// every string empty and an update count of 3 the result is thirteen slashes followed by
		// "3/".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.sWK_DEN_NO).append("/");
		strBuff.append(this.sWK_DEN_DATE).append("/");
		strBuff.append(this.sWK_TEK).append("/");
		strBuff.append(this.sWK_UPD_KBN).append("/");
		// The company code comes fifth here, after voucher number, date, description and update
		// flag, not in declaration order; toObjectArray keeps this same order.
		strBuff.append(this.kAI_CODE).append("/");
		strBuff.append(this.sWK_DATA_KBN).append("/");
		strBuff.append(this.sWK_DEN_SYU).append("/");
		strBuff.append(this.sWK_SYO_EMP_CODE).append("/");
		strBuff.append(this.sWK_IRAI_EMP_CODE).append("/");
		strBuff.append(this.sWK_IRAI_DEP_CODE).append("/");
		strBuff.append(this.sWK_SHR_KBN).append("/");
		// A field set to null through its setter is appended by StringBuffer as the four letters
		// "null" rather than skipped.
		strBuff.append(this.iNP_DATE).append("/");
		strBuff.append(this.sWK_TRI_CODE).append("/");
		// The int is appended as decimal digits, 0 if never set.
		strBuff.append(this.sWK_UPD_CNT).append("/");
		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		// Positions are fixed by the add order: index 0 is the voucher number and index 13 the
		// update count, so inserting a field anywhere but the end moves every later index.
		List<Object> list = new ArrayList<Object>();
		list.add(this.sWK_DEN_NO);
		list.add(this.sWK_DEN_DATE);
		list.add(this.sWK_TEK);
		list.add(this.sWK_UPD_KBN);
		// Company code sits at index 4, matching its place in toString.
		list.add(this.kAI_CODE);
		list.add(this.sWK_DATA_KBN);
		list.add(this.sWK_DEN_SYU);
		list.add(this.sWK_SYO_EMP_CODE);
		list.add(this.sWK_IRAI_EMP_CODE);
		list.add(this.sWK_IRAI_DEP_CODE);
		list.add(this.sWK_SHR_KBN);
		list.add(this.iNP_DATE);
		list.add(this.sWK_TRI_CODE);
		// The int count is autoboxed to an Integer, so the list holds 13 strings (possibly null)
		// and one Integer.
		list.add(this.sWK_UPD_CNT);
		return list;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		// Setters store the argument as given with no null or length check; a null passed here
		// reaches toString as "null" and toObjectArray as a null element.
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return sWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	/**
	 * @param swk_data_kbn
	 */
	public void setSWK_DATA_KBN(String swk_data_kbn) {
		this.sWK_DATA_KBN = swk_data_kbn;
	}

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @param swk_den_no
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		this.sWK_DEN_NO = swk_den_no;
	}

	/**
	 * @return sWK_DEN_SYU
	 */
	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	/**
	 * @param swk_den_syu
	 */
	public void setSWK_DEN_SYU(String swk_den_syu) {
		this.sWK_DEN_SYU = swk_den_syu;
	}

	/**
	 * @return sWK_IRAI_DEP_CODE
	 */
	public String getSWK_IRAI_DEP_CODE() {
		return sWK_IRAI_DEP_CODE;
	}

	/**
	 * @param swk_irai_dep_code
	 */
	public void setSWK_IRAI_DEP_CODE(String swk_irai_dep_code) {
		this.sWK_IRAI_DEP_CODE = swk_irai_dep_code;
	}

	/**
	 * @return sWK_IRAI_EMP_CODE
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param swk_irai_emp_code
	 */
	public void setSWK_IRAI_EMP_CODE(String swk_irai_emp_code) {
		this.sWK_IRAI_EMP_CODE = swk_irai_emp_code;
	}

	/**
	 * @return sWK_SHR_KBN
	 */
	public String getSWK_SHR_KBN() {
		return sWK_SHR_KBN;
	}

	/**
	 * @param swk_shr_kbn
	 */
	public void setSWK_SHR_KBN(String swk_shr_kbn) {
		this.sWK_SHR_KBN = swk_shr_kbn;
	}

	/**
	 * @return sWK_SYO_EMP_CODE
	 */
	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	/**
	 * @param swk_syo_emp_code
	 */
	public void setSWK_SYO_EMP_CODE(String swk_syo_emp_code) {
		this.sWK_SYO_EMP_CODE = swk_syo_emp_code;
	}

	/**
	 * @return sWK_UPD_KBN
	 */
	public String getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param swk_upd_kbn
	 */
	public void setSWK_UPD_KBN(String swk_upd_kbn) {
		this.sWK_UPD_KBN = swk_upd_kbn;
	}

	/**
	 * @return sWK_DEN_DATE
	 */
	public String getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @param swk_den_date
	 */
	public void setSWK_DEN_DATE(String swk_den_date) {
		this.sWK_DEN_DATE = swk_den_date;
	}

	/**
	 * @return sWK_TEK
	 */
	public String getSWK_TEK() {
		return sWK_TEK;
	}

	/**
	 * @param swk_tek
	 */
	public void setSWK_TEK(String swk_tek) {
		this.sWK_TEK = swk_tek;
	}

	/**
	 * @return iNP_DATE
	 */
	public String getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inp_date
	 */
	public void setINP_DATE(String inp_date) {
		this.iNP_DATE = inp_date;
	}

	/**
	 * @return sWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	/**
	 * @param sWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @return sWK_UPD_CNT
	 */
	public int getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	/**
	 * @param sWK_UPD_CNT
	 */
	public void setSWK_UPD_CNT(int sWK_UPD_CNT) {
		// Only this and the update flag are int or string state that changes the last two list
		// slots; a new count shows at index 13.
		this.sWK_UPD_CNT = sWK_UPD_CNT;
	}

	/**
	 * The accessors from here down cover fields that neither toString nor toObjectArray reads, so
	 * values set through them travel only via these getters.
	 */
	public String getSWK_SIHA_KBN() {
		return sWK_SIHA_KBN;
	}

	public void setSWK_SIHA_KBN(String sWK_SIHA_KBN) {
		this.sWK_SIHA_KBN = sWK_SIHA_KBN;
	}

	public String getSWK_DATE() {
		return sWK_DATE;
	}

	public void setSWK_DATE(String sWK_DATE) {
		this.sWK_DATE = sWK_DATE;
	}

	public String getSWK_HOH_CODE() {
		return sWK_HOH_CODE;
	}

	public void setSWK_HOH_CODE(String sWK_HOH_CODE) {
		this.sWK_HOH_CODE = sWK_HOH_CODE;
	}

	public String getSWK_TJK_CODE() {
		return sWK_TJK_CODE;
	}

	public void setSWK_TJK_CODE(String sWK_TJK_CODE) {
		this.sWK_TJK_CODE = sWK_TJK_CODE;
	}

	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * Rate is held as an int and starts at 0, so a caller setting it must pass a whole-number
	 * value.
	 */
	public int getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	public void setSWK_CUR_RATE(int sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * Unlike the other string getters, this returns null until the setter is called, because its
	 * field has no empty-string initializer.
	 */
	public String getSWK_CBK_CODE() {
		return sWK_CBK_CODE;
	}

	public void setSWK_CBK_CODE(String sWK_CBK_CODE) {
		this.sWK_CBK_CODE = sWK_CBK_CODE;
	}

}
