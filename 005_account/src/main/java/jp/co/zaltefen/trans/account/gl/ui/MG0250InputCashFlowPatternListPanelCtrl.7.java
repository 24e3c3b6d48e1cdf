package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the cash flow pattern input panel. It opens the code search dialogs, looks up
 * currency digits and rates, converts foreign amounts to the home currency and requests
 * consumption tax, all through MG0250InputCashFlowPatternListServlet.
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 基本通貨 */
    protected String baseCurrencyCode = "";

    // 税率
    protected String taxRate = "";

    // 課税区分
    protected String taxKbn = "2";

    /** 明細通貨の小数点以下桁数 */
    protected int detailintDecKeta = 0;

    /** 通貨計上レート計算結果表示用の少数点位置（本邦通貨）初期値は0 */
    protected int baseCurrencyCodeDigit = 0;

    // 税区分
    protected String zeiKbn = "";

    /**
     * When true, a header rate already in the field is used instead of being fetched again.
     */
    protected boolean isHeaderRateOverwritten = false;

    /**
     * When true, a detail rate already in the field is used instead of being fetched again.
     */
    protected boolean isDetailRateOverwritten = false;

    /**
     * 仮払検索ボタン押下
     * @param bfield
     * @param kanriFlag kari1 → 10、kari2 → 11、kari3 → 12、kari4 → 13、kari5 → 14、kari6 → 15
     */
    protected void kariSearch(TButtonField bfield, String kanriFlag) {
        try {

            // 起票日未入力時エラー処理
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // A kanriFlag other than kari1 to kari6 falls back to screen 10.
            int gamenFlag = 10;

            // 仮払金検索ボタン1～6押下時
            if ("kari1".equals(kanriFlag)) {
                gamenFlag = 10;

            } else if ("kari2".equals(kanriFlag)) {
                gamenFlag = 11;

            } else if ("kari3".equals(kanriFlag)) {
                gamenFlag = 12;

            } else if ("kari4".equals(kanriFlag)) {
                gamenFlag = 13;

            } else if ("kari5".equals(kanriFlag)) {
                gamenFlag = 14;

            } else if ("kari6".equals(kanriFlag)) {
                gamenFlag = 15;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            // Safe to read only because the slip date was checked as non-null above.
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            // The dialog is pre-searched only when the field already holds a code. Otherwise it
            // opens without a search.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // The field is overwritten only when the user settles the dialog: info[0] becomes the
            // code and info[1] the notice text. Cancelling leaves it unchanged.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 社員コード検索ボタン押下
     * @param bfield フィールド
     */
    protected void employSearch(TButtonField bfield) {
        try {
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 9);// 社員検索ダイアログ画面番号
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先検索ボタン押下
     * @param bfield フィールド
     */
    protected void customerSearch(TButtonField bfield) {
        try {
            // 起票日未入力時エラー処理
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            // The customer dialog is narrowed by the detail item, sub-item and breakdown-item
            // codes.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 8);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            // 科目辞書 突合
            dialog.setKmkCode(panel.ctrlDetailItemUnit.getTItemField().getValue());
            // 補助科目辞書 突合
            dialog.setHkmCode(panel.ctrlDetailItemUnit.getTSubItemField().getValue());
            // 内訳科目辞書 突合
            dialog.setUkmCode(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨桁数を取得
     * @param kaiCode
     * @param curCode
     * @param flag
     */
    protected void processCurByCurCode(String kaiCode, String curCode, String flag) {
        try {

            addSendValues("flag", "findDecKeta");
            // 会社コード
            addSendValues("kai_code", Util.avoidNull(kaiCode));
            // 通貨コード
            addSendValues("cur_code", Util.avoidNull(curCode));
            // The occurrence date takes priority for the digit lookup. The slip date is used only
            // when the occurrence date is empty.
            if (Util.isNullOrEmpty(panel.dtOccurrenceDate.getCalendar().getValue())) {
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
            } else {
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue()));
            }

            // On a failed request the result is not applied, so the rate and amount fields keep
            // their previous values.
            if (!request("MG0250InputCashFlowPatternListServlet")) {
                errorHandler();
                return;
            }

            Map<String, String> map = getResult();
            amountByCurCode(map, flag);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * @param map
     * @param flag 画面の種類
     * @throws IOException
     */
    protected void amountByCurCode(Map<String, String> map, String flag) throws IOException {

        String strFormatForeign = "";
        // The home-currency format comes from baseCurrencyCodeDigit, which is 0 until it is set
        // elsewhere.
        String strFormatBase = NumberFormatUtil.makeNumberFormat(baseCurrencyCodeDigit);

        // An empty result means no digit data came back. The rate and home-currency amount are
        // cleared, and DEC_KETA is not read.
        if (map.isEmpty()) {

            if ("HEAD".equals(flag) || "EDIT".equals(flag)) {
                // 計上レート
                panel.numHeadderRate.setValue("");
                // 邦貨計上金額
                panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

            } else if ("DETAIL".equals(flag) || "DETAILEDIT".equals(flag)) {
                // 計上レート
                panel.numDetail1Rate.setValue("");
                // 邦貨計上金額
                panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                // The field is made editable only while it is cleared, then locked again. The same
                // order is used for every cleared amount field in this class, so each field ends
                // up locked.
                panel.numDetail2JapaneseCurrencyAmount.setValue("");
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

                // 消費税金額(内部計算用)
                panel.numInputConsumptionTaxAmount.setEditable(true);
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
            return;
        }

        // DEC_KETA must be numeric. A missing or non-numeric value makes parseInt throw
        // NumberFormatException, which reaches the caller's catch and is reported as E00009.
        int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));// 取得した桁数

        if ("HEAD".equals(flag) || "EDIT".equals(flag)) {

        } else if ("DETAIL".equals(flag) || "DETAILEDIT".equals(flag)) {
            // Only detail screens keep the digit count. zeiKeisai later uses it to format the tax
            // amount, so it keeps its initial 0 until a detail currency has been looked up.
            detailintDecKeta = intDecKeta;
        }

        strFormatForeign = NumberFormatUtil.makeNumberFormat(intDecKeta);

        if ("HEAD".equals(flag) || "EDIT".equals(flag)) {

            // 外貨金額
            String strInputAmountTemp = Util.avoidNull(panel.numHeadderInputAmount.getValue());

            BigDecimal inputAmount = null;
            // An empty amount counts as zero for the zero check only. strInputAmountTemp stays ""
            // and is what gets copied into the home-currency field.
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // 基本通貨コードとヘッダーの通貨コードが同じであれば
            if (baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getValue())) {
                // When the header currency is the base currency, the rate is fixed at 1.0000 and
                // the foreign amount is copied unchanged as the home-currency amount.
                panel.numHeadderRate.setValue("1.0000");
                panel.numHeadderRate.setEditable(false);

                panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

            } else {

                String strRate = "";
                // 画面の種類
                if ("EDIT".equals(flag) || isHeaderRateOverwritten) {
                    // HeadTabでのレート編集・レート取得ダイアログ処理
                    strRate = panel.numHeadderRate.getValue();

                    if (Util.isNullOrEmpty(strRate)) {
                        if (!"EDIT".equals(flag)) {
                            strRate = getRate((String) panel.txtHeadderCurrencyCode.getValue(),
                                              panel.dtSlipDate.getValue(),
                                              flag);
                        }
                    }
                } else {
                    // レート取得
                    strRate = getRate((String) panel.txtHeadderCurrencyCode.getValue(),
                                      panel.dtSlipDate.getCalendar().getValue(),
                                      flag);
                }

                // A null or empty rate means no rate was found, and "-1.0" means several were
                // found. In both cases the rate is cleared and left open so the user can type one.
                // The home-currency amount is cleared and locked. This branch returns early, so
                // the foreign amount is formatted here and the home-currency formatting further
                // down is skipped.
                if (Util.isNullOrEmpty(strRate) || "-1.0".equals(strRate)) {
                    // レート取得「0件」または「複数件(-1を返す)」の場合
                    panel.numHeadderRate.setValue("");
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderlJapaneseCurrencyAmount.setValue("");
                    panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

                    String strText = panel.numHeadderInputAmount.getValue();
                    DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                    if (!Util.isNullOrEmpty(strText)) {
                        panel.numHeadderInputAmount.setValue(formatter.format(new BigDecimal(strText)));
                    }
                    return;
                } else {
                    // 計上レート
                    panel.numHeadderRate.setEditable(true);
                    panel.numHeadderRate.setValue(strRate);

                    // A zero amount, including an empty field, is not converted. The input text is
                    // copied as the home-currency amount, so an empty input stays empty.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        // The header conversion uses the login user's company, while the detail
                        // conversion uses the appropriate-company field.
                        String kaiCode = getLoginUserCompanyCode();
                        String curCode = (String) panel.txtHeadderCurrencyCode.getValue();
                        String date = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());

                        String japaneseCurrency = convertForeign(strInputAmountTemp,
                                                                 Double.parseDouble(strRate),
                                                                 date,
                                                                 curCode,
                                                                 kaiCode);

                        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(japaneseCurrency);
                    } else {
                        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
                        panel.numHeadderlJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }
                }
            }

            // 外貨金額
            String strText = panel.numHeadderInputAmount.getValue();
            DecimalFormat formatter = new DecimalFormat(strFormatForeign);
            if (!Util.isNullOrEmpty(strText)) {
                panel.numHeadderInputAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 邦貨計上金額
            formatter = new DecimalFormat(strFormatBase);
            strText = panel.numHeadderlJapaneseCurrencyAmount.getValue();
            if (!Util.isNullOrEmpty(strText)) {
                panel.numHeadderlJapaneseCurrencyAmount.setValue(formatter.format(new BigDecimal(strText)));
            }
        } else {
            // 外貨金額
            String strInputAmountTemp = Util.avoidNull(panel.numDetail2InputAmount.getValue());

            BigDecimal inputAmount = null;
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // 基本通貨コードと明細の通貨コードが同じであれば
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // When the detail currency is the base currency, the rate is fixed at 1.0000 and
                // the input amount is copied as the home-currency amount.
                panel.numDetail1Rate.setValue("1.0000");
                panel.numDetail1Rate.setEditable(false);

                panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

            } else {
                // 外貨通貨
                String strRate = "";
                // 画面の種類
                if ("DETAILEDIT".equals(flag) || isDetailRateOverwritten) {
                    // 明細でのレート編集時は入力済みのレートを使用
                    strRate = panel.numDetail1Rate.getValue().replaceAll(",", "");

                    if (Util.isNullOrEmpty(strRate)) {
                        if (!"DETAILEDIT".equals(flag)) {
                            // 発生日が未入力の場合起票日を使用
                            if (panel.dtOccurrenceDate.getValue() != null) {
                                strRate = getRate((String) panel.txtDetail1CurrencyCode.getValue(),
                                                  panel.dtOccurrenceDate.getValue(),
                                                  flag);
                            } else {
                                strRate = getRate((String) panel.txtDetail1CurrencyCode.getValue(),
                                                  panel.dtSlipDate.getValue(),
                                                  flag);
                            }
                        }
                    }
                } else {
                    // レート取得
                    // 発生日が未入力の場合起票日を取得

                    if (panel.dtOccurrenceDate.getValue() != null) {

                        strRate = getRate((String) panel.txtDetail1CurrencyCode.getValue(),
                                          panel.dtOccurrenceDate.getValue(),
                                          flag);
                    } else {
                        strRate = getRate((String) panel.txtDetail1CurrencyCode.getValue(),
                                          panel.dtSlipDate.getCalendar().getValue(),
                                          flag);
                    }

                }

                // In the detail branch only an empty rate takes the not-found path. Here the rate
                // field is locked rather than opened, and the tax amount is also cleared, because
                // it depends on the rate.
                if ("".equals(strRate)) {
                    // レート取得「0件」の場合
                    panel.numDetail1Rate.setValue("");
                    panel.numDetail1Rate.setEditable(false);

                    // 邦貨計上金額クリア
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                    panel.numDetail2JapaneseCurrencyAmount.setValue("");
                    panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
                    // 消費税金（内部計算用）クリア
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // フォーマット済み外貨金額のセット
                    String strText = panel.numDetail2InputAmount.getValue();
                    DecimalFormat formatter = new DecimalFormat(strFormatForeign);
                    if (!Util.isNullOrEmpty(strText)) {
                        panel.numDetail2InputAmount.setValue(formatter.format(new BigDecimal(strText)));
                    }
                    return;
                } else {

                    // 計上レート
                    panel.numDetail1Rate.setEditable(true);
                    panel.numDetail1Rate.setValue(strRate);
                    // 計上レート小数点以下桁数を設定
                    kinGakuFieldFormat(4, panel.numDetail1Rate);

                    // 邦貨計上金額を計算
                    if (!DecimalUtil.isZero(inputAmount)) {

                        String kaiCode = panel.ctrlAppropriateCompany.getValue();
                        String curCode = (String) panel.txtDetail1CurrencyCode.getValue();
                        String date;
                        // Conversion uses the occurrence date when present, otherwise the slip
                        // date. This matches the date used to fetch the detail rate.
                        if (Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())) {
                            // 換算日付取得：起票日
                            date = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
                        } else {
                            // 換算日付取得：発生日
                            date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue());
                        }
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                                                                 curCode, kaiCode);

                        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                        panel.numDetail2JapaneseCurrencyAmount.setValue(japaneseCurrency);

                    } else {

                        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
                        panel.numDetail2JapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    }

                }
            }

            String strText = panel.numDetail2InputAmount.getValue();
            // 外貨金額フォマット
            DecimalFormat formatter = new DecimalFormat(strFormatForeign);
            if (!Util.isNullOrEmpty(strText)) {
                panel.numDetail2InputAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 邦貨計上金額フォマット
            formatter = new DecimalFormat(strFormatBase);
            strText = panel.numDetail2JapaneseCurrencyAmount.getValue();
            if (!Util.isNullOrEmpty(strText)) {
                panel.numDetail2JapaneseCurrencyAmount.setValue(formatter.format(new BigDecimal(strText)));
            }

            // 税区分が用意されている場合は自動的に消費税を計算
            if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)
                && !Util.isNullOrEmpty(panel.numDetail1Rate.getValue())) {

                // Tax is recalculated only when a tax division is chosen, an input amount exists
                // and a rate is present. Without a rate the home-currency amount it depends on is
                // missing.
                zeiKeisai(panel.ctrlTaxDivision.getValue());
            }
        }
    }

    /**
     * 消費税の計算
     * @param zeiCode 税区分
     * @throws IOException
     */
    protected void zeiKeisai(String zeiCode) throws IOException {

        addSendValues("flag", "findZeiInfo");

        // 税区分コード
        addSendValues("zeiCode", Util.avoidNull(zeiCode));

        // 送信データ編集
        // 起票日
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目辞書 突合
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
        // 補助科目辞書 突合
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
        // 内訳科目辞書 突合
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));

        // 会社コード
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        // 入力金額
        String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
        // An empty amount is sent as "0" so the server always receives a number.
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money.toString());

        // 外貨通貨のチェック
        String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
        // With no detail currency code, tax is calculated in the base currency.
        if ("".equals(currencyCode)) {
            // 通貨コードがなければ基本通貨を設定
            currencyCode = baseCurrencyCode;
        }

        // 計上レートが編集可能な場合のみ送信
        if (panel.numDetail1Rate.isEditable()) {
            // The rate is sent only while the rate field is editable. When the rate is locked, for
            // the base currency (fixed at 1.0000) or when no detail rate was found, no
            // currencyRate is sent.
            addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));// 通貨計上レート
        }

        addSendValues("currencyCode", currencyCode);
        addSendValues("baseCurrencyCode", baseCurrencyCode);// 基本通貨

        // The inclusive option sends "home". Any other selection, including exclusive, sends
        // "foreign".
        if (panel.rdoTaxInclusive.isSelected()) {
            // 本邦通貨税込
            addSendValues("zeiFlag", "home");
        } else {
            // 外貨通貨税込
            addSendValues("zeiFlag", "foreign");
        }

        // 計算基準日付
        if (panel.dtOccurrenceDate.getValue() != null) {
            // Same date rule as the rate: the occurrence date, or the slip date when it is empty.
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        // On a failed request the tax fields keep their previous values.
        if (!request("MG0250InputCashFlowPatternListServlet")) {
            errorHandler();
            return;
        }

        Map<String, String> map = getResult();

        // An empty result clears the tax amount and leaves it locked.
        if (!map.isEmpty()) {
            // データが残った場合
            if (1 < map.size()) {

                // Fields are updated only when the result has more than one entry. A single-entry
                // result leaves the tax amount, zeiKbn, taxRate and taxKbn as they were.
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));// 消費税額
                zeiKbn = Util.avoidNull(map.get("division"));
                panel.numInputConsumptionTaxAmount.setEditable(true);
                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // 消費税額の小数点以下桁数を設定
                kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);

                taxRate = Util.avoidNull(map.get("taxRate"));
                // division "0" locks the tax amount, while "1" and "2" leave it editable. Any
                // other value keeps the editable state set just above.
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                // taxRate is compared as text, so only the exact string "0.0" gives taxKbn "2".
                // Any other rate gives "0" when tax-exclusive is selected and "1" otherwise.
                if ("0.0".equals(taxRate)) {
                    taxKbn = "2";
                } else {
                    if (panel.rdoTaxExclusive.isSelected()) {
                        taxKbn = "0";
                    } else {
                        taxKbn = "1";
                    }
                }
            }
        } else {
            panel.numInputConsumptionTaxAmount.setEditable(true);
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }
    }

    /**
     * 税区分検索ボタン押下
     * @param bfield
     */
    protected void szeiMstSearch(TButtonField bfield) {
        try {
            if (panel.dtSlipDate.getValue() == null) {
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599"
                // 起票日
                });
                return;
            }

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 7);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());

            // 起票日
            dialog.setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

            // 科目辞書 突合
            dialog.setKmkCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
            // 補助科目辞書 突合
            dialog.setHkmCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
            // 内訳科目辞書 突合
            dialog.setUkmCode(Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));

            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // The tax code is written to the field first, then the tax information and totals are
            // recomputed from the new code.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 税区分の変更に伴い再計算して表示
                findZeiInfo(info[0]);

                // 計算
                calculate();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
