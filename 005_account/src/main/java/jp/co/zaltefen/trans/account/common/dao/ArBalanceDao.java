package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ArBalance;
import jp.co.zaltefen.trans.master.entity.AR_ZAN;

/**
 * ArBalanceDaoのインターフェースクラス
 */
public interface ArBalanceDao {

    /**
     * Entity class for the searches. insertArBalanceData takes an AR_ZAN, not this class.
     */
    public static final Class BEAN = ArBalance.class;

    /**
     * Parameter names of searchArBalanceData in signature order. The literals join as
     * "depCodeEnd,seiNo", so keep every name comma-separated.
     */
    public static final String searchArBalanceData_ARGS = "kaiCode, triNameS, triCodeBegin, triCodeEnd, depCodeBegin, depCodeEnd,"
        + "seiNo, seiDenNo, seiDate, arDate, denNo";
    
    /**
     * @param kaiCode 会社コード
     * @param triNameS 取引先検索文字列
     * @param triCodeBegin 取引先コード開始
     * @param triCodeEnd 取引先コード終了
     * @param depCodeBegin 部門コード開始
     * @param depCodeEnd 部門コード終了
     * @param seiNo 請求番号
     * @param seiDenNo 債権番号
     * @param seiDate 請求日
     * @param arDate 入金日
     * @param denNo 伝票番号
     * @return リスト
     */
    public List searchArBalanceData(String kaiCode, String triNameS, String triCodeBegin, String triCodeEnd,
        String depCodeBegin, String depCodeEnd, String seiNo, String seiDenNo, Date seiDate, Date arDate,
        String denNo);
    
    /**
     * kaiCode first, then zanDenNo, as in the signature.
     */
    public static final String findArBalanceData_ARGS = "kaiCode, zanDenNo";
    
    /**
     * ZAN_DEN_NOの検索
     * @param kaiCode 会社コード
     * @param zanDenNo 残高伝票番号
     * @return 指定条件のList
     */
    public List findArBalanceData(String kaiCode, String zanDenNo);
    
    /**
     * Same two names in the same order as findArBalanceData.
     */
    public static final String deleteArBalanceData_ARGS = "kaiCode, zanDenNo";

    /**
     * Bean削除
     * @param kaiCode 会社コード
     * @param zanDenNo 残高伝票番号 
     */
    public void deleteArBalanceData(String kaiCode, String zanDenNo);
    
    /**
     * The single argument is the whole AR_ZAN object.
     */
    public static final String insertArBalanceData_ARGS = "dto";
    
    /**
     * Bean追加
     * @param dto
     */
    public void insertArBalanceData(AR_ZAN dto);
    
}
