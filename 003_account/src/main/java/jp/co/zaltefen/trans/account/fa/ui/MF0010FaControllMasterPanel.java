/*
 * Builds the fixed-asset control master screen, with a header row of edit, delete and Excel
 * buttons above a single table. Each button's click is forwarded to the controller. The
 * constructor stores the controller, builds and lays out the components, and then calls the base
 * panel's setup. The table's columns are defined by three lists that must stay aligned by
 * position: the SC enum, the header words and the width list, each with 24 entries. The buttons
 * and the table are public fields.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産管理マスター
 */
public class MF0010FaControllMasterPanel extends TPanelBusiness {

	private static final long serialVersionUID = -6993628034321635481L;

	/** Controller */
	private MF0010FaControllMasterPanelCtrl ctrl;

	/** SpreadColumn */
	public enum SC {
		/** SpreadColumn 会社コード */
		kaiCode,
		/** SpreadColumn 会社名 */
		kaiName,
		/** SpreadColumn 管理区分 */
		trueAssetNoKbn,
		/** SpreadColumn 管理桁数 */
		trueAssetNoLen,
		/** SpreadColumn 資産番号区分 */
		assetNoKbn,
		/** SpreadColumn 資産番号桁数 */
		assetNoLen,
		/** SpreadColumn 会計年度 */
		fiscalYear,
		/** SpreadColumn 決算期 */
		fiscalPeriod,
		/** SpreadColumn 仕訳生成 */
		journalCnt,
		/** SpreadColumn 減価償却仕訳区分 */
		deprJournal,
		/** SpreadColumn 圧縮積立仕訳区分 */
		assyukuJournal,
		/** SpreadColumn 取得仮勘定消費税コード */
		sellZeiCode,
		/** SpreadColumn 取得仮勘定消費税名称 */
		sellZeiNames,
		/** SpreadColumn 処分消費税コード */
		buyZeiCode,
		/** SpreadColumn 処分消費税名称 */
		buyZeiNames,
		/** SpreadColumn 連結調整種別 */
		consKbn,
		/** SpreadColumn 内訳登録 */
		detKbn,
		/** SpreadColumn 資産グループ */
		assetGroupKbn,
		/** SpreadColumn 任意項目1区分 */
		knrKbn1,
		/** SpreadColumn 任意項目1 */
		knrName1,
		/** SpreadColumn 任意項目2区分 */
		knrKbn2,
		/** SpreadColumn 任意項目2 */
		knrName2,
		/** SpreadColumn 任意項目3区分 */
		knrKbn3,
		/** SpreadColumn 任意項目3 */
		knrName3,
	}

	/**
	 * Creates new form MF0010FaControllMasterPanel
	 * 
	 * @param ctrl
	 *            Controller
	 */
	public MF0010FaControllMasterPanel(MF0010FaControllMasterPanelCtrl ctrl) {
		// The base constructor runs first. The button listeners read the ctrl field only when
		// clicked, so it is set here before any click can happen.
		super();
		this.ctrl = ctrl;
		// initPanel is called only after every button and the table have been created and added.
		initComponents();
		super.initPanel();
	}

	/**
	 * Create components.
	 */
	private void initComponents() {

		GridBagConstraints gridBagConstraints;

		// Minimum, preferred and maximum sizes are all 800 by 600, which pins the panel at that
		// size.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		// The header strip sits in grid cell (0,0) and fills horizontally. The table goes at gridy
		// 2, so grid row 1 holds nothing.
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor =GridBagConstraints.WEST;
		gridBagConstraints.fill =GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// Each button is 130 by 25 and gets a tab order number and a function-key shortcut. Only
		// the edit button has a 10-pixel left inset; the later buttons use 0 and rely on the
		// previous button's 10-pixel right inset for the gap.
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setLangMessageID("C00481");
		
		btnEdit.setMaximumSize(new Dimension(130, 25));
		btnEdit.setMinimumSize(new Dimension(130, 25));
		btnEdit.setPreferredSize(new Dimension(130, 25));
		btnEdit.setTabControlNo(1);
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor shows while the controller handles the click, and the default
				// cursor is set again once it returns. The delete and Excel buttons use the same
				// pattern.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnDelete = new TImageButton(IconType.DELETE);
		btnDelete.setLangMessageID("C01544");
		
		btnDelete.setMaximumSize(new Dimension(130, 25));
		btnDelete.setMinimumSize(new Dimension(130, 25));
		btnDelete.setPreferredSize(new Dimension(130, 25));
		btnDelete.setTabControlNo(2);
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

		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545");
		
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(3);
		btnExcel.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExcel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The table is fourth in tab order. It is the only component here with weightx and weighty
		// of 1.0, so it takes all spare space in the panel.
		ssFaCtl = new TTable();
		ssFaCtl.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(ssFaCtl, gridBagConstraints);
		// Table setup runs after btnEdit is created, because initSpreadSheet registers btnEdit
		// with the table.
		initSpreadSheet();
	}

