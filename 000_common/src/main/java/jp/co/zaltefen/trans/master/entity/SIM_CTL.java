package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * SIM_CTL エンティティ
 */
public class SIM_CTL implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "SIM_CTL";

	private String kAI_CODE;
	private int nENDO;
	private Date sIM_STR_DATE;
	private Date sIM_END_DATE;
	private int sIM_MON;
	private int kSN_KBN;
	private Date nITIJI_DATE;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return NENDO
	 */
	public int getNENDO() {
		return nENDO;
	}

	/**
	 * @param nENDO NENDO
	 */
	public void setNENDO(int nENDO) {
		this.nENDO = nENDO;
	}

	/**
	 * @return SIM_STR_DATE
	 */
	public Date getSIM_STR_DATE() {
		return sIM_STR_DATE;
	}

	/**
	 * @param sIM_STR_DATE SIM_STR_DATE
	 */
	public void setSIM_STR_DATE(Date sIM_STR_DATE) {
		this.sIM_STR_DATE = sIM_STR_DATE;
	}

	/**
	 * @return SIM_END_DATE
	 */
	public Date getSIM_END_DATE() {
		return sIM_END_DATE;
	}

	/**
	 * @param sIM_END_DATE SIM_END_DATE
	 */
	public void setSIM_END_DATE(Date sIM_END_DATE) {
		this.sIM_END_DATE = sIM_END_DATE;
	}

	/**
	 * @return SIM_MON
	 */
	public int getSIM_MON() {
		return sIM_MON;
	}

	/**
	 * @param sIM_MON SIM_MON
	 */
	public void setSIM_MON(int sIM_MON) {
		this.sIM_MON = sIM_MON;
	}

	/**
	 * @return KSN_KBN
	 */
	public int getKSN_KBN() {
		return kSN_KBN;
	}

	/**
	 * @param kSN_KBN KSN_KBN
	 */
	public void setKSN_KBN(int kSN_KBN) {
		this.kSN_KBN = kSN_KBN;
	}

	/**
	 * @return NITIJI_DATE
	 */
	public Date getNITIJI_DATE() {
		return nITIJI_DATE;
	}

	/**
	 * @param nITIJI_DATE NITIJI_DATE
	 */
	public void setNITIJI_DATE(Date nITIJI_DATE) {
		this.nITIJI_DATE = nITIJI_DATE;
	}
}
