/*
 * Builds a fixed-size 520×360 edit dialog for a transfer-fee master record and records which
 * button closed it. It has nine input fields: account, branch kana name, transfer division, amount
 * range minimum and maximum, fee, fee tax, and start and end dates. The constructor calls the
 * TDialog constructor, stores the controller, builds and lays out every component, applies the
 * title message ID and size, then calls initDialog. The content pane's GridBagLayout stacks the
 * Settle/Return bar in row 0, a separator in row 1 and the input fields in row 2. Settle and
 * Return set isSettle and then hand off to ctrl.doSubmit or ctrl.disposeDialog. The account field
 * is wired to the controller both through its button (ctrl.searchDialog) and on focus loss
 * (ctrl.getBankBranch).
 */
package jp.co.zaltefen.trans.account.ap.ui;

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
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 振込手数料マスタ 編集ダイアログ
 */
public class MP0010AmountSettingMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected MP0010AmountSettingMasterEditDialogCtrl ctrl;

	/** 確定ボタンで閉じたとき true */
	boolean isSettle = false;

	/**
	 * Settle button: a click or F8 sets isSettle to true and then calls ctrl.doSubmit. It is tab
	 * position 10.
	 */
	TButton btnSettle;

	/**
	 * Return button: a click or F12 clears isSettle and then calls ctrl.disposeDialog. It is tab
	 * position 11, the last in the tab order.
	 */
	TButton btnReturn;

	/** 口座 */
	TButtonField ctrlBankAccount;

	/** 仕向け支店カナ */
	TTextField txtBankBranchKanaName;

	/** 振込区分 */
	TLabelComboBox ctrlTransferBranchDivision;

	/** 金額以上 */
	TLabelNumericField numTransferAmountRangeMinimum;

	/** 金額以下 */
	TLabelNumericField numTransferAmountRangeMax;

	/** 手数料 */
	TLabelNumericField numTransferCommissionTaxRemoval;

	/** 手数料消費税 */
	TLabelNumericField numTransferCommissionTaxAmount;

	/** 開始日 */
	TLabelPopupCalendar dtBeginDate;

	/** 終了日 */
	TLabelPopupCalendar dtEndDate;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Three-pixel line in row 1, 520 wide to match the dialog width.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param titleID タイトルの単語ID
	 */
	public MP0010AmountSettingMasterEditDialog(Frame parent, boolean modal, MP0010AmountSettingMasterEditDialogCtrl ctrl, String titleID) {
		// The parent frame and modal flag go straight to TDialog.
		super(parent, modal);
		// Stored before initComponents because the button and focus listeners call through this
		// field.
		this.ctrl = ctrl;
		initComponents();
		// The title is applied from the caller's message ID after the components exist, and the
		// size is set to 520×360 before initDialog runs last.
		setLangMessageID(titleID);
		setSize(520, 360);
		super.initDialog();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlBankAccount = new TButtonField();
		txtBankBranchKanaName = new TTextField();
		ctrlTransferBranchDivision = new TLabelComboBox();
		numTransferAmountRangeMinimum = new TLabelNumericField();
		numTransferAmountRangeMax = new TLabelNumericField();
		numTransferCommissionTaxRemoval = new TLabelNumericField();
		numTransferCommissionTaxAmount = new TLabelNumericField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();
		btnSettle = new TButton();
		btnReturn = new TButton();

		// Layout and components go into the content pane, not onto the dialog itself.
		// setResizable(false) keeps the 520×360 size fixed.
		getContentPane().setLayout(new GridBagLayout());
		setResizable(false);

		pnlHeader.setLayout(new GridBagLayout());
		// The account field is at row 0 of the input grid and tab position 1. Each input below
		// takes the next row and tab number, with 5 pixels above and left alignment.
		ctrlBankAccount.setLangMessageID("C01879");
		ctrlBankAccount.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBankAccount, gridBagConstraints);
		// The branch kana name is at row 1 and tab position 2. It is made read-only further down,
		// after the layout is built.
		txtBankBranchKanaName.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtBankBranchKanaName, gridBagConstraints);
		// The transfer division combo box is at row 2 and tab position 3.
		ctrlTransferBranchDivision.setLangMessageID("C10135");
		ctrlTransferBranchDivision.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlTransferBranchDivision, gridBagConstraints);
		// The amount-range minimum and maximum take rows 3 and 4 and tab positions 4 and 5.
		numTransferAmountRangeMinimum.setLangMessageID("C10170");
		numTransferAmountRangeMinimum.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTransferAmountRangeMinimum, gridBagConstraints);
		numTransferAmountRangeMax.setLangMessageID("C10171");
		numTransferAmountRangeMax.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTransferAmountRangeMax, gridBagConstraints);
		// The fee and fee tax take rows 5 and 6 and tab positions 6 and 7.
		numTransferCommissionTaxRemoval.setLangMessageID("C10131");
		numTransferCommissionTaxRemoval.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTransferCommissionTaxRemoval, gridBagConstraints);
		numTransferCommissionTaxAmount.setLangMessageID("C10132");
		numTransferCommissionTaxAmount.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numTransferCommissionTaxAmount, gridBagConstraints);
		// The start and end dates take rows 7 and 8 and tab positions 8 and 9, the last inputs
		// before the buttons.
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtBeginDate, gridBagConstraints);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtEndDate, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());
		// Fixed 520×40 bar matching the dialog width. The 25-high buttons plus insets of 10 above
		// and 5 below total 40.
		pnlButton.setMaximumSize(new Dimension(520, 40));
		pnlButton.setMinimumSize(new Dimension(520, 40));
		pnlButton.setPreferredSize(new Dimension(520, 40));

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(10);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The flag is set before doSubmit runs, so any code that reads isSettle during or
				// after the submit already sees true. If the dialog stays open, the flag remains
				// true until Return is clicked.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				isSettle = true;
				ctrl.doSubmit();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// Fresh constraints leave gridx at RELATIVE, so Settle and Return sit left to right in add
		// order.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(11);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Cleared before disposeDialog so that a cancel always leaves the flag false, even
				// after an earlier Settle click.
				isSettle = false;
				ctrl.disposeDialog();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Button bar in row 0 of the content pane, anchored west with a 5-pixel left inset.
		getContentPane().add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(520, 3));
		sprButton.setMinimumSize(new Dimension(520, 3));
		sprButton.setPreferredSize(new Dimension(520, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The input area goes in row 2, 10 pixels down and 30 in. With all weights at zero, the
		// stack keeps its preferred size and is centred in the content pane.
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlHeader, gridBagConstraints);

		// The user cannot type in the branch kana name; on this dialog it is display-only.
		txtBankBranchKanaName.setEditable(false);
		ctrlBankAccount.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The account field's button passes the field itself to the controller's search
				// dialog.
				ctrl.searchDialog(ctrlBankAccount);
			}
		});
		// Each time keyboard focus leaves the account text field, ctrl.getBankBranch is called
		// with the field. This happens on every focus loss, whether or not the value changed.
		ctrlBankAccount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				ctrl.getBankBranch(ctrlBankAccount);
			}
		});
	}
}
