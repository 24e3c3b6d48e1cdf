/*
 * Drives a modal edit dialog for one consolidated adjustment journalizing division record, in
 * either new or update mode. setSelectedMap fills the division combo box and setValues loads a
 * record, using the same map keys that getDataList later returns. When the dialog closes,
 * disposeDialog runs checkDialog only if the dialog is settling. checkDialog validates the fields
 * locally first, then asks TARGET_SERVLET through checkCode and checkKbn whether the entry would
 * be a duplicate. Those server checks share the base class's send values and result list, so each
 * one queues its parameters and reads the result right after its own request.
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

/**
 * Controller of MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialog
 */
public class MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

    /**
     * Dialog resource class
     */
    private MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialog dialog;

    /**
     * target servlet path
     */
    private static final String TARGET_SERVLET = "MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet";

    /**
     * whether it is updating
     */
    private boolean isUpdate;

    /**
     * Constructor
     * 
     * @param parent
     * @param titleID
     */
    MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl(Frame parent, String titleID) {
        dialog = new MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialog(parent, true, this, titleID);
        dialog.setSize(460, 220);
        // Update mode is fixed here from the title ID passed in. In update mode, setValues locks
        // the code field and checkDialog skips the duplicate-code lookup.
        isUpdate = titleID == "C00977";
        init();
    }

    /**
     * Display
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * Close dialog
     */
    void disposeDialog() {
        // A settling close hides the dialog only after every check passes, so a failed check
        // leaves it open with focus on the bad field. Any other close hides it without validation.
        if (dialog.isSettle) {

            if (checkDialog()) {
                dialog.setVisible(false);
            }

        } else {
            dialog.setVisible(false);

        }
    }

    /**
     * Whether it can be sent
     * 
     * @return isSettle
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * check item of dialog
     * 
     * @return true check pass
     */
    boolean checkDialog() {
        try {
            String tekCode = dialog.ctrlConsolidatedAdjustmentJournalizingCode.getValue(); // 仕訳コード
            String tekKbn = getComboBoxSelectedValue(dialog.ctrlConsolidatedAdjustmentJournalizingDivision
                .getComboBox());// 仕訳区分

            // The checks run in a fixed order: code, name, division, begin date, end date, date
            // order, then the server lookups. The first failure shows its message, focuses that
            // field and returns false, so at most one message appears per attempt.
            if (Util.isNullOrEmpty(tekCode)) {
                super.showMessage(dialog, "I00002", new Object[] { "C10054" });
                dialog.ctrlConsolidatedAdjustmentJournalizingCode.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedAdjustmentJournalizingName.getValue())) {
                super.showMessage(dialog, "I00002", new Object[] { "C10055" });
                dialog.ctrlConsolidatedAdjustmentJournalizingName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlConsolidatedAdjustmentJournalizingDivision.getComboBox()
                .getSelectedItem())) {
                super.showMessage(dialog, "I00002", new Object[] { "C10056" });
                dialog.ctrlConsolidatedAdjustmentJournalizingDivision.requestTextFocus();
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

            // The begin and end dates must pass Util.isSmallerThenByYMD, which compares them by
            // year, month and day. Otherwise a W00035 message is shown and focus moves to the
            // begin date.
            if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue())
                && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())
                && !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
                super.showMessage(dialog, "W00035", new Object[] { "" });
                dialog.dtBeginDate.requestTextFocus();
                return false;
            }

            // The duplicate-code lookup runs only for new records, because in update mode the code
            // is not editable and already exists.
            if (!isUpdate) {
                if (checkCode(tekCode)) {
                    showMessage(dialog, "W00005", new Object[] { "C10054" });
                    dialog.ctrlConsolidatedAdjustmentJournalizingCode.requestTextFocus();
                    return false;
                }
            }

            // This lookup runs in both modes, but checkKbn returns false at once unless the
            // division value is "00".
            if (checkKbn(tekCode, tekKbn)) {
                showMessage(dialog, "W00005", new Object[] { "C04289" });
                dialog.ctrlConsolidatedAdjustmentJournalizingDivision.requestTextFocus();
                return false;
            }

        } catch (IOException e) {
            // An IOException from either server lookup is reported through errorHandler and fails
            // validation.
            errorHandler(dialog);
            return false;
        }
        return true;
    }

    /**
     * Initialize
     */
    void init() {
        dialog.addWindowListener(new WindowAdapter() {

            /**
             * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
             */
            @Override
            public void windowClosing(WindowEvent ev) {
                // Closing the window by its frame button acts like pressing the return button, so
                // both follow the same close path.
                dialog.btnReturn.doClick();
            }
        });

        dialog.setResizable(false);
        dialog.ctrlConsolidatedAdjustmentJournalizingCode.requestTextFocus();
    }

    /**
     * set data to dialog
     * 
     * @param map
     */
    @SuppressWarnings("unchecked")
    void setValues(Map map) {
        // The map must hold Strings under tekCode, tekName and tekKbn and Dates under strDate and
        // endDate, or these casts throw ClassCastException.
        dialog.ctrlConsolidatedAdjustmentJournalizingCode.setValue((String) map.get("tekCode"));
        dialog.ctrlConsolidatedAdjustmentJournalizingName.setValue((String) map.get("tekName"));
        setComboBoxSelectedItem(dialog.ctrlConsolidatedAdjustmentJournalizingDivision.getComboBox(),
                                (String) map.get("tekKbn"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        if (isUpdate) {
            dialog.ctrlConsolidatedAdjustmentJournalizingName.requestTextFocus();
        }
        // The code field stays editable only for new records; in update mode focus goes to the
        // name field instead.
        dialog.ctrlConsolidatedAdjustmentJournalizingCode.setEditable(!isUpdate);
    }

    /**
     * get data fields of dialog
     * 
     * @return dataMap
     */
    Map getDataList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tekCode", dialog.ctrlConsolidatedAdjustmentJournalizingCode.getValue());
        map.put("tekName", dialog.ctrlConsolidatedAdjustmentJournalizingName.getValue());
        // The division is stored as the value of the selected combo entry, which comes from the
        // map given to setSelectedMap, not as its displayed text.
        map.put("tekKbn", getComboBoxSelectedValue(dialog.ctrlConsolidatedAdjustmentJournalizingDivision
            .getComboBox()));
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;
    }

    /**
     * set items to combo box
     * 
     * @param tekKbnMap
     */
    public void setSelectedMap(Map tekKbnMap) {
        fillItemsToComboBox(dialog.ctrlConsolidatedAdjustmentJournalizingDivision.getComboBox(), tekKbnMap);
    }

    /**
     * check given code on database
     * 
     * @param code
     * @return true :exist false :not exist
     * @throws IOException
     */
    boolean checkCode(String code) throws IOException {
        // An empty code is not looked up and counts as not existing.
        if (Util.isNullOrEmpty(code)) return false;
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("tekCode", code);
        // If the request fails, errorHandler reports it and the method returns false. A server
        // failure therefore lets the check pass as "not existing".
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }
        List result = super.getResultList();
        // Any returned row counts as a match; for example, one row for code "A1" in the login
        // company makes this return true.
        if (result.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * check given tek_kbn on database
     * 
     * @param code
     * @param kbn
     * @return true :exist false :not exist
     * @throws IOException
     */
    boolean checkKbn(String code, String kbn) throws IOException {
        // This is the same checkcode request as checkCode with tekKbn added, so it asks whether a
        // record with this code and division "00" is returned. Any other division skips the
        // request.
        if (!"00".equals(kbn)) return false;
        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("tekCode", code);
        addSendValues("tekKbn", kbn);
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }
        List result = super.getResultList();
        if (result.size() > 0) {
            return true;
        }
        return false;
    }
}
