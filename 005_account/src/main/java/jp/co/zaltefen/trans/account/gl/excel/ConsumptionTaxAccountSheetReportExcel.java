/*
 * Lays out a consumption-tax sheet with fourteen columns: name, code, and twelve monthly columns
 * starting at the given initial date. createReport writes four sections in a fixed order: sales,
 * cumulative sales, purchases and cumulative purchases. Each section comes from the dataMap list
 * under a ConsumptionTaxAccountSheetLogic key and is framed by a title row and blank rows. A
 * footer with a balance row and a payment row comes last. All rows come from the shared row
 * counter. Month columns outside beginFiscal to endFiscal stay empty, and setBaseDigit must come
 * before createReport for the currency decimals to apply.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.report.ConsumptionTaxAccountSheetLogic;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 消費税帳票 Excel
 */
public class ConsumptionTaxAccountSheetReportExcel extends ExcelList {

    // ヘッダの文言=========================================
    /** 空の文言 */
    private final static String[] EMPTY_ARRAY = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

    /** 表示する桁前部分の半角スペース */
    private final static String FIRST_SPACE = "  ";
    /** 表示する桁前部分の半角スペース */
    private final static String SECOND_SPACE = "        ";

    /** シート名 */
    private String sheetName = getWord("C01176");
    /** 名称 */
    private String taxNameLabel = getWord("C00774");
    /** 区分コード */
    private String taxCodeLabel = getWord("C00573");
    /** 消費税自動仕訳 売上取引 */
    private String salesLabel = "<" + (getWord("C00026")) + ">";
    /** 消費税自動仕訳 仕入取引 */
    private String stockLabel = "<" + (getWord("C00201")) + ">";
    /** 売上合計 */
    private String salesTotalLabel = getWord("C01621");
    /** 消費税売上比率 */
    private String propOfTaxSalesLabel = getWord("C01622") + "(%)";
    /** 消費税計上額 */
    private String recevConsumTaxLabel = getWord("C01623");
    /** 消費税累計額 */
    private String cumulativeSalesLabel = "<" + getWord("C01624") + ">";
    /** 仕入合計 */
    private String purcharseAmountLabel = getWord("C01625");
    /** 消費税計上額 */
    private String paymentConsumTaxLabel = getWord("C01626");
    /** 消費税累計額 */
    private String cumulativePurchLabel = "<" + getWord("C01627") + ">";
    /** 消費税計上残 */
    private String taxBalanceLabel = getWord("C01623") + " - " + getWord("C01626");

    /** 納付消費税額 */
    private String simplTaxMethodLabel = getWord("C01629");
    // ============================================================

    /** 出力用のシート */
    private HSSFSheet sheet;

    /** 通貨の小数点以下の桁 */
    private int baseDigit = 0;

    /** 現在行 */
    private int row = 0;

    /** 会計期間 */
    private int beginFiscal;
    /** 会計期間 */
    private int endFiscal;

    /**
     * コンストラクタ
     *
     * @param lang 言語
     * @param initialDate 初期日付
     */
    public ConsumptionTaxAccountSheetReportExcel(String lang, Date initialDate) {
        // Field initializers that call getWord run after super(lang) returns and before this line,
        // so the labels are ready when addSheet uses sheetName.
        super(lang);
        sheet = addSheet(sheetName, sheetName);

        setSheetWidth(sheet);

        // row++ writes the header at row 0 and leaves row at 1; every later row also comes from
        // this shared counter.
        HSSFRow newrow = sheet.createRow(row++);
        addHeaderCell(newrow, 0, taxNameLabel);
        addHeaderCell(newrow, 1, taxCodeLabel);

        Date date = initialDate;
        // Columns 2 to 13 get twelve headers; column i + 2 shows the initial date advanced i times
        // by DateUtil.addMonth(date, 1).
        for (int i = 0; i < 12; i++) {
            addHeaderCell(newrow, i + 2, formatYM(date));
            date = DateUtil.addMonth(date, 1);
        }
    }

