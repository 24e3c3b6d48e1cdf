/*
 * Shows accounts-payable balance rows in a table and collects search conditions for them: four
 * detail inputs, plus customer and department range fields arranged in a 2×2 grid. It sends
 * searches, lookups and validation to the controller passed in. The table and the controller share
 * the same data source, which getDs returns. isSettle records whether the dialog was closed with
 * the settle button (true) or the cancel button (false), and is set before the controller disposes
 * the dialog. init must build the components before configuring the table, because initSpreadSheet
 * uses ssJournal and btnSettle, which exist only after initComponents has run.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 買掛金明細ダイアログ
 */
public class AR0020AccountsPayableBalanceListDialog extends TDialog {

    /**
     * simple version id
     */

    private static final long serialVersionUID = -5504609004592259541L;

    /**
     * コントローラ
     */

    private AR0020AccountsPayableBalanceListDialogCtrl ctrl;

    /**
     * 決定か未決定か
     */

    boolean isSettle = Boolean.FALSE;
    
    /**
     * データソース
     */

    JCVectorDataSource ds = new JCVectorDataSource();
    
    /**
     * キャンセルボタン
     */
    TButton btnCancel;
    
    /**
     * 検索ボタン
     */
    TButton btnSearch;
    
    /**
     * 決定ボタン
     */
    TButton btnSettle;
    
    /**
     * 自<br />
     * 取引先
     */
    TButtonField ctrlBeginCustomer;
    
    /**
     * 至<br />
     * 部門
     */
    TButtonField ctrlEndDepartment;
    
    /**
     * 自<br />
     * 部門
     */
    TButtonField ctrlBeginDepartment;
    
    /**
     * 至<br />
     * 取引先
     */
    TButtonField ctrlEndCustomer;
    
    /**
     * 計上日
     */
    TPopupCalendar dtAppropriateDate;
    
    /**
     * 支払期日
     */
    TPopupCalendar dtPaymentDueDate;
    
    /**
     * ボタンパネル
     */
    TPanel pnlButton;
    
    /**
     * 詳細パネル
     */
    TPanel pnlDetail;
    
    /**
     * フッターパネル
     */
    TPanel pnlFooter;
    
    /**
     * ヘッダーパネル
     */
    TPanel pnlHeader;
    
    /**
     * ジャーナル部分
     */
    TPanel pnlJournal;
    
    /**
     * 範囲指定
     */
    TPanel pnlRangeSpecification;
    
    /**
     * スプレットシート
     */
    TTable ssJournal;
    
    /**
     * 計上伝票番号
     */
    TTextField txtAppropriateSlipNumber;
    
    /**
     * 請求書No
     */
    TTextField txtInvoiceNumber;
    
    /**
     * 支払先略称
     */
    TTextField txtPayeeAbbreviatedName;

    /**
     * コンストラクタ.
     *
     * @param parent
     * @param modal
     * @param ctrl
     */

    public AR0020AccountsPayableBalanceListDialog(Frame parent, boolean modal,
            AR0020AccountsPayableBalanceListDialogCtrl ctrl) {

        super(parent, modal);
        // The button listeners and input verifiers created in init reach the controller through
        // this field, so it is set before init runs and before any of those handlers can fire.
        this.ctrl = ctrl;
        init();
    }

    /**
     * コンストラクタ.
     *
     * @param parent
     * @param modal
     * @param ctrl
     */

    public AR0020AccountsPayableBalanceListDialog(Dialog parent, boolean modal,
            AR0020AccountsPayableBalanceListDialogCtrl ctrl) {

        super(parent, modal);
        // This constructor does the same as the Frame-parent constructor but takes a Dialog owner,
        // so the dialog can be opened from another dialog.
        this.ctrl = ctrl;
        init();
    }

    /**
     * 初期化
     */

    private void init() {
        setLangMessageID("C10334");

        // Keep this order: initSpreadSheet dereferences ssJournal and btnSettle, which stay null
        // until initComponents creates them.
        initComponents();
        initSpreadSheet();
        initDialog();
    }

    /**
     * データ取得
     *
     * @return データ
     */

    public JCVectorDataSource getDs() {

        // Returns the same instance that initSpreadSheet binds to ssJournal. A caller that fills
        // or reads it works directly on the rows the table displays.
        return ds;
    }

