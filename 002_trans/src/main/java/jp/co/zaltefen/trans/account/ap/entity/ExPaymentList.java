/*
 * Holds one flattened row of eighty-one values as a mutable bean, with names grouped by the
 * prefixes ADJ, CBK, DEN and HOH, plus a lone KAI_CODE. Every getter returns its field unchanged
 * and every setter replaces it, with no validation, defaults or links between fields. Several
 * values appear under more than one prefix, such as KAI_CODE under four names and DC_KBN, GYO_NO
 * and CBK_CODE under both ADJ and DEN. Each of these is kept independently, so the code filling or
 * reading a row decides which one counts.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 外部支払の伝票データ (伝票・調整・口座・支払方法の結合)
 */
public class ExPaymentList extends TransferBase {

	/**
	 * Java serialization compares this number between writer and reader; altering it stops
	 * previously serialized rows from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields run in alphabetical order of name; the ADJ fields come first, then CBK, DEN and HOH,
	 * and finally kAI_CODE.
	 */
	private String aDJ_ADJ_ACT_CUR_CODE;
	/**
	 * BigDecimal fields such as this one start null and are kept with the scale they are given;
	 * compare them with compareTo, because new BigDecimal("10.0").equals(new BigDecimal("10.00"))
	 * is false while compareTo returns 0.
	 */
	private BigDecimal aDJ_ADJ_ACT_IN_KIN;
	private BigDecimal aDJ_ADJ_ACT_KIN;
	/**
	 * Stored with no link to the ACT or PLN amounts; nothing here multiplies or divides by it, so
	 * any amount derived from it must be computed and rounded by the caller.
	 */
	private BigDecimal aDJ_ADJ_ACT_RATE;
	private String aDJ_ADJ_CBK_CODE;
	/**
	 * Primitive int, unlike dEN_DC_KBN, which is an Integer: this one reads 0 when never set,
	 * while the DEN one reads null, so a check for an absent value differs between the two.
	 */
	private int aDJ_ADJ_DC_KBN;
	/**
	 * java.util.Date is mutable and kept by reference; the setter keeps the caller's object and
	 * the getter returns it, so setTime on either side changes this row.
	 */
	private Date aDJ_ADJ_DEN_DATE;
	private String aDJ_ADJ_DEN_NO;
	private String aDJ_ADJ_DEP_CODE;
	private BigDecimal aDJ_ADJ_EXC_KIN;
	/**
	 * Integer, so it can be null; unboxing a null into an int, for example int n =
	 * getADJ_ADJ_GYO_NO(), throws NullPointerException.
	 */
	private Integer aDJ_ADJ_GYO_NO;
	private String aDJ_ADJ_HKM_CODE;
	private String aDJ_ADJ_KMK_CODE;
	/**
	 * aDJ_ADJ_PLN_CUR_CODE and aDJ_ADJ_ACT_CUR_CODE are stored apart; nothing here checks whether
	 * they are equal.
	 */
	private String aDJ_ADJ_PLN_CUR_CODE;
	private BigDecimal aDJ_ADJ_PLN_IN_KIN;
	private BigDecimal aDJ_ADJ_PLN_KIN;
	/**
	 * aDJ_ADJ_SIHA_DEN_NO is kept apart from aDJ_ADJ_DEN_NO and dEN_DEN_NO; none is derived from
	 * another here.
	 */
	private String aDJ_ADJ_SIHA_DEN_NO;
	private String aDJ_ADJ_SIHA_KBN;
	private String aDJ_ADJ_UKM_CODE;
	private String aDJ_ADJ_UTK_NO;
	/**
	 * aDJ_INP_DATE and aDJ_UPD_DATE are separate Dates; nothing here sets either one automatically
	 * or orders one after the other.
	 */
	private Date aDJ_INP_DATE;
	private String aDJ_KAI_CODE;
	private String aDJ_PRG_ID;
	private Date aDJ_UPD_DATE;
	/**
	 * Kept as given, together with aDJ_PRG_ID; this class fills in neither itself.
	 */
	private String aDJ_USR_ID;
	private String cBK_CBK_BNK_CODE;
	/**
	 * cBK_CBK_CBK_CODE, aDJ_ADJ_CBK_CODE and dEN_CBK_CODE are three independent fields; nothing
	 * here checks that they match.
	 */
	private String cBK_CBK_CBK_CODE;
	private String cBK_CBK_DEP_CODE;
	/**
	 * Primitive int defaulting to 0, as are cBK_CBK_OUT_FB_KBN and cBK_CBK_YKN_KBN, so 0 cannot be
	 * told apart from unset for any of the three.
	 */
	private int cBK_CBK_EMP_FB_KBN;
	private String cBK_CBK_HKM_CODE;
	private String cBK_CBK_IRAI_EMP_CODE;
	/**
	 * The IRAI_NAME, IRAI_NAME_E and IRAI_NAME_J fields are filled and read independently; none is
	 * derived from another here.
	 */
	private String cBK_CBK_IRAI_NAME;
	private String cBK_CBK_IRAI_NAME_E;
	private String cBK_CBK_IRAI_NAME_J;
	private String cBK_CBK_KMK_CODE;
	private String cBK_CBK_NAME;
	private int cBK_CBK_OUT_FB_KBN;
	private String cBK_CBK_STN_CODE;
	private String cBK_CBK_UKM_CODE;
	private int cBK_CBK_YKN_KBN;
	private String cBK_CBK_YKN_NO;
	/**
	 * cBK_CUR_CODE, dEN_CUR_CODE and the two ADJ currency codes are separate; no conversion or
	 * consistency check happens in this class.
	 */
	private String cBK_CUR_CODE;
	private String cBK_KAI_CODE;
	private String dEN_CBK_CODE;
	private String dEN_CUR_CODE;
	/**
	 * Integer, so null is possible and == compares object identity; use equals, or unbox after a
	 * null check, since two Integers holding 1000 need not be ==.
	 */
	private Integer dEN_DC_KBN;
	/**
	 * Primitive int defaulting to 0; nothing here ties it to dEN_CUR_CODE or applies it to any
	 * amount.
	 */
	private int dEN_DEC_KETA;
	private Date dEN_DEN_DATE;
	private String dEN_DEN_NO;
	private String dEN_DEP_CODE;
	private Integer dEN_GYO_NO;
	private String dEN_HKM_CODE;
	private String dEN_HOH_CODE;
	/**
	 * dEN_IN_KIN, dEN_KIN and dEN_ZEI_KIN are independent; no sum or difference among them is
	 * computed or checked here.
	 */
	private BigDecimal dEN_IN_KIN;
	private String dEN_IRAI_DEP_CODE;
	private BigDecimal dEN_KIN;
	private String dEN_KMK_CODE;
	/**
	 * dEN_K_KAI_CODE is a separate field from the four KAI_CODE fields and is not filled from any
	 * of them.
	 */
	private String dEN_K_KAI_CODE;
	private String dEN_SIHA_CODE;
	private String dEN_SIHA_KBN;
	private String dEN_TEK;
	private String dEN_TEK_CODE;
	private String dEN_TJK_CODE;
	private String dEN_UKE_DEP_CODE;
	private String dEN_UKM_CODE;
	private String dEN_UTK_NO;
	private String dEN_ZEI_CODE;
	/**
	 * Integer, like dEN_DC_KBN and dEN_GYO_NO, so an unset value is null rather than 0.
	 */
	private Integer dEN_ZEI_KBN;
	private BigDecimal dEN_ZEI_KIN;
	/**
	 * Kept as given; nothing here applies it to dEN_KIN or checks dEN_ZEI_KIN against it.
	 */
	private BigDecimal dEN_ZEI_RATE;
	/**
	 * The HOH fields form one more flat group; several share suffixes with DEN fields, such as
	 * DEP_CODE, HKM_CODE, KMK_CODE and UKM_CODE, and each is stored on its own.
	 */
	private String hOH_HOH_DEP_CODE;
	private String hOH_HOH_HKM_CODE;
	private String hOH_HOH_HOH_CODE;
	private String hOH_HOH_HOH_NAME;
	private String hOH_HOH_HOH_NAME_K;
	private String hOH_HOH_KMK_CODE;
	private String hOH_HOH_NAI_CODE;
	/**
	 * Primitive int defaulting to 0, unlike the String-typed dEN_SIHA_KBN and aDJ_ADJ_SIHA_KBN, so
	 * values of the two kinds cannot be compared without a conversion.
	 */
	private int hOH_HOH_SIH_KBN;
	private String hOH_HOH_UKM_CODE;
	private String hOH_KAI_CODE;
	/**
	 * The only field without a group prefix; it stands apart from aDJ_KAI_CODE, cBK_KAI_CODE and
	 * hOH_KAI_CODE.
	 */
	private String kAI_CODE;

