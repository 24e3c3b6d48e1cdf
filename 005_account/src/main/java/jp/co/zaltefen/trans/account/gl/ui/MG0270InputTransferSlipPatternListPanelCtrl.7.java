package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票パターン一覧パネルコントローラ
 * 
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    MG0270InputTransferSlipPatternListPanel panel;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 税率 */
    String taxRate = "";

    /** 金額フィールドの少数桁数 */
    protected int intDecKeta = 0;

    /** 基軸通貨の少数桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 税区分 */
    protected String zeiKbn = "";

      /**
       * 管理名称取得
       *
       * @param bfield
       * @param knrFlg
       * @return 管理名称情報
       * @throws IOException
       */
      protected Map<String, String> getManagementName(TButtonField bfield, String knrFlg) throws IOException {

          String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

          // Only knrFlg values kari1 to kari6 add knrCode. Any other flag sends the request
          // without a code.
          addSendValues("flag", "findKnrName");
          addSendValues("knrFlg", knrFlg);
          addSendValues("slipDate", strSlipDate);

          // 会社コードセット
          addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());

          // 貸方・借方1
          if ("kari1".equals(knrFlg)) {
              // Every kariN branch sends the same field value; the server tells them apart only by
              // the knrFlg sent above.
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方2
          } else if ("kari2".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方3
          } else if ("kari3".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方4
          } else if ("kari4".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方5
          } else if ("kari5".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方6
          } else if ("kari6".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
          }

          if (!request("MG0270InputTransferSlipPatternListServlet")) {
              errorHandler(panel);
          }

          //管理名称
          return (Map<String, String>) getResult();
      }

    /**
     * 社員リファレンス
     *
     * @param bfield
     */
    protected void employSearch(TButtonField bfield) {

        try {

            // Every lookup sends the slip date, so nothing is opened while it is blank.
            if (slipDateIsBlank()) {
                return;
            }

            // 社員リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 9);

            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            // nullでなければ、選択した社員コードをセット
            if (!Util.isNullOrEmpty(bfield.getValue())) {

                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                // Preloads the list with the current code before the dialog is shown.
                dialog.searchData(false);
            }

            dialog.show();

            // 検索ボタン、選択ボタン、ダブルクリックを押下
            if (dialog.isSettle()) {
                // isSettle is read after show() returns. [0] becomes the field value and [1] its
                // notice name.
                String[] strs = dialog.getCurrencyInfo();

                bfield.setValue(strs[0]);
                bfield.setNoticeValue(strs[1]);
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 社員コードフォーカス
     *
     * @param bfield
     * @return true:成功
     */
    protected boolean employeeLostFocus(TButtonField bfield) {

        String employeeCode = bfield.getValue();

        try {

            // An empty code clears the name and succeeds without a server call, before the slip
            // date is checked.
            if (Util.isNullOrEmpty(employeeCode)) {
                bfield.setNoticeValue("");
                return true;
            }

            // With no slip date the code is accepted unchecked.
            if (slipDateIsBlank()) {
                return true;
            }

            addSendValues("flag", "findEmployeeName");
            addSendValues("kaiCode", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            addSendValues("employeeCode", employeeCode);
            addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

            if (!request("MG0270InputTransferSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();
            // Only existFlag "0" means not found. Any other value, including a missing flag, is
            // taken as found.
            if (!"0".equals(map.get("existFlag"))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("EMP_NAME_S")));
                return true;
            } else {
                // 入力チェック：{0}が未入力、または不正コードが入力されました。$$ C00697
                showMessage(panel, "W00081", "C00697");

                // Drop the typed text and refocus. Returning false tells the caller to keep focus
                // here.
                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                return false;
            }

        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");

            // An IOException is reported, but true is returned so focus is not trapped.
            return true;
        }
    }

    /**
     * 取引先検索
     *
     * @param bfield
     */
    protected void customerSearch(TButtonField bfield) {

        try {

            if (slipDateIsBlank()) {
                return;
            }

            // 取引先リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 8);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

            // コンポーネント上に値が存在する場合は、ダイアログ表示時にコードをセット
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            // REFダイアログで「選択」or「ダブルクリック」を押下の場合
            if (dialog.isSettle()) {
                String strs[] = dialog.getCurrencyInfo();
                bfield.setValue(strs[0]);
                bfield.setNoticeValue(strs[1]);
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

    }

    /**
     * 取引先コードフォーカス
     *
     * @param bfield
     * @return true:成功
     */
    protected boolean customerLostFocus(TButtonField bfield) {

        try {
            String customerCode = bfield.getValue();

            if (Util.isNullOrEmpty(customerCode)) {
                bfield.setNoticeValue("");

                return true;
            }

            Map map = findCustomer(customerCode);

            // Same existFlag rule as the employee check: only "0" means not found.
            if (!"0".equals(map.get("existFlag"))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("TRI_NAME_S")));
                return true;
            } else {
                showMessage(panel, "W00081", "C00786");

                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");

            // An IOException is reported, but true is returned so focus is not trapped.
            return true;
        }

    }

    /**
     * 取引先情報を取得する
     *
     * @param customerCode
     * @return 取引先情報
     * @throws IOException
     */
    protected Map findCustomer(String customerCode) throws IOException {

        addSendValues("flag", "findCustomerName");
        addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", customerCode);
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        // Item, sub-item and breakdown codes are sent as well, so the customer is checked against
        // the current item.
        addSendValues("kmkCode", panel.ctrlItemUnit.getItemCode());
        addSendValues("hkmCode", panel.ctrlItemUnit.getSubItemCode());
        addSendValues("ukmCode", panel.ctrlItemUnit.getBreakDownItemCode());
        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        //取引先情報
        return (Map) getResult();
    }

    /**
     * 通貨コード検索
     */
    protected void currencyMstSearch() {

        try {
            if (slipDateIsBlank()) {
                return;
            }

            // 通貨リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 6);
            dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            // The currency dialog uses the occurrence date when present, otherwise the slip date.
            // The other reference dialogs use the slip date only.
            String date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
            date = Util.isNullOrEmpty(date) ? strSlipDate : date;

            dialog.setSlipDate(date);

            // コンポーネント上に値が存在する場合は、ダイアログ表示時にコードをセット
            if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(panel.txtCurrencyCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // REFダイアログで「選択」or「ダブルクリック」を押下の場合
            if (dialog.isSettle()) {
                String strs[] = dialog.getCurrencyInfo();
                panel.txtCurrencyCode.setValue(strs[0]);

                // 画面表示処理
                String kaiCode = panel.ctrlAppropriateCompany.getValue();
                // Validates the chosen code, fetches the rate and reformats the amounts before the
                // recalculation below.
                processCurByCurCode(kaiCode, strs[0]);

                // 各金額の再計算
                calculate();

            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 通貨コードのフォーカス
     *
     * @return true:成功
     */
    protected boolean currencyCodeFocusLost() {

        try {
            String kaiCode = panel.ctrlAppropriateCompany.getValue();
            String curCode = panel.txtCurrencyCode.getText();
            return processCurByCurCode(kaiCode, curCode);
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
            // An IOException is reported, but true is returned so focus can still leave the field.
            return true;
        }
    }

    /**
     * 選択された通貨コードを元に、画面表示処理をする
     * ①通貨コードの妥当性チェック
     * ②通貨レートの取得、及び再計算処理
     *
     * @param kaiCode
     * @param curCode
     * @return true:成功
     * @throws IOException
     */
    protected boolean processCurByCurCode(String kaiCode, String curCode) throws IOException {

        // A blank currency or company skips the lookup and counts as success. Amounts are still
        // recalculated so totals follow the cleared field.
        if (Util.isNullOrEmpty(curCode) || Util.isNullOrEmpty(kaiCode)) {

            // 各金額の再計算
            calculate();

            return true;
        }

        addSendValues("flag", "findDecKeta");
        addSendValues("kaiCode", Util.avoidNull(kaiCode));
        addSendValues("curCode", curCode);

        // Rate date rule: the occurrence date when it is set, otherwise the slip date. The same
        // date is passed to convertForeign below.
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
            : panel.dtOccurrenceDate.getValue());
        addSendValues("slipDate", date);

        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        //通貨コード情報 (通貨コード不正の場合は空になる)
        Map<String, String> map = (Map<String, String>) getResult();

        // Only a non-empty reply marks the currency code as valid. DEC_KETA must then be present,
        // since Integer.parseInt("") throws.
        if (!map.isEmpty()) {
            // 通貨ケタ数取得
            int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
            // Kept in the field because findZeiInfo() and zeiKeisai() format the tax amount with
            // these currency digits.
            this.intDecKeta = intDecKeta;
            // 振替金額
            String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
            BigDecimal inputAmount = null;
            // A blank amount counts as zero only for the zero test below. strInputAmountTemp stays
            // "", so the home-currency amount is copied as blank.
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // Compares with the field's current value, not the curCode argument. currencyMstSearch
            // sets txtCurrencyCode before calling, so both agree. Base currency fixes the rate at
            // 1.0000 and mirrors the input amount, both locked.
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                // レート
                panel.numRate.setValue("1.0000");
                panel.numRate.setEditable(false);
                // 本邦通貨入力額
                panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numJapaneseCurrencyAmount.setEditable(false);
            } else {
                // getRate returns CUR_RATE as text. Only the exact string "-1.0" counts as "no
                // applicable rate"; any other text goes to Double.parseDouble as a real rate.
                String strRate = "";
                if (panel.dtOccurrenceDate.getValue() != null) {
                    // レートは発生日で算出
                    strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                } else {
                    // 伝票日付で算出
                    strRate = getRate(curCode, panel.dtSlipDate.getValue());
                }

                // 適用レートが設定されていない場合
                if ("-1.0".equals(strRate)) {
                    // レート
                    panel.numRate.setValue("");
                    // No rate found: the user must type one. The home amount and tax are blanked
                    // and locked until then.
                    panel.numRate.setEditable(true);
                    // 本邦通貨入力額
                    panel.numJapaneseCurrencyAmount.setValue("");
                    panel.numJapaneseCurrencyAmount.setEditable(false);

                    // 消費税
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                } else {
                    // レート(編集可)
                    panel.numRate.setEditable(true);
                    panel.numRate.setValue(strRate);
                    // レートのフォーマット
                    kinGakuFieldFormat(4, panel.numRate);

                    // Converts only a non-zero amount; zero or blank is copied as is. The rate is
                    // used as the text shown before kinGakuFieldFormat reformats it.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        // 本邦通貨入力額
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                            curCode, kaiCode);
                        panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);
                        panel.numJapaneseCurrencyAmount.setEditable(true);
                    } else {
                        panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                        panel.numJapaneseCurrencyAmount.setEditable(true);
                    }
                }
            }
            // 入力金額 のフォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
            // 本邦通貨入力額のフォーマット
            kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

            // 消費税金額再計算
            if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)) {
                // 消費税金額算出
                zeiKeisai(panel.ctrlTaxDivision.getValue());
            }

            // 各金額の再計算
            calculate();

        } else {
            // Unknown currency: warn, drop the typed text and keep focus here. Returning false
            // lets the focus-lost caller refuse to move on.
            showMessage(panel, "W00081", "C00665");
            panel.txtCurrencyCode.clearOldText();
            panel.txtCurrencyCode.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * レートを取得する
     *
     * @param curCode
     * @param date
     * @return レート
     * @throws IOException
     */
    protected String getRate(String curCode, Date date) throws IOException {

        addSendValues("flag", "findRate");
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        addSendValues("curCode", curCode);
        addSendValues("occurDate", DateUtil.toYMDHMSString(date));
        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        //レート情報
        Map<String, String> map = (Map<String, String>) getResult();
        // A missing CUR_RATE comes back as "", which is neither the "-1.0" marker nor a parseable
        // number.
        String strRate = Util.avoidNull(map.get("CUR_RATE"));

        return strRate;
    }

    /**
     * 消費税レファレンスボタン押下時に、消費税のレファレンスを表示する
     *
     * @param bfield
     *
     */
    protected void szeiMstSearch(TButtonField bfield) {

        try {

            if (slipDateIsBlank()) {
                return;
            }

            // 消費税リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 7);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

            // 起動時にコードをセットし、レファレンスの一覧を取得
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // 選択を押下し、該当データが選択されている場合
            if (dialog.isSettle()) {

                String[] strs = dialog.getCurrencyInfo();
                // 選択されたコードをコンポーネントにセット
                bfield.setValue(strs[0]);
                bfield.setNoticeValue(strs[1]);

                // 税区分コードから消費税(外税)金額を取得
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The tax depends on item codes, amount, currency, rate and rate date, all read
                // inside findZeiInfo. They must be filled before a tax code is chosen.
                findZeiInfo(strs[0]);
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 税コードから消費税情報を取得し、消費税額を設定する
     *
     * @param zeiCode
     * @throws IOException
     */

    protected void findZeiInfo(String zeiCode) throws IOException {

        addSendValues("flag", "findZeiInfo");
        addSendValues("zeiCode", Util.avoidNull(zeiCode));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目情報
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        // 会社コードセット
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        // 入力金額 設定該当なし
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        // A blank amount is sent as "0" so the server can still return the tax division data.
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);

        // 通貨コードセット
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        // A blank currency code falls back to the base currency.
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        // レート(編集可)
        if (panel.numRate.isEditable()) {
            // currencyRate is sent only while the rate is editable, which excludes the base
            // currency (locked to 1.0000). Commas are stripped, e.g. "1,234.5000" becomes
            // "1234.5000". In the no-rate case this sends "" until the user types a rate.
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        addSendValues("currencyCode", currencyCode);

        // 外税フラグを送信
        if (panel.rdoTaxInclusive.isSelected()) {
            // Tax-inclusive radio sends "home", otherwise "foreign".
            addSendValues("zeiFlag", "home"); // 内税
        } else {
            addSendValues("zeiFlag", "foreign"); // 外税
        }

        // レートの基準日
        if (panel.dtOccurrenceDate.getValue() != null) {
            // 発生日付をセット
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        //税区分情報
        Map<String, String> map = (Map<String, String>) getResult();

        // 税区分マスタにデータが登録されている場合
        if (!map.isEmpty()) {
            // The name is set first, but a reply with only one entry takes the else branch, which
            // clears the name again and treats the code as having no tax.
            panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));

            /** 内税・外税 **/
            if (1 < map.size()) {

                // 消費税額を取得
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                // 該当なし
                if (Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                    // With no input amount the tax field stays blank, even though the server
                    // computed a tax on "0".
                    szeiMoney = "";
                }

                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // Division "0" locks the tax field and "1" or "2" unlock it. Any other value
                // leaves editability as it was.
                zeiKbn = Util.avoidNull(map.get("division"));
                // 消費税額入力不可
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // 自動計算
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);

                    // 手動入力
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }
                // A zero tax rate blanks and locks the tax amount whatever the division says. The
                // rate text must parse as a double.
                this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                if (Double.parseDouble(this.taxRate) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 各金額の再計算
                calculate();

                // 消費税額フォーマット
                kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);
            }
            // 消費税を含まない場合
            else {
                panel.ctrlTaxDivision.setNoticeValue("");
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);

                // Focus goes back to the tax division so an unusable code can be re-entered.
                panel.ctrlTaxDivision.requestTextFocus();

                // 各金額の再計算
                calculate();
            }

            // データが一件も無い場合
        } else {
            panel.ctrlTaxDivision.setNoticeValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);

            panel.ctrlTaxDivision.requestTextFocus();

            // 各金額の再計算
            calculate();

        }

    }

    /**
     * 税計算
     *
     * @param zeiCode
     *
     * @throws IOException
     */
    protected void zeiKeisai(String zeiCode) throws IOException {

        // Sends the same findZeiInfo request as findZeiInfo() but only refreshes the tax amount.
        // It leaves the division name alone and skips calculate(), because processCurByCurCode()
        // recalculates after calling it. A reply holding only one entry leaves the tax fields
        // unchanged.
        addSendValues("flag", "findZeiInfo");
        addSendValues("zeiCode", Util.avoidNull(zeiCode));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目情報
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        // 会社コードセット
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        // 入力金額 設定該当なし
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);
        // 通貨コードセット
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        // レート(編集可)
        if (panel.numRate.isEditable()) {
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        addSendValues("currencyCode", currencyCode);

        // 外税フラグを送信
        if (panel.rdoTaxInclusive.isSelected()) {
            addSendValues("zeiFlag", "home"); // 内税
        } else {
            addSendValues("zeiFlag", "foreign"); // 外税
        }

        // レートの基準日
        if (panel.dtOccurrenceDate.getValue() != null) {
            // 発生日付をセット
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request("MG0270InputTransferSlipPatternListServlet")) {
            errorHandler(panel);
        }

        //税区分情報
        Map<String, String> map = (Map<String, String>) getResult();

        // 税区分マスタにデータが登録されている場合
        if (!map.isEmpty()) {

            /** 内税・外税 **/
            if (1 < map.size()) {

                // 消費税額を取得
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

                // zeiKbn keeps the last division returned, "" when absent.
                zeiKbn = Util.avoidNull(map.get("division"));

                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // 消費税額入力不可
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // 自動計算
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);

                    // 手動入力
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                if (Double.parseDouble(this.taxRate) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 消費税額フォーマット
                kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);

            }

            // データが一件も無い場合
        } else {
            // An empty reply means the tax code is unknown; the tax amount is cleared and locked.
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }

    }

}
