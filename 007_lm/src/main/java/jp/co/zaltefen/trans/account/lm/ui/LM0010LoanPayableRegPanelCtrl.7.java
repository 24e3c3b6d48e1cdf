package jp.co.zaltefen.trans.account.lm.ui;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Screen controller for loan payable registration. Tabs 1, 3 and 5 are principal, swap borrowing
 * and swap loan. checkPanel is called with the tab number minus one.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /** Panel */
    protected LM0010LoanPayableRegPanel panel;

    /** 管理情報 */
    protected LM_CTL_MST ctlMst;

    /**
     * Set by reCalFromPanel. While true, particularCheck skips the check that the borrowing amount
     * equals the repayment total. Nothing in this class sets it back to false.
     */
    protected boolean reFlag = false;

    /**
     * 計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     */
    public void calculate(final int selectedTab) {

        try {

            LoanInfo info = new LoanInfo();
            // Only tabs 1, 3 and 5 build an info from the panel. Any other value leaves the new
            // empty LoanInfo to be sent.
            switch (selectedTab) {
                case 1:
                    // 入力チェック
                    if (!checkPanel(0)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getPrincipalHeaderData();
                    info = panel.getPrincipalInfo();

                    break;
                case 3:
                    // 入力チェック
                    if (!checkPanel(2)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getSwapBHeaderData();
                    info = panel.getSwapBrowInfo();

                    break;
                case 5:
                    // 入力チェック
                    if (!checkPanel(4)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getSwapLHeaderData();
                    info = panel.getSwapLaonInfo();

                    break;
            }
            // 引数を設定
            addSendValues("flag", "calculate");

            // サーバにリクエスト送信
            addSendObject(info);
            // On a failed request the table is left as it was.
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
                return;
            }

            // データを設定する
            setTableDs(((LoanInfo) getResultObject()).getPaticulars(), selectedTab);

        } catch (IOException e) {
            // ログ
            errorHandler(panel, e);
        }

    }

    /**
     * 再計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     */
    public void reCalFromPanel(final int selectedTab) {

        // reFlag is set before the confirmation, so it stays true even when the user cancels.
        reFlag = true;
        // Runs before the confirmation message, so it happens whether or not the user goes on to
        // recalculate.
        commitCell(selectedTab);

        // 確認メッセージ
        if (!showConfirmMessage(panel, "Q00032")) {
            return;
        }

        reCalculate(selectedTab);
    }

    /**
     * 再計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     * @return true:チェックOK false:チェックNG
     */
    public boolean reCalculate(final int selectedTab) {

        try {

            LoanInfo info = new LoanInfo();
            switch (selectedTab) {
                case 1:
                    // 入力チェック
                    if (!checkPanel(0)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getPrincipalHeaderData();
                    info = panel.getPrincipalInfo();
                    // Unlike calculate, the current table rows are sent with the header, so the
                    // server works from the edited rows rather than generating new ones.
                    info.setPaticulars(getTableDs(1));
                    break;
                case 3:
                    // 入力チェック
                    if (!checkPanel(2)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getSwapBHeaderData();
                    info = panel.getSwapBrowInfo();
                    info.setPaticulars(getTableDs(3));
                    break;
                case 5:
                    // 入力チェック
                    if (!checkPanel(4)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getSwapLHeaderData();
                    info = panel.getSwapLaonInfo();
                    info.setPaticulars(getTableDs(5));
                    break;
            }
            // 引数を設定
            addSendValues("flag", "reCalculate");

            // サーバにリクエスト送信
            addSendObject(info);
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
                return false;
            }

            LoanInfo returnedInfo = (LoanInfo) getResultObject();
            // データを設定する
            setTableDs(returnedInfo.getPaticulars(), selectedTab);

            // 明細のチェック
            if (!(returnedInfo.getPaticulars() == null) && !particularCheck(returnedInfo.getPaticulars())) {
                return false;
            }

            // 返済合計の設定
            if (returnedInfo.getPaticulars().size() != 0) {
                // The header returned by the server supplies the first, second-onward and last
                // repayment amounts shown on the tab.
                setRepaySum(returnedInfo.getBaseLoan(), selectedTab);
            }
        } catch (Exception e) {
            // ログ
            errorHandler(panel, e);
            return false;
        }
        return true;
    }

    /**
     * 明細のチェック
     * 
     * @param list
     * @return 明細のチェック
     */
    private boolean particularCheck(List<LM_LOAN_DTL> list) {
        BigDecimal loanSum = BigDecimal.ZERO;
        BigDecimal repaySum = BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getLMD_OUT_KBN() == 1) {

                // 返済金
                repaySum = repaySum.add(list.get(i).getLMD_HEN_KIN());
            }

            if (list.get(i).getLMD_INT_KBN() == 1) {

                // 借入
                loanSum = list.get(i).getLMD_KARI_KIN();
            }

            // 残
            if (list.get(i).getLMD_ZAN_KIN().compareTo(new BigDecimal("0")) == -1) {
                showMessage(panel, "W01125");
                return false;
            }
        }

        // equals on BigDecimal also compares scale, so a loan of 1000 and repayments totalling
        // 1000.00 fail this test. The test is skipped entirely while reFlag is true.
        if (!reFlag && !(loanSum.equals(repaySum))) {
            showMessage(panel, "W01020");
            return false;
        }

        return true;
    }

    /**
     * 返済額の設定
     * 
     * @param hdr
     * @param scrKbn
     */
    private void setRepaySum(LM_LOAN_HDR hdr, int scrKbn) {
        // Writes back the same HEN_KIN_1, HEN_KIN_2 and HEN_KIN_9 fields that the header builders
        // read from these controls. Tabs other than 1, 3 and 5 change nothing.
        switch (scrKbn) {
            case 1:
                // 元金のタブ
                panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));

                break;
            case 3:
                // スワップ借入のタブ
                panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
                break;
            case 5:
                // スワップ貸付のタブ
                panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
                break;
        }

    }

    /**
     * 更新情報の設定
     * 
     * @param list
     * @param updateFlag
     * @return list
     */
    private List<LM_LOAN_DTL> setUpdateData(List<LM_LOAN_DTL> list, boolean updateFlag) {

        // Changes the rows of the passed list in place and returns that same list. PRG_ID and
        // USR_ID are always overwritten. Only one of UPD_DATE or INP_DATE is set, depending on
        // updateFlag.
        List<LM_LOAN_DTL> reList = list;
        for (LM_LOAN_DTL loanDtl : reList) {
            if (updateFlag) {
                loanDtl.setUPD_DATE(Util.getCurrentDate());
            } else {
                loanDtl.setINP_DATE(Util.getCurrentDate());
            }
            loanDtl.setPRG_ID(getProgramCode());
            loanDtl.setUSR_ID(getLoginUserID());
        }
        return reList;
    }

    /**
     * ヘッダ情報取得（元金）
     */
    private void getPrincipalHeaderData() {
        // Built new each call, so fields behind a false condition below stay unset rather than
        // keeping an earlier value.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());
        // 借入番号
        hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());
        // 契約番号
        hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());
        // ロールオーバー
        hd.setLMH_ROLL_KBN(getRollOver());
        // 摘要(概要)
        hd.setLMH_TEK(panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入元番号
        if (getRollOver() == 1) {
            hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 借入先
        hd.setLMH_TRI_CODE(panel.ctrBorrowingCustomer.getValue());
        // 資金使途
        hd.setLMH_USE_CODE(panel.ctrlPurpose.getValue());
        // 口座
        hd.setLMH_KOZA_CODE(panel.ctrlBankAccount.getValue());
        // 配賦部門
        hd.setLMH_BMN_CODE(panel.ctrlAppropriatingDepartment.getValue());
        // 借入日
        hd.setLMH_KARI_DATE(panel.dtBorrowedMoneyDay.getValue());
        // 銀行休日
        hd.setLMH_BNK_KBN(getBankHolidayKbn(1));
        // バルーン
        hd.setLMH_BLN_KBN(getBalloonKbn(1));
        // 通貨
        hd.setLMH_CUR_CODE(panel.ctrlExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(panel.ctrlExchange.getNumRate().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(panel.ctrlExchange.getNumInputAmount().getBigDecimalValue());
        // 基軸通貨金額
        hd.setLMH_KIN(panel.ctrlExchange.getNumBaseCurrencyAmount().getBigDecimalValue());
        // 借入利率
        hd.setLMH_RATE(panel.ctrlInterest.getBigDecimalValue());
        // 借入利率条件
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(1));
        // 計算区分
        hd.setLMH_CALC_KBN(getInterestCalKbn(1));
        // 年数基準
        hd.setLMH_BASE_DAY(getYearsKbn(1));
        // 端数
        hd.setLMH_FRACTION(getFractionKbn(1));
        // 金利条件
        hd.setLMH_INT_CON(getRateCondition(1));
        // 管理1
        if (ctlMst.isLM_KNR_KBN_1()) {
            hd.setLMH_KNR_CODE_1(panel.ctrlManagement1Code.getValue());
        }
        // 管理2
        if (ctlMst.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(panel.ctrlManagement2Code.getValue());
        }
        // 管理3
        if (ctlMst.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(panel.ctrlManagement3Code.getValue());
        }
        // 管理4
        if (ctlMst.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(panel.ctrlManagement4Code.getValue());
        }
        // 管理5
        if (ctlMst.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(panel.ctrlManagement5Code.getValue());
        }
        // 管理6
        if (ctlMst.isLM_KNR_KBN_6()) {
            hd.setLMH_KNR_CODE_6(panel.ctrlManagement6Code.getValue());
        }
        // 返済方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(1));
        // 返済本金
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(1));
        // 返済期間 FROM
        hd.setLMH_STR_DATE(panel.dtReturnPeriodBegin.getValue());
        // 返済期間 TO
        hd.setLMH_END_DATE(panel.dtReturnPeriodEnd.getValue());
        // 利息期間 FROM
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtInterestPeriodBegin.getValue()));
        // 利息期間 TO
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue()));
        // 利息単元
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(1));
        // 返済周期
        hd.setLMH_CYCLE(panel.ctrlReturnCycle.getIntValue());
        // 利息周期
        hd.setLMH_INTEREST_CYCLE(panel.ctrlInterestCycle.getIntValue());
        // 資金区分（借入用）
        hd.setLMH_CAPITAL_KBN(1);
        // 1回返済額
        hd.setLMH_HEN_KIN_1(panel.ctrlNo1Refundment.getBigDecimalValue());
        // 2回目以降返済額
        hd.setLMH_HEN_KIN_2(panel.ctrlAfter2TimesRefundment.getBigDecimalValue());
        // 最終回返済額
        hd.setLMH_HEN_KIN_9(panel.ctrlLastInningRefundment.getBigDecimalValue());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDate.getValue());
        // 伝票番号
        hd.setLMH_DEN_NO(panel.DenNo.getText());

        panel.setPrincipalHeaderInfo(hd);
    }

    /**
     * ヘッダ情報取得（スワップ借入）
     */
    private void getSwapBHeaderData() {
        // Borrowing number, management number, roll over and outline come from the shared
        // controls. The remaining fields come from the swap borrowing controls.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

        // 資金区分（借入用）
        hd.setLMH_CAPITAL_KBN(2);
        // 借入番号
        hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());
        // 契約番号
        hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());
        // ロールオーバー
        hd.setLMH_ROLL_KBN(getRollOver());
        // 借入元番号
        if (getRollOver() == 1) {
            hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 摘要(概要)
        hd.setLMH_TEK(panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入先
        hd.setLMH_TRI_CODE(panel.ctrSwapBorrowedMoneyBorrowingCustomer.getValue());
        // 資金使途
        hd.setLMH_USE_CODE(panel.ctrlSwapBorrowedMoenyPurpose.getValue());
        // 口座
        hd.setLMH_KOZA_CODE(panel.ctrlSwapBorrowedMoneyBankAccount.getValue());
        // 配賦部門
        hd.setLMH_BMN_CODE(panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.getValue());
        // 借入日
        hd.setLMH_KARI_DATE(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue());
        // 銀行休日
        hd.setLMH_BNK_KBN(getBankHolidayKbn(2));
        // バルーン
        hd.setLMH_BLN_KBN(getBalloonKbn(2));
        // 通貨
        hd.setLMH_CUR_CODE(panel.ctrlSwapBExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(panel.ctrlSwapBExchange.getNumRate().getBigDecimalValue());
        // スワップレート
        hd.setLMH_CUR_RATE_S(panel.ctrlSwapBExchange.getRateField().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue());
        // 基軸通貨金額
        hd.setLMH_KIN(panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getBigDecimalValue());
        // 借入利率
        hd.setLMH_RATE(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue());
        // 借入利率条件
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(2));
        // 計算区分
        hd.setLMH_CALC_KBN(getInterestCalKbn(2));
        // 年数基準
        hd.setLMH_BASE_DAY(getYearsKbn(2));
        // 端数
        hd.setLMH_FRACTION(getFractionKbn(2));
        // 金利条件
        hd.setLMH_INT_CON(getRateCondition(2));
        // 管理1
        if (ctlMst.isLM_KNR_KBN_1()) {
            hd.setLMH_KNR_CODE_1(panel.ctrlSwapBorrowedMoneyManagement1Code.getValue());
        }
        // 管理2
        if (ctlMst.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(panel.ctrlSwapBorrowedMoneyManagement2Code.getValue());
        }
        // 管理3
        if (ctlMst.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(panel.ctrlSwapBorrowedMoneyManagement3Code.getValue());
        }
        // 管理4
        if (ctlMst.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(panel.ctrlSwapBorrowedMoneyManagement4Code.getValue());
        }
        // 管理5
        if (ctlMst.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(panel.ctrlSwapBorrowedMoneyManagement5Code.getValue());
        }
        // 管理6
        if (ctlMst.isLM_KNR_KBN_6()) {
            hd.setLMH_KNR_CODE_6(panel.ctrlSwapBorrowedMoneyManagement6Code.getValue());
        }
        // 返済方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(2));
        // 返済本金
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(2));
        // 返済期間 FROM
        hd.setLMH_STR_DATE(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
        // 返済期間 TO
        hd.setLMH_END_DATE(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
        // 利息期間 FROM
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue()));
        // 利息期間 TO
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue()));
        // 利息単元
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(2));
        // 返済周期
        hd.setLMH_CYCLE(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
        // 利息周期
        hd.setLMH_INTEREST_CYCLE(panel.ctrlSwapBorrowedMoneyInterestCycle.getIntValue());
        // 1回返済額
        hd.setLMH_HEN_KIN_1(panel.ctrlSwapBorrowedMoneyNo1Refundment.getBigDecimalValue());
        // 2回目以降返済額
        hd.setLMH_HEN_KIN_2(panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.getBigDecimalValue());
        // 最終回返済額
        hd.setLMH_HEN_KIN_9(panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDateSwapB.getValue());
        // 伝票番号
        hd.setLMH_DEN_NO(panel.DenNoSwapB.getText());

        panel.setSwapBrowHeaderInfo(hd);
    }

}
