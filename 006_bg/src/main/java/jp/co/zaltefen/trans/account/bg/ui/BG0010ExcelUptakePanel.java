/*
 * Builds the Swing screen for taking in Excel files: a fixed-position button bar, a separator, a
 * header with an add-or-overwrite choice, an error-list checkbox and two folder fields, then a
 * label and a table of files. The constructor stores the controller, builds the components, sets
 * up the table columns and finally calls the parent panel setup. Each of the three buttons shows a
 * wait cursor, moves focus to the reading button, hands the work to the controller (readData,
 * delete or doEnter) and then restores the default cursor.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.bizui.TFolderSettingField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * Excel uptake panel
 */
public class BG0010ExcelUptakePanel extends TPanelBusiness {

	/** Delete button */
	public TButton btnDelete;

	/** Execution button */
	public TButton btnExecution;

	/** Reading button */
	public TButton btnReading;

	/** Uptake folder */
	public TFolderSettingField ctrlUptakeFolder;

	/** Evacuation folder */
	public TFolderSettingField ctrlEvacuationFolder;

	/** Error list */
	public TCheckBox chkErrorListing;

	/** Button panel */
	public TPanel pnlButton;

	/** Uptake method panel */
	public TPanel pnlUptakeMethod;

	/** Details panel */
	public TPanel pnlDetail;

	/** Header panel */
	public TPanel pnlHeader;

	/** Addition */
	public TRadioButton rdoAddition;

	/** Overwrite */
	public TRadioButton rdoOverwrite;

	/** Separator */
	public javax.swing.JSeparator sep;

	/** Label for file list control */
	public TLabel lblListOfUptakeExcelFiles;

	/** Spreadsheet of uptake files */
	public TTable ssJournal;

	/** Button group */
	public ButtonGroup buttonGroup;

	/** Controller */
	public BG0010ExcelUptakePanelCtrl ctrl;

	/**
	 * Constructor
	 * @param ctrl
	 */
	public BG0010ExcelUptakePanel(BG0010ExcelUptakePanelCtrl ctrl) {

		// The button listeners read this field when clicked, because the constructor parameter is
		// not in scope inside initComponents.
		this.ctrl = ctrl;
		initComponents();

		// Must follow initComponents, since ssJournal is only created there and would still be
		// null before it.
		initSpreadSheet();

		// Runs last, once every child component exists and is added.
		super.initPanel();
	}

	/**
	 * Initialize spreadsheet
	 */
	public void initSpreadSheet() {

		// Column labels are message IDs that pair by index with the widths below, so both arrays
		// must stay eight entries long.
		String[] columnLabelMessageIDs = new String[] {
			"",
			"C03269",
			"C01940",
			"C03238",
			"C03343",
			"C03270",
			"C03271",
			"C03272" };

		// The second column (label C03269) gets width 12 and the third (C01940) gets width 4,
		// matched by position in the two arrays.
		int[] columnWidths = { 2, 12, 4, 8, 12, 7, 6, 6 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
	}

	/**
	 * Initialize components
	 */
	public void initComponents() {
		// A fresh GridBagConstraints is made for each child so that settings such as fill or
		// weights do not carry over from one row to the next.
		GridBagConstraints gc;

		buttonGroup = new javax.swing.ButtonGroup();
		sep = new javax.swing.JSeparator();
		pnlButton = new TMainHeaderPanel();
		btnReading = new TButton();
		btnDelete = new TImageButton(IconType.DELETE);
		btnExecution = new TButton();
		pnlHeader = new TPanel();
		ctrlUptakeFolder = new TFolderSettingField();
		ctrlEvacuationFolder = new TFolderSettingField();
		pnlUptakeMethod = new TPanel();
		rdoAddition = new TRadioButton();
		rdoOverwrite = new TRadioButton();
		chkErrorListing = new TCheckBox();
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		lblListOfUptakeExcelFiles = new TLabel();

		setLayout(new GridBagLayout());

		// With a null layout every child needs an explicit size and location, so the buttons are
		// placed by coordinates.
		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));
		btnReading.setLangMessageID("C03260");
		btnReading.setSize(25, 110);
		// Tab order runs 1 to 9: the radios, checkbox and folders first, then the table, then
		// these three buttons.
		btnReading.setTabControlNo(7);
		btnReading.setShortcutKey(java.awt.event.KeyEvent.VK_F1);
		btnReading.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Reading button
				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
				// Focus is moved to the reading button before the controller runs, and the delete
				// and execution handlers do the same.
				btnReading.grabFocus();

