/*
 * Builds a fixed-size Swing dialog for viewing and editing a schedule. It has a header of code
 * fields and a lenders table, a row of detail buttons, a footer for interest, currency and
 * lump-refund changes, and an editable journal table. The dialog does little work itself: the
 * listeners attached here forward button, key, verifier and table events to the
 * OW0050ScheduleEditDisplayDialogCtrl passed to the constructor. That controller's editCell and
 * scheduleCell lists also decide which journal cells are locked or editable. The constructor must
 * store the controller first, then build components, fill the currency list and run initTable, and
 * only then call initDialog.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金予定表表示画面
 */
public class OW0050ScheduleEditDisplayDialog extends TDialog {
	
	/** コントローラ */
	protected OW0050ScheduleEditDisplayDialogCtrl ctrlSchedule;
	
	/** ssLendersFlag */
	public boolean ssLendersFlag = false;
	
	/** 戻り値フラグ */
	protected boolean isSettle = false;
	
	/** 借入金リストのデータソース */
	protected JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
	
	/** ssLendersのデータソース */
	protected JCVectorDataSource ssLendersds = new JCVectorDataSource();
	
	/** スケジュールのヘッダーラベル */
	protected String[] clabel;
	
	/**
	 * The button fields are package-private and created in initComponents; each one given a
	 * listener there only forwards to a handler below or straight to a controller method.
	 */
	TButton btnCurOption;

	TButton btnFee;

	TButton btnLoan;

	TButton btnLumpRefund;

	TButton btnMemo;

	TButton btnReflectionCur;

	TButton btnReflectionInterest;

	TButton btnRepayment;

	TButton btnReturn;

	TButton btnRowAdd;

	TButton btnRowDelete;

	TButton btnSchedule;

	TButton btnSettle;

	/**
	 * Holds rdoContract and rdoSimulation so that selecting one clears the other; rdoContract
	 * starts selected.
	 */
	ButtonGroup btngrpStatus;

	TLabelField ctrlAgent;

	TLabelField ctrlArranger;

	TLabelComboBox ctrlCur;

	TLabelField ctrlLoanNo;

	TLabelField ctrlOwnerCompany;

	TLabelField ctrlPurpose;

	/**
	 * A TButton despite its prefix; its click calls calculateScheduleAgain on the controller.
	 */
	TButton ctrlScheduleCalculateAgain;

	/**
	 * A TButton despite its prefix; its click calls expandSchedule on the controller.
	 */
	TButton ctrlScheduleExpansion;

	TLabelField ctrlVessel;

	/**
	 * Placed side by side on the first row of pnlModifyObject; each allows four characters,
	 * matching the four digit places of its "####" format.
	 */
	TLabelNumericField numBeginModifyObjectNo;

	TLabelNumericField numEndModifyObjectNo;

	TLabelNumericField numInterest;

	/**
	 * Its current value is what btnLumpRefundActionPerformed hands to doLumpRefund, and its
	 * verifier asks the controller to check it on commit.
	 */
	TLabelNumericField numLumpRefundNo;

	TLabelNumericField numRate;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlFooter;

	TPanel pnlHeader;

	TPanel pnlJournal;

	/**
	 * Titled panel that holds ssLenders; its lay-out is set up in initComponents, while the
	 * table's columns and data source are set in initTable.
	 */
	TPanel pnlLenders;

	TPanel pnlLumpRefund;

	TPanel pnlModifyObject;

	TPanel pnlStatus;

	TRadioButton rdoContract;

	TRadioButton rdoSimulation;

	/**
	 * Unlike the other fields, this table is created later in initComponents, just before it is
	 * added to pnlJournal.
	 */
	TTable ssJournal;

	/**
	 * Shown inside pnlLenders; initTable gives it two columns and the ssLendersds data source.
	 */
	TTable ssLenders;

	TTextField txtAgentName;

	TTextField txtOwnerCompanyName;

	TTextField txtPurpose;

	TTextField txtVesselName;
	

