/*
 * Builds a fixed-size budget input dialog with three parts: a header of display-only year and
 * budget type plus department, account, customer, employee and six management lookups; a grid of
 * twelve monthly amounts with display-only half-year and annual plan fields; and an
 * input-assistance block of four amounts, each with its own calculate button. The dialog holds no
 * calculation logic and hands every action to the controller in ctrl. Month fields call
 * ctrl.sumFirstHalfYear or ctrl.sumSecoundHalfYear when their value changes, and the assistance
 * buttons call ctrl.setAmountEachMonth with a mode string. Account lookups call ctrl.doItemChange,
 * and both action buttons call ctrl.disposeDialog. The public isSettle flag records whether
 * confirm or back closed the dialog. Every component is a public field, so the controller can read
 * and fill it.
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
import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TManagementField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算編成入力
 */
public class BG0030CompilationOfBudgetInputDialog extends TDialog {

	/** UIコントローラ */
	public BG0030CompilationOfBudgetInputDialogCtrl ctrl;

	/** 毎月金額計算ボタン */
	public TButton btnAmountEachMoonCalculate;

	/** 上半期金額計算ボタン */
	public TButton btnAmountForFirstHalfYearCalculate;

	/** 下半期金額計算ボタン */
	public TButton btnAmountForSecondHalfYearCalculate;

	/** 予算種別 */
	public TBudgetTypeField ctrlBudgetClassification;

	/** 部門 */
	public TDepartmentField ctrlDepartmentField;

	/** 科目/補助科目/内訳科目 */
	public TAccountItemUnit ctrlAccountItemUnit;

	/** 得意先 */
	public TCustomerField ctrlCustomerField;

	/** 社員 */
	public TEmployeeField ctrlEmployeeField;

	/** 管理1 */
	public TManagementField ctrlManagement1Code;

	/** 管理2 */
	public TManagementField ctrlManagement2Code;

	/** 管理3 */
	public TManagementField ctrlManagement3Code;

	/** 管理4 */
	public TManagementField ctrlManagement4Code;

	/** 管理5 */
	public TManagementField ctrlManagement5Code;

	/** 管理6 */
	public TManagementField ctrlManagement6Code;

	/** 年 */
	public TLabelPopupCalendar dtObjectYear;

	/** 罫線 */
	public JSeparator sprButton1;

	/** 毎月金額 */
	public TLabelNumericField numAmountEachMoon;

	/** 上半期金額 */
	public TLabelNumericField numAmountForFirstHalfYear;

	/** 下半期金額 */
	public TLabelNumericField numAmountForSecondHalfYear;

	/** 月別金額(1ヶ月目) */
	public TLabelNumericField numBegainMonth;

	/** 月別金額(2ヶ月目) */
	public TLabelNumericField numBegainMonth1;

	/** 月別金額(3ヶ月目) */
	public TLabelNumericField numBegainMonth2;

	/** 月別金額(4ヶ月目) */
	public TLabelNumericField numBegainMonth3;

	/** 月別金額(5ヶ月目) */
	public TLabelNumericField numBegainMonth4;

	/** 月別金額(6ヶ月目) */
	public TLabelNumericField numBegainMonth5;

	/** 月別金額(7ヶ月目) */
	public TLabelNumericField numBegainMonth6;

	/** 月別金額(8ヶ月目) */
	public TLabelNumericField numBegainMonth7;

	/** 月別金額(9ヶ月目) */
	public TLabelNumericField numBegainMonth8;

	/** 月別金額(10ヶ月目) */
	public TLabelNumericField numBegainMonth9;

	/** 月別金額(11ヶ月目) */
	public TLabelNumericField numBegainMonth10;

	/** 月別金額(12ヶ月目) */
	public TLabelNumericField numBegainMonth11;

	/** 上半期計画 */
	public TLabelNumericField numFirstHalfYearPlan;

	/** 金額単位 */
	public TLabel lblMoneyUnit;

	/** 金額単位テキスト */
	public TLabel lblMoneyUnitText;

	/** 下半期計画 */
	public TLabelNumericField numSecondHalfYearPlan;

	/** 年間計画 */
	public TLabelNumericField numYearPlan;

	/** ヘッダパネル */
	public TPanel pnlHeader;

	/** 入力支援パネル */
	public TPanel pnlInputAssistance;

