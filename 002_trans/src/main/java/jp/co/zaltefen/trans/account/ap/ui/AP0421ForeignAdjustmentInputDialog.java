/*
 * Builds a modal dialog that lists payment control rows and offers Settle (F8) and Cancel (F12).
 * The buttons call the controller's settle and cancel methods. The table is filtered through an
 * ApCtlParameter built from the logged-in company. Select and focus listeners keep Settle enabled
 * only while the selected row has a non-empty value in column 1, which is the value the controller
 * returns on settle.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.Util;

public class AP0421ForeignAdjustmentInputDialog extends TDialog {

    protected AP0421ForeignAdjustmentInputDialogCtrl ctrl;

    public AP0421ForeignAdjustmentInputDialog(Frame parent, boolean modal, AP0421ForeignAdjustmentInputDialogCtrl dialogCtrl) {
        super(parent, modal);
        // Stored before initComponents so that the button listeners created there call a set
        // controller.
        ctrl = dialogCtrl;

        initComponents();

        super.initDialog();
    }

    protected TPanel pnlSpread;

    protected TPanel pnlBtn;

    protected TPaymentControlTable ukeTbl;

    protected TButton btnCancel;

    protected TButton btnSettle;

    protected void initComponents() {
        this.pnlSpread = new TPanel();
        this.pnlBtn = new TPanel();
        this.btnCancel = new TButton();
        this.btnSettle = new TButton();

        // The filters must all be set before the table is constructed from this parameter. They
        // are the login company code, an ID pattern "G", the date display setting, sorting by
        // CNT_UTK_NO, and the not-null, null, and exclusion settings below.
        ApCtlParameter param = new ApCtlParameter();

        TUserInfo info = TClientLoginInfo.getInstance();
        param.setKaiCode(info.getCompanyCode());
        param.setLikeSihaID("G");
        param.setTableDateDiv(ApCtlParameter.SHOW_DATE_DIV_SIHA);
        param.addSort("CNT_UTK_NO");

        param.setFbDateDiv(ApCtlParameter.VALUE_NOT_NULL);
        param.setAutDateDiv(ApCtlParameter.VALUE_NULL);
        param.setGsFbDateDiv(ApCtlParameter.VALUE_NOT_NULL);
        param.setHoryuKbn(ApCtlParameter.NOT_INCLUDE_HORYU);

        ukeTbl = new TPaymentControlTable(param);

        // Two grid rows: the table panel in row 0 and the button panel in row 1. The dialog is 380
        // by 410, which leaves room for the 320 by 320 table and the 360 by 40 button strip.
        this.setLayout(new GridBagLayout());

        setSize(new Dimension(380, 410));

        pnlSpread.setLayout(new BoxLayout(pnlSpread, BoxLayout.X_AXIS));
        TGuiUtil.setComponentSize(pnlSpread, new Dimension(320, 320));
        pnlSpread.add(ukeTbl);
        ukeTbl.setTabControlNo(0);
        // Column 0 is hidden; column 1 holds the value that the selection listener and settle
        // read.
        ukeTbl.setColumnHidden(0, true);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(pnlSpread, gridBagConstraints);

        pnlBtn.setLayout(new GridBagLayout());
        TGuiUtil.setComponentSize(pnlBtn, new Dimension(360, 40));

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setTabControlNo(1);
        TGuiUtil.setComponentSize(btnSettle, new Dimension(110, 25));
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.settle();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The right inset of 70 spaces Settle away from Cancel in the next grid column.
        gridBagConstraints.insets = new Insets(0, 5, 0, 70);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlBtn.add(btnSettle, gridBagConstraints);

        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setTabControlNo(2);
        TGuiUtil.setComponentSize(btnCancel, new Dimension(110, 25));
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.cancel();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlBtn.add(btnCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(pnlBtn, gridBagConstraints);

        setLangMessageID("C00977");

        ukeTbl.addSpreadSheetSelectChange(btnSettle);
        ukeTbl.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                // Losing focus with no selected cells disables Settle, so no row is read when
                // settle runs.
                if (ukeTbl.getSelectedCells() == null) {
                    btnSettle.setEnabled(false);
                }
            }
        });

        ukeTbl.addSelectListener(new JCSelectAdapter() {

            @Override
            public void select(JCSelectEvent ev) {
                int row = ev.getEndRow();

                // -999: no row selected
                if (row != -999) {

                    // Reads the raw cell vectors directly from the data source, which assumes the
                    // table is backed by a JCVectorDataSource.
                    JCVectorDataSource ds = (JCVectorDataSource) ukeTbl.getDataSource();

                    Vector rowVec = ds.getCells().get(row);

                    String vouNo = (String) rowVec.get(1);
                    // For example, a row whose column 1 is empty disables Settle, while a row with
                    // a value enables it.
                    if (Util.isNullOrEmpty(vouNo)) {
                        btnSettle.setEnabled(false);
                    } else {
                        btnSettle.setEnabled(true);
                    }
                }
            }
        });
    }

}
