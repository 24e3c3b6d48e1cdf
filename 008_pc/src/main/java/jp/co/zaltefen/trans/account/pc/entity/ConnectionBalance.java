/*
 * Holds one row of consolidated balance data: code and name pairs for company, customer, place
 * company, three consolidation item levels and three segments, plus a month balance, two company
 * codes with two company amounts, an int debit/credit division and an item kind. Every accessor
 * only stores or returns its field, with no validation, conversion or copying, so whoever fills
 * the object decides how the fields relate. Object fields stay null until set, and the int
 * division starts at 0. toString flattens most fields into one slash-separated line for logging or
 * comparison.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;

/**
 * 連結残高情報を表す
 */
public class ConnectionBalance {

	/** T14用COMPANY_CODE */
	private String companyCode;

	/** T14用COMPANY_NAME */
	private String companyName;

	/** T14用CUSTOMER_CODE */
	private String customerCode;

	/** T14用CUSTOMER_NAME */
	private String customerName;

	/** T14用PLACE_COMPANY_CODE */
	private String placeCompanyCode;

	/** T14用PLACE_COMPANY_NAME */
	private String placeCompanyName;

	/** T14用CONS01_CODE */
	private String consItemCode;

	/** T14用CONS01_NAME */
	private String consItemName;

	/** T14用CONS02_CODE */
	private String consSubItemCode;

	/** T14用CONS02_NAME */
	private String consSubItemName;

	/** T14用CONS03_CODE */
	private String consBdItemCode;

	/** T14用CONS03_NAME */
	private String consBdItemName;

	/** T14用SEGMENT1_CODE */
	private String segment1Code;

	/** T14用SEGMENT1_NAME */
	private String segment1Name;

	/** T14用SEGMENT2_CODE */
	private String segment2Code;

	/** T14用SEGMENT2_NAME */
	private String segment2Name;

	/** T14用SEGMENT3_CODE */
	private String segment3Code;

	/** T14用SEGMENT3_NAME */
	private String segment3Name;

	/** T14用MON_BAL */
	private BigDecimal balanceAmount;

	/** 会社１コード */
	private String company1Code;

	/** 会社２コード */
	private String company2Code;

	/** T14用COMP_1 */
	// 当月繰越残高（連結優先順位1）
	// 当月繰越残高の内、連結優先順位の番号が順位1に対応している会社の金額
	// 例）会社Aの連結優先順位が順位1の場合、SUM(AP_MON_BAL)
	private BigDecimal company1Amount;

	/** T14用COMP_2 */
	// 当月繰越残高（連結優先順位2）
	// 当月繰越残高の内、連結優先順位の番号が順位2、順位3に対応している会社の金額
	// 例１）会社A（優先順位1）、会社B（優先順位3）の場合
	// 会社「A」のcomp_1カラムに SUM(AP_MON_BAL)
	// 会社「B」のcomp_2カラムに SUM(AP_MON_BAL)
	// 例２）会社A（優先順位3）、会社B（優先順位4）の場合
	// 会社「A」のcomp_2カラムに SUM(AP_MON_BAL)
	private BigDecimal company2Amount;

	/** T14用D_C_DIVISION */
	private int dCDivision;

	/** 品目タイプ */
	private String itemKind;

	/**
	 * @return dCDivision
	 */
	public int getDCDivision() {
		// Returns 0 when setDCDivision has never been called, because the int field takes Java's
		// default, so an unset division cannot be told apart from an explicit 0.
		return dCDivision;
	}

	/**
	 * @param division
	 */
	public void setDCDivision(int division) {
		// Stores the value as given; no range of division values is checked here.
		dCDivision = division;
	}
	/**
	 * @return itemKind
	 */
	public String getItemKind() {
		// Returns null until setItemKind is called, since the field has no initializer.
		return itemKind;
	}

	/**
	 * @param itemKind
	 */
	public void setItemKind(String itemKind) {
		this.itemKind = itemKind;
	}


	/**
	 * @return T14用MON_BAL
	 */
	public BigDecimal getBalanceAmount() {
		// Returns the same BigDecimal reference that was set, or null if none was, so callers
		// doing arithmetic on the balance must handle null first.
		return balanceAmount;
	}

	/**
	 * @param balanceAmount
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		// BigDecimal is immutable, so sharing the caller's reference here cannot let another
		// holder change the stored amount later.
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return company1Code
	 */
	public String getCompany1Code() {
		// Nothing in this class ties this code to company1Amount; the pairing of a code with an
		// amount is kept only by whoever fills the object.
		return company1Code;
	}

	/**
	 * @param company1Code
	 */
	public void setCompany1Code(String company1Code) {
		this.company1Code = company1Code;
	}

	/**
	 * @return company2Code
	 */
	public String getCompany2Code() {
		return company2Code;
	}

	/**
	 * @param company2Code
	 */
	public void setCompany2Code(String company2Code) {
		this.company2Code = company2Code;
	}

	/**
	 * @return company1Amount
	 */
	public BigDecimal getCompany1Amount() {
		// Null until set, like the other BigDecimal fields.
		return company1Amount;
	}

	/**
	 * @param comp1Amount
	 */
	public void setCompany1Amount(BigDecimal comp1Amount) {
		// Overwrites any earlier amount rather than adding to it, so a caller totalling several
		// rows must sum them before setting.
		company1Amount = comp1Amount;
	}

	/**
	 * @return company2Amount
	 */
	public BigDecimal getCompany2Amount() {
		return company2Amount;
	}

