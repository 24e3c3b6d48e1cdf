package jp.co.zaltefen.trans.account.fa.logic.close;

import java.util.Date;

/**
 * 固定資産の期間処理を行うクラス
 */
public interface FaCloseManager {

    /**
     * 現在の会計年度を返す。
     *
     * @param kaiCode
     * @return 会計年度
     */
    int getCurrentNendo(String kaiCode);

    /**
     * 現在の会計月度を返す。
     *
     * @param kaiCode
     * @return 現在の会計月度
     */
    int getCurrentTukido(String kaiCode);

    /**
     * 指定した日時の会計年度を返す。
     *
     * @param kaiCode
     * @param date
     * @return 会計年度
     */
    int getNendo(String kaiCode, Date date);

    /**
     * 指定した日時の会計月度を返す。
     *
     * @param kaiCode
     * @param date
     * @return 会計月度
     */
    int getTukido(String kaiCode, Date date);

    /**
     * 現在の計上基準日を返す。
     *
     * @param kaiCode
     * @return 計上基準日
     */
    Date getCurrentDate(String kaiCode);

    /**
     * 締め日を返す。
     *
     * @param kaiCode
     * @return 締め日
     */
    Date getCloseDate(String kaiCode);

    /**
     * 指定した日時で月次処理を行う
     *
     * @param kaiCode
     * @param date
     * @throws Exception
     */
    void closeMonthly(String kaiCode, Date date) throws Exception;

    /**
     * 会計年度の開始月度
     * 企業マスタに登録されている期首月
     * @param kaiCode
     * @return 会計年度の開始月度
     * @throws Exception
     */
    int getInitialMonth(String kaiCode) throws Exception;

    /**
     * ユーザIDの設定
     *
     * @param userId
     */
    void setUserId(String userId);

    /**
     * プログラムIDの設定
     *
     * @param prgId
     */
    void setProgramId(String prgId);

}
