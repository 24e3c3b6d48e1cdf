/*
 * Runs the fixed-asset monthly close for one company code and derives its period dates from a
 * stored control record and the company master's start month. The control record holds a fiscal
 * year and a 0-based period from 0 to 11. getCurrentTukido turns that period into a 1-based month,
 * getCloseDate builds the last day of that month from the fiscal year and start month, and
 * getCurrentDate is the month end after it. closeMonthly first refuses to close while trades
 * without slips remain, then advances the period by one and saves it. When the period wraps into a
 * new year, it carries each asset that has a balance forward and depreciates it, passing on the
 * user and program IDs set beforehand (null if never set).
 */
package jp.co.zaltefen.trans.account.fa.logic.close;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward;
import jp.co.zaltefen.trans.account.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans.account.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.fa.logic.info.FaTradeSearchConditon;
import jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産の期間処理を行うクラス
 */
public class FaCloseManagerImpl implements FaCloseManager {

    /** ユーザID */
    private String userId = null;

    /** プログラムID */
    private String programId = null;

    /**
     * 締め日を返す
     *
     * @param kaiCode
     * @return 締め日
     */
    @Override
    public Date getCloseDate(String kaiCode) {
        FaControll controll = getFaControll(kaiCode);
        CMP_MST cmpMst = getCmpMst(kaiCode);
        // Day 1 of the company's start month (CMP_KISYU) in the stored fiscal year anchors the
        // count.
        Date rt = DateUtil.getDate(controll.getFISCALYEAR(),
                cmpMst.getCMP_KISYU(), 1);
        // The current 0-based period is added as months. For example, start month 4 with
        // FISCALPERIOD 2 gives tukido 3, so two months are added to the anchor and the last date
        // of the month reached is returned.
        rt = DateUtil.getLastDate(DateUtil.addMonth(rt,
                getCurrentTukido(kaiCode) - 1));

        return rt;
    }

    /**
     * 次回計上基準日を返す
     *
     * @param kaiCode
     * @return 計上基準日
     */
    @Override
    public Date getCurrentDate(String kaiCode) {
        // One month is added to the close date and that month's last date is taken again, so the
        // result is the end of the following month whatever day addMonth leaves on it.
        Date rt = getCloseDate(kaiCode);
        rt = DateUtil.getLastDate(DateUtil.addMonth(rt, 1));

        return rt;
    }

    /**
     * 現在の会計年度を返す。
     *
     * @param kaiCode
     * @return 会計年度
     */
    @Override
    public int getCurrentNendo(String kaiCode) {
        FaControll controll = getFaControll(kaiCode);
        return controll.getFISCALYEAR();
    }

    /**
     * 現在の会計月度を返す。
     *
     * @param kaiCode
     * @return 現在の会計月度
     */
    @Override
    public int getCurrentTukido(String kaiCode) {
        FaControll controll = getFaControll(kaiCode);
        // The stored period is 0-based (closeMonthly keeps it between 0 and 11), so a stored 0
        // reports month 1 and a stored 11 reports month 12.
        return controll.getFISCALPERIOD() + 1;
    }

    /**
     * 設定情報を取得する
     *
     * @param kaiCode
     * @return 固定資産設定情報
     */
    protected FaControll getFaControll(String kaiCode) {
        // No result is kept in this class: each call looks the manager up in the singleton S2
        // container and asks it for the control record again.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager fcm = (FaControllInfoManager) container
                .getComponent(FaControllInfoManager.class);
        return fcm.getFaControllInfo(kaiCode);
    }

