/*
 * Stacks three TBudgetManagementField panels in a titled panel, all built with the same type code
 * and company code, and joins their key radio buttons in one group so that at most one is
 * selected. A change in any of the three lists calls the controller's checkItem with that panel's
 * number, 1 to 3. setRdoKeyEnable enables and selects the key buttons according to which lists are
 * not at index 0, and setSyuCode passes a new type code to all three panels.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.bg.bizui.ctrl.TManagementOptionRangeBudgetFieldCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * 　予算別のマスタへ予算項目の管理項目の設定を行う
 */
public class TManagementOptionRangeBudgetField extends TTitlePanel {

    
    /** 会社コード */
    public String companyCode;
    
    /** 予算管理コンポーネント1 */
    public TBudgetManagementField tmanagementOption1;
    
    /** 予算管理コンポーネント2 */
    public TBudgetManagementField tmanagementOption2;
    
    /** 予算管理コンポーネント3 */
    public TBudgetManagementField tmanagementOption3;

    /** 種別コード */
    public String syuCode;
    
    /** メイン処理クラス */
    public TManagementOptionRangeBudgetFieldCtrl ctrl;
    
    /** 共通ラジオボタンActiveフラグ */
    public boolean isRdoKeyEnable = true;
    
    /** ラジオボタングループ */
    public ButtonGroup btngrpOption;
    
    /** コンストラクタ  */
    public TManagementOptionRangeBudgetField(String syuCode) {
        // The company code defaults to the one in the logged-in user's login info.
        this(syuCode, TClientLoginInfo.getInstance().getCompanyCode());
    }
    
    /**
     *   コンストラクタ
     * @param syuCode 種別
     * @param companyCode 会社コード
     */
    public TManagementOptionRangeBudgetField(String syuCode, String companyCode) {
        this.companyCode = companyCode;
        this.syuCode = syuCode;
        initComponents();
        // The controller is created after initComponents so the panels it is given already exist;
        // the list listeners look up ctrl only when an item event fires.
        ctrl = new TManagementOptionRangeBudgetFieldCtrl(this);
    }
    
