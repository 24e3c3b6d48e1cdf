/*
 * Builds a fixed-size 800x600 form for requesting payment change output and passes its two action
 * buttons to the control object. Preview and Excel each show a wait cursor and run ctrl.doCheck.
 * They call doPreview or doExcel only when that check returns true. The output form radio pair
 * drives the accounting period pair: age division, the initial choice, leaves both half-year
 * radios disabled, while monthly division enables them and selects the first half. One
 * GridBagLayout stacks four rows: buttons, separator, header fields and a detail area.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.lm.bizui.TOptionLoanManagementField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * Payment change list panel
 *
 */
public class LM0060RIPaymentChangeListPanel extends TPanelBusiness {

	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** コントロールクラス */
	protected LM0060RIPaymentChangeListPanelCtrl ctrl;

	/** TButton excel button */
	TButton btnExcel;

	/** TButton preview button */
	TButton btnPreview;

	/** Output form */
	ButtonGroup btnGroupOutputForm;

	/** Accounting period */
	ButtonGroup btnGroupAccountPeriod;

	/** loan number begin field */
	TLabelField ctrlBorrowingNoBegin;

	/** loan number end field */
	TLabelField ctrlBorrowingNoEnd;

	/** TLabelPopupCalendar object year field */
	TLabelPopupCalendar ctrlObjectYear;

	/** Output form panel */
	TPanel pnlOutputForm;

	/** accounting period panel */
	TPanel pnlAccountingPeriod;

	/** Age division radio button */
	TRadioButton rdoAgeDivision;

	/** Monthly division radio button */
	TRadioButton rdoMonthlyDivision;

	/** First half year radio button */
	TRadioButton rdoFirstHalfYear;

	/** Second half year radio button */
	TRadioButton rdoSecondHalfYear;

	/** loan management field */
	TOptionLoanManagementField ctrlManagement;

	/** button panel */
	TPanel pnlButton;

	/** detail panel */
	TPanel pnlDetail;

	/** header panel */
	TPanel pnlHeader;

	/** separator */
	JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl LM0060RIPaymentChangeListPanelCtrl
	 */
	public LM0060RIPaymentChangeListPanel(LM0060RIPaymentChangeListPanelCtrl ctrl) {
		// The listeners built in initComponents read this field when an event fires, so it is
		// assigned before any component is created.
		this.ctrl = ctrl;
		initComponents();
		// Called after initComponents, so every child has already been created, configured and
		// added when the base panel setup runs.
		super.initPanel();
	}

