/*
 * Encodes the charterer type (TC in, TC out or both) as Integer codes 0 to 2 for radio selection.
 * getType decodes a code and getName gives each type a fixed string.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 用船者区分 (TC in, TC out, Both)
 */
public enum ChartererType implements TEnumRadio {
    TC_IN(0),

    TC_OUT(1),

    BOTH(2);

    public Integer value;

    private ChartererType(Integer value) {
        this.value = value;
    }

    public static ChartererType getType(Integer code) {
        for (ChartererType one : values()) {
            // equals is called on the constant's own boxed value, so a null code matches nothing
            // and gives null instead of throwing; an unknown code such as 3 also gives null.
            if (one.value.equals(code)) {
                return one;
            }
        }
        return null;
    }

    /**
     * ステータス名の取得
     * 
     * @param type
     * @return ステータス名
     */
    public static String getName(ChartererType type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case TC_IN:
                return "COW132";
            case TC_OUT:
                return "COW133";
            case BOTH:
                return "C04287";
        }

        return "";
    }

    /**
     * ステータス名の取得
     * 
     * @return ステータス名
     */
    public String getName() {
        return getName(this);
    }

}
