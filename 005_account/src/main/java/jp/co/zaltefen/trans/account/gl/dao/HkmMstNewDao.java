package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * 補助マスタ（新）アクセス処理用クラス
 */
public interface HkmMstNewDao {

    /** ビーン */
    Class BEAN = HKM_MST.class;

    /** parameter */
    static final String searchHkmNameS_ARGS = //
    "slipDate, kaiCode,kmkCode, hkmCode, strNyuKin, strShutsuKin"; //

    /**
     * 補助マスタからレコードを取得
     * 
     * @param slipDate SLIP計上日
     * @param kaiCode 会社コード
     * @param kmkCode 画面選択・科目コード
     * @param hkmCode SLIP補助科目コード
     * @param strNyuKin 入金
     * @param strShutsuKin 出金
     * @return 補助マスタレコード
     */
    public HKM_MST searchHkmNameS(Date slipDate,
            String kaiCode,
            String kmkCode,
            String hkmCode,
            String strNyuKin,
            String strShutsuKin);
}
