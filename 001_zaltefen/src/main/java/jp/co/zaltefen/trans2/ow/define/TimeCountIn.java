package jp.co.zaltefen.trans2.ow.define;

/**
 * オーダー 定数 時間集計に
 */
public enum TimeCountIn {

    /** 集計時間（GMT） */
    GMT(0),

    /** 集計時間（JAPAN） */
    JST(1),

    /** 集計時間（Local Time） */
    LT(2),;

    /** 区分 */
    public Integer code;

    /**
     * コンストラクタ<br>
     * 
     * @param code
     */
    private TimeCountIn(Integer code) {
        this.code = code;
    }

    /**
     * Enumを取得する
     * 
     * @param code
     * @return　Enum
     */
    public static TimeCountIn get(Integer code) {

        for (TimeCountIn e : values()) {
            // Integer.equals compares values, so any boxed 0 to 2 matches; null or other numbers
            // return null.
            if (e.code.equals(code)) {
                return e;
            }
        }

        return null;
    }

    /**
     * Enumの名称(言語キー)を返す
     * 
     * @param timeCountIn e
     * @return　名称
     */
    public static String getName(TimeCountIn timeCountIn) {

        if (timeCountIn == null) {
            return "";
        }

        switch (timeCountIn) {
            case GMT:
                return "COW121";

            case JST:
                return "COW122";

            case LT:
                return "COW123";

            // Only a constant added without its own case lands here, getting the same empty key as
            // null.
            default:
                return "";
        }
    }
}
