/*
 * A modal dialog for correcting journal entries. It builds a form of eight code fields, each with
 * a search button, plus a vessel combo box and two buttons (settle and return), and hands every
 * user action to the controller held in ctrl. Search-button clicks go to the controller's search
 * methods, and focus changes go to its lost-focus checks. Settle and return set isSettle before
 * calling the controller, so the flag always shows which button acted last. Only the four-argument
 * constructor assigns ctrl, so the other constructors give a dialog with no controller and an
 * empty vessel list.
 */
package jp.co.zaltefen.trans.owner.ui;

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
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 仕訳修正ダイアログ
 */
public class OW0170EditDisplayDialog extends TDialog {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3465356597300046007L;

    /**
     * ダイアログコントローラ
     */
    private OW0170EditDisplayDialogCtrl ctrl;

    /**
     * コンストラクター
     * 
     * @param parent
     */
    public OW0170EditDisplayDialog(Frame parent) {
        // Delegates with modal set to true; ctrl is never assigned on this path, so the delegated
        // constructor's null check skips filling the vessel list.
        this(parent, true);

        // Runs after the delegated constructor has already called initDialog, so the dialog is
        // made non-resizable again once initialisation is finished.
        this.setResizable(false);

    }

    /**
     * コンストラクター
     * 
     * @param parent
     * @param modal
     */
    public OW0170EditDisplayDialog(Frame parent, boolean modal) {

        super(parent, modal);

        initComponents();

        // ctrl has no initializer and is not assigned before this point, so this test is false
        // whenever this constructor is entered directly or through the one-argument constructor.
        if (ctrl != null) {
            setVesselList();
        }

        this.setResizable(false);

        super.initDialog();
    }

    /**
     * コンストラクター
     * 
     * @param parent
     * @param modal
     * @param ctrl
     * @param titleid
     */
    public OW0170EditDisplayDialog(Frame parent, boolean modal, OW0170EditDisplayDialogCtrl ctrl,
            String titleid) {

        super(parent, modal);

        // ctrl must be assigned before setVesselList, because that method calls
        // ctrl.getWordForDialog for every entry it adds.
        this.ctrl = ctrl;

        initComponents();

        setVesselList();

        this.setResizable(false);

        // ダイアログタイトルを変更
        setLangMessageID(titleid);

        // The title message ID is set just before initDialog, so the title is in place when the
        // base class finishes initialising.
        super.initDialog();
    }

    /**
     * Package-private result flag. It is true after settle is pressed and false after return is
     * pressed, and it starts false.
     */
    boolean isSettle = false;

    /** 終了ボタン */
    protected TButton btnReturn;

    /** 確定ボタン */
    protected TButton btnSettle;

    /** 計上部門 */
    protected TButtonField ctrlAppropriateSection;

    /** 会社コード */
    protected TButtonField ctrlCompany;

    /** 貸方内訳項目 */
    protected TButtonField ctrlCreditBreakDownItem;

    /** 貸方科目 */
    protected TButtonField ctrlCreditItem;

    /** 貸方副科目 */
    protected TButtonField ctrlCreditSubItem;

    /** 借方内訳項目 */
    protected TButtonField ctrlDebitBreakDownItem;

    /** 借方科目 */
    protected TButtonField ctrlDebitItem;

    /** 借方副科目 */
    protected TButtonField ctrlDebitSubItem;

    /** 船 */
    protected TLabelComboBox ctrlVessel;

    /** ボタンパネル */
    protected jp.co.zaltefen.trans.common.gui.TPanel pnlButton;

    /** メインパネル */
    protected jp.co.zaltefen.trans.common.gui.TPanel pnlDetial;

    /**
     * Creates every component, then lays them out with GridBagLayout. The button bar is 780x40 and
     * the detail panel is a fixed 800x240. The detail panel holds two columns of code fields and
     * the vessel combo in row 5.
     */
    private void initComponents() {
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlDetial = new TPanel();
        ctrlCompany = new TButtonField();
        ctrlAppropriateSection = new TButtonField();
        ctrlDebitItem = new TButtonField();
        ctrlDebitSubItem = new TButtonField();
        ctrlDebitBreakDownItem = new TButtonField();
        ctrlCreditItem = new TButtonField();
        ctrlCreditSubItem = new TButtonField();
        ctrlCreditBreakDownItem = new TButtonField();
        ctrlVessel = new TLabelComboBox();

        // The button panel is added with default constraints, so it takes the first cell. The
        // detail panel is pinned to row 1 below it.
        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Maximum, minimum and preferred sizes are all set to the same value, so the layout cannot
        // stretch or shrink the bar.
        pnlButton.setMaximumSize(new Dimension(780, 40));
        pnlButton.setMinimumSize(new Dimension(780, 40));
        pnlButton.setPreferredSize(new Dimension(780, 40));
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        // Tab-control numbers in this dialog rise in steps of 20: left column 10 to 90, credit
        // column 110 to 150, vessel 170, settle 180, return 190. A new control needs a number that
        // fits this sequence.
        btnSettle.setTabControlNo(180);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 543-pixel left inset pushes settle to the right. 543 + 110 + 10 + 110 = 773, which
        // leaves both 110-pixel buttons inside the 780-pixel bar.
        gridBagConstraints.insets = new Insets(10, 543, 5, 0);

        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(190);
        btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);

