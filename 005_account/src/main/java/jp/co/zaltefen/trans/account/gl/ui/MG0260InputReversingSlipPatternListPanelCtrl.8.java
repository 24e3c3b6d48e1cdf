package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the reversing slip pattern list screen: handling of tax division,
 * currency, rate, amount and closing-stage input.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 開始時の画面 Map */
    protected Map<String, String> startMap = null;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 税率 */
    String taxRate = "";

    /** 計上日 Old */
    protected String oldOccurrenceDate = "";

    /** 小数点桁数 */
    protected int intDecKeta = 0;

    /** 基軸通貨小数点桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 税区分 */
    protected String zeiKbn = "";

    /** 伝票日付 Old */
    protected String oldDtSlipDate = "";

    /** GUI */
    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    /**
     * 税区分チェック処理
     *
     * @param bfield
     * @return 判定結果
     */
    protected boolean taxDivisionLostFocus(TButtonField bfield) {

        String zeiCode = bfield.getValue();

        try {
            // 編集されていない場合
            if (Util.isNullOrEmpty(zeiCode)) {
                // 税区分 翻訳
                bfield.setNoticeValue("");

                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
                // 計算
                calculate();

                // A blank tax code is accepted: the tax amount is blanked and locked, and the
                // totals are recalculated.
                return true;
            }

            // 伝票日付 入力チェック
            if (slipDateIsBlank()) {
                // slipDateIsBlank has already shown the message and moved the focus, so true is
                // returned with no lookup.
                return true;
            }

            // 税区分情報を検索
            addSendValues("flag", "findZeiInfo");
            addSendValues("zeiCode", Util.avoidNull(zeiCode));
            addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
            addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
            addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

            String kaiCode = panel.ctrlAppropriateCompany.getValue();
            addSendValues("kaiCode", kaiCode);

            // 金額
            String money = Util.avoidNull(panel.numInputAmount.getValue());
            // A blank amount is sent as "0" here. consumptionTax sends a blank amount unchanged.
            if ("".equals(money)) {
                money = "0";
            }
            addSendValues("money", money);

            // 通貨コード
            String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
            // A blank currency code falls back to the base currency before it is sent.
            if ("".equals(currencyCode)) {
                currencyCode = baseCurrencyCode;
            }
            addSendValues("currencyCode", currencyCode);

            // レート
            if (panel.numRate.isEditable()) {
                // The rate is sent only while the field is editable, with the thousands separators
                // removed.
                addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
            }
            // 税込フラグ
            if (panel.rdoTaxInclusive.isSelected()) {
                // The tax-inclusive radio button sends "home". Any other selection sends
                // "foreign".
                addSendValues("zeiFlag", "home");
            } else {
                addSendValues("zeiFlag", "foreign");
            }
            // 計上日
            if (panel.dtOccurrenceDate.getValue() != null) {
                // When there is no occurrence date, the slip date is used instead.
                addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
            } else {
                addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
            }

            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }

            // An empty map means no tax record was found. A map with one entry carries only the
            // name and is also treated as not found. Only a larger map holds the full tax data.
            Map<String, String> map = getResult();
            // 検索結果が有る場合
            if (!map.isEmpty()) {
                // 税区分 翻訳
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                // 消費税額
                if (map.size() > 1) {
                    // 消費税額
                    String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                    // The division is kept in zeiKbn so that an amount change can reapply the same
                    // editability later without another lookup. A division other than "0", "1" or
                    // "2" leaves the editability as it was.
                    zeiKbn = Util.avoidNull(map.get("division"));
                    panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                    if ("0".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(map.get("division"))) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }

                    // 税率が０の時、消費税額にNULLを設定する。
                    taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                    // This runs after the division rules, so a zero rate always wins: the tax
                    // amount is blanked and locked even for division "1" or "2". A blank rate was
                    // turned into "0" first so that parseDouble has a number to read.
                    if (Double.parseDouble(taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }

                    // 計算
                    calculate();
                    // 金額フォーマット
                    kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
                    return true;
                } else {
                    // Unlike the empty-result branch, this one also clears the old text of the
                    // field. It returns false and puts the focus back on the tax division.
                    showMessage(panel, "W00081", new Object[] { "C00573" });

                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                    panel.ctrlTaxDivision.requestTextFocus();
                    // 計算
                    calculate();
                    return false;
                }
            } else {
                // マスタ内に記録が無い場合、エラーメッセージ表示
                showMessage(panel, "W00081", new Object[] { "C00573" });

                bfield.setNoticeValue("");
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
                panel.ctrlTaxDivision.requestTextFocus();
                // 計算
                calculate();
                return false;
            }

        } catch (IOException e) {
            // An I/O failure still returns true after the error is shown.
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return true;
        }
    }

    /**
     * 税区分の[Button][Enter]キーを押下した場合、税区分計算ロジックを使用して自動計算
     */
    protected void taxKeisan() {

        try {
            // 編集されていない場合
            if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                return;
            }

            if (slipDateIsBlank()) {
                return;
            } else {
                // 消費税
                findZeiInfo(panel.ctrlTaxDivision.getValue());
            }

        } catch (Exception e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return;
        }

    }

    /**
     * 貸借区分変更イベント
     */
    protected void debitCreditKbn() {

        try {
            // 計算
            calculate();

        } catch (Exception e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            return;
        }
    }

    /**
     * 計上日LostFocusイベント
     *
     * @return true:チェックOK、false:チェックNG
     */
    protected boolean dtOccurrenceDateLostFocus() {
        String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();

        // Conversion runs only for a non-blank occurrence date that differs from the last one
        // seen. The remembered value is updated even when the field is blank, so clearing the
        // field and typing the same date again converts again.
        if (!Util.isNullOrEmpty(strOccurrenceDate) && !oldOccurrenceDate.equals(strOccurrenceDate)) {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());

            try {
                // 通貨コードが基軸通貨異なる時外貨換算行う
                if (!baseCurrencyCode.equals(panel.txtCurrencyCode.getText())) {
                    processCurByCurCode(kaiCode, curCode);
                    calculate();
                }
            } catch (IOException e) {
                errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
            }
            // The cursor is restored after the try, so an I/O error does not leave the wait cursor
            // showing.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        oldOccurrenceDate = strOccurrenceDate;
        return true;
    }

    /**
     * 金額LostFocusイベント The action listener of text field of 金額
     */
    protected void inputAmountFocusLostActionPerformed() {

        // 編集されていない場合
        if (!isValueChanged(panel.numInputAmount)) {
            // 金額表示フォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
            return;
        }

        try {
            // 金額が入力されている場合
            if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                // 通貨コードが有る場合、本位金額へ再計算
                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getText())) {
                    // The base amount is recalculated before the tax lookup because
                    // japaneseCurrency may fill the rate field, which consumptionTax sends when it
                    // is editable. It also refreshes intDecKeta, which the tax amount is formatted
                    // with.
                    japaneseCurrency();
                }

                // 税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    consumptionTax();

                    // zeiKbn and taxRate come from the most recent tax lookup.
                    if ("0".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else if ("1".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    } else if ("2".equals(zeiKbn)) {
                        panel.numInputConsumptionTaxAmount.setEditable(true);
                    }
                    // 税区分マスタ内の税率が０の時、対象外の項目に数値を入力させない。
                    if (Double.parseDouble(taxRate) == 0) {
                        panel.numInputConsumptionTaxAmount.setValue("");
                        panel.numInputConsumptionTaxAmount.setEditable(false);
                    }
                } else {
                    // 消費税額
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                // 発生金額(本位金額)
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 計算
            calculate();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

    }

    /**
     * 本位金額の換算
     *
     * @throws IOException
     */
    protected void japaneseCurrency() throws IOException {

        addSendValues("flag", "findDecKeta");
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
        addSendValues("curCode", curCode);
        // 計上日
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
                .getValue() : panel.dtOccurrenceDate.getValue());
        addSendValues("slipDate", date);

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }

        Map map = getResult();
        // 検索結果が有る場合
        if (!map.isEmpty()) {
            // The decimal digits of the currency are stored for later formatting of the amount and
            // tax fields.
            int intDecKeta_ = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
            intDecKeta = intDecKeta_;
            String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
            // レート
            String strRate = Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""));
            // When no rate has been entered, it is fetched for the occurrence date, or for the
            // slip date when the occurrence date is blank.
            if (Util.isNullOrEmpty(strRate)) {
                if (panel.dtOccurrenceDate.getValue() != null) {
                    strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                } else {
                    strRate = getRate(curCode, panel.dtSlipDate.getValue());
                }
            }

            // The string "-1.0" is treated like a missing rate. The rate, base amount and tax
            // amount are cleared and locked, and the method returns before the base amount is
            // formatted.
            if ("-1.0".equals(strRate) || Util.isNullOrEmpty(strRate)) {
                panel.numRate.setValue("");
                panel.numJapaneseCurrencyAmount.setValue("");
                panel.numJapaneseCurrencyAmount.setEditable(false);
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);

                kinGakuFieldFormat(intDecKeta_, panel.numInputAmount);
                return;
            }
            panel.numRate.setValue(strRate);

            // 外貨換算
            String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date, curCode,
                    kaiCode);
            // 発生金額(本位金額)
            panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);

            // 発生金額(本位金額)
            boolean bol = baseCurrencyCode.equals(Util.avoidNull(panel.txtCurrencyCode.getValue()));
            // The base amount can be edited only when the currency differs from the base currency.
            panel.numJapaneseCurrencyAmount.setEditable(!bol);
        }

        // 金額表示フォーマット
        kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
        // 金額表示フォーマット
        kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

    }

    /**
     * 消費税
     *
     * @throws IOException
     */
    protected void consumptionTax() throws IOException {

        addSendValues("flag", "findZeiInfo");
        // 税区分
        addSendValues("zeiCode", Util.avoidNull(panel.ctrlTaxDivision.getValue()));
        // 伝票日付
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // 項目
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        // 補助
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        // 内訳
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));
        // 会社コード
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        // 金額
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        addSendValues("money", money);

        // 通貨コード
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        addSendValues("currencyCode", currencyCode);
        // レート
        if (panel.numRate.isEditable()) {
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        // 税込フラグ
        if (panel.rdoTaxInclusive.isSelected()) {
            addSendValues("zeiFlag", "home");
        } else {
            addSendValues("zeiFlag", "foreign");
        }
        // 計上日
        if (panel.dtOccurrenceDate.getValue() != null) {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }

        // This repeats the lookup of taxDivisionLostFocus but does not update the name shown or
        // the division-based editability. A one-entry result only reformats the tax amount, and an
        // empty result blanks it.
        Map<String, String> map = getResult();
        // 検索結果が有る場合
        if (!map.isEmpty()) {
            // 消費税
            if (map.size() > 1) {
                // 消費税額
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                zeiKbn = Util.avoidNull(map.get("division"));
                taxRate = Util.avoidNull(map.get("taxRate"));

                // 税区分マスタ内の税率が０の時、対象外の項目に数値を入力させない。
                if (Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 計算
                calculate();
            }

            // 金額フォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);

        } else {
            panel.numInputConsumptionTaxAmount.setValue("");
        }

    }

    /**
     * 値の修正判断
     *
     * @param tfield 主コンポネント
     * @return true:修正されている
     */
    protected boolean isValueChanged(TLabelNumericField tfield) {
        String oldText = tfield.getField().getOldText();
        // Blank text counts as 0. As a result, a change from blank to "0" is not a change, and
        // neither is "1.0" to "1.00", since compareTo ignores scale.
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));

        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));

        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * オブジェクトを文字列型に変換する
     *
     * @param obj オブジェクト
     * @param strDefault Nullの場合、デフォルト値
     * @return String 文字列型
     */
    protected String obj2Str(Object obj, String strDefault) {
        String str = Util.avoidNull(obj);
        // Only a null or empty value is replaced by the default.
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 金額フォーマット
     *
     * @param dight 小数点桁数
     * @param numFirld 数字フィールド
     */
    protected void kinGakuFieldFormat(int dight, TLabelNumericField numFirld) {
        // 外貨小数点桁数
        String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight) ;
        String strText = numFirld.getValue();
        DecimalFormat formatter = new DecimalFormat(strFormatForeign);

        // A blank field is left as it is. The text is parsed as it stands, with no separator
        // stripping, unlike kinGakuFormat.
        if (!Util.isNullOrEmpty(strText)) {
            numFirld.setValue(formatter.format(new BigDecimal(strText)));
        }
    }

    /**
     * レートLostFocusイベント
     *
     * @return true:チェックOK、false:チェックNG
     */
    protected boolean numRateFocusLost() {
        try {
            // An unchanged rate triggers no recalculation.
            if (!isValueChanged(panel.numRate)) {
                return true;
            }

            // When the rate is cleared, derived amounts are cleared too. japaneseCurrency then
            // looks a rate up again if an amount is present.
            if (Util.isNullOrEmpty(panel.numRate.getValue())) {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 金額が入力されている場合
            if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                // 伝票日付 入力チェック
                if (slipDateIsBlank()) {
                    // With the slip date blank, the method returns false so the caller can keep
                    // the focus on the rate.
                    return false;
                }

                // 本位金額へ再計算
                japaneseCurrency();

                // 税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    consumptionTax();
                } else {
                    // 消費税額
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

            } else {
                // 消費税額
                panel.numInputConsumptionTaxAmount.setValue("");
                // 発生金額(本位金額)
                panel.numJapaneseCurrencyAmount.setValue("");
            }

            // 計算
            calculate();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }

        return true;
    }

    /**
     * 発生金額(本位通貨金額)ロストフォーカスイベント
     */
    protected void numJapaneseCurrencyAmountFocusLost() {
        // 金額フォーマット
        kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

        // 計算処理
        calculate();
    }

    /**
     * 消費税スピナーロストフォーカスイベント
     */
    protected void numInputConsumptionTaxAmountFocusLost() {
        // 消費税
        kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);

        // 計算処理
        calculate();
    }

    /**
     * 決算仕訳チェックボックス処理
     */
    protected void processClosingEntry() {
        try {
            // 伝票日付 入力チェック
            if (slipDateIsBlank()) {
                return;
            }

            // The closing stage is looked up for the login user's company, not the company
            // selected on the screen.
            if (panel.chkClosingEntry.isSelected()) {
                // 会社コードを元に、会社マスタデータを取得
                addSendValues("flag", "accountStage");
                addSendValues("kaiCode", super.getLoginUserCompanyCode());
                // 伝票日付
                String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                addSendValues("slipDate", strSlipDate);

                if (!request("MG0260InputReversingSlipPatternListServlet")) {
                    errorHandler(panel);
                }

                Map<String, String> map = getResult();
                String strAccountStage = Util.avoidNull(map.get("KSN_KBN"));

                // 決算区分が10の場合
                if ("10".equals(strAccountStage)) {
                    showMessage(panel, "W00139", new Object[0]);
                    panel.dtSlipDate.requestTextFocus();
                } else {
                    // 決算仕訳決算区分取得
                    panel.numClosingAccountsStage.setValue(strAccountStage);
                    panel.numClosingAccountsStage.setEditable(false);
                }
            } else {
                // Unchecking the box clears the stage.
                panel.numClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * カレンダーコンポーネント値セット
     *
     * @param tCalendar
     * @param value
     * @param enable
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        tCalendar.setValue(value);
        // The flag controls both enabled and editable together.
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
    }

    /**
     * カレンダー値取得
     *
     * @param tCalendar
     * @return 日付文字列
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            // Without a date, an empty string is returned.
            return "";
        }
        // 5: 年月日時分タイプ
        if (tCalendar.getCalendarType() == 5) {
            return DateUtil.toYMDHMString(date);
        } else {
            return DateUtil.toYMDString(date);
        }
    }

    /**
     * 小数点桁数
     *
     * @param intDecKeta_ 小数桁
     * @param kinGaku 外貨
     * @return (String) 小数点桁数
     */
    protected String kinGakuFormat(int intDecKeta_, String kinGaku) {

        String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta_);
        DecimalFormat formatter = new DecimalFormat(strFormat);

        if (!Util.isNullOrEmpty(kinGaku)) {
            // Commas are stripped first, so text that is already formatted can be reformatted.
            // Blank input returns "".
            return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
        } else {
            return "";
        }
    }

    /**
     * 空文字列を"0"に変換する
     *
     * @param string 処理対処
     * @return 対象
     */
    protected String convertBlankStringToZero(String string) {
        if ("".equals(string)) {
            return "0";
        }
        return string;
    }

    /**
     * 伝票日付チェック
     *
     * @return map 結果
     */
    protected Map<String, String> checkSlipDate() {
        try {

            // startMap must be set before this is called. On an I/O error, null is returned, so
            // callers have to handle null.
            addSendValues("flag", "checkSlipDate");
            // 会社コード取得
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            // 伝票日付
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
            addSendValues("slipDate", strSlipDate);
            // 決算仕訳チェックボックス
            if (panel.chkClosingEntry.isSelected()) {
                // The stage is sent only while closing entry is checked.
                addSendValues("chkClosingEntry", "1");
                addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
            } else {
                addSendValues("chkClosingEntry", "0");
            }
            // 期首or期末区分
            addSendValues("cmpKisyu", Util.avoidNull(startMap.get("cmpKisyu")));

            // サーバ処理起動
            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }

            // 結果取得
            Map<String, String> map = getResult();

            return map;

        } catch (IOException e) {
            // メッセージ表示
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
        return null;
    }

    /**
     * 伝票日付Focus lostイベント Process of 伝票日付 textfield focus lost event
     */
    protected void dtSlipDateLostFocus() {
        // GUIチェック
        // 伝票日付 入力チェック
        if (slipDateIsBlank()) {
            // This returns before oldDtSlipDate is updated, so a blank date is never remembered.
            return;
        }

        String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();

        // The stage is rechecked only when the slip date text has changed and the closing box is
        // visible and checked.
        if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate)) {

            // 決算仕訳チェックボックス表示制御が True の場合
            if (panel.chkClosingEntry.isVisible()) {
                // 決算仕訳チェックボックスチェック
                if (panel.chkClosingEntry.isSelected()) {

                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    try {
                        // 会社コードを元に、会社マスタデータを取得
                        addSendValues("flag", "accountStage");
                        addSendValues("kaiCode", super.getLoginUserCompanyCode());
                        // 伝票日付
                        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
                        addSendValues("slipDate", strSlipDate);

                        // サーバを起動して実行
                        if (!request("MG0260InputReversingSlipPatternListServlet")) {
                            errorHandler(panel);
                        }

                        Map<String, String> map = getResult();

                        // 決算仕訳決算区分取得
                        int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                        // 最大値決算区分取得
                        int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                        // 最大値を超える場合
                        if (accountStageMax < accountStage) {
                            showMessage(panel, "W00139", new Object[0]);
                            panel.dtSlipDate.requestTextFocus();
                        } else {
                            // カレント仕訳の決算区分取得
                            panel.numClosingAccountsStage.setEditable(true);
                            panel.numClosingAccountsStage.setValue(accountStage);
                            panel.numClosingAccountsStage.setEditable(false);
                        }

                    } catch (IOException e) {
                        errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
                    }
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        }
        oldDtSlipDate = strDtSlipDate;
    }

    /**
     * 行ボタンの初期化
     */
    protected void initByBtnRow() {
        // 初期化編集ボタンの初期設定
        // 行ボタンを使う不可
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);
        // 選択解除
        panel.ssJournal.setRowSelection(-999, 0);
        // 会社
        panel.ctrlAppropriateCompany.requestTextFocus();
    }

    /**
     * 伝票日付の未入力チェック
     *
     * @return true:未入力
     */
    protected boolean slipDateIsBlank() {
        // A blank slip date shows the message and takes the focus, so callers need only return.
        if (panel.dtSlipDate.getValue() == null) {
            // 伝票日付 未入力メッセージ
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

}
