/*
 * Holds one row of values in plain mutable fields, each with a setter and getter, and turns them
 * into two flat forms in one fixed order. toString joins them with "/" and toObjectArray returns
 * them as a List. Both walk the 79 declared fields in declaration order and then add 14
 * empty-string positions, so indexes 0 to 92 match between the two forms. Only toObjectArray then
 * appends baseZeiKin, as element 93. No setter checks or converts its argument, and nothing links
 * one field to another, so a new field must go in the same place in both methods or every later
 * position shifts.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 仕訳パターン明細エンティティ
 */
public class SwkPtnDtl implements TInterfaceHasToObjectArray {

	/**
	 * A public static final String set from a literal is a compile-time constant, so Java copies
	 * its value into every class that reads it; after changing it, recompile those readers as
	 * well.
	 */
	public static final String TABLE = "SWK_PTN_DTL";

	/**
	 * String fields start as "" rather than null, so a new instance shows them as empty segments
	 * in toString and empty strings in toObjectArray; a setter given null replaces that default,
	 * and toString then writes the four characters "null" in that position.
	 */
	private String sWK_K_KAI_CODE = "";

	private String kAI_NAME_S = "";

	private String sWK_DEP_CODE = "";

	private String dEP_NAME_S = "";

	private String sWK_KMK_CODE = "";

	private String kMK_NAME_S = "";

	private String sWK_HKM_CODE = "";

	private String hKM_NAME_S = "";

	private String sWK_UKM_CODE = "";

	private String uKM_NAME_S = "";

	private String sWK_ZEI_KBN_NAME = "";

	private String sWK_ZEI_CODE = "";

	private String zEI_NAME_S = "";

	/**
	 * Unlike the other numeric fields this one is a Float, and it is null until set; toObjectArray
	 * puts it at index 13 and toString prints it through Float.toString, so 8f becomes "8.0".
	 */
	private Float sWK_ZEI_RATE = null;

	/**
	 * BigDecimal fields start as null, not zero, so a caller that does arithmetic on a getter
	 * result before the matching setter has run gets a NullPointerException.
	 */
	private BigDecimal kIN_KIN = null;

	private String sWK_CUR_CODE = "";

	private BigDecimal sWK_CUR_RATE = null;

	private BigDecimal dEBIT_SWK_IN_KIN = null;

	private BigDecimal dEBIT_SWK_KIN = null;

	private BigDecimal sWK_ZEI_KIN = null;

	private BigDecimal cREDIT_SWK_IN_KIN = null;

	private BigDecimal cREDIT_SWK_KIN = null;

	private String sWK_GYO_TEK_CODE = "";

	private String sWK_GYO_TEK = "";

	private String sWK_TRI_CODE = "";

	private String tRI_NAME_S = "";

	private String sWK_EMP_CODE = "";

	private String eMP_NAME_S = "";

	private String sWK_KNR_CODE_1 = "";

	private String kNR_NAME_S_1 = "";

	private String sWK_KNR_CODE_2 = "";

	private String kNR_NAME_S_2 = "";

	private String sWK_KNR_CODE_3 = "";

	private String kNR_NAME_S_3 = "";

	private String sWK_KNR_CODE_4 = "";

	private String kNR_NAME_S_4 = "";

	private String sWK_KNR_CODE_5 = "";

	private String kNR_NAME_S_5 = "";

	private String sWK_KNR_CODE_6 = "";

	private String kNR_NAME_S_6 = "";

	/**
	 * Date fields start as null and hold the very object passed to the setter; Date is mutable, so
	 * a caller who later changes that object also changes this instance.
	 */
	private Date hAS_DATE = null;

	private String sWK_HM_1 = "";

	private String sWK_HM_2 = "";

	private String sWK_HM_3 = "";

	private BigDecimal sWK_IN_KIN = null;

	private String sWK_ZEI_KBN = "";

	private String kAI_CODE = "";

	private Date sWK_DEN_DATE = null;

	private String sWK_DEN_NO = "";

	/**
	 * int fields start at 0 and cannot hold null, so an unset one is shown as "0", never as an
	 * empty segment; this class has five of them.
	 */
	private int sWK_GYO_NO = 0;

	private int sWK_NENDO = 0;

	private int sWK_TUKIDO = 0;

	private String sWK_SEI_NO = "";

	private String sWK_DC_KBN = "";

	private BigDecimal sWK_KIN = null;

	private String sWK_AUTO_KBN = "";

	private String sWK_DATA_KBN = "";

	private String sWK_UPD_KBN = "";

	private String sWK_KSN_KBN = "";

