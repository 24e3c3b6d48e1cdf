/*
 * Builds the fee entry dialog for a loan as a fixed-size Swing layout and passes button clicks and
 * journal cell edits to the OW0050FeeEditDisplayDialogCtrl given to the constructor. The
 * constructor stores that controller first. initComponents then creates and places the widgets in
 * five stacked rows of the content pane and calls initTable to set up the lenders and journal
 * tables. initOther fills the three combo boxes from the controller's getWord. The handlers do no
 * work here except setting isSettle; they call controller methods such as update, disposeDialog,
 * insertSchedule, expansionSchedule and recountSchedule. The widgets and table data sources are
 * protected fields, so the controller side can read and fill them.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * フィー登録画面
 */
public class OW0050FeeEditDisplayDialog extends TDialog {

	protected static final long serialVersionUID = 1L;

	/** フィー画面Ctrl */
	protected OW0050FeeEditDisplayDialogCtrl ctrlFee;

	/**
	 * Editable backing store for ssJournal, created in initTable with 9 columns and no rows; its
	 * column order must match the nine titles and the nine widths set for the journal there.
	 */
	protected JCEditableVectorDataSource ssJournalds;

	/**
	 * Backing store for ssLenders, created in initTable with 2 columns and no rows, matching the
	 * two lender titles and widths.
	 */
	protected JCVectorDataSource ssLendersds;

	/**
	 * Records which footer button was pressed last: true after Settle, false after Return. It is
	 * set before the controller call, so anything read during that call already sees the new
	 * value.
	 */
	protected boolean isSettle = false;

	protected TButton btnCurOption;

	protected TButton btnFee;

	protected TButton btnLoan;

	protected TButton btnMemo;

	protected TButton btnRepayment;

	protected TButton btnReturn;

	protected TButton btnSchedule;

	protected TButton btnSettle;

	/**
	 * Groups the Contract and Simulation radio buttons so that only one can be selected; Contract
	 * starts selected.
	 */
	protected ButtonGroup btngrpStatus;

	protected TLabelComboBox ctrlAgencyFeeCur;

	protected TLabelField ctrlAgent;

	protected TLabelField ctrlArranger;

	protected TLabelComboBox ctrlCycle;

	protected TLabelComboBox ctrlFrontEndFeeCur;

	protected TLabelField ctrlLoanNo;

	protected TLabelField ctrlOwnerCompany;

	protected TLabelField ctrlPurpose;

	protected TButton ctrlScheduleCalculateAgain;

	protected TButton ctrlScheduleExpansion;

	protected TLabelField ctrlVessel;

	protected TLabelPopupCalendar dtFirstTimePayMent;

	protected TLabelPopupCalendar dtSecondTimePayMent;

	protected TLabelPopupCalendar dtStartDate;

	protected TLabel lblAgencyFee;

	protected TLabelNumericField numAgencyFee;

	/**
	 * Commitment fee as a percentage-style value; its input verifier resets any committed value
	 * above 100 to 0.
	 */
	protected TLabelNumericField numComitmentFee;

	protected TLabelNumericField numFirstTimeFrontEndFee;

	protected TLabelNumericField numSecondTimeFrontEndFee;

	protected TPanel pnlAgencyFee;

	protected TPanel pnlButton;

	protected TPanel pnlCommitmentFee;

	protected TPanel pnlDetail;

	protected TPanel pnlDetail1;

	protected TPanel pnlFirstTime;

	protected TPanel pnlFooter;

	protected TPanel pnlFrontEndFee;

	protected TPanel pnlHeader;

	protected TPanel pnlJournal;

	protected TPanel pnlLenders;

	protected TPanel pnlSecondTime;

	protected TPanel pnlStatus;

	protected TRadioButton rdoContract;

	protected TRadioButton rdoSimulation;

	/**
	 * Journal grid below the detail panels; only column 1 is editable, and its edits are reported
	 * to the controller before and after each change.
	 */
	protected TTable ssJournal;

	/**
	 * Lenders grid inside the header's titled panel; display only, with its second column
	 * right-aligned.
	 */
	protected TTable ssLenders;

	protected TTextField txtAgentName;

	protected TTextField txtOwnerCompanyName;

	protected TTextField txtPurpose;

	protected TTextField txtVesselName;

