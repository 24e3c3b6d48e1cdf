package jp.co.zaltefen.trans.account.ap.logic.info;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.dao.AP_MKT_MSTSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.AppropriaingDepSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.BankAccountSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.CUR_RATE_MSTDao;
import jp.co.zaltefen.trans.account.ap.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.account.ap.dao.PaymentMethodSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.PaymentNameSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.account.ap.dao.TriSjMstSearchDao;
import jp.co.zaltefen.trans.account.ap.entity.BankAccountSearch;
import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.OutputUnitDao;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * ロジッククラス
 */
public class CommonSearchLogicImpl implements CommonSearchLogic {

    /** 銀行口座情報検索用クラス */
    private BankAccountSearchDao bankAccountSearchDao;

    /** AP_MKT_MST */
    private AP_MKT_MSTSearchDao apMktMstSearchDao;

    /** 支払先共通マスタ検索 **/
    private PaymentNameSearchDao paymentNameSearchDao;

    /** 支払方法マスタ検索 */
    private PaymentMethodSearchDao paymentMethodSearchDao;

    /** 振込元支払計上部門マスタ検索 */
    private AppropriaingDepSearchDao appropriaingDepSearchDao;

    /** Unitcode */
    private OutputUnitDao outputUnitDao;

    /** BMN_MSTDao */
    private BMN_MSTDao bmnMstDao;

    /** TRI_MST */
    private TRI_MSTDao triMstDao;

    /** KMK_MSTDao */
    private KMK_MSTDao kmkMstDao;

    /** CUR_RATE_MSTDao */
    private CUR_RATE_MSTDao curRateMstDao;

    /**
     * Used only by doTriSjMst and doTriSjMstByCondition.
     */
    private TriSjMstSearchDao trisjMstdao;

    /**
     * @param trisjMstdao TriSjMstSearchDao
     */
    public void setTrisjMstdao(TriSjMstSearchDao trisjMstdao) {
        // Every method in this class delegates straight to one DAO with no null check, so each DAO
        // it uses must be set before the call.
        this.trisjMstdao = trisjMstdao;
    }

    /**
     * @param outputUnitDao outputUnitDao
     */
    public void setOutputUnitDao(OutputUnitDao outputUnitDao) {
        this.outputUnitDao = outputUnitDao;
    }

    /**
     * @param bmnMstDao BMN_MSTDao
     */
    public void setBMN_MSTDao(BMN_MSTDao bmnMstDao) {
        this.bmnMstDao = bmnMstDao;
    }

    /**
     * @param triMstDao TRI_MSTDao
     */
    public void setTRI_MSTDao(TRI_MSTDao triMstDao) {
        this.triMstDao = triMstDao;
    }

    /**
     * @param kmkMstDao KMK_MSTDao
     */
    public void setKMK_MSTDao(KMK_MSTDao kmkMstDao) {
        this.kmkMstDao = kmkMstDao;
    }

    /**
     * @param apMktMstSearchDao
     */
    public void setAP_MKT_MSTSearchDao(AP_MKT_MSTSearchDao apMktMstSearchDao) {
        this.apMktMstSearchDao = apMktMstSearchDao;
    }

    /**
     * 銀行口座情報検索用クラスを設定します
     * @param bankAccountSearchDao BankAccountSearchDao
     */
    public void setBankAccountSearchDao(BankAccountSearchDao bankAccountSearchDao) {
        this.bankAccountSearchDao = bankAccountSearchDao;
    }

    /**
     * 通貨レートマスタクラスを設定します
     * @param curRateMstDao CUR_RATE_MSTDao
     */
    public void setCUR_RATE_MSTDao(CUR_RATE_MSTDao curRateMstDao) {
        this.curRateMstDao = curRateMstDao;
    }

    /**
     * 振込目的の検索行う
     * @param strMktCode
     * @param strMktName
     * @param startCode
     * @param endCode
     * @return 検索結果(List)
     */
    @Override
    public List<Object> doRemittancePurposeSearch(String strMktCode, String strMktName, String startCode, String endCode) {
        // All four arguments go to the DAO unchanged; how empty values or the code range filter
        // rows is left to the DAO.
        return apMktMstSearchDao.getAPMKTMSTByMktCode(strMktCode, strMktName, startCode, endCode);
    }

    /**
     * 振込目的の検索行う
     * 
     * @param strMktCode
     * @return 検索結果(List)
     */
    @Override
    public List<Object> doRemittancePurposeSearchByCondition(String strMktCode) {
        // Single-code variant used for an exact lookup of one purpose code.
        return apMktMstSearchDao.getAPMKTMSTByCondition(strMktCode);
    }

