/*
 * Builds the layout of a dialog for viewing and editing a chartering contract. The dialog has
 * settle and close buttons in the header, four stacked body panels (contract header,
 * load/discharge table, payment and hire, other terms and brokers) and a remark row.
 * initComponents creates every public control field, allocateComponents sizes, captions and places
 * them with GridBagLayout plus one absolute-position strip, and setTabIndex numbers the focus
 * order. Both allocateComponents and setTabIndex dereference the fields, so initComponents must
 * run before either of them. No values, listeners or data handling live here; the public fields
 * leave that to other classes.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.define.ChartererType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;

/**
 * 用船契約情報登録 編集画面（表示）
 */
public class OW0020CharteringContractInformationRegistrationEditDisplayDialog extends TDialog {

    /** ボディ上部 */
    public TPanel pnlBodyTop;

    /** 積地揚地 */
    public TPanel pnlDelivery;

    /** 契約タイプ */
    public TEnumRadioPanel<ChartererType> ctrlContractType;

    /** 確定 */
    public TImageButton btnSettle;

    /** 閉じる */
    public TImageButton btnClose;

    /** 自社船 */
    public TOwnerVesselGroup ctrlOwnerVessel;

    /** 船種 */
    public TLabelField ctrlShipForm;

    /** 相手先 */
    public TCustomerReference ctrlCharterer;

    /** 契約番号 */
    public TLabelField ctrlContractNo;

    /** CP日付 */
    public TLabelPopupCalendar dateCPDate;

    /** Lay可能期間FROM-TO */
    public TDateRange dateLayCan;

    /** CP様式 */
    public TLabelField ctrlCPForm;

    /** 積み地 */
    public TLabelField ctrlDeliveryPosition;

    /** 揚げ地 */
    public TLabelField ctrlRedeliveryPosition;

    /** 定期用船条件 TIME COUNT IN */
    public TLabelComboBox cboTimeCountIn;

    /** Fix Duration数 */
    public TLabelNumericField ctrlFixDuration;

    /** Fix Duration単位 */
    public TComboBox cboFixDuration;

    /** DurationConditions備考 */
    public TLabelField ctrlDurationMemo;

    /** 積地揚地テーブルラベル */
    public TLabel lblDelivery;

    /** 積地揚地テーブル */
    public TTable tblDelivery;

    /** ボディ中央 */
    public TPanel pnlBodyCenter;

    /** 運賃タイプ */
    public TPanel pnlHire;

    /** 支払い条件ラベル */
    public TLabel lblPayment;

    /** 支払い条件サイクル */
    public TLabelComboBox cboCycle;

    /** 支払い期限 */
    public TLabelField ctrlDueDate;

    /** 支払い条件備考 */
    public TLabelField ctrlPaymentTermMemo;

    /** 運賃ラベル */
    public TLabel lblHire;

    /** 運賃追加 */
    public TButton btnHireAdd;

    /** 運賃削除 */
    public TButton btnHireDel;

    /** 運賃テーブル */
    public TTable tblHire;

    /** JPYトータル */
    public TLabelNumericField ctrlJPYTotalHire;

    /** USD合計 */
    public TLabelNumericField ctrlUSDTotalHire;

    /** ボディ下部 */
    public TPanel pnlBodyButtom;

    /** 運賃その他条件 */
    public TLabel lblOther;

    /** 追加commission率 */
    public TLabelNumericField ctrlAddComm;

    /** 追加commissionL/S/LS/DWCC */
    public TComboBox cboAddCommUnit;

    /** CVE */
    public TLabelNumericField ctrlCVE;

    /** CVE通貨 */
    public TComboBox cboCVE;

    /** B.BONUS */
    public TLabelNumericField ctrlBBonus;

    /** R.BONUS */
    public TLabelNumericField ctrlRBonus;

    /** I/LOHC */
    public TLabelNumericField ctrlILOHC;

    /** その他（ラベル） */
    public TLabelField ctrlOther;

    /** その他 */
    public TNumericField numOther;

    /** ブローカーラベル */
    public TLabel lblBroker;

    /** ブローカー選択 */
    public TCustomerReference btnBroker;

    /** ブローカーの追加ボタン */
    public TButton btnBrokerAdd;

    /** ブローカーの削除ボタン */
    public TButton btnBrokerDel;

    /** ブローカーテーブル */
    public TTable tblBroker;

    /** 備考 */
    public TLabelField ctrlRemark;

    /**
     * コンストラクター
     * @param company
     * @param parent
     * @param mordal
     */
    public OW0020CharteringContractInformationRegistrationEditDisplayDialog(Company company, Frame parent, boolean mordal) {
        // Passes the company, owner frame and modal flag on to TDialog. No control is created
        // here, so every public control field stays null until initComponents runs.
        super(company, parent, mordal);
    }

