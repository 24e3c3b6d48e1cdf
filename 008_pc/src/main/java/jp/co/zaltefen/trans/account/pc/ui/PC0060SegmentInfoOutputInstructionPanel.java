/*
 * Builds a fixed-size 800 by 600 Swing input form and wires its events to a controller that does
 * all of the real work. The form holds a month-range period, an item-system code field,
 * organization and hierarchy combos with company fields, three radio groups, three segment combos
 * each paired with a begin and an end code field, and Preview and Excel buttons. The constructor
 * stores the controller, creates and lays out every component, and then calls the superclass
 * initPanel, in that order. After that, combo selections and button presses are the only paths
 * into the controller. Enable state, lookups, checks and output all happen there. The components
 * are package-private fields, and they are the state this panel shares.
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
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * <br>
 * <br>
 * Panel for Segment management data P/L Statement issue indication
 */
public class PC0060SegmentInfoOutputInstructionPanel extends TPanelBusiness {

    /** class controller */
	private PC0060SegmentInfoOutputInstructionPanelCtrl ctrl;
    /** 出力ボタン */
    TButton btnExcel;
    /** プレビューボタン */
    TButton btnPreview;
    /**
     * Each group allows one selected radio at a time: the subordinate department group holds
     * include and exclude, the show level group holds the three level choices, and the
     * consolidated entry group holds include and exclude.
     */
    ButtonGroup btngrpConsolidatedEntryDivision;
    ButtonGroup btngrpShowLevel;
    ButtonGroup btngrpSubordinateDepartment;
    /**
     * Segment selector combos. Selecting index 0 disables the matching begin and end fields, and
     * selecting any other index enables them and asks the controller to refresh that segment.
     */
    TComboBox cmbSegmentDivision1;
    TComboBox cmbSegmentDivision2;
    TComboBox cmbSegmentDivision3;
    /**
     * Lower-bound code fields, one per segment combo. Their enabled state is set only through
     * ctrl.setTButtonFieldEnable from the combo listeners.
     */
    TButtonField ctrlBeginSegmentDivision1;
    TButtonField ctrlBeginSegmentDivision2;
    TButtonField ctrlBeginSegmentDivision3;
    /**
     * Company code field, placed on row 3 of the output unit panel, directly under the upper
     * company field.
     */
    TButtonField ctrlCompany;
    /** 連結項目体系 */
    TButtonField ctrlConsolidatedItemSystem;
    /**
     * Upper-bound code fields that pair with the begin fields above. Each pair is always enabled
     * or disabled together.
     */
    TButtonField ctrlEndSegmentDivision1;
    TButtonField ctrlEndSegmentDivision2;
    TButtonField ctrlEndSegmentDivision3;
    /**
     * Label-plus-combo controls for the output unit. Only their SELECTED item events reach the
     * controller, through the private change handlers at the bottom of the class.
     */
    TLabelComboBox ctrlHierarchicalLevel;
    TLabelComboBox ctrlOrganizationCode;
    TButtonField ctrlUpperCompany;
    /**
     * Month calendars for the period range. Both start with a null value and are limited to the
     * range 1900/01 through 2099/12 when the form is built.
     */
    TLabelPopupCalendar dtBeginObjectYears;
    TLabelPopupCalendar dtEndObjectYears;
    /**
     * Layout containers. The header, the button bar and the footer are stacked in the main panel,
     * and the other panels are nested inside the header.
     */
    TPanel pnlButton;
    TPanel pnlConsolidatedEntryDivision;
    TPanel pnlHeader;
    TPanel pnlOutputUnit;
    TPanel pnlSegmentDivision;
    TPanel pnlShowLevel;
    TPanel pnlSubordinateCompany;
    TPanel pnlFooter;
    /** 内訳項目レベルラジオボタン */
    TRadioButton rdoBreakDownItem;
    /** 非連結取引を対象外とするラジオボタン */
    TRadioButton rdoConsolidatedEntryDivisionExclude;
    /** 非連結取引を対象とするラジオボタン */
    TRadioButton rdoConsolidatedEntryDivisionInclude;
    /** 連結項目レベルラジオボタン */
    TRadioButton rdoConsolidatedItem;
    /** 連結伝A１レベルラジオボタン */
    TRadioButton rdoConsolidatedSub1;
    /** 下位部門を対象外とするラジオボタン */
    TRadioButton rdoExclude;
    /** 下位部門を対象とするラジオボタン */
    TRadioButton rdoInclude;
    /**
     * Thin 800 by 3 separator drawn in the button bar below the two buttons.
     */
    JSeparator sprButton;

