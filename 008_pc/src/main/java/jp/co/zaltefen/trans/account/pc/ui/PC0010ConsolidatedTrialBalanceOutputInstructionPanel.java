/*
 * Builds a fixed-size Swing input form and hands its events to a controller. The form collects a
 * begin and end date, an organization code, a hierarchy level, an include/exclude choice for
 * subordinates, upper and lower department codes, a three-way display level and a second
 * include/exclude choice. The constructor stores the controller and then creates and lays out
 * every component in one pass. Selecting a combo item calls the controller directly. The Preview
 * and Excel buttons first ask the controller's checkNew and only then call doPreview or doExcel.
 * The component fields have package access, so the controller class (referenced here without an
 * import, so in the same package) can read and set their values.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * Panel whose input state lives entirely in its components; it has no value fields of its own, so
 * every choice is read straight from the radio buttons, combos, button fields and calendars below.
 */
public class PC0010ConsolidatedTrialBalanceOutputInstructionPanel extends TPanelBusiness {

    /**
     * Controller that receives every combo selection and button press; it is assigned before
     * initComponents registers the listeners that call it.
     */
    private PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl ctrl;

    /**
     * Component fields are package-private and are assigned only in initComponents, so they stay
     * null until the constructor has called it.
     */
    TButton                                  btnExcel;
    TButton                                  btnPreview;
    ButtonGroup                              btngrpConsolidatedEntryDivision;
    ButtonGroup                              btngrpShowLevel;
    ButtonGroup                              btngrpSubordinateCompany;
    TButtonField                             ctrlDepartment;
    TLabelComboBox                           ctrlHierarchicalLevel;
    TLabelComboBox                           ctrlOrganizationCode;
    TButtonField                             ctrlUpperDepartment;
    TLabelPopupCalendar                      dtBeginObjectYears;
    TLabelPopupCalendar                      dtEndObjectYears;
    TPanel                                   pnlHeader;
    TPanel                                   pnlButton;
    TPanel                                   pnlFooter;
    TPanel                                   pnlConsolidatedEntryDivision;
    TPanel                                   pnlOutputUnit;
    TPanel                                   pnlShowLevel;
    TPanel                                   pnlSubordinateCompany;
    TRadioButton                             rdoBreakDownItem;
    TRadioButton                             rdoConsolidatedEntryDivisionExclude;
    TRadioButton                             rdoConsolidatedItem;
    TRadioButton                             rdoConsolidatedSub;
    TRadioButton                             rdoSubordinateDepartmentExclude;
    TRadioButton                             rdoSubordinateDepartmentInclude;
    TRadioButton                             rdoConsolidatedEntryDivisionInclude;
    JSeparator                               sprButton;

    public PC0010ConsolidatedTrialBalanceOutputInstructionPanel(
            PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl ctrl) {
        // The controller is stored first, then the components are built; initComponents has to run
        // before initPanel because it is what assigns every component field.
        this.ctrl = ctrl;
        initComponents();
        initPanel();
    }

