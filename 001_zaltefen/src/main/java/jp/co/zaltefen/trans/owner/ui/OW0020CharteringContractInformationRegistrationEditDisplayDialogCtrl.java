/*
 * Runs the chartering contract edit dialog: it loads a contract into the screen, lets the user
 * build a payment schedule, and saves the contract through FINDNM_SERVLET. setValues copies header
 * values from a map into the dialog, then requests detail rows ("finddtl"). It turns each result
 * record into a 19-column row, and setDataList binds the rows to the spreadsheet, turning code
 * columns into display words. update runs checkDialog, runs findRecord for inserts, asks for
 * confirmation, then calls modify. modify sends the header from getDataList plus one getDTL string
 * per sheet row. Every request shares the base class's send buffer, so each one clears it first,
 * and the schedule rows live in dialog.ds, which the delete and arrow handlers also change.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 傭船契約情報登録メインのコントローラー
 */
public class OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl extends TAppletClientBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /** プログラムID */
    private static final String PROGRAM_ID = "OW0020";

    /** サーバ接続 */
    private static final String FINDNM_SERVLET = "OW0020CharteringContractInformationRegistrationServlet";

    /** 更新Flag true：追加　false：変更 */
    public boolean IS_INSERT = true;

    /** メインダイアログ */
    public OW0020CharteringContractInformationRegistrationEditDisplayDialog dialog;

    /** サブダイアログ */
    OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl ctrl;

    /**
     * コンストラクター
     * 
     * @param titleid タイトル
     * @param parent
     */
    OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(Frame parent, String titleid) {
        // The dialog is created first because every later step, including the two list fillers,
        // reads its controls. Both combo lists are filled once here, so setValues, getDataList and
        // modify can rely on their fixed item order.
        this.dialog = new OW0020CharteringContractInformationRegistrationEditDisplayDialog(parent, true, this, titleid);
        this.dialog.setLangMessageID(titleid);
        this.dialog.setSize(800, 500);
        setShipTypeDataList();
        setRdoContracDataList();
    }

    /**
     * 表示
     */
    void show() {
        this.dialog.setVisible(true);
    }

    /**
     * 画面表示初期化
     * 
     * @param map
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    void setValues(Map map) throws Exception {
        // 会社
        this.dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
        this.dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));

        // 船名
        this.dialog.ctrlVesselName.setValue((String) map.get("vessCode"));
        this.dialog.ctrlVesselName.setNoticeValue((String) map.get("vessName"));

        // 入力種ﾀｲﾌﾟ
        String flag = (String) map.get("flag");
        // flag must not be null, since equals is called on it. In "copy" mode the owner company
        // and vessel stay enabled, so the copy can be saved under a new key. Any other flag locks
        // both code fields, their lookup buttons, the ship type combo and the built date.
        if (flag.equals("copy")) {
            this.dialog.ctrlOwnerCompany.setEnabled(true);
            this.dialog.ctrlVesselName.setEnabled(true);

        } else {
            this.dialog.ctrlOwnerCompany.setEditable(false);
            this.dialog.ctrlOwnerCompany.getButton().setEnabled(false);

            this.dialog.ctrlVesselName.setEditable(false);
            this.dialog.ctrlVesselName.getButton().setEnabled(false);

            this.dialog.ctrlType.setEnabled(false);
            this.dialog.dtBuilt.setEditable(false);

        }
        // The type label is set enabled after the combo itself may have been disabled above.
        this.dialog.ctrlType.getLabel().setEnabled(true);

        // 契約状況code・name
        String status = null;
        status = (String) map.get("statusCode");
        // statusCode "01" selects rdoContract and "02" selects rdoSimulation, the same pairing
        // getDataList uses when saving. Any other value leaves the radio buttons unchanged, and a
        // null value throws.
        if (status.equals("01")) {
            this.dialog.rdoContract.setSelected(true);
            this.dialog.rdoSimulation.setSelected(false);
        }
        if (status.equals("02")) {
            this.dialog.rdoContract.setSelected(false);
            this.dialog.rdoSimulation.setSelected(true);
        }

        // 船主情報
        this.dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
        this.dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));

        this.dialog.ctrlVesselName.setValue((String) map.get("vessCode"));
        this.dialog.ctrlVesselName.setNoticeValue((String) map.get("vessName"));

        // 船種別
        String shipType = null;
        shipType = (String) map.get("shipType");
        // The ship type arrives as its displayed word, not a code, so it is matched against the
        // five words setShipTypeDataList adds, in that order. Index 0 to 4 here corresponds to
        // codes "01" to "05" in modify and the vessel lookups, and an unmatched word keeps the
        // current selection.
        if (shipType.equals(getWord("C02253"))) {
            this.dialog.ctrlType.getComboBox().setSelectedIndex(0);
        }
        if (shipType.equals(getWord("C02254"))) {
            this.dialog.ctrlType.getComboBox().setSelectedIndex(1);
        }
        if (shipType.equals(getWord("C02255"))) {
            this.dialog.ctrlType.getComboBox().setSelectedIndex(2);
        }
        if (shipType.equals(getWord("C02256"))) {
            this.dialog.ctrlType.getComboBox().setSelectedIndex(3);
        }
        if (shipType.equals(getWord("C02257"))) {
            this.dialog.ctrlType.getComboBox().setSelectedIndex(4);
        }

        // Amounts pass through toNumberStr before reaching the numeric fields, so "12,345" is set
        // as "12345".
        this.dialog.numCapacity.setValue(toNumberStr((String) map.get("capacity")));

        this.dialog.dtBuilt.setValue((Date) map.get("builtDate"));

        this.dialog.numContractPriceDollar.setValue(toNumberStr((String) map.get("contractPriceUSD")));

        this.dialog.numContractPriceYen.setValue(toNumberStr((String) map.get("contractPriceJPY")));

        // 通貨情報
        String cur = (String) map.get("cur");
        // The currency also arrives as its displayed word. Only the word keyed by the yen sign
        // selects index 1; anything else, including an empty string, selects index 0, matching the
        // two items setRdoContracDataList installs.
        if (cur.equals(getWord(Character.toString('¥')))) {
            this.dialog.cmbCur.setSelectedIndex(1);
        } else {
            this.dialog.cmbCur.setSelectedIndex(0);
        }

        this.dialog.numPercentage.setValue(toNumberStr((String) map.get("percentage")));

        // 備考
        this.dialog.ctrlRemarks.setValue((String) map.get("remarks"));

        if (this.dialog.ssPaymentSchedult.getNumRows() < 0) {
            this.dialog.btnDelete.setEnabled(false);
            this.dialog.btnModify.setEnabled(false);
        }

        this.dialog.numRate.setValue(toNumberStr((String) map.get("rate")));

        // The send buffer is shared by every request in this class, so it is cleared before the
        // detail query. Only the company and vessel codes identify the rows requested.
        this.clearSendValues();
        this.addSendValues("flag", "finddtl");
        this.addSendValues("kaiCode", (String) map.get("kaiCode"));
        this.addSendValues("vessCode", (String) map.get("vessCode"));

        // サーバと通信
        boolean rt = super.request(FINDNM_SERVLET);

        // On a failed request the header values stay loaded, but the schedule, the button states
        // and the length limits below are not applied.
        if (!rt) {
            // 失敗
            errorHandler(this.dialog);
            return;
        }

        // 集計結果ﾘｽﾄ
        Iterator recordIte = super.getResultList().iterator();

        // Each result record is an ArrayList whose items 2 to 14 are read by position into a
        // 19-column row. Several values are written twice: once into a raw column (2, 5, 10, 12,
        // 14, 17) and once into the column after it, which setDataList replaces with a display
        // word. getDTL later reads only the raw columns back.
        Vector<Vector> cells = new Vector<Vector>();
        int row = 0;

        while (recordIte.hasNext()) {
            Vector<String> colum = new Vector<String>();
            colum.setSize(19);
            ArrayList al = (ArrayList) recordIte.next();

            // Date strings are cut to their first ten characters and reparsed, so the cell holds
            // DateUtil's year-month-day form. A null, empty or shorter string becomes "" without
            // being parsed.
            String fromdate = (String) al.get(2);
            if (!Util.avoidNull(fromdate).equals("") && fromdate.length() >= 10) {
                fromdate = fromdate.substring(0, 10);
                colum.set(0, DateUtil.toYMDString(DateUtil.toYMDDate(fromdate)));
            } else {
                colum.set(0, "");
            }

            String todate = (String) al.get(3);
            if (!Util.avoidNull(todate).equals("") && todate.length() >= 10) {
                todate = todate.substring(0, 10);
                colum.set(1, DateUtil.toYMDString(DateUtil.toYMDDate(todate)));
            } else {
                colum.set(1, "");
            }

            colum.set(2, (String) al.get(4));
            colum.set(3, (String) al.get(4));

            // Column 4 gets two decimals when record item 4 equals the word for C00529, and none
            // otherwise. toSpreadData leaves non-numeric text as it is.
            if (al.get(4).equals(getWord("C00529"))) {
                colum.set(4, toSpreadData((String) al.get(5), 2));
            } else {
                colum.set(4, toSpreadData((String) al.get(5), 0));
            }

            colum.set(5, (String) al.get(6));
            colum.set(6, (String) al.get(6));
            colum.set(7, (String) al.get(7));
            colum.set(8, (String) al.get(8));

            String cpdate = (String) al.get(9);
            if (!Util.avoidNull(cpdate).equals("") && cpdate.length() >= 10) {
                cpdate = cpdate.substring(0, 10);
                colum.set(9, DateUtil.toYMDString(DateUtil.toYMDDate(cpdate)));
            } else {
                colum.set(9, "");
            }

            colum.set(10, (String) al.get(10));
            colum.set(11, (String) al.get(10));
            colum.set(12, (String) al.get(11));
            colum.set(13, (String) al.get(11));
            colum.set(14, (String) al.get(12));
            colum.set(15, (String) al.get(12));
            // Column 16 is formatted with zero decimals when numeric.
            colum.set(16, toSpreadData((String) al.get(13), 0));
            colum.set(17, (String) al.get(14));
            colum.set(18, (String) al.get(14));
            // row always equals cells.size() here, so add(row, colum) appends rows in result
            // order.
            cells.add(row, colum);
            row++;
        }

        setDataList(cells);

        // Delete/ModifyButton
        this.dialog.btnDelete.setEnabled((this.dialog.ssPaymentSchedult.getDataSource().getNumRows() > 0));
        this.dialog.btnModify.setEnabled((this.dialog.ssPaymentSchedult.getDataSource().getNumRows() > 0));

        // 最大値
        this.dialog.ctrlOwnerCompany.setMaxLength(10);
        this.dialog.ctrlVesselName.setMaxLength(10);
        this.dialog.numContractPriceDollar.setMaxLength(12);
        this.dialog.numContractPriceYen.setMaxLength(12);
        this.dialog.ctrlRemarks.setMaxLength(80);
        // Down starts enabled, and both arrow buttons are switched off for an empty schedule. With
        // rows present, btnUp keeps its current state until a move or setCurrentRowToDetail
        // updates it.
        int totalRow = this.dialog.ssPaymentSchedult.getNumRows();
        this.dialog.btnDown.setEnabled(true);
        if (totalRow == 0) {
            this.dialog.btnUp.setEnabled(false);
            this.dialog.btnDown.setEnabled(false);
        }

    }

    /**
     * null を空文字にしたうえで数値の場合はlocale設定に応じて表示方法を変える
     * 
     * @param data 対象文字列
     * @param digit 小数点以下桁数
     * @return String locale設定に応じた文字列
     */
    private String toSpreadData(String data, int digit) {
        // Null or empty text becomes "", numeric text is reformatted by NumberFormatUtil with
        // digit decimals, and other text is returned unchanged. For example, "1500" with digit 2
        // gets two decimals, while "N/A" stays "N/A".
        if (Util.isNullOrEmpty(data)) {
            return "";
        }
        if (Util.isNumber(data)) {
            return NumberFormatUtil.formatNumber(data, digit);
        }
        return data;
    }

    /**
     * データリスト
     * 
     * @param cells 入力データ
     */
    @SuppressWarnings("unchecked")
    public void setDataList(Vector cells) {
        // The given vector becomes the data source's cell store, so the column count of 19 and the
        // row count are set to match it. The loops below overwrite only the display columns 3, 6,
        // 11, 13, 15 and 18, leaving the raw columns untouched.
        this.dialog.ds.setCells(cells);
        this.dialog.ds.setNumColumns(19);
        this.dialog.ds.setNumRows(cells.size());

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(3);
            // Column 3 is compared against words, not codes. The word for C00529 is shown as the
            // word for C01334, and the word for C01408 as the word keyed by the yen sign; these
            // are the same two words the currency combo lists.
            if (strTemp.equals(getWord("C00529"))) {
                this.dialog.ds.setCell(i, 3, getWord("C01334"));
            }
            if (strTemp.equals(getWord("C01408"))) {
                this.dialog.ds.setCell(i, 3, getWord(Character.toString('¥')));
            }
        }

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(6);
            // Codes "01" and "02" become words, and any other value is left as stored. Columns 11
            // and 13 follow the same rule, and column 15 adds a third code, "03".
            if (strTemp.equals("01")) {
                this.dialog.ds.setCell(i, 6, getWord("C01444"));
            }
            if (strTemp.equals("02")) {
                this.dialog.ds.setCell(i, 6, getWord("C02264"));
            }
        }

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(11);
            if (strTemp.equals("01")) {
                this.dialog.ds.setCell(i, 11, getWord("C02251"));
            }
            if (strTemp.equals("02")) {
                this.dialog.ds.setCell(i, 11, getWord("C02252"));
            }
        }

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(13);
            if (strTemp.equals("01")) {
                this.dialog.ds.setCell(i, 13, getWord("C02258"));
            }
            if (strTemp.equals("02")) {
                this.dialog.ds.setCell(i, 13, getWord("C02259"));
            }
        }

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(15);
            if (strTemp.equals("01")) {
                this.dialog.ds.setCell(i, 15, getWord("C02240"));
            }
            if (strTemp.equals("02")) {
                this.dialog.ds.setCell(i, 15, getWord("C02260"));
            }
            if (strTemp.equals("03")) {
                this.dialog.ds.setCell(i, 15, getWord("C02261"));
            }
        }

        for (int i = 0; i < cells.size(); i++) {
            Vector vecTemp = (Vector) cells.get(i);
            String strTemp = (String) vecTemp.get(18);
            // Column 18 alone handles null: a null becomes "", and the null-safe comparisons below
            // do not throw.
            if (strTemp == null) {
                this.dialog.ds.setCell(i, 18, "");
            }
            if ("01".equals(strTemp)) {
                this.dialog.ds.setCell(i, 18, getWord("C02262"));
            }
            if ("02".equals(strTemp)) {
                this.dialog.ds.setCell(i, 18, getWord("C02263"));
            }
        }

        // The data source is bound to the sheet only after all display words are in place.
        // initSpreadSheet then applies the dialog's column labels and widths.
        this.dialog.ssPaymentSchedult.setDataSource(this.dialog.ds);

        this.dialog.ssPaymentSchedult.initSpreadSheet(this.dialog.clabel, this.dialog.columnWidths);
    }

    /**
     * 詳細データ取得
     * 
     * @param nowRow
     * @return String
     */
    String getDTL(int nowRow) {
        // Builds one detail record from the raw columns of row nowRow (0, 1, 2, 4, 5, 7, 9, 10,
        // 12, 14, 16, 17), skipping the display columns setDataList rewrote. The amount loses its
        // commas, a null in column 9 becomes "", and a final "end" item closes the array. The
        // array goes through StringUtil.toHTMLEscapeString, and modify sends the resulting string
        // once per row under chartereddetail.
        String[] strTemp = {
                // 0
                (String) this.dialog.ds.getTableDataItem(nowRow, 0), (String) this.dialog.ds.getTableDataItem(nowRow, 1),
                (String) this.dialog.ds.getTableDataItem(nowRow, 2),
                // 3
                toNumberStr((String) this.dialog.ds.getTableDataItem(nowRow, 4)),
                // 4
                (String) this.dialog.ds.getTableDataItem(nowRow, 5),
                // 5
                (String) this.dialog.ds.getTableDataItem(nowRow, 7),
                // 6
                Util.avoidNull(this.dialog.ds.getTableDataItem(nowRow, 9)),
                // 7
                (String) this.dialog.ds.getTableDataItem(nowRow, 10),
                // 8
                (String) this.dialog.ds.getTableDataItem(nowRow, 12),
                // 9
                (String) this.dialog.ds.getTableDataItem(nowRow, 14),
                // 10
                (String) this.dialog.ds.getTableDataItem(nowRow, 16),
                // 11
                (String) this.dialog.ds.getTableDataItem(nowRow, 17), "end"

        };
        return StringUtil.toHTMLEscapeString(strTemp);
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        // Hides the dialog without disposing it, so the caller can still read isSettle and the
        // field values afterwards.
        this.dialog.setVisible(false);
    }

    /**
     * @return true：決定
     */
    boolean isSettle() {
        return this.dialog.isSettle;
    }

    /**
     * Insertボタンクリク入力チェック
     * 
     * @return errorFlag true：入力OK false：入力エラー
     */
    boolean checkDialog() {
        // 船主情報
        if (Util.isNullOrEmpty(this.dialog.ctrlOwnerCompany.getValue())) {
            // Checks run in screen order and stop at the first failure: owner company, vessel,
            // remarks, then at least one schedule row. Each failure shows I00002 with the missing
            // item's label code and moves focus to where the user must act.
            super.showMessage(this.dialog, "I00002", new Object[] { "C00633" });
            this.dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }
        // 船情報
        if (Util.isNullOrEmpty(this.dialog.ctrlVesselName.getValue())) {
            super.showMessage(this.dialog, "I00002", new Object[] { "C00634" });
            this.dialog.ctrlVesselName.requestTextFocus();
            return false;
        }
        // 備考
        if (Util.isNullOrEmpty(this.dialog.ctrlRemarks.getValue())) {
            super.showMessage(this.dialog, "I00002", new Object[] { "C00932" });
            this.dialog.ctrlRemarks.getField().requestFocus();
            return false;
        } // スケジュール情報
        // An empty schedule moves focus to btnAdd rather than to a field, because schedule rows
        // are added with that button.
        if (this.dialog.ssPaymentSchedult.getNumRows() <= 0) {
            super.showMessage(this.dialog, "I00002", new Object[] { "C01360" });
            this.dialog.btnAdd.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 傭船契約情報の存在チェック（サーバ問い合わせ）
     * 
     * @param map
     * 
     * @return false : 失敗時
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private boolean findRecord(Map map) throws IOException {
        // Called by update only for inserts. It sends findrecord with the company and vessel codes
        // and returns whether the request succeeded. On failure errorHandler reports it, and
        // update stops before the confirmation.
        super.clearSendValues();
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode")); 
        super.addSendValues("vessCode", (String) map.get("vessCode"));

        if (!request(FINDNM_SERVLET)) {
            errorHandler(this.dialog);
            return false;
        }
        return true;
    }

    /**
     * 傭船契約情報の登録・更新
     * 
     * @param map
     * @param isInsert true:insert false:update
     * 
     * @return false : 失敗時
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private boolean modify(Map map, boolean isInsert) throws IOException {
        // The flag tells the servlet whether to insert or update, and every header value comes
        // from the map built by getDataList.
        super.clearSendValues();
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("statusCode", (String) map.get("statusCode"));
        super.addSendValues("kaiCode", (String) map.get("kaiCode")); 
        super.addSendValues("kaiName", (String) map.get("kaiName")); 
        super.addSendValues("vessCode", (String) map.get("vessCode")); 
        super.addSendValues("vessName", (String) map.get("vessName")); 

        // The map holds the combo's displayed word, which is turned back into the code the server
        // stores. For example, the word at index 2 of setShipTypeDataList becomes "03", and a
        // label matching none of the five words sends null.
        String strShipTypeLabel = (String) map.get("shipType");
        String strShipTypeValue = null;
        if (getWord("C02253").equals(strShipTypeLabel)) {
            strShipTypeValue = "01";
        }
        if (getWord("C02254").equals(strShipTypeLabel)) {
            strShipTypeValue = "02";
        }

        if (getWord("C02255").equals(strShipTypeLabel)) {
            strShipTypeValue = "03";
        }
        if (getWord("C02256").equals(strShipTypeLabel)) {
            strShipTypeValue = "04";
        }
        if (getWord("C02257").equals(strShipTypeLabel)) {
            strShipTypeValue = "05";
        }

        super.addSendValues("shipType", strShipTypeValue);
        super.addSendValues("capacity", (String) map.get("capacity"));
        super.addSendValues("capacityUnt", (String) map.get("capacityUnt"));

        // A missing built date is sent as an empty string; otherwise it is sent in DateUtil's
        // year-month-day form.
        String strBuiltDate = "";
        Date builtDate = (Date) map.get("builtDate");
        if (builtDate != null) {
            strBuiltDate = DateUtil.toYMDString(builtDate);
        }
        super.addSendValues("builtDate", strBuiltDate);

        super.addSendValues("contractPriceUSD", (String) map.get("contractPriceUSD"));
        super.addSendValues("contractPriceJPY", (String) map.get("contractPriceJPY"));
        super.addSendValues("brokrage", (String) map.get("brokrage"));
        super.addSendValues("percentage", (String) map.get("percentage"));
        super.addSendValues("cur", (String) map.get("cur"));
        super.addSendValues("rate", (String) map.get("rate"));
        super.addSendValues("remarks", (String) map.get("remarks"));

        super.addSendValues("detailInfoRow", (String) map.get("detailInfoRow"));

        // detailInfoRow is the sheet row count as text, and an empty or null value means no rows.
        // With 3 rows, getDTL(0), getDTL(1) and getDTL(2) are added under the same key in sheet
        // order, so moving rows with the arrow buttons changes the order sent.
        int rows = 0;
        if (!Util.avoidNull(map.get("detailInfoRow")).equals("")) {
            rows = Integer.parseInt((String) map.get("detailInfoRow"));
        }

        if (rows > 0) {
            for (int i = 0; i < rows; i++) {
                super.addSendValues("chartereddetail", getDTL(i));
            }
        }
        // The program ID and login user are added last, after all detail rows.
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());
        // On failure focus goes to the owner company field, and update then moves it to btnReturn.
        if (!request(FINDNM_SERVLET)) {
            errorHandler(this.dialog);
            this.dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 「OK」ボタンクリック時処理
     */
    void update() {
        // The order matters: validation, then the findrecord request for inserts, then the Q00004
        // confirmation, and only then the insert or update. Any step returning false leaves the
        // dialog open with focus moved, and exceptions such as IOException from a request are
        // reported as W00083.
        try {
            if (!checkDialog()) {
                return;
            }
            if (IS_INSERT) {
                if (!findRecord(getDataList())) {
                    this.dialog.ctrlOwnerCompany.requestTextFocus();
                    return;
                }
            }
            if (!showConfirmMessage(this.dialog, "Q00004")) {
                this.dialog.btnSettle.requestFocus();
                return;
            }
            if (!modify(getDataList(), IS_INSERT)) {
                this.dialog.btnReturn.requestFocus();
                return; 
            }
            // The dialog is hidden only after a successful save.
            disposeDialog();
        } catch (Exception e) {
            errorHandler(this.dialog, e, "W00083");
        }
    }

    /**
     * データエリアの値を取得する
     * 
     * @return Map
     */
    Map getDataList() {
        // A TreeMap collects the screen values under the keys that modify and findRecord read.
        // Amounts go through toNumberStr, but percentage and rate are stored exactly as their
        // fields return them.
        Map<String, Object> map = new TreeMap<String, Object>();
        // 会社
        map.put("kaiCode", this.dialog.ctrlOwnerCompany.getValue()); 
        map.put("kaiName", this.dialog.ctrlOwnerCompany.getNoticeValue()); 
        // 船名
        map.put("vessCode", this.dialog.ctrlVesselName.getValue()); 
        map.put("vessName", this.dialog.ctrlVesselName.getNoticeValue()); 
        // 契約状況code・name
        if (this.dialog.rdoContract.isSelected()) {
            map.put("statusCode", "01"); 
            map.put("statusName", getWord("C01364")); 
        } else {
            map.put("statusCode", "02"); 
            map.put("statusName", getWord("C01470")); 
        }
        // 船種別
        map.put("shipType", this.dialog.ctrlType.getComboBox().getSelectedItem()); 
        map.put("capacity", toNumberStr(this.dialog.numCapacity.getValue())); 
        map.put("capacityUnt", this.dialog.txtUnt.getValue()); 
        map.put("builtDate", this.dialog.dtBuilt.getValue()); 
        map.put("contractPriceUSD", toNumberStr(this.dialog.numContractPriceDollar.getValue())); 
        map.put("contractPriceJPY", toNumberStr(this.dialog.numContractPriceYen.getValue())); 
        // 詳細情報行数
        int row = 0;
        // The row count is taken at call time, so modify's getDTL loop walks exactly the rows
        // present now.
        row = this.dialog.ssPaymentSchedult.getNumRows();
        map.put("detailInfoRow", String.valueOf(row)); 
        // 傭船料情報
        map.put("brokrage", "00");
        map.put("percentage", this.dialog.numPercentage.getValue());
        map.put("cur", this.dialog.cmbCur.getSelectedItem()); 
        map.put("rate", this.dialog.numRate.getValue()); 
        // 備考
        map.put("remarks", this.dialog.ctrlRemarks.getValue()); 
        return map;
    }

    // ---------------------- イベント start ----------------------

    /**
     * OwnerCompanyLostFocus
     * 
     * @param bfield
     * @return focusStatus
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        // 「船主会社」と「船主会社名」の表示
        String servlet = "CodeNameRefServlet";
        try {
            // The name and both vessel fields are cleared first, because a vessel is looked up per
            // owner company and a changed company invalidates it.
            bfield.setNoticeValue("");
            this.dialog.ctrlVesselName.setValue("");
            this.dialog.ctrlVesselName.setNoticeValue("");

            // 「船主会社」入力時、サーバと通信
            String code = bfield.getValue();
            // An empty code is accepted without a request and returns true, so focus may leave.
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 入力チェック
            clearSendValues();
            addSendValues("flag", "findName"); 
            addSendValues("findType", "T_KAICODE"); 
            addSendValues("code", code);
            addSendValues("kaiCode", ""); 
            addSendValues("optParam1", ""); 
            addSendValues("optParam2", ""); 

            // On success the name comes from the result's "key" entry. On failure W00081 is shown,
            // the old text is cleared, focus is kept and the method returns false. An IOException
            // is reported as E00009 but returns true, so focus is not held.
            boolean success = request(servlet);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key"))); 
                return true;
            }
            // 入力された船主会社が存在しません。
            errorHandler(this.dialog, "W00081", new Object[] { this.dialog.ctrlOwnerCompany.getLangMessageID() });
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;

        } catch (IOException e) {
            errorHandler(this.dialog, e, "E00009");
            return true;
        }
    }

    /**
     * 追加ボタンクリク時処理
     */
    public void insert() {
        // Adding a schedule row needs an owner company first; otherwise I00002 with C00827 is
        // shown and focus goes to the company field.
        if (!Util.isNullOrEmpty(this.dialog.ctrlOwnerCompany.getValue())) {
            OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl subdialogctrl = new OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl(
                    this.dialog, this, "C01698");
            // The sub dialog opens in insert mode with title C01698 and receives this controller.
            // When its isSettle reports true the method returns at once; otherwise
            // setCurrentRowToDetail recalculates the arrow buttons.
            try {
                subdialogctrl.IS_INSERT = true;
                subdialogctrl.show();
                if (subdialogctrl.isSettle()) {
                    return;
                }
                setCurrentRowToDetail();
            } catch (Exception e) {
                this.errorHandler(dialog, e, "W00083");
            }
        } else {
            super.showMessage(this.dialog, "I00002", new Object[] { "C00827" });
            this.dialog.ctrlOwnerCompany.requestTextFocus();
        }

    }

    /**
     * 修正ボタンクリク時処理
     */
    public void fix() {
        if (!Util.isNullOrEmpty(this.dialog.ctrlOwnerCompany.getValue())) {
            OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl subdialogctrl = new OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl(
                    this.dialog, this, "C00977");
            try {
                // Unlike insert, this switches the sub dialog to update mode and loads it through
                // setValues before showing it.
                subdialogctrl.IS_INSERT = false;
                subdialogctrl.setValues();
                subdialogctrl.show();
                if (subdialogctrl.isSettle()) {
                    return;
                }
                setCurrentRowToDetail();
            } catch (Exception e) {
                this.errorHandler(dialog, e, "W00083");
            }
        } else {
            super.showMessage(this.dialog, "I00002", new Object[] { "C00827" });
            this.dialog.ctrlOwnerCompany.requestTextFocus();
        }
    }

    /**
     * Vessel Lost Focus
     * 
     * @param bfield
     * @return focusStatus
     */
    boolean doVesselLostFocus(TButtonField bfield) {

        // 「船名コード」と「船名」の表示
        String FINDNM_SERVLET_CODENAME = "CodeNameRefServlet";
        try {
            // The value is made null-safe before the empty test, so a null code also returns true
            // without any request.
            bfield.setNoticeValue("");
            // 「船名コード」入力時、サーバと通信
            String code = Util.avoidNull(bfield.getValue());
            if (code.equals("")) {
                return true;
            }
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            // 入力チェック
            String kaiCode = this.dialog.ctrlOwnerCompany.getValue();
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(this.dialog, "I00003", new Object[] { "C00633" });
                bfield.requestTextFocus();
                return false;
            }

            clearSendValues();
            addSendValues("flag", "findName"); 
            addSendValues("findType", "T_VESSCODE04"); 
            addSendValues("code", code); 
            addSendValues("kaiCode", kaiCode); 
            addSendValues("optParam1", ""); 
            addSendValues("optParam2", ""); 

            // Once the vessel name is found, a second request with flag findShip fetches ship data
            // for the company and vessel. Its shipType code "01" to "05" selects combo index 0 to
            // 4, and capacity and prices are copied as returned. A built date that cannot be
            // parsed clears the date field instead of failing the lookup.
            boolean success = request(FINDNM_SERVLET_CODENAME);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // 船類型・GRT・初度登録年月・米ドル・日本円の表示
                this.clearSendValues();
                String servlet = FINDNM_SERVLET;
                this.addSendValues("flag", "findShip"); 
                this.addSendValues("kaiCode", this.dialog.ctrlOwnerCompany.getValue()); 
                this.addSendValues("vessCode", bfield.getValue()); 
                this.request(servlet);
                // getResult is read without checking the second request's return value. A null
                // result leaves the ship fields as they are, and the method still returns true.
                Map maps = getResult();

                String temp = "";
                if (maps != null) {
                    temp = Util.avoidNull(maps.get("shipType"));
                    if ("01".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(0);
                    }
                    if ("02".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(1);
                    }
                    if ("03".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(2);
                    }
                    if ("04".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(3);
                    }
                    if ("05".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(4);
                    }
                    this.dialog.numCapacity.setValue(Util.avoidNull(maps.get("capacity")));

                    try {
                        this.dialog.dtBuilt.setValue(DateUtil.toYMDDate(Util.avoidNull(maps.get("built"))));
                    } catch (Exception e) {
                        this.dialog.dtBuilt.setValue(null);
                    }

                    this.dialog.numContractPriceDollar.setValue(Util.avoidNull(maps.get("usd")));
                    this.dialog.numContractPriceYen.setValue(Util.avoidNull(maps.get("jpy")));

                }
                return true;
            }
            // 入力された船名が存在しません。
            errorHandler(this.dialog, "W00081", new Object[] { this.dialog.ctrlVesselName.getLangMessageID() });
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;

        } catch (IOException e) {
            errorHandler(this.dialog, e, "E00009");
            return true;
        }
    }

    /**
     * OwnerCompanyボタンクリク時処理
     * 
     * @param bfield
     */
    void doBtnOwnerCompanyClick(TButtonField bfield) {
        // Opens the code-name reference dialog for T_KAICODE with no company filter. On
        // confirmation info[0] becomes the code and info[1] the name, and the vessel fields are
        // cleared for the same reason as in doOwnerCompanyLostFocus.
        String findType = "T_KAICODE"; 
        String kaiCode = "";
        String optParam1 = ""; 
        String optParam2 = ""; 

        try {
            // ダイアログをオブジェクトデータを生成して／Open ＆結果受け取り
            CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(this.dialog, findType, kaiCode,
                    optParam1, optParam2, "");
            dlg.show(true);

            // 「船主会社」検索のダイアログで決定時、画面に表示
            if (dlg.isSettle()) {
                String[] info = dlg.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                this.dialog.ctrlVesselName.setValue(""); 
                this.dialog.ctrlVesselName.setNoticeValue(""); 

                this.dialog.ctrlOwnerCompany.requestTextFocus();
            }
        } catch (Exception e) {                                       
            errorHandler(this.dialog, e, "E00009");
        }

    }

    /**
     * VesselActionボタンクリク時処理
     * 
     * @param bfield
     */
    void doBtnVesselActionClick(TButtonField bfield) {

        String findType = "T_VESSCODE04"; 
        String kaiCode = this.dialog.ctrlOwnerCompany.getValue();
        String optParam1 = ""; 
        String optParam2 = ""; 

        try {

            // The vessel search is scoped to the owner company, so without one it shows I00003 and
            // sends focus to the company field.
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(this.dialog, "I00003", new Object[] { "C00633" });
                this.dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }
            // ダイアログをオブジェクトデータを生成して／Open ＆結果受け取り
            CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(this.dialog, findType, kaiCode,
                    optParam1, optParam2, "");
            dlg.show(true);

            // 「船名」検索のダイアログで決定時、画面に表示
            if (dlg.isSettle()) {
                String[] info = dlg.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // 船類型・GRT・初度登録年月・米ドル・日本円の表示
                this.clearSendValues();
                String servlet = FINDNM_SERVLET;
                this.addSendValues("flag", "findShip");
                this.addSendValues("kaiCode", this.dialog.ctrlOwnerCompany.getValue());
                this.addSendValues("vessCode", bfield.getValue());
                this.request(servlet);
                Map maps = getResult();

                String temp = "";
                if (maps != null) {
                    temp = Util.avoidNull(maps.get("shipType"));
                    if ("01".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(0);
                    }
                    if ("02".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(1);
                    }
                    if ("03".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(2);
                    }
                    if ("04".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(3);
                    }
                    if ("05".equals(temp)) {
                        this.dialog.ctrlType.getComboBox().setSelectedIndex(4);
                    }
                    this.dialog.numCapacity.setValue(Util.avoidNull(maps.get("capacity")));

                    this.dialog.dtBuilt.setValue(DateUtil.toYMDDate(Util.avoidNull(maps.get("built"))));

                    this.dialog.numContractPriceDollar.setValue(Util.avoidNull(maps.get("usd")));
                    this.dialog.numContractPriceYen.setValue(Util.avoidNull(maps.get("jpy")));
                }
                this.dialog.ctrlVesselName.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(this.dialog, e, "E00009");
        }
    }

    /**
     * Type ComboBoxアクション Capacity Unitの制御
     * 
     * @param arg0
     */
    void doComboBoxTypeAction(ActionEvent arg0) {
        // Sets the capacity unit from the selected ship type index: 0 and 3 use the word for
        // C02242, and 1, 2 and 4 use the word for C02243. Any other index, such as -1 for no
        // selection, leaves the unit unchanged.
        TComboBox comboboxType = (TComboBox) arg0.getSource();
        int i = comboboxType.getSelectedIndex();
        // 0:TankerのCUBM
        if (i == 0) {
            this.dialog.txtUnt.setValue(getWord("C02242")); 
        }
        // 1:Bulk CarrierのGRT
        if (i == 1) {
            this.dialog.txtUnt.setValue(getWord("C02243")); 
        }
        // 2:ContainerのGRT
        if (i == 2) {
            this.dialog.txtUnt.setValue(getWord("C02243")); 
        }
        // 3:GasCarrierのCUBM
        if (i == 3) {
            this.dialog.txtUnt.setValue(getWord("C02242")); 
        }
        // 4:OtherのGRT
        if (i == 4) {
            this.dialog.txtUnt.setValue(getWord("C02243")); 
        }
    }

    /**
     * スケジュール情報 削除ボタンクリク
     */
    void doBtnDELAdjustmentMouseClicked() {
        // Deletes the sheet's current row from the data source, then passes the remaining cells
        // back through setDataList to refresh the row count, binding and sheet setup. A current
        // row below 0 deletes nothing.
        int nowRow = this.dialog.ssPaymentSchedult.getCurrentRow();
        // 削除行
        if (nowRow >= 0) {
            this.dialog.ds.deleteRows(nowRow, 1);

            Vector<Vector> cells = this.dialog.ds.getCells();
            setDataList(cells);
        }

        // With no rows left, all four row buttons are disabled; otherwise the arrow buttons are
        // recalculated for the new current row.
        int Rows = this.dialog.ssPaymentSchedult.getNumRows();
        if (Rows <= 0) {
            this.dialog.btnDelete.setEnabled(false);
            this.dialog.btnModify.setEnabled(false);
            this.dialog.btnDown.setEnabled(false);
            this.dialog.btnUp.setEnabled(false);
        } else {
            setCurrentRowToDetail();
        }
    }

    // ---------------------- イベント end ----------------------

    /**
     * ComboBoxリスト：船種別
     */
    void setShipTypeDataList() {
        // The order of these five words fixes the mapping used elsewhere: index 0 to 4 equals ship
        // type codes "01" to "05" in setValues, modify and the vessel lookups. removeAllItems
        // keeps the list from growing if it is filled again.
        TComboBox tcCompensation = this.dialog.ctrlType.getComboBox();
        tcCompensation.removeAllItems();

        tcCompensation.addItem(getWord("C02253")); 
        tcCompensation.addItem(getWord("C02254")); 
        tcCompensation.addItem(getWord("C02255")); 
        tcCompensation.addItem(getWord("C02256")); 
        tcCompensation.addItem(getWord("C02257")); 
    }

    /**
     * ComboBoxリスト通貨情報
     */
    void setRdoContracDataList() {
        // Index 0 holds the word for C01334 and index 1 the word keyed by the yen sign; setValues
        // and docmbCurAction rely on this order.
        this.dialog.cmbCur.setModel(new DefaultComboBoxModel<String>(new String[] { getWord("C01334"), 
                getWord(Character.toString('¥')) }));
    }

    /**
     * 船情報の初期化
     * 
     */
    void initShipBuildContractInfo() {
        // Resets the ship fields to index 0 and zeros. The unit is made read-only and set to the
        // word for C02242, the same unit doComboBoxTypeAction gives index 0.
        this.dialog.ctrlType.getComboBox().setSelectedIndex(0);
        this.dialog.numCapacity.getField().setValue(0);
        this.dialog.txtUnt.setEditable(false);// 不可編集
        this.dialog.txtUnt.setValue(getWord("C02242")); 

        this.dialog.dtBuilt.getCalendar().setValue(null);
        this.dialog.numContractPriceDollar.getField().setValue(0);
        this.dialog.numContractPriceYen.getField().setValue(0);
    }

    /**
     * 前後の空白とカンマを外す "1,000.00" -> "1000.00"
     * 
     * @param strNumber
     * @return String
     */
    private String toNumberStr(String strNumber) {
        // Null becomes "". Otherwise surrounding blanks and every comma are removed, so " 12,345 "
        // gives "12345"; dots are kept, so decimals survive.
        if (strNumber == null) {
            return "";
        }
        String temp = strNumber.trim();
        temp = temp.replace(",", ""); 
        return temp;
    }

    /**
     * CUR cmb変更時のイベント
     */
    public void docmbCurAction() {
        // Changing the currency resets the rate. Index 0 gets "0.00" with up to 8 characters and
        // two decimals; any other index gets "0" with up to 6 characters and no decimals.
        if (this.dialog.cmbCur.getSelectedIndex() == 0) {
            this.dialog.numRate.setValue("0.00"); 
            this.dialog.numRate.setMaxLength(8);
            this.dialog.numRate.setNumericFormat("##,##0.00"); 
        } else {
            this.dialog.numRate.setValue("0"); 
            this.dialog.numRate.setMaxLength(6);
            this.dialog.numRate.setNumericFormat("###,##0"); 
        }
    }

    /**
     * ⇧ボタンののイベント
     */
    public void btnUpActionPerformed() {
        // Uses the start row of the first selected range, so at least one cell must be selected.
        // Row 0 cannot move up.
        JCCellRange jcCell = (JCCellRange) this.dialog.ssPaymentSchedult.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;
        if (startRow == 0) {
            return;
        }
        // Both rows are fetched before either set, so neither is lost in the swap. For example,
        // with startRow 2, rows 1 and 2 trade places, and the selection and current cell follow
        // the moved row to 1.
        Vector<Vector> cells = this.dialog.ds.getCells();
        Vector<String> currentRow1 = (Vector<String>) this.dialog.ds.getCells().get(startRow - 1);
        Vector<String> currentRow2 = (Vector<String>) this.dialog.ds.getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);
        this.dialog.ssPaymentSchedult.setRowSelection(startRow - 1, startRow - 1);
        this.dialog.ssPaymentSchedult.setCurrentCell((startRow - 1), 0);

        // Landing on row 0 disables Up, and Down is re-enabled after any move up.
        if (startRow == 1) {
            this.dialog.btnUp.setEnabled(false);
        }
        this.dialog.btnDown.setEnabled(true);
    }

    /**
     * ⇩ボタンののイベント
     */
    public void btnDownPerformed() {
        // Mirrors btnUpActionPerformed: the last row, at numRows - 1, cannot move down.
        JCCellRange jcCell = (JCCellRange) this.dialog.ssPaymentSchedult.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;
        JCVectorDataSource model = (JCVectorDataSource) this.dialog.ssPaymentSchedult.getDataSource();
        if (startRow == model.getNumRows() - 1) {
            return;
        }
        Vector<Vector> cells = this.dialog.ds.getCells();
        Vector<String> currentRow1 = (Vector<String>) this.dialog.ds.getCells().get(startRow + 1);
        Vector<String> currentRow2 = (Vector<String>) this.dialog.ds.getCells().get(startRow);
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);
        this.dialog.ssPaymentSchedult.setRowSelection(startRow + 1, startRow + 1);
        this.dialog.ssPaymentSchedult.setCurrentCell((startRow + 1), 0);

        // startRow equal to numRows - 2 means the moved row now sits last. For example, with 5
        // rows, moving row 3 puts it at row 4 and disables Down.
        if (startRow == this.dialog.ssPaymentSchedult.getNumRows() - 2) {
            this.dialog.btnDown.setEnabled(false);
        }
        this.dialog.btnUp.setEnabled(true);
    }

    /**
     * 現在行に応じて⇧⇩ボタンの使用可否を切り替える
     */
    protected void setCurrentRowToDetail() {
        // Both arrows start enabled and are switched off at the ends: the last row disables Down
        // and row 0 disables Up, so a single row disables both. On an empty sheet a current row of
        // -1 equals numRows - 1, so only Down is disabled.
        int nowRow = this.dialog.ssPaymentSchedult.getCurrentRow();

        this.dialog.btnUp.setEnabled(true);
        this.dialog.btnDown.setEnabled(true);

        if (nowRow == this.dialog.ssPaymentSchedult.getNumRows() - 1) {

            this.dialog.btnDown.setEnabled(false);
        }
        if (nowRow == 0) {
            this.dialog.btnUp.setEnabled(false);
        }

    }

}
