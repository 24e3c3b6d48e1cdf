/*
 * Provides an etched Swing border from a static method, so callers need no instance.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class BorderLineFactory {

    /**
     * コンストラクタ
     */
    public BorderLineFactory() {
    }

    public static Border getBorderLine() {

        return BorderFactory.createEtchedBorder();
    }
}
