/*
 * Drives an edit dialog for one row of overseas remittance request data. The caller fills it
 * through setValues and setCombo, which share one 54-column layout with getRetData, the method
 * that merges the edited fields back into a full copy of the table. settle, preview and excel
 * validate the fields through checkDialog, whose character rules come from chkText and getErrStr.
 * transferServer packs the dialog values, together with the stored utkNo, furiDate and cbkCode,
 * into a parameter map for the same servlet that setCombo queries for the purpose codes.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceRequestReportLogic;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼データ作成却エディットコントローラ
 */
public class AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl extends TAppletClientBase {

    /** ダイアログ */
    private AP0450AbroadRemittanceRequestDataMakingEditDialog dialog;

    /** 画面ID */
    private static final String PROGRAM_ID = "AP0450";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0450AbroadRemittanceRequestDataMakingServlet";

    /** コード名称 */
    private String[] codeNames = null;

    /** 內部送金NO */
    String utkNo;

    /** 振込日 */
    String furiDate;

    /** 銀行コード */
    String cbkCode;

    /** 海外送金依頼データ作成却画面パネル */
    private AP0450AbroadRemittanceRequestDataMakingPanel panel;

    /** 編集モード判定 */
    private boolean isSettle;

    /**
     * コンストラクタ
     * 
     * @param parent
     */
    public AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl(Frame parent) {

        // 画面立ち上げ
        dialog = new AP0450AbroadRemittanceRequestDataMakingEditDialog(parent, true, this);
        // The size is fixed at 800 by 630, and the title set next comes from message ID C00977
        // rather than from literal text.
        dialog.setSize(800, 630);

        // 画面名称設定
        dialog.setLangMessageID("C00977");
    }

    /**
     * 画面表示
     * 
     * @param isEnabledCurCode
     * @param panel_
     */
    void show(boolean isEnabledCurCode, AP0450AbroadRemittanceRequestDataMakingPanel panel_) {
        // The panel is kept because print() uses it as the owner of its confirmation and no-data
        // messages, and transferServer() passes it to download() for preview and Excel output, so
        // show() has to run before those actions.
        this.panel = panel_;
        // Visibility follows the isEnabledCurCode argument, so passing false stores the panel
        // without showing the dialog.
        dialog.setVisible(isEnabledCurCode);
    }

    /**
     * 画面を閉じる
     */
    void cancel() {
        // Cleared before closing so a cancelled dialog reports false from isSettle() even if an
        // earlier settle() had set it.
        isSettle = false;
        disposeDialog();
    }

    /**
     * 決定ボタン押下処理
     */
    void settle() {

        // 必須入力チェック
        if (!checkDialog()) {
            // checkDialog has already shown its message and moved focus to the failing field, so
            // the dialog stays open and isSettle keeps its previous value.
            return;
        }
        // 決定時true
        isSettle = true;

        // 画面を閉じる
        disposeDialog();
    }

    /**
     * 印刷処理
     */
    void print() {

        // print() asks for confirmation with Q00011 owned by the stored panel and goes to the
        // server without calling checkDialog.
        try {
            if (!super.showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
                // Declining the confirmation returns before anything is queued or sent.
                return;
            }
            // サーバへ転送
            transferServer("print");

            // 照会処理の復帰処理実行
            if (!request(TARGET_SERVLET)) {
                // For the print flag transferServer only queued the map with addSendValues, so
                // this request() is what actually sends it; a false return becomes a TException
                // that the catch block below reports.
                throw new TException(getErrorMessage());
            }

            // Rows of string columns returned by the servlet for the print flag; they go to the
            // report logic unchanged.
            List<List<String>> list = getResultList();

            // 抽出結果が無い場合
            if (list == null || list.size() == 0) {
                // A null or empty result shows W00100 and ends without building the report.
                super.showMessage(panel, "W00100", new Object[] { "" });
                return;
            }

            // 言語取得
            String lang = getLoginLanguage();

            // 海外送金依頼帳票拡張EDICSV全銀協ロジック
            AbroadRemittanceRequestReportLogic pdfLogic = new AbroadRemittanceRequestReportLogic(lang, true);

            // The report logic is built with the login language and a true second argument, and
            // receives all returned rows in one call.
            pdfLogic.print(list);

        } catch (Exception e) {
            // Any failure, including the TException from a failed request, is reported against the
            // dialog's parent frame instead of propagating to the caller.
            errorHandler(dialog.getParentFrame(), e);
        }
    }