	/**
	 * @param comp2Amount
	 */
	public void setCompany2Amount(BigDecimal comp2Amount) {
		// Same overwrite rule as setCompany1Amount; the two amounts are independent fields and
		// nothing here keeps them consistent with balanceAmount.
		company2Amount = comp2Amount;
	}

	/**
	 * @return T14用COMPANY_CODE
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return T14用COMPANY_NAME
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return T14用CONS03_CODE
	 */
	public String getConsBdItemCode() {
		return consBdItemCode;
	}

	/**
	 * @param consBkItemCode
	 */
	public void setConsBdItemCode(String consBkItemCode) {
		this.consBdItemCode = consBkItemCode;
	}

	/**
	 * @return T14用CONS03_NAME
	 */
	public String getConsBdItemName() {
		return consBdItemName;
	}

	/**
	 * @param consBkItemName
	 */
	public void setConsBdItemName(String consBkItemName) {
		this.consBdItemName = consBkItemName;
	}

	/**
	 * @return T14用CONS01_CODE
	 */
	public String getConsItemCode() {
		return consItemCode;
	}

	/**
	 * @param consItemCode
	 */
	public void setConsItemCode(String consItemCode) {
		this.consItemCode = consItemCode;
	}

	/**
	 * @return T14用CONS01_NAME
	 */
	public String getConsItemName() {
		return consItemName;
	}

	/**
	 * @param consItemName
	 */
	public void setConsItemName(String consItemName) {
		this.consItemName = consItemName;
	}

	/**
	 * @return T14用CONS02_CODE
	 */
	public String getConsSubItemCode() {
		return consSubItemCode;
	}

	/**
	 * @param consSubItemCode
	 */
	public void setConsSubItemCode(String consSubItemCode) {
		this.consSubItemCode = consSubItemCode;
	}

	/**
	 * @return T14用CONS02_NAME
	 */
	public String getConsSubItemName() {
		return consSubItemName;
	}

	/**
	 * @param consSubItemName
	 */
	public void setConsSubItemName(String consSubItemName) {
		this.consSubItemName = consSubItemName;
	}

	/**
	 * @return T14用CUSTOMER_CODE
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return T14用CUSTOMER_NAME
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return T14用PLACE_COMPANY_CODE
	 */
	public String getPlaceCompanyCode() {
		return placeCompanyCode;
	}

	/**
	 * @param placeCompanyCode
	 */
	public void setPlaceCompanyCode(String placeCompanyCode) {
		this.placeCompanyCode = placeCompanyCode;
	}

	/**
	 * @return T14用PLACE_COMPANY_NAME
	 */
	public String getPlaceCompanyName() {
		return placeCompanyName;
	}

	/**
	 * @param placeCompanyName
	 */
	public void setPlaceCompanyName(String placeCompanyName) {
		this.placeCompanyName = placeCompanyName;
	}

	/**
	 * @return T14用SEGMENT1_CODE
	 */
	public String getSegment1Code() {
		return segment1Code;
	}

	/**
	 * @param segment1Code
	 */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/**
	 * @return T14用SEGMENT1_NAME
	 */
	public String getSegment1Name() {
		return segment1Name;
	}

	/**
	 * @param segment1Name
	 */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/**
	 * @return T14用SEGMENT2_CODE
	 */
	public String getSegment2Code() {
		return segment2Code;
	}

	/**
	 * @param segment2Code
	 */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/**
	 * @return T14用SEGMENT2_NAME
	 */
	public String getSegment2Name() {
		return segment2Name;
	}

	/**
	 * @param segment2Name
	 */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/**
	 * @return T14用SEGMENT3_CODE
	 */
	public String getSegment3Code() {
		return segment3Code;
	}

	/**
	 * @param segment3Code
	 */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/**
	 * @return T14用SEGMENT3_NAME
	 */
	public String getSegment3Name() {
		return segment3Name;
	}

	/**
	 * @param segment3Name
	 */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// A local StringBuilder is enough because the buffer never leaves this method.
		StringBuilder buff = new StringBuilder();

		// companyCode is written without a leading slash and every later field is prefixed with
		// one, so the 23 values appended here give 22 separators; a null field appears as the text
		// null.
		buff.append(companyCode);
		buff.append("/").append(companyName);
		buff.append("/").append(customerCode);
		buff.append("/").append(customerName);
		buff.append("/").append(placeCompanyCode);
		buff.append("/").append(placeCompanyName);
		buff.append("/").append(consItemCode);
		buff.append("/").append(consItemName);
		buff.append("/").append(consSubItemCode);
		buff.append("/").append(consSubItemName);
		buff.append("/").append(consBdItemCode);
		buff.append("/").append(consBdItemName);
		buff.append("/").append(segment1Code);
		buff.append("/").append(segment1Name);
		buff.append("/").append(segment2Code);
		buff.append("/").append(segment2Name);
		buff.append("/").append(segment3Code);
		buff.append("/").append(segment3Name);
		// BigDecimal values go through their toString, so an amount with negative scale such as
		// new BigDecimal("1E+3") prints as 1E+3 rather than 1000, and an unset amount prints null.
		buff.append("/").append(balanceAmount);
		// company1Code and company2Code are not appended, so the line covers 23 of the 25 fields,
		// and two rows that differ only in those codes print identically.
		buff.append("/").append(company1Amount);
		buff.append("/").append(company2Amount);
		// Unlike the object fields around it, the int division always prints as digits, 0 when
		// never set.
		buff.append("/").append(dCDivision);
		buff.append("/").append(itemKind);
		// Example: with only companyCode set to A and dCDivision to 1, the result is A, then
		// seventeen /null for the names and codes, three /null for the amounts, /1, and a final
		// /null for itemKind.
		return buff.toString();
	}
}
