/*
 * Builds a remittance request data set from server-side records and has the server create it as a
 * file. newFile and remakeFile ask the servlet for candidate records ("KBN" "0" or "1") and show
 * them in a dialog. A settled selection fills the header fields, a 54-column detail table and
 * footer counts. editDataItem replaces one table row through an edit dialog. saveFile validates
 * every row, sends an "update" request with the table serialized by makeFBFile and the header and
 * footer text, keeps the reply map, and then asks for file creation into dirPath. The header
 * fields written by setHeader are shared by the edit, update and save steps, so a settled new or
 * remake selection must come first; the edit and save buttons stay disabled until one returns
 * rows.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼データ作成処理(AP0450)
 */
public class AP0450AbroadRemittanceRequestDataMakingPanelCtrl extends TPanelCtrlBase {

    /** パネル部品(AP0450AbroadRemittanceRequestDataMakingPanel) */
    private AP0450AbroadRemittanceRequestDataMakingPanel panel = new AP0450AbroadRemittanceRequestDataMakingPanel(this);

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0450";

    /** AP0450_Servlet名 */
    private static final String TARGET_SERVLET = "AP0450AbroadRemittanceRequestDataMakingServlet";

    /** 取引先利用区分ｺｰﾄﾞ  */
    private String utkNo;
    
    /** 銀行ｺｰﾄﾞ  */
    private String cbkCode;

    /** 振替指定日 */
    private String furiDate;
    
    /** 保証組合コード */
    private String hohCode;

    /** 保存先パス */
    private String dirPath;

    /** FBファイル出力名 */
    private String fileName;

    /** 参画情報マップ */
    private Map<String, Object> paramMap;

