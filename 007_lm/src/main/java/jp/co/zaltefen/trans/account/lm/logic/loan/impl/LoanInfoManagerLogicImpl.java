/*
 * Builds LoanInfo objects by pairing loan headers (LM_LOAN_HDR) with their ledger detail rows
 * (LM_LOAN_DTL), and runs the saves, deletes, Haita locks, recalculation and Excel output for
 * them. Each search first writes the server table space into the caller's LoanParam. It then takes
 * BaseLoanInfoLogic or ParticularInfoLogic from the S2Container on that call and joins headers to
 * details on company code, loan number and capital kind. findByDetailParam filters details by the
 * output kind, looks up one header for each distinct detail key, and merges the two. The two
 * recalculation methods configure a LoanParticularLogic with a language code and a currency digit.
 * That digit lookup uses the company code stored by setCompanyCode, so setCompanyCode should be
 * called before them.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.dao.LM_CTL_MSTDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_PAY_CTLDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_TERM_CTLDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_PAY_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.excel.LoanInfoExcelData;
import jp.co.zaltefen.trans.account.lm.excel.LoanInfoReportExcelDefine;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.common.OutputUtil;

import org.seasar.framework.container.S2Container;

/**
 * LM_借入の管理ロジック実装クラス
 */
public class LoanInfoManagerLogicImpl implements LoanInfoManagerLogic {

    /** 分類区分：借入金出力未 */
    public static final int TARGET_LOAN_UNOUTPUT = 1;
    /** 分類区分：償還出力未 */
    public static final int TARGET_REFUND_UNOUTPUT = 2;
    /** 分類区分：振替出力未 */
    public static final int TARGET_TRANSFER_UNOUTPUT = 3;
    /** 分類区分：決算整理未 */
    public static final int TARGET_SETTLEMENT_UNOUTPUT = 4;

    /** コンテナ */
    private S2Container container;

    /** LM_TERM_CTLのdao */
    private LM_TERM_CTLDao termDao;

    /** LM_PAY_CTLのdao */
    private LM_PAY_CTLDao payDao;

    /** LM_CTL_MSTのdao */
    private LM_CTL_MSTDao ctlDao;

    /** 会社コード */
    private String comCode;

    /**
     * @param termDao LM_TERM_CTLDao
     */
    public void setLM_TERM_CTLDao(LM_TERM_CTLDao termDao) {
        // Injected DAO read by getTermPaymentList for the transfer-unoutput filter.
        this.termDao = termDao;
    }

    /**
     * @param payDao LM_PAY_CTLDao
     */
    public void setLM_PAY_CTLDao(LM_PAY_CTLDao payDao) {
        // Injected DAO read by getSlipPaymentList for the settlement-unoutput filter.
        this.payDao = payDao;
    }

    /**
     * @param ctlDao LM_CTL_MSTDao
     */
    public void setLM_CTL_MSTDao(LM_CTL_MSTDao ctlDao) {
        // Injected DAO used only by outputLoanInfo to read the company's control master.
        this.ctlDao = ctlDao;
    }

    /**
     * コンストラクタ
     * @param container
     */
    public LoanInfoManagerLogicImpl(S2Container container) {
        // The container supplies the logic components that each method looks up per call, rather
        // than holding them in fields.
        this.container = container;
    }

    /**
     * 借入金 検索条件を元にHdrのみ検索(振替/決算処理用)
     * 
     * @param param 検索条件
     * @return LoanInfoのリスト
     */
    @Override
    public List<LoanInfo> findHeaderListOnly(LoanParam param) {

        // Writes into the caller's LoanParam in place, so the caller's object carries the table
        // space afterwards.
        param.setTablespace(ServerConfig.getTableSpaceName());

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        // Headers only: no detail query is made, which makes this lighter than findByBaseParam.
        List<LM_LOAN_HDR> baseList = baseLogic.findByCondition(param);

        List<LoanInfo> loanList = new LinkedList<LoanInfo>();
        // One LoanInfo per header, in the order the search returned them.
        for (LM_LOAN_HDR info : baseList) {
            LoanInfo loanInfo = new LoanInfo();
            loanInfo.setBaseLoan(info);
            loanList.add(loanInfo);
        }

        return loanList;

    }

