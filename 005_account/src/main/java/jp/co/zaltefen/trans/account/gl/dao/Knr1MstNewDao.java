package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR1_MST;

/**
 * 会計管理1マスタ（新）アクセス処理用クラス
 */
public interface Knr1MstNewDao {

    /** ビーン */
    Class BEAN = KNR1_MST.class;

    /** parameter */
    static final String searchKnrNameS1_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理1マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理1コード
     * @return 会計管理1マスタレコード
     */
    public KNR1_MST searchKnrNameS1(Date slipDate, String kaiCode, String knrCode);
}
