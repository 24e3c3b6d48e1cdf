/*
 * Holds one row of flat values: mostly codes and names, plus two dates, integer fields and double
 * amounts. It converts the row between forms by position. toObjectArray hands the values out as a
 * list of typed objects, reflectFromArray fills them back from a list of strings, and toString
 * prints them joined by slashes. All three walk the same fields in the same order, so in each of
 * them index 0 is kAI_CODE and index 51 is dEC_KETA. Adding, removing or reordering a field means
 * changing all three methods together; otherwise a list built by one is read into the wrong fields
 * by another.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Implements TInterfaceHasToObjectArray through toObjectArray. The field slots run from 0 to 51,
 * 52 in all, and reflectFromArray reads exactly the slots that toObjectArray writes.
 */
public class JournalizingCheckList implements TInterfaceHasToObjectArray {

	/**
	 * Builds the text by putting a slash before each of the 52 values, so the result always starts
	 * with "/" and holds at least 52 slashes. With only kAI_CODE set to "01" and every other field
	 * at its default, the text begins "/01/////null": four empty strings follow, then the unset
	 * date prints as null.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("/").append(this.kAI_CODE);
		buff.append("/").append(this.sWK_IRAI_EMP_CODE);
		buff.append("/").append(this.eMP_NAME);
		buff.append("/").append(this.sWK_IRAI_DEP_CODE);
		buff.append("/").append(this.dEP_NAME);
		// A null Date is appended as the text null rather than skipped, so the number of slots
		// stays fixed.
		buff.append("/").append(this.sWK_DEN_DATE);
		buff.append("/").append(this.sWK_DEN_NO);
		buff.append("/").append(this.sWK_SYO_EMP_CODE);
		buff.append("/").append(this.sWK_KMK_CODE);
		buff.append("/").append(this.kMK_NAME_S);
		buff.append("/").append(this.sWK_HKM_CODE);
		buff.append("/").append(this.hKM_NAME_S);
		buff.append("/").append(this.sWK_UKM_CODE);
		buff.append("/").append(this.uKM_NAME_S);
		buff.append("/").append(this.sWK_DEP_CODE);
		buff.append("/").append(this.dEP_NAME_S);
		buff.append("/").append(this.sWK_ZEI_CODE);
		buff.append("/").append(this.zEI_NAME_S);
		buff.append("/").append(this.sWK_TEK);
		buff.append("/").append(this.sWK_GYO_TEK);
		buff.append("/").append(this.sWK_UPD_KBN);
		buff.append("/").append(this.sWK_UPD_CNT);
		buff.append("/").append(this.sWK_CUR_CODE);
		// Double values print through Double.toString. A rate of 1.5 shows as 1.5 and zero shows
		// as 0.0. 12345678.0 shows as 1.2345678E7, because that form switches to exponent notation
		// from ten million up.
		buff.append("/").append(this.sWK_CUR_RATE);
		buff.append("/").append(this.sWK_IN_KIN);
		buff.append("/").append(this.sWK_KIN);
		buff.append("/").append(this.sWK_DC_KBN);
		buff.append("/").append(this.sWK_ZEI_KIN);
		buff.append("/").append(this.sWK_TRI_CODE);
		buff.append("/").append(this.tRI_NAME);
		buff.append("/").append(this.sWK_EMP_CODE);
		buff.append("/").append(this.eEMP_NAME);
		buff.append("/").append(this.sWK_KNR_CODE_1);
		buff.append("/").append(this.kNR_NAME_1);
		buff.append("/").append(this.sWK_KNR_CODE_2);
		buff.append("/").append(this.kNR_NAME_2);
		buff.append("/").append(this.sWK_KNR_CODE_3);
		buff.append("/").append(this.kNR_NAME_3);
		buff.append("/").append(this.sWK_KNR_CODE_4);
		buff.append("/").append(this.kNR_NAME_4);
		buff.append("/").append(this.sWK_KNR_CODE_5);
		buff.append("/").append(this.kNR_NAME_5);
		buff.append("/").append(this.sWK_KNR_CODE_6);
		buff.append("/").append(this.kNR_NAME_6);
		buff.append("/").append(this.hAS_DATE);
		buff.append("/").append(this.sWK_HM_1);
		buff.append("/").append(this.sWK_HM_2);
		buff.append("/").append(this.sWK_HM_3);
		buff.append("/").append(this.sWK_DEN_SYU);
		buff.append("/").append(this.dEN_SYU_NAME_S);
		buff.append("/").append(this.sWK_SEI_NO);
		buff.append("/").append(this.dEC_KETA);
		buff.append("");
		return buff.toString();
	}

	/**
	 * Returns a fresh list of 52 elements in slot order, holding the field objects themselves
	 * rather than text: Strings, the two java.util.Date values, Integers and Doubles. A caller
	 * that turns this list into strings for reflectFromArray has to render slots 5 and 44 in a
	 * form DateUtil.toYMDDate accepts, and the number slots in a form the parse calls accept.
	 */
	public java.util.List<Object> toObjectArray() {
		java.util.List<Object> list = new java.util.ArrayList<Object>();
		list.add(this.kAI_CODE);
		list.add(this.sWK_IRAI_EMP_CODE);
		list.add(this.eMP_NAME);
		list.add(this.sWK_IRAI_DEP_CODE);
		list.add(this.dEP_NAME);
		// Slot 5 is the Date object, or null when no date was set.
		list.add(this.sWK_DEN_DATE);
		list.add(this.sWK_DEN_NO);
		list.add(this.sWK_SYO_EMP_CODE);
		list.add(this.sWK_KMK_CODE);
		list.add(this.kMK_NAME_S);
		list.add(this.sWK_HKM_CODE);
		list.add(this.hKM_NAME_S);
		list.add(this.sWK_UKM_CODE);
		list.add(this.uKM_NAME_S);
		list.add(this.sWK_DEP_CODE);
		list.add(this.dEP_NAME_S);
		list.add(this.sWK_ZEI_CODE);
		list.add(this.zEI_NAME_S);
		list.add(this.sWK_TEK);
		list.add(this.sWK_GYO_TEK);
		// Slots 20 and 21 carry Integer objects, and reflectFromArray reads them back with
		// Integer.parseInt.
		list.add(this.sWK_UPD_KBN);
		list.add(this.sWK_UPD_CNT);
		list.add(this.sWK_CUR_CODE);
		list.add(this.sWK_CUR_RATE);
		list.add(this.sWK_IN_KIN);
		list.add(this.sWK_KIN);
		list.add(this.sWK_DC_KBN);
		list.add(this.sWK_ZEI_KIN);
		list.add(this.sWK_TRI_CODE);
		list.add(this.tRI_NAME);
		list.add(this.sWK_EMP_CODE);
		list.add(this.eEMP_NAME);
		list.add(this.sWK_KNR_CODE_1);
		list.add(this.kNR_NAME_1);
		list.add(this.sWK_KNR_CODE_2);
		list.add(this.kNR_NAME_2);
		list.add(this.sWK_KNR_CODE_3);
		list.add(this.kNR_NAME_3);
		list.add(this.sWK_KNR_CODE_4);
		list.add(this.kNR_NAME_4);
		list.add(this.sWK_KNR_CODE_5);
		list.add(this.kNR_NAME_5);
		list.add(this.sWK_KNR_CODE_6);
		list.add(this.kNR_NAME_6);
		// Slot 44 is the second Date and, like slot 5, may be null.
		list.add(this.hAS_DATE);
		list.add(this.sWK_HM_1);
		list.add(this.sWK_HM_2);
		list.add(this.sWK_HM_3);
		list.add(this.sWK_DEN_SYU);
		list.add(this.dEN_SYU_NAME_S);
		list.add(this.sWK_SEI_NO);
		// Last slot, index 51, which makes the list size 52.
		list.add(this.dEC_KETA);

		return list;
	}

