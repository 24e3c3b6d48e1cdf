/*
 * Holds a currency string together with eight double amounts and one int digit count, each exposed
 * through a plain getter and setter with no calculation or check.
 */
package jp.co.zaltefen.trans.account.ar.entity;

public class CountCurNumList {

	/**
	 * Starts as the empty string, and every numeric field below starts at zero, so a fresh
	 * instance reads as an empty currency with zero amounts.
	 */
	private String strCur = "";

	private double dSInKin = 0;

	private double dSKin = 0;

	private double dKInKin = 0;

	private double dKKin = 0;

	private double dInKin = 0;

	private double dKin = 0;

	private double dInYan = 0;

	private double dYan = 0;

	private int fDigit = 0;

	public double getDInKin() {
		return dInKin;
	}

	public void setDInKin(double inKin) {
		dInKin = inKin;
	}

	public double getDInYan() {
		return dInYan;
	}

	public void setDInYan(double inYan) {
		dInYan = inYan;
	}

	public double getDKin() {
		return dKin;
	}

	public void setDKin(double kin) {
		dKin = kin;
	}

	public double getDKInKin() {
		return dKInKin;
	}

	/**
	 * The parameter names inKin and kin recur across several setters. Each setter writes only the
	 * field its method name matches, which here is dKInKin.
	 */
	public void setDKInKin(double inKin) {
		dKInKin = inKin;
	}

	public double getDKKin() {
		return dKKin;
	}

	public void setDKKin(double kin) {
		dKKin = kin;
	}

	public double getDSInKin() {
		return dSInKin;
	}

	public void setDSInKin(double inKin) {
		dSInKin = inKin;
	}

	public double getDSKin() {
		return dSKin;
	}

	public void setDSKin(double kin) {
		dSKin = kin;
	}

	public double getDYan() {
		return dYan;
	}

	public void setDYan(double yan) {
		dYan = yan;
	}

	public String getStrCur() {
		return strCur;
	}

	public void setStrCur(String strCur) {
		this.strCur = strCur;
	}

	public int getFDigit() {
		return fDigit;
	}

	public void setFDigit(int digit) {
		fDigit = digit;
	}

}
