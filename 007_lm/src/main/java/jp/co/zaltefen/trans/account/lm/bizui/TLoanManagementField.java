/*
 * Panel that pairs a selection combo with a customer begin/end range: the combo sits on row 0 and
 * a sub-panel holding the TCustomRangeField on row 1. The constructors take a company code,
 * defaulting to the logged-in user's, build the components, and then hand this panel to a
 * TLoanManagementFieldCtrl. Enabling and locking reach the range fields only while the combo's
 * selected index is not 0, and the code and field getters forward to the range component. The
 * combo and sub-panel are public, so containers such as TOptionLoanManagementField attach
 * listeners to the combo directly.
 */
package jp.co.zaltefen.trans.account.lm.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.account.lm.bizui.ctrl.TLoanManagementFieldCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 汎用管理コード表示
 */
public class TLoanManagementField extends TPanel {

    // SerialVerUID
    private static final long serialVersionUID = -8416686729501355003L;

    /** 会社コード */
    private String companyCode;

    /** 部品パネル */
    public TPanel pnlLoanRangeField;

    /** 管理項目リスト */
    public TComboBox comboManagemetList;

    /** 保持科目コントロール */
    public TCustomRangeField commonField;

    /**
	 * コンストラクター
	 */
	public TLoanManagementField(){
		// Falls back to the company code held by the client login info.
		this (TClientLoginInfo.getInstance().getCompanyCode());
	}

    /**
     * コンストラクター
     *
     * @param companyCode
     */
    public TLoanManagementField(String companyCode) {
        // The range field is created first because initComponents adds it to the sub-panel.
        commonField = new TCustomRangeField();
        this.companyCode = companyCode;
        initComponents();
        // The controller is built last, once the company code is stored and all components exist;
        // no reference to it is kept here.
        new TLoanManagementFieldCtrl(this);
    }

    /**
     * Component 初期化
     */
    private void initComponents() {

        comboManagemetList = new TComboBox();
        pnlLoanRangeField = new TPanel();

        // レイアウト
        setLayout(new GridBagLayout());

        // 75 high holds the 20-high combo row above the 50-high range panel, with 5 to spare.
        TGuiUtil.setComponentSize(this, new Dimension(400, 75));

        // 管理項目リスト
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 3-pixel left inset offsets the combo from the panel's left edge.
        gridBagConstraints.insets = new Insets(0, 3, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(comboManagemetList, new Dimension(100, 20));
        add(comboManagemetList, gridBagConstraints);

        // 部品パネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The range component goes into the sub-panel with a plain add, so the sub-panel's own
        // layout places it.
        pnlLoanRangeField.add(commonField);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(pnlLoanRangeField, new Dimension(400, 50));
        add(pnlLoanRangeField, gridBagConstraints);

    }

    /**
     * 共通項目部品取得
     *
     * @return 共通項目部品
     */
    public TCustomRangeField getCommonField() {
        return commonField;
    }

    /**
     * 開始フィールド取得
     *
     * @return 開始フィールド
     */
    public TButtonField getBeginField() {
        return commonField.getBeginField();
    }

    /**
     * 完了フィールド<BR>
     *
     * @return 完了フィールド
     */
    public TButtonField getEndField() {
        return commonField.getEndField();
    }

    /**
     * 科目開始コード
     *
     * @return 科目開始コード
     */
    public String getBeginManagementCode() {
        // Returns the begin code already trimmed by TCustomRangeField.
        return commonField.getBeginCode();
    }

    /**
     * 科目終了コード
     *
     * @return 科目終了コード
     */
    public String getEndManagementCode() {
        return commonField.getEndCode();
    }

    /**
     * 会社コード取得
     *
     * @return 会社コード
     *
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 有効・無効化
     *
     * @param enabled true:管理コード入力可
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Index 0 leaves the range fields as they are; any other index, such as 2, passes the flag
        // to both range fields. The combo itself is not changed here.
        if (comboManagemetList.getSelectedIndex() != 0) {
            commonField.setFieldEnable(enabled);
        }
    }

    /**
     * ロック制御
     *
     * @param lock true:入力可
     */
    public void setLock(boolean lock) {
        // The combo always follows the flag, while the range fields follow it only for an index
        // other than 0. Example: with index 0, setLock(false) disables only the combo.
        comboManagemetList.setEnabled(lock);
        if (comboManagemetList.getSelectedIndex() != 0) {
            commonField.setFieldEnable(lock);
        }
    }

    /**
     * 選択したインデックス番号取得
     *
     * @return 選択インデックス
     *
     */
    public int getSelectIndex() {
        return comboManagemetList.getSelectedIndex();
    }

    /**
     * 管理項目リストの中の表示する項目をセット
     *
     * @param selectIndex
     *
     */
    public void setSelectIndex(int selectIndex) {
        comboManagemetList.setSelectedIndex(selectIndex);
    }

    /**
     * Tabコントロール制御番号セット
     *
     * @param no
     */
    public void setTabControlNo(int no) {

        comboManagemetList.setTabControlNo(no);
        // The combo and both range fields all receive the same tab control number.
        commonField.setTabControlNo(no);
    }

}
