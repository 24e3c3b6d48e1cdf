/*
 * Builds and runs the edit form for one OW0060 detail row: owner company, vessel, asset kind and
 * asset number lookup fields, an asset name, acquisition and begin dates, book value and amount
 * figures, two useful-life/salvage-value panels and two radio-button groups, with take, settle and
 * return buttons above them. Almost all behaviour is handed to the OW0060EditDisplayDialogCtrl
 * passed to the constructor. The buttons call its insert, update or disposeDialog. The lookup
 * fields' verifiers and search buttons call it with the field itself. Only two pieces of logic are
 * local: the isSettle flag, and copying dtGetDate's value into dtExtinguishmentBeginDate.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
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

/**
 * 明細画面(OW0060) 編集ダイアログ
 */
public class OW0060EditDisplayDialog extends TDialog {
    /**
     * Fixed serialization id, so the serialized form of the dialog stays compatible when the class
     * is recompiled with changes.
     */
    private static final long serialVersionUID = -608002987269508452L;

    /**
     * Every button listener, input verifier and search button in this dialog forwards to this
     * object. It is stored before initComponents runs, and the listeners only dereference it when
     * an event fires, so it is set before any callback can use it.
     */
    private OW0060EditDisplayDialogCtrl ctrl;
    
    /**
     * 正常終了:true、中断:falseを保持します。
     */
    boolean isSettle = false;

    TButton btnReturn;
    TButton btnSettle;
    TButton btnTake;
    /**
     * Each group holds two radio buttons, so selection is exclusive within
     * rdoBody/rdoCapitalExpenditures and within rdoContract/rdoSimulation, but independent between
     * the two pairs.
     */
    ButtonGroup btngrpRangeSpecification;
    ButtonGroup btngrpStatus;
    TButtonField ctrlAssetsKind;
    TLabelField ctrlAssetsName;
    TButtonField ctrlAssetsNumber;
    TButtonField ctrlOutline;
    TButtonField ctrlOwnerCompany;
    TButtonField ctrlVesselCode;
    /**
     * Disabled and non-editable. Its value is only written by dtGetDateFocusLost, which copies the
     * acquisition date into it.
     */
    TLabelPopupCalendar dtExtinguishmentBeginDate;
    TLabelPopupCalendar dtGetDate;
    /**
     * Despite the num prefix, this is a plain TLabelField configured as read-only, unlike the
     * numeric rate fields beside it.
     */
    TLabelField numAccountingExtinguishmentMethod;
    TLabelNumericField numAccountingExtinguishmentRate;
    TLabelNumericField numAccountingSalvageValue;
    TLabelNumericField numAccountingUsefulLife;
    TLabelNumericField numBeginningOfYearBookValue;
    TLabelField numExtinguishmentMethod;
    TLabelNumericField numExtinguishmentRate;
    TLabelNumericField numNumAmount;
    TLabelNumericField numSalvageValue;
    TLabelNumericField numUsefulLife;
    TPanel pnlButton;
    TPanel pnlHeader;
    TPanel pnlRangeSpecification;
    TPanel pnlRangeSpecification1;
    TPanel pnlRangeSpecification3;
    TPanel pnlRangeSpecification4;
    TRadioButton rdoBody;
    TRadioButton rdoCapitalExpenditures;
    TRadioButton rdoContract;
    TRadioButton rdoSimulation;

