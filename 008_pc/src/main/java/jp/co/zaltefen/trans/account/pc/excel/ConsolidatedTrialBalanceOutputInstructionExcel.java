/*
 * Lays out the trial balance sheet in two shapes. For the trial balance, income statement and
 * balance sheet types, createReport writes flat rows whose last five values are amounts, under a
 * header built by createSheet. For the by-management type, convertColums2Rows first pivots balance
 * rows so that each account key becomes one row with one amount column per company. createReport1
 * then writes that result, taking the company headers from its first row. Both header builders add
 * auxiliary and breakdown code and name columns according to intDispLvl. Each stores the column
 * count in numCols and sets widths from it, so widths always follow the header.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 試算表出力指示 EXCEL出力用クラス
 */
public class ConsolidatedTrialBalanceOutputInstructionExcel extends ExcelList {

    /** 試算表出力指示 試算表 */
    public static final int TYPE_TRIAL_BALANCE = 1;

    /** 試算表出力指示 損益 */
    public static final int TYPE_INCOME_STATEMENT = 2;

    /** 試算表出力指示 貸借 */
    public static final int TYPE_BALANCE_SHEET = 3;

    /** 試算表出力指示 管理別出力 */
    public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

    /** 科目表示 */
    private static final int TYPE_RKKM = 1;

    /** 補助科目表示 */
    private static final int TYPE_RKHJ = 2;

    /** 内訳科目表示 */
    private static final int TYPE_RKUW = 3;

    /** タイトル */
    private String strTitle = "";

    /** 部門コード */
    private String strDepCode = getWord("C10058");

    /** 部門名称 */
    private String strDepName = getWord("C10063");

    /** 科目ｺｰﾄﾞ */
    private String strKmkCode = getWord("C00572");

    /** 科目名称 */
    private String strKmkName = getWord("C02486");

    /** 補助科目名 */
    private String strHkmName = getWord("C00701"); // 補助科目

    /** 内訳科目名 */
    private String strUkmName = getWord("C00025"); // 内訳科目

    /** 前月残高 */
    private String strZenZan = getWord("C01817");

    /** 借方金額 */
    private String strDrKin = getWord("C01557");

    /** 貸方金額 */
    private String strCrKin = getWord("C01559");

    /** 残高 */
    private String strDone = getWord("C01819");

    /** 当月 */
    private String strTOGETU = getWord("C01818");

    /** ﾍｯﾀﾞｰｶﾗﾑの総数 */
    private int numCols = 0;

    /**
     * This is the display level, 0, 1 or 2 as passed by the logic class. A nonzero value adds the
     * auxiliary code and name columns, and any value other than 0 and 1 also adds the breakdown
     * columns. It is compared with TYPE_RKKM and TYPE_RKHJ as plain numbers.
     */
    private int intDispLvl = 0;

    /**
     * Decimal places used for every amount cell. It stays 0 unless setDigit is called before
     * createReport or createReport1.
     */
    private int digit = 0;

    /**
     * 他ﾓｼﾞｭｰﾙ参照用のｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語コード
     * @param type　種類（1:試算表,2:損益,3:貸借,4:管理別試算表）
     * @param intDispLvl 補助、内訳科目
     */
    public ConsolidatedTrialBalanceOutputInstructionExcel(String lang, int type, int intDispLvl) {
        // Field initializers such as strDepCode run after super(lang) returns and before the lines
        // below. The type only chooses the sheet title; any other value leaves it empty.
        super(lang);
        this.intDispLvl = intDispLvl;
        switch (type) {
            case TYPE_TRIAL_BALANCE:
                strTitle = getWord("C00559");
                break;
            case TYPE_INCOME_STATEMENT:
                strTitle = getWord("C02554");
                break;
            case TYPE_BALANCE_SHEET:
                strTitle = getWord("C02555");
                break;
            case TYPE_TRIAL_BALANCE_BY_MANAGEMENT:
                // 管理別試算表
                strTitle = getWord("C02556");
                break;
            default:
                break;
        }
    }

