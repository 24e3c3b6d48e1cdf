/*
 * Writes cash and deposit balances to one sheet, where each output row merges two consecutive
 * input records. Columns 5 to 9 come from the second record of each pair and use the digit set
 * through setDigit. Columns 10 to 14 come from the first record and use that record's own decimal
 * places. The header labels for the base-currency and other-currency columns are built from
 * translated words when the instance is created.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 現金預金残高のエクスポート
 */
public class CashEquivalentsBalanceExcel extends ExcelList {

    /** 本邦通貨 */
    private String baseWord = "(" + getWord("C00484") + ")";

    /** その他通貨 */
    private String othrWord = "(" + getWord("C00045") + ")";

    /** 一覧のCOL項目 */
    private String[] HEADER_IDS = new String[] { "C00698", "C00467", "C00124", "C01825", "C00371",
        getWord("C02423") + baseWord, "C02935", "C02936", getWord("C01819") + baseWord,
        getWord("C02424") + baseWord, getWord("C02423") + othrWord, "C01814", "C01815",
        getWord("C01819") + othrWord, getWord("C02424") + othrWord };

    /**
     * The sheet is created in the constructor, and createReport appends rows after its last row.
     */
    private HSSFSheet sheet;

    /** デフォルトは０に設定。 */
    private int digit = 0;


    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public CashEquivalentsBalanceExcel(String lang) {
        // The superclass constructor runs first, and then the field initializers run. That is when
        // getWord builds baseWord, othrWord and HEADER_IDS in the given language.
        super(lang);

        // シート作成
        String sheetName = getWord("C00159");
        // The sheet name doubles as the sheet title passed to addSheet.
        sheet = addSheet(sheetName, sheetName);
        // 行を生成
        HSSFRow newrow = sheet.createRow(0);
        // 列幅指定
        setSheetWidth(sheet);
        // HEADER_IDSの値を取得
        String[] headers = getWordList(HEADER_IDS);
        // Each resolved header goes through getWord again and is written to row 0 at its column
        // index.
        for (short index = 0; index < headers.length; index++) {
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }

    }

