/*
 * Builds and runs the MG0070 edit dialog, which holds an item system, item code, publicity item
 * name, summary item, output order, a visible/not-visible choice and begin/end dates. The
 * constructor builds the components, fixes the size and then calls the base dialog setup. The
 * controller passed in supplies the item-code button caption, looks up names when a code field is
 * edited, opens search screens for the three button fields, and closes the dialog. The Settle and
 * Return buttons both close through the controller and differ only in the isSettle flag they leave
 * behind for the caller to read.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * MG0070 修正ダイアログ
 */
public class MG0070EditDisplayDialog extends TDialog {

    /** このクラスの制御クラス */
    protected MG0070EditDisplayDialogCtrl ctrl;

    /** 確定ボタン押されたか */
    boolean isSettle = Boolean.FALSE;

    /**
     * Return button: sets isSettle to false and closes through the controller; bound to F12 and
     * placed last in the tab order (11).
     */
    TButton btnReturn;

    /**
     * Settle button: sets isSettle to true and closes through the controller; bound to F9, tab
     * order 10.
     */
    TImageButton btnSettle;

    /**
     * Groups the two visibility radio buttons so that selecting one clears the other.
     */
    private ButtonGroup buttonGroupVisibleDivision;

    TButtonField ctrlItemCode;

    TButtonField ctrlItemSystem;

    TLabelField ctrlPublicityItemName;

    TButtonField ctrlSummaryItem;

    TLabelPopupCalendar dtBeginDate;

    TLabelPopupCalendar dtEndDate;

    /**
     * Output order field; its final display pattern is the second one set in initComponents.
     */
    TLabelNumericField numItemOutputOrder;

    private TPanel pnlButton;

    private TPanel pnlDetail1;

    private TPanel pnlDetail2;

    private TPanel pnlDetail3;

    private TPanel pnlVisibleDivision;

    /**
     * Not selected at start, because the visible option is selected when the components are built.
     */
    TRadioButton rdoNotVisible;

    TRadioButton rdoVisible;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public MG0070EditDisplayDialog(Frame parent, boolean modal, MG0070EditDisplayDialogCtrl ctrl) {
        super(parent, modal);
        // Must be assigned before initComponents, because initComponents calls ctrl.getItem() to
        // caption the item code button; with the order reversed, that call would throw a
        // NullPointerException.
        this.ctrl = ctrl;
        initComponents();

        // 画面サイズセット
        setSize(720, 360);

        // Runs last, on a dialog whose components are built and sized; pack() inside
        // initComponents ran before the fixed 720x360 setSize above, so that setSize decides the
        // final size.
        super.initDialog();
    }

    /**
     * initComponents
     */
    protected void initComponents() {
        // All components are created first, so later configuration steps can refer to any of them.
        buttonGroupVisibleDivision = new ButtonGroup();
        pnlButton = new TPanel();
        btnReturn = new TButton();
        btnSettle = new TImageButton(IconType.SETTLE);
        pnlDetail1 = new TPanel();
        ctrlItemSystem = new TButtonField();
        ctrlItemCode = new TButtonField();
        ctrlPublicityItemName = new TLabelField();
        ctrlSummaryItem = new TButtonField();
        numItemOutputOrder = new TLabelNumericField();
        pnlDetail2 = new TPanel();
        pnlVisibleDivision = new TPanel();
        rdoVisible = new TRadioButton();
        rdoNotVisible = new TRadioButton();
        pnlDetail3 = new TPanel();
        dtEndDate = new TLabelPopupCalendar();
        dtBeginDate = new TLabelPopupCalendar();

        // The content pane stacks four panels: the button panel first, then detail panels at gridy
        // 1, 2 and 3.
        getContentPane().setLayout(new GridBagLayout());
        pnlButton.setLayout(new GridBagLayout());

        // Equal minimum, preferred and maximum sizes keep GridBagLayout from stretching or
        // shrinking the panel.
        pnlButton.setMaximumSize(new Dimension(540, 40));
        pnlButton.setMinimumSize(new Dimension(540, 40));
        pnlButton.setPreferredSize(new Dimension(540, 40));
        // A later call in this method sets the pattern "#,###,###,##0", and that call replaces
        // this one.
        numItemOutputOrder.setNumericFormat("#,###,###,###,###");

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run 1 to 9 through the input fields, then 10 for Settle and 11 for Return.
        btnReturn.setTabControlNo(11);
        btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Column 1 places Return to the right of Settle, which is in column 0 of the same row.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 22);
        pnlButton.add(btnReturn, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(10);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // The large left inset pushes the Settle/Return pair toward the right side of the panel.
        gridBagConstraints.insets = new java.awt.Insets(10, 248, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // The constraints keep their default grid position, so this first-added panel takes the
        // top cell.
        gridBagConstraints.insets = new java.awt.Insets(10, 191, 0, 0);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(700, 130));
        pnlDetail1.setMinimumSize(new Dimension(700, 130));
        pnlDetail1.setPreferredSize(new Dimension(700, 130));
        ctrlItemSystem.setButtonSize(110);
        ctrlItemSystem.setFieldSize(35);
        ctrlItemSystem.setLangMessageID("C00609");
        // Item system codes are limited to 2 characters, narrower than the 10 allowed for item and
        // summary codes.
        ctrlItemSystem.setMaxLength(2);
        ctrlItemSystem.setNoticeSize(410);
        ctrlItemSystem.setTabControlNo(1);
        ctrlItemSystem.setImeMode(false);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 34, 5, 0);
        pnlDetail1.add(ctrlItemSystem, gridBagConstraints);