    /**
     * EXCELの出力ﾌｫｰﾏｯﾄ作成
     * 
     * @param dataList 試算表データ
     */
    public void createReport(List<List> dataList) {

        // 0:ｼｰﾄを生成する |
        HSSFSheet sheet = createSheet();

        // データ部分を作成
        int i = 1;
        // Data starts at sheet row 1 under the header. Each list becomes one sheet row, and the
        // list's own length decides how many cells are written.
        Iterator ite = dataList.iterator();
        while (ite.hasNext()) {
            List list = (List) ite.next();

            // 行を作成
            HSSFRow newrow = createRow(sheet, i);

            // データの文字列を作成
            int num = list.size();
            for (int j = 0; j < num; j++) {
                // Whatever the row length, the last five elements are amounts and the rest are
                // text. For example, a 13-element row at display level 2 has text in columns 0 to
                // 7 and amounts in columns 8 to 12.
                if (j < num - 5) {
                    addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
                } else {
                    // 末尾5列は金額
                    double dec = Double.parseDouble(Util.avoidNull(list.get(j)));
                    // The amount goes through Double.parseDouble, so a value that is not a number
                    // throws NumberFormatException. The result is formatted to digit decimals and
                    // right-aligned.
                    addRightCell(newrow, (short) j, NumberFormatUtil.formatNumber(dec, digit));
                }
            }

            i++;
        }
    }

    /**
     * EXCELの出力ﾌｫｰﾏｯﾄ作成
     * 
     * @param dataList
     */
    public void createReport1(List<List> dataList) {
        // 0:ｼｰﾄを生成する |
        HSSFSheet sheet = createSheet1(dataList);
        // データ部分を作成
        int i = 1;
        List list;
        Object obj;
        String str;
        // Element 0 is the title row from convertColums2Rows, which createSheet1 has already used
        // for the header. The loop therefore starts at 1, and list i goes to sheet row i.
        for (; i < dataList.size(); i++) {
            list = dataList.get(i);
            // 行を作成
            HSSFRow newrow = createRow(sheet, i);
            // データの文字列を作成
            int num = list.size();
            for (int j = 0; j < num; j++) {
                obj = list.get(j);
                // Only BigDecimal values are formatted as right-aligned amounts. Every other
                // object, including the blank strings convertColums2Rows leaves in empty cells, is
                // written as text, and null becomes an empty string.
                if (obj instanceof BigDecimal) {
                    double dec = Double.parseDouble(Util.avoidNull(obj));
                    addRightCell(newrow, (short) j, NumberFormatUtil.formatNumber(dec, digit));
                } else {
                    str = "";
                    if (obj != null) {
                        str = obj.toString();
                    }
                    addCell(newrow, (short) j, Util.avoidNull(str));
                }
            }
        }
    }

    /**
     * ﾍｯﾀﾞ部分作成
     * 
     * @param list
     * @return sheet ｼｰﾄ
     */
    private HSSFSheet createSheet1(List list) {

        // 1:sheet(ｼｰﾄを生成する) |
        HSSFSheet sheet = addSheet(strTitle, strTitle);

        // ヘッダー行を作成
        HSSFRow headRow = createRow(sheet, 0);

        // Level 0 gives code and name only. Level 1 adds the auxiliary code and name, and level 2
        // also adds the breakdown code and name. This matches the 2, 4 or 6 leading columns of
        // each pivoted row.
        int index = 0;
        // コード
        addHeaderCell(headRow, index++, strKmkCode);
        // 名称
        addHeaderCell(headRow, index++, strKmkName);
        // 補助科目
        if (this.intDispLvl != 0) {
            // コード
            addHeaderCell(headRow, index++, this.strHkmName + getWord("C00174"));
            // 名称
            addHeaderCell(headRow, index++, this.strHkmName + getWord("C00515"));

            if (TYPE_RKKM != this.intDispLvl) {
                // 内訳科目
                // コード
                addHeaderCell(headRow, index++, this.strUkmName + getWord("C00174"));
                // 名称
                addHeaderCell(headRow, index++, this.strUkmName + getWord("C00515"));
            }
        }

        // The title row starts with 2, 4 or 6 blanks over the code and name columns. Then comes
        // one company name per company, and finally a word that heads the currency column.
        List islist = (List) list.get(0);

        // startIdx skips those blanks: 2 at level 0, 4 at level 1 and 6 at level 2, matching the
        // conditions 1, 2 and 3 the logic class passes. Example: level 1 with three companies
        // gives code, name, two auxiliary columns, three company names and the final word, eight
        // columns in all.
        int startIdx = 2;
        if (TYPE_RKKM == this.intDispLvl) {
            startIdx = 4;
        } else if (TYPE_RKHJ == this.intDispLvl) {
            startIdx = 6;
        }

        // 会社名のヘッダーを追加
        for (int i = startIdx; i < islist.size(); i++) {
            addHeaderCell(headRow, index++, (String) islist.get(i));
        }

        // numCols must be set before setSheetWidth1, which loops over it.
        this.numCols = index;

        // 幅を設定
        setSheetWidth1(sheet);

        return sheet;
    }

