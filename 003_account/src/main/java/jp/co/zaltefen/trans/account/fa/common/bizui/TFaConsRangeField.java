/*
 * Builds a titled range-selection box holding a labelled begin and a labelled end construction
 * reference field, one per grid row, and exposes their codes and an ordering check. Both fields
 * are widened from the defaults that TFaConsReferField sets, giving more room for the code and its
 * notice text. The controller is constructed together with the panel by the field initializer, and
 * it is initialized once the rows have been added. Reading the range means taking the raw text of
 * each field; no entity is fetched.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaConsRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 工事項目の範囲指定用
 * 
 */
public class TFaConsRangeField extends TPanel {

	private static final long serialVersionUID = -2807712713930028619L;
	
	/** コントロール */
	private TFaConsRangeFieldCtrl ctrl = new TFaConsRangeFieldCtrl(this);
	
    /** ラベル開始 */
    private TLabel lblBeginItem;
    
    /** ラベル終了 */
    private TLabel lblEndItem;
	
	/** 工事項目 */
    protected TFaConsReferField consBeginField;

    /** 工事項目 */
    protected TFaConsReferField consEndField;
    
    /**
     * デフォルトコンストラクター
     */
    public TFaConsRangeField() {
        initComponents();
        ctrl.init();
    }
    
    private void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints;

        // 初期化
        setLayout(new java.awt.GridBagLayout());
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定"));
        // Fixing the preferred, minimum and maximum size at 575 by 85 keeps the two rows at one
        // width regardless of the surrounding layout.
        setPreferredSize(new Dimension(575, 85));
        setMaximumSize(new Dimension(575, 85));
        setMinimumSize(new Dimension(575, 85));
        
        // 1行目
        //------------------------------------------------
        {
            // 開始
            lblBeginItem = new TLabel();
            lblBeginItem.setLangMessageID("開始");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 10, 5, 5);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            add(lblBeginItem, gridBagConstraints);

            // 開始
            consBeginField = new TFaConsReferField();
            // A field width of 135 and a notice width of 250 replace the 75 and 135 that
            // TFaConsReferField sets in its own initComponents. The end field below gets the same
            // sizes, so both rows match.
            consBeginField.setFieldSize( 135 );
            consBeginField.setNoticeSize( 250 );
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 5, 10);
            add(consBeginField, gridBagConstraints);
        }

        // 2行目
        //------------------------------------------------
        {
            // 終了
            lblEndItem = new TLabel();
            lblEndItem.setLangMessageID("終了");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 10, 10, 5);
            add(lblEndItem, gridBagConstraints);

            // 終了
            consEndField = new TFaConsReferField();
            consEndField.setFieldSize( 135 );
            consEndField.setNoticeSize( 250 );
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 10, 10);
            add(consEndField, gridBagConstraints);
        }
    }
    
    /**
     * @return コード指定の場合の開始コードを返す
     */
    public String getBeginValue() {
    	// Returns the begin field's text as typed, not the controller's bean.
    	return consBeginField.getValue();
    }
    
    /**
     * @return コード指定の場合の終了コードを返す
     */
    public String getEndValue() {
    	return consEndField.getValue();
    }
    
    /**
     * @return 開始コードが終了コードより大きい場合falseを返す
     */
    public boolean isBeginValueSmallerThanEndValue() {
        
        // Passes the two codes to Util.isSmallerThen and returns its verdict unchanged. How empty
        // or equal codes compare is left to that helper.
        if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return TFaConsReferField
     */
    public TFaConsReferField getBeginField() {
        return consBeginField;
    }
    
    /**
     * @return TFaConsReferField
     */
    public TFaConsReferField getEndField() {
        return consEndField;
    }
    
    /**
     * Applies one tab number to both reference buttons and both fields. Each field's button is
     * numbered through getButton in addition to the field itself.
     */
    public void setTabControlNo( int no ){
    	getBeginField().getButton().setTabControlNo(no);
		getEndField().getButton().setTabControlNo(no);
		getBeginField().setTabControlNo(no);
		getEndField().setTabControlNo(no);
    }
    
}
