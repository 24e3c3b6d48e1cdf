/*
 * Builds a fixed 800 by 600 Swing screen with a row of five buttons above two tables, then hands
 * each button click to the controller passed to the constructor. The constructor stores the
 * controller, builds and lays out every component in initComponents, and only then calls the
 * inherited initPanel. Each click handler follows one pattern: show the wait cursor, move focus to
 * the pressed button, run one controller method synchronously, and restore the default cursor. The
 * panel holds no data of its own; it exposes its tables and buttons as protected fields.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 他システムデータ取込
 * GL0320AnotherSystemDataReceiptPanelクラス
 */
public class GL0320AnotherSystemDataReceiptPanel extends TPanelBusiness {

    // メッセージID
    protected static final String[] TAKEDATALABEL = { "C00347", "C00980", "C00917", "C00019", "C00156" };
    /**
     * Five column title message IDs for ssErrorDataList, paired the same way TAKEDATALABEL is
     * paired with ssTakeDataList in initComponents.
     */
    protected static final String[] ERRDATALABEL = { "C00980", "C00567", "C01587", "C01588", "C01589" };

    // コントローラの設定
    protected GL0320AnotherSystemDataReceiptPanelCtrl ctrl = null;

    /**
     * Buttons, panels and tables stay null until initComponents creates them, so nothing may touch
     * these fields before the constructor has run it.
     */
    protected TButton btnCSVMaking;

    protected TButton btnCSVTake;

    protected TButton btnDelete;

    protected TButton btnExcel;

    protected TButton btnExecution;

    protected TPanel pnlButton;

    protected TPanel pnlErrorDataList;

    protected TPanel pnlTakeDataList;

    protected JSeparator sprButton;

    /**
     * Lower table, shown inside pnlErrorDataList in grid row 2.
     */
    protected TTable ssErrorDataList;