	/**
	 * 借入金修正画面を表示
	 * @param parent 親ダイアログ
	 * @param modal モーダルフラグ
	 * @param ctrlSchedule 借入金修正画面のコントローラ
	 */
	public OW0050ScheduleEditDisplayDialog(Dialog parent, boolean modal,
		OW0050ScheduleEditDisplayDialogCtrl ctrlSchedule) {
		// The parent is a Dialog, not a Frame, and the modal flag is passed through unchanged.
		super(parent, modal);
		// Must run before initComponents and initTable: the anonymous listeners call through
		// ctrlSchedule, and initTable reads its editCell and scheduleCell lists straight away.
		this.ctrlSchedule = ctrlSchedule;
		// Every panel also fixes its maximum, minimum and preferred sizes, so the lay-out relies
		// on the window never being resized.
		setResizable(false);
		// Set before initTable so that the first call sets up the lenders table; initTable clears
		// the flag once it has done so.
		ssLendersFlag = true;
		
		initComponents();
		
		
		// initComponents already set its own message ID on the dialog; this call comes after it,
		// so it is the last one applied in the constructor.
		setLangMessageID("C02003");

		// Needs ctrlCur, which exists only once initComponents has run.
		setCurList();
		initTable();

		// F9 triggers settle and F12 triggers return, in addition to clicks and the Enter key
		// listeners.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);

		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		// Called last, once all components, tables and shortcut keys exist.
		super.initDialog();
	}
	
	/**
	 * 親フレーム場合により、変更可能
	 * @return 親フレーム
	 */
	@Override
	public Frame getParentFrame() {
		// Returns the superclass result unchanged, so a subclass can override it to supply another
		// parent frame.
		return super.getParentFrame();
	}

