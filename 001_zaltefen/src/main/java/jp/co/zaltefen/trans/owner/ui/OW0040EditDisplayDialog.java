/*
 * A Swing dialog that gathers a status choice, a divestment year, an owner company, a vessel, a
 * divestment kind and a divestment amount with a unit selector, and hands every action to an
 * OW0040EditDisplayDialogCtrl. The constructor builds and lays out the widgets, then replaces the
 * unit combo's model with controller words, then sets the title and runs the base dialog setup.
 * The two lookup fields send focus-lost validation and reference-button clicks to the controller,
 * passing the field itself so the controller can read or fill it. The settle and return buttons
 * first record the choice in isSettle and then call ctrl.update or ctrl.disposeDialog.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Cursor;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * The constructor calls the base class's initDialog only after every component, the combo model
 * and the title are in place.
 */
public class OW0040EditDisplayDialog extends TDialog {

    private static final long serialVersionUID = -3465356597300046007L;

    // コントローラー
    private OW0040EditDisplayDialogCtrl ctrl;

    /**
     * Records which bottom button was pressed last: TRUE after settle, FALSE after return; it
     * starts FALSE, and the Boolean constants are unboxed into this primitive. It has package
     * access, so code in the same package can read it.
     */
    boolean isSettle = Boolean.FALSE;

    // Variables declaration
    protected TButton btnReturn;

    protected TButton btnSettle;

    /**
     * Makes rdoSale and rdoScrap mutually exclusive.
     */
    private ButtonGroup btngrpDivestment;

    /**
     * Makes rdoContract and rdoSimulation mutually exclusive.
     */
    private ButtonGroup btngrpStatus;

    /**
     * Unit selector shown to the right of numDivestAmount; its real items are set by initOther.
     */
    protected TComboBox cmbDivestAmount;

    protected TButtonField ctrlOwnerCompany;

    protected TButtonField ctrlVesselName;

    /**
     * Divestment year, at most four digits and positive only.
     */
    protected TLabelNumericField numDivestYear;

    /**
     * Divestment amount, at most twelve digits, positive only, shown with grouping separators.
     */
    protected TLabelNumericField numDivestAmount;

    private TPanel pnDivestment;

    private TPanel pnlButton;

    private TPanel pnlDetail;

    private TPanel pnlHeader;

    private TPanel pnlStatus;

    protected TRadioButton rdoContract;

    protected TRadioButton rdoSale;

    protected TRadioButton rdoScrap;

    protected TRadioButton rdoSimulation;

    // End of variables declaration

