/*
 * Produces a one-sheet Excel export of output data records in 31 columns. The constructor names
 * the sheet, sets the column widths and writes the localized header row at row 0, and createReport
 * appends one row per OutputDataList entry. In each row, text fields are copied as they are, and
 * nullable dates become date cells or empty strings. Amounts are written as numbers with a per-row
 * decimal count, and the deal-type code is turned into a localized word. Column indexes 0 to 30
 * tie HEADER_IDS, setSheetWidth and createReport together.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.OutputDataList;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 出力データ一覧表Excel出力機能Bean
 */
public class OutputDataListReport extends ExcelList {

    /** ヘッダ項目の文言ID */
    private static final String[] HEADER_IDS = {
    "C00663",
            "C01598",
            "C00662",
            "C00351",
            "C00353",
            "C00325",
            "C00975",
            "C00420",
            "C00421",
            "C00265",
            "C00598",
            "C00410",
            "C01599",
            "C00431",
            "C00665",
            "C01555",
            "C00574",
            "C00667",
            "C01651",
            "C01600",
            "C00575",
            "C01601",
            "C01602",
            "C00443",
            "C01603",
            "C00787",
            "C01531",
            "C01604",
            "C01605",
            "C01606",
            "C00918"
    };

    /** 取引先コード */
    private final short TRI_CODE_WIDTH = 4000;

    /** 取引先名 */
    private final short TRI_NAME_S1_WIDTH = 6500;

    /** 船隻コード */
    private final short SHIP_CODE_WIDTH = 4000;

    /** AC コード */
    private final short AC_CODE_WIDTH = 4600;

    /** AC 略称名称 */
    private final short AC_NAMES_WIDTH = 6500;

    /** 船名 */
    private final short VESSEL_NAMES_WIDTH = 6500;

    /** 航海番号 */
    private final short VOYAGE_WIDTH = 3000;

    /** PP名 */
    private final short PP_NAME_WIDTH = 4000;

    /** 日付 */
    private final short DATE_WIDTH = 4000;

    /** 伝票NO */
    private final short DEN_NO_WIDTH = 6500;

    /** 行NO */
    private final short GYO_NO_WIDTH = 2300;

    /** 通貨コード */
    private final short CUR_CODE_WIDTH = 3100;

    /** 金額 */
    private final short KIN_WIDTH = 5500;

    /** 税コード */
    private final short ZEI_CODE_WIDTH = 4400;

    /** 税名称 */
    private final short ZEI_NAME_S_WIDTH = 6500;

    /** ジャスパーコード */
    private final short GTEK_CODE_WIDTH = 4000;

    /** ｼﾞｬｽﾊﾟ名称 */
    private final short GTEK_WIDTH = 13500;

    /** 取引先名 */
    private final short TRI_NAME_S2_WIDTH = 12600;

    /** 決裁区分 */
    private final short DEAL_KBN_PRINT_WIDTH = 3000;

    /** A/D伝票NO */
    private final short AD_DEN_NO_WIDTH = 10000;

    /** ワークシート */
    private HSSFSheet sheet;

    /**
     * コンストラクター
     * @param lang
     */
    public OutputDataListReport(String lang) {

        super(lang);

        // シート名設定
        String sheetName = getWord("C03540");

        // The same localized word serves as both the sheet name and its header title.
        sheet = addSheet(sheetName, sheetName);

        HSSFRow newrow = sheet.createRow(0);

        // The 31 IDs are resolved in one call, and their order is the column order, so entry n
        // here must describe the value createReport writes at column n.
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);

        setSheetWidth(sheet);

