/*
 * Lays out the depreciable-asset declaration screen and forwards its preview button to the
 * controller. The top strip holds the preview button, with a separator below it. The detail area
 * underneath stacks the target date, book selection, declaration range and three output checkboxes
 * in rows 0 to 5. Most components are package-private, so the controller reads and sets them
 * directly. The constructor stores ctrl before initComponents runs, because the button listener
 * registered there calls it.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareRangeField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * <br>
 * Program : (FA0140)償却資産申告 パネル
 */
public class FA0140DeprAssetDeclarationPanel extends TPanelBusiness {

    /** serialVersionUID 。 */
    private static final long serialVersionUID = 4495215514219649431L;

    /** FA0140DeprAssetDeclarationPanelCtrl 。 */
    private FA0140DeprAssetDeclarationPanelCtrl ctrl;

    /**
     * Holds the preview button in a fixed 800x40 strip in row 0 of the outer grid.
     */
    TPanel pnlButton;

    /** プレビュー */
    TImageButton btnPreview;

    /** セパレータ */
    JSeparator sprButton;


    /** 各グループコンポーネントのパネル */
    TPanel pnlDetail;

    /** 日付 */
    TLabelPopupCalendar dtDate;

    /** 帳簿*/
    TFaBookComboBox ctrlLedger;

    /** 申告範囲 **/
    TFaDeclareRangeField decRangeField;

    /** 償却資産申告書(償却資産課税台帳) **/
    TCheckBox chkDeclaration;

    /** 種類別明細書(増加資産・全資産用) **/
    TCheckBox chkDeclarationInc;

    /** 種類別明細書(減少資産用) **/
    TCheckBox chkDeclarationDec;


    /**
     * コンストラクタ
     * @param ctrl
     */
    public FA0140DeprAssetDeclarationPanel(FA0140DeprAssetDeclarationPanelCtrl ctrl) {
        // paramterの獲得
        this.ctrl = ctrl;
        //init
        this.initComponents();
        // コンポーネントのinit化
        super.initPanel();
    }

