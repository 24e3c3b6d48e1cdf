/*
 * A label-less text field for a sub code. Its width and maximum length are taken from the length
 * that a FaControll bean reports, and its editability is decided by its own controller.
 * initComponent must be called with the bean before the field gets its proper size.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetSubNoFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * 部品コード入力フィールド
 */
public class TFaAssetSubNoField extends TLabelField {

    /** シリアルID */
    private static final long serialVersionUID = 1302381580363079531L;

    /** Controller */
    private TFaAssetSubNoFieldCtrl ctrl;

    /**
     * コンストラクタ
     */
    public TFaAssetSubNoField() {
        // The controller is tied to this field when the field is constructed, and setCtrl can
        // replace it later.
        ctrl = new TFaAssetSubNoFieldCtrl(this);
    }

    /**
     * 部品コード入力フィールドの初期化
     * @param bean
     */
    public void initComponent(FaControll bean) {

        // The width allows 8 pixels per character plus 12; for example, a length of 4 gives 12 + 4
        // × 8 = 44.
        this.setFieldSize(12 + bean.getASSETNO_LEN() * 8);
        // A label size of 0 hides the inherited label, so only the input box shows.
        this.setLabelSize(0);
        this.setImeMode(false);
        this.setMaxLength(bean.getASSETNO_LEN());
        field.setAllowedSpace(false); // 入力スペース不可能
    }

    /**
     * コントローラの取得
     * @return Controller
     */
    public TFaAssetSubNoFieldCtrl getCtrl() {
        return ctrl;
    }

    /**
     * コントローラの設定
     * @param ctrl Controller
     */
    public void setCtrl(TFaAssetSubNoFieldCtrl ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * コントローラにより入力可能/不可を設定する.
     */
    public void setEditableAuto() {
        ctrl.setEditableAuto();
    }

}
