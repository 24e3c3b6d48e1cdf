/*
 * Writes one sheet of ledger lines from the reconciliation records and keeps a running balance per
 * account, sub-account and breakdown combination. The constructor builds the localized header row
 * from the company's item and management labels. createReport appends one row per record below the
 * last existing row, with a fixed 24-column layout. The balance state is held in fields, so it
 * carries over between createReport calls on the same instance.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.BsAccountErasingPastRecord;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class BsAccountErasingPastRecordExcel extends ExcelList {

    /**
     * This is the running debit-side balance for the current account, sub-account and breakdown
     * key, reset to 0 whenever the key changes.
     */
    private double debtorBalanceValue = 0;

    /**
     * This is the running credit-side balance for the same key, reset at the same time as the
     * debit-side balance.
     */
    private double creditorBalanceValue = 0;

    /**
     * These three codes form the key of the group being accumulated; the empty start values make
     * the first record with a non-empty code start a new group.
     */
    private String kmkCode = "";

    private String hmkCode = "";

    private String umkCode = "";

    private HSSFSheet sheet;

    private String sheetName = null;

    public BsAccountErasingPastRecordExcel(String lang, Map companyInfo) {

        super(lang);
        // The array has 24 entries, one per column 0 to 23. The item and management labels come
        // from companyInfo, with getWord("C00174") appended for the code columns; the other
        // entries are word codes. Missing labels become empty strings through avoidNull.
        String[] HEADER_IDS = new String[] { Util.avoidNull(companyInfo.get("kmkName")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("kmkName")), Util.avoidNull(companyInfo.get("hkmName")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("hkmName")), Util.avoidNull(companyInfo.get("ukmName")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("ukmName")), "C00599",
                "C00605", Util.avoidNull(companyInfo.get("knrName1")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("knrName1")), Util.avoidNull(companyInfo.get("knrName2")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("knrName2")), Util.avoidNull(companyInfo.get("knrName3")) + getWord("C00174"),
                Util.avoidNull(companyInfo.get("knrName3")), "C00408",

                "C00830", "C00384", "C00431", "C00371", "C01129", "C00080", "C00068", "C00199", "C01582" };

        // シート作成
        sheetName = getWord("C02029");
        // The sheet is kept in a field so that later createReport calls append to it.
        sheet = addSheet(sheetName, sheetName);
        // 行を生成
        HSSFRow newrow = sheet.createRow(0);
        // 列幅指定
        setSheetWidth(sheet);
        // HEADER_IDSの値を取得
        String[] headers = getWordList(HEADER_IDS);
        // Each entry from getWordList goes through getWord once more and is written to row 0 at
        // the matching column.
        for (short index = 0; index < headers.length; index++) {
            String headerText = getWord(headers[index]);
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * Rows start right after the current last row, so repeated calls append. Each record's
     * DEC_KETA and DEC_KETA1 are parsed with Integer.parseInt, which throws a
     * NumberFormatException on a null or non-numeric value. The slip date is cut to its first 10
     * characters, so a non-empty value shorter than that throws.
     */
    public void createReport(List dataList) {

        int nextRowIndex = sheet.getLastRowNum() + 1;
        int i = 0;
        Iterator ite = dataList.iterator();
        while (ite.hasNext()) {

            // シート新規行追加
            HSSFRow newRow = sheet.createRow(nextRowIndex + i);

            // Bean型中身代入
            BsAccountErasingPastRecord reportBean = (BsAccountErasingPastRecord) ite.next();

            // 小数点位数
            int digit = Integer.parseInt(reportBean.getDEC_KETA());

            // 小数点位数
            int digit1 = Integer.parseInt(reportBean.getDEC_KETA1());

            // 借貸区分
            String dcKbn = reportBean.getDC_KBN();

            // The debit and credit values are kept in locals because they feed both the amount
            // cells and the balance update below.
            double debtorValue = 0;
            double creditorValue = 0;

            // 科目コード
            addCell(newRow, (short) 0, Util.avoidNull(reportBean.getKMK_CODE()));
            // 科目名称
            addCell(newRow, (short) 1, Util.avoidNull(reportBean.getKMK_NAME()));
            // 補助科目コード
            addCell(newRow, (short) 2, Util.avoidNull(reportBean.getSWK_HKM_CODE()));
            // 補助科目名
            addCell(newRow, (short) 3, Util.avoidNull(reportBean.getCMP_HKM_NAME()));
            // 内訳科目コード
            addCell(newRow, (short) 4, Util.avoidNull(reportBean.getSWK_UKM_CODE()));
            // 内訳科目名
            addCell(newRow, (short) 5, Util.avoidNull(reportBean.getCMP_UKM_NAME()));
            // 伝票日付
            addCenterCell(newRow, (short) 6, getStr2Date(Util.avoidNull(reportBean.getSWK_DEN_DATE())).substring(0, 10));
            // 伝票番号
            addCell(newRow, (short) 7, Util.avoidNull(reportBean.getSWK_DEN_NO()));
            // 管理コード1
            addCell(newRow, (short) 8, Util.avoidNull(reportBean.getKNR_CODE_1()));
            // 管理名称1
            addCell(newRow, (short) 9, Util.avoidNull(reportBean.getKNR_NAME_1()));
            // 管理コード2
            addCell(newRow, (short) 10, Util.avoidNull(reportBean.getKNR_CODE_2()));
            // 管理名称2
            addCell(newRow, (short) 11, Util.avoidNull(reportBean.getKNR_NAME_2()));
            // 管理コード3
            addCell(newRow, (short) 12, Util.avoidNull(reportBean.getKNR_CODE_3()));
            // 管理名称3
            addCell(newRow, (short) 13, Util.avoidNull(reportBean.getKNR_NAME_3()));
            // 取引先コード
            addCell(newRow, (short) 14, Util.avoidNull(reportBean.getTRI_CODE()));
            // 取引先名称
            addCell(newRow, (short) 15, Util.avoidNull(reportBean.getTRI_NAME()));
            // 摘要
            addCell(newRow, (short) 16, Util.avoidNull(reportBean.getSWK_GYO_TEK()));
            // 発生日
            addCenterCell(newRow, (short) 17,
                    getStr2Date(!"".equals(Util.avoidNull(reportBean.getHAS_DATE())) ? reportBean.getHAS_DATE().substring(0, 10)
                            : ""));
            // 通貨
            addCenterCell(newRow, (short) 18, Util.avoidNull(reportBean.getSWK_CUR_CODE()));
            // 入力金額
            addCell(newRow, (short) 19, reportBean.getSWK_IN_KIN(), digit);
            // 借方金額
            debtorValue = reportBean.getDEBTOR();
            // Debit and credit amounts use the DEC_KETA1 places, while the input amount in column
            // 19 uses DEC_KETA.
            addCell(newRow, (short) 20, debtorValue, digit1);
            // 貸方金額
            creditorValue = reportBean.getCREDITOR();
            addCell(newRow, (short) 21, creditorValue, digit1);
            // 残高
            if (!kmkCode.equals(Util.avoidNull(reportBean.getKMK_CODE()))
                    || !hmkCode.equals(Util.avoidNull(reportBean.getSWK_HKM_CODE()))
                    || !umkCode.equals(Util.avoidNull(reportBean.getSWK_UKM_CODE()))) {
                // A change in any of the three codes starts a new group. This resets both
                // balances, so the records must arrive grouped by these codes for the balances to
                // run on.
                kmkCode = Util.avoidNull(reportBean.getKMK_CODE());
                hmkCode = Util.avoidNull(reportBean.getSWK_HKM_CODE());
                umkCode = Util.avoidNull(reportBean.getSWK_UKM_CODE());
                debtorBalanceValue = 0;
                creditorBalanceValue = 0;
            }
            // Only the value "0" takes the debit branch; any other value, including null, takes
            // the credit branch.
            if ("0".equals(dcKbn)) {
                // 借方
                debtorBalanceValue = debtorBalanceValue + debtorValue - creditorValue;
                // The debit-side balance grows by debit minus credit. For example, amounts of
                // 100/0 and then 0/30 show 100 and then 70.
                addCell(newRow, (short) 22, debtorBalanceValue, digit1);
            } else {
                // 貸方
                creditorBalanceValue = creditorBalanceValue - debtorValue + creditorValue;
                // The credit-side balance grows by credit minus debit. For example, amounts of
                // 0/50 and then 20/0 show 50 and then 30.
                addCell(newRow, (short) 22, creditorBalanceValue, digit1);
            }
            // 消込伝票番号
            addCell(newRow, (short) 23, Util.avoidNull(reportBean.getSWK_KESI_DEN_NO()));

            // The counter moves to the next row offset from the starting row.
            i++;
        }
    }

    /**
     * シートの列幅を指定
     * 
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Widths are in 1/256ths of a character as POI measures them, so 4200 is about 16
        // characters. The wide columns hold names and the description in column 16.
        sheet.setColumnWidth((short) 0, (short) 4200);
        sheet.setColumnWidth((short) 1, (short) 4200);
        sheet.setColumnWidth((short) 2, (short) 4400);
        sheet.setColumnWidth((short) 3, (short) 6200);
        sheet.setColumnWidth((short) 4, (short) 4400);
        sheet.setColumnWidth((short) 5, (short) 6200);
        sheet.setColumnWidth((short) 6, (short) 4400);
        sheet.setColumnWidth((short) 7, (short) 4400);
        sheet.setColumnWidth((short) 8, (short) 4400);
        sheet.setColumnWidth((short) 9, (short) 6200);
        sheet.setColumnWidth((short) 10, (short) 4400);
        sheet.setColumnWidth((short) 11, (short) 6200);
        sheet.setColumnWidth((short) 12, (short) 4400);
        sheet.setColumnWidth((short) 13, (short) 6200);
        sheet.setColumnWidth((short) 14, (short) 4400);
        sheet.setColumnWidth((short) 15, (short) 6200);
        sheet.setColumnWidth((short) 16, (short) 8600);
        sheet.setColumnWidth((short) 17, (short) 4400);
        sheet.setColumnWidth((short) 18, (short) 2800);
        sheet.setColumnWidth((short) 19, (short) 4400);
        sheet.setColumnWidth((short) 20, (short) 4400);
        sheet.setColumnWidth((short) 21, (short) 4400);
        sheet.setColumnWidth((short) 22, (short) 4400);
        sheet.setColumnWidth((short) 23, (short) 4700);
    }

    /**
     * 日付が2015-02-01形式---->2015/02/01 へ転換
     * 
     * @param str 日付
     * @return String　日付
     */
    private String getStr2Date(String str) {

        // Null and empty input are returned unchanged, so callers may pass a blank date.
        if (str == null || "".equals(str)) {
            return str;
        }

        // Every hyphen is replaced, so "2015-02-01" becomes "2015/02/01".
        return str.replace("-", "/");
    }
}
