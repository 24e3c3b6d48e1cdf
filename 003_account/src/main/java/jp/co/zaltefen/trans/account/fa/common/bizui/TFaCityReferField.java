/*
 * A button field for a city code of up to 5 characters. The button opens the controller's lookup
 * dialog, and a committed edit or a setValue call runs the controller's existence check. Each of
 * these actions is wrapped in before()/after() calls on every registered CallBackListener, in the
 * order they were added.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaCityReferFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * 地域コード入力フィールド
 */
public class TFaCityReferField extends TButtonField {

    /** シリアルID */
    private static final long serialVersionUID = -2985985488113339981L;

    /** Controller */
    private TFaCityReferFieldCtrl ctrl;

    /** 親コントローラ */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /**
     * The components and listeners are set up first, and then the controller is created with this
     * field. The listeners read ctrl only when they fire.
     */
    public TFaCityReferField() {
        initComponents();

        ctrl = new TFaCityReferFieldCtrl(this);
    }

    /**
     * 地域コード入力PPの初期化
     */
    private void initComponents() {
        // 内部コンポーネントの設定
        setButtonSize(85);
        // The field is 45 pixels wide and the notice next to it 255, beside the 85-pixel button.
        setFieldSize(45);
        setNoticeSize(255);
        // The 5-character limit matches the code length that the city reference dialog accepts.
        setMaxLength(5);
        setImeMode(false);
        setLangMessageID("C03928");

        // リスナ設定
        addButtonActionListener(new ActionListener() {

            // The click sends the current field value to the controller, then shows the dialog,
            // inside the callback pair.
            @Override
            public void actionPerformed(ActionEvent evt) {

                // 親コントローラの前処理実行
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                // コントローラに値を渡す
                ctrl.setCode(getValue());
                ctrl.showDialog();

                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }
            }
        });
        // The verifier runs when focus leaves the field.
        setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 入力値に変更がない場合は何もしない
                if (!getField().isValueChanged()) {
                    // An unchanged value commits without a check and without firing callbacks.
                    return true;
                }

                // 非活動状態の場合の場合は、処理無し
                if (!getField().isEditable()) {
                    // A read-only field commits without a check.
                    return true;
                }

                // 親コントローラの前処理実行
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                // Unlike the asset panel, this verifier sets, clears and returns one single
                // controller flag. A failed verify makes the commit return false.
                ctrl.setInputVerifyCommit(true);

                // 地域コードの存在チェック処理
                if (!ctrl.verify()) {
                    ctrl.setInputVerifyCommit(false);
                }

                // after() runs on both success and failure, so every before() call is matched.
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return ctrl.isInputVerifyCommit();
            }
        });
    }

    /**
     * ダイアログの親コンテナ取得.
     * @return 親Dialog
     */
    public Dialog getParentDialog() {
        // The method returns the nearest Dialog among the ancestors, or null if there is none or
        // the field has not been added to a container yet.
        for (Container p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof Dialog) {
                return (Dialog) p;
            }
        }
        return null;
    }

    /**
     * 親コントローラ追加
     * @param callCtrl
     */
    public void addCallControl(CallBackListener callCtrl) {
        // Listeners are kept in the order they were added, and duplicates are not checked.
        this.callCtrlList.add(callCtrl);
    }

    /**
     * 入力フィールドの値を設定します.<br>
     * 存在チェック処理もします
     * @param value フィールドの値
     */
    @Override
    public void setValue(String value) {

        // Every programmatic set fires the callbacks and re-verifies, even when the new value
        // equals the old one.
        for (CallBackListener callCtrl : callCtrlList) {
            callCtrl.before();
        }

        super.setValue(value);

        // The verify result is not returned to the caller. Success or failure is visible only
        // through the controller and the callbacks.
        ctrl.verify();

        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * 各コンポーネントのEditableの状態を設定します.
     * @param bool true:編集可能 false:編集不可
     */
    @Override
    public void setEditable(boolean bool) {
        // The field and the button are switched together, so a read-only field cannot open the
        // lookup dialog.
        field.setEditable(bool);
        button.setEnabled(bool);
    }

    /**
     * コントローラを取得します.
     * @return ctrl コントローラ
     */
    public TFaCityReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * コントローラを設定します.
     * @param ctrl コントローラ
     */
    public void setController(TFaCityReferFieldCtrl ctrl) {
        // Replacing the controller affects the listeners at once, because they read ctrl when they
        // fire.
        this.ctrl = ctrl;
    }
}
