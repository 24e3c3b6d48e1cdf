/*
 * Builds a fixed-size Swing dialog for editing one overseas remittance request record and passes
 * every button press and combo selection to a controller. The constructor stores the controller,
 * then initComponents creates every widget, lays them out in seven fixed-height panels stacked in
 * one column, and packs the window; only then is the base dialog's initDialog run. Most text
 * fields are display-only. The editable inputs and the five buttons are numbered 1 to 27 in
 * top-to-bottom screen order. Field values are not read or written here. The six private handlers
 * at the end each forward one user action to a matching controller method.
 */
package jp.co.zaltefen.trans.account.ap.ui;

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

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 海外送金依頼データ作成 編集ダイアログ
 */
public class AP0450AbroadRemittanceRequestDataMakingEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -3212467384939502409L;

	/** 画面コントローラ */
	private AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl dialogCtrl;
	/**
	 * These fields have package access, so any class in jp.co.zaltefen.trans.account.ap.ui can reach
	 * them, including the controller, which is named here without an import. Renaming or narrowing
	 * one changes what those classes can see.
	 */
	TButton btnCancel;

	/**
	 * btnPreview, btnExcel and btnSettle are TImageButtons, each built with an IconType in
	 * initComponents. btnPrint and btnCancel are plain TButtons. All five are placed left to right
	 * in a single row of pnlButton.
	 */
	TImageButton btnPreview;

	TButton btnPrint;
	TImageButton btnExcel;
	TImageButton btnSettle;
	/**
	 * The only combo box in the dialog. Its model starts empty, and nothing in this class adds
	 * items. Picking an item reaches the controller through comboStateChanged.
	 */
	TComboBox cmbRemittancePurposeCode;
	/**
	 * The fourteen TLabelField controls in the footer each take a message ID, a label width, a
	 * field width and a max length. They are the dialog's only TLabelFields. Their tab numbers run
	 * from 9 to 22.
	 */
	TLabelField ctrViaBankAddress;
	TLabelField ctrlAccountNumber;
	TLabelField ctrlBankAddress;
	TLabelField ctrlBranchName;
	TLabelField ctrlIncomingBank;
	TLabelField ctrlMessage;
	TLabelField ctrlPaymentBank;
	TLabelField ctrlPaymentBankAddress;
	TLabelField ctrlPaymentBranchName;
	TLabelField ctrlRecipientAddress;
	TLabelField ctrlRecipientName;
	TLabelField ctrlRequesterName;
	TLabelField ctrlViaBank;
	TLabelField ctrlViaBranchName;
	/**
	 * lblAbbreviationCan1 to 4 share message ID C10138 with tLabel38, while lblAbbreviationCan5
	 * uses C01584. These labels are placed next to input fields and carry no listeners.
	 */
	TLabel lblAbbreviationCan1;
	TLabel lblAbbreviationCan2;
	TLabel lblAbbreviationCan3;
	TLabel lblAbbreviationCan4;
	TLabel lblAbbreviationCan5;
	/**
	 * Caption labels have no behaviour of their own. Each gets a message ID and a grid cell,
	 * usually directly above the field it names.
	 */
	TLabel lblAccountProcessingBreakDown;
	TLabel lblBodyInfo;
	TLabel lblCommissionDivision;
	TLabel lblCommissionDivisionDetail;
	TLabel lblCustomerReferNumber;
	TLabel lblDetailRemittanceAmount;
	TLabel lblDetailTranslateAmount;
	TLabel lblHeaderRemittanceAmount;
	TLabel lblHeaderTranslateAmount;
	TLabel lblLicenceDate;

	TLabel lblLicenceNo;
	TLabel lblOther;
	TLabel lblPaymentBankAddressDetail;
	TLabel lblPaymentDivision;
	TLabel lblQuotationDivision;

	TLabel lblQuotationDivisionDetail;
	TLabel lblRemittanceKind;
	TLabel lblRemittancePurpose;
	TLabel lblRemittancePurposeCode;
	TLabel lblReservationNumber;
	TLabel lblReservationNumberCondition;
	TLabel lblTeleKind;
	/**
	 * The seven panels fill content-pane rows 0 to 6 in this order: pnlButton, pnlHeader,
	 * pnlDetail1 to pnlDetail4, then pnlFooter. Each panel has a fixed size, so the dialog's size
	 * is fixed by them.
	 */
	TPanel pnlButton;
	TPanel pnlDetail1;
	TPanel pnlDetail2;
	TPanel pnlDetail3;
	TPanel pnlDetail4;
	TPanel pnlFooter;
	TPanel pnlHeader;
	/**
	 * The three separators are each 780 by 3 px and span the full column count of their panel.
	 * sprHeadderButton3 is in pnlHeader, sprHeadderButton4 in pnlDetail2 and sprHeadderButton in
	 * pnlDetail4.
	 */
	JSeparator sprHeadderButton;
	JSeparator sprHeadderButton3;
	JSeparator sprHeadderButton4;
	/**
	 * tLabel1, tLabel10 and tLabel38 are captions like the lbl fields. tLabel1 heads pnlDetail4,
	 * tLabel10 heads pnlDetail3, and tLabel38 sits under the customer reference field in
	 * pnlHeader.
	 */
	TLabel tLabel1;
	TLabel tLabel10;
	TLabel tLabel38;
	/**
	 * Text fields come in two kinds. Display-only fields are set enabled but not editable and get
	 * tab number -1 with setTabEnabled(false). Editable fields get a positive tab number from 1 to
	 * 8, and each of them also calls setImeMode(false).
	 */
	TTextField txtAccountBreakdownNumber;
	TTextField txtAccountProcessingBreakDownDataDivision;
	TTextField txtAccountProcessingBreakDownDataRecordDivision;
	TTextField txtAccountProcessingBreakDownDataRecordNo;
	TTextField txtAccountProcessingBreakDownDataRecordNumber;
	TTextField txtBodyInfoDataDivision;
	TTextField txtBodyInfoDataRecordDivision;
	TTextField txtBodyInfoProcessingNo;
	TTextField txtChangeItemNumber;
	TTextField txtChangeItemNumberDigits;
	TTextField txtCommissionDivision;
	TTextField txtCustomerReferNumber;
	TTextField txtDetailRemittanceAmount;
	TTextField txtDetailRemittanceAmountCurrency;
	TTextField txtDetailRemittanceAmountDecimalPoint;
	TTextField txtDetailTranslateAmount;
	TTextField txtDetailTranslateAmountCurrency;
	TTextField txtDetailTranslateDecimalPoint;
	TTextField txtHeaderRemittanceAmount;
	TTextField txtHeaderRemittanceAmountCurrency;
	TTextField txtHeaderRemittanceAmountDecimalPoint;
	TTextField txtHeaderTranslateAmount;
	TTextField txtHeaderTranslateAmountCurrency;
	TTextField txtHiotAccountDeposit;
	TTextField txtHiotAccountHiotNumber;
	TTextField txtHiotAccountRecordCode;
	TTextField txtLicenceDate;
	TTextField txtLicenceNo;
	TTextField txtPaymentDivision;
	TTextField txtQuotationDivision;
	TTextField txtRemittanceKind;
	TTextField txtRemittanceOrderBreakDownDataDivision;
	TTextField txtRemittanceOrderBreakDownRecordDivision;
	TTextField txtRemittanceOrderBreakDownRecordNo;
	TTextField txtRemittanceOrderBreakDownRecordNumber;
	/**
	 * Display-only and 22 characters long. It sits beside cmbRemittancePurposeCode, whose
	 * selections are passed to the controller through comboChanged.
	 */
	TTextField txtRemittancePurpose;

	/**
	 * Editable, 16 characters, tab number 8. It is the last tabbable text field before the
	 * footer's TLabelFields begin at 9.
	 */
	TTextField txtReservationNumber;

	/**
	 * Display-only, one character wide, placed in the last header column next to the editable
	 * txtRemittanceKind.
	 */
	TTextField txtTeleKind;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param dialogCtrl
	 */
	public AP0450AbroadRemittanceRequestDataMakingEditDialog(Frame parent, boolean modal,
		AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl dialogCtrl) {
		// The parent frame and modality go straight to TDialog; this class uses neither value
		// itself.
		super(parent, modal);
		// The controller is only read when an event fires. A null passed here therefore fails only
		// on the first button press or combo selection, not during construction.
		this.dialogCtrl = dialogCtrl;
		// The dialog's own message ID is set before any child component is created. Every child
		// below gets its own ID the same way.
		setLangMessageID("C00977");
		// Creates, configures, places and packs every component. After this call all
		// package-visible widget fields are non-null.
		initComponents();
		// initDialog runs last, after initComponents has created, laid out and packed the whole
		// component tree. Moving it earlier would run it while the widget fields are still null.
		super.initDialog();
	}

	/**
	 * Builds the whole screen in two phases. First every widget is constructed, then each panel is
	 * filled cell by cell, and finally pack sizes the window. In every panel a component's
	 * position comes from its gridx and gridy, not from the order it is added. That is why fields
	 * can be created or added out of screen order and still line up. Anchor value 17 is
	 * GridBagConstraints.WEST and 13 is EAST.
	 */
	private void initComponents() {
		// Every field is assigned here, before any is configured. Later steps can then refer to
		// any widget without depending on construction order.
		pnlButton = new TPanel();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TButton();
		pnlHeader = new TPanel();
		sprHeadderButton3 = new JSeparator();
		lblBodyInfo = new TLabel();
		lblHeaderRemittanceAmount = new TLabel();
		lblCustomerReferNumber = new TLabel();
		lblHeaderTranslateAmount = new TLabel();
		lblRemittanceKind = new TLabel();
		lblTeleKind = new TLabel();
		tLabel38 = new TLabel();
		txtBodyInfoDataDivision = new TTextField();
		txtBodyInfoDataRecordDivision = new TTextField();
		txtBodyInfoProcessingNo = new TTextField();
		txtCustomerReferNumber = new TTextField();
		txtHeaderRemittanceAmountCurrency = new TTextField();
		txtHeaderRemittanceAmountDecimalPoint = new TTextField();
		txtHeaderRemittanceAmount = new TTextField();
		txtHeaderTranslateAmountCurrency = new TTextField();
		txtHeaderTranslateAmount = new TTextField();
		txtRemittanceKind = new TTextField();
		txtTeleKind = new TTextField();
		pnlDetail1 = new TPanel();
		lblPaymentDivision = new TLabel();
		lblCommissionDivision = new TLabel();
		lblRemittancePurposeCode = new TLabel();
		lblRemittancePurpose = new TLabel();
		lblLicenceNo = new TLabel();
		lblLicenceDate = new TLabel();
		lblCommissionDivisionDetail = new TLabel();
		lblAbbreviationCan2 = new TLabel();
		lblAbbreviationCan1 = new TLabel();
		txtPaymentDivision = new TTextField();
		txtCommissionDivision = new TTextField();
		txtRemittancePurpose = new TTextField();
		txtLicenceNo = new TTextField();
		txtLicenceDate = new TTextField();
		cmbRemittancePurposeCode = new TComboBox();
		pnlDetail2 = new TPanel();
		sprHeadderButton4 = new JSeparator();
		lblAccountProcessingBreakDown = new TLabel();
		txtAccountProcessingBreakDownDataDivision = new TTextField();
		txtAccountProcessingBreakDownDataRecordDivision = new TTextField();
		txtAccountProcessingBreakDownDataRecordNumber = new TTextField();
		txtDetailTranslateDecimalPoint = new TTextField();
		txtDetailTranslateAmountCurrency = new TTextField();
		txtDetailTranslateAmount = new TTextField();
		txtAccountProcessingBreakDownDataRecordNo = new TTextField();
		txtDetailRemittanceAmount = new TTextField();
		txtDetailRemittanceAmountDecimalPoint = new TTextField();
		txtAccountBreakdownNumber = new TTextField();
		txtDetailRemittanceAmountCurrency = new TTextField();
		txtQuotationDivision = new TTextField();
		txtReservationNumber = new TTextField();
		lblQuotationDivision = new TLabel();
		lblDetailRemittanceAmount = new TLabel();
		lblDetailTranslateAmount = new TLabel();
		lblReservationNumber = new TLabel();
		lblQuotationDivisionDetail = new TLabel();
		lblReservationNumberCondition = new TLabel();
		pnlDetail3 = new TPanel();
		txtHiotAccountRecordCode = new TTextField();
		txtHiotAccountDeposit = new TTextField();
		txtHiotAccountHiotNumber = new TTextField();
		tLabel10 = new TLabel();
		pnlDetail4 = new TPanel();
		sprHeadderButton = new JSeparator();
		tLabel1 = new TLabel();
		txtRemittanceOrderBreakDownDataDivision = new TTextField();
		lblOther = new TLabel();
		txtRemittanceOrderBreakDownRecordDivision = new TTextField();
		txtRemittanceOrderBreakDownRecordNo = new TTextField();
		txtRemittanceOrderBreakDownRecordNumber = new TTextField();
		txtChangeItemNumberDigits = new TTextField();
		txtChangeItemNumber = new TTextField();
		pnlFooter = new TPanel();
		ctrlRecipientName = new TLabelField();
		ctrlRecipientAddress = new TLabelField();
		ctrlAccountNumber = new TLabelField();
		ctrlIncomingBank = new TLabelField();
		ctrlBranchName = new TLabelField();
		ctrlBankAddress = new TLabelField();
		ctrlRequesterName = new TLabelField();
		ctrlMessage = new TLabelField();
		ctrlPaymentBank = new TLabelField();
		ctrlPaymentBranchName = new TLabelField();
		ctrlPaymentBankAddress = new TLabelField();
		ctrlViaBank = new TLabelField();
		ctrlViaBranchName = new TLabelField();
		ctrViaBankAddress = new TLabelField();
		lblPaymentBankAddressDetail = new TLabel();
		lblAbbreviationCan3 = new TLabel();
		lblAbbreviationCan5 = new TLabel();
		lblAbbreviationCan4 = new TLabel();

		// The content pane is a one-column GridBagLayout. No weights or fills are set anywhere, so
		// every panel keeps its preferred size and is centred in its cell.
		getContentPane().setLayout(new GridBagLayout());

		// The button bar has its own GridBagLayout. Its buttons use default gridx and gridy, which
		// is RELATIVE, so they fill row 0 left to right in the order they are added.
		pnlButton.setLayout(new GridBagLayout());

		// Minimum and preferred sizes are set to the same value so GridBagLayout gives the panel
		// 800 by 55 px whether or not space is short. GridBagLayout does not consult the maximum
		// size.
		pnlButton.setMaximumSize(new Dimension(800, 55));
		pnlButton.setMinimumSize(new Dimension(800, 55));
		pnlButton.setPreferredSize(new Dimension(800, 55));
		// Print gets tab number 23, which follows the last footer field at 22, so the buttons come
		// after all inputs in tab order.
		btnPrint.setLangMessageID("C00017");
		btnPrint.setMaximumSize(new Dimension(120, 25));
		btnPrint.setMinimumSize(new Dimension(120, 25));
		btnPrint.setPreferredSize(new Dimension(120, 25));
		btnPrint.setTabControlNo(23);
		// Print answers F6. The bar's shortcuts are F6, F7, F9, F8 and F12 from left to right, so
		// F8 and F9 are not in screen order.
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		// Each button listener only calls a private handler, which in turn calls the controller.
		// This dialog keeps no state of its own between clicks.
		btnPrint.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPrintActionPerformed();
			}
		});

		// A fresh constraints object is made for each component, so settings such as gridwidth,
		// anchor or insets from the previous component cannot carry over to the next one.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// A 15 px top inset and 5 px bottom inset give the 25 px buttons 45 px of the bar's 55 px
		// height, centring them vertically with 5 px to spare at top and bottom.
		gridBagConstraints.insets = new Insets(15, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		// Preview is 130 px wide, 10 px wider than Print, Settle and Cancel. It has tab number 24
		// and shortcut F7.
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(24);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(15, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		// Excel is also 130 px wide, with tab number 25 and shortcut F9.
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(25);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(15, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		// Settle sits fourth in the bar, with tab number 26 and shortcut F8.
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(120, 25));
		btnSettle.setMinimumSize(new Dimension(120, 25));
		btnSettle.setPreferredSize(new Dimension(120, 25));
		btnSettle.setTabControlNo(26);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(15, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		// Cancel is the rightmost button, with the last tab number (27) and shortcut F12.
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(120, 25));
		btnCancel.setMinimumSize(new Dimension(120, 25));
		btnCancel.setPreferredSize(new Dimension(120, 25));
		btnCancel.setTabControlNo(27);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});

		// Cancel still has tab number 27 but is excluded from tabbing with setTabEnabled(false),
		// like the display-only fields. It is the only button configured this way.
		btnCancel.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		// The last button has no right inset, unlike the others' 10. Widths
		// 120+10+130+10+130+10+120+10+120 = 660 px are then centred in the 800 px panel, because no
		// column has weight.
		gridBagConstraints.insets = new Insets(15, 0, 5, 0);
		pnlButton.add(btnCancel, gridBagConstraints);

		// With default RELATIVE grid values and added first, the button bar takes content-pane
		// cell (0,0). This puts the buttons above the header panel.
		getContentPane().add(pnlButton, new GridBagConstraints());

		// The header grid has four rows: row 0 is a separator, row 1 holds captions, row 2 holds
		// fields, and row 3 holds one note label. Columns 0 to 10 hold, in order: three
		// record-identification fields, customer reference, remittance currency, remittance
		// decimal point, remittance amount, translated currency, translated amount, remittance
		// kind and tele kind.
		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 55));
		pnlHeader.setMinimumSize(new Dimension(800, 55));
		pnlHeader.setPreferredSize(new Dimension(800, 55));
		// Alignment values of 0 are set on the separator. Its 780 px preferred width spans the
		// header's columns and sets a lower bound on their combined width.
		sprHeadderButton3.setAlignmentX(0.0F);
		sprHeadderButton3.setAlignmentY(0.0F);
		sprHeadderButton3.setMaximumSize(new Dimension(780, 3));
		sprHeadderButton3.setMinimumSize(new Dimension(780, 3));
		sprHeadderButton3.setPreferredSize(new Dimension(780, 3));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spanning 11 columns lets the separator cover the whole header grid, columns 0 to 10.
		gridBagConstraints.gridwidth = 11;
		pnlHeader.add(sprHeadderButton3, gridBagConstraints);

		// This caption spans columns 0 to 2 above the three record-identification fields. Its 14
		// px left inset matches that of txtBodyInfoDataDivision so the caption and first field
		// line up.
		lblBodyInfo.setLangMessageID("C10269");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		// Anchor 17 (WEST) left-aligns the caption within its three-column span.
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 14, 0, 0);
		pnlHeader.add(lblBodyInfo, gridBagConstraints);

		// The remittance amount caption sits in column 6 above the amount field, not above the
		// currency in column 4. The same message ID, C10245, is reused for
		// lblDetailRemittanceAmount in pnlDetail2.
		lblHeaderRemittanceAmount.setLangMessageID("C10245");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		pnlHeader.add(lblHeaderRemittanceAmount, gridBagConstraints);

		lblCustomerReferNumber.setLangMessageID("C10223");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		pnlHeader.add(lblCustomerReferNumber, gridBagConstraints);

		// Column 8 places this caption above txtHeaderTranslateAmount. Message ID C10182 is reused
		// for lblDetailTranslateAmount.
		lblHeaderTranslateAmount.setLangMessageID("C10182");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		pnlHeader.add(lblHeaderTranslateAmount, gridBagConstraints);

		// The 10 px right inset on this caption is mirrored by a 10 px left inset on
		// txtRemittanceKind below it. The two are offset within column 9 but both stay clear of
		// column 10.
		lblRemittanceKind.setLangMessageID("C10248");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlHeader.add(lblRemittanceKind, gridBagConstraints);

		lblTeleKind.setLangMessageID("C10259");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(lblTeleKind, gridBagConstraints);

		// Sits in row 3 under txtCustomerReferNumber, right-aligned with anchor 13 (EAST). It uses
		// the same message ID as lblAbbreviationCan1 to 4.
		tLabel38.setLangMessageID("C10138");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = 13;
		pnlHeader.add(tLabel38, gridBagConstraints);

		// The display-only pattern starts here: enabled, not editable, and removed from tabbing.
		// Every read-only field in the dialog follows the same four calls.
		txtBodyInfoDataDivision.setEnabled(true);
		txtBodyInfoDataDivision.setEditable(false);
		// A 1-character field is given 20 px. Widths elsewhere grow with max length, for example 2
		// characters get 30 to 35 px, 4 get 55 px and 15 get 125 to 130 px.
		txtBodyInfoDataDivision.setMaxLength(1);
		txtBodyInfoDataDivision.setMaximumSize(new Dimension(20, 20));
		txtBodyInfoDataDivision.setMinimumSize(new Dimension(20, 20));
		txtBodyInfoDataDivision.setPreferredSize(new Dimension(20, 20));
		txtBodyInfoDataDivision.setTabControlNo(-1);
		txtBodyInfoDataDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 14, 0, 0);
		// The 14 px left inset matches lblBodyInfo's inset above so the column's left edge lines
		// up across rows 1 and 2.
		pnlHeader.add(txtBodyInfoDataDivision, gridBagConstraints);

		txtBodyInfoDataRecordDivision.setEnabled(true);
		txtBodyInfoDataRecordDivision.setEditable(false);
		txtBodyInfoDataRecordDivision.setMaxLength(2);
		txtBodyInfoDataRecordDivision.setMaximumSize(new Dimension(35, 20));
		txtBodyInfoDataRecordDivision.setMinimumSize(new Dimension(35, 20));
		txtBodyInfoDataRecordDivision.setPreferredSize(new Dimension(35, 20));
		txtBodyInfoDataRecordDivision.setTabControlNo(-1);
		txtBodyInfoDataRecordDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(txtBodyInfoDataRecordDivision, gridBagConstraints);

		txtBodyInfoProcessingNo.setEnabled(true);
		txtBodyInfoProcessingNo.setEditable(false);
		txtBodyInfoProcessingNo.setMaxLength(4);
		txtBodyInfoProcessingNo.setMaximumSize(new Dimension(55, 20));
		txtBodyInfoProcessingNo.setMinimumSize(new Dimension(55, 20));
		txtBodyInfoProcessingNo.setPreferredSize(new Dimension(55, 20));
		txtBodyInfoProcessingNo.setTabControlNo(-1);
		txtBodyInfoProcessingNo.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		pnlHeader.add(txtBodyInfoProcessingNo, gridBagConstraints);

		// The first editable field, with tab number 1. It takes 16 characters in a 155 px box, the
		// widest field in the header.
		txtCustomerReferNumber.setImeMode(false);
		txtCustomerReferNumber.setEnabled(true);
		txtCustomerReferNumber.setEditable(true);
		txtCustomerReferNumber.setMaxLength(16);
		txtCustomerReferNumber.setMaximumSize(new Dimension(155, 20));
		txtCustomerReferNumber.setMinimumSize(new Dimension(155, 20));
		txtCustomerReferNumber.setPreferredSize(new Dimension(155, 20));
		txtCustomerReferNumber.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(txtCustomerReferNumber, gridBagConstraints);

		// The 15 px left inset separates the remittance group (columns 4 to 6) from the customer
		// reference. txtHeaderTranslateAmountCurrency uses the same inset to start its own group.
		txtHeaderRemittanceAmountCurrency.setEnabled(true);
		txtHeaderRemittanceAmountCurrency.setEditable(false);
		txtHeaderRemittanceAmountCurrency.setMaxLength(3);
		txtHeaderRemittanceAmountCurrency.setMaximumSize(new Dimension(45, 20));
		txtHeaderRemittanceAmountCurrency.setMinimumSize(new Dimension(45, 20));
		txtHeaderRemittanceAmountCurrency.setPreferredSize(new Dimension(45, 20));
		txtHeaderRemittanceAmountCurrency.setTabControlNo(-1);
		txtHeaderRemittanceAmountCurrency.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(txtHeaderRemittanceAmountCurrency, gridBagConstraints);

		// Holds a single character between the currency in column 4 and the amount in column 6.
		// The same currency, decimal point, amount order is repeated in pnlDetail2.
		txtHeaderRemittanceAmountDecimalPoint.setEnabled(true);
		txtHeaderRemittanceAmountDecimalPoint.setEditable(false);
		txtHeaderRemittanceAmountDecimalPoint.setMaxLength(1);
		txtHeaderRemittanceAmountDecimalPoint.setMaximumSize(new Dimension(20, 20));
		txtHeaderRemittanceAmountDecimalPoint.setMinimumSize(new Dimension(20, 20));
		txtHeaderRemittanceAmountDecimalPoint.setPreferredSize(new Dimension(20, 20));
		txtHeaderRemittanceAmountDecimalPoint.setTabControlNo(-1);
		txtHeaderRemittanceAmountDecimalPoint.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(txtHeaderRemittanceAmountDecimalPoint, gridBagConstraints);

		// A display-only amount of up to 15 characters. txtHeaderTranslateAmount uses the same
		// length and width.
		txtHeaderRemittanceAmount.setEnabled(true);
		txtHeaderRemittanceAmount.setEditable(false);
		txtHeaderRemittanceAmount.setMaxLength(15);
		txtHeaderRemittanceAmount.setMaximumSize(new Dimension(125, 20));
		txtHeaderRemittanceAmount.setMinimumSize(new Dimension(125, 20));
		txtHeaderRemittanceAmount.setPreferredSize(new Dimension(125, 20));
		txtHeaderRemittanceAmount.setTabControlNo(-1);
		txtHeaderRemittanceAmount.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(txtHeaderRemittanceAmount, gridBagConstraints);

		// The translated group in the header has only a currency field (column 7) and an amount
		// field (column 8), with no decimal point field between them.
		txtHeaderTranslateAmountCurrency.setEnabled(true);
		txtHeaderTranslateAmountCurrency.setEditable(false);
		txtHeaderTranslateAmountCurrency.setMaxLength(3);
		txtHeaderTranslateAmountCurrency.setMaximumSize(new Dimension(45, 20));
		txtHeaderTranslateAmountCurrency.setMinimumSize(new Dimension(45, 20));
		txtHeaderTranslateAmountCurrency.setPreferredSize(new Dimension(45, 20));
		txtHeaderTranslateAmountCurrency.setTabControlNo(-1);
		txtHeaderTranslateAmountCurrency.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(txtHeaderTranslateAmountCurrency, gridBagConstraints);

		txtHeaderTranslateAmount.setEnabled(true);
		txtHeaderTranslateAmount.setEditable(false);
		txtHeaderTranslateAmount.setMaxLength(15);
		txtHeaderTranslateAmount.setMaximumSize(new Dimension(125, 20));
		txtHeaderTranslateAmount.setMinimumSize(new Dimension(125, 20));
		txtHeaderTranslateAmount.setPreferredSize(new Dimension(125, 20));
		txtHeaderTranslateAmount.setTabControlNo(-1);
		txtHeaderTranslateAmount.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		pnlHeader.add(txtHeaderTranslateAmount, gridBagConstraints);

		// Unlike the other header fields, no setEnabled, setEditable or setTabEnabled calls are
		// made here. The field keeps TTextField's defaults and is reached by tab number 2.
		txtRemittanceKind.setImeMode(false);
		txtRemittanceKind.setMaxLength(1);
		txtRemittanceKind.setMaximumSize(new Dimension(25, 20));
		txtRemittanceKind.setMinimumSize(new Dimension(25, 20));
		txtRemittanceKind.setPreferredSize(new Dimension(25, 20));
		txtRemittanceKind.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeader.add(txtRemittanceKind, gridBagConstraints);

		// Display-only despite the IME call. The 5 px right inset keeps it off the header's right
		// edge.
		txtTeleKind.setEnabled(true);
		txtTeleKind.setEditable(false);
		txtTeleKind.setImeMode(false);
		txtTeleKind.setMaxLength(1);
		txtTeleKind.setMaximumSize(new Dimension(25, 20));
		txtTeleKind.setMinimumSize(new Dimension(25, 20));
		txtTeleKind.setPreferredSize(new Dimension(25, 20));
		txtTeleKind.setTabControlNo(-1);
		txtTeleKind.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlHeader.add(txtTeleKind, gridBagConstraints);

		// The header takes content-pane row 1, directly below the button bar.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlHeader, gridBagConstraints);

		// pnlDetail1 has three rows and columns 0 to 5. Row 0 holds captions, row 1 holds payment
		// division, commission division, purpose code combo, purpose text, licence number and
		// licence date, and row 2 holds explanatory labels.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 60));
		pnlDetail1.setMinimumSize(new Dimension(800, 60));
		pnlDetail1.setPreferredSize(new Dimension(800, 60));
		// These row 0 captions are anchored WEST. Each has an inset that matches its field in row
		// 1 (2, 14, 0, 18, 24), so caption and field start at the same x.
		lblPaymentDivision.setLangMessageID("C00682");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 0, 2);
		pnlDetail1.add(lblPaymentDivision, gridBagConstraints);

		lblCommissionDivision.setLangMessageID("C10224");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 0, 14);
		pnlDetail1.add(lblCommissionDivision, gridBagConstraints);

		lblRemittancePurposeCode.setLangMessageID("C00174");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = 17;
		pnlDetail1.add(lblRemittancePurposeCode, gridBagConstraints);

		lblRemittancePurpose.setLangMessageID("C00947");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 18, 0, 0);
		pnlDetail1.add(lblRemittancePurpose, gridBagConstraints);

		lblLicenceNo.setLangMessageID("C10173");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 24, 0, 0);
		pnlDetail1.add(lblLicenceNo, gridBagConstraints);

		lblLicenceDate.setLangMessageID("C10174");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		// The 87 px right inset is also on txtLicenceDate. It widens column 5 so the grid's
		// rightmost column takes up the panel's remaining width.
		gridBagConstraints.insets = new Insets(0, 0, 0, 87);
		pnlDetail1.add(lblLicenceDate, gridBagConstraints);

		// Spans columns 1 and 2, under the commission division field and the purpose-code combo.
		// The 4 px bottom inset is shared by all three row 2 labels.
		lblCommissionDivisionDetail.setLangMessageID("C10143");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 4, 0);
		pnlDetail1.add(lblCommissionDivisionDetail, gridBagConstraints);

		// lblAbbreviationCan2 shares column 5 with the licence date but has a 109 px right inset
		// against the date's 87. This shifts it left of the date field's right edge.
		lblAbbreviationCan2.setLangMessageID("C10138");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 4, 109);
		pnlDetail1.add(lblAbbreviationCan2, gridBagConstraints);

		// Right-aligned with anchor 13 (EAST) in column 4, so it ends at the right edge of the
		// licence number field above.
		lblAbbreviationCan1.setLangMessageID("C10138");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 13;
		gridBagConstraints.insets = new Insets(0, 0, 4, 0);
		pnlDetail1.add(lblAbbreviationCan1, gridBagConstraints);

		// Display-only, like the other divisions. It leads the row at column 0 with a 10 px right
		// gap.
		txtPaymentDivision.setEnabled(true);
		txtPaymentDivision.setEditable(false);
		txtPaymentDivision.setMaxLength(1);
		txtPaymentDivision.setMaximumSize(new Dimension(25, 20));
		txtPaymentDivision.setMinimumSize(new Dimension(25, 20));
		txtPaymentDivision.setPreferredSize(new Dimension(25, 20));
		txtPaymentDivision.setTabControlNo(-1);
		txtPaymentDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlDetail1.add(txtPaymentDivision, gridBagConstraints);

		// Editable with tab number 3. It follows txtRemittanceKind (2) and comes before the
		// purpose-code combo (4).
		txtCommissionDivision.setMaxLength(1);
		txtCommissionDivision.setImeMode(false);
		txtCommissionDivision.setMaximumSize(new Dimension(25, 20));
		txtCommissionDivision.setMinimumSize(new Dimension(25, 20));
		txtCommissionDivision.setPreferredSize(new Dimension(25, 20));
		txtCommissionDivision.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 0, 14);
		pnlDetail1.add(txtCommissionDivision, gridBagConstraints);

		// Display-only, and wide enough for 22 characters at 180 px. The 18 px left inset matches
		// lblRemittancePurpose above it.
		txtRemittancePurpose.setEnabled(true);
		txtRemittancePurpose.setEditable(false);
		txtRemittancePurpose.setMaxLength(22);
		txtRemittancePurpose.setMaximumSize(new Dimension(180, 20));
		txtRemittancePurpose.setMinimumSize(new Dimension(180, 20));
		txtRemittancePurpose.setPreferredSize(new Dimension(180, 20));
		txtRemittancePurpose.setTabControlNo(-1);
		txtRemittancePurpose.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 18, 0, 0);
		pnlDetail1.add(txtRemittancePurpose, gridBagConstraints);

		// Editable with tab number 5 and up to 20 characters. The 24 px left inset matches
		// lblLicenceNo.
		txtLicenceNo.setMaxLength(20);
		txtLicenceNo.setImeMode(false);
		txtLicenceNo.setMaximumSize(new Dimension(180, 20));
		txtLicenceNo.setMinimumSize(new Dimension(180, 20));
		txtLicenceNo.setPreferredSize(new Dimension(180, 20));
		txtLicenceNo.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 24, 0, 0);
		pnlDetail1.add(txtLicenceNo, gridBagConstraints);

		// Editable with tab number 6. The 8-character limit gives the narrowest licence field, at
		// 75 px.
		txtLicenceDate.setMaxLength(8);
		txtLicenceDate.setImeMode(false);
		txtLicenceDate.setMaximumSize(new Dimension(75, 20));
		txtLicenceDate.setMinimumSize(new Dimension(75, 20));
		txtLicenceDate.setPreferredSize(new Dimension(75, 20));
		txtLicenceDate.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 0, 87);
		pnlDetail1.add(txtLicenceDate, gridBagConstraints);

		// The model starts with an empty array, so the combo has no items and no selection until
		// items are put in through the package-visible field.
		cmbRemittancePurposeCode.setModel(new DefaultComboBoxModel<String>(new String[] {}));
		cmbRemittancePurposeCode.setMaximumSize(new Dimension(75, 20));
		cmbRemittancePurposeCode.setMinimumSize(new Dimension(75, 20));
		cmbRemittancePurposeCode.setPreferredSize(new Dimension(75, 20));
		cmbRemittancePurposeCode.setTabControlNo(4);
		// A combo fires DESELECTED for the old item and SELECTED for the new one when the choice
		// changes. Checking for SELECTED means one change produces one controller call, not two.
		cmbRemittancePurposeCode.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent evt) {
				if (ItemEvent.SELECTED == evt.getStateChange()) {
					comboStateChanged();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();

		// Column 2 puts the combo between the commission division and the purpose text, matching
		// its tab number 4. Anchor 13 (EAST) right-aligns it in its column.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 13;
		pnlDetail1.add(cmbRemittancePurposeCode, gridBagConstraints);

		// pnlDetail1 takes content-pane row 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(pnlDetail1, gridBagConstraints);

		// pnlDetail2 has four rows. Row 0 is a separator, row 1 holds captions, row 2 holds
		// thirteen fields in columns 0 to 12, and row 3 holds two explanatory labels.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 60));
		pnlDetail2.setMinimumSize(new Dimension(800, 60));
		pnlDetail2.setPreferredSize(new Dimension(800, 60));
		sprHeadderButton4.setAlignmentX(0.0F);
		sprHeadderButton4.setAlignmentY(0.0F);
		sprHeadderButton4.setMaximumSize(new Dimension(780, 3));
		sprHeadderButton4.setMinimumSize(new Dimension(780, 3));
		sprHeadderButton4.setPreferredSize(new Dimension(780, 3));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spanning 13 columns covers every field column, 0 to 12, of this panel.
		gridBagConstraints.gridwidth = 13;
		pnlDetail2.add(sprHeadderButton4, gridBagConstraints);

		// Spans columns 0 to 4 over the five display-only identification fields. The 3 px top
		// inset is shared with the other row 1 captions.
		lblAccountProcessingBreakDown.setLangMessageID("C10185");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(3, 14, 0, 0);
		pnlDetail2.add(lblAccountProcessingBreakDown, gridBagConstraints);

		// First of five display-only fields in columns 0 to 4. It is anchored EAST with a 14 px
		// left inset that matches the caption above it.
		txtAccountProcessingBreakDownDataDivision.setEnabled(true);
		txtAccountProcessingBreakDownDataDivision.setEditable(false);
		txtAccountProcessingBreakDownDataDivision.setMaxLength(1);
		txtAccountProcessingBreakDownDataDivision.setMaximumSize(new Dimension(20, 20));
		txtAccountProcessingBreakDownDataDivision.setMinimumSize(new Dimension(20, 20));
		txtAccountProcessingBreakDownDataDivision.setPreferredSize(new Dimension(20, 20));
		txtAccountProcessingBreakDownDataDivision.setTabControlNo(-1);
		txtAccountProcessingBreakDownDataDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 13;
		gridBagConstraints.insets = new Insets(0, 14, 0, 0);
		pnlDetail2.add(txtAccountProcessingBreakDownDataDivision, gridBagConstraints);

		txtAccountProcessingBreakDownDataRecordDivision.setEnabled(true);
		txtAccountProcessingBreakDownDataRecordDivision.setEditable(false);
		txtAccountProcessingBreakDownDataRecordDivision.setMaxLength(2);
		txtAccountProcessingBreakDownDataRecordDivision.setMaximumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordDivision.setMinimumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordDivision.setPreferredSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordDivision.setTabControlNo(-1);
		txtAccountProcessingBreakDownDataRecordDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtAccountProcessingBreakDownDataRecordDivision, gridBagConstraints);

		txtAccountProcessingBreakDownDataRecordNumber.setEnabled(true);
		txtAccountProcessingBreakDownDataRecordNumber.setEditable(false);
		txtAccountProcessingBreakDownDataRecordNumber.setMaxLength(2);
		txtAccountProcessingBreakDownDataRecordNumber.setMaximumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNumber.setMinimumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNumber.setPreferredSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNumber.setTabControlNo(-1);
		txtAccountProcessingBreakDownDataRecordNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtAccountProcessingBreakDownDataRecordNumber, gridBagConstraints);

		// Created before its neighbours but placed in column 10, between the translated currency
		// (9) and amount (11). Position here depends only on gridx.
		txtDetailTranslateDecimalPoint.setEnabled(true);
		txtDetailTranslateDecimalPoint.setEditable(false);
		txtDetailTranslateDecimalPoint.setMaxLength(1);
		txtDetailTranslateDecimalPoint.setMaximumSize(new Dimension(25, 20));
		txtDetailTranslateDecimalPoint.setMinimumSize(new Dimension(25, 20));
		txtDetailTranslateDecimalPoint.setPreferredSize(new Dimension(25, 20));
		txtDetailTranslateDecimalPoint.setTabControlNo(-1);
		txtDetailTranslateDecimalPoint.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtDetailTranslateDecimalPoint, gridBagConstraints);

		txtDetailTranslateAmountCurrency.setEnabled(true);
		txtDetailTranslateAmountCurrency.setEditable(false);
		txtDetailTranslateAmountCurrency.setMaxLength(3);
		txtDetailTranslateAmountCurrency.setMaximumSize(new Dimension(35, 20));
		txtDetailTranslateAmountCurrency.setMinimumSize(new Dimension(35, 20));
		txtDetailTranslateAmountCurrency.setPreferredSize(new Dimension(35, 20));
		txtDetailTranslateAmountCurrency.setTabControlNo(-1);
		txtDetailTranslateAmountCurrency.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		// The 15 px left inset sets the translated group (columns 9 to 11) apart from the
		// remittance amount in column 8.
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail2.add(txtDetailTranslateAmountCurrency, gridBagConstraints);

		// Column 11 places the translated amount right after its decimal point field and under
		// lblDetailTranslateAmount.
		txtDetailTranslateAmount.setEnabled(true);
		txtDetailTranslateAmount.setEditable(false);
		txtDetailTranslateAmount.setMaxLength(15);
		txtDetailTranslateAmount.setMaximumSize(new Dimension(125, 20));
		txtDetailTranslateAmount.setMinimumSize(new Dimension(125, 20));
		txtDetailTranslateAmount.setPreferredSize(new Dimension(125, 20));
		txtDetailTranslateAmount.setTabControlNo(-1);
		txtDetailTranslateAmount.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 11;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtDetailTranslateAmount, gridBagConstraints);

		// Column 3 puts this field between the record number (column 2) and
		// txtAccountBreakdownNumber (column 4), although it is configured after fields in later
		// columns.
		txtAccountProcessingBreakDownDataRecordNo.setEnabled(true);
		txtAccountProcessingBreakDownDataRecordNo.setEditable(false);
		txtAccountProcessingBreakDownDataRecordNo.setImeMode(false);
		txtAccountProcessingBreakDownDataRecordNo.setMaxLength(2);
		txtAccountProcessingBreakDownDataRecordNo.setMaximumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNo.setMinimumSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNo.setPreferredSize(new Dimension(30, 20));
		txtAccountProcessingBreakDownDataRecordNo.setTabControlNo(-1);
		txtAccountProcessingBreakDownDataRecordNo.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtAccountProcessingBreakDownDataRecordNo, gridBagConstraints);

		// At 130 px this amount field is 5 px wider than the header's remittance amount, though
		// both hold 15 characters.
		txtDetailRemittanceAmount.setEnabled(true);
		txtDetailRemittanceAmount.setEditable(false);
		txtDetailRemittanceAmount.setMaxLength(15);
		txtDetailRemittanceAmount.setMaximumSize(new Dimension(130, 20));
		txtDetailRemittanceAmount.setMinimumSize(new Dimension(130, 20));
		txtDetailRemittanceAmount.setPreferredSize(new Dimension(130, 20));
		txtDetailRemittanceAmount.setTabControlNo(-1);
		txtDetailRemittanceAmount.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtDetailRemittanceAmount, gridBagConstraints);

		txtDetailRemittanceAmountDecimalPoint.setEnabled(true);
		txtDetailRemittanceAmountDecimalPoint.setEditable(false);
		txtDetailRemittanceAmountDecimalPoint.setMaxLength(1);
		txtDetailRemittanceAmountDecimalPoint.setMaximumSize(new Dimension(20, 20));
		txtDetailRemittanceAmountDecimalPoint.setMinimumSize(new Dimension(20, 20));
		txtDetailRemittanceAmountDecimalPoint.setPreferredSize(new Dimension(20, 20));
		txtDetailRemittanceAmountDecimalPoint.setTabControlNo(-1);
		txtDetailRemittanceAmountDecimalPoint.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtDetailRemittanceAmountDecimalPoint, gridBagConstraints);

		// The last of the five identification fields, in column 4. The editable quotation division
		// follows in column 5.
		txtAccountBreakdownNumber.setEnabled(true);
		txtAccountBreakdownNumber.setEditable(false);
		txtAccountBreakdownNumber.setMaxLength(2);
		txtAccountBreakdownNumber.setMaximumSize(new Dimension(30, 20));
		txtAccountBreakdownNumber.setMinimumSize(new Dimension(30, 20));
		txtAccountBreakdownNumber.setPreferredSize(new Dimension(30, 20));
		txtAccountBreakdownNumber.setTabControlNo(-1);
		txtAccountBreakdownNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		pnlDetail2.add(txtAccountBreakdownNumber, gridBagConstraints);

		txtDetailRemittanceAmountCurrency.setEnabled(true);
		txtDetailRemittanceAmountCurrency.setEditable(false);
		txtDetailRemittanceAmountCurrency.setMaxLength(3);
		txtDetailRemittanceAmountCurrency.setMaximumSize(new Dimension(45, 20));
		txtDetailRemittanceAmountCurrency.setMinimumSize(new Dimension(45, 20));
		txtDetailRemittanceAmountCurrency.setPreferredSize(new Dimension(45, 20));
		txtDetailRemittanceAmountCurrency.setTabControlNo(-1);
		txtDetailRemittanceAmountCurrency.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail2.add(txtDetailRemittanceAmountCurrency, gridBagConstraints);

		// Editable with tab number 7 and 2 characters. Its 13 px left inset matches
		// lblQuotationDivision above and lblQuotationDivisionDetail below.
		txtQuotationDivision.setMaxLength(2);
		txtQuotationDivision.setImeMode(false);
		txtQuotationDivision.setMaximumSize(new Dimension(30, 20));
		txtQuotationDivision.setMinimumSize(new Dimension(30, 20));
		txtQuotationDivision.setPreferredSize(new Dimension(30, 20));
		txtQuotationDivision.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 13, 0, 0);
		pnlDetail2.add(txtQuotationDivision, gridBagConstraints);

		// Placed in column 12 with a 5 px left inset, under a caption with a 31 px left inset. The
		// caption starts 26 px to the right of the field's left edge.
		txtReservationNumber.setMaxLength(16);
		txtReservationNumber.setImeMode(false);
		txtReservationNumber.setMaximumSize(new Dimension(125, 20));
		txtReservationNumber.setMinimumSize(new Dimension(125, 20));
		txtReservationNumber.setPreferredSize(new Dimension(125, 20));
		txtReservationNumber.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 12;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail2.add(txtReservationNumber, gridBagConstraints);

		// All row 1 captions in this panel share a 3 px top inset, which sets the gap below the
		// separator.
		lblQuotationDivision.setLangMessageID("C10242");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(3, 13, 0, 0);
		pnlDetail2.add(lblQuotationDivision, gridBagConstraints);

		lblDetailRemittanceAmount.setLangMessageID("C10245");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		pnlDetail2.add(lblDetailRemittanceAmount, gridBagConstraints);

		lblDetailTranslateAmount.setLangMessageID("C10182");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 11;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		pnlDetail2.add(lblDetailTranslateAmount, gridBagConstraints);

		lblReservationNumber.setLangMessageID("C10273");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 12;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(3, 31, 0, 0);
		pnlDetail2.add(lblReservationNumber, gridBagConstraints);

		// Spans columns 5 to 8 under the quotation division and remittance amount group,
		// left-aligned with the field above.
		lblQuotationDivisionDetail.setLangMessageID("C10142");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(5, 13, 0, 0);
		pnlDetail2.add(lblQuotationDivisionDetail, gridBagConstraints);

		// Spans columns 10 to 12 and is anchored EAST with a 9 px right inset, so its text ends
		// near the reservation number's right edge.
		lblReservationNumberCondition.setLangMessageID("C10243");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 13;
		gridBagConstraints.insets = new Insets(5, 1, 0, 9);
		pnlDetail2.add(lblReservationNumberCondition, gridBagConstraints);

		// pnlDetail2 takes content-pane row 3.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// pnlDetail3 is a 40 px panel with no separator: one caption row above three display-only
		// fields.
		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 40));
		pnlDetail3.setMinimumSize(new Dimension(800, 40));
		pnlDetail3.setPreferredSize(new Dimension(800, 40));
		// All three fields here are display-only. None has a tab number above -1.
		txtHiotAccountRecordCode.setImeMode(false);
		txtHiotAccountRecordCode.setEditable(false);
		txtHiotAccountRecordCode.setEnabled(true);
		txtHiotAccountRecordCode.setMaxLength(3);
		txtHiotAccountRecordCode.setMaximumSize(new Dimension(45, 20));
		txtHiotAccountRecordCode.setMinimumSize(new Dimension(45, 20));
		txtHiotAccountRecordCode.setPreferredSize(new Dimension(45, 20));
		txtHiotAccountRecordCode.setTabControlNo(-1);
		txtHiotAccountRecordCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(txtHiotAccountRecordCode, gridBagConstraints);

		txtHiotAccountDeposit.setMaxLength(1);
		txtHiotAccountDeposit.setEditable(false);
		txtHiotAccountDeposit.setEnabled(true);
		txtHiotAccountDeposit.setMaximumSize(new Dimension(25, 20));
		txtHiotAccountDeposit.setMinimumSize(new Dimension(25, 20));
		txtHiotAccountDeposit.setPreferredSize(new Dimension(25, 20));
		txtHiotAccountDeposit.setTabControlNo(-1);
		txtHiotAccountDeposit.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		pnlDetail3.add(txtHiotAccountDeposit, gridBagConstraints);

		txtHiotAccountHiotNumber.setMaxLength(10);
		txtHiotAccountHiotNumber.setEditable(false);
		txtHiotAccountHiotNumber.setEnabled(true);
		txtHiotAccountHiotNumber.setMaximumSize(new Dimension(125, 20));
		txtHiotAccountHiotNumber.setMinimumSize(new Dimension(125, 20));
		txtHiotAccountHiotNumber.setPreferredSize(new Dimension(125, 20));
		txtHiotAccountHiotNumber.setTabControlNo(-1);
		txtHiotAccountHiotNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		// The three fields take 45 + 25 + 125 = 195 px, and the 578 px right inset brings the row
		// to 773 px. In the 800 px panel with no weights, the grid is centred and the fields sit
		// about 13 px from the left edge instead of in the middle.
		gridBagConstraints.insets = new Insets(0, 0, 0, 578);
		pnlDetail3.add(txtHiotAccountHiotNumber, gridBagConstraints);

		// Spans all three field columns and is anchored WEST, so the caption starts at the first
		// field's left edge.
		tLabel10.setLangMessageID("C10181");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 17;
		pnlDetail3.add(tLabel10, gridBagConstraints);

		// pnlDetail3 takes content-pane row 4.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		getContentPane().add(pnlDetail3, gridBagConstraints);

		// pnlDetail4 holds a separator row, a caption row, and one row of six display-only fields
		// in columns 0 to 5, followed by lblOther in column 6.
		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 40));
		pnlDetail4.setMinimumSize(new Dimension(800, 40));
		pnlDetail4.setPreferredSize(new Dimension(800, 40));
		sprHeadderButton.setAlignmentX(0.0F);
		sprHeadderButton.setAlignmentY(0.0F);
		sprHeadderButton.setMaximumSize(new Dimension(780, 3));
		sprHeadderButton.setMinimumSize(new Dimension(780, 3));
		sprHeadderButton.setPreferredSize(new Dimension(780, 3));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Unlike the other separators, this one is also anchored WEST across its 7 columns.
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.anchor = 17;
		pnlDetail4.add(sprHeadderButton, gridBagConstraints);

		tLabel1.setLangMessageID("C10246");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.anchor = 17;
		// The 15 px left inset matches txtRemittanceOrderBreakDownDataDivision below, lining up
		// caption and first field.
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail4.add(tLabel1, gridBagConstraints);

		txtRemittanceOrderBreakDownDataDivision.setEnabled(true);
		txtRemittanceOrderBreakDownDataDivision.setEditable(false);
		txtRemittanceOrderBreakDownDataDivision.setMaxLength(1);
		txtRemittanceOrderBreakDownDataDivision.setMaximumSize(new Dimension(25, 20));
		txtRemittanceOrderBreakDownDataDivision.setMinimumSize(new Dimension(25, 20));
		txtRemittanceOrderBreakDownDataDivision.setPreferredSize(new Dimension(25, 20));
		txtRemittanceOrderBreakDownDataDivision.setTabControlNo(-1);
		txtRemittanceOrderBreakDownDataDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail4.add(txtRemittanceOrderBreakDownDataDivision, gridBagConstraints);

		lblOther.setLangMessageID("C10247");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		// The 63 px left inset pushes lblOther away from the last field in column 5, leaving a gap
		// before the text.
		gridBagConstraints.insets = new Insets(0, 63, 0, 0);
		pnlDetail4.add(lblOther, gridBagConstraints);

		txtRemittanceOrderBreakDownRecordDivision.setEnabled(true);
		txtRemittanceOrderBreakDownRecordDivision.setEditable(false);
		// The record division is 2 characters in column 1. The next two columns hold two
		// 4-character fields.
		txtRemittanceOrderBreakDownRecordDivision.setMaxLength(2);
		txtRemittanceOrderBreakDownRecordDivision.setMaximumSize(new Dimension(30, 20));
		txtRemittanceOrderBreakDownRecordDivision.setMinimumSize(new Dimension(30, 20));
		txtRemittanceOrderBreakDownRecordDivision.setPreferredSize(new Dimension(30, 20));
		txtRemittanceOrderBreakDownRecordDivision.setTabControlNo(-1);
		txtRemittanceOrderBreakDownRecordDivision.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		pnlDetail4.add(txtRemittanceOrderBreakDownRecordDivision, gridBagConstraints);

		txtRemittanceOrderBreakDownRecordNo.setEnabled(true);
		txtRemittanceOrderBreakDownRecordNo.setEditable(false);
		txtRemittanceOrderBreakDownRecordNo.setMaxLength(4);
		txtRemittanceOrderBreakDownRecordNo.setMaximumSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNo.setMinimumSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNo.setPreferredSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNo.setTabControlNo(-1);
		txtRemittanceOrderBreakDownRecordNo.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		// Column 3 with a 62 px right inset. The gap splits the four record fields (columns 0 to
		// 3) from the change-item pair (columns 4 and 5).
		gridBagConstraints.insets = new Insets(0, 0, 0, 62);
		pnlDetail4.add(txtRemittanceOrderBreakDownRecordNo, gridBagConstraints);

		txtRemittanceOrderBreakDownRecordNumber.setEnabled(true);
		txtRemittanceOrderBreakDownRecordNumber.setEditable(false);
		txtRemittanceOrderBreakDownRecordNumber.setMaxLength(4);
		txtRemittanceOrderBreakDownRecordNumber.setMaximumSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNumber.setMinimumSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNumber.setPreferredSize(new Dimension(55, 20));
		txtRemittanceOrderBreakDownRecordNumber.setTabControlNo(-1);
		txtRemittanceOrderBreakDownRecordNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		// Column 2 places the record number before txtRemittanceOrderBreakDownRecordNo, though it
		// is configured after it.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		pnlDetail4.add(txtRemittanceOrderBreakDownRecordNumber, gridBagConstraints);

		// This 3-character field is in column 5, to the right of the 2-character
		// txtChangeItemNumber in column 4, the reverse of the order in which they are configured.
		txtChangeItemNumberDigits.setEnabled(true);
		txtChangeItemNumberDigits.setEditable(false);
		txtChangeItemNumberDigits.setMaxLength(3);
		txtChangeItemNumberDigits.setMaximumSize(new Dimension(45, 20));
		txtChangeItemNumberDigits.setMinimumSize(new Dimension(45, 20));
		txtChangeItemNumberDigits.setPreferredSize(new Dimension(45, 20));
		txtChangeItemNumberDigits.setTabControlNo(-1);
		txtChangeItemNumberDigits.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		pnlDetail4.add(txtChangeItemNumberDigits, gridBagConstraints);

		txtChangeItemNumber.setEnabled(true);
		txtChangeItemNumber.setEditable(false);
		txtChangeItemNumber.setMaxLength(2);
		txtChangeItemNumber.setMaximumSize(new Dimension(35, 20));
		txtChangeItemNumber.setMinimumSize(new Dimension(35, 20));
		txtChangeItemNumber.setPreferredSize(new Dimension(35, 20));
		txtChangeItemNumber.setTabControlNo(-1);
		txtChangeItemNumber.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = 17;
		pnlDetail4.add(txtChangeItemNumber, gridBagConstraints);

		// pnlDetail4 takes content-pane row 5.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		getContentPane().add(pnlDetail4, gridBagConstraints);

		// The footer is the tallest panel at 290 px. It holds rows 0 to 10 of label-and-field
		// pairs, some with a branch-name pair or note label to their right.
		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 290));
		pnlFooter.setMinimumSize(new Dimension(800, 290));
		pnlFooter.setPreferredSize(new Dimension(800, 290));
		// With default RELATIVE grid values and added first, this control takes cell (0,0). Its
		// gridwidth of 3 and WEST anchor place it like the rows below.
		ctrlRecipientName.setImeMode(false);
		// Name, address and message controls get a 400 px field and hold 70 characters. Bank and
		// branch controls get 200 px and hold 35 characters.
		ctrlRecipientName.setFieldSize(400);
		ctrlRecipientName.setLabelSize(120);
		ctrlRecipientName.setLangMessageID("C10226");
		ctrlRecipientName.setMaxLength(70);
		ctrlRecipientName.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlRecipientName, gridBagConstraints);

		ctrlRecipientAddress.setImeMode(false);
		ctrlRecipientAddress.setFieldSize(400);
		ctrlRecipientAddress.setLabelSize(120);
		ctrlRecipientAddress.setLangMessageID("C10225");
		ctrlRecipientAddress.setMaxLength(70);
		ctrlRecipientAddress.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlRecipientAddress, gridBagConstraints);

		// The account number holds 34 characters in a 200 px field. It spans four columns, one
		// more than the name rows.
		ctrlAccountNumber.setFieldSize(200);
		ctrlAccountNumber.setImeMode(false);
		ctrlAccountNumber.setLabelSize(120);
		ctrlAccountNumber.setLangMessageID("C10196");
		ctrlAccountNumber.setMaxLength(34);
		ctrlAccountNumber.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlAccountNumber, gridBagConstraints);

		// Spans columns 0 and 1, so ctrlBranchName can share row 3 starting at column 2.
		ctrlIncomingBank.setFieldSize(200);
		ctrlIncomingBank.setLabelSize(120);
		ctrlIncomingBank.setImeMode(false);
		ctrlIncomingBank.setLangMessageID("C10262");
		ctrlIncomingBank.setMaxLength(35);
		ctrlIncomingBank.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlIncomingBank, gridBagConstraints);

		// This is one of three controls, with ctrlPaymentBranchName and ctrlViaBranchName, that
		// never call setLabelSize. Each sits at column 2 to the right of a bank control.
		ctrlBranchName.setFieldSize(200);
		ctrlBranchName.setLangMessageID("C10208");
		ctrlBranchName.setImeMode(false);
		ctrlBranchName.setMaxLength(35);
		ctrlBranchName.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 3, 22);
		pnlFooter.add(ctrlBranchName, gridBagConstraints);

		// Bank address, requester name and message set no anchor, so each is centred within its
		// four-column span instead of left-aligned like the rows above.
		ctrlBankAddress.setFieldSize(400);
		ctrlBankAddress.setImeMode(false);
		ctrlBankAddress.setLabelSize(120);
		ctrlBankAddress.setLangMessageID("C10191");
		ctrlBankAddress.setMaxLength(70);
		ctrlBankAddress.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlBankAddress, gridBagConstraints);

		ctrlRequesterName.setFieldSize(400);
		ctrlRequesterName.setLabelSize(120);
		ctrlRequesterName.setImeMode(false);
		ctrlRequesterName.setLangMessageID("C10177");
		ctrlRequesterName.setMaxLength(70);
		ctrlRequesterName.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlRequesterName, gridBagConstraints);

		ctrlMessage.setFieldSize(400);
		ctrlMessage.setLabelSize(120);
		ctrlMessage.setImeMode(false);
		ctrlMessage.setLangMessageID("C10172");
		ctrlMessage.setMaxLength(70);
		ctrlMessage.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlMessage, gridBagConstraints);

		// Row 7 repeats the bank-then-branch layout of row 3 for the payment bank, with tab
		// numbers 17 and 18.
		ctrlPaymentBank.setFieldSize(200);
		ctrlPaymentBank.setLabelSize(120);
		ctrlPaymentBank.setImeMode(false);
		ctrlPaymentBank.setLangMessageID("C10210");
		ctrlPaymentBank.setMaxLength(35);
		ctrlPaymentBank.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlPaymentBank, gridBagConstraints);

		// Its 5 px bottom inset is the only one above 3 among the footer controls. It adds 2 px
		// before row 8.
		ctrlPaymentBranchName.setFieldSize(200);
		ctrlPaymentBranchName.setImeMode(false);
		ctrlPaymentBranchName.setLangMessageID("C10213");
		ctrlPaymentBranchName.setMaxLength(35);
		ctrlPaymentBranchName.setTabControlNo(18);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 18);
		pnlFooter.add(ctrlPaymentBranchName, gridBagConstraints);

		ctrlPaymentBankAddress.setFieldSize(400);
		ctrlPaymentBankAddress.setLabelSize(120);
		ctrlPaymentBankAddress.setImeMode(false);
		ctrlPaymentBankAddress.setLangMessageID("C10211");
		ctrlPaymentBankAddress.setMaxLength(70);
		ctrlPaymentBankAddress.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlPaymentBankAddress, gridBagConstraints);

		// Row 9 uses the same bank-and-branch pattern for the via bank, with tab numbers 20 and
		// 21.
		ctrlViaBank.setFieldSize(200);
		ctrlViaBank.setLabelSize(120);
		ctrlViaBank.setImeMode(false);
		ctrlViaBank.setLangMessageID("C10192");
		ctrlViaBank.setMaxLength(35);
		ctrlViaBank.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrlViaBank, gridBagConstraints);

		ctrlViaBranchName.setFieldSize(200);
		ctrlViaBranchName.setLangMessageID("C10194");
		ctrlViaBranchName.setImeMode(false);
		ctrlViaBranchName.setMaxLength(35);
		ctrlViaBranchName.setTabControlNo(21);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 3, 17);
		pnlFooter.add(ctrlViaBranchName, gridBagConstraints);

		// The last editable control, with tab number 22. Its name uses the ctr prefix instead of
		// ctrl.
		ctrViaBankAddress.setFieldSize(400);
		ctrViaBankAddress.setLabelSize(120);
		ctrViaBankAddress.setImeMode(false);
		ctrViaBankAddress.setLangMessageID("C10193");
		ctrViaBankAddress.setMaxLength(70);
		ctrViaBankAddress.setTabControlNo(22);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(ctrViaBankAddress, gridBagConstraints);

		// Placed to the right of ctrlPaymentBankAddress in row 8, spanning columns 3 and 4.
		lblPaymentBankAddressDetail.setLangMessageID("C01583");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlFooter.add(lblPaymentBankAddressDetail, gridBagConstraints);

		// Column 4 of row 5, beside ctrlRequesterName. lblAbbreviationCan4 takes the same column
		// in row 6.
		lblAbbreviationCan3.setLangMessageID("C10138");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(lblAbbreviationCan3, gridBagConstraints);

		// Paired with ctrViaBankAddress in row 10. Its 20 px right inset keeps it off the panel's
		// right edge.
		lblAbbreviationCan5.setLangMessageID("C01584");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 20);
		pnlFooter.add(lblAbbreviationCan5, gridBagConstraints);

		// Shares message ID C10138 with lblAbbreviationCan3 and sits directly below it in column
		// 4.
		lblAbbreviationCan4.setLangMessageID("C10138");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = 17;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlFooter.add(lblAbbreviationCan4, gridBagConstraints);

		// The footer takes the last content-pane row, 6.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		getContentPane().add(pnlFooter, gridBagConstraints);

		// pack sizes the window from the panels' fixed preferred sizes. The content is 800 px wide
		// and 55 + 55 + 60 + 60 + 40 + 40 + 290 = 600 px tall, plus window decorations.
		pack();
	}

	/**
	 * 確定ボタン押下時処理
	 */
	private void btnSettleActionPerformed() {
		// Called for the Settle button or F8. What settling does is left entirely to the
		// controller.
		dialogCtrl.settle();
	}

	/**
	 * 印刷ボタン押下時処理
	 */
	private void btnPrintActionPerformed() {
		// Called for the Print button or F6, and passes straight to the controller.
		dialogCtrl.print();
	}

	/**
	 * プレビューボタン押下時処理
	 */
	private void btnPreviewActionPerformed() {
		// Called for the Preview button or F7, with no checks before the controller call.
		dialogCtrl.preview();
	}

	/**
	 * Excelボタン押下時処理
	 */
	private void btnExcelActionPerformed() {
		// Called for the Excel button or F9, and forwards to the controller's excel method.
		dialogCtrl.excel();
	}

	/**
	 * 取消ボタン押下時処理
	 */
	private void btnCancelActionPerformed() {
		// Called for the Cancel button or F12. The dialog does not close itself here; any closing
		// is left to the controller.
		dialogCtrl.cancel();
	}

	/**
	 * コンボボックス選択処理
	 */
	private void comboStateChanged() {
		// Reached only for a SELECTED item event, so each change of choice produces one call to
		// comboChanged.
		dialogCtrl.comboChanged();
	}
}