    /**
     * SpreadSheetを初期化
     */

    private void initSpreadSheet() {

        // 列のラベルMessageIDを設定
        String[] columnLabelMessageIDs = new String[] { "", "", "", "C01690",
                "C00598", "C10384", "", "C01708", "", "", "", "", "", "",
                "C01100", "C00371", "", "", "C10380", "C10381", "", "C00863",
                "C00384" };

        // 列幅を設定
        int[] columnWidths = new int[] { 1, 1, 1, 11, 7, 11, 1, 11, 1, 1, 1, 1,
                1, 1, 7, 3, 1, 1, 17, 17, 1, 20, 30 };

        // SpreadSheet初期化
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // SpreadSheetに表示されていない列
        ssJournal.setColumnHidden(0, true);
        // Together with column 0 above, thirteen columns are hidden. They are exactly the indices
        // whose label ID is empty and whose width is 1. That leaves ten visible columns: 3, 4, 5,
        // 7, 14, 15, 18, 19, 21 and 22.
        ssJournal.setColumnHidden(1, true);
        ssJournal.setColumnHidden(2, true);
        ssJournal.setColumnHidden(6, true);
        ssJournal.setColumnHidden(8, true);
        ssJournal.setColumnHidden(9, true);
        ssJournal.setColumnHidden(10, true);
        ssJournal.setColumnHidden(11, true);
        ssJournal.setColumnHidden(12, true);
        ssJournal.setColumnHidden(13, true);
        ssJournal.setColumnHidden(16, true);
        ssJournal.setColumnHidden(17, true);
        ssJournal.setColumnHidden(20, true);

        // 列数設定
        ds.setNumColumns(23);

        // 行数設定
        ds.setNumRows(0);

        // ソート使用
        ssJournal.setSort(true);

        // 数字
        ssJournal.setNumberStringColumn(18);
        // Columns 18 and 19 are registered as number-string columns; both are visible and are the
        // table's two width-17 columns.
        ssJournal.setNumberStringColumn(19);

        // 複数行選択可
        ssJournal.setSelectMaltiLine(true);

        // The label array, the width array and ds.setNumColumns all use 23 columns. To add a
        // column, extend all three and update the hidden list. btnSettle is registered with the
        // table's selection-change handling here, which is one more reason initComponents must
        // create it first.
        ssJournal.addSpreadSheetSelectChange(btnSettle);

        // The data source is bound after its column and row counts are set. With zero rows, the
        // table opens empty until something fills ds.
        ssJournal.setDataSource(ds);
    }

    /**
     * getParentFrame
     *
     * @return Frame
     */

    @Override
    public Frame getParentFrame() {

        // Only delegates to the superclass implementation.
        return super.getParentFrame();
    }

    /**
     * 画面部品の初期化
     */

