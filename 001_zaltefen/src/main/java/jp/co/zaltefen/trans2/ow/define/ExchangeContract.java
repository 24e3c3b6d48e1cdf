/*
 * Encodes whether an exchange contract exists as the codes "01" (None) and "02" (Have).
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * 為替予約の有無
 */
public enum ExchangeContract {

    /**
     * なし
     */
    None("01"),

    /**
     * あり
     */
    Have("02");

    /** 値 */
    public String value;

    private ExchangeContract(String value) {
        this.value = value;
    }

    /**
     * コードを変換
     * 
     * @param type
     * @return ExchangeContract
     */
    public static ExchangeContract get(String type) {
        for (ExchangeContract em : ExchangeContract.values()) {
            if (em.value.equals(type)) {
                return em;
            }
        }
        // An unmatched or null code falls back to None instead of null, so get always returns a
        // constant.
        return None;
    }

}
