/*
 * Binds the two shipped-item group divisions to two-digit string codes, and get maps a code back
 * to its constant.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * オーダー 定数 出荷品目グループ区分
 */
public enum ShipItemGroupDiv {

    /** 指定なし */
    NOTHING("00"),

    /** 乾ドック */
    DOCK("01"),
    ;
    
    /** 区分 */
    public String code;
    
    private ShipItemGroupDiv(String code) {
        this.code = code;
    }
    
    public static ShipItemGroupDiv get(String code) {
        for (ShipItemGroupDiv e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        // This is reached for an unknown or null code, such as "02".
        return null;
    }    
}
