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
     * @param cbkCode
     * @param bnkKana
     * @param bnkStnKana
     * @param cbkCodeBegin
     * @param cbkCodeEnd
     * @return 検索結果
     */
    public List<Object> doBankAccountSearch(String kaiCode, String cbkCode, String bnkKana,
            String bnkStnKana, String cbkCodeBegin, String cbkCodeEnd);

    /**
     * @param kaiCode
     * @param cbkCode
     * @return 検索結果
     */
    public List<Object> doBankAccountSearchByCondition(String kaiCode, String cbkCode);

    /**
     * @param kaiCode 会社コード
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doPaymentCheckListBankAccountSearch(String kaiCode, String code, String nameS,
            String nameK);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doPaymentCheckListBankAccountSearchByCondition(String kaiCode, String miscCode);

    /**
     * @param strMktCode
     * @param strMktName
     * @param startCode
     * @param endCode
     * @return 検索結果
     */
    public List<Object> doRemittancePurposeSearch(String strMktCode, String strMktName, String startCode,
            String endCode);

    /**
     * @param strMktCode
     * @return 検索結果
     */
    public List<Object> doRemittancePurposeSearchByCondition(String strMktCode);

    /**
     * @param kaiCode
     * @param triCode
     * @param triNameS
     * @param triNameK
     * @return 検索結果
     */
    public List<Object> doPaymenterNameSearch(String kaiCode, String triCode, String triNameS,
            String triNameK);

    /**
     * @param kaiCode
     * @param code
     * @return 検索結果
     */
    public List<Object> doPaymenterNameSearchByCondition(String kaiCode, String code);

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doPaymentMethodSearch(String kaiCode, String code, String nameS, String nameK);

    /**
     * @param kaiCode
     * @param code
     * @return 検索結果
     */
    public List<Object> doPaymentMethodSearchByCondition(String kaiCode, String code);

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doAppropriaingDepSearch(String kaiCode, String code, String nameS, String nameK);

    /**
     * @param kaiCode
     * @param miscCode
     * @return 検索結果
     */
    public List<Object> doAppropriaingDepSearchByCondition(String kaiCode, String miscCode);

    /**
     * @param kaiCode
     * @param strDpkSsk
     * @param strDepCode
     * @param intpanelLevel
     * @param intkjlLvl
     * @param strkjlDepCode
     * @param strSuboDepKbn
     * @return 検索結果
     */
    public String doUpperDepAndDepartment(String kaiCode, String strDpkSsk, String strDepCode, Integer intpanelLevel,
            Integer intkjlLvl, String strkjlDepCode, String strSuboDepKbn);

    /**
     * @param kaiCode
     * @param depCode
     * @param depName
     * @param depName_K
     * @param dpkSsk
     * @param bmnKbn
     * @param upBmnCode
     * @param dpkLvl
     * @param baseDpkLvl
     * @param baseBmnCode
     * @return 1行データ
     */
    public List doDepNameSNameK(String kaiCode, String depCode, String depName, String depName_K, String dpkSsk,
            String bmnKbn, String upBmnCode, String dpkLvl, String baseDpkLvl, String baseBmnCode);

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doKmkAccountsPayableBalance(String kaiCode, String code, String nameS, String nameK);

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doTriAccountsPayableBalance(String kaiCode, String code, String nameS, String nameK);

    /**
     * @param kaiCode
     * @param triCode
     * @return 検索結果
     */
    public List<Object> doTriAccountsPayableBalanceByCondition(String kaiCode, String triCode);

    /**
     * @param kaiCode
     * @param curCode
     * @param curCurNAMES
     * @param curCurNAMEK
     * @param sysDate
     * @return 検索結果
     */
    public List<Object> doCurMst(String kaiCode, String curCode, String curCurNAMES, String curCurNAMEK, String sysDate);

    /**
     * @param kaiCode
     * @param curCode
     * @param sysDate
     * @return 検索結果
     * @throws ParseException 
     */
    public List<Object> doCurMstByCondition(String kaiCode, String curCode, String sysDate) throws ParseException;

    /**
     * @param kaiCode
     * @param triCode
     * @param triSjCode
     * @param triSjNameS
     * @param triSjNameK
     * @return 検索結果
     */
    public List<Object> doTriSjMst(String kaiCode, String triCode, String triSjCode, String triSjNameS, String triSjNameK);

    /**
     * @param kaiCode
     * @param triCode
     * @param triSjCode
     * @return 検索結果
     */
    public List<Object> doTriSjMstByCondition(String kaiCode, String triCode, String triSjCode);

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return 検索結果
     */
    public List<Object> doPaymentMethodModifyReservation(String kaiCode, String code, String nameS,
            String nameK);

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
     * @param fbCode
     * @return 銀行（自分）の情報
     */
    public BankAccountSearch paymentBankInfo(String kaiCode, String bankCode, String fbCode);

}
