/*
 * Shows a dialog that lists receivable slips for settlement in a table and lets the user filter
 * and choose rows, while delegating searching, code lookups, input checks and closing to the
 * controller passed in. Construction sets the header title, then runs initComponents,
 * initSpreadSheet and initDialog in that order. Rows reach the table only through the shared
 * JCVectorDataSource that getDs exposes, so filling ds fills ssJournal. Once the controller
 * disposes the dialog, isSettle records whether it was closed with the settle button (true) or the
 * cancel button (false).
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 売掛残消込一覧ダイアログ
 */
public class AR0020AccountsReceivableErasingBalanceListDialog extends TDialog {

	/**
	 * Fixed serialization id, so serialized forms of this class stay compatible across rebuilds.
	 */
	private static final long serialVersionUID = -1522294541783868342L;

	/**
	 * コントロールクラス
	 */
	private AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl;

	/**
	 * [消込]ボタンで閉じた場合true、[キャンセル]ボタンで閉じた場合false
	 */
	boolean isSettle = false;

	/**
	 * 表示内容DS
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** ボタングループ */
	ButtonGroup btngrpCustomer;

	/**
	 * 絞込み条件集計コンポーネント
	 */
	TButtonField ctrlBeginCustomer;

	/**
	 * 絞込み条件集計コンポーネント
	 */
	TButtonField ctrlBeginDepartment;

	/**
	 * [入金予定日]
	 */
	TPopupCalendar dtCashInDueDate;

	/**
	 * [伝票日付]
	 */
	TPopupCalendar dtInvoiceDate;

	/**
	 * 絞込み条件集計コンポーネント
	 */
	TButtonField ctrlEndCustomer;

	/**
	 * 絞込み条件集計コンポーネント
	 */
	TButtonField ctrlEndDepartment;

	/** キャンセルボタン */
	TButton btnCancel;

	/** 検索ボタン */
	TButton btnSearch;

	/** 消込ボタン */
	TButton btnSettle;

	/**
	 * Button用Panel
	 */
	TPanel pnlButton;

	/**
	 * 得意先区分パネル
	 */
	TPanel pnlCustomer;

	/**
	 * 絞込み条件明細パネル
	 */
	TPanel pnlDetail;

	/**
	 * フッタパネル
	 */
	TPanel pnlFooter;

	/**
	 * 伝票一覧パネル
	 */
	TPanel pnlHeader;

	/**
	 * 伝票一覧パネル
	 */
	TPanel pnlJournal;

	/**
	 * 絞込み条件集計パネル
	 */
	TPanel pnlRangeSpecification;

	/**
	 * [集金引受先対象] ラジオボタン
	 */
	TRadioButton rdoCollectionCustomer;

	/**
	 * [それ以外] ラジオボタン
	 */
	TRadioButton rdoOtherCustomer;

	/**
	 * 伝票一覧
	 */
	TTable ssJournal;

	/**
	 * [得意先]　略称
	 */
	TTextField txtCustomerAbbreviatedName;

	/**
	 * [請求書番号]
	 */
	TTextField txtInvoiceNumber;

