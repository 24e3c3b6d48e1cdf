package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * KRZ_ZAN エンティティ
 */
public class KRZ_ZAN implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KRZ_ZAN";

	private String kAI_CODE;
	private String kRZ_DEP_CODE;
	private String kRZ_KMK_CODE;
	private String kRZ_HKM_CODE;
	private String kRZ_UKM_CODE;
	private String kRZ_TRI_CODE;
	private String kRZ_EMP_CODE;
	private String kRZ_KNR_CODE_1;
	private String kRZ_KNR_CODE_2;
	private String kRZ_KNR_CODE_3;
	private String kRZ_KNR_CODE_4;
	private String kRZ_KNR_CODE_5;
	private String kRZ_KNR_CODE_6;
	private BigDecimal kRZ_ZAN_1;
	private BigDecimal kRZ_ZAN_2;
	private BigDecimal kRZ_ZAN_3;
	private BigDecimal kRZ_ZAN_4;
	private BigDecimal kRZ_ZAN_5;
	private BigDecimal kRZ_ZAN_6;
	private BigDecimal kRZ_ZAN_7;
	private BigDecimal kRZ_ZAN_8;
	private BigDecimal kRZ_ZAN_9;
	private BigDecimal kRZ_ZAN_10;
	private BigDecimal kRZ_ZAN_11;
	private BigDecimal kRZ_ZAN_12;
	private int kRZ_NENDO;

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
	 * @return KRZ_DEP_CODE
	 */
	public String getKRZ_DEP_CODE() {
		return kRZ_DEP_CODE;
	}

	/**
	 * @param kRZ_DEP_CODE KRZ_DEP_CODE
	 */
	public void setKRZ_DEP_CODE(String kRZ_DEP_CODE) {
		this.kRZ_DEP_CODE = kRZ_DEP_CODE;
	}

	/**
	 * @return KRZ_KMK_CODE
	 */
	public String getKRZ_KMK_CODE() {
		return kRZ_KMK_CODE;
	}

	/**
	 * @param kRZ_KMK_CODE KRZ_KMK_CODE
	 */
	public void setKRZ_KMK_CODE(String kRZ_KMK_CODE) {
		this.kRZ_KMK_CODE = kRZ_KMK_CODE;
	}

	/**
	 * @return KRZ_HKM_CODE
	 */
	public String getKRZ_HKM_CODE() {
		return kRZ_HKM_CODE;
	}

	/**
	 * @param kRZ_HKM_CODE KRZ_HKM_CODE
	 */
	public void setKRZ_HKM_CODE(String kRZ_HKM_CODE) {
		this.kRZ_HKM_CODE = kRZ_HKM_CODE;
	}

	/**
	 * @return KRZ_UKM_CODE
	 */
	public String getKRZ_UKM_CODE() {
		return kRZ_UKM_CODE;
	}

	/**
	 * @param kRZ_UKM_CODE KRZ_UKM_CODE
	 */
	public void setKRZ_UKM_CODE(String kRZ_UKM_CODE) {
		this.kRZ_UKM_CODE = kRZ_UKM_CODE;
	}

	/**
	 * @return KRZ_TRI_CODE
	 */
	public String getKRZ_TRI_CODE() {
		return kRZ_TRI_CODE;
	}

	/**
	 * @param kRZ_TRI_CODE KRZ_TRI_CODE
	 */
	public void setKRZ_TRI_CODE(String kRZ_TRI_CODE) {
		this.kRZ_TRI_CODE = kRZ_TRI_CODE;
	}

	/**
	 * @return KRZ_EMP_CODE
	 */
	public String getKRZ_EMP_CODE() {
		return kRZ_EMP_CODE;
	}

	/**
	 * @param kRZ_EMP_CODE KRZ_EMP_CODE
	 */
	public void setKRZ_EMP_CODE(String kRZ_EMP_CODE) {
		this.kRZ_EMP_CODE = kRZ_EMP_CODE;
	}

	/**
	 * @return KRZ_KNR_CODE_1
	 */
	public String getKRZ_KNR_CODE_1() {
		return kRZ_KNR_CODE_1;
	}

	/**
	 * @param kRZ_KNR_CODE_1 KRZ_KNR_CODE_1
	 */
	public void setKRZ_KNR_CODE_1(String kRZ_KNR_CODE_1) {
		this.kRZ_KNR_CODE_1 = kRZ_KNR_CODE_1;
	}

	/**
	 * @return KRZ_KNR_CODE_2
	 */
	public String getKRZ_KNR_CODE_2() {
		return kRZ_KNR_CODE_2;
	}

	/**
	 * @param kRZ_KNR_CODE_2 KRZ_KNR_CODE_2
	 */
	public void setKRZ_KNR_CODE_2(String kRZ_KNR_CODE_2) {
		this.kRZ_KNR_CODE_2 = kRZ_KNR_CODE_2;
	}

	/**
	 * @return KRZ_KNR_CODE_3
	 */
	public String getKRZ_KNR_CODE_3() {
		return kRZ_KNR_CODE_3;
	}

	/**
	 * @param kRZ_KNR_CODE_3 KRZ_KNR_CODE_3
	 */
	public void setKRZ_KNR_CODE_3(String kRZ_KNR_CODE_3) {
		this.kRZ_KNR_CODE_3 = kRZ_KNR_CODE_3;
	}

	/**
	 * @return KRZ_KNR_CODE_4
	 */
	public String getKRZ_KNR_CODE_4() {
		return kRZ_KNR_CODE_4;
	}

	/**
	 * @param kRZ_KNR_CODE_4 KRZ_KNR_CODE_4
	 */
	public void setKRZ_KNR_CODE_4(String kRZ_KNR_CODE_4) {
		this.kRZ_KNR_CODE_4 = kRZ_KNR_CODE_4;
	}

	/**
	 * @return KRZ_KNR_CODE_5
	 */
	public String getKRZ_KNR_CODE_5() {
		return kRZ_KNR_CODE_5;
	}

	/**
	 * @param kRZ_KNR_CODE_5 KRZ_KNR_CODE_5
	 */
	public void setKRZ_KNR_CODE_5(String kRZ_KNR_CODE_5) {
		this.kRZ_KNR_CODE_5 = kRZ_KNR_CODE_5;
	}

	/**
	 * @return KRZ_KNR_CODE_6
	 */
	public String getKRZ_KNR_CODE_6() {
		return kRZ_KNR_CODE_6;
	}

	/**
	 * @param kRZ_KNR_CODE_6 KRZ_KNR_CODE_6
	 */
	public void setKRZ_KNR_CODE_6(String kRZ_KNR_CODE_6) {
		this.kRZ_KNR_CODE_6 = kRZ_KNR_CODE_6;
	}

	/**
	 * @return KRZ_ZAN_1
	 */
	public BigDecimal getKRZ_ZAN_1() {
		return kRZ_ZAN_1;
	}

	/**
	 * @param kRZ_ZAN_1 KRZ_ZAN_1
	 */
	public void setKRZ_ZAN_1(BigDecimal kRZ_ZAN_1) {
		this.kRZ_ZAN_1 = kRZ_ZAN_1;
	}

	/**
	 * @return KRZ_ZAN_2
	 */
	public BigDecimal getKRZ_ZAN_2() {
		return kRZ_ZAN_2;
	}

	/**
	 * @param kRZ_ZAN_2 KRZ_ZAN_2
	 */
	public void setKRZ_ZAN_2(BigDecimal kRZ_ZAN_2) {
		this.kRZ_ZAN_2 = kRZ_ZAN_2;
	}

	/**
	 * @return KRZ_ZAN_3
	 */
	public BigDecimal getKRZ_ZAN_3() {
		return kRZ_ZAN_3;
	}

	/**
	 * @param kRZ_ZAN_3 KRZ_ZAN_3
	 */
	public void setKRZ_ZAN_3(BigDecimal kRZ_ZAN_3) {
		this.kRZ_ZAN_3 = kRZ_ZAN_3;
	}

	/**
	 * @return KRZ_ZAN_4
	 */
	public BigDecimal getKRZ_ZAN_4() {
		return kRZ_ZAN_4;
	}

	/**
	 * @param kRZ_ZAN_4 KRZ_ZAN_4
	 */
	public void setKRZ_ZAN_4(BigDecimal kRZ_ZAN_4) {
		this.kRZ_ZAN_4 = kRZ_ZAN_4;
	}

	/**
	 * @return KRZ_ZAN_5
	 */
	public BigDecimal getKRZ_ZAN_5() {
		return kRZ_ZAN_5;
	}

	/**
	 * @param kRZ_ZAN_5 KRZ_ZAN_5
	 */
	public void setKRZ_ZAN_5(BigDecimal kRZ_ZAN_5) {
		this.kRZ_ZAN_5 = kRZ_ZAN_5;
	}

	/**
	 * @return KRZ_ZAN_6
	 */
	public BigDecimal getKRZ_ZAN_6() {
		return kRZ_ZAN_6;
	}

	/**
	 * @param kRZ_ZAN_6 KRZ_ZAN_6
	 */
	public void setKRZ_ZAN_6(BigDecimal kRZ_ZAN_6) {
		this.kRZ_ZAN_6 = kRZ_ZAN_6;
	}

	/**
	 * @return KRZ_ZAN_7
	 */
	public BigDecimal getKRZ_ZAN_7() {
		return kRZ_ZAN_7;
	}

	/**
	 * @param kRZ_ZAN_7 KRZ_ZAN_7
	 */
	public void setKRZ_ZAN_7(BigDecimal kRZ_ZAN_7) {
		this.kRZ_ZAN_7 = kRZ_ZAN_7;
	}

	/**
	 * @return KRZ_ZAN_8
	 */
	public BigDecimal getKRZ_ZAN_8() {
		return kRZ_ZAN_8;
	}

	/**
	 * @param kRZ_ZAN_8 KRZ_ZAN_8
	 */
	public void setKRZ_ZAN_8(BigDecimal kRZ_ZAN_8) {
		this.kRZ_ZAN_8 = kRZ_ZAN_8;
	}

	/**
	 * @return KRZ_ZAN_9
	 */
	public BigDecimal getKRZ_ZAN_9() {
		return kRZ_ZAN_9;
	}

	/**
	 * @param kRZ_ZAN_9 KRZ_ZAN_9
	 */
	public void setKRZ_ZAN_9(BigDecimal kRZ_ZAN_9) {
		this.kRZ_ZAN_9 = kRZ_ZAN_9;
	}

	/**
	 * @return KRZ_ZAN_10
	 */
	public BigDecimal getKRZ_ZAN_10() {
		return kRZ_ZAN_10;
	}

	/**
	 * @param kRZ_ZAN_10 KRZ_ZAN_10
	 */
	public void setKRZ_ZAN_10(BigDecimal kRZ_ZAN_10) {
		this.kRZ_ZAN_10 = kRZ_ZAN_10;
	}

	/**
	 * @return KRZ_ZAN_11
	 */
	public BigDecimal getKRZ_ZAN_11() {
		return kRZ_ZAN_11;
	}

	/**
	 * @param kRZ_ZAN_11 KRZ_ZAN_11
	 */
	public void setKRZ_ZAN_11(BigDecimal kRZ_ZAN_11) {
		this.kRZ_ZAN_11 = kRZ_ZAN_11;
	}

	/**
	 * @return KRZ_ZAN_12
	 */
	public BigDecimal getKRZ_ZAN_12() {
		return kRZ_ZAN_12;
	}

	/**
	 * @param kRZ_ZAN_12 KRZ_ZAN_12
	 */
	public void setKRZ_ZAN_12(BigDecimal kRZ_ZAN_12) {
		this.kRZ_ZAN_12 = kRZ_ZAN_12;
	}

	/**
	 * @return KRZ_NENDO
	 */
	public int getKRZ_NENDO() {
		return kRZ_NENDO;
	}

	/**
	 * @param kRZ_NENDO KRZ_NENDO
	 */
	public void setKRZ_NENDO(int kRZ_NENDO) {
		this.kRZ_NENDO = kRZ_NENDO;
	}
}
