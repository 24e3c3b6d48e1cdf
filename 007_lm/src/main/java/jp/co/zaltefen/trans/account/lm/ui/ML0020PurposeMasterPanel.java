/*
 * Builds the purpose master maintenance screen: a row of six action buttons, a begin/end range of
 * purpose codes, and a 66-column result table. These are stacked in a GridBagLayout on a fixed
 * 800x600 panel. Every button is made by addButton, which sets caption, size, tab number, shortcut
 * and initial enabled state, and wraps the controller call in focus and wait-cursor handling. The
 * range fields sit at computed absolute positions in null-layout panels, and each passes the
 * other's current value to its lookup before the lookup runs. Edit, Copy and Delete start
 * disabled, and Edit is registered with the table's selection-change hook.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.lm.bizui.TUseReferField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 目的マスタメンテナンス画面
 */
public class ML0020PurposeMasterPanel extends TPanelBusiness {

	/** シリアルID */
	private static final long serialVersionUID = 1L;

	/** 一覧の列数（最後の列は行の元データ） */
	private static final int COLUMN_COUNT = 66;

	/** コントローラ */
	protected ML0020PurposeMasterPanelCtrl ctrl;

	/** 目的コード(範囲開始) */
	TUseReferField ctrlBeginPurpose;

	/** 目的コード(範囲終了) */
	TUseReferField ctrlEndPurpose;

	/** ボタン部 */
	TPanel pnlButton;

	/** ヘッダー部 */
	TPanel pnlHeader;

	/** 範囲指定 */
	TPanel pnlRangeSpecification;

	/** 詳細部 */
	TPanel pnlDetail;

	/** 一覧テーブル */
	TTable ssJournal;

	/** 新規ボタン */
	TButton btnNew;

	/** 検索ボタン */
	TButton btnSearch;

	/** 編集ボタン */
	TButton btnEdit;

	/** コピーボタン */
	TButton btnCopy;

	/** 削除ボタン */
	TButton btnDelete;

	/** エクセル出力ボタン */
	TButton btnExcel;

	/** セパレータ */
	JSeparator sprButton;

	/** 開始ラベル */
	TLabel lblBegin;

