package jp.co.zaltefen.trans2.ow.define;

/**
 * 費用区分
 */
public enum CostKbn {

    /** 月毎日数管理 */
    MD("MD"),

    /** ODA日割り用 */
    OD("OD"),

    /** OD横持ち用 */
    OM("OM");

    /** コード */
    public String code;

    /**
     * コンストラクタ
     * 
     * @param code
     */
    private CostKbn(String code) {
        this.code = code;
    }

    /**
     * コードによるEnum取得
     * 
     * @param code
     * @return 費用区分
     */
    public static CostKbn get(String code) {
        // Matches the stored code. A null or unknown code returns null.
        for (CostKbn one : values()) {
            if (one.code.equals(code)) {
                return one;
            }
        }
        return null;
    }
    
    /**
     * 名前によるEnum取得
     * 
     * @param name
     * @return Enum
     */
    public static CostKbn getByName(String name) {
        // Matches the constant name exactly. For all three constants the name equals the code, so
        // get and getByName agree.
        for (CostKbn one : values()) {
            if (one.name().equals(name)) {
                return one;
            }
        }
        return null;
    }
}
