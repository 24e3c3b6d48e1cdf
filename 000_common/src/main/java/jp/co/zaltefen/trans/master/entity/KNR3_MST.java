package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KNR3_MST エンティティ
 */
public class KNR3_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KNR3_MST";

	private String kAI_CODE;
	private String kNR_NAME_S_3;
	private String kNR_CODE_3;
	private String kNR_NAME_3;
	private String kNR_NAME_K_3;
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
	 * @return KNR_NAME_S_3
	 */
	public String getKNR_NAME_S_3() {
		return kNR_NAME_S_3;
	}

	/**
	 * @param kNR_NAME_S_3 KNR_NAME_S_3
	 */
	public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
		this.kNR_NAME_S_3 = kNR_NAME_S_3;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param kNR_CODE_3 KNR_CODE_3
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param kNR_NAME_3 KNR_NAME_3
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @return KNR_NAME_K_3
	 */
	public String getKNR_NAME_K_3() {
		return kNR_NAME_K_3;
	}

	/**
	 * @param kNR_NAME_K_3 KNR_NAME_K_3
	 */
	public void setKNR_NAME_K_3(String kNR_NAME_K_3) {
		this.kNR_NAME_K_3 = kNR_NAME_K_3;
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
