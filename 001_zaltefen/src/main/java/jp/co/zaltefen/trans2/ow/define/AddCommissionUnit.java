/*
 * Maps add-commission units between an int code (percent 0, day 1) and their enum constants, and
 * gives each unit a fixed name string. getAddCommission turns a stored code into a constant, and
 * the instance getName delegates to the static one so both use one switch.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * 付加手数料単位
 */
public enum AddCommissionUnit {

    /** percent */
    percent(0),

    /** day */
    day(1);

    /** 値 */
    public int value;

    /**
     * 付加手数料単位
     * 
     * @param value
     */
    private AddCommissionUnit(int value) {
        this.value = value;
    }

    /**
     * 付加手数料単位
     * 
     * @param code
     * @return AddCommissionUnit
     */
    public static AddCommissionUnit getAddCommission(int code) {
        // Scans values() in a line; a code that matches no constant, such as 2, gives null, so
        // callers must check the result.
        for (AddCommissionUnit one : values()) {
            if (one.value == code) {
                return one;
            }
        }
        return null;
    }

    /**
     * 付加手数料単位名の取得
     * 
     * @return 付加手数料単位名
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 付加手数料単位名の取得
     * 
     * @param type
     * @return 付加手数料単位名
     */
    public static String getName(AddCommissionUnit type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case percent:
                return "COW242";
            case day:
                return "COW243";
        }

        return "";
    }
}
