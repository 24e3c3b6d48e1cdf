/*
 * Builds the fixed 800×600 automatic-erasing screen: a top button row, a header of search
 * conditions, a row of three filter combos, the cash-in and bill tables side by side, and a footer
 * of read-only amount fields. The constructor stores the controller, then builds and lays out
 * every component, configures each table and finally calls initPanel. Buttons, field verifiers,
 * filter-combo selections and edits in column 4 of either table all forward to the controller. For
 * each table, default, red "automatic" and blue "manual" style sets for the visible columns are
 * captured into the style arrays after the column styles are installed.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.cell.editors.JCCheckBoxCellEditor;
import com.klg.jclass.cell.renderers.JCCheckBoxCellRenderer;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.table.TAmountCellEditor;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 自動消込処理
 */
public class AR0100AutomaticErasingProcessingPanel extends TPanelBusiness {

	/** 金額入力の最大桁数 */
	private static final int EDIT_MAX_LENGTH = 12;

	/** アプリケーションコントロール */
	protected AR0100AutomaticErasingProcessingPanelCtrl ctrl;
	/** アイテムセットフラグ */
	protected boolean isItemSet = false;
	/**
	 * When true, the three filter-combo handlers ignore selections and do not call
	 * ctrl.filteringBillSpread; it starts false, so selections filter from the start.
	 */
	protected boolean isItemSetFlag;

	/** 通貨小数点桁数 */
	protected int baseDigit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
	/** 入金伝票のテーブルの項目数 */
	public static int cashInColumnSize = 17;
	/** 請求一覧のテーブルの項目数 */
	public static int billColumnSize = 27;
	/** デフォルトスタイル（入金伝票の場合） */
	protected CellStyleModel[] defaCashInModel = new CellStyleModel[11];
	/** 自動消込スタイル（入金伝票の場合） */
	protected CellStyleModel[] autoCashInModel = new CellStyleModel[11];
	/** 手動消込スタイル（入金伝票の場合） */
	protected CellStyleModel[] manuCashInModel = new CellStyleModel[11];
	/** デフォルトスタイル（請求一覧の場合） */
	protected CellStyleModel[] defaBillModel = new CellStyleModel[15];
	/** 自動消込スタイル（請求一覧の場合） */
	protected CellStyleModel[] autoBillModel = new CellStyleModel[15];
	/** 手動消込スタイル（請求一覧の場合） */
	protected CellStyleModel[] manuBillModel = new CellStyleModel[15];
	/** ボタングループ：出力順 */
	ButtonGroup btngrpSortKey;
	/** 自動消込 */
	TButton btnAutomaticErasing;
	/** 手動消込 */
	TButton btnManualErasing;
	/** 検索 */
	TImageButton btnSearch;
	/** 確定 */
	TImageButton btnSettle;
	/** コントロール：絞込条件コンボ 1 */
	TComboBox cmbSqueezeCondition1;
	/** コントロール：絞込条件コンボ 2 */
	TComboBox cmbSqueezeCondition2;
	/** コントロール：絞込条件コンボ 3 */
	TComboBox cmbSqueezeCondition3;
	/** コントロール：チェック:完了 */
	TCheckBox chkErasingFinish;
	/** コントロール：チェック:未消込 */
	TCheckBox chkNotYetErasing;
	/** コントロール：チェック:自動消込キー1 */
	TCheckBox chkAutomaticErasingKey1;
	/** コントロール：チェック:自動消込キー2 */
	TCheckBox chkAutomaticErasingKey2;
	/** コントロール：チェック:自動消込キー3 */
	TCheckBox chkAutomaticErasingKey3;
	/** コントロール：日付 */
	TLabelPopupCalendar dtCashInDueDate;
	/** ラベル：～ */
	TLabel lblFormer;
	/** コントロール：数値 手数料 */
	TLabelNumericField numCommissionAmount;
	/** コントロール：数値 消込額 */
	TLabelNumericField numErasingAmount;
	/** コントロール：数値 消込入金額 */
	TLabelNumericField numErasingCashInAmount;
	/** コントロール：数値 合計 */
	TLabelNumericField numTotal;
	/** コントロール：数値 誤差 */
	TLabelNumericField numDifference;
	/**
	 * Titled panel holding the three automatic-erasing key check boxes, placed right of the
	 * sort-key panel at header gridx 3 and spanning header rows 1 to 4.
	 */
	TPanel pnlAutomaticErasingKey;
	/** コントロール：パネル（一覧表示） */
	TPanel pnlBillData;
	/** コントロール：パネル（ボタン） */
	TPanel pnlButton;
	/** コントロール：パネル（一覧表示） */
	TPanel pnlCashInData;
	/** コントロール：パネル（一覧表示） */
	TPanel pnlDetail;
	/** コントロール：パネル（一覧表示ラベル） */
	TPanel pnlDetailLable;
	/** コントロール：パネル（絞込条件） */
	TPanel pnlDetail2;
	/** コントロール：パネル（消込区分） */
	TPanel pnlErasingDivision;
	/** コントロール：パネル（フッター） */
	TPanel pnlFooter;
	/** コントロール：パネル（ヘッダ） */
	TPanel pnlHeader;
	/** コントロール：パネル（順位） */
	TPanel pnlSortKey;
	/** コントロール：パネル（絞込条件） */
	TPanel pnlSqueezeCondition;
	/** ボタン 出力順 */
	TRadioButton rdoSortKey1;
	/** ボタン 出力順 */
	TRadioButton rdoSortKey2;
	/** ボタン 出力順 */
	TRadioButton rdoSortKey3;
	/** 請求一覧のテーブル */
	TTable ssJournalBillData;
	/** 入金伝票のテーブル */
	TTable ssJournalCashInData;
	/** コントロール：線 */
	JSeparator sprButton;
	/** コントロール：線 */
	JSeparator sprHeaderButton;
	/** コントロール：ラベル（入金伝票） */
	TLabel lblCashInData;
	/** コントロール：ラベル（請求一覧） */
	TLabel lblBillData;
	/** コントロール：コードフィールド 入金伝票番号 */
	TButtonField ctrlCashInAcceptNumber;
	/** コントロール：コードフィールド 計上部門 */
	TButtonField ctrlAppropriateDepartment;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	protected AR0100AutomaticErasingProcessingPanel(AR0100AutomaticErasingProcessingPanelCtrl ctrl) {
		// Stored before any init call because every listener and verifier created in
		// initComponents reads this field when it fires.
		this.ctrl = ctrl;
		// 初期化
		initComponents();
		// Runs after initComponents because it configures ssJournalCashInData, which
		// initComponents creates; its style setup also reads ssJournalBillData's default cell
		// style, so both tables must already exist at this point.
		initCashInTable();
		// Bill table setup follows the same order as the cash-in table: column definitions,
		// styles, edit listener, hidden columns, then the stored style arrays.
		initBillDataTable();
		// Called last, once every component and both tables are configured.
		initPanel();
	}