    private void initComponents() {
        // Every component is constructed before layout starts. Later steps cross-reference them,
        // for example the verifiers read the button fields and initSpreadSheet reads btnSettle.
        pnlHeader = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        pnlDetail = new TPanel();
        txtPayeeAbbreviatedName = new TTextField();
        dtAppropriateDate = new TPopupCalendar();
        txtAppropriateSlipNumber = new TTextField();
        txtInvoiceNumber = new TTextField();
        dtPaymentDueDate = new TPopupCalendar();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnSettle = new TButton();
        btnCancel = new TButton();
        pnlFooter = new TPanel();
        pnlRangeSpecification = new TPanel();
        ctrlBeginCustomer = new TButtonField();
        ctrlEndDepartment = new TButtonField();
        ctrlBeginDepartment = new TButtonField();
        ctrlEndCustomer = new TButtonField();

        // The content pane stacks four panels in one column: header with the table in row 0
        // (default constraints), detail inputs in row 1, buttons in row 2 and the range footer in
        // row 3.
        getContentPane().setLayout(new GridBagLayout());

        pnlHeader.setLayout(new GridBagLayout());

        // Setting maximum, minimum and preferred to the same 740×395 pins the header's size, so
        // GridBagLayout neither stretches nor shrinks it.
        pnlHeader.setMaximumSize(new Dimension(740, 395));
        pnlHeader.setMinimumSize(new Dimension(740, 395));
        pnlHeader.setPreferredSize(new Dimension(740, 395));
        // A horizontal BoxLayout in a panel of the same fixed size lets the single table take up
        // the whole journal area.
        pnlJournal.setLayout(new BoxLayout(pnlJournal,
                BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(740, 395));
        pnlJournal.setMinimumSize(new Dimension(740, 395));
        pnlJournal.setPreferredSize(new Dimension(740, 395));
        ssJournal.setTabControlNo(-1);
        pnlJournal.add(ssJournal);

        pnlHeader.add(pnlJournal, new GridBagConstraints());

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(30, 30, 0, 30);
        getContentPane().add(pnlHeader, gridBagConstraints1);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(740, 30));
        pnlDetail.setMinimumSize(new Dimension(740, 30));
        pnlDetail.setPreferredSize(new Dimension(740, 30));
        // The five detail inputs share one GridBag row. Each uses default constraints, so they are
        // placed left to right in the order added. The left inset of 55 on the first and the right
        // inset of 118 on the last set the row's margins.
        txtPayeeAbbreviatedName.setText("");
        txtPayeeAbbreviatedName.setMaxLength(20);
        txtPayeeAbbreviatedName.setMaximumSize(new Dimension(135, 20));
        txtPayeeAbbreviatedName.setMinimumSize(new Dimension(135, 20));
        txtPayeeAbbreviatedName.setPreferredSize(new Dimension(135, 20));
        // Tab control numbers run: btnSearch 1, btnSettle 2, btnCancel 3, begin customer 4, end
        // customer 5, begin department 6, end department 7, then these detail inputs 8 to 12. The
        // table gets -1.
        txtPayeeAbbreviatedName.setTabControlNo(8);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.insets = new Insets(0, 55, 0, 5);
        pnlDetail.add(txtPayeeAbbreviatedName, gridBagConstraints2);

        dtAppropriateDate.setMinimumSize(new Dimension(90, 20));
        dtAppropriateDate.setTabControlNo(9);
        // The calendar accepts dates from 1900-01-01 through 2099-12-31, and setValue(null) starts
        // it blank rather than on a date.
        dtAppropriateDate.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtAppropriateDate.setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtAppropriateDate.setValue(null);
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.insets = new Insets(0, 0, 0, 5);
        pnlDetail.add(dtAppropriateDate, gridBagConstraints3);

        // IME is turned off for the slip number field and on for the invoice number field below.
        txtAppropriateSlipNumber.setImeMode(false);
        txtAppropriateSlipNumber.setMaxLength(20);
        txtAppropriateSlipNumber.setMaximumSize(new Dimension(135, 20));
        txtAppropriateSlipNumber.setMinimumSize(new Dimension(135, 20));
        txtAppropriateSlipNumber.setPreferredSize(new Dimension(135, 20));
        txtAppropriateSlipNumber.setTabControlNo(10);
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.insets = new Insets(0, 0, 0, 5);
        pnlDetail.add(txtAppropriateSlipNumber, gridBagConstraints4);

        txtInvoiceNumber.setImeMode(true);
        txtInvoiceNumber.setMaxLength(20);
        txtInvoiceNumber.setMaximumSize(new Dimension(135, 20));
        txtInvoiceNumber.setMinimumSize(new Dimension(135, 20));
        txtInvoiceNumber.setPreferredSize(new Dimension(135, 20));
        txtInvoiceNumber.setTabControlNo(11);
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(0, 0, 0, 5);
        pnlDetail.add(txtInvoiceNumber, gridBagConstraints5);

        dtPaymentDueDate.setMinimumSize(new Dimension(90, 20));
        dtPaymentDueDate.setTabControlNo(12);
        // This calendar uses the same 1900–2099 range and blank start as the recorded-date
        // calendar.
        dtPaymentDueDate.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtPaymentDueDate.setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDueDate.setValue(null);
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.insets = new Insets(0, 0, 0, 118);
        pnlDetail.add(dtPaymentDueDate, gridBagConstraints6);

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.insets = new Insets(0, 30, 0, 30);
        getContentPane().add(pnlDetail, gridBagConstraints7);

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(740, 35));
        pnlButton.setMinimumSize(new Dimension(740, 35));
        pnlButton.setPreferredSize(new Dimension(740, 35));
        btnSearch.setLangMessageID("C00155");
        // Shortcut keys are F2 for search, F8 for settle and F12 for cancel.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(1);
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.insets = new Insets(5, 35, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints8);

