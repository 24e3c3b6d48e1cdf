package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KNR6_MST;

/**
 * 会計管理6マスタ（新）アクセス処理用クラス
 */
public interface Knr6MstNewDao {

    /** ビーン */
    Class BEAN = KNR6_MST.class;

    /** parameter */
    static final String searchKnrNameS6_ARGS = //
    "slipDate, kaiCode, knrCode";

    /**
     * 会計管理6マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param knrCode 画面選択・会計管理6コード
     * @return 会計管理6マスタレコード
     */
    public KNR6_MST searchKnrNameS6(Date slipDate, String kaiCode, String knrCode);
}
