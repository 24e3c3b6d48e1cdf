/*
 * Runs a loan registration screen with three parallel tabs (principal, swap B and swap L), each
 * with a header form and an 18-column table of repayment rows. Header forms are copied into
 * LM_LOAN_HDR objects, checked by checkPanel and sent with a "flag" value to the registration
 * servlet. Returned LM_LOAN_DTL rows are drawn by setTableDs and read back by getTableDs.
 * Cell-edit and checkbox listeners keep each row's balance (column 9) and total (column 15) in
 * step. Shared state is oldDate, saved before an edit and restored on a rejected date; reFlag,
 * which relaxes the sum check during recalculation; and ctlMst, loaded in the constructor and read
 * by validation and the header builders.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Vector;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.bizui.TManagementField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import jp.co.zaltefen.trans.common.util.DateUtil;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import jp.co.zaltefen.trans.common.util.Util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.common.gui.TTable;
import java.util.LinkedList;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import com.klg.jclass.cell.editors.JCStringCellEditor;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import javax.swing.SwingConstants;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.common.info.TUserInfo;

/**
 * 借入 コントロール
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /** サーブレット */
    private static final String TARGET_SERVLET = "LM0010LoanPayableRegServlet";

    /** サーブレット */
    private static final String TARGET_SERVLET_LOAN = "ML0010BorrowedMoneyBasicsSetMstServlet";

    /** 元本 */
    public static final int PRINCIPAL = 1;

    /** 支払側スワップ */
    public static final int SWAP_B = 2;

    /** 受取側スワップ */
    public static final int SWAP_L = 3;

    /** 元本 ヘッダ部 */
    protected static final int HEADER_PRINCIPAL = 0;

    /** 元本 明細部 */
    protected static final int DETAIL_PRINCIPAL = 1;

    /** 支払側スワップ ヘッダ部*/
    protected static final int HEADER_SWAP_B = 2;

    /** 支払側スワップ 明細部 */
    protected static final int DETAIL_SWAP_B = 3;

    /** 受取側スワップ ヘッダ部 */
    protected static final int HEADER_SWAP_L = 4;

    /** 受取側スワップ 明細部 */
    protected static final int DETAIL_SWAP_L = 5;

    /** 返済側 */
    protected static final int REPAY = 1;

    /** 利息 */
    protected static final int INTEREST = 2;

    /** 未返済 */
    private static final int NOT_REPAY = 1;

    /** 返済中 */
    private static final int IN_REPAY = 2;

    /** パネル */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * 返済チェックボックスリスナ (swap-L)
     */
    private ItemListener ssSwapLRepayCbxListener = new ItemListener() {

        // Handles a toggle of a swap-L row's repay checkbox (column 2). setTableDs attaches it
        // through getItemListener(DETAIL_SWAP_L, 2). Checking the box only makes column 8
        // editable. Unchecking locks column 8, zeroes it and recomputes columns 9 and 15. All of
        // this works on the table's current row, which is read with getCurrentRow and need not be
        // the row whose box fired.
        @Override
        public void itemStateChanged(ItemEvent e) {

            // The current row is selected before the -999 test, so a table with no current row
            // still receives setRowSelection(-999, -999).
            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            // フォーカスを行移動
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);

            // 選択行が無い場合は処理しない
            if (focusRow == -999) {
                // The table reports -999 when it has no current row. Nothing is recalculated in
                // that case.
                return;
            }

            // チェックボックスから状態を取得
            boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 2))
                .isSelected();

            // The box state is read again from the current row, not from the event source.
            if (statusRepay) {
                // 編集可
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleSwapL);
            } else {
                // 編集不可
                int digit = panel.ctrlSwapLExchange.getDigit();

                // 返済額を編集不可にする
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // ８．返済額 0を設定
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                // Zero, formatted with the swap-L currency digits, goes into column 8 before the
                // row is read. The repayment used below is therefore that zero.
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // ９．残高の取得
                int column = 8;
                // rowVec is taken from the data source's cell vector after the setCell above, so
                // column 8 already holds the written zero.
                Vector rowVec = ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                // zanCurrent becomes the row's new balance in column 9. Which branch sets it
                // depends on whether this is the first row.
                BigDecimal zanCurrent = null;
                // After the first row, the previous balance comes from the nearest earlier row
                // whose repay box (column 2) is checked. Row 0 is used when no earlier row is
                // checked.
                if (focusRow != 0) {
                    // 直近の行（初期値は先頭行）
                    Vector rowLast = ds.getCells().get(0);
                    // 選択された明細−１のから行データを取得する
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // Setting j to -1 ends the upward scan at the first checked row found, so
                        // only the nearest one counts. Example: focus row 3 with rows 0 and 2
                        // checked picks row 2, and row 0 is never examined.
                        statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(j, 2)).isSelected();
                        if (statusRepay) {
                            // 直近の返済データが見つかった場合
                            rowLast = ds.getCells().get(j);
                            // ループを抜ける
                            j = -1;
                        }
                    }
                    // 直近の残高
                    BigDecimal zanLast;
                    // Column 9 can hold null, a BigDecimal or formatted text, depending on how it
                    // was last written, so all three are handled. Null counts as zero, which sends
                    // control to the fallback below.
                    if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else {
                        if (rowLast.get(9).getClass() == BigDecimal.class) {
                            zanLast = (BigDecimal) rowLast.get(9);
                        } else {
                            zanLast = getBigDecimalFromString((String) rowLast.get(9));
                        }
                    }
                    // A zero or missing previous balance is read as "no earlier repayment". The
                    // balance then restarts from that earlier row's column 7 loan amount. Example:
                    // earlier balance 0 and loan "5,000" give 5000 minus the zero repayment, that
                    // is 5000.
                    zanCurrent = zanLast.subtract(repayment);
                    // 直前に返済データが存在しない場合
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 直前の借入額を残高にセットする
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }
                } else {
                    // 最初の回数の場合、借入金額を残高にセットする
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // The first row has no predecessor, so its own column 7 amount is the opening
                    // balance. Example: loan "8,000" and repayment 0 give 8000.
                    zanCurrent = inLoan.subtract(repayment);
                }
                // The balance is written back as formatted text, so later readers of column 9 take
                // the string branch of the null/BigDecimal/string test.
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));
                // 元本返済額
                Vector rowVecSum = ds.getCells().get(focusRow);
                // Column 8 is read again after the zero was written, so the new total in column 15
                // equals the row's column 14 interest alone. Example: interest "1,250" gives a
                // total of 1250, formatted with the same digits.
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));
                // 利息
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));
                // 元本返済額 + 利息
                BigDecimal totalRepay = interest.add(repaymentPrincipal);
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));
            }
        }
    };

    /** 管理マスタから持ってくる値 */
    protected LM_CTL_MST ctlMst;

    /** 前日付 */
    protected String oldDate;

    /** 基軸通貨 */
    protected String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();

    /** 基軸 小数点以下桁数 */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /** 名称マスタKEY:管理値 */
    protected String[] mngNames;

    /** 金利の再計算フラグ */
    protected boolean reFlag = false;

    /**
     * パネルを取得する。
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Hands the framework the panel built in the constructor, typed as the business-panel base
        // class.
        return panel;
    }

    /**
     * コンストラクタ
     */
    public LM0010LoanPayableRegPanelCtrl() {

        // The order matters. The panel must exist before lockBtn, initWord and setControlKnrField
        // touch its controls, and initEvent registers listeners last. Any exception, including a
        // failed master lookup in setControlKnrField, goes to errorHandler and the constructor
        // still returns, with the later steps skipped.
        try {

            // パネルの作成
            panel = new LM0010LoanPayableRegPanel(this);

            // ボタンロック
            lockBtn();

            // 文言の初期化
            initWord();

            // 管理区分依存項目の設定
            setControlKnrField();

            // イベントの初期化
            initEvent();

        } catch (Exception e) {
            // panel is already assigned here unless the panel constructor itself failed, so the
            // message gets the screen as its parent.
            errorHandler(panel, e);
        }

    }

    /**
     * ボタン処理
     */
    protected void lockBtn() {

        // 新規
        panel.btnNew.setEnabled(true);

        // 修正
        panel.btnModify.setEnabled(true);

        // 複写
        panel.btnCopy.setEnabled(true);

        // 削除
        panel.btnDelete.setEnabled(false);

        // 確定
        panel.btnEnter.setEnabled(true);

        // 借入コード
        panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);

    }

    /**
     * タブのコントロール
     */
    protected void clearTabControl() {

        // 変数の内容をクリアする
        this.panel.getTabCondition().setPriDetailTab(DETAIL_PRINCIPAL);
        // Resets the tab-state holder: principal detail to 1, principal header to 2 (the value of
        // HEADER_SWAP_B), and both swap tabs' header and detail to 1. doSubmit treats a header
        // state of 3 as "already registered", so after this reset the next submit on any tab
        // inserts rather than updates.
        this.panel.getTabCondition().setPriHeaderTab(HEADER_SWAP_B);
        this.panel.getTabCondition().setSwapBDetailTab(DETAIL_PRINCIPAL);
        this.panel.getTabCondition().setSwapBHeaderTab(DETAIL_PRINCIPAL);
        this.panel.getTabCondition().setSwapLDetailTab(DETAIL_PRINCIPAL);
        this.panel.getTabCondition().setSwapLHeaderTab(DETAIL_PRINCIPAL);

    }

    /**
     * 管理区分依存項目の設定をする
     * @throws TException
     */
    private void setControlKnrField() throws TException {

        // 会社情報
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        // 借入制御マスタメンテから管理費区分を取得する
        this.ctlMst = getLoanControl();

        // 1～6
        boolean[] mngViews = compInfo.isUseManageDivs();

        // 1～6管理名称の取得
        mngNames = compInfo.getManageDivNames();

        // nullチェック
        if (this.ctlMst == null) {
            // A null control-master result is replaced by a fresh LM_CTL_MST. checkPanel and the
            // header builders can then call its isLM_KNR_KBN methods without a null check.
            this.ctlMst = new LM_CTL_MST();
        }

        // １．
        if (mngViews[0]) {
            // Slot 1 is shown only when the company enables it (mngViews[0]) and the control
            // master turns it on. The label from mngNames[0] is then set on the principal, swap-B
            // and swap-L fields together.
            if (ctlMst.isLM_KNR_KBN_1()) {
                panel.ctrlManagement1Code.setLangMessageID(mngNames[0]);
                panel.ctrlSwapBorrowedMoneyManagement1Code.setLangMessageID(mngNames[0]);
                panel.ctrlSwapLoanManagement1Code.setLangMessageID(mngNames[0]);
            } else {
                // setDisableManagemantField hides the slot's field, button and notice on all three
                // tabs. checkPanel and the header builders decide by ctlMst alone, not by
                // visibility.
                setDisableManagemantField(1);
            }
        } else {
            // Disableにする
            setDisableManagemantField(1);
        }

        // ２．
        if (mngViews[1]) {
            // Slot 2 follows the same two-flag rule with index 1 of mngViews and mngNames. The
            // other slots repeat the pattern with their own index.
            if (ctlMst.isLM_KNR_KBN_2()) {
                panel.ctrlManagement2Code.setLangMessageID(mngNames[1]);
                panel.ctrlSwapBorrowedMoneyManagement2Code.setLangMessageID(mngNames[1]);
                panel.ctrlSwapLoanManagement2Code.setLangMessageID(mngNames[1]);
            } else {
                setDisableManagemantField(2);
            }
        } else {
            setDisableManagemantField(2);
        }

        // ３．
        if (mngViews[2]) {
            // Slot 3 uses index 2. If either flag is off, all three tabs hide it together.
            if (ctlMst.isLM_KNR_KBN_3()) {
                panel.ctrlManagement3Code.setLangMessageID(mngNames[2]);
                panel.ctrlSwapBorrowedMoneyManagement3Code.setLangMessageID(mngNames[2]);
                panel.ctrlSwapLoanManagement3Code.setLangMessageID(mngNames[2]);
            } else {
                setDisableManagemantField(3);
            }
        } else {
            setDisableManagemantField(3);
        }

        // ４．
        if (mngViews[3]) {
            // Slot 4 uses index 3 of both arrays, which therefore need at least six entries for
            // slot 6 below.
            if (ctlMst.isLM_KNR_KBN_4()) {
                panel.ctrlManagement4Code.setLangMessageID(mngNames[3]);
                panel.ctrlSwapBorrowedMoneyManagement4Code.setLangMessageID(mngNames[3]);
                panel.ctrlSwapLoanManagement4Code.setLangMessageID(mngNames[3]);
            } else {
                setDisableManagemantField(4);
            }
        } else {
            setDisableManagemantField(4);
        }

        // ５．
        if (mngViews[4]) {
            // Slot 5 uses index 4. Its label is shared across the three tabs.
            if (ctlMst.isLM_KNR_KBN_5()) {
                panel.ctrlManagement5Code.setLangMessageID(mngNames[4]);
                panel.ctrlSwapBorrowedMoneyManagement5Code.setLangMessageID(mngNames[4]);
                panel.ctrlSwapLoanManagement5Code.setLangMessageID(mngNames[4]);
            } else {
                setDisableManagemantField(5);
            }
        } else {
            setDisableManagemantField(5);
        }

        // ６．
        if (mngViews[5]) {
            // Slot 6 uses index 5, the last element read from mngViews and mngNames.
            if (ctlMst.isLM_KNR_KBN_6()) {
                panel.ctrlManagement6Code.setLangMessageID(mngNames[5]);
                panel.ctrlSwapBorrowedMoneyManagement6Code.setLangMessageID(mngNames[5]);
                panel.ctrlSwapLoanManagement6Code.setLangMessageID(mngNames[5]);
            } else {
                setDisableManagemantField(6);
            }
        } else {
            setDisableManagemantField(6);
        }
    }

    /**
     * 任意の管理区分を管理区分依存項目をDisable
     * @param knrNum Disableにしたい管理区分
     */
    private void setDisableManagemantField(int knrNum) {

        // knrNum is a 1-based slot number. Values outside 1 to 6 fall to default and hide nothing.
        switch (knrNum) {
            case 1:
                setDisableField(panel.ctrlManagement1Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement1Code);
                setDisableField(panel.ctrlSwapLoanManagement1Code);
                break;
            case 2:
                setDisableField(panel.ctrlManagement2Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement2Code);
                setDisableField(panel.ctrlSwapLoanManagement2Code);
                break;
            case 3:
                setDisableField(panel.ctrlManagement3Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement3Code);
                setDisableField(panel.ctrlSwapLoanManagement3Code);
                break;
            case 4:
                setDisableField(panel.ctrlManagement4Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement4Code);
                setDisableField(panel.ctrlSwapLoanManagement4Code);
                break;
            case 5:
                setDisableField(panel.ctrlManagement5Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement5Code);
                setDisableField(panel.ctrlSwapLoanManagement5Code);
                break;
            case 6:
                setDisableField(panel.ctrlManagement6Code);
                setDisableField(panel.ctrlSwapBorrowedMoneyManagement6Code);
                setDisableField(panel.ctrlSwapLoanManagement6Code);
                break;
            default:
                break;
        }
    }

    /**
     * 管理区分依存項目をDisable
     * @param field 管理区分依存項目
     */
    private void setDisableField(TManagementField field) {

        // Field
        field.getField().setVisible(false);

        // ボタン
        field.getButton().setVisible(false);

        // 明細
        field.getNotice().setVisible(false);
    }

    /**
     * 借入制御マスタを取得する
     * @return 借入制御マスタ
     * @throws TException
     */
    private LM_CTL_MST getLoanControl() throws TException {

        // The empty object is only an initial value; the server result replaces it below.
        LM_CTL_MST controlMst = new LM_CTL_MST();

        // An IOException from the request is wrapped into TException. A request that simply
        // reports failure raises TRequestException instead.
        try {
            // 会社コード
            addSendValues("flag", "find");
            // The lookup goes to the control-master servlet, not the registration servlet, keyed
            // by the "find" flag and the login user's company code.
            addSendValues("kaiCode", getLoginUserCompanyCode());

            // サーバー通信処理
            if (!request(TARGET_SERVLET_LOAN)) {
                // 通信に失敗しました。
                throw new TRequestException();
            }

            // getResultDto turns the response into LM_CTL_MST. setControlKnrField copes with a
            // null result.
            controlMst = this.getResultDto(LM_CTL_MST.class);
            return controlMst;

        } catch (IOException e) {
            // The wrapped exception reaches the constructor's catch through setControlKnrField.
            throw new TException(e);
        }
    }

    /**
     * 明細部・チェックボックスの区分から対応するリスナーを取得する
     * @param scrKbn 画面区分
     * @param repayKbn チェックボックスの区分
     * @return 対応するリスナー
     */
    private ItemListener getItemListener(int scrKbn, int repayKbn) {

        // Kind 1 maps to the column-1 listeners, which keep only row 0 checked. Kind 2 maps to the
        // repay listeners, which recalculate balance and total. setTableDs passes literal 1 for
        // columns 1, 3 and 4 and literal 2 for column 2.
        if (repayKbn == REPAY) {
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    return ssCbxListener;
                case DETAIL_SWAP_B:
                    return ssSwapBCbxListener;
                case DETAIL_SWAP_L:
                    return ssSwapLCbxListener;
                default:
                    break;
            }
        }

        if (repayKbn == INTEREST) {
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    return ssCbxRepayListener;
                case DETAIL_SWAP_B:
                    return ssSwapBRepayCbxListener;
                case DETAIL_SWAP_L:
                    return ssSwapLRepayCbxListener;
                default:
                    break;
            }
        }
        // Any other screen or kind reaches this and yields null.
        return null;
    }

    /**
     * 元本 入口チェック
     */
    private ItemListener ssCbxListener = new ItemListener() {

        /**
         * @see ItemListener#itemStateChanged(ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // フォーカス取得
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();

            // 行選択処理
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);

            // フォーカスがない場合の処理
            if (focusRow == -999) {
                // No current row: nothing to check.
                return;
            }

            // Reads column 1 of the current row. The same listener is attached to columns 3 and 4,
            // so a toggle there also runs this check on column 1.
            boolean status = ((TCheckBox) panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                .isSelected();

            // Only row 0 may keep column 1 checked; on any later row a checked box is cleared at
            // once. Clearing fires this listener again, but the box then reads unchecked and
            // nothing more happens.
            if (focusRow != 0) {
                // 選択状態の判定をする
                if (status) {
                    ((TCheckBox) panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                        .setSelected(false);
                }
            }
        }
    };

    /**
     * 元本 返済 入口チェック
     */
    private ItemListener ssCbxRepayListener = new ItemListener() {

        /**
         * @see ItemListener#itemStateChanged(ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // フォーカス取得
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();

            // 行選択処理
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);

            // フォーカスがない場合の処理
            if (focusRow == -999) {
                // As in the other listeners, -999 means the principal table has no current row.
                return;
            }

            // Column 2 is the repay box. Its state decides whether column 8 may be edited.
            boolean statusRepay = ((TCheckBox) panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(),
                2)).isSelected();

            // Checked: column 8 gets stylePrincipal, whose numeric editor's decimal places are set
            // in changedPrincipalCurrency.
            if (statusRepay) {
                // 元本返済金額のスタイル
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.stylePrincipal);
            } else {
                // スタイル背景
                int digit = panel.ctrlExchange.getDigit();
                // Unchecked: column 8 is locked with styleNotEdit and set to zero below, so the
                // row's repayment no longer reduces the balance.
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // データソース取得
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();

                // スタイル背景 0あげる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 表での列が違う
                int column = 8;

                // Read after the zero was written, so repayment is zero. For later rows the
                // balance becomes the previous balance unchanged.
                Vector rowVec = ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                Vector rowLast;
                BigDecimal zanLast;
                BigDecimal zanCurrent;
                // Same lookback as the swap-L repay listener: nearest earlier row with column 2
                // checked, else row 0.
                if (focusRow != 0) {
                    // 次の行から前の値を持つ
                    rowLast = ds.getCells().get(0);

                    // 期中返済のチェックボックスが選択されたら前期の残を取る
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // Stops at the first checked row found going upward. Setting j to -1 ends
                        // the loop.
                        if (((TCheckBox) panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) {
                            rowLast = ds.getCells().get(j);
                            j = -1;
                        }
                    }

                    // 前期の残を取る
                    if (rowLast.get(9) == null) {
                        // A null previous balance counts as zero and leads to the loan-amount
                        // fallback.
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    // 前行から当行の残を取る
                    zanCurrent = zanLast.subtract(repayment);
                    // Zero previous balance example: earlier row balance 0 and loan "3,000" make
                    // the new balance 3000.
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 残0の場合はtable借入金額-table返済金額
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    // 当行の現残を取る
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // Row 0 example: loan "10,000" with the zero repayment gives 10000.
                    zanCurrent = inLoan.subtract(repayment);
                }

                // 残の数値をセットする
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 表での列が違う

                Vector rowVecSum = ds.getCells().get(focusRow);

                // 最終の返済の元本金額を取る
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));

                // 利息金額を取得する
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                // 元利返済合計を計算する
                BigDecimal totalRepay = interest.add(repaymentPrincipal);

                // 元利返済合計をセットする
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));

            }
        }
    };

    /**
     * 支払側スワップ 入口チェック
     */
    private ItemListener ssSwapBCbxListener = new ItemListener() {

        /**
         * @see ItemListener#itemStateChanged(ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // フォーカス取得
            int focusRow = panel.ssSwapBDtl.getCurrentRow();

            // 行選択処理
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);

            // フォーカスがない場合の処理
            if (focusRow == -999) {
                // Swap-B entry box: -999 means no current row.
                return;
            }

            // Reads column 1 of the current row. The same listener is also attached to columns 3
            // and 4 of the swap-B table.
            boolean status = ((TCheckBox) panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1))
                .isSelected();

            // On any row after the first, a checked column-1 box is cleared at once. The re-fired
            // event sees it unchecked and stops.
            if (focusRow != 0) {
                // 選択状態の判定をする
                if (status) {
                    ((TCheckBox) panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1))
                        .setSelected(false);
                }
            }
        }
    };

    /**
     * 支払側スワップ 返済 入口チェック
     */
    private ItemListener ssSwapBRepayCbxListener = new ItemListener() {

        /**
         * @see ItemListener#itemStateChanged(ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // フォーカス取得
            int focusRow = panel.ssSwapBDtl.getCurrentRow();

            // 行選択処理
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);

            // フォーカスがない場合の処理
            if (focusRow == -999) {
                // Swap-B repay box: -999 means no current row.
                return;
            }

            // Column 2 of the current row decides whether swap-B column 8 is editable.
            boolean statusRepay = ((TCheckBox) panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 2))
                .isSelected();

            // Checked: column 8 gets styleSwapB, the swap-B numeric editing style.
            if (statusRepay) {
                // 元本返済金額のスタイル
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleSwapB);
            } else {
                // スタイル背景
                int digit = panel.ctrlSwapBExchange.getDigit();
                // Unchecked: column 8 is locked, and the zero written below removes the row's
                // repayment from the balance.
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // データソース取得
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();

                // スタイル背景 0あげる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 表での列が違う
                int column = 8;

                // The row is read after column 8 was zeroed, so repayment is zero here.
                Vector rowVec = ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                Vector rowLast;
                BigDecimal zanLast;
                BigDecimal zanCurrent;
                // The lookback here uses the nearest checked earlier row. The swap-B cell-edit
                // handler instead uses the row directly above.
                if (focusRow != 0) {
                    // 次の行から前の値を持つ
                    rowLast = ds.getCells().get(0);

                    // 期中返済のチェックボックスが選択されたら前期の残を取る
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // First checked row going upward wins, and j = -1 ends the scan.
                        if (((TCheckBox) panel.ssSwapBDtl.getComponent(j, 2)).isSelected()) {
                            rowLast = ds.getCells().get(j);
                            j = -1;
                        }
                    }

                    // 前期の残を取る
                    if (rowLast.get(9) == null) {
                        // Null previous balance counts as zero.
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    // 前行から当行の残を取る
                    zanCurrent = zanLast.subtract(repayment);
                    // Zero previous balance: restart from that earlier row's column 7 amount minus
                    // the zero repayment.
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 残0の場合はtable借入金額-table返済金額
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    // 当行の現残を取る
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // Row 0 takes its own column 7 amount as the balance.
                    zanCurrent = inLoan.subtract(repayment);
                }

                // 残の数値をセットする
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 表での列が違う

                Vector rowVecSum = ds.getCells().get(focusRow);

                // 最終の返済の元本金額を取る
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));

                // 利息金額を取得する
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                // 元利返済合計を計算する
                BigDecimal totalRepay = interest.add(repaymentPrincipal);

                // 元利返済合計をセットする
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));
            }
        }
    };

    /**
     * 受取側スワップ 入口チェック
     */
    private ItemListener ssSwapLCbxListener = new ItemListener() {

        /**
         * @see ItemListener#itemStateChanged(ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // フォーカス取得
            int focusRow = panel.ssSwapLDtl.getCurrentRow();

            // 行選択処理
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);

            // フォーカスがない場合の処理
            if (focusRow == -999) {
                // Swap-L entry box: -999 means no current row.
                return;
            }

            // Reads column 1 of the current row. Columns 3 and 4 of the swap-L table share this
            // listener.
            boolean status = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1))
                .isSelected();

            // Only row 0 keeps column 1 checked; later rows have it cleared straight away.
            if (focusRow != 0) {
                // 選択状態の判定をする
                if (status) {
                    ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1)).setSelected(false);
                }
            }
        }
    };

    /**
     * 単位区分use文言初期化設定
     */
    private void initWord() {

        // 返済単位区分
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        // Each unit combo gets three items whose values 0, 1 and 2 equal their indexes. That is
        // why setSelectedIndex(kbn) and getSelectedItemValue agree, and why checkPanel can cap
        // cycle values at 31 for 0 and 12 for 1.
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(1, (getWord("C02782") + getWord("C00360")));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(2, (getWord("C02571") + getWord("C00360")));
        // 金利単位区分
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        // The interest-unit combo gets the same three items, so setPrincipalLock can copy a return
        // unit into it by value.
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(1, (getWord("C02782") + getWord("C00360")));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(2, (getWord("C02571") + getWord("C00360")));
        // swap借入金返済単位区分
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        // Swap-B return unit: same three values as the principal combo.
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap借入金支払利息単位区分
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        // Swap-B interest unit: same values, used by checkPanel with SWAP_B.
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap貸付金返済単位区分
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox()
            .addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        // Swap-L return unit: same three values.
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap貸付金受取利息単位区分
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        // Swap-L interest unit: same three values.
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
    }

    /**
     * 返済日フォーマット変換処理
     * 
     * @param targetDay
     * @return Str 1日引き後変換日付
     * @throws ParseException
     */
    private String subtractionDay(String targetDay) throws ParseException {
        // パラメータ日付文字をフォーマット変換し、カレンダーにセット
        Calendar dateC = dateToCalendar(DateUtil.toYMDDate(targetDay));
        // 日付を１日引く
        dateC.add(Calendar.DATE, -1);
        // カレンダーを日付にセット
        Date returnDate = dateC.getTime();
        // 日付を文字列に変換
        return DateUtil.toYMDString(returnDate);
    }

    /**
     * イベントを登録します
     */
    private void initEvent() {
        // 元本の残高計算
        // 返済金額/利子が変更された時
        panel.ssPrincipalDtl.addEditCellListener(new JCEditCellAdapter() {

            // After a principal-table edit, the edited column decides the work. Column 8 updates
            // the balance and then, in a second block, the total and its own format. Column 14
            // updates the total; columns 7 and 10 are only reformatted. Columns 5, 6 and 11 are
            // date-checked, and column 11 also derives the end date and day count.
            public void afterEditCell(JCEditCellEvent evt) {

                // Only ParseException from the date helpers is caught here. A
                // NumberFormatException from text that new BigDecimal rejects leaves the handler.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Column 8 path: new balance = previous balance minus the typed repayment,
                        // using the same checked-row lookback as the repay listener.
                        BigDecimal zanCurrent;
                        // 一行目以外の場合
                        if (row != 0) {
                            // Row 0 is the default previous row when no earlier row has column 2
                            // checked.
                            Vector rowLast = ds.getCells().get(0);
                            // 前回値があれば前回のデータを取得する
                            for (int j = row - 1; j >= 0; j--) {
                                // チェックがついている直近の行を前回値とする
                                if (((TCheckBox) panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) {
                                    // 前回の値を取得
                                    rowLast = ds.getCells().get(j);
                                    // ループ脱出
                                    j = -1;
                                }
                            }
                            // 残高（前回）
                            BigDecimal zanLast;
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // Zero previous balance example: loan "6,000" on that earlier row
                                // and a typed repayment of 1,000 give 5000.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        } else {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // Row 0 example: loan "10,000" and repayment "2,500" give a balance of
                            // 7500.
                            zanCurrent = inLoan.subtract(repayment);
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 利子を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));
                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 計上元金返済変更時
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 計上元金返済を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 計上利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // An accepted date is written back as typed. For column 11 this row's
                            // end date and day count follow.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // Scans downward for the first later row with a start date in
                                    // column 11. Empty ones are skipped, and the day before that
                                    // start becomes this row's end in column 12.
                                    Vector rowNext = ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // A later row with no start date does not limit this row's
                                        // end.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();
                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Parse failures from the date conversions are reported. Cells already set
                    // before the failure stay as written.
                    errorHandler(panel, e);
                }
            }

            // Saves the pre-edit text of columns 5, 6 and 11 into the shared oldDate so
            // afterEditCell can restore it. Edits to other columns leave oldDate unchanged.
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // 返済開始月日,返済終了月日,返済日付変更時
                if (column == 5 || column == 6 || column == 11) {
                    // データソース
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                    // 指定された行の項目を取得
                    Vector rowVec = ds.getCells().get(row);
                    // 編集前の日付を保持
                    oldDate = (String) rowVec.get(column);
                }
            }
        });

        // スワップ借入金
        // スワップ借入金計算欄返済金額入力、計上元金月末変更時
        panel.ssSwapBDtl.addEditCellListener(new JCEditCellAdapter() {

            // Swap-B table: same column handling as the principal table, except that the balance
            // starts from the row directly above whatever its checkbox. Its beforeEditCell saves
            // the pre-edit value of every edited column, not only the date columns, into oldDate.
            public void afterEditCell(JCEditCellEvent evt) {

                // Currency digits come from the swap-B exchange control, so amounts follow that
                // leg's currency.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlSwapBExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Column 8 path: rows after the first always use row - 1. Example: editing
                        // row 2 reads row 1's column 9, even if row 1's repay box is unchecked.
                        BigDecimal zanCurrent;
                        // 一行目の場合
                        if (row == 0) {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // Row 0 example: loan "4,000" with repayment "1,000" gives 3000.
                            zanCurrent = inLoan.subtract(repayment);
                        } else {
                            // 残高（前回）
                            BigDecimal zanLast;
                            // 前回の行を取得
                            Vector rowLast = ds.getCells().get(row - 1);
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // Previous balance zero: use row - 1's loan amount in column 7
                                // minus the repayment.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));
                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // Valid date written back. For column 11 the end date and day count
                            // are derived for swap B.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // Finds the next filled start date below. When none exists,
                                    // the swap-B interest end date, or else its return end date,
                                    // is used.
                                    Vector rowNext = ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // Rows without a start date are skipped in the search.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();
                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Parse errors from swap-B date handling are reported through errorHandler.
                    errorHandler(panel, e);
                }
            }

            // 編集前の値を保持する
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // データソース
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                // 指定された行の項目を取得
                Vector rowVec = ds.getCells().get(row);
                // 編集前の値を保持
                oldDate = (String) rowVec.get(column);
            }
        });

        // スワップ借用金
        // スワップ月間明細金額入力、計上元金月末変更時
        panel.ssSwapLDtl.addEditCellListener(new JCEditCellAdapter() {

            // Swap-L table: same handling as swap B, with the balance taken from the row directly
            // above and the swap-L currency digits. Its beforeEditCell also stores any edited
            // column's value into the shared oldDate.
            public void afterEditCell(JCEditCellEvent evt) {

                // All amount formatting in this handler uses the swap-L exchange control's digits.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlSwapLExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Column 8 path: the balance for the edited row only. Later rows are not
                        // recomputed.
                        BigDecimal zanCurrent;
                        // 一行目の場合
                        if (row == 0) {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // Row 0 example: loan "2,000" with repayment "500" gives 1500.
                            zanCurrent = inLoan.subtract(repayment);
                        } else {
                            // 残高（前回）
                            BigDecimal zanLast;
                            // 前回の行を取得
                            Vector rowLast = ds.getCells().get(row - 1);
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // Zero previous balance: restart from the loan amount in row - 1's
                                // column 7.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));

                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // Accepted date stays. For column 11 the next start date or the swap-L
                            // period end gives column 12.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // The first later row with a non-empty column 11 sets this
                                    // row's end to the day before it.
                                    Vector rowNext = ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // Empty start dates below are passed over.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();

                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtSwapLoanInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapLoanReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Parse errors from swap-L date handling are reported.
                    errorHandler(panel, e);
                }
            }

            // 編集前の値を保持する
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // データソース
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                // 指定された行の項目を取得
                Vector rowVec = ds.getCells().get(row);
                // 編集前の値を保持
                oldDate = (String) rowVec.get(column);

            }
        });

        // ■計上元金タブ
        // 元金均等
        panel.rdoCapitalEquality.addChangeListener(new ChangeListener() {

            // A ChangeListener also fires on rollover, press and arm changes, so the isSelected
            // test limits setPrincipalLock to moments when this button is the selected one.
            public void stateChanged(ChangeEvent e) {
                // Code 1 matches getPrincipalKbn's 1, so setPrincipalLock takes its final branch
                // and unlocks every repayment control.
                if (panel.rdoCapitalEquality.isSelected()) {
                    // 0：元本 １：元金均等
                    setPrincipalLock(HEADER_PRINCIPAL, 1);
                }
            }
        });
        // 期限一括
        panel.rdoExpiration.addChangeListener(new ChangeListener() {

            // Code 2 makes setPrincipalLock fix the return cycle at 1 and zero the refund amounts.
            // checkPanel also skips the return cycle for kind 2.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoExpiration.isSelected()) {
                    // 0：元本 2：期限一括
                    setPrincipalLock(HEADER_PRINCIPAL, 2);
                }
            }
        });
        // 元利均等
        panel.rdoPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            // Code 3 copies return unit, cycle and dates into the interest controls and locks
            // them. checkPanel skips the whole interest block for kind 3.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
                    // 0：元本 3：元利均等
                    setPrincipalLock(HEADER_PRINCIPAL, 3);
                }
            }
        });
        // その他
        panel.rdoEtc.addChangeListener(new ChangeListener() {

            // Code 4 unlocks everything, as code 1 does.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoEtc.isSelected()) {
                    // 0：元本 4:その他
                    setPrincipalLock(HEADER_PRINCIPAL, 4);
                }
            }
        });
        // ■スワップ借入金
        // 元金均等
        panel.rdoSwapBorrowedMoneyCapitalEquality.addChangeListener(new ChangeListener() {

            // Swap-B tab: header index 2 with code 1 unlocks the swap-B repayment controls.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyCapitalEquality.isSelected()) {
                    // 2：スワップ借入金 １：元金均等
                    setPrincipalLock(HEADER_SWAP_B, 1);
                }
            }
        });
        // 期限一括
        panel.rdoSwapBorrowedMoneyExpiration.addChangeListener(new ChangeListener() {

            // Swap-B code 2 locks the swap-B return cycle at 1 and zeroes its refunds.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    // 2：スワップ借入金 2：期限一括
                    setPrincipalLock(HEADER_SWAP_B, 2);
                }
            }
        });
        // 元利均等
        panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            // Swap-B code 3 mirrors return settings into the interest controls.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
                    // 2：スワップ借入金 3：元利均等
                    setPrincipalLock(HEADER_SWAP_B, 3);
                }
            }
        });
        // その他
        panel.rdoSwapBorrowedMoneyEtc.addChangeListener(new ChangeListener() {

            // Swap-B code 4 unlocks, as code 1 does.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
                    // 2：スワップ借入金 4:その他
                    setPrincipalLock(HEADER_SWAP_B, 4);
                }
            }
        });
        // ■スワップ借用金
        // 元金均等
        panel.rdoSwapLoanCapitalEquality.addChangeListener(new ChangeListener() {

            // Swap-L tab: header index 4 with code 1 unlocks its controls.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanCapitalEquality.isSelected()) {
                    // 4：スワップ借用金 １：元金均等
                    setPrincipalLock(HEADER_SWAP_L, 1);
                }
            }
        });
        // 期限一括
        panel.rdoSwapLoanExpiration.addChangeListener(new ChangeListener() {

            // Swap-L code 2 locks the return cycle at 1.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanExpiration.isSelected()) {
                    // 4：スワップ借用金 2：期限一括
                    setPrincipalLock(HEADER_SWAP_L, 2);
                }
            }
        });
        // 元利均等
        panel.rdoSwapLoanPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            // Swap-L code 3 mirrors return settings into the interest controls.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
                    // 4：スワップ借用金 3：元利均等
                    setPrincipalLock(HEADER_SWAP_L, 3);
                }
            }
        });
        // その他
        panel.rdoSwapLoanEtc.addChangeListener(new ChangeListener() {

            // Swap-L code 4 unlocks, as code 1 does.
            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanEtc.isSelected()) {
                    // 4：スワップ借用金 4:その他
                    setPrincipalLock(HEADER_SWAP_L, 4);
                }
            }
        });

    }

    /**
     * リペイの本元入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputPrincipal(int repayKbn) {
        // Checks run in a fixed order and stop at the first failure, showing a message and
        // focusing the field. Begin and end are 1-based row positions in the principal table.
        if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoBegin.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // An empty end number fails with the same message code as an empty begin number.
        if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Both fields are known to be non-empty here before parseInt reads them.
        int beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
        // The row count bounds both numbers. Example: 5 rows, begin 2, end 6 fails the end check.
        int rowCount = panel.ssPrincipalDtl.getDataSource().getNumRows();
        // Revision values are parsed before their emptiness is tested. Empty text becomes zero and
        // fails later only for the kind being updated.
        BigDecimal principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlRevisionInterestRate.getValue());

        // A begin above the row count is rejected, with the count passed as text in the message
        // arguments.
        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // An end above the row count is rejected the same way, focusing the end field.
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Zero is tested after the range checks, so a begin of 0 passes those and is caught here.
        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Begin greater than end is rejected, for example begin 4 and end 2.
        if (Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Kind 1 requires a revised capital return, kind 2 a revised rate. Any other kind checks
        // neither.
        if (repayKbn == REPAY) {
            if (Util.isNullOrEmpty(panel.ctrlRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                // new BigDecimal(0.000001) uses the double constructor, so the threshold is the
                // binary value closest to one millionth. Zero and negative amounts fall below it
                // and are rejected.
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == INTEREST) {
            if (Util.isNullOrEmpty(panel.ctrlRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                // The revised rate uses the same threshold, so a rate of 0 is refused.
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        // true means updateRepay can index the principal rows with these numbers.
        return true;
    }

    /**
     * リペイの借入金入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputSwapB(int repayKbn) {
        // 修正 番号開始
        if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue())) {
            // Same sequence as checkRepayInputPrincipal, applied to the swap-B modification
            // fields.
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // 修正 番号終わり
        if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        int beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
        // Bounds come from the swap-B table's row count.
        int rowCount = panel.ssSwapBDtl.getDataSource().getNumRows();
        BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());

        // A begin past the last swap-B row fails, for example begin 7 with 6 rows.
        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (repayKbn == REPAY) {
            if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                // A revised swap-B capital return must be above the one-millionth threshold.
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == INTEREST) {
            if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        // Passing lets updateRepay(DETAIL_SWAP_B, kind) index the swap-B rows safely.
        return true;
    }

    /**
     * リペイの貸付金入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputSwapL(int repayKbn) {
        // 修正 番号開始
        if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue())) {
            // Same sequence again, for the swap-L modification fields.
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // 修正 番号終わり
        if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        int beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
        // Bounds come from the swap-L table's row count.
        int rowCount = panel.ssSwapLDtl.getDataSource().getNumRows();
        BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());

        // A begin past the last swap-L row is rejected.
        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (repayKbn == REPAY) {
            if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                // A revised swap-L capital return must be above the threshold.
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == INTEREST) {
            if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        // Passing lets updateRepay work on the swap-L rows.
        return true;
    }

    /**
     * リペイ内容更新処理
     * 
     * @param scrKbn
     * @param repayKbn
     */
    protected void updateRepay(int scrKbn, int repayKbn) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        // After commitCell, the range and new values are read from the tab chosen by scrKbn. An
        // unknown scrKbn returns with nothing changed. Nothing here rechecks the range, so callers
        // run the matching checkRepayInput method first.
        try {
            int beginNo = 0;
            int endNo = 0;
            BigDecimal principal = null;
            BigDecimal interest = null;
            // 変更による新しい明細内容を取得
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
                    // The principal rate comes from getBigDecimalValue, while the swap tabs parse
                    // text through getBigDecimalFromString.
                    interest = panel.ctrlRevisionInterestRate.getBigDecimalValue();
                    break;
                case DETAIL_SWAP_B:
                    beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue());
                    interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());
                    break;
                case DETAIL_SWAP_L:
                    beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
                    interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());
                    break;
                default:
                    return;
            }

            // Rows are rebuilt from the table cells and checkboxes, so unsaved edits are included.
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);

            // 変更ループ処理・変更によって明細を変更する
            for (int i = beginNo - 1; i < endNo; i++) {
                // List indexes run from beginNo - 1 to endNo - 1. Example: begin 2, end 4 touch
                // indexes 1, 2 and 3.
                LM_LOAN_DTL dtl = list.get(i);

                // 変更
                if (repayKbn == REPAY) {
                    // Only rows whose repay box is checked (OUT_KBN 1) get the new repayment.
                    // Other rows in the range keep theirs.
                    if (1 == dtl.getLMD_OUT_KBN()) {
                        dtl.setLMD_HEN_KIN(principal);
                    }
                } else if (repayKbn == INTEREST) {
                    // Only rows with column 3 checked (INTEREST_KBN 1) get the new rate.
                    if (1 == dtl.getLMD_INTEREST_KBN()) {
                        dtl.setLMD_RATE(interest);
                    }
                }

                list.set(i, dtl);
            }

            // The table is redrawn, but balances and totals are not recomputed here. Columns 9 and
            // 15 keep their earlier values until a recalculation.
            setTableDs(list, scrKbn);

        } catch (Exception e) {
            // Any exception here, such as an index past the list, goes to errorHandler.
            errorHandler(panel, e);
        }
    }

    /**
     * 全削除処理
     * 
     * @param scrKbn
     */
    protected void deleteAll(int scrKbn) {
        // Asks for confirmation with the looked-up word as argument. Declining leaves the table
        // untouched.
        if (!this.showConfirmMessage(panel, "Q00011", new Object[] { getWord("C02884") })) {
            return;
        }

        // An empty list clears the table and makes setTableDs disable the delete and recalculation
        // buttons. Nothing is sent to the server here.
        setTableDs(new ArrayList<LM_LOAN_DTL>(), scrKbn);
    }

    /**
     * 選択されたリペイの明細削除処理
     * 
     * @param scrKbn
     * @param selectedRow
     */
    protected void deleteRow(int scrKbn, int selectedRow) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        // 対象テーブル
        TTable tblLoan;

        // The target table follows scrKbn, and any other value falls back to the principal table.
        switch (scrKbn) {
            case DETAIL_PRINCIPAL:
                tblLoan = panel.ssPrincipalDtl;
                break;
            case DETAIL_SWAP_B:
                tblLoan = panel.ssSwapBDtl;
                break;
            case DETAIL_SWAP_L:
                tblLoan = panel.ssSwapLDtl;
                break;
            default:
                tblLoan = panel.ssPrincipalDtl;
                break;
        }

        try {
            // With no selection (-999) the first row is the target.
            if (selectedRow == -999) {
                // 選択なしの場合は1行目を対象とする
                selectedRow = 0;
            }

            // 紐付きありの横伝チェック
            boolean increseStatus = ((TCheckBox) tblLoan.getComponent(selectedRow, 1)).isSelected();
            // A row with column 1 checked may be deleted only while that tab's reset button is
            // enabled. setTableDs disables the button when any row, or the header, has a slip
            // number.
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    if (increseStatus) {
                        if (!panel.btnBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
                case DETAIL_SWAP_B:
                    if (increseStatus) {
                        if (!panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
                case DETAIL_SWAP_L:
                    if (increseStatus) {
                        if (!panel.btnSwapLoanDetailsBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
            }

            // 明細データ取得
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);

            // 伝票番号チェック
            if (!Util.isNullOrEmpty(list.get(selectedRow).getLMD_DEN_NO())) {
                // A row that already has a slip number (LMD_DEN_NO) cannot be deleted and gets the
                // same warning.
                showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                return;
            }

            // シーケンス修正
            for (int i = selectedRow; i < list.size(); i++) {
                // Renumbering from the removed index on makes sequence numbers contiguous after
                // removal. Example: sequences 1 to 4, delete index 1: indexes 1 to 3 get 1, 2, 3,
                // index 1 is dropped, and 1, 2, 3 remain.
                list.get(i).setLMD_SEQ_NO(i);
            }

            // Removal happens after renumbering, so the removed row's own new number is discarded
            // with it.
            list.remove(selectedRow);

            // テーブルに反映
            setTableDs(list, scrKbn);

            // カレント位置移動処理
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    // Selection moves to the row above the removed one. Deleting row 0 leaves the
                    // selection as setTableDs left it.
                    if (selectedRow != 0) {
                        panel.ssPrincipalDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssPrincipalDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
                case DETAIL_SWAP_B:
                    if (selectedRow != 0) {
                        panel.ssSwapBDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssSwapBDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
                case DETAIL_SWAP_L:
                    if (selectedRow != 0) {
                        panel.ssSwapLDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssSwapLDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 選択位置のあとに明細を追加する
     * 
     * @param scrKbn 画面区分
     * @param selectedRow
     */
    protected void insertRow(int scrKbn, int selectedRow) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        try {
            // 画面データ取得
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);
            // Both -999 and 0 become -1, so the new row goes to the top. Selecting the first row
            // inserts before it, not after it.
            if (selectedRow == -999 || selectedRow == 0) {
                // 選択なしまたは選択行が1行目の場合、先頭に追加する
                selectedRow = -1;

                // 連番修正
                for (int i = selectedRow + 1; i < list.size(); i++) {
                    // Every existing row gets index + 2, making room for sequence 1. Example:
                    // three rows become sequences 2, 3, 4.
                    list.get(i).setLMD_SEQ_NO(i + 2);
                }

            } else {
                // 連番修正
                for (int i = selectedRow + 1; i < list.size(); i++) {
                    // Rows after the selection shift up by one. Example: selectedRow 1 with
                    // sequences 1, 2, 3 makes index 2 sequence 4.
                    list.get(i).setLMD_SEQ_NO(i + 2);
                }
            }

            // 明細追加
            LM_LOAN_DTL dtl = new LM_LOAN_DTL();
            // In an empty list the new row is sequence 1.
            if (list.size() == 0) {
                dtl.setLMD_SEQ_NO(1);
            } else {
                // The new row takes selectedRow + 2, directly after the selected row. Example:
                // selectedRow 1 gives 3, which sorts between 2 and 4.
                dtl.setLMD_SEQ_NO(selectedRow + 2);
            }
            // The blank LM_LOAN_DTL is appended and then placed by the sort below.
            list.add(dtl);

            // 連番に従ってソートする
            Collections.sort(list, new SeqComparator());

            // Redrawing rebuilds the data source and all row checkboxes, so the new row gets its
            // own listeners.
            setTableDs(list, scrKbn);

            // カレント位置移動処理
            switch (scrKbn) {
                case DETAIL_PRINCIPAL:
                    // Focus lands on index selectedRow + 1, which is where the new row sorted to.
                    panel.ssPrincipalDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssPrincipalDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
                case DETAIL_SWAP_B:
                    panel.ssSwapBDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssSwapBDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
                case DETAIL_SWAP_L:
                    panel.ssSwapLDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssSwapLDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * Orders loan detail rows by sequence number.
     * 
     */
    private class SeqComparator implements Comparator {

        /**
         * Sorts loan detail rows by LMD_SEQ_NO ascending. The raw Comparator casts both arguments,
         * so only LM_LOAN_DTL lists may be sorted with it. Collections.sort is stable, so rows
         * with equal numbers keep their order.
         */
        @Override
        public int compare(Object o1, Object o2) {

            Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
            Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();

            // Ascending by sequence; insertRow depends on it to place the new row.
            return o1Int.compareTo(o2Int);
        }
    }

    /**
     * 値が正しく更新されるように、セルの編集をコミット
     * 
     * @param scrKbn 対象テーブル
     */
    protected void commitCell(int scrKbn) {
        // commitEdit(true) pushes an open cell editor's text into the data source, so later reads
        // of the table see what was typed. An unknown scrKbn commits nothing.
        switch (scrKbn) {
            case DETAIL_PRINCIPAL:
                panel.ssPrincipalDtl.commitEdit(true);
                break;
            case DETAIL_SWAP_B:
                panel.ssSwapBDtl.commitEdit(true);
                break;
            case DETAIL_SWAP_L:
                panel.ssSwapLDtl.commitEdit(true);
                break;
        }
    }

	/**
	 * 明細確定
	 * 
	 * @param scrKbn
	 */
	protected void confirmDetail(int scrKbn) {
		// Any exception from the steps below, including parse errors while reading the table, ends
		// in errorHandler.
		try {
			// Cleared first, so particularCheck inside reCalculate enforces equal loan and
			// repayment sums while confirming.
			reFlag = false;

			// For an unknown scrKbn this empty LoanInfo is what reaches updateLoanInfo.
			LoanInfo info = new LoanInfo();
			// The cell is committed before the dialog, so a cancelled confirmation still keeps the
			// committed text.
			commitCell(scrKbn);
			// Declining the confirmation sends nothing.
			if (!showConfirmMessage(panel, "Q00011", getWord("C02885"))) {
				return;
			}

			switch (scrKbn) {
				case DETAIL_PRINCIPAL:
					// The header is built first, and reCalculate builds it again after its own
					// checkPanel.
					getPrincipalHeaderData();// 先に基本情報を取る
					info = panel.getPrincipalInfo();
					// reCalculate validates the header, sends the table, replaces the table with
					// the server rows and runs particularCheck. A false result stops here before
					// any update.
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					// Rows are read again from the table, which now holds the server-recalculated
					// rows, and stamped with UPD_DATE, program and user.
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// The three repayment amounts on info are taken from the principal info the
					// panel holds at this point.
					LoanInfo repayInfoP = panel.getPrincipalInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoP.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoP.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoP.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				case DETAIL_SWAP_B:
					// The swap-B header is built before reCalculate, which rebuilds it after
					// validation.
					getSwapBHeaderData();// 先に基本情報を取る
					info = panel.getSwapBrowInfo();
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					// Swap-B rows come from the refreshed table with update stamps.
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					LoanInfo repayInfoB = panel.getSwapBrowInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoB.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoB.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoB.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				case DETAIL_SWAP_L:
					// The swap-L header is built before recalculation.
					getSwapLHeaderData();// 先に基本情報を取る
					info = panel.getSwapLaonInfo();
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// The swap-L header is rebuilt after reCalculate, so it reads controls that
					// setRepaySum may have just refreshed.
					getSwapLHeaderData();// 先に基本情報を取る
					LoanInfo repayInfoL = panel.getSwapLaonInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoL.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoL.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoL.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				default:
					break;
			}

			// 登録
			updateLoanInfo(info);

		} catch (Exception e) {
			// Failures in recalculation or update are shown here.
			errorHandler(panel, e);
		}
	}

	/**
	 * 削除
	 * 
	 * @param scrkbn
	 */
	protected void deleteLoanInfo(int scrkbn) {
		// Deletes per header tab. The principal tab also takes along swap legs already registered.
		try {
			List<LoanInfo> infoList = new LinkedList<LoanInfo>();
			switch (scrkbn) {
				case HEADER_PRINCIPAL:

					// The principal delete confirms with three looked-up words joined by commas,
					// one for each tab.
					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", getWord("C00093") + "," + getWord("C02891")
							+ "," + getWord("C02892"))) {
						return;
					}

					getPrincipalHeaderData();
					LoanInfo info = panel.getPrincipalInfo();
					infoList.add(info);
					// Swap legs are added only when their header state is 3, the state doSubmit
					// sets after a successful insert.
					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoList.add(infoB);
					}
					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoList.add(infoL);
					}

					// On success the whole screen resets: tab states, delete and Excel buttons,
					// all three headers and the swap map.
					if (deleteLoanInfo(infoList)) {
						clearTabControl();
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearPrincipalHeader();
						clearSwapBHeader();
						clearSwapLHeader();
						// 画面に表示してある貸付済みデータをクリア
						panel.clearSwapMap();
						// setWriteMode(true) enables the former-number field, and the next lines
						// clear and lock it again.
						setWriteMode(true);
						panel.ctrlFormerBorrowedMoneyNumber.setValue("");
						panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
						panel.chkRollOver.setEnabled(false);
					}
					break;
				case HEADER_SWAP_B:

					// Only the swap-B leg is deleted; the principal and swap-L tabs are left as
					// they are.
					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", "C02891")) {
						return;
					}

					getSwapBHeaderData();
					LoanInfo infoB = panel.getSwapBrowInfo();
					infoList.add(infoB);

					if (deleteLoanInfo(infoList)) {
						// After deletion swap-B header state 2 and detail state 1 make its next
						// submit an insert. Its panel info becomes an empty LoanInfo.
						panel.getTabCondition().setSwapBHeaderTab(2);
						panel.getTabCondition().setSwapBDetailTab(1);
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearSwapBHeader();
						panel.setSwapBrowInfo(new LoanInfo());
					}

					break;
				case HEADER_SWAP_L:

					// Only the swap-L leg is deleted.
					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", "C02892")) {
						return;
					}

					getSwapLHeaderData();
					LoanInfo infoL = panel.getSwapLaonInfo();
					infoList.add(infoL);

					if (deleteLoanInfo(infoList)) {
						// Swap-L states go back to 2 and 1, and its info is emptied.
						panel.getTabCondition().setSwapLHeaderTab(2);
						panel.getTabCondition().setSwapLDetailTab(1);
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearSwapLHeader();
						panel.setSwapLoanInfo(new LoanInfo());
					}
					break;

				default:
					// Any other index does nothing.
					return;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Sends "delete" with the program code and the whole list in one request, so principal and
	 * registered swap legs go together. Failure calls errorHandler and returns false; success
	 * shows I00013.
	 */
	private boolean deleteLoanInfo(List<LoanInfo> infoList) throws IOException {

		// 指定された借入情報の削除
		addSendValues("flag", "delete");
		addSendValues("prgCode", getProgramCode());
		addSendObject(infoList);

		if (!request("LM0010LoanPayableRegServlet")) {
			errorHandler(panel);
			return false;
		}

		showMessage(panel, "I00013");

		return true;
	}

	/**
	 * Sends "update" with the program code and one LoanInfo. Failure calls errorHandler and shows
	 * no success message.
	 */
	private void updateLoanInfo(LoanInfo info) throws IOException {
		// 指定された借入情報の更新
		addSendValues("flag", "update");
		addSendValues("prgCode", getProgramCode());
		addSendObject(info);

		// With no return value, callers such as confirmDetail cannot tell failure from success.
		if (!request("LM0010LoanPayableRegServlet")) {
			errorHandler(panel);
			return;
		}
		showMessage(panel, "I00008");
	}

	/**
	 * 明細行変更チェック
	 */
	public boolean detailCheck() {

		// 明細行が変更されている場合は確定まだですよメッセージ
		if (showConfirmMessage(panel.getParentFrame(), "Q00011", "C02880")) {
			// Returns the user's answer to the confirmation; true means go on.
			return true;
		}

		return false;

	}

	/**
	 * 各パネル毎に定義された各種チェック処理を行う<br>
	 * 入力チェックが正しいかを行う
	 * 
	 * @param index
	 * @return true:入力チェックOK false:入力チェックNG
	 */
	public boolean checkPanel(int index) {

		// 借入番号
		if (Util.isNullOrEmpty(panel.ctrlBorrowingNo.getValue())) {
			// Borrowing number, management number and outline come from the principal tab
			// controls. They are checked for every index, so swap tabs also need them filled.
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C01895" });// 借入番号を入力してください。
			panel.ctrlBorrowingNo.requestTextFocus();
			return false;
		}

		// 証書番号
		if (Util.isNullOrEmpty(panel.ctrlManagementNumber.getValue())) {
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02857" }); // 証書番号を入力してください。
			panel.ctrlManagementNumber.requestTextFocus();
			return false;
		}

		// 要約
		if (Util.isNullOrEmpty(panel.ctrlOutLine.getValue())) {
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00384" });// 要約を入力してください。
			panel.ctrlOutLine.requestTextFocus();
			return false;
		}

		// 借入体 SRC Start
		if (index == HEADER_PRINCIPAL) {
			// 借入体
			if (Util.isNullOrEmpty(panel.ctrBorrowingCustomer.getValue())) {
				// Index 0: borrowing customer first, then purpose, bank account, department,
				// borrowing date, currency and rate fields, in that order.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlBankAccount.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtBorrowedMoneyDay.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				// The borrowing date must be present before any date comparison below uses it.
				panel.dtBorrowedMoneyDay.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (Util.isNullOrEmpty(panel.ctrlInterest.getValue())) {
				// An empty rate text is caught here. A numeric range check follows after the
				// amounts.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlExchange.getNumRate().requestTextFocus();
				return false;
			}
			// 外貨金額
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumInputAmount().getValue())) {
				// The foreign amount must not be empty; unlike the swap tabs, zero is accepted
				// here.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}

			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				// Rates below about 0.0001 are rejected (double constructor). Example: 0.00005
				// fails, 5.25 passes.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}
			// The argument order is reversed, so this is true when the rate exceeds about
			// 99.999999. Example: 100 fails.
			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlManagement1Code.getValue())) {
				// A management code is required only where ctlMst turns the slot on. The message
				// argument is the slot's label from mngNames.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlManagement6Code.requestTextFocus();
				return false;
			}
			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(PRINCIPAL) != 2) {
				// The return cycle is skipped only when getPrincipalKbn(PRINCIPAL) is 2. A null or zero
				// cycle is refused here, before the bound checks. Those checks therefore never see
				// null, and the lowest accepted value is above zero.
				if (DecimalUtil.isNullOrZero(panel.ctrlReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlReturnCycle.requestTextFocus();
					return false;
				}

				// Unit 0 caps the cycle below 32 and unit 1 below 13. Unit 2 has no upper bound
				// here. Example: unit 1 with cycle 13 fails, 12 passes.
				if (getRepayPrincipalKbn(PRINCIPAL) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						// The message is given the texts "1" and "31" as its range arguments.
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(PRINCIPAL) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						// The monthly message gets the texts "1" and "12".
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			// Both return period dates sit outside the guard above. They are required even when
			// getPrincipalKbn(PRINCIPAL) is 2 and the cycle was skipped.
			if (Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtReturnPeriodEnd.requestTextFocus();
				return false;
			}

			// The borrowing date must come before the return start according to
			// Util.isSmallerThenByYMD. Both are known to be non-empty at this point.
			if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(), panel.dtReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// Emptiness is already excluded above, so in effect only the begin-before-end
			// comparison decides here.
			if (!Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtReturnPeriodBegin.getValue(), panel.dtReturnPeriodEnd.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				panel.dtReturnPeriodBegin.requestFocus();
				return false;
			}
			// ----- 元本リパッケージ END -----//

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(PRINCIPAL) != 3) {
				// This guard keys on the principal kind, not the interest kind. When
				// getPrincipalKbn(PRINCIPAL) is 3, the interest cycle, its bounds and both interest period
				// dates are all skipped.
				if (DecimalUtil.isNullOrZero(panel.ctrlInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlInterestCycle.requestTextFocus();
					return false;
				}

				// Interest units 0 and 1 cap the interest cycle below 32 and 13; unit 2 is
				// unbounded.
				if (getRepayInterestKbn(PRINCIPAL) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(PRINCIPAL) == 1) {
					if (!isSmallerThen(panel.ctrlInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlInterestCycle.requestTextFocus();
						return false;
					}
				}

				// The interest start date is required only when the principal kind is not 3.
				if (Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtInterestPeriodEnd.requestTextFocus();
					return false;
				}

				// Interest begin must come before interest end.
				if (!Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtInterestPeriodBegin.getValue(), panel.dtInterestPeriodEnd.getValue())) {
					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtInterestPeriodBegin.requestFocus();
					return false;
				}

				// The borrowing date must come before the interest start. This check runs after
				// the begin/end order check.
				if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(), panel.dtInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借入体 SRC End

		// 借換借入 SRC Start
		if (index == HEADER_SWAP_B) {

			// 借入体
			if (Util.isNullOrEmpty(panel.ctrSwapBorrowedMoneyBorrowingCustomer.getValue())) {
				// Index 2 validates the swap-B controls after the three shared fields above.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrSwapBorrowedMoneyBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoenyPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlSwapBorrowedMoenyPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyBankAccount.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlSwapBorrowedMoneyBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				panel.dtSwapBorrowedMoneyBorrowedMoneyday.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlSwapBExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
				// The swap-B rate is tested with isNullOrZero, so 0 is refused here already,
				// before the range check.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlSwapBExchange.getNumRate().requestTextFocus();
				return false;
			}

			// 外貨金額
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue())) {
				// A zero swap-B foreign amount is refused.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// Amounts below 1 are refused too. Example: 0.5 fails, 1 passes.
			if (isSmallerThen(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
				return false;
			}

			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}

			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement1Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlSwapBorrowedMoneyManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlSwapBorrowedMoneyManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlSwapBorrowedMoneyManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlSwapBorrowedMoneyManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlSwapBorrowedMoneyManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlSwapBorrowedMoneyManagement6Code.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(SWAP_B) != 2) {
				// This is skipped only when getPrincipalKbn(SWAP_B) is 2. Zero is refused before the
				// kind-0 and kind-1 upper bounds of 31 and 12 are applied.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
					return false;
				}

				// Cycle bounds follow the swap-B return unit: below 32 for 0, below 13 for 1.
				if (getRepayPrincipalKbn(SWAP_B) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(SWAP_B) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			// Return period dates are required whatever the principal kind.
			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtSwapBorrowedMoneyReturnPeriodEnd.requestTextFocus();
				return false;
			}
			// Swap B checks period order before the borrowing-date comparison, the reverse of the
			// principal tab's order.
			if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue(), panel.dtSwapBorrowedMoneyReturnPeriodEnd
					.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestFocus();
				return false;
			}

			// The swap-B borrowing date must come before its return start.
			if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
					panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ END -----//

			// 返済方法
			if (getPrincipalKbn(SWAP_B) == 1 || getPrincipalKbn(SWAP_B) == 4) {
				// Principal kinds 1 and 4 need a non-zero last repayment on swap B. The principal
				// tab has no such check.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02868" });// 期限後返済を入力してください。
					panel.ctrlSwapBorrowedMoneyLastInningRefundment.requestTextFocus();
					return false;
				}
			}

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(SWAP_B) != 3) {
				// As in index 0, this is keyed on getPrincipalKbn(SWAP_B). A principal kind of 3 skips
				// the whole interest block, including the interest period dates.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
					return false;
				}

				// Interest cycle bounds follow the swap-B interest unit.
				if (getRepayInterestKbn(SWAP_B) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(SWAP_B) == 1) {
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
						return false;
					}
				}

				// Interest dates are required unless the swap-B principal kind is 3.
				if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtSwapBorrowedMoneyInterestPeriodEnd.requestTextFocus();
					return false;
				}

				if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue(),
						panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {

					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestFocus();

					return false;
				}

				// The swap-B borrowing date must come before the interest start.
				if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
						panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借換借入 SRC End

		// 借換ローン SRC Start
		if (index == HEADER_SWAP_L) {
			// 借入体
			if (Util.isNullOrEmpty(panel.ctrSwapLoanBorrowingCustomer.getValue())) {
				// Index 4 validates the swap-L controls in the same order as swap B.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrSwapLoanBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlSwapLoanPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanBankAccount.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlSwapLoanBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlSwapLoanAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtSwapLoanBorrowedMoneyday.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				panel.dtSwapLoanBorrowedMoneyday.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlSwapLExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlSwapLExchange.getNumRate().requestTextFocus();
				return false;
			}
			// 外貨金額
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			if (isSmallerThen(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}
			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlSwapLoanInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}
			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement1Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlSwapLoanManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlSwapLoanManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlSwapLoanManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlSwapLoanManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlSwapLoanManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlSwapLoanManagement6Code.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(SWAP_L) != 2) {
				// Skipped only when getPrincipalKbn(SWAP_L) is 2. Kinds 0 and 1 then cap the cycle at
				// 31 and 12.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlSwapLoanReturnCycle.requestTextFocus();
					return false;
				}

				if (getRepayPrincipalKbn(SWAP_L) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(SWAP_L) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			// The swap-L return period is required even for principal kind 2.
			if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtSwapLoanReturnPeriodEnd.requestTextFocus();
				return false;
			}

			// Period order first, then the borrowing-date comparison, as on swap B.
			if (!Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtSwapLoanReturnPeriodBegin.getValue(), panel.dtSwapLoanReturnPeriodEnd.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				panel.dtSwapLoanReturnPeriodBegin.requestFocus();
				return false;
			}

			if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(), panel.dtSwapLoanReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ END -----//

			// 返済方法
			if (getPrincipalKbn(SWAP_L) == 1 || getPrincipalKbn(SWAP_L) == 4) {
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02868" });// 期限後返済を入力してください。
					panel.ctrlSwapLoanLastInningRefundment.requestTextFocus();
					return false;
				}
			}

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(SWAP_L) != 3) {
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlSwapLoanInterestCycle.requestTextFocus();
					return false;
				}

				if (getRepayInterestKbn(SWAP_L) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(SWAP_L) == 1) {
					if (!isSmallerThen(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanInterestCycle.requestTextFocus();
						return false;
					}
				}

				if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtSwapLoanInterestPeriodEnd.requestTextFocus();
					return false;
				}

				if (!Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtSwapLoanInterestPeriodBegin.getValue(), panel.dtSwapLoanInterestPeriodEnd.getValue())) {

					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtSwapLoanInterestPeriodBegin.requestFocus();

					return false;
				}

				// The swap-L borrowing date must come before its interest start.
				if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(), panel.dtSwapLoanInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借換ローン SRC End

		return true;
	}

    /**
     * 計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     */
    public void calculate(final int selectedTab) {

        // Only IOException is caught. Other failures leave the method.
        try {

            // For an unknown tab this empty LoanInfo is sent as is, without validation.
            LoanInfo info = new LoanInfo();
            // Each case validates the matching header index (0, 2 or 4), then builds and fetches
            // that header. Only header data is sent, no table rows.
            switch (selectedTab) {
                case DETAIL_PRINCIPAL:
                    // 入力チェック
                    if (!checkPanel(HEADER_PRINCIPAL)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getPrincipalHeaderData();
                    info = panel.getPrincipalInfo();

                    break;
                case DETAIL_SWAP_B:
                    // 入力チェック
                    if (!checkPanel(HEADER_SWAP_B)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getSwapBHeaderData();
                    info = panel.getSwapBrowInfo();

                    break;
                case DETAIL_SWAP_L:
                    // 入力チェック
                    if (!checkPanel(HEADER_SWAP_L)) {
                        return;
                    }

                    // ヘッダーデータを取得
                    getSwapLHeaderData();
                    info = panel.getSwapLaonInfo();

                    break;
            }
            // 引数を設定
            addSendValues("flag", "calculate");

            // サーバにリクエスト送信
            addSendObject(info);
            // On failure errorHandler runs and the table is left as it was.
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
                return;
            }

            // データを設定する
            setTableDs(((LoanInfo) getResultObject()).getPaticulars(), selectedTab);

        } catch (IOException e) {
            // ログ
            errorHandler(panel, e);
        }

    }

    /**
     * 再計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     */
    public void reCalFromPanel(final int selectedTab) {

        // Set before the confirmation, so it stays true if the user cancels, until confirmDetail
        // clears it. While true, particularCheck skips the loan-versus-repayment sum test.
        reFlag = true;
        // Commits the open editor so the resent table includes the latest typed value.
        commitCell(selectedTab);

        // 確認メッセージ
        if (!showConfirmMessage(panel, "Q00032")) {
            return;
        }

        // The boolean result is not used on this path.
        reCalculate(selectedTab);
    }

    /**
     * 再計算 サーバよりデータを取得する
     * 
     * @param selectedTab
     * @return true:チェックOK false:チェックNG
     */
    public boolean reCalculate(final int selectedTab) {

        // Any exception, including unparseable table cells, is reported and gives false.
        try {

            // For an unknown tab the empty LoanInfo is sent without validation.
            LoanInfo info = new LoanInfo();
            switch (selectedTab) {
                case DETAIL_PRINCIPAL:
                    // 入力チェック
                    if (!checkPanel(HEADER_PRINCIPAL)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getPrincipalHeaderData();
                    info = panel.getPrincipalInfo();
                    // Header plus current principal rows are sent, so the server recalculates from
                    // the edited table.
                    info.setPaticulars(getTableDs(DETAIL_PRINCIPAL));
                    break;
                case DETAIL_SWAP_B:
                    // 入力チェック
                    if (!checkPanel(HEADER_SWAP_B)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getSwapBHeaderData();
                    info = panel.getSwapBrowInfo();
                    // Swap-B rows are sent with their header.
                    info.setPaticulars(getTableDs(DETAIL_SWAP_B));
                    break;
                case DETAIL_SWAP_L:
                    // 入力チェック
                    if (!checkPanel(HEADER_SWAP_L)) {
                        return false;
                    }

                    // ヘッダーデータを取得
                    getSwapLHeaderData();
                    info = panel.getSwapLaonInfo();
                    // Swap-L rows are sent with their header.
                    info.setPaticulars(getTableDs(DETAIL_SWAP_L));
                    break;
            }
            // 引数を設定
            addSendValues("flag", "reCalculate");
            // "reCalc" is "1" when reCalFromPanel started this and "0" when confirmDetail did.
            addSendValues("reCalc", reFlag ? "1" : "0");

            // サーバにリクエスト送信
            addSendObject(info);
            // A failed request shows the error and returns false, leaving the table unchanged.
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
                return false;
            }

            // The server's LoanInfo carries recalculated rows and a header with the repayment
            // totals.
            LoanInfo returnedInfo = (LoanInfo) getResultObject();
            // データを設定する
            setTableDs(returnedInfo.getPaticulars(), selectedTab);

            // 明細のチェック
            if (!(returnedInfo.getPaticulars() == null) && !particularCheck(returnedInfo.getPaticulars())) {
                return false;
            }

            // 返済合計の設定
            if (returnedInfo.getPaticulars().size() != 0) {
                // Repayment controls are refreshed only when rows came back.
                setRepaySum(returnedInfo.getBaseLoan(), selectedTab);
            }
        } catch (Exception e) {
            // ログ
            errorHandler(panel, e);
            return false;
        }
        // true tells confirmDetail the rows may be saved.
        return true;
    }

    /**
     * 明細のチェック
     * 
     * @param list
     * @return 明細のチェック
     */
    private boolean particularCheck(List<LM_LOAN_DTL> list) {
        // Checks the returned rows. Any negative balance fails. Outside recalculation, loanSum
        // must equal repaySum.
        BigDecimal loanSum = BigDecimal.ZERO;
        BigDecimal repaySum = BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++) {

            // repaySum adds LMD_HEN_KIN of every row with OUT_KBN 1.
            if (list.get(i).getLMD_OUT_KBN() == 1) {

                // 返済金
                repaySum = repaySum.add(list.get(i).getLMD_HEN_KIN());
            }

            // loanSum is assigned, not added, so it ends as the KARI_KIN of the last row with
            // INT_KBN 1.
            if (list.get(i).getLMD_INT_KBN() == 1) {

                // 借入
                loanSum = list.get(i).getLMD_KARI_KIN();
            }

            // 残
            if (list.get(i).getLMD_ZAN_KIN().compareTo(new BigDecimal("0")) == -1) {
                showMessage(panel, "W01125");
                return false;
            }
        }

        // BigDecimal.equals compares scale as well, so 1000.00 and 1000.0 count as different.
        // Example: a loan of 1000 with repayments 400 and 600 passes when the scales match.
        if (!reFlag && !(loanSum.equals(repaySum))) {
            showMessage(panel, "W01020");
            return false;
        }

        // Only rows accepted by both checks reach true.
        return true;
    }

    /**
     * 返済額の設定
     * 
     * @param hdr
     * @param scrKbn
     */
    private void setRepaySum(LM_LOAN_HDR hdr, int scrKbn) {
        // null header amounts are shown as zero through avoidNull. An unknown scrKbn updates
        // nothing.
        switch (scrKbn) {
            case DETAIL_PRINCIPAL:
                // 元金のタブ
                panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));

                break;
            case DETAIL_SWAP_B:
                // スワップ借入のタブ
                panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
                break;
            case DETAIL_SWAP_L:
                // スワップ貸付のタブ
                panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
                panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
                panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
                break;
        }

    }

    /**
     * 更新情報の設定
     * 
     * @param list
     * @param updateFlag
     * @return list
     */
    private List<LM_LOAN_DTL> setUpdateData(List<LM_LOAN_DTL> list, boolean updateFlag) {

        // The list is modified in place and returned, so the caller's list is the one stamped.
        // Every shown call passes true, which sets UPD_DATE.
        List<LM_LOAN_DTL> reList = list;
        // Each row also gets the program code and the login user id.
        for (LM_LOAN_DTL loanDtl : reList) {
            if (updateFlag) {
                loanDtl.setUPD_DATE(Util.getCurrentDate());
            } else {
                loanDtl.setINP_DATE(Util.getCurrentDate());
            }
            loanDtl.setPRG_ID(getProgramCode());
            loanDtl.setUSR_ID(getLoginUserID());
        }
        return reList;
    }

    /**
     * ヘッダ情報取得（元金）
     */
    private void getPrincipalHeaderData() {
        // Builds the principal header from the principal tab controls and stores it with
        // setPrincipalHeaderInfo. Callers then read getPrincipalInfo, so this must run first.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());
        // 借入番号
        hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());
        // 契約番号
        hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());
        // ロールオーバー
        hd.setLMH_ROLL_KBN(getRollOver());
        // 摘要(概要)
        hd.setLMH_TEK(panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入元番号
        if (getRollOver() == 1) {
            // The former borrowing number is included only when rollover is checked.
            hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 借入先
        hd.setLMH_TRI_CODE(panel.ctrBorrowingCustomer.getValue());
        // 資金使途
        hd.setLMH_USE_CODE(panel.ctrlPurpose.getValue());
        // 口座
        hd.setLMH_KOZA_CODE(panel.ctrlBankAccount.getValue());
        // 配賦部門
        hd.setLMH_BMN_CODE(panel.ctrlAppropriatingDepartment.getValue());
        // 借入日
        hd.setLMH_KARI_DATE(panel.dtBorrowedMoneyDay.getValue());
        // 銀行休日
        hd.setLMH_BNK_KBN(getBankHolidayKbn(PRINCIPAL));
        // バルーン
        hd.setLMH_BLN_KBN(getBalloonKbn(PRINCIPAL));
        // 通貨
        hd.setLMH_CUR_CODE(panel.ctrlExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(panel.ctrlExchange.getNumRate().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(panel.ctrlExchange.getNumInputAmount().getBigDecimalValue());
        // 基軸通貨金額
        hd.setLMH_KIN(panel.ctrlExchange.getNumBaseCurrencyAmount().getBigDecimalValue());
        // 借入利率
        hd.setLMH_RATE(panel.ctrlInterest.getBigDecimalValue());
        // 借入利率条件
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(PRINCIPAL));
        // 計算区分
        hd.setLMH_CALC_KBN(getInterestCalKbn(PRINCIPAL));
        // 年数基準
        hd.setLMH_BASE_DAY(getYearsKbn(PRINCIPAL));
        // 端数
        hd.setLMH_FRACTION(getFractionKbn(PRINCIPAL));
        // 金利条件
        hd.setLMH_INT_CON(getRateCondition(PRINCIPAL));
        // 管理1
        if (ctlMst.isLM_KNR_KBN_1()) {
            // A management code is copied only when ctlMst turns the slot on; otherwise the header
            // field stays unset.
            hd.setLMH_KNR_CODE_1(panel.ctrlManagement1Code.getValue());
        }
        // 管理2
        if (ctlMst.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(panel.ctrlManagement2Code.getValue());
        }
        // 管理3
        if (ctlMst.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(panel.ctrlManagement3Code.getValue());
        }
        // 管理4
        if (ctlMst.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(panel.ctrlManagement4Code.getValue());
        }
        // 管理5
        if (ctlMst.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(panel.ctrlManagement5Code.getValue());
        }
        // 管理6
        if (ctlMst.isLM_KNR_KBN_6()) {
            hd.setLMH_KNR_CODE_6(panel.ctrlManagement6Code.getValue());
        }
        // 返済方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(PRINCIPAL));
        // 返済本金
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(PRINCIPAL));
        // 返済期間 FROM
        hd.setLMH_STR_DATE(panel.dtReturnPeriodBegin.getValue());
        // 返済期間 TO
        hd.setLMH_END_DATE(panel.dtReturnPeriodEnd.getValue());
        // 利息期間 FROM
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtInterestPeriodBegin.getValue()));
        // 利息期間 TO
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue()));
        // 利息単元
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(PRINCIPAL));
        // 返済周期
        hd.setLMH_CYCLE(panel.ctrlReturnCycle.getIntValue());
        // 利息周期
        hd.setLMH_INTEREST_CYCLE(panel.ctrlInterestCycle.getIntValue());
        // 資金区分（借入用）
        hd.setLMH_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL);
        // 1回返済額
        hd.setLMH_HEN_KIN_1(panel.ctrlNo1Refundment.getBigDecimalValue());
        // 2回目以降返済額
        hd.setLMH_HEN_KIN_2(panel.ctrlAfter2TimesRefundment.getBigDecimalValue());
        // 最終回返済額
        hd.setLMH_HEN_KIN_9(panel.ctrlLastInningRefundment.getBigDecimalValue());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDate.getValue());
        // 伝票番号
        hd.setLMH_DEN_NO(panel.DenNo.getText());

        // The panel keeps this header; confirmDetail, reCalculate and doSubmit read it back
        // through getPrincipalInfo.
        panel.setPrincipalHeaderInfo(hd);
    }

    /**
     * ヘッダ情報取得（スワップ借入）
     */
    private void getSwapBHeaderData() {
        // Builds the swap-B header. Borrowing number, management number, outline and rollover come
        // from the principal tab controls; the rest come from swap-B controls.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

        // 資金区分（借入用）
        hd.setLMH_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_DEBT);
        // 借入番号
        hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());
        // 契約番号
        hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());
        // ロールオーバー
        hd.setLMH_ROLL_KBN(getRollOver());
        // 借入元番号
        if (getRollOver() == 1) {
            // Same rollover rule as the principal header.
            hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 摘要(概要)
        hd.setLMH_TEK(panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入先
        hd.setLMH_TRI_CODE(panel.ctrSwapBorrowedMoneyBorrowingCustomer.getValue());
        // 資金使途
        hd.setLMH_USE_CODE(panel.ctrlSwapBorrowedMoenyPurpose.getValue());
        // 口座
        hd.setLMH_KOZA_CODE(panel.ctrlSwapBorrowedMoneyBankAccount.getValue());
        // 配賦部門
        hd.setLMH_BMN_CODE(panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.getValue());
        // 借入日
        hd.setLMH_KARI_DATE(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue());
        // 銀行休日
        hd.setLMH_BNK_KBN(getBankHolidayKbn(SWAP_B));
        // バルーン
        hd.setLMH_BLN_KBN(getBalloonKbn(SWAP_B));
        // 通貨
        hd.setLMH_CUR_CODE(panel.ctrlSwapBExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(panel.ctrlSwapBExchange.getNumRate().getBigDecimalValue());
        // スワップレート
        hd.setLMH_CUR_RATE_S(panel.ctrlSwapBExchange.getRateField().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue());
        // 基軸通貨金額
        hd.setLMH_KIN(panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getBigDecimalValue());
        // 借入利率
        hd.setLMH_RATE(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue());
        // 借入利率条件
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(SWAP_B));
        // 計算区分
        hd.setLMH_CALC_KBN(getInterestCalKbn(SWAP_B));
        // 年数基準
        hd.setLMH_BASE_DAY(getYearsKbn(SWAP_B));
        // 端数
        hd.setLMH_FRACTION(getFractionKbn(SWAP_B));
        // 金利条件
        hd.setLMH_INT_CON(getRateCondition(SWAP_B));
        // 管理1
        if (ctlMst.isLM_KNR_KBN_1()) {
            // Swap-B management codes are copied under the same ctlMst flags.
            hd.setLMH_KNR_CODE_1(panel.ctrlSwapBorrowedMoneyManagement1Code.getValue());
        }
        // 管理2
        if (ctlMst.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(panel.ctrlSwapBorrowedMoneyManagement2Code.getValue());
        }
        // 管理3
        if (ctlMst.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(panel.ctrlSwapBorrowedMoneyManagement3Code.getValue());
        }
        // 管理4
        if (ctlMst.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(panel.ctrlSwapBorrowedMoneyManagement4Code.getValue());
        }
        // 管理5
        if (ctlMst.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(panel.ctrlSwapBorrowedMoneyManagement5Code.getValue());
        }
        // 管理6
        if (ctlMst.isLM_KNR_KBN_6()) {
            hd.setLMH_KNR_CODE_6(panel.ctrlSwapBorrowedMoneyManagement6Code.getValue());
        }
        // 返済方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(SWAP_B));
        // 返済本金
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(SWAP_B));
        // 返済期間 FROM
        hd.setLMH_STR_DATE(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
        // 返済期間 TO
        hd.setLMH_END_DATE(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
        // 利息期間 FROM
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue()));
        // 利息期間 TO
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue()));
        // 利息単元
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(SWAP_B));
        // 返済周期
        hd.setLMH_CYCLE(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
        // 利息周期
        hd.setLMH_INTEREST_CYCLE(panel.ctrlSwapBorrowedMoneyInterestCycle.getIntValue());
        // 1回返済額
        hd.setLMH_HEN_KIN_1(panel.ctrlSwapBorrowedMoneyNo1Refundment.getBigDecimalValue());
        // 2回目以降返済額
        hd.setLMH_HEN_KIN_2(panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.getBigDecimalValue());
        // 最終回返済額
        hd.setLMH_HEN_KIN_9(panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDateSwapB.getValue());
        // 伝票番号
        hd.setLMH_DEN_NO(panel.DenNoSwapB.getText());

        // Stored for later reads through getSwapBrowInfo.
        panel.setSwapBrowHeaderInfo(hd);
    }

	/**
	 * スワップ貸付の内容をDtoに詰める
	 */
	private void getSwapLHeaderData() {

		// Builds the swap-L header like the swap-B one, with CAPITAL_KBN_CREDIT and the swap-L
		// controls.
		LM_LOAN_HDR hd = new LM_LOAN_HDR();

		// 会社コード
		hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

		// 資本取引区分
		hd.setLMH_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_CREDIT);

		// 借入NO
		hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());

		// 管理番号
		hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());

		// 借換区分
		hd.setLMH_ROLL_KBN(getRollOver());

		// 借換元借入れNO
		if (getRollOver() == 1) {
			// The former number is copied only when rollover is checked.
			hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
		}

		// 摘要
		hd.setLMH_TEK(panel.ctrlOutLine.getValue());

		// スワップ区分
		hd.setLMH_SWAP_KBN(getSwapKbn());

		// 借入先コード
		hd.setLMH_TRI_CODE(panel.ctrSwapLoanBorrowingCustomer.getValue());

		// 借入資金使途コード
		hd.setLMH_USE_CODE(panel.ctrlSwapLoanPurpose.getValue());

		// 借入銀行コード
		hd.setLMH_KOZA_CODE(panel.ctrlSwapLoanBankAccount.getValue());

		// 部門コード
		hd.setLMH_BMN_CODE(panel.ctrlSwapLoanAppropriatingDepartment.getValue());

		// 借入年月日
		hd.setLMH_KARI_DATE(panel.dtSwapLoanBorrowedMoneyday.getValue());

		// 銀行休日区分
		hd.setLMH_BNK_KBN(getBankHolidayKbn(SWAP_L));

		// バルーン区分
		hd.setLMH_BLN_KBN(getBalloonKbn(SWAP_L));

		// 通貨コード
		hd.setLMH_CUR_CODE(panel.ctrlSwapLExchange.getCurrencyField().getValue());

		// 通貨レート
		hd.setLMH_CUR_RATE(panel.ctrlSwapLExchange.getNumRate().getBigDecimalValue());

		// 通貨レート（検算用）
		hd.setLMH_CUR_RATE_S(panel.ctrlSwapLExchange.getRateField().getBigDecimalValue());

		// 外貨
		hd.setLMH_IN_KIN(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue());

		// 借入金額
		hd.setLMH_KIN(panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

		// 年利率
		hd.setLMH_RATE(panel.ctrlSwapLoanInterest.getBigDecimalValue());

		// 金利区分
		hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(SWAP_L));

		// 利息計算区分
		hd.setLMH_CALC_KBN(getInterestCalKbn(SWAP_L));

		// 基礎日数区分
		hd.setLMH_BASE_DAY(getYearsKbn(SWAP_L));

		// 端数区分
		hd.setLMH_FRACTION(getFractionKbn(SWAP_L));

		// 金利条件
		hd.setLMH_INT_CON(getRateCondition(SWAP_L));

		// 管理
		if (ctlMst.isLM_KNR_KBN_1())
			hd.setLMH_KNR_CODE_1(panel.ctrlSwapLoanManagement1Code.getValue());
		// Each management slot is read only when ctlMst enables it.
		if (ctlMst.isLM_KNR_KBN_2())
			hd.setLMH_KNR_CODE_2(panel.ctrlSwapLoanManagement2Code.getValue());
		if (ctlMst.isLM_KNR_KBN_3())
			hd.setLMH_KNR_CODE_3(panel.ctrlSwapLoanManagement3Code.getValue());
		if (ctlMst.isLM_KNR_KBN_4())
			hd.setLMH_KNR_CODE_4(panel.ctrlSwapLoanManagement4Code.getValue());
		if (ctlMst.isLM_KNR_KBN_5())
			hd.setLMH_KNR_CODE_5(panel.ctrlSwapLoanManagement5Code.getValue());
		if (ctlMst.isLM_KNR_KBN_6())
			hd.setLMH_KNR_CODE_6(panel.ctrlSwapLoanManagement6Code.getValue());

		// 返済方法
		hd.setLMH_HEN_HOH(getPrincipalKbn(SWAP_L));

		// 返済区分
		hd.setLMH_HEN_KBN(getRepayPrincipalKbn(SWAP_L));

		// 返済期間（開始）
		hd.setLMH_STR_DATE(panel.dtSwapLoanReturnPeriodBegin.getValue());

		// 返済期間（終了）
		hd.setLMH_END_DATE(panel.dtSwapLoanReturnPeriodEnd.getValue());

		// 利息期間（開始）
		hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodBegin.getValue()));

		// 利息期間（終了）
		hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue()));

		// 利息計算期間区分
		hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(SWAP_L));

		// 返済周期
		hd.setLMH_CYCLE(panel.ctrlSwapLoanReturnCycle.getIntValue());

		// 利息計算周期
		hd.setLMH_INTEREST_CYCLE(panel.ctrlSwapLoanInterestCycle.getIntValue());

		// 1回目返済金額
		hd.setLMH_HEN_KIN_1(panel.ctrlSwapLoanNo1Refundment.getBigDecimalValue());

		// 2回目以降返済金額
		hd.setLMH_HEN_KIN_2(panel.ctrlSwapLoanAfter2TimesRefundment.getBigDecimalValue());

		// 最終回返済金額
		hd.setLMH_HEN_KIN_9(panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue());

		// 伝番
		hd.setLMH_DEN_NO(panel.DenNoSwapL.getText());

		// 計上年月日
		hd.setLMH_DEN_DATE(panel.DenDateSwapL.getValue());

		// Stored for later reads through getSwapLaonInfo.
		panel.setSwapLoanHeaderInfo(hd);

	}

	/**
	 * 借入元本の情報をクリアする
	 */
	private void clearPrincipalHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnBreakDownDetailsReset.setEnabled(true);

		// 借入№
		panel.ctrlBorrowingNo.setValue("");

		// 管理No.
		panel.ctrlManagementNumber.setValue("");

		// 借換区分
		setRollOver(0);

		// 摘要
		panel.ctrlOutLine.setValue("");

		// スワップ区分
		setSwapKbn(0);

		// 借換元借入れNO
		panel.ctrlFormerBorrowedMoneyNumber.setValue("");

		// 借入先
		panel.ctrBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlPurpose.setValue("");

		// 借入銀行
		panel.ctrlBankAccount.setValue("");

		// 部門
		panel.ctrlAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtBorrowedMoneyDay.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, PRINCIPAL);

		// バルーン
		setBalloonKbn(0, PRINCIPAL);

		// 外貨
		panel.ctrlExchange.getCurrencyField().setValue(baseCurrencyCode);
		// The amounts are reset to zero and the currency to the company base currency.
		panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
		panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 年利率
		panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 金利区分
		setInterestKbn(1, PRINCIPAL);

		// 利息計算
		setInterestCalKbn(1, PRINCIPAL);

		// 基礎日数
		setYearsKbn(2, PRINCIPAL);

		// 端数処理
		setFractionKbn(0, PRINCIPAL);

		// 金利条件
		setRateCondition(1, PRINCIPAL);

		// 管理1～6
		panel.ctrlManagement1Code.setValue("");
		// All six management codes are blanked, including hidden slots.
		panel.ctrlManagement2Code.setValue("");
		panel.ctrlManagement3Code.setValue("");
		panel.ctrlManagement4Code.setValue("");
		panel.ctrlManagement5Code.setValue("");
		panel.ctrlManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, PRINCIPAL);

		// 返済区分
		setRepayPrincipalKbn(1, PRINCIPAL);

		// 返済期間（開始）
		panel.dtReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, PRINCIPAL);

		// 返済周期
		panel.ctrlReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlInterestCycle.setNumberValue(1);

		// 1回目返済金額
		panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 2回目以降返済金額
		panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 最終回返済金額
		panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 計上年月日
		panel.DenDate.setValue(null);

		// 伝票番号
		panel.DenNo.setValue("");

		// 明細
		setTableDs(new ArrayList<>(), 1);

		// 変更内容（開始）
		panel.ctrlModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlRevisionInterestRate.setNumberValue(0);

		// 借換 Roll Over
		panel.chkRollOver.setEnabled(false);
	}

	/**
	 * スワップ借入金の情報をクリアする
	 */
	private void clearSwapBHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);

		// 借入先
		panel.ctrSwapBorrowedMoneyBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlSwapBorrowedMoenyPurpose.setValue("");

		// 借入銀行
		panel.ctrlSwapBorrowedMoneyBankAccount.setValue("");

		// 部門
		panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, SWAP_B);

		// バルーン
		setBalloonKbn(0, SWAP_B);

		// 外貨
		panel.ctrlSwapBExchange.getCurrencyField().setValue(baseCurrencyCode);
		// Swap-B amounts and swap rate are reset to zero.
		panel.ctrlSwapBExchange.getRateField().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);

		// 年利率
		panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(BigDecimal.ZERO);

		// 金利区分
		setInterestKbn(1, SWAP_B);

		// 利息計算
		setInterestCalKbn(1, SWAP_B);

		// 基礎日数
		setYearsKbn(2, SWAP_B);

		// 端数処理
		setFractionKbn(0, SWAP_B);

		// 金利条件
		setRateCondition(1, SWAP_B);

		// 管理1～6
		panel.ctrlSwapBorrowedMoneyManagement1Code.setValue("");
		// All six swap-B management codes are blanked.
		panel.ctrlSwapBorrowedMoneyManagement2Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement3Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement4Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement5Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, SWAP_B);

		// 返済区分
		setRepayPrincipalKbn(1, SWAP_B);

		// 返済期間（開始）
		panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, SWAP_B);

		// 返済周期
		panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(1);		

		// 1回目返済金額
		panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(BigDecimal.ZERO);

		// 2回目以降返済金額
		panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);

		// 最終回返済金額
		panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(BigDecimal.ZERO);

		// 明細
		setTableDs(new ArrayList<>(), 3);

		// 変更内容（開始）
		panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setNumberValue(0);

		// 計上年月日
		panel.DenDateSwapB.setValue(null);

		// 伝票番号
		panel.DenNoSwapB.setValue("");
	}

	/**
	 * スワップ貸付の情報をクリアする
	 */
	private void clearSwapLHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);

		// 借入先
		panel.ctrSwapLoanBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlSwapLoanPurpose.setValue("");

		// 借入銀行
		panel.ctrlSwapLoanBankAccount.setValue("");

		// 部門
		panel.ctrlSwapLoanAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtSwapLoanBorrowedMoneyday.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, SWAP_L);

		// バルーン
		setBalloonKbn(0, SWAP_L);

		// 外貨
		panel.ctrlSwapLExchange.getCurrencyField().setValue(baseCurrencyCode);
		// Swap-L amounts and swap rate are reset to zero.
		panel.ctrlSwapLExchange.getRateField().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);

		// 年利率
		panel.ctrlSwapLoanInterest.setNumberValue(BigDecimal.ZERO);

		// 金利区分
		setInterestKbn(1, SWAP_L);

		// 利息計算
		setInterestCalKbn(1, SWAP_L);

		// 基礎日数
		setYearsKbn(2, SWAP_L);

		// 端数処理
		setFractionKbn(0, SWAP_L);

		// 金利条件
		setRateCondition(1, SWAP_L);

		// 管理1～6
		panel.ctrlSwapLoanManagement1Code.setValue("");
		// All six swap-L management codes are blanked.
		panel.ctrlSwapLoanManagement2Code.setValue("");
		panel.ctrlSwapLoanManagement3Code.setValue("");
		panel.ctrlSwapLoanManagement4Code.setValue("");
		panel.ctrlSwapLoanManagement5Code.setValue("");
		panel.ctrlSwapLoanManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, SWAP_L);

		// 返済区分
		setRepayPrincipalKbn(1, SWAP_L);

		// 返済期間（開始）
		panel.dtSwapLoanReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtSwapLoanReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtSwapLoanInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtSwapLoanInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, SWAP_L);

		// 返済周期
		panel.ctrlSwapLoanReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlSwapLoanInterestCycle.setNumberValue(1);

		// 1回目返済金額
		panel.ctrlSwapLoanNo1Refundment.setNumberValue(BigDecimal.ZERO);

		// 2回目以降返済金額
		panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);

		// 最終回返済金額
		panel.ctrlSwapLoanLastInningRefundment.setNumberValue(BigDecimal.ZERO);

		// 明細
		setTableDs(new ArrayList<>(), 5);

		// 変更内容（開始）
		panel.ctrlSwapLoanDetailsModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlSwapLoanDetailsModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlSwapLoanDetailsRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlSwapLoanDetailsRevisionInterestRate.setNumberValue(0);

		// 伝番
		panel.DenNoSwapL.setValue("");

		// 計上年月日
		panel.DenDateSwapL.setValue(null);

	}

	/**
	 * 元本−初期表示
	 */
	protected void setPrincipalHeader() {
		// Fills the principal tab from swap-map entry 1. A null base loan leaves every control
		// unchanged.
		try {

			// Entry 1 is the principal header. Entries 2 and 3 hold the swap legs.
			if (panel.getSwapMap().get(1).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(1).getBaseLoan();

				panel.ctrlBorrowingNo.setValue(hdr.getLMH_KARI_NO());
				panel.ctrlManagementNumber.setValue(hdr.getLMH_KNR_NO());

				// The literal 1 passed to the setters below is the PRINCIPAL tab number.
				setRollOver(hdr.getLMH_ROLL_KBN());
				panel.ctrlOutLine.setValue(hdr.getLMH_TEK());
				setSwapKbn(hdr.getLMH_SWAP_KBN());

				panel.ctrlFormerBorrowedMoneyNumber.setValue(hdr.getLMH_MOTO_NO());
				panel.ctrBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtBorrowedMoneyDay.setValue(hdr.getLMH_KARI_DATE());
				// Holiday and balloon codes select buttons; unknown codes leave the buttons as
				// they are.
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 1);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 1);

				panel.ctrlExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
				panel.ctrlExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));

				panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_RATE()));
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 1);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 1);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 1);
				setFractionKbn(hdr.getLMH_FRACTION(), 1);
				setRateCondition(hdr.getLMH_INT_CON(), 1);

				// A management code is written only when the stored value is non-empty, so an
				// earlier value in the field stays otherwise.
				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				// Setting the principal kind selects a radio button, whose listener then runs
				// setPrincipalLock for that kind.
				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 1);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 1);
				panel.dtReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 1);
				panel.dtReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				// Interest dates are stored as text and converted here; a bad value throws
				// ParseException into the catch below.
				panel.dtInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
				panel.dtInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
				panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));

				panel.DenNo.setValue(hdr.getLMH_DEN_NO());
				panel.DenDate.setValue(hdr.getLMH_DEN_DATE());
			}

		} catch (ParseException e) {
			// A parse failure stops filling partway, so earlier controls keep the new values.
			errorHandler(panel, e);
		}

	}

	/**
	 * 元本−通貨変更時
	 */
	@SuppressWarnings("unchecked")
	protected void changedPrincipalCurrency() {
		// Commits the open editor before reformatting, so typed text is formatted too.
		panel.ssPrincipalDtl.commitEdit(true);

		// Decimal places of the newly chosen currency.
		int digit = panel.ctrlExchange.getDigit();

		// フォーマットの切り替え
		panel.ctrlNo1Refundment.setDecimalPoint(digit);
		panel.ctrlLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlAfter2TimesRefundment.setDecimalPoint(digit);
		// The shared cell editor's numeric document takes the new digits, so later typing in
		// styled cells follows them.
		JCStringCellEditor ce = (JCStringCellEditor) panel.stylePrincipal.getCellEditor();
		TNumericPlainDocument doc = (TNumericPlainDocument) ce.getDocument();
		doc.setDecimalPoint(digit);
		// Columns 7 and 14 are restyled for every row (-997 stands for the whole column).
		panel.ssPrincipalDtl.setCellStyle(-997, 7, panel.stylePrincipal);
		panel.ssPrincipalDtl.setCellStyle(-997, 14, panel.stylePrincipal);

		// Amount columns reformatted below. Column 10, the rate, keeps its 6 digits.
		int[] colMon = { 7, 8, 9, 14, 15 };

		// フォーマット整形
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();

		Vector<Vector<String>> body = ds.getCells();

		for (int row = 0; row < ds.getNumRows(); row++) {

			// Column 8 is editable only where the repay box is checked, matching setTableDs.
			boolean statusRepay = ((TCheckBox) panel.ssPrincipalDtl.getComponent(row, 2)).isSelected();

			panel.ssPrincipalDtl.setCellStyle(row, 8, statusRepay ? panel.stylePrincipal : panel.styleNotEdit);

			Vector<String> vc = body.get(row);

			for (int col : colMon) {
				// Empty cells stay empty; others are reformatted with the new digits.
				vc.set(col, Util.isNullOrEmpty(vc.get(col)) ? "" : NumberFormatUtil.formatNumber(vc.get(col), Integer.valueOf(digit)));
			}

		}

		// Writing the cells back and resetting the data source makes the table redraw.
		ds.setCells(body);
		panel.ssPrincipalDtl.resetDataSource(ds);
	}

	/**
	 * スワップ借入 割引−初期表示
	 */

	protected void setSwapBHeader() {
		try {
			// Fills the swap-B tab from swap-map entry 2; a null base loan changes nothing.
			if (panel.getSwapMap().get(2).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(2).getBaseLoan();

				panel.ctrSwapBorrowedMoneyBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlSwapBorrowedMoenyPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlSwapBorrowedMoneyBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 2);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 2);

				panel.ctrlSwapBExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());

				panel.ctrlSwapBExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				panel.ctrlSwapBExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
				panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(
						DecimalUtil.avoidNull(hdr.getLMH_KIN()));

				// The rate is set without avoidNull, unlike the amounts above.
				panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(hdr.getLMH_RATE());
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 2);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 2);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 2);
				setFractionKbn(hdr.getLMH_FRACTION(), 2);
				setRateCondition(hdr.getLMH_INT_CON(), 2);

				// Swap-B management codes are written only when non-empty.
				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlSwapBorrowedMoneyManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlSwapBorrowedMoneyManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlSwapBorrowedMoneyManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlSwapBorrowedMoneyManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlSwapBorrowedMoneyManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlSwapBorrowedMoneyManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 2);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 2);
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 2);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				// Interest dates are converted from stored text; a bad value ends in the catch.
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr
						.getLMH_INTEREST_STR_DATE()));
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr
						.getLMH_HEN_KIN_2()));
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr
						.getLMH_HEN_KIN_9()));
				panel.DenDateSwapB.setValue(hdr.getLMH_DEN_DATE());
				panel.DenNoSwapB.setValue(hdr.getLMH_DEN_NO());
			}
		} catch (ParseException e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * スワップ借入 割引−通貨変更時
	 */
	@SuppressWarnings("unchecked")
	protected void changedSwapBCurrency() {
		// Commits the swap-B editor before reformatting.
		panel.ssSwapBDtl.commitEdit(true);
		// フォーマットの切り替え
		int digit = panel.ctrlSwapBExchange.getDigit();

		panel.ctrlSwapBorrowedMoneyNo1Refundment.setDecimalPoint(digit);
		panel.ctrlSwapBorrowedMoneyLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setDecimalPoint(digit);
		JCStringCellEditor ce = (JCStringCellEditor) panel.styleSwapB.getCellEditor();
		TNumericPlainDocument doc = (TNumericPlainDocument) ce.getDocument();
		// The swap-B cell editor takes the new digits.
		doc.setDecimalPoint(digit);
		panel.ssSwapBDtl.setCellStyle(-997, 7, panel.styleSwapB);
		panel.ssSwapBDtl.setCellStyle(-997, 14, panel.styleSwapB);

		int[] colMon = { 7, 8, 9, 14, 15 };

		// フォーマット整形
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();

		Vector<Vector<String>> body = ds.getCells();

		for (int row = 0; row < ds.getNumRows(); row++) {

			boolean statusRepay = ((TCheckBox) panel.ssSwapBDtl.getComponent(row, 2)).isSelected();

			// Column 8 editability follows each row's repay box.
			panel.ssSwapBDtl.setCellStyle(row, 8, statusRepay ? panel.styleSwapB : panel.styleNotEdit);

			Vector<String> vc = body.get(row);

			for (int col : colMon) {

				// Amount columns of each swap-B row are reformatted with the new digits.
				vc.set(col, Util.isNullOrEmpty(vc.get(col)) ? "" : NumberFormatUtil.formatNumber(vc.get(col), Integer.valueOf(digit)));
			}

		}

		ds.setCells(body);
		panel.ssSwapBDtl.resetDataSource(ds);
	}

	/**
	 * スワップ 借入 借入－初期表示
	 */
	protected void setSwapLHeader() {

		try {
			// Fills the swap-L tab from swap-map entry 3 when it has a base loan.
			if (panel.getSwapMap().get(3).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(3).getBaseLoan();

				panel.ctrSwapLoanBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlSwapLoanPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlSwapLoanBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlSwapLoanAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtSwapLoanBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 3);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 3);

				panel.ctrlSwapLExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
				panel.ctrlSwapLExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				panel.ctrlSwapLExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
				panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(
						DecimalUtil.avoidNull(hdr.getLMH_KIN()));
				// The rate is written directly; amounts go through avoidNull.
				panel.ctrlSwapLoanInterest.setNumberValue(hdr.getLMH_RATE());
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 3);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 3);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 3);
				setFractionKbn(hdr.getLMH_FRACTION(), 3);
				setRateCondition(hdr.getLMH_INT_CON(), 3);

				// Swap-L management codes are written only when non-empty.
				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlSwapLoanManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlSwapLoanManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlSwapLoanManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlSwapLoanManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlSwapLoanManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlSwapLoanManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 3);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 3);
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 3);
				panel.dtSwapLoanReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				panel.dtSwapLoanReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				// The interest dates' conversion may throw ParseException, which is reported.
				panel.dtSwapLoanInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
				panel.dtSwapLoanInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlSwapLoanReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlSwapLoanInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlSwapLoanAfter2TimesRefundment
						.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
				panel.ctrlSwapLoanLastInningRefundment
						.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
				panel.DenNoSwapL.setValue(hdr.getLMH_DEN_NO());
				panel.DenDateSwapL.setValue(hdr.getLMH_DEN_DATE());
			}

		} catch (ParseException e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Reformats the swap-L tab for a new currency, in the same steps as the principal and swap-B
	 * versions.
	 */
	protected void changedSwapLCurrency() {

		panel.ssSwapLDtl.commitEdit(true);

		int digit = panel.ctrlSwapLExchange.getDigit();

		panel.ctrlSwapLoanNo1Refundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanAfter2TimesRefundment.setDecimalPoint(digit);

		// The swap-L numeric editor takes the new digits.
		JCStringCellEditor editor = (JCStringCellEditor) panel.styleSwapL.getCellEditor();
		((TNumericPlainDocument) editor.getDocument()).setDecimalPoint(digit);

		// -997: style applies to the whole column
		panel.ssSwapLDtl.setCellStyle(-997, 7, panel.styleSwapL);
		panel.ssSwapLDtl.setCellStyle(-997, 14, panel.styleSwapL);

		int[] cols = new int[] { 7, 8, 9, 14, 15 };

		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
		Vector<Vector<String>> cells = ds.getCells();

		for (int row = 0; row < ds.getNumRows(); row++) {

			boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(row, 2)).isSelected();

			// Column 8 editability follows the row's repay box.
			panel.ssSwapLDtl.setCellStyle(row, 8, (statusRepay) ? panel.styleSwapL : panel.styleNotEdit);

			Vector<String> cell = cells.get(row);

			for (int col : cols) {
				// Amount cells are reformatted; empty cells stay empty.
				cell.set(col, Util.isNullOrEmpty(cell.get(col)) ? "" : NumberFormatUtil
					.formatNumber(cell.get(col), digit));
			}
		}
		ds.setCells(cells);

		// Resetting the data source redraws the table.
		panel.ssSwapLDtl.resetDataSource(ds);
	}

	/**
	 * Replaces a tab's table with the given rows, rebuilding checkboxes, styles and button states.
	 * getTableDs reads the result back, so the column layout here and there must match.
	 */
	protected void setTableDs(List<LM_LOAN_DTL> dtoList, int scrKbn) {

		TTable tblLoan;
		int digit;
		CellStyleModel style;
		// Any other scrKbn draws on the principal table with base-currency digits and the
		// non-editable style.
		switch (scrKbn) {
			case DETAIL_PRINCIPAL:
				tblLoan = panel.ssPrincipalDtl;
				digit = panel.ctrlExchange.getDigit();
				style = panel.stylePrincipal;
				break;

			case DETAIL_SWAP_B:
				tblLoan = panel.ssSwapBDtl;
				digit = panel.ctrlSwapBExchange.getDigit();
				style = panel.styleSwapB;
				break;

			case DETAIL_SWAP_L:
				tblLoan = panel.ssSwapLDtl;
				digit = panel.ctrlSwapLExchange.getDigit();
				style = panel.styleSwapL;
				break;

			default:
				tblLoan = panel.ssPrincipalDtl;
				digit = baseDigit;
				style = panel.styleNotEdit;
				break;
		}

		// Outer vector, one inner row vector per detail.
		Vector<Vector> cells = new Vector<Vector>(dtoList.size());

		for (LM_LOAN_DTL record : dtoList) {

			// Each row holds 18 entries (indexes 0 to 17); the 17 is only an initial capacity.
			Vector<String> colum = new Vector<String>(17);

			colum.add(0, String.valueOf(record.getLMD_SEQ_NO()));
			// Columns 1 to 4 hold empty text; the checkbox components placed below show their
			// state.
			colum.add(1, "");
			colum.add(2, "");
			colum.add(3, "");
			colum.add(4, "");
			colum.add(5, DateUtil.toYMDString(record.getLMD_SIHA_DATE()));
			colum.add(6, DateUtil.toYMDString(record.getLMD_BNK_DATE()));
			// Null amounts become empty strings through formatNumber, and getTableDs reads those
			// back as zero.
			colum.add(7, formatNumber(record.getLMD_KARI_KIN(), digit));
			colum.add(8, formatNumber(record.getLMD_HEN_KIN(), digit));
			colum.add(9, formatNumber(record.getLMD_ZAN_KIN(), digit));
			// The rate always shows 6 decimals, whatever the currency.
			colum.add(10, formatNumber(record.getLMD_RATE(), 6));
			colum.add(11, DateUtil.toYMDString(record.getLMD_STR_DATE()));
			colum.add(12, DateUtil.toYMDString(record.getLMD_END_DATE()));
			// Days are stored as text; afterEditCell may later store an int, and getTableDs reads
			// either through toString.
			colum.add(13, String.valueOf(record.getLMD_DAYS()));
			colum.add(14, formatNumber(record.getLMD_INTEREST_KIN(), digit));
			colum.add(15, formatNumber(record.getLMD_TOTAL_KIN(), digit));
			colum.add(16, DateUtil.toYMDString(record.getLMD_DEN_DATE()));
			colum.add(17, Util.avoidNull(record.getLMD_DEN_NO()));

			cells.add(colum);
		}

		// Each call installs a new data source, which drops anything left in the previous one.
		JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(cells);
		ds.setNumColumns(18);
		ds.setNumRows(cells.size());
		tblLoan.setDataSource(ds);
		tblLoan.setEnabled(true);

		// Four new checkboxes per row. Column 2 gets the repay listener; columns 1, 3 and 4 get
		// the column-1 listener.
		for (int i = 0; i < cells.size(); i++) {

			TCheckBox increseCheckBox = new TCheckBox();
			increseCheckBox.setOpaque(false);
			increseCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			increseCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 1, increseCheckBox);

			TCheckBox repayCheckBox = new TCheckBox();
			repayCheckBox.setOpaque(false);
			repayCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			repayCheckBox.addItemListener(getItemListener(scrKbn, 2));
			tblLoan.setComponent(i, 2, repayCheckBox);

			TCheckBox interestCheckBox = new TCheckBox();
			interestCheckBox.setOpaque(false);
			interestCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			interestCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 3, interestCheckBox);

			TCheckBox reCalCheckBox = new TCheckBox();
			reCalCheckBox.setOpaque(false);
			reCalCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			reCalCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 4, reCalCheckBox);
		}

		// States are set only after every row has its components. The listeners are already
		// attached, so these setSelected calls fire them, and they act on the table's current row.
		for (int i = 0; i < cells.size(); i++) {
			boolean increse = false;
			// INT_KBN 1 checks column 1.
			if (1 == dtoList.get(i).getLMD_INT_KBN()) {
				increse = true;
			}

			boolean repay = false;
			// OUT_KBN 1 checks column 2 and makes column 8 editable with the tab style.
			if (1 == dtoList.get(i).getLMD_OUT_KBN()) {
				repay = true;

				tblLoan.setCellStyle(i, 8, style);
			} else {
				tblLoan.setCellStyle(i, 8, panel.styleNotEdit);
			}

			boolean interest = false;
			// INTEREST_KBN 1 checks column 3.
			if (1 == dtoList.get(i).getLMD_INTEREST_KBN()) {
				interest = true;
			}

			boolean reCal = false;
			// CALC_FLG 0 checks column 4; getTableDs maps a checked box back to 0.
			if (dtoList.get(i).getLMD_CALC_FLG() == 0) {
				reCal = true;
			}

			((TCheckBox) tblLoan.getComponent(i, 1)).setSelected(increse);
			((TCheckBox) tblLoan.getComponent(i, 2)).setSelected(repay);
			((TCheckBox) tblLoan.getComponent(i, 3)).setSelected(interest);
			((TCheckBox) tblLoan.getComponent(i, 4)).setSelected(reCal);
		}

		// Button states: with no rows, row-delete, all-delete and recalculate are disabled.
		switch (scrKbn) {

			case DETAIL_PRINCIPAL:

				if (dtoList.size() == 0) {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnBreakDownDetailsRecomputation.setEnabled(true);

					// Reset and all-delete stay enabled only when no row has a slip number and the
					// header slip number is empty. deleteRow relies on the reset button's state.
					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNo.getValue())) {
						panel.btnBreakDownDetailsReset.setEnabled(true);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(true);

					} else {
						panel.btnBreakDownDetailsReset.setEnabled(false);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					}
				}

				break;

			case DETAIL_SWAP_B:

				if (dtoList.size() == 0) {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(true);

					// Same slip rule for swap B, using DenNoSwapB.
					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNoSwapB.getValue())) {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);

					} else {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(false);
					}
				}

				break;

			case DETAIL_SWAP_L:

				if (dtoList.size() == 0) {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(true);

					// Same slip rule for swap L, using DenNoSwapL.
					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNoSwapL.getValue())) {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);

					} else {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(false);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					}
				}

				break;
		}
	}

	/**
	 * True as soon as any row has a non-empty slip number; an empty list gives false.
	 */
	private boolean checkSlipData(List<LM_LOAN_DTL> list) {
		for (LM_LOAN_DTL loanDtl : list) {
			if (!Util.isNullOrEmpty(loanDtl.getLMD_DEN_NO())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reads a tab's table back into LM_LOAN_DTL rows. scrKbn picks the table and capital kind, and
	 * any other value reads the principal table.
	 */
	protected List<LM_LOAN_DTL> getTableDs(int scrKbn) throws NumberFormatException, ParseException {

		TTable tblLoan;
		int principalKbn;
		switch (scrKbn) {
			case DETAIL_PRINCIPAL:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL;
				break;

			case DETAIL_SWAP_B:
				tblLoan = panel.ssSwapBDtl;
				principalKbn = LM_LOAN_HDR.CAPITAL_KBN_DEBT;
				break;

			case DETAIL_SWAP_L:
				tblLoan = panel.ssSwapLDtl;
				principalKbn = LM_LOAN_HDR.CAPITAL_KBN_CREDIT;
				break;

			default:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL;
				break;
		}

		// The data model returns the cells as shown, including text typed after the last redraw,
		// provided commitCell ran.
		TableDataModel model = tblLoan.getDataSource();
		List<LM_LOAN_DTL> list = new LinkedList<LM_LOAN_DTL>();
		for (int i = 0; i < model.getNumRows(); i++) {

			LM_LOAN_DTL dtl = new LM_LOAN_DTL();

			// Checkbox components in columns 1 to 4 carry the row flags.
			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(i, 1)).isSelected();
			boolean decreseStatus = ((TCheckBox) tblLoan.getComponent(i, 2)).isSelected();
			boolean interestStatus = ((TCheckBox) tblLoan.getComponent(i, 3)).isSelected();
			boolean reCalStatus = ((TCheckBox) tblLoan.getComponent(i, 4)).isSelected();

			// A checked box gives 1 and an unchecked box 2 for the first three flags.
			if (increseStatus) {
				dtl.setLMD_INT_KBN(1);
			} else {
				dtl.setLMD_INT_KBN(2);
			}

			if (decreseStatus) {
				dtl.setLMD_OUT_KBN(1);
			} else {
				dtl.setLMD_OUT_KBN(2);
			}

			if (interestStatus) {
				dtl.setLMD_INTEREST_KBN(1);
			} else {
				dtl.setLMD_INTEREST_KBN(2);
			}

			// Column 4 is inverted: checked gives CALC_FLG 0 and unchecked gives 1.
			if (reCalStatus) {
				dtl.setLMD_CALC_FLG(0);
			} else {
				dtl.setLMD_CALC_FLG(1);
			}

			// The sequence text must be an integer, or NumberFormatException propagates.
			dtl.setLMD_SEQ_NO(Integer.valueOf(model.getTableDataItem(i, 0).toString()));
			dtl.setLMD_SIHA_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 5).toString()));
			dtl.setLMD_BNK_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 6).toString()));
			// Amounts lose their commas before parsing; empty text becomes zero.
			dtl.setLMD_KARI_KIN(getBigDecimalFromString(model.getTableDataItem(i, 7).toString()));
			dtl.setLMD_HEN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 8).toString()));
			dtl.setLMD_ZAN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 9).toString()));
			dtl.setLMD_RATE(getBigDecimalFromString(model.getTableDataItem(i, 10).toString()));
			dtl.setLMD_STR_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 11).toString()));
			dtl.setLMD_END_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 12).toString()));
			// Days must parse as an integer.
			dtl.setLMD_DAYS(Integer.valueOf(model.getTableDataItem(i, 13).toString()));
			dtl.setLMD_INTEREST_KIN(getBigDecimalFromString(model.getTableDataItem(i, 14).toString()));
			dtl.setLMD_TOTAL_KIN(getBigDecimalFromString(model.getTableDataItem(i, 15).toString()));
			dtl.setLMD_DEN_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 16).toString()));
			// The slip number is kept as text; setTableDs wrote an empty string for null.
			dtl.setLMD_DEN_NO(model.getTableDataItem(i, 17).toString());

			// The borrowing number always comes from the principal tab, for every leg.
			dtl.setLMD_KARI_NO(panel.ctrlBorrowingNo.getValue());
			dtl.setLMD_CAPITAL_KBN(principalKbn);
			dtl.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

			list.add(dtl);
		}

		return list;
	}

	/**
	 * Parses an amount cell or field text into BigDecimal.
	 */
	private BigDecimal getBigDecimalFromString(String str) {

		BigDecimal decimalValue;
		// Null or empty gives zero, so blank amounts count as zero in every sum.
		if (Util.isNullOrEmpty(str)) {
			decimalValue = BigDecimal.ZERO;
		} else {
			// Trims and drops commas. Example: " 12,345.60 " becomes 12345.60 with scale 2.
			String strValue = Util.avoidNull(str).trim().replace(",", "");
			// Any other non-numeric text throws NumberFormatException to the caller.
			decimalValue = new BigDecimal(strValue);
		}

		return decimalValue;
	}

	protected void doSubmit(int selectedIndex) {
		// Any exception, including one from insertLoanInfo, is reported by errorHandler.
		try {
			// Validation first, then the user's confirmation; either can stop the submit.
			if (!checkPanel(selectedIndex)) return;

			if (!confilmData(selectedIndex)) return;

			switch (selectedIndex) {

				case HEADER_PRINCIPAL:

					// Header state 3 means the principal is registered and gets an update with its
					// rows; otherwise an insert.
					if (panel.getTabCondition().getPriHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getPrincipalHeaderData();

						LoanInfo info = panel.getPrincipalInfo();

						// insertLoanInfo returns true or throws, so a thrown failure lands in the
						// catch.
						boolean rep = this.insertLoanInfo(info);

						if (rep) {
							// After insert the header becomes 3 and the detail 2, so the next
							// submit updates.
							panel.getTabCondition().setPriHeaderTab(3);

							panel.getTabCondition().setPriDetailTab(2);

							// Insert-only controls such as the borrowing number are locked.
							this.setWriteMode(false);

							// With swap kbn 1, the principal header seeds swap-map entries 2 and 3
							// and the swap tabs are filled from it. Their header state 2 makes
							// each leg insert on its own submit.
							if (this.getSwapKbn() == 1) {

								panel.getSwapMap().get(2).setBaseLoan(info.getBaseLoan());
								panel.getSwapMap().get(3).setBaseLoan(info.getBaseLoan());

								panel.getTabCondition().setSwapBHeaderTab(2);
								panel.getTabCondition().setSwapLHeaderTab(2);

								this.setSwapBHeader();
								this.setSwapLHeader();
							}

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);

							showMessage(panel, "I00008");
						}
					}

					break;

				case HEADER_SWAP_B:

					// A registered swap-B leg is updated; otherwise it is inserted.
					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getSwapBHeaderData();

						LoanInfo info = panel.getSwapBrowInfo();

						if (this.insertLoanInfo(info)) {

							// Swap-B states become 3 and 2 after a successful insert.
							panel.getTabCondition().setSwapBHeaderTab(3);

							panel.getTabCondition().setSwapBDetailTab(2);

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008");
						}
					}

					break;

				case HEADER_SWAP_L:

					// A registered swap-L leg is updated; otherwise it is inserted.
					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getSwapLHeaderData();

						LoanInfo info = panel.getSwapLaonInfo();

						if (this.insertLoanInfo(info)) {

							// Swap-L states become 3 and 2 after a successful insert.
							panel.getTabCondition().setSwapLHeaderTab(3);

							panel.getTabCondition().setSwapLDetailTab(2);

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008");
						}
					}

					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Sends the rebuilt header with the current table rows stamped for update. An unknown index
	 * sends an empty LoanInfo.
	 */
	private void doUpdate(int selectedIndex) throws NumberFormatException, ParseException, IOException {

		LoanInfo info = new LoanInfo();
		switch (selectedIndex) {
			case HEADER_PRINCIPAL:
				this.getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				// Table cells must parse, or the exceptions declared above propagate to doSubmit.
				info.setPaticulars(setUpdateData(getTableDs(DETAIL_PRINCIPAL), true));
				break;
			case HEADER_SWAP_B:
				this.getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(setUpdateData(getTableDs(DETAIL_SWAP_B), true));
				break;
			case HEADER_SWAP_L:
				this.getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(setUpdateData(getTableDs(DETAIL_SWAP_L), true));
				break;
		}
		this.updateLoanInfo(info);
	}

	/**
	 * true opens the insert-only fields, false locks them after registration.
	 */
	protected void setWriteMode(boolean isInsert) {
		panel.ctrlBorrowingNo.setEditable(isInsert);
		panel.chkRollOver.setEnabled(isInsert);
		panel.rdoUsed.setEnabled(isInsert);
		panel.rdoUnUsed.setEnabled(isInsert);
		panel.ctrlFormerBorrowedMoneyNumber.setEditable(isInsert);
	}

    /**
     * 借入金情報登録処理
     *
     * @param bean
     * @return true:成功
     * @throws IOException
     * @throws TException
     */
    private boolean insertLoanInfo(LoanInfo bean) throws IOException, TException {

        // フラグ
        addSendValues("flag", "insert");

        // プログラムコード
        addSendValues("prgCode", getProgramCode());

        // 会社コード
        TUserInfo TUserInfo = TClientLoginInfo.getInstance();
        // The company code is set on the bean so the insert carries it.
        bean.setCompanyCode(TUserInfo.getCompanyCode());

        // Only the header gets INP_DATE here; detail rows go as the bean holds them.
        bean.getBaseLoan().setINP_DATE(Util.getCurrentDate());

        addSendObject(bean);

        // On failure, a non-empty error message raises W00005 with C01895; otherwise S00002.
        if (!request("LM0010LoanPayableRegServlet")) {
            // エラーが返された場合、処理
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                throw new TException("W00005", new Object[] { "C01895" });
            }

            throw new TException("S00002");
        }

        // Reaching here means the request succeeded.
        return true;
    }

    /**
     * 排他データ削除
     *
     * @throws IOException
     * @throws TException
     */
    private void delHaita() throws IOException, TException {
        // Asks the server to drop the exclusive-lock records for this user and company under
        // "delAllHaita".
        addSendValues("prgCode", getProgramCode());
        addSendValues("flag", "delAllHaita");
        // ユーザーコード取得
        addSendValues("usrCode", getLoginUserID());
        // 会社コード取得
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // A failed request throws S00002, which stops clearFields before anything is cleared.
        if (!request("LM0010LoanPayableRegServlet")) {
            throw new TException("S00002");
        }
    }

    /**
     * 画面項目クリア
     */
    protected void clearFields() {
        // Clears the screen only after confirmation and a successful delHaita.
        try {
            // 入力したデータをクリアするか選択
            if (showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                // 排他データ削除
                delHaita();

                // タブに表示されるデータをクリア
                clearTabControl();

                // 削除ボタン制御
                panel.btnDelete.setEnabled(false);
                // Excelボタン制御
                panel.btnExcel.setEnabled(false);

                // 以下ヘッダー部をクリア
                // 借入ヘッダークリア
                clearPrincipalHeader();
                // 借換先ヘッダークリア
                clearSwapBHeader();
                // 借換元ヘッダークリア
                clearSwapLHeader();
                // 明細夫々のデータをユーザークラスにクリア
                panel.clearSwapMap();

                // 新規モードに設定
                setWriteMode(true);
                // 元借入番号は編集不可
                panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
                // 「借入手続き」タブを選択
                panel.tbpnlBase.setSelectedIndex(HEADER_PRINCIPAL);
                // ロールオーバー
                panel.chkRollOver.setEnabled(false);
            }
        } catch (Exception e) {
            // エラー時メッセージ表示
            errorHandler(panel, e);
        }
    }

    /**
     * 新規・更新ダイアログ内の画面項目クリア
     */
    protected void clearFieldForDialog() {

        // タブに表示されるデータをクリア
        clearTabControl();

        // 以下ヘッダー部をクリア(ダイアログ内なので削除ボタン、Excelボタンは関係ない)
        // 借入ヘッダークリア
        clearPrincipalHeader();
        // 借換先ヘッダークリア
        clearSwapBHeader();
        // 借換元ヘッダークリア
        clearSwapLHeader();
        // 明細夫々のデータをユーザークラスにクリア
        panel.clearSwapMap();
        // 「借入手続き」タブを選択
        panel.tbpnlBase.setSelectedIndex(HEADER_PRINCIPAL);
    }

    /**
     * エクセル出力ボタン
     */
    protected void exportToExcel() {

        // Export runs only after confirmation.
        if (showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            try {
                // "checkExcel" asks whether the borrowing number still has data on the server.
                addSendValues("flag", "checkExcel");
                addSendValues("loanNum", panel.ctrlBorrowingNo.getValue());

                // 出力可否を取得(falseの場合は削除等により、元データがない場合)
                if (!request("LM0010LoanPayableRegServlet")) {
                    errorHandler(panel);
                }
                // The result is read as a Boolean; false means no source data.
                boolean result = (Boolean) getResultObject();

                if (result) {
                    // The download request carries "excel" and the same borrowing number.
                    Map dlValues = new HashMap();
                    dlValues.put("flag", "excel");
                    dlValues.put("loanNum", panel.ctrlBorrowingNo.getValue());

                    // download sends the map to the registration servlet for the file.
                    download(panel, "LM0010LoanPayableRegServlet", dlValues);

                } else {
                    // 削除等により元データがない場合はメッセージを表示
                    showMessage(panel, "W00100");
                }

            } catch (Exception ex) {
                // Errors during the check or the download are reported.
                errorHandler(panel, ex);
            }
        }
    }

    /**
     * 借入番号指定ダイアログ
     */
    public void updateDialog() {
        // 借入管理画面一覧ダイアログの表示/検索
        LM0010LoanPayableRegSearchDialogCtrl slip = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
                2, panel, getProgramCode());
        // Dialog表示
        slip.show();
    }

    /**
     * 複写ダイアログ
     */
    public void copyDialog() {
        // 借入管理画面一覧ダイアログの表示/検索
        LM0010LoanPayableRegSearchDialogCtrl slip = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
                3, panel, getProgramCode());
        // Dialog表示
        slip.show();
    }

    /**
     * 確定処理
     *
     * @param selectedTbpnl
     * @return true:確認された場合
     */
    public boolean confilmData(int selectedTbpnl) {

        // 確定処理(タブごとに処理内容を変える)
        String where = "";

        // Picks the word code of the tab; an unknown tab leaves where empty.
        switch (selectedTbpnl) {

        // 「借入手続き」タブ
            case HEADER_PRINCIPAL:
                where = "C00093";
                break;

            // 「借換先」タブ
            case HEADER_SWAP_B:
                where = "C02891";
                break;

            // 「借換元」タブ
            case HEADER_SWAP_L:
                where = "C02892";
                break;
        }

        // 確定処理
        if (showConfirmMessage(panel.getParentFrame(), "Q00004", where)) {
            // true only when the user confirms.
            return true;
        }

        return false;
    }

    /**
     * ロールオーバーボタン制御
     *
     * @param flag
     */
    protected void setRollOver(int flag) {

        // 0 unchecks and 1 checks the rollover box; any other value leaves it as it is.
        if (flag == 0) {
            // チェックを外す
            panel.chkRollOver.setSelected(false);

        } else if (flag == 1) {
            // チェックを付ける
            panel.chkRollOver.setSelected(true);
        }
    }

    /**
     * ロールオーバーボタン区分取得
     *
     * @return チェックされている場合、1
     */
    private int getRollOver() {

        // Checked gives 1, else 0. Header builders include the former number only for 1.
        int flag = 0;

        if (panel.chkRollOver.isSelected()) {
            flag = 1;
        }

        return flag;
    }

    /**
     * 借換/借入区分セット
     *
     * @param flag
     */
    protected void setSwapKbn(int flag) {

        // 0 selects the unused button and 1 the used button; other values leave the selection.
        if (flag == 0) {

            // 借入の場合、非借換にチェック
            panel.rdoUnUsed.setSelected(true);

        } else if (flag == 1) {

            // 借換(元)の場合、借換済にチェック
            panel.rdoUsed.setSelected(true);
        }
    }

    /**
     * 借換/借入区分取得
     *
     * @return 借換済みの場合、1
     */
    private int getSwapKbn() {

        // 1 only when the used button is selected. doSubmit uses 1 to seed the swap tabs.
        int flag = 0;

        if (panel.rdoUsed.isSelected()) {
            flag = 1;
        }

        return flag;
    }

    /**
     * 休日区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setBankHolidayKbn(int flag, int Tab) {

        // Tab takes tab numbers 1 to 3 (PRINCIPAL, SWAP_B, SWAP_L), not the header indexes. 0
        // selects the day-before button, 1 the next-day button, and other values change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoNextDay.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoSwapBorrowedMoneyDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoSwapBorrowedMoneyNextDay.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoSwapLoanDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoSwapLoanNextDay.setSelected(true);
                }
                break;
        }
    }

    /**
     * 休日区分取得
     *
     * @param Tab
     * @return 前日の場合、0
     */
    private int getBankHolidayKbn(int Tab) {

        // Next day (1) is the fallback. An unknown tab, or a group with 前日 unselected, reads as 1.
        // After setBankHolidayKbn(0, SWAP_B), getBankHolidayKbn(SWAP_B) gives 0 back.
        int flag = 1;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:

                if (panel.rdoDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:

                if (panel.rdoSwapBorrowedMoneyDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:

                if (panel.rdoSwapLoanDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;
        }

        return flag;
    }

    /**
     * バルーン区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setBalloonKbn(int flag, int Tab) {

        // 0 unchecks and 1 checks the tab's balloon box; other values change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkBalloon.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkSwapLoanBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkSwapLoanBalloon.setSelected(true);
                }
                break;
        }
    }

    /**
     * バルーン区分取得
     *
     * @param Tab
     * @return チェックされている場合、1
     */
    private int getBalloonKbn(int Tab) {

        // 1 when the tab's balloon box is checked, else 0. An unknown tab gives 0.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.chkBalloon.isSelected()) {
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.chkSwapBorrowedMoneyBalloon.isSelected()) {
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.chkSwapLoanBalloon.isSelected()) {
                    flag = 1;
                }
                break;
        }

        return flag;
    }

    /**
     * 金利支払区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setInterestKbn(int flag, int Tab) {

        // 0 selects pay-first and 1 selects pay-later for the given tab.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoPayLater.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPayLater.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoSwapLoanPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoSwapLoanPayLater.setSelected(true);
                }
                break;
        }
    }

    /**
     * 金利支払区分取得
     *
     * @param Tab
     * @return 先の場合、0
     */
    private int getInterestKbn(int Tab) {

        // Defaults to 1 unless pay-first is selected. An unknown tab also gives 1.
        int flag = 1;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.rdoPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoneyPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoanPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;
        }
        return flag;
    }

    /**
     * 金利計算区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setInterestCalKbn(int flag, int Tab) {

        // 0 selects both-ends and 1 one-end.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoOneEnd.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoSwapBorrowedMoneyBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoSwapBorrowedMoneyOneEnd.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoSwapLoanBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoSwapLoanOneEnd.setSelected(true);
                }
                break;
        }
    }

    /**
     * 金利計算区分取得
     *
     * @param Tab
     * @return 両端の場合、0
     */
    private int getInterestCalKbn(int Tab) {

        // Defaults to 0 unless one-end is selected, so no selection also reads as 0.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.rdoOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoneyOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoanOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;
        }
        return flag;
    }

    /**
     * 年日数区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setYearsKbn(int flag, int Tab) {

        // 1 selects the 365 button and 2 the 360 button; the clear methods pass 2.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdo365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdo360.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdoSwapBorrowedMoney365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdoSwapBorrowedMoney360.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdoSwapLoan365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdoSwapLoan360.setSelected(true);
                }
                break;
        }
    }

    /**
     * 年日数区分取得
     *
     * @param Tab
     * @return 365の場合、1
     */
    private int getYearsKbn(int Tab) {

        // Defaults to 2 unless 365 is selected.
        int flag = 2;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.rdo365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoney365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoan365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;
        }
        return flag;
    }

    /**
     * 端数区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setFractionKbn(int flag, int Tab) {

        // 0 round down, 1 round up, 2 half adjust; other values change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoHalfAdjust.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoSwapBorrowedMoneyRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoSwapBorrowedMoneyRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoSwapBorrowedMoneyHalfAdjust.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoSwapLoanRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoSwapLoanRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoSwapLoanHalfAdjust.setSelected(true);
                }
                break;
        }
    }

    /**
     * 端数区分取得
     *
     * @param Tab
     * @return 切り捨ての場合、0
     */
    private int getFractionKbn(int Tab) {

        // Defaults to 0 unless round-up (1) or half-adjust (2) is selected.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.rdoRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoneyRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoSwapBorrowedMoneyHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoanRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoSwapLoanHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;
        }
        return flag;
    }

    /**
     * 利率条件セット
     *
     * @param flag
     * @param Tab
     */
    private void setRateCondition(int flag, int Tab) {

        // 0 fixation, 1 change, 2 rate choice.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoInterestRateChoice.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoSwapBorrowedMoneyFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoSwapBorrowedMoneyChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoSwapBorrowedMoneyInterestRateChoice.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoSwapLoanFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoSwapLoanChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoSwapLoanInterestRateChoice.setSelected(true);
                }
                break;
        }
    }

    /**
     * 利率条件取得
     *
     * @param Tab
     * @return 固定の場合、0 変動の場合、1 利率選択の場合、2
     */
    private int getRateCondition(int Tab) {

        // 変動を初期値に設定
        int flag = 1;

        // fixation gives 0 and rate choice gives 2; anything else, including an unknown tab, gives
        // the default 1.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (panel.rdoFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoneyFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoSwapBorrowedMoneyInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoanFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoSwapLoanInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;
        }
        return flag;
    }

    /**
     * 元金条件セット
     *
     * @param flag
     * @param Tab
     */
    private void setPrincipalKbn(int flag, int Tab) {

        // Codes 1 to 4 select the buttons whose listeners call setPrincipalLock with the same
        // code.
        switch (Tab) {
            // 「借入手続き」タブ
            case PRINCIPAL:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoEtc.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoSwapBorrowedMoneyExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoSwapBorrowedMoneyEtc.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoSwapLoanCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoSwapLoanExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoSwapLoanPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoSwapLoanEtc.setSelected(true);
                }
                break;
        }
    }

    /**
     * 元金条件取得
     *
     * @param tbpnl
     * @return 元金均等の場合、1 満期一括の場合、2 元利均等の場合、3 その他の場合、4
     */
    private int getPrincipalKbn(int tbpnl) {

        // 元金均等を初期値に設定
        int principal = 1;

        // Defaults to 1; 2, 3 and 4 come from their buttons. checkPanel keys its skips on 2 and 3.
        switch (tbpnl) {

            // 借入タブ
            case PRINCIPAL:
                if (panel.rdoExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;

            // 「借換先」タブ
            case SWAP_B:
                if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;

            // 「借換元」タブ
            case SWAP_L:
                if (panel.rdoSwapLoanExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoSwapLoanEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;
        }
        return principal;
    }

    /**
     * Locks or unlocks the principal and interest repayment controls of a tab
     * according to the selected repayment button.
     * 
     * @param scrKbn tab (0, 2 or 4)
     * @param btnKbn repayment button (2, 3 or other)
     */
	private void setPrincipalLock(int scrKbn, int btnKbn) {

        // scrKbn is a header index (0, 2 or 4), while the unit helpers take tab numbers 1 to 3.
        // That is why literals 1, 2 and 3 appear in the calls below.
        switch (scrKbn) {
            case HEADER_PRINCIPAL:

                // Kind 2 locks the return unit and cycle and fixes the cycle at 1.
                if (btnKbn == 2) {

                    panel.ctrlReturnUnitDivision.setEnabled(false);
                    panel.ctrlReturnCycle.setEditable(false);
                    // Cycle 1 satisfies any unit bound in checkPanel, which skips the cycle for
                    // kind 2 anyway.
                    panel.ctrlReturnCycle.setNumberValue(1);
                    panel.ctrlNo1Refundment.setEditable(false);
                    panel.ctrlAfter2TimesRefundment.setEditable(false);
                    panel.ctrlLastInningRefundment.setEditable(false);
                    // The three refund amounts are zeroed and locked.
                    panel.ctrlNo1Refundment.setNumberValue(0);
                    panel.ctrlAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlLastInningRefundment.setNumberValue(0);
                    // Interest settings stay editable for kind 2.
                    panel.ctrlInterestUnitDivision.setEnabled(true);
                    panel.ctrlInterestCycle.setEditable(true);
                    panel.dtInterestPeriodBegin.setEditable(true);
                    panel.dtInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // Kind 3 copies the return unit into the interest unit. The value is used as
                    // an index, which works because initWord makes values equal indexes.
                    setRepayInterestKbn(getRepayPrincipalKbn(PRINCIPAL),
                                        1);

                    panel.ctrlInterestUnitDivision.setEnabled(false);
                    panel.ctrlInterestCycle.setEditable(false);
                    // The interest cycle takes the return cycle's current value and is locked.
                    panel.ctrlInterestCycle.setNumberValue(panel.ctrlReturnCycle.getIntValue());
                    panel.dtInterestPeriodBegin.setEditable(false);
                    panel.dtInterestPeriodEnd.setEditable(false);
                    // Interest dates copy the return period dates and are locked.
                    panel.dtInterestPeriodBegin.setValue(panel.dtReturnPeriodBegin.getValue());
                    panel.dtInterestPeriodEnd.setValue(panel.dtReturnPeriodEnd.getValue());
                    panel.ctrlNo1Refundment.setEditable(false);
                    panel.ctrlAfter2TimesRefundment.setEditable(false);
                    panel.ctrlLastInningRefundment.setEditable(false);
                    panel.ctrlNo1Refundment.setNumberValue(0);
                    panel.ctrlAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlLastInningRefundment.setNumberValue(0);
                    // Return settings remain editable under kind 3.
                    panel.ctrlReturnUnitDivision.setEnabled(true);
                    panel.ctrlReturnCycle.setEditable(true);

                } else {

                    // Kinds 1 and 4 unlock every control and leave the current values in place.
                    panel.ctrlReturnUnitDivision.setEnabled(true);
                    panel.ctrlReturnCycle.setEditable(true);
                    panel.ctrlInterestUnitDivision.setEnabled(true);
                    panel.ctrlInterestCycle.setEditable(true);
                    panel.dtInterestPeriodBegin.setEditable(true);
                    panel.dtInterestPeriodEnd.setEditable(true);
                    panel.ctrlNo1Refundment.setEditable(true);
                    panel.ctrlAfter2TimesRefundment.setEditable(true);
                    panel.ctrlLastInningRefundment.setEditable(true);
                }

                break;

            case HEADER_SWAP_B:

                // Swap-B kind 2: return cycle fixed at 1, refunds zeroed and locked.
                if (btnKbn == 2) {

                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(false);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // Swap-B kind 3 copies the return unit, cycle and dates into the interest
                    // controls.
                    setRepayInterestKbn(getRepayPrincipalKbn(SWAP_B),
                                        2);

                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(false);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(false);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(false);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);

                } else {

                    // Other swap-B kinds unlock everything.
                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
                }

                break;

            case HEADER_SWAP_L:

                // Swap-L kind 2: return cycle fixed at 1, refunds zeroed and locked.
                if (btnKbn == 2) {

                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(false);
                    panel.ctrlSwapLoanReturnCycle.setEditable(false);
                    panel.ctrlSwapLoanReturnCycle.setNumberValue(1);
                    panel.ctrlSwapLoanNo1Refundment.setEditable(false);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
                    panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanInterestCycle.setEditable(true);
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // Swap-L kind 3 copies the return settings into the interest controls.
                    setRepayInterestKbn(getRepayPrincipalKbn(SWAP_L),
                                        3);

                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(false);
                    panel.ctrlSwapLoanInterestCycle.setEditable(false);
                    panel.ctrlSwapLoanInterestCycle.setNumberValue(panel.ctrlSwapLoanReturnCycle.getIntValue());
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(false);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(false);
                    panel.dtSwapLoanInterestPeriodBegin.setValue(panel.dtSwapLoanReturnPeriodBegin.getValue());
                    panel.dtSwapLoanInterestPeriodEnd.setValue(panel.dtSwapLoanReturnPeriodEnd.getValue());
                    panel.ctrlSwapLoanNo1Refundment.setEditable(false);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
                    panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanReturnCycle.setEditable(true);

                } else {

                    // Other swap-L kinds unlock everything.
                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanReturnCycle.setEditable(true);
                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanInterestCycle.setEditable(true);
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(true);
                    panel.ctrlSwapLoanNo1Refundment.setEditable(true);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(true);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(true);
                }
        }
    }

    /**
     * Selects the principal repayment unit of a tab.
     * 
     * @param kbn index to select
     * @param swap tab (1, 2 or 3)
     */
	private void setRepayPrincipalKbn(int kbn, int swap) {

        // An unknown tab number selects nothing.
        switch (swap) {
            case PRINCIPAL:
                panel.ctrlReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case SWAP_B:
                panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case SWAP_L:
                panel.ctrlSwapLoanReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
        }
    }

    /**
     * Returns the selected principal repayment unit of a tab.
     * 
     * @param swap tab (1, 2 or 3)
     * @return kbn
     */
	private int getRepayPrincipalKbn(int swap) {

        // The item value is cast to Integer; an unknown tab gives 1.
        int repay;

        switch (swap) {
            case PRINCIPAL:
                repay = (Integer) panel.ctrlReturnUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            case SWAP_B:
                repay = (Integer) panel.ctrlSwapBorrowedMoneyReturnUnitDivision
                    .getComboBox().getSelectedItemValue();
                break;
            case SWAP_L:
                repay = (Integer) panel.ctrlSwapLoanReturnUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            default:
                repay = 1;
                break;
        }

        return repay;
    }

    /**
     * Selects the interest repayment unit of a tab.
     * 
     * @param kbn index to select
     * @param swap tab (1, 2 or 3)
     */
	private void setRepayInterestKbn(int kbn, int swap) {

        // An unknown tab number changes nothing.
        switch (swap) {
            case PRINCIPAL:
                panel.ctrlInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case SWAP_B:
                panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case SWAP_L:
                panel.ctrlSwapLoanInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
        }
    }

    /**
     * Returns the selected interest repayment unit of a tab.
     * 
     * @param swap tab (1, 2 or 3)
     * @return kbn
     */
	private int getRepayInterestKbn(int swap) {

        // The interest unit's value is cast to Integer; an unknown tab gives 1.
        int interest;

        switch (swap) {
            case PRINCIPAL:
                interest = (Integer) panel.ctrlInterestUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            case SWAP_B:
                interest = (Integer) panel.ctrlSwapBorrowedMoneyInterestUnitDivision
                    .getComboBox().getSelectedItemValue();
                break;
            case SWAP_L:
                interest = (Integer) panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            default:
                interest = 1;
                break;
        }

        return interest;
    }

    /**
     * Formats a number with the given decimal places; null gives an empty string.
     * 
     * @param bigDecimal
     * @param minority
     * @return Formated Number
     */
	private String formatNumber(BigDecimal bigDecimal, int minority) {

        // Null gives an empty cell, which getBigDecimalFromString reads back as zero, so a null
        // amount becomes zero after a round trip.
        if (bigDecimal == null) return "";

        return NumberFormatUtil.formatNumber(bigDecimal, minority);
    }

    /**
     * Converts a date to a calendar with its time part cleared.
     * 
     * @param date
     * @return cal
     */
	private Calendar dateToCalendar(Date date) {

        // Uses the default time zone; subtractionDay then subtracts one day and formats only the
        // date part.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.MILLISECOND);
        cal.clear(Calendar.HOUR);

        return cal;
    }

    /**
     * Whether start is strictly smaller than end.
     * 
     * @param start
     * @param end
     * @return rpt
     */
	private boolean isSmallerThen(BigDecimal start, BigDecimal end) {

        // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 are equal and give false. Example:
        // (31, 32) gives true, (32, 32) false.
        boolean rpt = false;

        int result = start.compareTo(end);

        // compareTo returns -1, 0 or 1, and only -1 gives true.
        if (result == 1) {

            rpt = false;

        } else if (result == 0) {

            rpt = false;

        } else {

            rpt = true;
        }

        return rpt;
    }

    /**
     * Whether the string is a date between 1900/01/01 and 2099/12/31.
     * 
     * @param comperDate
     * @return result
     */
	public boolean isInputDate(String comperDate) {

        // false for text that does not parse. true only when both range tests pass, the lower
        // bound first.
        boolean result = false;
        Date compareDate;

        try {
            compareDate = DateUtil.toYMDDate(comperDate);

            // Both bounds come from DateUtil.getDate; whether they are inclusive depends on
            // Util.isSmallerThenByYMD.
            if (Util.isSmallerThenByYMD(DateUtil.getDate(1900, 1, 1), compareDate)) {

                if (Util.isSmallerThenByYMD(compareDate, DateUtil.getDate(2099, 12, 31))) result = true;
            }

        } catch (ParseException ex) {

            // not a date
            result = false;
        }

        return result;
    }

}
