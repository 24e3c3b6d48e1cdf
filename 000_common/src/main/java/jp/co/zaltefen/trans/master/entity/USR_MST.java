package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * USR_MST エンティティ
 */
public class USR_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "USR_MST";

	private String kAI_CODE;
	private String dEP_CODE;
	private String eMP_CODE;
	private int uPD_KEN;
	private String uSR_CODE;
	private String pASSWORD;
	private String lNG_CODE;
	private String uSR_NAME;
	private String uSR_NAME_S;
	private String uSR_NAME_K;
	private String sYS_KBN;
	private int pRC_KEN;
	private int kEIRI_KBN;
	private Date pWD_UPD_DATE;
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
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dEP_CODE DEP_CODE
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * @return EMP_CODE
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * @param eMP_CODE EMP_CODE
	 */
	public void setEMP_CODE(String eMP_CODE) {
		this.eMP_CODE = eMP_CODE;
	}

	/**
	 * @return UPD_KEN
	 */
	public int getUPD_KEN() {
		return uPD_KEN;
	}

	/**
	 * @param uPD_KEN UPD_KEN
	 */
	public void setUPD_KEN(int uPD_KEN) {
		this.uPD_KEN = uPD_KEN;
	}

	/**
	 * @return USR_CODE
	 */
	public String getUSR_CODE() {
		return uSR_CODE;
	}

	/**
	 * @param uSR_CODE USR_CODE
	 */
	public void setUSR_CODE(String uSR_CODE) {
		this.uSR_CODE = uSR_CODE;
	}

	/**
	 * @return PASSWORD
	 */
	public String getPASSWORD() {
		return pASSWORD;
	}

	/**
	 * @param pASSWORD PASSWORD
	 */
	public void setPASSWORD(String pASSWORD) {
		this.pASSWORD = pASSWORD;
	}

	/**
	 * @return LNG_CODE
	 */
	public String getLNG_CODE() {
		return lNG_CODE;
	}

	/**
	 * @param lNG_CODE LNG_CODE
	 */
	public void setLNG_CODE(String lNG_CODE) {
		this.lNG_CODE = lNG_CODE;
	}

	/**
	 * @return USR_NAME
	 */
	public String getUSR_NAME() {
		return uSR_NAME;
	}

	/**
	 * @param uSR_NAME USR_NAME
	 */
	public void setUSR_NAME(String uSR_NAME) {
		this.uSR_NAME = uSR_NAME;
	}

	/**
	 * @return USR_NAME_S
	 */
	public String getUSR_NAME_S() {
		return uSR_NAME_S;
	}

	/**
	 * @param uSR_NAME_S USR_NAME_S
	 */
	public void setUSR_NAME_S(String uSR_NAME_S) {
		this.uSR_NAME_S = uSR_NAME_S;
	}

	/**
	 * @return USR_NAME_K
	 */
	public String getUSR_NAME_K() {
		return uSR_NAME_K;
	}

	/**
	 * @param uSR_NAME_K USR_NAME_K
	 */
	public void setUSR_NAME_K(String uSR_NAME_K) {
		this.uSR_NAME_K = uSR_NAME_K;
	}

	/**
	 * @return SYS_KBN
	 */
	public String getSYS_KBN() {
		return sYS_KBN;
	}

	/**
	 * @param sYS_KBN SYS_KBN
	 */
	public void setSYS_KBN(String sYS_KBN) {
		this.sYS_KBN = sYS_KBN;
	}

	/**
	 * @return PRC_KEN
	 */
	public int getPRC_KEN() {
		return pRC_KEN;
	}

	/**
	 * @param pRC_KEN PRC_KEN
	 */
	public void setPRC_KEN(int pRC_KEN) {
		this.pRC_KEN = pRC_KEN;
	}

	/**
	 * @return KEIRI_KBN
	 */
	public int getKEIRI_KBN() {
		return kEIRI_KBN;
	}

	/**
	 * @param kEIRI_KBN KEIRI_KBN
	 */
	public void setKEIRI_KBN(int kEIRI_KBN) {
		this.kEIRI_KBN = kEIRI_KBN;
	}

	/**
	 * @return PWD_UPD_DATE
	 */
	public Date getPWD_UPD_DATE() {
		return pWD_UPD_DATE;
	}

	/**
	 * @param pWD_UPD_DATE PWD_UPD_DATE
	 */
	public void setPWD_UPD_DATE(Date pWD_UPD_DATE) {
		this.pWD_UPD_DATE = pWD_UPD_DATE;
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