    /**
     * ﾍｯﾀﾞ部分作成
     * 
     * @return sheet ｼｰﾄ
     */
    private HSSFSheet createSheet() {
        // 1:sheet(ｼｰﾄを生成する) |
        HSSFSheet sheet = addSheet(strTitle, strTitle);

        // 行を作成
        HSSFRow headRow = createRow(sheet, 0);

        // ｶﾗﾑをﾍｯﾀﾞｰに追加する
        int index = 0;
        // 部門ｺｰﾄﾞ
        addHeaderCell(headRow, index++, strDepCode);
        // 部門名称
        addHeaderCell(headRow, index++, strDepName);
        // 科目ｺｰﾄﾞ
        addHeaderCell(headRow, index++, strKmkCode);
        // 科目名称
        addHeaderCell(headRow, index++, strKmkName);

        // At level 2 the header has the four department and item columns, four auxiliary and
        // breakdown columns and five amount columns, thirteen in all. This is the same count
        // getList selects for that level.
        if (this.intDispLvl != 0) {
            // 補助科目
            // コード
            addHeaderCell(headRow, index++, this.strHkmName + getWord("C00174"));
            // 名称
            addHeaderCell(headRow, index++, this.strHkmName + getWord("C00515"));

            if (TYPE_RKKM != this.intDispLvl) {
                // 内訳科目
                // コード
                addHeaderCell(headRow, index++, this.strUkmName + getWord("C00174"));
                // 名称
                addHeaderCell(headRow, index++, this.strUkmName + getWord("C00515"));
            }
        }

        // 前月残高
        addHeaderCell(headRow, index++, strZenZan);
        // 借方金額
        addHeaderCell(headRow, index++, strDrKin);
        // 貸方金額
        addHeaderCell(headRow, index++, strCrKin);
        // 残高
        addHeaderCell(headRow, index++, strDone);
        // 当月
        addHeaderCell(headRow, index++, strTOGETU);

        // setSheetWidth treats the last five of these numCols columns as amounts, so the amount
        // headers must stay last.
        this.numCols = index;

        // 幅を設定
        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * 列幅を設定
     * 
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        for (int i = 0; i < this.numCols; i++) {
            // Among the text columns, even positions hold codes and get narrower widths, while odd
            // positions hold names and get 12000. The last five amount columns get 5000. At level
            // 0 numCols is 9, so columns 0 to 3 get 4000, 12000, 3400 and 12000, and columns 4 to
            // 8 get 5000.
            if (i < this.numCols - 5) {
                // 1,3,5,7列目
                if (i == 0) {
                    sheet.setColumnWidth((short) i, (short) 4000);
                } else if (i == 2) {
                    sheet.setColumnWidth((short) i, (short) 3400);
                } else if (i == 4) {
                    sheet.setColumnWidth((short) i, (short) 4000);
                } else if (i == 6) {
                    sheet.setColumnWidth((short) i, (short) 3800);
                } else {
                    sheet.setColumnWidth((short) i, (short) 12000);
                }
            } else {
                sheet.setColumnWidth((short) i, (short) 5000);
            }
        }
    }

