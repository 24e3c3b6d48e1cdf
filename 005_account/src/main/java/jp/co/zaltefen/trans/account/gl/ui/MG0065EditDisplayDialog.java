/*
 * Builds a dialog with four labelled text fields (ctrlItemSystemCode and three name fields), plus
 * a settle button and a return button. The dialog holds no checks of its own. Settle asks the
 * controller to validate the fields, and only if they pass does it hide the dialog and set
 * isSettle to true. Return always hides the dialog and sets isSettle to false. The controller
 * fills and reads the package-private fields directly and exposes isSettle through its own
 * isSettle method.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

// ======================================================== 
// <p>タイトル : ユーザー用勘定マスタ系統名マスタ</p>
// <p>説明　　　: ダイアログ画面</p>
// ======================================================== 
public class MG0065EditDisplayDialog extends TDialog {

    private static final long serialVersionUID = -2182400288778666318L;

    /**
     * Receives the checkDialog and disposeDialog calls from the two button handlers.
     */
    private MG0065EditDisplayDialogCtrl ctrl;

    /** 決済フラグ */
    boolean isSettle = false;

    /** 戻るボタン */
    TButton btnReturn;

    /** 決済ボタン */
    TImageButton btnSettle;

    /** 勘定系統コード */
    TLabelField ctrlItemSystemCode;

    /** 勘定系統名 */
    TLabelField ctrlItemSystemName;

    /** 勘定系統略名 */
    TLabelField ctrlItemSystemAbbreviatedName;

    /** 勘定系統名カナ */
    TLabelField ctrlItemSystemSearchName;

    /** ボタンパネル */
    TPanel pnlButton;

    /** 詳細１パネル */
    TPanel pnlDetail1;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public MG0065EditDisplayDialog(Frame parent, boolean modal, MG0065EditDisplayDialogCtrl ctrl) {
        // The parent frame and modality go to TDialog before any component is built.
        super(parent, modal);
        this.ctrl = ctrl;
        // initComponents ends with pack(), and the base class's initDialog runs only afterwards,
        // on the packed dialog.
        initComponents();
        super.initDialog();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        pnlButton = new TPanel();
        btnReturn = new TButton();
        // Unlike the return button, settle is a TImageButton created with the SETTLE icon type.
        btnSettle = new TImageButton(IconType.SETTLE);
        pnlDetail1 = new TPanel();
        ctrlItemSystemCode = new TLabelField();
        ctrlItemSystemName = new TLabelField();
        ctrlItemSystemAbbreviatedName = new TLabelField();
        ctrlItemSystemSearchName = new TLabelField();

        //======== this ========
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        //======== pnlButton ========
        {
            pnlButton.setLayout(new GridBagLayout());
            // The button row is fixed at 555x40, the same width as the detail panel below it.
            pnlButton.setMaximumSize(new Dimension(555, 40));
            pnlButton.setMinimumSize(new Dimension(555, 40));
            pnlButton.setPreferredSize(new Dimension(555, 40));

            //---- btnReturn ----
            btnReturn.setLangMessageID("C01747");
            // F12 is bound to return and F9 to settle.
            btnReturn.setShortcutKey(KeyEvent.VK_F12);
            btnReturn.setMaximumSize(new Dimension(110, 25));
            btnReturn.setMinimumSize(new Dimension(110, 25));
            btnReturn.setPreferredSize(new Dimension(110, 25));
            btnReturn.setTabControlNo(6);
            btnReturn.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnReturnActionPerformed();
                }
            });
            // Return is in column 1 with a 16-pixel right inset; settle is in column 0, so settle
            // appears to its left.
            pnlButton.add(btnReturn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
                    0, 5, 16), 0, 0));

            //---- btnSettle ----
            btnSettle.setLangMessageID("C01019");
            btnSettle.setShortcutKey(KeyEvent.VK_F9);
            btnSettle.setMaximumSize(new Dimension(110, 25));
            btnSettle.setMinimumSize(new Dimension(110, 25));
            btnSettle.setPreferredSize(new Dimension(110, 25));
            btnSettle.setTabControlNo(5);
            btnSettle.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnSettleActionPerformed();
                }
            });
            // The 340-pixel left inset pushes the button pair toward the right side of the row.
            pnlButton.add(btnSettle, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                    new Insets(10, 340, 5, 10), 0, 0));
        }
        contentPane.add(pnlButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0,
                0, 0), 0, 0));

        //======== pnlDetail1 ========
        {
            pnlDetail1.setLayout(new GridBagLayout());
            pnlDetail1.setMaximumSize(new Dimension(555, 125));
            pnlDetail1.setMinimumSize(new Dimension(555, 125));
            pnlDetail1.setPreferredSize(new Dimension(555, 125));

            //---- ctrlItemSystemCode ----
            ctrlItemSystemCode.setFieldSize(35);
            ctrlItemSystemCode.setLabelSize(100);
            ctrlItemSystemCode.setLangMessageID("C00617");
            // The code field turns IME input off, allows at most 2 characters and disallows
            // spaces; the controller's setValues sets the same length again.
            ctrlItemSystemCode.setImeMode(false);
            ctrlItemSystemCode.setMaxLength(2);
            ctrlItemSystemCode.setTabControlNo(1);
            ctrlItemSystemCode.getField().setAllowedSpace(false);
            pnlDetail1.add(ctrlItemSystemCode, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 0), 0, 0));

            //---- ctrlItemSystemName ----
            ctrlItemSystemName.setFieldSize(450);
            ctrlItemSystemName.setLabelSize(100);
            ctrlItemSystemName.setLangMessageID("C00618");
            // The name is limited to 40 characters, the abbreviated name to 20 and the search name
            // to 40, the same values setValues applies.
            ctrlItemSystemName.setMaxLength(40);
            ctrlItemSystemName.setTabControlNo(2);
            pnlDetail1.add(ctrlItemSystemName, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 5, 0), 0, 0));

            //---- ctrlItemSystemAbbreviatedName ----
            ctrlItemSystemAbbreviatedName.setFieldSize(210);
            ctrlItemSystemAbbreviatedName.setLabelSize(100);
            ctrlItemSystemAbbreviatedName.setLangMessageID("C00619");
            ctrlItemSystemAbbreviatedName.setMaxLength(20);
            ctrlItemSystemAbbreviatedName.setTabControlNo(3);
            pnlDetail1.add(ctrlItemSystemAbbreviatedName, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                    GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));

            //---- ctrlItemSystemSearchName ----
            ctrlItemSystemSearchName.setFieldSize(450);
            ctrlItemSystemSearchName.setLabelSize(100);
            ctrlItemSystemSearchName.setLangMessageID("C00620");
            ctrlItemSystemSearchName.setMaxLength(40);
            ctrlItemSystemSearchName.setTabControlNo(4);
            // The 20-pixel bottom inset under the last field leaves empty space at the foot of the
            // 125-pixel detail panel.
            pnlDetail1.add(ctrlItemSystemSearchName, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                    new Insets(0, 0, 20, 0), 0, 0));
        }
        contentPane.add(pnlDetail1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        // pack sizes the dialog to its components, but the controller then calls setSize(655,
        // 200), which replaces this size.
        pack();
    }

    /**
     * 決済ボタン処理
     */
    private void btnSettleActionPerformed() {
        // When checkDialog fails it has already shown a message and focused a field, so the dialog
        // stays open and isSettle keeps its previous value.
        if (ctrl.checkDialog()) {
            btnSettle.grabFocus();
            // The dialog is only hidden, and isSettle is set to true right after so the
            // controller's isSettle can report it.
            ctrl.disposeDialog();
            isSettle = true;
        }
    }

    /**
     * 戻るボタン処理
     */
    private void btnReturnActionPerformed() {
        btnReturn.grabFocus();
        // Return skips validation, so the dialog can always be closed; it marks the result as not
        // settled.
        ctrl.disposeDialog();
        isSettle = false;
    }

    /**
     * 親フレームの取得
     * 
     * @return 親フレーム
     */
    @Override
    public Frame getParentFrame() {
        // Delegates to TDialog; checkDialog passes the result to its message and error calls.
        return super.getParentFrame();
    }
}
