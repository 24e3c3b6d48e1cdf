/*
 * Controls a screen that loads remittance request rows from the servlet as soon as it is built,
 * shows them in the ssJournal table with one check box per row, and lets the user preview, export
 * to Excel or print the ticked rows. Each button first asks for confirmation and then requires at
 * least one ticked row. transferServer then turns the ticked rows into three parallel comma-joined
 * lists. For preview and Excel it downloads the result directly. For print it only queues the
 * parameters; doPrint sends the request and passes the returned rows to the report logic.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceRequestReportLogic;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼書出力指示画面コントロール<BR>
 */
public class AP0430AbroadRemittanceRequestReportOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private AP0430AbroadRemittanceRequestReportOutputInstructionPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0430";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0430AbroadRemittanceRequestServlet";

    /**
     * コンストラクタ<BR>
     * <BR>
     */
    public AP0430AbroadRemittanceRequestReportOutputInstructionPanelCtrl() {
        // The panel is created first because doInit and the error handler both work through it;
        // any failure during setup is reported with E00010.
        try {
            panel = new AP0430AbroadRemittanceRequestReportOutputInstructionPanel(this);
            doInit();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル<BR>
     * 
     * @return パネルを戻す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 初期化処理<BR>
     * <BR>
     * サーブレットから一覧データを取得して表示する。<BR>
     * データがない場合はボタンを操作不可にしてメッセージを表示する。
     */
    private void doInit() {
        try {
            // サーブレットへ送る引数を設定
            super.addSendValues("Flag", "init");
            super.addSendValues("KaiCode", getLoginUserCompanyCode());
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            @SuppressWarnings("unchecked")
            List<List<String>> list = super.getResultList();

            // A null result is treated as an empty list, so the table is still built with its
            // headings and zero rows.
            if (list == null) {
                list = new ArrayList<List<String>>();
            }

            Vector<Vector> v = getOutPutData(list);
            setDataList(v);
            // The table is set up before this check, so an empty result leaves a headed, empty
            // table with all three buttons disabled and W00100 shown.
            if (list.size() == 0) {
                lockControl(false);
                super.showMessage(panel, "W00100", "");
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * プレビューボタン押下<BR>
     * <BR>
     * チェックボックスで選択された行の依頼書番号、支払日、支払区分を <BR>
     * カンマ区切りで連結してサーブレットに送る <BR>
     */
    void doPreview() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            
            // 選択可否を確認
            if (!isSelected()) {
                return;
            }
            // For preview, transferServer downloads the result itself, so nothing else is done
            // here.
            transferServer("preview");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * Excelボタン押下<BR>
     * <BR>
     * チェックボックスで選択された行の依頼書番号、支払日、支払区分を <BR>
     * カンマ区切りで連結してサーブレットに送る <BR>
     */
    void doExcel() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            
            // 選択可否を確認
            if (!isSelected()) {
                return;
            }
            transferServer("excel");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }
    
    /**
     * 印刷ボタン押下<BR>
     * <BR>
     * 引数を設定してサーブレットを呼び出し、<BR>
     * 取得したデータを印刷する。
     */
    void doPrint() {
        try {
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011", "")) {
                return;
            }
            
            // 選択可否を確認
            if (!isSelected()) {
                return;
            }
            // 印刷用の引数を設定
            transferServer("print");
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // 明細分取得
            @SuppressWarnings("unchecked")
            List<List<String>> list = super.getResultList();
            // A failed request has already thrown above; an empty or null result only shows W00100
            // and prints nothing.
            if (list == null || list.size() == 0) {
                super.showMessage(panel, "W00100", "");
                return;
            }
            
            // ログインユーザーの言語
            String lang = getLoginLanguage();
            // The report is built in the login user's language and prints the raw result rows as
            // returned.
            AbroadRemittanceRequestReportLogic pdfLogic = new AbroadRemittanceRequestReportLogic(lang, true);
            pdfLogic.print(list);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 選択可否を確認する。<BR>
     * 
     * @return true:1件以上選択 false:未選択
     */
    boolean isSelected() {
        // チェックボックスを抽出
        TableDataModel model = panel.ssJournal.getDataSource();
        // The scan reads the component in column 0 of each row, stops at the first ticked one, and
        // depends on setDataList having placed a TCheckBox on every row.
        boolean status = false;
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) this.panel.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                break;
            }
        }

        // チェックボックスが選択されない場合を判断
        if (!status) {
            super.showMessage(panel, "W00215", "");
        }
        return status;
    }

    /**
     * 取得来たArrayListの値をJCTableで表示可能形式のVectorに変換処理を行う<BR>
     * 
     * @param recordData
     * @return Vector 依頼書番号、支払日、支払区分ごとに変換したデータクラス
     */
    private Vector<Vector> getOutPutData(List recordData) {
        // Reorders each result row for display, e.g. ["D1", "R1", "GRN"] becomes ["", "R1", "D1",
        // getWord("C00555")], and any other type code becomes getWord("C00380").
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = recordData.iterator();
        List dataIte = null;
        int row = 0;
        while (recordIte.hasNext()) {
            dataIte = (List) recordIte.next();
            Vector<String> colum = new Vector<String>();
            // チェックボックス列を表示するため
            colum.add(0, "");

            // 依頼書番号
            colum.add(1, Util.avoidNull(dataIte.get(1)));

            // 支払日
            colum.add(2, Util.avoidNull(dataIte.get(0)));

            // 支払区分
            if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
                colum.add(3, getWord("C00555"));
            } else {
                colum.add(3, getWord("C00380"));
            }

            // row always equals cells.size() here, so add(row, ...) appends.
            cells.add(row, colum);
            // 処理行数インクリメント
            row++;
        }

        return cells;
    }

    /**
     * Sets up the four column headings and widths, centres the payment date and type columns, and
     * adds one check box per row before installing the data source.
     */
    private void setDataList(Vector<Vector> cells) {
        // JCTableインスタンス
        TTable ssJournal = this.panel.ssJournal;

        List<String> title = new ArrayList<String>();
        // Column 0 is the check box column and takes its heading from getWord("").
        title.add(getWord(""));
        title.add(getWord("C10373"));
        title.add(getWord("C01098"));
        title.add(getWord("C00682"));

        String[] clabel = new String[0];
        // The list always holds four labels, so the size-4 array is filled exactly.
        clabel = title.toArray(new String[4]);

        ssJournal.setCharWidth(- 1, 2);
        ssJournal.setCharWidth(0, 3);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 8);

        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();
        // セルスタイルの水平位置を設定
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
        st.setHorizontalAlignment(0);
        // 支払日、支払区分列に適用
        ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
        ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        ds.setNumColumns(4);
        ds.setNumRows(cells.size());

        Vector<String> colum;
        for (int i = 0; i < cells.size(); i++) {

            // 配列を取得
            colum = cells.get(i);
            // getOutPutData always gives four entries per row, so every row receives its own
            // TCheckBox in column 0, each wired to cbxListener.
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);

                tCheckBox.setHorizontalAlignment(0);

                // チェックの選択
                tCheckBox.addItemListener(cbxListener);

                this.panel.ssJournal.setComponent(i, 0, tCheckBox);

            }
        }
        // The data source is installed only after the components and styles are in place.
        ssJournal.setDataSource(ds);
    }

    /**
     * When any check box changes, the table's current row is selected, so the row just clicked is
     * highlighted; the row comes from the table, not from the event source.
     */
    private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            // 現在行取得
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);

        }
    };

    /**
     * ボタン操作制限<BR>
     * <BR>
     * 
     * @param flag true:操作可能 false:操作不可能
     */
    private void lockControl(boolean flag) {
        // Applies one enabled state to the Excel, preview and print buttons; the shown code only
        // calls it with false, for an empty list.
        panel.btnExcel.setEnabled(flag);
        panel.btnPreview.setEnabled(flag);
        panel.btnPrint.setEnabled(flag);
    }

    /**
     * 引数とってサーブレット呼び出し<BR>
     * 
     * @param argFlag flag文字列
     */
    private void transferServer(String argFlag) {

        // Each ticked row adds one entry plus a comma to each list at the same position, e.g.
        // ticked rows R1 (GRN) and R2 give UtkNo "R1,R2," and SihaKbn "00,10,".
        String kaiCode = Util.avoidNull(getLoginUserCompanyCode());
        // 記録抽出
        TableDataModel model = panel.ssJournal.getDataSource();
        boolean status = false;
        String utkNoList = "";
        String sihaDateList = "";
        String sihaKbnList = "";
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) this.panel.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                utkNoList += Util.avoidNull(this.panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1)) + ",";
                sihaDateList += Util.avoidNull(this.panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2)) + ",";
                // "ＧＲＮ"選択する場合
                if (getWord("C00555").equals(
                    Util.avoidNull(this.panel.ssJournal.getDataSource().getTableDataItem(nomRow, 3)))) {
                    sihaKbnList += "00" + ",";
                } else {
                    sihaKbnList += "10" + ",";
                }
            }
        }

        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("Flag", argFlag);
        paraMap.put("KaiCode", kaiCode);
        paraMap.put("PrgId", PROGRAM_ID);
        paraMap.put("UtkNo", utkNoList);
        paraMap.put("SihaDate", sihaDateList);
        paraMap.put("SihaKbn", sihaKbnList);
        // Preview and Excel download using the map directly, while any other flag only queues the
        // map and leaves it to the caller to send the request.
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            super.addSendValues(paraMap);
        }

    }

}
