/*
 * Combines a management list and a key radio button on the first row with a shared range field
 * (TBGCustomRangeField) that spans the second row. The panel holds the type code and company code
 * it was built with and creates a TBudgetManagementFieldCtrl on itself once every component
 * exists; setSyuCode stores a new type code and then asks that controller to refresh. The enable
 * and lock methods change the range fields only while the list is not at index 0.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.account.bg.bizui.ctrl.TBudgetManagementFieldCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 予算管理コンポーネント
 */
public class TBudgetManagementField extends TPanel {

    private static final long serialVersionUID = -8416686729501355003L;

    //会社コード
    private String companyCode;
    
    /** 予算管理の範囲指定エリア */
    public TPanel pnlBudgetRangeField;
    
    /** 予算管理リスト */
    public TComboBox comboManagemetList;
    
    /** 予算管理の共通範囲指定エリアの範囲指定エリア */
    public TBGCustomRangeField commonField = new TBGCustomRangeField();
    
    /** キー入力ラジオボタン */
    public TRadioButton rdoKey = new TRadioButton();
    
    /** 種別 */
    private String syuCode;
    
    /**
     * The controller is given this panel and is constructed only after initComponents, so every
     * component it can reach already exists.
     */
    private TBudgetManagementFieldCtrl tFieldCtrl;

    /** コンストラクタ */
    public TBudgetManagementField(String syuCode) {
        // When no company code is given, the one from the logged-in user's login info is used.
        this(syuCode, TClientLoginInfo.getInstance().getCompanyCode());
    }

    /**
     * コンストラクタ 
     * @param syuCode
     * @param companyCode
     */
    public TBudgetManagementField(String syuCode, String companyCode) {
        this.companyCode = companyCode;
        this.syuCode = syuCode;
        initComponents();
        tFieldCtrl = new TBudgetManagementFieldCtrl(this);
    }

    /**
     * コンポーネントの生成
     */
    private void initComponents() {
        //初期化
        comboManagemetList = new TComboBox();
        pnlBudgetRangeField = new TPanel();
        setLayout(new GridBagLayout());
        TGuiUtil.setComponentSize(this, new Dimension(400, 75));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // 予算管理リスト部分
        gridBagConstraints.insets = new Insets(0, 3, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(comboManagemetList, new Dimension(100, 20));
        add(comboManagemetList, gridBagConstraints);

        // キー入力ラジオボタン 
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The label id is taken in the user's language, and the button starts disabled; this class
        // never enables it again, but the public field lets other classes such as
        // TManagementOptionRangeBudgetField enable it.
        rdoKey.setLangMessageID(MessageUtil.getShortWord(TClientLoginInfo.getInstance().getUserLanguage(),"C03323"));
        rdoKey.setEnabled(false);
        TGuiUtil.setComponentSize(rdoKey, new Dimension(300, 20));
        add(rdoKey, gridBagConstraints);
        
        // コンポーネント追加
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBudgetRangeField.add(commonField);
        
        //配置
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Spanning two columns puts the range panel under both the list and the key button.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        TGuiUtil.setComponentSize(pnlBudgetRangeField, new Dimension(400, 50));
        add(pnlBudgetRangeField, gridBagConstraints);

    }
    
    /**
     * 「共通」のコントロールを取得します。
     * @return 共通コントロール
     */
    public TRadioButton getRdoKeyField(){
        return rdoKey;
    }
    
    
    /**
     * 「共通」のコントロールを取得します。
     * @return 共通コントロール
     */
    public TBGCustomRangeField getCommonField(){
        return commonField;
    }
    
    /**
     * 開始コードのコンポーネント
     * @return 開始コード
     */
    public TButtonField getBeginField() {
        return commonField.getBeginField();
    }
  
    /**
     * 終了コードのコンポーネント
     * @return 終了コード
     */
    public TButtonField getEndField() {
        return commonField.getEndField();
    }
    
    /**
     * 開始コード
     * @return 開始コード
     */
    public String getBeginManagementCode() {
        return commonField.getBeginCode();
    }
    
    /**
     * 終了コード
     * @return 終了コード
     */
    public String getEndManagementCode() {
        return commonField.getEndCode();
    }
    
    /**
     * 会社コードを取得します。
     * @return 会社コード
     */
    public String getCompanyCode(){
        return companyCode;
    }
    
    /**
     * 種別を取得
     * @return 種別
     */
    public String getSyuCode() {
        return syuCode;
    }
    
    /**
     * コンポーネント使用可否設定
     * @param enabled 設定値
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Overrides without calling the superclass, so only the two range fields change, and
        // nothing at all changes while the list is at index 0.
        if (comboManagemetList.getSelectedIndex() != 0) {
            commonField.setFieldEnable(enabled);
        }
    }
    
    /**
     * コンポーネント使用可否設定
     * @param lock
     */
    public void setLock(boolean lock) {
        // lock is used directly as the list's enabled flag, so setLock(true) enables the list;
        // with the list at index 2, setLock(false) disables the list and makes both range fields
        // read-only, while at index 0 only the list is disabled.
        comboManagemetList.setEnabled(lock);
        if (comboManagemetList.getSelectedIndex() != 0) {
            commonField.setFieldEnable(lock);
        }
    }
    
    /**
     * 選択インデックスを戻す
     * @return 選択後のインデックス
     */
    public int getSelectIndex(){
        return comboManagemetList.getSelectedIndex();
    }
    
    /**
     * Indexを設定
     * @param selectIndex インデックス
     */
    public void setSelectIndex(int selectIndex) {
        comboManagemetList.setSelectedIndex(selectIndex);
    }

    /**
     * タブコントロールを設定する
     * @param no
     */
    public void setTabControlNo(int no) {

        // The list, the key button and both range fields all receive the same tab number.
        comboManagemetList.setTabControlNo(no);
        rdoKey.setTabControlNo(no);
        commonField.setTabControlNo(no);
    }
    
    /**
     * 種別を設定 
     * @param syuCode 種別
     * @throws TException 例外エラー
     */
    public void setSyuCode(String syuCode) throws TException{
        
        // The new code is stored before refresh runs, so it is already in place for the
        // controller; if refresh throws TException, the new code stays stored.
        this.syuCode = syuCode;
        tFieldCtrl.refresh();
    }
}
