/*
 * Builds the journal-detail area of a slip-entry screen: a fixed 800 by 125 panel with a strip of
 * action buttons above a journal table that has up and down buttons beside it. Each constructor
 * first lays out the widgets, then finishes the base panel, then creates a TSlipDetailTableCtrl
 * bound to this panel and lets it complete initialisation. Data access and most row operations are
 * delegated to that controller. Button clicks pass through anonymous listeners to protected
 * handlers, which either call abstract do methods supplied by a concrete subclass or call the
 * controller directly.
 */
package jp.co.zaltefen.trans.account.common.bizui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.common.bizui.ctrl.TSlipDetailTableCtrl;
import jp.co.zaltefen.trans.common.bizui.TEnhanceTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.define.ColEvn;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TInterfaceLangMessageID;
import jp.co.zaltefen.trans.common.gui.TInterfaceTabControl;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票入力部のテーブル部分
 */
public abstract class TSlipDetailTable extends TPanelBusiness implements TInterfaceLangMessageID, TInterfaceTabControl {

    /** 画面の起動プログラムを設定 */
    protected String programId = "COM39";

    /** コントローラー */
    protected TSlipDetailTableCtrl ctrl;

    /** タブ順 */
    protected int tabControlNo = -1;

    /** Tab使用可否 */
    protected boolean isTabEnabled = true;

    /** コピーボタンの有効・無効 */
    public boolean isBtnCopyEnabled = true;

    /** 行コピー */
    public TButton btnCopyRow;

    /** 行削除 */
    public TButton btnDeleteRow;

    /** 表示設定 */
    public TButton btnDisplaySetting;

    /** 行追加 */
    public TButton btnNewRow;

    /** 行精算 */
    public TButton btnSettleRow;

    /** 伝票の上へボタン */
    public TButton btnUp;

    /** 伝票の下へボタン */
    public TButton btnDown;

    /** 入力部分の残高（債権）・残高（債務） Btn */
    public TButton btnAccountsPayableBalance, btnAccountsReceivableBalance;

    /** 伝票情報入力部のボタン用 */
    public TPanel pnlButton;

    /** 仕訳部分 */
    public TPanel pnlDetail;

    /** 債権・債務 */
    public TPanel pnlBalance;

    /** 仕訳一覧用パネル */
    public TPanel pnlJournal;

    /** 仕訳一覧 */
    public TEnhanceTable ssJournal;

    /** 表示設定ボタン用パネル */
    public TPanel pnlDisplay;

    /**
     * コンストラクター
     */
    public TSlipDetailTable() {

        initComponents();

        // The base panel's initPanel runs after the widgets exist and before the controller is
        // created, the same order in both constructors.
        super.initPanel();

        // ctrl is assigned only in the constructors, and initAllComponent on the next step
        // delegates to it, so swapping these two lines would cause a NullPointerException.
        ctrl = new TSlipDetailTableCtrl(this);

        initAllComponent();
    }

    /**
     * コンストラクター
     * 
     * @param prgId
     */
    public TSlipDetailTable(String prgId) {

        // programId must be assigned before initComponents, because that method passes it to the
        // new TEnhanceTable; assigning it afterwards would leave the table built with the default
        // value.
        this.programId = prgId;

        initComponents();

        super.initPanel();

        ctrl = new TSlipDetailTableCtrl(this);

        initAllComponent();

    }

    /**
     * 仕訳データ取得
     * 
     * @return 仕訳データ取得
     */
    public List<SWK_DTL> getDetailData() {
        // The list comes from the controller; this panel keeps no copy of the journal data itself.
        return ctrl.getDetailListData();
    }

    /**
     * 選択された行の仕訳データを返す
     * 
     * @return SWK_DTL
     */
    public SWK_DTL getRowDetailData() {
        // Which row counts as selected is decided inside the controller, not by this panel.
        return ctrl.getRowDetailData();
    }

    /**
     * 行データを追加
     * 
     * @param swkDtl 追加対象データ
     */
    public void addRowData(SWK_DTL swkDtl) {
        // The controller performs the insertion into the table data; this method only forwards
        // swkDtl.
        ctrl.addRowData(swkDtl);
    }

    /**
     * ボタンの設定処理
     */
    public void setBtnState() {
        // The controller owns these enabling rules; doSelected below is a separate path that sets
        // button states from the table's current row.
        ctrl.setBtnState();
    }