	/**
	 * Fills every field from a list of strings by fixed index, 0 to 51, and converts ten of the
	 * slots. Slots 5 and 44 go through DateUtil.toYMDDate; 20, 21, 26 and 51 go through
	 * Integer.parseInt; and 23, 24, 25 and 27 go through Double.parseDouble. A list with fewer
	 * than 52 entries throws IndexOutOfBoundsException when the missing index is reached, and
	 * entries past index 51 are ignored.
	 */
	public void reflectFromArray(java.util.List<String> list) throws java.text.ParseException {
		// Fields are assigned one by one in slot order. If a later slot fails to parse, the fields
		// before it already hold the new values while the rest keep their old ones.
		this.kAI_CODE = list.get(0);
		this.sWK_IRAI_EMP_CODE = list.get(1);
		this.eMP_NAME = list.get(2);
		this.sWK_IRAI_DEP_CODE = list.get(3);
		this.dEP_NAME = list.get(4);
		// Conversion of slot 5 is left to DateUtil.toYMDDate, and any ParseException it raises
		// passes straight to the caller, as this method declares.
		this.sWK_DEN_DATE = DateUtil.toYMDDate(list.get(5));
		this.sWK_DEN_NO = list.get(6);
		this.sWK_SYO_EMP_CODE = list.get(7);
		this.sWK_KMK_CODE = list.get(8);
		this.kMK_NAME_S = list.get(9);
		this.sWK_HKM_CODE = list.get(10);
		this.hKM_NAME_S = list.get(11);
		this.sWK_UKM_CODE = list.get(12);
		this.uKM_NAME_S = list.get(13);
		this.sWK_DEP_CODE = list.get(14);
		this.dEP_NAME_S = list.get(15);
		this.sWK_ZEI_CODE = list.get(16);
		this.zEI_NAME_S = list.get(17);
		this.sWK_TEK = list.get(18);
		this.sWK_GYO_TEK = list.get(19);
		// Integer.parseInt needs plain decimal digits with an optional sign. "3" gives 3, while
		// "", " 3", "3.0" or a value above 2147483647 each throw NumberFormatException.
		this.sWK_UPD_KBN = Integer.parseInt(list.get(20));
		this.sWK_UPD_CNT = Integer.parseInt(list.get(21));
		this.sWK_CUR_CODE = list.get(22);
		// Double.parseDouble trims surrounding whitespace and accepts forms such as "1.5", "2" or
		// "1e3", which gives 1000.0. An empty string or a grouped figure like "1,000" throws
		// NumberFormatException, and a null entry throws NullPointerException.
		this.sWK_CUR_RATE = Double.parseDouble(list.get(23));
		this.sWK_IN_KIN = Double.parseDouble(list.get(24));
		this.sWK_KIN = Double.parseDouble(list.get(25));
		// Parsed as an int like slots 20 and 21, so an empty string fails here as well.
		this.sWK_DC_KBN = Integer.parseInt(list.get(26));
		this.sWK_ZEI_KIN = Double.parseDouble(list.get(27));
		this.sWK_TRI_CODE = list.get(28);
		this.tRI_NAME = list.get(29);
		this.sWK_EMP_CODE = list.get(30);
		this.eEMP_NAME = list.get(31);
		this.sWK_KNR_CODE_1 = list.get(32);
		this.kNR_NAME_1 = list.get(33);
		this.sWK_KNR_CODE_2 = list.get(34);
		this.kNR_NAME_2 = list.get(35);
		this.sWK_KNR_CODE_3 = list.get(36);
		this.kNR_NAME_3 = list.get(37);
		this.sWK_KNR_CODE_4 = list.get(38);
		this.kNR_NAME_4 = list.get(39);
		this.sWK_KNR_CODE_5 = list.get(40);
		this.kNR_NAME_5 = list.get(41);
		this.sWK_KNR_CODE_6 = list.get(42);
		this.kNR_NAME_6 = list.get(43);
		// Slot 44 goes through the same date conversion as slot 5.
		this.hAS_DATE = DateUtil.toYMDDate(list.get(44));
		this.sWK_HM_1 = list.get(45);
		this.sWK_HM_2 = list.get(46);
		this.sWK_HM_3 = list.get(47);
		this.sWK_DEN_SYU = list.get(48);
		this.dEN_SYU_NAME_S = list.get(49);
		this.sWK_SEI_NO = list.get(50);
		// Slot 51 is the last index read and must hold an integer string. A list whose final entry
		// is blank fails here after every other field has already been replaced.
		this.dEC_KETA = Integer.parseInt(list.get(51));
	}


