package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;

/**
 * 仕訳明細アクセス処理用クラス 
 */
public interface JournalizingSearchDao {

    /** ビーン */
    Class BEAN = JournalizingSearch.class;

    /** parameter */
    String getGrpData_ARGS = "grpCode"; //
    /**
     * sejName is bound after sejCode, matching getSejMst's parameter order.
     */
    String getSejMst_ARGS = "sejCode, sejName"; //
    String getSejMstList_ARGS = "sejCode"; //
    /**
     * Removes every SEJ_MST row with the given code; the single placeholder takes sejCode.
     */
    String deleteSEJ_SQL = "DELETE FROM SEJ_MST WHERE SEJ_CODE = ?"; //
    /**
     * The SQL sees the names kaiCode and userCode, taken by position, even though getDataList's
     * parameters are spelled kiacode and UserCode.
     */
    String getDataList_ARGS = "kaiCode, userCode"; //

    /**
     * 指定したグループの検索項目を取得する
     * 
     * @param grpCode グループコード
     * @return SerTbl のList
     */
    public List getGrpData(String grpCode);

    /**
     * 選択条件項目マスタよりデータを取得する
     * 
     * @param sejCode 選択コード
     * @param sejName 選択名称
     * @return SejMst のリスト
     */
    public List getSejMst(String sejCode, String sejName);

    /**
     * 選択条件データを取得する
     * 
     * @param sejCode 選択コード
     * @return SejMst のList
     */
    public List getSejMstList(String sejCode);

    /**
     * 選択条件テーブルにデータを挿入する
     * 
     * @param sej SejMst
     */
    public void insertSEJ(JournalizingSearch sej);

    /**
     * 選択条件テーブルからデータを削除する
     * 
     * @param sejCode 選択コード
     */
    public void deleteSEJ(String sejCode);

    /**
     * 出力対象データを取得する
     * 
     * @param kiacode 会社コード
     * @param UserCode ログインユーザー
     * @return 仕訳明細データリスト
     */
    public List getDataList(String kiacode, String UserCode);

}
