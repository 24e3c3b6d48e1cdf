/*
 * Builds one transfer journal slip per loan repayment detail, with principal, interest and cash
 * totals in base currency, and writes long- or short-term principal, interest, cash and, when
 * needed, exchange-difference rows. journalConfig first fixes each detail's slip date and, when
 * output is requested, its slip number. The superclass then pairs headers with details, and
 * createSlipBean runs doKinSum, createSlipHeader and createSlipDetail in that order for each pair.
 * The running totals and the row counter are instance fields that these methods share and that are
 * reset around each slip. With the output flag on, the adjusted slips are inserted and the
 * repayment records are registered through a component looked up from the container; otherwise the
 * slips are only returned.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.util.SlipInputCommonFunc;
import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipHeader;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipType;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanHdrDtl;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.ReturnJournalLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 返済仕訳自動作成I/F
 */
public class ReturnJournalLogicImpl extends JournalManufacturerLogicImpl implements ReturnJournalLogic {

    /** 長期 */
    private static final int DETAIL_LON = 3;

    /** 短期 */
    private static final int DETAIL_SHT = 4;

    /** 利息 */
    private static final int DETAIL_INT = 5;

    /** 現預 */
    private static final int DETAIL_CAH = 6;

    /** 為差 */
    private static final int DETAIL_VAR = 7;

    /** 税込金額合計(長期) */
    private BigDecimal zeiKinSumLon = BigDecimal.ZERO;

    /** 税込金額合計(利息) */
    private BigDecimal zeiKinSumInt = BigDecimal.ZERO;

    /** 税込金額合計(現預) */
    private BigDecimal zeiKinSumCah = BigDecimal.ZERO;

    /** 入力金貸合計 */
    private BigDecimal inKinKariSum = BigDecimal.ZERO;

    /** 入力金利息合計 */
    private BigDecimal inKinInterestSum = BigDecimal.ZERO;

    /** 仕訳明細行番号 */
    int intRowNum;

    /**
     * Read only when an exchange-difference row is built, to fetch that row's account codes by
     * company code and a counter of 4 or 5. It must be injected through the setter before such a
     * row can be built.
     */
    private SWK_KMK_MSTDao swkKmkMstDao;

    /**
     * @param swkKmkMstDao
     */
    public void setSWK_KMK_MSTDao(SWK_KMK_MSTDao swkKmkMstDao) {
        this.swkKmkMstDao = swkKmkMstDao;
    }


