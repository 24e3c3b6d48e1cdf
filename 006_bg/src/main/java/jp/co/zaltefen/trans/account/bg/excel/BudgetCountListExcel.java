/*
 * Writes a budget summary list to a single Excel sheet: createExcel copies the display settings
 * from the parameter object into fields, createSheet builds the header row and column widths from
 * those fields, and createExcel then writes one data row per record under the header. The header,
 * the widths and the data rows must produce the same columns in the same order. That order is four
 * fixed columns, then item code/name pairs chosen by the show level, then a code/name pair for
 * each sort item whose setting is not 1, then fifteen amount columns. The amount columns are six
 * months, the first-half total, six more months, the second-half total and the full year. Month
 * labels start at the month given to the constructor and wrap past 12.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0110;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 予算集計一覧のExcel出力
 */
public class BudgetCountListExcel extends ExcelList {
    
    /**
     * Resolved through getWord in createSheet; the resulting text is used as both arguments of
     * addSheet.
     */
    private static final String SHEET_ID = "C03330";    // シート名
    public static final BigDecimal ONE = new BigDecimal(1);
    public static final BigDecimal THOUSAND = new BigDecimal(1000);
    public static final BigDecimal MILLION = new BigDecimal(1000000);
    
    private String sheetName = null;
    /**
     * Field initializers run after super(lang) returns, so these header words are fetched through
     * getWord once that constructor has run.
     */
    private String strSyuCode = getWord("C03238");      // 集計コード
    private String strSyuName = getWord("C03343");      // 集計名称
    private String strDepCode = getWord("C00698");      // 部門コード
    private String strDepName = getWord("C00723");      // 部門名称
    private String firstHalfYear = getWord("C03257");   // 上期
    private String secondHalfYear = getWord("C03258");  // 下期
    private String inYear = getWord("C01970");          // 通期
    /**
     * First month shown in the month headers; with a value from 1 to 12 the twelve labels run from
     * it and wrap past 12, e.g. 4 gives 4..12, 1, 2, 3.
     */
    private int firstMonth = 0;
    
    /**
     * Header prefixes for the item levels, filled from the parameter in createExcel and joined
     * with the code and name words below to form column labels.
     */
    private String strKmkName = null;
    private String strHmkName = null;
    private String strUmkName = null;
    
    /**
     * Header prefixes for the three sort items, joined with the code and name words in the same
     * way.
     */
    private String strSortNm1 = null;
    private String strSortNm2 = null;
    private String strSortNm3 = null;
    
    /**
     * Sort item settings; a value of 1 drops that item's code and name columns from the header,
     * the widths and every data row, and any other value keeps them.
     */
    private int intSort1 = 0;
    private int intSort2 = 0;
    private int intSort3 = 0;
    
    /**
     * Item level: 0 gives two item columns, 1 gives four and 2 gives six; any other value adds no
     * item columns at all.
     */
    private int intShowLevel = 0;
    
    private String month = getWord("C02782");  // 月
    /**
     * Suffix words appended to each prefix, so a prefix P yields the header pair P+code and
     * P+name.
     */
    private String code = getWord("C00174");
    private String name = getWord("C00518");
    
    /**
     * Shared by createExcel and createSheet; createSheet assigns it and createExcel assigns it
     * again from the return value.
     */
    private HSSFSheet sheet;
   
    /**
     * @param lang 言語
     * @param month 対象開始月
     */
    public BudgetCountListExcel(String lang, int month) {
        super(lang);
        // Kept for createSheet, which derives all twelve month labels from it.
        this.firstMonth = month;
    }
    
