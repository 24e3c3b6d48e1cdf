/*
 * Provides a read-only code field with a reference button and a notice area, sized like the other
 * reference fields here, plus a lookup of the Dialog that encloses it.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * FAｺｰﾄﾞFiled
 */
public class TFaInitKnrReferField extends TButtonField {

    private static final long serialVersionUID = -2807712713930028619L;

    /**
     * コンストラクタ
     */
    public TFaInitKnrReferField() {
        // initComponents ends with setEditable(false), which runs this class's override, so the
        // field starts non-editable and the button disabled.
        initComponents();
    }

    /**
     * コンポーネントの初期化
     */
    private void initComponents() {

        // ボタンサイズ
        setButtonSize(85);

        // 入力フィールドサイズ
        setFieldSize(75);

        // 通知文書
        setNoticeSize(170);

        // 編集不可
        setEditable(false);
    }

    /**
     * @return 親ダイアログ
     */
    public Dialog getParentDialog() {

        // Climbs the parent containers and returns the first Dialog, or null if no Dialog encloses
        // the field.
        for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Dialog) {
                return (Dialog) parent;
            }
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TButtonField#setEditable(boolean)
     */
    public void setEditable(boolean bool) {
        field.setEditable(bool);
        button.setEnabled(bool);
    }

}
