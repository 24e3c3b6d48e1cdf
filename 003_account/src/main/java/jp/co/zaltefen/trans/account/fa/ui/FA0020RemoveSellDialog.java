/*
 * Builds the fixed 880×700 asset removal and sale dialog as a form of labelled fields, a button
 * row and a small five-column table. Every button press, radio-button click and field commit check
 * is forwarded to the FA0020RemoveSellPanelCtrl given to the constructor, which the listeners read
 * from the ctrl field at the moment each event fires. The constructor stores that controller,
 * builds and places every component in initComponents, and only then calls initDialog. The Trade
 * value passed in sets the wording of several labels and the table headings, and decides whether
 * the sale-price, tax and customer inputs are shown. The SC enum fixes the table's column order,
 * and SSData describes the values for one row.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.TAmountExchangeUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAllPartSelectField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3ReferField;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 資産除売却画面
 */
public class FA0020RemoveSellDialog extends TDialog {
   
    /**
     * A fixed serial version keeps the serialized form of this Swing dialog stable across rebuilds
     * that leave the fields unchanged.
     */
    private static final long serialVersionUID = 4364697327223370252L;

    /** コントローラ */
    protected FA0020RemoveSellPanelCtrl ctrl;

    /** ButtonPanel */
    public TPanel pnlButton;

    /** 取消ボタン */
    public TButton btnCancel;

    /** 実行ボタン */
    public TButton btnExecute;

    /** 戻るボタン */
    public TButton btnReturn;

    /** Panelの下の線 */
    public JSeparator sprButton;

    /** 00．資産番号 */
    public TFaAssetNoReferField ctrlAssetsNo;

    /** 01．資産種別 */
    public TFaAssetKindReferField ctrlAssetsType;

    /** 02．資産名 */
    public TLabelField ctrlAssetName;

    /** 03．管理項目1*/
    public TLabelField ctrlItem1;

    /** 04．管理項目2 */
    public TLabelField ctrlItem2;

    /** 05．管理項目3*/
    public TLabelField ctrlItem3;

    /** 06．管理項目4 */
    public TLabelField ctrlItem4;

    /** 07. 回数 */
    public TFaConsDetField consDetField;

    /** 08.資産グループ */
    public TFaAssetGrpReferField ctrlAssetGrp;

    /** 09.管理項目1 */
    public TFaKnr1ReferField ctrlManagement1;

    /** 10.管理項目2 */
    public TFaKnr2ReferField ctrlManagement2;

    /** 11.管理項目3 */
    public TFaKnr3ReferField ctrlManagement3;

    /** 12.取得日 */
    public TLabelPopupCalendar dtAcqDate;

    /** 13.取得価額 */
    public TLabelNumericField acqCost;

    /** 14.全体or一部　選択欄 */
    public TFaAllPartSelectField allPartSelectField;

    /** 15.除却日 */
    public TLabelPopupCalendar dtRemoveDate;

    /** 16.取引先 */
    public TCustomerField ctrlCustomer;

    /** 17.除却対象価額 */
    public TLabelNumericField removeAmount;

    /** 18.売却価額 */
    public TPanel pnlExchange;

    /** 売却価額・消費税の入力部品 */
    public TAmountExchangeUnit amountUnit;

    /** 19.除却数量 */
    public TLabelNumericField ctrlNumber;

    /** 数量の単位 */
    public TLabel ctrlNoUnit;

    /** 20.singleSpreadSheet panel  */
    public TPanel pnlSs;

    /** 21.singleSpreadSheet */
    public TTable ss;

    /** 部門コード*/
    public TLabel lblManDept;

    /** 部門コード*/
    public TDepartmentField ctrlManDept;

    /** 摘要 */
    public TSlipMemoField ctrlBrief;

