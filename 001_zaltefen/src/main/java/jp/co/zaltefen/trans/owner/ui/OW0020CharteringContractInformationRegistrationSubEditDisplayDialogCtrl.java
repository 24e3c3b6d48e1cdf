/*
 * Runs a sub-dialog that edits one row of the parent dialog's payment schedule grid, whose rows
 * live in the parent's data source `ds`. setValues copies the parent's current row into the
 * dialog's fields, turning stored codes such as "01"/"02" into combo indexes. update runs
 * checkDialog, looks up the charterer code through a servlet, asks for confirmation, and then
 * calls setData. setData writes the fields back into `ds`, either appending a row when IS_INSERT
 * is true or overwriting the parent's current row, and then rebinds the grid. IS_INSERT and the
 * parent's current row are read by setValues, checkDialog and setData, so the flag has to be set
 * before setValues runs. The fixed column layout of `ds` (0 to 18) must match between setValues
 * and setData.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 傭船契約情報登録 画面　支払いスケジュール入力/明細画面コントローラクラス
 */
public class OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl extends
    TAppletClientBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 2192504901187041314L;

    /** 登録の場合 */
    public boolean IS_INSERT = true;

    /**
     * Rebuilt as a new TreeMap on every getDataList call, so its keys iterate in sorted order and
     * earlier contents are discarded.
     */
    public Map<String, Object> map;

    /**
     * The view this controller fills and reads; it is created once in the constructor and reused
     * for every show.
     */
    private OW0020CharteringContractInformationRegistrationSubEditDisplayDialog dialog;

    /**
     * Gives direct access to the parent's grid `ssPaymentSchedult`, its data source `ds`, its
     * buttons and its owner company field, all of which this class reads or writes.
     */
    public OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl parentCtrl;

    OW0020CharteringContractInformationRegistrationSubEditDisplayDialogCtrl(Dialog parent,
        OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl parentCtrl,
        String titleid) {

        // The parent controller is stored before the dialog is built, so callbacks from the new
        // dialog can already reach the parent's grid.
        this.parentCtrl = parentCtrl;
        // The dialog receives this controller so its events come back here; the title id is also
        // set as the dialog's language message id.
        dialog = new OW0020CharteringContractInformationRegistrationSubEditDisplayDialog(parent,
            true, this, titleid);
        dialog.setLangMessageID(titleid);
        dialog.setSize(700, 380);
    }

    /**
     * Only makes the dialog visible; fields should be filled by setValues beforehand.
     */
    void show() {
        dialog.setVisible(true);
    }

    void setValues() throws Exception {

        // Data is taken from the parent's current row even when IS_INSERT is true, so a new entry
        // starts as a copy of the selected row; only the CP date is cleared in that case.
        int nowRow = parentCtrl.dialog.ssPaymentSchedult.getCurrentRow();
        String payinCur = "";
        String rate = "";
        String perDaydwt = "";
        String chartererCode = "";
        String chartererName = "";
        String cpDate = "";
        String status = "";
        String option = "";
        String paymentTerm = "";
        String dueDate = "";
        String assignment = "";

        // Columns 0 and 1 hold the From and To dates as the strings setData wrote; avoidNull keeps
        // a null cell from reaching the date parser as null.
        dialog.dtFrom.setValue(DateUtil.toYMDDate(Util.avoidNull(parentCtrl.dialog.ds
            .getTableDataItem(nowRow, 0))));
        dialog.dtTo
            .setValue(DateUtil.toYMDDate(Util.avoidNull(parentCtrl.dialog.ds
                .getTableDataItem(nowRow, 1))));

        // When editing, focus goes to the To date.
        if (IS_INSERT == false) {
            dialog.dtTo.requestTextFocus();
        }

        // 通貨
        payinCur = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 2);
        // Column 2 stores a localized currency word rather than a code, so it is compared through
        // getWord. A value matching neither word leaves the combo as it was.
        if (getWord("C00529").equals(payinCur)) {
            dialog.ctrlPayIn.getComboBox().setSelectedIndex(0);
        }
        if (getWord("C01408").equals(payinCur)) {
            dialog.ctrlPayIn.getComboBox().setSelectedIndex(1);
        }

        // レート
        rate = toNumberStr((String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 4));
        // Rates are stored with grouping commas by toSpreadData; toNumberStr strips them, e.g.
        // "1,234.50" becomes "1234.50", before the value goes into the numeric field.
        dialog.numRate.setValue(rate);

        // 単位
        perDaydwt = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 5);
        // Unit codes "01" and "02" select combo indexes 0 and 1; any other code leaves the
        // selection unchanged. Status, option, payment term and assignment below follow the same
        // code-to-index pattern.
        if ("01".equals(perDaydwt)) {
            dialog.ctrlPerDayDwt.getComboBox().setSelectedIndex(0);
        }
        if ("02".equals(perDaydwt)) {
            dialog.ctrlPerDayDwt.getComboBox().setSelectedIndex(1);
        }

        // The charterer code is shown as the field value, and the name stored in column 8 is
        // restored as its notice text without a new lookup.
        chartererCode = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 7);
        dialog.ctrlChartererName.setValue(chartererCode);
        // 会社区分
        chartererName = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 8);
        dialog.ctrlChartererName.setNoticeValue(chartererName);

        // A new row always starts with an empty CP date. When editing, an empty or null cell in
        // column 9 also means no date.
        if (IS_INSERT) {
            dialog.dtCpDate.setValue(null);
        } else {
            // 受渡日
            cpDate = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 9);
            if (Util.avoidNull(cpDate).equals("")) {
                dialog.dtCpDate.setValue(null);
            } else {
                dialog.dtCpDate.setValue(DateUtil.toYMDDate(cpDate));
            }
        }

        // ステータス
        status = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 10);
        // Status uses column 10; the display text in column 11 is written by setData but never
        // read back here.
        if ("01".equals(status)) {
            dialog.ctrlStatus.getComboBox().setSelectedIndex(0);
        }
        if ("02".equals(status)) {
            dialog.ctrlStatus.getComboBox().setSelectedIndex(1);
        }

        // オプション
        option = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 12);
        // Option has three codes, "01" to "03", mapped to indexes 0 to 2.
        if ("01".equals(option)) {
            dialog.ctrlOption.getComboBox().setSelectedIndex(0);
        }
        if ("02".equals(option)) {
            dialog.ctrlOption.getComboBox().setSelectedIndex(1);
        }
        if ("03".equals(option)) {
            dialog.ctrlOption.getComboBox().setSelectedIndex(2);
        }

        // Payment term in column 14 uses the same three-code mapping. checkDialog later reads its
        // selected index to pick the due date range.
        paymentTerm = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 14);
        // 支払条件
        if ("01".equals(paymentTerm)) {
            dialog.ctrlPaymentTerm.getComboBox().setSelectedIndex(0);
        }
        if ("02".equals(paymentTerm)) {
            dialog.ctrlPaymentTerm.getComboBox().setSelectedIndex(1);
        }
        if ("03".equals(paymentTerm)) {
            dialog.ctrlPaymentTerm.getComboBox().setSelectedIndex(2);
        }

        // 支払期日
        dueDate = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 16);
        // The due date string is copied as stored; its range is only enforced by checkDialog.
        dialog.numDueDate.setValue(dueDate);

        assignment = (String) parentCtrl.dialog.ds.getTableDataItem(nowRow, 17);
        // アサインメント
        if ("00".equals(assignment)) {
            // "00" selects index 0; setData stores "00" when the assignment selection is the empty
            // string.
            dialog.ctrlAssignment.getComboBox().setSelectedIndex(0);
        }
        if ("01".equals(assignment)) {
            dialog.ctrlAssignment.getComboBox().setSelectedIndex(1);
        }
        if ("02".equals(assignment)) {
            dialog.ctrlAssignment.getComboBox().setSelectedIndex(2);
        }
    }

    /**
     * Hides the dialog without disposing of it, so the same instance can be shown again.
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * Reads the dialog's settle flag.
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 画面チェック
     * 
     * @return true:正常
     * @throws ParseException
     */
    boolean checkDialog() throws ParseException {

        // 自
        if (dialog.dtFrom.getValue() == null) {
            // Every rule follows the same pattern: show a message, focus the offending field and
            // return false. The first failing rule therefore ends the check, in this order: From,
            // To, date order, overlap, rate, charterer, due date.
            super.showMessage(dialog, "I00002", new Object[] { "C00644" });
            dialog.dtFrom.requestTextFocus();
            return false;
        }
        // 至
        if (dialog.dtTo.getValue() == null) {
            super.showMessage(dialog, "I00002", new Object[] { "C01937" });
            dialog.dtTo.requestTextFocus();
            return false;
        }

        // 期間チェック
        if (dialog.dtFrom.getValue() != null && dialog.dtTo.getValue() != null) {
            // From must come before To according to Util.isSmallerThenByYMD; on failure the To
            // field gets focus.
            if (!Util.isSmallerThenByYMD(dialog.dtFrom.getValue(), dialog.dtTo.getValue())) {
                // 自至{0}を正しく入力してください。
                super.showMessage(dialog, "W00035", new Object[] { "C00101" });
                dialog.dtTo.requestTextFocus();
                return false;
            }
        }

        // The row count comes from the grid, but the dates are read from `ds`; the two are kept in
        // step by setData's setDataSource calls.
        int totalRow = parentCtrl.dialog.ssPaymentSchedult.getNumRows();
        int nowRow = parentCtrl.dialog.ssPaymentSchedult.getCurrentRow();
        if (totalRow > 0) {
            // 合計スケジュールチェック
            Date inputTime = dialog.dtFrom.getValue();
            Date toTime = dialog.dtTo.getValue();

            Date minTime = null;
            Date maxTime = null;
            // When editing, the row being edited is skipped, so a changed period is never compared
            // against its own old dates.
            for (int i = 0; i < totalRow; i++) {

                // 該当行を除き、それ以外のスケジュールと合計出る必要がある。
                if (!IS_INSERT) {
                    if (nowRow == i) {
                        continue;
                    }
                }

                // Each existing row's dates are parsed back from the strings setData stored in
                // columns 0 and 1.
                Date dsStartTime = DateUtil.toYMDDate((String) parentCtrl.dialog.ds
                    .getTableDataItem(i, 0));
                Date dsEndTime = DateUtil.toYMDDate((String) parentCtrl.dialog.ds
                    .getTableDataItem(i, 1));

                // 自の入力≧自以前の場合、自の入力≦至以下の場合
                if ((inputTime.after(dsStartTime) && inputTime.before(dsEndTime))
                    || (inputTime.equals(dsStartTime)) || (inputTime.equals(dsEndTime))) {
                    // すでに同じ期間で登録されています。
                    super.showMessage(dialog, "W00118", new Object[] { "C00644" });
                    // Reached when the input From lies strictly inside an existing period or
                    // equals either of its ends. For example, with an existing row from day 10 to
                    // day 20, a From of day 15 or day 20 is rejected, while day 21 passes.
                    dialog.dtFrom.requestTextFocus();
                    return false;
                }

                // 至の入力≧自以前の場合、至の入力≦至以下の場合
                if ((toTime.after(dsStartTime) && toTime.before(dsEndTime))
                    || (toTime.equals(dsStartTime)) || (toTime.equals(dsEndTime))) {
                    // すでに同じ期間で登録されています
                    super.showMessage(dialog, "W00118", new Object[] { "C00644" });
                    // Same test for the input To. Both messages put focus on From, not To.
                    dialog.dtFrom.requestTextFocus();
                    return false;
                }

                // 入力スケジュール以内のチェック
                if (Util.isNullOrEmpty(minTime) == false) {
                    // minTime ends up as the earliest start and maxTime as the latest end over all
                    // rows compared; on the first row compared both are still null and simply take
                    // that row's dates.
                    if (minTime.before(dsStartTime) == false) {
                        minTime = dsStartTime;
                    }
                } else {
                    minTime = dsStartTime;
                }
                if (Util.isNullOrEmpty(maxTime) == false) {
                    if (maxTime.after(dsEndTime) == false) {
                        maxTime = dsEndTime;
                    }
                } else {
                    maxTime = dsEndTime;
                }
                // The coverage check runs once, on the last row actually visited. Normally that is
                // totalRow-1, but when the edited row is the last one it is skipped, so totalRow-2
                // takes its place. With a single row being edited, every row is skipped and this
                // block never runs.
                if (i == (totalRow - 1)
                    || (!IS_INSERT && nowRow == (totalRow - 1) && i == (totalRow - 2))) {

                    // Catches inputs that span across the earliest start, which the per-row tests
                    // miss when neither end falls inside a row. For example, with rows covering
                    // day 10 to day 20, an input from day 5 to day 25 is rejected here. An input
                    // starting exactly on minTime is also rejected.
                    if ((inputTime.before(minTime) && toTime.after(minTime))
                        || (inputTime.equals(minTime))) {
                        super.showMessage(dialog, "W00118", new Object[] { "C00644" });
                        dialog.dtFrom.requestTextFocus();
                        return false;
                    }

                    // Mirror test on the latest end: the input must not span across maxTime or end
                    // exactly on it.
                    if ((toTime.after(maxTime) && inputTime.before(maxTime))
                        || (toTime.equals(maxTime))) {
                        super.showMessage(dialog, "W00118", new Object[] { "C00644" });
                        dialog.dtFrom.requestTextFocus();
                        return false;
                    }
                }
            }
        }

        // レート
        if (Util.isNullOrEmpty(dialog.numRate.getValue())) {
            // The rate is required, and the next check requires it to parse to a value greater
            // than zero, so "0" or "0.00" fails.
            super.showMessage(dialog, "I00002", new Object[] { "C01455" });
            dialog.numRate.requestTextFocus();
            return false;
        }
        if (Double.parseDouble(dialog.numRate.getValue()) <= 0) {
            super.showMessage(dialog, "W01040", new Object[] { "RATE" });
            dialog.numRate.requestTextFocus();
            return false;
        }

        // 傭船者ID
        if (Util.isNullOrEmpty(dialog.ctrlChartererName.getValue())) {
            // Only presence is checked here; whether the code exists is checked afterwards in
            // update through doChartererLostFocus.
            super.showMessage(dialog, "I00002", new Object[] { "C01358" });
            dialog.ctrlChartererName.requestTextFocus();
            return false;
        }

        // 支払期日
        int payment = dialog.ctrlPaymentTerm.getComboBox().getSelectedIndex();
        // The allowed due date range depends on the payment term index. Indexes 0 and 1 allow 1 to
        // 31, and index 2 allows 1 to 99. For example, 45 passes under index 2 but fails under
        // index 0. Other indexes get no range check.
        int buedate = 0;
        if (Util.isNullOrEmpty(dialog.numDueDate.getValue()) == false) {

            buedate = Integer.parseInt(dialog.numDueDate.getValue());

            if (payment == 0) {
                if (buedate < 1 || buedate > 31) {
                    super.showMessage(dialog, "W00022", new Object[] { "C01387" });
                    dialog.numDueDate.requestTextFocus();
                    return false;
                }
            } else if (payment == 1) {
                if (buedate < 1 || buedate > 31) {
                    super.showMessage(dialog, "W00022", new Object[] { "C01387" });
                    dialog.numDueDate.requestTextFocus();
                    return false;
                }
            } else if (payment == 2) {
                if (buedate < 1 || buedate > 99) {
                    super.showMessage(dialog, "W00022", new Object[] { "C01387" });
                    dialog.numDueDate.requestTextFocus();
                    return false;
                }
            }
        } else {
            // An empty due date is always rejected, whatever the payment term.
            super.showMessage(dialog, "I00002", new Object[] { "C01387" });
            dialog.numDueDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Steps run in this order: validate, verify the charterer code, confirm, write to the grid,
     * enable the parent's buttons, hide. Each early return leaves the dialog open for correction.
     */
    void update() {

        try {

            if (!checkDialog()) {
                return;
            }

            // A failed lookup also empties the charterer code so the invalid value is not kept.
            if (!doChartererLostFocus(dialog.ctrlChartererName)) {
                dialog.ctrlChartererName.setValue("");
                return;
            }

            // 確定します。よろしいですか?
            if (!super.showConfirmMessage(dialog, "Q00004", new Object[0])) {
                // Declining the confirmation returns focus to the settle button and keeps the
                // dialog open.
                dialog.btnSettle.requestFocus();
                return;
            }

            // setData runs checkDialog again on its own before writing.
            setData();
            // Once a row has been written, the parent's delete and modify buttons become usable.
            parentCtrl.dialog.btnDelete.setEnabled(true);
            parentCtrl.dialog.btnModify.setEnabled(true);
            disposeDialog();

        } catch (Exception e) {
            // Any exception from the steps above, including from the lookup or from setData, is
            // reported here, and the dialog stays visible.
            errorHandler(dialog, e, "W00083", new Object[0]);
        }
    }

    /**
     * 取得したデータをリストとして返すメソッド.
     * 
     * @return リスト.
     */
    Map getDataList() {

        // Unlike setData, this map holds the combo display items rather than the codes, and keeps
        // the CP date as a Date object.
        map = new TreeMap<String, Object>();

        // 自
        map.put("from", DateUtil.toYMDString(dialog.dtFrom.getValue()));
        // 至
        map.put("to", DateUtil.toYMDString(dialog.dtTo.getValue()));
        // 通貨
        map.put("payin", dialog.ctrlPayIn.getComboBox().getSelectedItem());
        // レート
        map.put("rate", dialog.numRate.getValue());
        // 単位
        map.put("perdaydwt", dialog.ctrlPerDayDwt.getComboBox().getSelectedItem());
        // 傭船者コード
        map.put("chartererid", dialog.ctrlChartererName.getValue());
        // 傭船社名
        map.put("charterername", dialog.ctrlChartererName.getNoticeValue());

        // 受渡日
        Date cpDate = dialog.dtCpDate.getValue();

        // The "cpdate" entry is either a Date or the empty string, so readers must handle both
        // types.
        if (cpDate != null) {
            map.put("cpdate", cpDate);
        } else {
            map.put("cpdate", "");
        }
        // ステータス
        map.put("status", dialog.ctrlStatus.getComboBox().getSelectedItem());

        // オプション
        map.put("option", dialog.ctrlOption.getComboBox().getSelectedItem());

        // 支払条件
        map.put("paymentterm", dialog.ctrlPaymentTerm.getComboBox().getSelectedItem());

        // 支払期日
        map.put("duedate", dialog.numDueDate.getValue());

        // アサインメント
        map.put("assignment", dialog.ctrlAssignment.getComboBox().getSelectedItem());

        return map;
    }

    /**
     * ダイアログのの値を反映させるメソッド.
     */
    void setData() {

        try {

            // setData validates again so it never writes invalid input even when called outside
            // update; on failure it returns without a message of its own beyond checkDialog's.
            if (!checkDialog()) {
                return;
            }

            String fromDate = "";
            String toDate = "";
            String payinCur = "";
            String payin = "";
            String rate = "";
            String perDaydwt = "";
            String perDaydwtValue = "";
            String chartererCode = "";
            String chartererName = "";
            String cpDate = "";
            Date dCpdate = null;
            String status = "";
            String statusValue = "";
            String option = "";
            String optionValue = "";
            String paymentTerm = "";
            String paymentTermValue = "";
            String dueDate = "";
            String assignment = "";
            String assignmentValue = "";

            // Insert appends after the existing rows. For example, with 3 rows `ds` grows to 4,
            // and every cell is written at index 3 (nowRow - 1) with a row height of 22 pixels.
            if (IS_INSERT) {

                // 現存の行数を取得
                int nowRow = parentCtrl.dialog.ssPaymentSchedult.getNumRows();
                // 行数の計数の更新
                nowRow++;
                // 行数の設定
                parentCtrl.dialog.ds.setNumRows(nowRow);

                // 行数の高さの設定
                parentCtrl.dialog.ssPaymentSchedult.setPixelHeight(nowRow, 22);

                // 自
                fromDate = DateUtil.toYMDString(dialog.dtFrom.getValue());
                // Coded fields are written in pairs: the code goes into one column and the
                // selected display text into the next (2/3, 5/6, 10/11, 12/13, 14/15, 17/18).
                // setValues reads only the code columns back.
                parentCtrl.dialog.ds.setCell(nowRow - 1, 0, fromDate);
                // 至
                toDate = DateUtil.toYMDString(dialog.dtTo.getValue());
                parentCtrl.dialog.ds.setCell(nowRow - 1, 1, toDate);

                // 通貨
                payin = (String) dialog.ctrlPayIn.getComboBox().getSelectedItem();
                // The selected currency text is mapped to the word that setValues compares against
                // column 2. Text matching neither branch leaves payinCur empty, and setValues then
                // leaves the combo unchanged.
                if (getWord("C01334").equals(payin)) {
                    payinCur = getWord("C00529");
                }
                if (getWord(Character.toString((char) 165)).equals(payin)) {
                    payinCur = getWord("C01408");
                }
                parentCtrl.dialog.ds.setCell(nowRow - 1, 2, payinCur);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 3, payin);

                // レート
                rate = toSpreadData(dialog.numRate.getValue(), 2);
                // In this branch the rate is always formatted with 2 decimal places, and with
                // grouping commas that toNumberStr later removes.
                parentCtrl.dialog.ds.setCell(nowRow - 1, 4, rate);

                // 単位
                perDaydwtValue = (String) dialog.ctrlPerDayDwt.getComboBox().getSelectedItem();
                // Unit text is mapped back to "01" or "02". Unmatched text stores an empty code
                // next to the text.
                if (getWord("C01444").equals(perDaydwtValue)) {
                    perDaydwt = "01";
                }
                if (getWord("C02264").equals(perDaydwtValue)) {
                    perDaydwt = "02";
                }
                parentCtrl.dialog.ds.setCell(nowRow - 1, 5, perDaydwt);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 6, perDaydwtValue);

                // 傭船者ID
                chartererCode = dialog.ctrlChartererName.getValue();
                parentCtrl.dialog.ds.setCell(nowRow - 1, 7, chartererCode);

                // 傭船社名
                chartererName = dialog.ctrlChartererName.getNoticeValue();
                parentCtrl.dialog.ds.setCell(nowRow - 1, 8, chartererName);

                // 受渡日
                dCpdate = dialog.dtCpDate.getValue();
                // A missing CP date is stored as an empty string, which setValues reads back as no
                // date.
                if (dCpdate != null) {
                    cpDate = DateUtil.toYMDString(dCpdate);
                    parentCtrl.dialog.ds.setCell(nowRow - 1, 9, cpDate);
                } else {
                    parentCtrl.dialog.ds.setCell(nowRow - 1, 9, "");
                }

                // ステータス
                statusValue = (String) dialog.ctrlStatus.getComboBox().getSelectedItem();
                if (getWord("C02251").equals(statusValue)) {
                    status = "01";
                }
                if (getWord("C02252").equals(statusValue)) {
                    status = "02";
                }
                parentCtrl.dialog.ds.setCell(nowRow - 1, 10, status);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 11, statusValue);

                // オプション
                optionValue = (String) dialog.ctrlOption.getComboBox().getSelectedItem();
                // Option text maps to codes "01" and "02" in this method.
                if (getWord("C02258").equals(optionValue)) {
                    option = "01";
                }

                if (getWord("C02259").equals(optionValue)) {
                    option = "02";
                }

                parentCtrl.dialog.ds.setCell(nowRow - 1, 12, option);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 13, optionValue);

                // 支払条件
                paymentTermValue = (String) dialog.ctrlPaymentTerm.getComboBox().getSelectedItem();
                // Payment term text maps to codes "01" to "03", matching the indexes setValues
                // selects.
                if (getWord("C02240").equals(paymentTermValue)) {
                    paymentTerm = "01";
                }

                if (getWord("C02260").equals(paymentTermValue)) {
                    paymentTerm = "02";
                }

                if (getWord("C02261").equals(paymentTermValue)) {
                    paymentTerm = "03";
                }

                parentCtrl.dialog.ds.setCell(nowRow - 1, 14, paymentTerm);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 15, paymentTermValue);

                // 支払期日
                dueDate = dialog.numDueDate.getValue();
                parentCtrl.dialog.ds.setCell(nowRow - 1, 16, dueDate);

                // アサインメント
                assignmentValue = (String) dialog.ctrlAssignment.getComboBox().getSelectedItem();
                if (getWord("C02262").equals(assignmentValue)) {
                    assignment = "01";
                }

                if (getWord("C02263").equals(assignmentValue)) {
                    assignment = "02";
                }

                // An empty assignment selection is stored as "00", which setValues maps to combo
                // index 0.
                if ("".equals(assignmentValue)) {
                    assignment = "00";
                }

                parentCtrl.dialog.ds.setCell(nowRow - 1, 17, assignment);
                parentCtrl.dialog.ds.setCell(nowRow - 1, 18, assignmentValue);

                // Rebinding the data source makes the grid show the added row.
                parentCtrl.dialog.ssPaymentSchedult.setDataSource(parentCtrl.dialog.ds);

            } else {

                // 選択された行の取得
                int nowRow = parentCtrl.dialog.ssPaymentSchedult.getCurrentRow();

                // 自
                fromDate = DateUtil.toYMDString(dialog.dtFrom.getValue());
                parentCtrl.dialog.ds.setCell(nowRow, 0, fromDate);
                // 至
                toDate = DateUtil.toYMDString(dialog.dtTo.getValue());
                parentCtrl.dialog.ds.setCell(nowRow, 1, toDate);

                // 通貨
                payin = (String) dialog.ctrlPayIn.getComboBox().getSelectedItem();
                if (getWord("C01334").equals(payin)) {
                    payinCur = getWord("C00529");
                }
                if (getWord(Character.toString((char) 165)).equals(payin)) {
                    payinCur = getWord("C01408");
                }
                parentCtrl.dialog.ds.setCell(nowRow, 2, payinCur);
                parentCtrl.dialog.ds.setCell(nowRow, 3, payin);

                // レート
                if (payinCur.equals(getWord("C00529"))) {
                    rate = toSpreadData(dialog.numRate.getValue(), 2);
                } else {
                    rate = toSpreadData(dialog.numRate.getValue(), 0);
                }
                parentCtrl.dialog.ds.setCell(nowRow, 4, rate);

                // 単位
                perDaydwtValue = (String) dialog.ctrlPerDayDwt.getComboBox().getSelectedItem();
                if (getWord("C01444").equals(perDaydwtValue)) {
                    perDaydwt = "01";
                }
                if (getWord("C02264").equals(perDaydwtValue)) {
                    perDaydwt = "02";
                }
                parentCtrl.dialog.ds.setCell(nowRow, 5, perDaydwt);
                parentCtrl.dialog.ds.setCell(nowRow, 6, perDaydwtValue);

                // 傭船者ID
                chartererCode = dialog.ctrlChartererName.getValue();
                parentCtrl.dialog.ds.setCell(nowRow, 7, chartererCode);

                // 傭船社名
                chartererName = dialog.ctrlChartererName.getNoticeValue();
                parentCtrl.dialog.ds.setCell(nowRow, 8, chartererName);

                // 受渡日
                dCpdate = dialog.dtCpDate.getValue();
                if (dCpdate != null) {
                    cpDate = DateUtil.toYMDString(dCpdate);
                    parentCtrl.dialog.ds.setCell(nowRow, 9, cpDate);
                } else {
                    parentCtrl.dialog.ds.setCell(nowRow, 9, "");
                }

                // ステータス
                statusValue = (String) dialog.ctrlStatus.getComboBox().getSelectedItem();
                if (getWord("C02251").equals(statusValue)) {
                    status = "01";
                }
                if (getWord("C02252").equals(statusValue)) {
                    status = "02";
                }
                parentCtrl.dialog.ds.setCell(nowRow, 10, status);
                parentCtrl.dialog.ds.setCell(nowRow, 11, statusValue);

                // オプション
                optionValue = (String) dialog.ctrlOption.getComboBox().getSelectedItem();
                if (getWord("C02258").equals(optionValue)) {
                    option = "01";
                }

                if (getWord("C02259").equals(optionValue)) {
                    option = "02";
                }

                parentCtrl.dialog.ds.setCell(nowRow, 12, option);
                parentCtrl.dialog.ds.setCell(nowRow, 13, optionValue);

                // 支払条件
                paymentTermValue = (String) dialog.ctrlPaymentTerm.getComboBox().getSelectedItem();
                if (getWord("C02240").equals(paymentTermValue)) {
                    paymentTerm = "01";
                }

                if (getWord("C02260").equals(paymentTermValue)) {
                    paymentTerm = "02";
                }

                if (getWord("C02261").equals(paymentTermValue)) {
                    paymentTerm = "03";
                }

                parentCtrl.dialog.ds.setCell(nowRow, 14, paymentTerm);
                parentCtrl.dialog.ds.setCell(nowRow, 15, paymentTermValue);

                // 支払期日
                dueDate = dialog.numDueDate.getValue();
                parentCtrl.dialog.ds.setCell(nowRow, 16, dueDate);

                // アサインメント
                assignmentValue = (String) dialog.ctrlAssignment.getComboBox().getSelectedItem();
                if (getWord("C02262").equals(assignmentValue)) {
                    assignment = "01";
                }

                if (getWord("C02263").equals(assignmentValue)) {
                    assignment = "02";
                }

                if ("".equals(assignmentValue)) {
                    assignment = "00";
                }

                parentCtrl.dialog.ds.setCell(nowRow, 17, assignment);
                parentCtrl.dialog.ds.setCell(nowRow, 18, assignmentValue);

                // Rebinding refreshes the grid with the overwritten cells.
                parentCtrl.dialog.ssPaymentSchedult.setDataSource(parentCtrl.dialog.ds);
            }

        } catch (ParseException ex) {
            // Only ParseException from checkDialog is handled here; other exceptions pass to the
            // caller, and update catches them.
            errorHandler(dialog);
        }
    }

    /**
     * スプレッドに表示用データ整形
     * 
     * @param data
     * @param digit
     * @return 整形データ
     */
    private String toSpreadData(String data, int digit) {
        // Empty input gives "". Numeric input is formatted to the given number of decimals.
        // Anything else is returned unchanged.
        if (Util.isNullOrEmpty(data)) {
            return "";
        }
        if (Util.isNumber(data)) {
            return NumberFormatUtil.formatNumber(data, Integer.valueOf(digit));
        }
        return data;
    }

    /**
     * T_TRIコード 入力チェック
     * 
     * @param bfield
     * @return 成否
     */
    boolean doChartererLostFocus(TButtonField bfield) {

        // The notice text is cleared first so that a failed or skipped lookup never leaves an old
        // charterer name showing.
        String FINDNM_SERVLET = "CodeNameRefServlet";
        try {
            bfield.setNoticeValue("");
            String code = bfield.getValue();
            // An empty code counts as success; the requirement that a code be present is enforced
            // by checkDialog instead.
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // Send values are reset before this request's parameters are added.
            clearSendValues();
            addSendValues("flag", "findName");
            // コードからの名称取得だけを目的に、T_TRIのParam情報をコード参照するための定数を渡している
            addSendValues("findType", "T_TRICODE");
            addSendValues("code", code);
            // The owner company code from the parent dialog is sent along with the charterer code.
            addSendValues("kaiCode", parentCtrl.dialog.ctrlOwnerCompany.getValue());
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            // On success, the name returned under "key" becomes the notice text. On failure, a
            // message is shown, the field's old text is cleared, it regains focus, and false tells
            // update to stop.
            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map cmpMap = getResult();
                bfield.setNoticeValue(Util.avoidNull(cmpMap.get("key")));
                return true;
            } else {
                errorHandler(dialog, "W00081", new Object[] { "C01358" });
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // A communication error is reported, but the method still returns true, so update
            // continues to the confirmation step.
            errorHandler(dialog, e, "E00009", new Object[0]);
            return true;
        }
    }

    /**
     * T_TRIボタン押下時の処理
     * 
     * @param bfield
     */
    void doBtnChartererActionClick(TButtonField bfield) {
        // Opens the code lookup with the same find type and company as doChartererLostFocus. Only
        // a settled selection writes the code (info[0]) and name (info[1]) into the field.
        try {
            String findType = "T_TRICODE";
            String kaiCode = parentCtrl.dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            CodeNameRefDisplayDialogCtrl codeNameRefDialog = new CodeNameRefDisplayDialogCtrl(
                dialog, findType, kaiCode, optParam1, optParam2, "");
            codeNameRefDialog.show(true);

            if (codeNameRefDialog.isSettle()) {
                String[] info = codeNameRefDialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                dialog.ctrlChartererName.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
        }
    }

    /**
     * 数字textから「,」を削除して
     * 
     * @param strNumber
     * @return 数字列
     */
    private String toNumberStr(String strNumber) {
        // Null gives "". Otherwise the text is trimmed and every comma is removed, e.g. " 1,234.50
        // " becomes "1234.50".
        if (strNumber == null) {
            return "";
        }
        String temp = strNumber.trim();
        temp = temp.replace(",", "");
        return temp;
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#getWord(java.lang.String)
     */
    public String getWordForDialog(String strWordID) {
        // An empty id returns "" without calling getWord.
        if (Util.isNullOrEmpty(strWordID)) {
            return "";
        }
        return super.getWord(strWordID);

    }

    /**
     * Changing the currency resets the rate and its format: index 0 gets "0.00" with two decimals,
     * and any other index gets an integer format. Any rate already entered is discarded.
     */
    public void doComboBoxPayInAction() {
        if (dialog.ctrlPayIn.getComboBox().getSelectedIndex() == 0) {
            dialog.numRate.setValue("0.00");
            dialog.numRate.setNumericFormat("##,##0.00");

        } else {
            dialog.numRate.setValue("0");
            dialog.numRate.setNumericFormat("#,###,##0");
        }
    }
}