        for (short index = 0; index < headers.length; index++) {
            // Each already-resolved word goes through getWord again before it becomes header text.
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * データを出力
     * @param dataList
     */
    public void createReport(List dataList) {

        // With only the header present, getLastRowNum returns 0, so data begins at row 1, and
        // later calls append after the last existing row.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        int i = 0;

        // An empty list adds no rows, and each element must be an OutputDataList or the cast
        // throws.
        for (Iterator ite = dataList.iterator(); ite.hasNext(); i++) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            OutputDataList data = (OutputDataList) ite.next();

            addCell(newrow, (short) 0, data.getTRI_CODE());
            addCell(newrow, (short) 1, data.getTRI_NAME_S1());
            addCell(newrow, (short) 2, data.getHDD_SHIP_CODE());
            addCell(newrow, (short) 3, data.getHDD_AC_CODE());
            addCell(newrow, (short) 4, data.getAC_NAMES());
            addCell(newrow, (short) 5, data.getVESSEL_NAMES());
            addCell(newrow, (short) 6, data.getSHP_VOYAGE());
            addCell(newrow, (short) 7, data.getPP_NAME());

            // A null date is written as an empty text cell rather than skipped, so the column
            // still gets a cell. The same pattern repeats for columns 9, 10, 13, 26, 28 and 29.
            if (data.getSHP_ALL_DATE() != null) {
                addDateCell(newrow, (short) 8, data.getSHP_ALL_DATE());
            } else {
                addCell(newrow, (short) 8, "");
            }

            if (data.getSHP_SAI_DATE() != null) {
                addDateCell(newrow, (short) 9, data.getSHP_SAI_DATE());
            } else {
                addCell(newrow, (short) 9, "");
            }

            if (data.getHDH_DATE() != null) {
                addDateCell(newrow, (short) 10, data.getHDH_DATE());
            } else {
                addCell(newrow, (short) 10, "");
            }

            addCell(newrow, (short) 11, data.getHDD_DEN_NO());
            addCell(newrow, (short) 12, data.getHDD_GYO_NO());

            if (data.getHDD_DEAL_DATE() != null) {
                addDateCell(newrow, (short) 13, data.getHDD_DEAL_DATE());
            } else {
                addCell(newrow, (short) 13, "");
            }

            // The currency code is centered, as is the deal-type word in column 27.
            addCenterCell(newrow, (short) 14, data.getHDD_CUR_CODE());
            // The rate always shows 4 decimals. This and the following amount getters are
            // dereferenced with no null branch, so each must return a non-null value.
            addCell(newrow, (short) 15, data.getHDD_CUR_RATE().doubleValue(), 4);
            // Input amounts use DEC_KETA and converted amounts use DEC_KETA0. For example, with
            // DEC_KETA 2 and DEC_KETA0 0, column 16 shows two decimals and column 17 shows a whole
            // number, and columns 20 and 21 follow the same split.
            addCell(newrow, (short) 16, data.getHDD_IN_KIN().doubleValue(), data.getDEC_KETA().intValue());
            addCell(newrow, (short) 17, data.getHDD_KIN().doubleValue(), data.getDEC_KETA0().intValue());
            addCell(newrow, (short) 18, data.getHDD_ZEI_CODE());
            addCell(newrow, (short) 19, data.getZEI_NAME_S());
            addCell(newrow, (short) 20, data.getHDD_IN_ZEI_KIN().doubleValue(), data.getDEC_KETA().intValue());
            addCell(newrow, (short) 21, data.getHDD_ZEI_KIN().doubleValue(), data.getDEC_KETA0().intValue());
            addCell(newrow, (short) 22, data.getHDD_GTEK_CODE());
            addCell(newrow, (short) 23, data.getHDD_GTEK());
            addCell(newrow, (short) 24, data.getHDH_TRI_CODE());
            addCell(newrow, (short) 25, data.getTRI_NAME_S2());

            if (data.getHDH_CASH_DATE() != null) {
                addDateCell(newrow, (short) 26, data.getHDH_CASH_DATE());
            } else {
                addCell(newrow, (short) 26, "");
            }

            // Codes "0", "1" and "2" each map to their own word. Any other value, null included,
            // falls to the last word, because equals is called on the literal.
            String strType = data.getHDH_DEAL_KBN_print();
            String word = "";
            if ("0".equals(strType)) {
                word = getWord("C02231");
            } else if ("1".equals(strType)) {
                word = getWord("C00236");
            } else if ("2".equals(strType)) {
                word = getWord("C02232");
            } else {
                word = getWord("C02233");
            }
            addCenterCell(newrow, (short) 27, word);

            if (data.getHDD_AD_DATE() != null) {
                addDateCell(newrow, (short) 28, data.getHDD_AD_DATE());
            } else {
                addCell(newrow, (short) 28, "");
            }

            if (data.getAD_DECISION_DATE() != null) {
                addDateCell(newrow, (short) 29, data.getAD_DECISION_DATE());
            } else {
                addCell(newrow, (short) 29, "");
            }

            // The A/D slip number closes the row at column 30, the last of the 31 header columns.
            addCell(newrow, (short) 30, data.getHDD_AD_DEN_NO());
        }
    }

