/*
 * Builds the fixed-size detail dialog for the 申告先マスタ screen. It has a button bar on top, a
 * separator, and a work area of text fields, radio-button groups, a lender text area and two date
 * pickers. The dialog holds no logic of its own. The confirm and back buttons forward to the
 * controller's btnExecute_Click and btnClose_Click, and the input components are public fields
 * that code outside the dialog can reach. The constructor stores the controller, builds and adds
 * every component through initComponents, and only then calls the inherited initDialog.
 * Tab-control numbers 1 to 34 are each given to exactly one component.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaCityReferField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 申告先マスタ メンテナンス画面（明細）
 */
public class MF0070FaDeclareMasterDialog extends TDialog {

	/** SerialVersionUID */
	private static final long serialVersionUID = -6882571177293794259L;

	/** コントローラ */
	private MF0070FaDeclareMasterPanelCtrl ctrl;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 確定ボタン */
	public TImageButton btnExecute;

	/** 戻るボタン */
	public TButton btnClose;

	/** ボタン間セパレータ */
	public JSeparator sprButton;

	/** 作業パネル */
	private TPanel pnlWork;

	/** 市(区)町村内コード */
	public TFaCityReferField ctrlFaCityReferField;

	/** 申告時の事業所の名称 */
	public TLabelField ctrlDeclareName;

	/** 所有する地方団体コード */
	public TLabelField ctrlOwnCode;

	/** 所有する自治体名(略) */
	public TLabelField ctrlOwnNameS;

	/** 作業パネル左領域 */
	private TPanel pnlWorkLeft;

	/** 市(区)町村内における事業所等資産の所在地 */
	public TPanel pnlAdr;

	/** 市(区)町村内における事業所等資産の所在地1 */
	public TLabelField ctrlAdr1;

	/** 市(区)町村内における事業所等資産の所在地2 */
	public TLabelField ctrlAdr2;

	/** 市(区)町村内における事業所等資産の所在地3 */
	public TLabelField ctrlAdr3;

	/** 借用資産 */
	public TPanel pnlDebitAsset;

	/** 借用資産 グループ */
	public ButtonGroup btnGrpBorrowAsset;

	/** 借用資産：有り */
	public TRadioButton rdoDebitAssetHave;

	/** 借用資産：無し */
	public TRadioButton rdoDebitAssetNoHave;

	/** 借用資産：該当なし */
	public TRadioButton rdoDebitAssetElse;

	/** 貸主の名称等 */
	public TPanel pnlNameEtc;

	/** 借用資産の名称等 */
	public TTextArea txtAreaNameEtc;

	/** 事業所用資産の所有区分 */
	public TPanel pnlHomeOwnKbn;

	/** 事業所用資産の所有区分 グループ */
	public ButtonGroup btnGrpPossessKbn;

	/** 所有している */
	public TRadioButton rdoOwnBelong;

	/** 借用している */
	public TRadioButton rdoDebit;

	/** 該当なし */
	public TRadioButton rdoOwnKbnElse;

	/** 作業パネル右領域 */
	private TPanel pnlWorkRight;

	/** 備考 */
	public TPanel pnlRemarks;

	/** 備考１ */
	public TLabelField ctrlRemaks1;

	/** 備考２ */
	public TLabelField ctrlRemaks2;

	/** 備考３ */
	public TLabelField ctrlRemaks3;

	/** 備考４ */
	public TLabelField ctrlRemaks4;

	/** 備考５ */
	public TLabelField ctrlRemaks5;

	/** 備考６ */
	public TLabelField ctrlRemaks6;

	/** 備考７ */
	public TLabelField ctrlRemaks7;

	/** 評価額の表示 */
	public TPanel pnlEvaluationAmt;

	/** 評価額の表示 グループ */
	public ButtonGroup btnGrpValueDispt;

	/** 評価額の表示：する */
	public TRadioButton rdoEvlAmtHave;

	/** 評価額の表示：しない */
	public TRadioButton rdoEvlAmtNoHave;

	/** 評価額の表示：申告コードに従う */
	public TRadioButton rdoEvlAmtNoShow;