    /**
     * Returns the slips built for each header-detail pair. Details are changed in place: their
     * slip date, and their slip number when output is on, are set here and then flow into the
     * headers and rows built later. With outPutFlg false nothing is inserted, no slip numbers are
     * requested and the register logic is not called.
     */
    @Override
    public List<Slip> journalConfig(List<LoanInfo> loanInfo, Date slipDate, boolean outPutFlg) throws TException {

        // 税込金額のクリア
        this.zeiKinSumLon = BigDecimal.ZERO;
        this.zeiKinSumInt = BigDecimal.ZERO;
        this.zeiKinSumCah = BigDecimal.ZERO;

        // 入力金額のクリア
        this.inKinKariSum = BigDecimal.ZERO;
        this.inKinInterestSum = BigDecimal.ZERO;

        // Loops over the caller's own lists, so the details later passed to refundJournalRegister
        // carry the dates and numbers set here.
        for (LoanInfo loanInfoLoop : loanInfo) {

            for (LM_LOAN_DTL lmLoanDtlLoop : loanInfoLoop.getPaticulars()) {

                // 伝票日付　＜　入金日付の場合
                if (slipDate.compareTo(lmLoanDtlLoop.getLMD_BNK_DATE()) < 0) {
                    // The detail's slip date is the later of the requested slip date and the bank
                    // date, and an equal date keeps slipDate. createSlipHeader applies the same
                    // rule to the header date.
                    lmLoanDtlLoop.setLMD_DEN_DATE(lmLoanDtlLoop.getLMD_BNK_DATE());
                } else {
                    lmLoanDtlLoop.setLMD_DEN_DATE(slipDate);
                }

                // 伝票番号が設定されていないの場合伝票番号の新規やる
                if (outPutFlg) {
                    // A slip number that is already set is kept, so details that already have
                    // numbers keep them when the method runs again.
                    if (Util.isNullOrEmpty(lmLoanDtlLoop.getLMD_DEN_NO())) {

                        // Each detail without a number gets its own request, built from company,
                        // user, the loan's department, the LM system code and the detail's slip
                        // date as a YMD string, with 1 as the last argument.
                        String strNewNo = BizUtil.getSlipNo(super.getKaiCode(),
                                super.getUsrID(),
                                loanInfoLoop.getBaseLoan().getLMH_BMN_CODE(),
                                "LM",
                                DateUtil.toYMDString(lmLoanDtlLoop.getLMD_DEN_DATE()),
                                1);

                        lmLoanDtlLoop.setLMD_DEN_NO(strNewNo);
                    }
                }
            }
        }


        // 返済仕訳自動作成でロジック処理中、1つの伝票番号で複数の返済無い日付があった変わった場合、分岐する。
        List<LoanHdrDtl> loanInfoNew = super.orderLoanInfoList(loanInfo);

        // Slip管理Clsローカル化
        SlipManager slipManager = new SlipManager();
        // The manager carries company, program and user for every slip it creates here and inserts
        // below.
        slipManager.setCompanyCode(super.getKaiCode());
        slipManager.setProgramID(super.getPrgID());
        slipManager.setUserCode(super.getUsrID());

        // 今回のI/Fでの返却用
        List<Slip> lstSlip = new ArrayList<Slip>();
        // 仕訳明細一行埋番
        intRowNum = 1;

        // 仕訳がセットパタンごとにビーンヘッダ、ビーン明細を作成
        for (int i = 0; i < loanInfoNew.size(); i++) {

            // 現時点のループオブジェクトを取得
            LoanHdrDtl loanInfoLoopCur = loanInfoNew.get(i);
            // ベースクラス
            LM_LOAN_HDR lmLoanHdrCur = loanInfoLoopCur.getBaseLoan();

            // Each pair holds a single detail, so each pass of this loop adds one slip to lstSlip.
            LM_LOAN_DTL lmLoanDtlCur = loanInfoLoopCur.getPaticulars();

            // 仕訳をクリエイト
            createSlipBean(lstSlip, slipManager, lmLoanHdrCur, lmLoanDtlCur, slipDate);

            // 税込金額のクリア
            this.zeiKinSumLon = BigDecimal.ZERO;
            // doKinSum only adds to these fields, so clearing them after each slip keeps one
            // pair's totals out of the next. The clearing before the first loop does the same for
            // totals left over from an earlier call.
            this.zeiKinSumInt = BigDecimal.ZERO;
            this.zeiKinSumCah = BigDecimal.ZERO;

            // 入力金額のクリア
            this.inKinKariSum = BigDecimal.ZERO;
            this.inKinInterestSum = BigDecimal.ZERO;
        }

        // 固定行処理
        List<Slip> updLstSlip = super.itemInputAdjustment(lstSlip);

        // itemInputAdjustment runs in both modes; only the output mode goes on to persist.
        if (outPutFlg) {

            // DB登録
            for (int j = 0; j < updLstSlip.size(); j++) {
                // Inserts the adjusted slips one at a time through the same manager that created
                // them.
                slipManager.insert(updLstSlip.get(j));
            }

            // DI
            S2Container container = SingletonS2ContainerFactory.getContainer();

            // The register component is fetched by name from the singleton container at call time,
            // so that name must be defined in the container configuration. It receives the
            // original loanInfo, whose details now hold the assigned dates and numbers.
            JournalRecordRegisterLogic logic = (JournalRecordRegisterLogic) container
            .getComponent("lm-JournalRecordRegisterLogic");

            logic.refundJournalRegister(loanInfo);

            return lstSlip;

        } else {
            return lstSlip;
        }

    }

