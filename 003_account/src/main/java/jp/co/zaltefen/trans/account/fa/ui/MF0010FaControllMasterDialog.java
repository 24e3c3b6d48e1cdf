/*
 * Builds a fixed-size Swing dialog whose two tabs hold settings for asset and voucher numbering,
 * fiscal year and base month, journal generation for depreciation and compression entries, sales
 * and purchase tax codes, management item flags, and a set of filing details answered with yes, no
 * or not-applicable radio groups. The dialog only creates and arranges widgets and loads or saves
 * no values itself. The controller passed to the constructor receives every user action wired
 * here: the Execute and Close buttons and the three management checkboxes all call its methods.
 * Widget fields are package-private, so code in the same package can read and fill them.
 * Construction runs initComponents before super.initDialog, and initComponents ends by giving the
 * controls their focus-order numbers.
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
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TTaxField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産マスタダイアログ
 */
public class MF0010FaControllMasterDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 6810251892539347357L;

	/** 自身を操作するコントローラー */
	private MF0010FaControllMasterPanelCtrl ctrl;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 確定ボタン */
	TImageButton btnExecute;

	/** 閉じるボタン */
	TButton btnClose;

	/** 区切り線 */
	JSeparator sprButton;

	/** 大パネル */
	TPanel pnlWork;

	/** 会社コード */
	TLabelField ctrlKaiCode;

	/** 会社名 */
	TLabelField ctrlKaiName;

	/** タブペインパネル */
	JTabbedPane tbpnlBase;

	/** 会社の詳細情報パネル */
	TPanel pnlCompany;

	/** 資産パネル */
	TPanelAssset pnlTrueAsset;

	/** 資産パネル */
	TPanelAssset pnlAsset;

	/** 年度 */
	TLabelPopupCalendar ctrlNumNendo;

	/** 土台月 */
	TLabelNumericField ctrlNumTukido;

	/** 仕訳パネル */
	TPanel pnlJournal;

	/** 仕訳を行わない */
	TRadioButton rdoJournalNot;

	/** 仕訳を行う */
	TRadioButton rdoJournal;

	/** ボタングループ */
	ButtonGroup grpJournal;

	/** 減価償却費仕訳パネル */
	TPanel pnlDeprJournal;

	/** 減価償却費仕訳作成時期 */
	TLabelComboBox cboDeprJournal;

	/** 減価償却費累計区分 */
	TLabelComboBox cboDeprTotalJournal;

	/** 決算伝票 */
	TCheckBox chkDeprSettlement;

	/** 圧縮減価償却費仕訳パネル */
	TPanel pnlAssyukuJournal;

	/** 圧縮減価償却費仕訳発生区分 */
	TLabelComboBox cboAssyukuJournal;

	/** 圧縮減価償却費累計区分 */
	TLabelComboBox cboAssyukuTotalJournal;

	/** 決算伝票 */
	TCheckBox chkAssyukuSettlement;

	/** 申告用消費税パネル */
	TPanel pnlTax;

	/** 申告用売上消費税コード */
	TTaxField taxUri;

	/** 申告用仕入消費税コード */
	TTaxField taxSir;

	/** 管理1-3 */
	TPanel pnlKnr;

	/** 用途 */
	TCheckBox chkYot;

	/** 細目 */
	TCheckBox chkSai;

	/** グループ */
	TCheckBox chkGroup;

	/** 管理1 */
	TCheckBox chkKnr1;

	/** 管理2 */
	TCheckBox chkKnr2;

	/** 管理3 */
	TCheckBox chkKnr3;

	/** 管理1 名称 */
	TLabelField ctrlknr1Name;

	/** 管理2 名称 */
	TLabelField ctrlknr2Name;

	/** 管理3 名称 */
	TLabelField ctrlknr3Name;

	/** 個別設定パネル */
	TPanel pnlReturn;

	/** 事業主コードパネル */
	TPanel pnlOwnerCode;

	/** 事業主コード */
	TLabelField ctrlOwnerCode;

	/** 事業主名称 */
	TLabelField ctrlOwnerName;

	/** 本店又は主たる事務所のパネル */
	TPanel pnlInformation;

	/** 住所パネル */
	TPanel pnllAddress;

	/** 住所（フリガナ） */
	TLabel lblAddress;

	/** 住所（本店又は主たる事務所） */
	TTextArea ctrlAddress1;

	/** 住所（テキストエリアペインパネル） */
	JScrollPane pnlAddress;

	/** 住所（TEL） */
	TLabelField ctrlAddressTel;

	/** 名称パネル */
	TPanel pnlName;

	/** 名称（フリガナ） */
	TLabel lblName;

	/** 名称 */
	TTextArea ctrlAddress2;

	/** 名称（テキストエリアペインパネル） */
	JScrollPane pnlChiefName;

	/** 戸籍等 */
	TLabelField ctrlHouseNo;

	/** 事務所区分 */
	TPanel pnlOfficeType;

	/** 事務所区分 */
	TLabelField ctrlOfficeType;

	/** 資本金等 */
	TLabelNumericField ctrlCapitalAmount;

	/** 円 */
	TLabel lblYen;

	/** 事務所開始年月日 */
	TPanel pnlOfficeStartDate;

	/** 事務所開始年月日 */
	TLabelPopupCalendar ctrlOfficeStartDate;

	/** この申告に応答する者の係及び氏名 */
	TPanel pnlManagerName;

	/** この申告に応答する者の係及び氏名 */
	TLabel lblManagerName;

	/** この申告に応答する者の係及び氏名 */
	TTextField txtManagerName;

	/** この申告に応答する者の電話番号 */
	TLabelField ctrlManagerNameTel;

	/** 税理士の名称及び電話番号 */
	TPanel pnlTaxName;

	/** 税理士の名称及び電話番号 */
	TLabelField ctrlTaxName;

	/** 税理士の名称及び電話番号 */
	TLabelField ctrlTaxTel;

	/** 法第６７条の２第３項の規定の適用がある法人 */
	TPanel pnlUsefullife;

	/** ボタングループ */
	ButtonGroup btngrpUsefullife;

	/** はい */
	TRadioButton rdoUsefullifeYes;

	/** いいえ */
	TRadioButton rdoUsefullifeNo;

	/** 該当なし */
	TRadioButton rdoUsefullifeExpression;

	/** 法第６７条の２第３項の規定の適用がある法人 */
	TLabel lblUsefullife;

	/** 資産の取得価額に算入した特別控除額等(特別勘定の金額) */
	TPanel pnlDepreciation;

	/** ボタングループ */
	ButtonGroup btngrpDepreciation;

	/** はい */
	TRadioButton rdoDepreciationYes;

	/** いいえ */
	TRadioButton rdoDepreciationNo;

	/** 該当なし */
	TRadioButton rdoDepreciationExpression;

	/** 資産の取得価額に算入した特別控除額等(特別勘定の金額) */
	TLabel lblDepreciation;

	/** 非課税資産の譲渡又は貸付け */
	TPanel pnlNoTaxAsset;

	/** ボタングループ */
	ButtonGroup btngrpNoTaxAsset;

	/** はい */
	TRadioButton rdoNoTaxAssetYes;

	/** いいえ */
	TRadioButton rdoNoTaxAssetNo;

	/** 該当なし */
	TRadioButton rdoNoTaxAssetExpression;

	/** 非課税資産の譲渡又は貸付け */
	TLabel lblNoTaxAsset;

	/** 国等に対する寄附金の額 */
	TPanel pnlTaxLevel;

	/** ボタングループ */
	ButtonGroup btngrpTaxLevel;

	/** はい */
	TRadioButton rdoTaxLevelYes;

	/** いいえ */
	TRadioButton rdoTaxLevelNo;

	/** 該当なし */
	TRadioButton rdoTaxLevelExpression;

	/** 国等に対する寄附金の額 */
	TLabel lblTaxLevel;

	/** 資産に係る控除対象外消費税額等 */
	TPanel pnlSpeciallyExtinguishment;

	/** ボタングループ */
	ButtonGroup btngrpSpeciallyExtinguishment;

	/** はい */
	TRadioButton rdoSpeciallyExtinguishmentYes;

	/** いいえ */
	TRadioButton rdoSpeciallyExtinguishmentNo;

	/** 該当なし */
	TRadioButton rdoSpeciallyExtinguishmentExpression;

	/** 資産に係る控除対象外消費税額等 */
	TLabel lblSpeciallyExtinguishment;

	/** 特定船舶に係る所得金額の特別控除... */
	TPanel pnlFinanceAccount;

	/** ボタングループ */
	ButtonGroup btngrpFinanceAccount;

	/** 率 */
	TRadioButton rdoFinanceAccountRate;

	/** 金額 */
	TRadioButton rdoFinanceAccountAmount;

	/** 該当なし */
	TRadioButton rdoFinanceAccountExpression;

	/** 特定船舶に係る所得金額の特別控除... */
	TLabel lblFinanceAccount;

	/**法人税申告書別表16の記載の有無 */
	TPanel pnlTaxReportForm;

	/** ボタングループ */
	ButtonGroup btngrpTaxReportForm;

	/** はい */
	TRadioButton rdoTaxReportFormYes;

	/** いいえ */
	TRadioButton rdoTaxReportFormNo;

	/** 該当なし */
	TRadioButton rdoTaxReportFormExpression;

	/** 法人税申告書別表16の記載の有無 */
	TLabel lblTaxReportForm;

	/**
	 * コンストラクタ
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0010FaControllMasterDialog(Frame parent, boolean modal, MF0010FaControllMasterPanelCtrl ctrl) {
		// The parent frame and the modality flag go straight to TDialog, so whether the dialog
		// blocks its owner depends only on the caller's modal argument.
		super(parent, modal);
		// The controller is stored in the field that every listener built in initComponents reads
		// when it fires. The listeners look the field up at click time and do not capture the
		// constructor argument.
		this.ctrl = ctrl;
		// All components are built first, and super.initDialog() runs only after that. Whatever
		// setup initDialog performs therefore sees the fully populated component tree, including
		// the focus numbers assigned at the end of initComponents.
		initComponents();

		// 初期化
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
		// The dialog's own GridBagLayout has three rows: the button strip in row 0, the separator
		// in row 1 and the work panel in row 2. The work panel holds the read-only company code
		// and name above a tabbed pane with two tabs. The first tab uses absolute positioning and
		// the second uses GridBagLayout. The order of construction matters only for the focus
		// numbers assigned at the end, which follow the order of those calls rather than the order
		// in which components were added.
		setLayout(new GridBagLayout());
		// The window size is set here and again as the maximum, minimum and preferred size below,
		// so the window and its layout all work from the same 850 by 760 box.
		setSize(850, 760);
		// The title text comes from getWord with a message code. The trailing comment shows the
		// caption it yields.
		setTitle(getWord("C04114")); // 固定資産タブ毎マスタメンテナンス

		// Making maximum, minimum and preferred sizes equal fixes the dialog at 850 by 760. The
		// button strip and the separator are also 850 wide, so a change to the dialog width must
		// be repeated on both to keep them flush.
		setMaximumSize(new Dimension(850, 760));
		setMinimumSize(new Dimension(850, 760));
		setPreferredSize(new Dimension(850, 760));

		// The button strip is fixed at 850 by 40. Its constraints below set no gridx or gridy, so
		// GridBagLayout's RELATIVE placement puts this first component at column 0, row 0 of the
		// dialog.
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(850, 40));
		pnlButton.setMinimumSize(new Dimension(850, 40));
		pnlButton.setPreferredSize(new Dimension(850, 40));
		// Zero insets and a WEST anchor keep the strip flush with the left edge of its cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// The Execute button shows the SETTLE icon and a caption from message code C01019. Its 120
		// by 25 size is fixed, and F8 is registered as its shortcut through setShortcutKey.
		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019"); // 確定
		btnExecute.setMargin(new Insets(0, 0, 0, 0));
		btnExecute.setMaximumSize(new Dimension(120, 25));
		btnExecute.setMinimumSize(new Dimension(120, 25));
		btnExecute.setPreferredSize(new Dimension(120, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		// Clicking Execute moves focus to the button, shows the wait cursor and hands control to
		// the controller.
		btnExecute.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				// Focus is requested for the button before the controller runs, so it leaves
				// whatever input field was being edited when the button was clicked.
				btnExecute.grabFocus();

				// btnExecute_Click runs synchronously on the event thread. The wait cursor is
				// therefore visible exactly for the duration of that call, and the default cursor
				// is restored only once it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// A fresh constraints object gives the button a 400-pixel left inset. With no weights,
		// GridBagLayout centres the grid in the 850-wide strip. The two cells take 400+120+5 = 525
		// and 10+120+5 = 135 pixels, 660 in total, which leaves 190 spare, or 95 on each side.
		// Execute therefore starts near x = 495 and Close near x = 630.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 400, 5, 5);
		pnlButton.add(btnExecute, gridBagConstraints);

		// The Close button mirrors Execute in size and margins. It uses the F12 shortcut and is
		// marked with setForClose(true).
		btnClose = new TButton();
		btnClose.setLangMessageID("C01747"); // 閉じる
		btnClose.setMargin(new Insets(0, 0, 0, 0));
		btnClose.setMaximumSize(new Dimension(120, 25));
		btnClose.setMinimumSize(new Dimension(120, 25));
		btnClose.setPreferredSize(new Dimension(120, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		// This listener follows the same sequence as Execute: focus first, then the wait cursor,
		// then the controller. Any actual closing of the dialog is left to btnClose_Click.
		btnClose.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				btnClose.grabFocus();

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// No gridx is set, so RELATIVE placement puts Close in the next column to the right of
		// Execute in row 0 of the strip.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 5);
		pnlButton.add(btnClose, gridBagConstraints);

		// The 3-pixel-high separator sits explicitly in row 1 of the dialog, between the button
		// strip and the work panel.
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(850, 3));
		sprButton.setMinimumSize(new Dimension(850, 3));
		sprButton.setPreferredSize(new Dimension(850, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// The work panel is the only child of the dialog with non-zero weights and fill BOTH. It
		// therefore absorbs all height left after the 40-pixel strip and the 3-pixel separator
		// inside the fixed 760-pixel window.
		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		// The company code is display-only: it cannot be edited here and is limited to 10
		// characters. It has a 100-pixel label and a 50-pixel field.
		ctrlKaiCode = new TLabelField();
		ctrlKaiCode.setLangMessageID("C01920"); // 会社コード
		ctrlKaiCode.setLabelSize(100);
		ctrlKaiCode.setFieldSize(50);
		ctrlKaiCode.setMaxLength(10);
		ctrlKaiCode.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(ctrlKaiCode, gridBagConstraints);

		// The company name has a zero label width, so only its 300-pixel field shows, read-only
		// and limited to 40 characters.
		ctrlKaiName = new TLabelField();
		ctrlKaiName.setLabelSize(0);
		ctrlKaiName.setFieldSize(300);
		ctrlKaiName.setEditable(false);
		ctrlKaiName.setMaxLength(40);
		// The constraints object from the code field is reused, so the name shares cell (0,0) and
		// only the left inset changes. The code field ends at 10 + 100 + 50 = 160 pixels, so an
		// inset of 162 places the name field 2 pixels to its right, overlapping the same cell.
		gridBagConstraints.insets = new Insets(10, 162, 10, 10);
		pnlWork.add(ctrlKaiName, gridBagConstraints);

		// The tabbed pane sits in row 1 of the work panel with weights of 1 and fill BOTH. Row 0
		// keeps only the height of the company fields, and the tabs take the rest.
		tbpnlBase = new JTabbedPane();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlWork.add(tbpnlBase, gridBagConstraints);

		// A null layout means every child on this tab appears only at the bounds set on it with
		// setSize, setBounds or setLocation. Changing a width here may require shifting the x
		// positions of neighbouring controls by hand.
		pnlCompany = new TPanel();
		pnlCompany.setLayout(null);
		// The tab caption is padded with a full-width space on each side to widen the tab.
		tbpnlBase.addTab("　" + getWord("C04115") + "　", pnlCompany); // 固定資産管理

		// The two numbering panels sit side by side at x = 5 and x = 415, each 400 wide. That
		// leaves a 10-pixel gap (5 + 400 = 405 up to 415) and matches the fixed 400 by 50 size
		// each panel gives itself.
		pnlTrueAsset = new TPanelAssset(getWord("C01316")); // 資産番号
		pnlTrueAsset.setSize(400, 50);
		pnlTrueAsset.setLocation(5, 10);
		pnlCompany.add(pnlTrueAsset);

		pnlAsset = new TPanelAssset(getWord("C04117")); // 伝票番号
		pnlAsset.setSize(400, 50);
		pnlAsset.setLocation(415, 10);
		pnlCompany.add(pnlAsset);

		// The year selector sits at y = 70, below the numbering panels, which end at 10 + 50 = 60.
		ctrlNumNendo = new TLabelPopupCalendar(1);
		ctrlNumNendo.setLangMessageID("C00052"); // 年度
		ctrlNumNendo.setLabelSize(65);
		ctrlNumNendo.setLocation(5, 70);
		pnlCompany.add(ctrlNumNendo);

		// The base-month field accepts at most two characters with the pattern "##". The code here
		// sets no further range on the month, such as 1 to 12.
		ctrlNumTukido = new TLabelNumericField();
		ctrlNumTukido.setLangMessageID("C00752"); // 土台月
		ctrlNumTukido.setFieldSize(30);
		ctrlNumTukido.setLabelSize(65);
		ctrlNumTukido.setMaxLength(2);
		ctrlNumTukido.setNumericFormat("##");
		// The month field shares row y = 70 with the year selector and starts at x = 130.
		ctrlNumTukido.setLocation(130, 70);
		pnlCompany.add(ctrlNumTukido);

		// The journal panel's title joins two looked-up words with no separator. It is 400 by 50
		// at y = 100, just below the year row.
		pnlJournal = new TPanel();
		pnlJournal.setLayout(new GridBagLayout());
		pnlJournal.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), getWord("C00298")
			+ getWord("C00094")));
		pnlJournal.setSize(new Dimension(400, 50));
		pnlJournal.setLocation(5, 100);
		pnlCompany.add(pnlJournal);

		// The two radio buttons are put in one ButtonGroup so they are mutually exclusive. A new
		// ButtonGroup has nothing selected, so neither option is on until something selects one.
		grpJournal = new ButtonGroup();
		rdoJournalNot = new TRadioButton();
		rdoJournalNot.setLangMessageID("仕訳を行わない");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 20);
		// The reused constraints object keeps its insets and anchor, so the second button below
		// needs only gridx changed to sit in column 1 of the same row.
		pnlJournal.add(rdoJournalNot, gridBagConstraints);
		rdoJournal = new TRadioButton();
		rdoJournal.setLangMessageID("仕訳を行う");
		gridBagConstraints.gridx = 1;
		pnlJournal.add(rdoJournal, gridBagConstraints);
		// The order of group membership does not affect display. The on-screen order comes from
		// gridx, which puts the no-journal button on the left.
		grpJournal.add(rdoJournal);
		grpJournal.add(rdoJournalNot);

		// The depreciation journal panel also uses absolute positioning. It is 400 by 110 at y =
		// 160, which leaves 10 pixels below the journal panel (100 + 50 = 150).
		pnlDeprJournal = new TPanel();
		pnlDeprJournal.setLayout(null);
		pnlDeprJournal
			.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), getWord("C04139"))); // 減価償却費仕訳
		pnlDeprJournal.setSize(400, 110);
		pnlDeprJournal.setLocation(5, 160);
		pnlCompany.add(pnlDeprJournal);

		// The label is 110 wide and the combo 130, so the 245-pixel bounds leave 5 pixels spare.
		cboDeprJournal = new TLabelComboBox();
		cboDeprJournal.setLabelSize(110);
		cboDeprJournal.setComboSize(130);
		cboDeprJournal.setLocation(20, 30);
		cboDeprJournal.setSize(245, 20);
		cboDeprJournal.setLangMessageID("計上月");
		// Each entry pairs a numeric value with its caption. Values run from 0 to 4, and value 0
		// is the entry whose caption says no journal is made; the others name the posting periods.
		cboDeprJournal.getComboBox().addTextValueItem(0, "仕訳を行わない");
		cboDeprJournal.getComboBox().addTextValueItem(1, "1年");
		cboDeprJournal.getComboBox().addTextValueItem(2, "半期");
		cboDeprJournal.getComboBox().addTextValueItem(3, "4半期");
		cboDeprJournal.getComboBox().addTextValueItem(4, "月次");
		pnlDeprJournal.add(cboDeprJournal);

		// The total-type combo is 110 + 160 = 270 wide inside 275-pixel bounds, one row below at y
		// = 55.
		cboDeprTotalJournal = new TLabelComboBox();
		cboDeprTotalJournal.setLabelSize(110);
		cboDeprTotalJournal.setComboSize(160);
		cboDeprTotalJournal.setLocation(20, 55);
		cboDeprTotalJournal.setSize(275, 20);
		cboDeprTotalJournal.setLangMessageID("累計区分");
		// Two choices are offered: value 0 posts only the current month, and value 1 posts the
		// running total up to the current month.
		cboDeprTotalJournal.getComboBox().addTextValueItem(0, "当月分のみを計上");
		cboDeprTotalJournal.getComboBox().addTextValueItem(1, "当月までの累計を計上");
		pnlDeprJournal.add(cboDeprTotalJournal);

		// The settlement-slip checkbox sits at x = 133. The combos above start their fields at 20
		// + 110 = 130, so it lines up about 3 pixels inside that edge.
		chkDeprSettlement = new TCheckBox();
		chkDeprSettlement.setSize(120, 25);
		chkDeprSettlement.setLocation(133, 80);
		chkDeprSettlement.setLangMessageID("決算伝票");
		pnlDeprJournal.add(chkDeprSettlement);

		// The compression-entry panel repeats the depreciation panel's geometry at y = 280, which
		// is 160 + 110 + 10. Its title is a literal string, not a looked-up word.
		pnlAssyukuJournal = new TPanel();
		pnlAssyukuJournal.setLayout(null);
		pnlAssyukuJournal.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(),
			"圧縮積立金取崩仕訳管理"));
		pnlAssyukuJournal.setSize(400, 110);
		pnlAssyukuJournal.setLocation(5, 280);
		pnlCompany.add(pnlAssyukuJournal);

		// The period combo has the same size, position and value list as the depreciation version,
		// 0 to 4 with 0 for no journal, so both can be read the same way.
		cboAssyukuJournal = new TLabelComboBox();
		cboAssyukuJournal.setLabelSize(110);
		cboAssyukuJournal.setComboSize(130);
		cboAssyukuJournal.setLocation(20, 30);
		cboAssyukuJournal.setSize(245, 20);
		cboAssyukuJournal.setLangMessageID("計上月");
		cboAssyukuJournal.getComboBox().addTextValueItem(0, "仕訳を行わない");
		cboAssyukuJournal.getComboBox().addTextValueItem(1, "1年");
		cboAssyukuJournal.getComboBox().addTextValueItem(2, "半期");
		cboAssyukuJournal.getComboBox().addTextValueItem(3, "4半期");
		cboAssyukuJournal.getComboBox().addTextValueItem(4, "月次");
		pnlAssyukuJournal.add(cboAssyukuJournal);

		// Same two-value total-type choice as the depreciation panel: 0 for the current month
		// only, 1 for the running total.
		cboAssyukuTotalJournal = new TLabelComboBox();
		cboAssyukuTotalJournal.setLabelSize(110);
		cboAssyukuTotalJournal.setComboSize(160);
		cboAssyukuTotalJournal.setLocation(20, 55);
		cboAssyukuTotalJournal.setSize(275, 20);
		cboAssyukuTotalJournal.setLangMessageID("累計区分");
		cboAssyukuTotalJournal.getComboBox().addTextValueItem(0, "当月分のみを計上");
		cboAssyukuTotalJournal.getComboBox().addTextValueItem(1, "当月までの累計を計上");
		pnlAssyukuJournal.add(cboAssyukuTotalJournal);

		// This checkbox copies the depreciation settlement checkbox's bounds relative to its own
		// panel.
		chkAssyukuSettlement = new TCheckBox();
		chkAssyukuSettlement.setLangMessageID("決算伝票");
		chkAssyukuSettlement.setSize(120, 25);
		chkAssyukuSettlement.setLocation(133, 80);
		chkAssyukuSettlement.setLangMessageID("決算伝票");
		pnlAssyukuJournal.add(chkAssyukuSettlement);

		// The tax-code panel follows at y = 400, which is 280 + 110 + 10. It is the last block in
		// the left column of the first tab.
		pnlTax = new TPanel();
		pnlTax.setLayout(new GridBagLayout());
		pnlTax.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), getWord("C04141"))); // 申告用消費税（税コード）
		pnlTax.setSize(400, 80);
		pnlTax.setLocation(5, 400);
		pnlCompany.add(pnlTax);

		// The sales tax-code field takes at most two characters and is configured with sales on,
		// purchase off and the else-tax flag on.
		taxUri = new TTaxField();
		taxUri.setLangMessageID("C04122"); // 売上
		taxUri.getField().setMaxLength(2);
		taxUri.setSales(true);
		taxUri.setPurchase(false);
		taxUri.setElseTax(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlTax.add(taxUri, gridBagConstraints);

		// The purchase field reverses the sales and purchase flags of the sales field and sits one
		// row lower with a 5-pixel top inset.
		taxSir = new TTaxField();
		taxSir.setLangMessageID("C04123"); // 仕入
		taxSir.getField().setMaxLength(2);
		taxSir.setSales(false);
		taxSir.setPurchase(true);
		taxSir.setElseTax(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 10);
		pnlTax.add(taxSir, gridBagConstraints);

		// The management-items panel starts the right column at x = 415, level with the journal
		// panel at y = 100. At 210 pixels high it spans down to y = 310.
		pnlKnr = new TPanel();
		pnlKnr.setLayout(new GridBagLayout());
		pnlKnr.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), getWord("C04140"))); // 管理項目
		pnlKnr.setSize(400, 210);
		pnlKnr.setLocation(415, 100);
		pnlCompany.add(pnlKnr);

		// The first three checkboxes span both grid columns, because there is no name field beside
		// them.
		chkYot = new TCheckBox();
		chkYot.setLangMessageID("C03938"); // 用途
		chkYot.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkYot.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		pnlKnr.add(chkYot, gridBagConstraints);

		chkSai = new TCheckBox();
		chkSai.setLangMessageID("C03933"); // 細目
		chkSai.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkSai.setMargin(new Insets(0, 0, 0, 0));
		// Only gridy changes here. The width of 2, the NORTHWEST anchor and the insets carry over
		// from the reused constraints object.
		gridBagConstraints.gridy = 1;
		pnlKnr.add(chkSai, gridBagConstraints);

		chkGroup = new TCheckBox();
		chkGroup.setLangMessageID("C03920"); // グループ
		chkGroup.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkGroup.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 2;
		pnlKnr.add(chkGroup, gridBagConstraints);

		chkKnr1 = new TCheckBox();
		chkKnr1.setLangMessageID("C00893"); // 管理1
		chkKnr1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkKnr1.setMargin(new Insets(0, 0, 0, 0));
		// The width drops back to 1, so management checkboxes 1 to 3 occupy column 0 and their
		// name fields can take column 1 on the same rows.
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 3;
		pnlKnr.add(chkKnr1, gridBagConstraints);
		// The checkbox passes its paired name field and its new state to the controller. The name
		// field is created further down, but the listener reads it only at click time, when the
		// field is already set.
		chkKnr1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				ctrl.chkKnr_Click(ctrlknr1Name, chkKnr1.isSelected());
			}
		});

		chkKnr2 = new TCheckBox();
		chkKnr2.setLangMessageID("C00894"); // 管理2
		chkKnr2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkKnr2.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 4;
		pnlKnr.add(chkKnr2, gridBagConstraints);
		// Same wiring for item 2: its own name field and its own selection state go to the shared
		// controller method.
		chkKnr2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				ctrl.chkKnr_Click(ctrlknr2Name, chkKnr2.isSelected());
			}
		});

		chkKnr3 = new TCheckBox();
		chkKnr3.setLangMessageID("C00895"); // 管理3
		chkKnr3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkKnr3.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints.gridy = 5;
		pnlKnr.add(chkKnr3, gridBagConstraints);
		// Same wiring for item 3. The controller tells the three items apart only by the name
		// field it receives.
		chkKnr3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				ctrl.chkKnr_Click(ctrlknr3Name, chkKnr3.isSelected());
			}
		});

		// Each name field has an 80-pixel label, a 100-pixel field and a maximum of 10 characters.
		// It sits in column 1 on the same row as its checkbox (rows 3 to 5).
		ctrlknr1Name = new TLabelField();
		ctrlknr1Name.setLabelSize(80);
		ctrlknr1Name.setFieldSize(100);
		ctrlknr1Name.setMaxLength(10);
		ctrlknr1Name.setLangMessageID("C04121"); // 名称
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		pnlKnr.add(ctrlknr1Name, gridBagConstraints);

		ctrlknr2Name = new TLabelField();
		ctrlknr2Name.setLabelSize(80);
		ctrlknr2Name.setFieldSize(100);
		ctrlknr2Name.setMaxLength(10);
		ctrlknr2Name.setLangMessageID("C04121"); // 名称
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		pnlKnr.add(ctrlknr2Name, gridBagConstraints);

		ctrlknr3Name = new TLabelField();
		ctrlknr3Name.setLabelSize(80);
		ctrlknr3Name.setFieldSize(100);
		ctrlknr3Name.setMaxLength(10);
		ctrlknr3Name.setLangMessageID("C04121"); // 名称
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		pnlKnr.add(ctrlknr3Name, gridBagConstraints);

		// The second tab uses GridBagLayout with two columns. Its caption is padded with a
		// full-width space and an ASCII space on each side.
		pnlReturn = new TPanel();
		pnlReturn.setLayout(new GridBagLayout());
		tbpnlBase.addTab("　 " + getWord("C04116") + "　 ", pnlReturn);

		// The owner-code strip is 800 by 40 and spans both columns. As the first child with no
		// gridx or gridy, it lands in row 0.
		pnlOwnerCode = new TPanel();
		pnlOwnerCode.setBorder(BorderLineFactory.getBorderLine());
		pnlOwnerCode.setMaximumSize(new Dimension(800, 40));
		pnlOwnerCode.setMinimumSize(new Dimension(800, 40));
		pnlOwnerCode.setPreferredSize(new Dimension(800, 40));
		pnlOwnerCode.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		pnlReturn.add(pnlOwnerCode, gridBagConstraints);

		ctrlOwnerCode = new TLabelField();
		ctrlOwnerCode.setFieldSize(160);
		ctrlOwnerCode.setImeMode(false);
		ctrlOwnerCode.setLangMessageID("C03958"); // 事業主コード
		ctrlOwnerCode.setMaxLength(20);
		// Default constraints place the owner code and owner name side by side in row 0 of the
		// strip. The code allows 20 characters and the name 40.
		pnlOwnerCode.add(ctrlOwnerCode, new GridBagConstraints());

		ctrlOwnerName = new TLabelField();
		ctrlOwnerName.setFieldSize(300);
		ctrlOwnerName.setLangMessageID("C03959"); // 事業主名称
		ctrlOwnerName.setMaxLength(40);
		pnlOwnerCode.add(ctrlOwnerName, new GridBagConstraints());

		// The information block fills the left column from row 1 and spans 5 rows (1 to 5). The
		// right column has nothing in row 1 and stacks its four panels in rows 2 to 5. Those four
		// panels total 60 + 30 + 80 + 70 = 240 pixels plus 25 pixels of top insets, against 260 +
		// 10 on the left.
		pnlInformation = new TPanel();
		pnlInformation.setLayout(new GridBagLayout());
		pnlInformation.setBorder(BorderLineFactory.getBorderLine());
		pnlInformation.setMaximumSize(new Dimension(395, 260));
		pnlInformation.setMinimumSize(new Dimension(395, 260));
		pnlInformation.setPreferredSize(new Dimension(395, 260));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlReturn.add(pnlInformation, gridBagConstraints);

		// The address sub-panel (360 by 95) takes cell (0,0) of the information block through
		// default constraints.
		pnllAddress = new TPanel();
		pnllAddress.setMaximumSize(new Dimension(360, 95));
		pnllAddress.setMinimumSize(new Dimension(360, 95));
		pnllAddress.setPreferredSize(new Dimension(360, 95));
		pnllAddress.setLayout(new GridBagLayout());
		pnlInformation.add(pnllAddress, new GridBagConstraints());

		lblAddress = new TLabel();
		String addressLabel = "<html>(ふりがな)<br>&nbsp;&nbsp;住&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;所<br>(又は納税通知書送達先)";
		// HTML text collapses plain spaces, so &nbsp; makes the spacing and <br> breaks the lines.
		// The label is fixed at 70x90, so added lines may be cut off.
		lblAddress.setText(addressLabel);
		lblAddress.setMaximumSize(new Dimension(70, 90));
		lblAddress.setMinimumSize(new Dimension(70, 90));
		lblAddress.setPreferredSize(new Dimension(70, 90));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnllAddress.add(lblAddress, gridBagConstraints);

		// The address text area allows up to 160 characters with line wrapping. Its viewport shows
		// no scroll bars at all, so the visible box does not scroll with a bar however much text
		// is entered.
		ctrlAddress1 = new TTextArea();
		ctrlAddress1.setColumns(20);
		ctrlAddress1.setRows(5);
		ctrlAddress1.setMaxLength(160);
		ctrlAddress1.setLineWrap(true);
		ctrlAddress1.setEditable(true);
		ctrlAddress1.setMaximumSize(new Dimension(220, 90));
		ctrlAddress1.setMinimumSize(new Dimension(220, 90));
		pnlAddress = new JScrollPane();
		pnlAddress.setViewportView(ctrlAddress1);
		pnlAddress.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pnlAddress.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnllAddress.add(pnlAddress, gridBagConstraints);

		// The telephone field has a 30-pixel label, a maximum of 15 characters and centred text.
		// It spans both columns in row 1 of the information block, and its 50-pixel right inset
		// shifts it left of centre.
		ctrlAddressTel = new TLabelField();
		ctrlAddressTel.setLabelSize(30);
		ctrlAddressTel.setLangMessageID("C04137"); // ＴＥＬ
		ctrlAddressTel.setMaxLength(15);
		ctrlAddressTel.setFieldHAlignment(SwingConstants.CENTER);
		ctrlAddressTel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 50);
		pnlInformation.add(ctrlAddressTel, gridBagConstraints);

		// The name sub-panel is 10 pixels taller than the address one (105 against 95) to make
		// room for the longer HTML label.
		pnlName = new TPanel();
		pnlName.setLayout(new GridBagLayout());
		pnlName.setMaximumSize(new Dimension(360, 105));
		pnlName.setMinimumSize(new Dimension(360, 105));
		pnlName.setPreferredSize(new Dimension(360, 105));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlInformation.add(pnlName, gridBagConstraints);

		lblName = new TLabel();
		// As with the address label, &nbsp; spaces the caption and <br> forces its six lines.
		// These are drawn in a fixed 70 by 100 label.
		String nameLabel = "<html>(ふりがな)<br>&nbsp;&nbsp;氏&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;名<br>(法人にあっ<br>てはその名<br>称及び代表<br>者の氏名)";
		lblName.setText(nameLabel);
		lblName.setMaximumSize(new Dimension(70, 100));
		lblName.setMinimumSize(new Dimension(70, 100));
		lblName.setPreferredSize(new Dimension(70, 100));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlName.add(lblName, gridBagConstraints);

		// This text area is set up the same way as the address area: 20 columns, 5 rows, 160
		// characters and wrapping. It sits in a scroll pane with both bars turned off.
		ctrlAddress2 = new TTextArea();
		ctrlAddress2.setColumns(20);
		ctrlAddress2.setRows(5);
		ctrlAddress2.setEditable(true);
		ctrlAddress2.setMaxLength(160);
		ctrlAddress2.setLineWrap(true);
		ctrlAddress2.setMaximumSize(new Dimension(220, 90));
		ctrlAddress2.setMinimumSize(new Dimension(220, 90));
		pnlChiefName = new JScrollPane();
		pnlChiefName.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pnlChiefName.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		pnlChiefName.setViewportView(ctrlAddress2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlName.add(pnlChiefName, gridBagConstraints);

		// Row 3 of the information block holds this field: a 30-pixel label plus a 225-pixel
		// field, limited to 30 characters and shifted right by a 35-pixel inset.
		ctrlHouseNo = new TLabelField();
		ctrlHouseNo.setLabelSize(30);
		ctrlHouseNo.setFieldSize(225);
		ctrlHouseNo.setLangMessageID("C04124"); // 戸籍等
		ctrlHouseNo.setMaxLength(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 35, 0, 0);
		pnlInformation.add(ctrlHouseNo, gridBagConstraints);

		// The office-type panel is the first of four right-column panels anchored EAST. It sits in
		// row 2 with a 10-pixel top gap.
		pnlOfficeType = new TPanel();
		pnlOfficeType.setLayout(new GridBagLayout());
		pnlOfficeType.setBorder(BorderLineFactory.getBorderLine());
		pnlOfficeType.setMaximumSize(new Dimension(395, 60));
		pnlOfficeType.setMinimumSize(new Dimension(395, 60));
		pnlOfficeType.setPreferredSize(new Dimension(395, 60));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlReturn.add(pnlOfficeType, gridBagConstraints);

		// Spanning three columns in row 0, the office-type field sits above the capital amount and
		// its unit label. The 60-pixel right inset pulls it left.
		ctrlOfficeType = new TLabelField();
		ctrlOfficeType.setFieldSize(210);
		ctrlOfficeType.setLabelSize(50);
		ctrlOfficeType.setLangMessageID("C04125"); // 事務所区分
		ctrlOfficeType.setMaxLength(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 0, 60);
		pnlOfficeType.add(ctrlOfficeType, gridBagConstraints);

		// The capital amount takes up to 10 characters with the display pattern "###,##0.0000".
		// The unit label is placed to its right in column 1 of the same row.
		ctrlCapitalAmount = new TLabelNumericField();
		ctrlCapitalAmount.setLabelSize(80);
		ctrlCapitalAmount.setMaxLength(10);
		ctrlCapitalAmount.setNumericFormat("###,##0.0000");
		ctrlCapitalAmount.setLangMessageID("(資本等の金額)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlOfficeType.add(ctrlCapitalAmount, gridBagConstraints);

		lblYen = new TLabel();
		lblYen.setLangMessageID("C04127"); // 円
		lblYen.setMaximumSize(new Dimension(50, 20));
		lblYen.setMinimumSize(new Dimension(50, 20));
		lblYen.setPreferredSize(new Dimension(50, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlOfficeType.add(lblYen, gridBagConstraints);

		// The start-date panel is given its child before it is added to the tab. Swing accepts
		// either order, because layout happens later.
		pnlOfficeStartDate = new TPanel();
		pnlOfficeStartDate.setBorder(BorderLineFactory.getBorderLine());
		pnlOfficeStartDate.setMaximumSize(new Dimension(395, 30));
		pnlOfficeStartDate.setMinimumSize(new Dimension(395, 30));
		pnlOfficeStartDate.setPreferredSize(new Dimension(395, 30));
		pnlOfficeStartDate.setLayout(new GridBagLayout());

		ctrlOfficeStartDate = new TLabelPopupCalendar();
		ctrlOfficeStartDate.setCalendarType(2);
		ctrlOfficeStartDate.setLabelSize(80);
		ctrlOfficeStartDate.setLangMessageID("C04128"); // 事務所開始年月日
		gridBagConstraints = new GridBagConstraints();
		// The 180-pixel right inset pushes the date control toward the left side of its 395-pixel
		// panel.
		gridBagConstraints.insets = new Insets(0, 0, 0, 180);
		pnlOfficeStartDate.add(ctrlOfficeStartDate, gridBagConstraints);

		// The start-date panel goes into row 3 of the right column, directly under the office-type
		// panel.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlOfficeStartDate, gridBagConstraints);

		// The contact-person panel is 80 pixels high and sits in row 4 of the right column.
		pnlManagerName = new TPanel();
		pnlManagerName.setBorder(BorderLineFactory.getBorderLine());
		pnlManagerName.setMaximumSize(new Dimension(395, 80));
		pnlManagerName.setMinimumSize(new Dimension(395, 80));
		pnlManagerName.setPreferredSize(new Dimension(395, 80));
		pnlManagerName.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlManagerName, gridBagConstraints);

		lblManagerName = new TLabel();
		// この申告に応答する者の係及び氏名

		String managerLabel = "<html>この申告に応答す<br>る者の係及び氏名";
		lblManagerName.setText(managerLabel);
		lblManagerName.setMaximumSize(new Dimension(97, 40));
		lblManagerName.setMinimumSize(new Dimension(97, 40));
		lblManagerName.setPreferredSize(new Dimension(97, 40));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlManagerName.add(lblManagerName, gridBagConstraints);

		// The contact name is a bare text field fixed at 250 by 20 and limited to 40 characters.
		// The HTML label to its left supplies the caption.
		txtManagerName = new TTextField();
		txtManagerName.setMaxLength(40);
		txtManagerName.setMaximumSize(new Dimension(250, 20));
		txtManagerName.setMinimumSize(new Dimension(250, 20));
		txtManagerName.setPreferredSize(new Dimension(250, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlManagerName.add(txtManagerName, gridBagConstraints);

		// Spanning three columns under the name in row 1, the contact telephone field has a
		// 22-pixel label, a 15-character limit and centred text.
		ctrlManagerNameTel = new TLabelField();
		ctrlManagerNameTel.setLabelSize(22);
		ctrlManagerNameTel.setLangMessageID("C04137"); // ＴＥＬ
		ctrlManagerNameTel.setMaxLength(15);
		ctrlManagerNameTel.setFieldHAlignment(SwingConstants.CENTER);
		ctrlManagerNameTel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 40);
		pnlManagerName.add(ctrlManagerNameTel, gridBagConstraints);

		// The tax-accountant panel is the last in the right column, in row 5.
		pnlTaxName = new TPanel();
		pnlTaxName.setBorder(BorderLineFactory.getBorderLine());
		pnlTaxName.setMaximumSize(new Dimension(395, 70));
		pnlTaxName.setMinimumSize(new Dimension(395, 70));
		pnlTaxName.setPreferredSize(new Dimension(395, 70));
		pnlTaxName.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlTaxName, gridBagConstraints);

		// The accountant name field has a 250-pixel field and a 40-character limit. It takes row 0
		// through default constraints.
		ctrlTaxName = new TLabelField();
		ctrlTaxName.setFieldSize(250);
		ctrlTaxName.setLangMessageID("C04129"); // 名称
		ctrlTaxName.setMaxLength(40);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlTaxName.add(ctrlTaxName, gridBagConstraints);

		// The accountant telephone field sits in row 1, and its 120-pixel right inset pushes it
		// left under the name.
		ctrlTaxTel = new TLabelField();
		ctrlTaxTel.setLangMessageID("C04137"); // ＴＥＬ
		ctrlTaxTel.setMaxLength(15);
		ctrlTaxTel.setImeMode(false);
		ctrlTaxTel.setFieldHAlignment(SwingConstants.CENTER);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 120);
		pnlTaxName.add(ctrlTaxTel, gridBagConstraints);

		// Rows 7 to 13 each hold one 450 by 30 answer panel spanning both columns and anchored
		// WEST. Nothing is placed in row 6, and GridBagLayout gives an empty row zero height, so
		// no gap appears there.
		pnlUsefullife = new TPanel();
		pnlUsefullife.setBorder(BorderLineFactory.getBorderLine());
		pnlUsefullife.setMaximumSize(new Dimension(450, 30));
		pnlUsefullife.setMinimumSize(new Dimension(450, 30));
		pnlUsefullife.setPreferredSize(new Dimension(450, 30));
		pnlUsefullife.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlReturn.add(pnlUsefullife, gridBagConstraints);

		// The label is fixed at 120 wide with a 40-pixel right inset, 160 in total. The
		// Depreciation, NoTaxAsset, TaxLevel and TaxReportForm rows use 100 + 60 and the
		// SpeciallyExtinguishment row uses 120 + 40, so their radio buttons start at the same x.
		lblUsefullife = new TLabel();
		lblUsefullife.setLangMessageID("C04130");
		lblUsefullife.setMaximumSize(new Dimension(120, 14));
		lblUsefullife.setMinimumSize(new Dimension(120, 14));
		lblUsefullife.setPreferredSize(new Dimension(120, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlUsefullife.add(lblUsefullife, gridBagConstraints);

		// One ButtonGroup per question makes yes, no and not-applicable mutually exclusive.
		// Nothing is selected until something selects a button. Default constraints place the
		// label and the three buttons left to right in the order they are added.
		btngrpUsefullife = new ButtonGroup();
		rdoUsefullifeYes = new TRadioButton();
		rdoUsefullifeYes.setLangMessageID("C02156"); // はい
		btngrpUsefullife.add(rdoUsefullifeYes);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlUsefullife.add(rdoUsefullifeYes, gridBagConstraints);

		rdoUsefullifeNo = new TRadioButton();
		rdoUsefullifeNo.setLangMessageID("C02155"); // いいえ
		btngrpUsefullife.add(rdoUsefullifeNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlUsefullife.add(rdoUsefullifeNo, gridBagConstraints);

		rdoUsefullifeExpression = new TRadioButton();
		rdoUsefullifeExpression.setLangMessageID("C01297"); // 該当なし
		btngrpUsefullife.add(rdoUsefullifeExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlUsefullife.add(rdoUsefullifeExpression, gridBagConstraints);

		// The second answer row (row 8) follows the same pattern as the first, with a 5-pixel top
		// inset instead of 10.
		pnlDepreciation = new TPanel();
		pnlDepreciation.setBorder(BorderLineFactory.getBorderLine());
		pnlDepreciation.setMaximumSize(new Dimension(450, 30));
		pnlDepreciation.setMinimumSize(new Dimension(450, 30));
		pnlDepreciation.setPreferredSize(new Dimension(450, 30));
		pnlDepreciation.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlDepreciation, gridBagConstraints);

		lblDepreciation = new TLabel();
		lblDepreciation.setLangMessageID("C04131");
		lblDepreciation.setMaximumSize(new Dimension(100, 14));
		lblDepreciation.setMinimumSize(new Dimension(100, 14));
		lblDepreciation.setPreferredSize(new Dimension(100, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 60);
		pnlDepreciation.add(lblDepreciation, gridBagConstraints);

		// The yes, no and not-applicable buttons reuse the same message codes as the first row.
		// Only the group and the panel differ.
		btngrpDepreciation = new ButtonGroup();
		rdoDepreciationYes = new TRadioButton();
		rdoDepreciationYes.setLangMessageID("C02156"); // はい
		btngrpDepreciation.add(rdoDepreciationYes);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlDepreciation.add(rdoDepreciationYes, gridBagConstraints);

		rdoDepreciationNo = new TRadioButton();
		rdoDepreciationNo.setLangMessageID("C02155"); // いいえ
		btngrpDepreciation.add(rdoDepreciationNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlDepreciation.add(rdoDepreciationNo, gridBagConstraints);

		rdoDepreciationExpression = new TRadioButton();
		rdoDepreciationExpression.setLangMessageID("C01297"); // 該当なし
		btngrpDepreciation.add(rdoDepreciationExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlDepreciation.add(rdoDepreciationExpression, gridBagConstraints);

		// The third answer row, in row 9.
		pnlNoTaxAsset = new TPanel();
		pnlNoTaxAsset.setBorder(BorderLineFactory.getBorderLine());
		pnlNoTaxAsset.setMaximumSize(new Dimension(450, 30));
		pnlNoTaxAsset.setMinimumSize(new Dimension(450, 30));
		pnlNoTaxAsset.setPreferredSize(new Dimension(450, 30));
		pnlNoTaxAsset.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlNoTaxAsset, gridBagConstraints);

		lblNoTaxAsset = new TLabel();
		// 非課税資産の譲渡又は貸付け
		lblNoTaxAsset.setLangMessageID("C04134");
		lblNoTaxAsset.setMaximumSize(new Dimension(100, 14));
		lblNoTaxAsset.setMinimumSize(new Dimension(100, 14));
		lblNoTaxAsset.setPreferredSize(new Dimension(100, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 60);
		pnlNoTaxAsset.add(lblNoTaxAsset, gridBagConstraints);

		// Its own group keeps this row's answer independent of the other rows.
		btngrpNoTaxAsset = new ButtonGroup();
		rdoNoTaxAssetYes = new TRadioButton();
		rdoNoTaxAssetYes.setLangMessageID("C02156"); // はい
		btngrpNoTaxAsset.add(rdoNoTaxAssetYes);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlNoTaxAsset.add(rdoNoTaxAssetYes, gridBagConstraints);

		rdoNoTaxAssetNo = new TRadioButton();
		rdoNoTaxAssetNo.setLangMessageID("C02155"); // いいえ
		btngrpNoTaxAsset.add(rdoNoTaxAssetNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlNoTaxAsset.add(rdoNoTaxAssetNo, gridBagConstraints);

		rdoNoTaxAssetExpression = new TRadioButton();
		rdoNoTaxAssetExpression.setLangMessageID("C01297"); // 該当なし
		btngrpNoTaxAsset.add(rdoNoTaxAssetExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlNoTaxAsset.add(rdoNoTaxAssetExpression, gridBagConstraints);

		// The fourth answer row, in row 10.
		pnlTaxLevel = new TPanel();
		pnlTaxLevel.setBorder(BorderLineFactory.getBorderLine());
		pnlTaxLevel.setMaximumSize(new Dimension(450, 30));
		pnlTaxLevel.setMinimumSize(new Dimension(450, 30));
		pnlTaxLevel.setPreferredSize(new Dimension(450, 30));
		pnlTaxLevel.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlTaxLevel, gridBagConstraints);

		lblTaxLevel = new TLabel();
		// 国等に対する寄附金の額
		lblTaxLevel.setLangMessageID("C04132");
		lblTaxLevel.setMaximumSize(new Dimension(100, 14));
		lblTaxLevel.setMinimumSize(new Dimension(100, 14));
		lblTaxLevel.setPreferredSize(new Dimension(100, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 60);
		pnlTaxLevel.add(lblTaxLevel, gridBagConstraints);

		// A separate group again, so choosing here does not clear any other row.
		btngrpTaxLevel = new ButtonGroup();
		rdoTaxLevelYes = new TRadioButton();
		rdoTaxLevelYes.setLangMessageID("C02156"); // はい
		btngrpTaxLevel.add(rdoTaxLevelYes);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxLevel.add(rdoTaxLevelYes, gridBagConstraints);

		rdoTaxLevelNo = new TRadioButton();
		rdoTaxLevelNo.setLangMessageID("C02155"); // いいえ
		btngrpTaxLevel.add(rdoTaxLevelNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxLevel.add(rdoTaxLevelNo, gridBagConstraints);

		rdoTaxLevelExpression = new TRadioButton();
		rdoTaxLevelExpression.setLangMessageID("C01297"); // 該当なし
		btngrpTaxLevel.add(rdoTaxLevelExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxLevel.add(rdoTaxLevelExpression, gridBagConstraints);

		// The fifth answer row, in row 11, uses the 120 + 40 label spacing.
		pnlSpeciallyExtinguishment = new TPanel();
		pnlSpeciallyExtinguishment.setBorder(BorderLineFactory.getBorderLine());
		pnlSpeciallyExtinguishment.setMaximumSize(new Dimension(450, 30));
		pnlSpeciallyExtinguishment.setMinimumSize(new Dimension(450, 30));
		pnlSpeciallyExtinguishment.setPreferredSize(new Dimension(450, 30));
		pnlSpeciallyExtinguishment.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlSpeciallyExtinguishment, gridBagConstraints);

		lblSpeciallyExtinguishment = new TLabel();
		lblSpeciallyExtinguishment.setLangMessageID("C04135");
		lblSpeciallyExtinguishment.setMaximumSize(new Dimension(120, 14));
		lblSpeciallyExtinguishment.setMinimumSize(new Dimension(120, 14));
		lblSpeciallyExtinguishment.setPreferredSize(new Dimension(120, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlSpeciallyExtinguishment.add(lblSpeciallyExtinguishment, gridBagConstraints);

		// The same three-way choice in its own ButtonGroup.
		btngrpSpeciallyExtinguishment = new ButtonGroup();
		rdoSpeciallyExtinguishmentYes = new TRadioButton();
		rdoSpeciallyExtinguishmentYes.setLangMessageID("C02156"); // はい
		btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentYes);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentYes, gridBagConstraints);

		rdoSpeciallyExtinguishmentNo = new TRadioButton();
		rdoSpeciallyExtinguishmentNo.setLangMessageID("C02155"); // いいえ
		btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentNo, gridBagConstraints);

		rdoSpeciallyExtinguishmentExpression = new TRadioButton();
		rdoSpeciallyExtinguishmentExpression.setLangMessageID("C01297"); // 該当なし
		btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentExpression, gridBagConstraints);

		// The sixth answer row, in row 12. It offers rate, amount or not-applicable instead of yes
		// and no.
		pnlFinanceAccount = new TPanel();
		pnlFinanceAccount.setBorder(BorderLineFactory.getBorderLine());
		pnlFinanceAccount.setMaximumSize(new Dimension(450, 30));
		pnlFinanceAccount.setMinimumSize(new Dimension(450, 30));
		pnlFinanceAccount.setPreferredSize(new Dimension(450, 30));
		pnlFinanceAccount.setLayout(new GridBagLayout());

		// Its label is added to the panel before the panel is placed in the tab, and it is given
		// no fixed size.
		lblFinanceAccount = new TLabel();
		// 特定船舶に係る所得金額の特別控除額に充てた金等の額
		lblFinanceAccount.setLangMessageID("C04136");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlFinanceAccount.add(lblFinanceAccount, gridBagConstraints);
		// A new constraints object places this panel in row 12, so the label's constraints above
		// are not reused.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlFinanceAccount, gridBagConstraints);

		// Rate, amount and not-applicable are exclusive within this group. The first two use
		// smaller right insets (16 and 18) than the usual 40.
		btngrpFinanceAccount = new ButtonGroup();
		rdoFinanceAccountRate = new TRadioButton();
		rdoFinanceAccountRate.setLangMessageID("C02236"); // 率
		btngrpFinanceAccount.add(rdoFinanceAccountRate);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 16);
		pnlFinanceAccount.add(rdoFinanceAccountRate, gridBagConstraints);

		rdoFinanceAccountAmount = new TRadioButton();
		rdoFinanceAccountAmount.setLangMessageID("C00376"); // 金額
		btngrpFinanceAccount.add(rdoFinanceAccountAmount);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 18);
		pnlFinanceAccount.add(rdoFinanceAccountAmount, gridBagConstraints);

		rdoFinanceAccountExpression = new TRadioButton();
		rdoFinanceAccountExpression.setLangMessageID("C01297"); // 該当なし
		btngrpFinanceAccount.add(rdoFinanceAccountExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlFinanceAccount.add(rdoFinanceAccountExpression, gridBagConstraints);

		// The last answer row, in row 13, returns to yes, no and not-applicable.
		pnlTaxReportForm = new TPanel();
		pnlTaxReportForm.setBorder(BorderLineFactory.getBorderLine());
		pnlTaxReportForm.setMaximumSize(new Dimension(450, 30));
		pnlTaxReportForm.setMinimumSize(new Dimension(450, 30));
		pnlTaxReportForm.setPreferredSize(new Dimension(450, 30));
		pnlTaxReportForm.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlReturn.add(pnlTaxReportForm, gridBagConstraints);

		lblTaxReportForm = new TLabel();
		lblTaxReportForm.setLangMessageID("C04133");
		lblTaxReportForm.setMaximumSize(new Dimension(100, 14));
		lblTaxReportForm.setMinimumSize(new Dimension(100, 14));
		lblTaxReportForm.setPreferredSize(new Dimension(100, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 60);
		pnlTaxReportForm.add(lblTaxReportForm, gridBagConstraints);

		// The last ButtonGroup, holding the three answers for this row.
		btngrpTaxReportForm = new ButtonGroup();
		rdoTaxReportFormYes = new TRadioButton();
		rdoTaxReportFormYes.setLangMessageID("C02156"); // はい
		btngrpTaxReportForm.add(rdoTaxReportFormYes);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxReportForm.add(rdoTaxReportFormYes, gridBagConstraints);

		rdoTaxReportFormNo = new TRadioButton();
		rdoTaxReportFormNo.setLangMessageID("C02155"); // いいえ
		btngrpTaxReportForm.add(rdoTaxReportFormNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxReportForm.add(rdoTaxReportFormNo, gridBagConstraints);

		rdoTaxReportFormExpression = new TRadioButton();
		rdoTaxReportFormExpression.setLangMessageID("C01297"); // 該当なし
		btngrpTaxReportForm.add(rdoTaxReportFormExpression);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlTaxReportForm.add(rdoTaxReportFormExpression, gridBagConstraints);

		// フォーカス順番設定
		int i = 0;
		// A numbering panel receives one number and passes it unchanged to all three of its inner
		// controls, so the two panels use only numbers 0 and 1.
		pnlTrueAsset.setTabControlNo(i++);
		pnlAsset.setTabControlNo(i++);
		ctrlNumNendo.setTabControlNo(i++);
		ctrlNumTukido.setTabControlNo(i++);
		rdoJournalNot.setTabControlNo(i++);
		rdoJournal.setTabControlNo(i++);
		cboDeprJournal.setTabControlNo(i++);
		cboDeprTotalJournal.setTabControlNo(i++);
		chkDeprSettlement.setTabControlNo(i++);
		cboAssyukuJournal.setTabControlNo(i++);
		cboAssyukuTotalJournal.setTabControlNo(i++);
		chkAssyukuSettlement.setTabControlNo(i++);
		taxUri.setTabControlNo(i++);
		taxSir.setTabControlNo(i++);
		chkYot.setTabControlNo(i++);
		chkSai.setTabControlNo(i++);
		chkGroup.setTabControlNo(i++);
		chkKnr1.setTabControlNo(i++);
		ctrlknr1Name.setTabControlNo(i++);
		chkKnr2.setTabControlNo(i++);
		ctrlknr2Name.setTabControlNo(i++);
		chkKnr3.setTabControlNo(i++);
		ctrlknr3Name.setTabControlNo(i++);
		// Numbering moves to the second tab here, starting with the owner code at 23.
		ctrlOwnerCode.setTabControlNo(i++);
		ctrlOwnerName.setTabControlNo(i++);
		ctrlAddress1.setTabControlNo(i++);
		ctrlAddressTel.setTabControlNo(i++);
		ctrlAddress2.setTabControlNo(i++);
		ctrlHouseNo.setTabControlNo(i++);
		ctrlOfficeType.setTabControlNo(i++);
		ctrlCapitalAmount.setTabControlNo(i++);
		ctrlOfficeStartDate.setTabControlNo(i++);
		txtManagerName.setTabControlNo(i++);
		ctrlManagerNameTel.setTabControlNo(i++);
		ctrlTaxName.setTabControlNo(i++);
		ctrlTaxTel.setTabControlNo(i++);
		// The radio buttons of each answer row are numbered left to right, row by row, from row 7
		// to row 13.
		rdoUsefullifeYes.setTabControlNo(i++);
		rdoUsefullifeNo.setTabControlNo(i++);
		rdoUsefullifeExpression.setTabControlNo(i++);
		rdoDepreciationYes.setTabControlNo(i++);
		rdoDepreciationNo.setTabControlNo(i++);
		rdoDepreciationExpression.setTabControlNo(i++);
		rdoNoTaxAssetYes.setTabControlNo(i++);
		rdoNoTaxAssetNo.setTabControlNo(i++);
		rdoNoTaxAssetExpression.setTabControlNo(i++);
		rdoTaxLevelYes.setTabControlNo(i++);
		rdoTaxLevelNo.setTabControlNo(i++);
		rdoTaxLevelExpression.setTabControlNo(i++);
		rdoSpeciallyExtinguishmentYes.setTabControlNo(i++);
		rdoSpeciallyExtinguishmentNo.setTabControlNo(i++);
		rdoSpeciallyExtinguishmentExpression.setTabControlNo(i++);
		rdoFinanceAccountRate.setTabControlNo(i++);
		rdoFinanceAccountAmount.setTabControlNo(i++);
		rdoFinanceAccountExpression.setTabControlNo(i++);
		rdoTaxReportFormYes.setTabControlNo(i++);
		rdoTaxReportFormNo.setTabControlNo(i++);
		rdoTaxReportFormExpression.setTabControlNo(i++);
		// The two action buttons are numbered last, after every input on both tabs.
		btnExecute.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

	/**
	 * 採番区分（手動/自動）と桁数の入力パネル
	 */
	class TPanelAssset extends TPanel {

		/** serialVersionUID */
		private static final long serialVersionUID = -7826933212962240884L;

		/**
		 * The manual and automatic choices are package-private, so code outside this inner class
		 * in the same package reads them directly.
		 */
		TRadioButton rdoManual; // 手動入力

		TRadioButton rdoAuto; // 自動採番入力

		/**
		 * This group holds only the two mode buttons of one panel, so each numbering panel keeps
		 * its own independent choice.
		 */
		ButtonGroup grpNoKbn;

		/**
		 * The digit-count field belongs to the same panel and accepts one character.
		 */
		TLabelNumericField ctrlNumKeta;

		/**
		 * フォーカス順番設定
		 * 
		 * @param no
		 */
		public void setTabControlNo(int no) {
			// All three inner controls receive the same number passed in, rather than consecutive
			// ones.
			rdoManual.setTabControlNo(no);
			rdoAuto.setTabControlNo(no);
			ctrlNumKeta.setTabControlNo(no);
		}

		/**
		 * @param title
		 */
		public TPanelAssset(String title) {
			// All construction happens in init, with the caller's title used for the panel's
			// border.
			init(title);
		}

		/**
		 * @param title
		 */
		private void init(String title) {
			// The panel fixes its own maximum, minimum and preferred size at 400 by 50. The outer
			// code also calls setSize(400, 50), because the parent tab has no layout manager.
			this.setLayout(new GridBagLayout());
			this.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), title));
			this.setMaximumSize(new Dimension(400, 50));
			this.setMinimumSize(new Dimension(400, 50));
			this.setPreferredSize(new Dimension(400, 50));
			// Both radio buttons join the group before they are laid out, so they are exclusive
			// from the start. A new ButtonGroup leaves neither selected.
			grpNoKbn = new ButtonGroup();
			rdoManual = new TRadioButton();
			rdoManual.setLangMessageID("C00387");
			grpNoKbn.add(rdoManual);
			rdoAuto = new TRadioButton();
			rdoAuto.setLangMessageID("C01107");
			grpNoKbn.add(rdoAuto);

			// Manual, automatic and digit count occupy columns 0, 1 and 2 of a single row, each
			// with 10 pixels on the left and right and 5 below.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 10, 5, 10);
			this.add(rdoManual, gridBagConstraints);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 10, 5, 10);
			this.add(rdoAuto, gridBagConstraints);
			// The digit count has a 40-pixel label and a 25-pixel field. Its one-character limit
			// allows only a single digit, 0 to 9.
			ctrlNumKeta = new TLabelNumericField();
			ctrlNumKeta.setLangMessageID("C01054"); // 桁数
			ctrlNumKeta.setFieldSize(25);
			ctrlNumKeta.setLabelSize(40);
			ctrlNumKeta.setMaxLength(1);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 10, 5, 10);
			this.add(ctrlNumKeta, gridBagConstraints);
		}
	}
}
