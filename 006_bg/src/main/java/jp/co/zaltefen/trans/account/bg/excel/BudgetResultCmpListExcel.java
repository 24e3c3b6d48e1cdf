/*
 * Builds the budget-versus-actual list as a one-sheet spreadsheet: a header row, then one row per
 * T_BG0130 record. The constructor calls setSheetWidth, which counts the columns into intColNum.
 * getHeaderSet then uses that count to size the header array. createExcel must be called
 * afterwards to append the data rows. The optional column pairs are switched on by param's item
 * and sort settings. The same three-way checks are repeated in setSheetWidth, getHeaderSet and
 * createExcel, so header, width and data columns line up only while all three stay identical.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0130;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 予実一覧表
 */
public class BudgetResultCmpListExcel extends ExcelList {

    /** カラム数 */
    private int intColNum = 0;

    /** sheet */
    private HSSFSheet sheet;

    /** list */
    List<T_BG0130> list;

    /** param */
    BudgetListParam param;

    /**
     * Excelデータ作成
     *
     * @param list
     * @param param
     */
    public BudgetResultCmpListExcel(List<T_BG0130> list, BudgetListParam param) {
        // The language code comes from param, so a null param fails here before any field is set.
        super(param.getLangCode());

        // 編集パラメータの格納
        this.list = list;
        // param must be stored before setSheetWidth and getHeaderSet run, because both read its
        // item and sort settings.
        this.param = param;

        // シートの追加
        String sheetName = getWord("C03328");
        // The same word is passed both as the sheet name and as addSheet's second argument.
        sheet = addSheet(sheetName, sheetName);

        // ヘッダー作成
        HSSFRow newrow = sheet.createRow(0);

        // シート幅設定（カラム数もここで決まる）
        setSheetWidth();

        // ヘッダー情報を設定する
        String[] header = getHeaderSet();
        // setSheetWidth runs first because it leaves intColNum at the column count that
        // getHeaderSet needs to size its array; in the reverse order the array would have length 0
        // and the first assignment would throw.
        for (short i = 0; i < header.length; i++) {
            addHeaderCell(newrow, i, header[i]);
        }

    }

