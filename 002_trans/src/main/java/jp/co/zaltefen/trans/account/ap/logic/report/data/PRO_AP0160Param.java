package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;

/**
 * 仕訳作成IFパラメータ
 */
public class PRO_AP0160Param {

    /** 会社コード */
    private String inCmpCode;

    /** ログインユーザーコード */
    private String inInpUsrCode;

    /** 支払区分 */
    private String inSihaKbn;

    /** 処理日付 */
    private Timestamp inSihaDate;

    /** 取込データNo */
    private String inUtkNo;

    /** 部門コード */
    private String inDepCode;

    /** 期種 */
    private int inKisyu;

    /** 更新件数 */
    private int outUpdCnt;

    /** ステータス */
    private int outSTATUS;

    /**
     * @return inCmpCode
     */
    public String getInCmpCode() {
        // All fields are private, so values pass only through these accessors. Setters store what
        // they get, null included, without checks.
        return inCmpCode;
    }

    /**
     * @param inCmpCode inCmpCode
     */
    public void setInCmpCode(String inCmpCode) {
        this.inCmpCode = inCmpCode;
    }

    /**
     * @return inInpUsrCode
     */
    public String getInInpUsrCode() {
        return inInpUsrCode;
    }

    /**
     * @param inInpUsrCode inInpUsrCode
     */
    public void setInInpUsrCode(String inInpUsrCode) {
        this.inInpUsrCode = inInpUsrCode;
    }

    /**
     * @return inSihaKbn
     */
    public String getInSihaKbn() {
        return inSihaKbn;
    }

    /**
     * @param inSihaKbn inSihaKbn
     */
    public void setInSihaKbn(String inSihaKbn) {
        this.inSihaKbn = inSihaKbn;
    }

    /**
     * @return inSihaDate
     */
    public Timestamp getInSihaDate() {
        // The Timestamp is kept by reference, so changing the passed object afterwards changes
        // what this getter returns.
        return inSihaDate;
    }

    /**
     * @param inSihaDate inSihaDate
     */
    public void setInSihaDate(Timestamp inSihaDate) {
        this.inSihaDate = inSihaDate;
    }

    /**
     * @return inUtkNo
     */
    public String getInUtkNo() {
        return inUtkNo;
    }

    /**
     * @param inUtkNo inUtkNo
     */
    public void setInUtkNo(String inUtkNo) {
        this.inUtkNo = inUtkNo;
    }

    /**
     * @return inDepCode
     */
    public String getInDepCode() {
        return inDepCode;
    }

    /**
     * @param inDepCode inDepCode
     */
    public void setInDepCode(String inDepCode) {
        this.inDepCode = inDepCode;
    }

    /**
     * @return inKisyu
     */
    public int getInKisyu() {
        // int fields start at 0, so an unset inKisyu, outUpdCnt or outSTATUS reads 0. That value
        // cannot be told apart from an explicitly set 0.
        return inKisyu;
    }

    /**
     * @param inKisyu inKisyu
     */
    public void setInKisyu(int inKisyu) {
        this.inKisyu = inKisyu;
    }

    /**
     * @return outUpdCnt
     */
    public int getOutUpdCnt() {
        return outUpdCnt;
    }

    /**
     * @param outUpdCnt outUpdCnt
     */
    public void setOutUpdCnt(int outUpdCnt) {
        this.outUpdCnt = outUpdCnt;
    }

    /**
     * @return outSTATUS
     */
    public int getOutSTATUS() {
        // This class never sets the value itself, so it reads 0 until setOutSTATUS is called.
        return outSTATUS;
    }

    /**
     * @param outSTATUS outSTATUS
     */
    public void setOutSTATUS(int outSTATUS) {
        this.outSTATUS = outSTATUS;
    }

}
