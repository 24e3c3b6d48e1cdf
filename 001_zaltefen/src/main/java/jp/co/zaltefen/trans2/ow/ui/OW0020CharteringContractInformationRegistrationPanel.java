package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.define.ChartererType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;

/**
 * 傭船契約情報登録
 */
public class OW0020CharteringContractInformationRegistrationPanel extends TMainPanel {

    /**
     * 新規ボタン
     */
    public TImageButton btnNew;

    /**
     * 検索ボタン
     */
    public TImageButton btnSearch;

    /**
     * 修正ボタン
     */
    public TImageButton btnModify;

    /**
     * コピーボタン
     */
    public TImageButton btnCopy;

    /**
     * 削除ボタン
     */
    public TImageButton btnDelete;

    /**
     * Excelボタン
     */
    public TImageButton btnExcel;

    /**
     * 上余白
     */
    public TPanel pnlBodyTop;

    /**
     * ヘッダ情報
     */
    public TPanel pnlSpecification;

    /**
     * 会社/船情報入力コンポーネント
     */
    public TOwnerVesselGroup ctrlOwnerVessel;

    /**
     * 顧客コンポーネント
     */
    public TCustomerReference ctrlCharterer;

    /**
     * 顧客タイプ
     */
    public TEnumRadioPanel<ChartererType> ctrlContractType;

    /**
     * 返船日
     */
    public TDateRange dateRedelivery;

    /**
     * テーブル
     */
    public TTable tbl;

    /**
     * Column keys for tbl, declared in the same order that initComponents adds the columns, so the
     * two lists must be kept in step when a column is added, removed or moved. lastRow is the one
     * constant that is never added as a column.
     */
    protected enum SC {

        /** 表示しない */
        contractType_nondisplay,

        /** 区分 */
        contractType,

        /** 表示しない */
        companyCode_nondisplay,

        /** 会社 */
        companyName,

        /** 表示しない */
        vesselCode_nondisplay,

        /** 船 */
        vesselName,

        /** 表示しない */
        shipFormCode_nondisplay,

        /** 種別 */
        shipFormName,

        /** 表示しない */
        customerCode_nondisplay,

        /** 顧客名 */
        customerName,

        /** 傭船契約No. */
        contractNo,

        /** CP日付 */
        cpDate,

        /** CPフォーム */
        cpForm,

        /** LAYCAN(FROM) */
        laycanFrom,

        /** LAYCAN(TO) */
        laycanTo,

        /** TIME COUNT */
        timeCount,

        /** FIX DURATION */
        fixDuration,

        /** FIX DURATION UNIT */
        fixDurationUnit,

        /** DURATION MEMO */
        DurationMemo,

        /** DELIVERY POSITION */
        deliveryPosition,

        /** REDELIVERY POSITION */
        redeliveryPosition,

        /** DELIVERY DATE */
        dateDel,

        /** PORT DEL */
        portDel,

        /** FO MEMO DEL */
        foMemoDel,

        /** FO PRICE DEL */
        foPriceDel,

        /** FO QUANTITY DEL */
        foQuantityDel,

        /** FO AMOUNT DEL */
        foAmountDel,

        /** LSFO MEMO DEL */
        lsfoMemoDel,

        /** LSFO PRICE DEL */
        lsfoPriceDel,

        /** LSFO QUANTITY DEL */
        lsfoQuantityDel,

        /** LSFO AMOUNT DEL */
        lsfoAmountDel,

        /** DO MEMO DEL */
        doMemoDel,

        /** DO PRICE DEL */
        doPriceDel,

        /** DO QUANTITY DEL */
        doQuantityDel,

        /** DO AMOUNT DEL */
        doAmountDel,

        /** LSDO MEMO DEL */
        lsdoMemoDel,

        /** LSDO PRICE DEL */
        lsdoPriceDel,

        /** LSDO QUANTITY DEL */
        lsdoQuantityDel,

        /** LSDO AMOUNT DEL */
        lsdoAmountDel,

