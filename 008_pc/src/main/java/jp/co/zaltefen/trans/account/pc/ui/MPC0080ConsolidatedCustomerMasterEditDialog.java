/*
 * Builds an edit dialog, modal or not as the caller chooses, with four text fields, a three-way
 * radio group and two date pickers, all laid out with GridBagLayout, and a settle button and a
 * return button on a row above. The constructor stores the controller and sets the title key. It
 * then builds and packs every component in initComponents, and only after that calls initDialog.
 * Both buttons go through settle, which records the outcome in isSettle and then leaves closing to
 * the controller's disposeDialog. No field value is read in this class; the fields are
 * package-private, so other classes in this package can fill and read them.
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
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結取引先マスタ 追加・変更ダイアログ
 */
public class MPC0080ConsolidatedCustomerMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0080ConsolidatedCustomerMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	TButton btnReturn;

	TImageButton btnSettle;

	/**
	 * Holds the three radio buttons so that choosing one clears the others; each is added to it in
	 * initComponents.
	 */
	ButtonGroup btngrpCustomerDivision;

	TLabelField ctrlConsolidatedCustomerAbbreviationName;

	TLabelField ctrlConsolidatedCustomerCode;

	TLabelField ctrlConsolidatedCustomerName;

	TLabelField ctrlConsolidatedCustomerNameForSearch;

	/**
	 * Begin date picker; initComponents preloads it with a fixed value that is earlier than the
	 * one preloaded into the end picker.
	 */
	TLabelPopupCalendar dtBeginDate;

	TLabelPopupCalendar dtEndDate;

	TPanel pnlButton;

	TPanel pnlCustomerDivision;

	TPanel pnlDetail;

	TRadioButton rdoAShareMethodApplicationCompany;

	TRadioButton rdoConsolidatedCompany;

	TRadioButton rdoGroupForeignCompany;

	/**
	 * ダイアログのインスタンスを生成する。
	 * 
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラー
	 * @param titleID タイトルの語 ID
	 */
	MPC0080ConsolidatedCustomerMasterEditDialog(Frame parent, boolean modal, MPC0080ConsolidatedCustomerMasterEditDialogCtrl ctrl, String titleID) {
		super(parent, modal);
		this.ctrl = ctrl;
		setLangMessageID(titleID);
		// initComponents runs before initDialog, so initDialog is the first step that sees every
		// component created, added and sized by pack().
		initComponents();
		initDialog();
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	private void initComponents() {
		// Every component is created before any is configured, so the steps below can refer to any
		// of them, including the button group, which needs all three radio buttons.
		this.btnSettle = new TImageButton(IconType.SETTLE);
		this.btnReturn = new TButton();
		this.pnlDetail = new TPanel();
		this.pnlButton = new TPanel();
		this.ctrlConsolidatedCustomerCode = new TLabelField();
		this.ctrlConsolidatedCustomerName = new TLabelField();
		this.ctrlConsolidatedCustomerAbbreviationName = new TLabelField();
		this.ctrlConsolidatedCustomerNameForSearch = new TLabelField();
		this.pnlCustomerDivision = new TPanel();
		this.btngrpCustomerDivision = new ButtonGroup();
		this.rdoConsolidatedCompany = new TRadioButton();
		this.rdoAShareMethodApplicationCompany = new TRadioButton();
		this.rdoGroupForeignCompany = new TRadioButton();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();

		// On the content pane the button row is placed at gridy 0 and the detail panel at gridy 1,
		// so the buttons show above the fields even though the detail panel is added first.
		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		// The four text fields stack in rows 0 to 3 of pnlDetail, each with a 120-wide label;
		// their max lengths are 10, 40, 20 and 40 in that order.
		this.ctrlConsolidatedCustomerCode.setLangMessageID("C10076");
		this.ctrlConsolidatedCustomerCode.setLabelSize(120);
		this.ctrlConsolidatedCustomerCode.setFieldSize(100);
		this.ctrlConsolidatedCustomerCode.setMaxLength(10);
		// Only the code field calls setImeMode(false); the three name fields leave that setting
		// untouched.
		this.ctrlConsolidatedCustomerCode.setImeMode(false);
		// Tab order runs 1 to 4 down the text fields, 5 to 7 across the radios, 8 and 9 over the
		// dates, then 10 for settle and 11 for return.
		this.ctrlConsolidatedCustomerCode.setTabControlNo(1);
		this.pnlDetail.add(this.ctrlConsolidatedCustomerCode, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedCustomerName.setLangMessageID("C10080");
		this.ctrlConsolidatedCustomerName.setLabelSize(120);
		this.ctrlConsolidatedCustomerName.setFieldSize(300);
		this.ctrlConsolidatedCustomerName.setMaxLength(40);
		this.ctrlConsolidatedCustomerName.setTabControlNo(2);
		this.pnlDetail.add(this.ctrlConsolidatedCustomerName, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedCustomerAbbreviationName.setLangMessageID("C10079");
		this.ctrlConsolidatedCustomerAbbreviationName.setLabelSize(120);
		this.ctrlConsolidatedCustomerAbbreviationName.setFieldSize(200);
		this.ctrlConsolidatedCustomerAbbreviationName.setMaxLength(20);
		this.ctrlConsolidatedCustomerAbbreviationName.setTabControlNo(3);
		this.pnlDetail.add(this.ctrlConsolidatedCustomerAbbreviationName, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedCustomerNameForSearch.setLangMessageID("C10078");
		this.ctrlConsolidatedCustomerNameForSearch.setLabelSize(120);
		this.ctrlConsolidatedCustomerNameForSearch.setFieldSize(300);
		this.ctrlConsolidatedCustomerNameForSearch.setMaxLength(40);
		this.ctrlConsolidatedCustomerNameForSearch.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlConsolidatedCustomerNameForSearch, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.pnlCustomerDivision.setLayout(new GridBagLayout());
		this.pnlCustomerDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlCustomerDivision.setLangMessageID("C02435");
		// Each radio joins btngrpCustomerDivision before it is added to the panel, so the three
		// act as one exclusive choice.
		this.btngrpCustomerDivision.add(this.rdoConsolidatedCompany);
		this.rdoConsolidatedCompany.setLangMessageID("C10057");
		this.rdoConsolidatedCompany.setTabControlNo(5);
		// The first radio is preselected, so the group never opens with nothing chosen.
		this.rdoConsolidatedCompany.setSelected(true);
		// The radios sit in one row of the division panel, at gridx 0, 1 and 2, with 5 pixels on
		// each side.
		this.pnlCustomerDivision.add(this.rdoConsolidatedCompany, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpCustomerDivision.add(this.rdoAShareMethodApplicationCompany);
		this.rdoAShareMethodApplicationCompany.setLangMessageID("C10023");
		this.rdoAShareMethodApplicationCompany.setTabControlNo(6);
		this.pnlCustomerDivision.add(this.rdoAShareMethodApplicationCompany, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpCustomerDivision.add(this.rdoGroupForeignCompany);
		this.rdoGroupForeignCompany.setLangMessageID("C10007");
		this.rdoGroupForeignCompany.setTabControlNo(7);
		this.pnlCustomerDivision.add(this.rdoGroupForeignCompany, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		// The left inset of 120 equals the label size of 120 given to the fields above, so the
		// radio panel lines up with their input boxes rather than with their labels.
		this.pnlDetail.add(this.pnlCustomerDivision, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(8);
		// Both pickers start filled: begin with a fixed far-past value here, end with a far-future
		// one below, so the range is open until the user narrows it.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(9);
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// The detail block gets 30 pixels on the left and right and 10 below.
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		// F9 fires settle here, and F12 fires return below.
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setTabControlNo(10);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Passing true marks the dialog as settled before the controller is asked to close
				// it.
				settle(true, btnSettle);
			}
		});
		this.pnlButton.add(this.btnSettle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setTabControlNo(11);
		// Return is flagged for closing, but its listener still goes through settle, passing
		// false.
		this.btnReturn.setForClose(true);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				settle(false, btnReturn);
			}
		});
		this.pnlButton.add(this.btnReturn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// pack() sizes the dialog to the preferred sizes of everything added above, so it has to
		// stay after the last add.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// The outcome is written first, so it already holds the pressed button's value when
		// disposeDialog runs; a press of return after settle leaves it false.
		this.isSettle = settle;
		// The wait cursor covers only the controller call and is set back once that call returns.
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
		// Returns the dialog itself rather than the Frame given to the constructor, so anything
		// asking this object for its parent dialog gets this window.
		return this;
	}
}
