package jp.co.zaltefen.trans.account.master.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 科目マスタ検索用条件Entity
 */
public class KmkSearchCondition extends TransferBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 9180765467254536841L;

    /** 会社コード */
    private String kaiCode = null;

    /** 科目コード */
    private String kmkCode = null;

    /** 補助科目コード */
    private String hkmCode = null;

    /** 内訳科目コード */
    private String ukmCode = null;

    /** 一致検索フラグ */
    private boolean match = false;

    /**
     * 一致検索か
     *
     * @return true:一致検索
     */
    public boolean isMatch() {
        // Defaults to false; KmkInfoManagerImpl always sets it to true before querying.
        return match;
    }

    /**
     * 一致検索フラグ設定
     *
     * @param match
     */
    public void setMatch(boolean match) {
        this.match = match;
    }

    /**
     * 内訳科目コード取得
     *
     * @return ukmCode 内訳科目コード
     */
    public String getUkmCode() {
        // Null unless set; KmkInfoManagerImpl passes its arguments through unchanged, so null
        // codes reach the query as they are.
        return ukmCode;
    }

    /**
     * 内訳科目コード設定
     *
     * @param ukmCode
     */
    public void setUkmCode(String ukmCode) {
        this.ukmCode = ukmCode;
    }

    /**
     * 補助科目コード取得
     *
     * @return hkmCode 補助科目コード
     */
    public String getHkmCode() {
        return hkmCode;
    }

    /**
     * 補助科目コード設定
     *
     * @param hkmCode
     */
    public void setHkmCode(String hkmCode) {
        this.hkmCode = hkmCode;
    }

    /**
     * 会社コード取得
     *
     * @return kaiCode 会社コード
     */
    public String getKaiCode() {
        // The same instance is bound as "condition" in all three master DAOs, so a field change
        // here affects every query.
        return kaiCode;
    }

    /**
     * 会社コード設定
     *
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * 科目コード取得
     *
     * @return kmkCode 科目コード
     */
    public String getKmkCode() {
        return kmkCode;
    }

    /**
     * 科目コード設定
     *
     * @param kmkCode
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

}
