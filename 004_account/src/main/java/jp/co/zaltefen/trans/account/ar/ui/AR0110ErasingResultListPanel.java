/*
 * Builds a list screen with a search header, an output button bar and an eight-column result
 * table. The header holds an input field, a from/to date pair and three mutually exclusive radio
 * buttons, and the table is bound to an editable vector data source. The panel holds no logic of
 * its own: each button and each newly selected radio button calls the controller's checkPanel()
 * and runs the matching controller action only when that returns true. The constructor must build
 * the components before configuring the table, because initSpreadSheet works on the table instance
 * that initComponents creates.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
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
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

public class AR0110ErasingResultListPanel extends TPanelBusiness {
	
	/** SerialVersionUID */
	private static final long serialVersionUID = -2564563446828191848L;
	
	/** Controller */
	private AR0110ErasingResultListPanelCtrl ctrl;
	
	/** JCVectorDataSource */
	JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
	
	TImageButton btnExcel;
	
	TImageButton btnPreview;
	
	TButton btnPrint;
	
	ButtonGroup btngrpSearch;
	
	TLabelField ctrlCashInAcceptNumber;
	
	TLabelPopupCalendar dtAccountDayFrom;
	
	TLabelPopupCalendar dtAccountDayTo;
	
	TPanel pnlButton;
	
	TPanel pnlDetail;
	
	TPanel pnlHead;
	
	TPanel pnlSearch;
	
	TRadioButton rdoAll;
	
	TRadioButton rdoSlipMakingSettlement;
	
	TRadioButton rdoSlipUncreated;
	
	JSeparator sprButton;
	
	TTable ssJournal;
	
	/**
	 * 消込検索一覧
	 * 
	 * @param ctrl
	 */
	AR0110ErasingResultListPanel(AR0110ErasingResultListPanelCtrl ctrl) {
		this.ctrl = ctrl;
		
		// Order matters: initSpreadSheet dereferences ssJournal, which is only non-null after
		// initComponents has run.
		initComponents();
		initSpreadSheet();
		initPanel();
	}
	
	/**
	 * SpreadSheet初期化
	 */
	private void initSpreadSheet() {
		// Eight header message IDs pair by index with the eight widths below, and setNumColumns(8)
		// must match both lengths or labels and data columns fall out of step.
		String[] columnLabelMessageIDs = { "C00324", "C02438", "C02439", "C02440", "C01879", "C02145", "C01326",
				"C10101" };
		int[] columnWidths = { 6, 10, 10, 10, 10, 20, 6, 10 };
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		
		ds.setNumColumns(8);
		ds.setNumRows(0);
		
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setDataSource(ds);
	}
	
	/**
	 * Builds and lays out the panel's components
	 */
	private void initComponents() {
		// Every component is created up front so that the layout code below can reference any of
		// them regardless of the order in which they are placed.
		btngrpSearch = new ButtonGroup();
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		pnlHead = new TPanel();
		ctrlCashInAcceptNumber = new TLabelField();
		dtAccountDayFrom = new TLabelPopupCalendar();
		dtAccountDayTo = new TLabelPopupCalendar();
		pnlSearch = new TPanel();
		rdoSlipUncreated = new TRadioButton();
		rdoSlipMakingSettlement = new TRadioButton();
		rdoAll = new TRadioButton();
		
		setLayout(new GridBagLayout());
		
		// Setting maximum, minimum and preferred size to the same 800x600 pins the panel to that
		// size under any layout manager that honours these hints.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());
		
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPrint.setLangMessageID("C00017");
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.setMaximumSize(new Dimension(120, 25));
		btnPrint.setMinimumSize(new Dimension(120, 25));
		btnPrint.setPreferredSize(new Dimension(120, 25));
		btnPrint.setTabControlNo(7);
		// The print button is laid out and wired like the others but starts hidden, so only
		// preview and Excel are visible until something calls setVisible(true).
		btnPrint.setVisible(false);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {
			
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// All three button handlers follow this pattern: show a wait cursor, move focus to
				// the button, validate with checkPanel, run the action only if validation passes,
				// then restore the default cursor.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPrint.grabFocus();
				if (ctrl.checkPanel()) {
					ctrl.doPrint();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			}
		});
		
		// Each button gets 10 px above, 5 px below and 10 px to its right; the last button, Excel,
		// uses 0 on the right so the row ends flush.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(8);
		btnPreview.addActionListener(new java.awt.event.ActionListener() {
			
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview.grabFocus();
				if (ctrl.checkPanel()) {
					ctrl.doPreview();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(9);
		btnExcel.addActionListener(new java.awt.event.ActionListener() {
			
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel.grabFocus();
				if (ctrl.checkPanel()) {
					ctrl.doExcel();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);
		
		// No gridx or gridy is set, so GridBagConstraints.RELATIVE places the button bar in the
		// first cell, above the header at gridy 1 and the table at gridy 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);
		pnlHead.setLayout(new GridBagLayout());
		
		pnlHead.setMaximumSize(new Dimension(800, 82));
		pnlHead.setMinimumSize(new Dimension(800, 82));
		pnlHead.setPreferredSize(new Dimension(800, 82));
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator spans five grid columns on row 0 of the header, sitting above the input
		// field and date controls that share row 1.
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHead.add(sprButton, gridBagConstraints);
		ctrlCashInAcceptNumber.setFieldSize(120);
		ctrlCashInAcceptNumber.setImeMode(false);
		ctrlCashInAcceptNumber.setLabelSize(85);
		ctrlCashInAcceptNumber.setLabelText("");
		ctrlCashInAcceptNumber.setLangMessageID("C02438");
		// Input is limited to 10 characters and the IME is turned off, so the field expects direct
		// single-byte entry.
		ctrlCashInAcceptNumber.setMaxLength(10);
		ctrlCashInAcceptNumber.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 47, 5, 0);
		pnlHead.add(ctrlCashInAcceptNumber, gridBagConstraints);
		dtAccountDayFrom.setLabelHAlignment(3);
		dtAccountDayFrom.setLabelSize(85);
		dtAccountDayFrom.setLangMessageID("C02439");
		dtAccountDayFrom.setTabControlNo(2);
		// Both calendars limit selectable dates to the range from 1900-01-01 to 2099-12-31, and
		// setValue(null) makes the field start empty rather than on a default date.
		dtAccountDayFrom.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtAccountDayFrom.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtAccountDayFrom.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHead.add(dtAccountDayFrom, gridBagConstraints);
		dtAccountDayTo.setLabelHAlignment(3);
		// The "to" date uses a 15 px label, against 85 px for the "from" date, because it sits
		// directly to its right in column 2 as the second half of a range.
		dtAccountDayTo.setLabelSize(15);
		dtAccountDayTo.setLangMessageID("C01333");
		dtAccountDayTo.setTabControlNo(3);
		dtAccountDayTo.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtAccountDayTo.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtAccountDayTo.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHead.add(dtAccountDayTo, gridBagConstraints);
		pnlSearch.setLayout(new GridBagLayout());
		
		pnlSearch.setLangMessageID("C02441");
		pnlSearch.setMaximumSize(new Dimension(300, 45));
		pnlSearch.setMinimumSize(new Dimension(300, 45));
		pnlSearch.setPreferredSize(new Dimension(300, 45));
		rdoSlipUncreated.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The ButtonGroup keeps exactly one of the three radios selected. Switching from one to
		// another fires DESELECTED on the old radio and SELECTED on the new one, and the SELECTED
		// check in each listener makes find run once per switch.
		btngrpSearch.add(rdoSlipUncreated);
		// This radio is selected before its listener is attached, so building the panel does not
		// trigger a search.
		rdoSlipUncreated.setSelected(true);
		rdoSlipUncreated.setLangMessageID("C02442");
		rdoSlipUncreated.setMargin(new Insets(0, 0, 0, 0));
		rdoSlipUncreated.setTabControlNo(4);
		rdoSlipUncreated.addItemListener(new java.awt.event.ItemListener() {
			
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED && ctrl.checkPanel()) {
					ctrl.find();
				}
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);
		pnlSearch.add(rdoSlipUncreated, gridBagConstraints);
		rdoSlipMakingSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSearch.add(rdoSlipMakingSettlement);
		rdoSlipMakingSettlement.setLangMessageID("C02443");
		rdoSlipMakingSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSlipMakingSettlement.setTabControlNo(5);
		rdoSlipMakingSettlement.addItemListener(new java.awt.event.ItemListener() {
			
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED && ctrl.checkPanel()) {
					ctrl.find();
				}
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 15);
		pnlSearch.add(rdoSlipMakingSettlement, gridBagConstraints);
		rdoAll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSearch.add(rdoAll);
		rdoAll.setLangMessageID("C00310");
		rdoAll.setMargin(new Insets(0, 0, 0, 0));
		rdoAll.setTabControlNo(6);
		rdoAll.addItemListener(new java.awt.event.ItemListener() {
			
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED && ctrl.checkPanel()) {
					ctrl.find();
				}
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSearch.add(rdoAll, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The radio group panel spans columns 0 and 1 of row 2, left-aligned under the input field
		// and the "from" date.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 52, 5, 0);
		pnlHead.add(pnlSearch, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHead, gridBagConstraints);
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		
		pnlDetail.setMaximumSize(new Dimension(800, 465));
		pnlDetail.setMinimumSize(new Dimension(800, 465));
		pnlDetail.setPreferredSize(new Dimension(800, 465));
		ssJournal.setTabControlNo(7);
		pnlDetail.add(ssJournal);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		// With fill BOTH and both weights at 1.0, this is the only component in the outer grid
		// that absorbs extra width and height; the button bar and header keep their preferred
		// size.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}
	
	/**
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Only delegates to the superclass while keeping the method public for callers of this
		// panel.
		return super.getParentFrame();
	}
	
	/**
	 * JCVectorDataSourceの取得
	 * 
	 * @return JCVectorDataSource
	 */
	public JCVectorDataSource getJCVectorDataSource() {
		// Returns the same instance the table was bound to in initSpreadSheet, typed as the
		// JCVectorDataSource supertype, so callers work with the table's live model rather than a
		// copy.
		return ds;
	}
}
