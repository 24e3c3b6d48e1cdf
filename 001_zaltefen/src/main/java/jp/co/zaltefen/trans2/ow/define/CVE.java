package jp.co.zaltefen.trans2.ow.define;

/**
 * CVE区分
 */
public enum CVE {

    /** 月 */
    MONTH(0),

    /** 30日 */
    DAYS30(1);

    /** 値 */
    public int value;

    /**
     * CVE区分名の取得
     * 
     * @return CVE区分名
     */
    public String getName() {
        return getName(this);
    }

    /**
     * CVE区分名の取得
     * 
     * @param type
     * @return CVE区分名
     */
    public static String getName(CVE type) {

        if (type == null) {
            return "";
        }

        // These are literal labels, not the coded strings that the sibling enums return.
        switch (type) {
            case MONTH:
                return "MONTH";
            case DAYS30:
                return "30DAYS";
        }

        return "";
    }

    /**
     * CVE区分
     * 
     * @param value
     */
    private CVE(int value) {
        this.value = value;
    }

    /**
     * CVE区分
     * 
     * @param type
     * @return CVE
     */
    public static CVE getCve(int type) {
        // Matches on value, not ordinal. An unmatched int yields null.
        for (CVE one : values()) {
            if (one.value == type) {
                return one;
            }
        }
        return null;
    }
}
