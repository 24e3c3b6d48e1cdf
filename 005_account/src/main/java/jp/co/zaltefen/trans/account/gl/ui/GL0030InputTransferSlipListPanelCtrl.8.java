package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票入力一覧画面コントローラ
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    // 画面
    protected GL0030InputTransferSlipListPanel panel = null;

    /** 機能 */
    protected String operation = null;

    /** 経理規定区分 */
    protected String keiriKbn = "";

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 基軸通貨の数値フォーマット */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 通貨の数値フォーマット */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 通貨の小数点以下桁数 */
    protected String rowCurrencyCurDec = "0";

    /** 初期Map */
    protected Map<String, String> mapInitDetailData = null;

    /** 税率 */
    protected String taxRate = "0.0";

    /** 税区分 */
    protected String taxKbn = "2";

    /** 用途区分 */
    protected String usKbn = "0";

    /** 残高内訳選択フラグ */
    protected boolean isSelectedZanDetail;

    /** 基軸通貨コード表示桁数 */
    protected int baseCurrencyCodeDigit;

    /**
     * 同じなHMが選択できるようにセット
     * 
     * @param strHmFlg1
     */
    protected void setHm1Editable(String strHmFlg1) {
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
    }

    /**
     * 取引先を再検索し、存在しない場合はクリアする
     * 
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        // 取引先
        String customerCode = panel.ctrlCustomer.getValue();

        // An empty customer code is left as it is; only a non-empty code is looked up again.
        if (Util.isNullOrEmpty(customerCode)) {
            return;
        }

        Map<String, String> map = findCustomer(customerCode);
        // The field is cleared only when existFlag is exactly "0". Any other value, or a missing
        // key, keeps the code.
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

    /**
     * 明細サマリの他のMAPデータセット
     * 
     * @param map
     */
    protected void setDetailDataByOther(Map<String, String> map) {

        // 通貨小数点以下桁数
        String intDecKeta = Util.avoidNull(map.get("decKeta"));

        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());

        // 入力通貨の計上があっていたかの精査するよう、金額を一時保存する
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());

        // 通貨フォーマットを取得
        String format = setNumberFormat(intDecKeta);

        // 入力金額再編集
        strInputAmount = getFormattedNumber(strInputAmount, format);
        panel.numDtlInputAmount.setValue(strInputAmount);

        // Editability is reset first because an earlier call may have locked these fields when no
        // rate was found.
        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);

        // 入力通貨が基軸通貨の場合
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // The base currency always converts at a fixed rate of 1.0000, so the rate cannot be
            // edited.
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);

            // For the base currency the base amount is the input amount itself.
            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            // The rate stays locked while a balance detail is selected.
            panel.numDtlRate.setEditable(!isSelectedZanDetail);
            // 外貨レートを設定
            String strRate = Util.avoidNull(map.get("curRate"));
            // A rate of "-1.0" means no rate was found. The early return skips all later steps, so
            // rowCurrencyCurDec, taxRate, taxKbn and usKbn keep their previous values.
            if ("-1.0".equals(strRate)) {
                // 該当する外貨レートがない場合
                panel.numDtlRate.setValue("");

                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                return;

            } else {
                panel.numDtlRate.setValue(strRate);
            }
        }

        // This compares the formatted text, so only exactly "0" takes the zero branch below.
        if (!"0".equals(strInputAmount)) {
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));

            // 入力金額は基軸通貨の限界値を超える場合
            if (Util.isOverAmount(japaneseCurrency)) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");

                panel.numDtlInputAmount.requestTextFocus();
            } else {

                // 基軸通貨フォーマットを取得
                panel.numDtlBaseAmount.setValue(getFormattedNumber(japaneseCurrency, baseCurrencyNumberFormat));

                String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));

                // 消費税金額フォーマットを取得
                panel.numDtlTaxAmount.setValue(getFormattedNumber(inputConsumptionTaxAmount, format));
            }
        } else {
            // A zero input shows zero in both formats: base currency decimals for the base amount,
            // row currency decimals for the tax.
            panel.numDtlBaseAmount.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
            panel.numDtlTaxAmount.setValue(getFormattedNumber("0", format));
        }

        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // This runs after the amounts are filled, so the base amount can no longer drift from
            // the input amount.
            panel.numDtlBaseAmount.setEditable(false);
        }

        // The empty check must stay first: the short circuit keeps "" away from
        // Double.parseDouble. Any other non-numeric rate still throws NumberFormatException.
        if (Util.avoidNull(map.get("taxRate")).equals("")
                || (Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0)) {
            // 消費税金額
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        // Formatting and the lookup above may have filled amounts for a blank input. The original
        // text was saved first so all three can be blanked again here.
        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }
        // 通貨小数点以下桁数
        rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
        rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
        // 税率を設定
        taxRate = Util.avoidNull(map.get("taxRate"));
        // Only the exact text "0.0" counts as no tax. "0" or "" take the else branch. Codes: 2
        // non-taxable, 0 tax exclusive, 1 otherwise, matching column 10 in setSwkDtlTable.
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";
        } else {
            // 外税の場合
            if (panel.rdoTaxExclusive.isSelected()) {
                taxKbn = "0";
            } else {
                // その以の場合
                taxKbn = "1";
            }
        }

        usKbn = Util.avoidNull(map.get("division"));
        // An empty or "0" division overrides the rate-based choice above. It forces usKbn "0" and
        // taxKbn "2", so it must stay after that choice.
        if ("0".equals(usKbn) || "".equals(usKbn)) {
            // 消費税金額
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }
    }

    /**
     * 修正の伝票のデータ(伝票番号、証憑番号、摘要)設定
     * 
     * @param map 戻るのMap
     * @throws ParseException
     */
    protected void setHeaderByModifyValue(Map map) throws ParseException {
        // 機能が伝票の修正の場合
        if ("modifySlip".equals(operation)) {
            // Only a slip being modified keeps its number, update count and date. Any other
            // operation starts a new slip with a blank number and count 0, and leaves the date
            // untouched.
            panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));
            // DEN_DATE that cannot be parsed raises ParseException to the caller.
            panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))));
        } else {
            panel.ctrlSlipNumber.setValue(""); // 伝票番号
            panel.numNumberOfSlipModify.setValue("0"); // 更新回数
        }
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));

        // 摘要
        panel.txtSlipOutLineCode.setEditable(true);
        // The code field is made editable before its value is set.
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(map.get("TEK_CODE")));
        panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK")));

        // The check box is reset before the map decides, so a previous slip's state never carries
        // over.
        panel.chkClosingEntry.setSelected(false);

        if ("1".equals(keiriKbn)) {
            // 決算
            panel.chkClosingEntry.setVisible(true);
            // A missing KSN_KBN is not "0": the box is ticked and the stage is set to "".
            if (!"0".equals(map.get("KSN_KBN"))) {
                panel.chkClosingEntry.setSelected(true);
                // 決算状況
                panel.numClosingAccountsStage.setValue(Util.avoidNull(map.get("KSN_KBN")));
            } else {
                // 決算状況
                panel.numClosingAccountsStage.setValue("");
            }
        } else {
            // Outside keiriKbn "1" both the check box and the stage are hidden.
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }
    }

    /**
     * サーバ側から取得の基軸通貨、経理規定区分、初期Mapを設置し
     * 
     * @param map 取得のMap
     */
    protected void setInitOtherData(Map<String, String> map) {
        // 基軸通貨
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));

        // 基軸通貨小数点以下桁数
        baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA")));

        // 通貨小数点以下桁数
        rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
        // Until a row currency is chosen, rows use the base currency format.
        rowCurrencyNumberFormat = baseCurrencyNumberFormat;

        // 経理規定区分
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 税率
        taxRate = "0.0";
        // 税区分
        taxKbn = "2";

        // A new map per call, created before setMapInitDetailData, which writes into it.
        mapInitDetailData = new HashMap<String, String>();
        setMapInitDetailData(map);

        // 基軸通貨小数点以下桁数
        baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

        // 起票合計欄・差引額欄小数点以下桁数
        panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        // All totals and the difference use base currency decimals.
        panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit);

    }

    /**
     * 初期Mapをセット
     * 
     * @param mapInitDetailData
     */
    protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {
        // 会社コード
        this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
        // 会社コード名称
        this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));
        // 部門コード
        this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
        // 部門コード名称
        this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));
        // 科目名称
        this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
        // 補助科目名称
        this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
        // 内訳科目名称
        this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));
        // 内訳区分
        this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));
        // 基軸通貨
        this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));
        // 税区分
        this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));

        // 経理分析コード1
        this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
        // 経理分析コード1名称
        this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));
        // 経理分析コード2
        this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
        // 経理分析コード2名称
        this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));
        // 経理分析コード3
        this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
        // 経理分析コード3名称
        this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));
        // 経理分析コード4
        this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
        // 経理分析コード4名称
        this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));
        // 経理分析コード5
        this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
        // 経理分析コード5名称
        this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));
        // 経理分析コード6
        this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
        // 経理分析コード6名称
        this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));

        // 非会計区分1
        this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
        // 非会計区分1名称
        this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));
        // 非会計区分2
        this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
        // 非会計区分2名称
        this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));
        // 非会計区分3
        this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
        // 非会計区分3名称
        this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));

        // 通貨小数点以下桁数
        this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));

        // Only the listed keys are copied. The parameter hides the field of the same name, so
        // reads use the argument and writes use this.mapInitDetailData. A missing key is stored as
        // null.
        this.mapInitDetailData.put("cmpKisyu", mapInitDetailData.get("cmpKisyu"));
        // システム区分
        this.mapInitDetailData.put("sysKbn", mapInitDetailData.get("sysKbn"));
        this.mapInitDetailData.put("sysKbn1", mapInitDetailData.get("sysKbn1"));
    }

    /**
     * 小数点以下の桁数セットため、数字のフォーマットセット
     * 
     * @param decKeta
     * @return
     */
    protected String setNumberFormat(String decKeta) {
        // Empty or non-numeric input falls back to zero decimals.
        if (!Util.isNumber(decKeta)) {
            return "#,##0";
        }

        // The method name says set, but nothing is stored; the caller keeps the returned pattern.
        return NumberFormatUtil.makeNumberFormat(Integer.parseInt(decKeta));
    }

    /**
     * ノットのセット
     * 
     * @param bfield
     * @param noticeValue ノット値
     */
    protected void setNoticeValue(TButtonField bfield, String noticeValue) {
        bfield.setNoticeValue(noticeValue);
    }

    /**
     * 上部ヘッダエリアのボタンの状態
     */
    protected void setOtherDataByModifyValue() {
        // 機能が伝票の修正の場合
        if ("modifySlip".equals(operation)) {
            // 伝票削除ボタン押下可能
            panel.btnDeleteSlip.setEnabled(true);
        } else {
            // 伝票削除ボタン押下不可
            panel.btnDeleteSlip.setEnabled(false);
        }
        // 行複写ボタン押下不可
        panel.btnCopyRow.setEnabled(false);
        // 行削除ボタン押下不可
        panel.btnDeleteRow.setEnabled(false);

        // 金額合計
        calculateSumKin();
    }

    /**
     * サーバ側から取得のテーブルデータをセット
     * 
     * @param tableData
     */
    protected void setSwkDtlTable(List tableData) {

        String strData = "";
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = tableData.iterator();
        int row = 0;

        while (recordIte.hasNext()) {
            List list = (List) recordIte.next();
            // 明細区分の通貨の小数点以下の桁数
            String numberFormat = (String) list.get(75);
            numberFormat = setNumberFormat(numberFormat);

            Iterator dataIte = list.iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;

            while (dataIte.hasNext()) {
                strData = Util.avoidNull(dataIte.next());

                // Tax code to word: "0" exclusive, "1" the other taxed kind, anything else
                // non-taxable. isZeroNumDifference compares against these words.
                if (column == 10) {
                    if ("0".equals(strData)) {
                        strData = getWord("C00337"); // 外税
                    } else if ("1".equals(strData)) {
                        strData = getWord("C00023"); // その以
                    } else {
                        strData = getWord("C01971"); // 非課税
                    }
                }

                if (column == 13) {
                    strData = "".equals(strData) ? "" : strData + "%";
                }

                // レート
                if (column == 16) {
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, Integer.valueOf(4));
                }

                // 基軸通貨金額
                if (column == 14 || column == 18 || column == 21 || column == 93) {
                    // For base amounts "0" shows as blank, while "" is still passed to the
                    // formatter.
                    strData = "0".equals(strData) ? "" : getFormattedNumber(strData, baseCurrencyNumberFormat);
                }

                // 入力通貨金額
                if (column == 17 || column == 19 || column == 20 || column == 44) {
                    // For input amounts "" stays blank and "0" is formatted.
                    strData = "".equals(strData) ? "" : getFormattedNumber(strData, numberFormat);
                }

                // 日付
                if (column == 40) {
                    // Keeps the first 10 characters of a "yyyy-MM-dd ..." value and turns dashes
                    // into slashes. Shorter text is only re-slashed.
                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }

                    strData = strData.replaceAll("-", "/");
                }

                // 伝票複写の場合
                if (column == 81 && "copySlip".equals(operation)) {
                    strData = "";
                }

                // The index always equals the current size, so this appends.
                colum.add(column, strData);
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        // 取得の明細データをセットため、明細Table を再描画
        panel.setJournalDataList(cells);
    }

    /**
     * ダイヤログの表示
     * 
     * @param dialog ダイヤログ
     * @param bfield ButtonField
     * @return true:変更あり
     */
    protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {
        // 既入力
        if (!Util.isNullOrEmpty(bfield.getValue())) {
            // An already entered code pre-fills the dialog's search.
            dialog.setCode(String.valueOf(bfield.getValue()));
            dialog.searchData(false);
        }

        // 画面表示
        dialog.show();

        // 選択されていない場合
        if (!dialog.isSettle()) {
            // Cancelling leaves the field unchanged and reports no change.
            return false;
        }

        // Element 0 is the code and element 1 the notice text.
        String info[] = dialog.getCurrencyInfo();
        bfield.setValue(info[0]);
        bfield.setNoticeValue(info[1]);
        // The change flag is read before focus moves.
        boolean isChanged = bfield.isValueChanged();
        bfield.requestTextFocus();
        return isChanged;
    }

    /**
     * オブジェクトを文字列に変換する
     * 
     * @param obj Object
     * @param strDefault デフォルト文字列
     * @return String
     */
    protected String obj2Str(Object obj, String strDefault) {
        // null and "" both yield the default.
        String str = Util.avoidNull(obj);
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 借貸差・消費税差の検証
     * 
     * @return true:ゼロサム
     */
    protected boolean isZeroNumDifference() {

        // With no cells the difference stays zero, so an empty table counts as balanced.
        Vector cells = panel.getDs().getCells();
        // 借方合計金額
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // 借方合計消費税金額
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // 貸方金額合計
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // 貸方合計消費税金額
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // 借貸差
        BigDecimal numDifference = new BigDecimal("0");
        // 左消費税差
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // 右消費税差
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // 臨時変数
        BigDecimal num = BigDecimal.ZERO;

        if (cells != null) {
            // 臨時行変数
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);

                // 借方の場合
                if ("0".equals(rowVector.get(53))) {

                    // 借方合計金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 借方合計消費税金額
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // 外税の場合
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                }

                // 貸方の場合
                else if ("1".equals(rowVector.get(53))) {
                    // 貸方合計金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 貸方合計消費税金額
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    // 外税の場合
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }

                // 貸方合計金額
                numCreditAmountTotal = numCreditAmountTotal.add(getSpreadHm1NumValue(rowVector));
            }

            // 借貸差＝左消費税合計＋計上合計－（右消費税合計＋貸方合計金額）
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            // 残借差の値
            numDifference = num;
        }

        // compareTo ignores scale, so 0.00 also counts as zero.
        if (numDifference.compareTo(BigDecimal.ZERO) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * カレンダーコンポーネントに値を設定
     * 
     * @param tCalendar TLabelPopupCalendar
     * @param value カレンダーに設定する日付値
     * @param enable true:編集可
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        // Enabled and editable always change together.
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
        tCalendar.setValue(value);
    }

    /**
     * カレンダーコンポーネントから値を取得する
     * 
     * @param tCalendar TLabelPopupCalendar
     * @return String yyyy/MM/dd形式の文字列
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }

        return DateUtil.toYMDString(date);
    }

    /**
     * カレンダーコンポーネントから値を取得する
     * 
     * @param tCalendar TLabelPopupCalendar
     * @return String yyyy/MM/dd HH:mm形式の文字列
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }

        // 時間の取得の場合(カレンダー種類 5)
        if (tCalendar.getCalendarType() == 5) {
            return DateUtil.toYMDHMString(date);
        }

        return DateUtil.toYMDString(date);
    }

    /**
     * 入力した金額は正の数字であるのかを判定
     * 
     * @param value
     * @return true:正の数字
     */
    protected boolean isPositiveNumber(String value) {
        // null and "" are not positive.
        if ("".equals(Util.avoidNull(value))) {
            return false;
        }

        // Non-numeric or comma-formatted text throws NumberFormatException here.
        BigDecimal num = new BigDecimal(value);
        if (num.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }

        return false;
    }

    /**
     * スプレッドの長さを配列へ格納し、取得
     * 
     * @param sJournal TTable
     * @return String[] 各列の長さ
     */
    protected String[] getSpreadWidths(TTable sJournal) {

        // 45 slots, not in column order. Slots 0–13 are columns 0–13, then 18, 19, 21–39 and
        // 41–43. Columns 15, 16, 44, 14, 17, 20 and 40 come last. Callers depend on this slot
        // order.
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

        // A width reported as -1 becomes an empty string.
        for (int i = 0; i < 45; i++) {
            // "-1" を空文字に置換
            widths[i] = widths[i].replaceAll("-1", "");
        }

        return widths;
    }
}