	/**
	 * @return ADJ_ADJ_ACT_CUR_CODE
	 */
	public String getADJ_ADJ_ACT_CUR_CODE() {
		// JavaBeans naming keeps the property name ADJ_ADJ_ACT_CUR_CODE because the first two
		// letters after get are upper case, so property names here match the upper-case names;
		// renaming a getter renames that property for any code that looks it up by name.
		return aDJ_ADJ_ACT_CUR_CODE;
	}

	/**
	 * @param aDJ_ADJ_ACT_CUR_CODE ADJ_ADJ_ACT_CUR_CODE
	 */
	public void setADJ_ADJ_ACT_CUR_CODE(String aDJ_ADJ_ACT_CUR_CODE) {
		// Accepts null or any string, empty included, and keeps it unchanged with no trimming or
		// length check; the same holds for every String setter here.
		this.aDJ_ADJ_ACT_CUR_CODE = aDJ_ADJ_ACT_CUR_CODE;
	}

	/**
	 * @return ADJ_ADJ_ACT_IN_KIN
	 */
	public BigDecimal getADJ_ADJ_ACT_IN_KIN() {
		// Returned as stored, null if never set, with no default of zero.
		return aDJ_ADJ_ACT_IN_KIN;
	}

	/**
	 * @param aDJ_ADJ_ACT_IN_KIN ADJ_ADJ_ACT_IN_KIN
	 */
	public void setADJ_ADJ_ACT_IN_KIN(BigDecimal aDJ_ADJ_ACT_IN_KIN) {
		this.aDJ_ADJ_ACT_IN_KIN = aDJ_ADJ_ACT_IN_KIN;
	}

	/**
	 * @return ADJ_ADJ_ACT_KIN
	 */
	public BigDecimal getADJ_ADJ_ACT_KIN() {
		return aDJ_ADJ_ACT_KIN;
	}

	/**
	 * @param aDJ_ADJ_ACT_KIN ADJ_ADJ_ACT_KIN
	 */
	public void setADJ_ADJ_ACT_KIN(BigDecimal aDJ_ADJ_ACT_KIN) {
		this.aDJ_ADJ_ACT_KIN = aDJ_ADJ_ACT_KIN;
	}

	/**
	 * @return ADJ_ADJ_ACT_RATE
	 */
	public BigDecimal getADJ_ADJ_ACT_RATE() {
		return aDJ_ADJ_ACT_RATE;
	}

	/**
	 * @param aDJ_ADJ_ACT_RATE ADJ_ADJ_ACT_RATE
	 */
	public void setADJ_ADJ_ACT_RATE(BigDecimal aDJ_ADJ_ACT_RATE) {
		this.aDJ_ADJ_ACT_RATE = aDJ_ADJ_ACT_RATE;
	}

	/**
	 * @return ADJ_ADJ_CBK_CODE
	 */
	public String getADJ_ADJ_CBK_CODE() {
		return aDJ_ADJ_CBK_CODE;
	}

	/**
	 * @param aDJ_ADJ_CBK_CODE ADJ_ADJ_CBK_CODE
	 */
	public void setADJ_ADJ_CBK_CODE(String aDJ_ADJ_CBK_CODE) {
		this.aDJ_ADJ_CBK_CODE = aDJ_ADJ_CBK_CODE;
	}

	/**
	 * @return ADJ_ADJ_DC_KBN
	 */
	public int getADJ_ADJ_DC_KBN() {
		// Returns 0 when never set, since the field is a primitive int.
		return aDJ_ADJ_DC_KBN;
	}

