package jp.co.zaltefen.trans.owner.model.settlementForecast;

/**
 * 出力区分
 */
public enum OutputDivision
{
    /** BS */
    BS("03"),

    /** PL */
    PL("02"),

    /** CF */
    CF("01");

    /** コード */
    public String code;

    /**
     * コンストラクタ
     *
     * @param code 出力区分コード
     */
    OutputDivision(String code) {
        this.code = code;
    }

    /**
     * コードクラスを取得
     *
     * @param code コード文字
     * @return コードクラス
     */
    public static OutputDivision get(String code) {
        // Codes run opposite to declaration order (CF "01", PL "02", BS "03"). An unknown or null
        // code yields null.
        for (OutputDivision one : values()) {
            if (one.code.equals(code)) return one;
        }
        return null;
    }
}
