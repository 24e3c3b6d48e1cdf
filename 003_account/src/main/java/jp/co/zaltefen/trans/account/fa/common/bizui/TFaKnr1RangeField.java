/*
 * Lays out a titled range panel of fixed size, with the begin and end labels in column 0 and two
 * TFaKnr1ReferField inputs in column 1, one row each. A TFaKnr1RangeFieldCtrl is created in a
 * field initializer, and its init() runs only after initComponents, so both fields exist when it
 * starts. Callers read the two codes, check their order with isBeginValueSmallerThanEndValue, or
 * reach the fields directly to set a tab number.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr1RangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 管理1の Range Panel
 */
public class TFaKnr1RangeField extends TPanel {

    private static final long serialVersionUID = -6234516749559425232L;

    /** controller */
    private TFaKnr1RangeFieldCtrl ctrl = new TFaKnr1RangeFieldCtrl(this);

    /** 開始ラベル */
    private TLabel lblBeginItem;

    /** 終了ラベル */
    private TLabel lblEndItem;

    /** 開始管理1 TButtonField */
    protected TFaKnr1ReferField knr1BeginField;

    /** 終了管理1 TButtonField */
    protected TFaKnr1ReferField knr1EndField;

    /**
     * コンストラクタ
     */
    public TFaKnr1RangeField() {

        initComponents();
        // Must follow initComponents, because until then the begin and end fields are still null.
        ctrl.init();
    }

    /**
     * コンポーネントの初期化
     */
    private void initComponents() {

        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定")); // 範囲指定
        // Size is fixed at 400x85, since the preferred, maximum and minimum sizes all match.
        setPreferredSize(new Dimension(400, 85));
        setMaximumSize(new Dimension(400, 85));
        setMinimumSize(new Dimension(400, 85));

        // 開始
        lblBeginItem = new TLabel();
        lblBeginItem.setLangMessageID("開始");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The begin row has 5 pixels below it, while the end row uses 10, which leaves room above
        // the lower border.
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(lblBeginItem, gridBagConstraints);

        // 終了
        lblEndItem = new TLabel();
        lblEndItem.setLangMessageID("終了");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 10, 5);
        add(lblEndItem, gridBagConstraints);

        // The no-argument constructor gives each field NORMAL layout and its own controller.
        knr1BeginField = new TFaKnr1ReferField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // PAGE_START anchors each field to the top of its cell.
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        add(knr1BeginField, gridBagConstraints);

        knr1EndField = new TFaKnr1ReferField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        add(knr1EndField, gridBagConstraints);

    }

    /**
     * 開始値取得
     * 
     * @return 開始値
     */
    public String getBeginValue() {
        return knr1BeginField.getValue();
    }

    /**
     * 終了値取得
     * 
     * @return 終了値
     */
    public String getEndValue() {
        return knr1EndField.getValue();
    }

    /**
     * 開始値 <= 終了値かチェック
     * 
     * @return true:OK
     */
    public boolean isBeginValueSmallerThanEndValue() {

        String beginAcc = getBeginValue();
        String endAcc = getEndValue();

        // Both codes go straight to Util.isSmallerThen, and this method returns false exactly when
        // that call does, so how that call treats empty or equal codes decides the result.
        if (!Util.isSmallerThen(beginAcc, endAcc)) {
            return false;
        }

        return true;
    }

    /**
     * 開始管理1フィールド
     * 
     * @return 開始管理1フィールド
     */
    public TFaKnr1ReferField getBeginField() {
        return knr1BeginField;
    }

    /**
     * 終了管理1フィールド
     * 
     * @return 終了管理1フィールド
     */
    public TFaKnr1ReferField getEndField() {
        return knr1EndField;
    }

    /**
     * タブ順を設定
     * 
     * @param tabControlNo タブ順
     */
    public void setTabControlNo(int tabControlNo) {
        // The same number goes to both buttons and both fields, so all four share one tab
        // position.
        getBeginField().getButton().setTabControlNo(tabControlNo);
        getEndField().getButton().setTabControlNo(tabControlNo);
        getBeginField().setTabControlNo(tabControlNo);
        getEndField().setTabControlNo(tabControlNo);
    }
}