	/**
	 * @param aDJ_ADJ_DC_KBN ADJ_ADJ_DC_KBN
	 */
	public void setADJ_ADJ_DC_KBN(int aDJ_ADJ_DC_KBN) {
		// A caller passing a null Integer to this int parameter gets a NullPointerException from
		// unboxing before the assignment runs.
		this.aDJ_ADJ_DC_KBN = aDJ_ADJ_DC_KBN;
	}

	/**
	 * @return ADJ_ADJ_DEN_DATE
	 */
	public Date getADJ_ADJ_DEN_DATE() {
		// Returns the stored Date object itself, not a copy, so changes made through the result
		// show up in this row.
		return aDJ_ADJ_DEN_DATE;
	}

	/**
	 * @param aDJ_ADJ_DEN_DATE ADJ_ADJ_DEN_DATE
	 */
	public void setADJ_ADJ_DEN_DATE(Date aDJ_ADJ_DEN_DATE) {
		// Keeps the caller's Date object; create a new Date for each row, or two rows set from one
		// object will change together.
		this.aDJ_ADJ_DEN_DATE = aDJ_ADJ_DEN_DATE;
	}

	/**
	 * @return ADJ_ADJ_DEN_NO
	 */
	public String getADJ_ADJ_DEN_NO() {
		return aDJ_ADJ_DEN_NO;
	}

	/**
	 * @param aDJ_ADJ_DEN_NO ADJ_ADJ_DEN_NO
	 */
	public void setADJ_ADJ_DEN_NO(String aDJ_ADJ_DEN_NO) {
		this.aDJ_ADJ_DEN_NO = aDJ_ADJ_DEN_NO;
	}

	/**
	 * @return ADJ_ADJ_DEP_CODE
	 */
	public String getADJ_ADJ_DEP_CODE() {
		return aDJ_ADJ_DEP_CODE;
	}

	/**
	 * @param aDJ_ADJ_DEP_CODE ADJ_ADJ_DEP_CODE
	 */
	public void setADJ_ADJ_DEP_CODE(String aDJ_ADJ_DEP_CODE) {
		this.aDJ_ADJ_DEP_CODE = aDJ_ADJ_DEP_CODE;
	}

	/**
	 * @return ADJ_ADJ_EXC_KIN
	 */
	public BigDecimal getADJ_ADJ_EXC_KIN() {
		return aDJ_ADJ_EXC_KIN;
	}

	/**
	 * @param aDJ_ADJ_EXC_KIN ADJ_ADJ_EXC_KIN
	 */
	public void setADJ_ADJ_EXC_KIN(BigDecimal aDJ_ADJ_EXC_KIN) {
		this.aDJ_ADJ_EXC_KIN = aDJ_ADJ_EXC_KIN;
	}

	/**
	 * @return ADJ_ADJ_GYO_NO
	 */
	public Integer getADJ_ADJ_GYO_NO() {
		// May return null, since the field is an Integer with no default.
		return aDJ_ADJ_GYO_NO;
	}

	/**
	 * @param aDJ_ADJ_GYO_NO ADJ_ADJ_GYO_NO
	 */
	public void setADJ_ADJ_GYO_NO(Integer aDJ_ADJ_GYO_NO) {
		// Accepts null, which clears the value back to its unset state.
		this.aDJ_ADJ_GYO_NO = aDJ_ADJ_GYO_NO;
	}

	/**
	 * @return ADJ_ADJ_HKM_CODE
	 */
	public String getADJ_ADJ_HKM_CODE() {
		return aDJ_ADJ_HKM_CODE;
	}

	/**
	 * @param aDJ_ADJ_HKM_CODE ADJ_ADJ_HKM_CODE
	 */
	public void setADJ_ADJ_HKM_CODE(String aDJ_ADJ_HKM_CODE) {
		this.aDJ_ADJ_HKM_CODE = aDJ_ADJ_HKM_CODE;
	}

	/**
	 * @return ADJ_ADJ_KMK_CODE
	 */
	public String getADJ_ADJ_KMK_CODE() {
		return aDJ_ADJ_KMK_CODE;
	}

	/**
	 * @param aDJ_ADJ_KMK_CODE ADJ_ADJ_KMK_CODE
	 */
	public void setADJ_ADJ_KMK_CODE(String aDJ_ADJ_KMK_CODE) {
		this.aDJ_ADJ_KMK_CODE = aDJ_ADJ_KMK_CODE;
	}

	/**
	 * @return ADJ_ADJ_PLN_CUR_CODE
	 */
	public String getADJ_ADJ_PLN_CUR_CODE() {
		return aDJ_ADJ_PLN_CUR_CODE;
	}

	/**
	 * @param aDJ_ADJ_PLN_CUR_CODE ADJ_ADJ_PLN_CUR_CODE
	 */
	public void setADJ_ADJ_PLN_CUR_CODE(String aDJ_ADJ_PLN_CUR_CODE) {
		this.aDJ_ADJ_PLN_CUR_CODE = aDJ_ADJ_PLN_CUR_CODE;
	}

	/**
	 * @return ADJ_ADJ_PLN_IN_KIN
	 */
	public BigDecimal getADJ_ADJ_PLN_IN_KIN() {
		return aDJ_ADJ_PLN_IN_KIN;
	}

	/**
	 * @param aDJ_ADJ_PLN_IN_KIN ADJ_ADJ_PLN_IN_KIN
	 */
	public void setADJ_ADJ_PLN_IN_KIN(BigDecimal aDJ_ADJ_PLN_IN_KIN) {
		this.aDJ_ADJ_PLN_IN_KIN = aDJ_ADJ_PLN_IN_KIN;
	}

	/**
	 * @return ADJ_ADJ_PLN_KIN
	 */
	public BigDecimal getADJ_ADJ_PLN_KIN() {
		// Returned with the scale it was stored with; no rounding is applied here.
		return aDJ_ADJ_PLN_KIN;
	}

