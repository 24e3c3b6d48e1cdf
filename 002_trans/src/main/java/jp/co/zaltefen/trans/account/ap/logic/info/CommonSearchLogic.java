package jp.co.zaltefen.trans.account.ap.logic.info;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;

/**
 * TD用のロジック（共通バージョン）
 */
public interface CommonSearchLogic {

    /**
     * @param kaiCode 会社コード
     * @param bankCodeBegin
     * @param bankCodeEnd
     * @param bankNameBegin
     * @param bankNameEnd
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doBankAccountSearch(String kaiCode, String bankCodeBegin, String bankCodeEnd,
            String bankNameBegin, String bankNameEnd, String countNum);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doBankAccountSearchByCondition(String kaiCode, String miscCode);

    /**
     * @param kaiCode 会社コード
     * @param bankCodeBegin
     * @param bankCodeEnd
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doPaymentCheckListBankAccountSearch(String kaiCode, String bankCodeBegin, String bankCodeEnd,
            String countNum);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doPaymentCheckListBankAccountSearchByCondition(String kaiCode, String miscCode);

    /**
     * @param kaiCode
     * @param bankCodeBegin
     * @param bankCodeEnd
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doRemittancePurposeSearch(String kaiCode, String bankCodeBegin, String bankCodeEnd,
            String countNum);

    /**
     * @param kaiCode
     * @return 検索結果
     */
    public List<Object> doRemittancePurposeSearchByCondition(String kaiCode);

    /**
     * @param kaiCode
     * @param deptCodeBegin
     * @param deptCodeEnd
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doPaymenterNameSearch(String kaiCode, String deptCodeBegin, String deptCodeEnd,
            String countNum);

    /**
     * @param kaiCode
     * @param code
     * @return 検索結果
     */
    public List<Object> doPaymenterNameSearchByCondition(String kaiCode, String code);

    /**
     * @param kaiCode
     * @param bankCodeBegin
     * @param bankCodeEnd
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doPaymentMethodSearch(String kaiCode, String bankCodeBegin, String bankCodeEnd, String countNum);

    /**
     * @param kaiCode
     * @param code
     * @return 検索結果
     */
    public List<Object> doPaymentMethodSearchByCondition(String kaiCode, String code);

    /**
     * @param kaiCode
     * @param monBegin
     * @param yenBegin
     * @param dollarBegin
     * @return 検索結果
     */
    public List<Object> doAppropriaingDepSearch(String kaiCode, String monBegin, String yenBegin, String dollarBegin);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doAppropriaingDepSearchByCondition(String kaiCode, String miscCode);

    /**
     * @param kaiCode
     * @param cCode
     * @param appDate
     * @param depK
     * @param processingMode
     * @param dep3
     * @param dep4
     * @return 検索結果
     */
    public String doUpperDepAndDepartment(String kaiCode, String cCode, String appDate, Integer depK,
            Integer processingMode, String dep3, String dep4);

    /**
     * @param kaiCode
     * @param depEng1
     * @param okCode
     * @param depEng2
     * @param appDate
     * @param processingMode
     * @param dep3
     * @param dep4
     * @param PL1
     * @param PL2
     * @return 1行データ
     */
    public List doDepNameSNameK(String kaiCode, String depEng1, String okCode, String depEng2, String appDate,
            String processingMode, String dep3, String dep4, String PL1, String PL2);

    /**
     * @param kaiCode
     * @param kamokuBegin
     * @param yenBegin
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doKmkAccountsPayableBalance(String kaiCode, String kamokuBegin, String yenBegin, String countNum);

    /**
     * @param kaiCode
     * @param trihkiBegin
     * @param yenBegin
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doTriAccountsPayableBalance(String kaiCode, String trihkiBegin, String yenBegin, String countNum);

    /**
     * @param kaiCode
     * @param triCode
     * @return 検索結果
     */
    public List<Object> doTriAccountsPayableBalanceByCondition(String kaiCode, String triCode);

    /**
     * @param kaiCode
     * @param curCode
     * @param kbn3
     * @param kbn4
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doCurMst(String kaiCode, String curCode, String kbn3, String kbn4, String countNum);

    /**
     * @param kaiCode
     * @param curCode
     * @param kbn3
     * @return 検索結果
     * @throws ParseException 
     */
    public List<Object> doCurMstByCondition(String kaiCode, String curCode, String kbn3) throws ParseException;

    /**
     * @param kaiCode
     * @param prvCode
     * @param prvKbn
     * @param mCode
     * @param countNum
     * @return 検索結果
     */
    public List<Object> doTriSjMst(String kaiCode, String prvCode, String prvKbn, String mCode, String countNum);

    /**
     * @param kaiCode
     * @param prvCode
     * @param prvKbn
     * @return 検索結果
     */
    public List<Object> doTriSjMstByCondition(String kaiCode, String prvCode, String prvKbn);

    /**
     * @param kaiCode
     * @param monBegin
     * @param yenBegin
     * @param dollarBegin
     * @return 検索結果
     */
    public List<Object> doPaymentMethodModifyReservation(String kaiCode, String monBegin, String yenBegin,
            String dollarBegin);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doPaymentMethodModifyReservationByCondition(String kaiCode, String miscCode);

    /**
     * 指定した支払方法に応じ、銀行（自分）の情報を検索する
     * 
     * @param kaiCode
     * @param bankCode 自分の銀行コード
     * @param saiYenFlag 
     * @return 銀行（自分）の情報
     */
    public BankAccountSearch paymentBankInfo(String kaiCode, String bankCode, String saiYenFlag);

}
