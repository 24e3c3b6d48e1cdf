/*
 * Holds the inputs for one doProcess run: company, user and program codes, a date range, account
 * and department selectors, and up to three segment code ranges, each with a column index. Fields
 * start as null or zero, and the accessors mostly just read and store.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.sql.Timestamp;

public class PRO_PC_COMParam {

	/**
	 * Looked up in CMP_MST, where an unknown code makes doProcess throw TException. Together with
	 * inUsrCode it keys the rows that are deleted and inserted.
	 */
	private String inCmpCode;

	private Timestamp inStrDate;

	private Timestamp inEndDate;

	private String inKmtCode;

	private String inKsnKbn;

	/**
	 * doProcess compares this with "100", "023", "123" and "000" via equals, so it must not be
	 * null.
	 */
	private String inUpdKbn;

	private String inMethodCD;

	/**
	 * Kept as text but parsed with Integer.parseInt, so it must hold a decimal integer such as
	 * "3".
	 */
	private String inDepthLvl;

	private String inUdrDepKbn;

	private String inUprDepCD;

	private String inDepCode;

	private int inDispLvl;

	private String inProgId;

	private String inUsrCode;

	/**
	 * Chooses the master table joined for segment names: 1 to 4 select PC_TRI_MST, PC_SET1_MST,
	 * PC_SET2_MST and PC_SET3_MST. Any other value, such as 0, yields a NULL name. Index 1 pairs
	 * with instrStrKnrCode1 and instrEndKnrCode1, and likewise for 2 and 3.
	 */
	private int innumColIndex1;

	private int innumColIndex2;

	private int innumColIndex3;

	/**
	 * From and to codes of each segment's range, passed unchanged to getCondition6 for both
	 * tables.
	 */
	private String instrStrKnrCode1;

	private String instrEndKnrCode1;

	private String instrStrKnrCode2;

	private String instrEndKnrCode2;

	private String instrStrKnrCode3;

	String instrEndKnrCode3;

	private int innumTotalFlg;

	public String getInCmpCode() {
		return inCmpCode;
	}

	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}

	public Timestamp getInStrDate() {
		return inStrDate;
	}

	public void setInStrDate(Timestamp inStrDate) {
		this.inStrDate = inStrDate;
	}

	public Timestamp getInEndDate() {
		return inEndDate;
	}

	public void setInEndDate(Timestamp inEndDate) {
		this.inEndDate = inEndDate;
	}

	public String getInKmtCode() {
		return inKmtCode;
	}

	public void setInKmtCode(String inKmtCode) {
		this.inKmtCode = inKmtCode;
	}

	public String getInKsnKbn() {
		return inKsnKbn;
	}

	public void setInKsnKbn(String inKsnKbn) {
		this.inKsnKbn = inKsnKbn;
	}

	public String getInUpdKbn() {
		return inUpdKbn;
	}

	public void setInUpdKbn(String inUpdKbn) {
		this.inUpdKbn = inUpdKbn;
	}

	public String getInMethodCD() {
		return inMethodCD;
	}

	public void setInMethodCD(String inMethodCD) {
		this.inMethodCD = inMethodCD;
	}

	public String getInDepthLvl() {
		return inDepthLvl;
	}

	public void setInDepthLvl(String inDepthLvl) {
		this.inDepthLvl = inDepthLvl;
	}

	public String getInUdrDepKbn() {
		return inUdrDepKbn;
	}

	public void setInUdrDepKbn(String inUdrDepKbn) {
		this.inUdrDepKbn = inUdrDepKbn;
	}

	public String getInUprDepCD() {
		return inUprDepCD;
	}

	public void setInUprDepCD(String inUprDepCD) {
		this.inUprDepCD = inUprDepCD;
	}

	public String getInDepCode() {
		return inDepCode;
	}

	public void setInDepCode(String inDepCode) {
		this.inDepCode = inDepCode;
	}

	public int getInDispLvl() {
		return inDispLvl;
	}

	public void setInDispLvl(int inDispLvl) {
		if (Integer.valueOf(inDispLvl) == null) {
			inDispLvl = 0;
		}
		else {
			this.inDispLvl = inDispLvl;
		}
	}

	public String getInProgId() {
		return inProgId;
	}

	public void setInProgId(String inProgId) {
		this.inProgId = inProgId;
	}

	public String getInUsrCode() {
		return inUsrCode;
	}

	public void setInUsrCode(String inUsrCode) {
		this.inUsrCode = inUsrCode;
	}

	public int getInnumColIndex1() {
		return innumColIndex1;
	}

	public void setInnumColIndex1(int innumColIndex1) {
		this.innumColIndex1 = innumColIndex1;
	}

	public int getInnumColIndex2() {
		return innumColIndex2;
	}

	public void setInnumColIndex2(int innumColIndex2) {
		this.innumColIndex2 = innumColIndex2;
	}

	public int getInnumColIndex3() {
		return innumColIndex3;
	}

	public void setInnumColIndex3(int innumColIndex3) {
		this.innumColIndex3 = innumColIndex3;
	}

	public String getInstrStrKnrCode1() {
		return instrStrKnrCode1;
	}

	public void setInstrStrKnrCode1(String instrStrKnrCode1) {
		this.instrStrKnrCode1 = instrStrKnrCode1;
	}

	public String getInstrEndKnrCode1() {
		return instrEndKnrCode1;
	}

	public void setInstrEndKnrCode1(String instrEndKnrCode1) {
		this.instrEndKnrCode1 = instrEndKnrCode1;
	}

	public String getInstrStrKnrCode2() {
		return instrStrKnrCode2;
	}

	public void setInstrStrKnrCode2(String instrStrKnrCode2) {
		this.instrStrKnrCode2 = instrStrKnrCode2;
	}

	public String getInstrEndKnrCode2() {
		return instrEndKnrCode2;
	}

	public void setInstrEndKnrCode2(String instrEndKnrCode2) {
		this.instrEndKnrCode2 = instrEndKnrCode2;
	}

	public String getInstrStrKnrCode3() {
		return instrStrKnrCode3;
	}

	public void setInstrStrKnrCode3(String instrStrKnrCode3) {
		this.instrStrKnrCode3 = instrStrKnrCode3;
	}

	public String getInstrEndKnrCode3() {
		return instrEndKnrCode3;
	}

	public void setInstrEndKnrCode3(String instrEndKnrCode3) {
		this.instrEndKnrCode3 = instrEndKnrCode3;
	}

	public int getInnumTotalFlg() {
		return innumTotalFlg;
	}

	public void setInnumTotalFlg(int innumTotalFlg) {
		this.innumTotalFlg = innumTotalFlg;
	}
}