        /** MGO MEMO DEL */
        mgoMemoDel,

        /** MGO PRICE DEL */
        mgoPriceDel,

        /** MGO QUANTITY DEL */
        mgoQuantityDel,

        /** MGO AMOUNT DEL */
        mgoAmountDel,

        /** LSMGO MEMO DEL */
        lsmgoMemoDel,

        /** LSMGO PRICE DEL */
        lsmgoPriceDel,

        /** LSMGO QUANTITY DEL */
        lsmgoQuantityDel,

        /** LSMGO AMOUNT DEL */
        lsmgoAmountDel,

        /** REDELIVERY DATE */
        dateRedel,

        /** PORT REDEL */
        portRedel,

        /** FO MEMO REDEL */
        foMemoRedel,

        /** FO PRICE REDEL */
        foPriceRedel,

        /** FO QUANTITY REDEL */
        foQuantityRedel,

        /** FO AMOUNT REDEL */
        foAmountRedel,

        /** LSFO MEMO REDEL */
        lsfoMemoRedel,

        /** LSFO PRICE REDEL */
        lsfoPriceRedel,

        /** LSFO QUANTITY REDEL */
        lsfoQuantityRedel,

        /** LSFO AMOUNT REDEL */
        lsfoAmountRedel,

        /** DO MEMO REDEL */
        doMemoRedel,

        /** DO PRICE REDEL */
        doPriceRedel,

        /** DO QUANTITY REDEL */
        doQuantityRedel,

        /** DO AMOUNT REDEL */
        doAmountRedel,

        /** LSDO MEMO REDEL */
        lsdoMemoRedel,

        /** LSDO PRICE REDEL */
        lsdoPriceRedel,

        /** LSDO QUANTITY REDEL */
        lsdoQuantityRedel,

        /** LSDO AMOUNT REDEL */
        lsdoAmountRedel,

        /** MGO MEMO REDEL */
        mgoMemoRedel,

        /** MGO PRICE REDEL */
        mgoPriceRedel,

        /** MGO QUANTITY REDEL */
        mgoQuantityRedel,

        /** MGO AMOUNT REDEL */
        mgoAmountRedel,

        /** LSMGO MEMO REDEL */
        lsmgoMemoRedel,

        /** LSMGO PRICE REDEL */
        lsmgoPriceRedel,

        /** LSMGO QUANTITY REDEL */
        lsmgoQuantityRedel,

        /** LSMGO AMOUNT REDEL */
        lsmgoAmountRedel,

        /** CYCLE */
        cycle,

        /** DUE DATE */
        dueDate,

        /** PAYMENT TERM MEMO */
        paymentTermMemo,

        /** FROM HIRE */
        fromHire,

        /** TO HIRE */
        toHire,

        /** DAYS */
        days,

        /** RATE TYPE */
        rateType,

        /** JPY HIRE RATE */
        JPYHireRate,

        /** USD HIRE RATE */
        USDHireRate,

        /** ステータス */
        status,

        /** 備考 */
        remark,

        /** JPY TOTAL HIRE */
        JPYTotalHire,

        /** USD TOTAL HIRE */
        USDTotalHire,

        /** ADD COMMISSION */
        addCommission,

        /** ADD COMM UNIT */
        addCommUnit,

        /** C/V/E */
        cve,

        /** C/V/E UNIT */
        cveUnit,

        /** B.BONUS */
        bBonus,

        /** R.BONUS */
        rBonus,

        /** ILHOC */
        ilhoc,

        /** OTHER MEMO */
        otherMemo,

        /** OTHER AMOUNT */
        otherAmount,

        /** ヘッダ備考 */
        headrRemark,

        /** ブローカーコード */
        brokerCode,

        /** ブローカー名 */
        brokerName,

        /** ブローカーコミッション */
        brokerage,

        /** ブローカーコミッション% */
        brokeragePercent,

        /** 最終行 */
        lastRow

    }

