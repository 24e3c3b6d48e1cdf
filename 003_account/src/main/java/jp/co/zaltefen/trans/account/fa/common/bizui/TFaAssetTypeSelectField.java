/*
 * Shows two radio buttons, main asset and sub asset, inside a bordered panel. A ButtonGroup lets
 * only one be selected, and the selection is set and read as an integer category. Enabling and tab
 * order are passed on to both buttons.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.ui.BorderLineFactory;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 本体、部品の選択フィールド
 */
public class TFaAssetTypeSelectField extends TPanel {

    /** シリアルID */
    private static final long serialVersionUID = -5457251128923110352L;

    /** 本体、部品のラジオグループ */
    private ButtonGroup grp;

    /** 本体ラジオボタン */
    public TRadioButton rdoAsset;

    /** 部品ラジオボタン */
    public TRadioButton rdoSubAsset;

    /**
     * コンストラクタ
     */
    public TFaAssetTypeSelectField() {
        initComponents();
    }

    /**
     * 本体、部品の選択フィールドの初期化
     */
    private void initComponents() {

        setLayout(new GridBagLayout());
        // The titled border is built from the shared border line with no title text.
        setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine()));
        // A fixed size of 160x30 keeps the two buttons on one line no matter what the parent
        // layout offers.
        setMaximumSize(new Dimension(160, 30));
        setMinimumSize(new Dimension(160, 30));
        setPreferredSize(new Dimension(160, 30));

        // Grouping makes the buttons mutually exclusive. Neither is selected when the panel is
        // created.
        grp = new ButtonGroup();

        // 本体ラジオボタン作成し、グループに紐づけ
        rdoAsset = new TRadioButton();
        rdoAsset.setText("本体");
        grp.add(rdoAsset);

        // 部品ラジオボタン作成し、グループに紐づけ
        rdoSubAsset = new TRadioButton();
        rdoSubAsset.setText("部品");
        grp.add(rdoSubAsset);

        // ラジオボタンを配置
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // 10-pixel gaps on both sides separate the two buttons, which sit in cells (0,0) and
        // (1,0).
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(rdoAsset, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(rdoSubAsset, gridBagConstraints);
    }

    /**
     * ラジオボタンの有効/無効を設定
     * @param bln true:有効 false:無効
     */
    @Override
    public void setEnabled(boolean bln) {
        // super.setEnabled is not called, so only the two buttons change and the panel's own
        // enabled flag stays as it was.
        rdoAsset.setEnabled(bln);
        rdoSubAsset.setEnabled(bln);
    }

    /**
     * ラジオボタンを選択状態にする
     * @param assetKbn 1:本体 2:部品
     */
    public void setSelected(int assetKbn) {
        // Only a value equal to FaConst.ASSET_KBN_TRUE selects the main asset. Any other value,
        // including an invalid one, selects the sub asset.
        if (assetKbn == FaConst.ASSET_KBN_TRUE) {
            rdoAsset.setSelected(true);
        } else {
            rdoSubAsset.setSelected(true);
        }
    }

    /**
     * コンポーネントのタブコントロール番号を設定する
     * @param index
     */
    public void setTabControlNo(int index) {
        rdoAsset.setTabControlNo(index);
        rdoSubAsset.setTabControlNo(index);
    }

    /**
     * 選択している区分を取得する
     * @return 1:本体 2:部品
     */
    public int getSelectedAssetKbn() {
        // Literal 1 and 2 are returned here. Because any state other than "main asset selected"
        // gives 2, the untouched initial state with nothing selected also reads as the sub asset.
        if (rdoAsset.isSelected()) {
            return 1;
        } else {
            return 2;
        }
    }
}
