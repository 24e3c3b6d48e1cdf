/*
 * Swing panel that stacks three input widgets in one GridBagLayout column (company field,
 * department field, account item unit) and hands their after-input events, validation and reset to
 * a TSlipDeptItemUnitCtrl bound to this panel. The constructor must build the widgets first, then
 * create the controller with this panel, then call its init. The listeners registered during the
 * build read the ctrl field, which is assigned only after initComponents returns. A term basis
 * date set from outside is kept here and pushed down to all three widgets as a year-month-day
 * string.
 */
package jp.co.zaltefen.trans.account.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import jp.co.zaltefen.trans.account.common.bizui.ctrl.TSlipDeptItemUnitCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TAppropriateCompanyField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 明細・部門・科目コントロール
 */
public class TSlipDeptItemUnit extends TPanel {

	/** UID */
    private static final long serialVersionUID = -8416686729501355003L;

    /** 会社 */
    protected TAppropriateCompanyField ctrlAppropriateCompany;

    /** 部門 */
    protected TDepartmentField ctrlDepartmentField;

    /** 勘定科目ユニット */
    protected TAccountItemUnit ctrlAccountItemUnit;

    /**
     * Stored by setTermBasisDate, which also forwards it to each child widget; this class reads it
     * back only through its getter.
     */
    private Date termBasisDate;

    /**
     * Only stored and returned here; unlike the term basis date it is not forwarded to any child
     * widget.
     */
    private String companyCurrencyCode;

    /** 制御 */
    protected TSlipDeptItemUnitCtrl ctrl;

    /**
     * Constructor
     */
    public TSlipDeptItemUnit() {
        // Widgets must exist before the controller is built, since the controller receives this
        // panel and its init runs immediately afterwards.
        initComponents();
        ctrl = new TSlipDeptItemUnitCtrl(this);

        ctrl.init();
    }

