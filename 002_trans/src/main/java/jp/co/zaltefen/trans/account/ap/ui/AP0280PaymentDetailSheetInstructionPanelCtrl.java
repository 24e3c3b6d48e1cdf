/*
 * Drives the payment detail sheet instruction screen: on construction it asks the AP0280 servlet
 * for candidate slips and fills a four-column table whose first column holds a checkbox on each
 * row. Preview, Excel and Print each ask for confirmation, require at least one checked row, then
 * call transferServer, which collects the checked slip numbers and the form-division radio choice
 * into one parameter map. Preview and Excel pass that map to a download, while Print queues it as
 * send values, makes a second servlet request and prints the returned list on the client.
 * transferServer writes the reserveFlag field and doPrint reads it afterwards, so that call must
 * come first.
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

import javax.swing.JLabel;

import jp.co.zaltefen.trans.account.ap.report.PaymentDetailSheetReportLogic;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払明細書の出力指示画面のコントローラ
 */
public class AP0280PaymentDetailSheetInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private AP0280PaymentDetailSheetInstructionPanel panel;

    /** プログラムＩＤ */
    private static final String PROGRAM_ID = "AP0280";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0280PaymentDetailSheetServlet";

    /** 帳票区分(0:店封調書、1:店内控え) */
    private String reserveFlag = null;

    /**
     * コンストラクタ
     */
    public AP0280PaymentDetailSheetInstructionPanelCtrl() {
        try {
            // The panel is built before doInit because doInit and the table setup both read its
            // controls.
            this.panel = new AP0280PaymentDetailSheetInstructionPanel(this);
            doInit();
        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル情報を取得します。
     *
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * 画面内容を初期化します。
     */
    private void doInit() {
        try {
            // The "init" flag and the login company code are queued as send values and are
            // consumed by the request call below.
            super.addSendValues("Flag", "init");
            super.addSendValues("KaiCode", getLoginUserCompanyCode());

            // サーブレット
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // A null result is treated as an empty list, so the table is still built, with zero
            // rows.
            List list = (List) super.getResultList();
            if (null == list) {
                list = new ArrayList();
            }
            setDataList(getOutPutData(list));

            // With no rows, the three output buttons are disabled; nothing in this class enables
            // them again.
            if (list.size() == 0) {
                lockControl(false);
                // データがない場合
                super.showMessage(panel, "W00100", "");
            }

        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e);
        }
    }

    /**
     * Preview
     */
    void doPreview() {
        try {

            // 確認メッセージ "Q00011"
            boolean ret = showConfirmMessage(this.panel, "Q00011", "");

            // Declining the confirmation, or having no checked row, ends the action before
            // anything is sent; Excel and Print follow the same order.
            if (!ret) {
                return;
            }

            // 選択
            if (!isSelected()) {
                return;
            }

            // 印刷、プレビュー、Excel転送
            transferServer("preview");

        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e);
        }
    }

    /**
     * Excel
     */
    void doExcel() {
        try {

            // 確認メッセージ "Q00011"
            boolean ret = showConfirmMessage(this.panel, "Q00011", "");

            if (!ret) {
                return;
            }

            // 選択
            if (!isSelected()) {
                return;
            }

            // 印刷、プレビュー、Excel転送
            transferServer("excel");

        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e);
        }
    }

    /**
     * Print
     */
    void doPrint() {
        try {

            // 確認メッセージ "Q00011"
            boolean ret = showConfirmMessage(this.panel, "Q00011", "");

            if (!ret) {
                return;
            }

            // 選択
            if (!isSelected()) {
                return;
            }

            // 印刷、プレビュー、Excel転送
            transferServer("print");

            // サーブレット
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // The request above sent the parameters that transferServer("print") queued with
            // addSendValues, so this result answers those parameters.
            List list = (List) super.getResultList();

            if (null == list || list.size() == 0) {
                // データがない場合
                super.showMessage(panel, "W00100", "");
                return;
            }

            // 言語
            String lang = getLoginLanguage();

            // The report logic is built with the login language and true, and it receives the
            // reserveFlag that transferServer has just set from the radio buttons.
            PaymentDetailSheetReportLogic pdfLogic = new PaymentDetailSheetReportLogic(lang, true);
            pdfLogic.print(list, reserveFlag);
        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e);
        }
    }

    /**
     * @return 選択したかどうか
     */
    boolean isSelected() {
        TableDataModel model = panel.ssJournal.getDataSource();
        boolean status = false;

        // The scan stops at the first checked row; an empty table leaves status false, so the
        // W00215 warning is shown.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                // 一つでも選択された場合、検索中止
                break;
            }
        }

        if (!status) {
            // 未選択エラーメッセージ
            super.showMessage(panel, "W00215", "");
        }

        return status;
    }

    /** リスナ(チェックボックス選択時のための処理) */
    private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            // 具体的に選択されたチェック行を再描画する
            int focusRow = panel.ssJournal.getCurrentRow();
            // Selecting only the current row forces the table to repaint that row, so the checkbox
            // change becomes visible.
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * 取得データから出力用データを取得する
     *
     * @param recordData
     * @return 出力用データ
     */
    private Vector<Vector> getOutPutData(List recordData) {
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = recordData.iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            List dataIte = (List) recordIte.next();
            Vector colum = new Vector();
            // Column 0 stays empty as a placeholder for the checkbox that setDataList places in
            // that cell.
            colum.add(0, "");
            // The first two record fields are swapped: element 1 goes to the slip-number column
            // and element 0 to the partner-code column, so each record needs at least three
            // elements.
            colum.add(1, Util.avoidNull(dataIte.get(1)));
            colum.add(2, Util.avoidNull(dataIte.get(0)));
            // Only a third field equal to "GRN" selects word C00555; any other value gets C00380.
            // For example, the record ["P1","S9","GRN"] becomes ["", "S9", "P1", word C00555].
            if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
                colum.add(3, getWord("C00555"));
            } else {
                colum.add(3, getWord("C00380"));
            }
            cells.add(row, colum);
            row++;
        }

        return cells;
    }

    /**
     * 画面に表示用データ
     *
     * @param cells
     */
    private void setDataList(Vector<Vector> cells) {

        TTable ssJournal = panel.ssJournal;

        // 列ヘッダ
        List<String> title = new ArrayList<String>();

        title.add(getWord(""));
        title.add(getWord("C10373")); // 伝票番号
        title.add(getWord("C01098")); // 相手先コード
        title.add(getWord("C00682")); // タイプ

        String[] clabel = new String[0];
        // title always holds exactly four labels, so the four-slot array passed to toArray is
        // filled completely.
        clabel = title.toArray(new String[4]);

        // 列幅
        ssJournal.setCharWidth(-1, 2);
        ssJournal.setCharWidth(0, 3);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 10); // 相手先コード
        ssJournal.setCharWidth(3, 8); // タイプ

        ssJournal.setColumnLabelDisplay(true);

        // スクロールバー
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // 列タイプ
        JCVectorDataSource ds = new JCVectorDataSource();

        // The style is cloned so that centering it leaves the source cell's style unchanged, then
        // it is applied to rows 0 through cells.size() of the partner-code and type columns.
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
        st.setHorizontalAlignment(JLabel.CENTER);
        ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
        ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

        // 列名をセット
        ds.setColumnLabels(clabel);
        // データをセット
        ds.setCells(cells);
        ds.setNumColumns(4);
        ds.setNumRows(cells.size());

        for (int i = 0; i < cells.size(); i++) {
            Vector colum = cells.get(i);
            // Every row built by getOutPutData has four entries, so every row gets a centered
            // checkbox that shares the one listener; the casts in isSelected and transferServer
            // rely on this.
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(TCheckBox.CENTER);
                tCheckBox.addItemListener(cbxListener);
                panel.ssJournal.setComponent(i, 0, tCheckBox);
            }
        }

        // The data source is attached only after the labels, cells, sizes and checkboxes are in
        // place.
        ssJournal.setDataSource(ds);
    }

    /**
     * コントロールの使用可否を設定する
     *
     * @param flag
     */
    private void lockControl(boolean flag) {

        // Called only with false, when the initial result is empty.
        panel.btnExcel.setEnabled(flag);
        panel.btnPreview.setEnabled(flag);
        panel.btnPrint.setEnabled(flag);

    }

    /**
     * 印刷、プレビュー、Excel 、転送
     *
     * @param argFlag String
     */
    private void transferServer(String argFlag) {

        // 会社コード
        String kaiCode = Util.avoidNull(getLoginUserCompanyCode());

        // UTKNO(伝票番号)
        TableDataModel model = panel.ssJournal.getDataSource();
        boolean status = false;
        String utkNoList = "";
        String utkNo = "";
        // Builds a comma-terminated list from column 1 of each checked row; with the rows holding
        // S1 and S3 checked it becomes "S1,S3,". With no checked row it stays empty, but the
        // callers run isSelected first.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                utkNo = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1));
                utkNoList += utkNo + ",";
            }
        }

        // 帳票区分(0:店封調書、1:店内控え)
        if (panel.rdoFormDivisionExternalUse1.isSelected()) {
            // The radio button rdoFormDivisionExternalUse1 gives "0" and any other choice gives
            // "1"; the value stays in reserveFlag for doPrint.
            this.reserveFlag = "0";
        } else {
            this.reserveFlag = "1";
        }

        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("Flag", argFlag);
        paraMap.put("KaiCode", kaiCode);
        // 各帳票のプログラムID
        paraMap.put("PrgId", PROGRAM_ID);
        paraMap.put("ReserveFlag", this.reserveFlag);
        paraMap.put("UtkList", utkNoList);

        // Excelとプレビューはダウンロード、印刷は送信値として設定
        String printFlag = argFlag;
        // Excel and preview go straight to a download, while print only queues the map and leaves
        // the request to doPrint.
        if ("excel".equals(printFlag) || "preview".equals(printFlag)) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            addSendValues(paraMap);
        }

    }
}
