/*
 * Builds the input form for a budget summary report and sends its two actions to the controller
 * passed in. The constructor's call order matters: `initComponents` creates every field,
 * `allocateComponents` sizes and places them, `setTabIndex` numbers them, and `super.initPanel`
 * runs last. The panel stacks three rows in a GridBagLayout: a button strip, a separator, and a
 * body whose fields use absolute positions, each worked out from a field placed before it. The
 * preview and Excel buttons show a wait cursor, call `ctrl.checkDate`, and run `doPreview` or
 * `doExcel` only if that check returns true. `rdoYes` and `rdoNo` belong to the page-break
 * control, and they switch the range field's key choice on or off.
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
 * 予算集計数値表画面のパネル<br>
 * 
 */
public class BG0110BudgetCountListPanel extends TPanelBusiness {

	public TButton btnExcel;

	public TPanel pnlButton;

	public TButton btnPreview;

	/** 計算単位 */
	public TAmountUnitSelectionField ctrlAmountOfMoneyUnit;

	/** 予算分類 */
	public TBudgetTypeField ctrlBudgetClassification;

	/** 予算項目集計レベル */
	public TItemLevelChooser ctrlItemSumLevel;

	/** 予算項目CRTL */
	public TItemSystemField ctrlItemSystemField;

	/** 対象年月 */
	public TLabelPopupCalendar dtObjectYear;

	/** 組織CRTL */
	public TOrganizationUnit ctrlOrganizationField;

	public JSeparator sep;

	/** 改頁設定 */
	public TManagementPageBreak ctrlManagementPageBreak;

	/**
	 * Points at the same object as `ctrlManagementPageBreak.rdoYes`, as set in `initComponents`,
	 * so listeners added here act on the page-break control's own button.
	 */
	public TRadioButton rdoYes;

	public TRadioButton rdoNo;

	/** 管理オプション範囲指定 */
	public TManagementOptionRangeBudgetField ctrlManagementOptionRangeUnit;

	public TPanel pnlBody;

	public ButtonGroup buttonGroup;

	/** コントローラ */
	protected BG0110BudgetCountListPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public BG0110BudgetCountListPanel(BG0110BudgetCountListPanelCtrl ctrl) {
		// Stored first because every listener reads `ctrl` when its event fires. `initComponents`
		// must run before `allocateComponents`, since the layout code dereferences and measures
		// the fields it creates.
		this.ctrl = ctrl;
		initComponents();
		allocateComponents();
		setTabIndex();
		super.initPanel();
	}

	/**
	 * 項目の初期化
	 */
	private void initComponents() {

		// // 初期化 ///////
		buttonGroup = new ButtonGroup();
		pnlButton = new TMainHeaderPanel();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlBody = new TPanel();
		dtObjectYear = new TLabelPopupCalendar(1);

		ctrlItemSystemField = new TItemSystemField();

		ctrlBudgetClassification = new TBudgetTypeField();

		ctrlOrganizationField = new TOrganizationUnit();

		ctrlItemSumLevel = new TItemLevelChooser(true);

		ctrlAmountOfMoneyUnit = new TAmountUnitSelectionField();

		ctrlManagementPageBreak = new TManagementPageBreak();
		// These fields alias the page-break control's buttons rather than creating new ones, so
		// anything done to them affects that control.
		rdoYes = ctrlManagementPageBreak.rdoYes;
		rdoNo = ctrlManagementPageBreak.rdoNo;
		ctrlManagementOptionRangeUnit = new TManagementOptionRangeBudgetField("");
		sep = new JSeparator();
	}