	/**
	 * String fields start as empty strings. A new object's toString therefore shows empty slots
	 * between slashes, and toObjectArray returns "" for them rather than null.
	 */
	private String kAI_CODE = "";

	private String sWK_IRAI_EMP_CODE = "";

	private String eMP_NAME = "";

	private String sWK_IRAI_DEP_CODE = "";

	private String dEP_NAME = "";

	/**
	 * The two Date fields start as null, unlike all other fields, so anything reading slots 5 and
	 * 44 must allow null on an object that was never filled.
	 */
	private java.util.Date sWK_DEN_DATE = null;

	private String sWK_DEN_NO = "";

	private String sWK_SYO_EMP_CODE = "";

	private String sWK_KMK_CODE = "";

	private String kMK_NAME_S = "";

	private String sWK_HKM_CODE = "";

	private String hKM_NAME_S = "";

	private String sWK_UKM_CODE = "";

	private String uKM_NAME_S = "";

	private String sWK_DEP_CODE = "";

	private String dEP_NAME_S = "";

	private String sWK_ZEI_CODE = "";

	private String zEI_NAME_S = "";

	private String sWK_TEK = "";

	private String sWK_GYO_TEK = "";

	/**
	 * Integer fields start at 0 and print as 0.
	 */
	private Integer sWK_UPD_KBN = 0;