    /**
     * 初期化処理
     */
    public void initAllComponent() {
        // Must run after ctrl is assigned; since it is public, callers can repeat the controller's
        // initialisation later.
        ctrl.initAllComponent();
    }

    /**
     * 伝票情報入力部（伝票のテーブル部分）の初期化
     */
    protected void initComponents() {
        // Every widget is created before any layout step, so the add calls and listener wiring
        // below never reach a null field.
        pnlButton = new TPanel();
        pnlDetail = new TPanel();
        pnlBalance = new TPanel();

        btnAccountsReceivableBalance = new TButton();
        btnAccountsPayableBalance = new TButton();
        btnDisplaySetting = new TButton();

        btnNewRow = new TButton();
        btnCopyRow = new TButton();
        btnDeleteRow = new TButton();
        btnSettleRow = new TButton();

        btnUp = new TButton();
        btnDown = new TButton();

        pnlJournal = new TPanel();
        // The table takes the programId current at this moment, which is why the prgId constructor
        // assigns the field first.
        ssJournal = new TEnhanceTable(programId);
        pnlDisplay = new TPanel();

        this.setLayout(new GridBagLayout());

        // Maximum, minimum and preferred sizes are all set to the same value, pinning the panel at
        // 800 by 125; pnlButton (25 high) stacked over pnlDetail (97 high) uses 122 of those 125
        // pixels.
        this.setMaximumSize(new Dimension(800, 125));
        this.setMinimumSize(new Dimension(800, 125));
        this.setPreferredSize(new Dimension(800, 125));

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 25));
        pnlButton.setMinimumSize(new Dimension(800, 25));
        pnlButton.setPreferredSize(new Dimension(800, 25));

        pnlBalance.setLayout(new GridBagLayout());

        // pnlBalance is 200 wide, exactly the two 100-wide balance buttons side by side at gridx 0
        // and 1 with zero insets.
        pnlBalance.setMaximumSize(new Dimension(200, 25));
        pnlBalance.setMinimumSize(new Dimension(200, 25));
        pnlBalance.setPreferredSize(new Dimension(200, 25));

        // 債権
        btnAccountsReceivableBalance.setLangMessageID("C01080");
        btnAccountsReceivableBalance.setMaximumSize(new Dimension(100, 20));
        btnAccountsReceivableBalance.setMinimumSize(new Dimension(100, 20));
        btnAccountsReceivableBalance.setPreferredSize(new Dimension(100, 20));
        // Tab numbers 1 to 10 are assigned here in screen order; a later setTabControlNo call
        // overwrites all of them with one shared value.
        btnAccountsReceivableBalance.setTabControlNo(1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBalance.add(btnAccountsReceivableBalance, gridBagConstraints);

        // 債務
        btnAccountsPayableBalance.setLangMessageID("C01084");
        btnAccountsPayableBalance.setMaximumSize(new Dimension(100, 20));
        btnAccountsPayableBalance.setMinimumSize(new Dimension(100, 20));
        btnAccountsPayableBalance.setPreferredSize(new Dimension(100, 20));
        btnAccountsPayableBalance.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBalance.add(btnAccountsPayableBalance, gridBagConstraints);

        // Inside pnlButton only the relative gridx values matter: columns 1, 5, 6, 7, 8 and 9 are
        // occupied and empty columns take no width, so left to right the order is balance pair,
        // display setting, new, copy, delete, settle.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlButton.add(pnlBalance, gridBagConstraints);

        pnlDisplay.setLayout(new GridBagLayout());

        pnlDisplay.setMaximumSize(new Dimension(100, 20));
        pnlDisplay.setMinimumSize(new Dimension(100, 20));
        pnlDisplay.setPreferredSize(new Dimension(100, 20));

        btnDisplaySetting.setLangMessageID("C00457");
        btnDisplaySetting.setMaximumSize(new Dimension(100, 20));
        btnDisplaySetting.setMinimumSize(new Dimension(100, 20));
        btnDisplaySetting.setPreferredSize(new Dimension(100, 20));
        btnDisplaySetting.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDisplay.add(btnDisplaySetting, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlButton.add(pnlDisplay, gridBagConstraints);

        btnNewRow.setLangMessageID("C01744");
        btnNewRow.setMaximumSize(new Dimension(121, 20));
        btnNewRow.setMinimumSize(new Dimension(121, 20));
        btnNewRow.setPreferredSize(new Dimension(121, 20));
        btnNewRow.setTabControlNo(4);
        // Control-F2 triggers the new-row button; copy, delete and settle use Control-F4, F5 and
        // F6, and F3 is not assigned in this panel.
        btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlButton.add(btnNewRow, gridBagConstraints);

        btnCopyRow.setLangMessageID("C01745");
        btnCopyRow.setMaximumSize(new Dimension(121, 20));
        btnCopyRow.setMinimumSize(new Dimension(121, 20));
        btnCopyRow.setPreferredSize(new Dimension(121, 20));
        // Copy starts disabled, as do delete, up and down; doSelected enables them once a table
        // row is selected.
        btnCopyRow.setEnabled(false);
        btnCopyRow.setTabControlNo(5);
        btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlButton.add(btnCopyRow, gridBagConstraints);

        btnDeleteRow.setLangMessageID("C01071");
        btnDeleteRow.setMaximumSize(new Dimension(121, 20));
        btnDeleteRow.setMinimumSize(new Dimension(121, 20));
        btnDeleteRow.setPreferredSize(new Dimension(121, 20));
        btnDeleteRow.setEnabled(false);
        btnDeleteRow.setTabControlNo(6);
        btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlButton.add(btnDeleteRow, gridBagConstraints);

        btnSettleRow.setLangMessageID("C01746");
        btnSettleRow.setMaximumSize(new Dimension(121, 20));
        btnSettleRow.setMinimumSize(new Dimension(121, 20));
        btnSettleRow.setPreferredSize(new Dimension(121, 20));
        btnSettleRow.setTabControlNo(7);
        btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
        // Among this panel's buttons, setEnterFocusable is called only for the settle button.
        btnSettleRow.setEnterFocusable(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 5);
        pnlButton.add(btnSettleRow, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 5 and 6 only order the two sub-panels: with no rows between them, pnlButton sits
        // directly above pnlDetail, and the WEST anchor keeps the button strip on the left edge.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 97));
        pnlDetail.setMinimumSize(new Dimension(800, 97));
        pnlDetail.setPreferredSize(new Dimension(800, 97));

        btnUp.setLangMessageID("C01541");
        btnUp.setMaximumSize(new Dimension(50, 20));
        btnUp.setMinimumSize(new Dimension(50, 20));
        btnUp.setPreferredSize(new Dimension(50, 20));
        btnUp.setEnabled(false);
        btnUp.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        // btnUp and btnDown share grid cell (8, 3); the 30-pixel bottom inset here and the
        // 30-pixel top inset on btnDown shift the two 20-high buttons in opposite directions, so
        // they stack beside the table instead of overlapping.
        gridBagConstraints.insets = new Insets(0, 16, 30, 0);
        pnlDetail.add(btnUp, gridBagConstraints);

        btnDown.setLangMessageID("C01542");
        btnDown.setMaximumSize(new Dimension(50, 20));
        btnDown.setMinimumSize(new Dimension(50, 20));
        btnDown.setPreferredSize(new Dimension(50, 20));
        btnDown.setEnabled(false);
        btnDown.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(30, 16, 0, 0);
        pnlDetail.add(btnDown, gridBagConstraints);

        // Adding the table at BorderLayout.CENTER makes it fill all of pnlJournal's fixed 726 by
        // 92 area.
        pnlJournal.setLayout(new BorderLayout());

        pnlJournal.setMaximumSize(new Dimension(726, 92));
        pnlJournal.setMinimumSize(new Dimension(726, 92));
        pnlJournal.setPreferredSize(new Dimension(726, 92));

        ssJournal.setTabControlNo(10);
        pnlJournal.add(ssJournal, BorderLayout.CENTER);

        // Starting at gridx 9 places the journal to the right of the up/down column at 8, and fill
        // BOTH with weight 1.0 gives it any spare space in pnlDetail.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.insets = new Insets(0, 0, 5, 24);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail.add(pnlJournal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.add(pnlDetail, gridBagConstraints);

        // Each listener only forwards to a protected handler method, so a subclass changes a
        // button's behaviour by overriding the handler rather than rewiring listeners.
        btnAccountsReceivableBalance.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsReceivableBalanceActionPerformed();
            }
        });

        btnAccountsPayableBalance.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAccountsPayableBalanceActionPerformed();
            }
        });

        btnNewRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewRowMouseClicked();
            }
        });

        btnCopyRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCopyRowMouseClicked();
            }
        });

        btnSettleRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSettleRowMouseClicked();
            }
        });

        btnDisplaySetting.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDisplaySettingActionPerformed();
            }
        });

        btnDeleteRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDeleteRowMouseClicked();
            }
        });

        btnUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnUpMouseClicked();
            }
        });

        btnDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDownMouseClicked();
            }
        });

        // Column styling needs the table created above and reads company settings through
        // TClientLoginInfo, so login information must already be loaded when the panel is
        // constructed.
        initJournal();

    }

    /**
     * 入力部分の残高（債権）の処理
     */
    public abstract void doAccountsReceivableBalance();

    /**
     * 入力部分の残高（債務）の処理
     */
    public abstract void doAccountsPayableBalance();

    /**
     * 行追加の処理
     */
    public abstract void doNewRowSlip();

    /**
     * 行コピーの処理
     */
    public abstract void doCopyRowSlip();

    /**
     * 行精算の処理
     */
    public abstract void doSettleRowSlip();

    /**
     * 残高（債権）
     */
    protected void btnAccountsReceivableBalanceActionPerformed() {
        // The wait cursor covers only the synchronous call into the subclass's
        // doAccountsReceivableBalance; the payable, new-row, copy and settle handlers use the same
        // bracket around their abstract calls.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doAccountsReceivableBalance();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 残高（債務）
     */
    protected void btnAccountsPayableBalanceActionPerformed() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doAccountsPayableBalance();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 行追加のMouseClick
     */
    protected void btnNewRowMouseClicked() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doNewRowSlip();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 行コピーのMouseClick
     */
    protected void btnCopyRowMouseClicked() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doCopyRowSlip();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 行精算のMouseClick
     */
    protected void btnSettleRowMouseClicked() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doSettleRowSlip();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 行削除のMouseClick
     */
    protected void btnDeleteRowMouseClicked() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Requests focus for the delete button before the controller removes the row, away from
        // whichever component held it, typically the table.
        btnDeleteRow.grabFocus();
        // Unlike new, copy and settle, deletion is performed by the controller, not by an abstract
        // method that a subclass supplies.
        ctrl.deleteRowSlip();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 上へのMouseClick
     */
    protected void btnUpMouseClicked() {
        // Row moves go straight to the controller with no wait cursor, unlike the other handlers.
        ctrl.btnUpActionPerformed();
    }

    /**
     * 下へのMouseClick
     */
    protected void btnDownMouseClicked() {
        ctrl.btnDownPerformed();
    }

    /**
     * 表示設定
     */
    protected void btnDisplaySettingActionPerformed() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // As with delete, focus is requested for the clicked button before the controller opens
        // the display settings.
        btnDisplaySetting.grabFocus();
        ctrl.btnDisplaySetting();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 仕訳一覧部の初期化
     */
    protected void initJournal() {

        // スクロールバー位置の設定
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // テーブルデフォルトのスタイル
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

        // 右寄せ
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        // Both styles are seeded from the table's default style, so ordinary cells and aligned
        // cells differ only in horizontal alignment.
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        // 中央寄せ
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // 右寄せの列 (-997: 全行)
        ssJournal.setCellStyle(-997, ColEvn.COL13.ordinal(), rightStyle);
        // Columns are addressed by ColEvn ordinal, so each styled column follows the enum's
        // declaration position; reordering ColEvn constants would move these alignments onto other
        // columns.
        ssJournal.setCellStyle(-997, ColEvn.COL41.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL39.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL44.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL14.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL15.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL45.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL16.ordinal(), rightStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL40.ordinal(), rightStyle);

        // 中央寄せの列
        ssJournal.setCellStyle(-997, ColEvn.COL10.ordinal(), centerStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL38.ordinal(), centerStyle);
        ssJournal.setCellStyle(-997, ColEvn.COL46.ordinal(), centerStyle);

        // 非会計明細の区分に応じて寄せ位置を設定
        int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
        // getCompanyInfo must return non-null and getNonAccountingDetailDivs must supply at least
        // three entries, because indexes 0, 1 and 2 are read unconditionally for COL35, COL36 and
        // COL37. Values other than 1 and 3 leave the default style. Example: {1, 3, 2}
        // right-aligns COL35, centres COL36 and leaves COL37 unchanged.
        switch (divs[0]) {
            // 非会計明細1
            case 1: // 右寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL35.ordinal(), rightStyle);
                break;
            case 3: // 中央寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL35.ordinal(), centerStyle);
                break;
            default:
                break;
        }
        switch (divs[1]) {
            // 非会計明細2
            case 1: // 右寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL36.ordinal(), rightStyle);
                break;
            case 3: // 中央寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL36.ordinal(), centerStyle);
                break;
            default:
                break;
        }
        switch (divs[2]) {
            // 非会計明細3
            case 1: // 右寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL37.ordinal(), rightStyle);
                break;
            case 3: // 中央寄せ
                ssJournal.setCellStyle(-997, ColEvn.COL37.ordinal(), centerStyle);
                break;
            default:
                break;
        }

    }

    /**
     * 一覧行選択処理
     */
    public void doSelected() {

        // 行コピーbtn
        if (this.isBtnCopyEnabled) {
            // When isBtnCopyEnabled is false the copy button is not touched, so it keeps its
            // current state, which is disabled from construction unless other code enabled it.
            btnCopyRow.setEnabled(true);
        }
        // 行削除btn
        btnDeleteRow.setEnabled(true);
        // 上へ移動btn
        btnUp.setEnabled(true);
        // 下へ移動btn
        btnDown.setEnabled(true);

        // 上へ移動可否
        int curRow = ssJournal.getCurrentRow();
        // All three buttons are enabled first, then up or down is turned off at the edges: with 4
        // rows, row 0 disables up, row 3 disables down, and rows 1 and 2 keep both; with a single
        // row both end up disabled.
        if (curRow == 0) {
            btnUp.setEnabled(false);
        }
        // 下へ移動可否
        if (curRow == ssJournal.getNumRows() - 1) {
            btnDown.setEnabled(false);
        }
    }

    /**
     * タブ順取得
     * 
     * @return タブ順
     */
    public int getTabControlNo() {
        // Returns -1 until setTabControlNo is called; initComponents assigns numbers to the
        // children but never changes this field.
        return this.tabControlNo;
    }

    /**
     * Tab使用可否取得
     * 
     * @return Tab使用可否
     */
    public boolean isTabEnabled() {
        return this.isTabEnabled;
    }

    /**
     * タブ順設定
     * 
     * @param no タブ順
     */
    public void setTabControlNo(int no) {
        // The single number goes to all nine buttons and the table, replacing the distinct values
        // 1 to 10 from initComponents, so afterwards the children share one tab number instead of
        // a per-button order.
        this.tabControlNo = no;

        btnAccountsReceivableBalance.setTabControlNo(no);
        btnAccountsPayableBalance.setTabControlNo(no);
        btnDisplaySetting.setTabControlNo(no);
        btnNewRow.setTabControlNo(no);
        btnCopyRow.setTabControlNo(no);
        btnDeleteRow.setTabControlNo(no);
        btnSettleRow.setTabControlNo(no);
        btnUp.setTabControlNo(no);
        btnDown.setTabControlNo(no);
        ssJournal.setTabControlNo(no);
    }

    /**
     * Tab使用可否設定
     * 
     * @param bool Tab使用可否
     */
    public void setTabEnabled(boolean bool) {
        // The same flag goes to all nine buttons and ssJournal, switching tab navigation for the
        // whole panel at once.
        this.isTabEnabled = bool;

        btnAccountsReceivableBalance.setTabEnabled(bool);
        btnAccountsPayableBalance.setTabEnabled(bool);
        btnDisplaySetting.setTabEnabled(bool);
        btnNewRow.setTabEnabled(bool);
        btnCopyRow.setTabEnabled(bool);
        btnDeleteRow.setTabEnabled(bool);
        btnSettleRow.setTabEnabled(bool);
        btnUp.setTabEnabled(bool);
        btnDown.setTabEnabled(bool);
        ssJournal.setTabEnabled(bool);
    }

    /**
     * @return programId
     */
    public String getProgramId() {
        return programId;
    }

    /**
     * @param programId Set programId.
     */
    public void setProgramId(String programId) {
        // Changes only this field; the TEnhanceTable created in initComponents was given the
        // earlier value, and this setter passes nothing to it.
        this.programId = programId;
    }

    /**
     * @return btnAccountsPayableBalance
     */
    public TButton getBtnAccountsPayableBalance() {
        return btnAccountsPayableBalance;
    }

    /**
     * @param btnAccountsPayableBalance Set btnAccountsPayableBalance.
     */
    public void setBtnAccountsPayableBalance(TButton btnAccountsPayableBalance) {
        // Replaces the reference only: the button already added to pnlBalance, with its action
        // listener, stays in the layout, while setTabControlNo and setTabEnabled then act on the
        // new object. The other button setters below work the same way.
        this.btnAccountsPayableBalance = btnAccountsPayableBalance;
    }

    /**
     * @return btnAccountsReceivableBalance
     */
    public TButton getBtnAccountsReceivableBalance() {
        return btnAccountsReceivableBalance;
    }

    /**
     * @param btnAccountsReceivableBalance Set btnAccountsReceivableBalance.
     */
    public void setBtnAccountsReceivableBalance(TButton btnAccountsReceivableBalance) {
        this.btnAccountsReceivableBalance = btnAccountsReceivableBalance;
    }

    /**
     * @return btnCopyRow
     */
    public TButton getBtnCopyRow() {
        return btnCopyRow;
    }

    /**
     * @param btnCopyRow Set btnCopyRow.
     */
    public void setBtnCopyRow(TButton btnCopyRow) {
        // doSelected and setTabControlNo will act on the replacement copy button, not on the one
        // placed in pnlButton by initComponents.
        this.btnCopyRow = btnCopyRow;
    }

    /**
     * @return btnDeleteRow
     */
    public TButton getBtnDeleteRow() {
        return btnDeleteRow;
    }

    /**
     * @param btnDeleteRow Set btnDeleteRow.
     */
    public void setBtnDeleteRow(TButton btnDeleteRow) {
        this.btnDeleteRow = btnDeleteRow;
    }

    /**
     * @return btnDisplaySetting
     */
    public TButton getBtnDisplaySetting() {
        return btnDisplaySetting;
    }

    /**
     * @param btnDisplaySetting Set btnDisplaySetting.
     */
    public void setBtnDisplaySetting(TButton btnDisplaySetting) {
        this.btnDisplaySetting = btnDisplaySetting;
    }

    /**
     * @return btnDown
     */
    public TButton getBtnDown() {
        return btnDown;
    }

    /**
     * @param btnDown Set btnDown.
     */
    public void setBtnDown(TButton btnDown) {
        this.btnDown = btnDown;
    }

    /**
     * @return btnNewRow
     */
    public TButton getBtnNewRow() {
        return btnNewRow;
    }

    /**
     * @param btnNewRow Set btnNewRow.
     */
    public void setBtnNewRow(TButton btnNewRow) {
        this.btnNewRow = btnNewRow;
    }

    /**
     * @return btnSettleRow
     */
    public TButton getBtnSettleRow() {
        return btnSettleRow;
    }

    /**
     * @param btnSettleRow Set btnSettleRow.
     */
    public void setBtnSettleRow(TButton btnSettleRow) {
        this.btnSettleRow = btnSettleRow;
    }

    /**
     * @return btnUp
     */
    public TButton getBtnUp() {
        return btnUp;
    }

    /**
     * @param btnUp Set btnUp.
     */
    public void setBtnUp(TButton btnUp) {
        this.btnUp = btnUp;
    }

    /**
     * @return ssJournal
     */
    public TEnhanceTable getSsJournal() {
        return ssJournal;
    }

    /**
     * @param ssJournal Set ssJournal.
     */
    public void setSsJournal(TEnhanceTable ssJournal) {
        // Swaps the reference only; the table inside pnlJournal keeps the styles applied by
        // initJournal, while doSelected and the tab setters read the new object.
        this.ssJournal = ssJournal;
    }

    /**
     * @param ds 設定する ds
     */
    public void setDs(JCVectorDataSource ds) {
        // The data source is passed straight to the controller; this panel keeps no reference to
        // it.
        ctrl.setDs(ds);
    }
}
