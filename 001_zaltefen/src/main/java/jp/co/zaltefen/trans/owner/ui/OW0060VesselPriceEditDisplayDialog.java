/*
 * Builds a dialog where the user enters an owner-company and vessel code range, picks one of two
 * extraction kinds, searches into a table, and then settles or goes back. The dialog holds no
 * business logic of its own. Each button, lookup button and focus-loss check forwards to the
 * controller given to the constructor, passing the exact field involved so one controller method
 * serves both the begin and the end field. All components are built and wired before the
 * base-class initialization runs. The isSettle flag records which button closed the dialog before
 * the controller disposes it.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 固定資産編集画面クラス
 */
public class OW0060VesselPriceEditDisplayDialog extends TDialog {

    /** 画面定義コントローラ */
    private OW0060VesselPriceEditDisplayDialogCtrl ctrl;

    /** 決定ボタン押下判定フラグ */
    boolean isSettle = false;

    /** 戻るボタン */
    TButton btnReturn;

    /** 検索ボタン */
    TButton btnSeach;

    /** 決定ボタン */
    TButton btnSettle;

    /** 範囲指定ButtonGroup */
    ButtonGroup btngrpRangeSpecification;

    /** 船会社コード条件(始)ボタンフィールド */
    TButtonField ctrlBeginOwnerCompany;

    /** 船コード条件(始)ボタンフィールド */
    TButtonField ctrlBeginVessel;

    /** 船会社コード条件(終)ボタンフィールド */
    TButtonField ctrlEndOwnerCompany;

    /** 船コード条件(終)ボタンフィールド */
    TButtonField ctrlEndVessel;

    /** 範囲指定(始)ラベル */
    TLabel lblBegin;

    /** 範囲指定(終)ラベル */
    TLabel lblEnd;

    /** ボタン部パネル */
    TPanel pnlButton;

    /** 明細部パネル */
    TPanel pnlDetail;

    /** 一覧部パネル */
    TPanel pnlFixedAssetInformation;

    /** 条件部パネル */
    TPanel pnlHeader;

    /** 範囲指定部パネル */
    TPanel pnlRangeSpecification;

    /** 抽出種別パネル */
    TPanel pnlRangeSpecification1;

    /** 範囲指定ラジオボタン */
    TRadioButton rdoBroughtOverAssets;

    /** 範囲指定ラジオボタン */
    TRadioButton rdoVesselPrice;

    /** 一覧部 */
    TTable ssFixedAssetInformation;

