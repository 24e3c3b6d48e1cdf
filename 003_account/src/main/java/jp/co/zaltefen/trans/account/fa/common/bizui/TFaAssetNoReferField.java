/*
 * Builds one row of inputs for an asset main code and its sub code, with a reference button (or,
 * in LABEL mode, a label) in front and a read-only description field after them. A button click, a
 * committed edit in either code field, and the setAssetNo/setAssetSubNo setters all follow the
 * same pattern: call before() on every registered CallBackListener, let the controller do the
 * lookup or existence check, then call after() on each listener. The controller and the listener
 * list are the shared state. The controller is created before the components, and the listeners
 * read the ctrl field only when an event fires.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetNoReferFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 本体コード
 */
public class TFaAssetNoReferField extends TPanel {

    /** シリアルID */
    private static final long serialVersionUID = -2985985488113339981L;

    /** コントローラ */
    private TFaAssetNoReferFieldCtrl ctrl;

    /** ラベル */
    public TLabel lbl;

    /** ボタン */
    public TButton button;

    /** 本体コード */
    public TFaAssetNoField assetNoField;

    /** 部品コード */
    public TFaAssetSubNoField assetSubNoField;

    /** テキストフィールド */
    public TTextField notice;

    /**
     * 表示タイプ
     */
    public enum TYPE {

        /** 参照ボタンとして使用 */
        NORMAL,

        /** ボタンの代わりにラベルを使用 */
        LABEL;
    }

    /** 親コントローラ */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /**
     * コンストラクタ
     */
    public TFaAssetNoReferField() {
        // With no type given, the panel shows the reference button.
        this(TYPE.NORMAL);
    }

    /**
     * コンストラクタ
     * @param type
     */
    public TFaAssetNoReferField(TYPE type) {
        // The default label text is the same message ID that the button itself uses.
        this(type, "C01105");
    }

    /**
     * コンストラクタ
     * @param type
     * @param labelText
     */
    public TFaAssetNoReferField(TYPE type, String labelText) {

        // The controller receives this panel before any child component exists. It must not need
        // the fields when it is constructed, because they are only created in initComponents.
        ctrl = new TFaAssetNoReferFieldCtrl(this);

        initComponents(type, labelText);
    }

