package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KNR5_MST エンティティ
 */
public class KNR5_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KNR5_MST";

	private String kAI_CODE;
	private String kNR_NAME_S_5;
	private String kNR_CODE_5;
	private String kNR_NAME_5;
	private String kNR_NAME_K_5;
	private Date sTR_DATE;
	private Date eND_DATE;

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
	 * @return KNR_NAME_S_5
	 */
	public String getKNR_NAME_S_5() {
		return kNR_NAME_S_5;
	}

	/**
	 * @param kNR_NAME_S_5 KNR_NAME_S_5
	 */
	public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
		this.kNR_NAME_S_5 = kNR_NAME_S_5;
	}

	/**
	 * @return KNR_CODE_5
	 */
	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * @param kNR_CODE_5 KNR_CODE_5
	 */
	public void setKNR_CODE_5(String kNR_CODE_5) {
		this.kNR_CODE_5 = kNR_CODE_5;
	}

	/**
	 * @return KNR_NAME_5
	 */
	public String getKNR_NAME_5() {
		return kNR_NAME_5;
	}

	/**
	 * @param kNR_NAME_5 KNR_NAME_5
	 */
	public void setKNR_NAME_5(String kNR_NAME_5) {
		this.kNR_NAME_5 = kNR_NAME_5;
	}

	/**
	 * @return KNR_NAME_K_5
	 */
	public String getKNR_NAME_K_5() {
		return kNR_NAME_K_5;
	}

	/**
	 * @param kNR_NAME_K_5 KNR_NAME_K_5
	 */
	public void setKNR_NAME_K_5(String kNR_NAME_K_5) {
		this.kNR_NAME_K_5 = kNR_NAME_K_5;
	}

	/**
	 * @return STR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param sTR_DATE STR_DATE
	 */
	public void setSTR_DATE(Date sTR_DATE) {
		this.sTR_DATE = sTR_DATE;
	}

	/**
	 * @return END_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param eND_DATE END_DATE
	 */
	public void setEND_DATE(Date eND_DATE) {
		this.eND_DATE = eND_DATE;
	}
}