    /**
     * Creates the header buttons, the search controls and tbl, and registers every table column.
     * It does not size or place anything; allocateComponents does that afterwards and relies on
     * these fields being non-null.
     */
    @Override
    public void initComponents() {

        // ボタン初期化
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // 上余白
        pnlBodyTop = new TPanel();

        // ヘッダ情報
        pnlSpecification = new TPanel();

        // 会社/船情報入力コンポーネント
        ctrlOwnerVessel = new TOwnerVesselGroup(false);

        // 顧客コンポーネント
        ctrlCharterer = new TCustomerReference();

        // 顧客タイプ
        ctrlContractType = new TEnumRadioPanel(0, 10);

        // 返船日
        dateRedelivery = new TDateRange();

        // テーブル
        tbl = new TTable();

        // Each visible name column is preceded by a hidden code column, so a row carries the codes
        // while only the names are shown.
        tbl.addColumn(SC.contractType_nondisplay, "COW056", 100, false);// 表示しない
        tbl.addColumn(SC.contractType, "C01367", 100, SwingConstants.CENTER);// 区分
        tbl.addColumn(SC.companyCode_nondisplay, "CompanyCode", 100, false);// 表示しない
        tbl.addColumn(SC.companyName, "COMPANY", 100, SwingConstants.LEFT);// 会社
        tbl.addColumn(SC.vesselCode_nondisplay, "C01480", 120, false);// 表示しない
        tbl.addColumn(SC.vesselName, "C00922", 100, SwingConstants.LEFT);// 船
        tbl.addColumn(SC.shipFormCode_nondisplay, "", 100, false);// 表示しない
        tbl.addColumn(SC.shipFormName, "COW002", 100, SwingConstants.CENTER);// 種別
        tbl.addColumn(SC.customerCode_nondisplay, "Cht/Own", 100, false);// 表示しない
        tbl.addColumn(SC.customerName, "CHARTERER", 100, SwingConstants.LEFT);// 顧客名
        tbl.addColumn(SC.contractNo, "CONTRACT NO", 100, SwingConstants.LEFT);// 傭船契約No.
        tbl.addColumn(SC.cpDate, "C01370", 90, SwingConstants.CENTER);// CP日付
        tbl.addColumn(SC.cpForm, "CP FORM", 90, SwingConstants.LEFT);// CPフォーム
        tbl.addColumn(SC.laycanFrom, "LAY/CAN(FROM)", 100, SwingConstants.CENTER);// LAYCAN(FROM)
        tbl.addColumn(SC.laycanTo, "LAY/CAN(TO)", 100, SwingConstants.CENTER);// LAYCAN(TO)
        tbl.addColumn(SC.timeCount, "TIME COUNT", 100, SwingConstants.CENTER);// TIME COUNT
        tbl.addColumn(SC.fixDuration, "FIX DURATION", 100, SwingConstants.RIGHT);// FIX DURATION
        tbl.addColumn(SC.fixDurationUnit, "FIX DURATION UNIT", 130, SwingConstants.CENTER);// FIX DURATION UNIT
        tbl.addColumn(SC.DurationMemo, "DURATION MEMO", 100, SwingConstants.LEFT);// DURATION MEMO
        tbl.addColumn(SC.deliveryPosition, "DELIVERY POSITION", 130, SwingConstants.LEFT);// DELIVERY POSITION
        tbl.addColumn(SC.redeliveryPosition, "REDELIVERY POSITION", 130, SwingConstants.LEFT);// REDELIVERY POSITION
        tbl.addColumn(SC.dateDel, "DELIVERY DATE", 140, SwingConstants.CENTER);// DELIVERY DATE
        tbl.addColumn(SC.portDel, "PORT DEL", 100, SwingConstants.LEFT);// PORT DEL
        // The memo, price, quantity and amount columns for the six fuel grades are added with
        // width 0 and the hidden flag. They are repeated once for delivery and once for
        // redelivery, so rows keep these values without showing them.
        tbl.addColumn(SC.foMemoDel, "FO MEMO DEL", 0, false);// FO MEMO DEL
        tbl.addColumn(SC.foPriceDel, "FO PRICE DEL", 0, false);// FO PRICE DEL
        tbl.addColumn(SC.foQuantityDel, "FO QUANTITY DEL", 0, false);// FO QUANTITY DEL
        tbl.addColumn(SC.foAmountDel, "FO AMOUNT DEL", 0, false);// FO AMOUNT DEL
        tbl.addColumn(SC.lsfoMemoDel, "LSFO MEMO DEL", 0, false);// LSFO MEMO DEL
        tbl.addColumn(SC.lsfoPriceDel, "LSFO PRICE DEL", 0, false);// LSFO PRICE DEL
        tbl.addColumn(SC.lsfoQuantityDel, "LSFO QUANTITY DEL", 0, false);// LSFO QUANTITY DEL
        tbl.addColumn(SC.lsfoAmountDel, "LSFO AMOUNT DEL", 0, false);// LSFO AMOUNT DEL
        tbl.addColumn(SC.doMemoDel, "DO MEMO DEL", 0, false);// DO MEMO DEL
        tbl.addColumn(SC.doPriceDel, "DO PRICE DEL", 0, false);// DO PRICE DEL
        tbl.addColumn(SC.doQuantityDel, "DO QUANTITY DEL", 0, false);// DO QUANTITY DEL
        tbl.addColumn(SC.doAmountDel, "DO AMOUNT DEL", 0, false);// DO AMOUNT DEL
        tbl.addColumn(SC.lsdoMemoDel, "LSDO MEMO DEL", 0, false);// LSDO MEMO DEL
        tbl.addColumn(SC.lsdoPriceDel, "LSDO PRICE DEL", 0, false);// LSDO PRICE DEL
        tbl.addColumn(SC.lsdoQuantityDel, "LSDO QUANTITY DEL", 0, false);// LSDO QUANTITY DEL
        tbl.addColumn(SC.lsdoAmountDel, "LSDO AMOUNT DEL", 0, false);// LSDO AMOUNT DEL
        tbl.addColumn(SC.mgoMemoDel, "MGO MEMO DEL", 0, false);// MGO MEMO DEL
        tbl.addColumn(SC.mgoPriceDel, "MGO PRICE DEL", 0, false);// MGO PRICE DEL
        tbl.addColumn(SC.mgoQuantityDel, "MGO QUANTITY DEL", 0, false);// MGO QUANTITY DEL
        tbl.addColumn(SC.mgoAmountDel, "MGO AMOUNT DEL", 0, false);// MGO AMOUNT DEL
        tbl.addColumn(SC.lsmgoMemoDel, "LSMGO MEMO DEL", 0, false);// LSMGO MEMO DEL
        tbl.addColumn(SC.lsmgoPriceDel, "LSMGO PRICE DEL", 0, false);// LSMGO PRICE DEL
        tbl.addColumn(SC.lsmgoQuantityDel, "LSMGO QUANTITY DEL", 0, false);// LSMGO QUANTITY DEL
        tbl.addColumn(SC.lsmgoAmountDel, "LSMGO AMOUNT DEL", 0, false);// LSMGO AMOUNT DEL
        tbl.addColumn(SC.dateRedel, "REDELIVERY DATE", 150, SwingConstants.CENTER);// REDELIVERY DATE
        tbl.addColumn(SC.portRedel, "PORT REDEL", 100, SwingConstants.LEFT);// PORT REDEL
        tbl.addColumn(SC.foMemoRedel, "FO MEMO REDEL", 0, false);// FO MEMO REDEL
        tbl.addColumn(SC.foPriceRedel, "FO PRICE REDEL", 0, false);// FO PRICE REDEL
        tbl.addColumn(SC.foQuantityRedel, "FO QUANTITY REDEL", 0, false);// FO QUANTITY REDEL
        tbl.addColumn(SC.foAmountRedel, "FO AMOUNT REDEL", 0, false);// FO AMOUNT REDEL
        tbl.addColumn(SC.lsfoMemoRedel, "LSFO MEMO REDEL", 0, false);// LSFO MEMO REDEL
        tbl.addColumn(SC.lsfoPriceRedel, "LSFO PRICE REDEL", 0, false);// LSFO PRICE REDEL
        tbl.addColumn(SC.lsfoQuantityRedel, "LSFO QUANTITY REDEL", 0, false);// LSFO QUANTITY REDEL
        tbl.addColumn(SC.lsfoAmountRedel, "LSFO AMOUNT REDEL", 0, false);// LSFO AMOUNT REDEL
        tbl.addColumn(SC.doMemoRedel, "DO MEMO REDEL", 0, false);// DO MEMO REDEL
        tbl.addColumn(SC.doPriceRedel, "DO PRICE REDEL", 0, false);// DO PRICE REDEL
        tbl.addColumn(SC.doQuantityRedel, "DO QUANTITY REDEL", 0, false);// DO QUANTITY REDEL
        tbl.addColumn(SC.doAmountRedel, "DO AMOUNT REDEL", 0, false);// DO AMOUNT REDEL
        tbl.addColumn(SC.lsdoMemoRedel, "LSDO MEMO REDEL", 0, false);// LSDO MEMO REDEL
        tbl.addColumn(SC.lsdoPriceRedel, "LSDO PRICE REDEL", 0, false);// LSDO PRICE REDEL
        tbl.addColumn(SC.lsdoQuantityRedel, "LSDO QUANTITY REDEL", 0, false);// LSDO QUANTITY REDEL
        tbl.addColumn(SC.lsdoAmountRedel, "LSDO AMOUNT REDEL", 0, false);// LSDO AMOUNT REDEL
        tbl.addColumn(SC.mgoMemoRedel, "MGO MEMO REDEL", 0, false);// MGO MEMO REDEL
        tbl.addColumn(SC.mgoPriceRedel, "MGO PRICE REDEL", 0, false);// MGO PRICE REDEL
        tbl.addColumn(SC.mgoQuantityRedel, "MGO QUANTITY REDEL", 0, false);// MGO QUANTITY REDEL
        tbl.addColumn(SC.mgoAmountRedel, "MGO AMOUNT REDEL", 0, false);// MGO AMOUNT REDEL
        tbl.addColumn(SC.lsmgoMemoRedel, "LSMGO MEMO REDEL", 0, false);// LSMGO MEMO REDEL
        tbl.addColumn(SC.lsmgoPriceRedel, "LSMGO PRICE REDEL", 0, false);// LSMGO PRICE REDEL
        tbl.addColumn(SC.lsmgoQuantityRedel, "LSMGO QUANTITY REDEL", 0, false);// LSMGO QUANTITY REDEL
        tbl.addColumn(SC.lsmgoAmountRedel, "LSMGO AMOUNT REDEL", 0, false);// LSMGO AMOUNT REDEL
        tbl.addColumn(SC.cycle, "C02261", 90, SwingConstants.CENTER);// CYCLE
        tbl.addColumn(SC.dueDate, "C01387", 90, SwingConstants.LEFT);// DUE DATE
        tbl.addColumn(SC.paymentTermMemo, "PAYMENT TERM MEMO", 150, SwingConstants.LEFT);// PAYMENT TERM MEMO
        tbl.addColumn(SC.fromHire, "C01913", 120, SwingConstants.CENTER);// FROM HIRE
        tbl.addColumn(SC.toHire, "C01914", 120, SwingConstants.CENTER);// TO HIRE
        tbl.addColumn(SC.days, "DAYS", 120, SwingConstants.RIGHT);// DAYS
        tbl.addColumn(SC.rateType, "C01902", 100, SwingConstants.CENTER);// RATE TYPE
        tbl.addColumn(SC.JPYHireRate, "COW006", 100, SwingConstants.RIGHT);// JPY HIRE RATE
        tbl.addColumn(SC.USDHireRate, "COW003", 100, SwingConstants.RIGHT);// USD HIRE RATE
        tbl.addColumn(SC.status, "C01472", 80, SwingConstants.CENTER);// ステータス
        tbl.addColumn(SC.remark, "C03566", 80, SwingConstants.LEFT);// 備考
        tbl.addColumn(SC.JPYTotalHire, "COW007", 110, SwingConstants.RIGHT);// JPY TOTAL HIRE
        tbl.addColumn(SC.USDTotalHire, "COW004", 110, SwingConstants.RIGHT);// USD TOTAL HIRE
        tbl.addColumn(SC.addCommission, "ADD COMM", 100, SwingConstants.RIGHT);// ADD COMMISSION
        tbl.addColumn(SC.addCommUnit, "ADD COMM UNIT", 100, SwingConstants.CENTER);// ADD COMM UNIT
        tbl.addColumn(SC.cve, "C/V/E", 80, SwingConstants.RIGHT);// C/V/E
        tbl.addColumn(SC.cveUnit, "C/V/E UNIT", 80, SwingConstants.CENTER);// C/V/E UNIT
        tbl.addColumn(SC.bBonus, "B.BONUS", 80, SwingConstants.RIGHT);// B.BONUS
        tbl.addColumn(SC.rBonus, "R.BONUS", 80, SwingConstants.RIGHT);// R.BONUS
        tbl.addColumn(SC.ilhoc, "ILHOC", 80, SwingConstants.RIGHT);// ILHOC
        tbl.addColumn(SC.otherMemo, "OTHER MEMO", 100, SwingConstants.LEFT);// OTHER MEMO
        tbl.addColumn(SC.otherAmount, "OTHER AMOUNT", 100, SwingConstants.RIGHT);// OTHER AMOUNT
        // This column uses the same message ID as remark, so both columns show the same header
        // caption.
        tbl.addColumn(SC.headrRemark, "C03566", 150, SwingConstants.LEFT);// ヘッダ備考
        tbl.addColumn(SC.brokerCode, "BROKER CODE", 0, false);// ブローカーコード
        tbl.addColumn(SC.brokerName, "BROKER", 100, SwingConstants.LEFT);// ブローカー名
        tbl.addColumn(SC.brokerage, "COW217", 80, SwingConstants.RIGHT);// ブローカーコミッション
        tbl.addColumn(SC.brokeragePercent, "COW215", 50, SwingConstants.CENTER);// ブローカーコミッション%

    }

