/*
 * Tells a fixed hire rate from a market one by the Integer codes 0 and 1. get decodes a stored
 * code, and getName maps a type to a fixed string, with null giving an empty string.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * 用船料区分
 */
public enum HireRateType {

    /** 0:FIX */
    FIX(0),

    /** 1:MARKET */
    MARKET(1);

    /** コード */
    public Integer code;

    /**
     * コンストラクタ
     * 
     * @param code
     */
    private HireRateType(Integer code) {
        this.code = code;
    }

    /**
     * コードによるEnum取得
     * 
     * @param code
     * @return 用船料区分
     */
    public static HireRateType get(Integer code) {
        for (HireRateType one : values()) {
            // Because equals is called on the constant's value, a null code just fails to match
            // and get returns null.
            if (one.code.equals(code)) {
                return one;
            }
        }
        return null;
    }

    /**
     * 候補項目名の取得
     * 
     * @param type
     * @return 候補項目名
     */
    public static String getName(HireRateType type) {

        if (type == null) {
            return "";
        }
        
        switch (type) {
            case FIX:
                return "COW130";
            case MARKET:
                return "COW131";
        }

        return "";
    }
}
