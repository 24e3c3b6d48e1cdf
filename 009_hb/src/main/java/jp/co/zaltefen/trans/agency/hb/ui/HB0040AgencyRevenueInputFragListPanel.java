/*
 * Builds a fixed 800 by 600 entry screen from six sub-panels: a header, a row of main buttons, a
 * block of lookup, date and amount fields, a row of line buttons, a 20-column detail table and a
 * footer total. Each button, lookup button, field verifier and table traversal hands its work to
 * the controller given to the constructor, mostly with a key string naming the control. A wait
 * cursor is shown while most of these controller calls run. The controller fills the table through
 * setDataList, which replaces the rows of the shared data source and reapplies column alignment.
 * Column ids, widths and alignment all index columns 0 to 19, so they must change together.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 代理区分の入力依頼登録パネルクラスです.
 * 
 */
public class HB0040AgencyRevenueInputFragListPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 6975993877695662983L;

    /** Panelコントロール. */
    private HB0040AgencyRevenueInputFragListPanelCtrl ctrl;

    /** 明細データソース */
    JCVectorDataSource ds;

    /** コピーボタン. */
    TButton btnCopy;

    /** 削除ボタン. */
    TButton btnDelete;

    /** 編集ボタン. */
    TButton btnEdit;

    /** 新規ボタン. */
    TButton btnNew;

    /** 新規(行)ボタン. */
    TButton btnNewRow;

    /** コピー(行)ボタン. */
    TButton btnRowCopy;

    /** 削除(行)ボタン. */
    TButton btnRowDelete;

    /** 赤伝作成(行)ボタン. */
    TButton btnRowSettle;

    /** 赤伝作成ボタン. */
    TButton btnSettle;

    /** 印刷停止チェックボックス. */
    TCheckBox chkPrintStop;

    /** 代理AC区分コントロール. */
    TButtonField ctrlAgencyAC;

    /** 母船コントロール. */
    TButtonField ctrlMotherShip;

    /** 番号コントロール. */
    TLabelField ctrlNumber;

    /** 事業所区分コントロール */
    TButtonField ctrlOffice;

    /** 税区分コントロール . */
    TButtonField ctrlTaxDivision;

    /** 概要コントロール . */
    TButtonField ctrlOutLine;

    /** 通貨コントロール. */
    TButtonField ctrlCurrency;

    /** 備考コントロール. */
    TButtonField ctrlRemarks;

    /** 適用年月日. */
    TLabelPopupCalendar dtAppropriateDate;

    /** 出港日. */
    TPopupCalendar dtDepartureDay;

    /** 入港日 */
    TPopupCalendar dtEnteringPortDay;

    /** 発生日. */
    TLabelPopupCalendar dtOccurrenceDate;

    /** 出港日ラベル. */
    TLabel lblDepartureDay;

    /** 入港日ラベル. */
    TLabel lblEnteringPortDay;

    /** 入港目的ラベル. */
    TLabel lblEnteringPortPurpose;

    /** VOYラベル. */
    TLabel lblVoy;

    /** 消費税金額. */
    TLabelNumericField numConsumptionTaxAmount;

    /** 通貨レート. */
    TLabelNumericField numCurrencyRate;

    /** 現地発生金額. */
    TLabelNumericField numInputFragAmount;

    /** 邦貨換算金額. */
    TLabelNumericField numJapaneseCurrencyTranslate;

    /** ボタン表示パネル. */
    TPanel pnlButton;

    /** 詳細表示パネル. */
    TPanel pnlDetail1;

    /** 行ボタン表示パネル. */
    TPanel pnlDetail2;

    /** ヘッダー表示パネル. */
    TPanel pnlHeader;

    /** 会計伝票パネル. */
    TPanel pnlJournal;

    /** ボタン区切り線. */
    JSeparator sprButton;

    /** ヘッダー区切り線. */
    JSeparator sprHeader;

    /** 会計仕訳. */
    TTable ssJournal;

    /** 入港目的。 */
    TTextField txtEnteringPortPurpose;

    /** VOY。 */
    TTextField txtVoy;

    /** フッター表示パネル. */
    TPanel pnlFooter;

    /** 明細合計額 */
    TLabelNumericField numDetailTotal;

    /**
     * コンストラクター.<br>
     * 初期化処理
     * 
     * @param ctrl 画面コントローラー
     */
    public HB0040AgencyRevenueInputFragListPanel(HB0040AgencyRevenueInputFragListPanelCtrl ctrl) {
        // The controller must be stored before initComponents runs, because that method calls
        // ctrl.getWordList for the table's column labels, and every listener it registers reaches
        // the controller through this field.
        this.ctrl = ctrl;
        initComponents();

        // The superclass setup is called only after every component has been created, configured
        // and added, so whatever it does sees the finished component tree.
        super.initPanel();
    }

    /**
     * 画面項目設定.<br>
     * 画面項目の配置、調整、生成を行う
     */
    private void initComponents() {
        // len is set to 10 before it is first read, where it becomes the base character width for
        // the table columns; this initial zero is never used.
        int len = 0;
        // Every component is created before any is configured or placed, so the listeners
        // registered below and the layout code can refer to any field whatever order the
        // components are added in.
        pnlHeader = new TPanel();
        dtAppropriateDate = new TLabelPopupCalendar();
        ctrlOutLine = new TButtonField();
        chkPrintStop = new TCheckBox();
        sprHeader = new JSeparator();
        ctrlNumber = new TLabelField();
        pnlButton = new TPanel();
        btnNew = new TButton();
        btnSettle = new TButton();
        btnEdit = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        sprButton = new JSeparator();
        pnlDetail1 = new TPanel();
        ctrlAgencyAC = new TButtonField();
        ctrlOffice = new TButtonField();
        ctrlMotherShip = new TButtonField();
        lblVoy = new TLabel();
        lblEnteringPortDay = new TLabel();
        lblDepartureDay = new TLabel();
        lblEnteringPortPurpose = new TLabel();
        ctrlCurrency = new TButtonField();
        numCurrencyRate = new TLabelNumericField();
        ctrlRemarks = new TButtonField();
        numInputFragAmount = new TLabelNumericField();
        numJapaneseCurrencyTranslate = new TLabelNumericField();
        ctrlTaxDivision = new TButtonField();
        numConsumptionTaxAmount = new TLabelNumericField();
        dtOccurrenceDate = new TLabelPopupCalendar();
        txtVoy = new TTextField();
        dtEnteringPortDay = new TPopupCalendar();
        dtDepartureDay = new TPopupCalendar();
        txtEnteringPortPurpose = new TTextField();
        pnlDetail2 = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        btnNewRow = new TButton();
        btnRowCopy = new TButton();
        btnRowDelete = new TButton();
        btnRowSettle = new TButton();
        pnlFooter = new TPanel();
        numDetailTotal = new TLabelNumericField();

        // The outer panel places its six sub-panels with GridBagLayout; only the journal panel
        // gets fill and weights, so it is the one that takes any space beyond the fixed heights of
        // the others.
        setLayout(new GridBagLayout());

        // Minimum, preferred and maximum sizes are set to the same value here and on each
        // sub-panel, so a layout manager that honours these hints can neither stretch nor shrink
        // them.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 83));
        pnlHeader.setMinimumSize(new Dimension(800, 83));
        pnlHeader.setPreferredSize(new Dimension(800, 83));
        dtAppropriateDate.setLabelSize(90);
        dtAppropriateDate.setLabelHAlignment(-1);
        dtAppropriateDate.setLabelSize(65);
        // Captions are given as message ids rather than literal text, here and on every labelled
        // control and button below.
        dtAppropriateDate.setLangMessageID("C00598");
        // Tab control numbers run 1 to 3 in the header, 4 to 14 in the detail block, 15 to 18 on
        // the line buttons, 19 on the table and 20 to 24 on the main buttons; the display-only
        // fields get -1.
        dtAppropriateDate.setTabControlNo(1);
        // This is the only control on the screen set as not allowed to be blank; the occurrence
        // date leaves that setting untouched.
        dtAppropriateDate.setAllowableBlank(false);
        // The same minimum and maximum dates are applied to every calendar on this screen, so all
        // date inputs share one range.
        dtAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        // A fresh GridBagConstraints is created for each add, so no gridwidth, anchor or inset
        // from one placement carries into the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 37, 0, 0);
        pnlHeader.add(dtAppropriateDate, gridBagConstraints);

        // Code lookups here share one shape: a search button, a code field, and a notice area
        // beside it; for the outline the code holds up to 10 characters and the notice is 550
        // pixels wide with at most 80 characters.
        ctrlOutLine.setLangMessageID("C01492");
        ctrlOutLine.setButtonSize(85);
        ctrlOutLine.setFieldSize(120);
        ctrlOutLine.setMaxLength(10);
        ctrlOutLine.setNoticeMaxLength(80);
        ctrlOutLine.setNoticeSize(550);
        ctrlOutLine.setImeMode(false);
        ctrlOutLine.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 17, 0, 0);
        pnlHeader.add(ctrlOutLine, gridBagConstraints);

        // Focusing the code text selects all of it, so typing replaces the old code instead of
        // appending to it.
        ctrlOutLine.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed(ctrlOutLine.getField());
            }
        });

        // The verifier's boolean decides whether focus may leave the field; per the handler's own
        // contract, true permits it and false keeps the user in the field.
        ctrlOutLine.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // An unchanged value passes straight away, so merely tabbing through the field
                // does not make the controller check the code again.
                if (!ctrlOutLine.isValueChanged()) {
                    return true;
                }

                // The wait cursor covers only the controller call and is put back to the default
                // before the result is returned.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOutLineFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        // The search button does not go through the verifier; it asks the controller for a search
        // dialog keyed "OutLine".
        ctrlOutLine.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlOutLineActionPerformed();
            }
        });

        // With no border and no margin, the check box's distance from the right edge is set only
        // by its 58-pixel right inset.
        chkPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkPrintStop.setLangMessageID("C01001");
        chkPrintStop.setMargin(new Insets(0, 0, 0, 0));
        chkPrintStop.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 58);
        pnlHeader.add(chkPrintStop, gridBagConstraints);

        // The separator spans all six header columns at row 6, below the number and outline rows,
        // at the full 800-pixel width.
        sprHeader.setMaximumSize(new Dimension(800, 3));
        sprHeader.setMinimumSize(new Dimension(800, 3));
        sprHeader.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(sprHeader, gridBagConstraints);

        // The number field is set editable and enabled, yet gets tab control number -1 rather than
        // a place among the inputs numbered 1 to 14.
        ctrlNumber.setEditable(true);
        ctrlNumber.setEnabled(true);
        ctrlNumber.setFieldSize(230);
        ctrlNumber.setLabelSize(85);
        ctrlNumber.setLangMessageID("C00410");
        ctrlNumber.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(5, 17, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlHeader.add(ctrlNumber, gridBagConstraints);

        // Every sub-panel is added with a 5-pixel left inset, so the contents of all six line up
        // on the same left edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        // The button panel is fixed at 43 pixels high, enough for 25-pixel buttons with 10 pixels
        // above and 5 below plus the 3-pixel separator.
        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        // Each main button is 110 by 25 and has a function key: F1 new, F3 edit, F4 copy, F5
        // delete and F8 settle.
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        btnNew.setTabControlNo(20);
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // The click only forwards to btnNewMouseClicked, which does its own enabled check before
        // calling the controller.
        btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnNewMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // Widths and insets of the five buttons add up to the panel width: 105 + 5 x 110 + 4 x 10
        // gaps + 105 on the settle button = 800.
        gridBagConstraints.insets = new Insets(10, 105, 5, 0);
        pnlButton.add(btnNew, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(24);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnSettleMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The settle button is given column 4 explicitly, while new, copy and delete are added
        // with relative positions.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 105);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnEdit.setLangMessageID("C01760");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setTabControlNo(21);
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnEditMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnEdit, gridBagConstraints);

        btnCopy.setLangMessageID("C00459");
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setTabControlNo(22);
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnCopyMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCopy, gridBagConstraints);

        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(23);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnDeleteMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDelete, gridBagConstraints);

        // The separator sits in row 1 under the buttons and spans five columns at the full
        // 800-pixel width.
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlDetail1.setLayout(new GridBagLayout());

        // The detail block is fixed at 175 pixels, holding seven rows of controls, rows 0 to 6.
        pnlDetail1.setMaximumSize(new Dimension(800, 175));
        pnlDetail1.setMinimumSize(new Dimension(800, 175));
        pnlDetail1.setPreferredSize(new Dimension(800, 175));
        // The agency, office, mother-ship and tax-division lookups share one setup: an 85-pixel
        // button, a 120-pixel code field of up to 10 characters and a 230-pixel notice; their
        // focus handler and controller calls receive the whole TButtonField.
        ctrlAgencyAC.setButtonSize(85);
        ctrlAgencyAC.setFieldSize(120);
        ctrlAgencyAC.setLangMessageID("C00351");
        ctrlAgencyAC.setMaxLength(10);
        ctrlAgencyAC.setNoticeSize(230);
        ctrlAgencyAC.setTabControlNo(4);
        ctrlAgencyAC.setImeMode(false);
        // Unlike outline, currency and remarks, this lookup's focus handler receives the control
        // itself and selects the text of its inner field.
        ctrlAgencyAC.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed1(ctrlAgencyAC);
            }
        });

        // As with the outline, an unchanged code passes at once and a changed one is checked by
        // the controller under a wait cursor.
        ctrlAgencyAC.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlAgencyAC.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlAgencyACFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        // The controller receives this control along with the key "agencyAC", so it has the field
        // whose value the search concerns.
        ctrlAgencyAC.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlAgencyACActionPerformed();
            }
        });

        // The agency lookup is the first control added and takes the top row of the block,
        // spanning five columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlAgencyAC, gridBagConstraints);

        ctrlOffice.setButtonSize(85);
        ctrlOffice.setFieldSize(120);
        ctrlOffice.setLangMessageID("C00209");
        ctrlOffice.setMaxLength(10);
        ctrlOffice.setNoticeSize(230);
        ctrlOffice.setTabControlNo(6);
        ctrlOffice.setImeMode(false);
        ctrlOffice.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed1(ctrlOffice);
            }
        });

        // The office verifier follows the same changed-only check, passing the whole control and
        // the key "ctrlOffice" to the controller.
        ctrlOffice.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlOffice.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOfficeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        ctrlOffice.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlOfficeActionPerformed();
            }
        });

        // The office lookup sits in row 1 of the block, directly under the agency lookup and
        // spanning the same five columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlOffice, gridBagConstraints);

        ctrlMotherShip.setButtonSize(85);
        ctrlMotherShip.setFieldSize(120);
        ctrlMotherShip.setLangMessageID("C01515");
        ctrlMotherShip.setMaxLength(10);
        ctrlMotherShip.setNoticeSize(230);
        ctrlMotherShip.setTabControlNo(7);
        ctrlMotherShip.setImeMode(false);
        ctrlMotherShip.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed1(ctrlMotherShip);
            }
        });

        // The mother-ship verifier also checks only changed codes, passing the control and the key
        // "ctrlMotherShip".
        ctrlMotherShip.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlMotherShip.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlMotherShipFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        ctrlMotherShip.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlMotherShipActionPerformed();
            }
        });

        // The mother-ship lookup is in row 2, the same row as the read-only VOY, purpose and
        // port-date values to its right.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlMotherShip, gridBagConstraints);

        // Labels in row 1, columns 5 to 8, sit over the read-only values in row 2: VOY at 5,
        // entering-port purpose at 6, entering-port day at 7 and departure day at 8.
        lblVoy.setHorizontalAlignment(SwingConstants.CENTER);
        lblVoy.setLangMessageID("C00975");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlDetail1.add(lblVoy, gridBagConstraints);

        lblEnteringPortDay.setHorizontalAlignment(SwingConstants.CENTER);
        lblEnteringPortDay.setLangMessageID("C00421");
        lblEnteringPortDay.setMaximumSize(new Dimension(75, 14));
        lblEnteringPortDay.setMinimumSize(new Dimension(75, 14));
        lblEnteringPortDay.setPreferredSize(new Dimension(75, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblEnteringPortDay, gridBagConstraints);

        lblDepartureDay.setHorizontalAlignment(SwingConstants.CENTER);
        lblDepartureDay.setLangMessageID("C00265");
        lblDepartureDay.setMaximumSize(new Dimension(75, 14));
        lblDepartureDay.setMinimumSize(new Dimension(75, 14));
        lblDepartureDay.setPreferredSize(new Dimension(75, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblDepartureDay, gridBagConstraints);

        lblEnteringPortPurpose.setHorizontalAlignment(SwingConstants.CENTER);
        lblEnteringPortPurpose.setLangMessageID("C00420");
        lblEnteringPortPurpose.setMaximumSize(new Dimension(65, 14));
        lblEnteringPortPurpose.setMinimumSize(new Dimension(65, 14));
        lblEnteringPortPurpose.setPreferredSize(new Dimension(65, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(lblEnteringPortPurpose, gridBagConstraints);

        // The currency code field is only 45 pixels wide and takes at most 3 characters; with a
        // notice size of 0 the control shows just the button and code.
        ctrlCurrency.setLangMessageID("C01510");
        ctrlCurrency.setButtonSize(85);
        ctrlCurrency.setFieldSize(45);
        ctrlCurrency.setMaxLength(3);
        ctrlCurrency.setNoticeSize(0);
        ctrlCurrency.setImeMode(false);
        ctrlCurrency.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlCurrency, gridBagConstraints);

        // The currency field follows the outline pattern: its focus handler and controller check
        // receive the inner text field, not the whole control.
        ctrlCurrency.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed(ctrlCurrency.getField());
            }
        });

        ctrlCurrency.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlCurrency.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlCurrencyFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        // The currency search passes only the key "Currency", without the control, as the outline
        // and remarks searches do.
        ctrlCurrency.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlCurrencyActionPerformed();
            }
        });

        // The numeric fields on this screen share a 135-pixel, left-aligned field of at most 17
        // characters.
        numCurrencyRate.setFieldHAlignment(SwingConstants.LEFT);
        numCurrencyRate.setFieldSize(135);
        numCurrencyRate.setLabelSize(45);
        numCurrencyRate.setLangMessageID("C00556");
        numCurrencyRate.setMaxLength(17);
        numCurrencyRate.setTabControlNo(9);
        // Selecting all on focus lets a new rate replace the old one in a single entry.
        numCurrencyRate.getField().addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                numCurrencyRate.getField().selectAll();
            }
        });

        // This verifier is placed on the inner field rather than the control, skips unchanged
        // values, and calls the controller with only the key "numCurrencyRate" and no wait cursor.
        numCurrencyRate.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!numCurrencyRate.isValueChanged()) {
                    return true;
                }
                return ctrl.lostFocus("numCurrencyRate");
            }
        });

        // The rate is placed at column 1 of row 3 with a 141-pixel left inset, on the same row as
        // the currency lookup.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 141, 0, 0);
        pnlDetail1.add(numCurrencyRate, gridBagConstraints);

        // The remarks lookup has the outline's shape: a 10-character code and a 550-pixel notice
        // limited to 80 characters.
        ctrlRemarks.setLangMessageID("C01513");
        ctrlRemarks.setButtonSize(85);
        ctrlRemarks.setFieldSize(120);
        ctrlRemarks.setMaxLength(10);
        ctrlRemarks.setNoticeMaxLength(80);
        ctrlRemarks.setNoticeSize(550);
        ctrlRemarks.setImeMode(false);
        ctrlRemarks.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        // Spanning 10 columns with a 15-pixel right inset, remarks is the widest row of the block
        // and sits last, in row 6.
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 15);
        pnlDetail1.add(ctrlRemarks, gridBagConstraints);

        ctrlRemarks.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed(ctrlRemarks.getField());
            }
        });

        // The remarks verifier checks only changed values, giving the controller the inner field
        // and the key "ctrlRemarks".
        ctrlRemarks.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!ctrlRemarks.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlRemarksFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        ctrlRemarks.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlRemarksActionPerformed();
            }
        });

        // The local occurrence amount has a wider 85-pixel label than the other amounts, matching
        // the lookup buttons of the same column.
        numInputFragAmount.setFieldHAlignment(SwingConstants.LEFT);
        numInputFragAmount.setFieldSize(135);
        numInputFragAmount.setLabelSize(85);
        numInputFragAmount.setLangMessageID("C00574");
        numInputFragAmount.setMaxLength(17);
        numInputFragAmount.setTabControlNo(10);
        numInputFragAmount.getField().addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                numInputFragAmount.getField().selectAll();
            }
        });

        // This verifier has no changed-value check, so the controller is asked on every focus exit
        // from the amount, even when the value is unchanged.
        numInputFragAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                return ctrl.lostFocus("numInputFragAmount");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(numInputFragAmount, gridBagConstraints);

        // The converted amount is display-only: not editable but enabled, with no focus or
        // verifier handlers, though it keeps tab number 11.
        numJapaneseCurrencyTranslate.setEditable(false);
        numJapaneseCurrencyTranslate.setEnabled(true);
        numJapaneseCurrencyTranslate.setFieldHAlignment(SwingConstants.LEFT);
        numJapaneseCurrencyTranslate.setFieldSize(135);
        numJapaneseCurrencyTranslate.setLabelSize(80);
        numJapaneseCurrencyTranslate.setLangMessageID("C00667");
        numJapaneseCurrencyTranslate.setMaxLength(17);
        numJapaneseCurrencyTranslate.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(numJapaneseCurrencyTranslate, gridBagConstraints);

        ctrlTaxDivision.setButtonSize(85);
        ctrlTaxDivision.setFieldSize(120);
        ctrlTaxDivision.setLangMessageID("C00673");
        ctrlTaxDivision.setMaxLength(10);
        ctrlTaxDivision.setNoticeSize(230);
        ctrlTaxDivision.setTabControlNo(12);
        ctrlTaxDivision.setImeMode(false);
        ctrlTaxDivision.addTextFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                codeFocusEnterActionPerformed1(ctrlTaxDivision);
            }
        });

        // Unlike the other lookups, the tax-division verifier does not check isValueChanged, so
        // the controller runs under a wait cursor on every focus exit.
        ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlTaxDivisionFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        // The tax-division search passes the control and the key "taxDivision".
        ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrlTaxDivisionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

        // The consumption tax is set not editable, yet it still gets a select-all focus handler
        // and a verifier.
        numConsumptionTaxAmount.setEditable(false);
        numConsumptionTaxAmount.setEnabled(true);
        numConsumptionTaxAmount.setFieldHAlignment(SwingConstants.LEFT);
        numConsumptionTaxAmount.setFieldSize(135);
        numConsumptionTaxAmount.setLabelSize(80);
        numConsumptionTaxAmount.setLangMessageID("C00674");
        numConsumptionTaxAmount.setMaxLength(17);
        numConsumptionTaxAmount.setTabControlNo(13);
        numConsumptionTaxAmount.getField().addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {

                numConsumptionTaxAmount.getField().selectAll();
            }
        });

        // Like the local amount, this verifier asks the controller on every focus exit, with the
        // key "numConsumptionTaxAmount" and no changed-value check.
        numConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                return ctrl.lostFocus("numConsumptionTaxAmount");
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(numConsumptionTaxAmount, gridBagConstraints);

        // The occurrence date takes tab number 5, between the agency lookup (4) and the office
        // lookup (6), and sits beside the agency lookup in row 0.
        dtOccurrenceDate.setLabelSize(90);
        dtOccurrenceDate.setLabelHAlignment(-1);
        dtOccurrenceDate.setLabelSize(50);
        dtOccurrenceDate.setLangMessageID("C00431");
        // No allowable-blank setting is made here, unlike the applicable date in the header.
        dtOccurrenceDate.setTabControlNo(5);
        dtOccurrenceDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtOccurrenceDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

        // The VOY value is display-only: enabled, not editable, limited to 5 characters and given
        // tab number -1, as are the purpose text and the two port calendars below.
        txtVoy.setEnabled(true);
        txtVoy.setEditable(false);
        txtVoy.setMaxLength(5);
        txtVoy.setMaximumSize(new Dimension(55, 20));
        txtVoy.setMinimumSize(new Dimension(55, 20));
        txtVoy.setPreferredSize(new Dimension(55, 20));
        txtVoy.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(txtVoy, gridBagConstraints);

        // The entering-port and departure calendars are read-only displays, with the same date
        // range as the editable calendars and a 90-pixel minimum width.
        dtEnteringPortDay.setEditable(false);
        dtEnteringPortDay.setEnabled(true);
        dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
        dtEnteringPortDay.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(dtEnteringPortDay, gridBagConstraints);
        dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));

        dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtDepartureDay.setEditable(false);
        dtDepartureDay.setEnabled(true);
        dtDepartureDay.setMinimumSize(new Dimension(90, 20));
        dtDepartureDay.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(dtDepartureDay, gridBagConstraints);

        // The purpose text is limited to 8 characters; table column 7 is sized to that width.
        txtEnteringPortPurpose.setEditable(false);
        txtEnteringPortPurpose.setEnabled(true);
        txtEnteringPortPurpose.setMaxLength(8);
        txtEnteringPortPurpose.setMaximumSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setMinimumSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setPreferredSize(new Dimension(85, 20));
        txtEnteringPortPurpose.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(txtEnteringPortPurpose, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail1, gridBagConstraints);

        // The line-button panel is a single 20-pixel row, the height of each line button.
        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setMaximumSize(new Dimension(800, 20));
        pnlDetail2.setMinimumSize(new Dimension(800, 20));
        pnlDetail2.setPreferredSize(new Dimension(800, 20));
        // The four line buttons are 130 by 20 and are added with default positions, so they line
        // up left to right in the order added: new, copy, delete, settle.
        btnNewRow.setLangMessageID("C01744");
        btnNewRow.setMaximumSize(new Dimension(130, 20));
        btnNewRow.setMinimumSize(new Dimension(130, 20));
        btnNewRow.setPreferredSize(new Dimension(130, 20));
        btnNewRow.setTabControlNo(15);
        btnNewRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnNewRowMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // The 220-pixel left inset pushes the group right: 220 + 4 x 130 + 3 x 10 gaps + 10 on the
        // last button = 780 of the panel's 800 pixels.
        gridBagConstraints.insets = new Insets(0, 220, 0, 0);
        pnlDetail2.add(btnNewRow, gridBagConstraints);

        btnRowCopy.setLangMessageID("C01745");
        btnRowCopy.setMaximumSize(new Dimension(130, 20));
        btnRowCopy.setMinimumSize(new Dimension(130, 20));
        btnRowCopy.setPreferredSize(new Dimension(130, 20));
        btnRowCopy.setTabControlNo(16);
        btnRowCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnRowCopyMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail2.add(btnRowCopy, gridBagConstraints);

        btnRowDelete.setLangMessageID("C01071");
        btnRowDelete.setMaximumSize(new Dimension(130, 20));
        btnRowDelete.setMinimumSize(new Dimension(130, 20));
        btnRowDelete.setPreferredSize(new Dimension(130, 20));
        btnRowDelete.setTabControlNo(17);
        btnRowDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnRowDeleteMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail2.add(btnRowDelete, gridBagConstraints);

        btnRowSettle.setLangMessageID("C01746");
        btnRowSettle.setMaximumSize(new Dimension(130, 20));
        btnRowSettle.setMinimumSize(new Dimension(130, 20));
        btnRowSettle.setPreferredSize(new Dimension(130, 20));
        btnRowSettle.setTabControlNo(18);
        btnRowSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnRowSettleMouseClicked();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlDetail2.add(btnRowSettle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail2, gridBagConstraints);

        // The journal panel holds only the table, laid out along the X axis, in a fixed 760 by 240
        // area.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(760, 240));
        pnlJournal.setMinimumSize(new Dimension(760, 240));
        pnlJournal.setPreferredSize(new Dimension(760, 240));
        ssJournal.setStoreImageEnabled(true);
        ssJournal.setTabControlNo(19);
        pnlJournal.add(ssJournal);

        // The listener does not compare the old and new cells, so every traverse-cell event calls
        // ctrl.editRow under a wait cursor.
        ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

            public void traverseCell(JCTraverseCellEvent evt) {

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.editRow();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        // This is the only sub-panel with fill BOTH and weights of 1.0, so any extra space in the
        // outer panel goes to the table area.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 35));
        pnlFooter.setMinimumSize(new Dimension(800, 35));
        pnlFooter.setPreferredSize(new Dimension(800, 35));
        // The detail total is display-only and gets no tab number; the 545-pixel left inset pushes
        // it toward the right edge of the footer.
        numDetailTotal.setEditable(false);
        numDetailTotal.setEnabled(true);
        numDetailTotal.setFieldHAlignment(SwingConstants.LEFT);
        numDetailTotal.setFieldSize(135);
        numDetailTotal.setLabelSize(75);
        numDetailTotal.setLangMessageID("C01322");
        numDetailTotal.setMaxLength(17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 545, 10, 0);
        pnlFooter.add(numDetailTotal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);

        // The 20 ids, one per table column, serve both as table titles and, through
        // ctrl.getWordList, as data source labels; their count must match setNumColumns(20) and
        // the width and style indices 0 to 19.
        String[] clabel = { "C00668", "C01607", "C00580", "C00210", "C00662", "C00325", "C00975", "C00420", "C00421", "C00265", "C00431",
                "C00665", "C01555", "C00574", "C00667", "C01651", "C01600", "C00674", "C01602", "C00443" };

        ssJournal.setColumnTitleMessageID(clabel);

        // Row labels are shown and numbered, and selection includes the labels.
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);
        // The bold label font is built from the current default label font's name and size, so
        // only its weight changes.
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // With len = 10, columns 0, 2, 4, 8 to 11, 15 and 18 get 10 characters; columns 1, 3, 5
        // and 16 get 20; column 6 gets 10/2 = 5 to match the 5-character VOY; column 7 gets 10*4/5
        // = 8 to match the 8-character purpose; column 19 is a fixed 80.
        len = 10;
        ssJournal.setCharWidth(0, len); // 番号
        ssJournal.setCharWidth(1, len * 2); // 事業所区分
        ssJournal.setCharWidth(2, len); // 代理ＡＣコード
        ssJournal.setCharWidth(3, len * 2); // 代理ＡＣ
        ssJournal.setCharWidth(4, len); // 母船ＡＣコード
        ssJournal.setCharWidth(5, len * 2); // 母船ＡＣ

        ssJournal.setCharWidth(6, len / 2); // VOY
        // Multiplying before dividing keeps integer results from losing more than needed: for a
        // base of 12, 12*4/5 = 9, while 12/5*4 would give 8.
        ssJournal.setCharWidth(7, len * 4 / 5); // 入港目的
        ssJournal.setCharWidth(8, len); // 入港日
        ssJournal.setCharWidth(9, len); // 出港日
        ssJournal.setCharWidth(10, len); // 発生日

        ssJournal.setCharWidth(11, len); // 通貨ＣＯＤ
        // Columns 12, 13, 14 and 17 each get 10*17/10 = 17 characters, matching the 17-character
        // maximum length of the amount fields.
        ssJournal.setCharWidth(12, len * 17 / 10);
        ssJournal.setCharWidth(13, len * 17 / 10); // 現地発生金額
        ssJournal.setCharWidth(14, len * 17 / 10); // 邦貨換算金額

        ssJournal.setCharWidth(15, len); // 税区分
        ssJournal.setCharWidth(16, len * 2); // 税区分名
        ssJournal.setCharWidth(17, len * 17 / 10); // 消費税金額
        ssJournal.setCharWidth(18, len); // 印刷済み
        ssJournal.setCharWidth(19, 80); // 概要

        // The data source starts with 20 columns and no rows; setDataList later replaces its cells
        // and row count without creating a new source.
        ds = new JCVectorDataSource();
        ds.setNumColumns(20);
        ds.setNumRows(0);
        ds.setColumnLabels(ctrl.getWordList(clabel));
        ssJournal.setDataSource(ds);

        // The line buttons use Control with F2, F4, F5 and F6, so Control+F4 and Control+F5 reach
        // row copy and row delete while plain F4 and F5 reach the main copy and delete buttons.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnRowSettle.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
    }

    /**
     * 新規(行)ボタン押下時処理.
     */
    private void btnNewRowMouseClicked() {
        // Returns at once while the button is disabled, so the controller only adds a row when the
        // button allows it.
        if (!btnNewRow.isEnabled()) {
            return;
        }
        // Focus is moved to the button first, so whichever field was being edited gives up focus
        // before the controller acts.
        btnNewRow.grabFocus();
        // A wait cursor is shown only while the controller call runs and is reset afterwards.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.newRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * コピー(行)ボタン押下時処理.
     */
    private void btnRowCopyMouseClicked() {
        // Same guard and focus move as the new-row handler, before the controller copies a row.
        if (!btnRowCopy.isEnabled()) {
            return;
        }
        btnRowCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.copyRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 削除(行)ボタン押下時処理.
     */
    private void btnRowDeleteMouseClicked() {
        // A disabled row-delete button does nothing; otherwise focus moves here and the controller
        // deletes under a wait cursor.
        if (!btnRowDelete.isEnabled()) {
            return;
        }
        btnRowDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.deleteRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 赤伝作成(行)ボタン押下時処理.
     */
    private void btnRowSettleMouseClicked() {
        // The row settle handler follows the same guard, focus and wait-cursor order before
        // calling ctrl.settleRow.
        if (!btnRowSettle.isEnabled()) {
            return;
        }
        btnRowSettle.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.settleRow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 新規ボタン押下時処理.
     */
    private void btnNewMouseClicked() {
        // As with the line buttons, a disabled button returns without calling the controller.
        if (!btnNew.isEnabled()) {
            return;
        }
        btnNew.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The controller's bShowMessage flag is set to true only for the insert call and set back
        // to false right after it.
        ctrl.bShowMessage = true;
        ctrl.insert();
        ctrl.bShowMessage = false;
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 編集ボタン押下時処理.
     */
    private void btnEditMouseClicked() {
        // Only enabled clicks reach the controller.
        if (!btnEdit.isEnabled()) {
            return;
        }
        btnEdit.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Edit and copy open the same controller dialog and differ only in the key passed,
        // "btnEdit" here and "btnCopy" in the copy handler.
        ctrl.searchAllDialog("btnEdit");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 複写ボタン押下時処理.
     */
    private void btnCopyMouseClicked() {
        // A disabled copy button returns before focus or cursor change.
        if (!btnCopy.isEnabled()) {
            return;
        }
        btnCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Passes "btnCopy" to the same dialog the edit button opens.
        ctrl.searchAllDialog("btnCopy");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 削除ボタン押下時処理.
     */
    private void btnDeleteMouseClicked() {
        // Returns at once while delete is disabled.
        if (!btnDelete.isEnabled()) {
            return;
        }
        btnDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Delete passes no key; the controller works on whatever entry it already holds.
        ctrl.delete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 赤伝作成ボタン押下時処理.
     */
    private void btnSettleMouseClicked() {
        // Returns at once while settle is disabled.
        if (!btnSettle.isEnabled()) {
            return;
        }
        btnSettle.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Settle runs under the wait cursor after focus moves to the button, like the other main
        // buttons.
        ctrl.settle();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * コードフィールドのフォーカスイン処理.
     * 
     * @param tfield
     */
    private void codeFocusEnterActionPerformed(TTextField tfield) {
        // Used by the outline, currency and remarks focus handlers, which pass the inner text
        // field; selecting all lets a new code replace the old.
        tfield.selectAll();
    }

    /**
     * コードフィールドのフォーカスイン処理 .
     * 
     * @param bfield
     */
    private void codeFocusEnterActionPerformed1(TButtonField bfield) {
        // Used by the lookups that pass the whole control; selects the text of the control's inner
        // field.
        bfield.getField().selectAll();
    }

    /**
     * 概要コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlOutLineFocusLostActionPerformed() {
        // The verifier key is "ctrlOutLine" while the search button uses "OutLine", so the two
        // handlers name the same control differently.
        return ctrl.lostFocus(ctrlOutLine.getField(), "ctrlOutLine");
    }

    /**
     * 概要コンボボタン押下処理
     */
    private void ctrlOutLineActionPerformed() {
        // Only a key is passed; the controller is not given the control.
        ctrl.searchDialog("OutLine");
    }

    /**
     * 代理AC区分コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlAgencyACFocusLostActionPerformed() {
        // The whole control is passed, not just its text field, with the key "ctrlAgencyAC".
        return ctrl.lostFocus(ctrlAgencyAC, "ctrlAgencyAC");
    }

    /**
     * 代理AC区分コンボボタン押下処理
     */
    private void ctrlAgencyACActionPerformed() {
        // The search key "agencyAC" differs from the verifier key "ctrlAgencyAC".
        ctrl.searchDialog(ctrlAgencyAC, "agencyAC");
    }

    /**
     * 事業所区分コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlOfficeFocusLostActionPerformed() {
        // The whole office control goes to the controller with the key "ctrlOffice".
        return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
    }

    /**
     * 事業所区分コンボボタン押下処理
     */
    private void ctrlOfficeActionPerformed() {
        // The office search passes the control with the key "office".
        ctrl.searchDialog(ctrlOffice, "office");
    }

    /**
     * 母船コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlMotherShipFocusLostActionPerformed() {
        // The whole mother-ship control goes to the controller with the key "ctrlMotherShip".
        return ctrl.lostFocus(ctrlMotherShip, "ctrlMotherShip");
    }

    /**
     * 母船コンボボタン押下処理
     */
    private void ctrlMotherShipActionPerformed() {
        // The mother-ship search passes the control with the key "motherShip".
        ctrl.searchDialog(ctrlMotherShip, "motherShip");
    }

    /**
     * 通貨コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlCurrencyFocusLostActionPerformed() {
        // Only the inner text field is passed, with the key "ctrlCurrency".
        return ctrl.lostFocus(ctrlCurrency.getField(), "ctrlCurrency");
    }

    /**
     * 通貨コンボボタン押下処理
     */
    private void ctrlCurrencyActionPerformed() {
        // Only the key "Currency" is passed to the search.
        ctrl.searchDialog("Currency");
    }

    /**
     * 税区分コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlTaxDivisionFocusLostActionPerformed() {
        // Called by the tax-division verifier on every focus exit, since that verifier has no
        // changed-value check.
        return ctrl.lostFocus(ctrlTaxDivision, "ctrlTaxDivision");
    }

    /**
     * 税区分コンボボタン押下処理
     */
    private void ctrlTaxDivisionActionPerformed() {
        // The tax-division search passes the control with the key "taxDivision".
        ctrl.searchDialog(ctrlTaxDivision, "taxDivision");
    }

    /**
     * 備考コードフィールドのフォーカスアウト処理
     * 
     * @return true:フォーカスアウト許可
     */
    private boolean ctrlRemarksFocusLostActionPerformed() {
        // Only the inner text field is passed, with the key "ctrlRemarks".
        return ctrl.lostFocus(ctrlRemarks.getField(), "ctrlRemarks");
    }

    /**
     * 備考コンボボタン押下処理
     */
    private void ctrlRemarksActionPerformed() {
        // Only the key "Remarks" is passed, as with the outline and currency searches.
        ctrl.searchDialog("Remarks");
    }

    /**
     * 親フレーム取得.
     * 
     * @return 親フレーム
     */
    public Frame getParentFrame() {
        // Delegates to the superclass and is declared public, so callers outside the package can
        // get the parent frame from this panel.
        return super.getParentFrame();
    }

    /**
     * DataSourceに明細データ(Vector)を設定する。
     * 
     * @param cells Vector
     */
    void setDataList(Vector cells) {

        // The row count is set from cells.size() after the cells are replaced, so each element of
        // the Vector becomes one table row and cells must not be null.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // The same data source is set on the table again after its cells and row count change, so
        // the table reads the new contents.
        ssJournal.setDataSource(ds);

        // Both styles are copied from the table's default cell style, so only the horizontal
        // alignment differs from the other cells; new style objects are built on each call.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

        // -997: 全行を対象
        // 入港日
        ssJournal.setCellStyle(-997, 8, centerStyle);
        // 出港日
        ssJournal.setCellStyle(-997, 9, centerStyle);
        // 発生日
        ssJournal.setCellStyle(-997, 10, centerStyle);
        // 通貨ＣＯＤ
        ssJournal.setCellStyle(-997, 11, centerStyle);

        // Column 12 gets the same right alignment and 17-character width as the amount columns 13,
        // 14 and 17.
        ssJournal.setCellStyle(-997, 12, rightStyle);
        // 現地発生金額
        ssJournal.setCellStyle(-997, 13, rightStyle);

        // 邦貨換算金額
        ssJournal.setCellStyle(-997, 14, rightStyle);
        // 消費税金額
        ssJournal.setCellStyle(-997, 17, rightStyle);

        // After each reload the selection and current cell are put back on the first row and
        // column.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }

}
