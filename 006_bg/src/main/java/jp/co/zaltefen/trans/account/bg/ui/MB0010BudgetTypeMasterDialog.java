/*
 * Builds a Swing dialog that edits one budget-type record: a code field, three name fields, a
 * panel of eight "use" checkboxes (customer, employee and management numbers 1 to 6), three
 * division combo boxes and a begin/end date pair. The constructor stores the controller, builds
 * every component, sets the title and only then runs the base dialog setup. The content pane
 * stacks three rows: a button header on row 0, a separator on row 1 and the detail panel on row 2.
 * Enter and Cancel each record the outcome in isSettle and then hand closing to the controller.
 * All widgets are public fields, so callers read the entered values straight from them.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算種類マスター 詳細ダイアログ
 */
public class MB0010BudgetTypeMasterDialog extends TDialog {

	/** キャンセルボタン */
	public TButton btnCancle;

	/** 決定ボタン */
	public TButton btnEnter;

	/** 顧客を使用する フラグ */
	public TCheckBox chkCustomerDivision;

	/** 従業員を使用する */
	public TCheckBox chkEmployeeDivision;

	/** 管理No.1 */
	public TCheckBox chkMagementDivision1;

	/** 管理No.2 */
	public TCheckBox chkMagementDivision2;

	/** 管理No.3 */
	public TCheckBox chkMagementDivision3;

	/** 管理No.4 */
	public TCheckBox chkMagementDivision4;

	/** 管理No.5 */
	public TCheckBox chkMagementDivision5;

	/** 管理No.6 */
	public TCheckBox chkMagementDivision6;

	/** 金額単位区分 */
	public TLabelComboBox cmbAmountOfMoneyUnitDividion;

	/** 科目単位区分 */
	public TLabelComboBox cmbSubjectUnitDivision;

	/** 予算種類コード */
	public TLabelField ctrlBudgetTypeCode;

	/** 予算種類名称 */
	public TLabelField ctrlBudgetTypeName;

	/** 予算種類略称 */
	public TLabelField ctrlBudgetTypeAbbreviatedName;

	/** 予算種類名称（検索用） */
	public TLabelField ctrlBudgetTypeNameForSearch;

	/** 開始日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 終了日 */
	public TLabelPopupCalendar dtEndDate;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 画面詳細部 */
	public TPanel pnlDetail;

	/** 管理コード使用パネル */
	public TPanel pnlUseManagerCode;

	/** ボタン下部Separator */
	public JSeparator sprButton;

	/** 端数処理区分 */
	public TLabelComboBox cmbFractionProcessingDivision;
	
	/** コントローラ */
	public MB0010BudgetTypeMasterDialogCtrl ctrl;
	