	/**
	 * ssFaCtlSpreadSheet初期化
	 */
	private void initSpreadSheet() {

		// Header texts come from getWord lookups, some joined from two or three words. The header
		// at position n labels the column whose SC ordinal is n. Position 10, which is
		// assyukuJournal, is a literal string rather than a lookup.
		String cols[] = { getWord("C00596"), // 会社コード
				getWord("C00685"), // 会社名
				getWord("C01316"), // 管理区分
				getWord("C01891") + getWord("C01054"), // 管理桁数
				getWord("C01105") + getWord("C00094"), // 資産番号区分
				getWord("C01105") + getWord("C01054"), // 資産番号桁数
				getWord("C00052"), // 会計年度
				getWord("C00752"), // 決算期
				getWord("C00298") + getWord("C00094"), // 仕訳改ページ区分
				getWord("C00275") + getWord("C00298") + getWord("C00094"), // 減価償却仕訳改ページ区分
				"圧縮積立金取崩仕訳管理", getWord("C00026") + getWord("C00573"), // 取得仮勘定消費税コード,
				getWord("C00026") + getWord("C00775"), // 取得仮勘定消費税名称,
				getWord("C00201") + getWord("C00573"), // 処分消費税コード,
				getWord("C00201") + getWord("C00775"), // 処分消費税名称,
				getWord("C04023"), // 連結調整種別
				getWord("C04024"), // 内訳登録
				getWord("C04025"), // 資産グループ
				getWord("C04026"), // 任意項目1区分
				getWord("C04027"), // 任意項目1
				getWord("C04028"), // 任意項目2区分
				getWord("C04029"), // 任意項目2
				getWord("C04030"), // 任意項目3区分
				getWord("C04031") // 任意項目3
		};

		// Widths line up with the headers by position across all 24 entries. For example, 25 at
		// index 1 is kaiName and 4 at index 7 is fiscalPeriod.
		int[] widths = { 8, 25, 10, 10, 8, 8, 5, 4, 8, 8, 10, 10, 25, 10, 25,
				14, 14, 14, 12, 12, 12, 12, 12, 12 };

		ssFaCtl.initSpreadSheet(cols, widths);

		// kaiCode has ordinal 0, and 0 plus 1 gives one frozen column, so the company code stays
		// visible while the user scrolls right.
		ssFaCtl.setFrozenColumns(SC.kaiCode.ordinal() + 1);
		ssFaCtl.setHorizSBPosition(1);
		ssFaCtl.setVertSBPosition(1);
		ssFaCtl.addSpreadSheetSelectChange(btnEdit);

		// The table starts with an empty vector data source of zero rows.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ssFaCtl.setDataSource(ds);

		// ssFaCtl中央寄せ
		CellStyleModel centered = (CellStyleModel) ssFaCtl.getCellStyle(0, 0)
				.clone();
		// Both styles are clones of cell (0,0)'s style, so they keep its other settings and differ
		// only in horizontal alignment. Cell (0,0)'s own style object is not modified.
		centered.setHorizontalAlignment(JLabel.CENTER);

		// ssFaCtl右寄せ
		CellStyleModel rightAPos = (CellStyleModel) ssFaCtl.getCellStyle(0, 0)
				.clone();
		rightAPos.setHorizontalAlignment(JLabel.RIGHT);

		// ssFaCtl中央寄せと右寄せ実現 (行 -997: 全行)
		ssFaCtl.setCellStyle(-997,
				SC.trueAssetNoKbn.ordinal(), centered);
		// Code, period and flag columns are centered, and the two length columns, trueAssetNoLen
		// and assetNoLen, are right-aligned.
		ssFaCtl.setCellStyle(-997,
				SC.trueAssetNoLen.ordinal(), rightAPos);

		ssFaCtl.setCellStyle(-997,
				SC.assetNoKbn.ordinal(), centered);
		ssFaCtl.setCellStyle(-997,
				SC.assetNoLen.ordinal(), rightAPos);

		ssFaCtl.setCellStyle(-997,
				SC.fiscalYear.ordinal(), centered);
		ssFaCtl.setCellStyle(-997,
				SC.fiscalPeriod.ordinal(), centered);

		ssFaCtl.setCellStyle(-997,
				SC.journalCnt.ordinal(), centered);
		
		ssFaCtl.setCellStyle(-997,
				SC.deprJournal.ordinal(), centered);
		ssFaCtl.setCellStyle(-997,
				SC.assyukuJournal.ordinal(), centered);

		ssFaCtl.setCellStyle(-997,
				SC.consKbn.ordinal(), centered); 
		ssFaCtl.setCellStyle(-997,
			SC.detKbn.ordinal(), centered); 

		ssFaCtl.setCellStyle(-997,
				SC.assetGroupKbn.ordinal(), centered);

		ssFaCtl.setCellStyle(-997,
				SC.knrKbn1.ordinal(), centered);
		ssFaCtl.setCellStyle(-997,
			SC.knrKbn2.ordinal(), centered);
		// Columns that get no setCellStyle call keep the style the table already has. These are
		// the company columns, the four tax code and name columns, and knrName1 to knrName3.
		ssFaCtl.setCellStyle(-997,
				SC.knrKbn3.ordinal(), centered);

	}

	/** 編集ボタン */
	public TImageButton btnEdit;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** エクセルボタン */
	public TImageButton btnExcel;
	
	/** ヘッダボタンパネル */
	TMainHeaderPanel pnlButton;

	/** スプレッド */
	public TTable ssFaCtl;

}
