/*
 * Binds each payment-term cycle to an integer code from 0 to 3; to display a stored code, pass it
 * to get and pass the result to getName for its language key.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * オーダー 定数 仕切り条件サイクル
 */
public enum PaymentTermCycle {

    /** 月次 */
    MONTHLY(0),

    /** 半月 */
    SEMIMONTHLY(1),

    /** サイクル */
    CYCLE15(2),

    /** サイクル */
    CYCLE30(3),;

    /** 区分 */
    public Integer code;

    /**
     * コンストラクタ<br>
     * 
     * @param code
     */
    private PaymentTermCycle(Integer code) {
        this.code = code;
    }

    /**
     * Enumを取得する
     * 
     * @param code
     * @return　Enum
     */
    public static PaymentTermCycle get(Integer code) {

        for (PaymentTermCycle e : values()) {
            // The comparison starts from the constant's code, so get(null) returns null rather
            // than throwing; get(2) gives CYCLE15 and get(4) gives null.
            if (e.code.equals(code)) {
                return e;
            }
        }

        return null;
    }

    /**
     * Enumの名称(言語キー)を返す
     * 
     * @param paymentTermCycle e
     * @return　名称
     */
    public static String getName(PaymentTermCycle paymentTermCycle) {

        // Null, which get returns for an unknown code, maps to an empty key before the switch
        // could throw.
        if (paymentTermCycle == null) {
            return "";
        }

        switch (paymentTermCycle) {

            case MONTHLY:
                return "COW124";

            case SEMIMONTHLY:
                return "COW125";

            case CYCLE15:
                return "COW126";

            case CYCLE30:
                return "COW127";

            default:
                return "";
        }
    }
}
