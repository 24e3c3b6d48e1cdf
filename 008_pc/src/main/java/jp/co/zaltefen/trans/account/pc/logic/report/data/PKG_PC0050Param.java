package jp.co.zaltefen.trans.account.pc.logic.report.data;

/**
 * ＳＤ業務照会　概要照会データ取得ストアード入力パラメータクラス
 */
public class PKG_PC0050Param {

    /** 会社コード */
    private String strKaiCode;

    /** 決算処理状態 */
    private String strDpkSsk;

    /** 決算処理階層 */
    private int    bigDpkLvl;

    /** 部門コード */
    private String strDepCode;

    /** 接続元部門コード */
    private String strUpDepCode;

    /** 集計開始年月日 */
    private String strSimStrDate;

    /** 集計終了年月日 */
    private String strSimEndDate;

    /** 下位集計区分 */
    private int    bigDownDep;

    /** ユーザーID */
    private String strUserID;

    /**
     * @return strKaiCode
     */
    public String getStrKaiCode() {
        // No defaults are assigned in this class. Unset strings read as null and unset ints as 0.
        return strKaiCode;
    }

    /**
     * @param strKaiCode strKaiCode
     */
    public void setStrKaiCode(String strKaiCode) {
        this.strKaiCode = strKaiCode;
    }

    /**
     * @return strDpkSsk
     */
    public String getStrDpkSsk() {
        return strDpkSsk;
    }

    /**
     * @param strDpkSsk strDpkSsk
     */
    public void setStrDpkSsk(String strDpkSsk) {
        this.strDpkSsk = strDpkSsk;
    }

    /**
     * @return bigDpkLvl
     */
    public int getBigDpkLvl() {
        // Held as a plain int despite the "big" prefix. Values passed in are not range-checked.
        return bigDpkLvl;
    }

    /**
     * @param bigDpkLvl bigDpkLvl
     */
    public void setBigDpkLvl(int bigDpkLvl) {
        this.bigDpkLvl = bigDpkLvl;
    }

    /**
     * @return strDepCode
     */
    public String getStrDepCode() {
        return strDepCode;
    }

    /**
     * @param strDepCode strDepCode
     */
    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }

    /**
     * @return strUpDepCode
     */
    public String getStrUpDepCode() {
        return strUpDepCode;
    }

    /**
     * @param strUpDepCode strUpDepCode
     */
    public void setStrUpDepCode(String strUpDepCode) {
        this.strUpDepCode = strUpDepCode;
    }

    /**
     * @return strSimStrDate
     */
    public String getStrSimStrDate() {
        // The aggregation dates are plain strings. No format check and no start-before-end check
        // is made here.
        return strSimStrDate;
    }

    /**
     * @param strSimStrDate strSimStrDate
     */
    public void setStrSimStrDate(String strSimStrDate) {
        this.strSimStrDate = strSimStrDate;
    }

    /**
     * @return strSimEndDate
     */
    public String getStrSimEndDate() {
        return strSimEndDate;
    }

    /**
     * @param strSimEndDate strSimEndDate
     */
    public void setStrSimEndDate(String strSimEndDate) {
        this.strSimEndDate = strSimEndDate;
    }

    /**
     * @return bigDownDep
     */
    public int getBigDownDep() {
        // Defaults to 0 when not set. The setter stores any int.
        return bigDownDep;
    }

    /**
     * @param bigDownDep bigDownDep
     */
    public void setBigDownDep(int bigDownDep) {
        this.bigDownDep = bigDownDep;
    }

    /**
     * @return strUserID
     */
    public String getStrUserID() {
        // Stored as given, with no trimming or null check.
        return strUserID;
    }

    /**
     * @param strUserID strUserID
     */
    public void setStrUserID(String strUserID) {
        this.strUserID = strUserID;
    }
}
