package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * CMP_MST エンティティ
 */
public class CMP_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "CMP_MST";

	private String kAI_CODE;
	private Integer cMP_KISYU;
	private int rATE_KBN;
	private String cUR_CODE;
	private String cMP_KMK_NAME;
	private String cMP_HKM_NAME;
	private String cMP_UKM_NAME;
	private int aUTO_NO_KETA;
	private String kNR_NAME_1;
	private String kNR_NAME_2;
	private String kNR_NAME_3;
	private String kNR_NAME_4;
	private String kNR_NAME_5;
	private String kNR_NAME_6;
	private String cMP_HM_NAME_1;
	private String cMP_HM_NAME_2;
	private String cMP_HM_NAME_3;
	private int cMP_UKM_KBN;
	private int kNR_KBN_1;
	private int kNR_KBN_2;
	private int kNR_KBN_3;
	private int kNR_KBN_4;
	private int kNR_KBN_5;
	private int kNR_KBN_6;
	private int kU_KBN;
	private int kB_KBN;
	private int cMP_G_SHONIN_FLG;
	private int cMP_HM_KBN_1;
	private int cMP_HM_KBN_2;
	private int cMP_HM_KBN_3;
	private String jID_1;
	private String jID_2;
	private String jID_3;
	private int pRINT_KBN;
	private int pRINT_DEF;
	private int cMP_K_SHONIN_FLG;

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
	 * @return CMP_KISYU
	 */
	public Integer getCMP_KISYU() {
		return cMP_KISYU;
	}

	/**
	 * @param cMP_KISYU CMP_KISYU
	 */
	public void setCMP_KISYU(Integer cMP_KISYU) {
		this.cMP_KISYU = cMP_KISYU;
	}

	/**
	 * @return RATE_KBN
	 */
	public int getRATE_KBN() {
		return rATE_KBN;
	}

	/**
	 * @param rATE_KBN RATE_KBN
	 */
	public void setRATE_KBN(int rATE_KBN) {
		this.rATE_KBN = rATE_KBN;
	}

	/**
	 * @return CUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cUR_CODE CUR_CODE
	 */
	public void setCUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	/**
	 * @return CMP_KMK_NAME
	 */
	public String getCMP_KMK_NAME() {
		return cMP_KMK_NAME;
	}

	/**
	 * @param cMP_KMK_NAME CMP_KMK_NAME
	 */
	public void setCMP_KMK_NAME(String cMP_KMK_NAME) {
		this.cMP_KMK_NAME = cMP_KMK_NAME;
	}

	/**
	 * @return CMP_HKM_NAME
	 */
	public String getCMP_HKM_NAME() {
		return cMP_HKM_NAME;
	}

	/**
	 * @param cMP_HKM_NAME CMP_HKM_NAME
	 */
	public void setCMP_HKM_NAME(String cMP_HKM_NAME) {
		this.cMP_HKM_NAME = cMP_HKM_NAME;
	}

	/**
	 * @return CMP_UKM_NAME
	 */
	public String getCMP_UKM_NAME() {
		return cMP_UKM_NAME;
	}

	/**
	 * @param cMP_UKM_NAME CMP_UKM_NAME
	 */
	public void setCMP_UKM_NAME(String cMP_UKM_NAME) {
		this.cMP_UKM_NAME = cMP_UKM_NAME;
	}

	/**
	 * @return AUTO_NO_KETA
	 */
	public int getAUTO_NO_KETA() {
		return aUTO_NO_KETA;
	}

	/**
	 * @param aUTO_NO_KETA AUTO_NO_KETA
	 */
	public void setAUTO_NO_KETA(int aUTO_NO_KETA) {
		this.aUTO_NO_KETA = aUTO_NO_KETA;
	}

	/**
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param kNR_NAME_1 KNR_NAME_1
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param kNR_NAME_2 KNR_NAME_2
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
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
	 * @return KNR_NAME_6
	 */
	public String getKNR_NAME_6() {
		return kNR_NAME_6;
	}

	/**
	 * @param kNR_NAME_6 KNR_NAME_6
	 */
	public void setKNR_NAME_6(String kNR_NAME_6) {
		this.kNR_NAME_6 = kNR_NAME_6;
	}

	/**
	 * @return CMP_HM_NAME_1
	 */
	public String getCMP_HM_NAME_1() {
		return cMP_HM_NAME_1;
	}

	/**
	 * @param cMP_HM_NAME_1 CMP_HM_NAME_1
	 */
	public void setCMP_HM_NAME_1(String cMP_HM_NAME_1) {
		this.cMP_HM_NAME_1 = cMP_HM_NAME_1;
	}

	/**
	 * @return CMP_HM_NAME_2
	 */
	public String getCMP_HM_NAME_2() {
		return cMP_HM_NAME_2;
	}

	/**
	 * @param cMP_HM_NAME_2 CMP_HM_NAME_2
	 */
	public void setCMP_HM_NAME_2(String cMP_HM_NAME_2) {
		this.cMP_HM_NAME_2 = cMP_HM_NAME_2;
	}

	/**
	 * @return CMP_HM_NAME_3
	 */
	public String getCMP_HM_NAME_3() {
		return cMP_HM_NAME_3;
	}

	/**
	 * @param cMP_HM_NAME_3 CMP_HM_NAME_3
	 */
	public void setCMP_HM_NAME_3(String cMP_HM_NAME_3) {
		this.cMP_HM_NAME_3 = cMP_HM_NAME_3;
	}

	/**
	 * @return CMP_UKM_KBN
	 */
	public int getCMP_UKM_KBN() {
		return cMP_UKM_KBN;
	}

	/**
	 * @param cMP_UKM_KBN CMP_UKM_KBN
	 */
	public void setCMP_UKM_KBN(int cMP_UKM_KBN) {
		this.cMP_UKM_KBN = cMP_UKM_KBN;
	}

	/**
	 * @return KNR_KBN_1
	 */
	public int getKNR_KBN_1() {
		return kNR_KBN_1;
	}

	/**
	 * @param kNR_KBN_1 KNR_KBN_1
	 */
	public void setKNR_KBN_1(int kNR_KBN_1) {
		this.kNR_KBN_1 = kNR_KBN_1;
	}

	/**
	 * @return KNR_KBN_2
	 */
	public int getKNR_KBN_2() {
		return kNR_KBN_2;
	}

	/**
	 * @param kNR_KBN_2 KNR_KBN_2
	 */
	public void setKNR_KBN_2(int kNR_KBN_2) {
		this.kNR_KBN_2 = kNR_KBN_2;
	}

	/**
	 * @return KNR_KBN_3
	 */
	public int getKNR_KBN_3() {
		return kNR_KBN_3;
	}

	/**
	 * @param kNR_KBN_3 KNR_KBN_3
	 */
	public void setKNR_KBN_3(int kNR_KBN_3) {
		this.kNR_KBN_3 = kNR_KBN_3;
	}

	/**
	 * @return KNR_KBN_4
	 */
	public int getKNR_KBN_4() {
		return kNR_KBN_4;
	}

	/**
	 * @param kNR_KBN_4 KNR_KBN_4
	 */
	public void setKNR_KBN_4(int kNR_KBN_4) {
		this.kNR_KBN_4 = kNR_KBN_4;
	}

	/**
	 * @return KNR_KBN_5
	 */
	public int getKNR_KBN_5() {
		return kNR_KBN_5;
	}

	/**
	 * @param kNR_KBN_5 KNR_KBN_5
	 */
	public void setKNR_KBN_5(int kNR_KBN_5) {
		this.kNR_KBN_5 = kNR_KBN_5;
	}

	/**
	 * @return KNR_KBN_6
	 */
	public int getKNR_KBN_6() {
		return kNR_KBN_6;
	}

	/**
	 * @param kNR_KBN_6 KNR_KBN_6
	 */
	public void setKNR_KBN_6(int kNR_KBN_6) {
		this.kNR_KBN_6 = kNR_KBN_6;
	}

	/**
	 * @return KU_KBN
	 */
	public int getKU_KBN() {
		return kU_KBN;
	}

	/**
	 * @param kU_KBN KU_KBN
	 */
	public void setKU_KBN(int kU_KBN) {
		this.kU_KBN = kU_KBN;
	}

	/**
	 * @return KB_KBN
	 */
	public int getKB_KBN() {
		return kB_KBN;
	}

	/**
	 * @param kB_KBN KB_KBN
	 */
	public void setKB_KBN(int kB_KBN) {
		this.kB_KBN = kB_KBN;
	}

	/**
	 * @return CMP_G_SHONIN_FLG
	 */
	public int getCMP_G_SHONIN_FLG() {
		return cMP_G_SHONIN_FLG;
	}

	/**
	 * @param cMP_G_SHONIN_FLG CMP_G_SHONIN_FLG
	 */
	public void setCMP_G_SHONIN_FLG(int cMP_G_SHONIN_FLG) {
		this.cMP_G_SHONIN_FLG = cMP_G_SHONIN_FLG;
	}

	/**
	 * @return CMP_HM_KBN_1
	 */
	public int getCMP_HM_KBN_1() {
		return cMP_HM_KBN_1;
	}

	/**
	 * @param cMP_HM_KBN_1 CMP_HM_KBN_1
	 */
	public void setCMP_HM_KBN_1(int cMP_HM_KBN_1) {
		this.cMP_HM_KBN_1 = cMP_HM_KBN_1;
	}

	/**
	 * @return CMP_HM_KBN_2
	 */
	public int getCMP_HM_KBN_2() {
		return cMP_HM_KBN_2;
	}

	/**
	 * @param cMP_HM_KBN_2 CMP_HM_KBN_2
	 */
	public void setCMP_HM_KBN_2(int cMP_HM_KBN_2) {
		this.cMP_HM_KBN_2 = cMP_HM_KBN_2;
	}

	/**
	 * @return CMP_HM_KBN_3
	 */
	public int getCMP_HM_KBN_3() {
		return cMP_HM_KBN_3;
	}

	/**
	 * @param cMP_HM_KBN_3 CMP_HM_KBN_3
	 */
	public void setCMP_HM_KBN_3(int cMP_HM_KBN_3) {
		this.cMP_HM_KBN_3 = cMP_HM_KBN_3;
	}

	/**
	 * @return JID_1
	 */
	public String getJID_1() {
		return jID_1;
	}

	/**
	 * @param jID_1 JID_1
	 */
	public void setJID_1(String jID_1) {
		this.jID_1 = jID_1;
	}

	/**
	 * @return JID_2
	 */
	public String getJID_2() {
		return jID_2;
	}

	/**
	 * @param jID_2 JID_2
	 */
	public void setJID_2(String jID_2) {
		this.jID_2 = jID_2;
	}

	/**
	 * @return JID_3
	 */
	public String getJID_3() {
		return jID_3;
	}

	/**
	 * @param jID_3 JID_3
	 */
	public void setJID_3(String jID_3) {
		this.jID_3 = jID_3;
	}

	/**
	 * @return PRINT_KBN
	 */
	public int getPRINT_KBN() {
		return pRINT_KBN;
	}

	/**
	 * @param pRINT_KBN PRINT_KBN
	 */
	public void setPRINT_KBN(int pRINT_KBN) {
		this.pRINT_KBN = pRINT_KBN;
	}

	/**
	 * @return PRINT_DEF
	 */
	public int getPRINT_DEF() {
		return pRINT_DEF;
	}

	/**
	 * @param pRINT_DEF PRINT_DEF
	 */
	public void setPRINT_DEF(int pRINT_DEF) {
		this.pRINT_DEF = pRINT_DEF;
	}

	/**
	 * @return CMP_K_SHONIN_FLG
	 */
	public int getCMP_K_SHONIN_FLG() {
		return cMP_K_SHONIN_FLG;
	}

	/**
	 * @param cMP_K_SHONIN_FLG CMP_K_SHONIN_FLG
	 */
	public void setCMP_K_SHONIN_FLG(int cMP_K_SHONIN_FLG) {
		this.cMP_K_SHONIN_FLG = cMP_K_SHONIN_FLG;
	}
}
