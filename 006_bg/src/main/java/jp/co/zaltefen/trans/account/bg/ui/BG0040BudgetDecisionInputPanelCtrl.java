/*
 * Drives the panel: it queries rows from one servlet and sends the checked rows back to the same
 * servlet. doSearch and the end of doProcess both go through refresh. refresh sends the year and
 * budget type with flag "find", turns each returned BG_ZAN_HDR into a seven-column row, and
 * installs a checkbox in column 0. doProcess checks that some row is checked and that no checked
 * row already shows the target status. It then sends year and code pairs with the flag and reloads
 * the table. refresh builds the column layout that checkKbn and addSendValues read (1 year, 2
 * code, 4 status). The confirm and unconfirm buttons are enabled only after a search has returned
 * rows.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算決定Panelコントローラ
 */
public class BG0040BudgetDecisionInputPanelCtrl extends TPanelCtrlBase {

    /** 自分自身のPanel */
    protected BG0040BudgetDecisionInputPanel panel;

    /** Servlet */
    private static final String TARGET_SERVLET = "BG0040BudgetDecisionInputServlet";

    /** プログラムID */
    private static final String PRG_ID = "BG0040";

    /** データソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 元データ */
    protected Vector<Vector<Object>> cellsBgData = new Vector<Vector<Object>>();

    /**
     * コンストラクタ
     */
    public BG0040BudgetDecisionInputPanelCtrl() {
        // The panel is built here, and its listeners call back into this controller.
        this.panel = new BG0040BudgetDecisionInputPanel(this);
        try {
            // Confirm and unconfirm stay disabled until a search returns rows.
            lockBtn(false);
            // 初期化
            init();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初期化
     */
    private void init() {
        // Starts as an empty seven-column table, matching the panel's seven headers.
        ds.setNumColumns(7);
        ds.setNumRows(0);

        panel.ssJournal.setDataSource(ds);
    }

    /**
     * 照会
     */
    protected void doSearch() {
        try {
            // refresh shows its own validation and empty-result messages, so its boolean result is
            // not needed here.
            this.refresh();
        } catch (IOException ex) {
            lockBtn(false);
            errorHandler(panel);
        }
    }

    /**
     * 確定取消、確定
     * 
     * @param process
     */
    protected void doProcess(String process) {

        try {
            // checkCells has already shown the warning.
            if (!checkCells()) {
                return;
            }
            // If a checked row already has the requested status, nothing is sent. The table is
            // reloaded instead, with no message from this method.
            if (!checkKbn(process)) {
                this.refresh();
                return;
            }

            // All values are queued before the request: the flag, the program ID, then the DTO
            // list under "param".
            addSendValues("flag", process);
            addSendValues("prgID", PRG_ID);
            addSendValues();

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            // On "false", warning W00023 is shown and the table is left as it is. Otherwise the
            // table is reloaded so the new status and dates appear.
            if (getResultValue("result").equals("false")) {
                super.showMessage(panel, "W00023");
            } else {
                this.refresh();
            }

        } catch (IOException e) {
            errorHandler(panel);
        }
    }

    /**
     * サーバーに送信パラメータ値を設定します。
     * 
     */
    private void addSendValues() {

        TableDataModel model = panel.ssJournal.getDataSource();
        List<BG_ZAN_HDR> list = new ArrayList<BG_ZAN_HDR>();

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            // 行チェックがある
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                BG_ZAN_HDR hdr = new BG_ZAN_HDR();
                // Columns 1 and 2 hold NENDO and BG_SYU_CODE, as put there by refresh.
                hdr.setNENDO(model.getTableDataItem(nomRow, 1).toString());
                hdr.setBG_SYU_CODE(model.getTableDataItem(nomRow, 2).toString());

                list.add(hdr);
            }
        }
        addSendDtoList("param", list);
    }

