/*
 * Builds a fixed 800x600 Swing form for choosing a year-month, an organization unit and two
 * update-type checkboxes, with a button row for print, preview and Excel output. Four stacked
 * sub-panels (buttons, header, detail, footer) go into one GridBagLayout, each pinned to an exact
 * pixel size. Each button handler shows a wait cursor, moves focus to the button, asks the
 * controller to validate and then hands the work to the controller. The controller reads the
 * package-private component fields directly, so renaming them or narrowing their visibility breaks
 * it. The constructor must run initComponents before touching any button, because the buttons are
 * created there.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金予定表出力（月次）指示画面
 */
public class AR0060MensalCashInDueTotalTableOutputInstructionPanel extends TPanelBusiness {

    /** シリアルID */
    private static final long serialVersionUID = 3749619347262136411L;

    /** コントローラ */
    private AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl ctrl;

    /** テーブルデータソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 対象入金年月 */
    TLabelPopupCalendar dtObjectCashInYears;

    /** Excelボタン */
    TImageButton btnExcel;

    /** プレビューボタン */
    TImageButton btnPreview;

    /** 印刷ボタン */
    TButton btnPrint;

    /** 更新区分 - 承認 */
    TCheckBox chkApprove;

    /** 更新区分 - 登録 */
    TCheckBox chkEntry;

    /** スプレッド */
    TTable ssJournal;

    /** 部門検索 */
    TOrganizationUnit ctrlOrganizationUnit;

    /** ボタンパネル */
    TPanel pnlButton;

    /** 明細パネル */
    TPanel pnlDetail;

    /** フッタパネル */
    TPanel pnlFooter;

    /** ヘッダパネル */
    TPanel pnlHeader;

    /** 更新区分パネル */
    TPanel pnlUpdateDivision;

    /** JSeparator */
    JSeparator sprButton;

    /**
     * コンストラクタ
     * @param ctrl
     */
    public AR0060MensalCashInDueTotalTableOutputInstructionPanel(AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl ctrl) {
        // The controller is stored before any component is built; the button listeners call back
        // into it only when clicked.
        this.ctrl = ctrl;
        initComponents();
        // Shortcut keys can only be set after initComponents, because the buttons are null until
        // then; preview gets F7 and Excel gets F9, while print gets none.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);

        btnExcel.setShortcutKey(KeyEvent.VK_F9);

        // Called last, once every child component has been created and added.
        initPanel();
    }