	/**
	 * [伝票番号] 伝票番号パターン・マッチング
	 */
	TTextField txtInvoiceSlipNumber;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public AR0020AccountsReceivableErasingBalanceListDialog(Frame parent, boolean modal,
		AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl) {
		// ctrl is stored before init, so every handler that init registers reaches the controller
		// given to this constructor.
		super(parent, modal);
		this.ctrl = ctrl;
		init();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public AR0020AccountsReceivableErasingBalanceListDialog(Dialog parent, boolean modal,
		AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl) {
		// Same setup as the Frame constructor, for a dialog that opens over another dialog.
		super(parent, modal);
		this.ctrl = ctrl;
		init();
	}

	/**
	 * 初期化
	 */
	private void init() {
		// ヘッダタイトル設定
		setLangMessageID("C02592");

		// コンポーネントの初期化
		initComponents();

		// スプレッドシートの初期化
		initSpreadSheet();

		// ダイアログの初期化
		initDialog();
	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		// Returns the live source bound to ssJournal rather than a copy, so rows a caller adds or
		// removes show in the table. The field initializer creates it and nothing in this class
		// reassigns it.
		return ds;
	}

	/**
	 * スプレッドシートの初期化
	 */
	private void initSpreadSheet() {

		// カラムヘッダー設定
		String[] columnLabelMessageIDs = { "", "", "", "C00408", // 得意先
			"C10378", // 集金引受先
			"C10379", // 合併元得意先
			"", "C01708", // 部門(計上部門)
			"", "", "", "", "", "", "C01273", // 伝票日付
			"C00371", // 伝票番号
			"", "", "C10380", // 素消残
			"C10381", // 未消込残
			"C10382", // 相殺額
			"C01689", // 消込額
			"C10383", // 改定差損益
			"C10126", // 検索残
			"", "C00863", // 通貨コード
			"C00384", // 摘要
		};

		// カラム幅設定
		int[] columnWidths = { 1, 1, 1, 11, 7, 11, 1, 11, 1, 1, 1, 1, 1, 1, 7, 3, 1, 1, 17, 17, 17, 17, 17, 17, 1, 20,
			30, };

		// ヘッダ設定
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 非表示カラム
		ssJournal.setColumnHidden(0, true);
		// The hidden columns are exactly the indices whose header label is empty: 0–2, 6, 8–13,
		// 16, 17 and 24, which is 13 of the 27. Each of them also has width 1.
		ssJournal.setColumnHidden(1, true);
		ssJournal.setColumnHidden(2, true);
		ssJournal.setColumnHidden(6, true);
		ssJournal.setColumnHidden(8, true);
		ssJournal.setColumnHidden(9, true);
		ssJournal.setColumnHidden(10, true);
		ssJournal.setColumnHidden(11, true);
		ssJournal.setColumnHidden(12, true);
		ssJournal.setColumnHidden(13, true);
		ssJournal.setColumnHidden(16, true);
		ssJournal.setColumnHidden(17, true);
		// Fourteen columns stay visible: 3, 4, 5, 7, 14, 15, 18–23, 25 and 26.
		ssJournal.setColumnHidden(24, true);

		// テーブルモデルにセットするテーブルデータソース
		ds.setNumColumns(27);
		// The data source starts with no rows. Its column count of 27 matches the 27 labels and 27
		// widths above, because the table and the data source index columns the same way. Adding a
		// column means changing all three together and shifting every hidden and numeric index
		// after it.
		ds.setNumRows(0);

		// ヘッダクリックでソート有効
		ssJournal.setSort(true);

		// 数値カラム
		ssJournal.setNumberStringColumn(18); // 素消残
		// Indices 18 through 23 are the six amount columns, from the settlement-source remainder
		// through the search remainder. Each is marked separately from its neighbours.
		ssJournal.setNumberStringColumn(19); // 未消込残
		ssJournal.setNumberStringColumn(20); // 相殺額
		ssJournal.setNumberStringColumn(21); // 消込額
		ssJournal.setNumberStringColumn(22); // 改定差損益
		ssJournal.setNumberStringColumn(23); // 検索残

		// 連続行選択を可能にする
		ssJournal.setSelectMaltiLine(true);

		// 行が選択された場合に、「消込」ボタンをクリック可能にする
		ssJournal.addSpreadSheetSelectChange(this.btnSettle);

		// テーブル表示データをテーブルマスタにセット
		ssJournal.setDataSource(ds);
	}

	/**
	 * 親フレームを返す
	 * 
	 * @return Frame
	 */
	@Override
	public Frame getParentFrame() {
		// Delegates unchanged to TDialog and adds no behaviour of its own.
		return super.getParentFrame();
	}

	/**
	 * コンポーネントの初期化
	 */
	private void initComponents() {
		// 変数
		btngrpCustomer = new ButtonGroup();
		// Every component is built here before any layout. init calls initComponents before
		// initSpreadSheet because initSpreadSheet hands btnSettle to addSpreadSheetSelectChange,
		// and btnSettle would still be null if the order were reversed.
		pnlHeader = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlDetail = new TPanel();
		txtCustomerAbbreviatedName = new TTextField();
		dtInvoiceDate = new TPopupCalendar();
		txtInvoiceSlipNumber = new TTextField();
		txtInvoiceNumber = new TTextField();
		dtCashInDueDate = new TPopupCalendar();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnCancel = new TButton();
		pnlCustomer = new TPanel();
		rdoCollectionCustomer = new TRadioButton();
		rdoOtherCustomer = new TRadioButton();
		pnlFooter = new TPanel();
		pnlRangeSpecification = new TPanel();
		ctrlBeginCustomer = new TButtonField();
		ctrlEndDepartment = new TButtonField();
		ctrlBeginDepartment = new TButtonField();
		ctrlEndCustomer = new TButtonField();

		// ダイアログ
		getContentPane().setLayout(new GridBagLayout());

		// 伝票一覧Panel
		pnlHeader.setLayout(new GridBagLayout());
		// Setting the same maximum, minimum and preferred size pins the panel at 740×380, so
		// GridBagLayout neither grows nor shrinks the table area.
		pnlHeader.setMaximumSize(new Dimension(740, 380));
		pnlHeader.setMinimumSize(new Dimension(740, 380));
		pnlHeader.setPreferredSize(new Dimension(740, 380));

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new Dimension(740, 380));
		pnlJournal.setMinimumSize(new Dimension(740, 380));
		pnlJournal.setPreferredSize(new Dimension(740, 380));
		// 伝票一覧
		ssJournal.setTabControlNo(-1);

		pnlJournal.add(ssJournal);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		pnlHeader.add(pnlJournal, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		// No gridx or gridy is set, so this first panel added to the content pane lands in row 0.
		// The rows below use explicit gridy 1, 2 and 3.
		gridBagConstraints.insets = new Insets(30, 30, 0, 30);
		getContentPane().add(pnlHeader, gridBagConstraints);

		// 絞込み条件Panel
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(740, 30));
		pnlDetail.setMinimumSize(new Dimension(740, 30));
		pnlDetail.setPreferredSize(new Dimension(740, 30));
		txtCustomerAbbreviatedName.setMaxLength(20);
		txtCustomerAbbreviatedName.setMaximumSize(new Dimension(135, 20));
		txtCustomerAbbreviatedName.setMinimumSize(new Dimension(135, 20));
		txtCustomerAbbreviatedName.setPreferredSize(new Dimension(135, 20));
		txtCustomerAbbreviatedName.setTabControlNo(10);
		// The five filter fields carry no grid coordinates, so they sit in one row of pnlDetail in
		// the order they are added. The 55-pixel left inset on the first field shifts the whole
		// row right.
		gridBagConstraints = new GridBagConstraints();
		// GridBagLayoutパラメータ
		gridBagConstraints.insets = new Insets(0, 55, 0, 5);
		// Component取付け
		pnlDetail.add(txtCustomerAbbreviatedName, gridBagConstraints);
		dtInvoiceDate.setMinimumSize(new Dimension(90, 20));
		dtInvoiceDate.setTabControlNo(11);
		// The date field starts with no value.
		dtInvoiceDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlDetail.add(dtInvoiceDate, gridBagConstraints);
		txtInvoiceSlipNumber.setImeMode(false);
		txtInvoiceSlipNumber.setMaxLength(20);
		txtInvoiceSlipNumber.setMaximumSize(new Dimension(135, 20));
		txtInvoiceSlipNumber.setMinimumSize(new Dimension(135, 20));
		txtInvoiceSlipNumber.setPreferredSize(new Dimension(135, 20));
		txtInvoiceSlipNumber.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		// GridBagLayoutパラメータ
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		// Component取付け
		pnlDetail.add(txtInvoiceSlipNumber, gridBagConstraints);
		// The invoice number field starts with empty text and allows up to 20 characters, the same
		// limit as the two other text filters.
		txtInvoiceNumber.setText("");
		txtInvoiceNumber.setImeMode(true);
		txtInvoiceNumber.setMaxLength(20);
		txtInvoiceNumber.setMaximumSize(new Dimension(135, 20));
		txtInvoiceNumber.setMinimumSize(new Dimension(135, 20));
		txtInvoiceNumber.setPreferredSize(new Dimension(135, 20));
		txtInvoiceNumber.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		// GridBagLayoutパラメータ
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		// Component取付け
		pnlDetail.add(txtInvoiceNumber, gridBagConstraints);
		dtCashInDueDate.setMinimumSize(new Dimension(90, 20));
		dtCashInDueDate.setTabControlNo(14);
		dtCashInDueDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		// The 118-pixel right inset pads the end of the filter row, which keeps the five fields
		// packed to the left within the fixed 740-pixel panel.
		gridBagConstraints.insets = new Insets(0, 0, 0, 118);
		pnlDetail.add(dtCashInDueDate, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		// Row 1 places the filter row directly under the slip table.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 30, 0, 30);
		getContentPane().add(pnlDetail, gridBagConstraints);

		// 消込Panel
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(740, 50));
		pnlButton.setMinimumSize(new Dimension(740, 50));
		pnlButton.setPreferredSize(new Dimension(740, 50));
		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(113);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		// The three action buttons take tab numbers 1 to 3, ahead of the radio buttons, the range
		// fields and the filter fields numbered 10 to 14.
		btnSearch.setTabControlNo(1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 35, 14, 0);
		pnlButton.add(btnSearch, gridBagConstraints);
		// The search, settle and cancel listeners each only forward to a private handler, which in
		// turn calls the controller.
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});
		// 消込ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(119);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 14, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		// キャンセルボタン
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(123);
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// The 136-pixel right inset on cancel, the last of the three buttons in columns 0 to 2,
		// leaves room in the row for pnlCustomer, which is added to pnlButton next.
		gridBagConstraints.insets = new Insets(0, 0, 14, 136);
		pnlButton.add(btnCancel, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 2 puts the button bar below the filter row.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 30, 0, 30);
		getContentPane().add(pnlButton, gridBagConstraints);

		btnCancel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});
		// 集金取引先対象ボタン
		pnlCustomer.setLayout(new GridBagLayout());
		pnlCustomer.setBorder(BorderFactory.createTitledBorder(""));
		pnlCustomer.setLangMessageID("C00408");
		pnlCustomer.setMaximumSize(new Dimension(230, 40));
		pnlCustomer.setMinimumSize(new Dimension(230, 40));
		pnlCustomer.setPreferredSize(new Dimension(230, 40));
		rdoCollectionCustomer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// 区分
		btngrpCustomer.add(rdoCollectionCustomer);
		// Both radios share btngrpCustomer, so at most one is selected at a time. Collection is
		// selected here as the default, before either listener is attached.
		rdoCollectionCustomer.setSelected(true);
		rdoCollectionCustomer.setLangMessageID("C10343");
		rdoCollectionCustomer.setMargin(new Insets(0, 0, 0, 0));
		rdoCollectionCustomer.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		// GridBagLayoutパラメータ
		gridBagConstraints.insets = new Insets(0, 0, 4, 19);
		// Component取付け
		pnlCustomer.add(rdoCollectionCustomer, gridBagConstraints);
		// Both radios call the same ctrl.customerSelect with no argument, so nothing passed in
		// tells the controller which one the user picked.
		rdoCollectionCustomer.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rdoCollectionCustomerActionPerformed();
			}
		});
		// それ以外
		rdoOtherCustomer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCustomer.add(rdoOtherCustomer);
		rdoOtherCustomer.setLangMessageID("C10344");
		rdoOtherCustomer.setMargin(new Insets(0, 0, 0, 0));
		rdoOtherCustomer.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 4, 0);
		pnlCustomer.add(rdoOtherCustomer, gridBagConstraints);
		rdoOtherCustomer.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rdoOtherCustomerActionPerformed();
			}
		});
		// フィールド取付け
		pnlButton.add(pnlCustomer, new GridBagConstraints());
		// フッタPanel
		pnlFooter.setLayout(new GridBagLayout());
		// The footer is fixed at 740×80 and holds only the range panel, which is 700×80.
		pnlFooter.setMaximumSize(new Dimension(740, 80));
		pnlFooter.setMinimumSize(new Dimension(740, 80));
		pnlFooter.setPreferredSize(new Dimension(740, 80));
		// Panel絞込条件集計
		pnlRangeSpecification.setLayout(new GridBagLayout());
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(""));
		pnlRangeSpecification.setLangMessageID("C00433");
		pnlRangeSpecification.setMaximumSize(new Dimension(700, 80));
		pnlRangeSpecification.setMinimumSize(new Dimension(700, 80));
		pnlRangeSpecification.setPreferredSize(new Dimension(700, 80));
		ctrlBeginCustomer.setButtonSize(85);
		ctrlBeginCustomer.setFieldSize(75);
		ctrlBeginCustomer.setImeMode(false);
		ctrlBeginCustomer.setLangMessageID("C10345");
		ctrlBeginCustomer.setMaxLength(10);
		ctrlBeginCustomer.setNoticeSize(135);
		ctrlBeginCustomer.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		// The four range fields form a 2×2 grid: begin customer (0,0), begin department (1,0), end
		// customer (0,1) and end department (1,1). They are added in a different order, but the
		// explicit gridx and gridy keep these positions regardless of add order.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// GridBagLayoutパラメータ
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 10-pixel right inset on column 0 separates the customer fields from the department
		// fields. The column-1 fields use 0.
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		// Component取付け
		pnlRangeSpecification.add(ctrlBeginCustomer, gridBagConstraints);
		ctrlBeginCustomer.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlBeginCustomerActionPerformed();
			}
		});
		// The verifier returns true without calling the controller when the value has not changed
		// since it was last committed. Only an edited value goes to ctrl.verifyInput, through
		// verifyHandle.
		ctrlBeginCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginCustomer.isValueChanged()) {
					return true;
				}

				return verifyHandle(ctrlBeginCustomer);
			}
		});
		// End department uses the same 85/75/135 button, field and notice sizes and the
		// 10-character limit as the other three range fields.
		ctrlEndDepartment.setButtonSize(85);
		ctrlEndDepartment.setFieldSize(75);
		ctrlEndDepartment.setImeMode(false);
		ctrlEndDepartment.setLangMessageID("C10169");
		ctrlEndDepartment.setMaxLength(10);
		ctrlEndDepartment.setNoticeSize(135);
		ctrlEndDepartment.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// GridBagLayoutパラメータ
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		// Component取付け
		pnlRangeSpecification.add(ctrlEndDepartment, gridBagConstraints);
		ctrlEndDepartment.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlEndDepartmentActionPerformed();
			}
		});
		// Same unchanged-value shortcut as the other range fields, applied to the end department.
		ctrlEndDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndDepartment.isValueChanged()) {
					return true;
				}

				return verifyHandle(ctrlEndDepartment);
			}
		});
		ctrlBeginDepartment.setButtonSize(85);
		ctrlBeginDepartment.setFieldSize(75);
		ctrlBeginDepartment.setImeMode(false);
		ctrlBeginDepartment.setLangMessageID("C10347");
		ctrlBeginDepartment.setMaxLength(10);
		ctrlBeginDepartment.setNoticeSize(135);
		ctrlBeginDepartment.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// GridBagLayoutパラメータ
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		// Component取付け
		pnlRangeSpecification.add(ctrlBeginDepartment, gridBagConstraints);
		ctrlBeginDepartment.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlBeginDepartmentActionPerformed();
			}
		});
		// Same unchanged-value shortcut, applied to the begin department.
		ctrlBeginDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginDepartment.isValueChanged()) {
					return true;
				}

				return verifyHandle(ctrlBeginDepartment);
			}
		});
		ctrlEndCustomer.setButtonSize(85);
		ctrlEndCustomer.setFieldSize(75);
		ctrlEndCustomer.setImeMode(false);
		ctrlEndCustomer.setLangMessageID("C10346");
		ctrlEndCustomer.setMaxLength(10);
		ctrlEndCustomer.setNoticeSize(135);
		ctrlEndCustomer.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// GridBagLayoutパラメータ
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		// Component取付け
		pnlRangeSpecification.add(ctrlEndCustomer, gridBagConstraints);
		ctrlEndCustomer.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ctrlEndCustomerActionPerformed();
			}
		});
		// Same unchanged-value shortcut, applied to the end customer.
		ctrlEndCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndCustomer.isValueChanged()) {
					return true;
				}

				return verifyHandle(ctrlEndCustomer);
			}
		});
		// A 21-pixel bottom inset spaces the range panel from the bottom edge of the footer.
		gridBagConstraints = new GridBagConstraints();
		// GridBagLayoutパラメータ
		gridBagConstraints.insets = new Insets(0, 0, 21, 0);
		// Component取付け
		pnlFooter.add(pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 3 is the last row. Its 61-pixel left inset, against 30 for the other rows, indents
		// the footer.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 61, 20, 30);
		getContentPane().add(pnlFooter, gridBagConstraints);

		// pack sizes the dialog from the components' preferred sizes, so it has to run after every
		// panel has been added. Anything added later would not count toward the dialog's size.
		pack();
	}

	/**
	 * [検索] button click
	 */
	private void btnSearchActionPerformed() {
		// ctrl.search runs on the calling thread between the two cursor changes, so the wait
		// cursor shows for exactly as long as the search takes.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.search();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * [消込] button click
	 */
	private void btnSettleActionPerformed() {
		// isSettle is set before disposeDialog, so code that reads it after the dialog closes sees
		// true.
		isSettle = true;
		ctrl.disposeDialog();
	}

	/**
	 * [キャンセル] button click
	 */
	private void btnCancelActionPerformed() {
		// Resets the flag to false explicitly, so a cancel after an earlier settle on the same
		// instance is still reported as a cancel.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * [開始得意先] button click
	 */
	private void ctrlBeginCustomerActionPerformed() {
		// The field itself is passed, so one controller lookup serves both the begin and the end
		// customer and knows which field to fill.
		ctrl.customerSearch(ctrlBeginCustomer);
	}

	/**
	 * [終了得意先] button click
	 */
	private void ctrlEndCustomerActionPerformed() {
		ctrl.customerSearch(ctrlEndCustomer);
	}

	/**
	 * [開始計上部門] button click
	 */
	private void ctrlBeginDepartmentActionPerformed() {
		// Begin and end department share departmentSearch in the same way. Each passes its own
		// field.
		ctrl.departmentSearch(ctrlBeginDepartment);
	}

	/**
	 * [終了計上部門] button click
	 */
	private void ctrlEndDepartmentActionPerformed() {
		ctrl.departmentSearch(ctrlEndDepartment);
	}

	/**
	 * verifyInput
	 * 
	 * @param argBtnField
	 * @return 入力チェック結果
	 */
	private boolean verifyHandle(TButtonField argBtnField) {
		// The wait cursor covers the controller's check. The result is returned to the input
		// verifier unchanged, so true or false comes entirely from ctrl.verifyInput.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean status = ctrl.verifyInput(argBtnField);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return status;
	}

	/**
	 * [集金取引先対象] button click
	 */
	private void rdoCollectionCustomerActionPerformed() {
		// Takes the same path as the other radio button, so customerSelect runs on either choice.
		ctrl.customerSelect();
	}

	/**
	 * [それ以外] button click
	 */
	private void rdoOtherCustomerActionPerformed() {
		ctrl.customerSelect();
	}
}