        pnlButton.add(btnReturn, gridBagConstraints);

        getContentPane().add(pnlButton, new GridBagConstraints());

        pnlDetial.setLayout(new GridBagLayout());

        pnlDetial.setMaximumSize(new Dimension(800, 240));
        pnlDetial.setMinimumSize(new Dimension(800, 240));
        pnlDetial.setPreferredSize(new Dimension(800, 240));
        ctrlCompany.setButtonSize(100);
        ctrlCompany.setFieldSize(100);
        ctrlCompany.setLangMessageID("C01489");
        // Every code field is set up the same way: 100-pixel button and 100-pixel field, a
        // 10-character limit and IME off. Only the notice width differs, 170 in the left column
        // and 150 in the credit column.
        ctrlCompany.setMaxLength(10);
        ctrlCompany.setNoticeSize(170);
        ctrlCompany.setTabControlNo(10);
        ctrlCompany.setImeMode(false);
        // The verifier returns true at once when the value is unchanged, so the controller is
        // asked only after an edit. In that case the controller's boolean decides whether focus
        // may leave the field. Each of the other code fields uses the same pattern.
        ctrlCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCompany.isValueChanged()) {
                    return true;
                }

                return ctrlCompanyFocusLostActionPerformed();
            }
        });
        // The search button attached to the field starts the controller's company-code lookup,
        // with the field passed in so the controller can read it and write to it.
        ctrlCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The left column (x = 0) holds company, section and the three debit fields in rows 0 to
        // 4, each with a 5-pixel bottom gap.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetial.add(ctrlCompany, gridBagConstraints);

        ctrlAppropriateSection.setButtonSize(100);
        ctrlAppropriateSection.setFieldSize(100);
        ctrlAppropriateSection.setLangMessageID("C00863");
        ctrlAppropriateSection.setMaxLength(10);
        ctrlAppropriateSection.setNoticeSize(170);
        ctrlAppropriateSection.setTabControlNo(30);
        ctrlAppropriateSection.setImeMode(false);
        ctrlAppropriateSection.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAppropriateSection.isValueChanged()) {
                    return true;
                }

                return ctrlAppropriateSectionFocusLostActionPerformed();
            }
        });
        ctrlAppropriateSection.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlAppropriateSectionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetial.add(ctrlAppropriateSection, gridBagConstraints);

        ctrlDebitItem.setButtonSize(100);
        ctrlDebitItem.setFieldSize(100);
        ctrlDebitItem.setLangMessageID("C01125");
        ctrlDebitItem.setMaxLength(10);
        ctrlDebitItem.setNoticeSize(170);
        ctrlDebitItem.setTabControlNo(50);
        ctrlDebitItem.setImeMode(false);
        ctrlDebitItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDebitItem.isValueChanged()) {
                    return true;
                }

                return ctrlDebitItemFocusLostActionPerformed();
            }
        });
        ctrlDebitItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlDebitItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetial.add(ctrlDebitItem, gridBagConstraints);

        ctrlDebitSubItem.setButtonSize(100);
        ctrlDebitSubItem.setFieldSize(100);
        ctrlDebitSubItem.setLangMessageID("C01128");
        ctrlDebitSubItem.setMaxLength(10);
        ctrlDebitSubItem.setNoticeSize(170);
        ctrlDebitSubItem.setTabControlNo(70);
        ctrlDebitSubItem.setImeMode(false);
        ctrlDebitSubItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDebitSubItem.isValueChanged()) {
                    return true;
                }

                return ctrlDebitSubItemFocusLostActionPerformed();
            }
        });
        ctrlDebitSubItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlDebitSubItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetial.add(ctrlDebitSubItem, gridBagConstraints);

        ctrlDebitBreakDownItem.setButtonSize(100);
        ctrlDebitBreakDownItem.setFieldSize(100);
        ctrlDebitBreakDownItem.setLangMessageID("C01127");
        ctrlDebitBreakDownItem.setMaxLength(10);
        ctrlDebitBreakDownItem.setNoticeSize(170);
        ctrlDebitBreakDownItem.setTabControlNo(90);
        ctrlDebitBreakDownItem.setImeMode(false);
        ctrlDebitBreakDownItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlDebitBreakDownItem.isValueChanged()) {
                    return true;
                }

                return ctrlDebitBreakDownItemFocusLostActionPerformed();
            }
        });
        ctrlDebitBreakDownItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlDebitBreakDownItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetial.add(ctrlDebitBreakDownItem, gridBagConstraints);

        ctrlCreditItem.setButtonSize(100);
        ctrlCreditItem.setFieldSize(100);
        ctrlCreditItem.setLangMessageID("C01228");
        ctrlCreditItem.setMaxLength(10);
        ctrlCreditItem.setNoticeSize(150);
        ctrlCreditItem.setTabControlNo(110);
        ctrlCreditItem.setImeMode(false);
        ctrlCreditItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCreditItem.isValueChanged()) {
                    return true;
                }

                return ctrlCreditItemFocusLostActionPerformed();
            }
        });
        ctrlCreditItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCreditItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // Credit fields go in column x = 1 and start at row 2, so each credit row lines up with
        // its debit counterpart in rows 2 to 4.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 10-pixel left inset separates the credit column from the debit column.
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlDetial.add(ctrlCreditItem, gridBagConstraints);

        ctrlCreditSubItem.setButtonSize(100);
        ctrlCreditSubItem.setFieldSize(100);
        ctrlCreditSubItem.setLangMessageID("C01231");
        ctrlCreditSubItem.setMaxLength(10);
        ctrlCreditSubItem.setNoticeSize(150);
        ctrlCreditSubItem.setTabControlNo(130);
        ctrlCreditSubItem.setImeMode(false);
        ctrlCreditSubItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCreditSubItem.isValueChanged()) {
                    return true;
                }

                return ctrlCreditSubItemFocusLostActionPerformed();
            }
        });
        ctrlCreditSubItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCreditSubItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlDetial.add(ctrlCreditSubItem, gridBagConstraints);

        ctrlCreditBreakDownItem.setButtonSize(100);
        ctrlCreditBreakDownItem.setFieldSize(100);
        ctrlCreditBreakDownItem.setLangMessageID("C01230");
        ctrlCreditBreakDownItem.setMaxLength(10);
        ctrlCreditBreakDownItem.setNoticeSize(150);
        ctrlCreditBreakDownItem.setTabControlNo(150);
        ctrlCreditBreakDownItem.setImeMode(false);
        ctrlCreditBreakDownItem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlCreditBreakDownItem.isValueChanged()) {
                    return true;
                }

                return ctrlCreditBreakDownItemFocusLostActionPerformed();
            }
        });
        ctrlCreditBreakDownItem.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlCreditBreakDownItemActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlDetial.add(ctrlCreditBreakDownItem, gridBagConstraints);

        // The vessel control gets no verifier or listener here; the controller fills its items
        // through setVesselList.
        ctrlVessel.setComboSize(80);
        ctrlVessel.setLabelSize(65);
        ctrlVessel.setLangMessageID("C00922");
        ctrlVessel.setTabControlNo(170);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Row 5 of column 0; the 35-pixel left inset indents it relative to the code fields above.
        gridBagConstraints.insets = new Insets(0, 35, 5, 0);
        pnlDetial.add(ctrlVessel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(pnlDetial, gridBagConstraints);

        // Sizes the dialog to the preferred sizes fixed above.
        pack();
    }

    /**
     * 終了ボタン イベント
     */
    private void btnReturnActionPerformed() {

        // Cleared before the controller call, so disposeDialog and anything it triggers already
        // see a cancelled result.
        isSettle = false;

        // Closing is left to the controller; this method does not dispose the dialog itself.
        ctrl.disposeDialog();

    }

    /**
     * 確定ボタンイベント
     */
    private void btnSettleActionPerformed() {

        // Set before update runs, so the controller and any reader of isSettle see the settle
        // outcome during and after the update.
        isSettle = true;

        // The dialog is not closed here; whatever happens after settling is decided inside
        // ctrl.update.
        ctrl.update();
    }

    /**
     * 親のフレームを返します.
     * 
     * @return Frame 親のフレーム
     */
    @Override
    public Frame getParentFrame() {
        // Returns exactly what TDialog reports; nothing is added.
        return super.getParentFrame();
    }

    /**
     * 会社コードアクションイベント
     */
    private void ctrlCompanyActionPerformed() {
        // Each ...ActionPerformed method forwards its own field to the matching controller search
        // method, so the controller works on the live component.
        ctrl.doKaiCodeSearch(ctrlCompany);
    }

    /**
     * 会社コードロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlCompanyFocusLostActionPerformed() {
        // Each ...FocusLostActionPerformed method returns the controller's verdict unchanged; the
        // verifier passes that verdict on to decide whether focus may move.
        return ctrl.doKaiCodeLostFocus(ctrlCompany);
    }

    /**
     * 計上部門アクションイベント
     */
    private void ctrlAppropriateSectionActionPerformed() {
        ctrl.doDepCodeSearch(ctrlAppropriateSection);
    }

    /**
     * 計上部門ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlAppropriateSectionFocusLostActionPerformed() {
        // Like the company check, the section check is reached only through the verifier and only
        // after the field value has changed.
        return ctrl.doDepCodeLostFocus(ctrlAppropriateSection);
    }

    /**
     * 借方科目アクションイベント
     */
    private void ctrlDebitItemActionPerformed() {
        ctrl.doDebitItemSearch(ctrlDebitItem);
    }

    /**
     * 借方科目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlDebitItemFocusLostActionPerformed() {
        // The debit and credit item, sub-item and breakdown checks that follow all have this
        // shape, one controller method per field.
        return ctrl.doDebitItemLostFocus(ctrlDebitItem);
    }

    /**
     * 貸方科目アクションイベント
     */
    private void ctrlCreditItemActionPerformed() {
        ctrl.doCreditItemSearch(ctrlCreditItem);
    }

    /**
     * 貸方科目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlCreditItemFocusLostActionPerformed() {
        return ctrl.doCreditItemLostFocus(ctrlCreditItem);
    }

    /**
     * 借方副科目アクションイベント
     */
    private void ctrlDebitSubItemActionPerformed() {
        ctrl.doDebitSubItemSearch(ctrlDebitSubItem);
    }

    /**
     * 借方副科目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlDebitSubItemFocusLostActionPerformed() {
        return ctrl.doDebitSubItemLostFocus(ctrlDebitSubItem);
    }

    /**
     * 貸方副科目アクションイベント
     */
    private void ctrlCreditSubItemActionPerformed() {
        ctrl.doCreditSubItemSearch(ctrlCreditSubItem);
    }

    /**
     * 貸方副科目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlCreditSubItemFocusLostActionPerformed() {
        return ctrl.doCreditSubItemLostFocus(ctrlCreditSubItem);
    }

    /**
     * 借方内訳項目アクションイベント
     */
    private void ctrlDebitBreakDownItemActionPerformed() {
        ctrl.doDebitBreakDownItemSearch(ctrlDebitBreakDownItem);
    }

    /**
     * 借方内訳項目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlDebitBreakDownItemFocusLostActionPerformed() {
        return ctrl.doDebitBreakDownItemLostFocus(ctrlDebitBreakDownItem);
    }

    /**
     * 貸方内訳項目アクションイベント
     */
    private void ctrlCreditBreakDownItemActionPerformed() {
        ctrl.doCreditBreakDownItemSearch(ctrlCreditBreakDownItem);
    }

    /**
     * 貸方内訳項目ロストフォーカスアクションイベント
     * 
     * @return true:ロストフォーカスを許可
     */
    private boolean ctrlCreditBreakDownItemFocusLostActionPerformed() {
        return ctrl.doCreditBreakDownItemLostFocus(ctrlCreditBreakDownItem);
    }

    /**
     * 船リストを設定します.
     */
    void setVesselList() {

        // Requires a non-null ctrl, because every label is fetched through it. The constructors
        // call this only when ctrl is set.
        TComboBox tcCompensation = ctrlVessel.getComboBox();
        // Clearing first means a repeated call rebuilds the list rather than appending duplicates.
        tcCompensation.removeAllItems();
        // Seven entries are added in fixed order. This first label takes index 0 and the next six
        // take indexes 1 to 6, so any code that reads the selected index depends on this order.
        tcCompensation.addItem(ctrl.getWordForDialog("C02265"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01025"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01027"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01029"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01031"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01033"));
        tcCompensation.addItem(ctrl.getWordForDialog("C01035"));
    }
}