    /** スプレッドシートの列Index */
    public static enum SC {  
        /**
         * Each constant's ordinal is used as a table column index, so bookNo is column 0 and
         * lossOnRetirement is column 4. The order must match the heading and width arrays in
         * initSpreadSheet, and reordering the constants would move the right-aligned styles onto
         * other columns.
         */
        bookNo,
        bookName,
        retirementDateBookCost,
        retirementBookCost,
        lossOnRetirement
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param parentFrame 親フレーム
     * @param modal true:モーダル
     * @param ctrl コントローラ
     * @param type FA0020RemoveSellPanelCtrl.Trade
     */
    public FA0020RemoveSellDialog(Frame parentFrame, boolean modal, FA0020RemoveSellPanelCtrl ctrl,
            FA0020RemoveSellPanelCtrl.Trade type) {
        // The parent frame and modality go to TDialog first. The controller is stored before any
        // component exists, and initDialog runs only after initComponents has built and added
        // everything.
        super(parentFrame, modal);
        this.ctrl = ctrl;
        initComponents(type);
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    private void initComponents(FA0020RemoveSellPanelCtrl.Trade type) {
        GridBagConstraints gridBagConstraints;

        // Maximum, minimum and preferred sizes are all set to the same value, so the layout keeps
        // the dialog at exactly 880×700.
        setMaximumSize(new Dimension(880, 700));
        setMinimumSize(new Dimension(880, 700));
        setPreferredSize(new Dimension(880, 700));
        setLayout(new GridBagLayout());

        // The buttons share their own GridBagLayout panel, so their spacing is set by insets
        // inside this panel rather than by the dialog's grid.
        pnlButton = new TPanel();
        pnlButton.setMaximumSize(new Dimension(880, 40));
        pnlButton.setMinimumSize(new Dimension(880, 40));
        pnlButton.setPreferredSize(new Dimension(880, 40));
        pnlButton.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // These constraints leave gridx and gridy relative, and because this is the first
        // component added to the dialog, the button panel lands in the top-left cell. The
        // separator below it takes row 1.
        add(pnlButton,gridBagConstraints);

        // 除売却取消ボタン
        btnCancel = new TButton();
        // This caption is the removal wording, and the SELL branch near the end of initComponents
        // replaces it. F5 becomes the shortcut for this button.
        btnCancel.setLangMessageID("除却取消");
        btnCancel.setMaximumSize(new Dimension(120, 25));
        btnCancel.setMinimumSize(new Dimension(120, 25));
        btnCancel.setPreferredSize(new Dimension(120, 25));
        btnCancel.setShortcutKey(KeyEvent.VK_F5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 150, 5, 20);

        pnlButton.add(btnCancel, gridBagConstraints);

        // The cursor switches to the wait shape before the controller call and back afterwards.
        // The call runs on the event thread, so the busy cursor covers the whole time the
        // controller takes.
        btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnCancel_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 実行ボタン
        btnExecute = new TButton();
        // Execute sits in column 1 of the button panel, and Return sits in column 2. The large
        // left insets (150, then 200) spread the three buttons across the 880-pixel width.
        btnExecute.setLangMessageID("C01019");
        btnExecute.setShortcutKey(KeyEvent.VK_F8);
        btnExecute.setMaximumSize(new Dimension(120, 25));
        btnExecute.setMinimumSize(new Dimension(120, 25));
        btnExecute.setPreferredSize(new Dimension(120, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 200, 5, 50);
        pnlButton.add(btnExecute, gridBagConstraints);

        btnExecute.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 戻るボタン
        btnReturn = new TButton();
        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(120, 25));
        btnReturn.setMinimumSize(new Dimension(120, 25));
        btnReturn.setPreferredSize(new Dimension(120, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnReturn, gridBagConstraints);

        btnReturn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnReturn_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // ボタン下の区切り線
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(900, 3));
        sprButton.setMinimumSize(new Dimension(900, 3));
        sprButton.setPreferredSize(new Dimension(900, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The separator is filled horizontally so it spans the width of column 0 under the button
        // row.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // 00.資産番号
        ctrlAssetsNo = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
        // Only the notice part of the asset-number field is hidden, and the field itself stays
        // visible in LABEL mode.
        ctrlAssetsNo.getNotice().setVisible(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 31, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlAssetsNo, gridBagConstraints);

        // 01.資産種別
        ctrlAssetsType = new TFaAssetKindReferField(TFaAssetKindReferField.TYPE.LABEL);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 31, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlAssetsType, gridBagConstraints);

        // 02.資産名
        ctrlAssetName = new TLabelField();
        // The asset name, item 1 and item 2 fields share a 108-pixel label and a 320-pixel field
        // inside a fixed 440-pixel width. The asset name accepts up to 40 characters, and the item
        // fields accept up to 20.
        ctrlAssetName.setLabelSize(108);
        ctrlAssetName.setLangMessageID("C00927");
        ctrlAssetName.setFieldSize(320);
        ctrlAssetName.setMaxLength(40);
        ctrlAssetName.setMaximumSize(new Dimension(440, 20));
        ctrlAssetName.setMinimumSize(new Dimension(440, 20));
        ctrlAssetName.setPreferredSize(new Dimension(440, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        add(ctrlAssetName, gridBagConstraints);

        // 03.管理項目1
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
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        add(ctrlItem1, gridBagConstraints);

        // 04.管理項目2
        ctrlItem2 = new TLabelField();
        ctrlItem2.setLabelSize(108);
        ctrlItem2.setLangMessageID("C03981");
        ctrlItem2.setFieldSize(320);
        ctrlItem2.setMaxLength(20);
        ctrlItem2.setMaximumSize(new Dimension(440, 20));
        ctrlItem2.setMinimumSize(new Dimension(440, 20));
        ctrlItem2.setPreferredSize(new Dimension(440, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 2, 0, 0);
        add(ctrlItem2, gridBagConstraints);

        // 05.管理項目3
        ctrlItem3 = new TLabelField();
        // Item 3 uses the same grid row as item 1 (row 5), and item 4 uses the same row as item 2
        // (row 6). Their 450-pixel left inset clears the 440-pixel fields already there, so the
        // two appear side by side within one column.
        ctrlItem3.setLabelSize(70);
        ctrlItem3.setLangMessageID("C03982");
        ctrlItem3.setFieldSize(320);
        ctrlItem3.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 450, 0, 0);
        add(ctrlItem3, gridBagConstraints);

        // 06.管理項目4
        ctrlItem4 = new TLabelField();
        ctrlItem4.setLabelSize(70);
        ctrlItem4.setLangMessageID("C03983");
        ctrlItem4.setFieldSize(320);
        ctrlItem4.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 450, 0, 0);
        add(ctrlItem4, gridBagConstraints);

        // 07.回数
        consDetField = new TFaConsDetField(TFaConsDetField.TYPE.LABEL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 31, 0, 0);
        add(consDetField.getConsField(), gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 31, 0, 0);
        add(consDetField.getDetField(), gridBagConstraints);

        // 08.資産グループ
        ctrlAssetGrp = new TFaAssetGrpReferField(TFaAssetGrpReferField.TYPE.LABEL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 31, 0, 0);
        add(ctrlAssetGrp, gridBagConstraints);

        // 09.管理項目1
        ctrlManagement1 = new TFaKnr1ReferField(TFaKnr1ReferField.TYPE.LABEL);
        // Management items 1 to 3 share rows 7 to 9 with the count and asset-group fields. A
        // 439-pixel left inset moves them into a right-hand column.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 439, 0, 0);
        add(ctrlManagement1, gridBagConstraints);

        // 10.管理項目2
        ctrlManagement2 = new TFaKnr2ReferField(TFaKnr2ReferField.TYPE.LABEL);
        // These constraints are reused from management item 1, so gridx and the NORTHWEST anchor
        // carry over and only the row and insets change.
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(0, 439, 0, 0);
        add(ctrlManagement2, gridBagConstraints);
        // 11.管理項目3
        ctrlManagement3 = new TFaKnr3ReferField(TFaKnr3ReferField.TYPE.LABEL);
        gridBagConstraints.gridy = 9;
        gridBagConstraints.insets = new Insets(0, 439, 0, 0);
        add(ctrlManagement3, gridBagConstraints);

        // 12.取得日
        dtAcqDate = new TLabelPopupCalendar();
        dtAcqDate.setLabelSize(80);
        // Clearing the value makes the acquisition date start out blank.
        dtAcqDate.setValue(null);
        dtAcqDate.setLangMessageID("C01138");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.insets = new Insets(5, 33, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(dtAcqDate, gridBagConstraints);

        // 13.取得価額
        acqCost = new TLabelNumericField();
        acqCost.setLangMessageID("取得価額");
        acqCost.setMaxLength(17);
        // The acquisition cost and the removal amount both build their number format from the
        // company's base-currency digit setting, so the two amounts always display with the same
        // format. Each accepts up to 17 characters.
        acqCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TClientLoginInfo
			.getCompanyInfo().getBaseCurrencyDigit()));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.insets = new Insets(5, 13, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(acqCost, gridBagConstraints);

        // 14.全体or一部　選択欄
        allPartSelectField = new TFaAllPartSelectField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.insets = new Insets(15, 118, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(allPartSelectField, gridBagConstraints);

        // Both all/part radio buttons forward to the controller. Whatever recalculation or
        // enabling follows a change of scope happens there, not in this dialog.
        allPartSelectField.rdoAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoAll_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        allPartSelectField.rdoPart.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoPart_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 15.除却日
        dtRemoveDate = new TLabelPopupCalendar();
        dtRemoveDate.setLabelSize(80);
        // The removal date also starts blank. Its caption is the removal wording, and the SELL
        // branch changes it to the sale date.
        dtRemoveDate.setValue(null);
        dtRemoveDate.setLangMessageID("除却日");
        dtRemoveDate.setToolTipText("除売却日の月まで償却します。");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.insets = new Insets(5, 33, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(dtRemoveDate, gridBagConstraints);

        // The commit check is attached to the inner calendar, not to the labelled wrapper, and it
        // returns whatever dtRemoveDate_Verify reports.
        dtRemoveDate.getCalendar().setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {
                return ctrl.dtRemoveDate_Verify();
            }
        });

        // 16.取引先
        ctrlCustomer = new TCustomerField();
        // The customer field's button is captioned as the buyer. For any trade other than SELL,
        // the field is hidden at the end of initComponents.
        ctrlCustomer.getButton().setLangMessageID("売却先");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.insets = new Insets(5, 28, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlCustomer, gridBagConstraints);

        // 17.除却対象価額
        removeAmount = new TLabelNumericField();
        removeAmount.setLangMessageID("除却対象価額");
        removeAmount.setMaxLength(17);
        removeAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(TClientLoginInfo
			.getCompanyInfo().getBaseCurrencyDigit()));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.insets = new Insets(5, 13, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(removeAmount, gridBagConstraints);
        // Here the verifier sits on the labelled numeric field itself. Its commit result comes
        // from removeCost_Verify.
        removeAmount.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {
                return ctrl.removeCost_Verify();
            }
        });

        // 18.売却価額
        pnlExchange = new TPanel();
        // The sale-price area has its own grid. The amount goes at (0,0), the tax field at (1,0),
        // the tax in/out selector at (2,0) spanning two rows, and the tax amount at (1,1). Hiding
        // this one panel therefore hides all four parts.
        pnlExchange.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.insets = new Insets(5, 13, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(pnlExchange, gridBagConstraints);

        amountUnit = new TAmountExchangeUnit();
        amountUnit.getKinField().setLangMessageID("売却価額");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getKinField(), gridBagConstraints);
        
        // The sale-amount, tax and tax-amount fields each have a separate controller check, so
        // each field is validated on its own commit.
        amountUnit.getKinField().setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent c) {
				return ctrl.sellAmount_Verify();
			}
			
		});

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 45, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getTaxField(), gridBagConstraints);
        amountUnit.getTaxField().setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {
                return ctrl.tax_Verify();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getTaxSelectField(), gridBagConstraints);

        // The in/out radio buttons of the tax selector forward to rdoIn_Click and rdoOut_Click,
        // with the same busy-cursor wrapping the buttons use.
        amountUnit.getTaxSelectField().rdoIn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoIn_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        amountUnit.getTaxSelectField().rdoOut.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoOut_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The tax-amount field gets a 60-pixel label. The extra 70-pixel inset in its cell places
        // it under the tax field in column 1.
        amountUnit.getTaxKinField().setLabelSize(60);
        amountUnit.getTaxKinField().setLangMessageID("消費税");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getTaxKinField(), gridBagConstraints);
        amountUnit.getTaxKinField().setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {
                return ctrl.taxKin_Verify();
            }
        });

        //19.除却数量
        ctrlNumber = new TLabelNumericField();
        // The quantity field accepts 8 characters and starts at "0". In DecimalFormat notation,
        // its pattern groups thousands and allows up to four fraction digits, so 1234.5 would
        // display as 1,234.5.
        ctrlNumber.setFieldSize(75);
        ctrlNumber.setLabelSize(70);
        ctrlNumber.setMaxLength(8);
        ctrlNumber.setValue("0");
        ctrlNumber.setNumericFormat("#,###.####");

        ctrlNumber.setLangMessageID("除却数量");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.insets = new Insets(5, 43, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlNumber, gridBagConstraints);

        ctrlNoUnit = new TLabel();
        ctrlNoUnit.setLangMessageID("C00360");
        // These constraints are reused from the quantity field, so the unit label shares row 17. A
        // 202-pixel left inset and an 8-pixel top offset place it just to the right of the
        // 75-pixel quantity input.
        gridBagConstraints.insets = new Insets(8, 202, 0, 0);
        this.add(ctrlNoUnit, gridBagConstraints);

        //20.singleSpreadSheet panel
        pnlSs = new TPanel();
        pnlSs.setLayout(new GridBagLayout());
        // The table panel is fixed at 600×70. The table inside fills it on both axes with weight
        // 1, so the table always takes the panel's whole area.
        pnlSs.setMaximumSize(new Dimension(600, 70));
        pnlSs.setMinimumSize(new Dimension(600, 70));
        pnlSs.setPreferredSize(new Dimension(600, 70));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.insets = new Insets(10, 76, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.add(pnlSs, gridBagConstraints);

        //21.singleSpreadSheet
        ss = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 1.0d;
        pnlSs.add(ss, gridBagConstraints);

        // スプレッドの初期化
        initSpreadSheet(type);

        // 22. 部門コード	
        ctrlManDept = new TDepartmentField();
        ctrlManDept.setLangMessageID("C03942");
        // The department field's button is hidden, and a separate right-aligned 80-pixel label
        // with the same message ID is placed in front of it.
        ctrlManDept.getButton().setVisible(false);
        
        lblManDept = new TLabel();
        lblManDept.setLangMessageID("C03942");
        lblManDept.setMaximumSize(new Dimension(80, 20));
        lblManDept.setMinimumSize(new Dimension(80, 20));
        lblManDept.setPreferredSize(new Dimension(80, 20));
        lblManDept.setHorizontalAlignment(SwingConstants.RIGHT);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.insets = new Insets(5, 33, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(lblManDept, gridBagConstraints);
        
        // These constraints are reused from the department label, so the field shares row 19. The
        // 70-pixel left inset puts it beside the label.
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
     
        add(ctrlManDept, gridBagConstraints);

        // 23.摘要
        ctrlBrief = new TSlipMemoField(1);
        // The memo field takes row 20 and is the only component the dialog gives weight 1 on both
        // axes. Any spare space therefore goes to this last cell, and the rows above stay packed
        // at the top.
        ctrlBrief.setNoticeSize(400);

        gridBagConstraints.gridy = 20;
        gridBagConstraints.weightx = 1d;
        gridBagConstraints.weighty = 1d;
        gridBagConstraints.insets = new Insets(5, 27, 0, 0);
        add(ctrlBrief, gridBagConstraints);

        // 除売却ごと表示を変更
        if (FA0020RemoveSellPanelCtrl.Trade.SELL == type) {
            // 除売却取消ボタン
            btnCancel.setLangMessageID("売却取消");
            // For a sale, the date, target amount and quantity captions switch to the sale
            // wording. The sale-price panel and the customer field stay visible.
            dtRemoveDate.setLangMessageID("売却日");
            removeAmount.setLangMessageID("売却対象価額");
            ctrlNumber.setLangMessageID("売却数量");
        } else {
            // For any other trade, the sale-price, tax and customer inputs are hidden, so only
            // removal inputs remain.
            pnlExchange.setVisible(false);
            ctrlCustomer.setVisible(false);
        }
        //タブ巡回順設定
        int tabCO = 0;
        // Tab numbers rise by one per call starting at 0, from the all/part selector (0) to Return
        // (9). Components left out of the sequence, such as the read-only asset fields, get no
        // number.
        allPartSelectField.setTabControlNo(tabCO++);
        dtRemoveDate.setTabControlNo(tabCO++);
        ctrlCustomer.setTabControlNo(tabCO++);
        removeAmount.setTabControlNo(tabCO++);
        amountUnit.setTabControlNo(tabCO++);
        ctrlNumber.setTabControlNo(tabCO++);
        ctrlBrief.setTabControlNo(tabCO++);
        btnCancel.setTabControlNo(tabCO++);
        btnExecute.setTabControlNo(tabCO++);
        btnReturn.setTabControlNo(tabCO++);
    }

    /**
     * スプレッドの初期化
     */
    private void initSpreadSheet(FA0020RemoveSellPanelCtrl.Trade type) {
        // The two heading sets differ only in the three amount columns. The first heading is
        // empty, and the second names the ledger, for both trades.
        String[] conlabels = null;
        //除却の場合の列見出し
        if (FA0020RemoveSellPanelCtrl.Trade.REMOVE == type) {
            conlabels = new String[]{"", "台帳名称", "除却日簿価", "除却対象簿価", "除却損" };
        }
        //売却の場合の列見出し
        if (FA0020RemoveSellPanelCtrl.Trade.SELL == type) {
            conlabels = new String[]{"", "台帳名称", "売却日簿価", "売却対象簿価", "売却損益" };
        }
        // The five widths follow the same column order as SC and the headings, and the three
        // amount columns get equal width.
        int[] width = new int[]{ -1, 6, 9, 9, 9 };

        ss.initSpreadSheet(conlabels, width);

        CellStyleModel columnHeaderStyle = ss.getDefaultLabelStyle();
        // Column headings are centred vertically through the table's default label style.
        columnHeaderStyle.setVerticalAlignment(SwingConstants.CENTER);

        ss.setCharWidth(-1, 3);

        //右寄せ
        CellStyleModel default_style = ss.getDefaultCellStyle();
        // The right-aligned style is a copy built from the default cell style, so the other
        // default settings carry over. It is applied with the row argument -997 to the three
        // amount columns, picked by SC ordinal (2, 3 and 4).
        CellStyleModel right = new JCCellStyle(default_style);
        right.setHorizontalAlignment(SwingConstants.RIGHT);
        ss.setCellStyle(-997, SC.retirementDateBookCost.ordinal(), right);
        ss.setCellStyle(-997, SC.retirementBookCost.ordinal(), right);
        ss.setCellStyle(-997, SC.lossOnRetirement.ordinal(), right);

        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // The data source has one column per SC constant (five) and no rows, so the table starts
        // empty.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);
        ss.setDataSource(ds);
    }

    /**
     * スプレッドのデータクラス。<br>
     * 
     */
    public class SSData {
        /** 台帳番号 */
        private int bookNo;

        /** 台帳名称 */
        private String bookName = null;

        /** 除却日簿価 */
        private BigDecimal retirementDateBookCost = null;

        /** 除却対象簿価 */
        private BigDecimal retirementBookCost = null;

        /** 除却損 */
        private BigDecimal lossOnRetirement = null;

        /**
         * @return 台帳名称を戻します。
         */
        public String getBookName() {
            return bookName;
        }

        /**
         * @param bookName 台帳名称をセットします。
         */
        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        /**
         * @return 台帳番号を戻します。
         */
        public int getBookNo() {
            // bookNo is a primitive, so it reads 0 until set, while the name and the three amounts
            // stay null until their setters are called.
            return bookNo;
        }

        /**
         * @param bookNo 台帳番号をセットします。
         */
        public void setBookNo(int bookNo) {
            this.bookNo = bookNo;
        }

        /**
         * @return 除却損を戻します。
         */
        public BigDecimal getLossOnRetirement() {
            // The field and method names use removal terms for both trades. In SELL mode, the same
            // values sit under the sale headings, and this last column is headed as sale gain or
            // loss.
            return lossOnRetirement;
        }

        /**
         * @param lossOnRetirement 除却損をセットします。
         */
        public void setLossOnRetirement(BigDecimal lossOnRetirement) {
            this.lossOnRetirement = lossOnRetirement;
        }

        /**
         * @return 除却対象簿価を戻します。
         */
        public BigDecimal getRetirementBookCost() {
            return retirementBookCost;
        }

        /**
         * @param retirementBookCost 除却対象簿価をセットします。
         */
        public void setRetirementBookCost(BigDecimal retirementBookCost) {
            this.retirementBookCost = retirementBookCost;
        }

        /**
         * @return 除却日簿価を戻します。
         */
        public BigDecimal getRetirementDateBookCost() {
            // The three amounts are BigDecimal, and each one belongs in the column of the SC
            // constant with the same name.
            return retirementDateBookCost;
        }

        /**
         * @param retirementDateBookCost 除却日簿価をセットします。
         */
        public void setRetirementDateBookCost(BigDecimal retirementDateBookCost) {
            this.retirementDateBookCost = retirementDateBookCost;
        }
    }
}
