package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 月次更新
 */
public interface MonthlyUpdateCmpMstDao {

    /** ビーン */
    Class BEAN = CMP_MST.class;

    /** params definition */
    String getCmpMstEntity_ARGS = "kaiCode"; //

    /**
     * 会社コードに対応するデータをCMP_MST テーブルから取得します。
     * 
     * @param kaiCode 会社コード
     * @return CmpMstEntity
     */
    CMP_MST getCmpMstEntity(String kaiCode);

}