    /**
     * 親フレームを取得
     * @return Frame
     */
    @Override
    public Frame getParentFrame() {
        // Only delegates to the superclass; the controller uses this frame as the owner for its
        // confirm dialogs, messages and error handling.
        return super.getParentFrame();
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents() {
        // ここから----------------------------------------------------------3.GUI

        pnlButton = new TPanel();
        // Every component is created first and configured afterwards, so the later layout code can
        // refer to any of them in any order.
        btnPrint = new TButton();
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        sprButton = new JSeparator();
        pnlHeader = new TPanel();
        dtObjectCashInYears = new TLabelPopupCalendar();
        // 年月カレンダー
        dtObjectCashInYears.getCalendar().setCalendarType(2);
        pnlUpdateDivision = new TPanel();
        chkEntry = new TCheckBox();
        chkApprove = new TCheckBox();
        pnlDetail = new TPanel();
        pnlFooter = new TPanel();
        ctrlOrganizationUnit = new TOrganizationUnit();

        // The panel and each sub-panel get the same minimum, maximum and preferred size, so
        // GridBagLayout keeps them at exact pixel sizes; the sub-panel heights 40 + 53 + 125 + 380
        // = 598 fit inside the 600-pixel panel.
        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnPrint.setLangMessageID("C00998");
        btnPrint.setMaximumSize(new Dimension(120, 25));
        btnPrint.setMinimumSize(new Dimension(120, 25));
        btnPrint.setPreferredSize(new Dimension(120, 25));
        btnPrint.setTabControlNo(10);
        // The print button is hidden, but its listener is still wired, so making it visible is
        // enough to reach ctrl.doPrint.
        btnPrint.setVisible(false);
        btnPrint.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed();
            }
        });

        // A fresh GridBagConstraints for each add resets every field to its default, so no setting
        // leaks from one component to the next. With the default relative gridx, the buttons line
        // up left to right in add order: print, preview, Excel.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnPrint, gridBagConstraints);

        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(130, 25));
        btnPreview.setMinimumSize(new Dimension(130, 25));
        btnPreview.setPreferredSize(new Dimension(130, 25));
        btnPreview.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        // The 10-pixel right inset separates preview from the Excel button that follows it.
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(130, 25));
        btnExcel.setMinimumSize(new Dimension(130, 25));
        btnExcel.setPreferredSize(new Dimension(130, 25));
        btnExcel.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        // The button panel takes the first cell and is anchored west; header, detail and footer
        // are placed below it explicitly at gridy 1, 2 and 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 53));
        pnlHeader.setMinimumSize(new Dimension(800, 53));
        pnlHeader.setPreferredSize(new Dimension(800, 53));
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The separator spans four columns in header row 0, above the calendar and the update box
        // in row 1.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlHeader.add(sprButton, gridBagConstraints);

        // The calendar field is 73 pixels wide with an 85-pixel label.
        dtObjectCashInYears.setCalendarSize(73);
        dtObjectCashInYears.setLabelHAlignment(3);
        dtObjectCashInYears.setLabelSize(85);
        dtObjectCashInYears.setLangMessageID("C10028");
        dtObjectCashInYears.setTabControlNo(1);
        
        // The bounds are parsed from fixed literals. If parsing fails, the ParseException goes to
        // ClientErrorHandler and construction continues with whatever bound was already set.
        try {
            dtObjectCashInYears.getCalendar().setMaximumDate(DateUtil.toYMDate("2099/12"));
            dtObjectCashInYears.getCalendar().setMinimumDate(DateUtil.toYMDate("1900/01"));
        } catch (ParseException e) {
            ClientErrorHandler.handledException(e);
        }


        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The 200-pixel left inset pushes the calendar toward the middle of the header row.
        gridBagConstraints.insets = new Insets(5, 200, 0, 0);
        pnlHeader.add(dtObjectCashInYears, gridBagConstraints);

        pnlUpdateDivision.setLayout(new GridBagLayout());

        pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(""));
        pnlUpdateDivision.setLangMessageID("C01069");

        pnlUpdateDivision.setMaximumSize(new Dimension(130, 45));
        pnlUpdateDivision.setMinimumSize(new Dimension(130, 45));
        pnlUpdateDivision.setPreferredSize(new Dimension(130, 45));
        // Empty borders and zero margins keep both checkboxes compact enough for the 130x45 box.
        // Entry falls into column 0 by default, and approve is put in column 1 explicitly.
        chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkEntry.setLangMessageID("C01258");
        chkEntry.setMargin(new Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlUpdateDivision.add(chkEntry, gridBagConstraints);

        chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkApprove.setLangMessageID("C01168");
        chkApprove.setMargin(new Insets(0, 0, 0, 0));
        chkApprove.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 15, 5, 0);
        pnlUpdateDivision.add(chkApprove, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        // The update box sits in column 1 of header row 1, just right of the calendar.
        pnlHeader.add(pnlUpdateDivision, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 125));
        pnlDetail.setMinimumSize(new Dimension(800, 125));
        pnlDetail.setPreferredSize(new Dimension(800, 125));
        // Tab control numbers run 1 to 4 from calendar through checkboxes to the organization
        // unit, and 10 to 12 for the buttons, so keyboard order goes from the inputs to the
        // actions.
        ctrlOrganizationUnit.setSizeLarge();
        ctrlOrganizationUnit.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlDetail.add(ctrlOrganizationUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 380));
        pnlFooter.setMinimumSize(new Dimension(800, 380));
        pnlFooter.setPreferredSize(new Dimension(800, 380));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // The footer is the only component with fill BOTH and non-zero weights, so it takes up any
        // spare space; nothing is added to it.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);

        // ここまで----------------------------------------------------------3.GUI
    }

    /**
     * Excel出力
     */
    private void btnExcelActionPerformed() {
        // The wait cursor is set before validation and output and reset afterwards. It stays up
        // for the full run of the controller call, including its confirm dialog.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnExcel.grabFocus();

        // On failure, checkPanel has already shown a message and moved focus to the calendar text,
        // so this handler only skips output.
        if (ctrl.checkPanel()) {
            ctrl.doExcel();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * プレビュー
     */
    private void btnPreviewActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same pattern as the Excel handler; only the final controller call differs.
        btnPreview.grabFocus();

        if (ctrl.checkPanel()) {
            ctrl.doPreview();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 印刷ボタンクリック
     */
    private void btnPrintActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The handler for the hidden print button follows the same validate-then-run pattern and
        // ends in the local print path of doPrint.
        btnPrint.grabFocus();

        if (ctrl.checkPanel()) {
            ctrl.doPrint();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
