/*
 * Builds a fixed 600×450 Swing dialog with a button row (execute on F8, return on F12) at the top,
 * a separator, and a detail panel that stacks asset fields in a single column. The dialog holds no
 * processing of its own: both button clicks and the asset-kind field's callback are forwarded to
 * the controller given to the constructor. Its components are public fields, so code holding the
 * dialog can reach them directly. The constructor stores the controller, builds every component
 * and the focus order, and only then runs the base dialog setup.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaStatusField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 資産その他処理のダイアログ
 */
public class FA0040OtherProcessDialog extends TDialog {

	private static final long serialVersionUID = 1418174791393121005L;

	/**
	 * Controller that receives every event from this dialog; the anonymous listeners read this
	 * field when they fire, not when they are created.
	 */
	private FA0040OtherProcessPanelCtrl ctrl;
	
    /** 本圧ボタンパネル */
    public TPanel pnlButton;

    /** 本圧スペーサー */
    public TPanel pnlSpr;

    /** 本圧詳細パネル */
    public TPanel pnlDetail;


    /** 実行ボタン */
    public TImageButton btnExecute;

    /** 戻るボタン */
    public TButton btnReturn;

    /**
     * Kept private, unlike the panels and fields, because it only draws the line between the
     * button row and the detail panel.
     */
    private JSeparator sprButton;

    // Variables declaration
    /** 資産番号 */
    public TFaAssetNoReferField assetNoField;

    /** 資産ステータス */
    public TFaStatusField statusField;

    /** 資産種類 */
    public TFaAssetKindReferField ctrlAssetKind;

    /** 資産名称 */
    public TLabelField ctrlAssetName;

    /** 特定項目(1) */
    public TLabelField ctrlItem1;

    /** 特定項目(2) */
    public TLabelField ctrlItem2;

    /** 特定項目(3) */
    public TLabelField ctrlItem3;

    /** 特定項目(4) */
    public TLabelField ctrlItem4;

    /** 仕訳伝票、明細摘要 */
    public TFaConsDetField consDetField;

    /** 資産グループ */
    public TFaAssetGrpReferField ctrlAssetGrp;

    /** 管理 */
    public TFaKnr1ReferField ctrlManagement1;
    /**
     * Second and third management reference fields, placed in rows 11 and 12 directly under
     * ctrlManagement1.
     */
    public TFaKnr2ReferField ctrlManagement2;
    public TFaKnr3ReferField ctrlManagement3;

    /** フッタパネル */
    public TPanel pnlFooter;


	/**
	 * コンストラクター
	 *
	 * @param parent 親とするFrame
	 * @param modal モーダルの時true
	 * @param ctrl コントローラ
	 */
    public FA0040OtherProcessDialog(Frame parent, boolean modal, FA0040OtherProcessPanelCtrl ctrl) {
        super(parent, modal);
        // Assigned before initComponents so the field is already set when the listeners built
        // there can first be triggered.
        this.ctrl = ctrl;
        initComponents();
        // Called last, after all components, sizes and tab numbers have been assigned.
        super.initDialog();
    }

