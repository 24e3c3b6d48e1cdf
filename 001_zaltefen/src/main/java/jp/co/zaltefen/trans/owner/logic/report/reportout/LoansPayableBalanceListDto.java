/*
 * Holds one row of the loan balance list as plain fields read from and written to through getters
 * and setters. toObjectArray hands the row out as a 25-value list in a fixed column order, and
 * toString uses the same order. Text fields start as empty strings and amounts start at 0. The
 * five Date fields have no initializer, so each stays null until its setter is called, and a null
 * then shows up as "null" in toString and as a null entry in the list.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 借入残高一覧
 */
public class LoansPayableBalanceListDto implements TInterfaceHasToObjectArray {

	/** TABLE */
	public static final String TABLE = "OW_LOAN_HDR";

	/** リース区分 */
	private String lEASE_KBN = "";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 会社名 */
	private String kAI_NAME_S = "";

	/** 借入番号 */
	private String lOAN_NO = "";

	/** DATA番号 */
	private String lOAN_DATA_NO = "";

	/** 船コード */
	private String vESSEL_CODE = "";

	/** 船名 */
	private String vESSEL_NAMES = "";

	/** 船主コード */
	private String aGENT_CODE = "";

	/** 船主名 */
	private String tRI_NAME_S = "";

	/** BUILDING_CONTRACT_DATE */
	private Date bUILDING_CONTRACT_DATE;

	/** 契約日 */
	private Date cONTRACT_DATE;

	/** 直近借入日 */
	private Date lASTLOAN;

	/** LASTREMAIN */
	private Date lASTREMAIN;

	/** 利息タイプ */
	private String rATE_TYPE = "";

	/** 利息種別 */
	private String rATE_KIND = "";

	/** 利率 */
	private double iNTEREST_RATE = 0d;

	/** BALLOON_CUR */
	private String bALLOON_CUR = "";

	/** BALLOON_AMOUNT */
	private double bALLOON_AMOUNT = 0d;

	/** MULTI_CURRENCY */
	private String mULTI_CURRENCY = "";

	/** 借入総額 */
	private double lOAN_TOTAL = 0d;

	/** LOAN_REMAIN */
	private double rEMAIN_AMOUNT = 0d;

	/** 当月借入金額累計 */
	private double lOAN_AMOUNT = 0d;

	/** 元金返済予定 */
	private double pAYMENT_AMOUNT = 0d;

	/** 通貨種別 */
	private String cUR_CODE = "";

	/** BANK_PAYMENT_DATE */
	private Date bANK_PAYMENT_DATE;

	/**
	 * @return bANK_PAYMENT_DATE
	 */
	public Date getBANK_PAYMENT_DATE() {
		// Returns the stored reference itself, so a caller that changes the Date also changes the
		// value held by this row.
		return bANK_PAYMENT_DATE;
	}

	/**
	 * @return lOAN_TOTAL
	 */
	public double getLOAN_TOTAL() {
		// Stays 0 until setLOAN_TOTAL is called, and that 0 is what toObjectArray emits at index
		// 19.
		return lOAN_TOTAL;
	}

	/**
	 * @return rEMAIN_AMOUNT
	 */
	public double getREMAIN_AMOUNT() {
		// Emitted at index 20 of toObjectArray, right after the loan total.
		return rEMAIN_AMOUNT;
	}

	/**
	 * @return lOAN_AMOUNT
	 */
	public double getLOAN_AMOUNT() {
		return lOAN_AMOUNT;
	}

	/**
	 * @return pAYMENT_AMOUNT
	 */
	public double getPAYMENT_AMOUNT() {
		return pAYMENT_AMOUNT;
	}

