/*
 * Lays out a cross-tab summary on one sheet. Each entry's vertical-axis values fill the leftmost
 * columns of its row, horizontal-axis values fill header rows across the top, and each entry's
 * summed values go where its row meets its horizontal column block. createReport runs four passes
 * in a fixed order: header rows, data rows with subtotal and total rows, blank cells for gaps,
 * then column widths. All passes share the row field as the index of the last created row. The
 * header and data passes walk dataList in the same order and give each new horizontal key its
 * columns in first-seen order, which keeps titles and values in the same columns.
 * setIsDisplayedTotal must be called before createReport for subtotal and total rows to appear.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳検索 集計結果のExcel出力
 */
public class JournalizingSearchSummaryExcel extends ExcelList {

    /** 小計ラベル */
    private String subTotalLabel = getWord("C00277");

    /** 合計ラベル */
    private String totalLabel = getWord("C01787");

    /** 最後に作成した行番号 */
    private int row = -1;

    /** シート名 */
    private String sheetName;

    /** Excelシート */
    private HSSFSheet sheet;

    /** 小数点以下桁数 */
    private int digit = 4;

    /** 縦軸列数 */
    private int verIndex;

    /** 横軸行数 */
    private int holIndex;

    /** ﾚﾎﾟｰﾄﾘｽﾄ */
    private List<JournalizingSearchSummaryExcelLogic.TateYokoValue> dataList;

    /** 小計・合計表示するか */
    private boolean isDisplayTotal;

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語ｺｰﾄﾞ
     */
    public JournalizingSearchSummaryExcel(String lang) {
        super(lang);
        sheetName = getWord("C00298") + getWord("C00252") + getWord("C00155") + getWord("C01527");
        sheet = addSheet(sheetName, sheetName);
    }

    /**
     * 集計レポートの作成
     * 
     * @param newDataList
     * @param newVerIndex 縦軸列数
     * @param newHolIndex 横軸行数
     * @throws TException
     */
    public void createReport(List<JournalizingSearchSummaryExcelLogic.TateYokoValue> newDataList, int newVerIndex,
            int newHolIndex) throws TException {

        // These are kept in fields because every pass reads them. verIndex is the count of
        // vertical columns and holIndex the count of horizontal header rows.
        verIndex = newVerIndex;
        holIndex = newHolIndex;
        dataList = newDataList;

        // 抬頭部の作成（項目の所属を考慮）、列数を返す
        int maxColumIndex = makeColumnRow();
        // データ部の作成
        makeDataRow(maxColumIndex);
        // ﾃﾞｰﾀがnullの所に空のセルを入れる
        drowAllCellStyle(maxColumIndex);
        // 列の幅を設定
        setSheetWidth(maxColumIndex);
    }

    /**
     * コラムに関しての抬頭を作成する<br>
     * どのような項目の組み合わせがあるのか考慮し、出力する<br>
     * 項目が所属する横軸を考慮し出力する<br>
     * 
     * @return int 列数を返す
     * @throws TException
     */
    private int makeColumnRow() throws TException {

        // 横軸抬頭部を作成する(表示しない場合でも空欄で表示するため最小でもholIndexまでは作成しなければならない
        for (int i = 0; i < holIndex + 1; i++) {
            // Rows 0 to holIndex are always created, even with no horizontal axis. Rows below
            // holIndex carry horizontal values, row holIndex carries the value titles, and row
            // ends up equal to holIndex.
            row++;
            createRow(sheet, row);
        }

        // コラム軸の項目の組み合わせにより、セルの出力が必要な列、どの横軸の所属するかを確認し、その列番号にセルを出力する
        List temp = new LinkedList();
        int ccount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            JournalizingSearchSummaryExcelLogic.TateYokoValue tyv = dataList.get(i);

            // temp holds the horizontal keys already laid out, matched through YokoKey.equals.
            // Each distinct horizontal combination therefore gets its columns only once, in the
            // order it first appears.
            if (!temp.contains(tyv.getYokoKey())) {
                temp.add(tyv.getYokoKey());

                for (int j = 0; j < tyv.getValueTitle().size(); j++) {
                    // Value columns start right after the verIndex vertical columns, and reaching
                    // column 255 stops the report with W00212.
                    if (255 == verIndex + ccount) {
                        throw new TException("W00212");
                    }
                    int k;
                    // 横軸抬頭部を作成
                    for (k = 0; k < holIndex; k++) {
                        HSSFRow newrow = sheet.getRow(k);
                        addHeaderCell(newrow, (short) (verIndex + ccount), Util.avoidNull(tyv.getYoko().get(k)));
                    }
                    // カラム軸部を作成
                    HSSFRow newrow = sheet.getRow(k);
                    // After the loop k equals holIndex, so the value title goes in the row just
                    // below the horizontal headers.
                    addHeaderCell(newrow, (short) (verIndex + ccount), Util.avoidNull(tyv.getValueTitle().get(j)));
                    ccount++;
                }
            }
        }

