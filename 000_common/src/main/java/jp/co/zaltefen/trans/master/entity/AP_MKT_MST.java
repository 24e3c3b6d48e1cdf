/*
 * Holds one AP_MKT_MST row as a code and a name, each with a plain getter and setter, on top of
 * whatever TransferBase supplies.
 */
package jp.co.zaltefen.trans.master.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AP_MKT_MST エンティティ
 */
public class AP_MKT_MST extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_MKT_MST";

	/**
	 * Both fields start null and stay null until their setters run; getters return them unchanged.
	 */
	private String mKT_CODE;
	private String mKT_NAME;

	/**
	 * @return MKT_CODE
	 */
	public String getMKT_CODE() {
		return mKT_CODE;
	}

	/**
	 * @param mKT_CODE MKT_CODE
	 */
	public void setMKT_CODE(String mKT_CODE) {
		this.mKT_CODE = mKT_CODE;
	}

	/**
	 * @return MKT_NAME
	 */
	public String getMKT_NAME() {
		return mKT_NAME;
	}

	/**
	 * @param mKT_NAME MKT_NAME
	 */
	public void setMKT_NAME(String mKT_NAME) {
		this.mKT_NAME = mKT_NAME;
	}
}
