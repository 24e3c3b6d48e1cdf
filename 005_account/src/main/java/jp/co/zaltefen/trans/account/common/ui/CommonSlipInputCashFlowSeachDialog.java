/*
 * Builds the cash-flow slip search dialog, with a cash-in/cash-out radio pair (cash in selected by
 * default), a slip number field limited to 20 characters, and Search, Settle and Cancel buttons.
 * Each action is forwarded to a CommonSlipInputCashFlowSeachDialogCtrl. Clicking a radio sends
 * "11" or "12" to the control at once through setSwkDataKbn, Search calls searchData, and Settle
 * and Cancel set the isSettle flag before calling the control's disposeDialog. The slip field's
 * inner text component carries an input verifier that returns ctrl.chkSlipNumber. All listeners
 * are attached at the end of initComponents, after layout and pack.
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
 * 資金伝票起票 資金起票情報検索画面
 */
public class CommonSlipInputCashFlowSeachDialog extends TDialog {

    /** コントロール */
    protected CommonSlipInputCashFlowSeachDialogCtrl ctrl;

    /** Settleモード時、true/false */
    boolean isSettle = false;

    /**
     * 新規画面を生成する。
     * @param owner 親パネル
     * @param modal true：モーダルで起動
     * @param ctrl 画面コントロール
     */
    public CommonSlipInputCashFlowSeachDialog(Frame owner, boolean modal, CommonSlipInputCashFlowSeachDialogCtrl ctrl) {
        super(owner, modal);
        // Stored before initComponents, so the verifier and listeners built there can reach the
        // control when events fire.
        this.ctrl = ctrl;

        // コンポーネント初期化
        initComponents();

        // 画面編集初期化処理
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents() {
        // Every component is created first, then configured and laid out in panel order.
        btngrpCashFlowDivision = new ButtonGroup();
        pnlDetail = new TPanel();
        pnlCashFlowDivision = new TPanel();
        rdoCashIn = new TRadioButton();
        rdoCashOut = new TRadioButton();
        ctrlSlipCode = new TLabelField();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnCancellation = new TButton();
        getContentPane().setLayout(new GridBagLayout());

        pnlDetail.setLayout(new GridBagLayout());

        // Equal maximum, minimum and preferred sizes pin the detail panel at 360 by 150 under
        // GridBagLayout; the radio panel, button panel and buttons are pinned the same way.
        pnlDetail.setMaximumSize(new Dimension(360, 150));
        pnlDetail.setMinimumSize(new Dimension(360, 150));
        pnlDetail.setPreferredSize(new Dimension(360, 150));
        pnlCashFlowDivision.setLayout(new GridBagLayout());

        // An etched, titled border frames the radio pair.
        pnlCashFlowDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlCashFlowDivision.setLangMessageID("C01274");
        pnlCashFlowDivision.setMaximumSize(new Dimension(170, 55));
        pnlCashFlowDivision.setMinimumSize(new Dimension(170, 55));
        pnlCashFlowDivision.setPreferredSize(new Dimension(170, 55));
        rdoCashIn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both radios share one ButtonGroup, so selecting one clears the other.
        btngrpCashFlowDivision.add(rdoCashIn);

        rdoCashIn.setTabControlNo(1);
        rdoCashIn.setLangMessageID("C00417");
        rdoCashIn.setMargin(new Insets(0, 0, 0, 0));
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

        // Default constraints place the radio panel first; the slip field (gridy 1) and the button
        // panel (gridy 2) stack beneath it in one column.
        pnlDetail.add(pnlCashFlowDivision, new GridBagConstraints());

        ctrlSlipCode.setLabelSize(60);
        ctrlSlipCode.setLangMessageID("C00605");
        ctrlSlipCode.setImeMode(false);
        ctrlSlipCode.setTabControlNo(110);
        // The slip number is limited to 20 characters, and IME input is off.
        ctrlSlipCode.setMaxLength(20);
        ctrlSlipCode.setFieldSize(170);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(20, 0, 20, 0);
        pnlDetail.add(ctrlSlipCode, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(360, 25));
        pnlButton.setMinimumSize(new Dimension(360, 25));
        pnlButton.setPreferredSize(new Dimension(360, 25));
        btnSeach.setLangMessageID("C00155");
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));
        btnSeach.setTabControlNo(510);
        pnlButton.add(btnSeach, new GridBagConstraints());

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));

        btnSettle.setTabControlNo(520);
        gridBagConstraints = new GridBagConstraints();
        // Only Settle has 15-pixel side insets, which space it from Search and Cancel.
        gridBagConstraints.insets = new Insets(0, 15, 0, 15);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnCancellation.setLangMessageID("C00405");
        btnCancellation.setShortcutKey(KeyEvent.VK_F12);
        btnCancellation.setMaximumSize(new Dimension(110, 25));
        btnCancellation.setMinimumSize(new Dimension(110, 25));
        btnCancellation.setPreferredSize(new Dimension(110, 25));

        btnCancellation.setTabControlNo(530);
        pnlButton.add(btnCancellation, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlDetail.add(pnlButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 20, 20, 20);
        // Surrounded by a 20-pixel margin; pack then sizes the window from the fixed preferred
        // sizes.
        getContentPane().add(pnlDetail, gridBagConstraints);
        pack();

        // 入金振替がデフォルトになる。
        rdoCashIn.setSelected(true);

        // 入金振替ボタン選択
        rdoCashIn.addActionListener(new ActionListener() {

            // Fires only on a user action. The default selection above is made with setSelected
            // before this listener exists, so the control is not sent "11" until the user clicks
            // cash in.
            public void actionPerformed(ActionEvent e) {
                rdoCashInActionPerformed();
            }
        });

        // 送金振替ボタン選択
        rdoCashOut.addActionListener(new ActionListener() {

            // Clicking cash out switches the control's code to "12", and clicking back to cash in
            // sets "11" again.
            public void actionPerformed(ActionEvent e) {
                rdoCashOutActionPerformed();
            }
        });

        // Cancel押下
        btnCancellation.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Cancel and Settle both end in ctrl.disposeDialog and differ only in the isSettle
                // value they leave.
                btnCancelActionPerformed();
            }
        });

        // Settle押下
        btnSettle.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSettleActionPerformed();
            }
        });

        // 検索
        btnSeach.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSearchActionPerformed();
            }
        });

        // 伝票番号
        ctrlSlipCode.getField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent com) {
                // Attached to getField(), the text component inside the labelled field, so the
                // slip number is verified when focus leaves the text itself; the result of the
                // control's chkSlipNumber decides the outcome.
                return ctrl.chkSlipNumber();
            }
        });

    }

    /**
     * 入金振替ボタン押下時の処理。
     */
    private void rdoCashInActionPerformed() {
        // ■入金振替＝ＲＡＤＩＯ:11
        ctrl.setSwkDataKbn("11");
    }

    /**
     * 送金振替ボタン押下時の処理。
     */
    private void rdoCashOutActionPerformed() {
        // ■送金振替＝ＲＡＤＩＯ:12
        ctrl.setSwkDataKbn("12");
    }

    /**
     * Settle押下
     */
    protected void btnSettleActionPerformed() {

        // Set before ctrl.disposeDialog runs, so the flag already reads true during that call.
        isSettle = true;

        ctrl.disposeDialog();
    }

    /**
     * Cancel押下
     */
    private void btnCancelActionPerformed() {

        // Cleared so that a true value left by an earlier Settle press no longer applies during
        // ctrl.disposeDialog.
        isSettle = false;

        ctrl.disposeDialog();
    }

    /**
     * 検索
     */
    private void btnSearchActionPerformed() {
        // ■コントロールのメソッド呼び出し
        ctrl.searchData();
    }

    /** 資金区分グループ */
    ButtonGroup btngrpCashFlowDivision;

    /** ｷｬﾝｾﾙﾎﾞﾀﾝ */
    TButton btnCancellation;

    /** 検索 */
    TButton btnSeach;

    /** 確定ﾎﾞﾀﾝ */
    TButton btnSettle;

    /** 入金振替 */
    TRadioButton rdoCashIn;

    /** 送金振替 */
    TRadioButton rdoCashOut;

    /** 伝票番号 */
    TLabelField ctrlSlipCode;

    /** ﾎﾞﾀﾝﾊﾟﾈﾙ */
    TPanel pnlButton;

    /** 資金区分パネル */
    TPanel pnlCashFlowDivision;

    /** 詳細パネル */
    TPanel pnlDetail;
}
