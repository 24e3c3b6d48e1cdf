/*
 * Builds the trial balance search screen as a fixed 800 by 600 Swing panel and hands every user
 * action to the GL0140BalanceTrialBalancePanelCtrl given to the constructor. initComponents
 * creates each widget, sizes it, wires its listeners and places it in nested GridBagLayout panels.
 * The panel has a button row on top, a criteria area in the middle and the result table at the
 * bottom. The criteria area has a left column (target period, item system, organization unit, then
 * display, update and settlement options) and a right column of three management-code slots.
 * Handlers stay thin: each one shows a wait cursor, calls one controller method and restores the
 * cursor, and the input verifiers return the controller's answer to decide whether focus may leave
 * a field. The widget fields are package-private, so classes in this package, the controller among
 * them, can reach the entered values directly.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 試算表
 */
public class GL0140BalanceTrialBalancePanel extends TPanelBusiness {

    /** serialVersionUID */
    protected static final long serialVersionUID = 5556276043471501081L;

    /** 管理項目ボタン0 開始 */
    TButtonField ctrlBegin0;

    /** 管理項目ボタン0 終了 */
    TButtonField ctrlEnd0;

    /** ボタングループ 表示ラベル */
    ButtonGroup btngrpDetailDisplayLabel;

    /** ボタングループ 決算区分 */
    ButtonGroup btngrpSettlementDivision;

    /** 承認チェックボックス */
    TCheckBox chkApprove;

    /** 起票チェックボックス */
    TCheckBox chkEntry;

    /** コンボボックス 管理0 */
    TComboBox cmbManagement0;

    /** コンボボックス 管理1 */
    TComboBox cmbManagement1;

    /** コンボボックス 管理2 */
    TComboBox cmbManagement2;

    /** 管理項目ボタン1 開始 */
    TButtonField ctrlBegin1;

    /** 管理項目ボタン1 終了 */
    TButtonField ctrlEnd1;

    /** 管理項目ボタン2 開始 */
    TButtonField ctrlBegin2;

    /** 管理項目ボタン2 終了 */
    TButtonField ctrlEnd2;

    /** 科目系列ボタン */
    TButtonField ctrlItemSystem;

    /** 対象年月1 */
    TLabelPopupCalendar dtBeginObjectYears;

    /** 対象年月2 */
    TLabelPopupCalendar dtEndObjectYears;

    /** ラベル 決算区分 */
    TLabel lblSettlementDivision;

    /** 数値フィールド 決算区分 */
    TNumericField numSettlementDivision;

    /** パネル 明細1 */
    TPanel pnlDetail1;

    /** パネルボタン */
    TPanel pnlButton;

    /** パネル 明細1 左側 */
    TPanel pnlDetail11;

    /** パネル 明細2 */
    TPanel pnlDetail2;

    /** パネル 対象年月 */
    TPanel pnlDetailDate;

    /** パネル 表示ラベル・更新区分・決算区分 */
    TPanel pnlDetailItemRange;

    /** パネル 管理コード */
    TPanel pnlDetailManagementCode;

    /** パネル 明細1 右側 */
    TPanel pnlDetial12;

    /** パネル 表示ラベル */
    TPanel pnlDisplayLabel;

    /** パネル 決算区分 */
    TPanel pnlSettlementDivision;

    /** パネル 更新区分 */
    TPanel pnlUpdateDivision;

    /** パネル 科目系列 */
    TPanel pnlDetailItemSystem;

    /** ラジオボタン 明細科目 */
    TRadioButton rdoBreakDownItem;

    /** ラジオボタン 科目 */
    TRadioButton rdoItem;

    /** ラジオボタン 通常 */
    TRadioButton rdoNormally;

    /** ラジオボタン 決算 */
    TRadioButton rdoSettlement;

    /** ラジオボタン 補助科目 */
    TRadioButton rdoSubItem;

    /** 試算表テーブル */
    TTable ssTraialBalance;

    /** コントローラ */
    protected GL0140BalanceTrialBalancePanelCtrl ctrl;

    /** エクセルボタン */
    TButton btnExcel;

    /** プレビューボタン */
    TButton btnPreview;

    /** 検索ボタン */
    TButton btnSearch;

    /** セパレータ－ */
    JSeparator sprButton;

    /** 部門ｺﾝﾎﾟｰﾈﾝﾄ */
    TOrganizationUnit ctrlOrganizationUnit;

    /**
     * コンストラクタ
     *
     * @param ctrl コントローラ
     */
    public GL0140BalanceTrialBalancePanel(GL0140BalanceTrialBalancePanelCtrl ctrl) {
        // Stored before initComponents because every listener and verifier created there calls
        // through this field, and the methods below use it on each action.
        this.ctrl = ctrl;
        // The widgets are built before super.initPanel runs, so whatever that call does is applied
        // to the complete component tree.
        initComponents();
        super.initPanel();
    }

