package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 返済・利払変更（一覧）
 */
public class RepayInterestPayChgeListDto extends TransferBase {
	/** 会社コード */
	private String kaiCode;

	/** 会社名称 */
	private String kaiName;
	
	/** 取引先コード */
	private String triCode;

	/** 取引先略名 */
	private String triName;

	/** 部門コード */
	private String useCode;

	/** 部門略称 */
	private String useName;

	/**	科目コード１ */
	private String lmhKnrCode1;

	/** 科目略称１ */
	private String lmhKnrName1;

	/** 科目コード２ */
	private String lmhKnrCode2;

	/** 科目略称２ */
	private String lmhKnrName2;

	/** 科目コード３ */
	private String lmhKnrCode3;

	/** 科目略称３ */
	private String lmhKnrName3;

	/**	科目コード４ */
	private String lmhKnrCode4;

	/** 科目略称４ */
	private String lmhKnrName4;

	/** 科目コード５ */
	private String lmhKnrCode5;

	/** 科目略称５ */
	private String lmhKnrName5;

	/**	科目コード６ */
	private String lmhKnrCode6;

	/** 科目略称６ */
	private String lmhKnrName6;

	/** 借入NO */
	private String lmhKariNo ;

    /** 年期 */
    private String lmdBnkYear;

    /** 月 */
    private String lmdBnkMonth;

    /** 利息金額 */
    private BigDecimal lmdInterestKin = BigDecimal.ZERO;

    /** 元金金額 */
    private BigDecimal lmdZanKin = BigDecimal.ZERO;

    /** 返済計 */
    private BigDecimal lmdHenKin = BigDecimal.ZERO;

    /** 借入許可日 */
    private Date lmhKariDate;

	/** 資本区分 */
	private String lmhCapitalKbn;

	/**
     * @return lmdBnkMonth
     */
    public String getLmdBnkMonth() {
        // The month is a String apart from the year, and neither value's format or range is
        // checked here.
        return lmdBnkMonth;
    }

    /**
     * @param lmdBnkMonth lmdBnkMonth
     */
    public void setLmdBnkMonth(String lmdBnkMonth) {
        this.lmdBnkMonth = lmdBnkMonth;
    }

    /**
     * @return lmdBnkYear
     */
    public String getLmdBnkYear() {
        // Any text is kept as the year, including null and an empty string.
        return lmdBnkYear;
    }

    /**
     * @param lmdBnkYear lmdBnkYear
     */
    public void setLmdBnkYear(String lmdBnkYear) {
        this.lmdBnkYear = lmdBnkYear;
    }

    /**
     * @return lmdInterestKin
     */
    public BigDecimal getLmdInterestKin() {
        // This starts at BigDecimal.ZERO, so it returns zero rather than null until a setter
        // stores something else.
        return lmdInterestKin;
    }

