package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;

/**
 * 月次更新
 */
public interface MonthlyUpdateGlCtlMstDao {

    /** ビーン */
    Class BEAN = GL_CTL_MST.class;

    /** params definition */
    String getGlCtlMstEntity_ARGS = "kaiCode"; //

    /**
     * 会社コードに対応するデータをGL_CTL_MST テーブルから取得します。
     * 
     * @param kaiCode 会社コード
     * @return GlCtlMstEntity
     */
    GL_CTL_MST getGlCtlMstEntity(String kaiCode);

}