    /**
     * コンストラクタ
     * 
     * @param parent 親画面
     * @param modal モーダルフラグ
     * @param ctrl コントローラー
     * @param strTitleID タイトルID
     */
    public OW0040EditDisplayDialog(Frame parent, boolean modal, OW0040EditDisplayDialogCtrl ctrl,
            String strTitleID) {
        super(parent, modal);
        this.ctrl = ctrl;
        // Must run before initOther, because initOther dereferences cmbDivestAmount, which stays
        // null until initComponents creates it.
        initComponents();
        initOther();

        // Every panel has equal minimum, preferred and maximum sizes, so the dialog keeps the size
        // that pack() gave it.
        this.setResizable(false);

        // The title is looked up by message ID rather than passed as text.
        setLangMessageID(strTitleID);

        super.initDialog();
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TDialog#getParentFrame()
     */
    @Override
    public Frame getParentFrame() {
        // Returns the base class result unchanged.
        return super.getParentFrame();
    }

    /**
     * コンボボックスの初期化
     */
    private void initOther() {
        // Replaces the four-item placeholder model with two items: the word for message ID C01334
        // and the word looked up with a one-character string. DefaultComboBoxModel built from a
        // non-empty array selects its first item, so the first word is the initial choice.
        cmbDivestAmount.setModel(new DefaultComboBoxModel<String>(new String[] { ctrl.getWordByID("C01334"),
                ctrl.getWordByID(Character.toString('\u00a5')) }));
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents() {// GEN-BEGIN:initComponents
        // All components are created before any is configured, so the button groups already exist
        // when each radio button is added to its group.
        this.btngrpStatus = new ButtonGroup();
        this.btngrpDivestment = new ButtonGroup();
        this.pnlButton = new TPanel();
        this.btnSettle = new TButton();
        this.btnReturn = new TButton();
        this.pnlDetail = new TPanel();
        this.pnlHeader = new TPanel();
        this.pnlStatus = new TPanel();
        this.rdoContract = new TRadioButton();
        this.rdoSimulation = new TRadioButton();
        this.ctrlOwnerCompany = new TButtonField();
        this.ctrlVesselName = new TButtonField();
        this.pnDivestment = new TPanel();
        this.rdoSale = new TRadioButton();
        this.rdoScrap = new TRadioButton();
        this.numDivestAmount = new TLabelNumericField();
        this.cmbDivestAmount = new TComboBox();
        this.numDivestYear = new TLabelNumericField();
        // The content pane holds pnlButton in row 0 and pnlDetail in row 1, so the buttons sit
        // above the input fields.
        getContentPane().setLayout(new GridBagLayout());

        this.pnlButton.setLayout(new GridBagLayout());

        // Width 230 fits the two 110-wide buttons plus the 10-pixel right inset after the settle
        // button: 110 + 10 + 110 = 230.
        this.pnlButton.setMaximumSize(new Dimension(230, 40));
        this.pnlButton.setMinimumSize(new Dimension(230, 40));
        this.pnlButton.setPreferredSize(new Dimension(230, 40));
        this.btnSettle.setLangMessageID("C01019");
        // Tab numbers run through the dialog as status 1-2, year 3, company 4, vessel 5, sale and
        // scrap 6-7, amount 8, unit 9, settle 10 and return 11.
        this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
        this.btnSettle.setMaximumSize(new Dimension(110, 25));
        this.btnSettle.setMinimumSize(new Dimension(110, 25));
        this.btnSettle.setPreferredSize(new Dimension(110, 25));
        this.btnSettle.setTabControlNo(10);
        // The listener only forwards to btnSettleActionPerformed, which keeps the handling in a
        // named method.
        this.btnSettle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        this.pnlButton.add(this.btnSettle, gridBagConstraints);

        this.btnReturn.setLangMessageID("C01747");
        this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
        this.btnReturn.setMaximumSize(new Dimension(110, 25));
        this.btnReturn.setMinimumSize(new Dimension(110, 25));
        this.btnReturn.setPreferredSize(new Dimension(110, 25));
        this.btnReturn.setTabControlNo(11);
        this.btnReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        this.pnlButton.add(this.btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The 97-pixel left inset moves the button row toward the right of the dialog.
        gridBagConstraints.insets = new Insets(10, 97, 0, 10);
        getContentPane().add(this.pnlButton, gridBagConstraints);

        this.pnlDetail.setLayout(new GridBagLayout());

        this.pnlDetail.setMaximumSize(new Dimension(550, 230));
        this.pnlDetail.setMinimumSize(new Dimension(550, 230));
        // Non-opaque, so the content pane shows through behind the detail fields.
        this.pnlDetail.setOpaque(false);
        this.pnlDetail.setPreferredSize(new Dimension(550, 230));
        this.pnlHeader.setLayout(new GridBagLayout());

        this.pnlHeader.setMaximumSize(new Dimension(550, 230));
        this.pnlHeader.setMinimumSize(new Dimension(550, 230));
        this.pnlHeader.setPreferredSize(new Dimension(550, 230));
        this.pnlStatus.setLayout(new GridBagLayout());

        // The titled border is created with an empty title, and its text is supplied through the
        // message ID on the next line.
        this.pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlStatus.setLangMessageID("C01472");
        this.pnlStatus.setMaximumSize(new Dimension(220, 45));
        this.pnlStatus.setMinimumSize(new Dimension(220, 45));
        this.pnlStatus.setPreferredSize(new Dimension(220, 45));
        this.rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpStatus.add(this.rdoContract);
        // Starting with rdoContract selected means one status is always chosen, since a
        // ButtonGroup never clears its selection through clicks.
        this.rdoContract.setSelected(true);
        this.rdoContract.setLangMessageID("C01364");
        this.rdoContract.setMargin(new Insets(0, 0, 0, 0));
        this.rdoContract.setTabControlNo(1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 15, 5);
        this.pnlStatus.add(this.rdoContract, gridBagConstraints);

        this.rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpStatus.add(this.rdoSimulation);
        this.rdoSimulation.setLangMessageID("C01470");
        this.rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
        this.rdoSimulation.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 5, 15, 0);
        this.pnlStatus.add(this.rdoSimulation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.pnlHeader.add(this.pnlStatus, gridBagConstraints);

        // A 120-pixel field accepting up to 10 characters, with IME input turned off.
        this.ctrlOwnerCompany.setFieldSize(120);
        this.ctrlOwnerCompany.setLangMessageID("C00827");
        this.ctrlOwnerCompany.setMaxLength(10);
        this.ctrlOwnerCompany.setButtonSize(130);
        this.ctrlOwnerCompany.setNoticeSize(230);
        this.ctrlOwnerCompany.setTabControlNo(4);
        this.ctrlOwnerCompany.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        this.pnlHeader.add(this.ctrlOwnerCompany, gridBagConstraints);
        // An unchanged value passes at once without calling the controller. Otherwise the cursor
        // shows wait, the controller checks the entry, the cursor is restored, and the
        // controller's answer becomes the verifier's result.
        this.ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }

                OW0040EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean sts = ctrlOwnerCompanyFocusLost();

                OW0040EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        // The reference button passes the field itself, so the controller can write the chosen
        // company into it.
        ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOwnerCompanyActionPerformed();
            }
        });

