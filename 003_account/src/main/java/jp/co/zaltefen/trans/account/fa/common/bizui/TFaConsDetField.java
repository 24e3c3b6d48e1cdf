/*
 * Stacks a construction reference field above a detail reference field in one panel, and forwards
 * values, editability and tab order to both. The constructor builds both children in
 * initComponents and only then calls the controller's init, so the children exist when init runs.
 * The controller itself is created by the field initializer, before the constructor body starts.
 * Setters accept either a raw code or an entity, and getters return the entities held behind each
 * child field.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaConsDetFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 工事項目と内訳項目の入力用
 * 
 */
public class TFaConsDetField extends TPanel {

	private static final long serialVersionUID = 7698556666774255079L;

	/** コントロール */
	private TFaConsDetFieldCtrl ctrl = new TFaConsDetFieldCtrl(this);

	/** 工事項目 */
	protected TFaConsReferField consField;

	/** 内訳品目 */
	protected TFaDetReferField detField;
    
    /**
     * デフォルトコンストラクター
     */
    public TFaConsDetField() {
        // Delegates with NORMAL, so the default panel shows both fields in their full button form.
        this(TYPE.NORMAL);
    }

    /**
     * コンストラクター
     * 
     * @param type
     */
    public TFaConsDetField(TYPE type) {
        initComponents(type);
        ctrl.init();
    }
    
    private void initComponents(TYPE type) {

        java.awt.GridBagConstraints gridBagConstraints;

        // 初期化
        setLayout(new java.awt.GridBagLayout());
        
        // 工事項目
        if (type == TYPE.NORMAL) {
            // Only NORMAL and LABEL exist, so for a non-null type exactly one branch assigns each
            // child. LABEL asks the child for its label-only layout.
            consField = new TFaConsReferField();
        } else if (type == TYPE.LABEL) {
            consField = new TFaConsReferField(TFaConsReferField.TYPE.LABEL);
        }
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        add(consField, gridBagConstraints);
        
        // 内訳品目
        if (type == TYPE.NORMAL) {
            detField = new TFaDetReferField();
        } else if (type == TYPE.LABEL) {
            detField = new TFaDetReferField(TFaDetReferField.TYPE.LABEL);
        }
        // The detail field starts read-only whichever type is chosen. Only a later call to this
        // panel's setEditable can enable it, and that call sets both children to the same state.
        detField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        add(detField, gridBagConstraints);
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
    public TFaDetReferField getDetField() {
        return detField;
    }
    
    public void setTabControlNo(int no) {
    	consField.setTabControlNo(no);
    	detField.setTabControlNo(no);
    }
    
    public void setCons( String cons ){
    	getConsField().setValue( cons );
    }
    
    /**
     * A null entity passes an empty string instead of a code. Either way the construction field's
     * overridden setValue runs its callbacks and its controller's verify step on the new value.
     */
    public void setCons( FaConstructionMst cons ){
    	if( cons == null ){
    		getConsField().setValue( "" );
    	}else{
    		getConsField().setValue( cons.getCONS_CODE() );
    	}
    }
    
    public void setDet( String det ){
    	getDetField().setValue( det );
    }
    
    public void setDet( FaDetailMst det  ){
    	if( det == null ){
    		getDetField().setValue( "" );
    	}else{
    		getDetField().setValue( det.getDET_CODE() );
    	}
    }
    
    /**
     * Returns whatever bean the construction field's controller holds, through getCons, rather
     * than reading the typed text.
     */
    public FaConstructionMst getCons( ){
    	return consField.getCons();
    }
    
    public FaDetailMst getDet( ){
    	return detField.getDet();
    }
    
    public void setEditable( boolean bln ){
    	consField.setEditable( bln );
    	detField.setEditable( bln );
    }
    
    public enum TYPE {
        NORMAL, LABEL;
    }
    
}
