/*
 * Holds one transaction header search row as String fields and turns it into an ordered list or an
 * apostrophe-separated string. Fields are filled through the setters, and toObjectArray and
 * toString then read the same fields in the same fixed order, so a value's position in one matches
 * its position in the other. Besides the HDH-prefixed fields, the row carries fields with TRI,
 * CBK, AP_HOH and BNK prefixes and four with no prefix. Only the three CBK code fields become
 * empty strings when null; every other field keeps null in the list.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Interface Entity for HB_DEAL_HDR (Transaction Header)
 */
public class TransactionHeaderInfoSearch implements TInterfaceHasToObjectArray {

	/** Transaction Header Table Name */
	public static final String TABLE = "HB_DEAL_HDR";

	// - Entity START -- -
	private String hDH_HDH_DEAL_KBN;

	private String hDH_HDH_DEN_NO;

	private String hDH_HDH_DATE;

	private String hDH_HDH_DEP_CODE;

	private String hDH_HDH_EMP_CODE;

	private String hDH_HDH_UPD_KBN;

	private String hDH_HDH_TRI_CODE;

	private String hDH_HDH_TK_CODE;

	private String hDH_HDH_CASH_DATE;

	private String hDH_HDH_TEK_CODE;

	private String hDH_HDH_TEK;

	private String hDH_HDH_CUR_CODE;

	private String hDH_HDH_CUR_RATE;

	private String hDH_HDH_IN_KIN;

	private String hDH_HDH_KIN;

	private String hDH_HDH_ALT_FLG;

	private String hDH_HDH_ALT_DEN_NO;

	private String tRI_TRI_NAME;

	private String cBK_CBK_NAME;

	/**
	 * First of the three CBK codes, with the next two fields, that toObjectArray and toString
	 * replace with an empty string when null.
	 */
	private String cBK_CBK_UKM_CODE;

	private String cBK_CBK_HKM_CODE;

	private String cBK_CBK_KMK_CODE;

	private String aP_HOH_HOH_NAME;

	private String bNK_BNK_NAMES;

	private String bNK_BNK_STN_NAMES;

	private String USR_NAME;

	private String DEP_NAME;

	private String DEC_KETA;

	private String KAI_NAME;

	// - Entity END -- -

	/**
	 * Converted to array object by the corresponding order in the table
	 * 
	 * @return array
	 */
	public List<Object> toObjectArray() {
		// Builds 29 entries: the 17 HDH values at indices 0–16, the TRI name at 17, the CBK name
		// at 18, the three CBK codes at 19–21 and the remaining seven at 22–28. The capacity of 22
		// is only a starting size, and ArrayList grows past it. Callers read by index, so
		// inserting or reordering an add shifts every later position.
		List<Object> list = new ArrayList<Object>(22);

		list.add(hDH_HDH_DEAL_KBN);
		list.add(hDH_HDH_DEN_NO);
		list.add(hDH_HDH_DATE);
		list.add(hDH_HDH_DEP_CODE);
		list.add(hDH_HDH_EMP_CODE);
		list.add(hDH_HDH_UPD_KBN);
		list.add(hDH_HDH_TRI_CODE);
		list.add(hDH_HDH_TK_CODE);
		list.add(hDH_HDH_CASH_DATE);
		list.add(hDH_HDH_TEK_CODE);
		list.add(hDH_HDH_TEK);
		list.add(hDH_HDH_CUR_CODE);
		list.add(hDH_HDH_CUR_RATE);
		list.add(hDH_HDH_IN_KIN);
		list.add(hDH_HDH_KIN);
		list.add(hDH_HDH_ALT_FLG);
		list.add(hDH_HDH_ALT_DEN_NO);
		list.add(tRI_TRI_NAME);
		list.add(cBK_CBK_NAME);
		// A null code becomes "" so indices 19, 20 and 21 always hold a String. For example, with
		// cBK_CBK_UKM_CODE set to "A1" and cBK_CBK_HKM_CODE null, index 19 is "A1" and index 20 is
		// "". A slot is filled either way, which keeps later indices fixed.
		if (cBK_CBK_UKM_CODE != null) {
			list.add(cBK_CBK_UKM_CODE);
		} else {
			list.add("");
		}
		if (cBK_CBK_HKM_CODE != null) {
			list.add(cBK_CBK_HKM_CODE);
		} else {
			list.add("");
		}
		if (cBK_CBK_KMK_CODE != null) {
			list.add(cBK_CBK_KMK_CODE);
		} else {
			list.add("");
		}
		// From here on, values are added as they are, so a null field stays null in the list.
		list.add(aP_HOH_HOH_NAME);
		list.add(bNK_BNK_NAMES);
		list.add(bNK_BNK_STN_NAMES);
		list.add(USR_NAME);
		list.add(DEP_NAME);
		list.add(DEC_KETA);
		list.add(KAI_NAME);

		return list;
	}