    /**
     * コンポーネント初期化.
     */
    protected void initComponents() {

        // One constraints variable is reused, but each block assigns a fresh instance. Settings
        // such as fill or weights therefore never carry over from one component to the next.
        GridBagConstraints gridBagConstraints;
        setLayout(new GridBagLayout());

        // Minimum, preferred and maximum sizes are all set to 800x600, so the layout manager keeps
        // the panel at that size.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        {
            pnlButton = new TPanel();
            pnlButton.setLayout(new GridBagLayout());
            pnlButton.setMaximumSize(new Dimension(800, 40));
            pnlButton.setMinimumSize(new Dimension(800, 40));
            pnlButton.setPreferredSize(new Dimension(800, 40));

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            add(pnlButton, gridBagConstraints);
        }
        {
            // The button shows the preview icon, and its text comes from a message ID.
            btnPreview = new TImageButton(IconType.PREVIEW);
            btnPreview.setLangMessageID("C10019"); // プレビュー

            btnPreview.setMaximumSize(new Dimension(130, 25));
            btnPreview.setMinimumSize(new Dimension(130, 25));
            btnPreview.setPreferredSize(new Dimension(130, 25));

            // F7 triggers the same action as clicking the button.
            btnPreview.setShortcutKey(KeyEvent.VK_F7);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(10, 0, 5, 0);
            pnlButton.add(btnPreview, gridBagConstraints);

            // The listener runs on the event thread. It shows a wait cursor, calls
            // btnPreview_Click synchronously, and restores the default cursor only after that call
            // returns. btnPreview_Click catches its own Exceptions.
            btnPreview.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    ctrl.btnPreview_Click();
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }
        {
            // The separator sits in row 1 and stretches horizontally to divide the button strip
            // from the input area.
            sprButton = new JSeparator();

            sprButton.setMaximumSize(new Dimension(800, 3));
            sprButton.setMinimumSize(new Dimension(800, 3));
            sprButton.setPreferredSize(new Dimension(800, 3));

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            add(sprButton, gridBagConstraints);
        }
        {
            // Row 2 takes weight 1.0 in both directions and fills both ways. It absorbs all spare
            // height, keeping the button strip and separator pinned at the top.
            pnlDetail = new TPanel();
            pnlDetail.setLayout(new GridBagLayout());

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            add(pnlDetail, gridBagConstraints);
        }
        {
            // The date field does not allow a blank value, and its label is 60 pixels wide.
            dtDate = new TLabelPopupCalendar(1);

            dtDate.setLabelSize(60);
            dtDate.setAllowableBlank(false);
            dtDate.setLangMessageID("C10305"); // 対象年度
            // Tab control numbers run 0 to 5 down the detail rows, and the preview button gets 6
            // at the end of initComponents.
            dtDate.setTabControlNo(0);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(20, 120, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail.add(dtDate, gridBagConstraints);
        }
        {
            ctrlLedger = new TFaBookComboBox();

            ctrlLedger.setTabControlNo(1);

            gridBagConstraints = new GridBagConstraints();
            // The book combo and range field share a 115-pixel left inset, while the date row uses
            // 120.
            gridBagConstraints.insets = new Insets(10, 115, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail.add(ctrlLedger, gridBagConstraints);

        }
        {
            // The range field's border is removed. Its begin and end values feed the controller's
            // range check.
            decRangeField = new TFaDeclareRangeField();
            decRangeField.setBorder(null);
            decRangeField.setTabControlNo(2);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(10, 115, 0, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlDetail.add(decRangeField, gridBagConstraints);
        }
        {
            chkDeclaration = new TCheckBox();

            // These checkboxes pass their visible Japanese title straight to setLangMessageID,
            // whereas the other components here pass message codes.
            chkDeclaration.setLangMessageID("償却資産申告書(償却資産課税台帳)");
            chkDeclaration.setMargin(new Insets(0, 0, 0, 0));
            chkDeclaration.setMaximumSize(new Dimension(300, 20));
            chkDeclaration.setMinimumSize(new Dimension(300, 20));
            chkDeclaration.setPreferredSize(new Dimension(300, 20));
            chkDeclaration.setTabControlNo(3);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            // The three checkboxes share a 185-pixel left inset and a fixed 300x20 size, so they
            // line up as one column.
            gridBagConstraints.insets = new Insets(0, 185, 0, 0);
            pnlDetail.add(chkDeclaration, gridBagConstraints);
        }
        {
            chkDeclarationInc = new TCheckBox();

            chkDeclarationInc.setLangMessageID("種類別明細書(増加資産・全資産用)");
            chkDeclarationInc.setMargin(new Insets(0, 0, 0, 0));
            chkDeclarationInc.setMaximumSize(new Dimension(300, 20));
            chkDeclarationInc.setMinimumSize(new Dimension(300, 20));
            chkDeclarationInc.setPreferredSize(new Dimension(300, 20));
            chkDeclarationInc.setTabControlNo(4);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 4;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(5, 185, 0, 0);
            pnlDetail.add(chkDeclarationInc, gridBagConstraints);
        }
        {
            chkDeclarationDec = new TCheckBox();

            chkDeclarationDec.setLangMessageID("種類別明細書(減少資産用)");
            chkDeclarationDec.setMargin(new Insets(0, 0, 0, 0));
            chkDeclarationDec.setMaximumSize(new Dimension(300, 20));
            chkDeclarationDec.setMinimumSize(new Dimension(300, 20));
            chkDeclarationDec.setPreferredSize(new Dimension(300, 20));
            chkDeclarationDec.setTabControlNo(5);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 5;
            // Only this last row carries weights, so it takes the leftover space in pnlDetail.
            // With the NORTHWEST anchor, all rows stay packed at the top left.
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(5, 185, 0, 0);
            pnlDetail.add(chkDeclarationDec, gridBagConstraints);
        }
       // Set after every component exists, placing the preview button last in the tab order.
       this.btnPreview.setTabControlNo(6);
    }
}