	private Integer sWK_UPD_CNT = 0;

	private String sWK_CUR_CODE = "";

	/**
	 * Double fields start at 0D, which toString shows as 0.0.
	 */
	private Double sWK_CUR_RATE = 0D;

	private Double sWK_IN_KIN = 0D;

	private Double sWK_KIN = 0D;

	private Integer sWK_DC_KBN = 0;

	private Double sWK_ZEI_KIN = 0D;

	private String sWK_TRI_CODE = "";

	private String tRI_NAME = "";

	private String sWK_EMP_CODE = "";

	private String eEMP_NAME = "";

	private String sWK_KNR_CODE_1 = "";

	private String kNR_NAME_1 = "";

	private String sWK_KNR_CODE_2 = "";

	private String kNR_NAME_2 = "";

	private String sWK_KNR_CODE_3 = "";

	private String kNR_NAME_3 = "";

	private String sWK_KNR_CODE_4 = "";

	private String kNR_NAME_4 = "";

	private String sWK_KNR_CODE_5 = "";

	private String kNR_NAME_5 = "";

	private String sWK_KNR_CODE_6 = "";

	private String kNR_NAME_6 = "";

	private java.util.Date hAS_DATE = null;

	private String sWK_HM_1 = "";

	private String sWK_HM_2 = "";

	private String sWK_HM_3 = "";

	private String sWK_DEN_SYU = "";

	private String dEN_SYU_NAME_S = "";

	private String sWK_SEI_NO = "";

	/**
	 * Last field in slot order; keep it in step with slot 51 in all three conversion methods.
	 */
	private Integer dEC_KETA = 0;

	/**
	 * Each getter returns the field as stored, and each setter replaces it with no check. A null
	 * passed in reaches toString as the text null and toObjectArray as a null element.
	 */
	public String getDEN_SYU_NAME_S() {
		return this.dEN_SYU_NAME_S;
	}

	public void setDEN_SYU_NAME_S(String den_syu_name_s) {
		this.dEN_SYU_NAME_S = den_syu_name_s;
	}

