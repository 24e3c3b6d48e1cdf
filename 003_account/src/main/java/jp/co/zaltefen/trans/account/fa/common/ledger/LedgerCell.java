package jp.co.zaltefen.trans.account.fa.common.ledger;

import com.klg.jclass.page.JCTextStyle;

/**
 * 台帳筋　帳票の1セル(文字の書式、幅(cm、負の値は行の残り)、文字)
 */
public class LedgerCell {

    /** 文字の書式 */
    private JCTextStyle style;

    /** 幅(cm)。負の値は行の残りの幅 */
    private double width;

    /** 文字 */
    private String text;

    /**
     * @param style 文字の書式
     * @param width 幅(cm)。負の値(-256)は行の残りの幅
     * @param text 文字
     */
    public LedgerCell(JCTextStyle style, double width, String text) {
        this.style = style;
        this.width = width;
        this.text = text;
    }

    /**
     * @return 文字の書式
     */
    public JCTextStyle getStyle() {
        return style;
    }

    /**
     * @return 幅(cm)。負の値は行の残りの幅
     */
    public double getWidth() {
        return width;
    }

    /**
     * @return 文字
     */
    public String getText() {
        return text;
    }
}
