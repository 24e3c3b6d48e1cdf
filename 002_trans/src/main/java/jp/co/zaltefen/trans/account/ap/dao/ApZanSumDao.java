package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;

import jp.co.zaltefen.trans.account.ap.entity.ApZanSum;

/**
 * 支払残高合計取得DAO
 * 
 */
public interface ApZanSumDao {

    /** DaoClass */
    public static final Class BEAN = ApZanSum.class;

    /** パラメータ */
    public static final String getAP_ZANBySum_ARGS = "kaiCode, shihaCode, denNo, paymentDate, isFinish";

    /**
     * 支払残高合計取得
     * 
     * @param kaiCode 会社コード
     * @param shihaCode 仕入先コード
     * @param denNo 伝票番号
     * @param paymentDate 支払日
     * @param isFinish true ：支払削除完了、false：支払削除未完了
     * @return 支払残高合計
     */
    ApZanSum getAP_ZANBySum(String kaiCode, String shihaCode, String denNo, Date paymentDate, Boolean isFinish);
}