    /**
     * 各コンポーネントの配置を行う。
     */
    public void allocateComponents() {
        // xx is a running left edge and mrg a fixed gap. Both are used only for the absolute x
        // positions inside the TIME COUNT IN strip further down.
        int xx, mrg;

        // ダイアログサイズ
        setSize(910, 780);

        // 確定ボタン
        btnSettle.setLangMessageID("C01019");
        // F8 triggers settle and F12 triggers close. Captions come from message IDs rather than
        // literal text.
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        // getWidth() already returns 910 from the setSize call above, so that call must come
        // first. This puts the settle button at x = 910 - 240 - 5 = 665, and the buttons keep
        // their distance from the right edge if the width changes.
        btnSettle.setLocation(getWidth() - 240 - 5, 10);
        // Both header buttons go onto pnlHeader, which this class uses but never creates.
        pnlHeader.add(btnSettle);

        // 閉じるボタン
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        // x = 910 - 130 = 780, which leaves a 5-pixel gap after the settle button if its drawn
        // width is 110.
        btnClose.setLocation(getWidth() - 130, 10);
        pnlHeader.add(btnClose);

        // ボディ上部パネル
        pnlBodyTop.setLayout(new GridBagLayout());
        // Equal minimum, maximum and preferred heights pin the top panel at 180 pixels. The zero
        // width leaves its width to the horizontal fill of its grid cell.
        pnlBodyTop.setMaximumSize(new Dimension(0, 180));
        pnlBodyTop.setMinimumSize(new Dimension(0, 180));
        pnlBodyTop.setPreferredSize(new Dimension(0, 180));
        // Each placement assigns a fresh GridBagConstraints to the shared gc field, so settings
        // from the previous control don't leak in. GridBagLayout copies the constraints when add
        // is called, so replacing gc afterwards does not disturb controls already placed.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(10, 5, 0, 5);
        // pnlBody's rows run 0 top panel, 1 load/discharge panel, 2 centre panel, 3 bottom panel
        // and 4 remark field.
        pnlBody.add(pnlBodyTop, gc);

        // 積地揚地パネル
        pnlDelivery.setLayout(new GridBagLayout());
        // Unlike the other body panels, this one may grow to 2000 wide and prefers the dialog's
        // 910 width, while its height stays at 120.
        pnlDelivery.setMaximumSize(new Dimension(2000, 120));
        pnlDelivery.setMinimumSize(new Dimension(0, 120));
        pnlDelivery.setPreferredSize(new Dimension(910, 120));
        pnlDelivery.setBorder(null);
        gc = new GridBagConstraints();
        gc.gridy = 1;
        // Rows 1 to 3 each carry weighty 0.3 and the remark row 0.1, so spare vertical space in
        // pnlBody is split 30/30/30/10 percent among them. The top panel's row, with weight 0,
        // gets none.
        gc.weightx = 0.3;
        gc.weighty = 0.3;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlBody.add(pnlDelivery, gc);

        // ボディ中央パネル
        pnlBodyCenter.setLayout(new GridBagLayout());
        pnlBodyCenter.setMaximumSize(new Dimension(0, 200));
        pnlBodyCenter.setMinimumSize(new Dimension(0, 200));
        pnlBodyCenter.setPreferredSize(new Dimension(0, 200));
        gc = new GridBagConstraints();
        gc.gridy = 2;
        gc.weightx = 0.3;
        gc.weighty = 0.3;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlBody.add(pnlBodyCenter, gc);

        // ボディ下部パネル
        pnlBodyButtom.setLayout(new GridBagLayout());
        // The bottom panel is pinned at 110 pixels high. Its two halves below share that height.
        pnlBodyButtom.setMaximumSize(new Dimension(0, 110));
        pnlBodyButtom.setMinimumSize(new Dimension(0, 110));
        pnlBodyButtom.setPreferredSize(new Dimension(0, 110));
        gc = new GridBagConstraints();
        gc.gridy = 3;
        gc.weightx = 0.3;
        gc.weighty = 0.3;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 5, 0, 0);
        pnlBody.add(pnlBodyButtom, gc);

