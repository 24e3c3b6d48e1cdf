package jp.co.zaltefen.trans2.ow.define;

/**
 * オーダー 定数 レートタイプ
 */
public enum RateType {

    /** 為替レート */
    ExRate("01"),

    /** LIBOR */
    LIBOR("02"),

    /** TIBOR */
    TIBOR("03"),

    /** LTPR */
    LTPR("04"),;

    /** 区分 */
    public String code;

    /**
     * コンストラクタ<br>
     * 
     * @param inCode
     */
    private RateType(String inCode) {
        code = inCode;
    }

    /**
     * Enumを取得する
     * 
     * @param code
     * @return　Enum
     */
    public static RateType get(String code) {

        for (RateType e : values()) {
            // Exact string match, so codes keep their leading zero: "2" finds nothing, and null
            // returns null.
            if (e.code.equals(code)) {
                return e;
            }
        }

        return null;
    }
}
