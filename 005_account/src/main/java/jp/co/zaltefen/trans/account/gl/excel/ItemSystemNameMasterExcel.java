/*
 * Writes account system name master records to an Excel sheet. The constructor builds header row 0
 * from HEADER_IDS and sets the widths, and createReport appends one row per KMK_TK_MST record with
 * its code, name, short name and kana name in columns 0 to 3.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.KMK_TK_MST;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * HEADER_IDS is public and mutable, and its length sets how many header cells are written.
 */
public class ItemSystemNameMasterExcel extends ExcelList {

    /** ヘッダー */
    public static final String[] HEADER_IDS = new String[] {// 　科目体系コード
        "C00617",
        //　科目体系名称
        "C00618",
        //　科目体系略称
        "C00619",
        // 　科目体系カナ
        "C00620"};

    private HSSFSheet sheet;

    public ItemSystemNameMasterExcel(String lang) {
        super(lang);

        // EXCELシート名の指定
        String sheetName = getWord("C00618") + getWord("C00500");

        // EXCELヘッダーのタイトル
        String headerTitle = getWord("C00618") + getWord("C00500");

        // EXCELレイアウト作成
        sheet = addSheet(sheetName, headerTitle);

        // Rowオブジェクトを作成
        HSSFRow newrow = sheet.createRow(0);

        //列幅を設定
        setSheetWidth(sheet);

        // セルの設置
        String[] headers = getWordList(HEADER_IDS);
        // Unlike the headers in the summary layout, the getWordList results are written as they
        // are, without another getWord call.
        for (short index = 0; index < headers.length; index++) {
            String headerText = headers[index];
            this.addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * EXCELレポート作成
     *
     * @param dataList 一覧データ
     */
    public void createReport(List dataList) {

        // getLastRowNum is zero-based, so with only the header present the records start at row 1.
        int nextRowIndex = this.sheet.getLastRowNum() + 1;
        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {
            // Each element must be a KMK_TK_MST, or the cast fails.
            HSSFRow newrow = this.sheet.createRow(nextRowIndex + i);
            KMK_TK_MST data = (KMK_TK_MST)ite.next();
            // 　科目体系コード
            addCell(newrow, (short)0, data.getKMT_CODE());
            //　科目体系名称
            addCell(newrow, (short)1, data.getKMT_NAME());
            // 　科目体系略称
            addCell(newrow, (short)2, data.getKMT_NAME_S());
            // 　科目体系カナ
            addCell(newrow, (short)3, data.getKMT_NAME_K());
            // The counter i advances only after the row is filled, so consecutive records take
            // consecutive rows.
            i++;
        }
    }

    /**
     * 列幅設定
     *
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        //　科目体系コード
        sheet.setColumnWidth((short)0, (short)4500);
        //　科目体系名称
        sheet.setColumnWidth((short)1, (short)9500);
        // 科目体系略称
        sheet.setColumnWidth((short)2, (short)4800);
        // 科目体系カナ
        sheet.setColumnWidth((short)3, (short)9500);
    }
}
