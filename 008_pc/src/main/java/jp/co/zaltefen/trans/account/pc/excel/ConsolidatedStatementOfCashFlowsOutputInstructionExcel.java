/*
 * Builds a single-sheet HSSF (.xls) workbook for the consolidated cash flow output instruction.
 * createReport first calls createSheet, which adds the sheet, writes a nine-column header at row 0
 * and sets the column widths. createReport then writes one sheet row per input list, starting at
 * row 1. In each list, elements 0 to 3 are written as text, elements 4 to 8 are amounts, and
 * element 10 gives the number of decimals for those amounts. Sheet, row and cell creation come
 * from the inherited ExcelList, as does the workbook the caller later reads as bytes.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 連結ｷｬｯｼｭﾌﾛｰ（直接法）出力指示 EXCEL出力用クラス
 */
public class ConsolidatedStatementOfCashFlowsOutputInstructionExcel extends ExcelList {

    /**
     * 他モジュール参照用のコンストラクタ。
     *
     * @param lang 言語コード
     */
	public ConsolidatedStatementOfCashFlowsOutputInstructionExcel(String lang) {
        super(lang);
    }

    /**
     * EXCELの出力ﾌｫｰﾏｯﾄ作成
     *
     * @param dataList　ﾘｽﾄ
     */
    public void createReport(List<List> dataList) {

        // 0:ｼｰﾄを生成する |
        HSSFSheet sheet = createSheet();

        // データ部分を作成
        int i = 1;
        List lstRow;
        // Row 0 holds the header written by createSheet, so data starts at sheet row 1 and i
        // advances once per input list. An empty dataList leaves a sheet with only the header.
        Iterator ite = dataList.iterator();
        while (ite.hasNext()) {
        	lstRow = (List) ite.next();

        	// 行を作成
        	HSSFRow newrow = createRow(sheet, i);

            // Element 10 sets the decimals for every amount in this row, so each list needs at
            // least 11 elements. An empty value keeps 0 decimals, and a value that is not an
            // integer makes Integer.parseInt throw NumberFormatException.
            int digit = 0;
            if (!"".equals(Util.avoidNull(lstRow.get(10)))) {
                digit = Integer.parseInt(Util.avoidNull(lstRow.get(10)));
            }

            // Elements 4 to 8 are the five amount columns and are written in this order after the
            // four text columns. Only elements 0 to 8 become cells.
            String zenZan = Util.avoidNull(lstRow.get(4));
            String kasanKin = Util.avoidNull(lstRow.get(5));
            String gensanKin = Util.avoidNull(lstRow.get(6));
            String subtractKin = Util.avoidNull(lstRow.get(7));
            String addKin = Util.avoidNull(lstRow.get(8));

            // index is the next column number. Each addCell below advances it once, so the cells
            // land in columns 0 to 8 in the same order as the headers written by createSheet.
            int index = 0;
            //コード
            addCell(newrow, (short) index++, Util.avoidNull(lstRow.get(0)));
            //名称
            addCell(newrow, (short) index++, Util.avoidNull(lstRow.get(1)));
            //ｽﾀｯﾌ
            addCell(newrow, (short) index++, Util.avoidNull(lstRow.get(2)));
            //摘要ｺｰﾄﾞ
            addCell(newrow, (short) index++, Util.avoidNull(lstRow.get(3)));
            //前/繰月
            if ("".equals(zenZan)) {
                // An empty amount is written as an empty cell rather than parsed, because
                // Double.parseDouble rejects an empty string.
                addCell(newrow, (short) index++, zenZan);
            } else {
                // A non-empty amount is parsed as a double and formatted to digit decimals. For
                // example, "1234.5" with digit 2 reaches formatNumber as 1234.5 and 2. Text that
                // is not a number throws NumberFormatException.
                addCell(newrow, (short) index++, NumberFormatUtil.formatNumber(Double.parseDouble(zenZan), digit));
            }
            //加算金額（収入）
            if ("".equals(kasanKin)) {
                addCell(newrow, (short) index++, kasanKin);
            } else {
                addCell(newrow, (short) index++, NumberFormatUtil.formatNumber(Double.parseDouble(kasanKin), digit));
            }
            //減算金額（支出）
            if ("".equals(gensanKin)) {
                addCell(newrow, (short) index++, gensanKin);
            } else {
                addCell(newrow, (short) index++, NumberFormatUtil.formatNumber(Double.parseDouble(gensanKin), digit));
            }
            //加算部
            if ("".equals(subtractKin)) {
                addCell(newrow, (short) index++, subtractKin);
            } else {
                addCell(newrow, (short) index++, NumberFormatUtil.formatNumber(Double.parseDouble(subtractKin), digit));
            }
            //当月
            if ("".equals(addKin)) {
                addCell(newrow, (short) index++, addKin);
            } else {
                addCell(newrow, (short) index++, NumberFormatUtil.formatNumber(Double.parseDouble(addKin), digit));
            }

            i++;
        }
    }

    /**
     * ﾍｯﾀﾞ部分作成
     *
     * @return sheet ｼｰﾄ
     */
    private HSSFSheet createSheet() {

        //sheet(ｼｰﾄを生成する) |
        HSSFSheet sheet = addSheet(getWord("C02570"), getWord("C02570"));

        // 行を作成
        HSSFRow headRow = createRow(sheet, 0);

        // The nine headers follow the same order as the data cells in createReport, so a change to
        // one order needs the same change to the other.
        int index = 0;

        // コード
        addHeaderCell(headRow, index++, getWord("C10058"));
        // 名称
        addHeaderCell(headRow, index++, getWord("C10063"));
        // ｽﾀｯﾌ
        addHeaderCell(headRow, index++, getWord("C10045"));
        // 摘要ｺｰﾄﾞ
        addHeaderCell(headRow, index++, getWord("C10050"));
        // 前/繰月
        addHeaderCell(headRow, index++, getWord("C01817"));
        // 加算
        addHeaderCell(headRow, index++, getWord("C01005"));
        // 減算
        addHeaderCell(headRow, index++, getWord("C01063"));
        // 加算部
        addHeaderCell(headRow, index++, getWord("C01799"));
        // 当月
        addHeaderCell(headRow, index++, getWord("C01818"));

        // 列幅を設定
        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * @brief 列幅を設定
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {

        // Widths are in Apache POI units of 1/256 of a character, so 4500 is about 17.6 characters
        // and 12800 is 50. Column numbers follow the header order.
        int index = 0;

        // ｺｰﾄﾞ
        sheet.setColumnWidth((short) index++, (short) 4500);
        // 名称
        sheet.setColumnWidth((short) index++, (short) 12800);
        // ｽﾀｯﾌ
        sheet.setColumnWidth((short) index++, (short) 7500);
        // 摘要ｺｰﾄﾞ
        sheet.setColumnWidth((short) index++, (short) 12800);
        // 前/繰月
        sheet.setColumnWidth((short) index++, (short) 6000);
        // 加算
        sheet.setColumnWidth((short) index++, (short) 6000);
        // 減算
        sheet.setColumnWidth((short) index++, (short) 6000);
        // 加算部
        sheet.setColumnWidth((short) index++, (short) 6000);
        // 当月
        sheet.setColumnWidth((short) index++, (short) 6000);

    }

}
