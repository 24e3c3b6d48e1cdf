/*
 * Builds the ship form master screen: a header row of six F1–F6 shortcut buttons, a fixed-height
 * search condition area holding a code range control, and a table filling the remaining body
 * space. initComponents creates the controls and the four table columns. allocateComponents places
 * them into the inherited header and body panels. setTabIndex sets the focus order. The public
 * fields and the SC column keys are what the controller reads and wires events to.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TShipFormReferenceRange;

/**
 * 船便マスタ
 */
public class OW0290ShipFormMasterPanel extends TMainPanel {

	/** 一覧表のカラム */
	public enum SC {

		/** 船便 */
		code,

		/** 船便名 */
		name,

		/** 船便名(S) */
		names,

		/** 船便名(K) */
		namek
	}

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** 複写ボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** エクセル参照ボタン */
	public TImageButton btnExcel;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;

	/** 船便範囲指定 */
	public TShipFormReferenceRange ctrlShipFormRange;

	/** 一覧表 */
	public TTable tbl;

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {

		// allocateComponents and setTabIndex use these fields directly, so they must already exist
		// when those methods run.
		this.btnNew = new TImageButton(IconType.NEW);
		this.btnSearch = new TImageButton(IconType.SEARCH);
		this.btnModify = new TImageButton(IconType.EDIT);
		this.btnCopy = new TImageButton(IconType.COPY);
		this.btnDelete = new TImageButton(IconType.DELETE);
		this.btnExcel = new TImageButton(IconType.EXCEL);
		this.pnlSearchCondition = new TPanel();
		this.ctrlShipFormRange = new TShipFormReferenceRange();
		this.tbl = new TTable();

		// 一覧表 - Column作成
		tbl.addColumn(SC.code, getWord("COW249"), 100); // 船便
		// The SC constants are the table's column keys; the controller reads the selected row's
		// code back through SC.code, so renaming or dropping that column breaks record lookup for
		// modify, copy and delete.
		tbl.addColumn(SC.name, getWord("COW250"), 200); // 船便名
		tbl.addColumn(SC.names, getWord("COW251"), 200); // 船便名(S)
		tbl.addColumn(SC.namek, getWord("COW252"), 200); // 船便名(K)
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		// メインボタンエリア
		int x = 30;
		// x starts at 30, and each later button is placed at the previous x plus the previous
		// button's getWidth() plus a 5 pixel gap, so resizing one button shifts every button to
		// its right.
		btnNew.setLangMessageID("C00303"); // 新規
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x = x + btnNew.getWidth() + 5;
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x = x + btnSearch.getWidth() + 5;
		btnModify.setLangMessageID("C00481"); // 修正
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		// 一覧上の行選択時に活性化
		this.tbl.addSpreadSheetSelectChange(btnModify);

		x = x + btnModify.getWidth() + 5;
		btnCopy.setLangMessageID("C00459"); // 複写
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x = x + btnCopy.getWidth() + 5;
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x = x + btnDelete.getWidth() + 5;
		btnExcel.setLangMessageID("C01545"); // エクセル参照
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		// The Excel button gets 130 as its second size argument where the others get 110; no x is
		// computed after it because it is last.
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// Minimum, maximum and preferred heights are all 85, so the search area keeps a fixed
		// height while HORIZONTAL fill stretches its width despite the 0.
		pnlBodyTop.setMaximumSize(new Dimension(0, 85));
		pnlBodyTop.setMinimumSize(new Dimension(0, 85));
		pnlBodyTop.setPreferredSize(new Dimension(0, 85));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		// 検索条件パネル
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setLangMessageID("C01060"); // 検索条件
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(380, 75);
		pnlBodyTop.add(pnlSearchCondition);

		// 船便範囲
		ctrlShipFormRange.setLocation(20, 20);
		pnlSearchCondition.add(ctrlShipFormRange);

		// 次行 表関連
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// The table area goes in grid row 1 with both weights 1, so it takes all extra space left
		// by the fixed-height top area.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		// 一覧
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		// The constraints object is reused; the 10/30 insets keep a margin around the table,
		// matching the 30 pixel left offset of the buttons and search panel.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);

	}

	/**
	 * Tabキーを押された時のフォーカス位置を設定する
	 */
	@Override
	public void setTabIndex() {

		// The range control comes first and the buttons follow left to right; the table gets no
		// tab number here.
		int i = 1;
		this.ctrlShipFormRange.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
