package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * DPK_MST エンティティ
 */
public class DPK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "DPK_MST";

	private String kAI_CODE;
	private String dPK_SSK;
	private String dPK_LVL_0;
	private String dPK_LVL_1;
	private String dPK_LVL_2;
	private String dPK_LVL_3;
	private String dPK_LVL_4;
	private String dPK_LVL_5;
	private String dPK_LVL_6;
	private String dPK_LVL_7;
	private String dPK_LVL_8;
	private String dPK_LVL_9;
	private String dPK_DEP_CODE;
	private int dPK_LVL;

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
	 * @return DPK_SSK
	 */
	public String getDPK_SSK() {
		return dPK_SSK;
	}

	/**
	 * @param dPK_SSK DPK_SSK
	 */
	public void setDPK_SSK(String dPK_SSK) {
		this.dPK_SSK = dPK_SSK;
	}

	/**
	 * @return DPK_LVL_0
	 */
	public String getDPK_LVL_0() {
		return dPK_LVL_0;
	}

	/**
	 * @param dPK_LVL_0 DPK_LVL_0
	 */
	public void setDPK_LVL_0(String dPK_LVL_0) {
		this.dPK_LVL_0 = dPK_LVL_0;
	}

	/**
	 * @return DPK_LVL_1
	 */
	public String getDPK_LVL_1() {
		return dPK_LVL_1;
	}

	/**
	 * @param dPK_LVL_1 DPK_LVL_1
	 */
	public void setDPK_LVL_1(String dPK_LVL_1) {
		this.dPK_LVL_1 = dPK_LVL_1;
	}

	/**
	 * @return DPK_LVL_2
	 */
	public String getDPK_LVL_2() {
		return dPK_LVL_2;
	}

	/**
	 * @param dPK_LVL_2 DPK_LVL_2
	 */
	public void setDPK_LVL_2(String dPK_LVL_2) {
		this.dPK_LVL_2 = dPK_LVL_2;
	}

	/**
	 * @return DPK_LVL_3
	 */
	public String getDPK_LVL_3() {
		return dPK_LVL_3;
	}

	/**
	 * @param dPK_LVL_3 DPK_LVL_3
	 */
	public void setDPK_LVL_3(String dPK_LVL_3) {
		this.dPK_LVL_3 = dPK_LVL_3;
	}

	/**
	 * @return DPK_LVL_4
	 */
	public String getDPK_LVL_4() {
		return dPK_LVL_4;
	}

	/**
	 * @param dPK_LVL_4 DPK_LVL_4
	 */
	public void setDPK_LVL_4(String dPK_LVL_4) {
		this.dPK_LVL_4 = dPK_LVL_4;
	}

	/**
	 * @return DPK_LVL_5
	 */
	public String getDPK_LVL_5() {
		return dPK_LVL_5;
	}

	/**
	 * @param dPK_LVL_5 DPK_LVL_5
	 */
	public void setDPK_LVL_5(String dPK_LVL_5) {
		this.dPK_LVL_5 = dPK_LVL_5;
	}

	/**
	 * @return DPK_LVL_6
	 */
	public String getDPK_LVL_6() {
		return dPK_LVL_6;
	}

	/**
	 * @param dPK_LVL_6 DPK_LVL_6
	 */
	public void setDPK_LVL_6(String dPK_LVL_6) {
		this.dPK_LVL_6 = dPK_LVL_6;
	}

	/**
	 * @return DPK_LVL_7
	 */
	public String getDPK_LVL_7() {
		return dPK_LVL_7;
	}

	/**
	 * @param dPK_LVL_7 DPK_LVL_7
	 */
	public void setDPK_LVL_7(String dPK_LVL_7) {
		this.dPK_LVL_7 = dPK_LVL_7;
	}

	/**
	 * @return DPK_LVL_8
	 */
	public String getDPK_LVL_8() {
		return dPK_LVL_8;
	}

	/**
	 * @param dPK_LVL_8 DPK_LVL_8
	 */
	public void setDPK_LVL_8(String dPK_LVL_8) {
		this.dPK_LVL_8 = dPK_LVL_8;
	}

	/**
	 * @return DPK_LVL_9
	 */
	public String getDPK_LVL_9() {
		return dPK_LVL_9;
	}

	/**
	 * @param dPK_LVL_9 DPK_LVL_9
	 */
	public void setDPK_LVL_9(String dPK_LVL_9) {
		this.dPK_LVL_9 = dPK_LVL_9;
	}

	/**
	 * @return DPK_DEP_CODE
	 */
	public String getDPK_DEP_CODE() {
		return dPK_DEP_CODE;
	}

	/**
	 * @param dPK_DEP_CODE DPK_DEP_CODE
	 */
	public void setDPK_DEP_CODE(String dPK_DEP_CODE) {
		this.dPK_DEP_CODE = dPK_DEP_CODE;
	}

	/**
	 * @return DPK_LVL
	 */
	public int getDPK_LVL() {
		return dPK_LVL;
	}

	/**
	 * @param dPK_LVL DPK_LVL
	 */
	public void setDPK_LVL(int dPK_LVL) {
		this.dPK_LVL = dPK_LVL;
	}
}
