package jp.co.zaltefen.trans.account.master.entity;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * 集計明細マスタのエンティティクラスです。
 */
public class SwkKmkMst {

    /** 部門マスタ */
    BMN_MST bmn = null;

    /** 指定科目マスタ */
    KmkMst kmk = null;

    /**
     * @return bmn を戻します。
     */
    public BMN_MST getBmn() {
        // Holds whatever the department lookup returned; SwkKmkInfoManagerImpl stores it without a
        // null check.
        return bmn;
    }

    /**
     * @param bmn bmn をセットします。
     */
    public void setBmn(BMN_MST bmn) {
        this.bmn = bmn;
    }

    /**
     * @return kmk を戻します。
     */
    public KmkMst getKmk() {
        // Null when getKmk finds no matching account row.
        return kmk;
    }

    /**
     * @param kmk kmk をセットします。
     */
    public void setKmk(KmkMst kmk) {
        this.kmk = kmk;
    }

}
