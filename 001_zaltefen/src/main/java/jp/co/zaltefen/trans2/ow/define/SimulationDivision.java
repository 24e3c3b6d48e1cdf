/*
 * Defines the include and exclude simulation choices as a TEnumRadio and gives each a language
 * key; the instance getName defers to the static one.
 */
package jp.co.zaltefen.trans2.ow.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * オーダー 定数 シミュレーション区分
 */
public enum SimulationDivision implements TEnumRadio {

    /** 含み */
    INCLUDE,
    /** 除く */
    EXCLUDE;
    
    /**
     * 名称(言語キー)を返す
     * 
     * @return　名称
     */
    public String getName() {
        return getName(this);
    }
    
    
    /**
     * Enumの名称(言語キー)を返す
     * 
     * @param simulationDivision e
     * @return　名称
     */
    public static String getName(SimulationDivision simulationDivision) {

        // Null returns an empty key instead of letting the switch throw.
        if (simulationDivision == null) {
            return "";
        }

        switch (simulationDivision) {
            case INCLUDE:
                return "COW054";

            case EXCLUDE:
                return "COW053";

            default:
                return "";
        }
    }
}