    /**
     * シートの列幅を指定
     * 
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Widths are in 1/256ths of a character, so column 4, which holds the currency code, is
        // the narrowest at about 5 characters.
        sheet.setColumnWidth((short) 0, (short) 4000);
        sheet.setColumnWidth((short) 1, (short) 5600);
        sheet.setColumnWidth((short) 2, (short) 9000);
        sheet.setColumnWidth((short) 3, (short) 9000);
        sheet.setColumnWidth((short) 4, (short) 1200);
        sheet.setColumnWidth((short) 5, (short) 5900);
        sheet.setColumnWidth((short) 6, (short) 5900);
        sheet.setColumnWidth((short) 7, (short) 5900);
        sheet.setColumnWidth((short) 8, (short) 6300);
        sheet.setColumnWidth((short) 9, (short) 6300);
        sheet.setColumnWidth((short) 10, (short) 9000);
        sheet.setColumnWidth((short) 11, (short) 9000);
        sheet.setColumnWidth((short) 12, (short) 9000);
        sheet.setColumnWidth((short) 13, (short) 9000);
        sheet.setColumnWidth((short) 14, (short) 9000);
    }

    /**
     * 明細作成。データは2行で1組（上行：その他通貨、下行：本邦通貨）として出力する。
     * 
     * @param dataList データ
     */
    public void createReport(List<TGL0090> dataList) {

        // Input index i moves by 2 while output row j moves by 1, so 6 records make 3 rows. A list
        // with an odd length throws an IndexOutOfBoundsException at get(i + 1).
        int nextRowIndex = sheet.getLastRowNum() + 1;
        TGL0090 upEntityGL = null;
        TGL0090 downEntityGL = null;
        for (int i = 0, j = 0; i < dataList.size(); i += 2, j++) {
            // 行を生成
            HSSFRow newrow = sheet.createRow(nextRowIndex + j);
            upEntityGL = dataList.get(i); // 上行

            downEntityGL = dataList.get(i + 1); // 下行

            // 通貨桁数
            int curDigit = upEntityGL.getDEC_KETA();

            // 部門コード
            addCell(newrow, (short) 0, Util.avoidNull(downEntityGL.getTMP_DEP_CODE()));
            // 部門名称
            addCell(newrow, (short) 1, Util.avoidNull(downEntityGL.getTMP_DEP_NAME()));
            // 補助科目名称 = COL2
            addCell(newrow, (short) 2, Util.avoidNull(downEntityGL.getTMP_HKM_NAME()));

            // 科目名称 = COL3
            addCell(newrow, (short) 3, Util.avoidNull(downEntityGL.getTMP_KMK_NAME()));
            // 通貨区分
            int upIntCurKbn = upEntityGL.getTMP_CUR_KBN();

            // 通貨コード
            String strTmpKmkName = Util.avoidNull(downEntityGL.getTMP_CUR_CODE());
            // 本邦通貨コード
            String strCurCode = Util.avoidNull(downEntityGL.getCUR_CODE());
            // Despite its name, strTmpKmkName holds the second record's currency code, which is
            // written centred in column 4.
            addCenterCell(newrow, (short) 4, strTmpKmkName);
            // 前残
            double downDblTmpZenZan = downEntityGL.getTMP_ZEN_ZAN();
            // The second record's amounts use the digit from setDigit, which is 0 unless it is set
            // first.
            addCell(newrow, (short) 5, downDblTmpZenZan, digit);

            // 借方金額
            double downDblTmpDrKin = downEntityGL.getTMP_DR_KIN();
            addCell(newrow, (short) 6, downDblTmpDrKin, digit);

            // 貸方金額
            double downDblTmpCrKin = downEntityGL.getTMP_CR_KIN();
            addCell(newrow, (short) 7, downDblTmpCrKin, digit);

            // 当月動き
            double downDblGeneration = downDblTmpDrKin - downDblTmpCrKin;
            // The month's movement is debit minus credit. For example, a previous balance of 1000
            // with debit 300 and credit 100 gives a movement of 200.
            addCell(newrow, (short) 8, downDblGeneration, digit);

            // 当月末
            double downDblBalanceDay = downDblTmpZenZan + downDblTmpDrKin - downDblTmpCrKin;
            // The month-end balance is the previous balance plus the movement, so the same example
            // gives 1200.
            addCell(newrow, (short) 9, downDblBalanceDay, digit);

            // && binds tighter than ||. The other-currency columns are left empty when the first
            // record has currency type 0 and its codes match, or when either code is empty.
            if (upIntCurKbn == 0 && strCurCode.equals(strTmpKmkName) || "".equals(strCurCode) || "".equals(strTmpKmkName)) {
                // その他通貨の列を空で出力する
                addEmptyCell(newrow, (short) 10);
                addEmptyCell(newrow, (short) 11);
                addEmptyCell(newrow, (short) 12);
                addEmptyCell(newrow, (short) 13);
                addEmptyCell(newrow, (short) 14);
                // continue skips only the other-currency cells; the base-currency cells for this
                // row are already written.
                continue;
            }
            // 前残
            double upDblTmpZenZan = upEntityGL.getTMP_ZEN_ZAN();
            // Here the first record's DEC_KETA sets the decimal places, rather than the shared
            // digit.
            addCell(newrow, (short) 10, upDblTmpZenZan, curDigit);
            // 借方金額
            double upDblTmpDrKin = upEntityGL.getTMP_DR_KIN();
            addCell(newrow, (short) 11, upDblTmpDrKin, curDigit);
            // 貸方金額
            double upDblTmpCrKin = upEntityGL.getTMP_CR_KIN();
            addCell(newrow, (short) 12, upDblTmpCrKin, curDigit);
            // 当月動き
            double upDblGeneration = upDblTmpDrKin - upDblTmpCrKin;
            // The other-currency movement and month-end balance use the same formulas as columns 8
            // and 9.
            addCell(newrow, (short) 13, upDblGeneration, curDigit);
            // 当月末
            double uoDblBalanceDay = upDblTmpZenZan + upDblTmpDrKin - upDblTmpCrKin;
            addCell(newrow, (short) 14, uoDblBalanceDay, curDigit);
        }

    }

    /**
     * 桁数を設定。
     * 
     * @param digit
     */
    public void setDigit(int digit) {
        // This must be called before createReport, because it affects only the rows written
        // afterwards.
        this.digit = digit;
    }

}
