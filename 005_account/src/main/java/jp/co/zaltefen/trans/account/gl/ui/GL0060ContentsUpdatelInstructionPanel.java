/*
 * Builds the fixed 800 by 600 input screen for the posting update. The screen has a button row
 * with the execute button, a separator, a detail area with an editable slip-date calendar and a
 * read-only last-read-date calendar, and an empty footer that takes the leftover space. The
 * controller given to the constructor holds the logic; the panel's only action is to pass the
 * button press to ctrl.execution() while a wait cursor is shown.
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
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 内容参照・更新指示画面
 */
public class GL0060ContentsUpdatelInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 画面コントローラ */
	private GL0060ContentsUpdatelInstructionPanelCtrl ctrl;

	/** 実行ボタン */
	TButton btnExecution;

	/** 伝票日付 */
	TLabelPopupCalendar dtSlipDate;

	/** 最終読込年月日（表示のみ） */
	TLabelPopupCalendar dtLastStrDay;

	private TPanel pnlButton;

	private TPanel pnlDetail;

	/**
	 * The empty footer panel only takes up the spare height below the dates.
	 */
	private TPanel pnlFooter;

	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 画面コントローラ
	 */
	public GL0060ContentsUpdatelInstructionPanel(GL0060ContentsUpdatelInstructionPanelCtrl ctrl) {
		// The controller is stored first, and initComponents runs before super.initPanel, so every
		// field already exists when the base class's panel setup runs.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnExecution = new TButton();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		dtSlipDate = new TLabelPopupCalendar();
		dtLastStrDay = new TLabelPopupCalendar();
		pnlFooter = new TPanel();

		// The size is fixed by giving minimum, preferred and maximum the same value. The four
		// parts below are stacked in grid column 0, rows 0 to 3.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The execute button uses message ID C00218 and can also be triggered with F8. Its tab
		// number 3 comes after the slip date (1) and the last-read date (2).
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setMaximumSize(new Dimension(120, 25));
		btnExecution.setMinimumSize(new Dimension(120, 25));
		btnExecution.setPreferredSize(new Dimension(120, 25));
		btnExecution.setTabControlNo(3);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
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

		// 日付
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 60));
		pnlDetail.setMinimumSize(new Dimension(800, 60));
		pnlDetail.setPreferredSize(new Dimension(800, 60));
		dtSlipDate.setLabelSize(100);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		// Limits what the calendar can pick to the years 1900 through 2099.
		dtSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Both date fields share the left inset of 178 and a label width of 100, so their labels
		// and inputs line up.
		gridBagConstraints.insets = new Insets(0, 178, 5, 0);
		pnlDetail.add(dtSlipDate, gridBagConstraints);

		// 最終読込年月日はサーバから受け取った値を表示するだけ
		dtLastStrDay.setLabelSize(100);
		dtLastStrDay.setEditable(false);
		dtLastStrDay.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 178, 0, 0);
		pnlDetail.add(dtLastStrDay, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// The footer takes all extra space through fill BOTH and weight 1, which keeps the rows
		// above pinned to the top left.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFooter, gridBagConstraints);

		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExecutionActionPerformed();
			}
		});
	}

	/**
	 * 実行ボタン押下
	 */
	private void btnExecutionActionPerformed() {
		// Focus moves from the date field to the button before the controller runs. The wait
		// cursor stays up while ctrl.execution() runs on the event thread and is reset after it
		// returns.
		btnExecution.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.execution();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
