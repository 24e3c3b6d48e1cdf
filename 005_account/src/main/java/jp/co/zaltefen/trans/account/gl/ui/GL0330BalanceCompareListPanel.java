/*
 * Builds a fixed 800 by 600 Swing input screen for a balance comparison list and passes every user
 * action to a GL0330BalanceCompareListPanelCtrl. The constructor lays out all widgets in
 * initComponents, then stores the controller and calls super.initPanel(). The screen stacks three
 * areas: a button bar, a detail area with the search conditions, and a footer that is left empty.
 * The detail area holds the target month, the item system, the organization unit, three option
 * boxes and three management code ranges. Listeners, input verifiers and button handlers each call
 * a small protected method here that hands its arguments straight to the controller, some of them
 * behind a wait cursor. The widget fields are protected and have no getters, so other code reaches
 * their values only through those fields.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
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
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * GL0330BalanceCompareList画面
 */
public class GL0330BalanceCompareListPanel extends TPanelBusiness {

	/** serialVersionUID */
	protected static final long serialVersionUID = -3056276043476501081L;

	/** ボタングループ */
	protected ButtonGroup btngrpSettlementDivision;

	/** ボタングループ */
	protected ButtonGroup btngrpVisibleLevel;

	/** エクセルボタン */
	protected TButton btnExcel;

	/** プレビューボタン */
	protected TButton btnPreview;

	/** 実行区分 「承認」 */
	protected TCheckBox chkApproval;

	/** 実行区分 「登録」 */
	protected TCheckBox chkEntry;

	/** 管理項目 [P99]等 */
	protected TComboBox cmbManagementCode1;

	/** 管理項目 [P99]等 */
	protected TComboBox cmbManagementCode2;

	/** 管理項目 [P99]等 */
	protected TComboBox cmbManagementCode3;

	/** 開始管理コード */
	protected TButtonField ctrlBeginManagementCode1;

	/** 開始管理コード */
	protected TButtonField ctrlBeginManagementCode2;

	/** 開始管理コード */
	protected TButtonField ctrlBeginManagementCode3;

	/** 終了管理コード */
	protected TButtonField ctrlEndManagementCode1;

	/** 終了管理コード */
	protected TButtonField ctrlEndManagementCode2;

	/** 終了管理コード */
	protected TButtonField ctrlEndManagementCode3;

	/** 科目体系 */
	protected TButtonField ctrlItemSystem;

	/** 対象年月 */
	protected TLabelPopupCalendar dtObjectYears;

	/** 決算回数の後ろのラベル */
	protected TLabel lblAsNext;

	/** 決算回数 */
	protected TNumericField numSettlementDivision;

	/** ボタンパネル */
	protected TPanel pnlButton;

	/** 詳細部パネル */
	protected TPanel pnlDetail;

	/** 対象年月・科目体系パネル */
	protected TPanel pnlDetail1;

	/** フッターパネル */
	protected TPanel pnlFooter;

	/** 管理項目 */
	protected TPanel pnlManagementCode;

	/** 決算区分選択パネル */
	protected TPanel pnlSettlementDivision;

	/** 実行区分 */
	protected TPanel pnlUpdateDivision;

	/** 表示レベルパネル */
	protected TPanel pnlVisibleLevel;

	/** ラジオ ブレイクダウン */
	protected TRadioButton rdoBreakDown;

	/** ラジオ 明細 */
	protected TRadioButton rdoItem;

	/** 通常 */
	protected TRadioButton rdoNormally;

	/** 決算 */
	protected TRadioButton rdoSettlement;

	/** ラジオ サブ */
	protected TRadioButton rdoSub;

	/** セパレータ */
	protected JSeparator sprpnlDetail;

	/** 会計ユニット */
	protected TOrganizationUnit ctrlOrganizationUnit;

	/** コントローラ */
	protected GL0330BalanceCompareListPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public GL0330BalanceCompareListPanel(GL0330BalanceCompareListPanelCtrl ctrl) {
		// Widgets and their listeners are built before ctrl is assigned, so no handler may fire
		// during initComponents: any handler would reach a null controller. The radio buttons
		// attach their item listeners only after their default selection is set, so setting that
		// default raises no call.
		initComponents();

		// From here on, every delegating method below can reach the controller.
		this.ctrl = ctrl;
		// super.initPanel() runs last, once both the widget tree and the controller exist.
		super.initPanel();
	}

