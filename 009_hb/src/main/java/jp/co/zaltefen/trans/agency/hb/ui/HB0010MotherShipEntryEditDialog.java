/*
 * Builds an edit dialog from three stacked GridBagLayout panels and hands all of its behaviour to
 * the controller passed to the constructor. Each of the four button fields does three things
 * through the controller: its focus gain calls ctrl.enterFocus, its input verifier calls
 * ctrl.lostFocus with a string key, and its button calls ctrl.searchDialog with a lookup key. The
 * settle button calls ctrl.modify and sets isSettle to true only on success, and it does so before
 * ctrl.disposeDialog. The return button clears isSettle and then disposes. isSettle has package
 * access, so other classes in this package can read the outcome after the dialog closes.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 母艦マスタメンテナンス - 母艦マスタメンテナンス修正ダイアログ(HB0010MotherShipEntryEditDialog)
 */
public class HB0010MotherShipEntryEditDialog extends TDialog {

	/** Serial version UID */
	private static final long serialVersionUID = 8943347511807346081L;

	/** コントローラ */
	private HB0010MotherShipEntryEditDialogCtrl ctrl = null;

	/**
	 * 確定押下判定
	 */
	boolean isSettle = false;

	/** btnReturn */
	TButton btnReturn;

	/** btnSettle */
	TButton btnSettle;

	/** ctrlChargePerson */
	TButtonField ctrlChargePerson;

	/** ctrlEnteringPortPurpose */
	TButtonField ctrlEnteringPortPurpose;

	/** lblMotherShipCode */
	TLabelField lblMotherShipCode;

	/** ctrlPort */
	TButtonField ctrlPort;

	/** ctrlShip */
	TButtonField ctrlShip;

	/** dtDepartureDay */
	TPopupCalendar dtDepartureDay;

	/** dtEnteringPortDay */
	TPopupCalendar dtEnteringPortDay;

	/** lblDepartureDay */
	TLabel lblDepartureDay;

	/** lblEnteringPortDay */
	TLabel lblEnteringPortDay;

	/** lblOffice */
	TLabel lblOffice;

	/** lblVoy */
	TLabel lblVoy;

	/** pnlButton */
	TPanel pnlButton;

	/** pnlDetail */
	TPanel pnlDetail;

	/** pnlHeader */
	TPanel pnlHeader;

	/** pnlMotherShipInformation */
	TPanel pnlMotherShipInformation;

	/** sprButton */
	JSeparator sprButton;

	/** sprHeader */
	JSeparator sprHeader;

	/** txtOfficeAbbreviationName */
	TTextField txtOfficeAbbreviationName;

	/** txtOfficeCode */
	TTextField txtOfficeCode;

	/** txtVoy */
	TTextField txtVoy;

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @param titleId
	 */
	public HB0010MotherShipEntryEditDialog(Frame parent, boolean modal,
			HB0010MotherShipEntryEditDialogCtrl ctrl, String titleId) {
		// The parent frame and the modal flag are passed to TDialog unchanged.
		super(parent, modal);
		// Every listener built in initComponents reads this field only when it fires, so a null
		// controller shows up as a NullPointerException at the first button press, focus gain or
		// verification, not here.
		this.ctrl = ctrl;
		// Layout is built and packed first, so every component already exists in the tree when
		// super.initDialog runs next.
		initComponents(titleId);
		// 初期化
		super.initDialog();
	}

