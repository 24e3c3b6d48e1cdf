/*
 * Builds a fixed 800x600 panel where a slip date range is chosen and a preview or an Excel output
 * is requested. It has three stacked rows: a button row, a row with start and end date calendars
 * under a separator, and an empty footer. Both buttons call the controller passed to the
 * constructor, each calling ctrl.output with its own process flag while a wait cursor is shown.
 * The controller reads the two dates through the getters at the bottom and also reaches the
 * package-private date fields directly.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

// ======================================================== 
// <P>タイトル : 削除伝票一覧表パネル</P> 
// ======================================================== 
public class GL6050DeleteSlipListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 4962576857376325690L;

    // コントローラ
    private GL6050DeleteSlipListPanelCtrl ctrl;

    /** btnExcel */
    TButton btnExcel;

    /** btnPreview */
    TButton btnPreview;

    /** 伝票日付範囲(開始) */
    TLabelPopupCalendar dtBeginSlipDate;

    /** 伝票日付範囲(終了) */
    TLabelPopupCalendar dtEndSlipDate;

    /** pnlButton */
    TPanel pnlButton;

    /** pnlDetail1 */
    TPanel pnlDetail1;

    /** 区切り線 */
    JSeparator sprDetail1;

    /** pnlFooter */
    TPanel pnlFooter;

    /**
     * コンストラクタ
     * 
     * @param ctrl コントローラ
     */
    public GL6050DeleteSlipListPanel(GL6050DeleteSlipListPanelCtrl ctrl) {
        // Stored for the button listeners, which call ctrl.output only when a button is clicked.
        this.ctrl = ctrl;
        initComponents();
        // The base class's panel setup runs only after every component has been created and added
        // to the layout.
        super.initPanel();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        pnlDetail1 = new TPanel();
        dtBeginSlipDate = new TLabelPopupCalendar();
        dtEndSlipDate = new TLabelPopupCalendar();
        sprDetail1 = new JSeparator();
        pnlFooter = new TPanel();

        //======== this ========
        setLayout(new GridBagLayout());
        // Max, min and preferred sizes are all 800x600, so the layout treats the panel as fixed;
        // the three rows inside stack to 40 + 33 + 525 = 598 pixels of height.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        //======== pnlButton ========
        {
            pnlButton.setLayout(new GridBagLayout());
            pnlButton.setMaximumSize(new Dimension(800, 40));
            pnlButton.setMinimumSize(new Dimension(800, 40));
            pnlButton.setPreferredSize(new Dimension(800, 40));

            //---- btnPreview ----
            btnPreview.setLangMessageID("C10019");
            // F7 is bound as the preview shortcut, and F9 is bound to the Excel button below.
            btnPreview.setShortcutKey(KeyEvent.VK_F7);
            btnPreview.setMaximumSize(new Dimension(120, 25));
            btnPreview.setMinimumSize(new Dimension(120, 25));
            btnPreview.setPreferredSize(new Dimension(120, 25));
            btnPreview.setTabControlNo(4);
            // The listener only forwards to the private handler, which holds the cursor and
            // controller logic.
            btnPreview.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnPreviewActionPerformed();
                }
            });
            // Column 0 of the button row; the 10-pixel right inset separates it from the Excel
            // button in column 1.
            pnlButton.add(btnPreview, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                    10, 0, 5, 10), 0, 0));

            //---- btnExcel ----
            btnExcel.setLangMessageID("C01545");
            btnExcel.setShortcutKey(KeyEvent.VK_F9);
            btnExcel.setMaximumSize(new Dimension(120, 25));
            btnExcel.setMinimumSize(new Dimension(120, 25));
            btnExcel.setPreferredSize(new Dimension(120, 25));
            btnExcel.setTabControlNo(5);
            btnExcel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnExcelActionPerformed();
                }
            });
            pnlButton.add(btnExcel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
                    0, 5, 0), 0, 0));
        }
        // Row 0 of the panel, anchored west with a 5-pixel left inset, the same as the other two
        // rows.
        add(pnlButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));

        //======== pnlDetail1 ========
        {
            pnlDetail1.setLayout(new GridBagLayout());
            pnlDetail1.setMaximumSize(new Dimension(800, 33));
            pnlDetail1.setMinimumSize(new Dimension(800, 33));
            pnlDetail1.setPreferredSize(new Dimension(800, 33));

            //---- dtBeginSlipDate ----
            dtBeginSlipDate.setLabelSize(55);

            dtBeginSlipDate.setLangMessageID("C00599");
            dtBeginSlipDate.setTabControlNo(1);
            dtBeginSlipDate.setTabEnabled(true);
            dtBeginSlipDate.setLabelHAlignment(SwingConstants.LEFT);
            // Row 1, column 0, right-aligned in its cell; the 265-pixel left inset pushes the date
            // pair toward the middle, and the 6-pixel right inset spaces it from the end date.
            pnlDetail1.add(dtBeginSlipDate, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                    new Insets(10, 265, 0, 6), 0, 0));
            // Both calendars are limited to the range from the first day of year 1900 to the last
            // day of year 2099.
            dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
            dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

            //---- dtEndSlipDate ----
            dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
            dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
            dtEndSlipDate.setLabelHAlignment(1);
            dtEndSlipDate.setLabelSize(15);

            dtEndSlipDate.setLangMessageID("C01333");
            dtEndSlipDate.setTabControlNo(2);
            // Column 1 of row 1, left-aligned so that it sits directly after the start date.
            pnlDetail1.add(dtEndSlipDate, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                    new Insets(10, 0, 0, 0), 0, 0));

            //---- sprDetail1 ----
            sprDetail1.setMaximumSize(new Dimension(800, 3));
            sprDetail1.setMinimumSize(new Dimension(800, 3));
            sprDetail1.setPreferredSize(new Dimension(800, 3));
            // The separator takes row 0 and spans both date columns (grid width 2), so it is drawn
            // above the date pair.
            pnlDetail1.add(sprDetail1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                    0, 0, 0), 0, 0));
        }
        add(pnlDetail1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));

        //======== pnlFooter ========
        {
            pnlFooter.setLayout(new GridBagLayout());
            pnlFooter.setMaximumSize(new Dimension(800, 525));
            pnlFooter.setMinimumSize(new Dimension(800, 525));
            pnlFooter.setPreferredSize(new Dimension(800, 525));
        }
        // Only the footer has nonzero weights and BOTH fill, so any spare space in the panel goes
        // to it and not to the button or date rows.
        add(pnlFooter, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
    }

    /**
     * プレビューボタン処理
     */
    private void btnPreviewActionPerformed() {
        btnPreview.grabFocus();
        // The wait cursor covers the whole of ctrl.output, which validates the dates, may show
        // messages and a confirmation, and then hands the request over. The default cursor comes
        // back when output returns, including when validation or a declined confirmation ends it
        // early.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.output(GL6050DeleteSlipListPanelCtrl.PROCESS_FLG_PREVIEW);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Excelデータダウンロードボタン処理
     */
    private void btnExcelActionPerformed() {
        btnExcel.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same sequence as preview; only the flag differs, and the controller sends it in the
        // request parameters under its flag key.
        ctrl.output(GL6050DeleteSlipListPanelCtrl.PROCESS_FLG_EXCEL);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * dtBeginSlipDateの取得
     * 
     * @return dtBeginSlipDate
     */
    protected Date getDtBeginSlipDate() {
        // Returns whatever the calendar holds, which can be null; the controller's checkPanel
        // rejects a null before any output.
        return dtBeginSlipDate.getValue();
    }

    /**
     * dtBeginSlipDateの設定
     * 
     * @param dtBeginSlipDate dtBeginSlipDate
     */
    protected void setDtBeginSlipDate(Date dtBeginSlipDate) {
        this.dtBeginSlipDate.setValue(dtBeginSlipDate);
    }

    /**
     * dtEndSlipDateの取得
     * 
     * @return dtEndSlipDate
     */
    protected Date getDtEndSlipDate() {
        // Can also be null; on the output path checkPanel rejects that before getDownloadParams
        // reads it.
        return dtEndSlipDate.getValue();
    }

    /**
     * dtEndSlipDateの設定
     * 
     * @param dtEndSlipDate dtEndSlipDate
     */
    protected void setDtEndSlipDate(Date dtEndSlipDate) {
        this.dtEndSlipDate.setValue(dtEndSlipDate);
    }
}
