/*
 * Lays out a reference dialog: three filter boxes (code, short name, search name), search, settle
 * and close buttons, and a result table. The dialog only handles layout and wiring. The search and
 * settle buttons call the controller's btnSearch_Click and btnSettle_Click, which read the filter
 * boxes and fill or read tbl through these public fields. Table columns follow SC's order, with
 * the row's entity kept in a hidden first column.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 参照ダイアログ: コード、略称、検索名称で絞り込み、一覧から選ぶ. 操作はコントローラが行う.
 */
public class TReferenceDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 一覧の列 */
	public enum SC {
		/** 行のエンティティ(非表示) */
		bean,
		/** コード */
		code,
		/** 略称 */
		names,
		/** 検索名称 */
		namek
	}

	/** コントローラ */
	protected TReferenceController controller;

	/** 選択ボタン */
	public TImageButton btnSettle;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 閉じるボタン */
	public TButton btnClose;

	/** コード(前方一致) */
	public TTextField code;

	/** 略称(部分一致) */
	public TTextField names;

	/** 検索名称(部分一致) */
	public TTextField namek;

	/** 一覧 */
	public TTable tbl;

	/** 絞り込み条件のラベル */
	protected TLabel[] labels;

	/**
	 * コンストラクタ
	 * 
	 * @param controller コントローラ
	 */
	public TReferenceDialog(TReferenceController controller) {
		// The controller is stored before initTable, because initTable takes column widths and the
		// search-name switch from it.
		super(controller.field.getParentFrame(), true);
		this.controller = controller;
		setLangMessageID(controller.getDialogCaption());
		// initTable uses tbl, namek and labels, so all three must already exist by the time the
		// constructor reaches this line.
		initTable();
		addEvents();
	}

	@Override
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnClose = new TButton();
		code = new TTextField();
		names = new TTextField();
		namek = new TTextField();
		tbl = new TTable();
	}

	@Override
	public void allocateComponents() {
		// The dialog starts at 560 by 460 and may be resized; the table row below absorbs any
		// extra space.
		setSize(560, 460);
		setResizable(true);

		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(10, 10);
		pnlHeader.add(btnSearch);

		btnSettle.setLangMessageID("C01019"); // 確定
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(125, 10);
		pnlHeader.add(btnSettle);

		btnClose.setLangMessageID("C01747"); // 閉じる
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.setBounds(240, 10, 110, 25);
		pnlHeader.add(btnClose);

		// 絞り込み条件: コード、略称、検索名称を横に並べる
		labels = new TLabel[] { new TLabel(), new TLabel(), new TLabel() };
		labels[0].setLangMessageID("C00174");
		labels[1].setLangMessageID("C00548");
		labels[2].setLangMessageID("C00160");
		TTextField[] fields = { code, names, namek };
		// Each filter gets one grid column, with its label in row 0 and its box in row 1. The code
		// box is 100 pixels wide; the two name boxes are 150.
		for (int i = 0; i < 3; i++) {
			gc = new GridBagConstraints();
			gc.gridx = i;
			gc.gridy = 0;
			gc.insets = new Insets(5, 10, 0, 0);
			gc.anchor = GridBagConstraints.WEST;
			pnlBody.add(labels[i], gc);
			gc.gridy = 1;
			gc.insets = new Insets(0, 10, 5, 0);
			fields[i].setPreferredSize(new Dimension(i == 0 ? 100 : 150, 20));
			pnlBody.add(fields[i], gc);
		}

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		// The table spans all three filter columns. Weights of 1 with BOTH fill make it take every
		// extra pixel when the dialog grows.
		gc.gridwidth = 3;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(5, 10, 10, 10);
		pnlBody.add(tbl, gc);
	}

	/**
	 * 一覧の列(幅と検索名称の有無はコントローラが決める)
	 */
	protected void initTable() {
		// Width -1 hides the entity column (applyColumns gives it a maximum width of 0), but its
		// value stays readable through SC.bean.
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.code, "C00174", controller.getCodeColumnSize());
		tbl.addColumn(SC.names, "C00548", controller.getNamesColumnSize());
		// When isShow3rdColumn is false, the search-name column gets width -1 and its filter box
		// and label are hidden. The box's text is still passed to createCondition.
		tbl.addColumn(SC.namek, "C00160", controller.isShow3rdColumn() ? controller.getNamekColumnSize() : -1);
		// Double-clicking a row, or pressing Enter in the table, presses settle only while it is
		// enabled, so this does nothing after an empty search.
		tbl.addSpreadSheetSelectChange(btnSettle);
		namek.setVisible(controller.isShow3rdColumn());
		labels[2].setVisible(controller.isShow3rdColumn());
	}

	@Override
	public void setTabIndex() {
		// Tab order runs from the filters to the search, settle and close buttons, numbered 1 to
		// 6.
		int i = 1;
		code.setTabControlNo(i++);
		names.setTabControlNo(i++);
		namek.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

	/**
	 * ボタンをコントローラにつなぐ
	 */
	protected void addEvents() {
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				controller.btnSearch_Click();
			}
		});
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				controller.btnSettle_Click();
			}
		});
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Close only hides and disposes the dialog; the controller's field and entity are
				// left as they were.
				setVisible(false);
				dispose();
			}
		});
	}
}
