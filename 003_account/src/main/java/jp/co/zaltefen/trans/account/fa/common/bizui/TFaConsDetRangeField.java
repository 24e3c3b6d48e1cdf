/*
 * Lays out a titled range-selection box with one construction reference field across the top and a
 * begin and an end detail reference field below it, each labelled. It reports the two detail codes
 * and whether they form a valid range. The construction field spans both grid columns, so it sits
 * above the labels and fields alike. The controller is built by the field initializer, and its
 * init is called only after the components exist. Callers read the range as raw text from the two
 * detail fields and check its order with isBeginValueSmallerThanEndValue.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaConsDetRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 工事項目と内訳項目の範囲指定用
 * 
 */
public class TFaConsDetRangeField extends TPanel {

	private static final long serialVersionUID = 4344106452007459109L;

	/** コントロール */
	private TFaConsDetRangeFieldCtrl ctrl = new TFaConsDetRangeFieldCtrl(this);
	
    /** ラベル開始 */
    private TLabel lblBeginItem;
    
    /** ラベル終了 */
    private TLabel lblEndItem;
	
	/** 工事項目 */
    protected TFaConsReferField consField;

    /** 内訳品目 */
    protected TFaDetReferField detBeginField;
    
    /** 内訳品目 */
    protected TFaDetReferField detEndField;
    
    /**
     * デフォルトコンストラクター
     */
    public TFaConsDetRangeField() {
        initComponents();
        ctrl.init();
    }
    
    private void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints;

        // 初期化
        setLayout(new java.awt.GridBagLayout());
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定"));
        // Preferred, minimum and maximum sizes are all 400 by 120, so the surrounding layout can
        // neither stretch nor shrink the box.
        setPreferredSize(new Dimension(400, 120));
        setMaximumSize(new Dimension(400, 120));
        setMinimumSize(new Dimension(400, 120));
        
        // 0行目
        //------------------------------------------------
        {
            // 工事項目
            consField = new TFaConsReferField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            // Spanning two columns with a left inset of 39 places the construction field across
            // both the label column and the field column of the rows below.
            gridBagConstraints.insets = new Insets(0, 39, 5, 10);
            add(consField, gridBagConstraints);
        }

        // 1行目
        //------------------------------------------------
        {
            // 開始
            lblBeginItem = new TLabel();
            lblBeginItem.setLangMessageID("開始");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 10, 5, 5);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            add(lblBeginItem, gridBagConstraints);

            // 品目開始
            detBeginField = new TFaDetReferField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 5, 10);
            add(detBeginField, gridBagConstraints);
        }

        // 2行目
        //------------------------------------------------
        {
            // 終了
            lblEndItem = new TLabel();
            lblEndItem.setLangMessageID("終了");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.insets = new Insets(0, 10, 10, 5);
            add(lblEndItem, gridBagConstraints);
            
            // 品目終了
            detEndField = new TFaDetReferField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 10, 10);
            add(detEndField, gridBagConstraints);
        }
    }
    
    /**
     * @return コード指定の場合の開始コードを返す
     */
    public String getBeginValue() {
    	// Reads the code text straight from the begin detail field. No entity lookup is involved
    	// here.
    	return detBeginField.getValue();
    }
    
    /**
     * @return コード指定の場合の終了コードを返す
     */
    public String getEndValue() {
    	return detEndField.getValue();
    }
    
    /**
     * @return 開始コードが終了コードより大きい場合falseを返す
     */
    public boolean isBeginValueSmallerThanEndValue() {
        
        // The result is false exactly when Util.isSmallerThen returns false for begin and end, and
        // true otherwise. How blank or equal codes are treated is decided inside that helper.
        if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return TFaConsReferField
     */
    public TFaConsReferField getConsField() {
        return consField;
    }
    
    
    /**
     * @return TFaDetReferField
     */
    public TFaDetReferField getBeginField() {
        return detBeginField;
    }
    
    /**
     * @return TFaDetReferField
     */
    public TFaDetReferField getEndField() {
        return detEndField;
    }
    
    /**
     * Gives the construction field and both detail fields the same tab number. For the detail
     * fields, the reference buttons are numbered as well, separately from the fields themselves.
     */
    public void setTabControlNo( int no ){
    	getConsField().setTabControlNo( no );
    	getBeginField().getButton().setTabControlNo(no);
		getEndField().getButton().setTabControlNo(no);
		getBeginField().setTabControlNo(no);
		getEndField().setTabControlNo(no);
    }
    
}
