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
        return panel;
    }

    /**
     * コンストラクタ
     */
    public LM0010LoanPayableRegPanelCtrl() {

        // Order matters here: the panel must exist before the buttons, words and management fields
        // that use it are set up. setControlKnrField also makes a server request.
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
            // Any failure is reported on the panel, which may then be only partly set up.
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
        // Each tab position is reset to a fixed index taken from the screen-kind constants.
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
            // The server may return no record. A default entity keeps the flag checks below from
            // failing on null, and every division then follows that entity's default flags.
            this.ctlMst = new LM_CTL_MST();
        }

        // １．
        if (mngViews[0]) {
            // A management division is shown only when the company enables it and the control
            // master flags it. Otherwise its field, button and notice are hidden on the principal
            // tab and on both swap tabs. mngNames[n-1] labels division n, so both company arrays
            // need at least six entries.
            if (ctlMst.isLM_KNR_KBN_1()) {
                panel.ctrlManagement1Code.setLangMessageID(mngNames[0]);
                panel.ctrlSwapBorrowedMoneyManagement1Code.setLangMessageID(mngNames[0]);
                panel.ctrlSwapLoanManagement1Code.setLangMessageID(mngNames[0]);
            } else {
                setDisableManagemantField(1);
            }
        } else {
            // Disableにする
            setDisableManagemantField(1);
        }

        // ２．
        if (mngViews[1]) {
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

        // A number outside 1 to 6 changes nothing.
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

        LM_CTL_MST controlMst = new LM_CTL_MST();

        try {
            // 会社コード
            addSendValues("flag", "find");
            // The "find" flag and the login company code select the control record to fetch.
            addSendValues("kaiCode", getLoginUserCompanyCode());

            // サーバー通信処理
            if (!request(TARGET_SERVLET_LOAN)) {
                // 通信に失敗しました。
                throw new TRequestException();
            }

            // This may be null when no record exists; the caller replaces null with a default
            // entity.
            controlMst = (LM_CTL_MST) this.getResultDto(LM_CTL_MST.class);
            return controlMst;

        } catch (IOException e) {
            // A communication IOException reaches callers as a TException.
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

        // REPAY (1) picks the column 1 listeners and INTEREST (2) picks the column 2 repayment
        // listeners. A header screen kind, or any other pair of values, yields null.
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
                // -999 means no current row. The row selection above has already run with this
                // value, so the exit must come before any cell is read.
                return;
            }

            boolean status = ((TCheckBox) panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                .isSelected();

            // Only row 0 may keep its column 1 box checked; on any other row, a check is cleared
            // at once. Clearing it fires this listener again, which now sees an unchecked box, so
            // the re-entry stops there.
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
                return;
            }

            boolean statusRepay = ((TCheckBox) panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(),
                2)).isSelected();

            // When the column 2 box is checked, column 8 becomes editable. When it is cleared,
            // column 8 is forced to zero in the non-editable style, and the balance and total are
            // recomputed for this row only.
            if (statusRepay) {
                // 元本返済金額のスタイル
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.stylePrincipal);
            } else {
                // スタイル背景
                int digit = panel.ctrlExchange.getDigit();
                // Amounts are formatted with the decimal digits of the exchange control, not the
                // base currency digits.
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // データソース取得
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();

                // スタイル背景 0あげる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 表での列が違う
                int column = 8;

                // The repayment is read back after column 8 was set to zero, so it is always zero
                // here. As a result, the new balance in column 9 equals the earlier balance, and
                // the total in column 15 (column 14 interest plus column 8) equals the interest.
                Vector rowVec = (Vector) ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                Vector rowLast;
                BigDecimal zanLast;
                BigDecimal zanCurrent;
                if (focusRow != 0) {
                    // 次の行から前の値を持つ
                    rowLast = (Vector) ds.getCells().get(0);

                    // 期中返済のチェックボックスが選択されたら前期の残を取る
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // This walks back to the nearest earlier row whose column 2 box is
                        // checked, and setting j to -1 ends the walk. If no earlier row is
                        // checked, row 0 is the base. Example: if rows 1 and 3 are checked and the
                        // current row is 4, the base is row 3.
                        if (((TCheckBox) panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) {
                            rowLast = (Vector) ds.getCells().get(j);
                            j = -1;
                        }
                    }

                    // 前期の残を取る
                    if (rowLast.get(9) == null) {
                        // Column 9 can hold null, a BigDecimal or a formatted String, so each form
                        // is handled. Null counts as zero.
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    // 前行から当行の残を取る
                    zanCurrent = zanLast.subtract(repayment);
                    // If the base balance is null or zero, the base row's column 7 amount is used
                    // instead. Example: base balance 0, column 7 of 500,000 and repayment 0 give a
                    // balance of 500,000.
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 残0の場合はtable借入金額-table返済金額
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    // 当行の現残を取る
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // Row 0 has no earlier row, so its balance is its own column 7 amount minus
                    // the repayment. Example: 1,000,000 - 0 = 1,000,000.
                    zanCurrent = inLoan.subtract(repayment);
                }

                // 残の数値をセットする
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 表での列が違う

                Vector rowVecSum = (Vector) ds.getCells().get(focusRow);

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
                return;
            }

            boolean status = ((TCheckBox) panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1))
                .isSelected();

            // The swap payer table follows the same rule as the principal table: only row 0 may
            // keep its column 1 box checked.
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
                return;
            }

            boolean statusRepay = ((TCheckBox) panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 2))
                .isSelected();

            // This is the same recomputation as the principal table, using the payer table's
            // exchange digits and style.
            if (statusRepay) {
                // 元本返済金額のスタイル
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleSwapB);
            } else {
                // スタイル背景
                int digit = panel.ctrlSwapBExchange.getDigit();
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // データソース取得
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();

                // スタイル背景 0あげる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 表での列が違う
                int column = 8;

                // The repayment is zero at this point, so the balance carries over from the base
                // row.
                Vector rowVec = (Vector) ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                Vector rowLast;
                BigDecimal zanLast;
                BigDecimal zanCurrent;
                if (focusRow != 0) {
                    // 次の行から前の値を持つ
                    rowLast = (Vector) ds.getCells().get(0);

                    // 期中返済のチェックボックスが選択されたら前期の残を取る
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // This finds the nearest earlier checked row; if there is none, row 0 is
                        // the base.
                        if (((TCheckBox) panel.ssSwapBDtl.getComponent(j, 2)).isSelected()) {
                            rowLast = (Vector) ds.getCells().get(j);
                            j = -1;
                        }
                    }

                    // 前期の残を取る
                    if (rowLast.get(9) == null) {
                        // A null balance counts as zero. The balance may also be stored as a
                        // BigDecimal or a String.
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    // 前行から当行の残を取る
                    zanCurrent = zanLast.subtract(repayment);
                    // A null or zero base balance falls back to column 7 of the base row.
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 残0の場合はtable借入金額-table返済金額
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    // 当行の現残を取る
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // Row 0 uses its own column 7 amount.
                    zanCurrent = inLoan.subtract(repayment);
                }

                // 残の数値をセットする
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 表での列が違う

                Vector rowVecSum = (Vector) ds.getCells().get(focusRow);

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
                // -999 means there is no current row.
                return;
            }

            boolean status = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1))
                .isSelected();

            // The swap receiver table follows the same rule: only row 0 keeps its column 1 check.
            if (focusRow != 0) {
                // 選択状態の判定をする
                if (status) {
                    ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1)).setSelected(false);
                }
            }
        }
    };

}