    /**
     * 金額数を保持
     *
     * @param lmLoanHdr ローン情報ベースクラス
     * @param lmLoanDtl ローン情報提起クラス
     * @param sumFlgCah 外貨の場合、現預に利息分を含むかどうか(true:含む false:元金のみ)
     */
    private void doKinSum(LM_LOAN_HDR lmLoanHdr, LM_LOAN_DTL lmLoanDtl, boolean sumFlgCah) {

        // ベースCD
        String strBaseCurrency = BizUtil.getBaseCurrency(super.getKaiCode());

        // 貸出が基軸通貨と違う場合
        boolean isBaseCur = strBaseCurrency.equals(lmLoanHdr.getLMH_CUR_CODE());

        // In base currency the amounts are added as entered. Otherwise the principal for the long-
        // or short-term row is converted at the header's rate, while interest and cash principal
        // are converted at the rate for the bank date. Because of this the two principal figures
        // can differ, which is what leads createSlipBean to add an exchange-difference row.
        if (!isBaseCur) {
            zeiKinSumLon = zeiKinSumLon.add(BizUtil.convertToBaseCurrency(lmLoanDtl.getLMD_HEN_KIN(),
            // 換算レート
                    (lmLoanHdr.getLMH_CUR_RATE()).doubleValue(), strBaseCurrency, lmLoanHdr.getLMH_CUR_CODE(), super
                    .getKaiCode()));
            zeiKinSumInt = zeiKinSumInt.add(BizUtil.convertToBaseCurrency(lmLoanDtl.getLMD_INTEREST_KIN(),
            // 換算レート
                    BizUtil.getCurrencyRate(lmLoanHdr.getLMH_CUR_CODE(), lmLoanDtl.getLMD_BNK_DATE(), super
                    .getKaiCode()), strBaseCurrency, lmLoanHdr.getLMH_CUR_CODE(), super.getKaiCode()));
            zeiKinSumCah = zeiKinSumCah.add(BizUtil.convertToBaseCurrency(lmLoanDtl.getLMD_HEN_KIN(),
            // 換算レート
                    BizUtil.getCurrencyRate(lmLoanHdr.getLMH_CUR_CODE(), lmLoanDtl.getLMD_BNK_DATE(), super
                    .getKaiCode()), strBaseCurrency, lmLoanHdr.getLMH_CUR_CODE(), super.getKaiCode()));

            // This adds the whole running interest total, not just this detail's interest.
            // createSlipBean passes true and the totals are cleared per slip, so in practice it is
            // this slip's interest.
            if (sumFlgCah) {
                zeiKinSumCah = zeiKinSumCah.add(zeiKinSumInt);
            }

        } else {
            zeiKinSumLon = zeiKinSumLon.add(lmLoanDtl.getLMD_HEN_KIN());
            zeiKinSumInt = zeiKinSumInt.add(lmLoanDtl.getLMD_INTEREST_KIN());
            // Cash is principal plus interest here whatever sumFlgCah says, so in base currency
            // Lon + Int and Cah hold the same sum.
            zeiKinSumCah = zeiKinSumCah.add(lmLoanDtl.getLMD_HEN_KIN()).add(zeiKinSumInt);
        }

        // Input totals stay in the loan's own currency and are never converted; they feed each
        // row's IN_KIN, while the converted totals feed KIN.
        this.inKinKariSum = inKinKariSum.add(lmLoanDtl.getLMD_HEN_KIN());
        this.inKinInterestSum = inKinInterestSum.add(lmLoanDtl.getLMD_INTEREST_KIN());

    }

