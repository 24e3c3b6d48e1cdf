package jp.co.zaltefen.trans.account.gl.ui;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 流動資金伝票入力パネルのコントローラ
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    // ============== フィールド　ここから ============================

    /** 画面項目参照用 */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 外部処理要求フラグ */
    protected String operation = "initial";

    /** 行追加、変更のフラグ */
    protected int rowFlag = 0;

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 基軸通貨小数点以下桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** ログインユーザーの部門コード */
    protected String loginUsrDepCode = "";

    /** ログインユーザーの部門略称 */
    protected String loginUsrDepNameS = "";

    /** 伝票日付コンポーネントの伝票日付変更前文字列 */
    protected String oldDtSlipDate = "";

    /** 伝票日付コンポーネントの変更タイミング制御フラグ */
    protected String slipDateOperationFlg = "initial";

    /** 詳細情報選択行フラグ */
    protected boolean isSelectedZanDetail;

    /**
     * 流動資金伝票入力パネルのヘッダー初期値を設定する。
     *
     * @param data
     */
    protected void initHeadData(Map data) {
        // 伝票日付の確定後でない時のみ
        if (slipDateOperationFlg != "fainaraiz") {

            // A CLOSE_DATE that does not parse as a date leaves the slip date empty instead of
            // aborting header initialisation. The value shown afterwards is kept in oldDtSlipDate
            // either way.
            try {
                // 伝票日付
                Date slipFDate = DateUtil.toYMDDate((String) data.get("CLOSE_DATE"));
                setCalendarComponent(panel.dtSlipDate, slipFDate, true);
            } catch (ParseException e) {
                // clear
                setCalendarComponent(panel.dtSlipDate, null, true);
            }

            // 伝票日付変更前の値を保持
            oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        }

        // 伝票番号
        panel.ctrlSlipNumber.setEditable(false);
        panel.ctrlSlipNumber.setValue("");

        // 更新回数
        panel.ctrlNumberOfSlipModify.setEditable(true);
        // The field is unlocked only long enough to write the value, so the modify count always
        // ends up read-only. The same unlock, write, lock order is used for the currency code, the
        // clear helpers and the detail fields.
        panel.ctrlNumberOfSlipModify.setValue("0");
        panel.ctrlNumberOfSlipModify.setEditable(false);

        // ﾍｯﾀﾞ適用部門
        // Button
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(true);
        // TextField
        panel.ctrlHeadderAppropriateDepartment.getField().setEditable(true);
        // The login user's department code is kept in a field as well as shown. A null DEP_CODE
        // becomes an empty string.
        loginUsrDepCode = Util.avoidNull(data.get("DEP_CODE"));
        panel.ctrlHeadderAppropriateDepartment.setValue(loginUsrDepCode);
        // Notice
        panel.ctrlHeadderAppropriateDepartment.getNotice().setEditable(false);
        loginUsrDepNameS = (String) data.get("DEP_NAME_S");
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(loginUsrDepNameS);
        // OldValue
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();

        // This runs after pushOldText, so the handler sees the current department and its saved
        // previous text as equal.
        changedHeaderDepartment();

        // ﾍｯﾀﾞ科目
        panel.ctrlHeaderItemUnit.clearCode();

        // ﾍｯﾀﾞ摘要
        panel.btnSlipOutLine.setEnabled(true); // Button 摘要
        panel.txtSlipOutLineCode.setEditable(true); // TextField 摘要
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setEditable(true); // 摘要名
        panel.txtSlipOutLine.setValue("");

        // ﾍｯﾀﾞ入金/出金
        panel.rdoCashIn.setEnabled(true);
        panel.rdoCashOut.setEnabled(true);
        // The header always starts as a cash-in slip.
        panel.rdoCashIn.setSelected(true);// デフォルトは入金

        // ﾍｯﾀﾞ通貨
        // Button 通貨
        panel.btnHeadderCurrency.setEnabled(false);
        // TextField 通貨
        baseCurrencyCode = Util.avoidNull(data.get("BASE_CURRENCY"));
        panel.txtHeadderCurrencyCode.setEditable(true);
        panel.txtHeadderCurrencyCode.setText(baseCurrencyCode);
        panel.txtHeadderCurrencyCode.setEditable(false);
        // ﾍｯﾀﾞﾚｰﾄ
        panel.numHdrRate.setValue("1.0000");
        panel.numHdrRate.setEditable(false);

        // ﾍｯﾀﾞ入力金額
        String strHeadderInputAmountTitle = getWord("C00666");// 入力金額
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);
        // Both zero amounts use the base-currency decimal digits in baseCurrencyCodeDigit. This
        // method does not set that field, so it keeps whatever value it already had (initially 0).
        panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        panel.numHdrInputAmount.setEditable(true);
        // ﾍｯﾀﾞ基軸通貨金額
        panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        panel.numHdrBaseAmount.setEditable(false);

        // ﾍｯﾀﾞ証憑番号
        panel.ctrlEvidenceNumber.getField().setEditable(true);
        panel.ctrlEvidenceNumber.getField().setValue("");

        // ﾍｯﾀﾞ伝票印刷停止
        String strPrintKbn = (String) data.get("PRINT_KBN");
        // Only "1" shows the print-stop check box. "0", null and any other value hide it.
        if ("0".equals(strPrintKbn)) {
            // 非表示
            panel.chkPrintSlipStop.setVisible(false);
        } else if ("1".equals(strPrintKbn)) {
            panel.chkPrintSlipStop.setVisible(true);
            panel.chkPrintSlipStop.setEnabled(true);
        } else {
            panel.chkPrintSlipStop.setVisible(false);
        }
        String strPrintDef = (String) data.get("PRINT_DEF");
        // Only "1" leaves print-stop unchecked. "0", null and any other value check it.
        if ("0".equals(strPrintDef)) {
            panel.chkPrintSlipStop.setSelected(true);
        } else if ("1".equals(strPrintDef)) {
            panel.chkPrintSlipStop.setSelected(false);
        } else {
            panel.chkPrintSlipStop.setSelected(true);// default
        }

        // ﾍｯﾀﾞ決算仕訳
        String strKeiriKbn = (String) data.get("KEIRI_KBN");
        // The closing stage and check are cleared before their visibility is decided, so hidden
        // controls never keep an old value.
        panel.ctrlClosingAccountsStage.setValue("");
        panel.chkClosingEntry.setSelected(false);
        // Only "0" hides the closing-entry controls. Any other value, including null, shows them.
        if ("0".equals(strKeiriKbn)) {
            panel.chkClosingEntry.setVisible(false);
            panel.ctrlClosingAccountsStage.setVisible(false);
        } else {
            panel.chkClosingEntry.setVisible(true);
            panel.ctrlClosingAccountsStage.setVisible(true);
        }
    }

    /**
     * 流動資金伝票入力パネルのヘッダーエリアを既存伝票のデータを反映させて設定する。
     *
     * @param data
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    protected void setHeaderByModifyValue(Map data) throws ParseException {
        // Only a modify keeps the existing slip number, update count and slip date, and locks cash
        // in/out. Every other operation starts with a blank number and a count of 0. A DEN_DATE
        // that does not parse throws ParseException to the caller.
        if ("modifySlip".equals(operation)) {
            // 修正時は既存の伝票番号から
            // Set SlipNo
            panel.ctrlSlipNumber.setValue(Util.avoidNull(data.get("DEN_NO")));
            // Set SlipNo Constancy
            swkDenNo = Util.avoidNull(data.get("DEN_NO"));
            // Set Count Of Number Of Slip Modify
            panel.ctrlNumberOfSlipModify.setValue(Util.avoidNull(data.get("UPD_CNT")));
            // 伝票日付
            setCalendarComponent(panel.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(data.get("DEN_DATE"))), true);
            // ヘッダー 入金 / 出金
            // 修正時は変更不可
            panel.rdoCashIn.setEnabled(false);
            panel.rdoCashOut.setEnabled(false);
        } else {
            // それ以外は初期値設定用
            panel.ctrlSlipNumber.setValue("");
            // Set SlipNo Constancy
            swkDenNo = "";
            // Set Count Of Number Of Slip Modify
            panel.ctrlNumberOfSlipModify.setValue("0");
            // ヘッダー 入金 / 出金
            panel.rdoCashIn.setEnabled(true);
            panel.rdoCashOut.setEnabled(true);
        }
        // ﾍｯﾀﾞ適用部門
        // TextField
        panel.ctrlHeadderAppropriateDepartment.setValue(Util.avoidNull(data.get("DEP_CODE")));
        // Notice
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(Util.avoidNull(data.get("DEP_NAME_S")));
        // OldValue
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
        // 部門変更時の処理
        changedHeaderDepartment();

        // ﾍｯﾀﾞ摘要
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(data.get("TEK_CODE"))); // TextField 摘要
        panel.txtSlipOutLine.setValue(Util.avoidNull(data.get("TEK"))); // 摘要名

        // ヘッダー 入金 / 出金
        // Cash 表示状態
        String dataKbn = (String) data.get("DATA_KBN");
        // "11" selects cash in and "12" selects cash out. Any other DATA_KBN leaves the radio
        // selection as it was and runs neither handler.
        if ("11".equals(dataKbn)) {
            // 入金
            panel.rdoCashIn.setSelected(true);
            processCashIn();
        } else if ("12".equals(dataKbn)) {
            // 出金
            panel.rdoCashOut.setSelected(true);
            processCashOut();
        }

        // ﾍｯﾀﾞ証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(data.get("SEI_NO")));

        // ﾍｯﾀﾞ決算仕訳チェック
        if (panel.chkClosingEntry.isVisible()) {
            // This is read only when the check box is visible, that is, when initHeadData saw a
            // KEIRI_KBN other than "0". Any KSN_KBN other than "0" checks the box and is shown as
            // the closing stage.
            String strSwkKsnKbn = (String) data.get("KSN_KBN");
            if ("0".equals(strSwkKsnKbn)) {
                panel.chkClosingEntry.setSelected(false);
                panel.ctrlClosingAccountsStage.setValue("");
            } else {
                panel.chkClosingEntry.setSelected(true);
                panel.ctrlClosingAccountsStage.setValue(strSwkKsnKbn);
            }
        }

        // 科目(科目,補助科目,内訳科目)を設定
        String kmkCode = Util.avoidNull(data.get("KMK_CODE"));
        String hkmCode = Util.avoidNull(data.get("HKM_CODE"));
        String ukmCode = Util.avoidNull(data.get("UKM_CODE"));
        // 科目
        panel.ctrlHeaderItemUnit.getTItemField().setEnabledButtonField(true);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(true);
        panel.ctrlHeaderItemUnit.getTItemField().setValue(kmkCode);
        // Codes follow the item hierarchy. A sub-item is set only with an item, and a breakdown
        // item only when a sub-item is present.
        if (!Util.isNullOrEmpty(hkmCode)) {
            panel.ctrlHeaderItemUnit.getTSubItemField().setValue(hkmCode);
            if (!Util.isNullOrEmpty(ukmCode)) {
                panel.ctrlHeaderItemUnit.getTBreakDownItemField().setValue(ukmCode);
            }
        }

        // ﾍｯﾀﾞ通貨コード
        panel.txtHeadderCurrencyCode.setText(Util.avoidNull(data.get("CUR_CODE")));

        // ﾍｯﾀﾞﾚｰﾄ
        panel.numHdrRate.setValue(NumberFormatUtil.formatNumber(Util.avoidNull(data.get("CUR_RATE")), 4));

        // ﾍｯﾀﾞ通貨、基軸通貨金額
        int nDecKeta = Integer.parseInt(convertBlankStringToZero(data.get("DEC_KETA_HDR")));
        // 入力金額(ﾍｯﾀﾞ)
        panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber(data.get("IN_KIN"), nDecKeta));
        // 基軸通貨
        panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(Util.avoidNull(data.get("KIN")),
                baseCurrencyCodeDigit));
        // 基軸通貨の場合はﾚｰﾄ、基軸通貨金額を編集不可
        boolean bol = baseCurrencyCode.equals(Util.avoidNull(data.get("CUR_CODE")));
        // Rate and base amount are editable only when the slip currency differs from the base
        // currency. For a base-currency slip both stay locked.
        panel.numHdrRate.setEditable(!bol);
        panel.numHdrBaseAmount.setEditable(!bol);
    }

    /**
     * 流動資金伝票入力パネルの明細エリアに既存伝票のデータを反映させてセットする。
     *
     * @param tableData
     */
    protected void setDetailByModifyValue(List tableData) {
        setSwkDtlTable(tableData);
    }

    /**
     * ResultSetからTableにデータをセットする。
     *
     * @param tableData
     */
    @SuppressWarnings("unchecked")
    protected void setSwkDtlTable(List tableData) {
        String strData = "";
        // The rows built here replace the journal list as a whole, in record order.
        Vector<Vector> cells = new Vector();

        Iterator recordIte = tableData.iterator();
        int row = 0;
        // Set Data
        while (recordIte.hasNext()) {
            // Each record is a positional list, so every column index below is fixed. Index 75
            // holds the currency's decimal digits (blank counts as 0), and a record with fewer
            // than 76 entries fails here.
            List list = (List) recordIte.next();

            // 通貨小数点以下桁数を取得
            String numberFormat = convertBlankStringToZero(list.get(75));

            Iterator dataIte = list.iterator();

            Vector<String> colum = new Vector<String>();
            int column = 0;
            while (dataIte.hasNext()) {
                strData = Util.avoidNull(dataIte.next());
                // The rate is shown with a percent sign, so "8" becomes "8%". An empty rate stays
                // empty.
                if (column == 13) {
                    // 率(%表示)
                    strData = ("".equals(strData)) ? "" : strData + "%";
                }
                // Unlike columns 18 and 21, this column is formatted even when empty.
                if (column == 14) {
                    // 基軸通貨の桁数で書式化
                    strData = NumberFormatUtil.formatNumber(strData, baseCurrencyCodeDigit);
                }
                if (column == 16) {
                    // レート
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, 4);
                }
                // These amounts use the row currency's digits from index 75. A non-numeric value
                // there throws NumberFormatException.
                if (column == 17 || column == 20 || column == 19 || column == 93) {
                    // 通貨の桁数で書式化
                    strData = ("".equals(strData)) ? "" : NumberFormatUtil.formatNumber(strData, Integer
                            .parseInt(numberFormat));
                }
                if (column == 18 || column == 21) {
                    // 基軸通貨の桁数で書式化
                    strData = ("".equals(strData)) ? "" : NumberFormatUtil.formatNumber(strData, baseCurrencyCodeDigit);
                }
                // The value is cut to its date part and hyphens become slashes. A "yyyy-MM-dd
                // hh:mm:ss" text becomes "yyyy/MM/dd".
                if (column == 40) {
                    // 日付(yyyy/MM/dd)
                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }
                    strData = strData.replaceAll("-", "/");
                }
                if (column == 44) {
                    // 通貨の桁数で書式化
                    strData = NumberFormatUtil.formatNumber(strData, Integer.parseInt(numberFormat));
                }
                // This overwrites column 10, which was added earlier in the same row. It depends
                // on columns being appended in order. Values other than "0", "1" and "2" leave
                // column 10 as loaded.
                if (column == 45) {
                    // 区分に応じて10列目の表示名を設定
                    if ("0".equals(strData)) {
                        colum.set(10, getWord("C00337"));
                    } else if ("1".equals(strData)) {
                        colum.set(10, getWord("C00023"));
                    } else if ("2".equals(strData)) {
                        colum.set(10, getWord("C01971"));
                    }
                }
                // 伝票複写時は値を空白にする
                if (column == 81 && "copySlip".equals(operation)) {
                    strData = "";
                }
                // The column always equals the current size, so this add appends.
                colum.add(column, strData);
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        // 設定
        panel.setJournalDataList(cells);
    }

    /**
     * 伝票入力/修正時の「その他」の項目を初期化する。
     */
    protected void initOtherData() {
        // ボタン制御
        panel.btnNewSlip.setEnabled(true);
        panel.btnModifySlip.setEnabled(true);
        panel.btnCopySlip.setEnabled(true);
        // A new or reset slip starts with slip delete, row copy, row delete and up/down disabled.
        panel.btnDeleteSlip.setEnabled(false);
        panel.btnSettleSlip.setEnabled(true);
        panel.btnJournalDictionary.setEnabled(true);
        panel.btnDisplaySetting.setEnabled(true);
        panel.btnNewRow.setEnabled(true);
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnSettleRow.setEnabled(true);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);
        // 借方合計金額(基軸通貨)
        panel.numDrAmountTotal.setNumberValue(0);
        // 借方合計本体金額(基軸通貨)
        panel.numDrTaxExAmountTotal.setNumberValue(0);
        // 貸方合計金額(基軸通貨)
        panel.numCrAmountTotal.setNumberValue(0);
        // 貸方合計本体金額(基軸通貨)
        panel.numCrTaxExAmountTotal.setNumberValue(0);
        // 貸借差額(基軸通貨)
        panel.numDiffAmount.setNumberValue(0);

    }

    /**
     * ヘッダ部分のデータ全削除
     */
    protected void clearHeaderData() {

        // ﾍｯﾀﾞ伝票番号
        clearCtrlForTLabel(panel.ctrlSlipNumber);
        // ﾍｯﾀﾞ適用部門
        clearCtrlForTButton(panel.ctrlHeadderAppropriateDepartment);
        // ﾍｯﾀﾞ科目
        panel.ctrlHeaderItemUnit.clearCode();
        // ﾍｯﾀﾞ摘要
        clearCtrlForTText(panel.txtSlipOutLineCode);
        // ﾍｯﾀﾞ摘要名
        clearCtrlForTText(panel.txtSlipOutLine);
        // ﾍｯﾀﾞ通貨
        clearCtrlForTText(panel.txtHeadderCurrencyCode);
        // ﾍｯﾀﾞﾚｰﾄ
        clearCtrlForTLabelNum(panel.numHdrRate);
        // ﾍｯﾀﾞ入力金額
        clearCtrlForTLabelNum(panel.numHdrInputAmount);
        // ﾍｯﾀﾞ基軸通貨
        clearCtrlForTLabelNum(panel.numHdrBaseAmount);
        // ﾍｯﾀﾞ証憑番号
        clearCtrlForTLabel(panel.ctrlEvidenceNumber);

    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TButtonField) -> Clear()
     *
     * @param tf
     */
    protected void clearCtrlForTButton(TButtonField tf) {
        // After clearing, the field is left read-only, so a cleared header is locked until
        // something re-enables it.
        tf.setEditable(true);
        tf.setValue("");
        tf.setNoticeValue("");
        tf.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TLabelField) → Clear()
     *
     * @param tl
     */
    protected void clearCtrlForTLabel(TLabelField tl) {
        tl.setEditable(true);
        tl.setValue("");
        tl.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TLabelNumericField) → Clear()
     *
     * @param tln
     */
    protected void clearCtrlForTLabelNum(TLabelNumericField tln) {
        tln.setEditable(true);
        tln.setValue("");
        tln.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TTextField) -> Clear()
     *
     * @param ttf
     */
    protected void clearCtrlForTText(TTextField ttf) {
        ttf.setEditable(true);
        ttf.setValue("");
        ttf.setEditable(false);
    }

    /**
     * 全削除
     */
    protected void clearDetailData() {
        // 会社
        this.panel.ctrlAppropriateCompany.setEnabled(true);
        // The company stays enabled and editable after clearing, unlike most detail fields, which
        // end locked.
        this.panel.ctrlAppropriateCompany.setEditable(true);

        // 科目
        this.panel.ctrlDetailItemUnit.clearCode();
        this.panel.ctrlDetailItemUnit.getTItemField().setEnabled(true);
        this.panel.ctrlDetailItemUnit.getTItemField().setEditable(true);

        // 摘要
        this.panel.txtRowMemoCode.setValue("");
        this.panel.txtRowMemo.setValue("");

        // 発生日
        setCalendarComponent(this.panel.dtOccurrenceDate, null, false);

        // 通貨
        this.panel.txtDetail1CurrencyCode.setEditable(true);
        this.panel.txtDetail1CurrencyCode.setValue("");
        this.panel.txtDetail1CurrencyCode.setEditable(false);

        // 税区分
        this.panel.ctrlTaxDivision.setValue("");
        // The tax division is emptied and locked, and its notice text is cleared as well.
        this.panel.ctrlTaxDivision.setEditable(false);
        this.panel.ctrlTaxDivision.setNoticeValue("");

        // ﾚｰﾄ
        this.panel.numDtlRate.setEditable(true);
        this.panel.numDtlRate.setValue("");
        this.panel.numDtlRate.setEditable(false);

        // 入力金額
        this.panel.numDtlInputAmount.setValue("");

        // 税額
        this.panel.numDtlTaxAmount.setEditable(true);
        this.panel.numDtlTaxAmount.setValue("");
        this.panel.numDtlTaxAmount.setEditable(false);

        // 基軸通貨金額
        this.panel.numDtlBaseAmount.setEditable(true);
        this.panel.numDtlBaseAmount.setValue("");
        this.panel.numDtlBaseAmount.setEditable(false);

        // 取引先
        this.panel.ctrlCustomer.setEditable(true);
        this.panel.ctrlCustomer.setValue("");
        this.panel.ctrlCustomer.setEditable(false);
        this.panel.ctrlCustomer.setNoticeValue("");

        // 社員
        this.panel.ctrlEmployee.setEditable(true);
        this.panel.ctrlEmployee.setValue("");
        this.panel.ctrlEmployee.setEditable(false);
        this.panel.ctrlEmployee.setNoticeValue("");

        // 管理1〜6
        this.panel.ctrlManagement1.setEditable(true);
        this.panel.ctrlManagement1.setValue("");
        this.panel.ctrlManagement1.setEditable(false);
        this.panel.ctrlManagement1.setNoticeValue("");

        this.panel.ctrlManagement2.setEditable(true);
        this.panel.ctrlManagement2.setValue("");
        this.panel.ctrlManagement2.setEditable(false);
        this.panel.ctrlManagement2.setNoticeValue("");

        this.panel.ctrlManagement3.setEditable(true);
        this.panel.ctrlManagement3.setValue("");
        this.panel.ctrlManagement3.setEditable(false);
        this.panel.ctrlManagement3.setNoticeValue("");

        this.panel.ctrlManagement4.setEditable(true);
        this.panel.ctrlManagement4.setValue("");
        this.panel.ctrlManagement4.setEditable(false);
        this.panel.ctrlManagement4.setNoticeValue("");

        this.panel.ctrlManagement5.setEditable(true);
        this.panel.ctrlManagement5.setValue("");
        this.panel.ctrlManagement5.setEditable(false);
        this.panel.ctrlManagement5.setNoticeValue("");

        this.panel.ctrlManagement6.setEditable(true);
        this.panel.ctrlManagement6.setValue("");
        this.panel.ctrlManagement6.setEditable(false);
        this.panel.ctrlManagement6.setNoticeValue("");

        // HM1〜3
        this.panel.ctrlNonAccountingDetail.setEditableHm1(true);
        // The HM fields are left editable after clearing, unlike the management fields.
        this.panel.ctrlNonAccountingDetail.setHm1Value("");
        this.panel.ctrlNonAccountingDetail.setEditableHm2(true);
        this.panel.ctrlNonAccountingDetail.setHm2Value("");
        this.panel.ctrlNonAccountingDetail.setEditableHm3(true);
        this.panel.ctrlNonAccountingDetail.setHm3Value("");

        // 詳細情報選択行フラグOFF
        isSelectedZanDetail = false;

        // 行追加、変更時のフラグクリア
        rowFlag = -999;
    }

}