	/**
	 * 各コンポーネントの初期化を行う。
	 */
	protected void initComponents() {
		// Every component except ssJournal is created in this block before any property is set, so
		// the later steps can refer to them in any order.
		btngrpStatus = new ButtonGroup();
		pnlFooter = new TPanel();
		pnlLumpRefund = new TPanel();
		numLumpRefundNo = new TLabelNumericField();
		btnLumpRefund = new TButton();
		pnlModifyObject = new TPanel();
		numBeginModifyObjectNo = new TLabelNumericField();
		numEndModifyObjectNo = new TLabelNumericField();
		numInterest = new TLabelNumericField();
		ctrlCur = new TLabelComboBox();
		numRate = new TLabelNumericField();
		btnReflectionInterest = new TButton();
		btnReflectionCur = new TButton();
		btnRowAdd = new TButton();
		btnRowDelete = new TButton();
		ctrlScheduleExpansion = new TButton();
		ctrlScheduleCalculateAgain = new TButton();
		pnlJournal = new TPanel();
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
		// The content pane is a GridBag. The header sits at gridy 1, the detail buttons at gridy
		// 2, the footer at gridy 3 and the journal at gridy 4. The button panel is added with
		// default constraints.
		getContentPane().setLayout(new GridBagLayout());
		setLangMessageID("C00977");
		pnlFooter.setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes pin each panel to one size; the same pattern
		// repeats for the other panels and buttons.
		pnlFooter.setMaximumSize(new Dimension(790, 155));
		pnlFooter.setMinimumSize(new Dimension(790, 155));
		pnlFooter.setPreferredSize(new Dimension(790, 155));
		pnlLumpRefund.setLayout(new GridBagLayout());
		pnlLumpRefund.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlLumpRefund.setMaximumSize(new Dimension(250, 50));
		pnlLumpRefund.setMinimumSize(new Dimension(250, 50));
		pnlLumpRefund.setPreferredSize(new Dimension(250, 50));
		numLumpRefundNo.setFieldHAlignment(SwingConstants.LEFT);
		numLumpRefundNo.setFieldSize(40);
		numLumpRefundNo.setLabelSize(85);
		numLumpRefundNo.setLangMessageID("C00997");
		numLumpRefundNo.setMaxLength(4);
		numLumpRefundNo.setPositiveOnly(true);
		numLumpRefundNo.setTabControlNo(26);
		numLumpRefundNo.setNumericFormat("####");
		// The field's commit result is exactly what the controller's numLumpRefundNoFocusLost
		// check returns.
		numLumpRefundNo.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return numLumpRefundNoFocusLost();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlLumpRefund.add(numLumpRefundNo, gridBagConstraints);

		btnLumpRefund.setLangMessageID("C00996");
		btnLumpRefund.setMaximumSize(new Dimension(85, 20));
		btnLumpRefund.setMinimumSize(new Dimension(85, 20));
		btnLumpRefund.setPreferredSize(new Dimension(85, 20));
		btnLumpRefund.setTabControlNo(27);
		btnLumpRefund.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnLumpRefundActionPerformed();
			}
		});
		pnlLumpRefund.add(btnLumpRefund, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		// The lump-refund panel sits in footer row 0 to the right of pnlModifyObject, which is at
		// column 0.
		pnlFooter.add(pnlLumpRefund, gridBagConstraints);

		pnlModifyObject.setLayout(new GridBagLayout());
		pnlModifyObject.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlModifyObject.setMaximumSize(new Dimension(350, 100));
		pnlModifyObject.setMinimumSize(new Dimension(350, 100));
		pnlModifyObject.setPreferredSize(new Dimension(350, 100));
		numBeginModifyObjectNo.setFieldHAlignment(SwingConstants.LEFT);
		numBeginModifyObjectNo.setFieldSize(35);
		numBeginModifyObjectNo.setLabelSize(80);
		numBeginModifyObjectNo.setLangMessageID("C01142");
		numBeginModifyObjectNo.setMaxLength(4);
		numBeginModifyObjectNo.setNumericFormat("####");
		numBeginModifyObjectNo.setPositiveOnly(true);
		numBeginModifyObjectNo.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		// Added with default constraints, while the end field goes to gridx 2 on the same row.
		pnlModifyObject.add(numBeginModifyObjectNo, gridBagConstraints);

		numEndModifyObjectNo.setFieldHAlignment(SwingConstants.LEFT);
		numEndModifyObjectNo.setFieldSize(35);
		numEndModifyObjectNo.setLabelSize(20);
		numEndModifyObjectNo.setLangMessageID("C01333");
		numEndModifyObjectNo.setMaxLength(4);
		numEndModifyObjectNo.setNumericFormat("####");
		numEndModifyObjectNo.setPositiveOnly(true);
		numEndModifyObjectNo.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlModifyObject.add(numEndModifyObjectNo, gridBagConstraints);

		numInterest.setFieldHAlignment(SwingConstants.LEFT);
		numInterest.setFieldSize(85);
		numInterest.setLabelSize(40);
		numInterest.setLangMessageID("C00126");
		numInterest.setTabControlNo(21);
		numInterest.setPositiveOnly(true);
		numInterest.setMaxLength(8);
		// The format has two integer and six fraction places; the length limit is 8.
		numInterest.setNumericFormat("##.######");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		// Spans three columns so that the reflect-interest button at gridx 3 lines up on the same
		// row.
		pnlModifyObject.add(numInterest, gridBagConstraints);

		ctrlCur.setComboSize(40);
		ctrlCur.setLabelSize(30);
		ctrlCur.setLangMessageID("C01372");
		ctrlCur.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 55, 0, 0);
		// Currency and rate share row 2 of this panel, alongside the reflect-currency button at
		// gridx 3.
		pnlModifyObject.add(ctrlCur, gridBagConstraints);

		numRate.setFieldHAlignment(SwingConstants.LEFT);
		numRate.setFieldSize(55);
		numRate.setLabelSize(40);
		numRate.setLangMessageID("C00556");
		numRate.setMaxLength(5);
		numRate.setTabControlNo(24);
		numRate.setPositiveOnly(true);
		// Three integer and two fraction places, with a five-character limit.
		numRate.setNumericFormat("###.##");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlModifyObject.add(numRate, gridBagConstraints);

		btnReflectionInterest.setLangMessageID("C01286");
		btnReflectionInterest.setMaximumSize(new Dimension(90, 20));
		btnReflectionInterest.setMinimumSize(new Dimension(90, 20));
		btnReflectionInterest.setPreferredSize(new Dimension(90, 20));
		btnReflectionInterest.setTabControlNo(22);
		// The button reads no field itself; reflectionInterest on the controller does the work.
		btnReflectionInterest.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReflectionInterestActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 25, 5, 10);
		pnlModifyObject.add(btnReflectionInterest, gridBagConstraints);

		btnReflectionCur.setLangMessageID("C01285");
		btnReflectionCur.setMaximumSize(new Dimension(90, 20));
		btnReflectionCur.setMinimumSize(new Dimension(90, 20));
		btnReflectionCur.setPreferredSize(new Dimension(90, 20));
		btnReflectionCur.setTabControlNo(25);
		// Pairs with the currency and rate row; the click goes to reflectionCur on the controller.
		btnReflectionCur.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReflectionCurActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 25, 0, 10);
		pnlModifyObject.add(btnReflectionCur, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		// The modify panel takes footer cell (0,0) with a 10-pixel top and left inset.
		pnlFooter.add(pnlModifyObject, gridBagConstraints);

		btnRowAdd.setLangMessageID("C01073");
		btnRowAdd.setMaximumSize(new Dimension(131, 20));
		btnRowAdd.setMinimumSize(new Dimension(131, 20));
		btnRowAdd.setPreferredSize(new Dimension(131, 20));
		btnRowAdd.setTabControlNo(28);
		btnRowAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRowAddActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		// Row add and row delete share footer row 1, and expansion and recalculation share row 2,
		// in columns 1 and 2.
		pnlFooter.add(btnRowAdd, gridBagConstraints);

		btnRowDelete.setLangMessageID("C01071");
		btnRowDelete.setMaximumSize(new Dimension(131, 20));
		btnRowDelete.setMinimumSize(new Dimension(131, 20));
		btnRowDelete.setPreferredSize(new Dimension(131, 20));
		btnRowDelete.setTabControlNo(29);
		// Starts disabled. In this class it is switched on only at the end of initComponents when
		// the journal already has rows, and btnRowDeleteActionPerformed switches it off after
		// every click.
		btnRowDelete.setEnabled(false);
		btnRowDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRowDeleteActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlFooter.add(btnRowDelete, gridBagConstraints);

		ctrlScheduleExpansion.setLangMessageID("C00973");
		ctrlScheduleExpansion.setMaximumSize(new Dimension(131, 20));
		ctrlScheduleExpansion.setMinimumSize(new Dimension(131, 20));
		ctrlScheduleExpansion.setPreferredSize(new Dimension(131, 20));
		ctrlScheduleExpansion.setTabControlNo(30);
		ctrlScheduleExpansion.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlScheduleExpansionActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		pnlFooter.add(ctrlScheduleExpansion, gridBagConstraints);

		ctrlScheduleCalculateAgain.setLangMessageID("C00972");
		ctrlScheduleCalculateAgain.setMaximumSize(new Dimension(131, 20));
		ctrlScheduleCalculateAgain.setMinimumSize(new Dimension(131, 20));
		ctrlScheduleCalculateAgain.setPreferredSize(new Dimension(131, 20));
		ctrlScheduleCalculateAgain.setTabControlNo(31);
		ctrlScheduleCalculateAgain.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlScheduleCalculateAgainActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 10, 20);
		pnlFooter.add(ctrlScheduleCalculateAgain, gridBagConstraints);

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new Dimension(760, 150));
		pnlJournal.setMinimumSize(new Dimension(760, 150));
		pnlJournal.setPreferredSize(new Dimension(760, 150));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		// The journal panel is the only content with fill BOTH and non-zero weights, so it takes
		// any extra space in the content pane.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlJournal, gridBagConstraints);

		// ssJournal is created here rather than with the other components, so nothing earlier in
		// this method may touch it.
		ssJournal = new TTable();
		pnlJournal.add(ssJournal);
		ssJournal.setTabControlNo(32);
		// Moving to another cell runs tableMouseClicked, which calls checkInterest on the
		// controller, under a wait cursor that is reset to the default afterwards.
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				tableMouseClicked();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// The edit event is passed as-is to the controller both before and after a cell edit, so
		// the controller decides what an edit means.
		ssJournal.addEditCellListener(new JCEditCellAdapter() {

			public void afterEditCell(JCEditCellEvent evt) {
				ctrlSchedule.tableAfterEdit(evt);
			}

			public void beforeEditCell(JCEditCellEvent evt) {
				ctrlSchedule.tableBeforeEdit(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The footer is added after the journal, but its GridBag position comes from gridy 3, not
		// from the order of the add calls.
		getContentPane().add(pnlFooter, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(780, 50));
		pnlButton.setMinimumSize(new Dimension(780, 50));
		pnlButton.setPreferredSize(new Dimension(780, 50));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(33);
		// Settle reacts both to Enter through this key listener and to a normal action event;
		// Return is wired the same way below.
		btnSettle.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				btnSettleKeyPressed(evt);
			}
		});
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 483-pixel left inset pushes settle and return toward the right side of the 780-wide
		// button panel.
		gridBagConstraints.insets = new Insets(5, 483, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(34);
		btnReturn.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				btnReturnKeyPressed(evt);
			}
		});
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Added with default constraints, unlike the other content panels, which each set gridy.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(780, 20));
		pnlDetail.setMinimumSize(new Dimension(780, 20));
		pnlDetail.setPreferredSize(new Dimension(780, 20));
		btnLoan.setLangMessageID("C01419");
		btnLoan.setMaximumSize(new Dimension(85, 20));
		btnLoan.setMinimumSize(new Dimension(85, 20));
		btnLoan.setPreferredSize(new Dimension(85, 20));
		btnLoan.setTabControlNo(14);
		btnLoan.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The detail buttons call the controller's insert methods directly, with no
				// handler method in this class.
				ctrlSchedule.insertLoan();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 64, 5, 10);
		pnlDetail.add(btnLoan, gridBagConstraints);

		btnRepayment.setLangMessageID("C01460");
		btnRepayment.setMaximumSize(new Dimension(143, 20));
		btnRepayment.setMinimumSize(new Dimension(143, 20));
		btnRepayment.setPreferredSize(new Dimension(143, 20));
		btnRepayment.setTabControlNo(15);
		btnRepayment.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlSchedule.insertRepayment();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 10);
		pnlDetail.add(btnRepayment, gridBagConstraints);

		btnCurOption.setLangMessageID("C01373");
		btnCurOption.setMaximumSize(new Dimension(130, 20));
		btnCurOption.setMinimumSize(new Dimension(130, 20));
		btnCurOption.setPreferredSize(new Dimension(130, 20));
		btnCurOption.setTabControlNo(17);
		btnCurOption.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlSchedule.insertCurOption();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 10);
		pnlDetail.add(btnCurOption, gridBagConstraints);

		btnMemo.setLangMessageID("C01425");
		btnMemo.setMaximumSize(new Dimension(85, 20));
		btnMemo.setMinimumSize(new Dimension(85, 20));
		btnMemo.setPreferredSize(new Dimension(85, 20));
		btnMemo.setTabControlNo(17);
		btnMemo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlSchedule.insertMemo();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 10);
		pnlDetail.add(btnMemo, gridBagConstraints);

		btnFee.setLangMessageID("C01391");
		btnFee.setMaximumSize(new Dimension(85, 20));
		btnFee.setMinimumSize(new Dimension(85, 20));
		btnFee.setPreferredSize(new Dimension(85, 20));
		btnFee.setTabControlNo(18);
		btnFee.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlSchedule.insertFee();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 10);
		pnlDetail.add(btnFee, gridBagConstraints);

		// Disabled from the start and given no listener in this class.
		btnSchedule.setEnabled(false);
		btnSchedule.setLangMessageID("C01462");
		btnSchedule.setMaximumSize(new Dimension(90, 20));
		btnSchedule.setMinimumSize(new Dimension(90, 20));
		btnSchedule.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail.add(btnSchedule, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlDetail, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(780, 160));
		pnlHeader.setMinimumSize(new Dimension(780, 160));
		pnlHeader.setPreferredSize(new Dimension(780, 160));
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
		gridBagConstraints.insets = new Insets(0, 30, 5, 0);
		pnlHeader.add(ctrlLoanNo, gridBagConstraints);

		pnlStatus.setLayout(new GridBagLayout());
		pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "STATUS"));
		pnlStatus.setLangMessageID("C01472");
		pnlStatus.setMaximumSize(new Dimension(200, 45));
		pnlStatus.setMinimumSize(new Dimension(200, 45));
		pnlStatus.setPreferredSize(new Dimension(200, 45));
		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoContract);
		// Contract is selected at construction; the button group keeps exactly one of the two
		// selected once a choice exists.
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
		// The status panel takes column 2 and spans two rows, beside the loan number and owner
		// company rows.
		pnlHeader.add(pnlStatus, gridBagConstraints);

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
		// The arranger field sits on row 5 and spans both left columns, below the purpose row.
		pnlHeader.add(ctrlArranger, gridBagConstraints);

		pnlLenders.setLayout(new BoxLayout(pnlLenders, BoxLayout.X_AXIS));
		pnlLenders.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "LENDER(S)"));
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
		// The lenders panel takes column 2 and spans rows 2 to 5, to the right of the vessel,
		// agent, purpose and arranger rows.
		pnlHeader.add(pnlLenders, gridBagConstraints);

		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLabelSize(110);
		ctrlOwnerCompany.setLangMessageID("C00827");
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setTabControlNo(2);
		// IME input is turned off on the owner company, vessel, agent and purpose code fields; the
		// loan number and arranger fields are left unchanged.
		ctrlOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);
		
		// Each name field is read-only and sits in column 1 next to its code field in column 0.
		txtOwnerCompanyName.setEditable(false);
		txtOwnerCompanyName.setPreferredSize(new Dimension(135, 20));
		txtOwnerCompanyName.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtOwnerCompanyName, gridBagConstraints);
		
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
		txtVesselName.setPreferredSize(new Dimension(135, 20));
		txtVesselName.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtVesselName, gridBagConstraints);
		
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
		txtAgentName.setPreferredSize(new Dimension(135, 20));
		txtAgentName.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtAgentName, gridBagConstraints);
		
		ctrlPurpose.setFieldSize(75);
		ctrlPurpose.setLabelSize(110);
		ctrlPurpose.setLangMessageID("C01491");
		// The purpose code allows three characters, while the other code fields allow ten.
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
		txtPurpose.setPreferredSize(new Dimension(135, 20));
		txtPurpose.setTabControlNo(9);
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
		getContentPane().add(pnlHeader, gridBagConstraints);
		
		// 行追加ボタンと行削除ボタンの使用を制御する
 		if (ssJournal.getNumRows() > 0) {
 			// Both row buttons are enabled together, and only when the journal already has rows at
 			// this point.
 			btnRowAdd.setEnabled(true);
 			btnRowDelete.setEnabled(true);
 		}
		
		// pack runs after every component is added, so the window size comes from the fixed
		// preferred sizes set above.
		pack();
	}
	
	/**
	 * 画面閉じるを押下
	 * @param evt イベント
	 */
	protected void btnReturnKeyPressed(KeyEvent evt) {
		// Only Enter closes the dialog; other keys on this button are ignored.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// The flag is cleared before disposeDialog, so the dialog is marked as returned rather
			// than settled when it closes.
			isSettle = false;
			ctrlSchedule.disposeDialog();
		}
	}
	
	/**
	 * 画面閉じるを押下
	 */
	protected void btnReturnActionPerformed() {
		// The same steps as the Enter path in btnReturnKeyPressed, so a click and Enter leave the
		// same state.
		isSettle = false;
		ctrlSchedule.disposeDialog();
	}
	
	/**
	 * 確定するを押下
	 * @param evt イベント
	 */
	protected void btnSettleKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Pressing Enter on the settle button behaves the same as a click.
			btnSettleActionPerformed();
		}
	}
	
	/**
	 * 確定するを押下
	 */
	protected void btnSettleActionPerformed() {
		isSettle = true;
		// A click marks the dialog as settled and calls update(). It does not call disposeDialog
		// here.
		ctrlSchedule.update();
	}
	
	/**
	 * 利率反映を押下
	 */
	protected void btnReflectionInterestActionPerformed() {
		// No field is read here; the controller fetches what it needs.
		ctrlSchedule.reflectionInterest();
	}
	
	/**
	 * 通貨変更を押下
	 */
	protected void btnReflectionCurActionPerformed() {
		ctrlSchedule.reflectionCur();
	}
	
	/**
	 * 一部返送を押下
	 */
	protected void btnLumpRefundActionPerformed() {
		// Passes the field's value at click time, so whatever is shown in the field is what
		// doLumpRefund receives.
		ctrlSchedule.doLumpRefund(numLumpRefundNo.getValue());
	}
	
	/**
	 * 行追加処理
	 */
	protected void btnRowAddActionPerformed() {
		// With an empty journal the click does nothing. Otherwise the controller gets the index of
		// the current row, so the new row is placed relative to it.
		if (ssJournal.getNumRows() > 0) {
			ctrlSchedule.addRow(ssJournal.getCurrentRow());
		}
	}
	
	/**
	 * 行削除処理
	 */
	protected void btnRowDeleteActionPerformed() {
		if (ssJournal.getNumRows() > 0) {
			// Deletes at the current row index only when rows exist.
			ctrlSchedule.deleteRow(ssJournal.getCurrentRow());
		}
		// Runs even when nothing was deleted, so every click leaves the delete button disabled.
		btnRowDelete.setEnabled(false);
	}
	
	/**
	 * スケジュール拡大 按键触发事件
	 */
	protected void ctrlScheduleExpansionActionPerformed() {
		// Forwards to expandSchedule with no arguments, so the controller works from its own
		// state.
		ctrlSchedule.expandSchedule();
	}
	
	/**
	 * スケジュール再計算 按键触发事件
	 */
	protected void ctrlScheduleCalculateAgainActionPerformed() {
		// Forwards to calculateScheduleAgain with no arguments.
		ctrlSchedule.calculateScheduleAgain();
	}
	
	/**
	 * スケジュール押下。Interest列のチェックを行う
	 */
	protected void tableMouseClicked() {
		// Reached from the journal's traverse listener, which supplies the wait cursor around this
		// call.
		ctrlSchedule.checkInterest();
	}
	
	/**
	 * 通貨リストを設定する
	 */
	protected void setCurList() {
		TComboBox tcCompensation = ctrlCur.getComboBox();
		// Clearing first means a repeated call still leaves exactly two entries instead of adding
		// duplicates.
		tcCompensation.removeAllItems();
		tcCompensation.addItem("$");
		tcCompensation.addItem("￥");
	}
	
	/**
	 * 一部返送の回数の制限チェック
	 * @return true:OK
	 */
	protected boolean numLumpRefundNoFocusLost() {
		// Used by numLumpRefundNo's input verifier; its boolean becomes the verifier's commit
		// result.
		return ctrlSchedule.numLumpRefundNoFocusLost();
	}

	/**
	 * tableの初期化
	 */
	public void initTable() {
		// Fifteen header message IDs for the journal columns, passed to initSpreadSheet below.
		clabel = new String[]{"C01098", "C01927", "C01388", "C01931", "C01932", "C01933", "C01934", "C00556", "C01935",
			"C00126", "C01936", "C01937", "C00416", "C00235", "C01938"};
		// Two header message IDs for the lenders table's two columns.
		String[] clabelssLenders = {"C01416", "C01332"};
		// ヘッダー行の高さ
		ssJournal.setCharHeight(-1, 1);
		ssJournal.setAutoEdit(true);
		CellStyleModel stDefault = ssJournal.getDefaultCellStyle();
		// One right-aligned string editor is shared: its document limits input, and it serves both
		// stRightRepay and stEdit2.
		JCStringCellEditor editorRate = new JCStringCellEditor();
		editorRate.setHorizontalAlignment(SwingConstants.RIGHT);
		TNumericPlainDocument baseDocument = new TNumericPlainDocument(editorRate, 14, 2);

		// Rejects negative values in the shared editor.
		baseDocument.setPositiveOnly(true);

		// stRightRepay is built from stDefault before stDefault is set non-editable, while
		// stCenter and stRight are built after that call.
		CellStyleModel stRightRepay = new JCCellStyle(stDefault);
		
		editorRate.setDocument(baseDocument);
		stRightRepay.setCellEditor(editorRate);
		// Styles built from stDefault after this line start out non-editable.
		stDefault.setEditable(false);
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);

		// Centered columns 0, 1, 3, 10 and 11, each passed with -997 as the row argument.
		ssJournal.setCellStyle(-997, 0, stCenter);
		ssJournal.setCellStyle(-997, 1, stCenter);
		ssJournal.setCellStyle(-997, 3, stCenter);
		ssJournal.setCellStyle(-997, 10, stCenter);
		ssJournal.setCellStyle(-997, 11, stCenter);
		
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		
		// Right-aligned columns 4, 6 to 9 and 12 to 14. Column 5 alone gets stRightRepay with the
		// numeric editor.
		ssJournal.setCellStyle(-997, 4, stRight);
		ssJournal.setCellStyle(-997, 5, stRightRepay);
		ssJournal.setCellStyle(-997, 6, stRight);
		ssJournal.setCellStyle(-997, 7, stRight);
		ssJournal.setCellStyle(-997, 8, stRight);
		ssJournal.setCellStyle(-997, 9, stRight);
		ssJournal.setCellStyle(-997, 12, stRight);
		ssJournal.setCellStyle(-997, 13, stRight);
		ssJournal.setCellStyle(-997, 14, stRight);
		
		// 15, 16列を隠す
		ssJournal.setColumnHidden(15, true);
		// Hides column 16 as well as column 15; both still exist in the 18-column data source.
		ssJournal.setColumnHidden(16, true);
		
		// 1列目を編集可能にする
		CellStyleModel stEdit1 = (CellStyleModel) ssJournal.getCellStyle(1, 1).clone();
		// The style read from cell (1,1) is the centered style just set on column 1. It is cloned,
		// so making the copy editable leaves stCenter itself locked for the other columns.
		stEdit1.setEditable(true);
		ssJournal.setCellStyle(-997, 1, stEdit1);
		
		// 5列目を編集可能にする
		CellStyleModel stEdit2 = (CellStyleModel) ssJournal.getCellStyle(5, 13).clone();
		// Cloned from the style at (5,13), which is the right-aligned stRight set on column 13,
		// then made editable with the numeric editor. It replaces stRightRepay on column 5 and is
		// reused for column 13 of added rows.
		stEdit2.setEditable(true);
		stEdit2.setCellEditor(editorRate);
		ssJournal.setCellStyle(-997, 5, stEdit2);

		// Both clones come from the centered style at (3,3). stEdit3 stays centered and stEdit4 is
		// right-aligned, and both are read-only.
		CellStyleModel stEdit3 = (CellStyleModel) ssJournal.getCellStyle(3, 3).clone();
		CellStyleModel stEdit4 = (CellStyleModel) ssJournal.getCellStyle(3, 3).clone();
		stEdit3.setEditable(false);
		stEdit3.setHorizontalAlignment(SwingConstants.CENTER);
		stEdit4.setEditable(false);
		stEdit4.setHorizontalAlignment(SwingConstants.RIGHT);

		int i = 0;
		Vector<String> Column = new Vector<String>();
		// A null or empty editCell skips this loop. Each entry's first two strings are a row and a
		// column; for example ["4","1"] locks cell (4,1) centered, while ["4","5"] locks cell
		// (4,5) right-aligned.
		if (!Util.isNullOrEmpty(ctrlSchedule.editCell)) {
			for (i = 0; i < ctrlSchedule.editCell.size(); i++) {
				Column = ctrlSchedule.editCell.get(i);
				// A non-numeric entry makes parseInt throw NumberFormatException, which stops
				// initTable before the lenders and journal data sources are set.
				int a = Integer.parseInt(Column.elementAt(0));
				int b = Integer.parseInt(Column.elementAt(1));
				// Column 1 keeps its centered alignment; any other column gets right alignment.
				// Either way the cell becomes read-only.
				if (b == 1) {
					ssJournal.setCellStyle(a, b, stEdit3);
				} else {
					ssJournal.setCellStyle(a, b, stEdit4);
				}
			}
		}
		
		// The loop index is used as the row number. A scheduleCell entry whose element 15 is "ADD"
		// locks column 5 and opens column 13 for editing; for example, an "ADD" entry at index 2
		// locks (2,5) and makes (2,13) editable. Every entry needs at least 16 elements, or
		// elementAt(15) throws.
		if (!Util.isNullOrEmpty(ctrlSchedule.scheduleCell)) {
			for (i = 0; i < ctrlSchedule.scheduleCell.size(); i++) {
				Column = ctrlSchedule.scheduleCell.get(i);
				if (Column.elementAt(15).equals("ADD")) {
					int a = i;
					int b = 5;
					ssJournal.setCellStyle(a, b, stEdit4);
					ssJournal.setCellStyle(a, 13, stEdit2);
				}
			}
		}

		// Eighteen widths match the 18 columns that ds gets below, while clabel supplies 15
		// headers.
		int[] columnWidths = {7, 7, 7,
			5, 10, 10, 10, 5, 10, 5, 7, 7, 3, 10, 11, 10, 5, 8};
		ssJournal.initSpreadSheet(clabel, columnWidths);

		// Lenders Table Setting
		if (ssLendersFlag) {
			int[] ssLenderscolumnWidths = {14, 7};
			ssLenders.initSpreadSheet(clabelssLenders, ssLenderscolumnWidths);
			ssLendersds.setNumColumns(2);
			// The lenders table starts with two columns and no rows; rows come from whoever fills
			// ssLendersds later.
			ssLendersds.setNumRows(0);

			CellStyleModel stRightLenders = new JCCellStyle(stDefault);
			stRightLenders.setHorizontalAlignment(SwingConstants.RIGHT);

			// Column 1 of the lenders table reuses the journal's right-aligned, read-only style.
			ssLenders.setCellStyle(-997, 1, stRight);
			ssLenders.setDataSource(ssLendersds);
			// Cleared so that a later call to this public method skips lender setup and does not
			// rebuild that table.
			ssLendersFlag = false;
		}

		// The journal data source gets 18 columns and zero rows, and is attached only after the
		// styles and the spreadsheet headers are in place.
		ds.setNumColumns(18);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}
}