    /**
     * Lays out the header buttons left to right, then builds the body from two rows. The top row
     * has a fixed height and holds the search fields; the bottom row holds the table and takes all
     * remaining space.
     */
    @Override
    public void allocateComponents() {

        // ボタン構成
        int x = 30;

        // 新規ボタン
        btnNew.setLangMessageID("C00303");
        // Shortcut keys run F1 to F6 in the same left-to-right order as the buttons.
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        // The next button starts at this button's width plus a 5-pixel gap. Changing any button's
        // size therefore shifts every button after it.
        x = x + btnNew.getWidth() + 5;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x = x + btnSearch.getWidth() + 5;

        // 修正ボタン
        btnModify.setLangMessageID("C00481");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        // Only the modify button is registered for the table's selection changes; the other
        // buttons are not.
        tbl.addSpreadSheetSelectChange(btnModify);

        x = x + btnModify.getWidth() + 5;

        // コピーボタン
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        x = x + btnCopy.getWidth() + 5;

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        // The second size argument is 130 here, against 110 for the other buttons.
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 上余白
        pnlBodyTop.setLayout(null);
        // The height is 100 in the maximum, minimum and preferred sizes, so this strip never grows
        // or shrinks vertically. pnlSpecification at y 10 with height 90 fills it exactly.
        pnlBodyTop.setMaximumSize(new Dimension(800, 100));
        pnlBodyTop.setMinimumSize(new Dimension(600, 100));
        pnlBodyTop.setPreferredSize(new Dimension(770, 100));

        // A fresh GridBagConstraints is created before each add so that values set for an earlier
        // component do not carry over.
        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.insets = new Insets(5, 5, 0, 5);
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(pnlBodyTop, gc);

        // ヘッダ情報
        pnlSpecification.setLayout(new GridBagLayout());
        pnlSpecification.setLocation(10, 10);
        pnlSpecification.setSize(800, 90);

        pnlBodyTop.add(pnlSpecification);

        // 下余白
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();
        // The top row is left at weight 0, so it keeps its preferred height of 100. This row has
        // weight 1 in both directions and receives all extra space when the window is resized.
        gc.gridy = 1;

        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;

        pnlBody.add(pnlBodyButtom, gc);

        // The same gc object is reused after pnlBodyButtom was added. GridBagLayout copies
        // constraints when a component is added, so the insets set next affect only tbl. The table
        // is the only child of pnlBodyButtom, so its gridy of 1 does not leave a gap.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;

        gc.insets = new Insets(10, 30, 10, 30);

        pnlBodyButtom.add(tbl, gc);

        // 会社/船情報入力コンポーネント
        ctrlOwnerVessel.setButtonSize(100);
        ctrlOwnerVessel.setCodeSize(75);
        ctrlOwnerVessel.setNameSize(260);
        ctrlOwnerVessel.ctrlCompanyReference.btn.setLangMessageID("COMPANY");
        ctrlOwnerVessel.ctrlVesselReference.btn.setLangMessageID("C00922");

        // pnlSpecification is a two-by-two grid. Row 0 holds owner/vessel and contract type; row 1
        // holds the charterer and the redelivery date.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 0, 0);
        pnlSpecification.add(ctrlOwnerVessel, gc);

        // 顧客タイプ
        ctrlContractType.addRadioButton(ChartererType.TC_OUT, 100);
        ctrlContractType.addRadioButton(ChartererType.TC_IN, 100);
        ctrlContractType.setSize(240, 45);
        // This is the same message ID as the contract type column header in tbl.
        ctrlContractType.setLangMessageID("C01367");

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 20, 0, 10);
        pnlSpecification.add(ctrlContractType, gc);

