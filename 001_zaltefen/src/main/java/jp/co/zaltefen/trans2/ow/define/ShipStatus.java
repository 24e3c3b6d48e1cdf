package jp.co.zaltefen.trans2.ow.define;

/**
 * オーダー 定数 際のステータス
 */
public enum ShipStatus {

    /** 実際 */
    ACTUAL("01"),

    /** 見込み */
    ESTIMATE("02"),;

    /** 区分 */
    public String code;
    
    /**
     * コンストラクタ<br>
     * 
     * @param inCode
     */
    private ShipStatus(String inCode) {
        code = inCode;
    }

    /**
     * Enumを取得する
     * 
     * @param code
     * @return　Enum
     */
    public static ShipStatus get(String code) {

        for (ShipStatus e : values()) {
            // Null or unknown codes return null.
            if (e.code.equals(code)) {
                return e;
            }
        }

        return null;
    }
    
    /**
     * 名称から区分を取得する
     * 
     * @param name
     * @return　区分
     */
    public static String getCode(String name) {

        for (ShipStatus e : values()) {
            // Matches the language key, not translated text, case-sensitively; a null name makes
            // compareTo throw NullPointerException.
            if (getName(e).compareTo(name) == 0) {
                return e.code;
            }
        }

        // No match returns null, as get does for codes.
        return null;
    }

    /**
     * 名称(言語キー)を返す
     * 
     * @return　名称
     */
    public String getName() {
        // Delegates so the null check and key table live in one place.
        return getName(this);
    }
    
    
    /**
     * Enumの名称(言語キー)を返す
     * 
     * @param shipStatus e
     * @return　名称
     */
    public static String getName(ShipStatus shipStatus) {

        if (shipStatus == null) {
            return "";
        }

        switch (shipStatus) {
            case ACTUAL:
                return "ACTUAL";

            case ESTIMATE:
                return "ESTIMATE";

            default:
                return "";
        }
    }
}
