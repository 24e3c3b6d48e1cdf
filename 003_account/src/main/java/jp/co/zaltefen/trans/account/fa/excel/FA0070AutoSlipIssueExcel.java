/*
 * Builds a one-sheet Excel workbook that lists journal slips, with one row for each slip detail
 * line; the slip header values are repeated on every row of that slip. Column positions are not
 * fixed: initExcelColumnNo gives each short field a zero-based column index from the company
 * master's flags, and the header, the widths and the data cells all read those fields. For this
 * reason createReport calls initExcelColumnNo before createSheet. The optional column pairs
 * (breakdown item and segments 1 to 6) appear only when their flag is nonzero, and the same check
 * is repeated wherever those columns are touched.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳チェックリスト:自動 EXCEL
 */
public class FA0070AutoSlipIssueExcel extends ExcelList {

    /**
     * Each of these fields holds a zero-based column index, set by initExcelColumnNo. The fields
     * of optional columns that are switched off keep their default of 0, so they may only be used
     * behind the same flag check that assigned them.
     */
    private short slipNo;
    private short slipDate;
    private short slipRemark;
    private short sNo;
    private short slipTypeCode;
    private short slipTypeName;
    private short updateDivision;
    private short modifyCount;
    private short approveEmployeeCode;
    private short itemCode;
    private short itemName;
    private short subItemCode;
    private short subItemName;
    private short detailKmkCode;
    private short detailKmkName;
    private short debitInAmount;
    private short creditInAmount;
    private short curCode;
    private short rate;
    private short debitAmount;
    private short creditAmount;
    private short occurDate;
    private short taxCode;
    private short taxName;
    private short rowRemark;
    private short depCode;
    private short depName;
    private short customerCode;
    private short customerName;
    private short employeeCode;
    private short employeeName;
    private short segment1Code;
    private short segment1Name;
    private short segment2Code;
    private short segment2Name;
    private short segment3Code;
    private short segment3Name;
    private short segment4Code;
    private short segment4Name;
    private short segment5Code;
    private short segment5Name;
    private short segment6Code;
    private short segment6Name;
    private short hm1;
    private short hm2;
    private short hm3;

    /**
     * @param lang 言語
     */
    public FA0070AutoSlipIssueExcel(String lang) {
        // The language is passed unchanged to the ExcelList base class.
        super(lang);
    }

    /**
     * 列番号を設定する
     * 
     * @param cmpmst
     */
    protected void initExcelColumnNo(CMP_MST cmpmst) {
        // A running counter gives each column the next free index, so the order of these
        // assignments is the order of the columns on the sheet. For example, slipNo is 0 and
        // subItemName is 12.
        short i = 0;
        slipNo = i++;
        slipDate = i++;
        slipRemark = i++;
        sNo = i++;
        slipTypeCode = i++;
        slipTypeName = i++;
        updateDivision = i++;
        modifyCount = i++;
        approveEmployeeCode = i++;
        itemCode = i++;
        itemName = i++;
        subItemCode = i++;
        subItemName = i++;
        // Each enabled optional pair moves every later column two places to the right. With this
        // flag off, debitInAmount is 13; with it on, the breakdown code and name take 13 and 14,
        // and debitInAmount becomes 15.
        if (cmpmst.getCMP_UKM_KBN() != 0) { // 内訳科目区分
            detailKmkCode = i++;
            detailKmkName = i++;
        }
        debitInAmount = i++;
        creditInAmount = i++;
        curCode = i++;
        rate = i++;
        debitAmount = i++;
        creditAmount = i++;
        occurDate = i++;
        taxCode = i++;
        taxName = i++;
        rowRemark = i++;
        depCode = i++;
        depName = i++;
        customerCode = i++;
        customerName = i++;
        employeeCode = i++;
        employeeName = i++;
        // The six segment pairs are checked one by one, so any mix of them can be present, always
        // in the order 1 to 6. With all flags off, employeeName is 28; with every flag on, it is
        // 30 and the segments run from 31 to 42.
        if (cmpmst.getKNR_KBN_1() != 0) {
            segment1Code = i++;
            segment1Name = i++;
        }
        if (cmpmst.getKNR_KBN_2() != 0) {
            segment2Code = i++;
            segment2Name = i++;
        }
        if (cmpmst.getKNR_KBN_3() != 0) {
            segment3Code = i++;
            segment3Name = i++;
        }
        if (cmpmst.getKNR_KBN_4() != 0) {
            segment4Code = i++;
            segment4Name = i++;
        }
        if (cmpmst.getKNR_KBN_5() != 0) {
            segment5Code = i++;
            segment5Name = i++;
        }
        if (cmpmst.getKNR_KBN_6() != 0) {
            segment6Code = i++;
            segment6Name = i++;
        }
        // The three hm columns always come last. With no optional pairs, hm3 is column 31 (32
        // columns in all); with every pair enabled, hm3 is column 45.
        hm1 = i++;
        hm2 = i++;
        hm3 = i++;
    }

