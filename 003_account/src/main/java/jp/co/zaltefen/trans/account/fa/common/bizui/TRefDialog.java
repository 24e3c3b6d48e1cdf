/*
 * Lays out a reference dialog whose subclass supplies the layout and list columns, while a
 * controller object carries out search, settle and cancel. Both constructors store the controller,
 * run the subclass's initComponents and only then call the base initDialog, so the components
 * exist before the dialog is set up. The standard layout in initComponent ends by calling
 * initSpreadSheet once the table exists.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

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
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 参照ダイアログの基底. 一覧(ss)、コード・名称・カナの検索欄、検索・確定・取消ボタンを持ち、ボタンはコントローラへ渡す。
 * サブクラスは initComponents で initComponent(標準の配置)を呼ぶか自ら配置し、initSpreadSheet で一覧の列を決める。
 */
public abstract class TRefDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected TRefDialogCtrl ctrl;

	/** 作業パネル */
	public TPanel pnlWork;

	/** 一覧 */
	public TTable ss;

	/** コード */
	public TTextField txtCode;

	/** 名称 */
	public TTextField txtNames;

	/** カナ */
	public TTextField txtNamek;

	/** 検索ボタン */
	public TButton btnSearch;

	/** 確定ボタン */
	public TButton btnSettle;

	/** 取消ボタン */
	public TButton btnCancel;

	/**
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal);
		// initComponents is called from this constructor, before a subclass's own field
		// initializers and constructor body run, so an override must not rely on them; the
		// listeners read ctrl only when clicked.
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * @param parent 親ダイアログ
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * 画面部品の初期化
	 */
	public abstract void initComponents();

	/**
	 * 一覧の初期化
	 */
	public abstract void initSpreadSheet();

	/**
	 * 標準の配置: 一覧、その下にコード・名称・カナ、その下に検索・確定・取消ボタン
	 */
	public void initComponent() {
		// The dialog is pinned at 660x600 through size, max, min and preferred; the work panel
		// takes 660x560 of it.
		setSize(660, 600);
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(660, 600));
		setMinimumSize(new Dimension(660, 600));
		setPreferredSize(new Dimension(660, 600));

		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		pnlWork.setMaximumSize(new Dimension(660, 560));
		pnlWork.setMinimumSize(new Dimension(660, 560));
		pnlWork.setPreferredSize(new Dimension(660, 560));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		// Weights of 1 with BOTH fill give the table all spare space; it spans the three field
		// columns, and its left inset of 10 matches the first field's.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.insets = new Insets(30, 10, 0, 10);
		pnlWork.add(ss, gridBagConstraints);

		// Code, name and kana fields sit in columns 0 to 2 of row 1 with tab numbers 1 to 3; only
		// the code field has IME mode off.
		txtCode = createField(0, 1, false);
		txtNames = createField(1, 2, true);
		txtNamek = createField(2, 3, true);

		// All three buttons share row 2, column 0 and a three-column span, spread by left insets
		// of 150, 270 and 390; with a width of 110 this leaves 10 pixels between them, and their
		// tab numbers 4 to 6 follow the fields.
		btnSearch = createButton("C00155", KeyEvent.VK_F1, 4, 150);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor shows while the controller works and is restored once the call
				// returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnSettle = createButton("C01019", KeyEvent.VK_F8, 5, 270);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSettle_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnCancel = createButton("C00405", KeyEvent.VK_F12, 6, 390);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.btnCancel_Click();
			}
		});

		// 一覧の選択で確定ボタンを押す
		ss.addSpreadSheetSelectChange(btnSettle);

		// Runs last, after ss and the buttons exist, so the subclass can configure the table's
		// columns.
		initSpreadSheet();
	}

	private TTextField createField(int gridx, int tabNo, boolean imeMode) {
		TTextField field = new TTextField();
		field.setMaximumSize(new Dimension(180, 20));
		field.setMinimumSize(new Dimension(180, 20));
		field.setPreferredSize(new Dimension(180, 20));
		field.setImeMode(imeMode);
		field.setTabControlNo(tabNo);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = gridx;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only the first column gets a left inset of 10, so the row lines up with the table and
		// the next fields follow without gaps.
		gridBagConstraints.insets = new Insets(1, gridx == 0 ? 10 : 0, 0, 0);
		pnlWork.add(field, gridBagConstraints);
		return field;
	}

	private TButton createButton(String wordId, int key, int tabNo, int left) {
		TButton button = new TButton();
		// The label comes from a message ID rather than literal text; the key passed in becomes
		// the shortcut, F1, F8 or F12 here.
		button.setLangMessageID(wordId);
		button.setMaximumSize(new Dimension(110, 25));
		button.setMinimumSize(new Dimension(110, 25));
		button.setPreferredSize(new Dimension(110, 25));
		button.setShortcutKey(key);
		button.setTabControlNo(tabNo);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, left, 20, 0);
		pnlWork.add(button, gridBagConstraints);
		return button;
	}
}
