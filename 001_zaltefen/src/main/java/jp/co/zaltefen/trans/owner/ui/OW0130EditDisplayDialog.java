/*
 * Dialog that lays out an owner company code field with a search button, four vessel text fields,
 * and settle (F9) and return (F12) buttons. All of its actions go through the controller. Settle
 * sets isSettle to true and calls ctrl.update. Return sets isSettle to false and calls
 * ctrl.disposeDialog. The company field's button calls doKaiCodeSearch, and when the field's value
 * has changed its input verifier calls doKaiCodeLostFocus, whose boolean result is the verifier's
 * answer.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * OW0130_編集ダイアログ
 */
public class OW0130EditDisplayDialog extends TDialog {

	/** シリアルバージョンID */
	private static final long serialVersionUID = -7066988872397603387L;

	/** コントローラクラス */
	private OW0130EditDisplayDialogCtrl ctrl;

	/** 確定か*/
	boolean isSettle = false;

	/**
	 * コンストラクタ
	 *
	 * @param parent 親Frame
	 * @param modal モーダルか
	 */
	OW0130EditDisplayDialog(Frame parent, boolean modal, OW0130EditDisplayDialogCtrl ctrl, String titleid) {
		// The component fields stay null until initComponents runs, so the title setup and
		// initDialog come after it.
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		// ダイアログ大きさ設定
		this.setResizable(false);
		// 言語情報設定
		this.setLangMessageID(titleid);

		// ダイアログ初期化
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		ctrlOwnerCompany = new TButtonField();
		ctrlVesselCode = new TLabelField();
		ctrlVesselName = new TLabelField();
		ctrlVesselAbbreviatedName = new TLabelField();
		ctrlVesselNameForSearch = new TLabelField();

		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// The button panel is fixed at 433 by 40 by giving the same maximum, minimum and preferred
		// size.
		pnlButton.setMaximumSize(new Dimension(433, 40));
		pnlButton.setMinimumSize(new Dimension(433, 40));
		pnlButton.setPreferredSize(new Dimension(433, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab order runs from the company field (1) through the vessel fields (2 to 5) to settle
		// (6) and return (7).
		btnSettle.setTabControlNo(6);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// A left inset of 125 puts a gap before the settle button inside the button row.
		gridBagConstraints.insets = new Insets(10, 125, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(7);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBackActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 190, 5, 0);
		// These constraints leave the grid position at its default, so the button panel takes the
		// first cell of the content pane.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlDetial.setLayout(new GridBagLayout());

		// The detail panel is fixed at 583 by 190 in the same way as the button panel.
		pnlDetial.setMaximumSize(new Dimension(583, 190));
		pnlDetial.setMinimumSize(new Dimension(583, 190));
		pnlDetial.setPreferredSize(new Dimension(583, 190));
		ctrlOwnerCompany.setButtonSize(130);
		ctrlOwnerCompany.setFieldSize(120);
		ctrlOwnerCompany.setLangMessageID("C00827");
		// The company code takes at most 10 characters, the same limit as the vessel code.
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setNoticeSize(230);
		ctrlOwnerCompany.setTabControlNo(1);
		ctrlOwnerCompany.setImeMode(false);
		ctrlOwnerCompany.setEnabled(true);
		// An unchanged value passes without calling the controller, so the lookup runs only after
		// an edit.
		ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlOwnerCompany.isValueChanged()) {
					return true;
				}
				return ctrlOwnerCompanyFocusLostActionPerformed();
			}
		});
		// The search button is reached through getButton, apart from the text part that the
		// verifier checks.
		ctrlOwnerCompany.getButton()
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						ctrlOwnerCompanyActionPerformed();
					}
				});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetial.add(ctrlOwnerCompany, gridBagConstraints);

		ctrlVesselCode.setFieldSize(120);
		ctrlVesselCode.setLabelSize(65);
		ctrlVesselCode.setLangMessageID("C00922");
		// Spaces are refused in the vessel code field.
		ctrlVesselCode.getField().setAllowedSpace(false);
		ctrlVesselCode.setMaxLength(10);
		ctrlVesselCode.setTabControlNo(2);
		ctrlVesselCode.setImeMode(false);
		ctrlVesselCode.setEnabled(true);

		gridBagConstraints = new GridBagConstraints();
		// The detail fields sit in one column at rows 0 to 4, left-aligned, with the company field
		// in row 0.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 65, 0, 0);
		pnlDetial.add(ctrlVesselCode, gridBagConstraints);

		ctrlVesselName.setFieldSize(410);
		ctrlVesselName.setLabelSize(85);
		ctrlVesselName.setLangMessageID("C00924");
		ctrlVesselName.setMaxLength(40);
		ctrlVesselName.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 45, 0, 0);
		pnlDetial.add(ctrlVesselName, gridBagConstraints);

		ctrlVesselAbbreviatedName.setFieldSize(230);
		ctrlVesselAbbreviatedName.setLabelSize(85);
		ctrlVesselAbbreviatedName.setLangMessageID("C00925");
		ctrlVesselAbbreviatedName.setMaxLength(20);
		ctrlVesselAbbreviatedName.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 45, 0, 0);
		pnlDetial.add(ctrlVesselAbbreviatedName, gridBagConstraints);

		ctrlVesselNameForSearch.setFieldSize(410);
		ctrlVesselNameForSearch.setLabelSize(120);
		ctrlVesselNameForSearch.setLangMessageID("C00926");
		ctrlVesselNameForSearch.setMaxLength(40);
		ctrlVesselNameForSearch.setTabControlNo(5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetial.add(ctrlVesselNameForSearch, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 1 of the content pane puts the detail panel in the row after the button panel.
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlDetial, gridBagConstraints);

		// pack sizes the dialog from the preferred sizes set above, and setResizable(false) then
		// fixes that size.
		pack();
	}

	/**
	 * 確定ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// The flag is set before ctrl.update runs, so it is already true during that call.
		isSettle = true;
		ctrl.update();
	}

	/**
	 * 戻るボタン
	 */
	private void btnBackActionPerformed() {
		// Clearing the flag before the controller closes the dialog marks this close as not
		// confirmed.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 船会社コードにフォーカス外れた場合
	 * @return boolean
	 */
	private boolean ctrlOwnerCompanyFocusLostActionPerformed(){
		// Returns the controller's verdict on the new company code to the input verifier.
		return ctrl.doKaiCodeLostFocus(ctrlOwnerCompany);
	}

	/**
	 * 船会社コードにコードのボタン押下
	 */
	private void ctrlOwnerCompanyActionPerformed(){
		ctrl.doKaiCodeSearch(ctrlOwnerCompany);
	}

	/**
	 * parent frame
	 * @return frame
	 */
	public Frame getParentFrame() {
		// Exposes the parent frame that the TDialog superclass holds.
		return super.getParentFrame();
	}

	// 変数宣言
	TButton btnReturn;

	/**
	 * These component fields are package-private, so other classes in this package can reach them.
	 */
	TButton btnSettle;

	TButtonField ctrlOwnerCompany;

	TLabelField ctrlVesselAbbreviatedName;

	TLabelField ctrlVesselCode;

	TLabelField ctrlVesselName;

	TLabelField ctrlVesselNameForSearch;

	TPanel pnlButton;

	TPanel pnlDetial;

}
