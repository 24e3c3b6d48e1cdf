/*
 * Builds a fixed 800x600 Swing form for composing search conditions and hands every user action to
 * the controller passed to the constructor. initComponents stacks six rows in the outer
 * GridBagLayout: a top strip with two date calendars and two buttons, a separator, a row with two
 * lookup tables, a group of comparison buttons and a data-input table, a row of read-only fields
 * and combo boxes that spell out one condition, a row with add/modify/delete buttons, and a result
 * table. Every listener either calls one ctrl method directly or goes through
 * compareActionPerformed. Either way the wait cursor is shown for the duration of the call. The
 * controls are package-private fields, so code in the same package can reach them directly.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * ??f??????z?????
 */

public class GL0360JournalizingSearchPanel extends TPanelBusiness {

	/** ??????? */
	private static final long serialVersionUID = 6042311786995643191L;

	/** ???????????? */
	private GL0360JournalizingSearchPanelCtrl ctrl;

	/** ??? */
	TButton btnAdd;

	/** ????? */
	TButton btnBigger;

	/** ?????? */
	TButton btnBiggerEqual;

	/** ?? */
	TButton btnDelete;

	/** ?? */
	TButton btnEqual;

	/** ??? */
	TButton btnExclude;

	/** IN */
	TButton btnIN;

	/** ???? */
	TButton btnInclude;

	/** ?? */
	TButton btnModify;

	/** NOT IN */
	TButton btnNOTIN;

	/** ???? */
	TButton btnNotEqual;

	/** ???? */
	TButton btnSearch;

	/** ??? */
	TButton btnSmaller;

	/** ?????? */
	TButton btnSmallerEqual;

	/** ????? */
	TButton btnTermsSetting;

	/** ??????? */
	TComboBox cmbJointMark;

	/** ?????????? */
	TComboBox cmbLeftParenthesisDivision;

	/** ?????????? */
	TComboBox cmbRightParenthesisDivision;

	/** ????????????? */
	TLabelField ctrlSearchTerms;

	/** in????J???????from?J?????????to?J???? */
	TLabelPopupCalendar dtBeginSlipDate;
	/**
	 * End of the date range that begins with dtBeginSlipDate; placed right after it in leftPanel
	 * with its own narrow 15-pixel label.
	 */
	TLabelPopupCalendar dtEndSlipDate;

	/**
	 * Top strip, pinned at 800x40 and laid out with BorderLayout: the date pair sits in a panel on
	 * the WEST side and the two action buttons in a panel on the EAST side.
	 */
	TPanel pnlButton;
	/**
	 * Holds ssDataInput alone, pinned at 290x280, as the rightmost block of pnlDetail1.
	 */
	TPanel pnlDataInput;
	/**
	 * pnlDetail1 to pnlDetail4 are the four content rows under the separator, added to the outer
	 * grid at gridy 2, 3, 4 and 5 in that order.
	 */
	TPanel pnlDetail1;
	TPanel pnlDetail2;
	TPanel pnlDetail3;
	TPanel pnlDetail4;
	/**
	 * pnlItemClassification and pnlItemName each wrap a single table in an X_AXIS BoxLayout, so
	 * the table is stretched to the panel's fixed 150x280.
	 */
	TPanel pnlItemClassification;
	TPanel pnlItemName;
	/**
	 * pnlMultiSelection and pnlSingleSelection are the two titled button groups stacked inside
	 * pnlSelection, single at row 0 and multi at row 1.
	 */
	TPanel pnlMultiSelection;
	TPanel pnlSelection;
	TPanel pnlSingleSelection;
	JSeparator sprButton;
	/**
	 * Tables hide some columns at setup: ssItemClassification shows only column 1, ssItemName only
	 * column 1, and ssJournalizingSearch hides columns 0, 1, 2 and 10.
	 */
	TTable ssItemClassification;
	TTable ssItemName;
	TTable ssDataInput;
	TTable ssJournalizingSearch;
	/**
	 * These text fields are made non-editable and get tab number -1 in initComponents, so the user
	 * cannot type into them.
	 */
	TTextField txtCompareParenthesis;
	TTextField txtData;
	TTextField txtItemClassification;
	TTextField txtItemName;
	TTextField txtSearchTerms;

