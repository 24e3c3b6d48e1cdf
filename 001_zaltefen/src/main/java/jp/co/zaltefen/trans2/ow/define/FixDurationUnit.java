/*
 * Maps the fixed-duration unit (years, months, days) to Integer codes 0, 1 and 2 and to fixed name
 * strings. get decodes a stored code, and the static getName turns a unit into its display string,
 * giving an empty string for null.
 */
package jp.co.zaltefen.trans2.ow.define;

/**
 * 用船期間（ボラティリティ） FIX区分
 * 
 */
public enum FixDurationUnit {

    /** Years */
    YEARS(0),

    /** Months */
    MONTHS(1),
    
    /** DAYS */
    DAYS(2);

    /** コード */
    public Integer code;

    /**
     * コンストラクタ
     * 
     * @param code
     */
    private FixDurationUnit(Integer code) {
        this.code = code;
    }

    /**
     * コードによるEnum取得
     * 
     * @param code
     * @return 用船期間（ボラティリティ） FIX区分
     */
    public static FixDurationUnit get(Integer code) {
        for (FixDurationUnit one : values()) {
            // A null or unknown code, such as 3, matches nothing and gives null.
            if (one.code.equals(code)) {
                return one;
            }
        }
        return null;
    }

    /**
     * 候補項目名の取得
     * 
     * @param fix
     * @return 候補項目名
     */
    public static String getName(FixDurationUnit fix) {

        if (fix == null) {
            return "";
        }
        
        switch (fix) {
            case YEARS:
                return "COW136";
            case MONTHS:
                return "COW137";
            case DAYS:
                return "COW138";
        }

        return "";
    }
}
