/*
 * Builds a fixed 800x600 screen with a header row of six function-key buttons, a submission-period
 * range field and a table of declaration records. Each button click is handed to the controller
 * given to the constructor, with a wait cursor shown while that call runs. The table's columns
 * follow the order of the SC enum: each constant's ordinal is the column index used for titles,
 * widths, cell styles and the data source width. The panel only lays out and wires the widgets,
 * and its public fields expose them outside the class.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareRangeField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 申告関係マスタ情報UI
 */
public class MF0070FaDeclareMasterPanel extends TPanelBusiness {

	/**
	 * シリアルID
	 */
	private static final long serialVersionUID = 7201457029659441760L;

	/**
	 * コントローラ
	 */
	private MF0070FaDeclareMasterPanelCtrl ctrl;

	/**
	 * 新規ボタン
	 */
	public TImageButton btnNew;

	/**
	 * 検索ボタン
	 */
	public TImageButton btnSearch;

	/**
	 * 修正ボタン
	 */
	public TImageButton btnEdit;

	/**
	 * コピーボタン
	 */
	public TImageButton btnCopy;

	/**
	 * 削除ボタン
	 */
	public TImageButton btnDelete;

	/**
	 * 一覧ボタン
	 */
	public TImageButton btnListOutput;

	/**
	 * 対象期間フィールド
	 */
	public TFaDeclareRangeField decRangeField;

	/**
	 * ボタンのコンテナ
	 */
	TMainHeaderPanel pnlButton;

	/**
	 * スプレッド
	 */
	public TTable ssDec;

	/**
	 * スプレッドシートのカラムID
	 */
	public enum SC {
		/**
		 * 市区町村コード
		 */
		cityCode,

		/**
		 * 市区町村名
		 */
		cityName,

		/**
		 * 所有者名
		 */
		ownName,

		/**
		 * 所有者コード
		 */
		ownCode,

		/**
		 * 共有者名
		 */
		ownNames,

		/**
		 * 所在1
		 */
		assetAdr1,

		/**
		 * 所在2
		 */
		assetAdr2,

		/**
		 * 所在3
		 */
		assetAdr3,

		/**
		 * 借用資産
		 */
		borrowAsset,

		/**
		 * 貸主名
		 */
		rentName,

		/**
		 * 所有区分
		 */
		possessKbn,

		/**
		 * 参考事項1
		 */
		reference1,

		/**
		 * 参考事項2
		 */
		reference2,

		/**
		 * 参考事項3
		 */
		reference3,

		/**
		 * 参考事項4
		 */
		reference4,

		/**
		 * 参考事項5
		 */
		reference5,

		/**
		 * 参考事項6
		 */
		reference6,

		/**
		 * 参考事項7
		 */
		reference7,

		/**
		 * 評価額フラグ
		 */
		valueDisp,

		/**
		 * 固定資産税表フラグ
		 */
		taxStanDisp,

		/**
		 * 証明書表フラグ
		 */
		decisiveDisp,

		/**
		 * 提出対象期間（From）
		 */
		strDate,

		/**
		 * 提出対象期間（To）
		 */
		endDate

	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public MF0070FaDeclareMasterPanel(MF0070FaDeclareMasterPanelCtrl ctrl) {
		// The button listeners read this field only when a button is clicked, so it must be set
		// before any click can reach the controller.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents, so every child widget has already been created and added
		// when the base panel setup starts.
		super.initPanel();

	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
		// Equal maximum, minimum and preferred sizes pin the panel at 800x600, so the layout never
		// grows or shrinks it.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタンパネル初期化
		pnlButton = new TMainHeaderPanel();
		// The button row is a full-width 40-pixel strip in grid cell (0,0), above the range field
		// and the table.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// 新規ボタン
		btnNew = new TImageButton(IconType.NEW);
		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		// No gridx is set, so each button is placed to the right of the one before it. Only this
		// first button has a left inset of 10, and every button has a right inset of 10, which
		// gives a steady 10-pixel gap along the row.
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);

