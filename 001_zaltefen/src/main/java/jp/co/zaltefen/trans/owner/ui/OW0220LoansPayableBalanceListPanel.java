/*
 * Builds the criteria-and-results screen: a header with organization and level combos, upper and
 * owner company lookup fields, include/exclude and output-form radio groups, two status check
 * boxes and a start/end year pair, plus a button row and a table. The constructor stores the
 * controller, builds and lays out every widget in initComponents, then writes the table's
 * three-row heading in initSpreadSheet, then calls initPanel. initSpreadSheet must follow
 * initComponents because it reads the start-year field that initComponents fills. Every button
 * press, combo change and company-field check is forwarded to the controller, which holds the
 * screen's logic; this panel keeps only the widgets and the table's data source.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellBorder;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金残高一覧
 */
public class OW0220LoansPayableBalanceListPanel extends TPanelBusiness {

    private static final long serialVersionUID = -7448755529685348602L;

    /**
     * データソース
     */
    JCVectorDataSource dsList = new JCVectorDataSource();

    /** コントローラ */
    protected OW0220LoansPayableBalanceListPanelCtrl ctrl;

    /** btnListOutput */
    TButton btnListOutput;

    /** btnSearch */
    TButton btnSearch;

    /** ctrlHierarchicalLevel */
    TLabelComboBox ctrlHierarchicalLevel;

    /** ctrlOrganizationCode */
    TLabelComboBox ctrlOrganizationCode;

    /** 船主会社ボタン */
    TButtonField ctrlOwnerCompany;

    /** 上位会社ボタン */
    TButtonField ctrlUpperCompany;

    /** 集計期間 - 終了 */
    TLabelNumericField ctrlYearEnd;

    /** 集計期間 - 開始 */
    TLabelNumericField ctrlYearStart;

    /** pnlButton */
    TPanel pnlButton;

    /** pnlDetail */
    TPanel pnlDetail;

    /** pnlHeader */
    TPanel pnlHeader;

    /** 表示形式 */
    TPanel pnlOutputForm;

    /** 出力単位 */
    TPanel pnlOutputUnit;

    /** ステータス */
    TPanel pnlStatus;

    /** 下位会社 */
    TPanel pnlSubordinateCompany;

    /** 会計期間 */
    TPanel pnlYear;

    /** 契約 */
    TCheckBox chkContract;

    /** 除外 */
    TRadioButton rdoExclude;

    /** 含む */
    TRadioButton rdoInclude;

    /** 貸主単位 */
    TRadioButton rdoLenderUnit;

    /** シミュレーション */
    TCheckBox chkSimulation;

    /** 案件単位 */
    TRadioButton rdoUnitMatter;

    /** sprButton */
    JSeparator sprButton;

    /** ssJournal */
    TTable ssJournal;

    /** 下位会社グループ */
    ButtonGroup btngrpSubordinateCompany;

    /** 表示形式グループ */
    ButtonGroup btngrpOutput;

    /**
     * 初期化
     * 
     * @param ctrl コントローラ
     */
    public OW0220LoansPayableBalanceListPanel(OW0220LoansPayableBalanceListPanelCtrl ctrl) {
        // The controller is stored first so that it is in place before any listener that
        // initComponents attaches can call it. The order of the next three calls matters:
        // initSpreadSheet dereferences ssJournal and ctrlYearStart, which are still null until
        // initComponents has created them.
        this.ctrl = ctrl;
        initComponents();
        initSpreadSheet();
        initPanel();
    }

