/*
 * Builds the port master entry form: a button row holding the settle and close buttons sits above
 * a detail panel. The detail panel holds fields for the port code, name, abbreviation and search
 * name, a charge office code field with a lookup button, and begin and end date calendars. Each
 * user action is handed to HB0130PortMasterDialogCtrl, which reads and fills the package-visible
 * fields directly. The isSettle flag records whether the last action was settle or close, so the
 * controller can tell how the dialog ended.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
 * 港番号保守ダイアログ
 */
public class HB0130PortMasterDialog extends TDialog {

	/** Serial Number */
	private static final long serialVersionUID = -3465356597300046007L;

	/** コントローラ */
	private HB0130PortMasterDialogCtrl ctrl = null;

	/**
	 * Set to true by the settle button before doSubmit runs, and it stays true even when
	 * validation keeps the dialog open. It is set to false by the close button and by the
	 * controller's window-closing listener, and the controller reads it through isSettle().
	 */
	boolean isSettle = false;

	// UI生成用変数
	TButton btnReturn;

	TButton btnSettle;

	/**
	 * The component fields are package-private because the controller reads and writes them
	 * directly in setValues, getDataList and checkDialog.
	 */
	TButtonField ctrlChargeOffice;

	TLabelField ctrlPortAbbreviationName;

	TLabelField ctrlPortCode;

	TLabelField ctrlPortName;

	TLabelField ctrlPortSearchName;

	TLabelPopupCalendar dtBeginDate;

	TLabelPopupCalendar dtEndDate;

	TPanel pnlButton;

	TPanel pnlDetail;

	private JSeparator sprButton;

	/**
	 * インスタンス生成
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl ダイアログコントローラ
	 * @param messageId メッセージID
	 */
	HB0130PortMasterDialog(Frame parent, boolean modal, HB0130PortMasterDialogCtrl ctrl, String messageId) {
		super(parent, modal);
		this.ctrl = ctrl;

		// The components are built and packed first, so that initDialog runs on a dialog that
		// already has its contents.
		initComponents(messageId);
		super.initDialog();
	}

	/**
	 * UIを生成します。
	 * 
	 * @param messageId タイトルのメッセージID
	 */
	private void initComponents(String messageId) {
		// Every component is created before any is configured, because the anonymous listeners
		// below refer to these fields.
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		ctrlPortCode = new TLabelField();
		ctrlPortName = new TLabelField();
		ctrlPortAbbreviationName = new TLabelField();
		ctrlPortSearchName = new TLabelField();
		ctrlChargeOffice = new TButtonField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();

		// The button panel takes the default first row of the content pane, and the detail panel
		// is placed at gridy 1, so the buttons appear above the details.
		this.getContentPane().setLayout(new GridBagLayout());

		this.setLangMessageID(messageId);

		// ボタンパネル設定
		pnlButton.setLayout(new GridBagLayout());
		// Setting the maximum, minimum and preferred sizes to the same value fixes the panel at
		// 500x40 whatever the layout offers.
		pnlButton.setMaximumSize(new Dimension(500, 40));
		pnlButton.setMinimumSize(new Dimension(500, 40));
		pnlButton.setPreferredSize(new Dimension(500, 40));

		// 登録ボタン設定
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab order numbers 1 to 7 belong to the input fields, 8 to this button and 9 to the close
		// button.
		btnSettle.setTabControlNo(8);
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The left inset of 320 pushes the settle button toward the right edge. The close button
		// then takes the next column, because gridx stays RELATIVE.
		gridBagConstraints.insets = new Insets(10, 320, 0, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		// 閉じるボタン設定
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

		// A new constraints object resets every setting to its default, so the insets of the
		// previous component do not carry over.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 50);
		pnlButton.add(btnReturn, gridBagConstraints);

		// ボタン側区切り線設定
		sprButton.setMaximumSize(new Dimension(500, 3));
		sprButton.setMinimumSize(new Dimension(500, 3));
		sprButton.setPreferredSize(new Dimension(500, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		// Row 1 of the button panel spans three columns, which puts the separator under both
		// buttons.
		pnlButton.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		// 明細パネル設定
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(500, 190));
		pnlDetail.setMinimumSize(new Dimension(500, 190));
		pnlDetail.setPreferredSize(new Dimension(500, 190));

		// 港コード入力欄設定
		ctrlPortCode.setFieldSize(120);
		ctrlPortCode.setLabelSize(80);
		ctrlPortCode.setLangMessageID("C00584");
		// The code field takes no spaces, at most 10 characters and IME-off input, the same
		// settings used for the charge office code below.
		ctrlPortCode.getField().setAllowedSpace(false);
		ctrlPortCode.setMaxLength(10);
		ctrlPortCode.setTabControlNo(1);
		ctrlPortCode.setImeMode(false);
		// Selecting all the text on focus lets typing replace the existing value; the other text
		// fields get the same listener.
		ctrlPortCode.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPortCode.getField().selectAll();
			}
		});