    /**
     * コンストラクター
     * 
     * @param parent
     * @param modal
     * @param ctrl
     * @param strTitleID
     */
    public OW0060EditDisplayDialog(Frame parent, boolean modal, OW0060EditDisplayDialogCtrl ctrl, String strTitleID) {
        // Parent frame and modality go straight to TDialog. Whether the dialog blocks its caller
        // depends on the modal flag given here.
        super(parent, modal);
        this.ctrl = ctrl;

        // All components are created, configured, laid out and packed here first. That way the
        // title message and the base dialog initialisation that follow operate on the finished
        // form.
        initComponents();

        setLangMessageID(strTitleID);

        super.initDialog();
        // Turned off after packing, so the fixed-size panels set in initComponents keep the dialog
        // at its packed size.
        setResizable(false);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Every component is instantiated before any of them is configured or added, so the later
        // layout code can refer to any field regardless of where it appears in the grid.
        btngrpRangeSpecification = new ButtonGroup();
        btngrpStatus = new ButtonGroup();
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnReturn = new TButton();
        btnTake = new TButton();
        pnlHeader = new TPanel();
        pnlRangeSpecification = new TPanel();
        rdoBody = new TRadioButton();
        rdoCapitalExpenditures = new TRadioButton();
        pnlRangeSpecification1 = new TPanel();
        rdoContract = new TRadioButton();
        rdoSimulation = new TRadioButton();
        ctrlOwnerCompany = new TButtonField();
        ctrlVesselCode = new TButtonField();
        ctrlAssetsKind = new TButtonField();
        ctrlAssetsNumber = new TButtonField();
        ctrlAssetsName = new TLabelField();
        dtGetDate = new TLabelPopupCalendar();
        numBeginningOfYearBookValue = new TLabelNumericField();
        numNumAmount = new TLabelNumericField();
        ctrlOutline = new TButtonField();
        pnlRangeSpecification3 = new TPanel();
        numUsefulLife = new TLabelNumericField();
        numExtinguishmentRate = new TLabelNumericField();
        numSalvageValue = new TLabelNumericField();
        numExtinguishmentMethod = new TLabelField();
        pnlRangeSpecification4 = new TPanel();
        numAccountingUsefulLife = new TLabelNumericField();
        numAccountingExtinguishmentRate = new TLabelNumericField();
        numAccountingSalvageValue = new TLabelNumericField();
        numAccountingExtinguishmentMethod = new TLabelField();
        dtExtinguishmentBeginDate = new TLabelPopupCalendar();

        // The content pane holds two children in column 0: the button bar and, below it at gridy
        // 1, the header form.
        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Equal minimum, maximum and preferred sizes pin the button bar at 800 by 35 so
        // GridBagLayout cannot stretch or shrink it.
        pnlButton.setMaximumSize(new Dimension(800, 35));
        pnlButton.setMinimumSize(new Dimension(800, 35));
        pnlButton.setPreferredSize(new Dimension(800, 35));
        // Settle uses F9 as its shortcut and tab number 19. Take and return use F8/18 and F12/20,
        // so tab order runs take, settle, return, matching their left-to-right grid columns 0, 1,
        // 2.
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(19);
        // Each button listener only forwards to a private handler, which sets isSettle and then
        // calls the controller.
        btnSettle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(20);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRetrunActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 4, 40);
        pnlButton.add(btnReturn, gridBagConstraints);

        btnTake.setLangMessageID("C00406");
        btnTake.setShortcutKey(KeyEvent.VK_F8);
        btnTake.setMaximumSize(new Dimension(110, 25));
        btnTake.setMinimumSize(new Dimension(110, 25));
        btnTake.setPreferredSize(new Dimension(110, 25));
        btnTake.setTabControlNo(18);
        btnTake.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTakeActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The large left inset on the first button (column 0) pushes the whole row of three
        // buttons toward the right edge of the bar.
        gridBagConstraints.insets = new Insets(10, 460, 5, 10);
        pnlButton.add(btnTake, gridBagConstraints);