	/**
	 * @param aDJ_ADJ_PLN_KIN ADJ_ADJ_PLN_KIN
	 */
	public void setADJ_ADJ_PLN_KIN(BigDecimal aDJ_ADJ_PLN_KIN) {
		this.aDJ_ADJ_PLN_KIN = aDJ_ADJ_PLN_KIN;
	}

	/**
	 * @return ADJ_ADJ_SIHA_DEN_NO
	 */
	public String getADJ_ADJ_SIHA_DEN_NO() {
		return aDJ_ADJ_SIHA_DEN_NO;
	}

	/**
	 * @param aDJ_ADJ_SIHA_DEN_NO ADJ_ADJ_SIHA_DEN_NO
	 */
	public void setADJ_ADJ_SIHA_DEN_NO(String aDJ_ADJ_SIHA_DEN_NO) {
		this.aDJ_ADJ_SIHA_DEN_NO = aDJ_ADJ_SIHA_DEN_NO;
	}

	/**
	 * @return ADJ_ADJ_SIHA_KBN
	 */
	public String getADJ_ADJ_SIHA_KBN() {
		return aDJ_ADJ_SIHA_KBN;
	}

	/**
	 * @param aDJ_ADJ_SIHA_KBN ADJ_ADJ_SIHA_KBN
	 */
	public void setADJ_ADJ_SIHA_KBN(String aDJ_ADJ_SIHA_KBN) {
		this.aDJ_ADJ_SIHA_KBN = aDJ_ADJ_SIHA_KBN;
	}

	/**
	 * @return ADJ_ADJ_UKM_CODE
	 */
	public String getADJ_ADJ_UKM_CODE() {
		return aDJ_ADJ_UKM_CODE;
	}

	/**
	 * @param aDJ_ADJ_UKM_CODE ADJ_ADJ_UKM_CODE
	 */
	public void setADJ_ADJ_UKM_CODE(String aDJ_ADJ_UKM_CODE) {
		this.aDJ_ADJ_UKM_CODE = aDJ_ADJ_UKM_CODE;
	}

	/**
	 * @return ADJ_ADJ_UTK_NO
	 */
	public String getADJ_ADJ_UTK_NO() {
		return aDJ_ADJ_UTK_NO;
	}

	/**
	 * @param aDJ_ADJ_UTK_NO ADJ_ADJ_UTK_NO
	 */
	public void setADJ_ADJ_UTK_NO(String aDJ_ADJ_UTK_NO) {
		this.aDJ_ADJ_UTK_NO = aDJ_ADJ_UTK_NO;
	}

	/**
	 * @return ADJ_INP_DATE
	 */
	public Date getADJ_INP_DATE() {
		return aDJ_INP_DATE;
	}

	/**
	 * @param aDJ_INP_DATE ADJ_INP_DATE
	 */
	public void setADJ_INP_DATE(Date aDJ_INP_DATE) {
		this.aDJ_INP_DATE = aDJ_INP_DATE;
	}

	/**
	 * @return ADJ_KAI_CODE
	 */
	public String getADJ_KAI_CODE() {
		return aDJ_KAI_CODE;
	}

	/**
	 * @param aDJ_KAI_CODE ADJ_KAI_CODE
	 */
	public void setADJ_KAI_CODE(String aDJ_KAI_CODE) {
		this.aDJ_KAI_CODE = aDJ_KAI_CODE;
	}

	/**
	 * @return ADJ_PRG_ID
	 */
	public String getADJ_PRG_ID() {
		return aDJ_PRG_ID;
	}

	/**
	 * @param aDJ_PRG_ID ADJ_PRG_ID
	 */
	public void setADJ_PRG_ID(String aDJ_PRG_ID) {
		this.aDJ_PRG_ID = aDJ_PRG_ID;
	}

	/**
	 * @return ADJ_UPD_DATE
	 */
	public Date getADJ_UPD_DATE() {
		// Returned as the shared Date object; to change it without touching other holders, set a
		// new Date rather than calling setTime on this result.
		return aDJ_UPD_DATE;
	}

	/**
	 * @param aDJ_UPD_DATE ADJ_UPD_DATE
	 */
	public void setADJ_UPD_DATE(Date aDJ_UPD_DATE) {
		this.aDJ_UPD_DATE = aDJ_UPD_DATE;
	}

	/**
	 * @return ADJ_USR_ID
	 */
	public String getADJ_USR_ID() {
		return aDJ_USR_ID;
	}

	/**
	 * @param aDJ_USR_ID ADJ_USR_ID
	 */
	public void setADJ_USR_ID(String aDJ_USR_ID) {
		this.aDJ_USR_ID = aDJ_USR_ID;
	}

	/**
	 * @return CBK_CBK_BNK_CODE
	 */
	public String getCBK_CBK_BNK_CODE() {
		return cBK_CBK_BNK_CODE;
	}

	/**
	 * @param cBK_CBK_BNK_CODE CBK_CBK_BNK_CODE
	 */
	public void setCBK_CBK_BNK_CODE(String cBK_CBK_BNK_CODE) {
		this.cBK_CBK_BNK_CODE = cBK_CBK_BNK_CODE;
	}

	/**
	 * @return CBK_CBK_CBK_CODE
	 */
	public String getCBK_CBK_CBK_CODE() {
		return cBK_CBK_CBK_CODE;
	}

	/**
	 * @param cBK_CBK_CBK_CODE CBK_CBK_CBK_CODE
	 */
	public void setCBK_CBK_CBK_CODE(String cBK_CBK_CBK_CODE) {
		this.cBK_CBK_CBK_CODE = cBK_CBK_CBK_CODE;
	}

	/**
	 * @return CBK_CBK_DEP_CODE
	 */
	public String getCBK_CBK_DEP_CODE() {
		return cBK_CBK_DEP_CODE;
	}

	/**
	 * @param cBK_CBK_DEP_CODE CBK_CBK_DEP_CODE
	 */
	public void setCBK_CBK_DEP_CODE(String cBK_CBK_DEP_CODE) {
		this.cBK_CBK_DEP_CODE = cBK_CBK_DEP_CODE;
	}

	/**
	 * @return CBK_CBK_EMP_FB_KBN
	 */
	public int getCBK_CBK_EMP_FB_KBN() {
		return cBK_CBK_EMP_FB_KBN;
	}