    /**
     * ヘッダー設定
     *
     * @return ヘッダー配列
     */
    private String[] getHeaderSet() {
        // Sized from the count left by setSheetWidth. For example, intItem 1 with sort1 2 and
        // sort2 and sort3 both 1 gives 6 + 2 + 2 + 10 = 20 entries.
        String[] headersName = new String[intColNum];

        // intColNum is reused as the write position; when the method ends it again equals the
        // column count, so the array is filled exactly.
        intColNum = 0;

        // Each optional code/name header pair is the param header name followed by one of these
        // two words.
        String strCode = getWord("C00174");
        String strName = getWord("C00518");

        // 種別
        headersName[intColNum++] = getWord("C03238");   // 種別コード
        headersName[intColNum++] = getWord("C03343");   // 種別名称

        // 部門
        headersName[intColNum++] = getWord("C00698");   // 部門コード
        headersName[intColNum++] = getWord("C00723");   // 部門名称

        // 勘定科目
        headersName[intColNum++] = Util.avoidNull(param.getStrKmkHeaderName()) + strCode;
        headersName[intColNum++] = Util.avoidNull(param.getStrKmkHeaderName()) + strName;

        // 補助科目
        if (param.getIntItem() > 0) {
            headersName[intColNum++] = Util.avoidNull(param.getStrHmkHeaderName()) + strCode;
            headersName[intColNum++] = Util.avoidNull(param.getStrHmkHeaderName()) + strName;
        }

        // 内訳科目
        if (1 < param.getIntItem()) {
            headersName[intColNum++] = Util.avoidNull(param.getStrUmkHeaderName()) + strCode;
            headersName[intColNum++] = Util.avoidNull(param.getStrUmkHeaderName()) + strName;
        }

        // オプション1
        if (param.getSort1() != 1) {
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName1()) + strCode;
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName1()) + strName;
        }

        // オプション2
        if (param.getSort2() != 1) {
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName2()) + strCode;
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName2()) + strName;
        }

        // オプション3
        if (param.getSort3() != 1) {
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName3()) + strCode;
            headersName[intColNum++] = Util.avoidNull(param.getStrSortHeaderName3()) + strName;
        }

        // 金額項目
        headersName[intColNum++] = getWord("C03429");
        headersName[intColNum++] = getWord("C03430");
        headersName[intColNum++] = getWord("C03431");
        headersName[intColNum++] = getWord("C03432");
        headersName[intColNum++] = getWord("C03433");
        headersName[intColNum++] = getWord("C03434");
        headersName[intColNum++] = getWord("C03435");
        headersName[intColNum++] = getWord("C03436");
        headersName[intColNum++] = getWord("C03437");
        headersName[intColNum++] = getWord("C03438");

        return headersName;

    }

    /**
     * Excel作成
     */
    public void createExcel() {

        // Data goes below whatever rows already exist; with only header row 0, getLastRowNum is 0,
        // so record 0 lands on row 1.
        int nextRowIndex = sheet.getLastRowNum() + 1;

        for (int i = 0; i < list.size(); i++) {

            // Record i is written at nextRowIndex + i, so rows follow the list order with no gaps.
            HSSFRow newrow = createRow(sheet, nextRowIndex + i);

            // カラム位置
            int index = 0;

            // データの取得
            T_BG0130 t_bg0130 = list.get(i);

            // 種別コード
            addCell(newrow, (short) index++, Util.avoidNull(param.getStrSyuCode()));

            // 種別名称
            addCell(newrow, (short) index++, Util.avoidNull(param.getStrSyuName()));

            // 部門コード
            addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getDEP_CODE()));

            // 部門名称
            addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getDEP_NAME()));

            // 勘定科目コード
            addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKMK_CODE()));

            // 勘定科目名称
            addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKOK_NAME()));

            // 補助科目
            if (param.getIntItem() > 0) {
                // Uses the same intItem test as the header, so these cells fall under the sub-item
                // header columns.
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getHKM_CODE()));
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getHKM_NAME()));
            }

            // 内訳科目
            if (1 < param.getIntItem()) {
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getUKM_CODE()));
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getUKM_NAME()));
            }

            // オプション1
            if (param.getSort1() != 1) {
                // Uses the same sort test as the header; the KNR code/name fields of an omitted
                // option are not written.
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_CODE_1()));
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_NAME_1()));
            }

            // オプション2
            if (param.getSort2() != 1) {
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_CODE_2()));
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_NAME_2()));
            }

            // オプション3
            if (param.getSort3() != 1) {
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_CODE_3()));
                addCell(newrow, (short) index++, Util.avoidNull(t_bg0130.getKNR_NAME_3()));
            }

            // 金額項目（科目集計区分が2の行は出力しない）
            if (t_bg0130.getKMK_SUM_KBN() != 2) {
                // Rows whose KMK_SUM_KBN is 2 keep their code and name cells but get no amount
                // cells. Every other row gets all ten amounts, each passed through doRoundKin,
                // turned into a double and written with param's digit setting.
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getNENDO_YSN()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getMONTH_YSN()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getMONTH_JISEKI()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getMONTH_DIFF()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getAMOUNT_YSN_SUM()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getAMOUNT_JISEKI_SUM()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getAMOUNT_DIFF()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getBALANCE_BUDGET()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getFUT_REQ_AMOUNT()).doubleValue(), param.getIntDigit());
                addCell(newrow, (short) index++, doRoundKin(t_bg0130.getPER_EXP_RESULTS()).doubleValue(), param.getIntDigit());
            }

        }

    }

    /**
     * シートの幅を設定する
     */
    private void setSheetWidth() {

        // intColNum is reset here and counted up with each width call, so after this method it
        // holds the total column count.
        intColNum = 0;

        // Widths are in 1/256ths of a character, so 5000 is about 19.5 characters for code columns
        // and 12000 about 47 for name columns.
        sheet.setColumnWidth((short) intColNum++, (short) 5000);    // 種別コード

        sheet.setColumnWidth((short) intColNum++, (short) 12000);   // 種別名称
        sheet.setColumnWidth((short) intColNum++, (short) 5000);    // 部門コード
        sheet.setColumnWidth((short) intColNum++, (short) 12000);   // 部門名称
        sheet.setColumnWidth((short) intColNum++, (short) 5000);    // 勘定科目コード
        sheet.setColumnWidth((short) intColNum++, (short) 12000);   // 勘定科目名称

        // 補助科目
        if (param.getIntItem() > 0) {
            sheet.setColumnWidth((short) intColNum++, (short) 5000);
            sheet.setColumnWidth((short) intColNum++, (short) 12000);
        }

        // 内訳科目
        if (1 < param.getIntItem()) {
            sheet.setColumnWidth((short) intColNum++, (short) 5000);
            sheet.setColumnWidth((short) intColNum++, (short) 12000);
        }

        // オプション1
        if (param.getSort1() != 1) {
            sheet.setColumnWidth((short) intColNum++, (short) 5000);
            sheet.setColumnWidth((short) intColNum++, (short) 12000);
        }

        // オプション2
        if (param.getSort2() != 1) {
            sheet.setColumnWidth((short) intColNum++, (short) 5000);
            sheet.setColumnWidth((short) intColNum++, (short) 12000);
        }

        // オプション3
        if (param.getSort3() != 1) {
            sheet.setColumnWidth((short) intColNum++, (short) 5000);
            sheet.setColumnWidth((short) intColNum++, (short) 12000);
        }

        // Ten 5500-wide columns, one per amount header.
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);
        sheet.setColumnWidth((short) intColNum++, (short) 5500);

    }

    /**
     * 丸め処理を行う
     *
     * @param kin
     * @return BigDecimal
     */
    private BigDecimal doRoundKin(BigDecimal kin) {
        // A null amount becomes zero, so the doubleValue calls in createExcel never see null.
        if (kin == null) {
            return BigDecimal.ZERO;
        }
        if (param.getIntAmountKbn() == 2) {
            // Dividing by a power of ten always terminates, so divide without a MathContext cannot
            // throw here. For example, 1234567 becomes 1234.567 when the amount kbn is 2 and
            // 1.234567 when it is 3; any other kbn leaves the amount unscaled.
            kin = kin.divide(new BigDecimal(1000));
        } else if (param.getIntAmountKbn() == 3) {
            kin = kin.divide(new BigDecimal(1000000));
        }
        // Fraction kbn 1, 2 or 3 selects the DecimalUtil round, truncate or ceiling call with
        // param's digit count. Any other value returns the scaled amount untouched.
        if (param.getIntFraKbn() == 1) {
            return DecimalUtil.roundNum(kin, param.getIntDigit());
        } else if (param.getIntFraKbn() == 2) {
            return DecimalUtil.truncateNum(kin, param.getIntDigit());
        } else if (param.getIntFraKbn() == 3) {
            return DecimalUtil.ceilingNum(kin, param.getIntDigit());
        }
        return kin;
    }
}
