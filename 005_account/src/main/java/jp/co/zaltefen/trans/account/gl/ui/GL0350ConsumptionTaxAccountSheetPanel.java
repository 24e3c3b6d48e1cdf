/*
 * Builds the Swing input screen whose settings the controller sends to a servlet for preview or
 * Excel output. The screen has three fixed rows above a footer: a row of Preview (F7) and Excel
 * (F9) buttons, a row with a start and an end month calendar and two update-division checkboxes,
 * and an empty footer. All business logic lives in the paired controller. Each button handler asks
 * the controller's checkPanel to validate, then shows a wait cursor while the controller runs
 * preview or outputExcel. The controller reads the calendars directly through the package-visible
 * fields, reads the checkboxes through getApprovalChecked and getEntryChecked, and seeds the
 * calendars before calling initFocus.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * GL0350 消費税元帳
 */
public class GL0350ConsumptionTaxAccountSheetPanel extends TPanelBusiness {

    /** Controller */
    private GL0350ConsumptionTaxAccountSheetPanelCtrl ctrl;

    TButton btnExcel;

    TButton btnPreview;

    /**
     * Read through getApprovalChecked; the controller combines it with chkEntry into one KESI
     * request value.
     */
    private TCheckBox chkApproval;

    /**
     * Read through getEntryChecked; it is the other half of the KESI request value.
     */
    private TCheckBox chkEntry;

    /**
     * Package-visible because the controller sets the initial start month here and reads it for
     * validation and for the request map.
     */
    TLabelPopupCalendar dtBeginObjectYears;

    /**
     * Package-visible for the same reason as the start calendar; the controller seeds it from the
     * start month.
     */
    TLabelPopupCalendar dtEndObjectYears;

    private TPanel pnlButton;

    private TPanel pnlDetail1;

    private TPanel pnlUpdateDivision;

    private JSeparator sprButton;

    /**
     * フッダーパネル
     */
    TPanel pnlFooter;

    /**
     * コンストラクタ
     * @param controller コントローラ
     */
    public GL0350ConsumptionTaxAccountSheetPanel(GL0350ConsumptionTaxAccountSheetPanelCtrl controller) {
        // Assigned before any component is built, because the button listeners wired in
        // initComponents call into ctrl.
        ctrl = controller;

        initComponents();
        // Works only after initComponents has created the calendar; the controller later calls
        // initFocus again, once the initial months are set.
        dtBeginObjectYears.requestTextFocus();
        super.initPanel();

    }

