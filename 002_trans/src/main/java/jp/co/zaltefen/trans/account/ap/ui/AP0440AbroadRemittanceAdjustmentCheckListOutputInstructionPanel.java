/*
 * Builds a fixed 800×600 output-instruction panel with a start/end payment-date pair and three
 * buttons that forward clicks to the controller. The constructor stores the controller, creates
 * and lays out every component in initComponents, then calls initPanel from TPanelBusiness. The
 * outer GridBagLayout stacks the button bar in row 0, a 3-pixel separator in row 1 and the
 * condition area holding the two calendars in row 2. No cell has a weight, so GridBagLayout keeps
 * the whole stack at its preferred size and centred in the panel. The calendar and button fields
 * are package-visible, so code in the same package can reach them directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 海外送金消込チェックリスト出力指示画面
 */
public class AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl ctrl;

	/**
	 * Preview button: a click or F7 calls ctrl.doPreview. It is tab position 3, after the two
	 * dates.
	 */
	TButton btnPreview;

	/**
	 * Excel button: a click or F9 calls ctrl.doExcel. It is tab position 4.
	 */
	TButton btnExcel;

	/**
	 * Print button: a click or F6 calls ctrl.doPrint. It is tab position 5, the last in the tab
	 * order.
	 */
	TButton btnPrint;

	/** 支払日(開始) */
	TLabelPopupCalendar dtBeginPaymentDate;

	/** 支払日(終了) */
	TLabelPopupCalendar dtEndPaymentDate;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Three-pixel horizontal line in row 1, between the button bar and the condition area.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel(AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl ctrl) {
		// The controller must be stored before initComponents because each button listener calls
		// through this field when it fires.
		this.ctrl = ctrl;
		initComponents();
		// Called only after every component has been created and added.
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		dtBeginPaymentDate = new TLabelPopupCalendar();
		dtEndPaymentDate = new TLabelPopupCalendar();
		btnPreview = new TButton();
		btnExcel = new TButton();
		btnPrint = new TButton();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlHeader.setLayout(new GridBagLayout());
		// The start date goes in row 0 and the end date in row 1 of the condition grid. Both are
		// left-aligned with 5 pixels above, and tab positions 1 and 2 place them before the
		// buttons.
		dtBeginPaymentDate.setLangMessageID("C01098");
		dtBeginPaymentDate.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtBeginPaymentDate, gridBagConstraints);
		dtEndPaymentDate.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtEndPaymentDate, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());
		// Fixed 800×40 bar: a 25-high button plus insets of 10 above and 5 below adds up to the
		// 40-pixel height.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(110, 25));
		btnPreview.setMinimumSize(new Dimension(110, 25));
		btnPreview.setPreferredSize(new Dimension(110, 25));
		btnPreview.setTabControlNo(3);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Shows the wait cursor while doPreview runs on the event thread, then restores
				// the default cursor once it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doPreview();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// New constraints with gridx at its RELATIVE default, so the buttons sit left to right in
		// add order: Preview, Excel, Print.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(110, 25));
		btnExcel.setMinimumSize(new Dimension(110, 25));
		btnExcel.setPreferredSize(new Dimension(110, 25));
		btnExcel.setTabControlNo(4);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doExcel();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		btnPrint.setLangMessageID("C00017");
		btnPrint.setMaximumSize(new Dimension(110, 25));
		btnPrint.setMinimumSize(new Dimension(110, 25));
		btnPrint.setPreferredSize(new Dimension(110, 25));
		btnPrint.setTabControlNo(5);
		// F6 is bound only to Print; Preview and Excel use F7 and F9.
		btnPrint.setShortcutKey(KeyEvent.VK_F6);
		btnPrint.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same cursor handling as the other buttons, wrapped around doPrint.
				ctrl.doPrint();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPrint, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Button bar in row 0, anchored west with a 5-pixel left inset shared by the separator
		// below.
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Condition area in row 2, moved 10 pixels down and 30 right. With zero weights it keeps
		// its preferred size.
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);
	}
}
