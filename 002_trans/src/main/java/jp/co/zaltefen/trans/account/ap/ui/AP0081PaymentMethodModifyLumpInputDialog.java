/*
 * Builds a dialog for entering payment details in bulk: payee bank, payment method and bank
 * account fields, a tax-inclusive or tax-exclusive choice, and a payment date. The dialog holds no
 * business logic. Each field verifier, search button and action button hands off to the controller
 * passed to the constructor. The constructor stores that controller, calls initComponents to build
 * and lay out every widget, and then calls the inherited initDialog. The layout is a three-row
 * grid: the action buttons on top, then the header fields, then the detail panel.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class AP0081PaymentMethodModifyLumpInputDialog extends TDialog {

    private static final long serialVersionUID = -8948628123399467632L;

    /** ダイアログのコントローラ */
    protected AP0081PaymentMethodModifyLumpInputDialogCtrl dialogCtrl;

    /** 取消ボタン */
    protected TButton btnCancel;

    /** 確定ボタン */
    protected TButton btnSettle;

    /** 税込/税抜ボタングループ */
    protected javax.swing.ButtonGroup btngrpCustomer;

    /** 銀行口座 */
    protected TButtonField ctrlBankAccount;

    /** 受取銀行 */
    protected TButtonField ctrlPayeeBank;

    /** 支払方法 */
    protected TButtonField ctrlPaymentMethod;

    /** 支払日 */
    protected TLabelPopupCalendar dtPaymentDate;

    /** ボタン用パネル */
    protected TPanel pnlButton;

    /** 消費税計算パネル */
    protected TPanel pnlConsumptionTaxCalculate;

    /** 詳細情報入力用パネル */
    protected TPanel pnlDetail;

    /** ヘッダ情報入力用パネル */
    protected TPanel pnlHeader;

    /** 税抜 */
    protected TRadioButton rdoTaxExclusive;

    /** 税込 */
    protected TRadioButton rdoTaxInclusive;

    /** ヘッダ部分とボタン部分を区切るセパレータ */
    protected javax.swing.JSeparator sprHeadderButton;

    /**
     * コンストラクタ
     *
     * @param parent
     * @param modal
     * @param dialogCtrl
     * @param strTitle
     */
    public AP0081PaymentMethodModifyLumpInputDialog(Frame parent, boolean modal,
            AP0081PaymentMethodModifyLumpInputDialogCtrl dialogCtrl, String strTitle) {

        // The controller is stored before the components are built, so every listener created in
        // initComponents reads an already-set field once events start to arrive.
        super(parent, modal);
        this.dialogCtrl = dialogCtrl;
        this.setLangMessageID(strTitle);
        // コンポーネントの初期化
        initComponents();
        // ダイアログの初期化
        super.initDialog();
    }

    /**
     * コンポーネントの生成と配置
     */
    protected void initComponents() {

        // A single constraints variable is reused, but a fresh GridBagConstraints is assigned
        // before each placement, so insets or anchors set for one component never carry over to
        // the next.
        GridBagConstraints gridBagConstraints;

        // All widgets are created before any is configured, so listeners defined later can refer
        // to sibling fields; for example, each field's verifier reads that same field.
        btngrpCustomer = new ButtonGroup();
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnCancel = new TButton();
        pnlHeader = new TPanel();
        ctrlPayeeBank = new TButtonField();
        ctrlPaymentMethod = new TButtonField();
        ctrlBankAccount = new TButtonField();
        sprHeadderButton = new JSeparator();
        pnlDetail = new TPanel();
        pnlConsumptionTaxCalculate = new TPanel();
        rdoTaxInclusive = new TRadioButton();
        rdoTaxExclusive = new TRadioButton();
        dtPaymentDate = new TLabelPopupCalendar();

        // The content pane gets three rows. The button panel is added with default (relative)
        // constraints, and as the first component it lands at row 0. The header panel goes to row
        // 1 and the detail panel to row 2.
        getContentPane().setLayout(new GridBagLayout());

        //ボタン領域
        pnlButton.setLayout(new GridBagLayout());

        // Setting the maximum, minimum and preferred size to the same 765x40 keeps the grid from
        // stretching or shrinking this panel.
        pnlButton.setMaximumSize(new Dimension(765, 40));
        pnlButton.setMinimumSize(new Dimension(765, 40));
        pnlButton.setPreferredSize(new Dimension(765, 40));
        btnSettle.setLangMessageID("C01019");
        // F8 triggers the settle button, and its tab number 7 follows the payment date (6). Like
        // the bank account field, it is marked tab-disabled.
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(7);
        btnSettle.setTabEnabled(false);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // settle runs only when the controller's checkDate returns true. On false the
                // handler returns and the dialog stays open with its inputs unchanged.
                if (!dialogCtrl.checkDate()) {
                    return;
                }
                dialogCtrl.settle();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The right inset of 170 leaves a gap between settle and cancel, which is placed next in
        // the same row with no side inset.
        gridBagConstraints.insets = new Insets(10, 0, 5, 170);
        pnlButton.add(btnSettle, gridBagConstraints);

        // Cancel is flagged for closing and uses F12 with tab number 8, the last in the tab order.
        // Its click goes to the controller's cancel.
        btnCancel.setForClose(true);
        btnCancel.setAutoscrolls(true);
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setMaximumSize(new Dimension(110, 25));
        btnCancel.setMinimumSize(new Dimension(110, 25));
        btnCancel.setPreferredSize(new Dimension(110, 25));
        btnCancel.setTabControlNo(8);
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dialogCtrl.cancel();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        getContentPane().add(pnlButton, gridBagConstraints);

        //ヘッダ領域
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(765, 115));
        pnlHeader.setMinimumSize(new Dimension(765, 115));
        pnlHeader.setPreferredSize(new Dimension(765, 115));
        // Payee bank takes tab number 1 and at most 10 characters. The 500-wide notice area beside
        // it shows text that the controller's notice method fills in.
        ctrlPayeeBank.setButtonSize(85);
        ctrlPayeeBank.setName("PayeeBank");
        ctrlPayeeBank.setFieldSize(120);
        ctrlPayeeBank.setImeMode(false);
        ctrlPayeeBank.setLangMessageID("C10216");
        ctrlPayeeBank.setMaxLength(10);
        ctrlPayeeBank.setNoticeSize(500);
        ctrlPayeeBank.setTabControlNo(1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(19, 0, 0, 0);
        ctrlPayeeBank.setInputVerifier(new TInputVerifier() {

            // Leaving the field returns true without calling the controller when the field is
            // read-only or its value has not changed. For example, tabbing through without typing
            // skips the lookup. Only an edited value reaches setPayeeBankNotice, and that call's
            // boolean becomes the verification result.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPayeeBank.getField().isEditable()) {
                    return true;
                } else if (!ctrlPayeeBank.isValueChanged()) {
                    return true;
                }
                return dialogCtrl.setPayeeBankNotice();
            }

        });

        // 検索ダイアログ呼び出し元
        ctrlPayeeBank.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Passing the field itself lets the controller's shared showSearchDialog tell
                // which of the three header fields to search for and fill.
                dialogCtrl.showSearchDialog(ctrlPayeeBank);
            }
        });

        pnlHeader.add(ctrlPayeeBank, gridBagConstraints);

        // Payment method allows only 3 characters in a 45-wide field with a 230-wide notice. It is
        // anchored west with a left inset of 31, unlike the other two header rows.
        ctrlPaymentMethod.setButtonSize(85);
        ctrlPaymentMethod.setName("PaymenteMethod");
        ctrlPaymentMethod.setFieldSize(45);
        ctrlPaymentMethod.setImeMode(false);
        ctrlPaymentMethod.setLangMessageID("C00233");
        ctrlPaymentMethod.setMaxLength(3);
        ctrlPaymentMethod.setNoticeSize(230);
        ctrlPaymentMethod.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 31, 0, 0);

        ctrlPaymentMethod.setInputVerifier(new TInputVerifier() {

            // Uses the same rule as the payee bank verifier: read-only or unchanged values pass,
            // and edited ones are decided by setPaymentMethodNotice.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlPaymentMethod.getField().isEditable()) {
                    return true;
                } else if (!ctrlPaymentMethod.isValueChanged()) {
                    return true;
                }
                return dialogCtrl.setPaymentMethodNotice();
            }

        });

        // 検索ダイアログ呼び出し元
        ctrlPaymentMethod.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dialogCtrl.showSearchDialog(ctrlPaymentMethod);
            }
        });

        pnlHeader.add(ctrlPaymentMethod, gridBagConstraints);

        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setName("BankAccount");
        ctrlBankAccount.setFieldSize(120);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        ctrlBankAccount.setNoticeSize(500);
        ctrlBankAccount.setTabControlNo(3);
        // Bank account takes tab number 3 and, like the settle button, is marked tab-disabled.
        // Otherwise it mirrors payee bank: 10 characters and a 500-wide notice.
        ctrlBankAccount.setTabEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);

        ctrlBankAccount.setInputVerifier(new TInputVerifier() {

            // Uses the same pass-through rule, with edited values checked by setBankAccountNotice.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBankAccount.getField().isEditable()) {
                    return true;
                } else if (!ctrlBankAccount.isValueChanged()) {
                    return true;
                }
                return dialogCtrl.setBankAccountNotice();
            }

        });

        // 検索ダイアログ呼び出し元
        ctrlBankAccount.addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dialogCtrl.showSearchDialog(ctrlBankAccount);
            }
        });

        pnlHeader.add(ctrlBankAccount, gridBagConstraints);

        sprHeadderButton.setAlignmentX(0.0F);
        sprHeadderButton.setAlignmentY(0.0F);
        sprHeadderButton.setMaximumSize(new Dimension(770, 3));
        sprHeadderButton.setMinimumSize(new Dimension(770, 3));
        sprHeadderButton.setPreferredSize(new Dimension(770, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The separator takes row 0 of the header panel, above the three fields in rows 1 to 3.
        // That places it directly under the button panel. At 770 wide it is slightly wider than
        // the 765-wide panels.
        pnlHeader.add(sprHeadderButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The header panel goes in content row 1, between the buttons and the detail panel.
        getContentPane().add(pnlHeader, gridBagConstraints);

        //明細領域
        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(765, 50));
        pnlDetail.setMinimumSize(new Dimension(765, 50));
        pnlDetail.setPreferredSize(new Dimension(765, 50));
        pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

        // The tax choice sits in a small fixed 140x40 panel with an etched titled border.
        pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlConsumptionTaxCalculate.setLangMessageID("C00682");
        pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 40));
        pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 40));
        pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 40));
        //税込
        rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both radio buttons join the same ButtonGroup, so selecting one clears the other.
        btngrpCustomer.add(rdoTaxInclusive);
        // Tax-inclusive starts selected, so the group has a choice before the user touches it.
        rdoTaxInclusive.setSelected(true);
        rdoTaxInclusive.setLangMessageID("C00555");
        rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxInclusive.setTabControlNo(4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

        //外税
        rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCustomer.add(rdoTaxExclusive);
        rdoTaxExclusive.setLangMessageID("C00380");
        rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
        rdoTaxExclusive.setTabControlNo(5);

        gridBagConstraints = new GridBagConstraints();
        // The left inset of 20 separates tax-exclusive from tax-inclusive. Its tab number 5
        // follows inclusive (4) and precedes the date (6).
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(18, 0, 10, 34);
        pnlDetail.add(pnlConsumptionTaxCalculate, gridBagConstraints);

        dtPaymentDate.setLabelHAlignment(3);
        dtPaymentDate.setLabelSize(40);
        dtPaymentDate.setLangMessageID("C01098");
        dtPaymentDate.setTabControlNo(6);
        // The payment date starts empty. The calendar limits below restrict it to 1900-01-01
        // through 2099-12-31.
        dtPaymentDate.setValue(null);
        dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The date sits in column 1 of the detail row, right of the tax panel. The right inset of
        // 184 keeps it from drifting to the panel's right edge.
        gridBagConstraints.insets = new Insets(18, 0, 10, 184);
        pnlDetail.add(dtPaymentDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 30, 0);
        getContentPane().add(pnlDetail, gridBagConstraints);

        // pack sizes the dialog from the panels' fixed preferred sizes, which are mostly 765 wide,
        // plus the insets set above.
        pack();

    }

}
