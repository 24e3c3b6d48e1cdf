/*
 * One repayment schedule row: a double amount and a java.sql.Date due date. toObjectArray returns
 * both in a new list with the amount first, and toString prints them, each preceded by a slash.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 返済予定表明細リストのオブジェクトです。
 *
 */
public class RepaymentFixListDto implements TInterfaceHasToObjectArray {

    /**
     * String constant equal to the class name; nothing in this class reads it.
     */
    public static final String TABLE = "RepaymentFixListDto";

    /** 返済予定表：返済予定額 */
    private double rEPAYMENT_AMOUNT;
    /** 返済予定表：返済期限 */
    private Date rEPAYMENT_TERM_END;

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Unlike most toString methods in this package, the output starts with a slash.
        StringBuffer buff = new StringBuffer("");

        // For example, amount 1500.0 with no date set gives "/1500.0/null"; a set java.sql.Date
        // prints as year-month-day.
        buff.append("/").append(rEPAYMENT_AMOUNT);
        buff.append("/").append(rEPAYMENT_TERM_END);
        buff.append("");

        return buff.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */

    public List<Object> toObjectArray() {
        // Each call returns a new list: the amount is boxed to Double at index 0 and the date sits
        // at index 1.
        List<Object> list = new ArrayList<Object>();

        list.add(rEPAYMENT_AMOUNT);
        list.add(rEPAYMENT_TERM_END);

        return list;
    }

    /**
     * rEPAYMENT_AMOUNTの取得を行う
     *
     * @return rEPAYMENT_AMOUNT
     */
    public double getREPAYMENT_AMOUNT() {
        // A primitive double; it reads 0.0 until set.
        return rEPAYMENT_AMOUNT;
    }

    /**
     * rEPAYMENT_AMOUNTの設定を行う
     *
     * @param repayment_amount rEPAYMENT_AMOUNT
     */
    public void setREPAYMENT_AMOUNT(double repayment_amount) {
        rEPAYMENT_AMOUNT = repayment_amount;
    }

    /**
     * rEPAYMENT_TERM_ENDの取得を行う
     *
     * @return rEPAYMENT_TERM_END
     */
    public Date getREPAYMENT_TERM_END() {
        // The type is java.sql.Date, not java.util.Date; the getter returns the stored object
        // itself.
        return rEPAYMENT_TERM_END;
    }

    /**
     * rEPAYMENT_TERM_ENDの設定を行う
     *
     * @param repayment_term_end rEPAYMENT_TERM_END
     */
    public void setREPAYMENT_TERM_END(Date repayment_term_end) {
        rEPAYMENT_TERM_END = repayment_term_end;
    }

}