        // An unchanged value passes without a lookup, so only an edited code is checked through
        // the controller.
        ctrlItemSystem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(final javax.swing.JComponent comp) {

                if (ctrlItemSystem.isValueChanged() == false) {
                    return true;
                }

                // The tag "ItemSystem" sends verifyHandle to the controller's getKmtName.
                return verifyHandle(ctrlItemSystem, "ItemSystem");
            }
        });
        ctrlItemSystem.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlItemSystemActionPerformed();
            }
        });
        ctrlItemCode.setButtonSize(110);
        ctrlItemCode.setFieldSize(120);

        // プロパティ取得
        Map item = ctrl.getItem();

        // String.valueOf turns a missing or null "kmkName" entry into the text "null" rather than
        // throwing.
        ctrlItemCode.setButtonText(String.valueOf(item.get("kmkName")));
        ctrlItemCode.setMaxLength(10);
        ctrlItemCode.setNoticeSize(410);
        ctrlItemCode.setTabControlNo(2);
        ctrlItemCode.setImeMode(false);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 34, 5, 0);
        pnlDetail1.add(ctrlItemCode, gridBagConstraints);

        ctrlItemCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(final javax.swing.JComponent comp) {

                if (ctrlItemCode.isValueChanged() == false) {
                    return true;
                }

                // The tag "ItemCode" sends verifyHandle to getKmkName.
                return verifyHandle(ctrlItemCode, "ItemCode");
            }
        });
        ctrlItemCode.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlItemCodeActionPerformed();
            }
        });
        // Plain text field of up to 40 characters, with no verifier and no search button, unlike
        // the three code fields.
        ctrlPublicityItemName.setFieldSize(410);
        ctrlPublicityItemName.setLabelSize(110);
        ctrlPublicityItemName.setLangMessageID("C00624");
        ctrlPublicityItemName.setMaxLength(40);
        ctrlPublicityItemName.setTabControlNo(3);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 34, 5, 0);
        pnlDetail1.add(ctrlPublicityItemName, gridBagConstraints);

        ctrlSummaryItem.setButtonSize(110);
        ctrlSummaryItem.setFieldSize(120);
        ctrlSummaryItem.setLangMessageID("C00625");
        ctrlSummaryItem.setMaxLength(10);
        ctrlSummaryItem.setNoticeSize(410);
        ctrlSummaryItem.setTabControlNo(4);
        ctrlSummaryItem.setImeMode(false);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 34, 5, 0);
        pnlDetail1.add(ctrlSummaryItem, gridBagConstraints);

        ctrlSummaryItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(final javax.swing.JComponent comp) {

                if (ctrlSummaryItem.isValueChanged() == false) {
                    return true;
                }

                // "SummaryItem" matches neither tag tested in verifyHandle, so it reaches the
                // final else and getSumName.
                return verifyHandle(ctrlSummaryItem, "SummaryItem");
            }
        });
        ctrlSummaryItem.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlSummaryItemActionPerformed();
            }
        });
        // Left alignment and a 10-character limit apply to the numeric output order field.
        numItemOutputOrder.setFieldHAlignment(SwingConstants.LEFT);
        numItemOutputOrder.setFieldSize(135);
        numItemOutputOrder.setLabelSize(110);
        numItemOutputOrder.setLangMessageID("C00626");
        numItemOutputOrder.setMaxLength(10);
        numItemOutputOrder.setTabControlNo(5);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 34, 0, 0);
        pnlDetail1.add(numItemOutputOrder, gridBagConstraints);

        // Set after the earlier format call in this method, so this is the pattern that stays in
        // effect.
        numItemOutputOrder.setNumericFormat("#,###,###,##0");

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 1, 0, 50);
        // The right inset of 50 shifts the first detail panel left of the content pane's center.
        getContentPane().add(pnlDetail1, gridBagConstraints);

        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new Dimension(510, 45));
        pnlDetail2.setMinimumSize(new Dimension(510, 45));
        pnlDetail2.setPreferredSize(new Dimension(510, 45));
        pnlVisibleDivision.setLayout(new GridBagLayout());

        // An etched border with an empty title frames the visibility radio pair.
        pnlVisibleDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlVisibleDivision.setLangMessageID("C01300");
        pnlVisibleDivision.setMaximumSize(new Dimension(200, 45));
        pnlVisibleDivision.setMinimumSize(new Dimension(200, 45));
        pnlVisibleDivision.setPreferredSize(new Dimension(200, 45));
        rdoVisible.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        buttonGroupVisibleDivision.add(rdoVisible);
        // Visible is the preselected default; because the button group allows one selection,
        // rdoNotVisible starts unselected.
        rdoVisible.setSelected(true);
        rdoVisible.setLangMessageID("C00432");
        rdoVisible.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoVisible.setTabControlNo(6);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new java.awt.Insets(0, 30, 8, 10);
        pnlVisibleDivision.add(rdoVisible, gridBagConstraints);

        rdoNotVisible.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        buttonGroupVisibleDivision.add(rdoNotVisible);
        rdoNotVisible.setLangMessageID("C01297");
        rdoNotVisible.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoNotVisible.setTabControlNo(7);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new java.awt.Insets(0, 10, 8, 30);
        pnlVisibleDivision.add(rdoNotVisible, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // The right inset of 218 keeps the radio panel toward the left within its 510-wide parent.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 218);
        pnlDetail2.add(pnlVisibleDivision, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setMaximumSize(new Dimension(510, 60));
        pnlDetail3.setMinimumSize(new Dimension(510, 60));
        pnlDetail3.setPreferredSize(new Dimension(510, 60));
        dtEndDate.setLabelHAlignment(3);
        dtEndDate.setLabelSize(65);
        dtEndDate.setLangMessageID("C00261");
        // Tab order 9 follows the begin date's 8, although the end date sits in the row below it.
        dtEndDate.setTabControlNo(9);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlDetail3.add(dtEndDate, gridBagConstraints);

        // Both calendars accept dates from 1900-01-01 to 2099-12-31.
        dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtBeginDate.setLabelHAlignment(3);
        dtBeginDate.setLabelSize(65);
        dtBeginDate.setLangMessageID("C00055");
        dtBeginDate.setTabControlNo(8);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 184);
        // The begin date takes row 0 and the end date row 1, so the two dates stack vertically.
        pnlDetail3.add(dtBeginDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 218);
        getContentPane().add(pnlDetail3, gridBagConstraints);

        // Packs to preferred sizes; the constructor then replaces this size with a fixed 720x360.
        pack();
    }

    /**
     * 戻るボタン処理
     */
    private void btnReturnActionPerformed() {
        // Moves focus onto the button first, so the field being edited loses focus before the
        // dialog closes.
        this.btnReturn.grabFocus();
        // Reset on every Return, so a caller reading isSettle afterward sees the dialog as
        // cancelled.
        this.isSettle = Boolean.FALSE;
        this.ctrl.disposeDialog();
    }

    /**
     * 確定ボタン処理
     */
    private void btnSettleActionPerformed() {
        this.btnSettle.grabFocus();
        // Set before disposeDialog, so the value is already true when control returns to whoever
        // waits on the dialog.
        this.isSettle = Boolean.TRUE;
        // The wait cursor is shown only while the controller closes the dialog, then restored.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.ctrl.disposeDialog();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * @param argBtnField
     * @param flag
     * @return boolean
     */
    private boolean verifyHandle(TButtonField argBtnField, String flag) {

        // The initial true is overwritten on every branch, so the returned value always comes from
        // a controller lookup.
        boolean sts = true;

        // The wait cursor covers the controller lookup and is reset to the default cursor before
        // returning.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (flag.equals("ItemSystem")) {
            sts = this.ctrl.getKmtName(argBtnField);
        } else {
            if (flag.equals("ItemCode")) {
                sts = this.ctrl.getKmkName(argBtnField);
            } else {
                sts = this.ctrl.getSumName(argBtnField);
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return sts;

    }

    /**
     * Item code and summary item share the controller's itemSearch and differ only in the field
     * passed.
     */
    private void ctrlItemCodeActionPerformed() {
        this.ctrl.itemSearch(ctrlItemCode);
    }

    private void ctrlSummaryItemActionPerformed() {
        this.ctrl.itemSearch(ctrlSummaryItem);
    }

    /**
     * The item system field uses a separate search, itemSystemSearch.
     */
    private void ctrlItemSystemActionPerformed() {
        this.ctrl.itemSystemSearch(ctrlItemSystem);
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * フォーカスイベント処理
     * 
     * @param flag
     */
    protected void initFocus(int flag) {
        // A flag of 2 starts on the publicity item name; any other value starts on the item system
        // field.
        if (flag == 2) {
            // 1004 is FocusEvent.FOCUS_GAINED; a temporary focus-gained event is dispatched
            // straight to the field before the real focus request.
            ctrlPublicityItemName.getField().dispatchEvent(new FocusEvent(ctrlPublicityItemName.getField(), 1004, true));
            ctrlPublicityItemName.getField().requestFocus();
        } else {
            // The same synthetic focus-gained event followed by a focus request, applied to the
            // item system field.
            ctrlItemSystem.getField().dispatchEvent(new FocusEvent(ctrlItemSystem.getField(), 1004, true));
            ctrlItemSystem.getField().requestFocus();
        }
    }
}
