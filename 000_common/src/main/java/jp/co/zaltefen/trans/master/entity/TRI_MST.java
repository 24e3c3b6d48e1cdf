package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * TRI_MST エンティティ
 */
public class TRI_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "TRI_MST";

	private String kAI_CODE;
	private String tRI_NAME_S;
	private String iRAI_NAME;
	private Date uPD_DATE;
	private String uSR_ID;
	private String pRG_ID;
	private String tRI_NAME;
	private String jYU_1;
	private String jYU_2;
	private String zIP;
	private String tRI_CODE;
	private String tRI_NAME_K;
	private String jYU_KANA;
	private String tEL;
	private String fAX;
	private String sUM_CODE;
	private int sIIRE_KBN;
	private int tOKUI_KBN;
	private String nJ_C_DATE;
	private String nJ_R_MON;
	private String nJ_P_DATE;
	private String nKN_CBK_CODE;
	private String tRI_KBN;
	private String sPOT_DEN_NO;
	private String jIG_NAME;
	private int nYU_TESU_KBN;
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
	 * @return TRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tRI_NAME_S TRI_NAME_S
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * @return IRAI_NAME
	 */
	public String getIRAI_NAME() {
		return iRAI_NAME;
	}

	/**
	 * @param iRAI_NAME IRAI_NAME
	 */
	public void setIRAI_NAME(String iRAI_NAME) {
		this.iRAI_NAME = iRAI_NAME;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return TRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tRI_NAME TRI_NAME
	 */
	public void setTRI_NAME(String tRI_NAME) {
		this.tRI_NAME = tRI_NAME;
	}

	/**
	 * @return JYU_1
	 */
	public String getJYU_1() {
		return jYU_1;
	}

	/**
	 * @param jYU_1 JYU_1
	 */
	public void setJYU_1(String jYU_1) {
		this.jYU_1 = jYU_1;
	}

	/**
	 * @return JYU_2
	 */
	public String getJYU_2() {
		return jYU_2;
	}

	/**
	 * @param jYU_2 JYU_2
	 */
	public void setJYU_2(String jYU_2) {
		this.jYU_2 = jYU_2;
	}

	/**
	 * @return ZIP
	 */
	public String getZIP() {
		return zIP;
	}

	/**
	 * @param zIP ZIP
	 */
	public void setZIP(String zIP) {
		this.zIP = zIP;
	}

	/**
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tRI_CODE TRI_CODE
	 */
	public void setTRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * @return TRI_NAME_K
	 */
	public String getTRI_NAME_K() {
		return tRI_NAME_K;
	}

	/**
	 * @param tRI_NAME_K TRI_NAME_K
	 */
	public void setTRI_NAME_K(String tRI_NAME_K) {
		this.tRI_NAME_K = tRI_NAME_K;
	}

	/**
	 * @return JYU_KANA
	 */
	public String getJYU_KANA() {
		return jYU_KANA;
	}

	/**
	 * @param jYU_KANA JYU_KANA
	 */
	public void setJYU_KANA(String jYU_KANA) {
		this.jYU_KANA = jYU_KANA;
	}

	/**
	 * @return TEL
	 */
	public String getTEL() {
		return tEL;
	}

	/**
	 * @param tEL TEL
	 */
	public void setTEL(String tEL) {
		this.tEL = tEL;
	}

	/**
	 * @return FAX
	 */
	public String getFAX() {
		return fAX;
	}

	/**
	 * @param fAX FAX
	 */
	public void setFAX(String fAX) {
		this.fAX = fAX;
	}

	/**
	 * @return SUM_CODE
	 */
	public String getSUM_CODE() {
		return sUM_CODE;
	}

	/**
	 * @param sUM_CODE SUM_CODE
	 */
	public void setSUM_CODE(String sUM_CODE) {
		this.sUM_CODE = sUM_CODE;
	}

	/**
	 * @return SIIRE_KBN
	 */
	public int getSIIRE_KBN() {
		return sIIRE_KBN;
	}

	/**
	 * @param sIIRE_KBN SIIRE_KBN
	 */
	public void setSIIRE_KBN(int sIIRE_KBN) {
		this.sIIRE_KBN = sIIRE_KBN;
	}

	/**
	 * @return TOKUI_KBN
	 */
	public int getTOKUI_KBN() {
		return tOKUI_KBN;
	}

	/**
	 * @param tOKUI_KBN TOKUI_KBN
	 */
	public void setTOKUI_KBN(int tOKUI_KBN) {
		this.tOKUI_KBN = tOKUI_KBN;
	}

	/**
	 * @return NJ_C_DATE
	 */
	public String getNJ_C_DATE() {
		return nJ_C_DATE;
	}

	/**
	 * @param nJ_C_DATE NJ_C_DATE
	 */
	public void setNJ_C_DATE(String nJ_C_DATE) {
		this.nJ_C_DATE = nJ_C_DATE;
	}

	/**
	 * @return NJ_R_MON
	 */
	public String getNJ_R_MON() {
		return nJ_R_MON;
	}

	/**
	 * @param nJ_R_MON NJ_R_MON
	 */
	public void setNJ_R_MON(String nJ_R_MON) {
		this.nJ_R_MON = nJ_R_MON;
	}

	/**
	 * @return NJ_P_DATE
	 */
	public String getNJ_P_DATE() {
		return nJ_P_DATE;
	}

	/**
	 * @param nJ_P_DATE NJ_P_DATE
	 */
	public void setNJ_P_DATE(String nJ_P_DATE) {
		this.nJ_P_DATE = nJ_P_DATE;
	}

	/**
	 * @return NKN_CBK_CODE
	 */
	public String getNKN_CBK_CODE() {
		return nKN_CBK_CODE;
	}

	/**
	 * @param nKN_CBK_CODE NKN_CBK_CODE
	 */
	public void setNKN_CBK_CODE(String nKN_CBK_CODE) {
		this.nKN_CBK_CODE = nKN_CBK_CODE;
	}

	/**
	 * @return TRI_KBN
	 */
	public String getTRI_KBN() {
		return tRI_KBN;
	}

	/**
	 * @param tRI_KBN TRI_KBN
	 */
	public void setTRI_KBN(String tRI_KBN) {
		this.tRI_KBN = tRI_KBN;
	}

	/**
	 * @return SPOT_DEN_NO
	 */
	public String getSPOT_DEN_NO() {
		return sPOT_DEN_NO;
	}

	/**
	 * @param sPOT_DEN_NO SPOT_DEN_NO
	 */
	public void setSPOT_DEN_NO(String sPOT_DEN_NO) {
		this.sPOT_DEN_NO = sPOT_DEN_NO;
	}

	/**
	 * @return JIG_NAME
	 */
	public String getJIG_NAME() {
		return jIG_NAME;
	}

	/**
	 * @param jIG_NAME JIG_NAME
	 */
	public void setJIG_NAME(String jIG_NAME) {
		this.jIG_NAME = jIG_NAME;
	}

	/**
	 * @return NYU_TESU_KBN
	 */
	public int getNYU_TESU_KBN() {
		return nYU_TESU_KBN;
	}

	/**
	 * @param nYU_TESU_KBN NYU_TESU_KBN
	 */
	public void setNYU_TESU_KBN(int nYU_TESU_KBN) {
		this.nYU_TESU_KBN = nYU_TESU_KBN;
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