	/**
	 * 項目の設定
	 */
	public void allocateComponents() {
		// 設定 ////
		this.setLayout(new GridBagLayout());

		// // ボタンパネル
		{
			// With a null layout, the `setLocation` calls below set each button's final position
			// directly.
			pnlButton.setLayout(null);
			TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

			// 照会ボタン
			{
				btnPreview.setLangMessageID("C10019");
				btnPreview.setSize(25, 130);
				btnPreview.setShortcutKey(KeyEvent.VK_F7);
				btnPreview.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {

						// The cursor stays as a wait cursor while `checkDate` and `doPreview` run
						// on the event thread, then goes back to the default.
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						// Takes focus away from whichever input held it before the date check
						// runs.
						btnPreview.grabFocus();

						// 対象日付
						if (ctrl.checkDate()) {
							ctrl.doPreview();
						}

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
				btnPreview.setLocation(30, 10);
				pnlButton.add(btnPreview);

			}

			// Excelファイル出力ボタン
			{
				btnExcel.setLangMessageID("C01545");
				btnExcel.setSize(25, 130);
				btnExcel.setShortcutKey(KeyEvent.VK_F9);
				btnExcel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {

						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						btnExcel.grabFocus();

						// 対象日付
						if (ctrl.checkDate()) {
							ctrl.doExcel();
						}

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
				// Places Excel 5 px to the right of the preview button's right edge, so the
				// preview button's size and location must be set first.
				btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, btnPreview.getY());
				pnlButton.add(btnExcel);
			}

			// No `gridy` is set, so the default relative placement puts the strip in the first
			// row. `weightx = 1` with horizontal fill stretches it across the panel's width.
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;

			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			this.add(pnlButton, gc);
		}

		// JSeparator
		{
			// Fixing minimum, preferred and maximum to the same size keeps the separator 800 by 3
			// px whatever the layout offers.
			sep.setMaximumSize(new Dimension(800, 3));
			sep.setMinimumSize(new Dimension(800, 3));
			sep.setPreferredSize(new Dimension(800, 3));
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;
			gc.anchor = GridBagConstraints.WEST;
			gc.gridy = 1;
			gc.fill = GridBagConstraints.HORIZONTAL;

			this.add(sep, gc);
		}

		// // コンポーネントパネル
		{
			pnlBody.setLayout(null);
			TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 350));

			// Left margin shared by the first field, and through the position chain, by every
			// field stacked under it.
			int x = 30;

			// 対象年月
			{
				dtObjectYear.setLabelSize(85);
				dtObjectYear.setLangMessageID("C00606");
				dtObjectYear.setAllowableBlank(false);
				dtObjectYear.setLocation(x, 5);
				pnlBody.add(dtObjectYear);
			}

			// 予算項目CRTL
			{
				ctrlItemSystemField.setNoticeSize(180);
				// Stacks this field 5 px below the date field's bottom edge. For example, a date
				// at y=5 with height 20 puts this field at y=30. Moving a field before the one it
				// measures breaks the chain.
				ctrlItemSystemField.setLocation(dtObjectYear.getX(), dtObjectYear.getY() + dtObjectYear.getHeight() + 5);
				ctrlItemSystemField.addTextFocusListener(new FocusAdapter() {
					// textbox(予算項目コード）
					public void focusLost(FocusEvent e) {

						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						// Runs whenever the item code text box loses focus, whether or not the
						// code actually changed.
						ctrl.setItemChange();// 予算項目が変更された場合、予算項目情報が設定される

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}

				});
				pnlBody.add(ctrlItemSystemField);
			}

			// 予算分類
			{
				ctrlBudgetClassification.setLocation(ctrlItemSystemField.getX(), ctrlItemSystemField.getY()
					+ ctrlItemSystemField.getHeight() + 5);
				ctrlBudgetClassification.addCallControl(new CallBackListener() {

					// Called back by the budget classification control and forwarded to
					// `ctrl.setSyuCodeChang` under a wait cursor.
					public void after() {
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						ctrl.setSyuCodeChang();

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
				pnlBody.add(ctrlBudgetClassification);
			}

			// 組織CRTL
			{
				// Sets an explicit 370 by 130 size before `setSizeSmall`, and the level chooser
				// below is placed from this field's height.
				TGuiUtil.setComponentSize(ctrlOrganizationField, new Dimension(370, 130));
				ctrlOrganizationField.setSizeSmall();
				ctrlOrganizationField.setLocation(ctrlBudgetClassification.getX(), ctrlBudgetClassification.getY()
					+ ctrlBudgetClassification.getHeight() + 5);

				pnlBody.add(ctrlOrganizationField);
			}

			// 予算項目集計レベル
			{
				ctrlItemSumLevel.setLocation(ctrlOrganizationField.getX(), ctrlOrganizationField.getY()
					+ ctrlOrganizationField.getHeight() + 5);
				pnlBody.add(ctrlItemSumLevel);
			}

			// 計算単位
			{
				// Places the amount unit on the same row as the level chooser, 5 px past its right
				// edge.
				ctrlAmountOfMoneyUnit.setLocation(ctrlItemSumLevel.getX() + ctrlItemSumLevel.getWidth() + 5,
					ctrlItemSumLevel.getY());
				pnlBody.add(ctrlAmountOfMoneyUnit);
			}

			{
				rdoYes.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {

						rdoYes.grabFocus();
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						// チェックされた場合
						if (rdoYes.isSelected()) {
							// 範囲を有効化
							ctrlManagementOptionRangeUnit.setRdoKeyEnable(true);
						}

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}

				});
			}

			{
				rdoNo.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {

						rdoNo.grabFocus();
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						// チェックされた場合
						if (rdoNo.isSelected()) {
							// 範囲を無効化
							ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);
						}

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
			}

			// 改頁設定
			{
				// Continues the row started by the level chooser and the amount unit.
				ctrlManagementPageBreak.setLocation(ctrlAmountOfMoneyUnit.getX() + ctrlAmountOfMoneyUnit.getWidth() + 5,
					ctrlAmountOfMoneyUnit.getY());
				pnlBody.add(ctrlManagementPageBreak);
			}

			// Putting both buttons in one group makes selecting one deselect the other.
			buttonGroup.add(rdoYes);
			buttonGroup.add(rdoNo);

			// 管理オプション範囲指定
			{
				// Opens a right-hand column: 10 px past the page-break control, but aligned with
				// the date field's y at the top of the body.
				ctrlManagementOptionRangeUnit.setLocation(ctrlManagementPageBreak.getX()
					+ ctrlManagementPageBreak.getWidth() + 10, dtObjectYear.getY());
				pnlBody.add(ctrlManagementOptionRangeUnit);
			}

			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;
			// `weighty = 1` gives the body row all spare vertical space, and the NORTHWEST anchor
			// keeps it at the top left.
			gc.weighty = 1;

			gc.gridy = 2;
			gc.anchor = GridBagConstraints.NORTHWEST;
			gc.fill = GridBagConstraints.HORIZONTAL;

			this.add(pnlBody, gc);
		}
	}

	/**
	 * コンポーネントのTabIndexを設定します。<br>
	 */
	public void setTabIndex() {
		// Numbers the focus order from 1 in display order, ending with preview at 10 and Excel at
		// 11. The amount unit and range controls use `setTabControl` rather than
		// `setTabControlNo`.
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
