/*
 * Builds a modal Swing dialog holding a cash-in/cash-out radio pair, a pattern number field and
 * Search, Settle and Cancel buttons, and hands every user action to the paired control object,
 * which holds the logic. Search calls ctrl.searchData, Settle and Cancel set isSettle and then
 * call ctrl.disposeDialog, and the field's input verifier runs ctrl.chkPatternNumber. isSettle is
 * the shared state: the control reads it through its own isSettle() to decide whether closing must
 * first re-validate the number. No radio is selected here; the control's init picks one after
 * construction.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 普通伝票起票 - 資金伝票パターン検索ダイアログ
 */
public class CommonSlipInputCashFlowPatternSeachDialog extends TDialog {

    /** コントロール */
    private CommonSlipInputCashFlowPatternSeachDialogCtrl ctrl;

    /** Settleモード時true */
    boolean isSettle = false;

    /**
     * 新規画面を生成する。
     * @param parent 親フレーム
     * @param isModal true:モーダルで起動
     * @param ctrl 画面コントロール。
     */
    @SuppressWarnings("deprecation")
    public CommonSlipInputCashFlowPatternSeachDialog(Frame parent, boolean isModal,
        CommonSlipInputCashFlowPatternSeachDialogCtrl ctrl) {
        super(parent, isModal);
        // Stored before initComponents, because every listener built there reaches the control
        // through this field when an event fires.
        this.ctrl = ctrl;

        // コンポーネント初期化
        initComponents();

        // ダイアログ初期化
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    @SuppressWarnings("deprecation")
    private void initComponents() {
        // All components are created up front, so the layout code below can add them in any order
        // without meeting a null field.
        btngrpCashFlowDivision = new ButtonGroup();
        pnlDetail = new TPanel();
        pnlCashFlowDivision = new TPanel();
        rdoCashIn = new TRadioButton();
        rdoCashOut = new TRadioButton();
        ctrlPatternNumber = new TLabelField();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnCancellation = new TButton();
        getContentPane().setLayout(new GridBagLayout());

        pnlDetail.setLayout(new GridBagLayout());
        // Maximum, minimum and preferred sizes are all 360 by 150, so GridBagLayout keeps the
        // panel at that fixed size; the radio panel, button panel and each button are pinned the
        // same way.
        pnlDetail.setMaximumSize(new Dimension(360, 150));
        pnlDetail.setMinimumSize(new Dimension(360, 150));
        pnlDetail.setPreferredSize(new Dimension(360, 150));
        pnlCashFlowDivision.setLayout(new GridBagLayout());

        pnlCashFlowDivision.setLangMessageID("C01274");
        pnlCashFlowDivision.setMaximumSize(new Dimension(170, 55));
        pnlCashFlowDivision.setMinimumSize(new Dimension(170, 55));
        pnlCashFlowDivision.setPreferredSize(new Dimension(170, 55));
        rdoCashIn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both radios share one ButtonGroup, so selecting one clears the other; none is selected
        // yet, which leaves both clear if the control's swkDataKbn is neither "11" nor "12".
        btngrpCashFlowDivision.add(rdoCashIn);
        rdoCashIn.setLangMessageID("C00417");
        rdoCashIn.setMargin(new Insets(0, 0, 0, 0));

        // The numbers given to setTabControlNo rise 10, 20, 110, 510, 520, 530 from the radios
        // through the pattern field to the three buttons.
        rdoCashIn.setTabControlNo(10);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlCashFlowDivision.add(rdoCashIn, gridBagConstraints);

        rdoCashOut.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpCashFlowDivision.add(rdoCashOut);
        rdoCashOut.setLangMessageID("C00262");
        rdoCashOut.setMargin(new Insets(0, 0, 0, 0));

        rdoCashOut.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        pnlCashFlowDivision.add(rdoCashOut, gridBagConstraints);

        // Default constraints put the radio panel in the first cell; the pattern field (gridy 1)
        // and the button panel (gridy 2) stack below it in a single column.
        pnlDetail.add(pnlCashFlowDivision, new GridBagConstraints());

        ctrlPatternNumber.setLabelSize(75);
        ctrlPatternNumber.setLangMessageID("C00987");

        ctrlPatternNumber.setTabControlNo(110);
        ctrlPatternNumber.setImeMode(false);
        // Input is limited to 20 characters, and IME input is switched off just above.
        ctrlPatternNumber.setMaxLength(20);
        ctrlPatternNumber.setFieldSize(170);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(20, 0, 20, 0);
        pnlDetail.add(ctrlPatternNumber, gridBagConstraints);
        // verifyCommit returns the control's check: false when the server answers RESULT "1" or
        // "2" or the request throws IOException, and true for an empty field, for RESULT "0" and
        // for any other reply.
        ctrlPatternNumber.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent com) {
                return ctrlPatternCodeFocusLost();
            }
        });

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(360, 25));
        pnlButton.setMinimumSize(new Dimension(360, 25));
        pnlButton.setPreferredSize(new Dimension(360, 25));
        btnSeach.setLangMessageID("C00155");
        // F2, F8 and F12 are bound as shortcuts for Search, Settle and Cancel.
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));

        btnSeach.setTabControlNo(510);
        pnlButton.add(btnSeach, new GridBagConstraints());
        btnSeach.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSearchActionPerformed();
            }
        });

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        // Only Settle gets 15-pixel side insets, which space it from the Search and Cancel buttons
        // on either side.
        gridBagConstraints.insets = new Insets(0, 15, 0, 15);

        btnSettle.setTabControlNo(520);
        pnlButton.add(btnSettle, gridBagConstraints);
        btnSettle.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSettleActionPerformed();
            }
        });

        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new Dimension(110, 25));
        btnCancellation.setMinimumSize(new Dimension(110, 25));
        btnCancellation.setPreferredSize(new Dimension(110, 25));

        btnCancellation.setTabControlNo(530);
        pnlButton.add(btnCancellation, new GridBagConstraints());
        btnCancellation.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnCancelActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlDetail.add(pnlButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 20, 20, 20);
        // A 20-pixel margin surrounds the detail panel, and pack then sizes the window from the
        // fixed preferred sizes set above.
        getContentPane().add(pnlDetail, gridBagConstraints);
        pack();
    }

    /**
     * 検索
     */
    private void btnSearchActionPerformed() {
        // ■コントロールのメソッド呼び出し
        ctrl.searchData();
    }

    /**
     * Settle押下
     */
    @SuppressWarnings("deprecation")
    protected void btnSettleActionPerformed() {

        // Set before disposeDialog, because that method reads this flag through the control's
        // isSettle(). When the flag is true and the field is not empty, the dialog closes only if
        // the server check passes; after a failed check it stays open with the flag still true.
        isSettle = true;

        ctrl.disposeDialog();
    }

    /**
     * Cancel押下
     */
    private void btnCancelActionPerformed() {

        // Cleared so the control's isSettle reports a cancel. Cancel goes through the same close
        // path, which closes without checking the number when isSettle is false.
        isSettle = false;

        ctrl.disposeDialog();
    }

    /**
     * パターン番号チェック
     * @return true:成功/false:失敗
     */
    private boolean ctrlPatternCodeFocusLost() {

        // Besides returning a result, the check turns Settle on or off, so leaving the field also
        // refreshes that button.
        return ctrl.chkPatternNumber();
    }

    /** 資金区分グループ */
    ButtonGroup btngrpCashFlowDivision;

    /** キャンセルボタン */
    TButton btnCancellation;

    /** 検索ボタン */
    TButton btnSeach;

    /** 確定ボタン */
    TButton btnSettle;

    /** 入金振替 */
    TRadioButton rdoCashIn;

    /** 送金振替 */
    TRadioButton rdoCashOut;

    /** パターン番号 */
    TLabelField ctrlPatternNumber;

    /** ボタンパネル */
    TPanel pnlButton;

    /** 資金区分パネル */
    TPanel pnlCashFlowDivision;

    /** 詳細パネル */
    TPanel pnlDetail;
}
