/*
 * Builds the budget simulation elements screen. It has a header row of Search, Delete, Excel and
 * Settle buttons, a fixed-height top row with start year, parent version, a copy button and copy
 * year, and a tabbed area with five tables for rate, hourly rate, up-dollar, selling price and
 * base rates. initComponents must run first, because allocateComponents and setTabIndex only
 * configure and place the objects it creates. The numeric fields are created before the tables so
 * that some of them can be handed to addColumn, and their paste settings are applied after all
 * tables exist. Controls in pnlBodyTop are placed by explicit coordinates, while pnlBody stacks
 * pnlBodyTop and the tab pane as GridBag rows.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TVersionReference;

/**
 * 予算シュミレーション要素設定画面の本体UIクラス
 */
public class OW0250SimulationElementsPanel extends TMainPanel {
    /** 検索 */
    public TImageButton btnSearch;

    /** 確定 */
    public TImageButton btnSettle;

    /** 削除 */
    public TImageButton btnDelete;

    /** Excel出力 */
    public TImageButton btnExcel;

    /** ヘッダーパネル */
    public TPanel pnlBodyTop;

    /** 開始年 */
    public TLabelPopupCalendar ctrlStrYear;

    /** 親バージョン */
    public TVersionReference ctrlOwnerVersion;

    /** コピーボタン */
    public TImageButton btnCopy;

    /** コピー年月 */
    public TLabelPopupCalendar ctrlCopyYear;

    /** ボディ下部パネル */
    public TPanel pnlBodyBottom;

    /** レート用テーブル */
    public TTable tbListRate;

    /** 時給用テーブル */
    public TTable tbListHrRate;

    /** アップドル用テーブル */
    public TTable tbListUpRate;

    /** 売値用テーブル */
    public TTable tbListSellCost;

    /** 各種基準レート用テーブル */
    public TTable tbListBaseRate;

    /** タブ */
    public TTabbedPane tab;

    /** レートタブ */
    public TPanel pnlRateTab;

    /** 時給タブ */
    public TPanel pnlHrRateTab;

    /** ↑ドルタブ */
    public TPanel pnlUpRateTab;

    /** 売値タブ */
    public TPanel pnlSellCostTab;

    /** 各種基準レートタブ */
    public TPanel pnlBaseRateTab;

    /** レートの数値項目 */
    public TNumericField numRate;

    /** 日本円の数値項目 */
    public TNumericField numJPY;

    /** ドルの数値項目 */
    public TNumericField numUSD;

    /** 時給の数値項目 */
    public TNumericField numHrRate;

    /** アップドルの数値項目 */
    public TNumericField numUpRate;

    /** 各種基準レートの数値項目 */
    public TNumericField numBaseRate;