				ctrl.readData();

				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			}
		});

		btnReading.setLocation(90, 10);
		pnlButton.add(btnReading);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setSize(25, 110);
		btnDelete.setTabControlNo(8);
		btnDelete.setShortcutKey(java.awt.event.KeyEvent.VK_F2);
		btnDelete.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Delete button
				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
				btnReading.grabFocus();

				ctrl.delete();

				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			}
		});

		// Places delete 5 pixels right of reading on the same row; if reading keeps width 25,
		// delete starts at x = 90 + 25 + 5 = 120.
		btnDelete.setLocation(
			btnReading.getX() + btnReading.getWidth() + 5,
			btnReading.getY());

		pnlButton.add(btnDelete);

		btnExecution.setLangMessageID("C00218");
		btnExecution.setMargin(new Insets(0, 0, 0, 0));
		btnExecution.setSize(25, 110);
		btnExecution.setTabControlNo(9);
		btnExecution.setShortcutKey(java.awt.event.KeyEvent.VK_F9);
		btnExecution.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Execution button
				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
				btnReading.grabFocus();

				ctrl.doEnter();

				setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			}
		});

		// Leaves a 305-pixel gap after delete, which pushes the execution button toward the right
		// of the bar while keeping the same y.
		btnExecution.setLocation(
			btnDelete.getX() + btnDelete.getWidth() + 305,
			btnReading.getY());
		pnlButton.add(btnExecution);

		// No gridx or gridy is set here, so the bar takes the first cell; the weight and
		// horizontal fill stretch it across the width.
		gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		this.add(pnlButton, gc);

		TGuiUtil.setComponentSize(sep, new Dimension(800, 3));
		// The separator goes in row 1, directly under the button bar, and is also stretched
		// horizontally.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 1.0;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		this.add(sep, gc);

		pnlHeader.setLayout(null);
		TGuiUtil.setComponentSize(pnlHeader, new Dimension(800, 105));
		pnlUptakeMethod.setLayout(null);
		pnlUptakeMethod.setLangMessageID("C03262");
		TGuiUtil.setComponentSize(pnlUptakeMethod, new Dimension(250, 45));
		rdoAddition.setLangMessageID("C03263");
		TGuiUtil.setComponentSize(rdoAddition, new Dimension(100, 16));
		rdoAddition.setTabControlNo(1);
		// Addition is preselected; the button group set up below keeps only one of the two choices
		// selected at a time.
		rdoAddition.setSelected(true);
		rdoAddition.setLocation(10, 20);
		pnlUptakeMethod.add(rdoAddition);

		rdoOverwrite.setLangMessageID("C03264");
		TGuiUtil.setComponentSize(rdoOverwrite, new Dimension(100, 16));
		rdoOverwrite.setTabControlNo(2);
		// Overwrite sits 20 pixels right of addition on the same line.
		rdoOverwrite.setLocation(
			rdoAddition.getX() + rdoAddition.getWidth() + 20,
			rdoAddition.getY());

		pnlUptakeMethod.add(rdoOverwrite);

		buttonGroup.add(rdoAddition);
		buttonGroup.add(rdoOverwrite);

		pnlUptakeMethod.setLocation(150, 10);
		pnlHeader.add(pnlUptakeMethod);

		chkErrorListing.setLangMessageID("C03265");
		chkErrorListing.setTabControlNo(3);
		TGuiUtil.setComponentSize(chkErrorListing, new Dimension(240, 20));
		// With the method panel at x 150 and width 250, the checkbox lands at x = 150 + 250 + 50 =
		// 450 and y = 10 + 20 = 30.
		chkErrorListing.setLocation(
			pnlUptakeMethod.getX() + pnlUptakeMethod.getWidth() + 50,
			pnlUptakeMethod.getY() + 20);

		pnlHeader.add(chkErrorListing);

		ctrlUptakeFolder.setLangMessageID("C03266");
		ctrlUptakeFolder.setTabControlNo(4);

		// Goes just under the method panel: y = 10 + 45 + 5 = 60.
		ctrlUptakeFolder.setLocation(50, pnlUptakeMethod.getY() + pnlUptakeMethod.getHeight() + 5);

		pnlHeader.add(ctrlUptakeFolder);

		ctrlEvacuationFolder.setLangMessageID("C03267");
		ctrlEvacuationFolder.setTabControlNo(5);
		// Aligned with the uptake folder's x, with a 5-pixel gap below it.
		ctrlEvacuationFolder.setLocation(
			ctrlUptakeFolder.getX(),
			ctrlUptakeFolder.getY() + ctrlUptakeFolder.getHeight() + 5);

		pnlHeader.add(ctrlEvacuationFolder);

		// The header has no fill or weight, so it keeps its set 800 by 105 size and stays anchored
		// to the left in row 2.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);

		this.add(pnlHeader, gc);

		lblListOfUptakeExcelFiles.setLangMessageID("C03268");
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 5, 0, 0);

		this.add(lblListOfUptakeExcelFiles, gc);

		// A horizontal box layout lets the single table take up the whole detail panel.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlDetail, new Dimension(800, 417));
		ssJournal.setTabControlNo(6);
		pnlDetail.add(ssJournal);

		// This is the only row with a vertical weight and BOTH fill, so any extra height in the
		// window goes to the table.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 4;
		gc.insets = new Insets(5, 5, 10, 0);
		gc.fill = java.awt.GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.WEST;

		this.add(pnlDetail, gc);

	}

}
