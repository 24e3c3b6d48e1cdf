/*
 * Builds a fixed-size dialog for editing one loan and sends user actions to a controller object
 * passed into the constructor. The constructor first lays out five stacked rows of panels: the
 * action buttons; read-only header fields with the status and lender panels; a row of detail
 * buttons; the loan amount, date, currency and option controls; and a drawdown table. It then
 * loads localized labels, fills the currency combo and assigns the F9 and F12 shortcuts. The
 * dialog holds no loan logic of its own. Button clicks, the balloon checkbox, the currency combo
 * and drawdown cell edits each make one controller call. The controller field must be set before
 * any component is built, because the table and combo setup ask it for localized words.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Extends TDialog. Its initDialog is called last in the constructor, once all components, labels
 * and shortcuts exist.
 */
public class OW0050LoanEditDisplayDialog extends TDialog {

    /** コントローラ。 */
    public jp.co.zaltefen.trans.owner.ui.OW0050LoanEditDisplayDialogCtrl ctrlLoan;

    /**
     * Keeps the senior and junior rank radio buttons mutually exclusive; senior starts selected.
     */
    javax.swing.ButtonGroup btngrpRank;

    /**
     * Keeps the contract and simulation status radio buttons mutually exclusive; contract starts
     * selected.
     */
    javax.swing.ButtonGroup btngrpStatus;

    TButton btnCurOption;

    TButton btnFee;

    /**
     * Created disabled, with no listener and no tab number, so clicking it never reaches the
     * controller.
     */
    TButton btnLoan;

    TButton btnMemo;

    TButton btnRepayment;

    /**
     * Bound to F12. It clears isSettle and asks the controller to dispose the dialog.
     */
    TButton btnReturn;

    TButton btnSchedule;

    /**
     * Bound to F9. It sets isSettle and asks the controller to update.
     */
    TButton btnSettle;

    /**
     * Each action event on this checkbox, checking or unchecking, is forwarded to the controller
     * through clickBalloon.
     */
    TCheckBox chkBalloon;

    TCheckBox chkLease;

    /**
     * The agent, arranger, loan number, owner company, purpose and vessel label fields are all
     * made non-editable in initComponents, so this dialog displays them but never takes typed
     * input for them.
     */
    TLabelField ctrlAgent;

    TLabelField ctrlArranger;

    /**
     * Its combo gets two entries in initOther. Each action event on the combo calls
     * doComboBoxctrlCurAction on the controller.
     */
    TLabelComboBox ctrlCur;

    TLabelField ctrlLoanNo;

    TLabelField ctrlOwnerCompany;

    TLabelField ctrlPurpose;

    TLabelField ctrlVessel;

    /**
     * Both popup calendars get the same fixed minimum and maximum dates, built with
     * DateUtil.getDate in initComponents.
     */
    TLabelPopupCalendar dtDateOfLA;

    TLabelPopupCalendar dtLoanDate;

    /**
     * Accepts positive values only, with a maximum length of 14. It sits in the top row of
     * pnlLoan.
     */
    TLabelNumericField numLoanAmount;

    /**
     * Content-pane row 0, holding only the settle and return buttons.
     */
    TPanel pnlButton;

    /**
     * Content-pane row 2, holding the six detail buttons side by side.
     */
    TPanel pnlDetail;

    /**
     * Content-pane row 3. pnlLoan fills its column 0, and the rank panel, lease, balloon and LA
     * date controls fill its column 1.
     */
    TPanel pnlDetail1;

    TPanel pnlDrwadowns;

    TPanel pnlFooter;

    /**
     * Content-pane row 1. Code and name fields sit in columns 0 and 1, and the status and lender
     * panels sit in column 2.
     */
    TPanel pnlHeader;

    TPanel pnlLenders;

    /**
     * Titled box that stacks the amount, date and currency controls in rows 0, 1 and 2.
     */
    TPanel pnlLoan;

    TPanel pnlRank;

    TPanel pnlStatus;

    TRadioButton rdoContract;

    TRadioButton rdoJunior;

    TRadioButton rdoSenior;

    TRadioButton rdoSimulation;

