/*
 * Outputs a master list as a worksheet via ExcelList. The constructor creates the sheet, sets ten
 * column widths and writes the header row at row 0. createReport then appends one row per
 * ItemSettingMasterListDto, writing five code-and-name pairs as text. Every value passes through
 * Util.avoidNull and no code is translated, so the cells show the stored values as they are.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.ItemSettingMasterListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 科目設定マスタＥＸＣＥＬ出力
 */
public class ItemSettingMasterReport extends ExcelList {

    /**
     * Header ids in column order. Entries 0 to 9 label the ten columns filled in createReport.
     */
    private static final String[] HEADER_IDS = new String[] {
            "C00596", // 会社コード
            "C00685", // 会社名
            "C01473", // 財務科目マスタ
            "C01828", // 科目名
            "C00572", // 勘定科目
            "C00700", // 科目名
            "C00602", // 補助科目
            "C00701", // 補助科目
            "C00603", // 内訳科目
            "C00702" // 内訳科目
    };

    private HSSFSheet sheet;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public ItemSettingMasterReport(String lang) {
        super(lang);

        // Sheet name and header title share message C02224, each followed by a different second
        // message.
        String sheetName = getWord("C02224") + getWord("C02419"); // 科目設定マスタ 照会
        String headerTitle = getWord("C02224") + getWord("C00545"); // 科目設定マスタ リスト
        sheet = addSheet(sheetName, headerTitle);

        HSSFRow newrow = sheet.createRow(0);
        this.setSheetWidth(sheet);
        String[] headers = getWordList(HEADER_IDS);
        for (short index = 0; index < headers.length; index++) {
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 科目設定マスタList.
     * 
     * @param dataList
     */
    public void createReport(List dataList) {
        // Writing starts after the last existing row, so calling createReport twice stacks both
        // lists. An empty list writes no rows.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            // Elements must be ItemSettingMasterListDto, or another type throws ClassCastException
            // after earlier rows are written.
            ItemSettingMasterListDto data = (ItemSettingMasterListDto) ite.next();
            // 会社コード
            addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));
            // 会社名
            addCell(newrow, (short) 1, Util.avoidNull(data.getKAI_NAME()));
            // 財務科目マスタ
            addCell(newrow, (short) 2, Util.avoidNull(data.getCFP_SUBJECT_CODE()));
            // 科目名
            addCell(newrow, (short) 3, Util.avoidNull(data.getcFP_SUBJECT_NAME()));
            // 勘定科目
            addCell(newrow, (short) 4, Util.avoidNull(data.getKMK_CODE()));
            // 科目名
            addCell(newrow, (short) 5, Util.avoidNull(data.getkMK_NAME()));
            // 補助科目
            addCell(newrow, (short) 6, Util.avoidNull(data.getHKM_CODE()));
            // 科目名
            addCell(newrow, (short) 7, Util.avoidNull(data.gethKM_NAME()));
            // 内訳科目
            addCell(newrow, (short) 8, Util.avoidNull(data.getUKM_CODE()));
            // 科目名
            addCell(newrow, (short) 9, Util.avoidNull(data.getUKM_NAME()));

            // Each pair puts the code in an even column and its name in the next odd column, for
            // example KMK_CODE in column 4 and its name in column 5.
            i++;
        }
    }

    /**
     * Widths are in 1/256-character units, so 4285 is about 16.7 characters.
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // 会社コード
        sheet.setColumnWidth((short) 0, (short) 3000);
        // 会社名
        sheet.setColumnWidth((short) 1, (short) 3500);
        // 財務科目マスタ
        sheet.setColumnWidth((short) 2, (short) 3000);
        // 科目名
        sheet.setColumnWidth((short) 3, (short) 4500);
        // 勘定科目
        sheet.setColumnWidth((short) 4, (short) 3000);
        // 科目名
        sheet.setColumnWidth((short) 5, (short) 4500);
        // 補助科目
        sheet.setColumnWidth((short) 6, (short) 4285);
        // 科目名
        sheet.setColumnWidth((short) 7, (short) 4000);
        // 内訳科目
        sheet.setColumnWidth((short) 8, (short) 4000);
        // 科目名
        sheet.setColumnWidth((short) 9, (short) 4000);
    }
}