	/**
	 * 画面部品を初期化する
	 */
	private void initComponents() {
		// Every component is created before any layout or wiring, so the listeners and verifiers
		// below may refer to any field without finding it null.
		btngrpSortKey = new ButtonGroup();
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnSettle = new TImageButton(IconType.SETTLE);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnAutomaticErasing = new TButton();
		pnlHeader = new TPanel();
		ctrlCashInAcceptNumber = new TButtonField();
		dtCashInDueDate = new TLabelPopupCalendar();
		pnlErasingDivision = new TPanel();
		chkErasingFinish = new TCheckBox();
		chkNotYetErasing = new TCheckBox();
		lblFormer = new TLabel();
		pnlSortKey = new TPanel();
		rdoSortKey1 = new TRadioButton();
		rdoSortKey2 = new TRadioButton();
		rdoSortKey3 = new TRadioButton();
		pnlAutomaticErasingKey = new TPanel();
		chkAutomaticErasingKey1 = new TCheckBox();
		chkAutomaticErasingKey2 = new TCheckBox();
		chkAutomaticErasingKey3 = new TCheckBox();
		sprHeaderButton = new JSeparator();
		ctrlAppropriateDepartment = new TButtonField();
		pnlDetail = new TPanel();
		pnlDetailLable = new TPanel();
		pnlDetail2 = new TPanel();
		pnlCashInData = new TPanel();
		ssJournalCashInData = new TTable();
		pnlBillData = new TPanel();
		ssJournalBillData = new TTable();
		pnlSqueezeCondition = new TPanel();
		cmbSqueezeCondition1 = new TComboBox();
		lblCashInData = new TLabel();
		lblBillData = new TLabel();
		btnManualErasing = new TButton();
		cmbSqueezeCondition2 = new TComboBox();
		cmbSqueezeCondition3 = new TComboBox();
		pnlFooter = new TPanel();
		numErasingCashInAmount = new TLabelNumericField();
		numTotal = new TLabelNumericField();
		numCommissionAmount = new TLabelNumericField();
		numErasingAmount = new TLabelNumericField();
		numDifference = new TLabelNumericField();

		// The panel and each sub-panel below set equal minimum, preferred and maximum sizes, which
		// fixes their dimensions inside the GridBagLayout.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(130, 25));
		btnSettle.setMinimumSize(new Dimension(130, 25));
		btnSettle.setPreferredSize(new Dimension(130, 25));
		// Tab control numbers set the focus order: header fields 1 to 11, filter combos 12 to 14,
		// manual erasing 15, the cash-in and bill tables 16 and 17, then search 18, automatic
		// erasing 19 and settle 20, even though search is laid out first.
		btnSettle.setTabControlNo(20);
		// Settle starts disabled, as do automatic erasing, manual erasing and the three filter
		// combos; on a fresh screen search is the only enabled action, and nothing in this class
		// enables the others.
		btnSettle.setEnabled(false);
		// Function-key shortcuts on this screen are F1 search, F6 automatic erasing, F7 manual
		// erasing and F8 settle.
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.settle();
			}
		});
		// Button row order left to right is search at gridx 0, automatic erasing at gridx 1 and
		// settle at gridx 3; no component in this row uses gridx 2.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(130, 25));
		btnSearch.setMinimumSize(new Dimension(130, 25));
		btnSearch.setPreferredSize(new Dimension(130, 25));
		btnSearch.setTabControlNo(18);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Search goes straight to the controller; the panel keeps no search state of its
				// own.
				ctrl.doSearch();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnAutomaticErasing.setLangMessageID("C00219");
		btnAutomaticErasing.setMaximumSize(new Dimension(130, 25));
		btnAutomaticErasing.setMinimumSize(new Dimension(130, 25));
		btnAutomaticErasing.setPreferredSize(new Dimension(130, 25));
		btnAutomaticErasing.setTabControlNo(19);
		btnAutomaticErasing.setEnabled(false);
		btnAutomaticErasing.setShortcutKey(KeyEvent.VK_F6);
		btnAutomaticErasing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The button calls ctrl.doAutoErasingCheck; this panel never calls any other
				// automatic-erasing method.
				ctrl.doAutoErasingCheck();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnAutomaticErasing, gridBagConstraints);

		// pnlButton is added with default RELATIVE constraints as the first child, so it takes the
		// top cell; the header, filter row, tables and footer follow at gridy 1, 2, 3 and 4.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(800, 134));
		pnlHeader.setMinimumSize(new Dimension(800, 134));
		pnlHeader.setPreferredSize(new Dimension(800, 134));

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// A gridwidth of 11 lets the separator span the whole header grid, whose widest row uses
		// only columns 0 to 3.
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(sprButton, gridBagConstraints);

		// The cash-in number field reserves no notice area (size 0), while the department field
		// below reserves 150 px for one.
		ctrlCashInAcceptNumber.setButtonSize(85);
		ctrlCashInAcceptNumber.setFieldSize(120);
		// Both code fields turn IME input off and cap entry at 10 characters.
		ctrlCashInAcceptNumber.setImeMode(false);
		ctrlCashInAcceptNumber.setLangMessageID("C02438");
		ctrlCashInAcceptNumber.setMaxLength(10);
		ctrlCashInAcceptNumber.setNoticeSize(0);
		ctrlCashInAcceptNumber.setTabControlNo(1);
		// Validates only when the user actually changed the value and the field is editable; an
		// unchanged or read-only value passes at once, so leaving the field without editing never
		// triggers ctrl.isExistCashInAcceptNumber, whose boolean otherwise becomes the verifier's
		// result.
		ctrlCashInAcceptNumber.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (ctrlCashInAcceptNumber.isValueChanged() && ctrlCashInAcceptNumber.getField().isEditable()) {
					return ctrl.isExistCashInAcceptNumber();
				} else {
					return true;
				}
			}
		});
		ctrlCashInAcceptNumber.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown for as long as showCashInAcceptNumberDialog runs and is
				// reset to the default once it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.showCashInAcceptNumberDialog();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlCashInAcceptNumber, gridBagConstraints);

		// The due date sits in header row 2 with lblFormer placed right after it at gridx 1.
		dtCashInDueDate.setLabelHAlignment(3);
		dtCashInDueDate.setLabelSize(85);
		dtCashInDueDate.setLangMessageID("C01273");
		dtCashInDueDate.setTabControlNo(2);
		dtCashInDueDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtCashInDueDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 01, 01));
		dtCashInDueDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(dtCashInDueDate, gridBagConstraints);

		lblFormer.setLangMessageID("C00008");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(lblFormer, gridBagConstraints);

		// pnlErasingDivision gets its layout here but is only filled with its check boxes after
		// the department field is placed in the header.
		pnlErasingDivision.setLayout(new GridBagLayout());
		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setFieldSize(120);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setNoticeSize(150);
		ctrlAppropriateDepartment.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlAppropriateDepartment, gridBagConstraints);

		// Titled group for two erasing-state check boxes; not-yet-erased sits at gridx 1 with tab
		// 4, left of and before finished at gridx 2 with tab 5, and only not-yet-erased starts
		// checked.
		pnlErasingDivision.setLangMessageID("C01173");
		pnlErasingDivision.setMaximumSize(new Dimension(200, 50));
		pnlErasingDivision.setMinimumSize(new Dimension(200, 50));
		pnlErasingDivision.setPreferredSize(new Dimension(200, 50));

		chkErasingFinish.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkErasingFinish.setLangMessageID("C10125");
		chkErasingFinish.setMargin(new Insets(0, 0, 0, 0));
		chkErasingFinish.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlErasingDivision.add(chkErasingFinish, gridBagConstraints);

		chkNotYetErasing.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkNotYetErasing.setLangMessageID("C01319");
		chkNotYetErasing.setMargin(new Insets(0, 0, 0, 0));
		chkNotYetErasing.setTabControlNo(4);
		chkNotYetErasing.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlErasingDivision.add(chkNotYetErasing, gridBagConstraints);

		// Placed under the department field at header row 4 and anchored to the bottom of its
		// cell.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlHeader.add(pnlErasingDivision, gridBagConstraints);

		// Sort-key panel: all three radio buttons join btngrpSortKey, so selecting one clears the
		// others, and the first one starts selected.
		pnlSortKey.setLayout(new GridBagLayout());
		pnlSortKey.setLangMessageID("C10015");
		pnlSortKey.setMaximumSize(new Dimension(240, 90));
		pnlSortKey.setMinimumSize(new Dimension(240, 90));
		pnlSortKey.setPreferredSize(new Dimension(240, 90));

		rdoSortKey1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortKey.add(rdoSortKey1);
		rdoSortKey1.setSelected(true);
		rdoSortKey1.setLangMessageID("C10134");
		rdoSortKey1.setMargin(new Insets(0, 0, 0, 0));
		rdoSortKey1.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 20);
		pnlSortKey.add(rdoSortKey1, gridBagConstraints);

		rdoSortKey2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortKey.add(rdoSortKey2);
		rdoSortKey2.setLangMessageID("C10108");
		rdoSortKey2.setMargin(new Insets(0, 0, 0, 0));
		rdoSortKey2.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 20);
		pnlSortKey.add(rdoSortKey2, gridBagConstraints);

		rdoSortKey3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortKey.add(rdoSortKey3);
		rdoSortKey3.setLangMessageID("C10043");
		rdoSortKey3.setMargin(new Insets(0, 0, 0, 0));
		rdoSortKey3.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 20);
		pnlSortKey.add(rdoSortKey3, gridBagConstraints);

		// gridheight 4 makes the sort panel span header rows 1 to 4, beside the number, date,
		// department and erasing-state rows on its left.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlHeader.add(pnlSortKey, gridBagConstraints);

		// All three automatic-erasing key check boxes start selected, with tab numbers 9 to 11
		// following the sort keys' 6 to 8.
		pnlAutomaticErasingKey.setLayout(new GridBagLayout());
		pnlAutomaticErasingKey.setLangMessageID("C10136");
		pnlAutomaticErasingKey.setMaximumSize(new Dimension(155, 90));
		pnlAutomaticErasingKey.setMinimumSize(new Dimension(155, 90));
		pnlAutomaticErasingKey.setPreferredSize(new Dimension(155, 90));

		chkAutomaticErasingKey1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAutomaticErasingKey1.setLangMessageID("C10133");
		chkAutomaticErasingKey1.setMargin(new Insets(0, 0, 0, 0));
		chkAutomaticErasingKey1.setTabControlNo(9);
		chkAutomaticErasingKey1.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlAutomaticErasingKey.add(chkAutomaticErasingKey1, gridBagConstraints);

		chkAutomaticErasingKey2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAutomaticErasingKey2.setLangMessageID("C10044");
		chkAutomaticErasingKey2.setMargin(new Insets(0, 0, 0, 0));
		chkAutomaticErasingKey2.setTabControlNo(10);
		chkAutomaticErasingKey2.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlAutomaticErasingKey.add(chkAutomaticErasingKey2, gridBagConstraints);

		chkAutomaticErasingKey3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAutomaticErasingKey3.setLangMessageID("C01268");
		chkAutomaticErasingKey3.setMargin(new Insets(0, 0, 0, 0));
		chkAutomaticErasingKey3.setTabControlNo(11);
		chkAutomaticErasingKey3.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlAutomaticErasingKey.add(chkAutomaticErasingKey3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeader.add(pnlAutomaticErasingKey, gridBagConstraints);

		// Second separator closes the header at row 5, below both titled panels.
		sprHeaderButton.setMaximumSize(new Dimension(800, 3));
		sprHeaderButton.setMinimumSize(new Dimension(800, 3));
		sprHeaderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(sprHeaderButton, gridBagConstraints);

		// The header is the second row of the panel's grid, directly under the button row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		// Detail panel: a label row across both columns, then the cash-in table on the left at
		// gridx 0 and the bill table on the right at gridx 1, each in a fixed 385×308 box.
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 333));
		pnlDetail.setMinimumSize(new Dimension(800, 333));
		pnlDetail.setPreferredSize(new Dimension(800, 333));

		// Label row order is cash-in caption, manual-erasing button, bill caption; the 100 px
		// inner insets on the captions keep them apart from the button.
		pnlDetailLable.setLayout(new GridBagLayout());
		pnlDetailLable.setMaximumSize(new Dimension(800, 25));
		pnlDetailLable.setMinimumSize(new Dimension(800, 25));
		pnlDetailLable.setPreferredSize(new Dimension(800, 25));

		lblCashInData.setLangMessageID("C10318");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 20, 5, 100);
		pnlDetailLable.add(lblCashInData, gridBagConstraints);

		lblBillData.setLangMessageID("C10319");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 100, 5, 20);
		pnlDetailLable.add(lblBillData, gridBagConstraints);

		// Manual erasing lives in the label row between the two tables rather than in the top
		// button row, and like the other erasing buttons it starts disabled.
		btnManualErasing.setLangMessageID("C10115");
		btnManualErasing.setMaximumSize(new Dimension(130, 20));
		btnManualErasing.setMinimumSize(new Dimension(130, 20));
		btnManualErasing.setPreferredSize(new Dimension(130, 20));
		btnManualErasing.setTabControlNo(15);
		btnManualErasing.setEnabled(false);
		btnManualErasing.setShortcutKey(KeyEvent.VK_F7);
		btnManualErasing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.doManualErasing();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetailLable.add(btnManualErasing, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		pnlDetail.add(pnlDetailLable, gridBagConstraints);
		pnlCashInData.setLayout(new BoxLayout(pnlCashInData, BoxLayout.X_AXIS));

		pnlCashInData.setMaximumSize(new Dimension(385, 308));
		pnlCashInData.setMinimumSize(new Dimension(385, 308));
		pnlCashInData.setPreferredSize(new Dimension(385, 308));

		ssJournalCashInData.setTabControlNo(16);
		// setAllCheck(false) is applied only to the cash-in table; the bill table keeps the TTable
		// default.
		ssJournalCashInData.setAllCheck(false);
		// The first 2 cash-in columns stay in view when scrolling sideways; the bill table below
		// freezes its first 3.
		ssJournalCashInData.setFrozenColumns(2);
		pnlCashInData.add(ssJournalCashInData);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail.add(pnlCashInData, gridBagConstraints);

		pnlBillData.setLayout(new BoxLayout(pnlBillData, BoxLayout.X_AXIS));

		pnlBillData.setMaximumSize(new Dimension(385, 308));
		pnlBillData.setMinimumSize(new Dimension(385, 308));
		pnlBillData.setPreferredSize(new Dimension(385, 308));

		ssJournalBillData.setTabControlNo(17);
		ssJournalBillData.setFrozenColumns(3);
		pnlBillData.add(ssJournalBillData);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail.add(pnlBillData, gridBagConstraints);

		// pnlDetail is the only child of this panel given fill and weights, so it alone takes any
		// spare space; it sits at gridy 3, below the filter row at gridy 2 even though that row is
		// added afterward.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		// Filter row: combo 1 is pushed 305 px in from the left and spans gridx 1 to 4, combo 2
		// sits at gridx 5, and combo 3, added with default RELATIVE constraints, follows the
		// previously added combo.
		pnlDetail2.setLayout(new GridBagLayout());
		pnlDetail2.setMaximumSize(new Dimension(800, 30));
		pnlDetail2.setMinimumSize(new Dimension(800, 30));
		pnlDetail2.setPreferredSize(new Dimension(800, 30));

		pnlSqueezeCondition.setLayout(new GridBagLayout());
		pnlSqueezeCondition.setMaximumSize(new Dimension(800, 25));
		pnlSqueezeCondition.setMinimumSize(new Dimension(800, 25));
		pnlSqueezeCondition.setPreferredSize(new Dimension(800, 25));

		cmbSqueezeCondition1.setMaximumSize(new Dimension(130, 20));
		cmbSqueezeCondition1.setMinimumSize(new Dimension(130, 20));
		cmbSqueezeCondition1.setPreferredSize(new Dimension(130, 20));
		cmbSqueezeCondition1.setTabControlNo(12);
		cmbSqueezeCondition1.setEnabled(false);
		// Each combo forwards its ItemEvents to a handler at the end of this class; all three
		// handlers apply the same rule before calling the controller.
		cmbSqueezeCondition1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				ctrlSqueezeCondition1ItemListener(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 305, 0, 0);
		pnlSqueezeCondition.add(cmbSqueezeCondition1, gridBagConstraints);

		cmbSqueezeCondition2.setMaximumSize(new Dimension(130, 20));
		cmbSqueezeCondition2.setMinimumSize(new Dimension(130, 20));
		cmbSqueezeCondition2.setPreferredSize(new Dimension(130, 20));
		cmbSqueezeCondition2.setTabControlNo(13);
		cmbSqueezeCondition2.setEnabled(false);
		cmbSqueezeCondition2.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cmbSqueezeCondition2ItemListener(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlSqueezeCondition.add(cmbSqueezeCondition2, gridBagConstraints);

		cmbSqueezeCondition3.setMaximumSize(new Dimension(130, 20));
		cmbSqueezeCondition3.setMinimumSize(new Dimension(130, 20));
		cmbSqueezeCondition3.setPreferredSize(new Dimension(130, 20));
		cmbSqueezeCondition3.setTabControlNo(14);
		cmbSqueezeCondition3.setEnabled(false);
		cmbSqueezeCondition3.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cmbSqueezeCondition3ItemListener(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlSqueezeCondition.add(cmbSqueezeCondition3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail2.add(pnlSqueezeCondition, gridBagConstraints);

		// The filter row is row 2 of the panel's grid, between the header and the tables.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		// Footer: five amount fields, with erasing cash-in amount and total on the left,
		// commission added next with default constraints, and erasing amount and difference at
		// gridx 3; every one starts at "0".
		pnlFooter.setLayout(new GridBagLayout());
		pnlFooter.setMaximumSize(new Dimension(800, 60));
		pnlFooter.setMinimumSize(new Dimension(800, 60));
		pnlFooter.setPreferredSize(new Dimension(800, 60));

		// Each footer field is set non-editable yet field-enabled, with tab control -1 and tabbing
		// disabled, so focus skips it.
		numErasingCashInAmount.setEditable(false);
		numErasingCashInAmount.setFieldEnabled(true);
		numErasingCashInAmount.setFieldHAlignment(2);
		numErasingCashInAmount.setFieldSize(135);
		numErasingCashInAmount.setLabelSize(90);
		numErasingCashInAmount.setLangMessageID("C10127");
		// Max length 17 and this numeric format with grouping and up to four decimals are repeated
		// identically for all five footer fields.
		numErasingCashInAmount.setMaxLength(17);
		numErasingCashInAmount.setNumericFormat("#,###,###,###,###.####");
		numErasingCashInAmount.setTabControlNo(-1);
		numErasingCashInAmount.setTabEnabled(false);
		numErasingCashInAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlFooter.add(numErasingCashInAmount, gridBagConstraints);

		numTotal.setEditable(false);
		numTotal.setFieldEnabled(true);
		numTotal.setFieldHAlignment(2);
		numTotal.setFieldSize(135);
		numTotal.setLabelSize(90);
		numTotal.setLangMessageID("C00165");
		numTotal.setMaxLength(17);
		numTotal.setNumericFormat("#,###,###,###,###.####");
		numTotal.setTabControlNo(-1);
		numTotal.setTabEnabled(false);
		numTotal.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 10, 0);
		pnlFooter.add(numTotal, gridBagConstraints);

		numCommissionAmount.setEditable(false);
		numCommissionAmount.setFieldEnabled(true);
		numCommissionAmount.setFieldHAlignment(2);
		numCommissionAmount.setFieldSize(135);
		numCommissionAmount.setLabelHAlignment(3);
		numCommissionAmount.setLabelSize(60);
		numCommissionAmount.setLangMessageID("C10116");
		numCommissionAmount.setMaxLength(17);
		numCommissionAmount.setNumericFormat("#,###,###,###,###.####");
		numCommissionAmount.setTabControlNo(-1);
		numCommissionAmount.setTabEnabled(false);
		numCommissionAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlFooter.add(numCommissionAmount, gridBagConstraints);

		numErasingAmount.setEditable(false);
		numErasingAmount.setFieldEnabled(true);
		numErasingAmount.setFieldHAlignment(2);
		numErasingAmount.setFieldSize(135);
		numErasingAmount.setLabelSize(80);
		numErasingAmount.setLangMessageID("C10126");
		numErasingAmount.setMaxLength(17);
		numErasingAmount.setNumericFormat("#,###,###,###,###.####");
		numErasingAmount.setTabControlNo(-1);
		numErasingAmount.setTabEnabled(false);
		numErasingAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 40, 0, 90);
		pnlFooter.add(numErasingAmount, gridBagConstraints);

		numDifference.setEditable(false);
		numDifference.setFieldEnabled(true);
		numDifference.setFieldHAlignment(2);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(80);
		numDifference.setLangMessageID("C00191");
		numDifference.setMaxLength(17);
		numDifference.setNumericFormat("#,###,###,###,###.####");
		numDifference.setTabControlNo(-1);
		numDifference.setTabEnabled(false);
		numDifference.setValue("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 40, 10, 90);
		pnlFooter.add(numDifference, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlFooter, gridBagConstraints);

		// The department listeners are attached only after the whole layout is built; the button
		// opens the department search through the controller.
		ctrlAppropriateDepartment.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.showBmnSearchDialog();
			}
		});
		// Same rule as the cash-in number verifier, written as early returns: an unchanged or
		// non-editable value passes, otherwise the boolean from ctrl.setBmnName decides whether
		// the entry is accepted.
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateDepartment.isValueChanged()) {
					return true;
				}

				if (!ctrlAppropriateDepartment.getField().isEditable()) {
					return true;
				}

				return ctrl.setBmnName();
			}
		});
	}

	/**
	 * 入金伝票のテーブルを初期化する
	 */
	protected void initCashInTable() {
		// Seventeen caption IDs, one per column, matching cashInColumnSize; the first entry is
		// empty and index 11 shares its ID with the header's cash-in number field.
		String[] CashIncolumnLabelMessageIDs = { "", "C10387", "C10133", "C10388", "C10116", "C01579", "C01879",
			"C02145", "C10206", "C10207", "C00786", "C02438", "C01599", "C10115", "C00219", "C10116", "C10386" };
		// Widths pair with the captions by index, so both arrays must keep the same length as the
		// column count.
		int[] CashIncolumnWidths = { 2, 3, 11, 9, 9, 6, 9, 17, 8, 8, 7, 10, 6, 6, 6, 13, 5 };

		ssJournalCashInData.initSpreadSheet(CashIncolumnLabelMessageIDs, CashIncolumnWidths);
		ssJournalCashInData.setSelectionPolicy(1);
		ssJournalCashInData.setHorizSBPosition(1);
		ssJournalCashInData.setVertSBPosition(1);
		// Styles are installed before columns are hidden and before stockCashInCellStyle copies
		// them, so the stored arrays capture the final column styles.
		setupCashInSpreadStyle();
		// Only column 4, the amount column carrying TAmountCellEditor, reports edits, passing the
		// edited row index to ctrl.editedCashInSpread; edits in any other column are ignored here.
		ssJournalCashInData.addEditCellListener(new JCEditCellAdapter() {
			public void afterEditCell(JCEditCellEvent evt) {
				int row = evt.getRow();
				int column = evt.getColumn();
				switch (column) {
					case 4:
						ctrl.editedCashInSpread(row);
						break;
					default:
						break;
				}
			}
		});
		// Hides columns 11 to 16: with cashInColumnSize 17 that is 6 columns, leaving columns 0 to
		// 10 visible, which are exactly the 11 columns whose styles stockCashInCellStyle stores.
		// Because cashInColumnSize is public static and not final, changing it moves the end of
		// this loop.
		for (int i = 11; i < cashInColumnSize; i++) {
			ssJournalCashInData.setColumnHidden(i, true);
		}
		// Runs last so it captures the styles after every column setting above is done.
		stockCashInCellStyle();
	}

	/**
	 * スタイル作成（入金伝票のテーブル）
	 */
	protected void setupCashInSpreadStyle() {
		// Modelの取得
		CellStyleModel defaultStyle = ssJournalBillData.getDefaultCellStyle();

		// チェックボックス
		JCCellStyle checkboxStyle = new JCCellStyle(defaultStyle);
		// Rendererの設定
		JCCheckBoxCellRenderer checkboxRenderer = new JCCheckBoxCellRenderer();
		// Alignment values follow SwingConstants: 0 centers, 2 left-aligns and 4 right-aligns, as
		// used by every style in both setup methods.
		checkboxRenderer.setHorizontalAlignment(0);
		checkboxStyle.setCellRenderer(checkboxRenderer);
		// Editorの設定
		JCCheckBoxCellEditor checkboxEditor = new JCCheckBoxCellEditor();
		checkboxEditor.setHorizontalAlignment(0);
		checkboxStyle.setCellEditor(checkboxEditor);
		// チェックボックス（編集不可）
		JCCellStyle checkboxStyle1 = (JCCellStyle) checkboxStyle.clone();
		checkboxStyle1.setEditable(false);
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 0, checkboxStyle);
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 1, checkboxStyle1);

		// 中央寄せ
		CellStyleModel centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		centerStyle.setEditable(false);
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 5, centerStyle);

		// 右寄せ
		CellStyleModel rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(4);
		rightStyle.setEditable(false);
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 3, rightStyle);

		// 右寄せ（金額エディタ付き）
		CellStyleModel rightEditStyle = new JCCellStyle(defaultStyle);
		// Column 4 is non-editable by default even though it has an amount editor built from
		// EDIT_MAX_LENGTH and baseDigit; the clones in manuCashInModel are where column 4 becomes
		// editable.
		rightEditStyle.setHorizontalAlignment(4);
		rightEditStyle.setEditable(false);
		// Editorの設定
		rightEditStyle.setCellEditor(new TAmountCellEditor(ssJournalCashInData, EDIT_MAX_LENGTH, baseDigit, true));
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 4, rightEditStyle);

		// 左寄せ（編集不可）
		CellStyleModel leftNoEditStyle = new JCCellStyle(defaultStyle);
		// The left-aligned read-only style covers columns 2 and 6 to 10; with the styles above,
		// each visible column 0 to 10 gets an explicit style.
		leftNoEditStyle.setHorizontalAlignment(2);
		leftNoEditStyle.setEditable(false);
		// テーブルに設定
		ssJournalCashInData.setCellStyle(-997, 2, leftNoEditStyle);
		ssJournalCashInData.setCellStyle(-997, 6, leftNoEditStyle);
		ssJournalCashInData.setCellStyle(-997, 9, leftNoEditStyle);
		ssJournalCashInData.setCellStyle(-997, 10, leftNoEditStyle);
		ssJournalCashInData.setCellStyle(-997, 7, leftNoEditStyle);
		ssJournalCashInData.setCellStyle(-997, 8, leftNoEditStyle);
		
	}

	/**
	 * 入金伝票のテーブルスタイルを作成する
	 */
	private void stockCashInCellStyle() {
		// Loops over the 11 visible columns and must run after setupCashInSpreadStyle, so that
		// getCellStyle returns the configured styles rather than defaults.
		for (int i = 0; i < 11; i++) {
			defaCashInModel[i] = ssJournalCashInData.getCellStyle(-997, i);
			// Each column gets two clones of its default: a red automatic one in which columns 1
			// and 4 are read-only, and a blue manual one in which columns 1 and 4 are editable;
			// every other column keeps the default's editability and changes only color.
			CellStyleModel auto = (CellStyleModel) defaCashInModel[i].clone();
			// The defaults for columns 1 and 4 are already non-editable, so this branch changes
			// nothing today; it keeps them locked if those defaults become editable.
			if (i == 1) {
				auto.setEditable(false);
			} else if (i == 4) {
				auto.setEditable(false);
			}
			auto.setForeground(Color.RED);
			autoCashInModel[i] = auto;
			// Example for column 4: the default is read-only, the red automatic copy stays
			// read-only, and the blue manual copy turns editable.
			CellStyleModel manual = (CellStyleModel) defaCashInModel[i].clone();
			if (i == 1) {
				manual.setEditable(true);
			} else if (i == 4) {
				manual.setEditable(true);
			}
			manual.setForeground(Color.BLUE);
			manuCashInModel[i] = manual;
		}
	}

	/**
	 * 請求一覧のテーブルを初期化する
	 */
	protected void initBillDataTable() {
		// Twenty-seven caption IDs matching billColumnSize; some IDs repeat, such as index 4 at
		// index 24 and index 17 at index 25.
		String[] BillDatacolumnLabelMessageIDs = { "", "C10133", "C00830", "C10381", "C10126", "C01273", "C10389",
			"C00786", "C01708", "C00599", "C00605", "C01588", "C00700", "C00664", "C10390", "C00571", "C00572",
			"C02438", "C01599", "C10224", "C10115", "C00219", "C00602", "C00603", "C10126", "C02438", "C00436" };
		// Width count also equals 27; captions and widths must change together.
		int[] BillDatacolumnWidths = { 2, 7, 8, 9, 9, 6, 11, 7, 11, 6, 12, 4, 11, 10, 14, 10, 10, 10, 6, 6, 6, 6, 10,10, 13,  10, 5 };

		ssJournalBillData.initSpreadSheet(BillDatacolumnLabelMessageIDs, BillDatacolumnWidths);
		ssJournalBillData.setHorizSBPosition(1);
		ssJournalBillData.setVertSBPosition(1);
		ssJournalBillData.setSelectionPolicy(1);
		setupBillSpreadStyle();
		// As with the cash-in table, only column 4 edits reach the controller, through
		// ctrl.editedBillSpread with the row index.
		ssJournalBillData.addEditCellListener(new JCEditCellAdapter() {
			public void afterEditCell(JCEditCellEvent evt) {
				int row = evt.getRow();
				int column = evt.getColumn();
				switch (column) {
					case 4:
						ctrl.editedBillSpread(row);
						break;
					default:
						break;
				}
			}
		});
		// Hides columns 15 to 26, which is 12 of the 27, leaving columns 0 to 14 visible, the same
		// 15 columns stockBillCellStyle stores.
		for (int i = 15; i < billColumnSize; i++) {
			ssJournalBillData.setColumnHidden(i, true);
		}
		stockBillCellStyle();
	}

	/**
	 * スタイル作成（請求一覧のテーブル）
	 */
	protected void setupBillSpreadStyle() {
		// Modelの取得
		CellStyleModel defaultStyle = ssJournalBillData.getDefaultCellStyle();

		// チェックボックス
		JCCellStyle checkboxStyle = new JCCellStyle(defaultStyle);
		// Rendererの設定
		JCCheckBoxCellRenderer checkboxRenderer = new JCCheckBoxCellRenderer();
		// The bill check-box column 0 stays editable; unlike the cash-in table there is no second,
		// read-only check-box column.
		checkboxRenderer.setHorizontalAlignment(0);
		checkboxStyle.setCellRenderer(checkboxRenderer);
		// Editorの設定
		JCCheckBoxCellEditor checkboxEditor = new JCCheckBoxCellEditor();
		checkboxEditor.setHorizontalAlignment(0);
		checkboxStyle.setCellEditor(checkboxEditor);
		// テーブルに設定
		ssJournalBillData.setCellStyle(-997, 0, checkboxStyle);

		// 中央寄せ
		CellStyleModel centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		centerStyle.setEditable(false);
		// テーブルに設定
		ssJournalBillData.setCellStyle(-997, 5, centerStyle);
		// The center style is shared by columns 5 and 9, and the right style below by columns 3
		// and 11.
		ssJournalBillData.setCellStyle(-997, 9, centerStyle);

		// 右寄せ
		CellStyleModel rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(4);
		rightStyle.setEditable(false);
		// テーブルに設定
		ssJournalBillData.setCellStyle(-997, 3, rightStyle);
		ssJournalBillData.setCellStyle(-997, 11, rightStyle);

		// 右寄せ（金額エディタ付き）
		CellStyleModel rightEditStyle = new JCCellStyle(defaultStyle);
		rightEditStyle.setHorizontalAlignment(4);
		rightEditStyle.setEditable(false);
		// Editorの設定
		rightEditStyle.setCellEditor(new TAmountCellEditor(ssJournalBillData, EDIT_MAX_LENGTH, baseDigit, true));
		// テーブルに設定
		ssJournalBillData.setCellStyle(-997, 4, rightEditStyle);

		// 編集不可
		CellStyleModel noEditStyle = new JCCellStyle(defaultStyle);
		// noEditStyle only turns off editing and keeps the default alignment; it covers columns 1,
		// 2, 6, 7, 8 and 10, and the loop below adds every column from 12 on.
		noEditStyle.setEditable(false);
		// テーブルに設定
		ssJournalBillData.setCellStyle(-997, 1, noEditStyle);
		ssJournalBillData.setCellStyle(-997, 2, noEditStyle);
		ssJournalBillData.setCellStyle(-997, 6, noEditStyle);
		ssJournalBillData.setCellStyle(-997, 7, noEditStyle);
		ssJournalBillData.setCellStyle(-997, 8, noEditStyle);
		ssJournalBillData.setCellStyle(-997, 10, noEditStyle);

		// Runs up to billColumnSize, so it styles the hidden columns 15 to 26 as well as the
		// visible 12 to 14, 15 columns in all.
		for (int i = 12; i < billColumnSize; i++) {
			ssJournalBillData.setCellStyle(-997, i, noEditStyle);
		}

	}

	/**
	 * 請求一覧のテーブルスタイルを作成する
	 */
	private void stockBillCellStyle() {
		// Stores the 15 visible columns and must run after setupBillSpreadStyle, for the same
		// reason as the cash-in version.
		for (int i = 0; i < 15; i++) {
			defaBillModel[i] = ssJournalBillData.getCellStyle(-997, i);
			CellStyleModel auto = (CellStyleModel) defaBillModel[i].clone();

			// Here the automatic copy locks the check-box column 0 and column 4, and the manual
			// copy unlocks them, whereas the cash-in models switch columns 1 and 4. Example: bill
			// column 0 is editable by default, read-only in red and editable in blue.
			if (i == 0) {
				auto.setEditable(false);
			} else if (i == 4) {
				auto.setEditable(false);
			}
			// Besides column 0 and 4 editability, the only difference between the three bill style
			// sets is foreground color: default, red or blue.
			auto.setForeground(Color.RED);
			autoBillModel[i] = auto;

			CellStyleModel manual = (CellStyleModel) defaBillModel[i].clone();
			if (i == 0) {
				manual.setEditable(true);
			} else if (i == 4) {
				manual.setEditable(true);
			}
			manual.setForeground(Color.BLUE);
			manuBillModel[i] = manual;
		}
	}

	/**
	 * 絞込条件3のコンボボックスの選択時変更イベント発動
	 * 
	 * @param evt
	 * @return イベントの状態（選択・未選択）
	 */
	protected int cmbSqueezeCondition3ItemListener(java.awt.event.ItemEvent evt) {
		// Swing sends a DESELECTED event for the old item and a SELECTED event for the new one;
		// acting only on SELECTED runs the filter once per change.
		if (evt.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
			// While isItemSetFlag is true the selection is accepted without filtering.
			if (!isItemSetFlag) {
				ctrl.filteringBillSpread();
			}
		}
		// The returned state change is ignored by the anonymous listener that calls this method.
		return evt.getStateChange();
	}

	/**
	 * 絞込条件2のコンボボックスの選択時変更イベント発動
	 * 
	 * @param evt
	 * @return イベントの状態（選択・未選択）
	 */
	private int cmbSqueezeCondition2ItemListener(ItemEvent evt) {
		// Same logic as the condition 3 handler; the three handlers differ only in visibility,
		// with conditions 1 and 2 private and condition 3 protected.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			if (!isItemSetFlag) {
				ctrl.filteringBillSpread();
			}
		}
		return evt.getStateChange();
	}

	/**
	 * 絞込条件1のコンボボックスの選択時変更イベント発動
	 * 
	 * @param evt
	 * @return イベントの状態（選択・未選択）
	 */
	private int ctrlSqueezeCondition1ItemListener(ItemEvent evt) {
		// Any selection in combo 1, like combos 2 and 3, leads to the same
		// ctrl.filteringBillSpread call, so the controller cannot tell from this panel which combo
		// changed.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			if (!isItemSetFlag) {
				ctrl.filteringBillSpread();
			}
		}
		return evt.getStateChange();
	}
}
