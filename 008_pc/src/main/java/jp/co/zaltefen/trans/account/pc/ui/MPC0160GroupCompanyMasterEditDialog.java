/*
 * Builds a non-resizable dialog for editing one group company record: company code and three
 * names, two radio-button choices, three segment combo boxes, a customer code and a begin/end date
 * range. The constructor stores the controller, builds and packs every component, and only then
 * applies the title message and initDialog. Settle and Return record which button closed the
 * dialog in isSettle and leave the closing to the controller. The fields are package-private, and
 * the controller class is referenced without an import, so it lives in the same package and can
 * read and fill these components directly.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * グループ会社マスター編集
 */
public class MPC0160GroupCompanyMasterEditDialog extends TDialog {

	private static final long serialVersionUID = 2769063220036321039L;

	/** コントローラ */
	private MPC0160GroupCompanyMasterEditDialogCtrl ctrl;

	/** 決定ボタンで閉じた場合true */
	boolean isSettle = false;

	/**
	 *  コンストラクタ
	 *
	 * @param frame 親フレーム
	 * @param modal モーダル指定
	 * @param ctrl MPC0160GroupCompanyMasterEditDialogCtrl
	 * @param strTitleID タイトルID
	 */
	MPC0160GroupCompanyMasterEditDialog(Frame frame, boolean modal,
		MPC0160GroupCompanyMasterEditDialogCtrl ctrl, String strTitleID) {
		super(frame, modal);

		// The listeners created in initComponents read this field when they fire, not when they
		// are created. It is set before initComponents so that it is already in place for them.
		this.ctrl = ctrl;

		// Every panel is given identical minimum, preferred and maximum sizes, so the dialog is
		// built for one fixed layout and is not meant to be stretched.
		this.setResizable(false);
		// Components must exist before the title message and initDialog run, so both calls come
		// after the dialog has been built and packed.
		initComponents();
		setLangMessageID(strTitleID);
		initDialog();
    }

	/**
	 * ダイアログ
	 */
	@Override
	public Dialog getParentDialog() {
		// The dialog returns itself here, so any caller that asks for a parent dialog gets this
		// window.
		return this;
	}

