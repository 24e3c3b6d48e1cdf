/*
 * Builds the loans payable master screen from three stacked parts: a bar of six action buttons, a
 * range filter, and a results table. The range filter has begin and end inputs for loan number,
 * owner company, vessel, agent and purpose. Each button click, lookup-button click and
 * changed-value check on the eight code fields is passed to the OW0050LoansPayableMasterPanelCtrl
 * given to the constructor, which does the actual work. The panel itself only holds the widgets
 * and the table's JCVectorDataSource. The constructor must run initComponents, which ends in
 * initTable, before it assigns the F1–F6 shortcuts and calls the superclass initPanel.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 借入金台帳のメインパネル
 */
public class OW0050LoansPayableMasterPanel extends TPanelBusiness {

    protected static final long serialVersionUID = 6975912347695662983L;

    /** 入力コントローラ */
    protected OW0050LoansPayableMasterPanelCtrl ctrlLoans;

    /** JCVectorDataSource */
    protected JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * These widget fields have package access and stay null until initComponents creates them, so
     * nothing may touch them earlier.
     */
    TButton btnCopy;

    TButton btnDelete;

    TButton btnEdit;

    TButton btnListOutput;

    TButton btnNew;

    TButton btnSearch;

    /**
     * Begin and end fields work in pairs. In pnlRangeSpecification the begin fields sit in grid
     * column 1 and the end fields in column 3, using rows 0 to 4 in the order loan number, owner
     * company, vessel, agent, purpose.
     */
    TButtonField ctrlBeginAgent;

    /**
     * The two loan number fields are TLabelFields with no input verifier and no lookup button, so
     * changing them never calls the controller until a button action reads them.
     */
    TLabelField ctrlBeginLoanNo;

    TButtonField ctrlBeginOwnerCompany;

    TButtonField ctrlBeginPurpose;

    TButtonField ctrlBeginVessel;

    TButtonField ctrlEndAgent;

    TLabelField ctrlEndLoanNo;

    TButtonField ctrlEndOwnerCompany;

    TButtonField ctrlEndPurpose;

    TButtonField ctrlEndVessel;

    TLabel lblBegin;

    TLabel lblEnd;

    TPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlHeader;

    TPanel pnlLoansPayableInformation;

    TPanel pnlRangeSpecification;

    /**
     * The results table gets its columns, styles and data source in initTable, which fills the
     * table from ds.
     */
    TTable ssLoansPayableInformation;

    /**
     * コンストラクター
     * 
     * @param ctrlLoans コントローラ
     */
    public OW0050LoansPayableMasterPanel(OW0050LoansPayableMasterPanelCtrl ctrlLoans) {
        // The controller is stored first, so every listener wired below has a target by the time
        // it can fire.
        this.ctrlLoans = ctrlLoans;

        // initComponents creates the buttons, so it must run before the shortcut calls below,
        // which would otherwise hit null fields. It also reaches initTable, which uses ds; that is
        // safe because field initializers run before the constructor body.
        initComponents();
        // 新規
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        // 編集
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        // 複写
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        // 削除
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        // 一覧出力
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);