        // No gridy is set, so the default RELATIVE applies. As the first child, the bar lands in
        // the top row, and the header is placed explicitly at gridy 1 below it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        // The header is fixed at 1000 by 320. pack() at the end of this method sizes the dialog
        // from these fixed preferred sizes.
        pnlHeader.setMaximumSize(new Dimension(1000, 320));
        pnlHeader.setMinimumSize(new Dimension(1000, 320));
        pnlHeader.setPreferredSize(new Dimension(1000, 320));
        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));

        // The titled border is created with an empty title string. The panel's visible caption is
        // driven by its message ID rather than by the border text.
        pnlRangeSpecification.setLangMessageID("C01101");
        rdoBody.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRangeSpecification.add(rdoBody);
        // rdoBody starts selected, so the range group always has a selection before the user
        // touches it. rdoContract does the same for the status group.
        rdoBody.setSelected(true);
        rdoBody.setLangMessageID("C00495");
        rdoBody.setMargin(new Insets(0, 0, 0, 0));
        rdoBody.setTabControlNo(1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        pnlRangeSpecification.add(rdoBody, gridBagConstraints);

        rdoCapitalExpenditures.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRangeSpecification.add(rdoCapitalExpenditures);
        rdoCapitalExpenditures.setLangMessageID("C00241");
        rdoCapitalExpenditures.setMargin(new Insets(0, 0, 0, 0));
        rdoCapitalExpenditures.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 10);
        pnlRangeSpecification.add(rdoCapitalExpenditures, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 5);
        pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

        pnlRangeSpecification1.setLayout(new GridBagLayout());

        pnlRangeSpecification1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));

        pnlRangeSpecification1.setLangMessageID("C01472");
        rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpStatus.add(rdoContract);
        rdoContract.setSelected(true);
        rdoContract.setLangMessageID("C01364");
        rdoContract.setMargin(new Insets(0, 0, 0, 0));
        rdoContract.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        pnlRangeSpecification1.add(rdoContract, gridBagConstraints);

        rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpStatus.add(rdoSimulation);
        rdoSimulation.setLangMessageID("C01470");
        rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
        rdoSimulation.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 10);
        pnlRangeSpecification1.add(rdoSimulation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning three columns lets the status group sit beside the range group in row 0 without
        // widening column 1 for the rows below.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 22, 10, 0);
        pnlHeader.add(pnlRangeSpecification1, gridBagConstraints);

        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setLangMessageID("C01436");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeSize(230);
        ctrlOwnerCompany.setTabControlNo(5);
        ctrlOwnerCompany.setImeMode(false);
        ctrlOwnerCompany.setButtonSize(110);
        // Verifier pattern shared by the lookup fields. An unchanged value returns true at once,
        // so tabbing through an untouched field triggers no controller lookup. Otherwise the
        // controller's result becomes the verifier's answer, and per the handler's doc, false
        // means an error was found.
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }

                return ctrlOwnerCompanyFocusLost();
            }
        });

        // The magnifier button beside the field passes the TButtonField itself to the controller,
        // not its text, so the controller works on the component directly.
        ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

        // Vessel code follows the same layout as owner company: 120-wide field, 10-character
        // limit, 230-wide notice area, IME off, tab number 6 and row 2.
        ctrlVesselCode.setFieldSize(120);
        ctrlVesselCode.setLangMessageID("C01480");
        ctrlVesselCode.setMaxLength(10);
        ctrlVesselCode.setNoticeSize(230);
        ctrlVesselCode.setTabControlNo(6);
        ctrlVesselCode.setImeMode(false);
        ctrlVesselCode.setButtonSize(110);
        // As with owner company, unchanged text skips the controller. A changed vessel code is
        // checked by doVesselLostFocus and its result is returned.
        ctrlVesselCode.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {

                if (!ctrlVesselCode.isValueChanged()) {
                    return true;
                }

                return ctrlVesselCodeFocusLost();
            }
        });

        ctrlVesselCode.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVesselCodeActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlVesselCode, gridBagConstraints);

        ctrlAssetsKind.setFieldSize(120);
        ctrlAssetsKind.setLangMessageID("C01103");
        ctrlAssetsKind.setMaxLength(10);
        ctrlAssetsKind.setNoticeSize(230);
        ctrlAssetsKind.setTabControlNo(7);
        ctrlAssetsKind.setImeMode(false);
        ctrlAssetsKind.setButtonSize(110);
        // Asset kind is verified the same way. Its handler calls doAssetKindLostFocus only when
        // the value changed.
        ctrlAssetsKind.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAssetsKind.isValueChanged()) {
                    return true;
                }

                return ctrlAssetKindFocusLost();
            }
        });

        ctrlAssetsKind.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAssetKindActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlAssetsKind, gridBagConstraints);

        ctrlAssetsNumber.setFieldSize(120);
        ctrlAssetsNumber.setLangMessageID("C01105");
        ctrlAssetsNumber.setMaxLength(10);
        // The asset number's notice area is 120 wide rather than 230, and the field spans three
        // columns instead of four, leaving column 3 of rows 4 to 6 free for
        // pnlRangeSpecification4.
        ctrlAssetsNumber.setNoticeSize(120);
        ctrlAssetsNumber.setTabControlNo(8);
        ctrlAssetsNumber.setImeMode(false);
        ctrlAssetsNumber.setButtonSize(110);
        // Asset number lookup: unchanged text returns true without a lookup, and a changed value
        // is checked by doAssetsNumberLostFocus.
        ctrlAssetsNumber.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAssetsNumber.isValueChanged()) {
                    return true;
                }

                return ctrlAssetsNumberFocusLost();
            }
        });

        ctrlAssetsNumber.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAssetsNumberActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlAssetsNumber, gridBagConstraints);

        // The asset name has no button, verifier or numeric format. It is a plain 240-wide text
        // field limited to 40 characters.
        ctrlAssetsName.setLabelSize(110);
        ctrlAssetsName.setLangMessageID("C00927");
        ctrlAssetsName.setMaxLength(40);
        ctrlAssetsName.setTabControlNo(9);
        ctrlAssetsName.setFieldSize(240);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlAssetsName, gridBagConstraints);

        dtGetDate.setLabelSize(86);
        dtGetDate.setLangMessageID("C01138");
        dtGetDate.setTabControlNo(10);
        // Both calendars in this dialog accept only dates from 1900-01-01 through 2099-12-31,
        // built with DateUtil.getDate(year, month, day).
        dtGetDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtGetDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        
        // The same copy runs on focusGained and on focusLost. dtExtinguishmentBeginDate therefore
        // mirrors dtGetDate both when the calendar is entered and when it is left, not just after
        // an edit.
        dtGetDate.getCalendar().addFocusListener(new FocusListener() {
            
            public void focusGained(FocusEvent e) {
                dtGetDateFocusLost();
            }
            
            public void focusLost(FocusEvent e) {
                dtGetDateFocusLost();
            }
        });

        ctrlAssetsNumber.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlAssetsNumber.isValueChanged()) {
                    return true;
                }

                return ctrlAssetsNumberFocusLost();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 24, 5, 0);
        pnlHeader.add(dtGetDate, gridBagConstraints);

        // The pattern groups digits in thousands and allows up to four decimal places. Together
        // with the 17-character limit and positive-only input, this bounds the book value. The
        // same settings are reused for the amount and salvage value fields.
        numBeginningOfYearBookValue.setFieldHAlignment(SwingConstants.LEFT);
        numBeginningOfYearBookValue.setFieldSize(140);
        numBeginningOfYearBookValue.setLabelSize(90);
        numBeginningOfYearBookValue.setLangMessageID("C01040");
        numBeginningOfYearBookValue.setMaxLength(17);
        numBeginningOfYearBookValue.setNumericFormat("#,###,###,###,###.####");
        numBeginningOfYearBookValue.setTabControlNo(11);
        numBeginningOfYearBookValue.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        pnlHeader.add(numBeginningOfYearBookValue, gridBagConstraints);

        // The amount field shares the book value's format and limits. Only its label width (50)
        // and left inset (60) differ, so the two fields line up.
        numNumAmount.setFieldHAlignment(SwingConstants.LEFT);
        numNumAmount.setFieldSize(140);
        numNumAmount.setLabelSize(50);
        numNumAmount.setLangMessageID("C00123");
        numNumAmount.setMaxLength(17);
        numNumAmount.setNumericFormat("#,###,###,###,###.####");
        numNumAmount.setTabControlNo(12);
        numNumAmount.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 60, 5, 0);
        pnlHeader.add(numNumAmount, gridBagConstraints);

        // The outline lookup also has an editable notice text of up to 80 characters, 538 wide to
        // fill the four-column span. Its tab number 17 places it after the accounting fields (13
        // and 14).
        ctrlOutline.setFieldSize(120);
        ctrlOutline.setLangMessageID("C01492");
        ctrlOutline.setMaxLength(10);
        ctrlOutline.setNoticeEditable(true);
        ctrlOutline.setNoticeSize(538);
        ctrlOutline.setTabControlNo(17);
        ctrlOutline.setImeMode(false);
        ctrlOutline.setNoticeMaxLength(80);
        ctrlOutline.setButtonSize(110);
        ctrlOutline.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOutline.isValueChanged()) {
                    return true;
                }

                // Only a changed outline code is sent to doOutLineLostFocus, and that result is
                // returned as the verifier's answer.
                return ctrlOutLineFocusLost();
            }
        });

        ctrlOutline.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOutLineActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 30-pixel bottom inset leaves space below the last header row, inside the fixed
        // 320-high panel.
        gridBagConstraints.insets = new Insets(0, 0, 30, 0);
        pnlHeader.add(ctrlOutline, gridBagConstraints);

        // This panel is a fixed 410 by 70 two-by-two grid: useful life and rate on the first row,
        // salvage value and method on the second.
        pnlRangeSpecification3.setLayout(new GridBagLayout());

        pnlRangeSpecification3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));

        pnlRangeSpecification3.setLangMessageID("C01085");
        pnlRangeSpecification3.setMaximumSize(new Dimension(410, 70));
        pnlRangeSpecification3.setMinimumSize(new Dimension(410, 70));
        pnlRangeSpecification3.setPreferredSize(new Dimension(410, 70));
        // The useful life field is limited to three digits by both its maximum length and its
        // "###" pattern, and is centred, unlike the other numeric fields.
        numUsefulLife.setFieldHAlignment(SwingConstants.CENTER);
        numUsefulLife.setFieldSize(100);
        numUsefulLife.setLabelSize(150);
        numUsefulLife.setLangMessageID("C00350");
        numUsefulLife.setMaxLength(3);
        numUsefulLife.setNumericFormat("###");
        numUsefulLife.setPositiveOnly(true);
        // The verifier calls the useful-life handler and then always returns true, so this field
        // never fails verification here, whatever the controller does. The handler takes no
        // argument.
        numUsefulLife.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                numUsefulLifeFocusLost();
                return true;
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 7);
        pnlRangeSpecification3.add(numUsefulLife, gridBagConstraints);

        // Non-editable but enabled: the rate is shown in normal colours and can be read, but the
        // user cannot type into it. The method and the accounting rate/method fields use the same
        // setup.
        numExtinguishmentRate.setEditable(false);
        numExtinguishmentRate.setEnabled(true);
        numExtinguishmentRate.setFieldHAlignment(SwingConstants.LEFT);
        numExtinguishmentRate.setFieldSize(100);
        numExtinguishmentRate.setLabelSize(50);
        numExtinguishmentRate.setLangMessageID("C01166");
        numExtinguishmentRate.setMaxLength(17);
        numExtinguishmentRate.setNumericFormat("#,###,###,###,###.####");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification3.add(numExtinguishmentRate, gridBagConstraints);

        numSalvageValue.setFieldHAlignment(SwingConstants.LEFT);
        numSalvageValue.setFieldSize(60);
        numSalvageValue.setLabelSize(120);
        numSalvageValue.setLangMessageID("C00198");
        numSalvageValue.setMaxLength(17);
        numSalvageValue.setNumericFormat("#,###,###,###,###.####");
        numSalvageValue.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlRangeSpecification3.add(numSalvageValue, gridBagConstraints);

        numExtinguishmentMethod.setEditable(false);
        numExtinguishmentMethod.setEnabled(true);
        numExtinguishmentMethod.setFieldHAlignment(SwingConstants.LEFT);
        numExtinguishmentMethod.setFieldSize(60);
        numExtinguishmentMethod.setLabelSize(120);
        numExtinguishmentMethod.setLangMessageID("C01165");
        numExtinguishmentMethod.setMaxLength(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlRangeSpecification3.add(numExtinguishmentMethod, gridBagConstraints);

        // Placed in column 3 across rows 7 to 9, this panel sits to the right of the begin date,
        // book value and amount rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeader.add(pnlRangeSpecification3, gridBagConstraints);

        pnlRangeSpecification4.setLayout(new GridBagLayout());

        pnlRangeSpecification4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));

        pnlRangeSpecification4.setLangMessageID("C00050");
        pnlRangeSpecification4.setMaximumSize(new Dimension(450, 70));
        pnlRangeSpecification4.setMinimumSize(new Dimension(450, 70));
        pnlRangeSpecification4.setPreferredSize(new Dimension(450, 70));
        numAccountingUsefulLife.setFieldHAlignment(SwingConstants.LEFT);
        numAccountingUsefulLife.setFieldSize(35);
        numAccountingUsefulLife.setLabelSize(70);
        numAccountingUsefulLife.setLangMessageID("C00350");
        numAccountingUsefulLife.setMaxLength(3);
        numAccountingUsefulLife.setNumericFormat("###");
        numAccountingUsefulLife.setTabControlNo(13);
        numAccountingUsefulLife.setPositiveOnly(true);
        // This verifier calls the same numUsefulLifeFocusLost handler as numUsefulLife, so both
        // useful-life fields trigger one argument-less controller call and always pass
        // verification.
        numAccountingUsefulLife.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                numUsefulLifeFocusLost();
                return true;
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 7);
        pnlRangeSpecification4.add(numAccountingUsefulLife, gridBagConstraints);

        numAccountingExtinguishmentRate.setEditable(false);
        numAccountingExtinguishmentRate.setEnabled(true);
        numAccountingExtinguishmentRate.setFieldHAlignment(SwingConstants.LEFT);
        numAccountingExtinguishmentRate.setFieldSize(135);
        numAccountingExtinguishmentRate.setLabelSize(80);
        numAccountingExtinguishmentRate.setLangMessageID("C01166");
        numAccountingExtinguishmentRate.setMaxLength(17);
        numAccountingExtinguishmentRate.setNumericFormat("#,###,###,###,###.####");
        // Tab number -1 is given to the read-only accounting rate, accounting method and begin
        // date fields, setting them apart from the numbered tab sequence.
        numAccountingExtinguishmentRate.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification4.add(numAccountingExtinguishmentRate, gridBagConstraints);

        numAccountingSalvageValue.setFieldHAlignment(SwingConstants.LEFT);
        numAccountingSalvageValue.setFieldSize(105);
        numAccountingSalvageValue.setLabelSize(70);
        numAccountingSalvageValue.setLangMessageID("C00198");
        numAccountingSalvageValue.setMaxLength(17);
        numAccountingSalvageValue.setNumericFormat("#,###,###,###,###.####");
        numAccountingSalvageValue.setTabControlNo(14);
        numAccountingSalvageValue.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlRangeSpecification4.add(numAccountingSalvageValue, gridBagConstraints);

        numAccountingExtinguishmentMethod.setEditable(false);
        numAccountingExtinguishmentMethod.setEnabled(true);
        numAccountingExtinguishmentMethod.setFieldHAlignment(SwingConstants.LEFT);
        numAccountingExtinguishmentMethod.setFieldSize(135);
        numAccountingExtinguishmentMethod.setLabelSize(80);
        numAccountingExtinguishmentMethod.setLangMessageID("C01165");
        numAccountingExtinguishmentMethod.setMaxLength(17);
        numAccountingExtinguishmentMethod.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlRangeSpecification4.add(numAccountingExtinguishmentMethod, gridBagConstraints);

        // Placed in column 3 across rows 4 to 6, beside asset number, asset name and acquisition
        // date, and anchored east. The narrower asset-number span is what leaves room for it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(pnlRangeSpecification4, gridBagConstraints);

        dtExtinguishmentBeginDate.setLabelHAlignment(SwingConstants.LEFT);
        // The begin date is both non-editable and disabled. The user never edits it; it only shows
        // the value copied from dtGetDate.
        dtExtinguishmentBeginDate.setCalendarType(2);
        dtExtinguishmentBeginDate.setEditable(false);
        dtExtinguishmentBeginDate.setEnabled(false);
        dtExtinguishmentBeginDate.setLabelSize(140);
        dtExtinguishmentBeginDate.setLangMessageID("C01164");
        dtExtinguishmentBeginDate.setTabControlNo(-1);
        dtExtinguishmentBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtExtinguishmentBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        // The negative left inset shifts the begin date 30 pixels left of column 0's edge, so its
        // 140-wide label lines up with the rows around it.
        gridBagConstraints.insets = new Insets(0, -30, 5, 0);
        pnlHeader.add(dtExtinguishmentBeginDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(pnlHeader, gridBagConstraints);

        // pack() sizes the dialog from the children's preferred sizes, which the fixed-size panels
        // set, before the constructor disables resizing.
        pack();
    }

    /**
     * 確定ボタン
     */
    private void btnSettleActionPerformed() {

        // The flag is set before update is called, so it already reads true while the controller's
        // update is running.
        isSettle = true;
        // 更新処理
        ctrl.update();
    }

    /**
     * 閉じるボタン
     */
    private void btnRetrunActionPerformed() {

        // The flag is cleared before the controller closes the dialog, so a close through this
        // button always counts as aborted.
        isSettle = false;
        // 自画面を閉じる
        ctrl.disposeDialog();
    }

    /**
     * 取込ボタン
     */
    private void btnTakeActionPerformed() {
        // Take also clears the flag, then hands off to the controller's insert.
        isSettle = false;
        // 取込処理
        ctrl.insert();
    }
    
    /**
     * @see TDialog#getParentFrame()
     */
    @Override
    public Frame getParentFrame() {
        // Only delegates to TDialog. It adds no behaviour of its own.
        return super.getParentFrame();
    }
    
    /**
     * ＣＯコード フォーカス喪失
     * 
     * @return true:エラーなし、false:エラー発生
     */
    private boolean ctrlOwnerCompanyFocusLost() {

        // Passes the field component itself. The returned boolean becomes the owner-company
        // verifier's result.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * 船NO フォーカス喪失
     * 
     * @return true:エラーなし、false:エラー発生
     */
    private boolean ctrlVesselCodeFocusLost() {

        // Passes the vessel field to the controller and returns its verdict to the verifier.
        return ctrl.doVesselLostFocus(ctrlVesselCode);
    }

    /**
     * 資産番号 フォーカス喪失
     * 
     * @return true:エラーなし、false:エラー発生
     */
    private boolean ctrlAssetsNumberFocusLost() {

        // Passes the asset number field and returns the controller's verdict.
        return ctrl.doAssetsNumberLostFocus(ctrlAssetsNumber);
    }

    /**
     * 資産種類 フォーカス喪失
     * 
     * @return true:エラーなし、false:エラー発生
     */
    private boolean ctrlAssetKindFocusLost() {

        // Passes the asset kind field and returns the controller's verdict.
        return ctrl.doAssetKindLostFocus(ctrlAssetsKind);
    }

    /**
     * 概要 フォーカス喪失
     * 
     * @return true:エラーなし、false:エラー発生
     */
    private boolean ctrlOutLineFocusLost() {

        // Passes the outline field and returns the controller's verdict.
        return ctrl.doOutLineLostFocus(ctrlOutline);
    }

    /**
     * 耐用年数 フォーカス喪失
     */
    private void numUsefulLifeFocusLost() {

        // Shared by both useful-life verifiers. No field is passed, and the controller call's
        // outcome is not returned, so neither verifier can fail.
        ctrl.doNumUsefulLifeFocus();

    }

    /**
     * ＣＯコード虫メガネボタン
     */
    private void btnOwnerCompanyActionPerformed() {

        // The search buttons call the controller with their own field, so any value chosen from a
        // search can be applied to that component.
        ctrl.doBtnOwnerCompanyClick(ctrlOwnerCompany);

    }

    /**
     * 船虫メガネボタン
     */
    private void btnVesselCodeActionPerformed() {

        // The vessel search hands over ctrlVesselCode.
        ctrl.doBtnVesselActionClick(ctrlVesselCode);

    }

    /**
     * 資産番号虫メガネボタン
     */
    private void btnAssetsNumberActionPerformed() {

        // The asset number search hands over ctrlAssetsNumber.
        ctrl.doBtnAssetsNumberActionClick(ctrlAssetsNumber);

    }

    /**
     * 資産種別虫メガネボタン
     */
    private void btnAssetKindActionPerformed() {

        // The asset kind search hands over ctrlAssetsKind.
        ctrl.doBtnAssetKindActionClick(ctrlAssetsKind);

    }

    /**
     * 概要虫メガネボタン
     */
    private void btnOutLineActionPerformed() {

        // The outline search hands over ctrlOutline, including its editable notice text.
        ctrl.doBtnOutLineActionClick(ctrlOutline);

    }

    /**
     * 取得日フォーカス喪失
     */
    private void dtGetDateFocusLost() {
        // 償却開始日 = 取得日
        dtExtinguishmentBeginDate.setValue(dtGetDate.getValue());
    }
}
