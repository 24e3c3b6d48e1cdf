/*
 * Controls a panel whose actions depend on first getting a program lock from the servlet with flag
 * "prgLock". If the lock is refused or the request fails, the execution button is disabled and
 * init is skipped. Otherwise init disables the button and shows a message when the table is empty.
 * makingExecution requires exactly one code from the table, confirms, sends it with flag
 * "execute", then refreshes the table and disables the button once no rows remain.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

public class AP0411ExternalAcceptCloseCancelMainPanelCtrl extends TPanelCtrlBase {

    private static final String TARGET_SERVLET = "AP0411ExternalAcceptCloseCancelMainServlet";

    private static final String PROGRAM_ID = "AP0411";

    private AP0411ExternalAcceptCloseCancelMainPanel panel;

    JCVectorDataSource ds = new JCVectorDataSource();

    public AP0411ExternalAcceptCloseCancelMainPanelCtrl() {
        try {
            panel = new AP0411ExternalAcceptCloseCancelMainPanel(this);
            if (!this.islockProgram()) {
                this.lockBtn(false);
                return;
            }

            init();

        } catch (IOException e) {
            errorHandler(panel, e, "E00009");
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }

    }

    public void init() {
        int rowCount = panel.ssJournal.getDataSource().getNumRows();
        if (rowCount < 1) {
            this.showMessage(panel, "I00051");
            this.lockBtn(false);
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Returns false on request failure or refusal. Only an "isSuccess" value of "0" counts as
     * refused; any other value counts as granted.
     */
    private boolean islockProgram() throws IOException {
        addSendValues("flag", "prgLock");
        addSendValues("prgId", PROGRAM_ID);
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }
        Map<String, String> map = getResult();
        if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
            this.showMessage(panel, "I00050");
            return false;
        }
        return true;
    }

    public void makingExecution() {
        try {
            if (!panel.btnExecution.isEnabled()) {
                return;
            }
            String[] utkCode = panel.ssJournal.getArrUtkCode();
            // A null array means nothing is selected (I00043), and more than one code gives
            // I00044. Both cases return focus to the table.
            if (utkCode == null) {
                super.showMessage(panel, "I00043");
                panel.ssJournal.requestFocus();
                return;
            }

            if (utkCode.length > 1) {
                super.showMessage(panel, "I00044");
                panel.ssJournal.requestFocus();
                return;
            }

            if (!this.showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // Only the flag and the code are sent, with no company or user ID.
            addSendValues("flag", "execute");
            addSendValues("utkNo", utkCode[0]);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            super.showMessage(panel, "I00013");

            int rowCount = 0;
            // After the refresh, an empty table disables the button so execute cannot be sent
            // against no rows.
            panel.ssJournal.refresh();
            rowCount = panel.ssJournal.getNumRows();

            if (rowCount == 0) {
                lockBtn(false);
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    private void lockBtn(boolean isEnabled) {
        panel.btnExecution.setEnabled(isEnabled);
    }
}
