/*
 * Marks an entry as a payment (0) or a loan (1) for a radio choice. get decodes the int code and
 * getName maps a division to a fixed string.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 支払/貸付区分
 */
public enum PaymentLoanDivision implements TEnumRadio {
    Payment(0),

    Loan(1);

    public int value;

    private PaymentLoanDivision(int value) {
        this.value = value;
    }

    /**
     * Scans values() for an equal int code; any other code, such as -1, gives null.
     */
    public static PaymentLoanDivision get(int type) {
        for (PaymentLoanDivision em : PaymentLoanDivision.values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * 候補項目名の取得
     * 
     * @return 候補項目名
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 候補項目名の取得
     * 
     * @param type
     * @return 候補項目名
     */
    public static String getName(PaymentLoanDivision type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case Payment:
                return "COW068";
            case Loan:
                return "COW072";
        }

        return "";
    }
}