    /**
     * Seven-column drawdown table. Column 0 is hidden, columns 2 and 3 get editable styles, and
     * columns 1, 4, 5 and 6 get read-only ones. Cell edits are reported to the controller both
     * before and after.
     */
    TTable ssDrawdown;

    /**
     * A panel, not a table, that wraps ssDrawdown in a titled border. It is content-pane row 4 and
     * the only row given fill and weight.
     */
    TPanel ssDrwadowns;

    /**
     * Two-column lender table backed by a plain JCVectorDataSource, unlike the drawdown table's
     * JCEditableVectorDataSource. Its column 1 is right-aligned.
     */
    TTable ssLenders;

    /**
     * The agent, owner company, purpose and vessel name fields sit beside their code fields in
     * column 1, each 135 wide and non-editable.
     */
    TTextField txtAgentName;

    TTextField txtOwnerCompanyName;

    TTextField txtPurpose;

    TTextField txtVesselName;

    /**
     * Creates new form OW0050LoanEditDisplayDialog
     * 
     * @param parent
     * @param modal
     * @param ctrlLoan
     */
    public OW0050LoanEditDisplayDialog(Dialog parent, boolean modal, OW0050LoanEditDisplayDialogCtrl ctrlLoan) {
        super(parent, modal);
        // Must be assigned before initComponents runs, because initTable (called from it) and
        // initOther both call ctrlLoan.getWord. Swapping these steps would throw a
        // NullPointerException during construction.
        this.ctrlLoan = ctrlLoan;

        initComponents();
        // Runs after initComponents, which already set the ID C00977 on the dialog, so this call
        // comes second.
        setLangMessageID("C01998");

        // Depends on ctrlCur, which initComponents creates, so it must follow that call.
        initOther();

        // ショートカットキー設定
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnReturn.setShortcutKey(KeyEvent.VK_F12);

        // Every row panel sets equal minimum, preferred and maximum sizes, and pack has already
        // sized the window to them. Turning resizing off keeps that layout fixed.
        setResizable(false);

        // Called last, once components, labels, combo entries and shortcut keys are all in place.
        super.initDialog();
    }

    /**
     * その他初期化
     */
    protected void initOther() {
        // Replaces the combo model with two entries: the word for C01334, then the word looked up
        // with the yen sign as its key. DefaultComboBoxModel selects the first array element, so
        // entry 0 is the initial choice.
        ctrlCur.getComboBox().setModel(
                new DefaultComboBoxModel<String>(
                    new String[] { ctrlLoan.getWord("C01334"), ctrlLoan.getWord(Character.toString('\u00A5')) }));
    }

    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    protected static final long serialVersionUID = -3425356597300046007L;

    /** 円記号 */
    protected static final String strJpy = Character.toString('\u00A5');

    /**
     * Package-private flag, false by default. The settle handler sets it to true and the return
     * handler sets it to false, each before the matching controller call, so the flag already
     * holds the new value while that call runs.
     */
    boolean isSettle = false;

    /**
     * Data source for ssDrawdown, created in initTable with seven columns and no rows.
     */
    protected JCVectorDataSource ssDrawdownds;

    /**
     * Data source for ssLenders, created in initTable with two columns and no rows.
     */
    protected JCVectorDataSource ssLendersds;

    protected JCVectorDataSource ds;

