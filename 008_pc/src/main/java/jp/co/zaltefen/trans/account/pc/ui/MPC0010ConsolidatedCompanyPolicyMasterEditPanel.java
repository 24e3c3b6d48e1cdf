/*
 * Builds the edit screen for the consolidated-company policy master: a header with a settle button
 * and a return button, and below it a grid with the parent-company code and a read-only name box,
 * five checkbox-and-name pairs, currency code, beginning month, a three-way period radio group and
 * a begin/end date pair. Nothing is loaded or saved here; the buttons and checkboxes hand every
 * action to the controller passed to the constructor, which the listeners read from the ctrl field
 * each time they fire. The constructor runs initComponents before initPanel. All controls are
 * package-private fields, so other classes in this package, such as the controller, can reach
 * them.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Cursor;
import java.awt.Dimension;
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
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 連結会社方針マスタ 画面
 */
public class MPC0010ConsolidatedCompanyPolicyMasterEditPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** Panelコントローラ */
    private MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl ctrl;

    TImageButton btnSettle;

    TButton btnReturn;

    TMainHeaderPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlSettlementDivision;

    /**
     * Grouping the three period radio buttons lets at most one be selected at a time, and since
     * rdoOneYear is preselected, the user can move the choice but cannot clear it.
     */
    ButtonGroup btngrpSettlementDivision;

    TButtonField ctrlParentCompanyCode;

    /**
     * Shown beside the parent-company code, this box is made non-editable below, so it only
     * displays text that other code puts into it.
     */
    TTextField ctlrCompanyName;

    TCheckBox chkConsolidatedSubItemManagement;

    TTextField txtConsolidatedSubItemManagement;

    TCheckBox chkConsolidatedBreakDownItemManagement;

    TTextField txtConsolidatedBreakDownItemManagement;

    TCheckBox chkSegmentDivision1;

    TTextField txtSegmentDivision1;

    TCheckBox chkSegmentDivision2;

    TTextField txtSegmentDivision2;

    TCheckBox chkSegmentDivision3;

    TTextField txtSegmentDivision3;

    TLabelField ctrlCurrencyCode;

    TLabelNumericField numBeginningOfPeriodMonth;

    TRadioButton rdoOneYear;

    TRadioButton rdoHalfYear;

    TRadioButton rdoQuarter;

    TLabelPopupCalendar dtBeginDate;

    TLabelPopupCalendar dtEndDate;

    /**
     * 画面
     * 
     * @param ctrl Panelコントローラ
     */
    MPC0010ConsolidatedCompanyPolicyMasterEditPanel(MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl ctrl) {
        // The controller is stored before any listener is attached, so ctrl is already set
        // whenever a listener in initComponents fires.
        this.ctrl = ctrl;
        // initPanel runs only after every field has been created and placed.
        initComponents();
        initPanel();
    }

    /**
     * UIの配置
     */
    private void initComponents() {
        this.btnSettle = new TImageButton(IconType.SETTLE);
        this.btnReturn = new TButton();
        this.pnlButton = new TMainHeaderPanel();
        this.pnlDetail = new TPanel();
        this.pnlSettlementDivision = new TPanel();
        this.btngrpSettlementDivision = new ButtonGroup();
        this.ctrlParentCompanyCode = new TButtonField();
        this.ctlrCompanyName = new TTextField();
        this.chkConsolidatedSubItemManagement = new TCheckBox();
        this.txtConsolidatedSubItemManagement = new TTextField();
        this.chkConsolidatedBreakDownItemManagement = new TCheckBox();
        this.txtConsolidatedBreakDownItemManagement = new TTextField();
        this.chkSegmentDivision1 = new TCheckBox();
        this.txtSegmentDivision1 = new TTextField();
        this.chkSegmentDivision2 = new TCheckBox();
        this.txtSegmentDivision2 = new TTextField();
        this.chkSegmentDivision3 = new TCheckBox();
        this.txtSegmentDivision3 = new TTextField();
        this.ctrlCurrencyCode = new TLabelField();
        this.numBeginningOfPeriodMonth = new TLabelNumericField();
        this.rdoOneYear = new TRadioButton();
        this.rdoHalfYear = new TRadioButton();
        this.rdoQuarter = new TRadioButton();
        this.dtBeginDate = new TLabelPopupCalendar();
        this.dtEndDate = new TLabelPopupCalendar();

        // The panel is one GridBagLayout column with the button header on row 0 and the detail
        // grid on row 1.
        this.setLayout(new GridBagLayout());
        this.setPreferredSize(new Dimension(800, 600));

        // ボタン (確定: 登録・更新、戻る: 取消)
        this.pnlButton.setLayout(new GridBagLayout());
        this.btnSettle.setLangMessageID("C01019");
        this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
        this.btnSettle.setTabControlNo(19);
        // The wait cursor stays up for the length of the controller call, and the default cursor
        // comes back only if disposePanel returns normally.
        this.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle.grabFocus();
                ctrl.disposePanel();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        this.pnlButton.add(this.btnSettle, gbc(0, 0, new Insets(10, 0, 5, 10)));
        this.btnReturn.setLangMessageID("C01747");
        this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
        this.btnReturn.setTabControlNo(20);
        // Unlike settle, return leaves the cursor alone and goes straight to the controller's
        // cancel after taking focus.
        this.btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnReturn.grabFocus();
                ctrl.cancel();
            }
        });
        this.pnlButton.add(this.btnReturn, gbc(1, 0, new Insets(10, 0, 5, 0)));
        this.add(this.pnlButton, gbc(0, 0, new Insets(0, 5, 0, 0)));

        this.pnlDetail.setLayout(new GridBagLayout());
        // One Insets object serves every detail cell: 5 pixels below and 10 to the right. Sharing
        // it is harmless, because GridBagLayout keeps its own clone of each constraint, insets
        // included.
        Insets row = new Insets(0, 0, 5, 10);

        // 親会社
        this.ctrlParentCompanyCode.setLangMessageID("C10233");
        // The code field gets a 150-pixel button and a 100-pixel field, takes at most 10
        // characters with IME off, and has notice size 0.
        this.ctrlParentCompanyCode.setButtonSize(150);
        this.ctrlParentCompanyCode.setFieldSize(100);
        this.ctrlParentCompanyCode.setMaxLength(10);
        this.ctrlParentCompanyCode.setImeMode(false);
        this.ctrlParentCompanyCode.setNoticeSize(0);
        this.ctrlParentCompanyCode.setTabControlNo(1);
        this.pnlDetail.add(this.ctrlParentCompanyCode, gbc(0, 0, row));
        this.ctlrCompanyName.setEditable(false);
        this.ctlrCompanyName.setPreferredSize(new Dimension(300, 20));
        this.pnlDetail.add(this.ctlrCompanyName, gbc(1, 0, row));

        // 管理区分 (チェックで名称を入力できる)
        ActionListener editable = new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.isEditable();
            }
        };
        // The three arrays are parallel by index, with checks[i], texts[i] and ids[i] making up
        // one row. Reordering one array alone mismatches labels and fields, and since the loop is
        // bounded by checks.length, a shorter texts or ids array throws
        // ArrayIndexOutOfBoundsException.
        TCheckBox[] checks = new TCheckBox[] { chkConsolidatedSubItemManagement, chkConsolidatedBreakDownItemManagement,
            chkSegmentDivision1, chkSegmentDivision2, chkSegmentDivision3 };
        TTextField[] texts = new TTextField[] { txtConsolidatedSubItemManagement, txtConsolidatedBreakDownItemManagement,
            txtSegmentDivision1, txtSegmentDivision2, txtSegmentDivision3 };
        String[] ids = new String[] { "C10293", "C10288", "C10306", "C10307", "C10308" };
        for (int i = 0; i < checks.length; i++) {
            checks[i].setLangMessageID(ids[i]);
            // Tab numbers alternate checkbox and text within a row. For i = 2 the checkbox gets 6
            // and the text 7, so the five rows fill 2 to 11, between the parent code's 1 and the
            // currency field's 12.
            checks[i].setTabControlNo(2 + i * 2);
            checks[i].addActionListener(editable);
            texts[i].setMaxLength(20);
            // Each name field starts read-only while every checkbox starts unchecked; this panel
            // never switches a field back to editable.
            texts[i].setEditable(false);
            texts[i].setTabControlNo(3 + i * 2);
            texts[i].setPreferredSize(new Dimension(200, 20));
            // Row 1 + i puts the pairs on rows 1 to 5, checkbox in column 0 and name in column 1,
            // under the parent code on row 0.
            this.pnlDetail.add(checks[i], gbc(0, 1 + i, row));
            this.pnlDetail.add(texts[i], gbc(1, 1 + i, row));
        }

        // 通貨・期首月
        this.ctrlCurrencyCode.setLangMessageID("C00665");
        // The 150-pixel label width matches the month and date labels and the parent code's button
        // size, so the input boxes in column 0 start at the same x.
        this.ctrlCurrencyCode.setLabelSize(150);
        this.ctrlCurrencyCode.setFieldSize(60);
        this.ctrlCurrencyCode.setMaxLength(3);
        this.ctrlCurrencyCode.setImeMode(false);
        this.ctrlCurrencyCode.setTabControlNo(12);
        this.pnlDetail.add(this.ctrlCurrencyCode, gbc(0, 6, row));
        this.numBeginningOfPeriodMonth.setLangMessageID("C00105");
        this.numBeginningOfPeriodMonth.setLabelSize(150);
        this.numBeginningOfPeriodMonth.setFieldSize(40);
        this.numBeginningOfPeriodMonth.setMaxLength(2);
        // The month field takes at most two characters and only positive input.
        this.numBeginningOfPeriodMonth.setPositiveOnly();
        this.numBeginningOfPeriodMonth.setTabControlNo(13);
        this.pnlDetail.add(this.numBeginningOfPeriodMonth, gbc(0, 7, row));

        // 決算入力区分 (0:年 1:半期 2:四半期)
        this.pnlSettlementDivision.setLayout(new GridBagLayout());
        this.pnlSettlementDivision.setBorder(BorderFactory.createEtchedBorder());
        // The radio buttons take tab numbers 14, 15 and 16 and sit in cells 0, 1 and 2 of the
        // bordered panel's single row.
        TRadioButton[] radios = new TRadioButton[] { rdoOneYear, rdoHalfYear, rdoQuarter };
        for (int i = 0; i < radios.length; i++) {
            this.btngrpSettlementDivision.add(radios[i]);
            radios[i].setTabControlNo(14 + i);
            this.pnlSettlementDivision.add(radios[i], gbc(i, 0, new Insets(0, 5, 0, 5)));
        }
        this.rdoOneYear.setSelected(true);
        this.pnlDetail.add(this.pnlSettlementDivision, gbc(0, 8, row));

        // 有効期間
        this.dtBeginDate.setLangMessageID("C00055");
        this.dtBeginDate.setLabelSize(150);
        // The begin date defaults to the date DateUtil.getDate builds from 1900, 1, 1 and the end
        // date, below, to the one built from 2099, 12, 31, so an untouched entry covers that whole
        // span; the two sit side by side on row 9.
        this.dtBeginDate.setValue(DateUtil.getDate(1900, 1, 1));
        this.dtBeginDate.setTabControlNo(17);
        this.pnlDetail.add(this.dtBeginDate, gbc(0, 9, row));
        this.dtEndDate.setLangMessageID("C00261");
        this.dtEndDate.setLabelSize(150);
        this.dtEndDate.setValue(DateUtil.getDate(2099, 12, 31));
        this.dtEndDate.setTabControlNo(18);
        this.pnlDetail.add(this.dtEndDate, gbc(1, 9, row));

        // The detail grid sits on row 1, 20 pixels below the header and 45 pixels in from the
        // left.
        this.add(this.pnlDetail, gbc(0, 1, new Insets(20, 45, 0, 0)));
    }

    /**
     * @param x 列
     * @param y 行
     * @param insets 余白
     * @return 左寄せの配置
     */
    private static GridBagConstraints gbc(int x, int y, Insets insets) {
        // Each cell spans one column and one row with zero weights and no fill, so every component
        // keeps its preferred size and is pinned to the left of its cell. Because no weight is set
        // anywhere, GridBagLayout leaves the extra space around the grid as a whole.
        return new GridBagConstraints(x, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
    }
}