    /**
     * 表部分のチェック
     * 
     * @return false：エラー　true：正常
     */
    private boolean checkCells() {
        TableDataModel model = panel.ssJournal.getDataSource();
        // 0件の場合
        if (model.getNumRows() <= 0) {
            super.showMessage(panel, "W00215");
            return false;
        }

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            // 行チェックがある
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                // Returns at the first checked row without scanning the rest.
                return true;
            }
        }
        // 行チェックなし
        super.showMessage(panel, "W00215");
        return false;

    }

    /**
     * 表部分のチェック2
     * 
     * @param process
     * @return false：エラー　true：正常
     */
    private boolean checkKbn(String process) {
        TableDataModel model = panel.ssJournal.getDataSource();
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                if (process.equals("unconfirm")) {
                    // Column 4 shows word C03418 when BG_UPD_KBN is 0 and word C01019 otherwise.
                    // Unconfirm is refused for a checked row showing C03418, and confirm for one
                    // showing C01019. A single such row refuses the whole batch.
                    if (model.getTableDataItem(nomRow, 4).toString().equals(getWord("C03418"))) {
                        return false;
                    }
                } else {
                    if (model.getTableDataItem(nomRow, 4).toString().equals(getWord("C01019"))) {
                        return false;
                    }
                }
            }
        }
        // Reached only when no checked row already shows the word for the requested process.
        return true;
    }

    /**
     * 画面再描画
     * 
     * 
     * @return true:正常 false:処理失敗
     * @throws IOException
     */
    private boolean refresh() throws IOException {
        // 予算種別の必須チェック
        if (Util.isNullOrEmpty(panel.ctrlBudgetType.getValue())) {
            // エラー表示
            super.showMessage(panel, "I00002", "C03237");
            // Focus returns to the empty budget type field, and nothing is sent.
            panel.ctrlBudgetType.requestTextFocus();
            return false;
        }
        // データ取得設定
        addSendValues("flag", "find");
        // The year goes to the server as the string from DateUtil.toYString.
        addSendValues("year", DateUtil.toYString(panel.dtObjectYear.getValue()));
        addSendValues("syuCode", panel.ctrlBudgetType.getValue());

        // データ取得
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        // サーバーから受取ったDTOのリストを取得
        List<BG_ZAN_HDR> recordData = super.getResultDtoList(BG_ZAN_HDR.class);

        // データが0件の場合
        if (recordData.isEmpty()) {
            // データ表示
            setDataList(new Vector<Vector<Object>>());

            // With no rows, the table is cleared and the buttons are locked, so confirm cannot act
            // on rows from an earlier search.
            lockBtn(false);

            showMessage(panel, "W00100");
            panel.dtObjectYear.requestFocus();
            return false;
        }

        // データ表示
        Vector<Vector<Object>> cells = new Vector<Vector<Object>>();
        for (BG_ZAN_HDR bean : recordData) {
            Vector<Object> colum = new Vector<Object>();
            // The slot is null because setDataList puts a checkbox component over column 0.
            colum.add(0, null);
            colum.add(1, bean.getNENDO());
            colum.add(2, bean.getBG_SYU_CODE());
            colum.add(3, Util.avoidNull(bean.getBG_SYU_NAME()));
            // BG_UPD_KBN 0 maps to word C03418, and any other value maps to C01019. checkKbn
            // compares against these same words.
            colum.add(4, bean.getBG_UPD_KBN() == 0 ? getWord("C03418") : getWord("C01019"));
            colum.add(5, DateUtil.toYMDHMSString(bean.getFIX_DATE()));
            colum.add(6, DateUtil.toYMDHMSString(bean.getCAN_DATE()));
            cells.add(colum);
        }
        cellsBgData = cells;
        setDataList(cells);

        // ボタンのロックを解除
        lockBtn(true);
        return true;
    }

    /**
     * データ表示
     * 
     * @param cells
     */
    void setDataList(Vector<Vector<Object>> cells) {

        // Reuses the table's current source and creates a new one only if none is set. The cast
        // relies on init having set a JCVectorDataSource.
        ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        if (ds == null) {
            ds = new JCVectorDataSource();
        }
        ds.setCells(cells);
        // The column count comes from the first row, which is 7 for rows from refresh. An empty
        // list keeps the previous count.
        if (cells.size() > 0) {
            Vector rec = (Vector) cells.get(0);
            ds.setNumColumns(rec.size());
        }

        // データ件数設定
        ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(ds);

        for (int i = 0; i < cells.size(); i++) {
            // 行選択チェックボックス
            TCheckBox checkBox = new TCheckBox(i);
            checkBox.setOpaque(false);
            checkBox.setHorizontalAlignment(SwingConstants.CENTER);
            checkBox.addItemListener(cbxListener);
            panel.ssJournal.setComponent(i, 0, checkBox);
        }
    }

    /**
     * チェックボックスListener
     */
    private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            // Any checkbox change selects the table's current row as a one-row selection.
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 確定取消・確定ボタンのロックを設定する。<br>
     * 引数boolean=false →ロックする。<br>
     * 引数boolean=true →ロックを解除する。<br>
     * 
     * @param bool
     */
    private void lockBtn(boolean bool) {
        // Only these two buttons are toggled; the search button stays enabled.
        panel.btnCcelEnter.setEnabled(bool);
        panel.btnEnter.setEnabled(bool);
    }

}
