/*
 * Builds a Swing dialog that collects a user code, an office code, one of two radio options and a
 * begin and end date, with a settle button and a return button. Every lookup, validation, submit
 * and close is passed to an HB0140UserManagementDialogCtrl; the dialog itself only lays out
 * widgets and routes events. The code fields call the controller's lostFocus when focus leaves
 * with a changed value, and its searchDialog when their button is pressed. The isSettle flag
 * records which of the two buttons was pressed last.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class HB0140UserManagementDialog extends TDialog {

    private static final long serialVersionUID = -3465356597300046007L;
    
    /** コントローラー */
    private HB0140UserManagementDialogCtrl ctrl;
    
    /**
     * Set to true just before the controller's doSubmit and to false just before its
     * disposeDialog. It is package-private, like the widget fields below, so other classes in this
     * package can read it and the widgets directly.
     */
    boolean isSettle = false;
    TButton btnReturn;
    TButton btnSettle;
    private ButtonGroup btngrpDetail;
    TButtonField ctrlOfficeCode;
    TButtonField ctrlUserCode;
    TLabelPopupCalendar dtBeginDate;
    TLabelPopupCalendar dtEndDate;
    TPanel pnlButton;
    TPanel pnlDetail1;
    TPanel pnlDetail2;
    TPanel pnlHeader;
    TRadioButton rdoInitialShow;
    TRadioButton rdoSelectionCan;
    private JSeparator sprButton;


    /**
     * The controller is stored before initComponents runs, so the listeners created there already
     * have it once events fire. TDialog's initDialog is called only after every component is built
     * and packed.
     */
    HB0140UserManagementDialog(Frame parent, boolean modal,
            HB0140UserManagementDialogCtrl ctrl, String messageId) {

        super(parent, modal);
        this.ctrl = ctrl;

        this.initComponents(messageId);
        super.initDialog();
    }

	/**
	 * Stacks four panels in one column of the content pane. The button panel is added first with
	 * default grid positions, so it lands in row 0; the header, radio and date panels then take
	 * rows 1, 2 and 3. Tab numbers run in reading order: user code 1, office code 2, the two
	 * radios 3 and 4, the dates 5 and 6, settle 7 and return 8.
	 */
	private void initComponents(String messageId) {
		btngrpDetail = new ButtonGroup();
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlUserCode = new TButtonField();
		ctrlOfficeCode = new TButtonField();
		pnlDetail1 = new TPanel();
		rdoInitialShow = new TRadioButton();
		rdoSelectionCan = new TRadioButton();
		pnlDetail2 = new TPanel();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();

		getContentPane().setLayout(new GridBagLayout());

		// The message ID comes from the caller, so the same dialog class can be opened with
		// different ones.
		setLangMessageID(messageId);

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		pnlButton.setMaximumSize(new Dimension(450, 40));
		pnlButton.setMinimumSize(new Dimension(450, 40));
		pnlButton.setPreferredSize(new Dimension(450, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(7);
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 215-pixel left inset pushes both buttons to the right of the 450-wide panel: 215 +
		// 110 + 10 + 110 = 445, plus the 1-pixel border on each side, gives 447.
		gridBagConstraints.insets = new Insets(10, 215, 0, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(8);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(450, 3));
		sprButton.setMinimumSize(new Dimension(450, 3));
		sprButton.setPreferredSize(new Dimension(450, 3));
		gridBagConstraints = new GridBagConstraints();
		// Placed at row 1 across three columns, so the separator sits under the button row rather
		// than beside it.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(450, 60));
		pnlHeader.setMinimumSize(new Dimension(450, 60));
		pnlHeader.setPreferredSize(new Dimension(450, 60));
		ctrlUserCode.setButtonSize(85);
		ctrlUserCode.setFieldSize(120);
		ctrlUserCode.setLangMessageID("C00528");
		ctrlUserCode.setMaxLength(10);
		ctrlUserCode.setNoticeSize(230);
		ctrlUserCode.setTabControlNo(1);
		ctrlUserCode.setImeMode(false);
		ctrlUserCode.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlUserCodeActionPerformed();
			}
		});
		// An unchanged value is accepted at once, without a call to the controller. Otherwise the
		// verifier returns whatever the controller's lostFocus returns for this field.
		ctrlUserCode.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlUserCode.isValueChanged()) {
					return true;
				}
				return ctrlUserCodeFocusLostActionPerformed();
			}
		});
		// Selecting the whole text on focus means a new code typed into the field replaces the old
		// one instead of being appended.
		ctrlUserCode.addTextFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlUserCode);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlHeader.add(ctrlUserCode, gridBagConstraints);

		ctrlOfficeCode.setButtonSize(85);
		ctrlOfficeCode.setFieldSize(120);
		ctrlOfficeCode.setLangMessageID("C00209");
		ctrlOfficeCode.setMaxLength(10);
		ctrlOfficeCode.setNoticeSize(230);
		ctrlOfficeCode.setTabControlNo(2);
		ctrlOfficeCode.setImeMode(false);
		// The naming is crossed here: ctrlOfficeCodeActionPerformed is the validation called on a
		// changed value, and ctrlOfficeCodeActionPerformedForDialog is the lookup button's
		// handler.
		ctrlOfficeCode.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlOfficeCode.isValueChanged()) {
					return true;
				}
				return ctrlOfficeCodeActionPerformed();
			}
		});
		ctrlOfficeCode.addTextFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOfficeCode);
			}
		});
		ctrlOfficeCode.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlOfficeCodeActionPerformedForDialog();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		pnlHeader.add(ctrlOfficeCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), ""));
		pnlDetail1.setLangMessageID("C01328");
		pnlDetail1.setMaximumSize(new Dimension(180, 50));
		pnlDetail1.setMinimumSize(new Dimension(180, 50));
		pnlDetail1.setPreferredSize(new Dimension(180, 50));
		rdoInitialShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The two radios share one ButtonGroup. Because this one starts selected, exactly one
		// option is selected from the moment the dialog opens.
		this.btngrpDetail.add(rdoInitialShow);
		rdoInitialShow.setSelected(true);
		rdoInitialShow.setLangMessageID("C01162");
		rdoInitialShow.setMargin(new Insets(0, 0, 0, 0));
		rdoInitialShow.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlDetail1.add(rdoInitialShow, gridBagConstraints);

		rdoSelectionCan.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.btngrpDetail.add(rdoSelectionCan);
		rdoSelectionCan.setLangMessageID("C01211");
		rdoSelectionCan.setMargin(new Insets(0, 0, 0, 0));
		rdoSelectionCan.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(rdoSelectionCan, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 105, 0, 10);
		getContentPane().add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());
		pnlDetail2.setMaximumSize(new Dimension(170, 55));
		pnlDetail2.setMinimumSize(new Dimension(170, 55));
		pnlDetail2.setPreferredSize(new Dimension(170, 55));
		dtBeginDate.setLabelSize(65);
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(5);
		dtBeginDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		// The begin date starts with no value, and so does the end date below.
		dtBeginDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail2.add(dtBeginDate, gridBagConstraints);

		// Both calendars get the same limits, from 1900-01-01 to 2099-12-31, built by
		// DateUtil.getDate from year, month and day arguments.
		this.dtBeginDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		this.dtEndDate.getCalendar().setMinimumDate(
				DateUtil.getDate(1900, 1, 1));
		dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndDate.setLabelSize(65);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(6);
		dtEndDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		dtEndDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail2.add(dtEndDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 30, 35, 0);
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// Sizes the dialog from the fixed preferred sizes set on each panel above.
		pack();
	}

    /**
     * Returns whatever TDialog's own getParentFrame returns, made public on this class.
     */
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * The key "uscCode" tells the controller which field it is checking. The same key goes to
     * searchDialog below, so the two calls should be kept in step if the key changes.
     */
    private boolean ctrlUserCodeFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlUserCode, "uscCode");
    }

    private void ctrlUserCodeActionPerformed() {
        ctrl.searchDialog(ctrlUserCode, "uscCode");
    }

    /**
     * Uses the key "officeCode", matching the lookup handler below. The boolean result decides the
     * office code field's verifier answer.
     */
    private boolean ctrlOfficeCodeActionPerformed() {
        return ctrl.lostFocus(ctrlOfficeCode, "officeCode");

    }

    private void ctrlOfficeCodeActionPerformedForDialog() {
        ctrl.searchDialog(ctrlOfficeCode, "officeCode");
    }
    
    /**
     * 確定ボタン押下時
     */
    private void btnSettleActionPerformed() {
        // The flag is set first, so it already reads true while the controller's doSubmit runs.
        this.isSettle = true;
        ctrl.doSubmit();
    }

    /**
     * 戻るボタン押下時
     */
    private void btnReturnActionPerformed() {
        // The flag is cleared before the controller closes the dialog, so an earlier settle press
        // is not left recorded as true.
        this.isSettle = false;
        ctrl.disposeDialog();
    }

    /**
     * 自動で入力値全選択
     * 
     * @param btn
     */
    private void codeFocusEnterActionPerformed(TButtonField btn) {
        // Shared by both code fields through their focus listeners.
        btn.getField().selectAll();
    }

}
