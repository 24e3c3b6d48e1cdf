package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingCheckListInit;

/**
 * 仕訳リスト照会同期子初期アクセス処理用クラス
 */
public interface JournalizingCheckListInitDao {

    /** ビーン */
    Class BEAN = JournalizingCheckListInit.class;

    /** parameter */
    String getDenSyuSysMst_ARGS = //
    "KaiCode, tableSpace";

    /**
     * 伝票種別マスタの取得
     * 
     * @param kaiCode 会社コード
     * @param tableSpace システム
     * @return JournalizingCheckListInit リスト
     */
    public List<Object> getDenSyuSysMst(String kaiCode, String tableSpace);

}