    /**
     * 初期化
     */
    public void initComponents() {

        // ヘッダーボタン
        btnSettle = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnSettle = new TImageButton(IconType.SETTLE);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // ヘッダーパネル
        pnlBodyTop = new TPanel();

        // 開始年月
        ctrlStrYear = new TLabelPopupCalendar(1);

        // 親バージョン
        ctrlOwnerVersion = new TVersionReference(true);

        // コピーボタン
        btnCopy = new TImageButton();

        // コピー先年月
        ctrlCopyYear = new TLabelPopupCalendar(1);

        // ボディ下部パネル
        pnlBodyBottom = new TPanel();

        // タブ
        tab = new TTabbedPane();

        // レートタブ
        pnlRateTab = new TPanel();

        // 時給タブ
        pnlHrRateTab = new TPanel();

        // ↑ドルタブ
        pnlUpRateTab = new TPanel();

        // 売値タブ
        pnlSellCostTab = new TPanel();

        // 各種基準レートタブ
        pnlBaseRateTab = new TPanel();

        // -------------------------------------

        // 各基準数値項目
        numRate = new TNumericField();
        // Each numeric field is configured before any table is built, so the length and sign
        // limits set here are already in place when a field is passed to addColumn below.
        numRate.setMaxLength(5, 2);
        numRate.setPositiveOnly(true);

        numJPY = new TNumericField();
        numJPY.setMaxLength(9, 0);
        numJPY.setPositiveOnly(true);

        numUSD = new TNumericField();
        numUSD.setMaxLength(9, 2);
        numUSD.setPositiveOnly(true);

        numHrRate = new TNumericField();
        numHrRate.setMaxLength(7, 2);
        numHrRate.setPositiveOnly(true);

        numUpRate = new TNumericField();
        // numUpRate is the only one of the six fields that is not given setPositiveOnly(true).
        numUpRate.setMaxLength(2, 0);

        numBaseRate = new TNumericField();
        numBaseRate.setMaxLength(8, 6);
        numBaseRate.setPositiveOnly(true);

        // -------------------------------------

        // レート基準テーブル
        tbListRate = new TTable();
        tbListRate.addColumn(getWord("C01940"), 100, 0);
        // The second column receives the numRate object instead of an integer, so the
        // setMaxLength(5, 2) and positive-only settings made above belong to this column's field.
        tbListRate.addColumn(getWord("C01390"), 120, numRate);

        // 時給テーブル
        tbListHrRate = new TTable();
        tbListHrRate.addColumn(getWord("COW001"), 200, 2);

        // アップドルテーブル
        tbListUpRate = new TTable();
        tbListUpRate.addColumn("", -1, 2);
        tbListUpRate.addColumn(getWord("COW085"), 200, 2);

        // 売値テーブル
        tbListSellCost = new TTable();
        tbListSellCost.addColumn(getWord("COW096"), 100, 0);
        // The yen and dollar columns each take their own field, so the yen column carries
        // setMaxLength(9, 0) and the dollar column setMaxLength(9, 2), both positive-only.
        tbListSellCost.addColumn(getWord("C01408"), 120, numJPY);
        tbListSellCost.addColumn(getWord("C00529"), 120, numUSD);

        // 各種基準レートテーブル
        tbListBaseRate = new TTable();
        tbListBaseRate.addColumn(getWord("COW055"), 200, 2);

        // -------------------------------------

        // テーブル内のコンポーネントに貼り付け
        numRate.setUseTablePaste(true);
        numJPY.setUseTablePaste(true);
        numUSD.setUseTablePaste(true);
        numHrRate.setUseTablePaste(true);
        numUpRate.setUseTablePaste(true);
        numBaseRate.setUseTablePaste(true);

        // 貼り付け対象のセル型を設定
        numRate.setCellTypes(new int[1]);
        numJPY.setCellTypes(new int[2]);
        numUSD.setCellTypes(new int[1]);

        // テーブルに貼り付け可能にする
        tbListRate.setUseTablePaste(true);
        // Table paste is turned on for all five tables. This includes the hourly, up-dollar and
        // base-rate tables, whose columns were added with integers rather than fields.
        tbListHrRate.setUseTablePaste(true);
        tbListUpRate.setUseTablePaste(true);
        tbListSellCost.setUseTablePaste(true);
        tbListBaseRate.setUseTablePaste(true);
    }

    /**
     * 配置
     */
    public void allocateComponents() {

        // X座標
        int x = 30;

        // ---------------------------------------------------
        // ヘッダ右ボタン配置
        // ---------------------------------------------------
        // 検索ボタン
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        // x starts at 30, so Search sits at (30, 10) in pnlHeader and each later button position
        // is derived from it.
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // 削除ボタン
        x = x + 50 + 3 * btnSearch.getWidth() + 5;
        // The step before Delete adds 50 pixels plus three Search-button widths to the usual
        // 5-pixel gap. With w as Search's width, Delete starts at 30 + 50 + 3w + 5 instead of
        // directly after Search.
        btnDelete.setSize(25, 110);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        // Excelボタン
        x = x + btnDelete.getWidth() + 5;
        // Excel and then Settle each start 5 pixels after the previous button's width, so Settle
        // ends up rightmost in the header.
        btnExcel.setSize(25, 110);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 確定ボタン
        x = x + btnExcel.getWidth() + 5;
        btnSettle.setSize(25, 110);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);

