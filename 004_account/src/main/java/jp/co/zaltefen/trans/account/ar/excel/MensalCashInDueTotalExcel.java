/*
 * Lays out the monthly collection-due total sheet on top of ExcelList with POI HSSF. createSheet
 * writes a 23-column header row on row 0: five key columns, then two blocks of nine amount
 * columns. Each block holds a due amount, six month columns named by the months after the run
 * month, a later amount and a total; the second block's labels carry a C00045 suffix. createReport
 * fills rows from row 1 onward, reading each 24-value row by position. setDigit must be called
 * before createReport, because the first amount block is truncated to that many decimals.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 月別回収予定合計表をExcelファイル形式出力
 * 
 */

public class MensalCashInDueTotalExcel extends ExcelList {
    /** タイトル */
    private String strTitle = getWord("C02509");
    /** 請求部門コード */
    private String strDeptCode = getWord("C00698");
    /** 請求部門名称 */
    private String strDeptName = getWord("C00723");
    /** 請求先コード */
    private String strTriCode = getWord("C00786");
    /** 請求先名称 */
    private String strTriName = getWord("C02508");
    /** 通貨コード */
    private String strCurCode = getWord("C00665");
    /** 期日 入金予定額 externalCurrency */
    private String strKijitu_kin = getWord("C02510");
    /** 以降 入金予定額 externalCurrency */
    private String strIkou_kin = getWord("C02511");
    /** 合計 externalCurrency */
    private String strTotel = getWord("C00165");
    /** 期日 入金予定額 localCurrency */
    private String strKijitu_kin_c = getWord("C02510")+"("+getWord("C00045")+")";
    /** 以降 入金予定額 localCurrency */
    private String strIkou_kin_c = getWord("C02511")+"("+getWord("C00045")+")";
    /** 合計 localCurrency */
    private String strTotel_c = getWord("C00165")+"("+getWord("C00045")+")";
    /** 金額の小数点以下桁数 */
    private int digit = 0;
    /** 実行月 */
    private int numMonth = 0;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param month
     */
    public MensalCashInDueTotalExcel(String lang,String month){
        super(lang);

        // Integer.parseInt throws NumberFormatException for non-numeric text, and the month is not
        // range-checked here; out-of-range months show up as blank month headers through toMonth.
        numMonth = Integer.parseInt(month);
    }

