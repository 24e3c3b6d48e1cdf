/*
 * Builds the item conversion list screen. It has six header buttons, a 125-pixel top panel holding
 * company and projection item from/to ranges, and a table below listing codes and names for
 * company, CFP item, item, sub item and detail. The SC enum keys the table columns in the same
 * order they are added, ending with an ENTITY column. initComponents creates every component, and
 * allocateComponents places them and links the Modify button to table selection. setTabIndex then
 * orders focus through the range fields and the buttons.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReferenceRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TProjectionItemReferenceRange;

/**
 *	Item Conversion画面の本体UIクラス
 */
public class OW0260ItemConversionPanel extends TMainPanel {

    /**
     * テーブル列挙.
     */
    public static enum SC {
        /** Code of Company */
        KAI_CODE,
        /** Name of Company */
        KAI_NAME,
        /** Code of CFP Item */
        CFP_KMK_CODE,
        /** Name of CFP Item */
        CFP_KMK_NAME,
        /** Code of Item */
        KMK_CODE,
        /** Name of Item */
        KMK_NAME,
        /** Code of Sub Item */
        HKM_CODE,
        /** Name of Sub Item */
        HKM_NAME,
        /** Code of Detail */
        UKM_CODE,
        /** Name of Detail */
        UKM_NAME,
        /** Entity */
        ENTITY
    }

    /** 一覧 */
    public TTable tbList;

    /** 新規 */
    public TImageButton btnNew;

    /** 検索 */
    public TImageButton btnSearch;

    /** 修正 */
    public TImageButton btnModify;

    /** 複写 */
    public TImageButton btnCopy;

    /** Excel出力 */
    public TImageButton btnExcel;

    /** 削除 */
    public TImageButton btnDelete;

    /** ボディの上位置の大パネル */
    public TPanel pnlBodyTop;

    /** 範囲指定パネル */
    public TPanel pnlRefRan;

    /** 会社範囲 */
    public TCompanyReferenceRange ctrlCompanyRange;

    /** 予測項目範囲 */
    public TProjectionItemReferenceRange ctrlProjectionItemRange;

