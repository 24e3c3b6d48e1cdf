package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * TRI_SJ_MST エンティティ
 */
public class TRI_SJ_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "TRI_SJ_MST";

	private String kAI_CODE;
	private String tRI_CODE;
	private String tJK_CODE;
	private int fURI_TESU_KBN;
	private String sJC_DATE;
	private String sJR_MON;
	private String sJP_DATE;
	private String sIHA_KBN;
	private String sIHA_HOU_CODE;
	private String fURI_CBK_CODE;
	private String bNK_CODE;
	private String bNK_STN_CODE;
	private String yKN_KBN;
	private String yKN_NO;
	private String yKN_NAME;
	private String yKN_KANA;
	private String gS_MKT_CODE;
	private String gS_STN_NAME;
	private String gS_BNK_NAME;
	private int gS_TESU_KBN;
	private String sIHA_BNK_NAME;
	private String sIHA_STN_NAME;
	private String sIHA_BNK_ADR;
	private String kEIYU_BNK_NAME;
	private String kEIYU_STN_NAME;
	private String kEIYU_BNK_ADR;
	private String uKE_ADR;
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
	 * @return TJK_CODE
	 */
	public String getTJK_CODE() {
		return tJK_CODE;
	}

	/**
	 * @param tJK_CODE TJK_CODE
	 */
	public void setTJK_CODE(String tJK_CODE) {
		this.tJK_CODE = tJK_CODE;
	}

	/**
	 * @return FURI_TESU_KBN
	 */
	public int getFURI_TESU_KBN() {
		return fURI_TESU_KBN;
	}

	/**
	 * @param fURI_TESU_KBN FURI_TESU_KBN
	 */
	public void setFURI_TESU_KBN(int fURI_TESU_KBN) {
		this.fURI_TESU_KBN = fURI_TESU_KBN;
	}

	/**
	 * @return SJC_DATE
	 */
	public String getSJC_DATE() {
		return sJC_DATE;
	}

	/**
	 * @param sJC_DATE SJC_DATE
	 */
	public void setSJC_DATE(String sJC_DATE) {
		this.sJC_DATE = sJC_DATE;
	}

	/**
	 * @return SJR_MON
	 */
	public String getSJR_MON() {
		return sJR_MON;
	}

	/**
	 * @param sJR_MON SJR_MON
	 */
	public void setSJR_MON(String sJR_MON) {
		this.sJR_MON = sJR_MON;
	}

	/**
	 * @return SJP_DATE
	 */
	public String getSJP_DATE() {
		return sJP_DATE;
	}

	/**
	 * @param sJP_DATE SJP_DATE
	 */
	public void setSJP_DATE(String sJP_DATE) {
		this.sJP_DATE = sJP_DATE;
	}

	/**
	 * @return SIHA_KBN
	 */
	public String getSIHA_KBN() {
		return sIHA_KBN;
	}

	/**
	 * @param sIHA_KBN SIHA_KBN
	 */
	public void setSIHA_KBN(String sIHA_KBN) {
		this.sIHA_KBN = sIHA_KBN;
	}

	/**
	 * @return SIHA_HOU_CODE
	 */
	public String getSIHA_HOU_CODE() {
		return sIHA_HOU_CODE;
	}

	/**
	 * @param sIHA_HOU_CODE SIHA_HOU_CODE
	 */
	public void setSIHA_HOU_CODE(String sIHA_HOU_CODE) {
		this.sIHA_HOU_CODE = sIHA_HOU_CODE;
	}

	/**
	 * @return FURI_CBK_CODE
	 */
	public String getFURI_CBK_CODE() {
		return fURI_CBK_CODE;
	}

	/**
	 * @param fURI_CBK_CODE FURI_CBK_CODE
	 */
	public void setFURI_CBK_CODE(String fURI_CBK_CODE) {
		this.fURI_CBK_CODE = fURI_CBK_CODE;
	}

	/**
	 * @return BNK_CODE
	 */
	public String getBNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * @param bNK_CODE BNK_CODE
	 */
	public void setBNK_CODE(String bNK_CODE) {
		this.bNK_CODE = bNK_CODE;
	}

	/**
	 * @return BNK_STN_CODE
	 */
	public String getBNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * @param bNK_STN_CODE BNK_STN_CODE
	 */
	public void setBNK_STN_CODE(String bNK_STN_CODE) {
		this.bNK_STN_CODE = bNK_STN_CODE;
	}

	/**
	 * @return YKN_KBN
	 */
	public String getYKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * @param yKN_KBN YKN_KBN
	 */
	public void setYKN_KBN(String yKN_KBN) {
		this.yKN_KBN = yKN_KBN;
	}

	/**
	 * @return YKN_NO
	 */
	public String getYKN_NO() {
		return yKN_NO;
	}

	/**
	 * @param yKN_NO YKN_NO
	 */
	public void setYKN_NO(String yKN_NO) {
		this.yKN_NO = yKN_NO;
	}

	/**
	 * @return YKN_NAME
	 */
	public String getYKN_NAME() {
		return yKN_NAME;
	}

	/**
	 * @param yKN_NAME YKN_NAME
	 */
	public void setYKN_NAME(String yKN_NAME) {
		this.yKN_NAME = yKN_NAME;
	}

	/**
	 * @return YKN_KANA
	 */
	public String getYKN_KANA() {
		return yKN_KANA;
	}

	/**
	 * @param yKN_KANA YKN_KANA
	 */
	public void setYKN_KANA(String yKN_KANA) {
		this.yKN_KANA = yKN_KANA;
	}

	/**
	 * @return GS_MKT_CODE
	 */
	public String getGS_MKT_CODE() {
		return gS_MKT_CODE;
	}

	/**
	 * @param gS_MKT_CODE GS_MKT_CODE
	 */
	public void setGS_MKT_CODE(String gS_MKT_CODE) {
		this.gS_MKT_CODE = gS_MKT_CODE;
	}

	/**
	 * @return GS_STN_NAME
	 */
	public String getGS_STN_NAME() {
		return gS_STN_NAME;
	}

	/**
	 * @param gS_STN_NAME GS_STN_NAME
	 */
	public void setGS_STN_NAME(String gS_STN_NAME) {
		this.gS_STN_NAME = gS_STN_NAME;
	}

	/**
	 * @return GS_BNK_NAME
	 */
	public String getGS_BNK_NAME() {
		return gS_BNK_NAME;
	}

	/**
	 * @param gS_BNK_NAME GS_BNK_NAME
	 */
	public void setGS_BNK_NAME(String gS_BNK_NAME) {
		this.gS_BNK_NAME = gS_BNK_NAME;
	}

	/**
	 * @return GS_TESU_KBN
	 */
	public int getGS_TESU_KBN() {
		return gS_TESU_KBN;
	}

	/**
	 * @param gS_TESU_KBN GS_TESU_KBN
	 */
	public void setGS_TESU_KBN(int gS_TESU_KBN) {
		this.gS_TESU_KBN = gS_TESU_KBN;
	}

	/**
	 * @return SIHA_BNK_NAME
	 */
	public String getSIHA_BNK_NAME() {
		return sIHA_BNK_NAME;
	}

	/**
	 * @param sIHA_BNK_NAME SIHA_BNK_NAME
	 */
	public void setSIHA_BNK_NAME(String sIHA_BNK_NAME) {
		this.sIHA_BNK_NAME = sIHA_BNK_NAME;
	}

	/**
	 * @return SIHA_STN_NAME
	 */
	public String getSIHA_STN_NAME() {
		return sIHA_STN_NAME;
	}

	/**
	 * @param sIHA_STN_NAME SIHA_STN_NAME
	 */
	public void setSIHA_STN_NAME(String sIHA_STN_NAME) {
		this.sIHA_STN_NAME = sIHA_STN_NAME;
	}

	/**
	 * @return SIHA_BNK_ADR
	 */
	public String getSIHA_BNK_ADR() {
		return sIHA_BNK_ADR;
	}

	/**
	 * @param sIHA_BNK_ADR SIHA_BNK_ADR
	 */
	public void setSIHA_BNK_ADR(String sIHA_BNK_ADR) {
		this.sIHA_BNK_ADR = sIHA_BNK_ADR;
	}

	/**
	 * @return KEIYU_BNK_NAME
	 */
	public String getKEIYU_BNK_NAME() {
		return kEIYU_BNK_NAME;
	}

	/**
	 * @param kEIYU_BNK_NAME KEIYU_BNK_NAME
	 */
	public void setKEIYU_BNK_NAME(String kEIYU_BNK_NAME) {
		this.kEIYU_BNK_NAME = kEIYU_BNK_NAME;
	}

	/**
	 * @return KEIYU_STN_NAME
	 */
	public String getKEIYU_STN_NAME() {
		return kEIYU_STN_NAME;
	}

	/**
	 * @param kEIYU_STN_NAME KEIYU_STN_NAME
	 */
	public void setKEIYU_STN_NAME(String kEIYU_STN_NAME) {
		this.kEIYU_STN_NAME = kEIYU_STN_NAME;
	}

	/**
	 * @return KEIYU_BNK_ADR
	 */
	public String getKEIYU_BNK_ADR() {
		return kEIYU_BNK_ADR;
	}

	/**
	 * @param kEIYU_BNK_ADR KEIYU_BNK_ADR
	 */
	public void setKEIYU_BNK_ADR(String kEIYU_BNK_ADR) {
		this.kEIYU_BNK_ADR = kEIYU_BNK_ADR;
	}

	/**
	 * @return UKE_ADR
	 */
	public String getUKE_ADR() {
		return uKE_ADR;
	}

	/**
	 * @param uKE_ADR UKE_ADR
	 */
	public void setUKE_ADR(String uKE_ADR) {
		this.uKE_ADR = uKE_ADR;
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