	/**
	 * get string value
	 * 
	 * @return String string value
	 */
	@Override
	public String toString() {
		// Joins the same 29 values in toObjectArray's order, with one apostrophe between each
		// pair, which gives 28 separators. The buffer size of 30 is only a starting capacity.
		StringBuffer sb = new StringBuffer(30);
		// The first value has no separator before it and is not passed through Util.avoidNull.
		// StringBuffer writes a null String as the text null.
		sb.append(hDH_HDH_DEAL_KBN);
		sb.append("'").append(Util.avoidNull(hDH_HDH_DEN_NO));
		sb.append("'").append(Util.avoidNull(hDH_HDH_DATE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_DEP_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_EMP_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_UPD_KBN));
		sb.append("'").append(Util.avoidNull(hDH_HDH_TRI_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_TK_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_CASH_DATE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_TEK_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_TEK));
		sb.append("'").append(Util.avoidNull(hDH_HDH_CUR_CODE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_CUR_RATE));
		sb.append("'").append(Util.avoidNull(hDH_HDH_IN_KIN));
		sb.append("'").append(Util.avoidNull(hDH_HDH_KIN));
		sb.append("'").append(Util.avoidNull(hDH_HDH_ALT_FLG));
		sb.append("'").append(Util.avoidNull(hDH_HDH_ALT_DEN_NO));
		sb.append("'").append(Util.avoidNull(tRI_TRI_NAME));
		sb.append("'").append(Util.avoidNull(cBK_CBK_NAME));
		// Each branch appends the apostrophe, so the separator count is the same whether or not
		// the code is null; only the text after it differs.
		if (cBK_CBK_UKM_CODE != null) {
			sb.append("'").append(Util.avoidNull(cBK_CBK_UKM_CODE));
		} else {
			sb.append("'").append("");
		}
		if (cBK_CBK_HKM_CODE != null) {
			sb.append("'").append(Util.avoidNull(cBK_CBK_HKM_CODE));
		} else {
			sb.append("'").append("");
		}
		if (cBK_CBK_KMK_CODE != null) {
			sb.append("'").append(Util.avoidNull(cBK_CBK_KMK_CODE));
		} else {
			sb.append("'").append("");
		}
		sb.append("'").append(Util.avoidNull(aP_HOH_HOH_NAME));
		sb.append("'").append(Util.avoidNull(bNK_BNK_NAMES));
		sb.append("'").append(Util.avoidNull(bNK_BNK_STN_NAMES));
		sb.append("'").append(Util.avoidNull(USR_NAME));
		sb.append("'").append(Util.avoidNull(DEP_NAME));
		sb.append("'").append(Util.avoidNull(DEC_KETA));
		sb.append("'").append(Util.avoidNull(KAI_NAME));
		return sb.toString();

	}

	/**
	 * The accessors from here on do no conversion or checks. Whatever is set here is exactly what
	 * toObjectArray and toString read.
	 */
	public String getHDH_HDH_ALT_DEN_NO() {
		return hDH_HDH_ALT_DEN_NO;
	}

	public void setHDH_HDH_ALT_DEN_NO(String hdh_hdh_alt_den_no) {
		hDH_HDH_ALT_DEN_NO = hdh_hdh_alt_den_no;
	}

	public String getHDH_HDH_ALT_FLG() {
		return hDH_HDH_ALT_FLG;
	}

	public void setHDH_HDH_ALT_FLG(String hdh_hdh_alt_flg) {
		hDH_HDH_ALT_FLG = hdh_hdh_alt_flg;
	}

	public String getHDH_HDH_CASH_DATE() {
		return hDH_HDH_CASH_DATE;
	}

	public void setHDH_HDH_CASH_DATE(String hdh_hdh_cash_date) {
		hDH_HDH_CASH_DATE = hdh_hdh_cash_date;
	}

	public String getHDH_HDH_CUR_CODE() {
		return hDH_HDH_CUR_CODE;
	}

	public void setHDH_HDH_CUR_CODE(String hdh_hdh_cur_code) {
		hDH_HDH_CUR_CODE = hdh_hdh_cur_code;
	}

	public String getHDH_HDH_CUR_RATE() {
		return hDH_HDH_CUR_RATE;
	}

	public void setHDH_HDH_CUR_RATE(String hdh_hdh_cur_rate) {
		hDH_HDH_CUR_RATE = hdh_hdh_cur_rate;
	}

	public String getHDH_HDH_DATE() {
		return hDH_HDH_DATE;
	}

	public void setHDH_HDH_DATE(String hdh_hdh_date) {
		hDH_HDH_DATE = hdh_hdh_date;
	}

	public String getHDH_HDH_DEAL_KBN() {
		return hDH_HDH_DEAL_KBN;
	}

	public void setHDH_HDH_DEAL_KBN(String hdh_hdh_deal_kbn) {
		hDH_HDH_DEAL_KBN = hdh_hdh_deal_kbn;
	}

	public String getHDH_HDH_DEN_NO() {
		return hDH_HDH_DEN_NO;
	}

	public void setHDH_HDH_DEN_NO(String hdh_hdh_den_no) {
		hDH_HDH_DEN_NO = hdh_hdh_den_no;
	}

	public String getHDH_HDH_DEP_CODE() {
		return hDH_HDH_DEP_CODE;
	}