	/**
	 * @param cBK_CBK_EMP_FB_KBN CBK_CBK_EMP_FB_KBN
	 */
	public void setCBK_CBK_EMP_FB_KBN(int cBK_CBK_EMP_FB_KBN) {
		this.cBK_CBK_EMP_FB_KBN = cBK_CBK_EMP_FB_KBN;
	}

	/**
	 * @return CBK_CBK_HKM_CODE
	 */
	public String getCBK_CBK_HKM_CODE() {
		return cBK_CBK_HKM_CODE;
	}

	/**
	 * @param cBK_CBK_HKM_CODE CBK_CBK_HKM_CODE
	 */
	public void setCBK_CBK_HKM_CODE(String cBK_CBK_HKM_CODE) {
		this.cBK_CBK_HKM_CODE = cBK_CBK_HKM_CODE;
	}

	/**
	 * @return CBK_CBK_IRAI_EMP_CODE
	 */
	public String getCBK_CBK_IRAI_EMP_CODE() {
		return cBK_CBK_IRAI_EMP_CODE;
	}

	/**
	 * @param cBK_CBK_IRAI_EMP_CODE CBK_CBK_IRAI_EMP_CODE
	 */
	public void setCBK_CBK_IRAI_EMP_CODE(String cBK_CBK_IRAI_EMP_CODE) {
		this.cBK_CBK_IRAI_EMP_CODE = cBK_CBK_IRAI_EMP_CODE;
	}

	/**
	 * @return CBK_CBK_IRAI_NAME
	 */
	public String getCBK_CBK_IRAI_NAME() {
		return cBK_CBK_IRAI_NAME;
	}

	/**
	 * @param cBK_CBK_IRAI_NAME CBK_CBK_IRAI_NAME
	 */
	public void setCBK_CBK_IRAI_NAME(String cBK_CBK_IRAI_NAME) {
		this.cBK_CBK_IRAI_NAME = cBK_CBK_IRAI_NAME;
	}

	/**
	 * @return CBK_CBK_IRAI_NAME_E
	 */
	public String getCBK_CBK_IRAI_NAME_E() {
		return cBK_CBK_IRAI_NAME_E;
	}

	/**
	 * @param cBK_CBK_IRAI_NAME_E CBK_CBK_IRAI_NAME_E
	 */
	public void setCBK_CBK_IRAI_NAME_E(String cBK_CBK_IRAI_NAME_E) {
		this.cBK_CBK_IRAI_NAME_E = cBK_CBK_IRAI_NAME_E;
	}

	/**
	 * @return CBK_CBK_IRAI_NAME_J
	 */
	public String getCBK_CBK_IRAI_NAME_J() {
		return cBK_CBK_IRAI_NAME_J;
	}

	/**
	 * @param cBK_CBK_IRAI_NAME_J CBK_CBK_IRAI_NAME_J
	 */
	public void setCBK_CBK_IRAI_NAME_J(String cBK_CBK_IRAI_NAME_J) {
		this.cBK_CBK_IRAI_NAME_J = cBK_CBK_IRAI_NAME_J;
	}

	/**
	 * @return CBK_CBK_KMK_CODE
	 */
	public String getCBK_CBK_KMK_CODE() {
		return cBK_CBK_KMK_CODE;
	}

	/**
	 * @param cBK_CBK_KMK_CODE CBK_CBK_KMK_CODE
	 */
	public void setCBK_CBK_KMK_CODE(String cBK_CBK_KMK_CODE) {
		this.cBK_CBK_KMK_CODE = cBK_CBK_KMK_CODE;
	}

	/**
	 * @return CBK_CBK_NAME
	 */
	public String getCBK_CBK_NAME() {
		return cBK_CBK_NAME;
	}

	/**
	 * @param cBK_CBK_NAME CBK_CBK_NAME
	 */
	public void setCBK_CBK_NAME(String cBK_CBK_NAME) {
		this.cBK_CBK_NAME = cBK_CBK_NAME;
	}

	/**
	 * @return CBK_CBK_OUT_FB_KBN
	 */
	public int getCBK_CBK_OUT_FB_KBN() {
		// Returns 0 when unset, like the other CBK int getters.
		return cBK_CBK_OUT_FB_KBN;
	}

	/**
	 * @param cBK_CBK_OUT_FB_KBN CBK_CBK_OUT_FB_KBN
	 */
	public void setCBK_CBK_OUT_FB_KBN(int cBK_CBK_OUT_FB_KBN) {
		this.cBK_CBK_OUT_FB_KBN = cBK_CBK_OUT_FB_KBN;
	}

	/**
	 * @return CBK_CBK_STN_CODE
	 */
	public String getCBK_CBK_STN_CODE() {
		return cBK_CBK_STN_CODE;
	}

	/**
	 * @param cBK_CBK_STN_CODE CBK_CBK_STN_CODE
	 */
	public void setCBK_CBK_STN_CODE(String cBK_CBK_STN_CODE) {
		this.cBK_CBK_STN_CODE = cBK_CBK_STN_CODE;
	}

	/**
	 * @return CBK_CBK_UKM_CODE
	 */
	public String getCBK_CBK_UKM_CODE() {
		return cBK_CBK_UKM_CODE;
	}

	/**
	 * @param cBK_CBK_UKM_CODE CBK_CBK_UKM_CODE
	 */
	public void setCBK_CBK_UKM_CODE(String cBK_CBK_UKM_CODE) {
		this.cBK_CBK_UKM_CODE = cBK_CBK_UKM_CODE;
	}

	/**
	 * @return CBK_CBK_YKN_KBN
	 */
	public int getCBK_CBK_YKN_KBN() {
		return cBK_CBK_YKN_KBN;
	}

	/**
	 * @param cBK_CBK_YKN_KBN CBK_CBK_YKN_KBN
	 */
	public void setCBK_CBK_YKN_KBN(int cBK_CBK_YKN_KBN) {
		// Because the parameter is an int, an Integer argument that is null fails on unboxing
		// before the assignment.
		this.cBK_CBK_YKN_KBN = cBK_CBK_YKN_KBN;
	}

