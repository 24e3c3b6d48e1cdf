/*
 * Builds an Excel sheet of tax-division totals on top of ExcelList. The constructor creates the
 * sheet, sizes its columns and writes a header row at row 0. createReport then appends one data
 * row per list entry beneath that header. Both steps branch on the same display code: "0" gives 12
 * columns, "1" adds a sub-account name column for 13, and any other value, empty included, adds a
 * further breakdown name column for 14. Amount cells use the digit count in intDecKeta, which
 * setDecKeta can change between construction and createReport, while the last two columns of each
 * row are sums computed here rather than read from the data.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionTotalTableInstruction;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class TaxDivisionTotalTableInstructionExcel extends ExcelList {

    /**
     * SheetName
     */
    private String sheetName = "";

    /**
     * Header labels are looked up through getWord in the constructor from fixed word IDs. The
     * three account-name labels are the exception: they are stored exactly as the caller passed
     * them.
     */
    private String strDeptCode = "";

    private String strDeptNameS = "";

    private String strZeiCode = "";

    private String strZeiName = "";

    private String strZeiritu = "";

    private String strKmkNameS = "";

    private String strHkmNameS = "";

    private String strUkmNameS = "";

    /**
     * Each of the four amount labels joins two word IDs. strKomiKin and strNukiKin share their
     * first ID, and strKomiZei and strNukiZei share theirs.
     */
    private String strKomiKin = "";

    private String strKomiZei = "";

    private String strNukiKin = "";

    private String strNukiZei = "";

    private String strNukiTotal = "";

    private String strKomiTotal = "";

    /**
     * 小数点以下4桁
     */
    private int intDecKeta = 4;

    /**
     * 小数点以下1桁
     */
    private int intDec = 1;

    /**
     * Created in the constructor and written again by createReport, which expects the header row
     * to be in place already.
     */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * 
     * @param strDisplay 表示条件
     * @param strkmkName 科目表示名称
     * @param strhkmName 補助科目表示名称
     * @param strukmName 内訳科目表示名称
     * @param lang 言語コード
     */
    public TaxDivisionTotalTableInstructionExcel(String strDisplay, String strkmkName, String strhkmName,
        String strukmName, String lang) {
        // The language code goes to ExcelList, whose getWord supplies every translated label
        // below.
        super(lang);
        sheetName = getWord("C00673") + getWord("C00256");
        strDeptCode = getWord("C00698");
        strDeptNameS = getWord("C00724");
        strZeiCode = getWord("C00573");
        strZeiName = getWord("C00774");
        strZeiritu = getWord("C01554");
        // These three labels come from the caller and are not looked up at this point.
        strKmkNameS = strkmkName;
        strHkmNameS = strhkmName;
        strUkmNameS = strukmName;
        strKomiKin = getWord("C01769") + getWord("C02398");
        strKomiZei = getWord("C02400") + getWord("C02398");
        strNukiKin = getWord("C01769") + getWord("C02399");
        strNukiZei = getWord("C02400") + getWord("C02399");
        strNukiTotal = getWord("C02401");
        strKomiTotal = getWord("C02402");

        sheet = addSheet(sheetName, sheetName);

        // Row 0 holds the header, so createReport's first data row lands at row 1.
        HSSFRow newrow = sheet.createRow(0);
        // Widths follow the same display code as the header, so the sized columns match the
        // header's columns; for example, "1" sizes columns 0 to 12.
        setSheetWidth(sheet, strDisplay);
        // Display code "0" has no sub-account or breakdown name column, so the amount labels start
        // at column 6.
        if ("0".equals(strDisplay)) {
            String[] headerNames0 = new String[] { strDeptCode, strDeptNameS, strZeiCode, strZeiName, strZeiritu,
                strKmkNameS, strKomiKin, strKomiZei, strNukiKin, strNukiZei, strNukiTotal, strKomiTotal };
            // Label n is written into column n of row 0, in the order of the array.
            for (short index = 0; index < headerNames0.length; index++) {
                String headerText = getWord(headerNames0[index]);
                addHeaderCell(newrow, index, headerText);
            }
        } else if ("1".equals(strDisplay)) {
            // Code "1" puts the sub-account label after the account label, which moves the amount
            // labels to start at column 7.
            String[] headerNames1 = new String[] { strDeptCode, strDeptNameS, strZeiCode, strZeiName, strZeiritu,
                strKmkNameS, strHkmNameS, strKomiKin, strKomiZei, strNukiKin, strNukiZei, strNukiTotal, strKomiTotal };
            for (short index = 0; index < headerNames1.length; index++) {
                String headerText = getWord(headerNames1[index]);
                addHeaderCell(newrow, index, headerText);
            }
        } else {
            // Every other code takes the widest layout, with both the sub-account and breakdown
            // labels, so the amount labels start at column 8.
            String[] headerNames2 = new String[] { strDeptCode, strDeptNameS, strZeiCode, strZeiName, strZeiritu,
                strKmkNameS, strHkmNameS, strUkmNameS, strKomiKin, strKomiZei, strNukiKin, strNukiZei, strNukiTotal,
                strKomiTotal };
            for (short index = 0; index < headerNames2.length; index++) {
                String headerText = getWord(headerNames2[index]);
                addHeaderCell(newrow, index, headerText);
            }
        }
    }

    /**
     * タイトルを除く部分の実体を作成します。
     * 
     * @param dataList データ一覧
     * @param strDisplay 表示条件
     */
    public void createReport(List dataList, String strDisplay) {

        // Rows are appended after the sheet's current last row, so a second call adds rows below
        // the first call's rows instead of overwriting them.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        // Each element is cast to TaxDivisionTotalTableInstruction, so an element of another type
        // throws ClassCastException. An empty list writes no rows, and a null list fails here on
        // iterator().
        Iterator ite = dataList.iterator();
        int i = 0;
        while (ite.hasNext()) {
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            TaxDivisionTotalTableInstruction data = (TaxDivisionTotalTableInstruction) ite.next();

            // This must be the same display code that was given to the constructor, or the data
            // columns will not line up with the header.
            if ("0".equals(strDisplay)) {

                addCell(newrow, (short) 0, Util.avoidNull(data.getDEP_CODE()));
                addCell(newrow, (short) 1, Util.avoidNull(data.getDEP_NAME_S()));
                addCell(newrow, (short) 2, Util.avoidNull(data.getZEI_CODE()));
                addCell(newrow, (short) 3, Util.avoidNull(data.getZEI_NAME()));
                // A null or empty rate is written as 0.0. Any other value is parsed with
                // Double.valueOf, which throws NumberFormatException for non-numeric text. The
                // rate always uses intDec, one digit, never intDecKeta.
                if ("".equals(Util.avoidNull(data.getZEI_RATE()))) {
                    addCell(newrow, (short) 4, 0.0, intDec);
                } else {
                    addCell(newrow, (short) 4, Double.valueOf(data.getZEI_RATE()).doubleValue(), intDec);
                }
                addCell(newrow, (short) 5, Util.avoidNull(data.getKMK_NAME()));
                // These locals hold the parsed amounts, so the two sums use the same values
                // written to cells 6 to 9. An amount that is missing counts as 0.
                double komiKin = 0;
                double nukiKin = 0;
                double komiZei = 0;
                double nukiZei = 0;
                // All four amount fields follow one pattern: null or empty writes 0.0 and leaves
                // the local at 0, while any other value is parsed once for the cell and once more
                // for the local.
                if ("".equals(Util.avoidNull(data.getKOMIKIN()))) {
                    addCell(newrow, (short) 6, 0.0, intDecKeta);
                    komiKin = 0;
                } else {
                    addCell(newrow, (short) 6, Double.valueOf(data.getKOMIKIN()).doubleValue(), intDecKeta);
                    komiKin = Double.valueOf(data.getKOMIKIN());
                }
                if ("".equals(Util.avoidNull(data.getKOMIZEI()))) {
                    addCell(newrow, (short) 7, 0.0, intDecKeta);
                    komiZei = 0;
                } else {
                    addCell(newrow, (short) 7, Double.valueOf(data.getKOMIZEI()).doubleValue(), intDecKeta);
                    komiZei = Double.valueOf(data.getKOMIZEI());
                }
                if ("".equals(Util.avoidNull(data.getNUKIKIN()))) {
                    addCell(newrow, (short) 8, 0.0, intDecKeta);
                    nukiKin = 0;
                } else {
                    addCell(newrow, (short) 8, Double.valueOf(data.getNUKIKIN()).doubleValue(), intDecKeta);
                    nukiKin = Double.valueOf(data.getNUKIKIN());
                }
                if ("".equals(Util.avoidNull(data.getNUKIZEI()))) {
                    addCell(newrow, (short) 9, 0.0, intDecKeta);
                    nukiZei = 0;
                } else {
                    addCell(newrow, (short) 9, Double.valueOf(data.getNUKIZEI()).doubleValue(), intDecKeta);
                    nukiZei = Double.valueOf(data.getNUKIZEI());
                }

                // Column 10 adds the two KIN amounts and column 11 adds the two ZEI amounts. For
                // example, KOMIKIN "1000" with NUKIKIN "500" gives 1500.0 in column 10, and
                // KOMIZEI "80" with NUKIZEI empty gives 80.0 in column 11.
                double nukiTotal = komiKin + nukiKin;
                addCell(newrow, (short) 10, nukiTotal, intDecKeta);
                double zeiTotal = komiZei + nukiZei;
                addCell(newrow, (short) 11, zeiTotal, intDecKeta);
            } else if ("1".equals(strDisplay)) {
                // Same cell logic as display "0", except that the sub-account name at column 6
                // moves every later cell one column to the right.
                addCell(newrow, (short) 0, Util.avoidNull(data.getDEP_CODE()));
                addCell(newrow, (short) 1, Util.avoidNull(data.getDEP_NAME_S()));
                addCell(newrow, (short) 2, Util.avoidNull(data.getZEI_CODE()));
                addCell(newrow, (short) 3, Util.avoidNull(data.getZEI_NAME()));
                if ("".equals(Util.avoidNull(data.getZEI_RATE()))) {
                    addCell(newrow, (short) 4, 0.0, intDec);
                } else {
                    addCell(newrow, (short) 4, Double.valueOf(data.getZEI_RATE()).doubleValue(), intDec);
                }
                addCell(newrow, (short) 5, Util.avoidNull(data.getKMK_NAME()));
                addCell(newrow, (short) 6, Util.avoidNull(data.getHKM_NAME()));
                double komiKin = 0;
                double nukiKin = 0;
                double komiZei = 0;
                double nukiZei = 0;
                if ("".equals(Util.avoidNull(data.getKOMIKIN()))) {
                    addCell(newrow, (short) 7, 0.0, intDecKeta);
                    komiKin = 0;
                } else {
                    addCell(newrow, (short) 7, Double.valueOf(data.getKOMIKIN()).doubleValue(), intDecKeta);
                    komiKin = Double.valueOf(data.getKOMIKIN());
                }
                if ("".equals(Util.avoidNull(data.getKOMIZEI()))) {
                    addCell(newrow, (short) 8, 0.0, intDecKeta);
                    komiZei = 0;
                } else {
                    addCell(newrow, (short) 8, Double.valueOf(data.getKOMIZEI()).doubleValue(), intDecKeta);
                    komiZei = Double.valueOf(data.getKOMIZEI());
                }
                if ("".equals(Util.avoidNull(data.getNUKIKIN()))) {
                    addCell(newrow, (short) 9, 0.0, intDecKeta);
                    nukiKin = 0;
                } else {
                    addCell(newrow, (short) 9, Double.valueOf(data.getNUKIKIN()).doubleValue(), intDecKeta);
                    nukiKin = Double.valueOf(data.getNUKIKIN());
                }
                if ("".equals(Util.avoidNull(data.getNUKIZEI()))) {
                    addCell(newrow, (short) 10, 0.0, intDecKeta);
                    nukiZei = 0;
                } else {
                    addCell(newrow, (short) 10, Double.valueOf(data.getNUKIZEI()).doubleValue(), intDecKeta);
                    nukiZei = Double.valueOf(data.getNUKIZEI());
                }
                // The sums land in columns 11 and 12 here, matching the 13-label header.
                double nukiTotal = komiKin + nukiKin;
                addCell(newrow, (short) 11, nukiTotal, intDecKeta);
                double zeiTotal = komiZei + nukiZei;
                addCell(newrow, (short) 12, zeiTotal, intDecKeta);
            } else {
                // Widest layout: the sub-account name at column 6 and the breakdown name at column
                // 7 move every amount two columns right of display "0", so the sums end up in
                // columns 12 and 13.
                addCell(newrow, (short) 0, Util.avoidNull(data.getDEP_CODE()));
                addCell(newrow, (short) 1, Util.avoidNull(data.getDEP_NAME_S()));
                addCell(newrow, (short) 2, Util.avoidNull(data.getZEI_CODE()));
                addCell(newrow, (short) 3, Util.avoidNull(data.getZEI_NAME()));
                if ("".equals(Util.avoidNull(data.getZEI_RATE()))) {
                    addCell(newrow, (short) 4, 0.0, intDec);
                } else {
                    addCell(newrow, (short) 4, Double.valueOf(data.getZEI_RATE()).doubleValue(), intDec);
                }
                addCell(newrow, (short) 5, Util.avoidNull(data.getKMK_NAME()));
                addCell(newrow, (short) 6, Util.avoidNull(data.getHKM_NAME()));
                addCell(newrow, (short) 7, Util.avoidNull(data.getUKM_NAME()));
                double komiKin = 0;
                double nukiKin = 0;
                double komiZei = 0;
                double nukiZei = 0;
                if ("".equals(Util.avoidNull(data.getKOMIKIN()))) {
                    addCell(newrow, (short) 8, 0.0, intDecKeta);
                    komiKin = 0;
                } else {
                    addCell(newrow, (short) 8, Double.valueOf(data.getKOMIKIN()).doubleValue(), intDecKeta);
                    komiKin = Double.valueOf(data.getKOMIKIN());
                }
                if ("".equals(Util.avoidNull(data.getKOMIZEI()))) {
                    addCell(newrow, (short) 9, 0.0, intDecKeta);
                    komiZei = 0;
                } else {
                    addCell(newrow, (short) 9, Double.valueOf(data.getKOMIZEI()).doubleValue(), intDecKeta);
                    komiZei = Double.valueOf(data.getKOMIZEI());
                }
                if ("".equals(Util.avoidNull(data.getNUKIKIN()))) {
                    addCell(newrow, (short) 10, 0.0, intDecKeta);
                    nukiKin = 0;
                } else {
                    addCell(newrow, (short) 10, Double.valueOf(data.getNUKIKIN()).doubleValue(), intDecKeta);
                    nukiKin = Double.valueOf(data.getNUKIKIN());
                }
                if ("".equals(Util.avoidNull(data.getNUKIZEI()))) {
                    addCell(newrow, (short) 11, 0.0, intDecKeta);
                    nukiZei = 0;
                } else {
                    addCell(newrow, (short) 11, Double.valueOf(data.getNUKIZEI()).doubleValue(), intDecKeta);
                    nukiZei = Double.valueOf(data.getNUKIZEI());
                }
                double nukiTotal = komiKin + nukiKin;
                addCell(newrow, (short) 12, nukiTotal, intDecKeta);
                double zeiTotal = komiZei + nukiZei;
                addCell(newrow, (short) 13, zeiTotal, intDecKeta);
            }

            // i counts the rows written so far, so each row goes to nextRowIndex + i.
            i++;
        }

    }

    /**
     * 列幅を設定します。
     * 
     * @param sheet シート
     * @param strDisplay 表示条件
     */
    private void setSheetWidth(HSSFSheet sheet, String strDisplay) {
        // POI column widths are in units of 1/256 of a character, so 3500 is about 13.7
        // characters. All three branches set the same widths for columns 0 to 11 and differ only
        // in how many further columns they size.
        if ("0".equals(strDisplay)) {
            sheet.setColumnWidth((short) 0, (short) 3500);
            sheet.setColumnWidth((short) 1, (short) 5500);
            sheet.setColumnWidth((short) 2, (short) 5000);
            sheet.setColumnWidth((short) 3, (short) 5500);
            // Column 4 holds the one-decimal tax rate in every layout, so it gets the narrowest
            // width.
            sheet.setColumnWidth((short) 4, (short) 1500);
            sheet.setColumnWidth((short) 5, (short) 5500);
            // In this layout columns 6 to 9 are the four amounts, and columns 10 and 11 are the
            // two sums.
            sheet.setColumnWidth((short) 6, (short) 10000);
            sheet.setColumnWidth((short) 7, (short) 10000);
            sheet.setColumnWidth((short) 8, (short) 10000);
            sheet.setColumnWidth((short) 9, (short) 10000);
            sheet.setColumnWidth((short) 10, (short) 5000);
            sheet.setColumnWidth((short) 11, (short) 5000);
        } else if ("1".equals(strDisplay)) {
            // Here column 6 is the sub-account name, so the 10000-wide block covers that name and
            // the first three amounts. The fourth amount at column 10 and both sums get 5000.
            sheet.setColumnWidth((short) 0, (short) 3500);
            sheet.setColumnWidth((short) 1, (short) 5500);
            sheet.setColumnWidth((short) 2, (short) 5000);
            sheet.setColumnWidth((short) 3, (short) 5500);
            sheet.setColumnWidth((short) 4, (short) 1500);
            sheet.setColumnWidth((short) 5, (short) 5500);
            sheet.setColumnWidth((short) 6, (short) 10000);
            sheet.setColumnWidth((short) 7, (short) 10000);
            sheet.setColumnWidth((short) 8, (short) 10000);
            sheet.setColumnWidth((short) 9, (short) 10000);
            sheet.setColumnWidth((short) 10, (short) 5000);
            sheet.setColumnWidth((short) 11, (short) 5000);
            sheet.setColumnWidth((short) 12, (short) 5000);
        } else {
            // Columns 6 and 7 here are the two name columns, so only the first two amounts fall
            // inside the 10000-wide block.
            sheet.setColumnWidth((short) 0, (short) 3500);
            sheet.setColumnWidth((short) 1, (short) 5500);
            sheet.setColumnWidth((short) 2, (short) 5000);
            sheet.setColumnWidth((short) 3, (short) 5500);
            sheet.setColumnWidth((short) 4, (short) 1500);
            sheet.setColumnWidth((short) 5, (short) 5500);
            sheet.setColumnWidth((short) 6, (short) 10000);
            sheet.setColumnWidth((short) 7, (short) 10000);
            sheet.setColumnWidth((short) 8, (short) 10000);
            sheet.setColumnWidth((short) 9, (short) 10000);
            sheet.setColumnWidth((short) 10, (short) 5000);
            sheet.setColumnWidth((short) 11, (short) 5000);
            sheet.setColumnWidth((short) 12, (short) 5000);
            sheet.setColumnWidth((short) 13, (short) 5000);
        }
    }

    /**
     * 表示小数桁数設定切替
     * 
     * @param intDecKeta 表示小数桁数
     */
    public void setDecKeta(int intDecKeta) {

        // Only cells written by later createReport calls pick up this value; the header, the
        // widths and the rate column do not use it.
        this.intDecKeta = intDecKeta;

    }
}