    /**
     * @param lmdInterestKin lmdInterestKin
     */
    public void setLmdInterestKin(BigDecimal lmdInterestKin) {
        // There is no null check, so passing null replaces the zero default and code reading the
        // amount then gets null.
        this.lmdInterestKin = lmdInterestKin;
    }

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}


	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
     * @return triCode
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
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
     * @return useCode
     */
    public String getUseCode() {
        return useCode;
    }

    /**
     * @param useCode useCode
     */
    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    /**
     * @return useName
     */
    public String getUseName() {
        return useName;
    }

    /**
     * @param useName useName
     */
    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * @return lmhKnrCode1
     */
    public String getLmhKnrCode1() {
        // Each code is set on its own, and nothing here keeps lmhKnrName1 in step with
        // lmhKnrCode1. The same holds for pairs 2 to 6.
        return lmhKnrCode1;
    }

    /**
     * @param lmhKnrCode1 lmhKnrCode1
     */
    public void setLmhKnrCode1(String lmhKnrCode1) {
        this.lmhKnrCode1 = lmhKnrCode1;
    }

    /**
     * @return lmhKnrCode2
     */
    public String getLmhKnrCode2() {
        return lmhKnrCode2;
    }

    /**
     * @param lmhKnrCode2 lmhKnrCode2
     */
    public void setLmhKnrCode2(String lmhKnrCode2) {
        this.lmhKnrCode2 = lmhKnrCode2;
    }

    /**
     * @return lmhKnrCode3
     */
    public String getLmhKnrCode3() {
        return lmhKnrCode3;
    }

    /**
     * @param lmhKnrCode3 lmhKnrCode3
     */
    public void setLmhKnrCode3(String lmhKnrCode3) {
        this.lmhKnrCode3 = lmhKnrCode3;
    }

    /**
     * @return lmhKnrCode4
     */
    public String getLmhKnrCode4() {
        return lmhKnrCode4;
    }

    /**
     * @param lmhKnrCode4 lmhKnrCode4
     */
    public void setLmhKnrCode4(String lmhKnrCode4) {
        this.lmhKnrCode4 = lmhKnrCode4;
    }

    /**
     * @return lmhKnrCode5
     */
    public String getLmhKnrCode5() {
        return lmhKnrCode5;
    }

    /**
     * @param lmhKnrCode5 lmhKnrCode5
     */
    public void setLmhKnrCode5(String lmhKnrCode5) {
        this.lmhKnrCode5 = lmhKnrCode5;
    }

    /**
     * @return lmhKnrCode6
     */
    public String getLmhKnrCode6() {
        return lmhKnrCode6;
    }

    /**
     * @param lmhKnrCode6 lmhKnrCode6
     */
    public void setLmhKnrCode6(String lmhKnrCode6) {
        this.lmhKnrCode6 = lmhKnrCode6;
    }

    /**
     * @return lmhKnrName1
     */
    public String getLmhKnrName1() {
        return lmhKnrName1;
    }

    /**
     * @param lmhKnrName1 lmhKnrName1
     */
    public void setLmhKnrName1(String lmhKnrName1) {
        this.lmhKnrName1 = lmhKnrName1;
    }

    /**
     * @return lmhKnrName2
     */
    public String getLmhKnrName2() {
        return lmhKnrName2;
    }

    /**
     * @param lmhKnrName2 lmhKnrName2
     */
    public void setLmhKnrName2(String lmhKnrName2) {
        this.lmhKnrName2 = lmhKnrName2;
    }

    /**
     * @return lmhKnrName3
     */
    public String getLmhKnrName3() {
        return lmhKnrName3;
    }

    /**
     * @param lmhKnrName3 lmhKnrName3
     */
    public void setLmhKnrName3(String lmhKnrName3) {
        this.lmhKnrName3 = lmhKnrName3;
    }

    /**
     * @return lmhKnrName4
     */
    public String getLmhKnrName4() {
        return lmhKnrName4;
    }

    /**
     * @param lmhKnrName4 lmhKnrName4
     */
    public void setLmhKnrName4(String lmhKnrName4) {
        this.lmhKnrName4 = lmhKnrName4;
    }

    /**
     * @return lmhKnrName5
     */
    public String getLmhKnrName5() {
        return lmhKnrName5;
    }

    /**
     * @param lmhKnrName5 lmhKnrName5
     */
    public void setLmhKnrName5(String lmhKnrName5) {
        this.lmhKnrName5 = lmhKnrName5;
    }

    /**
     * @return lmhKnrName6
     */
    public String getLmhKnrName6() {
        return lmhKnrName6;
    }

    /**
     * @param lmhKnrName6 lmhKnrName6
     */
    public void setLmhKnrName6(String lmhKnrName6) {
        this.lmhKnrName6 = lmhKnrName6;
    }

	/**
	 * @return lmhKariNo
	 */
	public String getLmhKariNo() {
		return lmhKariNo;
	}

	/**
	 * @param lmhKariNo lmhKariNo
	 */
	public void setLmhKariNo (String lmhKariNo ) {
		this.lmhKariNo = lmhKariNo;
	}

	/**
     * @return lmdZanKin
     */
    public BigDecimal getLmdZanKin() {
        // This has the same zero default as the interest amount and returns zero until it is set.
        return lmdZanKin;
    }

    /**
     * @param lmdZanKin lmdZanKin
     */
    public void setLmdZanKin(BigDecimal lmdZanKin) {
        // Passing null here clears the zero default for the principal amount.
        this.lmdZanKin = lmdZanKin;
    }

    /**
     * @return lmdHenKin
     */
    public BigDecimal getLmdHenKin() {
        // This starts at zero too. The value is stored as given and is never recomputed from the
        // interest and principal amounts.
        return lmdHenKin;
    }

    /**
     * @param lmdHenKin lmdHenKin
     */
    public void setLmdHenKin(BigDecimal lmdHenKin) {
        // There is no null check, and no check that it equals the interest plus principal.
        this.lmdHenKin = lmdHenKin;
    }

    /**
     * @return lmhKariDate
     */
    public Date getLmhKariDate() {
        // The Date is held by reference, so a caller changing the returned object changes this row
        // too.
        return lmhKariDate;
    }

    /**
     * @param lmhKariDate lmhKariDate
     */
    public void setLmhKariDate(Date lmhKariDate) {
        this.lmhKariDate = lmhKariDate;
    }

    /**
     * @return lmhCapitalKbn
     */
    public String getLmhCapitalKbn() {
        // This is a String here, while the schedule and breakdown DTOs keep the capital category
        // as an int.
        return lmhCapitalKbn;
    }

    /**
     * @param lmhCapitalKbn lmhCapitalKbn
     */
    public void setLmhCapitalKbn(String lmhCapitalKbn) {
        this.lmhCapitalKbn = lmhCapitalKbn;
    }



}