	/** 課税標準額の表示 */
	public TPanel pnlTaxAmt;

	/** 課税標準額の表示 グループ */
	public ButtonGroup btnGrpTaxDispt;

	/** 課税標準額の表示：する */
	public TRadioButton rdoTaxAmtHave;

	/** 課税標準額の表示：しない */
	public TRadioButton rdoTaxAmtNoHave;

	/** 課税標準額の表示：申告コードに従う */
	public TRadioButton rdoTaxAmtNoShow;

	/** 決定価格の表示 */
	public TPanel pnlPrice;

	/** 決定価格の表示 グループ */
	public ButtonGroup btnGrpdecisiveDispt;

	/** 決定価格の表示：する */
	public TRadioButton rdoPriceHave;

	/** 決定価格の表示：しない */
	public TRadioButton rdoPriceNoHave;

	/** 決定価格の表示：申告コードに従う */
	public TRadioButton rdoPriceNoShow;

	/** 開始年月日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 終了年月日 */
	public TLabelPopupCalendar dtEndDate;

	/**
	 * インスタンス初期化 <br>
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0070FaDeclareMasterDialog(Frame parent, boolean modal, MF0070FaDeclareMasterPanelCtrl ctrl) {
		// The parent frame and modal flag go straight to TDialog, so whether this dialog blocks
		// its parent is decided by the caller, not here.
		super(parent, modal);
		// Stored before any component exists. The button listeners read this field each time they
		// are clicked rather than copying it, so it must be set before the first click.
		this.ctrl = ctrl;

		// Every public component field is assigned inside this call. Until it returns, those
		// fields are still null.
		initComponents();

		// Runs only after initComponents has built and added all components, so the inherited
		// set-up sees the finished dialog rather than an empty one.
		super.initDialog();
	}

	/**
	 * 画面コンポーネント設定
	 */
	void initComponents() {

		// The dialog is pinned at 800 by 750. The same size is set as size, maximum, minimum and
		// preferred, so layout passes cannot grow or shrink it.
		setSize(800, 750);

		// The dialog uses one GridBagLayout column of three rows: buttons in row 0, separator in
		// row 1, and the work panel in row 2.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 750));
		setMinimumSize(new Dimension(800, 750));
		setPreferredSize(new Dimension(800, 750));

		// ボタンパネル
		pnlButton = new TPanel();
		// The button panel has its own GridBagLayout. Its two buttons are added without gridx or
		// gridy, so each falls into the next cell of the same row: confirm first, then back.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// This constraints object is replaced with a fresh one for most components. The exceptions
		// are noted where a later component reuses it and inherits its settings.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// WEST anchoring keeps the 800-wide button strip flush left inside its grid cell.
		add(pnlButton, gridBagConstraints);

		// 確定ボタン
		btnExecute = new TImageButton(IconType.SETTLE);
		// The confirm button's caption is a literal string, while most other captions on this
		// screen come from message IDs via setLangMessageID.
		btnExecute.setText("確定");
		btnExecute.setMaximumSize(new Dimension(130, 25));
		btnExecute.setMinimumSize(new Dimension(130, 25));
		btnExecute.setPreferredSize(new Dimension(130, 25));
		// F9 is registered as the confirm shortcut and F12 as the back shortcut, alongside the
		// mouse click.
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		// Confirm is numbered 33 and back is 34, after every input field (1 to 32). They come last
		// in the tab-control numbering even though they sit at the top of the dialog.
		btnExecute.setTabControlNo(33);
		// This anonymous listener calls the controller on the event-dispatch thread. The dialog
		// cannot repaint until btnExecute_Click returns.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown before the controller call and the default cursor is
				// restored after it. The cursor stays busy for exactly as long as the call runs.
				MF0070FaDeclareMasterDialog.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				MF0070FaDeclareMasterDialog.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// A fresh constraints object with only insets set, so gridx and gridy stay RELATIVE and
		// the button is placed after any earlier one in the row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		// 戻るボタン
		btnClose = new TButton();
		btnClose.setText("戻る");
		btnClose.setMaximumSize(new Dimension(130, 25));
		btnClose.setMinimumSize(new Dimension(130, 25));
		btnClose.setPreferredSize(new Dimension(130, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		// Only the back button is flagged with setForClose(true); the confirm button is not.
		btnClose.setForClose(true);
		btnClose.setTabControlNo(34);
		// Same wait-cursor pattern as the confirm button, but it delegates to the controller's
		// btnClose_Click instead.
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				MF0070FaDeclareMasterDialog.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();
				MF0070FaDeclareMasterDialog.this.setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		// ボタン間セパレータ
		sprButton = new JSeparator();
		// The separator is 800 wide and 3 high, matching the dialog width so the rule spans the
		// whole dialog under the buttons.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		add(sprButton, gridBagConstraints);

		// 作業パネル
		pnlWork = new TPanel();
		// The work panel is a nested GridBagLayout with two columns. Column 0 holds the header
		// fields and the left group stack; column 1 holds the right group stack and the two dates.
		pnlWork.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1.0 with fill BOTH on this cell are what hand the work panel all space left
		// over after the fixed 40-high button bar and 3-high separator.
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		// 市(区)町村名リファレンス
		ctrlFaCityReferField = new TFaCityReferField();
		// The city reference field is number 1, the first in the tab-control sequence.
		ctrlFaCityReferField.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The first two header rows span both work columns (gridwidth 2), so they sit above the
		// left and right stacks rather than in one column.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(ctrlFaCityReferField, gridBagConstraints);

		// 申告時の事業所の名称
		ctrlDeclareName = new TLabelField();
		// A field width of 320 with a label width of 85 is also used by the own-name field below,
		// so the two line up.
		ctrlDeclareName.setFieldSize(320);
		ctrlDeclareName.setLabelSize(85);
		ctrlDeclareName.setLangMessageID("C03927");
		// Up to 40 characters, the same limit as the own-name field, the address lines and the
		// remark lines. The code field below allows 20 and the lender text area allows 80.
		ctrlDeclareName.setMaxLength(40);
		ctrlDeclareName.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlWork.add(ctrlDeclareName, gridBagConstraints);

		// 所有する地方団体コード
		ctrlOwnCode = new TLabelField();
		// This is the only field in the dialog that calls setImeMode(false).
		ctrlOwnCode.setImeMode(false);
		ctrlOwnCode.setLabelSize(85);
		ctrlOwnCode.setFieldSize(160);
		ctrlOwnCode.setLangMessageID("C03958");
		ctrlOwnCode.setMaxLength(20);
		ctrlOwnCode.setTabControlNo(3);
		// The constraints object from the field above is reused with only gridy changed. This row
		// therefore also gets gridx 0, gridwidth 2, NORTHWEST and insets (5,10,10,10), and
		// changing those earlier lines moves this row too.
		gridBagConstraints.gridy = 2;
		pnlWork.add(ctrlOwnCode, gridBagConstraints);

		// 所有する自治体名
		ctrlOwnNameS = new TLabelField();
		ctrlOwnNameS.setFieldSize(320);
		ctrlOwnNameS.setLabelSize(85);
		ctrlOwnNameS.setLangMessageID("C03959");
		ctrlOwnNameS.setMaxLength(40);
		ctrlOwnNameS.setTabControlNo(4);
		// The same reused constraints again, now at row 3. All four header rows share gridx 0 and
		// anchoring.
		gridBagConstraints.gridy = 3;
		pnlWork.add(ctrlOwnNameS, gridBagConstraints);

		// 作業パネル左領域
		pnlWorkLeft = new TPanel();
		// The left stack is a GridBagLayout with four rows: address (0), borrowed asset (1),
		// lender name (2) and ownership class (3).
		pnlWorkLeft.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		// A left inset of 20 offsets the whole left stack. Worked width: 20 + 360 panel + 10 right
		// inset on the lower panels = 390, which with the 360-wide right stack fits inside the
		// 800-wide dialog.
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(pnlWorkLeft, gridBagConstraints);

		/*
		 * 市(区)町村内における事業所等資産の所在地
		 */
		pnlAdr = new TPanel();
		// Each titled group on this screen follows the same pattern: a TPanel with its own
		// GridBagLayout, a titled border from BorderLineFactory, and a fixed size.
		pnlAdr.setLayout(new GridBagLayout());
		// Group titles such as this one are literal Japanese strings, unlike the field and radio
		// labels, which are looked up by message ID.
		pnlAdr.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"市(区)町村内における事業所等資産の所在地"));
		// The address group is 140 high for three 40-character lines. Worked heights for the left
		// stack: 140 + 50 + 80 + 50 = 320, plus three 5-pixel top insets gives 335.
		pnlAdr.setMaximumSize(new Dimension(360, 140));
		pnlAdr.setMinimumSize(new Dimension(360, 140));
		pnlAdr.setPreferredSize(new Dimension(360, 140));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlAdr, gridBagConstraints);

