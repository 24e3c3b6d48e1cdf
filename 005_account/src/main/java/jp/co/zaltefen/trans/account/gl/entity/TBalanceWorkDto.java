package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;

/**
 * 試算表(残高)一時保存テーブル
 */
public class TBalanceWorkDto {

    /** テーブル名 */
    public static final String TABLE = "T_BALANCE_WORK";

	/** 会社コード */
	private String kaiCode;

	/** ユーザID */
	private String usrId;

	/** プログラムID */
	private String prgId;

	/** 部門コード */
	private String depCode;

	/** 科目コード */
	private String kmkCode;

	/** 補助科目コード */
	private String hkmCode;

	/** 内訳科目コード */
	private String ukmCode;

	/** 集計科目コード */
	private String sumKmkCode;

	/** グループ１コード */
	private String group1Code;

	/** グループ２コード */
	private String group2Code;

	/** グループ３コード */
	private String group3Code;

	/** 借方金額 */
	private BigDecimal debit;

	/** 貸方金額 */
	private BigDecimal credit;

	/** 前月繰越外貨残高 */
	private BigDecimal previousBalanceG;

	/** 借方外貨金額 */
	private BigDecimal debitG;

	/** 貸方外貨金額 */
	private BigDecimal creditG;

	/** 通貨コード */
	private String curCode;

	/** 行タイプ */
	private Integer rowType;