    /**
     * 帳票作成
     *
     * @param dataMap 種類ごとの行データ
     * @param beginFiscal 会計期間
     * @param endFiscal 会計期間
     */
    public void createReport(Map<Integer, List> dataMap, int beginFiscal, int endFiscal) {

        // The range is kept in fields because addDataRow reads it for every row, including title
        // and blank rows, so it must be set before any makeDetail call.
        this.beginFiscal = beginFiscal;
        this.endFiscal = endFiscal;

        // The order of these calls fixes the vertical order of the sections; each adds a title, a
        // blank row, its data rows and another blank row.
        makeDetail(dataMap, ConsumptionTaxAccountSheetLogic.SALES);
        makeDetail(dataMap, ConsumptionTaxAccountSheetLogic.SUM_SALES);
        makeDetail(dataMap, ConsumptionTaxAccountSheetLogic.PURCHARSE);
        makeDetail(dataMap, ConsumptionTaxAccountSheetLogic.SUM_PURCHARSE);

        makeFooterDitail(dataMap);
    }

    /**
     * 帳票の個別部分を作成する
     *
     * @param dataMap データ
     * @param type 種類
     */
    private void makeDetail(Map<Integer, List> dataMap, int type) {
        // For a type not listed in the switch, the title stays empty and isSales stays false, so
        // total and tax rows get the purchase labels.
        String title = "";
        boolean isSales = false;
        switch (type) {
            case ConsumptionTaxAccountSheetLogic.SALES:
                title = salesLabel;
                isSales = true;
                break;
            case ConsumptionTaxAccountSheetLogic.SUM_SALES:
                title = cumulativeSalesLabel;
                isSales = true;
                break;
            case ConsumptionTaxAccountSheetLogic.PURCHARSE:
                title = stockLabel;
                break;
            case ConsumptionTaxAccountSheetLogic.SUM_PURCHARSE:
                title = cumulativePurchLabel;
                break;
            default:
                break;
        }

        // ----------------------------------------------------------------
        addTitleRow(title);
        addEmptyRow();
        // ----------------------------------------------------------------

        List<Object[]> rowList = dataMap.get(type);

        // dataMap must hold a list for every type passed in, or this loop throws
        // NullPointerException. Each array needs at least 15 entries: name at 0, code at 1, twelve
        // monthly values at 2 to 13, and a keyword at 14 that picks the label.
        for (Object[] list : rowList) {
            String keyword = (String) list[14];

            // Values are cut to the currency's decimal places, except in a ratio row, which keeps
            // 3.
            int digit = baseDigit;

            if ("total".equals(keyword)) {
                // The name slot of the caller's array is overwritten in place. Total, tax and
                // ratio rows get an eight-space indent and a label; other rows get two spaces
                // before their own name.
                list[0] = SECOND_SPACE + (isSales ? salesTotalLabel : purcharseAmountLabel);

            } else if ("tax".equals(keyword)) {
                list[0] = SECOND_SPACE + (isSales ? recevConsumTaxLabel : paymentConsumTaxLabel);

            } else if ("ratio".equals(keyword)) {
                list[0] = SECOND_SPACE + propOfTaxSalesLabel;
                digit = 3; // 小数点以下3桁
            } else {
                list[0] = FIRST_SPACE + Util.avoidNull(list[0]);
            }

            addDataRow(list, digit);
        }

        addEmptyRow();
    }

    /**
     * 帳票の下部分を作成する
     *
     * @param dataMap データ
     */
    private void makeFooterDitail(Map<Integer, List> dataMap) {
        // The FOOTER list must hold at least two arrays: index 0 is the balance row and index 1
        // the payment row, and both names are replaced with labels.
        List<Object[]> footer = dataMap.get(ConsumptionTaxAccountSheetLogic.FOOTER);

        Object[] balance = footer.get(0);
        balance[0] = FIRST_SPACE + taxBalanceLabel;

        Object[] paymentOftaxes = footer.get(1);
        paymentOftaxes[0] = FIRST_SPACE + simplTaxMethodLabel;

        // Both footer rows use the currency's decimal places, and each is followed by a blank row.
        addDataRow(balance, baseDigit);
        addEmptyRow();

        addDataRow(paymentOftaxes, baseDigit);
        addEmptyRow();
    }