    /**
     * 借入金情報検索口座単位
     * 
     * @param param 検索条件
     * @return LoanInfoのリスト
     */
    @Override
    public List<LoanInfo> findByBaseParam(LoanParam param) {

        param.setTablespace(ServerConfig.getTableSpaceName());

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

        List<LM_LOAN_HDR> baseList = baseLogic.findByCondition(param);

        List<LoanInfo> loanList = new LinkedList<LoanInfo>();

        for (LM_LOAN_HDR loanHdr : baseList) {

            // One detail query per header, so the cost grows with the number of headers found.
            List<LM_LOAN_DTL> loanDtl = detailLogic.findByBaseCondition(loanHdr);

            LoanInfo loanInfo = new LoanInfo();
            loanInfo.setBaseLoan(loanHdr);
            loanInfo.setPaticulars(loanDtl);

            loanList.add(loanInfo);
        }

        return loanList;
    }

    /**
     * 主キーで1件LoanInfoを検索
     * 
     * @param companyCode
     * @param loanNum
     * @param PrincipalKbn
     * 
     * @return 該当なしの場合null
     */
    @Override
    public LoanInfo findByPrimaryKey(String companyCode, String loanNum, int PrincipalKbn) {

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

        LM_LOAN_HDR loanHdr = baseLogic.findByPrimaryKey(companyCode, loanNum, PrincipalKbn);
        // A missing header returns null at once, and no detail query is made.
        if (loanHdr == null) {
            return null;
        }
        List<LM_LOAN_DTL> loanDtl = detailLogic.findByBaseCondition(loanHdr);

        LoanInfo loanInfo = new LoanInfo();
        loanInfo.setBaseLoan(loanHdr);
        loanInfo.setPaticulars(loanDtl);

        return loanInfo;
    }

    /**
     * 借入金情報検索帳簿単位
     * 
     * @param param 検索条件
     * @return LoanInfoのリスト
     */
    @Override
    public List<LoanInfo> findByDetailParam(LoanParam param) {

        param.setTablespace(ServerConfig.getTableSpaceName());

        ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

        List<LM_LOAN_DTL> detailList = detailLogic.findByDetailCondition(param);

        List<LM_LOAN_DTL> returnList = new LinkedList<LM_LOAN_DTL>();

        // キー比較用
        String kaicode = new String();
        // kaicode and kariNo remember the loan key of the previous row, so the control list is
        // re-read only when the key changes. This saves queries when rows of one loan arrive
        // together; a loan that reappears later is simply fetched again.
        String kariNo = new String();

        // Any output kind other than the four constants falls to the default branch and keeps
        // every detail row.
        switch (param.getOutputKbn()) {
            case TARGET_LOAN_UNOUTPUT: // 借入金出力未
                for (LM_LOAN_DTL loanDtl : detailList) {
                    // For example, a non-principal row with LMD_INT_KBN 1 is dropped and every
                    // principal row is kept; slip output for loans is checked later, per header,
                    // in deleteLoanOutput.
                    if (isLoan(loanDtl)) {
                        returnList.add(loanDtl);
                    }
                }
                break;
            case TARGET_REFUND_UNOUTPUT: // 償還出力未
                for (LM_LOAN_DTL loanDtl : detailList) {
                    // Keeps only rows with no slip yet, apart from the interest rows excluded in
                    // isPayment.
                    if (isPayment(loanDtl)) {
                        returnList.add(loanDtl);
                    }
                }
                break;
            case TARGET_TRANSFER_UNOUTPUT: { // 振替未
                List<LM_TERM_CTL> termList = new LinkedList<LM_TERM_CTL>();
                for (LM_LOAN_DTL loandtl : detailList) {
                    if (!kaicode.equals(loandtl.getKAI_CODE()) || !kariNo.equals(loandtl.getLMD_KARI_NO())) {
                        termList = getTermPaymentList(loandtl.getKAI_CODE(), loandtl.getLMD_KARI_NO());
                        kaicode = loandtl.getKAI_CODE();
                        kariNo = loandtl.getLMD_KARI_NO();
                    }
                    // For example, if the loan's term list has a row for the bank date's
                    // year-month with a slip number set, this detail is dropped.
                    if (isTransfer(termList, loandtl.getLMD_BNK_DATE())) {
                        returnList.add(loandtl);
                    }
                }
                break;
            }
            case TARGET_SETTLEMENT_UNOUTPUT: { // 決算未
                List<LM_PAY_CTL> payList = new LinkedList<LM_PAY_CTL>();
                for (LM_LOAN_DTL loandtl : detailList) {
                    if (!kaicode.equals(loandtl.getKAI_CODE()) || !kariNo.equals(loandtl.getLMD_KARI_NO())) {
                        payList = getSlipPaymentList(loandtl.getKAI_CODE(), loandtl.getLMD_KARI_NO());
                        kaicode = loandtl.getKAI_CODE();
                        kariNo = loandtl.getLMD_KARI_NO();
                    }
                    // The same test as the transfer case, but against LM_PAY_CTL rows and their
                    // cancel slip number.
                    if (isSettlement(payList, loandtl.getLMD_BNK_DATE())) {
                        returnList.add(loandtl);
                    }
                }
                break;
            }
            default:
                // The default case passes the searched list object itself on, without a copy.
                returnList = detailList;
                break;
        }

        // Headers are fetched only for the filtered rows, once per distinct company, loan number
        // and capital kind.
        List<LM_LOAN_HDR> hdrList = getBaseInfoList(returnList);
        if (param.getOutputKbn() == TARGET_LOAN_UNOUTPUT) {
            // Headers that already have a slip date or slip number are dropped here. mergeDetail
            // only emits details of surviving headers, so those headers' details vanish too.
            hdrList = deleteLoanOutput(hdrList);
        }

        // Result order follows hdrList, which follows the first appearance of each key in
        // returnList.
        return mergeDetail(returnList, hdrList);

    }

