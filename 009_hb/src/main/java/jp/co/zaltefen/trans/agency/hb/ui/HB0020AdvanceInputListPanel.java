/*
 * Builds a fixed 800 by 600 entry form and hands every user action to the controller given to the
 * constructor. The form is stacked in six rows: a bar of five action buttons, a header block with
 * a date, lookup fields and a currency row, a detail block with more lookups and read-only values,
 * a bar of four row buttons, a 16-column table, and a footer total. Code lookup fields share one
 * pattern: they select all text on focus, and on leaving they call the controller only when the
 * value changed. The controller fills the table through setDataList, which reuses the data source
 * built during construction. Every cell traversal in the table calls back into the controller's
 * editRow.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class HB0020AdvanceInputListPanel extends TPanelBusiness {

	/**
	 * Message IDs for the 16 table columns. The same array sets the table's column titles and,
	 * through the controller's word list, the data source's column labels. Its length must stay
	 * equal to the 16 columns given to the data source and to the 16 width settings.
	 */
	private String clabel[];

	private static final long serialVersionUID = 6975993877695662983L;

	/**
	 * Receives every button press, lookup, lost-focus check and table traversal. It must be set
	 * before initComponents runs, because building the table already calls its getWordList.
	 */
	private HB0020AdvanceInputListPanelCtrl ctrl;

	// <editor-fold defaultstate="collapsed" desc="Data Source">
	JCVectorDataSource ds;

	// </editor-fold>

	TButton btnCopy;

	TButton btnDelete;

	TButton btnEdit;

	TButton btnNew;

	TButton btnNewRow;

	TButton btnRowCopy;

	TButton btnRowDelete;

	TButton btnRowSettle;

	TButton btnSettle;

	/**
	 * Header checkbox placed on the same row as the posting date and anchored to the right.
	 * Nothing in this class reads or listens to it.
	 */
	TCheckBox chkPrintStop;

	TButtonField ctrlAgencyAC;

	TButtonField ctrlMotherShip;

	TLabelField ctrlNumber;

	TButtonField ctrlOffice;

	TButtonField ctrlPaymentAccount;

	TButtonField ctrlShipCompany;

	TButtonField ctrlOutLine;

	TButtonField ctrlRemarks;

	TButtonField ctrlCurrencyHeader;

	TButtonField ctrlCurrencyDetail;

	/**
	 * Only date in the form that accepts input. It may not be left blank and has the same calendar
	 * bounds as the two read-only detail dates.
	 */
	TLabelPopupCalendar dtAppropriateDate;

	TPopupCalendar dtDepartureDay;

	TPopupCalendar dtEnteringPortDay;

	TLabel lblDepartureDay;

	TLabel lblEnteringPortDay;

	TLabel lblEnteringPortPurpose;

	TLabel lblVoy;

	/**
	 * Header amount. Its verifier calls ctrl.lostFocus with the name "numCashInAmount" when the
	 * value changed.
	 */
	TLabelNumericField numCashInAmount;

	TLabelNumericField numCurrencyRatePnlDetail;

	TLabelNumericField numCurrencyRatePnlHeader;

	TLabelNumericField numInputFragAmount;

	/**
	 * Built enabled but not editable. It can take focus and select its text, but it has no
	 * verifier, so the controller is never asked about it.
	 */
	TLabelNumericField numJapaneseCurrencyTranslatePnlDetail;

	/**
	 * Header-row counterpart of numJapaneseCurrencyTranslatePnlDetail, set up the same way:
	 * enabled, not editable, with select-all on focus and no verifier.
	 */
	TLabelNumericField numJapaneseCurrencyTranslatePnlHeader;

	TPanel pnlButton;

	TPanel pnlCurrencyHeader;

	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlHeader;

	TPanel pnlJournal;

	JSeparator sprHeader;

	JSeparator sprtrButton;

	/**
	 * 16-column table backed by ds. setDataList replaces its contents, and each traversal event
	 * calls ctrl.editRow.
	 */
	TTable ssJournal;

	TPanel pnlFooter;

	/**
	 * Footer total. It is not editable, yet every time its field loses focus,
	 * ctrl.lostAmountTotalFocus is called with this component.
	 */
	TLabelNumericField numDetailTotal;

	TTextField txtEnteringPortPurpose;

	TTextField txtVoy;

	/**
	 * コンストラクタ.
	 * 
	 * @param controller コントローラ
	 */
	public HB0020AdvanceInputListPanel(HB0020AdvanceInputListPanelCtrl controller) {
		// Assigned before initComponents. initComponents calls ctrl.getWordList while building the
		// table, so a null ctrl at that point would throw a NullPointerException.
		ctrl = controller;
		// 初期化
		initComponents();
		// Called only after every component has been created, configured and added, so initPanel
		// runs on the finished form.
		super.initPanel();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	// //GEN-BEGIN:initComponents
	private void initComponents() {
		pnlButton = new TPanel();
		btnNew = new TButton();
		btnSettle = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		sprtrButton = new JSeparator();
		pnlHeader = new TPanel();
		dtAppropriateDate = new TLabelPopupCalendar();
		ctrlShipCompany = new TButtonField();
		ctrlPaymentAccount = new TButtonField();
		ctrlOutLine = new TButtonField();
		chkPrintStop = new TCheckBox();
		sprHeader = new JSeparator();
		pnlCurrencyHeader = new TPanel();
		ctrlCurrencyHeader = new TButtonField();
		numCashInAmount = new TLabelNumericField();
		numJapaneseCurrencyTranslatePnlHeader = new TLabelNumericField();
		numCurrencyRatePnlHeader = new TLabelNumericField();
		ctrlNumber = new TLabelField();
		pnlDetail1 = new TPanel();
		ctrlAgencyAC = new TButtonField();
		ctrlOffice = new TButtonField();
		ctrlMotherShip = new TButtonField();
		lblVoy = new TLabel();
		lblEnteringPortDay = new TLabel();
		lblDepartureDay = new TLabel();
		lblEnteringPortPurpose = new TLabel();
		ctrlCurrencyDetail = new TButtonField();
		ctrlRemarks = new TButtonField();
		numInputFragAmount = new TLabelNumericField();
		numJapaneseCurrencyTranslatePnlDetail = new TLabelNumericField();
		numCurrencyRatePnlDetail = new TLabelNumericField();
		txtVoy = new TTextField();
		dtEnteringPortDay = new TPopupCalendar();
		dtDepartureDay = new TPopupCalendar();
		txtEnteringPortPurpose = new TTextField();
		pnlDetail2 = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		btnNewRow = new TButton();
		btnRowCopy = new TButton();
		btnRowDelete = new TButton();
		btnRowSettle = new TButton();
		pnlFooter = new TPanel();
		numDetailTotal = new TLabelNumericField();
		GridBagConstraints gridBagConstraints;

		// The main panel is a GridBagLayout column. Each section panel goes in column 0 at rows 0
		// to 5.
		setLayout(new GridBagLayout());

		// Setting minimum, preferred and maximum to the same size fixes the form at 800 by 600.
		// The section panels below do the same with their own heights.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		// The button bar is fixed at 800 by 43, the same width as the form.
		pnlButton.setMaximumSize(new Dimension(800, 43));
		pnlButton.setMinimumSize(new Dimension(800, 43));
		pnlButton.setPreferredSize(new Dimension(800, 43));
		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(23);
		// The top buttons take F1, F3, F4, F5 and F8. The row buttons further down take Control
		// with F2, F4, F5 and F6, so F4 and F5 pair whole-record copy and delete with their row
		// versions.
		btnNew.setShortcutKey(java.awt.event.KeyEvent.VK_F1);
		// gridx and gridy stay RELATIVE here. As the first component added to pnlButton, btnNew
		// lands in column 0, row 0.
		gridBagConstraints = new GridBagConstraints();
		// The 105-pixel left inset here and the 105-pixel right inset on btnSettle centre the row.
		// Five 110-wide buttons plus four 10-pixel gaps make 590, and 590 + 105 + 105 = 800, the
		// bar's width.
		gridBagConstraints.insets = new Insets(10, 105, 5, 0);
		pnlButton.add(btnNew, gridBagConstraints);
		btnNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNewMouseClicked();
			}
		});
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(27);
		btnSettle.setShortcutKey(java.awt.event.KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnSettleMouseClicked();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// btnSettle is added second but pinned to column 4, so it shows at the right end. btnEdit
		// is pinned to column 1. btnCopy and btnDelete stay RELATIVE, so each falls in the column
		// after the last component added: btnCopy in 2 and btnDelete in 3.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 105);
		pnlButton.add(btnSettle, gridBagConstraints);
		btnEdit.setLangMessageID("C01760");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(24);
		btnEdit.setShortcutKey(java.awt.event.KeyEvent.VK_F3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnEditMouseClicked();
			}
		});
		btnCopy.setLangMessageID("C00459");
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(25);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopy, gridBagConstraints);
		btnCopy.setShortcutKey(java.awt.event.KeyEvent.VK_F4);
		btnCopy.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCopyMouseClicked();
			}
		});
		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(26);
		btnDelete.setShortcutKey(java.awt.event.KeyEvent.VK_F5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnDeleteMouseClicked();
			}
		});
		sprtrButton.setMaximumSize(new Dimension(800, 3));
		sprtrButton.setMinimumSize(new Dimension(800, 3));
		sprtrButton.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Spans all five button columns, so the separator runs under the whole bar.
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlButton.add(sprtrButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// As the first child of the main panel with RELATIVE placement, the button bar takes row
		// 0. The following sections set gridy 1 to 5 explicitly.
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		// Header block fixed at 800 by 158. Its rows are: 0 date and checkbox, 1 ctrlNumber, 2
		// ctrlShipCompany, 3 ctrlPaymentAccount, 4 currency row, 5 ctrlOutLine, 6 separator.
		pnlHeader.setMaximumSize(new Dimension(800, 158));
		pnlHeader.setMinimumSize(new Dimension(800, 158));
		pnlHeader.setPreferredSize(new Dimension(800, 158));
		// Label width 85 matches ctrlNumber's label and the 85-wide lookup buttons below. All of
		// them use a 23-pixel left inset in this panel.
		dtAppropriateDate.setLabelSize(85);
		dtAppropriateDate.setLangMessageID("C00598");
		dtAppropriateDate.setTabControlNo(1);
		// Blank is rejected for this date. Its calendar is bounded with DateUtil.getDate, and the
		// same bounds are given later to dtEnteringPortDay and dtDepartureDay.
		dtAppropriateDate.setAllowableBlank(false);
		dtAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 23, 0, 0);
		pnlHeader.add(dtAppropriateDate, gridBagConstraints);
		// Lookup field made of an 85-wide button, a 120-wide code field limited to 10 characters,
		// and a 230-wide notice area. ctrlPaymentAccount, ctrlAgencyAC, ctrlOffice and
		// ctrlMotherShip use the same sizes.
		ctrlShipCompany.setButtonSize(85);
		ctrlShipCompany.setFieldSize(120);
		ctrlShipCompany.setImeMode(false);
		ctrlShipCompany.setLangMessageID("C01518");
		ctrlShipCompany.setMaxLength(10);
		ctrlShipCompany.setNoticeSize(230);
		ctrlShipCompany.setTabControlNo(2);

		ctrlShipCompany.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlShipCompany.getField());
			}
		});
		ctrlShipCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				// When the value has not changed, the verifier returns true at once. Tabbing
				// through without editing never calls the controller or shows the wait cursor.
				if (!ctrlShipCompany.isValueChanged()) {
					return true;
				}
				// Shows a wait cursor while the controller checks the code. The status the
				// controller returns becomes the verifier's result unchanged.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ShipCompanyCodeFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The button next to the code opens the controller's search dialog for this field under
		// the key "shipCompany".
		ctrlShipCompany.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ShipCompanyActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 23, 0, 0);
		pnlHeader.add(ctrlShipCompany, gridBagConstraints);
		ctrlPaymentAccount.setButtonSize(85);
		ctrlPaymentAccount.setFieldSize(120);
		ctrlPaymentAccount.setLangMessageID("C00418");
		ctrlPaymentAccount.setMaxLength(10);
		ctrlPaymentAccount.setNoticeSize(230);
		ctrlPaymentAccount.setTabControlNo(3);

		ctrlPaymentAccount.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlPaymentAccount.getField());
			}
		});
		// Same verify pattern as ctrlShipCompany: skip when unchanged, otherwise show a wait
		// cursor around PaymentAccountCodeFocusLostActionPerformed and return its status.
		ctrlPaymentAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlPaymentAccount.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = PaymentAccountCodeFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlPaymentAccount.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				PaymentAccountActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// Unlike the ship company row, this row also has a 15-pixel right inset.
		gridBagConstraints.insets = new Insets(5, 23, 0, 15);
		pnlHeader.add(ctrlPaymentAccount, gridBagConstraints);
		ctrlPaymentAccount.setImeMode(false);
		// Keeps the 10-character code limit but has a wider notice area: 550 pixels, with notice
		// text limited to 80 characters. Tab number 8 places it after the whole currency row.
		ctrlOutLine.setLangMessageID("C01246");
		ctrlOutLine.setButtonSize(85);
		ctrlOutLine.setFieldSize(120);
		ctrlOutLine.setMaxLength(10);
		ctrlOutLine.setNoticeMaxLength(80);
		ctrlOutLine.setNoticeSize(550);
		ctrlOutLine.setImeMode(false);
		ctrlOutLine.setTabControlNo(8);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 5 sits below the currency panel at row 4, even though it is added before that panel.
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 23, 5, 15);

		pnlHeader.add(ctrlOutLine, gridBagConstraints);
		ctrlOutLine.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOutLine.getField());
			}
		});
		ctrlOutLine.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlOutLine.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Unlike the lookups above, this handler passes only the inner text field to the
				// controller, not the TButtonField. See ctrlOutLineFocusLostActionPerformed.
				boolean sts = ctrlOutLineFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlOutLine.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlOutLineActionPerformed();
			}
		});

		chkPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPrintStop.setLangMessageID("C01001");
		chkPrintStop.setMargin(new Insets(0, 0, 0, 0));
		chkPrintStop.setTabControlNo(9);

		gridBagConstraints = new GridBagConstraints();
		// Shares row 0 with the date. EAST anchoring and a 101-pixel right inset hold it near the
		// right edge.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 101);
		pnlHeader.add(chkPrintStop, gridBagConstraints);
		sprHeader.setMaximumSize(new Dimension(800, 3));
		sprHeader.setMinimumSize(new Dimension(800, 3));
		sprHeader.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(sprHeader, gridBagConstraints);
		// Inner panel for the header currency row, fixed at 800 by 25. It is later added to row 4
		// of pnlHeader.
		pnlCurrencyHeader.setLayout(new GridBagLayout());

		pnlCurrencyHeader.setMaximumSize(new Dimension(800, 25));
		pnlCurrencyHeader.setMinimumSize(new Dimension(800, 25));
		pnlCurrencyHeader.setPreferredSize(new Dimension(800, 25));
		// Currency code field limited to 3 characters, with notice width 0, so only the button and
		// the 45-wide field take space.
		ctrlCurrencyHeader.setLangMessageID("C01241");
		ctrlCurrencyHeader.setButtonSize(85);
		ctrlCurrencyHeader.setFieldSize(45);
		ctrlCurrencyHeader.setMaxLength(3);
		ctrlCurrencyHeader.setNoticeSize(0);
		ctrlCurrencyHeader.setImeMode(false);
		ctrlCurrencyHeader.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlCurrencyHeader.add(ctrlCurrencyHeader, gridBagConstraints);
		ctrlCurrencyHeader.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlCurrencyHeader.getField());
			}
		});
		ctrlCurrencyHeader.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlCurrencyHeader.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlCurrencyHeaderFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlCurrencyHeader.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlCurrencyHeaderActionPerformed();
			}
		});

		// Tab number 6 but placed in column 2, after the rate in column 1 and before the read-only
		// amount in column 3. Tab order and screen order therefore match: currency, rate, amount,
		// converted amount.
		numCashInAmount.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numCashInAmount.setFieldSize(135);
		numCashInAmount.setLabelSize(75);
		numCashInAmount.setLangMessageID("C00666");
		numCashInAmount.setMaxLength(17);
		numCashInAmount.setTabControlNo(6);

		numCashInAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCashInAmount.getField().selectAll();
			}
		});
		// Numeric fields send their own name straight to ctrl.lostFocus without the wait cursor
		// the code lookups use. An unchanged value skips the call.
		numCashInAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!numCashInAmount.isValueChanged()) {
					return true;
				}
				return ctrl.lostFocus("numCashInAmount");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlCurrencyHeader.add(numCashInAmount, gridBagConstraints);

		// Enabled but not editable, so the field can be focused and its text selected (see the
		// listener below), but it has no verifier.
		numJapaneseCurrencyTranslatePnlHeader.setEditable(false);
		numJapaneseCurrencyTranslatePnlHeader.setEnabled(true);
		numJapaneseCurrencyTranslatePnlHeader.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numJapaneseCurrencyTranslatePnlHeader.setFieldSize(135);
		numJapaneseCurrencyTranslatePnlHeader.setLabelSize(75);
		numJapaneseCurrencyTranslatePnlHeader.setLangMessageID("C00667");
		numJapaneseCurrencyTranslatePnlHeader.setMaxLength(17);
		numJapaneseCurrencyTranslatePnlHeader.setTabControlNo(7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 20);
		pnlCurrencyHeader.add(numJapaneseCurrencyTranslatePnlHeader, gridBagConstraints);

		numJapaneseCurrencyTranslatePnlHeader.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numJapaneseCurrencyTranslatePnlHeader.getField().selectAll();
			}
		});
		// Rate field with tab number 5, placed in column 1 between the currency code and the
		// amount, with a narrower 40-pixel label.
		numCurrencyRatePnlHeader.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numCurrencyRatePnlHeader.setFieldSize(135);
		numCurrencyRatePnlHeader.setLabelSize(40);
		numCurrencyRatePnlHeader.setLangMessageID("C00556");
		numCurrencyRatePnlHeader.setMaxLength(17);
		numCurrencyRatePnlHeader.setTabControlNo(5);

		numCurrencyRatePnlHeader.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCurrencyRatePnlHeader.getField().selectAll();
			}
		});
		numCurrencyRatePnlHeader.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!numCurrencyRatePnlHeader.isValueChanged()) {
					return true;
				}
				// The header rate passes the controller's result through, as does the detail rate
				// further down.
				return ctrl.lostFocus("numCurrencyRatePnlHeader");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlCurrencyHeader.add(numCurrencyRatePnlHeader, gridBagConstraints);

		numCurrencyRatePnlHeader.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCurrencyRatePnlHeader.getField().selectAll();
			}
		});

		// Places the currency panel at row 4 of pnlHeader with a 13-pixel left inset. Its inner
		// components use zero left insets.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 13, 0, 0);
		pnlHeader.add(pnlCurrencyHeader, gridBagConstraints);
		// Display-only number: enabled but not editable, tab number -1, up to 20 characters in a
		// 230-wide field.
		ctrlNumber.setEnabled(true);
		ctrlNumber.setEditable(false);
		ctrlNumber.setFieldSize(230);
		ctrlNumber.setLabelSize(85);
		ctrlNumber.setLangMessageID("C00410");
		ctrlNumber.setMaxLength(20);
		ctrlNumber.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 23, 0, 0);
		// Row 1 puts the number between the date row and the ship company row, although it is the
		// last header row added.
		pnlHeader.add(ctrlNumber, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Header block at row 1 of the main panel, under the button bar.
		add(pnlHeader, gridBagConstraints);
		pnlDetail1.setLayout(new GridBagLayout());

		// Detail block fixed at 800 by 155. Rows 0 to 2 hold lookups on the left and voyage values
		// on the right, row 3 holds currency and rate, row 4 the amounts, and row 5 ctrlRemarks.
		pnlDetail1.setMaximumSize(new Dimension(800, 155));
		pnlDetail1.setMinimumSize(new Dimension(800, 155));
		pnlDetail1.setPreferredSize(new Dimension(800, 155));
		ctrlAgencyAC.setButtonSize(85);
		ctrlAgencyAC.setFieldSize(120);
		ctrlAgencyAC.setLangMessageID("C00351");
		ctrlAgencyAC.setMaxLength(10);
		ctrlAgencyAC.setNoticeSize(230);
		ctrlAgencyAC.setTabControlNo(10);
		ctrlAgencyAC.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				AgencyACActionPerformed();
			}
		});

		// First child of pnlDetail1 with RELATIVE placement, so it takes column 0, row 0 and spans
		// 6 columns.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAgencyAC, gridBagConstraints);
		ctrlAgencyAC.setImeMode(false);
		ctrlAgencyAC.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlAgencyAC.getField());
			}
		});
		ctrlAgencyAC.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlAgencyAC.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlAgencyACFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlOffice.setButtonSize(85);
		ctrlOffice.setFieldSize(120);
		ctrlOffice.setLangMessageID("C00209");
		ctrlOffice.setMaxLength(10);
		ctrlOffice.setNoticeSize(230);
		ctrlOffice.setTabControlNo(11);

		ctrlOffice.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOffice.getField());
			}
		});
		// Same verify pattern as the header lookups, through officeCodeFocusLostActionPerformed.
		ctrlOffice.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlOffice.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = officeCodeFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlOffice.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				officeActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlOffice, gridBagConstraints);
		ctrlOffice.setImeMode(false);
		ctrlMotherShip.setButtonSize(85);
		ctrlMotherShip.setFieldSize(120);
		ctrlMotherShip.setLangMessageID("C01515");
		ctrlMotherShip.setMaxLength(10);
		ctrlMotherShip.setNoticeSize(230);
		ctrlMotherShip.setTabControlNo(12);
		ctrlMotherShip.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				motherShipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlMotherShip, gridBagConstraints);
		ctrlMotherShip.setImeMode(false);
		ctrlMotherShip.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlMotherShip.getField());
			}
		});
		// Same verify pattern, through ctrlMotherShipFocusLost.
		ctrlMotherShip.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlMotherShip.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlMotherShipFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// Labels in row 1, columns 5 to 8, sit above the read-only values in row 2. From left to
		// right the pairs are lblVoy, lblEnteringPortPurpose, lblEnteringPortDay and
		// lblDepartureDay, whatever order they are added in.
		lblVoy.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblVoy.setLangMessageID("C00975");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlDetail1.add(lblVoy, gridBagConstraints);
		lblEnteringPortDay.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblEnteringPortDay.setLangMessageID("C00421");
		lblEnteringPortDay.setMaximumSize(new Dimension(75, 14));
		lblEnteringPortDay.setMinimumSize(new Dimension(75, 14));
		lblEnteringPortDay.setPreferredSize(new Dimension(75, 14));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblEnteringPortDay, gridBagConstraints);
		lblDepartureDay.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblDepartureDay.setLangMessageID("C00265");
		lblDepartureDay.setMaximumSize(new Dimension(75, 14));
		lblDepartureDay.setMinimumSize(new Dimension(75, 14));
		lblDepartureDay.setPreferredSize(new Dimension(75, 14));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblDepartureDay, gridBagConstraints);
		lblEnteringPortPurpose.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblEnteringPortPurpose.setLangMessageID("C00420");
		lblEnteringPortPurpose.setMaximumSize(new Dimension(65, 14));
		lblEnteringPortPurpose.setMinimumSize(new Dimension(65, 14));
		lblEnteringPortPurpose.setPreferredSize(new Dimension(65, 14));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblEnteringPortPurpose, gridBagConstraints);
		// Detail currency field built like the header one (3 characters, notice width 0, same
		// message ID), with tab number 13.
		ctrlCurrencyDetail.setLangMessageID("C01241");
		ctrlCurrencyDetail.setButtonSize(85);
		ctrlCurrencyDetail.setFieldSize(45);
		ctrlCurrencyDetail.setMaxLength(3);
		ctrlCurrencyDetail.setNoticeSize(0);
		ctrlCurrencyDetail.setImeMode(false);
		ctrlCurrencyDetail.setTabControlNo(13);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlCurrencyDetail, gridBagConstraints);
		ctrlCurrencyDetail.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlCurrencyDetail.getField());
			}
		});
		ctrlCurrencyDetail.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlCurrencyDetail.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlCurrencyDetailFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlCurrencyDetail.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlCurrencyDetailActionPerformed();
			}
		});

		// Same settings as ctrlOutLine, but it spans 10 columns in row 5 and has tab number 17,
		// the last input before the row buttons.
		ctrlRemarks.setLangMessageID("C01513");
		ctrlRemarks.setButtonSize(85);
		ctrlRemarks.setFieldSize(120);
		ctrlRemarks.setMaxLength(10);
		ctrlRemarks.setNoticeMaxLength(80);
		ctrlRemarks.setNoticeSize(550);
		ctrlRemarks.setImeMode(false);
		ctrlRemarks.setTabControlNo(17);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 15);

		pnlDetail1.add(ctrlRemarks, gridBagConstraints);
		ctrlRemarks.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlRemarks.getField());
			}
		});
		ctrlRemarks.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!ctrlRemarks.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlRemarksFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlRemarks.getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlRemarksActionPerformed();
			}
		});

		// Detail amount with tab number 15. It uses the same unchanged-value skip and direct
		// ctrl.lostFocus call as the header amount.
		numInputFragAmount.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numInputFragAmount.setFieldSize(135);
		numInputFragAmount.setLabelSize(85);
		numInputFragAmount.setLangMessageID("C00574");
		numInputFragAmount.setMaxLength(17);
		numInputFragAmount.setTabControlNo(15);

		numInputFragAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numInputFragAmount.getField().selectAll();
			}
		});
		numInputFragAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!numInputFragAmount.isValueChanged()) {
					return true;
				}
				return ctrl.lostFocus("numInputFragAmount");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(numInputFragAmount, gridBagConstraints);

		numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
		numJapaneseCurrencyTranslatePnlDetail.setEnabled(true);
		numJapaneseCurrencyTranslatePnlDetail.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numJapaneseCurrencyTranslatePnlDetail.setFieldSize(135);
		numJapaneseCurrencyTranslatePnlDetail.setLabelSize(75);
		numJapaneseCurrencyTranslatePnlDetail.setLangMessageID("C00667");
		numJapaneseCurrencyTranslatePnlDetail.setMaxLength(17);
		numJapaneseCurrencyTranslatePnlDetail.setTabControlNo(16);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// A 125-pixel left inset pushes the read-only detail amount to the right within its
		// 5-column span from column 4.
		gridBagConstraints.insets = new Insets(5, 125, 0, 0);
		pnlDetail1.add(numJapaneseCurrencyTranslatePnlDetail, gridBagConstraints);

		numJapaneseCurrencyTranslatePnlDetail.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numJapaneseCurrencyTranslatePnlDetail.getField().selectAll();
			}
		});
		numCurrencyRatePnlDetail.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numCurrencyRatePnlDetail.setFieldSize(135);
		numCurrencyRatePnlDetail.setLabelSize(65);
		numCurrencyRatePnlDetail.setLangMessageID("C00556");
		numCurrencyRatePnlDetail.setMaxLength(17);
		numCurrencyRatePnlDetail.setTabControlNo(14);

		numCurrencyRatePnlDetail.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCurrencyRatePnlDetail.getField().selectAll();
			}
		});
		numCurrencyRatePnlDetail.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				if (!numCurrencyRatePnlDetail.isValueChanged()) {
					return true;
				}
				// As with the header rate, the controller's result is returned directly.
				return ctrl.lostFocus("numCurrencyRatePnlDetail");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// A negative left inset of -25 pulls the detail rate back toward the currency field in
		// column 0.
		gridBagConstraints.insets = new Insets(5, -25, 0, 0);
		pnlDetail1.add(numCurrencyRatePnlDetail, gridBagConstraints);
		// Read-only, tab number -1, 5 characters. This matches the table's column 6, which has
		// width 5 and the same title ID as lblVoy.
		txtVoy.setEnabled(true);
		txtVoy.setEditable(false);
		txtVoy.setMaxLength(5);
		txtVoy.setMaximumSize(new Dimension(55, 20));
		txtVoy.setMinimumSize(new Dimension(55, 20));
		txtVoy.setPreferredSize(new Dimension(55, 20));
		txtVoy.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(txtVoy, gridBagConstraints);
		// Read-only date with tab number -1. Its bounds are set just after it is placed.
		dtEnteringPortDay.setEditable(false);
		dtEnteringPortDay.setEnabled(true);
		dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
		dtEnteringPortDay.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(dtEnteringPortDay, gridBagConstraints);
		dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setEditable(false);
		dtDepartureDay.setEnabled(true);
		dtDepartureDay.setMinimumSize(new Dimension(90, 20));
		dtDepartureDay.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(dtDepartureDay, gridBagConstraints);
		txtEnteringPortPurpose.setEnabled(true);
		txtEnteringPortPurpose.setEditable(false);
		// Limited to 8 characters, the same as the width of table column 7, whose title ID matches
		// lblEnteringPortPurpose.
		txtEnteringPortPurpose.setMaxLength(8);
		txtEnteringPortPurpose.setMaximumSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setMinimumSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setPreferredSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(txtEnteringPortPurpose, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Detail block at row 2 of the main panel.
		add(pnlDetail1, gridBagConstraints);
		pnlDetail2.setLayout(new GridBagLayout());

		// Row button bar fixed at 800 by 20. Its four 130-wide buttons use EAST anchoring and
		// RELATIVE placement, so they fill columns 0 to 3 in the order added.
		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		btnNewRow.setLangMessageID("C01744");
		btnNewRow.setMaximumSize(new Dimension(130, 20));
		btnNewRow.setMinimumSize(new Dimension(130, 20));
		btnNewRow.setPreferredSize(new Dimension(130, 20));
		btnNewRow.setTabControlNo(18);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		// The 220-pixel left inset on the first row button moves the whole group to the right. The
		// other three have 10-pixel gaps.
		gridBagConstraints.insets = new Insets(0, 220, 0, 0);
		pnlDetail2.add(btnNewRow, gridBagConstraints);
		btnNewRow.setShortcutKey(java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.VK_F2);
		btnNewRow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNewRowMouseClicked();
			}
		});
		btnRowCopy.setLangMessageID("C01745");

		btnRowCopy.setMaximumSize(new Dimension(130, 20));
		btnRowCopy.setMinimumSize(new Dimension(130, 20));
		btnRowCopy.setPreferredSize(new Dimension(130, 20));
		btnRowCopy.setTabControlNo(19);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail2.add(btnRowCopy, gridBagConstraints);
		btnRowCopy.setShortcutKey(java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.VK_F4);
		btnRowCopy.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowCopyMouseClicked();
			}
		});
		btnRowDelete.setLangMessageID("C01071");
		btnRowDelete.setMaximumSize(new Dimension(130, 20));
		btnRowDelete.setMinimumSize(new Dimension(130, 20));
		btnRowDelete.setPreferredSize(new Dimension(130, 20));
		btnRowDelete.setTabControlNo(20);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail2.add(btnRowDelete, gridBagConstraints);
		btnRowDelete.setShortcutKey(java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.VK_F5);
		btnRowDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowDeleteMouseClicked();
			}
		});
		btnRowSettle.setLangMessageID("C01746");
		btnRowSettle.setMaximumSize(new Dimension(130, 20));
		btnRowSettle.setMinimumSize(new Dimension(130, 20));
		btnRowSettle.setPreferredSize(new Dimension(130, 20));
		btnRowSettle.setTabControlNo(21);
		btnRowSettle.setShortcutKey(java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.VK_F6);
		btnRowSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowSettleMouseClicked();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		// Only the last row button has a right inset, 10 pixels.
		pnlDetail2.add(btnRowSettle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);
		// A horizontal BoxLayout containing only the table, so the table takes the journal panel's
		// whole area.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(760, 219));
		pnlJournal.setMinimumSize(new Dimension(760, 219));
		pnlJournal.setPreferredSize(new Dimension(760, 219));
		// Tab number 22 puts the table after the four row buttons and before the top action
		// buttons.
		ssJournal.setTabControlNo(22);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		// This is the only section with weights and BOTH fill, so extra space in the main layout
		// goes to the table row and its column.
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 35));
		pnlFooter.setMinimumSize(new Dimension(800, 35));
		pnlFooter.setPreferredSize(new Dimension(800, 35));
		// No tab control number is set here, unlike the other inputs and buttons.
		numDetailTotal.setEditable(false);
		numDetailTotal.setEnabled(true);
		numDetailTotal.setFieldHAlignment(javax.swing.JTextField.LEFT);
		numDetailTotal.setFieldSize(135);
		numDetailTotal.setLabelSize(75);
		numDetailTotal.setLangMessageID("C01322");
		numDetailTotal.setMaxLength(17);
		// Uses a full FocusListener rather than a select-all adapter. Gaining focus does nothing,
		// and each loss of focus calls the controller without the changed-value check used
		// elsewhere.
		numDetailTotal.getField().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
			}

			@Override
			public void focusLost(FocusEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.lostAmountTotalFocus(numDetailTotal);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// A 545-pixel left inset moves the total toward the right of the 800-wide footer: 545 + 75
		// label + 135 field = 755.
		gridBagConstraints.insets = new Insets(5, 545, 10, 0);
		pnlFooter.add(numDetailTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		// 列ヘッダ情報
		clabel = new String[] { "C00668", "C01607", "C00580", "C00210", "C00662", "C00325", "C00975", "C00420",
				"C00421", "C00265", "C00665", "C01555", "C00574", "C00667", "C01602", "C00443" };

		// The order of these IDs defines column indices 0 to 15. The width calls below and the
		// alignment calls in setDataList rely on those indices.
		ssJournal.setColumnTitleMessageID(clabel);
		ssJournal.setRowLabelDisplay(true);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setSelectIncludeLabels(true);
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new JScrollBar());
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setRowLabelNumber(true);
		ssJournal.setSelectMaltiLine(false);

		// ラベル行のフォント変更
		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		// Builds a bold font from the label style's current font name and size, then centres the
		// header text.
		labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
		labelStyle.setHorizontalAlignment(JLabel.CENTER);

		// 幅設定
		ssJournal.setCharWidth(0, 10);
		// Widths by column index. Columns 6 and 7 get 5 and 8, the same limits as txtVoy and
		// txtEnteringPortPurpose. Columns 11 to 13 get 17, the maximum length of the numeric
		// fields. Column 15 is widest at 80.
		ssJournal.setCharWidth(1, 20);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 20);
		ssJournal.setCharWidth(4, 10);
		ssJournal.setCharWidth(5, 20);
		ssJournal.setCharWidth(6, 5);
		ssJournal.setCharWidth(7, 8);
		ssJournal.setCharWidth(8, 10);
		ssJournal.setCharWidth(9, 10);
		ssJournal.setCharWidth(10, 10);
		ssJournal.setCharWidth(11, 17);
		ssJournal.setCharWidth(12, 17);
		ssJournal.setCharWidth(13, 17);
		ssJournal.setCharWidth(14, 10);
		ssJournal.setCharWidth(15, 80);

		// データソース作成
		ds = new JCVectorDataSource();
		// 16 columns to match clabel. It starts with zero rows, so the table stays empty until
		// setDataList supplies cells.
		ds.setNumColumns(16);
		ds.setNumRows(0);
		// Labels come from the controller's word list for the same IDs. This call is why ctrl must
		// be assigned before initComponents.
		ds.setColumnLabels(ctrl.getWordList(clabel));
		// Attached before any data arrives so the table already shows its column layout.
		// setDataList later sets the same ds object again.
		ssJournal.setDataSource(ds);

		// 行選択変更時のイベントを設定
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			// Each traverse event calls ctrl.editRow under a wait cursor. The handler does not
			// look at evt, so the controller must work out the current row itself.
			public void traverseCell(JCTraverseCellEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.editRow();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	// </editor-fold>//GEN-END:initComponents

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Only delegates to TPanelBusiness.
		return super.getParentFrame();
	}

	/**
	 * データ設定
	 * 
	 * @param cells
	 */
	void setDataList(Vector cells) {
		// Replaces the cells of the shared ds. cells must not be null, because its size is read
		// next, and each element counts as one table row.
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		// Sets ds on the table again after its cells and row count are updated, with the same
		// object created in initComponents.
		ssJournal.setDataSource(ds);
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
		// Both styles copy the table's default cell style and change only horizontal alignment.
		// They are rebuilt on every call.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(JLabel.CENTER);
		rightStyle.setHorizontalAlignment(JLabel.RIGHT);
		// 全行の列スタイル設定
		ssJournal.setCellStyle(-997, 8, centerStyle);
		// Columns 8 and 9 carry the same IDs as the entering-port and departure date labels and
		// are centred along with column 10. Columns 11 to 13, each width 17, are right-aligned.
		ssJournal.setCellStyle(-997, 9, centerStyle);
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 11, rightStyle);
		ssJournal.setCellStyle(-997, 12, rightStyle);
		ssJournal.setCellStyle(-997, 13, rightStyle);

		// After every load, row 0 is selected and cell (0, 0) becomes current.
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 船会社Button押下
	 */
	private void ShipCompanyActionPerformed() {
		// Passes the TButtonField itself and the key "shipCompany" to the controller's search
		// dialog.
		ctrl.searchDialog(ctrlShipCompany, "shipCompany");
	}

	/**
	 * 船会社Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ShipCompanyCodeFocusLostActionPerformed() {
		// Returns the controller's verdict, which becomes the verifier's result in initComponents.
		// The key is the field's own variable name.
		return ctrl.lostFocus(ctrlShipCompany, "ctrlShipCompany");
	}

	/**
	 * 支払先Button押下
	 */
	private void PaymentAccountActionPerformed() {
		// Same as the ship company handler, with key "paymentAccount".
		ctrl.searchDialog(ctrlPaymentAccount, "paymentAccount");
	}

	/**
	 * 支払先Field獲得
	 * 
	 * @return boolean
	 */
	private boolean PaymentAccountCodeFocusLostActionPerformed() {
		// Controller verdict for the payment code, keyed by the field's variable name.
		return ctrl.lostFocus(ctrlPaymentAccount, "ctrlPaymentAccount");
	}

	/**
	 * 行先Button押下
	 */
	private void officeActionPerformed() {
		// Opens the search dialog for ctrlOffice under key "office".
		ctrl.searchDialog(ctrlOffice, "office");
	}

	/**
	 * 行先Field獲得
	 * 
	 * @return boolean
	 */
	private boolean officeCodeFocusLostActionPerformed() {
		// Controller verdict for the office code, keyed "ctrlOffice".
		return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
	}

	/**
	 * 代理店勘定Button押下
	 */
	private void AgencyACActionPerformed() {
		// Opens the search dialog for ctrlAgencyAC under key "agencyAC".
		ctrl.searchDialog(ctrlAgencyAC, "agencyAC");
	}

	/**
	 * 代理店勘定Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ctrlAgencyACFocusLost() {
		// Controller verdict for the agency code, keyed "ctrlAgencyAC".
		return ctrl.lostFocus(ctrlAgencyAC, "ctrlAgencyAC");
	}

	/**
	 * 本船名Button押下
	 */
	private void motherShipActionPerformed() {
		// Opens the search dialog for ctrlMotherShip under key "motherShip".
		ctrl.searchDialog(ctrlMotherShip, "motherShip");
	}

	/**
	 * 本船名Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ctrlMotherShipFocusLost() {
		// Controller verdict for the ship code, keyed "ctrlMotherShip".
		return ctrl.lostFocus(ctrlMotherShip, "ctrlMotherShip");
	}

	/**
	 * 明細ボタン押下
	 */
	private void ctrlOutLineActionPerformed() {
		// Unlike the five lookups above, only a key is passed here, with no field. ctrlRemarks and
		// both currency buttons work the same way.
		ctrl.searchDialog("OutLine");
	}

	/**
	 * 明細Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ctrlOutLineFocusLostActionPerformed() {
		// Passes the inner text field rather than the TButtonField. ctrlRemarks and both currency
		// fields use the same form.
		return ctrl.lostFocus(ctrlOutLine.getField(), "ctrlOutLine");
	}

	/**
	 * 摘要ボタン押下
	 */
	private void ctrlRemarksActionPerformed() {
		// Search dialog by key only, "Remarks".
		ctrl.searchDialog("Remarks");
	}

	/**
	 * 摘要Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ctrlRemarksFocusLostActionPerformed() {
		// Controller verdict on the remarks text field, keyed "ctrlRemarks".
		return ctrl.lostFocus(ctrlRemarks.getField(), "ctrlRemarks");
	}

	/**
	 * 通貨ボタン押下
	 */
	private void ctrlCurrencyHeaderActionPerformed() {
		// Search dialog by key only, "CurrencyHeader".
		ctrl.searchDialog("CurrencyHeader");
	}

	/**
	 * 通貨Field獲得
	 * 
	 * @return boolean
	 */
	private boolean ctrlCurrencyHeaderFocusLostActionPerformed() {
		// Controller verdict on the header currency text field.
		return ctrl.lostFocus(ctrlCurrencyHeader.getField(), "ctrlCurrencyHeader");
	}

	/**
	 * 通貨ボタン押下（詳細）
	 */
	private void ctrlCurrencyDetailActionPerformed() {
		// Search dialog by key only, "CurrencyDetail", kept apart from the header currency key.
		ctrl.searchDialog("CurrencyDetail");
	}

	/**
	 * 通貨Field獲得（詳細）
	 * 
	 * @return boolean
	 */
	private boolean ctrlCurrencyDetailFocusLostActionPerformed() {
		// Controller verdict on the detail currency text field.
		return ctrl.lostFocus(ctrlCurrencyDetail.getField(), "ctrlCurrencyDetail");
	}

	/**
	 * 「新規」ボタン押下
	 */
	private void btnNewMouseClicked() {
		// Focus moves to the button before the controller runs, taking it away from any field
		// being edited.
		btnNew.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// bShowMessage is true only while insert runs, and is set to false afterwards whatever it
		// held before.
		ctrl.bShowMessage = true;
		ctrl.insert();
		ctrl.bShowMessage = false;
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「編集」ボタン押下
	 */
	private void btnEditMouseClicked() {
		// Returns at once when the button is disabled, so a call reaching this handler while the
		// button is off does nothing. The other button handlers below begin the same way.
		if (!btnEdit.isEnabled()) {
			return;
		}
		btnEdit.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Edit and Copy both go through searchAllDialog and are told apart only by the key
		// "btnEdit" or "btnCopy".
		ctrl.searchAllDialog("btnEdit");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「コピー」ボタン押下
	 */
	private void btnCopyMouseClicked() {
		if (!btnCopy.isEnabled()) {
			return;
		}
		btnCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.searchAllDialog("btnCopy");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「削除」ボタン押下
	 */
	private void btnDeleteMouseClicked() {
		if (!btnDelete.isEnabled()) {
			return;
		}
		btnDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Deletion runs under a wait cursor after focus has moved to the button.
		ctrl.delete();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「精算」ボタン押下
	 */
	private void btnSettleMouseClicked() {
		if (!btnSettle.isEnabled()) {
			return;
		}
		btnSettle.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Settlement is triggered the same way: enabled check, focus to the button, wait cursor
		// around the controller call.
		ctrl.settle();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「新規行」ボタン押下
	 */
	private void btnNewRowMouseClicked() {
		if (!btnNewRow.isEnabled()) {
			return;
		}
		btnNewRow.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Row actions act on the table through the controller. This handler passes no row index;
		// the controller decides which row is meant.
		ctrl.newRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「行コピー」ボタン押下
	 */
	private void btnRowCopyMouseClicked() {
		if (!btnRowCopy.isEnabled()) {
			return;
		}
		btnRowCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.copyRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「行削除」ボタン押下
	 */
	private void btnRowDeleteMouseClicked() {
		if (!btnRowDelete.isEnabled()) {
			return;
		}
		btnRowDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.deleteRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 「行精算」ボタン押下
	 */
	private void btnRowSettleMouseClicked() {
		if (!btnRowSettle.isEnabled()) {
			return;
		}
		btnRowSettle.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Row settlement follows the same enabled check, focus and wait-cursor steps as the other
		// row buttons.
		ctrl.settleRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Selecting the whole code on focus means typing replaces it. Every code lookup field's text
	 * focus listener calls this method.
	 */
	private void codeFocusEnterActionPerformed(TTextField tfield) {
		tfield.selectAll();
	}

}