		pnlButton.add(btnNew, gridBagConstraints);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The cursor goes back to normal only after the controller call returns. The call
				// runs on the event thread, so the screen does not repaint until it finishes.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		pnlButton.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setLangMessageID("C00481");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタン
		btnCopy = new TImageButton(IconType.COPY);
		btnCopy.setLangMessageID("C00459");
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		pnlButton.add(btnCopy, gridBagConstraints);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		btnDelete = new TImageButton(IconType.DELETE);
		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一覧ボタン
		btnListOutput = new TImageButton(IconType.EXCEL);
		btnListOutput.setLangMessageID("C01545");
		// This button is 130 pixels wide rather than 110, and its zero margin leaves the whole
		// width for the icon and the label.
		btnListOutput.setMaximumSize(new Dimension(130, 25));
		btnListOutput.setMinimumSize(new Dimension(130, 25));
		btnListOutput.setPreferredSize(new Dimension(130, 25));
		btnListOutput.setMargin(new Insets(0, 0, 0, 0));
		btnListOutput.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		pnlButton.add(btnListOutput, gridBagConstraints);
		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The list-output button is wired to btnExcel_Click, which matches its EXCEL icon.
				ctrl.btnExcel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 対象期間フィールド
		decRangeField = new TFaDeclareRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Grid row 1 holds nothing, and GridBagLayout gives an empty row no height, so the range
		// field sits directly under the button row.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(decRangeField, gridBagConstraints);

		// スプレッド
		ssDec = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		// This is the only component with non-zero weights and BOTH fill, so the table takes all
		// the space left over inside the fixed 800x600 panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(ssDec, gridBagConstraints);
		// Must run after ssDec and btnEdit are created, because it configures the table and
		// registers btnEdit with it.
		initSpreadSheet();

		// タブ順序
		decRangeField.setTabControlNo(1);
		btnNew.setTabControlNo(2);
		btnSearch.setTabControlNo(3);
		btnEdit.setTabControlNo(4);
		btnCopy.setTabControlNo(5);
		btnDelete.setTabControlNo(6);
		btnListOutput.setTabControlNo(7);
	}

	/**
	 * 明細スプレッドを初期化する
	 */
	private void initSpreadSheet() {

		// The 23 title IDs are in the same order as the 23 SC constants, so index i labels the
		// column for the constant whose ordinal is i. To add or move a column, the enum, this
		// array and the widths array must all change at the same index.
		String[] ssColumnTitle = { "C03926", "C03929", "C03927", "C03958", "C03959", "C03954", "C03955", "C03956",
				"C03949", "C03950", "C03961", "C03962", "C03963", "C03964", "C03965", "C03966", "C03967", "C03968",
				"C03946", "C03947", "C03948", "C00055", "C00261" };

		// There is one width per title, also indexed by SC ordinal. For example, borrowAsset has
		// ordinal 8, so it gets title C03949 and width 10, and rentName has ordinal 9, so it gets
		// the widest column, 76.
		int[] columnWidths = { 10, 38, 38, 20, 38, 38, 38, 38, 10, 76, 15, 38, 38, 38, 38, 38, 38, 38, 10, 10, 10, 8,
				8 };

		ssDec.initSpreadSheet(ssColumnTitle, columnWidths);
		ssDec.addSpreadSheetSelectChange(btnEdit);

		// 指定列に適用するセルスタイル
		CellStyleModel defaultStyle = ssDec.getDefaultCellStyle();
		// The style is built from the table's default cell style, so only the alignment set below
		// sets these columns apart.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		centerStyle.setVerticalAlignment(3);

		// Columns are chosen by enum ordinal rather than a fixed number, so a style stays with its
		// column if the enum is reordered. For example, possessKbn.ordinal() is 10 and
		// endDate.ordinal() is 22. Seven columns in all get centred alignment: the flags, the
		// category and the two period dates.
		ssDec.setCellStyle(-997, SC.possessKbn.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.valueDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.taxStanDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.borrowAsset.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.decisiveDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.strDate.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.endDate.ordinal(), centerStyle);

		// スクロールバーの位置
		ssDec.setHorizSBPosition(1);
		ssDec.setVertSBPosition(1);

		// 空のデータソース
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC.values().length, which is 23, so it stays in step with
		// the enum. Zero rows means the table starts with headers only and no records.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssDec.setDataSource(ds);
	}
}