    /**
     * @param list LM_LOAN_DTLのlist
     * @return List<LM_LOAN_HDR>
     */
    private List<LM_LOAN_HDR> getBaseInfoList(List<LM_LOAN_DTL> list) {

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        List<LM_LOAN_DTL> distinctlist = new LinkedList<LM_LOAN_DTL>();

        Map<String, String> paramMap = new HashMap<String, String>();

        for (LM_LOAN_DTL loandtl : list) {
            // The key is company code, loan number and capital kind joined as one string; the map
            // serves as a set, and only the first detail of each key is kept.
            String uniqueCode = loandtl.getKAI_CODE() + loandtl.getLMD_KARI_NO() + loandtl.getLMD_CAPITAL_KBN();
            if (!paramMap.containsKey(uniqueCode)) {
                paramMap.put(uniqueCode, null);
                distinctlist.add(loandtl);
            }
        }

        List<LM_LOAN_HDR> hdrList = new LinkedList<LM_LOAN_HDR>();
        for (LM_LOAN_DTL distinctDtl : distinctlist) {
            LM_LOAN_HDR hdr = baseLogic.findByPrimaryKey(distinctDtl.getKAI_CODE(),
                                                         distinctDtl.getLMD_KARI_NO(),
                                                         distinctDtl.getLMD_CAPITAL_KBN());
            // Details whose header lookup gives nothing get no entry here, so mergeDetail drops
            // them as well.
            if (!Util.isNullOrEmpty(hdr)) {
                hdrList.add(hdr);
            }
        }
        return hdrList;
    }

    /**
     * 画面表示 借入金出力未用
     * 
     * @param list
     * @return 出力されたものを削除したList<LM_LOAN_HDR>
     */
    private List<LM_LOAN_HDR> deleteLoanOutput(List<LM_LOAN_HDR> list) {

        // Despite its name, delList collects the headers to keep: those with no slip date and no
        // slip number.
        List<LM_LOAN_HDR> delList = new LinkedList<LM_LOAN_HDR>();

        for (LM_LOAN_HDR loanhdr : list) {
            // Both conditions must hold; a header with only a slip number, or only a slip date,
            // counts as already output and is left out.
            if (loanhdr.getLMH_DEN_DATE() == null && Util.isNullOrEmpty(loanhdr.getLMH_DEN_NO())) {
                delList.add(loanhdr);
            }
        }
        return delList;
    }

