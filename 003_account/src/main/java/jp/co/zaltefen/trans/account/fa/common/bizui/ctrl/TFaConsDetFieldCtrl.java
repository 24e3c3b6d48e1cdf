/*
 * After each entry in the structure field, narrows the detail field's lookup to the entered
 * structure code. When that entry went through committed input verification, a changed structure
 * blanks the detail code and name along with their stored previous text. The detail field is then
 * made read-only while the structure is blank and editable otherwise. Nothing is wired until init
 * is called.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 「構造－明細」フィールドコンポーネントのコントローラクラスです。
 */
public class TFaConsDetFieldCtrl {

    /** 自身で使用するインスタンス */
    private TFaConsDetField field;

    /**
     * コンストラクタ
     * 
     * @param field 自身で使用するインスタンス
     */
    public TFaConsDetFieldCtrl(TFaConsDetField field) {
        this.field = field;
    }

    /**
     * 初期化処理
     */
    public void init() {

        field.getConsField().addCallControl(new CallBackListener() {

            @Override
            public void after() {

                // 構造コードの絞り込み
                field.getDetField().getController().getCondition().setConsCode(field.getConsField().getValue());

                // 変更された場合、明細クリア
                if (field.getConsField().getController().isInputVerifyCommit()) {
                    // 前回値と違う場合のみクリア処理を行う
                    if (field.getConsField().getField().isValueChanged()) {
                        // 明細
                        field.getDetField().getField().setText("");
                        field.getDetField().getNotice().setText("");
                        field.getDetField().getField().clearOldText();
                        field.getDetField().getNotice().clearOldText();
                    }
                    // 明細の入力可判定
                    if (Util.isNullOrEmpty(field.getConsField().getValue())) {
                        // The editable state changes only on a committed verified entry, so the
                        // narrowing above runs on every callback while clearing and locking do
                        // not.
                        field.getDetField().setEditable(false);
                    } else {
                        field.getDetField().setEditable(true);
                    }
                }
            }
        });
    }
}
