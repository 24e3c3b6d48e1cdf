/*
 * Builds an entry form for one consolidated sub record. A button field, four text fields, a combo
 * box and two calendars are stacked in one grid column, with a settle button and a return button
 * above them. Both buttons go through settle, which stores the choice in isSettle and then leaves
 * closing to the controller's disposeDialog. The controller arrives through the constructor. The
 * widgets are package-private, so loading and reading their values is left to code in this
 * package.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結補助科目マスタ 追加・変更ダイアログ
 */
public class MPC0030ConsolidatedSubMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0030ConsolidatedSubMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	/**
	 * Widget fields are package-private so that code in this package, where the controller class
	 * also lives, can fill and read them. Each one is created in initComponents, so it is null
	 * until the constructor has run.
	 */
	TButton btnReturn;

	TImageButton btnSettle;

	/**
	 * No items are added to this combo box anywhere in this class.
	 */
	TLabelComboBox ctrlBreakDownDivision;

	TButtonField ctrlConsolidatedItem;

	TLabelField ctrlConsolidatedSubAbbreviatedName;

	TLabelField ctrlConsolidatedSubCode;

	TLabelField ctrlConsolidatedSubName;

	TLabelField ctrlConsolidatedSubSearchName;

	TLabelPopupCalendar dtBeginDate;

	TLabelPopupCalendar dtEndDate;

	TPanel pnlButton;

	TPanel pnlDetail;

	/**
	 * ダイアログのインスタンスを生成する。
	 * 
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラー
	 * @param titleID タイトルの語 ID
	 */
	MPC0030ConsolidatedSubMasterEditDialog(Frame parent, boolean modal, MPC0030ConsolidatedSubMasterEditDialogCtrl ctrl, String titleID) {
		// The title message ID is applied before any component exists. initDialog runs last, after
		// initComponents has created, laid out and packed every widget, so it works on a fully
		// built dialog.
		super(parent, modal);
		this.ctrl = ctrl;
		setLangMessageID(titleID);
		initComponents();
		initDialog();
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	private void initComponents() {
		this.btnSettle = new TImageButton(IconType.SETTLE);
		this.btnReturn = new TButton();
		this.pnlDetail = new TPanel();
		this.pnlButton = new TPanel();
		this.ctrlConsolidatedItem = new TButtonField();
		this.ctrlConsolidatedSubCode = new TLabelField();
		this.ctrlConsolidatedSubName = new TLabelField();
		this.ctrlConsolidatedSubAbbreviatedName = new TLabelField();
		this.ctrlConsolidatedSubSearchName = new TLabelField();
		this.ctrlBreakDownDivision = new TLabelComboBox();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();

		// The content pane has two rows: pnlButton at gridy 0, anchored EAST, and pnlDetail at
		// gridy 1. The buttons therefore sit above the form even though pnlDetail is added first.
		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		// Tab numbers run 1 to 8 down the form rows at gridy 0 to 7, then 9 and 10 on the buttons,
		// so keyboard traversal follows the visual order. Inserting a field means shifting both
		// gridy and the tab numbers of every later row.
		this.ctrlConsolidatedItem.setLangMessageID("C10066");
		this.ctrlConsolidatedItem.setButtonSize(120);
		this.ctrlConsolidatedItem.setFieldSize(100);
		this.ctrlConsolidatedItem.setNoticeSize(230);
		this.ctrlConsolidatedItem.setMaxLength(10);
		// setImeMode(false) is applied only to the two code-style fields, this one and the code
		// field, and each takes at most 10 characters. The name fields leave IME mode at the
		// component's default.
		this.ctrlConsolidatedItem.setImeMode(false);
		this.ctrlConsolidatedItem.setTabControlNo(1);
		this.pnlDetail.add(this.ctrlConsolidatedItem, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSubCode.setLangMessageID("C00174");
		this.ctrlConsolidatedSubCode.setLabelSize(120);
		this.ctrlConsolidatedSubCode.setFieldSize(100);
		this.ctrlConsolidatedSubCode.setMaxLength(10);
		this.ctrlConsolidatedSubCode.setImeMode(false);
		this.ctrlConsolidatedSubCode.setTabControlNo(2);
		this.pnlDetail.add(this.ctrlConsolidatedSubCode, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSubName.setLangMessageID("C00518");
		this.ctrlConsolidatedSubName.setLabelSize(120);
		// The name and search-name fields take up to 40 characters in a 300-wide field. The
		// abbreviated name takes 20 characters in a 200-wide field.
		this.ctrlConsolidatedSubName.setFieldSize(300);
		this.ctrlConsolidatedSubName.setMaxLength(40);
		this.ctrlConsolidatedSubName.setTabControlNo(3);
		this.pnlDetail.add(this.ctrlConsolidatedSubName, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSubAbbreviatedName.setLangMessageID("C00548");
		this.ctrlConsolidatedSubAbbreviatedName.setLabelSize(120);
		this.ctrlConsolidatedSubAbbreviatedName.setFieldSize(200);
		this.ctrlConsolidatedSubAbbreviatedName.setMaxLength(20);
		this.ctrlConsolidatedSubAbbreviatedName.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlConsolidatedSubAbbreviatedName, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSubSearchName.setLangMessageID("C00160");
		this.ctrlConsolidatedSubSearchName.setLabelSize(120);
		this.ctrlConsolidatedSubSearchName.setFieldSize(300);
		this.ctrlConsolidatedSubSearchName.setMaxLength(40);
		this.ctrlConsolidatedSubSearchName.setTabControlNo(5);
		this.pnlDetail.add(this.ctrlConsolidatedSubSearchName, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlBreakDownDivision.setLangMessageID("C01264");
		this.ctrlBreakDownDivision.setLabelSize(120);
		this.ctrlBreakDownDivision.setComboSize(150);
		this.ctrlBreakDownDivision.setTabControlNo(6);
		this.pnlDetail.add(this.ctrlBreakDownDivision, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(7);
		// Defaults run from DateUtil.getDate(1900, 1, 1) to DateUtil.getDate(2099, 12, 31), so the
		// form already holds a begin and an end date before any record data is loaded.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(8);
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		// F9 fires settle(true) and F12 fires settle(false). The two handlers differ only in the
		// flag and the button they pass.
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setTabControlNo(9);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				settle(true, btnSettle);
			}
		});
		this.pnlButton.add(this.btnSettle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setTabControlNo(10);
		this.btnReturn.setForClose(true);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				settle(false, btnReturn);
			}
		});
		this.pnlButton.add(this.btnReturn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// pack sizes the dialog from the preferred sizes of the rows built above, so the label,
		// field and combo widths set here decide the dialog width.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// The flag is written before disposeDialog is called, so any check of isSettle after the
		// controller closes the dialog sees which button was used: true for settle, false for
		// return.
		this.isSettle = settle;
		// The wait cursor covers only the controller call. Focus moves to the pressed button
		// first, in the same order the list panel's button handlers use.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		button.grabFocus();
		ctrl.disposeDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 親ダイアログとして自身を返す。
	 */
	@Override
	public Dialog getParentDialog() {
		// Returns this dialog itself, so a TDialog caller asking for a parent dialog gets this
		// instance.
		return this;
	}
}