    /**
     * 仕訳を生成
     *
     * @param lstSlip 仕訳リスト
     * @param slipManager SLIP_Manager
     * @param lmLoanHdr ローン情報ベースクラス
     * @param lmLoanDtl ローン情報提起クラス
     * @throws TException
     */
    private void createSlipBean(List<Slip> lstSlip, SlipManager slipManager, LM_LOAN_HDR lmLoanHdr,
            LM_LOAN_DTL lmLoanDtl, Date slipDate) throws TException {

        // 仕訳を生成
        Slip slip = slipManager.createSlipGL(SlipType.TRANSFER);

        // 金額数を保持
        doKinSum(lmLoanHdr, lmLoanDtl, true);
        // ヘッダ設定
        createSlipHeader(slip, lmLoanHdr, lmLoanDtl, slipDate);

        // 仕訳明細一行埋番
        this.intRowNum = 1;

        // 長期・短期
        if (lmLoanDtl.getLMD_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {

            // 1年超の切り分け対応
            // 借入の場合のみ
            Date endDate = lmLoanHdr.getLMH_END_DATE(); // 最終返済日を取得
            // By this point doKinSum has filled the totals, the header exists and intRowNum is 1.
            // Rows then follow in a fixed order: principal, interest, cash and, for principal
            // details whose Lon + Int differs from Cah, an exchange-difference row. After that,
            // all rows are passed to setOpponentCode.
            Date strDate = lmLoanHdr.getLMH_STR_DATE(); // 借入日を取得

            // The long-term row is used only when the final repayment date is strictly later than
            // one year after the start date; an end date exactly one year on compares equal and
            // takes the short-term row. endDate must be non-null for compareTo. Details whose
            // LMD_CAPITAL_KBN is not principal get no principal row.
            if (endDate.compareTo(DateUtil.addYear(strDate, 1)) > 0) { // 最終返済日が借入日の1年後より大きい場合 → 1年超の貸付
                createSlipDetail(slip, lmLoanHdr, lmLoanDtl, DETAIL_LON);
            } else { // 最終返済日が借入日の1年後より以下の場合 → 1年内の貸付
                createSlipDetail(slip, lmLoanHdr, lmLoanDtl, DETAIL_SHT);
            }

        }

        // 利息
        createSlipDetail(slip, lmLoanHdr, lmLoanDtl, DETAIL_INT);

        // 現預
        createSlipDetail(slip, lmLoanHdr, lmLoanDtl, DETAIL_CAH);

        // 長期利息と現預けが一致していない
        if (lmLoanDtl.getLMD_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL
                && !(zeiKinSumLon.add(zeiKinSumInt)).equals(zeiKinSumCah)) {

            // 為差
            createSlipDetail(slip, lmLoanHdr, lmLoanDtl, DETAIL_VAR);

        }

        // 相手CDの設定
        SlipInputCommonFunc.setOpponentCode(slip.getDetailRows());

        // 仕訳リストにAdd
        lstSlip.add(slip);

    }

    /**
     * ヘッダを生成
     *
     * @param slip 仕訳
     * @param lmLoanHdr ローン情報ベースクラス
     * @param lmLoanDtl ローン情報提起クラス
     * @throws TException
     */
    private void createSlipHeader(Slip slip, LM_LOAN_HDR lmLoanHdr, LM_LOAN_DTL lmLoanDtl, Date slipDate)
            throws TException {

        SlipHeader header = slip.getHeader();

        // The header company comes from the loan header, while each row's K_KAI_CODE comes from
        // the superclass company code.
        header.setKAI_CODE(lmLoanHdr.getKAI_CODE());

        // 伝票日付　＜　入金日付の場合
        if (slipDate.compareTo(lmLoanDtl.getLMD_BNK_DATE()) < 0) {
            // Same later-of rule as journalConfig, so for the same slipDate this matches the
            // detail's LMD_DEN_DATE.
            header.setDEN_DATE(lmLoanDtl.getLMD_BNK_DATE());
        } else {
            header.setDEN_DATE(slipDate);
        }

        // Set in journalConfig only when output is on; when output is off it is whatever the
        // detail already held.
        header.setDEN_NO(lmLoanDtl.getLMD_DEN_NO());

        header.setSEI_NO(lmLoanDtl.getLMD_KARI_NO());
        // Account codes stay null at header level because each row sets its own.
        header.setKMK_CODE(null);
        header.setHKM_CODE(null);
        header.setUKM_CODE(null);
        header.setDEP_CODE(lmLoanHdr.getLMH_BMN_CODE());

        // 取引先コード
        header.setTRI_CODE(lmLoanHdr.getLMH_TRI_CODE());

        header.setEMP_CODE(null);
        // Header amounts are zero; the money is carried by the rows.
        header.setKIN(BigDecimal.ZERO);
        header.setUKE_DEP_CODE(lmLoanHdr.getLMH_BMN_CODE());
        // Every row copies TEK_CODE and TEK from the header, so rows get a null line summary code
        // and the loan's summary text. The header must therefore be built before any row.
        header.setTEK_CODE(null);
        header.setTEK(lmLoanHdr.getLMH_TEK());
        header.setSYO_EMP_CODE(super.getEmpCode());
        header.setSYO_DATE(Util.getCurrentDate());
        header.setIRAI_EMP_CODE(super.getEmpCode());
        // iraiDepCode is inherited and never assigned in this class.
        header.setIRAI_DEP_CODE(iraiDepCode);
        header.setIRAI_DATE(Util.getCurrentDate());
        header.unlock();
        header.setKSN_KBN(0);
        header.setINP_DATE(Util.getCurrentDate());
        header.setCUR_CODE(lmLoanHdr.getLMH_CUR_CODE());
        // No rate is set at the header; each row sets its own currency and rate.
        header.setCUR_RATE(null);
        header.setIN_KIN(BigDecimal.ZERO);
        header.setSYS_KBN("LM");

        // 長期・短期
        if (lmLoanDtl.getLMD_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
            // Chosen by the detail's LMD_CAPITAL_KBN, the same test createSlipBean uses for the
            // principal row, so every slip that has a principal row gets 90B.
            setDenSyuData(header, "90B");
        } else {
            setDenSyuData(header, "91B");
        }

        header.setTUKE_KBN(0);

    }

    /**
     * 明細行生成(ローン借方・貸方)
     *
     * @param slip 仕訳
     * @param lmLoanHdr ローン情報ベースクラス
     * @param lmLoanDtl ローン情報提起クラス
     * @param Flag フラグ
     */
    private void createSlipDetail(Slip slip, LM_LOAN_HDR lmLoanHdr, LM_LOAN_DTL lmLoanDtl, int Flag) {

        // 入力ヘッダ
        SlipHeader header = slip.getHeader();

        // 仕訳明細クリエイト
        SlipDetail slipDetail = slip.createSlipDetail();

        // トランEntity
        SWK_DTL entity = slipDetail.getEntity();

        // Stays 0 except on exchange-difference rows, where it records which way the gap runs.
        int intDcKbn = 0;

        // An empty master is the default, so only the DETAIL_VAR branch calls the DAO.
        SWK_KMK_MST swkKmkMst = new SWK_KMK_MST();

        // When Lon+Int exceeds Cah, the row takes intDcKbn 1 and the master with
        // counter 5; otherwise it takes 0 and counter 4. The sign of the gap is carried only by
        // this choice, because the amount written below is its absolute value.
        if (Flag == DETAIL_VAR) {

            // 為替差益(逆)、為替差損(逆)のチェック
            if ((zeiKinSumLon.add(zeiKinSumInt)).compareTo(zeiKinSumCah) > 0) {
                // Example in base currency: Lon 11000, Int 210 and Cah 10710 give 11210 > 10710,
                // so this branch is taken, and the amount set later is |11210 - 10710| = 500.
                intDcKbn = 1;
                swkKmkMst = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(super.getKaiCode(), 5);
            } else {
                intDcKbn = 0;
                swkKmkMst = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(super.getKaiCode(), 4);
            }
        }

        // 明細行番号
        entity.setSWK_GYO_NO(intRowNum++);

        // The row number has just been taken and the counter advanced; a row dropped for a zero
        // amount at the end steps the counter back. The department defaults to the loan's and is
        // swapped for the cash bank's department on one side below.
        slipDetail.setDEP_CODE(lmLoanHdr.getLMH_BMN_CODE());

        // 借入+境界の場合
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT || Flag == DETAIL_INT) {

            // For principal and interest rows the side is 0 unless the header's capital kind is
            // CREDIT, in which case it is 1 with the cash bank's department. Cash rows below take
            // the opposite side in both cases.
            if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                slipDetail.setDC_KBN(0);
            } else {
                slipDetail.setDC_KBN(1);
                slipDetail.setDEP_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_DEP_CODE());
            }

        } else if (Flag == DETAIL_CAH) {

            if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                slipDetail.setDC_KBN(1);
                slipDetail.setDEP_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_DEP_CODE());
            } else {

                slipDetail.setDC_KBN(0);
            }

        } else if (Flag == DETAIL_VAR) {

            // For non-credit loans the row side equals intDcKbn, and for credit loans it is
            // inverted. In both cases intDcKbn 1 switches the department to the cash bank's.
            if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {

                // 正しい場合
                if (intDcKbn == 1) {
                    slipDetail.setDC_KBN(1);
                    slipDetail.setDEP_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_DEP_CODE());
                } else {
                    slipDetail.setDC_KBN(0);
                }

            } else {

                // 逆の場合
                if (intDcKbn == 1) {
                    slipDetail.setDC_KBN(0);
                    slipDetail.setDEP_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_DEP_CODE());
                } else {
                    slipDetail.setDC_KBN(1);
                }

            }

        }

        // 科目CD
        if (Flag == DETAIL_LON) {

            // If the usage object is empty the account code is left unset; the sub and breakdown
            // codes below use the same guard.
            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setKMK_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_LONG_SHORT_KMK_CODE());
            }

        } else if (Flag == DETAIL_SHT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setKMK_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_SHORT_KMK_CODE());
            }

        } else if (Flag == DETAIL_INT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {

                // Credit loans take the interest-earned codes and all others take the interest-due
                // codes; the sub and breakdown sections repeat this split.
                if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                    slipDetail.setKMK_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_DUE_KMK_CODE());
                } else {
                    slipDetail.setKMK_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_EARN_KMK_CODE());
                }

            }

        } else if (Flag == DETAIL_CAH) {

            // Cash rows take their account, sub and breakdown codes from the cash bank object, and
            // each is skipped when that object is empty.
            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                slipDetail.setKMK_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_KMK_CODE());
            }

        } else if (Flag == DETAIL_VAR) {
            // Uses the master fetched at the top of this method for the difference row.
            slipDetail.setKMK_CODE(swkKmkMst.getKMK_CODE());
        }

        // 補助CD
        if (Flag == DETAIL_LON) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setHKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_LONG_SHORT_HKM_CODE());
            }

        } else if (Flag == DETAIL_SHT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setHKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_SHORT_HKM_CODE());
            }

        } else if (Flag == DETAIL_INT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {

                if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                    slipDetail.setHKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_DUE_HKM_CODE());
                } else {
                    slipDetail.setHKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_EARN_HKM_CODE());
                }

            }

        } else if (Flag == DETAIL_CAH) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                slipDetail.setHKM_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_HKM_CODE());
            }

        } else if (Flag == DETAIL_VAR) {
            slipDetail.setHKM_CODE(swkKmkMst.getHKM_CODE());
        }

        // 内訳CD
        if (Flag == DETAIL_LON) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setUKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_LONG_SHORT_UKM_CODE());
            }

        } else if (Flag == DETAIL_SHT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {
                slipDetail.setUKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_SHORT_UKM_CODE());
            }

        } else if (Flag == DETAIL_INT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_USE_OBJ())) {

                if (lmLoanHdr.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                    slipDetail.setUKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_DUE_UKM_CODE());
                } else {
                    slipDetail.setUKM_CODE(lmLoanHdr.getLMH_USE_OBJ().getUSE_INTEREST_EARN_UKM_CODE());
                }

            }

        } else if (Flag == DETAIL_CAH) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                slipDetail.setUKM_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_UKM_CODE());
            }

        } else if (Flag == DETAIL_VAR) {
            slipDetail.setUKM_CODE(swkKmkMst.getUKM_CODE());
        }

        // 税区分
        slipDetail.setZEI_KBN(2);

        // 金額
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT) {
            // Principal rows carry the converted total, while the entered amount goes to IN_KIN
            // below.
            slipDetail.setKIN(zeiKinSumLon);
        } else if (Flag == DETAIL_INT) {
            slipDetail.setKIN(zeiKinSumInt);
        } else if (Flag == DETAIL_CAH) {

            // This test uses the header's LMH_CAPITAL_KBN, while createSlipBean tests the detail's
            // LMD_CAPITAL_KBN. A header that is not principal gives the cash row only the interest
            // total.
            if (lmLoanHdr.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
                slipDetail.setKIN(zeiKinSumCah);
            } else {
                slipDetail.setKIN(zeiKinSumInt);
            }
        } else if (Flag == DETAIL_VAR) {
            slipDetail.setKIN((((zeiKinSumLon.add(zeiKinSumInt)).subtract(zeiKinSumCah)).abs()));
        }

        // 税コード
        slipDetail.setZEI_CODE(null);

        // 行摘要コード
        slipDetail.setGYO_TEK_CODE(header.getTEK_CODE());

        // 行摘要
        slipDetail.setGYO_TEK(header.getTEK());

        // 取引先
        slipDetail.setTRI_CODE(lmLoanHdr.getLMH_TRI_CODE());

        // 社員コード
        slipDetail.setEMP_CODE(super.getEmpCode());

        // 管理コード1
        slipDetail.setKNR_CODE_1(lmLoanHdr.getLMH_KNR_CODE_1());

        // 管理コード2
        slipDetail.setKNR_CODE_2(lmLoanHdr.getLMH_KNR_CODE_2());

        // 管理コード3
        slipDetail.setKNR_CODE_3(lmLoanHdr.getLMH_KNR_CODE_3());

        // 管理コード4
        slipDetail.setKNR_CODE_4(lmLoanHdr.getLMH_KNR_CODE_4());

        // 管理コード5
        slipDetail.setKNR_CODE_5(lmLoanHdr.getLMH_KNR_CODE_5());

        // 管理コード6
        slipDetail.setKNR_CODE_6(lmLoanHdr.getLMH_KNR_CODE_6());

        // HM項目1
        slipDetail.setHM_1(null);

        // HM項目2
        slipDetail.setHM_2(null);

        // HM項目3
        slipDetail.setHM_3(null);

        // Interest rows keep whatever AUTO_KBN a new detail starts with; all other rows get 0.
        if (Flag != DETAIL_INT) {
            slipDetail.setAUTO_KBN(0);
        }

        // 相手科目CD
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT || Flag == DETAIL_INT) {

            // Principal and interest rows point their opponent codes at the cash bank and the loan
            // department. Cash and difference rows clear them, and createSlipBean afterwards
            // passes all rows to setOpponentCode.
            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                entity.setSWK_AT_KMK_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_KMK_CODE());
            }
        } else if (Flag == DETAIL_CAH) {
            entity.setSWK_AT_KMK_CODE(null);
        } else if (Flag == DETAIL_VAR) {
            entity.setSWK_AT_KMK_CODE(null);
        }

        // 相手補助CD
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT || Flag == DETAIL_INT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                entity.setSWK_AT_HKM_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_HKM_CODE());
            }

        } else if (Flag == DETAIL_CAH) {
            entity.setSWK_AT_HKM_CODE(null);
        } else if (Flag == DETAIL_VAR) {
            entity.setSWK_AT_HKM_CODE(null);
        }

        // 相手内訳CD
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT || Flag == DETAIL_INT) {

            if (!Util.isNullOrEmpty(lmLoanHdr.getLMH_CBK_OBJ())) {
                entity.setSWK_AT_UKM_CODE(lmLoanHdr.getLMH_CBK_OBJ().getCBK_UKM_CODE());
            }

        } else if (Flag == DETAIL_CAH) {
            entity.setSWK_AT_UKM_CODE(null);
        } else if (Flag == DETAIL_VAR) {
            entity.setSWK_AT_UKM_CODE(null);
        }

        // 相手部門CD
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT || Flag == DETAIL_INT) {

            entity.setSWK_AT_DEP_CODE(lmLoanHdr.getLMH_BMN_CODE());
        } else if (Flag == DETAIL_CAH) {
            entity.setSWK_AT_DEP_CODE(null);
        } else if (Flag == DETAIL_VAR) {
            entity.setSWK_AT_DEP_CODE(null);
        }

        // 会社CD
        slipDetail.setK_KAI_CODE(super.getKaiCode());

        // 通貨
        if (Flag == DETAIL_VAR) {
            // The difference amount is a base-currency gap, so this row is in base currency at
            // rate 1.
            slipDetail.setCUR_CODE(BizUtil.getBaseCurrency(super.getKaiCode()));
        } else {
            slipDetail.setCUR_CODE(lmLoanHdr.getLMH_CUR_CODE());
        }

        // 通貨レート
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT) {

            // Principal rows use the header rate that doKinSum used for their amount. Other rows
            // use rate 1 in base currency, or the bank-date rate that doKinSum used for interest
            // and cash. The base currency here comes from the superclass, while doKinSum gets it
            // from BizUtil.
            slipDetail.setCUR_RATE(lmLoanHdr.getLMH_CUR_RATE());
        } else {

            if (Flag == DETAIL_VAR || lmLoanHdr.getLMH_CUR_CODE().equals(super.getBaseCurrencyCode())) {
                slipDetail.setCUR_RATE(new BigDecimal(1));
            } else {
                // new BigDecimal(double) keeps the exact binary value of the double rate.
                slipDetail.setCUR_RATE(new BigDecimal(BizUtil.getCurrencyRate(lmLoanHdr.getLMH_CUR_CODE(),
                        lmLoanDtl.getLMD_BNK_DATE(), super.getKaiCode())));
            }
        }

        // 入力金額
        if (Flag == DETAIL_LON || Flag == DETAIL_SHT) {
            // Entered amounts in loan currency: principal, interest, and for principal cash rows
            // principal plus interest.
            slipDetail.setIN_KIN(inKinKariSum);
        } else if (Flag == DETAIL_INT) {
            slipDetail.setIN_KIN(inKinInterestSum);
        } else if (Flag == DETAIL_CAH) {

            if (lmLoanHdr.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
                slipDetail.setIN_KIN((this.inKinKariSum).add(this.inKinInterestSum));
            } else {
                slipDetail.setIN_KIN(inKinInterestSum);
            }

        } else if (Flag == DETAIL_VAR) {
            // The difference row's input amount is the same base-currency gap as its KIN,
            // consistent with its base currency and rate 1.
            slipDetail.setIN_KIN((((zeiKinSumLon.add(zeiKinSumInt)).subtract(zeiKinSumCah)).abs()));
        }

        // 入力税込金額
        slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);

        // SWK_KESI_DATE
        entity.setSWK_KESI_DATE(null);

        // SWK_KESI_DEN_NO
        entity.setSWK_KESI_DEN_NO(null);

        // SWK_SOUSAI_DATE
        entity.setSWK_SOUSAI_DATE(null);

        // SWK_SOUSAI_DEN_NO
        entity.setSWK_SOUSAI_DEN_NO(null);

        // SWK_HAS_DATE
        if (lmLoanDtl.getLMD_DEN_DATE() != null) {
            // HAS_DATE follows the slip date set in journalConfig and stays unset when that date
            // is null.
            entity.setHAS_DATE(lmLoanDtl.getLMD_DEN_DATE());
        }

        // 金額ゼロの明細は追加しない(為差は入力金額ゼロでも追加)
        if ((slipDetail.getKIN() != null && slipDetail.getKIN().signum() == 0)
                || (slipDetail.getIN_KIN() != null && slipDetail.getIN_KIN().signum() == 0 && Flag != DETAIL_VAR)) {
            // A zero KIN drops any row, and a zero IN_KIN drops every row except the difference
            // row; a null amount never drops one. Example: with zero interest, principal is row 1,
            // interest takes 2 and is dropped, the counter goes back to 2, and cash becomes row 2.
            intRowNum--;
        } else {
            // 仕訳明細一行をADD
            slip.addDetail(slipDetail);
        }
    }
}