        // Each button listener only forwards to a private handler, so the behaviour for each
        // button lives in the methods near the end of the class.
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnSearchActionPerformed();
            }
        });

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(2);
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 1;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.insets = new Insets(5, 0, 5, 0);
        pnlButton.add(btnSettle, gridBagConstraints9);

        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnSettleActionPerformed();
            }
        });

        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setMaximumSize(new Dimension(110, 25));
        btnCancel.setMinimumSize(new Dimension(110, 25));
        btnCancel.setPreferredSize(new Dimension(110, 25));
        btnCancel.setTabControlNo(3);
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 2;
        gridBagConstraints10.gridy = 0;
        // The cancel button's right inset of 365 pushes the three buttons to the left. The total
        // is 35 + 3 × 110 + 365 = 730 pixels, inside the 740-wide button panel.
        gridBagConstraints10.insets = new Insets(5, 0, 5, 365);
        pnlButton.add(btnCancel, gridBagConstraints10);

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.insets = new Insets(0, 30, 0, 30);
        getContentPane().add(pnlButton, gridBagConstraints11);

        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnCancelActionPerformed();
            }
        });

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(740, 80));
        pnlFooter.setMinimumSize(new Dimension(740, 80));
        pnlFooter.setPreferredSize(new Dimension(740, 80));
        pnlRangeSpecification.setLayout(new GridBagLayout());

        // The titled border starts with an empty title; the panel's message ID is set right after
        // it.
        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(""));
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(700, 80));
        pnlRangeSpecification.setMinimumSize(new Dimension(700, 80));
        pnlRangeSpecification.setPreferredSize(new Dimension(700, 80));
        // The range fields form a 2×2 grid. Customers are in column 0 and departments in column 1;
        // begin values are in row 0 and end values in row 1. Their tab numbers 4–7 go down the
        // customer column and then down the department column, not in the order the fields are
        // declared. Each field is limited to 10 characters.
        ctrlBeginCustomer.setButtonSize(85);
        ctrlBeginCustomer.setFieldSize(75);
        ctrlBeginCustomer.setImeMode(false);
        ctrlBeginCustomer.setLangMessageID("C10345");
        ctrlBeginCustomer.setMaxLength(10);
        ctrlBeginCustomer.setNoticeSize(135);
        ctrlBeginCustomer.setTabControlNo(4);
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginCustomer, gridBagConstraints12);

        // Clicking the field's button starts a lookup through the controller for that field, not
        // for the whole range.
        ctrlBeginCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlBeginCustomerActionPerformed();
            }
        });

        ctrlBeginCustomer.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                // When the value has not changed, the verifier accepts at once without calling the
                // controller, so moving focus through an untouched field does no lookup. The other
                // three range fields use the same pattern.
                if (!ctrlBeginCustomer.isValueChanged()) {

                    return true;
                }

                return verifyHandle(ctrlBeginCustomer);
            }
        });

        ctrlEndDepartment.setButtonSize(85);
        ctrlEndDepartment.setFieldSize(75);
        ctrlEndDepartment.setImeMode(false);
        ctrlEndDepartment.setLangMessageID("C10169");
        ctrlEndDepartment.setMaxLength(10);
        ctrlEndDepartment.setNoticeSize(135);
        ctrlEndDepartment.setTabControlNo(7);
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 1;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification.add(ctrlEndDepartment, gridBagConstraints14);

        ctrlEndDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlEndDepartmentActionPerformed();
            }
        });

        // This follows the same pattern as the begin-customer verifier: an unchanged value passes,
        // and a changed one goes to verifyHandle.
        ctrlEndDepartment.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlEndDepartment.isValueChanged()) {

                    return true;
                }

                return verifyHandle(ctrlEndDepartment);
            }
        });

        ctrlBeginDepartment.setButtonSize(85);
        ctrlBeginDepartment.setFieldSize(75);
        ctrlBeginDepartment.setImeMode(false);
        ctrlBeginDepartment.setLangMessageID("C10347");
        ctrlBeginDepartment.setMaxLength(10);
        ctrlBeginDepartment.setNoticeSize(135);
        ctrlBeginDepartment.setTabControlNo(6);
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 0;
        gridBagConstraints15.anchor = GridBagConstraints.WEST;
        gridBagConstraints15.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification.add(ctrlBeginDepartment, gridBagConstraints15);

        ctrlBeginDepartment.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlBeginDepartmentActionPerformed();
            }
        });

        ctrlBeginDepartment.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlBeginDepartment.isValueChanged()) {

                    return true;
                }

                return verifyHandle(ctrlBeginDepartment);
            }
        });

        ctrlEndCustomer.setButtonSize(85);
        ctrlEndCustomer.setFieldSize(75);
        ctrlEndCustomer.setImeMode(false);
        ctrlEndCustomer.setLangMessageID("C10346");
        ctrlEndCustomer.setMaxLength(10);
        ctrlEndCustomer.setNoticeSize(135);
        ctrlEndCustomer.setTabControlNo(5);
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 1;
        gridBagConstraints16.anchor = GridBagConstraints.WEST;
        gridBagConstraints16.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlEndCustomer, gridBagConstraints16);

        ctrlEndCustomer.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlEndCustomerActionPerformed();
            }
        });

        ctrlEndCustomer.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlEndCustomer.isValueChanged()) {

                    return true;
                }

                return verifyHandle(ctrlEndCustomer);
            }
        });

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.insets = new Insets(0, 0, 21, 0);
        // The bottom inset of 21 keeps the 80-high range panel clear of the footer's lower edge.
        pnlFooter.add(pnlRangeSpecification, gridBagConstraints17);

        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 3;
        gridBagConstraints18.insets = new Insets(0, 61, 20, 30);
        getContentPane().add(pnlFooter, gridBagConstraints18);
        // pack runs last so the dialog is sized from the fixed preferred sizes of all four panels
        // after every component has been added.
        pack();
    }

    /**
     * 検索ボタンを押されたイベント
     */

    private void btnSearchActionPerformed() {

        // The search is left entirely to the controller, which shares ds with the table through
        // getDs.
        ctrl.search();
    }

    /**
     * 決定ボタンを押されたイベント
     */

    private void btnSettleActionPerformed() {

        // The flag is set before disposeDialog so that any code reading isSettle after the dialog
        // closes can tell settle from cancel.
        isSettle = Boolean.TRUE;

        ctrl.disposeDialog();
    }

    /**
     * キャンセルボタンを押されたイベント
     */

    private void btnCancelActionPerformed() {

        // Setting false here, and not just relying on the initial value, resets the result if an
        // earlier settle on this instance left it true.
        isSettle = Boolean.FALSE;

        ctrl.disposeDialog();
    }

    /**
     * 自取引先コードボタンを押された
     */

    private void ctrlBeginCustomerActionPerformed() {

        // Both customer fields use the same controller lookup, and each passes itself so the
        // controller knows which field the result belongs to.
        ctrl.customerSearch(ctrlBeginCustomer);
    }

    /**
     * 至取引先コードボタンを押された
     */

    private void ctrlEndCustomerActionPerformed() {

        ctrl.customerSearch(ctrlEndCustomer);
    }

    /**
     * 自部門コードボタンを押された
     */

    private void ctrlBeginDepartmentActionPerformed() {

        // The department fields do the same thing through departmentSearch.
        ctrl.departmentSearch(ctrlBeginDepartment);
    }

    /**
     * 至部門コードボタンを押された
     */

    private void ctrlEndDepartmentActionPerformed() {

        ctrl.departmentSearch(ctrlEndDepartment);
    }

    /**
     * 入力検証
     * 
     * @param argBtnField
     * @return true:検証OK, false:検証NG
     */

    private boolean verifyHandle(TButtonField argBtnField) {

        // A wait cursor is shown while the controller validates the field. Afterwards the cursor
        // is set to DEFAULT_CURSOR rather than back to whatever was showing before.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean status = ctrl.verifyInput(argBtnField);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // The controller's result is passed back unchanged as the verifier's verifyCommit result.
        return status;
    }
}
