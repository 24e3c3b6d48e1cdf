/*
 * Writes the budget type master list as a one-sheet spreadsheet with seventeen fixed columns. The
 * constructor takes the management-item display flags and names, builds the header row through
 * getHeaderTexts and sets the widths. createExcel then appends one row per BG_SYU_MST. Boolean
 * flags and kind codes are turned into words, and the amount unit is written as a number. mngViews
 * and mngNames are read by index 0 to 5, so both arrays need at least six entries.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 予算種別マスタ一覧表Excel
 */
public class BudgetTypeMasterReportExcel extends ExcelList {

    /** sheet */
    private HSSFSheet sheet;

    /**
     * 管理項目表示設定（true:表示、false：非表示）
     * [0]～[5]  管理１～管理６
     */
    private boolean[] mngViews;

    /**
     * 管理項目ヘッダ文字列（表示する場合に使用）
     * [0]～[5]  管理１～管理６
     */
    private String[] mngNames;

    /**
     * 予算種別マスタExcel
     *
     * @param lang
     * @param mngViews 管理項目表示フラグ配列
     * @param mngNames 管理項目名配列
     */
    public BudgetTypeMasterReportExcel(String lang, boolean[] mngViews, String[] mngNames) {

        super(lang);
        // The arrays must be stored before getHeaderTexts is called below, because it reads them.
        this.mngViews = mngViews;
        this.mngNames = mngNames;

        // シートの追加
        String sheetName = getWord("C03237") + getWord("C00500") + getWord("C02419");    // 予算種別マスタ一覧
        // The header title is built from the same three words as the sheet name.
        String headerTitle = getWord("C03237") + getWord("C00500") + getWord("C02419");  // 予算種別マスタ一覧

        // The sheet is kept in a field so createExcel can append rows to it later.
        sheet = addSheet(sheetName, headerTitle);

        //ヘッダー部に表示される
        HSSFRow newrow = super.createRow(sheet, 0);

        // ヘッダー情報を設定する
        String[] headers = super.getWordList(getHeaderTexts());

        // シート幅設定
        setSheetWidth(sheet);

        // getHeaderTexts always yields seventeen entries, which matches the seventeen widths and
        // the data columns 0 to 16.
        for (short j = 0; j < headers.length; j++) {
            String headerText = headers[j];
            this.addHeaderCell(newrow, j, headerText);
        }
    }

    /**
     * 予算種別マスタExcel作成
     *
     * @param dataList 予算種別マスタリスト
     */
    public void createExcel(List<BG_SYU_MST> dataList) {

        // 次の行Index
        int nextRowIndex = sheet.getLastRowNum() + 1;

        // An iterator walks the list, and the separate counter i gives each record its row offset.
        Iterator<BG_SYU_MST> ite = dataList.iterator();

        int i = 0;
        while (ite.hasNext()) {

            // Rows start right after the last existing row, which is header row 0 when nothing
            // else has been written.
            HSSFRow newrow = createRow(sheet, nextRowIndex + i);

            //１行づつ項目を設定する
            BG_SYU_MST data = ite.next();

            // 種別コード
            addCell(newrow, (short) 0, data.getBG_SYU_CODE());

            // 種別名称
            addCell(newrow, (short) 1, data.getBG_SYU_NAME());

            // 種別略称
            addCell(newrow, (short) 2, data.getBG_SYU_NAME_S());

            // 種別検索用名称
            addCell(newrow, (short) 3, data.getBG_SYU_NAME_K());

            // 取引先区分
            addCenterCell(newrow, (short) 4, data.isTRI_KBN() ? getWord("C00281") : getWord("C00282"));

            // 社員区分
            addCenterCell(newrow, (short) 5, data.isEMP_KBN() ? getWord("C00281") : getWord("C00282"));

            // 管理１の予算使用有無
            addCenterCell(newrow, (short) 6, data.isKNR_KBN_1() ? getWord("C00281") : getWord("C00282"));

            // 管理２の予算使用有無
            addCenterCell(newrow, (short) 7, data.isKNR_KBN_2() ? getWord("C00281") : getWord("C00282"));

            // 管理３の予算使用有無
            addCenterCell(newrow, (short) 8, data.isKNR_KBN_3() ? getWord("C00281") : getWord("C00282"));

            // 管理４の予算使用有無
            addCenterCell(newrow, (short) 9, data.isKNR_KBN_4() ? getWord("C00281") : getWord("C00282"));

            // 管理５の予算使用有無
            addCenterCell(newrow, (short) 10, data.isKNR_KBN_5() ? getWord("C00281") : getWord("C00282"));

            // 管理６の予算使用有無
            addCenterCell(newrow, (short) 11, data.isKNR_KBN_6() ? getWord("C00281") : getWord("C00282"));

            // 科目集計区分
            if (data.getKMK_KBN() == 1) {
                // KMK_KBN 1 and 2 each have their own word; any other value, including unexpected
                // ones, falls through to C00024.
                addCenterCell(newrow, (short) 12, getWord("C00077"));
            } else if (data.getKMK_KBN() == 2) {
                addCenterCell(newrow, (short) 12, getWord("C00487"));
            } else {
                addCenterCell(newrow, (short) 12, getWord("C00024"));
            }

            // 端数区分
            if (data.getFRA_KBN() == 1) {
                // FRA_KBN values other than 1 or 2 all fall through to the C00120 word.
                addCenterCell(newrow, (short) 13, getWord("C00215")); // 四捨五入
            } else if (data.getFRA_KBN() == 2) {
                addCenterCell(newrow, (short) 13, getWord("C00121")); // 切捨て
            } else {
                addCenterCell(newrow, (short) 13, getWord("C00120")); // 切上げ
            }

            // 金額桁区分
            if (data.getKIN_KETA_KBN() == 1) {
                // The unit is written as a number rather than a word: KIN_KETA_KBN 1 gives 1, 2
                // gives 1000, and any other value gives 1000000.
                addCell(newrow, (short) 14, 1.0); // 単位
            } else if (data.getKIN_KETA_KBN() == 2) {
                addCell(newrow, (short) 14, 1000.0); // 千円
            } else {
                addCell(newrow, (short) 14, 1000000.0); // 百万
            }

            // 有効開始日
            addDateCell(newrow, (short) 15, data.getSTR_DATE());

            // 有効終了日
            addDateCell(newrow, (short) 16, data.getEND_DATE());

            // i is advanced only here, once per record, so rows follow the list order with no
            // gaps.
            i++;
        }
    }