    /**
     * 銀行口座の検索
     * @param kaiCode
     * @param cbkCode
     * @param bnkKana
     * @param bnkStnKana
     * @param cbkCodeBegin
     * @param cbkCodeEnd
     * @return dtoclass
     */
    @Override
    public List<Object> doBankAccountSearch(String kaiCode, String cbkCode, String bnkKana, String bnkStnKana,
            String cbkCodeBegin, String cbkCodeEnd) {
        // The begin and end codes are passed along with the name filters; none are checked here.
        return bankAccountSearchDao.getDataList(kaiCode, cbkCode, bnkKana, bnkStnKana, cbkCodeBegin, cbkCodeEnd);
    }

    /**
     * 銀行口座の検索
     * @param strKaiCode
     * @param strKmkCode
     * @return dtoclass
     */
    @Override
    public List<Object> doBankAccountSearchByCondition(String strKaiCode, String strKmkCode) {
        // Narrows bank accounts by company and the given code only.
        return bankAccountSearchDao.getDataListByCondition(strKaiCode, strKmkCode);
    }

    /**
     * 支払先共通マスタの検索
     * @param kaiCode
     * @param triCode
     * @param triNameS
     * @param triNameK
     * @return List
     */
    @Override
    public List<Object> doPaymenterNameSearch(String kaiCode, String triCode, String triNameS, String triNameK) {
        return paymentNameSearchDao.getPaymentName(kaiCode, triCode, triNameS, triNameK);
    }

    /**
     * 支払先共通マスタの検索
     * @param kaiCode
     * @param code
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymenterNameSearchByCondition(String kaiCode, String code) {
        return paymentNameSearchDao.getPaymentNameByCondition(kaiCode, code);
    }

    /**
     * 支払方法マスタの検索
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentMethodSearch(String kaiCode, String code, String nameS, String nameK) {
        return paymentMethodSearchDao.getPaymentMethodName(kaiCode, code, nameS, nameK);
    }

    /**
     * 支払方法マスタの検索
     * @param kaiCode
     * @param code
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentMethodSearchByCondition(String kaiCode, String code) {
        return paymentMethodSearchDao.getPaymentMethodNameByCondition(kaiCode, code);
    }

    /**
     * 振込元支払計上部門マスタの検索
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return dtoclass
     */
    @Override
    public List<Object> doAppropriaingDepSearch(String kaiCode, String code, String nameS, String nameK) {
        return appropriaingDepSearchDao.getAppropriaingDepName(kaiCode, code, nameS, nameK);
    }

    /**
     * 振込元支払計上部門マスタの検索
     * @param kaiCode
     * @param code
     * @return dtoclass
     */
    @Override
    public List<Object> doAppropriaingDepSearchByCondition(String kaiCode, String code) {
        return appropriaingDepSearchDao.getAppropriaingDepNameByCondition(kaiCode, code);
    }

    /**
     * 支払先共通検索クラスをセットする
     * @param paymentNameSearchDao PaymentNameSearchDao
     */
    public void setPaymentNameSearchDao(PaymentNameSearchDao paymentNameSearchDao) {
        this.paymentNameSearchDao = paymentNameSearchDao;
    }

    /**
     * 支払方法マスタクラスをセットする
     * @param paymentMethodSearchDao PaymentMethodSearchDao
     */
    public void setPaymentMethodSearchDao(PaymentMethodSearchDao paymentMethodSearchDao) {
        this.paymentMethodSearchDao = paymentMethodSearchDao;
    }

    /**
     * 振込元支払計上部門マスタクラスをセットする
     * @param appropriaingDepSearchDao AppropriaingDepSearchDao
     */
    public void setAppropriaingDepSearchDao(AppropriaingDepSearchDao appropriaingDepSearchDao) {
        this.appropriaingDepSearchDao = appropriaingDepSearchDao;
    }

    /**
     * 銀行口座のコードで銀行口座の結果を取得する
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentCheckListBankAccountSearch(String kaiCode, String code, String nameS, String nameK) {
        // Uses the same bank account DAO as doBankAccountSearch but a different query, for the
        // payment check list.
        return bankAccountSearchDao.getBankAccount(kaiCode, code, nameS, nameK);
    }

    /**
     * 銀行口座のコードで銀行口座の結果を取得する(条件一致検索)
     * @param kaiCode
     * @param code
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentCheckListBankAccountSearchByCondition(String kaiCode, String code) {
        return bankAccountSearchDao.getBankAccountByCondition(kaiCode, code);
    }

    /**
     * @param strKaiCode
     * @param strDpkSsk
     * @param strDepCode
     * @param intpanelLevel
     * @param intkjlLvl
     * @param strkjlDepCode
     * @param strSuboDepKbn
     * @return strNameReturn
     */
    @Override
    public String doUpperDepAndDepartment(String strKaiCode, String strDpkSsk, String strDepCode, Integer intpanelLevel, Integer intkjlLvl, String strkjlDepCode,
            String strSuboDepKbn) {
        // Both level arguments are Integer and are handed to the DAO as is, null included.
        return outputUnitDao.getOutputDepNameS(strKaiCode, strDpkSsk, strDepCode, intpanelLevel, intkjlLvl, strkjlDepCode, strSuboDepKbn);
    }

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
     * @return dtoclass
     */
    @Override
    public List doDepNameSNameK(String kaiCode, String depCode, String depName, String depName_K, String dpkSsk, String bmnKbn, String upBmnCode, String dpkLvl,
            String baseDpkLvl, String baseBmnCode) {
        // Returns the DAO's raw List unchanged; the element type is whatever searchBmnMstLvlData
        // yields.
        return bmnMstDao.searchBmnMstLvlData(kaiCode, depCode, depName, depName_K, dpkSsk, bmnKbn, upBmnCode, dpkLvl, baseDpkLvl, baseBmnCode);
    }