        // 備考
        ctrlRemark.setLabelSize(75);
        // 160 characters is the largest text limit in this dialog; the other text fields allow 20,
        // 40 or 80.
        ctrlRemark.setFieldSize(800);
        ctrlRemark.setLangMessageID("COW245"); // 備考
        ctrlRemark.setMaxLength(160);
        ctrlRemark.setImeMode(true);
        gc = new GridBagConstraints();
        gc.gridy = 4;
        gc.weightx = 0.1;
        gc.weighty = 0.1;
        // With a west anchor and no fill, the remark field keeps its own width and sits at the
        // left of row 4. The 15-pixel bottom inset leaves space under the last row.
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 15, 5);
        pnlBody.add(ctrlRemark, gc);

        /** Item : 貸し、借り契約共通 **/
        xx = 0;
        // mrg is the 5-pixel gap between pieces of the TIME COUNT IN strip. xx is recomputed from
        // the combo's width before it is first read.
        mrg = 5;

        // 契約タイプ ※1
        ctrlContractType.addRadioButton(ChartererType.TC_OUT, 100);
        // Only TC_OUT and TC_IN are offered as radio buttons, each in a 100-pixel slot.
        ctrlContractType.addRadioButton(ChartererType.TC_IN, 100);
        ctrlContractType.setSize(300, 45);
        // 契約タイプ
        ctrlContractType.setLangMessageID("C01367");
        gc = new GridBagConstraints();
        gc.gridx = 0;
        // Spanning rows 0 and 1 of column 0 lets the contract type sit beside both the
        // counterparty reference in row 0 and the contract number in row 1.
        gc.gridheight = 2;
        gc.insets = new Insets(5, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBodyTop.add(ctrlContractType, gc);

        // 相手先 ※16
        ctrlCharterer.setButtonSize(90);
        ctrlCharterer.setCodeSize(75);
        ctrlCharterer.setNameSize(250);
        ctrlCharterer.btn.setLangMessageID("COW141"); // 仕向先
        gc = new GridBagConstraints();
        // gridwidth 2 stretches the counterparty reference across columns 1 and 2, above the
        // contract number and C/P form cells of row 1.
        gc.gridwidth = 2;
        gc.gridx = 1;
        gc.gridy = 0;
        gc.insets = new Insets(5, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBodyTop.add(ctrlCharterer, gc);

        // 契約番号 ※2
        ctrlContractNo.setLabelSize(85);
        ctrlContractNo.setFieldSize(130);
        // The contract number is capped at 20 characters, with the input method off, unlike the
        // free-text fields that switch it on.
        ctrlContractNo.setMaxLength(20);
        ctrlContractNo.setImeMode(false);
        ctrlContractNo.setLangMessageID("COW142"); // 契約 No.
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlContractNo, gc);

        // CP様式 ※3
        ctrlCPForm.setFieldSize(100);
        ctrlCPForm.setMaxLength(40);
        ctrlCPForm.setImeMode(true);
        ctrlCPForm.setLangMessageID("COW143"); // C/P Form.
        gc = new GridBagConstraints();
        gc.gridx = 2;
        gc.gridy = 1;
        // The column 2 controls (C/P form, delivery position, redelivery position) are all
        // anchored east, so they line up along the panel's right side.
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlCPForm, gc);

        // 自社船 ※7
        ctrlOwnerVessel.setButtonSize(90);
        // The owner-vessel group holds two reference pickers, company and vessel. Each gets its
        // own button caption below, and setTabIndex numbers their buttons and code fields
        // separately.
        ctrlOwnerVessel.setCodeSize(75);
        ctrlOwnerVessel.setNameSize(150);
        ctrlOwnerVessel.ctrlCompanyReference.btn.setLangMessageID("COW040"); // 貸船先
        ctrlOwnerVessel.ctrlVesselReference.btn.setLangMessageID("COW033");
        gc = new GridBagConstraints();
        // Rows 2 and 3 of column 0 sit beside the CP date and laycan rows of column 1.
        gc.gridheight = 2;
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlOwnerVessel, gc);

        // 船種 ※4
        ctrlShipForm.setMinimumSize(new Dimension(150, 20));
        // Pinning all three sizes at 150 by 20 fixes the size GridBagLayout gives the ship type
        // field, whatever its content.
        ctrlShipForm.setMaximumSize(new Dimension(150, 20));
        ctrlShipForm.setPreferredSize(new Dimension(150, 20));
        ctrlShipForm.setLabelSize(85);
        ctrlShipForm.setFieldSize(105);
        ctrlShipForm.setLangMessageID("COW002"); // 船種
        gc = new GridBagConstraints();
        gc.gridx = 0;
        // Row 4 of column 0 lies under the owner-vessel group's two rows. Columns 1 and 2 have
        // nothing in row 4.
        gc.gridy = 4;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlShipForm, gc);

        // CP日付 ※5
        dateCPDate.setLabelSize(85);
        // The 85-pixel label width matches the contract number and laycan labels in column 1, so
        // their fields start at the same x.
        dateCPDate.setLangMessageID("C01370");
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(dateCPDate, gc);

        // 積み地 ※6
        ctrlDeliveryPosition.setLabelSize(120);
        ctrlDeliveryPosition.setFieldSize(100);
        ctrlDeliveryPosition.setMaxLength(40);
        ctrlDeliveryPosition.setImeMode(true);
        ctrlDeliveryPosition.setLangMessageID("COW150");//Delivery Position
        gc = new GridBagConstraints();
        gc.gridx = 2;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlDeliveryPosition, gc);

        // Lay可能期間FROM-TO ※14
        dateLayCan.setLabelFrom(getWord("COW229"), 85);
        // The from-to pair is pinned at 300 by 20 so both dates keep one fixed size in their cell.
        dateLayCan.setMinimumSize(new Dimension(300, 20));
        dateLayCan.setMaximumSize(new Dimension(300, 20));
        dateLayCan.setPreferredSize(new Dimension(300, 20));
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 3;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(dateLayCan, gc);

        // 揚げ地 ※15
        ctrlRedeliveryPosition.setLabelSize(130);
        ctrlRedeliveryPosition.setFieldSize(100);
        ctrlRedeliveryPosition.setMaxLength(40);
        ctrlRedeliveryPosition.setImeMode(true);
        ctrlRedeliveryPosition.setLangMessageID("COW151");// Redelivery Position
        gc = new GridBagConstraints();
        gc.gridx = 2;
        gc.gridy = 3;
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyTop.add(ctrlRedeliveryPosition, gc);

        // 定期用船条件 TIME COUNT IN ※17
        TPanel pnlTimeCountIn = new TPanel();
        // The TIME COUNT IN strip is a 25-pixel-high panel spanning all three columns of row 5.
        // Its four children are placed at absolute x positions.
        pnlTimeCountIn.setMaximumSize(new Dimension(0, 25));
        pnlTimeCountIn.setMinimumSize(new Dimension(0, 25));
        pnlTimeCountIn.setPreferredSize(new Dimension(0, 25));
        // With no layout manager, the gc passed to add below is ignored. Each child appears only
        // at the size and location set on it.
        pnlTimeCountIn.setLayout(null);
        gc = new GridBagConstraints();
        gc.gridwidth = 3;
        gc.gridy = 5;
        gc.fill = GridBagConstraints.HORIZONTAL;
        // The 15-pixel top inset separates the strip from the controls of row 4.
        gc.insets = new Insets(15, 0, 5, 0);
        pnlBodyTop.add(pnlTimeCountIn, gc);
        cboTimeCountIn.setLabelSize(100);
        cboTimeCountIn.setComboSize(80);
        cboTimeCountIn.setLangMessageID("COW230"); // 定期用船条件
        // The first child starts at x = 10, while later positions are built from mrg = 5.
        cboTimeCountIn.setLocation(10, 0);
        pnlTimeCountIn.add(cboTimeCountIn, gc);

        // Fix Duration部分
        xx = mrg + cboTimeCountIn.getWidth() + 30;

        ctrlFixDuration.setLabelSize(80);
        ctrlFixDuration.setFieldSize(30);
        // The duration count is limited to a length of 2.
        ctrlFixDuration.setMaxLength(2);
        ctrlFixDuration.setLangMessageID("COW147");
        // xx was computed as 5 + the combo's current width + 30, so the combo's size calls must
        // come before it. Since the combo starts at x = 10, this field begins 25 pixels after the
        // combo's right edge; a 180-wide combo gives x = 215.
        ctrlFixDuration.setLocation(xx, 0);
        pnlTimeCountIn.add(ctrlFixDuration, gc);

        // Fix Duration部分
        xx += ctrlFixDuration.getWidth() + mrg;

        cboFixDuration.setSize(80, 20);
        // The new xx is the count field's x plus its width plus mrg, so the unit combo sits 5
        // pixels to the right of the count field.
        cboFixDuration.setLocation(xx, 0);
        pnlTimeCountIn.add(cboFixDuration, gc);

        // Fix Duration部分
        xx += cboFixDuration.getWidth() + mrg;

        ctrlDurationMemo.setLabelSize(120);
        ctrlDurationMemo.setFieldSize(200);
        ctrlDurationMemo.setMaxLength(80);
        ctrlDurationMemo.setImeMode(true);
        ctrlDurationMemo.setLangMessageID("COW149"); // DurationConditions
        // Same step again: the memo starts 5 pixels after the unit combo, whose width is the 80
        // set above.
        ctrlDurationMemo.setLocation(xx, 0);
        pnlTimeCountIn.add(ctrlDurationMemo, gc);

        // 積地揚地テーブル ※9
        lblDelivery.setSize(100, 20);
        lblDelivery.setLangMessageID("COW231");
        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlDelivery.add(lblDelivery, gc);

        // Sorting and column reordering are off, so rows and columns keep the order the table
        // model gives them.
        tblDelivery.setSortable(false);
        tblDelivery.setReorderingAllowed(false);
        gc = new GridBagConstraints();
        gc.gridy = 1;
        // Weights of 1 with BOTH fill let the table take all of pnlDelivery's space below its
        // label.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlDelivery.add(tblDelivery, gc);

        /** item : ボディー中央パネル **/

        // 支払い条件ラベル
        lblPayment.setSize(100, 20);
        // The payment heading takes row 0. Cycle, due date and memo share row 1 across columns 0
        // to 2.
        lblPayment.setLangMessageID("COW232");
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 0, 5);
        pnlBodyCenter.add(lblPayment, gc);

        // 支払い条件サイクル
        cboCycle.setLabelSize(80);
        cboCycle.setComboSize(120);
        cboCycle.setLangMessageID("C02261");
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 0, 0, 10);
        pnlBodyCenter.add(cboCycle, gc);

        // 支払い期限 ※18
        ctrlDueDate.setLabelSize(60);
        // The due date is a free-text field of up to 80 characters with the input method on, not a
        // date picker.
        ctrlDueDate.setFieldSize(120);
        ctrlDueDate.setMaxLength(80);
        ctrlDueDate.setImeMode(true);
        ctrlDueDate.setLangMessageID("C01387"); // 支払期限
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 10, 0, 10);
        pnlBodyCenter.add(ctrlDueDate, gc);

        // 支払い条件備考 ※19
        ctrlPaymentTermMemo.setLabelSize(130);
        ctrlPaymentTermMemo.setFieldSize(310);
        ctrlPaymentTermMemo.setMaxLength(80);
        ctrlPaymentTermMemo.setImeMode(true);
        ctrlPaymentTermMemo.setLangMessageID("COW204");// Payment Term Memo
        gc = new GridBagConstraints();
        gc.gridx = 2;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 10, 0, 10);
        pnlBodyCenter.add(ctrlPaymentTermMemo, gc);

        // 運賃タイプ ※10
        pnlHire.setLayout(new GridBagLayout());
        // The hire sub-panel is pinned at 140 high and spans the three payment columns in row 2 of
        // the centre panel.
        pnlHire.setMaximumSize(new Dimension(0, 140));
        pnlHire.setMinimumSize(new Dimension(0, 140));
        pnlHire.setPreferredSize(new Dimension(0, 140));
        gc = new GridBagConstraints();
        gc.gridy = 2;
        gc.gridwidth = 3;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(10, 0, 0, 5);
        pnlBodyCenter.add(pnlHire, gc);

        // 運賃ラベル
        lblHire.setSize(100, 20);
        lblHire.setLangMessageID("COW233");
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlHire.add(lblHire, gc);

        // 運賃追加 ※11
        btnHireAdd.setSize(20, 60);
        btnHireAdd.setLangMessageID("C01343"); // 追加
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        // Add is anchored south in row 1 and delete north in row 2, so the two buttons sit
        // together around the row boundary beside the hire table.
        gc.anchor = GridBagConstraints.SOUTH;
        gc.insets = new Insets(10, 5, 5, 5);
        pnlHire.add(btnHireAdd, gc);

        // 運賃削除 ※12
        btnHireDel.setSize(20, 60);
        btnHireDel.setLangMessageID("C01381"); // 削除
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.NORTH;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlHire.add(btnHireDel, gc);

        // 運賃テーブル ※13
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        // The hire table spans rows 0 to 2 of column 1 and takes all spare width and height,
        // leaving column 0 to the label and buttons.
        gc.gridheight = 3;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlHire.add(tblHire, gc);

        // 運賃合計金額領域 ※13
        TPanel pnlHireAmount = new TPanel();
        // The totals sub-panel goes in row 3, spanning both columns under the buttons and table.
        pnlHireAmount.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.EAST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlHire.add(pnlHireAmount, gc);

        // JPYトータル ※20
        ctrlJPYTotalHire.setLabelSize(100);
        ctrlJPYTotalHire.setFieldSize(100);
        ctrlJPYTotalHire.setMaxLength(17, 4);
        ctrlJPYTotalHire.setLangMessageID("COW007");
        // gc is reused from the pnlHireAmount placement rather than renewed. gridy 3, gridwidth 2
        // and horizontal fill carry into this add, and only gridx, anchor and insets change.
        gc.gridx = 0;
        gc.anchor = GridBagConstraints.EAST;
        // The left insets of 300 here and 500 for the USD total push both totals toward the right
        // of the panel.
        gc.insets = new Insets(5, 300, 0, 5);
        pnlHireAmount.add(ctrlJPYTotalHire, gc);

        // USD合計 ※21
        ctrlUSDTotalHire.setLabelSize(100);
        ctrlUSDTotalHire.setFieldSize(100);
        ctrlUSDTotalHire.setMaxLength(17, 4);
        ctrlUSDTotalHire.setLangMessageID("COW004");
        // gridwidth is still 2 from the reused gc, so the USD total's cell starts at column 1.
        gc.gridx = 1;
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(5, 500, 0, 5);
        pnlHireAmount.add(ctrlUSDTotalHire, gc);

        /** Item : 運賃その他条件 **/

        // 運賃その他条件左パネル
        TPanel pnlButtomLeft = new TPanel();
        // The bottom panel splits into left and right halves with equal 0.5 weights. Spare width
        // is shared evenly between the other-terms grid and the broker grid.
        pnlButtomLeft.setLayout(new GridBagLayout());
        pnlButtomLeft.setMaximumSize(new Dimension(0, 100));
        pnlButtomLeft.setMinimumSize(new Dimension(0, 100));
        pnlButtomLeft.setPreferredSize(new Dimension(0, 100));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.insets = new Insets(0, 5, 0, 0);
        gc.fill = GridBagConstraints.BOTH;
        pnlBodyButtom.add(pnlButtomLeft, gc);

        // 運賃その他条件右パネル
        TPanel pnlButtomRight = new TPanel();
        pnlButtomRight.setLayout(new GridBagLayout());
        pnlButtomRight.setMaximumSize(new Dimension(0, 130));
        pnlButtomRight.setMinimumSize(new Dimension(0, 130));
        pnlButtomRight.setPreferredSize(new Dimension(0, 130));
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.insets = new Insets(5, 0, 0, 0);
        gc.fill = GridBagConstraints.BOTH;
        pnlBodyButtom.add(pnlButtomRight, gc);

        // 運賃その他条件ラベル
        lblOther.setSize(90, 20);
        // The heading spans all four columns of the left grid: first value, unit, second value and
        // currency.
        lblOther.setLangMessageID("COW234");
        gc = new GridBagConstraints();
        gc.gridwidth = 4;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 0, 0);
        pnlButtomLeft.add(lblOther, gc);

        // 追加commission ※22
        ctrlAddComm.setLabelSize(70);
        ctrlAddComm.setFieldSize(80);
        // Additional commission takes the (5, 2) limit, where every other amount field here uses
        // (17, 4).
        ctrlAddComm.setMaxLength(5, 2);
        ctrlAddComm.setLangMessageID("COW205"); // ADD'Comm.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlButtomLeft.add(ctrlAddComm, gc);

        // 追加commissionL/S/LS/DWCC ※23
        cboAddCommUnit.setSize(50, 20);
        // GridBagLayout lays this combo out at the pinned 40 by 20, not the 50 width given to
        // setSize.
        cboAddCommUnit.setMaximumSize(new Dimension(40, 20));
        cboAddCommUnit.setMinimumSize(new Dimension(40, 20));
        cboAddCommUnit.setPreferredSize(new Dimension(40, 20));
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 2, 0, 5);
        pnlButtomLeft.add(cboAddCommUnit, gc);

        // CVE ※24
        ctrlCVE.setLabelSize(50);
        ctrlCVE.setFieldSize(70);
        ctrlCVE.setMaxLength(17, 4);
        ctrlCVE.setLangMessageID("COW207"); // CVE
        gc = new GridBagConstraints();
        gc.gridx = 2;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlButtomLeft.add(ctrlCVE, gc);

        // CVE通貨 ※25
        cboCVE.setMaximumSize(new Dimension(80, 20));
        cboCVE.setMinimumSize(new Dimension(80, 20));
        cboCVE.setPreferredSize(new Dimension(80, 20));
        gc = new GridBagConstraints();
        gc.gridx = 3;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 2, 0, 5);
        pnlButtomLeft.add(cboCVE, gc);

        // BBONUS ※26
        ctrlBBonus.setLabelSize(70);
        ctrlBBonus.setFieldSize(80);
        ctrlBBonus.setMaxLength(17, 4);
        ctrlBBonus.setLangMessageID("COW209"); // B-BONUS
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlButtomLeft.add(ctrlBBonus, gc);

        // I/LOHC ※27
        ctrlILOHC.setLabelSize(50);
        // I/LOHC spans columns 2 and 3 with a 152-pixel field. That makes 50 + 152 = 202 pixels,
        // the same as CVE's 50 + 70, plus the combo's 2-pixel inset and 80, in the row above, so
        // the right edges line up.
        ctrlILOHC.setFieldSize(152);
        ctrlILOHC.setMaxLength(17, 4);
        ctrlILOHC.setLangMessageID("COW211"); // I/LOHC
        gc = new GridBagConstraints();
        gc.gridwidth = 2;
        gc.gridx = 2;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 5);
        pnlButtomLeft.add(ctrlILOHC, gc);

        // RBONUS ※28
        ctrlRBonus.setLabelSize(70);
        ctrlRBonus.setFieldSize(80);
        ctrlRBonus.setMaxLength(17, 4);
        ctrlRBonus.setLangMessageID("COW210");//R-Bonus
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlButtomLeft.add(ctrlRBonus, gc);

        // その他 ※29
        TPanel pnlOther = new TPanel();
        // The Other pair (labelled text plus bare number) gets its own panel, which spans columns
        // 2 and 3 of row 3 like I/LOHC above.
        gc = new GridBagConstraints();
        gc.gridwidth = 2;
        gc.gridx = 2;
        gc.gridy = 3;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlButtomLeft.add(pnlOther, gc);

        ctrlOther.setLabelSize(50);
        ctrlOther.setFieldSize(100);
        ctrlOther.setMaxLength(80);
        ctrlOther.setImeMode(true);
        ctrlOther.setLangMessageID("COW235");//Other
        // The x of numOther is read from ctrlOther's width at that moment, so ctrlOther's size
        // calls must run first.
        ctrlOther.setLocation(0, 0);
        pnlOther.add(ctrlOther);

        // The numeric part takes the same (17, 4) limit as the other amounts, while the labelled
        // text part allows 80 characters.
        numOther.setMaxLength(17, 4);
        numOther.setMaximumSize(new Dimension(70, 20));
        numOther.setMinimumSize(new Dimension(70, 20));
        numOther.setPreferredSize(new Dimension(70, 20));
        numOther.setLocation(ctrlOther.getWidth(), 0);
        pnlOther.add(numOther);

        /** Item : 交易先(ブローカー) **/

        // ブローカーラベル
        lblBroker.setSize(50, 20);
        lblBroker.setLangMessageID("COW236");
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlButtomRight.add(lblBroker, gc);

        // ブローカー選択 ※30
        btnBroker.lbl.setVisible(false);
        // Hiding the label, code and name leaves only the reference's button visible in this cell.
        btnBroker.code.setVisible(false);
        btnBroker.name.setVisible(false);
        btnBroker.setSize(20, 60);
        btnBroker.btn.setLangMessageID("COW214");
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlButtomRight.add(btnBroker, gc);

        // ブローカーの追加ボタン ※31
        btnBrokerAdd.setSize(20, 60);
        btnBrokerAdd.setLangMessageID("C01343"); // 追加
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        // Southeast and northeast anchors pull the add and delete buttons to the right of column 0
        // and toward each other across the boundary between rows 1 and 2, beside the broker table.
        gc.anchor = GridBagConstraints.SOUTHEAST;
        gc.insets = new Insets(5, 5, 0, 5);
        pnlButtomRight.add(btnBrokerAdd, gc);

        // ブローカーの削除ボタン ※32
        btnBrokerDel.setSize(20, 60);
        btnBrokerDel.setLangMessageID("C01381"); // 削除
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.NORTHEAST;
        gc.insets = new Insets(5, 5, 0, 5);
        pnlButtomRight.add(btnBrokerDel, gc);

        // ブローカーテーブル ※33
        gc = new GridBagConstraints();
        // The broker table spans rows 1 and 2 of column 1, under the select button, and takes all
        // spare space.
        gc.gridx = 1;
        gc.gridy = 1;
        gc.gridheight = 2;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 5, 5);
        pnlButtomRight.add(tblBroker, gc);
    }

    /**
     * コンポーネントの初期化
     */
    public void initComponents() {

        // 確定
        btnSettle = new TImageButton(IconType.SETTLE);

        // 閉じる
        btnClose = new TImageButton();

        // 契約タイプ ※1
        ctrlContractType = new TEnumRadioPanel<ChartererType>(0, 10);

        // ボディ上部
        pnlBodyTop = new TPanel();

        // 積地揚地
        pnlDelivery = new TPanel();

        // 自社船 ※7
        ctrlOwnerVessel = new TOwnerVesselGroup(false);

        // 船種 ※4
        ctrlShipForm = new TLabelField();

        // 相手先 ※16
        ctrlCharterer = new TCustomerReference();

        // 契約番号 ※2
        ctrlContractNo = new TLabelField();

        // CP日付 ※5
        dateCPDate = new TLabelPopupCalendar();

        // Lay可能期間FROM-TO ※14
        dateLayCan = new TDateRange();

        // CP様式 ※3
        ctrlCPForm = new TLabelField();

        // 積み地 ※6
        ctrlDeliveryPosition = new TLabelField();

        // 揚げ地 ※15
        ctrlRedeliveryPosition = new TLabelField();

        // 定期用船条件 TIME COUNT IN ※17
        cboTimeCountIn = new TLabelComboBox();

        // Fix Duration数 ※17
        ctrlFixDuration = new TLabelNumericField();

        // Fix Duration単位 ※17
        cboFixDuration = new TComboBox();

        // DurationConditions備考 ※17
        ctrlDurationMemo = new TLabelField();

        // 積地揚地テーブルラベル ※9
        lblDelivery = new TLabel();

        // 積地揚地テーブル ※9
        tblDelivery = new TTable();

        // ボディ中央
        pnlBodyCenter = new TPanel();

        // 運賃タイプ ※10
        pnlHire = new TPanel();

        // 支払い条件ラベル
        lblPayment = new TLabel();

        // 支払い条件サイクル
        cboCycle = new TLabelComboBox();

        // 支払い期限 ※18
        ctrlDueDate = new TLabelField();

        // 支払い条件備考 ※19
        ctrlPaymentTermMemo = new TLabelField();

        // 運賃ラベル
        lblHire = new TLabel();

        // 運賃追加 ※11
        btnHireAdd = new TButton();

        // 運賃削除 ※12
        btnHireDel = new TButton();

        // 運賃テーブル ※13
        tblHire = new TTable();

        // JPYトータル ※20
        ctrlJPYTotalHire = new TLabelNumericField();

        // USD合計 ※21
        ctrlUSDTotalHire = new TLabelNumericField();

        // ボディ下部
        pnlBodyButtom = new TPanel();

        // 運賃その他条件ラベル
        lblOther = new TLabel();

        // 追加commission ※22
        ctrlAddComm = new TLabelNumericField();

        // 追加commissionL/S/LS/DWCC ※23
        cboAddCommUnit = new TComboBox();

        // BBONUS ※26
        ctrlBBonus = new TLabelNumericField();

        // RBONUS ※28
        ctrlRBonus = new TLabelNumericField();

        // CVE ※24
        ctrlCVE = new TLabelNumericField();

        // CVE通貨 ※25
        cboCVE = new TComboBox();

        // I/LOHC ※27
        ctrlILOHC = new TLabelNumericField();

        // その他 ※29
        ctrlOther = new TLabelField();

        // その他 ※29
        numOther = new TNumericField();

        // ブローカーラベル
        lblBroker = new TLabel();

        // ブローカー選択 ※30
        btnBroker = new TCustomerReference();

        // ブローカーの追加ボタン ※31
        btnBrokerAdd = new TButton();

        // ブローカーの削除ボタン ※32
        btnBrokerDel = new TButton();

        // ブローカーテーブル ※33
        tblBroker = new TTable();

        // 備考
        ctrlRemark = new TLabelField();

    }

    /**
     * タブ遷移順の設定を行う。
     */
    public void setTabIndex() {

        // i starts at 1 and is incremented after each assignment, so the 42 controls below get
        // numbers 1 to 42 in statement order, ending with settle at 41 and close at 42. This order
        // is separate from the layout: the counterparty, placed in the top row, comes after the
        // owner vessel and ship type. Inserting a line renumbers everything after it.
        int i = 1;

        // 1.契約タイプ ※1
        ctrlContractType.setTabControlNo(i++);
        // 7.自社船 ※7
        ctrlOwnerVessel.ctrlCompanyReference.btn.setTabControlNo(i++);
        // 7.自社船 ※7
        ctrlOwnerVessel.ctrlCompanyReference.code.setTabControlNo(i++);
        // 7.自社船 ※7
        ctrlOwnerVessel.ctrlVesselReference.btn.setTabControlNo(i++);
        // 7.自社船 ※7
        ctrlOwnerVessel.ctrlVesselReference.code.setTabControlNo(i++);
        // 4.船種 ※4
        ctrlShipForm.setTabControlNo(i++);
        // 16.相手先 ※16
        ctrlCharterer.btn.setTabControlNo(i++);
        // 16.相手先 ※16
        ctrlCharterer.code.setTabControlNo(i++);
        // 2.契約番号 ※2
        ctrlContractNo.setTabControlNo(i++);
        // 5.CP日付 ※5
        dateCPDate.setTabControlNo(i++);
        // 14.Lay可能期間FROM ※14
        dateLayCan.dateFrom.setTabControlNo(i++);
        // 14.Lay可能期間TO ※14
        dateLayCan.dateTo.setTabControlNo(i++);
        // 3.CP様式 ※3
        ctrlCPForm.setTabControlNo(i++);
        // 6.Delivery Position ※6
        ctrlDeliveryPosition.setTabControlNo(i++);
        // 15.Redelivery Position  ※15
        ctrlRedeliveryPosition.setTabControlNo(i++);
        // 17.定期用船条件 TIME COUNT IN ※17
        cboTimeCountIn.setTabControlNo(i++);
        // 17.定期用船条件 TIME COUNT IN （Fix Duration数) ※17
        ctrlFixDuration.setTabControlNo(i++);
        // 17.定期用船条件 TIME COUNT IN （Fix Duration単位)  ※17
        cboFixDuration.setTabControlNo(i++);
        // 17.定期用船条件 TIME COUNT IN （DurationConditions備考）※17
        ctrlDurationMemo.setTabControlNo(i++);
        // 9.積地揚地テーブル ※9
        tblDelivery.setTabControlNo(i++);
        // 支払い条件サイクル
        cboCycle.setTabControlNo(i++);
        // 18.支払い期限 ※18
        ctrlDueDate.setTabControlNo(i++);
        // 19.支払い条件備考 ※19
        ctrlPaymentTermMemo.setTabControlNo(i++);
        // 11.運賃追加 ※11
        btnHireAdd.setTabControlNo(i++);
        // 12.運賃削除 ※12
        btnHireDel.setTabControlNo(i++);
        // 13.運賃テーブル ※13
        tblHire.setTabControlNo(i++);
        // 22.追加commission ※22
        ctrlAddComm.setTabControlNo(i++);
        // 23.追加commissionL/S/LS/DWCC ※23
        cboAddCommUnit.setTabControlNo(i++);
        // 24.CVE ※24
        ctrlCVE.setTabControlNo(i++);
        // 25.CVE通貨 ※25
        cboCVE.setTabControlNo(i++);
        //B.BONUS
        ctrlBBonus.setTabControlNo(i++);
        //I/LOHC
        ctrlILOHC.setTabControlNo(i++);
        //R.BONUS
        ctrlRBonus.setTabControlNo(i++);
        //その他
        ctrlOther.setTabControlNo(i++);
        // 29.その他 ※29
        numOther.setTabControlNo(i++);
        // 30.ブローカー選択 ※30
        btnBroker.setTabControlNo(i++);
        // 31.ブローカーの追加ボタン ※31
        btnBrokerAdd.setTabControlNo(i++);
        // 32.ブローカーの削除ボタン ※32
        btnBrokerDel.setTabControlNo(i++);
        // 33.ブローカーテーブル ※33
        tblBroker.setTabControlNo(i++);
        // 備考
        ctrlRemark.setTabControlNo(i++);
        // 確定
        btnSettle.setTabControlNo(i++);
        // 閉じる
        btnClose.setTabControlNo(i++);
    }
}
