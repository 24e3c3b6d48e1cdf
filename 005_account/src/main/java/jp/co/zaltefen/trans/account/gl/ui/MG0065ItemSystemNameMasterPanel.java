/*
 * Builds a fixed 800x600 Swing screen with a row of six function buttons, a separator, a bordered
 * range panel holding begin and end code fields, and a table, and hands every button and field
 * action to the controller passed to the constructor. Each button handler moves focus to its
 * button, shows the wait cursor, calls one controller method, then restores the default cursor.
 * The two code fields validate through ctrl.verifyInput and open lookups through ctrl.beginSearch
 * and ctrl.endSearch. The controller sends results back through setDataList, which replaces the
 * table's data source. Most component fields are package-private, so code in the same package can
 * read them.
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

/**
 * 科目体系名称マスタ画面
 */
public class MG0065ItemSystemNameMasterPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private MG0065ItemSystemNameMasterPanelCtrl ctrl;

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
	 * Range panel with an etched titled border that holds the begin field in grid row 0 and the
	 * end field in grid row 1.
	 */
	private TPanel pnlRangeSpecification;

	/** 開始コード */
	TButtonField ctrlBeginItemSystem;

	/** 終了コード */
	TButtonField ctrlEndItemSystem;

	/**
	 * Holds the list table in a horizontal BoxLayout at a fixed 800x390.
	 */
	private TPanel pnlDetail;

	/** 一覧 */
	TTable ssItemSystemList;

	/** ボタンパネル */
	private TPanel pnlButton;

	/**
	 * Separator between the button row (grid row 0) and the range panel (grid row 2).
	 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl 画面コントローラ
	 */
	public MG0065ItemSystemNameMasterPanel(MG0065ItemSystemNameMasterPanelCtrl ctrl) {
		// The listeners and verifiers created in initComponents read this field when events fire,
		// so it is set before the components are built.
		this.ctrl = ctrl;
		initComponents();
		// Runs the superclass setup only after every component has been created and added.
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnNew = new TButton();
		btnSearch = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnListOutput = new TButton();
		pnlRangeSpecification = new TPanel();
		ctrlBeginItemSystem = new TButtonField();
		ctrlEndItemSystem = new TButtonField();
		pnlDetail = new TPanel();
		ssItemSystemList = new TTable();

		// The outer grid stacks four rows in column 0: buttons in row 0, the separator in row 1,
		// the range panel in row 2 and the table in row 3. Maximum, minimum and preferred sizes
		// are equal, so the screen keeps the same size.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// A fresh constraints object is created before each add so settings from one component
		// cannot carry over to the next. The buttons leave gridx at its default, so each one is
		// placed to the right of the one before.
		GridBagConstraints gridBagConstraints;
		btnNew.setLangMessageID("C00303");
		// Shortcut keys F1 to F6 and tab numbers 100 to 105 follow the order in which the buttons
		// are laid out. The input fields and the table use tab numbers 1 to 3.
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
		gridBagConstraints = new GridBagConstraints();
		// A right inset of 10 separates adjacent buttons. Six 110-pixel buttons plus five 10-pixel
		// gaps take 710 of the row's 800 pixels.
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
		// The last button gets a right inset of 0, so no gap follows it.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnListOutput, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The WEST anchor and a 5-pixel left inset keep the button row at the left edge.
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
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
		// The border title is left empty here, and the next line sets a message ID on the panel.
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00617");
		pnlRangeSpecification.setMaximumSize(new Dimension(720, 86));
		pnlRangeSpecification.setMinimumSize(new Dimension(720, 86));
		pnlRangeSpecification.setPreferredSize(new Dimension(720, 86));
		// Codes are limited to two characters by setMaxLength(2). The end field uses the same
		// button, field and notice sizes, so the two rows line up.
		ctrlBeginItemSystem.setButtonSize(95);
		ctrlBeginItemSystem.setFieldSize(120);
		ctrlBeginItemSystem.setImeMode(false);
		ctrlBeginItemSystem.setLangMessageID("C01012");
		ctrlBeginItemSystem.setMaxLength(2);
		ctrlBeginItemSystem.setNoticeMaxLength(40);
		ctrlBeginItemSystem.setNoticeSize(400);
		ctrlBeginItemSystem.setTabControlNo(1);
		ctrlBeginItemSystem.setInputVerifier(new TInputVerifier() {

			// Validation goes to the controller, which receives the field itself so that one
			// method serves both the begin field and the end field.
			public boolean verifyCommit(JComponent comp) {
				return ctrl.verifyInput(ctrlBeginItemSystem);
			}
		});
		ctrlBeginItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The field's button opens the lookup for the begin code. The end field uses
				// endSearch instead.
				ctrl.beginSearch(ctrlBeginItemSystem);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlRangeSpecification.add(ctrlBeginItemSystem, gridBagConstraints);

		ctrlEndItemSystem.setButtonSize(95);
		ctrlEndItemSystem.setFieldSize(120);
		ctrlEndItemSystem.setImeMode(false);
		ctrlEndItemSystem.setLangMessageID("C01143");
		ctrlEndItemSystem.setMaxLength(2);
		ctrlEndItemSystem.setNoticeMaxLength(40);
		ctrlEndItemSystem.setNoticeSize(400);
		ctrlEndItemSystem.setTabControlNo(2);
		ctrlEndItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.verifyInput(ctrlEndItemSystem);
			}
		});
		ctrlEndItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.endSearch(ctrlEndItemSystem);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		pnlRangeSpecification.add(ctrlEndItemSystem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// A 45-pixel left inset indents the range panel relative to the 5-pixel inset of the
		// buttons and the table.
		gridBagConstraints.insets = new Insets(5, 45, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlRangeSpecification, gridBagConstraints);

		// The horizontal BoxLayout lets the single table take the full area of the detail panel.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(800, 390));
		pnlDetail.setMinimumSize(new Dimension(800, 390));
		pnlDetail.setPreferredSize(new Dimension(800, 390));
		ssItemSystemList.setTabControlNo(3);
		pnlDetail.add(ssItemSystemList);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Fill BOTH and weights of 1.0 give any extra space in the outer grid to the table row
		// alone.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * 新規ボタン押下時の処理
	 */
	private void btnNewActionPerformed() {
		// Moving focus to the button first makes the previously focused field lose focus before
		// the controller runs.
		btnNew.grabFocus();
		// The wait cursor is shown for the whole synchronous controller call and replaced by the
		// default cursor when the call returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.insert();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 検索ボタン押下時の処理
	 */
	private void btnSearchActionPerformed() {
		// The same focus, cursor and controller sequence as the new button, here running the
		// search with the current range.
		btnSearch.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.find();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 編集ボタン押下時の処理
	 */
	private void btnEditActionPerformed() {
		// The edit button follows the same pattern and calls the controller's update.
		btnEdit.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.update();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 複写ボタン押下時の処理
	 */
	private void btnCopyActionPerformed() {
		// The copy button follows the same pattern and calls the controller's copy.
		btnCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.copy();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 削除ボタン押下時の処理
	 */
	private void btnDeleteActionPerformed() {
		// The delete button follows the same pattern and calls the controller's delete.
		btnDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.delete();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * リスト出力ボタン押下時の処理
	 */
	private void btnListOutputActionPerformed() {
		// The list output button follows the same pattern and calls the controller's outputExcel.
		btnListOutput.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.outputExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 一覧にデータを設定する
	 *
	 * @param clabel 列見出し（単語）
	 * @param cells 行データ
	 */
	void setDataList(String[] clabel, Vector<Vector> cells) {
		// A new data source is built on every call, so earlier rows are replaced rather than
		// appended. Both arguments must be non-null because clabel.length and cells.size() are
		// read. For example, 5 labels and 3 row vectors give a 5-column, 3-row table.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setColumnLabels(clabel);
		ds.setNumColumns(clabel.length);
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssItemSystemList.setDataSource(ds);
		// 先頭列（会社コード）は表示しない
		ssItemSystemList.setColumnHidden(0, true);
		// The visible columns 1 to 4 get widths of 10, 30, 20 and 30.
		ssItemSystemList.setCharWidth(1, 10);
		ssItemSystemList.setCharWidth(2, 30);
		ssItemSystemList.setCharWidth(3, 20);
		ssItemSystemList.setCharWidth(4, 30);
		// With an empty result, row 0 does not exist, so nothing is selected. Otherwise the first
		// row is selected and becomes the current position.
		if (cells.size() > 0) {
			ssItemSystemList.setRowSelection(0, 0);
			ssItemSystemList.setCurrentCell(0, 0);
		}
	}
}