	/** 終了ラベル */
	TLabel lblEnd;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public ML0020PurposeMasterPanel(ML0020PurposeMasterPanelCtrl ctrl) {
		this.ctrl = ctrl;
		initComponents();
		// initSpreadSheet must follow initComponents because it uses ssJournal and btnEdit, which
		// are created there.
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * 一覧の初期設定
	 */
	private void initSpreadSheet() {
		// 見出し: 会社コード(非表示)、目的コード・名称・略称・カナ・区分、各使途の科目・補助・内訳コード
		String[] ids = new String[COLUMN_COUNT];
		// IDs are built by position: columns 0–5 from heads; columns 6–32 as "C0" + (2938 + i -
		// 6), so column 6 gets C02938 and column 32 gets C02964, each 10 wide; columns 33–65 get
		// empty IDs and stay at width 0, the int array's default.
		int[] widths = new int[COLUMN_COUNT];
		String[] heads = { "", "C00650", "C02806", "C01877", "C01878", "C02805" };
		int[] headWidths = { 0, 8, 20, 12, 12, 10 };
		for (int i = 0; i < COLUMN_COUNT; i++) {
			if (i < heads.length) {
				ids[i] = heads[i];
				widths[i] = headWidths[i];
			} else if (i <= 32) {
				ids[i] = "C0" + (2938 + i - heads.length);
				widths[i] = 10;
			} else {
				ids[i] = "";
			}
		}
		ssJournal.initSpreadSheet(ids, widths);
		// 会社コードと、登録情報・科目名称・元データの列は表示しない
		ssJournal.setColumnHidden(0, true);
		// Hiding column 0 and columns 33 to 65 leaves columns 1 to 32, 32 in all, on screen;
		// column 65 is the last one.
		for (int i = 33; i < COLUMN_COUNT; i++) {
			ssJournal.setColumnHidden(i, true);
		}
		// btnEdit, disabled when created, is registered with the table's selection-change hook.
		ssJournal.addSpreadSheetSelectChange(btnEdit);
	}

	/**
	 * 画面項目の作成
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnNew = new TButton();
		btnSearch = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnExcel = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		pnlRangeSpecification = new TPanel();
		lblBegin = new TLabel();
		lblEnd = new TLabel();
		ctrlBeginPurpose = new TUseReferField();
		ctrlEndPurpose = new TUseReferField();
		pnlDetail = new TPanel();
		ssJournal = new TTable();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());
		// Buttons are appended in call order with RELATIVE grid positions, so the bar reads New,
		// Search, Edit, Copy, Delete, Excel left to right; tab numbers 4–9 follow the range fields
		// (1, 2) and the table (3).
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

		addButton(btnNew, "C00303", 4, KeyEvent.VK_F2, true, new Runnable() {
			public void run() {
				ctrl.insertPurpose();
			}
		});
		addButton(btnSearch, "C00155", 5, KeyEvent.VK_F3, true, new Runnable() {
			public void run() {
				ctrl.findPurpose();
			}
		});
		// Edit, Copy and Delete are created disabled because they act on a selected row.
		addButton(btnEdit, "C00481", 6, KeyEvent.VK_F4, false, new Runnable() {
			public void run() {
				ctrl.updatePurpose();
			}
		});
		addButton(btnCopy, "C00459", 7, KeyEvent.VK_F5, false, new Runnable() {
			public void run() {
				ctrl.copyPurpose();
			}
		});
		addButton(btnDelete, "C01544", 8, KeyEvent.VK_F6, false, new Runnable() {
			public void run() {
				ctrl.deletePurpose();
			}
		});
		addButton(btnExcel, "C01545", 9, KeyEvent.VK_F9, true, new Runnable() {
			public void run() {
				ctrl.outputExcel();
			}
		});

		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gc);

		TGuiUtil.setComponentSize(sprButton, new Dimension(800, 3));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 5, 0, 0);
		add(sprButton, gc);

		// 範囲指定
		pnlHeader.setLayout(null);
		// With a null layout nothing is sized or placed automatically, so each child gets an
		// explicit size and location; sizes must be set before getWidth or getHeight are read for
		// the next position.
		TGuiUtil.setComponentSize(pnlHeader, new Dimension(800, 95));
		pnlRangeSpecification.setLayout(null);
		pnlRangeSpecification.setLangMessageID("C00433");
		TGuiUtil.setComponentSize(pnlRangeSpecification, new Dimension(420, 85));

		TGuiUtil.setComponentSize(lblBegin, new Dimension(55, 20));
		lblBegin.setLangMessageID("C01012");
		lblBegin.setLocation(20, 25);
		pnlRangeSpecification.add(lblBegin);

		TGuiUtil.setComponentSize(lblEnd, new Dimension(55, 20));
		lblEnd.setLangMessageID("C01143");
		// From the begin label at (20, 25) and 20 pixels high, the end label lands at (20, 25 + 20
		// + 5) = (20, 50).
		lblEnd.setLocation(lblBegin.getX(), lblBegin.getY() + lblBegin.getHeight() + 5);
		pnlRangeSpecification.add(lblEnd);

		ctrlBeginPurpose.setTabControlNo(1);
		ctrlBeginPurpose.setCheckMode(false);
		ctrlBeginPurpose.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Before the begin field's lookup runs, it receives the end field's current value
				// as its end code; the end field's listener mirrors this with the begin value.
				ctrlBeginPurpose.setEndCode(ctrlEndPurpose.getValue());
			}
		});
		// Five pixels right of the 55-wide label: x = 20 + 55 + 5 = 80 at the label's y; the end
		// field reuses x = 80 at y = 50.
		ctrlBeginPurpose.setLocation(lblBegin.getX() + lblBegin.getWidth() + 5, lblBegin.getY());
		pnlRangeSpecification.add(ctrlBeginPurpose);

		ctrlEndPurpose.setTabControlNo(2);
		ctrlEndPurpose.setCheckMode(false);
		ctrlEndPurpose.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlEndPurpose.setBeginCode(ctrlBeginPurpose.getValue());
			}
		});
		ctrlEndPurpose.setLocation(ctrlBeginPurpose.getX(), lblEnd.getY());
		pnlRangeSpecification.add(ctrlEndPurpose);

		// The 420x85 range group sits at (40, 10) inside the 800x95 header.
		pnlRangeSpecification.setLocation(40, 10);
		pnlHeader.add(pnlRangeSpecification);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gc);

		// 一覧
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		// The 800x447 detail panel holds only the table, which is tab stop 3, between the range
		// fields and the buttons.
		TGuiUtil.setComponentSize(pnlDetail, new Dimension(800, 447));
		ssJournal.setTabControlNo(3);
		pnlDetail.add(ssJournal);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.insets = new Insets(5, 5, 10, 0);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gc);
	}

	/**
	 * ボタンを設定してボタン部に並べる
	 * 
	 * @param button ボタン
	 * @param messageID 単語ID
	 * @param tabNo タブ順
	 * @param key ショートカットキー
	 * @param enabled 初期の使用可否
	 * @param action 押下時の処理
	 */
	private void addButton(final TButton button, String messageID, int tabNo, int key, boolean enabled,
		final Runnable action) {
		button.setLangMessageID(messageID);
		TGuiUtil.setComponentSize(button, new Dimension(110, 25));
		button.setTabControlNo(tabNo);
		button.setShortcutKey(key);
		button.setEnabled(enabled);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Wait cursor first, then focus moves to the button so the field being edited
				// loses focus before the controller call; the default cursor comes back after
				// action.run() returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				button.grabFocus();
				action.run();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		// No gridx or gridy is set, so each call appends to the right of the previous button; the
		// 5-pixel right inset is the gap between buttons.
		gc.insets = new Insets(10, 0, 5, 5);
		pnlButton.add(button, gc);
	}
}
