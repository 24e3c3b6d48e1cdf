package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * Controller for the cash flow slip list panel. It moves grid rows up and down, appends receivable
 * and payable balance rows picked in dialogs, locks detail inputs for such rows, and sends the
 * slip to the servlet for a consistency check.
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    protected String programId = getProgramInfo().getProgramCode();

    /** コンポーネント */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** Down,UP列のチェックに使用 */
    protected int rowFlag = 0;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 基軸通貨コード小数点位置 */
    protected int baseCurrencyCodeDigit = 0;

    /** メモフラグ1(ヘッダ) */
    protected String hmFlg1 = "";

    /** メモフラグ2(ヘッダ) */
    protected String hmFlg2 = "";

    /** メモフラグ3(ヘッダ) */
    protected String hmFlg3 = "";

    /** 残高情報選択 */
    protected boolean isSelectedZanDetail;

    /**
     * マルチ会社において、ログインユーザの所属会社が伝票会社でない場合に整合チェックを行う<br>
     * 伝票会社内に含まれた伝票番号のみとする。また伝票種別を限定
     * 
     * @return true:ログインユーザの会社コードを含むグループ会社へ含む
     */
    protected boolean isAppropriateCompanyReplace() {
        // Returns true at once when the login company equals the appropriate company, with no
        // servlet call. Otherwise the servlet decides.
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }

        // パラメータの設定
        addSendValues("FLAG", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);

        // サーブレット側を呼び出す
        try {
            request("GL0010InputCashFlowSlipListServlet");
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // Only an existFlag of exactly "0" blocks input. Any other value, including a missing key,
        // returns true.
        Map map = getResult();
        // 取得値(0：異なるグループ会社でかつ伝票が存在、1：同グループ会社または伝票が存在しないための
        // 入力可能フラグ)
        if ("0".equals(map.get("existFlag"))) {
            return false;
        }

        return true;
    }

    /**
     * ↑ボタン構造
     */
    public void btnUpActionPerformed() {
        // 選択行取得
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // Only the start row of the first selected range is used.
        int startRow = jcCell.start_row;

        // The top row cannot move up.
        if (startRow == 0) {
            return;
        }

        // The rows are swapped inside the data source's own cell vector, so the grid sees the
        // change without a new data set.
        Vector<Vector> cells = panel.getDs().getCells();

        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        // DS反映
        rowFlag = startRow - 1;
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        // 行がなくなったら▲を消す
        if (startRow == 1) {
            panel.btnUp.setEnabled(false);
        }

        // ボタンの活性、非活性を設定
        panel.btnDown.setEnabled(true);
    }

    /**
     * ↓ボタン階層
     */
    public void btnDownPerformed() {
        // 選択行取得
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // The last row cannot move down.
        if (startRow == (model.getNumRows() - 1)) {
            return;
        }

        Vector<Vector> cells = panel.getDs().getCells();

        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        // DS反映
        rowFlag = startRow + 1;
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // 有無チェック
        if (startRow == (panel.ssJournal.getNumRows() - 2)) {
            // ▼を非活性にする
            panel.btnDown.setEnabled(false);
        }

        // ボタンの活性、非活性を設定
        panel.btnUp.setEnabled(true);
    }

    /**
     * 売掛残高充当<br>
     */
    public void btnAccountsReceivableBalance() {

        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue());
            // ダイアログ
            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(
                panel.getParentFrame(), denNo, programId);
            ctrl.setSlipDataSource(panel.getDs());
            ctrl.show();

            // Rows are appended only when the dialog was settled, in the order of the selected
            // list. The totals are recalculated even when it was cancelled.
            if (ctrl.isSettle()) {
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {
                    // データ組み立て
                    Vector<Vector> cells = panel.getDs().getCells();

                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i));

                    // グリッドにセット
                    if (cells != null) {
                        // New rows are appended after the existing rows. A new vector is created
                        // only when the data source returns null.
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }

                    // データセット
                    panel.setJournalDataList(cells);

                }
            }

            // 合計計算
            calculateSumKin();

        } catch (Exception e) {
            // Any failure while showing the dialog or building rows is reported as E00009. Rows
            // added before the failure stay in the grid.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 買掛残高充当<br>
     */
    public void btnAccountsPayableBalance() {

        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue());
            // ダイアログ
            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(
                panel.getParentFrame(), denNo, programId);

            ctrl.show();

            if (ctrl.isSettle()) {
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {

                    // データ組み立て
                    Vector<Vector> cells = panel.getDs().getCells();

                    Vector<String> row = getAccountsPayableData((String[]) data.get(i));

                    // グリッドにセット
                    if (cells != null) {
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }

                    panel.setJournalDataList(cells);

                }
            }
            // 合計計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 売掛残高充当
     * 
     * @param data
     * @return Vector<String>
     */
    protected Vector<String> getAccountsReceivableErasingData(String[] data) {

        // Builds a 94-column grid row (indexes 0 to 93) from a receivable balance record. Each
        // position must match the grid layout and the payable builder, since lockComponent reads
        // column 15 for the currency and column 81 for the origin flag.
        Vector<String> nowRow = new Vector<String>();

        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付
        nowRow.add(2, data[24]); // 相手会社コード
        nowRow.add(3, data[25]); // 相手会社名略称
        nowRow.add(4, data[8]); // 科目コード
        nowRow.add(5, data[9]); // 補助科目コード
        nowRow.add(6, data[10]); // 内訳科目コード
        nowRow.add(7, data[11]); // 部門コード
        nowRow.add(8, data[12]); // 伝票区分
        nowRow.add(9, data[13]); // 社員コード
        nowRow.add(10, getWord("C01971")); // 摘要
        nowRow.add(11, ""); // 空白固定
        nowRow.add(12, ""); // 標準仕訳IDはクリア
        nowRow.add(13, ""); // 標準仕訳枝番はクリア
        // Commas are stripped before formatting to the base currency digits, so "1,234" is passed
        // on as "1234".
        nowRow.add(14, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 金額
        nowRow.add(15, data[15]); // 通貨コード
        nowRow.add(16, NumberFormatUtil.formatNumber(data[16], 4)); // レート
        nowRow.add(17, ""); // 税区分コードはクリア
        nowRow.add(18, ""); // 相手科目コードはクリア
        nowRow.add(19, ""); // 相手補助科目コードはクリア
        // The erase amount goes in column 20 here. The payable builder puts it in column 17, so
        // the two row kinds differ in those columns.
        nowRow.add(20, data[18]); // 残高消込金額
        nowRow.add(21, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 基軸金額
        nowRow.add(22, ""); // 消費税金額はクリア
        // Column 23 joins three fields with single spaces, e.g. "C1", "D2" and "3" give "C1 D2 3".
        nowRow.add(23, data[14] + " " + data[7] + " " + data[26]); // 伝票no-行番号
        nowRow.add(24, data[2]); // 取引先コード
        nowRow.add(25, data[3]); // 取引先名略称
        nowRow.add(26, ""); // 管理1

        nowRow.add(27, ""); // 管理2

        // 管理3以降をクリア
        for (int i = 28; i < 40; i++) {
            nowRow.add(i, ""); // 管理3〜6コード
        }

        nowRow.add(40, ""); // 管理7
        nowRow.add(41, ""); // 管理8
        nowRow.add(42, ""); // 管理9
        nowRow.add(43, ""); // 管理10
        // The display amount is data[18] unless it is exactly the string "0", in which case it is
        // data[19]. A value like "0.00" is kept as is.
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]); // 表示用金額
        nowRow.add(45, "2"); // 連結消去
        nowRow.add(46, getLoginUserCompanyCode()); // ログイン会社コード

        for (int i = 47; i < 53; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手枝番,相手枝番略称,相手内訳略称
        }

        // The receivable row is "1" in the debit/credit column, while the payable row is "0".
        nowRow.add(53, "1"); // 貸借区分

        for (int i = 54; i < 75; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手取引先名,表示用残高,相手部門略称,相手社員略称,消費税額,外貨消費税額,外貨消費税額密性フラグ,セグメントコード,キャリアキー
                                // ダイアログ用

        }

        nowRow.add(75, data[17]); // 消込残高日付
        nowRow.add(76, ""); // 戻しフラグクリア
        nowRow.add(77, ""); // 会計レート
        nowRow.add(78, hmFlg1); // メモアイコン1

        nowRow.add(79, hmFlg2); // メモアイコン2

        nowRow.add(80, hmFlg3); // メモアイコン3

        // "AR" in column 81 makes lockComponent treat the row as a selected balance and leave the
        // input amount editable.
        nowRow.add(81, "AR"); // データ起票区分

        // Columns 82 to 84 carry the receivable balance keys and 85 to 87 the payable ones. Each
        // builder fills its own set and blanks the other.
        nowRow.add(82, data[4]); // 残高枝番

        nowRow.add(83, data[5]); // 残高枝番補助

        nowRow.add(84, data[6]); // 残高枝番内訳

        nowRow.add(85, ""); // 買掛残高枝番クリア

        nowRow.add(86, ""); // 買掛残高枝番補助クリア

        nowRow.add(87, ""); // 買掛残高枝番内訳クリア

        nowRow.add(88, data[14]); // 売掛残高会社

        nowRow.add(89, data[7]); // 売掛残高部門

        // 伝票入力拡張項目
        nowRow.add(90, ""); // 売掛残高科目

        nowRow.add(91, ""); // 売掛残高補助

        nowRow.add(92, ""); // 売掛残高内訳

        nowRow.add(93, ""); // 枝番号

        return nowRow;

    }

    /**
     * 買掛残高充当
     * 
     * @param data
     * @return Vector<String>
     */
    protected Vector<String> getAccountsPayableData(String[] data) {

        // Builds the payable counterpart of the receivable row, with the same 94-column layout.
        // The differences are the origin flag "AP", debit/credit "0", the erase amount in column
        // 17 and the balance keys in columns 85 to 87.
        Vector<String> nowRow = new Vector<String>();

        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付
        nowRow.add(2, data[20]); // 相手会社コード
        nowRow.add(3, data[21]); // 相手会社名略称
        nowRow.add(4, data[8]); // 科目コード
        nowRow.add(5, data[9]); // 補助科目コード
        nowRow.add(6, data[10]); // 内訳科目コード
        nowRow.add(7, data[11]); // 部門コード
        nowRow.add(8, data[12]); // 伝票区分
        nowRow.add(9, data[13]); // 社員コード
        nowRow.add(10, getWord("C01971")); // 摘要
        nowRow.add(11, ""); // 空白
        nowRow.add(12, ""); // 標準仕訳IDはクリア
        nowRow.add(13, ""); // 標準仕訳枝番はクリア
        nowRow.add(14, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 金額
        nowRow.add(15, data[15]); // 通貨コード
        // The rate has its commas stripped and is formatted to 4 decimal places.
        nowRow.add(16, NumberFormatUtil.formatNumber(data[16].replace(",", ""), 4)); // レート
        nowRow.add(17, data[18]); // 残高消込金額
        nowRow.add(18, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 基軸金額
        nowRow.add(19, ""); // 消費税相手科目クリア
        nowRow.add(20, ""); // 消費税相手補助クリア
        nowRow.add(21, ""); // 消費税相手部門クリア
        nowRow.add(22, ""); // 消費税金額クリア
        nowRow.add(23, data[22]); // 伝票no-行番号
        nowRow.add(24, data[2]); // 取引先コード
        nowRow.add(25, data[3]); // 取引先名略称
        nowRow.add(26, ""); // 管理1
        nowRow.add(27, ""); // 管理2

        // 管理3以降をクリア
        for (int i = 28; i < 40; i++) {
            nowRow.add(i, ""); // 管理3〜6コード
        }

        nowRow.add(40, ""); // 管理7
        nowRow.add(41, ""); // 管理8
        nowRow.add(42, ""); // 管理9
        nowRow.add(43, ""); // 管理10
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]); // 表示用金額
        nowRow.add(45, "2"); // 連結消去
        nowRow.add(46, getLoginUserCompanyCode());

        for (int i = 47; i < 53; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手枝番,相手枝番略称,相手内訳略称
        }

        nowRow.add(53, "0"); // 貸借区分

        for (int i = 54; i < 75; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手取引先名,表示用残高,相手部門略称,相手社員略称,消費税額,外貨消費税額,外貨消費税額密性フラグ,セグメントコード,キャリアキー
                                // ダイアログ用

        }

        nowRow.add(75, data[17]); // 消込残高日付
        nowRow.add(76, ""); // 戻しフラグクリア
        nowRow.add(77, ""); // 会計レート
        nowRow.add(78, hmFlg1); // メモアイコン1
        nowRow.add(79, hmFlg2); // メモアイコン2
        nowRow.add(80, hmFlg3); // メモアイコン3
        nowRow.add(81, "AP"); // データ起票区分
        nowRow.add(82, ""); // 残高枝番クリア
        nowRow.add(83, ""); // 残高枝番補助クリア
        nowRow.add(84, ""); // 残高枝番内訳クリア
        nowRow.add(85, data[4]); // 買掛残高枝番

        nowRow.add(86, data[5]); // 買掛残高枝番補助

        nowRow.add(87, data[6]); // 買掛残高枝番内訳

        nowRow.add(88, ""); // 売掛残高会社クリア

        nowRow.add(89, ""); // 売掛残高部門クリア

        // 伝票入力拡張項目
        nowRow.add(90, ""); // 売掛残高科目クリア

        nowRow.add(91, ""); // 売掛残高補助クリア

        nowRow.add(92, ""); // 売掛残高内訳クリア

        nowRow.add(93, ""); // 枝番号クリア

        return nowRow;

    }

    /**
     * 入力項目ロック
     * 
     * @param currentRow
     */
    protected void lockComponent(Vector<String> currentRow) {

        // 通貨コード
        String currencyCode = Util.avoidNull(currentRow.get(15));

        // データ起票区分
        String flag = Util.avoidNull(currentRow.get(81));

        // 残高情報を選択されたかどうか
        this.isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);

        // Only rows whose column 81 is "AR" or "AP" change any control here. For other rows
        // nothing is locked or re-enabled. isSelectedZanDetail is overwritten on every call.
        if (isSelectedZanDetail) {
            // ▲マークボタンとフィールドロック
            panel.ctrlAppropriateCompany.getButton().setEnabled(false);
            panel.ctrlAppropriateCompany.getField().setEditable(false);

            // ▲マークボタンとフィールドロック
            panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
            panel.ctrlDetail1AppropriateDepartment.getField().setEditable(false);

            // アイテム▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(false);

            // 補助▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTSubItemField().getField().setEditable(false);

            // 内訳▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false);

            // 発生日▲マークボタンとフィールドロック
            panel.dtOccurrenceDate.setEnabled(false);

            // 通貨フィールドロック
            panel.btnDetail1Currency.setEnabled(false);

            // 通貨フィールドロック
            panel.txtDetail1CurrencyCode.setEditable(false);

            // レートフィルドロック
            panel.numDtlRate.setEditable(false);

            // 税区分
            panel.ctrlTaxDivision.getButton().setEnabled(false);

            // 税区分
            panel.ctrlTaxDivision.setEditable(false);

            // 税込ボタンとフィールドロック
            panel.rdoTaxInclusive.setEnabled(false);

            // 税抜ボタンとフィールドロック
            panel.rdoTaxExclusive.setEnabled(false);

            // 貸方ボタンをロック
            panel.rdoCredit.setEnabled(false);
            // 借方ボタンをロック
            panel.rdoDebit.setEnabled(false);

            // 摘要選択ボタンロック解除
            panel.btnRowMemo.setEnabled(true);

            // 摘要コードロック解除
            panel.txtRowMemoCode.setEditable(true);

            // 摘要フィールドロック解除
            panel.txtRowMemo.setEditable(true);

            ///////////////////////////////////////
            // 売掛残高かどうか
            boolean bolAr = "AR".equals(flag);

            // 入力金額
            panel.numDtlInputAmount.setEditable(bolAr);

            // 消費税額
            panel.numDtlTaxAmount.setEditable(false);

            // 基軸金額
            boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
            // The base amount is editable only on a receivable row whose currency differs from the
            // base currency code. Payable rows keep both amounts read-only.
            panel.numDtlBaseAmount.setEditable(bolAr && bolForeignCurrency);
            ///////////////////////////////////////

            // 取引先
            panel.ctrlCustomer.getButton().setEnabled(false);

            // 取引先
            panel.ctrlCustomer.setEditable(false);

            // 管理
            panel.ctrlManagement1.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement1.getField().setEditable(false);

            // 管理
            panel.ctrlManagement2.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement2.getField().setEditable(false);

            // 管理
            panel.ctrlManagement3.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement3.getField().setEditable(false);

            // 管理
            panel.ctrlManagement4.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement4.getField().setEditable(false);

            // 管理
            panel.ctrlManagement5.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement5.getField().setEditable(false);

            // 管理
            panel.ctrlManagement6.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement6.getField().setEditable(false);

            // 非会計明細ロック
            panel.ctrlNonAccountingDetail.setEditableHm1(false);
            panel.ctrlNonAccountingDetail.setEditableHm2(false);
            panel.ctrlNonAccountingDetail.setEditableHm3(false);

            // コピーボタン
            panel.btnCopyRow.setEnabled(false);

        }

    }

    /**
     * 伝票情報をチェックする。
     * 
     * @param glSwkHdr
     * @param list
     * @return 整合性エラーがないかどうか（true:整合性あり）
     */
    protected boolean checkSlip(String[] glSwkHdr, List<String[]> list) {
        // Builds slip data from the header and detail string arrays and asks the servlet to check
        // it. Returns false on a request failure, on any exception (such as a bad date string) or
        // when the servlet returns messages.
        try {
            SlipData slipData = new SlipData();

            GlHeader dr = new GlHeader();
            GL_SWK_HDR dsr = new GL_SWK_HDR();
            dr.setHdr(dsr);
            slipData.setHdr(dr);

            // ヘッダーチェック
            slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
            // Header dates are read as YMD strings. The currency code comes from index 28 of the
            // header array.
            slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
            slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
            slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
            slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
            slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
            slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
            slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

            // 明細チェック
            for (String[] swkDtl : list) {
                Detail detail = new Detail();

                SWK_DTL swkData = new SWK_DTL();
                swkData.setKAI_CODE(swkDtl[0]);
                swkData.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
                swkData.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
                swkData.setSWK_K_KAI_CODE(swkDtl[42]);
                swkData.setSWK_DEP_CODE(swkDtl[11]);
                swkData.setSWK_KMK_CODE(swkDtl[8]);
                swkData.setSWK_HKM_CODE(swkDtl[9]);
                swkData.setSWK_UKM_CODE(swkDtl[10]);
                swkData.setSWK_CUR_CODE(swkDtl[43]);
                swkData.setSWK_GYO_TEK_CODE(swkDtl[17]);
                swkData.setSWK_ZEI_CODE(swkDtl[15]);
                swkData.setSWK_EMP_CODE(swkDtl[20]);
                swkData.setSWK_TRI_CODE(swkDtl[19]);
                swkData.setSWK_KNR_CODE_1(swkDtl[21]);
                swkData.setSWK_KNR_CODE_2(swkDtl[22]);
                swkData.setSWK_KNR_CODE_3(swkDtl[23]);
                swkData.setSWK_KNR_CODE_4(swkDtl[24]);
                swkData.setSWK_KNR_CODE_5(swkDtl[25]);
                swkData.setSWK_KNR_CODE_6(swkDtl[26]);
                swkData.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkDtl[44]));
                swkData.setSWK_KIN(DecimalUtil.toBigDecimal(swkDtl[13]));
                swkData.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));

                detail.setSwkDtl(swkData);
                slipData.addDetail(detail);
            }

            addSendValues("FLAG", "checkSlip");
            addSendObject(slipData);

            // A false return from the request is reported through errorHandler and treated as an
            // inconsistent slip.
            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel);
                return false;
            }

            @SuppressWarnings("unchecked")
            List<String> listResult = (List<String>) getResultObject();

            // A null or empty result list means no errors. Otherwise every message is shown and
            // the check fails.
            if (listResult != null && listResult.size() > 0) {
                showListMessage(panel, listResult);
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            return false;
        }

        return true;
    }
}