    /**
     * コンストラクター
     */
    public AP0450AbroadRemittanceRequestDataMakingPanelCtrl() {

        // Both action buttons start disabled, so editing or saving is impossible until newFile or
        // remakeFile settles with data. If reading the output directory property throws,
        // errorHandler reports it with the fixed id and dirPath stays null.
        try {
            // [項目編集]ボタン 無
            panel.btnEditDataItem.setEnabled(false);
            // [保存]ボタン
            panel.btnSaveFile.setEnabled(false);
            // 保存先パス
            dirPath = ClientConfig.getProperty("trans.AP0450.output.dir");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル取得
     * 
     * @return panel
     */
    public TPanelBusiness getPanel() {
        // Returns the one panel instance created in the field initializer, so every method of this
        // controller works on the same components.
        return (TPanelBusiness) panel;
    }

    /**
     * 処理区分(新規)
     */
    protected void newFile() {

        // The three send values are collected on the base class and go out with the following
        // request call. A false result becomes a TException carrying the base class's error
        // message, which the catch below passes to errorHandler.
        try {
            super.addSendValues("Flag", "file");
            super.addSendValues("KaiCode", getLoginUserCompanyCode());
            super.addSendValues("KBN", "0");

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // Each element is one candidate record, handed unchanged to the dialog's setValues.
            // After selection, the dialog's returned records are what this class's setValues reads
            // by position.
            List list = super.getResultList();

            // entering dialog data
            AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl newDialogCtrl =
                    new AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl(panel.getParentFrame());

            newDialogCtrl.setTable(newDialogCtrl.setValues(list));
            // The dialog is still shown for an empty result, so the user sees that nothing was
            // found before closing it.
            if (list.size() == 0) {
                // if data is not exists,only enable cancel button.
                newDialogCtrl.setBtn(false);
            }

            newDialogCtrl.show(true);

            // Header, table and footer change only when the dialog is settled; cancelling leaves
            // the previous data and button states as they were.
            if (newDialogCtrl.isSettle()) {
                // getting dialog data
                setHeader(newDialogCtrl.getSelectedRow());
                // "0" selects the new-mode branches in setValues, which derive columns 9, 22 and
                // 40 from the record instead of copying stored values. If setValues throws,
                // setHeader has already run, so the header shows the new selection while the table
                // keeps its old rows.
                setTable(setValues(newDialogCtrl.getRetData(), "0"));
                // setFooter writes the trailer count as three times the record count and the body
                // count as the record count; for example 4 records give 12 and 4.
                setFooter(newDialogCtrl.getRetData());

                // A settled but empty selection disables both buttons again, although setHeader
                // has already overwritten the header fields and file name.
                if (newDialogCtrl.getRetData().size() != 0) {
                    panel.btnEditDataItem.setEnabled(true);
                    panel.btnSaveFile.setEnabled(true);
                } else {
                    panel.btnEditDataItem.setEnabled(false);
                    panel.btnSaveFile.setEnabled(false);
                }
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 処理区分(再作成)
     */
    protected void remakeFile() {

        // Same sequence as newFile with "KBN" "1" and the remake dialog. The only downstream
        // difference is the "1" passed to setValues, which copies columns 9, 22 and 40 from the
        // record as stored.
        try {
            super.addSendValues("Flag", "file");
            super.addSendValues("KaiCode", getLoginUserCompanyCode());
            super.addSendValues("KBN", "1");

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            List list = super.getResultList();

            // entering dialog data
            AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl newDialogCtrl =
                    new AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl(panel.getParentFrame());

            newDialogCtrl.setTable(newDialogCtrl.setValues(list));
            if (list.size() == 0) {
                // if data is not exists,only enable cancel button.
                newDialogCtrl.setBtn(false);
            }

            newDialogCtrl.show(true);

            if (newDialogCtrl.isSettle()) {
                // getting dialog data
                setHeader(newDialogCtrl.getSelectedRow());
                // Remake mode keeps stored values: column 9 comes from record position 5, column
                // 22 from position 11, and column 40 from position 16 without the upper-case test.
                setTable(setValues(newDialogCtrl.getRetData(), "1"));
                setFooter(newDialogCtrl.getRetData());

                if (newDialogCtrl.getRetData().size() != 0) {
                    panel.btnEditDataItem.setEnabled(true);
                    panel.btnSaveFile.setEnabled(true);
                } else {
                    panel.btnEditDataItem.setEnabled(false);
                    panel.btnSaveFile.setEnabled(false);
                }
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * [項目編集]ボタンを押下する処理
     */
    protected void editDataItem() {

        try {
            // The code treats -999 as the current-row value when no row is selected. The
            // empty-table test covers the case where a stale row index remains after the table is
            // reloaded.
            int nowRow = panel.ssJournal.getCurrentRow();
            if ((nowRow == -999) || (panel.ssJournal.getDataSource().getNumRows() == 0)) {
                showMessage(panel, "W00215"); // Please select one row.
                return;
            }

            TableDataModel model = panel.ssJournal.getDataSource();
            List<Object> list = new ArrayList<Object>();

            // The whole row is copied in column order, so the dialog sees the same 54 positions
            // that setValues produced.
            for (int i = 0; i < model.getNumColumns(); i++) {
                list.add(model.getTableDataItem(nowRow, i));
            }

            // entering dialog data
            AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl dialogCtrl =
                    new AP0450AbroadRemittanceRequestDataMakingEditDialogCtrl(panel.getParentFrame());
            dialogCtrl.setValues(list);
            dialogCtrl.setCombo(list);
            // The dialog gets the header values from the last setHeader call. It also receives the
            // panel, which show uses as its owner.
            dialogCtrl.utkNo = utkNo;
            dialogCtrl.furiDate = furiDate;
            dialogCtrl.cbkCode = cbkCode;

            dialogCtrl.show(true, panel);

            // The dialog's result replaces the whole table through setTable, which also rebuilds
            // the labels, widths and alignment.
            if (dialogCtrl.isSettle()) {
                // getting dialog data
                setTable(dialogCtrl.getRetData(model, nowRow));
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * [保存]ボタン押下処理
     */
    protected void saveFile() {

        // Order matters. Validation and the directory check come first, so nothing is sent for a
        // bad table or a missing directory. update runs before the file request because it sets
        // fileName and paramMap, which are sent just after it.
        try {
            // ﾃｰﾌﾞﾙﾃﾞｰﾀﾁｪｯｸ
            if (!checkData()) {
                return;
            }

            // When the configured directory does not exist, only message I00057 is shown and no
            // request is sent.
            if (!ResourceUtil.isFilePathExists(this.dirPath)) {
                showMessage(panel, "I00057");
                return;
            }

            // ﾃｰﾌﾞﾙ更新
            update();

            // This map is the parameter set given to downloadFileCreateOnly. It repeats the header
            // values from setHeader with Flag "save".
            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("Flag", "save");
            paraMap.put("KaiCode", getLoginUserCompanyCode());
            paraMap.put("UtkNo", utkNo);
            paraMap.put("CbkCode", cbkCode);
            paraMap.put("FuriDate", furiDate);
            paraMap.put("HohCode", hohCode);
            
            // fileName and paramMap were refreshed by the update call just before this. They are
            // added through the same base-class send methods that update uses before its request.
            addSendValues("filename", fileName);
            addSendObject(paramMap);

            // The success message appears only when downloadFileCreateOnly returns true; a false
            // return ends the method silently here.
            if (downloadFileCreateOnly(panel, TARGET_SERVLET, paraMap, dirPath)) {
                showMessage(panel, "I00013");
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * Update
     * 
     * @throws TRequestException
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private void update() throws TRequestException, IOException {
        // Sends the serialized table as "FBData", the four header values, the program and user
        // ids, and the text of every header and footer field. A failed request throws
        // TRequestException, which ends saveFile in its catch before the file request.
        super.addSendValues("Flag", "update");
        super.addSendValues("KaiCode", getLoginUserCompanyCode());
        super.addSendValues("FBData", makeFBFile());
        super.addSendValues("UtkNo", utkNo);
        super.addSendValues("CbkCode", cbkCode);
        super.addSendValues("FuriDate", furiDate);
        super.addSendValues("HohCode", hohCode);
        super.addSendValues("PrgId", PROGRAM_ID);
        super.addSendValues("UsrId", getLoginUserID());
        super.addSendValues("FileName", panel.txtFileName.getText());
        // The field fileName keeps only the first element that StringUtil.split returns for the
        // delimiter ".", taken from the file-name text box. That value is what saveFile sends as
        // "filename".
        fileName = StringUtil.split(panel.txtFileName.getText(), ".")[0];
        super.addSendValues("DataDivision", panel.txtDataDivision.getText());
        super.addSendValues("TypeCode", panel.txtTypeCode.getText());
        super.addSendValues("CodeDivision", panel.txtCodeDivision.getText());
        super.addSendValues("RemittanceRequesterCode", panel.txtRemittanceRequesterCode.getText());
        super.addSendValues("RemittanceRequesterName", panel.txtRemittanceRequesterName.getText());
        super.addSendValues("RemittanceDate", panel.txtRemittanceDate.getText());
        super.addSendValues("IncomingBankCode", panel.txtIncomingBankCode.getText());
        super.addSendValues("IncomingBankName", panel.txtIncomingBankName.getText());
        super.addSendValues("IncomingBranchCode", panel.txtIncomingBranchCode.getText());
        super.addSendValues("IncomingBranchName", panel.txtIncomingBranchName.getText());
        super.addSendValues("FooterDataDivision", panel.txtFooterDataDivision.getText());
        super.addSendValues("FooterDataDivision1", panel.txtFooterDataDivision1.getText());
        super.addSendValues("DataNumber", panel.txtDataNumber.getText());
        super.addSendValues("BodyNumber", panel.txtBodyNumber.getText());

        if (!request(TARGET_SERVLET)) {
            throw new TRequestException();
        }
        // The server's reply object is kept as the map that saveFile sends with addSendObject. The
        // cast is unchecked, which is why the method carries the suppression annotation.
        paramMap = (Map<String, Object>) getResultObject();
    }

    /**
     * テーブルへ設定
     * 
     * @param cells
     */
    private void setTable(Vector<Vector> cells) {

        // Rebuilds the table from the given rows each time it is called: column labels, character
        // widths, alignment and a new data source. It is used after a new or remake selection and
        // after a row edit.
        TTable ssJournal = panel.ssJournal;

        // There are 54 labels, one per column in setValues order, and several word ids repeat. The
        // id at each index is also the one the validation messages pass for that column, for
        // example index 22 and index 40.
        String[] columnLabelMessageIDs = { getWord("C00567"),
                getWord("C02451"),
                getWord("C02452"),
                getWord("C02453"),
                getWord("C02454"),
                getWord("C02455"),
                getWord("C10245"),
                getWord("C02456"),
                getWord("C10182"),
                getWord("C10248"),
                getWord("C10259"),
                getWord("C00682"),
                getWord("C10348"),
                getWord("C10349"),
                getWord("C00947"),
                getWord("C10173"),
                getWord("C10174"),
                getWord("C00567"),
                getWord("C02451"),
                getWord("C10351"),
                getWord("C10352"),
                getWord("C10264"),
                getWord("C10242"),
                getWord("C10353"),
                getWord("C02455"),
                getWord("C10354"),
                getWord("C10355"),
                getWord("C10355"),
                getWord("C10182"),
                getWord("C10273"),
                getWord("C10356"),
                getWord("C10357"),
                getWord("C00794"),
                getWord("C10355"),
                getWord("C00567"),
                getWord("C02451"),
                getWord("C10351"),
                getWord("C10352"),
                getWord("C10358"),
                getWord("C10359"),
                getWord("C10360"),
                getWord("C00805"),
                getWord("C00794"),
                getWord("C10361"),
                getWord("C10362"),
                getWord("C10363"),
                getWord("C10367"),
                getWord("C10364"),
                getWord("C00948"),
                getWord("C00949"),
                getWord("C00801"),
                getWord("C00950"),
                getWord("C00951"),
                getWord("C00804")
        };

        // 列幅
        int[] columnWidths = { 6, 7, 8, 16, 8, 8, 15, 8, 15, 6, 6, 6, 12, 9, 22, 22, 9, 8, 8, 8, 8, 16, 6, 10, 8, 15, 6,
                6, 15, 16, 10, 6, 10, 10, 8, 8, 8, 8, 8, 6, 30, 30, 24, 25, 25, 30, 30, 30, 25, 25, 30, 30, 30, 30 };
        ssJournal.setCharWidth(-1, 2);

        // The array has 54 widths, so every data column gets its own width in the same index order
        // as the labels.
        for (int i = 0; i < columnWidths.length; i++) {
            ssJournal.setCharWidth(i, columnWidths[i]);
        }

        ssJournal.setColumnLabelDisplay((true));
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setColumnLabels(columnLabelMessageIDs);

        // 中央寄
        CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 54).clone();
        // The style is cloned from cell (0, 54) so that changing its alignment does not alter the
        // source style. Centered ranges cover columns 0–1, 11–12, 16–18, 22 and 34–35, most of
        // which hold the fixed codes written by setValues.
        st.setHorizontalAlignment(JLabel.CENTER);
        ssJournal.setCellStyle(new JCCellRange(0, 0, cells.size(), 1), st);
        ssJournal.setCellStyle(new JCCellRange(0, 11, cells.size(), 12), st);
        ssJournal.setCellStyle(new JCCellRange(0, 16, cells.size(), 18), st);
        ssJournal.setCellStyle(new JCCellRange(0, 22, cells.size(), 22), st);
        ssJournal.setCellStyle(new JCCellRange(0, 34, cells.size(), 35), st);
        // 右寄
        CellStyleModel st1 = (CellStyleModel) ssJournal.getCellStyle(0, 54).clone();
        // Right alignment is applied to columns 6 and 25, which hold the formatted amounts, and to
        // column 28, which setValues always leaves empty.
        st1.setHorizontalAlignment(JLabel.RIGHT);
        ssJournal.setCellStyle(new JCCellRange(0, 6, cells.size(), 6), st1);
        ssJournal.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st1);
        ssJournal.setCellStyle(new JCCellRange(0, 28, cells.size(), 28), st1);

        // The column count is fixed at 54 whatever the row vectors contain. The row count follows
        // the vector, so an empty vector gives an empty table. The new source replaces the
        // previous one when set last.
        ds.setCells(cells);
        // コラム数
        ds.setNumColumns(54);
        // 行数
        ds.setNumRows(cells.size());

        ssJournal.setDataSource(ds);
    }

    /**
     * ヘッダ項目設定
     * 
     * @param list
     */
    private void setHeader(List<String> list) {
        // The selected row is read by position: 0 is utkNo, 1 cbkCode, 2 furiDate and 11 hohCode.
        // These four fields are stored without avoidNull, so a null entry stays null and is sent
        // as such by update and saveFile.
        utkNo = list.get(0);
        cbkCode = list.get(1);
        furiDate = list.get(2);
        hohCode = list.get(11);

        // The file name joins the word for C02589, list position 1, the login company code,
        // position 8, position 0 and ".txt". For example, word W, "0001", company "C1", "N" and
        // "5" give "W0001C1N5.txt". This local variable hides the field of the same name, which
        // only update sets.
        String fileName =
                new StringBuilder(String.valueOf(getWord("C02589"))).append(Util.avoidNull(list.get(1))).append(getLoginUserCompanyCode())
                        .append(Util.avoidNull(list.get(8))).append(Util.avoidNull(list.get(0))).append(".txt")
                        .toString();

        // FBファイル出力名
        panel.txtFileName.setText(fileName);

        // コード区分
        panel.txtCodeDivision.setText("0");

        // 種别码
        panel.txtTypeCode.setText("35");

        // データ区分
        panel.txtDataDivision.setText("1");
        // 依頼人コード
        panel.txtRemittanceRequesterCode.setText(Util.avoidNull(list.get(5)));
        // 依頼人名
        panel.txtRemittanceRequesterName.setText(Util.avoidNull(list.get(6)));

        // 汇款日期
        if (((list.get(2)) != null) && !"".equals(list.get(2))) {
            // A value in yyyy/MM/dd form yields MMdd by joining the second and third parts. A null
            // or empty date leaves the previous remittance date text in place.
            String[] ymd = StringUtil.split(list.get(2), "/");
            panel.txtRemittanceDate.setText(ymd[1] + ymd[2]);
        }

        // 受付金融機関コード
        panel.txtIncomingBankCode.setText(Util.avoidNull(list.get(7)));

        // 受付金融機関名
        panel.txtIncomingBankName.setText(Util.avoidNull(list.get(8)));

        // 受付支店コード
        panel.txtIncomingBranchCode.setText(Util.avoidNull(list.get(9)));

        // 受付支店名
        panel.txtIncomingBranchName.setText(Util.avoidNull(list.get(10)));
    }

    /**
     * Itemから明細を設定。
     * 
     * @param list
     * @return cells
     */
    private Vector<Vector> setValues(List list, String kbn) {
        // Turns each selected record into one 54-column row. Some columns are fixed codes, some
        // are copied from record positions 0–29, and some are derived. kbn "0" (new) changes how
        // columns 9, 22 and 40 are filled; any other value copies them.
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = list.iterator();
        // row starts at 0 and rises by one per record, so cells.add(row, ...) always appends and
        // keeps the record order.
        int row = 0;
        while (recordIte.hasNext()) {
            // Each record must be a List with at least 30 positions. Columns 6 and 25 pass
            // position 4 to Double.parseDouble and position 3 to Integer.parseInt, so a
            // non-numeric value throws NumberFormatException out to the caller's errorHandler.
            List dataIte = (List) recordIte.next();
            // Columns 6 and 25 both hold the amount from position 4, formatted by NumberFormatUtil
            // with position 3 as the integer argument. Position 3 is also shown in columns 5 and
            // 24.
            Vector<String> column = new Vector<String>();
            // 0
            column.add(0, "2");
            // 1
            column.add(1, "01");
            // 2
            column.add(2, Util.avoidNull(dataIte.get(0)));
            // 3
            column.add(3, Util.avoidNull(dataIte.get(1)));
            // 4
            column.add(4, Util.avoidNull(dataIte.get(2)));
            // 5
            column.add(5, Util.avoidNull(dataIte.get(3)));
            // 6
            column.add(6, NumberFormatUtil.formatNumber(Double.parseDouble(Util.avoidNull(dataIte.get(4))), Integer
                    .parseInt(Util.avoidNull(dataIte.get(3)))));
            // 7
            column.add(7, "");
            // 8
            column.add(8, "");
            // 9
            if ("0".equals(kbn)) {
                // In new mode column 9 always starts as "1"; checkValues requires it to be
                // non-empty and to match the allowed-character pattern.
                column.add(9, "1");
            } else {
                column.add(9, Util.avoidNull(dataIte.get(5)));
            }
            // 10
            column.add(10, "");
            // 11
            column.add(11, "1");
            // 12
            column.add(12, Util.avoidNull(dataIte.get(6)));
            // 13
            column.add(13, Util.avoidNull(dataIte.get(7)));
            // 14
            column.add(14, Util.avoidNull(dataIte.get(8)));
            // 15
            column.add(15, Util.avoidNull(dataIte.get(9)));
            // 16
            column.add(16, Util.avoidNull(dataIte.get(10)));
            // 17
            column.add(17, "2");
            // 18
            column.add(18, "01");
            // 19
            column.add(19, "01");
            // 20
            column.add(20, "01");
            // 21
            column.add(21, "01");
            // 22
            if ("0".equals(kbn)) {
                // In new mode, position 14 equal to "3" gives "03" and anything else gives "01".
                // "03" is the value checkData ties to column 30 matching column 4.
                if ("3".equals(Util.avoidNull(dataIte.get(14)))) {
                    column.add(22, "03");
                } else {
                    column.add(22, "01");
                }
            } else {
                column.add(22, Util.avoidNull(dataIte.get(11)));
            }
            // 23
            column.add(23, Util.avoidNull(dataIte.get(2)));
            // 24
            column.add(24, Util.avoidNull(dataIte.get(3)));
            // 25
            column.add(25, NumberFormatUtil.formatNumber(Double.parseDouble(Util.avoidNull(dataIte.get(4))), Integer
                    .parseInt(Util.avoidNull(dataIte.get(3)))));
            // 26
            column.add(26, "");
            // 27
            column.add(27, "");
            // 28
            column.add(28, "");
            // 29
            column.add(29, Util.avoidNull(dataIte.get(12)));
            // 30
            column.add(30, Util.avoidNull(dataIte.get(13)));
            // 31
            if ("2".equals(Util.avoidNull(dataIte.get(14)))) {
                // In both modes column 31 is "2" only when position 14 is "2"; every other value,
                // including empty, gives "1".
                column.add(31, "2");
            } else {
                column.add(31, "1");
            }
            // 32
            column.add(32, Util.avoidNull(dataIte.get(15)));
            // 33
            column.add(33, "");
            // 34
            column.add(34, "2");
            // 35
            column.add(35, "03");
            // 36
            column.add(36, "0001");
            // 37
            column.add(37, "0001");
            // 38
            int notNullCnt = 0;
            // Positions 16 through 29 (14 values) are scanned, counting the non-empty ones and
            // summing their lengths. Each non-empty value must be a String, or the cast throws.
            int bytesCnt = 0;
            for (int i = 16; i < 30; i++) {
                if ((dataIte.get(i) != null) && !"".equals(dataIte.get(i))) {
                    bytesCnt += ((String) dataIte.get(i)).length();
                    notNullCnt++;
                }
            }
            // Column 38 is the count and column 39 the total length plus 6 per counted value. For
            // example, "ABC" and "DE" with the rest empty give 2 and 5 + 12 = 17.
            column.add(38, String.valueOf(notNullCnt));
            // 39
            column.add(39, String.valueOf(bytesCnt + (notNullCnt * 6)));
            // 40
            if ("0".equals(kbn)) {
                // In new mode column 40 keeps position 16 only if StringUtil.isUpperCase accepts
                // it, otherwise it is blank. A blank column 40 fails the required check in
                // checkValues until the row is edited.
                boolean boo = StringUtil.isUpperCase(Util.avoidNull(dataIte.get(16)));
                column.add(40, boo ? Util.avoidNull(dataIte.get(16)) : "");
            } else {
                column.add(40, Util.avoidNull(dataIte.get(16)));
            }
            // 41
            column.add(41, Util.avoidNull(dataIte.get(17)));
            // 42
            column.add(42, Util.avoidNull(dataIte.get(18)));
            // 43
            column.add(43, Util.avoidNull(dataIte.get(19)));
            // 44
            column.add(44, Util.avoidNull(dataIte.get(20)));
            // 45
            column.add(45, Util.avoidNull(dataIte.get(21)));
            // 46
            column.add(46, Util.avoidNull(dataIte.get(22)));
            // 47
            column.add(47, Util.avoidNull(dataIte.get(23)));
            // 48
            column.add(48, Util.avoidNull(dataIte.get(24)));
            // 49
            column.add(49, Util.avoidNull(dataIte.get(25)));
            // 50
            column.add(50, Util.avoidNull(dataIte.get(26)));
            // 51
            column.add(51, Util.avoidNull(dataIte.get(27)));
            // 52
            column.add(52, Util.avoidNull(dataIte.get(28)));
            // 53
            column.add(53, Util.avoidNull(dataIte.get(29)));

            cells.add(row, column);
            row++;
        }
        return cells;
    }

    /**
     * Footer項目設定
     * 
     * @param list
     */
    private void setFooter(List list) {
        // データ区分
        panel.txtFooterDataDivision.setText("8");
        // データ区分
        panel.txtFooterDataDivision1.setText("9");
        // トレーラレコード件数 送金先件数X3
        panel.txtDataNumber.setText(String.valueOf(list.size() * 3));
        // データ件数 送金先件数
        panel.txtBodyNumber.setText(String.valueOf(list.size()));
    }

    /**
     * 処理妥当性チェック
     */
    private boolean checkData() {

        // Rows are checked in order and the first failure shows one message and stops. An empty
        // table returns true, but the save button is disabled then. The message argument is the
        // word id used as that column's label.
        TableDataModel model = panel.ssJournal.getDataSource();
        for (int i = 0; i < model.getNumRows(); i++) {
            // Because checkValues runs first, columns 9, 12, 22 and 40–43 are already known to be
            // non-empty and to match the allowed-character pattern here.
            if (!checkValues(model, i)) {
                return false;
            }
            // 口座種別）が2と１以外はエラー
            if (!"2".equals(model.getTableDataItem(i, 12)) && !"1".equals(model.getTableDataItem(i, 12))) {
                // コード 支店コード は必須
                showMessage(panel, "I00002", "C10348");
                // Column 12 must be exactly "2" or "1". Any other text that passed the pattern,
                // such as "3", is rejected here.
                return false;
            }
            // 宛先預金コード(跳転Kbn)区分
            if ((model.getTableDataItem(i, 14) != null) && !"".equals(model.getTableDataItem(i, 14))) {

                // 宛先預金コード(跳転Kbn)
                if (!"01".equals(model.getTableDataItem(i, 22)) && !"02".equals(model.getTableDataItem(i, 22))
                    && !"03".equals(model.getTableDataItem(i, 22)) && !"04".equals(model.getTableDataItem(i, 22))) {
                    // 宛先項目（[02]跳転,[03]海外,几[04]现金）必須
                    showMessage(panel, "I00002", "C10242");
                    // Only "01" to "04" are accepted in column 22 when column 14 is filled.
                    return false;
                }

                // 送金通貨区分が”日本円”以外の場合、宛先項目（預金科目）は通貨ｺｰﾄﾞ（ｼｽﾃﾑ上の固定値）必須
                if (!"JPY".equals(model.getTableDataItem(i, 30))) {
                    // When column 30 is not "JPY" and equals column 4, column 22 must be "03". For
                    // example, "USD" in both with "01" in column 22 is rejected with W00064.
                    if (model.getTableDataItem(i, 30).equals(model.getTableDataItem(i, 4))) {
                        if (!"03".equals(model.getTableDataItem(i, 22))) {
                            // 海外送金フラグ"03"を設定しない場合エラー
                            showMessage(panel, "W00064", "C02618");
                            return false;
                        }
                    }
                }

                if ("03".equals(model.getTableDataItem(i, 22))
                    && !model.getTableDataItem(i, 30).equals(model.getTableDataItem(i, 4))) {
                    // The reverse rule: "03" requires column 30 to equal column 4. For example,
                    // "EUR" against "USD" is rejected, while "JPY" in both passes because the
                    // earlier test skips "JPY".
                    showMessage(panel, "W00014", "C02618");
                    return false;
                }

                if ("03".equals(model.getTableDataItem(i, 22)) && (model.getTableDataItem(i, 29) != null)
                    && !"".equals(model.getTableDataItem(i, 29))) {
                    // An "03" row with column 29 filled is caught here, before the general rule
                    // below, so it gets this message instead.
                    showMessage(panel, "W00014", "C10273");
                    return false;
                }

                if ("02".equals(model.getTableDataItem(i, 22))
                    && ((model.getTableDataItem(i, 29) == null) || "".equals(model.getTableDataItem(i, 29)))) {
                    // Together with the next check, column 29 must be filled exactly when column
                    // 22 is "02".
                    showMessage(panel, "I00002", "C10273");
                    return false;
                }

                if (!"02".equals(model.getTableDataItem(i, 22)) && (model.getTableDataItem(i, 29) != null)
                    && !"".equals(model.getTableDataItem(i, 29))) {
                    showMessage(panel, "W00064", "C02623");
                    return false;
                }

            } else {
                // 宛先預金コード(跳転Kbn)区分 必須。
                showMessage(panel, "I00002", "C00947");
                // Column 14 is required. Leaving it empty fails the row even if every other column
                // is valid.
                return false;
            }
            // 宛先受取人コード
            if ((model.getTableDataItem(i, 40) != null) && !"".equals(model.getTableDataItem(i, 40))) {
                // 宛先受取人名
                if ((model.getTableDataItem(i, 41) != null) && !"".equals(model.getTableDataItem(i, 41))) {
                    // 宛先受取人名（半角ｶﾅ)
                    if ((model.getTableDataItem(i, 42) != null) && !"".equals(model.getTableDataItem(i, 42))) {
                        // 宛先項目（[01]送金通貨金額）必須。
                        if ((model.getTableDataItem(i, 43) != null) && !"".equals(model.getTableDataItem(i, 43))) {
                            // 正常
                        } else {
                            // 送金通貨金額は必須。
                            showMessage(panel, "I00002", "C02064");
                            return false;
                        }

                    } else {
                        // 宛先受取人名（邦字）は必須。
                        showMessage(panel, "I00002", "C00794");
                        return false;
                    }

                } else {
                    // 宛先受取人名 パラメータ対象FBﾌｧｲﾙ仕様
                    showMessage(panel, "I00002", "C00805");
                    return false;
                }

            } else {
                // 宛先受取人コードは必須。
                showMessage(panel, "I00002", "C10360");
                // checkValues has already rejected empty values in columns 40–43, so this nest
                // only repeats those requirements with different message ids.
                return false;
            }
            // 送金通貨区分=[1]円 or ”2”米ドル の場合 送金目的コード[01]送貨
            if (Util.isNullOrEmpty(model.getTableDataItem(i, 44))
                && Util.isNullOrEmpty(model.getTableDataItem(i, 45))) {
                // 宛先送金目的コード（[05]送学）または目的その他説明は必須。
                showMessage(panel, "W00226", "C10362", "C10363");
                // At least one of columns 44 and 45 must be filled. The message gets both column
                // word ids.
                return false;
            }

        }
        return true;

    }

    /**
     * FBファイル作成
     * 
     * @return strFB FBﾌｧｲﾙ
     */
    private String makeFBFile() {
        // Each cell is followed by "#" and each row by "|". For example, rows ("a","b") and
        // ("c","d") give "a#b#|c#d#|". By Java string concatenation a null cell becomes "null#".
        TableDataModel model = panel.ssJournal.getDataSource();
        String strFB = "";

        for (int i = 0; i < model.getNumRows(); i++) {
            for (int j = 0; j < model.getNumColumns(); j++) {
                strFB += (String) model.getTableDataItem(i, j) + "#";
            }
            strFB += "|";
        }

        return strFB;
    }

    /**
     * @param map
     */
    public void doPreview1(Map map) {
        // Passes the caller's map unchanged to the base-class download with this screen's servlet
        // name.
        download(panel, TARGET_SERVLET, map);
    }

    /**
     * 処理妥当性チェック
     * 
     * @param model
     * @param index 行番号
     * @return true:正常
     */
    @SuppressWarnings("unchecked")
    private boolean checkValues(TableDataModel model, int index) {
        // 宛先支店コード
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 9))) {
            // Required columns are 9, 12, 22, 40, 41, 42 and 43, plus at least one of 44 and 45.
            // Empty values get I00002 with a column word id. Values with disallowed characters get
            // W00014 with the offending characters.
            showMessage(panel, "I00002", "C10248");
            return false;
        }

        // For example, "ab1" fails the pattern because of the lower-case letters, and getErrStr
        // returns "ab" as the message argument.
        if (!chkText((String) model.getTableDataItem(index, 9))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 9)));
            return false;
        }
        // 口座番号
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 12))) {
            showMessage(panel, "I00002", "C10224");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 12))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 12)));
            return false;
        }
        // 宛先預金コード（跳転Kbn）
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 22))) {
            showMessage(panel, "I00002", "C10242");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 22))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 22)));
            return false;
        }
        // 宛先受取人コード
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 40))) {
            showMessage(panel, "I00002", "C10226");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 40))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 40)));
            return false;
        }
        // 宛先受取人名
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 41))) {
            showMessage(panel, "I00002", "C10225");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 41))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 41)));
            return false;
        }
        // 宛先受取人名（半角カナ）
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 42))) {
            showMessage(panel, "I00002", "C10196");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 42))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 42)));
            return false;
        }
        // 宛先項目（通貨金額）
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 43))) {
            showMessage(panel, "I00002", "C10262");
            return false;
        }

        if (!chkText((String) model.getTableDataItem(index, 43))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 43)));
            return false;
        }
        // 宛先目的その他説明
        if (Util.isNullOrEmpty(model.getTableDataItem(index, 44)) && Util.isNullOrEmpty(model.getTableDataItem(index, 45))) {
            showMessage(panel, "I00002", "C10208");
            return false;
        }

        // Column 44 is pattern-checked even when empty, which passes because chkText accepts an
        // empty string. Column 45 is checked further down.
        if (!chkText((String) model.getTableDataItem(index, 44))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 44)));
            return false;
        }

        // Columns 3, 15, 16, 29 and 45–53 are optional here, so only the character rule applies
        // and empty values pass.
        if (!chkText((String) model.getTableDataItem(index, 3))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 3)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 15))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 15)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 16))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 16)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 29))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 29)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 45))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 45)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 46))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 46)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 47))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 47)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 48))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 48)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 49))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 49)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 50))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 50)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 51))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 51)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 52))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 52)));
            return false;
        }
        if (!chkText((String) model.getTableDataItem(index, 53))) {
            showMessage(panel, "W00014", getErrStr((String) model.getTableDataItem(index, 53)));
            return false;
        }
        return true;

    }

    /**
     * 入力チェック
     * 
     * @param str
     * @return true false
     */
    private boolean chkText(String str) {
        // Null becomes "" before matching, and the pattern's * accepts the empty string, so null
        // and empty values always return true; required fields are checked separately.
        if ("".equals(str) || (str == null)) {
            str = "";
        }

        // Allowed characters are upper-case A–Z, digits, space and / - ? : ( ) . , ' +. Lower-case
        // letters, other symbols and non-ASCII text fail. The pattern is compiled on every call.
        Pattern p = Pattern.compile("[A-Z0-9 /\\-?:().,\'+]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 不正な文字
     * 
     * @param str
     * @return pttrStr
     */
    private String getErrStr(String str) {
        // Returns the first run of consecutive disallowed characters, for example "#$" from
        // "AB#$C", or an empty string if there is none. Callers only use it after chkText returned
        // false, and chkText never does so for null, so str is a non-null string here.
        Pattern p = Pattern.compile("([^A-Z0-9 /\\-?:().,\'+])+");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return m.group();
        }
        return "";
    }

}