	/**
	 * コンストラクター
	 *
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public OW0050FeeEditDisplayDialog(final Dialog parent, final boolean modal,
			final OW0050FeeEditDisplayDialogCtrl ctrl) {
		// The order matters: the base dialog is built first, then the controller is stored, the
		// widgets are created, the combos are filled, and initDialog runs last on the finished
		// component tree.
		super(parent, modal);
		// Must be assigned before initComponents and initOther, because initOther calls
		// ctrlFee.getWord immediately and every listener added in initComponents calls into
		// ctrlFee.
		ctrlFee = ctrl;
		initComponents();
		// Runs after the setLangMessageID call inside initComponents, so the dialog is left with
		// this message ID.
		setLangMessageID("C02002");

		// Needs the combo boxes created by initComponents, so it cannot move above that call.
		initOther();

		// F9 triggers Settle and F12 triggers Return; both buttons must already exist, which
		// initComponents guarantees.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		setResizable(false);
		// Called last so the base class sees every widget, tab number and shortcut that has been
		// configured above.
		super.initDialog();
	}

	@Override
	public Frame getParentFrame() {
		// Delegates to TDialog unchanged and returns its parent frame.
		return super.getParentFrame();
	}

	protected void initComponents() {
		// Creates every widget first, then configures and places them panel by panel; the tab
		// control numbers set below run from 1 in the header to 34 on Return.
		btngrpStatus = new ButtonGroup();
		pnlFooter = new TPanel();
		pnlDetail1 = new TPanel();
		pnlCommitmentFee = new TPanel();
		numComitmentFee = new TLabelNumericField();
		dtStartDate = new TLabelPopupCalendar();
		ctrlCycle = new TLabelComboBox();
		pnlAgencyFee = new TPanel();
		numAgencyFee = new TLabelNumericField();
		lblAgencyFee = new TLabel();
		ctrlAgencyFeeCur = new TLabelComboBox();
		pnlFrontEndFee = new TPanel();
		pnlFirstTime = new TPanel();
		numFirstTimeFrontEndFee = new TLabelNumericField();
		dtFirstTimePayMent = new TLabelPopupCalendar();
		pnlSecondTime = new TPanel();
		numSecondTimeFrontEndFee = new TLabelNumericField();
		dtSecondTimePayMent = new TLabelPopupCalendar();
		ctrlFrontEndFeeCur = new TLabelComboBox();
		ctrlScheduleExpansion = new TButton();
		ctrlScheduleCalculateAgain = new TButton();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetail = new TPanel();
		btnLoan = new TButton();
		btnRepayment = new TButton();
		btnCurOption = new TButton();
		btnMemo = new TButton();
		btnFee = new TButton();
		btnSchedule = new TButton();
		pnlHeader = new TPanel();
		ctrlLoanNo = new TLabelField();
		pnlStatus = new TPanel();
		rdoContract = new TRadioButton();
		rdoSimulation = new TRadioButton();
		ctrlArranger = new TLabelField();
		pnlLenders = new TPanel();
		ssLenders = new TTable();
		ctrlOwnerCompany = new TLabelField();
		txtOwnerCompanyName = new TTextField();
		ctrlVessel = new TLabelField();
		txtVesselName = new TTextField();
		ctrlAgent = new TLabelField();
		txtAgentName = new TTextField();
		ctrlPurpose = new TLabelField();
		txtPurpose = new TTextField();

		GridBagConstraints gridBagConstraints;

		// The content pane stacks its panels by gridy: 0 footer buttons, 1 header, 2 navigation
		// buttons, 3 fee detail, 4 journal.
		getContentPane().setLayout(new GridBagLayout());

		setLangMessageID("C00977");

		pnlButton.setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are all set to the same value here and on the other
		// panels, so the layout gives them a fixed size and the dialog is not resizable.
		pnlButton.setMaximumSize(new Dimension(780, 55));
		pnlButton.setMinimumSize(new Dimension(780, 55));
		pnlButton.setPreferredSize(new Dimension(780, 55));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers 33 and 34 put Settle and Return last in the keyboard order, after
		// the journal grid at 32.
		btnSettle.setTabControlNo(33);
		btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				// Routes the click through a protected method so a subclass can override the
				// Settle behaviour.
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 483-pixel left inset pushes Settle, with Return after it in column 1, toward the
		// right edge of the 780-wide button row.
		gridBagConstraints.insets = new Insets(8, 483, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(34);
		btnReturn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(8, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The button row sits at gridy 0, which places Settle and Return at the top of the dialog.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(780, 435));
		pnlFooter.setMinimumSize(new Dimension(780, 435));
		pnlFooter.setPreferredSize(new Dimension(780, 435));
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(780, 200));
		pnlDetail1.setMinimumSize(new Dimension(780, 200));
		pnlDetail1.setPreferredSize(new Dimension(780, 200));
		pnlCommitmentFee.setLayout(new GridBagLayout());

		// The empty title text is replaced through setLangMessageID on the next line, which
		// supplies the border caption for this panel.
		pnlCommitmentFee.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlCommitmentFee.setLangMessageID("C01362");
		pnlCommitmentFee.setMaximumSize(new Dimension(308, 80));
		pnlCommitmentFee.setMinimumSize(new Dimension(308, 80));
		pnlCommitmentFee.setPreferredSize(new Dimension(308, 80));
		numComitmentFee.setFieldHAlignment(SwingConstants.LEFT);
		numComitmentFee.setFieldSize(40);
		numComitmentFee.setLabelSize(100);
		numComitmentFee.setLangMessageID("C01362");
		// Five characters with format ###.## and positive values only; for example 99.5 fits, and
		// larger numbers are caught by the verifier below.
		numComitmentFee.setMaxLength(5);
		numComitmentFee.setNumericFormat("###.##");
		numComitmentFee.setPositiveOnly(true);
		numComitmentFee.setTabControlNo(25);
		// The verifier only normalises the value and never rejects it: focus can always leave the
		// field.
		numComitmentFee.setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(final JComponent comp) {

				// Only a value the user changed is touched, so a value loaded into the field is
				// left as it is.
				if (numComitmentFee.isValueChanged()) {
					// An empty or null entry becomes "0" so that Double.valueOf on the next line
					// gets a number.
					numComitmentFee.setValue(Util.isNullOrEmpty(numComitmentFee.getValue()) ? "0" : numComitmentFee
							.getValue());

					// Values above 100 are reset to 0 rather than clamped: 150 becomes 0, while
					// 100 and 12.5 are kept as entered.
					if (Double.valueOf(numComitmentFee.getValue()) > 100) {
						numComitmentFee.setValue("0");
					}
				}

				// Returning true always allows the commit, so the corrections above are the only
				// effect of this verifier.
				return true;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlCommitmentFee.add(numComitmentFee, gridBagConstraints);

		dtStartDate.setLabelSize(55);
		dtStartDate.setLangMessageID("C01471");
		dtStartDate.setTabControlNo(26);
		// Limits the start date calendar to 1900-01-01 through 2099-12-31; both payment date
		// calendars below use the same range.
		dtStartDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtStartDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlCommitmentFee.add(dtStartDate, gridBagConstraints);

		ctrlCycle.setComboSize(100);
		ctrlCycle.setLabelSize(30);
		ctrlCycle.setLangMessageID("C01375");
		ctrlCycle.setTabControlNo(27);
		// The cycle combo keeps tab number 27 but is taken out of tab traversal.
		ctrlCycle.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlCommitmentFee.add(ctrlCycle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Within pnlDetail1 the commitment panel sits in column 2, row 0, to the right of the
		// front end fee panel, which spans columns 0 to 1 and rows 0 to 1.
		pnlDetail1.add(pnlCommitmentFee, gridBagConstraints);

		pnlAgencyFee.setLayout(new GridBagLayout());

		pnlAgencyFee.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlAgencyFee.setLangMessageID("C01345");
		pnlAgencyFee.setMaximumSize(new Dimension(308, 75));
		pnlAgencyFee.setMinimumSize(new Dimension(308, 75));
		pnlAgencyFee.setPreferredSize(new Dimension(308, 75));
		numAgencyFee.setFieldHAlignment(SwingConstants.LEFT);
		numAgencyFee.setFieldSize(85);
		numAgencyFee.setLabelSize(70);
		numAgencyFee.setLangMessageID("C01345");
		// Up to 8 digits with format ##,###,###, so the largest value is 99,999,999.
		numAgencyFee.setMaxLength(8);
		numAgencyFee.setNumericFormat("##,###,###");
		numAgencyFee.setPositiveOnly(true);
		numAgencyFee.setTabControlNo(28);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlAgencyFee.add(numAgencyFee, gridBagConstraints);

		lblAgencyFee.setLangMessageID("C01437");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAgencyFee.add(lblAgencyFee, gridBagConstraints);

		ctrlAgencyFeeCur.setComboSize(40);
		ctrlAgencyFeeCur.setLabelSize(30);
		ctrlAgencyFeeCur.setLangMessageID("C01372");
		ctrlAgencyFeeCur.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The currency combo spans both columns of row 1 and is anchored east, so it lines up
		// under the fee field and its trailing label.
		gridBagConstraints.insets = new Insets(0, 0, 10, 25);
		pnlAgencyFee.add(ctrlAgencyFeeCur, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(pnlAgencyFee, gridBagConstraints);

		pnlFrontEndFee.setLayout(new GridBagLayout());

		pnlFrontEndFee.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlFrontEndFee.setLangMessageID("C01400");
		pnlFrontEndFee.setMaximumSize(new Dimension(425, 130));
		pnlFrontEndFee.setMinimumSize(new Dimension(425, 130));
		pnlFrontEndFee.setPreferredSize(new Dimension(425, 130));
		pnlFirstTime.setLayout(new GridBagLayout());

		pnlFirstTime.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlFirstTime.setLangMessageID("C01393");
		pnlFirstTime.setMaximumSize(new Dimension(200, 70));
		pnlFirstTime.setMinimumSize(new Dimension(200, 70));
		pnlFirstTime.setPreferredSize(new Dimension(200, 70));
		numFirstTimeFrontEndFee.setFieldHAlignment(SwingConstants.LEFT);
		numFirstTimeFrontEndFee.setFieldSize(80);
		numFirstTimeFrontEndFee.setLabelHAlignment(SwingConstants.CENTER);
		numFirstTimeFrontEndFee.setLabelSize(85);
		numFirstTimeFrontEndFee.setLangMessageID("C01400");
		// Twelve characters with format ###,###,###,###; the second instalment field below uses
		// the same limits.
		numFirstTimeFrontEndFee.setMaxLength(12);
		numFirstTimeFrontEndFee.setNumericFormat("###,###,###,###");
		numFirstTimeFrontEndFee.setPositiveOnly(true);
		numFirstTimeFrontEndFee.setTabControlNo(21);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlFirstTime.add(numFirstTimeFrontEndFee, gridBagConstraints);

		dtFirstTimePayMent.setLabelSize(50);
		dtFirstTimePayMent.setLangMessageID("C01440");
		dtFirstTimePayMent.setTabControlNo(22);
		dtFirstTimePayMent.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtFirstTimePayMent.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlFirstTime.add(dtFirstTimePayMent, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		// The two instalment panels share row 1 of the front end fee panel, first in column 0 and
		// second in column 1, under the currency combo in row 0.
		pnlFrontEndFee.add(pnlFirstTime, gridBagConstraints);

		pnlSecondTime.setLayout(new GridBagLayout());

		pnlSecondTime.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSecondTime.setLangMessageID("C01464");
		pnlSecondTime.setMaximumSize(new Dimension(200, 70));
		pnlSecondTime.setMinimumSize(new Dimension(200, 70));
		pnlSecondTime.setPreferredSize(new Dimension(200, 70));
		numSecondTimeFrontEndFee.setFieldHAlignment(SwingConstants.LEFT);
		numSecondTimeFrontEndFee.setFieldSize(80);
		numSecondTimeFrontEndFee.setLabelHAlignment(SwingConstants.CENTER);
		numSecondTimeFrontEndFee.setLabelSize(85);
		numSecondTimeFrontEndFee.setLangMessageID("C01400");
		numSecondTimeFrontEndFee.setMaxLength(12);
		numSecondTimeFrontEndFee.setNumericFormat("###,###,###,###");
		numSecondTimeFrontEndFee.setPositiveOnly(true);
		numSecondTimeFrontEndFee.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSecondTime.add(numSecondTimeFrontEndFee, gridBagConstraints);

		dtSecondTimePayMent.setLabelSize(50);
		dtSecondTimePayMent.setLangMessageID("C01440");
		dtSecondTimePayMent.setTabControlNo(24);
		dtSecondTimePayMent.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtSecondTimePayMent.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSecondTime.add(dtSecondTimePayMent, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlFrontEndFee.add(pnlSecondTime, gridBagConstraints);

		ctrlFrontEndFeeCur.setComboSize(40);
		ctrlFrontEndFeeCur.setLabelSize(25);
		ctrlFrontEndFeeCur.setLangMessageID("C01372");
		ctrlFrontEndFeeCur.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlFrontEndFee.add(ctrlFrontEndFeeCur, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Spanning two columns and two rows lets the front end fee panel sit beside both the
		// commitment and agency panels, which stack in column 2.
		pnlDetail1.add(pnlFrontEndFee, gridBagConstraints);

		ctrlScheduleExpansion.setLangMessageID("C00973");
		ctrlScheduleExpansion.setTabControlNo(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(ctrlScheduleExpansion, gridBagConstraints);
		// Expand schedule and recalculate schedule each call their own controller method through
		// protected handlers further down.
		ctrlScheduleExpansion.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				ctrlScheduleExpansionActionPerformed();
			}
		});

		ctrlScheduleCalculateAgain.setLangMessageID("C00972");
		ctrlScheduleCalculateAgain.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(ctrlScheduleCalculateAgain, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The fee detail panel is row 3 of the content pane, between the navigation buttons and
		// the journal.
		getContentPane().add(pnlDetail1, gridBagConstraints);

		ctrlScheduleCalculateAgain.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				ctrlScheduleCalculateAgainActionPerformed();
			}
		});

		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(780, 30));
		pnlDetail.setMinimumSize(new Dimension(780, 30));
		pnlDetail.setPreferredSize(new Dimension(780, 30));
		btnLoan.setLangMessageID("C01419");
		btnLoan.setMaximumSize(new Dimension(85, 20));
		btnLoan.setMinimumSize(new Dimension(85, 20));
		btnLoan.setPreferredSize(new Dimension(85, 20));
		btnLoan.setTabControlNo(14);
		btnLoan.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				// Loan, Repayment, Currency Option and Memo call the controller directly, with no
				// protected handler in between, unlike Schedule, Settle and Return.
				ctrlFee.insertLoan();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 64, 5, 10);
		pnlDetail.add(btnLoan, gridBagConstraints);

		btnRepayment.setLangMessageID("C01460");
		btnRepayment.setMaximumSize(new Dimension(143, 20));
		btnRepayment.setMinimumSize(new Dimension(143, 20));
		btnRepayment.setPreferredSize(new Dimension(143, 20));
		btnRepayment.setTabControlNo(15);
		btnRepayment.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				ctrlFee.insertRepayment();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnRepayment, gridBagConstraints);

		btnCurOption.setLangMessageID("C01373");
		btnCurOption.setMaximumSize(new Dimension(133, 20));
		btnCurOption.setMinimumSize(new Dimension(133, 20));
		btnCurOption.setPreferredSize(new Dimension(133, 20));
		btnCurOption.setTabControlNo(16);
		btnCurOption.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				ctrlFee.insertCurOption();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnCurOption, gridBagConstraints);

		btnMemo.setLangMessageID("C01425");
		btnMemo.setMaximumSize(new Dimension(85, 20));
		btnMemo.setMinimumSize(new Dimension(85, 20));
		btnMemo.setPreferredSize(new Dimension(85, 20));
		btnMemo.setTabControlNo(17);
		btnMemo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				ctrlFee.insertMemo();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnMemo, gridBagConstraints);

		// The fee button is disabled and gets no action listener or tab number, so it stays
		// inactive on this dialog.
		btnFee.setEnabled(false);
		btnFee.setLangMessageID("C01391");
		btnFee.setMaximumSize(new Dimension(85, 20));
		btnFee.setMinimumSize(new Dimension(85, 20));
		btnFee.setPreferredSize(new Dimension(85, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnFee, gridBagConstraints);

		btnSchedule.setLangMessageID("C01462");
		btnSchedule.setMaximumSize(new Dimension(90, 20));
		btnSchedule.setMinimumSize(new Dimension(90, 20));
		btnSchedule.setPreferredSize(new Dimension(90, 20));
		// Tab number 19 puts Schedule after the four navigation buttons at 14 to 17 and before the
		// front end fee currency at 20.
		btnSchedule.setTabControlNo(19);
		btnSchedule.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				btnScheduleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlDetail.add(btnSchedule, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Navigation buttons form row 2 of the content pane, directly under the header.
		getContentPane().add(pnlDetail, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(780, 160));
		pnlHeader.setMinimumSize(new Dimension(780, 160));
		pnlHeader.setPreferredSize(new Dimension(780, 160));
		// The header fields are enabled but not editable, so they show loaded values and can still
		// take focus without being changed.
		ctrlLoanNo.setEditable(false);
		ctrlLoanNo.setEnabled(true);
		ctrlLoanNo.setFieldSize(75);
		ctrlLoanNo.setLabelSize(80);
		ctrlLoanNo.setLangMessageID("C00923");
		ctrlLoanNo.setMaxLength(10);
		ctrlLoanNo.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Header layout: loan number in row 0, then owner company, vessel, agent and purpose codes
		// in column 0 with their names in column 1, the arranger in row 5, and the status and
		// lenders panels in column 2.
		gridBagConstraints.insets = new Insets(0, 30, 5, 0);
		pnlHeader.add(ctrlLoanNo, gridBagConstraints);

		pnlStatus.setLayout(new GridBagLayout());

		pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlStatus.setLangMessageID("C01472");
		pnlStatus.setMaximumSize(new Dimension(200, 45));
		pnlStatus.setMinimumSize(new Dimension(200, 45));
		pnlStatus.setPreferredSize(new Dimension(200, 45));
		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Adding both radio buttons to btngrpStatus makes them mutually exclusive; selecting
		// Contract here sets the starting state.
		btngrpStatus.add(rdoContract);
		rdoContract.setSelected(true);
		rdoContract.setLangMessageID("C01364");
		rdoContract.setMargin(new Insets(0, 0, 0, 0));
		rdoContract.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlStatus.add(rdoContract, gridBagConstraints);

		rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoSimulation);
		rdoSimulation.setLangMessageID("C01470");
		rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
		rdoSimulation.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlStatus.add(rdoSimulation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlHeader.add(pnlStatus, gridBagConstraints);

		ctrlArranger.setEditable(false);
		ctrlArranger.setEnabled(true);
		ctrlArranger.setFieldSize(255);
		ctrlArranger.setLabelSize(85);
		ctrlArranger.setLangMessageID("C01348");
		ctrlArranger.setMaxLength(40);
		ctrlArranger.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlHeader.add(ctrlArranger, gridBagConstraints);

		// The lenders panel uses a horizontal BoxLayout with the table as its only child, so the
		// table fills the fixed 340 by 100 area.
		pnlLenders.setLayout(new BoxLayout(pnlLenders, BoxLayout.X_AXIS));

		pnlLenders.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlLenders.setLangMessageID("C01417");
		pnlLenders.setMaximumSize(new Dimension(340, 100));
		pnlLenders.setMinimumSize(new Dimension(340, 100));
		pnlLenders.setPreferredSize(new Dimension(340, 100));
		ssLenders.setTabControlNo(13);
		pnlLenders.add(ssLenders);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		// Spanning rows 2 to 5 places the lenders panel beside the vessel, agent, purpose and
		// arranger rows, under the status panel, which covers rows 0 and 1.
		pnlHeader.add(pnlLenders, gridBagConstraints);

		ctrlOwnerCompany.setEditable(false);
		ctrlOwnerCompany.setEnabled(true);
		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLabelSize(110);
		ctrlOwnerCompany.setLangMessageID("C00827");
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setTabControlNo(2);
		// Input method composition is switched off for the code fields; the name fields next to
		// them do not set it.
		ctrlOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

		txtOwnerCompanyName.setEnabled(true);
		txtOwnerCompanyName.setEditable(false);
		txtOwnerCompanyName.setPreferredSize(new Dimension(135, 20));
		txtOwnerCompanyName.setTabControlNo(3);
		txtOwnerCompanyName.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtOwnerCompanyName, gridBagConstraints);

		ctrlVessel.setEditable(false);
		ctrlVessel.setEnabled(true);
		ctrlVessel.setFieldSize(75);
		ctrlVessel.setLabelSize(110);
		ctrlVessel.setLangMessageID("C00922");
		ctrlVessel.setMaxLength(10);
		ctrlVessel.setTabControlNo(4);
		ctrlVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlVessel, gridBagConstraints);

		txtVesselName.setEditable(false);
		txtVesselName.setEnabled(true);
		txtVesselName.setPreferredSize(new Dimension(135, 20));
		txtVesselName.setTabControlNo(5);
		txtVesselName.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtVesselName, gridBagConstraints);

		ctrlAgent.setEditable(false);
		ctrlAgent.setEnabled(true);
		ctrlAgent.setFieldSize(75);
		ctrlAgent.setLabelSize(110);
		ctrlAgent.setLangMessageID("C00931");
		ctrlAgent.setMaxLength(10);
		ctrlAgent.setTabControlNo(6);
		ctrlAgent.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlAgent, gridBagConstraints);

		txtAgentName.setEditable(false);
		txtAgentName.setEnabled(true);
		txtAgentName.setPreferredSize(new Dimension(135, 20));
		txtAgentName.setTabControlNo(7);
		txtAgentName.setMaxLength(40);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtAgentName, gridBagConstraints);

		ctrlPurpose.setEditable(false);
		ctrlPurpose.setEnabled(true);
		ctrlPurpose.setFieldSize(75);
		ctrlPurpose.setLabelSize(110);
		ctrlPurpose.setLangMessageID("C01491");
		ctrlPurpose.setMaxLength(3);
		ctrlPurpose.setTabControlNo(8);
		ctrlPurpose.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlPurpose, gridBagConstraints);

		txtPurpose.setEditable(false);
		txtPurpose.setEnabled(true);
		txtPurpose.setPreferredSize(new Dimension(135, 20));
		txtPurpose.setTabControlNo(9);
		txtPurpose.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtPurpose, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The header is row 1 of the content pane, between the footer buttons and the navigation
		// buttons.
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(743, 235));
		pnlJournal.setMinimumSize(new Dimension(743, 235));
		pnlJournal.setPreferredSize(new Dimension(743, 235));
		ssJournal.setTabControlNo(32);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 10, 5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The journal is the only content pane child with fill BOTH and weights of 1.0, so any
		// spare space in the pane goes to it.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlJournal, gridBagConstraints);

		// Every journal cell edit goes to the controller twice, before the edit starts and after
		// it ends, with the same event type.
		ssJournal.addEditCellListener(new JCEditCellAdapter() {

			@Override
			public void beforeEditCell(final JCEditCellEvent evt) {
				ctrlFee.doLiveTable1BeforeEditCell(evt);
			}

			@Override
			public void afterEditCell(final JCEditCellEvent evt) {
				ctrlFee.doLiveTable1AfterEditCell(evt);
			}
		});

		// Table setup runs here, before pack, so the column widths set in initTable count toward
		// the packed size.
		initTable();

		// Sizes the dialog to the preferred sizes of its fixed panels.
		pack();
	}

	protected void btnScheduleActionPerformed() {

		// Protected hook for the Schedule button that only delegates to the controller.
		ctrlFee.insertSchedule();
	}

	protected void btnReturnActionPerformed() {

		// Marks the dialog as not settled before the controller closes it.
		isSettle = false;
		ctrlFee.disposeDialog();
	}

	protected void btnSettleActionPerformed() {

		// Marks the dialog as settled before asking the controller to save, so isSettle is already
		// true during update.
		isSettle = true;
		ctrlFee.update();
	}

	protected void ctrlScheduleExpansionActionPerformed() {

		// Protected hook for the Expand Schedule button; the schedule work is done by the
		// controller.
		ctrlFee.expansionSchedule();
	}

	protected void ctrlScheduleCalculateAgainActionPerformed() {

		// Protected hook for the Recalculate Schedule button; the schedule work is done by the
		// controller.
		ctrlFee.recountSchedule();
	}

	protected void initTable() {

		// Title message IDs, one per column: 2 for the lenders grid and 9 for the journal; their
		// order sets the column order that the data sources and width arrays must follow.
		final String[] clabelssLenders = new String[] { "C01416", "C01332" };
		final String[] clabelssJournal = new String[] { "C01098", "C01927", "C01928", "C01391", "C01929", "C01013",
				"C01333", "C00260", "C00416" };

		ssLenders.setColumnTitleMessageID(clabelssLenders);
		ssJournal.setColumnTitleMessageID(clabelssJournal);

		CellStyleModel stRight1;
		// Copies the style of lenders cell (0,1) and right-aligns the copy, so the original style
		// object is left as it was.
		stRight1 = new JCCellStyle(ssLenders.getCellStyle(0, 1));
		stRight1.setHorizontalAlignment(SwingConstants.RIGHT);
		// The row argument -997 is passed with column 1, applying the right-aligned style to that
		// lenders column.
		ssLenders.setCellStyle(-997, 1, stRight1);

		// ssJournal 用セルスタイル
		CellStyleModel stDefault, stCenter, stRight, stEdit1;

		stDefault = ssJournal.getDefaultCellStyle();
		// Making the default style read-only first means every journal column is locked unless a
		// later style switches it back on.
		stDefault.setEditable(false);

		stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Columns 0, 1, 2, 5, 6 and 7 are centred; columns 3, 4 and 8 are right-aligned below; all
		// of these copies inherit the read-only default.
		ssJournal.setCellStyle(-997, 0, stCenter);
		ssJournal.setCellStyle(-997, 1, stCenter);
		ssJournal.setCellStyle(-997, 2, stCenter);
		ssJournal.setCellStyle(-997, 5, stCenter);
		ssJournal.setCellStyle(-997, 6, stCenter);
		ssJournal.setCellStyle(-997, 7, stCenter);
		stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		ssJournal.setCellStyle(-997, 3, stRight);
		ssJournal.setCellStyle(-997, 4, stRight);
		ssJournal.setCellStyle(-997, 8, stRight);

		// Cloned from the style that cell (1,1) has after the centring pass, so column 1 keeps its
		// alignment and becomes the only editable journal column.
		stEdit1 = (CellStyleModel) ssJournal.getCellStyle(1, 1).clone();
		stEdit1.setEditable(true);
		// Set after stCenter for the same column, so this editable style replaces the centred
		// read-only one; swapping the two calls would lock column 1 again.
		ssJournal.setCellStyle(-997, 1, stEdit1);

		// Column 2 is hidden, and its width in the width array below is also 0.
		ssJournal.setColumnHidden(2, true);

		ssJournalds = new JCEditableVectorDataSource();
		// Nine columns to match the nine journal titles; zero rows means the grid starts empty
		// until rows are added to ssJournalds.
		ssJournalds.setNumColumns(9);
		ssJournalds.setNumRows(0);
		ssJournal.setDataSource(ssJournalds);

		ssLendersds = new JCVectorDataSource();
		ssLendersds.setNumColumns(2);
		ssLendersds.setNumRows(0);
		ssLenders.setDataSource(ssLendersds);

		// Width arrays line up index by index with the title arrays: lenders 14 and 7, journal 7,
		// 7, 0, 10, 10, 7, 2, 7, 3.
		final int[] ssLenderscolumnWidths = new int[] { 14, 7 };
		final int[] ssJournalcolumnWidths = new int[] { 7, 7, 0, 10, 10, 7, 2, 7, 3 };

		// Both tables are set up only after their data sources are attached above.
		ssLenders.initSpreadSheet(clabelssLenders, ssLenderscolumnWidths);
		ssJournal.initSpreadSheet(clabelssJournal, ssJournalcolumnWidths);
	}

	protected void initOther() {

		// The cycle combo gets two words looked up through the controller, which is why ctrlFee
		// must be set before initOther runs.
		ctrlCycle.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlFee.getWord("C02240"),
						ctrlFee.getWord("C02241") }));
		// Index 1 preselects the second of the two cycle entries.
		ctrlCycle.getComboBox().setSelectedIndex(1);

		// Both currency combos get the same two entries: one word looked up by message ID and one
		// looked up with a one-character string built from a code point.
		ctrlAgencyFeeCur.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlFee.getWord("C01334"),
						ctrlFee.getWord(Character.toString((char) 0x00A5)) }));

		ctrlFrontEndFeeCur.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlFee.getWord("C01334"),
						ctrlFee.getWord(Character.toString((char) 0x00A5)) }));
	}

}