    /**
     * 空の行を出力する
     */
    private void addEmptyRow() {
        // EMPTY_ARRAY has fourteen empty strings, one per column. Month cells inside the fiscal
        // range are written as empty text, and those outside as empty cells.
        addDataRow(EMPTY_ARRAY);
    }

    /**
     * タイトルの行を出力する
     *
     * @param title タイトル
     */
    private void addTitleRow(String title) {

        // Cloning keeps the shared static EMPTY_ARRAY unchanged; writing the title into it
        // directly would put that title into every later blank row.
        String[] saleRow = EMPTY_ARRAY.clone();
        saleRow[0] = title;

        addDataRow(saleRow);
    }

    /**
     * データの行を出力する
     *
     * @param list データリスト
     */
    private void addDataRow(String[] list) {
        // Only Double values are truncated, so the digit count passed for String arrays has no
        // effect.
        addDataRow(list, 0);
    }

    /**
     * データの行を出力する
     *
     * @param list データリスト
     * @param digits 小数点以下桁数
     */
    private void addDataRow(Object[] list, int digits) {

        // Takes the next row from the shared counter, so rows follow the order of the calls.
        HSSFRow newrow = sheet.createRow(row++);

        // 名称
        addCell(newrow, (short) 0, (String) list[0]);

        // コード
        addCenterCell(newrow, (short) 1, (String) list[1]);

        // 12ヶ月分出力
        for (int i = 0; i < 12; i++) {

            // fiscal counts months from 1 and maps to column i + 2. With beginFiscal 3 and
            // endFiscal 5, columns 4, 5 and 6 get values and the other nine month columns are left
            // empty.
            int fiscal = i + 1;

            // 指定の期間のみデータ有り
            if (beginFiscal <= fiscal && fiscal <= endFiscal) {

                Object value = list[i + 2];

                // A Double becomes a numeric cell after truncation; any other value, including a
                // String, goes through Util.avoidNull to addCell.
                if (value instanceof Double) {
                    // new BigDecimal(double) throws NumberFormatException for NaN or infinity. It
                    // also takes the shortest decimal form of the double before cutting to digits,
                    // so 12.349 with 2 digits becomes 12.34.
                    BigDecimal bvalue = BigDecimal.valueOf((Double) value);
                    // 指定桁数で切り捨て
                    addCell(newrow, (short) (i + 2), DecimalUtil.truncateNum(bvalue, digits).doubleValue());
                } else {
                    addCell(newrow, (short) (i + 2), Util.avoidNull(value));
                }

            } else {
                addEmptyCell(newrow, (short) (i + 2));
            }

        }
    }

    /**
     * シートの幅を設定
     *
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Column 0 holds the indented names, column 1 the code, and columns 2 to 13 the twelve
        // months, all at equal width.
        sheet.setColumnWidth((short) 0, (short) 9000);
        sheet.setColumnWidth((short) 1, (short) 5000);
        sheet.setColumnWidth((short) 2, (short) 5300);
        sheet.setColumnWidth((short) 3, (short) 5300);
        sheet.setColumnWidth((short) 4, (short) 5300);
        sheet.setColumnWidth((short) 5, (short) 5300);
        sheet.setColumnWidth((short) 6, (short) 5300);
        sheet.setColumnWidth((short) 7, (short) 5300);
        sheet.setColumnWidth((short) 8, (short) 5300);
        sheet.setColumnWidth((short) 9, (short) 5300);
        sheet.setColumnWidth((short) 10, (short) 5300);
        sheet.setColumnWidth((short) 11, (short) 5300);
        sheet.setColumnWidth((short) 12, (short) 5300);
        sheet.setColumnWidth((short) 13, (short) 5300);
    }

    /**
     * 通貨の小数点以下の桁
     *
     * @param baseDigit 通貨の小数点以下の桁
     */
    public void setBaseDigit(int baseDigit) {
        // Must be called before createReport, since makeDetail and makeFooterDitail read
        // baseDigit; until then it is 0.
        this.baseDigit = baseDigit;
    }

}
