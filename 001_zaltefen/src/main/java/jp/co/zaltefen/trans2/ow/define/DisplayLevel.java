/*
 * Offers display levels (by company, by vessel or by both) as radio choices and maps each to a
 * fixed string through getName. The instance getName delegates to the static one, which returns an
 * empty string for null.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 表示レベル
 */
public enum DisplayLevel implements TEnumRadio {

    /** 会社 */
    COMPANY,

    /** 船 */
    VESSEL,

    /** 会社+船 */
    COMPANY_VESSEL;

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
    public static String getName(DisplayLevel type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case COMPANY:
                return "COW040";
            case VESSEL:
                return "COW033";
            case COMPANY_VESSEL:
                return "COW041";
        }

        return "";
    }
}
