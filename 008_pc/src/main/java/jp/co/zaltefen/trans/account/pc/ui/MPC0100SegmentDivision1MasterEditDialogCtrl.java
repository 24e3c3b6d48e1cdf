/*
 * Drives a modal edit dialog for a segment-1 master record. It builds the dialog and labels its
 * fields, loads an existing record's map into the fields, validates the input when the dialog is
 * settled, and hands the entered values back as a map that uses the same keys as the loaded one.
 * checkDialog runs required-field checks, a date-order check and, for new records only, a
 * server-side duplicate-code check. disposeDialog hides the dialog only when validation passes or
 * the dialog was not settled.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

public class MPC0100SegmentDivision1MasterEditDialogCtrl extends PanelAndDialogCtrlBase {

    private MPC0100SegmentDivision1MasterEditDialog dialog;

    private static final String TARGET_SERVLET = "MPC0100SegmentDivision1MasterServlet";

    /**
     * Set once in the constructor from the title ID. It disables the duplicate-code check and
     * makes the code field read-only.
     */
    private boolean isUpdate;

    public MPC0100SegmentDivision1MasterEditDialogCtrl(final Frame parent, final String titleID) {
        this.dialog = new MPC0100SegmentDivision1MasterEditDialog(parent, true, this, titleID);
        this.dialog.setSize(615, 245);
        // タイトルがC00977（修正）だった場合のみ修正ボタンだと判断する
        this.isUpdate = "C00977".equals(titleID);
        // Field labels and close-box handling are wired here, once the dialog object exists.
        init();
    }

    void show() {
        dialog.setVisible(true);
    }

    void disposeDialog() {
        // A settled dialog stays open until checkDialog passes, while an unsettled one is hidden
        // at once without any validation.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);
            }
        } else {
            dialog.setVisible(false);
        }
    }

    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message, moves
     * focus to the failing field and returns false. An IOException from the server check is
     * reported through errorHandler and also yields false.
     */
    boolean checkDialog() {
        try {
            if (Util.isNullOrEmpty(dialog.ctrlSegment1Code.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment1Code.getLabel().getText() });
                dialog.ctrlSegment1Code.requestTextFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialog.ctrlSegment1Name.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment1Name.getLabel().getText() });
                dialog.ctrlSegment1Name.requestTextFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialog.ctrlSegment1AbbreviationName.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment1AbbreviationName.getLabel()
                    .getText() });
                dialog.ctrlSegment1AbbreviationName.requestTextFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialog.ctrlSegment1NameForSearch.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment1NameForSearch.getLabel().getText() });
                dialog.ctrlSegment1NameForSearch.requestTextFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
                super.showMessage(dialog, "W00034", new Object[] { "C00055" });
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                super.showMessage(dialog, "W00034", new Object[] { "C00261" });
                dialog.dtEndDate.requestTextFocus();
                return false;
            }
            // Both dates are known to be non-empty by this point. The pair is rejected whenever
            // isSmallerThenByYMD(begin, end) returns false.
            if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
                if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
                    super.showMessage(dialog, "W00035", new Object[] { "" });
                    dialog.dtBeginDate.requestTextFocus();
                    return false;
                }
            }
            // コードの重複チェック
            if (!isUpdate) {
                // In update mode the code is read-only and already stored, so the duplicate check
                // runs only for new records.
                if (checkCode(dialog.ctrlSegment1Code.getValue())) {
                    showMessage(dialog, "W00005", new Object[] { dialog.ctrlSegment1Code.getLabel().getText() });
                    dialog.ctrlSegment1Code.requestTextFocus();
                    return false;
                }
            }
        } catch (IOException e) {
            errorHandler(dialog);
            return false;
        }
        return true;
    }

    void init() {
        // This list panel controller is created only so that companyControl() can supply a prefix
        // for each field label.
        MPC0100SegmentDivision1MasterListPanelCtrl ctrl = new MPC0100SegmentDivision1MasterListPanelCtrl();
        dialog.ctrlSegment1Code.getLabel().setText(ctrl.companyControl() + getWord("C00174"));
        dialog.ctrlSegment1Name.getLabel().setText(ctrl.companyControl() + getWord("C00518"));
        dialog.ctrlSegment1AbbreviationName.getLabel().setText(ctrl.companyControl() + getWord("C00548"));
        dialog.ctrlSegment1NameForSearch.getLabel().setText(ctrl.companyControl() + getWord("C00160"));

        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent ev) {
                // Closing the window through its close box clicks the return button, so both paths
                // go through the same handling.
                dialog.btnReturn.doClick();
            }
        });

        dialog.setResizable(false);
        dialog.ctrlSegment1Code.requestTextFocus();
    }

    /**
     * The four text entries must hold Strings and the two date entries Dates, or the casts throw
     * ClassCastException. A missing key sets the field to null.
     */
    void setValues(Map map) {
        dialog.ctrlSegment1Code.setValue((String) map.get("knrCode"));
        dialog.ctrlSegment1Name.setValue((String) map.get("knrName"));
        dialog.ctrlSegment1AbbreviationName.setValue((String) map.get("knrName_S"));
        dialog.ctrlSegment1NameForSearch.setValue((String) map.get("knrName_K"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));
        if (isUpdate) {
            dialog.ctrlSegment1Name.requestTextFocus();
        }
        // The code can be edited only when a new record is being created.
        dialog.ctrlSegment1Code.setEditable(!isUpdate);
    }

    /**
     * The keys match those read by setValues, so this map can be loaded back into the dialog.
     */
    Map getDataList() {
        Map values = new HashMap();
        values.put("knrCode", dialog.ctrlSegment1Code.getValue());
        values.put("knrName", dialog.ctrlSegment1Name.getValue());
        values.put("knrName_S", dialog.ctrlSegment1AbbreviationName.getValue());
        values.put("knrName_K", dialog.ctrlSegment1NameForSearch.getValue());
        values.put("strDate", dialog.dtBeginDate.getValue());
        values.put("endDate", dialog.dtEndDate.getValue());
        return values;
    }

    /**
     * Returns true only when the server returns at least one row for the login company and this
     * code. An empty code skips the request and returns false. A failed request also returns false
     * after errorHandler, so checkDialog then treats the code as unused.
     */
    boolean checkCode(String code) throws IOException {
        if (Util.isNullOrEmpty(code)) {
            return false;
        }
        // Parameters are queued in the base class and sent together by request(TARGET_SERVLET).
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("knrCode", code);
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }
        List codelList = (List) super.getResultList();
        if (codelList.size() > 0) {
            return true;
        }
        return false;
    }
}