    /**
     * 各コンポーネントの初期化・配置
     */
    public void initComponents() {
        
        // コンポーネントの初期化
        tmanagementOption1 = new TBudgetManagementField(syuCode, companyCode);
        tmanagementOption2 = new TBudgetManagementField(syuCode, companyCode);
        tmanagementOption3 = new TBudgetManagementField(syuCode, companyCode);
        btngrpOption = new ButtonGroup();
        
        // パネルの設定 
        TGuiUtil.setComponentSize(this, new Dimension(420, 270));
        
        setLangMessageID("C00814");                         //予算管理
        
        // 予算管理コンポーネント1の設定
        tmanagementOption1.setLocation(5, 5);
        TGuiUtil.setComponentSize(tmanagementOption1, new Dimension(400, 75));
        add(tmanagementOption1);
        
        // Each list's listener passes its own panel number, and no event type is checked, so
        // checkItem runs for every item event the list fires.
        tmanagementOption1.comboManagemetList.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                ctrl.checkItem(1);
            }
        });
        
        // 予算管理コンポーネント2の設定
        tmanagementOption2.setLocation(tmanagementOption1.getX(), tmanagementOption1.getY() + tmanagementOption1.getHeight() + 5);
        // The second panel was placed 5 pixels below the first using the first panel's height;
        // with heights of 75, the panels start at y 5, 85 and 165 and end at 240, within the
        // 270-pixel height set for this panel.
        TGuiUtil.setComponentSize(tmanagementOption2, new Dimension(400, 75));
        add(tmanagementOption2);
        
        tmanagementOption2.comboManagemetList.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                ctrl.checkItem(2);
            }
        });
        
        // 予算管理コンポーネント3の設定
        tmanagementOption3.setLocation(tmanagementOption1.getX(), tmanagementOption2.getY() + tmanagementOption2.getHeight() + 5);
        TGuiUtil.setComponentSize(tmanagementOption3, new Dimension(400, 75));
        add(tmanagementOption3);
        
        tmanagementOption3.comboManagemetList.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                ctrl.checkItem(3);
            }
        });
        
        // ボタングループに追加
        btngrpOption.add(tmanagementOption1.rdoKey);
        // One group spans the key buttons of all three panels, so selecting one clears the other
        // two.
        btngrpOption.add(tmanagementOption2.rdoKey);
        btngrpOption.add(tmanagementOption3.rdoKey);
    }
    
    /**
     * 会社コードを取得する
     * @return 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }
    
    /**
     * 会社コードを設定する
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // Changes only this field; the three panels keep the company code they were built with.
        this.companyCode = companyCode;
    }

    /**
     * 予算管理コンポーネント1を戻します。
     * @return 予算管理コンポーネント1
     */
    public TBudgetManagementField getTmanagementOption1() {
        return tmanagementOption1;
    }

    /**
     * 予算管理コンポーネント2を戻します。
     * @return 予算管理コンポーネント2
     */
    public TBudgetManagementField getTmanagementOption2() {
        return tmanagementOption2;
    }
    
    /**
     * 予算管理コンポーネント3を戻します。
     * @return 予算管理コンポーネント3
     */
    public TBudgetManagementField getTmanagementOption3() {
        return tmanagementOption3;
    }
    
    /**
     * ラジオボタンのグループを戻します。
     * @return ラジオボタンのグループ
     */
    public ButtonGroup getBtngrpOption() {
        return btngrpOption;
    }
    
    /**
     * タブコントロールを設定する
     * @param no int
     */
    public void setTabControl(int no) {
        
        tmanagementOption1.setTabControlNo(no);
        tmanagementOption2.setTabControlNo(no);
        tmanagementOption3.setTabControlNo(no);
    }
    
    /**
     * 各予算管理項目コンポーネントのキー入力ラジオボタンの可・不可を設定します。<BR>
     * 
     * @param isRdoKeyEnable 可の場合True、不可の場合False
     */
    public void setRdoKeyEnable(boolean isRdoKeyEnable) {
        // The flag is stored for callers to read; the buttons are then set from the lists' current
        // indexes.
        this.isRdoKeyEnable = isRdoKeyEnable;
        
        // クリアします。
        btngrpOption.remove(tmanagementOption1.rdoKey);
        btngrpOption.remove(tmanagementOption2.rdoKey);
        btngrpOption.remove(tmanagementOption3.rdoKey);
        
        if(isRdoKeyEnable) {
            
            // 予算管理１の可・不可の制御
            if(tmanagementOption1.comboManagemetList.getSelectedIndex()!= 0) {
                // A panel counts only when its list is not at index 0; the first panel's button is
                // selected whenever its list qualifies.
                tmanagementOption1.rdoKey.setEnabled(isRdoKeyEnable);
                // 最初のコンポーネントは選択されるようにします。
                tmanagementOption1.rdoKey.setSelected(true);
            }
            
            // 予算管理２の可・不可の制御
            if(tmanagementOption2.comboManagemetList.getSelectedIndex()!= 0) {
                tmanagementOption2.rdoKey.setEnabled(isRdoKeyEnable);
                // Panel 2 is selected only if panel 1's list is at index 0.
                if(tmanagementOption1.comboManagemetList.getSelectedIndex() == 0) {
                    tmanagementOption2.rdoKey.setSelected(true);
                }
            }
            
            // 予算管理３の可・不可の制御
            if(tmanagementOption3.comboManagemetList.getSelectedIndex()!= 0) {
                tmanagementOption3.rdoKey.setEnabled(isRdoKeyEnable);
                // Example: lists at 2, 0 and 1 mark buttons 1 and 3 as selected and leave button 2
                // untouched; when the group is rebuilt below, button 1 is added first and button 3
                // is deselected.
                if(tmanagementOption2.comboManagemetList.getSelectedIndex() == 0) {
                    tmanagementOption3.rdoKey.setSelected(true);
                }
            }
            
        } else {
            // 全部のコンポーネントを非活性化にします。
            tmanagementOption1.rdoKey.setEnabled(isRdoKeyEnable);
            tmanagementOption1.rdoKey.setSelected(false);
            tmanagementOption2.rdoKey.setEnabled(isRdoKeyEnable);
            tmanagementOption2.rdoKey.setSelected(false);
            tmanagementOption3.rdoKey.setEnabled(isRdoKeyEnable);
            tmanagementOption3.rdoKey.setSelected(false);
        }
        
        // グループに追加します。
        btngrpOption.add(tmanagementOption1.rdoKey);
        btngrpOption.add(tmanagementOption2.rdoKey);
        btngrpOption.add(tmanagementOption3.rdoKey);
    }
    
    /**
     * 種別コードを設定 <BR>
     * @param syuCode 種別コード
     * @throws TException
     */
    public void setSyuCode(String syuCode) throws TException {
        
        // Each panel stores the code and refreshes its controller in turn; if one throws
        // TException, the panels after it keep their old code.
        tmanagementOption1.setSyuCode(syuCode);
        tmanagementOption2.setSyuCode(syuCode);
        tmanagementOption3.setSyuCode(syuCode);
    }
}
