/*
 * Stacks three TLoanManagementField rows under a titled border, all built with the same company
 * code. Each row's combo gets an item listener that asks the TOptionLoanManagementFieldCtrl
 * whether the newly selected index is allowed and, if not, puts that row back to index 0. The
 * controller is created after the rows and listeners exist, and the listeners read it only when a
 * selection event fires. Getters expose each row, and setTabControl gives all three the same tab
 * control number.
 */
package jp.co.zaltefen.trans.account.lm.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.lm.bizui.ctrl.TOptionLoanManagementFieldCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;

public class TOptionLoanManagementField extends TPanel {

    private static final long serialVersionUID = -2282351108202809313L;

    /** 会社コード */
    private String companyCode;

    /**
     * First of three rows; all three are created in initComponents with the company code held at
     * that moment.
     */
    private TLoanManagementField tmanagementOption1;

    private TLoanManagementField tmanagementOption2;

    private TLoanManagementField tmanagementOption3;

    /**
     * Controller consulted by all three combo listeners; it stays null until the constructor has
     * finished initComponents.
     */
    private TOptionLoanManagementFieldCtrl ctrl;

    /**
     * コンストラクタ
     *
     */
    public TOptionLoanManagementField() {
        this(TClientLoginInfo.getInstance().getCompanyCode());
    }

    /**
     * コンストラクタ
     *
     * @param companyCode
     */
    public TOptionLoanManagementField(String companyCode) {
        // The company code must be stored before initComponents, which passes it to each row.
        this.companyCode = companyCode;
        initComponents();
        // The combo listeners dereference this field, so it must be assigned before any combo
        // selection changes.
        ctrl = new TOptionLoanManagementFieldCtrl(this);
    }

    /**
     * Component 初期化
     */
    private void initComponents() {

        tmanagementOption1 = new TLoanManagementField(companyCode);
        tmanagementOption2 = new TLoanManagementField(companyCode);
        tmanagementOption3 = new TLoanManagementField(companyCode);

        setLayout(new GridBagLayout());

        // 410 x 250 leaves room for three 400 x 75 rows (225 high) plus the border.
        TGuiUtil.setComponentSize(this, new Dimension(410, 250));
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        setLangMessageID("C00814");

        // Optionの初期値のコントロール追加
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(tmanagementOption1, new Dimension(400, 75));
        add(tmanagementOption1, gridBagConstraints);

        // 管理項目選択動作
        tmanagementOption1.comboManagemetList.addItemListener(new ItemListener() {

            // Runs for each item event of the first row's combo, reading the index from the
            // event's source, which is that combo. When checkItem rejects the index, the row is
            // reset to 0, the state in which its setEnabled and setLock leave the range fields
            // alone.
            public void itemStateChanged(ItemEvent e) {
                int item = ((TComboBox) e.getSource()).getSelectedIndex();
                if (!ctrl.checkItem(item)) {
                    tmanagementOption1.setSelectIndex(0);
                }
            }
        });

        // Option2のコントロール追加
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Rows sit at gridy 0, 1 and 2 in one column, each anchored left.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(tmanagementOption2, new Dimension(400, 75));
        add(tmanagementOption2, gridBagConstraints);

        // 管理項目選択動作
        tmanagementOption2.comboManagemetList.addItemListener(new ItemListener() {

            // Same check as the first row, applied to the second row's combo.
            public void itemStateChanged(ItemEvent e) {
                int item = ((TComboBox) e.getSource()).getSelectedIndex();
                if (!ctrl.checkItem(item)) {
                    tmanagementOption2.setSelectIndex(0);
                }
            }
        });

        // Option3のコントロール追加
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(tmanagementOption3, new Dimension(400, 75));
        add(tmanagementOption3, gridBagConstraints);

        // 管理項目選択動作
        tmanagementOption3.comboManagemetList.addItemListener(new ItemListener() {

            // Same check as the first row, applied to the third row's combo.
            public void itemStateChanged(ItemEvent e) {
                int item = ((TComboBox) e.getSource()).getSelectedIndex();
                if (!ctrl.checkItem(item)) {
                    tmanagementOption3.setSelectIndex(0);
                }
            }
        });

    }

    /**
     * 会社コードゲット
     *
     * @return 会社コード
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * 会社コードセット
     *
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // Only the stored code changes; the three rows keep the code they were built with.
        this.companyCode = companyCode;
    }

    /**
     * 管理項目フィールド取得1st
     *
     * @return 1st
     */
    public TLoanManagementField getTmanagementOption1() {
        return tmanagementOption1;
    }

    /**
     * 管理項目フィールド取得2nd
     *
     * @return 2nd
     */
    public TLoanManagementField getTmanagementOption2() {
        return tmanagementOption2;
    }

    /**
     * 管理項目フィールド取得3rd
     *
     * @return 3rd
     */
    public TLoanManagementField getTmanagementOption3() {
        return tmanagementOption3;
    }

    /**
     * タブコントロールNoセット
     *
     * @param no
     */
    public void setTabControl(int no) {
        // All three rows share one tab control number.
        tmanagementOption1.setTabControlNo(no);
        tmanagementOption2.setTabControlNo(no);
        tmanagementOption3.setTabControlNo(no);
    }
}
