/*
 * Ties one structure field to a detail range made of a begin field and an end field. After each
 * structure entry both ends are narrowed to the structure code, and a committed verified entry
 * whose value changed blanks both ends' codes and names. Input verification is off on both ends.
 * Each end's value becomes a bound on the other end's lookup condition: a begin entry sets the
 * end's lower bound, and an end entry sets the begin's upper bound.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetRangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * 「構造－明細」範囲指定コンポーネントのコントローラクラスです。
 */
public class TFaConsDetRangeFieldCtrl {

    /** 自身で使用するインスタンス */
    private TFaConsDetRangeField field;

    /**
     * コンストラクタ
     * 
     * @param field 自身で使用するインスタンス
     */
    public TFaConsDetRangeFieldCtrl(TFaConsDetRangeField field) {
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
                field.getBeginField().getController().getCondition().setConsCode(field.getConsField().getValue());
                // Both ends get the same structure code, so both lookups search within one
                // structure.
                field.getEndField().getController().getCondition().setConsCode(field.getConsField().getValue());

                // 変更された場合、明細範囲クリア
                if (field.getConsField().getController().isInputVerifyCommit()) {
                    // 変更有の場合
                    if (field.getConsField().getField().isValueChanged()) {
                        // ～明細
                        field.getBeginField().getField().setText("");
                        field.getBeginField().getNotice().setText("");
                        // 明細～
                        field.getEndField().getField().setText("");
                        field.getEndField().getNotice().setText("");
                    }
                }
            }
        });

        // 入力チェックはしない
        field.getBeginField().getController().setInputVerify(false);
        field.getEndField().getController().setInputVerify(false);

        // 開始側の値を終了側の絞込み条件に設定します
        field.getBeginField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // Runs after every begin entry, so the end's lower bound always follows the latest
                // begin value, a blank one included.
                field.getEndField().getController().getCondition().setCodeFrom(field.getBeginField().getValue());
            }
        });

        // 終了側の値を開始側の絞込み条件に設定します
        field.getEndField().addCallControl(new CallBackListener() {

            @Override
            public void after() {
                field.getBeginField().getController().getCondition().setCodeTo(field.getEndField().getValue());
            }
        });
    }

}
