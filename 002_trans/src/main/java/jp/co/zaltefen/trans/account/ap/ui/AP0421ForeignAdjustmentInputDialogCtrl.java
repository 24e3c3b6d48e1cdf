/*
 * Drives the AP0421 dialog and holds its outcome. Construction creates the modal dialog and
 * disables Settle when the table is missing or empty. A caller runs show, then reads isSettle and
 * getUkeNo after the dialog is hidden. cancel clears the flag and leaves ukeNo as it was. settle
 * stores column 1 of the current row and sets the flag.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

public class AP0421ForeignAdjustmentInputDialogCtrl extends TAppletClientBase {

    private AP0421ForeignAdjustmentInputDialog dialog;

    protected boolean isSettle;

    protected String ukeNo;

    public AP0421ForeignAdjustmentInputDialogCtrl(Frame parent) {
        dialog = new AP0421ForeignAdjustmentInputDialog(parent, true, this);

        initCtrl();
    }

    protected void initCtrl() {

        TableDataModel model = dialog.ukeTbl.getDataSource();
        if (model == null || model.getNumRows() == 0) {
            dialog.btnSettle.setEnabled(false);
        }

    }

    protected void show() {
        dialog.setVisible(true);
    }

    protected void cancel() {
        // Resetting the flag makes a cancel after an earlier settle report no settlement, although
        // ukeNo keeps its old value.
        isSettle = false;
        dialog.setVisible(false);
    }

    protected void settle() {
        // Uses the table's current row, so the value comes from the row last focused rather than
        // from the checked cells.
        int nomRow = dialog.ukeTbl.getCurrentRow();

        TableDataModel model = dialog.ukeTbl.getDataSource();

        ukeNo = Util.avoidNull(model.getTableDataItem(nomRow, 1));
        isSettle = true;
        dialog.setVisible(false);
    }

    public String getUkeNo() {
        return ukeNo;
    }

    public boolean isSettle() {
        return isSettle;
    }
}