    /**
     * コンストラクタ
     * @param parent
     * @param modal
     * @param ctrl
     */
    public OW0060VesselPriceEditDisplayDialog(Dialog parent, boolean modal, OW0060VesselPriceEditDisplayDialogCtrl ctrl) {
        // parent and modal go straight to the base dialog; the controller is kept because every
        // event handler below forwards to it.
        super(parent, modal);
        this.ctrl = ctrl;

        // Components, listeners and table columns are all created before setLangMessageID and
        // initDialog, so the base-class setup that follows runs on a fully built dialog; resizing
        // is turned off last, in keeping with the fixed sizes given to the panels.
        initComponents();
        setLangMessageID("C02211");
        super.initDialog();
        setResizable(false);
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents() {

        // Every child component is instantiated before any is configured, so later steps, such as
        // adding both radio buttons to one group, can refer to any of them.
        btngrpRangeSpecification = new ButtonGroup();
        pnlDetail = new TPanel();
        pnlFixedAssetInformation = new TPanel();
        ssFixedAssetInformation = new TTable();
        pnlHeader = new TPanel();
        pnlRangeSpecification1 = new TPanel();
        rdoVesselPrice = new TRadioButton();
        rdoBroughtOverAssets = new TRadioButton();
        pnlRangeSpecification = new TPanel();
        lblBegin = new TLabel();
        ctrlBeginOwnerCompany = new TButtonField();
        ctrlBeginVessel = new TButtonField();
        lblEnd = new TLabel();
        ctrlEndOwnerCompany = new TButtonField();
        ctrlEndVessel = new TButtonField();
        pnlButton = new TPanel();
        btnSeach = new TButton();
        btnSettle = new TButton();
        btnReturn = new TButton();

        // The content pane stacks three panels with GridBagLayout: the condition header at gridy
        // 1, the result list at gridy 2 and the button bar added last with default constraints.
        getContentPane().setLayout(new GridBagLayout());

        pnlDetail.setLayout(new GridBagLayout());

        // Size is pinned by giving the same value as maximum, minimum and preferred; the 310-pixel
        // height holds exactly the 300-pixel table panel plus the 10-pixel bottom inset it is
        // given below.
        pnlDetail.setMaximumSize(new Dimension(660, 310));
        pnlDetail.setMinimumSize(new Dimension(660, 310));
        pnlDetail.setPreferredSize(new Dimension(660, 310));

        pnlFixedAssetInformation.setLayout(new BoxLayout(pnlFixedAssetInformation, BoxLayout.X_AXIS));

        pnlFixedAssetInformation.setMaximumSize(new Dimension(660, 300));
        pnlFixedAssetInformation.setMinimumSize(new Dimension(660, 300));
        pnlFixedAssetInformation.setPreferredSize(new Dimension(660, 300));

        // Tab control numbers run 1 to 4 for the range fields, 5 and 6 for the radio buttons, 7
        // for this table and 8 to 10 for the buttons.
        ssFixedAssetInformation.setTabControlNo(7);
        pnlFixedAssetInformation.add(ssFixedAssetInformation);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlDetail.add(pnlFixedAssetInformation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 10, 30, 10);
        getContentPane().add(pnlDetail, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(780, 125));
        pnlHeader.setMinimumSize(new Dimension(780, 125));
        pnlHeader.setPreferredSize(new Dimension(780, 125));

        pnlRangeSpecification1.setLayout(new GridBagLayout());

        pnlRangeSpecification1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRangeSpecification1.setLangMessageID("C01486");
        pnlRangeSpecification1.setMaximumSize(new Dimension(180, 55));
        pnlRangeSpecification1.setMinimumSize(new Dimension(180, 55));
        pnlRangeSpecification1.setPreferredSize(new Dimension(180, 55));

        rdoVesselPrice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // rdoVesselPrice is added to the group and selected before its item listener is attached,
        // so this initial selection sends no event to rdoVesselPriceOnChange and the dialog opens
        // without calling the controller.
        btngrpRangeSpecification.add(rdoVesselPrice);
        rdoVesselPrice.setSelected(true);
        rdoVesselPrice.setLangMessageID("C01209");
        rdoVesselPrice.setMargin(new Insets(0, 0, 0, 0));
        rdoVesselPrice.setTabControlNo(5);
        // Only SELECTED events pass; the DESELECTED event fired when this button loses its
        // selection is ignored, so one click leads to at most one handler call.
        rdoVesselPrice.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    rdoVesselPriceOnChange();
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification1.add(rdoVesselPrice, gridBagConstraints);

        rdoBroughtOverAssets.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Sharing btngrpRangeSpecification with rdoVesselPrice makes the two buttons mutually
        // exclusive; selecting this one clears rdoVesselPrice.
        btngrpRangeSpecification.add(rdoBroughtOverAssets);
        rdoBroughtOverAssets.setLangMessageID("C01047");
        rdoBroughtOverAssets.setMargin(new Insets(0, 0, 0, 0));
        rdoBroughtOverAssets.setTabControlNo(6);
        // Uses the same handler as rdoVesselPrice; the handler itself checks which button is on,
        // so the two listeners can stay identical.
        rdoBroughtOverAssets.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    rdoVesselPriceOnChange();
                }
            }
        });

        // rdoVesselPrice sits in column 0 and this button in column 1 of the one-row
        // extraction-kind panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlRangeSpecification1.add(rdoBroughtOverAssets, gridBagConstraints);

        // The extraction-kind panel goes in column 1 of the header, right of the range panel in
        // column 0, and is anchored NORTH so it lines up with the top of the range panel instead
        // of being centred vertically.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(pnlRangeSpecification1, gridBagConstraints);

        pnlRangeSpecification.setLayout(new GridBagLayout());

        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(550, 120));
        pnlRangeSpecification.setMinimumSize(new Dimension(550, 120));
        pnlRangeSpecification.setPreferredSize(new Dimension(550, 120));

        // The range panel has two columns: labels in column 0 at rows 0 and 2, and the four code
        // fields in column 1 at rows 0 to 3, so each label sits beside the owner-company field
        // that starts its pair and the vessel field falls on the next row.
        lblBegin.setLangMessageID("C01497");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 5);
        pnlRangeSpecification.add(lblBegin, gridBagConstraints);

        // All four code fields share the same setup: 10-character limit, 120-pixel field,
        // 110-pixel lookup button and 230-pixel notice area; begin and end fields also share a
        // message ID and differ only in the Begin or End label beside them.
        ctrlBeginOwnerCompany.setFieldSize(120);
        ctrlBeginOwnerCompany.setLangMessageID("C01436");
        ctrlBeginOwnerCompany.setMaxLength(10);
        ctrlBeginOwnerCompany.setNoticeSize(230);
        ctrlBeginOwnerCompany.setTabControlNo(1);
        ctrlBeginOwnerCompany.setImeMode(false);
        ctrlBeginOwnerCompany.setButtonSize(110);
        // Runs when focus tries to leave the field. An unchanged value returns true at once, so
        // tabbing through untouched fields calls nothing; a changed value is checked by the
        // controller under a wait cursor, and the cursor is reset before the result is returned.
        ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginOwnerCompany.isValueChanged()) {
                    return true;
                }

                // マウスカーソルを砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 処理本体
                boolean sts = ctrlBeginOwnerCompanyFocusLost();

                // マウスカーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                // false keeps focus in the field, so the user cannot move on from a value the
                // controller rejects.
                return sts;
            }
        });
        // The field's lookup button calls the controller with this same field, so the controller
        // receives exactly which of the four fields it acts on.
        ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBeginOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);

        ctrlBeginVessel.setFieldSize(120);
        ctrlBeginVessel.setLangMessageID("C01479");
        ctrlBeginVessel.setMaxLength(10);
        ctrlBeginVessel.setNoticeSize(230);
        ctrlBeginVessel.setTabControlNo(2);
        ctrlBeginVessel.setImeMode(false);
        ctrlBeginVessel.setButtonSize(110);
        // Same pattern as the begin owner-company verifier, but a changed begin vessel value goes
        // to doVesselLostFocus.
        ctrlBeginVessel.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginVessel.isValueChanged()) {
                    return true;
                }

                // マウスカーソルを砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 処理本体
                boolean sts = ctrlBeginVesselFocusLost();

                // マウスカーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        ctrlBeginVessel.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBeginVesselActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

        lblEnd.setLangMessageID("C01503");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        pnlRangeSpecification.add(lblEnd, gridBagConstraints);

        ctrlEndOwnerCompany.setFieldSize(120);
        ctrlEndOwnerCompany.setLangMessageID("C01436");
        ctrlEndOwnerCompany.setMaxLength(10);
        ctrlEndOwnerCompany.setNoticeSize(230);
        ctrlEndOwnerCompany.setTabControlNo(3);
        ctrlEndOwnerCompany.setImeMode(false);
        ctrlEndOwnerCompany.setButtonSize(110);
        // Same pattern again for the end owner-company field, sharing doOwnerCompanyLostFocus with
        // the begin field.
        ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndOwnerCompany.isValueChanged()) {
                    return true;
                }

                // マウスカーソルを砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 処理本体
                boolean sts = ctrlEndOwnerCompanyFocusLost();

                // マウスカーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEndOwnerCompanyActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints);

        ctrlEndVessel.setFieldSize(120);
        ctrlEndVessel.setLangMessageID("C01479");
        ctrlEndVessel.setMaxLength(10);
        ctrlEndVessel.setNoticeSize(230);
        ctrlEndVessel.setTabControlNo(4);
        ctrlEndVessel.setImeMode(false);
        ctrlEndVessel.setButtonSize(110);
        // Same pattern for the end vessel field, sharing doVesselLostFocus with the begin vessel
        // field.
        ctrlEndVessel.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndVessel.isValueChanged()) {
                    return true;
                }

                // マウスカーソルを砂時計にする
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 処理本体
                boolean sts = ctrlEndVesselFocusLost();

                // マウスカーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        ctrlEndVessel.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEndVesselActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 20, 10);
        pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

        // The range panel is column 0 of the header; the header itself goes to row 1 of the
        // content pane with a 20-pixel right inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 0, 10, 0);
        pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        getContentPane().add(pnlHeader, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        // Only a maximum size is set here, so the packed size of the button bar comes from its
        // buttons and their insets.
        pnlButton.setMaximumSize(new Dimension(780, 35));

        btnSeach.setLangMessageID("C00155");
        // F2 triggers search, F9 settle and F12 return; each button is pinned to 110 by 25 pixels.
        btnSeach.setShortcutKey(KeyEvent.VK_F2);
        btnSeach.setMaximumSize(new Dimension(110, 25));
        btnSeach.setMinimumSize(new Dimension(110, 25));
        btnSeach.setPreferredSize(new Dimension(110, 25));
        btnSeach.setTabControlNo(8);
        btnSeach.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSeachActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // All three buttons use default relative constraints, so they line up left to right in the
        // order added; the 388-pixel left inset on this first one pushes search, settle and return
        // to the right.
        gridBagConstraints.insets = new Insets(10, 388, 5, 10);
        pnlButton.add(btnSeach, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(9);
        btnSettle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Settle sets isSettle to true before asking the controller to dispose the dialog,
                // so the flag already holds the final choice when disposal happens.
                btnSettleActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(10);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Return clears isSettle before the same disposal path, so the flag is true only
                // when settle is the button that closed the dialog.
                btnRetrunActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        // pack sizes the dialog from the fixed preferred sizes set above; the table columns are
        // added afterwards and cannot change that size, because the panels around the table have
        // explicit preferred sizes.
        pack();

        // 一覧部を初期化する
        initTable();
    }

    /**
     * 一覧部初期化
     */
    private void initTable() {
        // Columns are keyed by constants from the controller's SC class, each with a message ID
        // and a pixel width; the visible widths add up to 150+250+100+200+200 = 900 pixels, wider
        // than the 660-pixel panel, while the last column, OBJECT, gets width 0 and an empty
        // heading so it is present but takes no visible space.
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.OW_COM_CODE, "C01888", 150);
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.OW_COM_NAME, "C01889", 250);
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.VESSEL_CODE, "C01480", 100);
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.VESSEL_NAME, "C01481", 200);
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.VESSEL_VALUE, "C01900", 200, 4);

        // 隠し列
        ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC.OBJECT, "", 0);
    }

    /**
     * 検索ボタンイベント
     */
    private void btnSeachActionPerformed() {
        // Search passes no arguments to the controller; the dialog does nothing to the table
        // itself.
        ctrl.find();
    }

    /**
     * 決定ボタンイベント
     */
    private void btnSettleActionPerformed() {
        // 決定ボタン押下判定フラグをtrueにする
        isSettle = true;
        // 自画面のdisposeをコントローラに要求する（ダイアログを閉じる）
        ctrl.disposeDialog();
    }

    /**
     * 戻るボタンイベント
     */
    private void btnRetrunActionPerformed() {
        // 決定ボタン押下判定フラグをfalseにする
        isSettle = false;
        // 自画面のdisposeをコントローラに要求する（ダイアログを閉じる）
        ctrl.disposeDialog();
    }

    /**
     * 船会社コード条件(始)フォーカス移動可否判定
     * @return true:フォーカス可、false:フォーカス不可
     */
    private boolean ctrlBeginOwnerCompanyFocusLost() {
        // The begin and end owner-company fields share doOwnerCompanyLostFocus, told apart only by
        // the field passed; its boolean becomes the verifier's answer on whether focus may leave.
        return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
    }

    /**
     * 船会社コード条件(終)フォーカス移動可否判定
     * @return true:フォーカス可、false:フォーカス不可
     */
    private boolean ctrlEndOwnerCompanyFocusLost() {
        return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
    }

    /**
     * 船コード条件(始)フォーカス移動可否判定
     * @return true:フォーカス可、false:フォーカス不可
     */
    private boolean ctrlBeginVesselFocusLost() {
        // The vessel fields use doVesselLostFocus the same way, with begin and end separated only
        // by the field passed.
        return ctrl.doVesselLostFocus(ctrlBeginVessel);
    }

    /**
     * 船コード条件(終)フォーカス移動可否判定
     * @return true:フォーカス可、false:フォーカス不可
     */
    private boolean ctrlEndVesselFocusLost() {
        return ctrl.doVesselLostFocus(ctrlEndVessel);
    }

    /**
     * 船会社コード条件(始)ボタンイベント
     */
    private void btnBeginOwnerCompanyActionPerformed() {
        // The lookup buttons call doOwnerCompanyClick with their own field, the click counterpart
        // of the focus-loss checks above.
        ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
    }

    /**
     * 船会社コード条件(終)ボタンイベント
     */
    private void btnEndOwnerCompanyActionPerformed() {
        ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
    }

    /**
     * 船コード条件(始)ボタンイベント
     */
    private void btnBeginVesselActionPerformed() {
        // Vessel lookup goes through doVesselActionClick, which takes the field in the same way as
        // the owner-company click method.
        ctrl.doVesselActionClick(ctrlBeginVessel);
    }

    /**
     * 船コード条件(終)ボタンイベント
     */
    private void btnEndVesselActionPerformed() {
        ctrl.doVesselActionClick(ctrlEndVessel);
    }

    /**
     * 抽出種別チェンジ
     */
    private void rdoVesselPriceOnChange() {
        // Reached only on a SELECTED event from either radio button, by which time the group has
        // already cleared the other one. So rdoVesselPrice being unselected means
        // rdoBroughtOverAssets was just chosen, and only then is showBroughtOverAssetsEdit called;
        // choosing rdoVesselPrice again does nothing here.
        if (!rdoVesselPrice.isSelected()) {
            // 繰越資産編集画面へ遷移
            ctrl.showBroughtOverAssetsEdit();
        }
    }
}
