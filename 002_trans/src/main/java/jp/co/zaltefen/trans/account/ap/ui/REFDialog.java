/*
 * Builds a lookup dialog with three search text fields and a result table, and forwards each
 * button action to the REFDialogCtrl passed in. Both constructors follow the same order. They
 * store the controller and the parameter map, build the widgets, size the table from the map's
 * "kbn" entry, set the title from "top", fix the size and finish through initDialog. The
 * controller is given setDataList to fill the table. The isSettle field records which of the two
 * closing buttons was used, because it is written before the controller disposes the dialog.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Vector;
import javax.swing.JSeparator;

import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * マスタ参照ダイアログ (コード・略称・カナ略称で検索し、一覧から1行を選ぶ)
 */
public class REFDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected REFDialogCtrl ctrl;

	/** 確定ボタンで閉じたとき true */
	boolean isSettle = false;

	/** 表示パラメータ */
	private Map<String, String> paramMap;

	/** 一覧のデータ */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Search button: runs the controller search under a wait cursor, with shortcut F1 and tab
	 * position 5.
	 */
	TButton btnSearch;

	/**
	 * Settle button: marks isSettle true and has the controller dispose the dialog, with shortcut
	 * F8 and tab position 6.
	 */
	TButton btnSettle;

	/**
	 * Return button: marks isSettle false and has the controller dispose the dialog, with shortcut
	 * F12 and tab position 7.
	 */
	TButton btnReturn;

	/** コードの項目名 */
	TLabel lblCode;

	/** コード */
	TTextField txtCode;

	/** 略称の項目名 */
	TLabel lblAbbreviationName;

	/** 略称 */
	TTextField txtAbbreviationName;

	/** カナ略称の項目名 */
	TLabel lblNameForSearch;

	/** カナ略称 */
	TTextField txtNameForSearch;

	/** 検索結果一覧 */
	TTable ssJournal;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Fixed 540 by 3 separator between the button row and the search fields.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/** 一覧領域 */
	TPanel pnlDetail;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親画面
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param paramMap 表示パラメータ (top:タイトル, code/nameS/nameK:項目名の単語ID, kbn:画面区分)
	 */
	public REFDialog(Frame parent, boolean modal, REFDialogCtrl ctrl, Map<String, String> paramMap) {
		super(parent, modal);
		// The controller and the map are stored before initComponents and initSpreadSheet, because
		// both read them. A map without a numeric "kbn" entry makes initSpreadSheet throw, and the
		// dialog is then never built.
		this.ctrl = ctrl;
		this.paramMap = paramMap;
		initComponents();
		initSpreadSheet();
		setLangMessageID(paramMap.get("top"));
		// Fixed size of 560 by 480; initComponents also makes the dialog non-resizable.
		setSize(560, 480);
		// initDialog runs only after every component, the table and the title exist.
		super.initDialog();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親画面
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param paramMap 表示パラメータ (top:タイトル, code/nameS/nameK:項目名の単語ID, kbn:画面区分)
	 */
	public REFDialog(Dialog parent, boolean modal, REFDialogCtrl ctrl, Map<String, String> paramMap) {
		// Same build order as the Frame-owned constructor; only the owner type differs.
		super(parent, modal);
		this.ctrl = ctrl;
		this.paramMap = paramMap;
		initComponents();
		initSpreadSheet();
		setLangMessageID(paramMap.get("top"));
		setSize(560, 480);
		super.initDialog();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		pnlDetail = new TPanel();
		lblCode = new TLabel();
		txtCode = new TTextField();
		lblAbbreviationName = new TLabel();
		txtAbbreviationName = new TTextField();
		lblNameForSearch = new TLabel();
		txtNameForSearch = new TTextField();
		ssJournal = new TTable();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnReturn = new TButton();

		getContentPane().setLayout(new GridBagLayout());
		setResizable(false);

		// The search fields sit in column 0 at rows 1, 3 and 5 of the header panel, each 5 pixels
		// below the one before. Tab numbers 1 to 3 follow that order, and the table takes 4.
		pnlHeader.setLayout(new GridBagLayout());
		txtCode.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtCode, gridBagConstraints);
		txtAbbreviationName.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtAbbreviationName, gridBagConstraints);
		txtNameForSearch.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtNameForSearch, gridBagConstraints);
		ssJournal.setTabControlNo(4);

		// The button row is fixed at 540 by 40. The three 110 by 25 buttons are added left to
		// right, with 10 pixels after each.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(540, 40));
		pnlButton.setMinimumSize(new Dimension(540, 40));
		pnlButton.setPreferredSize(new Dimension(540, 40));

		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(5);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.searchData();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(6);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// isSettle is set before disposeDialog, so it already holds true when the dialog
				// goes away.
				isSettle = true;
				ctrl.disposeDialog();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(7);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Set to false explicitly, so the field reflects this last close even if an
				// earlier close had set it true.
				isSettle = false;
				ctrl.disposeDialog();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		// The content pane stacks four rows in column 0: buttons (0), separator (1), search fields
		// (2) and the result list (3).
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(540, 3));
		sprButton.setMinimumSize(new Dimension(540, 3));
		sprButton.setPreferredSize(new Dimension(540, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		ssJournal.setMaximumSize(new Dimension(500, 260));
		ssJournal.setMinimumSize(new Dimension(500, 260));
		ssJournal.setPreferredSize(new Dimension(500, 260));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ssJournal, gridBagConstraints);

		// Only the list row has weights, so any spare space in the pane goes to it, and it stays
		// anchored top-left.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 30, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		getContentPane().add(pnlDetail, gridBagConstraints);
		// Label texts are word IDs taken from the parameter map under "code", "nameS" and "nameK";
		// the same three IDs head the list columns.
		lblCode.setLangMessageID(paramMap.get("code"));
		lblAbbreviationName.setLangMessageID(paramMap.get("nameS"));
		lblNameForSearch.setLangMessageID(paramMap.get("nameK"));
		txtCode.setMaximumSize(new Dimension(120, 20));
		txtCode.setMinimumSize(new Dimension(120, 20));
		txtCode.setPreferredSize(new Dimension(120, 20));
		txtAbbreviationName.setMaximumSize(new Dimension(240, 20));
		txtAbbreviationName.setMinimumSize(new Dimension(240, 20));
		txtAbbreviationName.setPreferredSize(new Dimension(240, 20));
		txtNameForSearch.setMaximumSize(new Dimension(240, 20));
		txtNameForSearch.setMinimumSize(new Dimension(240, 20));
		txtNameForSearch.setPreferredSize(new Dimension(240, 20));
	}

	/**
	 * 一覧の初期化 (列数は画面区分ごとの検索結果の列数)
	 */
	private void initSpreadSheet() {
		// The list has three columns unless the screen kind chooses otherwise: CUR_MST gives 5,
		// PAYEE_BANK_MST gives 9 and MKT_MST gives 2.
		int columns = 3;
		switch (Integer.parseInt(paramMap.get("kbn"))) {
			case REFDialogCtrl.MKT_MST:
				columns = 2;
				break;
			case REFDialogCtrl.PAMENTER:
				columns = 4;
				break;
			case REFDialogCtrl.CUR_MST:
				columns = 5;
				break;
			case REFDialogCtrl.PAYEE_BANK_MST:
				columns = 9;
				break;
			default:
				break;
		}
		// Every heading starts empty with width 12. Only the first two headings get IDs, plus the
		// third when there are more than two columns, so with 9 columns headings 3 to 8 stay
		// empty.
		String[] labels = new String[columns];
		int[] widths = new int[columns];
		for (int i = 0; i < columns; i++) {
			labels[i] = "";
			widths[i] = 12;
		}
		labels[0] = paramMap.get("code");
		labels[1] = paramMap.get("nameS");
		if (columns > 2) {
			labels[2] = paramMap.get("nameK");
		}
		ssJournal.initSpreadSheet(labels, widths);
		// The data source gets the same column count as the headings and has no rows until the
		// first search.
		ds.setNumColumns(columns);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * 一覧にデータを設定する
	 * 
	 * @param cells 行データ
	 */
	void setDataList(Vector cells) {
		// Replaces the cells, sets the row count to match and binds the source again. For a
		// non-empty result, row 0, column 0 becomes selected and current, so a 4-row result starts
		// on its first row. An empty result leaves no selection.
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);
		if (cells.size() > 0) {
			ssJournal.setRowSelection(0, 0);
			ssJournal.setCurrentCell(0, 0);
		}
	}
}
