package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KNR4_MST エンティティ
 */
public class KNR4_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KNR4_MST";

	private String kAI_CODE;
	private String kNR_NAME_S_4;
	private String kNR_CODE_4;
	private String kNR_NAME_4;
	private String kNR_NAME_K_4;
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
	 * @return KNR_NAME_S_4
	 */
	public String getKNR_NAME_S_4() {
		return kNR_NAME_S_4;
	}

	/**
	 * @param kNR_NAME_S_4 KNR_NAME_S_4
	 */
	public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
		this.kNR_NAME_S_4 = kNR_NAME_S_4;
	}

	/**
	 * @return KNR_CODE_4
	 */
	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * @param kNR_CODE_4 KNR_CODE_4
	 */
	public void setKNR_CODE_4(String kNR_CODE_4) {
		this.kNR_CODE_4 = kNR_CODE_4;
	}

	/**
	 * @return KNR_NAME_4
	 */
	public String getKNR_NAME_4() {
		return kNR_NAME_4;
	}

	/**
	 * @param kNR_NAME_4 KNR_NAME_4
	 */
	public void setKNR_NAME_4(String kNR_NAME_4) {
		this.kNR_NAME_4 = kNR_NAME_4;
	}

	/**
	 * @return KNR_NAME_K_4
	 */
	public String getKNR_NAME_K_4() {
		return kNR_NAME_K_4;
	}

	/**
	 * @param kNR_NAME_K_4 KNR_NAME_K_4
	 */
	public void setKNR_NAME_K_4(String kNR_NAME_K_4) {
		this.kNR_NAME_K_4 = kNR_NAME_K_4;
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
