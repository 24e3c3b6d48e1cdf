/*
 * Builds the search screen for shipbuilding contracts. initComponents creates every control;
 * allocateComponents then places six header buttons, a fixed-height search area and the result
 * table; setTabIndex numbers the focus order. The calls must run in that order, since the later
 * two dereference fields that stay null until initComponents assigns them. Layout mixes absolute
 * positions in null-layout panels with GridBagLayout for the body, and most positions are worked
 * out from the coordinates or size of a control placed earlier. The SC enum names the table
 * columns in the same order that initSpreadSheet adds them.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;

/**
 * 造船契約情報登録 メインパネル
 */
public class OW0010ShipbuildingContractInformationRegistrationPanel extends TMainPanel {

    /**
     * コンポーネントEnum
     */
    protected static enum SC {
        // ================================================================================================================
        // body(buttom)
        // ================================================================================================================
        /** ステータス */
        status_nondisplay,
        /**
         * Visible column that follows the hidden status_nondisplay column; each X_nondisplay
         * constant is added just before its visible partner, using the addColumn overload that
         * takes false.
         */
        status,
        /** 契約種別 */
        contractType_nondisplay,
        contractType,
        /** 船番 */
        hullNo,
        /** 船型 */
        shipType_nondisplay,
        shipType,
        /** 船形 */
        shipForm_nondisplay,
        shipForm,
        /** 容量 */
        capacity,
        /** DWT */
        dwt,
        /** LWT */
        lwt,
        /** 本船コード */
        vesselCode,
        /** 本船名 */
        vesselName,
        /** 法人コード */
        companyCode,
        /** 法人名 */
        companyName,
        /** 建造契約 */
        buildingContract,
        /** 建造年月 */
        builtDate,
        /** 引渡日 */
        deliveryDate,
        /** 引渡期限 */
        deliveryPeriod,
        /** 造船所コード */
        builderCode,
        /** 造船所名 */
        builderName,
        /** ヤード */
        yard,
        /** 籍 */
        flag,
        /** 売主コード */
        sellerCode,
        /** 売主名 */
        sellerName,
        /** 契約金額(USD)  */
        contractPriceUSD,
        /** 契約金額(JPY)  */
        contractPriceJPY,
        /** 保証 */
        performanceGuarantee,
        performanceGuaranteeMemo,
        /** 履約担保 */
        security,
        /**
         * Follows security in the same way as performanceGuaranteeMemo follows
         * performanceGuarantee, so column COW018 sits right after COW017.
         */
        securityMemo,
        /** 特記事項 */
        remarks,
        /** イベント */
        eventCode_nondisplay,
        eventName,
        /** 期日 */
        dueDate,
        /** 状況 */
        detailStatusCode_nondisplay,
        /**
         * Its header uses C01472, the same message ID as the status column.
         */
        detailStatus,
        /** %(USD) */
        percentageUSD,
        /** 金額(USD) */
        amountUSD,
        /** %(JPY) */
        percentageJPY,
        /** 金額(JPY) */
        amountJPY,
        /** 取組 */
        exchangeContract,
        /** レート */
        rate,
        /** USD金額 */
        USDAmountOfJPY,
        /** JPY金額 */
        JPYAmountOfUSD,
        /** 伝票番号 */
        denNo,

        /** 最終項目 */
        lastCol
    }

    /** 小数なしの数値フォーマット */
    public static final String nondigitFormat = NumberFormatUtil.makeNumberSharpFormat(0);

    /**
     * Builder lookup; allocateComponents places it at ctrlSeller's x, one row below it.
     */
    public TCustomerReference ctrlBuilder;

    /**
     * Company and vessel lookup pair built with false; it sits at the top left of the search area,
     * and its bottom edge decides where ctrlSeller starts.
     */
    public TOwnerVesselGroup ctrlOwnerVessel;

    public TCustomerReference ctrlSeller;

    /**
     * Delivery date range, placed in cboShipType's column on ctrlBuilder's row, with chkSold 5
     * pixels to its right.
     */
    public TDateRange ctrlDeliveryDateRange;

    public TCheckBox chkSold;

    public TLabelComboBox cboShipForm;

    public TLabelComboBox cboShipType;

