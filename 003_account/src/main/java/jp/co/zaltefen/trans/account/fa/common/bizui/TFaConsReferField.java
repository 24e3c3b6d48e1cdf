/*
 * Provides a construction-code input made of a text field, a notice area and a button that opens a
 * lookup dialog, with an alternative label-only layout. Every entry point that changes or checks
 * the code brackets its work with before() and after() on each registered CallBackListener, in
 * registration order. The entry points are the button, the input verifier and setValue. Lookup and
 * validation go through TFaConsReferFieldCtrl, which is created after the components. The
 * listeners read the ctrl field only when they fire, so a controller swapped in with setController
 * takes over from then on.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaConsReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * 工事参照フィールド
 * 
 */
public class TFaConsReferField extends TButtonField {

    private static final long serialVersionUID = -2807712713930028619L;

    /** F_コントローラー */
    private TFaConsReferFieldCtrl ctrl;

    public enum TYPE {
        /** 通常 */
        NORMAL,
        /** ラベル */
        LABEL;
    }

    /** 参照のコントローラ. */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /** ラベル */
    public TLabel lbl;

    /**
     * デフォルトコンストラクター
     */
    public TFaConsReferField() {
        this(TYPE.NORMAL);
    }

    /**
     * @param faControll
     */
    public TFaConsReferField(FaControll faControll) {
        this(TYPE.NORMAL, faControll);
    }

    /**
     * @param type
     */
    public TFaConsReferField(TYPE type) {
        // Uses the fixed message ID as the label text. Every constructor that takes no labelText
        // ends up in one of the two constructors below.
        this(type, "C03937");
    }

    /**
     * @param type
     * @param faControll
     */
    public TFaConsReferField(TYPE type, FaControll faControll) {
        this(type, "C03937", faControll);
    }

    /**
     * @param type
     * @param labelText
     */
    public TFaConsReferField(TYPE type, String labelText) {
        this.initComponents(type, labelText);

        // コントローラー
        ctrl = new TFaConsReferFieldCtrl(this);
    }

    /**
     * @param type
     * @param labelText
     * @param faControll
     */
    public TFaConsReferField(TYPE type, String labelText, FaControll faControll) {
        this.initComponents(type, labelText);

        // コントローラー
        ctrl = new TFaConsReferFieldCtrl(this, faControll);
    }

    /**
     * コンポーネントの初期化
     * 
     * @param type
     * @param labelText
     */
    private void initComponents(TYPE type, String labelText) {

        java.awt.GridBagConstraints gridBagConstraints;

        setButtonSize(85);
        setFieldSize(75);
        setNoticeSize(135);
        setMaxLength(10);
        setImeMode(false);
        // The field's own message ID is always this fixed one. labelText only reaches the separate
        // label, and only in LABEL mode.
        setLangMessageID("C03937");

        // LABEL mode removes the button, field and notice. It then re-adds a fixed 80 by 20
        // right-aligned label, followed by the field and notice, so no button is shown. The button
        // object still exists and still receives the listener added below.
        if (type == TYPE.LABEL) {
            remove(this.button);
            remove(this.field);
            remove(this.notice);

            lbl = new TLabel();
            lbl.setLangMessageID(labelText);
            lbl.setMaximumSize(new Dimension(80, 20));
            lbl.setMinimumSize(new Dimension(80, 20));
            lbl.setPreferredSize(new Dimension(80, 20));
            lbl.setHorizontalAlignment(SwingConstants.RIGHT);

            add(lbl, new GridBagConstraints());

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            add(this.field, gridBagConstraints);
            add(this.notice, new GridBagConstraints());
        }

        // ダイアログを呼び出すボタン
        addButtonActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                for (CallBackListener callCtrl : callCtrlList) {
                    // 共通前処理
                    callCtrl.before();
                }

                // The current text is handed to the controller before the dialog opens.
                ctrl.setCode(getValue());
                ctrl.showDialog();

                for (CallBackListener callCtrl : callCtrlList) {
                    // 共通後処理
                    callCtrl.after();
                }

            }
        });

        // フィールド
        setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // Unchanged or read-only input is accepted at once, without running the callbacks
                // or the controller.
                if (!getField().isValueChanged()) {
                    return true;
                }

                if (!getField().isEditable()) {
                    return true;
                }

                for (CallBackListener callCtrl : callCtrlList) {
                    // 共通前処理
                    callCtrl.before();
                }

                // 処理
                ctrl.setInputVerifyCommit(true);
                // The commit flag is set before verify and cleared only on failure. The method
                // returns the flag read back from the controller, after the after() callbacks have
                // run.
                if (!ctrl.verify()) {
                    ctrl.setInputVerifyCommit(false);
                }

                for (CallBackListener callCtrl : callCtrlList) {
                    // 共通後処理
                    callCtrl.after();
                }

                return ctrl.isInputVerifyCommit();
            }
        });

    }

    /**
     * @return 親ダイアログ
     */
    public Dialog getParentDialog() {
        // Walks up the container chain and returns the nearest Dialog ancestor. It returns null
        // when the field sits in no dialog, for example under a Frame or before it is added.
        Container p = getParent();
        while (p != null) {
            if (p instanceof Dialog) {
                return (Dialog) p;
            }

            p = p.getParent();
        }
        return null;
    }

    /**
     * 通信コントローラ設定.
     * 
     * @param callCtrl
     */
    public void addCallControl(CallBackListener callCtrl) {

        // A LinkedList keeps insertion order and allows duplicates, so a listener added twice is
        // called twice per event.
        callCtrlList.add(callCtrl);
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TButtonField#setValue(java.lang.String)
     */
    @Override
    public void setValue(String value) {

        for (CallBackListener callCtrl : callCtrlList) {
            // 共通前処理
            callCtrl.before();
        }

        // Programmatic values also pass through the controller's verify. Its result is ignored
        // here, unlike in the input verifier.
        super.setValue(value);

        // 表示チェック
        ctrl.verify();

        for (CallBackListener callCtrl : callCtrlList) {
            // 共通後処理
            callCtrl.after();
        }
    }

    /**
     * コントローラー取得
     * 
     * @return controller
     */
    public TFaConsReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * コントローラー設定
     * 
     * @param ctrl
     */
    public void setController(TFaConsReferFieldCtrl ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * @param bool
     * @see jp.co.zaltefen.trans.common.gui.TButtonField#setEditable(boolean)
     */
    @Override
    public void setEditable(boolean bool) {
        // Overrides without calling super, so the editability of the text field and the enablement
        // of the button are switched together.
        field.setEditable(bool); // フィールド編集可
        button.setEnabled(bool); // ボタン使用可
    }

    /**
     * @return 工事項目
     */
    public FaConstructionMst getCons() {
        return ctrl.getBean();
    }
}