	/**
	 * コンポーネントの作成
	 */
	protected void initComponents() {
		// The groups make their radio buttons mutually exclusive. btngrpVisibleLevel gets the
		// three display-level buttons and btngrpSettlementDivision gets the normal and settlement
		// buttons.
		btngrpVisibleLevel = new ButtonGroup();
		btngrpSettlementDivision = new ButtonGroup();

		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();

		pnlDetail = new TPanel();
		pnlFooter = new TPanel();

		// Each of the three management code rows uses the same pattern: a combo box for the kind
		// of item, then a start code field and an end code field for the range.
		pnlManagementCode = new TPanel();
		cmbManagementCode1 = new TComboBox();
		ctrlBeginManagementCode1 = new TButtonField();
		ctrlEndManagementCode1 = new TButtonField();

		cmbManagementCode2 = new TComboBox();
		ctrlBeginManagementCode2 = new TButtonField();
		ctrlEndManagementCode2 = new TButtonField();

		cmbManagementCode3 = new TComboBox();
		ctrlBeginManagementCode3 = new TButtonField();
		ctrlEndManagementCode3 = new TButtonField();

		ctrlOrganizationUnit = new TOrganizationUnit();

		pnlVisibleLevel = new TPanel();
		rdoItem = new TRadioButton();
		rdoSub = new TRadioButton();
		rdoBreakDown = new TRadioButton();

		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApproval = new TCheckBox();

		pnlSettlementDivision = new TPanel();
		lblAsNext = new TLabel();
		rdoNormally = new TRadioButton();
		rdoSettlement = new TRadioButton();
		numSettlementDivision = new TNumericField();

		pnlDetail1 = new TPanel();
		ctrlItemSystem = new TButtonField();
		dtObjectYears = new TLabelPopupCalendar();

		sprpnlDetail = new JSeparator();

		// The format "#" has no decimal places. Together with the one-character limit set further
		// down, it keeps the settlement count to a single digit.
		numSettlementDivision.setNumericFormat("#");

		// The root panel uses a three-row grid: the button bar in row 0, the detail area in row 1
		// and the footer in row 2. Their fixed heights add up to 40 + 282 + 275 = 597, which fits
		// inside the 600 pixel panel.
		setLayout(new GridBagLayout());

		// Setting the maximum, minimum and preferred size to one value pins the panel at 800 by
		// 600 for layouts that honour these hints. The same triple is used for most child widgets
		// below.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnPreview.setActionCommand("");
		btnPreview.setLangMessageID("C10019");
		// F7 triggers preview and F9, set below, triggers Excel output, so both actions work from
		// the keyboard as well as by clicking.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		// Tab control numbers rise from 1 on the target month to 28 on the Excel button, so the
		// two output buttons carry the highest numbers.
		btnPreview.setTabControlNo(27);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		// One GridBagConstraints variable is reused, but a fresh object is assigned before each
		// add, so no setting carries over from one widget to the next.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(28);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		// The button bar takes the default cell, which for the first child is row 0 of the root
		// panel, and is anchored to the left edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(800, 282));
		pnlDetail.setMinimumSize(new Dimension(800, 282));
		pnlDetail.setPreferredSize(new Dimension(800, 282));

		pnlManagementCode.setLayout(new GridBagLayout());

		pnlManagementCode.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlManagementCode.setLangMessageID("C00814");
		pnlManagementCode.setMaximumSize(new Dimension(385, 270));
		pnlManagementCode.setMinimumSize(new Dimension(385, 270));
		pnlManagementCode.setPreferredSize(new Dimension(385, 270));

		cmbManagementCode1.setMaximumSize(new Dimension(100, 20));
		cmbManagementCode1.setMinimumSize(new Dimension(100, 20));
		cmbManagementCode1.setPreferredSize(new Dimension(100, 20));
		cmbManagementCode1.setTabControlNo(17);
		// Swing fires itemStateChanged twice per change, once for the deselected old item and once
		// for the selected new item. The event state is not checked here, so a single change of
		// selection calls managementEvt twice with the same three widgets.
		cmbManagementCode1.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent evt) {
				cmbManagementCodeItemStateChanged(cmbManagementCode1, ctrlBeginManagementCode1, ctrlEndManagementCode1);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(cmbManagementCode1, gridBagConstraints);

		// Button, field and notice widths of 85, 120 and 135 and the ten-character limit are the
		// same for all six code fields.
		ctrlBeginManagementCode1.setButtonSize(85);
		ctrlBeginManagementCode1.setFieldSize(120);
		ctrlBeginManagementCode1.setLangMessageID("C01012");
		ctrlBeginManagementCode1.setMaxLength(10);
		ctrlBeginManagementCode1.setNoticeSize(135);
		ctrlBeginManagementCode1.setTabControlNo(18);
		ctrlBeginManagementCode1.setImeMode(false);
		// The start and end fields begin read-only with their search buttons disabled, so nothing
		// can be typed or looked up until other code changes that state. The combo box listener
		// above hands these same fields to ctrl.managementEvt.
		ctrlBeginManagementCode1.getField().setEditable(false);
		ctrlBeginManagementCode1.getButton().setEnabled(false);
		// Verification sends the field and the key findManagement1 to the controller. The end
		// field of this row uses the same key, so both ends of the range share one lookup.
		ctrlBeginManagementCode1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlBeginManagementCode1, "findManagement1");
			}
		});
		// The search button passes the combo box's current index as the search type, so the lookup
		// follows the item chosen in this row. With nothing selected, getSelectedIndex gives -1.
		ctrlBeginManagementCode1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlBeginManagementCode1, cmbManagementCode1.getSelectedIndex());
			}
		});
		// The combo box for the first range takes the default cell, row 0; its start field goes in
		// row 1 and its end field in row 2. The second and third ranges repeat this in rows 3 to 5
		// and 6 to 8.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlManagementCode.add(ctrlBeginManagementCode1, gridBagConstraints);

		ctrlEndManagementCode1.setButtonSize(85);
		ctrlEndManagementCode1.setFieldSize(120);
		ctrlEndManagementCode1.setLangMessageID("C01143");
		ctrlEndManagementCode1.setMaxLength(10);
		ctrlEndManagementCode1.setNoticeSize(135);
		ctrlEndManagementCode1.setTabControlNo(19);
		ctrlEndManagementCode1.setImeMode(false);
		ctrlEndManagementCode1.getField().setEditable(false);
		ctrlEndManagementCode1.getButton().setEnabled(false);
		ctrlEndManagementCode1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlEndManagementCode1, "findManagement1");
			}
		});
		ctrlEndManagementCode1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlEndManagementCode1, cmbManagementCode1.getSelectedIndex());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(ctrlEndManagementCode1, gridBagConstraints);

		// The second row repeats the first row's setup, with tab numbers 20 to 22 and the lookup
		// key findManagement2.
		cmbManagementCode2.setMaximumSize(new Dimension(100, 20));
		cmbManagementCode2.setMinimumSize(new Dimension(100, 20));
		cmbManagementCode2.setPreferredSize(new Dimension(100, 20));
		cmbManagementCode2.setTabControlNo(20);
		cmbManagementCode2.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent evt) {
				cmbManagementCodeItemStateChanged(cmbManagementCode2, ctrlBeginManagementCode2, ctrlEndManagementCode2);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(cmbManagementCode2, gridBagConstraints);

		ctrlBeginManagementCode2.setButtonSize(85);
		ctrlBeginManagementCode2.setFieldSize(120);
		ctrlBeginManagementCode2.setLangMessageID("C01012");
		ctrlBeginManagementCode2.setMaxLength(10);
		ctrlBeginManagementCode2.setNoticeSize(135);
		ctrlBeginManagementCode2.setTabControlNo(21);
		ctrlBeginManagementCode2.setImeMode(false);
		ctrlBeginManagementCode2.getField().setEditable(false);
		ctrlBeginManagementCode2.getButton().setEnabled(false);
		ctrlBeginManagementCode2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlBeginManagementCode2, "findManagement2");
			}
		});
		ctrlBeginManagementCode2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlBeginManagementCode2, cmbManagementCode2.getSelectedIndex());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlManagementCode.add(ctrlBeginManagementCode2, gridBagConstraints);

		ctrlEndManagementCode2.setButtonSize(85);
		ctrlEndManagementCode2.setFieldSize(120);
		ctrlEndManagementCode2.setLangMessageID("C01143");
		ctrlEndManagementCode2.setMaxLength(10);
		ctrlEndManagementCode2.setNoticeSize(135);
		ctrlEndManagementCode2.setTabControlNo(22);
		ctrlEndManagementCode2.setImeMode(false);
		ctrlEndManagementCode2.getField().setEditable(false);
		ctrlEndManagementCode2.getButton().setEnabled(false);
		ctrlEndManagementCode2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlEndManagementCode2, "findManagement2");
			}
		});
		ctrlEndManagementCode2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlEndManagementCode2, cmbManagementCode2.getSelectedIndex());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(ctrlEndManagementCode2, gridBagConstraints);

		// The third row uses tab numbers 23 to 25 and the lookup key findManagement3, with the
		// same widths and limits as the first row.
		cmbManagementCode3.setMaximumSize(new Dimension(100, 20));
		cmbManagementCode3.setMinimumSize(new Dimension(100, 20));
		cmbManagementCode3.setPreferredSize(new Dimension(100, 20));
		cmbManagementCode3.setTabControlNo(23);
		cmbManagementCode3.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent evt) {
				cmbManagementCodeItemStateChanged(cmbManagementCode3, ctrlBeginManagementCode3, ctrlEndManagementCode3);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(cmbManagementCode3, gridBagConstraints);

		ctrlBeginManagementCode3.setButtonSize(85);
		ctrlBeginManagementCode3.setFieldSize(120);
		ctrlBeginManagementCode3.setLangMessageID("C01012");
		ctrlBeginManagementCode3.setMaxLength(10);
		ctrlBeginManagementCode3.setNoticeSize(135);
		ctrlBeginManagementCode3.setTabControlNo(24);
		ctrlBeginManagementCode3.setImeMode(false);
		ctrlBeginManagementCode3.getField().setEditable(false);
		ctrlBeginManagementCode3.getButton().setEnabled(false);
		ctrlBeginManagementCode3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlBeginManagementCode3, "findManagement3");
			}
		});
		ctrlBeginManagementCode3.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlBeginManagementCode3, cmbManagementCode3.getSelectedIndex());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlManagementCode.add(ctrlBeginManagementCode3, gridBagConstraints);

		ctrlEndManagementCode3.setButtonSize(85);
		ctrlEndManagementCode3.setFieldSize(120);
		ctrlEndManagementCode3.setLangMessageID("C01143");
		ctrlEndManagementCode3.setMaxLength(10);
		ctrlEndManagementCode3.setNoticeSize(135);
		ctrlEndManagementCode3.setTabControlNo(25);
		ctrlEndManagementCode3.setImeMode(false);
		ctrlEndManagementCode3.getField().setEditable(false);
		ctrlEndManagementCode3.getButton().setEnabled(false);
		ctrlEndManagementCode3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return verifyHandle(ctrlEndManagementCode3, "findManagement3");
			}
		});
		ctrlEndManagementCode3.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				commonActionPerformed(ctrlEndManagementCode3, cmbManagementCode3.getSelectedIndex());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlManagementCode.add(ctrlEndManagementCode3, gridBagConstraints);

		// The management panel goes in column 3 of the detail area, spans rows 1 to 3 and is
		// anchored at the top. This puts it to the right of the option boxes in columns 0 to 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail.add(pnlManagementCode, gridBagConstraints);

		// The organization unit selector sits in detail row 2 across columns 0 to 2. The item
		// system verifier further down updates its item system code.
		ctrlOrganizationUnit.setSizeMiddle();
		ctrlOrganizationUnit.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(ctrlOrganizationUnit, gridBagConstraints);

		pnlVisibleLevel.setLayout(new GridBagLayout());

		pnlVisibleLevel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlVisibleLevel.setLangMessageID("C00906");
		pnlVisibleLevel.setMaximumSize(new Dimension(120, 80));
		pnlVisibleLevel.setMinimumSize(new Dimension(120, 80));
		pnlVisibleLevel.setPreferredSize(new Dimension(120, 80));

		// Each radio button drops its border and margin so the three options stack tightly in rows
		// 0 to 2. Of the three, only rdoItem starts selected.
		rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleLevel.add(rdoItem);
		rdoItem.setSelected(true);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 4, 30);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlVisibleLevel.add(rdoItem, gridBagConstraints);

		rdoSub.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleLevel.add(rdoSub);
		rdoSub.setLangMessageID("C00487");
		rdoSub.setMargin(new Insets(0, 0, 0, 0));
		rdoSub.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 4, 5);
		pnlVisibleLevel.add(rdoSub, gridBagConstraints);

		rdoBreakDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpVisibleLevel.add(rdoBreakDown);
		rdoBreakDown.setLangMessageID("C00024");
		rdoBreakDown.setMargin(new Insets(0, 0, 0, 0));
		rdoBreakDown.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 4, 0);
		pnlVisibleLevel.add(rdoBreakDown, gridBagConstraints);

		// The three option boxes line up in row 3 of the detail area: display level in column 0,
		// execution type in column 1 and settlement type in column 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlDetail.add(pnlVisibleLevel, gridBagConstraints);

		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(100, 80));
		pnlUpdateDivision.setMinimumSize(new Dimension(100, 80));
		pnlUpdateDivision.setPreferredSize(new Dimension(100, 80));

		// The two execution-type check boxes belong to no group, so both, either or neither can be
		// ticked, and both start unticked.
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 30);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApproval.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApproval.setLangMessageID("C01168");
		chkApproval.setMargin(new Insets(0, 0, 0, 0));
		chkApproval.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 30);
		pnlUpdateDivision.add(chkApproval, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDetail.add(pnlUpdateDivision, gridBagConstraints);

		pnlSettlementDivision.setLayout(new GridBagLayout());

		pnlSettlementDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlSettlementDivision.setLangMessageID("C00610");
		pnlSettlementDivision.setMaximumSize(new Dimension(165, 80));
		pnlSettlementDivision.setMinimumSize(new Dimension(165, 80));
		pnlSettlementDivision.setPreferredSize(new Dimension(165, 80));

		// The settlement button, the count field and this label share row 1 of the settlement box,
		// in columns 0, 1 and 2, so the label reads after the count.
		lblAsNext.setLangMessageID("C00374");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.insets = new Insets(0, 3, 6, 10);
		pnlSettlementDivision.add(lblAsNext, gridBagConstraints);

		rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoNormally);
		// Normal is selected before the item listener is attached just below, so this default
		// choice does not call changeClosingDivision while ctrl is still null.
		rdoNormally.setSelected(true);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(14);
		// A switch between normal and settlement fires one item event on the button that loses
		// selection and one on the button that gains it. changeClosingDivision therefore runs
		// twice per switch, once from each listener.
		rdoNormally.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				changeClosingDivision();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSettlementDivision.add(rdoNormally, gridBagConstraints);

		rdoSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoSettlement);
		rdoSettlement.setLangMessageID("C00142");
		rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSettlement.setTabControlNo(15);
		rdoSettlement.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				changeClosingDivision();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

		// The count field starts read-only with a one-character limit. Its state is left to the
		// controller, which the radio listeners above call whenever the settlement choice changes.
		numSettlementDivision.setMaxLength(1);
		numSettlementDivision.setMaximumSize(new Dimension(20, 20));
		numSettlementDivision.setMinimumSize(new Dimension(20, 20));
		numSettlementDivision.setPreferredSize(new Dimension(20, 20));
		numSettlementDivision.setTabControlNo(16);
		numSettlementDivision.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlSettlementDivision.add(numSettlementDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDetail.add(pnlSettlementDivision, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(385, 60));
		pnlDetail1.setMinimumSize(new Dimension(385, 60));
		pnlDetail1.setPreferredSize(new Dimension(385, 60));

		// The item system code takes at most two characters in a 35-pixel field, with a wider
		// 230-pixel notice area next to it.
		ctrlItemSystem.setButtonSize(85);
		ctrlItemSystem.setDoubleBuffered(false);
		ctrlItemSystem.setFieldSize(35);
		ctrlItemSystem.setLangMessageID("C00609");
		ctrlItemSystem.setMaxLength(2);
		ctrlItemSystem.setNoticeSize(230);
		ctrlItemSystem.setPreferredSize(new Dimension(385, 20));
		ctrlItemSystem.setTabControlNo(2);
		ctrlItemSystem.setImeMode(false);
		ctrlItemSystem.setTabEnabled(false);
		ctrlItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The item system search always uses the fixed type 20, whereas the management
				// code searches pass their combo box index.
				commonActionPerformed(ctrlItemSystem, 20);
			}
		});
		ctrlItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// An unchanged value passes without a lookup, so tabbing through the field without
				// editing costs no controller call.
				if (!ctrlItemSystem.isValueChanged()) {
					return true;
				}

				boolean result = verifyHandle(ctrlItemSystem, "findItemSystem");

				// The code is copied to the organization unit selector only after a successful
				// lookup, so the selector never receives a code the controller rejected. On
				// failure the selector keeps its previous code.
				if (result) {
					ctrlOrganizationUnit.setItemSystemCode(ctrlItemSystem.getValue());
				}

				return result;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlItemSystem, gridBagConstraints);

		// The label width of 85 equals the button width used on the code and item system fields.
		dtObjectYears.setLabelSize(85);
		dtObjectYears.setLangMessageID("C00606");
		dtObjectYears.setTabControlNo(1);
		// The calendar limits choosable dates to 1 January 1900 through 31 December 2099.
		dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtObjectYears.getCalendar().setCalendarType(2);
		// A temporary FOCUS_GAINED event is sent straight to the calendar before the normal focus
		// request. This way the calendar runs its focus-gained handling even if the request cannot
		// take effect while the panel is not yet shown.
		dtObjectYears.getCalendar().dispatchEvent(new FocusEvent(dtObjectYears.getCalendar(), FocusEvent.FOCUS_GAINED, true));
		dtObjectYears.getCalendar().requestFocus();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 10, 0);
		pnlDetail1.add(dtObjectYears, gridBagConstraints);

		// The month and item system block spans columns 0 to 3 of detail row 1, at the left edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(pnlDetail1, gridBagConstraints);

		sprpnlDetail.setMaximumSize(new Dimension(800, 3));
		sprpnlDetail.setMinimumSize(new Dimension(800, 3));
		sprpnlDetail.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlDetail.add(sprpnlDetail, gridBagConstraints);

		// The detail area goes in root row 1, under the button bar, left aligned.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 275));
		pnlFooter.setMinimumSize(new Dimension(800, 275));
		pnlFooter.setPreferredSize(new Dimension(800, 275));

		// The footer is the only root child with weights, so it takes any spare space. Nothing is
		// added to it here.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);
	}

	/**
	 * 決算区分変更
	 */
	protected void changeClosingDivision() {
		// The call carries no arguments, so the controller must work out the new choice from
		// widget state rather than from the event.
		ctrl.changeClosingDivision();
	}

	/**
	 * プレビュー押下<br>
	 */
	protected void btnPreviewActionPerformed() {
		// The wait cursor is set first. The controller then runs on the calling thread, and the
		// default cursor comes back only after it returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Moving focus onto the button first takes it away from whichever field was being edited.
		// That field's focus-lost handling therefore happens before the controller builds the
		// preview.
		btnPreview.grabFocus();
		ctrl.preview();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excel出力<br>
	 */
	protected void btnExcelActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// This follows the same pattern as preview: focus moves to this button before
		// ctrl.outputExcel() runs, so the edited field is left first.
		btnExcel.grabFocus();
		ctrl.outputExcel();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 検索ボタン押下<br>
	 * 
	 * @param argBtnField
	 * @param argType
	 */
	protected void commonActionPerformed(TButtonField argBtnField, int argType) {
		// argType is the combo box index for the management code fields, or 20 for the item system
		// field, as wired in initComponents.
		ctrl.curSearch(argBtnField, argType);
	}

	/**
	 * VerifyInput<br>
	 * 
	 * @param argBtnField
	 * @param argType
	 * @return boolean
	 */
	protected boolean verifyHandle(TButtonField argBtnField, String argType) {
		// The controller check is wrapped in a wait cursor. The controller's boolean is returned
		// unchanged and becomes the verifyCommit result of the calling verifier.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		boolean sts = ctrl.verifyInput(argBtnField, argType);

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return sts;
	}

	/**
	 * 管理項目変更<br>
	 * 
	 * @param argCmbBox
	 * @param argBeginBtnField
	 * @param argEndBtnField
	 */
	protected void cmbManagementCodeItemStateChanged(TComboBox argCmbBox, TButtonField argBeginBtnField, TButtonField argEndBtnField) {
		// The combo box arrives together with the start and end fields of its own row, so the
		// controller can act on that row alone. This method is called for both the deselect and
		// the select event of each change.
		ctrl.managementEvt(argCmbBox, argBeginBtnField, argEndBtnField);
	}

}
