/*
 * Marks a record as a contract or a simulation, stored as the two-character codes "01" and "02".
 * get converts a stored code to a constant, and getName supplies a fixed display string per
 * constant, with the instance form delegating to the static one.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * Execute区分
 * 
 */
public enum ContractStatus implements TEnumRadio {

    /** Contract */
    CONTRACT("01"),

    /** Simulation */
    SIMULATION("02");

    /** 値 */
    public String value;

    private ContractStatus(String value) {
        this.value = value;
    }

    /**
     * 文字列を変換
     * 
     * @param type
     * @return ContractStatus
     */
    public static ContractStatus get(String type) {

        // Input that Util.isNullOrEmpty rejects returns null before the loop. Other unmatched
        // codes, such as "1" without its leading zero, also give null, since matching is exact
        // string equality.
        if (Util.isNullOrEmpty(type)) {
            return null;
        }

        for (ContractStatus em : ContractStatus.values()) {
            if (em.value.equals(type)) {
                return em;
            }
        }

        return null;
    }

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
    public static String getName(ContractStatus type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case CONTRACT:
                return "COW134";
            case SIMULATION:
                return "COW135";
        }

        return "";
    }

}