    /**
     * 部品の初期化
     */
    protected void initComponents() {
        // Both groups are created before any radio button, because each button is added to its
        // group as it is configured. A ButtonGroup keeps at most one of its buttons selected, so
        // the settlement choice and the display-label choice each act as a single choice.
        this.btngrpDetailDisplayLabel = new ButtonGroup();
        this.btngrpSettlementDivision = new ButtonGroup();
        this.pnlDetail1 = new TPanel();
        this.pnlDetail11 = new TPanel();
        this.ctrlOrganizationUnit = new TOrganizationUnit();
        this.pnlDetailDate = new TPanel();
        this.dtBeginObjectYears = new TLabelPopupCalendar();
        this.dtEndObjectYears = new TLabelPopupCalendar();
        this.pnlDetailItemSystem = new TPanel();
        this.ctrlItemSystem = new TButtonField();
        this.pnlDetailItemRange = new TPanel();
        this.pnlUpdateDivision = new TPanel();
        this.chkEntry = new TCheckBox();
        this.chkApprove = new TCheckBox();
        this.pnlSettlementDivision = new TPanel();
        this.rdoNormally = new TRadioButton();
        this.rdoSettlement = new TRadioButton();
        this.lblSettlementDivision = new TLabel();
        this.numSettlementDivision = new TNumericField();
        this.pnlDisplayLabel = new TPanel();
        this.rdoItem = new TRadioButton();
        this.rdoSubItem = new TRadioButton();
        this.rdoBreakDownItem = new TRadioButton();
        this.pnlDetial12 = new TPanel();
        this.pnlDetailManagementCode = new TPanel();
        this.ctrlEnd2 = new TButtonField();
        this.ctrlBegin2 = new TButtonField();
        this.ctrlEnd1 = new TButtonField();
        this.ctrlBegin1 = new TButtonField();
        this.ctrlBegin0 = new TButtonField();
        this.ctrlEnd0 = new TButtonField();
        this.cmbManagement0 = new TComboBox();
        this.cmbManagement1 = new TComboBox();
        this.cmbManagement2 = new TComboBox();
        this.sprButton = new JSeparator();
        this.pnlButton = new TPanel();
        this.btnSearch = new TButton();
        this.btnPreview = new TButton();
        this.btnExcel = new TButton();
        this.pnlDetail2 = new TPanel();

        // The root grid has three rows: pnlButton at gridy 0, pnlDetail1 at gridy 1 and pnlDetail2
        // at gridy 2. The rows are set by gridy, not by the order of the add calls.
        setLayout(new GridBagLayout());

        // Minimum, maximum and preferred sizes are all 800 by 600, so the host layout cannot
        // stretch or shrink the panel. The fixed row heights inside add up to 40 + 275 + 272 = 587
        // pixels.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // The "#" pattern has no decimal point. Together with setMaxLength(1), set where this
        // field is sized, it limits the settlement-division entry to one character.
        this.numSettlementDivision.setNumericFormat("#");
        this.pnlDetail1.setLayout(new GridBagLayout());

        this.pnlDetail1.setMaximumSize(new Dimension(800, 275));
        this.pnlDetail1.setMinimumSize(new Dimension(800, 275));
        this.pnlDetail1.setPreferredSize(new Dimension(800, 275));
        // pnlDetail11 is the left column, 385 by 275. Its rows are pnlDetailDate (gridy 0),
        // pnlDetailItemSystem (1), ctrlOrganizationUnit (2) and pnlDetailItemRange (3).
        this.pnlDetail11.setLayout(new GridBagLayout());

        this.pnlDetail11.setMaximumSize(new Dimension(385, 275));
        this.pnlDetail11.setMinimumSize(new Dimension(385, 275));
        this.pnlDetail11.setPreferredSize(new Dimension(385, 275));
        this.ctrlOrganizationUnit.setSizeMiddle();
        // The tab control numbers on this screen are: 1 and 2 for the period, 3 for the item
        // system and 4 here; 10 to 17 for the option boxes and 18 to 26 for the management slots;
        // 27 for the table and 28, 30 and 31 for the buttons. A new widget needs a number that
        // fits this sequence.
        ctrlOrganizationUnit.setTabControlNo(4);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        this.pnlDetail11.add(this.ctrlOrganizationUnit, gridBagConstraints);
        this.pnlDetailDate.setLayout(new GridBagLayout());

        this.pnlDetailDate.setMaximumSize(new Dimension(385, 30));
        this.pnlDetailDate.setMinimumSize(new Dimension(385, 30));
        this.pnlDetailDate.setPreferredSize(new Dimension(385, 30));
        // The begin calendar has a 55-pixel label and the end calendar a 15-pixel label. Both get
        // the same calendar type and date bounds, so the two ends of the period accept the same
        // kind of value.
        this.dtBeginObjectYears.setLabelSize(55);
        this.dtBeginObjectYears.setLangMessageID("C00606");
        this.dtBeginObjectYears.setTabControlNo(1);
        this.dtBeginObjectYears.getCalendar().setCalendarType(2);
        this.dtBeginObjectYears.requestTextFocus();
        dtBeginObjectYears.setLabelHAlignment(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 6-pixel right inset separates the begin calendar from the end calendar, which shares
        // this row of pnlDetailDate.
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        this.pnlDetailDate.add(this.dtBeginObjectYears, gridBagConstraints);
        // Both calendars are bounded by DateUtil.getDate(1900, 1, 1) and DateUtil.getDate(2099,
        // 12, 31), so neither end of the period can be picked outside the same window. If one
        // bound changes, the other calendar must change with it.
        this.dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        this.dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        this.dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        this.dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        this.dtEndObjectYears.setLabelSize(15);
        this.dtEndObjectYears.setLangMessageID("C01333");
        this.dtEndObjectYears.setTabControlNo(2);
        this.dtEndObjectYears.setLabelHAlignment(1);
        this.dtEndObjectYears.getCalendar().setCalendarType(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 58-pixel right inset pads the end calendar's cell inside pnlDetailDate, which is
        // fixed at 385 wide like the other rows of the left column.
        gridBagConstraints.insets = new Insets(0, 0, 0, 58);
        this.pnlDetailDate.add(this.dtEndObjectYears, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail11.add(this.pnlDetailDate, gridBagConstraints);
        this.pnlDetailItemSystem.setLayout(new GridBagLayout());

        this.pnlDetailItemSystem.setMaximumSize(new Dimension(385, 30));
        this.pnlDetailItemSystem.setMinimumSize(new Dimension(385, 30));
        this.pnlDetailItemSystem.setPreferredSize(new Dimension(385, 30));
        // The item-system field is sized as an 85-pixel button, a 35-pixel code field and a
        // 230-pixel notice. The code is at most two characters, and IME input is turned off.
        this.ctrlItemSystem.setButtonSize(85);
        this.ctrlItemSystem.setFieldSize(35);
        this.ctrlItemSystem.setLangMessageID("C00609");
        this.ctrlItemSystem.setMaxLength(2);
        this.ctrlItemSystem.setNoticeSize(230);
        ctrlItemSystem.setTabControlNo(3);
        this.ctrlItemSystem.setImeMode(false);
        this.ctrlItemSystem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // An unchanged value passes without a controller call, so tabbing through the
                // field does not repeat the lookup.
                if (!ctrlItemSystem.isValueChanged()) {
                    return true;
                }

                // For a changed value, the result of changeItemSystem is returned as is. As
                // getManagementValueLostFcous states, true lets focus move on and false keeps it
                // in the field.
                return ctrl.changeItemSystem();
            }
        });
        this.ctrlItemSystem.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Unlike the management-code buttons, this handler has no isEnabled check; the
                // dialog opens whenever the button fires.
                ctrlItemSystemButton();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        this.pnlDetailItemSystem.add(this.ctrlItemSystem, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail11.add(this.pnlDetailItemSystem, gridBagConstraints);
        // pnlDetail11 is placed in column 0, row 1 of pnlDetail1 here. It is added again further
        // down, and because a Swing component has only one parent, that later add replaces this
        // placement and its constraints.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail1.add(this.pnlDetail11, gridBagConstraints);
        // pnlDetailItemRange holds three titled boxes side by side: pnlDisplayLabel at gridx 0
        // (120 wide), pnlUpdateDivision at gridx 1 (100 wide) and pnlSettlementDivision at gridx 2
        // (165 wide). 120 + 100 + 165 = 385, the full width of the left column, so widening one
        // box requires narrowing another.
        this.pnlDetailItemRange.setLayout(new GridBagLayout());

        this.pnlDetailItemRange.setMaximumSize(new Dimension(385, 80));
        this.pnlDetailItemRange.setMinimumSize(new Dimension(385, 80));
        this.pnlDetailItemRange.setPreferredSize(new Dimension(385, 80));
        this.pnlUpdateDivision.setLayout(new GridBagLayout());

        this.pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlUpdateDivision.setLangMessageID("C01069");
        this.pnlUpdateDivision.setMaximumSize(new Dimension(100, 80));
        this.pnlUpdateDivision.setMinimumSize(new Dimension(100, 80));
        this.pnlUpdateDivision.setPreferredSize(new Dimension(100, 80));
        // The empty border and zero margin drop the check box's default padding, which keeps both
        // check boxes inside the 80-pixel-high box.
        this.chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.chkEntry.setLangMessageID("C01258");
        this.chkEntry.setMargin(new Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        // The two check boxes are in no ButtonGroup, so either, both or neither may be ticked.
        // Each takes column 0 and adds a 10-pixel left inset and a 30-pixel right inset.
        gridBagConstraints.insets = new Insets(0, 10, 5, 30);
        this.pnlUpdateDivision.add(this.chkEntry, gridBagConstraints);
        this.chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.chkApprove.setLangMessageID("C01168");
        this.chkApprove.setMargin(new Insets(0, 0, 0, 0));
        chkApprove.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 5, 30);
        this.pnlUpdateDivision.add(this.chkApprove, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetailItemRange.add(this.pnlUpdateDivision, gridBagConstraints);
        this.pnlSettlementDivision.setLayout(new GridBagLayout());

        this.pnlSettlementDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlSettlementDivision.setLangMessageID("C00610");
        this.pnlSettlementDivision.setMaximumSize(new Dimension(165, 80));
        this.pnlSettlementDivision.setMinimumSize(new Dimension(165, 80));
        this.pnlSettlementDivision.setPreferredSize(new Dimension(165, 80));
        this.rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // rdoNormally and rdoSettlement share btngrpSettlementDivision, so selecting one clears
        // the other.
        btngrpSettlementDivision.add(rdoNormally);
        this.rdoNormally.setLangMessageID("C00372");
        this.rdoNormally.setMargin(new Insets(0, 0, 0, 0));
        rdoNormally.setTabControlNo(15);
        rdoNormally.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                // Only SELECTED events are handled. A switch fires DESELECTED on the old button
                // and SELECTED on the new one, so selectClosingDivision runs once per switch, from
                // the new button's listener.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    selectClosingDivision();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        this.pnlSettlementDivision.add(this.rdoNormally, gridBagConstraints);
        this.rdoSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSettlementDivision.add(rdoSettlement);
        // rdoSettlement is selected before its listener is attached below, and rdoNormally is
        // never selected during construction. Building the panel therefore never calls
        // selectClosingDivision.
        this.rdoSettlement.setSelected(true);
        this.rdoSettlement.setLangMessageID("C00142");
        this.rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
        rdoSettlement.setTabControlNo(16);
        rdoSettlement.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                // This is the same SELECTED-only rule as for rdoNormally. Both buttons reach the
                // same selectClosingDivision, which is not told which button was chosen.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    selectClosingDivision();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        this.pnlSettlementDivision.add(this.rdoSettlement, gridBagConstraints);
        this.lblSettlementDivision.setLangMessageID("C00374");
        gridBagConstraints = new GridBagConstraints();
        // In the settlement box, rdoNormally takes the first row. rdoSettlement,
        // numSettlementDivision and lblSettlementDivision take columns 0, 1 and 2 of row 1, so the
        // number and its label sit beside the settlement button.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new Insets(0, 3, 6, 10);
        this.pnlSettlementDivision.add(this.lblSettlementDivision, gridBagConstraints);
        // One character, in a 20 by 20 field.
        this.numSettlementDivision.setMaxLength(1);
        this.numSettlementDivision.setMaximumSize(new Dimension(20, 20));
        this.numSettlementDivision.setMinimumSize(new Dimension(20, 20));
        this.numSettlementDivision.setPreferredSize(new Dimension(20, 20));
        numSettlementDivision.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        this.pnlSettlementDivision.add(this.numSettlementDivision, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetailItemRange.add(this.pnlSettlementDivision, gridBagConstraints);
        this.pnlDisplayLabel.setLayout(new GridBagLayout());

        this.pnlDisplayLabel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlDisplayLabel.setLangMessageID("C00906");
        this.pnlDisplayLabel.setMaximumSize(new Dimension(120, 80));
        this.pnlDisplayLabel.setMinimumSize(new Dimension(120, 80));
        this.pnlDisplayLabel.setPreferredSize(new Dimension(120, 80));
        this.rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // rdoItem, rdoSubItem and rdoBreakDownItem form one group, and rdoItem is selected at
        // start. None of them has a listener, so changing the choice triggers nothing by itself.
        btngrpDetailDisplayLabel.add(rdoItem);
        this.rdoItem.setSelected(true);
        this.rdoItem.setLangMessageID("C00077");
        this.rdoItem.setMargin(new Insets(0, 0, 0, 0));
        rdoItem.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 4, 30);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.pnlDisplayLabel.add(this.rdoItem, gridBagConstraints);
        this.rdoSubItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDetailDisplayLabel.add(rdoSubItem);
        this.rdoSubItem.setLangMessageID("C00488");
        this.rdoSubItem.setMargin(new Insets(0, 0, 0, 0));
        rdoSubItem.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 5);
        this.pnlDisplayLabel.add(this.rdoSubItem, gridBagConstraints);
        this.rdoBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDetailDisplayLabel.add(rdoBreakDownItem);
        this.rdoBreakDownItem.setLangMessageID("C00025");
        this.rdoBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        rdoBreakDownItem.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 0);
        this.pnlDisplayLabel.add(this.rdoBreakDownItem, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetailItemRange.add(this.pnlDisplayLabel, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail11.add(this.pnlDetailItemRange, gridBagConstraints);
        // This is the second add of pnlDetail11 to the same cell. These constraints, with the
        // 10-pixel left inset, are the ones that take effect.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        this.pnlDetail1.add(this.pnlDetail11, gridBagConstraints);
        // pnlDetial12 is the right column. It holds only pnlDetailManagementCode, and both are
        // fixed at 385 by 270.
        this.pnlDetial12.setLayout(new GridBagLayout());

        this.pnlDetial12.setMaximumSize(new Dimension(385, 270));
        this.pnlDetial12.setMinimumSize(new Dimension(385, 270));
        this.pnlDetial12.setPreferredSize(new Dimension(385, 270));
        // Each slot is a combo followed by a begin field and an end field. ctrlBegin0 and ctrlEnd0
        // are in rows 1 and 2, cmbManagement1, ctrlBegin1 and ctrlEnd1 in rows 3 to 5, and
        // cmbManagement2, ctrlBegin2 and ctrlEnd2 in rows 6 to 8. The slots are added bottom one
        // first, but the explicit gridy values fix the rows.
        GridBagLayout pnlDetailManagementCodeLayout = new GridBagLayout();
        this.pnlDetailManagementCode.setLayout(pnlDetailManagementCodeLayout);

        this.pnlDetailManagementCode.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()),
                ""));
        this.pnlDetailManagementCode.setLangMessageID("C00814");
        this.pnlDetailManagementCode.setMaximumSize(new Dimension(385, 270));
        this.pnlDetailManagementCode.setMinimumSize(new Dimension(385, 270));
        this.pnlDetailManagementCode.setPreferredSize(new Dimension(385, 270));
        // All six begin and end fields share the same settings: an 85-pixel button, a 120-pixel
        // field, a 135-pixel notice, up to 10 characters and IME off. Begin fields use one message
        // ID and end fields another.
        this.ctrlEnd2.setButtonSize(85);
        this.ctrlEnd2.setFieldSize(120);
        this.ctrlEnd2.setLangMessageID("C01143");
        this.ctrlEnd2.setMaxLength(10);
        this.ctrlEnd2.setNoticeSize(135);
        ctrlEnd2.setTabControlNo(26);
        this.ctrlEnd2.setImeMode(false);
        this.ctrlEnd2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // An unchanged code passes without a lookup, the same rule as the item-system
                // field.
                if (!ctrlEnd2.isValueChanged()) {
                    return true;
                }

