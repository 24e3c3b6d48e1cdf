package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * CUR_MST エンティティ
 */
public class CUR_MST implements Serializable, TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "CUR_MST";

	private String kAI_CODE;
	private int rATE_POW;
	private int dEC_KETA;
	private int cONV_KBN;
	private String cUR_CODE;
	private String cUR_NAME;
	private String cUR_NAME_S;
	private String cUR_NAME_K;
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
	 * @return RATE_POW
	 */
	public int getRATE_POW() {
		return rATE_POW;
	}

	/**
	 * @param rATE_POW RATE_POW
	 */
	public void setRATE_POW(int rATE_POW) {
		this.rATE_POW = rATE_POW;
	}

	/**
	 * @return DEC_KETA
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA DEC_KETA
	 */
	public void setDEC_KETA(int dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return CONV_KBN
	 */
	public int getCONV_KBN() {
		return cONV_KBN;
	}

	/**
	 * @param cONV_KBN CONV_KBN
	 */
	public void setCONV_KBN(int cONV_KBN) {
		this.cONV_KBN = cONV_KBN;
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
	 * @return CUR_NAME
	 */
	public String getCUR_NAME() {
		return cUR_NAME;
	}

	/**
	 * @param cUR_NAME CUR_NAME
	 */
	public void setCUR_NAME(String cUR_NAME) {
		this.cUR_NAME = cUR_NAME;
	}

	/**
	 * @return CUR_NAME_S
	 */
	public String getCUR_NAME_S() {
		return cUR_NAME_S;
	}

	/**
	 * @param cUR_NAME_S CUR_NAME_S
	 */
	public void setCUR_NAME_S(String cUR_NAME_S) {
		this.cUR_NAME_S = cUR_NAME_S;
	}

	/**
	 * @return CUR_NAME_K
	 */
	public String getCUR_NAME_K() {
		return cUR_NAME_K;
	}

	/**
	 * @param cUR_NAME_K CUR_NAME_K
	 */
	public void setCUR_NAME_K(String cUR_NAME_K) {
		this.cUR_NAME_K = cUR_NAME_K;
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
	 * 一覧の一行(コード、名称の後にレート桁、換算区分、小数桁).
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		return Arrays.<Object> asList(kAI_CODE, cUR_CODE, cUR_NAME, cUR_NAME_S, cUR_NAME_K, rATE_POW, cONV_KBN, dEC_KETA,
			sTR_DATE, eND_DATE);
	}
}
