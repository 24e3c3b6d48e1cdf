package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR4_MST;

/**
 * 会計管理4マスタ（新）アクセス処理用クラス
 */
public interface Knr4MstNewDao {

    /** ビーン */
    Class BEAN = KNR4_MST.class;

    /** parameter */
    static final String searchKnrNameS4_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理4マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理4コード
     * @return 会計管理4マスタレコード
     */
    public KNR4_MST searchKnrNameS4(Date slipDate, String kaiCode, String knrCode);
}
