package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;

/**
 * Slip check list - detail data
 */
public class SlipCheckListDetail extends LedgerSheetDetail {

	/** serialVersionUID */
	private static final long serialVersionUID = -2347894176140454010L;

	/**
	 * Row type
	 */
	public enum RowType {
		/**
		 * The constants are lower case, and valueOf matches names exactly, so "Header" or "SUM"
		 * would throw IllegalArgumentException. Their declared order fixes ordinal() and
		 * compareTo(), so inserting or reordering a constant changes both.
		 */
		header, detail1, detail2, detail3, sum,
	}

	/**
	 * Every field starts as null, and each setter stores its argument without any check. A getter
	 * therefore returns null for anything never set, and otherwise exactly the string last set.
	 */
	private String denDate = null;

	private String denNo = null;

	private String denTek = null;

	private String sNo = null;

	private String denSyu = null;

	private String updKbn = null;

	/**
	 * updCnt is held as a string, so comparing two values compares text, not numbers: "10" sorts
	 * before "9".
	 */
	private String updCnt = null;

	private String syoEmpCode = null;

	private String depName = null;

	private String kmkName = null;

	private String hkmName = null;

	private String ukmName = null;

	private String zeiCode = null;

	private String gyoTek = null;

	private String triName = null;

	private String empName = null;

	private String knr1Name = null;

	private String knr2Name = null;

	private String knr3Name = null;

	private String knr4Name = null;

	private String knr5Name = null;

	private String knr6Name = null;

	private String hasDate = null;

	private String hm1 = null;

	private String hm2 = null;

	private String hm3 = null;

	private String curCode = null;

	/**
	 * Rates and amounts are kept as text rather than numbers. Nothing here parses, rounds or sums
	 * them, so the string handed to the setter is the one the getter gives back, formatting
	 * included.
	 */
	private String debitRate = null;

	private String debitInKin = null;

	private String debitKin = null;

	private String creditRate = null;

	private String creditInKin = null;

	private String creditKin = null;

	private String zeiKin = null;

