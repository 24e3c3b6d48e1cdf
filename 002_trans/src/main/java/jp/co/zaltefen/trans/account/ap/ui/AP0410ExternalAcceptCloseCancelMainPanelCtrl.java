/*
 * Controls a panel that loads rows from a servlet and sends an "execute" request for the one row
 * the user checks. Construction builds the panel, then calls initializePanel("First"). That method
 * sends flag "init" with company, program and user IDs. It turns each result record into a table
 * row and sets the execution button through setBtnDefault. makingExecution reads the checked rows,
 * posts the single selection, and then reloads with "NotFirst". kaiCode is filled during loading
 * and reused by the execute request, so loading must run first.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

public class AP0410ExternalAcceptCloseCancelMainPanelCtrl extends TPanelCtrlBase {

    private static final String TARGET_SERVLET = "AP0410ExternalAcceptCloseCancelMainServlet";

    private static final String PROGRAM_ID = "AP0410";

    private String kaiCode;

    private AP0410ExternalAcceptCloseCancelMainPanel panel;

    JCVectorDataSource ds = new JCVectorDataSource();

    public AP0410ExternalAcceptCloseCancelMainPanelCtrl() {
        try {
            panel = new AP0410ExternalAcceptCloseCancelMainPanel(this);
            // "First" lets an empty first load show the no-data warning.
            initializePanel("First");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    private void initializePanel(String isFirstAcess) {
        try {
            // Kept in a field because makingExecution sends the same company code.
            kaiCode = getLoginUserCompanyCode();

            addSendValues("flag", "init");
            addSendValues("kaiCode", kaiCode);
            addSendValues("prgID", PROGRAM_ID);
            addSendValues("usrID", getLoginUserID());
            addSendValues("first", isFirstAcess);

            Vector<Vector> cells = new Vector<Vector>();

            // When the request fails, the button is disabled and the table is cleared so no stale
            // rows can be executed.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                this.lockBtn(false);
                panel.setDataList(new Vector());

                return;
            }

            Iterator recordIte = (this.getResultList()).iterator();
            int i = 0;
            while (recordIte.hasNext()) {
                List dataIte = (List) recordIte.next();

                // Row layout: column 0 is an unchecked box, column 1 is record field 1, column 2
                // is record field 0, and column 3 is a label. makingExecution reads column 1 as
                // utkNo and column 2 as sihaDate.
                Vector<Object> colum = new Vector<Object>();

                colum.add(new Boolean(false));
                colum.add(Util.avoidNull(dataIte.get(1)));
                colum.add(Util.avoidNull(dataIte.get(0)));
                String denCode = Util.avoidNull(dataIte.get(2));
                // Only the exact value "GRN" selects word C10330; any other value, including an
                // empty one, selects C10331.
                if ("GRN".equals(denCode)) {
                    colum.add(getWord("C10330"));
                } else {
                    colum.add(getWord("C10331"));
                }
                cells.add(colum);

                i++;
            }

            panel.setDataList(cells);

            this.setBtnDefault();

            // The warning appears only when the result is empty and the load was not the reload
            // after execution; after a successful execute that empties the list, no warning is
            // shown.
            if ((this.getResultList().size() == 0) && !"NotFirst".equals(isFirstAcess)) {
                this.showMessage(panel, "W00100", new Object[] { "" });
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    private void lockBtn(boolean isEnabled) {
        panel.btnExecution.setEnabled(isEnabled);
    }

    public void makingExecution() {
        try {
            // The enabled check also guards against a shortcut key firing while the button is
            // disabled.
            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            if (!this.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            String sihaDate = null;
            String utkNo = null;
            int count = 0;

            // The loop counts every checked row but keeps the values of the last one. For example,
            // if rows 2 and 5 are checked, count is 2 and the values come from row 5, and the
            // count check below rejects the request.
            TableDataModel modelDetails = panel.ssJournal.getDataSource();
            for (int i = 0; i < modelDetails.getNumRows(); i++) {

                if (((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected()) {
                    utkNo = (String) modelDetails.getTableDataItem(i, 1);
                    sihaDate = (String) modelDetails.getTableDataItem(i, 2);

                    count++;
                }
            }

            // When no row is checked, sihaDate stays null and this message is shown. A checked row
            // with an empty date gives the same message, and this test runs before the count test.
            if (Util.isNullOrEmpty(sihaDate)) {
                super.showMessage(panel.getParentFrame(), "W00215");
                return;
            }

            if (1 < count) {
                super.showMessage(panel.getParentFrame(), "W00141");
                return;
            }

            addSendValues("flag", "execute");
            addSendValues("kaiCode", kaiCode);
            addSendValues("sihaDate", Util.avoidNull(sihaDate));
            addSendValues("utkNo", utkNo);
            addSendValues("prgID", PROGRAM_ID);
            addSendValues("usrID", getLoginUserID());

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            // Reloads with "NotFirst" so the table reflects the server change without repeating
            // the first-load warning.
            this.initializePanel("NotFirst");

            super.showMessage(panel.getParentFrame(), "I00013");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * The button is enabled only when the table has a current row and at least one data row.
     */
    void setBtnDefault() {

        // -999: the table has no current row
        boolean isDisabled = (panel.ssJournal.getCurrentRow() == -999)
                 || (panel.ssJournal.getDataSource().getNumRows() == 0);

        lockBtn(!isDisabled);
    }
}
