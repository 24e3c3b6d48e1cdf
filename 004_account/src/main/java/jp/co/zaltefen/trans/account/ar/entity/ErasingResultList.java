/*
 * Carries one row of thirty-one text values, covering codes, names, dates and amounts alike. Each
 * value is held as a String that starts empty and has its own getter and setter pair. toString
 * joins all of them with slashes and toObjectArray lists them; both walk the fields in declaration
 * order, which differs from the order of the accessors below. No value is parsed or checked, so
 * dates and amounts stay whatever text was stored. A new field must be added to the declarations,
 * toString and toObjectArray at the same position to keep them aligned.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class ErasingResultList implements TInterfaceHasToObjectArray {

	/**
	 * Public constant holding a table name string; nothing in this class reads it.
	 */
	public static final String TABLE = "AR_KES_DAT";

	/**
	 * Each field starts as the empty string, so a fresh row renders and lists as blanks rather
	 * than nulls.
	 */
	private java.lang.String nYU_UTK_NO = "";

	private java.lang.String nYU_CBK_CODE = "";

	private java.lang.String cBK_BNK_CODE = "";

	private java.lang.String bNK_NAME_S = "";

	private java.lang.String cBK_STN_CODE = "";

	private java.lang.String bNK_STN_NAME_S = "";

	/**
	 * The date fields here are strings, while the matching values in CbkCtlNyuBnkListDto are Date
	 * objects. Neither class converts between the two forms.
	 */
	private java.lang.String nYU_FROM_DATE = "";

	private java.lang.String nYU_END_DATE = "";

	private java.lang.String nYU_TORIKOMI_DATE = "";

	private java.lang.String cBK_YKN_KBN = "";

	private java.lang.String cBK_YKN_NO = "";

	private java.lang.String nYU_IRAI_NAME = "";

	/**
	 * Amount fields such as nYU_KIN, sUM_KIN, nYU_TESU_KIN and nYU_ZEI_KIN are text. Any
	 * arithmetic on them needs parsing first, and an unset amount is "" rather than zero.
	 */
	private java.lang.String nYU_KIN = "";

	private java.lang.String sUM_KIN = "";

	private java.lang.String nYU_KANJYO_DATE = "";

	private java.lang.String nYU_TESU_KIN = "";

	private java.lang.String nYU_ZEI_KIN = "";

	/**
	 * iRAI_NAME is a separate field from nYU_IRAI_NAME declared above. The two take different
	 * slots in both outputs: index 17 and index 11 of the list.
	 */
	private java.lang.String iRAI_NAME = "";

	private java.lang.String zAN_SEI_DEN_DATE = "";

	private java.lang.String zAN_SEI_DEN_NO = "";

	private java.lang.String zAN_KMK_CODE = "";

	private java.lang.String kMK_NAME = "";

	private java.lang.String zAN_DEP_CODE = "";

	private java.lang.String dEP_NAME = "";

	private java.lang.String zAN_KESI_KIN = "";

	private java.lang.String tRI_CODE = "";

	private java.lang.String tRI_NAME = "";

	private java.lang.String zAN_AR_DATE = "";

	private java.lang.String zAN_SEI_NO = "";

	private java.lang.String sWK_GYO_TEK = "";

	/**
	 * Declared last, this field forms the final segment of toString and index 30 of toObjectArray.
	 */
	private java.lang.String nYU_GYO_NO = "";

	public java.lang.String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * Setters store the value as given, with no trimming or null check. A null stored here later
	 * appears as the text null in toString and as a null entry in toObjectArray.
	 */
	public void setBNK_NAME_S(java.lang.String bnk_name_s) {
		bNK_NAME_S = bnk_name_s;
	}

	public java.lang.String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	public void setBNK_STN_NAME_S(java.lang.String bnk_stn_name_s) {
		bNK_STN_NAME_S = bnk_stn_name_s;
	}

	public java.lang.String getCBK_BNK_CODE() {
		return cBK_BNK_CODE;
	}

	public void setCBK_BNK_CODE(java.lang.String cbk_bnk_code) {
		cBK_BNK_CODE = cbk_bnk_code;
	}

	public java.lang.String getCBK_STN_CODE() {
		return cBK_STN_CODE;
	}

	public void setCBK_STN_CODE(java.lang.String cbk_stn_code) {
		cBK_STN_CODE = cbk_stn_code;
	}

	public java.lang.String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	public void setCBK_YKN_KBN(java.lang.String cbk_ykn_kbn) {
		cBK_YKN_KBN = cbk_ykn_kbn;
	}

	public java.lang.String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	public void setCBK_YKN_NO(java.lang.String cbk_ykn_no) {
		cBK_YKN_NO = cbk_ykn_no;
	}

	public java.lang.String getDEP_NAME() {
		return dEP_NAME;
	}

	public void setDEP_NAME(java.lang.String dep_name) {
		dEP_NAME = dep_name;
	}

	public java.lang.String getKMK_NAME() {
		return kMK_NAME;
	}

	public void setKMK_NAME(java.lang.String kmk_name) {
		kMK_NAME = kmk_name;
	}

	public java.lang.String getNYU_CBK_CODE() {
		return nYU_CBK_CODE;
	}

	public void setNYU_CBK_CODE(java.lang.String nyu_cbk_code) {
		nYU_CBK_CODE = nyu_cbk_code;
	}

	public java.lang.String getNYU_END_DATE() {
		return nYU_END_DATE;
	}

	public void setNYU_END_DATE(java.lang.String nyu_end_date) {
		nYU_END_DATE = nyu_end_date;
	}

	public java.lang.String getNYU_FROM_DATE() {
		return nYU_FROM_DATE;
	}

	public void setNYU_FROM_DATE(java.lang.String nyu_from_date) {
		nYU_FROM_DATE = nyu_from_date;
	}

	public java.lang.String getNYU_IRAI_NAME() {
		return nYU_IRAI_NAME;
	}

	public void setNYU_IRAI_NAME(java.lang.String nyu_irai_name) {
		nYU_IRAI_NAME = nyu_irai_name;
	}

	public java.lang.String getNYU_KANJYO_DATE() {
		return nYU_KANJYO_DATE;
	}

	public void setNYU_KANJYO_DATE(java.lang.String nyu_kanjyo_date) {
		nYU_KANJYO_DATE = nyu_kanjyo_date;
	}

	public java.lang.String getNYU_KIN() {
		return nYU_KIN;
	}

	public void setNYU_KIN(java.lang.String nyu_kin) {
		nYU_KIN = nyu_kin;
	}

	public java.lang.String getNYU_TESU_KIN() {
		return nYU_TESU_KIN;
	}

	public void setNYU_TESU_KIN(java.lang.String nyu_tesu_kin) {
		nYU_TESU_KIN = nyu_tesu_kin;
	}

	public java.lang.String getNYU_TORIKOMI_DATE() {
		return nYU_TORIKOMI_DATE;
	}

	public void setNYU_TORIKOMI_DATE(java.lang.String nyu_torikomi_date) {
		nYU_TORIKOMI_DATE = nyu_torikomi_date;
	}

	public java.lang.String getNYU_UTK_NO() {
		return nYU_UTK_NO;
	}

	public void setNYU_UTK_NO(java.lang.String nyu_utk_no) {
		nYU_UTK_NO = nyu_utk_no;
	}

	public java.lang.String getNYU_ZEI_KIN() {
		return nYU_ZEI_KIN;
	}

	public void setNYU_ZEI_KIN(java.lang.String nyu_zei_kin) {
		nYU_ZEI_KIN = nyu_zei_kin;
	}

	public java.lang.String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	public void setSWK_GYO_TEK(java.lang.String swk_gyo_tek) {
		sWK_GYO_TEK = swk_gyo_tek;
	}

	public java.lang.String getTRI_NAME() {
		return tRI_NAME;
	}

	public void setTRI_NAME(java.lang.String tri_name) {
		tRI_NAME = tri_name;
	}

	public java.lang.String getZAN_AR_DATE() {
		return zAN_AR_DATE;
	}

	public void setZAN_AR_DATE(java.lang.String zan_ar_date) {
		zAN_AR_DATE = zan_ar_date;
	}

	public java.lang.String getZAN_DEP_CODE() {
		return zAN_DEP_CODE;
	}

	public void setZAN_DEP_CODE(java.lang.String zan_dep_code) {
		zAN_DEP_CODE = zan_dep_code;
	}

	public java.lang.String getZAN_KESI_KIN() {
		return zAN_KESI_KIN;
	}

	public void setZAN_KESI_KIN(java.lang.String zan_kesi_kin) {
		zAN_KESI_KIN = zan_kesi_kin;
	}

	public java.lang.String getZAN_KMK_CODE() {
		return zAN_KMK_CODE;
	}

	public void setZAN_KMK_CODE(java.lang.String zan_kmk_code) {
		zAN_KMK_CODE = zan_kmk_code;
	}

	public java.lang.String getZAN_SEI_DEN_DATE() {
		return zAN_SEI_DEN_DATE;
	}

	public void setZAN_SEI_DEN_DATE(java.lang.String zan_sei_den_date) {
		zAN_SEI_DEN_DATE = zan_sei_den_date;
	}

	public java.lang.String getZAN_SEI_DEN_NO() {
		return zAN_SEI_DEN_NO;
	}

	public void setZAN_SEI_DEN_NO(java.lang.String zan_sei_den_no) {
		zAN_SEI_DEN_NO = zan_sei_den_no;
	}

	public java.lang.String getZAN_SEI_NO() {
		return zAN_SEI_NO;
	}

	public void setZAN_SEI_NO(java.lang.String zan_sei_no) {
		zAN_SEI_NO = zan_sei_no;
	}

	public java.lang.String getTRI_CODE() {
		return tRI_CODE;
	}

	public void setTRI_CODE(java.lang.String tri_code) {
		tRI_CODE = tri_code;
	}

	public java.lang.String getIRAI_NAME() {
		return iRAI_NAME;
	}

	public void setIRAI_NAME(java.lang.String irai_name) {
		iRAI_NAME = irai_name;
	}

	/**
	 * getNYU_GYO_NO and getSUM_KIN are placed after the other accessors, but their fields sit at
	 * indexes 30 and 13 of the list.
	 */
	public java.lang.String getNYU_GYO_NO() {
		return nYU_GYO_NO;
	}

	public void setNYU_GYO_NO(java.lang.String nyu_gyo_no) {
		nYU_GYO_NO = nyu_gyo_no;
	}

	public java.lang.String getSUM_KIN() {
		return sUM_KIN;
	}

	public void setSUM_KIN(java.lang.String sum_kin) {
		sUM_KIN = sum_kin;
	}

	/**
	 * Appends the thirty-one fields separated by thirty slashes; the empty leading and trailing
	 * appends add nothing. A fresh instance therefore yields thirty slashes only. Setting just
	 * nYU_UTK_NO to 10 gives 10 followed by thirty slashes.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(nYU_UTK_NO);
		buff.append("/").append(nYU_CBK_CODE);
		buff.append("/").append(cBK_BNK_CODE);
		buff.append("/").append(bNK_NAME_S);
		buff.append("/").append(cBK_STN_CODE);
		buff.append("/").append(bNK_STN_NAME_S);
		buff.append("/").append(nYU_FROM_DATE);
		buff.append("/").append(nYU_END_DATE);
		buff.append("/").append(nYU_TORIKOMI_DATE);
		buff.append("/").append(cBK_YKN_KBN);
		buff.append("/").append(cBK_YKN_NO);
		buff.append("/").append(nYU_IRAI_NAME);
		buff.append("/").append(nYU_KIN);
		buff.append("/").append(sUM_KIN);
		buff.append("/").append(nYU_KANJYO_DATE);
		buff.append("/").append(nYU_TESU_KIN);
		buff.append("/").append(nYU_ZEI_KIN);
		buff.append("/").append(iRAI_NAME);
		buff.append("/").append(zAN_SEI_DEN_DATE);
		buff.append("/").append(zAN_SEI_DEN_NO);
		buff.append("/").append(zAN_KMK_CODE);
		buff.append("/").append(kMK_NAME);
		buff.append("/").append(zAN_DEP_CODE);
		buff.append("/").append(dEP_NAME);
		buff.append("/").append(zAN_KESI_KIN);
		buff.append("/").append(tRI_CODE);
		buff.append("/").append(tRI_NAME);
		buff.append("/").append(zAN_AR_DATE);
		buff.append("/").append(zAN_SEI_NO);
		buff.append("/").append(sWK_GYO_TEK);
		buff.append("/").append(nYU_GYO_NO);
		buff.append("");

		return buff.toString();
	}

	/**
	 * Builds a new list of thirty-one entries on each call, one per field in declaration order.
	 * Index 0 is nYU_UTK_NO, 12 is nYU_KIN, 13 is sUM_KIN and 30 is nYU_GYO_NO, so any reader that
	 * picks entries by position relies on this order.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(nYU_UTK_NO);
		list.add(nYU_CBK_CODE);
		list.add(cBK_BNK_CODE);
		list.add(bNK_NAME_S);
		list.add(cBK_STN_CODE);
		list.add(bNK_STN_NAME_S);
		list.add(nYU_FROM_DATE);
		list.add(nYU_END_DATE);
		list.add(nYU_TORIKOMI_DATE);
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		list.add(nYU_IRAI_NAME);
		list.add(nYU_KIN);
		list.add(sUM_KIN);
		list.add(nYU_KANJYO_DATE);
		list.add(nYU_TESU_KIN);
		list.add(nYU_ZEI_KIN);
		list.add(iRAI_NAME);
		list.add(zAN_SEI_DEN_DATE);
		list.add(zAN_SEI_DEN_NO);
		list.add(zAN_KMK_CODE);
		list.add(kMK_NAME);
		list.add(zAN_DEP_CODE);
		list.add(dEP_NAME);
		list.add(zAN_KESI_KIN);
		list.add(tRI_CODE);
		list.add(tRI_NAME);
		list.add(zAN_AR_DATE);
		list.add(zAN_SEI_NO);
		list.add(sWK_GYO_TEK);
		list.add(nYU_GYO_NO);
		return list;
	}
}