    /**
     * 明細SSの初期化処理.
     */
    void initSpreadSheet() {

        // The login language is passed to every MessageUtil.getWord call below, so all heading
        // text follows the user's language setting.
        String lang = TClientLoginInfo.getInstance().getUserLanguage();
        // Heading date for columns 13–15, built as the year before the start year plus "/12/31";
        // with the default start year of 2024 this gives "2023/12/31". Integer.parseInt throws
        // NumberFormatException if the field does not hold digits, which is why this runs only
        // after initComponents has put the current year there.
        String strDay = (Integer.parseInt(ctrlYearStart.getValue()) - 1) + "/12/31";
        // These two strings are not shown as they stand; they are passed to MessageUtil.getWord as
        // message keys, just like the C-codes.
        String strTopYear = "APR-SEP";
        String strBottomYear = "OCT-MAR";

        // Twenty widths, one per column 0 to 19, matching the twenty columns given to dsList
        // below; a change to the column count must change this array too.
        int[] columnWidths = { 8, 8, 20, 10, 8, 20, 8, 20, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12 };

        ssJournal.setColumnWidths(columnWidths);
        // Columns 0, 1, 4, 6 and 19 are hidden, yet each still gets a heading below, so their
        // indexes stay fixed and the visible columns keep their positions.
        ssJournal.setColumnHidden(0, true);
        ssJournal.setColumnHidden(1, true);
        ssJournal.setColumnHidden(4, true);
        ssJournal.setColumnHidden(6, true);
        ssJournal.setColumnHidden(19, true);

        // Exactly three rows: the data source at this point holds only the three heading rows that
        // are frozen at the end of this method.
        dsList.setNumColumns(20);
        dsList.setNumRows(3);

        ssJournal.setDataSource(dsList);

        ssJournal.setSelectionPolicy(0);
        ssJournal.setColumnLabelDisplay(false);

        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // Shared heading look: not editable, not traversable, centred, bold 12 point. The strategy
        // styles below copy it through the JCCellStyle copy constructor and add the dark grey
        // fill, white text and a border.
        JCCellStyle baseStyle = new JCCellStyle();
        baseStyle.setEditable(false);
        baseStyle.setHorizontalAlignment(SwingConstants.CENTER);
        baseStyle.setTraversable(false);
        baseStyle.setVerticalAlignment(0);
        baseStyle.setFont(new Font("", Font.BOLD, 12));

        JCCellStyle strategyStyle = new JCCellStyle(baseStyle);
        strategyStyle.setBackground(new Color(100, 98, 98));
        strategyStyle.setForeground(Color.white);
        strategyStyle.setCellBorder(new JCCellBorder(4));

        // Left-aligned twin of the heading style, used only for the three stacked labels in column
        // 12.
        JCCellStyle baseStyleLeft = new JCCellStyle();
        baseStyleLeft.setEditable(false);
        baseStyleLeft.setHorizontalAlignment(SwingConstants.LEFT);
        baseStyleLeft.setTraversable(false);
        baseStyleLeft.setVerticalAlignment(2);
        baseStyleLeft.setFont(new Font("", Font.BOLD, 12));

        JCCellStyle strategyStyleLeft = new JCCellStyle(baseStyleLeft);
        strategyStyleLeft.setBackground(new Color(100, 98, 98));
        strategyStyleLeft.setForeground(Color.white);
        strategyStyleLeft.setCellBorder(new JCCellBorder(4));

        // Columns 0 to 11 each get one heading that spans all three heading rows; numRows = 3
        // makes setData register the range rows 0–2 for that single column.
        setData(0, 0, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02717"));
        setData(0, 1, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02718"));
        setData(0, 2, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01436"));
        setData(0, 3, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C00923"));
        setData(0, 4, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01480"));
        setData(0, 5, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01479"));
        setData(0, 6, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02719"));
        setData(0, 7, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02720"));
        setData(0, 8, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02721"));
        setData(0, 9, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02722"));
        setData(0, 10, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02723"));
        setData(0, 11, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02724"));

        // Column 12 is not spanned: each of its three heading rows carries its own left-aligned
        // label.
        setData(0, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02725"));
        setData(1, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02726"));
        setData(2, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02727"));

        // Columns 13 to 15 share one pattern: two text rows, then the computed year-end date
        // (strDay) in row 2.
        setData(0, 13, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02732"));
        setData(1, 13, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02608"));
        setData(2, 13, 1, 1, strategyStyle, strDay);

        setData(0, 14, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02733"));
        setData(1, 14, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02734"));
        setData(2, 14, 1, 1, strategyStyle, strDay);

        setData(0, 15, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02735"));
        setData(1, 15, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02736"));
        setData(2, 15, 1, 1, strategyStyle, strDay);

        // The start year heads columns 16–18 and spans two rows and three columns, giving the
        // range (0,16)–(1,18). Row 2 below splits that block into two half-year sub-headings and a
        // third labelled column.
        setData(0, 16, 2, 3, strategyStyle, ctrlYearStart.getValue());
        setData(2, 16, 1, 1, strategyStyle, MessageUtil.getWord(lang, strTopYear));
        setData(2, 17, 1, 1, strategyStyle, MessageUtil.getWord(lang, strBottomYear));
        setData(2, 18, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C00165"));

        setData(0, 19, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02731"));

        // Column index -1 sends this to the row-label column. With numRows = 3 it spans rows 0–2
        // there, so the corner above the row numbers matches the three-row heading.
        setData(0, -1, 3, 1, strategyStyle, "");

        // データの更新
        loadReportData();
        ssJournal.setFrozenRows(3);
    }

    /**
     * データ設定
     * 
     * @param row
     * @param column
     * @param numRows
     * @param numColumns
     * @param cellStyle
     * @param data 設定値
     */
    public void setData(int row, int column, int numRows, int numColumns, CellStyleModel cellStyle, Object data) {
        // The value and any span are written first. The style is then set on the anchor cell (row,
        // column) only, so for a spanned heading that is the top-left cell of the block.
        setData(row, column, numRows, numColumns, data);
        ssJournal.setCellStyle(row, column, cellStyle);
    }

    /**
     * データ設定
     * 
     * @param row
     * @param column
     * @param numRows
     * @param numColumns
     * @param data 設定値
     */
    public void setData(int row, int column, int numRows, int numColumns, Object data) {
        // A row of -1 targets the column-label header and a column of -1 targets the row-label
        // header; anything else is a normal cell. Row is tested first, so (-1, -1) ends up as a
        // column label.
        if (row == -1) {
            dsList.setColumnLabel(column, data);
        } else if (column == -1) {
            dsList.setRowLabel(row, data);
        } else {
            dsList.setCell(row, column, data);
        }
        // A span is registered only when the block is bigger than one cell. Its end indexes are
        // inclusive: (0, 16, 2, 3) covers rows 0–1 and columns 16–18.
        if (numRows != 1 || numColumns != 1) {
            JCCellRange cr = new JCCellRange(row, column, row + numRows - 1, column + numColumns - 1);
            ssJournal.addSpannedRange(cr);
        }
    }

    /**
     * データ更新
     */
    public void loadReportData() {

        // Numbers the row labels in blocks of three rows. At i = 0 the heading's label is blanked
        // and rowID is set to 0, then raised to 1, so i = 3 gets label 1 spanning rows 3–5, i = 6
        // gets 2, and so on. With only the three heading rows, the loop runs once and writes the
        // blank label.
        int rowID = 1;
        for (int i = 0; i < ssJournal.getNumRows(); i += 3) {
            if (i == 0) {
                setData(i, -1, 1, 1, "");
                rowID = 0;
            } else {
                setData(i, -1, 3, 1, rowID);
            }
            rowID++;
        }
    }

    /**
     * Panelの初期化
     */
    private void initComponents() {// GEN-BEGIN:initComponents
        // Every component is created before any is configured, because the listeners and layout
        // code below refer to these fields by name.
        pnlDetail = new TPanel();
        pnlHeader = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlUpperCompany = new TButtonField();
        ctrlOwnerCompany = new TButtonField();
        pnlSubordinateCompany = new TPanel();
        rdoInclude = new TRadioButton();
        rdoExclude = new TRadioButton();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        pnlOutputForm = new TPanel();
        rdoUnitMatter = new TRadioButton();
        rdoLenderUnit = new TRadioButton();
        pnlStatus = new TPanel();
        chkContract = new TCheckBox();
        chkSimulation = new TCheckBox();
        pnlYear = new TPanel();
        ctrlYearStart = new TLabelNumericField();
        ctrlYearEnd = new TLabelNumericField();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnListOutput = new TButton();
        sprButton = new JSeparator();
        ssJournal = new TTable();
        btngrpSubordinateCompany = new ButtonGroup();
        btngrpOutput = new ButtonGroup();

        // The outer grid stacks the button row (gridy 0), the criteria header (gridy 1) and the
        // table panel (gridy 2). Only the table panel has weights and BOTH fill, so it alone takes
        // up any extra space.
        setLayout(new GridBagLayout());

        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        pnlDetail.setLayout(new javax.swing.BoxLayout(pnlDetail, javax.swing.BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(780, 397));
        pnlDetail.setMinimumSize(new Dimension(780, 397));
        pnlDetail.setPreferredSize(new Dimension(780, 397));
        // The tab-control numbers set across the screen run 1–2 for the years, 3–4 for the combos,
        // 5–6 for include/exclude, 7–8 for the company fields, 9–12 for the output form and status
        // boxes, 15 for the table and 16–17 for the two buttons.
        ssJournal.setTabControlNo(15);
        pnlDetail.add(ssJournal);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 10, 5);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(pnlDetail, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 160));
        pnlHeader.setMinimumSize(new Dimension(800, 160));
        pnlHeader.setPreferredSize(new Dimension(800, 160));
        pnlOutputUnit.setLayout(new GridBagLayout());

        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(500, 125));
        pnlOutputUnit.setMinimumSize(new Dimension(500, 125));
        pnlOutputUnit.setPreferredSize(new Dimension(500, 125));
        ctrlUpperCompany.setButtonSize(125);
        ctrlUpperCompany.setFieldSize(120);
        ctrlUpperCompany.setImeMode(false);
        ctrlUpperCompany.setLangMessageID("C01487");
        ctrlUpperCompany.setMaxLength(10);
        ctrlUpperCompany.setNoticeMaxLength(20);
        ctrlUpperCompany.setNoticeSize(230);
        ctrlUpperCompany.setTabControlNo(7);
        // Unless the value has changed, the check passes without calling the controller; otherwise
        // the controller's lookup result becomes the verifier's answer. The owner-company field
        // below uses the same pattern.
        ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlUpperCompany.isValueChanged()) {
                    return true;
                }
                return ctrlUpperCompanyFocusLost();
            }
        });

        // Pressing the field's attached button passes the field itself to the controller, which
        // can then read or write its value.
        ctrlUpperCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlUpperCompanyActionPerformed();
            }
        });

        // The upper-company field starts disabled and read-only. Only the controller can change
        // that, since nothing in this panel enables it again.
        ctrlUpperCompany.setEnabled(false);
        ctrlUpperCompany.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 0, 3, 0);
        pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints);

        ctrlOwnerCompany.setButtonSize(125);
        ctrlOwnerCompany.setFieldSize(120);
        ctrlOwnerCompany.setImeMode(false);
        ctrlOwnerCompany.setLangMessageID("C01436");
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setNoticeMaxLength(20);
        ctrlOwnerCompany.setNoticeSize(230);
        ctrlOwnerCompany.setTabControlNo(8);
        ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }
                return ctrlOwnerCompanyFocusLost();
            }
        });

        ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrlOwnerCompanyActionPerformed();
            }
        });

        // The owner-company field starts enabled but not editable, so its value is expected to
        // come through the attached button path, not through typing.
        ctrlOwnerCompany.setEnabled(true);
        ctrlOwnerCompany.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 16, 0);
        pnlOutputUnit.add(ctrlOwnerCompany, gridBagConstraints);

        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlSubordinateCompany.setFocusTraversalPolicyProvider(true);
        pnlSubordinateCompany.setLangMessageID("C01281");
        pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
        pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));
        rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Include starts selected. Adding both buttons to btngrpSubordinateCompany keeps exactly
        // one of them selected from then on.
        rdoInclude.setSelected(true);
        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoInclude.setTabControlNo(5);
        btngrpSubordinateCompany.add(rdoInclude);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 1, 4, 0);
        pnlSubordinateCompany.add(rdoInclude, gridBagConstraints);

        rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoExclude.setLangMessageID("C00460");
        rdoExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoExclude.setTabControlNo(6);
        btngrpSubordinateCompany.add(rdoExclude);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 5, 1);
        pnlSubordinateCompany.add(rdoExclude, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 3, 0, 0);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);

