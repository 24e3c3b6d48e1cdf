/*
 * Lays out the billing-division master list sheet on top of ExcelList. The constructor creates the
 * sheet, writes the header row from HEADER_IDS on row 0 and sets column widths, so the object is
 * ready for createReport. createReport adds one row per AR_SEI_MSTDto below the last row present,
 * so a second call adds more rows to the same sheet.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 請求区分マスター一覧表 出力
 * 
 */
public class RequestDivisionMstExcel extends ExcelList {

    /** ヘッダID郡 */
    private static final String[] HEADER_IDS = new String[] {
            "C00596",
            "C10092",
            "C10096",
            "C10095",
            "C10097",
            "C00055",
            "C00261"
        };

    /** シート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * 
     * @param lang 表示用言語
     */
    public RequestDivisionMstExcel(String lang) {
        super(lang);

        // The sheet name and the header title are the same two words joined.
        String sheetName = getWord("C10235") + getWord("C00545");
        String headerTitle = getWord("C10235") + getWord("C00545");

        sheet = addSheet(sheetName, headerTitle);
        HSSFRow newrow = sheet.createRow(0);

        setSheetWidth(sheet);

        // ヘッダー文字の出力
        String[] headers = getWordList(HEADER_IDS);
        // Header order follows HEADER_IDS and must stay in step with the cell order in
        // createReport and the widths in setSheetWidth.
        for (short index = 0; index < headers.length; index++) {
            String headerText = headers[index];
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * レポート作成
     * 
     * @param dataList データリスト
     */
    public void createReport(List dataList) {
        // Right after the constructor, the last row is the header at 0, so data starts at row 1;
        // later calls continue below the existing rows.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        Iterator ite = dataList.iterator();

        int i = 0;
        while (ite.hasNext()) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            // Every element must be an AR_SEI_MSTDto, or the cast throws ClassCastException.
            AR_SEI_MSTDto data = (AR_SEI_MSTDto)ite.next();

            int index = 0;
            // 会社コード
            addCell(newrow, (short)index++, data.getKAI_CODE());
            // 請求区分
            addCenterCell(newrow, (short)index++, data.getSEI_KBN());
            // 名称
            addCell(newrow, (short)index++, data.getSEI_NAME());
            // 名称(SEI_NAME_K)
            addCell(newrow, (short)index++, data.getSEI_NAME_K());
            // フォーム
            addCell(newrow, (short)index++, data.getSEI_FORM_DIR());
            // 開始日
            addCenterCell(newrow, (short)index++, DateUtil.toYMDString(data.getSTR_DATE()));
            // 終了日
            addCenterCell(newrow, (short)index++, DateUtil.toYMDString(data.getEND_DATE()));
            i++;
        }
    }

    /**
     * 各項目のセルのサイズを設定します
     * 
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Seven widths for the seven columns, in units of 1/256 of a character width.
        sheet.setColumnWidth((short)0, (short)3000); // 会社コード
        sheet.setColumnWidth((short)1, (short)3000); // 請求区分
        sheet.setColumnWidth((short)2, (short)6000); // 名称
        sheet.setColumnWidth((short)3, (short)12000);// 名称(SEI_NAME_K)
        sheet.setColumnWidth((short)4, (short)5000); // フォーム
        sheet.setColumnWidth((short)5, (short)3500); // 開始日
        sheet.setColumnWidth((short)6, (short)3500); // 終了日
    }
}