    /**
     * 借入金のHdr(LM_LOAN_HDR)と帳簿(LM_LOAN_DTL)を統合しLoanInfoのListにする
     * 
     * @param dtlList 明細情報のList
     * @param hdrList ベース情報のList
     * @return 統合したLoanInfoのList
     */
    private List<LoanInfo> mergeDetail(List<LM_LOAN_DTL> dtlList, List<LM_LOAN_HDR> hdrList) {

        // Each header scans the whole detail list, so the work is headers times details. A header
        // with no matching details still yields a LoanInfo with an empty list.
        List<LoanInfo> loanInfoList = new LinkedList<LoanInfo>();

        // Hdrの数だけループする
        for (LM_LOAN_HDR loanhdr : hdrList) {

            String kaiCode = loanhdr.getKAI_CODE();
            String loanNo = loanhdr.getLMH_KARI_NO();
            int capitalKbn = loanhdr.getLMH_CAPITAL_KBN();

            LoanInfo loanInfo = new LoanInfo();
            List<LM_LOAN_DTL> addList = new LinkedList<LM_LOAN_DTL>();

            for (LM_LOAN_DTL loandtl : dtlList) {
                // 条件に一致するものだけ追加
                if (loandtl.getKAI_CODE().equals(kaiCode)
                    && loandtl.getLMD_KARI_NO().equals(loanNo)
                    && loandtl.getLMD_CAPITAL_KBN() == capitalKbn) {
                    // Matching details keep their order from dtlList.
                    addList.add(loandtl);
                }
            }
            // LoanInfoに設定して返す
            loanInfo.setBaseLoan(loanhdr);
            loanInfo.setPaticulars(addList);
            loanInfoList.add(loanInfo);
        }

        return loanInfoList;
    }

    /**
     * 借入金情報検索借入未
     * 
     * @param param 検索条件
     * @return LoanInfoのリスト
     */
    @Override
    public List<LoanInfo> findByLoanParam(LoanParam param) {

        param.setTablespace(ServerConfig.getTableSpaceName());

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

        // Headers and details are searched independently with the same param, so details whose
        // header falls outside baseList are discarded by mergeDetail.
        List<LM_LOAN_HDR> baseList = baseLogic.findByCondition(param);
        List<LM_LOAN_DTL> detailList = detailLogic.findByDetailCondition(param);
        return mergeDetail(detailList, baseList);
    }

    /**
     * 償還未の抽出条件：伝票未出力(伝票日付・伝票番号なし)で、
     * 元本区分が1以外かつ出力区分1かつ利息区分2のものを除く
     * 
     * @param dto LM_LOAN_DTL
     * @return true:条件に一致
     */
    private boolean isPayment(LM_LOAN_DTL dto) {

        // Any slip date or slip number marks the row as already output.
        if (dto.getLMD_DEN_DATE() != null || !Util.isNullOrEmpty(dto.getLMD_DEN_NO())) {
            return false;
        }

        if (dto.getLMD_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
            // For example, a non-principal row with OUT_KBN 1 and INTEREST_KBN 2 returns false,
            // while the same row with OUT_KBN 2 returns true.
            if (dto.getLMD_OUT_KBN() == 1 && dto.getLMD_INTEREST_KBN() == 2) {
                return false;
            }
        }

        return true;
    }

