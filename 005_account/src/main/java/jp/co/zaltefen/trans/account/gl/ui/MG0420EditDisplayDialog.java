/*
 * Builds a modal input dialog with a code field (up to 3 characters, no spaces), a name field (up
 * to 40) and a 10-character button field with a lookup button and a notice area beside it. All
 * checks, server lookups and hiding are handed to the MG0420EditDisplayDialogCtrl passed to the
 * constructor. The settle button (F9) succeeds only when ctrl.checkDialog passes. It then hides
 * the dialog and sets isSettle to true, while the return button (F12) hides it and sets isSettle
 * to false. The controller reads that flag after the modal show returns. Edits to the button field
 * are verified on commit through ctrl.verifyInput, and its button opens ctrl.curSearch.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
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
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

public class MG0420EditDisplayDialog extends TDialog {

    private static final long serialVersionUID = -3465356597300046007L;

    /**
     * Controller that does every check, server request and hide for this dialog; set before any
     * listener can fire.
     */
    private MG0420EditDisplayDialogCtrl ctrl;

    /**
     * Result flag read through the controller's isSettle(); it becomes true only after a passed
     * settle, and the return button sets it back to false.
     */
    boolean isSettle   = Boolean.FALSE;

    TButton               btnReturn;
    TImageButton          btnSettle;
    TLabelField           ctrlIncreaseDecreaseReasonCode;
    TLabelField           ctrlIncreaseDecreaseReasonName;
    TButtonField          ctrlOutLine;
    TPanel                pnlButton;
    TPanel                pnlDetail;

    /**
     * The base class initDialog is called only after initComponents has created, laid out and
     * packed every component.
     */
    public MG0420EditDisplayDialog(Frame parent, boolean modal, MG0420EditDisplayDialogCtrl controller) {
        super(parent, modal);
        this.ctrl = controller;

        initComponents();
        super.initDialog();
    }

    /**
     * Lays out the content pane as a fixed 590-wide button row on top and a three-row detail panel
     * below it; tab order runs from code (1) through name, button field and settle to return (5).
     */
    private void initComponents() {

        pnlButton = new TPanel();
        btnSettle = new TImageButton(IconType.SETTLE);
        btnReturn = new TButton();
        pnlDetail = new TPanel();
        ctrlIncreaseDecreaseReasonCode = new TLabelField();
        ctrlIncreaseDecreaseReasonName = new TLabelField();
        ctrlOutLine = new TButtonField();

        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(590, 40));
        pnlButton.setMinimumSize(new Dimension(590, 40));
        pnlButton.setPreferredSize(new Dimension(590, 40));
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(4);
        btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 280 left inset pushes both buttons to the right of the 590 panel: 280 + 110 + 10 +
        // 110 + 10 = 520.
        gridBagConstraints.insets = new Insets(10, 280, 5, 0);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(5);
        btnReturn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 40, 0, 40);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(590, 90));
        pnlDetail.setMinimumSize(new Dimension(590, 90));
        pnlDetail.setPreferredSize(new Dimension(590, 90));
        ctrlIncreaseDecreaseReasonCode.setFieldSize(45);
        ctrlIncreaseDecreaseReasonCode.setLabelSize(85);
        ctrlIncreaseDecreaseReasonCode.setLangMessageID("C00825");

        // The code field rejects spaces, and IME is turned off below, so only plain single-byte
        // input fits the 3-character limit.
        ctrlIncreaseDecreaseReasonCode.getField().setAllowedSpace(false);
        ctrlIncreaseDecreaseReasonCode.setMaxLength(3);
        ctrlIncreaseDecreaseReasonCode.setTabControlNo(1);
        ctrlIncreaseDecreaseReasonCode.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlDetail.add(ctrlIncreaseDecreaseReasonCode, gridBagConstraints);

        ctrlIncreaseDecreaseReasonName.setFieldSize(410);
        ctrlIncreaseDecreaseReasonName.setLabelSize(85);
        ctrlIncreaseDecreaseReasonName.setLangMessageID("C00336");
        ctrlIncreaseDecreaseReasonName.setMaxLength(40);
        ctrlIncreaseDecreaseReasonName.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetail.add(ctrlIncreaseDecreaseReasonName, gridBagConstraints);

        ctrlOutLine.setButtonSize(85);
        ctrlOutLine.setFieldSize(120);
        ctrlOutLine.setLangMessageID("C01492");
        ctrlOutLine.setMaxLength(10);
        ctrlOutLine.setNoticeSize(290);
        ctrlOutLine.setTabControlNo(3);
        ctrlOutLine.setImeMode(false);
        // Verification runs only when the value has changed, so tabbing through an untouched field
        // sends no server request.
        ctrlOutLine.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOutLine.isValueChanged()) {
                    return true;
                }

                // Returning false here keeps focus in the field until a code the server
                // recognises, or an empty one, is entered.
                return verifyHandle(ctrlOutLine);
            }
        });
        ctrlOutLine.getButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrlOutLineActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlDetail.add(ctrlOutLine, gridBagConstraints);

        // Row 1 of the content pane places the detail panel under the button row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 40, 30, 40);
        getContentPane().add(pnlDetail, gridBagConstraints);

        // Sizes the dialog to the preferred sizes above; the controller later sets it to 600 x
        // 200.
        pack();
    }

    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * Focus moves to the button before the check, so any field being edited gives up focus before
     * its value is read.
     */
    private void btnSettleActionPerformed() {
        btnSettle.grabFocus();
        // On failure the dialog stays open with focus set by checkDialog; only a passed check
        // hides it and records settle.
        if (ctrl.checkDialog()) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            ctrl.disposeDialog();
            isSettle = true;
        }
    }

    /**
     * Cancels without any check; isSettle ends false whatever was typed.
     */
    private void btnReturnActionPerformed() {
        btnReturn.grabFocus();
        ctrl.disposeDialog();
        isSettle = false;
    }

    /**
     * The lookup writes its chosen code and name straight back into ctrlOutLine.
     */
    private void ctrlOutLineActionPerformed() {
        ctrl.curSearch(ctrlOutLine);
    }

    /**
     * Shows a wait cursor for the server round trip and restores the default one before returning
     * the controller's verdict.
     */
    private boolean verifyHandle(TButtonField argBtnField) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        boolean sts = ctrl.verifyInput(argBtnField);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;
    }

}
