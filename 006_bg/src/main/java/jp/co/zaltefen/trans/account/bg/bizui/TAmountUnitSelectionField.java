/*
 * Shows three radio buttons labelled 1, 1,000 and 1,000,000 in a titled panel, stacked in one
 * column, with the 1 button selected at start. Callers read the choice through the is…Selected
 * methods or take a button itself through its getter, and setTabControl gives all three buttons
 * the same tab number.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.Dimension;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * 金額単位のパネルです。
 */
public class TAmountUnitSelectionField extends TTitlePanel {

    /** 単位選択ラジオボタン：１円 */
    protected TRadioButton rdoOne = new TRadioButton();

    /** 単位選択ラジオボタン：千円 */
    protected TRadioButton rdoThousand = new TRadioButton();

    /** 単位選択ラジオボタン：百万円 */
    protected TRadioButton rdoMillion = new TRadioButton();

    /**
     * コンストラクタです。
     */
    public TAmountUnitSelectionField() {
        // The buttons come from field initializers, which run before this constructor body, so
        // they already exist when initComponents sizes and places them.
        initComponents();
    }

    /**
     * 画面項目を作成します。
     */
    protected void initComponents() {
        // 金額単位選択用ボタングループ
        ButtonGroup btngrpAmountUnit = new ButtonGroup();

        // サイズ
        TGuiUtil.setComponentSize(this, new Dimension(100, 85));

        // タイトル:金額単位選択
        setLangMessageID("C03249");

        // 単位選択ラジオボタン：１円
        rdoOne.setSelected(true);
        // The 1 button starts selected, so before the user chooses, isOneSelected returns true and
        // the other two return false.
        rdoOne.setText("1");
        TGuiUtil.setComponentSize(rdoOne, new Dimension(95, 20));
        rdoOne.setLocation(5, 5);
        add(rdoOne);

        // 単位選択ラジオボタン：千円
        rdoThousand.setText("1,000");
        TGuiUtil.setComponentSize(rdoThousand, new Dimension(95, 20));
        // Each button is placed directly under the one before with no gap; if the height set just
        // above is 20, the 1,000 button lands at y 25 and the 1,000,000 button at y 45.
        rdoThousand.setLocation(rdoOne.getX(), rdoOne.getY() + rdoOne.getHeight() + 0);
        add(rdoThousand);

        // 単位選択ラジオボタン：百万円
        rdoMillion.setText("1,000,000");
        TGuiUtil.setComponentSize(rdoMillion, new Dimension(95, 20));
        rdoMillion.setLocation(rdoOne.getX(), rdoThousand.getY() + rdoThousand.getHeight() + 0);
        add(rdoMillion);

        // 金額単位選択用ボタングループ
        btngrpAmountUnit.add(rdoOne);
        // Joining one group makes the buttons exclusive, so selecting one clears the others; the
        // group is a local variable, but each button's model keeps a reference to it.
        btngrpAmountUnit.add(rdoThousand);
        btngrpAmountUnit.add(rdoMillion);
    }

    /**
     * ラジオボタン：１を戻す
     * 
     * @return ラジオボタン：１
     */
    public TRadioButton getOneButton() {
        return rdoOne;
    }

    /**
     * ラジオボタン：千円を戻す
     * 
     * @return ラジオボタン：千円
     */
    public TRadioButton getThousandButton() {
        return rdoThousand;
    }

    /**
     * ラジオボタン：百万を戻す
     * 
     * @return ラジオボタン：百万
     */
    public TRadioButton getMillionButton() {
        return rdoMillion;
    }

    /**
     * ラジオボタン：１円
     * 
     * @return ラジオボタン：１円の選択の場合TRUE
     */
    public boolean isOneSelected() {
        // Because the three buttons share one group, at most one of the three is…Selected methods
        // returns true.
        return rdoOne.isSelected();
    }

    /**
     * ラジオボタン：千
     * 
     * @return ラジオボタン：千の選択の場合TRUE
     */
    public boolean isThousandSelected() {
        return rdoThousand.isSelected();
    }

    /**
     * ラジオボタン：百万円
     * 
     * @return ラジオボタン：百万円の選択の場合TRUE
     */
    public boolean isMillionSelected() {
        return rdoMillion.isSelected();
    }

    /**
     * タブコントロールを設定する
     * 
     * @param no int
     */
    public void setTabControl(int no) {

        rdoOne.setTabControlNo(no);
        rdoThousand.setTabControlNo(no);
        rdoMillion.setTabControlNo(no);

    }

}
