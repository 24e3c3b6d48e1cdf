/*
 * Provides a code entry field for the management 1 master with a reference button and a notice
 * area, and leaves lookup, verification and the resolved FaKnr1Mst record to a
 * TFaKnr1ReferFieldCtrl. The controller is built before the layout, because unless a label text is
 * passed in, the field's label comes from KNR_NAME_1 in the controller's FA control record. The
 * button handler, the commit-time verifier and both setValue overloads wrap their controller calls
 * in before() and after() on every registered CallBackListener, in the order the listeners were
 * added.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr1ReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * Unless a label text is given, the field's message ID and its LABEL-mode label both use the
 * KNR_NAME_1 value.
 */
public class TFaKnr1ReferField extends TButtonField {

    private static final long serialVersionUID = -2807712713930028619L;

    /** コントローラ */
    private TFaKnr1ReferFieldCtrl ctrl;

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
    public TFaKnr1ReferField() {
        this(TYPE.NORMAL);
    }

    /**
     * コンストラクタ
     * 
     * @param ctrl FA管理
     */
    public TFaKnr1ReferField(FaControll ctrl) {
        this(TYPE.NORMAL, ctrl);
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     */
    public TFaKnr1ReferField(TYPE type) {
        ctrl = new TFaKnr1ReferFieldCtrl(this);
        // The controller has to exist before initComponents, since the label text is read from its
        // FA control record; a null record would throw at this call.
        initComponents(type, ctrl.getFaControll().getKNR_NAME_1());
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     * @param ctrl FA管理
     */
    public TFaKnr1ReferField(TYPE type, FaControll ctrl) {
        // The controller is built with the given FA control record before its name is read for the
        // label.
        this.ctrl = new TFaKnr1ReferFieldCtrl(this, ctrl);
        initComponents(type, this.ctrl.getFaControll().getKNR_NAME_1());
    }

    /**
     * コンストラクタ
     * 
     * @param type タイプ
     * @param labelText ラベルテキスト
     */
    public TFaKnr1ReferField(TYPE type, String labelText) {
        ctrl = new TFaKnr1ReferFieldCtrl(this);
        // The text supplied by the caller replaces the record's name, but the controller is still
        // created first.
        initComponents(type, labelText);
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
        setLangMessageID(labelText);

        // LABEL mode takes the reference button out of the layout and adds back only the label,
        // field and notice, left to right.
        if (type == TYPE.LABEL) {
            // ラベルありの場合

            remove(button);
            remove(field);
            remove(notice);

            lbl = new TLabel();
            // The label uses the same message ID as the field itself.
            lbl.setLangMessageID(labelText);
            lbl.setMaximumSize(new Dimension(80, 20));
            lbl.setMinimumSize(new Dimension(80, 20));
            lbl.setPreferredSize(new Dimension(80, 20));
            lbl.setHorizontalAlignment(SwingConstants.RIGHT);
            add(lbl, new GridBagConstraints());

            GridBagConstraints gridConstraints = new GridBagConstraints();
            // A 5 pixel left inset separates the field from the 80x20 label.
            gridConstraints.insets = new Insets(0, 5, 0, 0);
            add(field, gridConstraints);

            add(notice, new GridBagConstraints());
        }

        // 参照ボタン
        addButtonActionListener(new ActionListener() {

            /*
             * (非 Javadoc)
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent evt) {

                // First the before() callbacks run, then the typed code goes to the controller and
                // the dialog opens, then the after() callbacks run.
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

            /*
             * (非 Javadoc)
             * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
             */
            public boolean verifyCommit(JComponent input) {

                // Unchanged or read-only values pass without callbacks or verification.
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

                // The flag starts true and is cleared only when verify fails; no focus request
                // follows here.
                ctrl.setInputVerifyCommit(true);

                // 入力値チェック・入力された値を設定
                if (!ctrl.verify()) {
                    ctrl.setInputVerifyCommit(false);
                }

                for (CallBackListener call : callCtrlList) {
                    call.after();
                }

                // The flag is read after the after() callbacks run, and it decides whether the
                // commit is accepted.
                return ctrl.isInputVerifyCommit();
            }
        });
    }

    /**
     * @return 親ダイアログ
     */
    public Dialog getParentDialog() {

        // Returns the nearest enclosing Dialog, or null when no ancestor is a Dialog.
        for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Dialog) {
                return (Dialog) parent;
            }
        }
        return null;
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

        // The inherited setter stores the text, then verify resolves it; the result is ignored
        // during initial display.
        super.setValue(code);

        // コードチェック
        ctrl.verify();

        for (CallBackListener call : callCtrlList) {
            call.after();
        }
    }

    /**
     * 初期表示用、値設定
     * 
     * @param bean 管理1
     */
    public void setValue(FaKnr1Mst bean) {
        // A null bean clears the field by setting an empty code, and that still runs the callbacks
        // and verify.
        if (bean == null) {
            setValue("");
        } else {
            // Only the bean's KNR_CODE_1 value is used.
            setValue(bean.getKNR_CODE_1());
        }
    }

    /**
     * callBack追加
     * 
     * @param ct CallBackListener
     */
    public void addCallControl(CallBackListener ct) {
        // Nothing guards against null or duplicates, so a listener added twice runs twice per
        // event.
        callCtrlList.add(ct);
    }

    /**
     * @return ctrl
     */
    public TFaKnr1ReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * @param ctrl セットする ctrl
     */
    public void setController(TFaKnr1ReferFieldCtrl ctrl) {
        // The handlers read this field at event time, so later events use the new controller; the
        // label already built is left as it is.
        this.ctrl = ctrl;
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TButtonField#setEditable(boolean)
     */
    public void setEditable(boolean bool) {
        // Editability and the button's enabled state always change together.
        field.setEditable(bool);
        button.setEnabled(bool);
    }

    /**
     * 管理1マスタ取得
     * 
     * @return knr1 管理1マスタ
     */
    public FaKnr1Mst getKnr1() {
        // Returns the controller's bean rather than parsing the field text.
        return ctrl.getBean();
    }
}
