/*
 * Builds the tax-division ledger instruction screen at a fixed 800x600: preview (F7) and Excel
 * (F9) buttons on top, then a separator, a from/to year-month pair, an organization selector, a
 * consumption-tax code field, and an options row with the settlement and account-level selectors.
 * initComponents creates every component and stacks the panels in main-grid rows 0 to 5; the
 * constructor calls the superclass's initPanel only after that. Each button runs the controller's
 * doPreview() or doExcel() while a wait cursor is shown. The two static nested classes are
 * package-visible and are also built by the tax-division total table screen, so any change to them
 * alters both screens.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.bizui.TTaxField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 消費税区分別元帳指示画面
 */
public class GL0180TaxDivisionLedgerInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private GL0180TaxDivisionLedgerInstructionPanelCtrl ctrl;

	/** プレビューボタン */
	TButton btnPreview;

	/** Excelボタン */
	TButton btnExcel;

	/**
	 * Row holding the start and end year-month calendars side by side.
	 */
	private TPanel pnlDate;

	/** 対象年月（開始） */
	TLabelPopupCalendar dtBeginObjectYears;

	/** 対象年月（終了） */
	TLabelPopupCalendar dtEndObjectYears;

	/**
	 * Row wrapping the organization selector at zero inset, 126 pixels tall.
	 */
	private TPanel pnlOrganization;

	/** 組織 */
	TOrganizationUnit ctrlOrganizationUnit;

	/**
	 * Row for the consumption-tax code, indented 178 pixels like the date and option rows.
	 */
	private TPanel pnlTax;

	/** 消費税コード */
	TTaxField ctrlConsumptionTax;

	/**
	 * Last main-grid row, holding the settlement and account-level groups; its weights give it all
	 * the spare space.
	 */
	private TPanel pnlOption;

	/** 決算区分 */
	SettlementSelect ctrlSettlementSelect;

	/** 表示科目階層 */
	ItemLevel ctrlItemLevel;

	/** ボタンパネル */
	private TPanel pnlButton;

	/**
	 * Fixed 800x3 rule between the button row and the input rows.
	 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl 画面コントローラ
	 */
	public GL0180TaxDivisionLedgerInstructionPanel(GL0180TaxDivisionLedgerInstructionPanelCtrl ctrl) {
		this.ctrl = ctrl;
		// initComponents creates and adds every component before the superclass's initPanel is
		// called.
		initComponents();
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlDate = new TPanel();
		dtBeginObjectYears = new TLabelPopupCalendar();
		dtEndObjectYears = new TLabelPopupCalendar();
		pnlOrganization = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		pnlTax = new TPanel();
		ctrlConsumptionTax = new TTaxField();
		pnlOption = new TPanel();
		// The arguments are first tab numbers. The settlement group takes 5, 6 and 7 (normal,
		// settlement, stage) and the account-level group takes 8, 9 and 10. These come after the
		// dates at 1 and 2, the organization at 3 and the tax code at 4, and before the buttons at
		// 100 and 101.
		ctrlSettlementSelect = new SettlementSelect(5);
		ctrlItemLevel = new ItemLevel(8);

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// A new GridBagConstraints is made before each add, so settings never carry over between
		// components.
		GridBagConstraints gridBagConstraints;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(110, 25));
		btnPreview.setMinimumSize(new Dimension(110, 25));
		btnPreview.setPreferredSize(new Dimension(110, 25));
		btnPreview.setTabControlNo(100);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		// With gridx left unset, the two buttons fall into consecutive columns; the 10-pixel right
		// inset here is the gap between preview and Excel.
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(110, 25));
		btnExcel.setMinimumSize(new Dimension(110, 25));
		btnExcel.setPreferredSize(new Dimension(110, 25));
		btnExcel.setTabControlNo(101);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		add(sprButton, gridBagConstraints);

		pnlDate.setLayout(new GridBagLayout());
		pnlDate.setMaximumSize(new Dimension(800, 30));
		pnlDate.setMinimumSize(new Dimension(800, 30));
		pnlDate.setPreferredSize(new Dimension(800, 30));
		dtBeginObjectYears.setLabelSize(80);
		dtBeginObjectYears.setLangMessageID("C00606");
		dtBeginObjectYears.setTabControlNo(1);
		dtBeginObjectYears.getCalendar().setCalendarType(2);
		dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 178-pixel left indent is shared by the date, tax and option rows, so their fields
		// line up.
		gridBagConstraints.insets = new Insets(0, 178, 5, 5);
		pnlDate.add(dtBeginObjectYears, gridBagConstraints);

		// The end calendar sits in column 1, right of the start calendar, with a 15-pixel label
		// against the start's 80.
		dtEndObjectYears.setLabelSize(15);
		dtEndObjectYears.setLangMessageID("C01333");
		dtEndObjectYears.setTabControlNo(2);
		dtEndObjectYears.getCalendar().setCalendarType(2);
		dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlDate.add(dtEndObjectYears, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDate, gridBagConstraints);

		pnlOrganization.setLayout(new GridBagLayout());
		pnlOrganization.setMaximumSize(new Dimension(800, 126));
		pnlOrganization.setMinimumSize(new Dimension(800, 126));
		pnlOrganization.setPreferredSize(new Dimension(800, 126));
		ctrlOrganizationUnit.setSizeLarge();
		ctrlOrganizationUnit.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlOrganization.add(ctrlOrganizationUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlOrganization, gridBagConstraints);

		pnlTax.setLayout(new GridBagLayout());
		pnlTax.setMaximumSize(new Dimension(800, 30));
		pnlTax.setMinimumSize(new Dimension(800, 30));
		pnlTax.setPreferredSize(new Dimension(800, 30));
		ctrlConsumptionTax.setLangMessageID("C00286");
		ctrlConsumptionTax.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 178, 0, 0);
		pnlTax.add(ctrlConsumptionTax, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlTax, gridBagConstraints);

		pnlOption.setLayout(new GridBagLayout());
		pnlOption.setMaximumSize(new Dimension(800, 90));
		pnlOption.setMinimumSize(new Dimension(800, 90));
		pnlOption.setPreferredSize(new Dimension(800, 90));
		// Both groups ask for 160x75, which fits inside the 90-pixel option row.
		ctrlSettlementSelect.setPreferredSize(new Dimension(160, 75));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 178-pixel left inset aligns the group with the fields above; the 10-pixel right
		// inset separates it from the account-level group in column 1.
		gridBagConstraints.insets = new Insets(0, 178, 0, 10);
		pnlOption.add(ctrlSettlementSelect, gridBagConstraints);

		ctrlItemLevel.setPreferredSize(new Dimension(160, 75));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlOption.add(ctrlItemLevel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only this last row is weighted and fills BOTH, so spare height collects below the inputs
		// instead of spreading them apart.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlOption, gridBagConstraints);
	}

	/**
	 * プレビューボタン押下時の処理
	 */
	private void btnPreviewActionPerformed() {
		btnPreview.grabFocus();
		// doPreview() runs synchronously in the click handler, so the wait cursor stays until it
		// returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.doPreview();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excelボタン押下時の処理
	 */
	private void btnExcelActionPerformed() {
		btnExcel.grabFocus();
		// Same sequence as preview, but it calls doExcel() instead.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.doExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決算区分の選択（通常／決算と決算段階）
	 */
	static class SettlementSelect extends TPanel {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/** 通常 */
		TRadioButton rdoNormally = new TRadioButton();

		/** 決算 */
		TRadioButton rdoSettlement = new TRadioButton();

		/** 決算段階 */
		TNumericField numSettlementDivision = new TNumericField();

		/**
		 * コンストラクタ
		 *
		 * @param tabNo 先頭のタブ順
		 */
		SettlementSelect(int tabNo) {
			setLayout(new GridBagLayout());
			setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
			setLangMessageID("C00610");
			// The ButtonGroup keeps the two radio buttons mutually exclusive; normal starts
			// selected, which matches the stage field starting read-only.
			ButtonGroup group = new ButtonGroup();
			group.add(rdoNormally);
			group.add(rdoSettlement);
			// setSelected fires no action event, and the listener is not attached yet in any case,
			// so the matching read-only state of the stage field is set explicitly below.
			rdoNormally.setSelected(true);
			rdoNormally.setLangMessageID("C00372");
			rdoNormally.setTabControlNo(tabNo);
			rdoSettlement.setLangMessageID("C00142");
			rdoSettlement.setTabControlNo(tabNo + 1);
			// At most one digit and positive only, so a stage such as 2 is accepted but 12 or -1
			// is not.
			numSettlementDivision.setMaxLength(1);
			numSettlementDivision.setPositiveOnly(true);
			numSettlementDivision.setPreferredSize(new Dimension(20, 20));
			numSettlementDivision.setMinimumSize(new Dimension(20, 20));
			numSettlementDivision.setTabControlNo(tabNo + 2);
			// 決算段階は決算を選んだ時だけ入力できる
			numSettlementDivision.setEditable(false);
			// One listener serves both buttons. Choosing settlement makes the stage editable and
			// keeps its value. Choosing normal locks the field and clears it to an empty string,
			// so a stage typed under settlement does not survive a switch back to normal.
			ActionListener listener = new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					numSettlementDivision.setEditable(rdoSettlement.isSelected());
					if (rdoNormally.isSelected()) {
						numSettlementDivision.setValue("");
					}
				}
			};
			rdoNormally.addActionListener(listener);
			rdoSettlement.addActionListener(listener);
			// Normal sits at the top left; settlement goes in row 1, with the stage field beside
			// it in column 1.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			add(rdoNormally, gridBagConstraints);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			add(rdoSettlement, gridBagConstraints);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			add(numSettlementDivision, gridBagConstraints);
		}
	}

	/**
	 * 表示科目階層の選択（科目／補助科目／内訳科目）
	 */
	static class ItemLevel extends TPanel {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/** 科目 */
		TRadioButton rdoItem = new TRadioButton();

		/** 補助科目 */
		TRadioButton rdoSubItem = new TRadioButton();

		/** 内訳科目 */
		TRadioButton rdoBreakDownItem = new TRadioButton();

		/**
		 * コンストラクタ
		 *
		 * @param tabNo 先頭のタブ順
		 */
		ItemLevel(int tabNo) {
			setLayout(new GridBagLayout());
			setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
			setLangMessageID("C00906");
			ButtonGroup group = new ButtonGroup();
			// Buttons and message IDs are paired by index, so both arrays must keep the same
			// length and order. Button i gets tab number tabNo + i and grid row i; with tabNo 8
			// that gives 8, 9 and 10.
			TRadioButton[] buttons = { rdoItem, rdoSubItem, rdoBreakDownItem };
			String[] ids = { "C00077", "C00488", "C00025" };
			for (int i = 0; i < buttons.length; i++) {
				group.add(buttons[i]);
				buttons[i].setLangMessageID(ids[i]);
				buttons[i].setTabControlNo(tabNo + i);
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = i;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(0, 5, 0, 5);
				add(buttons[i], gridBagConstraints);
			}
			// rdoItem is selected after the loop, so the group starts with one choice.
			rdoItem.setSelected(true);
		}

		/**
		 * @return 科目が選ばれているか
		 */
		boolean isItemSelected() {
			// There is no accessor for rdoBreakDownItem; while the group holds a selection, false
			// from both this method and isSubItemSelected means it is the chosen level.
			return rdoItem.isSelected();
		}

		/**
		 * @return 補助科目が選ばれているか
		 */
		boolean isSubItemSelected() {
			return rdoSubItem.isSelected();
		}
	}
}
