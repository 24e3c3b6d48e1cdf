package jp.co.zaltefen.trans.owner.model.settlementForecast;

/**
 * レイアウト区分
 */
public enum LayoutDivision
{
    /** ダミー */
    hoge("hoge"),

    /** ラベル */
    LABEL("0000"),

    /** 終了 */
    END("0001");

    /** コード */
    public String code;

    /**
     * コンストラクタ
     *
     * @param code レイアウト区分コード
     */
    LayoutDivision(String code) {
        this.code = code;
    }

    /**
     * コードクラスを取得
     *
     * @param code コード文字
     * @return コードクラス
     */
    public static LayoutDivision get(String code) {
        // Returns the first constant whose code equals the argument. An unknown or null code
        // yields null.
        for (LayoutDivision one : values()) {
            if (one.code.equals(code)) return one;
        }
        return null;
    }
}
