/*
 * Builds a fixed-size, non-resizable dialog for entering chartering contract information and
 * forwards user actions to the controller passed into the constructor. The constructor stores that
 * controller, builds every component and listener, then sets the title and runs the base dialog
 * setup. The content pane stacks five panels in one column: a Settle/Return button bar, a header
 * with status radios and owner company and vessel lookups, read-only contract prices, a payment
 * schedule table with row buttons, and a brokerage and remarks footer. Button, combo-box and
 * table-selection handlers call the controller. The controller reads the `isSettle` flag and the
 * 19-column data source `ds`.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 用船契約情報登録編集画面(ガイド)DIALOG
 */
public class OW0020CharteringContractInformationRegistrationEditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** コントローラ */
	private OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl ctrl;

	/** データソース */
	protected JCVectorDataSource ds;

	/**
	 * Set to true just before `ctrl.update()` when Settle is pressed, and to false just before
	 * `ctrl.disposeDialog()` when Return is pressed. It is package-private, so same-package code
	 * such as the controller can read it and tell which path it is on. `Boolean.FALSE` is unboxed
	 * to a primitive false here.
	 */
	boolean isSettle = Boolean.FALSE;

	/** ラベルS1 */
	protected String[] clabel;

	/** 列幅S1 */
	int[] columnWidths = {
	8, 8, 5, 5, 6, 10, 10, 10, 10, 10, 12, 7, 5, 12, 12, 12, 6, 10, 10 };

	/**
	 * Tab number 5; pressing it calls `ctrl.insert()` through `btnNewActionPerformed`.
	 */
	protected TButton btnAdd;

	/**
	 * Starts disabled; its listener calls `ctrl.doBtnDELAdjustmentMouseClicked()` directly, with
	 * no local step in between.
	 */
	protected TButton btnDelete;

	/**
	 * Starts disabled and is registered with the table through `addSpreadSheetSelectChange`;
	 * pressing it calls `ctrl.fix()`.
	 */
	protected TButton btnModify;

	/**
	 * Bound to F12; clears `isSettle` before asking the controller to dispose the dialog.
	 */
	protected TButton btnReturn;

	/**
	 * Bound to F9; sets `isSettle` before calling `ctrl.update()`, so the flag is already true
	 * while the update runs.
	 */
	protected TButton btnSettle;

	/**
	 * Starts disabled; calls `ctrl.btnUpActionPerformed()`. It shares a grid cell with `btnDown`
	 * and the table panel.
	 */
	protected TButton btnUp;

	/**
	 * Starts disabled; calls `ctrl.btnDownPerformed()`. An 80-pixel top inset places it below
	 * `btnUp` in the same cell.
	 */
	protected TButton btnDown;

	/**
	 * Lookup field of up to 10 characters with IME off. Its verifier and focus listener both hand
	 * work to the controller.
	 */
	protected TButtonField ctrlVesselName;

	protected ButtonGroup btngrpBrokerag;

	protected ButtonGroup btngrpStatus;

	/**
	 * Starts with a fixed four-string model; each action event calls `ctrl.docmbCurAction()`.
	 */
	protected TComboBox cmbCur;

	/**
	 * Enabled but not editable, with format `###,###` and at most 6 characters, so its value comes
	 * only from code such as the controller.
	 */
	protected TLabelNumericField numCapacity;

	/**
	 * Lookup field of up to 10 characters with IME off. When it loses focus while empty,
	 * `ctrl.initShipBuildContractInfo()` runs.
	 */
	protected TButtonField ctrlOwnerCompany;

	protected TLabelField ctrlRemarks;

	/**
	 * Its inner combo box is disabled and not editable, yet its action events still go to
	 * `ctrl.doComboBoxTypeAction`.
	 */
	protected TLabelComboBox ctrlType;

	protected TLabel lblBrokerag;

	protected TLabel lblCharterhireRevenue;

	protected TLabel lblPercentage;

	/**
	 * Read-only amount with format `###,###,###,###`, up to 12 characters, sitting beside
	 * `numContractPriceYen`.
	 */
	protected TLabelNumericField numContractPriceDollar;

	protected TLabelNumericField numContractPriceYen;

	/**
	 * Positive-only, format `###.##`, at most 5 characters (for example `12.50`); tab number 11.
	 */
	protected TNumericField numPercentage;

	protected TPanel pnlBrokerag;

	protected TPanel pnlButton;

	protected TPanel pnlCharterhireRevenue;

	protected TPanel pnlDetail1;

	protected TPanel pnlDetail2;

	protected TPanel pnlFooter;

	protected TPanel pnlHeader;

	protected TPanel pnlStatus;

	protected TRadioButton rdoContract;

	/**
	 * Declared as a `TLabel`, not a radio button; it sits at column 3 of `pnlBrokerag`, between
	 * `lblPercentage` and `cmbCur`.
	 */
	protected TLabel rdoPerDay;

	/**
	 * Declared as a `TLabel`, not a radio button; it sits at column 0 of `pnlBrokerag`, just left
	 * of `numPercentage`.
	 */
	protected TLabel rdoPercentage;

	protected TRadioButton rdoSimulation;

	/**
	 * Backed by `ds` with 19 columns. Selecting a row moves the current cell to column 0 of that
	 * row and asks the controller to copy the row into the detail fields.
	 */
	protected TTable ssPaymentSchedult;

	/**
	 * Read-only calendar field, created with a null value; its selectable range is bounded by the
	 * minimum and maximum dates set on its calendar.
	 */
	protected TLabelPopupCalendar dtBuilt;

	/**
	 * Positive-only, format `###,###.##`, at most 8 characters; last in the brokerage row at
	 * column 5, tab number 15.
	 */
	protected TNumericField numRate;

	protected TTextField txtUnt;

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @param titleid
	 */
	public OW0020CharteringContractInformationRegistrationEditDisplayDialog(Frame parent, boolean modal,
		OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl ctrl, String titleid) {
		// The superclass must be constructed first. The `ctrl` field is assigned before any
		// component exists, because every listener built afterwards reads that field when its
		// event fires.
		super(parent, modal);

		// 親画面のコントローラ
		this.ctrl = ctrl;

		// GUI
		initComponents();

		// Every panel below is given identical minimum, preferred and maximum sizes, so the layout
		// assumes the window size never changes.
		setResizable(false);

		// タイトル
		setLangMessageID(titleid);

		// ダイアログの初期化処理
		super.initDialog();
	}

	/**
	 * JavaBeans Genarator<br>
	 * (初期化処理)
	 */
	private void initComponents() {
		// Every component is instantiated before any is configured, so the listeners and verifiers
		// below can refer to sibling fields such as `ctrlOwnerCompany` or `btnModify`.
		btngrpStatus = new ButtonGroup();
		btngrpBrokerag = new ButtonGroup();
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlHeader = new TPanel();
		pnlStatus = new TPanel();
		rdoContract = new TRadioButton();
		rdoSimulation = new TRadioButton();
		ctrlOwnerCompany = new TButtonField();
		ctrlVesselName = new TButtonField();
		ctrlType = new TLabelComboBox();
		numCapacity = new TLabelNumericField();
		txtUnt = new TTextField();
		dtBuilt = new TLabelPopupCalendar();
		pnlDetail1 = new TPanel();
		numContractPriceDollar = new TLabelNumericField();
		numContractPriceYen = new TLabelNumericField();
		pnlDetail2 = new TPanel();
		lblCharterhireRevenue = new TLabel();
		btnAdd = new TButton();
		btnModify = new TButton();
		btnDelete = new TButton();
		btnUp = new TButton();
		btnDown = new TButton();
		pnlCharterhireRevenue = new TPanel();
		ssPaymentSchedult = new TTable();
		pnlFooter = new TPanel();
		pnlBrokerag = new TPanel();
		rdoPercentage = new TLabel();
		lblPercentage = new TLabel();
		rdoPerDay = new TLabel();
		cmbCur = new TComboBox();
		numPercentage = new TNumericField();
		numRate = new TNumericField();
		lblBrokerag = new TLabel();
		ctrlRemarks = new TLabelField();

		// The content pane uses one column: the button bar, then header, detail 1, detail 2 and
		// footer at grid rows 1 to 4.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// The 740-pixel width holds the two 110-pixel buttons plus the 470-pixel left inset given
		// to Settle, which pushes both buttons to the right edge.
		pnlButton.setMaximumSize(new Dimension(740, 35));
		pnlButton.setMinimumSize(new Dimension(740, 35));
		pnlButton.setPreferredSize(new Dimension(740, 35));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(17);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleMouseClicked();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The large left inset, not an anchor, is what right-aligns Settle and Return within the
		// bar.
		gridBagConstraints.insets = new Insets(10, 470, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(18);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// `gridy` is left at its default relative value; as the first child added, the bar lands
		// in the top row, above the header at row 1.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 100));
		pnlHeader.setMinimumSize(new Dimension(800, 100));
		pnlHeader.setPreferredSize(new Dimension(800, 100));
		pnlStatus.setLayout(new GridBagLayout());

		// The titled border is created with empty text; the panel's caption is set separately by
		// message ID on the next line.
		pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlStatus.setLangMessageID("C01472");
		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Both status radios join `btngrpStatus`, so selecting one deselects the other; Contract
		// starts selected, so one option is chosen from the start.
		btngrpStatus.add(rdoContract);
		rdoContract.setSelected(true);
		rdoContract.setLangMessageID("C01364");
		rdoContract.setMargin(new Insets(0, 0, 0, 0));
		rdoContract.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlStatus.add(rdoContract, gridBagConstraints);

		rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoSimulation);
		rdoSimulation.setLangMessageID("C01470");
		rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
		rdoSimulation.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 10);
		pnlStatus.add(rdoSimulation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(pnlStatus, gridBagConstraints);

		// Lookup button 125 px, input field 75 px, notice area 135 px; the same sizes are used for
		// the vessel field so the two rows line up.
		ctrlOwnerCompany.setButtonSize(125);
		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLangMessageID("C00827");
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setNoticeSize(135);
		ctrlOwnerCompany.setTabControlNo(3);
		ctrlOwnerCompany.setImeMode(false);
		// The verifier skips all work when the value is unchanged and returns true. Otherwise it
		// shows a wait cursor around `ctrl.doOwnerCompanyLostFocus` and returns that call's status
		// as the verification result.
		ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値変更チェックを行う
				if (!ctrlOwnerCompany.isValueChanged()) {
					return true;
				}

				// カーソル変更(待ち)
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 画面項目に入力チェックを行う。
				boolean sts = ctrlOwnerCompanyFocusLost();

				// カーソル変更(元に戻す)
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		// The lookup button hands the whole `TButtonField` to `ctrl.doBtnOwnerCompanyClick`, so
		// the controller can read and fill it.
		ctrlOwnerCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

		ctrlVesselName.setButtonSize(125);
		ctrlVesselName.setFieldSize(75);
		ctrlVesselName.setLangMessageID("C01481");
		ctrlVesselName.setMaxLength(10);
		ctrlVesselName.setNoticeSize(135);
		ctrlVesselName.setTabControlNo(4);
		ctrlVesselName.setImeMode(false);
		// Same pattern as the owner company verifier: an unchanged value returns true at once; a
		// changed one is checked by `ctrl.doVesselLostFocus` under a wait cursor.
		ctrlVesselName.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値変更チェックを行う
				if (!ctrlVesselName.isValueChanged()) {
					return true;
				}

				// カーソル変更(待ち)
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 画面項目に入力チェックを行う。
				boolean sts = ctrlVesselFocusLost();

				// カーソル変更(元に戻す)
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		// This focus listener runs on every focus loss, independently of the verifier. An empty
		// value resets the build contract information through the controller; a non-empty value
		// does nothing here.
		ctrlOwnerCompany.getField().addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent arg0) {
				// 何もしない
			}

			public void focusLost(FocusEvent arg0) {
				String ownerCompanyValue = ctrlOwnerCompany.getValue();

				// 未入力なら、情報初期化
				if (Util.isNullOrEmpty(ownerCompanyValue)) {
					ctrl.initShipBuildContractInfo();
				}

			}
		});
		// Same rule as for the owner company field: leaving the vessel field empty also calls
		// `ctrl.initShipBuildContractInfo()`.
		ctrlVesselName.getField().addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent arg0) {
				// 何もしない
			}

			public void focusLost(FocusEvent arg0) {
				String vesselNameValue = ctrlVesselName.getValue();

				if (Util.isNullOrEmpty(vesselNameValue)) {
					ctrl.initShipBuildContractInfo();
				}

			}
		});
		// The vessel lookup button passes `ctrlVesselName` to `ctrl.doBtnVesselActionClick`.
		ctrlVesselName.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(ctrlVesselName, gridBagConstraints);

		// The type combo is display-only: disabled, not editable, with tab control number -1 like
		// the other read-only header fields.
		ctrlType.setComboSize(125);
		ctrlType.getComboBox().setEditable(false);
		ctrlType.getComboBox().setEnabled(false);
		ctrlType.setLabelSize(30);
		ctrlType.setLangMessageID("C01477");
		ctrlType.setName("");
		ctrlType.setTabControlNo(-1);
		// Action events from the inner combo box reach the controller even though the user cannot
		// change it.
		ctrlType.getComboBox().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// コントローラ側のアクションを呼び出す
				ctrl.doComboBoxTypeAction(arg0);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlHeader.add(ctrlType, gridBagConstraints);

		// Enabled but not editable, so it is shown normally yet cannot be typed into; `txtUnt` is
		// placed right after it in column 3.
		numCapacity.setFieldHAlignment(SwingConstants.LEFT);
		numCapacity.setFieldSize(75);
		numCapacity.setLabelSize(60);
		numCapacity.setLangMessageID("C01355");
		numCapacity.setMaxLength(6);
		numCapacity.setNumericFormat("###,###");
		numCapacity.setEnabled(true);
		numCapacity.setEditable(false);
		numCapacity.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlHeader.add(numCapacity, gridBagConstraints);

		// Enabled but not editable, 40 px wide, anchored west in header column 3 directly beside
		// `numCapacity`.
		txtUnt.setEnabled(true);
		txtUnt.setEditable(false);
		txtUnt.setMaximumSize(new Dimension(40, 20));
		txtUnt.setMinimumSize(new Dimension(40, 20));
		txtUnt.setPreferredSize(new Dimension(40, 20));
		txtUnt.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtUnt, gridBagConstraints);

		dtBuilt.setLabelHAlignment(3);
		dtBuilt.setLabelSize(35);
		dtBuilt.setLangMessageID("C01353");
		dtBuilt.setTabControlNo(-1);
		dtBuilt.setEnabled(true);
		dtBuilt.setEditable(false);
		// Starts empty; its value is left for the controller to fill.
		dtBuilt.setValue(null);

		// カレンダーの表示範囲を設定
		dtBuilt.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBuilt.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlHeader.add(dtBuilt, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 30));
		pnlDetail1.setMinimumSize(new Dimension(800, 30));
		pnlDetail1.setPreferredSize(new Dimension(800, 30));
		// Read-only amount: label 125 px, field 120 px, left-aligned, format `###,###,###,###` for
		// up to 12 characters.
		numContractPriceDollar.setFieldSize(120);
		numContractPriceDollar.setLabelSize(125);
		numContractPriceDollar.setLangMessageID("C01330");
		numContractPriceDollar.setMaxLength(12);
		numContractPriceDollar.setNumericFormat("###,###,###,###");
		numContractPriceDollar.setFieldHAlignment(SwingConstants.LEFT);
		numContractPriceDollar.setTabControlNo(-1);
		numContractPriceDollar.setEditable(false);
		numContractPriceDollar.setEnabled(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlDetail1.add(numContractPriceDollar, gridBagConstraints);

		// Mirrors the dollar field except for the 25 px label. `setFieldHAlignment` is called
		// twice with the same value.
		numContractPriceYen.setFieldHAlignment(SwingConstants.LEFT);
		numContractPriceYen.setFieldSize(120);
		numContractPriceYen.setLabelSize(25);
		numContractPriceYen.setLangMessageID("C01331");
		numContractPriceYen.setMaxLength(12);
		numContractPriceYen.setNumericFormat("###,###,###,###");
		numContractPriceYen.setFieldHAlignment(SwingConstants.LEFT);
		numContractPriceYen.setTabControlNo(-1);
		numContractPriceYen.setEditable(false);
		numContractPriceYen.setEnabled(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 255-pixel right inset fills the rest of the 800-pixel row, keeping both price fields
		// on the left.
		gridBagConstraints.insets = new Insets(10, 0, 0, 255);
		pnlDetail1.add(numContractPriceYen, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 160));
		pnlDetail2.setMinimumSize(new Dimension(800, 160));
		pnlDetail2.setPreferredSize(new Dimension(800, 160));
		// A 200-pixel caption at column 0 of the first row; Add, Modify and Delete follow in
		// columns 1 to 3.
		lblCharterhireRevenue.setLangMessageID("C01360");
		lblCharterhireRevenue.setMaximumSize(new Dimension(200, 20));
		lblCharterhireRevenue.setMinimumSize(new Dimension(200, 20));
		lblCharterhireRevenue.setPreferredSize(new Dimension(200, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail2.add(lblCharterhireRevenue, gridBagConstraints);

		btnAdd.setLangMessageID("C01343");
		btnAdd.setMaximumSize(new Dimension(85, 20));
		btnAdd.setMinimumSize(new Dimension(85, 20));
		btnAdd.setPreferredSize(new Dimension(85, 20));
		btnAdd.setTabControlNo(5);
		btnAdd.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnNewActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 210-pixel left inset moves the three row buttons to the right of the caption.
		gridBagConstraints.insets = new Insets(10, 210, 0, 0);
		pnlDetail2.add(btnAdd, gridBagConstraints);

		// Disabled at start; it is enabled together with Delete only if the table already has rows
		// when construction reaches that check.
		btnModify.setEnabled(false);
		btnModify.setLangMessageID("C01428");
		btnModify.setMaximumSize(new Dimension(85, 20));
		btnModify.setMinimumSize(new Dimension(85, 20));
		btnModify.setPreferredSize(new Dimension(85, 20));
		btnModify.setTabControlNo(6);
		btnModify.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFixActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 11, 0, 10);
		pnlDetail2.add(btnModify, gridBagConstraints);

		// Disabled at start under the same row check as Modify.
		btnDelete.setEnabled(false);
		btnDelete.setLangMessageID("C01382");
		btnDelete.setMaximumSize(new Dimension(85, 20));
		btnDelete.setMinimumSize(new Dimension(85, 20));
		btnDelete.setPreferredSize(new Dimension(85, 20));
		btnDelete.setTabControlNo(7);
		btnDelete.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrl.doBtnDELAdjustmentMouseClicked();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 5);
		pnlDetail2.add(btnDelete, gridBagConstraints);

		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setEnabled(false);
		btnUp.setTabControlNo(8);
		// Up, Down and the table panel are all placed at column 0, row 1. They overlap in one cell
		// and are separated only by insets: a 230 px right inset for the buttons and a 30 px left
		// inset for the table.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 230);
		pnlDetail2.add(btnUp, gridBagConstraints);
		btnUp.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				ctrl.btnUpActionPerformed();
			}
		});

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setEnabled(false);
		btnDown.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(80, 0, 0, 230);
		pnlDetail2.add(btnDown, gridBagConstraints);

		btnDown.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				ctrl.btnDownPerformed();
			}
		});

		// A horizontal `BoxLayout` with the table as its only child, fixed at 690 by 110 px.
		pnlCharterhireRevenue.setLayout(new BoxLayout(pnlCharterhireRevenue, BoxLayout.X_AXIS));

		pnlCharterhireRevenue.setMaximumSize(new Dimension(690, 110));
		pnlCharterhireRevenue.setMinimumSize(new Dimension(690, 110));
		pnlCharterhireRevenue.setPreferredSize(new Dimension(690, 110));
		ssPaymentSchedult.setTabControlNo(10);
		pnlCharterhireRevenue.add(ssPaymentSchedult);

		// Empty tables are skipped by the row-count check. Otherwise the current cell is first
		// moved to column 0 of the selection's start row (a click on row 3, column 5 gives cell
		// 3,0), then the controller reads that row into the detail fields.
		ssPaymentSchedult.addSelectListener(new JCSelectAdapter() {

			public void select(JCSelectEvent evt) {
				if (ssPaymentSchedult.getDataSource().getNumRows() != 0) {
					// カーソル変更(待ち)
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ssPaymentSchedult.setCurrentCell(evt.getStartRow(), 0);

					ctrl.setCurrentRowToDetail();
					// カーソル変更(元に戻す)
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(20, 30, 0, 0);
		pnlDetail2.add(pnlCharterhireRevenue, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// The footer uses two grid rows: the brokerage label and brokerage panel on row 0, and
		// remarks spanning both columns on row 1.
		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 90));
		pnlFooter.setMinimumSize(new Dimension(800, 90));
		pnlFooter.setPreferredSize(new Dimension(800, 90));
		pnlBrokerag.setLayout(new GridBagLayout());

		// Left to right, the brokerage panel holds `rdoPercentage`, `numPercentage`,
		// `lblPercentage`, `rdoPerDay`, `cmbCur` and `numRate` in columns 0 to 5. Their tab
		// numbers are 11, 14 and 15 for the inputs.
		pnlBrokerag.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlBrokerag.setMaximumSize(new Dimension(500, 40));
		pnlBrokerag.setMinimumSize(new Dimension(500, 40));
		pnlBrokerag.setPreferredSize(new Dimension(500, 40));
		rdoPercentage.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPercentage.setLangMessageID("C01448");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 10, 5);
		pnlBrokerag.add(rdoPercentage, gridBagConstraints);

		lblPercentage.setLangMessageID("C01335");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(9, 0, 10, 80);
		pnlBrokerag.add(lblPercentage, gridBagConstraints);

		rdoPerDay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPerDay.setLangMessageID("C01444");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		pnlBrokerag.add(rdoPerDay, gridBagConstraints);

		// The combo box opens with these four fixed strings; any other list must be set on
		// `cmbCur` later.
		cmbCur.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		cmbCur.setMaximumSize(new Dimension(40, 20));
		cmbCur.setMinimumSize(new Dimension(40, 20));
		cmbCur.setPreferredSize(new Dimension(40, 20));
		cmbCur.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 5, 10, 0);
		pnlBrokerag.add(cmbCur, gridBagConstraints);

		numPercentage.setMaxLength(5);
		numPercentage.setNumericFormat("###.##");
		numPercentage.setMaximumSize(new Dimension(60, 20));
		numPercentage.setMinimumSize(new Dimension(60, 20));
		numPercentage.setPreferredSize(new Dimension(60, 20));
		numPercentage.setTabControlNo(11);
		// Only positive input is accepted, matching `numRate` below.
		numPercentage.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		pnlBrokerag.add(numPercentage, gridBagConstraints);

		numRate.setMaxLength(8);
		numRate.setNumericFormat("###,###.##");
		numRate.setMaximumSize(new Dimension(75, 20));
		numRate.setMinimumSize(new Dimension(75, 20));
		numRate.setPreferredSize(new Dimension(75, 20));
		numRate.setTabControlNo(15);
		numRate.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		pnlBrokerag.add(numRate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 40);
		pnlFooter.add(pnlBrokerag, gridBagConstraints);

		lblBrokerag.setLangMessageID("C01911");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 41, 0, 5);
		pnlFooter.add(lblBrokerag, gridBagConstraints);

		// Remarks field: 640 px input, 60 px label, at most 80 characters; tab number 16, just
		// before Settle (17) and Return (18).
		ctrlRemarks.setFieldSize(640);
		ctrlRemarks.setLabelSize(60);
		ctrlRemarks.setLangMessageID("C00932");
		ctrlRemarks.setMaximumSize(new Dimension(720, 20));
		ctrlRemarks.setMinimumSize(new Dimension(720, 20));
		ctrlRemarks.setPreferredSize(new Dimension(720, 20));
		ctrlRemarks.setMaxLength(80);
		ctrlRemarks.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		pnlFooter.add(ctrlRemarks, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlFooter, gridBagConstraints);

		// This row-count check runs before `initTable` attaches `ds`, and it only ever enables the
		// buttons, never disables them.
		if (ssPaymentSchedult.getNumRows() > 0) {
			btnDelete.setEnabled(true);
			btnModify.setEnabled(true);
		}

		// `initTable` runs after the components are built because it registers `btnModify` with
		// the table.
		initTable();

		// The currency listener is the last wiring step, attached after the table and every panel
		// are set up.
		cmbCur.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				ctrl.docmbCurAction();
			}
		});
	}

	/**
	 * 船主会社フォーカス喪失時アクション.
	 *
	 * @return true：正常（入力範囲内）
	 */
	private boolean ctrlOwnerCompanyFocusLost() {
		// Thin delegation: it passes the component itself so the controller can check and update
		// it. Its boolean is returned as the verifier's status.
		return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
	}

	/**
	 * 船名フォーカス喪失時アクション.
	 *
	 * @return true：正常（入力範囲内）
	 */
	private boolean ctrlVesselFocusLost() {
		// Thin delegation to `ctrl.doVesselLostFocus` with the vessel field; its result becomes
		// the verifier's status.
		return ctrl.doVesselLostFocus(ctrlVesselName);
	}

	/**
	 * 船主会社ボタン押下時アクション.
	 */
	private void btnOwnerCompanyActionPerformed() {
		// Hands the owner company field to the controller's lookup-button handler.
		ctrl.doBtnOwnerCompanyClick(ctrlOwnerCompany);
	}

	/**
	 * 船名ボタン押下時アクション.
	 */
	private void btnVesselActionPerformed() {
		// Hands the vessel field to the controller's lookup-button handler.
		ctrl.doBtnVesselActionClick(ctrlVesselName);
	}

	/**
	 * 該当テーブル初期設定(S1)
	 */
	private void initTable() {
		// ラベル(メッセージID)
		clabel = new String[] { "C01913", "C01914", "C02225", "C01439", "C01455", "C01915", "C01446", "C01916",
			"C01358", "C01370", "C01841", "C01472", "C00039", "C01434", "C01917", "C01442", "C01387", "C01918",
			"C01349", };

		// The style from cell (2,2) is cloned so that changing its alignment does not alter the
		// table's shared style. The one centered clone is then applied to columns 0, 1, 3, 6, 9,
		// 11, 13, 15 and 18.
		CellStyleModel stCenter = (CellStyleModel) (ssPaymentSchedult.getCellStyle(2, 2)).clone();
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);

		// 各列をセンタリング
		ssPaymentSchedult.setCellStyle(-997, 0, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 1, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 3, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 6, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 9, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 11, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 13, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 15, stCenter);
		ssPaymentSchedult.setCellStyle(-997, 18, stCenter);

		// 各列を右寄せ
		CellStyleModel stRight = (CellStyleModel) (ssPaymentSchedult.getCellStyle(3, 6)).clone();
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		ssPaymentSchedult.setCellStyle(-997, 4, stRight);
		ssPaymentSchedult.setCellStyle(-997, 16, stRight);

		// 隠し列
		ssPaymentSchedult.setColumnHidden(2, true);
		ssPaymentSchedult.setColumnHidden(5, true);
		ssPaymentSchedult.setColumnHidden(10, true);
		ssPaymentSchedult.setColumnHidden(12, true);
		ssPaymentSchedult.setColumnHidden(14, true);
		ssPaymentSchedult.setColumnHidden(17, true);

		// 使用するデータソースの作成
		ds = new JCVectorDataSource();
		ds.setNumColumns(19);
		ds.setNumRows(0);
		ssPaymentSchedult.setDataSource(ds);

		// 表示可能な行数を設定
		ssPaymentSchedult.setVisibleRows(10);

		// Called after the data source is attached. Entry i of `clabel` and of `columnWidths`
		// describes column i, so all three lengths must stay equal whenever a column is added or
		// removed.
		ssPaymentSchedult.initSpreadSheet(clabel, columnWidths);

		// スクロールバーの位置を指定
		ssPaymentSchedult.setHorizSBPosition(1);
		ssPaymentSchedult.setVertSBPosition(1);

		// スプレッドシート設定変更コントロールを行うスプレッドシートと画面上のコンポーネント
		ssPaymentSchedult.addSpreadSheetSelectChange(btnModify);
	}

	/**
	 * 「追加」ボタンの提供
	 */
	private void btnNewActionPerformed() {
		// Add is handled entirely by `ctrl.insert()`.
		ctrl.insert();
	}

	/**
	 * 「修正」ボタンの提供
	 */
	private void btnFixActionPerformed() {
		// Modify is handled entirely by `ctrl.fix()`.
		ctrl.fix();
	}

	/**
	 * 「SETTLE」ボタンの提供.
	 */
	private void btnSettleMouseClicked() {
		// The flag is set before the call, so `ctrl.update()` already sees it as true.
		isSettle = true;
		ctrl.update();
	}

	/**
	 * 「戻る」ボタンの提供.
	 */
	private void btnReturnActionPerformed() {
		// The flag is cleared before dispose, so any code that reads it during disposal sees
		// false.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * Public accessor that returns the base dialog's parent frame unchanged.
	 */
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

}
