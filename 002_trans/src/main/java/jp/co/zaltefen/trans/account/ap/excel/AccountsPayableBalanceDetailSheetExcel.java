/*
 * Builds a one-sheet HSSF workbook of payable balance details with a fixed 14 columns. The
 * constructor keeps the sort flag, decimal digits and base currency and derives the account column
 * labels. createReport calls createSheet, which writes the header row and the column widths in an
 * order chosen by sort, then writes one row per inner list from row 1. Each inner list is read at
 * indexes 0 to 14. Indexes 0 to 13 are output columns, and 14 holds the decimal count for the
 * foreign balance.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 買掛金残高明細表Excel
 */
public class AccountsPayableBalanceDetailSheetExcel extends ExcelList {

    /** タイトル */
    protected String strTitle = "";

    /** 列数 */
    protected int numCols = 14;

    /** 部門コード */
    protected String strDepCode = getWord("C00698");

    /** 部門名 */
    protected String strDepName = getWord("C00723");

    /** 仕入先コード */
    protected String strTriCode = getWord("C10309");

    /** 仕入先略名 */
    protected String strTriName = getWord("C02485");

    /** 仕入先名称 */
    protected String strOfficeName = getWord("C02487");

    /** 勘定科目コード */
    protected String strKmkCode = "";

    /** 勘定科目名 */
    protected String strKmkName = "";

    /** 通貨 */
    protected String strCurCode = getWord("C00665");

    /** 残金 */
    protected String strZanKin = getWord("C00123");

    /** 外貨残金 */
    protected String strZanKinG = getWord("C10377");

    /** 請求日 */
    protected String strSihaDate = getWord("C01100");

    /** 伝票日付 */
    protected String strDenDate = getWord("C00599");

    /** 伝票No */
    protected String strDenNo = getWord("C00605");

    /** 請求承認区分 */
    protected String strSeiNo = getWord("C01708");

    /** 出力順ソート */
    protected String sort = "";

    /** 小数点桁数 */
    protected String digit = "";

    /** 基軸通貨 */
    protected String baseCurCode;

    /** 部門コードのセル幅 */
    protected static final short DEPCODE_WIDTH = 5000;

    /** 部門名のセル幅 */
    protected static final short DEPNAME_WIDTH = 30000;

    /** 仕入先コードのセル幅 */
    protected static final short TRICODE_WIDTH = 5000;

    /** 仕入先略名のセル幅 */
    protected static final short TRINAME_WIDTH = 30000;

    /** 仕入先名称のセル幅 */
    protected static final short OFFICENAME_WIDTH = 30000;

    /** 勘定科目コードのセル幅 */
    protected static final short KMKCODE_WIDTH = 5000;

    /** 勘定科目名のセル幅 */
    protected static final short KMKNAME_WIDTH = 30000;

    /** 通貨のセル幅 */
    protected static final short CURCODE_WIDTH = 3000;

    /** 残金のセル幅 */
    protected static final short ZAN_KIN_WIDTH = 10000;

    /** 外貨残金のセル幅 */
    protected static final short ZAN_KIN_G_WIDTH = 10000;

    /** 請求日のセル幅 */
    protected static final short SIHA_DATE_WIDTH = 3500;

    /** 伝票日付のセル幅 */
    protected static final short DEN_DATE_WIDTH = 3500;

    /** 伝票No.のセル幅 */
    protected static final short DENNO_WIDTH = 10000;

    /** 請求承認区分のセル幅 */
    protected static final short SEI_NO_WIDTH = 20000;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param sort
     * @param digit
     * @param kmkName
     * @param baseCurCode
     */
    public AccountsPayableBalanceDetailSheetExcel(String lang, String sort, String digit, String kmkName,
            String baseCurCode) {
        // The label fields with getWord initializers are filled only after this super call
        // returns, because Java runs field initializers after the superclass constructor.
        super(lang);
        this.sort = sort;
        this.digit = digit;
        this.baseCurCode = baseCurCode;
        strTitle = getWord("C02495");

        // An empty account name keeps the generic code and name labels. Any other name is prefixed
        // to suffix labels; for example, name X gives X followed by the word C00174, and X
        // followed by the word C00515.
        if ("".equals(kmkName)) {
            strKmkCode = getWord("C00572");
            strKmkName = getWord("C02486");
        } else {
            strKmkCode = kmkName + getWord("C00174");
            strKmkName = kmkName + getWord("C00515");
        }
    }