    /**
     * 振替未の抽出条件：同じ年月で伝票番号が設定されたLM_TERM_CTLがなければtrue
     * 
     * @param list LM_TERM_CTLのリスト
     * @param bankDate 年月を比較する日付
     * @return true:条件に一致
     */
    private boolean isTransfer(List<LM_TERM_CTL> list, Date bankDate) {

        for (LM_TERM_CTL term : list) {
            // The bank date is compared as a year-month string with TRM_YEARS. An empty list, or
            // no matching month with a slip number, gives true.
            if (DateUtil.toYMString(bankDate).equals(term.getTRM_YEARS())) {
                if (!Util.isNullOrEmpty(term.getTRM_DEN_NO())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 決算未の抽出条件：同じ年月で取消伝票番号が設定されたLM_PAY_CTLがなければtrue
     * 
     * @param list LM_PAY_CTLのリスト
     * @param bankDate 年月を比較する日付
     * @return true:条件に一致
     */
    private boolean isSettlement(List<LM_PAY_CTL> list, Date bankDate) {

        for (LM_PAY_CTL term : list) {
            if (DateUtil.toYMString(bankDate).equals(term.getPAY_YEARS())) {
                // The first control row of the same month with a cancel slip number returns false;
                // rows of other months never affect the result.
                if (!Util.isNullOrEmpty(term.getPAY_CANCEL_DEN_NO())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 借入未の抽出条件：元本区分が1以外かつ利息区分1のものを除く
     * 
     * @param dto LM_LOAN_DTL
     * @return true:条件に一致
     */
    private boolean isLoan(LM_LOAN_DTL dto) {

        // There is no slip test here, unlike isPayment; principal rows always pass.
        if (dto.getLMD_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL && dto.getLMD_INT_KBN() == 1) {
            return false;
        }
        return true;
    }

    /**
     * 決算未用のDao経由でのデータ取得 判定が入るのでリストを返す
     * 
     * @param kaiCode
     * @param loanNo
     * @return List<LM_PAY_CTL>
     */
    private List<LM_PAY_CTL> getSlipPaymentList(String kaiCode, String loanNo) {
        // A plain pass-through to the DAO; callers reuse the list across consecutive rows of one
        // loan.
        return payDao.findByByloanCode(kaiCode, loanNo);
    }

    /**
     * 振替未用のDao経由でのデータ取得 判定が入るのでリストを返す
     * 
     * @param kaiCode
     * @param loanNo
     * @return List<LM_TERM_CTL>
     */
    private List<LM_TERM_CTL> getTermPaymentList(String kaiCode, String loanNo) {
        // A plain pass-through to the DAO, cached by the transfer loop while the loan key stays
        // the same.
        return termDao.findByLoanCode(kaiCode, loanNo);
    }

    /**
     * 借入金新規登録
     * 
     * @param loanInfo 新規登録するLoanInfo
     * @throws TException
     */
    @Override
    public void insertLoan(LoanInfo loanInfo) throws TException {
        // Registration is done entirely by LoanInfo itself.
        loanInfo.registAll();
    }

    /**
     * 借入金更新
     * 
     * @param loanInfo 更新するLoanInfo
     * @throws TException
     */
    public void updateLoan(LoanInfo loanInfo) throws TException {
        // The update is done entirely by LoanInfo itself.
        loanInfo.updateAll();
    }

    /**
     * 借入データ一覧削除
     * 
     * @param list
     * @throws TException
     */
    @Override
    public void deleteLoanList(List<LoanInfo> list) throws TException {
        for (LoanInfo info : list) {
            // Items are deleted in list order. A TException stops the loop, and items before the
            // failing one have already had deleteAll called.
            deleteLoan(info);
        }
    }

    /**
     * 論理削除
     */
    @Override
    public void deleteLogicalData(List<LoanInfo> list) throws TException {
        for (LoanInfo info : list) {
            // Each item does its own logical delete, in list order; a TException stops at the
            // failing item.
            info.deleteLogicalData();
        }
    }

    /**
     * 借入データ削除
     * 
     * @param loanInfo
     * @throws TException
     */
    public void deleteLoan(LoanInfo loanInfo) throws TException {
        loanInfo.deleteAll();
    }

    /**
     * 帳簿をクリアし、言語コードと小数点桁数を設定して帳簿情報を生成する
     * 
     * @param loanInfo LoanInfo
     * @param langCode 言語コード
     * @return 処理後LoanInfo
     * @throws TException
     * @throws NotSupportedException
     */
    @Override
    public LoanInfo calculateDetail(LoanInfo loanInfo, String langCode) throws TException, NotSupportedException {

        // The component is looked up by the DetailCalculateLogicImpl class and used through the
        // LoanParticularLogic interface.
        LoanParticularLogic particularLogic = (LoanParticularLogic) container.getComponent(DetailCalculateLogicImpl.class);
        LoanInfo loan = loanInfo;
        // loan is the same object as the argument, so clearing its details also changes the
        // caller's LoanInfo.
        loan.clearDetail();
        particularLogic.setLangCode(langCode);
        // The digit comes from the header's currency and the stored company code, and is set
        // before calculateLoanInfo runs.
        particularLogic.setDigit(BizUtil.getCurrencyDigit(loanInfo.getBaseLoan().getLMH_CUR_CODE(), comCode));

        return particularLogic.calculateLoanInfo(loan);
    }

    /**
     * Excel出力可否を判断する
     * 
     * @param kaiCode 会社コード
     * @param loanNum 借入番号
     * @return true:出力可
     */
    @Override
    public boolean checkExcelOutput(String kaiCode, String loanNum) {

        LoanParam param = new LoanParam();
        param.setTablespace(ServerConfig.getTableSpaceName());
        param.setKAI_CODE(kaiCode);
        // Setting the start and end of the loan number range to the same value limits the search
        // to that one number.
        param.setLMH_KARI_NO_END(loanNum);
        param.setLMH_KARI_NO_STR(loanNum);

        List<LoanInfo> loanList = findByBaseParam(param);
        for (LoanInfo info : loanList) {
            // Output is allowed as soon as any matched loan has at least one detail row; an empty
            // search result gives false.
            if (info.getPaticulars().size() == 0) {
                continue;
            }
            return true;
        }

        return false;
    }

    /**
     * 借入金情報からExcelを作成：Excel(明細あり)
     * 
     * @param kaiCode 会社コード
     * @param loanNum 借入番号
     * @param langCode 言語コード
     * @param info 会社情報
     * @return 作成したExcelのバイナリ
     * @throws IOException
     */
    @Override
    public byte[] outputLoanInfo(String kaiCode, String loanNum, String langCode, TCompanyInfo info)
            throws IOException {

        LoanParam param = new LoanParam();
        param.setTablespace(ServerConfig.getTableSpaceName());
        param.setKAI_CODE(kaiCode);
        param.setLMH_KARI_NO_END(loanNum);
        param.setLMH_KARI_NO_STR(loanNum);

        // Same single-number search as checkExcelOutput, so this is meant to be paired with that
        // check.
        List<LoanInfo> loanList = findByBaseParam(param);
        // 会社の情報を取得
        LM_CTL_MST ctlMst = ctlDao.getLM_CTL_MST_ByKaicode(kaiCode);

        LoanInfoReportExcelDefine loanExcel = new LoanInfoReportExcelDefine(ctlMst, langCode, info);
        OutputUtil util = new OutputUtil(loanExcel, langCode);

        List<LoanInfoExcelData> dataList = new LinkedList<LoanInfoExcelData>();
        for (LoanInfo loan : loanList) {

            // 帳簿1件ごとにExcel出力データを作成する
            List<LM_LOAN_DTL> dtlList = loan.getPaticulars();

            // One Excel row per detail, carrying its header. Loans without details add no rows.
            for (LM_LOAN_DTL loandtl : dtlList) {

                LoanInfoExcelData data = new LoanInfoExcelData();
                data.setValue(loan.getBaseLoan(), loandtl);

                dataList.add(data);
            }
        }

        // The workbook must be built before getBinary reads it.
        util.createExcel(dataList);

        // 戻り値
        return util.getBinary();
    }

    /**
     * Haita設定
     * 
     * @param loanInfo LoanInfo
     * @param userId ユーザーID
     * @param prgId プログラムID
     * @throws TException
     */
    @Override
    public void lock(LoanInfo loanInfo, String userId, String prgId) throws TException {

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        // The lock is placed on the header record only.
        baseLogic.setHaita(loanInfo.getBaseLoan(), userId, prgId);
    }

    /**
     * Haita削除
     * 
     * @param loanInfo LoanInfo
     * @throws TException
     */
    @Override
    public void unlock(LoanInfo loanInfo) throws TException {

        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        baseLogic.delHaita(loanInfo.getBaseLoan());
    }

    /**
     * 会社・ユーザー・プログラム単位でHaitaを全削除
     * 
     * @param companyCode 会社コード
     * @param usrCode ユーザーコード
     * @param prgCode プログラムコード
     */
    @Override
    public void unlockAll(String companyCode, String usrCode, String prgCode) {
        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
        // Clears every lock held by this company, user and program in one call, for example after
        // lockAll stops partway.
        baseLogic.delAllHaita(companyCode, usrCode, prgCode);
    }

    /**
     * Haita設定
     * 
     * @param loanList LoanInfoのリスト
     * @param userId ユーザーID
     * @param prgId プログラムID
     * @throws TException
     */
    @Override
    public void lockAll(List<LoanInfo> loanList, String userId, String prgId) throws TException {
        BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);

        for (LoanInfo info : loanList) {
            // Locks are set in list order. If setHaita throws, the headers earlier in the list
            // have already been passed to it.
            baseLogic.setHaita(info.getBaseLoan(), userId, prgId);
        }
    }

    /**
     * 帳簿をすべて生成しなおす
     * 
     * @param loanInfo LoanInfo
     * @param langCode 言語コード
     * @return 処理後LoanInfo
     * @throws TException
     * @throws NotSupportedException
     */
    @Override
    public LoanInfo reCalculateDetail(LoanInfo loanInfo, String langCode) throws TException, NotSupportedException {

        // Unlike calculateDetail, this uses the LoanReCalculateLogicImpl component and calls
        // calculateParticular, without clearing the details first.
        LoanParticularLogic particularLogic = (LoanParticularLogic) container.getComponent(LoanReCalculateLogicImpl.class);
        particularLogic.setLangCode(langCode);
        particularLogic.setDigit(BizUtil.getCurrencyDigit(loanInfo.getBaseLoan().getLMH_CUR_CODE(), comCode));

        return particularLogic.calculateParticular(loanInfo);
    }

    /**
     * 帳簿をすべて生成しなおす
     * 
     * @param loanInfo LoanInfo
     * @param langCode 言語コード
     * @param reCalcFlg 再計算フラグ
     * @return 処理後LoanInfo
     * @throws TException
     * @throws NotSupportedException
     */
    @Override
    public LoanInfo reCalculateDetail(LoanInfo loanInfo, String langCode, boolean reCalcFlg) throws TException,
            NotSupportedException {

        LoanParticularLogic particularLogic = (LoanParticularLogic) container.getComponent(LoanReCalculateLogicImpl.class);
        particularLogic.setLangCode(langCode);
        particularLogic.setDigit(BizUtil.getCurrencyDigit(loanInfo.getBaseLoan().getLMH_CUR_CODE(), comCode));

        // reCalcFlg is passed straight to calculateParticular; setReCalcultateFlag is not called
        // here.
        return particularLogic.calculateParticular(loanInfo, reCalcFlg);
    }

    /**
     * 会社コードを設定する
     * 
     * @param companyCode
     */
    @Override
    public void setCompanyCode(String companyCode) {
        // Stored for the currency digit lookups in calculateDetail and both reCalculateDetail
        // methods.
        this.comCode = companyCode;
    }

    /**
     * 通貨の小数点桁数を取得する
     * 
     * @param companyCode 会社コード
     * @param curCode 通貨コード
     * @return 通貨単位の小数点桁数を返す
     */
    @Override
    public int getCurrencyDigit(String companyCode, String curCode) {
        // BizUtil takes the currency code first, so the arguments are swapped here. The stored
        // comCode is not used.
        return BizUtil.getCurrencyDigit(curCode, companyCode);
    }

}
