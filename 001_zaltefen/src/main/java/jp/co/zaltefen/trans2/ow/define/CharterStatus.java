/*
 * Pairs the two charter statuses, actual and estimate, with int codes 0 and 1 and with fixed name
 * strings. getCharterStatus restores a constant from a stored code, and getName maps a constant
 * back to its string.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * ステータス
 */
public enum CharterStatus {

    /** Actual */
    ACTUAL(0),

    /** Estimate */
    ESTIMATE(1);

    public int value;

    /**
     * ステータス名の取得
     * 
     * @return ステータス名
     */
    
    public String getName() {
        return getName(this);
    }

    /**
     * ステータス名の取得
     * 
     * @param type
     * @return ステータス名
     */
    
    public static String getName(CharterStatus type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case ACTUAL:
                return "COW119";
            case ESTIMATE:
                return "COW120";
        }

        return "";
    }

    CharterStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 0 or 1.
     */
    public static CharterStatus getCharterStatus(int code) {
        for (CharterStatus one : values()) {
            if (one.value == code) {
                return one;
            }
        }
        return null;
    }

}