    /**
     * レポートの作成
     * 
     * @param dataList
     * @throws ParseException
     */
    public void createReport(List<List> dataList) throws ParseException {

        // シート作成
        HSSFSheet sheet = createSheet();

        Iterator ite = dataList.iterator();

        // Row 0 holds the header, so records start at row 1.
        int i = 1;

        while (ite.hasNext()) {
            // Entries 0 to 13 follow the header order; entry 14 is the foreign decimal count and
            // is never written as a cell.
            List list = (List) ite.next();
            // 行作成
            HSSFRow newrow = createRow(sheet, i);

            // Columns 7 to 11 get special handling, and the rest are cast to String and written as
            // plain text.
            for (int j = 0; j < numCols; j++) {
                // 残金
                if (j == 8) {
                    // An empty digit is replaced in the field itself, so later rows skip this
                    // step. For example, "" becomes "0", and balances are then shown with no
                    // decimals.
                    if (Util.isNullOrEmpty(digit)) {
                        digit = "0";
                    }
                    int dec = Integer.parseInt(digit);
                    double zanKin;
                    // An empty balance counts as 0; otherwise it is parsed. For example, "1500.75"
                    // with digit "2" calls formatNumber(1500.75, 2).
                    if (Util.isNullOrEmpty(Util.avoidNull(list.get(j)))) {
                        zanKin = 0;
                    } else {
                        zanKin = Double.parseDouble(Util.avoidNull(list.get(j)));
                    }
                    addRightCell(newrow, (short)j, NumberFormatUtil.formatNumber(zanKin, dec));
                } else if (j == 9) {
                    // The foreign balance is left blank when the row currency at index 7 equals
                    // the base currency, for example JPY with JPY. The comparison uses the raw
                    // entry, so a match needs a String there.
                    if (Util.avoidNull(baseCurCode).equals(list.get(7))) {
                        addRightCell(newrow, (short)j, "");
                    } else {
                        double zanKinG;
                        if (Util.isNullOrEmpty(Util.avoidNull(list.get(j)))) {
                            zanKinG = 0;
                        } else {
                            zanKinG = Double.parseDouble(Util.avoidNull(list.get(j)));
                        }
                        // This uses the row's own decimal count at index 14 rather than digit. For
                        // example, "12.5" with "2" passes 12.5 and "2" to formatNumber.
                        addRightCell(newrow, (short)j, NumberFormatUtil.formatNumber(Double.valueOf(zanKinG), list.get(14)));
                    }
                } else if (j == 10 || j == 11) {
                    // Columns 10 and 11 are date strings converted with DateUtil.toYMDDate and
                    // written as date cells.
                    addDateCell(newrow, (short)j, DateUtil.toYMDDate((String)list.get(j)));
                } else if (j == 7) {
                    // The currency code at column 7 is centered.
                    addCenterCell(newrow, (short)j, Util.avoidNull(list.get(j)));
                } else {
                    addCell(newrow, (short)j, (String)list.get(j));
                }
            }

            // The row counter follows the iterator, so n records fill rows 1 to n.
            i++;
        }
    }

    /**
     * シートを作成します。
     * 
     * @return HSSFシート
     */
    protected HSSFSheet createSheet() {

        // シートの作成
        HSSFSheet sheet = addSheet(strTitle, strTitle);
        // タイトル行目は作成
        HSSFRow headRow = sheet.createRow(0);
        // index climbs to 14 as labels are added, which matches numCols. numCols is fixed at
        // declaration, not derived from this count.
        int index = 0;
        // 部門
        addHeaderCell(headRow, index++, strDepCode);
        addHeaderCell(headRow, index++, strDepName);

        // Sort "0" puts the supplier columns before the account columns; any other value,
        // including null, swaps the two groups. setSheetWidth and the logic class test the same
        // flag, so headers, widths and data stay aligned.
        if ("0".equals(sort)) {
            // 仕入先
            addHeaderCell(headRow, index++, strTriCode);
            addHeaderCell(headRow, index++, strTriName);
            addHeaderCell(headRow, index++, strOfficeName);
            addHeaderCell(headRow, index++, strKmkCode);
            addHeaderCell(headRow, index++, strKmkName);
        } else {
            // 勘定科目
            addHeaderCell(headRow, index++, strKmkCode);
            addHeaderCell(headRow, index++, strKmkName);
            addHeaderCell(headRow, index++, strTriCode);
            addHeaderCell(headRow, index++, strTriName);
            addHeaderCell(headRow, index++, strOfficeName);
        }

        // Columns 7 to 13 come out in the same order whatever the sort.
        addHeaderCell(headRow, index++, strCurCode);
        addHeaderCell(headRow, index++, strZanKin);
        addHeaderCell(headRow, index++, strZanKinG);
        addHeaderCell(headRow, index++, strSihaDate);
        addHeaderCell(headRow, index++, strDenDate);
        addHeaderCell(headRow, index++, strDenNo);
        addHeaderCell(headRow, index++, strSeiNo);
        // Widths are set after the headers and repeat the same sort branch.
        setSheetWidth(sheet);
        return sheet;
    }

    /**
     * 列幅を設定します。
     * 
     * @param sheet
     */
    protected void setSheetWidth(HSSFSheet sheet) {
        // 部門
        sheet.setColumnWidth((short)0, DEPCODE_WIDTH);
        // The widths mirror the header order: codes get 5000 and names 30000, so any change to the
        // column order in createSheet must be repeated here.
        sheet.setColumnWidth((short)1, DEPNAME_WIDTH);

        if ("0".equals(sort)) {
            // 仕入先
            sheet.setColumnWidth((short)2, TRICODE_WIDTH);
            sheet.setColumnWidth((short)3, TRINAME_WIDTH);
            sheet.setColumnWidth((short)4, OFFICENAME_WIDTH);
            sheet.setColumnWidth((short)5, KMKCODE_WIDTH);
            sheet.setColumnWidth((short)6, KMKNAME_WIDTH);
        } else {
            // 勘定科目
            sheet.setColumnWidth((short)2, KMKCODE_WIDTH);
            sheet.setColumnWidth((short)3, KMKNAME_WIDTH);
            sheet.setColumnWidth((short)4, TRICODE_WIDTH);
            sheet.setColumnWidth((short)5, TRINAME_WIDTH);
            sheet.setColumnWidth((short)6, OFFICENAME_WIDTH);
        }

        // These fixed columns are measured in POI's 1/256-character units, so 3000 for the
        // currency is about 11 characters and 10000 for an amount about 39.
        sheet.setColumnWidth((short)7, CURCODE_WIDTH);
        sheet.setColumnWidth((short)8, ZAN_KIN_WIDTH);
        sheet.setColumnWidth((short)9, ZAN_KIN_G_WIDTH);
        sheet.setColumnWidth((short)10, SIHA_DATE_WIDTH);
        sheet.setColumnWidth((short)11, DEN_DATE_WIDTH);
        sheet.setColumnWidth((short)12, DENNO_WIDTH);
        sheet.setColumnWidth((short)13, SEI_NO_WIDTH);
    }
}
