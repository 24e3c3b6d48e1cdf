package jp.co.zaltefen.trans.account.gl.ui;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入力　振替伝票入力コントローラクラス
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    /**
     * Evaluated once when the controller is constructed. The same value is written into both the
     * header and the detail parameters.
     */
    protected String programId = getProgramCode();

    /**
     * 入力パネル
     */
    protected GL0030InputTransferSlipListPanel panel = null;

    /**
     * ログインユーザーの会社、部門情報
     */
    protected Map CMP_MST_MAP = null;

    /** 行入力フラグ -999:明細クリア後 */
    protected int rowFlag = 0;

    /** 残高選択フラグ */
    protected boolean isSelectedZanDetail;

    /**
     * 明細を新規状態にする。
     */
    protected void clearDetail() {
        panel.ctrlItemUnit.clearCode();// 勘定科目
        // disabledAll turns the account field off, so clearing re-enables it explicitly. The other
        // controls keep whatever editability they already had.
        panel.ctrlItemUnit.getTItemField().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().setEditable(true);
        panel.txtRowMemoCode.setValue("");// 行摘要コード
        panel.txtRowMemo.setValue("");// 行摘要
        setCalendarComponent(panel.dtOccurrenceDate, null, false);// 発生日
        panel.txtCurrencyCode.setValue("");// 通貨
        panel.ctrlTaxDivision.setValue("");
        // Both the value and the notice value are cleared so that no stale text from the previous
        // row remains on the control.
        panel.ctrlTaxDivision.setNoticeValue("");
        panel.numDtlRate.setValue("");
        panel.numDtlInputAmount.setValue("");
        panel.numDtlTaxAmount.setValue("");
        panel.numDtlBaseAmount.setValue("");
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        panel.ctrlManagement1.setValue("");
        panel.ctrlManagement1.setNoticeValue("");
        panel.ctrlManagement2.setValue("");
        panel.ctrlManagement2.setNoticeValue("");
        panel.ctrlManagement3.setValue("");
        panel.ctrlManagement3.setNoticeValue("");
        panel.ctrlManagement4.setValue("");
        panel.ctrlManagement4.setNoticeValue("");
        panel.ctrlManagement5.setValue("");
        panel.ctrlManagement5.setNoticeValue("");
        panel.ctrlManagement6.setValue("");
        panel.ctrlManagement6.setNoticeValue("");
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(true);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(true);
        panel.ctrlNonAccountingDetail.setHm3Value("");
        // The balance-selection state belongs to the row being edited, so it is dropped along with
        // the row values.
        isSelectedZanDetail = false;
        // -999 marks that the detail area was just cleared, as opposed to showing an existing row.
        rowFlag = -999;
    }

    /**
     * 非活性にする
     */
    protected void disabledAll() {
        // ボタンを非活性にする
        panel.btnNewSlip.setEnabled(false);// 新規伝票
        panel.btnModifySlip.setEnabled(false);// 修正伝票
        panel.btnCopySlip.setEnabled(false);// コピー伝票
        panel.btnDeleteSlip.setEnabled(false);// 削除伝票
        panel.btnSettleSlip.setEnabled(false);// 起票伝票

        panel.btnJournalDictionary.setEnabled(false);// 定型仕訳
        // ヘッダ情報を非活性にする
        setCalendarComponent(panel.dtSlipDate, null, false);// 伝票日付
        panel.ctrlSlipNumber.setEditable(false);// 伝票番号
        panel.numNumberOfSlipModify.setEditable(false);// 版数
        panel.ctrlEvidenceNumber.setEditable(false);// 証憑番号
        panel.txtSlipOutLineCode.setEditable(false);// 伝票摘要
        panel.btnSlipOutLine.setEnabled(false);// 伝票摘要
        panel.txtSlipOutLine.setEditable(false);// 伝票摘要
        panel.chkPrintSlipStop.setEnabled(false);// 印字しない
        panel.chkClosingEntry.setEnabled(false);// 決算起票
        panel.numClosingAccountsStage.setEditable(false);// 決算値
        // The closing stage field is hidden as well as locked. Its value is still read in
        // getGlSwkHdrData when closing entry is checked.
        panel.numClosingAccountsStage.setVisible(false);// 決算値
        panel.btnAccountsPayableBalance.setEnabled(false);// 買掛金残高
        panel.btnAccountsReceivableBalance.setEnabled(false);// 売掛金残高
        panel.btnDisplaySetting.setEnabled(false);// 表示設定

        // ボタンを非活性にする
        panel.btnNewRow.setEnabled(false);// 新規行
        panel.btnCopyRow.setEnabled(false);// コピー行
        panel.btnDeleteRow.setEnabled(false);// 削除行
        panel.btnSettleRow.setEnabled(false);// 起票行
        panel.btnUp.setEnabled(false);// UP
        panel.btnDown.setEnabled(false);// DOWN

        // 計上会社・部門
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);

        // 勘定科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);

        panel.btnRowMemo.setEnabled(false);// 行摘要
        panel.txtRowMemoCode.setEditable(false);// 行摘要
        panel.txtRowMemo.setEditable(false);// 行摘要
        setCalendarComponent(panel.dtOccurrenceDate, null, false);// 発生日
        panel.btnCurrency.setEnabled(false);// 通貨
        panel.txtCurrencyCode.setEditable(false);// 通貨
        panel.ctrlTaxDivision.getButton().setEnabled(false);// 税区分
        panel.ctrlTaxDivision.setEditable(false);// 税区分
        panel.numDtlRate.setEditable(false);// 税率
        panel.rdoDebit.setEnabled(false);// 借方
        panel.rdoCredit.setEnabled(false);// 貸方
        panel.rdoTaxInclusive.setEnabled(false);// 税込
        panel.rdoTaxExclusive.setEnabled(false);// 税抜
        panel.numDtlInputAmount.setEditable(false);// 入力金額
        panel.numDtlTaxAmount.setEditable(false);// 消費税
        panel.numDtlBaseAmount.setEditable(false);// 本体金額
        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);// 取引先
        panel.ctrlCustomer.setEditable(false);// 取引先
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);// 社員
        panel.ctrlEmployee.setEditable(false);// 社員
        // 管理1
        panel.ctrlManagement1.getButton().setEnabled(false);// 管理1
        panel.ctrlManagement1.setEditable(false);// 管理1
        // 管理2
        panel.ctrlManagement2.getButton().setEnabled(false);// 管理2
        panel.ctrlManagement2.setEditable(false);// 管理2
        // 管理3
        panel.ctrlManagement3.getButton().setEnabled(false);// 管理3
        panel.ctrlManagement3.setEditable(false);// 管理3
        // 管理4
        panel.ctrlManagement4.getButton().setEnabled(false);// 管理4
        panel.ctrlManagement4.setEditable(false);// 管理4
        // 管理5
        panel.ctrlManagement5.getButton().setEnabled(false);// 管理5
        panel.ctrlManagement5.setEditable(false);// 管理5
        // 管理6
        panel.ctrlManagement6.getButton().setEnabled(false);// 管理6
        panel.ctrlManagement6.setEditable(false);// 管理6
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);// 非会計明細1
        panel.ctrlNonAccountingDetail.setEditableHm2(false);// 非会計明細2
        panel.ctrlNonAccountingDetail.setEditableHm3(false);// 非会計明細3

        // 集計項目
        panel.numDrAmountTotal.setNumberValue(0);// 借方金額合計
        panel.numDrTaxExAmountTotal.setNumberValue(0);// 借方税抜金額合計
        panel.numCrAmountTotal.setNumberValue(0);// 貸方金額合計
        panel.numCrTaxExAmountTotal.setNumberValue(0);// 貸方税抜金額合計
        panel.numDiffAmount.setNumberValue(0);// 金額差異
    }

    /**
     * ヘッダ情報をSQLのパラメータ形式で返す
     * 
     * @return ヘッダ情報をSQLのパラメータ形式で返す
     */
    protected String[] getGlSwkHdrData() {
        // The positions are fixed SQL parameter slots, so the array length and every index must
        // stay in step with the statement that consumes them. Slots left blank are sent as empty
        // strings.
        String[] glSwkHdr = new String[36];
        glSwkHdr[0] = getLoginUserCompanyCode();// トランス用の会社コード
        glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);// 伝票日付
        glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
        glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());// 証憑番号
        glSwkHdr[4] = "";
        glSwkHdr[5] = "";// 決算期
        glSwkHdr[6] = "";
        glSwkHdr[7] = "";// 取引区分
        glSwkHdr[8] = "";// 部門コード
        glSwkHdr[9] = "";// 社員コード
        glSwkHdr[10] = "0";// 印字区分
        glSwkHdr[11] = "13";// 入力区分
        // CMP_MST_MAP must be loaded before this runs, or these lookups throw. The input
        // department goes through avoidNull, but the updater slots below are cast directly and
        // stay null if their key is missing.
        glSwkHdr[12] = Util.avoidNull(CMP_MST_MAP.get("DEP_CODE"));// 入力部門
        glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());// 伝票摘要コード
        glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());// 伝票摘要
        glSwkHdr[15] = "";// 負担部門
        glSwkHdr[16] = "1";// 伝票種別
        glSwkHdr[17] = "";// 振替伝票
        glSwkHdr[18] = "";// 元伝票日付
        glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");// 更新者
        glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");// 更新部門
        glSwkHdr[21] = "";// 一括ID
        glSwkHdr[22] = "0";// 決算起票ID
        // The closing stage is taken from the field text only when closing entry is checked.
        // Otherwise "0" is sent even if the hidden field still holds a value.
        if (panel.chkClosingEntry.isSelected()) {// 決算起票
            glSwkHdr[23] = panel.numClosingAccountsStage.getText();// 決算値
        } else {
            glSwkHdr[23] = "0"; // 決算値
        }
        glSwkHdr[24] = "";// 貿易支払部門
        glSwkHdr[25] = "";// 貿易港
        glSwkHdr[26] = programId;// プログラムID
        glSwkHdr[27] = super.getLoginUserID();// ユーザーID
        glSwkHdr[28] = "";// 社員チェック
        glSwkHdr[29] = "0";// 除外フラグ
        glSwkHdr[30] = "0";// 実績入力
        glSwkHdr[31] = "GL";// システム区分
        glSwkHdr[32] = "013";
        glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());// 伝票版数
        glSwkHdr[34] = "0";// 消込区分
        glSwkHdr[35] = "";// アプリ情報

        return glSwkHdr;
    }

    /**
     * 行情報をSQLのパラメータ形式で返す
     * 
     * @param cell 行データ
     * @return 行情報をSQLのパラメータ形式で返す
     */
    protected String[] getSwkDtlData(Vector<String> cell) {
        // Every slot that is not assigned below stays null, which matters for 34-37. The row must
        // have at least 94 columns, because index 93 is read.
        String[] swkDtl = new String[64];

        swkDtl[0] = getLoginUserCompanyCode();// トランス用の会社コード
        swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
        swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
        swkDtl[3] = "";
        swkDtl[4] = "";
        swkDtl[5] = "";
        swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();
        // Column 53 holds the debit/credit side: "0" is debit and "1" is credit, as the
        // counterpart search below relies on.
        swkDtl[7] = cell.get(53);// 借貸区分
        swkDtl[8] = cell.get(4);// 計上部門コード
        swkDtl[9] = cell.get(6);// 計上会社コード
        swkDtl[10] = cell.get(8); // 計上科目グループID
        swkDtl[11] = cell.get(2); // 行番号
        swkDtl[12] = cell.get(45); // 取引先コード
        // Amounts arrive formatted for display, so thousands separators are stripped, for example
        // "1,234,567" becomes "1234567". These columns must not be null, because replaceAll is
        // called on them.
        swkDtl[13] = cell.get(14).replaceAll(",", ""); // 金額
        swkDtl[14] = cell.get(93).replaceAll(",", ""); // 換算金額

        swkDtl[15] = cell.get(11); // 通貨コード
        // The rate column shows a percent sign, for example "8%", and only the number "8" is sent.
        swkDtl[16] = cell.get(13).replaceAll("%", ""); // 消費税率

        swkDtl[17] = cell.get(22); // 消費税区分
        // An empty row memo falls back to the slip summary text, so every detail row carries some
        // description.
        String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
            .get(23); // 行摘要
        swkDtl[18] = gyoTek;
        swkDtl[19] = cell.get(24); // 管理１
        swkDtl[20] = cell.get(26); // 管理２
        swkDtl[21] = cell.get(28); // 管理３
        swkDtl[22] = cell.get(30); // 管理４
        swkDtl[23] = cell.get(32); // 管理５
        swkDtl[24] = cell.get(34); // 管理６
        swkDtl[25] = cell.get(36); // 社員コード
        swkDtl[26] = cell.get(38); // 契約書番号

        swkDtl[27] = cell.get(41); // 発生日
        swkDtl[28] = cell.get(42); // 課税仕入税込区分
        swkDtl[29] = cell.get(43); // 非会計明細
        swkDtl[30] = "0"; // 独自区分

        swkDtl[31] = "13"; // 入力区分
        swkDtl[32] = "1"; // 伝票種別
        if (panel.chkClosingEntry.isSelected()) { // 決算値
            swkDtl[33] = panel.numClosingAccountsStage.getText();
        } else {
            swkDtl[33] = "0";
        }

        Vector<Vector<String>> cells = panel.getDs().getCells();
        Vector<String> rowData = null;
        // When the opposite side of the slip has exactly one row, that row's department, company,
        // item group and row number are copied as this row's counterpart. With zero or several
        // opposite rows, or a side flag other than "0"/"1", slots 34-37 remain null.
        if ("0".equals(cell.get(53))) {
            // 現在の明細が借方の場合、貸方を1行だけで存在したら、貸方取引情報を保持する
            int creditCount = 0;
            int rowNum = 0;
            // The whole grid is scanned, so the result depends on every row currently in the data
            // source, not only on this row.
            for (int row = 0; row < cells.size(); row++) {
                rowData = cells.get(row);
                if ("1".equals(rowData.get(53))) {
                    creditCount++;
                    rowNum = row;
                }
            }
            // rowNum keeps the last matching row. It is used only when the count is exactly one,
            // so it is then the single opposite-side row.
            if (creditCount == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        } else if ("1".equals(cell.get(53))) {
            // 現在の明細が貸方の場合、借方を1行だけで存在したら、借方取引情報を保持する
            int debitCount = 0;
            int rowNum = 0;
            for (int row = 0; row < cells.size(); row++) {
                rowData = cells.get(row);
                if ("0".equals(rowData.get(53))) {
                    debitCount++;
                    rowNum = row;
                }
            }
            if (debitCount == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        }

        swkDtl[38] = cell.get(63); // 摘要コード
        swkDtl[39] = "";
        swkDtl[40] = programId; // プログラムID
        swkDtl[41] = getLoginUserID(); // ログインユーザーID
        swkDtl[42] = cell.get(0); // 計上科目コード

        swkDtl[43] = cell.get(15); // 計上科目枝番コード

        // An empty currency rate is sent as "1", so a row without a rate converts at par. Only an
        // exactly empty string triggers this; null does not.
        swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", ""); // 通貨レート
        swkDtl[45] = cell.get(44).replaceAll(",", "");
        swkDtl[46] = "0";
        swkDtl[47] = cell.get(19).replaceAll(",", ""); // 消費税額
        swkDtl[48] = "";
        swkDtl[49] = "";
        swkDtl[50] = "";
        swkDtl[51] = "";
        swkDtl[52] = "";
        swkDtl[53] = cell.get(40); // 履歴
        // Rows without their own detail division get "013", the same value the header sends in
        // slot 32.
        if (Util.isNullOrEmpty(cell.get(74))) {
            // 明細区分
            swkDtl[54] = "013"; // 未設定の場合は既定値を使う
        } else {
            swkDtl[54] = cell.get(74); // 設定済みの明細区分を使う
        }
        swkDtl[55] = cell.get(81); // 計上部門社内コード
        swkDtl[56] = cell.get(82); // 計上会社社内コード
        swkDtl[57] = cell.get(83); // 科目社内コード
        swkDtl[58] = cell.get(84); // 補助科目社内コード
        swkDtl[59] = cell.get(85); // 内訳科目社内コード
        swkDtl[60] = cell.get(86); // 取引先社内コード
        swkDtl[61] = cell.get(87); // 計上会社枝番コード
        swkDtl[62] = cell.get(88); // 補助科目枝番コード
        swkDtl[63] = cell.get(89); // 内訳科目枝番コード
        return swkDtl;
    }

}
