/*
 * Builds the input form for a budget period comparison report, with a start date and an end date,
 * and sends its two actions to the controller passed in. The constructor calls `initComponents`,
 * `allocateComponents`, `setTabIndex` and then `super.initPanel`, and that order is needed because
 * layout measures the created fields. A GridBagLayout stacks a button strip, a separator, and a
 * body whose fields have absolute positions worked out from neighbouring fields. The preview and
 * Excel buttons run `doPreview` or `doExcel` only when `ctrl.checkPanelData` returns true. The
 * page-break control's yes and no buttons switch the range field's key choice on or off.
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
 * 予算期間比較表画面のパネル<br>
 * 
 */
public class BG0120SectionBudgetCmpListPanel extends TPanelBusiness {

	public TButton btnExcel;

	public TButton btnPreview;

	/** 計算単位 */
	public TAmountUnitSelectionField ctrlAmountOfMoneyUnit;

	/** 予算分類 */
	public TBudgetTypeField ctrlBudgetClassification;

	/** 予算項目集計レベル */
	public TItemLevelChooser ctrlItemSumLevel;

	/** 予算項目CRTL */
	public TItemSystemField ctrlItemSystemField;

	/** 対象期間開始 */
	public TLabelPopupCalendar dtlObjectDateBegin;

	/** 対象期間終了 */
	public TLabelPopupCalendar dtlObjectDateEnd;

	/** 組織CRTL */
	public TOrganizationUnit ctrlOrganizationField;

	public JSeparator sep;

	/** 改頁設定 */
	public TManagementPageBreak ctrlManagementPageBreak;

	/**
	 * Points at the same object as `ctrlManagementPageBreak.rdoYes`, as set in `initComponents`.
	 */
	public TRadioButton rdoYes;

	public TRadioButton rdoNo;

	/** 管理オプション範囲指定 */
	public TManagementOptionRangeBudgetField ctrlManagementOptionRangeUnit;

	public TPanel pnlButton;

	public TPanel pnlBody;

	public ButtonGroup buttonGroup;

	/** コントローラ */
	public BG0120SectionBudgetCmpListPanelCtrl ctrl;

	/**
	 * コンストラクタ.
	 * 
	 * @param ctrl コントローラ
	 */
	public BG0120SectionBudgetCmpListPanel(BG0120SectionBudgetCmpListPanelCtrl ctrl) {
		// Set before any listener is created, because every handler calls through `ctrl` when its
		// event fires.
		this.ctrl = ctrl;
		initComponents();
		allocateComponents();
		setTabIndex();
		super.initPanel();
	}