    /**
     * Contract date range, placed in cboShipType's column on ctrlSeller's row.
     */
    public TDateRange ctrlContractDateRange;

    /**
     * Lower DWT bound. It and ctrlEndDWT both take at most 10 characters, accept positive values
     * only and use nondigitFormat, so neither shows decimals.
     */
    public TLabelNumericField ctrlBeginDWT;

    public TLabelNumericField ctrlEndDWT;

    public TImageButton btnNew;

    public TImageButton btnSearch;

    public TImageButton btnModify;

    public TImageButton btnCopy;

    public TImageButton btnDelete;

    public TImageButton btnExcel;

    public TPanel pnlRangeSpecification;

    /**
     * Result table. Its columns come from initSpreadSheet, and allocateComponents hooks btnModify
     * to its selection changes.
     */
    public TTable tbl;

    /**
     * コンポーネント生成
     */
    public void initComponents() {
        // Only creates objects; labels, sizes and positions are set later in allocateComponents,
        // which throws a NullPointerException if this method has not run first.
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // Created here, but its layout, location and size are set only in allocateComponents.
        pnlRangeSpecification = new TPanel();
        ctrlOwnerVessel = new TOwnerVesselGroup(false);
        ctrlSeller = new TCustomerReference();
        ctrlBuilder = new TCustomerReference();
        cboShipType = new TLabelComboBox();
        cboShipForm = new TLabelComboBox();
        ctrlBeginDWT = new TLabelNumericField();
        ctrlEndDWT = new TLabelNumericField();
        ctrlContractDateRange = new TDateRange();
        ctrlDeliveryDateRange = new TDateRange();
        chkSold = new TCheckBox();
        tbl = new TTable();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {
        // x is the running left edge of the header buttons. Each next button starts at the
        // previous x plus the previous button's getWidth() plus a 5-pixel gap, so if btnNew
        // reports width w, btnSearch starts at 30 + w + 5.
        int x = 30;
        // ヘッダーパネル
        this.btnNew.setLangMessageID("C00303");
        // Shortcut keys run from F1 to F6 across the six header buttons, left to right.
        this.btnNew.setShortcutKey(KeyEvent.VK_F1);
        this.btnNew.setSize(25, 110);
        this.btnNew.setLocation(x, 10);
        this.pnlHeader.add(this.btnNew);

        x = x + btnNew.getWidth() + 5;
        this.btnSearch.setLangMessageID("C00155");
        this.btnSearch.setShortcutKey(KeyEvent.VK_F2);
        this.btnSearch.setSize(25, 110);
        this.btnSearch.setLocation(x, 10);
        this.pnlHeader.add(this.btnSearch);

        x = x + btnSearch.getWidth() + 5;
        this.btnModify.setLangMessageID("C00481");
        this.btnModify.setShortcutKey(KeyEvent.VK_F3);
        this.btnModify.setSize(25, 110);
        this.btnModify.setLocation(x, 10);
        this.pnlHeader.add(this.btnModify);
        // Registers btnModify with the table's selection-change hook; this needs tbl to exist
        // already, which initComponents ensures.
        this.tbl.addSpreadSheetSelectChange(this.btnModify);

        x = x + btnModify.getWidth() + 5;
        this.btnCopy.setLangMessageID("C00459");
        this.btnCopy.setShortcutKey(KeyEvent.VK_F4);
        this.btnCopy.setSize(25, 110);
        this.btnCopy.setLocation(x, 10);
        this.pnlHeader.add(this.btnCopy);

        x = x + btnCopy.getWidth() + 5;
        this.btnDelete.setLangMessageID("C01544");
        this.btnDelete.setShortcutKey(KeyEvent.VK_F5);
        this.btnDelete.setSize(25, 110);
        this.btnDelete.setLocation(x, 10);
        this.pnlHeader.add(this.btnDelete);

        x = x + btnDelete.getWidth() + 5;
        this.btnExcel.setLangMessageID("C01545");
        this.btnExcel.setShortcutKey(KeyEvent.VK_F6);
        // btnExcel gets 130 where the other buttons get 110; it is the last button, so no x step
        // follows it.
        this.btnExcel.setSize(25, 130);
        this.btnExcel.setLocation(x, 10);
        this.pnlHeader.add(this.btnExcel);

        // ボディーパネル
        TPanel pnlBodyTop = new TPanel();
        // Null layout: pnlRangeSpecification, its only child, is placed by explicit location and
        // size.
        pnlBodyTop.setLayout(null);
        // Setting the minimum, maximum and preferred heights all to 130 fixes the search area's
        // height; the width of 0 is left to the HORIZONTAL fill in gc to stretch.
        pnlBodyTop.setMaximumSize(new Dimension(0, 130));
        pnlBodyTop.setMinimumSize(new Dimension(0, 130));
        pnlBodyTop.setPreferredSize(new Dimension(0, 130));
        // gc is an inherited field. Each add to pnlBody gets a new GridBagConstraints, so settings
        // from one row do not carry over to the next.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        this.pnlBody.add(pnlBodyTop, gc);
        pnlRangeSpecification.setLayout(null);
        pnlRangeSpecification.setLocation(40, 5);
        pnlRangeSpecification.setSize(1000, 125);

        pnlBodyTop.add(pnlRangeSpecification);

        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        // With weightx and weighty of 1 and fill BOTH, the table area takes all extra space when
        // the window grows.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        this.pnlBody.add(pnlBodyButtom, gc);

        // gc still holds gridy 1 from the pnlBody add. The table is the only child of
        // pnlBodyButtom, so it fills that panel with insets of 10 pixels top and bottom and 30
        // pixels at the sides.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(tbl, gc);

        // 範囲指定パネルコンポーネント
        int x4 = 15;
        // x4 and y4 track the next position inside pnlRangeSpecification, starting 15 pixels in
        // from its top left.
        int y4 = 15;
        // 本船
        ctrlOwnerVessel.setButtonSize(100);
        ctrlOwnerVessel.setCodeSize(75);
        ctrlOwnerVessel.setNameSize(250);
        TGuiUtil.setComponentSize(ctrlOwnerVessel, 435, 45);
        ctrlOwnerVessel.ctrlCompanyReference.btn.setLangMessageID("COW040");
        ctrlOwnerVessel.ctrlVesselReference.btn.setLangMessageID("COW033");
        ctrlOwnerVessel.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlOwnerVessel);

        // cboShipType starts 5 pixels right of the vessel group, so if the group has width W it
        // sits at 15 + W + 5. Later rows reuse cboShipType.getX() to line up in one column.
        x4 += ctrlOwnerVessel.getWidth() + 5;
        // 船型
        cboShipType.setLabelSize(70);
        cboShipType.setComboSize(100);
        cboShipType.setLangMessageID("C01477");
        cboShipType.setLocation(x4, y4);
        pnlRangeSpecification.add(cboShipType);

        x4 += cboShipType.getWidth() + 5;
        // cboShipForm is sized to a Dimension of 150 by 20 through TGuiUtil before its label and
        // combo sizes are set.
        TGuiUtil.setComponentSize(cboShipForm, new Dimension(150, 20));
        // 船形
        cboShipForm.setLabelSize(50);
        cboShipForm.setComboSize(100);
        cboShipForm.setLangMessageID("COW001");
        cboShipForm.setLocation(x4, y4);
        pnlRangeSpecification.add(cboShipForm);

        // Second row: back to cboShipType's x, and down to its y plus its height plus 5.
        x4 = cboShipType.getX();
        y4 += cboShipType.getHeight() + 5;
        // DWT～DWT
        ctrlBeginDWT.setFieldSize(100);
        ctrlBeginDWT.setLabelSize(70);
        ctrlBeginDWT.setLangMessageID("COW139");
        ctrlBeginDWT.setMaxLength(10);
        ctrlBeginDWT.setNumericFormat(nondigitFormat);
        ctrlBeginDWT.setPositiveOnly(true);
        ctrlBeginDWT.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlBeginDWT);

