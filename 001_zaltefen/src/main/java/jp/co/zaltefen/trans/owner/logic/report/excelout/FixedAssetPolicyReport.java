/*
 * Renders the fixed-asset policy master as a worksheet through ExcelList. The constructor makes
 * the sheet, sets fourteen column widths and writes the header row at row 0, then createReport
 * appends one row per FixedAssetPolicyListDto after the current last row. Code fields are
 * translated into localized words, and numeric strings are parsed into numeric cells. Null or
 * empty numeric strings are written as empty text through addRightCell. The sheet field set in the
 * constructor is all the state the two steps share.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.FixedAssetPolicyListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産ポリシーマスタＥＸＣＥＬ出力
 */
public class FixedAssetPolicyReport extends ExcelList {

    /**
     * Header message ids in column order. The fourteen entries line up with columns 0 through 13
     * written by createReport.
     */
    private static final String[] HEADER_IDS = new String[] {
            "C00596", // 会社コード
            "C00685", // 会社名
            "C01316", // 有形資産番号区分
            "C00749", // 番号桁数
            "C01104", // 資産番号区分
            "C00750", // 番号桁数
            "C00052", // 台帳
            "C00752", // 年間償却期間
            "C00753", // 丸め指示
            "C00755", // 計算法
            "C01163", // 償却限度率
            "C01165", // 残価率
            "C00754", // 期首期
            "C00756" // サンプリングDay;
    };

    private HSSFSheet sheet;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public FixedAssetPolicyReport(String lang) {
        super(lang);

        String sheetName = getWord("C02221") + getWord("C02419"); // 固定資産ポリシーマスタ 照会
        String headerTitle = getWord("C02221") + getWord("C00545"); // 固定資産ポリシーマスタ リスト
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
     * 固定資産ポリシーマスタ List.
     * 
     * @param dataList
     */
    public void createReport(List dataList) {
        // Rows go after the last existing row, so further calls append. An empty list leaves only
        // the header.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        String strTemp = "";

        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            FixedAssetPolicyListDto data = (FixedAssetPolicyListDto) ite.next();
            // 会社コード
            addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));
            // 会社名
            addCell(newrow, (short) 1, Util.avoidNull(data.getKAI_NAME_S()));
            // 有形資産番号区分
            strTemp = data.getTRUE_ASSET_NO_KBN();
            // 自動
            strTemp = "0".equals(strTemp) ? getWord("C00387") : getWord("C01107");
            // TRUE_ASSET_NO_KBN exactly "0" gives C00387, and any other value, including null,
            // gives C01107.
            addCenterCell(newrow, (short) 2, strTemp);

            // 番号桁数
            if (Util.isNullOrEmpty(data.getTRUE_ASSET_NO_LEN())) {
                // A null or empty length is written as empty text rather than parsed, which keeps
                // Double.valueOf from throwing on it.
                addRightCell(newrow, (short) 3, "");
            } else {
                // The length string is parsed, so "8" becomes the number 8.0. Non-numeric text
                // such as "8a" throws NumberFormatException and aborts the report partway.
                addCell(newrow, (short) 3, Double.valueOf(data.getTRUE_ASSET_NO_LEN()).doubleValue());
            }

            // 資産番号区分
            strTemp = data.getASSET_NO_KBN();
            // 自動
            strTemp = "0".equals(strTemp) ? getWord("C00387") : getWord("C01107");
            // Same mapping as column 2, applied to ASSET_NO_KBN.
            addCenterCell(newrow, (short) 4, strTemp);

            // 番号桁数
            if (Util.isNullOrEmpty(data.getASSET_NO_LEN())) {
                addRightCell(newrow, (short) 5, "");
            } else {
                // Parsed the same way as column 3, with the same empty-text case.
                addCell(newrow, (short) 5, Double.valueOf(data.getASSET_NO_LEN()).doubleValue());
            }

            // 期首年
            addCenterCell(newrow, (short) 6, Util.avoidNull(data.getFISCAL_YEAR()));
            // 期首期
            if (Util.isNullOrEmpty(data.getFISCAL_PERIOD())) {
                addRightCell(newrow, (short) 7, "");
            } else {
                // Fiscal period follows the same rule: empty gives empty text, and "3" gives 3.0.
                addCell(newrow, (short) 7, Double.valueOf(data.getFISCAL_PERIOD()).doubleValue());
            }
            // 台帳種類
            addCell(newrow, (short) 8, Util.avoidNull(data.getBOOK_NAME()));
            // 年間償却期間
            addCell(newrow, (short) 9, data.getPERIODS_PER_YEAR());
            // 月割日割区分
            strTemp = String.valueOf(data.getPRORATE_CODE());
            // 月割
            strTemp = "1".equals(strTemp) ? getWord("C02234") : getWord("C02235");
            // PRORATE_CODE is converted with String.valueOf, so only a value that prints as "1"
            // selects C02234, and every other value selects C02235.
            addCenterCell(newrow, (short) 10, strTemp);

            // 計算方法
            strTemp = String.valueOf(data.getDEPR_METHOD());
            // 定率方式
            strTemp = "1".equals(strTemp) ? getWord("C00376") : strTemp;
            // 定額方式
            strTemp = "2".equals(strTemp) ? getWord("C02236") : strTemp;
            // 定額・定率
            strTemp = "4".equals(strTemp) ? getWord("C02237") : strTemp;
            // 定額・定率
            strTemp = "5".equals(strTemp) ? getWord("C02238") : strTemp;
            // Four checks run in turn on strTemp: 1, 2, 4 and 5 become words, while any other
            // method, such as 3, is written as its digits "3".
            addCenterCell(newrow, (short) 11, strTemp);

            // 償却限度率
            addCell(newrow, (short) 12, data.getDEPR_LIM_RATE(), 1);
            // 残価率
            addCell(newrow, (short) 13, data.getSALVAGE_RATE(), 1);

            // Only the row offset changes between records. strTemp is reassigned before each use,
            // so nothing carries over from the previous record.
            i++;
        }
    }

    /**
     * Widths are in 1/256-character units, so 8100 for column 3 is about 31.6 characters.
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // 会社コード
        sheet.setColumnWidth((short) 0, (short) 3000);
        // 会社名
        sheet.setColumnWidth((short) 1, (short) 3500);

        // 有形資産番号区分
        sheet.setColumnWidth((short) 2, (short) 5500);
        // 番号桁数
        sheet.setColumnWidth((short) 3, (short) 8100);

        // 資産番号区分
        sheet.setColumnWidth((short) 4, (short) 5250);
        // 番号桁数
        sheet.setColumnWidth((short) 5, (short) 7520);

        // 期首年
        sheet.setColumnWidth((short) 6, (short) 3000);
        // 期首期
        sheet.setColumnWidth((short) 7, (short) 3000);
        // 台帳種類
        sheet.setColumnWidth((short) 8, (short) 3000);
        // 年間償却期間
        sheet.setColumnWidth((short) 9, (short) 3000);
        // 月割日割区分
        sheet.setColumnWidth((short) 10, (short) 4200);

        // 計算方法
        sheet.setColumnWidth((short) 11, (short) 3000);
        // 償却限度
        sheet.setColumnWidth((short) 12, (short) 3200);
        // 残価率
        sheet.setColumnWidth((short) 13, (short) 3200);
    }
}
