/*
 * Lays out a fixed-size screen with an execute button row, a separator, and below them a
 * three-column table with a check box in each row, next to a titled pair of radio buttons.
 * initComponents creates and places every component. initSpreadSheet then attaches an empty
 * three-column data source, and initPanel completes setup. The controller fills the table through
 * setDataList and reruns its initializePanel whenever either radio button is clicked. The execute
 * button hands off to the controller's makingExecution while showing a wait cursor.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

public class AP0130ExternalAcceptCloseMainPanel extends TPanelBusiness {

    private static final long serialVersionUID = -5506199114966126068L;

    /** コントローラークラス */
    private AP0130ExternalAcceptCloseMainPanelCtrl ctrl;

    // データソース
    JCVectorDataSource ds = new JCVectorDataSource();

    /**
     * コンストラクター
     * <p>
     * initComponentsにより画面生成しinitPanelを行う
     *
     * @param ctrl コントローラクラス
     */
    public AP0130ExternalAcceptCloseMainPanel(AP0130ExternalAcceptCloseMainPanelCtrl ctrl) {

        // The controller is stored first because the listeners created in initComponents call it.
        // initComponents must run before initSpreadSheet, which configures the ssJournal created
        // there.
        this.ctrl = ctrl;

        // コンポーネントの初期化
        initComponents();

        // スプレッドシート初期化
        initSpreadSheet();

        // The superclass initPanel runs last, once all components and the table's data source
        // exist.
        super.initPanel();
    }

    /**
     * スプレットの初期化
     */
    private void initSpreadSheet() {
        // スプレットの見出しのID
        String[] columnLabelMessageIDs = new String[] { "", "C01100", "C00156" };
        // スプレットの見出しに対するの幅
        int[] columnWidths = { 3, 8, 10 };

        // 見出しを設定
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 水平スクロールバーの位置
        ssJournal.setHorizSBPosition(1);

        // データモデルを作成
        ds.setNumColumns(3);
        // The labels, the widths and the data source's column count all describe the same three
        // columns: a blank-headed check box column and two columns labelled by message IDs. Adding
        // a column means changing all three together.
        ds.setNumRows(0);

        ssJournal.setDataSource(ds);

    }

    /**
     * Panelの親フレームを取得
     *
     * @return Frame 親フレーム
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    // ----------------------------------------------
    // コンポーネント生成
    // ----------------------------------------------
    // 生成するコンポーネント変数を記述して下さい。
    // ----------------------------------------------
    ButtonGroup btngrpPaymentDivision;
    TButton btnExecution;
    TPanel pnlButton;
    TPanel pnlDetail;
    TPanel pnlWidth;
    TPanel pnlPaymentDivision;
    TRadioButton rdoOntimePayment;
    TRadioButton rdoTemporaryPayment;
    JSeparator sprButton;
    /**
     * ssJournal shows ds; initSpreadSheet and setDataList are the only places in this class that
     * set its data.
     */
    TTable ssJournal;

    // ----------------------------------------------
    // Generated Code
    // ----------------------------------------------
    // 本クラスのコンポーネント関連の下記修復作業は、
    // 全てGUIエディタを通して自動的に行われる為、直接ソース修正しない。
    // 例えば、テーブルの幅、java 変数名、引き数や構成等の修正作業等
    // ----------------------------------------------

    /**
     * コンポーネントの初期化
     */
    private void initComponents() {
        // JFormDesigner - Component Initialization - DO NOT MODIFY
        // GEN-BEGIN:initComponents
        btngrpPaymentDivision = new ButtonGroup();
        // All components are created first, and only then sized and added. At the top level, each
        // add gets explicit gridx and gridy, so the call order does not decide placement.
        pnlButton = new TPanel();
        pnlDetail = new TPanel();
        pnlWidth = new TPanel();
        ssJournal = new TTable();
        pnlPaymentDivision = new TPanel();
        rdoTemporaryPayment = new TRadioButton();
        rdoOntimePayment = new TRadioButton();
        sprButton = new JSeparator();
        btnExecution = new TButton();

        // ======== this ========
        setLayout(new GridBagLayout());
        // Minimum, preferred and maximum sizes are all set to 800x600, and the child panels below
        // are sized to fit inside it.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // ======== pnlButton ========
        {
            pnlButton.setLayout(new GridBagLayout());
            pnlButton.setMaximumSize(new Dimension(800, 40));
            pnlButton.setMinimumSize(new Dimension(800, 40));
            pnlButton.setPreferredSize(new Dimension(800, 40));

            // ---- btnExecution ----
            btnExecution.setLangMessageID("C00218");
            btnExecution.setMaximumSize(new Dimension(110, 25));
            btnExecution.setMinimumSize(new Dimension(110, 25));
            btnExecution.setPreferredSize(new Dimension(110, 25));
            // Tab order runs ssJournal 1, rdoTemporaryPayment 2, rdoOntimePayment 3, then this
            // button 4.
            btnExecution.setTabControlNo(4);
            btnExecution.setShortcutKey(KeyEvent.VK_F1);
            btnExecution.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    btnExecutionActionPerformed();
                }
            });
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(10, 0, 5, 0);
            pnlButton.add(btnExecution, gridBagConstraints);
        }
        // One GridBagConstraints variable is reassigned to a fresh object before each add, so no
        // setting carries over from one component to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The button panel spans all three grid columns of row 0, while the separator in row 1
        // spans two.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // ---- sprButton ----
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // ======== pnlDetail ========
        {
            pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
            pnlDetail.setMaximumSize(new Dimension(340, 540));
            pnlDetail.setMinimumSize(new Dimension(340, 540));
            pnlDetail.setPreferredSize(new Dimension(340, 540));

            // ---- ssJournal ----
            ssJournal.setTabControlNo(1);
            pnlDetail.add(ssJournal);
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The 200-pixel left inset pushes the table panel to the right. weighty 1.0 with fill BOTH
        // gives it the extra height of row 2.
        gridBagConstraints.insets = new Insets(5, 200, 10, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

        // ======== pnlPaymentDivision ========
        {
            pnlPaymentDivision.setLayout(new GridBagLayout());
            pnlPaymentDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
            pnlPaymentDivision.setLangMessageID("C00682");
            pnlPaymentDivision.setMaximumSize(new Dimension(200, 60));
            pnlPaymentDivision.setMinimumSize(new Dimension(200, 60));
            pnlPaymentDivision.setPreferredSize(new Dimension(200, 60));

            // ---- rdoTemporaryPayment ----
            rdoTemporaryPayment.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            btngrpPaymentDivision.add(rdoTemporaryPayment);
            // rdoTemporaryPayment starts selected, and the shared ButtonGroup keeps the two radios
            // mutually exclusive.
            rdoTemporaryPayment.setSelected(true);
            rdoTemporaryPayment.setLangMessageID("C10330");
            rdoTemporaryPayment.setMargin(new Insets(0, 0, 0, 0));
            rdoTemporaryPayment.setTabControlNo(2);
            rdoTemporaryPayment.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Both radios call the same handler, so a click on either one reloads the
                    // screen through the controller.
                    radioButtonSearchActionPerformed();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 0, 5, 0);
            pnlPaymentDivision.add(rdoTemporaryPayment, gridBagConstraints);

            // ---- rdoOntimePayment ----
            rdoOntimePayment.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            btngrpPaymentDivision.add(rdoOntimePayment);
            rdoOntimePayment.setLangMessageID("C10331");
            rdoOntimePayment.setMargin(new Insets(0, 0, 0, 0));
            rdoOntimePayment.setTabControlNo(3);
            rdoOntimePayment.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    radioButtonSearchActionPerformed();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            // The radios have no gridx set, so they are placed side by side in add order. The
            // 30-pixel left inset separates the second from the first.
            gridBagConstraints.insets = new Insets(0, 30, 5, 0);
            pnlPaymentDivision.add(rdoOntimePayment, gridBagConstraints);
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        add(pnlPaymentDivision, gridBagConstraints);

        // ======== pnlWidth ========
        {
            pnlWidth.setLayout(new GridBagLayout());
            pnlWidth.setMaximumSize(new Dimension(20, 20));
            pnlWidth.setMinimumSize(new Dimension(20, 20));
            pnlWidth.setPreferredSize(new Dimension(20, 20));
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // pnlWidth is the only component with a non-zero weightx. Extra horizontal space therefore
        // goes to column 2, and the table and radio panels keep their left-hand positions.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlWidth, gridBagConstraints);
        // JFormDesigner - End of component initialization
        // GEN-END:initComponents
    }

    // ----------------------------------------------
    // ユーザー動作
    // ----------------------------------------------

    /** チェックボックスのリスナ */
    private ItemListener cbxListener = new ItemListener() {

        // チェックボックスの選択時動作
        @Override
        public void itemStateChanged(ItemEvent e) {
            // フォーカス行を格納
            int focusRow = ssJournal.getCurrentRow();
            // フォーカス行を選択
            ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * 明細データの設定
     *
     * @param cells 明細一覧
     */
    void setDataList(Vector cells) {

        // 修正時の再表示
        ds.setCells(cells);
        // setCells replaces the whole contents. The row count is taken from the new list before
        // the source is reattached, so the table shows exactly those rows, then row 0 is selected
        // and made the current cell.
        ds.setNumRows(cells.size());
        ssJournal.setDataSource(ds);
        ssJournal.setRowSelection(0, 0);
        // カレントセルをセット
        ssJournal.setCurrentCell(0, 0);

        // 1列目(チェックボックス)
        for (int i = 0; i < cells.size(); i++) {
            // Each row is cast to a Vector of strings. A null or empty row gets no check box, so
            // its first cell stays blank.
            Vector<String> colum = (Vector<String>) cells.get(i);

            if (colum == null || colum.size() <= 0) {
                continue;
            }

            // チェックボックスの表示
            TCheckBox tCheckBox = new TCheckBox();

            // 透過
            tCheckBox.setOpaque(false);

            // 中央配置
            tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);

            // リスナーの設定
            tCheckBox.addItemListener(cbxListener);
            // Every check box shares cbxListener. When any box changes state, that listener
            // selects whichever row is current in the table.
            ssJournal.setComponent(i, 0, tCheckBox);
        }

        // 2列目、中央揃えのスタイルを準備
        CellStyleModel dt = (CellStyleModel) ssJournal.getCellStyle(0, 8).clone();
        // The style is cloned from an existing cell and only the copy is changed, so the source
        // cell keeps its own alignment. The centred copy is then applied to column 1 over the rows
        // of the new list.
        dt.setHorizontalAlignment(SwingConstants.CENTER);
        ssJournal.setCellStyle(new JCCellRange(0, 1, cells.size(), 1), dt);

        // 3列目、数値用のスタイルを準備
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 31).clone();
        st.setHorizontalAlignment(SwingConstants.RIGHT);
        // Column 2 is right-aligned in the same way, starting from a copy of a different existing
        // cell style.
        ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
    }

    /**
     * 実行ボタン:アクションイベント
     */
    private void btnExecutionActionPerformed() {
        // The wait cursor stays up for the whole makingExecution call, which runs on the event
        // thread, and is switched back once it returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.makingExecution();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * ラジオボタン:アクションイベント
     */
    private void radioButtonSearchActionPerformed() {
        // Both radios pass the same fixed arguments "NotFirst" and true, so the controller handles
        // every radio click the same way, whichever button was chosen.
        ctrl.initializePanel("NotFirst", true);
    }
}
