package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR5_MST;

/**
 * 会計管理5マスタ（新）アクセス処理用クラス
 */
public interface Knr5MstNewDao {

    /** ビーン */
    Class BEAN = KNR5_MST.class;

    /** parameter */
    static final String searchKnrNameS5_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理5マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理5コード
     * @return 会計管理5マスタレコード
     */
    public KNR5_MST searchKnrNameS5(Date slipDate, String kaiCode, String knrCode);
}
