/*
 * Builds the screen for the depreciation schedule ledger: a top row with preview and Excel
 * buttons, a separator, a first detail panel for the date range, book and asset number range, and
 * a second detail panel for the management code ranges and two option checkboxes. The two buttons
 * hand control to the controller, which reads these fields back to build the search condition. The
 * controller also fills the date fields and the period-start label during its own setup, after
 * this panel is built.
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

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeUnit;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 減価償却予定表パネル
 */
public class FA0150ScheduleLedgerPanel extends TPanelBusiness {

	/** <code>serialVersionUID</code> */
	private static final long serialVersionUID = 4386838353496778528L;

	/** コントローラー */
	private FA0150ScheduleLedgerPanelCtrl ctrl;

	/**
	 * Holds both buttons and sits in row 0 of the outer grid, above the separator in row 1 and the
	 * two detail panels in rows 2 and 3.
	 */
	TPanel pnlButton;

	TImageButton btnPreview;
	TImageButton btnExcel;

	JSeparator sprButton;

	/**
	 * Holds the date range, book combo and asset number range, stacked as rows 0, 1 and 2 of its
	 * own grid.
	 */
	TPanel pnlDetail1;

	TLabelPopupCalendar dtDateFrom;
	TLabel lblKisyu;
	TLabelPopupCalendar dtDateTo;

	TFaBookComboBox ctrlLedger;

	TFaAssetNoRangeField tFaAssetNoRangeField;

	/**
	 * Holds the management code range unit in column 0 and the two checkboxes stacked in column 1.
	 */
	TPanel pnlDetail2;

	TFaManagementOptionRangeUnit ctrlManagementOptionRangeUnit;

	TCheckBox chkRiron;

	TCheckBox chkCalculateTerminateNendo;

	/**
	 * コントローラーを設定してコンポーネント生成
	 * @param ctrl FA0150ScheduleLedgerPanelCtrl
	 */
	public FA0150ScheduleLedgerPanel(FA0150ScheduleLedgerPanelCtrl ctrl) {
		// The controller is stored before the components are built, because the button listeners
		// call it when clicked.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents, so every component and tab number already exists when
		// the base panel setup runs.
		super.initPanel();
	}

	/**
	 * コンポーネント生成
	 */
	protected void initComponents() {
		// $hide>>$
		this.setLayout(new GridBagLayout());
		// The outer panel is fixed at 800 by 600, and the button panel and separator below are
		// given the same 800 width.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		// F7 fires preview, and btnExcel below uses F9.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);
		btnPreview.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The controller call runs on the event thread before the cursor is reset, so the
				// wait cursor shows for the whole preview, including its validation and
				// confirmation dialogs.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnPreview_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);

		gridBagConstraints = new GridBagConstraints();
		// The 50-pixel left inset is the gap between the two buttons, which sit in columns 0 and 1
		// of the button panel.
		gridBagConstraints.insets = new Insets(10, 50, 5, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlButton.add(btnExcel, gridBagConstraints);
		btnExcel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExcel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Horizontal fill stretches the separator across the full width of column 0.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(sprButton, gridBagConstraints);

		pnlDetail1 = new TPanel();
		pnlDetail1.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// This is the only outer cell with weights and BOTH fill, so pnlDetail2 takes all leftover
		// space and keeps the rows above packed at the top.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail2, gridBagConstraints);

		// dtDateFrom
		dtDateFrom = new TLabelPopupCalendar(1);
		dtDateFrom.setLabelSize(60);
		dtDateFrom.setLangMessageID("C00606");
		gridBagConstraints = new GridBagConstraints();
		// dtDateFrom, lblKisyu and dtDateTo all share cell (0,0) and are anchored NORTHWEST, so
		// their left insets of 40, 148 and 125 alone set their horizontal positions. Changing one
		// inset moves that component without shifting the others.
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(dtDateFrom, gridBagConstraints);

		// lblKisyu
		lblKisyu = new TLabel();
		// The controller replaces this text with "/" plus the period-start month, which is the
		// month the controller substitutes for the one picked in dtDateFrom.
		lblKisyu.setLangMessageID("/04");

		gridBagConstraints = new GridBagConstraints();
		// A top inset of 14 places the label 4 pixels lower than the calendars, which use 10.
		gridBagConstraints.insets = new Insets(14, 148, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(lblKisyu, gridBagConstraints);

		// dtDateTo
		dtDateTo = new TLabelPopupCalendar(2);
		dtDateTo.setLabelSize(60);
		dtDateTo.setLangMessageID("～");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 125, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(dtDateTo, gridBagConstraints);

		ctrlLedger = new TFaBookComboBox();
		gridBagConstraints = new GridBagConstraints();
		// Row 1 of pnlDetail1, directly under the date range.
		gridBagConstraints.insets = new Insets(10, 36, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(ctrlLedger, gridBagConstraints);

		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		// Its weights make this last row of pnlDetail1 take the spare space, keeping the rows
		// above it at the top.
		gridBagConstraints.insets = new Insets(20, 53, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlDetail1.add(tFaAssetNoRangeField, gridBagConstraints);

		ctrlManagementOptionRangeUnit = new TFaManagementOptionRangeUnit();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans rows 0 and 1, so each checkbox in column 1 lines up beside one half of the range
		// unit.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail2.add(ctrlManagementOptionRangeUnit, gridBagConstraints);

		chkRiron = new TCheckBox();
		chkRiron.setLangMessageID("理論値基準");
		// Zero margin plus a fixed 150 by 20 size keeps the checkbox from growing with its label
		// text.
		chkRiron.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkRiron.setMaximumSize(new java.awt.Dimension(150, 20));
		chkRiron.setMinimumSize(new java.awt.Dimension(150, 20));
		chkRiron.setPreferredSize(new java.awt.Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(20, 10, 0, 0);
		pnlDetail2.add(chkRiron, gridBagConstraints);

		chkCalculateTerminateNendo = new TCheckBox();
		chkCalculateTerminateNendo.setLangMessageID("本体償却終了予定年度を求める");
		chkCalculateTerminateNendo.setToolTipText("本体償却終了予定年度を求める場合、処理が遅くなる可能性があります");
		chkCalculateTerminateNendo.setMargin(new Insets(0, 0, 0, 0));
		chkCalculateTerminateNendo.setMaximumSize(new Dimension(200, 20));
		chkCalculateTerminateNendo.setMinimumSize(new Dimension(200, 20));
		chkCalculateTerminateNendo.setPreferredSize(new Dimension(200, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// These weights give the bottom-right cell the spare space in pnlDetail2, which pushes the
		// other cells toward the top-left corner.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(chkCalculateTerminateNendo, gridBagConstraints);

		// Tab numbers are handed out in call order, from 0 for dtDateFrom to 8 for btnExcel. A new
		// field joins the focus order by placing its setTabControlNo call at the wanted position.
		int tabControlNo = 0;

		// $hide<<$
		dtDateFrom.setTabControlNo(tabControlNo++);
		dtDateTo.setTabControlNo(tabControlNo++);
		ctrlLedger.setTabControlNo(tabControlNo++);
		tFaAssetNoRangeField.setTabControlNo(tabControlNo++);
		ctrlManagementOptionRangeUnit.setTabControlNo(tabControlNo++);
		chkRiron.setTabControlNo(tabControlNo++);
		chkCalculateTerminateNendo.setTabControlNo(tabControlNo++);
		btnPreview.setTabControlNo(tabControlNo++);
		btnExcel.setTabControlNo(tabControlNo++);
	}
}
