/*
 * Shows a pair of asset-number lookup fields, start and end, each with a label, so a range can be
 * entered. The controller is created while the fields are initialized and calls init only after
 * initComponents has built both lookup fields. The getters and the range check read the asset
 * number and sub number directly from the two fields.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetNoRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産番号範囲ピックアップフィールド
 */
public class TFaAssetNoRangeField extends TPanel {
	
    /** SerialVersionUID */
    private static final long serialVersionUID = -2807712713930028619L;
    
	/**
	 * 資産番号範囲ピックアップフィールドのコントローラ
	 */
	private TFaAssetNoRangeFieldCtrl ctrl = new TFaAssetNoRangeFieldCtrl(this);

    /** 開始のラベル */
    private TLabel lblBeginItem;

    /** 終了のラベル */
    private TLabel lblEndItem;

	/** 開始の資産番号 */
	protected TFaAssetNoReferField assetBeginField;

	/** 終了の資産番号 */
    protected TFaAssetNoReferField assetEndField;

    /**
	 * コンストラクタ
	 */
    public TFaAssetNoRangeField() {

        // Must come before ctrl.init so that the controller finds both fields already built.
        initComponents();
        ctrl.init();
    }

    /**
     * 画面の表示を初期化
     */
    private void initComponents() {

        setLayout(new java.awt.GridBagLayout());

        lblBeginItem = new jp.co.zaltefen.trans.common.gui.TLabel();
        lblBeginItem.setBackground(java.awt.Color.red);
        lblBeginItem.setLangMessageID("C01012"); // 開始
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 5);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(lblBeginItem, gridBagConstraints);

        lblEndItem = new jp.co.zaltefen.trans.common.gui.TLabel();
        lblEndItem.setLangMessageID("C01143"); // 終了
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(lblEndItem, gridBagConstraints);

        assetBeginField = new TFaAssetNoReferField();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        add(assetBeginField, gridBagConstraints);

        assetEndField = new TFaAssetNoReferField();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        add(assetEndField, gridBagConstraints);
    }

    /**
     * @return 開始の資産番号を取得します。
     */
    public TFaAssetNoReferField getBeginField() {
        return this.assetBeginField;
    }

    /**
     * @return 終了の資産番号を取得します。
     */
    public TFaAssetNoReferField getEndField() {
        return this.assetEndField;
    }

    /**
     * @return 開始方の資産番号
     */
    public String getBeginAssetNoValue() {
        return assetBeginField.getAssetNo();
    }

    /**
     * @return 終了方の資産番号
     */
    public String getEndAssetNoValue() {
        return assetEndField.getAssetNo();
    }

    /**
     * @return 開始方の枝番
     */
    public String getBeginAssetSubNoValue() {
        return assetBeginField.getAssetSubNo();
    }

    /**
     * @return 終了方の枝番
     */
    public String getEndAssetSubNoValue() {
        return assetEndField.getAssetSubNo();
    }

    /**
     * 開始方が終了方より小さいかどうか
     *
     * @return 開始方が終了方より小さい場合、true
     */
    public boolean isBeginValueSmallerThanEndValue() {
        // Util.isSmallerThen decides the result on the asset numbers first; if it fails, the range
        // is rejected straight away.
        if (!Util.isSmallerThen(getBeginAssetNoValue(), getEndAssetNoValue())) {
            return false;
        }

        // 開始方の資産番号が終了方の資産番号と等しい場合さらに枝番をチェックする
        if (Util.avoidNull(getBeginAssetNoValue()).equals(Util.avoidNull(getEndAssetNoValue()))) {
            if (!Util.isSmallerThen(getBeginAssetSubNoValue(), getEndAssetSubNoValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * タブ順を開始・終了の両フィールドに設定する
     *
     * @param no タブ順
     */
    public void setTabControlNo(int no) {
        // Both fields get the same tab number, so the range counts as one stop in the tab order.
        getBeginField().setTabControlNo(no);
        getEndField().setTabControlNo(no);
    }

	/**
	 * @return ctrl を戻します。
	 */
	public TFaAssetNoRangeFieldCtrl getController() {
		return ctrl;
	}

	/**
	 * @param ctrl 設定するctrlは。
	 */
	public void setController(TFaAssetNoRangeFieldCtrl ctrl) {
		// Replaces the controller without calling init on it again.
		this.ctrl = ctrl;
	}
}
