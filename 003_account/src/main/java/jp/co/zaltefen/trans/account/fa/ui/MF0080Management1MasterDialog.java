/*
 * Builds a fixed-size 550x330 modal dialog for editing one master record, stacked as a button bar,
 * a separator line and a detail panel with four text fields and two date pickers. The controller
 * passed in is kept and used twice: its faControll supplies the caption prefix for the text
 * fields, and both button listeners forward their clicks to it. After construction the controller
 * fills and reads the public fields directly, so their layout and names form the contract between
 * the two classes.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
 * 管理1マスタ　登録されたデータを編集するダイアログ
 */
public class MF0080Management1MasterDialog extends TDialog {

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -3465356597300046007L;

	/** Panel制御 */
	private MF0080Management1MasterPanelCtrl ctrl;

	/** 登録ボタン */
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

	/** 有効開始日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 有効終了日 */
	public TLabelPopupCalendar dtEndDate;

	/** ボタン配置Panel */
	public TPanel pnlButton;

	/** 管理1マスタ画面詳細画面 */
	public TPanel pnlDetail;

	/** 区切り線 */
	private JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0080Management1MasterDialog(Frame parent, boolean modal, MF0080Management1MasterPanelCtrl ctrl) {
		super(parent, modal);
		// The controller must be stored before initComponents runs, because the field labels read
		// ctrl.faControll and the button listeners call ctrl; a null controller would fail while
		// the labels are built.
		this.ctrl = ctrl;

		// All components, including their tab order numbers, are created before the base class's
		// initDialog is called.
		initComponents();
		super.initDialog();
	}

	/**
	 * マスタ情報追加ダイアログ構成の初期化
	 */
	private void initComponents() {

		// Size, maximum, minimum and preferred size are all the same, so the dialog keeps its
		// 550x330 size.
		this.setSize(550, 330);
		setLayout(new GridBagLayout());

		setMaximumSize(new java.awt.Dimension(550, 330));
		setMinimumSize(new java.awt.Dimension(550, 330));
		setPreferredSize(new java.awt.Dimension(550, 330));

		// ボタン配置用
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new java.awt.Dimension(550, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(550, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(550, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The dialog's grid has one column: the button bar in row 0, the separator in row 1 and
		// the detail panel in row 2.
		add(pnlButton, gridBagConstraints);

		// 登録ボタン
		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		// F9 triggers the register button and F12 the close button.
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The cursor change wraps a synchronous controller call; btnExecute_Click catches
				// its own exceptions, so control returns here and the default cursor is restored.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The 250 px left inset pushes both 110 px buttons toward the right end of the 550 px bar.
		gridBagConstraints.insets = new Insets(10, 250, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		// 閉じるボタン
		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// btnClose_Click only hides the dialog; the controller builds a new one for each
				// later open.
				ctrl.btnClose_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		// Line表示
		sprButton = new javax.swing.JSeparator();
		sprButton.setMaximumSize(new java.awt.Dimension(550, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(550, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(550, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// 詳細Panel構成の初期化
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		// Only the detail panel has weight and fills both ways, so it takes all height left below
		// the 40 px button bar and the 3 px separator.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail, gridBagConstraints);

		// 管理コード
		// Gets KNR_NAME_1 from master
		ctrlManagementCode = new TLabelField();
		ctrlManagementCode.setFieldSize(75);
		ctrlManagementCode.setLabelSize(110);
		ctrlManagementCode.getField().setAllowedSpace(false);
		// The caption is the controller's faControll name with a localized word appended, so the
		// same prefix appears on all four text field labels.
		ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00174"));
		// Up to 10 characters, spaces disallowed and IME off, for the key code field.
		ctrlManagementCode.setMaxLength(10);
		ctrlManagementCode.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		pnlDetail.add(ctrlManagementCode, gridBagConstraints);

		// 管理名称
		ctrlManagementName = new TLabelField();
		ctrlManagementName.setFieldSize(255);
		ctrlManagementName.setLabelSize(110);
		ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00518"));
		ctrlManagementName.setMaxLength(40);
		// The constraints object is reused from the code field, so gridx 0 and the NORTHWEST
		// anchor carry over; only gridy and, here, the insets change, and these insets carry on to
		// the later rows.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlDetail.add(ctrlManagementName, gridBagConstraints);

		// 管理略称
		ctrlManagementAbbreviationName = new TLabelField();
		ctrlManagementAbbreviationName.setFieldSize(135);
		ctrlManagementAbbreviationName.setLabelSize(110);
		ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00548"));
		// Name and search name allow up to 40 characters, the abbreviation up to 20.
		ctrlManagementAbbreviationName.setMaxLength(20);
		gridBagConstraints.gridy = 2;
		pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);

		// 管理検索名称
		ctrlManagementNameForSearch = new TLabelField();
		ctrlManagementNameForSearch.setFieldSize(255);
		ctrlManagementNameForSearch.setLabelSize(110);
		ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00160"));
		ctrlManagementNameForSearch.setMaxLength(40);
		gridBagConstraints.gridy = 3;
		pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);

		// 有効開始日
		dtBeginDate = new TLabelPopupCalendar();
		// Sets the length of the label area
		dtBeginDate.setLabelSize(110);
		dtBeginDate.setLangMessageID("C00055");
		gridBagConstraints.gridy = 4;
		pnlDetail.add(dtBeginDate, gridBagConstraints);

		// 有効終了日
		dtEndDate = new TLabelPopupCalendar();
		// Sets the length of the label area
		dtEndDate.setLabelSize(110);
		dtEndDate.setLangMessageID("C00261");
		gridBagConstraints.gridy = 5;
		// The earlier rows keep the default weighty of 0; giving the last row weight 1 sends the
		// extra height below the end date, so the rows stay packed at the top.
		gridBagConstraints.weighty = 1;
		pnlDetail.add(dtEndDate, gridBagConstraints);

		// Item list of tab control
		// 管理コード
		ctrlManagementCode.setTabControlNo(1);

		// 管理名称
		ctrlManagementName.setTabControlNo(2);

		// 管理略称
		ctrlManagementAbbreviationName.setTabControlNo(3);

		// 管理検索名称
		ctrlManagementNameForSearch.setTabControlNo(4);

		// 有効開始日
		dtBeginDate.setTabControlNo(5);

		// 有効終了日
		dtEndDate.setTabControlNo(6);

		// 登録ボタン
		btnExecute.setTabControlNo(7);

		// 閉じるボタン
		btnClose.setTabControlNo(8);

	}
}
