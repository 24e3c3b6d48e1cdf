package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 長短振替明細一覧Dto
 */
public class LongShortTrsferListDto extends LoanManagerBaseDto {

    /** 計上日 */
    private Date date;

    /** 長短振替 */
    private BigDecimal longShortTrsfer;

    /** 一年内に返済する予定の長期借入金 */
    private BigDecimal oneYearWithinlongTerm;

    /** 長期借入金 */
    private BigDecimal longTermBorrowedMoney;

    /**
     * 計上日
     * @return date
     */
    public Date getDate() {
        // Null until setDate is called. No default date is filled in.
        return date;
    }

    /**
     * 計上日
     * @param date date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * 長短振替
     * @return longShortTrsfer
     */
    public BigDecimal getLongShortTrsfer() {
        // The amount starts as null, not zero. Code adding amounts must treat null apart from
        // BigDecimal.ZERO.
        return longShortTrsfer;
    }

    /**
     * 長短振替
     * @param longShortTrsfer longShortTrsfer
     */
    public void setLongShortTrsfer(BigDecimal longShortTrsfer) {
        this.longShortTrsfer = longShortTrsfer;
    }

    /**
     * 長期借入金
     * @return longTermBorrowedMoney
     */
    public BigDecimal getLongTermBorrowedMoney() {
        // Stored as given, with no rounding or scale change, and null is allowed.
        return longTermBorrowedMoney;
    }

    /**
     * 長期借入金
     * @param longTermBorrowedMoney longTermBorrowedMoney
     */
    public void setLongTermBorrowedMoney(BigDecimal longTermBorrowedMoney) {
        this.longTermBorrowedMoney = longTermBorrowedMoney;
    }

    /**
     * 一年内に返済する予定の長期借入金
     * @return oneYearWithinlongTerm
     */
    public BigDecimal getOneYearWithinlongTerm() {
        // Stored independently of longTermBorrowedMoney. No sum or relation between the two is
        // kept here.
        return oneYearWithinlongTerm;
    }

    /**
     * 一年内に返済する予定の長期借入金
     * @param oneYearWithinlongTerm oneYearWithinlongTerm
     */
    public void setOneYearWithinlongTerm(BigDecimal oneYearWithinlongTerm) {
        this.oneYearWithinlongTerm = oneYearWithinlongTerm;
    }
}