    /**
     * Upper table, shown inside pnlTakeDataList in grid row 1.
     */
    protected TTable ssTakeDataList;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public GL0320AnotherSystemDataReceiptPanel(GL0320AnotherSystemDataReceiptPanelCtrl ctrl) {
        // The controller is stored before any listener exists, so every click handler finds it
        // set.
        this.ctrl = ctrl;
        // コンポーネントの初期化
        initComponents();
        // initPanel runs only after all components exist and are added, so the inherited setup
        // sees the finished layout.
        super.initPanel();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        // 変数の初期化
        pnlButton = new TPanel();
        // All components are created first, because later steps add components to each other and
        // wire listeners that refer to these fields.
        btnCSVTake = new TButton();
        btnCSVMaking = new TButton();
        btnDelete = new TButton();
        sprButton = new JSeparator();
        btnExecution = new TButton();
        btnExcel = new TButton();
        pnlTakeDataList = new TPanel();
        ssTakeDataList = new TTable();
        pnlErrorDataList = new TPanel();
        ssErrorDataList = new TTable();

        // main
        setLayout(new GridBagLayout());
        // Setting the maximum, minimum and preferred sizes to one value pins the panel at 800 by
        // 600. The child heights 43 + 315 + 212 = 570, plus vertical insets 5 + 10 + 13 = 28, come
        // to 598 of the 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // pnlButton
        pnlButton.setLayout(new GridBagLayout());
        // The button strip is pinned at 43 pixels high, enough for a 25-pixel button row with 10
        // and 5 pixel insets plus the 3-pixel separator row.
        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));

        // btnCSVTake
        btnCSVTake.setLangMessageID("C10541");
        btnCSVTake.setShortcutKey(112);
        btnCSVTake.setMaximumSize(new Dimension(131, 25));
        btnCSVTake.setMinimumSize(new Dimension(131, 25));
        btnCSVTake.setPreferredSize(new Dimension(131, 25));
        // Tab control numbers run 1 and 2 for the two tables, then 3 to 7 for the buttons in the
        // order they are added here.
        btnCSVTake.setTabControlNo(3);
        btnCSVTake.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCSVTakeActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // A 55-pixel left inset on the first button, against 10 for each later one, pushes the
        // whole button row right from the panel edge.
        gridBagConstraints.insets = new Insets(10, 55, 5, 0);
        // Default constraints use relative placement, so a button's grid cell depends on the order
        // of the add calls; reordering them moves the buttons.
        pnlButton.add(btnCSVTake, gridBagConstraints);

        // btnCSVMaking
        btnCSVMaking.setLangMessageID("C10545");
        btnCSVMaking.setShortcutKey(113);
        btnCSVMaking.setMaximumSize(new Dimension(131, 25));
        btnCSVMaking.setMinimumSize(new Dimension(131, 25));
        btnCSVMaking.setPreferredSize(new Dimension(131, 25));
        btnCSVMaking.setTabControlNo(4);
        btnCSVMaking.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCSVMakingActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnCSVMaking, gridBagConstraints);

        // btnDelete
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(114);
        btnDelete.setMaximumSize(new Dimension(131, 25));
        btnDelete.setMinimumSize(new Dimension(131, 25));
        btnDelete.setPreferredSize(new Dimension(131, 25));
        btnDelete.setTabControlNo(5);
        btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDelete, gridBagConstraints);

        // sprButton
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));

        // The separator gets an explicit cell at column 0, row 1, spanning seven columns, so it
        // sits below the first three buttons instead of following them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);

        // btnExecution
        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(119);
        btnExecution.setMaximumSize(new Dimension(131, 25));
        btnExecution.setMinimumSize(new Dimension(131, 25));
        btnExecution.setPreferredSize(new Dimension(131, 25));
        btnExecution.setTabControlNo(6);
        btnExecution.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExecutionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnExecution, gridBagConstraints);

        // btnExcel
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(120);
        btnExcel.setMaximumSize(new Dimension(131, 25));
        btnExcel.setMinimumSize(new Dimension(131, 25));
        btnExcel.setPreferredSize(new Dimension(131, 25));
        btnExcel.setTabControlNo(7);
        btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // btnExcel spans two columns, which changes how the columns of the button grid are sized.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);

        // pnlButton keeps relative placement in the outer grid and is anchored west with a 5-pixel
        // left inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // pnlTakeDataList
        pnlTakeDataList.setLayout(new BoxLayout(pnlTakeDataList, BoxLayout.X_AXIS));
        // The BoxLayout on X_AXIS lets the single table inside take the panel's width.
        pnlTakeDataList.setMaximumSize(new Dimension(800, 315));
        pnlTakeDataList.setMinimumSize(new Dimension(800, 315));
        pnlTakeDataList.setPreferredSize(new Dimension(800, 315));

        // ssTakeDataList
        ssTakeDataList.setTabControlNo(1);
        // Column titles are set before initTakeDataList sets column widths and scroll bar
        // positions.
        ssTakeDataList.setColumnTitleMessageID(TAKEDATALABEL);
        pnlTakeDataList.add(ssTakeDataList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        // Both table panels fill their cells with equal weightx and weighty of 1.0, so any space
        // beyond their pinned sizes is split evenly between them.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlTakeDataList, gridBagConstraints);

        // pnlErrorDataList
        pnlErrorDataList.setLayout(new BoxLayout(pnlErrorDataList, BoxLayout.X_AXIS));
        pnlErrorDataList.setMaximumSize(new Dimension(800, 212));
        pnlErrorDataList.setMinimumSize(new Dimension(800, 212));
        pnlErrorDataList.setPreferredSize(new Dimension(800, 212));

        // ssErrorDataList
        ssErrorDataList.setTabControlNo(2);
        ssErrorDataList.setColumnTitleMessageID(ERRDATALABEL);
        pnlErrorDataList.add(ssErrorDataList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // A 13-pixel bottom inset leaves the margin under the lower table inside the fixed
        // 600-pixel height.
        gridBagConstraints.insets = new Insets(10, 5, 13, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlErrorDataList, gridBagConstraints);

        // Table column settings are applied only after both tables have been built, titled and
        // added.
        initTakeDataList();

        initErrorDataList();

    }

    /**
     * 画面項目の初期化(取込データ)
     */
    protected void initTakeDataList() {
        ssTakeDataList.setVertSBPosition(1);
        ssTakeDataList.setHorizSBPosition(1);
        // Widths are set per column index; columns 0 to 4 get 5, 16, 16, 9 and 11, matching the
        // five titles in TAKEDATALABEL.
        ssTakeDataList.setCharWidth(0, 5);
        ssTakeDataList.setCharWidth(1, 16);
        ssTakeDataList.setCharWidth(2, 16);
        ssTakeDataList.setCharWidth(3, 9);
        ssTakeDataList.setCharWidth(4, 11);
        // Columns 5 to 9 are all given -1, which sets them apart from the five titled columns.
        ssTakeDataList.setCharWidth(5, -1);
        ssTakeDataList.setCharWidth(6, -1);
        ssTakeDataList.setCharWidth(7, -1);
        ssTakeDataList.setCharWidth(8, -1);
        ssTakeDataList.setCharWidth(9, -1);
    }

    /**
     * 画面項目の初期化(エラーデータ)
     */
    protected void initErrorDataList() {
        ssErrorDataList.setVertSBPosition(1);
        ssErrorDataList.setHorizSBPosition(1);
        // Columns 0 to 4 get 15, 8, 15, 4 and 30, one width for each title in ERRDATALABEL, and
        // column 5 gets -1.
        ssErrorDataList.setCharWidth(0, 15);
        ssErrorDataList.setCharWidth(1, 8);
        ssErrorDataList.setCharWidth(2, 15);
        ssErrorDataList.setCharWidth(3, 4);
        ssErrorDataList.setCharWidth(4, 30);
        ssErrorDataList.setCharWidth(5, -1);
    }

    /**
     * CSV読込ボタン実行
     */
    protected void btnCSVTakeActionPerformed() {

        // The wait cursor covers the whole controller call, because readCsv runs on the event
        // thread and returns only when its work is done.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnCSVTake.grabFocus();

        // The CSV work and any table updates happen inside the controller; this panel only starts
        // the call.
        ctrl.readCsv();

        // The default cursor comes back once the controller call has returned.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * CSV作成ボタン押下
     */
    protected void btnCSVMakingActionPerformed() {

        // Same pattern as the CSV read handler, with focus on btnCSVMaking and makeCsv doing the
        // work.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnCSVMaking.grabFocus();

        ctrl.makeCsv();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDeleteActionPerformed() {

        // Same wait-cursor and focus steps as the other handlers, with all delete work done in
        // ctrl.delete.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnDelete.grabFocus();

        ctrl.delete();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 実行ボタン押下
     */
    protected void btnExecutionActionPerformed() {

        // Same pattern again; the controller's execute method decides what runs.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnExecution.grabFocus();

        ctrl.execute();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcelActionPerformed() {

        // Last handler in the same pattern, with the Excel output done by ctrl.makeExcel.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        btnExcel.grabFocus();

        ctrl.makeExcel();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
