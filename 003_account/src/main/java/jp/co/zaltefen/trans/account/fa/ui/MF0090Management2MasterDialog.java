/*
 * Builds the entry dialog for one management master record: code, name, abbreviation, search name,
 * begin and end dates, plus execute and close buttons. The layout stacks three rows: a button
 * strip at grid row 0, a separator at row 1 and a detail panel at row 2 that takes the remaining
 * space. Both buttons hand their clicks to the controller passed to the constructor. That
 * controller also supplies the prefix for each name label. Components are public fields because
 * the controller fills them before showing the dialog and reads them back when validating and
 * saving.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産管理マスタ登録画面
 */
public class MF0090Management2MasterDialog extends TDialog {

	/**	serial version uid */
	private static final long serialVersionUID = 145716602184760769L;

	/** 親画面制御 */
	private MF0090Management2MasterPanelCtrl ctrl;

	/** 実行ボタン */
	public TImageButton btnExecute;
	/** 閉じるボタン */
	public TButton btnClose;

	/** 管理コード */
	public TLabelField ctrlManagementCode;
	/** 管理名称 */
	public TLabelField ctrlManagementName;
	/** 管理略称 */
	public TLabelField ctrlManagementAbbreviationName;
	/** 管理検索名称 */
	public TLabelField ctrlManagementNameForSearch;
	/** 開始日 */
	public TLabelPopupCalendar dtBeginDate;
	/** 終了日 */
	public TLabelPopupCalendar dtEndDate;

	/** ボタンペイン */
	public TPanel pnlButton;
	/** 内容ペイン */
	public TPanel pnlDetail;

	/**
	 * Thin 550x3 rule separating the button strip from the input fields.
	 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ。
	 * 
	 * @param owner 親フレーム。
	 * @param modal モーダルかどうか、モーダルにする場合は true。
	 * @param ctrlZei 親画面制御
	 */
	public MF0090Management2MasterDialog(Frame owner, boolean modal, MF0090Management2MasterPanelCtrl ctrlZei) {
		super(owner, modal);
		// The controller must be stored before initComponents runs, because building the labels
		// dereferences ctrl.faControll; the other order would throw a NullPointerException.
		this.ctrl = ctrlZei;
		initComponents();
		super.initDialog();
	}

	/**
	 * UI定義
	 */
	private void initComponents() {
		// Maximum, minimum and preferred sizes are all the same 550x330, so layout managers cannot
		// resize the dialog.
		this.setSize(550, 330);
		this.setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(550, 330));
		setMinimumSize(new Dimension(550, 330));
		setPreferredSize(new Dimension(550, 330));
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(550, 40));
		pnlButton.setMinimumSize(new Dimension(550, 40));
		pnlButton.setPreferredSize(new Dimension(550, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);
		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.addActionListener(new java.awt.event.ActionListener() {

			// The wait cursor is shown only while the controller handles the click. Because
			// btnExecute_Click catches Exception itself, the default cursor is restored
			// afterwards.
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				MF0090Management2MasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				MF0090Management2MasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The 250-pixel left inset pushes the execute button toward the right of the 550-wide
		// strip, with close placed after it.
		gridBagConstraints.insets = new Insets(10, 250, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);
		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				MF0090Management2MasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();
				MF0090Management2MasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(550, 3));
		sprButton.setMinimumSize(new Dimension(550, 3));
		sprButton.setPreferredSize(new Dimension(550, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1.0 with fill BOTH let the detail panel absorb whatever height and width the
		// button strip and separator leave over.
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail, gridBagConstraints);
		ctrlManagementCode = new TLabelField();
		ctrlManagementCode.setFieldSize(75);
		ctrlManagementCode.setLabelSize(110);
		ctrlManagementCode.getField().setAllowedSpace(false);
		// The label is the controller's configured name for this management category followed by a
		// fixed word, so renaming that category in the control master changes the captions of all
		// four text fields.
		ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00174")); // 管理コード
		// Code input is capped at 10 characters, and IME input is switched off for it.
		ctrlManagementCode.setMaxLength(10);
		ctrlManagementCode.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		pnlDetail.add(ctrlManagementCode, gridBagConstraints);
		ctrlManagementName = new TLabelField();
		ctrlManagementName.setFieldSize(255);
		ctrlManagementName.setLabelSize(110);
		ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00518")); // 管理名称
		ctrlManagementName.setMaxLength(40);
		// The same constraints object from the code row is reused, so gridx 0 and the NORTHWEST
		// anchor carry over and only gridy and the insets change.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlDetail.add(ctrlManagementName, gridBagConstraints);
		ctrlManagementAbbreviationName = new TLabelField();
		ctrlManagementAbbreviationName.setFieldSize(135);
		ctrlManagementAbbreviationName.setLabelSize(110);
		ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00548")); // 管理略称
		ctrlManagementAbbreviationName.setMaxLength(20);
		// The insets (5, 10, 10, 10) set for the name row still apply here and to every row below.
		gridBagConstraints.gridy = 2;
		pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);
		ctrlManagementNameForSearch = new TLabelField();
		ctrlManagementNameForSearch.setFieldSize(255);
		ctrlManagementNameForSearch.setLabelSize(110);
		ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00160")); // 管理検索名称
		ctrlManagementNameForSearch.setMaxLength(40);
		gridBagConstraints.gridy = 3;
		pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);
		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(110);
		dtBeginDate.setLangMessageID("C00055"); // 開始日
		gridBagConstraints.gridy = 4;
		pnlDetail.add(dtBeginDate, gridBagConstraints);
		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(110);
		dtEndDate.setLangMessageID("C00261"); // 終了日
		gridBagConstraints.gridy = 5;
		// Giving the last row weighty 1 makes it take the spare vertical space, which keeps all
		// six rows packed against the top of the panel.
		gridBagConstraints.weighty = 1;
		pnlDetail.add(dtEndDate, gridBagConstraints);
		// Tab order runs through the six inputs from top to bottom, then to execute (7) and close
		// (8).
		ctrlManagementCode.setTabControlNo(1);
		ctrlManagementName.setTabControlNo(2);
		ctrlManagementAbbreviationName.setTabControlNo(3);
		ctrlManagementNameForSearch.setTabControlNo(4);
		dtBeginDate.setTabControlNo(5);
		dtEndDate.setTabControlNo(6);
		btnExecute.setTabControlNo(7);
		btnClose.setTabControlNo(8);
	}
}
