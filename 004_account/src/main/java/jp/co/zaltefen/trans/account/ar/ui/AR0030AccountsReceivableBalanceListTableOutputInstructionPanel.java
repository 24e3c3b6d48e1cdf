/*
 * Builds a fixed 800x600 panel with a row of print, preview and Excel buttons above a condition
 * area holding the target year-month, customer, item, organization unit, a sort-order radio pair
 * and two update-division check boxes. Every button goes through addButton, which shows a wait
 * cursor around its handler; each handler first takes focus, then asks ctrl.checkPanel() and calls
 * the matching controller action only when that returns true. The customer field is checked on
 * commit through ctrl.setTriName, and its button opens the controller's search dialog. The
 * constructor stores the controller, builds all components in initComponents, then calls initPanel
 * once they exist.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 売掛金残高一覧表出力指示パネル
 */
public class AR0030AccountsReceivableBalanceListTableOutputInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラー */
	private AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl ctrl;

	/** ソート順Group */
	ButtonGroup btngrpSortOrder;

	/** 取引先フィールド */
	TButtonField ctrlCustomer;

	/** 対象年月 */
	TLabelPopupCalendar dtObjectYears;

	/** 印刷ボタン */
	TButton btnPrint;

	/** プレビューボタン */
	TImageButton btnPreview;

	/** Excelボタン */
	TImageButton btnExcel;

	/** 登録CheckBox */
	TCheckBox chkEntry;

	/** 承認CheckBox */
	TCheckBox chkApprove;

	/** ボタン別パネル */
	TPanel pnlButton;

	/** ヘッダ別パネル */
	TPanel pnlHeader;

	/** ソート順パネル */
	TPanel pnlSortOrder;

	/** 更新区分パネル */
	TPanel pnlUpdateDivision;

	/** 取引先ラジオボタン */
	TRadioButton rdoCustomer;

	/** 科目ラジオボタン */
	TRadioButton rdoItem;

	/** 科目フィールド */
	TItemField ctrlItem;

	/** 組織ユニット */
	TOrganizationUnit ctrlOrganizationUnit;

	/** ボタン区切りセパレータ */
	JSeparator sprButton;

	/**
	 * コンストラクタ.
	 * 
	 * @param ctrl コントローラー
	 */
	public AR0030AccountsReceivableBalanceListTableOutputInstructionPanel(
		AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl ctrl) {
		// Stored before the components are built, so every listener created in initComponents
		// finds a non-null controller when an event fires.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after every component exists, so anything it sets up on the panel's fields
		// sees them already placed.
		initPanel();
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {
		btngrpSortOrder = new ButtonGroup();
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnPrint = new TButton();
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlHeader = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		dtObjectYears = new TLabelPopupCalendar();
		dtObjectYears.getCalendar().setCalendarType(2);
		ctrlCustomer = new TButtonField();
		ctrlItem = new TItemField();
		pnlSortOrder = new TPanel();
		rdoCustomer = new TRadioButton();
		rdoItem = new TRadioButton();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();

		setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes pin the panel at 800x600, so GridBagLayout
		// never stretches or shrinks it; the sub-panels below follow the same pattern.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPrint.setLangMessageID("C00017");
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.setTabControlNo(11);
		// The index is the button's column in pnlButton, so print, preview and Excel sit left to
		// right at columns 0, 1 and 2.
		addButton(btnPrint, 0, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Moving focus to the button makes the field being edited give up focus first,
				// letting its input verifier run before checkPanel reads the values.
				btnPrint.grabFocus();
				// When the check fails, no output action runs and the panel stays as it is for
				// correction.
				if (ctrl.checkPanel()) {
					ctrl.doPrint();
				}
			}
		});
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setTabControlNo(12);
		addButton(btnPreview, 1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnPreview.grabFocus();
				if (ctrl.checkPanel()) {
					ctrl.doPreview();
				}
			}
		});
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setTabControlNo(13);
		addButton(btnExcel, 2, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnExcel.grabFocus();
				if (ctrl.checkPanel()) {
					ctrl.doExcel();
				}
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// No gridx or gridy is set, so the button panel takes the first relative cell, above
		// pnlHeader, which is placed explicitly at row 1.
		add(pnlButton, gridBagConstraints);

		// 条件
		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(800, 168));
		pnlHeader.setMinimumSize(new Dimension(800, 168));
		pnlHeader.setPreferredSize(new Dimension(800, 168));
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spanning 11 columns lets the separator run across the whole header row regardless of how
		// many columns the fields below use.
		gridBagConstraints.gridwidth = 11;
		pnlHeader.add(sprButton, gridBagConstraints);

		ctrlOrganizationUnit.setSizeSmall();
		ctrlOrganizationUnit.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		// The unit spans rows 1 to 6 in column 3, to the right of the field stack in columns 0 to
		// 2; the 35-pixel top inset lowers it below the separator.
		gridBagConstraints.gridheight = 6;
		gridBagConstraints.insets = new Insets(35, 5, 0, 0);
		pnlHeader.add(ctrlOrganizationUnit, gridBagConstraints);

		dtObjectYears.setCalendarSize(73);
		dtObjectYears.setLabelHAlignment(3);
		dtObjectYears.setLabelSize(85);
		dtObjectYears.setLangMessageID("C00606");
		dtObjectYears.setTabControlNo(1);
		// Limits the month picker to 1900/01 through 2099/12; if parsing throws, the error is
		// handed to ClientErrorHandler and construction continues, so the picker may be left
		// without one or both limits.
		try {
			dtObjectYears.getCalendar().setMaximumDate(DateUtil.toYMDate("2099/12"));
			dtObjectYears.getCalendar().setMinimumDate(DateUtil.toYMDate("1900/01"));
		} catch (ParseException e) {
			ClientErrorHandler.handledException(e);
		}
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(dtObjectYears, gridBagConstraints);

		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(110);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setNoticeSize(205);
		ctrlCustomer.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(ctrlCustomer, gridBagConstraints);
		ctrlCustomer.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// Returns true with no lookup when the value is unchanged or the field is
				// read-only, so tabbing through an untouched customer field costs no controller
				// call.
				if (!ctrlCustomer.isValueChanged() || !ctrlCustomer.getField().isEditable()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The controller's result decides whether the value is accepted; a false return
				// keeps the verifier from approving the entry.
				boolean b = ctrl.setTriName(ctrlCustomer);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return b;
			}
		});
		ctrlCustomer.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Only the search dialog is opened here; filling ctrlCustomer from the chosen row
				// is left to the controller, which receives the field itself.
				ctrl.showTriSearchDialog(ctrlCustomer);
			}
		});

		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(110);
		ctrlItem.setNoticeSize(205);
		ctrlItem.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 18, 0, 0);
		pnlHeader.add(ctrlItem, gridBagConstraints);

		// ソート順
		pnlSortOrder.setLayout(new GridBagLayout());
		pnlSortOrder.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		pnlSortOrder.setLangMessageID("C10016");
		pnlSortOrder.setMaximumSize(new Dimension(180, 45));
		pnlSortOrder.setMinimumSize(new Dimension(180, 45));
		pnlSortOrder.setPreferredSize(new Dimension(180, 45));
		rdoCustomer.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoCustomer);
		// Customer sort is the default; the ButtonGroup then keeps exactly one of the two radios
		// selected.
		rdoCustomer.setSelected(true);
		rdoCustomer.setLangMessageID("C00408");
		rdoCustomer.setMargin(new Insets(0, 0, 0, 0));
		rdoCustomer.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		// No gridx is given, so each radio takes the next relative column and the two end up side
		// by side in one row.
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSortOrder.add(rdoCustomer, gridBagConstraints);
		rdoItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSortOrder.add(rdoItem);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlSortOrder.add(rdoItem, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		// The sort-order box takes columns 0 and 1 of rows 5 and 6, under the item field and
		// beside the update-division box.
		pnlHeader.add(pnlSortOrder, gridBagConstraints);

		// 更新区分
		pnlUpdateDivision.setLayout(new GridBagLayout());
		pnlUpdateDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(130, 45));
		pnlUpdateDivision.setMinimumSize(new Dimension(130, 45));
		pnlUpdateDivision.setPreferredSize(new Dimension(130, 45));
		chkEntry.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);
		chkApprove.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		// chkEntry keeps the default relative position, which is column 0, so chkApprove is placed
		// explicitly in column 1 to its right.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		// Column 2 of rows 5 and 6 places this box right after the sort-order box, which spans
		// columns 0 and 1.
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlHeader.add(pnlUpdateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Both weights give the header all spare space in the panel, and the NORTHWEST anchor
		// keeps its contents pinned at the top left instead of centred.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlHeader, gridBagConstraints);
	}

	/**
	 * ボタンをボタン別パネルに並べる
	 * 
	 * @param btn ボタン
	 * @param gridx 位置
	 * @param listener 押下時の処理
	 */
	private void addButton(TButton btn, int gridx, final ActionListener listener) {
		// Every button gets the same fixed 130x25 size, so the three line up evenly whatever their
		// caption lengths.
		btn.setMaximumSize(new Dimension(130, 25));
		btn.setMinimumSize(new Dimension(130, 25));
		btn.setPreferredSize(new Dimension(130, 25));
		// The caller's listener is wrapped so the wait cursor shows for the whole handler,
		// including checkPanel and the output call, and the default cursor is restored when it
		// returns.
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				listener.actionPerformed(evt);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = gridx;
		gridBagConstraints.gridy = 0;
		// All buttons share row 0; the 10-pixel right inset spaces neighbouring buttons apart.
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btn, gridBagConstraints);
	}
}
