/*
 * Carries one row of management data as 24 strings, one int flag, five double amounts and four
 * trailing strings, with plain getters and setters. toString, toObjectArray and reflectFromArray
 * all visit these 34 fields in a single fixed order, so adding, removing or moving a field means
 * changing all three at the same position. toObjectArray returns the numbers boxed as Integer and
 * Double, whereas reflectFromArray accepts only strings and parses positions 24 to 29, so a caller
 * moving data from one to the other has to turn those numbers into text first.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目別管理項目データ
 */
public class ItemSeparateManagementCode implements TInterfaceHasToObjectArray {

	/** KAI_CODE */
	private String kAI_CODE = "";

	/**
	 * Like every string field here, this starts as an empty string, so a fresh instance prints and
	 * lists with no null entries until a setter is handed null.
	 */
	private String kAI_NAME_S = "";

	/** KMT_CODE */
	private String kMT_CODE = "";

	/** STR_DATE */
	private String sTR_DATE = "";

	/** END_DATE */
	private String eND_DATE = "";

	/** DPK_SSK */
	private String dPK_SSK = "";

	/** DEP_CODE */
	private String dEP_CODE = "";

	/** DEP_NAME */
	private String dEP_NAME = "";
	
	/** UDR_DEP */
	private String uDR_DEP = "";

	/** KSN_KBN */
	private String kSN_KBN = "";

	/** DISP_LVL */
	private String dISP_LVL = "";

	/** UPD_KBN */
	private String uPD_KBN = "";
	
	/** KNR_CODE_1 */
	private String kNR_CODE_1 = "";
	/**
	 * The three numbered code and name pairs sit side by side at positions 12 to 17 of the list
	 * forms, code before name.
	 */
	private String kNR_NAME_1 = "";
	
	private String kNR_CODE_2 = "";
	private String kNR_NAME_2 = "";
	
	private String kNR_CODE_3 = "";
	private String kNR_NAME_3 = "";
	
	private String kMK_NAME = "";
	
	private String kMK_CODE = "";
	
	private String hKM_NAME = "";
	
	private String hKM_CODE = "";
	
	private String uKM_NAME = "";
	
	private String uKM_CODE = "";
	
	/**
	 * Only int field; the list forms carry it at position 24, and reflectFromArray reads it with
	 * Integer.parseInt, so text such as "1.0" fails there even though the amount positions accept
	 * it.
	 */
	private int dC_KBN = 0;
	
	/**
	 * The five amounts occupy positions 25 to 29 in the order zEN_ZAN, dR_KIN, cR_KIN, oCCU,
	 * mON_ZAN, which follows the field order here rather than the order of the getters below.
	 */
	private double zEN_ZAN = 0;
	
	private double dR_KIN = 0;
	
	private double cR_KIN = 0;
	
	private double oCCU = 0;
	
	private double mON_ZAN = 0;
	
	private String dET_KMT_NAME = "";
	
	private String dET_HKM_NAME = "";
	
	private String dET_UKM_NAME = "";
	
	/**
	 * Last field, position 33; reflectFromArray therefore needs a list of at least 34 entries and
	 * ignores any beyond that.
	 */
	private String tRI_NAME_S = "";

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	public String getKMT_CODE() {
		return kMT_CODE;
	}

	public String getSTR_DATE() {
		return sTR_DATE;
	}

	public String getEND_DATE() {
		return eND_DATE;
	}

	public String getDPK_SSK() {
		return dPK_SSK;
	}

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public String getDEP_NAME() {
		return dEP_NAME;
	}

	public String getUDR_DEP() {
		return uDR_DEP;
	}

	public String getKSN_KBN() {
		return kSN_KBN;
	}

	public String getDISP_LVL() {
		return dISP_LVL;
	}

