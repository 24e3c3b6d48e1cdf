package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * FPログ項目名
 */
public enum FPItem {

    /** H1000：ユーザー名 */
    H1000,

    /** H1010：ポート */
    H1010,

    /** H1020：船番 */
    H1020,

    /** H1030：バージョン */
    H1030,

    /** H1040：契約No */
    H1040,

    /** H1050：用船者 */
    H1050,
    
    /** H1051：用船者 */
    H1051,

    /** H1060：シュミレーション区分 */
    H1060,

    /** H1070：初期設定フラグ */
    H1070,

    /** D1000：変数名 */
    D1000,

    /** D1010：表示順 */
    D1010,

    /** D1020：定数式 */
    D1020,

    /** D1030：初期値 */
    D1030,

    /** D1040：「参照」区分 */
    D1040,

    /** D1050：「参照」表示 */
    D1050,

    /** D1060：「編集」区分 */
    D1060,

    /** D1070：「編集」表示 */
    D1070,

    /** D1080：「発表」区分 */
    D1080,

    /** D1090：「発表」表示 */
    D1090,

    /** D1100：「この行を直す」行 */
    D1100,

    /** D1110：「この行を直す」列 */
    D1110,

    /** D1120：「全て直す」行 */
    D1120,

    /** D1130：「全て直す」列 */
    D1130,

    /** D1140：editor参照 */
    D1140,

    /** D1150：msgTag参照 */
    D1150,

    /** D1160：IF用通番 */
    D1160,

    /** D1170：編集可能区分 */
    D1170,

    /** D2000：変数名 */
    D2000,

    /** D2010：表示順 */
    D2010,

    /** D2020：合計区分 */
    D2020,

    /** D2030：「最高」表示 */
    D2030,
    
    /** D2040：「参照」区分 */
    D2040,

    /** D2050：「参照」表示 */
    D2050,

    /** D2060：「編集」区分 */
    D2060,

    /** D2070：「編集」表示 */
    D2070,

    /** D2080：「発表」区分 */
    D2080,

    /** D2090：「発表」表示 */
    D2090,

    /** D2100：「この行を直す」行 */
    D2100,

    /** D2110：「この行を直す」列 */
    D2110,

    /** D2120：「全て直す」行 */
    D2120,

    /** D2140：msgTag参照 */
    D2140,

    /** D2130：「全て直す」列 */
    D2130,

    /** D3000：年 */
    D3000,

    /** D3010：月 */
    D3010,

    /** D3020：運賃 */
    D3020,

    /** D3030：ボラティリティ */
    D3030,

    /** D3035：オプション */
    D3035,

    /** D3040：傭船料 */
    D3040,

    /** D3050：傭船料オプション */
    D3050,

    /** D3060：燃費 */
    D3060,

    /** D3070：燃費ボラティリティ */
    D3070,
    
    /** D3080：燃費オプション */
    D3080,

    /** D3090：港数 */
    D3090,

    /** D3100：通航 */
    D3100,

    /** D3110：通航ボラティリティ */
    D3110,

    /** D3120：通航オプション */
    D3120,

    /** D3130：リベート */
    D3130,

    /** D3140：リベートボラティリティ */
    D3140,

    /** D3150：リベートオプション */
    D3150,

    /** D3160：コミッション */
    D3160;

    /**
     * 文字列からEnum変換(FPItem)
     * 
     * @param value
     * @return FPItem
     */
    public static FPItem get(String value) {

        // Null or empty input returns null without scanning.
        if (Util.isNullOrEmpty(value)) {
            return null;
        }

        // Iterates in declaration order, where D2140 comes before D2130. values() and ordinal()
        // follow that order, not the numeric suffix.
        for (FPItem type : FPItem.values()) {
            // toString() here is the constant name, so the match is exact and case-sensitive:
            // "h1000" returns null. Unlike valueOf, an unknown name returns null instead of
            // throwing.
            if (type.toString().equals(value)) {
                return type;
            }
        }

        return null;
    }
}
