package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceHeaderData;

/**
 * GL相殺消込ヘッダアクセス処理用クラス
 */
public interface OffsettingClearanceHeaderDao {

    /** ビーン */
    Class BEAN = OffsettingClearanceHeaderData.class;


    /**
     * Bound by position, kaiCode first and then strSlipNumber, matching getHeaderData.
     */
    static final String getHeaderData_ARGS = "kaiCode,strSlipNumber";

    /**
     * ヘッダデータを取得
     * 
     * @param kaiCode 会社コード
     * @param strSlipNumber 伝票番号
     * @return ヘッダデータ
     */
    public OffsettingClearanceHeaderData getHeaderData(String kaiCode, String strSlipNumber);
}
