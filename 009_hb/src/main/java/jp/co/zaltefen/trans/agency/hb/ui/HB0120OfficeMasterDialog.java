/*
 * Builds a Swing dialog for entering one office master record: a code, name, abbreviation, search
 * name, an accounting department entered through a code field with a search button, and a begin
 * and end date. The dialog keeps no record logic of its own. The confirm and close buttons, the
 * department search and the department check all pass the work to the controller given to the
 * constructor. The content pane holds the button panel above the detail panel. isSettle records
 * whether confirm or close was pressed last.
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
 * 事務所マスタダイアログ
 */
public class HB0120OfficeMasterDialog extends TDialog {

	/** Serial Number */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	private HB0120OfficeMasterDialogCtrl ctrl = null;

	/**
	 * True after the confirm button and false after the close button. Each handler sets it before
	 * calling the controller, so it already holds the choice while that call runs.
	 */
	boolean isSettle = false;

	// UI生成用変数
	TButton btnReturn;

	TButton btnSettle;

	/**
	 * A code text field with a button beside it (85 wide), plus a notice area 230 wide to the
	 * right of the field.
	 */
	TButtonField ctrlAppropriateDepartment;

	TLabelField ctrlOfficeAbbreviationName;

	TLabelField ctrlOfficeCode;

	TLabelField ctrlOfficeName;

	TLabelField ctrlOfficeNameForSearch;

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
	HB0120OfficeMasterDialog(Frame parent, boolean modal, HB0120OfficeMasterDialogCtrl ctrl, String messageId) {
		super(parent, modal);
		// The controller must be assigned before initComponents runs, because the listeners
		// registered there call ctrl.
		this.ctrl = ctrl;

		initComponents(messageId);
		// Called only after every component is built and added, so the base dialog setup sees the
		// full component tree.
		super.initDialog();
	}

	/**
	 * UIを生成します。
	 * 
	 * @param messageId タイトルのメッセージID
	 */
	private void initComponents(String messageId) {
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		ctrlOfficeCode = new TLabelField();
		ctrlOfficeName = new TLabelField();
		ctrlOfficeAbbreviationName = new TLabelField();
		ctrlOfficeNameForSearch = new TLabelField();
		ctrlAppropriateDepartment = new TButtonField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();

		this.getContentPane().setLayout(new GridBagLayout());

		// The dialog's title comes from the message ID the caller passes in. The labels below use
		// fixed message IDs.
		this.setLangMessageID(messageId);

		// ボタンパネル設定
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(500, 40));
		pnlButton.setMinimumSize(new Dimension(500, 40));
		pnlButton.setPreferredSize(new Dimension(500, 40));

		// 登録ボタン設定
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// The tab control numbers give the focus order: the four text fields 1–4, the department
		// 5, the two dates 6–7, then confirm 8 and close 9.
		btnSettle.setTabControlNo(8);
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The buttons keep their default relative grid position, so both sit in row 0, side by
		// side. This 320-point left inset moves them toward the right of the panel.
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
		// Row 1 under the buttons. A width of 3 cells lets the separator span the button row.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		// With relative default constraints this panel lands in the first row of the content pane.
		// The detail panel is placed explicitly at gridy 1 below it.
		getContentPane().add(pnlButton, gridBagConstraints);

