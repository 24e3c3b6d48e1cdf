/*
 * Holds one currency string and sixteen double amounts arranged as eight pairs, where each amount
 * field has a twin with the _C suffix. The pairs cover KIJITU, MONTH1 through MONTH6 and IKOU.
 * Every value is read and written through its own getter and setter, with no totals, checks or
 * conversions between the two sets.
 */
package jp.co.zaltefen.trans.account.ar.entity;

public class CountCurNumList1 {

	private String strCur = "";

	/**
	 * This is the first set of eight amounts, and the _C set below mirrors it one to one. No
	 * member links the two sets, so writing one field never changes its twin.
	 */
	private double kIJITU_KIN = 0;

	private double mONTH1_KIN = 0;

	private double mONTH2_KIN = 0;

	private double mONTH3_KIN = 0;

	private double mONTH4_KIN = 0;

	private double mONTH5_KIN = 0;

	private double mONTH6_KIN = 0;

	/**
	 * This field lacks the explicit = 0 the others have. A double field defaults to 0.0 in Java,
	 * so it still starts equal to the rest.
	 */
	private double iKOU_KIN;

	/**
	 * The second set follows the same KIJITU, MONTH1 to MONTH6, IKOU order as the first.
	 */
	private double kIJITU_KIN_C = 0;

	private double mONTH1_KIN_C = 0;

	private double mONTH2_KIN_C = 0;

	private double mONTH3_KIN_C = 0;

	private double mONTH4_KIN_C = 0;

	private double mONTH5_KIN_C = 0;

	private double mONTH6_KIN_C = 0;

	private double iKOU_KIN_C = 0;

	public double getIKOU_KIN() {
		return iKOU_KIN;
	}

	public void setIKOU_KIN(double ikou_kin) {
		iKOU_KIN = ikou_kin;
	}

	public double getIKOU_KIN_C() {
		return iKOU_KIN_C;
	}

	public void setIKOU_KIN_C(double ikou_kin_c) {
		iKOU_KIN_C = ikou_kin_c;
	}

	public double getKIJITU_KIN() {
		return kIJITU_KIN;
	}

	public void setKIJITU_KIN(double kijitu_kin) {
		kIJITU_KIN = kijitu_kin;
	}

	public double getKIJITU_KIN_C() {
		return kIJITU_KIN_C;
	}

	public void setKIJITU_KIN_C(double kijitu_kin_c) {
		kIJITU_KIN_C = kijitu_kin_c;
	}

	public double getMONTH1_KIN() {
		return mONTH1_KIN;
	}

	public void setMONTH1_KIN(double month1_kin) {
		mONTH1_KIN = month1_kin;
	}

	public double getMONTH1_KIN_C() {
		return mONTH1_KIN_C;
	}

	public void setMONTH1_KIN_C(double month1_kin_c) {
		mONTH1_KIN_C = month1_kin_c;
	}

	public double getMONTH2_KIN() {
		return mONTH2_KIN;
	}

	public void setMONTH2_KIN(double month2_kin) {
		mONTH2_KIN = month2_kin;
	}

	public double getMONTH2_KIN_C() {
		return mONTH2_KIN_C;
	}

	public void setMONTH2_KIN_C(double month2_kin_c) {
		mONTH2_KIN_C = month2_kin_c;
	}

	public double getMONTH3_KIN() {
		return mONTH3_KIN;
	}

	public void setMONTH3_KIN(double month3_kin) {
		mONTH3_KIN = month3_kin;
	}

	public double getMONTH3_KIN_C() {
		return mONTH3_KIN_C;
	}

	public void setMONTH3_KIN_C(double month3_kin_c) {
		mONTH3_KIN_C = month3_kin_c;
	}

	public double getMONTH4_KIN() {
		return mONTH4_KIN;
	}

	public void setMONTH4_KIN(double month4_kin) {
		mONTH4_KIN = month4_kin;
	}

	public double getMONTH4_KIN_C() {
		return mONTH4_KIN_C;
	}

	public void setMONTH4_KIN_C(double month4_kin_c) {
		mONTH4_KIN_C = month4_kin_c;
	}

	public double getMONTH5_KIN() {
		return mONTH5_KIN;
	}

	public void setMONTH5_KIN(double month5_kin) {
		mONTH5_KIN = month5_kin;
	}

	public double getMONTH5_KIN_C() {
		return mONTH5_KIN_C;
	}

	public void setMONTH5_KIN_C(double month5_kin_c) {
		mONTH5_KIN_C = month5_kin_c;
	}

	public double getMONTH6_KIN() {
		return mONTH6_KIN;
	}

	public void setMONTH6_KIN(double month6_kin) {
		mONTH6_KIN = month6_kin;
	}

	public double getMONTH6_KIN_C() {
		return mONTH6_KIN_C;
	}

	public void setMONTH6_KIN_C(double month6_kin_c) {
		mONTH6_KIN_C = month6_kin_c;
	}

	/**
	 * strCur starts as the empty string, so this returns "" rather than null unless a null has
	 * been set.
	 */
	public String getStrCur() {
		return strCur;
	}

	public void setStrCur(String strCur) {
		this.strCur = strCur;
	}

}
