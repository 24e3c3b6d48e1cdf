package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * 科目マスタ（新）アクセス処理用クラス
 */
public interface KmkMstNewDao {

    /** ビーン */
    Class BEAN = KMK_MST.class;

    /** parameter */
    static final String searchKmkNameS_ARGS = //
    "slipDate, kaiCode, depCode, kmkCode ,strSumKbn, strKmkCntGl, strNyuKin, strShutsuKin";

    /**
     * 科目マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param depCode 画面選択・部門コード
     * @param kmkCode 画面選択・科目コード
     * @param strSumKbn 合算科目
     * @param strKmkCntGl 科目-GL勘定拡張項目1
     * @param strNyuKin 画面選択・入金
     * @param strShutsuKin 画面選択・出金
     * @return 科目マスタレコード
     */
    public KMK_MST searchKmkNameS(Date slipDate,
            String kaiCode,
            String depCode,
            String kmkCode,
            String strSumKbn,
            String strKmkCntGl,
            String strNyuKin,
            String strShutsuKin);
}