	/**
	 * Creates new form GL0360JournalizingSearchPanel.
	 *
	 * @param controller ????????????
	 */
	public GL0360JournalizingSearchPanel(GL0360JournalizingSearchPanelCtrl controller) {
		// Stored before any component exists; the listeners read this field each time an event
		// fires, not when they are created.
		ctrl = controller;
		initComponents();
		// Runs only after initComponents, so whatever the base class does in initPanel sees the
		// finished component tree and all fields set.
		super.initPanel();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	protected void initComponents() {

		// Every component is created before any is configured, because later steps refer to other
		// fields, for example the BoxLayout constructors that take their own panel and the
		// listeners that call methods on other buttons.
		pnlButton = new TPanel();
		dtBeginSlipDate = new TLabelPopupCalendar();
		dtEndSlipDate = new TLabelPopupCalendar();
		btnSearch = new TButton();
		btnTermsSetting = new TButton();
		sprButton = new JSeparator();
		pnlDetail1 = new TPanel();
		pnlItemClassification = new TPanel();
		ssItemClassification = new TTable();
		pnlDataInput = new TPanel();
		ssDataInput = new TTable();
		pnlItemName = new TPanel();
		ssItemName = new TTable();
		pnlSelection = new TPanel();
		pnlSingleSelection = new TPanel();
		btnSmaller = new TButton();
		btnBigger = new TButton();
		btnSmallerEqual = new TButton();
		btnBiggerEqual = new TButton();
		btnEqual = new TButton();
		btnNotEqual = new TButton();
		btnInclude = new TButton();
		btnExclude = new TButton();
		pnlMultiSelection = new TPanel();
		btnIN = new TButton();
		btnNOTIN = new TButton();
		pnlDetail2 = new TPanel();
		cmbLeftParenthesisDivision = new TComboBox();
		txtItemClassification = new TTextField();
		txtItemName = new TTextField();
		txtCompareParenthesis = new TTextField();
		cmbRightParenthesisDivision = new TComboBox();
		cmbJointMark = new TComboBox();
		txtData = new TTextField();
		pnlDetail3 = new TPanel();
		ctrlSearchTerms = new TLabelField();
		txtSearchTerms = new TTextField();
		btnAdd = new TButton();
		btnModify = new TButton();
		btnDelete = new TButton();
		pnlDetail4 = new TPanel();
		ssJournalizingSearch = new TTable();

		// Outer grid rows, top to bottom: pnlButton (row 0, since it is added first with relative
		// placement), sprButton (1), pnlDetail1 (2), pnlDetail2 (3), pnlDetail3 (4), pnlDetail4
		// (5).
		setLayout(new GridBagLayout());

		// Equal maximum, minimum and preferred sizes pin the form at 800x600 whatever layout
		// manager holds it; the same triple is used throughout to fix each child's size.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		pnlButton.setLayout(new BorderLayout());

		// ??????????????
		final JPanel leftPanel = new JPanel(new GridBagLayout());
		// The left half of the top strip is pinned at 400x40.
		leftPanel.setMaximumSize(new Dimension(400, 40));
		leftPanel.setMinimumSize(new Dimension(400, 40));
		leftPanel.setPreferredSize(new Dimension(400, 40));

		// Tab numbers run from 1 here to 24 on btnTermsSetting and set the traversal order;
		// read-only fields use -1 instead of a place in that sequence.
		dtBeginSlipDate.setLabelSize(80);
		dtBeginSlipDate.setLangMessageID("C00599");
		dtBeginSlipDate.setTabControlNo(1);
		dtBeginSlipDate.getCalendar().requestFocus();
		// A fresh GridBagConstraints is made for each component so every field starts from its
		// default and no gridx, fill or anchor leaks over from the previous component.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(15, 5, 5, 0);
		leftPanel.add(dtBeginSlipDate, gridBagConstraints);

		// Left-aligned short label so the end calendar reads as a continuation of the begin
		// calendar; the 100-pixel right inset in its constraints keeps space to its right inside
		// leftPanel.
		dtEndSlipDate.setLabelHAlignment(SwingConstants.LEFT);
		dtEndSlipDate.setLabelSize(15);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(15, 0, 5, 100);
		leftPanel.add(dtEndSlipDate, gridBagConstraints);

		pnlButton.add(leftPanel, BorderLayout.WEST);

		// ??????????????
		final JPanel rightPanel = new JPanel(new GridBagLayout());
		leftPanel.setMaximumSize(new Dimension(400, 40));
		leftPanel.setMinimumSize(new Dimension(400, 40));
		leftPanel.setPreferredSize(new Dimension(400, 40));

		btnSearch.setLangMessageID("C00155");
		// F1 is the shortcut key for search and F11 for the terms button below; the form also uses
		// F2, F4 and F5 for the add, modify and delete buttons.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(120, 25));
		btnSearch.setMinimumSize(new Dimension(120, 25));
		btnSearch.setPreferredSize(new Dimension(120, 25));
		// Tab numbers 23 and 24 make these two top-right buttons the last stops, after the result
		// table (22).
		btnSearch.setTabControlNo(23);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				// Wait cursor, synchronous controller call, default cursor: the same three steps
				// wrap every controller call in this class. With no finally block, an exception
				// thrown by the call skips the reset and leaves the wait cursor showing.
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.searchResult();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 5, 5, 5);
		// Default constraints in rightPanel place the two buttons side by side in the order they
		// are added, search first.
		rightPanel.add(btnSearch, gridBagConstraints);

		btnTermsSetting.setLangMessageID("C10546");
		btnTermsSetting.setShortcutKey(KeyEvent.VK_F11);
		btnTermsSetting.setMaximumSize(new Dimension(120, 25));
		btnTermsSetting.setMinimumSize(new Dimension(120, 25));
		btnTermsSetting.setPreferredSize(new Dimension(120, 25));
		btnTermsSetting.setTabControlNo(24);
		btnTermsSetting.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.termsNameSetting();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 5, 5, 5);
		rightPanel.add(btnTermsSetting, gridBagConstraints);

