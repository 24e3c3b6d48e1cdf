/*
 * Builds a fixed-size, non-resizable edit dialog with two labelled input fields for the remittance
 * purpose code and name, and hands both button actions to the controller. The constructor builds
 * the components first, then sets the title word ID and the 460 by 200 size, and calls the base
 * initDialog last. The settle button sets isSettle to true and calls doSubmit. The return button
 * sets it to false and calls disposeDialog. The flag therefore records which of the two buttons
 * was pressed last.
 */
package jp.co.zaltefen.trans.account.ap.ui;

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
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 振込目的マスタ 編集ダイアログ
 */
public class MP0090RemittancePurposeMasterEditDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected MP0090RemittancePurposeMasterEditDialogCtrl ctrl;

	/** 確定ボタンで閉じたとき true */
	boolean isSettle = false;

	/**
	 * Settle button, bound to F8, which sets isSettle before handing control to the controller's
	 * doSubmit.
	 */
	TButton btnSettle;

	/**
	 * Return button, bound to F12, which clears isSettle and asks the controller to dispose the
	 * dialog.
	 */
	TButton btnReturn;

	/** 振込目的コード */
	TLabelField ctrlRemittancePurposeCode;

	/** 振込目的 */
	TLabelField ctrlRemittancePurpose;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Horizontal rule between the button row and the input fields, sized 460 pixels wide to match
	 * the dialog and button panel.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param titleID タイトルの単語ID
	 */
	public MP0090RemittancePurposeMasterEditDialog(Frame parent, boolean modal, MP0090RemittancePurposeMasterEditDialogCtrl ctrl, String titleID) {
		super(parent, modal);
		this.ctrl = ctrl;
		// Components are created before the title and size are applied, and initDialog runs only
		// after all three of these steps.
		initComponents();
		setLangMessageID(titleID);
		setSize(460, 200);
		super.initDialog();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlRemittancePurposeCode = new TLabelField();
		ctrlRemittancePurpose = new TLabelField();
		btnSettle = new TButton();
		btnReturn = new TButton();

		// The content pane stacks three rows in one column: buttons at gridy 0, the separator at 1
		// and the input fields at 2.
		getContentPane().setLayout(new GridBagLayout());
		setResizable(false);

		pnlHeader.setLayout(new GridBagLayout());
		ctrlRemittancePurposeCode.setLangMessageID("C00793");
		// Tab control numbers run 1 and 2 for the fields, then 3 and 4 for the buttons, which
		// fixes the focus order through the dialog.
		ctrlRemittancePurposeCode.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlRemittancePurposeCode, gridBagConstraints);
		ctrlRemittancePurpose.setLangMessageID("C00947");
		ctrlRemittancePurpose.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlRemittancePurpose, gridBagConstraints);

		// Minimum, preferred and maximum sizes are all 460 by 40, so the layout can neither
		// stretch nor shrink the button row.
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(460, 40));
		pnlButton.setMinimumSize(new Dimension(460, 40));
		pnlButton.setPreferredSize(new Dimension(460, 40));

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(3);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The flag is set before doSubmit, so it already reads true while the controller
				// runs; the wait cursor is shown only around that call.
				isSettle = true;
				ctrl.doSubmit();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// No gridx is given, so each button takes the next column to the right: settle first,
		// return second.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(4);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Pressing return after an earlier settle resets the flag to false before the
				// dialog is disposed.
				isSettle = false;
				ctrl.disposeDialog();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(460, 3));
		sprButton.setMinimumSize(new Dimension(460, 3));
		sprButton.setPreferredSize(new Dimension(460, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// A 30 pixel left inset indents the fields relative to the buttons and separator, which
		// use 5.
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlHeader, gridBagConstraints);
	}
}