        // Example: with 2 vertical columns and two horizontal keys of 3 values each, columns 2 to
        // 7 are filled and 8 is returned, one past the last used column.
        return verIndex + ccount;
    }

    /**
     * 縦横を考慮し、集計結果を作成する
     * 
     * @param maxColumIndex
     * @throws TException
     */
    private void makeDataRow(int maxColumIndex) throws TException {

        // These hold running sums per sheet column; a null slot means nothing was added there,
        // which later leaves that cell out of the subtotal or total row. dataList must not be
        // empty, since the first entry's first vertical value is read before the loop.
        Double[] stotal = new Double[maxColumIndex + 1];
        Double[] ttotal = new Double[maxColumIndex + 1];

        // 最初の縦軸抬頭部を取得
        String tempTate1 = Util.avoidNull(dataList.get(0).getTate().get(0));

        // tateMap maps each vertical key to the sheet row holding it, so later entries with the
        // same key write into that row. yokoMap maps each horizontal key to its column offset
        // after the vertical columns.
        Map<JournalizingSearchSummaryExcelLogic.TateKey, Integer> tateMap = new HashMap<JournalizingSearchSummaryExcelLogic.TateKey, Integer>();
        Map<JournalizingSearchSummaryExcelLogic.YokoKey, Integer> yokoMap = new HashMap<JournalizingSearchSummaryExcelLogic.YokoKey, Integer>();
        int count = 0;
        int vcount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            HSSFRow newrow;
            JournalizingSearchSummaryExcelLogic.TateYokoValue tyv = dataList.get(i);
            // tateMap(縦軸抬頭部の意味)
            Integer tateIndex = tateMap.get(tyv.getTateKey());

            if (tateIndex == null) {
                // 縦軸の1項目の縦軸抬頭部を比較する
                String tate1 = Util.avoidNull(tyv.getTate().get(0));

                // A subtotal is written only when a new vertical row starts with a different first
                // value than the previous new row. It therefore closes each run of consecutive
                // rows sharing that value, and the sums then restart from empty.
                if (!tempTate1.equals(tate1)) { // 縦軸抬項目の一つ目が違う場合は小計をだす

                    tempTate1 = tate1;

                    addSubTotalRow(stotal, maxColumIndex);

                    stotal = new Double[maxColumIndex + 1];
                }

                // 縦軸抬頭部を作成する
                count = 0;
                // A new vertical key takes the next row, with its values in columns 0 onward.
                // count ends at the number of vertical values and stays so for entries that reuse
                // an existing row.
                row++;
                tateMap.put(tyv.getTateKey(), row);

                newrow = createRow(sheet, row);
                for (String tateStr : tyv.getTate()) {
                    addLeftHeaderCell(newrow, count, tateStr);
                    count++;
                }
            }
            else {
                newrow = sheet.getRow(tateIndex);
            }

            // 横軸部のどの部分に所属するのかを取得
            Integer yokoIndex = yokoMap.get(tyv.getYokoKey());
            if (yokoIndex == null) {
                // A new horizontal key takes the next free offset and reserves one column per
                // value. With 3 values, the first key gets offset 0 and the next key offset 3.
                yokoIndex = vcount;
                yokoMap.put(tyv.getYokoKey(), vcount);
                vcount += tyv.getValue().size();
            }

            // 値を取得、表示、小計・合計処理
            List<Double> values = tyv.getValue();

            for (int j = 0; j < values.size(); j++) {
                // The cell column is the vertical column count plus the key's offset plus the
                // value position. This matches the column that makeColumnRow gave the same title,
                // and column 255 stops the report with W00212.
                if (255 == count + yokoIndex + j) {
                    throw new TException("W00212");
                }
                Double value = values.get(j);
                addCell(newrow, (short) (count + yokoIndex + j), value.doubleValue(), digit);
                // 小計の作成
                Double svalue = stotal[count + yokoIndex + j];
                // The same value feeds both the current subtotal and the grand total in the same
                // column.
                stotal[count + yokoIndex + j] = (svalue == null ? value : svalue + value);
                // 合計の作成
                Double tvalue = ttotal[count + yokoIndex + j];
                ttotal[count + yokoIndex + j] = (tvalue == null ? value : tvalue + value);
            }
        }

        // 最後の小計と合計を出力する
        addSubTotalRow(stotal, maxColumIndex);

        // The subtotal of the last run is written first, then the grand total, which covers every
        // entry.
        addTotalRow(ttotal, maxColumIndex);
    }

    /**
     * 小計行の作成
     * 
     * @param stotal
     * @param maxColumIndex
     */
    private void addSubTotalRow(Double[] stotal, int maxColumIndex) {

        // With totals off, no row is created and row stays unchanged.
        if (!isDisplayTotal) {
            return;
        }

        row++;

        HSSFRow newrow = createRow(sheet, row);

        // 小計行の作成
        addLeftHeaderCell(newrow, 0, subTotalLabel);

        short j;

        // 空項目追加
        for (j = 1; j < verIndex; j++) {
            // Columns 1 to verIndex - 1 get blank header cells, so value columns start at verIndex
            // as in the data rows.
            addHeaderCell(newrow, j, "");
        }

        for (; j < maxColumIndex; j++) {
            Double value = stotal[j];

            // A column with no sum gets no cell here; drowAllCellStyle later fills it with a blank
            // cell.
            if (value != null) {
                addCell(newrow, j, value.doubleValue(), digit);
            }
        }
    }

    /**
     * 合計の作成
     * 
     * @param ttotal
     * @param maxColumIndex
     */
    private void addTotalRow(Double[] ttotal, int maxColumIndex) {

        // This uses the same layout as the subtotal row, but with the sums over all entries.
        if (!isDisplayTotal) {
            return;
        }

        row++;

        HSSFRow newrow = createRow(sheet, row);

        // 合計行の作成
        addLeftHeaderCell(newrow, 0, totalLabel);

        short j;

        // 空項目追加
        for (j = 1; j < verIndex; j++) {
            addHeaderCell(newrow, j, "");
        }

        for (; j < maxColumIndex; j++) {
            Double value = ttotal[j];

            if (value != null) {
                addCell(newrow, j, value.doubleValue(), digit);
            }
        }
    }

    /**
     * nullセルへの体裁付け
     * 
     * @param maxColumIndex
     */
    private void drowAllCellStyle(int maxColumIndex) {
        // Each increment of row elsewhere is paired with createRow, so every row up to row is
        // visited. Only value columns from verIndex on are filled, and gaps among the vertical
        // columns are left as they are.
        for (int i = 0; i <= row; i++) {
            HSSFRow hssfrow = sheet.getRow(i);

            for (short j = (short) verIndex; j < maxColumIndex; j++) {

                HSSFCell cell = hssfrow.getCell(j);

                if (cell == null) {
                    addEmptyCell(hssfrow, j);
                }
            }
        }
    }

    /**
     * 幅の設定
     * 
     * @param maxColumIndex
     */
    private void setSheetWidth(int maxColumIndex) {
        for (short i = 0; i < maxColumIndex; i++) {
            // Every column, vertical or value, gets the same fixed width of 5000, in POI's units
            // of 1/256 of a character.
            sheet.setColumnWidth(i, (short) 5000);
        }
    }

    /**
     * 小計・合計を表示できるようにする
     * 
     * @param isDisplay
     */
    public void setIsDisplayedTotal(boolean isDisplay) {
        // This must be set before createReport, because subtotal and total rows are written during
        // the data pass.
        isDisplayTotal = isDisplay;
    }

}