	/**
	 * @return cUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @return lEASE_KBN
	 */
	public String getLEASE_KBN() {
		// Emitted first, at index 0 of toObjectArray, so it leads every exported row.
		return lEASE_KBN;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @return lOAN_NO
	 */
	public String getLOAN_NO() {
		return lOAN_NO;
	}

	/**
	 * @return lOAN_DATA_NO
	 */
	public String getLOAN_DATA_NO() {
		return lOAN_DATA_NO;
	}

	/**
	 * @return vESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return vESSEL_CODE;
	}

	/**
	 * @return vESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * @return aGENT_CODE
	 */
	public String getAGENT_CODE() {
		return aGENT_CODE;
	}

	/**
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @return bUILDING_CONTRACT_DATE
	 */
	public Date getBUILDING_CONTRACT_DATE() {
		// Null unless set, because the field has no default value.
		return bUILDING_CONTRACT_DATE;
	}

	/**
	 * @return cONTRACT_DATE
	 */
	public Date getCONTRACT_DATE() {
		return cONTRACT_DATE;
	}

	/**
	 * @return lASTLOAN
	 */
	public Date getLASTLOAN() {
		return lASTLOAN;
	}

	/**
	 * @return lASTREMAIN
	 */
	public Date getLASTREMAIN() {
		return lASTREMAIN;
	}

	/**
	 * @return rATE_TYPE
	 */
	public String getRATE_TYPE() {
		return rATE_TYPE;
	}

	/**
	 * @return rATE_KIND
	 */
	public String getRATE_KIND() {
		return rATE_KIND;
	}

	/**
	 * @return iNTEREST_RATE
	 */
	public double getINTEREST_RATE() {
		// Emitted at index 15 of toObjectArray as a boxed Double.
		return iNTEREST_RATE;
	}

	/**
	 * @return bALLOON_CUR
	 */
	public String getBALLOON_CUR() {
		return bALLOON_CUR;
	}

	/**
	 * @return bALLOON_AMOUNT
	 */
	public double getBALLOON_AMOUNT() {
		return bALLOON_AMOUNT;
	}

	/**
	 * @return mULTI_CURRENCY
	 */
	public String getMULTI_CURRENCY() {
		return mULTI_CURRENCY;
	}

	/**
	 * @param bank_payment_date bANK_PAYMENT_DATE
	 */
	public void setBANK_PAYMENT_DATE(Date bank_payment_date) {
		// Stores the caller's Date reference without copying it, and null is accepted.
		bANK_PAYMENT_DATE = bank_payment_date;
	}

	/**
	 * @param loan_total lOAN_TOTAL
	 */
	public void setLOAN_TOTAL(double loan_total) {
		// Any double is accepted as is, including negative or NaN values, since no range is
		// checked.
		lOAN_TOTAL = loan_total;
	}

	/**
	 * @param remain_amount rEMAIN_AMOUNT
	 */
	public void setREMAIN_AMOUNT(double remain_amount) {
		rEMAIN_AMOUNT = remain_amount;
	}

	/**
	 * @param loan_amount lOAN_AMOUNT
	 */
	public void setLOAN_AMOUNT(double loan_amount) {
		lOAN_AMOUNT = loan_amount;
	}

	/**
	 * @param payment_amount pAYMENT_AMOUNT
	 */
	public void setPAYMENT_AMOUNT(double payment_amount) {
		pAYMENT_AMOUNT = payment_amount;
	}

	/**
	 * @param cur_code cUR_CODE
	 */
	public void setCUR_CODE(String cur_code) {
		// Passing null replaces the "" default, and toObjectArray then carries null at index 23
		// instead of an empty string.
		cUR_CODE = cur_code;
	}

	/**
	 * @param lease_kbn lEASE_KBN
	 */
	public void setLEASE_KBN(String lease_kbn) {
		// A null here would also print as "null" at the head of toString.
		lEASE_KBN = lease_kbn;
	}

	/**
	 * @param kai_code kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @param kai_name_s kAI_NAME_S
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		kAI_NAME_S = kai_name_s;
	}

	/**
	 * @param loan_no lOAN_NO
	 */
	public void setLOAN_NO(String loan_no) {
		lOAN_NO = loan_no;
	}

	/**
	 * @param loan_data_no lOAN_DATA_NO
	 */
	public void setLOAN_DATA_NO(String loan_data_no) {
		lOAN_DATA_NO = loan_data_no;
	}

	/**
	 * @param vessel_code vESSEL_CODE
	 */
	public void setVESSEL_CODE(String vessel_code) {
		vESSEL_CODE = vessel_code;
	}

	/**
	 * @param vessel_names vESSEL_NAMES
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		vESSEL_NAMES = vessel_names;
	}

	/**
	 * @param agent_code aGENT_CODE
	 */
	public void setAGENT_CODE(String agent_code) {
		aGENT_CODE = agent_code;
	}

	/**
	 * @param tri_name_s tRI_NAME_S
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		tRI_NAME_S = tri_name_s;
	}

	/**
	 * @param building_contract_date bUILDING_CONTRACT_DATE
	 */
	public void setBUILDING_CONTRACT_DATE(Date building_contract_date) {
		bUILDING_CONTRACT_DATE = building_contract_date;
	}

	/**
	 * @param contract_date cONTRACT_DATE
	 */
	public void setCONTRACT_DATE(Date contract_date) {
		// Same reference rule as the other Date setters: the object is shared, not copied.
		cONTRACT_DATE = contract_date;
	}

	/**
	 * @param lastloan lASTLOAN
	 */
	public void setLASTLOAN(Date lastloan) {
		lASTLOAN = lastloan;
	}

	/**
	 * @param lastremain lASTREMAIN
	 */
	public void setLASTREMAIN(Date lastremain) {
		lASTREMAIN = lastremain;
	}

	/**
	 * @param rate_type rATE_TYPE
	 */
	public void setRATE_TYPE(String rate_type) {
		rATE_TYPE = rate_type;
	}

	/**
	 * @param rate_kind rATE_KIND
	 */
	public void setRATE_KIND(String rate_kind) {
		rATE_KIND = rate_kind;
	}

	/**
	 * @param interest_rate iNTEREST_RATE
	 */
	public void setINTEREST_RATE(double interest_rate) {
		// No rounding is done here, so the value is exported at full double precision.
		iNTEREST_RATE = interest_rate;
	}

	/**
	 * @param balloon_cur bALLOON_CUR
	 */
	public void setBALLOON_CUR(String balloon_cur) {
		bALLOON_CUR = balloon_cur;
	}

	/**
	 * @param balloon_amount bALLOON_AMOUNT
	 */
	public void setBALLOON_AMOUNT(double balloon_amount) {
		bALLOON_AMOUNT = balloon_amount;
	}

	/**
	 * @param multi_currency mULTI_CURRENCY
	 */
	public void setMULTI_CURRENCY(String multi_currency) {
		// Emitted at index 18, between the balloon amount and the loan total.
		mULTI_CURRENCY = multi_currency;
	}


	/**
	 * Gives a slash-separated dump for logging, in the same field order as toObjectArray.
	 */
	@Override
	public String toString() {
		// StringBuffer is synchronized, but the buffer is local to this call, so nothing is shared
		// between threads.
		StringBuffer buff = new StringBuffer("");
		// The class only implements an interface, so this is Object.toString: the class name, '@'
		// and the hash code in hex.
		buff.append(super.toString());
		// The empty prefix puts lEASE_KBN directly after the hash text with no separator. All
		// later fields get a leading "/".
		buff.append("").append(lEASE_KBN);
		buff.append("/").append(kAI_CODE);
		buff.append("/").append(kAI_NAME_S);
		buff.append("/").append(lOAN_NO);
		buff.append("/").append(lOAN_DATA_NO);
		buff.append("/").append(vESSEL_CODE);
		buff.append("/").append(vESSEL_NAMES);
		buff.append("/").append(aGENT_CODE);
		buff.append("/").append(tRI_NAME_S);
		// A Date that was never set prints as the text "null" here.
		buff.append("/").append(bUILDING_CONTRACT_DATE);
		buff.append("/").append(cONTRACT_DATE);
		buff.append("/").append(lASTLOAN);
		buff.append("/").append(lASTREMAIN);
		buff.append("/").append(rATE_TYPE);
		buff.append("/").append(rATE_KIND);
		// Doubles print in Java's default form, so 1.5 prints as "1.5" and 0 prints as "0.0".
		buff.append("/").append(iNTEREST_RATE);
		buff.append("/").append(bALLOON_CUR);
		buff.append("/").append(bALLOON_AMOUNT);
		buff.append("/").append(mULTI_CURRENCY);
		buff.append("/").append(lOAN_TOTAL);
		buff.append("/").append(rEMAIN_AMOUNT);
		buff.append("/").append(lOAN_AMOUNT);
		buff.append("/").append(pAYMENT_AMOUNT);
		buff.append("/").append(cUR_CODE);
		buff.append("/").append(bANK_PAYMENT_DATE);
		// Appending "" adds nothing to the text.
		buff.append("");
		return buff.toString();
	}

	/**
	 * Boxing is suppressed because the six double fields are auto-boxed to Double when they are
	 * added to the List<Object>.
	 */
	@SuppressWarnings("boxing")
	public List<Object> toObjectArray() {

		// A new list is built on each call, so a caller may modify it without touching this row.
		List<Object> list = new ArrayList<Object>();
		// The positions are fixed: index 0 lEASE_KBN through index 24 bANK_PAYMENT_DATE, 25
		// entries in all. Whoever reads this list depends on that order, so a field must be
		// inserted at the same place in toString to keep the two aligned.
		list.add(lEASE_KBN);
		list.add(kAI_CODE);
		list.add(kAI_NAME_S);
		list.add(lOAN_NO);
		list.add(lOAN_DATA_NO);
		list.add(vESSEL_CODE);
		list.add(vESSEL_NAMES);
		list.add(aGENT_CODE);
		list.add(tRI_NAME_S);
		// Dates are added as Date objects, possibly null, with no formatting.
		list.add(bUILDING_CONTRACT_DATE);
		list.add(cONTRACT_DATE);
		list.add(lASTLOAN);
		list.add(lASTREMAIN);
		list.add(rATE_TYPE);
		list.add(rATE_KIND);
		// For example, a rate of 2.5 becomes Double 2.5 at index 15.
		list.add(iNTEREST_RATE);
		list.add(bALLOON_CUR);
		list.add(bALLOON_AMOUNT);
		list.add(mULTI_CURRENCY);
		list.add(lOAN_TOTAL);
		list.add(rEMAIN_AMOUNT);
		list.add(lOAN_AMOUNT);
		list.add(pAYMENT_AMOUNT);
		list.add(cUR_CODE);
		// This is the last entry, index 24, which gives a list of size 25.
		list.add(bANK_PAYMENT_DATE);
		return list;
	}
}