        ctrlOrganizationCode.setComboSize(120);
        ctrlOrganizationCode.setLabelSize(125);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(3);
        // The listener does not check the event's state change. A Swing combo selection change
        // fires a DESELECTED event and then a SELECTED event, so the controller can be called
        // twice for one change, and it is also called when items are added in code.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlOrganizationCodeItemStateChanged();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(12, 0, 3, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);

        ctrlHierarchicalLevel.setComboSize(120);
        ctrlHierarchicalLevel.setLabelSize(125);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(4);
        // Same undiscriminating forwarding as the organization combo: each item event on the level
        // combo reaches changeHierarchicalLevel.
        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                ctrlHierarchicalLevelItemStateChanged();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);

        // The header grid puts the output-unit block at (0,1), the output-form block at (1,1) and
        // the status block at (2,1). The last two are anchored SOUTH so their bottoms line up with
        // the taller output-unit block.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);

        pnlOutputForm.setLayout(new GridBagLayout());

        pnlOutputForm.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlOutputForm.setFocusTraversalPolicyProvider(true);
        pnlOutputForm.setLangMessageID("C02714");
        pnlOutputForm.setMaximumSize(new Dimension(130, 75));
        pnlOutputForm.setMinimumSize(new Dimension(130, 75));
        pnlOutputForm.setPreferredSize(new Dimension(130, 75));
        rdoUnitMatter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Per-matter output is the default; the group makes it exclusive with the per-lender
        // choice.
        rdoUnitMatter.setSelected(true);
        rdoUnitMatter.setLangMessageID("C02715");
        rdoUnitMatter.setMargin(new Insets(0, 0, 0, 0));
        rdoUnitMatter.setTabControlNo(9);
        btngrpOutput.add(rdoUnitMatter);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 7, 0);
        pnlOutputForm.add(rdoUnitMatter, gridBagConstraints);

        rdoLenderUnit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoLenderUnit.setLangMessageID("C02716");
        rdoLenderUnit.setMargin(new Insets(0, 0, 0, 0));
        rdoLenderUnit.setTabControlNo(10);
        btngrpOutput.add(rdoLenderUnit);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlOutputForm.add(rdoLenderUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlOutputForm, gridBagConstraints);

        pnlStatus.setLayout(new GridBagLayout());

        pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlStatus.setFocusTraversalPolicyProvider(true);
        pnlStatus.setLangMessageID("C01472");
        pnlStatus.setMaximumSize(new Dimension(130, 75));
        pnlStatus.setMinimumSize(new Dimension(130, 75));
        pnlStatus.setPreferredSize(new Dimension(130, 75));
        chkContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Contract starts checked and simulation unchecked; the two check boxes have no group, so
        // both, either or neither may be selected.
        chkContract.setSelected(true);
        chkContract.setLangMessageID("C01364");
        chkContract.setMargin(new Insets(0, 0, 0, 0));
        chkContract.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 7, 0);
        pnlStatus.add(chkContract, gridBagConstraints);

        chkSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSimulation.setLangMessageID("C01470");
        chkSimulation.setMargin(new Insets(0, 0, 0, 0));
        chkSimulation.setTabControlNo(12);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlStatus.add(chkSimulation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlStatus, gridBagConstraints);

        pnlYear.setLayout(new GridBagLayout());

        pnlYear.setMaximumSize(new Dimension(300, 20));
        pnlYear.setMinimumSize(new Dimension(300, 20));
        pnlYear.setPreferredSize(new Dimension(300, 20));
        // Four digits at most. The start year defaults to the current year, and initSpreadSheet
        // parses that default straight away to build the heading date and the year block.
        ctrlYearStart.setFieldSize(40);
        ctrlYearStart.setLabelSize(55);
        ctrlYearStart.setMaxLength(4);
        ctrlYearStart.setFieldHAlignment(1);
        ctrlYearStart.setLangMessageID("C01940");
        ctrlYearStart.setTabControlNo(1);
        ctrlYearStart.setLabelHAlignment(SwingConstants.LEFT);
        ctrlYearStart.setValue(String.valueOf(DateUtil.getYear(Util.getCurrentDate())));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        pnlYear.add(ctrlYearStart, gridBagConstraints);

        ctrlYearEnd.setFieldSize(40);
        ctrlYearEnd.setLabelSize(15);
        ctrlYearEnd.setMaxLength(4);
        ctrlYearEnd.setFieldHAlignment(1);
        ctrlYearEnd.setLangMessageID("C01333");
        ctrlYearEnd.setTabControlNo(2);
        // The end year also defaults to the current year, so a fresh screen covers a single year.
        ctrlYearEnd.setValue(String.valueOf(DateUtil.getYear(Util.getCurrentDate())));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlYear.add(ctrlYearEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        pnlHeader.add(pnlYear, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        btnSearch.setLangMessageID("C00155");
        // F2 triggers search here and F6 triggers list output below; both reach the controller
        // through the ActionListeners.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        btnSearch.setTabControlNo(16);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The large left and right insets on the two buttons position them horizontally within the
        // fixed 800-pixel button row.
        gridBagConstraints.insets = new Insets(10, 180, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnListOutput.setLangMessageID("C03084");
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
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
        gridBagConstraints.insets = new Insets(10, 200, 5, 180);
        pnlButton.add(btnListOutput, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        sprButton.setRequestFocusEnabled(false);

        // The separator sits in the second grid row and spans both button columns, drawing a line
        // under the buttons.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;

        pnlButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

    }// GEN-END:initComponents

    /**
     * リスト出力
     */
    private void btnListOutputActionPerformed() {// GEN-FIRST:event_btnListOutputActionPerformed
        // A wait cursor is shown for the whole controller call. Focus is pulled onto the button
        // first, moving it off whichever input field had it. The default cursor comes back only
        // after listOutput returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnListOutput.grabFocus();
        ctrl.listOutput();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }// GEN-LAST:event_btnListOutputActionPerformed

    /**
     * 検索
     */
    private void btnSearchActionPerformed() {// GEN-FIRST:event_btnSearchActionPerformed
        // Same sequence as list output: wait cursor, focus onto the button, controller search,
        // then the default cursor once search returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnSearch.grabFocus();
        ctrl.search();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }// GEN-LAST:event_btnSearchActionPerformed

    /**
     * Nothing from the item event is passed on; the controller reads whatever state it needs
     * itself.
     */
    private void ctrlOrganizationCodeItemStateChanged() {// GEN-FIRST:event_ctrlOrganizationCodeItemStateChanged
        ctrl.changeOrganizationCode();
    }// GEN-LAST:event_ctrlOrganizationCodeItemStateChanged

    private void ctrlHierarchicalLevelItemStateChanged() {// GEN-FIRST:event_ctrlHierarchicalLevelItemStateChanged
        ctrl.changeHierarchicalLevel();
    }// GEN-LAST:event_ctrlHierarchicalLevelItemStateChanged

    /**
     * The boolean from the controller goes straight back to the input verifier, so it decides
     * whether the upper-company entry is accepted.
     */
    private boolean ctrlUpperCompanyFocusLost() {// GEN-FIRST:event_ctrlUpperCompanyFocusLost
        return ctrl.doUpperCompanyLostFocus(ctrlUpperCompany);
    }// GEN-LAST:event_ctrlUpperCompanyFocusLost

    private void ctrlUpperCompanyActionPerformed() {// GEN-FIRST:event_ctrlUpperCompanyActionPerformed
        // The field is passed to the controller so that the click handler can work on it directly.
        ctrl.doUpperCompanyClick(ctrlUpperCompany);
    }// GEN-LAST:event_ctrlUpperCompanyActionPerformed

    private boolean ctrlOwnerCompanyFocusLost() {// GEN-FIRST:event_ctrlOwnerCompanyFocusLost
        // As with the upper company, the controller's verdict on the changed owner-company value
        // becomes the verifier's result.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }// GEN-LAST:event_ctrlOwnerCompanyFocusLost

    private void ctrlOwnerCompanyActionPerformed() {// GEN-FIRST:event_ctrlOwnerCompanyActionPerformed
        // The owner-company button hands its field to the controller, which can read it or fill in
        // the chosen value.
        ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
    }// GEN-LAST:event_ctrlOwnerCompanyActionPerformed
}
