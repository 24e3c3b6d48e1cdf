/*
 * Builds a fixed 800 by 600 Swing screen with a row of six function buttons, a header of search
 * criteria and two code-list tables, and a slip list below, and passes every user action to the
 * controller given to the constructor. Each button handler requests focus for its button and then
 * calls one controller method. All but the all-select handler do this synchronously between a wait
 * cursor and a default cursor; all-select is queued with EventQueue.invokeLater instead. The
 * department and person fields call the controller only when their value has changed, and return
 * its boolean as the verification result. The controller class is used without an import, so it
 * sits in this package and can reach the package-private widget fields.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TSlipKindListTable;
import jp.co.zaltefen.trans.common.bizui.TSlipStateListTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Every handler below dereferences ctrl, so the constructor stores it before the components and
 * their listeners are built.
 */
public class GL0055SiteApprovalInstructionPanel extends TPanelBusiness {

    private static final long serialVersionUID = 6924050081427831423L;

    /** Panel Controll */
    private GL0055SiteApprovalInstructionPanelCtrl ctrl;
    /**
     * Most widgets are package-private so code in the same package can reach them. Only the
     * grouping panels pnlButton, pnlSlipList, pnlSlipType and pnlUpdateDivision, the separator and
     * ctrl are private; pnlHeader is not.
     */
    TButton btnAllSelections;

    TButton btnApprovalCancell;

    TButton btnApprove;

    TButton btnDrillDown;

    TButton btnNegation;

    /** 検索ボタン */
    TButton btnSearch;

    /**
     * Start and end of the slip number range. Each takes at most 20 characters with IME mode
     * switched off.
     */
    TLabelField ctrlBeginSlipNumber;

    TLabelField ctrlEndSlipNumber;

    /**
     * Code fields with a lookup button. Each takes at most 10 characters and hands verification
     * and lookup to the controller.
     */
    TButtonField ctrlInputDepartment;

    TButtonField ctrlInputPerson;

    /**
     * Begin and end calendars for the two date ranges. All four share the same minimum and maximum
     * dates set in initComponents.
     */
    TLabelPopupCalendar dtBeginPaymentOrCashInDate;

    TLabelPopupCalendar dtBeginSlipDate;

    TLabelPopupCalendar dtEndPaymentOrCashInDate;

    TLabelPopupCalendar dtEndSlipDate;

    private TPanel pnlButton;

    TPanel pnlHeader;

    private TPanel pnlSlipList;

    private TPanel pnlSlipType;

    private TPanel pnlUpdateDivision;

    private JSeparator sprHeader;

    /**
     * Slip list with sorting and multi-line selection. Its selection changes are registered with
     * btnDrillDown.
     */
    TTable ssSlipList;

    /**
     * Slip kind list, built from the login company code and limited to the 18 codes listed in
     * initComponents.
     */
    TSlipKindListTable ssSlipType;

    /**
     * Update division list, told which integer codes to show and which to hide.
     */
    TSlipStateListTable ssUpdateDivision;