	public String getUPD_KBN() {
		return uPD_KBN;
	}

	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}
	
	public String getKMK_NAME() {
		return kMK_NAME;
	}
	
	public String getKMK_CODE() {
		return kMK_CODE;
	}
	
	public String getHKM_NAME() {
		return hKM_NAME;
	}
	
	public String getHKM_CODE() {
		return hKM_CODE;
	}
	
	public String getUKM_NAME() {
		return uKM_NAME;
	}
	
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * The stored int is widened on return, so a flag of 1 comes back as 1L; the setter still takes
	 * an int.
	 */
	public long getDC_KBN() {
		return dC_KBN;
	}
	
	public String getDET_KMT_NAME() {
		return dET_KMT_NAME;
	}
	
	public String getDET_HKM_NAME() {
		return dET_HKM_NAME;
	}
	
	public String getDET_UKM_NAME() {
		return dET_UKM_NAME;
	}
	
	public double getCR_KIN() {
		return cR_KIN;
	}
	
	public double getDR_KIN() {
		return dR_KIN;
	}
	
	public double getZEN_ZAN() {
		return zEN_ZAN;
	}
	
	public double getOCCU() {
		return oCCU;
	}
	
	public double getMON_ZAN() {
		return mON_ZAN;
	}
	
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	public void setKAI_CODE(final String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	public void setKAI_NAME_S(final String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	public void setKMT_CODE(final String kMT_CODE) {
		this.kMT_CODE = kMT_CODE;
	}

	public void setSTR_DATE(final String sTR_DATE) {
		this.sTR_DATE = sTR_DATE;
	}

	public void setEND_DATE(final String eND_DATE) {
		this.eND_DATE = eND_DATE;
	}

	public void setDPK_SSK(final String dPK_SSK) {
		this.dPK_SSK = dPK_SSK;
	}

	public void setDEP_CODE(final String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	public void setDEP_NAME(final String dEP_NAME) {
		this.dEP_NAME = dEP_NAME;
	}

	public void setUDR_DEP(final String uDR_DEP) {
		this.uDR_DEP = uDR_DEP;
	}

	public void setKSN_KBN(final String kSN_KBN) {
		this.kSN_KBN = kSN_KBN;
	}

	public void setDISP_LVL(final String dISP_LVL) {
		this.dISP_LVL = dISP_LVL;
	}

	public void setUPD_KBN(final String uPD_KBN) {
		this.uPD_KBN = uPD_KBN;
	}

	public void setKNR_CODE_1(final String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	public void setKNR_NAME_1(final String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	public void setKNR_CODE_2(final String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	public void setKNR_NAME_2(final String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	public void setKNR_CODE_3(final String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	public void setKNR_NAME_3(final String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}
	
	public void setKMK_NAME(final String kMK_NAME){
		this.kMK_NAME = kMK_NAME;
	}
	
	public void setKMK_CODE(final String kMK_CODE){
		this.kMK_CODE = kMK_CODE;
	}
	
	public void setHKM_NAME(final String hKM_NAME){
		this.hKM_NAME = hKM_NAME;
	}
	
	public void setHKM_CODE(final String hKM_CODE){
		this.hKM_CODE = hKM_CODE;
	}
	
	public void setUKM_NAME(final String uKM_NAME){
		this.uKM_NAME = uKM_NAME;
	}
	
	public void setUKM_CODE(final String uKM_CODE){
		this.uKM_CODE = uKM_CODE;
	}
	
	public void setDC_KBN(final int dC_KBN) {
		this.dC_KBN = dC_KBN;
	}
	
	public void setDET_KMT_NAME(final String dET_KMT_NAME) {
		this.dET_KMT_NAME = dET_KMT_NAME;
	}
	
	public void setDET_HKM_NAME(final String dET_HKM_NAME) {
		this.dET_HKM_NAME = dET_HKM_NAME;
	}
	
	public void setDET_UKM_NAME(final String dET_UKM_NAME) {
		this.dET_UKM_NAME = dET_UKM_NAME;
	}
	
	public void setCR_KIN(final double CR_KIN) {
		this.cR_KIN = CR_KIN;
	}
	
	public void setDR_KIN(final double DR_KIN) {
		this.dR_KIN = DR_KIN;
	}
	
	public void setZEN_ZAN(final double ZEN_ZAN) {
		this.zEN_ZAN = ZEN_ZAN;
	}
	
	public void setOCCU(final double OCCU) {
		this.oCCU = OCCU;
	}
	
	public void setMON_ZAN(final double MON_ZAN) {
		this.mON_ZAN = MON_ZAN;
	}
	
	public void setTRI_NAME_S(final String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	@Override
	public String toString() {

		// The first field gets an empty prefix and every later one a leading slash, so the
		// separators fall between values; the closing append of an empty string adds nothing.
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.kAI_NAME_S);
		buff.append("/").append(this.kMT_CODE);
		buff.append("/").append(this.sTR_DATE);
		buff.append("/").append(this.eND_DATE);
		buff.append("/").append(this.dPK_SSK);
		buff.append("/").append(this.dEP_CODE);
		buff.append("/").append(this.dEP_NAME);
		buff.append("/").append(this.uDR_DEP);
		buff.append("/").append(this.kSN_KBN);
		buff.append("/").append(this.dISP_LVL);
		buff.append("/").append(this.uPD_KBN);
		buff.append("/").append(this.kNR_CODE_1);
		buff.append("/").append(this.kNR_NAME_1);
		buff.append("/").append(this.kNR_CODE_2);
		buff.append("/").append(this.kNR_NAME_2);
		buff.append("/").append(this.kNR_CODE_3);
		buff.append("/").append(this.kNR_NAME_3);
		buff.append("/").append(this.kMK_NAME);
		buff.append("/").append(this.kMK_CODE);
		buff.append("/").append(this.hKM_NAME);
		buff.append("/").append(this.hKM_CODE);
		buff.append("/").append(this.uKM_NAME);
		buff.append("/").append(this.uKM_CODE);
		// Numbers print in Java's default forms: the flag as a plain integer and each double
		// through Double.toString, so a fresh instance yields 23 slashes, then
		// "/0/0.0/0.0/0.0/0.0/0.0", then four more slashes.
		buff.append("/").append(this.dC_KBN);
		buff.append("/").append(this.zEN_ZAN);
		buff.append("/").append(this.dR_KIN);
		buff.append("/").append(this.cR_KIN);
		buff.append("/").append(this.oCCU);
		buff.append("/").append(this.mON_ZAN);
		buff.append("/").append(this.dET_KMT_NAME);
		buff.append("/").append(this.dET_HKM_NAME);
		buff.append("/").append(this.dET_UKM_NAME);
		buff.append("/").append(this.tRI_NAME_S);
		buff.append("");

		return buff.toString();
	}

	/**
	 * Builds a new list on each call, 34 entries long, in the same order as toString; the int and
	 * doubles are autoboxed, so entry 24 is an Integer and entries 25 to 29 are Double.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		list.add(this.kAI_CODE);
		list.add(this.kAI_NAME_S);
		list.add(this.kMT_CODE);
		list.add(this.sTR_DATE);
		list.add(this.eND_DATE);
		list.add(this.dPK_SSK);
		list.add(this.dEP_CODE);
		list.add(this.dEP_NAME);
		list.add(this.uDR_DEP);
		list.add(this.kSN_KBN);
		list.add(this.dISP_LVL);
		list.add(this.uPD_KBN);
		list.add(this.kNR_CODE_1);
		list.add(this.kNR_NAME_1);
		list.add(this.kNR_CODE_2);
		list.add(this.kNR_NAME_2);
		list.add(this.kNR_CODE_3);
		list.add(this.kNR_NAME_3);
		list.add(this.kMK_NAME);
		list.add(this.kMK_CODE);
		list.add(this.hKM_NAME);
		list.add(this.hKM_CODE);
		list.add(this.uKM_NAME);
		list.add(this.uKM_CODE);
		list.add(this.dC_KBN);
		list.add(this.zEN_ZAN);
		list.add(this.dR_KIN);
		list.add(this.cR_KIN);
		list.add(this.oCCU);
		list.add(this.mON_ZAN);
		list.add(this.dET_KMT_NAME);
		list.add(this.dET_HKM_NAME);
		list.add(this.dET_UKM_NAME);
		list.add(this.tRI_NAME_S);

		return list;
	}

	/**
	 * Overwrites every field from list positions 0 to 33 in the order toObjectArray writes them; a
	 * shorter list throws IndexOutOfBoundsException, and since the assignments run in sequence,
	 * fields before the failing index are already overwritten.
	 */
	public void reflectFromArray(List<String> list) {

		this.kAI_CODE = list.get(0);
		this.kAI_NAME_S = list.get(1);
		this.kMT_CODE = list.get(2);
		this.sTR_DATE = list.get(3);
		this.eND_DATE = list.get(4);
		this.dPK_SSK = list.get(5);
		this.dEP_CODE = list.get(6);
		this.dEP_NAME = list.get(7);
		this.uDR_DEP = list.get(8);
		this.kSN_KBN = list.get(9);
		this.dISP_LVL = list.get(10);
		this.uPD_KBN = list.get(11);
		this.kNR_CODE_1 = list.get(12);
		this.kNR_NAME_1 = list.get(13);
		this.kNR_CODE_2 = list.get(14);
		this.kNR_NAME_2 = list.get(15);
		this.kNR_CODE_3 = list.get(16);
		this.kNR_NAME_3 = list.get(17);
		this.kMK_NAME = list.get(18);
		this.kMK_CODE = list.get(19);
		this.hKM_NAME = list.get(20);
		this.hKM_CODE = list.get(21);
		this.uKM_NAME = list.get(22);
		this.uKM_CODE = list.get(23);
		// Integer.parseInt accepts text like "1" or "-1" but throws NumberFormatException for "",
		// "1.0" or null, leaving positions 0 to 23 already applied.
		this.dC_KBN = Integer.parseInt(list.get(24));
		// Double.parseDouble turns "1500" into 1500.0 and accepts the "1500.0" form that toString
		// writes; an empty string throws NumberFormatException and null throws
		// NullPointerException.
		this.zEN_ZAN = Double.parseDouble(list.get(25));
		this.dR_KIN = Double.parseDouble(list.get(26));
		this.cR_KIN = Double.parseDouble(list.get(27));
		this.oCCU = Double.parseDouble(list.get(28));
		this.mON_ZAN = Double.parseDouble(list.get(29));
		// String positions 30 to 33 are copied as they are, so a null entry in the list becomes a
		// null field.
		this.dET_KMT_NAME = list.get(30);
		this.dET_HKM_NAME = list.get(31);
		this.dET_UKM_NAME = list.get(32);
		this.tRI_NAME_S = list.get(33);
	}

}
