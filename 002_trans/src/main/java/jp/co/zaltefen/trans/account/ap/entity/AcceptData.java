/*
 * Holds one row of five values (two names, a count, a date and a code) as a mutable bean; each
 * getter returns its field and each setter overwrites it with no check or conversion.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 外部受入締めの対象データ (支払日・支払区分ごとの件数)
 */
public class AcceptData extends TransferBase {

	private static final long serialVersionUID = 1L;

	private String bNK_NAME;
	private String hOH_HOH_NAME;
	/**
	 * Primitive long: it starts at 0 and cannot hold null, so an unset count and a real count of 0
	 * look the same.
	 */
	private long zAN_COUNT;
	/**
	 * The setter stores the caller's Date object itself, so a later setTime on that object changes
	 * this value too.
	 */
	private Date zAN_SIHA_DATE;
	private String zAN_SIHA_KBN;

	/**
	 * @return BNK_NAME
	 */
	public String getBNK_NAME() {
		return bNK_NAME;
	}

	/**
	 * @param bNK_NAME BNK_NAME
	 */
	public void setBNK_NAME(String bNK_NAME) {
		this.bNK_NAME = bNK_NAME;
	}

	/**
	 * @return HOH_HOH_NAME
	 */
	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	/**
	 * @param hOH_HOH_NAME HOH_HOH_NAME
	 */
	public void setHOH_HOH_NAME(String hOH_HOH_NAME) {
		this.hOH_HOH_NAME = hOH_HOH_NAME;
	}

	/**
	 * @return ZAN_COUNT
	 */
	public long getZAN_COUNT() {
		return zAN_COUNT;
	}

	/**
	 * @param zAN_COUNT ZAN_COUNT
	 */
	public void setZAN_COUNT(long zAN_COUNT) {
		this.zAN_COUNT = zAN_COUNT;
	}

	/**
	 * @return ZAN_SIHA_DATE
	 */
	public Date getZAN_SIHA_DATE() {
		return zAN_SIHA_DATE;
	}

	/**
	 * @param zAN_SIHA_DATE ZAN_SIHA_DATE
	 */
	public void setZAN_SIHA_DATE(Date zAN_SIHA_DATE) {
		this.zAN_SIHA_DATE = zAN_SIHA_DATE;
	}

	/**
	 * @return ZAN_SIHA_KBN
	 */
	public String getZAN_SIHA_KBN() {
		return zAN_SIHA_KBN;
	}

	/**
	 * @param zAN_SIHA_KBN ZAN_SIHA_KBN
	 */
	public void setZAN_SIHA_KBN(String zAN_SIHA_KBN) {
		this.zAN_SIHA_KBN = zAN_SIHA_KBN;
	}
}