        // This runs last, after every component exists and every shortcut is set.
        super.initPanel();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {
        // Every widget is built before any layout work, because later steps refer to other
        // widgets. For example, initTable hands btnEdit to the table.
        pnlButton = new TPanel();
        btnNew = new TButton();
        btnSearch = new TButton();
        btnEdit = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        btnListOutput = new TButton();
        pnlHeader = new TPanel();
        pnlRangeSpecification = new TPanel();
        ctrlBeginOwnerCompany = new TButtonField();
        ctrlBeginVessel = new TButtonField();
        ctrlEndOwnerCompany = new TButtonField();
        ctrlEndVessel = new TButtonField();
        ctrlBeginLoanNo = new TLabelField();
        ctrlEndLoanNo = new TLabelField();
        ctrlBeginAgent = new TButtonField();
        ctrlEndAgent = new TButtonField();
        ctrlBeginPurpose = new TButtonField();
        ctrlEndPurpose = new TButtonField();
        lblBegin = new TLabel();
        lblEnd = new TLabel();
        pnlDetail = new TPanel();
        pnlLoansPayableInformation = new TPanel();
        ssLoansPayableInformation = new TTable();

        setLayout(new GridBagLayout());

        // Equal minimum, maximum and preferred sizes fix the panel at 800x600. The child heights
        // are 40 + 153 + 390 = 583, and the table's 5 top and 10 bottom insets bring the total to
        // 598, which fits.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run 1–10 over the filter fields, 11 on the table, and 12–17 over these
        // buttons from left to right.
        btnNew.setTabControlNo(12);
        btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed();
            }
        });

        // No gridx is set, so it stays at GridBagConstraints.RELATIVE and each button lands to the
        // right of the one added before it. The bar's width is 5×110 + 120 plus five 10-pixel
        // right gaps, which is 720 pixels inside the 800-pixel bar.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnNew, gridBagConstraints);

        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(13);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnSearch, gridBagConstraints);

        btnEdit.setLangMessageID("C00481");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setTabControlNo(14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnEdit, gridBagConstraints);

        // The listener is attached after add here but before add for btnNew. Either order works,
        // because the listener only fires on a click.
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed();
            }
        });

        btnCopy.setLangMessageID("C00459");
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setTabControlNo(15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnCopy, gridBagConstraints);

        btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed();
            }
        });

        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnDelete, gridBagConstraints);

        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });

        btnListOutput.setLangMessageID("C03084");
        // This button alone is 120 pixels wide rather than 110.
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(17);
        btnListOutput.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The right inset is 0 because this is the last button in the row, so no trailing gap is
        // needed.
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);

        pnlButton.add(btnListOutput, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // This has no explicit grid position, but the header and the table use gridy 1 and 2, so
        // the button bar takes the first row. It sits flush left with a 5-pixel margin, matching
        // the left inset of the other two rows.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);

        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 153));
        pnlHeader.setMinimumSize(new Dimension(800, 153));
        pnlHeader.setPreferredSize(new Dimension(800, 153));
        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // NOI18N
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(800, 150));
        pnlRangeSpecification.setMinimumSize(new Dimension(800, 150));
        pnlRangeSpecification.setPreferredSize(new Dimension(800, 150));
        // All owner company, vessel and agent fields share a 120 button size, 75 field size, 115
        // notice size and a 10-character limit. This keeps the two columns aligned row by row.
        ctrlBeginOwnerCompany.setButtonSize(120);
        ctrlBeginOwnerCompany.setFieldSize(75);
        ctrlBeginOwnerCompany.setLangMessageID("C00827");
        ctrlBeginOwnerCompany.setMaxLength(10);
        ctrlBeginOwnerCompany.setNoticeSize(115);
        ctrlBeginOwnerCompany.setTabControlNo(2);
        ctrlBeginOwnerCompany.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Begin fields in column 1 keep a 10-pixel right inset to separate them from lblEnd and
        // the end column. End fields in column 3 use 0.
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);

        pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);

        // When the value has not changed, the verifier returns true without calling the
        // controller, so tabbing through an untouched field triggers no lookup. When it has
        // changed, the controller's boolean becomes the verifier's result.
        ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginOwnerCompany.isValueChanged()) {
                    return true;
                }

                return ctrlBeginOwnerCompanyFocusLost();
            }
        });

        // The field's own lookup button routes to a handler that passes this same field. Both the
        // lookup and the focus check therefore act on the begin owner company input.
        ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnBeginOwnerCompanyActionPerformed();
            }
        });

        ctrlBeginVessel.setButtonSize(120);
        ctrlBeginVessel.setFieldSize(75);
        ctrlBeginVessel.setLangMessageID("C01479");
        ctrlBeginVessel.setMaxLength(10);
        ctrlBeginVessel.setNoticeSize(115);
        ctrlBeginVessel.setTabControlNo(3);
        ctrlBeginVessel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);

        pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

        ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginVessel.isValueChanged()) {
                    return true;
                }

                return ctrlBeginVesselFocusLost();
            }
        });

        ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnBeginVesselActionPerformed();
            }
        });

        ctrlEndOwnerCompany.setButtonSize(120);
        ctrlEndOwnerCompany.setFieldSize(75);
        // This uses the same message ID as its begin twin. Only the grid column (3 instead of 1)
        // and the tab number tell the begin and end inputs apart.
        ctrlEndOwnerCompany.setLangMessageID("C00827");
        ctrlEndOwnerCompany.setMaxLength(10);
        ctrlEndOwnerCompany.setNoticeSize(115);
        ctrlEndOwnerCompany.setTabControlNo(7);
        ctrlEndOwnerCompany.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);

        pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints);

        ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndOwnerCompany.isValueChanged()) {
                    return true;
                }

                return ctrlEndOwnerCompanyFocusLost();
            }
        });

        ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEndOwnerCompanyActionPerformed();
            }
        });

        ctrlEndVessel.setButtonSize(120);
        ctrlEndVessel.setFieldSize(75);
        ctrlEndVessel.setLangMessageID("C01479");
        ctrlEndVessel.setMaxLength(10);
        ctrlEndVessel.setNoticeSize(115);
        ctrlEndVessel.setTabControlNo(8);
        ctrlEndVessel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);

        pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

        ctrlEndVessel.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndVessel.isValueChanged()) {
                    return true;
                }

                return ctrlEndVesselFocusLost();
            }
        });

        ctrlEndVessel.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEndVesselActionPerformed();
            }
        });

        ctrlBeginLoanNo.setFieldSize(75);
        // The loan number fields use a label size of 60 and have no button. Together with the
        // 60-pixel left inset below, they span 120 pixels before the field, the same as the 120
        // button size in the rows beneath.
        ctrlBeginLoanNo.setLabelSize(60);
        ctrlBeginLoanNo.setLangMessageID("C00923");
        ctrlBeginLoanNo.setMaxLength(10);
        ctrlBeginLoanNo.setTabControlNo(1);
        ctrlBeginLoanNo.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 60-pixel left inset plus the 60 label size total 120, matching the button width of
        // the code fields under this row.
        gridBagConstraints.insets = new Insets(0, 60, 5, 0);

        pnlRangeSpecification.add(ctrlBeginLoanNo, gridBagConstraints);

        ctrlEndLoanNo.setFieldSize(75);
        ctrlEndLoanNo.setLabelSize(60);
        ctrlEndLoanNo.setLangMessageID("C00923");
        ctrlEndLoanNo.setMaxLength(10);
        ctrlEndLoanNo.setTabControlNo(6);
        ctrlEndLoanNo.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 60, 5, 0);

        pnlRangeSpecification.add(ctrlEndLoanNo, gridBagConstraints);

        ctrlBeginAgent.setButtonSize(120);
        ctrlBeginAgent.setFieldSize(75);
        ctrlBeginAgent.setLangMessageID("C00931");
        ctrlBeginAgent.setMaxLength(10);
        ctrlBeginAgent.setNoticeSize(115);
        ctrlBeginAgent.setTabControlNo(4);
        ctrlBeginAgent.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);

        pnlRangeSpecification.add(ctrlBeginAgent, gridBagConstraints);

        ctrlBeginAgent.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginAgent.isValueChanged()) {
                    return true;
                }

                return ctrlBeginAgentFocusLost();
            }
        });

        ctrlBeginAgent.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnBeginAgentActionPerformed();
            }
        });

        ctrlEndAgent.setButtonSize(120);
        ctrlEndAgent.setFieldSize(75);
        ctrlEndAgent.setLangMessageID("C00931");
        ctrlEndAgent.setMaxLength(10);
        ctrlEndAgent.setNoticeSize(115);
        ctrlEndAgent.setTabControlNo(9);
        ctrlEndAgent.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);

        pnlRangeSpecification.add(ctrlEndAgent, gridBagConstraints);

        ctrlEndAgent.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndAgent.isValueChanged()) {
                    return true;
                }

                return ctrlEndAgentFocusLost();
            }
        });

        ctrlEndAgent.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEndAgentActionPerformed();
            }
        });

        ctrlBeginPurpose.setButtonSize(120);
        // The purpose code is limited to 3 characters, so its field is narrowed to 35 pixels and
        // its notice widened to 125.
        ctrlBeginPurpose.setFieldSize(35);
        ctrlBeginPurpose.setLangMessageID("C01491");
        ctrlBeginPurpose.setMaxLength(3);
        ctrlBeginPurpose.setNoticeSize(125);
        ctrlBeginPurpose.setTabControlNo(5);
        ctrlBeginPurpose.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The purpose row is the last filter row, so it gets a 10-pixel bottom inset instead of 5.
        // This leaves space above the bottom edge of the titled border.
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);

        pnlRangeSpecification.add(ctrlBeginPurpose, gridBagConstraints);

        ctrlBeginPurpose.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginPurpose.isValueChanged()) {
                    return true;
                }

                // tButtonField3FocusLost is the begin purpose check; it forwards ctrlBeginPurpose
                // to the controller.
                return tButtonField3FocusLost();
            }
        });

        ctrlBeginPurpose.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btntButtonField3ActionPerformed();
            }
        });

        ctrlEndPurpose.setButtonSize(120);
        ctrlEndPurpose.setFieldSize(35);
        ctrlEndPurpose.setLangMessageID("C01491");
        ctrlEndPurpose.setMaxLength(3);
        ctrlEndPurpose.setNoticeSize(125);
        ctrlEndPurpose.setTabControlNo(10);
        ctrlEndPurpose.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);

        pnlRangeSpecification.add(ctrlEndPurpose, gridBagConstraints);

        ctrlEndPurpose.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndPurpose.isValueChanged()) {
                    return true;
                }

                // tButtonField4FocusLost is the end purpose check; it forwards ctrlEndPurpose.
                return tButtonField4FocusLost();
            }
        });

        ctrlEndPurpose.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btntButtonField4ActionPerformed();
            }
        });

        lblBegin.setLangMessageID("C01497");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // lblBegin occupies column 0 of row 0 only, left of the begin loan number. lblEnd sits in
        // column 2, between the two field columns, so each label heads its column.
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);

        pnlRangeSpecification.add(lblBegin, gridBagConstraints);

        lblEnd.setLangMessageID("C01503");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);

        pnlRangeSpecification.add(lblEnd, gridBagConstraints);

        // The range panel is added with default constraints, so it is centred in the header, which
        // is 3 pixels taller (153 against 150).
        pnlHeader.add(pnlRangeSpecification, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        // A horizontal BoxLayout with the table as its only child lets the table stretch across
        // the panel's width.
        pnlLoansPayableInformation.setLayout(new BoxLayout(pnlLoansPayableInformation, BoxLayout.X_AXIS));

        pnlLoansPayableInformation.setMaximumSize(new Dimension(800, 390));
        pnlLoansPayableInformation.setMinimumSize(new Dimension(800, 390));
        pnlLoansPayableInformation.setPreferredSize(new Dimension(800, 390));
        ssLoansPayableInformation.setTabControlNo(11);
        pnlLoansPayableInformation.add(ssLoansPayableInformation);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // This is the only child of the outer grid with fill BOTH and non-zero weights, so any
        // spare space in the 800x600 panel goes to the table area.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlLoansPayableInformation, gridBagConstraints);

        // This must come last, because initTable needs both ssLoansPayableInformation and btnEdit
        // to be constructed.
        initTable();
    }

    /**
     * 開始船主会社コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlBeginOwnerCompanyFocusLost() {
        // Begin and end fields share one controller method; passing the field tells it which input
        // to check. The boolean it returns becomes the verifier's result through verifyCommit.
        return ctrlLoans.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
    }

    /**
     * 終了船主会社コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlEndOwnerCompanyFocusLost() {
        // This is the same shared check as for the begin owner company, applied to the end input.
        return ctrlLoans.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
    }

    /**
     * 開始船名コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlBeginVesselFocusLost() {
        // This passes ctrlBeginVessel to the controller's shared vessel check and returns its
        // verdict unchanged.
        return ctrlLoans.doVesselLostFocus(ctrlBeginVessel);
    }

    /**
     * 終了船名コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlEndVesselFocusLost() {
        // This passes ctrlEndVessel to the shared vessel check.
        return ctrlLoans.doVesselLostFocus(ctrlEndVessel);
    }

    /**
     * 開始エージェントコードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlBeginAgentFocusLost() {
        // This passes ctrlBeginAgent to the controller's shared agent check.
        return ctrlLoans.doAgentLostFocus(ctrlBeginAgent);
    }

    /**
     * 終了エージェントコードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean ctrlEndAgentFocusLost() {
        // This passes ctrlEndAgent to the shared agent check.
        return ctrlLoans.doAgentLostFocus(ctrlEndAgent);
    }

    /**
     * 開始目的コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean tButtonField3FocusLost() {
        // This passes ctrlBeginPurpose to the shared purpose check. The method name does not
        // mention purpose, but this is the field it checks.
        return ctrlLoans.doPurposeLostFocus(ctrlBeginPurpose);
    }

    /**
     * 終了目的コードフォーカスアウト
     * 
     * @return 検証結果
     */
    protected boolean tButtonField4FocusLost() {
        // This passes ctrlEndPurpose to the shared purpose check.
        return ctrlLoans.doPurposeLostFocus(ctrlEndPurpose);
    }

    /**
     * 親フレームを返す
     */
    @Override
    public Frame getParentFrame() {
        // This only delegates to the superclass, so it behaves the same as the inherited method.
        return super.getParentFrame();
    }

    /**
     * 初期化
     */
    protected void initTable() {
        // The 14 message IDs serve as both column titles and spreadsheet setup keys. The 14 widths
        // below and ds.setNumColumns(14) must match this count, so adding a column means updating
        // all three and the hidden-column indices.
        String[] clabel = { "C00923", "C00827", "C01481", "C01921", "C00533", "C01922",
                "C01923", "C01836", "C01480", "C00650", "C01348", "C02005",
                "C01470", "C00649" };
        // The visible columns 0–6 get widths 8+16+13+16+12+12+16 = 93. Each of the seven hidden
        // columns gets 8.
        int columnWidths[] = { 8, 16, 13, 16, 12, 12, 16, 8, 8, 8, 8, 8, 8, 8 };
        ssLoansPayableInformation.setColumnTitleMessageID(clabel);
        ssLoansPayableInformation.initSpreadSheet(clabel, columnWidths);
        // btnEdit is registered with the table's selection-change handling, tying the edit button
        // to row selection.
        ssLoansPayableInformation.addSpreadSheetSelectChange(btnEdit);
        // 表示列揃え
        CellStyleModel stDefault = ssLoansPayableInformation.getDefaultCellStyle();

        // 6列目を中央揃え
        CellStyleModel stCenter = new JCCellStyle(stDefault);
        // Only column index 6 is affected; every other column keeps the default style.
        stCenter.setHorizontalAlignment(SwingConstants.CENTER);
        ssLoansPayableInformation.setCellStyle(-997, 6, stCenter);

        // 5列目を右揃え
        CellStyleModel stRight = new JCCellStyle(stDefault);
        // It applies to column index 5 only.
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        ssLoansPayableInformation.setCellStyle(-997, 5, stRight);

        // 7列目以降は非表示
        ssLoansPayableInformation.setColumnHidden(7, true);
        // Together with the call above, this hides indices 7 to 13, leaving seven visible columns
        // (0–6). ds still has 14 columns, so the hidden ones can hold values that are not
        // displayed.
        ssLoansPayableInformation.setColumnHidden(8, true);
        ssLoansPayableInformation.setColumnHidden(9, true);
        ssLoansPayableInformation.setColumnHidden(10, true);
        ssLoansPayableInformation.setColumnHidden(11, true);
        ssLoansPayableInformation.setColumnHidden(12, true);
        ssLoansPayableInformation.setColumnHidden(13, true);

        // スクロールバー位置設定
        ssLoansPayableInformation.setHorizSBPosition(1);
        ssLoansPayableInformation.setVertSBPosition(1);

        // The data source starts with 14 columns to match the titles and widths, and with 0 rows,
        // so the table opens empty.
        ds.setNumColumns(14);
        ds.setNumRows(0);
        // The data source is attached only after titles, styles and hidden columns are set, so the
        // table is fully configured when it binds.
        ssLoansPayableInformation.setDataSource(ds);
    }

    /**
     * 新規
     */
    protected void btnNewActionPerformed() {
        // F1 or a click starts a new entry through the controller; no field values are passed.
        ctrlLoans.insert();
    }

    /**
     * 検索
     */
    protected void btnSearchActionPerformed() {
        // F2 or a click runs the search; the controller is left to read the range fields itself.
        ctrlLoans.find();
    }

    /**
     * 編集
     */
    protected void btnEditActionPerformed() {
        // F3 or a click passes the edit action to the controller. This button is also the one
        // registered with the table's selection changes.
        ctrlLoans.update();
    }

    /**
     * 複写
     */
    protected void btnCopyActionPerformed() {
        // F4 or a click copies through the controller.
        ctrlLoans.copy();
    }

    /**
     * 削除
     */
    protected void btnDeleteActionPerformed() {
        // F5 or a click deletes through the controller.
        ctrlLoans.delete();
    }

    /**
     * EXCEL出力
     */
    protected void btnListOutputActionPerformed() {
        // F6 or a click on the list output button calls the controller's outptExcel.
        ctrlLoans.outptExcel();
    }

    /**
     * 開始船主会社ボタン押下
     */
    protected void btnBeginOwnerCompanyActionPerformed() {
        // Clicking the begin owner company lookup button passes that field, so the shared
        // controller method knows which of the pair it is serving.
        ctrlLoans.doOwnerCompanyClick(ctrlBeginOwnerCompany);
    }

    /**
     * 終了船主会社ボタン押下
     */
    protected void btnEndOwnerCompanyActionPerformed() {
        // This is the end owner company lookup, using the same controller method as the begin one.
        ctrlLoans.doOwnerCompanyClick(ctrlEndOwnerCompany);
    }

    /**
     * 開始船名ボタン押下
     */
    protected void btnBeginVesselActionPerformed() {
        // The begin vessel lookup passes ctrlBeginVessel to the shared vessel click method.
        ctrlLoans.doVesselActionClick(ctrlBeginVessel);
    }

    /**
     * 終了船名ボタン押下
     */
    protected void btnEndVesselActionPerformed() {
        // The end vessel lookup passes ctrlEndVessel to the same method.
        ctrlLoans.doVesselActionClick(ctrlEndVessel);
    }

    /**
     * 開始エージェントボタン押下
     */
    protected void btnBeginAgentActionPerformed() {
        // The begin agent lookup passes ctrlBeginAgent to the shared agent click method.
        ctrlLoans.doAgentActionClick(ctrlBeginAgent);
    }

    /**
     * 終了エージェントボタン押下
     */
    protected void btnEndAgentActionPerformed() {
        // The end agent lookup passes ctrlEndAgent to the same method.
        ctrlLoans.doAgentActionClick(ctrlEndAgent);
    }

    /**
     * 開始目的ボタン押下
     */
    protected void btntButtonField3ActionPerformed() {
        // The begin purpose lookup passes ctrlBeginPurpose to the shared purpose click method.
        ctrlLoans.doPurposeActionClick(ctrlBeginPurpose);
    }

    /**
     * 終了目的ボタン押下
     */
    protected void btntButtonField4ActionPerformed() {
        // The end purpose lookup passes ctrlEndPurpose to the same method.
        ctrlLoans.doPurposeActionClick(ctrlEndPurpose);
    }
}
