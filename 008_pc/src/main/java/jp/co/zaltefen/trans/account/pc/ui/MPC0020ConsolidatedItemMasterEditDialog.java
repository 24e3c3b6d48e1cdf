/*
 * Builds the dialog for adding or changing a consolidated item: four text fields, three bordered
 * radio groups, two combo boxes and a begin/end date pair, with settle and return buttons above
 * them. Both buttons go through settle, which stores the pressed button's choice in isSettle and
 * then asks the controller to dispose the dialog, so code holding the dialog can read isSettle
 * afterwards to tell confirm from cancel. The constructor sets the title message ID, builds and
 * packs the components, then calls initDialog, in that order. No items are added to either combo
 * box in this dialog.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結科目マスタ 追加・変更ダイアログ
 */
public class MPC0020ConsolidatedItemMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0020ConsolidatedItemMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	TButton btnReturn;

	TImageButton btnSettle;

	/**
	 * Each of the three button groups holds the radio buttons of one bordered panel, two or three
	 * per group, so each group keeps at most one selected.
	 */
	ButtonGroup btngrpDebitCreditDivision;

	ButtonGroup btngrpErasingDivision;

	ButtonGroup btngrpSummaryDivision;

	TLabelField ctrlConsolidatedItemAbbreviatedName;

	TLabelField ctrlConsolidatedItemCode;

	TLabelField ctrlConsolidatedItemName;

	TLabelField ctrlConsolidatedItemSearchName;

	TLabelComboBox ctrlItemDivision;

	TLabelComboBox ctrlItemType;

	TLabelPopupCalendar dtBeginDate;

	TLabelPopupCalendar dtEndDate;

	TPanel pnlButton;

	TPanel pnlDebitCreditDivision;

	TPanel pnlDetail;

	TPanel pnlErasingDivision;

	TPanel pnlSummaryDivision;

	TRadioButton rdoCaption;

	TRadioButton rdoCredit;

	TRadioButton rdoDebit;

	TRadioButton rdoInputFrag;

	TRadioButton rdoSummary;

	TRadioButton rdoUnuse;

	TRadioButton rdoUse;

	/**
	 * ダイアログのインスタンスを生成する。
	 * 
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラー
	 * @param titleID タイトルの語 ID
	 */
	MPC0020ConsolidatedItemMasterEditDialog(Frame parent, boolean modal, MPC0020ConsolidatedItemMasterEditDialogCtrl ctrl, String titleID) {
		// The parent frame and modal flag go to TDialog before anything else, as Java requires.
		super(parent, modal);
		this.ctrl = ctrl;
		// The title message ID is applied before the components are built.
		setLangMessageID(titleID);
		initComponents();
		// initDialog runs after initComponents has already packed the dialog.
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
		this.ctrlConsolidatedItemCode = new TLabelField();
		this.ctrlConsolidatedItemName = new TLabelField();
		this.ctrlConsolidatedItemAbbreviatedName = new TLabelField();
		this.ctrlConsolidatedItemSearchName = new TLabelField();
		this.pnlSummaryDivision = new TPanel();
		this.btngrpSummaryDivision = new ButtonGroup();
		this.rdoInputFrag = new TRadioButton();
		this.rdoSummary = new TRadioButton();
		this.rdoCaption = new TRadioButton();
		this.pnlDebitCreditDivision = new TPanel();
		this.btngrpDebitCreditDivision = new ButtonGroup();
		this.rdoDebit = new TRadioButton();
		this.rdoCredit = new TRadioButton();
		this.pnlErasingDivision = new TPanel();
		this.btngrpErasingDivision = new ButtonGroup();
		this.rdoUnuse = new TRadioButton();
		this.rdoUse = new TRadioButton();
		this.ctrlItemType = new TLabelComboBox();
		this.ctrlItemDivision = new TLabelComboBox();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();

		// The content pane has the button panel on row 0, anchored east, and the detail grid on
		// row 1.
		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		// The code field has a 120-pixel label and a 100-pixel field, takes at most 10 characters
		// with IME off, and is first in tab order.
		this.ctrlConsolidatedItemCode.setLangMessageID("C10279");
		this.ctrlConsolidatedItemCode.setLabelSize(120);
		this.ctrlConsolidatedItemCode.setFieldSize(100);
		this.ctrlConsolidatedItemCode.setMaxLength(10);
		this.ctrlConsolidatedItemCode.setImeMode(false);
		this.ctrlConsolidatedItemCode.setTabControlNo(1);
		this.pnlDetail.add(this.ctrlConsolidatedItemCode, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// The name and search name allow 40 characters in 300-pixel fields, and the abbreviated
		// name allows 20 in 200 pixels.
		this.ctrlConsolidatedItemName.setLangMessageID("C10281");
		this.ctrlConsolidatedItemName.setLabelSize(120);
		this.ctrlConsolidatedItemName.setFieldSize(300);
		this.ctrlConsolidatedItemName.setMaxLength(40);
		this.ctrlConsolidatedItemName.setTabControlNo(2);
		this.pnlDetail.add(this.ctrlConsolidatedItemName, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedItemAbbreviatedName.setLangMessageID("C10282");
		this.ctrlConsolidatedItemAbbreviatedName.setLabelSize(120);
		this.ctrlConsolidatedItemAbbreviatedName.setFieldSize(200);
		this.ctrlConsolidatedItemAbbreviatedName.setMaxLength(20);
		this.ctrlConsolidatedItemAbbreviatedName.setTabControlNo(3);
		this.pnlDetail.add(this.ctrlConsolidatedItemAbbreviatedName, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedItemSearchName.setLangMessageID("C10280");
		this.ctrlConsolidatedItemSearchName.setLabelSize(120);
		this.ctrlConsolidatedItemSearchName.setFieldSize(300);
		this.ctrlConsolidatedItemSearchName.setMaxLength(40);
		this.ctrlConsolidatedItemSearchName.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlConsolidatedItemSearchName, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// Each radio panel gets a titled border with empty text and then its own language message
		// ID.
		this.pnlSummaryDivision.setLayout(new GridBagLayout());
		this.pnlSummaryDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlSummaryDivision.setLangMessageID("C01148");
		this.btngrpSummaryDivision.add(this.rdoInputFrag);
		this.rdoInputFrag.setLangMessageID("C02157");
		this.rdoInputFrag.setTabControlNo(5);
		// The first button of each group is preselected, here rdoInputFrag, and later rdoDebit and
		// rdoUnuse, so a new entry starts with those values.
		this.rdoInputFrag.setSelected(true);
		this.pnlSummaryDivision.add(this.rdoInputFrag, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpSummaryDivision.add(this.rdoSummary);
		this.rdoSummary.setLangMessageID("C02158");
		this.rdoSummary.setTabControlNo(6);
		this.pnlSummaryDivision.add(this.rdoSummary, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpSummaryDivision.add(this.rdoCaption);
		this.rdoCaption.setLangMessageID("C02159");
		this.rdoCaption.setTabControlNo(7);
		this.pnlSummaryDivision.add(this.rdoCaption, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		// The 120-pixel left inset equals the labelSize of the labelled fields, so the bordered
		// group starts at the same x as their input boxes; the same inset is used for the
		// debit/credit and erasing panels on rows 5 and 6.
		this.pnlDetail.add(this.pnlSummaryDivision, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		this.pnlDebitCreditDivision.setLayout(new GridBagLayout());
		this.pnlDebitCreditDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlDebitCreditDivision.setLangMessageID("C01226");
		this.btngrpDebitCreditDivision.add(this.rdoDebit);
		this.rdoDebit.setLangMessageID("C00080");
		this.rdoDebit.setTabControlNo(8);
		this.rdoDebit.setSelected(true);
		this.pnlDebitCreditDivision.add(this.rdoDebit, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpDebitCreditDivision.add(this.rdoCredit);
		this.rdoCredit.setLangMessageID("C00068");
		this.rdoCredit.setTabControlNo(9);
		this.pnlDebitCreditDivision.add(this.rdoCredit, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.pnlDetail.add(this.pnlDebitCreditDivision, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		this.pnlErasingDivision.setLayout(new GridBagLayout());
		this.pnlErasingDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlErasingDivision.setLangMessageID("C01173");
		this.btngrpErasingDivision.add(this.rdoUnuse);
		this.rdoUnuse.setLangMessageID("C02099");
		this.rdoUnuse.setTabControlNo(10);
		this.rdoUnuse.setSelected(true);
		this.pnlErasingDivision.add(this.rdoUnuse, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpErasingDivision.add(this.rdoUse);
		this.rdoUse.setLangMessageID("C02100");
		this.rdoUse.setTabControlNo(11);
		this.pnlErasingDivision.add(this.rdoUse, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.pnlDetail.add(this.pnlErasingDivision, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		// The two combo boxes share the 120-pixel label width and get 150-pixel combos, with tab
		// numbers 12 and 13.
		this.ctrlItemType.setLangMessageID("C01007");
		this.ctrlItemType.setLabelSize(120);
		this.ctrlItemType.setComboSize(150);
		this.ctrlItemType.setTabControlNo(12);
		this.pnlDetail.add(this.ctrlItemType, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlItemDivision.setLangMessageID("C01314");
		this.ctrlItemDivision.setLabelSize(120);
		this.ctrlItemDivision.setComboSize(150);
		this.ctrlItemDivision.setTabControlNo(13);
		this.pnlDetail.add(this.ctrlItemDivision, new GridBagConstraints(0, 8, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(14);
		// The begin date defaults to the date DateUtil.getDate builds from 1900, 1, 1 and the end
		// date, below, to the one built from 2099, 12, 31; they sit on rows 9 and 10 with tab
		// numbers 14 and 15.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 9, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(15);
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 10, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// The detail grid gets 30 pixels on each side, 5 above and 10 below.
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setTabControlNo(16);
		// Settle passes true, so isSettle is true when the controller disposes the dialog.
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				settle(true, btnSettle);
			}
		});
		this.pnlButton.add(this.btnSettle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setTabControlNo(17);
		// Only the return button is marked with setForClose(true).
		this.btnReturn.setForClose(true);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Return passes false, so any earlier true in isSettle is overwritten before the
				// dialog is disposed.
				settle(false, btnReturn);
			}
		});
		this.pnlButton.add(this.btnReturn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
		// The button panel's 30-pixel right inset matches the detail grid's, so when the detail
		// panel is the wider cell, both right edges sit 30 pixels in from the column edge.
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// pack runs after every component has been added, so the dialog's size fits all of them;
		// calling it earlier would leave out anything added afterwards.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// The flag is set before disposeDialog is called, so by the time the dialog goes away it
		// already holds the button's choice.
		this.isSettle = settle;
		// The wait cursor covers only the disposeDialog call, and the default cursor returns only
		// if that call returns normally.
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
		// The dialog reports itself, not its owner frame, as the parent dialog.
		return this;
	}
}