	/**
	 * @return CBK_CBK_YKN_NO
	 */
	public String getCBK_CBK_YKN_NO() {
		// Returned as stored; no formatting or padding is applied.
		return cBK_CBK_YKN_NO;
	}

	/**
	 * @param cBK_CBK_YKN_NO CBK_CBK_YKN_NO
	 */
	public void setCBK_CBK_YKN_NO(String cBK_CBK_YKN_NO) {
		this.cBK_CBK_YKN_NO = cBK_CBK_YKN_NO;
	}

	/**
	 * @return CBK_CUR_CODE
	 */
	public String getCBK_CUR_CODE() {
		return cBK_CUR_CODE;
	}

	/**
	 * @param cBK_CUR_CODE CBK_CUR_CODE
	 */
	public void setCBK_CUR_CODE(String cBK_CUR_CODE) {
		this.cBK_CUR_CODE = cBK_CUR_CODE;
	}

	/**
	 * @return CBK_KAI_CODE
	 */
	public String getCBK_KAI_CODE() {
		return cBK_KAI_CODE;
	}

	/**
	 * @param cBK_KAI_CODE CBK_KAI_CODE
	 */
	public void setCBK_KAI_CODE(String cBK_KAI_CODE) {
		this.cBK_KAI_CODE = cBK_KAI_CODE;
	}

	/**
	 * @return DEN_CBK_CODE
	 */
	public String getDEN_CBK_CODE() {
		return dEN_CBK_CODE;
	}

	/**
	 * @param dEN_CBK_CODE DEN_CBK_CODE
	 */
	public void setDEN_CBK_CODE(String dEN_CBK_CODE) {
		this.dEN_CBK_CODE = dEN_CBK_CODE;
	}

	/**
	 * @return DEN_CUR_CODE
	 */
	public String getDEN_CUR_CODE() {
		return dEN_CUR_CODE;
	}

	/**
	 * @param dEN_CUR_CODE DEN_CUR_CODE
	 */
	public void setDEN_CUR_CODE(String dEN_CUR_CODE) {
		this.dEN_CUR_CODE = dEN_CUR_CODE;
	}

	/**
	 * @return DEN_DC_KBN
	 */
	public Integer getDEN_DC_KBN() {
		// Returns null when unset; unboxing this result into an int without a check throws
		// NullPointerException.
		return dEN_DC_KBN;
	}

	/**
	 * @param dEN_DC_KBN DEN_DC_KBN
	 */
	public void setDEN_DC_KBN(Integer dEN_DC_KBN) {
		this.dEN_DC_KBN = dEN_DC_KBN;
	}

	/**
	 * @return DEN_DEC_KETA
	 */
	public int getDEN_DEC_KETA() {
		// Returns the stored int as is, 0 if never set; no bound is enforced here.
		return dEN_DEC_KETA;
	}

	/**
	 * @param dEN_DEC_KETA DEN_DEC_KETA
	 */
	public void setDEN_DEC_KETA(int dEN_DEC_KETA) {
		this.dEN_DEC_KETA = dEN_DEC_KETA;
	}

	/**
	 * @return DEN_DEN_DATE
	 */
	public Date getDEN_DEN_DATE() {
		return dEN_DEN_DATE;
	}

	/**
	 * @param dEN_DEN_DATE DEN_DEN_DATE
	 */
	public void setDEN_DEN_DATE(Date dEN_DEN_DATE) {
		// Keeps the caller's Date object, so the same care applies as for the ADJ date setters.
		this.dEN_DEN_DATE = dEN_DEN_DATE;
	}

	/**
	 * @return DEN_DEN_NO
	 */
	public String getDEN_DEN_NO() {
		return dEN_DEN_NO;
	}

	/**
	 * @param dEN_DEN_NO DEN_DEN_NO
	 */
	public void setDEN_DEN_NO(String dEN_DEN_NO) {
		this.dEN_DEN_NO = dEN_DEN_NO;
	}

	/**
	 * @return DEN_DEP_CODE
	 */
	public String getDEN_DEP_CODE() {
		return dEN_DEP_CODE;
	}

	/**
	 * @param dEN_DEP_CODE DEN_DEP_CODE
	 */
	public void setDEN_DEP_CODE(String dEN_DEP_CODE) {
		this.dEN_DEP_CODE = dEN_DEP_CODE;
	}

	/**
	 * @return DEN_GYO_NO
	 */
	public Integer getDEN_GYO_NO() {
		// Returns null when unset; sorting rows on this value with natural ordering would throw on
		// such a null.
		return dEN_GYO_NO;
	}

	/**
	 * @param dEN_GYO_NO DEN_GYO_NO
	 */
	public void setDEN_GYO_NO(Integer dEN_GYO_NO) {
		this.dEN_GYO_NO = dEN_GYO_NO;
	}

	/**
	 * @return DEN_HKM_CODE
	 */
	public String getDEN_HKM_CODE() {
		return dEN_HKM_CODE;
	}

	/**
	 * @param dEN_HKM_CODE DEN_HKM_CODE
	 */
	public void setDEN_HKM_CODE(String dEN_HKM_CODE) {
		this.dEN_HKM_CODE = dEN_HKM_CODE;
	}

	/**
	 * @return DEN_HOH_CODE
	 */
	public String getDEN_HOH_CODE() {
		return dEN_HOH_CODE;
	}

	/**
	 * @param dEN_HOH_CODE DEN_HOH_CODE
	 */
	public void setDEN_HOH_CODE(String dEN_HOH_CODE) {
		// Stored independently of hOH_HOH_HOH_CODE; nothing here checks that the two codes match.
		this.dEN_HOH_CODE = dEN_HOH_CODE;
	}

	/**
	 * @return DEN_IN_KIN
	 */
	public BigDecimal getDEN_IN_KIN() {
		return dEN_IN_KIN;
	}

	/**
	 * @param dEN_IN_KIN DEN_IN_KIN
	 */
	public void setDEN_IN_KIN(BigDecimal dEN_IN_KIN) {
		// Accepts null; the field then reads null, not zero.
		this.dEN_IN_KIN = dEN_IN_KIN;
	}

