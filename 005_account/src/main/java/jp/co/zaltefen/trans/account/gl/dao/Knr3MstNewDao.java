package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR3_MST;

/**
 * 会計管理3マスタ（新）アクセス処理用クラス
 */
public interface Knr3MstNewDao {

    /** ビーン */
    Class BEAN = KNR3_MST.class;

    /** parameter */
    static final String searchKnrNameS3_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理3マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理3コード
     * @return 会計管理3マスタレコード
     */
    public KNR3_MST searchKnrNameS3(Date slipDate, String kaiCode, String knrCode);
}
