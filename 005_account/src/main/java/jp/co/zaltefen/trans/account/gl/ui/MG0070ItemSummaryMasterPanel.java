/*
 * Builds a fixed 800 by 600 maintenance screen in one grid column: a row of six function-key
 * buttons, a separator, a bordered range panel with three code fields, and a table that takes any
 * spare space. Button handlers put up a wait cursor and call the matching controller method. The
 * code fields send their focus-loss checks and lookup-button clicks to the same controller, and
 * the two range fields are tagged "begin" and "end". The controller fills the table through
 * setDataList, passing row vectors and a language, and can place the caret with initFocus.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 科目集計マスタ画面
 */
public class MG0070ItemSummaryMasterPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private MG0070ItemSummaryMasterPanelCtrl ctrl;

	/** 新規ボタン */
	TButton btnNew;

	/** 検索ボタン */
	TButton btnSearch;

	/** 編集ボタン */
	TButton btnEdit;

	/** 複写ボタン */
	TButton btnCopy;

	/** 削除ボタン */
	TButton btnDelete;

	/** リスト出力ボタン */
	TButton btnListOutput;

	/**
	 * Bordered panel that stacks the three code fields in its rows 0 to 2; it sits in row 2 of the
	 * screen grid.
	 */
	private TPanel pnlRangeSpecification;

	/** 科目体系 */
	TButtonField ctrlItemSystem;

	/** 開始コード */
	TButtonField ctrlBeginItem;

	/** 終了コード */
	TButtonField ctrlEndItem;

	/**
	 * Holds the table and is the only screen cell that stretches, since it alone has fill BOTH and
	 * weights of 1.0.
	 */
	private TPanel pnlDetail;

	/** 一覧 */
	TTable ssItemSummaryList;

	/** ボタンパネル */
	private TPanel pnlButton;

	/**
	 * Three-pixel-high rule in grid row 1, between the button bar and the range panel.
	 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl 画面コントローラ
	 */
	public MG0070ItemSummaryMasterPanel(MG0070ItemSummaryMasterPanelCtrl ctrl) {
		// The anonymous listeners created in initComponents read this field each time they fire,
		// so they reach the controller stored here.
		this.ctrl = ctrl;
		initComponents();
		// Called only after initComponents has created and added every child, so the base-class
		// setup sees the finished component tree.
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		// Every component is created before any is configured, so later listener and layout code
		// can refer to any of them.
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnNew = new TButton();
		btnSearch = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnListOutput = new TButton();
		pnlRangeSpecification = new TPanel();
		ctrlItemSystem = new TButtonField();
		ctrlBeginItem = new TButtonField();
		ctrlEndItem = new TButtonField();
		pnlDetail = new TPanel();
		ssItemSummaryList = new TTable();

		// Equal maximum, minimum and preferred sizes pin the screen at 800 by 600; its children go
		// in column 0, rows 0 to 3.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		// Six 110-pixel buttons with 10-pixel gaps after the first five need 6 x 110 + 5 x 10 =
		// 710 pixels, which fits inside this 800-pixel bar.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints;
		// Buttons run New, Search, Edit, Copy, Delete and List output, bound to F1 through F6.
		// They get tab control numbers 100 to 105, apart from the 1 to 4 used by the fields and
		// the table.
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(100);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});
		// No gridx or gridy is set, so each button takes the default RELATIVE position and lands
		// to the right of the one added before it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(101);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnEdit.setLangMessageID("C00481");
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(102);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(103);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(104);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnListOutput.setLangMessageID("C01545");
		btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		btnListOutput.setMaximumSize(new Dimension(110, 25));
		btnListOutput.setMinimumSize(new Dimension(110, 25));
		btnListOutput.setPreferredSize(new Dimension(110, 25));
		btnListOutput.setTabControlNo(105);
		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnListOutputActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The right inset is 0 here, so the last button leaves no trailing gap.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnListOutput, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Anchor WEST keeps the bar at the left when the screen cell is wider than it.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		add(sprButton, gridBagConstraints);

		pnlRangeSpecification.setLayout(new GridBagLayout());
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00572");
		// A height of 114 pixels gives room for the three field rows of the range panel.
		pnlRangeSpecification.setMaximumSize(new Dimension(720, 114));
		pnlRangeSpecification.setMinimumSize(new Dimension(720, 114));
		pnlRangeSpecification.setPreferredSize(new Dimension(720, 114));
		ctrlItemSystem.setButtonSize(95);
		ctrlItemSystem.setFieldSize(120);
		ctrlItemSystem.setImeMode(false);
		ctrlItemSystem.setLangMessageID("C00609");
		// The first field accepts at most 2 characters, against 10 for the begin and end codes.
		ctrlItemSystem.setMaxLength(2);
		ctrlItemSystem.setNoticeMaxLength(40);
		ctrlItemSystem.setNoticeSize(400);
		ctrlItemSystem.setTabControlNo(1);
		// The boolean from the controller's itemSystemLostFocus is returned unchanged as this
		// field's verification result.
		ctrlItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.itemSystemLostFocus(ctrlItemSystem);
			}
		});
		// The field's button hands the field itself to the controller's lookup.
		ctrlItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.itemSystemSearch(ctrlItemSystem);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlRangeSpecification.add(ctrlItemSystem, gridBagConstraints);

		ctrlBeginItem.setButtonSize(95);
		ctrlBeginItem.setFieldSize(120);
		ctrlBeginItem.setImeMode(false);
		ctrlBeginItem.setLangMessageID("C01012");
		ctrlBeginItem.setMaxLength(10);
		ctrlBeginItem.setNoticeMaxLength(40);
		ctrlBeginItem.setNoticeSize(400);
		ctrlBeginItem.setTabControlNo(2);
		ctrlBeginItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// The "begin" tag lets one pair of controller methods, itemLostFocus and
				// itemSearch, serve both range fields; the end field passes "end".
				return ctrl.itemLostFocus(ctrlBeginItem, "begin");
			}
		});
		ctrlBeginItem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.itemSearch(ctrlBeginItem, "begin");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlRangeSpecification.add(ctrlBeginItem, gridBagConstraints);

		ctrlEndItem.setButtonSize(95);
		ctrlEndItem.setFieldSize(120);
		ctrlEndItem.setImeMode(false);
		ctrlEndItem.setLangMessageID("C01143");
		ctrlEndItem.setMaxLength(10);
		ctrlEndItem.setNoticeMaxLength(40);
		ctrlEndItem.setNoticeSize(400);
		ctrlEndItem.setTabControlNo(3);
		ctrlEndItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.itemLostFocus(ctrlEndItem, "end");
			}
		});
		ctrlEndItem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.itemSearch(ctrlEndItem, "end");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlRangeSpecification.add(ctrlEndItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// A left inset of 45 indents the range panel, against the 5 used by the button bar,
		// separator and table.
		gridBagConstraints.insets = new Insets(5, 45, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlRangeSpecification, gridBagConstraints);

		// A horizontal BoxLayout with one child lets the table stretch to the panel width.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(800, 390));
		pnlDetail.setMinimumSize(new Dimension(800, 390));
		pnlDetail.setPreferredSize(new Dimension(800, 390));
		ssItemSummaryList.setTabControlNo(4);
		pnlDetail.add(ssItemSummaryList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// All spare height and width of the screen go to this cell, since the other three rows
		// have no weight.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * 新規ボタン押下時の処理
	 */
	private void btnNewActionPerformed() {
		// Taking focus first moves it off whichever code field held it before the controller is
		// called.
		btnNew.grabFocus();
		// The wait cursor stays up during the synchronous controller call on the event thread and
		// is reset to the default when the call returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.insert();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 検索ボタン押下時の処理
	 */
	private void btnSearchActionPerformed() {
		btnSearch.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.find();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 編集ボタン押下時の処理
	 */
	private void btnEditActionPerformed() {
		btnEdit.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.update();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 複写ボタン押下時の処理
	 */
	private void btnCopyActionPerformed() {
		btnCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.copy();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 削除ボタン押下時の処理
	 */
	private void btnDeleteActionPerformed() {
		btnDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.delete();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * リスト出力ボタン押下時の処理
	 */
	private void btnListOutputActionPerformed() {
		btnListOutput.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.outputExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 一覧にデータを設定する
	 *
	 * @param cells 行データ
	 * @param lang 言語
	 */
	void setDataList(Vector cells, String lang) {
		// Thirteen label entries, each a message ID that MessageUtil.getWordList turns into a word
		// in the given language. The two blank entries sit at indices 0 and 9, the columns hidden
		// below.
		String[] clabel = { "", "C00617", "C00619", "C00174", "C00548", "C00624", "C01609", "C00625", "C00626", "",
			"C01300", "C00055", "C00261" };
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setColumnLabels(MessageUtil.getWordList(lang, clabel));
		// The column count comes from the label array, so each row vector in cells is laid against
		// these 13 positions in the same order.
		ds.setNumColumns(clabel.length);
		ds.setCells(cells);
		// The row count equals cells.size(); an empty vector gives a table with no rows.
		ds.setNumRows(cells.size());
		// Each call swaps in a new data source, replacing whatever rows were shown before.
		ssItemSummaryList.setDataSource(ds);
		// 会社コードと表示区分の値は表示しない
		ssItemSummaryList.setColumnHidden(0, true);
		ssItemSummaryList.setColumnHidden(9, true);
		// With at least one row, the first row is selected and cell (0, 0) is made current. With
		// none, no selection is set, so nothing points into an empty table.
		if (cells.size() > 0) {
			ssItemSummaryList.setRowSelection(0, 0);
			ssItemSummaryList.setCurrentCell(0, 0);
		}
	}

	/**
	 * 初期フォーカスを科目体系に置く
	 */
	void initFocus() {
		// Puts the text focus in the first range field, which has tab control number 1.
		ctrlItemSystem.requestTextFocus();
	}
}