                // A changed code is checked through getManagementValueLostFcous with this slot's
                // combo. The controller gets the selected management item and the code together,
                // and its boolean result decides whether focus may leave.
                return getManagementValueLostFcous(cmbManagement2, ctrlEnd2);
            }
        });
        this.ctrlEnd2.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The isEnabled guard means no dialog opens while the field is disabled. The combo
                // listener requests that state through ctrl.setTButtonFieldEnable when index 0 is
                // selected.
                if (ctrlEnd2.isEnabled()) {
                    ctrlManagementButton(cmbManagement2, ctrlEnd2);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        // The 5-pixel bottom inset on the last row leaves a gap at the foot of the box. The begin
        // fields use a 5-pixel top inset to separate each slot from the one above.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetailManagementCode.add(this.ctrlEnd2, gridBagConstraints);
        this.ctrlBegin2.setButtonSize(85);
        this.ctrlBegin2.setFieldSize(120);
        this.ctrlBegin2.setLangMessageID("C01012");
        this.ctrlBegin2.setMaxLength(10);
        this.ctrlBegin2.setNoticeSize(135);
        ctrlBegin2.setTabControlNo(25);
        this.ctrlBegin2.setImeMode(false);
        this.ctrlBegin2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBegin2.isValueChanged()) {
                    return true;
                }

                return getManagementValueLostFcous(cmbManagement2, ctrlBegin2);
            }
        });
        this.ctrlBegin2.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (ctrlBegin2.isEnabled()) {
                    ctrlManagementButton(cmbManagement2, ctrlBegin2);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        this.pnlDetailManagementCode.add(this.ctrlBegin2, gridBagConstraints);
        this.ctrlEnd1.setButtonSize(85);
        this.ctrlEnd1.setFieldSize(120);
        this.ctrlEnd1.setLangMessageID("C01143");
        this.ctrlEnd1.setMaxLength(10);
        this.ctrlEnd1.setNoticeSize(135);
        ctrlEnd1.setTabControlNo(23);
        this.ctrlEnd1.setImeMode(false);
        this.ctrlEnd1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEnd1.isValueChanged()) {
                    return true;
                }

                // Slot 1 pairs ctrlEnd1 with cmbManagement1. Each of the six verifiers must pass
                // its own slot's combo, or a code would be looked up against the wrong management
                // item.
                return getManagementValueLostFcous(cmbManagement1, ctrlEnd1);
            }
        });
        this.ctrlEnd1.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (ctrlEnd1.isEnabled()) {
                    ctrlManagementButton(cmbManagement1, ctrlEnd1);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        this.pnlDetailManagementCode.add(this.ctrlEnd1, gridBagConstraints);
        this.ctrlBegin1.setButtonSize(85);
        this.ctrlBegin1.setFieldSize(120);
        this.ctrlBegin1.setLangMessageID("C01012");
        this.ctrlBegin1.setMaxLength(10);
        this.ctrlBegin1.setNoticeSize(135);
        ctrlBegin1.setTabControlNo(22);
        this.ctrlBegin1.setImeMode(false);
        this.ctrlBegin1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBegin1.isValueChanged()) {
                    return true;
                }

                return getManagementValueLostFcous(cmbManagement1, ctrlBegin1);
            }
        });
        this.ctrlBegin1.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (ctrlBegin1.isEnabled()) {
                    ctrlManagementButton(cmbManagement1, ctrlBegin1);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        this.pnlDetailManagementCode.add(this.ctrlBegin1, gridBagConstraints);
        this.ctrlBegin0.setButtonSize(85);
        this.ctrlBegin0.setFieldSize(120);
        this.ctrlBegin0.setLangMessageID("C01012");
        this.ctrlBegin0.setMaxLength(10);
        this.ctrlBegin0.setNoticeSize(135);
        ctrlBegin0.setTabControlNo(19);
        this.ctrlBegin0.setImeMode(false);
        this.ctrlBegin0.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBegin0.isValueChanged()) {
                    return true;
                }

                // Slot 0 pairs with cmbManagement0, the same way as slots 1 and 2.
                return getManagementValueLostFcous(cmbManagement0, ctrlBegin0);
            }
        });
        this.ctrlBegin0.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (ctrlBegin0.isEnabled()) {
                    ctrlManagementButton(cmbManagement0, ctrlBegin0);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        this.pnlDetailManagementCode.add(this.ctrlBegin0, gridBagConstraints);
        this.ctrlEnd0.setButtonSize(85);
        this.ctrlEnd0.setFieldSize(120);
        this.ctrlEnd0.setLangMessageID("C01143");
        this.ctrlEnd0.setMaxLength(10);
        this.ctrlEnd0.setNoticeSize(135);
        ctrlEnd0.setTabControlNo(20);
        this.ctrlEnd0.setImeMode(false);
        this.ctrlEnd0.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEnd0.isValueChanged()) {
                    return true;
                }

                return getManagementValueLostFcous(cmbManagement0, ctrlEnd0);
            }
        });
        this.ctrlEnd0.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (ctrlEnd0.isEnabled()) {
                    ctrlManagementButton(cmbManagement0, ctrlEnd0);
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        this.pnlDetailManagementCode.add(this.ctrlEnd0, gridBagConstraints);
        // The combo models start with no items, so no selection event, and no enable or disable of
        // the slot's fields, arises until items are added.
        this.cmbManagement0.setModel(new DefaultComboBoxModel(new String[] {}));

        this.cmbManagement0.setMaximumSize(new Dimension(110, 20));
        this.cmbManagement0.setMinimumSize(new Dimension(110, 20));
        this.cmbManagement0.setPreferredSize(new Dimension(110, 20));
        cmbManagement0.setTabControlNo(18);

        // 管理コンボ変更時イベント
        cmbManagement0.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                // Only SELECTED is handled, so each change of selection toggles the fields once,
                // not twice.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    // Index 0 disables both fields of slot 0, and any other index enables them.
                    // For example, choosing index 2 calls setTButtonFieldEnable with true for
                    // ctrlBegin0 and ctrlEnd0.
                    if (cmbManagement0.getSelectedIndex() == 0) {
                        ctrl.setTButtonFieldEnable(ctrlBegin0, false);
                        ctrl.setTButtonFieldEnable(ctrlEnd0, false);
                    } else {
                        ctrl.setTButtonFieldEnable(ctrlBegin0, true);
                        ctrl.setTButtonFieldEnable(ctrlEnd0, true);
                    }
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The 235-pixel right inset on the 110-pixel combo makes a 345-pixel cell. The centred
        // combo therefore sits at the left of the column instead of in its middle, and the other
        // two combos use the same right inset.
        gridBagConstraints.insets = new Insets(0, 0, 0, 235);
        this.pnlDetailManagementCode.add(this.cmbManagement0, gridBagConstraints);
        this.cmbManagement1.setModel(new DefaultComboBoxModel(new String[] {}));

        // 管理コンボ変更時イベント
        this.cmbManagement1.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    // This is the same index-0 rule as slot 0, applied to ctrlBegin1 and ctrlEnd1.
                    if (cmbManagement1.getSelectedIndex() == 0) {
                        ctrl.setTButtonFieldEnable(ctrlBegin1, false);
                        ctrl.setTButtonFieldEnable(ctrlEnd1, false);
                    } else {
                        ctrl.setTButtonFieldEnable(ctrlBegin1, true);
                        ctrl.setTButtonFieldEnable(ctrlEnd1, true);
                    }
                }
            }
        });

        // cmbManagement1 is sized after its listener is attached, with the same 110 by 20 as
        // cmbManagement0; the order of these calls makes no difference.
        this.cmbManagement1.setMaximumSize(new Dimension(110, 20));
        this.cmbManagement1.setMinimumSize(new Dimension(110, 20));
        this.cmbManagement1.setPreferredSize(new Dimension(110, 20));
        cmbManagement1.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 235);
        this.pnlDetailManagementCode.add(this.cmbManagement1, gridBagConstraints);
        this.cmbManagement2.setModel(new DefaultComboBoxModel(new String[] {}));

        // 管理コンボ変更時イベント
        this.cmbManagement2.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    // This is the same index-0 rule again, applied to ctrlBegin2 and ctrlEnd2.
                    if (cmbManagement2.getSelectedIndex() == 0) {
                        ctrl.setTButtonFieldEnable(ctrlBegin2, false);
                        ctrl.setTButtonFieldEnable(ctrlEnd2, false);
                    } else {
                        ctrl.setTButtonFieldEnable(ctrlBegin2, true);
                        ctrl.setTButtonFieldEnable(ctrlEnd2, true);
                    }
                }
            }
        });

        this.cmbManagement2.setMaximumSize(new Dimension(110, 20));
        this.cmbManagement2.setMinimumSize(new Dimension(110, 20));
        this.cmbManagement2.setPreferredSize(new Dimension(110, 20));
        cmbManagement2.setTabControlNo(24);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(5, 0, 0, 235);
        this.pnlDetailManagementCode.add(this.cmbManagement2, gridBagConstraints);
        // The management box is the only child of pnlDetial12, so default constraints are enough.
        this.pnlDetial12.add(this.pnlDetailManagementCode, new GridBagConstraints());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail1.add(this.pnlDetial12, gridBagConstraints);
        this.sprButton.setMaximumSize(new Dimension(800, 3));
        this.sprButton.setMinimumSize(new Dimension(800, 3));
        this.sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 makes the separator span both columns of pnlDetail1 in row 0, above the left
        // and right criteria columns.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.pnlDetail1.add(this.sprButton, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // pnlDetail1 goes into root row 1, anchored west with a 5-pixel left inset.
        add(this.pnlDetail1, gridBagConstraints);
        this.pnlButton.setLayout(new GridBagLayout());
        this.pnlButton.setMaximumSize(new Dimension(800, 40));
        this.pnlButton.setMinimumSize(new Dimension(800, 40));
        this.pnlButton.setPreferredSize(new Dimension(800, 40));
        this.btnSearch.setLangMessageID("C00155");
        // The shortcut keys are F1 for search, F7 for preview and F9 for the Excel output, and
        // each button's tab number follows the table's 27.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        this.btnSearch.setMaximumSize(new Dimension(120, 25));
        this.btnSearch.setMinimumSize(new Dimension(120, 25));
        this.btnSearch.setPreferredSize(new Dimension(120, 25));
        btnSearch.setTabControlNo(28);
        this.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchAction();
            }
        });
        // The three buttons use default relative placement, so they line up left to right in add
        // order: search, preview, Excel. Each has a 10-pixel right gap.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnSearch, gridBagConstraints);
        this.btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        this.btnPreview.setMaximumSize(new Dimension(120, 25));
        this.btnPreview.setMinimumSize(new Dimension(120, 25));
        this.btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(30);
        this.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnPreview, gridBagConstraints);
        this.btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        this.btnExcel.setMaximumSize(new Dimension(120, 25));
        this.btnExcel.setMinimumSize(new Dimension(120, 25));
        this.btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(31);
        this.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnExcel, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // pnlButton is added after pnlDetail1 but takes root row 0, so it appears above the
        // criteria area.
        add(this.pnlButton, gridBagConstraints);
        // BoxLayout along X lets the single table fill the width of the 800 by 272 strip.
        this.pnlDetail2.setLayout(new BoxLayout(this.pnlDetail2, BoxLayout.X_AXIS));
        this.pnlDetail2.setMaximumSize(new Dimension(800, 272));
        this.pnlDetail2.setMinimumSize(new Dimension(800, 272));
        this.pnlDetail2.setPreferredSize(new Dimension(800, 272));
        ssTraialBalance = new TTable();
        ssTraialBalance.setTabControlNo(27);
        this.pnlDetail2.add(ssTraialBalance);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        // Only pnlDetail2 has fill BOTH and non-zero weights, so any spare room in the fixed 800
        // by 600 panel, 600 - 587 = 13 pixels in height, goes to the table area.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(this.pnlDetail2, gridBagConstraints);
    }

    /**
     * 決算区分 ラジオボタンが選択された時の制御
     */
    protected void selectClosingDivision() {
        // Passes no argument, so the controller is not told which settlement button was selected.
        ctrl.selectClosingDivision();
    }

    /**
     * ﾎﾞﾀﾝアクション エクセルボタン
     */
    protected void btnExcelAction() {
        // The wait cursor is set on this panel before the controller call. It is reset after the
        // call returns, whatever checkNew answers.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Taking focus to the button makes a field still being edited lose focus first, so its
        // verifier runs before checkNew reads the inputs.
        btnExcel.grabFocus();

        // checkNew gates the output. When it returns false, doExcel is skipped and only the cursor
        // reset follows.
        if (ctrl.checkNew()) {
            ctrl.doExcel();
        }

        // ポインタを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ﾎﾞﾀﾝアクション プレビューボタン
     */
    protected void btnPreviewAction() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // This is the same focus step as for the Excel button, so a pending field edit is verified
        // before checkNew.
        btnPreview.grabFocus();

        if (ctrl.checkNew()) {
            // doPreview runs only when checkNew returns true.
            ctrl.doPreview();
        }

        // ポインタを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ﾎﾞﾀﾝアクション 検索ボタン
     */
    protected void btnSearchAction() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Focus moves to the search button first, for the same reason as the other two buttons.
        btnSearch.grabFocus();
        if (ctrl.checkNew()) {
            // doSearch runs only when checkNew returns true; otherwise the handler only resets the
            // cursor.
            ctrl.doSearch();
        }

        // ポインタを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * アクション(科目系列ボタン)
     */
    protected void ctrlItemSystemButton() {
        // The wait cursor covers the whole showItemDialog call and is reset when it returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ctrl.showItemDialog();

        // ポインタを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * フォーカスロストイベント
     * 
     * @param tcomboBox コンボボックス
     * @param tbuttonField ﾎﾞﾀﾝﾌｨｰﾙﾄﾞ
     * @return true ﾌｫｰｶｽ遷移可能、false,ﾌｫｰｶｽ遷移不可能
     */
    protected boolean getManagementValueLostFcous(TComboBox tcomboBox, TButtonField tbuttonField) {
        // Shared by all six management-code verifiers. The wait cursor covers the controller
        // lookup.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The result is held in a local so the cursor can be reset before it is returned.
        boolean result = ctrl.getManagementValue(tcomboBox, tbuttonField);

        // ポインタを元に戻す
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // This boolean is what each management field's verifier returns, so false from
        // getManagementValue keeps focus in that field.
        return result;
    }

    /**
     * アクション(管理コードボタン)
     * 
     * @param cmbManagement 管理コンボボックス
     * @param ctrlManagement 管理コードﾎﾞﾀﾝﾌｨｰﾙﾄﾞ
     */
    protected void ctrlManagementButton(TComboBox cmbManagement, TButtonField ctrlManagement) {
        // There is no wait cursor here, unlike ctrlItemSystemButton. The combo is passed with the
        // field, so the dialog receives the slot's management item and the field it fills.
        ctrl.showManagementDialog(cmbManagement, ctrlManagement);
    }
}
