package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ApBalance;

/**
 * ApBalanceDaoのインターフェースクラス
 */
public interface ApBalanceDao {

    /**
     * Entity class that the rows returned by this interface's searches are mapped to.
     */
    public static final Class BEAN = ApBalance.class;

    /**
     * Parameter names of searchApBalanceData in signature order. The two literals join as
     * "depCodeEnd,seiNo", so each name must stay comma-separated. Change this list together with
     * the signature.
     */
    public static final String searchApBalanceData_ARGS = "kaiCode, triNameS, triCodeBegin, triCodeEnd, depCodeBegin, depCodeEnd,"
        + "seiNo, seiDenNo, seiDate, arDate, denNo";
    
    /**
     * @param kaiCode 会社コード
     * @param triNameS 取引先検索文字列
     * @param triCodeBegin 取引先コード開始
     * @param triCodeEnd 取引先コード終了
     * @param depCodeBegin 部門コード開始
     * @param depCodeEnd 部門コード終了
     * @param seiNo 請求番号
     * @param seiDenNo 債務番号
     * @param seiDate 請求日
     * @param arDate 債務日
     * @param denNo 伝票番号
     * @return リスト
     */
    public List searchApBalanceData(String kaiCode, String triNameS, String triCodeBegin, String triCodeEnd,
        String depCodeBegin, String depCodeEnd, String seiNo, String seiDenNo, Date seiDate, Date arDate,
        String denNo);

    /**
     * Follows updatePayApBalanceData's parameters in order. gyoNo and gyoNoUnPaid are int, so
     * neither row number can be passed as null.
     */
    public static final String updatePayApBalanceData_ARGS = "kaiCode, prgId, usrId, updDate, denDate, denNo, "
        + "gyoNo, denDateUnPaid, denNoUnPaid, gyoNoUnPaid";
    
    /**
     * @param kaiCode 会社コード 
     * @param prgId プログラムID 
     * @param usrId ユーザID 
     * @param updDate 更新日 
     * @param denDate 伝票日付
     * @param denNo 伝票番号 
     * @param gyoNo 行番号 
     * @param denDateUnPaid 未払伝票日付 
     * @param denNoUnPaid 未払伝票番号 
     * @param gyoNoUnPaid 未払行番号
     */
    public void updatePayApBalanceData(String kaiCode, String prgId, String usrId, Date updDate, Date denDate,
        String denNo, int gyoNo, Date denDateUnPaid, String denNoUnPaid, int gyoNoUnPaid);
    
    /**
     * Besides the update stamp values, only kaiCode and denNoUnPaid are passed. No date or row
     * number is given here.
     */
    public static final String updatePayCancelApBalanceData_ARGS = "kaiCode, prgId, usrId, updDate, denNoUnPaid";
    
    /**
     * @param kaiCode 会社コード 
     * @param prgId プログラムID 
     * @param usrId ユーザID 
     * @param updDate 更新日 
     * @param denNoUnPaid 未払伝票番号
     */
    public void updatePayCancelApBalanceData(
        String kaiCode, String prgId, String usrId, Date updDate, String denNoUnPaid);
}