		// 　市(区)町村内における事業所等資産の所在地①
		ctrlAdr1 = new TLabelField();
		// The three address lines use field width 300 and label width 20. Their labels are literal
		// circled digits set with setLabelText instead of a message ID.
		ctrlAdr1.setFieldSize(300);
		ctrlAdr1.setLabelSize(20);
		ctrlAdr1.setLabelText("①");
		ctrlAdr1.setMaxLength(40);
		ctrlAdr1.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr1, gridBagConstraints);

		// 市(区)町村内における事業所等資産の所在地②
		ctrlAdr2 = new TLabelField();
		ctrlAdr2.setFieldSize(300);
		ctrlAdr2.setLabelSize(20);
		ctrlAdr2.setLabelText("②");
		ctrlAdr2.setMaxLength(40);
		ctrlAdr2.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr2, gridBagConstraints);

		// 市(区)町村内における事業所等資産の所在地③
		ctrlAdr3 = new TLabelField();
		ctrlAdr3.setFieldSize(300);
		ctrlAdr3.setLabelSize(20);
		ctrlAdr3.setLabelText("③");
		ctrlAdr3.setMaxLength(40);
		ctrlAdr3.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr3, gridBagConstraints);

		/*
		 * 借用資産
		 */
		pnlDebitAsset = new TPanel();
		pnlDebitAsset.setLayout(new GridBagLayout());
		pnlDebitAsset.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"借用資産"));
		// The borrowed-asset group is only 50 high, enough for one row of three 90-wide radio
		// buttons.
		pnlDebitAsset.setMaximumSize(new Dimension(360, 50));
		pnlDebitAsset.setMinimumSize(new Dimension(360, 50));
		pnlDebitAsset.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlDebitAsset, gridBagConstraints);

		// 　有り
		rdoDebitAssetHave = new TRadioButton();
		// The empty border and zero margin remove the radio button's own padding, so the fixed 90
		// by 20 size and the GridBag insets alone decide spacing.
		rdoDebitAssetHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetHave.setLangMessageID("C02156");
		rdoDebitAssetHave.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetHave.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetHave.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetHave.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetHave.setTabControlNo(8);
		// Selected before it joins its ButtonGroup. When a selected button is added to a group
		// that has no selection yet, it stays selected, so this group opens with this button
		// chosen.
		rdoDebitAssetHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetHave, gridBagConstraints);

		// 　無し
		rdoDebitAssetNoHave = new TRadioButton();
		rdoDebitAssetNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetNoHave.setLangMessageID("C02155");
		rdoDebitAssetNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetNoHave.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetNoHave, gridBagConstraints);

		// 　該当なし
		rdoDebitAssetElse = new TRadioButton();
		rdoDebitAssetElse.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetElse.setLangMessageID("C00338");
		rdoDebitAssetElse.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetElse.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetElse.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetElse.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetElse.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetElse, gridBagConstraints);

		// Grouping the three buttons makes them mutually exclusive: selecting one clears the other
		// two. At most one of the three is ever selected.
		btnGrpBorrowAsset = new ButtonGroup();
		btnGrpBorrowAsset.add(rdoDebitAssetHave);
		btnGrpBorrowAsset.add(rdoDebitAssetNoHave);
		btnGrpBorrowAsset.add(rdoDebitAssetElse);

		/*
		 * 貸主の名称等
		 */
		pnlNameEtc = new TPanel();
		// The lender-name group sits in row 2 of the left stack, directly under the borrowed-asset
		// radios.
		pnlNameEtc.setLayout(new GridBagLayout());
		pnlNameEtc.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"貸主の名称等"));
		// The group is 80 high to fit the 40-high scroll pane plus the titled border and insets.
		pnlNameEtc.setMaximumSize(new Dimension(360, 80));
		pnlNameEtc.setMinimumSize(new Dimension(360, 80));
		pnlNameEtc.setPreferredSize(new Dimension(360, 80));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlNameEtc, gridBagConstraints);

		// 借用資産の名称等
		txtAreaNameEtc = new TTextArea();
		// Two rows with line wrap and an 80-character limit. Text wraps at the area's width
		// instead of running sideways.
		txtAreaNameEtc.setRows(2);
		txtAreaNameEtc.setLineWrap(true);
		txtAreaNameEtc.setMaxLength(80);
		txtAreaNameEtc.setTabControlNo(11);

		// The text area is wrapped in a JScrollPane fixed at 320 by 40, which is the size the
		// layout sees.
		JScrollPane sp = new JScrollPane(txtAreaNameEtc);
		sp.setMaximumSize(new Dimension(320, 40));
		sp.setMinimumSize(new Dimension(320, 40));
		sp.setPreferredSize(new Dimension(320, 40));
		// Both scrollbar policies are NEVER, so the viewport shows no scrollbars whatever the
		// amount of text.
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlNameEtc.add(sp, gridBagConstraints);

		/*
		 * 事業所用資産の所有区分
		 */
		pnlHomeOwnKbn = new TPanel();
		// The ownership-class group is the last row (3) of the left stack and follows the same
		// three-radio pattern as the borrowed-asset group.
		pnlHomeOwnKbn.setLayout(new GridBagLayout());
		pnlHomeOwnKbn.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"事業所用資産の所有区分"));
		pnlHomeOwnKbn.setMaximumSize(new Dimension(360, 50));
		pnlHomeOwnKbn.setMinimumSize(new Dimension(360, 50));
		pnlHomeOwnKbn.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlHomeOwnKbn, gridBagConstraints);

		// 所有している
		rdoOwnBelong = new TRadioButton();
		rdoOwnBelong.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoOwnBelong.setLangMessageID("C03951");
		rdoOwnBelong.setMargin(new Insets(0, 0, 0, 0));
		rdoOwnBelong.setMaximumSize(new Dimension(90, 20));
		rdoOwnBelong.setMinimumSize(new Dimension(90, 20));
		rdoOwnBelong.setPreferredSize(new Dimension(90, 20));
		rdoOwnBelong.setTabControlNo(12);
		// As with the borrowed-asset group, only the first button is preselected before grouping,
		// so 所有している is the initial choice.
		rdoOwnBelong.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 10, 0);
		pnlHomeOwnKbn.add(rdoOwnBelong, gridBagConstraints);

		// 借用している
		rdoDebit = new TRadioButton();
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebit.setLangMessageID("C03952");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setMaximumSize(new Dimension(90, 20));
		rdoDebit.setMinimumSize(new Dimension(90, 20));
		rdoDebit.setPreferredSize(new Dimension(90, 20));
		rdoDebit.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlHomeOwnKbn.add(rdoDebit, gridBagConstraints);

		// 該当なし
		rdoOwnKbnElse = new TRadioButton();
		rdoOwnKbnElse.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoOwnKbnElse.setLangMessageID("C00338");
		rdoOwnKbnElse.setMargin(new Insets(0, 0, 0, 0));
		// This last button is 120 wide, not 90 like the others, though it reuses the same message
		// ID as the borrowed-asset 該当なし button.
		rdoOwnKbnElse.setMaximumSize(new Dimension(120, 20));
		rdoOwnKbnElse.setMinimumSize(new Dimension(120, 20));
		rdoOwnKbnElse.setPreferredSize(new Dimension(120, 20));
		rdoOwnKbnElse.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlHomeOwnKbn.add(rdoOwnKbnElse, gridBagConstraints);

		// A separate ButtonGroup, so choosing an ownership class never affects the borrowed-asset
		// choice.
		btnGrpPossessKbn = new ButtonGroup();
		btnGrpPossessKbn.add(rdoOwnBelong);
		btnGrpPossessKbn.add(rdoDebit);
		btnGrpPossessKbn.add(rdoOwnKbnElse);

		// 作業パネル右領域
		pnlWorkRight = new TPanel();
		// The right stack is another four-row GridBagLayout: remarks (0), evaluation amount (1),
		// taxable amount (2) and decided price (3).
		pnlWorkRight.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		// The right stack sits in work column 1 of row 4, beside the left stack. The two date
		// pickers sit beneath it in the same column.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(pnlWorkRight, gridBagConstraints);

		/*
		 * 備考
		 */
		pnlRemarks = new TPanel();
		pnlRemarks.setLayout(new GridBagLayout());
		pnlRemarks.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"備考"));
		// Remarks is the tallest group at 280 high for seven lines. Worked heights for the right
		// stack: 280 + 3 × 50 = 430, plus three 5-pixel top insets gives 445.
		pnlRemarks.setMaximumSize(new Dimension(360, 280));
		pnlRemarks.setMinimumSize(new Dimension(360, 280));
		pnlRemarks.setPreferredSize(new Dimension(360, 280));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlRemarks, gridBagConstraints);

		// 備考1
		ctrlRemaks1 = new TLabelField();
		ctrlRemaks1.setFieldSize(300);
		// A label width of 0 leaves each remark row as a bare field; the group's titled border
		// serves as the only heading.
		ctrlRemaks1.setLabelSize(0);
		ctrlRemaks1.setLangMessageID("");
		ctrlRemaks1.setMaxLength(40);
		ctrlRemaks1.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlRemarks.add(ctrlRemaks1, gridBagConstraints);

		// 備考2
		ctrlRemaks2 = new TLabelField();
		ctrlRemaks2.setFieldSize(300);
		ctrlRemaks2.setLabelSize(0);
		ctrlRemaks2.setLangMessageID("");
		ctrlRemaks2.setMaxLength(40);
		ctrlRemaks2.setTabControlNo(16);
		// From here on only gridy advances (1 to 6), stacking the remark lines top to bottom in
		// one column.
		gridBagConstraints.gridy = 1;
		pnlRemarks.add(ctrlRemaks2, gridBagConstraints);

		// 備考3
		ctrlRemaks3 = new TLabelField();
		ctrlRemaks3 = new TLabelField();
		ctrlRemaks3.setFieldSize(300);
		ctrlRemaks3.setLabelSize(0);
		ctrlRemaks3.setLangMessageID("");
		ctrlRemaks3.setMaxLength(40);
		ctrlRemaks3.setTabControlNo(17);
		gridBagConstraints.gridy = 2;
		pnlRemarks.add(ctrlRemaks3, gridBagConstraints);

		// 備考4
		ctrlRemaks4 = new TLabelField();
		ctrlRemaks4 = new TLabelField();
		ctrlRemaks4.setFieldSize(300);
		ctrlRemaks4.setLabelSize(0);
		ctrlRemaks4.setLangMessageID("");
		ctrlRemaks4.setMaxLength(40);
		ctrlRemaks4.setTabControlNo(18);
		gridBagConstraints.gridy = 3;
		pnlRemarks.add(ctrlRemaks4, gridBagConstraints);

		// 備考5
		ctrlRemaks5 = new TLabelField();
		ctrlRemaks5 = new TLabelField();
		ctrlRemaks5.setFieldSize(300);
		ctrlRemaks5.setLabelSize(0);
		ctrlRemaks5.setLangMessageID("");
		ctrlRemaks5.setMaxLength(40);
		ctrlRemaks5.setTabControlNo(19);
		gridBagConstraints.gridy = 4;
		pnlRemarks.add(ctrlRemaks5, gridBagConstraints);

		// 備考6
		ctrlRemaks6 = new TLabelField();
		ctrlRemaks6 = new TLabelField();
		ctrlRemaks6.setFieldSize(300);
		ctrlRemaks6.setLabelSize(0);
		ctrlRemaks6.setLangMessageID("");
		ctrlRemaks6.setMaxLength(40);
		ctrlRemaks6.setTabControlNo(20);
		gridBagConstraints.gridy = 5;
		pnlRemarks.add(ctrlRemaks6, gridBagConstraints);

		// 備考7
		ctrlRemaks7 = new TLabelField();
		ctrlRemaks7 = new TLabelField();
		ctrlRemaks7.setFieldSize(300);
		ctrlRemaks7.setLabelSize(0);
		ctrlRemaks7.setLangMessageID("");
		ctrlRemaks7.setMaxLength(40);
		ctrlRemaks7.setTabControlNo(21);
		// Only the last remark line gets a bottom inset of 15 instead of 10, adding space between
		// it and the group's lower border.
		gridBagConstraints.insets = new Insets(5, 0, 15, 10);
		gridBagConstraints.gridy = 6;
		pnlRemarks.add(ctrlRemaks7, gridBagConstraints);

		/*
		 * 評価額の表示
		 */
		pnlEvaluationAmt = new TPanel();
		// The three display-setting groups (evaluation, taxable amount, decided price) are built
		// identically, each with its own panel, three radios and ButtonGroup.
		pnlEvaluationAmt.setLayout(new GridBagLayout());
		pnlEvaluationAmt.setBorder(BorderFactory.createTitledBorder(
			BorderLineFactory.getBorderLine(), "評価額の表示"));
		pnlEvaluationAmt.setMaximumSize(new Dimension(360, 50));
		pnlEvaluationAmt.setMinimumSize(new Dimension(360, 50));
		pnlEvaluationAmt.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The top inset here and on the next two groups is 5, separating the stacked 50-high
		// groups by 5 pixels each.
		pnlWorkRight.add(pnlEvaluationAmt, gridBagConstraints);

		// 　する
		rdoEvlAmtHave = new TRadioButton();
		rdoEvlAmtHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoEvlAmtHave.setLangMessageID("C02156");
		rdoEvlAmtHave.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtHave.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtHave.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtHave.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtHave.setTabControlNo(22);
		// Each display group starts with its first button selected, for the same reason as the
		// borrowed-asset group.
		rdoEvlAmtHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtHave, gridBagConstraints);

		// 　しない
		rdoEvlAmtNoHave = new TRadioButton();
		rdoEvlAmtNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoEvlAmtNoHave.setLangMessageID("C02155");
		rdoEvlAmtNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtNoHave.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtNoHave, gridBagConstraints);

		// 　申告コードに従う
		rdoEvlAmtNoShow = new TRadioButton();
		rdoEvlAmtNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The third button of each display group shares message ID C01297 across all three groups,
		// just as the first two buttons share C02156 and C02155.
		rdoEvlAmtNoShow.setLangMessageID("C01297");
		rdoEvlAmtNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtNoShow.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtNoShow, gridBagConstraints);

		// Each display setting has its own ButtonGroup, so each of the three can take a different
		// choice.
		btnGrpValueDispt = new ButtonGroup();
		btnGrpValueDispt.add(rdoEvlAmtHave);
		btnGrpValueDispt.add(rdoEvlAmtNoHave);
		btnGrpValueDispt.add(rdoEvlAmtNoShow);

		/*
		 * 課税標準額の表示
		 */
		pnlTaxAmt = new TPanel();
		pnlTaxAmt.setLayout(new GridBagLayout());
		pnlTaxAmt.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"課税標準額の表示"));
		pnlTaxAmt.setMaximumSize(new Dimension(360, 50));
		pnlTaxAmt.setMinimumSize(new Dimension(360, 50));
		pnlTaxAmt.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlTaxAmt, gridBagConstraints);

		// 　する
		rdoTaxAmtHave = new TRadioButton();
		rdoTaxAmtHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtHave.setLangMessageID("C02156");
		rdoTaxAmtHave.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtHave.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtHave.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtHave.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtHave.setTabControlNo(25);
		// Preselected before grouping, so the taxable-amount group also opens on its first button.
		rdoTaxAmtHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtHave, gridBagConstraints);

		// 　しない
		rdoTaxAmtNoHave = new TRadioButton();
		rdoTaxAmtNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtNoHave.setLangMessageID("C02155");
		rdoTaxAmtNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtNoHave.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setTabControlNo(26);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtNoHave, gridBagConstraints);

		// 　申告コードに従う
		rdoTaxAmtNoShow = new TRadioButton();
		rdoTaxAmtNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtNoShow.setLangMessageID("C01297");
		rdoTaxAmtNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtNoShow.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtNoShow, gridBagConstraints);

		// A separate group from btnGrpValueDispt, keeping the taxable-amount choice independent of
		// the evaluation-amount choice.
		btnGrpTaxDispt = new ButtonGroup();
		btnGrpTaxDispt.add(rdoTaxAmtHave);
		btnGrpTaxDispt.add(rdoTaxAmtNoHave);
		btnGrpTaxDispt.add(rdoTaxAmtNoShow);

		/*
		 * 決定価格の表示
		 */
		pnlPrice = new TPanel();
		pnlPrice.setLayout(new GridBagLayout());
		pnlPrice.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"決定価格の表示"));
		pnlPrice.setMaximumSize(new Dimension(360, 50));
		pnlPrice.setMinimumSize(new Dimension(360, 50));
		pnlPrice.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlPrice, gridBagConstraints);

		// 　する
		rdoPriceHave = new TRadioButton();
		rdoPriceHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceHave.setLangMessageID("C02156");
		rdoPriceHave.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceHave.setMaximumSize(new Dimension(90, 20));
		rdoPriceHave.setMinimumSize(new Dimension(90, 20));
		rdoPriceHave.setPreferredSize(new Dimension(90, 20));
		rdoPriceHave.setTabControlNo(28);
		// Preselected before grouping, so the decided-price group also opens on its first button.
		rdoPriceHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceHave, gridBagConstraints);

		// 　しない
		rdoPriceNoHave = new TRadioButton();
		rdoPriceNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceNoHave.setLangMessageID("C02155");
		rdoPriceNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceNoHave.setMaximumSize(new Dimension(90, 20));
		rdoPriceNoHave.setMinimumSize(new Dimension(90, 20));
		rdoPriceNoHave.setPreferredSize(new Dimension(90, 20));
		rdoPriceNoHave.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceNoHave, gridBagConstraints);

		// 　申告コードに従う
		rdoPriceNoShow = new TRadioButton();
		rdoPriceNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceNoShow.setLangMessageID("C01297");
		rdoPriceNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceNoShow.setMaximumSize(new Dimension(90, 20));
		rdoPriceNoShow.setMinimumSize(new Dimension(90, 20));
		rdoPriceNoShow.setPreferredSize(new Dimension(90, 20));
		rdoPriceNoShow.setTabControlNo(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceNoShow, gridBagConstraints);

		// The last of the five ButtonGroups in the dialog. Each group holds exactly three buttons.
		btnGrpdecisiveDispt = new ButtonGroup();
		btnGrpdecisiveDispt.add(rdoPriceHave);
		btnGrpdecisiveDispt.add(rdoPriceNoHave);
		btnGrpdecisiveDispt.add(rdoPriceNoShow);

		// 開始年月日
		dtBeginDate = new TLabelPopupCalendar();
		// The begin-date picker is number 31 in the tab-control sequence, after every field in
		// both stacks.
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();
		// Both date pickers sit in work column 1, rows 5 and 6, below the right stack. Column 0
		// has nothing in those rows.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(10, 0, 10, 5);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(dtBeginDate, gridBagConstraints);

		// 終了年月日
		dtEndDate = new TLabelPopupCalendar();
		// The end-date picker is number 32, the last input before the confirm and back buttons.
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(5, 0, 10, 5);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// This is the only child of the work panel with a vertical weight. Any spare height in the
		// work panel goes to row 6, so every row above stays packed against the top.
		gridBagConstraints.weighty = 1.0D;
		pnlWork.add(dtEndDate, gridBagConstraints);
	}
}
