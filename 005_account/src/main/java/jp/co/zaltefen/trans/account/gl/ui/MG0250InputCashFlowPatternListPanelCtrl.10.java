package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the cash flow pattern input panel. It holds the last slip and occurrence dates so
 * that lost-focus handlers act only on changes, and it records whether header or detail rates were
 * overwritten.
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** 仕訳入力panelを保持します。 */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 会社の基軸通貨 */
    protected String baseCurrencyCode = "";

    /** チェック用の前回伝票日付 */
    protected String oldDtSlipDate = "";

    /** チェック用の前回発生日 */
    protected String oldOccurrenceDate = "";

    /** ヘッダの通貨レートが上書きされたか */
    protected boolean isHeaderRateOverwritten = false;

    /** 明細の通貨レートが上書きされたか */
    protected boolean isDetailRateOverwritten = false;

    /** 起動時の設定情報 */
    protected Map<String, String> startMap = null;

    /**
     * 起動時の列幅設定
     */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "",
            "150", "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
            "140", "", "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /**
     * スプレッドの列幅リストを取得します。
     * 
     * @param sJournal
     * @return String[]
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // Table columns are not read in table order. Result slots 0 to 13 take columns 0 to 13,
        // and slots 14 to 37 take columns 18, 19, 21 to 39 and 41 to 43. The last seven slots take
        // columns 15, 16, 44, 14, 17, 20 and 40. Each column 0 to 44 is read exactly once, and the
        // 45 slots match the 45 entries of INIT_WIDTHS.
        String[] widths = new String[45];
        widths[0] = String.valueOf(sJournal.getPixelWidth(0));
        widths[1] = String.valueOf(sJournal.getPixelWidth(1));
        widths[2] = String.valueOf(sJournal.getPixelWidth(2));
        widths[3] = String.valueOf(sJournal.getPixelWidth(3));
        widths[4] = String.valueOf(sJournal.getPixelWidth(4));
        widths[5] = String.valueOf(sJournal.getPixelWidth(5));
        widths[6] = String.valueOf(sJournal.getPixelWidth(6));
        widths[7] = String.valueOf(sJournal.getPixelWidth(7));
        widths[8] = String.valueOf(sJournal.getPixelWidth(8));
        widths[9] = String.valueOf(sJournal.getPixelWidth(9));
        widths[10] = String.valueOf(sJournal.getPixelWidth(10));
        widths[11] = String.valueOf(sJournal.getPixelWidth(11));
        widths[12] = String.valueOf(sJournal.getPixelWidth(12));
        widths[13] = String.valueOf(sJournal.getPixelWidth(13));
        widths[14] = String.valueOf(sJournal.getPixelWidth(18));
        widths[15] = String.valueOf(sJournal.getPixelWidth(19));
        widths[16] = String.valueOf(sJournal.getPixelWidth(21));
        widths[17] = String.valueOf(sJournal.getPixelWidth(22));
        widths[18] = String.valueOf(sJournal.getPixelWidth(23));
        widths[19] = String.valueOf(sJournal.getPixelWidth(24));
        widths[20] = String.valueOf(sJournal.getPixelWidth(25));
        widths[21] = String.valueOf(sJournal.getPixelWidth(26));
        widths[22] = String.valueOf(sJournal.getPixelWidth(27));
        widths[23] = String.valueOf(sJournal.getPixelWidth(28));
        widths[24] = String.valueOf(sJournal.getPixelWidth(29));
        widths[25] = String.valueOf(sJournal.getPixelWidth(30));
        widths[26] = String.valueOf(sJournal.getPixelWidth(31));
        widths[27] = String.valueOf(sJournal.getPixelWidth(32));
        widths[28] = String.valueOf(sJournal.getPixelWidth(33));
        widths[29] = String.valueOf(sJournal.getPixelWidth(34));
        widths[30] = String.valueOf(sJournal.getPixelWidth(35));
        widths[31] = String.valueOf(sJournal.getPixelWidth(36));
        widths[32] = String.valueOf(sJournal.getPixelWidth(37));
        widths[33] = String.valueOf(sJournal.getPixelWidth(38));
        widths[34] = String.valueOf(sJournal.getPixelWidth(39));
        widths[35] = String.valueOf(sJournal.getPixelWidth(41));
        widths[36] = String.valueOf(sJournal.getPixelWidth(42));
        widths[37] = String.valueOf(sJournal.getPixelWidth(43));
        widths[38] = String.valueOf(sJournal.getPixelWidth(15));
        widths[39] = String.valueOf(sJournal.getPixelWidth(16));
        widths[40] = String.valueOf(sJournal.getPixelWidth(44));
        widths[41] = String.valueOf(sJournal.getPixelWidth(14));
        widths[42] = String.valueOf(sJournal.getPixelWidth(17));
        widths[43] = String.valueOf(sJournal.getPixelWidth(20));
        widths[44] = String.valueOf(sJournal.getPixelWidth(40));
        // 幅 -1 を空文字に置き換えます。
        for (int i = 0; i < 45; i++) {
            // A width reported as "-1" is stored as an empty string. This matches the blank
            // entries in INIT_WIDTHS.
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;

    }

    /** 画面の全項目を無効化します。 */
    protected void disabledAll() {
        // 操作ボタン
        panel.btnNewSlip.setEnabled(false); // 新規（伝票）
        panel.btnModifySlip.setEnabled(false); // 修正（伝票）
        panel.btnCopySlip.setEnabled(false); // 複写（伝票）
        panel.btnDeleteSlip.setEnabled(false); // 削除（伝票）
        panel.btnSettleSlip.setEnabled(false); // 確定（伝票）

        // 伝票情報(ヘッダレイアウト）
        panel.dtSlipDate.setValue(null); // 伝票日付
        panel.dtSlipDate.setEditable(false);
        panel.dtSlipDate.setEnabled(false);
        panel.CtrlNumberOfSlipModify.setEditable(false); // 修正回数
        panel.ctrlPatternNumber.setEditable(false); // パターン番号
        panel.ctrlEvidenceNumber.setEditable(false); // 証憑番号
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(false); // 部門
        panel.ctrlHeadderAppropriateDepartment.setEditable(false);
        panel.ctrlHeaderItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().setEditable(false);
        panel.btnHeadderCurrency.setEnabled(false); // 通貨（ボタン）
        panel.txtHeadderCurrencyCode.setEditable(false); // 通貨（テキスト）
        panel.numHeadderRate.setEditable(false); // 通貨レート
        panel.numHeadderInputAmount.setEditable(false); // 入力金額
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(false); // 本邦通貨金額
        panel.ctrlEvidenceNumber.setEditable(false);
        panel.txtSlipOutLineCode.setEditable(false); // 伝票摘要コード
        panel.btnSlipOutLine.setEnabled(false); // 伝票摘要
        panel.txtSlipOutLine.setEditable(false);
        panel.CtrlClosingAccountsStage.setEditable(false);
        panel.chkClosingEntry.setEnabled(false); // 決算仕訳

        // 明細
        // 操作ボタン
        panel.btnCopyRow.setEnabled(false); // 行複写
        panel.btnDeleteRow.setEnabled(false); // 行削除
        panel.btnUp.setEnabled(false); // ↑
        panel.btnDown.setEnabled(false); // ↓
        panel.btnDisplaySetting.setEnabled(false); // 表示設定（仕訳明細エリア）
        panel.btnNewRow.setEnabled(false); // 新規（行）
        panel.btnSettleRow.setEnabled(false); // 確定

        // 金額（合計）
        // 借方金額（合計）
        panel.numDebitAmountTotal.setEditable(true);
        // The total is reset to "0" while briefly editable, then locked again. The same pattern is
        // used for the four totals and the difference below.
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額（合計）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方金額（合計）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額（合計）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 差額
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);

        // 科目情報(明細レイアウト）
        // 発生日
        panel.dtOccurrenceDate.setValue(null);
        panel.dtOccurrenceDate.setEditable(false);
        panel.dtOccurrenceDate.setEnabled(false);

        // 計上会社・部門
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlDetail1AppropriateDepartment.setEditable(false);
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().setEditable(false); // 科目
        panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTSubItemField().setEditable(false); // 補助
        panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false); // 内訳
        panel.numDetail1Rate.setEditable(false); // 通貨レート
        panel.btnDetail1Currency.setEnabled(false); // 通貨
        panel.txtDetail1CurrencyCode.setEditable(false);
        panel.ctrlTaxDivision.getButton().setEnabled(false); // 税区分
        panel.ctrlTaxDivision.setEditable(false); // 税区分
        panel.rdoDebit.setEnabled(false); // 貸借区分
        panel.rdoCredit.setEnabled(false); // 貸借区分
        panel.rdoTaxInclusive.setEnabled(false); // 本体消費税
        panel.rdoTaxExclusive.setEnabled(false); // 本体消費税
        // 行摘要
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);

        // 入力金額
        panel.numDetail2InputAmount.setEditable(false);
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);
        // 本邦通貨金額
        panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        // 管理１
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        // 管理２
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        // 管理３
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        // 管理４
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        // 管理５
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        // 管理６
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        // 保存した列幅を表示
        if ("1".equals(startMap.get("WIDTH_FLAG"))) {
            panel.setJournalTableColumn(startMap);
        }
        // 保存した列幅を表示しない
        else {
            // 画面項目の幅を設定する。
            Map<String, String> colMap = editColmnMap(INIT_WIDTHS);
            panel.setJournalTableColumn(colMap);
        }
    }

    /**
     * 空文字は0とします。
     * 
     * @param string
     * @return String
     */
    protected String convertBlankStringToZero(String string) {
        // Only the exact empty string becomes "0". Null and whitespace are returned unchanged.
        if ("".equals(string)) {
            return "0";
        }
        return string;
    }

    /**
     * 金額フォーマットを行う。
     * 
     * @param intDecKeta 小数点以下の桁数
     * @param kinGaku
     * @return String
     */
    protected String kinGakuFormat(int intDecKeta, String kinGaku) {
        // 小数点以下の桁数
        String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta);
        DecimalFormat formatter = new DecimalFormat(strFormat);
        if (!Util.isNullOrEmpty(kinGaku)) {
            // Commas are removed before parsing, so "1,234.5" is read as 1234.5. Text that is
            // still not numeric throws NumberFormatException. Null or "" gives "".
            return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
        }
        return "";
    }

    /**
     * 行系操作ボタンを初期化します。
     */
    protected void initByBtnRow() {
        // 行複写
        panel.btnCopyRow.setEnabled(false);
        // 削除（行）
        panel.btnDeleteRow.setEnabled(false);
        // ↑
        panel.btnUp.setEnabled(false);
        // ↓
        panel.btnDown.setEnabled(false);
        // 選択行なし
        panel.ssJournal.setRowSelection(-999, 0);
        // 部門欄へ移動
        panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
    }

    /**
     * ヘッダ通貨レートのロストフォーカス処理
     * 
     * @return 常にtrue
     */
    protected boolean numHeadderRateFocusLost() {
        try {
            // An unchanged rate leaves every amount and the overwritten flag as they were.
            if (!panel.numHeadderRate.isValueChanged()) {
                return true;
            }
            // An empty rate clears the yen amount, but processing continues, so totals are still
            // recalculated.
            if (Util.isNullOrEmpty(panel.numHeadderRate.getValue())) {
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
            }
            // 本邦通貨金額の計算
            if (!Util.isNullOrEmpty(panel.numHeadderInputAmount.getValue())) {
                headJapaneseCurrency("EDIT");
            } else {
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
            }
            // "合計金額"と"差額"の計算
            calculate();

            // Set only after a successful recalculation. An IOException skips it, and the method
            // still returns true.
            isHeaderRateOverwritten = true;

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
        }

        return true;
    }

    /**
     * 明細通貨レートのロストフォーカス処理
     * 
     * @return 常にtrue
     */
    protected boolean numRateFocusLost() {

        try {

            // An unchanged rate leaves the amounts, the tax and the overwritten flag as they were.
            if (!panel.numDetail1Rate.isValueChanged()) {
                return true;
            }
            if (Util.isNullOrEmpty(panel.numDetail1Rate.getValue())) {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }
            // 本邦通貨金額の計算
            if (!Util.isNullOrEmpty(panel.numDetail2InputAmount.getValue())) {
                // The tax is recalculated after the converted amount is written. Without a tax
                // division the tax field is emptied and locked.
                japaneseCurrency("DETAILEDIT");
                // 入力消費税額を再計算
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    zeiKeisai(panel.ctrlTaxDivision.getValue());
                }
                else {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
            }

            // "合計金額"と"差額"の計算
            calculate();

            // Set only when recalculation ends without IOException.
            isDetailRateOverwritten = true;

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
        }

        return true;
    }

    /**
     * 金額フィールドの値を小数点以下の桁数でフォーマットします。
     * 
     * @param dight 小数点以下の桁数
     * @param numField numField
     */
    protected void kinGakuFieldFormat(int dight, TLabelNumericField numField) {

        String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight);
        String strText = numField.getValue();
        DecimalFormat formatter = new DecimalFormat(strFormatForeign);
        if (!Util.isNullOrEmpty(strText)) {
            // Unlike kinGakuFormat, commas are not stripped here. The field value must already be
            // plain digits or BigDecimal throws.
            String formatted = formatter.format(new BigDecimal(strText));
            numField.setValue(formatted);
        }
    }

    /**
     * 変更チェック
     * 
     * @param tfield
     * @return boolean;true：変更あり
     */
    protected boolean isValueChanged(TLabelNumericField tfield) {
        String oldText = tfield.getField().getOldText();
        // Blank old or new text counts as 0, and compareTo ignores scale. So "" against "0", or
        // "1.0" against "1.00", is no change. Text that is not a plain number throws
        // NumberFormatException.
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        }
        return false;
    }

    /**
     * obj2Str
     * 
     * @param obj
     * @param strDefault
     * @return ret
     */
    protected String obj2Str(Object obj, String strDefault) {
        // A null object and an empty string both yield strDefault.
        String str = Util.avoidNull(obj);
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 本邦通貨への変換
     * 
     * @param flag flag
     * @throws IOException IO例外
     */
    protected void headJapaneseCurrency(String flag) throws IOException {
        // リクエスト名
        this.addSendValues("flag", "findDecKeta");
        // 会社コード
        this.addSendValues("kai_code", Util.avoidNull(super.getLoginUserCompanyCode()));
        // 通貨コード
        String curCode = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
        this.addSendValues("cur_code", curCode);
        // 伝票日付
        this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 通信処理
        if (!request("MG0250InputCashFlowPatternListServlet")) {
            errorHandler();
            return;
        }
        // サーバ側で取得した情報
        Map<String, String> map = getResult();

        // The number of decimal places returned by the server for this currency and slip date.
        String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
        // 入力金額が変更されていない場合はフォーマットのみ行う。
        if (flag.equals("HEAD") && !isValueChanged(panel.numHeadderInputAmount)) {
            // The input amount is only reformatted to DEC_KETA decimal places, and the yen amount
            // is left untouched.
            kinGakuFieldFormat(Util.avoidNullAsInt(strDecKeta), panel.numHeadderInputAmount);
        }
        // （本邦金額）を書き込む。
        else {
            // Writes the yen amount according to the currency in the server result.
            amountByCurCode(map, flag);
        }
    }

    /**
     * 本邦通貨への変換
     * 
     * @param flag
     * @throws IOException IO例外
     */
    protected void japaneseCurrency(String flag) throws IOException {
        // リクエスト名
        this.addSendValues("flag", "findDecKeta");
        // 会社コード
        this.addSendValues("kai_code", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
        // 通貨コード

        String curCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
        this.addSendValues("cur_code", curCode);
        // 伝票日付
        this.addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 通信処理
        if (!request("MG0250InputCashFlowPatternListServlet")) {
            errorHandler();
            return;
        }
        // サーバ側で取得した情報
        Map<String, String> map = getResult();

        // 通貨コードによって、（本邦金額）の金額を処理します。
        amountByCurCode(map, flag);
    }

    /**
     * 伝票日付ロストフォーカス時、決算仕訳の場合は決算ステージを取得します。
     */
    protected void dtSlipDateLostFocus() {

        // A blank date shows a message and returns before oldDtSlipDate is updated.
        if (slipDateIsBlank()) {
            return;
        }

        String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();

        // 変更ありの場合、決算仕訳で処理を行う
        if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate)) {
            // 決算仕訳チェックボックスが表示か
            if (panel.chkClosingEntry.isVisible()) {
                // チェックボックスが選択か
                if (panel.chkClosingEntry.isSelected()) {
                    try {
                        // リクエスト名
                        this.addSendValues("flag", "accountStage");
                        // 会社コード
                        this.addSendValues("kaiCode", super.getLoginUserCompanyCode());
                        // 伝票日付
                        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                        this.addSendValues("slipDate", strSlipDate);
                        // 通信処理
                        if (!request("MG0250InputCashFlowPatternListServlet")) {
                            errorHandler(panel);
                        }

                        // サーバ側で取得した情報
                        Map<String, String> map = getResult();

                        // 決算ステージ
                        int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));

                        // 最大決算ステージ
                        int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                        // 決算ステージが最大値を超える場合
                        if (accountStageMax < accountStage) {
                            // メッセージを表示します。
                            showMessage(panel, "W00139", new Object[0]);

                        } else {
                            // 決算ステージ
                            panel.CtrlClosingAccountsStage.setValue(accountStage);

                        }

                    } catch (IOException e) {
                        errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
                    }

                }

            }

        }

        // The date is recorded even when no request was made or a warning was shown. Leaving the
        // same date again therefore does nothing.
        oldDtSlipDate = strDtSlipDate;

    }

    /**
     * 伝票日付が空白の場合
     * 
     * @return 空白の場合true
     */
    protected boolean slipDateIsBlank() {
        // A null date shows a message and moves focus back to the slip date field.
        if (panel.dtSlipDate.getValue() == null) {
            // メッセージを表示します。
            showMessage(panel.getParent(), "I00002", new Object[] { "C00599" });

            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

    /**
     * 発生日ロストフォーカス時の処理
     */
    protected void dtOccurrenceDateLostFocus() {

        String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();

        // An empty date skips the rate update but is still recorded below.
        if (!Util.isNullOrEmpty(strOccurrenceDate)) {
            // 変更ありの場合
            if (!oldOccurrenceDate.equals(strOccurrenceDate)) {

                String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
                String curCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getValue());
                // 基軸通貨ではない場合
                if (!baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getText())) {
                    // 為替レートを処理する。
                    processCurByCurCode(kaiCode, curCode, "DETAIL");
                    calculate();
                }
            }

        }

        // Because an empty date is recorded too, re-entering a date after clearing the field
        // counts as a change.
        oldOccurrenceDate = strOccurrenceDate;

    }

    /**
     * TLabelPopupCalendarのコンポネントを初期化する。
     * 
     * @param tCalendar
     * @param value
     * @param enabled
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enabled) {
        // Editability always follows the enabled flag.
        tCalendar.setValue(value);
        tCalendar.setEnabled(enabled);
        tCalendar.setEditable(enabled);
    }
}
