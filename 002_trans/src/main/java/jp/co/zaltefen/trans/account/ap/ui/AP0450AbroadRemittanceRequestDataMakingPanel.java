/*
 * Builds a fixed 800 by 600 Swing screen of six stacked sections: a row of four action buttons, a
 * read-only file name, two rows of read-only header fields, a 54-column table, and a footer of
 * read-only count fields. Each button press, and the function key bound to it, is forwarded
 * without arguments to the controller passed to the constructor, so this class holds layout and no
 * business logic. The constructor must build the components before the table columns are set up,
 * and only then call the superclass panel setup. All fields except the controller are
 * package-private, so other classes in this package can reach the widgets and the table's data
 * source directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class AP0450AbroadRemittanceRequestDataMakingPanel extends TPanelBusiness {

	/**
	 * Receives every button action. It is assigned in the constructor before initComponents wires
	 * the listeners, and the listeners read it only when a button fires.
	 */
	private AP0450AbroadRemittanceRequestDataMakingPanelCtrl ctrl;

	/**
	 * Row storage behind ssJournal. It is created empty here, gets its column count in
	 * initSpreadSheet and is set to zero rows there, so the table opens blank until rows are added
	 * to it.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Every widget below is created in initComponents. Each text field is made non-editable there,
	 * so the fields show values but take no typing.
	 */
	TButton btnEditDataItem;
	TButton btnNewFile;
	TButton btnRemakeFile;
	TButton btnSaveFile;
	TLabel lblBodyNumber;
	TLabel lblCode;

	TLabel lblDataNumber;
	TLabel lblFileName;
	TLabel lblIncomingBankCode;
	TLabel lblIncomingBankName;
	TLabel lblIncomingBranchCode;
	TLabel lblIncomingBranchName;
	TLabel lblRemittanceDate;
	TLabel lblRemittanceRequesterName;
	TPanel pnDetail2;
	TPanel pnlButton;
	TPanel pnlDetail1;
	TPanel pnlDetail3;
	TPanel pnlFooter;
	TPanel pnlHeader;
	TPanel pnlJournal;
	JSeparator sprHeadderButton;
	TTable ssJournal;
	TTextField txtBodyNumber;
	TTextField txtCodeDivision;
	TTextField txtDataDivision;
	TTextField txtDataNumber;
	TTextField txtFileName;
	TTextField txtFooterDataDivision;
	TTextField txtFooterDataDivision1;
	TTextField txtIncomingBankCode;
	TTextField txtIncomingBankName;
	TTextField txtIncomingBranchCode;
	TTextField txtIncomingBranchName;
	TTextField txtRemittanceDate;
	TTextField txtRemittanceRequesterCode;
	TTextField txtRemittanceRequesterName;
	TTextField txtTypeCode;

	/**
	 * Order matters. initComponents creates ssJournal, and initSpreadSheet dereferences it, so
	 * swapping these two calls would throw a NullPointerException. super.initPanel runs last,
	 * after every widget exists and the table has its columns.
	 */
	public AP0450AbroadRemittanceRequestDataMakingPanel(AP0450AbroadRemittanceRequestDataMakingPanelCtrl ctrl) {
		this.ctrl = ctrl;
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * Runs once from the constructor, after initComponents, to give the table its headings and
	 * widths and to attach the empty data source.
	 */
	private void initSpreadSheet() {
		// Two parallel arrays define the columns: label ID i pairs with width i, and both hold 54
		// entries. Some IDs repeat (C00567 sits at positions 0, 17 and 34), so a column must be
		// found by its index, not by its label ID.
		String[] columnLabelMessageIDs = new String[] { "C00567",
				"C02451",
				"C02452",
				"C02453",
				"C02454",
				"C02455",
				"C10245",
				"C02456",
				"C10182",
				"C10248",
				"C10259",
				"C00682",
				"C10348",
				"C10349",
				"C00947",
				"C10173",
				"C10174",
				"C00567",
				"C02451",
				"C10351",
				"C10352",
				"C10264",
				"C10242",
				"C10353",
				"C02455",
				"C10354",
				"C10355",
				"C10355",
				"C10182",
				"C10273",
				"C10356",
				"C10357",
				"C00794",
				"C10355",
				"C00567",
				"C02451",
				"C10351",
				"C10352",
				"C10358",
				"C10359",
				"C10360",
				"C00805",
				"C00794",
				"C10361",
				"C10362",
				"C10363",
				"C10367",
				"C10364",
				"C00948",
				"C00949",
				"C00801",
				"C00950",
				"C00951",
				"C00804" };

		// Adding or removing a column means editing this array at the same index as the label
		// array. Otherwise every later column gets the wrong width.
		int[] columnWidths = new int[] { 6, 7, 8, 16, 8, 8, 15, 8, 15, 6, 6, 6, 12, 9, 22, 22, 9, 8, 8, 8, 8, 16, 6,
				10, 8, 15, 6, 6, 15, 16, 10, 6, 10, 10, 8, 8, 8, 8, 8, 6, 30, 30, 24, 25, 25, 30, 30, 30, 25, 25, 30,
				30, 30, 30 };

		// The data source takes its column count from the label array, 54 entries, so it matches
		// the headings even if the widths array is edited.
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ds.setNumColumns(columnLabelMessageIDs.length);
		// Starting at zero rows keeps the table empty on first display.
		ds.setNumRows(0);

		// The source is attached only after its column count is set, so the table is bound to a
		// source whose width already matches the headings.
		ssJournal.setDataSource(ds);

	}

	/**
	 * Only forwards to the superclass and returns its result unchanged.
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * Creates every widget first, then configures each one and places it. The panel's own grid
	 * stacks the sections in column 0: buttons in row 0, header in row 1, the two detail rows in
	 * rows 2 and 3, the table in row 4 and the footer in row 5.
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnNewFile = new TButton();
		btnRemakeFile = new TButton();
		btnEditDataItem = new TButton();
		btnSaveFile = new TButton();
		pnlHeader = new TPanel();
		sprHeadderButton = new JSeparator();
		lblFileName = new TLabel();
		txtFileName = new TTextField();
		pnlDetail1 = new TPanel();
		lblCode = new TLabel();
		lblRemittanceRequesterName = new TLabel();
		lblRemittanceDate = new TLabel();
		txtRemittanceDate = new TTextField();
		txtRemittanceRequesterName = new TTextField();
		txtRemittanceRequesterCode = new TTextField();
		txtCodeDivision = new TTextField();
		txtTypeCode = new TTextField();
		txtDataDivision = new TTextField();
		pnDetail2 = new TPanel();
		lblIncomingBankName = new TLabel();
		txtIncomingBankCode = new TTextField();
		txtIncomingBankName = new TTextField();
		txtIncomingBranchCode = new TTextField();
		lblIncomingBranchCode = new TLabel();
		lblIncomingBranchName = new TLabel();
		txtIncomingBranchName = new TTextField();
		lblIncomingBankCode = new TLabel();
		pnlDetail3 = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlFooter = new TPanel();
		txtFooterDataDivision = new TTextField();
		txtDataNumber = new TTextField();
		txtFooterDataDivision1 = new TTextField();
		txtBodyNumber = new TTextField();
		lblDataNumber = new TLabel();
		lblBodyNumber = new TLabel();

		setLayout(new GridBagLayout());

		// Setting the maximum, minimum and preferred size to the same value pins the panel at 800
		// by 600. The section heights add up to 40 + 50 + 45 + 45 + 327 + 80 = 587. The table's
		// 5-pixel top and bottom insets bring this to 597, which fits inside 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Every button and label in this method gets its caption from a message ID, never from
		// literal text.
		btnNewFile.setLangMessageID("C10232");
		btnNewFile.setMaximumSize(new Dimension(155, 25));
		btnNewFile.setMinimumSize(new Dimension(155, 25));
		btnNewFile.setPreferredSize(new Dimension(155, 25));
		// The buttons take tab numbers 3 to 6 in screen order, after the table at 2. The read-only
		// fields all use -1 together with setTabEnabled(false).
		btnNewFile.setTabControlNo(3);
		btnNewFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewFileActionPerformed();
			}
		});

		// Binds F2 to the listener added just above. getActionListeners()[0] picks the first
		// registered listener, which is that one only because nothing was added before it; adding
		// another listener earlier would bind F2 to that one instead. WHEN_IN_FOCUSED_WINDOW makes
		// the key fire whenever the window has focus, not only when this button does.
		btnNewFile.registerKeyboardAction(btnNewFile.getActionListeners()[0], KeyStroke.getKeyStroke(
			KeyEvent.VK_F2,
			0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Each component gets a fresh constraints object, so anchor, insets or grid settings do
		// not carry over from the previous one. No gridx is set for the buttons, so they are
		// placed left to right in the order they are added.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNewFile, gridBagConstraints);

		btnRemakeFile.setLangMessageID("C10167");
		btnRemakeFile.setMaximumSize(new Dimension(155, 25));
		btnRemakeFile.setMinimumSize(new Dimension(155, 25));
		btnRemakeFile.setPreferredSize(new Dimension(155, 25));
		btnRemakeFile.setTabControlNo(4);
		btnRemakeFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRemakeFileActionPerformed();
			}
		});

		// The same binding pattern for F3. Across the four buttons the keys are F2, F3, F4 and F8.
		btnRemakeFile.registerKeyboardAction(btnRemakeFile.getActionListeners()[0], KeyStroke.getKeyStroke(
			KeyEvent.VK_F3,
			0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnRemakeFile, gridBagConstraints);

		btnEditDataItem.setLangMessageID("C10163");
		btnEditDataItem.setMaximumSize(new Dimension(155, 25));
		btnEditDataItem.setMinimumSize(new Dimension(155, 25));
		btnEditDataItem.setPreferredSize(new Dimension(155, 25));
		btnEditDataItem.setTabControlNo(5);
		btnEditDataItem.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditDataItemActionPerformed();
			}
		});

		// F4 is bound to the edit action in the same way. The same action is also tied to the
		// table's selection below.
		btnEditDataItem.registerKeyboardAction(btnEditDataItem.getActionListeners()[0], KeyStroke.getKeyStroke(
			KeyEvent.VK_F4,
			0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEditDataItem, gridBagConstraints);

		btnSaveFile.setLangMessageID("C10168");
		btnSaveFile.setMaximumSize(new Dimension(155, 25));
		btnSaveFile.setMinimumSize(new Dimension(155, 25));
		btnSaveFile.setPreferredSize(new Dimension(155, 25));
		btnSaveFile.setTabControlNo(6);
		btnSaveFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSaveFileActionPerformed();
			}
		});

		btnSaveFile.registerKeyboardAction(btnSaveFile.getActionListeners()[0], KeyStroke.getKeyStroke(
			KeyEvent.VK_F8,
			0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);

		gridBagConstraints = new GridBagConstraints();
		// The last button's 110-pixel right inset pads the row. Four buttons at 155 pixels plus
		// right insets of 10 + 10 + 10 + 110 come to 760 pixels.
		gridBagConstraints.insets = new Insets(10, 0, 5, 110);
		pnlButton.add(btnSaveFile, gridBagConstraints);

		// The section panels are added with gridx 0 and increasing gridy, so their vertical order
		// comes from gridy, not from add order. Each one is anchored WEST with a 5-pixel left
		// inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 50));
		pnlHeader.setMinimumSize(new Dimension(800, 50));
		pnlHeader.setPreferredSize(new Dimension(800, 50));
		// The separator spans both header columns (gridwidth 2) in row 0. The file name label sits
		// below it in row 1 and the file name field in row 2.
		sprHeadderButton.setAlignmentX(0.0F);
		sprHeadderButton.setAlignmentY(0.0F);
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;

		pnlHeader.add(sprHeadderButton, gridBagConstraints);

		lblFileName.setLangMessageID("C10018");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlHeader.add(lblFileName, gridBagConstraints);

		// Kept enabled but made non-editable, a pairing every text field in this method uses. The
		// file name is capped at 255 characters.
		txtFileName.setEnabled(true);
		txtFileName.setEditable(false);
		txtFileName.setMaxLength(255);
		txtFileName.setMaximumSize(new Dimension(550, 20));
		txtFileName.setMinimumSize(new Dimension(550, 20));
		txtFileName.setPreferredSize(new Dimension(550, 20));
		txtFileName.setTabControlNo(-1);
		txtFileName.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlHeader.add(txtFileName, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// First detail row: six fields fill grid columns 0 to 5 of row 1, but labels sit only over
		// columns 3, 4 and 5. The data division, type code and code division fields in columns 0
		// to 2 therefore have no caption. Because gridx is set explicitly here, the fields can be
		// added in any order, unlike the buttons.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 45));
		pnlDetail1.setMinimumSize(new Dimension(800, 45));
		pnlDetail1.setPreferredSize(new Dimension(800, 45));
		// The same message ID C00174 captions this label and both code labels in the second detail
		// row.
		lblCode.setLangMessageID("C00174");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 4);
		pnlDetail1.add(lblCode, gridBagConstraints);

		lblRemittanceRequesterName.setLangMessageID("C10244");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(lblRemittanceRequesterName, gridBagConstraints);

		lblRemittanceDate.setLangMessageID("C10249");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 110-pixel right inset on the date label makes column 5 wider than the 55-pixel date
		// field below it. The field is anchored WEST so it stays under the label's left edge.
		gridBagConstraints.insets = new Insets(0, 0, 5, 110);
		pnlDetail1.add(lblRemittanceDate, gridBagConstraints);

		txtRemittanceDate.setEnabled(true);
		txtRemittanceDate.setEditable(false);
		txtRemittanceDate.setMaxLength(4);
		txtRemittanceDate.setMaximumSize(new Dimension(55, 20));
		txtRemittanceDate.setMinimumSize(new Dimension(55, 20));
		txtRemittanceDate.setPreferredSize(new Dimension(55, 20));
		txtRemittanceDate.setTabControlNo(-1);
		txtRemittanceDate.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(txtRemittanceDate, gridBagConstraints);

		txtRemittanceRequesterName.setEnabled(true);
		txtRemittanceRequesterName.setEditable(false);
		txtRemittanceRequesterName.setMaxLength(40);
		txtRemittanceRequesterName.setMaximumSize(new Dimension(410, 20));
		txtRemittanceRequesterName.setMinimumSize(new Dimension(410, 20));
		txtRemittanceRequesterName.setPreferredSize(new Dimension(410, 20));
		txtRemittanceRequesterName.setTabControlNo(-1);
		txtRemittanceRequesterName.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		pnlDetail1.add(txtRemittanceRequesterName, gridBagConstraints);

		txtRemittanceRequesterCode.setEnabled(true);
		txtRemittanceRequesterCode.setEditable(false);
		txtRemittanceRequesterCode.setMaxLength(10);
		txtRemittanceRequesterCode.setMaximumSize(new Dimension(120, 20));
		txtRemittanceRequesterCode.setMinimumSize(new Dimension(120, 20));
		txtRemittanceRequesterCode.setPreferredSize(new Dimension(120, 20));
		txtRemittanceRequesterCode.setTabControlNo(-1);
		txtRemittanceRequesterCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		pnlDetail1.add(txtRemittanceRequesterCode, gridBagConstraints);

		txtCodeDivision.setEnabled(true);
		txtCodeDivision.setEditable(false);
		txtCodeDivision.setMaxLength(1);
		txtCodeDivision.setMaximumSize(new Dimension(25, 20));
		txtCodeDivision.setMinimumSize(new Dimension(25, 20));
		txtCodeDivision.setPreferredSize(new Dimension(25, 20));
		txtCodeDivision.setTabControlNo(-1);
		txtCodeDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		pnlDetail1.add(txtCodeDivision, gridBagConstraints);

		txtTypeCode.setEnabled(true);
		txtTypeCode.setEditable(false);
		txtTypeCode.setMaxLength(2);
		txtTypeCode.setMaximumSize(new Dimension(35, 20));
		txtTypeCode.setMinimumSize(new Dimension(35, 20));
		txtTypeCode.setPreferredSize(new Dimension(35, 20));
		txtTypeCode.setTabControlNo(-1);
		txtTypeCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		pnlDetail1.add(txtTypeCode, gridBagConstraints);

		txtDataDivision.setEnabled(true);
		txtDataDivision.setEditable(false);
		txtDataDivision.setMaxLength(1);
		txtDataDivision.setMaximumSize(new Dimension(25, 20));
		txtDataDivision.setMinimumSize(new Dimension(25, 20));
		txtDataDivision.setPreferredSize(new Dimension(25, 20));
		txtDataDivision.setTabControlNo(-1);
		txtDataDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		pnlDetail1.add(txtDataDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		// Second detail row: the bank code, bank name, branch code and branch name fields sit in
		// columns 0 to 3 of row 1, each with a label above it in row 0.
		pnDetail2.setLayout(new GridBagLayout());

		pnDetail2.setMaximumSize(new Dimension(800, 45));
		pnDetail2.setMinimumSize(new Dimension(800, 45));
		pnDetail2.setPreferredSize(new Dimension(800, 45));
		lblIncomingBankName.setLangMessageID("C10206");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnDetail2.add(lblIncomingBankName, gridBagConstraints);

		txtIncomingBankCode.setEnabled(true);
		txtIncomingBankCode.setEditable(false);
		// setImeMode(false) is applied only to the two code fields in this row, not to the name
		// fields.
		txtIncomingBankCode.setImeMode(false);
		txtIncomingBankCode.setMaxLength(4);
		txtIncomingBankCode.setMaximumSize(new Dimension(50, 20));
		txtIncomingBankCode.setMinimumSize(new Dimension(50, 20));
		txtIncomingBankCode.setPreferredSize(new Dimension(50, 20));
		txtIncomingBankCode.setTabControlNo(-1);
		txtIncomingBankCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnDetail2.add(txtIncomingBankCode, gridBagConstraints);

		txtIncomingBankName.setEnabled(true);
		txtIncomingBankName.setEditable(false);
		txtIncomingBankName.setMaxLength(30);
		txtIncomingBankName.setMaximumSize(new Dimension(125, 20));
		txtIncomingBankName.setMinimumSize(new Dimension(125, 20));
		txtIncomingBankName.setPreferredSize(new Dimension(125, 20));
		txtIncomingBankName.setTabControlNo(-1);
		txtIncomingBankName.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		pnDetail2.add(txtIncomingBankName, gridBagConstraints);

		txtIncomingBranchCode.setEnabled(true);
		txtIncomingBranchCode.setEditable(false);
		txtIncomingBranchCode.setImeMode(false);
		txtIncomingBranchCode.setMaxLength(3);
		txtIncomingBranchCode.setMaximumSize(new Dimension(45, 20));
		txtIncomingBranchCode.setMinimumSize(new Dimension(45, 20));
		txtIncomingBranchCode.setPreferredSize(new Dimension(45, 20));
		txtIncomingBranchCode.setTabControlNo(-1);
		txtIncomingBranchCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		pnDetail2.add(txtIncomingBranchCode, gridBagConstraints);

		lblIncomingBranchCode.setLangMessageID("C00174");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnDetail2.add(lblIncomingBranchCode, gridBagConstraints);

		lblIncomingBranchName.setLangMessageID("C10207");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 478-pixel right inset widens column 3, which pushes the four field columns toward
		// the left edge. The branch name field below is anchored WEST so it stays under its label.
		gridBagConstraints.insets = new Insets(0, 0, 5, 478);
		pnDetail2.add(lblIncomingBranchName, gridBagConstraints);

		txtIncomingBranchName.setEnabled(true);
		txtIncomingBranchName.setEditable(false);
		txtIncomingBranchName.setMaxLength(30);
		txtIncomingBranchName.setMaximumSize(new Dimension(125, 20));
		txtIncomingBranchName.setMinimumSize(new Dimension(125, 20));
		txtIncomingBranchName.setPreferredSize(new Dimension(125, 20));
		txtIncomingBranchName.setTabControlNo(-1);
		txtIncomingBranchName.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnDetail2.add(txtIncomingBranchName, gridBagConstraints);

		lblIncomingBankCode.setLangMessageID("C00174");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The bank code label is sized 50 by 20, the same width as the bank code field under it,
		// so both sit in a 50-pixel column 0.
		lblIncomingBankCode.setMaximumSize(new Dimension(50, 20));
		lblIncomingBankCode.setMinimumSize(new Dimension(50, 20));
		lblIncomingBankCode.setPreferredSize(new Dimension(50, 20));
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnDetail2.add(lblIncomingBankCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnDetail2, gridBagConstraints);

		// A horizontal BoxLayout holding only the table lets the table take the journal panel's
		// full 800 by 327 area.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(800, 327));
		pnlJournal.setMinimumSize(new Dimension(800, 327));
		pnlJournal.setPreferredSize(new Dimension(800, 327));
		ssJournal.setTabControlNo(2);
		// Ties the edit button to the table's selection changes. The table's tab number 2 puts it
		// before all four buttons in the tab order.
		ssJournal.addSpreadSheetSelectChange(btnEditDataItem);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		// This is the only section with fill BOTH and weight 1.0, so any extra space in the panel
		// goes to the table.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints);

		// Footer: row 1 holds a one-character division field at column 0 and two count fields at
		// columns 1 and 2, with labels above the count fields only. A second one-character field
		// sits alone at column 0 of row 2, with a 5-pixel top gap.
		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 80));
		pnlFooter.setMinimumSize(new Dimension(800, 80));
		pnlFooter.setPreferredSize(new Dimension(800, 80));
		txtFooterDataDivision.setEnabled(true);
		txtFooterDataDivision.setEditable(false);
		txtFooterDataDivision.setMaxLength(1);
		txtFooterDataDivision.setMaximumSize(new Dimension(20, 20));
		txtFooterDataDivision.setMinimumSize(new Dimension(20, 20));
		txtFooterDataDivision.setPreferredSize(new Dimension(20, 20));
		txtFooterDataDivision.setTabControlNo(-1);
		txtFooterDataDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;

		pnlFooter.add(txtFooterDataDivision, gridBagConstraints);

		txtDataNumber.setEnabled(true);
		txtDataNumber.setEditable(false);
		txtDataNumber.setMaxLength(10);
		txtDataNumber.setMaximumSize(new Dimension(120, 20));
		txtDataNumber.setMinimumSize(new Dimension(120, 20));
		txtDataNumber.setPreferredSize(new Dimension(120, 20));
		txtDataNumber.setTabControlNo(-1);
		txtDataNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;

		pnlFooter.add(txtDataNumber, gridBagConstraints);

		txtFooterDataDivision1.setEnabled(true);
		txtFooterDataDivision1.setEditable(false);
		txtFooterDataDivision1.setMaxLength(1);
		txtFooterDataDivision1.setMaximumSize(new Dimension(20, 20));
		txtFooterDataDivision1.setMinimumSize(new Dimension(20, 20));
		txtFooterDataDivision1.setPreferredSize(new Dimension(20, 20));
		txtFooterDataDivision1.setTabControlNo(-1);
		txtFooterDataDivision1.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);

		pnlFooter.add(txtFooterDataDivision1, gridBagConstraints);

		txtBodyNumber.setEnabled(true);
		txtBodyNumber.setEditable(false);
		txtBodyNumber.setMaxLength(10);
		txtBodyNumber.setMaximumSize(new Dimension(120, 20));
		txtBodyNumber.setMinimumSize(new Dimension(120, 20));
		txtBodyNumber.setPreferredSize(new Dimension(120, 20));
		txtBodyNumber.setTabControlNo(-1);
		txtBodyNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		// The 494-pixel right inset pushes the footer fields toward the left, as the large insets
		// in the detail rows do.
		gridBagConstraints.insets = new Insets(0, 0, 0, 494);
		pnlFooter.add(txtBodyNumber, gridBagConstraints);

		lblDataNumber.setLangMessageID("C10162");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlFooter.add(lblDataNumber, gridBagConstraints);

		lblBodyNumber.setLangMessageID("C10268");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlFooter.add(lblBodyNumber, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

	}

	/**
	 * Forwards the edit action, from the button or F4, to the controller and passes no arguments.
	 */
	private void btnEditDataItemActionPerformed() {
		ctrl.editDataItem();
	}

	/**
	 * Forwards the remake action, from the button or F3. No table or field value is passed, so the
	 * controller has to obtain whatever data it needs by other means.
	 */
	private void btnRemakeFileActionPerformed() {
		ctrl.remakeFile();
	}

	/**
	 * Forwards the new-file action, from the button or F2.
	 */
	private void btnNewFileActionPerformed() {
		ctrl.newFile();
	}

	/**
	 * Forwards the save action, from the button or F8. Like the other handlers, it adds no checks
	 * of its own before delegating.
	 */
	private void btnSaveFileActionPerformed() {
		ctrl.saveFile();
	}
}