    /**
     * @param slips
     * @param cmpmst
     * @param keyCurrency
     * @throws Exception
     */
    public void createReport(List<Slip> slips, CMP_MST cmpmst, CUR_MST keyCurrency) throws Exception {

        // The indexes must be assigned before createSheet, which writes the header and widths from
        // the same fields.
        initExcelColumnNo(cmpmst);

        HSSFSheet sheet = createSheet(cmpmst);

        // createSheet fills row 0 with the header, so data starts at row 1. The counter goes up
        // once per detail line, not once per slip, and a slip with an empty detail list adds no
        // row.
        int row = 1;
        // 明細
        for (Slip slip : slips) {

            // 明細行一覧
            for (SlipDetail detail : slip.getDetails()) {

                HSSFRow newrow = createRow(sheet, row);

                addCell(newrow, slipNo, Util.avoidNull(slip.getHeader().getDenNo()));
                // A missing slip date becomes an empty text cell rather than a date cell.
                if (slip.getHeader().getDenDate() != null) {
                    addDateCell(newrow, slipDate, DateUtil.toYMDDate(slip.getHeader().getDenDate()));
                } else {
                    addCell(newrow, slipDate, "");
                }
                addCell(newrow, slipRemark, Util.avoidNull(slip.getHeader().getTek()));
                addCell(newrow, sNo, Util.avoidNull(slip.getHeader().getSeiNo()));
                addCell(newrow, slipTypeCode, Util.avoidNull(slip.getHeader().getDenSyuCode()));
                addCell(newrow, slipTypeName, Util.avoidNull(slip.getHeader().getDenSyuName()));
                // The raw update division is converted to its display character by AccountConst
                // before it is written.
                addCell(newrow, updateDivision, AccountConst.getUpdKbnChar(slip.getHeader().getUpdKbn()));
                addCell(newrow, modifyCount, slip.getHeader().getUpdCnt());
                addCell(newrow, approveEmployeeCode, slip.getHeader().getSyoEmpCode());
                addCell(newrow, itemCode, Util.avoidNull(detail.getKmkCode()));
                addCell(newrow, itemName, Util.avoidNull(detail.getKmkName()));
                addCell(newrow, subItemCode, Util.avoidNull(detail.getHkmCode()));
                addCell(newrow, subItemName, Util.avoidNull(detail.getHkmName()));
                if (cmpmst.getCMP_UKM_KBN() != 0) { // 内訳科目区分
                    addCell(newrow, detailKmkCode, Util.avoidNull(detail.getUkmCode()));
                    addCell(newrow, detailKmkName, Util.avoidNull(detail.getUkmName()));
                }

                // When the line's currency matches the company currency code, the four
                // foreign-currency columns are left blank. Otherwise the entered amount is shown
                // with the line's own decimal places, together with the currency code and the
                // exchange rate.
                if (cmpmst.getCUR_CODE().equals(detail.getCurCode())) {
                    addCell(newrow, debitInAmount, "");
                    addCell(newrow, creditInAmount, "");
                    addCell(newrow, curCode, "");
                    addCell(newrow, rate, "");
                } else {
                    // The debit and credit checks are separate, so each line fills at most one of
                    // the two columns. A line whose dcKbn is neither DEBIT nor CREDIT leaves both
                    // columns blank.
                    if (detail.getDcKbn() == AccountConst.DEBIT) {
                        addCell(newrow, debitInAmount, detail.getInKin().doubleValue(), detail.getDecimalPoint());
                    } else {
                        addCell(newrow, debitInAmount, "");
                    }
                    if (AccountConst.CREDIT == detail.getDcKbn()) {
                        addCell(newrow, creditInAmount, detail.getInKin().doubleValue(), detail.getDecimalPoint());
                    } else {
                        addCell(newrow, creditInAmount, "");
                    }
                    addCell(newrow, curCode, Util.avoidNull(detail.getCurCode()));
                    // A missing rate is written as the number 0.0 with four decimals, not as a
                    // blank cell, so the rate column holds a number on every foreign-currency row.
                    if (detail.getCurRate() == null) {
                        addCell(newrow, rate, 0.0, 4);
                    } else {
                        addCell(newrow, rate, detail.getCurRate().doubleValue(), 4);
                    }
                }
                // The booked amount uses the decimal places of keyCurrency (DEC_KETA) on every
                // line, whatever the line's currency. This differs from the entered amount above,
                // which uses the line's own decimal places.
                if (detail.getDcKbn() == AccountConst.DEBIT) {
                    addCell(newrow, debitAmount, detail.getKin().doubleValue(), keyCurrency.getDEC_KETA());
                } else {
                    addCell(newrow, debitAmount, "");
                }
                if (AccountConst.CREDIT == detail.getDcKbn()) {
                    addCell(newrow, creditAmount, detail.getKin().doubleValue(), keyCurrency.getDEC_KETA());
                } else {
                    addCell(newrow, creditAmount, "");
                }
                // The occurrence date is passed to addDateCell as it is, without the
                // DateUtil.toYMDDate conversion used for the slip date. A null date gives an empty
                // text cell.
                if (detail.getHasDate() != null) {
                    addDateCell(newrow, occurDate, detail.getHasDate());
                } else {
                    addCell(newrow, occurDate, "");
                }
                addCell(newrow, taxCode, Util.avoidNull(detail.getZeiCode()));
                addCell(newrow, taxName, Util.avoidNull(detail.getZeiName()));
                addCell(newrow, rowRemark, Util.avoidNull(detail.getGyoTek()));
                addCell(newrow, depCode, Util.avoidNull(detail.getDepCode()));
                addCell(newrow, depName, Util.avoidNull(detail.getDepName()));
                addCell(newrow, customerCode, Util.avoidNull(detail.getTriCode()));
                addCell(newrow, customerName, Util.avoidNull(detail.getTriName()));
                addCell(newrow, employeeCode, Util.avoidNull(detail.getEmpCode()));
                addCell(newrow, employeeName, Util.avoidNull(detail.getEmpName()));
                // These guards must stay the same as those in initExcelColumnNo. If a disabled
                // segment were written here, its index would still be 0, and the cell would be
                // written to column 0, where the slip number goes.
                if (cmpmst.getKNR_KBN_1() != 0) {
                    addCell(newrow, segment1Code, Util.avoidNull(detail.getKnr1Code()));
                    addCell(newrow, segment1Name, Util.avoidNull(detail.getKnr1Name()));
                }
                if (cmpmst.getKNR_KBN_2() != 0) {
                    addCell(newrow, segment2Code, Util.avoidNull(detail.getKnr2Code()));
                    addCell(newrow, segment2Name, Util.avoidNull(detail.getKnr2Name()));
                }
                if (cmpmst.getKNR_KBN_3() != 0) {
                    addCell(newrow, segment3Code, Util.avoidNull(detail.getKnr3Code()));
                    addCell(newrow, segment3Name, Util.avoidNull(detail.getKnr3Name()));
                }
                if (cmpmst.getKNR_KBN_4() != 0) {
                    addCell(newrow, segment4Code, Util.avoidNull(detail.getKnr4Code()));
                    addCell(newrow, segment4Name, Util.avoidNull(detail.getKnr4Name()));
                }
                if (cmpmst.getKNR_KBN_5() != 0) {
                    addCell(newrow, segment5Code, Util.avoidNull(detail.getKnr5Code()));
                    addCell(newrow, segment5Name, Util.avoidNull(detail.getKnr5Name()));
                }
                if (cmpmst.getKNR_KBN_6() != 0) {
                    addCell(newrow, segment6Code, Util.avoidNull(detail.getKnr6Code()));
                    addCell(newrow, segment6Name, Util.avoidNull(detail.getKnr6Name()));
                }
                addCell(newrow, hm1, Util.avoidNull(detail.getHm1()));
                addCell(newrow, hm2, Util.avoidNull(detail.getHm2()));
                addCell(newrow, hm3, Util.avoidNull(detail.getHm3()));
                // The row counter advances only after all cells of the current detail line have
                // been written.
                row++;
            }
        }
    }

