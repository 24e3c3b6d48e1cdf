/*
 * Couples the begin and end fields of a structure code range. Input verification is turned off on
 * both. After each entry the begin value becomes the end lookup's lower bound, and the end value
 * becomes the begin lookup's upper bound, so each side's lookup is limited by the other side's
 * current value.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsRangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * 「構造」範囲指定コンポーネントのコントローラクラスです。
 */
public class TFaConsRangeFieldCtrl {

    /** 自身で使用するインスタンス */
    private TFaConsRangeField field;

    /**
     * コンストラクタ
     * 
     * @param field 自身で使用するインスタンス
     */
    public TFaConsRangeFieldCtrl(TFaConsRangeField field) {
        this.field = field;
    }

    /**
     * 初期化処理
     */
    public void init() {
        // 入力チェックはしない
        field.getBeginField().getController().setInputVerify(false);
        field.getEndField().getController().setInputVerify(false);

        field.getBeginField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // Runs after every begin entry, so a blank begin value also replaces the previous
                // bound.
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