	/** 罫線 */
	public JSeparator sep;

	/** 確定ボタン */
	public TButton btnEnter;

	/** 戻るボタン */
	public TButton btnBack;

	/** 年間合計計算ボタン */
	public TButton btnAnnullAmountTotalCalculate;

	/** 右括弧 */
	public TLabel lblRightParentheses;

	/** 年間合計 */
	public TLabelNumericField numAnnullAmountTotal;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** パネル */
	public TPanel pnlDetail1;

	/** パネル */
	public TPanel pnlDetail;

	/** 設定を行ったかどうか */
	public boolean isSettle = false;

	/**
	 * @param owner
	 * @param modal
	 * @param ctrl
	 * @param strTitleID
	 * @param dtYear
	 * @param strCodeText
	 * @param strNameText
	 */
	public BG0030CompilationOfBudgetInputDialog(Frame owner, boolean modal, BG0030CompilationOfBudgetInputDialogCtrl ctrl, String strTitleID,
			Date dtYear, String strCodeText, String strNameText) {
		// The owner and modal flag go straight to the TDialog superclass. The controller is stored
		// before initComponents runs, so it is already set when any component that can call it
		// exists.
		super(owner, modal);
		this.ctrl = ctrl;

		// 画面の初期化
		initComponents(dtYear, strCodeText, strNameText);

		// 多言語対応
		setLangMessageID(strTitleID);
		// initDialog from the superclass runs last, after every component, listener and the title
		// message ID are in place.
		super.initDialog();
	}