	private String sWK_AT_KMK_CODE = "";

	private String sWK_AT_HKM_CODE = "";

	private String sWK_AT_UKM_CODE = "";

	private String sWK_AT_DEP_CODE = "";

	private Date iNP_DATE = null;

	private Date uPD_DATE = null;

	private String pRG_ID = "";

	private String uSR_ID = "";

	private String sWK_TUKE_KBN = "";

	private BigDecimal sWK_IN_ZEI_KIN = null;

	private int sWK_KESI_KBN = 0;

	private Date sWK_KESI_DATE = null;

	private String sWK_KESI_DEN_NO = "";

	private Date sWK_SOUSAI_DATE = null;

	private String sWK_SOUSAI_DEN_NO = "";

	private String dEN_SYU_CODE = "";

	/**
	 * dEC_KETA is only stored and handed out; no method in this class rounds or rescales any
	 * BigDecimal field with it.
	 */
	private int dEC_KETA = 0;

	/**
	 * The three hM_FLG fields are the last declared values and take indexes 76 to 78 in both flat
	 * forms.
	 */
	private String hM_FLG_1 = "";

	private String hM_FLG_2 = "";

	private String hM_FLG_3 = "";
	
	/**
	 * Protected and without an initializer, so it starts as null and a subclass can write it
	 * without going through setBaseZeiKin; it is the only field left out of toString.
	 */
	protected BigDecimal baseZeiKin;

	/**
	 * インスタンス生成
	 */
	public SwkPtnDtl() {
	}

	/**
	 * @param sWK_K_KAI_CODE
	 */
	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {
		// Like every setter in this class, it stores the argument unchanged, with no null, blank
		// or length check, so setSWK_K_KAI_CODE(null) replaces the "" default with null.
		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	/**
	 * @param kAI_NAME_S
	 */
	public void setKAI_NAME_S(String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	/**
	 * @param sWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	/**
	 * @param dEP_NAME_S
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * @param sWK_KMK_CODE
	 */
	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	/**
	 * @param kMK_NAME_S
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * @param sWK_HKM_CODE
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @param hKM_NAME_S
	 */
	public void setHKM_NAME_S(String hKM_NAME_S) {
		this.hKM_NAME_S = hKM_NAME_S;
	}

	/**
	 * @param sWK_UKM_CODE
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @param uKM_NAME_S
	 */
	public void setUKM_NAME_S(String uKM_NAME_S) {
		this.uKM_NAME_S = uKM_NAME_S;
	}

	/**
	 * @param sWK_ZEI_KBN_NAME
	 */
	public void setSWK_ZEI_KBN_NAME(String sWK_ZEI_KBN_NAME) {
		this.sWK_ZEI_KBN_NAME = sWK_ZEI_KBN_NAME;
	}

	/**
	 * @param sWK_ZEI_CODE
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * @param zEI_NAME_S
	 */
	public void setZEI_NAME_S(String zEI_NAME_S) {
		this.zEI_NAME_S = zEI_NAME_S;
	}

	/**
	 * @param sWK_ZEI_RATE
	 */
	public void setSWK_ZEI_RATE(Float sWK_ZEI_RATE) {
		// The rate is kept as a binary Float, so 0.1f is only close to one tenth; new
		// BigDecimal(0.1f) gives 0.100000001490116119384765625, which matters if it is mixed with
		// the BigDecimal amounts.
		this.sWK_ZEI_RATE = sWK_ZEI_RATE;
	}

	/**
	 * @param kIN_KIN
	 */
	public void setKIN_KIN(BigDecimal kIN_KIN) {
		// The BigDecimal keeps its own scale and nothing here normalises it, so 1.0 and 1.00,
		// equal by compareTo, still print differently in toString and differ under equals.
		this.kIN_KIN = kIN_KIN;
	}

	/**
	 * @param sWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_RATE
	 */
	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * @param dEBIT_SWK_IN_KIN
	 */
	public void setDEBIT_SWK_IN_KIN(BigDecimal dEBIT_SWK_IN_KIN) {
		this.dEBIT_SWK_IN_KIN = dEBIT_SWK_IN_KIN;
	}

	/**
	 * @param dEBIT_SWK_KIN
	 */
	public void setDEBIT_SWK_KIN(BigDecimal dEBIT_SWK_KIN) {
		this.dEBIT_SWK_KIN = dEBIT_SWK_KIN;
	}

	/**
	 * @param sWK_ZEI_KIN
	 */
	public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	/**
	 * @param cREDIT_SWK_IN_KIN
	 */
	public void setCREDIT_SWK_IN_KIN(BigDecimal cREDIT_SWK_IN_KIN) {
		this.cREDIT_SWK_IN_KIN = cREDIT_SWK_IN_KIN;
	}

	/**
	 * @param cREDIT_SWK_KIN
	 */
	public void setCREDIT_SWK_KIN(BigDecimal cREDIT_SWK_KIN) {
		this.cREDIT_SWK_KIN = cREDIT_SWK_KIN;
	}

	/**
	 * @param sWK_GYO_TEK_CODE
	 */
	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	/**
	 * @param sWK_GYO_TEK
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * @param sWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @param tRI_NAME_S
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * @param sWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	/**
	 * @param eMP_NAME_S
	 */
	public void setEMP_NAME_S(String eMP_NAME_S) {
		this.eMP_NAME_S = eMP_NAME_S;
	}

	/**
	 * @param sWK_KNR_CODE_1
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * @param kNR_NAME_S_1
	 */
	public void setKNR_NAME_S_1(String kNR_NAME_S_1) {
		this.kNR_NAME_S_1 = kNR_NAME_S_1;
	}

	/**
	 * @param sWK_KNR_CODE_2
	 */
	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	/**
	 * @param kNR_NAME_S_2
	 */
	public void setKNR_NAME_S_2(String kNR_NAME_S_2) {
		this.kNR_NAME_S_2 = kNR_NAME_S_2;
	}

	/**
	 * @param sWK_KNR_CODE_3
	 */
	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	/**
	 * @param kNR_NAME_S_3
	 */
	public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
		this.kNR_NAME_S_3 = kNR_NAME_S_3;
	}

	/**
	 * @param sWK_KNR_CODE_4
	 */
	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	/**
	 * @param kNR_NAME_S_4
	 */
	public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
		this.kNR_NAME_S_4 = kNR_NAME_S_4;
	}