    /**
     * シートを作成し、データ行を出力する
     * 
     * @param dataList 出力データ
     * @param param 出力条件
     */
    public void createExcel(List<T_BG0110> dataList, BudgetListParam param) {
        
        // These fields must be filled before createSheet runs, because it chooses the header and
        // width columns from them.
        strSortNm1 = param.getStrSortHeaderName1();
        strSortNm2 = param.getStrSortHeaderName2();
        strSortNm3 = param.getStrSortHeaderName3();
        strKmkName = param.getStrKmkHeaderName();
        strHmkName = param.getStrHmkHeaderName();
        strUmkName = param.getStrUmkHeaderName();
        intSort1 = param.getSort1();
        intSort2 = param.getSort2();
        intSort3 = param.getSort3();
        intShowLevel = param.getIntItem();
        
        // createSheet writes the header at row 0 only, so the last row number is 0 and data starts
        // at row 1.
        sheet = createSheet();
        // With three records the data lands in rows 1, 2 and 3.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        
        for (int i = 0; i < dataList.size(); i++) {
            // Each record gets its own row; the column index restarts at 0 and advances once per
            // cell, so each row's layout follows the header built in createSheet.
            HSSFRow newrow = createRow(sheet, nextRowIndex + i);
            // 列インデックス
            int index = 0;
            // 集計コード
            addCell(newrow, (short)index++, Util.avoidNull(param.getStrSyuCode()));
            // 集計名称
            addCell(newrow, (short)index++, Util.avoidNull(param.getStrSyuName()));
            // 部門コード
            addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getDEP_CODE()));
            // 部門名称
            addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getDEP_NAME()));
            // 勘定科目コード
            if (intShowLevel == 0) {
            // Level 0 writes the item code and name only, matching the two header columns for that
            // level.
            addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKMK_CODE()));
            // 勘定科目名
            addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKOK_NAME()));
            } else if (intShowLevel == 1) {
                // 勘定科目コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKMK_CODE()));
                // 勘定科目名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKOK_NAME()));
                // 補助科目コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getHKM_CODE()));
                // 補助科目名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getHKM_NAME()));
            } else if (intShowLevel == 2) {
                // 勘定科目コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKMK_CODE()));
                // 勘定科目名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKOK_NAME()));
                // 補助科目コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getHKM_CODE()));
                // 補助科目名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getHKM_NAME()));
                // 内訳科目コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getUKM_CODE()));
                // 内訳科目名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getUKM_NAME()));
            }
            // ソート項目1
            if (intSort1 != 1) {
                // コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_CODE_1()));
                // 名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_NAME_1()));
            }
            // ソート項目2
            if (intSort2 != 1) {
                // コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_CODE_2()));
                // 名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_NAME_2()));
            }
            // ソート項目3
            if (intSort3 != 1) {
                // コード
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_CODE_3()));
                // 名称
                addCell(newrow, (short)index++, Util.avoidNull(dataList.get(i).getKNR_NAME_3()));
            }
            
            // 科目集計区分が2の場合金額セット不要
            if (dataList.get(i).getKMK_SUM_KBN() == 2) {
                // Records whose summary class is 2 still get fifteen blank cells, so each row
                // keeps as many cells as the header has columns.
                for (int j = 0; j < 15; j++) {
                    // 対象月12か月、上期、下期、通期
                    addCell(newrow, (short)(index++), "");
                }
            } else {
                // 対象月12か月、上期、下期、通期
                if (dataList.get(i).getZAN_1() != null) {
                    // Each amount is converted to double and written with the digit count from the
                    // parameter; a null amount is written as 0.0 through the overload that takes
                    // no digit count.
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_1().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_2() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_2().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_3() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_3().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_4() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_4().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_5() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_5().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_6() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_6().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                // The first-half total follows month 6, matching the header, which places the
                // first-half label after the sixth month label.
                if (dataList.get(i).getZAN_FIRST() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_FIRST().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                // Months 7 to 12 follow the first-half column in the same null-to-zero pattern.
                if (dataList.get(i).getZAN_7() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_7().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_8() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_8().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_9() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_9().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_10() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_10().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_11() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_11().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_12() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_12().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                // The second-half total follows month 12, and the full-year total below is the
                // last column.
                if (dataList.get(i).getZAN_SECOND() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_SECOND().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
                if (dataList.get(i).getZAN_YEAR() != null) {
                    addCell(newrow, (short)(index++), dataList.get(i).getZAN_YEAR().doubleValue(), param.getIntDigit());
                } else {
                    addCell(newrow, (short)(index++), 0.0);
                }
            }
        }
    }

    /**
     * 各シートの作成
     * 
     * @return 各シート
     */
    private HSSFSheet createSheet() {
        // 帳票名
        sheetName = getWord(SHEET_ID);
        // Holds the twelve month header labels in display order, filled by the loop further down.
        String[] strMonth = new String[12];
        
        // Header row 0 is created on the new sheet; createExcel places its data rows right after
        // it.
        sheet = addSheet(sheetName, sheetName);
        // ヘッダ行
        HSSFRow headRow = createRow(sheet, 0);
        // The header index advances in the same order as the data cell index in createExcel, so
        // each label sits above its values.
        int index = 0;
        // 集計コード
        addHeaderCell(headRow, index++, strSyuCode);
        // 名称
        addHeaderCell(headRow, index++, strSyuName);
        // 部門コード
        addHeaderCell(headRow, index++, strDepCode);
        // 部門名称
        addHeaderCell(headRow, index++, strDepName);
        
        // Combined labels stay empty for levels that do not use them and are only written when the
        // level needs them.
        String strShowKmkCd = "";
        String strShowHmkCd = "";
        String strShowUmkCd = "";
        String strShowKmkNm = "";
        String strShowHmkNm = "";
        String strShowUmkNm = "";
        
        // Each level repeats the columns of the lower levels and adds one more code/name pair:
        // code then name for the item, then the sub-item, then the breakdown.
        if (intShowLevel == 0) {
            // 科目コード、名称
            strShowKmkCd = strKmkName + code;
            strShowKmkNm = strKmkName + name;
            addHeaderCell(headRow, index++, strShowKmkCd);
            addHeaderCell(headRow, index++, strShowKmkNm);
        } else if (intShowLevel == 1) {
            // 科目コード、補助コード、名称
            strShowKmkCd = strKmkName + code;
            strShowHmkCd = strHmkName + code;
            strShowKmkNm = strKmkName + name;
            strShowHmkNm = strHmkName + name;
            addHeaderCell(headRow, index++, strShowKmkCd);
            addHeaderCell(headRow, index++, strShowKmkNm);
            addHeaderCell(headRow, index++, strShowHmkCd);
            addHeaderCell(headRow, index++, strShowHmkNm);
        } else if (intShowLevel == 2) {
            // 科目コード、補助コード、内訳コード、名称
            strShowKmkCd = strKmkName + code;
            strShowHmkCd = strHmkName + code;
            strShowUmkCd = strUmkName + code;
            strShowKmkNm = strKmkName + name;
            strShowHmkNm = strHmkName + name;
            strShowUmkNm = strUmkName + name;
            addHeaderCell(headRow, index++, strShowKmkCd);
            addHeaderCell(headRow, index++, strShowKmkNm);
            addHeaderCell(headRow, index++, strShowHmkCd);
            addHeaderCell(headRow, index++, strShowHmkNm);
            addHeaderCell(headRow, index++, strShowUmkCd);
            addHeaderCell(headRow, index++, strShowUmkNm);
        }
        
        // ソート項目1コード・名称
        if (intSort1 != 1) {
            // コード、名称
            String sort1Code = strSortNm1 + code;
            String sort1Name = strSortNm1 + name;
            addHeaderCell(headRow, index++, sort1Code);
            addHeaderCell(headRow, index++, sort1Name);
        }
        
        // ソート項目2コード・名称
        if (intSort2 != 1) {
            // コード、名称
            String sort2Code = strSortNm2 + code;
            String sort2Name = strSortNm2 + name;
            addHeaderCell(headRow, index++, sort2Code);
            addHeaderCell(headRow, index++, sort2Name);
        }
     // ソート項目3コード・名称
        if (intSort3 != 1) {
            // コード、名称
            String sort3Code = strSortNm3 + code;
            String sort3Name = strSortNm3 + name;
            addHeaderCell(headRow, index++, sort3Code);
            addHeaderCell(headRow, index++, sort3Name);
        }
        
        // Example with firstMonth 10: i = 0..2 give 10, 11, 12; at i = 3 the sum 13 exceeds 12 and
        // becomes 1, so the labels continue 1..9.
        for (int i = 0; i < 12; i++) {
            if (firstMonth + i > 12) {
                // Concatenating the Integer with the month word turns the number into text, so
                // each label is the month number followed by that word.
                strMonth[i] = Integer.valueOf((firstMonth + i) - 12) + month;
            } else {
                strMonth[i] = Integer.valueOf((firstMonth + i)) + month;
            }
        }
        
        // 対象月(上期)
        addHeaderCell(headRow, index++, strMonth[0]);
        addHeaderCell(headRow, index++, strMonth[1]);
        addHeaderCell(headRow, index++, strMonth[2]);
        addHeaderCell(headRow, index++, strMonth[3]);
        addHeaderCell(headRow, index++, strMonth[4]);
        // The first six labels come before the first-half column and the last six after it,
        // mirroring the order of the amount cells.
        addHeaderCell(headRow, index++, strMonth[5]);
        
        // 上期
        addHeaderCell(headRow, index++, firstHalfYear);
        
        // 対象月(下期)
        addHeaderCell(headRow, index++, strMonth[6]);
        addHeaderCell(headRow, index++, strMonth[7]);
        addHeaderCell(headRow, index++, strMonth[8]);
        addHeaderCell(headRow, index++, strMonth[9]);
        addHeaderCell(headRow, index++, strMonth[10]);
        // After the twelfth month come the second-half column and then the full-year column,
        // giving fifteen amount columns in all.
        addHeaderCell(headRow, index++, strMonth[11]);
        
        // 下期
        addHeaderCell(headRow, index++, secondHalfYear);
        
        // 通期
        addHeaderCell(headRow, index++, inYear);
        
        // 列幅を設定
        setSheetWidth(sheet);
        
        // The sheet is returned with its header and widths set; the data rows are added afterwards
        // by createExcel.
        return sheet;
    }

    /**
     * 列幅を設定
     * 
     * @param sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Widths are given in units of 1/256 of a character, so 5000 is about 19.5 characters;
        // columns follow the header order.
        int index = 0;
        sheet.setColumnWidth((short)index++, (short)(5000)); //集計コード
        sheet.setColumnWidth((short)index++, (short)(12000));//集計名称
        sheet.setColumnWidth((short)index++, (short)(5000)); //部門コード
        sheet.setColumnWidth((short)index++, (short)(12000));//部門名称
        // Each branch sets one width per header column for that level, 5000 for a code and 12000
        // for a name.
        if (intShowLevel == 0) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //科目コード
            sheet.setColumnWidth((short)index++, (short)(12000));//科目名称
        } else if (intShowLevel == 1) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //科目コード
            sheet.setColumnWidth((short)index++, (short)(12000));//科目名称
            sheet.setColumnWidth((short)index++, (short)(5000)); //補助コード
            sheet.setColumnWidth((short)index++, (short)(12000));//補助名称
        } else if (intShowLevel == 2) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //科目コード
            sheet.setColumnWidth((short)index++, (short)(12000));//科目名称
            sheet.setColumnWidth((short)index++, (short)(5000)); //補助コード
            sheet.setColumnWidth((short)index++, (short)(12000));//補助名称
            sheet.setColumnWidth((short)index++, (short)(5000)); //内訳コード
            sheet.setColumnWidth((short)index++, (short)(12000));//内訳名称
        }
        // Sort widths use the same not-equal-to-1 rule as the header, so later widths stay on the
        // right columns.
        if (intSort1 != 1) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //ソート項目1コード
            sheet.setColumnWidth((short)index++, (short)(12000));//ソート項目1名称
        }
        if (intSort2 != 1) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //ソート項目2コード
            sheet.setColumnWidth((short)index++, (short)(12000));//ソート項目2名称
        }
        if (intSort3 != 1) {
            sheet.setColumnWidth((short)index++, (short)(5000)); //ソート項目3コード
            sheet.setColumnWidth((short)index++, (short)(12000));//ソート項目3名称
        }
        // The fifteen amount columns all get 5500, in the same order as their headers: months 1 to
        // 6, first half, months 7 to 12, second half, full year.
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月1
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月2
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月3
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月4
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月5
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月6
        sheet.setColumnWidth((short)index++, (short)(5500)); //上期
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月7
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月8
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月9
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月10
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月11
        sheet.setColumnWidth((short)index++, (short)(5500)); //対象月12
        sheet.setColumnWidth((short)index++, (short)(5500)); //下期
        // The full-year column is the last width set and matches the last header cell.
        sheet.setColumnWidth((short)index++, (short)(5500)); //通期
        
    }
    
}
