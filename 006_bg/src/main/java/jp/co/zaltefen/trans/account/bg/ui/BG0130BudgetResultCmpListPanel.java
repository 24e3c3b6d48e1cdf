/*
 * Builds the input screen for the budget-versus-actual comparison list. A header strip holds
 * Preview and Excel buttons, a separator sits below it, and a body panel holds the condition
 * fields placed by absolute coordinates. The constructor stores the controller, creates the
 * components, lays them out, numbers the tab order and then calls the base initPanel, in that
 * order, because later steps use fields that initComponents creates. Button presses, a focus
 * change on the subject system and the budget-type callback go to the controller, each wrapped in
 * a wait cursor, while the page-break radio buttons toggle key enabling on the management range
 * control.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.bg.bizui.TAmountUnitSelectionField;
import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.account.bg.bizui.TManagementOptionRangeBudgetField;
import jp.co.zaltefen.trans.account.bg.bizui.TManagementPageBreak;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TItemSystemField;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooser;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算実績比較リスト出力
 */
public class BG0130BudgetResultCmpListPanel extends TPanelBusiness {

	// Excelボタン
	public TButton btnExcel;

	// ボタンパネル
	public TPanel pnlButton;

	// プレビューボタン
	public TButton btnPreview;

	// 金額単位　コントローラ
	public TAmountUnitSelectionField ctrlAmountOfMoneyUnit;

	// 予算区分　コントローラ
	public TBudgetTypeField ctrlBudgetClassification;

	// 集計レベル　コントローラ
	public TItemLevelChooser ctrlItemSumLevel;

	// 科目体系　コントローラ
	public TItemSystemField ctrlItemSystemField;

	// 対象年　コントローラ
	public TLabelPopupCalendar dtObjectYear;

	// 部門 コントローラ
	public TOrganizationUnit ctrlOrganizationField;

	// フッターライン
	public JSeparator sep;

	// 「改ページ」設定コントロール
	public TManagementPageBreak ctrlManagementPageBreak;

	// 「改ページ」のはいボタン
	public TRadioButton rdoYes;

	// 「改ページ」のいいえボタン
	public TRadioButton rdoNo;

	// 管理範囲設定コントロール
	public TManagementOptionRangeBudgetField ctrlManagementOptionRangeUnit;

	// 本体パネル
	public TPanel pnlBody;

	// 「改ページ」のボタングルプ
	public ButtonGroup buttonGroup;
		
	/** コントローラ */
	public BG0130BudgetResultCmpListPanelCtrl ctrl;

	/**
	 * 予算実績比較リスト出力画面
	 * 
	 * @param ctrl
	 */
	public BG0130BudgetResultCmpListPanel(BG0130BudgetResultCmpListPanelCtrl ctrl) {
		// Stored first, so the field is set before any listener created below can run and read it
		// at event time.
		this.ctrl = ctrl;
		initComponents();
		allocateComponents();
		setTabIndex();
		// Runs only after every child component exists, is placed and has a tab number.
		super.initPanel();
	}

	/**
	 * Componentを初期化します。
	 */
	public void initComponents() {
		// ボタングループ
		buttonGroup = new ButtonGroup();
		// ボタンパネル
		pnlButton = new TMainHeaderPanel();
		// プレビューボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		// Excelボタン
		btnExcel = new TImageButton(IconType.EXCEL);
		// 本体パネル
		pnlBody = new TPanel();
		// 対象年　コントローラ
		dtObjectYear = new TLabelPopupCalendar(2);
		// 科目体系　コントローラ
		ctrlItemSystemField = new TItemSystemField();
		// 予算区分　コントローラ
		ctrlBudgetClassification = new TBudgetTypeField();
		// 部門 コントローラ
		ctrlOrganizationField = new TOrganizationUnit();
		// 集計レベル　コントローラ
		ctrlItemSumLevel = new TItemLevelChooser(true);
		// 金額単位　コントローラ
		ctrlAmountOfMoneyUnit = new TAmountUnitSelectionField();
		// 「改ページ」設定コントロール
		ctrlManagementPageBreak = new TManagementPageBreak();
		// 「改ページ」のはいラジオボタン
		rdoYes = ctrlManagementPageBreak.rdoYes;
		// 「改ページ」のいいえボタン
		rdoNo = ctrlManagementPageBreak.rdoNo;
		// 管理範囲設定コントロール
		ctrlManagementOptionRangeUnit = new TManagementOptionRangeBudgetField("");
		// フッターライン
		sep = new JSeparator();
	}

	/**
	 * Component等の配置、属性設定をします。
	 */
	public void allocateComponents() {
		
		// 自画面
		setLayout(new GridBagLayout());
		
		// ボタンパネル
		pnlButton.setLayout(null);
		// The header uses a null layout, so both buttons need explicit sizes and locations inside
		// this fixed 800 by 40 area.
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

		// プレビューボタン
		btnPreview.setLangMessageID("C10019"); // プレビューボタン
		btnPreview.setSize(25, 130);
		// F7 triggers the same action as a click; F9 is assigned to the Excel button below.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor stays on for the whole synchronous controller call, because the
				// call runs on the event thread.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				 btnPreview.grabFocus();
				ctrl.doPreview();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnPreview.setLocation(30, 10);
		pnlButton.add(btnPreview);

		// Excelボタン
		btnExcel.setLangMessageID("C01545"); // Excelボタン
		btnExcel.setSize(25, 130);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				 btnExcel.grabFocus();
				ctrl.doExcel();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// This reads the Preview button's location and width, so it must come after the Preview
		// button is set up; with x = 30 the Excel button starts at 30 + that width + 5, at the
		// same y of 10.
		btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, btnPreview.getY());
		pnlButton.add(btnExcel);