    /**
     * コンストラクタ
     * 
     * @param ctrl Panel Controll
     */
    public GL0055SiteApprovalInstructionPanel(GL0055SiteApprovalInstructionPanelCtrl ctrl) {
        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // パネル制御を設定する。
        this.ctrl = ctrl;

        // 画面を初期化する
        initComponents();
        // Called only after initComponents has created and added every component, so the component
        // tree is complete when the superclass initialisation runs.
        super.initPanel();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 画面を初期化する。
     */
    private void initComponents() {

        // パネルボタンを生成する。
        pnlButton = new TPanel();

        // All components are created first and configured afterwards. This lets the layout blocks
        // below refer to any of them, such as the slip list registering btnDrillDown before that
        // button's own block matters.
        btnSearch = new TButton();
        btnApprove = new TButton();
        btnNegation = new TButton();
        btnApprovalCancell = new TButton();
        btnAllSelections = new TButton();
        btnDrillDown = new TButton();

        // ヘッダパネルを生成する。
        pnlHeader = new TPanel();

        ctrlBeginSlipNumber = new TLabelField();
        ctrlEndSlipNumber = new TLabelField();

        dtBeginSlipDate = new TLabelPopupCalendar();
        dtEndSlipDate = new TLabelPopupCalendar();

        dtBeginPaymentOrCashInDate = new TLabelPopupCalendar();
        dtEndPaymentOrCashInDate = new TLabelPopupCalendar();

        ctrlInputDepartment = new TButtonField();
        ctrlInputPerson = new TButtonField();

        sprHeader = new JSeparator();

        pnlUpdateDivision = new TPanel();

        // 更新区分リスト表を生成する。
        ssUpdateDivision = new TSlipStateListTable(false);

        // The codes 2, 11 and 12 are passed as the visible set, and code 3 separately as the
        // invisible set. Keep a code out of both lists if its default handling by the table should
        // apply.
        List<Integer> visibleCodeList = new LinkedList<Integer>();

        // 表示する伝票区分のリスト
        visibleCodeList.add(2);
        visibleCodeList.add(11);
        visibleCodeList.add(12);

        // 可視にする内容を設定する
        ssUpdateDivision.setVisibleList(visibleCodeList);

        List<Integer> invisibleCodeList = new LinkedList<Integer>();

        // 表示しない伝票区分のリスト
        invisibleCodeList.add(3);

        // 不可視にする内容を設定する
        ssUpdateDivision.setInVisibleList(invisibleCodeList);

        pnlSlipType = new TPanel();

        // The 18 slip kind codes are strings because some contain letters, unlike the integer
        // codes of the update division list. They go to TSlipKindListTable together with the
        // company code from the login singleton.
        String[] codeList = { "11", "12", "13", "14", "15", "21", "22", "23", "24", "25", "26", "27", "28", "2E", "2T",
                "31", "32", "33" };

        List<String> includeCodeList = new LinkedList<String>();

        // 表示する伝票区分のリスト
        for (String code : codeList) {
            // Copied in array order into the list passed to the slip kind table.
            includeCodeList.add(code);
        }

        // 伝票種類リスト表を生成する。
        ssSlipType = new TSlipKindListTable(TClientLoginInfo.getInstance().getCompanyCode(), false, includeCodeList);

        pnlSlipList = new TPanel();

        // 明細リスト表を生成する。
        ssSlipList = new TTable();

        // 画面共通の設定を行う。
        setLayout(new GridBagLayout());
        // The three rows add up to the fixed height: button row 40, header 133, and slip list 415
        // plus its bottom inset of 10, giving 598 of the 600 pixels.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        {
            // ボタンのパネルはボタンにあわせてレイアウトする。
            pnlButton.setLayout(new GridBagLayout());
            // The 40 pixel height fits the buttons exactly: 25 pixels of button plus a top inset
            // of 10 and a bottom inset of 5.
            pnlButton.setMaximumSize(new Dimension(800, 40));
            pnlButton.setMinimumSize(new Dimension(800, 40));
            pnlButton.setPreferredSize(new Dimension(800, 40));
            {
                // 検索ボタンを配置する。
                btnSearch.setLangMessageID("C00155");
                // The shortcuts run F1 to F6 in button order: search, approve, negation, approval
                // cancel, all-select and drill down.
                btnSearch.setShortcutKey(KeyEvent.VK_F1);
                btnSearch.setMaximumSize(new Dimension(120, 25));
                btnSearch.setMinimumSize(new Dimension(120, 25));
                btnSearch.setPreferredSize(new Dimension(120, 25));
                // Tab numbers across the panel run 1 to 8 over the header inputs, 9 and 10 over
                // the two code lists, 11 over the slip list and 12 to 17 over the buttons. A
                // control added here should take a number that fits this sequence.
                btnSearch.setTabControlNo(12);
                btnSearch.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        // 検索ボタン押下
                        btnSearchActionPerformed();
                    }
                });

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                // Only the first button has a left inset. Each later button uses left 0 and right
                // 10, so the gaps stay at 10 pixels.
                gridBagConstraints.insets = new Insets(10, 10, 5, 10);
                pnlButton.add(btnSearch, gridBagConstraints);
            }

            {
                // 承認ボタンを配置する。
                btnApprove.setLangMessageID("C01168");
                btnApprove.setShortcutKey(KeyEvent.VK_F2);
                btnApprove.setMaximumSize(new Dimension(120, 25));
                btnApprove.setMinimumSize(new Dimension(120, 25));
                btnApprove.setPreferredSize(new Dimension(120, 25));
                btnApprove.setTabControlNo(13);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 0, 5, 10);
                pnlButton.add(btnApprove, gridBagConstraints);
                // Whether the listener is attached before or after the button is added to the
                // panel does not change when it fires.
                btnApprove.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        btnApproveActionPerformed();
                    }
                });
            }

            {
                // 否認ボタンを配置する。
                btnNegation.setLangMessageID("C00447");
                btnNegation.setShortcutKey(KeyEvent.VK_F3);
                btnNegation.setMaximumSize(new Dimension(120, 25));
                btnNegation.setMinimumSize(new Dimension(120, 25));
                btnNegation.setPreferredSize(new Dimension(120, 25));
                btnNegation.setTabControlNo(14);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 0, 5, 10);
                pnlButton.add(btnNegation, gridBagConstraints);
                btnNegation.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        btnNegationActionPerformed();
                    }
                });
            }

            {
                // 承認取消ボタンを配置する。
                btnApprovalCancell.setLangMessageID("C00285");
                btnApprovalCancell.setShortcutKey(KeyEvent.VK_F4);
                btnApprovalCancell.setMaximumSize(new Dimension(120, 25));
                btnApprovalCancell.setMinimumSize(new Dimension(120, 25));
                btnApprovalCancell.setPreferredSize(new Dimension(120, 25));
                btnApprovalCancell.setTabControlNo(15);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 0, 5, 10);
                pnlButton.add(btnApprovalCancell, gridBagConstraints);
                btnApprovalCancell.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        btnApprovalCancellActionPerformed();
                    }
                });
            }

            {
                // 全選択ボタンを配置する。
                btnAllSelections.setLangMessageID("C00321");
                btnAllSelections.setShortcutKey(KeyEvent.VK_F5);
                btnAllSelections.setMaximumSize(new Dimension(120, 25));
                btnAllSelections.setMinimumSize(new Dimension(120, 25));
                btnAllSelections.setPreferredSize(new Dimension(120, 25));
                btnAllSelections.setTabControlNo(16);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 0, 5, 10);
                pnlButton.add(btnAllSelections, gridBagConstraints);
                btnAllSelections.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        // 全選択ボタン押下
                        btnAllSelectionsActionPerformed();
                    }
                });
            }

            {
                // ドリルダウンボタンを配置する。
                btnDrillDown.setLangMessageID("C10017");
                btnDrillDown.setShortcutKey(KeyEvent.VK_F6);
                // The drill-down button is 10 pixels wider than the others. Five buttons at 120
                // plus one at 130 is 730, and the insets add 20 plus 5 times 10, totalling exactly
                // 800.
                btnDrillDown.setMaximumSize(new Dimension(130, 25));
                btnDrillDown.setMinimumSize(new Dimension(130, 25));
                btnDrillDown.setPreferredSize(new Dimension(130, 25));
                btnDrillDown.setTabControlNo(17);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 0, 5, 10);
                pnlButton.add(btnDrillDown, gridBagConstraints);
                btnDrillDown.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        // ドリルダウンボタン押下
                        btnDrilldownActionPerformed();
                    }
                });
            }

            // No gridx or gridy is set, so both stay RELATIVE. As the first component added to
            // this panel, the button row lands in row 0, above the header at gridy 1.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            add(pnlButton, gridBagConstraints);
        }

        {
            // ヘッダをサイズ固定でレイアウトする。
            pnlHeader.setLayout(new GridBagLayout());
            // Rows 1 to 5 hold the criteria in column 0, spanning into column 1 where needed. The
            // two code-list panels span those same five rows in columns 2 and 3.
            pnlHeader.setMaximumSize(new Dimension(800, 133));
            pnlHeader.setMinimumSize(new Dimension(800, 133));
            pnlHeader.setPreferredSize(new Dimension(800, 133));

            {
                // 伝票番号の範囲を指定する入力項目を配置する。
                ctrlBeginSlipNumber.setLabelHAlignment(3);
                ctrlBeginSlipNumber.setLangMessageID("C00605");
                ctrlBeginSlipNumber.setFieldSize(150);
                ctrlBeginSlipNumber.setTabControlNo(1);
                ctrlBeginSlipNumber.setImeMode(false);
                ctrlBeginSlipNumber.setMaxLength(20);
                // Fixes the begin slip number label at 89 by 20 pixels through its preferred,
                // current, minimum and maximum sizes. The end field instead only uses
                // setLabelSize(15).
                ctrlBeginSlipNumber.getLabel().setPreferredSize(new Dimension(89, 20));
                ctrlBeginSlipNumber.getLabel().setSize(89, 20);
                ctrlBeginSlipNumber.getLabel().setMaximumSize(new Dimension(89, 20));
                ctrlBeginSlipNumber.getLabel().setMinimumSize(new Dimension(89, 20));
                ctrlBeginSlipNumber.getLabel().setAutoscrolls(true);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                // The begin field sits WEST in column 0. The end field of the same row spans
                // columns 0 and 1 anchored EAST, so both share row 1 and are kept apart by their
                // insets.
                gridBagConstraints.insets = new Insets(5, 28, 0, 0);
                pnlHeader.add(ctrlBeginSlipNumber, gridBagConstraints);
            }

            {
                // 伝票番号の範囲を指定する入力項目を配置する。
                ctrlEndSlipNumber.setLabelSize(15);
                ctrlEndSlipNumber.setLangMessageID("C01333");
                ctrlEndSlipNumber.setLabelHAlignment(3);
                ctrlEndSlipNumber.setMaxLength(20);
                ctrlEndSlipNumber.setTabControlNo(2);
                ctrlEndSlipNumber.setImeMode(false);
                ctrlEndSlipNumber.setFieldSize(150);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.gridwidth = 2;
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                // A left inset of 185 and a right inset of 16 push the end slip number into the
                // right part of the two-column span, next to the begin field.
                gridBagConstraints.insets = new Insets(5, 185, 0, 16);
                pnlHeader.add(ctrlEndSlipNumber, gridBagConstraints);
            }

            {
                // 伝票日付の範囲を指定する入力項目を配置する。
                dtBeginSlipDate.setLabelHAlignment(3);
                dtBeginSlipDate.setLabelSize(60);
                dtBeginSlipDate.setLangMessageID("C00599");
                dtBeginSlipDate.setTabControlNo(3);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 62, 0, 0);
                pnlHeader.add(dtBeginSlipDate, gridBagConstraints);
            }

            {
                // The begin and end slip date calendars both accept dates from
                // DateUtil.getDate(1900, 1, 1) through DateUtil.getDate(2099, 12, 31).
                dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                dtEndSlipDate.setLabelSize(15);
                dtEndSlipDate.setLabelHAlignment(3);
                dtEndSlipDate.setLangMessageID("C01333");
                dtEndSlipDate.setTabControlNo(4);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.gridwidth = 2;
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                // A right inset of 165 keeps the end date left of the two list panels. The payment
                // date end field uses the same value so the two rows line up.
                gridBagConstraints.insets = new Insets(5, 0, 0, 165);
                pnlHeader.add(dtEndSlipDate, gridBagConstraints);
            }

            {
                // 入払精算日を正範囲指定する前の入力欄を配置する。
                dtBeginPaymentOrCashInDate.setLabelHAlignment(3);
                dtBeginPaymentOrCashInDate.setLabelSize(70);
                dtBeginPaymentOrCashInDate.setLangMessageID("C00600");
                dtBeginPaymentOrCashInDate.setTabControlNo(5);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                // For the slip date row, left inset plus label size is 62 + 60 = 122. For this row
                // it is 52 + 70 = 122, so both rows keep the same sum.
                gridBagConstraints.insets = new Insets(5, 52, 0, 0);
                pnlHeader.add(dtBeginPaymentOrCashInDate, gridBagConstraints);
            }

            {
                dtBeginPaymentOrCashInDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtBeginPaymentOrCashInDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                dtEndPaymentOrCashInDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
                dtEndPaymentOrCashInDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

                dtEndPaymentOrCashInDate.setLabelSize(15);
                dtEndPaymentOrCashInDate.setLabelHAlignment(3);
                dtEndPaymentOrCashInDate.setLangMessageID("C01333");
                dtEndPaymentOrCashInDate.setTabControlNo(6);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.gridwidth = 2;
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                gridBagConstraints.insets = new Insets(5, 0, 0, 165);
                pnlHeader.add(dtEndPaymentOrCashInDate, gridBagConstraints);
            }

            {
                // The button is 85 pixels wide, the code field 120 and the notice area 220. Codes
                // are limited to 10 characters.
                ctrlInputDepartment.setButtonSize(85);
                ctrlInputDepartment.setFieldSize(120);
                ctrlInputDepartment.setLangMessageID("C01280");
                ctrlInputDepartment.setMaxLength(10);
                ctrlInputDepartment.setTabControlNo(7);
                ctrlInputDepartment.setImeMode(false);
                ctrlInputDepartment.setNoticeSize(220);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 4;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 37, 0, 0);
                pnlHeader.add(ctrlInputDepartment, gridBagConstraints);
            }

            {
                // 入力部門Verifierイベント(コード→名称補完)
                ctrlInputDepartment.setInputVerifier(new TInputVerifier() {

                    // Runs on focus commit from the department field.
                    public boolean verifyCommit(JComponent input) {
                        // 値が変更されていない時はreturn
                        if (!ctrlInputDepartment.isValueChanged()) {
                            // An unchanged value passes at once, without a controller call or
                            // cursor change.
                            return true;
                        }

                        // The controller's answer becomes the verification result.
                        return departmentFocusLost();
                    }
                });

                // 入力部門ポップアップボタン
                ctrlInputDepartment.getButton().addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        // Opens the controller's search for the department field when its button
                        // is pressed.
                        btnInputDepartmented();
                    }
                });
            }

            {
                ctrlInputPerson.setButtonSize(85);
                ctrlInputPerson.setFieldSize(120);
                ctrlInputPerson.setLangMessageID("C01278");
                ctrlInputPerson.setMaxLength(10);
                ctrlInputPerson.setNoticeSize(220);
                ctrlInputPerson.setTabControlNo(8);
                ctrlInputPerson.setImeMode(false);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 5;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                // The bottom inset of 5 on the last criteria row closes the header grid.
                gridBagConstraints.insets = new Insets(5, 37, 5, 0);
                pnlHeader.add(ctrlInputPerson, gridBagConstraints);
            }

            {
                // 入力者Verifierイベント(コード→名称補完)
                ctrlInputPerson.setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent input) {
                        // 値が変更されていない時はreturn
                        if (!ctrlInputPerson.isValueChanged()) {
                            return true;
                        }

                        // Same pattern as the department verifier, but it calls
                        // ctrl.personLostFocus.
                        return inputPersonFocusLost();
                    }
                });

                // 入力者ポップアップボタン
                ctrlInputPerson.getButton().addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        // The person field's button goes to ctrl.personCurSearch.
                        btnInputPerson();
                    }
                });
            }

            {
                // A 3 pixel separator in row 0 spans all four header columns, above every criteria
                // row.
                sprHeader.setMaximumSize(new Dimension(800, 3));
                sprHeader.setMinimumSize(new Dimension(800, 3));
                sprHeader.setPreferredSize(new Dimension(800, 3));

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.gridwidth = 4;
                pnlHeader.add(sprHeader, gridBagConstraints);
            }

            {
                // A 125 by 120 panel holding the update division list in column 2, spanning rows 1
                // to 5.
                pnlUpdateDivision.setLayout(new BoxLayout(pnlUpdateDivision, BoxLayout.X_AXIS));
                pnlUpdateDivision.setMaximumSize(new Dimension(125, 120));
                pnlUpdateDivision.setMinimumSize(new Dimension(125, 120));
                pnlUpdateDivision.setPreferredSize(new Dimension(125, 120));
                {
                    ssUpdateDivision.setTabControlNo(9);
                    pnlUpdateDivision.add(ssUpdateDivision);
                    // Row labels are turned off for both code lists. Only the slip list shows
                    // them.
                    ssUpdateDivision.setRowLabelDisplay(false);
                }

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 2;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.gridheight = 5;
                gridBagConstraints.insets = new Insets(0, 10, 0, 10);
                pnlHeader.add(pnlUpdateDivision, gridBagConstraints);
            }

            {
                pnlSlipType.setLayout(new BoxLayout(pnlSlipType, BoxLayout.X_AXIS));
                pnlSlipType.setMaximumSize(new Dimension(225, 120));
                pnlSlipType.setMinimumSize(new Dimension(225, 120));
                pnlSlipType.setPreferredSize(new Dimension(225, 120));
                {
                    ssSlipType.setTabControlNo(10);
                    pnlSlipType.add(ssSlipType);
                    ssSlipType.setRowLabelDisplay(false);
                }

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 3;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.gridheight = 5;
                // The negative left inset of -5 pulls the slip kind panel 5 pixels toward the
                // update division panel. The right inset of 25 keeps a margin at the panel edge.
                gridBagConstraints.insets = new Insets(0, -5, 0, 25);
                pnlHeader.add(pnlSlipType, gridBagConstraints);
            }

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The header goes into row 1 of the outer grid with the same left inset of 5 as the
            // button row.
            add(pnlHeader, gridBagConstraints);
        }

        {
            // 伝票リストを配置する。
            pnlSlipList.setLayout(new BoxLayout(pnlSlipList, BoxLayout.X_AXIS));
            // 415 pixels high and the full 800 wide. This is the only outer row with fill and
            // weights.
            pnlSlipList.setMaximumSize(new Dimension(800, 415));
            pnlSlipList.setMinimumSize(new Dimension(800, 415));
            pnlSlipList.setPreferredSize(new Dimension(800, 415));
            {
                ssSlipList.setTabControlNo(11);
                pnlSlipList.add(ssSlipList);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.insets = new Insets(0, 5, 10, 0);
                // With fill BOTH and both weights at 1.0, any space the fixed rows leave over goes
                // to the slip list.
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                add(pnlSlipList, gridBagConstraints);
            }

            // Columns 2 and 12 are marked as number-string columns. Keep these indexes in step
            // with the column widths set below if columns move.
            ssSlipList.setSort(true);
            ssSlipList.setNumberStringColumn(2);
            ssSlipList.setNumberStringColumn(12);
            ssSlipList.setRowLabelDisplay(true);
            // Multi-line selection lets a single controller call act on several selected slips at
            // once.
            ssSlipList.setSelectMaltiLine(true);
            ssSlipList.setHorizSBPosition(1);
            ssSlipList.setVertSBPosition(1);

            // Widths are set for column indexes 0 to 15 and total 232 units. Column 7 (58) and
            // column 14 (37) are the widest. A column added to the list should get its own entry
            // here.
            ssSlipList.setCharWidth(0, 6);
            ssSlipList.setCharWidth(1, 12);
            ssSlipList.setCharWidth(2, 5);
            ssSlipList.setCharWidth(3, 7);
            ssSlipList.setCharWidth(4, 7);
            ssSlipList.setCharWidth(5, 11);
            ssSlipList.setCharWidth(6, 10);
            ssSlipList.setCharWidth(7, 58);
            ssSlipList.setCharWidth(8, 10);
            ssSlipList.setCharWidth(9, 6);
            ssSlipList.setCharWidth(10, 20);
            ssSlipList.setCharWidth(11, 8);
            ssSlipList.setCharWidth(12, 14);
            ssSlipList.setCharWidth(13, 11);
            ssSlipList.setCharWidth(14, 37);
            ssSlipList.setCharWidth(15, 10);
            // ドリルダウンボタンを活性非活性を制御する。
            ssSlipList.addSpreadSheetSelectChange(btnDrillDown);
        }
    }

    /**
     * 検索ボタン押下
     */
    private void btnSearchActionPerformed() {
        // Requests focus for the button first, so focus leaves any header field being edited
        // before the controller runs.
        btnSearch.grabFocus();

        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        ctrl.find();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 承認ボタン押下
     */
    private void btnApproveActionPerformed() {
        // Same sequence as search: focus, wait cursor, controller call, default cursor.
        btnApprove.grabFocus();

        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        ctrl.approve();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 否認ボタン押下
     */
    private void btnNegationActionPerformed() {
        // Same sequence, with ctrl.negation as the controller call.
        btnNegation.grabFocus();

        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        ctrl.negation();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 承認取消ボタン押下
     */
    private void btnApprovalCancellActionPerformed() {
        // Same sequence, with ctrl.approvalCancell as the controller call.
        btnApprovalCancell.grabFocus();

        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        ctrl.approvalCancell();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 全選択ボタン押下
     */
    private void btnAllSelectionsActionPerformed() {
        // Unlike the other buttons, no wait cursor is shown here.
        btnAllSelections.grabFocus();

        // invokeLater queues ctrl.allSelections on the event queue. It runs after the events
        // already pending, such as those from the focus request just made, rather than inside this
        // listener.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // 処理を実行する。
                ctrl.allSelections();
            }
        });

    }

    /**
     * ドリルダウンボタン押下
     */
    private void btnDrilldownActionPerformed() {
        // Same sequence as search, with ctrl.drilldown as the controller call.
        btnDrillDown.grabFocus();

        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        ctrl.drilldown();

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * 入力部門のFOCUS LOST時の順番
     * 
     * @return true/false
     */
    private boolean departmentFocusLost() {
        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        boolean b = ctrl.lostFocus(ctrlInputDepartment);

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // The controller's result is kept in b and returned only after the cursor is reset, so the
        // default cursor comes back whichever way verification goes.
        return b;
    }

    /**
     * 入力部門を検索ボタン
     */
    private void btnInputDepartmented() {
        // 処理を実行する。
        ctrl.curSearch(ctrlInputDepartment);
    }

    /**
     * 入力者Verifierイベント(コード→名称補完)の順番
     * 
     * @return true/false
     */
    private boolean inputPersonFocusLost() {
        // 処理待ちカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // 処理を実行する。
        boolean b = ctrl.personLostFocus(ctrlInputPerson);

        // デフォルトカーソルを表示する。
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Mirrors departmentFocusLost but delegates to ctrl.personLostFocus for the person field.
        return b;
    }

    /**
     * 入力者を検索ボタン
     */
    private void btnInputPerson() {
        // 処理を実行する。
        ctrl.personCurSearch(ctrlInputPerson);
    }
}
