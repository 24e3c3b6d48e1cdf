/*
 * Links a begin and an end city reference field into a range. init turns off existence checks on
 * both fields. After each field's callback, its value bounds the other field's search: the begin
 * value becomes the end field's lower bound, and the end value becomes the begin field's upper
 * bound.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaCityRangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * <b>市区町村範囲指定参照コントローラ</b><br>
 */
public class TFaCityRangeFieldCtrl {

    /** GUI画面 */
    private TFaCityRangeField field;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaCityRangeFieldCtrl(TFaCityRangeField field) {
        this.field = field;
    }

    /**
     * 初期化
     */
    public void init() {
        // 市区町村マスタ参照をvirifyしない
        field.getBeginField().getController().setInputVerify(false);
        // With input checks off, a typed code that matches no city is still accepted.
        field.getEndField().getController().setInputVerify(false);

        // 移動条件
        field.getBeginField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // Runs after the begin field's callback, so the end field's searches start from
                // the chosen begin value.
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
