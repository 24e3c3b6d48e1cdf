/*
 * Builds the add/change dialog for the consolidated item conversion master. The form holds a
 * company field, three individual code fields, three consolidated code fields and two date
 * pickers, with settle and return buttons above them. At start, five of the seven code fields are
 * locked for both typing and lookup, which leaves ctrlCompany and ctrlConsolidatedItem as the only
 * open code fields. Both buttons go through settle, which stores the choice in isSettle and then
 * lets the controller's disposeDialog close the dialog. The fields are package-visible, so other
 * classes in this package can reach them.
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
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結科目変換マスタ 追加・変更ダイアログ
 */
public class MPC0070ConsolidatedItemConversionEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0070ConsolidatedItemConversionEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	/**
	 * Return button, on F12; it reaches settle with false.
	 */
	TButton btnReturn;

	/**
	 * Settle button, on F9; it reaches settle with true.
	 */
	TImageButton btnSettle;

	/**
	 * One of the two code fields that start open.
	 */
	TButtonField ctrlCompany;

	TButtonField ctrlConsolidatedBreakDown;

	/**
	 * The other code field that starts open.
	 */
	TButtonField ctrlConsolidatedItem;

	TButtonField ctrlConsolidatedSub;

	TButtonField ctrlIndividualBreakDown;

	TButtonField ctrlIndividualItem;

	TButtonField ctrlIndividualSub;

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
	MPC0070ConsolidatedItemConversionEditDialog(Frame parent, boolean modal, MPC0070ConsolidatedItemConversionEditDialogCtrl ctrl, String titleID) {
		// ctrl must be in place before a button is pressed, because both listeners call
		// ctrl.disposeDialog.
		super(parent, modal);
		this.ctrl = ctrl;
		setLangMessageID(titleID);
		initComponents();
		// initDialog works on the dialog only after it is fully built and packed.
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
		this.ctrlCompany = new TButtonField();
		this.ctrlIndividualItem = new TButtonField();
		this.ctrlIndividualSub = new TButtonField();
		this.ctrlIndividualBreakDown = new TButtonField();
		this.ctrlConsolidatedItem = new TButtonField();
		this.ctrlConsolidatedSub = new TButtonField();
		this.ctrlConsolidatedBreakDown = new TButtonField();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();
		// 上の欄のコードが決まるまで入力できない欄(コントローラが開く)
		for (TButtonField field : new TButtonField[] { ctrlIndividualItem, ctrlIndividualSub, ctrlIndividualBreakDown,
			ctrlConsolidatedSub, ctrlConsolidatedBreakDown }) {
			// Both calls are needed to fully lock a field: setEditable(false) stops typing and
			// setButtonEnabled(false) stops the lookup button. Only ctrlCompany and
			// ctrlConsolidatedItem are left out of the array.
			field.setEditable(false);
			field.setButtonEnabled(false);
		}

		// The content pane puts pnlButton at row 0 and pnlDetail at row 1, so the buttons show
		// above the form.
		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		// The seven code fields take rows 0 to 6 and tab numbers 1 to 7. The dates follow at rows
		// 7 and 8 with tabs 8 and 9, and the buttons take tabs 10 and 11.
		this.ctrlCompany.setLangMessageID("C00053");
		this.ctrlCompany.setButtonSize(120);
		this.ctrlCompany.setFieldSize(100);
		this.ctrlCompany.setNoticeSize(230);
		this.ctrlCompany.setMaxLength(10);
		this.ctrlCompany.setImeMode(false);
		this.ctrlCompany.setTabControlNo(1);
		this.pnlDetail.add(this.ctrlCompany, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// Rows 1 to 3 hold the individual side and rows 4 to 6 the consolidated side. Every code
		// field uses the same 120/100/230 sizes, a 10-character limit and IME off.
		this.ctrlIndividualItem.setLangMessageID("C10032");
		this.ctrlIndividualItem.setButtonSize(120);
		this.ctrlIndividualItem.setFieldSize(100);
		this.ctrlIndividualItem.setNoticeSize(230);
		this.ctrlIndividualItem.setMaxLength(10);
		this.ctrlIndividualItem.setImeMode(false);
		this.ctrlIndividualItem.setTabControlNo(2);
		this.pnlDetail.add(this.ctrlIndividualItem, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlIndividualSub.setLangMessageID("C10030");
		this.ctrlIndividualSub.setButtonSize(120);
		this.ctrlIndividualSub.setFieldSize(100);
		this.ctrlIndividualSub.setNoticeSize(230);
		this.ctrlIndividualSub.setMaxLength(10);
		this.ctrlIndividualSub.setImeMode(false);
		this.ctrlIndividualSub.setTabControlNo(3);
		this.pnlDetail.add(this.ctrlIndividualSub, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlIndividualBreakDown.setLangMessageID("C10033");
		this.ctrlIndividualBreakDown.setButtonSize(120);
		this.ctrlIndividualBreakDown.setFieldSize(100);
		this.ctrlIndividualBreakDown.setNoticeSize(230);
		this.ctrlIndividualBreakDown.setMaxLength(10);
		this.ctrlIndividualBreakDown.setImeMode(false);
		this.ctrlIndividualBreakDown.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlIndividualBreakDown, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedItem.setLangMessageID("C10066");
		this.ctrlConsolidatedItem.setButtonSize(120);
		this.ctrlConsolidatedItem.setFieldSize(100);
		this.ctrlConsolidatedItem.setNoticeSize(230);
		this.ctrlConsolidatedItem.setMaxLength(10);
		this.ctrlConsolidatedItem.setImeMode(false);
		this.ctrlConsolidatedItem.setTabControlNo(5);
		this.pnlDetail.add(this.ctrlConsolidatedItem, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSub.setLangMessageID("C10051");
		this.ctrlConsolidatedSub.setButtonSize(120);
		this.ctrlConsolidatedSub.setFieldSize(100);
		this.ctrlConsolidatedSub.setNoticeSize(230);
		this.ctrlConsolidatedSub.setMaxLength(10);
		this.ctrlConsolidatedSub.setImeMode(false);
		this.ctrlConsolidatedSub.setTabControlNo(6);
		this.pnlDetail.add(this.ctrlConsolidatedSub, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedBreakDown.setLangMessageID("C10073");
		this.ctrlConsolidatedBreakDown.setButtonSize(120);
		this.ctrlConsolidatedBreakDown.setFieldSize(100);
		this.ctrlConsolidatedBreakDown.setNoticeSize(230);
		this.ctrlConsolidatedBreakDown.setMaxLength(10);
		this.ctrlConsolidatedBreakDown.setImeMode(false);
		this.ctrlConsolidatedBreakDown.setTabControlNo(7);
		this.pnlDetail.add(this.ctrlConsolidatedBreakDown, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(8);
		// The begin date starts at the earliest default date and the end date (below) at the
		// latest, so a record whose dates are left untouched spans the full default range.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(9);
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 8, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// The 30-pixel side insets match pnlButton's right inset, so the two panels share a
		// margin.
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setTabControlNo(10);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Both listeners pass their own button so that settle can move focus to it.
				settle(true, btnSettle);
			}
		});
		this.pnlButton.add(this.btnSettle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setTabControlNo(11);
		this.btnReturn.setForClose(true);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				settle(false, btnReturn);
			}
		});
		this.pnlButton.add(this.btnReturn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// pack must follow the last add, since it sizes the dialog from both panels' preferred
		// sizes.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// isSettle is set first, so it holds true for settle or false for return by the time
		// disposeDialog runs.
		this.isSettle = settle;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Moving focus to the pressed button takes it off any field still being edited, before the
		// controller acts.
		button.grabFocus();
		ctrl.disposeDialog();
		// The wait cursor covers the whole disposeDialog call, which runs on the event thread, and
		// is cleared after the call returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 親ダイアログとして自身を返す。
	 */
	@Override
	public Dialog getParentDialog() {
		// Returns the dialog itself, so any caller asking for a parent dialog gets this one.
		return this;
	}
}
