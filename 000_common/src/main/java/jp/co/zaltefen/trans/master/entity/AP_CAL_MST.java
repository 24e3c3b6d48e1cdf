package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * AP_CAL_MST エンティティ
 */
public class AP_CAL_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_CAL_MST";

	private String kAI_CODE;
	private int cAL_HARAI;
	private Date cAL_DATE;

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
	 * @return CAL_HARAI
	 */
	public int getCAL_HARAI() {
		return cAL_HARAI;
	}

	/**
	 * @param cAL_HARAI CAL_HARAI
	 */
	public void setCAL_HARAI(int cAL_HARAI) {
		this.cAL_HARAI = cAL_HARAI;
	}

	/**
	 * @return CAL_DATE
	 */
	public Date getCAL_DATE() {
		return cAL_DATE;
	}

	/**
	 * @param cAL_DATE CAL_DATE
	 */
	public void setCAL_DATE(Date cAL_DATE) {
		this.cAL_DATE = cAL_DATE;
	}
}
