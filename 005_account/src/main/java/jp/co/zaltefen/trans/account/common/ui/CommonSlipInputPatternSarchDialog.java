/*
 * Builds the search-condition dialog: a pattern number field above a row of search, settle and
 * cancel buttons, with F2, F8 and F12 as shortcut keys and tab order 1 to 4. Each button and the
 * field's input verifier hand off to the controller. Settle and cancel only set isSettle and then
 * ask the controller to close, and the controller's isSettle reads that flag back.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 伝票パターン検索条件画面
 */
public class CommonSlipInputPatternSarchDialog extends TDialog {

    protected static final long serialVersionUID = 8463125506937545891L;

    /** 確定か否か */
    boolean isSettle = false;

    /** コントロール */
    CommonSlipInputPatternSarchDialogCtrl ctrl = null;

    /** キャンセルボタン */
    protected TButton btnCancellation;

    /** 検索ボタン */
    protected TButton btnSeach;

    /** 確定ボタン */
    protected TButton btnSettle;

    protected TLabelField ctrlPatternNumber;

    protected TPanel pnlDetail;

    /**
     * コンストラクター
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public CommonSlipInputPatternSarchDialog(Frame parent, boolean modal,
            CommonSlipInputPatternSarchDialogCtrl ctrl) {
        super(parent, modal);
        // ctrl is assigned before initComponents because every listener and the verifier call
        // through it.
        this.ctrl = ctrl;
        initComponents();
        super.initDialog();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        this.pnlDetail = new TPanel();
        this.btnCancellation = new TButton();
        this.btnSettle = new TButton();
        this.btnSeach = new TButton();
        this.ctrlPatternNumber = new TLabelField();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        this.pnlDetail.setLayout(new GridBagLayout());

        // The panel is fixed at 360 by 75, and each button is fixed at 110 by 25.
        this.pnlDetail.setMaximumSize(new Dimension(360, 75));
        this.pnlDetail.setMinimumSize(new Dimension(360, 75));
        this.pnlDetail.setPreferredSize(new Dimension(360, 75));
        this.btnCancellation.setLangMessageID("C00405");
        this.btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        this.btnCancellation.setMaximumSize(new Dimension(110, 25));
        this.btnCancellation.setMinimumSize(new Dimension(110, 25));
        this.btnCancellation.setPreferredSize(new Dimension(110, 25));
        this.btnCancellation.setTabControlNo(4);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        this.pnlDetail.add(btnCancellation, gridBagConstraints);
        btnCancellation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed();
            }
        });

        this.btnSettle.setLangMessageID("C01019");
        this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
        this.btnSettle.setMaximumSize(new Dimension(110, 25));
        this.btnSettle.setMinimumSize(new Dimension(110, 25));
        this.btnSettle.setPreferredSize(new Dimension(110, 25));
        this.btnSettle.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // 15-pixel side gaps separate the settle button from the search and cancel buttons on
        // either side.
        gridBagConstraints.insets = new Insets(0, 15, 0, 15);
        this.pnlDetail.add(btnSettle, gridBagConstraints);
        btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        this.btnSeach.setLangMessageID("C00155");
        this.btnSeach.setShortcutKey(KeyEvent.VK_F2);
        this.btnSeach.setMaximumSize(new Dimension(110, 25));
        this.btnSeach.setMinimumSize(new Dimension(110, 25));
        this.btnSeach.setPreferredSize(new Dimension(110, 25));
        this.btnSeach.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        this.pnlDetail.add(btnSeach, gridBagConstraints);
        btnSeach.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        this.ctrlPatternNumber.setFieldSize(170);
        this.ctrlPatternNumber.setLabelSize(80);
        this.ctrlPatternNumber.setLangMessageID("C00987");
        this.ctrlPatternNumber.setTabControlNo(1);
        // The number field is capped at 20 characters, with IME input turned off.
        this.ctrlPatternNumber.setMaxLength(20);
        this.ctrlPatternNumber.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        // The field spans three columns, with a 30-pixel bottom inset separating it from the
        // buttons.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 0, 30, 0);
        this.pnlDetail.add(ctrlPatternNumber, gridBagConstraints);
        ctrlPatternNumber.setInputVerifier(new TInputVerifier() {
            
            public boolean verifyCommit(JComponent comp) {
                // Delegates to the controller's server check; a blank field passes without any
                // request.
                return ctrlSlipCodeFocusLost();
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 20, 20, 20);
        getContentPane().add(pnlDetail, gridBagConstraints);

        pack();
    }

    /**
     * 確定ボタンを押す場合
     */
    protected void btnSettleActionPerformed() {
        // The controller closes only if the typed number is blank or passes its server check. The
        // flag is set first in either case.
        isSettle = true;
        ctrl.disposeDialog();
    }

    /**
     * キャンセル
     */
    protected void btnCancelActionPerformed() {
        // Cancel goes through the same check, so a non-blank number that fails keeps the dialog
        // open.
        isSettle = false;
        ctrl.disposeDialog();
    }

    /**
     * 検索
     */
    protected void btnSearchActionPerformed() {
        // Opens the list dialog. Picking a row there writes the number into this dialog and can
        // close it as well.
        ctrl.searchData();
    }

    /**
     * 伝票番号のフォーカスアウト
     * 
     * @return true：未入力または有効な伝票番号、false：該当伝票なし
     */
    protected boolean ctrlSlipCodeFocusLost() {
        return ctrl.chkInputPattern();
    }

    /**
     * 親フレームを取得
     * 
     * @return 親フレーム
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }
}
