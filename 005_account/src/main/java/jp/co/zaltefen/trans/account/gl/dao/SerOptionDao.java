package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SerOption;

/**
 * 選択枠の設定アクセス処理用クラス 
 */
public interface SerOptionDao {

    /** ビーン */
    Class BEAN = SerOption.class;

    /** parameter */
    static final String getOptionData_ARGS = //
    "grpCode, serCode";

    /**
     * 選択表示条件リストを取得
     * 
     * @param grpCode 表示グループ種別コード
     * @param serCode 選択コード
     * @return 選択表示条件リスト
     */
    public List getOptionData(String grpCode, String serCode);
}