    /**
     * プレビュー処理
     */
    void preview() {
        try {

            // 必須入力チェック
            if (!checkDialog()) {
                // Validation runs before the confirmation, so an invalid field is reported and
                // focused without asking the user anything.
                return;
            }
            // Q00011 is shown with the dialog as owner; declining ends here with nothing sent.
            if (!super.showConfirmMessage(dialog, "Q00011", new Object[] { "" })) {
                return;
            }
            // サーバへ転送
            transferServer("preview");

        } catch (Exception e) {
            // Errors from validation, confirmation or the download are reported through the parent
            // frame, as in print().
            errorHandler(dialog.getParentFrame(), e);
        }
    }

    /**
     * ExcelFile出力
     */
    void excel() {
        try {

            // 必須入力チェック
            if (!checkDialog()) {
                return;
            }
            if (!super.showConfirmMessage(dialog, "Q00011", new Object[] { "" })) {
                return;
            }
            // サーバへ転送
            transferServer("excel");

        } catch (Exception e) {
            // Same sequence as preview(): validate, confirm with Q00011, then transferServer with
            // the excel flag, which downloads at once instead of queuing values.
            errorHandler(dialog.getParentFrame(), e);
        }
    }

    /**
     * 画面を閉じる
     */
    void disposeDialog() {
        // Only hides the dialog; its fields keep their values, so getRetData can still read them
        // after settle() or cancel().
        dialog.setVisible(false);
    }