        // ctrlEndDWT starts at ctrlBeginDWT's right edge with no gap; its label is set to 20.
        x4 += ctrlBeginDWT.getWidth();
        ctrlEndDWT.setFieldSize(100);
        ctrlEndDWT.setLabelSize(20);
        ctrlEndDWT.setLangMessageID("C01333");
        ctrlEndDWT.setMaxLength(10);
        ctrlEndDWT.setNumericFormat(nondigitFormat);
        ctrlEndDWT.setPositiveOnly(true);
        ctrlEndDWT.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlEndDWT);

        // Third row: x returns to 20, not 15, and y starts 5 pixels below the vessel group's
        // bottom edge.
        x4 = 20;
        y4 = ctrlOwnerVessel.getY() + ctrlOwnerVessel.getHeight() + 5;
        // 売主
        ctrlSeller.setButtonSize(100);
        ctrlSeller.setCodeSize(75);
        ctrlSeller.setNameSize(250);
        ctrlSeller.btn.setLangMessageID("COW223");
        ctrlSeller.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlSeller);

        x4 = cboShipType.getX();
        // 契約日
        ctrlContractDateRange.setLabelFrom(getWord("COW134"), 70);
        ctrlContractDateRange.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlContractDateRange);

        x4 = ctrlSeller.getX();
        // Fourth row: the builder lookup starts at ctrlSeller's x, 5 pixels below its bottom edge.
        y4 = ctrlSeller.getY() + ctrlSeller.getHeight() + 5;
        // 造船所
        ctrlBuilder.setButtonSize(100);
        ctrlBuilder.setCodeSize(75);
        ctrlBuilder.setNameSize(250);
        ctrlBuilder.btn.setLangMessageID("COW222");
        ctrlBuilder.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlBuilder);

        x4 = cboShipType.getX();
        // 引渡日
        ctrlDeliveryDateRange.setLabelFrom(getWord("COW221"), 70);
        ctrlDeliveryDateRange.setLocation(x4, y4);
        pnlRangeSpecification.add(ctrlDeliveryDateRange);

        // chkSold is placed 5 pixels right of the delivery date range and sized to a Dimension of
        // 80 by 20.
        x4 += ctrlDeliveryDateRange.getWidth() + 5;
        TGuiUtil.setComponentSize(chkSold, new Dimension(80, 20));
        // 売却済
        this.chkSold.setLangMessageID("COW220");
        this.chkSold.setLocation(x4, y4);
        pnlRangeSpecification.add(this.chkSold);

        // スプレッドシート
        initSpreadSheet();
    }

    /**
     * スプレッドシート初期表示設定
     */
    protected void initSpreadSheet() {
        // ステータス
        tbl.addColumn(SC.status_nondisplay, "C01833", 100, false);
        // Header C01472 is also used later by the detailStatus column, so the two columns share a
        // header ID.
        tbl.addColumn(SC.status, "C01472", 100, 0);
        // 契約種別
        tbl.addColumn(SC.contractType_nondisplay, "C01834", 100, false);
        tbl.addColumn(SC.contractType, "C01367", 120, 0);
        // 船番
        tbl.addColumn(SC.hullNo, "C01403", 100, 2);
        // 船型・船形
        tbl.addColumn(SC.shipType_nondisplay, "C01835", 100, false);
        // C01477 is also the label ID of cboShipType in the search area.
        tbl.addColumn(SC.shipType, "C01477", 90, 0);
        // The hidden ship form column uses COW001, the label ID of cboShipForm, while the visible
        // column takes COW002.
        tbl.addColumn(SC.shipForm_nondisplay, "COW001", 90, false);
        tbl.addColumn(SC.shipForm, "COW002", 90, 0);
        // 容量
        tbl.addColumn(SC.capacity, "C01355", 90, 4);
        // DWT
        tbl.addColumn(SC.dwt, "COW139", 90, 4);
        // LWT
        tbl.addColumn(SC.lwt, "COW118", 90, 4);
        // 本船コード
        tbl.addColumn(SC.vesselCode, "C03518", 100, 2);
        // 本船名
        tbl.addColumn(SC.vesselName, "C01481", 100, 2);
        // 法人コード
        tbl.addColumn(SC.companyCode, "COW116", 120, 2);
        // 法人名
        tbl.addColumn(SC.companyName, "COW117", 120, 2);
        // 建造契約
        tbl.addColumn(SC.buildingContract, "C01352", 150, 0);
        // 建造年月
        tbl.addColumn(SC.builtDate, "C01353", 100, 0);
        // 引渡日
        tbl.addColumn(SC.deliveryDate, "COW037", 100, 0);
        // 引渡期限
        tbl.addColumn(SC.deliveryPeriod, "COW036", 200, 2);
        // 造船所コード
        tbl.addColumn(SC.builderCode, "COW112", 120, 2);
        // 造船所名
        tbl.addColumn(SC.builderName, "COW113", 150, 2);
        // ヤード
        tbl.addColumn(SC.yard, "C01482", 100, 2);
        // 籍
        tbl.addColumn(SC.flag, "C01397", 100, 2);
        // 売主コード
        tbl.addColumn(SC.sellerCode, "COW114", 120, 2);
        // 売主名
        tbl.addColumn(SC.sellerName, "COW115", 150, 2);
        // 契約金額(USD)
        tbl.addColumn(SC.contractPriceUSD, "C01837", 150, 4);
        // 契約金額(JPY)
        tbl.addColumn(SC.contractPriceJPY, "C01838", 150, 4);
        // 履約保証
        tbl.addColumn(SC.performanceGuarantee, "COW012", 200, 0);
        // 履約保証(摘要)
        tbl.addColumn(SC.performanceGuaranteeMemo, "COW013", 210, 2);
        // 履約担保
        tbl.addColumn(SC.security, "COW017", 100, 0);
        // 履約担保(摘要)
        tbl.addColumn(SC.securityMemo, "COW018", 120, 2);
        // 摘要
        tbl.addColumn(SC.remarks, "C00932", 120, 2);
        // イベントコード
        tbl.addColumn(SC.eventCode_nondisplay, "C01840", 100, false);
        // イベント名
        tbl.addColumn(SC.eventName, "C01388", 100, 0);
        // 期日
        tbl.addColumn(SC.dueDate, "C01387", 100, 0);
        // 状況ステータス
        tbl.addColumn(SC.detailStatusCode_nondisplay, "C01841", 100, false);
        // 状況
        tbl.addColumn(SC.detailStatus, "C01472", 100, 0);
        // %(USD)
        tbl.addColumn(SC.percentageUSD, "C01842", 120, 4);
        // 金額(USD)
        tbl.addColumn(SC.amountUSD, "C01843", 120, 4);
        // %(JPY)
        tbl.addColumn(SC.percentageJPY, "C01844", 120, 4);
        // 金額(JPY)
        tbl.addColumn(SC.amountJPY, "C01845", 120, 4);
        // 取組
        tbl.addColumn(SC.exchangeContract, "COW032", 100, 0);
        // レート
        tbl.addColumn(SC.rate, "COW031", 70, 4);
        // USD金額
        tbl.addColumn(SC.USDAmountOfJPY, "COW244", 120, 4);
        // JPY金額
        tbl.addColumn(SC.JPYAmountOfUSD, "COW005", 120, 4);
        // 伝票番号
        tbl.addColumn(SC.denNo, "COW071", 100, 2);
    }

    /**
     * タブインデックス設定
     */
    public void setTabIndex() {
        // Post-increment means ctrlOwnerVessel and ctrlSeller.btn both get 1, ctrlSeller.code gets
        // 2, and btnExcel ends at 18. The order covers the search controls first, then the table,
        // then the header buttons from left to right.
        int i = 1;
        this.ctrlOwnerVessel.setTabControlNo(i);
        this.ctrlSeller.btn.setTabControlNo(i++);
        this.ctrlSeller.code.setTabControlNo(i++);
        this.ctrlBuilder.btn.setTabControlNo(i++);
        this.ctrlBuilder.code.setTabControlNo(i++);
        this.cboShipType.setTabControlNo(i++);
        this.cboShipForm.setTabControlNo(i++);
        this.ctrlBeginDWT.setTabControlNo(i++);
        this.ctrlEndDWT.setTabControlNo(i++);
        this.ctrlContractDateRange.setTabControlNo(i++);
        this.ctrlDeliveryDateRange.setTabControlNo(i++);
        this.chkSold.setTabControlNo(i++);
        this.tbl.setTabControlNo(i++);
        this.btnNew.setTabControlNo(i++);
        this.btnSearch.setTabControlNo(i++);
        this.btnModify.setTabControlNo(i++);
        this.btnCopy.setTabControlNo(i++);
        this.btnDelete.setTabControlNo(i++);
        this.btnExcel.setTabControlNo(i++);

    }
}
