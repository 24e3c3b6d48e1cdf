/*
 * Builds the search dialog's screen by assigning the widget fields inherited from TRefDialog. It
 * creates a results table above a code field and a name field, adds three buttons below them, and
 * sets up the table with two empty columns. Every control sits on one work panel, and the whole
 * dialog is fixed at 660x600. Each button shows a wait cursor, hands the click to the controller
 * held by TRefDialog, then restores the default cursor. initSpreadSheet runs last because it
 * configures the table created earlier in initComponents.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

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

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 償却費申告検索ダイアログ
 */
public class TFaDeclareRefDialog extends TRefDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -5971213163417500903L;

	/** 列定義 */
	public static enum SC {
		/** 申告コード */
		cityCode,
		/** 申告名称 */
		ownName
		}

	/**
	 * コンストラクタ
	 * @param parent 親フレーム
	 * @param modal modal
	 * @param ctrl コントローラ
	 */
	public TFaDeclareRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		// Both constructors only forward to TRefDialog, and the screen itself is built in the
		// overridden initComponents.
		super(parent, modal, ctrl);
	}

	/**
	 * コンストラクタ
	 * @param parent 親ダイアログ
	 * @param modal modal
	 * @param ctrl コントローラ
	 */
	public TFaDeclareRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * 画面部品の初期化
	 */
	@Override
	public void initComponents() {
		// ダイアログサイズ
		this.setSize(660, 600); 

		// メイン部品の設定
		setLayout(new GridBagLayout());
		// Maximum, minimum and preferred sizes are all set to the same 660x600 as setSize above,
		// so the layout manager is given no other size to choose.
		setMaximumSize(new Dimension(660, 600));
		setMinimumSize(new Dimension(660, 600));
		setPreferredSize(new Dimension(660, 600));
		
		// The work panel is 40 pixels shorter than the dialog (560 against 600). It is the only
		// component added to the dialog itself, so every other control below goes into it.
		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		pnlWork.setMaximumSize(new Dimension(660, 560));
		pnlWork.setMinimumSize(new Dimension(660, 560));
		pnlWork.setPreferredSize(new Dimension(660, 560));
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Cell (0,0) with BOTH fill lets the work panel stretch over the dialog's content area.
		add(pnlWork, gridBagConstraints);
		
		// スプシ
		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The table spans three grid columns and is the only component in this panel given
		// weights, so it takes all spare width and height. The 30-pixel top inset leaves a gap
		// above it.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(30, 10, 0, 10);
		pnlWork.add(ss, gridBagConstraints);
		
		// コード
		txtCode = new TTextField();
		txtCode.setMaximumSize(new Dimension(127, 20));
		txtCode.setMinimumSize(new Dimension(127, 20));
		txtCode.setPreferredSize(new Dimension(127, 20));
		// Code entry has IME off, takes at most 5 characters, and is first in the tab order.
		txtCode.setImeMode(false);
		txtCode.setMaxLength(5);
		txtCode.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(1, 50, 0, 0);
		pnlWork.add(txtCode, gridBagConstraints);
		
		// 漢字名称
		txtNamek = new TTextField();
		txtNamek.setMaximumSize(new Dimension(428, 20));
		txtNamek.setMinimumSize(new Dimension(428, 20));
		txtNamek.setPreferredSize(new Dimension(428, 20));
		txtNamek.setMaxLength(40);
		// The name field sits in grid column 2 of the row under the table, anchored west. It
		// accepts up to 40 characters.
		txtNamek.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(1, 0, 0, 0);
		pnlWork.add(txtNamek, gridBagConstraints);

		// 検索ボタン
		btnSearch = new TButton();
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		// F1 is the search shortcut.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 150, 20, 0);
		pnlWork.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The cursor changes around a synchronous controller call, so the wait cursor
				// shows only while btnSearch_Click runs.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// 設定ボタン
		btnSettle = new TButton();
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setTabControlNo(5);
		// The settle button reuses the search button's constraints object (row 2, three columns
		// wide, anchored west) and changes only the left inset. All three buttons therefore share
		// one cell and are spread by insets of 150, 270 and 390; at 110 pixels wide each, that
		// leaves 10-pixel gaps (150+110=260, next starts at 270).
		gridBagConstraints.insets = new Insets(20, 270, 20, 0);
		pnlWork.add(btnSettle, gridBagConstraints);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSettle_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// キャンセルボタン
		btnCancel = new TButton();
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setTabControlNo(6);
		// Cancel takes F12 and the last inset, 390, in the shared button cell.
		gridBagConstraints.insets = new Insets(20, 390, 20, 0);
		pnlWork.add(btnCancel, gridBagConstraints);
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCancel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// シートクリック柄ボタン連動
		ss.addSpreadSheetSelectChange(btnSettle);
		
		// スプシの初期化
		initSpreadSheet();
		
		// タイトル設定
		setTitle(getWord("C03925"));
	}

	/**
	 * スプシの初期化
	 */
	@Override
	public void initSpreadSheet() {

		// ヘッダーの設定
		String[] ssColumnTitle = {"C03926","C03927"};
		
		// ヘッダー幅
		int[] columnWidths = { 10, 35 };

		// ヘッダー初期化
		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1);
		
		// The column count comes from SC, so its two constants must stay in step with the two
		// header IDs and the two widths (10 and 35) above. Rows start at 0, so the table opens
		// empty until the controller fills it.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}
}