		// The detail rows run from gridy 0 for the code to gridy 6 for the end date, and all are
		// anchored west.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlDetail.add(ctrlPortCode, gridBagConstraints);

		// 港入力欄設定
		ctrlPortName.setFieldSize(410);
		ctrlPortName.setLabelSize(80);
		ctrlPortName.setLangMessageID("C00585");
		ctrlPortName.setMaxLength(40);
		ctrlPortName.setTabControlNo(2);
		ctrlPortName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPortName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail.add(ctrlPortName, gridBagConstraints);

		// 港略称入力欄設定
		ctrlPortAbbreviationName.setFieldSize(230);
		ctrlPortAbbreviationName.setLabelSize(80);
		ctrlPortAbbreviationName.setLangMessageID("C00586");
		ctrlPortAbbreviationName.setMaxLength(20);
		ctrlPortAbbreviationName.setTabControlNo(3);
		ctrlPortAbbreviationName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPortAbbreviationName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlDetail.add(ctrlPortAbbreviationName, gridBagConstraints);

		// 港検索名称入力欄設定
		ctrlPortSearchName.setFieldSize(410);
		ctrlPortSearchName.setLabelSize(80);
		ctrlPortSearchName.setLangMessageID("C00587");
		ctrlPortSearchName.setMaxLength(40);
		ctrlPortSearchName.setTabControlNo(4);
		ctrlPortSearchName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPortSearchName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail.add(ctrlPortSearchName, gridBagConstraints);

		// 捕捉官署コード入力欄設定

		ctrlChargeOffice.setButtonSize(85);
		ctrlChargeOffice.setFieldSize(120);
		ctrlChargeOffice.setLangMessageID("C00588");
		ctrlChargeOffice.setMaxLength(10);
		ctrlChargeOffice.setNoticeSize(230);
		ctrlChargeOffice.setTabControlNo(5);
		ctrlChargeOffice.setImeMode(false);
		// The controller's server lookup runs only when the value has changed since it was last
		// committed. Its false result, given for an unknown code or a failed request, is returned
		// as this verifier's result.
		ctrlChargeOffice.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlChargeOffice.isValueChanged()) {
					return true;
				}
				return ctrlChargeOfficeFocusLostActionPerformed();
			}
		});
		ctrlChargeOffice.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlChargeOffice);
			}
		});
		// The lookup button opens the controller's search dialog, which can fill both the code and
		// the name notice.
		ctrlChargeOffice.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlChargeOfficeActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail.add(ctrlChargeOffice, gridBagConstraints);

		// 開始日付入力欄設定
		dtBeginDate.setLabelSize(65);
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(6);
		dtBeginDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		// Both dates start empty until the controller's setValues fills them.
		dtBeginDate.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail.add(dtBeginDate, gridBagConstraints);
		// Both calendars are limited to the range 1900-01-01 to 2099-12-31.
		dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		
		// 終了日付入力欄設定
		dtEndDate.setLabelSize(65);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(7);
		dtEndDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		dtEndDate.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 20, 5, 0);
		pnlDetail.add(dtEndDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlDetail, gridBagConstraints);

		// pack sizes the dialog to its preferred layout, and the controller later overrides this
		// with setSize(560, 270).
		pack();
	}

	/**
	 * 親フレーム取得
	 */
	@Override
	public Frame getParentFrame() {
		// The override only delegates to the superclass.
		return super.getParentFrame();
	}

	/**
	 * 捕捉部署のExit前の処理
	 * 
	 * @return 処理結果
	 */
	private boolean ctrlChargeOfficeFocusLostActionPerformed() {
		// The "officeCode" key selects the office-lookup branch in the controller's lostFocus.
		return ctrl.lostFocus(ctrlChargeOffice, "officeCode");
	}

	/**
	 * 捕捉部署検索
	 */
	private void ctrlChargeOfficeActionPerformed() {
		ctrl.searchDialog(ctrlChargeOffice, "officeCode");
	}

	/**
	 * 確定
	 */
	private void btnSettleActionPerformed() {
		// The flag is raised before doSubmit, so it is already true when the controller hides the
		// dialog after a successful save.
		isSettle = true;
		ctrl.doSubmit();
	}

	/**
	 * 閉じる
	 */
	private void btnReturnActionPerformed() {
		isSettle = false;
		// The dialog is hidden with isSettle false, which tells the caller that nothing was
		// settled.
		ctrl.disposeDialog();
	}

	/**
	 * ButtonFieldのfocusGained
	 * 
	 * @param bfield ボタンフィールド
	 */
	private void codeFocusEnterActionPerformed(TButtonField bfield) {
		// Shared by the code field's text focus listener, so a gained focus selects the whole
		// code.
		bfield.getField().selectAll();
	}

}