		// One constraints object serves the header in row 0 and the separator in row 1; weightx
		// 1.0 with horizontal fill stretches both rows to the panel width.
		GridBagConstraints gc = new GridBagConstraints();

		gc.weightx = 1.0;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gc);

		// フッターライン
		TGuiUtil.setComponentSize(sep, new Dimension(800, 3));
		// Only the row changes, so the separator keeps the header's weight, anchor and fill.
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(sep, gc);

		// 本体パネル
		pnlBody.setLayout(null);
		
		TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 350));

		// The same left edge of 30 as the Preview button, so the condition fields line up under
		// the header buttons.
		int x = 30;

		// 対象年　コントローラ
		dtObjectYear.setLabelSize(85);
		dtObjectYear.setLangMessageID("C00606");
		dtObjectYear.setAllowableBlank(false);
		dtObjectYear.setLocation(x, 5);
		pnlBody.add(dtObjectYear);

		// 科目体系　コントローラ
		ctrlItemSystemField.setNoticeSize(180);
		// Each field in the left column is stacked under the previous one at its y plus its height
		// plus 5, so each size must already be set when this line runs.
		ctrlItemSystemField.setLocation(dtObjectYear.getX(), dtObjectYear.getY() + dtObjectYear.getHeight() + 5);
		// Leaving the subject-system text box calls the controller's setItemChange.
		ctrlItemSystemField.addTextFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.setItemChange();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlBody.add(ctrlItemSystemField);

		// 予算区分　コントローラ
		ctrlBudgetClassification.setLocation(ctrlItemSystemField.getX(), ctrlItemSystemField.getY()
				+ ctrlItemSystemField.getHeight() + 5);
		// The budget-type field calls back after a selection, and the callback runs
		// doBudgetClassChange under a wait cursor.
		ctrlBudgetClassification.addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doBudgetClassChange();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlBody.add(ctrlBudgetClassification);

		// 部門 コントローラ
		TGuiUtil.setComponentSize(ctrlOrganizationField,
			new Dimension(370, 130));
		// Called after the explicit 370 by 130 size and before the next location, which reads this
		// field's height.
		ctrlOrganizationField.setSizeSmall();
		ctrlOrganizationField.setLocation(ctrlBudgetClassification.getX(), ctrlBudgetClassification.getY()
				+ ctrlBudgetClassification.getHeight() + 5);
		pnlBody.add(ctrlOrganizationField);

		// 集計レベル　コントローラ
		ctrlItemSumLevel.setLocation(ctrlOrganizationField.getX(), ctrlOrganizationField.getY()
				+ ctrlOrganizationField.getHeight() + 5);
		// The aggregation level starts a row under the department field; the amount unit and the
		// page-break control follow to its right, each 5 pixels past the previous one's right
		// edge.
		pnlBody.add(ctrlItemSumLevel);

		// 金額単位　コントローラ
		ctrlAmountOfMoneyUnit.setLocation(ctrlItemSumLevel.getX() + ctrlItemSumLevel.getWidth() + 5, ctrlItemSumLevel
			.getY());
		pnlBody.add(ctrlAmountOfMoneyUnit);

		// rdoYes and rdoNo are the page-break control's own buttons, so these listeners act on
		// that control. Yes enables keys on the management range control and No disables them.
		rdoYes.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoYes.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrlManagementOptionRangeUnit.setRdoKeyEnable(true);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		rdoNo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoNo.grabFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「改ページ」設定コントロール
		ctrlManagementPageBreak.setLocation(ctrlAmountOfMoneyUnit.getX() + ctrlAmountOfMoneyUnit.getWidth() + 5,
			ctrlAmountOfMoneyUnit.getY());
		pnlBody.add(ctrlManagementPageBreak);

		// 「改ページ」のボタングル-プ
		buttonGroup.add(rdoYes);
		// Grouping makes Yes and No mutually exclusive within this panel.
		buttonGroup.add(rdoNo);

		// 管理範囲設定コントロール
		ctrlManagementOptionRangeUnit.setLocation(ctrlManagementPageBreak.getX() + ctrlManagementPageBreak.getWidth()
			+ 10, dtObjectYear.getY());
		// Placed 10 pixels right of the page-break control and at the top row's y of 5, so the
		// range control forms a right-hand column beside the stacked fields.
		pnlBody.add(ctrlManagementOptionRangeUnit);

		// New constraints, so the body in row 2 takes weighty 1.0 and absorbs spare vertical
		// space, anchored top-left.
		gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;

		add(pnlBody, gc);

	}

	/**
	 * タブ順を設定します。
	 */
	public void setTabIndex() {
		// Numbers run from 1 to 11 in visual order: the left column, the amount unit, Yes, No, the
		// range control, then Preview and Excel. The amount unit and the range control use
		// setTabControl, while the others use setTabControlNo.
		int i = 1;
		dtObjectYear.setTabControlNo(i++);
		ctrlItemSystemField.setTabControlNo(i++);
		ctrlBudgetClassification.setTabControlNo(i++);
		ctrlOrganizationField.setTabControlNo(i++);
		ctrlItemSumLevel.setTabControlNo(i++);
		ctrlAmountOfMoneyUnit.setTabControl(i++);
		rdoYes.setTabControlNo(i++);
		rdoNo.setTabControlNo(i++);
		ctrlManagementOptionRangeUnit.setTabControl(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