		// 明細パネル設定
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(500, 190));
		pnlDetail.setMinimumSize(new Dimension(500, 190));
		pnlDetail.setPreferredSize(new Dimension(500, 190));

		// 事務所コード入力欄設定
		ctrlOfficeCode.setFieldSize(120);
		ctrlOfficeCode.setLabelSize(80);
		ctrlOfficeCode.setLangMessageID("C00580");
		// Spaces are not allowed in the office code, which is limited to 10 characters. The input
		// method is turned off for it, as it is for the department code.
		ctrlOfficeCode.getField().setAllowedSpace(false);
		ctrlOfficeCode.setMaxLength(10);
		ctrlOfficeCode.setTabControlNo(1);
		ctrlOfficeCode.setImeMode(false);
		// When the field gains focus all of its text is selected, so typing replaces the old value
		// instead of adding to it. The next two text fields and the search-name field register the
		// same listener.
		ctrlOfficeCode.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlOfficeCode.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlDetail.add(ctrlOfficeCode, gridBagConstraints);

		// 事務所名称入力欄設定
		ctrlOfficeName.setFieldSize(410);
		ctrlOfficeName.setLabelSize(80);
		ctrlOfficeName.setLangMessageID("C00581");
		// The full name and the search name allow 40 characters, and the abbreviation allows 20.
		// Their field widths (410 and 230) follow the same proportions.
		ctrlOfficeName.setMaxLength(40);
		ctrlOfficeName.setTabControlNo(2);
		ctrlOfficeName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlOfficeName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail.add(ctrlOfficeName, gridBagConstraints);

		// 事務所略称入力欄設定
		ctrlOfficeAbbreviationName.setFieldSize(230);
		ctrlOfficeAbbreviationName.setLabelSize(80);
		ctrlOfficeAbbreviationName.setLangMessageID("C00210");
		ctrlOfficeAbbreviationName.setMaxLength(20);
		ctrlOfficeAbbreviationName.setTabControlNo(3);
		ctrlOfficeAbbreviationName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlOfficeAbbreviationName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlDetail.add(ctrlOfficeAbbreviationName, gridBagConstraints);

		// 事務所検索名称入力欄設定
		ctrlOfficeNameForSearch.setFieldSize(410);
		ctrlOfficeNameForSearch.setLabelSize(80);
		ctrlOfficeNameForSearch.setLangMessageID("C00582");
		ctrlOfficeNameForSearch.setMaxLength(40);
		ctrlOfficeNameForSearch.setTabControlNo(4);
		ctrlOfficeNameForSearch.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlOfficeNameForSearch.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail.add(ctrlOfficeNameForSearch, gridBagConstraints);

		// 計上部門入力欄設定

		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setFieldSize(120);
		ctrlAppropriateDepartment.setLangMessageID("C00698");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setNoticeSize(230);
		ctrlAppropriateDepartment.setTabControlNo(5);
		ctrlAppropriateDepartment.setImeMode(false);
		// The department is looked up only when its value has changed. Otherwise the verifier accepts
		// at once, which avoids a server round-trip on every focus change.
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateDepartment.isValueChanged()) {
					return true;
				}
				// A false result from the controller lookup rejects an unknown department code.
				return ctrlAppropriateDepartmentFocusLostActionPerformed();
			}
		});
		// Focus listeners go on the text part of the button field. Focus on the button itself does
		// not select the text.
		ctrlAppropriateDepartment.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlAppropriateDepartment);
			}
		});
		// The search button opens the controller's search dialog for departments with the same
		// "depCode" key that the focus check uses.
		ctrlAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlAppropriateDepartmentActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail.add(ctrlAppropriateDepartment, gridBagConstraints);

		// 開始日付入力欄設定
		dtBeginDate.setLabelSize(65);
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(6);
		dtBeginDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		// Both dates start empty, so nothing is filled in until the user or the controller sets
		// them.
		dtBeginDate.setValue(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail.add(dtBeginDate, gridBagConstraints);
		// Both calendars accept dates only from 1900-01-01 to 2099-12-31. These limits are set on
		// the begin date after it is added to the panel, and on the end date before its other
		// setup. Either order is allowed.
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
		// Row 1 of the content pane, below the button panel. The 10-point bottom inset leaves
		// space under the dates.
		getContentPane().add(pnlDetail, gridBagConstraints);

		// pack() gives a first size, but the controller then calls setSize(650, 280), which
		// replaces it.
		pack();
	}

	/**
	 * 親フレーム取得
	 */
	@Override
	public Frame getParentFrame() {
		// Delegates unchanged to TDialog and only makes the base dialog's parent frame visible as
		// a public override.
		return super.getParentFrame();
	}

	/**
	 * 計上部門のExit前の処理
	 * 
	 * @return 処理結果
	 */
	private boolean ctrlAppropriateDepartmentFocusLostActionPerformed() {
		// The key "depCode" selects the department branch in the controller. With any other key no
		// lookup conditions are sent.
		return ctrl.lostFocus(ctrlAppropriateDepartment, "depCode");
	}

	/**
	 * 計上部門検索
	 */
	private void ctrlAppropriateDepartmentActionPerformed() {
		// This call produces no result. Whatever the search dialog selects is written into
		// ctrlAppropriateDepartment by the controller.
		ctrl.searchDialog(ctrlAppropriateDepartment, "depCode");
	}

	/**
	 * 確定
	 */
	private void btnSettleActionPerformed() {
		// The flag is set before doSubmit, so it reads true even if the submit does not go
		// through.
		isSettle = true;
		ctrl.doSubmit();
	}

	/**
	 * 閉じる
	 */
	private void btnReturnActionPerformed() {
		// The flag is cleared before the dialog is disposed, so a close after a confirm still
		// leaves it false.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * ButtonFieldのfocusGained
	 * 
	 * @param bfield ボタンフィールド
	 */
	private void codeFocusEnterActionPerformed(TButtonField bfield) {
		// Takes a TButtonField instead of a field of this class so it can be reused, but its only
		// caller is the department field's focus listener. It selects all the text, like the focus
		// listeners on the other fields.
		bfield.getField().selectAll();
	}

}