    /**
     * 初期処理
     */
    protected void initComponents() {
        setLayout(new GridBagLayout());

        TGuiUtil.setComponentSize(this, new Dimension(300, 100));

        // 適用会社コントロールセット
        ctrlAppropriateCompany = new TAppropriateCompanyField();
        // The listener's after() uses ctrl, so it depends on the controller having been assigned
        // by the constructor before the company field fires.
        ctrlAppropriateCompany.addCallControl(new CallBackListener() {

            public void after() {
                // 会社コード後処理
                if (!ctrl.doCompanyAfter()) {
                    // When doCompanyAfter reports failure, the flag is set false, the shown name
                    // is blanked, the remembered old text is cleared and focus returns to the
                    // company text, so the user must re-enter the code.
                    ctrlAppropriateCompany.setBln(Boolean.FALSE);
                    ctrlAppropriateCompany.setNoticeValue("");
                    ctrlAppropriateCompany.clearOldText();
                    ctrlAppropriateCompany.requestTextFocus();
                } else {
                    ctrlAppropriateCompany.setBln(Boolean.TRUE);
                }
            }
        });
        // Rows start at gridy 1, so row 0 stays empty. Company, department and account sit in rows
        // 1, 2 and 3, all left-aligned in column 0.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 7-pixel left inset on the company and department rows. The account unit in row 3 uses
        // no inset.
        gridBagConstraints.insets = new java.awt.Insets(0, 7, 0, 0);
        add(ctrlAppropriateCompany, gridBagConstraints);

        // 部門コントロールセット
        ctrlDepartmentField = new TDepartmentField();
        ctrlDepartmentField.setLangMessageID("C00863");
        // A name width of 130 here matches the 130 given to the item, sub-item and breakdown name
        // fields below, so the name columns line up.
        ctrlDepartmentField.setNoticeSize(130);
        ctrlDepartmentField.addCallControl(new CallBackListener() {

            public void after() {
                // 部門コード後処理
                if (ctrlDepartmentField.isValueChanged()) {
                    ctrl.doDepartment();
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 7, 0, 0);
        add(ctrlDepartmentField, gridBagConstraints);

        // 勘定科目コントロールセット
        ctrlAccountItemUnit = new TAccountItemUnit();
        // The unit is switched to its small size before its three name fields are narrowed to 130.
        ctrlAccountItemUnit.setSizeSmall();
        ctrlAccountItemUnit.getTItemField().setNoticeSize(130);
        ctrlAccountItemUnit.getTSubItemField().setNoticeSize(130);
        ctrlAccountItemUnit.getTBreakDownItemField().setNoticeSize(130);

        gridBagConstraints = new GridBagConstraints();

        ctrlAccountItemUnit.repaint();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        add(ctrlAccountItemUnit, gridBagConstraints);
    }

    /**
     * TABキーで次の項目に制御を移す順番を設定します。
     * 
     * @param tabControlNo TABコントロール番号
     */
    public void setTabControlNo(int tabControlNo) {
        // The same number goes to all three widgets, so they share one tab control group.
        ctrlAppropriateCompany.setTabControlNo(tabControlNo);
        ctrlDepartmentField.setTabControlNo(tabControlNo);
        ctrlAccountItemUnit.setTabControlNo(tabControlNo);
    }

    /**
     * getCtrlAccountItemUnit
     * 
     * @return ctrlAccountItemUnit
     */
    public TAccountItemUnit getCtrlAccountItemUnit() {
        return ctrlAccountItemUnit;
    }

    /**
     * getCtrlAppropriateCompany
     * 
     * @return ctrlAppropriateCompany
     */
    public TAppropriateCompanyField getCtrlAppropriateCompany() {
        return ctrlAppropriateCompany;
    }

    /**
     * getCtrlDepartmentField
     * 
     * @return ctrlDepartmentField
     */
    public TDepartmentField getCtrlDepartmentField() {
        return ctrlDepartmentField;
    }

    /**
     * 会社コード取得
     * 
     * @return String
     */
    public String getCmpCode() {
        // Each pair of getters below reads getValue for the code and getNoticeValue for the name
        // shown beside it, straight from the widgets, so the result reflects whatever is currently
        // entered.
        return ctrlAppropriateCompany.getValue();
    }

    /**
     * 会社名称取得
     * 
     * @return String
     */
    public String getCmpNames() {
        return ctrlAppropriateCompany.getNoticeValue();
    }

    /**
     * 部門コード取得
     * 
     * @return String
     */
    public String getDepCode() {
        return ctrlDepartmentField.getValue();
    }

    /**
     * 部門名称取得
     * 
     * @return String
     */
    public String getDepNames() {
        return ctrlDepartmentField.getNoticeValue();
    }

    /**
     * 科目コード取得
     * 
     * @return String
     */
    public String getKmkCode() {
        return ctrlAccountItemUnit.getTItemField().getValue();
    }

    /**
     * 科目名称取得
     * 
     * @return String
     */
    public String getKmkNames() {
        return ctrlAccountItemUnit.getTItemField().getNoticeValue();
    }

    /**
     * 補助科目コード取得
     * 
     * @return String
     */
    public String getHkmCode() {
        return ctrlAccountItemUnit.getTSubItemField().getValue();
    }

    /**
     * 補助科目名称取得
     * 
     * @return String
     */
    public String getHkmNames() {
        return ctrlAccountItemUnit.getTSubItemField().getNoticeValue();
    }

    /**
     * 内訳科目コード取得
     * 
     * @return String
     */
    public String getUkmCode() {
        return ctrlAccountItemUnit.getTBreakDownItemField().getValue();
    }

    /**
     * 内訳科目名称取得
     * 
     * @return String
     */
    public String getUkmNames() {
        return ctrlAccountItemUnit.getTBreakDownItemField().getNoticeValue();
    }

    /**
     * 事業会社の通貨を取得
     * 
     * @return the companyCurrencyCode
     */
    public String getCompanyCurrencyCode() {
        return companyCurrencyCode;
    }

    /**
     * 事業会社の通貨を設定
     * 
     * @param companyCurrencyCode String
     */
    public void setCompanyCurrencyCode(String companyCurrencyCode) {
        this.companyCurrencyCode = companyCurrencyCode;
    }

    /**
     * getTermBasisDate
     * 
     * @return Date
     */
    public Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * setTermBasisDate
     * 
     * @param termBasisDate Date termBasisDate
     */
    public void setTermBasisDate(Date termBasisDate) {
        this.termBasisDate = termBasisDate;

        // The one date is converted three times into the same year-month-day string. The account
        // unit receives it as the slip date of its input parameter rather than through a term
        // basis setter.
        ctrlAppropriateCompany.setTermBasisDate(DateUtil.toYMDString(termBasisDate));
        ctrlDepartmentField.setTermBasisDate(DateUtil.toYMDString(termBasisDate));
        ctrlAccountItemUnit.getInputParameter().setSlipDate(DateUtil.toYMDString(termBasisDate));

    }

    /**
     * 入力チェック
     * 
     * @return true：OK,false:NG
     */
    public boolean checkEachComponent() {
        // Validation is entirely the controller's inputCheck; true means every check passed.
        return ctrl.inputCheck();
    }

    /**
     * 初期状態に戻す
     */
    public void initEachComponent() {
        // Runs the same controller init that the constructor calls, returning the widgets to their
        // starting state.
        ctrl.init();
    }

}