    /**
     * 企業マスタを取得する
     *
     * @param kaiCode
     * @return 企業マスタ
     */
    protected CMP_MST getCmpMst(String kaiCode) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This is the company master row for kaiCode; getCloseDate and getInitialMonth read its
        // start month CMP_KISYU.
        CMP_MSTDao dao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        return dao.getCMP_MST_ByKaicode(kaiCode);
    }

    /**
     * 指定した日時の会計年度を返す。
     *
     * @param kaiCode
     * @param date
     * @return 会計年度
     */
    @Override
    public int getNendo(String kaiCode, Date date) {
        // This value is derived from the given date through BizUtil, whereas getCurrentNendo reads
        // the stored control record.
        return BizUtil.getFiscalYear(date, kaiCode);
    }

    /**
     * 指定した日時の会計月度を返す。
     *
     * @param kaiCode
     * @param date
     * @return 会計月度
     */
    @Override
    public int getTukido(String kaiCode, Date date) {
        return BizUtil.getFiscalMonth(date, kaiCode);
    }

    /**
     * 指定した日時で月次処理を行う
     *
     * @param kaiCode
     * @param date
     * @throws Exception
     */
    @Override
    public void closeMonthly(String kaiCode, Date date) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaControllInfoManager fcm = (FaControllInfoManager) container
                .getComponent(FaControllInfoManager.class);
        FaControll faControll = fcm.getFaControllInfo(kaiCode);

        // 伝票発行を行う設定の場合、未作成取引が残っていないかチェック
        if (faControll.isIssueSlip() || faControll.getDEPRJOURNAL() != 0) {
            // A slip-issuing setting or a nonzero DEPRJOURNAL enables the checks below. Both
            // checks throw TException before the period is changed, so a refused close leaves the
            // control record as it was.
            TradeManager manager = (TradeManager) container
                    .getComponent(TradeManager.class);

            // 伝票発行を行う場合、未作成の普通取引が無いかチェック
            if (faControll.isIssueSlip()) {
                FaTradeSearchConditon conditon = new FaTradeSearchConditon();
                // 会社コード
                conditon.setKaiCode(kaiCode);
                // 会計年度
                conditon.setNendo(new BigDecimal(BizUtil.getFiscalYear(date,
                        kaiCode)));
                // 指定月以前
                conditon.setTukidoSBefore(new BigDecimal(BizUtil.getFiscalMonth(
                        date, kaiCode)));
                // 無仕訳
                conditon.setOnlyNotIssuedSlip(true);
                // Simulation trades are excluded, so only real trades in the accounting book that
                // have no slip and fall in date's fiscal year, up to date's month, are looked for.
                conditon.setIncludeSimulation(false);
                // 会計帳簿
                conditon.setBookNo(new BigDecimal(FaConst.ACCOUNT_BOOK_NO));
                // 対象の取引区分
                conditon.addTransactKbn(1);
                conditon.addTransactKbn(5);
                conditon.addTransactKbn(4);
                conditon.addTransactKbn(2);
                conditon.addTransactKbn(3);
                conditon.addTransactKbn(6);

                // Six transaction kinds were added to the condition, and any returned row of any
                // of them stops the close.
                List<FaTradeDtl> trade = manager.getTrade(conditon);
                if (trade != null && !trade.isEmpty()) {
                    throw new TException("伝票未作成の取引が残っています。");
                }
            }

            // 償却伝票の発行対象月の場合のみ
            // 未作成の償却取引が残っていないかチェック
            FaSlipManager fsm = (FaSlipManager) container
                    .getComponent(FaSlipManager.class);
            // Depreciation trades without a slip, up to the last date of date's month, are checked
            // only in months the slip manager allows for depreciation slips. In other months they
            // do not block the close.
            boolean isDeprIssueEnableMonth = fsm.isDeprIssueEnableDate(date,
                    kaiCode);

            if (isDeprIssueEnableMonth) {
                // 伝票未作成の償却取引のチェック
                List<FaTradeDtl> trade = manager.getDepreciationTrade(kaiCode,
                        DateUtil.getLastDate(date));
                if (trade != null && !trade.isEmpty()) {
                    throw new TException("伝票未作成の取引(減価償却)が残っています。");
                }
            }
        }

        // 月次処理
        if (faControll.getFISCALPERIOD() == 11) {
            // 次期に移る場合、年度を＋１する
            faControll.setFISCALYEAR(faControll.getFISCALYEAR() + 1);
            // Period 11 is the last of twelve, so after it the year moves on and the period
            // restarts at 0: year N, period 11 becomes year N+1, period 0.
            faControll.setFISCALPERIOD(0);
        } else {
            // 次月に進む
            faControll.setFISCALPERIOD(faControll.getFISCALPERIOD() + 1);
        }
        // The record is saved before any carry-forward work. The step is exactly one period from
        // the stored value whatever date was passed; date only feeds the checks above.
        fcm.entryFaControllInfo(faControll);

        // 会計年度が変わる時点で繰越を行う
        if (faControll.getFISCALPERIOD() == 0) {
            // 会計年度の開始月度
            int kisyuMonth = BizUtil.getInitialMonth(kaiCode);

            // 繰越処理の計上基準日の取得
            Date broughtForwardDate = DateUtil.getDate(faControll
                    .getFISCALYEAR(), kisyuMonth, 1);

            // Because the year was incremented above, broughtForwardDate is day 1 of the start
            // month in the new fiscal year.
            TradeManager tradeManager = (TradeManager) container
                    .getComponent(TradeManager.class);
            tradeManager.setUserId(userId);
            tradeManager.setProgramId(programId);
            // One trade number is drawn per close and stamped on every carry-forward trade of
            // every asset below.
            String tradeNo = tradeManager.getTradeNo(kaiCode);

            // 固定資産台帳の一覧を取得
            FaManager fm = (FaManager) container.getComponent(FaManager.class);
            FaSearchConditon condition = new FaSearchConditon();
            condition.setKaiCode(kaiCode);
            // Only the company code is set on the condition.
            List<Fa> faList = fm.getFa(condition);

            if (faList == null) {
                // A null list ends the close here, after the period has already been advanced and
                // saved. An empty list just skips the loop.
                return;
            }

            // 償却を行う
            Depreciater depreciater = (Depreciater) container
                    .getComponent(Depreciater.class);
            depreciater.setUserId(userId);
            depreciater.setProgramId(programId);

            // 期首繰越のインスタンスの作成
            AssetBroughtForward abf = (AssetBroughtForward) container
                    .getComponent(AssetBroughtForward.class);
            abf.setUserId(userId);
            abf.setProgramId(programId);

            for (Fa fa : faList) {
                // 繰越の処理を行う
                fa = abf.getBroughtForwardFa(fa, broughtForwardDate);
                // An asset is carried forward when any one of its books has a nonzero current cost
                // or beginning book value. For example, books with (0, 0) and (0, 120) qualify,
                // while an asset whose books are all zero writes no trade and gets no
                // depreciation.
                boolean isBroughtForward = false;
                for (FaBook book : fa.getFaBookList()) {
                    BigDecimal currentCost = book.getCurrentCost();
                    BigDecimal beginCost = book.getBeginBokaCost();
                    if ((currentCost.compareTo(BigDecimal.ZERO) != 0)
                            || (beginCost.compareTo(BigDecimal.ZERO) != 0)) {
                        isBroughtForward = true;
                        break;

                    }
                }

                // 繰越と償却を行う
                if (isBroughtForward) {
                    // Each book's current trade, as returned by the carry-forward step, gets the
                    // shared trade number and is registered before depreciation runs on the same
                    // asset.
                    for (FaBook book : fa.getFaBookList()) {
                        book.getCurrentTrade().setTRADE_NO(tradeNo);
                        tradeManager.addTrade(book.getCurrentTrade());
                    }
                    //償却
                    fa = depreciater.depreciate(fa);
                    // depreciate works on the in-memory asset; saveDepreciation then writes its
                    // current-year detail rows and trade status.
                    depreciater.saveDepreciation(fa);
                }
            }
        }
    }

    /**
     * 会計年度の開始月度
     * 企業マスタに登録されている期首月
     * @param kaiCode
     * @return 会計年度の開始月度
     * @throws Exception
     */
    @Override
    public int getInitialMonth(String kaiCode) throws Exception {
        // This returns the stored start month directly; closeMonthly takes its start month from
        // BizUtil.getInitialMonth, not from this method.
        CMP_MST cmpMst = getCmpMst(kaiCode);
        return cmpMst.getCMP_KISYU();
    }

    /**
     * ユーザIDの設定
     *
     * @param userId
     */
    @Override
    public void setUserId(String userId) {
        // Only closeMonthly reads this, passing it to the trade manager and the carry-forward and
        // depreciation components.
        this.userId = userId;
    }

    /**
     * プログラムIDの設定
     *
     * @param prgId
     */
    @Override
    public void setProgramId(String prgId) {
        // This is passed along with userId to the same components during closeMonthly.
        this.programId = prgId;
    }

}