        // Configured the same way as the owner company field, with the next tab number.
        this.ctrlVesselName.setFieldSize(120);
        this.ctrlVesselName.setLangMessageID("C01481");
        this.ctrlVesselName.setMaxLength(10);
        this.ctrlVesselName.setButtonSize(130);
        this.ctrlVesselName.setNoticeSize(230);
        this.ctrlVesselName.setTabControlNo(5);
        this.ctrlVesselName.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        this.pnlHeader.add(this.ctrlVesselName, gridBagConstraints);
        // Same flow as the owner company verifier: skip when unchanged, otherwise wait cursor,
        // controller check, cursor restored.
        this.ctrlVesselName.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlVesselName.isValueChanged()) {
                    return true;
                }

                OW0040EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean sts = ctrlVesselNameFocusLost();

                OW0040EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        // The reference button passes the vessel field so the controller can fill it.
        ctrlVesselName.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnVesselNameActionPerformed();
            }
        });

        this.pnDivestment.setLayout(new GridBagLayout());

        this.pnDivestment.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnDivestment.setLangMessageID("C01384");
        this.pnDivestment.setMaximumSize(new Dimension(220, 45));
        this.pnDivestment.setMinimumSize(new Dimension(220, 45));
        this.pnDivestment.setPreferredSize(new Dimension(220, 45));
        this.rdoSale.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpDivestment.add(this.rdoSale);
        // Sale starts selected, so one divestment kind is always chosen.
        this.rdoSale.setSelected(true);
        this.rdoSale.setLangMessageID("C01461");
        this.rdoSale.setMargin(new Insets(0, 0, 0, 0));
        this.rdoSale.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 15, 5);
        this.pnDivestment.add(this.rdoSale, gridBagConstraints);

        this.rdoScrap.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpDivestment.add(this.rdoScrap);
        this.rdoScrap.setLangMessageID("C01463");
        this.rdoScrap.setMargin(new Insets(0, 0, 0, 0));
        this.rdoScrap.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 5, 15, 0);
        this.pnDivestment.add(this.rdoScrap, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        // Row 4 of the header, below the vessel field.
        this.pnlHeader.add(this.pnDivestment, gridBagConstraints);

        this.numDivestAmount.setFieldHAlignment(SwingConstants.LEFT);
        this.numDivestAmount.setFieldSize(120);
        this.numDivestAmount.setLabelSize(130);
        this.numDivestAmount.setLangMessageID("C00930");
        this.numDivestAmount.setMaxLength(12);
        this.numDivestAmount.setNumericFormat("###,###,###,###");
        this.numDivestAmount.setTabControlNo(8);
        this.numDivestAmount.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 45-pixel bottom inset leaves space below the last row; the unit combo uses the same
        // inset so both share row 5 evenly.
        gridBagConstraints.insets = new Insets(5, 0, 45, 5);
        this.pnlHeader.add(this.numDivestAmount, gridBagConstraints);

        // Four empty placeholders that initOther replaces after construction.
        this.cmbDivestAmount.setModel(new DefaultComboBoxModel<String>(new String[] { "", "", "", "" }));
        this.cmbDivestAmount.setMaximumSize(new Dimension(40, 20));
        this.cmbDivestAmount.setMinimumSize(new Dimension(40, 20));
        this.cmbDivestAmount.setPreferredSize(new Dimension(40, 20));
        this.cmbDivestAmount.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 45, 0);
        this.pnlHeader.add(this.cmbDivestAmount, gridBagConstraints);

        this.numDivestYear.setFieldHAlignment(1);
        this.numDivestYear.setFieldSize(40);
        this.numDivestYear.setLabelSize(80);
        this.numDivestYear.setLangMessageID("C01383");
        this.numDivestYear.setMaxLength(4);
        this.numDivestYear.setNumericFormat("####");
        this.numDivestYear.setTabControlNo(3);
        this.numDivestYear.setPositiveOnly(true);
        // The year starts blank instead of showing a formatted zero.
        this.numDivestYear.setValue("");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Row 1, between the status panel and the company field, moved 50 pixels in from the left.
        gridBagConstraints.insets = new Insets(5, 50, 0, 0);
        this.pnlHeader.add(this.numDivestYear, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        // The header fills the detail panel with 10-pixel side margins.
        this.pnlDetail.add(this.pnlHeader, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(this.pnlDetail, gridBagConstraints);

        // Sizes the dialog from the preferred sizes set above.
        pack();
    }// GEN-END:initComponents

    /**
     * Owner会社コンポーネントのフォーカスロスト時の処理
     * 
     * @return true:処理成功、false:処理失敗
     */
    private boolean ctrlOwnerCompanyFocusLost() {
        // The controller's boolean becomes the verifier result, so false rejects the entry.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * 船舶コンポーネントのフォーカスロスト時の処理
     * 
     * @return true:処理成功、false:処理失敗
     */
    private boolean ctrlVesselNameFocusLost() {
        // As with the owner company field, the controller's boolean decides whether the vessel
        // entry is accepted.
        return ctrl.doVesselLostFocus(ctrlVesselName);
    }

    /**
     * 会社参照ボタン押下時の処理
     */
    private void btnOwnerCompanyActionPerformed() {
        // The controller receives the field so it can place the selected company in it.
        ctrl.doBtnOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * 船舶参照ボタン押下時の処理
     */
    private void btnVesselNameActionPerformed() {
        // The controller receives the field so it can place the selected vessel in it.
        ctrl.doBtnVesselActionClick(ctrlVesselName);
    }

    /**
     * 戻るボタン押下時の処理
     */
    private void btnReturnActionPerformed() {
        // Cleared before the controller closes the dialog, so an earlier settle press is not taken
        // as the outcome.
        isSettle = Boolean.FALSE;
        ctrl.disposeDialog();
    }

    /**
     * 決定ボタン押下時の処理
     */
    private void btnSettleActionPerformed() {
        // Set before ctrl.update runs, so the flag already reads TRUE during the update; whether
        // the dialog then closes is left to the controller.
        isSettle = Boolean.TRUE;
        ctrl.update();
    }

}