    /**
     * Constractor
     *
     * @param ctrl class controller
     */
    public PC0060SegmentInfoOutputInstructionPanel(PC0060SegmentInfoOutputInstructionPanelCtrl ctrl) {
    	// The controller is stored before any component exists, so every listener created in
    	// initComponents finds the field set whenever an event arrives and can call into it.
    	this.ctrl = ctrl;
        // call initComponents
        initComponents();
        // call initPanel
        super.initPanel();
    }

    /**
     * initialize
     */
    private void initComponents() {
        // All components are created first and configured afterwards. The three ButtonGroup
        // objects must exist before any radio button is added to them further down.
        btngrpSubordinateDepartment = new ButtonGroup();
        btngrpShowLevel = new ButtonGroup();
        btngrpConsolidatedEntryDivision = new ButtonGroup();
        pnlHeader = new TPanel();
        pnlOutputUnit = new TPanel();
        ctrlUpperCompany = new TButtonField();
        ctrlCompany = new TButtonField();
        ctrlOrganizationCode = new TLabelComboBox();
        ctrlHierarchicalLevel = new TLabelComboBox();
        pnlSubordinateCompany = new TPanel();
        rdoInclude = new TRadioButton();
        rdoExclude = new TRadioButton();
        pnlSegmentDivision = new TPanel();
        ctrlEndSegmentDivision3 = new TButtonField();
        ctrlBeginSegmentDivision3 = new TButtonField();
        ctrlEndSegmentDivision2 = new TButtonField();
        ctrlBeginSegmentDivision2 = new TButtonField();
        ctrlBeginSegmentDivision1 = new TButtonField();
        ctrlEndSegmentDivision1 = new TButtonField();
        cmbSegmentDivision1 = new TComboBox();
        cmbSegmentDivision2 = new TComboBox();
        cmbSegmentDivision3 = new TComboBox();
        dtBeginObjectYears = new TLabelPopupCalendar();
        // Month calendar
        dtBeginObjectYears.getCalendar().setCalendarType(2);
        dtEndObjectYears = new TLabelPopupCalendar();
        // Month calendar
        dtEndObjectYears.getCalendar().setCalendarType(2);
        pnlConsolidatedEntryDivision = new TPanel();
        rdoConsolidatedEntryDivisionInclude = new TRadioButton();
        rdoConsolidatedEntryDivisionExclude = new TRadioButton();
        pnlShowLevel = new TPanel();
        rdoConsolidatedItem = new TRadioButton();
        rdoConsolidatedSub1 = new TRadioButton();
        rdoBreakDownItem = new TRadioButton();
        ctrlConsolidatedItemSystem = new TButtonField();
        pnlButton = new TPanel();
        btnPreview = new TButton();
        btnExcel = new TButton();
        sprButton = new JSeparator();
        pnlFooter = new TPanel();

        // Equal minimum, preferred and maximum sizes pin the panel to 800 by 600. Its three
        // vertical bands fill exactly that height: header 278 plus button bar 43 plus footer 279
        // gives 600.
        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // The header is a GridBagLayout of its own. It holds the two calendars, the item-system
        // field, and the output unit, segment division, entry division and show level panels.
        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 278));
        pnlHeader.setMinimumSize(new Dimension(800, 278));
        pnlHeader.setPreferredSize(new Dimension(800, 278));
        pnlOutputUnit.setLayout(new GridBagLayout());

        // The output unit panel is fixed at 385 by 125. Its rows are organization code (0),
        // hierarchy level (1), upper company (2) and company (3), with the subordinate radio panel
        // to the right of the first two rows.
        pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlOutputUnit.setLangMessageID("C01159");
        pnlOutputUnit.setMaximumSize(new Dimension(385, 125));
        pnlOutputUnit.setMinimumSize(new Dimension(385, 125));
        pnlOutputUnit.setPreferredSize(new Dimension(385, 125));
        ctrlUpperCompany.setButtonSize(85);
        ctrlUpperCompany.setFieldSize(85);
        ctrlUpperCompany.setImeMode(false);
        ctrlUpperCompany.setLangMessageID("C01487");
        ctrlUpperCompany.setMaxLength(10);
        ctrlUpperCompany.setNoticeSize(180);
        ctrlUpperCompany.setTabControlNo(7);
        // A new GridBagConstraints object is made before each add. Settings such as gridwidth,
        // anchor or insets from one component therefore never carry over to the next one.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints);

        ctrlCompany.setButtonSize(85);
        ctrlCompany.setFieldSize(85);
        ctrlCompany.setImeMode(false);
        ctrlCompany.setLangMessageID("C00053");
        ctrlCompany.setMaxLength(10);
        ctrlCompany.setTabControlNo(8);
        ctrlCompany.setNoticeSize(180);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        // The larger bottom inset of 16 leaves space under the last row so the fields do not touch
        // the etched border.
        gridBagConstraints.insets = new Insets(0, 0, 16, 0);
        pnlOutputUnit.add(ctrlCompany, gridBagConstraints);

        ctrlOrganizationCode.setComboSize(90);
        ctrlOrganizationCode.setLabelSize(60);
        ctrlOrganizationCode.setLangMessageID("C00335");
        ctrlOrganizationCode.setTabControlNo(4);
        // A combo change posts a DESELECTED event for the old item and a SELECTED event for the
        // new one. Filtering on SELECTED makes the controller run once per change, not twice.
        ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
            	// Change process (organization code)
                if (ItemEvent.SELECTED == evt.getStateChange()) {
                    ctrlOrganizationCodeItemStateChanged();
                }
            }
        });
        // The left inset of 27 matches the one used for the hierarchy level combo on the next row,
        // so the two label-plus-combo controls line up.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 27, 1, 0);
        pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints);

        ctrlHierarchicalLevel.setComboSize(75);
        ctrlHierarchicalLevel.setLabelSize(60);
        ctrlHierarchicalLevel.setLangMessageID("C00060");
        ctrlHierarchicalLevel.setTabControlNo(5);
        // Same SELECTED-only filter as the organization code combo. Each hierarchy change reaches
        // the controller once.
        ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                if (ItemEvent.SELECTED == evt.getStateChange()) {
                    ctrlHierarchicalLevelItemStateChanged();
                }
            }
        });
        // The WEST anchor keeps the hierarchy level control flush left in its cell even though the
        // row is wider than the control.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 27, 4, 10);
        pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints);

        // Fixed 170 by 50 sub-panel holding the include and exclude radios for subordinate
        // departments, placed inside the output unit panel.
        pnlSubordinateCompany.setLayout(new GridBagLayout());

        pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlSubordinateCompany.setLangMessageID("C01281");
        pnlSubordinateCompany.setMaximumSize(new Dimension(170, 50));
        pnlSubordinateCompany.setMinimumSize(new Dimension(170, 50));
        pnlSubordinateCompany.setPreferredSize(new Dimension(170, 50));
        rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The radio is added to its group before it is selected, so the group records include as
        // the starting choice. Picking exclude later clears include automatically.
        btngrpSubordinateDepartment.add(rdoInclude);
        rdoInclude.setSelected(true);
        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoInclude.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 4, 1);
        pnlSubordinateCompany.add(rdoInclude, gridBagConstraints);

        // The exclude radio sits in the same group, so at most one of the pair is ever selected.
        rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSubordinateDepartment.add(rdoExclude);
        rdoExclude.setLangMessageID("C00460");
        rdoExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoExclude.setTabControlNo(6);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 12, 5, 0);
        pnlSubordinateCompany.add(rdoExclude, gridBagConstraints);

        // The sub-panel goes in column 1 and spans rows 0 and 1, beside the organization and
        // hierarchy combos.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints);

        // The output unit panel is placed in the header at row 2, spanning two columns and three
        // rows. It is anchored NORTH so it sits at the top of that tall cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(5, 0, 0, 10);
        pnlHeader.add(pnlOutputUnit, gridBagConstraints);

        // The segment division panel is fixed at 385 by 270. It stacks three groups of combo,
        // begin field and end field; segment 2 uses rows 3 to 5 and segment 3 uses rows 6 to 8.
        pnlSegmentDivision.setLayout(new GridBagLayout());

        pnlSegmentDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlSegmentDivision.setLangMessageID("C10014");
        pnlSegmentDivision.setMaximumSize(new Dimension(385, 270));
        pnlSegmentDivision.setMinimumSize(new Dimension(385, 270));
        pnlSegmentDivision.setPreferredSize(new Dimension(385, 270));
        // The end field of segment 3 is the last row of the panel. Its bottom inset of 5 keeps it
        // off the border.
        ctrlEndSegmentDivision3.setButtonSize(85);
        ctrlEndSegmentDivision3.setFieldSize(75);
        ctrlEndSegmentDivision3.setImeMode(false);
        ctrlEndSegmentDivision3.setLangMessageID("C01143");
        ctrlEndSegmentDivision3.setMaxLength(10);
        ctrlEndSegmentDivision3.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlSegmentDivision.add(ctrlEndSegmentDivision3, gridBagConstraints);

        ctrlBeginSegmentDivision3.setButtonSize(85);
        ctrlBeginSegmentDivision3.setFieldSize(75);
        ctrlBeginSegmentDivision3.setImeMode(false);
        ctrlBeginSegmentDivision3.setLangMessageID("C01012");
        ctrlBeginSegmentDivision3.setMaxLength(10);
        ctrlBeginSegmentDivision3.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlSegmentDivision.add(ctrlBeginSegmentDivision3, gridBagConstraints);

        // The end field of segment 2 has no insets, so it sits directly under its begin field,
        // which carries the 5-pixel top gap for the group.
        ctrlEndSegmentDivision2.setButtonSize(85);
        ctrlEndSegmentDivision2.setFieldSize(75);
        ctrlEndSegmentDivision2.setImeMode(false);
        ctrlEndSegmentDivision2.setLangMessageID("C01143");
        ctrlEndSegmentDivision2.setMaxLength(10);
        ctrlEndSegmentDivision2.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        pnlSegmentDivision.add(ctrlEndSegmentDivision2, gridBagConstraints);

        ctrlBeginSegmentDivision2.setButtonSize(85);
        ctrlBeginSegmentDivision2.setFieldSize(75);
        ctrlBeginSegmentDivision2.setImeMode(false);
        ctrlBeginSegmentDivision2.setLangMessageID("C01012");
        ctrlBeginSegmentDivision2.setMaxLength(10);
        ctrlBeginSegmentDivision2.setTabControlNo(19);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlSegmentDivision.add(ctrlBeginSegmentDivision2, gridBagConstraints);

        // The begin and end fields of segment 1 occupy rows 1 and 2, under the first combo. The
        // top inset of 5 separates the begin field from the combo.
        ctrlBeginSegmentDivision1.setButtonSize(85);
        ctrlBeginSegmentDivision1.setFieldSize(75);
        ctrlBeginSegmentDivision1.setImeMode(false);
        ctrlBeginSegmentDivision1.setLangMessageID("C01012");
        ctrlBeginSegmentDivision1.setMaxLength(10);
        ctrlBeginSegmentDivision1.setTabControlNo(16);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlSegmentDivision.add(ctrlBeginSegmentDivision1, gridBagConstraints);

        ctrlEndSegmentDivision1.setButtonSize(85);
        ctrlEndSegmentDivision1.setFieldSize(75);
        ctrlEndSegmentDivision1.setImeMode(false);
        ctrlEndSegmentDivision1.setLangMessageID("C01143");
        ctrlEndSegmentDivision1.setMaxLength(10);
        ctrlEndSegmentDivision1.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlSegmentDivision.add(ctrlEndSegmentDivision1, gridBagConstraints);

        // The model is set before the listener is attached. DefaultComboBoxModel selects the first
        // element on construction, and because no listener exists yet, no event fires and the
        // controller is not called during the build.
        cmbSegmentDivision1.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        cmbSegmentDivision1.setMaximumSize(new Dimension(100, 20));
        cmbSegmentDivision1.setMinimumSize(new Dimension(100, 20));
        cmbSegmentDivision1.setPreferredSize(new Dimension(100, 20));
        cmbSegmentDivision1.setTabControlNo(15);
        // Example: selecting index 2 posts SELECTED, enables both segment 1 fields and calls
        // knrKbnRef("segment1"). Selecting index 0 afterwards disables both fields and makes no
        // knrKbnRef call.
        cmbSegmentDivision1.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The following is written for valid/invalid control of TButtonField
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    if (cmbSegmentDivision1.getSelectedIndex() == 0) {
                    	// Set TButtonField invalid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision1, false);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision1, false);
                    } else {
                    	// Set TButtonField valid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision1, true);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision1, true);
                    	// The fields are enabled before this call, so knrKbnRef runs with the
                    	// segment 1 fields already active. The string key tells the controller
                    	// which of the three segments changed.
                    	ctrl.knrKbnRef("segment1");
                    }
                }
            }
        });
        // The WEST anchor plus a right inset of 187 hold the 100-pixel combo at the left edge,
        // while the begin and end fields below stay centered in their cells.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 187);
        pnlSegmentDivision.add(cmbSegmentDivision1, gridBagConstraints);

        cmbSegmentDivision2.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        cmbSegmentDivision2.setMaximumSize(new Dimension(100, 20));
        cmbSegmentDivision2.setMinimumSize(new Dimension(100, 20));
        cmbSegmentDivision2.setPreferredSize(new Dimension(100, 20));
        cmbSegmentDivision2.setTabControlNo(18);
        // Same rule as segment 1, applied to the segment 2 begin and end fields and the key
        // "segment2".
        cmbSegmentDivision2.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The following is written for valid/invalid control of TButtonField
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    if (cmbSegmentDivision2.getSelectedIndex() == 0) {
                    	// Set TButtonField invalid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision2, false);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision2, false);
                    } else {
                    	// Set TButtonField valid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision2, true);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision2, true);
                    	// The key is "segment2", and the call happens only for a non-zero index,
                    	// after both fields are enabled.
                    	ctrl.knrKbnRef("segment2");
                    }
                }
            }
        });
        // Row 3 is the first row of the segment 2 group. The top inset of 5 separates it from the
        // segment 1 end field above.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 187);
        pnlSegmentDivision.add(cmbSegmentDivision2, gridBagConstraints);

        cmbSegmentDivision3.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        cmbSegmentDivision3.setMaximumSize(new Dimension(100, 20));
        cmbSegmentDivision3.setMinimumSize(new Dimension(100, 20));
        cmbSegmentDivision3.setPreferredSize(new Dimension(100, 20));
        cmbSegmentDivision3.setTabControlNo(21);
        // Same rule as the other two segment combos, applied to the segment 3 fields and the key
        // "segment3".
        cmbSegmentDivision3.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The following is written for valid/invalid control of TButtonField
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    if (cmbSegmentDivision3.getSelectedIndex() == 0) {
                    	// Set TButtonField invalid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision3, false);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision3, false);
                    } else {
                    	// Set TButtonField valid
                    	ctrl.setTButtonFieldEnable(ctrlBeginSegmentDivision3, true);
                    	ctrl.setTButtonFieldEnable(ctrlEndSegmentDivision3, true);
                    	// The key is "segment3", and the call happens only after both segment 3
                    	// fields are enabled.
                    	ctrl.knrKbnRef("segment3");
                    }
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 187);
        pnlSegmentDivision.add(cmbSegmentDivision3, gridBagConstraints);

        // The segment panel fills header column 3 across rows 0 to 6. The top inset of -5 raises
        // it 5 pixels above the top of its cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(-5, 0, 0, 0);
        pnlHeader.add(pnlSegmentDivision, gridBagConstraints);

        // The begin calendar starts empty because its value is set to null, so no period is
        // preset.
        dtBeginObjectYears.setLabelHAlignment(-1);
        dtBeginObjectYears.setLabelSize(85);
        dtBeginObjectYears.setLangMessageID("C00606");
        dtBeginObjectYears.setTabControlNo(1);
        dtBeginObjectYears.setValue(null);
        // If either date string fails to parse, ClientErrorHandler receives the ParseException and
        // the form build continues. A bound that was set before the failure stays in place.
        try{
            dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.toYMDate("2099/12"));
            dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.toYMDate("1900/01"));
        }catch(ParseException e){
            ClientErrorHandler.handledException(e);
        }
        // The begin calendar takes header row 0, column 0. The left inset of -5 shifts it slightly
        // left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, -5, 0, 0);
        pnlHeader.add(dtBeginObjectYears, gridBagConstraints);

        // The end calendar has a 15-pixel label and also starts empty. It sits in column 1 of the
        // same row, and the left inset of -25 pulls it toward the begin calendar.
        dtEndObjectYears.setLabelHAlignment(3);
        dtEndObjectYears.setLabelSize(15);
        dtEndObjectYears.setLangMessageID("C01333");
        dtEndObjectYears.setTabControlNo(2);
        dtEndObjectYears.setValue(null);
        // Same 1900/01 to 2099/12 bounds as the begin calendar. A parse failure is handled the
        // same way.
        try{
            dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.toYMDate("2099/12"));
            dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.toYMDate("1900/01"));
        }catch(ParseException e){
            ClientErrorHandler.handledException(e);
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -25, 0, 0);
        pnlHeader.add(dtEndObjectYears, gridBagConstraints);

        // The consolidated entry panel is fixed at 180 by 80 and stacks its include and exclude
        // radios in rows 0 and 1.
        pnlConsolidatedEntryDivision.setLayout(new GridBagLayout());

        pnlConsolidatedEntryDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createTitledBorder(BorderFactory.createEtchedBorder())));
        pnlConsolidatedEntryDivision.setLangMessageID("C10283");
        pnlConsolidatedEntryDivision.setMaximumSize(new Dimension(180, 80));
        pnlConsolidatedEntryDivision.setMinimumSize(new Dimension(180, 80));
        pnlConsolidatedEntryDivision.setPreferredSize(new Dimension(180, 80));
        rdoConsolidatedEntryDivisionInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionInclude);
        // Include is the starting choice of this group, the same default the subordinate
        // department group uses.
        rdoConsolidatedEntryDivisionInclude.setSelected(true);
        rdoConsolidatedEntryDivisionInclude.setLangMessageID("C00461");
        rdoConsolidatedEntryDivisionInclude.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedEntryDivisionInclude.setMaximumSize(new Dimension(120, 15));
        rdoConsolidatedEntryDivisionInclude.setMinimumSize(new Dimension(120, 15));
        rdoConsolidatedEntryDivisionInclude.setPreferredSize(new Dimension(120, 15));
        rdoConsolidatedEntryDivisionInclude.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        // Both radios share a left inset of 35 and a fixed 120 by 15 size, so they line up
        // vertically.
        gridBagConstraints.insets = new Insets(0, 35, 0, 0);
        pnlConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionInclude, gridBagConstraints);

        rdoConsolidatedEntryDivisionExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionExclude);
        rdoConsolidatedEntryDivisionExclude.setLangMessageID("C00460");
        rdoConsolidatedEntryDivisionExclude.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedEntryDivisionExclude.setTabControlNo(14);
        rdoConsolidatedEntryDivisionExclude.setMaximumSize(new Dimension(120, 15));
        rdoConsolidatedEntryDivisionExclude.setMinimumSize(new Dimension(120, 15));
        rdoConsolidatedEntryDivisionExclude.setPreferredSize(new Dimension(120, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 35, 5, 0);
        pnlConsolidatedEntryDivision.add(rdoConsolidatedEntryDivisionExclude, gridBagConstraints);

        // The panel goes in header column 1, row 5, beside the show level panel in column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlConsolidatedEntryDivision, gridBagConstraints);

        // The show level panel is fixed at 200 by 80. Its three radios share one group, and the
        // consolidated item level is the starting choice.
        pnlShowLevel.setLayout(new GridBagLayout());

        pnlShowLevel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "",
            TitledBorder.LEADING, TitledBorder.TOP));
        pnlShowLevel.setLangMessageID("C00906");
        pnlShowLevel.setMaximumSize(new Dimension(200, 80));
        pnlShowLevel.setMinimumSize(new Dimension(200, 80));
        pnlShowLevel.setPreferredSize(new Dimension(200, 80));
        rdoConsolidatedItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShowLevel.add(rdoConsolidatedItem);
        rdoConsolidatedItem.setSelected(true);
        rdoConsolidatedItem.setLangMessageID("C10066");
        rdoConsolidatedItem.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedItem.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The negative top inset here and the negative bottom inset on the last radio reduce the
        // height GridBagLayout asks for. This lets the three rows fit the fixed 80-pixel panel.
        gridBagConstraints.insets = new Insets(-30, 5, 0, 15);
        pnlShowLevel.add(rdoConsolidatedItem, gridBagConstraints);

        // The middle radio uses negative top and bottom insets of -5 to keep the three rows
        // packed.
        rdoConsolidatedSub1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShowLevel.add(rdoConsolidatedSub1);
        rdoConsolidatedSub1.setLangMessageID("C10051");
        rdoConsolidatedSub1.setMargin(new Insets(0, 0, 0, 0));
        rdoConsolidatedSub1.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(-5, 5, -5, 15);
        pnlShowLevel.add(rdoConsolidatedSub1, gridBagConstraints);

        rdoBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpShowLevel.add(rdoBreakDownItem);
        rdoBreakDownItem.setLangMessageID("C00025");
        rdoBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
        rdoBreakDownItem.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, -25, 15);
        pnlShowLevel.add(rdoBreakDownItem, gridBagConstraints);

        // The show level panel takes header column 0 from row 5, spans two rows, and is anchored
        // NORTHWEST.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlHeader.add(pnlShowLevel, gridBagConstraints);

        // The item-system field accepts a maximum length of 2 and starts with the two-character
        // value "00", which fills that limit. Its tab number 3 follows the two calendars.
        ctrlConsolidatedItemSystem.setButtonSize(90);
        ctrlConsolidatedItemSystem.setFieldSize(35);
        ctrlConsolidatedItemSystem.setImeMode(false);
        ctrlConsolidatedItemSystem.setLangMessageID("C10068");
        ctrlConsolidatedItemSystem.setMaxLength(2);
        ctrlConsolidatedItemSystem.setNoticeSize(230);
        ctrlConsolidatedItemSystem.setTabControlNo(3);
        ctrlConsolidatedItemSystem.setValue("00");
        // The field spans header columns 0 and 1 on row 1, between the calendars and the output
        // unit panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlHeader.add(ctrlConsolidatedItemSystem, gridBagConstraints);

        // The header is added to the main panel at row 1, with a left inset of 5 that the button
        // bar and footer repeat.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gridBagConstraints);

        // The button bar is fixed at 800 by 43. The buttons form row 0 and the separator forms row
        // 1 across three columns.
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 43));
        pnlButton.setMinimumSize(new Dimension(800, 43));
        pnlButton.setPreferredSize(new Dimension(800, 43));
        btnPreview.setLangMessageID("C10019");
        // F7 is registered as the Preview shortcut, and clicks are forwarded to
        // btnPreviewActionPerformed.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(25);
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The left inset of 400 on Preview and the right inset of 400 on Excel position the pair
        // of 120-pixel buttons within the 800-pixel bar.
        gridBagConstraints.insets = new Insets(10, 400, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        // F9 is registered as the Excel output shortcut, and clicks are forwarded to
        // btnExcelActionPerformed.
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(26);
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 400);
        pnlButton.add(btnExcel, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        pnlButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        // The footer has no children. With fill BOTH and weights of 1.0 it takes any spare space
        // in the main layout, and its fixed 279-pixel height completes the 600-pixel total.
        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 279));
        pnlFooter.setMinimumSize(new Dimension(800, 279));
        pnlFooter.setPreferredSize(new Dimension(800, 279));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlFooter, gridBagConstraints);
    }

    /**
     * Organization code combo
     */
    private void ctrlOrganizationCodeItemStateChanged() {
        // No argument is passed, so the newly selected organization code is not handed to the
        // controller by this call.
        ctrl.changeOrgCode();
    }

    /**
     * Hierarchical level combo
     */
    private void ctrlHierarchicalLevelItemStateChanged() {
    	// Like the organization code handler, this forwards the change with no argument and runs
    	// once per selection because of the SELECTED filter.
    	ctrl.changeHierarchicalLevelItem();
    }

    /**
     * Excel output button
     */
    private void btnExcelActionPerformed() {
        // The wait cursor is shown for the whole run. Focus then moves to the button so the field
        // being edited loses it before the check. ctrl.checkNew gates the output: if it returns
        // false, doExcel is skipped but the cursor is still reset.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Give the button focus before processing
        btnExcel.grabFocus();
        if (ctrl.checkNew()) {
            ctrl.doExcel();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * プレビューボタン
     */
    private void btnPreviewActionPerformed() {
        // Same sequence as the Excel handler, with doPreview as the gated step. A false result
        // from checkNew produces no preview and still restores the default cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // 処理前にボタンへフォーカスを移す
        btnPreview.grabFocus();
        if (ctrl.checkNew()) {
        	// プレビュー出力処理
            ctrl.doPreview();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
