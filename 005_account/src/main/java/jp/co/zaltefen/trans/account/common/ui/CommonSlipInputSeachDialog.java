/*
 * Builds the slip-number entry dialog: a panel with a slip-code field and three buttons (search,
 * settle, cancel), all of which hand their work to the controller passed to the constructor. The
 * isSettle field is the shared state: the buttons set it, and the controller reads it to decide
 * how to close and to report the user's choice. The field's input verifier asks the controller to
 * validate the typed code before focus may leave.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 伝票番号入力ダイアログ
 */
public class CommonSlipInputSeachDialog extends TDialog {

	/** コントローラ */
	protected CommonSlipInputSeachDialogCtrl ctrl;

	/** 選択状態 */
	boolean isSettle = false;

	/**
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public CommonSlipInputSeachDialog(Frame parent, boolean modal, CommonSlipInputSeachDialogCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		// コンポーネント初期化
		initComponents();
		super.initDialog();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		pnlDetail = new TPanel();
		btnCancellation = new TButton();
		btnSettle = new TButton();
		btnSeach = new TButton();
		ctrlSlipCode = new TLabelField();

		getContentPane().setLayout(new GridBagLayout());

		pnlDetail.setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are all 360x75, so the layout cannot stretch or
		// shrink the panel.
		pnlDetail.setMaximumSize(new Dimension(360, 75));
		pnlDetail.setMinimumSize(new Dimension(360, 75));
		pnlDetail.setPreferredSize(new Dimension(360, 75));
		btnCancellation.setLangMessageID("C00405");
		btnCancellation.setShortcutKey(KeyEvent.VK_F12);
		btnCancellation.setMaximumSize(new Dimension(110, 25));
		btnCancellation.setMinimumSize(new Dimension(110, 25));
		btnCancellation.setPreferredSize(new Dimension(110, 25));
		// Tab order runs from the field (1) to search (2), settle (3) and cancel (4).
		btnCancellation.setTabControlNo(4);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The buttons share row 1: search in column 0, settle in column 1 and cancel in column 2.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		pnlDetail.add(btnCancellation, gridBagConstraints);

		btnCancellation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The 15-pixel left and right insets on the middle button keep it apart from its
		// neighbours.
		gridBagConstraints.insets = new Insets(0, 15, 0, 15);
		pnlDetail.add(btnSettle, gridBagConstraints);

		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		btnSeach.setLangMessageID("C00155");
		btnSeach.setShortcutKey(KeyEvent.VK_F2);
		btnSeach.setMaximumSize(new Dimension(110, 25));
		btnSeach.setMinimumSize(new Dimension(110, 25));
		btnSeach.setPreferredSize(new Dimension(110, 25));
		btnSeach.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlDetail.add(btnSeach, gridBagConstraints);

		btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});

		ctrlSlipCode.setFieldSize(170);
		ctrlSlipCode.setLabelSize(60);
		ctrlSlipCode.setLangMessageID("C00605");
		// IME input is off and the length is capped at 20, so the field takes short direct-typed
		// codes.
		ctrlSlipCode.setTabEnabled(false);
		ctrlSlipCode.setTabControlNo(1);
		ctrlSlipCode.setImeMode(false);
		ctrlSlipCode.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		// The field spans the three button columns and has a 30-pixel gap below it.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(0, 0, 30, 0);
		pnlDetail.add(ctrlSlipCode, gridBagConstraints);

		ctrlSlipCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Per the method's doc, true lets focus leave; chkSlipNumber returns true for an
				// empty field but false when the server rejects the code.
				return ctrlSlipCodeFocusLost();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(20, 20, 20, 20);
		getContentPane().add(pnlDetail, gridBagConstraints);

		// Sizes the dialog from the preferred sizes set above.
		pack();
	}

	/**
	 * 選択ボタン押下時の処理
	 */
	protected void btnSettleActionPerformed() {
		// 選択状態をtrueする
		isSettle = true;

		// isSettle must be set before this call, because disposeDialog reads it. With a non-empty
		// code, it rechecks the code and leaves the dialog open if the check fails.
		ctrl.disposeDialog();
	}

	/**
	 * キャンセルボタン押下時の処理
	 */
	protected void btnCancelActionPerformed() {
		// 選択状態をfalseする
		isSettle = false;

		// Cancel also goes through disposeDialog, which closes without checking the code when
		// isSettle is false.
		ctrl.disposeDialog();
	}

	/**
	 * 検索ボタン押下時の処理
	 */
	private void btnSearchActionPerformed() {
		// If a slip is chosen in the list dialog, its first value is written to the controller's
		// target field and the dialog closes.
		ctrl.searchData();
	}

	/**
	 * 伝票コードから、フォーカスアウト時の処理
	 * 
	 * @return true:フォーカスアウトする false:フォーカスアウトしない
	 */
	private boolean ctrlSlipCodeFocusLost() {
		// 入力チェック
		return ctrl.chkSlipNumber();
	}

	/** キャンセルボタン */
	TButton btnCancellation;

	/** 選択ボタン */
	TButton btnSettle;

	/** 検索ボタン */
	TButton btnSeach;

	/** 伝票コード */
	TLabelField ctrlSlipCode;

	/** 詳細パネル */
	TPanel pnlDetail;
}
