/*
 * Lays out the domestic-transfer automatic slip screen: an execute button bound to F1, a separator
 * and a four-column table of checkbox, receipt number, payment date and category. The constructor
 * builds the components, sets up the empty table, stores the controller and then runs the base
 * initialisation. The controller fills rows through setDataList(), which places a checkbox
 * component in column 0 of each non-empty row and centres the date and category columns. Pressing
 * the button shows a wait cursor while the controller's doExecute() runs.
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

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 国内振込自動伝票作成入力画面
 */
public class AP0160ExternalPaymentAutomaticSlipMakeMainPanel extends TPanelBusiness {

    private static final long serialVersionUID = -8990521008070385558L;

    /**コントローラ。 */
    AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl ctrl;

    /**データソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /**国内振込自動伝票作成入力パネル */
    public AP0160ExternalPaymentAutomaticSlipMakeMainPanel(AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl ctrl) {

        // Components are created before initSpreadSheet() uses ssJournal. The controller is stored
        // afterwards, and it is only needed when the button is pressed.
        initComponents();
        initSpreadSheet();
        // コントローラー
        this.ctrl = ctrl;
        // 初期化処理を行う
        super.initPanel();

    }

    /**
     * スプレッドシートの初期化
     */
    private void initSpreadSheet() {
        // The empty first label is for the checkbox column. The remaining entries are message IDs
        // resolved into header text.
        String[] columnLabelMessageIDs = { "", // チェックボックス
                "C10373", // 受付NO
                "C01098", // 支払日
                "C00682",// 区分
        };

        // 列幅
        int[] columnWidths = new int[] { 3, 10, 10, 8 };

        // The labels and widths arrays correspond by index; the data source is set to the same
        // four columns.
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        ds.setNumColumns(4);
        // The table starts with zero rows until the controller calls setDataList().
        ds.setNumRows(0);
        ssJournal.setDataSource(ds);
    }

    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * GUIを初期化
     * 1.画面イベント画定義を行う
     * 2.画面のレイアウトを設定、初期化を行う
     *
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {//GEN-BEGIN:initComponents
        pnlButton = new TPanel();
        pnlDetail = new TPanel();
        ssJournal = new TTable();
        sprButton = new JSeparator();
        btnExecution = new TButton();

        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnExecution.setLangMessageID("C00218");
        btnExecution.setMaximumSize(new Dimension(110, 25));
        btnExecution.setMinimumSize(new Dimension(110, 25));
        btnExecution.setPreferredSize(new Dimension(110, 25));
        btnExecution.setTabControlNo(2);
        btnExecution.setShortcutKey(KeyEvent.VK_F1);
        // The button takes focus before execution starts, so focus leaves the table when the
        // action runs.
        btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExecution.requestFocus();
                btnExecutionaction();
            }
        });

        btnExecution.setTabControlNo(1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExecution, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(450, 540));
        pnlDetail.setMinimumSize(new Dimension(450, 540));
        pnlDetail.setPreferredSize(new Dimension(450, 540));
        ssJournal.setTabControlNo(1);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        pnlDetail.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Large left and right insets keep the 450-pixel detail panel in the middle of the
        // 800-pixel screen.
        gridBagConstraints.insets = new Insets(5, 180, 10, 175);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

    }//GEN-END:initComponents

    // <editor-fold defaultstate="d" desc=" Variables ">
    TButton btnExecution;
    TPanel pnlButton;
    TPanel pnlDetail;
    JSeparator sprButton;
    TTable ssJournal;

    // End of variables
    // </editor-fold>

    /*
     * 画面の初期化を行う
     */
    void setDataList(Vector cells) {
        // The shared ds is reused: its cells are replaced and the row count reset to the vector's
        // size, so a refill with an empty vector leaves zero rows.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ssJournal.setDataSource(ds);
        // The first row and cell are selected after each load.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);

        // Rows that are null or empty get no checkbox. Any other row gets its own checkbox at
        // column 0, which the controller later reads through getComponent(i, 0).
        for (int i = 0; i < cells.size(); i++) {
            Vector colum = (Vector) cells.get(i);
            if (colum == null || colum.size() <= 0) {
                continue;
            }
            TCheckBox tCheckBox = new TCheckBox();
            tCheckBox.setOpaque(false);
            // センタリング
            tCheckBox.setHorizontalAlignment(SwingUtilities.CENTER);

            // Every checkbox shares one listener, which moves the row selection.
            tCheckBox.addItemListener(cbxListener);
            ssJournal.setComponent(i, 0, tCheckBox);
        }

        // 列幅設定
        ssJournal.setCharWidth(-1, 2);
        ssJournal.setCharWidth(0, 3);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 8);

        // 支払日のセルを中央揃えにする
        CellStyleModel dt = (CellStyleModel) ssJournal.getCellStyle(0, 8).clone();
        // The style is cloned before it is changed, so only the range given to setCellStyle takes
        // the centred alignment.
        dt.setHorizontalAlignment(JLabel.CENTER);
        // The range runs from row 0 to row cells.size() in column 2; with 3 data rows, that is
        // rows 0 through 3 of the payment-date column.
        ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), dt);

        // 区分のセルを中央揃えにする
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 31).clone();
        st.setHorizontalAlignment(JLabel.CENTER);
        // The same alignment applies to column 3, the category column.
        ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

    }

    /*チェックボックス変更時に現在行を選択する*/
    private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            // The row selected is the table's current row, not a row derived from the checkbox
            // that fired the event.
            int focusRow = ssJournal.getCurrentRow();
            ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /*実行ボタン押下*/
    public void btnExecutionaction() {
        // The wait cursor covers the whole synchronous call to the controller, including its
        // dialogs, and is reset to the default afterwards.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doExecute();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