    /**
     * [画面制御] 画面コンポーネント初期化
     */
    private void initComponents() {
        // Every component is created before any is configured or added, so the layout code below
        // can refer to any of them.
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        pnlDetail1 = new TPanel();
        dtBeginObjectYears = new TLabelPopupCalendar();
        dtEndObjectYears = new TLabelPopupCalendar();
        pnlUpdateDivision = new TPanel();
        chkEntry = new TCheckBox();
        chkApproval = new TCheckBox();
        sprButton = new JSeparator();
        pnlFooter = new TPanel();

        setLayout(new GridBagLayout());

        // The panel is fixed at 800x600. The three rows below are 40, 88 and 472 pixels tall,
        // which add up to exactly 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnPreview.setLangMessageID("C10019"); // プレビュー
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        // The tab order runs through the two calendars (1, 2), then the checkboxes (3, 4), then
        // Preview (6) and Excel (7).
        btnPreview.setTabControlNo(6);
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }

        });

        // The buttons use default cells, so they sit left to right in a single row of pnlButton.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545"); // エクセル出力
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(7);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // This row has no explicit gridx or gridy; as the first component added, it takes the top
        // cell, above the detail row at gridy 1 and the footer at gridy 2.
        add(pnlButton, gridBagConstraints);
        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(800, 88));
        pnlDetail1.setMinimumSize(new Dimension(800, 88));
        pnlDetail1.setPreferredSize(new Dimension(800, 88));
        dtBeginObjectYears.getCalendar().setCalendarType(2);
        dtBeginObjectYears.setLabelSize(55);
        dtBeginObjectYears.setLangMessageID("C00606");
        dtBeginObjectYears.setTabControlNo(1);
        dtBeginObjectYears.setLabelHAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        // The 280-pixel left inset shifts the start calendar right. LINE_END here and LINE_START
        // on the end calendar keep the two fields pressed together in row 1.
        gridBagConstraints.insets = new Insets(10, 280, 0, 6);// 個別補正
        pnlDetail1.add(dtBeginObjectYears, gridBagConstraints);

        // Both calendars get the same minimum and maximum date, so neither can hold a date outside
        // that range.
        dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));

        dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndObjectYears.getCalendar().setCalendarType(2);
        dtEndObjectYears.setLabelHAlignment(1);
        dtEndObjectYears.setLabelSize(15);
        dtEndObjectYears.setLangMessageID("C01333");
        dtEndObjectYears.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlDetail1.add(dtEndObjectYears, gridBagConstraints);

        pnlUpdateDivision.setLayout(new GridBagLayout());

        pnlUpdateDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlUpdateDivision.setLangMessageID("C01069");
        pnlUpdateDivision.setMaximumSize(new Dimension(210, 50));
        pnlUpdateDivision.setMinimumSize(new Dimension(210, 50));
        pnlUpdateDivision.setPreferredSize(new Dimension(210, 50));
        // The zero border and zero margin keep each checkbox compact inside the 210x50 titled box.
        chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkEntry.setLangMessageID("C01258"); // 未決裁
        chkEntry.setMargin(new Insets(0, 0, 0, 0));
        chkEntry.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 30, 5, 10);
        pnlUpdateDivision.add(chkEntry, gridBagConstraints);

        chkApproval.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkApproval.setLangMessageID("C01168"); // 決裁
        chkApproval.setMargin(new Insets(0, 0, 0, 0));
        chkApproval.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 30);
        pnlUpdateDivision.add(chkApproval, gridBagConstraints);

        // The update-division box spans both calendar columns, in the row below them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(pnlUpdateDivision, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // The separator has no explicit cell, so its position follows the components added before
        // it; it spans two columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        pnlDetail1.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail1, gridBagConstraints);

        // Nothing is added to the footer here. Its BOTH fill and its weights of 1.0 make it absorb
        // any space left beyond the fixed rows.
        pnlFooter.setMaximumSize(new Dimension(800, 472));
        pnlFooter.setMinimumSize(new Dimension(800, 472));
        pnlFooter.setPreferredSize(new Dimension(800, 472));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(pnlFooter, gridBagConstraints);

    }

    /**
     * [画面制御] プレビュー
     * 
     */
    private void btnPreviewActionPerformed() {
        // If validation fails, nothing else happens here; checkPanel has already shown the message
        // and moved focus to a calendar.
        if (ctrl.checkPanel()) {
            // The button takes focus before the controller runs, so focus is off the calendars
            // while the request is made.
            btnPreview.grabFocus();
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            ctrl.preview();

            // The cursor is restored once preview returns; preview catches exceptions itself, so
            // this line also runs after a failed request.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * [画面制御] Excel出力
     * 
     */
    private void btnExcelActionPerformed() {
        // Follows the same sequence as the preview handler and differs only in the controller
        // call.
        if (ctrl.checkPanel()) {
            btnExcel.grabFocus();
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            ctrl.outputExcel();

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * 更新区分-決裁のチェック状態を取得する
     * 
     * @return true or false
     */
    public boolean getApprovalChecked() {
        // The controller maps the two checkboxes to a single code: neither checked gives 0, entry
        // only gives 1, approval only gives 2, and both give 3.
        return chkApproval.isSelected();
    }

    /**
     * 更新区分-未決裁のチェック状態を取得する
     * 
     * @return true or false
     */
    public boolean getEntryChecked() {
        return chkEntry.isSelected();
    }

    /**
     * [画面制御] 画面フォーカス制御
     */
    protected void initFocus() {
        // A FOCUS_GAINED event, with its temporary flag set to true, is dispatched straight to the
        // start calendar before requestFocusInWindow asks for real focus. The controller calls
        // this after setting the initial months.
        dtBeginObjectYears.getCalendar().dispatchEvent(new FocusEvent(dtBeginObjectYears.getCalendar(),
                FocusEvent.FOCUS_GAINED, true));
        dtBeginObjectYears.getCalendar().requestFocusInWindow();
    }

}