	/**
	 * 画面部品の初期化
	 * 
	 * @param dtYear
	 * @param strCodeText
	 * @param strNameText
	 */
	public void initComponents(Date dtYear, String strCodeText, String strNameText) {
		// All components are created before any layout or listener code runs. Every field is
		// therefore non-null by the time a listener or verifier refers to a sibling, such as
		// numAmountEachMoon inside its calculate button's listener. pnlButton is a
		// TMainHeaderPanel held in a TPanel field.
		pnlButton = new TMainHeaderPanel();
		btnEnter = new TImageButton(IconType.SETTLE);
		btnBack = new TButton();
		sep = new JSeparator();
		pnlHeader = new TPanel();
		dtObjectYear = new TLabelPopupCalendar(1);
		ctrlBudgetClassification = new TBudgetTypeField();
		ctrlDepartmentField = new TDepartmentField();
		ctrlAccountItemUnit = new TAccountItemUnit();
		ctrlCustomerField = new TCustomerField();
		ctrlEmployeeField = new TEmployeeField();
		// Each management field is built with its own index, 1 to 6, matching the number in the
		// field name.
		ctrlManagement1Code = new TManagementField(1);
		ctrlManagement2Code = new TManagementField(2);
		ctrlManagement3Code = new TManagementField(3);
		ctrlManagement4Code = new TManagementField(4);
		ctrlManagement5Code = new TManagementField(5);
		ctrlManagement6Code = new TManagementField(6);
		pnlDetail = new TPanel();
		pnlDetail1 = new TPanel();
		numBegainMonth = new TLabelNumericField();
		numBegainMonth1 = new TLabelNumericField();
		numBegainMonth2 = new TLabelNumericField();
		numBegainMonth3 = new TLabelNumericField();
		numBegainMonth4 = new TLabelNumericField();
		numBegainMonth5 = new TLabelNumericField();
		numBegainMonth6 = new TLabelNumericField();
		numBegainMonth7 = new TLabelNumericField();
		numBegainMonth8 = new TLabelNumericField();
		numBegainMonth9 = new TLabelNumericField();
		numBegainMonth10 = new TLabelNumericField();
		numBegainMonth11 = new TLabelNumericField();
		sprButton1 = new JSeparator();
		numFirstHalfYearPlan = new TLabelNumericField();
		numSecondHalfYearPlan = new TLabelNumericField();
		numYearPlan = new TLabelNumericField();
		pnlInputAssistance = new TPanel();
		numAmountEachMoon = new TLabelNumericField();
		btnAmountEachMoonCalculate = new TButton();
		numAnnullAmountTotal = new TLabelNumericField();
		btnAnnullAmountTotalCalculate = new TButton();
		numAmountForFirstHalfYear = new TLabelNumericField();
		btnAmountForFirstHalfYearCalculate = new TButton();
		numAmountForSecondHalfYear = new TLabelNumericField();
		btnAmountForSecondHalfYearCalculate = new TButton();
		lblMoneyUnit = new TLabel();
		lblMoneyUnitText = new TLabel();
		lblRightParentheses = new TLabel();

		// The dialog stacks its parts in one GridBagLayout column: the button panel is added
		// first, then the separator in row 1, the header panel in row 2 and the detail panel in
		// row 3.
		setLayout(new GridBagLayout());

		// Maximum, minimum and preferred sizes are all 720x515, so the size is fixed and pack() at
		// the end settles on exactly this size. The stacked panels are 40 + 3 + 217 + 235 = 495
		// pixels high, which fits inside it.
		setMaximumSize(new Dimension(720, 515));
		setMinimumSize(new Dimension(720, 515));
		setPreferredSize(new Dimension(720, 515));

		// ボタンパネル
		pnlButton.setLayout(new GridBagLayout());

		TGuiUtil.setComponentSize(pnlButton, new Dimension(710, 40));

		// 確定
		btnEnter.setLangMessageID("C01019");
		// Both action buttons get the same fixed 110x25 size.
		btnEnter.setMaximumSize(new Dimension(110, 25));
		btnEnter.setMinimumSize(new Dimension(110, 25));
		btnEnter.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers run 1 to 10 across the header lookups, 11 to 22 across the months,
		// 23 to 30 across the assistance block, and 31 to 32 on the two action buttons. Each
		// display-only field gets -1.
		btnEnter.setTabControlNo(31);

		// ショートカットキー
		btnEnter.setShortcutKey(KeyEvent.VK_F9);
		// Confirm sets isSettle to true before asking the controller to dispose. The flag is
		// therefore already true when the dialog goes away, and code reading isSettle afterwards
		// can tell confirm from back.
		btnEnter.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is shown only while the controller call runs. The default cursor
				// is set again right after it.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				isSettle = true;
				ctrl.disposeDialog();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		GridBagConstraints gc = new GridBagConstraints();
		// The 450-pixel left inset pushes the confirm button to the right. With both 110-pixel
		// buttons and the 10-pixel gap, the row spans 450 + 110 + 10 + 110 = 680 of the panel's
		// 710 pixels.
		gc.insets = new Insets(10, 450, 5, 10);
		pnlButton.add(btnEnter, gc);

		// 戻る
		btnBack.setLangMessageID("C01747");
		btnBack.setMaximumSize(new Dimension(110, 25));
		btnBack.setMinimumSize(new Dimension(110, 25));
		btnBack.setPreferredSize(new Dimension(110, 25));
		btnBack.setTabControlNo(32);

		// ショートカットキー
		btnBack.setShortcutKey(KeyEvent.VK_F12);
		// Only the back button is flagged with setForClose(true). Its listener follows the same
		// steps as confirm, except for the value it writes to isSettle.
		btnBack.setForClose(true);
		btnBack.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Setting false here means closing through back reads the same as never
				// confirming. It also clears a true value if one was set earlier.
				isSettle = false;
				ctrl.disposeDialog();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		gc = new GridBagConstraints();
		gc.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnBack, gc);

		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 0);
		// A weightx of 1.0 with horizontal fill lets the button panel stretch across the full
		// width of the dialog.
		gc.weightx = 1.0D;
		gc.fill = GridBagConstraints.HORIZONTAL;
		getContentPane().add(pnlButton, gc);

		// 罫線
		sep.setMaximumSize(new Dimension(700, 3));
		// The separator is held to 700x3, and horizontal fill with weightx 1.0 spreads it across
		// row 1.
		sep.setMinimumSize(new Dimension(700, 3));
		gc = new GridBagConstraints();
		gc.weightx = 1.0D;
		gc.gridx = 0;
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(sep, gc);

		// ヘッダパネル
		pnlHeader.setLayout(new GridBagLayout());

		// The header panel is given 710x217, enough for eight rows in column 0.
		TGuiUtil.setComponentSize(pnlHeader, new Dimension(710, 217));

		// 年
		dtObjectYear.setEnabled(true);
		// The year field is enabled but not editable, so it shows the value without accepting
		// typing. Like the other display-only fields, it carries tab number -1.
		dtObjectYear.setEditable(false);
		dtObjectYear.setLabelSize(50);
		dtObjectYear.setLangMessageID("C10305");
		dtObjectYear.setTabControlNo(-1);

		// 値設定
		dtObjectYear.setValue(dtYear);
		// The year passed to the constructor is shown at the top-left of the header. This class
		// never reads it back.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 20);
		pnlHeader.add(dtObjectYear, gc);

		// 予算種別
		ctrlBudgetClassification.setEnabled(true);

		// ボタン
		ctrlBudgetClassification.getButton().setEnabled(false);
		// With the lookup button disabled and the field not editable, the budget type is
		// display-only. It shows exactly the code and name strings given to the constructor.
		ctrlBudgetClassification.setEditable(false);
		ctrlBudgetClassification.setTabControlNo(-1);

		// 値設定
		ctrlBudgetClassification.getField().setText(strCodeText);
		ctrlBudgetClassification.getNotice().setText(strNameText);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 15, 0);
		pnlHeader.add(ctrlBudgetClassification, gc);

		// 部門
		ctrlDepartmentField.setTabControlNo(1);
		// Department starts at row 2 of column 0, directly below the budget type.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(5, 0, 0, 10);

		// 集計部門はfalseとする
		ctrlDepartmentField.setSumDepartment(false);
		pnlHeader.add(ctrlDepartmentField, gc);

		// 科目
		ctrlAccountItemUnit.setTabControlNo(2);

		// 名称サイズ
		ctrlAccountItemUnit.setNoticeSize(180);

		// 科目種別
		ctrlAccountItemUnit.getTItemField().getInputParameter().setItemType("1");
		// The item field's input parameter gets item type "1" before the unit is placed. Name
		// notices are 180 pixels wide.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		// A gridheight of 3 makes the account unit span rows 3 to 5 of column 0. That is why
		// management fields 2 to 4 sit beside it in column 1, and the customer field resumes at
		// row 6.
		gc.gridheight = 3;
		gc.insets = new Insets(0, 0, 0, 20);
		pnlHeader.add(ctrlAccountItemUnit, gc);
		// The item, sub-item and breakdown-item fields each register the same callback. A change
		// at any of the three levels of the account therefore runs ctrl.doItemChange under a wait
		// cursor.
		ctrlAccountItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doItemChange();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlAccountItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doItemChange();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlAccountItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doItemChange();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 得意先
		ctrlCustomerField.setTabControlNo(3);
		// Customer and employee take rows 6 and 7 of column 0, below the three rows of the account
		// unit.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 6;
		gc.insets = new Insets(0, 0, 0, 10);
		pnlHeader.add(ctrlCustomerField, gc);

		// 社員
		ctrlEmployeeField.setTabControlNo(4);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 7;
		gc.insets = new Insets(0, 0, 0, 10);
		pnlHeader.add(ctrlEmployeeField, gc);

		// 管理1
		ctrlManagement1Code.setTabControlNo(5);
		// Management fields fill rows 2 to 7 of column 1, level with department, the three account
		// rows, customer and employee.
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 2;
		gc.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlManagement1Code, gc);

		// 管理2
		ctrlManagement2Code.setTabControlNo(6);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 3;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlManagement2Code, gc);

		// 管理3
		ctrlManagement3Code.setTabControlNo(7);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 4;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlManagement3Code, gc);

		// 管理4
		ctrlManagement4Code.setTabControlNo(8);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 5;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlManagement4Code, gc);

		// 管理5
		ctrlManagement5Code.setTabControlNo(9);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 6;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlManagement5Code, gc);

		// 管理6
		ctrlManagement6Code.setTabControlNo(10);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 7;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlManagement6Code, gc);
		// The finished header panel goes into row 2 of the dialog, below the separator.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		add(pnlHeader, gc);

		// 明細パネル
		pnlDetail.setLayout(new GridBagLayout());

		// The detail panel gets 710x235. It holds the month grid on the left and the assistance
		// block with the money-unit labels on the right.
		TGuiUtil.setComponentSize(pnlDetail, new Dimension(710, 235));

		// パネル
		pnlDetail1.setLayout(new GridBagLayout());

		// The month grid is 390 wide and the assistance panel 310, which together use 700 of the
		// detail panel's 710 pixels.
		TGuiUtil.setComponentSize(pnlDetail1, new Dimension(390, 230));

		// 月別金額(1ヶ月目)
		numBegainMonth.setFieldSize(135);
		numBegainMonth.setLabelSize(50);

		// 桁数
		numBegainMonth.setMaxLength(17);
		// All twelve month fields share one setup: a 135-pixel field, a 50-pixel label, a maximum
		// length of 17, and tab numbers counting up from 11.
		numBegainMonth.setTabControlNo(11);
		numBegainMonth.setLabelSize(50);
		// The verifier runs when focus tries to leave the field. It always returns true, so focus
		// is never held in the field, even when the controller call finds a problem.
		numBegainMonth.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				// The isValueChanged check means tabbing through an untouched month causes no
				// recalculation.
				if (numBegainMonth.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		// No gridx or gridy is set here, so the GridBagConstraints defaults apply. As the first
		// component added to pnlDetail1, this field takes the top-left cell.
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth, gc);

		// 月別金額(2ヶ月目)
		numBegainMonth1.setFieldSize(135);
		numBegainMonth1.setLabelSize(50);

		// 桁数
		numBegainMonth1.setMaxLength(17);
		numBegainMonth1.setTabControlNo(12);
		numBegainMonth1.setLabelSize(50);
		numBegainMonth1.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth1.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		// Months 1 to 6 fill rows 0 to 5 of column 0, and each calls ctrl.sumFirstHalfYear.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth1, gc);

		// 月別金額(3ヶ月目)
		numBegainMonth2.setFieldSize(135);
		numBegainMonth2.setLabelSize(50);

		// 桁数
		numBegainMonth2.setMaxLength(17);
		numBegainMonth2.setTabControlNo(13);
		numBegainMonth2.setLabelSize(50);
		numBegainMonth2.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth2.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth2, gc);

		// 月別金額(4ヶ月目)
		numBegainMonth3.setFieldSize(135);
		numBegainMonth3.setLabelSize(50);

		// 桁数
		numBegainMonth3.setMaxLength(17);
		numBegainMonth3.setTabControlNo(14);
		numBegainMonth3.setLabelSize(50);
		numBegainMonth3.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth3.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth3, gc);

		// 月別金額(5ヶ月目)
		numBegainMonth4.setFieldSize(135);
		numBegainMonth4.setLabelSize(50);

		// 桁数
		numBegainMonth4.setMaxLength(17);
		numBegainMonth4.setTabControlNo(15);
		numBegainMonth4.setLabelSize(50);
		numBegainMonth4.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth4.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 4;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth4, gc);

		// 月別金額(6ヶ月目)
		numBegainMonth5.setFieldSize(135);
		numBegainMonth5.setLabelSize(50);

		// 桁数
		numBegainMonth5.setMaxLength(17);
		numBegainMonth5.setTabControlNo(16);
		numBegainMonth5.setLabelSize(50);
		numBegainMonth5.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth5.getField().isValueChanged()) {
					ctrl.sumFirstHalfYear();
				}
				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 5;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth5, gc);

		// 月別金額(7ヶ月目)
		numBegainMonth6.setFieldSize(135);
		numBegainMonth6.setLabelSize(50);

		// 桁数
		numBegainMonth6.setMaxLength(17);
		numBegainMonth6.setTabControlNo(17);
		numBegainMonth6.setLabelSize(50);
		// From month 7 on, the verifier calls ctrl.sumSecoundHalfYear instead. Which sum a field
		// triggers is split at the six-month boundary: months 1 to 6 use one call and months 7 to
		// 12 the other.
		numBegainMonth6.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth6.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		// Like month 1, month 7 gets no gridx or gridy. Months 8 to 12 are then placed explicitly
		// in rows 1 to 5 of column 1.
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth6, gc);

		// 月別金額(8ヶ月目)
		numBegainMonth7.setFieldSize(135);
		numBegainMonth7.setLabelSize(50);

		// 桁数
		numBegainMonth7.setMaxLength(17);
		numBegainMonth7.setTabControlNo(18);
		numBegainMonth7.setLabelSize(50);
		numBegainMonth7.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth7.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth7, gc);

		// 月別金額(9ヶ月目)
		numBegainMonth8.setFieldSize(135);
		numBegainMonth8.setLabelSize(50);

		// 桁数
		numBegainMonth8.setMaxLength(17);
		numBegainMonth8.setTabControlNo(19);
		numBegainMonth8.setLabelSize(50);
		numBegainMonth8.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth8.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth8, gc);

		// 月別金額(10ヶ月目)
		numBegainMonth9.setFieldSize(135);
		numBegainMonth9.setLabelSize(50);

		// 桁数
		numBegainMonth9.setMaxLength(17);
		numBegainMonth9.setTabControlNo(20);
		numBegainMonth9.setLabelSize(50);
		numBegainMonth9.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth9.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 3;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth9, gc);

		// 月別金額(11ヶ月目)
		numBegainMonth10.setFieldSize(135);
		numBegainMonth10.setLabelSize(50);

		// 桁数
		numBegainMonth10.setMaxLength(17);
		numBegainMonth10.setTabControlNo(21);
		numBegainMonth10.setLabelSize(50);
		numBegainMonth10.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth10.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 4;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth10, gc);

		// 月別金額(12ヶ月目)
		numBegainMonth11.setFieldSize(135);
		numBegainMonth11.setLabelSize(50);

		// 桁数
		numBegainMonth11.setMaxLength(17);
		numBegainMonth11.setTabControlNo(22);
		numBegainMonth11.setLabelSize(50);
		numBegainMonth11.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent arg0) {
				if (numBegainMonth11.getField().isValueChanged()) {
					ctrl.sumSecoundHalfYear();
				}

				return true;
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 5;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numBegainMonth11, gc);

		// 罫線
		TGuiUtil.setComponentSize(sprButton1, new Dimension(pnlDetail1.getWidth() - 10, 3));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 6;
		// A gridwidth of 2 lets the separator span both month columns in row 6, between the months
		// and the plan totals.
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.EAST;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(sprButton1, gc);

		// 上半期計画
		numFirstHalfYearPlan.setFieldSize(135);
		numFirstHalfYearPlan.setLabelSize(50);

		// 値設定
		numFirstHalfYearPlan.setLangMessageID(getShortWord("C11441"));

		// 桁数
		numFirstHalfYearPlan.setMaxLength(18);
		// Maximum length grows by one for each level of totalling: 17 for a month, 18 for a
		// half-year and 19 for the year. Taking every character as a digit, six 17-digit amounts
		// sum to under 6×10^17, which still fits in 18 digits. Two such half-years sum to under
		// 1.2×10^18, which fits in 19.
		numFirstHalfYearPlan.setLabelSize(50);
		numFirstHalfYearPlan.setTabControlNo(-1);
		// The half-year plan cannot be typed into. It is enabled but not editable, so its value
		// comes from code using this public field.
		numFirstHalfYearPlan.setEditable(false);
		numFirstHalfYearPlan.setEnabled(true);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 7;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numFirstHalfYearPlan, gc);

		// 下半期計画
		numSecondHalfYearPlan.setFieldSize(135);
		numSecondHalfYearPlan.setLabelSize(50);

		// 値設定
		numSecondHalfYearPlan.setLangMessageID(getShortWord("C11442"));

		// 桁数
		numSecondHalfYearPlan.setMaxLength(18);
		numSecondHalfYearPlan.setLabelSize(50);
		numSecondHalfYearPlan.setTabControlNo(-1);
		numSecondHalfYearPlan.setEditable(false);
		numSecondHalfYearPlan.setEnabled(true);
		gc = new GridBagConstraints();
		// The second-half plan sits in column 1, row 7, beside the first-half plan and under
		// months 7 to 12.
		gc.gridx = 1;
		gc.gridy = 7;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numSecondHalfYearPlan, gc);

		// 年間計画
		numYearPlan.setFieldSize(135);
		numYearPlan.setLabelSize(50);

		// 値設定
		numYearPlan.setLangMessageID(getShortWord("C02763"));

		// 桁数
		numYearPlan.setMaxLength(19);
		// The annual plan is display-only in the same way as the two half-year plans.
		numYearPlan.setLabelSize(50);
		numYearPlan.setEditable(false);
		numYearPlan.setEnabled(true);
		numYearPlan.setTabControlNo(-1);
		// The annual plan goes in column 1, row 8, directly under the second-half plan.
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 8;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(numYearPlan, gc);
		gc = new GridBagConstraints();
		// A gridheight of 2 lets the month panel span both rows of the detail panel. The
		// assistance block then sits in row 0 and the money-unit labels in row 1 beside it.
		gc.gridheight = 2;
		pnlDetail.add(pnlDetail1, gc);

		// 入力支援パネル
		pnlInputAssistance.setLayout(new GridBagLayout());
		// The assistance panel gets its own message ID, unlike the other panels in this dialog.
		pnlInputAssistance.setLangMessageID("C03317");

		// The assistance panel is 310x160: four rows of an amount field plus a calculate button.
		TGuiUtil.setComponentSize(pnlInputAssistance, new Dimension(310, 160));

		// 毎月金額
		numAmountEachMoon.setFieldSize(135);

		// 値設定
		numAmountEachMoon.setLangMessageID(getShortWord("C03318"));

		// 桁数
		numAmountEachMoon.setMaxLength(17);
		// The assistance amounts continue the tab order right after month 12, alternating amount
		// field and calculate button from 23 to 30.
		numAmountEachMoon.setTabControlNo(23);
		// Assistance labels are 95 wide, against 50 for the month labels.
		numAmountEachMoon.setLabelSize(95);
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 5, 5);
		pnlInputAssistance.add(numAmountEachMoon, gc);

		// 毎月金額計算ボタン
		btnAmountEachMoonCalculate.setLangMessageID("C00132");

		// サイズ
		btnAmountEachMoonCalculate.setSize(20, 45);
		btnAmountEachMoonCalculate.setTabControlNo(24);
		// A zero margin keeps the short button caption from being padded inside the button.
		btnAmountEachMoonCalculate.setMargin(new Insets(0, 0, 0, 0));

		// ボタン押下時
		btnAmountEachMoonCalculate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The button does nothing while the monthly amount is empty; otherwise it passes
				// the mode "Month". The four calculate buttons differ only in the field they check
				// and the mode string they pass: "Month", "Year", "FirstHalfYear" or
				// "SecondHalfYear".
				if (!numAmountEachMoon.getValue().equals("")) {
					ctrl.setAmountEachMonth("Month");
				}
			}

		});
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 5, 0);
		pnlInputAssistance.add(btnAmountEachMoonCalculate, gc);

		// 年間合計
		numAnnullAmountTotal.setFieldSize(135);

		// 桁数
		numAnnullAmountTotal.setMaxLength(17);

		// 値設定
		numAnnullAmountTotal.setLangMessageID(getShortWord("C03329"));
		numAnnullAmountTotal.setTabControlNo(25);
		numAnnullAmountTotal.setLabelSize(95);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 5, 5);
		// The annual total sits in row 1 of the assistance grid, with its calculate button beside
		// it in column 1.
		pnlInputAssistance.add(numAnnullAmountTotal, gc);

		// 年間合計計算ボタン
		btnAnnullAmountTotalCalculate.setLangMessageID("C00132");

		// サイズ
		btnAnnullAmountTotalCalculate.setSize(20, 45);
		btnAnnullAmountTotalCalculate.setMargin(new Insets(0, 0, 0, 0));
		btnAnnullAmountTotalCalculate.setTabControlNo(26);

		// ボタン押下時
		btnAnnullAmountTotalCalculate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// This uses the same empty-field guard as the monthly button, applied to the
				// annual total, and passes the mode "Year".
				if (!numAnnullAmountTotal.getValue().equals("")) {
					ctrl.setAmountEachMonth("Year");
				}
			}

		});
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlInputAssistance.add(btnAnnullAmountTotalCalculate, gc);

		// 上半期金額
		numAmountForFirstHalfYear.setFieldSize(135);

		// 値設定
		numAmountForFirstHalfYear.setLangMessageID(getShortWord("C03319"));

		// 桁数
		numAmountForFirstHalfYear.setMaxLength(17);
		numAmountForFirstHalfYear.setTabControlNo(27);
		numAmountForFirstHalfYear.setLabelSize(95);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 5, 5);
		pnlInputAssistance.add(numAmountForFirstHalfYear, gc);

		// 上半期金額計算ボタン
		btnAmountForFirstHalfYearCalculate.setLangMessageID("C00132");

		// サイズ
		btnAmountForFirstHalfYearCalculate.setSize(20, 45);
		btnAmountForFirstHalfYearCalculate.setTabControlNo(28);

		// ボタン押下時
		btnAmountForFirstHalfYearCalculate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// This checks the first-half amount and passes "FirstHalfYear". An empty field
				// leaves every month untouched.
				if (!numAmountForFirstHalfYear.getValue().equals("")) {
					ctrl.setAmountEachMonth("FirstHalfYear");
				}
			}

		});

		// The margin is set after the listener on this button and the next. The order does not
		// change the result.
		btnAmountForFirstHalfYearCalculate.setMargin(new Insets(0, 0, 0, 0));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlInputAssistance.add(btnAmountForFirstHalfYearCalculate, gc);

		// 下半期金額
		numAmountForSecondHalfYear.setFieldSize(135);

		// 値設定
		numAmountForSecondHalfYear.setLangMessageID(getShortWord("C03320"));

		// 桁数
		numAmountForSecondHalfYear.setMaxLength(17);
		numAmountForSecondHalfYear.setTabControlNo(29);
		numAmountForSecondHalfYear.setLabelSize(95);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		gc.insets = new Insets(0, 0, 5, 5);
		pnlInputAssistance.add(numAmountForSecondHalfYear, gc);

		// 下半期金額計算ボタン
		btnAmountForSecondHalfYearCalculate.setLangMessageID("C00132");

		// サイズ
		btnAmountForSecondHalfYearCalculate.setSize(20, 45);
		btnAmountForSecondHalfYearCalculate.setTabControlNo(30);

		// ボタン押下時
		btnAmountForSecondHalfYearCalculate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// This checks the second-half amount and passes "SecondHalfYear". An empty field
				// makes no controller call.
				if (!numAmountForSecondHalfYear.getValue().equals("")) {
					ctrl.setAmountEachMonth("SecondHalfYear");
				}
			}

		});

		btnAmountForSecondHalfYearCalculate.setMargin(new Insets(0, 0, 0, 0));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 3;
		gc.insets = new Insets(0, 0, 5, 0);
		pnlInputAssistance.add(btnAmountForSecondHalfYearCalculate, gc);
		gc = new GridBagConstraints();
		// A gridwidth of 3 spans the assistance panel over the three columns that the money-unit
		// caption, unit text and closing parenthesis use in row 1. NORTH keeps the panel at the
		// top of its cell.
		gc.gridwidth = 3;
		gc.anchor = GridBagConstraints.NORTH;
		gc.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(pnlInputAssistance, gc);

		// 金額単位

		// 値設定
		lblMoneyUnit.setLangMessageID("C03321");

		// サイズ
		lblMoneyUnit.setMaximumSize(new Dimension(65, 20));
		lblMoneyUnit.setMinimumSize(new Dimension(65, 20));
		lblMoneyUnit.setPreferredSize(new Dimension(65, 20));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.NORTHEAST;
		// The 180-pixel left inset pushes the money-unit caption to the right. The caption, unit
		// text and closing parenthesis then read as one group near the right edge under the
		// assistance panel.
		gc.insets = new Insets(5, 180, 0, 0);
		pnlDetail.add(lblMoneyUnit, gc);

		// 金額単位テキスト

		// サイズ
		lblMoneyUnitText.setMaximumSize(new Dimension(60, 20));
		// No text is given to the unit text label here; its content is left to code using this
		// public field.
		lblMoneyUnitText.setMinimumSize(new Dimension(60, 20));
		lblMoneyUnitText.setPreferredSize(new Dimension(60, 20));
		// Right alignment keeps whatever unit text is set flush against the closing parenthesis in
		// the next column.
		lblMoneyUnitText.setHorizontalAlignment(SwingConstants.RIGHT);
		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.NORTHEAST;
		gc.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(lblMoneyUnitText, gc);

		// 右括弧
		lblRightParentheses.setText(")");

		// サイズ
		lblRightParentheses.setMaximumSize(new Dimension(10, 20));
		// The parenthesis label is held to 10x20, just wide enough for the single character.
		lblRightParentheses.setMinimumSize(new Dimension(10, 20));
		lblRightParentheses.setPreferredSize(new Dimension(10, 20));
		gc = new GridBagConstraints();
		gc.gridx = 3;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(lblRightParentheses, gc);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 3;
		// The detail panel takes row 3 of the dialog, the last row.
		add(pnlDetail, gc);

		// pack() lays out every panel. Because minimum, maximum and preferred sizes are all equal,
		// the dialog ends up at 720x515.
		pack();

	}

}
