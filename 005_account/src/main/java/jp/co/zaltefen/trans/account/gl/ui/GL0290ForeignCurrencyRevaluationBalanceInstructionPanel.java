/*
 * Builds the foreign-currency revaluation balance instruction screen at a fixed 800x600: preview
 * (F7) and Excel (F9) buttons, a separator, one slip year-month calendar, and a titled group with
 * a start and an end account field. initComponents stacks these in main-grid rows 0 to 3, and the
 * constructor calls the superclass's initPanel only after that. Unlike the tax-division screens,
 * each button first calls the controller's checkNew(). preview() or outPutExcel() runs only when
 * it returns true, and the wait cursor is shown and cleared either way.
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
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 外貨評価替残高指示画面
 */
public class GL0290ForeignCurrencyRevaluationBalanceInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl ctrl;

	/** プレビューボタン */
	TButton btnPreview;

	/** Excelボタン */
	TButton btnExcel;

	/**
	 * Row holding the single slip year-month calendar.
	 */
	private TPanel pnlDate;

	/** 伝票年月 */
	TLabelPopupCalendar dtSliptYears;

	/**
	 * Etched, titled group holding the start and end account fields in two rows; as the last,
	 * weighted row it takes all the spare space.
	 */
	private TPanel pnlItem;

	/** 科目（開始） */
	TItemField ctrlBeginItem;

	/** 科目（終了） */
	TItemField ctrlEndItem;

	/** ボタンパネル */
	private TPanel pnlButton;

	/**
	 * Fixed 800x3 rule below the button row.
	 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl 画面コントローラ
	 */
	public GL0290ForeignCurrencyRevaluationBalanceInstructionPanel(GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl ctrl) {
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
		dtSliptYears = new TLabelPopupCalendar();
		pnlItem = new TPanel();
		ctrlBeginItem = new TItemField();
		ctrlEndItem = new TItemField();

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
		// Tab order runs calendar 1, start account 2, end account 3, then preview 100 and Excel
		// 101.
		btnPreview.setTabControlNo(100);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		// With gridx left unset, the buttons fall into consecutive columns; the 10-pixel right
		// inset is the gap between them.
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
		dtSliptYears.setLabelSize(80);
		dtSliptYears.setLangMessageID("C01255");
		dtSliptYears.setTabControlNo(1);
		dtSliptYears.getCalendar().setCalendarType(2);
		dtSliptYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtSliptYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 178-pixel left indent, the same one the tax-division screens use for their inputs.
		gridBagConstraints.insets = new Insets(0, 178, 5, 5);
		pnlDate.add(dtSliptYears, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDate, gridBagConstraints);

		pnlItem.setLayout(new GridBagLayout());
		pnlItem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlItem.setLangMessageID("C00572");
		pnlItem.setMaximumSize(new Dimension(800, 60));
		pnlItem.setMinimumSize(new Dimension(800, 60));
		pnlItem.setPreferredSize(new Dimension(800, 60));
		ctrlBeginItem.setLangMessageID("C01012");
		ctrlBeginItem.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Account fields are indented 100 pixels inside the bordered group rather than 178, with
		// start in row 0 and end in row 1.
		gridBagConstraints.insets = new Insets(0, 100, 5, 5);
		pnlItem.add(ctrlBeginItem, gridBagConstraints);

		ctrlEndItem.setLangMessageID("C01143");
		ctrlEndItem.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 100, 5, 5);
		pnlItem.add(ctrlEndItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// fill BOTH with weights of 1.0 gives this last row all the spare space, which keeps the
		// rows above at the top.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlItem, gridBagConstraints);
	}

	/**
	 * プレビューボタン押下時の処理
	 */
	private void btnPreviewActionPerformed() {
		btnPreview.grabFocus();
		// The wait cursor goes up before the check, so it covers both checkNew() and the output
		// step.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Preview runs only when checkNew() returns true; on false nothing more happens here, and
		// the cursor is still reset.
		if (ctrl.checkNew()) {
			ctrl.preview();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excelボタン押下時の処理
	 */
	private void btnExcelActionPerformed() {
		btnExcel.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same check as preview: outPutExcel() is skipped when checkNew() returns false.
		if (ctrl.checkNew()) {
			ctrl.outPutExcel();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