	/** ダイアログの確定ステータス */
	public boolean isSettle = false;

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TDialog#TDialog(java.awt.Frame,
	 *      boolean)
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @param strTitleID
	 */
	public MB0010BudgetTypeMasterDialog(Frame parent, boolean modal,
			MB0010BudgetTypeMasterDialogCtrl ctrl, String strTitleID) {
		super(parent, modal);
		// The controller must be stored before initComponents runs, because initComponents calls
		// ctrl.getWord to fill the combo boxes and the button listeners call ctrl.disposeDialog; a
		// null ctrl would throw at the first getWord call.
		this.ctrl = ctrl;
		initComponents();
		this.setLangMessageID(strTitleID);
		// Base dialog setup runs last, once every component exists and the title message ID has
		// been set.
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		// The field is typed TPanel but holds a TMainHeaderPanel, so the header panel class must
		// be a TPanel subtype; btnEnter on the next line is likewise a TImageButton held as a
		// TButton.
		pnlButton = new TMainHeaderPanel();
		btnEnter = new TImageButton(IconType.SETTLE);
		btnCancle = new TButton();
		pnlDetail = new TPanel();
		ctrlBudgetTypeCode = new TLabelField();
		ctrlBudgetTypeName = new TLabelField();
		ctrlBudgetTypeAbbreviatedName = new TLabelField();
		ctrlBudgetTypeNameForSearch = new TLabelField();
		pnlUseManagerCode = new TPanel();
		chkCustomerDivision = new TCheckBox();
		chkMagementDivision3 = new TCheckBox();
		chkEmployeeDivision = new TCheckBox();
		chkMagementDivision4 = new TCheckBox();
		chkMagementDivision1 = new TCheckBox();
		chkMagementDivision5 = new TCheckBox();
		chkMagementDivision2 = new TCheckBox();
		chkMagementDivision6 = new TCheckBox();
		cmbSubjectUnitDivision = new TLabelComboBox();
		cmbFractionProcessingDivision = new TLabelComboBox();
		cmbAmountOfMoneyUnitDividion = new TLabelComboBox();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();
		sprButton = new JSeparator();

		// ////////////
		// 当クラス
		// ///////////
		getContentPane().setLayout(new GridBagLayout());

		// /////////
		// ボタンパネル
		// ////////
		pnlButton.setLayout(new GridBagLayout());
		// Maximum, minimum and preferred sizes are all set to the same 580x40, so the layout
		// neither grows nor shrinks the header strip.
		pnlButton.setMaximumSize(new Dimension(580, 40));
		pnlButton.setMinimumSize(new Dimension(580, 40));
		pnlButton.setPreferredSize(new Dimension(580, 40));

		// 決定ボタン
		btnEnter.setLangMessageID("C01019");
		btnEnter.setMaximumSize(new Dimension(110, 25));
		btnEnter.setMinimumSize(new Dimension(110, 25));
		btnEnter.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers run from 1 for the code field to 17 for the end date, then 18 and 19
		// for Enter and Cancel.
		btnEnter.setTabControlNo(18);
		btnEnter.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// isSettle is set before disposeDialog, so the value is already in place while the
				// controller closes the dialog.
				isSettle = true;

				// 画面を閉じる
				ctrl.disposeDialog();

				// The cursor reset only runs after disposeDialog returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		GridBagConstraints gc = new GridBagConstraints();
		// The 230-pixel left inset pushes Enter toward the right of the header. Cancel gets a zero
		// inset and a relative grid position, so it sits directly to Enter's right.
		gc.insets = new Insets(10, 230, 5, 10);

		pnlButton.add(btnEnter, gc);

		// キャンセルボタン
		btnCancle.setLangMessageID("C01747");
		btnCancle.setMaximumSize(new Dimension(110, 25));
		btnCancle.setMinimumSize(new Dimension(110, 25));
		btnCancle.setPreferredSize(new Dimension(110, 25));
		btnCancle.setTabControlNo(19);

		gc = new GridBagConstraints();
		gc.insets = new Insets(10, 0, 5, 0);

		pnlButton.add(btnCancle, gc);
		btnCancle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// isSettle is reset to false explicitly, so an earlier Enter on the same instance
				// cannot make a cancel look like a confirm.
				isSettle = false;

				// 画面を閉じる
				ctrl.disposeDialog();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The header keeps the default relative grid position, which puts it at row 0 as the first
		// child added. weightx 1 with horizontal fill stretches it across the dialog width.
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 0);
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;

		getContentPane().add(pnlButton, gc);

		sprButton.setMaximumSize(new Dimension(600, 3));
		sprButton.setMinimumSize(new Dimension(600, 3));
		sprButton.setPreferredSize(new Dimension(600, 3));
		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.gridx = 0;
		// Row 1 places the separator between the header (row 0) and the detail panel (row 2).
		gc.gridy = 1;

		getContentPane().add(sprButton, gc);

		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(580, 325));
		pnlDetail.setMinimumSize(new Dimension(580, 325));
		pnlDetail.setPreferredSize(new Dimension(580, 325));

		ctrlBudgetTypeCode.setFieldSize(35);
		ctrlBudgetTypeCode.setLangMessageID("C03238");
		ctrlBudgetTypeCode.getField().setAllowedSpace(false);
		ctrlBudgetTypeCode.setTabControlNo(1);
        ctrlBudgetTypeCode.setMaxLength(3);
        ctrlBudgetTypeCode.setImeMode(false);

		// The code field keeps the default relative position and a gridwidth of 1. Rows 1 to 3
		// below span two columns, matching the two date pickers that share row 8.
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(ctrlBudgetTypeCode, gc);

		ctrlBudgetTypeName.setFieldSize(255);
		ctrlBudgetTypeName.setTabControlNo(2);
		ctrlBudgetTypeName.setLangMessageID("C03343");
        ctrlBudgetTypeName.setMaxLength(40);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(ctrlBudgetTypeName, gc);

		ctrlBudgetTypeAbbreviatedName.setFieldSize(135);
		ctrlBudgetTypeAbbreviatedName.setLangMessageID("C03239");
		ctrlBudgetTypeAbbreviatedName.setTabControlNo(3);
        ctrlBudgetTypeAbbreviatedName.setMaxLength(20);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(ctrlBudgetTypeAbbreviatedName, gc);

		ctrlBudgetTypeNameForSearch.setFieldSize(255);
		ctrlBudgetTypeNameForSearch.setLangMessageID("C03240");
		ctrlBudgetTypeNameForSearch.setTabControlNo(4);
        ctrlBudgetTypeNameForSearch.setMaxLength(40);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(ctrlBudgetTypeNameForSearch, gc);

		// With a null layout, the checkboxes are placed only by their own setSize and setLocation
		// values. The panel itself is fixed at 255x110 so its absolutely placed children fit.
		pnlUseManagerCode.setLayout(null);
		pnlUseManagerCode.setLangMessageID("C03347");
		TGuiUtil.setComponentSize(pnlUseManagerCode, new Dimension(255, 110));

		chkCustomerDivision.setHorizontalTextPosition(SwingConstants.LEFT);
		chkCustomerDivision.setHorizontalAlignment(SwingConstants.RIGHT);
		chkCustomerDivision.setLangMessageID("C03344");
		chkCustomerDivision.setTabControlNo(5);
		TGuiUtil.setComponentSize(chkCustomerDivision, new Dimension(100, 15));
		// Each later checkbox computes its position from the previous box's getX, getY and
		// getHeight. Each box must therefore be sized and located before the next one reads it; a
		// box not yet sized reports height 0, and the next box would overlap it.
		chkCustomerDivision.setLocation(15, 23);

		pnlUseManagerCode.add(chkCustomerDivision);

		chkEmployeeDivision.setHorizontalTextPosition(SwingConstants.LEFT);
		chkEmployeeDivision.setLangMessageID("C03348");
		chkEmployeeDivision.setTabControlNo(6);
		TGuiUtil.setComponentSize(chkEmployeeDivision, new Dimension(100, 15));
		chkEmployeeDivision.setHorizontalAlignment(SwingConstants.RIGHT);
		// With a 15-pixel height, the employee box lands at y = 23 + 15 + 5 = 43. Management 1
		// then lands at 63 and management 2 at 83, with a bottom edge of 98, inside the panel's
		// 110.
		chkEmployeeDivision.setLocation(chkCustomerDivision.getX(),
				chkCustomerDivision.getY() + chkCustomerDivision.getHeight()
						+ 5);

		pnlUseManagerCode.add(chkEmployeeDivision);

		chkMagementDivision1.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision1.setHorizontalAlignment(SwingConstants.RIGHT);
		chkMagementDivision1.setTabControlNo(7);
		chkMagementDivision1.setLangMessageID("C00936");
		TGuiUtil.setComponentSize(chkMagementDivision1,
				new Dimension(100, 15));
		chkMagementDivision1.setLocation(chkCustomerDivision.getX(),
				chkEmployeeDivision.getY() + chkEmployeeDivision.getHeight()
						+ 5);

		pnlUseManagerCode.add(chkMagementDivision1);

		chkMagementDivision2.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision2.setHorizontalAlignment(SwingConstants.RIGHT);
		chkMagementDivision2.setTabControlNo(8);
		chkMagementDivision2.setLangMessageID("C00937");
		TGuiUtil.setComponentSize(chkMagementDivision2,	new Dimension(100, 15));
		chkMagementDivision2.setLocation(
				chkMagementDivision1.getX(),
				chkMagementDivision1.getY() + chkMagementDivision1.getHeight()
						+ 5);

		pnlUseManagerCode.add(chkMagementDivision2);

		chkMagementDivision3.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision3.setHorizontalAlignment(SwingConstants.RIGHT);
		TGuiUtil.setComponentSize(chkMagementDivision3, new Dimension(100, 15));
		chkMagementDivision3.setTabControlNo(9);
		chkMagementDivision3.setLangMessageID("C00938");
		// Management 3 starts a second column at x = 15 + 100 + 5 = 120 and y = 23. Boxes 4 to 6
		// take that column's x and step down by height + 5, reaching y = 43, 63 and 83.
		chkMagementDivision3.setLocation(
				chkCustomerDivision.getX() + chkCustomerDivision.getWidth()
						+ 5, chkCustomerDivision.getY());

		pnlUseManagerCode.add(chkMagementDivision3);

		chkMagementDivision4.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision4.setHorizontalAlignment(SwingConstants.RIGHT);
		chkMagementDivision4.setTabControlNo(10);
		chkMagementDivision4.setLangMessageID("C00939");
		TGuiUtil.setComponentSize(chkMagementDivision4, new Dimension(100, 15));
		chkMagementDivision4.setLocation(chkMagementDivision3.getX(),
				chkMagementDivision3.getY()
						+ chkMagementDivision3.getHeight() + 5);

		pnlUseManagerCode.add(chkMagementDivision4);

		chkMagementDivision5.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision5.setHorizontalAlignment(SwingConstants.RIGHT);
		chkMagementDivision5.setTabControlNo(11);
		chkMagementDivision5.setLangMessageID("C00940");
		TGuiUtil.setComponentSize(chkMagementDivision5, new Dimension(100, 15));
		chkMagementDivision5.setLocation(chkMagementDivision3.getX(),
				chkMagementDivision4.getY()
						+ chkMagementDivision4.getHeight() + 5);

		pnlUseManagerCode.add(chkMagementDivision5);

		chkMagementDivision6.setHorizontalTextPosition(SwingConstants.LEFT);
		chkMagementDivision6.setHorizontalAlignment(SwingConstants.RIGHT);
		chkMagementDivision6.setTabControlNo(12);
		chkMagementDivision6.setLangMessageID("C00941");
		TGuiUtil.setComponentSize(chkMagementDivision6, new Dimension(100, 15));
		chkMagementDivision6.setLocation(chkMagementDivision3.getX(),
				chkMagementDivision5.getY()
						+ chkMagementDivision5.getHeight() + 5);

		pnlUseManagerCode.add(chkMagementDivision6);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 4;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		// The 105-pixel left inset indents the checkbox panel within its two-column cell, while
		// the text fields and combos above and below start at the left edge.
		gc.insets = new Insets(5, 105, 0, 0);

		pnlDetail.add(pnlUseManagerCode, gc);

		cmbSubjectUnitDivision.setLabelSize(100);
		cmbSubjectUnitDivision.setLangMessageID("C03345");
		cmbSubjectUnitDivision.setTabControlNo(13);
		// Each item pairs an integer value, 1 to 3, with display text fetched through the
		// controller, so the selection carries the number and not the label.
		cmbSubjectUnitDivision.getComboBox().addTextValueItem(1,
				ctrl.getWord("C00077"));
		cmbSubjectUnitDivision.getComboBox().addTextValueItem(2,
				ctrl.getWord("C00487"));
		cmbSubjectUnitDivision.getComboBox().addTextValueItem(3,
				ctrl.getWord("C00024"));

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 5;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(cmbSubjectUnitDivision, gc);

		cmbFractionProcessingDivision.setLabelSize(100);
		cmbFractionProcessingDivision.setTabControlNo(14);
		cmbFractionProcessingDivision.setLangMessageID("C03349");
		cmbFractionProcessingDivision.getComboBox().addTextValueItem(1,
				ctrl.getWord("C00215"));
		cmbFractionProcessingDivision.getComboBox().addTextValueItem(2,
				ctrl.getWord("C00121"));
		cmbFractionProcessingDivision.getComboBox().addTextValueItem(3,
				ctrl.getWord("C00120"));

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 6;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(cmbFractionProcessingDivision, gc);

		cmbAmountOfMoneyUnitDividion.setLabelSize(100);
		cmbAmountOfMoneyUnitDividion.setLangMessageID("C03346");
		cmbAmountOfMoneyUnitDividion.setTabControlNo(15);
		// Unlike the other two combos, the amount-unit items use literal text: value 1 shows "1",
		// 2 shows "1,000" and 3 shows "1,000,000".
		cmbAmountOfMoneyUnitDividion.getComboBox().addTextValueItem(1, "1");
		cmbAmountOfMoneyUnitDividion.getComboBox()
				.addTextValueItem(2, "1,000");
		cmbAmountOfMoneyUnitDividion.getComboBox().addTextValueItem(3,
				"1,000,000");

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 7;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 0);

		pnlDetail.add(cmbAmountOfMoneyUnitDividion, gc);

		dtBeginDate.setLabelSize(100);
		dtBeginDate.setLangMessageID("C00055");
		// Both date pickers are set with setAllowableBlank(false); the end date gets the same
		// setting below.
		dtBeginDate.setAllowableBlank(false);
		dtBeginDate.setTabControlNo(16);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 8;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 5, 0);

		pnlDetail.add(dtBeginDate, gc);

		dtEndDate.setLabelSize(100);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(17);
		dtEndDate.setAllowableBlank(false);

		gc = new GridBagConstraints();
		// The end date shares row 8 with the begin date in column 1. Its 200-pixel right inset
		// keeps the pair toward the left of the 580-wide panel.
		gc.gridx = 1;
		gc.gridy = 8;
		gc.insets = new Insets(5, 20, 5, 200);

		pnlDetail.add(dtEndDate, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 5, 0);

		// Row 2 puts the detail panel under the separator. Its bottom inset of 5 leaves a gap at
		// the dialog's lower edge.
		getContentPane().add(pnlDetail, gc);

		// ショートカット設定
		btnEnter.setShortcutKey(KeyEvent.VK_F9);
		btnCancle.setShortcutKey(KeyEvent.VK_F12);

		// pack must come after every add, because it sizes the dialog from the children's
		// preferred sizes: the 580-wide panels and the 600-wide separator.
		pack();

	}
}