	/**
	 * rowType has no initializer, so it stays null until setRowType runs. A switch on getRowType()
	 * before then throws NullPointerException.
	 */
	private RowType rowType;

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		// Null is accepted here too, which puts the row back in the unset state.
		this.rowType = rowType;
	}

	/**
	 * @return creditInKin
	 */
	public String getCreditInKin() {
		return creditInKin;
	}

	/**
	 * @param creditInKin creditInKin
	 */
	public void setCreditInKin(String creditInKin) {
		this.creditInKin = creditInKin;
	}

	/**
	 * @return creditKin
	 */
	public String getCreditKin() {
		return creditKin;
	}

	/**
	 * @param creditKin creditKin
	 */
	public void setCreditKin(String creditKin) {
		this.creditKin = creditKin;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return debitInKin
	 */
	public String getDebitInKin() {
		return debitInKin;
	}

	/**
	 * @param debitInKin debitInKin
	 */
	public void setDebitInKin(String debitInKin) {
		this.debitInKin = debitInKin;
	}

	/**
	 * @return debitKin
	 */
	public String getDebitKin() {
		return debitKin;
	}

	/**
	 * @param debitKin debitKin
	 */
	public void setDebitKin(String debitKin) {
		this.debitKin = debitKin;
	}

	/**
	 * @return zeiKin
	 */
	public String getZeiKin() {
		return zeiKin;
	}

	/**
	 * @param zeiKin zeiKin
	 */
	public void setZeiKin(String zeiKin) {
		this.zeiKin = zeiKin;
	}

	/**
	 * @return empName
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * @param empName empName
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * @return gyoTek
	 */
	public String getGyoTek() {
		return gyoTek;
	}

	/**
	 * @param gyoTek gyoTek
	 */
	public void setGyoTek(String gyoTek) {
		this.gyoTek = gyoTek;
	}

	/**
	 * @return hasDate
	 */
	public String getHasDate() {
		return hasDate;
	}

	/**
	 * @param hasDate hasDate
	 */
	public void setHasDate(String hasDate) {
		this.hasDate = hasDate;
	}

	/**
	 * @return hm1
	 */
	public String getHm1() {
		return hm1;
	}

	/**
	 * @param hm1 hm1
	 */
	public void setHm1(String hm1) {
		this.hm1 = hm1;
	}

	/**
	 * @return hm2
	 */
	public String getHm2() {
		return hm2;
	}

	/**
	 * @param hm2 hm2
	 */
	public void setHm2(String hm2) {
		this.hm2 = hm2;
	}

	/**
	 * @return hm3
	 */
	public String getHm3() {
		return hm3;
	}

	/**
	 * @param hm3 hm3
	 */
	public void setHm3(String hm3) {
		this.hm3 = hm3;
	}

	/**
	 * @return knr1Name
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name knr1Name
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return knr2Name
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name knr2Name
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return knr3Name
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name knr3Name
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return knr4Name
	 */
	public String getKnr4Name() {
		return knr4Name;
	}

	/**
	 * @param knr4Name knr4Name
	 */
	public void setKnr4Name(String knr4Name) {
		this.knr4Name = knr4Name;
	}

	/**
	 * @return knr5Name
	 */
	public String getKnr5Name() {
		return knr5Name;
	}

	/**
	 * @param knr5Name knr5Name
	 */
	public void setKnr5Name(String knr5Name) {
		this.knr5Name = knr5Name;
	}

	/**
	 * @return knr6Name
	 */
	public String getKnr6Name() {
		return knr6Name;
	}

	/**
	 * @param knr6Name knr6Name
	 */
	public void setKnr6Name(String knr6Name) {
		this.knr6Name = knr6Name;
	}

	/**
	 * @return triName
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName triName
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return denDate denDate
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return denNo denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return denSyu
	 */
	public String getDenSyu() {
		return denSyu;
	}

	/**
	 * @param denSyu denSyu
	 */
	public void setDenSyu(String denSyu) {
		this.denSyu = denSyu;
	}

	/**
	 * @return denTek denTek
	 */
	public String getDenTek() {
		return denTek;
	}

	/**
	 * @param denTek denTek
	 */
	public void setDenTek(String denTek) {
		this.denTek = denTek;
	}

	/**
	 * @return hkmName
	 */
	public String getHkmName() {
		return hkmName;
	}

	/**
	 * @param hkmName hkmName
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * @return kmkName
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * @param kmkName kmkName
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * @return sNo
	 */
	public String getSNo() {
		// Under JavaBeans introspection, a getter named getSNo yields the property name "SNo", not
		// "sNo", because the first two letters after "get" are both upper case.
		return sNo;
	}

	/**
	 * @param no sNo
	 */
	public void setSNo(String no) {
		// The parameter is named no, so the bare assignment reaches the field. Renaming the
		// parameter to sNo would need this.sNo here.
		sNo = no;
	}

	/**
	 * @return ukmName
	 */
	public String getUkmName() {
		return ukmName;
	}

	/**
	 * @param ukmName ukmName
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @return updKbn
	 */
	public String getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn updKbn
	 */
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return depName
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName depName
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return creditRate
	 */
	public String getCreditRate() {
		return creditRate;
	}

	/**
	 * @param creditRate creditRate
	 */
	public void setCreditRate(String creditRate) {
		this.creditRate = creditRate;
	}

	/**
	 * @return debitRate
	 */
	public String getDebitRate() {
		return debitRate;
	}

	/**
	 * @param debitRate debitRate
	 */
	public void setDebitRate(String debitRate) {
		this.debitRate = debitRate;
	}

	/**
	 * @return zeiCode
	 */
	public String getZeiCode() {
		return zeiCode;
	}

	/**
	 * @param zeiCode zeiCode
	 */
	public void setZeiCode(String zeiCode) {
		this.zeiCode = zeiCode;
	}

	/**
	 * @return updCnt
	 */
	public String getUpdCnt() {
		return updCnt;
	}

	/**
	 * @param updCnt updCnt
	 */
	public void setUpdCnt(String updCnt) {
		this.updCnt = updCnt;
	}

	/**
	 * @return syoEmpCode
	 */
	public String getSyoEmpCode() {
		return syoEmpCode;
	}

	/**
	 * @param syoEmpCode syoEmpCode
	 */
	public void setSyoEmpCode(String syoEmpCode) {
		this.syoEmpCode = syoEmpCode;
	}
}
