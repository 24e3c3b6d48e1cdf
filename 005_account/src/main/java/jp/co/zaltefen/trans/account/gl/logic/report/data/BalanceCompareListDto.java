/*
 * Carries the conditions for a balance comparison listing as plain mutable properties. Each field
 * has one getter and one setter with no logic between them. The current period and the pre period
 * are each kept twice: once as Timestamp fields and once as separate String fields. Nothing here
 * keeps the two forms in step, so whoever sets one form must set the other. Unset String and
 * Timestamp fields read as null, and unset int fields read as 0.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

public class BalanceCompareListDto {
	
	private String kaiCode;
	private String usrId;
	private String prgId;
	private String dpkSsk;
	/**
	 * dispLvl is a String in this class, while dpkLvl and udrDepKbn are ints. Code that copies
	 * these values to or from another object that types them differently must convert them.
	 */
	private String dispLvl;
	private Timestamp strDate;
	private Timestamp endDate;
	/**
	 * stringStrDate and stringEndDate are stored apart from strDate and endDate. Setting the
	 * String form does not parse it, and setting the Timestamp form does not format it.
	 */
	private String stringStrDate;
	private String stringEndDate;
	/**
	 * preStrDate and preEndDate form a second period beside strDate and endDate. The class holds
	 * no link between the two ranges and checks no order within either one.
	 */
	private Timestamp preStrDate;
	private Timestamp preEndDate;
	private String stringPreStrDate;
	private String stringPreEndDate;
	private int dpkLvl;
	private int udrDepKbn;
	private String uprDepCode;
	private String depCode;
	private String ksnKbn;
	private String updKbn;
	/**
	 * knrCol1 to knrCol3 are ints that default to 0. The swkKnrCol and zanKnrCol fields below are
	 * Strings that default to null. Nothing in this class ties the int columns to the String
	 * columns.
	 */
	private int knrCol1;
	private int knrCol2;
	private int knrCol3;
	/**
	 * beginCode and endCode come in three numbered pairs, 0 to 2. No check compares a begin code
	 * with its end code, so an inverted range is stored as given.
	 */
	private String beginCode0;
	private String endCode0;
	private String beginCode1;
	private String endCode1;
	private String beginCode2;
	private String endCode2;
	private String swkKnrCol1;
	private String swkKnrCol2;
	private String swkKnrCol3;
	private String zanKnrCol1;
	private String zanKnrCol2;
	private String zanKnrCol3;
	private String itemSystem;

	public String getKaiCode() {
		return this.kaiCode;
	}

	public String getUsrId() {
		return this.usrId;
	}

	public String getPrgId() {
		return this.prgId;
	}

	public String getDpkSsk() {
		return this.dpkSsk;
	}

	public int getDpkLvl() {
		return this.dpkLvl;
	}

	public int getUdrDepKbn() {
		return this.udrDepKbn;
	}

	public String getUprDepCode() {
		return this.uprDepCode;
	}

	public String getDepCode() {
		return this.depCode;
	}

	public String getKsnKbn() {
		return this.ksnKbn;
	}

	public String getUpdKbn() {
		return this.updKbn;
	}

	public int getKnrCol1() {
		return this.knrCol1;
	}

	public int getKnrCol2() {
		return this.knrCol2;
	}

	public int getKnrCol3() {
		return this.knrCol3;
	}

	/**
	 * Returns the stored Timestamp itself. Mutating it, for example with setTime, also alters this
	 * object's period.
	 */
	public Timestamp getStrDate() {
		return this.strDate;
	}

	public Timestamp getEndDate() {
		return this.endDate;
	}

	public String getStringStrDate() {
		return this.stringStrDate;
	}

	public String getStringEndDate() {
		return this.stringEndDate;
	}

	public Timestamp getPreStrDate() {
		return this.preStrDate;
	}

	public Timestamp getPreEndDate() {
		return this.preEndDate;
	}

	public String getStringPreStrDate() {
		return this.stringPreStrDate;
	}

	public String getStringPreEndDate() {
		return this.stringPreEndDate;
	}

	public String getBeginCode0() {
		return this.beginCode0;
	}

	public String getBeginCode1() {
		return this.beginCode1;
	}

	public String getBeginCode2() {
		return this.beginCode2;
	}

	public String getEndCode0() {
		return this.endCode0;
	}

	public String getEndCode1() {
		return this.endCode1;
	}

	public String getEndCode2() {
		return this.endCode2;
	}

	/**
	 * Returns the String form of dispLvl, which is null if setDispLvl was never called.
	 */
	public String getDispLvl() {
		return this.dispLvl;
	}

	public String getSwkKnrCol1() {
		return this.swkKnrCol1;
	}

	public String getSwkKnrCol2() {
		return this.swkKnrCol2;
	}

	public String getSwkKnrCol3() {
		return this.swkKnrCol3;
	}

	public String getZanKnrCol1() {
		return this.zanKnrCol1;
	}

	public String getZanKnrCol2() {
		return this.zanKnrCol2;
	}

	public String getZanKnrCol3() {
		return this.zanKnrCol3;
	}

	public String getItemSystem() {
		return this.itemSystem;
	}

	public void setKaiCode(String value) {
		this.kaiCode = value;
	}

	public void setUsrId(String value) {
		this.usrId = value;
	}

	public void setPrgId(String value){
		this.prgId = value;
	}

	public void setDpkSsk(String value) {
		this.dpkSsk = value;
	}

	public void setDpkLvl(int value) {
		this.dpkLvl = value;
	}

	public void setUdrDepKbn(int value) {
		this.udrDepKbn = value;
	}

	public void setUprDepCode(String value) {
		this.uprDepCode = value;
	}

	public void setDepCode(String value)  {
		this.depCode = value;
	}

	public void setKsnKbn(String value) {
		this.ksnKbn = value;
	}

	public void setUpdKbn(String value) {
		this.updKbn = value;
	}

	public void setKnrCol1(int value) {
		this.knrCol1 = value;
	}

	public void setKnrCol2(int value) {
		this.knrCol2 = value;
	}

	public void setKnrCol3(int value) {
		this.knrCol3 = value;
	}

	/**
	 * Stores the reference as passed, including null. stringStrDate keeps whatever value it had
	 * before.
	 */
	public void setStrDate(Timestamp value) {
		this.strDate = value;
	}

	public void setEndDate(Timestamp value) {
		this.endDate = value;
	}

	public void setStringStrDate(String value) {
		this.stringStrDate = value;
	}

	public void setStringEndDate(String value) {
		this.stringEndDate = value;
	}

	/**
	 * Each begin or end code is set on its own, so a caller filling one pair must call both
	 * setters for that number.
	 */
	public void setBeginCode0(String value) {
		this.beginCode0 = value;
	}

	public void setBeginCode1(String value) {
		this.beginCode1 = value;
	}

	public void setBeginCode2(String value) {
		this.beginCode2 = value;
	}

	public void setEndCode0(String value) {
		this.endCode0 = value;
	}

	public void setEndCode1(String value) {
		this.endCode1 = value;
	}

	public void setEndCode2(String value) {
		this.endCode2 = value;
	}

	public void setDispLvl(String value) {
		this.dispLvl = value;
	}

    public void setSwkKnrCol1(String value) {
        this.swkKnrCol1 = value;
    }

    public void setSwkKnrCol2(String value) {
        this.swkKnrCol2 = value;
    }

    public void setSwkKnrCol3(String value) {
        this.swkKnrCol3 = value;
    }

    public void setZanKnrCol1(String value) {
        this.zanKnrCol1 = value;
    }

    public void setZanKnrCol2(String value) {
        this.zanKnrCol2 = value;
    }

    public void setZanKnrCol3(String value) {
        this.zanKnrCol3 = value;
    }

	public void setItemSystem(String value) {
		this.itemSystem = value;
	}

    /**
     * Stores only the Timestamp. stringPreStrDate is not updated and must be set separately if
     * readers need it.
     */
    public void setPreStrDate(Timestamp value) {
		this.preStrDate = value;
	}

	public void setPreEndDate(Timestamp value) {
		this.preEndDate = value;
	}

	public void setStringPreStrDate(String value) {
		this.stringPreStrDate = value;
	}

	public void setStringPreEndDate(String value) {
		this.stringPreEndDate = value;
	}
}
