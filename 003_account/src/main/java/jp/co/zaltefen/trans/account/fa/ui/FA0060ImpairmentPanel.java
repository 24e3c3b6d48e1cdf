/*
 * Builds the fixed-asset impairment entry screen in GridBagLayout rows 0 to 3 of a fixed 800x600
 * panel: a button row (search, modify, delete, execute), a separator, an input panel and an asset
 * table. Each button, radio button and input verifier only forwards to a matching method of
 * FA0060ImpairmentPanelCtrl; the panel itself holds no screen logic and exposes its controls as
 * public fields. The table's 18 data-source columns follow the SC enum order, and the label and
 * width arrays in initSpreadSheet are indexed the same way. The constructor stores the controller,
 * builds everything, and only then calls initPanel.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 固定資産 減損入力画面
 */
public class FA0060ImpairmentPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 列挙 */
	public enum SC {
		/** 資産番号 */
		assetUtitNo,
		/** 資産名称 */
		assetName,
		/** 取得価額 */
		acqCost,
		/** 現在未償却残高 */
		nowAmount,
		/** 評価額 */
		valueAmount,
		/** 減損損失 */
		gensonAmount,
		/** 残存価額 */
		salvageAmount,
		/** 償却方法 */
		deprMethod,
		/** 耐用年数 */
		estimatedLife,
		/** 償却率 */
		deprRate,
		/** 減損後耐用年数 */
		estimatedLifeAfter,
		/** 減損後償却率 */
		deprRateAfter,
		/** 減損後残存価額 */
		salvageAmountAfter,
		/** 資産番号 */
		assetNo,
		/** 資産枝番 */
		assetSubNo,
		/** 取得年度 */
		acqNendo,
		/** 償却方法(区分) */
		deprMethodInt,
		/** 取得日 */
		acqDate
	}

	/** コントローラ */
	protected FA0060ImpairmentPanelCtrl ctrl;

	/** ボタン */
	TPanel pnlButton;

	/** 検索ボタン */
	public TButton btnSearch;

	/** 修正ボタン */
	public TButton btnModify;

	/** 削除ボタン */
	public TButton btnDelete;

	/** 実行ボタン */
	public TButton btnExecute;

	/** ボタン部分のセパレータ */
	JSeparator sprButton;

	/** 入力パネル */
	TPanel pnlDetail;

	/** 減損日 */
	public TLabelPopupCalendar dtDenDate;

	/** 資産番号・資産グループの選択 */
	private ButtonGroup grp;

	/** 資産番号 */
	public TRadioButton rdoOne;

	/** 資産グループ */
	public TRadioButton rdoGroup;

	/** 資産番号 */
	public TFaAssetNoReferField assetNoField;

	/** 資産グループ */
	public TFaAssetGrpReferField ctrlAssetGrp;

	/** 取得価額 */
	public TLabelNumericField ctrlCost;

	/** 現在未償却残高 */
	public TLabelNumericField ctrlNowAmount;

	/** 評価額 */
	public TLabelNumericField ctrlValue;

	/** 減損損失 */
	public TLabelNumericField ctrlGensonAmount;

	/** 摘要 */
	public TSlipMemoField ctrlBrief;

	/** 表 */
	public TTable ssAsset;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public FA0060ImpairmentPanel(FA0060ImpairmentPanelCtrl ctrl) {
		// Stored first so that every listener and verifier created in initComponents reads a set
		// controller field when it fires.
		this.ctrl = ctrl;
		initComponents();
		// Called last, once all components, the table model and the tab numbers exist.
		super.initPanel();
	}

	/**
	 * UI設定
	 */
	private void initComponents() {
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		setLayout(new GridBagLayout());

		// ボタン
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// No gridx or gridy is set, so GridBagConstraints.RELATIVE puts this first child in cell
		// (0,0). The separator and detail panel then take explicit rows 1 and 2.
		add(pnlButton, gridBagConstraints);

		// 検索ボタン
		btnSearch = new TButton();
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);
		// Like the other three buttons, this handler brackets the controller call with wait and
		// default cursors. The unqualified setCursor resolves to the enclosing panel because
		// ActionListener has no such method.
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		btnModify = new TButton();
		btnModify.setLangMessageID("C01760");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setMaximumSize(new Dimension(110, 25));
		btnModify.setMinimumSize(new Dimension(110, 25));
		btnModify.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModify, gridBagConstraints);
		btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnModify_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		btnDelete = new TButton();
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタン
		btnExecute = new TButton();
		btnExecute.setLangMessageID("C00218");
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnExecute, gridBagConstraints);
		// F9 here matches the key the import and monthly close screens give their single action
		// button.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ボタン部分のセパレータ
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// 入力パネル
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		// This cell has no weights, so the input panel keeps its preferred size and the table row
		// below receives the spare space.
		add(pnlDetail, gridBagConstraints);

		// 減損日
		dtDenDate = new TLabelPopupCalendar();
		dtDenDate.setLangMessageID("減損日");
		// The verifier goes on the inner calendar from getCalendar, not on the labelled wrapper.
		// Its verdict is whatever ctrl.dtDenDate_Verify returns, passed back unchanged.
		dtDenDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.dtDenDate_Verify();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans both columns so the date sits alone above the pair of radio buttons.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(dtDenDate, gridBagConstraints);

		// 資産番号・資産グループ
		grp = new ButtonGroup();

		// Adding both radio buttons to grp makes them exclusive, so selecting one clears the
		// other. Neither is selected in this method.
		rdoOne = new TRadioButton();
		rdoOne.setText("資産番号");
		grp.add(rdoOne);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(rdoOne, gridBagConstraints);
		// The panel switches no fields itself on a click; rdoOne_Click receives the event without
		// arguments, as rdoGroup_Click does below.
		rdoOne.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.rdoOne_Click();
			}
		});

		rdoGroup = new TRadioButton();
		rdoGroup.setText("資産グループ");
		grp.add(rdoGroup);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(rdoGroup, gridBagConstraints);
		rdoGroup.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.rdoGroup_Click();
			}
		});

		// Column 0 holds the asset number field under rdoOne, and column 1 holds the group field
		// under rdoGroup, so each input lines up with its radio button.
		assetNoField = new TFaAssetNoReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(assetNoField, gridBagConstraints);

		ctrlAssetGrp = new TFaAssetGrpReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlAssetGrp, gridBagConstraints);

		// The four amounts sit two per row across columns 0 and 1: cost and current balance on row
		// 3, valuation and impairment loss on row 4.
		ctrlCost = new TLabelNumericField();
		ctrlCost.setLangMessageID("取得価額");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlCost, gridBagConstraints);

		ctrlNowAmount = new TLabelNumericField();
		ctrlNowAmount.setLangMessageID("現在未償却残高");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlNowAmount, gridBagConstraints);

		ctrlValue = new TLabelNumericField();
		ctrlValue.setLangMessageID("評価額");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlValue, gridBagConstraints);
		// Of the four amount fields, only the valuation field gets a verifier. Its result is
		// exactly the return value of ctrl.ctrlValue_Verify.
		ctrlValue.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.ctrlValue_Verify();
			}
		});

		ctrlGensonAmount = new TLabelNumericField();
		ctrlGensonAmount.setLangMessageID("減損損失");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlGensonAmount, gridBagConstraints);

		// 摘要
		ctrlBrief = new TSlipMemoField(1);
		ctrlBrief.setNoticeSize(400);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		// Spans both columns so the memo can be wider than a single amount field.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlDetail.add(ctrlBrief, gridBagConstraints);

		// 表
		ssAsset = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 3 here belongs to the outer panel, not to pnlDetail. With fill BOTH and weights of
		// 1.0, the table stretches over all space below the input panel.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		add(ssAsset, gridBagConstraints);

		// Must run after ssAsset is created. It defines the columns and installs the initially
		// empty data source.
		initSpreadSheet();

		// TAB順設定
		int i = 0;
		// Focus numbers run through the buttons, then the date, the radio buttons, the two
		// reference fields, valuation and memo. Cost, current balance and impairment loss get no
		// tab number here.
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		dtDenDate.setTabControlNo(i++);
		rdoOne.setTabControlNo(i++);
		rdoGroup.setTabControlNo(i++);
		assetNoField.setTabControlNo(i++);
		ctrlAssetGrp.setTabControlNo(i++);
		ctrlValue.setTabControlNo(i++);
		ctrlBrief.setTabControlNo(i++);
	}

	/**
	 * JCTableの初期設定
	 */
	private void initSpreadSheet() {
		// 列ヘッダーラベル(SC の順、末尾の5列は非表示)
		String[] columnLabelMessageIDs = { "資産番号", "資産名称", "取得価額", "現在未償却残高", "評価額", "減損損失", "残存価額", "償却方法", "耐用年数", "償却率", "減損後耐用年数", "減損後償却率", "減損後残存価額", "", "", "", "", "" };
		// There are eighteen widths, one per SC constant in enum order, aligned with the eighteen
		// labels. The five -1 entries pair with the five empty labels for assetNo through acqDate,
		// so adding an SC constant means extending both arrays at the same index.
		int[] columnWidths = new int[] { 12, 20, 11, 11, 11, 11, 11, 8, 5, 6, 6, 6, 11, -1, -1, -1, -1, -1 };
		// After the columns exist, the freeze count that follows is SC.assetName.ordinal() + 1 = 1
		// + 1 = 2. Asset number and name therefore stay fixed while the rest scroll sideways.
		ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 固定列設定
		ssAsset.setFrozenColumns(SC.assetName.ordinal() + 1);

		// 右寄せ(金額・率・年数)
		CellStyleModel stRight = new JCCellStyle(ssAsset.getDefaultCellStyle());
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// One shared style is applied to six columns: cost, current balance, salvage value, life,
		// rate and life after impairment. A column is right-aligned only if its constant appears
		// in this list.
		for (SC sc : new SC[] { SC.acqCost, SC.nowAmount, SC.salvageAmount, SC.estimatedLife, SC.deprRate, SC.estimatedLifeAfter }) {
			// The first argument is -997, passed as is. The column index is the SC ordinal, e.g.
			// acqCost gives 2, so the style follows the enum position rather than a fixed number.
			ssAsset.setCellStyle(-997, sc.ordinal(), stRight);
		}

		// スクロールバー位置設定
		ssAsset.setHorizSBPosition(1);
		ssAsset.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// Gives 18 columns from SC.values().length, so the data source also carries the hidden key
		// columns and grows automatically with the enum.
		ds.setNumColumns(SC.values().length);
		// Starts with zero rows, so the table shows nothing until rows are placed in this data
		// source.
		ds.setNumRows(0);
		ssAsset.setDataSource(ds);
	}
}