    /**
     * @param cmpmst
     * @return シート
     */
    private HSSFSheet createSheet(CMP_MST cmpmst) {
        // The sheet comes from the base class. Row 0 is then created here and holds the column
        // headings, which is why createReport starts its data at row 1.
        HSSFSheet sheet = addSheet("仕訳チェックリスト", "仕訳チェックリスト");
        HSSFRow headRow = sheet.createRow(0);

        addHeaderCell(headRow, slipNo, "伝票番号");
        addHeaderCell(headRow, slipDate, "伝票日付");
        addHeaderCell(headRow, slipRemark, "伝票摘要");
        addHeaderCell(headRow, sNo, "証憑番号");
        addHeaderCell(headRow, slipTypeCode, "伝票種別コード");
        addHeaderCell(headRow, slipTypeName, "伝票種別名称");
        addHeaderCell(headRow, updateDivision, "更新区分");
        addHeaderCell(headRow, modifyCount, "修正回数");
        addHeaderCell(headRow, approveEmployeeCode, "承認者コード");
        // The account, sub-account and breakdown headings come from names set in the company
        // master, followed by a code or name suffix. The column titles therefore follow each
        // company's own terms.
        addHeaderCell(headRow, itemCode, cmpmst.getCMP_KMK_NAME() + "コード");
        addHeaderCell(headRow, itemName, cmpmst.getCMP_KMK_NAME() + "名称");
        addHeaderCell(headRow, subItemCode, cmpmst.getCMP_HKM_NAME() + "コード");
        addHeaderCell(headRow, subItemName, cmpmst.getCMP_HKM_NAME() + "名称");
        // This uses the same flag check as initExcelColumnNo and createReport, so a breakdown
        // heading is written only when that column exists.
        if (cmpmst.getCMP_UKM_KBN() != 0) { // 内訳科目区分
            addHeaderCell(headRow, detailKmkCode, cmpmst.getCMP_UKM_NAME() + "コード");
            addHeaderCell(headRow, detailKmkName, cmpmst.getCMP_UKM_NAME() + "名称");
        }
        addHeaderCell(headRow, debitInAmount, "借方入力金額");
        addHeaderCell(headRow, creditInAmount, "貸方入力金額");
        addHeaderCell(headRow, curCode, "通貨");
        addHeaderCell(headRow, rate, "レート");
        addHeaderCell(headRow, debitAmount, "借方金額");
        addHeaderCell(headRow, creditAmount, "貸方金額");
        addHeaderCell(headRow, occurDate, "発生日");
        addHeaderCell(headRow, taxCode, "消費税コード");
        addHeaderCell(headRow, taxName, "消費税名称");
        addHeaderCell(headRow, rowRemark, "行摘要");
        addHeaderCell(headRow, depCode, "計上部門コード");
        addHeaderCell(headRow, depName, "計上部門名称");
        addHeaderCell(headRow, customerCode, "取引先コード");
        addHeaderCell(headRow, customerName, "取引先名称");
        addHeaderCell(headRow, employeeCode, "従業員コード");
        addHeaderCell(headRow, employeeName, "従業員名称");
        // The segment headings also combine the name set in the company master with the code or
        // name suffix, and each pair is shown only under its own flag.
        if (cmpmst.getKNR_KBN_1() != 0) {
            addHeaderCell(headRow, segment1Code, cmpmst.getKNR_NAME_1() + "コード");
            addHeaderCell(headRow, segment1Name, cmpmst.getKNR_NAME_1() + "名称");
        }
        if (cmpmst.getKNR_KBN_2() != 0) {
            addHeaderCell(headRow, segment2Code, cmpmst.getKNR_NAME_2() + "コード");
            addHeaderCell(headRow, segment2Name, cmpmst.getKNR_NAME_2() + "名称");
        }
        if (cmpmst.getKNR_KBN_3() != 0) {
            addHeaderCell(headRow, segment3Code, cmpmst.getKNR_NAME_3() + "コード");
            addHeaderCell(headRow, segment3Name, cmpmst.getKNR_NAME_3() + "名称");
        }
        if (cmpmst.getKNR_KBN_4() != 0) {
            addHeaderCell(headRow, segment4Code, cmpmst.getKNR_NAME_4() + "コード");
            addHeaderCell(headRow, segment4Name, cmpmst.getKNR_NAME_4() + "名称");
        }
        if (cmpmst.getKNR_KBN_5() != 0) {
            addHeaderCell(headRow, segment5Code, cmpmst.getKNR_NAME_5() + "コード");
            addHeaderCell(headRow, segment5Name, cmpmst.getKNR_NAME_5() + "名称");
        }
        if (cmpmst.getKNR_KBN_6() != 0) {
            addHeaderCell(headRow, segment6Code, cmpmst.getKNR_NAME_6() + "コード");
            addHeaderCell(headRow, segment6Name, cmpmst.getKNR_NAME_6() + "名称");
        }
        // The hm headings use the names set in the company master exactly as they are, with no
        // suffix added.
        addHeaderCell(headRow, hm1, cmpmst.getCMP_HM_NAME_1());
        addHeaderCell(headRow, hm2, cmpmst.getCMP_HM_NAME_2());
        addHeaderCell(headRow, hm3, cmpmst.getCMP_HM_NAME_3());

        // The widths are set once, after the header row, using the same column indexes. Data rows
        // written later do not change them.
        setSheetWidth(sheet, cmpmst);
        return sheet;
    }

