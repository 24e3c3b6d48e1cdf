/*
 * Produces a worksheet of fixed-asset divestment records through the ExcelList base. The
 * constructor makes the sheet, sets twelve column widths and writes the header row at row 0, and
 * createReport appends one row per DivestmentListDto after the existing rows. Three pairs of
 * columns show a stored code next to a word derived from that same code. The derivation reuses one
 * temporary string, so the order of steps inside the loop matters. The sheet field is set once in
 * the constructor and is the only state the two steps share.
 */
package jp.co.zaltefen.trans.owner.logic.report.excelout;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.fixedasset.DivestmentListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産処分登録ＥＸＣＥＬ出力
 */
public class DivestmentEntryReport extends ExcelList {

    /**
     * Header message ids. Index n labels column n and must stay in step with the addCell calls and
     * setSheetWidth.
     */
    private static final String[] HEADER_IDS = new String[] {
            "C01836", // データ番号
            "C01919", // 会社名(略称)
            "C01480", // 船舶コード
            "C01481", // 船舶名
            "C01833", // 処分区分
            "C01472", // 有形登録可
            "C01383", // 処分日付
            "C01870", // 処分金額初期
            "C01384", // 処分実績期間
            "C00665", // 通貨コード
            "C01869", // 金額小数桁
            "C00930" // 処分金額初期
    };

    private HSSFSheet sheet;

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public DivestmentEntryReport(String lang) {
        super(lang);
        // Sheet name and header title come from the same message id, so both show the same text.
        String sheetName = getWord("C02217"); // 固定資産処分 登録
        String headerTitle = getWord("C02217"); // 固定資産処分 登録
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
     * ワークシート作成.
     * 
     * @param dataList
     */
    public void createReport(List dataList) {
        // Data begins one row past the last existing row, so repeated calls keep appending. An
        // empty list adds no rows.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        String strTemp = "";
        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {

            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            // Elements must be DivestmentListDto, or the cast throws ClassCastException after
            // earlier rows are already written.
            DivestmentListDto data = (DivestmentListDto) ite.next();

            // データ番号
            addCell(newrow, (short) 0, Util.avoidNull(data.getKAI_CODE()));

            // 会社名(略称)
            addCell(newrow, (short) 1, Util.avoidNull(data.getKAI_NAME_S()));

            // 船舶コード
            addCell(newrow, (short) 2, Util.avoidNull(data.getVESSEL_CODE()));
            // 船舶名
            addCell(newrow, (short) 3, Util.avoidNull(data.getVESSEL_NAMES()));

            // 処分区分
            strTemp = Util.avoidNull(data.getCONTRACT_STATUS());
            addCenterCell(newrow, (short) 4, strTemp);

            // 有形登録可
            strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
            // Column 5 is derived from the code just written to column 4. "01" gives word C01364,
            // and anything else gives C01470, including the empty string that a null code became.
            addCenterCell(newrow, (short) 5, strTemp);

            // 処分日付
            addCenterCell(newrow, (short) 6, Util.avoidNull(data.getDIVESTMENT_YEAR()));

            // 処分金額初期
            strTemp = Util.avoidNull(data.getDIVESTMENT());
            // strTemp is overwritten here, so column 8 must be computed after this line and column
            // 5 before it.
            addCenterCell(newrow, (short) 7, strTemp);

            // 処分実績期間
            strTemp = "01".equals(strTemp) ? getWord("C01461") : getWord("C01463");
            // Same pattern: exactly "01" maps to C01461, and every other value maps to C01463.
            addCenterCell(newrow, (short) 8, strTemp);

            // 通貨コード
            strTemp = Util.avoidNull(data.getDIVEST_CUR());
            addCenterCell(newrow, (short) 9, strTemp);

            // 金額小数桁
            strTemp = "USD".equals(strTemp) ? getWord("C01334") : getWord("C01340");
            // Only the exact, case-sensitive code "USD" selects C01334, so "usd" or an empty
            // currency selects C01340.
            addCenterCell(newrow, (short) 10, strTemp);

            // 処分金額
            addCell(newrow, (short) 11, data.getDIVEST_AMOUNT());

            // 次のレコード
            i++;
        }
    }

    /**
     * Widths are in 1/256-character units, so 5616 is about 21.9 characters.
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // データ番号
        sheet.setColumnWidth((short) 0, (short) 4576);

        // 会社名(略称)
        sheet.setColumnWidth((short) 1, (short) 7692);

        // 船舶コード
        sheet.setColumnWidth((short) 2, (short) 3500);
        // 船舶名
        sheet.setColumnWidth((short) 3, (short) 4500);

        // 処分区分
        sheet.setColumnWidth((short) 4, (short) 3500);
        // 有形登録可
        sheet.setColumnWidth((short) 5, (short) 3500);

        // 処分日付
        sheet.setColumnWidth((short) 6, (short) 4076);

        // 処分金額初期
        sheet.setColumnWidth((short) 7, (short) 5616);
        // 処分実績期間
        sheet.setColumnWidth((short) 8, (short) 3000);

        // 通貨コード
        sheet.setColumnWidth((short) 9, (short) 3000);
        // 金額小数桁
        sheet.setColumnWidth((short) 10, (short) 3500);

        // 処分金額初期
        sheet.setColumnWidth((short) 11, (short) 5000);

    }
}
