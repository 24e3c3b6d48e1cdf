package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip pattern panel. It validates the header and detail rows and
 * sends them to MG0260InputReversingSlipPatternListServlet, with flag "initial" to load the screen
 * and flag "settle" to register a pattern.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 負の最小値 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 正の最大値 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 会社マスタMAP */
    protected Map CMP_MST_MAP = null;

    /** 処理区分 */
    protected String operation = "";

    /** 行操作状態区分 */
    protected String rowFlag = "";

    /** 経理区分 */
    protected String keiriKbn = "";

    /** 起動時情報保持 */
    protected Map<String, String> startMap = null;

    /** 伝票番号(修正・複写・削除) */
    protected String swkDenNo = "";

    /** 本邦通貨の小数点以下桁 */
    protected int baseCurrencyCodeDigit = 0;

    /** 起票日チェック用：更新前起票日 */
    protected String oldDtSlipDate = "";

    /** 起票日操作対象判定区分 */
    protected String slipDateOperationFlg = "initial";

    /** GLカラムの画面初期表示 */
    protected String[] INIT_WIDTHS = {"", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150", "150", "150", "", "300",
            "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "100", "100", "100", "80", "80", "", "",
            "150", "150", "100"};

    /** 画面クラス */
    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    /**
     * 伝票確定ボタン押下
     */
    protected void settleSlip() {

        try {
            // 入力チェック処理
            if (!checkSettleSlip()) {
                return;
            }

            // 登録時の入力チェック(処理：初期表示、新規登録、複写時)
            if ("initial".equals(operation) || "newSlip".equals(operation) || "copySlip".equals(operation)) {
                // ヘッダー部伝票番号重複チェック
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber.getValue());
                // Only initial, new and copy operations check for a duplicate pattern number;
                // every other operation skips this check.
                if (checkExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    super.showMessage(panel, "W00005", new Object[] { "C00987" });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }

            // 伝票確定確認(Q00004)、キャンセルのみ終了
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[0])) {
                // Cancelling here returns before any value is queued or sent.
                return;
            }

            // 伝票ヘッダ情報
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();

            // 伝票ヘッダ情報
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);

            // 明細行配列取得
            Vector cells = panel.getDs().getCells();
            // Detail rows are sent as repeated "swkPtnDtl" values in table row order, each
            // HTML-escaped.
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                list.add(getSwkPtnDtlData((Vector)cells.get(count)));
            }
            String[] swkPtnDtlDetail = null;
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[])list.toArray()[count];
                this.addSendValues("swkPtnDtl", StringUtil.toHTMLEscapeString(swkPtnDtlDetail));
            }

            // 実処理へ
            this.addSendValues("flag", "settle");
            this.addSendValues("operation", operation);
            this.addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);

            // The request is asynchronous, and the screen is reset only inside after(). On failure
            // the entered data stays on screen.
            requestAsync("MG0260InputReversingSlipPatternListServlet", new TAsyncListener() {

                // 非同期通信終了後に呼ばれるメソッドです
                public void after(boolean isSuccess) {
                    // 通信に失敗した場合
                    if (!isSuccess) {
                        MG0260InputReversingSlipPatternListPanelCtrl.this.errorHandler();
                        return;
                    }
                    // 処理成功の場合
                    ((TAppletClientBase) MG0260InputReversingSlipPatternListPanelCtrl.this).setWaitCursor(panel);
                    // 処理区分を初期表示に設定します
                    operation = "initial";
                    // Set before initialData so initHeadDataSet keeps the current slip date.
                    // initialData sets the flag back to "initial" when it finishes.
                    slipDateOperationFlg = "fainaraiz";
                    rowFlag = "";
                    // 画面項目をクリアします
                    clearHeader();
                    // Header and detail are cleared before initialData reloads defaults from the
                    // server.
                    clearDetail();
                    // 画面を初期化します
                    initialData();
                    panel.dtSlipDate.requestTextFocus();
                    ((TAppletClientBase) MG0260InputReversingSlipPatternListPanelCtrl.this).setDefaultCursor(panel);
                    // メッセージを表示します
                    MG0260InputReversingSlipPatternListPanelCtrl.this.showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            // Catches failures from validation, including amount parsing, and from queuing the
            // request.
            errorHandler(panel, e, "E00009", new Object[0]);
        }

    }

    /**
     * 伝票確定時の入力チェック処理
     * @return true or false
     */
    protected boolean checkSettleSlip() {

        // 起票日が空の場合
        if (panel.dtSlipDate.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // 正常の起票日で入ること
        Map<String, String> dateMap = this.checkSlipDate();
        // A null result from checkSlipDate skips the month/day check.
        if (dateMap != null) {
            // 妥当性チェックNG：月または日が不正の場合
            if ("wrong".equals(dateMap.get("monthDay"))) {
                // 日付が範囲外な場合
                super.showMessage(panel, "W00140", new Object[0]);
                panel.dtSlipDate.requestTextFocus();
                return false;
            }
        }

        // 番号が空の場合
        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00987" });
            panel.ctrlPatternNumber.requestTextFocus();
            return false;
        }

        // 伝票摘要が空の場合
        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00569" });
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        // 一覧情報行のCELLS
        Vector<Vector> rowData = panel.getDs().getCells();

        // 上記の一覧表に、1行も存在しない場合、エラーメッセージ（I00002）、のみ
        if (rowData.size() == 0) {
            // At least one detail row is required; focus goes to the department field so a row can
            // be entered.
            super.showMessage(panel, "I00002", new Object[] { "C01766" });
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 差額が不正の場合
        if (!isZeroNumDifference()) {
            // Debit and credit must balance before the totals are range-checked.
            super.showMessage(panel, "W00121", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 借方XX計、貸方XX計を計算する
        BigDecimal taxDR = BigDecimal.ZERO;
        BigDecimal taxCR = BigDecimal.ZERO;

        for (Vector cell : rowData) {
            // 伝票金額が空の場合
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            // 借方区分が借方の場合
            if (("0").equals(cell.get(53))) {
                // Column 53 value "0" means debit; any other value, including null, is added to
                // the credit total. Grouping commas are removed before parsing, so "1,234.50"
                // becomes 1234.50. A non-numeric amount throws, and settleSlip's catch reports it
                // as E00009.
                taxDR = taxDR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            }

        }

        // 借方XX計がMINからMAXまでの場合、貸方XX計がMINからMAXまでの場合、上記以外の場合
        if (taxDR.compareTo(MIN) != -1 && taxDR.compareTo(MAX) != 1 && taxCR.compareTo(MIN) != -1 && taxCR.compareTo(MAX) != 1) {

        } else {
            // Reached when either total is below MIN or above MAX; both bounds are inclusive. The
            // positive limit has one more integer digit than the negative one.
            super.showMessage(panel, "W00292", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // ログイン会社コードに一致するデータが存在しないと以下のメッセージを表示させる
        if (!chkLoginKaiCodeByDetailData()) {
            super.showMessage(panel, "W00122", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;

    }

    /**
     * ログイン会社コードに一致するデータが存在をチェック
     * @return true or false
     */
    protected boolean chkLoginKaiCodeByDetailData() {

        // ログイン会社コード
        String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());
        // スプレッド明細取得
        Vector spreadData = this.panel.getDs().getCells();

        // 明細行が存在する場合
        if (spreadData != null) {
            Vector rowData = null;
            for (int count = 0; count < spreadData.size(); count++) {
                rowData = (Vector)spreadData.get(count);
                // Column 0 holds the row's company code. At least one row must belong to the login
                // company.
                if (strLoginKaiCode.equals(rowData.get(0))) {
                    return true;
                }
            }
        } else {
            // A null list and an empty list both count as no matching row.
            return false;
        }

        return false;

    }

    /**
     * 初期起動処理
     */
    protected void initialData() {

        try {

            this.addSendValues("flag", "initial");
            this.addSendValues("kaiCode", getLoginUserCompanyCode());
            this.addSendValues("usrCode", getLoginUserID());
            this.addSendValues("prgId", "MG0260");
            this.addSendValues("denNoOld", swkDenNo);

            // 実処理へ
            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();

            // startMap is a key-sorted copy of the result, while CMP_MST_MAP refers to the result
            // map itself.
            startMap = new TreeMap();
            startMap.putAll(map);

            // 会社マスタ
            CMP_MST_MAP = map;

            // 取得情報からヘッダ部項目設定
            this.initHeadDataSet(startMap);
            // 取得情報から明細部項目設定
            this.initDetailDataSet(startMap);

            // 一覧表設定
            Vector cell = new Vector();
            // The journal list starts empty on every initial load.
            this.panel.setJournalDataList(cell);

            // 帳票カラム設定(DB接続情報)
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                // WIDTH_FLAG "1" takes the column settings from the server result; any other value
                // uses INIT_WIDTHS.
                this.panel.setJournalTableColumn(startMap);
            } else { // 帳票カラム設定(プロラム設計書)
                this.panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
            }

            // 伝票番号(修正・複写・削除)を初期化
            swkDenNo = "";
            // 起票日操作対象判定区分：初期表示時
            slipDateOperationFlg = "initial";

        } catch (IOException ex) {
            // Only IOException is handled here. A NumberFormatException from parsing DEC_KETA is
            // not caught by this handler.
            errorHandler(ex);
        }
    }

    /**
     * ヘッダ部項目設定
     * @param map 取得パラメータ
     */
    protected void initHeadDataSet(Map map) {
        // 伝票削除
        panel.btnDeleteSlip.setEnabled(false);
        // After a successful settle the flag holds "fainaraiz", so the slip date the user entered
        // and oldDtSlipDate are kept instead of being reset from CLOSE_DATE.
        if (slipDateOperationFlg != "fainaraiz") {
            // 起票日
            if (map.get("CLOSE_DATE") != null) {
                try {
                    panel.dtSlipDate.getCalendar()
                        .setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("CLOSE_DATE"))));
                } catch (ParseException e) {
                    // An unparsable CLOSE_DATE falls back to today. A null CLOSE_DATE leaves the
                    // slip date as it was.
                    panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());
                }
            }
            // 更新前起票日
            oldDtSlipDate = "";
        }
        // 伝票修正承認回数
        panel.numNumberOfSlipModify.setValue("0");
        // The approval count always starts at 0 and cannot be edited on this screen.
        panel.numNumberOfSlipModify.setEditable(false);
        // 番号
        panel.ctrlPatternNumber.setValue("");
        // The pattern number is editable again so a new number can be entered.
        panel.ctrlPatternNumber.setEditable(true);
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setValue("");
        // 現在決算期
        panel.numClosingAccountsStage.setValue("");
        panel.numClosingAccountsStage.setEditable(false);

        // 経理区分
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 決算
        panel.chkClosingEntry.setSelected(false);

        // 経理区分が「1」の場合
        if ("1".equals(keiriKbn)) {
            // 決算整理：表示
            panel.chkClosingEntry.setVisible(true);
            // 現在決算期：表示
            panel.numClosingAccountsStage.setVisible(true);
        } else { // それ以外の場合
            // 決算整理：非表示
            panel.chkClosingEntry.setVisible(false);
            // 現在決算期：非表示
            panel.numClosingAccountsStage.setVisible(false);
        }

        // 本邦通貨の小数点以下桁
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        // baseCurrencyCodeDigit sets the decimal places used by kinGakuFormat for all totals
        // below.
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 借方XX計
        panel.numDebitAmountTotal.setEditable(true);
        // Each total is made editable only for the value update, then returned to read-only.
        panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額計
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方XX計
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額計
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 借貸差異
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDifference.setEditable(false);
    }

    /**
     * 全部のコンポーネントを非活性にします
     */
    protected void disabledAll() {
        // 伝票新規
        panel.btnNewSlip.setEnabled(false);
        // 伝票修正
        panel.btnModifySlip.setEnabled(false);
        // 伝票複写
        panel.btnCopySlip.setEnabled(false);
        // 伝票削除
        panel.btnDeleteSlip.setEnabled(false);
        // 伝票確定
        panel.btnSettleSlip.setEnabled(false);
        // 起票日
        panel.dtSlipDate.setValue(null);
        panel.dtSlipDate.setEnabled(false);
        // 伝票修正承認回数
        panel.numNumberOfSlipModify.setEditable(false);
        // 番号
        panel.ctrlPatternNumber.setEditable(false);
        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);
        // 伝票摘要
        panel.txtSlipOutLineCode.setEditable(false);
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);
        // 現在決算期
        panel.numClosingAccountsStage.setEditable(false);

        // 決算
        panel.chkClosingEntry.setEnabled(false);

        // 複写
        panel.btnCopyRow.setEnabled(false);
        // 行削除
        panel.btnDeleteRow.setEnabled(false);
        // 上へ
        panel.btnUp.setEnabled(false);
        // 下へ
        panel.btnDown.setEnabled(false);
        // 設定条件
        panel.btnDisplaySetting.setEnabled(false);
        // 行新規
        panel.btnNewRow.setEnabled(false);
        // 行確定
        panel.btnSettleRow.setEnabled(false);
        // 借方XX計
        panel.numDebitAmountTotal.setEditable(true);
        // Unlike initHeadDataSet, the totals are set to plain "0" without currency-digit
        // formatting.
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);
        // 借方消費税額計
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方XX計
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);
        // 貸方消費税額計
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 借貸差異
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);
        //発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 計上会社
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        // 計上部門
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
        // 科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        // 補助科目
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        // 内訳科目
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);
        // レート
        panel.numRate.setEditable(false);
        // 通貨
        panel.btnCurrency.setEnabled(false);
        panel.txtCurrencyCode.setEditable(false);

        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // 貸借区分
        panel.rdoDebit.setEnabled(false);
        panel.rdoCredit.setEnabled(false);
        // 税込・税抜
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);
        // 行摘要
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemo.setEditable(false);

        // 行摘要
        panel.txtRowOutLine.setEditable(false);
        // 入力金額
        panel.numInputAmount.setEditable(false);
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);
        // 本邦通貨金額
        panel.numJapaneseCurrencyAmount.setEditable(false);
        // 顧客
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        // Free1
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        // Free2
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        // Free3
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        // Free4
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        // Free5
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        // Free6
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        // GLカラムの画面初期表示
        // 帳票カラム設定(DB接続情報)
        if ("1".equals(startMap.get("WIDTH_FLAG"))) {
            this.panel.setJournalTableColumn(startMap);
        } else { // 帳票カラム設定(プロラム設計書)
            this.panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
        }
    }
}
