/*
 * Classifies owner contracts as operating or finance, stored as the codes "01" and "02". get
 * decodes a stored string, and getName gives each type a fixed string for radio display, with the
 * instance form delegating to the static form.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 船主契約書区分
 */
public enum OwnerContractType implements TEnumRadio {

    /** 01 */
    OPERATING("01"),

    /** 02 */
    FINANCE("02");

    /** 値 */
    public String value;

    private OwnerContractType(String value) {
        this.value = value;
    }

    /**
     * 文字列を変換
     * 
     * @param type
     * @return OwnerContractType
     */
    public static OwnerContractType get(String type) {

        // Input that Util.isNullOrEmpty rejects returns null without scanning; any other unmatched
        // code, such as "03", returns null after the loop.
        if (Util.isNullOrEmpty(type)) {
            return null;
        }

        for (OwnerContractType em : OwnerContractType.values()) {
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
    public static String getName(OwnerContractType type) {

        if (type == null) {
            return "";
        }

        switch (type) {
            case OPERATING:
                return "COW128";
            case FINANCE:
                return "COW129";
        }

        return "";
    }
}
