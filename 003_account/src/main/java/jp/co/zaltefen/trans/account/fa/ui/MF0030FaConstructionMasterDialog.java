/*
 * Builds a modal-capable dialog for a structure-use master entry. The inputs are a code, three
 * name fields, and a start date and an end date, placed below a row with a confirm button and a
 * close button. Both buttons forward their clicks to the controller passed in, and the input
 * components are public fields. The dialog is fixed at 680 by 320, and tab order for all eight
 * inputs and buttons is assigned in one block at the end of setup.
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
 * 構造用途マスター ダイアログ
 */
public class MF0030FaConstructionMasterDialog extends TDialog {

	private static final long serialVersionUID = -7031294515427886896L;

	/** Controller */
	private MF0030FaConstructionMasterPanelCtrl ctrl;

	/**
	 * Creates new form MF0030FaConstructionMasterDialog
	 * @param parent 親frame
	 * @param modal モーダル
	 * @param ctrl Controller
	 */
	public MF0030FaConstructionMasterDialog(Frame parent, boolean modal, MF0030FaConstructionMasterPanelCtrl ctrl) {
		// The parent frame and modality go to the base dialog. ctrl is stored before layout, and
		// initDialog runs only after every component exists.
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/** Create components. */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;
		// setSize and the equal minimum, preferred and maximum sizes together pin the dialog at
		// 680 by 320.
		this.setSize(680, 320);
		this.setLayout(new GridBagLayout());
        this.setMaximumSize(new Dimension(680, 320));
        this.setMinimumSize(new Dimension(680, 320));
        this.setPreferredSize(new Dimension(680, 320));
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(600, 40));
		pnlButton.setMinimumSize(new Dimension(600, 40));
		pnlButton.setPreferredSize(new Dimension(600, 40));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Rows are the buttons at gridy 0, the separator at 1 and the input panel at 2. Only the
		// input panel has weight and fills both ways, so it takes any spare space.
		this.add(pnlButton, gridBagConstraints);

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		
		btnExecute.setMaximumSize(new Dimension(130, 25));
		btnExecute.setMinimumSize(new Dimension(130, 25));
		btnExecute.setPreferredSize(new Dimension(130, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The wait cursor shows while the controller runs, and the default cursor is set
				// again after it returns. The close button does the same.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		
		btnClose.setMaximumSize(new Dimension(130, 25));
		btnClose.setMinimumSize(new Dimension(130, 25));
		btnClose.setPreferredSize(new Dimension(130, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		sprButton = new JSeparator();

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(sprButton, gridBagConstraints);

		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		txConsCode = new TLabelField();
		txConsCode.setLangMessageID("構造用途コード");
		txConsCode.setLabelSize(100);
		txConsCode.setFieldSize(135);
		// The code field does not allow spaces, holds at most 10 characters and has IME mode set
		// to false.
		txConsCode.getField().setAllowedSpace(false);
		txConsCode.setMaxLength(10);
		txConsCode.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(txConsCode, gridBagConstraints);

		txConsName = new TLabelField();
		txConsName.setLangMessageID("構造用途名称");
		txConsName.setLabelSize(100);
		txConsName.setFieldSize(500);
		txConsName.setMaxLength(40);
		// The same constraints object is reused for the rows below, changing only insets, gridy
		// and finally weighty. So gridx 0 and the NORTHWEST anchor carry over. The name and search
		// name fields allow 40 characters, the short name 20.
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		gridBagConstraints.gridy = 1;
		pnlWork.add(txConsName, gridBagConstraints);

		txConsNames = new TLabelField();
		txConsNames.setLangMessageID("構造用途略称");
		txConsNames.setLabelSize(100);
		txConsNames.setFieldSize(250);
		txConsNames.setMaxLength(20);
		gridBagConstraints.gridy = 2;
		pnlWork.add(txConsNames, gridBagConstraints);

		txConsNamek = new TLabelField();
		txConsNamek.setLangMessageID("構造用途検索名称");
		txConsNamek.setLabelSize(100);
		txConsNamek.setFieldSize(500);
		txConsNamek.setMaxLength(40);
		gridBagConstraints.gridy = 3;
		pnlWork.add(txConsNamek, gridBagConstraints);

		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(100);
		dtBeginDate.setLangMessageID("開始年月日");
		gridBagConstraints.gridy = 4;
		pnlWork.add(dtBeginDate, gridBagConstraints);

		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(100);
		dtEndDate.setLangMessageID("終了年月日");
		gridBagConstraints.gridy = 5;
		// weighty 1.0 on the last row gives it all spare height. Together with the NORTHWEST
		// anchor, this keeps the fields packed at the top of the panel.
		gridBagConstraints.weighty = 1.0;
		pnlWork.add(dtEndDate, gridBagConstraints);

		// Tab order runs through the six fields first, numbered 1 to 6, and then to the confirm
		// and close buttons as 7 and 8. On screen the buttons come first.
		txConsCode.setTabControlNo(1);
		txConsName.setTabControlNo(2);
		txConsNames.setTabControlNo(3);
		txConsNamek.setTabControlNo(4);
		dtBeginDate.setTabControlNo(5);
		dtEndDate.setTabControlNo(6);
		btnExecute.setTabControlNo(7);
		btnClose.setTabControlNo(8);

	}

	/** 確定ボタン */
	public TImageButton btnExecute;

	/** 閉じるボタン */
	public TButton btnClose;

	/** ヘッダボタンパネル */
	private TPanel pnlButton;

	/** JSeparator */
	private JSeparator sprButton;

	/** パラメータパネル */
	private TPanel pnlWork;

	/** 構造用途コード */
	public TLabelField txConsCode;

	/** 構造用途名称 */
	public TLabelField txConsName;

	/** 構造用途略称 */
	public TLabelField txConsNames;

	/** 構造用途検索名称 */
	public TLabelField txConsNamek;

	/** 開始年月日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 終了年月日 */
	public TLabelPopupCalendar dtEndDate;
}