    /**
     * 各列の幅を設定
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Widths are in POI's 1/256-character units, so 4000 is about 15.6 characters. The order
        // of the calls must follow the header and cell columns.
        sheet.setColumnWidth((short) 0, TRI_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, TRI_NAME_S1_WIDTH);
        sheet.setColumnWidth((short) 2, SHIP_CODE_WIDTH);
        sheet.setColumnWidth((short) 3, AC_CODE_WIDTH);
        sheet.setColumnWidth((short) 4, TRI_NAME_S1_WIDTH);
        sheet.setColumnWidth((short) 5, VESSEL_NAMES_WIDTH);
        sheet.setColumnWidth((short) 6, VOYAGE_WIDTH);
        sheet.setColumnWidth((short) 7, PP_NAME_WIDTH);
        // Columns 8 to 10, 13, 26, 28 and 29 share DATE_WIDTH, the same set createReport fills
        // through its date branches. Columns 15 to 17, 20 and 21 share KIN_WIDTH for the amount
        // cells.
        sheet.setColumnWidth((short) 8, DATE_WIDTH);
        sheet.setColumnWidth((short) 9, DATE_WIDTH);
        sheet.setColumnWidth((short) 10, DATE_WIDTH);
        sheet.setColumnWidth((short) 11, DEN_NO_WIDTH);
        sheet.setColumnWidth((short) 12, GYO_NO_WIDTH);
        sheet.setColumnWidth((short) 13, DATE_WIDTH);
        sheet.setColumnWidth((short) 14, CUR_CODE_WIDTH);
        sheet.setColumnWidth((short) 15, KIN_WIDTH);
        sheet.setColumnWidth((short) 16, KIN_WIDTH);
        sheet.setColumnWidth((short) 17, KIN_WIDTH);
        sheet.setColumnWidth((short) 18, ZEI_CODE_WIDTH);
        sheet.setColumnWidth((short) 19, ZEI_NAME_S_WIDTH);
        sheet.setColumnWidth((short) 20, KIN_WIDTH);
        sheet.setColumnWidth((short) 21, KIN_WIDTH);
        sheet.setColumnWidth((short) 22, GTEK_CODE_WIDTH);
        sheet.setColumnWidth((short) 23, GTEK_WIDTH);
        sheet.setColumnWidth((short) 24, GTEK_CODE_WIDTH);
        sheet.setColumnWidth((short) 25, TRI_NAME_S2_WIDTH);
        sheet.setColumnWidth((short) 26, DATE_WIDTH);
        sheet.setColumnWidth((short) 27, DEAL_KBN_PRINT_WIDTH);
        sheet.setColumnWidth((short) 28, DATE_WIDTH);
        sheet.setColumnWidth((short) 29, DATE_WIDTH);
        sheet.setColumnWidth((short) 30, AD_DEN_NO_WIDTH);
    }
}