    /**
     * 列幅を設定
     * 
     * @param sheet シート
     */
    private void setSheetWidth1(HSSFSheet sheet) {

        for (int i = 0; i < this.numCols; i++) {
            // Only levels 0, 1 and 2 are handled, with 2, 4 or 6 leading columns: codes at 4000
            // and names at 12000. Each company column and the final column then get 5000. Any
            // other level sets no width.
            if (this.intDispLvl == 0) {
                // 科目表示
                if (i < 2) {
                    if (i == 0) {
                        sheet.setColumnWidth((short) i, (short) 4000);
                    } else {
                        sheet.setColumnWidth((short) i, (short) 12000);
                    }
                } else {
                    sheet.setColumnWidth((short) i, (short) 5000);
                }
            } else if (TYPE_RKKM == this.intDispLvl) {
                // 補助科目表示
                if (i < 4) {
                    if (i == 0 || i == 2) {
                        sheet.setColumnWidth((short) i, (short) 4000);
                    } else {
                        sheet.setColumnWidth((short) i, (short) 12000);
                    }
                } else {
                    sheet.setColumnWidth((short) i, (short) 5000);
                }
            } else if (TYPE_RKHJ == this.intDispLvl) {
                // 内訳科目表示
                if (i < 6) {
                    if (i == 0 || i == 2 || i == 4) {
                        sheet.setColumnWidth((short) i, (short) 4000);
                    } else {
                        sheet.setColumnWidth((short) i, (short) 12000);
                    }
                } else {
                    sheet.setColumnWidth((short) i, (short) 5000);
                }
            }
        }

    }

    /**
     * @brief 科目コード、名称の列数を取得
     * @param condition 科目表示
     * @return　科目コード、名称の列数
     */
    private int computeNameColCnt(int condition) {

        // Counts the leading code and name columns of a pivoted row: 2, 4 or 6 for conditions 1, 2
        // and 3. Any other condition keeps 2.
        int colCnt = 2;

        switch (condition) {
            case TYPE_RKKM:
                colCnt = 2;
                break;
            case TYPE_RKHJ:
                colCnt = 4;
                break;
            case TYPE_RKUW:
                colCnt = 6;
                break;
        }

        return colCnt;
    }

    /**
     * @brief タイトル行の科目列分の空欄を設定
     * @param caishaMeisyou タイトル行
     * @param condition 科目表示
     */
    private void addNameData(List<Object> caishaMeisyou, int condition) {

        // For conditions 1 to 3 this adds as many blanks as computeNameColCnt counts, so company
        // names in the title row line up with their amount columns.
        caishaMeisyou.add("");
        caishaMeisyou.add("");

        // 補助科目
        if (condition > TYPE_RKKM) {
            caishaMeisyou.add("");
            caishaMeisyou.add("");
        }

        // 内訳科目
        if (condition > TYPE_RKHJ) {
            caishaMeisyou.add("");
            caishaMeisyou.add("");
        }

    }

    /**
     * 科目ｺｰﾄﾞ連結文字取得
     * 
     * @param row データ
     * @param condition 科目表示
     * @return 科目コード
     */
    private String connectItem(List row, int condition) {

        // The key is element 5 at condition 1. Element 7 is appended at condition 2, and elements
        // 7 and 9 at condition 3. String.valueOf turns a null into "null", and any other condition
        // gives an empty key.
        String str = "";

        if (condition == TYPE_RKKM) {
            str = String.valueOf(row.get(5));
        } else if (condition == TYPE_RKHJ) {
            str = String.valueOf(row.get(5)) + String.valueOf(row.get(7));
        } else if (condition == TYPE_RKUW) {
            str = String.valueOf(row.get(5)) + String.valueOf(row.get(7)) + String.valueOf(row.get(9));
        }
        return str;
    }