	/**
	 * @return DEN_IRAI_DEP_CODE
	 */
	public String getDEN_IRAI_DEP_CODE() {
		return dEN_IRAI_DEP_CODE;
	}

	/**
	 * @param dEN_IRAI_DEP_CODE DEN_IRAI_DEP_CODE
	 */
	public void setDEN_IRAI_DEP_CODE(String dEN_IRAI_DEP_CODE) {
		this.dEN_IRAI_DEP_CODE = dEN_IRAI_DEP_CODE;
	}

	/**
	 * @return DEN_KIN
	 */
	public BigDecimal getDEN_KIN() {
		// Returns null when unset; calling add or subtract on that null throws, so callers summing
		// amounts must check it.
		return dEN_KIN;
	}

	/**
	 * @param dEN_KIN DEN_KIN
	 */
	public void setDEN_KIN(BigDecimal dEN_KIN) {
		this.dEN_KIN = dEN_KIN;
	}

	/**
	 * @return DEN_KMK_CODE
	 */
	public String getDEN_KMK_CODE() {
		return dEN_KMK_CODE;
	}

	/**
	 * @param dEN_KMK_CODE DEN_KMK_CODE
	 */
	public void setDEN_KMK_CODE(String dEN_KMK_CODE) {
		this.dEN_KMK_CODE = dEN_KMK_CODE;
	}

	/**
	 * @return DEN_K_KAI_CODE
	 */
	public String getDEN_K_KAI_CODE() {
		return dEN_K_KAI_CODE;
	}

	/**
	 * @param dEN_K_KAI_CODE DEN_K_KAI_CODE
	 */
	public void setDEN_K_KAI_CODE(String dEN_K_KAI_CODE) {
		this.dEN_K_KAI_CODE = dEN_K_KAI_CODE;
	}

	/**
	 * @return DEN_SIHA_CODE
	 */
	public String getDEN_SIHA_CODE() {
		return dEN_SIHA_CODE;
	}

	/**
	 * @param dEN_SIHA_CODE DEN_SIHA_CODE
	 */
	public void setDEN_SIHA_CODE(String dEN_SIHA_CODE) {
		this.dEN_SIHA_CODE = dEN_SIHA_CODE;
	}

	/**
	 * @return DEN_SIHA_KBN
	 */
	public String getDEN_SIHA_KBN() {
		return dEN_SIHA_KBN;
	}

	/**
	 * @param dEN_SIHA_KBN DEN_SIHA_KBN
	 */
	public void setDEN_SIHA_KBN(String dEN_SIHA_KBN) {
		this.dEN_SIHA_KBN = dEN_SIHA_KBN;
	}

	/**
	 * @return DEN_TEK
	 */
	public String getDEN_TEK() {
		// Returns the text unchanged; no length limit or character conversion is applied here.
		return dEN_TEK;
	}

	/**
	 * @param dEN_TEK DEN_TEK
	 */
	public void setDEN_TEK(String dEN_TEK) {
		this.dEN_TEK = dEN_TEK;
	}

	/**
	 * @return DEN_TEK_CODE
	 */
	public String getDEN_TEK_CODE() {
		return dEN_TEK_CODE;
	}

	/**
	 * @param dEN_TEK_CODE DEN_TEK_CODE
	 */
	public void setDEN_TEK_CODE(String dEN_TEK_CODE) {
		this.dEN_TEK_CODE = dEN_TEK_CODE;
	}

	/**
	 * @return DEN_TJK_CODE
	 */
	public String getDEN_TJK_CODE() {
		return dEN_TJK_CODE;
	}

	/**
	 * @param dEN_TJK_CODE DEN_TJK_CODE
	 */
	public void setDEN_TJK_CODE(String dEN_TJK_CODE) {
		this.dEN_TJK_CODE = dEN_TJK_CODE;
	}

	/**
	 * @return DEN_UKE_DEP_CODE
	 */
	public String getDEN_UKE_DEP_CODE() {
		return dEN_UKE_DEP_CODE;
	}

	/**
	 * @param dEN_UKE_DEP_CODE DEN_UKE_DEP_CODE
	 */
	public void setDEN_UKE_DEP_CODE(String dEN_UKE_DEP_CODE) {
		this.dEN_UKE_DEP_CODE = dEN_UKE_DEP_CODE;
	}

	/**
	 * @return DEN_UKM_CODE
	 */
	public String getDEN_UKM_CODE() {
		return dEN_UKM_CODE;
	}

	/**
	 * @param dEN_UKM_CODE DEN_UKM_CODE
	 */
	public void setDEN_UKM_CODE(String dEN_UKM_CODE) {
		this.dEN_UKM_CODE = dEN_UKM_CODE;
	}

	/**
	 * @return DEN_UTK_NO
	 */
	public String getDEN_UTK_NO() {
		return dEN_UTK_NO;
	}

	/**
	 * @param dEN_UTK_NO DEN_UTK_NO
	 */
	public void setDEN_UTK_NO(String dEN_UTK_NO) {
		// dEN_UTK_NO and aDJ_ADJ_UTK_NO are separate; setting one does not change the other.
		this.dEN_UTK_NO = dEN_UTK_NO;
	}

	/**
	 * @return DEN_ZEI_CODE
	 */
	public String getDEN_ZEI_CODE() {
		return dEN_ZEI_CODE;
	}

	/**
	 * @param dEN_ZEI_CODE DEN_ZEI_CODE
	 */
	public void setDEN_ZEI_CODE(String dEN_ZEI_CODE) {
		this.dEN_ZEI_CODE = dEN_ZEI_CODE;
	}

	/**
	 * @return DEN_ZEI_KBN
	 */
	public Integer getDEN_ZEI_KBN() {
		// Returns null when unset, like the other Integer getters.
		return dEN_ZEI_KBN;
	}

	/**
	 * @param dEN_ZEI_KBN DEN_ZEI_KBN
	 */
	public void setDEN_ZEI_KBN(Integer dEN_ZEI_KBN) {
		this.dEN_ZEI_KBN = dEN_ZEI_KBN;
	}

	/**
	 * @return DEN_ZEI_KIN
	 */
	public BigDecimal getDEN_ZEI_KIN() {
		return dEN_ZEI_KIN;
	}

