package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SER_TBL;

/**
 * 選択枠の設定アクセス処理用クラス 
 */
public interface SER_TBLDao {

    /** ビーン */
    Class BEAN = SER_TBL.class;

    /** param definition */
    static final String getSER_TBLByGroupCode_QUERY = //
    "SER_DISP_FLG = '0' AND SER_GRP_CODE=/*grpCode*/ ORDER BY SER_CODE"; //

    /**
     * SER_GRP_CODEを指定した場合、一覧を取得します。
     * 
     * @param grpCode
     * @return List
     */
    public List getSER_TBLByGroupCode(String grpCode);
}