    /**
     * シートの横幅を設定する
     * 
     * @param sheet
     * @param cmpmst
     */
    private void setSheetWidth(HSSFSheet sheet, CMP_MST cmpmst) {
        // In POI, column widths are measured in 1/256 of a character width. So 8400 is about 32
        // characters, 4200 about 16, 20000 about 78 and 2100 about 8. Code columns are usually
        // 4200 and name columns 8400.
        sheet.setColumnWidth(slipNo, (short) 8400);
        sheet.setColumnWidth(slipDate, (short) 4200);
        sheet.setColumnWidth(slipRemark, (short) 20000);
        sheet.setColumnWidth(sNo, (short) 8400);
        sheet.setColumnWidth(slipTypeCode, (short) 4200);
        sheet.setColumnWidth(slipTypeName, (short) 8400);
        sheet.setColumnWidth(updateDivision, (short) 4200);
        sheet.setColumnWidth(modifyCount, (short) 4200);
        sheet.setColumnWidth(approveEmployeeCode, (short) 4200);
        sheet.setColumnWidth(itemCode, (short) 4200);
        sheet.setColumnWidth(itemName, (short) 8400);
        sheet.setColumnWidth(subItemCode, (short) 4200);
        sheet.setColumnWidth(subItemName, (short) 8400);
        // Widths are set only for optional columns that exist, using the same flags as above.
        // Without this check, a disabled column's index of 0 would resize the slip-number column
        // instead.
        if (cmpmst.getCMP_UKM_KBN() != 0) { // 内訳科目区分
            sheet.setColumnWidth(detailKmkCode, (short) 4200);
            sheet.setColumnWidth(detailKmkName, (short) 8400);
        }
        sheet.setColumnWidth(debitInAmount, (short) 8400);
        sheet.setColumnWidth(creditInAmount, (short) 8400);
        // The currency column gets the narrowest width, 2100, enough for a short currency code.
        // The rate column next to it gets 8400.
        sheet.setColumnWidth(curCode, (short) 2100);
        sheet.setColumnWidth(rate, (short) 8400);
        sheet.setColumnWidth(debitAmount, (short) 8400);
        sheet.setColumnWidth(creditAmount, (short) 8400);
        sheet.setColumnWidth(occurDate, (short) 4200);
        sheet.setColumnWidth(taxCode, (short) 4200);
        sheet.setColumnWidth(taxName, (short) 8400);
        // The line remark is as wide as the slip remark, 20000, since these two are the longest
        // free-text fields on the sheet.
        sheet.setColumnWidth(rowRemark, (short) 20000);
        sheet.setColumnWidth(depCode, (short) 4200);
        sheet.setColumnWidth(depName, (short) 8400);
        sheet.setColumnWidth(customerCode, (short) 4200);
        sheet.setColumnWidth(customerName, (short) 8400);
        sheet.setColumnWidth(employeeCode, (short) 4200);
        sheet.setColumnWidth(employeeName, (short) 8400);
        if (cmpmst.getKNR_KBN_1() != 0) {
            sheet.setColumnWidth(segment1Code, (short) 4200);
            sheet.setColumnWidth(segment1Name, (short) 8400);
        }
        if (cmpmst.getKNR_KBN_2() != 0) {
            sheet.setColumnWidth(segment2Code, (short) 4200);
            sheet.setColumnWidth(segment2Name, (short) 8400);
        }
        if (cmpmst.getKNR_KBN_3() != 0) {
            sheet.setColumnWidth(segment3Code, (short) 4200);
            sheet.setColumnWidth(segment3Name, (short) 8400);
        }
        if (cmpmst.getKNR_KBN_4() != 0) {
            sheet.setColumnWidth(segment4Code, (short) 4200);
            sheet.setColumnWidth(segment4Name, (short) 8400);
        }
        if (cmpmst.getKNR_KBN_5() != 0) {
            sheet.setColumnWidth(segment5Code, (short) 4200);
            sheet.setColumnWidth(segment5Name, (short) 8400);
        }
        if (cmpmst.getKNR_KBN_6() != 0) {
            sheet.setColumnWidth(segment6Code, (short) 4200);
            sheet.setColumnWidth(segment6Name, (short) 8400);
        }
        // The three trailing hm columns get the name width, 8400, whatever headings the company
        // master gives them.
        sheet.setColumnWidth(hm1, (short) 8400);
        sheet.setColumnWidth(hm2, (short) 8400);
        sheet.setColumnWidth(hm3, (short) 8400);
    }

}
