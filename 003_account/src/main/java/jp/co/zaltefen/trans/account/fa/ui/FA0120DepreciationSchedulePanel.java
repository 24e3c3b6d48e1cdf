/*
 * Builds the Swing layout of the depreciation schedule screen and forwards button and radio events
 * to FA0120DepreciationSchedulePanelCtrl. The constructor stores the controller, builds every
 * component in initComponents, and only then calls super.initPanel. The layout is a fixed 800x600
 * GridBagLayout with three parts: a button header in row 0, pnlDetail1 (date, book and asset
 * number range) in row 2, and pnlDetail2 (management option range unit, output type radios and two
 * checkboxes) in row 3. The component fields are package-private so that the controller in the
 * same package can read and change them. Each listener shows the wait cursor only while its
 * controller call runs.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeUnit;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 償却スケジュール
 */
public class FA0120DepreciationSchedulePanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 4495215514219649431L;

	/**
	 * Receives every click callback; it is assigned before initComponents attaches the listeners
	 * that call it.
	 */
	private FA0120DepreciationSchedulePanelCtrl ctrl;

	/**
	 * Header strip that holds the two output buttons side by side.
	 */
	TMainHeaderPanel pnlButton;

	TImageButton btnPreview;

	TImageButton btnExcel;

	TPanel pnlDetail1;

	/**
	 * Date input; it is set not to allow a blank value.
	 */
	TLabelPopupCalendar dtDate;

	TFaBookComboBox ctrlLedger;

	TFaAssetNoRangeField tFaAssetNoRangeField;

	TPanel pnlDetail2;

	/**
	 * Composite of management option rows; it spans three grid rows in pnlDetail2.
	 */
	TFaManagementOptionRangeUnit ctrlManagementOptionRangeUnit;

	TTitlePanel pnlOut;

	/**
	 * Makes the two output-type radios mutually exclusive; no radio is selected here.
	 */
	ButtonGroup btnOut;

	TRadioButton rdoStatement;

	TRadioButton rdoKbnSum;
	
	/**
	 * Added to the layout but hidden right after creation.
	 */
	TCheckBox chkChargeDep;
	
	TCheckBox chkRiron;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public FA0120DepreciationSchedulePanel(FA0120DepreciationSchedulePanelCtrl ctrl) {
		// Stored before initComponents so the anonymous listeners reach a non-null controller.
		this.ctrl = ctrl;
		this.initComponents();
		// Runs only after every child component has been added.
		super.initPanel();
	}

	/**
	 * パネル初期化
	 */
	protected void initComponents() {

		// Equal maximum, minimum and preferred sizes pin the panel at 800x600.
		this.setLayout(new GridBagLayout());

		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		// メインヘッダパネル
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Header at grid (0,0), stretched horizontally, with a 5px left inset.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// 「プレビュー」ボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		// The caption comes from a message ID, and F7 is bound as the shortcut.
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Wait cursor is shown for the synchronous btnPreview_Click call, then reset to
				// the default cursor.
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				FA0120DepreciationSchedulePanel.this.ctrl.btnPreview_Click();
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「Excel出力」ボタン
		btnExcel = new TImageButton(IconType.EXCEL);
		// Caption by message ID, with F9 as the shortcut.
		btnExcel.setLangMessageID("C01545"); // EXCEL出力
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		gridBagConstraints = new GridBagConstraints();
		// The 50px left inset separates the Excel button from the Preview button in column 1.
		gridBagConstraints.insets = new Insets(10, 50, 5, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlButton.add(btnExcel, gridBagConstraints);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same cursor bracketing as the Preview button, around btnExcel_Click.
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				FA0120DepreciationSchedulePanel.this.ctrl.btnExcel_Click();
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票日付、帳簿、資産番号の入った領域
		pnlDetail1 = new TPanel();
		pnlDetail1.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Placed at row 2; no component uses row 1, so GridBagLayout gives it no height.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		// 区分、出力区分の入った領域
		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// pnlDetail2 carries both weights and fills BOTH, so it absorbs all spare space and
		// pnlDetail1 keeps its preferred size at the top left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail2, gridBagConstraints);

		// 伝票日付
		dtDate = new TLabelPopupCalendar(2);
		dtDate.setLabelSize(60);
		// Blank is not allowed, and the caption comes from message ID C00606.
		dtDate.setAllowableBlank(false);
		dtDate.setLangMessageID("C00606"); // 伝票日付
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(dtDate, gridBagConstraints);

		// 帳簿
		ctrlLedger = new TFaBookComboBox();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 36, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(ctrlLedger, gridBagConstraints);

		// 資産番号
		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(20, 53, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Its weights take the spare space inside pnlDetail1, pinning the date and book rows to
		// the top left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail1.add(tFaAssetNoRangeField, gridBagConstraints);

		// 区分複合コンポーネント
		ctrlManagementOptionRangeUnit = new TFaManagementOptionRangeUnit();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans rows 0 to 2 of pnlDetail2, so pnlOut, chkChargeDep and chkRiron stack in column 1
		// beside it.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail2.add(ctrlManagementOptionRangeUnit, gridBagConstraints);

		// 出力区分
		pnlOut = new TTitlePanel();
		pnlOut.setLangMessageID("C01159"); // 出力区分
		// Children go into pnlOut.mainPanel, not into pnlOut itself, so the layout is set on
		// mainPanel.
		pnlOut.mainPanel.setLayout(new GridBagLayout());
		pnlOut.setMaximumSize(new Dimension(180, 50));
		pnlOut.setMinimumSize(new Dimension(180, 50));
		pnlOut.setPreferredSize(new Dimension(180, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(pnlOut, gridBagConstraints);

		// 計算書
		rdoStatement = new TRadioButton();
		rdoStatement.setLangMessageID("C10272"); // 計算書
		// Zero margin and a fixed 70x20 size fit the radio inside the 180x50 title panel;
		// setOpaque(false) lets the panel background show through.
		rdoStatement.setMargin(new Insets(0, 0, 0, 0));
		rdoStatement.setMaximumSize(new Dimension(70, 20));
		rdoStatement.setMinimumSize(new Dimension(70, 20));
		rdoStatement.setPreferredSize(new Dimension(70, 20));
		rdoStatement.setOpaque(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);
		rdoStatement.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// rdoStatement_Click runs on every action event, even when the radio was already
				// selected.
				FA0120DepreciationSchedulePanel.this.ctrl.rdoStatement_Click();
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 償却区分別集計
		rdoKbnSum = new TRadioButton();
		// Caption by message ID; the wider 90x20 size is for this label.
		rdoKbnSum.setLangMessageID("C03999"); // 償却区分別集計
		rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
		rdoKbnSum.setMaximumSize(new Dimension(90, 20));
		rdoKbnSum.setMinimumSize(new Dimension(90, 20));
		rdoKbnSum.setPreferredSize(new Dimension(90, 20));
		rdoKbnSum.setOpaque(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoKbnSum, gridBagConstraints);
		rdoKbnSum.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Runs the controller's summary handler between the wait and default cursors.
				FA0120DepreciationSchedulePanel.this.ctrl.rdoKbnSum_Click();
				FA0120DepreciationSchedulePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Only the group links the two radios; without it both could be selected at once.
		btnOut = new ButtonGroup();
		btnOut.add(rdoStatement);
		btnOut.add(rdoKbnSum);
		
		// 負担部門出力
		chkChargeDep = new TCheckBox();
		// setLangMessageID is given display text here instead of a message ID.
		chkChargeDep.setLangMessageID("負担部門出力");
		chkChargeDep.setMargin(new Insets(0, 0, 0, 0));
		chkChargeDep.setMaximumSize(new Dimension(150, 20));
		chkChargeDep.setMinimumSize(new Dimension(150, 20));
		chkChargeDep.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(chkChargeDep, gridBagConstraints);
		// Hidden, yet it still receives a tab number below and its selected state can still be
		// read.
		chkChargeDep.setVisible(false);
		
		// 理論値基準
		chkRiron = new TCheckBox();
		// Also given literal text instead of a message ID.
		chkRiron.setLangMessageID("理論値基準");
		chkRiron.setMargin(new Insets(0, 0, 0, 0));
		chkRiron.setMaximumSize(new Dimension(150, 20));
		chkRiron.setMinimumSize(new Dimension(150, 20));
		chkRiron.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		// The checkbox's weights take the leftover space in pnlDetail2, keeping column 1 compact
		// at the top.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(chkRiron, gridBagConstraints);

		// Tab order runs from 0 to 9 through the post-increment, starting at the date and ending
		// at the Excel button; inserting a component here shifts every later number.
		int i = 0;
		dtDate.setTabControlNo(i++);
		ctrlLedger.setTabControlNo(i++);
		tFaAssetNoRangeField.setTabControlNo(i++);
		ctrlManagementOptionRangeUnit.setTabControlNo(i++);
		rdoStatement.setTabControlNo(i++);
		rdoKbnSum.setTabControlNo(i++);
		chkChargeDep.setTabControlNo(i++);
		chkRiron.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
