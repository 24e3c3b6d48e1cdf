package jp.co.zaltefen.trans.account.gl.ui;

import java.text.ParseException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputCashFlowPatternSeachDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資金繰りパターン一覧 コントロール
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 入金伝票会社Mapデータ */
    protected Map CMP_MST_MAP = null;

    /** 出金伝票会社Mapデータ */
    protected Map CMP_MST_MAP_OUT = null;

    /** 処理モード */
    protected String operation = "";

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 決算区分 */
    protected String keiriKbn = "";

    /** 初期データ */
    protected Map<String, String> startMap = null;

    /** 部門コード */
    protected String loginUsrDepCode = "";

    /** 部門名称 */
    protected String loginUsrDepNameS = "";

    /** 桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細行動作フラグ */
    protected String rowOperation = "initial";

    /** 取引日付Old */
    protected String oldDtSlipDate = "";

    /** 取引日初期化フラグ */
    protected String slipDateOperationFlg = "initial";

    /** 列幅の初期値 */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "",
            "150", "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
            "140", "", "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /**
     * イニシャルチェック
     * 
     */
    protected boolean initCheck() {

        // Returns false when the request fails, when the result carries W00084 or W00085, or when
        // an exception is thrown. Any other result, including no error code, passes.
        try {

            // ﾊﾟﾗﾒｰﾀ情報の設定
            // 処理フラグ
            addSendValues("flag", "initCheck");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());

            // The values added above go with this call. False means the call itself failed, so the
            // result map is not read.
            if (!request("MG0250InputCashFlowPatternListServlet")) {

                errorHandler();
                return false;
            }

            Map map = getResult();
            // 会社への権限がない
            if ("W00084".equals(map.get("ERROR_CODE"))) {
                // W00084 stops the check. The two word codes are the parameters of the message.
                this.showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
                return false;

            } else if ("W00085".equals(map.get("ERROR_CODE"))) {
                // For W00085, ERROR_FLAG picks the message parameters. An ERROR_FLAG matching none
                // of these shows no message, but the check still fails at the return below.
                if ("SYS_KBN".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00980" });
                } else if ("KMK_CNT_TWO".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00914" });
                } else if ("KMK_CNT_THREE".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00915" });
                } else if ("DEP_CODE".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00916" });
                } else if ("EMP_CODE_NOT_EXIST".equals(map.get("ERROR_FLAG"))) {
                    this.showMessage(panel.getParent(), "W00085", new Object[] { "C00913", "C00697" });
                }
                // Any W00085 result fails the check, whatever ERROR_FLAG holds.
                return false;
            }

        } catch (Exception ex) {

            // An exception is reported and counts as a failed check, so the caller never sees it.
            errorHandler(ex);
            return false;
        }
        return true;
    }

    /**
     * 共通使用データ設定処理
     * 
     */
    protected void initialData() {

        // Two requests are sent to the same servlet. The first uses receipt slip type 011 with
        // data kind 11, the second payment slip type 012 with data kind 12. The parameters are
        // added again before each call.
        try {
            // パラメータ情報の設定
            // 処理フラグ
            addSendValues("flag", "initial");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());
            // プログラムＩＤ情報を設定する。
            addSendValues("prgId", "MG0250");
            // 伝票番号
            addSendValues("denNoOld", swkDenNo);
            // 伝票種別
            addSendValues("denSyuCode", "011");
            // ﾃﾞｰﾀ区分（入金）
            addSendValues("dataKbn", "11");

            if (!request("MG0250InputCashFlowPatternListServlet")) {

                errorHandler();
            }

            Map<String, String> map = getResult();
            // The receipt result is copied into its own TreeMap. The header, detail and column
            // setup below read only this copy. CMP_MST_MAP keeps the map object the servlet
            // returned. A TreeMap rejects a null key, so putAll throws if the result holds one.
            startMap = new TreeMap<String, String>();
            startMap.putAll(map);
            // 入金伝票会社Mapデータ
            CMP_MST_MAP = map;

            // パラメータ情報の設定
            // 処理フラグ
            addSendValues("flag", "initial");
            // 会社コード
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // ユーザーコード
            addSendValues("usrCode", getLoginUserID());
            // プログラムＩＤ情報を設定する。
            addSendValues("prgId", "MG0250");
            // 伝票番号
            addSendValues("denNoOld", swkDenNo);
            // 伝票種別
            addSendValues("denSyuCode", "012");
            // ﾃﾞｰﾀ区分（出金）
            addSendValues("dataKbn", "12");
            if (!request("MG0250InputCashFlowPatternListServlet")) {

                errorHandler();
            }

            // The payment result is only stored. It plays no part in the screen setup below.
            Map<String, String> mapout = getResult();
            // 出金伝票Mapデータ
            CMP_MST_MAP_OUT = mapout;

            // 削除ボタン使用不可
            panel.btnDeleteSlip.setEnabled(false);

            /**********************************************************
             * 初期化処理
             **********************************************************/
            // 伝票ヘッダ初期データ設定
            initHeadDataSet(startMap);

            // 伝票明細初期データ設定
            initDetailDataSet(startMap);

            // 伝票明細エリア：データセット
            Vector cell = new Vector();
            // An empty Vector clears every detail row left over from an earlier slip or pattern.
            panel.setJournalDataList(cell);

            // This runs after initHeadDataSet, so the next header setup starts from the initial
            // state again.
            slipDateOperationFlg = "initial";

            // When WIDTH_FLAG is "1", the column widths come from the receipt result. Any other
            // value, or none, falls back to INIT_WIDTHS, which editColmnMap turns into the same
            // map form.
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                panel.setJournalTableColumn(startMap);
            } else {
                panel.setJournalTableColumn(this.editColmnMap(this.INIT_WIDTHS));
            }

            // 伝票番号をクリア
            swkDenNo = "";

        } catch (Exception ex) {

            // An exception stops setup part way through. Whatever was set before it stays as it
            // is.
            errorHandler(ex);
        }
    }

    /**
     * 伝票ヘッダ初期データ設定処理
     * 
     * @param map
     */
    protected void initHeadDataSet(Map map) {

        // 通貨桁数
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        // Integer.parseInt throws NumberFormatException if DEC_KETA is not numeric. That aborts
        // the rest of the header setup and is reported by the caller's catch.
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // 取引日付
        if (slipDateOperationFlg != "fainaraiz") {
            // Without CLOSE_DATE, the slip date and oldDtSlipDate keep their earlier values.
            if (map.get("CLOSE_DATE") != null) {
                try {
                    // oldDtSlipDate is updated only after the date parses. On ParseException the
                    // calendar shows the current date, while oldDtSlipDate keeps its previous
                    // value.
                    panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate((String) map.get("CLOSE_DATE")));
                    // 取引日付をOldValueに設定する
                    oldDtSlipDate = Util.avoidNull(map.get("CLOSE_DATE")).replace("-", "/");

                } catch (ParseException e) {

                    panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());
                }
            }
        }

        // パターン番号
        panel.ctrlPatternNumber.setEditable(true);
        panel.ctrlPatternNumber.setValue("");

        // 修正回数
        panel.CtrlNumberOfSlipModify.setEditable(true);
        // The field is made editable only while the value is set and is read-only afterwards. The
        // same pattern repeats for the rate, amount and detail fields below.
        panel.CtrlNumberOfSlipModify.setValue("0");
        panel.CtrlNumberOfSlipModify.setEditable(false);

        // ヘッダ適用部門(入力ユーザーの所属部門)
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlHeadderAppropriateDepartment.setEditable(true);
        loginUsrDepCode = Util.avoidNull(map.get("DEP_CODE"));
        panel.ctrlHeadderAppropriateDepartment.setValue(loginUsrDepCode);
        // Unlike the code, the short name is not passed through avoidNull, so the notice can be
        // null.
        loginUsrDepNameS = (String) map.get("DEP_NAME_S");
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(loginUsrDepNameS);
        // The loaded code becomes the old text before changedHeaderDepartment runs, so the handler
        // sees the loaded department as the starting value.
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
        changedHeaderDepartment();

        // ヘッダ項目単位
        panel.ctrlHeaderItemUnit.clearCode();

        // ヘッダ適用
        // 適用コードボタン
        panel.btnSlipOutLine.setEnabled(true);
        // 適用コード
        panel.txtSlipOutLineCode.setEditable(true);
        panel.txtSlipOutLineCode.setValue("");
        // 適用名称
        panel.txtSlipOutLine.setEditable(true);
        panel.txtSlipOutLine.setValue("");
        // 入金/出金
        panel.rdoCashOut.setEnabled(true);
        panel.rdoCashIn.setEnabled(true);
        // Cash-in is the default. patternSearch reads this selection to choose data kind 11 or 12.
        panel.rdoCashIn.setSelected(true);

        // ヘッダ入力金額
        String strHeadderInputAmountTitle = getWord("C00666");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // ヘッダ通貨
        panel.btnHeadderCurrency.setEnabled(false);
        panel.txtHeadderCurrencyCode.setEditable(true);
        // 通貨コード
        panel.txtHeadderCurrencyCode.setValue(map.get("BASE_CURRENCY"));
        // initDetailDataSet copies baseCurrencyCode into the detail currency. So the header must
        // be set up before the detail, as initialData does.
        baseCurrencyCode = (String) map.get("BASE_CURRENCY");
        panel.txtHeadderCurrencyCode.setEditable(false);

        // ヘッダレート
        if (!"".equals(panel.txtHeadderCurrencyCode.getValue())) {
            // The rate is 1.0000 only when a base currency is present. An empty currency leaves
            // the rate empty.
            panel.numHeadderRate.setValue("1.0000");
        } else {
            panel.numHeadderRate.setValue("");
        }
        panel.numHeadderRate.setEditable(false);

        // ヘッダ入力金額
        panel.numHeadderInputAmount.setEditable(true);
        // The number of decimal places comes from DEC_KETA. A blank value gives 0 decimal places.
        panel.numHeadderInputAmount.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));

        // ヘッダ日本円金額
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
        panel.numHeadderlJapaneseCurrencyAmount.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
        panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);

        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(true);
        panel.ctrlEvidenceNumber.setValue("");

        // 決算区分
        keiriKbn = (String) map.get("KEIRI_KBN");

        // 決算伝票フラグ
        panel.chkClosingEntry.setSelected(false);

        // 決算段階
        panel.CtrlClosingAccountsStage.setValue("");

        // The closing entry check box and the closing stage field are shown only when KEIRI_KBN is
        // "1". Null or any other value hides them.
        if ("1".equals(this.keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);
            panel.CtrlClosingAccountsStage.setVisible(true);

        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.CtrlClosingAccountsStage.setVisible(false);
        }
    }

    /**
     * 伝票明細初期データ設定処理
     * 
     * @param map
     */
    protected void initDetailDataSet(Map map) {

        // 明細:適用会社
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        panel.ctrlAppropriateCompany.setEditable(true);
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        panel.ctrlAppropriateCompany.getField().pushOldText();
        // The company is pushed as the old text before changedDetailCompany, as with the header
        // department.
        changedDetailCompany();

        // 明細:適用部門
        panel.ctrlDetail1AppropriateDepartment.setEnabled(true);
        panel.ctrlDetail1AppropriateDepartment.setEditable(true);
        panel.ctrlDetail1AppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlDetail1AppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();

        // 明細:項目単位
        panel.ctrlDetailItemUnit.clearCode();

        // 行摘要ボタン
        panel.btnRowMemo.setEnabled(true);
        // 行摘要コード
        panel.txtRowMemoCode.setEditable(true);
        panel.txtRowMemoCode.setValue("");
        // 行摘要名称
        panel.txtRowMemo.setEditable(true);
        panel.txtRowMemo.setValue("");

        // 明細:発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // 明細1通貨
        panel.btnDetail1Currency.setEnabled(false);
        panel.txtDetail1CurrencyCode.setEditable(true);
        panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);
        panel.txtDetail1CurrencyCode.setEditable(false);

        // 税区分(消費税)
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setEditable(false);
        panel.ctrlTaxDivision.setNoticeValue("");

        // 明細1レート
        panel.numDetail1Rate.setEditable(true);
        panel.numDetail1Rate.setValue("1.0000");
        panel.numDetail1Rate.setEditable(false);

        // 外税/内税
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoTaxInclusive.setEnabled(true);

        // "0" selects tax exclusive and "1" selects tax inclusive. A missing or other value leaves
        // both radio buttons as they were.
        if (map.get("ZEI_KBN") != null) {
            if ("0".equals(Util.avoidNull(map.get("ZEI_KBN")))) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(Util.avoidNull(map.get("ZEI_KBN")))) {
                panel.rdoTaxInclusive.setSelected(true);
            }
        }

        // 借方/貸方
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);
        // Credit is selected and debit is cleared explicitly, so the pair never starts with both
        // set.
        panel.rdoCredit.setSelected(true);
        panel.rdoDebit.setSelected(false);

        // 明細2入力金額
        panel.numDetail2InputAmount.setEditable(true);
        panel.numDetail2InputAmount.setValue("");

        // 明細2消費税額
        panel.numInputConsumptionTaxAmount.setEditable(true);
        panel.numInputConsumptionTaxAmount.setValue("");
        panel.numInputConsumptionTaxAmount.setEditable(false);

        // 明細2日本円金額
        panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
        panel.numDetail2JapaneseCurrencyAmount.setValue("");
        panel.numDetail2JapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(true);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setNoticeValue("");

        // 社員
        panel.ctrlEmployee.setEditable(true);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1
        if (map.get("KNR_KBN_1") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_1")))) {
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.setEditable(true);
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setEditable(false);
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.getButton().setVisible(false);
            panel.ctrlManagement1.setVisible(false);
            panel.ctrlManagement1.getNotice().setVisible(false);
        }

        // 管理2
        if (map.get("KNR_KBN_2") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_2")))) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.setEditable(true);
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setEditable(false);
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.getButton().setVisible(false);
            panel.ctrlManagement2.setVisible(false);
            panel.ctrlManagement2.getNotice().setVisible(false);
        }

        // 管理3
        if (map.get("KNR_KBN_3") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_3")))) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.setEditable(true);
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setEditable(false);
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.getButton().setVisible(false);
            panel.ctrlManagement3.setVisible(false);
            panel.ctrlManagement3.getNotice().setVisible(false);
        }

        // 管理4
        if (map.get("KNR_KBN_4") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_4")))) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.setEditable(true);
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setEditable(false);
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.getButton().setVisible(false);
            panel.ctrlManagement4.setVisible(false);
            panel.ctrlManagement4.getNotice().setVisible(false);
        }

        // 管理5
        if (map.get("KNR_KBN_5") != null && "1".equals(Util.avoidNull(map.get("KNR_KBN_5")))) {
            // KNR_NAME_5 is cast without avoidNull, so a null name passes straight through to
            // setButtonText. KNR_NAME_6 below is handled the same way.
            panel.ctrlManagement5.setButtonText((String) map.get("KNR_NAME_5"));
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.setEditable(true);
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setEditable(false);
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.getButton().setVisible(false);
            panel.ctrlManagement5.setVisible(false);
            panel.ctrlManagement5.getNotice().setVisible(false);
        }

        // 管理6
        if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
            panel.ctrlManagement6.setButtonText((String) map.get("KNR_NAME_6"));
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.setEditable(true);
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setEditable(false);
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.getButton().setVisible(false);
            panel.ctrlManagement6.setVisible(false);
            panel.ctrlManagement6.getNotice().setVisible(false);
        }

        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // 表示設定
        panel.btnDisplaySetting.setEnabled(true);
        // 新規行
        panel.btnNewRow.setEnabled(true);
        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 精算行
        panel.btnSettleRow.setEnabled(true);

        // 修正・複写モード以外は合計欄を初期化
        if (!"modifySlip".equals(operation) && !"modifySlip".equals(operation) && !"copySlip".equals(operation)) {

            // 合計金額(借方)
            panel.numDebitAmountTotal.setEditable(true);
            // The totals are reset only outside modify and copy modes, so totals loaded with a
            // pattern are kept. Callers must set operation before this method runs.
            panel.numDebitAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDebitAmountTotal.setEditable(false);

            // 消費税合計（借方）
            panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
            panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

            // 合計金額(貸方)
            panel.numCreditAmountTotal.setEditable(true);
            panel.numCreditAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numCreditAmountTotal.setEditable(false);

            // 消費税合計（貸方）
            panel.numRightConsumptionTaxAmountTotal.setEditable(true);
            panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numRightConsumptionTaxAmountTotal.setEditable(false);

            // 差額
            panel.numDifference.setEditable(true);
            panel.numDifference.setValue(kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDifference.setEditable(false);
        }
    }

    /**
     * 新規ボタン処理
     * 
     */
    protected void newSlip() {

        // operation is set to newSlip before initialData. This lets initDetailDataSet reset the
        // totals.
        try {
            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[] {})) {
                // When the user cancels the confirmation, nothing is cleared.
                return;
            }

            // ヘッダ部をクリア
            clearHeader();

            // 明細部をクリア
            clearDetail();

            // 処理モード：新規
            operation = "newSlip";

            // 明細行動作フラグをクリア
            rowOperation = "";

            // 共通使用データの設定
            initialData();

        } catch (Exception ex) {

            // Any exception during clearing or setup is shown as E00009.
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }

    /**
     * パターン検索処理（修正:modifySlip、複写:copySlip）
     * 
     * @param ctrlSlipNumber パターン番号コンポーネント
     * @param falg 処理フラグ
     */
    protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {

        try {
            // swkDataKbn stays empty if neither cash radio button is selected.
            String swkDataKbn = "";
            String strSlipCode = "";
            // The current pattern number is captured before the dialog runs. ctrlSlipNumber is
            // handed to the dialog and rewritten afterwards, and this captured value is sent later
            // as the old pattern number.
            String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));

            // データ区分
            if (panel.rdoCashIn.isSelected()) {
                // ﾃﾞｰﾀ区分（入金）
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                // ﾃﾞｰﾀ区分（出金）
                swkDataKbn = "12";
            }

            // 検索ダイアログ
            CommonSlipInputCashFlowPatternSeachDialogCtrl dialog = new CommonSlipInputCashFlowPatternSeachDialogCtrl(
                    panel.getParentFrame(), ctrlSlipNumber, swkDataKbn);

            dialog.setSwkDataKbn(swkDataKbn);
            dialog.setSlip("1");

            if ("modifySlip".equals(falg)) {
                // Modify opens the dialog with "2" and copy with "1". Any other flag leaves the
                // dialog's own setting.
                dialog.setModal("2");

            } else if ("copySlip".equals(falg)) {
                dialog.setModal("1");
            }
            dialog.show();

            // パターンを指定せずに閉じた場合は何もしない
            if (!dialog.isSettle()) {
                // A dialog closed without choosing a pattern changes nothing.
                return;
            } else {
                strSlipCode = dialog.getPatternNumber();
                if ("modifySlip".equals(falg)) {
                    // Modify shows the chosen number. Copy blanks the field, and callSlip also
                    // clears swkDenNo for copy.
                    ctrlSlipNumber.setValue(strSlipCode);
                    // 修正処理
                    modifySlip(strPatternNumber, strSlipCode);
                } else if ("copySlip".equals(falg)) {
                    ctrlSlipNumber.setValue("");
                    // コピー処理
                    copySlip(strPatternNumber, strSlipCode);
                }
            }

        } catch (Exception ex) {

            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }

    /**
     * 修正処理
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    public void modifySlip(String strPatternNumber, String strSlipCode) {
        callSlip("modifySlip", strPatternNumber, strSlipCode);
    }

    /**
     * コピー処理
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    public void copySlip(String strPatternNumber, String strSlipCode) {
        callSlip("copySlip", strPatternNumber, strSlipCode);
    }

    /**
     * 検索後
     * 
     * @param mode
     * @param oldSlipNo
     * @param slipNo
     */
    protected void callSlip(String mode, String oldSlipNo, final String slipNo) {

        // operation, rowOperation and swkDenNo are set before the asynchronous request is sent.
        // They are already changed by the time the result arrives.
        try {
            // 処理モード
            operation = mode;

            // 明細行動作フラグをクリア
            rowOperation = "";

            if ("modifySlip".equals(mode)) {
                // 修正時は伝票番号を保持
                swkDenNo = slipNo;
            } else {
                swkDenNo = "";
            }

            // ﾊﾟﾗﾒｰﾀ情報の設定
            // 処理フラグ
            addSendValues("flag", operation);
            // 会社コード
            addSendValues("kai_code", getLoginUserCompanyCode());
            // 旧パターン番号
            addSendValues("swkDenNoOld", oldSlipNo);
            // 新パターン番号
            addSendValues("swk_den_no", slipNo);

            // The listener runs after the response arrives. slipNo is final so the callback can
            // pass it to callSlipAfter.
            requestAsync("MG0250InputCashFlowPatternListServlet", new TAsyncListener() {

                public void after(boolean res) {

                    if (!res) {
                        errorHandler();
                    }

                    // The wait cursor covers only applying the result, inside the callback. It is
                    // reset to the default after callSlipAfter returns.
                    setWaitCursor(panel);

                    // 検索結果をヘッダ部と明細部に反映
                    callSlipAfter(slipNo);

                    setDefaultCursor(panel);
                }
            });

        } catch (Exception ex) {

            // This catch covers only exceptions thrown while the request is being set up and sent.
            // Exceptions thrown later in the listener do not reach it.
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[] {});
        }
    }
}
