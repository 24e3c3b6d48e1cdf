/*
 * Provides a code entry field with a reference button and a notice area for a detail master code,
 * and leaves lookup, verification and the resolved master record to a TFaDetReferFieldCtrl. Three
 * paths reach the controller. The button passes the typed code to it and opens the dialog, the
 * input verifier checks a changed, editable value at commit, and setValue loads a code and
 * verifies it. Each path calls before() on every registered CallBackListener first and after()
 * last, in the order the listeners were added. The handlers read the ctrl field when an event
 * fires, so a controller set later through setController is the one they use.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaDetReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * 細目Button Fieldコンポーネント
 */
public class TFaDetReferField extends TButtonField {

    /** 識別ID */
    private static final long serialVersionUID = -2985985488113339981L;

    /** コントローラ */
    private TFaDetReferFieldCtrl ctrl;

    /**
     * タイプ
     */
    public enum TYPE {
        /** 通常 */
        NORMAL,
        /** ラベルあり */
        LABEL
    }

    /** コールバックリスナー格納リスト */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /**
     * ラベル
     */
    public TLabel lbl;

    /**
     * コンストラクタ
     */
    public TFaDetReferField() {
        // Defaults to NORMAL, which skips the LABEL branch in initComponents and keeps the
        // inherited arrangement.
        this(TYPE.NORMAL);
    }

    /**
     * コンストラクタ
     * 
     * @param ctrl fa管理
     */
    public TFaDetReferField(FaControll ctrl) {
        this(TYPE.NORMAL, ctrl);
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     */
    public TFaDetReferField(TYPE type) {
        // Uses the literal text 細目 when no label text is given; that text is only shown in LABEL
        // mode.
        this(type, "細目");
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     * @param ctrl Fa管理マスタ
     */
    public TFaDetReferField(TYPE type, FaControll ctrl) {
        this(type, "細目", ctrl);
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     * @param labelText ラベルテキスト
     */
    public TFaDetReferField(TYPE type, String labelText) {
        // Components and handlers are built before the controller exists, which works because the
        // handlers touch ctrl only when an event fires.
        initComponents(type, labelText);
        ctrl = new TFaDetReferFieldCtrl(this);
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     * @param labelText ラベルテキスト
     * @param ctrl FA管理マスタ
     */
    public TFaDetReferField(TYPE type, String labelText, FaControll ctrl) {
        // Same order as the two-argument constructor, but the controller is built with the given
        // FA control record.
        initComponents(type, labelText);
        this.ctrl = new TFaDetReferFieldCtrl(this, ctrl);
    }

    /**
     * コンポーネントの初期化
     * 
     * @param type タイプ
     * @param labelText ラベルテキスト
     */
    private void initComponents(TYPE type, String labelText) {

        // ボタンサイズ
        setButtonSize(85);

        // 入力フィールドサイズ
        setFieldSize(75);

        // 通知文書
        setNoticeSize(135);

        // 最大文字数
        setMaxLength(10);

        // IMEMode
        setImeMode(false);

        // 言語
        setLangMessageID("C03932"); // 細目

        // In LABEL mode all three inherited parts are removed and only the field and notice are
        // added back beside a new label, so the reference button is no longer in the layout.
        if (type == TYPE.LABEL) {
            // ラベルありの場合

            remove(button);
            remove(field);
            remove(notice);

            // The label is fixed at 80x20 and right aligned so its text sits against the field;
            // labelText is passed as a message ID, and 細目 is used by default.
            lbl = new TLabel();
            lbl.setLangMessageID(labelText);
            lbl.setMaximumSize(new Dimension(80, 20));
            lbl.setMinimumSize(new Dimension(80, 20));
            lbl.setPreferredSize(new Dimension(80, 20));
            lbl.setHorizontalAlignment(SwingConstants.RIGHT);
            // Default constraints place each component relative to the previous one, so label,
            // field and notice line up left to right in the order they are added.
            add(lbl, new GridBagConstraints());

            GridBagConstraints gridConstraints = new GridBagConstraints();
            // A 5 pixel left inset separates the field from the label.
            gridConstraints.insets = new Insets(0, 5, 0, 0);
            add(field, gridConstraints);

            add(notice, new GridBagConstraints());
        }

        // 参照ボタン
        addButtonActionListener(new ActionListener() {

            // クリックALL
            public void actionPerformed(ActionEvent evt) {

                // Every listener gets before() ahead of the controller calls and after() once
                // showDialog returns, so the whole lookup is bracketed.
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                // 入力された値を設定
                ctrl.setCode(getValue());

                // 想定処理なので、そのまま出力
                ctrl.showDialog();

                for (CallBackListener call : callCtrlList) {
                    call.after();
                }
            }
        });

        // 入力確定
        setInputVerifier(new TInputVerifier() {

            // Unchanged or read-only values are accepted at once, with no callbacks and no
            // controller check.
            public boolean verifyCommit(JComponent input) {

                if (!(getField()).isValueChanged()) {
                    return true;
                }

                // 入力不可の場合
                if (!getField().isEditable()) {
                    return true;
                }

                // 想定処理の場合

                for (CallBackListener call : callCtrlList) {
                    call.before();
                }

                // The commit flag is raised first and lowered only if verify fails; the value
                // returned below is the flag as it stands after the after() callbacks.
                ctrl.setInputVerifyCommit(true);

                // 入力値チェック・入力された値を設定
                if (!ctrl.verify()) {
                    ctrl.setInputVerifyCommit(false);
                }

                for (CallBackListener call : callCtrlList) {
                    call.after();
                }

                // Focus is requested back on the text field whether verification passed or not.
                TFaDetReferField.this.field.requestFocus();

                return ctrl.isInputVerifyCommit();
            }
        });
    }

    /**
     * DialogGet
     * 
     * @return Dialog
     */
    public Dialog getParentDialog() {
        // Walks up the container chain and returns the nearest enclosing Dialog, or null when none
        // encloses the field, for example before it is added to a window.
        Container c = getParent();
        while (c != null) {
            if (c instanceof Dialog) {
                return (Dialog) c;
            }
            c = c.getParent();
        }

        return null;
    }

    /**
     * CallBackListener追加
     * 
     * @param ct CallBackListener
     */
    public void addCallControl(CallBackListener ct) {
        // There is no null or duplicate check, so each added entry is called on every event, and a
        // listener added twice runs twice.
        callCtrlList.add(ct);
    }

    /**
     * 初期表示用、値設定
     * 
     * @param code コード
     */
    public void setValue(String code) {

        for (CallBackListener call : callCtrlList) {
            call.before();
        }

        // The code is stored through the inherited setter and then verified, so the controller
        // resolves it for initial display; the verify result is not used here.
        super.setValue(code);

        // コードチェック
        ctrl.verify();

        for (CallBackListener call : callCtrlList) {
            call.after();
        }
    }

    /**
     * 設定可否
     * 
     * @param bool 設定可否
     */
    public void setEditable(boolean bool) {
        // Field editability and button enablement always change together, so a read-only field
        // cannot open the dialog.
        field.setEditable(bool);
        button.setEnabled(bool);
    }

    /**
     * @return ctrl
     */
    public TFaDetReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * @param ctrl セットする ctrl
     */
    public void setController(TFaDetReferFieldCtrl ctrl) {
        // Replacing the controller sends later button, verify and setValue calls to the new one,
        // because the handlers read this field each time.
        this.ctrl = ctrl;
    }

    /**
     * 細目マスタ取得
     * 
     * @return det 細目マスタ
     */
    public FaDetailMst getDet() {
        // Returns the controller's bean rather than reading the field text.
        return ctrl.getBean();
    }
}