	/**
	 * 項目の初期化
	 */
	public void initComponents() {

		// // 初期化 ///////
		buttonGroup = new ButtonGroup();
		pnlButton = new TMainHeaderPanel();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlBody = new TPanel();
		dtlObjectDateBegin = new TLabelPopupCalendar(2);
		dtlObjectDateEnd = new TLabelPopupCalendar(2);
		ctrlItemSystemField = new TItemSystemField();
		ctrlBudgetClassification = new TBudgetTypeField();
		ctrlOrganizationField = new TOrganizationUnit();

		ctrlItemSumLevel = new TItemLevelChooser(true);

		ctrlAmountOfMoneyUnit = new TAmountUnitSelectionField();
		ctrlManagementPageBreak = new TManagementPageBreak();
		// These fields alias the page-break control's radio buttons rather than creating new ones.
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
			// A null layout makes the `setLocation` calls below the buttons' final positions.
			pnlButton.setLayout(null);
			TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

			// 照会ボタン
			{
				btnPreview.setLangMessageID("C10019");
				btnPreview.setSize(25, 130);
				btnPreview.setShortcutKey(KeyEvent.VK_F7);
				btnPreview.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {

						// Focus moves to the button before the wait cursor is set, then
						// `checkPanelData` decides whether the preview runs.
						btnPreview.grabFocus();
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						// 対象日付
						if (ctrl.checkPanelData()) {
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

						btnExcel.grabFocus();
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						// 対象日付
						if (ctrl.checkPanelData()) {
							ctrl.doExcel();
						}

						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
				// Places Excel 5 px to the right of the preview button's right edge, using the
				// size and location set above.
				btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, btnPreview.getY());
				pnlButton.add(btnExcel);
			}

			// No `gridy` is set, so this strip lands in the first row and stretches across the
			// panel's width.
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;

			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			this.add(pnlButton, gc);
		}

		// JSeparator
		{
			// Equal minimum, preferred and maximum sizes pin the separator at 800 by 3 px.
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

			// Left margin for the start date, which the other fields take their positions from.
			int x = 30;

			// 対象年月開始
			{
				dtlObjectDateBegin.setLabelSize(85);
				dtlObjectDateBegin.setLangMessageID("C00606");
				dtlObjectDateBegin.setAllowableBlank(false);
				dtlObjectDateBegin.setLocation(x, 5);
				pnlBody.add(dtlObjectDateBegin);
			}

			// 対象年月終了
			{
				// The end date has a 15 px label, shorter than the start date's 85 px, because it
				// sits inline right after the start date.
				dtlObjectDateEnd.setLabelSize(15);
				dtlObjectDateEnd.setLangMessageID("C01333");
				dtlObjectDateEnd.setAllowableBlank(false);
				// Placed 5 px past the start date's right edge on the same y, so the start date
				// must already be sized and placed.
				dtlObjectDateEnd.setLocation(dtlObjectDateBegin.getX() + dtlObjectDateBegin.getWidth() + 5,
					dtlObjectDateBegin.getY());
				pnlBody.add(dtlObjectDateEnd);
			}

			// 予算項目CRTL
			{
				ctrlItemSystemField.setNoticeSize(180);
				// Stacks this field 5 px below the start date's bottom edge. For example, a start
				// date at y=5 with height 20 puts this field at y=30.
				ctrlItemSystemField.setLocation(dtlObjectDateBegin.getX(), dtlObjectDateBegin.getY()
					+ dtlObjectDateBegin.getHeight() + 5);
				ctrlItemSystemField.addTextFocusListener(new FocusAdapter() {
					// textbox(予算項目コード）
					public void focusLost(FocusEvent e) {
						// Calls the controller directly, with no wait cursor, each time the item
						// code text box loses focus.
						ctrl.setItemChange();// 予算項目が変更された場合、予算項目情報が設定される
					}

				});
				pnlBody.add(ctrlItemSystemField);
			}

			// 予算分類
			{
				ctrlBudgetClassification.setLocation(ctrlItemSystemField.getX(), ctrlItemSystemField.getY()
					+ ctrlItemSystemField.getHeight() + 5);
				ctrlBudgetClassification.addCallControl(new CallBackListener() {

					// Called back by the budget classification control and forwarded to the
					// controller's default-setting method.
					public void after() {
						// 凡例デフォルトを設定
						ctrl.setDefaultPaymentInformation();
					}
				});
				pnlBody.add(ctrlBudgetClassification);
			}

			// 組織CRTL
			{
				// Sets an explicit 370 by 130 size before `setSizeSmall`, and the level chooser
				// below takes its y from this field's height.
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

			// 金額単位
			{
				// Same row as the level chooser, 5 px past its right edge.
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
				// Continues the row after the amount unit, and the range field's x is taken from
				// this control's position and width.
				ctrlManagementPageBreak.setLocation(ctrlAmountOfMoneyUnit.getX() + ctrlAmountOfMoneyUnit.getWidth() + 5,
					ctrlAmountOfMoneyUnit.getY());
				pnlBody.add(ctrlManagementPageBreak);
			}

			// One group makes the yes and no buttons mutually exclusive.
			buttonGroup.add(rdoYes);
			buttonGroup.add(rdoNo);

			// 管理オプション範囲指定
			{
				// Starts a right-hand column 10 px past the page-break control, at the start
				// date's y at the top of the body.
				ctrlManagementOptionRangeUnit.setLocation(ctrlManagementPageBreak.getX()
					+ ctrlManagementPageBreak.getWidth() + 10, dtlObjectDateBegin.getY());
				pnlBody.add(ctrlManagementOptionRangeUnit);
			}

			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;
			// `weighty = 1` gives this third row the spare height, and the NORTHWEST anchor keeps
			// the body at the top left.
			gc.weighty = 1;
			gc.gridy = 2;
			gc.anchor = GridBagConstraints.NORTHWEST;
			gc.fill = GridBagConstraints.HORIZONTAL;

			this.add(pnlBody, gc);
		}
	}

	/**
	 * コンポーネントのTabIndexを設定します。
	 */
	public void setTabIndex() {
		// Numbers the focus order from 1 in display order, with both dates first, so preview gets
		// 11 and Excel 12. The amount unit and range controls use `setTabControl` instead of
		// `setTabControlNo`.
		int i = 1;
		dtlObjectDateBegin.setTabControlNo(i++);
		dtlObjectDateEnd.setTabControlNo(i++);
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
