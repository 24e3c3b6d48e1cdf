/*
 * Builds the fixed 800 by 680 editing dialog for one asset kind record. It has a button row, a
 * separator and a two-tab pane. The first tab holds code and name fields, four item names with
 * checkboxes, radio groups, a depreciation method table and a date range. The second tab holds ten
 * account item units. Each of the four listeners shows a wait cursor on the dialog, calls one
 * controller method and then restores the default cursor. The widgets are public fields, so the
 * controller can reach them directly. The constructor stores the controller, runs initComponents
 * (which calls initSpreadSheet partway through) and then runs the base class initDialog.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindComboBox;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Asset kind master edit dialog
 */
public class MF0020AssetKindMasterDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -3465356597300046007L;

	/**
	 * Controller that receives every action handled here: the execute and close buttons and the
	 * two asset type radios. The anonymous listeners read this field when they fire, not when they
	 * are registered.
	 */
	private MF0020AssetKindMasterPanelCtrl ctrl;

	/**
	 * Row 0 of the dialog grid, fixed at 800 by 40 and holding only the two action buttons.
	 */
	public TPanel pnlButton;

	/**
	 * Bound to F9; it forwards to the controller's btnExecute_Click and gets tab number 35 of 0 to
	 * 36.
	 */
	public TButton btnExecute;

	/**
	 * Bound to F12; it forwards to btnClose_Click and gets 36, the last tab number.
	 */
	public TButton btnClose;

	/**
	 * Row 1 of the dialog grid, between the button row and the tabs.
	 */
	public JSeparator sprButton;

	/**
	 * Row 2 of the dialog grid and the only cell with nonzero weights, so any spare dialog space
	 * goes to it. The setting tab is added first and the account tab second.
	 */
	public JTabbedPane tbpnlBase;

	/**
	 * First tab. Its grid uses rows 0 and 2 to 6 of column 0; row 1 holds no component, so
	 * GridBagLayout gives it zero height.
	 */
	public TPanel pnlAssetKindSetting;

	/**
	 * Three-column grid: code and names in column 0, item names in column 1, their checkboxes in
	 * column 2, four rows each.
	 */
	public TPanel pnlAssetKind1;

	/**
	 * Asset kind code: up to 10 characters, spaces disallowed, and tab number 0, so it takes focus
	 * order first.
	 */
	public TLabelField ctrlAssetKindCode;

	/**
	 * Up to 40 characters, like the name for search; the abbreviation allows 20.
	 */
	public TLabelField ctrlAssetKindName;

	public TLabelField ctrlAssetKindAbbreviationName;

	public TLabelField ctrlAssetKindNameNameForSearch;

	/**
	 * Items 1 to 4 share one setup (field 135, label 80, up to 20 characters). Each one sits in
	 * the same row as the checkbox of the same number.
	 */
	public TLabelField ctrlItem1Name;

	public TLabelField ctrlItem2Name;

	public TLabelField ctrlItem3Name;

	public TLabelField ctrlItem4Name;

	/**
	 * All four checkboxes use the same message ID, so they carry one label and differ only by the
	 * row they sit in.
	 */
	public TCheckBox ctrlItem1NeedDivision;

	public TCheckBox ctrlItem2NeedDivision;

	public TCheckBox ctrlItem3NeedDivision;

	public TCheckBox ctrlItem4NeedDivision;

	/**
	 * Bordered 230 by 50 box holding the two asset type radios side by side.
	 */
	public TPanel pnlAssetKind;

	/**
	 * Keeps exactly one asset type radio selected. rdoExtingCAsset is selected before it is added,
	 * so it starts as the group's selection.
	 */
	public ButtonGroup btngrpAssetKind;

	/**
	 * Default selection. Its listener calls the controller's rdoExtingCAsset_Click.
	 */
	public TRadioButton rdoExtingCAsset;

	/**
	 * Calls rdoExtingNotAsset_Click. These two asset type radios are the only radios here with
	 * listeners.
	 */
	public TRadioButton rdoExtingNotAsset;

	/**
	 * Bordered 500 by 130 box whose only child is the depreciation method table.
	 */
	public TPanel pnlLedger;

	/**
	 * Table whose columns follow the SC constants; initSpreadSheet gives it an empty data source
	 * with zero rows.
	 */
	public TTable ssDeprMethod;

	/**
	 * 2 by 2 grid: two 360 by 50 panels stacked in column 0, and the tangible/intangible panel
	 * spanning both rows in column 1.
	 */
	public TPanel pnlAssetKind2;

	/**
	 * Holds two radios and the combo box in one row, laid out left to right.
	 */
	public TPanel pnlExtingAsset;

	/**
	 * Groups only the two declaration radios; cboAssetKind sits in the same panel but outside the
	 * group.
	 */
	public ButtonGroup btngrpExtingAsset;

	public TRadioButton rdoNotDeclare;

	public TRadioButton rdoDeclare;

	/**
	 * Combo box placed after the declaration radios. No listener is attached to it here.
	 */
	public TFaAssetKindComboBox cboAssetKind;

	public TPanel pnlAmountDivision;

	/**
	 * rdoQuantityUnnecessary is added first while already selected, so it starts as the group's
	 * choice.
	 */
	public ButtonGroup btngrpAmountDivision;

	public TRadioButton rdoQuantityUnnecessary;

	public TRadioButton rdoRequiredQuantity;

	/**
	 * Unit field: up to 6 characters, beside the quantity radios.
	 */
	public TLabelField ctrlUnit;

	public TPanel pnlTgibleIntgibleDivision;

	/**
	 * Three-way group; tangible starts selected because it is added first while already selected.
	 */
	public ButtonGroup btngrpTgibleIntgibleDivision;

	public TRadioButton rdoTgibleAssets;

	public TRadioButton rdoNTgibleAssets;

	public TRadioButton rdoEtc;

	/**
	 * Row 5 of the setting tab.
	 */
	public TLabelPopupCalendar dtBeginDate;

	/**
	 * Row 6 of the setting tab. It is the only weighted row, so it absorbs spare height and keeps
	 * the other rows pinned to the top.
	 */
	public TLabelPopupCalendar dtEndDate;

	/**
	 * Second tab: a 5 by 2 grid of bordered account panels. Each panel is 350 by 85 and holds one
	 * TAccountItemUnit.
	 */
	public TPanel pnlAutoOperSortItemSetting;

	/**
	 * Column 0, row 0, with a 20-pixel top inset to match the first panel of column 1.
	 */
	public TPanel pnlAssetAccount;

	/**
	 * Each account unit exposes item, sub item and breakdown fields. All three get button size 115
	 * and a label that joins a fixed prefix to the company's name for that level.
	 */
	public TAccountItemUnit ctrlFixedAssetAccount;

	public TPanel pnlTemporaryPaymentAccount;

	public TAccountItemUnit ctrlTemporaryPaymentAccount;

	public TPanel pnlTentativeSale;

	public TAccountItemUnit ctrlTentativeSale;

	public TPanel pnlGainOnSale;

	public TAccountItemUnit ctrlGainOnSale;

	public TPanel pnlLossOnSale;

	public TAccountItemUnit ctrlLossOnSale;

	/**
	 * Column 1, row 0; it heads the second column of panels.
	 */
	public TPanel pnlLossOnRetirement;

	public TAccountItemUnit ctrlLossOnRetirement;

	public TPanel pnlAccumulatedDepreciation;

	public TAccountItemUnit ctrlAccumulatedDepreciation;

	public TPanel pnlDepreciation;

	public TAccountItemUnit ctrlDepreciation;

	public TPanel pnlImpairment;

	public TAccountItemUnit ctrlImpairment;

	public TPanel pnlImpairmentOpponent;

	/**
	 * Last account unit, tab number 34; only the two buttons come after it in tab order.
	 */
	public TAccountItemUnit ctrlImpairmentOpponent;

	/**
	 * Spread sheet columns
	 */
	public static enum SC {
		/** Ledger number */
		ledgerNo,

		/** Ledger name */
		ledgerName,

		/** Depreciation method */
		deprMethod,

		/** Use */
		use
	}

	/**
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0020AssetKindMasterDialog(Frame parent, boolean modal, MF0020AssetKindMasterPanelCtrl ctrl) {
		// The base dialog is built first, as Java requires, before any field or component is
		// touched.
		super(parent, modal);
		// Stored before initComponents so that the listeners created there have a controller to
		// call on their first event.
		this.ctrl = ctrl;
		// Creates every component and assigns tab numbers 0 to 36.
		initComponents();
		// Runs only after all components exist and are numbered, so the base class setup sees the
		// finished dialog.
		super.initDialog();
	}

	/**
	 * Lays out the components
	 */
	private void initComponents() {
		// Dialog
		setSize(800, 680);
		// One-column grid: buttons in row 0, separator in row 1, tabs in row 2.
		setLayout(new GridBagLayout());
		// Maximum, minimum and preferred size all equal setSize, so layout never asks for a
		// different dialog size.
		setMaximumSize(new Dimension(800, 680));
		setMinimumSize(new Dimension(800, 680));
		setPreferredSize(new Dimension(800, 680));

		// Button panel
		pnlButton = new TPanel();
		// Inside pnlButton the buttons use default constraints, so each takes the next column to
		// the right in row 0.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// This constraints object is replaced for most later components. GridBagLayout stores a
		// copy at each add, so reusing or changing it afterwards only affects components added
		// later.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// WEST keeps the 800-wide button row flush left in its cell.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// Execute button
		btnExecute = new TButton();
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		// F9 also triggers the same listener as a click.
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		// The cursor is set on the dialog itself. The controller call runs synchronously on the
		// event thread, so the wait cursor stays up for exactly its duration.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Wait cursor while processing
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// All work for this button happens in the controller; the dialog only brackets it
				// with cursor changes.
				ctrl.btnExecute_Click();
				// Restore cursor
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Worked numbers: the execute cell is 450 + 110 + 10 = 570 wide and close is 10 + 110 + 10
		// = 130, totalling 700. Both are 10 + 25 + 5 = 40 high, matching the panel. With zero
		// weights the 700-pixel group is centred in 800, so execute starts at x = 500 and close at
		// x = 630.
		gridBagConstraints.insets = new Insets(10, 450, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		// Close button
		btnClose = new TButton();
		// Uses the same 110 by 25 size as execute so the widths in the inset arithmetic hold.
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		// Sets the close flag on the button, in addition to the F12 shortcut below it.
		btnClose.setForClose(true);
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Wait cursor while processing
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Closing goes through the controller, so any close-time handling lives there.
				ctrl.btnClose_Click();
				// Restore cursor
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Left and right insets of 10 each, giving the 130-pixel cell used in the width
		// arithmetic.
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		// Separator below the buttons
		sprButton = new JSeparator();
		// Sized at 750 wide, but the HORIZONTAL fill below lets it widen to the column width,
		// which the 800-wide button panel sets.
		sprButton.setMaximumSize(new Dimension(750, 3));
		sprButton.setMinimumSize(new Dimension(750, 3));
		sprButton.setPreferredSize(new Dimension(750, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// Tabbed pane
		tbpnlBase = new JTabbedPane();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// 10-pixel margins on every side of the tab pane inside the dialog.
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// BOTH fill with weight 1.0 in each direction makes the tab pane take all space the fixed
		// rows leave.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(tbpnlBase, gridBagConstraints);

		// Asset kind setting tab
		pnlAssetKindSetting = new TPanel();
		pnlAssetKindSetting.setLayout(new GridBagLayout());
		// The looked-up word is padded with two padding characters on each side; the second tab
		// uses one on each side.
		tbpnlBase.addTab("\u3000\u3000" + getWord("C04057") + "\u3000\u3000", pnlAssetKindSetting);

		// Asset kind basic panel
		pnlAssetKind1 = new TPanel();
		pnlAssetKind1.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// A 20-pixel top inset separates the first block from the tab edge.
		gridBagConstraints.insets = new Insets(20, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlAssetKindSetting.add(pnlAssetKind1, gridBagConstraints);

		// Asset kind code
		ctrlAssetKindCode = new TLabelField();
		ctrlAssetKindCode.setFieldSize(135);
		ctrlAssetKindCode.setLabelSize(100);
		ctrlAssetKindCode.setLangMessageID("C00654");
		ctrlAssetKindCode.getField().setAllowedSpace(false);
		ctrlAssetKindCode.setMaxLength(10);
		ctrlAssetKindCode.setImeMode(false);
		// Fresh constraints for column 0. The next three name fields reuse this object, keeping
		// gridx 0 and NORTHWEST and changing only gridy and, once, the insets.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlAssetKind1.add(ctrlAssetKindCode, gridBagConstraints);

		// Asset kind name
		ctrlAssetKindName = new TLabelField();
		ctrlAssetKindName.setFieldSize(380);
		ctrlAssetKindName.setLabelSize(100);
		ctrlAssetKindName.setLangMessageID("C03990");
		ctrlAssetKindName.setMaxLength(40);
		// Only gridy and insets change: row 0 has a top inset of 5 and rows 1 to 3 have 10,
		// mirroring columns 1 and 2 so the rows line up.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlAssetKind1.add(ctrlAssetKindName, gridBagConstraints);

		// Asset kind abbreviation
		ctrlAssetKindAbbreviationName = new TLabelField();
		ctrlAssetKindAbbreviationName.setFieldSize(250);
		ctrlAssetKindAbbreviationName.setLabelSize(100);
		ctrlAssetKindAbbreviationName.setLangMessageID("C01881");
		ctrlAssetKindAbbreviationName.setMaxLength(20);
		// Keeps the 10-pixel top inset set for row 1.
		gridBagConstraints.gridy = 2;
		pnlAssetKind1.add(ctrlAssetKindAbbreviationName, gridBagConstraints);

		// Asset kind name for search
		ctrlAssetKindNameNameForSearch = new TLabelField();
		ctrlAssetKindNameNameForSearch.setFieldSize(380);
		ctrlAssetKindNameNameForSearch.setLabelSize(100);
		ctrlAssetKindNameNameForSearch.setLangMessageID("C01882");
		ctrlAssetKindNameNameForSearch.setMaxLength(40);
		gridBagConstraints.gridy = 3;
		pnlAssetKind1.add(ctrlAssetKindNameNameForSearch, gridBagConstraints);

		// Item 1 name
		ctrlItem1Name = new TLabelField();
		ctrlItem1Name.setFieldSize(135);
		ctrlItem1Name.setLabelSize(80);
		ctrlItem1Name.setLangMessageID("C04032");
		ctrlItem1Name.setMaxLength(20);
		// New constraints for column 1. It anchors WEST, while column 0 anchors NORTHWEST.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlAssetKind1.add(ctrlItem1Name, gridBagConstraints);

		// Item 2 name
		ctrlItem2Name = new TLabelField();
		ctrlItem2Name.setFieldSize(135);
		ctrlItem2Name.setLabelSize(80);
		ctrlItem2Name.setLangMessageID("C04034");
		ctrlItem2Name.setMaxLength(20);
		// Reuses column 1 settings; from row 1 on the top inset grows to 10, matching column 0.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlAssetKind1.add(ctrlItem2Name, gridBagConstraints);

		// Item 3 name
		ctrlItem3Name = new TLabelField();
		ctrlItem3Name.setFieldSize(135);
		ctrlItem3Name.setLabelSize(80);
		ctrlItem3Name.setLangMessageID("C04036");
		ctrlItem3Name.setMaxLength(20);
		gridBagConstraints.gridy = 2;
		pnlAssetKind1.add(ctrlItem3Name, gridBagConstraints);

		// Item 4 name
		ctrlItem4Name = new TLabelField();
		ctrlItem4Name.setFieldSize(135);
		ctrlItem4Name.setLabelSize(80);
		ctrlItem4Name.setLangMessageID("C04038");
		ctrlItem4Name.setMaxLength(20);
		gridBagConstraints.gridy = 3;
		pnlAssetKind1.add(ctrlItem4Name, gridBagConstraints);

		// Item 1 required
		ctrlItem1NeedDivision = new TCheckBox();
		ctrlItem1NeedDivision.setLangMessageID("C04103");
		ctrlItem1NeedDivision.setMargin(new Insets(0, 0, 0, 0));
		// Column 2: a 5-pixel left gap from the item name field, with the same 5/10 top insets as
		// the other columns.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAssetKind1.add(ctrlItem1NeedDivision, gridBagConstraints);

		// Item 2 required
		ctrlItem2NeedDivision = new TCheckBox();
		ctrlItem2NeedDivision.setLangMessageID("C04103");
		ctrlItem2NeedDivision.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlAssetKind1.add(ctrlItem2NeedDivision, gridBagConstraints);

		// Item 3 required
		ctrlItem3NeedDivision = new TCheckBox();
		ctrlItem3NeedDivision.setLangMessageID("C04103");
		ctrlItem3NeedDivision.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 2;
		pnlAssetKind1.add(ctrlItem3NeedDivision, gridBagConstraints);

		// Item 4 required
		ctrlItem4NeedDivision = new TCheckBox();
		ctrlItem4NeedDivision.setLangMessageID("C04103");
		ctrlItem4NeedDivision.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 3;
		pnlAssetKind1.add(ctrlItem4NeedDivision, gridBagConstraints);

		// Asset type
		pnlAssetKind = new TPanel();
		// The border title is a literal string passed straight to the titled border, not a message
		// ID like the control labels.
		pnlAssetKind.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u8cc7\u7523\u30bf\u30a4\u30d7"));
		pnlAssetKind.setLayout(new GridBagLayout());
		pnlAssetKind.setMaximumSize(new Dimension(230, 50));
		pnlAssetKind.setMinimumSize(new Dimension(230, 50));
		pnlAssetKind.setPreferredSize(new Dimension(230, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 2, directly below pnlAssetKind1 because row 1 is empty.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAssetKindSetting.add(pnlAssetKind, gridBagConstraints);

		// Depreciable asset
		rdoExtingCAsset = new TRadioButton();
		// Selected before joining btngrpAssetKind, which makes it the group's initial choice.
		rdoExtingCAsset.setSelected(true);
		rdoExtingCAsset.setLangMessageID("C04046");
		rdoExtingCAsset.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlAssetKind.add(rdoExtingCAsset, gridBagConstraints);
		// Fires on user clicks, not on the setSelected call above, which ran before the listener
		// existed.
		rdoExtingCAsset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Wait cursor while processing
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoExtingCAsset_Click();
				// Restore cursor
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Non-depreciable asset
		rdoExtingNotAsset = new TRadioButton();
		rdoExtingNotAsset.setLangMessageID("C04047");
		rdoExtingNotAsset.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Left inset of 10 here and 5 on the first radio; default constraints place the radios
		// side by side.
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlAssetKind.add(rdoExtingNotAsset, gridBagConstraints);
		rdoExtingNotAsset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Wait cursor while processing
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoExtingNotAsset_Click();
				// Restore cursor
				MF0020AssetKindMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Asset type button group
		btngrpAssetKind = new ButtonGroup();
		// The group is filled after both listeners exist; a ButtonGroup changes selection only,
		// not the listeners.
		btngrpAssetKind.add(rdoExtingCAsset);
		btngrpAssetKind.add(rdoExtingNotAsset);

		// Depreciation method panel
		pnlLedger = new TPanel();
		pnlLedger.setLayout(new GridBagLayout());
		pnlLedger.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u511f\u5374\u65b9\u6cd5"));
		pnlLedger.setMaximumSize(new Dimension(500, 130));
		pnlLedger.setMinimumSize(new Dimension(500, 130));
		pnlLedger.setPreferredSize(new Dimension(500, 130));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 3: the table box sits below the asset type box.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAssetKindSetting.add(pnlLedger, gridBagConstraints);

		// Spread sheet
		ssDeprMethod = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 5, 10);
		// BOTH fill with weights of 1.0 stretches the table across pnlLedger's fixed 500 by 130,
		// less the insets of 10 at each side and 5 at top and bottom.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlLedger.add(ssDeprMethod, gridBagConstraints);
		// Must run after ssDeprMethod is created, because initSpreadSheet configures that field
		// directly.
		initSpreadSheet();

		// Asset kind detail panel
		pnlAssetKind2 = new TPanel();
		pnlAssetKind2.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 4, with no insets, so its child panels supply their own 5-pixel margins.
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlAssetKindSetting.add(pnlAssetKind2, gridBagConstraints);

		// Depreciable asset tax
		pnlExtingAsset = new TPanel();
		pnlExtingAsset.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u511f\u5374\u8cc7\u7523\u7a0e"));
		pnlExtingAsset.setLayout(new GridBagLayout());
		pnlExtingAsset.setMaximumSize(new Dimension(360, 50));
		pnlExtingAsset.setMinimumSize(new Dimension(360, 50));
		pnlExtingAsset.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		// Column 0, row 0 of pnlAssetKind2. Each 50-high panel plus its 5-pixel inset takes 55, so
		// the two left panels fill 110.
		pnlAssetKind2.add(pnlExtingAsset, gridBagConstraints);

		// Not declared
		rdoNotDeclare = new TRadioButton();
		// Selected before it is added to btngrpExtingAsset, so it starts as the declaration
		// choice.
		rdoNotDeclare.setSelected(true);
		rdoNotDeclare.setLangMessageID("C04050");
		rdoNotDeclare.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlExtingAsset.add(rdoNotDeclare, gridBagConstraints);

		// Declared
		rdoDeclare = new TRadioButton();
		rdoDeclare.setLangMessageID("C04051");
		rdoDeclare.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlExtingAsset.add(rdoDeclare, gridBagConstraints);

		// Asset kind for declaration
		cboAssetKind = new TFaAssetKindComboBox();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		// The combo box follows the two radios in the same row, each spaced by a 10-pixel left
		// inset.
		pnlExtingAsset.add(cboAssetKind, gridBagConstraints);

		// Declaration button group
		btngrpExtingAsset = new ButtonGroup();
		// Only the two radios are grouped; the combo box state stays independent of them.
		btngrpExtingAsset.add(rdoNotDeclare);
		btngrpExtingAsset.add(rdoDeclare);

		// Quantity required division
		pnlAmountDivision = new TPanel();
		pnlAmountDivision.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u6570\u91cf\u8981\u5426\u533a\u5206"));
		pnlAmountDivision.setLayout(new GridBagLayout());
		pnlAmountDivision.setMaximumSize(new Dimension(360, 50));
		pnlAmountDivision.setMinimumSize(new Dimension(360, 50));
		pnlAmountDivision.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		// Row 1 of column 0, under the declaration box.
		pnlAssetKind2.add(pnlAmountDivision, gridBagConstraints);

		// Quantity not required
		rdoQuantityUnnecessary = new TRadioButton();
		// Default quantity choice, made before grouping for the same reason as the other groups.
		rdoQuantityUnnecessary.setSelected(true);
		rdoQuantityUnnecessary.setLangMessageID("C04052");
		rdoQuantityUnnecessary.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlAmountDivision.add(rdoQuantityUnnecessary, gridBagConstraints);

		// Quantity required
		rdoRequiredQuantity = new TRadioButton();
		rdoRequiredQuantity.setLangMessageID("C04053");
		rdoRequiredQuantity.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlAmountDivision.add(rdoRequiredQuantity, gridBagConstraints);

		// Quantity division button group
		btngrpAmountDivision = new ButtonGroup();
		// Two-way group; the unit field beside it is not part of it.
		btngrpAmountDivision.add(rdoQuantityUnnecessary);
		btngrpAmountDivision.add(rdoRequiredQuantity);

		// Unit
		ctrlUnit = new TLabelField();
		ctrlUnit.setLangMessageID("C00360");
		ctrlUnit.setLabelSize(30);
		ctrlUnit.setFieldSize(50);
		ctrlUnit.setMaxLength(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 60-pixel right inset leaves space after the unit field inside the fixed 360-pixel
		// panel.
		gridBagConstraints.insets = new Insets(0, 10, 5, 60);
		pnlAmountDivision.add(ctrlUnit, gridBagConstraints);

		// Tangible / intangible division
		pnlTgibleIntgibleDivision = new TPanel();
		pnlTgibleIntgibleDivision.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u6709\u5f62\u30fb\u7121\u5f62\u533a\u5206"));
		pnlTgibleIntgibleDivision.setLayout(new GridBagLayout());
		pnlTgibleIntgibleDivision.setMaximumSize(new Dimension(130, 95));
		pnlTgibleIntgibleDivision.setMinimumSize(new Dimension(130, 95));
		pnlTgibleIntgibleDivision.setPreferredSize(new Dimension(130, 95));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Spans rows 0 and 1. Its 95 height plus a 5 inset (100) fits within the 110 the two
		// stacked left panels occupy.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAssetKind2.add(pnlTgibleIntgibleDivision, gridBagConstraints);

		// Tangible assets
		rdoTgibleAssets = new TRadioButton();
		// Default selection, added to the group first so it remains selected.
		rdoTgibleAssets.setSelected(true);
		rdoTgibleAssets.setLangMessageID("C00526");
		rdoTgibleAssets.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only the first radio has a 20-pixel right inset; this sets the column width for all
		// three radios.
		gridBagConstraints.insets = new Insets(5, 10, 5, 20);
		pnlTgibleIntgibleDivision.add(rdoTgibleAssets, gridBagConstraints);

		// Intangible assets
		rdoNTgibleAssets = new TRadioButton();
		rdoNTgibleAssets.setLangMessageID("C00513");
		rdoNTgibleAssets.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlTgibleIntgibleDivision.add(rdoNTgibleAssets, gridBagConstraints);

		// Other
		rdoEtc = new TRadioButton();
		rdoEtc.setLangMessageID("C00338");
		rdoEtc.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 10-pixel bottom inset, larger than the other radios, gives the last row room inside
		// the 95-pixel panel.
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlTgibleIntgibleDivision.add(rdoEtc, gridBagConstraints);

		// Tangible / intangible button group
		btngrpTgibleIntgibleDivision = new ButtonGroup();
		// Three radios, exactly one selected at a time, starting with tangible.
		btngrpTgibleIntgibleDivision.add(rdoTgibleAssets);
		btngrpTgibleIntgibleDivision.add(rdoNTgibleAssets);
		btngrpTgibleIntgibleDivision.add(rdoEtc);

		// Begin date
		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(80);
		dtBeginDate.setLangMessageID("C00055");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 5, directly under the detail panels, with a 10-pixel top gap.
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlAssetKindSetting.add(dtBeginDate, gridBagConstraints);

		// End date
		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(80);
		dtEndDate.setLangMessageID("C00261");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// The only weighty in this tab's grid, so all spare vertical space falls below the end
		// date.
		gridBagConstraints.weighty = 1.0;
		pnlAssetKindSetting.add(dtEndDate, gridBagConstraints);

		// Automatic journal account setting tab
		pnlAutoOperSortItemSetting = new TPanel();
		pnlAutoOperSortItemSetting.setLayout(new GridBagLayout());
		// Added second, so the account settings form the second tab, after the asset kind tab.
		tbpnlBase.addTab("\u3000" + getWord("C04056") + "\u3000", pnlAutoOperSortItemSetting);

		// Fixed asset account panel
		pnlAssetAccount = new TPanel();
		pnlAssetAccount.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u56fa\u5b9a\u8cc7\u7523\u52d8\u5b9a"));
		pnlAssetAccount.setLayout(new GridBagLayout());
		pnlAssetAccount.setMaximumSize(new Dimension(350, 85));
		pnlAssetAccount.setMinimumSize(new Dimension(350, 85));
		pnlAssetAccount.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Row 0 of column 0, with a 20-pixel top inset; the rest of column 0 uses 10.
		gridBagConstraints.insets = new Insets(20, 10, 0, 5);
		pnlAutoOperSortItemSetting.add(pnlAssetAccount, gridBagConstraints);

		// Fixed asset account
		ctrlFixedAssetAccount = new TAccountItemUnit();
		// All three sub-field buttons are set to 115 so labels line up across the ten account
		// units.
		ctrlFixedAssetAccount.getTItemField().setButtonSize(115);
		ctrlFixedAssetAccount.getTSubItemField().setButtonSize(115);
		ctrlFixedAssetAccount.getTBreakDownItemField().setButtonSize(115);
		// The label text is a fixed prefix joined to the company's own name for this level.
		// TClientLoginInfo.getCompanyInfo() is dereferenced 30 times here, so it must return
		// non-null company info before this dialog is built.
		ctrlFixedAssetAccount.getTItemField().setLangMessageID(
			"\u56fa\u5b9a\u8cc7\u7523" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlFixedAssetAccount.getTSubItemField().setLangMessageID(
			"\u56fa\u5b9a\u8cc7\u7523" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlFixedAssetAccount.getTBreakDownItemField().setLangMessageID(
			"\u56fa\u5b9a\u8cc7\u7523" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		// Default constraints: the unit fills its panel's single cell, with 5-pixel insets at the
		// bottom and right.
		pnlAssetAccount.add(ctrlFixedAssetAccount, gridBagConstraints);

		// Temporary payment account panel
		pnlTemporaryPaymentAccount = new TPanel();
		pnlTemporaryPaymentAccount.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u4eee\u6255\u52d8\u5b9a"));
		pnlTemporaryPaymentAccount.setLayout(new GridBagLayout());
		pnlTemporaryPaymentAccount.setMaximumSize(new Dimension(350, 85));
		pnlTemporaryPaymentAccount.setMinimumSize(new Dimension(350, 85));
		pnlTemporaryPaymentAccount.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 5);
		// Column 0, row 1.
		pnlAutoOperSortItemSetting.add(pnlTemporaryPaymentAccount, gridBagConstraints);

		// Temporary payment account
		ctrlTemporaryPaymentAccount = new TAccountItemUnit();
		ctrlTemporaryPaymentAccount.getTItemField().setButtonSize(115);
		ctrlTemporaryPaymentAccount.getTSubItemField().setButtonSize(115);
		ctrlTemporaryPaymentAccount.getTBreakDownItemField().setButtonSize(115);
		ctrlTemporaryPaymentAccount.getTItemField().setLangMessageID(
			"\u4eee\u6255" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlTemporaryPaymentAccount.getTSubItemField().setLangMessageID(
			"\u4eee\u6255" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlTemporaryPaymentAccount.getTBreakDownItemField().setLangMessageID(
			"\u4eee\u6255" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlTemporaryPaymentAccount.add(ctrlTemporaryPaymentAccount, gridBagConstraints);

		// Tentative sale account panel
		pnlTentativeSale = new TPanel();
		pnlTentativeSale.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u58f2\u5374\u4eee\u52d8\u5b9a"));
		pnlTentativeSale.setLayout(new GridBagLayout());
		pnlTentativeSale.setMaximumSize(new Dimension(350, 85));
		pnlTentativeSale.setMinimumSize(new Dimension(350, 85));
		pnlTentativeSale.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 5);
		// Column 0, row 2.
		pnlAutoOperSortItemSetting.add(pnlTentativeSale, gridBagConstraints);

		// Tentative sale account
		ctrlTentativeSale = new TAccountItemUnit();
		ctrlTentativeSale.getTItemField().setButtonSize(115);
		ctrlTentativeSale.getTSubItemField().setButtonSize(115);
		ctrlTentativeSale.getTBreakDownItemField().setButtonSize(115);
		ctrlTentativeSale.getTItemField().setLangMessageID(
			"\u58f2\u5374\u4eee" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlTentativeSale.getTSubItemField().setLangMessageID(
			"\u58f2\u5374\u4eee" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlTentativeSale.getTBreakDownItemField().setLangMessageID(
			"\u58f2\u5374\u4eee" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlTentativeSale.add(ctrlTentativeSale, gridBagConstraints);

		// Gain on sale account panel
		pnlGainOnSale = new TPanel();
		pnlGainOnSale.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u58f2\u5374\u76ca\u52d8\u5b9a"));
		pnlGainOnSale.setLayout(new GridBagLayout());
		pnlGainOnSale.setMaximumSize(new Dimension(350, 85));
		pnlGainOnSale.setMinimumSize(new Dimension(350, 85));
		pnlGainOnSale.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 5);
		// Column 0, row 3.
		pnlAutoOperSortItemSetting.add(pnlGainOnSale, gridBagConstraints);

		// Gain on sale account
		ctrlGainOnSale = new TAccountItemUnit();
		ctrlGainOnSale.getTItemField().setButtonSize(115);
		ctrlGainOnSale.getTSubItemField().setButtonSize(115);
		ctrlGainOnSale.getTBreakDownItemField().setButtonSize(115);
		ctrlGainOnSale.getTItemField().setLangMessageID(
			"\u58f2\u5374\u76ca" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlGainOnSale.getTSubItemField().setLangMessageID(
			"\u58f2\u5374\u76ca" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlGainOnSale.getTBreakDownItemField().setLangMessageID(
			"\u58f2\u5374\u76ca" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlGainOnSale.add(ctrlGainOnSale, gridBagConstraints);

		// Loss on sale account panel
		pnlLossOnSale = new TPanel();
		pnlLossOnSale.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u58f2\u5374\u640d\u52d8\u5b9a"));
		pnlLossOnSale.setLayout(new GridBagLayout());
		pnlLossOnSale.setMaximumSize(new Dimension(350, 85));
		pnlLossOnSale.setMinimumSize(new Dimension(350, 85));
		pnlLossOnSale.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Column 0, row 4, the last in its column and the only one with a bottom inset of 5.
		gridBagConstraints.insets = new Insets(10, 10, 5, 5);
		pnlAutoOperSortItemSetting.add(pnlLossOnSale, gridBagConstraints);

		// Loss on sale account
		ctrlLossOnSale = new TAccountItemUnit();
		ctrlLossOnSale.getTItemField().setButtonSize(115);
		ctrlLossOnSale.getTSubItemField().setButtonSize(115);
		ctrlLossOnSale.getTBreakDownItemField().setButtonSize(115);
		ctrlLossOnSale.getTItemField().setLangMessageID(
			"\u58f2\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlLossOnSale.getTSubItemField().setLangMessageID(
			"\u58f2\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlLossOnSale.getTBreakDownItemField().setLangMessageID(
			"\u58f2\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLossOnSale.add(ctrlLossOnSale, gridBagConstraints);

		// Loss on retirement account panel
		pnlLossOnRetirement = new TPanel();
		pnlLossOnRetirement.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u9664\u5374\u640d\u52d8\u5b9a"));
		pnlLossOnRetirement.setLayout(new GridBagLayout());
		pnlLossOnRetirement.setMaximumSize(new Dimension(350, 85));
		pnlLossOnRetirement.setMinimumSize(new Dimension(350, 85));
		pnlLossOnRetirement.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Column 1 starts at row 0 with the same 20-pixel top inset as column 0, so the two
		// columns align.
		gridBagConstraints.insets = new Insets(20, 10, 0, 5);
		pnlAutoOperSortItemSetting.add(pnlLossOnRetirement, gridBagConstraints);

		// Loss on retirement account
		ctrlLossOnRetirement = new TAccountItemUnit();
		ctrlLossOnRetirement.getTItemField().setButtonSize(115);
		ctrlLossOnRetirement.getTSubItemField().setButtonSize(115);
		ctrlLossOnRetirement.getTBreakDownItemField().setButtonSize(115);
		ctrlLossOnRetirement.getTItemField().setLangMessageID(
			"\u9664\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlLossOnRetirement.getTSubItemField().setLangMessageID(
			"\u9664\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlLossOnRetirement.getTBreakDownItemField().setLangMessageID(
			"\u9664\u5374\u640d" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLossOnRetirement.add(ctrlLossOnRetirement, gridBagConstraints);

		// Accumulated depreciation account panel
		pnlAccumulatedDepreciation = new TPanel();
		pnlAccumulatedDepreciation.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u511f\u5374\u7d2f\u8a08\u52d8\u5b9a"));
		pnlAccumulatedDepreciation.setLayout(new GridBagLayout());
		pnlAccumulatedDepreciation.setMaximumSize(new Dimension(350, 85));
		pnlAccumulatedDepreciation.setMinimumSize(new Dimension(350, 85));
		pnlAccumulatedDepreciation.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Column 1 panels use a 5-pixel left inset and a right inset of 15 (20 on the last),
		// giving space at the right edge.
		gridBagConstraints.insets = new Insets(10, 5, 0, 15);
		pnlAutoOperSortItemSetting.add(pnlAccumulatedDepreciation, gridBagConstraints);

		// Accumulated depreciation account
		ctrlAccumulatedDepreciation = new TAccountItemUnit();
		ctrlAccumulatedDepreciation.getTItemField().setButtonSize(115);
		ctrlAccumulatedDepreciation.getTSubItemField().setButtonSize(115);
		ctrlAccumulatedDepreciation.getTBreakDownItemField().setButtonSize(115);
		ctrlAccumulatedDepreciation.getTItemField().setLangMessageID(
			"\u511f\u5374\u7d2f\u8a08" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlAccumulatedDepreciation.getTSubItemField().setLangMessageID(
			"\u511f\u5374\u7d2f\u8a08" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlAccumulatedDepreciation.getTBreakDownItemField().setLangMessageID(
			"\u511f\u5374\u7d2f\u8a08" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAccumulatedDepreciation.add(ctrlAccumulatedDepreciation, gridBagConstraints);

		// Depreciation expense account panel
		pnlDepreciation = new TPanel();
		pnlDepreciation.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u6e1b\u4fa1\u511f\u5374\u8cbb\u52d8\u5b9a"));
		pnlDepreciation.setLayout(new GridBagLayout());
		pnlDepreciation.setMaximumSize(new Dimension(350, 85));
		pnlDepreciation.setMinimumSize(new Dimension(350, 85));
		pnlDepreciation.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 5, 0, 15);
		// Column 1, row 2.
		pnlAutoOperSortItemSetting.add(pnlDepreciation, gridBagConstraints);

		// Depreciation expense account
		ctrlDepreciation = new TAccountItemUnit();
		ctrlDepreciation.getTItemField().setButtonSize(115);
		ctrlDepreciation.getTSubItemField().setButtonSize(115);
		ctrlDepreciation.getTBreakDownItemField().setButtonSize(115);
		// Only this account unit zeroes the item button's margin, applied after the 115 button
		// size.
		ctrlDepreciation.getTItemField().getButton().setMargin(new Insets(0, 0, 0, 0));
		ctrlDepreciation.getTItemField().setLangMessageID(
			"\u6e1b\u4fa1\u511f\u5374\u8cbb" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlDepreciation.getTSubItemField().setLangMessageID(
			"\u6e1b\u4fa1\u511f\u5374\u8cbb" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlDepreciation.getTBreakDownItemField().setLangMessageID(
			"\u6e1b\u4fa1\u511f\u5374\u8cbb" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDepreciation.add(ctrlDepreciation, gridBagConstraints);

		// Impairment account panel
		pnlImpairment = new TPanel();
		pnlImpairment.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u6e1b\u640d\u52d8\u5b9a"));
		pnlImpairment.setLayout(new GridBagLayout());
		pnlImpairment.setMaximumSize(new Dimension(350, 85));
		pnlImpairment.setMinimumSize(new Dimension(350, 85));
		pnlImpairment.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 5, 0, 15);
		// Column 1, row 3.
		pnlAutoOperSortItemSetting.add(pnlImpairment, gridBagConstraints);

		// Impairment account
		ctrlImpairment = new TAccountItemUnit();
		ctrlImpairment.getTItemField().setButtonSize(115);
		ctrlImpairment.getTSubItemField().setButtonSize(115);
		ctrlImpairment.getTBreakDownItemField().setButtonSize(115);
		ctrlImpairment.getTItemField().setLangMessageID(
			"\u6e1b\u640d" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlImpairment.getTSubItemField().setLangMessageID(
			"\u6e1b\u640d" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlImpairment.getTBreakDownItemField().setLangMessageID(
			"\u6e1b\u640d" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlImpairment.add(ctrlImpairment, gridBagConstraints);

		// Impairment counter account panel
		pnlImpairmentOpponent = new TPanel();
		pnlImpairmentOpponent.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"\u6e1b\u640d\u76f8\u624b\u52d8\u5b9a"));
		pnlImpairmentOpponent.setLayout(new GridBagLayout());
		pnlImpairmentOpponent.setMaximumSize(new Dimension(350, 85));
		pnlImpairmentOpponent.setMinimumSize(new Dimension(350, 85));
		pnlImpairmentOpponent.setPreferredSize(new Dimension(350, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 5, 0, 20);
		// Only weighted cell in this tab, so spare height collects below row 4 and the panels stay
		// at the top.
		gridBagConstraints.weighty = 1.0;
		pnlAutoOperSortItemSetting.add(pnlImpairmentOpponent, gridBagConstraints);

		// Impairment counter account
		ctrlImpairmentOpponent = new TAccountItemUnit();
		ctrlImpairmentOpponent.getTItemField().setButtonSize(115);
		ctrlImpairmentOpponent.getTSubItemField().setButtonSize(115);
		ctrlImpairmentOpponent.getTBreakDownItemField().setButtonSize(115);
		ctrlImpairmentOpponent.getTItemField().setLangMessageID(
			"\u6e1b\u640d\u76f8\u624b" + TClientLoginInfo.getCompanyInfo().getItemName());
		ctrlImpairmentOpponent.getTSubItemField().setLangMessageID(
			"\u6e1b\u640d\u76f8\u624b" + TClientLoginInfo.getCompanyInfo().getSubItemName());
		ctrlImpairmentOpponent.getTBreakDownItemField().setLangMessageID(
			"\u6e1b\u640d\u76f8\u624b" + TClientLoginInfo.getCompanyInfo().getBreakDownItemName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlImpairmentOpponent.add(ctrlImpairmentOpponent, gridBagConstraints);

		// TabIndex
		int i = 0;
		// Tab numbers run 0 to 36 across both tabs. Each item name is followed by its checkbox, so
		// focus moves across each row rather than down a column. Panels and the depreciation table
		// get no number.
		ctrlAssetKindCode.setTabControlNo(i++);
		ctrlAssetKindName.setTabControlNo(i++);
		ctrlAssetKindAbbreviationName.setTabControlNo(i++);
		ctrlAssetKindNameNameForSearch.setTabControlNo(i++);
		ctrlItem1Name.setTabControlNo(i++);
		ctrlItem1NeedDivision.setTabControlNo(i++);
		ctrlItem2Name.setTabControlNo(i++);
		ctrlItem2NeedDivision.setTabControlNo(i++);
		ctrlItem3Name.setTabControlNo(i++);
		ctrlItem3NeedDivision.setTabControlNo(i++);
		ctrlItem4Name.setTabControlNo(i++);
		ctrlItem4NeedDivision.setTabControlNo(i++);
		rdoExtingCAsset.setTabControlNo(i++);
		rdoExtingNotAsset.setTabControlNo(i++);
		rdoNotDeclare.setTabControlNo(i++);
		rdoDeclare.setTabControlNo(i++);
		cboAssetKind.setTabControlNo(i++);
		rdoQuantityUnnecessary.setTabControlNo(i++);
		rdoRequiredQuantity.setTabControlNo(i++);
		ctrlUnit.setTabControlNo(i++);
		rdoTgibleAssets.setTabControlNo(i++);
		rdoNTgibleAssets.setTabControlNo(i++);
		rdoEtc.setTabControlNo(i++);
		dtBeginDate.setTabControlNo(i++);
		dtEndDate.setTabControlNo(i++);
		ctrlFixedAssetAccount.setTabControlNo(i++);
		ctrlTemporaryPaymentAccount.setTabControlNo(i++);
		ctrlTentativeSale.setTabControlNo(i++);
		ctrlGainOnSale.setTabControlNo(i++);
		ctrlLossOnSale.setTabControlNo(i++);
		ctrlLossOnRetirement.setTabControlNo(i++);
		ctrlAccumulatedDepreciation.setTabControlNo(i++);
		ctrlDepreciation.setTabControlNo(i++);
		ctrlImpairment.setTabControlNo(i++);
		ctrlImpairmentOpponent.setTabControlNo(i++);
		// The buttons come last (35 and 36), after every control on the second tab.
		btnExecute.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);

	}

	/**
	 * Sets up the depreciation method table: column titles and widths, scroll positions, then an
	 * empty data source sized from SC.
	 */
	private void initSpreadSheet() {
		// Four titles, in the same order as the SC constants. Adding an SC constant requires a
		// matching title here and a width below.
		String[] ssColumnTitle = { "", "\u53f0\u5e33", "\u511f\u5374\u65b9\u6cd5", "\u4f7f\u7528" };
		// One width per title, in the same column order, passed along with the titles to TTable.
		final int[] columnWidths = { -1, 8, 15, 4 };
		ssDeprMethod.initSpreadSheet(ssColumnTitle, columnWidths);
		// Scroll positions are set right after the column set-up, before any data source exists.
		ssDeprMethod.setHorizSBPosition(1);
		ssDeprMethod.setVertSBPosition(1);

		// Empty data source, one column per SC entry
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, so it tracks the enum automatically; the title and width
		// arrays do not.
		ds.setNumColumns(SC.values().length);
		// Starts with zero rows; no rows are added in this dialog.
		ds.setNumRows(0);

		// Sets the 28-pixel height before the data source is attached on the next statement; the
		// first argument is passed as TTable defines it.
		ssDeprMethod.setPixelHeight(-998, 28);

		// Set the data source
		ssDeprMethod.setDataSource(ds);

	}

}