	public String getDEP_NAME() {
		return this.dEP_NAME;
	}

	public void setDEP_NAME(String dep_name) {
		this.dEP_NAME = dep_name;
	}

	public String getDEP_NAME_S() {
		return this.dEP_NAME_S;
	}

	public void setDEP_NAME_S(String dep_name_s) {
		this.dEP_NAME_S = dep_name_s;
	}

	public String getEEMP_NAME() {
		return this.eEMP_NAME;
	}

	public void setEEMP_NAME(String eemp_name) {
		this.eEMP_NAME = eemp_name;
	}

	public String getEMP_NAME() {
		return this.eMP_NAME;
	}

	public void setEMP_NAME(String emp_name) {
		this.eMP_NAME = emp_name;
	}

	/**
	 * Returns the stored Date reference itself, so changing the returned object also changes this
	 * row's slot 44 value.
	 */
	public java.util.Date getHAS_DATE() {
		return this.hAS_DATE;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes the caller makes to it
	 * show up here.
	 */
	public void setHAS_DATE(java.util.Date has_date) {
		this.hAS_DATE = has_date;
	}

	public String getHKM_NAME_S() {
		return this.hKM_NAME_S;
	}

	public void setHKM_NAME_S(String hkm_name_s) {
		this.hKM_NAME_S = hkm_name_s;
	}

	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	public String getKMK_NAME_S() {
		return this.kMK_NAME_S;
	}

	public void setKMK_NAME_S(String kmk_name_s) {
		this.kMK_NAME_S = kmk_name_s;
	}

	public String getKNR_NAME_1() {
		return this.kNR_NAME_1;
	}

	public void setKNR_NAME_1(String knr_name_1) {
		this.kNR_NAME_1 = knr_name_1;
	}

	public String getKNR_NAME_2() {
		return this.kNR_NAME_2;
	}

	public void setKNR_NAME_2(String knr_name_2) {
		this.kNR_NAME_2 = knr_name_2;
	}

	public String getKNR_NAME_3() {
		return this.kNR_NAME_3;
	}

	public void setKNR_NAME_3(String knr_name_3) {
		this.kNR_NAME_3 = knr_name_3;
	}

	public String getKNR_NAME_4() {
		return this.kNR_NAME_4;
	}

	public void setKNR_NAME_4(String knr_name_4) {
		this.kNR_NAME_4 = knr_name_4;
	}

	public String getKNR_NAME_5() {
		return this.kNR_NAME_5;
	}

	public void setKNR_NAME_5(String knr_name_5) {
		this.kNR_NAME_5 = knr_name_5;
	}

	public String getKNR_NAME_6() {
		return this.kNR_NAME_6;
	}

	public void setKNR_NAME_6(String knr_name_6) {
		this.kNR_NAME_6 = knr_name_6;
	}

	public String getSWK_CUR_CODE() {
		return this.sWK_CUR_CODE;
	}

	public void setSWK_CUR_CODE(String swk_cur_code) {
		this.sWK_CUR_CODE = swk_cur_code;
	}

	/**
	 * May return null if null was set, even though the field starts at 0D.
	 */
	public Double getSWK_CUR_RATE() {
		return this.sWK_CUR_RATE;
	}

	public void setSWK_CUR_RATE(Double swk_cur_rate) {
		this.sWK_CUR_RATE = swk_cur_rate;
	}

	public Integer getSWK_DC_KBN() {
		return this.sWK_DC_KBN;
	}

	public void setSWK_DC_KBN(Integer swk_dc_kbn) {
		this.sWK_DC_KBN = swk_dc_kbn;
	}

	/**
	 * Returns the stored Date reference for slot 5, so changes to the returned object change this
	 * row too.
	 */
	public java.util.Date getSWK_DEN_DATE() {
		return this.sWK_DEN_DATE;
	}

	/**
	 * Stores the given reference, so the caller and this row share one Date.
	 */
	public void setSWK_DEN_DATE(java.util.Date swk_den_date) {
		this.sWK_DEN_DATE = swk_den_date;
	}

	public String getSWK_DEN_NO() {
		return this.sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String swk_den_no) {
		this.sWK_DEN_NO = swk_den_no;
	}

	public String getSWK_DEN_SYU() {
		return this.sWK_DEN_SYU;
	}

	public void setSWK_DEN_SYU(String swk_den_syu) {
		this.sWK_DEN_SYU = swk_den_syu;
	}

	public String getSWK_DEP_CODE() {
		return this.sWK_DEP_CODE;
	}

	public void setSWK_DEP_CODE(String swk_dep_code) {
		this.sWK_DEP_CODE = swk_dep_code;
	}

	public String getSWK_EMP_CODE() {
		return this.sWK_EMP_CODE;
	}

	public void setSWK_EMP_CODE(String swk_emp_code) {
		this.sWK_EMP_CODE = swk_emp_code;
	}

	public String getSWK_GYO_TEK() {
		return this.sWK_GYO_TEK;
	}

	public void setSWK_GYO_TEK(String swk_gyo_tek) {
		this.sWK_GYO_TEK = swk_gyo_tek;
	}

	public String getSWK_HKM_CODE() {
		return this.sWK_HKM_CODE;
	}

	public void setSWK_HKM_CODE(String swk_hkm_code) {
		this.sWK_HKM_CODE = swk_hkm_code;
	}

	public String getSWK_HM_1() {
		return this.sWK_HM_1;
	}

	public void setSWK_HM_1(String swk_hm_1) {
		this.sWK_HM_1 = swk_hm_1;
	}

	public String getSWK_HM_2() {
		return this.sWK_HM_2;
	}

	public void setSWK_HM_2(String swk_hm_2) {
		this.sWK_HM_2 = swk_hm_2;
	}

	public String getSWK_HM_3() {
		return this.sWK_HM_3;
	}

	public void setSWK_HM_3(String swk_hm_3) {
		this.sWK_HM_3 = swk_hm_3;
	}

	public Double getSWK_IN_KIN() {
		return this.sWK_IN_KIN;
	}

	public void setSWK_IN_KIN(Double swk_in_kin) {
		this.sWK_IN_KIN = swk_in_kin;
	}

	public String getSWK_IRAI_DEP_CODE() {
		return this.sWK_IRAI_DEP_CODE;
	}

	public void setSWK_IRAI_DEP_CODE(String swk_irai_dep_code) {
		this.sWK_IRAI_DEP_CODE = swk_irai_dep_code;
	}

	public String getSWK_IRAI_EMP_CODE() {
		return this.sWK_IRAI_EMP_CODE;
	}

	public void setSWK_IRAI_EMP_CODE(String swk_irai_emp_code) {
		this.sWK_IRAI_EMP_CODE = swk_irai_emp_code;
	}

	public Double getSWK_KIN() {
		return this.sWK_KIN;
	}

	public void setSWK_KIN(Double swk_kin) {
		this.sWK_KIN = swk_kin;
	}

	public String getSWK_KMK_CODE() {
		return this.sWK_KMK_CODE;
	}

	public void setSWK_KMK_CODE(String swk_kmk_code) {
		this.sWK_KMK_CODE = swk_kmk_code;
	}

	public String getSWK_KNR_CODE_1() {
		return this.sWK_KNR_CODE_1;
	}

	public void setSWK_KNR_CODE_1(String swk_knr_code_1) {
		this.sWK_KNR_CODE_1 = swk_knr_code_1;
	}

	public String getSWK_KNR_CODE_2() {
		return this.sWK_KNR_CODE_2;
	}

	public void setSWK_KNR_CODE_2(String swk_knr_code_2) {
		this.sWK_KNR_CODE_2 = swk_knr_code_2;
	}

	public String getSWK_KNR_CODE_3() {
		return this.sWK_KNR_CODE_3;
	}

	public void setSWK_KNR_CODE_3(String swk_knr_code_3) {
		this.sWK_KNR_CODE_3 = swk_knr_code_3;
	}

	public String getSWK_KNR_CODE_4() {
		return this.sWK_KNR_CODE_4;
	}

	public void setSWK_KNR_CODE_4(String swk_knr_code_4) {
		this.sWK_KNR_CODE_4 = swk_knr_code_4;
	}

	public String getSWK_KNR_CODE_5() {
		return this.sWK_KNR_CODE_5;
	}

	public void setSWK_KNR_CODE_5(String swk_knr_code_5) {
		this.sWK_KNR_CODE_5 = swk_knr_code_5;
	}

	public String getSWK_KNR_CODE_6() {
		return this.sWK_KNR_CODE_6;
	}

	public void setSWK_KNR_CODE_6(String swk_knr_code_6) {
		this.sWK_KNR_CODE_6 = swk_knr_code_6;
	}

	public String getSWK_SEI_NO() {
		return this.sWK_SEI_NO;
	}

	public void setSWK_SEI_NO(String swk_sei_no) {
		this.sWK_SEI_NO = swk_sei_no;
	}

	public String getSWK_SYO_EMP_CODE() {
		return this.sWK_SYO_EMP_CODE;
	}

	public void setSWK_SYO_EMP_CODE(String swk_syo_emp_code) {
		this.sWK_SYO_EMP_CODE = swk_syo_emp_code;
	}

	public String getSWK_TEK() {
		return this.sWK_TEK;
	}

	public void setSWK_TEK(String swk_tek) {
		this.sWK_TEK = swk_tek;
	}

	public String getSWK_TRI_CODE() {
		return this.sWK_TRI_CODE;
	}

	public void setSWK_TRI_CODE(String swk_tri_code) {
		this.sWK_TRI_CODE = swk_tri_code;
	}

	public String getSWK_UKM_CODE() {
		return this.sWK_UKM_CODE;
	}

	public void setSWK_UKM_CODE(String swk_ukm_code) {
		this.sWK_UKM_CODE = swk_ukm_code;
	}

	public Integer getSWK_UPD_CNT() {
		return this.sWK_UPD_CNT;
	}

	public void setSWK_UPD_CNT(Integer swk_upd_cnt) {
		this.sWK_UPD_CNT = swk_upd_cnt;
	}

	public Integer getSWK_UPD_KBN() {
		return this.sWK_UPD_KBN;
	}

	public void setSWK_UPD_KBN(Integer swk_upd_kbn) {
		this.sWK_UPD_KBN = swk_upd_kbn;
	}

	public String getSWK_ZEI_CODE() {
		return this.sWK_ZEI_CODE;
	}

	public void setSWK_ZEI_CODE(String swk_zei_code) {
		this.sWK_ZEI_CODE = swk_zei_code;
	}

	public Double getSWK_ZEI_KIN() {
		return this.sWK_ZEI_KIN;
	}

	public void setSWK_ZEI_KIN(Double swk_zei_kin) {
		this.sWK_ZEI_KIN = swk_zei_kin;
	}

	public String getTRI_NAME() {
		return this.tRI_NAME;
	}

	public void setTRI_NAME(String tri_name) {
		this.tRI_NAME = tri_name;
	}

	public String getUKM_NAME_S() {
		return this.uKM_NAME_S;
	}

	public void setUKM_NAME_S(String ukm_name_s) {
		this.uKM_NAME_S = ukm_name_s;
	}

	public String getZEI_NAME_S() {
		return this.zEI_NAME_S;
	}

	public void setZEI_NAME_S(String zei_name_s) {
		this.zEI_NAME_S = zei_name_s;
	}

	/**
	 * When reflectFromArray completes, this holds a non-null value, because parseInt either
	 * returns a number or throws.
	 */
	public Integer getDEC_KETA() {
		return this.dEC_KETA;
	}

	/**
	 * Accepts null, while reflectFromArray can only store a parsed number here.
	 */
	public void setDEC_KETA(Integer dec_keta) {
		this.dEC_KETA = dec_keta;
	}
}