    /**
     * 画面ロード処理
     * @param type
     * @param labelText
     */
    private void initComponents(TYPE type, String labelText) {

        // Every child is added with default GridBagConstraints apart from the insets, so they sit
        // in a single row from left to right: button, optional label, main code, sub code, notice.
        setLayout(new GridBagLayout());

        // ボタン初期化
        button = new TButton();
        button.setLangMessageID("C01105");
        button.setMargin(new Insets(0, 0, 0, 0));
        // Giving the same 85x20 size as maximum, minimum and preferred keeps the button from being
        // stretched or squeezed by the layout.
        button.setMaximumSize(new Dimension(85, 20));
        button.setMinimumSize(new Dimension(85, 20));
        button.setPreferredSize(new Dimension(85, 20));
        // A click wraps the lookup dialog in the before()/after() callbacks of each registered
        // listener, in the order they were added.
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                // 親コントローラの前処理実行
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                // コントローラに値を渡す
                ctrl.setCode(assetNoField.getValue());
                // Only the main code is passed to the controller before the dialog opens; the sub
                // code is not handed over here.
                ctrl.showDialog();

                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }
            }
        });

        // The button is added in both modes. In LABEL mode it is only hidden, so getButton,
        // setEditable and setTabControlNo still find a non-null button.
        this.add(button, new GridBagConstraints());

        // lbl is created only in LABEL mode and stays null in NORMAL mode, so any code that reads
        // the public lbl field must allow for that.
        if (TYPE.LABEL == type) {
            button.setVisible(false);
            lbl = new TLabel();
            // labelText is used as a message ID, not as literal display text.
            lbl.setLangMessageID(labelText);
            lbl.setMaximumSize(new Dimension(85, 20));
            lbl.setMinimumSize(new Dimension(85, 20));
            lbl.setPreferredSize(new Dimension(85, 20));
            // Right alignment puts the label text against the main code field that follows it.
            lbl.setHorizontalAlignment(TLabel.RIGHT);
            this.add(lbl, new GridBagConstraints());
        }

        // 本体コード
        assetNoField = new TFaAssetNoField();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The negative left inset pulls the field 3 pixels left, toward the button or label. The
        // sub code field is pulled 5 pixels left in the same way.
        gridBagConstraints.insets = new Insets(0, -3, 0, 0);
        this.add(assetNoField, gridBagConstraints);
        assetNoField.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 入力値に変更がない場合は何もしない
                if (!assetNoField.isValueChanged() && !assetSubNoField.isValueChanged()) {
                    // The check is skipped only when neither field has changed. An edit in the sub
                    // code alone still runs the main code check when focus leaves the main code
                    // field.
                    return true;
                }

                // 非活動状態の場合の場合は、処理無し
                if (!assetNoField.isEditable()) {
                    // A read-only main code field commits without a check and without firing the
                    // callbacks.
                    return true;
                }

                // 親コントローラの前処理実行
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                // This resets the commit state before the check, so a result left over from an
                // earlier failure does not carry into this pass.
                ctrl.setInputVerifyCommit(true);

                // 本体コードの存在チェック処理
                if (!ctrl.verifyAsset()) {
                    // Only a failed check clears the asset flag here. The value the verifier
                    // returns is read back from the controller's flag, not taken from
                    // verifyAsset's return value directly.
                    ctrl.setInputVerifyCommitAsset(false);
                }
                // after() runs whether or not the check passed, so every before() call is matched
                // by an after() call.
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return ctrl.isInputVerifyCommitAsset();
            }
        });
        // Key presses are listened for on the inner text component, not on the wrapper field, and
        // are handed to the controller.
        assetNoField.getField().addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                ctrl.assetNoField_keyPressed(e);
            }
        });

        // 部品コード
        assetSubNoField = new TFaAssetSubNoField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, -5, 0, 0);
        this.add(assetSubNoField, gridBagConstraints);
        // This mirrors the main code verifier, but it checks the sub field's editability and
        // reports through the controller's sub-asset flag and verifySubAsset.
        assetSubNoField.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 入力値に変更がない場合は何もしない
                if (!assetNoField.isValueChanged() && !assetSubNoField.isValueChanged()) {
                    return true;
                }

                // 非活動状態の場合の場合は、処理無し
                if (!assetSubNoField.isEditable()) {
                    // The editability test looks only at the sub field, even though the change
                    // test just above looks at both fields.
                    return true;
                }

                // 親コントローラの前処理実行
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                ctrl.setInputVerifyCommit(true);

                // 部品コードの存在チェック処理
                if (!ctrl.verifySubAsset()) {
                    ctrl.setInputVerifyCommitSubAsset(false);
                }
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return ctrl.isInputVerifyCommitSubAsset();
            }
        });
        assetSubNoField.getField().addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                ctrl.assetSubNoField_keyPressed(e);
            }
        });

        // 説明
        notice = new TTextField();
        notice.setMaximumSize(new Dimension(255, 20));
        notice.setMinimumSize(new Dimension(255, 20));
        notice.setPreferredSize(new Dimension(255, 20));
        // The notice is display-only. It is set to an empty value at the end of initialisation, so
        // it starts blank until the controller fills it.
        notice.setEditable(false);
        this.add(notice, new GridBagConstraints());

        notice.setEditable(false);
        notice.setValue("");
    }

    /**
     * ボタンを取得します.
     * @return button ボタン
     */
    public TButton getButton() {
        return button;
    }

    /**
     * テキストフィールドを取得します.
     * @return notice　テキストフィールド
     */
    public TTextField getNotice() {
        return notice;
    }

    /**
     * Tabコントロール番号をセットします.
     * @param no タブコントロール番号
     */
    public void setTabControlNo(int no) {
        // All four parts get the same number.
        button.setTabControlNo(no);
        assetNoField.setTabControlNo(no);
        assetSubNoField.setTabControlNo(no);
        notice.setTabControlNo(no);
    }

    /**
     * ボタンタイトルを設定
     * @param message 表示文字列
     */
    @Override
    public void setLangMessageID(String message) {
        // Only the button text changes. In LABEL mode the visible label keeps the text it was
        // created with.
        button.setLangMessageID(message);
    }

    /**
     * ダイアログの親コンテナ取得.
     * @return 親Dialog
     */
    public Dialog getParentDialog() {
        // The method walks up the ancestors and returns the nearest Dialog. It returns null while
        // the panel is not yet added to a container, or when it sits inside a Frame with no Dialog
        // above it.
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
        // Listeners are kept in the order they were added, and duplicates are not checked. A
        // listener added twice gets before() and after() twice per event.
        this.callCtrlList.add(callCtrl);
    }

    /**
     * 各コンポーネントのEditableの状態を設定します.
     * @param bool true:編集可能 false:編集不可
     */
    public void setEditable(boolean bool) {
        // The notice and the label are left alone; only the button and the two code fields change
        // state.
        button.setEnabled(bool);
        assetNoField.setEditable(bool);
        assetSubNoField.setEditable(bool);
    }

    /**
     * コントローラを取得します.
     * @return ctrl コントローラ
     */
    public TFaAssetNoReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * コントローラを設定します.
     * @param ctrl コントローラ
     */
    public void setController(TFaAssetNoReferFieldCtrl ctrl) {
        // Swapping the controller changes only this panel's ctrl. The main and sub fields keep
        // their own controllers.
        this.ctrl = ctrl;
    }

    /**
     * 本体フィールドを取得します.
     * @return assetNoField
     */
    public TFaAssetNoField getAssetNoField() {
        return assetNoField;
    }

    /**
     * 部品フィールドを取得します.
     * @return assetSubNoField
     */
    public TFaAssetSubNoField getAssetSubNoField() {
        return assetSubNoField;
    }

    /**
     * 本体コードを取得します.
     * @return 本体コード
     */
    public String getAssetNo() {
        // This reads straight from the field and does not check whether the code exists.
        return getAssetNoField().getValue();
    }

    /**
     * 部品コードを取得します.
     * @return 部品コード
     */
    public String getAssetSubNo() {
        return getAssetSubNoField().getValue();
    }

    /**
     * 本体コードをセットし、チェック処理を行う
     * @param assetNo
     */
    public void setAssetNo(String assetNo) {
        // 親コントローラの前処理実行
        for (CallBackListener callCtrl : callCtrlList) {
            // Setting a value programmatically fires the same before()/after() cycle as a user
            // edit.
            callCtrl.before();
        }
        getAssetNoField().setValue(assetNo);
        // The check runs even if the value did not change, and its boolean result is ignored here.
        ctrl.verifyAsset();
        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * 部品コードをセットし、チェック処理を行う
     * @param assetSubNo
     */
    public void setAssetSubNo(String assetSubNo) {
        // 親コントローラの前処理実行
        for (CallBackListener callCtrl : callCtrlList) {
            callCtrl.before();
        }
        getAssetSubNoField().setValue(assetSubNo);
        ctrl.verifySubAsset();
        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * 本体コード、部品コードをクリアします.
     */
    public void clear() {
        // clear goes through both setters, so it runs two full before/verify/after cycles: first
        // for the main code, then for the sub code.
        setAssetNo("");
        setAssetSubNo("");
    }

    /**
     * 本体の存在チェック処理、および入力可能/不可にする処理を行う.
     */
    public void setEditableAuto() {
        // This delegates to the controller, which performs the existence check and sets
        // editability.
        ctrl.setEditableAuto();
    }
}