    /**
     * 初期化
     */
    public void initComponents() {
        // ヘッダーボタン
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // 範囲指定
        pnlBodyTop = new TPanel();
        pnlRefRan = new TPanel();
        ctrlCompanyRange = new TCompanyReferenceRange();
        ctrlProjectionItemRange = new TProjectionItemReferenceRange();

        // 一覧
        tbList = new TTable();
        // Columns are keyed by SC constants and added in the enum's declaration order, so each
        // constant's ordinal equals its column position. Code and name columns alternate at widths
        // 80 and 150.
        tbList.addColumn(SC.KAI_CODE, getWord("C00596"), 80);
        tbList.addColumn(SC.KAI_NAME, getWord("C01920"), 150);
        tbList.addColumn(SC.CFP_KMK_CODE, getWord("COW059"), 80);
        tbList.addColumn(SC.CFP_KMK_NAME, getWord("COW062"), 150);
        tbList.addColumn(SC.KMK_CODE, getWord("C00572"), 80);
        tbList.addColumn(SC.KMK_NAME, getWord("C00700"), 150);
        tbList.addColumn(SC.HKM_CODE, getWord("C00602"), 80);
        tbList.addColumn(SC.HKM_NAME, getWord("C00701"), 150);
        tbList.addColumn(SC.UKM_CODE, getWord("C00603"), 80);
        tbList.addColumn(SC.UKM_NAME, getWord("C00702"), 150);

        // ENTITY is added last with an empty header, a width of -1 and a false flag, unlike the
        // ten columns above, which all have headers and positive widths.
        tbList.addColumn(SC.ENTITY, "", -1, false);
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
        // 新規ボタン
        btnNew.setSize(25, 110);
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        // Header buttons run left to right from x = 30, each starting 5 pixels after the previous
        // button's width. Their order New, Search, Modify, Copy, Delete, Excel matches the F1 to
        // F6 shortcuts.
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        // 検索ボタン
        x = x + btnNew.getWidth() + 5;
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // 修正ボタン
        x = x + btnSearch.getWidth() + 5;
        btnModify.setSize(25, 110);
        btnModify.setLangMessageID("C00481");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        // Modify is registered with the table's spreadsheet select-change hook, which ties the
        // button to row selection. It is the only header button registered this way.
        tbList.addSpreadSheetSelectChange(btnModify);

        // 複写ボタン
        x = x + btnModify.getWidth() + 5;
        btnCopy.setSize(25, 110);
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        // 削除ボタン
        x = x + btnCopy.getWidth() + 5;
        btnDelete.setSize(25, 110);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        // Excelボタン
        x = x + btnDelete.getWidth() + 5;
        // Excel is sized with 130 where the other header buttons use 110.
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // ---------------------------------------------------
        // ヘッダー配置
        // ---------------------------------------------------
        pnlBodyTop.setLayout(null);
        // The top panel is fixed at 125 pixels high, and pnlRefRan inside it is 115 high starting
        // at y = 10. The range box therefore ends exactly at the panel's bottom edge (10 + 115 =
        // 125).
        pnlBodyTop.setMaximumSize(new Dimension(0, 125));
        pnlBodyTop.setMinimumSize(new Dimension(0, 125));
        pnlBodyTop.setPreferredSize(new Dimension(0, 125));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);
        {
            // 範囲指定
            {
                pnlRefRan.setLayout(null);
                pnlRefRan.setSize(600, 115);
                pnlRefRan.setLangMessageID("C01060");
                pnlRefRan.setLocation(30, 10);
                pnlBodyTop.add(pnlRefRan);

                TLabel lblStart = new TLabel();
                lblStart.setText(getWord("C01013"));
                lblStart.setSize(30, 30);
                // The start label at y 15 heads the two From rows, company at y 20 and projection
                // item at y 40. The end label at y 55 heads the two To rows at y 60 and 80.
                lblStart.setLocation(25, 15);
                pnlRefRan.add(lblStart);

                TLabel lblEnd = new TLabel();
                lblEnd.setText(getWord("C00260"));
                lblEnd.setSize(30, 30);
                lblEnd.setLocation(25, 55);
                pnlRefRan.add(lblEnd);

                ctrlCompanyRange.ctrlCompanyReferenceFrom.setButtonSize(80);
                ctrlCompanyRange.ctrlCompanyReferenceFrom.setCodeSize(75);
                ctrlCompanyRange.ctrlCompanyReferenceFrom.setNameSize(300);
                ctrlCompanyRange.ctrlCompanyReferenceFrom.btn.setLangMessageID("C00053");
                ctrlCompanyRange.ctrlCompanyReferenceFrom.setLocation(60, 20);

                ctrlCompanyRange.ctrlCompanyReferenceTo.setButtonSize(80);
                ctrlCompanyRange.ctrlCompanyReferenceTo.setCodeSize(75);
                ctrlCompanyRange.ctrlCompanyReferenceTo.setNameSize(300);
                ctrlCompanyRange.ctrlCompanyReferenceTo.btn.setLangMessageID("C00053");
                ctrlCompanyRange.ctrlCompanyReferenceTo.setLocation(60, 60);

                pnlRefRan.add(ctrlCompanyRange.ctrlCompanyReferenceFrom);
                pnlRefRan.add(ctrlCompanyRange.ctrlCompanyReferenceTo);

                ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.setButtonSize(80);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.setCodeSize(75);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.setNameSize(300);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.btn.setLangMessageID("COW058");
                // The From fields of the two ranges take y 20 and 40 and the To fields take y 60
                // and 80, so a range's From and To controls are not adjacent on screen.
                ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.setLocation(60, 40);

                ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.setButtonSize(80);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.setCodeSize(75);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.setNameSize(300);
                ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.btn.setLangMessageID("COW058");
                ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.setLocation(60, 80);

                pnlRefRan.add(ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom);
                pnlRefRan.add(ctrlProjectionItemRange.ctrlProjectionItemReferenceTo);
            }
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
        // The table sits in row 1 with weight 1 in both directions, so it absorbs all space below
        // the fixed-height top panel. It has 10-pixel top and bottom margins and 30-pixel side
        // margins.
        gc.insets = new Insets(10, 30, 10, 30);

        pnlBody.add(tbList, gc);
    }

    /**
     * タブ順番設定
     */
    public void setTabIndex() {
        // 連番
        int i = 1;

        // Focus runs down the range box top to bottom: company from, projection item from, company
        // to, projection item to. It then moves through the buttons in left-to-right order, and
        // tbList is given no tab number here.
        ctrlCompanyRange.ctrlCompanyReferenceFrom.setTabControlNo(i++);
        ctrlProjectionItemRange.ctrlProjectionItemReferenceFrom.setTabControlNo(i++);
        ctrlCompanyRange.ctrlCompanyReferenceTo.setTabControlNo(i++);
        ctrlProjectionItemRange.ctrlProjectionItemReferenceTo.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
