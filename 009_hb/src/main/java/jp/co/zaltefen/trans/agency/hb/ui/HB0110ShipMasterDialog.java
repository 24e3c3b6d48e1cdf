/*
 * Builds the modal ship master entry dialog and passes every user action to its controller. The
 * layout puts a button panel (settle on F9, return on F12, then a separator) above a detail panel.
 * That panel holds ship code, name, abbreviation and search name, a ship company code field with a
 * lookup button, and begin and end dates. Button presses and the company field's focus and verify
 * events go through small private methods that forward to HB0110ShipMasterDialogCtrl, which reads
 * and writes the package-private fields directly. The isSettle flag is the state the controller
 * reads back once the dialog is hidden.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 船主マスタ登録画面ダイアログ
 */
public class HB0110ShipMasterDialog extends TDialog {

	private static final long serialVersionUID = -3465356597300046007L;

	/** コントローラー */
	private HB0110ShipMasterDialogCtrl ctrl;

	/** 登録ボタンが押下されたかどうかを表すフラグ */
	boolean isSettle = false;

	/** ボタン1 */
	TButton btnReturn;

	/** ボタン2 */
	TButton btnSettle;

	/** ラベル1 */
	TLabelField ctrlShipAbbreviationName;

	/** ラベル2 */
	TLabelField ctrlShipCode;

	/** ラベル3 */
	TButtonField ctrlShipCompany;

	/** ラベル4 */
	TLabelField ctrlShipName;

	/** ラベル5 */
	TLabelField ctrlShipSearchName;

	/** ラベル6 */
	TLabelPopupCalendar dtBeginDate;

	/** ラベル7 */
	TLabelPopupCalendar dtEndDate;

	/** パネル1 */
	TPanel pnlButton;

	/** パネル2 */
	TPanel pnlDetail;

	/** ボタン区切り線 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダルかどうか
	 * @param ctrl コントローラー
	 * @param messageId タイトルに使用するメッセージID
	 */
	HB0110ShipMasterDialog(Frame parent, boolean modal, HB0110ShipMasterDialogCtrl ctrl, String messageId) {
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents(messageId);
		// initComponents ends with pack(), so this setSize call after it replaces the packed size
		// with a fixed 710 by 300 window.
		setSize(710, 300);
		super.initDialog();
	}

	/**
	 * Componentsの初期化
	 * 
	 * @param messageId タイトル
	 */
	private void initComponents(String messageId) {

		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		ctrlShipCode = new TLabelField();
		ctrlShipName = new TLabelField();
		ctrlShipAbbreviationName = new TLabelField();
		ctrlShipSearchName = new TLabelField();
		ctrlShipCompany = new TButtonField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();

		// The content pane is a two-row grid: the button panel is added first with default
		// constraints and takes the first cell, and the detail panel is placed at gridy 1 beneath
		// it.
		getContentPane().setLayout(new GridBagLayout());

		// The title comes from the message ID chosen by the controller, which sets the title again
		// right after construction.
		setLangMessageID(messageId);

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(655, 40));
		pnlButton.setMinimumSize(new Dimension(655, 40));
		pnlButton.setPreferredSize(new Dimension(655, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers run 1 to 7 over the input fields in top-to-bottom order, then 8 and
		// 9 over the settle and return buttons.
		btnSettle.setTabControlNo(8);
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		// Pressing settle or its F9 shortcut marks isSettle and asks the controller to validate
		// and save.
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Both buttons use default grid positions, so they sit side by side on the panel's first
		// row, and the large left inset pushes them toward the right.
		gridBagConstraints.insets = new Insets(10, 470, 0, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(9);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 0, 50);
		pnlButton.add(btnReturn, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(655, 3));
		sprButton.setMinimumSize(new Dimension(655, 3));
		sprButton.setPreferredSize(new Dimension(655, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The separator sits on the second row and spans three columns, under the buttons.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(sprButton, gridBagConstraints);
		sprButton.setVisible(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(30, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(700, 180));
		pnlDetail.setMinimumSize(new Dimension(700, 180));
		pnlDetail.setPreferredSize(new Dimension(700, 180));
		ctrlShipCode.setFieldSize(120);
		ctrlShipCode.setLabelSize(80);
		ctrlShipCode.setLangMessageID("C00578");
		ctrlShipCode.getField().setAllowedSpace(false);
		ctrlShipCode.setMaxLength(10);
		ctrlShipCode.setTabControlNo(1);
		ctrlShipCode.setImeMode(false);
		// Selecting all text on focus lets newly typed input replace the current value; the same
		// handler is attached to each text field below.
		ctrlShipCode.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent e) {
				ctrlShipCode.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlDetail.add(ctrlShipCode, gridBagConstraints);

		ctrlShipName.setFieldSize(450);
		ctrlShipName.setLabelSize(80);
		ctrlShipName.setLangMessageID("C00577");
		// Name and search name take up to 40 characters and the abbreviation 20; these fields
		// leave the input method setting at its default, unlike the two code fields.
		ctrlShipName.setMaxLength(40);
		ctrlShipName.setTabControlNo(2);
		ctrlShipName.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent e) {
				ctrlShipName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(ctrlShipName, gridBagConstraints);

		ctrlShipAbbreviationName.setFieldSize(230);
		ctrlShipAbbreviationName.setLabelSize(80);
		ctrlShipAbbreviationName.setLangMessageID("C00325");
		ctrlShipAbbreviationName.setMaxLength(20);
		ctrlShipAbbreviationName.setTabControlNo(3);
		ctrlShipAbbreviationName.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent e) {
				ctrlShipAbbreviationName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 0);
		pnlDetail.add(ctrlShipAbbreviationName, gridBagConstraints);

		ctrlShipSearchName.setFieldSize(450);
		ctrlShipSearchName.setLabelSize(80);
		ctrlShipSearchName.setLangMessageID("C00579");
		ctrlShipSearchName.setMaxLength(40);
		ctrlShipSearchName.setTabControlNo(4);
		ctrlShipSearchName.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent e) {
				ctrlShipSearchName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(ctrlShipSearchName, gridBagConstraints);

		ctrlShipCompany.setButtonSize(85);
		ctrlShipCompany.setFieldSize(120);
		ctrlShipCompany.setLangMessageID("C01518");
		ctrlShipCompany.setMaxLength(10);
		ctrlShipCompany.setNoticeSize(450);
		ctrlShipCompany.setTabControlNo(5);
		ctrlShipCompany.setImeMode(false);
		// On focus gain, the company field goes through codeFocusEnterActionPerformed, which
		// selects its text and also notifies the controller.
		ctrlShipCompany.addTextFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlShipCompany);
			}
		});
		// When the verifier is consulted and the value has not changed since it was last checked,
		// it passes without a server call. Otherwise it shows a wait cursor while the controller
		// looks up the code and fills in the company name, and the lookup result becomes the
		// verifier's answer.
		ctrlShipCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値が変更されていない場合
				if (!ctrlShipCompany.isValueChanged()) {
					return true;
				}