	public void setHDH_HDH_DEP_CODE(String hdh_hdh_dep_code) {
		hDH_HDH_DEP_CODE = hdh_hdh_dep_code;
	}

	public String getHDH_HDH_EMP_CODE() {
		return hDH_HDH_EMP_CODE;
	}

	public void setHDH_HDH_EMP_CODE(String hdh_hdh_emp_code) {
		hDH_HDH_EMP_CODE = hdh_hdh_emp_code;
	}

	public String getHDH_HDH_IN_KIN() {
		return hDH_HDH_IN_KIN;
	}

	public void setHDH_HDH_IN_KIN(String hdh_hdh_in_kin) {
		hDH_HDH_IN_KIN = hdh_hdh_in_kin;
	}

	public String getHDH_HDH_KIN() {
		return hDH_HDH_KIN;
	}

	public void setHDH_HDH_KIN(String hdh_hdh_kin) {
		hDH_HDH_KIN = hdh_hdh_kin;
	}

	public String getHDH_HDH_TEK() {
		return hDH_HDH_TEK;
	}

	public void setHDH_HDH_TEK(String hdh_hdh_tek) {
		hDH_HDH_TEK = hdh_hdh_tek;
	}

	public String getHDH_HDH_TEK_CODE() {
		return hDH_HDH_TEK_CODE;
	}

	public void setHDH_HDH_TEK_CODE(String hdh_hdh_tek_code) {
		hDH_HDH_TEK_CODE = hdh_hdh_tek_code;
	}

	public String getHDH_HDH_TK_CODE() {
		return hDH_HDH_TK_CODE;
	}

	public void setHDH_HDH_TK_CODE(String hdh_hdh_tk_code) {
		hDH_HDH_TK_CODE = hdh_hdh_tk_code;
	}

	public String getHDH_HDH_TRI_CODE() {
		return hDH_HDH_TRI_CODE;
	}

	public void setHDH_HDH_TRI_CODE(String hdh_hdh_tri_code) {
		hDH_HDH_TRI_CODE = hdh_hdh_tri_code;
	}

	public String getHDH_HDH_UPD_KBN() {
		return hDH_HDH_UPD_KBN;
	}

	public void setHDH_HDH_UPD_KBN(String hdh_hdh_upd_kbn) {
		hDH_HDH_UPD_KBN = hdh_hdh_upd_kbn;
	}

	public String getTRI_TRI_NAME() {
		return tRI_TRI_NAME;
	}

	public void setTRI_TRI_NAME(String tri_tri_name) {
		tRI_TRI_NAME = tri_tri_name;
	}

	public String getCBK_CBK_HKM_CODE() {
		return cBK_CBK_HKM_CODE;
	}

	public void setCBK_CBK_HKM_CODE(String cbk_cbk_hkm_code) {
		cBK_CBK_HKM_CODE = cbk_cbk_hkm_code;
	}

	public String getCBK_CBK_KMK_CODE() {
		return cBK_CBK_KMK_CODE;
	}

	public void setCBK_CBK_KMK_CODE(String cbk_cbk_kmk_code) {
		cBK_CBK_KMK_CODE = cbk_cbk_kmk_code;
	}

	public String getCBK_CBK_NAME() {
		return cBK_CBK_NAME;
	}

	public void setCBK_CBK_NAME(String cbk_cbk_name) {
		cBK_CBK_NAME = cbk_cbk_name;
	}

	public String getCBK_CBK_UKM_CODE() {
		return cBK_CBK_UKM_CODE;
	}

	public void setCBK_CBK_UKM_CODE(String cbk_cbk_ukm_code) {
		cBK_CBK_UKM_CODE = cbk_cbk_ukm_code;
	}

	public String getAP_HOH_HOH_NAME() {
		return aP_HOH_HOH_NAME;
	}

	public void setAP_HOH_HOH_NAME(String ap_hoh_hoh_name) {
		aP_HOH_HOH_NAME = ap_hoh_hoh_name;
	}

	public String getBNK_BNK_NAMES() {
		return bNK_BNK_NAMES;
	}

	public void setBNK_BNK_NAMES(String bnk_bnk_names) {
		bNK_BNK_NAMES = bnk_bnk_names;
	}

	public String getBNK_BNK_STN_NAMES() {
		return bNK_BNK_STN_NAMES;
	}

	public void setBNK_BNK_STN_NAMES(String bnk_bnk_stn_names) {
		bNK_BNK_STN_NAMES = bnk_bnk_stn_names;
	}

	public String getDEP_NAME() {
		return DEP_NAME;
	}

	public void setDEP_NAME(String dep_name) {
		DEP_NAME = dep_name;
	}

	public String getDEC_KETA() {
		return DEC_KETA;
	}

	public void setDEC_KETA(String dec_keta) {
		DEC_KETA = dec_keta;
	}

	public String getKAI_NAME() {
		return KAI_NAME;
	}

	public void setKAI_NAME(String kai_name) {
		KAI_NAME = kai_name;
	}

	public String getUSR_NAME() {
		return USR_NAME;
	}

	public void setUSR_NAME(String usr_name) {
		USR_NAME = usr_name;
	}

}
