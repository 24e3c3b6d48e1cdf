package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** Panel */
    MG0270InputTransferSlipPatternListPanel panel;

    /** 最小金額 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 最大金額 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    protected Map CMP_MST_MAP = null;
    protected String operation = "";
    protected String rowFlag = "";
    protected String keiriKbn = "";
    protected Map<String, String> startMap = null;
    protected String swkDenNo = "";
    protected int baseCurrencyCodeDigit = 0;
    protected String oldDtSlipDate = "";
    protected String slipDateOperationFlg = "initial";

    /** 仕訳テーブルの各カラムのINIT幅 */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
            "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
            "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /**
     * 「一件仕訳確定」ボタンを処理します
     */
    protected void settleSlip() {
        // Order: validate, check the pattern number for duplicates, ask for confirmation, build
        // the parameters, then send asynchronously. Returning at any step before the send leaves
        // the screen unchanged.
        try {
            if (!checkSettleSlip()) {
                return;
            }

            // The pattern number must not already exist only when a new pattern is being created.
            // Any other operation skips this check, so an existing number is accepted for it.
            if ("initial".equals(operation) || "newSlip".equals(operation) || "copySlip".equals(operation)) {
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber.getValue());
                if (checkExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    super.showMessage(panel, "W00005", new Object[] { "C00987" });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }

            // 確定確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[0])) {
                return;
            }

            // 伝票ヘッダー情報（パラメータ）
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();
            // Header and detail arrays are both escaped with toHTMLEscapeString before sending.
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);

            // スプレットのall行取得
            Vector cells = panel.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                list.add(getSwkPtnDtlData((Vector<String>) cells.get(count)));
            }

            // 伝票明細情報（パラメータ）
            String[] swkPtnDtlDetail = null;
            String strSwkPtnDtlDetail = null;
            // One "swkPtnDtl" value is added per row, in table order. checkSettleSlip has already
            // rejected an empty table, so at least one row is sent.
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[]) list.toArray()[count];
                strSwkPtnDtlDetail = StringUtil.toHTMLEscapeString(swkPtnDtlDetail);
                addSendValues("swkPtnDtl", strSwkPtnDtlDetail);
            }

            // "settle" selects the settle processing in the servlet. initialData sends "initial"
            // to the same servlet.
            addSendValues("flag", "settle");

            addSendValues("operation", operation);

            addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);

            // The result arrives in the listener. On failure the entered header and rows stay on
            // screen.
            requestAsync("MG0270InputTransferSlipPatternListServlet", new TAsyncListener() {

                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        errorHandler();
                        return;
                    }

                    setWaitCursor(panel);
                    // Reset to the new-entry state. slipDateOperationFlg is set to "fainaraiz"
                    // before initialData so that initHeadDataSet skips loading CLOSE_DATE into the
                    // slip date. initialData sets the flag back to "initial" at its end.
                    operation = "initial";
                    slipDateOperationFlg = "fainaraiz";
                    rowFlag = "";
                    clearHeader();
                    clearDetail();
                    initialData();
                    panel.dtSlipDate.requestTextFocus();
                    setDefaultCursor(panel);
                    showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 「一件仕訳確定」チェック
     *
     * @return boolean true : チェック OK
     */
    protected boolean checkSettleSlip() {
        if (panel.dtSlipDate.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // A null result from checkSlipDate is treated as a valid date. Only "wrong" in "monthDay"
        // rejects the date.
        Map<String, String> dateMap = checkSlipDate();

        if (dateMap != null) {
            if ("wrong".equals(dateMap.get("monthDay"))) {
                super.showMessage(panel, "W00140", new Object[0]);
                panel.dtSlipDate.requestTextFocus();
                return false;
            }
        }

        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00987" });
            panel.ctrlPatternNumber.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00569" });
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        Vector<Vector> rowData = panel.getDs().getCells();
        if (rowData.size() == 0) {
            super.showMessage(panel, "I00002", new Object[] { "C01766" });
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;

        }

        // The debit and credit difference must be zero before settling.
        if (!isZeroNumDifference()) {
            super.showMessage(panel, "W00121", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;

        }

        BigDecimal taxDR = BigDecimal.ZERO;
        BigDecimal taxCR = BigDecimal.ZERO;

        // Column 19 holds the tax amount as text with thousands separators, so "1,234.5" is added
        // as 1234.5. Blank cells are skipped. Column 53 equal to "0" counts as debit, and any
        // other value counts as credit. A non-numeric amount throws NumberFormatException, which
        // reaches the catch in settleSlip and shows E00009.
        for (Vector cell : rowData) {
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }
            if ("0".equals(cell.get(53))) {
                taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            }
        }

        // Each tax total must stay within MIN..MAX inclusive, checked separately for debit and
        // credit. Reaching exactly MIN or MAX still passes.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
                || taxCR.compareTo(MAX) == 1) {
            super.showMessage(panel, "W00292", new Object[0]); // 消費税金額範囲チェック
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // At least one detail row must belong to the login company, compared against column 0.
        if (!chkLoginKaiCodeByDetailData()) {
            super.showMessage(panel, "W00122", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Login会社コードを含むデータがあるかのチェック
     *
     * @return boolean 含む：true 含まない：false
     */
    protected boolean chkLoginKaiCodeByDetailData() {
        String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());
        Vector spreadData = panel.getDs().getCells();

        // A null table is treated like a table with no row of the login company.
        if (spreadData != null) {
            Vector rowData = null;

            for (int count = 0; count < spreadData.size(); count++) {
                rowData = (Vector) spreadData.get(count);

                if (strLoginKaiCode.equals(rowData.get(0))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 画面初期化時の初期データを取得し、表示する。
     */
    protected void initialData() {
        try {
            // This request is synchronous, unlike the settle request, so the result can be read
            // straight after it.
            addSendValues("flag", "initial");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("usrCode", getLoginUserID());
            addSendValues("prgId", "MG0270");
            // The last pattern number is sent as denNoOld and cleared only after the request
            // returns.
            addSendValues("denNoOld", swkDenNo);

            if (!request("MG0270InputTransferSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map<String, String> map = (Map<String, String>) getResult();

            // startMap is a key-sorted copy of the result. disabledAll reuses it later for the
            // column widths. CMP_MST_MAP keeps the map as returned.
            startMap = new TreeMap<String, String>();
            startMap.putAll(map);

            CMP_MST_MAP = map;

            initHeadDataSet(startMap);

            initDetailDataSet(startMap);

            Vector cell = new Vector();
            panel.setJournalDataList(cell);

            // WIDTH_FLAG "1" means column widths come from the server result. Any other value, or
            // no value, falls back to INIT_WIDTHS.
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                panel.setJournalTableColumn(startMap);

            } else {
                // 明細テーブル
                panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
            }

            swkDenNo = "";
            slipDateOperationFlg = "initial";

        } catch (IOException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 画面ヘッダーの初期処理
     *
     * @param map
     */
    protected void initHeadDataSet(Map map) {
        panel.btnDeleteSlip.setEnabled(false);
        // 伝票日付
        if (slipDateOperationFlg != "fainaraiz" && null != map.get("CLOSE_DATE")) {
            try {
                // If CLOSE_DATE cannot be parsed, the current date is shown instead. oldDtSlipDate
                // then keeps its previous value.
                panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate(String.valueOf(map.get("CLOSE_DATE"))));

                // The previous slip date is kept with hyphens turned into slashes.
                oldDtSlipDate = Util.avoidNull(map.get("CLOSE_DATE")).replace("-", "/");

            } catch (ParseException e) {
                panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());

            }
        }

        // 伝票修正回数
        panel.numNumberOfSlipModify.setValue("0");
        panel.numNumberOfSlipModify.setEditable(false);

        // 伝票パターン番号
        panel.ctrlPatternNumber.setValue("");
        panel.ctrlPatternNumber.setEditable(true);

        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");

        // 伝票アウトライン
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setValue("");

        // 決算段階
        panel.numClosingAccountsStage.setValue("");
        panel.numClosingAccountsStage.setEditable(false);
        // Only keiriKbn "1" shows the closing-entry checkbox and the closing stage.
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 決算仕訳チェック
        panel.chkClosingEntry.setSelected(false);

        if ("1".equals(keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);
            panel.numClosingAccountsStage.setVisible(true);

        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }

        // 基軸桁数
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // ・行ﾒﾓ切り替えﾎﾞﾀﾝ（ｺﾋﾟｰ行，行削除，上下)：編集不可(false)
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        // 合計（借方）
        panel.numDebitAmountTotal.setEditable(true);
        // A zero is formatted with the base currency's decimal digits taken from DEC_KETA.
        panel.numDebitAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDebitAmountTotal.setEditable(false);

        // 合計（借方消費税）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

        // 合計（貸方）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numCreditAmountTotal.setEditable(false);

        // 合計（貸方消費税）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);

        // 差引
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDifference.setEditable(false);
    }

    /**
     * 伝票編集項目を編集不可、且つ項目値を空白化する。また、ボタンを不活性化
     */
    protected void disabledAll() {
        // 各ボタン
        panel.btnNewSlip.setEnabled(false);
        panel.btnModifySlip.setEnabled(false);
        panel.btnCopySlip.setEnabled(false);
        panel.btnDeleteSlip.setEnabled(false);
        panel.btnSettleSlip.setEnabled(false);

        // 伝票日付
        panel.dtSlipDate.setValue(null);
        panel.dtSlipDate.setEnabled(false);

        // 伝票修正回数
        panel.numNumberOfSlipModify.setEditable(false);

        // 伝票パターン番号
        panel.ctrlPatternNumber.setEditable(false);

        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);

        // 伝票アウトライン
        panel.txtSlipOutLineCode.setEditable(false);
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);

        // 決算段階
        panel.numClosingAccountsStage.setEditable(false);
        panel.numClosingAccountsStage.setVisible(false);

        // 決算仕訳チェック
        panel.chkClosingEntry.setEnabled(false);

        // ・行ﾒﾓ切り替えﾎﾞﾀﾝ（ｺﾋﾟｰ行，行削除，上下)：編集不可(false)
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        // ・表示設定ﾎﾞﾀﾝ・行追加ﾎﾞﾀﾝ・行確定ﾎﾞﾀﾝ：編集不可(false)
        panel.btnDisplaySetting.setEnabled(false);
        panel.btnNewRow.setEnabled(false);
        panel.btnSettleRow.setEnabled(false);

        // ・明細項目：編集不可(false)
        // 合計（借方）
        panel.numDebitAmountTotal.setEditable(true);
        // Here the raw "0" is set without kinGakuFormat, unlike initHeadDataSet.
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);

        // 合計（借方消費税）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

        // 合計（貸方）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);

        // 合計（貸方消費税）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);

        // 差引
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);

        // 発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 会社
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);

        // 部門
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);

        // 科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);

        // レート
        panel.numRate.setEditable(false);

        // 通貨コード
        panel.btnCurrency.setEnabled(false);
        panel.txtCurrencyCode.setEditable(false);

        // 消費税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // 貸借区分
        panel.rdoDebit.setEnabled(false);
        panel.rdoCredit.setEnabled(false);

        // 税込別区分
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);

        // 行メモ
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);

        // 金額
        panel.numInputAmount.setEditable(false);

        // 消費税
        panel.numInputConsumptionTaxAmount.setEditable(false);

        panel.numJapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);

        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);

        // 管理2
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);

        // 管理3
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);

        // 管理4
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);

        // 管理5
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);

        // 管理6
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);

        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        Vector cell = new Vector();

        panel.setJournalDataList(cell);

        // startMap is set only by initialData. Calling this method before initialData has run
        // throws NullPointerException here.
        if ("1".equals(startMap.get("WIDTH_FLAG"))) {
            panel.setJournalTableColumn(startMap);

        } else {
            // 明細テーブル
            panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
        }
    }

}