    /**
     * 管理別試算表の表示データに対して列を行を切替
     * 
     * @param lstResult リスト
     * @param condition 科目表示
     * @return フォーマットされたリスト
     */
    @SuppressWarnings("unchecked")
    public List<List> convertColums2Rows(List lstResult, int condition) {

        // Maps each company code (element 3) to its position in first-seen order. The position is
        // stored as a string and parsed back when amounts are placed.
        Map<Object, Object> caishaCode = new HashMap<Object, Object>();
        List<Object> caishaMeisyou = new ArrayList<Object>();
        int position = 0;
        // The title row starts with blanks over the code and name columns. Company names are
        // appended after them in the same first-seen order as their positions.
        addNameData(caishaMeisyou, condition);

        int colCnt = 0;
        colCnt = this.computeNameColCnt(condition);

        // kamokuCode detects repeated keys, while kamokuList keeps the distinct keys in first-seen
        // order. That order becomes the output row order.
        Set<Object> kamokuCode = new HashSet<Object>();
        List<Object> kamokuList = new ArrayList<Object>();

        List list;
        List<Object> newList;
        for (int i = 0; i < lstResult.size(); i++) {
            list = (List) lstResult.get(i);
            if (!caishaCode.containsKey(list.get(3))) {
                caishaCode.put(list.get(3), String.valueOf((position++)));
                caishaMeisyou.add(list.get(4));
            }
            String kmokuCd = this.connectItem(list, condition);
            if (!kamokuCode.contains(kmokuCd)) {
                kamokuCode.add(kmokuCd);
                kamokuList.add(kmokuCd);
            }
        }

        newList = null;
        List<List> bigList = new ArrayList<List>();

        // タイトル部分
        caishaMeisyou.add(getWord("C00165"));
        // Element 0 of the result is the title row. createSheet1 reads it for the headers, and
        // createReport1 skips it.
        bigList.add(caishaMeisyou);
        // データ部分
        Iterator it = kamokuList.iterator();
        String kmokuCd;
        String curKamokuCd;
        while (it.hasNext()) {
            // Each output row has colCnt code and name columns, one column per company and a final
            // currency column, all starting as empty strings. Example: condition 2 with companies
            // A and B gives 4 + 2 + 1 = 7 columns.
            newList = new ArrayList<Object>(caishaCode.size() + colCnt + 1);
            for (int tmp = 0; tmp < (caishaCode.size() + colCnt + 1); tmp++) {
                newList.add("");
            }

            curKamokuCd = (String) it.next();
            // Every input row is scanned again for each key, so the work grows with the number of
            // keys times the number of rows.
            for (int i = 0; i < lstResult.size(); i++) {
                list = (List) lstResult.get(i);
                kmokuCd = this.connectItem(list, condition);
                if (kmokuCd.equals(curKamokuCd)) {
                    // Elements 5 onward hold the code and name pairs, which are copied into the
                    // leading columns. When several input rows match, the last one's values
                    // remain.
                    for (int k = 0; k < colCnt; k++) {
                        newList.set(k, list.get(k + 5));
                    }
                    // The currency code comes from element 30 of the matching row, so each input
                    // row needs at least 31 elements.
                    newList.set(newList.size() - 1, ((List) lstResult.get(i)).get(30)); // 通貨コード

                    int curPosition = Integer.parseInt(caishaCode.get(list.get(3)).toString());
                    // Element 23 goes into the company's column at colCnt plus its position. In
                    // the example above, company B at position 1 lands in column 5. A later row
                    // with the same key and company overwrites it. Element 23 is the field the
                    // flat layout shows as its last amount column.
                    newList.set((curPosition + colCnt), list.get(23));

                }
            }
            bigList.add(newList);
        }
        return bigList;
    }

    /**
     * 補助科目名をセット
     * 
     * @param hkmName 補助科目名
     */
    public void setHKMName(String hkmName) {
        // Prefix for the auxiliary code and name headers. It must be set before createReport or
        // createReport1 builds the header.
        this.strHkmName = hkmName;
    }

    /**
     * 内訳科目名をセット
     * 
     * @param ukmName 内訳科目名
     */
    public void setUKMName(String ukmName) {
        // Prefix for the breakdown code and name headers. Like the auxiliary name, it is read only
        // when a header is built.
        this.strUkmName = ukmName;
    }

    /**
     * 通貨の小数点をセット
     * 
     * @param digit
     */
    public void setDigit(int digit) {
        this.digit = digit;
    }

}