	/**
	 * @param dEN_ZEI_KIN DEN_ZEI_KIN
	 */
	public void setDEN_ZEI_KIN(BigDecimal dEN_ZEI_KIN) {
		this.dEN_ZEI_KIN = dEN_ZEI_KIN;
	}

	/**
	 * @return DEN_ZEI_RATE
	 */
	public BigDecimal getDEN_ZEI_RATE() {
		// Returns the value as stored; any arithmetic with it, and its rounding, belongs to the
		// caller.
		return dEN_ZEI_RATE;
	}

	/**
	 * @param dEN_ZEI_RATE DEN_ZEI_RATE
	 */
	public void setDEN_ZEI_RATE(BigDecimal dEN_ZEI_RATE) {
		this.dEN_ZEI_RATE = dEN_ZEI_RATE;
	}

	/**
	 * @return HOH_HOH_DEP_CODE
	 */
	public String getHOH_HOH_DEP_CODE() {
		return hOH_HOH_DEP_CODE;
	}

	/**
	 * @param hOH_HOH_DEP_CODE HOH_HOH_DEP_CODE
	 */
	public void setHOH_HOH_DEP_CODE(String hOH_HOH_DEP_CODE) {
		this.hOH_HOH_DEP_CODE = hOH_HOH_DEP_CODE;
	}

	/**
	 * @return HOH_HOH_HKM_CODE
	 */
	public String getHOH_HOH_HKM_CODE() {
		return hOH_HOH_HKM_CODE;
	}

	/**
	 * @param hOH_HOH_HKM_CODE HOH_HOH_HKM_CODE
	 */
	public void setHOH_HOH_HKM_CODE(String hOH_HOH_HKM_CODE) {
		this.hOH_HOH_HKM_CODE = hOH_HOH_HKM_CODE;
	}

	/**
	 * @return HOH_HOH_HOH_CODE
	 */
	public String getHOH_HOH_HOH_CODE() {
		return hOH_HOH_HOH_CODE;
	}

	/**
	 * @param hOH_HOH_HOH_CODE HOH_HOH_HOH_CODE
	 */
	public void setHOH_HOH_HOH_CODE(String hOH_HOH_HOH_CODE) {
		this.hOH_HOH_HOH_CODE = hOH_HOH_HOH_CODE;
	}

	/**
	 * @return HOH_HOH_HOH_NAME
	 */
	public String getHOH_HOH_HOH_NAME() {
		return hOH_HOH_HOH_NAME;
	}

	/**
	 * @param hOH_HOH_HOH_NAME HOH_HOH_HOH_NAME
	 */
	public void setHOH_HOH_HOH_NAME(String hOH_HOH_HOH_NAME) {
		this.hOH_HOH_HOH_NAME = hOH_HOH_HOH_NAME;
	}

	/**
	 * @return HOH_HOH_HOH_NAME_K
	 */
	public String getHOH_HOH_HOH_NAME_K() {
		return hOH_HOH_HOH_NAME_K;
	}

	/**
	 * @param hOH_HOH_HOH_NAME_K HOH_HOH_HOH_NAME_K
	 */
	public void setHOH_HOH_HOH_NAME_K(String hOH_HOH_HOH_NAME_K) {
		this.hOH_HOH_HOH_NAME_K = hOH_HOH_HOH_NAME_K;
	}

	/**
	 * @return HOH_HOH_KMK_CODE
	 */
	public String getHOH_HOH_KMK_CODE() {
		return hOH_HOH_KMK_CODE;
	}

	/**
	 * @param hOH_HOH_KMK_CODE HOH_HOH_KMK_CODE
	 */
	public void setHOH_HOH_KMK_CODE(String hOH_HOH_KMK_CODE) {
		this.hOH_HOH_KMK_CODE = hOH_HOH_KMK_CODE;
	}

	/**
	 * @return HOH_HOH_NAI_CODE
	 */
	public String getHOH_HOH_NAI_CODE() {
		return hOH_HOH_NAI_CODE;
	}

	/**
	 * @param hOH_HOH_NAI_CODE HOH_HOH_NAI_CODE
	 */
	public void setHOH_HOH_NAI_CODE(String hOH_HOH_NAI_CODE) {
		this.hOH_HOH_NAI_CODE = hOH_HOH_NAI_CODE;
	}

	/**
	 * @return HOH_HOH_SIH_KBN
	 */
	public int getHOH_HOH_SIH_KBN() {
		// Returns 0 when unset, because the field is a primitive int.
		return hOH_HOH_SIH_KBN;
	}

	/**
	 * @param hOH_HOH_SIH_KBN HOH_HOH_SIH_KBN
	 */
	public void setHOH_HOH_SIH_KBN(int hOH_HOH_SIH_KBN) {
		this.hOH_HOH_SIH_KBN = hOH_HOH_SIH_KBN;
	}

	/**
	 * @return HOH_HOH_UKM_CODE
	 */
	public String getHOH_HOH_UKM_CODE() {
		return hOH_HOH_UKM_CODE;
	}

	/**
	 * @param hOH_HOH_UKM_CODE HOH_HOH_UKM_CODE
	 */
	public void setHOH_HOH_UKM_CODE(String hOH_HOH_UKM_CODE) {
		this.hOH_HOH_UKM_CODE = hOH_HOH_UKM_CODE;
	}

	/**
	 * @return HOH_KAI_CODE
	 */
	public String getHOH_KAI_CODE() {
		return hOH_KAI_CODE;
	}

	/**
	 * @param hOH_KAI_CODE HOH_KAI_CODE
	 */
	public void setHOH_KAI_CODE(String hOH_KAI_CODE) {
		// Sets hOH_KAI_CODE only; kAI_CODE and the other KAI_CODE fields are untouched.
		this.hOH_KAI_CODE = hOH_KAI_CODE;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Returns kAI_CODE only; it never falls back to aDJ_KAI_CODE, cBK_KAI_CODE or hOH_KAI_CODE
		// when null.
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		// Sets only kAI_CODE; the other KAI_CODE fields keep their own values.
		this.kAI_CODE = kAI_CODE;
	}
}