    /**
     * 科目マスタ検索
     * @return List
     */
    @Override
    public List<Object> doKmkAccountsPayableBalance(String kaiCode, String code, String nameS, String nameK) {
        // Searches accounts by company, code and both names.
        return kmkMstDao.getNameByKmk(kaiCode, code, nameS, nameK);
    }

    /**
     * 取引先マスタ検索
     * @return List
     */
    @Override
    public List<Object> doTriAccountsPayableBalance(String kaiCode, String code, String nameS, String nameK) {
        // Searches business partners by company, code and both names.
        return triMstDao.getNameByTri(kaiCode, code, nameS, nameK);
    }

    /**
     * 取引先マスタ検索
     * @return List
     */
    @Override
    public List<Object> doTriAccountsPayableBalanceByCondition(String kaiCode, String code) {
        return triMstDao.getTriNameByCondition(kaiCode, code);
    }

    /**
     * @param kaiCODE
     * @param curCurCODE
     * @param curCurNAMES
     * @param curCurNAMEK
     * @param sysDate
     * @return List
     */
    @Override
    public List<Object> doCurMst(String kaiCODE, String curCurCODE, String curCurNAMES, String curCurNAMEK, String sysDate) {
        // sysDate is passed on as a String here, while doCurMstByCondition parses it first.
        return curRateMstDao.getNameByCurrency(kaiCODE, curCurCODE, curCurNAMES, curCurNAMEK, sysDate);
    }

    /**
     * @param kaiCODE
     * @param curCurCODE
     * @param sysDate
     * @return List
     * @throws ParseException
     */
    @Override
    public List<Object> doCurMstByCondition(String kaiCODE, String curCurCODE, String sysDate) throws ParseException {
        // sysDate must parse with DateUtil.toYMDDate; a value it rejects surfaces as
        // ParseException to the caller.
        return curRateMstDao.getCurrencyNameByCondition(kaiCODE, curCurCODE, DateUtil.toYMDDate(sysDate));
    }

    /**
     * 支払条件SJマスタ検索
     * @return dtoclass
     */
    @Override
    public List<Object> doTriSjMst(String kaiCode, String triCode, String triSjCode, String triSjNameS, String triSjNameK) {
        // Filters by both the partner code and the payment condition code.
        return trisjMstdao.getTriMstByInfo(kaiCode, triCode, triSjCode, triSjNameS, triSjNameK);
    }

    /**
     * 支払条件SJマスタ検索
     * @return dtoclass
     */
    @Override
    public List<Object> doTriSjMstByCondition(String kaiCode, String triCode, String triSjCode) {
        return trisjMstdao.getTriMstByInfoByCondition(kaiCode, triCode, triSjCode);
    }

    /**
     * @param kaiCode
     * @param code
     * @param nameS
     * @param nameK
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentMethodModifyReservation(String kaiCode, String code, String nameS, String nameK) {
        // Served by the bank account DAO even though the result concerns payment method changes.
        return bankAccountSearchDao.getPaymentMethodModifyReservation(kaiCode, code, nameS, nameK);
    }

    /**
     * @param kaiCode
     * @param code
     * @return dtoclass
     */
    @Override
    public List<Object> doPaymentMethodModifyReservationByCondition(String kaiCode, String code) {
        return bankAccountSearchDao.getPaymentMethodModifyReservationByCondition(kaiCode, code);
    }

    /**
     * 支払先銀行口座取得のdao
     * 
     * @param kaiCode
     * @param code
     * @param fbCode
     * @return BankAccountSearch
     */
    @Override
    public BankAccountSearch paymentBankInfo(String kaiCode, String code, String fbCode) {
        // Both name filters are fixed to "", so only the company, the code and fbCode select the
        // single account.
        return bankAccountSearchDao.getBankAccountOne(kaiCode, code, "", "", fbCode);
    }
}