    /**
     * init table
     */
    protected void initTable() {
        // Lender column titles given as message IDs, one per data column.
        String[] clabelssLenders = { "C01416", "C01332" };

        // 円表示の列見出し
        String yenPayment = ctrlLoan.getWord("C01440") + "(" + strJpy + ")";
        // Seven titles for the seven drawdown data columns. The first two IDs are the same, and
        // column 0 is hidden further down. The last entry is already-resolved text: the word for
        // C01440 followed by the yen sign in parentheses.
        String[] clabelssDrawdownds = { "C01388", "C01388", "C01420", "C00652", "C01924", "C01925", yenPayment };

        // spreadsheet
        ssLenders.setColumnTitleMessageID(clabelssLenders);
        ssDrawdown.setColumnTitleMessageID(clabelssDrawdownds);

        // Editor used only by drawdown column 3. It is right-aligned, and its
        // TNumericPlainDocument is set to accept positive values only.
        JCStringCellEditor editorInterest = new JCStringCellEditor();
        editorInterest.setHorizontalAlignment(JLabel.RIGHT);
        TNumericPlainDocument document = new TNumericPlainDocument(editorInterest, 20);
        document.setPositiveOnly(true);
        editorInterest.setDocument(document);

        // スタイル
        CellStyleModel stDefault = ssDrawdown.getDefaultCellStyle();
        // The editable styles copy the table's default style, so only alignment, editability and,
        // for column 3, the cell editor differ from it.
        CellStyleModel stEditTrueCenter = new JCCellStyle(stDefault);
        stEditTrueCenter.setEditable(true);
        stEditTrueCenter.setHorizontalAlignment(JLabel.CENTER);

        CellStyleModel stEditTrueRight = new JCCellStyle(stDefault);
        stEditTrueRight.setEditable(true);
        stEditTrueRight.setHorizontalAlignment(JLabel.RIGHT);
        stEditTrueRight.setCellEditor(editorInterest);

        // Column 2 becomes editable and centred. Column 3 becomes editable, right-aligned and
        // edited through editorInterest. Every setCellStyle call in this method passes the same
        // -997 row argument.
        ssDrawdown.setCellStyle(-997, 2, stEditTrueCenter);
        ssDrawdown.setCellStyle(-997, 3, stEditTrueRight);

        // Lenders列
        CellStyleModel stLEFT = new JCCellStyle(ssLenders.getCellStyle(0, 7));
        stLEFT.setHorizontalAlignment(JLabel.RIGHT);
        ssLenders.setCellStyle(-997, 1, stLEFT);

        // The three read-only styles below all copy column 6's style before column 6 itself is
        // reassigned further down. Each copy therefore starts from column 6's original style;
        // moving these copies after that assignment would change their base.
        CellStyleModel stEditFalse = new JCCellStyle(ssDrawdown.getCellStyle(0, 6));
        stEditFalse.setHorizontalAlignment(JLabel.LEFT);
        stEditFalse.setEditable(false);
        // Column 1 is left-aligned and not editable.
        ssDrawdown.setCellStyle(-997, 1, stEditFalse);

        CellStyleModel stCenter = new JCCellStyle(ssDrawdown.getCellStyle(0, 6));
        stCenter.setHorizontalAlignment(JLabel.CENTER);
        stCenter.setEditable(false);
        // Column 4 is centred and not editable.
        ssDrawdown.setCellStyle(-997, 4, stCenter);

        CellStyleModel stRight = new JCCellStyle(ssDrawdown.getCellStyle(0, 6));
        stRight.setHorizontalAlignment(JLabel.RIGHT);
        stRight.setEditable(false);
        // Columns 5 and 6 share this one right-aligned read-only style object, so any later change
        // to stRight affects both columns.
        ssDrawdown.setCellStyle(-997, 5, stRight);
        ssDrawdown.setCellStyle(-997, 6, stRight);

        // Drawdown
        ssDrawdown.setColumnHidden(0, true);

        // データソース生成
        ssDrawdownds = new JCEditableVectorDataSource();
        // Seven columns to match the seven titles. The table starts with no rows.
        ssDrawdownds.setNumColumns(7);
        ssDrawdownds.setNumRows(0);
        ssLendersds = new JCVectorDataSource();
        // Two columns to match the two lender titles. This table also starts with no rows.
        ssLendersds.setNumColumns(2);
        ssLendersds.setNumRows(0);
        // Width values passed, one per column, to initSpreadSheet together with the titles.
        int[] ssLenderscolumnWidths = { 14, 7 };
        int[] ssDrawdowndscolumnWidths = { 6, 8, 9, 10, 9, 10, 10, 10 };
        // Titles and widths are applied first, and the data sources are attached only afterwards.
        ssLenders.initSpreadSheet(clabelssLenders, ssLenderscolumnWidths);
        ssDrawdown.initSpreadSheet(clabelssDrawdownds, ssDrawdowndscolumnWidths);
        ssDrawdown.setDataSource(ssDrawdownds);
        ssLenders.setDataSource(ssLendersds);
    }