    /**
     * 必須入力チェック
     * 
     * @return true:入力エラー なし
     */
    boolean checkDialog() {

        // Checks run in a fixed order and stop at the first problem: each required field is first
        // tested for emptiness (I00002 with the field's label ID) and then for characters outside
        // the allowed set (W00014 with the first offending run), and focus moves to the failing
        // field.
        if (Util.isNullOrEmpty(dialog.txtRemittanceKind.getText())) {
            // 送金種類
            super.showMessage(dialog, "I00002", new Object[] { "C10248" });
            dialog.txtRemittanceKind.requestFocus();
            return false;
        }

        // getErrStr is reached only after chkText failed, and chkText treats null as empty and
        // accepts it, so the text passed to getErrStr here is never null.
        if (!chkText(dialog.txtRemittanceKind.getText())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtRemittanceKind.getText()) });
            dialog.txtRemittanceKind.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txtCommissionDivision.getText())) {
            // 手数料区分
            super.showMessage(dialog, "I00002", new Object[] { "C10224" });
            dialog.txtCommissionDivision.requestFocus();
            return false;
        }

        if (!chkText(dialog.txtCommissionDivision.getText())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtCommissionDivision.getText()) });
            dialog.txtCommissionDivision.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txtQuotationDivision.getText())) {
            // 外貨相場区分
            super.showMessage(dialog, "I00002", new Object[] { "C10242" });
            dialog.txtQuotationDivision.requestFocus();
            return false;
        }

        if (!chkText(dialog.txtQuotationDivision.getText())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtQuotationDivision.getText()) });
            dialog.txtQuotationDivision.requestFocus();
            return false;
        }

        // The ctrl* fields are read through getValue() and focused through requestTextFocus(),
        // while the txt* fields use getText() and requestFocus().
        if (Util.isNullOrEmpty(dialog.ctrlRecipientName.getValue())) {
            // 受取人名
            super.showMessage(dialog, "I00002", new Object[] { "C10226" });
            dialog.ctrlRecipientName.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlRecipientName.getValue())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlRecipientName.getValue()) });
            dialog.ctrlRecipientName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlRecipientAddress.getValue())) {
            // 受取人住所
            super.showMessage(dialog, "I00002", new Object[] { "C10225" });
            dialog.ctrlRecipientAddress.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlRecipientAddress.getValue())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlRecipientAddress.getValue()) });
            dialog.ctrlRecipientAddress.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlAccountNumber.getValue())) {
            // 口座番号
            super.showMessage(dialog, "I00002", new Object[] { "C10196" });
            dialog.ctrlAccountNumber.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlAccountNumber.getValue())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlAccountNumber.getValue()) });
            dialog.ctrlAccountNumber.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlIncomingBank.getValue())) {
            // 受取先銀行名
            super.showMessage(dialog, "I00002", new Object[] { "C10262" });
            dialog.ctrlIncomingBank.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlIncomingBank.getValue())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlIncomingBank.getValue()) });
            dialog.ctrlIncomingBank.requestTextFocus();
            return false;
        }

        // Branch name and bank address form one requirement that fails only when both are empty;
        // an empty branch with a filled bank address passes, and the message uses the single label
        // ID C10208 and focuses the branch field.
        if (Util.isNullOrEmpty(dialog.ctrlBranchName.getValue()) && Util.isNullOrEmpty(dialog.ctrlBankAddress.getValue())) {
            // 受取先支店名 , 受取先銀行住所
            super.showMessage(dialog, "I00002", new Object[] { "C10208" });
            dialog.ctrlBranchName.requestTextFocus();
            return false;
        }

        // An empty branch name passes this character test, so the bank address alone can satisfy
        // the previous rule; the address itself is checked further down.
        if (!chkText(dialog.ctrlBranchName.getValue())) {
            // asciiText文字外エラー
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlBranchName.getValue()) });
            dialog.ctrlBranchName.requestTextFocus();
            return false;
        }
        // ASCIIチェック
        if (!chkText(dialog.txtCustomerReferNumber.getText())) {
            // 顧客参照番号
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtCustomerReferNumber.getText()) });
            dialog.txtCustomerReferNumber.requestFocus();
            return false;
        }

        // From the customer reference number onward the fields are optional: only the character
        // set is checked, and blank values are accepted because chkText passes the empty string.
        if (!chkText(dialog.txtLicenceNo.getText())) {
            // 許可番号
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtLicenceNo.getText()) });
            dialog.txtLicenceNo.requestFocus();
            return false;
        }

        if (!chkText(dialog.txtLicenceDate.getText())) {
            // 許可日
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtLicenceDate.getText()) });
            dialog.txtLicenceDate.requestFocus();
            return false;
        }

        if (!chkText(dialog.txtReservationNumber.getText())) {
            // 予備
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtReservationNumber.getText()) });
            dialog.txtReservationNumber.requestFocus();
            return false;
        }

        if (!chkText(dialog.ctrlBankAddress.getValue())) {
            // 受取先銀行住所
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlBankAddress.getValue()) });
            dialog.ctrlBankAddress.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlRequesterName.getValue())) {
            // 依頼人名
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlRequesterName.getValue()) });
            dialog.ctrlRequesterName.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlMessage.getValue())) {
            // メッセージ
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlMessage.getValue()) });
            dialog.ctrlMessage.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlPaymentBank.getValue())) {
            // 支払銀行名
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlPaymentBank.getValue()) });
            dialog.ctrlPaymentBank.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlPaymentBranchName.getValue())) {
            // 支払銀行支店名
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlPaymentBranchName.getValue()) });
            dialog.ctrlPaymentBranchName.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlPaymentBankAddress.getValue())) {
            // 支払銀行住所
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlPaymentBankAddress.getValue()) });
            dialog.ctrlPaymentBankAddress.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlViaBank.getValue())) {
            // 支払指示日銀行名
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlViaBank.getValue()) });
            dialog.ctrlViaBank.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrlViaBranchName.getValue())) {
            // 支払指示日銀行支店名
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrlViaBranchName.getValue()) });
            dialog.ctrlViaBranchName.requestTextFocus();
            return false;
        }

        if (!chkText(dialog.ctrViaBankAddress.getValue())) {
            // 支払指示日銀行支店住所
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.ctrViaBankAddress.getValue()) });
            dialog.ctrViaBankAddress.requestTextFocus();
            return false;
        }

        // The purpose text is validated only while it is editable, which setCombo and comboChanged
        // allow only for purpose code 1100; otherwise it holds the name looked up from codeNames
        // and is not checked.
        if (dialog.txtRemittancePurpose.isEditable() && !chkText(dialog.txtRemittancePurpose.getText())) {
            // 送金目的
            super.showMessage(dialog, "W00014", new Object[] { getErrStr(dialog.txtRemittancePurpose.getText()) });
            dialog.txtRemittancePurpose.requestFocus();
            return false;
        }

        // Reaching here means every required field is filled and every checked field uses only the
        // allowed characters.
        return true;
    }

    /**
     * 値をセットする
     * 
     * @param list
     */
    public void setValues(List list) {
        // Loads one row in the column layout that getRetData writes back; list must hold at least
        // 54 entries, since indexes up to 53 are read, and each entry passes through
        // Util.avoidNull before reaching a field.
        dialog.txtBodyInfoDataDivision.setText(Util.avoidNull(list.get(0)));
        dialog.txtBodyInfoDataRecordDivision.setText(Util.avoidNull(list.get(1)));
        dialog.txtBodyInfoProcessingNo.setText(Util.avoidNull(list.get(2)));
        dialog.txtCustomerReferNumber.setText(Util.avoidNull(list.get(3)));
        dialog.txtHeaderRemittanceAmountCurrency.setText(Util.avoidNull(list.get(4)));
        dialog.txtHeaderRemittanceAmountDecimalPoint.setText(Util.avoidNull(list.get(5)));
        dialog.txtHeaderRemittanceAmount.setText(Util.avoidNull(list.get(6)));
        dialog.txtHeaderTranslateAmountCurrency.setText(Util.avoidNull(list.get(7)));
        dialog.txtHeaderTranslateAmount.setText(Util.avoidNull(list.get(8)));
        dialog.txtRemittanceKind.setText(Util.avoidNull(list.get(9)));
        dialog.txtTeleKind.setText(Util.avoidNull(list.get(10)));
        dialog.txtPaymentDivision.setText(Util.avoidNull(list.get(11)));
        dialog.txtCommissionDivision.setText(Util.avoidNull(list.get(12)));
        // Indexes 13 and 14, the purpose code and its detail text, are skipped here and applied by
        // setCombo, which first loads the code list from the server.
        dialog.txtLicenceNo.setText(Util.avoidNull(list.get(15)));
        dialog.txtLicenceDate.setText(Util.avoidNull(list.get(16)));
        dialog.txtAccountProcessingBreakDownDataDivision.setText(Util.avoidNull(list.get(17)));
        dialog.txtAccountProcessingBreakDownDataRecordDivision.setText(Util.avoidNull(list.get(18)));
        dialog.txtAccountProcessingBreakDownDataRecordNumber.setText(Util.avoidNull(list.get(19)));
        dialog.txtAccountProcessingBreakDownDataRecordNo.setText(Util.avoidNull(list.get(20)));
        dialog.txtAccountBreakdownNumber.setText(Util.avoidNull(list.get(21)));
        dialog.txtQuotationDivision.setText(Util.avoidNull(list.get(22)));
        dialog.txtDetailRemittanceAmountCurrency.setText(Util.avoidNull(list.get(23)));
        dialog.txtDetailRemittanceAmountDecimalPoint.setText(Util.avoidNull(list.get(24)));
        dialog.txtDetailRemittanceAmount.setText(Util.avoidNull(list.get(25)));
        dialog.txtDetailTranslateAmountCurrency.setText(Util.avoidNull(list.get(26)));
        dialog.txtDetailTranslateDecimalPoint.setText(Util.avoidNull(list.get(27)));
        dialog.txtDetailTranslateAmount.setText(Util.avoidNull(list.get(28)));
        dialog.txtReservationNumber.setText(Util.avoidNull(list.get(29)));
        dialog.txtHiotAccountRecordCode.setText(Util.avoidNull(list.get(30)));
        dialog.txtHiotAccountDeposit.setText(Util.avoidNull(list.get(31)));
        dialog.txtHiotAccountHiotNumber.setText(Util.avoidNull(list.get(32)));

        // Index 33 has no field in the dialog; getRetData writes an empty string to that column.
        dialog.txtRemittanceOrderBreakDownDataDivision.setText(Util.avoidNull(list.get(34)));
        dialog.txtRemittanceOrderBreakDownRecordDivision.setText(Util.avoidNull(list.get(35)));
        dialog.txtRemittanceOrderBreakDownRecordNumber.setText(Util.avoidNull(list.get(36)));
        dialog.txtRemittanceOrderBreakDownRecordNo.setText(Util.avoidNull(list.get(37)));

        // These two values are shown as loaded, but getRetData recomputes columns 38 and 39 from
        // the fourteen ctrl* values instead of reading these fields.
        dialog.txtChangeItemNumber.setText(Util.avoidNull(list.get(38)));
        dialog.txtChangeItemNumberDigits.setText(Util.avoidNull(list.get(39)));

        // Indexes 40 to 53 fill the fourteen ctrl* controls in the same order getRetData reads
        // them back.
        dialog.ctrlRecipientName.setValue(Util.avoidNull(list.get(40)));
        dialog.ctrlRecipientAddress.setValue(Util.avoidNull(list.get(41)));
        dialog.ctrlAccountNumber.setValue(Util.avoidNull(list.get(42)));
        dialog.ctrlIncomingBank.setValue(Util.avoidNull(list.get(43)));
        dialog.ctrlBranchName.setValue(Util.avoidNull(list.get(44)));
        dialog.ctrlBankAddress.setValue(Util.avoidNull(list.get(45)));
        dialog.ctrlRequesterName.setValue(Util.avoidNull(list.get(46)));
        dialog.ctrlMessage.setValue(Util.avoidNull(list.get(47)));
        dialog.ctrlPaymentBank.setValue(Util.avoidNull(list.get(48)));
        dialog.ctrlPaymentBranchName.setValue(Util.avoidNull(list.get(49)));
        dialog.ctrlPaymentBankAddress.setValue(Util.avoidNull(list.get(50)));
        dialog.ctrlViaBank.setValue(Util.avoidNull(list.get(51)));
        dialog.ctrlViaBranchName.setValue(Util.avoidNull(list.get(52)));
        dialog.ctrViaBankAddress.setValue(Util.avoidNull(list.get(53)));
    }

    /**
     * コンボの選択値を設定する
     * 
     * @param list
     * @throws Exception
     */
    public void setCombo(List list) throws Exception {
        // combo値取得用
        super.addSendValues("Flag", "combo");

        // 照会処理の復帰処理実行
        if (!request(TARGET_SERVLET)) {
            // The Flag value combo is queued just before this request so the servlet returns the
            // purpose code list; a failed request becomes a TException thrown to the caller, since
            // setCombo has no catch block.
            throw new TException(getErrorMessage());
        }

        // Each result row is read as a list whose first element is the code and whose second is
        // its name.
        List comboList = getResultList();

        // items and codeNames are parallel arrays in which position i of both comes from row i;
        // codeNames stays in the field so comboChanged can look names up later by combo position.
        String[] items = new String[comboList.size()];
        codeNames = new String[comboList.size()];

        for (int i = 0; i < comboList.size(); i++) {
            items[i] = (String) ((List) comboList.get(i)).get(0);
            codeNames[i] = (String) ((List) comboList.get(i)).get(1);
        }

        // The model is built from getWordList(items), while later comparisons use the raw items;
        // lookups into codeNames by selected index rely on the model listing its entries in the
        // same order as items.
        dialog.cmbRemittancePurposeCode.setModel(new DefaultComboBoxModel<String>(getWordList(items)));
        // コンボを設定
        dialog.cmbRemittancePurposeCode.setSelectedItem(Util.avoidNull(list.get(13)));
        // 選択なし（コンボが空）の場合は名称を設定しない
        int selectedIndex = dialog.cmbRemittancePurposeCode.getSelectedIndex();
        // An index of -1 means nothing is selected, so no name is looked up.
        if (selectedIndex >= 0) {
            dialog.txtRemittancePurpose.setText(codeNames[selectedIndex]);
        }

        // コンボが値域外の場合、nullを表示する
        boolean flag = false;

        // Scans the raw codes for the row's index 13 value; with an empty result list the loop
        // never runs and the selection is cleared below.
        for (int i = 0; i < items.length; i++) {
            if (Util.avoidNull(list.get(13)).equals(items[i])) {

                flag = true;
            }

        }
        // When the code is not found the combo is set to no selection and the purpose text is
        // blanked, whatever the earlier setSelectedItem call produced.
        if (!flag) {
            dialog.cmbRemittancePurposeCode.setSelectedItem(null);
            dialog.txtRemittancePurpose.setText("");
        }

        // For code 1100 the purpose text becomes editable and is filled from the row's index 14
        // detail instead of the looked-up name.
        if ("1100".equals(dialog.cmbRemittancePurposeCode.getSelectedItem())) {
            dialog.txtRemittancePurpose.setEditable(true);
            dialog.txtRemittancePurpose.setText(Util.avoidNull(list.get(14)));
        }

    }

    /**
     * コンボボックスが変更された場合、テキストも変更される
     */
    void comboChanged() {

        // Shows the name for the newly selected position from the codeNames array that setCombo
        // fills, so setCombo has to have run first.
        dialog.txtRemittancePurpose.setText(codeNames[dialog.cmbRemittancePurposeCode.getSelectedIndex()]);
        // Only code 1100 lets the user type a purpose; any other code locks the field on the
        // looked-up name, which also excludes it from checkDialog.
        if ("1100".equals(dialog.cmbRemittancePurposeCode.getSelectedItem())) {
            dialog.txtRemittancePurpose.setEditable(true);
        } else {
            dialog.txtRemittancePurpose.setEditable(false);
        }
    }

    /**
     * 編集モード選択判定
     * 
     * @return isSettle
     */
    public boolean isSettle() {
        // True only when the most recent close went through settle() with passing checks; cancel()
        // resets it to false.
        return isSettle;
    }

    /**
     * 画面の値を取得する
     * 
     * @param model
     * @param selectedIndex
     * @return 画面の値
     */
    public Vector<Vector> getRetData(TableDataModel model, int selectedIndex) {

        // 結果
        Vector<Vector> cells = new Vector<Vector>();

        // 選択行は画面の値、それ以外はテーブルの値
        for (int i = 0; i < model.getNumRows(); i++) {
            // Builds a full copy of the table: each row other than selectedIndex is copied column
            // by column from model, and the selected row is rebuilt from the dialog; a
            // selectedIndex outside 0 to numRows-1 gives an unchanged copy.
            Vector<String> colum = new Vector<String>();
            if (i != selectedIndex) {
                for (int j = 0; j < model.getNumColumns(); j++) {
                    // Each cell is cast to String, so every cell in the model has to hold a String
                    // or null.
                    colum.add(j, (String) model.getTableDataItem(i, j));
                }
            } else {
                // Columns are added by index in strict order 0, 1, 2 and onward; Vector.add(index,
                // value) throws when index exceeds the current size, so a skipped or reordered
                // index fails at run time.
                colum.add(0, dialog.txtBodyInfoDataDivision.getText()); // データ識別
                colum.add(1, dialog.txtBodyInfoDataRecordDivision.getText()); // データ種類
                colum.add(2, dialog.txtBodyInfoProcessingNo.getText()); // 処理通番
                colum.add(3, dialog.txtCustomerReferNumber.getText());// 顧客参照番号
                colum.add(4, dialog.txtHeaderRemittanceAmountCurrency.getText());// 送金金額通貨
                colum.add(5, dialog.txtHeaderRemittanceAmountDecimalPoint.getText());// 送金金額少数桁
                colum.add(6, dialog.txtHeaderRemittanceAmount.getText());// 送金金額
                colum.add(7, dialog.txtHeaderTranslateAmountCurrency.getText());// 円貨相当額通貨
                colum.add(8, dialog.txtHeaderTranslateAmount.getText());// 円貨相当額
                colum.add(9, dialog.txtRemittanceKind.getText());// 送金種類
                colum.add(10, dialog.txtTeleKind.getText());// 電信種類
                colum.add(11, dialog.txtPaymentDivision.getText());// 支払区分
                colum.add(12, dialog.txtCommissionDivision.getText());// 手数料負担区分
                // The purpose code column takes the combo's selected item, which is null when
                // setCombo cleared the selection.
                colum.add(13, (String) dialog.cmbRemittancePurposeCode.getSelectedItem());// 送金目的コード
                colum.add(14, dialog.txtRemittancePurpose.getText());// 送金目的詳細
                colum.add(15, dialog.txtLicenceNo.getText());// 許可番号
                colum.add(16, dialog.txtLicenceDate.getText());// 許可日
                colum.add(17, dialog.txtAccountProcessingBreakDownDataDivision.getText());// A/Cデータ識別
                colum.add(18, dialog.txtAccountProcessingBreakDownDataRecordDivision.getText());// A/Cデータ種類
                colum.add(19, dialog.txtAccountProcessingBreakDownDataRecordNumber.getText());// A/Cデータ番号
                colum.add(20, dialog.txtAccountProcessingBreakDownDataRecordNo.getText());// A/Cデータ種類
                colum.add(21, dialog.txtAccountBreakdownNumber.getText());// A/C内訳書通番
                colum.add(22, dialog.txtQuotationDivision.getText());// 相場区分
                colum.add(23, dialog.txtDetailRemittanceAmountCurrency.getText());// 送金金額通貨
                colum.add(24, dialog.txtDetailRemittanceAmountDecimalPoint.getText());// 送金金額少数桁
                colum.add(25, dialog.txtDetailRemittanceAmount.getText());// 送金金額
                colum.add(26, dialog.txtDetailTranslateAmountCurrency.getText());// 円貨相当額通貨
                colum.add(27, dialog.txtDetailTranslateDecimalPoint.getText());// 円貨相当額少数桁
                colum.add(28, dialog.txtDetailTranslateAmount.getText());// 円貨相当額
                colum.add(29, dialog.txtReservationNumber.getText());// 予備
                colum.add(30, dialog.txtHiotAccountRecordCode.getText());// 保税口座レコード種別
                colum.add(31, dialog.txtHiotAccountDeposit.getText());// 保税口座預入番号
                colum.add(32, dialog.txtHiotAccountHiotNumber.getText());// 保税口座払出申請番号
                // Column 33 is written as an empty string here; setValues never loads it into the
                // dialog.
                colum.add(33, "");// 充当付加データ
                colum.add(34, dialog.txtRemittanceOrderBreakDownDataDivision.getText());// 送金指図内訳書データ識別
                colum.add(35, dialog.txtRemittanceOrderBreakDownRecordDivision.getText());// 送金指図内訳書データ種別
                colum.add(36, dialog.txtRemittanceOrderBreakDownRecordNumber.getText());// 送金指図内訳書データ番号
                colum.add(37, dialog.txtRemittanceOrderBreakDownRecordNo.getText());// 送金指図内訳書データ種別
                // notNullCnt counts how many of the fourteen ctrl* values are non-empty, and
                // bytesCnt sums their String.length() values.
                int notNullCnt = 0;
                int bytesCnt = 0;
                if (!Util.isNullOrEmpty(dialog.ctrlRecipientName.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlRecipientName.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlRecipientAddress.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlRecipientAddress.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlAccountNumber.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlAccountNumber.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlIncomingBank.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlIncomingBank.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlBranchName.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlBranchName.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlBankAddress.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlBankAddress.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlRequesterName.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlRequesterName.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlMessage.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlMessage.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlPaymentBank.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlPaymentBank.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlPaymentBranchName.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlPaymentBranchName.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlPaymentBankAddress.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlPaymentBankAddress.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlViaBank.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlViaBank.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrlViaBranchName.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrlViaBranchName.getValue().length();
                }
                if (!Util.isNullOrEmpty(dialog.ctrViaBankAddress.getValue())) {
                    notNullCnt++;
                    bytesCnt += dialog.ctrViaBankAddress.getValue().length();
                }

                // The count of non-empty values goes to column 38.
                colum.add(38, String.valueOf(notNullCnt));// 変更適用NO
                // Column 39 adds 6 per non-empty value to the summed length: with only a
                // 4-character recipient name and a 5-character account number filled, notNullCnt
                // is 2, bytesCnt is 9, and the column becomes 9 + 2 * 6 = 21.
                colum.add(39, String.valueOf(bytesCnt + notNullCnt * 6));// 変更適用NO桁数

                // The fourteen values go to columns 40 to 53 as read, without Util.avoidNull, in
                // the order setValues loaded them.
                colum.add(40, dialog.ctrlRecipientName.getValue()); // 受取人名
                colum.add(41, dialog.ctrlRecipientAddress.getValue()); // 受取人住所
                colum.add(42, dialog.ctrlAccountNumber.getValue()); // 口座番号
                colum.add(43, dialog.ctrlIncomingBank.getValue()); // 受取先銀行名
                colum.add(44, dialog.ctrlBranchName.getValue()); // 受取先支店名
                colum.add(45, dialog.ctrlBankAddress.getValue()); // 受取先銀行住所
                colum.add(46, dialog.ctrlRequesterName.getValue()); // 依頼人名
                colum.add(47, dialog.ctrlMessage.getValue()); // ﾒｯｾｰｼﾞ
                colum.add(48, dialog.ctrlPaymentBank.getValue()); // 支払銀行名
                colum.add(49, dialog.ctrlPaymentBranchName.getValue()); // 支払銀行支店名
                colum.add(50, dialog.ctrlPaymentBankAddress.getValue()); // 支払銀行支店住所
                colum.add(51, dialog.ctrlViaBank.getValue()); // 支払指示日銀行名
                colum.add(52, dialog.ctrlViaBranchName.getValue()); // 支払指示日銀行支店名
                colum.add(53, dialog.ctrViaBankAddress.getValue()); // 支払指示日銀行支店住所
            }

            // Rows are appended in table order, so the result's row indexes match the model's.
            cells.add(colum);
        }

        return cells;
    }

    /**
     * Ascii文字入力チェック
     * 
     * @param text
     * @return boolean
     */
    private boolean chkText(String text) {
        // Null is treated as an empty string, and the pattern's * quantifier accepts the empty
        // string, so blank input passes.
        if (text == null) {
            text = "";
        }
        // matches() requires the whole text to consist of uppercase A to Z, digits, space and the
        // symbols / - ? : ( ) . , ' +; lowercase and non-ASCII characters fail, so "Abc" is
        // rejected because of "bc".
        Pattern pattern = Pattern.compile("[A-Z0-9 /\\-?:().,'+]*");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * エラー文字抽出
     * 
     * @param text
     * @return エラー文字抽出結果
     */
    private String getErrStr(String text) {
        // The negated class with + matches runs of disallowed characters, and only the first run
        // found is returned: for "ABC de-F gh" the result is "de", and text with no disallowed
        // characters gives an empty string.
        Pattern pattern = Pattern.compile("([^A-Z0-9 /\\-?:().,'+])+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * サーバへ転送
     * 
     * @param argFlag
     */
    private void transferServer(String argFlag) {
        // Builds the request from the login company code, the package fields utkNo, furiDate and
        // cbkCode, the program ID and the dialog's current values; the three fields are sent as
        // they stand, null if never assigned.
        Map<String, Object> paraMap = new HashMap<String, Object>();

        paraMap.put("Flag", argFlag);
        // Only the company code goes through Util.avoidNull; the other values are put as returned
        // by their fields.
        paraMap.put("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));// 会社コード
        paraMap.put("UtkNo", utkNo);// 内部送金NO
        paraMap.put("FuriDate", furiDate);// 振込日
        paraMap.put("CbkCode", cbkCode);// 銀行コード
        paraMap.put("PrgId", PROGRAM_ID);// 画面Id
        paraMap.put("RemittanceKind", dialog.txtRemittanceKind.getText());// 送金種類
        paraMap.put("CommissionDivision", dialog.txtCommissionDivision.getText());// 手数料負担区分
        // The DetailRemittanceAmount and DetailRemittanceAmountCurrency keys are filled from the
        // header amount and currency fields.
        paraMap.put("DetailRemittanceAmount", dialog.txtHeaderRemittanceAmount.getText());// 送金金額
        paraMap.put("DetailRemittanceAmountCurrency", dialog.txtHeaderRemittanceAmountCurrency.getText());// 送金金額通貨

        paraMap.put("IncomingBank", dialog.ctrlIncomingBank.getValue());// 金融機関名称
        paraMap.put("BranchName", dialog.ctrlBranchName.getValue());// 支店名称
        paraMap.put("BankAddress", dialog.ctrlBankAddress.getValue());// 金融機関住所
        paraMap.put("AccountNumber", dialog.ctrlAccountNumber.getValue());// 口座番号
        paraMap.put("RecipientName", dialog.ctrlRecipientName.getValue());// 受取人名
        paraMap.put("RecipientAddress", dialog.ctrlRecipientAddress.getValue());// 受取人住所
        paraMap.put("Message", dialog.ctrlMessage.getValue());// メッセージ
        paraMap.put("RemittancePurpose", dialog.txtRemittancePurpose.getValue());// 送金目的
        paraMap.put("QuotationDivision", dialog.txtQuotationDivision.getText());// 相場区分
        paraMap.put("PaymentBank", dialog.ctrlPaymentBank.getValue());// 支払銀行名
        paraMap.put("PaymentBranchName", dialog.ctrlPaymentBranchName.getValue());// 支払銀行支店名
        paraMap.put("PaymentBankAddress", dialog.ctrlPaymentBankAddress.getValue());// 支払銀行支店住所
        paraMap.put("ViaBank", dialog.ctrlViaBank.getValue());// 支払指示銀行
        paraMap.put("ViaBranchName", dialog.ctrlViaBranchName.getValue());// 支払指示銀行支店名
        paraMap.put("ViaBankAddress", dialog.ctrViaBankAddress.getValue());// 支払指示銀行支店住所
        paraMap.put("IraiName", dialog.ctrlRequesterName.getValue());// 依頼人名

        // excel and preview download the servlet's output at once with the panel as owner; any
        // other flag, here print, only queues the map with addSendValues and relies on the
        // caller's following request() to send it.
        if (("excel".equals(argFlag)) || ("preview".equals(argFlag))) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            super.addSendValues(paraMap);
        }
    }
}
