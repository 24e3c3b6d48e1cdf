/*
 * One row of a loan contract detail list. It holds three payment dates, two double amounts, an
 * interest-term start and end, and an int day count. toObjectArray returns the eight values in a
 * fixed order, and toString joins the same eight with "/" in that same order, so a value's list
 * index matches its position in the text. The primitive amount and day fields read 0.0 and 0 when
 * never set, while the Date fields stay null.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 金銭消費貸借契約明細リストのオブジェクトです。
 *
 */
public class OwCommitDtlListDto implements TInterfaceHasToObjectArray {

    /**
     * String constant equal to the class name; nothing in this class reads it.
     */
    public static final String TABLE = "OwCommitDtlListDto";

    /** 金銭消費貸借契約明細：実行日 */
    private Date pAYMENT_DATE;
    /** 金銭消費貸借契約明細：振替日 */
    private Date bANK_PAYMENT_DATE;
    /** 金銭消費貸借契約明細：振替日１ */
    private Date bANK_PAYMENT_DATE1;
    /** 金銭消費貸借契約明細：実行金額 */
    private double aMOUNT;
    /** 金銭消費貸借契約明細：残高 */
    private double rEMAIN_AMOUNT;
    /** 金銭消費貸借契約明細：利息期間開始日付 */
    private Date tERM_START;
    /** 金銭消費貸借契約明細：利息期間終了日付 */
    private Date tERM_END;
    /** 金銭消費貸借契約明細：利取期間日数 */
    private int BtDay;

    /**
     * AMOUNTの取得を行う
     *
     * @return AMOUNT
     */
    public double getAMOUNT() {
        // A primitive double, so it is never null; an unset amount reads 0.0.
        return aMOUNT;
    }

    /**
     * AMOUNTの設定を行う
     *
     * @param amount AMOUNT
     */
    public void setAMOUNT(double amount) {
        aMOUNT = amount;
    }

    /**
     * BANK_PAYMENT_DATEの取得を行う
     *
     * @return BANK_PAYMENT_DATE
     */
    public Date getBANK_PAYMENT_DATE() {
        // Returns the stored Date object itself, so calling setTime on the result changes this row
        // as well.
        return bANK_PAYMENT_DATE;
    }

    /**
     * BANK_PAYMENT_DATEの設定を行う
     *
     * @param bank_payment_date BANK_PAYMENT_DATE
     */
    public void setBANK_PAYMENT_DATE(Date bank_payment_date) {
        bANK_PAYMENT_DATE = bank_payment_date;
    }

    /**
     * BANK_PAYMENT_DATE1の取得を行う
     *
     * @return BANK_PAYMENT_DATE1
     */
    public Date getBANK_PAYMENT_DATE1() {
        return bANK_PAYMENT_DATE1;
    }

    /**
     * BANK_PAYMENT_DATE1の設定を行う
     *
     * @param bank_payment_date1 bANK_PAYMENT_DATE1
     */
    public void setBANK_PAYMENT_DATE1(Date bank_payment_date1) {
        bANK_PAYMENT_DATE1 = bank_payment_date1;
    }

    /**
     * BtDayの取得を行う
     *
     * @return BtDay
     */
    public int getBtDay() {
        // BtDay is a primitive int and reads 0 if never set.
        return BtDay;
    }

    /**
     * BtDayの設定を行う
     *
     * @param btDay BtDay
     */
    public void setBtDay(int btDay) {
        // The field name starts upper-case unlike the others, so this plain assignment writes the
        // field while the parameter stays distinct.
        BtDay = btDay;
    }

    /**
     * PAYMENT_DATEの取得を行う
     *
     * @return PAYMENT_DATE
     */
    public Date getPAYMENT_DATE() {
        return pAYMENT_DATE;
    }

    /**
     * PAYMENT_DATEの設定を行う
     *
     * @param payment_date PAYMENT_DATE
     */
    public void setPAYMENT_DATE(Date payment_date) {
        pAYMENT_DATE = payment_date;
    }

    /**
     * REMAIN_AMOUNTの取得を行う
     *
     * @return REMAIN_AMOUNT
     */
    public double getREMAIN_AMOUNT() {
        return rEMAIN_AMOUNT;
    }

    /**
     * REMAIN_AMOUNTの設定を行う
     *
     * @param remain_amount REMAIN_AMOUNT
     */
    public void setREMAIN_AMOUNT(double remain_amount) {
        rEMAIN_AMOUNT = remain_amount;
    }

    /**
     * TERM_ENDの取得を行う
     *
     * @return TERM_END
     */
    public Date getTERM_END() {
        return tERM_END;
    }

    /**
     * TERM_ENDの設定を行う
     *
     * @param term_end TERM_END
     */
    public void setTERM_END(Date term_end) {
        tERM_END = term_end;
    }

    /**
     * TERM_STARTの取得を行う
     *
     * @return TERM_START
     */
    public Date getTERM_START() {
        return tERM_START;
    }

    /**
     * TERM_STARTの設定を行う
     *
     * @param term_start TERM_START
     */
    public void setTERM_START(Date term_start) {
        tERM_START = term_start;
    }

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new list is built on each call, so a caller may change it without affecting this
        // object or later calls.
        List<Object> list = new ArrayList<Object>();

        // The three dates take indexes 0 to 2; null dates are added as null elements.
        list.add(pAYMENT_DATE);
        list.add(bANK_PAYMENT_DATE);
        list.add(bANK_PAYMENT_DATE1);

        // The amounts are autoboxed to Double at indexes 3 and 4; for example, 1000.0 becomes
        // Double 1000.0, and an unset amount gives Double 0.0, never null.
        list.add(aMOUNT);
        list.add(rEMAIN_AMOUNT);
        // The term start and end follow at indexes 5 and 6.
        list.add(tERM_START);
        list.add(tERM_END);

        // BtDay is boxed to Integer as the last element, index 7.
        list.add(BtDay);

        return list;
    }

    /*
     * (非 Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Builds the same eight values as toObjectArray, in the same order, separated by "/".
        StringBuffer buff = new StringBuffer("");

        // Dates print through Date.toString and null prints "null", so an untouched row gives
        // "null/null/null/0.0/0.0/null/null/0".
        buff.append("").append(pAYMENT_DATE);
        buff.append("/").append(bANK_PAYMENT_DATE);
        buff.append("/").append(bANK_PAYMENT_DATE1);
        buff.append("/").append(aMOUNT);
        buff.append("/").append(rEMAIN_AMOUNT);
        buff.append("/").append(tERM_START);
        buff.append("/").append(tERM_END);
        buff.append("/").append(BtDay);

        buff.append("");

        return buff.toString();
    }
}
