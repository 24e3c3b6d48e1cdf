/*
 * Builds the add/change dialog for a conversion record. It holds a three-way radio group that
 * picks a division, lookups for consolidated segment, company and individual-segment-object
 * division, a combo box, a begin/end date pair, and confirm and return buttons. A radio click
 * passes "1", "2" or "3" to ctrl.segmentDivision, and a new combo selection calls
 * ctrl.individualSegmentObject, so the controller can react to each choice as it is made. settle
 * stores in isSettle which button closed the dialog before asking the controller to dispose it.
 * Layout ends with pack, and the constructor then calls the inherited initDialog.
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
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * セグメント変換マスタ 追加・変更ダイアログ
 */
public class MPC0130SegmentConversionMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private MPC0130SegmentConversionMasterEditDialogCtrl ctrl;

	/** 確定フラグ */
	boolean isSettle = false;

	TButton btnReturn;

	TImageButton btnSettle;

	/**
	 * Holds the three division radio buttons, so selecting one deselects the others.
	 */
	ButtonGroup btngrpSegmentDivision;

	TButtonField ctrlCompany;

	TButtonField ctrlConsolidatedSegment;

	/**
	 * The only combo box in the dialog; its selection changes are forwarded to the controller.
	 */
	TLabelComboBox ctrlIndividualSegmentObject;

	TButtonField ctrlIndividualSegmentObjectDivision;

	TLabelPopupCalendar dtBeginDate;

	TLabelPopupCalendar dtEndDate;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlSegmentDivision;

	TRadioButton rdoSegment1Division;

	TRadioButton rdoSegment2Division;

	TRadioButton rdoSegment3Division;

	/**
	 * ダイアログのインスタンスを生成する。
	 * 
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラー
	 * @param titleID タイトルの語 ID
	 */
	MPC0130SegmentConversionMasterEditDialog(Frame parent, boolean modal, MPC0130SegmentConversionMasterEditDialogCtrl ctrl, String titleID) {
		// Parent frame and modality go to TDialog; the controller is stored before the listeners
		// that call it are built.
		super(parent, modal);
		this.ctrl = ctrl;
		// The caller supplies the title message ID.
		setLangMessageID(titleID);
		initComponents();
		// Runs after initComponents has created and packed every component.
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
		this.pnlSegmentDivision = new TPanel();
		this.btngrpSegmentDivision = new ButtonGroup();
		this.rdoSegment1Division = new TRadioButton();
		this.rdoSegment2Division = new TRadioButton();
		this.rdoSegment3Division = new TRadioButton();
		this.ctrlConsolidatedSegment = new TButtonField();
		this.ctrlCompany = new TButtonField();
		this.ctrlIndividualSegmentObject = new TLabelComboBox();
		this.ctrlIndividualSegmentObjectDivision = new TButtonField();
		this.dtBeginDate = new TLabelPopupCalendar();
		this.dtEndDate = new TLabelPopupCalendar();

		getContentPane().setLayout(new GridBagLayout());
		this.pnlDetail.setLayout(new GridBagLayout());
		this.pnlSegmentDivision.setLayout(new GridBagLayout());
		// The border is given an empty title string.
		this.pnlSegmentDivision.setBorder(BorderFactory.createTitledBorder(""));
		this.pnlSegmentDivision.setLangMessageID("C10014");
		this.btngrpSegmentDivision.add(this.rdoSegment1Division);
		this.rdoSegment1Division.setLangMessageID("C10009");
		this.rdoSegment1Division.setTabControlNo(1);
		// Division 1 is the starting choice.
		this.rdoSegment1Division.setSelected(true);
		this.rdoSegment1Division.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent evt) {
		        // Passes the division as a string code; the other two buttons pass "2" and "3".
		        ctrl.segmentDivision("1");
		    }
		});
		this.pnlSegmentDivision.add(this.rdoSegment1Division, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpSegmentDivision.add(this.rdoSegment2Division);
		this.rdoSegment2Division.setLangMessageID("C10010");
		this.rdoSegment2Division.setTabControlNo(2);
		this.rdoSegment2Division.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent evt) {
		        ctrl.segmentDivision("2");
		    }
		});
		this.pnlSegmentDivision.add(this.rdoSegment2Division, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		this.btngrpSegmentDivision.add(this.rdoSegment3Division);
		this.rdoSegment3Division.setLangMessageID("C10011");
		this.rdoSegment3Division.setTabControlNo(3);
		this.rdoSegment3Division.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent evt) {
		        ctrl.segmentDivision("3");
		    }
		});
		this.pnlSegmentDivision.add(this.rdoSegment3Division, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		// The 120-pixel left inset equals the 120 used by setButtonSize and setLabelSize in the
		// rows below.
		this.pnlDetail.add(this.pnlSegmentDivision, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 120, 5, 0), 0, 0));
		this.ctrlConsolidatedSegment.setLangMessageID("C10276");
		this.ctrlConsolidatedSegment.setButtonSize(120);
		this.ctrlConsolidatedSegment.setFieldSize(100);
		this.ctrlConsolidatedSegment.setNoticeSize(230);
		// Like the company and object-division lookups, this field takes at most 10 characters
		// with IME off.
		this.ctrlConsolidatedSegment.setMaxLength(10);
		this.ctrlConsolidatedSegment.setImeMode(false);
		// Tab numbers 4 to 9 continue after the three radio buttons (1 to 3) down through the end
		// date.
		this.ctrlConsolidatedSegment.setTabControlNo(4);
		this.pnlDetail.add(this.ctrlConsolidatedSegment, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlCompany.setLangMessageID("C00053");
		this.ctrlCompany.setButtonSize(120);
		this.ctrlCompany.setFieldSize(100);
		this.ctrlCompany.setNoticeSize(230);
		this.ctrlCompany.setMaxLength(10);
		this.ctrlCompany.setImeMode(false);
		this.ctrlCompany.setTabControlNo(5);
		this.pnlDetail.add(this.ctrlCompany, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlIndividualSegmentObject.setLangMessageID("C10155");
		this.ctrlIndividualSegmentObject.setLabelSize(120);
		// The combo is 150 pixels wide behind a 120-pixel label.
		this.ctrlIndividualSegmentObject.setComboSize(150);
		this.ctrlIndividualSegmentObject.setTabControlNo(6);
		// A combo change fires DESELECTED for the old item and SELECTED for the new one. The check
		// below lets only SELECTED through, so switching from one item to another calls
		// individualSegmentObject once, not twice.
		this.ctrlIndividualSegmentObject.getComboBox().addItemListener(new java.awt.event.ItemListener() {
		
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				if (evt.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
					ctrl.individualSegmentObject();
				}
			}
		});
		this.pnlDetail.add(this.ctrlIndividualSegmentObject, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.ctrlIndividualSegmentObjectDivision.setLangMessageID("C02465");
		this.ctrlIndividualSegmentObjectDivision.setButtonSize(120);
		this.ctrlIndividualSegmentObjectDivision.setFieldSize(100);
		this.ctrlIndividualSegmentObjectDivision.setNoticeSize(230);
		this.ctrlIndividualSegmentObjectDivision.setMaxLength(10);
		this.ctrlIndividualSegmentObjectDivision.setImeMode(false);
		this.ctrlIndividualSegmentObjectDivision.setTabControlNo(7);
		this.pnlDetail.add(this.ctrlIndividualSegmentObjectDivision, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtBeginDate.setLangMessageID("C00055");
		this.dtBeginDate.setLabelSize(120);
		this.dtBeginDate.setTabControlNo(8);
		// The dates default to 1900-01-01 and 2099-12-31 until changed.
		this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
		this.pnlDetail.add(this.dtBeginDate, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		this.dtEndDate.setLangMessageID("C00261");
		this.dtEndDate.setLabelSize(120);
		this.dtEndDate.setTabControlNo(9);
		this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
		this.pnlDetail.add(this.dtEndDate, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// The detail panel goes in row 1, beneath the buttons in row 0.
		getContentPane().add(this.pnlDetail, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 30), 0, 0));

		this.pnlButton.setLayout(new GridBagLayout());
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		// Tab numbers 10 and 11 place the two buttons after every input.
		this.btnSettle.setTabControlNo(10);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// true records a confirm; the return button sends false.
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
		// Anchored EAST in row 0, so the buttons sit at the top right above the fields.
		getContentPane().add(this.pnlButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 30), 0, 0));

		// Must come after the last add so the packed size includes every component.
		pack();
	}

	/**
	 * 確定・戻るボタン押下時の処理
	 * 
	 * @param settle 確定なら true
	 * @param button 押されたボタン
	 */
	private void settle(boolean settle, javax.swing.JComponent button) {
		// Written before disposeDialog, so the controller during closing, and any code reading
		// isSettle afterwards, can tell confirm from return.
		this.isSettle = settle;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Focus moves onto the pressed button before the controller is called.
		button.grabFocus();
		ctrl.disposeDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 親ダイアログとして自身を返す。
	 */
	@Override
	public Dialog getParentDialog() {
		// Code that asks this component for its parent dialog receives this window itself.
		return this;
	}
}