    /**
     * シートの幅を設定する
     *
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Seventeen fixed widths in 1/256ths of a character, for columns 0 to 16.
        sheet.setColumnWidth((short) 0, (short) 4000);
        sheet.setColumnWidth((short) 1, (short) 9000);
        sheet.setColumnWidth((short) 2, (short) 4500);
        sheet.setColumnWidth((short) 3, (short) 9000);
        sheet.setColumnWidth((short) 4, (short) 4500);
        sheet.setColumnWidth((short) 5, (short) 4500);
        sheet.setColumnWidth((short) 6, (short) 4500);
        sheet.setColumnWidth((short) 7, (short) 4500);
        sheet.setColumnWidth((short) 8, (short) 4500);
        sheet.setColumnWidth((short) 9, (short) 4500);
        sheet.setColumnWidth((short) 10, (short) 4500);
        sheet.setColumnWidth((short) 11, (short) 4500);
        sheet.setColumnWidth((short) 12, (short) 4500);
        sheet.setColumnWidth((short) 13, (short) 4500);
        sheet.setColumnWidth((short) 14, (short) 4500);
        sheet.setColumnWidth((short) 15, (short) 4500);
        sheet.setColumnWidth((short) 16, (short) 4500);

    }

    /**
     * 一覧画面のヘッダタイトルリストを取得する
     *
     * @return String[]
     */
    public String[] getHeaderTexts() {

        // Holds seventeen entries. Where a mngViews flag is true, the matching mngNames entry
        // replaces the default word code. The constructor passes the whole array through
        // getWordList, and mngViews and mngNames need at least six entries each, or this throws.
        return new String[]{"C03238",     // 種別コード
            "C03343",                     // 種別名称
            "C03239",                     // 種別略称
            "C03240",                     // 種別検索用名称
            "C03344",                     // 取引先区分
            "C03348",                     // 社員区分
            mngViews[0] ? mngNames[0] : "C00936",       // 管理１の予算使用有無
            mngViews[1] ? mngNames[1] : "C00937",       //管理２の予算使用有無
            mngViews[2] ? mngNames[2] : "C00938",       //管理３の予算使用有無
            mngViews[3] ? mngNames[3] : "C00939",       // 管理４の予算使用有無
            mngViews[4] ? mngNames[4] : "C00940",       // 管理５の予算使用有無
            mngViews[5] ? mngNames[5] : "C00941",       // 管理６の予算使用有無
            "C03345",                                   // 科目集計区分
            "C03349",                                   // 端数区分
            "C03346",                                   // 金額桁区分
            "C00055",                                   // 有効開始日
            "C00261"                                    // 有効終了日
        };
    }

}
