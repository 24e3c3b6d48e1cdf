/*
 * Controls a panel gated by a program lock. The servlet is asked with flag "prgLock", and
 * getResultBoolean decides whether the lock is granted. When it is not granted, the execution
 * button is disabled. After the lock is granted, init disables the button on an empty table.
 * makingExecution relies on the table's isSelected and isSelectedOne checks, confirms, sends the
 * first selected code with flag "execute", refreshes the table, and disables the button when it
 * empties.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

public class AP0412ExternalAcceptCancelPanelCtrl extends TPanelCtrlBase {

    private static final String TARGET_SERVLET = "AP0412ExternalAcceptCancelServlet";

    private static final String PROGRAM_ID = "AP0412";

    private AP0412ExternalAcceptCancelPanel panel;

    public AP0412ExternalAcceptCancelPanelCtrl() {
        try {
            panel = new AP0412ExternalAcceptCancelPanel(this);
            if (!this.islockProgram()) {
                lockBtn(false);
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
            lockBtn(false);
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    private boolean islockProgram() throws IOException {
        addSendValues("flag", "prgLock");
        addSendValues("prgId", PROGRAM_ID);
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }
        // A false result is treated as the lock being held elsewhere, and message I00050 is shown.
        if (!this.getResultBoolean()) {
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

            // Each check receives the panel and only returns focus to the table here on failure;
            // no message is shown in this method.
            if (!panel.ssJournal.isSelected(panel)) {
                panel.ssJournal.requestFocus();
                return;
            }
            if (!panel.ssJournal.isSelectedOne(panel)) {
                panel.ssJournal.requestFocus();
                return;
            }
            // Only element 0 is sent, after both selection checks have passed.
            String[] utkCode = panel.ssJournal.getArrUtkCode();

            if (!this.showConfirmMessage(panel, "Q00011")) {
                return;
            }

            addSendValues("flag", "execute");
            addSendValues("utkNo", utkCode[0]);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            super.showMessage(panel, "I00013");

            int rowCount = 0;
            // The row count is read after the refresh, so it reflects the server-side change.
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
