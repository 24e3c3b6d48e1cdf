package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SEJ_COL_TBL;

/**
 * 選択条件設定アクセス処理用クラス 
 */
public interface SEJ_COL_TBLDao {

    /** ビーン */
    Class BEAN = SEJ_COL_TBL.class;

    /** parameter */
    static final String getSejColTblListBySejCode_ARGS = //
    "sejCode, sumKbn";

    /** parameter */
    static final String deleteNon0Err_SQL = //
    "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ? AND SEJ_KBN = '00'";

    /** parameter */
    static final String deleteSummaryNon0Err_SQL = //
    "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ? AND SEJ_KBN IN ('10','11','12')";

    /** parameter */
    static final String deleteALLNon0Err_SQL = //
    "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ?";

    /**
     * 選択コードに対応するデータを取得
     * 
     * @param sejCode 選択コード
     * @param sumKbn 集計区分
     * @return List
     */
    public List<Object> getSejColTblListBySejCode(String sejCode, String sumKbn);

    /**
     * テーブル SEJ_COL_TBL にデータを登録
     * 
     * @param entity SEJ_COL_TBL
     */
    public void insert(SEJ_COL_TBL entity);

    /**
     * 集計以外の条件 を削除
     * 
     * @param sejCode SEJコード
     * @return 件数
     */
    public int deleteNon0Err(String sejCode);

    /**
     * 集計の条件 を削除
     * 
     * @param sejCode SEJコード
     * @return 件数
     */
    public int deleteSummaryNon0Err(String sejCode);

    /**
     * 全IYTENT の条件 を削除
     * 
     * @param sejCode SEJコード
     * @return 件数
     */
    public int deleteALLNon0Err(String sejCode);

}
