/*
 * Writes the fixed-asset registration list to a worksheet via ExcelList. The constructor creates
 * the sheet, sets eighteen column widths and fills the header row at row 0, and createReport adds
 * one row per FixedAssetInformationList beneath the existing rows. Each record's decimal-digit
 * count is read once and applied to its three money columns. Two flag codes are turned into
 * localized words. Text fields pass through Util.avoidNull, while null money amounts are written
 * as zero, so those three columns never show a blank.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetInformationList;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産情報登録ＥＸＣＥＬ出力
 */
public class FixedAssetInformationRegistrationReport extends ExcelList {

    /**
     * Header message ids, one per column in array order. The array length fixes how many header
     * cells the constructor writes.
     */
    private static final String[] HEADER_IDS = new String[] {
            "C01101", // 資産計上
            "C01472", // 有形登録区分
            "C01888", // 会社コード
            "C01889", // 会社名
            "C01480", // 船舶コード
            "C01481", // 船舶名
            "C01103", // 資産種類
            "C01890", // 資産種類名
            "C01891", // 有形資産番号
            "C01105", // 資産番号
            "C00927", // 資産名
            "C01138", // 取得日
            "C01164", // 償却開始日
            "C01040", // 期首価額
            "C00123", // 取得価額
            "C00928", // 償却期間
            "C01892", // アウトライン
            "C00384" // 残存価額
    };

    private HSSFSheet sheet;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public FixedAssetInformationRegistrationReport(String lang) {
        super(lang);

        // The sheet name and the header title both use message C00181.
        String sheetName = getWord("C00181");
        String headerTitle = getWord("C00181");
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
     * 固定資産情報登録ＥＸＣＥＬ出力.
     * 
     * @param dataList
     */
    public void createReport(List dataList) {
        // Rows start just below the last existing row, so repeated calls append. Each element must
        // be a FixedAssetInformationList. Only the first seven characters of START_DATE are shown
        // (an empty cell where it is null).
        int nextRowIndex = sheet.getLastRowNum() + 1;
        String strTemp = "";
        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            // An element of any other type throws ClassCastException, leaving the rows written so
            // far in the sheet.
            FixedAssetInformationList data = (FixedAssetInformationList) ite.next();

            // 小数点桁数
            int iDecKeta = data.getDEC_KETA();

            // 資産計上
            strTemp = data.getASSET_KBN();
            // 資産
            strTemp = "0".equals(strTemp) ? getWord("C00495") : getWord("C00241");
            // ASSET_KBN exactly "0" gives word C00495. Any other value gives C00241, null
            // included, because "0".equals(null) is false.
            addCenterCell(newrow, (short) 0, strTemp);

            // 有形登録区分
            strTemp = data.getSIMULATION_KBN();
            // 有形登録可
            strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
            // SIMULATION_KBN "01" gives C01364 and anything else gives C01470, so a code of "1"
            // without the leading zero falls to C01470.
            addCenterCell(newrow, (short) 1, strTemp);

            // 会社コード
            addCell(newrow, (short) 2, Util.avoidNull(data.getKAI_CODE()));

            // 会社名
            addCell(newrow, (short) 3, Util.avoidNull(data.getKAI_NAME_S()));

            // 船舶コード
            addCell(newrow, (short) 4, Util.avoidNull(data.getVESSEL_CODE()));

            // 船舶名
            addCell(newrow, (short) 5, Util.avoidNull(data.getVESSEL_NAMES()));

            // 資産種類
            addCell(newrow, (short) 6, Util.avoidNull(data.getASSET_KIND()));

            // 資産種類名
            addCell(newrow, (short) 7, Util.avoidNull(data.getASSET_KIND_NAMES()));

            // 有形資産番号
            addCell(newrow, (short) 8, Util.avoidNull(data.getTRUE_ASSET()));

            // 資産番号
            addCell(newrow, (short) 9, Util.avoidNull(data.getASSET_NO()));

            // 資産名
            addCell(newrow, (short) 10, Util.avoidNull(data.getASSET_NAME()));

            // 取得日
            addCenterCell(newrow, (short) 11, Util.avoidNull(data.getACQ_DATE()));

            // 償却開始日
            addCenterCell(newrow, (short) 12, Util.avoidNull(StringUtils.left(data.getSTART_DATE(), 7)));

            // 期首価額
            if (data.getBEGIN_COST() != null) {
                // The record's own decimal-digit count from getDEC_KETA goes with each amount, so
                // different rows of one sheet can carry different precisions.
                addCell(newrow, (short) 13, data.getBEGIN_COST().doubleValue(), iDecKeta);
            } else {
                // A missing beginning cost is written as 0 with the same digit count instead of as
                // an empty cell.
                addCell(newrow, (short) 13, 0D, iDecKeta);
            }

            // 取得価額
            if (data.getCOST() != null) {
                // Same null handling as column 13: a null cost becomes 0.
                addCell(newrow, (short) 14, data.getCOST().doubleValue(), iDecKeta);
            } else {
                addCell(newrow, (short) 14, 0D, iDecKeta);
            }

            // 償却期間
            addCell(newrow, (short) 15, data.getESTIMATED_LIFE());

            // 残存価額
            if (data.getSALVAGE_AMOUNT() != null) {
                // Salvage amount follows the same rule, so a null becomes 0 with the record's
                // digit count.
                addCell(newrow, (short) 16, data.getSALVAGE_AMOUNT().doubleValue(), iDecKeta);
            } else {
                addCell(newrow, (short) 16, 0D, iDecKeta);
            }

            // アウトライン
            addCell(newrow, (short) 17, Util.avoidNull(data.getOUTLINE()));

            // The row offset advances only after all eighteen cells are filled, so each record
            // occupies exactly one row.
            i++;
        }
    }

    /**
     * Widths are in 1/256-character units. The 12000 for column 17 is about 47 characters, the
     * widest in the sheet.
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // 資産計上
        sheet.setColumnWidth((short) 0, (short) 3500);
        // 有形登録区分
        sheet.setColumnWidth((short) 1, (short) 4500);

        // 会社コード
        sheet.setColumnWidth((short) 2, (short) 7500);
        // 会社名
        sheet.setColumnWidth((short) 3, (short) 7000);

        // 船舶コード
        sheet.setColumnWidth((short) 4, (short) 3500);
        // 船舶名
        sheet.setColumnWidth((short) 5, (short) 7000);

        // 資産種類
        sheet.setColumnWidth((short) 6, (short) 3500);
        // 資産種類名
        sheet.setColumnWidth((short) 7, (short) 3500);

        // 有形資産番号
        sheet.setColumnWidth((short) 8, (short) 4230);

        // 資産番号
        sheet.setColumnWidth((short) 9, (short) 2500);
        // 資産名
        sheet.setColumnWidth((short) 10, (short) 5500);

        // 取得日
        sheet.setColumnWidth((short) 11, (short) 3500);
        // 償却開始日
        sheet.setColumnWidth((short) 12, (short) 4230);

        // 期首価額
        sheet.setColumnWidth((short) 13, (short) 5000);
        // 取得価額
        sheet.setColumnWidth((short) 14, (short) 5000);
        // 償却期間
        sheet.setColumnWidth((short) 15, (short) 4050);
        // 残存価額
        sheet.setColumnWidth((short) 16, (short) 5000);
        // アウトライン
        sheet.setColumnWidth((short) 17, (short) 12000);

    }
}