    /**
     * Creates every component first and then configures each panel in its own block. Each panel is
     * placed on the content-pane grid: buttons in row 0, names in row 1, the two radio panels side
     * by side in row 2, segments in row 3, and customer code and dates in row 4. pack() then sizes
     * the window.
     */
    private void initComponents() {
        btngrpConsolidatedCompanyDivision = new ButtonGroup();
        btngrpUptakeDivision = new ButtonGroup();
        pnlButton = new TPanel();
        btnSettle = new TImageButton(IconType.SETTLE);
        btnReturn = new TButton();
        pnDetail1 = new TPanel();
        ctrlConsolidatedCompanyName = new TLabelField();
        ctrlConsolidatedCompanyAbbreviationName = new TLabelField();
        ctrlConsolidatedCompanyNameForSearch = new TLabelField();
        ctrlConsolidatedCompanyCode = new TButtonField();
        pnlConsolidatedCompanyDivision = new TPanel();
        rdoRealExistence = new TRadioButton();
        rdoSummary = new TRadioButton();
        pnlUptakeDivision = new TPanel();
        rdoGL = new TRadioButton();
        rdoCSV = new TRadioButton();
        pnlDetail2 = new TPanel();
        ctrlSegmentDivision1 = new TLabelComboBox();
        ctrlSegmentDivision2 = new TLabelComboBox();
        ctrlSegmentDivision3 = new TLabelComboBox();
        pnlDetail3 = new TPanel();
        ctrlConsolidatedCustomerCode = new TButtonField();
        dtBeginDate = new TLabelPopupCalendar();
        dtEndDate = new TLabelPopupCalendar();

        //======== this ========
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        //======== pnlButton ========
        {
            pnlButton.setLayout(new GridBagLayout());
            // Setting maximum, minimum and preferred to the same 700x40 pins the panel's size, so
            // GridBagLayout can neither shrink it nor grow it.
            pnlButton.setMaximumSize(new Dimension(700, 40));
            pnlButton.setMinimumSize(new Dimension(700, 40));
            pnlButton.setPreferredSize(new Dimension(700, 40));

            //---- btnSettle ----
            btnSettle.setLangMessageID("C01019");
            // Tab control numbers run from 1 (company code) through 14 (end date), then 15 and 16
            // for Settle and Return. This button row is at the top of the dialog but comes last in
            // the tab numbering.
            btnSettle.setShortcutKey(KeyEvent.VK_F9);
            btnSettle.setMaximumSize(new Dimension(110, 25));
            btnSettle.setMinimumSize(new Dimension(110, 25));
            btnSettle.setPreferredSize(new Dimension(110, 25));
            btnSettle.setTabControlNo(15);
            btnSettle.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The handler runs synchronously on the event thread, so the wait cursor stays
                    // up until btnSettleActionPerformed returns. Focus moves to the button first,
                    // so whichever input field had focus loses it before the controller is called.
                    MPC0160GroupCompanyMasterEditDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    btnSettle.grabFocus();
                    btnSettleActionPerformed();
                    MPC0160GroupCompanyMasterEditDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            });
            // The 480-pixel left inset pushes the two 110-wide buttons to the right end of the
            // 700-wide row. Return then follows with its own 10-pixel gap.
            pnlButton.add(btnSettle, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(10, 480, 5, 0), 0, 0));

            //---- btnReturn ----
            btnReturn.setLangMessageID("C01747");
            btnReturn.setShortcutKey(KeyEvent.VK_F12);
            btnReturn.setMaximumSize(new Dimension(110, 25));
            btnReturn.setMinimumSize(new Dimension(110, 25));
            btnReturn.setPreferredSize(new Dimension(110, 25));
            btnReturn.setTabControlNo(16);
            btnReturn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Same cursor and focus sequence as Settle, ending in the Return handler
                    // instead.
                    MPC0160GroupCompanyMasterEditDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    btnReturn.grabFocus();
                    btnReturnActionPerformed();
                    MPC0160GroupCompanyMasterEditDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            });
            btnReturn.setForClose(true);
            pnlButton.add(btnReturn, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(10, 10, 5, 10), 0, 0));
        }
        // A grid width of 2 lets the button row span both columns that the two radio panels use in
        // row 2.
        contentPane.add(pnlButton, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 2, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(20, 30, 0, 30), 0, 0));

        //======== pnDetail1 ========
        {
            pnDetail1.setLayout(new GridBagLayout());
            pnDetail1.setMaximumSize(new Dimension(700, 110));
            pnDetail1.setMinimumSize(new Dimension(700, 110));
            pnDetail1.setPreferredSize(new Dimension(700, 110));

            //---- ctrlConsolidatedCompanyName ----
            ctrlConsolidatedCompanyName.setFieldSize(410);
            ctrlConsolidatedCompanyName.setLabelSize(110);
            ctrlConsolidatedCompanyName.setLangMessageID("C10063");
            // The 40-character limit matches the search name below, and the abbreviation allows
            // 20. The field widths follow the same pattern: 410, 230 and 410.
            ctrlConsolidatedCompanyName.setMaxLength(40);
            ctrlConsolidatedCompanyName.setTabControlNo(2);
            pnDetail1.add(ctrlConsolidatedCompanyName, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 118), 0, 0));

            //---- ctrlConsolidatedCompanyAbbreviationName ----
            ctrlConsolidatedCompanyAbbreviationName.setFieldSize(230);
            ctrlConsolidatedCompanyAbbreviationName.setLabelSize(110);
            ctrlConsolidatedCompanyAbbreviationName.setLangMessageID("C10062");
            ctrlConsolidatedCompanyAbbreviationName.setMaxLength(20);
            ctrlConsolidatedCompanyAbbreviationName.setTabControlNo(3);
            pnDetail1.add(ctrlConsolidatedCompanyAbbreviationName, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 118), 0, 0));

            //---- ctrlConsolidatedCompanyNameForSearch ----
            ctrlConsolidatedCompanyNameForSearch.setFieldSize(410);
            ctrlConsolidatedCompanyNameForSearch.setLabelSize(110);
            ctrlConsolidatedCompanyNameForSearch.setLangMessageID("C10061");
            ctrlConsolidatedCompanyNameForSearch.setMaxLength(40);
            ctrlConsolidatedCompanyNameForSearch.setTabControlNo(4);
            pnDetail1.add(ctrlConsolidatedCompanyNameForSearch, new GridBagConstraints(0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 118), 0, 0));

            //---- ctrlConsolidatedCompanyCode ----
            ctrlConsolidatedCompanyCode.setButtonSize(110);
            ctrlConsolidatedCompanyCode.setFieldSize(120);
            ctrlConsolidatedCompanyCode.setImeMode(false);
            ctrlConsolidatedCompanyCode.setEnabled(true);
            // The code field refuses typing while its button stays enabled. A notice size of 0
            // leaves no notice area beside it, unlike the customer code, which shows a 410-wide
            // notice.
            ctrlConsolidatedCompanyCode.setEditable(false);
            ctrlConsolidatedCompanyCode.setButtonEnabled(true);
            ctrlConsolidatedCompanyCode.setLangMessageID("C10058");
            ctrlConsolidatedCompanyCode.setMaxLength(10);
            ctrlConsolidatedCompanyCode.setNoticeSize(0);
            ctrlConsolidatedCompanyCode.setTabControlNo(1);
            pnDetail1.add(ctrlConsolidatedCompanyCode, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 118), 0, 0));
        }
        // Row 1 of the content pane, spanning both columns like the button row.
        contentPane.add(pnDetail1, new GridBagConstraints(0, 1, 2, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 12, 0, 10), 0, 0));

        //======== pnlConsolidatedCompanyDivision ========
        {
            pnlConsolidatedCompanyDivision.setLayout(new GridBagLayout());
            pnlConsolidatedCompanyDivision.setLangMessageID("C10064");
            pnlConsolidatedCompanyDivision.setMaximumSize(new Dimension(150, 50));
            pnlConsolidatedCompanyDivision.setMinimumSize(new Dimension(150, 50));
            pnlConsolidatedCompanyDivision.setPreferredSize(new Dimension(150, 50));

            //---- rdoRealExistence ----
            rdoRealExistence.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // Both radio buttons share one ButtonGroup, so choosing one clears the other.
            // rdoRealExistence starts selected, so the group always has a selection.
            btngrpConsolidatedCompanyDivision.add(rdoRealExistence);
            rdoRealExistence.setSelected(true);
            rdoRealExistence.setLangMessageID("C10113");
            rdoRealExistence.setMargin(new Insets(0, 0, 0, 0));
            rdoRealExistence.setTabControlNo(5);
            // Both radio buttons call the same argument-free controller method. Any use of the new
            // choice therefore has to come from the controller reading the dialog's current
            // selection.
            rdoRealExistence.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ctrl.setConsolidatedCustomer();
                }
            });
            pnlConsolidatedCompanyDivision.add(rdoRealExistence, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 10), 0, 0));

            //---- rdoSummary ----
            rdoSummary.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            btngrpConsolidatedCompanyDivision.add(rdoSummary);
            rdoSummary.setLangMessageID("C00255");
            rdoSummary.setMargin(new Insets(0, 0, 0, 0));
            rdoSummary.setTabControlNo(6);
            rdoSummary.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ctrl.setConsolidatedCustomer();
                }
            });
            pnlConsolidatedCompanyDivision.add(rdoSummary, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 5, 5, 0), 0, 0));
        }
        // Column 0 with a 170-pixel left inset. The uptake panel sits in column 1, anchored east
        // with a 168-pixel right inset, so the two radio panels sit almost symmetrically in row 2.
        contentPane.add(pnlConsolidatedCompanyDivision, new GridBagConstraints(0, 2, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 170, 0, 0), 0, 0));

        //======== pnlUptakeDivision ========
        {
            pnlUptakeDivision.setLayout(new GridBagLayout());
            pnlUptakeDivision.setBorder(BorderFactory.createTitledBorder(""));
            pnlUptakeDivision.setLangMessageID("C10100");
            pnlUptakeDivision.setMaximumSize(new Dimension(150, 50));
            pnlUptakeDivision.setMinimumSize(new Dimension(150, 50));
            pnlUptakeDivision.setPreferredSize(new Dimension(150, 50));

            //---- rdoGL ----
            rdoGL.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // GL starts selected in its own ButtonGroup, separate from the company-division group.
            // No listener is attached to these two buttons, so changing the uptake choice notifies
            // nobody until the value is read.
            btngrpUptakeDivision.add(rdoGL);
            rdoGL.setSelected(true);
            rdoGL.setLangMessageID("C10310");
            rdoGL.setMargin(new Insets(0, 0, 0, 0));
            rdoGL.setTabControlNo(7);
            pnlUptakeDivision.add(rdoGL, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 10), 0, 0));

            //---- rdoCSV ----
            rdoCSV.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            btngrpUptakeDivision.add(rdoCSV);
            rdoCSV.setLangMessageID("C10311");
            rdoCSV.setMargin(new Insets(0, 0, 0, 0));
            rdoCSV.setTabControlNo(8);
            pnlUptakeDivision.add(rdoCSV, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 5, 5, 0), 0, 0));
        }
        contentPane.add(pnlUptakeDivision, new GridBagConstraints(1, 2, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 168), 0, 0));

        //======== pnlDetail2 ========
        {
            pnlDetail2.setLayout(new GridBagLayout());
            pnlDetail2.setMaximumSize(new Dimension(700, 30));
            pnlDetail2.setMinimumSize(new Dimension(700, 30));
            pnlDetail2.setPreferredSize(new Dimension(700, 30));

            //---- ctrlSegmentDivision1 ----
            ctrlSegmentDivision1.setComboSize(115);
            ctrlSegmentDivision1.setLabelSize(132);
            ctrlSegmentDivision1.setLangMessageID("C10306");
            ctrlSegmentDivision1.setTabControlNo(9);
            // A default GridBagConstraints has RELATIVE positions, so the three combo boxes line
            // up left to right in one row. The first label is 132 wide against 100 for the others,
            // offsetting the row.
            pnlDetail2.add(ctrlSegmentDivision1, new GridBagConstraints());

            //---- ctrlSegmentDivision2 ----
            ctrlSegmentDivision2.setComboSize(115);
            ctrlSegmentDivision2.setLabelSize(100);
            ctrlSegmentDivision2.setLangMessageID("C10307");
            ctrlSegmentDivision2.setTabControlNo(10);
            pnlDetail2.add(ctrlSegmentDivision2, new GridBagConstraints());

            //---- ctrlSegmentDivision3 ----
            ctrlSegmentDivision3.setComboSize(115);
            ctrlSegmentDivision3.setLabelSize(100);
            ctrlSegmentDivision3.setLangMessageID("C10308");
            ctrlSegmentDivision3.setTabControlNo(11);
            pnlDetail2.add(ctrlSegmentDivision3, new GridBagConstraints());
        }
        // Row 3, spanning both columns with no insets.
        contentPane.add(pnlDetail2, new GridBagConstraints(0, 3, 2, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));

        //======== pnlDetail3 ========
        {
            pnlDetail3.setLayout(new GridBagLayout());
            pnlDetail3.setMaximumSize(new Dimension(680, 60));
            pnlDetail3.setMinimumSize(new Dimension(680, 60));
            pnlDetail3.setPreferredSize(new Dimension(680, 60));

            //---- ctrlConsolidatedCustomerCode ----
            ctrlConsolidatedCustomerCode.setButtonSize(110);
            ctrlConsolidatedCustomerCode.setFieldSize(120);
            ctrlConsolidatedCustomerCode.setImeMode(false);
            ctrlConsolidatedCustomerCode.setLangMessageID("C10076");
            ctrlConsolidatedCustomerCode.setMaxLength(10);
            ctrlConsolidatedCustomerCode.setNoticeMaxLength(40);
            ctrlConsolidatedCustomerCode.setNoticeSize(410);
            ctrlConsolidatedCustomerCode.setTabControlNo(12);
            // The customer code spans two columns, so the begin and end dates placed at columns 0
            // and 1 of the next row sit beneath it. Its 40-character, 410-wide notice matches the
            // company name field.
            pnlDetail3.add(ctrlConsolidatedCustomerCode, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 2, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 2, 5, 5), 0, 0));

            //---- dtBeginDate ----
            dtBeginDate.setLabelHAlignment(3);
            dtBeginDate.setLabelSize(100);
            dtBeginDate.setLangMessageID("C00055");
            dtBeginDate.setTabControlNo(13);
            // Both calendars are limited to 1900-01-01 through 2099-12-31. The begin date starts
            // at the minimum and the end date at the maximum, so an untouched form covers the
            // whole allowed range.
            dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
            dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
            dtBeginDate.setValue(dtBeginDate.getCalendar().getMinimumDate());
            pnlDetail3.add(dtBeginDate, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 12, 0, 0), 0, 0));

            //---- dtEndDate ----
            dtEndDate.setLabelHAlignment(3);
            dtEndDate.setLabelSize(100);
            dtEndDate.setLangMessageID("C00261");
            dtEndDate.setTabControlNo(14);
            dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
            dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
            // The end date takes the calendar's maximum just set above. That maximum must
            // therefore be set before this call, or the default would be whatever the calendar
            // held before.
            dtEndDate.setValue(dtEndDate.getCalendar().getMaximumDate());
            pnlDetail3.add(dtEndDate, new GridBagConstraints(1, 1, 1, 1, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 240), 0, 0));
        }
        // Row 4, the last row. Its 25-pixel bottom inset is the dialog's bottom margin.
        contentPane.add(pnlDetail3, new GridBagConstraints(0, 4, 2, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 30, 25, 30), 0, 0));
        // pack() sizes the window from the preferred sizes set above. Because setResizable(false)
        // ran before initComponents, the packed size is the one the user keeps.
        pack();
    }

	/**
	 * 閉じるをクリックするとこの画面を閉じる
	 */
	private void btnReturnActionPerformed() {
		// The flag is written before disposeDialog, so the controller sees false when it checks
		// the outcome after the dialog closes. This also overrides a true value left from an
		// earlier settle.
		this.isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 決定ボタンを押下したとき
	 */
	private void btnSettleActionPerformed() {
		// Setting true before handing off to the controller is what tells it the user confirmed.
		// If the order were reversed, a check made during or right after disposal would read the
		// old value.
		this.isSettle = true;
		ctrl.disposeDialog();
	}

    /**
     * These components are assigned only in initComponents. Their package-private visibility lets
     * the same-package controller fill and read them.
     */
    TButton btnReturn;
    TImageButton btnSettle;
    ButtonGroup btngrpConsolidatedCompanyDivision;
    ButtonGroup btngrpUptakeDivision;
    TLabelField ctrlConsolidatedCompanyAbbreviationName;
    TButtonField ctrlConsolidatedCompanyCode;
    TLabelField ctrlConsolidatedCompanyName;
    TLabelField ctrlConsolidatedCompanyNameForSearch;
    TButtonField ctrlConsolidatedCustomerCode;
    TLabelComboBox ctrlSegmentDivision1;
    TLabelComboBox ctrlSegmentDivision2;
    TLabelComboBox ctrlSegmentDivision3;
    TLabelPopupCalendar dtBeginDate;
    TLabelPopupCalendar dtEndDate;
    TPanel pnDetail1;
    TPanel pnlButton;
    TPanel pnlConsolidatedCompanyDivision;
    TPanel pnlDetail2;
    TPanel pnlDetail3;
    TPanel pnlUptakeDivision;
    TRadioButton rdoCSV;
    TRadioButton rdoGL;
    TRadioButton rdoRealExistence;
    TRadioButton rdoSummary;
}