	/**
	 * 画面項目の作成および配置.<br>
	 */
    private void initComponents() {
        // Setting the maximum, minimum and preferred sizes to the same 600×450 value gives the
        // dialog one fixed size for GridBagLayout to work with.
        setMaximumSize(new Dimension(600, 450));
        setMinimumSize(new Dimension(600, 450));
        setPreferredSize(new Dimension(600, 450));
        setLayout(new GridBagLayout());

        // Button row in grid cell (0,0) of the dialog, anchored to the top-left; the separator and
        // detail panel sit in rows 1 and 2 beneath it.
        pnlButton = new TPanel();
        pnlButton.setMaximumSize(new Dimension(900, 40));
        pnlButton.setMinimumSize(new Dimension(900, 40));
        pnlButton.setPreferredSize(new Dimension(900, 40));
        pnlButton.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(pnlButton, gridBagConstraints);

        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setShortcutKey(KeyEvent.VK_F8);
        btnExecute.setMargin(new Insets(0, 0, 0, 0));
        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        // These constraints leave gridx and gridy at RELATIVE, so the buttons line up left to
        // right in add order; the 200-pixel left inset pushes the execute button away from the
        // left edge.
        gridBagConstraints.insets = new Insets(10, 200, 5, 0);
        pnlButton.add(btnExecute, gridBagConstraints);
        btnExecute.addActionListener(new ActionListener() {

            // Swing delivers action events on the event thread, so the wait cursor stays visible
            // while btnExecute_Click runs, and the default cursor returns once that call has
            // returned.
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        btnReturn = new TButton();

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMargin(new Insets(0, 0, 0, 0));
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        gridBagConstraints = new GridBagConstraints();
        // Added after btnExecute with RELATIVE placement, so it sits to the right of the execute
        // button with a 60-pixel gap.
        gridBagConstraints.insets = new Insets(10, 60, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints);
        btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Same wait-cursor wrapping as the execute button, around the controller's return
                // handling.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnReturn_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        sprButton = new javax.swing.JSeparator();
        sprButton.setMaximumSize(new Dimension(900, 3));
        sprButton.setMinimumSize(new Dimension(900, 3));
        sprButton.setPreferredSize(new Dimension(900, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(sprButton, gridBagConstraints);

        pnlDetail = new TPanel();
        pnlDetail.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Only this panel has weights here, so it gets all of the dialog's extra width and height,
        // and fill BOTH stretches it over that space.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlDetail, gridBagConstraints);

        assetNoField = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
        // The field is built in LABEL mode, and its notice component is hidden so that only the
        // number part is shown.
        assetNoField.getNotice().setVisible(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 40, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlDetail.add(assetNoField, gridBagConstraints);

        ctrlAssetKind = new TFaAssetKindReferField(TFaAssetKindReferField.TYPE.LABEL);
        // Reuses the asset-number constraints, so gridx 0 and the NORTHWEST anchor carry over.
        // GridBagLayout copies the constraints on add, so changing them here does not move the
        // component already added.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 40, 0, 0);
        pnlDetail.add(ctrlAssetKind, gridBagConstraints);
        // When the field calls after() on this listener, the call goes straight to the
        // controller's ctrlAssetKind_Verify.
        ctrlAssetKind.addCallControl(new CallBackListener() {

            public void after() {
                ctrl.ctrlAssetKind_Verify();
            }
        });

        // Label width 108 plus field width 320 fits inside the fixed 440-pixel box; input is
        // capped at 40 characters, while the four items below allow 20.
        ctrlAssetName = new TLabelField();

        ctrlAssetName.setLabelSize(108);
        ctrlAssetName.setLangMessageID("C00927");
        ctrlAssetName.setFieldSize(320);
        ctrlAssetName.setMaxLength(40);
        ctrlAssetName.setMaximumSize(new Dimension(440, 20));
        ctrlAssetName.setMinimumSize(new Dimension(440, 20));
        ctrlAssetName.setPreferredSize(new Dimension(440, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 11, 0, 0);
        pnlDetail.add(ctrlAssetName, gridBagConstraints);

        ctrlItem1 = new TLabelField();

        ctrlItem1.setLabelSize(108);
        ctrlItem1.setLangMessageID("C03980");
        ctrlItem1.setFieldSize(320);
        ctrlItem1.setMaxLength(20);
        ctrlItem1.setMaximumSize(new Dimension(440, 20));
        ctrlItem1.setMinimumSize(new Dimension(440, 20));
        ctrlItem1.setPreferredSize(new Dimension(440, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 11, 0, 0);
        pnlDetail.add(ctrlItem1, gridBagConstraints);

        ctrlItem2 = new TLabelField();

        ctrlItem2.setLabelSize(108);
        ctrlItem2.setLangMessageID("C03981");
        ctrlItem2.setFieldSize(320);
        ctrlItem2.setMaxLength(20);
        ctrlItem2.setMaximumSize(new Dimension(440, 20));
        ctrlItem2.setMinimumSize(new Dimension(440, 20));
        ctrlItem2.setPreferredSize(new Dimension(440, 20));
        // Reuses ctrlItem1's constraints, so only the row changes: column 0, NORTHWEST anchor and
        // the (5,11,0,0) insets carry over. Items 3 and 4 do the same for rows 5 and 6.
        gridBagConstraints.gridy = 4;
        pnlDetail.add(ctrlItem2, gridBagConstraints);

        ctrlItem3 = new TLabelField();

        ctrlItem3.setLabelSize(108);
        ctrlItem3.setLangMessageID("C03982");
        ctrlItem3.setFieldSize(320);
        ctrlItem3.setMaxLength(20);
        ctrlItem3.setMaximumSize(new Dimension(440, 20));
        ctrlItem3.setMinimumSize(new Dimension(440, 20));
        ctrlItem3.setPreferredSize(new Dimension(440, 20));
        gridBagConstraints.gridy = 5;
        pnlDetail.add(ctrlItem3, gridBagConstraints);

        ctrlItem4 = new TLabelField();

        ctrlItem4.setLabelSize(108);
        ctrlItem4.setLangMessageID("C03983");
        ctrlItem4.setFieldSize(320);
        ctrlItem4.setMaxLength(20);
        ctrlItem4.setMaximumSize(new Dimension(440, 20));
        ctrlItem4.setMinimumSize(new Dimension(440, 20));
        ctrlItem4.setPreferredSize(new Dimension(440, 20));
        gridBagConstraints.gridy = 6;
        pnlDetail.add(ctrlItem4, gridBagConstraints);

        consDetField = new TFaConsDetField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 37, 0, 0);
        // One TFaConsDetField object supplies two separate components, placed in rows 7 and 8; the
        // object itself is never added to the panel.
        pnlDetail.add(consDetField.getConsField(), gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 37, 0, 0);
        pnlDetail.add(consDetField.getDetField(), gridBagConstraints);

        ctrlAssetGrp = new TFaAssetGrpReferField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 37, 0, 0);
        pnlDetail.add(ctrlAssetGrp, gridBagConstraints);

        ctrlManagement1 = new TFaKnr1ReferField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 37, 0, 0);
        pnlDetail.add(ctrlManagement1, gridBagConstraints);
        // Row 11 keeps the constraints from ctrlManagement1 but drops the top inset to 0, and row
        // 12 reuses the same settings, so the three management fields stack with no gap.
        ctrlManagement2 = new TFaKnr2ReferField();
        gridBagConstraints.gridy = 11;
        gridBagConstraints.insets = new Insets(0, 37, 0, 0);
        pnlDetail.add(ctrlManagement2, gridBagConstraints);
        ctrlManagement3 = new TFaKnr3ReferField();
        gridBagConstraints.gridy = 12;
        pnlDetail.add(ctrlManagement3, gridBagConstraints);

        statusField = new TFaStatusField();
        gridBagConstraints.gridy = 13;
        // The 10-pixel top inset sets the status field apart from the management block above it.
        gridBagConstraints.insets = new Insets(10, 37, 0, 0);
        pnlDetail.add(statusField, gridBagConstraints);

        pnlFooter = new TPanel();
        gridBagConstraints.gridy = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The footer is the only component in pnlDetail with weights, so row 14 takes all the
        // leftover space, and rows 0–13 stay packed against the top-left corner.
        pnlDetail.add(pnlFooter, gridBagConstraints);


        // フォーカス順
        int tabControlNo = 0;
        // Tab numbers run from 0 upward in the order of these calls, giving the name field 0,
        // statusField 10, btnExecute 11 and btnReturn 12. assetNoField and ctrlAssetKind receive
        // no number.
        ctrlAssetName.setTabControlNo(tabControlNo++);
        ctrlItem1.setTabControlNo(tabControlNo++);
        ctrlItem2.setTabControlNo(tabControlNo++);
        ctrlItem3.setTabControlNo(tabControlNo++);
        ctrlItem4.setTabControlNo(tabControlNo++);
        consDetField.setTabControlNo(tabControlNo++);
        ctrlAssetGrp.setTabControlNo(tabControlNo++);
        ctrlManagement1.setTabControlNo(tabControlNo++);
        ctrlManagement2.setTabControlNo(tabControlNo++);
        ctrlManagement3.setTabControlNo(tabControlNo++);
        statusField.setTabControlNo(tabControlNo++);
        btnExecute.setTabControlNo(tabControlNo++);
        btnReturn.setTabControlNo(tabControlNo++);
    }

}
