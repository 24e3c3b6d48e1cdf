/*
 * Builds the fixed-size AP0221 screen: a payment control table, with print, preview and Excel
 * buttons above it. The table loads rows chosen by the ApCtlParameter built at the start of
 * initComponents. The constructor stores the controller, lays out every component, and only then
 * calls the base initPanel. Each button handler shows a wait cursor, hands the work to the
 * matching controller method, and restores the default cursor. The controller reads the
 * package-private fields ssJournal, btnPreview and btnExcel directly, so they must stay visible
 * within the package.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 外部払-銀行振込依頼書作成
 */
public class AP0221ExternalPaymentBankTransferRequestOutputInstructionPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 3501682617782036952L;

    /**
     * Controller that receives every button action; it is assigned before initComponents runs, so
     * the listeners never see it unset.
     */
    private AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl;

    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * Package-private because the controller disables this button when the table loads no rows.
     */
    TButton btnExcel;

    /**
     * Package-private because the controller disables this button when the table loads no rows.
     */
    TButton btnPreview;

    TButton btnPrint;

    TPanel pnlBase;

    TPanel pnlButton;

    TPanel pnlDetail;

    JSeparator sprButton;

    /**
     * Journal table; the controller reads its data source row count, the TCheckBox in column 0 of
     * each row, and its utk-code and date lists.
     */
    TPaymentControlTable ssJournal;

    /**
     * @param ctrl コントロールクラス
     */
    public AP0221ExternalPaymentBankTransferRequestOutputInstructionPanel(
        AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl) {
        // The controller must be stored before the components and their listeners are created.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents has created and added every child component.
        super.initPanel();
    }

    private void initComponents() {
        // Query settings for the table: payment-date basis, the login company's code, an ID
        // filter, payment-date confirmation and unapproved status, with the sort keys added in
        // order (date first, then utk number).
        ApCtlParameter param = new ApCtlParameter();
        param.setTableDateDiv(ApCtlParameter.SHOW_DATE_DIV_SIHA); // 締め基準日指定[1:支払]
        param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode()); // 会社コード
        param.setLikeSihaID("G");// 取消は表示しない
        param.setKakuteiDateDiv(2);// 確定(日付)[2:支払日確定]
        param.setAutDateDiv(-1); // [-1:未承認]
        param.addSort("CNT_CUR_SIHA_DATE");
        param.addSort("CNT_UTK_NO");

        // The table is built from param, so every setting above must be made before this line.
        ssJournal = new TPaymentControlTable(param);
        pnlBase = new TPanel();
        pnlDetail = new TPanel();
        sprButton = new JSeparator();
        pnlButton = new TPanel();
        btnPrint = new TButton();
        btnPreview = new TButton();
        btnExcel = new TButton();

        // The outer GridBag has one column and three rows: buttons in row 0, separator in row 1,
        // table in row 2.
        setLayout(new GridBagLayout());

        // Setting the maximum, minimum and preferred sizes to the same value pins the panel at
        // 800x600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // The label comes from a message ID. Tab order 2 puts this button after the table (1), and
        // F6 triggers it.
        btnPrint.setLangMessageID("C00017");
        btnPrint.setMaximumSize(new Dimension(120, 25));
        btnPrint.setMinimumSize(new Dimension(120, 25));
        btnPrint.setPreferredSize(new Dimension(120, 25));
        btnPrint.setTabControlNo(2);
        btnPrint.setShortcutKey(KeyEvent.VK_F6);
        btnPrint.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed();
            }
        });
        // These constraints leave the default relative gridx, so the three buttons sit left to
        // right in one row. The 10-pixel right inset spaces them apart.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPrint, gridBagConstraints1);

        // Tab order 3 and shortcut F7.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(3);
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints1);

        // Tab order 4 and shortcut F9, making this the last stop in the tab order.
        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(4);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints1 = new GridBagConstraints();
        // The right inset is 0 because Excel is the last button in the row.
        gridBagConstraints1.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints1);

        // The button row is anchored west, with a 5-pixel left inset shared by the separator
        // below.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // The separator is pinned to 800x3 between the buttons and the table.
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // Horizontal BoxLayout, so the single table child spans the detail panel's width.
        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(450, 540));
        pnlDetail.setMinimumSize(new Dimension(450, 540));
        pnlDetail.setPreferredSize(new Dimension(450, 540));
        ssJournal.setTabControlNo(1);
        pnlDetail.add(ssJournal);

        // Row 2 is the only row with weights, so fill BOTH with weightx and weighty 1.0 gives it
        // all leftover space. The large left and right insets narrow the table area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 220, 10, 238);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

    }

    /**
     * doExcel catches its own exceptions, so the default cursor is restored even after a failure.
     */
    private void btnExcelActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same cursor handling as the Excel button, for preview.
     */
    private void btnPreviewActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doPreview();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same cursor handling as the Excel button, for print.
     */
    private void btnPrintActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doPrint();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
