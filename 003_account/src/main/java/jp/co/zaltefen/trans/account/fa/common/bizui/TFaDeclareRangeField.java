/*
 * Shows a titled range-selection box with a labelled begin and a labelled end declaration
 * reference field on two grid rows. Callers can read both codes and test their order. The panel's
 * controller is built by the field initializer, so it receives the panel before any child exists.
 * Its init runs only after initComponents has added the rows. Values come straight from each
 * field's text, and the ordering test is delegated to Util.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaDeclareRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 償却区分の範囲指定用
 * 
 */
public class TFaDeclareRangeField extends TPanel {

    private static final long serialVersionUID = 3232815889734906521L;
    
    /** コントロール */
    private TFaDeclareRangeFieldCtrl ctrl = new TFaDeclareRangeFieldCtrl(this);
    
    /** ラベル開始 */
    private TLabel lblBeginItem;
    
    /** ラベル終了 */
    private TLabel lblEndItem;
    
    /** 品目 */
    protected TFaDeclareReferField declareBeginField;
    
    /** 品目 */
    protected TFaDeclareReferField declareEndField;
    
    /**
     * デフォルトコンストラクター
     */
    public TFaDeclareRangeField() {
        initComponents();
        ctrl.init();
    }
    
    private void initComponents() {
        
        java.awt.GridBagConstraints gridBagConstraints;
        
        // 初期化
        setLayout(new java.awt.GridBagLayout());
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定"));
        // Preferred, minimum and maximum sizes are all 500 by 85, so the box keeps this size
        // wherever it is placed. The width sits between the 400 of the construction-detail range
        // box and the 575 of the construction range box.
        setPreferredSize(new Dimension(500, 85));
        setMaximumSize(new Dimension(500, 85));
        setMinimumSize(new Dimension(500, 85));
        
        // 1行目
        // ------------------------------------------------
        {
            // 開始
            lblBeginItem = new TLabel();
            lblBeginItem.setLangMessageID("開始");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 10, 5, 5);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            add(lblBeginItem, gridBagConstraints);
            
            // 品目開始
            declareBeginField = new TFaDeclareReferField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            // Labels stay in column 0 and the fields in column 1, each field anchored at the top
            // of its cell. The end row's bottom inset is 10 rather than 5, which is its gap to the
            // lower edge of the box.
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 5, 10);
            add(declareBeginField, gridBagConstraints);
        }
        
        // 2行目
        // ------------------------------------------------
        {
            // 終了
            lblEndItem = new TLabel();
            lblEndItem.setLangMessageID("終了");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 10, 10, 5);
            add(lblEndItem, gridBagConstraints);
            
            // 品目終了
            declareEndField = new TFaDeclareReferField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
            gridBagConstraints.insets = new Insets(0, 0, 10, 10);
            add(declareEndField, gridBagConstraints);
        }
    }
    
    /**
     * @return コード指定の場合の開始コードを返す
     */
    public String getBeginValue() {
        // Returns the begin field's text as entered. Callers that need a checked range should also
        // call isBeginValueSmallerThanEndValue.
        return declareBeginField.getValue();
    }
    
    /**
     * @return コード指定の場合の終了コードを返す
     */
    public String getEndValue() {
        // Returns the end field's text in the same raw form as the begin value.
        return declareEndField.getValue();
    }
    
    /**
     * @return 開始コードが終了コードより大きい場合falseを返す
     */
    public boolean isBeginValueSmallerThanEndValue() {
        
        // Mirrors the result of Util.isSmallerThen on begin and end: false when it says false,
        // true otherwise.
        if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return TFaDeclareReferField
     */
    public TFaDeclareReferField getBeginField() {
        return declareBeginField;
    }
    
    /**
     * @return TFaDeclareReferField
     */
    public TFaDeclareReferField getEndField() {
        return declareEndField;
    }
    
    /**
     * Numbering the buttons separately from the fields gives all four components the same tab
     * control number.
     */
    public void setTabControlNo(int no) {
        getBeginField().getButton().setTabControlNo(no);
        getEndField().getButton().setTabControlNo(no);
        getBeginField().setTabControlNo(no);
        getEndField().setTabControlNo(no);
    }
    
}
