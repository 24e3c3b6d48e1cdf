/*
 * Holds one flat record: string codes, two int values (nENDO, bOOK_NO), three series of twelve
 * BigDecimal amounts (RIRON, KEIJYO, JISSEKI), two Dates and two more strings, on top of
 * TransferBase. Each field has a plain getter and setter that reads or writes it directly. Six
 * indexed methods let callers pick a monthly slot by the number 1 to 12 instead of naming the
 * field. They route through the plain accessors, so both paths share one state: after
 * setRironCostAt(5, x), getDEPR_RIRON_COST_5() returns x. No method here checks or copies values.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産減価償却明細エンティティー
 */
public class FaDeprDtl extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -3548184741898369606L;

	/**
	 * Starts null, as do all String and Date fields here; no accessor substitutes a default, so
	 * readers must handle null until the matching setter has run.
	 */
	private String kAI_CODE = null;

	/**
	 * Primitive int, so it reads 0 rather than null until set, and an unset NENDO cannot be told
	 * apart from an explicit 0; bOOK_NO below behaves the same way.
	 */
	private int nENDO;

	private int bOOK_NO;

	/**
	 * ASSET_NO and ASSET_SUB_NO are separate fields with no rule tying them together here; setting
	 * one never touches the other.
	 */
	private String aSSET_NO = null;

	private String aSSET_SUB_NO = null;

	private String dEP_CODE = null;

	private String aSSETKIND_CODE = null;

	private String cHARGE_DEP_CODE = null;

	/**
	 * First of twelve RIRON slots; the suffix 1 to 12 is the same number that setRironCostAt and
	 * getRironCostAt take, so slot n is always field n. Each slot starts at BigDecimal.ZERO, so an
	 * untouched month reads as zero, not null.
	 */
	private BigDecimal dEPR_RIRON_COST_1 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_2 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_3 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_4 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_5 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_6 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_7 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_8 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_9 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_10 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_11 = BigDecimal.ZERO;

	private BigDecimal dEPR_RIRON_COST_12 = BigDecimal.ZERO;

	/**
	 * KEIJYO series, laid out like the RIRON one: twelve slots numbered 1 to 12, starting at
	 * BigDecimal.ZERO, reached either by name or through setKeijyoCostAt and getKeijyoCostAt.
	 */
	private BigDecimal dEPR_KEIJYO_COST_1 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_2 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_3 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_4 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_5 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_6 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_7 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_8 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_9 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_10 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_11 = BigDecimal.ZERO;

	private BigDecimal dEPR_KEIJYO_COST_12 = BigDecimal.ZERO;

	/**
	 * JISSEKI series, the third set of twelve slots, reached by name or through setJissekiCostAt
	 * and getJissekiCostAt; its defaults are also BigDecimal.ZERO.
	 */
	private BigDecimal dEPR_JISSEKI_COST_1 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_2 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_3 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_4 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_5 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_6 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_7 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_8 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_9 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_10 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_11 = BigDecimal.ZERO;

	private BigDecimal dEPR_JISSEKI_COST_12 = BigDecimal.ZERO;

	/**
	 * Unlike the cost fields, the two Date fields start null, and nothing in this class fills them
	 * in on its own.
	 */
	private Date iNP_DATE = null;

	private Date uPD_DATE = null;

	/**
	 * pRG_ID and uSR_ID are plain strings with no format or length check in this class.
	 */
	private String pRG_ID = null;

	private String uSR_ID = null;

	/**
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		// Returns the field as stored, which is null until setASSET_NO runs.
		return aSSET_NO;
	}

	/**
	 * @param asset_no
	 */
	public void setASSET_NO(String asset_no) {
		// Any string, including null or empty, is stored without checks.
		aSSET_NO = asset_no;
	}

	/**
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// Returns 0 when setBOOK_NO has never been called.
		return bOOK_NO;
	}

	/**
	 * @param book_no
	 */
	public void setBOOK_NO(int book_no) {
		// Zero and negative numbers are stored as given; no range is enforced.
		bOOK_NO = book_no;
	}

	/**
	 * @return CHARGE_DEP_CODE
	 */
	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return DEPR_JISSEKI_COST_1
	 */
	public BigDecimal getDEPR_JISSEKI_COST_1() {
		// Hands out the same object held in the field; BigDecimal is immutable, so a caller cannot
		// change this record through it.
		return dEPR_JISSEKI_COST_1;
	}

	/**
	 * @param depr_jisseki_cost_1
	 */
	public void setDEPR_JISSEKI_COST_1(BigDecimal depr_jisseki_cost_1) {
		// A null argument replaces the ZERO default, after which getDEPR_JISSEKI_COST_1 and
		// getJissekiCostAt(1) both return null.
		dEPR_JISSEKI_COST_1 = depr_jisseki_cost_1;
	}

	/**
	 * @return DEPR_JISSEKI_COST_10
	 */
	public BigDecimal getDEPR_JISSEKI_COST_10() {
		return dEPR_JISSEKI_COST_10;
	}

	/**
	 * @param depr_jisseki_cost_10
	 */
	public void setDEPR_JISSEKI_COST_10(BigDecimal depr_jisseki_cost_10) {
		dEPR_JISSEKI_COST_10 = depr_jisseki_cost_10;
	}

	/**
	 * @return DEPR_JISSEKI_COST_11
	 */
	public BigDecimal getDEPR_JISSEKI_COST_11() {
		return dEPR_JISSEKI_COST_11;
	}

	/**
	 * @param depr_jisseki_cost_11
	 */
	public void setDEPR_JISSEKI_COST_11(BigDecimal depr_jisseki_cost_11) {
		dEPR_JISSEKI_COST_11 = depr_jisseki_cost_11;
	}

	/**
	 * @return DEPR_JISSEKI_COST_12
	 */
	public BigDecimal getDEPR_JISSEKI_COST_12() {
		return dEPR_JISSEKI_COST_12;
	}

	/**
	 * @param depr_jisseki_cost_12
	 */
	public void setDEPR_JISSEKI_COST_12(BigDecimal depr_jisseki_cost_12) {
		dEPR_JISSEKI_COST_12 = depr_jisseki_cost_12;
	}

	/**
	 * @return DEPR_JISSEKI_COST_2
	 */
	public BigDecimal getDEPR_JISSEKI_COST_2() {
		return dEPR_JISSEKI_COST_2;
	}

	/**
	 * @param depr_jisseki_cost_2
	 */
	public void setDEPR_JISSEKI_COST_2(BigDecimal depr_jisseki_cost_2) {
		dEPR_JISSEKI_COST_2 = depr_jisseki_cost_2;
	}

	/**
	 * @return DEPR_JISSEKI_COST_3
	 */
	public BigDecimal getDEPR_JISSEKI_COST_3() {
		return dEPR_JISSEKI_COST_3;
	}

	/**
	 * @param depr_jisseki_cost_3
	 */
	public void setDEPR_JISSEKI_COST_3(BigDecimal depr_jisseki_cost_3) {
		dEPR_JISSEKI_COST_3 = depr_jisseki_cost_3;
	}

	/**
	 * @return DEPR_JISSEKI_COST_4
	 */
	public BigDecimal getDEPR_JISSEKI_COST_4() {
		return dEPR_JISSEKI_COST_4;
	}

	/**
	 * @param depr_jisseki_cost_4
	 */
	public void setDEPR_JISSEKI_COST_4(BigDecimal depr_jisseki_cost_4) {
		dEPR_JISSEKI_COST_4 = depr_jisseki_cost_4;
	}

	/**
	 * @return DEPR_JISSEKI_COST_5
	 */
	public BigDecimal getDEPR_JISSEKI_COST_5() {
		return dEPR_JISSEKI_COST_5;
	}

	/**
	 * @param depr_jisseki_cost_5
	 */
	public void setDEPR_JISSEKI_COST_5(BigDecimal depr_jisseki_cost_5) {
		dEPR_JISSEKI_COST_5 = depr_jisseki_cost_5;
	}

	/**
	 * @return DEPR_JISSEKI_COST_6
	 */
	public BigDecimal getDEPR_JISSEKI_COST_6() {
		return dEPR_JISSEKI_COST_6;
	}

	/**
	 * @param depr_jisseki_cost_6
	 */
	public void setDEPR_JISSEKI_COST_6(BigDecimal depr_jisseki_cost_6) {
		dEPR_JISSEKI_COST_6 = depr_jisseki_cost_6;
	}

	/**
	 * @return DEPR_JISSEKI_COST_7
	 */
	public BigDecimal getDEPR_JISSEKI_COST_7() {
		return dEPR_JISSEKI_COST_7;
	}

	/**
	 * @param depr_jisseki_cost_7
	 */
	public void setDEPR_JISSEKI_COST_7(BigDecimal depr_jisseki_cost_7) {
		dEPR_JISSEKI_COST_7 = depr_jisseki_cost_7;
	}

	/**
	 * @return DEPR_JISSEKI_COST_8
	 */
	public BigDecimal getDEPR_JISSEKI_COST_8() {
		return dEPR_JISSEKI_COST_8;
	}

	/**
	 * @param depr_jisseki_cost_8
	 */
	public void setDEPR_JISSEKI_COST_8(BigDecimal depr_jisseki_cost_8) {
		dEPR_JISSEKI_COST_8 = depr_jisseki_cost_8;
	}

	/**
	 * @return DEPR_JISSEKI_COST_9
	 */
	public BigDecimal getDEPR_JISSEKI_COST_9() {
		return dEPR_JISSEKI_COST_9;
	}

	/**
	 * @param depr_jisseki_cost_9
	 */
	public void setDEPR_JISSEKI_COST_9(BigDecimal depr_jisseki_cost_9) {
		dEPR_JISSEKI_COST_9 = depr_jisseki_cost_9;
	}

	/**
	 * @return DEPR_KEIJYO_COST_1
	 */
	public BigDecimal getDEPR_KEIJYO_COST_1() {
		return dEPR_KEIJYO_COST_1;
	}

	/**
	 * @param depr_keijyo_cost_1
	 */
	public void setDEPR_KEIJYO_COST_1(BigDecimal depr_keijyo_cost_1) {
		// Writing KEIJYO month 1 by name or through setKeijyoCostAt(1, v) ends on this same line,
		// so whichever call comes last wins.
		dEPR_KEIJYO_COST_1 = depr_keijyo_cost_1;
	}

	/**
	 * @return DEPR_KEIJYO_COST_10
	 */
	public BigDecimal getDEPR_KEIJYO_COST_10() {
		return dEPR_KEIJYO_COST_10;
	}

	/**
	 * @param depr_keijyo_cost_10
	 */
	public void setDEPR_KEIJYO_COST_10(BigDecimal depr_keijyo_cost_10) {
		dEPR_KEIJYO_COST_10 = depr_keijyo_cost_10;
	}

	/**
	 * @return DEPR_KEIJYO_COST_11
	 */
	public BigDecimal getDEPR_KEIJYO_COST_11() {
		return dEPR_KEIJYO_COST_11;
	}

	/**
	 * @param depr_keijyo_cost_11
	 */
	public void setDEPR_KEIJYO_COST_11(BigDecimal depr_keijyo_cost_11) {
		dEPR_KEIJYO_COST_11 = depr_keijyo_cost_11;
	}

	/**
	 * @return DEPR_KEIJYO_COST_12
	 */
	public BigDecimal getDEPR_KEIJYO_COST_12() {
		return dEPR_KEIJYO_COST_12;
	}

	/**
	 * @param depr_keijyo_cost_12
	 */
	public void setDEPR_KEIJYO_COST_12(BigDecimal depr_keijyo_cost_12) {
		dEPR_KEIJYO_COST_12 = depr_keijyo_cost_12;
	}

	/**
	 * @return DEPR_KEIJYO_COST_2
	 */
	public BigDecimal getDEPR_KEIJYO_COST_2() {
		return dEPR_KEIJYO_COST_2;
	}

	/**
	 * @param depr_keijyo_cost_2
	 */
	public void setDEPR_KEIJYO_COST_2(BigDecimal depr_keijyo_cost_2) {
		dEPR_KEIJYO_COST_2 = depr_keijyo_cost_2;
	}

	/**
	 * @return DEPR_KEIJYO_COST_3
	 */
	public BigDecimal getDEPR_KEIJYO_COST_3() {
		return dEPR_KEIJYO_COST_3;
	}

	/**
	 * @param depr_keijyo_cost_3
	 */
	public void setDEPR_KEIJYO_COST_3(BigDecimal depr_keijyo_cost_3) {
		dEPR_KEIJYO_COST_3 = depr_keijyo_cost_3;
	}

	/**
	 * @return DEPR_KEIJYO_COST_4
	 */
	public BigDecimal getDEPR_KEIJYO_COST_4() {
		return dEPR_KEIJYO_COST_4;
	}

	/**
	 * @param depr_keijyo_cost_4
	 */
	public void setDEPR_KEIJYO_COST_4(BigDecimal depr_keijyo_cost_4) {
		dEPR_KEIJYO_COST_4 = depr_keijyo_cost_4;
	}

	/**
	 * @return DEPR_KEIJYO_COST_5
	 */
	public BigDecimal getDEPR_KEIJYO_COST_5() {
		return dEPR_KEIJYO_COST_5;
	}

	/**
	 * @param depr_keijyo_cost_5
	 */
	public void setDEPR_KEIJYO_COST_5(BigDecimal depr_keijyo_cost_5) {
		dEPR_KEIJYO_COST_5 = depr_keijyo_cost_5;
	}

	/**
	 * @return DEPR_KEIJYO_COST_6
	 */
	public BigDecimal getDEPR_KEIJYO_COST_6() {
		return dEPR_KEIJYO_COST_6;
	}

	/**
	 * @param depr_keijyo_cost_6
	 */
	public void setDEPR_KEIJYO_COST_6(BigDecimal depr_keijyo_cost_6) {
		dEPR_KEIJYO_COST_6 = depr_keijyo_cost_6;
	}

	/**
	 * @return DEPR_KEIJYO_COST_7
	 */
	public BigDecimal getDEPR_KEIJYO_COST_7() {
		return dEPR_KEIJYO_COST_7;
	}

	/**
	 * @param depr_keijyo_cost_7
	 */
	public void setDEPR_KEIJYO_COST_7(BigDecimal depr_keijyo_cost_7) {
		dEPR_KEIJYO_COST_7 = depr_keijyo_cost_7;
	}

	/**
	 * @return DEPR_KEIJYO_COST_8
	 */
	public BigDecimal getDEPR_KEIJYO_COST_8() {
		return dEPR_KEIJYO_COST_8;
	}

	/**
	 * @param depr_keijyo_cost_8
	 */
	public void setDEPR_KEIJYO_COST_8(BigDecimal depr_keijyo_cost_8) {
		dEPR_KEIJYO_COST_8 = depr_keijyo_cost_8;
	}

	/**
	 * @return DEPR_KEIJYO_COST_9
	 */
	public BigDecimal getDEPR_KEIJYO_COST_9() {
		return dEPR_KEIJYO_COST_9;
	}

	/**
	 * @param depr_keijyo_cost_9
	 */
	public void setDEPR_KEIJYO_COST_9(BigDecimal depr_keijyo_cost_9) {
		dEPR_KEIJYO_COST_9 = depr_keijyo_cost_9;
	}

	/**
	 * @return DEPR_RIRON_COST_1
	 */
	public BigDecimal getDEPR_RIRON_COST_1() {
		return dEPR_RIRON_COST_1;
	}

	/**
	 * @param depr_riron_cost_1
	 */
	public void setDEPR_RIRON_COST_1(BigDecimal depr_riron_cost_1) {
		// Reached both directly and from setRironCostAt(1, value); the value is stored as passed,
		// null included.
		dEPR_RIRON_COST_1 = depr_riron_cost_1;
	}

	/**
	 * @return DEPR_RIRON_COST_10
	 */
	public BigDecimal getDEPR_RIRON_COST_10() {
		return dEPR_RIRON_COST_10;
	}

	/**
	 * @param depr_riron_cost_10
	 */
	public void setDEPR_RIRON_COST_10(BigDecimal depr_riron_cost_10) {
		dEPR_RIRON_COST_10 = depr_riron_cost_10;
	}

	/**
	 * @return DEPR_RIRON_COST_11
	 */
	public BigDecimal getDEPR_RIRON_COST_11() {
		return dEPR_RIRON_COST_11;
	}

	/**
	 * @param depr_riron_cost_11
	 */
	public void setDEPR_RIRON_COST_11(BigDecimal depr_riron_cost_11) {
		dEPR_RIRON_COST_11 = depr_riron_cost_11;
	}

	/**
	 * @return DEPR_RIRON_COST_12
	 */
	public BigDecimal getDEPR_RIRON_COST_12() {
		return dEPR_RIRON_COST_12;
	}

	/**
	 * @param depr_riron_cost_12
	 */
	public void setDEPR_RIRON_COST_12(BigDecimal depr_riron_cost_12) {
		dEPR_RIRON_COST_12 = depr_riron_cost_12;
	}

	/**
	 * @return DEPR_RIRON_COST_2
	 */
	public BigDecimal getDEPR_RIRON_COST_2() {
		return dEPR_RIRON_COST_2;
	}

	/**
	 * @param depr_riron_cost_2
	 */
	public void setDEPR_RIRON_COST_2(BigDecimal depr_riron_cost_2) {
		dEPR_RIRON_COST_2 = depr_riron_cost_2;
	}

	/**
	 * @return DEPR_RIRON_COST_3
	 */
	public BigDecimal getDEPR_RIRON_COST_3() {
		return dEPR_RIRON_COST_3;
	}

	/**
	 * @param depr_riron_cost_3
	 */
	public void setDEPR_RIRON_COST_3(BigDecimal depr_riron_cost_3) {
		dEPR_RIRON_COST_3 = depr_riron_cost_3;
	}

	/**
	 * @return DEPR_RIRON_COST_4
	 */
	public BigDecimal getDEPR_RIRON_COST_4() {
		return dEPR_RIRON_COST_4;
	}

	/**
	 * @param depr_riron_cost_4
	 */
	public void setDEPR_RIRON_COST_4(BigDecimal depr_riron_cost_4) {
		dEPR_RIRON_COST_4 = depr_riron_cost_4;
	}

	/**
	 * @return DEPR_RIRON_COST_5
	 */
	public BigDecimal getDEPR_RIRON_COST_5() {
		return dEPR_RIRON_COST_5;
	}

	/**
	 * @param depr_riron_cost_5
	 */
	public void setDEPR_RIRON_COST_5(BigDecimal depr_riron_cost_5) {
		dEPR_RIRON_COST_5 = depr_riron_cost_5;
	}

	/**
	 * @return DEPR_RIRON_COST_6
	 */
	public BigDecimal getDEPR_RIRON_COST_6() {
		return dEPR_RIRON_COST_6;
	}

	/**
	 * @param depr_riron_cost_6
	 */
	public void setDEPR_RIRON_COST_6(BigDecimal depr_riron_cost_6) {
		dEPR_RIRON_COST_6 = depr_riron_cost_6;
	}

	/**
	 * @return DEPR_RIRON_COST_7
	 */
	public BigDecimal getDEPR_RIRON_COST_7() {
		return dEPR_RIRON_COST_7;
	}

	/**
	 * @param depr_riron_cost_7
	 */
	public void setDEPR_RIRON_COST_7(BigDecimal depr_riron_cost_7) {
		dEPR_RIRON_COST_7 = depr_riron_cost_7;
	}

	/**
	 * @return DEPR_RIRON_COST_8
	 */
	public BigDecimal getDEPR_RIRON_COST_8() {
		return dEPR_RIRON_COST_8;
	}

	/**
	 * @param depr_riron_cost_8
	 */
	public void setDEPR_RIRON_COST_8(BigDecimal depr_riron_cost_8) {
		dEPR_RIRON_COST_8 = depr_riron_cost_8;
	}

	/**
	 * @return DEPR_RIRON_COST_9
	 */
	public BigDecimal getDEPR_RIRON_COST_9() {
		return dEPR_RIRON_COST_9;
	}

	/**
	 * @param depr_riron_cost_9
	 */
	public void setDEPR_RIRON_COST_9(BigDecimal depr_riron_cost_9) {
		dEPR_RIRON_COST_9 = depr_riron_cost_9;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		// Returns the stored Date object itself; Date is mutable, so a caller that changes it also
		// changes the value this record holds.
		return iNP_DATE;
	}

	/**
	 * @param inp_date
	 */
	public void setINP_DATE(Date inp_date) {
		// Keeps the caller's Date object rather than a copy, so later changes the caller makes to
		// that object show up here too.
		iNP_DATE = inp_date;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return NENDO
	 */
	public int getNENDO() {
		// NENDO is a primitive, so this never returns null; 0 means either unset or set to 0.
		return nENDO;
	}

	/**
	 * @param nendo
	 */
	public void setNENDO(int nendo) {
		nENDO = nendo;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upd_date
	 */
	public void setUPD_DATE(Date upd_date) {
		// Same ownership as setINP_DATE: the passed Date object is kept as is, null allowed.
		uPD_DATE = upd_date;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * 月度指定し、理論減価償却額設定.
	 * 
	 * @param tukido
	 * @param value
	 */
	public void setRironCostAt(int tukido, BigDecimal value) {
		// Each month check is a separate if rather than else-if, but the tests exclude each other,
		// so at most one setter runs. For tukido 5 the checks for 1 to 4 fail,
		// setDEPR_RIRON_COST_5 runs, then the checks for 6 to 12 fail.
		if (tukido == 1) {
			this.setDEPR_RIRON_COST_1(value);
		}
		if (tukido == 2) {
			this.setDEPR_RIRON_COST_2(value);
		}
		if (tukido == 3) {
			this.setDEPR_RIRON_COST_3(value);
		}
		if (tukido == 4) {
			this.setDEPR_RIRON_COST_4(value);
		}
		if (tukido == 5) {
			this.setDEPR_RIRON_COST_5(value);
		}
		if (tukido == 6) {
			this.setDEPR_RIRON_COST_6(value);
		}
		if (tukido == 7) {
			this.setDEPR_RIRON_COST_7(value);
		}
		if (tukido == 8) {
			this.setDEPR_RIRON_COST_8(value);
		}
		if (tukido == 9) {
			this.setDEPR_RIRON_COST_9(value);
		}
		if (tukido == 10) {
			this.setDEPR_RIRON_COST_10(value);
		}
		if (tukido == 11) {
			this.setDEPR_RIRON_COST_11(value);
		}
		// A tukido outside 1 to 12, such as 0 or 13, matches no check, so the call returns without
		// storing anything and without signalling; callers that need to know must check the range
		// first.
		if (tukido == 12) {
			this.setDEPR_RIRON_COST_12(value);
		}
	}

	/**
	 * 月度指定し、理論減価償却額取得.
	 * 
	 * @param tukido
	 * @return BigDecimal
	 */
	public BigDecimal getRironCostAt(int tukido) {
		// Returns at the first match, so tukido 3 stops after three comparisons and yields
		// dEPR_RIRON_COST_3, which is BigDecimal.ZERO if never set.
		if (tukido == 1) {
			return this.getDEPR_RIRON_COST_1();
		}
		if (tukido == 2) {
			return this.getDEPR_RIRON_COST_2();
		}
		if (tukido == 3) {
			return this.getDEPR_RIRON_COST_3();
		}
		if (tukido == 4) {
			return this.getDEPR_RIRON_COST_4();
		}
		if (tukido == 5) {
			return this.getDEPR_RIRON_COST_5();
		}
		if (tukido == 6) {
			return this.getDEPR_RIRON_COST_6();
		}
		if (tukido == 7) {
			return this.getDEPR_RIRON_COST_7();
		}
		if (tukido == 8) {
			return this.getDEPR_RIRON_COST_8();
		}
		if (tukido == 9) {
			return this.getDEPR_RIRON_COST_9();
		}
		if (tukido == 10) {
			return this.getDEPR_RIRON_COST_10();
		}
		if (tukido == 11) {
			return this.getDEPR_RIRON_COST_11();
		}
		if (tukido == 12) {
			return this.getDEPR_RIRON_COST_12();
		}

		// Reached only when tukido is outside 1 to 12. A slot that was explicitly set to null also
		// comes back as null, so a null result alone does not say which case occurred.
		return null;
	}

	/**
	 * 月度指定し、計上減価償却額設定.
	 * 
	 * @param tukido
	 * @param value
	 */
	public void setKeijyoCostAt(int tukido, BigDecimal value) {
		// Same dispatch as setRironCostAt, but it writes the KEIJYO series: tukido 12 lands in
		// dEPR_KEIJYO_COST_12, and values below 1 or above 12 are dropped silently.
		if (tukido == 1) {
			this.setDEPR_KEIJYO_COST_1(value);
		}
		if (tukido == 2) {
			this.setDEPR_KEIJYO_COST_2(value);
		}
		if (tukido == 3) {
			this.setDEPR_KEIJYO_COST_3(value);
		}
		if (tukido == 4) {
			this.setDEPR_KEIJYO_COST_4(value);
		}
		if (tukido == 5) {
			this.setDEPR_KEIJYO_COST_5(value);
		}
		if (tukido == 6) {
			this.setDEPR_KEIJYO_COST_6(value);
		}
		if (tukido == 7) {
			this.setDEPR_KEIJYO_COST_7(value);
		}
		if (tukido == 8) {
			this.setDEPR_KEIJYO_COST_8(value);
		}
		if (tukido == 9) {
			this.setDEPR_KEIJYO_COST_9(value);
		}
		if (tukido == 10) {
			this.setDEPR_KEIJYO_COST_10(value);
		}
		if (tukido == 11) {
			this.setDEPR_KEIJYO_COST_11(value);
		}
		if (tukido == 12) {
			this.setDEPR_KEIJYO_COST_12(value);
		}
	}

	/**
	 * 月度指定し、計上減価償却額取得.
	 * 
	 * @param tukido
	 * @return BigDecimal
	 */
	public BigDecimal getKeijyoCostAt(int tukido) {
		// Mirrors getRironCostAt for the KEIJYO series; with no prior set, getKeijyoCostAt(7)
		// returns the initial BigDecimal.ZERO.
		if (tukido == 1) {
			return this.getDEPR_KEIJYO_COST_1();
		}
		if (tukido == 2) {
			return this.getDEPR_KEIJYO_COST_2();
		}
		if (tukido == 3) {
			return this.getDEPR_KEIJYO_COST_3();
		}
		if (tukido == 4) {
			return this.getDEPR_KEIJYO_COST_4();
		}
		if (tukido == 5) {
			return this.getDEPR_KEIJYO_COST_5();
		}
		if (tukido == 6) {
			return this.getDEPR_KEIJYO_COST_6();
		}
		if (tukido == 7) {
			return this.getDEPR_KEIJYO_COST_7();
		}
		if (tukido == 8) {
			return this.getDEPR_KEIJYO_COST_8();
		}
		if (tukido == 9) {
			return this.getDEPR_KEIJYO_COST_9();
		}
		if (tukido == 10) {
			return this.getDEPR_KEIJYO_COST_10();
		}
		if (tukido == 11) {
			return this.getDEPR_KEIJYO_COST_11();
		}
		if (tukido == 12) {
			return this.getDEPR_KEIJYO_COST_12();
		}

		// Out-of-range month, for example -1 or 13, returns null, so code that calls add or
		// compareTo on the result must guard against it.
		return null;
	}

	/**
	 * 月度指定し、実績減価償却額設定.
	 * 
	 * @param tukido
	 * @param value
	 */
	public void setJissekiCostAt(int tukido, BigDecimal value) {
		// Goes through setDEPR_JISSEKI_COST_n rather than the field, so the named setter and this
		// method always store to the same slot; tukido 8 ends in dEPR_JISSEKI_COST_8.
		if (tukido == 1) {
			this.setDEPR_JISSEKI_COST_1(value);
		}
		if (tukido == 2) {
			this.setDEPR_JISSEKI_COST_2(value);
		}
		if (tukido == 3) {
			this.setDEPR_JISSEKI_COST_3(value);
		}
		if (tukido == 4) {
			this.setDEPR_JISSEKI_COST_4(value);
		}
		if (tukido == 5) {
			this.setDEPR_JISSEKI_COST_5(value);
		}
		if (tukido == 6) {
			this.setDEPR_JISSEKI_COST_6(value);
		}
		if (tukido == 7) {
			this.setDEPR_JISSEKI_COST_7(value);
		}
		if (tukido == 8) {
			this.setDEPR_JISSEKI_COST_8(value);
		}
		if (tukido == 9) {
			this.setDEPR_JISSEKI_COST_9(value);
		}
		if (tukido == 10) {
			this.setDEPR_JISSEKI_COST_10(value);
		}
		if (tukido == 11) {
			this.setDEPR_JISSEKI_COST_11(value);
		}
		// No else branch follows, so any other month number leaves all twelve JISSEKI slots
		// unchanged.
		if (tukido == 12) {
			this.setDEPR_JISSEKI_COST_12(value);
		}
	}

	/**
	 * 月度指定し、実績減価償却額取得.
	 * 
	 * @param tukido
	 * @return BigDecimal
	 */
	public BigDecimal getJissekiCostAt(int tukido) {
		// Mirrors the other two indexed getters. A loop summing months 1 to 12 through this method
		// never reaches the final null return, but it still meets null from any slot that was set
		// to null.
		if (tukido == 1) {
			return this.getDEPR_JISSEKI_COST_1();
		}
		if (tukido == 2) {
			return this.getDEPR_JISSEKI_COST_2();
		}
		if (tukido == 3) {
			return this.getDEPR_JISSEKI_COST_3();
		}
		if (tukido == 4) {
			return this.getDEPR_JISSEKI_COST_4();
		}
		if (tukido == 5) {
			return this.getDEPR_JISSEKI_COST_5();
		}
		if (tukido == 6) {
			return this.getDEPR_JISSEKI_COST_6();
		}
		if (tukido == 7) {
			return this.getDEPR_JISSEKI_COST_7();
		}
		if (tukido == 8) {
			return this.getDEPR_JISSEKI_COST_8();
		}
		if (tukido == 9) {
			return this.getDEPR_JISSEKI_COST_9();
		}
		if (tukido == 10) {
			return this.getDEPR_JISSEKI_COST_10();
		}
		if (tukido == 11) {
			return this.getDEPR_JISSEKI_COST_11();
		}
		if (tukido == 12) {
			return this.getDEPR_JISSEKI_COST_12();
		}

		// Only reachable for a month outside 1 to 12; the twelve valid months each return earlier.
		return null;
	}

}