    /**
     * 月別回収予定合計報告書Excelファイル出力
     * 
     * @param dataList
     */
    public void createReport(List<List> dataList) {
        // The header row and column widths are in place before any data row is written.
        HSSFSheet sheet = createSheet();
        Iterator ite = dataList.iterator();

        // Row 0 holds the headers, so data starts at row 1.
        int i = 1; // 行番号

        while(ite.hasNext()){
            List list = (List)ite.next();
            HSSFRow newrow = createRow(sheet, i);
            // Value 23 of each row gives the decimal places for the second amount block. It is
            // read per row, so rows can differ in precision.
            int digitForeign = Util.avoidNullAsInt(list.get(23));
            int num = list.size();

            // Stopping at num-1 keeps the last value, the decimal places, out of the sheet. With
            // 24-value rows, cells 0 to 22 are written, one under each of the 23 headers.
            for (int j = 0; j < num-1; j++){
                if(j>= 0 && j <= 3){
                    addCell(newrow, (short)j, Util.avoidNull(list.get(j)));
                }else if(j==4){
                    // Column 4 is centred; the other key columns 0 to 3 use plain cells.
                    addCenterCell(newrow, (short)j, Util.avoidNull(list.get(j)));
                }else if(j >= 5 && j <= 13){
                    // Columns 5 to 13 are truncated, not rounded, to digit decimals; for example,
                    // digit 0 turns "1234.56" into 1234. The value must be numeric text, or new
                    // BigDecimal throws NumberFormatException.
                    BigDecimal dec = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(list.get(j))), digit); // 指定した桁数で切捨て
                    addCell(newrow, (short)j, dec.doubleValue(), digit);
                }else if(j >= 14 && j <= 22){
                    // Columns 14 to 22 use the row's own decimal places from value 23 instead of
                    // digit.
                    BigDecimal dec = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(list.get(j))), digitForeign); // 指定した桁数で切捨て
                    addCell(newrow, (short)j, dec.doubleValue(), digitForeign);
                }
            }
            // Moves to the next sheet row only after all cells of the current row are written.
            ++i;
        }
    }

    /**
     * レポート形式を決定します
     * 
     * @return 月別回収予定合計表Sheet
     */
    private HSSFSheet createSheet() {
        // The sheet name and the header title are both the C02509 word.
        HSSFSheet sheet = addSheet(strTitle, strTitle);
        HSSFRow headRow = createRow(sheet, 0);

        int index = 0;
        addHeaderCell(headRow, index++, strDeptCode);
        addHeaderCell(headRow, index++, strDeptName);
        addHeaderCell(headRow, index++, strTriCode);
        addHeaderCell(headRow, index++, strTriName);
        addHeaderCell(headRow, index++, strCurCode);
        addHeaderCell(headRow, index++, strKijitu_kin);
        // The six month headers start at the month after numMonth and wrap through toMonth. For
        // example, numMonth 10 gives months 11, 12, 1, 2, 3 and 4.
        for(int i=1;i<=6;i++){
            switch (toMonth(numMonth+i)) {
            case 1 :addHeaderCell(headRow, index++, getWord("C03406"));break;
            case 2 :addHeaderCell(headRow, index++, getWord("C03407"));break;
            case 3 :addHeaderCell(headRow, index++, getWord("C03408"));break;
            case 4 :addHeaderCell(headRow, index++, getWord("C03409"));break;
            case 5 :addHeaderCell(headRow, index++, getWord("C03410"));break;
            case 6 :addHeaderCell(headRow, index++, getWord("C03411"));break;
            case 7 :addHeaderCell(headRow, index++, getWord("C03412"));break;
            case 8 :addHeaderCell(headRow, index++, getWord("C03413"));break;
            case 9 :addHeaderCell(headRow, index++, getWord("C03414"));break;
            case 10 :addHeaderCell(headRow, index++, getWord("C03415"));break;
            case 11 :addHeaderCell(headRow, index++, getWord("C03416"));break;
            case 12 :addHeaderCell(headRow, index++, getWord("C03417"));break;
            // Reached when toMonth returns a value outside 1 to 12. For example, numMonth 19 with
            // i 6 gives 25, which toMonth turns into 13, so the header is blank.
            default:
                addHeaderCell(headRow, index++, "");
                break;
            }
        }
        addHeaderCell(headRow, index++, strIkou_kin);
        addHeaderCell(headRow, index++, strTotel);
        addHeaderCell(headRow, index++, strKijitu_kin_c);
        // The second block uses the same month sequence, with each label suffixed by the C00045
        // word in parentheses, so both blocks line up column for column.
        for(int i=1;i<=6;i++){
            switch (toMonth(numMonth+i)) {
            case 1 :addHeaderCell(headRow, index++, getWord("C03406")+"("+getWord("C00045")+")");break;
            case 2 :addHeaderCell(headRow, index++, getWord("C03407")+"("+getWord("C00045")+")");break;
            case 3 :addHeaderCell(headRow, index++, getWord("C03408")+"("+getWord("C00045")+")");break;
            case 4 :addHeaderCell(headRow, index++, getWord("C03409")+"("+getWord("C00045")+")");break;
            case 5 :addHeaderCell(headRow, index++, getWord("C03410")+"("+getWord("C00045")+")");break;
            case 6 :addHeaderCell(headRow, index++, getWord("C03411")+"("+getWord("C00045")+")");break;
            case 7 :addHeaderCell(headRow, index++, getWord("C03412")+"("+getWord("C00045")+")");break;
            case 8 :addHeaderCell(headRow, index++, getWord("C03413")+"("+getWord("C00045")+")");break;
            case 9 :addHeaderCell(headRow, index++, getWord("C03414")+"("+getWord("C00045")+")");break;
            case 10 :addHeaderCell(headRow, index++, getWord("C03415")+"("+getWord("C00045")+")");break;
            case 11 :addHeaderCell(headRow, index++, getWord("C03416")+"("+getWord("C00045")+")");break;
            case 12 :addHeaderCell(headRow, index++, getWord("C03417")+"("+getWord("C00045")+")");break;
            default:
                addHeaderCell(headRow, index++, "");
                break;
            }
        }
        addHeaderCell(headRow, index++, strIkou_kin_c);
        addHeaderCell(headRow, index++, strTotel_c);
        // Sets widths for all 23 header columns.
        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * 各項目のセルのサイズを設定します
     * 
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        int index = 0;

        // Widths are in units of 1/256 of a character width, as POI defines them. Their order must
        // follow the header order in createSheet.
        sheet.setColumnWidth((short)index++, (short)3500);//請求部門コード
        sheet.setColumnWidth((short)index++, (short)6000);//請求部門名称
        sheet.setColumnWidth((short)index++, (short)3500);//請求先コード
        sheet.setColumnWidth((short)index++, (short)6000);//請求先名称
        sheet.setColumnWidth((short)index++, (short)3000);//通貨コード
        sheet.setColumnWidth((short)index++, (short)6270);//期日 入金予定額 externalCurrency
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 1 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 2 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 3 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 4 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 5 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//externalCurrency 6 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//以降 入金予定額 externalCurrency
        sheet.setColumnWidth((short)index++, (short)6270);//合計 externalCurrency
        sheet.setColumnWidth((short)index++, (short)6270);//期日 入金予定額 localCurrency
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 1 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 2 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 3 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 4 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 5 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);// localCurrency 6 ヶ月
        sheet.setColumnWidth((short)index++, (short)6270);//以降 入金予定額 localCurrency
        sheet.setColumnWidth((short)index++, (short)6270);//合計 localCurrency

    }

    /**
     * Must run before createReport; otherwise the first amount block is truncated to 0 decimals.
     */
    public void setDigit(int digit){
        this.digit = digit;
    }

    /**
     * Wraps by subtracting 12 once, so 13 to 24 map to 1 to 12; for example, 15 becomes 3. Values
     * above 24 or below 1 come back unchanged.
     */
    private int toMonth(int month){
        if(month > 12 ){
            month -= 12;
        }

        return month;
    }
}
