/*
 * Builds a fixed-size dialog where the user picks a begin and end range by owner company and
 * vessel, runs a search, and views the resulting rows in an eleven-column table. Every lookup,
 * search and close action is handed to an OW0060BroughtOverAssetsEditDisplayDialogCtrl. The
 * constructor lays out all components through initComponents, which ends by calling initTable to
 * bind the table to the data source ds. Each button, field button, input verifier and radio
 * selection calls a small private handler that forwards to one controller method. Where one
 * controller method serves both ends of the range, the handler passes the field it came from.
 * Settle and Return both close the dialog through the controller and differ only in the isSettle
 * value they leave.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

public class OW0060BroughtOverAssetsEditDisplayDialog extends TDialog {

    /**
     * Set once in the constructor and used by every handler below, so it must not be null when any
     * event fires.
     */
    private OW0060BroughtOverAssetsEditDisplayDialogCtrl ctrl;
    /**
     * Row store behind the table, created with the dialog. initTable gives it 11 columns and 0
     * rows and attaches it to the table, so the grid opens empty. No code in this class adds rows.
     */
    JCVectorDataSource ds = new JCVectorDataSource();
    /**
     * Message IDs of the column headers, assigned in initTable. Its 11 entries must line up with
     * the 11 column widths and the 11 columns of ds.
     */
    private String[] clabel;
    /**
     * Records which button closed the dialog: true after Settle and false after Return. It starts
     * false, so a close that goes through neither handler leaves it false.
     */
    boolean isSettle = false;

    public OW0060BroughtOverAssetsEditDisplayDialog(Dialog parent, boolean modal,
                                                    OW0060BroughtOverAssetsEditDisplayDialogCtrl com) {
        super(parent, modal);
        this.ctrl = com;

        // Runs first, so every child component and the table are built before the dialog's own
        // message ID is set and the base initDialog runs.
        initComponents();

        setLangMessageID("C02211");
        super.initDialog();

        // Each panel is given equal minimum, maximum and preferred sizes, so the layout would not
        // reflow if the window were resized.
        setResizable(false);
    }

    private void initComponents() {

        btngrpRangeSpecification = new ButtonGroup();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlHeader = new TPanel();
        pnlRangeSpecification1 = new TPanel();
        rdoVesselPrice = new TRadioButton();
        rdoBroughtOverAssets = new TRadioButton();
        pnlRangeSpecification = new TPanel();
        lblBegin = new TLabel();
        ctrlBeginOwnerCompany = new TButtonField();
        ctrlBeginVessel = new TButtonField();
        lblEnd = new TLabel();
        ctrlEndOwnerCompany = new TButtonField();
        ctrlEndVessel = new TButtonField();
        pnlDetail = new TPanel();
        pnlFixedAssetInformation = new TPanel();
        ssFixedAssetInformation = new TTable();

        // The content pane holds three rows. The button bar uses default constraints and so takes
        // the first cell, the header is placed at gridy 1, and the detail table at gridy 2.
        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(780, 35));
        pnlButton.setMinimumSize(new Dimension(780, 35));
        pnlButton.setPreferredSize(new Dimension(780, 35));
        btnSeach.setLangMessageID("C00155");
        // Shortcuts are F2 for search, F9 for settle and F12 for return.
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run from the range fields (1 to 4) through the radios (5 and 6) and the
        // table (7) to the buttons (8 to 10), so focus moves from input toward the actions.
        btnSeach.setTabControlNo(8);
        btnSeach.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSeachActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        // The 375 left inset pushes the buttons to the right of the 780-wide bar. The three
        // 110-wide buttons, their 10-pixel gaps and this inset add up to 725 pixels.
        gridBagConstraints1.insets = new Insets(10, 375, 5, 10);
        pnlButton.add(btnSeach, gridBagConstraints1);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(9);
        btnSettle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints1);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(10);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRetrunActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints1);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(780, 135));
        pnlHeader.setMinimumSize(new Dimension(780, 135));
        pnlHeader.setPreferredSize(new Dimension(780, 135));
        pnlRangeSpecification1.setLayout(new GridBagLayout());

        // The border title is left empty here, and the panel is given a message ID right after.
        pnlRangeSpecification1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            ""));

        pnlRangeSpecification1.setLangMessageID("C01486");
        pnlRangeSpecification1.setMaximumSize(new Dimension(180, 50));
        pnlRangeSpecification1.setMinimumSize(new Dimension(180, 50));
        pnlRangeSpecification1.setPreferredSize(new Dimension(180, 50));
        rdoVesselPrice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        // Both radios share one ButtonGroup, so selecting one deselects the other.
        btngrpRangeSpecification.add(rdoVesselPrice);
        rdoVesselPrice.setLangMessageID("C01209");
        rdoVesselPrice.setMargin(new Insets(0, 0, 0, 0));
        rdoVesselPrice.setTabControlNo(5);
        // Only SELECTED is handled. A switch also fires DESELECTED on the button being left, and
        // without this filter one click would run the handler twice.
        rdoVesselPrice.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    rdoVesselPriceOnChange();
                }

            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification1.add(rdoVesselPrice, gridBagConstraints1);

        rdoBroughtOverAssets.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        btngrpRangeSpecification.add(rdoBroughtOverAssets);
        // Selected before its listener is attached, so this default selection does not reach the
        // controller when the dialog opens.
        rdoBroughtOverAssets.setSelected(true);
        rdoBroughtOverAssets.setLangMessageID("C01047");
        rdoBroughtOverAssets.setMargin(new Insets(0, 0, 0, 0));
        rdoBroughtOverAssets.setTabControlNo(6);
        // Shares the vessel-price handler. That handler acts only while this button is not
        // selected, so selecting this button does nothing.
        rdoBroughtOverAssets.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    rdoVesselPriceOnChange();
                }

            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 0);
        pnlRangeSpecification1.add(rdoBroughtOverAssets, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new Insets(5, 10, 0, 0);
        // Column 1 of the header, beside the range panel. The NORTH anchor keeps this 50-high box
        // at the top next to the 125-high range panel.
        pnlHeader.add(pnlRangeSpecification1, gridBagConstraints1);

        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            ""));

        // Four rows in a 550x125 box: begin label with owner company, begin vessel, end label with
        // owner company, end vessel. Labels sit in column 0 and fields in column 1, all
        // right-anchored.
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(550, 125));
        pnlRangeSpecification.setMinimumSize(new Dimension(550, 125));
        pnlRangeSpecification.setPreferredSize(new Dimension(550, 125));
        lblBegin.setLangMessageID("C01497");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(5, 10, 5, 5);
        pnlRangeSpecification.add(lblBegin, gridBagConstraints1);

        // Each range field takes up to 10 characters with IME off. It has a 120-wide entry, a
        // 230-wide notice area and a 110-wide button.
        ctrlBeginOwnerCompany.setFieldSize(120);
        ctrlBeginOwnerCompany.setLangMessageID("C01436");
        ctrlBeginOwnerCompany.setMaxLength(10);
        ctrlBeginOwnerCompany.setNoticeSize(230);
        ctrlBeginOwnerCompany.setTabControlNo(1);
        ctrlBeginOwnerCompany. setImeMode(false) ;
        ctrlBeginOwnerCompany.setButtonSize(110);
        // When the value has not changed, the verifier returns true at once and skips the
        // controller lookup. Otherwise it shows a wait cursor around the controller check and
        // returns that check's result.
        ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginOwnerCompany.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlBeginOwnerCompanyFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The field's button opens the controller's owner-company action for the begin field.
        ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBeginOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(5, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints1);

        ctrlBeginVessel.setFieldSize(120);
        ctrlBeginVessel.setLangMessageID("C01479");
        ctrlBeginVessel.setMaxLength(10);
        ctrlBeginVessel.setNoticeSize(230);
        ctrlBeginVessel.setTabControlNo(2);
        ctrlBeginVessel. setImeMode(false) ;
        ctrlBeginVessel.setButtonSize(110);
        // Same pattern as the owner-company verifier, but the check goes through the vessel
        // lookup.
        ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginVessel.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlBeginVesselFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlBeginVessel.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBeginVesselActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints1);

        lblEnd.setLangMessageID("C01503");

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 5);
        pnlRangeSpecification.add(lblEnd, gridBagConstraints1);

        // The end fields reuse the begin fields' message IDs and settings. They differ only in
        // grid row, tab number and the handlers they call.
        ctrlEndOwnerCompany.setFieldSize(120);
        ctrlEndOwnerCompany.setLangMessageID("C01436");
        ctrlEndOwnerCompany.setMaxLength(10);
        ctrlEndOwnerCompany.setNoticeSize(230);
        ctrlEndOwnerCompany.setTabControlNo(3);
        ctrlEndOwnerCompany. setImeMode(false) ;
        ctrlEndOwnerCompany.setButtonSize(110);
        ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndOwnerCompany.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlEndOwnerCompanyFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEndOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints1);

        ctrlEndVessel.setFieldSize(120);
        ctrlEndVessel.setLangMessageID("C01479");
        ctrlEndVessel.setMaxLength(10);
        ctrlEndVessel.setNoticeSize(230);
        ctrlEndVessel.setTabControlNo(4);
        ctrlEndVessel. setImeMode(false) ;

        ctrlEndVessel.setButtonSize(110);
        ctrlEndVessel.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndVessel.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlEndVesselFocusLost();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlEndVessel.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEndVesselActionPerformed();
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        // The larger 15 bottom inset on the last row leaves space above the panel's lower border.
        gridBagConstraints1.insets = new Insets(0, 0, 15, 10);
        pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(5, 0, 5, 0);
        // The range panel takes column 0 of the header, to the left of the radio panel.
        pnlHeader.add(pnlRangeSpecification, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 20);
        getContentPane().add(pnlHeader, gridBagConstraints1);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(660, 310));
        pnlDetail.setMinimumSize(new Dimension(660, 310));
        pnlDetail.setPreferredSize(new Dimension(660, 310));
        // A horizontal box layout lets the table stretch to the fixed 660x300 holder.
        pnlFixedAssetInformation.setLayout(new BoxLayout(pnlFixedAssetInformation,
            BoxLayout.X_AXIS));

        pnlFixedAssetInformation.setMaximumSize(new Dimension(660, 300));
        pnlFixedAssetInformation.setMinimumSize(new Dimension(660, 300));
        pnlFixedAssetInformation.setPreferredSize(new Dimension(660, 300));
        ssFixedAssetInformation.setTabControlNo(7);
        pnlFixedAssetInformation.add(ssFixedAssetInformation);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.insets = new Insets(0, 0, 10, 0);
        pnlDetail.add(pnlFixedAssetInformation, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(pnlDetail, gridBagConstraints1);

        // Sizes the dialog from the panels' fixed preferred sizes. The table is set up afterward,
        // inside a holder whose size is already fixed.
        pack();

        initTable();
    }

    /**
     * Sets up the table: 11 headed columns with their widths, the settle button tied to the
     * table's selection, right alignment for the last four columns, three hidden columns, and an
     * empty 11-column data source.
     */
    private void initTable() {
        clabel = new String[] { "C01888", "C01889", "C01480", "C01481", "C01894", "C01895", "C01896", "C01897",
                "C01898", "C00162", "C01899" };
        // Widths match clabel one for one. For example, index 1 (C01889) is 25 and index 9
        // (C00162) is 10.
        int[] columnWidths = { 15, 25, 10, 20, 10, 10, 20, 10, 10, 10, 10 };
        ssFixedAssetInformation.initSpreadSheet(clabel, columnWidths);
        // 「確定」ボタン活性制御用コンポーネントを設定
        ssFixedAssetInformation.addSpreadSheetSelectChange(btnSettle);

        // The alignment styles are built from the table's default style, so they keep its other
        // settings and change only horizontal alignment.
        CellStyleModel stDefault = ssFixedAssetInformation.getDefaultCellStyle();

        CellStyleModel stCenter = new JCCellStyle(stDefault);
        stCenter.setHorizontalAlignment(SwingConstants.CENTER);

        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);

        // Columns 7 to 10 are right-aligned, the columns headed C01897, C01898, C00162 and C01899.
        ssFixedAssetInformation.setCellStyle(-997, 7, stRight);
        ssFixedAssetInformation.setCellStyle(-997, 8, stRight);
        ssFixedAssetInformation.setCellStyle(-997, 9, stRight);
        ssFixedAssetInformation.setCellStyle(-997, 10, stRight);

        // Columns 0, 2 and 4 are hidden from view but still exist in ds, so column indexes stay
        // fixed at 11.
        ssFixedAssetInformation.setColumnHidden(0, true);
        ssFixedAssetInformation.setColumnHidden(2, true);
        ssFixedAssetInformation.setColumnHidden(4, true);

        // Zero rows at start. The column count must stay 11 to match the headers and widths passed
        // to initSpreadSheet.
        ds.setNumColumns(11);
        ds.setNumRows(0);
        ssFixedAssetInformation.setDataSource(ds);
    }

    /**
     * The search itself is done by the controller. Nothing here reads the range fields.
     */
    private void btnSeachActionPerformed() {
        ctrl.find();
    }

    /**
     * The flag is set before disposeDialog, so it already holds false when the controller closes
     * the dialog.
     */
    private void btnRetrunActionPerformed() {
        isSettle = false;
        ctrl.disposeDialog();
    }

    /**
     * The flag is set to true before disposeDialog, so code reacting to the close sees the settle
     * choice.
     */
    private void btnSettleActionPerformed() {
        isSettle = true;
        ctrl.disposeDialog();
    }

    /**
     * Both radio listeners call this method, but the controller is called only when vessel price
     * is the selected radio.
     */
    private void rdoVesselPriceOnChange() {
        if (!rdoBroughtOverAssets.isSelected()) {
            ctrl.showVesselPriceEdit();
        }
    }

    /**
     * The result feeds the verifier of the begin owner-company field, and the field itself is
     * passed so the controller knows which end of the range to check.
     */
    private boolean ctrlBeginOwnerCompanyFocusLost() {
        return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
    }

    private boolean ctrlEndOwnerCompanyFocusLost() {
        return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
    }

    /**
     * Vessel fields use a separate controller check from owner-company fields, again passing the
     * field being verified.
     */
    private boolean ctrlBeginVesselFocusLost() {
        return ctrl.doVesselLostFocus(ctrlBeginVessel);
    }

    private boolean ctrlEndVesselFocusLost() {
        return ctrl.doVesselLostFocus(ctrlEndVessel);
    }

    /**
     * Field-button clicks pass the field, so one controller method serves both the begin and end
     * owner-company fields.
     */
    private void btnBeginOwnerCompanyActionPerformed() {
        ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
    }

    private void btnEndOwnerCompanyActionPerformed() {
        ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
    }

    /**
     * Vessel buttons go to doVesselActionClick, a different controller method from the one
     * owner-company buttons use.
     */
    private void btnBeginVesselActionPerformed() {
        ctrl.doVesselActionClick(ctrlBeginVessel);
    }

    private void btnEndVesselActionPerformed() {
        ctrl.doVesselActionClick(ctrlEndVessel);
    }

    /**
     * Component fields are created in initComponents and are null before it runs. They are
     * package-private, not private.
     */
    TButton btnSeach;
    TButton btnSettle;
    TButton btnReturn;
    ButtonGroup btngrpRangeSpecification;
    TButtonField ctrlBeginOwnerCompany;
    TButtonField ctrlBeginVessel;
    TButtonField ctrlEndOwnerCompany;
    TButtonField ctrlEndVessel;
    TLabel lblBegin;
    TLabel lblEnd;
    TPanel pnlButton;
    TPanel pnlDetail;
    TPanel pnlFixedAssetInformation;
    TPanel pnlHeader;
    TPanel pnlRangeSpecification;
    TPanel pnlRangeSpecification1;
    TRadioButton rdoBroughtOverAssets;
    TRadioButton rdoVesselPrice;
    TTable ssFixedAssetInformation;

}
