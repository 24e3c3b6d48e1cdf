/*
 * Pairs the begin and end management-2 lookup fields so that each limits the other's search range.
 * init must run after construction. It disables code checking on both fields and adds callbacks. A
 * change to the begin field sets the end field's lower code bound, and a change to the end field
 * sets the begin field's upper code bound.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2RangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * 管理2入力範囲フィールドコントローラ
 */
public class TFaKnr2RangeFieldCtrl {

    /** フィールド */
    private TFaKnr2RangeField field;

    /**
     * コンストラクタ
     * @param field フィールド
     */
    public TFaKnr2RangeFieldCtrl(TFaKnr2RangeField field) {
        this.field = field;
    }

    /**
     * 初期化
     */
    public void init() {
        // Verification is switched off, so codes are accepted without an existence check or a
        // warning.
        field.getBeginField().getController().setInputVerify(false);
        field.getEndField().getController().setInputVerify(false);
        field.getBeginField().addCallControl(new CallBackListener() {
            @Override
            public void after() {
                field.getEndField().getController().getCondition().setCodeFrom(field.getBeginValue());
            }
        });
        field.getEndField().addCallControl(new CallBackListener() {
            @Override
            public void after() {
                field.getBeginField().getController().getCondition().setCodeTo(field.getEndValue());
            }
        });
    }
}
