/*
 * Builds a non-resizable edit dialog with a two-button bar on top and one column of input fields
 * below, and routes its actions to a controller in the same package. A changed company value or a
 * press of its lookup button hands the controller the company field together with the ledger-name
 * field and both rate fields. Settle sets isSettle to true and then calls the controller's update,
 * while return clears it and asks the controller to dispose the dialog. isSettle therefore shows
 * which of the two buttons was used last.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 資産種類マスタ - 編集ダイアログ
 */
public class OW0160EditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private OW0160EditDisplayDialogCtrl ctrl;

	/** 確定ボタンで閉じたか */
	boolean isSettle = false;

	/**
	 * Settle button with F9 and tab number 13; protected, so the controller in this package can
	 * reach it, as it can every field below.
	 */
	protected TButton btnSettle;

	/**
	 * Return button with F12 and tab number 14, the last stop in the tab order.
	 */
	protected TButton btnReturn;

	/**
	 * Top cell of the content pane, fixed at 540 by 40, holding only the two buttons.
	 */
	protected TPanel pnlButton;

	/**
	 * Single-column grid holding every input, rows 0 to 10 in the same order as the tab numbers.
	 */
	protected TPanel pnlDetial;

	/**
	 * Company code with a lookup button; it is the only field whose change or lookup reaches the
	 * controller from this class.
	 */
	protected TButtonField ctrlCompany;

	protected TLabelField ctrlAssetsKindCode;

	protected TLabelField ctrlAssetsKindName;

	protected TLabelField ctrlAssetsKindAbbreviatedName;

	protected TLabelField ctrlAssetsKindNameForSearch;

	protected TLabel lblInput;

	/**
	 * Holds the label and both radio buttons side by side and takes row 5 of pnlDetial.
	 */
	protected TPanel pnlInput;

	/**
	 * Shares one ButtonGroup with rdoInputCannot, so choosing either deselects the other; this
	 * class selects neither.
	 */
	protected TRadioButton rdoInputCan;

	protected TRadioButton rdoInputCannot;

	/**
	 * Passed to the controller with the company field on each company check or lookup.
	 */
	protected TLabelField ctrlLedgerName;

	protected TLabelComboBox ctrlFirstYearCompensation;

	protected TLabelComboBox ctrlCompensationMethod;

	/**
	 * Also passed along with the company field, as is numSalvageValueRate.
	 */
	protected TLabelNumericField numCompensationLimitRate;

	protected TLabelNumericField numSalvageValueRate;


	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param modal モーダルか
	 * @param ctrl 処理コントロール
	 * @param titleid タイトルの単語ID
	 */
	OW0160EditDisplayDialog(Frame parent, boolean modal, OW0160EditDisplayDialogCtrl ctrl, String titleid) {
		super(parent, modal);
		// ctrl is stored before initComponents, and the listeners built there read this field only
		// when they fire, not while they are created.
		this.ctrl = ctrl;
		initComponents();
		// The size pack chose in initComponents stays fixed, because the user cannot resize the
		// dialog.
		this.setResizable(false);
		setLangMessageID(titleid);
		super.initDialog();
	}

	/**
	 * Component初期化
	 */
	private void initComponents() {
		// Every component is created before any is configured, so none of the fields the listeners
		// touch is null by the time a listener can fire.
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		ctrlCompany = new TButtonField();
		ctrlAssetsKindCode = new TLabelField();
		ctrlAssetsKindName = new TLabelField();
		ctrlAssetsKindAbbreviatedName = new TLabelField();
		ctrlAssetsKindNameForSearch = new TLabelField();
		lblInput = new TLabel();
		pnlInput = new TPanel();
		rdoInputCan = new TRadioButton();
		rdoInputCannot = new TRadioButton();
		ctrlLedgerName = new TLabelField();
		ctrlFirstYearCompensation = new TLabelComboBox();
		ctrlCompensationMethod = new TLabelComboBox();
		numCompensationLimitRate = new TLabelNumericField();
		numSalvageValueRate = new TLabelNumericField();

		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());
		// 540 wide: settle's 290 left inset, two 110-wide buttons and the 10 gap between them add
		// up to 520, which pushes both buttons toward the right end of the bar.
		pnlButton.setMaximumSize(new Dimension(540, 40));
		pnlButton.setMinimumSize(new Dimension(540, 40));
		pnlButton.setPreferredSize(new Dimension(540, 40));
		btnSettle.setLangMessageID("C01019");
		// Tab numbers for the buttons follow the last input field (12), so settle is 13 and return
		// is 14.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(13);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 290, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(14);
		btnReturn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		// Default constraints put the button bar in the first cell; pnlDetial is added later at
		// gridy 1, so the buttons sit above the fields.
		getContentPane().add(pnlButton, new GridBagConstraints());

		pnlDetial.setLayout(new GridBagLayout());

		ctrlCompany.setButtonSize(120);
		ctrlCompany.setFieldSize(120);
		ctrlCompany.setNoticeSize(230);
		ctrlCompany.setImeMode(false);
		ctrlCompany.setLangMessageID("C00596");
		ctrlCompany.setTabControlNo(1);
		// An unchanged company value returns true at once without calling the controller; a
		// changed one returns the controller's answer as the verifier's result.
		ctrlCompany.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCompany.isValueChanged()) {
					return true;
				}
				return ctrl.doOwnerCompanyLostFocus(ctrlCompany, ctrlLedgerName, numCompensationLimitRate, numSalvageValueRate);
			}
		});
		// The lookup button reaches the controller with the same four fields, without the
		// changed-value check the verifier makes.
		ctrlCompany.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.doOwnerCompanyClick(ctrlCompany, ctrlLedgerName, numCompensationLimitRate, numSalvageValueRate);
			}
		});
		// Each input sits in column 0 of pnlDetial on its own row, anchored west with a 3-pixel
		// left and a 5-pixel bottom gap.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlCompany, gridBagConstraints);

		ctrlAssetsKindCode.setLabelSize(120);
		ctrlAssetsKindCode.setFieldSize(120);
		ctrlAssetsKindCode.setLangMessageID("C01103");
		ctrlAssetsKindCode.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlAssetsKindCode, gridBagConstraints);

		ctrlAssetsKindName.setLabelSize(120);
		ctrlAssetsKindName.setFieldSize(300);
		ctrlAssetsKindName.setLangMessageID("C00873");
		ctrlAssetsKindName.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlAssetsKindName, gridBagConstraints);

		ctrlAssetsKindAbbreviatedName.setLabelSize(120);
		ctrlAssetsKindAbbreviatedName.setFieldSize(150);
		ctrlAssetsKindAbbreviatedName.setLangMessageID("C00758");
		ctrlAssetsKindAbbreviatedName.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlAssetsKindAbbreviatedName, gridBagConstraints);

		ctrlAssetsKindNameForSearch.setLabelSize(120);
		ctrlAssetsKindNameForSearch.setFieldSize(300);
		ctrlAssetsKindNameForSearch.setLangMessageID("C00160");
		ctrlAssetsKindNameForSearch.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlAssetsKindNameForSearch, gridBagConstraints);

		lblInput.setLangMessageID("C01137");
		// 120 wide and right-aligned, matching the 120 label width of the other fields so the
		// radio choices line up with the inputs above and below.
		lblInput.setPreferredSize(new Dimension(120, 20));
		lblInput.setHorizontalAlignment(TLabel.RIGHT);
		pnlInput.setLayout(new GridBagLayout());
		pnlInput.add(lblInput, new GridBagConstraints());
		// The group is a local variable, but adding the buttons links them to it, so the
		// one-of-two rule keeps working after this method returns.
		ButtonGroup lblInputGroup = new ButtonGroup();
		rdoInputCan.setLangMessageID("C01276");
		rdoInputCan.setTabControlNo(6);
		lblInputGroup.add(rdoInputCan);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlInput.add(rdoInputCan, gridBagConstraints);
		rdoInputCannot.setLangMessageID("C01279");
		rdoInputCannot.setTabControlNo(7);
		lblInputGroup.add(rdoInputCannot);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlInput.add(rdoInputCannot, gridBagConstraints);
		// The whole radio panel takes row 5, between the search-name field and the ledger-name
		// field.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(pnlInput, gridBagConstraints);

		ctrlLedgerName.setLabelSize(120);
		ctrlLedgerName.setFieldSize(120);
		ctrlLedgerName.setLangMessageID("C00753");
		ctrlLedgerName.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlLedgerName, gridBagConstraints);

		ctrlFirstYearCompensation.setLabelSize(120);
		ctrlFirstYearCompensation.setFieldSize(150);
		ctrlFirstYearCompensation.setLangMessageID("C01163");
		ctrlFirstYearCompensation.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlFirstYearCompensation, gridBagConstraints);

		ctrlCompensationMethod.setLabelSize(120);
		ctrlCompensationMethod.setFieldSize(150);
		ctrlCompensationMethod.setLangMessageID("C01165");
		ctrlCompensationMethod.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlCompensationMethod, gridBagConstraints);

		numCompensationLimitRate.setLabelSize(120);
		numCompensationLimitRate.setFieldSize(60);
		numCompensationLimitRate.setLangMessageID("C00754");
		numCompensationLimitRate.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 5, 0);
		pnlDetial.add(numCompensationLimitRate, gridBagConstraints);

		numSalvageValueRate.setLabelSize(120);
		numSalvageValueRate.setFieldSize(60);
		numSalvageValueRate.setLangMessageID("C00756");
		numSalvageValueRate.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The last row gets a 20-pixel bottom gap instead of 5, leaving space under the final
		// field.
		gridBagConstraints.insets = new Insets(0, 3, 20, 0);
		pnlDetial.add(numSalvageValueRate, gridBagConstraints);

		// Row 1 of the content pane, directly under the button bar.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlDetial, gridBagConstraints);

		// Sizes the dialog from the preferred sizes set above.
		pack();
	}

	/**
	 * 戻るボタン押下
	 */
	private void btnReturnActionPerformed() {
		// Cleared before disposing, so the flag shows a return even if settle set it earlier in
		// the same dialog.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 確定ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// Set before update runs, so the controller already sees true while it works.
		isSettle = true;
		ctrl.update();
	}


}
