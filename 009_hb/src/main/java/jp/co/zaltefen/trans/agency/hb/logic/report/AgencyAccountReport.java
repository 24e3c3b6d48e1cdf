/*
 * Produces the agency master list as an Excel sheet. The constructor creates the sheet, sets
 * fourteen column widths and writes the translated header row at row 0. createReport then appends
 * one row per AgencyAccount after the last existing row. Columns line up by index across
 * HEADER_IDS, setSheetWidth and the cell order in createReport, so adding a column means adding it
 * in all three.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.AgencyAccount;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 代理店マスターリストExcel
 */
public class AgencyAccountReport extends ExcelList {

    /** HEADER_IDS */
    private static final String[] HEADER_IDS = { "C00592", "C00593", "C00594", "C00595", "C00127", "C00432", "C00572",
            "C00730", "C00602", "C00739", "C00603", "C01594", "C00055", "C00261" };

    /** アカウントコードのWIDTH */
    private final short AC_CODE_WIDTH = 4000;

    /** 代理店名のWIDTH */
    private final short AC_NAME_WIDTH = 13000;

    /** 代理店略名のWIDTH */
    private final short AC_NAMES_WIDTH = 7500;

    /** 代理店名カナのWIDTH */
    private final short AC_READING_WIDTH = 13000;

    /** アカウント区分のWIDTH */
    private final short AC_TYPE_WIDTH = 4000;

    /** 印刷区分のWIDTH */
    private final short AC_PRINT_KBN_WIDTH = 1300;

    /** 前受金科目のWIDTH */
    private final short KMK_CODE_WIDTH = 4000;

    /** 前受金科目名のWIDTH*/
    private final short KMK_NAME_WIDTH = 7500;

    /** 前受補助科目のWIDTH*/
    private final short HKM_CODE_WIDTH = 4000;

    /** 前受補助科目略名のWIDTH*/
    private final short HKM_NAME_WIDTH = 7500;

    /** 前受内訳科目のWIDTH*/
    private final short UKM_CODE_WIDTH = 4000;

    /** 前受内訳科目略名のWIDTH*/
    private final short UKM_NAME_WIDTH = 7500;

    /** 開始日のWIDTH*/
    private final short STR_DATE_WIDTH = 3500;

    /** 終了日のWIDTH*/
    private final short END_DATE_WIDTH = 3500;

    /** シート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * 
     * @param lang 言語ID 
     */
    public AgencyAccountReport(String lang) {
        // The sheet name and the printed header title both begin with word C00352. The sheet name
        // appends C00500 and the title appends C02419.
        super(lang);

        // Sheetを作ります。
        String sheetName = getWord("C00352") + getWord("C00500");
        String headerTitle = getWord("C00352") + getWord("C02419");
        sheet = this.addSheet(sheetName, headerTitle);
        // Headerを作ります。
        HSSFRow newrow = sheet.createRow(0);
        // Header単語一覧
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);
        // 各列の長さ
        setSheetWidth(sheet);
        // データ設定
        for (short index = 0; index < headers.length; index++) {
            // GUI上のHead単語
            String headerText = getWord(headers[index]);
            // Labels come from getWordList for HEADER_IDS. Each result is passed through getWord
            // once more and written to row 0 at its own index.
            this.addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 明細行を生成
     * 
     * @param dataList 出力用データ
     */
    public void createReport(List dataList) {
        // getLastRowNum() is 0 right after construction, so the first detail row is row 1. A
        // second call appends below the rows already written.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        Iterator ite = dataList.iterator();
        // データ設定
        int i = 0;
        while (ite.hasNext()) {
            // Detailを作ります。
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            // Every element must be an AgencyAccount; any other type ends the loop with a
            // ClassCastException and leaves the rows already written in place.
            AgencyAccount data = (AgencyAccount) ite.next();
            // 代理店コード
            addCell(newrow, (short) 0, data.getAC_CODE());
            // 代理店名
            addCell(newrow, (short) 1, data.getAC_NAME());
            // 代理店略名
            addCell(newrow, (short) 2, data.getAC_NAMES());
            // 代理店名カナ
            addCell(newrow, (short) 3, data.getAC_READING());
            // アカウント区分
            String strType = data.getAC_TYPE();
            // The account type code is turned into a word. The codes 0, 1, 2 and 9 each map to a
            // fixed word id, and any other value, null included, leaves the cell empty.
            String word = "";
            if ("0".equals(strType)) {
                word = getWord("C00352");
            } else if ("1".equals(strType)) {
                word = getWord("C01232");
            } else if ("2".equals(strType)) {
                word = getWord("C00496");
            } else if ("9".equals(strType)) {
                word = getWord("C00012");
            }
            // アカウント区分
            addCenterCell(newrow, (short) 4, word);
            // 印刷区分
            addCenterCell(newrow, (short) 5, data.getAC_PRINT_KBN());
            // 前受金科目
            addCell(newrow, (short) 6, data.getKMK_CODE());
            // 前受金科目名
            addCell(newrow, (short) 7, data.getKMK_NAME_S());
            // 前受補助科目
            addCell(newrow, (short) 8, data.getHKM_CODE());
            // 前受補助科目名
            addCell(newrow, (short) 9, data.getHKM_NAME_S());
            // 前受内訳科目
            addCell(newrow, (short) 10, data.getUKM_CODE());
            // 前受内訳科目名
            addCell(newrow, (short) 11, data.getUKM_NAME_S());
            // 開始日
            addDateCell(newrow, (short) 12, data.getSTR_DATE());
            // 終了日
            addDateCell(newrow, (short) 13, data.getEND_DATE());
            // i counts the rows written so far, so each record lands at nextRowIndex + i with no
            // gaps.
            i++;
        }
    }

    /**
     * SHEET の列の長さを設定します。
     * 
     * @param sheet sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // POI column widths are in units of 1/256 of a character. 4000 is about 15 characters,
        // 13000 about 50, and the 1300 used for the print flag about 5.
        sheet.setColumnWidth((short) 0, AC_CODE_WIDTH);
        sheet.setColumnWidth((short) 1, AC_NAME_WIDTH);
        sheet.setColumnWidth((short) 2, AC_NAMES_WIDTH);
        sheet.setColumnWidth((short) 3, AC_READING_WIDTH);
        sheet.setColumnWidth((short) 4, AC_TYPE_WIDTH);
        sheet.setColumnWidth((short) 5, AC_PRINT_KBN_WIDTH);
        sheet.setColumnWidth((short) 6, KMK_CODE_WIDTH);
        sheet.setColumnWidth((short) 7, KMK_NAME_WIDTH);
        sheet.setColumnWidth((short) 8, HKM_CODE_WIDTH);
        sheet.setColumnWidth((short) 9, HKM_NAME_WIDTH);
        sheet.setColumnWidth((short) 10, UKM_CODE_WIDTH);
        sheet.setColumnWidth((short) 11, UKM_NAME_WIDTH);
        sheet.setColumnWidth((short) 12, STR_DATE_WIDTH);
        sheet.setColumnWidth((short) 13, END_DATE_WIDTH);
    }
}
