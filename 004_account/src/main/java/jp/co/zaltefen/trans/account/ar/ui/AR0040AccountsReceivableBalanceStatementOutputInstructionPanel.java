/*
 * Builds the accounts-receivable balance statement output screen: a button row, a header of output
 * conditions, and a 23-column result table bound to the data source ds. The constructor stores the
 * controller, then creates and lays out every component, then configures the table, which needs
 * the table and drill-down button to already exist. Each button, radio and field handler sets a
 * wait cursor and passes the work to the controller. Search, Excel, preview and print first move
 * focus to their button and run only when ctrl.checkNew() returns true.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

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
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 売掛金残高明細表出力指示パネル
 */
public class AR0040AccountsReceivableBalanceStatementOutputInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = -5051462666310801610L;

	/** コントローラー */
	private AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl ctrl;

	/** データソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** ソート順Group */
	ButtonGroup btngrpSortOrder;

	/** 出力形式Group */
	ButtonGroup btngrpOutputForm;

	/** 取引先フィールド */
	TButtonField ctrlCustomer;

	/** 対象計上日 */
	TLabelPopupCalendar dtObjectAppropriateDate;

	/** ドリルダウンボタン */
	TButton btnDrilldown;

	/** プレビューボタン */
	TImageButton btnPreview;

	/** 印刷ボタン */
	TButton btnPrint;

	/** 検索ボタン */
	TImageButton btnSearch;

	/** Excelボタン */
	TImageButton btnExcel;

	/** 登録CheckBox */
	TCheckBox chkEntry;

	/** 承認CheckBox */
	TCheckBox chkApprove;

	/** ボタン別パネル */
	TPanel pnlButton;

	/** 詳細別パネル */
	TPanel pnlDetail;

	/** ヘッダ別パネル */
	TPanel pnlHeader;

	/** 出力形式別パネル */
	TPanel pnlOutputForm;

	/** ソート順パネル */
	TPanel pnlSortOrder;

	/** 更新区分パネル */
	TPanel pnlUpdateDivision;

	/** 売掛金残高内訳書ラジオボタン */
	TRadioButton rdoAccountsReceivableBalanceDetail;

	/** 未入金一覧表ラジオボタン */
	TRadioButton rdoCashInDelayList;

	/** 取引先ラジオボタン */
	TRadioButton rdoCustomer;

	/** 科目ラジオボタン */
	TRadioButton rdoItem;

	/** 科目フィールド */
	TItemField ctrlItem;

	/** 組織ユニット */
	TOrganizationUnit ctrlOrganizationUnit;

	/** ボタン区切りセパレータ */
	JSeparator sprButton;

	/** 明細 */
	TTable ssJournal;

	/**
	 * コンストラクタ.
	 * 
	 * @param ctrl コントローラー
	 */
	public AR0040AccountsReceivableBalanceStatementOutputInstructionPanel(

	AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl ctrl) {
		// The controller is stored first; the anonymous listeners read this field whenever an
		// event fires.
		this.ctrl = ctrl;
		initComponents();
		// Must run after initComponents, because it configures ssJournal and links btnDrilldown,
		// and both are only created there.
		initSpreadSheet();
		initPanel();
	}

	/**
	 * スプレッドシートの初期化
	 */
	protected void initSpreadSheet() {
		// The company's item name becomes the prefix of the headers for columns 5 and 6; for
		// example, the item name followed by the text getWord returns for "C00174" gives column
		// 5's header.
		String kmkName = TClientLoginInfo.getInstance().getCompanyInfo().getItemName();
		String strCode = getWord("C00174");
		String strName = getWord("C00518");
		// Holds 23 headers. Most are message IDs as given, while entries 5 and 6 are already-built
		// text. The count must match the width array here and the 23 columns set on ds below.
		String[] ssJournalColumns = { "C00698", "C00723", "C00786", "C00830", "C00581",
				kmkName + strCode, kmkName + strName, "C00598", "C10384",
				"C01708", "C00363", "C01273", "C10391", "C00371",
				"C10382", "C01689", "C10383", "C10126", "C10380",
				"C10381", "C10396", "C10397", "C00384" };

		// Widths pair with headers by index: indexes 0–12 are 10 wide, index 13 is 3 wide, indexes
		// 14–21 are 17 wide, and the last column, index 22, is 30 wide.
		int[] ssJournalWidth = { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 17, 17, 17, 17, 17, 17, 17, 17,
				30 };
		// After the columns are set up, the next call ties table selection changes to the
		// drill-down button.
		ssJournal.initSpreadSheet(ssJournalColumns, ssJournalWidth);

		// イベントの追加
		ssJournal.addSpreadSheetSelectChange(btnDrilldown);

		// センタリング
		CellStyleModel stDefault = ssJournal.getDefaultCellStyle();
		// Both extra styles are built from the table's default style, so they differ from it only
		// in horizontal alignment.
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Centers columns 7, 11 and 13; column 13 is the narrow one with width 3. The first
		// argument, -997, is passed as given in every setCellStyle call.
		ssJournal.setCellStyle(-997, 7, stCenter);
		ssJournal.setCellStyle(-997, 11, stCenter);
		ssJournal.setCellStyle(-997, 13, stCenter);

		// 右詰め
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// Right-aligns indexes 14 to 21, the eight columns that are 17 wide.
		ssJournal.setCellStyle(-997, 14, stRight);
		ssJournal.setCellStyle(-997, 15, stRight);
		ssJournal.setCellStyle(-997, 16, stRight);
		ssJournal.setCellStyle(-997, 17, stRight);
		ssJournal.setCellStyle(-997, 18, stRight);
		ssJournal.setCellStyle(-997, 19, stRight);
		ssJournal.setCellStyle(-997, 20, stRight);
		ssJournal.setCellStyle(-997, 21, stRight);

		// 非表示
		ssJournal.setColumnHidden(10, true);
		// Columns 10 and 22 are hidden from view but still count among the 23 data columns of ds.
		ssJournal.setColumnHidden(22, true);

		// 行数設定
		ds.setNumColumns(23);
		// The table starts with no rows. ds has package access, so other classes in this package
		// can fill it.
		ds.setNumRows(0);

		// 表示位置
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// The data source is attached last, after its column and row counts and the styles are
		// set.
		ssJournal.setDataSource(ds);

	}

	/**
	 * 該当の親Frameを取得 Getter
	 * 
	 * @return 該当の親Frame
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {
		// All components are created before any is configured. The two button groups make each
		// pair of radio buttons mutually exclusive.
		btngrpSortOrder = new ButtonGroup();
		btngrpOutputForm = new ButtonGroup();
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnDrilldown = new TButton();
		pnlHeader = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		dtObjectAppropriateDate = new TLabelPopupCalendar();
		ctrlCustomer = new TButtonField();
		ctrlItem = new TItemField();
		pnlSortOrder = new TPanel();
		rdoCustomer = new TRadioButton();
		rdoItem = new TRadioButton();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		pnlOutputForm = new TPanel();
		rdoAccountsReceivableBalanceDetail = new TRadioButton();
		rdoCashInDelayList = new TRadioButton();
		pnlDetail = new TPanel();
		ssJournal = new TTable();

		// The panel is fixed at 800x600 and stacks three parts: buttons in grid row 0, the header
		// in row 1 and the detail table in row 2.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPrint.setLangMessageID("C00017");
		btnPrint.setShortcutKey(117);
		btnPrint.setMaximumSize(new Dimension(130, 25));
		btnPrint.setMinimumSize(new Dimension(130, 25));
		btnPrint.setPreferredSize(new Dimension(130, 25));
		btnPrint.setTabControlNo(19);
		// The print button is fully set up, with grid column 2 and tab number 19, but hidden, so
		// the visible row shows search, drill-down, preview and Excel.
		btnPrint.setVisible(false);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		// ▼ListenerMethod
		btnPrint.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				btnPrintAction();
			}
		});
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(20);

		// ▼ListenerMethod
		btnPreview.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				// btnPreviewAction switches the cursor itself too, and it already restores the
				// default before control returns here.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreviewAction();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		// Preview sits in grid column 3, between the hidden print slot and Excel.
		pnlButton.add(btnPreview, gridBagConstraints);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(21);

		// ▼ListenerMethod
		btnExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcelAction();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		// Excel is the rightmost button, in column 4, so its right inset is 0 while the others use
		// 10.
		pnlButton.add(btnExcel, gridBagConstraints);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(130, 25));
		btnSearch.setMinimumSize(new Dimension(130, 25));
		btnSearch.setPreferredSize(new Dimension(130, 25));
		// Search is the leftmost button, in column 0, and has the lowest tab number of the
		// buttons. Header controls use 1–10 and the table uses 16.
		btnSearch.setTabControlNo(17);

		// ▼ListenerMethod
		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearchActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);
		btnDrilldown.setEnabled(true);
		btnDrilldown.setLangMessageID("C10017");
		btnDrilldown.setShortcutKey(KeyEvent.VK_F2);
		btnDrilldown.setMaximumSize(new Dimension(130, 25));
		btnDrilldown.setMinimumSize(new Dimension(130, 25));
		btnDrilldown.setPreferredSize(new Dimension(130, 25));
		btnDrilldown.setTabControlNo(18);

		// ▼ListenerMethod
		btnDrilldown.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				// Unlike the other buttons, this listener does not change the cursor;
				// btnDrillDownMouseClicked does that.
				btnDrillDownMouseClicked();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDrilldown, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// The button panel is added with default grid positions and anchored to the west edge.
		add(pnlButton, gridBagConstraints);
		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 168));
		pnlHeader.setMinimumSize(new Dimension(800, 168));
		pnlHeader.setPreferredSize(new Dimension(800, 168));
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator heads the header panel and spans 11 grid columns above every other header
		// control.
		gridBagConstraints.gridwidth = 11;
		pnlHeader.add(sprButton, gridBagConstraints);

		ctrlOrganizationUnit.setSizeSmall();
		ctrlOrganizationUnit.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		// The organization unit sits in column 3 and spans rows 1–6, to the right of the fields
		// stacked in columns 0–2. Its top inset of 35 moves it down.
		gridBagConstraints.gridheight = 6;
		gridBagConstraints.insets = new Insets(35, 5, 0, 0);
		pnlHeader.add(ctrlOrganizationUnit, gridBagConstraints);
		pnlOutputForm.setLayout(new GridBagLayout());

		pnlOutputForm.setLangMessageID("C01160");
		pnlOutputForm.setMaximumSize(new Dimension(250, 45));
		pnlOutputForm.setMinimumSize(new Dimension(250, 45));
		pnlOutputForm.setPreferredSize(new Dimension(250, 45));
		rdoAccountsReceivableBalanceDetail.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpOutputForm.add(rdoAccountsReceivableBalanceDetail);
		// Chosen as the starting output form. setSelected does not fire an ActionEvent, so
		// outPutPageChanged is not called at startup by this line.
		rdoAccountsReceivableBalanceDetail.setSelected(true);
		rdoAccountsReceivableBalanceDetail.setLangMessageID("C10129");
		rdoAccountsReceivableBalanceDetail.setMargin(new Insets(0, 0, 0, 0));
		rdoAccountsReceivableBalanceDetail.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOutputForm.add(rdoAccountsReceivableBalanceDetail, gridBagConstraints);

		// ▼ListenerMethod
		rdoAccountsReceivableBalanceDetail.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				// Both output-form radios call the same handler with no argument.
				outPutPageChanged();
			}
		});
		rdoCashInDelayList.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpOutputForm.add(rdoCashInDelayList);
		rdoCashInDelayList.setLangMessageID("C10105");
		rdoCashInDelayList.setMargin(new Insets(0, 0, 0, 0));
		rdoCashInDelayList.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlOutputForm.add(rdoCashInDelayList, gridBagConstraints);

		// ▼ListenerMethod
		rdoCashInDelayList.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				outPutPageChanged();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(pnlOutputForm, gridBagConstraints);
		dtObjectAppropriateDate.setLabelHAlignment(3);
		dtObjectAppropriateDate.setLabelSize(85);
		dtObjectAppropriateDate.setLangMessageID("C10255");
		dtObjectAppropriateDate.setTabControlNo(3);
		// The popup calendar is limited to a fixed minimum and maximum date.
		dtObjectAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtObjectAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(dtObjectAppropriateDate, gridBagConstraints);
		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(110);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setLangMessageID("C00408");
		// The customer code accepts up to 10 characters, with the input method turned off.
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setNoticeSize(205);
		ctrlCustomer.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(ctrlCustomer, gridBagConstraints);
		// Lets focus leave at once when the value is unchanged or the field is read-only. Only an
		// edited, editable value is looked up through the controller, and a false result blocks
		// the commit.
		ctrlCustomer.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCustomer.isValueChanged()) {
					return true;
				}

				if (!ctrlCustomer.getField().isEditable()) {
					return true;
				}

				return getTriMstLostFcous(ctrlCustomer);
			}
		});

		ctrlCustomer.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Opens the controller's customer search, passing the field itself.
				ctrl.showTriSearchDialog(ctrlCustomer);
			}
		});

		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(110);
		ctrlItem.setNoticeSize(205);
		ctrlItem.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(ctrlItem, gridBagConstraints);
		pnlSortOrder.setLayout(new GridBagLayout());
		pnlSortOrder.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		pnlSortOrder.setLangMessageID("C10016");
		pnlSortOrder.setMaximumSize(new Dimension(180, 45));
		pnlSortOrder.setMinimumSize(new Dimension(180, 45));
		pnlSortOrder.setPreferredSize(new Dimension(180, 45));
		rdoCustomer.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoCustomer);
		// Customer order is the starting sort choice; the sort group has no listeners here.
		rdoCustomer.setSelected(true);
		rdoCustomer.setLangMessageID("C00408");
		rdoCustomer.setMargin(new Insets(0, 0, 0, 0));
		rdoCustomer.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSortOrder.add(rdoCustomer, gridBagConstraints);
		rdoItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoItem);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlSortOrder.add(rdoItem, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(pnlSortOrder, gridBagConstraints);
		pnlUpdateDivision.setLayout(new GridBagLayout());
		pnlUpdateDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(130, 45));
		pnlUpdateDivision.setMinimumSize(new Dimension(130, 45));
		pnlUpdateDivision.setPreferredSize(new Dimension(130, 45));
		// The two update-division check boxes are never set selected here, so both start
		// unchecked.
		chkEntry.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);
		chkApprove.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(pnlUpdateDivision, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		pnlDetail.setMaximumSize(new Dimension(800, 375));
		pnlDetail.setMinimumSize(new Dimension(800, 375));
		pnlDetail.setPreferredSize(new Dimension(800, 375));
		ssJournal.setTabControlNo(16);
		pnlDetail.add(ssJournal);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// The detail panel is the only child with fill BOTH and weights of 1.0, so it takes any
		// extra space in the panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * [検索]ボタン押下の処理です。
	 */
	private void btnSearchActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Moving focus to the button lets the field being edited give up focus first, so Swing
		// runs its input verifier, such as the customer field's, before the controller acts.
		btnSearch.grabFocus();

		// 排他処理
		if (ctrl.checkNew()) {
			// 検索処理
			ctrl.doSearch();
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ドリルダウンボタン押下の処理です。
	 */
	private void btnDrillDownMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Drill-down skips both the focus move and the checkNew gate that the search, Excel,
		// preview and print handlers use.
		ctrl.drillDownPopUp();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excelボタン押下の処理です。
	 */
	private void btnExcelAction() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern as search: take focus, then export only if checkNew returns true.
		btnExcel.grabFocus();

		// 排他処理
		if (ctrl.checkNew()) {
			// Excel出力処理
			ctrl.doExcel();
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * プレビューボタン押下の処理です。
	 */
	private void btnPreviewAction() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same focus-then-checkNew sequence, leading to the controller's preview.
		btnPreview.grabFocus();

		// 排他処理
		if (ctrl.checkNew()) {
			// プレビュー処理
			ctrl.doPreview();
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * [印刷]ボタン押下の処理です。
	 */
	private void btnPrintAction() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Runs only if the hidden print button is made visible or clicked in code; otherwise it
		// follows the same focus and checkNew sequence.
		btnPrint.grabFocus();

		// 排他処理
		if (ctrl.checkNew()) {
			// 印刷処理
			ctrl.doPrint();
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * FocusLostのテンプレートメソッドです。
	 * 
	 * @param argBtnField 対象フィールド
	 * @return 名称設定結果
	 */
	private boolean getTriMstLostFcous(TButtonField argBtnField) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The controller's result is returned unchanged to the customer verifier, and the cursor
		// is restored before it returns.
		boolean b = ctrl.setTriName(argBtnField);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return b;
	}

	/**
	 * 出力形式　変更時処理
	 */
	private void outPutPageChanged() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Delegates to the controller's method of the same name for either output-form radio.
		ctrl.outPutPageChanged();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