        // ---------------------------------------------------
        // ヘッダー配置
        // ---------------------------------------------------
        pnlBodyTop.setLayout(null);
        // Max, min and preferred height are all 60, which pins this GridBag row at 60 pixels
        // whatever its contents. The 0 width leaves the horizontal size to the constraints used
        // when it is added.
        pnlBodyTop.setMaximumSize(new Dimension(0, 60));
        pnlBodyTop.setMinimumSize(new Dimension(0, 60));
        pnlBodyTop.setPreferredSize(new Dimension(0, 60));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        // pnlBodyTop is added first with default constraints, which puts it in row 0. The tab pane
        // added later at gridy 1 then sits below it.
        pnlBody.add(pnlBodyTop, gc);
        {
            // 開始年
            ctrlStrYear.setLabelSize(70);
            ctrlStrYear.setSize(195, 20);
            ctrlStrYear.setLangMessageID("C03460");
            // Both calendars are cleared with setValue(null) during layout, so the screen opens
            // with no start year and no copy year.
            ctrlStrYear.setValue(null);
            ctrlStrYear.setLocation(45, 15);

            pnlBodyTop.add(ctrlStrYear);

            // 親バージョン
            ctrlOwnerVersion.setButtonSize(80);
            ctrlOwnerVersion.setCodeSize(80);
            ctrlOwnerVersion.setNameSize(250);
            ctrlOwnerVersion.setLocation(40, 35);
            // The reference's button caption is set through its btn field with COW028, while
            // button, code and name widths are set on the reference itself.
            ctrlOwnerVersion.btn.setLangMessageID("COW028");

            pnlBodyTop.add(ctrlOwnerVersion);

            // コピーボタン
            btnCopy.setSize(20, 110);
            btnCopy.setLangMessageID("COW105");
            btnCopy.setLocation(600, 35);
            pnlBodyTop.add(btnCopy);

            // コピー先年月
            ctrlCopyYear.setSize(195, 20);
            // The copy year is positioned relative to the copy button, at 600 plus the button's
            // width plus 5. It shares y = 35 with the parent version row.
            ctrlCopyYear.setLocation(btnCopy.getX() + btnCopy.getWidth() + 5, 35);
            ctrlCopyYear.setValue(null);
            pnlBodyTop.add(ctrlCopyYear);
        }

        // ---------------------------------------------------
        // 下部パネル
        // ---------------------------------------------------
        // 上部大パネルを埋める
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        // Weight 1 in both directions lets the tab pane take all space left after the fixed
        // 60-pixel top row, with 30-pixel side margins and a 10-pixel bottom margin.
        gc.insets = new Insets(0, 30, 10, 30);

        pnlBody.add(tab, gc);
        // ---------------------------------------------------
        // 各タブ配置
        // ---------------------------------------------------
        // レートタブ配置
        pnlRateTab.setLayout(new GridLayout());
        // Tabs are added in the same order the tables are numbered in setTabIndex: rate, hourly,
        // up-dollar, selling price, then base rates.
        tab.addTab(getWord("C01390"), pnlRateTab);

        // 時給タブ配置
        pnlHrRateTab.setLayout(new GridLayout());
        tab.addTab(getWord("COW109"), pnlHrRateTab);

        // ↑ドルタブ配置
        pnlUpRateTab.setLayout(new GridLayout());
        tab.addTab(getWord("COW086"), pnlUpRateTab);

        // 売値タブ配置
        pnlSellCostTab.setLayout(new GridLayout());
        tab.addTab(getWord("COW101"), pnlSellCostTab);

        // 各種基準レートタブ配置
        pnlBaseRateTab.setLayout(new GridLayout());
        tab.addTab(getWord("COW073"), pnlBaseRateTab);

        // TPanel、TTableの設定
        gc = new GridBagConstraints();
        // Each tab panel uses a default GridLayout, which ignores these GridBagConstraints. The
        // single table added to each panel therefore fills the whole tab.
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlRateTab.add(tbListRate, gc);
        pnlHrRateTab.add(tbListHrRate, gc);
        pnlUpRateTab.add(tbListUpRate, gc);
        pnlSellCostTab.add(tbListSellCost, gc);
        pnlBaseRateTab.add(tbListBaseRate, gc);
    }

    /**
     * タブ順番設定
     */
    public void setTabIndex() {

        // 連番
        int i = 1;

        // Numbering starts at 1 with the two top-row inputs and then the five tables in tab order.
        // Copy year comes before the copy button even though the button is to its left. The header
        // buttons follow with Settle before Excel, which is the reverse of their left-to-right
        // placement.
        ctrlStrYear.setTabControlNo(i++);
        ctrlOwnerVersion.setTabControlNo(i++);

        tbListRate.setTabControlNo(i++);
        tbListHrRate.setTabControlNo(i++);
        tbListUpRate.setTabControlNo(i++);
        tbListSellCost.setTabControlNo(i++);
        tbListBaseRate.setTabControlNo(i++);

        ctrlCopyYear.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);

        btnSearch.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