				// ctrl.lostFocus catches IOException itself, so the cursor is also restored after
				// a communication error.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = chargePersonFocusLostActionPerformed();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		// The lookup button opens the controller's search dialog, which can fill both the code and
		// the name shown in the notice area.
		ctrlShipCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chargePersonActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlDetail.add(ctrlShipCompany, gridBagConstraints);

		// Each date label is right-aligned and each value starts empty, so an untouched date
		// reaches the controller as null and fails its required check.
		dtBeginDate.setLabelSize(90);
		dtBeginDate.setLabelSize(65);
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(6);
		dtBeginDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		dtBeginDate.setValue(null);
		// Both calendars accept only the range built by these two DateUtil.getDate calls; the end
		// date's limits are set here, ahead of its other settings.
		dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlDetail.add(dtBeginDate, gridBagConstraints);

		dtEndDate.setLabelSize(90);
		dtEndDate.setLabelSize(65);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(7);
		dtEndDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		dtEndDate.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 25, 0, 0);
		pnlDetail.add(dtEndDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 30, 40, 35);
		getContentPane().add(pnlDetail, gridBagConstraints);

		pack();
	}

	/**
	 * Declared public here and only delegates to TDialog's getParentFrame.
	 */
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * 「F9 登録」ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// isSettle is set before doSubmit runs, so it stays true while validation errors keep the
		// dialog open; in the shown code only the return button and closing the window set it back
		// to false.
		isSettle = true;
		ctrl.doSubmit();
	}

	/**
	 * 「F12 終了」ボタン押下
	 */
	private void btnReturnActionPerformed() {
		// Clearing isSettle first lets the caller learn through ctrl.isSettle() that the dialog
		// closed without saving.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 「船会社コード」ボタン押下
	 */
	private void chargePersonActionPerformed() {
		// The company field itself is passed, so a chosen code and name land directly in it.
		ctrl.searchDialog(this.ctrlShipCompany);
	}

	/**
	 * 「船会社コード」フォーカス移動
	 * 
	 * @return true:成功 false:失敗
	 */
	private boolean chargePersonFocusLostActionPerformed() {
		// Returns true when the code is empty, is found, or the request fails, and false only when
		// no company matched.
		return ctrl.lostFocus(this.ctrlShipCompany);
	}

	/**
	 * 「船会社コード」フォーカス取得
	 */
	private void codeFocusEnterActionPerformed(TButtonField bfield) {
		// The text is selected before the controller is notified; the controller's enterFocus
		// returns immediately.
		bfield.getField().selectAll();
		ctrl.enterFocus();
	}
}
