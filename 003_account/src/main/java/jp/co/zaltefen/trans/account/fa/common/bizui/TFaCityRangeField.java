/*
 * Arranges a start and an end city-code reference field, each with its own label, in a 2x2 grid
 * inside a titled "範囲指定" border. The controller is created by the field initializer before the
 * constructor body runs, and it is initialised only after initComponents has built the fields.
 * Callers read the two values and can ask whether the start value is smaller than the end value.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaCityRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 地域コードを範囲指定する際の所定のレイアウトを持ったコンポーネント
 */
public class TFaCityRangeField extends TPanel {

    /** シリアルID */
    private static final long serialVersionUID = -5826192627710032488L;

    /** Controller */
    private TFaCityRangeFieldCtrl ctrl = new TFaCityRangeFieldCtrl(this);

    /** 地域コード開始ラベル */
    private TLabel lblBeginItem;

    /** 地域コード終了ラベル */
    private TLabel lblEndItem;

    /** 地域コード選択(開始) */
    protected TFaCityReferField cityBeginField;

    /** 地域コード選択(終了) */
    protected TFaCityReferField cityEndField;

    /**
     * コンストラクタ
     */
    public TFaCityRangeField() {
        initComponents();
        // init must come after initComponents: at the time the controller was constructed,
        // cityBeginField and cityEndField were still null.
        ctrl.init();
    }

    /**
     * 範囲指定コンポーネントのレイアウト初期化
     */
    // @formatter:off
    private void initComponents() {

        // 地域コード範囲指定Pのレイアウト
        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定"));
        // The size is fixed at 500x85 through preferred, maximum and minimum alike.
        setPreferredSize(new Dimension(500, 85));
        setMaximumSize(new Dimension(500, 85));
        setMinimumSize(new Dimension(500, 85));

        // 開始ラベル
        lblBeginItem = new TLabel();
        lblBeginItem.setLangMessageID("開始");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Labels go in column 0, on row 0 for the start and row 1 for the end. The extra bottom
        // inset under the end row leaves room above the border's lower edge.
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(lblBeginItem, gridBagConstraints);

        // 終了ラベル
        lblEndItem = new TLabel();
        lblEndItem.setLangMessageID("終了");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 10, 5);
        add(lblEndItem, gridBagConstraints);

        // 地域コード開始フィールド
        cityBeginField = new TFaCityReferField();

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // PAGE_START anchors each reference field to the top of its cell in column 1, across from
        // its label.
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        add(cityBeginField, gridBagConstraints);

        // 地域コード終了フィールド
        cityEndField = new TFaCityReferField();

        gridBagConstraints = new GridBagConstraints();

        // New constraints are created so that nothing from the start field's settings carries
        // over.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        add(cityEndField, gridBagConstraints);
    }

    // @formatter:on

    /**
     * 開始フィールドの値を取得します.<br>
     * @return 開始フィールド値
     */
    public String getBeginValue() {
        // The raw field value is returned with no existence check.
        return cityBeginField.getValue();
    }

    /**
     * 終了フィールドの値を取得します.<br>
     * @return 終了フィールド値
     */
    public String getEndValue() {
        return cityEndField.getValue();
    }

    /**
     * 開始フィールドが終了フィールドより小さいかをチェックします.<br>
     * @return true:開始フィールドが終了フィールドより小さい false:それ以外
     */
    public boolean isBeginValueSmallerThanEndValue() {
        // The comparison is handed to Util.isSmallerThen with the start value first and the end
        // value second.
        return Util.isSmallerThen(getBeginValue(), getEndValue());
    }

    /**
     * 開始フィールドを取得します.<br>
     * @return cityBeginField 開始フィールド
     */
    public TFaCityReferField getBeginField() {
        return cityBeginField;
    }

    /**
     * 終了フィールドを取得します.<br>
     * @return cityEndField 終了フィールド
     */
    public TFaCityReferField getEndField() {
        return cityEndField;
    }

    /**
     * タブコントロール番号を設定する
     * 
     * @param no タブコントロール番号
     */
    public void setTabControlNo(int no) {
        // The button and the field part of each reference field get the same number; the start and
        // end fields get it in the same way.
        getBeginField().getButton().setTabControlNo(no);
        getEndField().getButton().setTabControlNo(no);
        getBeginField().setTabControlNo(no);
        getEndField().setTabControlNo(no);
    }
}