    /**
     * Creates the components and lays them out.
     */
    private void initComponents() {
        // Every component is created before any is configured, so each ButtonGroup already exists
        // when its radio buttons are added to it further down.
        btngrpShowLevel = new ButtonGroup();
        btngrpConsolidatedEntryDivision = new ButtonGroup();
        btngrpSubordinateCompany = new ButtonGroup();
        pnlHeader = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlUpperDepartment = new TButtonField();
        ctrlDepartment = new TButtonField();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        pnlSubordinateCompany = new TPanel();
        rdoSubordinateDepartmentInclude = new TRadioButton();
        rdoSubordinateDepartmentExclude = new TRadioButton();
        pnlConsolidatedEntryDivision = new TPanel();
        rdoConsolidatedEntryDivisionExclude = new TRadioButton();
        rdoConsolidatedEntryDivisionInclude = new TRadioButton();
        pnlShowLevel = new TPanel();
        rdoConsolidatedItem = new TRadioButton();
        rdoConsolidatedSub = new TRadioButton();
        rdoBreakDownItem = new TRadioButton();
        dtBeginObjectYears = new TLabelPopupCalendar();

        // The calendar type is set right after creation, before the label, tab order and initial
        // value are applied further down.
        dtBeginObjectYears.getCalendar().setCalendarType(2);

        dtEndObjectYears = new TLabelPopupCalendar();

        dtEndObjectYears.getCalendar().setCalendarType(2);

        sprButton = new JSeparator();
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        pnlFooter = new TPanel();

        // The fixed heights of header, button bar and footer add up to the panel height: 163 + 43
        // + 394 = 600.
        setLayout(new GridBagLayout());

        // Minimum, preferred and maximum are all set to one size so the layout cannot stretch or
        // shrink the panel; each sub-panel below repeats this pattern.
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        setMaximumSize(new Dimension(800, 600));
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 163));
        pnlHeader.setMinimumSize(new Dimension(800, 163));
        pnlHeader.setPreferredSize(new Dimension(800, 163));
        pnlOutputUnit.setLayout(new GridBagLayout());

        // Output-unit box, 640 pixels wide, holding the two combos, the subordinate
        // include/exclude box and the two department fields.
        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(640, 130));
        pnlOutputUnit.setMinimumSize(new Dimension(640, 130));
        pnlOutputUnit.setPreferredSize(new Dimension(640, 130));
        ctrlUpperDepartment.setButtonSize(85);
        ctrlUpperDepartment.setFieldSize(120);
        ctrlUpperDepartment.setImeMode(false);
        ctrlUpperDepartment.setLangMessageID("C01487");
        ctrlUpperDepartment.setMaxLength(10);
        ctrlUpperDepartment.setNoticeSize(410);
        ctrlUpperDepartment.setTabControlNo(7);
        // fill 2 is GridBagConstraints.HORIZONTAL and anchor 19 is PAGE_START, so the field
        // stretches across both columns at row 3, below the rows used by the combos and the
        // subordinate box.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 2;
        gridBagConstraints.anchor = 19;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlOutputUnit.add(ctrlUpperDepartment, gridBagConstraints);

        ctrlDepartment.setButtonSize(85);
        ctrlDepartment.setFieldSize(120);
        ctrlDepartment.setImeMode(false);
        ctrlDepartment.setLangMessageID("C00053");
        ctrlDepartment.setMaxLength(10);
        ctrlDepartment.setNoticeSize(410);
        ctrlDepartment.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        pnlOutputUnit.add(ctrlDepartment, gridBagConstraints);

        // The organization combo keeps default RELATIVE gridx and gridy; as the first component
        // added to pnlOutputUnit it lands in the top-left cell, directly above the hierarchy combo
        // at row 1.
        ctrlOrganizationCode.setComboSize(120);
        ctrlOrganizationCode.setLabelSize(65);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(3);
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                // ItemEvent value 1 is SELECTED; a combo change fires DESELECTED for the old item
                // and SELECTED for the new one, so this check makes the controller run once per
                // change instead of twice.
                if (1 == evt.getStateChange()) {
                    ctrlOrganizationCodeItemStateChanged();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // anchor 21 is LINE_START, which keeps the combo at the left of its cell behind a 30-pixel
        // left inset.
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);

        ctrlHierarchicalLevel.setComboSize(120);
        ctrlHierarchicalLevel.setLabelSize(65);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(4);
        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                // The same SELECTED-only filter as for the organization combo, so
                // changeHierarchicalLevelItem runs once per new selection.
                if (1 == evt.getStateChange()) {
                    ctrlHierarchicalLevelItemStateChanged();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);

        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlSubordinateCompany.setLangMessageID("C01281");
        gridBagConstraints.anchor = 13;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        // An empty border and zero margin strip the radio button's padding so both choices fit
        // side by side in the small titled box.
        rdoSubordinateDepartmentInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both radios join one ButtonGroup, so selecting one clears the other; Include starts
        // selected, so the group always has a value to read.
        btngrpSubordinateCompany.add(rdoSubordinateDepartmentInclude);
        rdoSubordinateDepartmentInclude.setSelected(true);
        rdoSubordinateDepartmentInclude.setLangMessageID("C00461");
        rdoSubordinateDepartmentInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateDepartmentInclude.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlSubordinateCompany.add(rdoSubordinateDepartmentInclude, gridBagConstraints);

        rdoSubordinateDepartmentExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateCompany.add(rdoSubordinateDepartmentExclude);
        rdoSubordinateDepartmentExclude.setLangMessageID("C00460");
        rdoSubordinateDepartmentExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoSubordinateDepartmentExclude.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 3, 5, 5);
        pnlSubordinateCompany.add(rdoSubordinateDepartmentExclude, gridBagConstraints);

        // The subordinate box sits in column 1 spanning rows 0 and 1, beside both combos; anchor
        // 17 is WEST, and the top inset of -6 lets the box reach 6 pixels above its cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(-6, 10, 4, 10);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);

        // In the header, the output-unit box takes column 0 across two columns and rows 3 to 5,
        // under the date fields in row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);

        // Fixed 130 by 60 box with a second include/exclude pair, placed in the header's
        // right-hand column.
        pnlConsolidatedEntryDivision.setLayout(new GridBagLayout());

        pnlConsolidatedEntryDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder())));
        pnlConsolidatedEntryDivision.setLangMessageID("C10283");
        pnlConsolidatedEntryDivision.setMaximumSize(new Dimension(130, 60));
        pnlConsolidatedEntryDivision.setMinimumSize(new Dimension(130, 60));
        pnlConsolidatedEntryDivision.setPreferredSize(new Dimension(130, 60));
        rdoConsolidatedEntryDivisionExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionExclude);
        rdoConsolidatedEntryDivisionExclude.setLangMessageID("C00460");
        rdoConsolidatedEntryDivisionExclude.setMargin(new Insets(0, 0, 0, 0));
        // Exclude gets tab number 13 and Include 12, so keyboard focus reaches Include first even
        // though Exclude is added first.
        rdoConsolidatedEntryDivisionExclude.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(0, 7, 10, 15);
        pnlConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionExclude, gridBagConstraints);

        rdoConsolidatedEntryDivisionInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionInclude);
        // Include is the default here too, so the pair always holds one selected value.
        rdoConsolidatedEntryDivisionInclude.setSelected(true);
        rdoConsolidatedEntryDivisionInclude.setLangMessageID("C00461");
        rdoConsolidatedEntryDivisionInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedEntryDivisionInclude.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(5, 7, 0, 15);
        pnlConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionInclude, gridBagConstraints);

        // Column 2, row 5 puts this box in the right-hand column level with the last row the
        // output-unit box spans; the -1 top inset lets it overlap its cell by one pixel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(-1, 0, 0, 0);
        pnlHeader.add(pnlConsolidatedEntryDivision, gridBagConstraints);

        pnlShowLevel.setLayout(new GridBagLayout());

        // Title justification 4 is TitledBorder.LEADING and title position 2 is TOP.
        pnlShowLevel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "", 4, 2));
        pnlShowLevel.setLangMessageID("C00906");
        pnlShowLevel.setMaximumSize(new Dimension(130, 90));
        pnlShowLevel.setMinimumSize(new Dimension(130, 90));
        pnlShowLevel.setPreferredSize(new Dimension(130, 90));
        rdoConsolidatedItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The three display-level radios share one ButtonGroup, so exactly one of them is
        // selected, starting with the first.
        btngrpShowLevel.add(rdoConsolidatedItem);
        rdoConsolidatedItem.setSelected(true);
        rdoConsolidatedItem.setLangMessageID("C10066");
        rdoConsolidatedItem.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedItem.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = 17;
        // The -30 top inset lets this radio extend 30 pixels above its cell, and the -25 bottom
        // inset on the last radio does the same below, which spreads the three rows toward the
        // edges of the fixed 90-pixel-high box.
        gridBagConstraints.insets = new Insets(-30, 5, 0, 15);
        pnlShowLevel.add(rdoConsolidatedItem, gridBagConstraints);

        rdoConsolidatedSub.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShowLevel.add(rdoConsolidatedSub);
        rdoConsolidatedSub.setLangMessageID("C10051");
        rdoConsolidatedSub.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedSub.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(-5, 5, -5, 15);
        pnlShowLevel.add(rdoConsolidatedSub, gridBagConstraints);

        rdoBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShowLevel.add(rdoBreakDownItem);
        rdoBreakDownItem.setLangMessageID("C00025");
        rdoBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        rdoBreakDownItem.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(5, 5, -25, 15);
        pnlShowLevel.add(rdoBreakDownItem, gridBagConstraints);

        // Column 2 spanning rows 2 and 3 places the display-level box to the right of the date
        // fields and the top of the output-unit box.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridheight = 2;
        pnlHeader.add(pnlShowLevel, gridBagConstraints);

        // The begin date goes in column 0 and the end date in column 1 of header row 2; both start
        // with no value, and tab numbers 1 and 2 make the date range the first thing keyboard
        // focus visits.
        dtBeginObjectYears.setLabelHAlignment(-1);
        dtBeginObjectYears.setLabelSize(60);
        dtBeginObjectYears.setLangMessageID("C00606");
        dtBeginObjectYears.setTabControlNo(1);
        dtBeginObjectYears.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 35, 0, 0);
        pnlHeader.add(dtBeginObjectYears, gridBagConstraints);

        dtEndObjectYears.setLabelHAlignment(3);
        dtEndObjectYears.setLabelSize(20);
        dtEndObjectYears.setLangMessageID("C01333");
        dtEndObjectYears.setTabControlNo(2);
        dtEndObjectYears.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = 17;
        pnlHeader.add(dtEndObjectYears, gridBagConstraints);

        // anchor 17 is WEST; the header, button bar and footer all use a 5-pixel left inset so
        // their left edges line up.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = 17;
        add(pnlHeader, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        // 43-pixel bar holding the Preview and Excel buttons on row 0 and a separator on row 1.
        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(118);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(15);
        // The listener only delegates, so the cursor and checkNew logic lives in
        // btnPreviewActionPerformed.
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 400, 0, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(120);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(16);
        // The listener only delegates, so the cursor and checkNew logic lives in
        // btnExcelActionPerformed.
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 0, 400);
        pnlButton.add(btnExcel, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        // The separator sits on row 1 under the buttons and spans three columns, so it is not
        // confined to a single button's cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = 17;
        add(pnlButton, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 394));
        pnlFooter.setMinimumSize(new Dimension(800, 394));
        pnlFooter.setPreferredSize(new Dimension(800, 394));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = 17;
        // fill 1 is BOTH, and this is the only top-level component with non-zero weights, so any
        // space beyond the preferred sizes goes to the footer and none to the header or button
        // bar.
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlFooter, gridBagConstraints);

    }

    /**
     * Runs only for SELECTED events from the organization combo and leaves the handling of the new
     * code to the controller.
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        ctrl.changeOrgCode();
    }

    /**
     * Runs only for SELECTED events from the hierarchy combo and leaves the handling of the new
     * level to the controller.
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
        ctrl.changeHierarchicalLevelItem();
    }

    private void btnExcelActionPerformed() {

        // Action listeners run on the event dispatch thread, so the wait cursor stays set for the
        // whole of checkNew and doExcel.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Focus moves onto the Excel button before the controller checks the input.
        btnExcel.grabFocus();

        // checkNew works as a gate: when it returns false the export is skipped, and the cursor is
        // still reset on the next step.
        if (ctrl.checkNew()) {
            ctrl.doExcel();
        }

        // The cursor is restored whether or not checkNew allowed the export.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnPreviewActionPerformed() {

        // Same sequence as the Excel handler: wait cursor, focus onto the button, gate on
        // checkNew, then reset the cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        btnPreview.grabFocus();

        // Preview runs only when checkNew returns true; the cursor is reset below in both cases.
        if (ctrl.checkNew()) {
            ctrl.doPreview();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
