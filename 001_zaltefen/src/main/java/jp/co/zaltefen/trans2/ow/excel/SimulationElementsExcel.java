/*
 * Builds a one-sheet simulation-elements workbook with years as columns and returns it as bytes.
 * createReport first calls init, which registers cell templates in the style manager, then writes
 * three info rows, a blank row, a year header row and five sections: budget exchange rates, hourly
 * rates per ship form, unit-price rates per cost item, JPY and USD cost of sales, and base rates
 * per key. Column widths and the year header follow the search condition's year term, but most
 * section loops count years from the first hourly-rate element, so the inputs must agree on the
 * year term.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCellStyleManager;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionDetail;
import jp.co.zaltefen.trans2.ow.model.simulationelements.SimulationElements;
import jp.co.zaltefen.trans2.ow.model.simulationelements.SimulationElementsSearchCondition;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * SimulationElementsExcel作成
 * 
 */
public class SimulationElementsExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public SimulationElementsExcel(String lang) {
        super(lang);
    }

    /**
     * @param searchCondition
     * @param listRate 予算為替レート
     * @param listHrRate 時間レート
     * @param listUpRate 単価レート
     * @param listSellCost 売上原価情報
     * @param listBaseRate 基準レート情報
     * @return Excel
     * @throws TException 例外
     */
    public byte[] getExcel(SimulationElementsSearchCondition searchCondition, List<SimulationElements> listRate,
            List<SimulationElements> listHrRate, List<SimulationElements> listUpRate,
            List<SimulationElements> listSellCost, List<SimulationElements> listBaseRate) throws TException {
        // Any failure while building or serializing is rethrown wrapped in a TException.
        try {
            createReport(searchCondition, listRate, listHrRate, listUpRate, listSellCost, listBaseRate);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Excel作成
     * 
     * @param condition
     * @param listRate 予算為替レート
     * @param listHrRate 時間レート
     * @param listUpRate 単価レート
     * @param listSellCost 売上原価情報
     * @param listBaseRate 基準レート情報
     */
    public void createReport(SimulationElementsSearchCondition condition, List<SimulationElements> listRate,
            List<SimulationElements> listHrRate, List<SimulationElements> listUpRate,
            List<SimulationElements> listSellCost, List<SimulationElements> listBaseRate) {

        // init must run before the style lookup below, since it registers the PageTitleLeft
        // template read as headerLeft.
        init();

        // シート生成
        TExcelSheet sheet = addSheet(getWord("COW025"));
        // Freezes the first 2 columns and the first 6 rows: the three info rows, the blank row,
        // the year header and the budget rate row. The next call repeats columns 0 to 1 and rows 0
        // to 5 of sheet index 0 on each printed page, which fits because this is the only sheet
        // added.
        sheet.sheet.createFreezePane(2, 6);
        // タイトル列固定
        sheet.book.workBook.setRepeatingRowsAndColumns(0, 0, 1, 0, 5);

        // Column 0 holds section labels and column 1 the item names, hence the wider second
        // column.
        sheet.setColumnWidth(0, 5000); // 1列目
        sheet.setColumnWidth(1, 12000); // 2列目

        // One 5000-wide column per year, starting at column 2.
        for (int i = 0; i < condition.getYearTerm(); i++) {
            sheet.setColumnWidth(2 + i, 5000);
        }

        TExcelCellStyleManager csm = getCellStyleManager();
        // This template is centered, with grey fill and all four borders, as set in init.
        CellStyle headerLeft = csm.getTemplateStyle(FinancialProjectionDetail.RowType.PageTitleLeft);

        TExcelRow row1 = sheet.addRow();
        row1.addCell(getWord("COW043"), headerLeft);
        // The year is formatted and then stripped of grouping commas, so a year such as 2020
        // cannot appear as 2,020.
        row1.addCell(NumberFormatUtil.formatNumber(condition.getStrYear()).replace(",", ""), 0);
        TExcelRow row2 = sheet.addRow();
        row2.addCell(getWord("COW028"), headerLeft); // バージョンコード
        row2.addCell(condition.getVersionCode());
        TExcelRow row3 = sheet.addRow();
        row3.addCell(getWord("COW030"), headerLeft); // バージョン名称
        row3.addCell(condition.getVersionName());
        sheet.addRow(); // 空行

        TExcelRow rowHeader = sheet.addRow();
        rowHeader.addCell(getWord(getWord("COW111")), headerLeft);
        rowHeader.addCell(getWord(getWord("COW074")), headerLeft);

        // Year headers count up from the start year, e.g. a start of 2020 with a term of 3 gives
        // 2020, 2021 and 2022 in columns 2 to 4.
        for (int i = 0; i < condition.getYearTerm(); i++) {
            int numYear = condition.getStrYear() + i;
            rowHeader.addCell(NumberFormatUtil.formatNumber(numYear).replace(",", ""), headerLeft);
        }

        // 予算為替レートを出力する
        TExcelRow rowRate = sheet.addRow();
        // Budget rates are read by position, one per year, so listHrRate must be non-empty and
        // listRate needs at least as many entries as its first element's year term.
        rowRate.addCell(getWord("COW216"));
        rowRate.addCell("");
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowRate.addCell(listRate.get(i).getRate(), 2);
        }

        // 時間レートを出力する
        TExcelRow rowHrRate = sheet.addRow();
        // Section heading rows put the section label in column 0 and a sub-heading in column 1,
        // then one blank cell per year so the row spans the same width as the data rows.
        rowHrRate.addCell(getWord("COW109"));
        rowHrRate.addCell(getWord("COW001"));
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowHrRate.addCell("");
        }

        // One row per hourly-rate element, with the ship form in column 1 and each year's value
        // taken from getHrRateList by index; a null or empty entry becomes a blank cell instead of
        // a number.
        for (SimulationElements bean : listHrRate) {

            TExcelRow row = sheet.addRow();
            row.addCell("");
            row.addCell(bean.getShipForm());

            // Each element loops over its own year term, so its list must hold at least that many
            // entries.
            for (int i = 0; i < bean.getYearTerm(); i++) {
                if (Util.isNullOrEmpty(bean.getHrRateList().get(i))) {
                    row.addCell("");
                } else {
                    row.addCell(bean.getHrRateList().get(i), 2);
                }
            }
        }

        // 単価レートを出力する
        TExcelRow rowUpRate = sheet.addRow();
        rowUpRate.addCell(getWord("COW086"));
        rowUpRate.addCell(getWord("COW022"));
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowUpRate.addCell("");
        }

        // Same layout for unit-price rates, keyed by ship cost item and written with 0 where
        // hourly rates use 2.
        for (SimulationElements bean : listUpRate) {

            TExcelRow row = sheet.addRow();
            row.addCell("");
            row.addCell(bean.getShipCostItem());

            for (int i = 0; i < bean.getYearTerm(); i++) {
                if (Util.isNullOrEmpty(bean.getUpRateList().get(i))) {
                    row.addCell("");
                } else {
                    row.addCell(bean.getUpRateList().get(i), 0);
                }
            }
        }

        // 売上原価を出力する
        TExcelRow rowSellCost = sheet.addRow();
        rowSellCost.addCell(getWord("COW101"));
        rowSellCost.addCell(getWord("COW091"));
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowSellCost.addCell("");
        }

        // JPYを出力する
        TExcelRow rowJPY = sheet.addRow();
        rowJPY.addCell("");
        rowJPY.addCell("JPY");
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowJPY.addCell(listSellCost.get(i).getAmountJPY(), 0);
        }
        // USDを出力する
        TExcelRow rowUSD = sheet.addRow();
        rowUSD.addCell("");
        rowUSD.addCell("USD");
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowUSD.addCell(listSellCost.get(i).getAmountUSD(), 2);
        }

        // 基準レートを出力する
        TExcelRow rowBaseRate = sheet.addRow();
        rowBaseRate.addCell(getWord("COW073"));
        rowBaseRate.addCell(getWord("COW055"));
        for (int i = 0; i < listHrRate.get(0).getYearTerm(); i++) {
            rowBaseRate.addCell("");
        }
        // Base rates follow the hourly-rate pattern, keyed by getKeyRate and written with 6 rather
        // than 2.
        for (SimulationElements bean : listBaseRate) {

            TExcelRow row = sheet.addRow();
            row.addCell("");
            row.addCell(bean.getKeyRate());

            for (int i = 0; i < bean.getYearTerm(); i++) {
                if (Util.isNullOrEmpty(bean.getBaseRateList().get(i))) {
                    row.addCell("");
                } else {
                    row.addCell(bean.getBaseRateList().get(i), 6);
                }
            }
        }
    }

    /**
     * 設定
     */
    protected void init() {
        // The base font is applied to the center style before getFontStyle is called again and
        // that font is colored white for the title templates.
        TExcelCellStyleManager excelManager = getCellStyleManager();
        Font baseFont = excelManager.getFontStyle();
        CellStyle centerCs = excelManager.getCenterStyle();
        centerCs.setFont(baseFont);

        // 前景色（青色）を取得
        short fillColor = IndexedColors.BLUE.getIndex();

        // フォントを取得
        baseFont = excelManager.getFontStyle();
        // The white font is set only on the three blue title templates; the detail and heading
        // templates below take their font from getFontStyle again.
        baseFont.setColor(IndexedColors.WHITE.getIndex()); // 文字色（白）

        CellStyle cs;

        // タイトルセルスタイルを設定
        cs = workBook.createCellStyle();
        // A fill color shows only when a fill pattern is set, so each filled template sets
        // SOLID_FOREGROUND alongside the color.
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND); // 前景色設定
        cs.setFillForegroundColor(fillColor); // 背景色を設定
        // The three title templates differ only in side borders: TitleLeft has a left edge, Title
        // none, TitleRight a right edge, so a run of Left, Title cells, then Right draws one box
        // around a row of cells.
        cs.setBorderLeft(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(baseFont); // 文字色（白）
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.TitleLeft, cs);

        // タイトルセルスタイルを設定
        cs = workBook.createCellStyle();
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND); // 前景色設定
        cs.setFillForegroundColor(fillColor); // 背景色を設定
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(baseFont); // 文字色（白）
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.Title, cs);

        // タイトルセルスタイルを設定
        cs = workBook.createCellStyle();
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND); // 前景色設定
        cs.setFillForegroundColor(fillColor); // 背景色を設定
        cs.setBorderRight(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(baseFont); // 文字色（白）
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.TitleRight, cs);

        // 明細セルスタイルを設定
        cs = workBook.createCellStyle();
        // The two detail templates repeat that left and right edge split, without fill.
        cs.setBorderLeft(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(excelManager.getFontStyle());
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.DetailLeft, cs);

        // 明細セルスタイルを設定
        cs = workBook.createCellStyle();
        cs.setBorderRight(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(excelManager.getFontStyle());
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.DetailRight, cs);

        // 前景色（グレー）を取得
        fillColor = IndexedColors.GREY_25_PERCENT.getIndex();

        // 見出しセルスタイルを設定
        cs = workBook.createCellStyle();
        // From here the fill is 25 percent grey for the two heading templates; PageTitleLeft is
        // centered and PageTitleRight left-aligned, both boxed on all four sides.
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND); // 前景色設定
        cs.setFillForegroundColor(fillColor); // 背景色を設定
        cs.setBorderLeft(CellStyle.BORDER_THIN);
        cs.setBorderRight(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_CENTER); // 水平位置：中央
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(excelManager.getFontStyle());
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.PageTitleLeft, cs);

        // 見出しセルスタイルを設定
        cs = workBook.createCellStyle();
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND); // 前景色設定
        cs.setFillForegroundColor(fillColor); // 背景色を設定
        cs.setBorderLeft(CellStyle.BORDER_THIN);
        cs.setBorderRight(CellStyle.BORDER_THIN);
        cs.setBorderTop(CellStyle.BORDER_THIN);
        cs.setBorderBottom(CellStyle.BORDER_THIN);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        cs.setFont(excelManager.getFontStyle());
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.PageTitleRight, cs);

        // 見出しセルスタイルを設定
        cs = workBook.createCellStyle();
        // PageTitle has no borders or fill and a bold font requested from getFontStyle with size
        // 16.
        cs.setBorderLeft(CellStyle.BORDER_NONE);
        cs.setBorderRight(CellStyle.BORDER_NONE);
        cs.setBorderTop(CellStyle.BORDER_NONE);
        cs.setBorderBottom(CellStyle.BORDER_NONE);
        cs.setAlignment(CellStyle.ALIGN_LEFT); // 水平位置：左
        cs.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM); // 垂直位置：下
        baseFont = excelManager.getFontStyle(Short.valueOf((short) 16));
        baseFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
        cs.setFont(baseFont);
        excelManager.setTemplateStyle(FinancialProjectionDetail.RowType.PageTitle, cs);

    }
}
