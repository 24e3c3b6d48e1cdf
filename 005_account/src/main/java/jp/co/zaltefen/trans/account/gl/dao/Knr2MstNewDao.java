package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR2_MST;

/**
 * 会計管理2マスタ（新）アクセス処理用クラス
 */
public interface Knr2MstNewDao {

    /** ビーン */
    Class BEAN = KNR2_MST.class;

    /** parameter */
    static final String searchKnrNameS2_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理2マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理2コード
     * @return 会計管理2マスタレコード
     */
    public KNR2_MST searchKnrNameS2(Date slipDate, String kaiCode, String knrCode);
}
