/*
 * Builds one worksheet listing asset kinds. The constructor creates the sheet through the
 * ExcelList base, sets fixed column widths and writes a header row at row 0 from seven message
 * ids. createReport then appends one row per AssetkindListDto below whatever rows already exist.
 * The sheet field is the only state the two steps share, so createReport works only on an instance
 * whose constructor has finished.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.AssetkindListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 資産種類マスタＥＸＣＥＬ出力
 */
public class AssetKindMasterReport extends ExcelList {

    /**
     * Message ids for the header row. Position n labels column n, so an entry added here needs a
     * matching addCell index in createReport and a width in setSheetWidth.
     */
    private static final String[] HEADER_IDS = new String[] {
            "C00596", // 会社コード
            "C00685", // 会社名
            "C00654", // 資産種類
            "C01890", // 資産種類名
            "C01881", // 資産種類カナ名
            "C01882", // 資産種類カナ名
            "C01137" // 前払資産区分
    };

    private HSSFSheet sheet;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public AssetKindMasterReport(String lang) {
        super(lang);

        String sheetName = getWord("C02222") + getWord("C02419"); // 資産種類マスタ 照会
        String headerTitle = getWord("C02222") + getWord("C00545"); // 資産種類マスタ リスト
        sheet = addSheet(sheetName, headerTitle);

        HSSFRow newrow = sheet.createRow(0);
        this.setSheetWidth(sheet);
        // Header texts come from getWordList, then each one goes through getWord before reaching
        // addHeaderCell with the loop index as its column.
        String[] headers = getWordList(HEADER_IDS);
        for (short index = 0; index < headers.length; index++) {
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 資産取得情報List.
     * 
     * @param dataList
     */
    public void createReport(List dataList) {
        // Starts one past the last used row, so a second call appends after the first call's rows.
        // An empty list writes nothing, and a null list fails at iterator().
        int nextRowIndex = sheet.getLastRowNum() + 1;
        String strTemp = "";

        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            // Each element is cast, so anything other than an AssetkindListDto throws
            // ClassCastException and stops the loop, leaving the earlier rows in the sheet.
            AssetkindListDto data = (AssetkindListDto) ite.next();

            // 会社コード
            addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));
            // 会社名
            addCell(newrow, (short) 1, Util.avoidNull(data.getKAI_NAME_S()));
            // 資産種類
            addCell(newrow, (short) 2, Util.avoidNull(data.getASSET_KIND()));
            // 資産種類名
            addCell(newrow, (short) 3, Util.avoidNull(data.getASSET_KIND_NAME()));
            // 資産種類カナ名
            addCell(newrow, (short) 4, Util.avoidNull(data.getASSET_KIND_NAMES()));
            // 資産種類カナ名
            addCell(newrow, (short) 5, Util.avoidNull(data.getASSET_KIND_NAMEK()));
            // 前払資産区分
            strTemp = String.valueOf(data.getBEGIN_COST());
            // 使用する
            strTemp = "1".equals(strTemp) ? getWord("C01276") : strTemp;
            // 使用しない
            strTemp = "0".equals(strTemp) ? getWord("C01279") : strTemp;
            // The two checks run in sequence on strTemp: "1" and "0" become their localized words,
            // and any other value, such as 2, is written as the digits "2".
            addCell(newrow, (short) 6, strTemp);

            i++;
        }
    }

    /**
     * Widths are in POI units of 1/256 of a character, so 4000 is about 15.6 characters and 12000
     * about 47.
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // 会社コード
        sheet.setColumnWidth((short) 0, (short) 4000);
        // 会社名
        sheet.setColumnWidth((short) 1, (short) 4500);
        // 資産種類
        sheet.setColumnWidth((short) 2, (short) 6000);
        // 資産種類名
        sheet.setColumnWidth((short) 3, (short) 12000);
        // 資産種類カナ名
        sheet.setColumnWidth((short) 4, (short) 5000);
        // 資産種類カナ名
        sheet.setColumnWidth((short) 5, (short) 5690);
        // 前払資産区分
        sheet.setColumnWidth((short) 6, (short) 12000);
    }
}