		pnlButton.add(rightPanel, BorderLayout.EAST);

		// Every row of the outer grid gets a 5-pixel left inset and WEST anchor, which keeps all
		// rows lined up on the same left edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// Thin 800x3 rule that separates the top strip from the detail rows.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// pnlDetail1 gets its layout later, from the GroupLayout built once its four child panels
		// are filled.
		pnlDetail1.setMaximumSize(new Dimension(800, 300));
		pnlDetail1.setMinimumSize(new Dimension(800, 300));
		pnlDetail1.setPreferredSize(new Dimension(800, 300));

		// A single-child X_AXIS BoxLayout makes the table take the whole 150x280 of its panel.
		pnlItemClassification.setLayout(new BoxLayout(pnlItemClassification, BoxLayout.X_AXIS));
		pnlItemClassification.setMaximumSize(new Dimension(150, 280));
		pnlItemClassification.setMinimumSize(new Dimension(150, 280));
		pnlItemClassification.setPreferredSize(new Dimension(150, 280));

		ssItemClassification.setTabControlNo(3);
		// Only column 1 stays visible once columns 0 and 2 are hidden; it is given a width of 14
		// characters, the same as in ssItemName.
		ssItemClassification.setVisibleColumns(2);
		ssItemClassification.setCharWidth(1, 14);
		ssItemClassification.setRowLabelDisplay(false);
		ssItemClassification.setColumnHidden(0, true);
		ssItemClassification.setColumnHidden(2, true);
		// Listens for cell traversal rather than row selection, so selectItemClassification is
		// called each time the current cell moves in this table.
		ssItemClassification.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(final JCTraverseCellEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.selectItemClassification();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlItemClassification.add(ssItemClassification);

		pnlDataInput.setLayout(new BoxLayout(pnlDataInput, BoxLayout.X_AXIS));
		pnlDataInput.setMaximumSize(new Dimension(290, 280));
		pnlDataInput.setMinimumSize(new Dimension(290, 280));
		pnlDataInput.setPreferredSize(new Dimension(290, 280));

		// Tab 15 puts the data-input table after all the comparison buttons (5 to 14) and before
		// the condition-row combo boxes (16 to 18).
		ssDataInput.setTabControlNo(15);
		ssDataInput.setRowLabelDisplay(false);
		// When a cell enters edit mode and its editor is a JTextField, the whole existing text is
		// selected, so typing replaces the value instead of appending to it; other editor types
		// are left as they are.
		ssDataInput.addEditCellListener(new JCEditCellAdapter() {

			public void editCell(final JCEditCellEvent evt) {
				Component c = evt.getEditingComponent();
				if (c instanceof JTextField) {
					((JTextField) c).selectAll();
				}
			}
		});
		pnlDataInput.add(ssDataInput);

		pnlItemName.setLayout(new BoxLayout(pnlItemName, BoxLayout.X_AXIS));
		pnlItemName.setMaximumSize(new Dimension(150, 280));
		pnlItemName.setMinimumSize(new Dimension(150, 280));
		pnlItemName.setPreferredSize(new Dimension(150, 280));

		ssItemName.setTabControlNo(4);
		// Columns 0 and 2 to 6 are hidden, so column 1 is the only one visible, sized to 14
		// characters like the classification table.
		ssItemName.setCharWidth(1, 14);
		ssItemName.setRowLabelDisplay(false);
		ssItemName.setColumnHidden(0, true);
		ssItemName.setColumnHidden(2, true);
		ssItemName.setColumnHidden(3, true);
		ssItemName.setColumnHidden(4, true);
		ssItemName.setColumnHidden(5, true);
		ssItemName.setColumnHidden(6, true);
		// Same traversal hook as the classification table, calling selectItemName each time the
		// current cell changes.
		ssItemName.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(final JCTraverseCellEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.selectItemName();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlItemName.add(ssItemName);

		// pnlSelection is pinned at 150x200 and stacks the single-value and multi-value button
		// groups.
		pnlSelection.setLayout(new GridBagLayout());
		pnlSelection.setMaximumSize(new Dimension(150, 200));
		pnlSelection.setMinimumSize(new Dimension(150, 200));
		pnlSelection.setPreferredSize(new Dimension(150, 200));

		pnlSingleSelection.setLayout(new GridBagLayout());
		// The titled border is created with an empty title string.
		pnlSingleSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSingleSelection.setLangMessageID("C01237");
		pnlSingleSelection.setMaximumSize(new Dimension(148, 151));
		pnlSingleSelection.setMinimumSize(new Dimension(148, 151));
		pnlSingleSelection.setPreferredSize(new Dimension(148, 151));

		// Single-value buttons form a two-column grid: smaller/bigger on row 0,
		// smaller-equal/bigger-equal on row 1, equal/not-equal on row 2, then include and exclude
		// each spanning both columns on rows 3 and 4.
		btnSmaller.setLangMessageID("C01533");
		btnSmaller.setMaximumSize(new Dimension(50, 20));
		btnSmaller.setMinimumSize(new Dimension(50, 20));
		btnSmaller.setPreferredSize(new Dimension(50, 20));
		btnSmaller.setTabControlNo(5);
		btnSmaller.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				// Each comparison button passes its own controller constant together with its
				// current text, read at click time, so the name handed over is whatever label the
				// button shows.
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_SMALLER, btnSmaller.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Left-column buttons get 10-pixel side insets while right-column ones get none, which
		// puts a 10-pixel gap between the two columns.
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSingleSelection.add(btnSmaller, gridBagConstraints);

		btnBigger.setLangMessageID("C01534");
		btnBigger.setMaximumSize(new Dimension(50, 20));
		btnBigger.setMinimumSize(new Dimension(50, 20));
		btnBigger.setPreferredSize(new Dimension(50, 20));
		btnBigger.setTabControlNo(6);
		btnBigger.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_LARGER, btnBigger.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		// btnSmaller and btnBigger both use relative placement, so btnBigger lands in the cell
		// right after btnSmaller on row 0.
		pnlSingleSelection.add(btnBigger, gridBagConstraints);

		btnSmallerEqual.setLangMessageID("C01535");
		btnSmallerEqual.setMaximumSize(new Dimension(50, 20));
		btnSmallerEqual.setMinimumSize(new Dimension(50, 20));
		btnSmallerEqual.setPreferredSize(new Dimension(50, 20));
		btnSmallerEqual.setTabControlNo(7);
		btnSmallerEqual.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_SMALLER_EQUALS, btnSmallerEqual.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSingleSelection.add(btnSmallerEqual, gridBagConstraints);

		btnBiggerEqual.setLangMessageID("C01536");
		btnBiggerEqual.setMaximumSize(new Dimension(50, 20));
		btnBiggerEqual.setMinimumSize(new Dimension(50, 20));
		btnBiggerEqual.setPreferredSize(new Dimension(50, 20));
		btnBiggerEqual.setTabControlNo(8);
		btnBiggerEqual.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_LARGER_EQUALS, btnBiggerEqual.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSingleSelection.add(btnBiggerEqual, gridBagConstraints);

		btnEqual.setLangMessageID("C01537");
		btnEqual.setMaximumSize(new Dimension(50, 20));
		btnEqual.setMinimumSize(new Dimension(50, 20));
		btnEqual.setPreferredSize(new Dimension(50, 20));
		btnEqual.setTabControlNo(9);
		btnEqual.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_EQUALS, btnEqual.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSingleSelection.add(btnEqual, gridBagConstraints);

		btnNotEqual.setLangMessageID("C01538");
		btnNotEqual.setMaximumSize(new Dimension(50, 20));
		btnNotEqual.setMinimumSize(new Dimension(50, 20));
		btnNotEqual.setPreferredSize(new Dimension(50, 20));
		btnNotEqual.setTabControlNo(10);
		btnNotEqual.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_EQUALS, btnNotEqual.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSingleSelection.add(btnNotEqual, gridBagConstraints);

		btnInclude.setLangMessageID("C00461");
		btnInclude.setMaximumSize(new Dimension(115, 20));
		btnInclude.setMinimumSize(new Dimension(115, 20));
		btnInclude.setPreferredSize(new Dimension(115, 20));
		btnInclude.setTabControlNo(11);
		btnInclude.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_INCLUDE, btnInclude.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// Spanning two columns with horizontal fill and the same insets, include and exclude are
		// stretched to the same width even though their preferred widths differ (115 and 121).
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSingleSelection.add(btnInclude, gridBagConstraints);

		btnExclude.setLangMessageID("C00460");
		btnExclude.setMaximumSize(new Dimension(121, 20));
		btnExclude.setMinimumSize(new Dimension(121, 20));
		btnExclude.setPreferredSize(new Dimension(121, 20));
		btnExclude.setTabControlNo(12);
		btnExclude.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_INCLUDE, btnExclude.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlSingleSelection.add(btnExclude, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlSelection.add(pnlSingleSelection, gridBagConstraints);

		// The multi-value group has no pinned size; it is added with horizontal fill so it takes
		// the width of the single-value group above it.
		pnlMultiSelection.setLayout(new GridBagLayout());
		pnlMultiSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlMultiSelection.setLangMessageID("C01308");

		btnIN.setLangMessageID("C01539");
		btnIN.setMaximumSize(new Dimension(88, 20));
		btnIN.setMinimumSize(new Dimension(88, 20));
		btnIN.setPreferredSize(new Dimension(88, 20));
		btnIN.setTabControlNo(13);
		btnIN.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_IN, btnIN.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Rows 0 to 2 of this grid stay empty and GridBagLayout gives empty rows no height, so IN
		// and NOT IN still sit at the top of the group.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlMultiSelection.add(btnIN, gridBagConstraints);

		btnNOTIN.setLangMessageID("C01540");
		btnNOTIN.setMaximumSize(new Dimension(88, 20));
		btnNOTIN.setMinimumSize(new Dimension(88, 20));
		btnNOTIN.setPreferredSize(new Dimension(88, 20));
		btnNOTIN.setTabControlNo(14);
		btnNOTIN.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				compareActionPerformed(GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_IN, btnNOTIN.getText());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlMultiSelection.add(btnNOTIN, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlSelection.add(pnlMultiSelection, gridBagConstraints);

		// Horizontally pnlDetail1 runs: container gap, classification, related gap, item name,
		// related gap, selection, a stretchable gap of at least 8, data input, container gap. Each
		// panel is held at its preferred width. The 150+150+150+290 = 740 pixels of panels leave
		// the rest of the 800 to the gaps, and the stretchable gap takes up any slack, pushing the
		// data-input table to the right edge.
		final GroupLayout pnlDetail1Layout = new GroupLayout(pnlDetail1);
		pnlDetail1.setLayout(pnlDetail1Layout);
		pnlDetail1Layout.setHorizontalGroup(pnlDetail1Layout.createParallelGroup(GroupLayout.LEADING).add(
			pnlDetail1Layout.createSequentialGroup().addContainerGap().add(pnlItemClassification,
				GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addPreferredGap(
				LayoutStyle.RELATED).add(pnlItemName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(pnlSelection,
				GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, 8, Short.MAX_VALUE).add(pnlDataInput,
				GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// Vertically the four panels share one parallel group, each allowed to grow to the row
		// height; pnlSelection and pnlItemClassification give 280 as their preferred height and
		// pnlSelection is added with an explicit alignment argument.
		pnlDetail1Layout.setVerticalGroup(pnlDetail1Layout.createParallelGroup(GroupLayout.LEADING).add(
			pnlDetail1Layout.createSequentialGroup().addContainerGap().add(pnlDetail1Layout.createParallelGroup(
				GroupLayout.LEADING).add(pnlDataInput, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE).add(2, pnlSelection, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE).add(
				pnlItemName,
				GroupLayout.DEFAULT_SIZE,
				GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE).add(pnlItemClassification, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)).addContainerGap()));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());
		pnlDetail2.setMaximumSize(new Dimension(800, 25));
		pnlDetail2.setMinimumSize(new Dimension(800, 25));
		pnlDetail2.setPreferredSize(new Dimension(800, 25));

		// Left-parenthesis choices are none, one or two levels; the model selects its first entry,
		// so a new condition starts with no parenthesis.
		cmbLeftParenthesisDivision.setModel(new DefaultComboBoxModel<String>(new String[] { "", "(", "((" }));
		cmbLeftParenthesisDivision.setMaximumSize(new Dimension(60, 20));
		cmbLeftParenthesisDivision.setMinimumSize(new Dimension(60, 20));
		cmbLeftParenthesisDivision.setPreferredSize(new Dimension(60, 20));
		cmbLeftParenthesisDivision.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		// Only this first cell is anchored to the line start; the other cells in pnlDetail2 use
		// the default center anchor.
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(cmbLeftParenthesisDivision, gridBagConstraints);

		// Read across gridx 0 to 6, the row spells out one condition: left parenthesis, item
		// classification, item name, comparison, data, right parenthesis, joint mark. The four
		// text fields are read-only and are not tab stops.
		txtItemClassification.setEditable(false);
		txtItemClassification.setMaxLength(30);
		txtItemClassification.setMaximumSize(new Dimension(135, 20));
		txtItemClassification.setMinimumSize(new Dimension(135, 20));
		txtItemClassification.setPreferredSize(new Dimension(135, 20));
		txtItemClassification.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(txtItemClassification, gridBagConstraints);

		txtItemName.setEditable(false);
		txtItemName.setMaxLength(30);
		txtItemName.setMaximumSize(new Dimension(135, 20));
		txtItemName.setMinimumSize(new Dimension(135, 20));
		txtItemName.setPreferredSize(new Dimension(135, 20));
		txtItemName.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(txtItemName, gridBagConstraints);

		txtCompareParenthesis.setEditable(false);
		// Comparison text is capped at 8 characters and the data field below at 255.
		txtCompareParenthesis.setMaxLength(8);
		txtCompareParenthesis.setMaximumSize(new Dimension(80, 20));
		txtCompareParenthesis.setMinimumSize(new Dimension(80, 20));
		txtCompareParenthesis.setPreferredSize(new Dimension(80, 20));
		txtCompareParenthesis.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(txtCompareParenthesis, gridBagConstraints);

		txtData.setEditable(false);
		txtData.setMaxLength(255);
		txtData.setMaximumSize(new Dimension(185, 20));
		txtData.setMinimumSize(new Dimension(185, 20));
		txtData.setPreferredSize(new Dimension(185, 20));
		txtData.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(txtData, gridBagConstraints);

		// Right-parenthesis choices mirror the left ones, from none up to two closing levels.
		cmbRightParenthesisDivision.setModel(new DefaultComboBoxModel<String>(new String[] { "", ")", "))" }));
		cmbRightParenthesisDivision.setMaximumSize(new Dimension(60, 20));
		cmbRightParenthesisDivision.setMinimumSize(new Dimension(60, 20));
		cmbRightParenthesisDivision.setPreferredSize(new Dimension(60, 20));
		cmbRightParenthesisDivision.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(cmbRightParenthesisDivision, gridBagConstraints);

		// Joint mark choices are AND, OR and END; AND, as the first entry, is selected by default.
		cmbJointMark.setModel(new DefaultComboBoxModel<String>(new String[] { "AND", "OR", "END" }));
		cmbJointMark.setMaximumSize(new Dimension(60, 20));
		cmbJointMark.setMinimumSize(new Dimension(60, 20));
		cmbJointMark.setPreferredSize(new Dimension(60, 20));
		cmbJointMark.setTabControlNo(18);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail2.add(cmbJointMark, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());
		pnlDetail3.setMaximumSize(new Dimension(800, 25));
		pnlDetail3.setMinimumSize(new Dimension(800, 25));
		pnlDetail3.setPreferredSize(new Dimension(800, 25));

		// Read-only labelled field, 120 wide with a 53-pixel label and a 10-character limit,
		// followed by a read-only 200-wide text field.
		ctrlSearchTerms.setEditable(false);
		ctrlSearchTerms.setFieldSize(120);
		ctrlSearchTerms.setLabelSize(53);
		ctrlSearchTerms.setLangMessageID("C01060");
		ctrlSearchTerms.setMaxLength(10);
		ctrlSearchTerms.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 13, 5, 10);
		pnlDetail3.add(ctrlSearchTerms, gridBagConstraints);

		txtSearchTerms.setEditable(false);
		txtSearchTerms.setMaxLength(30);
		txtSearchTerms.setMaximumSize(new Dimension(200, 20));
		txtSearchTerms.setMinimumSize(new Dimension(200, 20));
		txtSearchTerms.setPreferredSize(new Dimension(200, 20));
		txtSearchTerms.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail3.add(txtSearchTerms, gridBagConstraints);

		btnAdd.setLangMessageID("C03263");
		// F2 adds; modify (F4) and delete (F5) start disabled, so at first Add is the only button
		// in this row that responds.
		btnAdd.setShortcutKey(KeyEvent.VK_F2);
		btnAdd.setMaximumSize(new Dimension(110, 20));
		btnAdd.setMinimumSize(new Dimension(110, 20));
		btnAdd.setPreferredSize(new Dimension(110, 20));
		btnAdd.setTabControlNo(19);
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Add, modify and delete each go straight to the matching controller method,
				// wrapped in the wait cursor.
				ctrl.btnAddActionPerformed();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 15, 5, 10);
		pnlDetail3.add(btnAdd, gridBagConstraints);

		btnModify.setLangMessageID("C00482");
		btnModify.setShortcutKey(KeyEvent.VK_F4);
		btnModify.setMaximumSize(new Dimension(110, 20));
		btnModify.setMinimumSize(new Dimension(110, 20));
		btnModify.setPreferredSize(new Dimension(110, 20));
		btnModify.setTabControlNo(20);
		btnModify.setEnabled(false);
		btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnModifyActionPerformed();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail3.add(btnModify, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 20));
		btnDelete.setMinimumSize(new Dimension(110, 20));
		btnDelete.setPreferredSize(new Dimension(110, 20));
		btnDelete.setTabControlNo(21);
		btnDelete.setEnabled(false);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDeleteActionPerformed();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail3.add(btnDelete, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new BoxLayout(pnlDetail4, BoxLayout.X_AXIS));
		pnlDetail4.setMaximumSize(new Dimension(800, 194));
		pnlDetail4.setMinimumSize(new Dimension(800, 194));
		pnlDetail4.setPreferredSize(new Dimension(800, 194));

		// Result table is tab stop 22 and hides columns 0, 1, 2 and 10.
		ssJournalizingSearch.setTabControlNo(22);
		ssJournalizingSearch.setRowLabelDisplay(false);
		ssJournalizingSearch.setColumnHidden(0, true);
		ssJournalizingSearch.setColumnHidden(1, true);
		ssJournalizingSearch.setColumnHidden(2, true);
		ssJournalizingSearch.setColumnHidden(10, true);
		// Traversal in the result table calls selectSsJournalizingSearch each time the current
		// cell moves.
		ssJournalizingSearch.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(final JCTraverseCellEvent evt) {
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.selectSsJournalizingSearch();
				GL0360JournalizingSearchPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlDetail4.add(ssJournalizingSearch);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		// This is the only outer row with weights and fill BOTH, so it alone takes any spare
		// height. Fixed heights 40+3+300+25+25+194 plus its 10-pixel bottom inset make 597 of the
		// 600 pixels, so the remaining 3 pixels go to this row.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail4, gridBagConstraints);

	}// </editor-fold>//GEN-END:initComponents

	/**
	 * ??????????
	 * 
	 * @param type
	 * @param name
	 */
	private void compareActionPerformed(int type, String name) {
		// Shared by all ten comparison buttons: type is the controller's constant for the operator
		// and name is the clicked button's label.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Both setters run before viewSsDataInput, so that call happens only after this click's
		// type and name are stored in the controller.
		ctrl.setCompareType(type);
		ctrl.setCompareName(name);
		ctrl.viewSsDataInput();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
