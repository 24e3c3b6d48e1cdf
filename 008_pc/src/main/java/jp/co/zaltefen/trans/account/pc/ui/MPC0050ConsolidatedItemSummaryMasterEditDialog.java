/*
 * Builds the add/change dialog for one master record. It holds five input fields, a
 * visible/not-visible radio pair, begin and end date pickers, and a Settle and a Return button.
 * Both buttons route to settle, which records in isSettle which one was pressed and then asks the
 * controller to dispose the dialog, so closing always goes through the controller. The constructor
 * takes its title from a message ID, builds and packs the components, and only then calls the
 * inherited initDialog.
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
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結科目集計マスタ 追加・変更ダイアログ
 */
public class MPC0050ConsolidatedItemSummaryMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	/**
	 * Return button, bound to F12 and the only component marked with setForClose.
	 */
	TButton btnReturn;

	/**
	 * Settle button, bound to F9.
	 */
	TImageButton btnSettle;

	/**
	 * Groups the two radio buttons, so selecting one clears the other.
	 */
	ButtonGroup btngrpDisplayDivision;

	TButtonField ctrlConsolidatedItem;

	/**
	 * First of three TButtonField inputs. All three use the 120/100/230 sizes and the 10-character
	 * limit of the list panels.
	 */
	TButtonField ctrlConsolidatedItemSystem;

	TButtonField ctrlConsolidatedSummaryItem;

	/**
	 * Free-text label field with a 40-character limit, the longest input in the dialog.
	 */
	TLabelField ctrlPublicityConsolidatedItemName;

	/**
	 * Preset in initComponents to a fixed far-past default.
	 */
	TLabelPopupCalendar dtBeginDate;

	/**
	 * Preset in initComponents to a fixed far-future default.
	 */
	TLabelPopupCalendar dtEndDate;

	/**
	 * Numeric field limited to 10 characters and positive values.
	 */
	TLabelNumericField numConsolidatedItemOutputOrder;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlDisplayDivision;

	TRadioButton rdoNotVisible;

	TRadioButton rdoVisible;

	/**
	 * ダイアログのインスタンスを生成する。
	 * 
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラー
	 * @param titleID タイトルの語 ID
	 */
	MPC0050ConsolidatedItemSummaryMasterEditDialog(Frame parent, boolean modal, MPC0050ConsolidatedItemSummaryMasterEditDialogCtrl ctrl, String titleID) {
		// The superclass call must come first; it fixes the parent frame and modality before any
		// component exists.
		super(parent, modal);
		this.ctrl = ctrl;
		// The title ID comes from the caller, so one dialog class can show either an add title or
		// a change title.
		setLangMessageID(titleID);
		initComponents();
		// Inherited setup, run after pack so it sees the finished component tree.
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
		this.ctrlConsolidatedItemSystem = new TButtonField();
		this.ctrlConsolidatedItem = new TButtonField();
		this.ctrlPublicityConsolidatedItemName = new TLabelField();
		this.ctrlConsolidatedSummaryItem = new TButtonField();
		this.numConsolidatedItemOutputOrder = new TLabelNumericField();
		this.pnlDisplayDivision = new TPanel();
		this.btngrpDisplayDivision = new ButtonGroup();
		this.rdoVisible = new TRadioButton();
		this.rdoNotVisible = new TRadioButton();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();

		// Content grid: pnlButton goes in row 0, anchored EAST, and pnlDetail in row 1 below it.
		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		this.ctrlConsolidatedItemSystem.setLangMessageID("C10068");
		this.ctrlConsolidatedItemSystem.setButtonSize(120);
		this.ctrlConsolidatedItemSystem.setFieldSize(100);
		this.ctrlConsolidatedItemSystem.setNoticeSize(230);
		this.ctrlConsolidatedItemSystem.setMaxLength(10);
		this.ctrlConsolidatedItemSystem.setImeMode(false);
		this.ctrlConsolidatedItemSystem.setTabControlNo(1);
		// pnlDetail stacks its inputs in column 0, rows 0 to 7, in the same order as their tab
		// numbers 1 to 9.
		this.pnlDetail.add(this.ctrlConsolidatedItemSystem, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedItem.setLangMessageID("C10066");
		this.ctrlConsolidatedItem.setButtonSize(120);
		this.ctrlConsolidatedItem.setFieldSize(100);
		this.ctrlConsolidatedItem.setNoticeSize(230);
		this.ctrlConsolidatedItem.setMaxLength(10);
		this.ctrlConsolidatedItem.setImeMode(false);
		this.ctrlConsolidatedItem.setTabControlNo(2);
		this.pnlDetail.add(this.ctrlConsolidatedItem, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlPublicityConsolidatedItemName.setLangMessageID("C10035");
		// Label width 120 matches the button width of the TButtonField inputs above, so all value
		// fields start at the same x position.
		this.ctrlPublicityConsolidatedItemName.setLabelSize(120);
		this.ctrlPublicityConsolidatedItemName.setFieldSize(300);
		this.ctrlPublicityConsolidatedItemName.setMaxLength(40);
		this.ctrlPublicityConsolidatedItemName.setTabControlNo(3);
		this.pnlDetail.add(this.ctrlPublicityConsolidatedItemName, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlConsolidatedSummaryItem.setLangMessageID("C10065");
		this.ctrlConsolidatedSummaryItem.setButtonSize(120);
		this.ctrlConsolidatedSummaryItem.setFieldSize(100);
		this.ctrlConsolidatedSummaryItem.setNoticeSize(230);
		this.ctrlConsolidatedSummaryItem.setMaxLength(10);
		this.ctrlConsolidatedSummaryItem.setImeMode(false);
		this.ctrlConsolidatedSummaryItem.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlConsolidatedSummaryItem, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.numConsolidatedItemOutputOrder.setLangMessageID("C10067");
		this.numConsolidatedItemOutputOrder.setLabelSize(120);
		this.numConsolidatedItemOutputOrder.setFieldSize(100);
		this.numConsolidatedItemOutputOrder.setMaxLength(10);
		// Restricts the output order to positive values.
		this.numConsolidatedItemOutputOrder.setPositiveOnly();
		this.numConsolidatedItemOutputOrder.setTabControlNo(5);
		this.pnlDetail.add(this.numConsolidatedItemOutputOrder, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.pnlDisplayDivision.setLayout(new GridBagLayout());
		// Empty border title, followed by the panel's message ID.
		this.pnlDisplayDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlDisplayDivision.setLangMessageID("C02428");
		this.btngrpDisplayDivision.add(this.rdoVisible);
		this.rdoVisible.setLangMessageID("C00432");
		this.rdoVisible.setTabControlNo(6);
		// Visible is preselected, so the group always has one choice when the dialog opens.
		this.rdoVisible.setSelected(true);
		this.pnlDisplayDivision.add(this.rdoVisible, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpDisplayDivision.add(this.rdoNotVisible);
		this.rdoNotVisible.setLangMessageID("C01297");
		this.rdoNotVisible.setTabControlNo(7);
		this.pnlDisplayDivision.add(this.rdoNotVisible, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		// The left inset of 120 matches the 120-wide labels, so the radio panel lines up under the
		// value fields.
		this.pnlDetail.add(this.pnlDisplayDivision, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(8);
		// Default begin date, which the user can overwrite in the picker.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(9);
		// Default end date, which the user can overwrite in the picker.
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setTabControlNo(10);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Settle passes true, so isSettle holds true when the controller disposes the
				// dialog.
				settle(true, btnSettle);
			}
		});
		this.pnlButton.add(this.btnSettle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 10), 0, 0));
		this.btnReturn.setLangMessageID("C01747");
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setTabControlNo(11);
		// Of the two buttons, only Return is marked for close.
		this.btnReturn.setForClose(true);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Return passes false through the same path, so both buttons close the dialog only
				// via the controller.
				settle(false, btnReturn);
			}
		});
		this.pnlButton.add(this.btnReturn, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
		// The button row is anchored EAST with a 30 right inset, matching pnlDetail's side insets.
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// pack runs after every component is added, so the dialog size fits the full layout.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// The flag is written before disposeDialog runs, so it already holds this press's choice
		// during that call. A later press overwrites it.
		this.isSettle = settle;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Focus moves to the pressed button before the controller call.
		button.grabFocus();
		// The dialog never disposes itself here; closing is left to the controller.
		ctrl.disposeDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 親ダイアログとして自身を返す。
	 */
	@Override
	public Dialog getParentDialog() {
		// Any caller asking for the parent dialog gets this dialog itself.
		return this;
	}
}