	/** ソート順 */
	private Integer sequence;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		// Every field starts as null and no setter checks its argument, so any getter can return
		// null until the matching setter has run.
		return kaiCode;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKAI_CODE(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return ユーザID
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * @param usrId ユーザID
	 */
	public void setUSR_ID(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * @param prgId プログラムID
	 */
	public void setPRG_ID(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * @return 部門コード
	 */
	public String getDEP_CODE() {
		return depCode;
	}

	/**
	 * @param depCode 部門コード
	 */
	public void setDEP_CODE(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return 科目コード
	 */
	public String getKMK_CODE() {
		return kmkCode;
	}

	/**
	 * @param pKmkCode 科目コード
	 */
	public void setKMK_CODE(String pKmkCode) {
		this.kmkCode = pKmkCode;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getHKM_CODE() {
		return hkmCode;
	}

	/**
	 * @param pHkmCode 補助科目コード
	 */
	public void setHKM_CODE(String pHkmCode) {
		this.hkmCode = pHkmCode;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getUKM_CODE() {
		return ukmCode;
	}

	/**
	 * @param ukmCode 内訳科目コード
	 */
	public void setUKM_CODE(String ukmCode) {
		this.ukmCode = ukmCode;
	}

	/**
	 * @return 集計科目コード
	 */
	public String getSUM_KMK_CODE() {
		return sumKmkCode;
	}

	/**
	 * @param pSumKmkCode 集計科目コード
	 */
	public void setSUM_KMK_CODE(String pSumKmkCode) {
		this.sumKmkCode = pSumKmkCode;
	}

	/**
	 * @return グループ１コード
	 */
	public String getGROUP1_CODE() {
		return group1Code;
	}

	/**
	 * @param pGroup1Code グループ１コード
	 */
	public void setGROUP1_CODE(String pGroup1Code) {
		this.group1Code = pGroup1Code;
	}

	/**
	 * @return グループ２コード
	 */
	public String getGROUP2_CODE() {
		return group2Code;
	}

	/**
	 * @param pGroup2Code グループ２コード
	 */
	public void setGROUP2_CODE(String pGroup2Code) {
		this.group2Code = pGroup2Code;
	}

	/**
	 * @return グループ３コード
	 */
	public String getGROUP3_CODE() {
		return group3Code;
	}

	/**
	 * @param pGroup3Code グループ３コード
	 */
	public void setGROUP3_CODE(String pGroup3Code) {
		this.group3Code = pGroup3Code;
	}

	/**
	 * @return 借方金額
	 */
	public BigDecimal getDEBIT() {
		// Amounts are held as BigDecimal and stored as passed in, so the scale is whatever the
		// caller gave. For example, 100 and 100.00 are unequal under equals but compare equal with
		// compareTo.
		return debit;
	}

	/**
	 * @param pDebit 借方金額
	 */
	public void setDEBIT(BigDecimal pDebit) {
		this.debit = pDebit;
	}

	/**
	 * @return 貸方金額
	 */
	public BigDecimal getCREDIT() {
		return credit;
	}

	/**
	 * @param pCredit 貸方金額
	 */
	public void setCREDIT(BigDecimal pCredit) {
		this.credit = pCredit;
	}

	/**
	 * @return 前月繰越外貨残高
	 */
	public BigDecimal getPREVIOUS_BALANCE_G() {
		return previousBalanceG;
	}

	/**
	 * @param pPreviousBalanceG 前月繰越外貨残高
	 */
	public void setPREVIOUS_BALANCE_G(BigDecimal pPreviousBalanceG) {
		this.previousBalanceG = pPreviousBalanceG;
	}

	/**
	 * @return 借方外貨金額
	 */
	public BigDecimal getDEBIT_G() {
		return debitG;
	}

	/**
	 * @param pDebitG 借方外貨金額
	 */
	public void setDEBIT_G(BigDecimal pDebitG) {
		this.debitG = pDebitG;
	}

	/**
	 * @return 貸方外貨金額
	 */
	public BigDecimal getCREDIT_G() {
		return creditG;
	}

	/**
	 * @param creditG 貸方外貨金額
	 */
	public void setCREDIT_G(BigDecimal creditG) {
		this.creditG = creditG;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCUR_CODE() {
		return curCode;
	}

	/**
	 * @param pCurCode 通貨コード
	 */
	public void setCUR_CODE(String pCurCode) {
		this.curCode = pCurCode;
	}

	/**
	 * @return 行タイプ
	 */
	public Integer getROW_TYPE() {
		// rowType and sequence are Integer, not int, so unboxing a null result into an int throws
		// NullPointerException.
		return rowType;
	}

	/**
	 * @param rowType 行タイプ
	 */
	public void setROW_TYPE(Integer rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return ソート順
	 */
	public Integer getSEQUENCE() {
		return sequence;
	}

	/**
	 * @param sequence ソート順
	 */
	public void setSEQUENCE(Integer sequence) {
		this.sequence = sequence;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

	// Builds a bracketed dump with each field as "/label=value", in declaration order. A null
	// field prints as the text null, so an object with only kaiCode set to A01 starts
	// "[/kAI_CODE=A01/uSR_ID=null" and ends "/sEQUENCE=null]".
	StringBuffer buff = new StringBuffer("[");

		// The labels lower-case only their first letter, so they match neither the field names nor
		// the accessor names exactly; anything reading this output must use these exact spellings.
		buff.append("/kAI_CODE=").append(kaiCode);
		buff.append("/uSR_ID=").append(usrId);
		buff.append("/pRG_ID=").append(prgId);
		buff.append("/dEP_CODE=").append(depCode);
		buff.append("/kMK_CODE=").append(kmkCode);
		buff.append("/hKM_CODE=").append(hkmCode);
		buff.append("/uKM_CODE=").append(ukmCode);
		buff.append("/sUM_KMK_CODE=").append(sumKmkCode);
		buff.append("/gROUP1_CODE=").append(group1Code);
		buff.append("/gROUP2_CODE=").append(group2Code);
		buff.append("/gROUP3_CODE=").append(group3Code);
		buff.append("/dEBIT=").append(debit);
		buff.append("/cREDIT=").append(credit);
		buff.append("/pREVIOUS_BALANCE_G=").append(previousBalanceG);
		buff.append("/dEBIT_G=").append(debitG);
		buff.append("/cREDIT_G=").append(creditG);
		buff.append("/cUR_CODE=").append(curCode);
		buff.append("/rOW_TYPE=").append(rowType);
		buff.append("/sEQUENCE=").append(sequence);

		buff.append("]");

		return buff.toString();
	}

}
