/*
 * Builds a fixed-size Swing dialog, modal or not as the caller chooses, with two buttons and five
 * code-entry button fields, and forwards all of their events to the OW0180EditDisplayDialogCtrl
 * passed in at construction. The dialog does no lookups or saving itself. Each field's button
 * calls a controller search method, and each field's verifier calls a controller lost-focus method
 * when the value has changed. Settle calls update and return calls disposeDialog. The only state
 * the dialog keeps of its own is isSettle, which records which of the two buttons acted last
 * before the controller runs.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 登録画面（基本）
 */
public class OW0180EditDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -3465354587300046007L;

	/**
	 * Receives every event the dialog raises; it is set once in the constructor and not replaced
	 * here, so it must be non-null by the time any button or field fires.
	 */
	private OW0180EditDisplayDialogCtrl ctrl;

	/** 確定ボタンで閉じたか */
	boolean isSettle = false;

	/**
	 * Return button, F12 shortcut: clears isSettle and leaves closing to the controller.
	 */
	protected TButton btnReturn;

	/**
	 * Settle button, F9 shortcut: sets isSettle, then asks the controller to update.
	 */
	protected TButton btnSettle;

	/**
	 * The five button fields follow one pattern: a verifier that calls the matching controller
	 * lost-focus method and a button that calls the matching controller search method, each
	 * passing the field itself.
	 */
	protected TButtonField ctrlBreakDownItem;

	protected TButtonField ctrlCompany;

	protected TButtonField ctrlItem;

	protected TButtonField ctrlSubItem;

	protected TButtonField ctrlSubject;

	protected TTable ssJournal;

	/**
	 * Fixed 500x40 row holding the two buttons.
	 */
	protected TPanel pnlButton;

	/**
	 * Fixed 500x170 panel holding the five fields in one column, rows 0 to 4.
	 */
	protected TPanel pnlDetial;

	/**
	 * getter
	 * 親Frameの取得
	 */
	@Override
	public Frame getParentFrame() {
		// Delegates to TDialog unchanged.
		return super.getParentFrame();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @param titleid ラベルID
	 */
	public OW0180EditDisplayDialog(Frame parent, boolean modal,
			OW0180EditDisplayDialogCtrl ctrl, String titleid) {
		super(parent, modal);

		// Stored before initComponents so the controller is in place before any listener can be
		// triggered.
		this.ctrl = ctrl;

		// Component初期化
		initComponents();

		// Applied after initComponents, whose pack() has already sized the dialog from the fixed
		// panel sizes.
		this.setResizable(false);

		// The title message ID is set before super.initDialog(), which runs last once components
		// and resizability are in place.
		setLangMessageID(titleid);

		// ダイアログ初期化
		super.initDialog();

	}

	/**
	 * Component初期化
	 */
	private void initComponents() {
		// All components are created first, because the layout and listener code below refers to
		// them, including the verifiers that read other fields.
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		ctrlCompany = new TButtonField();
		ctrlSubject = new TButtonField();
		ctrlItem = new TButtonField();
		ctrlSubItem = new TButtonField();
		ctrlBreakDownItem = new TButtonField();

		getContentPane().setLayout(new java.awt.GridBagLayout());

		pnlButton.setLayout(new java.awt.GridBagLayout());
		pnlButton.setMaximumSize(new java.awt.Dimension(500, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(500, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(500, 40));
		btnSettle.setLangMessageID("C01019");

		// Tab control numbers 6 and 7 on the buttons continue after 1 to 5 on the fields.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new java.awt.Dimension(110, 25));
		btnSettle.setMinimumSize(new java.awt.Dimension(110, 25));
		btnSettle.setPreferredSize(new java.awt.Dimension(110, 25));
		btnSettle.setTabControlNo(6);
		btnSettle.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				btnSettleKeyPressed();
			}
		});
		btnSettle.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 238-pixel left inset pushes the buttons right: 238 + 110 + 10 + 110 uses 468 of the
		// panel's 500 pixels.
		gridBagConstraints.insets = new java.awt.Insets(10, 238, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new java.awt.Dimension(110, 25));
		btnReturn.setMinimumSize(new java.awt.Dimension(110, 25));
		btnReturn.setPreferredSize(new java.awt.Dimension(110, 25));
		btnReturn.setTabControlNo(7);
		btnReturn.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				btnReturnKeyPressed();
			}
		});
		btnReturn.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		// Default constraints place the button panel in the first free cell; the detail panel is
		// pinned to column 0, row 1 further down.
		getContentPane().add(pnlButton, new GridBagConstraints());

		pnlDetial.setLayout(new java.awt.GridBagLayout());
		pnlDetial.setMaximumSize(new java.awt.Dimension(500, 170));
		pnlDetial.setMinimumSize(new java.awt.Dimension(500, 170));
		pnlDetial.setPreferredSize(new java.awt.Dimension(500, 170));

		// All five fields use the same sizes (85, 120, 255), a 10-character limit and
		// setImeMode(false); only the message ID, tab number, row and controller methods differ.
		ctrlCompany.setButtonSize(85);
		ctrlCompany.setFieldSize(120);
		ctrlCompany.setLangMessageID("C01489");
		ctrlCompany.setMaxLength(10);
		ctrlCompany.setNoticeSize(255);
		ctrlCompany.setTabControlNo(1);
		ctrlCompany.setImeMode(false);
		ctrlCompany.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// 未更新は何もしない
				if (!ctrlCompany.isValueChanged()) {
					return true;
				}
				// For a changed value, the controller's boolean becomes the verifier's result.
				return ctrlCompanyFocusLostActionPerformed();
			}
		});
		// The field's own button starts the controller search and passes the field itself.
		ctrlCompany.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlCompany, gridBagConstraints);

		ctrlSubject.setButtonSize(85);
		ctrlSubject.setFieldSize(120);
		ctrlSubject.setLangMessageID("C01473");
		ctrlSubject.setMaxLength(10);
		ctrlSubject.setNoticeSize(255);
		ctrlSubject.setTabControlNo(2);
		ctrlSubject.setImeMode(false);
		ctrlSubject.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// 未更新は何もしない
				if (!ctrlSubject.isValueChanged()) {
					return true;
				}
				return ctrlSubjectFocusLostActionPerformed();
			}
		});
		ctrlSubject.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlSubjectActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlSubject, gridBagConstraints);

		ctrlItem.setButtonSize(85);
		ctrlItem.setFieldSize(120);
		ctrlItem.setLangMessageID("C01490");
		ctrlItem.setMaxLength(10);
		ctrlItem.setNoticeSize(255);
		ctrlItem.setTabControlNo(3);
		ctrlItem.setImeMode(false);
		ctrlItem.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// 未更新は何もしない
				if (!ctrlItem.isValueChanged()) {
					return true;
				}
				return ctrlItemFocusLostActionPerformed();
			}

		});
		ctrlItem.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlItemActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlItem, gridBagConstraints);

		ctrlSubItem.setButtonSize(85);
		ctrlSubItem.setFieldSize(120);
		ctrlSubItem.setLangMessageID("C00488");
		ctrlSubItem.setMaxLength(10);
		ctrlSubItem.setNoticeSize(255);
		ctrlSubItem.setTabControlNo(4);
		ctrlSubItem.setImeMode(false);
		ctrlSubItem.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// 未更新は何もしない
				if (!ctrlSubItem.isValueChanged()) {
					return true;
				}
				return ctrlSubItemFocusLostActionPerformed();
			}
		});
		ctrlSubItem.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlSubItemActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 5, 0);
		pnlDetial.add(ctrlSubItem, gridBagConstraints);

		ctrlBreakDownItem.setButtonSize(85);
		ctrlBreakDownItem.setFieldSize(120);
		ctrlBreakDownItem.setLangMessageID("C00025");
		ctrlBreakDownItem.setMaxLength(10);
		ctrlBreakDownItem.setNoticeSize(255);
		ctrlBreakDownItem.setTabControlNo(5);
		ctrlBreakDownItem.setImeMode(false);
		ctrlBreakDownItem.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// 未更新は何もしない
				if (!ctrlBreakDownItem.isValueChanged()) {
					return true;
				}
				return ctrlBreakDownItemFocusLostActionPerformed();
			}
		});
		ctrlBreakDownItem.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrlBreakDownItemActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 30-pixel bottom inset on the last row, instead of 5, leaves space under the fields:
		// the five rows take 4 x 5 + 30 = 50 pixels of insets within the 170-pixel panel.
		gridBagConstraints.insets = new java.awt.Insets(0, 3, 30, 0);
		pnlDetial.add(ctrlBreakDownItem, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Row 1 puts the detail panel under the button panel.
		getContentPane().add(pnlDetial, gridBagConstraints);

		// Sizes the dialog from the panels' preferred sizes of 500x40 and 500x170.
		pack();
	}

	/**
	 * Clears isSettle before disposing, so a dialog closed by return reads as not settled even if
	 * settle was pressed earlier.
	 */
	private void btnReturnActionPerformed() {
		isSettle = false;
		ctrl.disposeDialog();
	}

	private void btnReturnKeyPressed() {

	}

	/**
	 * The flag is set before ctrl.update() so it is already true while the controller runs; it
	 * stays true even if update does not close the dialog.
	 */
	private void btnSettleActionPerformed() {
		isSettle = true;
		ctrl.update();
	}

	private void btnSettleKeyPressed() {
	}

	/**
	 * Each FocusLost helper returns the controller's boolean unchanged, and each ActionPerformed
	 * helper forwards to the matching search; fields and controller method pairs map one-to-one.
	 */
	private boolean ctrlCompanyFocusLostActionPerformed() {
		return ctrl.doKaiCodeLostFocus(ctrlCompany);
	}

	private void ctrlCompanyActionPerformed() {
		ctrl.doKaiCodeSearch(ctrlCompany);
	}

	/**
	 * ctrlSubject is served by doSubjectLostFocus and doSubjectCodeSearch.
	 */
	private boolean ctrlSubjectFocusLostActionPerformed() {
		return ctrl.doSubjectLostFocus(ctrlSubject);
	}

	private void ctrlSubjectActionPerformed() {
		ctrl.doSubjectCodeSearch(ctrlSubject);
	}

	/**
	 * ctrlItem is served by the Kmk pair of controller methods.
	 */
	private boolean ctrlItemFocusLostActionPerformed() {
		return ctrl.doKmkCodeLostFocus(ctrlItem);
	}

	private void ctrlItemActionPerformed() {
		ctrl.doKmkCodeSearch(ctrlItem);
	}

	/**
	 * ctrlSubItem is served by the Hmk pair of controller methods.
	 */
	private boolean ctrlSubItemFocusLostActionPerformed() {
		return ctrl.doHmkCodeLostFocus(ctrlSubItem);
	}

	private void ctrlSubItemActionPerformed() {
		ctrl.doHmkCodeSearch(ctrlSubItem);
	}

	private boolean ctrlBreakDownItemFocusLostActionPerformed() {
		return ctrl.doUmkCodeLostFocus(ctrlBreakDownItem);
	}

	/**
	 * ctrlBreakDownItem is served by doUmkCodeLostFocus and doUmkCodeSearch, the last of the five
	 * field pairs.
	 */
	private void ctrlBreakDownItemActionPerformed() {
		ctrl.doUmkCodeSearch(ctrlBreakDownItem);
	}

}
