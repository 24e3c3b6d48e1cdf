/*
 * Lists the amount units million, thousand and one as radio choices and maps each to display
 * strings. getName gives one fixed string per unit, while getCaption picks a second string that
 * also depends on the currency code. Both instance methods delegate to static forms, which return
 * an empty string for a null unit.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 金額単位
 */
public enum AmountUnit implements TEnumRadio {

    /** 百万 */
    MILLION,

    /** 千 */
    THOUSAND,

    /** 一 */
    ONE;

    /**
     * 候補項目名の取得
     * 
     * @return 候補項目名
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 候補項目名の取得
     * 
     * @param type
     * @return 候補項目名
     */
    public static String getName(AmountUnit type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case MILLION:
                return "COW246";
            case THOUSAND:
                return "COW247";
            case ONE:
                return "COW248";
        }

        return "";
    }

    /**
     * 候補項目キャプションの取得
     * 
     * @param currencyCode
     * @return 候補項目キャプション
     */
    public String getCaption(String currencyCode) {
        return getCaption(this, currencyCode);
    }

    /**
     * 候補項目キャプションの取得
     * 
     * @param type
     * @param currencyCode
     * @return 候補項目キャプション
     */
    public static String getCaption(AmountUnit type, String currencyCode) {

        if (type == null) {
            return "";
        }

        // Only the exact code "JPY" selects the first set of strings. Any other value, null
        // included, falls to the else branch, because equals is called on the literal and a null
        // argument just compares unequal; for example THOUSAND with "USD" gives "COW078".
        if ("JPY".equals(currencyCode)) {

            switch (type) {
                case MILLION:
                    return "C04127";
                case THOUSAND:
                    return "COW079";
                case ONE:
                    return "C00036";
            }

        } else {

            switch (type) {
                case MILLION:
                    return "COW103";
                case THOUSAND:
                    return "COW078";
                case ONE:
                    return "COW026";
            }

        }

        return "";
    }

}