	/**
	 * Initialize components.
	 */
	private void initComponents() {

		// Two separate groups make each radio pair mutually exclusive on its own, while the output
		// form choice and the accounting period choice stay independent of each other.
		btnGroupOutputForm = new ButtonGroup();
		btnGroupAccountPeriod = new ButtonGroup();

		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlHeader = new TPanel();
		pnlOutputForm = new TPanel();
		rdoAgeDivision = new TRadioButton();
		rdoMonthlyDivision = new TRadioButton();
		pnlAccountingPeriod = new TPanel();
		rdoFirstHalfYear = new TRadioButton();
		rdoSecondHalfYear = new TRadioButton();
		ctrlObjectYear = new TLabelPopupCalendar(1);
		ctrlBorrowingNoBegin = new TLabelField();
		ctrlBorrowingNoEnd = new TLabelField();
		ctrlManagement = new TOptionLoanManagementField();
		pnlDetail = new TPanel();
		sprButton = new JSeparator();

		// Giving the same 800x600 value as maximum, minimum and preferred size pins this panel for
		// any layout that honours those hints; the child panels below are pinned the same way.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		// Tab numbers run 1 and 2 for the output form radios, 3 for the year, 4 and 5 for the
		// halves, 6 and 7 for the loan number range and 8 for the management field. The two
		// buttons take 15 and 16, so focus reaches them after every input.
		btnPreview.setTabControlNo(15);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Taking focus first makes any field still being edited lose focus before doCheck
				// runs.
				btnPreview.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// When doCheck returns false, nothing is output and only the cursor is reset. The
				// reset is reached only when both calls return normally.
				if (ctrl.doCheck()) {
					ctrl.doPreview();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Both buttons use default relative constraints, so GridBagLayout places them left to
		// right in the order added, with a 10-pixel gap after Preview.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(16);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnExcel.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (ctrl.doCheck()) {
					ctrl.doExcel();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		// The button row keeps default relative constraints and, as the first child added, lands
		// in row 0 of the outer grid.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 380));
		pnlHeader.setMinimumSize(new Dimension(800, 380));
		pnlHeader.setPreferredSize(new Dimension(800, 380));
		pnlOutputForm.setLayout(new GridBagLayout());

		pnlOutputForm.setLangMessageID("C02714");
		pnlOutputForm.setMaximumSize(new Dimension(160, 45));
		pnlOutputForm.setMinimumSize(new Dimension(160, 45));
		pnlOutputForm.setPreferredSize(new Dimension(160, 45));
		btnGroupOutputForm.add(rdoAgeDivision);
		rdoAgeDivision.setLangMessageID("C02832");
		rdoAgeDivision.setTabControlNo(1);
		rdoAgeDivision.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rdoAgeDivision.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Once age division is selected, both half-year radios are disabled so no
				// accounting period can be picked for this output form; only the monthly division
				// listener enables them again.
				if (rdoAgeDivision.isSelected()) {
					rdoFirstHalfYear.setSelected(false);
					rdoSecondHalfYear.setSelected(false);
					rdoFirstHalfYear.setEnabled(false);
					rdoSecondHalfYear.setEnabled(false);
					rdoFirstHalfYear.setSelected(false);
					rdoFirstHalfYear.setSelected(false);
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		rdoAgeDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints.insets = new Insets(10, 0, 12, 10);
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		pnlOutputForm.add(rdoAgeDivision, gridBagConstraints);
		// Age division is the default. A programmatic setSelected fires no action event, so the
		// half-year radios rely on their own setEnabled(false) calls below to start disabled.
		rdoAgeDivision.setSelected(true);
		btnGroupOutputForm.add(rdoMonthlyDivision);
		rdoMonthlyDivision.setLangMessageID("C02833");
		rdoMonthlyDivision.setTabControlNo(2);
		rdoMonthlyDivision.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rdoMonthlyDivision.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Because both halves share one ButtonGroup, selecting the first half here
				// deselects the second if it was chosen. Monthly output therefore always starts
				// with the first half as its period.
				if (rdoMonthlyDivision.isSelected()) {
					rdoFirstHalfYear.setEnabled(true);
					rdoSecondHalfYear.setEnabled(true);
					rdoFirstHalfYear.setSelected(true);
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		rdoMonthlyDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints.insets = new Insets(10, 0, 12, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlOutputForm.add(rdoMonthlyDivision, gridBagConstraints);

		// The output form spans both header columns with gridwidth 2 and is set 80 pixels in from
		// the left, above the year and period row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 80, 0, 0);
		pnlHeader.add(pnlOutputForm, gridBagConstraints);
		pnlAccountingPeriod.setLayout(new GridBagLayout());

		pnlAccountingPeriod.setLangMessageID("C00752");
		pnlAccountingPeriod.setMaximumSize(new Dimension(160, 45));
		pnlAccountingPeriod.setMinimumSize(new Dimension(160, 45));
		pnlAccountingPeriod.setPreferredSize(new Dimension(160, 45));
		btnGroupAccountPeriod.add(rdoFirstHalfYear);
		rdoFirstHalfYear.setLangMessageID("C02834");
		rdoFirstHalfYear.setTabControlNo(4);
		// Starts disabled to match the default age division choice; the second half below starts
		// the same way.
		rdoFirstHalfYear.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		rdoMonthlyDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints.insets = new Insets(10, 0, 14, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlAccountingPeriod.add(rdoFirstHalfYear, gridBagConstraints);
		btnGroupAccountPeriod.add(rdoSecondHalfYear);
		rdoSecondHalfYear.setLangMessageID("C02835");
		rdoSecondHalfYear.setTabControlNo(5);
		rdoSecondHalfYear.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		rdoMonthlyDivision.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints.insets = new Insets(10, 0, 14, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlAccountingPeriod.add(rdoSecondHalfYear, gridBagConstraints);
		// Header grid: row 0 holds the output form, row 1 the year in column 0 and the accounting
		// period in column 1, row 2 the loan number begin and end, and row 3 the management field
		// across both columns.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlHeader.add(pnlAccountingPeriod, gridBagConstraints);

		ctrlObjectYear.setLabelSize(75);
		ctrlObjectYear.setLangMessageID("C10305");
		ctrlObjectYear.setTabControlNo(3);
		ctrlObjectYear.setAllowableBlank(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 5, 40);
		pnlHeader.add(ctrlObjectYear, gridBagConstraints);

		// Begin and end share an 80-pixel field and a 10-character limit. They sit in columns 0
		// and 1 of header row 2, so the range reads across one line.
		ctrlBorrowingNoBegin.setFieldSize(80);
		ctrlBorrowingNoBegin.setLabelHAlignment(3);
		ctrlBorrowingNoBegin.setLabelSize(75);
		ctrlBorrowingNoBegin.setLangMessageID("C01895");
		ctrlBorrowingNoBegin.setTabControlNo(6);
		ctrlBorrowingNoBegin.setMaxLength(10);
		ctrlBorrowingNoBegin.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlBorrowingNoBegin, gridBagConstraints);

		ctrlBorrowingNoEnd.setFieldSize(80);
		ctrlBorrowingNoEnd.setLabelSize(15);
		ctrlBorrowingNoEnd.setLangMessageID("C01333");
		ctrlBorrowingNoEnd.setTabControlNo(7);
		ctrlBorrowingNoEnd.setMaxLength(10);
		ctrlBorrowingNoEnd.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlBorrowingNoEnd, gridBagConstraints);
		// Tab position 8 puts this field after the loan number range; this class sets it through
		// setTabControl rather than setTabControlNo.
		ctrlManagement.setTabControl(8);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 20, 0);
		pnlHeader.add(ctrlManagement, gridBagConstraints);

		// The header goes into row 2 of the outer grid, between the separator and the detail area.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(800, 177));
		pnlDetail.setMinimumSize(new Dimension(800, 177));
		pnlDetail.setPreferredSize(new Dimension(800, 177));
		// The detail panel is the only child with non-zero weights and fill BOTH, so it takes any
		// space left after the other rows get their preferred sizes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		// Although added last, the separator sits in row 1 because its gridy is explicit, placing
		// it between the button row and the header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(sprButton, gridBagConstraints);

	}

}
