package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KMK_MST エンティティ
 */
public class KMK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KMK_MST";

	private String kAI_CODE;
	private String kOTEI_DEP_CODE;
	private String kMK_NAME_S;
	private int hKM_KBN;
	private int uRI_ZEI_FLG;
	private int sIR_ZEI_FLG;
	private String zEI_CODE;
	private int tRI_CODE_FLG;
	private int eMP_CODE_FLG;
	private int kNR_FLG_1;
	private int kNR_FLG_2;
	private int kNR_FLG_3;
	private int kNR_FLG_4;
	private int kNR_FLG_5;
	private int kNR_FLG_6;
	private int hM_FLG_1;
	private int hM_FLG_2;
	private int hM_FLG_3;
	private int hAS_FLG;
	private int mCR_FLG;
	private int sUM_KBN;
	private String kMK_CODE;
	private String kMK_NAME;
	private String kMK_NAME_K;
	private String kMK_SHU;
	private int dC_KBN;
	private String kMK_CNT_GL;
	private String kMK_CNT_AP;
	private String kMK_CNT_AR;
	private int gL_FLG_1;
	private int gL_FLG_2;
	private int gL_FLG_3;
	private int aP_FLG_1;
	private int aP_FLG_2;
	private int aR_FLG_1;
	private int aR_FLG_2;
	private int fA_FLG_1;
	private int fA_FLG_2;
	private int eXC_FLG;
	private String kMK_CNT_BG;
	private String sKN_CODE_DR;
	private String sKN_CODE_CR;
	private String kMK_CNT_SOUSAI;
	private int kESI_KBN;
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
	 * @return KOTEI_DEP_CODE
	 */
	public String getKOTEI_DEP_CODE() {
		return kOTEI_DEP_CODE;
	}

	/**
	 * @param kOTEI_DEP_CODE KOTEI_DEP_CODE
	 */
	public void setKOTEI_DEP_CODE(String kOTEI_DEP_CODE) {
		this.kOTEI_DEP_CODE = kOTEI_DEP_CODE;
	}

	/**
	 * @return KMK_NAME_S
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @param kMK_NAME_S KMK_NAME_S
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * @return HKM_KBN
	 */
	public int getHKM_KBN() {
		return hKM_KBN;
	}

	/**
	 * @param hKM_KBN HKM_KBN
	 */
	public void setHKM_KBN(int hKM_KBN) {
		this.hKM_KBN = hKM_KBN;
	}

	/**
	 * @return URI_ZEI_FLG
	 */
	public int getURI_ZEI_FLG() {
		return uRI_ZEI_FLG;
	}

	/**
	 * @param uRI_ZEI_FLG URI_ZEI_FLG
	 */
	public void setURI_ZEI_FLG(int uRI_ZEI_FLG) {
		this.uRI_ZEI_FLG = uRI_ZEI_FLG;
	}

	/**
	 * @return SIR_ZEI_FLG
	 */
	public int getSIR_ZEI_FLG() {
		return sIR_ZEI_FLG;
	}

	/**
	 * @param sIR_ZEI_FLG SIR_ZEI_FLG
	 */
	public void setSIR_ZEI_FLG(int sIR_ZEI_FLG) {
		this.sIR_ZEI_FLG = sIR_ZEI_FLG;
	}

	/**
	 * @return ZEI_CODE
	 */
	public String getZEI_CODE() {
		return zEI_CODE;
	}

	/**
	 * @param zEI_CODE ZEI_CODE
	 */
	public void setZEI_CODE(String zEI_CODE) {
		this.zEI_CODE = zEI_CODE;
	}

	/**
	 * @return TRI_CODE_FLG
	 */
	public int getTRI_CODE_FLG() {
		return tRI_CODE_FLG;
	}

	/**
	 * @param tRI_CODE_FLG TRI_CODE_FLG
	 */
	public void setTRI_CODE_FLG(int tRI_CODE_FLG) {
		this.tRI_CODE_FLG = tRI_CODE_FLG;
	}

	/**
	 * @return EMP_CODE_FLG
	 */
	public int getEMP_CODE_FLG() {
		return eMP_CODE_FLG;
	}

	/**
	 * @param eMP_CODE_FLG EMP_CODE_FLG
	 */
	public void setEMP_CODE_FLG(int eMP_CODE_FLG) {
		this.eMP_CODE_FLG = eMP_CODE_FLG;
	}

	/**
	 * @return KNR_FLG_1
	 */
	public int getKNR_FLG_1() {
		return kNR_FLG_1;
	}

	/**
	 * @param kNR_FLG_1 KNR_FLG_1
	 */
	public void setKNR_FLG_1(int kNR_FLG_1) {
		this.kNR_FLG_1 = kNR_FLG_1;
	}

	/**
	 * @return KNR_FLG_2
	 */
	public int getKNR_FLG_2() {
		return kNR_FLG_2;
	}

	/**
	 * @param kNR_FLG_2 KNR_FLG_2
	 */
	public void setKNR_FLG_2(int kNR_FLG_2) {
		this.kNR_FLG_2 = kNR_FLG_2;
	}

	/**
	 * @return KNR_FLG_3
	 */
	public int getKNR_FLG_3() {
		return kNR_FLG_3;
	}

	/**
	 * @param kNR_FLG_3 KNR_FLG_3
	 */
	public void setKNR_FLG_3(int kNR_FLG_3) {
		this.kNR_FLG_3 = kNR_FLG_3;
	}

	/**
	 * @return KNR_FLG_4
	 */
	public int getKNR_FLG_4() {
		return kNR_FLG_4;
	}

	/**
	 * @param kNR_FLG_4 KNR_FLG_4
	 */
	public void setKNR_FLG_4(int kNR_FLG_4) {
		this.kNR_FLG_4 = kNR_FLG_4;
	}

	/**
	 * @return KNR_FLG_5
	 */
	public int getKNR_FLG_5() {
		return kNR_FLG_5;
	}

	/**
	 * @param kNR_FLG_5 KNR_FLG_5
	 */
	public void setKNR_FLG_5(int kNR_FLG_5) {
		this.kNR_FLG_5 = kNR_FLG_5;
	}

	/**
	 * @return KNR_FLG_6
	 */
	public int getKNR_FLG_6() {
		return kNR_FLG_6;
	}

	/**
	 * @param kNR_FLG_6 KNR_FLG_6
	 */
	public void setKNR_FLG_6(int kNR_FLG_6) {
		this.kNR_FLG_6 = kNR_FLG_6;
	}

	/**
	 * @return HM_FLG_1
	 */
	public int getHM_FLG_1() {
		return hM_FLG_1;
	}

	/**
	 * @param hM_FLG_1 HM_FLG_1
	 */
	public void setHM_FLG_1(int hM_FLG_1) {
		this.hM_FLG_1 = hM_FLG_1;
	}

	/**
	 * @return HM_FLG_2
	 */
	public int getHM_FLG_2() {
		return hM_FLG_2;
	}

	/**
	 * @param hM_FLG_2 HM_FLG_2
	 */
	public void setHM_FLG_2(int hM_FLG_2) {
		this.hM_FLG_2 = hM_FLG_2;
	}

	/**
	 * @return HM_FLG_3
	 */
	public int getHM_FLG_3() {
		return hM_FLG_3;
	}

	/**
	 * @param hM_FLG_3 HM_FLG_3
	 */
	public void setHM_FLG_3(int hM_FLG_3) {
		this.hM_FLG_3 = hM_FLG_3;
	}

	/**
	 * @return HAS_FLG
	 */
	public int getHAS_FLG() {
		return hAS_FLG;
	}

	/**
	 * @param hAS_FLG HAS_FLG
	 */
	public void setHAS_FLG(int hAS_FLG) {
		this.hAS_FLG = hAS_FLG;
	}

	/**
	 * @return MCR_FLG
	 */
	public int getMCR_FLG() {
		return mCR_FLG;
	}

	/**
	 * @param mCR_FLG MCR_FLG
	 */
	public void setMCR_FLG(int mCR_FLG) {
		this.mCR_FLG = mCR_FLG;
	}

	/**
	 * @return SUM_KBN
	 */
	public int getSUM_KBN() {
		return sUM_KBN;
	}

	/**
	 * @param sUM_KBN SUM_KBN
	 */
	public void setSUM_KBN(int sUM_KBN) {
		this.sUM_KBN = sUM_KBN;
	}

	/**
	 * @return KMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kMK_CODE KMK_CODE
	 */
	public void setKMK_CODE(String kMK_CODE) {
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * @return KMK_NAME
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * @param kMK_NAME KMK_NAME
	 */
	public void setKMK_NAME(String kMK_NAME) {
		this.kMK_NAME = kMK_NAME;
	}

	/**
	 * @return KMK_NAME_K
	 */
	public String getKMK_NAME_K() {
		return kMK_NAME_K;
	}

	/**
	 * @param kMK_NAME_K KMK_NAME_K
	 */
	public void setKMK_NAME_K(String kMK_NAME_K) {
		this.kMK_NAME_K = kMK_NAME_K;
	}

	/**
	 * @return KMK_SHU
	 */
	public String getKMK_SHU() {
		return kMK_SHU;
	}

	/**
	 * @param kMK_SHU KMK_SHU
	 */
	public void setKMK_SHU(String kMK_SHU) {
		this.kMK_SHU = kMK_SHU;
	}

	/**
	 * @return DC_KBN
	 */
	public int getDC_KBN() {
		return dC_KBN;
	}

	/**
	 * @param dC_KBN DC_KBN
	 */
	public void setDC_KBN(int dC_KBN) {
		this.dC_KBN = dC_KBN;
	}

	/**
	 * @return KMK_CNT_GL
	 */
	public String getKMK_CNT_GL() {
		return kMK_CNT_GL;
	}

	/**
	 * @param kMK_CNT_GL KMK_CNT_GL
	 */
	public void setKMK_CNT_GL(String kMK_CNT_GL) {
		this.kMK_CNT_GL = kMK_CNT_GL;
	}

	/**
	 * @return KMK_CNT_AP
	 */
	public String getKMK_CNT_AP() {
		return kMK_CNT_AP;
	}

	/**
	 * @param kMK_CNT_AP KMK_CNT_AP
	 */
	public void setKMK_CNT_AP(String kMK_CNT_AP) {
		this.kMK_CNT_AP = kMK_CNT_AP;
	}

	/**
	 * @return KMK_CNT_AR
	 */
	public String getKMK_CNT_AR() {
		return kMK_CNT_AR;
	}

	/**
	 * @param kMK_CNT_AR KMK_CNT_AR
	 */
	public void setKMK_CNT_AR(String kMK_CNT_AR) {
		this.kMK_CNT_AR = kMK_CNT_AR;
	}

	/**
	 * @return GL_FLG_1
	 */
	public int getGL_FLG_1() {
		return gL_FLG_1;
	}

	/**
	 * @param gL_FLG_1 GL_FLG_1
	 */
	public void setGL_FLG_1(int gL_FLG_1) {
		this.gL_FLG_1 = gL_FLG_1;
	}

	/**
	 * @return GL_FLG_2
	 */
	public int getGL_FLG_2() {
		return gL_FLG_2;
	}

	/**
	 * @param gL_FLG_2 GL_FLG_2
	 */
	public void setGL_FLG_2(int gL_FLG_2) {
		this.gL_FLG_2 = gL_FLG_2;
	}

	/**
	 * @return GL_FLG_3
	 */
	public int getGL_FLG_3() {
		return gL_FLG_3;
	}

	/**
	 * @param gL_FLG_3 GL_FLG_3
	 */
	public void setGL_FLG_3(int gL_FLG_3) {
		this.gL_FLG_3 = gL_FLG_3;
	}

	/**
	 * @return AP_FLG_1
	 */
	public int getAP_FLG_1() {
		return aP_FLG_1;
	}

	/**
	 * @param aP_FLG_1 AP_FLG_1
	 */
	public void setAP_FLG_1(int aP_FLG_1) {
		this.aP_FLG_1 = aP_FLG_1;
	}

	/**
	 * @return AP_FLG_2
	 */
	public int getAP_FLG_2() {
		return aP_FLG_2;
	}

	/**
	 * @param aP_FLG_2 AP_FLG_2
	 */
	public void setAP_FLG_2(int aP_FLG_2) {
		this.aP_FLG_2 = aP_FLG_2;
	}

	/**
	 * @return AR_FLG_1
	 */
	public int getAR_FLG_1() {
		return aR_FLG_1;
	}

	/**
	 * @param aR_FLG_1 AR_FLG_1
	 */
	public void setAR_FLG_1(int aR_FLG_1) {
		this.aR_FLG_1 = aR_FLG_1;
	}

	/**
	 * @return AR_FLG_2
	 */
	public int getAR_FLG_2() {
		return aR_FLG_2;
	}

	/**
	 * @param aR_FLG_2 AR_FLG_2
	 */
	public void setAR_FLG_2(int aR_FLG_2) {
		this.aR_FLG_2 = aR_FLG_2;
	}

	/**
	 * @return FA_FLG_1
	 */
	public int getFA_FLG_1() {
		return fA_FLG_1;
	}

	/**
	 * @param fA_FLG_1 FA_FLG_1
	 */
	public void setFA_FLG_1(int fA_FLG_1) {
		this.fA_FLG_1 = fA_FLG_1;
	}

	/**
	 * @return FA_FLG_2
	 */
	public int getFA_FLG_2() {
		return fA_FLG_2;
	}

	/**
	 * @param fA_FLG_2 FA_FLG_2
	 */
	public void setFA_FLG_2(int fA_FLG_2) {
		this.fA_FLG_2 = fA_FLG_2;
	}

	/**
	 * @return EXC_FLG
	 */
	public int getEXC_FLG() {
		return eXC_FLG;
	}

	/**
	 * @param eXC_FLG EXC_FLG
	 */
	public void setEXC_FLG(int eXC_FLG) {
		this.eXC_FLG = eXC_FLG;
	}

	/**
	 * @return KMK_CNT_BG
	 */
	public String getKMK_CNT_BG() {
		return kMK_CNT_BG;
	}

	/**
	 * @param kMK_CNT_BG KMK_CNT_BG
	 */
	public void setKMK_CNT_BG(String kMK_CNT_BG) {
		this.kMK_CNT_BG = kMK_CNT_BG;
	}

	/**
	 * @return SKN_CODE_DR
	 */
	public String getSKN_CODE_DR() {
		return sKN_CODE_DR;
	}

	/**
	 * @param sKN_CODE_DR SKN_CODE_DR
	 */
	public void setSKN_CODE_DR(String sKN_CODE_DR) {
		this.sKN_CODE_DR = sKN_CODE_DR;
	}

	/**
	 * @return SKN_CODE_CR
	 */
	public String getSKN_CODE_CR() {
		return sKN_CODE_CR;
	}

	/**
	 * @param sKN_CODE_CR SKN_CODE_CR
	 */
	public void setSKN_CODE_CR(String sKN_CODE_CR) {
		this.sKN_CODE_CR = sKN_CODE_CR;
	}

	/**
	 * @return KMK_CNT_SOUSAI
	 */
	public String getKMK_CNT_SOUSAI() {
		return kMK_CNT_SOUSAI;
	}

	/**
	 * @param kMK_CNT_SOUSAI KMK_CNT_SOUSAI
	 */
	public void setKMK_CNT_SOUSAI(String kMK_CNT_SOUSAI) {
		this.kMK_CNT_SOUSAI = kMK_CNT_SOUSAI;
	}

	/**
	 * @return KESI_KBN
	 */
	public int getKESI_KBN() {
		return kESI_KBN;
	}

	/**
	 * @param kESI_KBN KESI_KBN
	 */
	public void setKESI_KBN(int kESI_KBN) {
		this.kESI_KBN = kESI_KBN;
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