	/**
	 * @param sWK_KNR_CODE_5
	 */
	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	/**
	 * @param kNR_NAME_S_5
	 */
	public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
		this.kNR_NAME_S_5 = kNR_NAME_S_5;
	}

	/**
	 * @param sWK_KNR_CODE_6
	 */
	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	/**
	 * @param kNR_NAME_S_6
	 */
	public void setKNR_NAME_S_6(String kNR_NAME_S_6) {
		this.kNR_NAME_S_6 = kNR_NAME_S_6;
	}

	/**
	 * @param hAS_DATE
	 */
	public void setHAS_DATE(Date hAS_DATE) {
		// Stores the caller's Date object itself, so the caller and this instance share it from
		// here on.
		this.hAS_DATE = hAS_DATE;
	}

	/**
	 * @param sWK_HM_1
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	/**
	 * @param sWK_HM_2
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	/**
	 * @param sWK_HM_3
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	/**
	 * @param sWK_IN_KIN
	 */
	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	/**
	 * @param sWK_ZEI_KBN
	 */
	public void setSWK_ZEI_KBN(String sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * @param kAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @param sWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @param sWK_GYO_NO
	 */
	public void setSWK_GYO_NO(int sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * @param sWK_NENDO
	 */
	public void setSWK_NENDO(int sWK_NENDO) {
		this.sWK_NENDO = sWK_NENDO;
	}

	/**
	 * @param sWK_TUKIDO
	 */
	public void setSWK_TUKIDO(int sWK_TUKIDO) {
		this.sWK_TUKIDO = sWK_TUKIDO;
	}

	/**
	 * @param sWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @param sWK_DC_KBN
	 */
	public void setSWK_DC_KBN(String sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
	}

	/**
	 * @param sWK_KIN
	 */
	public void setSWK_KIN(BigDecimal sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	/**
	 * @param sWK_AUTO_KBN
	 */
	public void setSWK_AUTO_KBN(String sWK_AUTO_KBN) {
		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	/**
	 * @param sWK_DATA_KBN
	 */
	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	/**
	 * @param sWK_UPD_KBN
	 */
	public void setSWK_UPD_KBN(String sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @param sWK_KSN_KBN
	 */
	public void setSWK_KSN_KBN(String sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @param sWK_AT_KMK_CODE
	 */
	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	/**
	 * @param sWK_AT_HKM_CODE
	 */
	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	/**
	 * @param sWK_AT_UKM_CODE
	 */
	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	/**
	 * @param sWK_AT_DEP_CODE
	 */
	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
	}

	/**
	 * @param iNP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @param uPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @param pRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @param uSR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @param sWK_TUKE_KBN
	 */
	public void setSWK_TUKE_KBN(String sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}

	/**
	 * @param sWK_IN_ZEI_KIN
	 */
	public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
		this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_KESI_KBN
	 */
	public void setSWK_KESI_KBN(int sWK_KESI_KBN) {
		this.sWK_KESI_KBN = sWK_KESI_KBN;
	}

	/**
	 * @param sWK_KESI_DATE
	 */
	public void setSWK_KESI_DATE(Date sWK_KESI_DATE) {
		this.sWK_KESI_DATE = sWK_KESI_DATE;
	}

	/**
	 * @param sWK_KESI_DEN_NO
	 */
	public void setSWK_KESI_DEN_NO(String sWK_KESI_DEN_NO) {
		this.sWK_KESI_DEN_NO = sWK_KESI_DEN_NO;
	}

	/**
	 * @param sWK_SOUSAI_DATE
	 */
	public void setSWK_SOUSAI_DATE(Date sWK_SOUSAI_DATE) {
		this.sWK_SOUSAI_DATE = sWK_SOUSAI_DATE;
	}

	/**
	 * @param sWK_SOUSAI_DEN_NO
	 */
	public void setSWK_SOUSAI_DEN_NO(String sWK_SOUSAI_DEN_NO) {
		this.sWK_SOUSAI_DEN_NO = sWK_SOUSAI_DEN_NO;
	}

	/**
	 * @param dEN_SYU_CODE
	 */
	public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
		this.dEN_SYU_CODE = dEN_SYU_CODE;
	}

	/**
	 * @param dEC_KETA
	 */
	public void setDEC_KETA(int dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return sWK_K_KAI_CODE
	 */
	public String getSWK_K_KAI_CODE() {
		// Getters return the field as it is; for String, BigDecimal and Float, which are
		// immutable, the caller cannot change this instance through the result.
		return sWK_K_KAI_CODE;
	}

	/**
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @return sWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	/**
	 * @return dEP_NAME_S
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @return sWK_KMK_CODE
	 */
	public String getSWK_KMK_CODE() {
		return sWK_KMK_CODE;
	}

	/**
	 * @return kMK_NAME_S
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @return sWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	/**
	 * @return hKM_NAME_S
	 */
	public String getHKM_NAME_S() {
		return hKM_NAME_S;
	}

	/**
	 * @return sWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	/**
	 * @return uKM_NAME_S
	 */
	public String getUKM_NAME_S() {
		return uKM_NAME_S;
	}

	/**
	 * @return sWK_ZEI_KBN_NAME
	 */
	public String getSWK_ZEI_KBN_NAME() {
		return sWK_ZEI_KBN_NAME;
	}

	/**
	 * @return sWK_ZEI_CODE
	 */
	public String getSWK_ZEI_CODE() {
		return sWK_ZEI_CODE;
	}

	/**
	 * @return zEI_NAME_S
	 */
	public String getZEI_NAME_S() {
		return zEI_NAME_S;
	}

	/**
	 * @return sWK_ZEI_RATE
	 */
	public Float getSWK_ZEI_RATE() {
		// Returns null while unset, and assigning that to a float unboxes it and throws
		// NullPointerException.
		return sWK_ZEI_RATE;
	}

	/**
	 * @return kIN_KIN
	 */
	public BigDecimal getKIN_KIN() {
		// Returns null until setKIN_KIN runs, not BigDecimal.ZERO.
		return kIN_KIN;
	}

	/**
	 * @return sWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @return sWK_CUR_RATE
	 */
	public BigDecimal getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	/**
	 * @return dEBIT_SWK_IN_KIN
	 */
	public BigDecimal getDEBIT_SWK_IN_KIN() {
		return dEBIT_SWK_IN_KIN;
	}

	/**
	 * @return dEBIT_SWK_KIN
	 */
	public BigDecimal getDEBIT_SWK_KIN() {
		return dEBIT_SWK_KIN;
	}

	/**
	 * @return sWK_ZEI_KIN
	 */
	public BigDecimal getSWK_ZEI_KIN() {
		return sWK_ZEI_KIN;
	}

	/**
	 * @return cREDIT_SWK_IN_KIN
	 */
	public BigDecimal getCREDIT_SWK_IN_KIN() {
		return cREDIT_SWK_IN_KIN;
	}

	/**
	 * @return cREDIT_SWK_KIN
	 */
	public BigDecimal getCREDIT_SWK_KIN() {
		return cREDIT_SWK_KIN;
	}

	/**
	 * @return sWK_GYO_TEK_CODE
	 */
	public String getSWK_GYO_TEK_CODE() {
		return sWK_GYO_TEK_CODE;
	}

	/**
	 * @return sWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	/**
	 * @return sWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	/**
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @return sWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	/**
	 * @return eMP_NAME_S
	 */
	public String getEMP_NAME_S() {
		return eMP_NAME_S;
	}

	/**
	 * @return sWK_KNR_CODE_1
	 */
	public String getSWK_KNR_CODE_1() {
		return sWK_KNR_CODE_1;
	}

	/**
	 * @return kNR_NAME_S_1
	 */
	public String getKNR_NAME_S_1() {
		return kNR_NAME_S_1;
	}

	/**
	 * @return sWK_KNR_CODE_2
	 */
	public String getSWK_KNR_CODE_2() {
		return sWK_KNR_CODE_2;
	}

	/**
	 * @return kNR_NAME_S_2
	 */
	public String getKNR_NAME_S_2() {
		return kNR_NAME_S_2;
	}

	/**
	 * @return sWK_KNR_CODE_3
	 */
	public String getSWK_KNR_CODE_3() {
		return sWK_KNR_CODE_3;
	}

	/**
	 * @return kNR_NAME_S_3
	 */
	public String getKNR_NAME_S_3() {
		return kNR_NAME_S_3;
	}

	/**
	 * @return sWK_KNR_CODE_4
	 */
	public String getSWK_KNR_CODE_4() {
		return sWK_KNR_CODE_4;
	}

	/**
	 * @return kNR_NAME_S_4
	 */
	public String getKNR_NAME_S_4() {
		return kNR_NAME_S_4;
	}

	/**
	 * @return sWK_KNR_CODE_5
	 */
	public String getSWK_KNR_CODE_5() {
		return sWK_KNR_CODE_5;
	}

	/**
	 * @return kNR_NAME_S_5
	 */
	public String getKNR_NAME_S_5() {
		return kNR_NAME_S_5;
	}

	/**
	 * @return sWK_KNR_CODE_6
	 */
	public String getSWK_KNR_CODE_6() {
		return sWK_KNR_CODE_6;
	}

	/**
	 * @return kNR_NAME_S_6
	 */
	public String getKNR_NAME_S_6() {
		return kNR_NAME_S_6;
	}

	/**
	 * @return hAS_DATE
	 */
	public Date getHAS_DATE() {
		// Returns the stored Date itself, not a copy, so calling setTime on the result alters this
		// instance's value too.
		return hAS_DATE;
	}

	/**
	 * @return sWK_HM_1
	 */
	public String getSWK_HM_1() {
		return sWK_HM_1;
	}

	/**
	 * @return sWK_HM_2
	 */
	public String getSWK_HM_2() {
		return sWK_HM_2;
	}

	/**
	 * @return sWK_HM_3
	 */
	public String getSWK_HM_3() {
		return sWK_HM_3;
	}

	/**
	 * @return sWK_IN_KIN
	 */
	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	/**
	 * @return sWK_ZEI_KBN
	 */
	public String getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @return sWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @return sWK_GYO_NO
	 */
	public int getSWK_GYO_NO() {
		// Returns 0 when never set, which a caller cannot tell apart from a value explicitly set
		// to 0.
		return sWK_GYO_NO;
	}

	/**
	 * @return sWK_NENDO
	 */
	public int getSWK_NENDO() {
		return sWK_NENDO;
	}

	/**
	 * @return sWK_TUKIDO
	 */
	public int getSWK_TUKIDO() {
		return sWK_TUKIDO;
	}

	/**
	 * @return sWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @return sWK_DC_KBN
	 */
	public String getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * @return sWK_KIN
	 */
	public BigDecimal getSWK_KIN() {
		return sWK_KIN;
	}

	/**
	 * @return sWK_AUTO_KBN
	 */
	public String getSWK_AUTO_KBN() {
		return sWK_AUTO_KBN;
	}

	/**
	 * @return sWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	/**
	 * @return sWK_UPD_KBN
	 */
	public String getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @return sWK_KSN_KBN
	 */
	public String getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	/**
	 * @return sWK_AT_KMK_CODE
	 */
	public String getSWK_AT_KMK_CODE() {
		return sWK_AT_KMK_CODE;
	}

	/**
	 * @return sWK_AT_HKM_CODE
	 */
	public String getSWK_AT_HKM_CODE() {
		return sWK_AT_HKM_CODE;
	}

	/**
	 * @return sWK_AT_UKM_CODE
	 */
	public String getSWK_AT_UKM_CODE() {
		return sWK_AT_UKM_CODE;
	}

	/**
	 * @return sWK_AT_DEP_CODE
	 */
	public String getSWK_AT_DEP_CODE() {
		return sWK_AT_DEP_CODE;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @return sWK_TUKE_KBN
	 */
	public String getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	/**
	 * @return sWK_IN_ZEI_KIN
	 */
	public BigDecimal getSWK_IN_ZEI_KIN() {
		return sWK_IN_ZEI_KIN;
	}

	/**
	 * @return sWK_KESI_KBN
	 */
	public int getSWK_KESI_KBN() {
		return sWK_KESI_KBN;
	}

	/**
	 * @return sWK_KESI_DATE
	 */
	public Date getSWK_KESI_DATE() {
		return sWK_KESI_DATE;
	}

	/**
	 * @return sWK_KESI_DEN_NO
	 */
	public String getSWK_KESI_DEN_NO() {
		return sWK_KESI_DEN_NO;
	}

	/**
	 * @return sWK_SOUSAI_DATE
	 */
	public Date getSWK_SOUSAI_DATE() {
		return sWK_SOUSAI_DATE;
	}

	/**
	 * @return sWK_SOUSAI_DEN_NO
	 */
	public String getSWK_SOUSAI_DEN_NO() {
		return sWK_SOUSAI_DEN_NO;
	}

	/**
	 * @return dEN_SYU_CODE
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * @return dEC_KETA
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @return HM_FLG_1
	 */
	public String getHM_FLG_1() {
		return hM_FLG_1;
	}

	/**
	 * @param hm_flg_1 HM_FLG_1
	 */
	public void setHM_FLG_1(String hm_flg_1) {
		// Assigns without this because the parameter name differs in case from the field, so the
		// two names do not clash.
		hM_FLG_1 = hm_flg_1;
	}

	/**
	 * @return HM_FLG_2
	 */
	public String getHM_FLG_2() {
		return hM_FLG_2;
	}

	/**
	 * @param hm_flg_2 HM_FLG_2
	 */
	public void setHM_FLG_2(String hm_flg_2) {
		hM_FLG_2 = hm_flg_2;
	}

	/**
	 * @return HM_FLG_3
	 */
	public String getHM_FLG_3() {
		return hM_FLG_3;
	}

	/**
	 * @param hm_flg_3 HM_FLG_3
	 */
	public void setHM_FLG_3(String hm_flg_3) {
		hM_FLG_3 = hm_flg_3;
	}

	/**
	 * toString
	 * 
	 * @return String 定型フォーマット
	 */
	@Override
	public String toString() {
		// StringBuffer writes "null" for a null argument, so an instance with all BigDecimal,
		// Float and Date fields unset shows "null" in each of those positions, while unset String
		// fields show as empty.
		StringBuffer strBuff = new StringBuffer("");
		// Each value is followed by one "/", so value i sits after the i-th separator counting
		// from 0; with only sWK_K_KAI_CODE set to "A", the text begins "A//" because kAI_NAME_S is
		// still "".
		strBuff.append(sWK_K_KAI_CODE).append("/");
		strBuff.append(kAI_NAME_S).append("/");
		strBuff.append(sWK_DEP_CODE).append("/");
		strBuff.append(dEP_NAME_S).append("/");
		strBuff.append(sWK_KMK_CODE).append("/");
		strBuff.append(kMK_NAME_S).append("/");
		strBuff.append(sWK_HKM_CODE).append("/");
		strBuff.append(hKM_NAME_S).append("/");
		strBuff.append(sWK_UKM_CODE).append("/");
		strBuff.append(uKM_NAME_S).append("/");
		strBuff.append(sWK_ZEI_KBN_NAME).append("/");
		strBuff.append(sWK_ZEI_CODE).append("/");
		strBuff.append(zEI_NAME_S).append("/");
		// Float and BigDecimal are written through their own toString; a Float of 8 gives "8.0",
		// and a BigDecimal keeps its scale and can appear in exponent form such as "1E+3".
		strBuff.append(sWK_ZEI_RATE).append("/");
		strBuff.append(kIN_KIN).append("/");
		strBuff.append(sWK_CUR_CODE).append("/");
		strBuff.append(sWK_CUR_RATE).append("/");
		strBuff.append(dEBIT_SWK_IN_KIN).append("/");
		strBuff.append(dEBIT_SWK_KIN).append("/");
		strBuff.append(sWK_ZEI_KIN).append("/");
		strBuff.append(cREDIT_SWK_IN_KIN).append("/");
		strBuff.append(cREDIT_SWK_KIN).append("/");
		strBuff.append(sWK_GYO_TEK_CODE).append("/");
		strBuff.append(sWK_GYO_TEK).append("/");
		strBuff.append(sWK_TRI_CODE).append("/");
		strBuff.append(tRI_NAME_S).append("/");
		strBuff.append(sWK_EMP_CODE).append("/");
		strBuff.append(eMP_NAME_S).append("/");
		strBuff.append(sWK_KNR_CODE_1).append("/");
		strBuff.append(kNR_NAME_S_1).append("/");
		strBuff.append(sWK_KNR_CODE_2).append("/");
		strBuff.append(kNR_NAME_S_2).append("/");
		strBuff.append(sWK_KNR_CODE_3).append("/");
		strBuff.append(kNR_NAME_S_3).append("/");
		strBuff.append(sWK_KNR_CODE_4).append("/");
		strBuff.append(kNR_NAME_S_4).append("/");
		strBuff.append(sWK_KNR_CODE_5).append("/");
		strBuff.append(kNR_NAME_S_5).append("/");
		strBuff.append(sWK_KNR_CODE_6).append("/");
		strBuff.append(kNR_NAME_S_6).append("/");
		// Dates appear in Date.toString form, with day name, month, time, zone and year separated
		// by spaces, not in any chosen pattern; unset dates give "null".
		strBuff.append(hAS_DATE).append("/");
		strBuff.append(sWK_HM_1).append("/");
		strBuff.append(sWK_HM_2).append("/");
		strBuff.append(sWK_HM_3).append("/");
		strBuff.append(sWK_IN_KIN).append("/");
		strBuff.append(sWK_ZEI_KBN).append("/");
		strBuff.append(kAI_CODE).append("/");
		strBuff.append(sWK_DEN_DATE).append("/");
		strBuff.append(sWK_DEN_NO).append("/");
		// int values are written as decimal digits, so an unset one contributes "0", not an empty
		// segment.
		strBuff.append(sWK_GYO_NO).append("/");
		strBuff.append(sWK_NENDO).append("/");
		strBuff.append(sWK_TUKIDO).append("/");
		strBuff.append(sWK_SEI_NO).append("/");
		strBuff.append(sWK_DC_KBN).append("/");
		strBuff.append(sWK_KIN).append("/");
		strBuff.append(sWK_AUTO_KBN).append("/");
		strBuff.append(sWK_DATA_KBN).append("/");
		strBuff.append(sWK_UPD_KBN).append("/");
		strBuff.append(sWK_KSN_KBN).append("/");
		strBuff.append(sWK_AT_KMK_CODE).append("/");
		strBuff.append(sWK_AT_HKM_CODE).append("/");
		strBuff.append(sWK_AT_UKM_CODE).append("/");
		strBuff.append(sWK_AT_DEP_CODE).append("/");
		strBuff.append(iNP_DATE).append("/");
		strBuff.append(uPD_DATE).append("/");
		strBuff.append(pRG_ID).append("/");
		strBuff.append(uSR_ID).append("/");
		strBuff.append(sWK_TUKE_KBN).append("/");
		strBuff.append(sWK_IN_ZEI_KIN).append("/");
		strBuff.append(sWK_KESI_KBN).append("/");
		strBuff.append(sWK_KESI_DATE).append("/");
		strBuff.append(sWK_KESI_DEN_NO).append("/");
		strBuff.append(sWK_SOUSAI_DATE).append("/");
		strBuff.append(sWK_SOUSAI_DEN_NO).append("/");
		strBuff.append(dEN_SYU_CODE).append("/");
		// dEC_KETA is position 75 counting from 0; after it come only the three hM_FLG values and
		// the padding.
		strBuff.append(dEC_KETA).append("/");

		strBuff.append(hM_FLG_1).append("/");
		strBuff.append(hM_FLG_2).append("/");
		strBuff.append(hM_FLG_3).append("/");

		// Thirteen empty values, each followed by "/", and one final empty value fill positions 79
		// to 92, the same as the 14 empty strings in toObjectArray. Because "" adds nothing, the
		// text ends with at least 14 slashes after hM_FLG_3. String.split("/") drops trailing
		// empty strings, so a reader needs split("/", -1) to get all 93 positions.
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		strBuff.append("").append("/");
		// No separator follows the last value, so 92 slashes divide 93 positions; a "/" inside any
		// String value adds an extra separator and shifts every position after it.
		strBuff.append("");

		return strBuff.toString();
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// Each call builds a new ArrayList that the caller owns, so adding or removing elements
		// leaves this instance unchanged, though Date elements are the same objects the fields
		// hold.
		List<Object> list = new ArrayList<Object>();

		// Elements 0 to 78 follow the field declaration order, the same order toString uses; keep
		// both in step when adding or moving a field.
		list.add(sWK_K_KAI_CODE);
		list.add(kAI_NAME_S);
		list.add(sWK_DEP_CODE);
		list.add(dEP_NAME_S);
		list.add(sWK_KMK_CODE);
		list.add(kMK_NAME_S);
		list.add(sWK_HKM_CODE);
		list.add(hKM_NAME_S);
		list.add(sWK_UKM_CODE);
		list.add(uKM_NAME_S);
		list.add(sWK_ZEI_KBN_NAME);
		list.add(sWK_ZEI_CODE);
		list.add(zEI_NAME_S);
		// Elements keep their Java types rather than text, so index 13 is a Float or null and the
		// BigDecimal and Date entries go in as those objects, null included.
		list.add(sWK_ZEI_RATE);
		list.add(kIN_KIN);
		list.add(sWK_CUR_CODE);
		list.add(sWK_CUR_RATE);
		list.add(dEBIT_SWK_IN_KIN);
		list.add(dEBIT_SWK_KIN);
		list.add(sWK_ZEI_KIN);
		list.add(cREDIT_SWK_IN_KIN);
		list.add(cREDIT_SWK_KIN);
		list.add(sWK_GYO_TEK_CODE);
		list.add(sWK_GYO_TEK);
		list.add(sWK_TRI_CODE);
		list.add(tRI_NAME_S);
		list.add(sWK_EMP_CODE);
		list.add(eMP_NAME_S);
		list.add(sWK_KNR_CODE_1);
		list.add(kNR_NAME_S_1);
		list.add(sWK_KNR_CODE_2);
		list.add(kNR_NAME_S_2);
		list.add(sWK_KNR_CODE_3);
		list.add(kNR_NAME_S_3);
		list.add(sWK_KNR_CODE_4);
		list.add(kNR_NAME_S_4);
		list.add(sWK_KNR_CODE_5);
		list.add(kNR_NAME_S_5);
		list.add(sWK_KNR_CODE_6);
		list.add(kNR_NAME_S_6);
		list.add(hAS_DATE);
		list.add(sWK_HM_1);
		list.add(sWK_HM_2);
		list.add(sWK_HM_3);
		list.add(sWK_IN_KIN);
		list.add(sWK_ZEI_KBN);
		list.add(kAI_CODE);
		list.add(sWK_DEN_DATE);
		list.add(sWK_DEN_NO);
		// int fields are autoboxed to Integer, so indexes 49, 50, 51, 69 and 75 are never null,
		// unlike the other numeric and Date positions.
		list.add(sWK_GYO_NO);
		list.add(sWK_NENDO);
		list.add(sWK_TUKIDO);
		list.add(sWK_SEI_NO);
		list.add(sWK_DC_KBN);
		list.add(sWK_KIN);
		list.add(sWK_AUTO_KBN);
		list.add(sWK_DATA_KBN);
		list.add(sWK_UPD_KBN);
		list.add(sWK_KSN_KBN);
		list.add(sWK_AT_KMK_CODE);
		list.add(sWK_AT_HKM_CODE);
		list.add(sWK_AT_UKM_CODE);
		list.add(sWK_AT_DEP_CODE);
		list.add(iNP_DATE);
		list.add(uPD_DATE);
		list.add(pRG_ID);
		list.add(uSR_ID);

		list.add(sWK_TUKE_KBN);
		list.add(sWK_IN_ZEI_KIN);
		list.add(sWK_KESI_KBN);
		list.add(sWK_KESI_DATE);
		list.add(sWK_KESI_DEN_NO);
		list.add(sWK_SOUSAI_DATE);
		list.add(sWK_SOUSAI_DEN_NO);
		list.add(dEN_SYU_CODE);
		list.add(dEC_KETA);

		list.add(hM_FLG_1);
		list.add(hM_FLG_2);
		list.add(hM_FLG_3);

		// Fourteen empty strings fill indexes 79 to 92, the same padding toString writes, so both
		// forms have the same length up to this point.
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		
		// baseZeiKin goes last at index 93 and has no counterpart in toString; it may be null
		// because the field has no default, but the list always ends with 94 elements.
		list.add(baseZeiKin);

		return list;
	}

	public BigDecimal getBaseZeiKin() {
		// Returns null until setBaseZeiKin is called or a subclass assigns the protected field
		// directly.
		return baseZeiKin;
	}
	
	public void setBaseZeiKin(BigDecimal baseZeiKin){
		// Stores the reference unchanged; the value is read only by this getter and by
		// toObjectArray at index 93.
		this.baseZeiKin = baseZeiKin;
	}
}
