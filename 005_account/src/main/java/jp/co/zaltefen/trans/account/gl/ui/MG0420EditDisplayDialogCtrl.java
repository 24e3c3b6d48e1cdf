/*
 * Creates, fills, checks and reads back the MG0420EditDisplayDialog. A caller constructs it with a
 * mode and then calls setValues. Next it calls show, which blocks because the dialog is modal.
 * Afterwards it reads isSettle and getDataList. Every server call queues parameters with
 * addSendValues and then calls request on one servlet, where the "flag" parameter picks the lookup
 * and a true result means a record was found.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0420EditDisplayDialogCtrl extends TAppletClientBase {

    private MG0420EditDisplayDialog dialog;

    /**
     * Single servlet for both lookups: "findTekName" for the button-field code and "findname" for
     * the code field.
     */
    private static final String TRAGET_SERVLET = "MG0420IncreaseDecreaseReasonMasterServlet";

    /**
     * Mode 1, 2 or 3 picks the title; modes 1 and 3 also require that the code does not yet exist,
     * and any other value leaves the title unset.
     */
    private int modeFlg = 0;

    public MG0420EditDisplayDialogCtrl(Frame parent, int modeFlg) {
        dialog = new MG0420EditDisplayDialog(parent, true, this);
        dialog.setSize(600, 200);

        // Titles are message IDs resolved in the logged-in user's language.
        if (modeFlg == 1) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01698"));
        } else if (modeFlg == 2) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C00977"));
        } else if (modeFlg == 3) {
            dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01738"));
        }

        this.modeFlg = modeFlg;
    }

    protected void show() {
        dialog.setVisible(true);
    }

    /**
     * Uses the same four keys that getDataList writes, so a row can round-trip. When "flag" is
     * "update" the code becomes read-only, so an existing key cannot be changed; length limits are
     * applied again after the values are set.
     */
    protected void setValues(Map map) {
        dialog.ctrlIncreaseDecreaseReasonCode.setValue(Util.avoidNull(map.get("ZgnCode")));
        dialog.ctrlIncreaseDecreaseReasonName.setValue(Util.avoidNull(map.get("ZgnJiyu")));
        dialog.ctrlOutLine.setValue(Util.avoidNull(map.get("TekCode")));
        dialog.ctrlOutLine.setNoticeValue(Util.avoidNull(map.get("TekName")));
        dialog.ctrlIncreaseDecreaseReasonCode.setEditable(!"update".equals(map.get("flag")));
        dialog.ctrlIncreaseDecreaseReasonCode.setMaxLength(3);
        dialog.ctrlIncreaseDecreaseReasonName.setMaxLength(40);
        dialog.ctrlOutLine.setMaxLength(10);
    }

    /**
     * Hiding the modal dialog lets the blocked show() call return to the caller.
     */
    protected void disposeDialog() {
        dialog.setVisible(false);
    }

    protected boolean isSettle() {
        return dialog.isSettle;
    }

    protected boolean confirmMessage() {
        if (showConfirmMessage(dialog, "Q00004")) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure: code, name and button field must be
     * non-empty (I00002 with the field's label, focus moved there). Next the button-field code
     * must be found on the server (W00081 otherwise). In modes 1 and 3 the code must not be found;
     * for example, an existing code "A01" makes request return true, so I00006 is shown and false
     * returned. An IOException reports E00009 and returns false.
     */
    protected boolean checkDialog() {
        try {
            if (Util.isNullOrEmpty(Util.avoidNull(dialog.ctrlIncreaseDecreaseReasonCode.getValue()))) {
                super.showMessage(dialog, "I00002", new Object[] { "C00825" });
                dialog.ctrlIncreaseDecreaseReasonCode.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(Util.avoidNull(dialog.ctrlIncreaseDecreaseReasonName.getValue()))) {
                super.showMessage(dialog, "I00002", new Object[] { "C00336" });
                dialog.ctrlIncreaseDecreaseReasonName.requestTextFocus();
                return false;
            }

            if (Util.isNullOrEmpty(Util.avoidNull(dialog.ctrlOutLine.getValue()))) {
                super.showMessage(dialog, "I00002", new Object[] { "C00384" });
                dialog.ctrlOutLine.requestTextFocus();
                return false;
            }

            String tekCode = Util.avoidNull(dialog.ctrlOutLine.getValue());
            addSendValues("flag", "findTekName");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("tekCode", tekCode);
            boolean success = request(TRAGET_SERVLET);
            if (!success) {
                super.showMessage(dialog, "W00081", new Object[] { "C00564" });
                // Clears the bad code so the field can be typed into again.
                dialog.ctrlOutLine.clearOldText();
                dialog.ctrlOutLine.requestTextFocus();
                return false;
            }
            if (modeFlg == 1 || modeFlg == 3) {

                String code = dialog.ctrlIncreaseDecreaseReasonCode.getValue();
                addSendValues("flag", "findname");
                addSendValues("kaiCode", getLoginUserCompanyCode());
                addSendValues("zgnCode", code);
                boolean suc = request(TRAGET_SERVLET);

                if (suc) {
                    super.showMessage(dialog, "I00006");
                    dialog.ctrlIncreaseDecreaseReasonCode.requestTextFocus();
                    return false;
                }
            }

            return true;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
            return false;
        }
    }

    /**
     * TreeMap of the current field values under the same keys setValues reads; the notice text is
     * returned as TekName.
     */
    @SuppressWarnings("unchecked")
    protected Map getDataList() {

        Map map = new TreeMap();
        map.put("ZgnCode", dialog.ctrlIncreaseDecreaseReasonCode.getValue());
        map.put("ZgnJiyu", dialog.ctrlIncreaseDecreaseReasonName.getValue());
        map.put("TekCode", dialog.ctrlOutLine.getValue());
        map.put("TekName", dialog.ctrlOutLine.getNoticeValue());
        return map;
    }

    /**
     * The notice is cleared first so a name from an earlier code never stays. An empty code passes
     * without a request. A found code gets its name from the result's "key" entry. An unknown code
     * is reported, cleared and refocused, and false is returned. An IOException reports E00009 but
     * returns true, so focus can still leave.
     */
    protected boolean verifyInput(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");
            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            addSendValues("flag", "findTekName");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("tekCode", code);
            boolean success = request(TRAGET_SERVLET);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            }

            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
            return true;
        }
    }

    /**
     * Opens the GYO_TEK_KBN reference dialog and pre-runs a search when the field already holds a
     * code. On settle, element 0 of the result becomes the code and element 1 the notice name.
     * Focus always returns to the field's text box, and any exception is reported as E00009.
     */
    protected void curSearch(TButtonField bfield) {
        try {
            REFDialogCtrl dialogTek = new REFDialogCtrl(dialog, REFDialogCtrl.GYO_TEK_KBN);
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialogTek.setCode(String.valueOf(bfield.getValue()));
                dialogTek.searchData(false);
            }
            dialogTek.show();
            if (dialogTek.isSettle()) {
                String[] info = dialogTek.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.getField().requestFocus();
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }
    }

}
