/*
 * Builds a fixed 800x600 screen that shows a slip date and an update division as read-only fields,
 * with one execution button on F8 that calls ctrl.execute(). Both fields are made non-editable
 * here, so their values can only be set by code. The button handler moves focus to the button and
 * shows the wait cursor for the length of the controller call.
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

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 外貨評価替伝票作成指示画面
 */
public class GL0410ForeignEvaluationSlipMakingInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl ctrl;

	/** 実行ボタン */
	TButton btnExecution;

	private TPanel pnlDetail;

	/** 伝票日付（表示のみ） */
	TLabelPopupCalendar dtSlipDate;

	/** 更新区分（表示のみ） */
	TLabelField ctrlUpdateDivision;

	/** ボタンパネル */
	private TPanel pnlButton;

	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl 画面コントローラ
	 */
	public GL0410ForeignEvaluationSlipMakingInstructionPanel(GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl ctrl) {
		// The controller is kept before the components are built, since the execution button's
		// listener calls it.
		this.ctrl = ctrl;
		initComponents();
		// initPanel follows initComponents, so it runs on a fully built panel.
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnExecution = new TButton();
		pnlDetail = new TPanel();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlUpdateDivision = new TLabelField();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		// The main grid holds the 40-high button panel, a 3-high separator and the 60-high detail
		// panel. Only the detail row has weights, so it takes the rest of the 600.
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints;
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setMaximumSize(new Dimension(110, 25));
		btnExecution.setMinimumSize(new Dimension(110, 25));
		btnExecution.setPreferredSize(new Dimension(110, 25));
		btnExecution.setTabControlNo(100);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExecutionActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// With only one button in the row, no gap between buttons is needed, so only the top and
		// bottom insets are set.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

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

		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 60));
		pnlDetail.setMinimumSize(new Dimension(800, 60));
		pnlDetail.setPreferredSize(new Dimension(800, 60));
		dtSlipDate.setLabelSize(80);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		dtSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		// Turning off editing makes the date display-only, though it still keeps tab number 1.
		dtSlipDate.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Both detail fields use label size 80 and a 178-pixel left inset in column 0, so the
		// update division in row 1 lines up under the slip date in row 0.
		gridBagConstraints.insets = new Insets(0, 178, 5, 5);
		pnlDetail.add(dtSlipDate, gridBagConstraints);

		ctrlUpdateDivision.setLabelSize(80);
		ctrlUpdateDivision.setFieldSize(100);
		ctrlUpdateDivision.setLangMessageID("C01069");
		// The update division is display-only as well, with a 100-wide value field.
		ctrlUpdateDivision.setEditable(false);
		ctrlUpdateDivision.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 178, 5, 5);
		pnlDetail.add(ctrlUpdateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * 実行ボタン押下時の処理
	 */
	private void btnExecutionActionPerformed() {
		// Focus moves to the button first because the F8 shortcut fires without a focus change. A
		// field still being edited loses focus before execute runs.
		btnExecution.grabFocus();
		// The wait cursor shows from here until ctrl.execute() returns on the event thread.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.execute();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