	/**
	 * 画面コンポーネントの配置を行います。
	 *
	 * @param titleId
	 */
	private void initComponents(String titleId) {
		// All components are created before any of them is configured, because the anonymous
		// listeners and verifiers below refer to these fields by name.
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlHeader = new TPanel();
		ctrlChargePerson = new TButtonField();
		lblOffice = new TLabel();
		sprButton = new JSeparator();
		txtOfficeCode = new TTextField();
		txtOfficeAbbreviationName = new TTextField();
		pnlDetail = new TPanel();
		pnlMotherShipInformation = new TPanel();
		txtVoy = new TTextField();
		ctrlShip = new TButtonField();
		ctrlPort = new TButtonField();
		ctrlEnteringPortPurpose = new TButtonField();
		lblVoy = new TLabel();
		lblDepartureDay = new TLabel();
		lblEnteringPortDay = new TLabel();
		dtEnteringPortDay = new TPopupCalendar();
		dtDepartureDay = new TPopupCalendar();
		lblMotherShipCode = new TLabelField();
		sprHeader = new JSeparator();

		// The content pane holds three panels in one column: pnlButton is added with default
		// RELATIVE constraints and so lands in row 0, pnlHeader goes in row 1 and pnlDetail in row
		// 2.
		getContentPane().setLayout(new GridBagLayout());

		// ダイアログタイトル
		setLangMessageID(titleId);

		pnlButton.setLayout(new GridBagLayout());

		// GridBagLayout takes a component's preferred size and falls back to its minimum when
		// space runs short, so giving both the same 580x50 keeps this panel at a fixed size; the
		// same three-setter pattern fixes the other sized components.
		pnlButton.setMaximumSize(new Dimension(580, 50));
		pnlButton.setMinimumSize(new Dimension(580, 50));
		pnlButton.setPreferredSize(new Dimension(580, 50));
		// 確定
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// The tab numbers set in this method run 1 charge person, 2 mother ship code, 3 voyage, 4
		// entering port day, 5 departure day, 6 ship, 7 port, 8 purpose, 9 settle and 10 return;
		// keep this sequence in mind when inserting a field.
		btnSettle.setTabControlNo(9);
		// Settle is bound to F9 here and return to F12 below.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The listener only forwards the event; the update and close logic is in
				// btnSettleActionPerformed.
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The large left inset pushes settle toward the right edge of pnlButton, and return
		// follows it with a 10-pixel gap and a 40-pixel right margin.
		gridBagConstraints.insets = new Insets(5, 360, 0, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		// 戻る
		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(10);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 40);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		// No gridx or gridy is set, so the button panel takes the first free cell, above the
		// header and detail panels.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(580, 60));
		pnlHeader.setMinimumSize(new Dimension(580, 60));
		pnlHeader.setPreferredSize(new Dimension(580, 60));
		ctrlChargePerson.setButtonSize(85);
		ctrlChargePerson.setFieldSize(120);
		ctrlChargePerson.setImeMode(false);
		ctrlChargePerson.setLangMessageID("C00363");
		ctrlChargePerson.setMaxLength(10);
		ctrlChargePerson.setNoticeSize(230);
		ctrlChargePerson.setTabControlNo(1);
		// The focus listener is attached to the text part of the button field, so the controller's
		// enterFocus runs when the text gains focus, not when the button does.
		ctrlChargePerson.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				focusEnterActionPerformed(ctrlChargePerson);
			}
		});
		// The verifier returns true at once when isValueChanged reports no change, which skips the
		// controller round-trip when the user only tabs through. Otherwise it shows a wait cursor
		// around ctrl.lostFocus and returns that call's boolean as the verification result.
		ctrlChargePerson.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlChargePerson.isValueChanged()) {
					return true;
				}
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = chargePersonFocusLostActionPerformed();
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The button of the field, not its text, opens the controller's search under the key
		// "user".
		ctrlChargePerson.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				chargePersonActionPerformed();
			}
		});

		// The header grid has three rows: row 0 is the separator across three columns, row 1 holds
		// the office label, code and abbreviation in columns 0 to 2, and row 2 is the charge
		// person field spanning those same three columns.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new Insets(5, 15, 5, 0);
		pnlHeader.add(ctrlChargePerson, gridBagConstraints);

		lblOffice.setHorizontalAlignment(4);
		// 部課
		lblOffice.setLangMessageID("C00209");
		lblOffice.setMaximumSize(new Dimension(85, 20));
		lblOffice.setMinimumSize(new Dimension(85, 20));
		lblOffice.setPreferredSize(new Dimension(85, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlHeader.add(lblOffice, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(580, 3));
		sprButton.setMinimumSize(new Dimension(580, 3));
		sprButton.setPreferredSize(new Dimension(580, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		pnlHeader.add(sprButton, gridBagConstraints);

		// The office code and abbreviation fields are enabled but not editable, so they are shown
		// normally but can only be filled by code; they get no tab number, verifier or listener.
		txtOfficeCode.setEnabled(true);
		txtOfficeCode.setEditable(false);
		txtOfficeCode.setMaxLength(10);
		txtOfficeCode.setMaximumSize(new Dimension(120, 20));
		txtOfficeCode.setMinimumSize(new Dimension(120, 20));
		txtOfficeCode.setPreferredSize(new Dimension(120, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHeader.add(txtOfficeCode, gridBagConstraints);

		txtOfficeAbbreviationName.setEnabled(true);
		txtOfficeAbbreviationName.setEditable(false);
		txtOfficeAbbreviationName.setMaxLength(20);
		txtOfficeAbbreviationName.setMaximumSize(new Dimension(230, 20));
		txtOfficeAbbreviationName.setMinimumSize(new Dimension(230, 20));
		txtOfficeAbbreviationName.setPreferredSize(new Dimension(230, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtOfficeAbbreviationName, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		getContentPane().add(pnlHeader, gridBagConstraints);

		// The detail panel is a 580x170 box holding a separator in row 0 and the mother ship
		// information panel in row 1.
		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(580, 170));
		pnlDetail.setMinimumSize(new Dimension(580, 170));
		pnlDetail.setPreferredSize(new Dimension(580, 170));
		pnlMotherShipInformation.setLayout(new GridBagLayout());

		// The titled border is created with an empty title string.
		pnlMotherShipInformation.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), ""));
		// 母艦情報
		pnlMotherShipInformation.setLangMessageID("C01315");
		pnlMotherShipInformation.setMaximumSize(new Dimension(500, 150));
		pnlMotherShipInformation.setMinimumSize(new Dimension(500, 150));
		pnlMotherShipInformation.setPreferredSize(new Dimension(500, 150));
		// The information panel grid has five rows: row 0 holds the labels for voyage, entering
		// port day and departure day in columns 2, 3 and 4; row 1 holds the mother ship code in
		// columns 0 to 1 and the voyage and two date fields under their labels; rows 2 to 4 hold
		// ship, port and purpose, each spanning five columns.
		txtVoy.setImeMode(false);
		txtVoy.setMaxLength(5);
		txtVoy.setMaximumSize(new Dimension(65, 20));
		txtVoy.setMinimumSize(new Dimension(65, 20));
		txtVoy.setPreferredSize(new Dimension(65, 20));
		txtVoy.setTabControlNo(3);
		// Selecting all text on focus gain means typing replaces the whole voyage value; at most 5
		// characters fit.
		txtVoy.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				txtVoy.selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(txtVoy, gridBagConstraints);

		ctrlShip.setButtonSize(85);
		ctrlShip.setFieldSize(120);
		ctrlShip.setImeMode(false);
		// 船舶
		ctrlShip.setLangMessageID("C01517");
		ctrlShip.setMaxLength(10);
		ctrlShip.setNoticeSize(230);
		ctrlShip.setTabControlNo(6);
		ctrlShip.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				focusEnterActionPerformed(ctrlShip);
			}
		});
		// This is the same pattern as the charge person verifier: an unchanged value passes, and a
		// changed one is decided by ctrl.lostFocus under the key "ctrlShip".
		ctrlShip.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlShip.isValueChanged()) {
					return true;
				}
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = shipFocusLostActionPerformed();
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The ship lookup uses the key "ship".
		ctrlShip.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				shipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(ctrlShip, gridBagConstraints);

		ctrlPort.setButtonSize(85);
		ctrlPort.setFieldSize(120);
		ctrlPort.setImeMode(false);
		// 寄港地
		ctrlPort.setLangMessageID("C00510");
		ctrlPort.setMaxLength(10);
		ctrlPort.setNoticeSize(230);
		ctrlPort.setTabControlNo(7);
		ctrlPort.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				focusEnterActionPerformed(ctrlPort);
			}
		});
		// This is the same verifier pattern for the port, using the key "ctrlPort".
		ctrlPort.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPort.isValueChanged()) {
					return true;
				}
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = portFocusLostActionPerformed();
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The port lookup uses the key "port".
		ctrlPort.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				portActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(ctrlPort, gridBagConstraints);

		ctrlEnteringPortPurpose.setButtonSize(85);
		// The purpose field is far narrower than the other button fields: its field size is 20,
		// its max length is 1 and its notice size is 95, against 120, 10 and 230 elsewhere.
		ctrlEnteringPortPurpose.setFieldSize(20);
		ctrlEnteringPortPurpose.setImeMode(false);
		// 入港目的
		ctrlEnteringPortPurpose.setLangMessageID("C00420");
		ctrlEnteringPortPurpose.setMaxLength(1);
		ctrlEnteringPortPurpose.setNoticeSize(95);
		ctrlEnteringPortPurpose.setTabControlNo(8);
		ctrlEnteringPortPurpose.addTextFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				focusEnterActionPerformed(ctrlEnteringPortPurpose);
			}
		});
		// This is the same verifier pattern for the purpose field, but note that its key passed to
		// lostFocus is "ctrlPurpose", not the field name.
		ctrlEnteringPortPurpose.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnteringPortPurpose.isValueChanged()) {
					return true;
				}
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = enterPortPurposeFocusLostActionPerformed();
				HB0010MotherShipEntryEditDialog.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		// The purpose lookup uses the key "purpose".
		ctrlEnteringPortPurpose.getButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent evt) {
						enterPortPurposeActionPerformed();
					}
				});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 10-pixel bottom inset leaves space between the last row and the etched border.
		gridBagConstraints.insets = new Insets(5, 0, 10, 0);
		pnlMotherShipInformation.add(ctrlEnteringPortPurpose,
				gridBagConstraints);

		// 航海No
		lblVoy.setLangMessageID("C00975");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(lblVoy, gridBagConstraints);

		// 出航日
		lblDepartureDay.setLangMessageID("C00265");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(lblDepartureDay, gridBagConstraints);

		// 入港日
		lblEnteringPortDay.setLangMessageID("C00421");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(lblEnteringPortDay, gridBagConstraints);

		// Only a minimum size is set on the calendar, unlike the fixed-size text fields, so its
		// preferred size comes from the calendar itself.
		dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
		// The entering port day starts out empty.
		dtEnteringPortDay.setValue(null);
		dtEnteringPortDay.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(dtEnteringPortDay, gridBagConstraints);

		// Both calendars get the same range, from 1900-01-01 to 2099-12-31; each date is bounded
		// on its own, and nothing in this class compares the two.
		dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));

		// The departure calendar is set up the same way as the entering port calendar, with an
		// empty start value and tab number 5.
		dtDepartureDay.setMinimumSize(new Dimension(90, 20));
		dtDepartureDay.setValue(null);
		dtDepartureDay.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(dtDepartureDay, gridBagConstraints);

		// The mother ship code is a label field with a 85-wide label and a 120-wide field, and
		// unlike the button fields it gets no verifier and no lookup.
		lblMotherShipCode.setFieldSize(120);
		lblMotherShipCode.setImeMode(false);
		lblMotherShipCode.setLabelSize(85);
		// 母艦コード
		lblMotherShipCode.setLangMessageID("C00662");
		lblMotherShipCode.setMaxLength(10);
		lblMotherShipCode.setTabControlNo(2);
		// Selecting all on focus gain lets a new code overwrite the old one; at most 10 characters
		// fit.
		lblMotherShipCode.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				lblMotherShipCode.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMotherShipInformation.add(lblMotherShipCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 60-pixel left inset plus the 500-wide information panel fills 560 of the detail
		// panel's 580 width, and the 20-pixel bottom inset leaves room under it.
		gridBagConstraints.insets = new Insets(0, 60, 20, 0);
		pnlDetail.add(pnlMotherShipInformation, gridBagConstraints);

		sprHeader.setMaximumSize(new Dimension(580, 3));
		sprHeader.setMinimumSize(new Dimension(580, 3));
		sprHeader.setPreferredSize(new Dimension(580, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// This separator sits in row 0 of the detail panel across three columns, above the
		// information panel in row 1.
		pnlDetail.add(sprHeader, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(pnlDetail, gridBagConstraints);

		// pack must come after every add, since it sizes the dialog from the preferred sizes of
		// the finished component tree.
		pack();

	}

	/**
	 * 親フレームを返します。
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * イベントインスタンス 選択ボタン(担当者)押下時に呼ばれます。
	 */
	private void chargePersonActionPerformed() {

		// This is a button handler, not a verifier: it passes the field and the key "user" to the
		// controller's search dialog, with no wait cursor.
		ctrl.searchDialog(ctrlChargePerson, "user");
	}

	/**
	 * イベントインスタンス 選択ボタン(船舶)押下時に呼ばれます。
	 */
	private void shipActionPerformed() {

		ctrl.searchDialog(ctrlShip, "ship");
	}

	/**
	 * イベントインスタンス 選択ボタン(寄港地)押下時に呼ばれます。
	 */
	private void portActionPerformed() {

		ctrl.searchDialog(ctrlPort, "port");
	}

	/**
	 * イベントインスタンス 選択ボタン(入港目的)押下時に呼ばれます。
	 */
	private void enterPortPurposeActionPerformed() {

		// The lookup key here is "purpose", while the verification key below is "ctrlPurpose".
		ctrl.searchDialog(ctrlEnteringPortPurpose, "purpose");
	}

	/**
	 * マスタ更新処理
	 */
	private void btnSettleActionPerformed() {
		// 情報更新処理
		if (ctrl.modify()) {
			// The flag is set only when ctrl.modify returns true, and before disposeDialog, so it
			// is already in place when the dialog closes. On false the dialog stays open and the
			// flag keeps its value.
			this.isSettle = true;

			ctrl.disposeDialog();
		}
	}

	/**
	 * 戻るボタン押下時に呼ばれます。
	 */
	private void btnReturnActionPerformed() {
		// Returning always leaves the flag false, whatever happened before, then closes through
		// the same controller call as settle.
		this.isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * フォーカスロスト(担当者)時に呼ばれます。
	 *
	 * @return 検証結果
	 */
	private boolean chargePersonFocusLostActionPerformed() {
		// The boolean from the controller becomes the verifier's result, and each field passes its
		// own string key so the controller can tell the fields apart.
		return ctrl.lostFocus(ctrlChargePerson, "ctrlChargePerson");
	}

	/**
	 * フォーカスロスト(船舶)時に呼ばれます。
	 *
	 * @return 検証結果
	 */
	private boolean shipFocusLostActionPerformed() {
		return ctrl.lostFocus(ctrlShip, "ctrlShip");
	}

	/**
	 * フォーカスロスト(寄港地)時に呼ばれます。
	 *
	 * @return 検証結果
	 */
	private boolean portFocusLostActionPerformed() {
		return ctrl.lostFocus(ctrlPort, "ctrlPort");
	}

	/**
	 * フォーカスロスト(入港目的)時に呼ばれます。
	 *
	 * @return 検証結果
	 */
	private boolean enterPortPurposeFocusLostActionPerformed() {
		// The key here is "ctrlPurpose", which differs from the field name
		// ctrlEnteringPortPurpose; use the same string if the controller is changed.
		return ctrl.lostFocus(ctrlEnteringPortPurpose, "ctrlPurpose");
	}

	/**
	 * フォーカス取得時に呼ばれます。
	 *
	 * @param bfield
	 */
	private void focusEnterActionPerformed(TButtonField bfield) {

		// One handler serves the text focus of all four button fields, and the controller gets the
		// field itself to tell which one gained focus.
		ctrl.enterFocus(bfield);
	}
}
