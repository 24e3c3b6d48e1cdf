package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * BMN_MST エンティティ
 */
public class BMN_MST implements Serializable, TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "BMN_MST";

	private String kAI_CODE;
	private String dEP_CODE;
	private String dEP_NAME;
	private String dEP_NAME_S;
	private String dEP_NAME_K;
	private Integer mEN_1;
	private Integer mEN_2;
	private BigDecimal aREA;
	private int dEP_KBN;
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
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dEP_NAME DEP_NAME
	 */
	public void setDEP_NAME(String dEP_NAME) {
		this.dEP_NAME = dEP_NAME;
	}

	/**
	 * @return DEP_NAME_S
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dEP_NAME_S DEP_NAME_S
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * @return DEP_NAME_K
	 */
	public String getDEP_NAME_K() {
		return dEP_NAME_K;
	}

	/**
	 * @param dEP_NAME_K DEP_NAME_K
	 */
	public void setDEP_NAME_K(String dEP_NAME_K) {
		this.dEP_NAME_K = dEP_NAME_K;
	}

	/**
	 * @return MEN_1
	 */
	public Integer getMEN_1() {
		return mEN_1;
	}

	/**
	 * @param mEN_1 MEN_1
	 */
	public void setMEN_1(Integer mEN_1) {
		this.mEN_1 = mEN_1;
	}

	/**
	 * @return MEN_2
	 */
	public Integer getMEN_2() {
		return mEN_2;
	}

	/**
	 * @param mEN_2 MEN_2
	 */
	public void setMEN_2(Integer mEN_2) {
		this.mEN_2 = mEN_2;
	}

	/**
	 * @return AREA
	 */
	public BigDecimal getAREA() {
		return aREA;
	}

	/**
	 * @param aREA AREA
	 */
	public void setAREA(BigDecimal aREA) {
		this.aREA = aREA;
	}

	/**
	 * @return DEP_KBN
	 */
	public int getDEP_KBN() {
		return dEP_KBN;
	}

	/**
	 * @param dEP_KBN DEP_KBN
	 */
	public void setDEP_KBN(int dEP_KBN) {
		this.dEP_KBN = dEP_KBN;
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

	/**
	 * 一覧の一行(売掛の参照ダイアログは 1, 3, 4 のコード、略称、検索名を出す).
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		return Arrays.<Object> asList(kAI_CODE, dEP_CODE, dEP_NAME, dEP_NAME_S, dEP_NAME_K, mEN_1, mEN_2, aREA, dEP_KBN,
			sTR_DATE, eND_DATE);
	}
}
