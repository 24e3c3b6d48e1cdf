/*
 * Declares a data-access interface whose one query lists the distinct DPK_SSK values in DPK_MST
 * for a single company code.
 */
package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.DPK_MST;

/**
 * 代理計上先マスタDao Interfaceクラス
 */
public interface DpkMstDao {

    public static final Class BEAN = DPK_MST.class;

    /**
     * One ? placeholder takes the KAI_CODE value; DISTINCT keeps each DPK_SSK once, sorted
     * ascending.
     */
    public static final String getDpkSsk_SQL = "SELECT DISTINCT(T.DPK_SSK) "
            + "FROM DPK_MST T WHERE T.KAI_CODE = ? ORDER BY T.DPK_SSK";

    /**
     * システムコード取得処理
     * @param KAI_CODE
     * @return List データ情報
     */
    public abstract List getDpkSsk(String KAI_CODE);

}