        // 顧客コンポーネント
        ctrlCharterer.setButtonSize(100);
        ctrlCharterer.setCodeSize(75);
        ctrlCharterer.setNameSize(260);
        ctrlCharterer.btn.setLangMessageID("CHARTERER");

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(1, 5, 5, 10);
        pnlSpecification.add(ctrlCharterer, gc);

        // The date range is wrapped in a fixed 350 by 30 null-layout panel so that its own setSize
        // and setLocation decide where it sits, instead of the grid.
        TPanel pnlRedelivery = new TPanel();
        pnlRedelivery.setLayout(null);
        pnlRedelivery.setMaximumSize(new Dimension(350, 30));
        pnlRedelivery.setMinimumSize(new Dimension(350, 30));
        pnlRedelivery.setPreferredSize(new Dimension(350, 30));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(1, 5, 5, 5);
        pnlSpecification.add(pnlRedelivery, gc);

        // 返船日
        dateRedelivery.setSize(400, 30);
        dateRedelivery.dateFrom.setLangMessageID("REDELIVERY DATE");
        dateRedelivery.setLocation(0, 0);
        // pnlRedelivery has no layout manager, so the gc passed here has no effect. The position
        // comes only from setLocation(0, 0).
        pnlRedelivery.add(dateRedelivery, gc);

    }

    /**
     * Sets the tab order: search fields first, then the buttons from left to right.
     */
    @Override
    public void setTabIndex() {

        // Because i++ yields its old value, ctrlOwnerVessel and ctrlCharterer both get tab number
        // 0. Contract type then gets 1, the redelivery date 2, and the six buttons 3 through 8.
        int i = 0;

        ctrlOwnerVessel.setTabControlNo(i);

        ctrlCharterer.setTabControlNo(i++);
        ctrlContractType.setTabControlNo(i++);

        dateRedelivery.setTabControlNo(i++);

        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