    /**
     * 部品初期化
     */
    protected void initComponents() {
        // All components are created before any of them is configured or placed. The balloon
        // checkbox listener is the one exception, registered immediately after creation.
        btngrpStatus = new javax.swing.ButtonGroup();
        btngrpRank = new javax.swing.ButtonGroup();
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlHeader = new TPanel();
        ctrlLoanNo = new TLabelField();
        pnlStatus = new TPanel();
        rdoContract = new TRadioButton();
        rdoSimulation = new TRadioButton();
        ctrlArranger = new TLabelField();
        pnlLenders = new TPanel();
        ssLenders = new TTable();
        ctrlOwnerCompany = new TLabelField();
        txtOwnerCompanyName = new TTextField();
        ctrlVessel = new TLabelField();
        txtVesselName = new TTextField();
        ctrlAgent = new TLabelField();
        txtAgentName = new jp.co.zaltefen.trans.common.gui.TTextField();
        ctrlPurpose = new TLabelField();
        txtPurpose = new jp.co.zaltefen.trans.common.gui.TTextField();
        pnlDetail = new TPanel();
        btnLoan = new jp.co.zaltefen.trans.common.gui.TButton();
        btnRepayment = new jp.co.zaltefen.trans.common.gui.TButton();
        btnCurOption = new jp.co.zaltefen.trans.common.gui.TButton();
        btnMemo = new jp.co.zaltefen.trans.common.gui.TButton();
        btnFee = new jp.co.zaltefen.trans.common.gui.TButton();
        btnSchedule = new jp.co.zaltefen.trans.common.gui.TButton();
        pnlFooter = new TPanel();
        pnlLoan = new jp.co.zaltefen.trans.common.gui.TPanel();
        pnlDetail1 = new TPanel();
        dtLoanDate = new TLabelPopupCalendar();
        ctrlCur = new TLabelComboBox();
        numLoanAmount = new TLabelNumericField();
        pnlRank = new TPanel();
        rdoSenior = new TRadioButton();
        rdoJunior = new TRadioButton();
        chkLease = new jp.co.zaltefen.trans.common.gui.TCheckBox();
        chkBalloon = new jp.co.zaltefen.trans.common.gui.TCheckBox();
        // Routes the checkbox event through clickBalloon, not straight to the controller, so a
        // subclass can override the handler.
        chkBalloon.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                clickBalloon();
            }
        });

        dtDateOfLA = new TLabelPopupCalendar();
        pnlDrwadowns = new TPanel();
        ssDrwadowns = new TPanel();
        ssDrawdown = new TTable();

        // The content pane is a one-column GridBagLayout. The five row panels are placed at gridy
        // 0 through 4.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setLangMessageID("C00977");
        pnlButton.setLayout(new java.awt.GridBagLayout());

        // Minimum, preferred and maximum are all 780x55, so the layout can neither shrink nor
        // stretch this row.
        pnlButton.setMaximumSize(new java.awt.Dimension(780, 55));
        pnlButton.setMinimumSize(new java.awt.Dimension(780, 55));
        pnlButton.setPreferredSize(new java.awt.Dimension(780, 55));
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run from 1 (loan number) to 29. Settle and return are last, at 28 and 29.
        btnSettle.setTabControlNo(28);
        btnSettle.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A left inset of 483 pushes both buttons toward the right of the 780-wide row: 483 + 110
        // + 10 + 110 = 713 pixels used.
        gridBagConstraints.insets = new java.awt.Insets(6, 483, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(29);
        btnReturn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new java.awt.GridBagLayout());

        pnlHeader.setMaximumSize(new java.awt.Dimension(780, 165));
        pnlHeader.setMinimumSize(new java.awt.Dimension(780, 165));
        pnlHeader.setPreferredSize(new java.awt.Dimension(780, 165));
        // Read-only but left enabled, the same pattern used by every header field.
        ctrlLoanNo.setEditable(false);
        ctrlLoanNo.setEnabled(true);
        ctrlLoanNo.setFieldSize(75);
        ctrlLoanNo.setLabelSize(80);
        ctrlLoanNo.setLangMessageID("C00923");
        ctrlLoanNo.setMaxLength(10);
        ctrlLoanNo.setTabControlNo(1);
        ctrlLoanNo.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spans two columns so it lines up over the code and name columns below.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 30, 5, 0);
        pnlHeader.add(ctrlLoanNo, gridBagConstraints);

        pnlStatus.setLayout(new java.awt.GridBagLayout());

        pnlStatus.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(),
                ""));

        pnlStatus.setLangMessageID("C01472");
        pnlStatus.setMaximumSize(new Dimension(200, 45));
        pnlStatus.setMinimumSize(new Dimension(200, 45));
        pnlStatus.setPreferredSize(new Dimension(200, 45));
        rdoContract.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpStatus.add(rdoContract);
        // Contract is the initial status choice.
        rdoContract.setSelected(true);
        rdoContract.setLangMessageID("C01364");
        rdoContract.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoContract.setTabControlNo(11);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
        pnlStatus.add(rdoContract, gridBagConstraints);

        rdoSimulation.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpStatus.add(rdoSimulation);
        rdoSimulation.setLangMessageID("C01470");
        rdoSimulation.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoSimulation.setTabControlNo(12);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlStatus.add(rdoSimulation, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // The status panel covers column 2, rows 0 and 1. The lender panel covers rows 2 to 5 of
        // the same column, beside the header fields.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 46, 0, 0);
        pnlHeader.add(pnlStatus, gridBagConstraints);

        ctrlArranger.setEditable(false);
        ctrlArranger.setEnabled(true);
        ctrlArranger.setFieldSize(255);
        ctrlArranger.setLabelSize(85);
        ctrlArranger.setLangMessageID("C01348");
        ctrlArranger.setMaxLength(40);
        ctrlArranger.setTabControlNo(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 5 is the last header row; the arranger field spans columns 0 and 1.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 0);
        pnlHeader.add(ctrlArranger, gridBagConstraints);

        // Holds only ssLenders, laid out along the X axis inside a titled border.
        pnlLenders.setLayout(new javax.swing.BoxLayout(pnlLenders, javax.swing.BoxLayout.X_AXIS));

        pnlLenders.setBorder(javax.swing.BorderFactory
            .createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
        pnlLenders.setLangMessageID("C01417");
        pnlLenders.setMaximumSize(new Dimension(340, 100));
        pnlLenders.setMinimumSize(new Dimension(340, 100));
        pnlLenders.setPreferredSize(new Dimension(340, 100));
        ssLenders.setTabControlNo(13);
        pnlLenders.add(ssLenders);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 46, 0, 0);
        pnlHeader.add(pnlLenders, gridBagConstraints);

        // The owner company code field (75 wide, label 110) goes in row 1 with its name field in
        // column 1. The vessel, agent and purpose pairs follow the same pattern in rows 2, 3 and
        // 4.
        ctrlOwnerCompany.setEditable(false);
        ctrlOwnerCompany.setEnabled(true);
        ctrlOwnerCompany.setFieldSize(75);
        ctrlOwnerCompany.setLabelSize(110);
        ctrlOwnerCompany.setLangMessageID("C00827");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setTabControlNo(2);
        ctrlOwnerCompany.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

        txtOwnerCompanyName.setEnabled(true);
        txtOwnerCompanyName.setEditable(false);
        txtOwnerCompanyName.setPreferredSize(new java.awt.Dimension(135, 20));
        txtOwnerCompanyName.setTabControlNo(3);
        txtOwnerCompanyName.setMaxLength(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(txtOwnerCompanyName, gridBagConstraints);

        ctrlVessel.setEditable(false);
        ctrlVessel.setEnabled(true);
        ctrlVessel.setFieldSize(75);
        ctrlVessel.setLabelSize(110);
        ctrlVessel.setLangMessageID("C00922");
        ctrlVessel.setMaxLength(10);
        ctrlVessel.setTabControlNo(4);
        ctrlVessel.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlVessel, gridBagConstraints);

        txtVesselName.setEditable(false);
        txtVesselName.setEnabled(true);
        txtVesselName.setPreferredSize(new java.awt.Dimension(135, 20));
        txtVesselName.setTabControlNo(5);
        txtVesselName.setMaxLength(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(txtVesselName, gridBagConstraints);

        ctrlAgent.setEditable(false);
        ctrlAgent.setEnabled(true);
        ctrlAgent.setFieldSize(75);
        ctrlAgent.setLabelSize(110);
        ctrlAgent.setLangMessageID("C00931");
        ctrlAgent.setMaxLength(10);
        ctrlAgent.setTabControlNo(6);
        ctrlAgent.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlAgent, gridBagConstraints);

        txtAgentName.setEditable(false);
        txtAgentName.setEnabled(true);
        txtAgentName.setPreferredSize(new java.awt.Dimension(135, 20));
        txtAgentName.setTabControlNo(7);
        txtAgentName.setMaxLength(40);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlHeader.add(txtAgentName, gridBagConstraints);

        ctrlPurpose.setEditable(false);
        ctrlPurpose.setEnabled(true);
        ctrlPurpose.setFieldSize(75);
        ctrlPurpose.setLabelSize(110);
        ctrlPurpose.setLangMessageID("C01491");
        // The purpose code accepts at most 3 characters, against 10 for the other code fields.
        ctrlPurpose.setMaxLength(3);
        ctrlPurpose.setTabControlNo(8);
        ctrlPurpose.setImeMode(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        pnlHeader.add(ctrlPurpose, gridBagConstraints);

        txtPurpose.setEditable(false);
        txtPurpose.setEnabled(true);
        txtPurpose.setPreferredSize(new java.awt.Dimension(135, 20));
        txtPurpose.setTabControlNo(9);
        txtPurpose.setMaxLength(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        pnlHeader.add(txtPurpose, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(pnlHeader, gridBagConstraints);

        pnlDetail.setLayout(new java.awt.GridBagLayout());

        pnlDetail.setMaximumSize(new java.awt.Dimension(780, 25));
        pnlDetail.setMinimumSize(new java.awt.Dimension(780, 25));
        pnlDetail.setPreferredSize(new java.awt.Dimension(780, 25));
        // Disabled and given no listener, unlike the five buttons that follow it in the same row.
        btnLoan.setEnabled(false);
        btnLoan.setLangMessageID("C01419");
        btnLoan.setMaximumSize(new java.awt.Dimension(85, 20));
        btnLoan.setMinimumSize(new java.awt.Dimension(85, 20));
        btnLoan.setPreferredSize(new java.awt.Dimension(85, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A left inset of 92 offsets the whole row of six detail buttons.
        gridBagConstraints.insets = new java.awt.Insets(10, 92, 5, 10);
        pnlDetail.add(btnLoan, gridBagConstraints);

        btnRepayment.setLangMessageID("C01460");
        btnRepayment.setMaximumSize(new java.awt.Dimension(143, 20));
        btnRepayment.setMinimumSize(new java.awt.Dimension(143, 20));
        btnRepayment.setPreferredSize(new java.awt.Dimension(143, 20));
        btnRepayment.setTabControlNo(14);
        // Each of the five active detail buttons forwards to one controller insert method through
        // a protected handler defined at the end of this class.
        btnRepayment.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRepaymentActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
        pnlDetail.add(btnRepayment, gridBagConstraints);

        btnCurOption.setLangMessageID("C01373");
        btnCurOption.setMaximumSize(new java.awt.Dimension(133, 20));
        btnCurOption.setMinimumSize(new java.awt.Dimension(133, 20));
        btnCurOption.setPreferredSize(new java.awt.Dimension(133, 20));
        btnCurOption.setTabControlNo(15);
        btnCurOption.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCurOptionActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
        pnlDetail.add(btnCurOption, gridBagConstraints);

        btnMemo.setLangMessageID("C01425");
        btnMemo.setMaximumSize(new java.awt.Dimension(85, 20));
        btnMemo.setMinimumSize(new java.awt.Dimension(85, 20));
        btnMemo.setPreferredSize(new java.awt.Dimension(85, 20));
        btnMemo.setTabControlNo(16);
        btnMemo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMemoActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
        pnlDetail.add(btnMemo, gridBagConstraints);

        btnFee.setLangMessageID("C01391");
        btnFee.setMaximumSize(new java.awt.Dimension(85, 20));
        btnFee.setMinimumSize(new java.awt.Dimension(85, 20));
        btnFee.setPreferredSize(new java.awt.Dimension(85, 20));
        btnFee.setTabControlNo(17);
        btnFee.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFeeActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
        pnlDetail.add(btnFee, gridBagConstraints);

        btnSchedule.setLangMessageID("C01462");
        btnSchedule.setMaximumSize(new java.awt.Dimension(90, 20));
        btnSchedule.setMinimumSize(new java.awt.Dimension(90, 20));
        btnSchedule.setPreferredSize(new java.awt.Dimension(90, 20));
        btnSchedule.setTabControlNo(18);
        btnSchedule.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnScheduleActionPerformed();
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
        pnlDetail.add(btnSchedule, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        getContentPane().add(pnlDetail, gridBagConstraints);

        pnlFooter.setLayout(new java.awt.GridBagLayout());

        pnlFooter.setMaximumSize(new java.awt.Dimension(780, 385));
        pnlFooter.setMinimumSize(new java.awt.Dimension(780, 385));
        pnlFooter.setPreferredSize(new java.awt.Dimension(780, 385));
        pnlDetail1.setLayout(new java.awt.GridBagLayout());

        pnlDetail1.setMaximumSize(new java.awt.Dimension(410, 115));
        pnlDetail1.setMinimumSize(new java.awt.Dimension(410, 115));
        pnlDetail1.setPreferredSize(new java.awt.Dimension(410, 115));
        pnlLoan.setLayout(new java.awt.GridBagLayout());

        pnlLoan.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(),
                ""));

        pnlLoan.setLangMessageID("C01419");
        pnlLoan.setMaximumSize(new java.awt.Dimension(245, 105));
        pnlLoan.setMinimumSize(new java.awt.Dimension(245, 105));
        pnlLoan.setPreferredSize(new java.awt.Dimension(245, 105));
        dtLoanDate.setLabelSize(80);
        dtLoanDate.setLabelHAlignment(SwingConstants.LEFT);
        dtLoanDate.setLangMessageID("C01420");
        dtLoanDate.setTabControlNo(20);
        // The amount field takes row 0 of pnlLoan, so the date field occupies row 1 here.
        dtLoanDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtLoanDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlLoan.add(dtLoanDate, gridBagConstraints);

        // Narrow combo, 40 wide, for the two currency entries set in initOther.
        ctrlCur.setComboSize(40);
        ctrlCur.setLabelHAlignment(SwingConstants.LEFT);
        ctrlCur.setLabelSize(80);
        ctrlCur.setLangMessageID("C01372");
        ctrlCur.setTabControlNo(21);
        // Registered here, before initOther replaces the combo's model, so the listener is
        // attached to the combo itself and not to a particular model.
        ctrlCur.getComboBox().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                ctrlLoan.doComboBoxctrlCurAction();
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 29);
        pnlLoan.add(ctrlCur, gridBagConstraints);

        numLoanAmount.setFieldHAlignment(SwingConstants.LEFT);
        numLoanAmount.setFieldSize(130);
        numLoanAmount.setLabelHAlignment(SwingConstants.LEFT);
        numLoanAmount.setLabelSize(80);
        numLoanAmount.setLangMessageID("C00652");
        numLoanAmount.setMaxLength(14);
        numLoanAmount.setTabControlNo(19);
        numLoanAmount.setPositiveOnly(true);
        // This field takes the top row of pnlLoan, above the date and currency rows. Its tab
        // number 19 comes before the date field's 20 even though it is added after it.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        pnlLoan.add(numLoanAmount, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // pnlLoan spans rows 0 to 3 of column 0, opposite the four column-1 items: the rank panel,
        // lease, balloon and LA date.
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        pnlDetail1.add(pnlLoan, gridBagConstraints);

        pnlRank.setLayout(new java.awt.GridBagLayout());

        pnlRank.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder()));
        pnlRank.setMaximumSize(new java.awt.Dimension(145, 35));
        pnlRank.setMinimumSize(new java.awt.Dimension(145, 35));
        pnlRank.setPreferredSize(new java.awt.Dimension(145, 35));
        rdoSenior.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRank.add(rdoSenior);
        // Senior is the initial rank choice.
        rdoSenior.setSelected(true);
        rdoSenior.setLangMessageID("C01466");
        rdoSenior.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoSenior.setTabControlNo(22);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        pnlRank.add(rdoSenior, gridBagConstraints);

        rdoJunior.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRank.add(rdoJunior);
        rdoJunior.setLangMessageID("C01409");
        rdoJunior.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoJunior.setTabControlNo(23);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlRank.add(rdoJunior, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Column-1 items anchor to the south-west with a left inset of 10, keeping them aligned to
        // the same left edge.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(7, 10, 0, 0);
        pnlDetail1.add(pnlRank, gridBagConstraints);

        chkLease.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLease.setLangMessageID("C01415");
        chkLease.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkLease.setTabControlNo(24);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlDetail1.add(chkLease, gridBagConstraints);

        chkBalloon.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkBalloon.setLangMessageID("C00961");
        chkBalloon.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkBalloon.setTabControlNo(25);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlDetail1.add(chkBalloon, gridBagConstraints);

        // The label is 75 wide here, against 80 for the controls inside pnlLoan.
        dtDateOfLA.setLabelSize(75);
        dtDateOfLA.setLangMessageID("C01376");
        dtDateOfLA.setTabControlNo(26);
        dtDateOfLA.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtDateOfLA.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        pnlDetail1.add(dtDateOfLA, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(pnlDetail1, gridBagConstraints);

        ssDrwadowns.setLayout(new javax.swing.BoxLayout(ssDrwadowns, javax.swing.BoxLayout.X_AXIS));

        ssDrwadowns.setBorder(javax.swing.BorderFactory
            .createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
        ssDrwadowns.setLangMessageID("C01386");
        ssDrwadowns.setMaximumSize(new java.awt.Dimension(770, 240));
        ssDrwadowns.setMinimumSize(new java.awt.Dimension(770, 240));
        ssDrwadowns.setPreferredSize(new java.awt.Dimension(770, 240));
        ssDrawdown.setTabControlNo(27);
        ssDrwadowns.add(ssDrawdown);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Only this row gets fill BOTH and nonzero weights, so any spare space in the content pane
        // goes to the drawdown panel.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        getContentPane().add(ssDrwadowns, gridBagConstraints);

        // Both edit events are passed to the controller exactly as received. Any checking or
        // recalculation on cell edits happens there, not in this dialog.
        ssDrawdown.addEditCellListener(new JCEditCellAdapter() {

            public void beforeEditCell(JCEditCellEvent evt) {
                ctrlLoan.doLiveTable1BeforeEditCell(evt);
            }

            public void afterEditCell(JCEditCellEvent evt) {
                ctrlLoan.doLiveTable1AfterEditCell(evt);
            }
        });
        // Runs only after ssDrawdown and ssLenders are created and placed, and before pack.
        initTable();
        // Sizes the dialog from the fixed preferred sizes set on each row panel.
        pack();
    }

    /**
     * Clears isSettle, then leaves closing the dialog to the controller instead of disposing it
     * here.
     */
    protected void btnReturnActionPerformed() {
        isSettle = false;
        ctrlLoan.disposeDialog();
    }

    /**
     * Sets isSettle before calling update, so the flag is already true while update runs.
     */
    protected void btnSettleActionPerformed() {
        isSettle = true;
        ctrlLoan.update();
    }

    /**
     * The memo, repayment, currency option, fee and schedule handlers each make exactly one
     * controller call and change nothing else in the dialog.
     */
    protected void btnMemoActionPerformed() {
        ctrlLoan.insertMemo();

    }

    protected void btnRepaymentActionPerformed() {
        ctrlLoan.insertRepayment();

    }

    protected void btnCurOptionActionPerformed() {
        ctrlLoan.insertCurOption();

    }

    protected void btnFeeActionPerformed() {
        ctrlLoan.insertFee();
    }

    /**
     * Called for every action on chkBalloon, whether it became checked or unchecked. It passes no
     * state; it only notifies the controller.
     */
    protected void clickBalloon() {
        ctrlLoan.clickBalloon();
    }

    /**
     * Called from the schedule button's listener. It delegates to the controller's insertSchedule.
     */
    protected void btnScheduleActionPerformed() {
        ctrlLoan.insertSchedule();
    }

}
