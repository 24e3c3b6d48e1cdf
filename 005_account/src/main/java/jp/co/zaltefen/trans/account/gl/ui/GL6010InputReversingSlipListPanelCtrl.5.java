package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /**
     * This is set once when the object is created, and it is sent as the program id in both
     * requests and in slot 40 of each detail.
     */
    protected String programId = getProgramCode();

    protected GL6010InputReversingSlipListPanel panel = null;

    protected String operation = null;

    protected String baseCurrencyCode = "";

    protected String baseCurrencyNumberFormat = "#,##0";

    protected String rowCurrencyNumberFormat = "#,##0";

    protected String rowCurrencyCurDec = "0";

    protected String rowOperation = "";

    protected int rowFlag = 0;

    protected String taxRate = "0.0";

    protected String taxKbn = "2";

    protected String hmFlg1 = "";

    protected String hmFlg2 = "";

    protected String hmFlg3 = "";

    protected String[] getSwkDtlData(Vector<String> cell) {
        // Slots 0 to 54 are filled below. Slot 55 is never assigned and stays null.
        String[] swkDtl = new String[56];
        swkDtl[0] = getLoginUserCompanyCode();
        swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
        swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
        swkDtl[3] = "";
        swkDtl[4] = "";
        swkDtl[5] = "";
        swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();
        swkDtl[7] = cell.get(53);
        swkDtl[8] = cell.get(4);
        swkDtl[9] = cell.get(6);
        swkDtl[10] = cell.get(8);
        swkDtl[11] = cell.get(2);
        swkDtl[12] = cell.get(45);
        swkDtl[13] = cell.get(14).replaceAll(",", "");
        String kaiCode = cell.get(0).toString();
        String curCode = cell.get(15).toString();
        // A blank rate counts as 1, and thousands separators are stripped first, so "1,234.5000"
        // becomes 1234.5. Any other non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
            .replaceAll(",", ""));
        // When the row has no occurrence date, the slip date is used for the conversion date
        // instead.
        String date = Util.isNullOrEmpty(cell.get(40).toString()) ?
            DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : cell.get(40).toString();
        // Column 19 is the formatted tax amount from getDetailData, and a blank becomes zero
        // before conversion. Slot 47 below carries the same amount unconverted.
        String amount = convertBlankStringToZero(cell.get(19).replaceAll(",", ""));
        swkDtl[14] = convertForeign(amount, rate, date, curCode, kaiCode);
        swkDtl[15] = cell.get(11);
        // This strips the "%" that getDetailData appends to the tax rate, so "8.0%" becomes "8.0".
        swkDtl[16] = cell.get(13).replaceAll("%", "");
        swkDtl[17] = cell.get(22);
        // A row without its own memo inherits the slip outline.
        String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
            .get(23);
        swkDtl[18] = gyoTek;
        swkDtl[19] = cell.get(24);
        swkDtl[20] = cell.get(26);
        swkDtl[21] = cell.get(28);
        swkDtl[22] = cell.get(30);
        swkDtl[23] = cell.get(32);
        swkDtl[24] = cell.get(34);
        swkDtl[25] = cell.get(36);
        swkDtl[26] = cell.get(38);
        swkDtl[27] = cell.get(41);
        swkDtl[28] = cell.get(42);
        swkDtl[29] = cell.get(43);
        swkDtl[30] = "0";
        swkDtl[31] = "14";
        swkDtl[32] = "1";
        if (panel.chkClosingEntry.isSelected()) {
            swkDtl[33] = panel.numClosingAccountsStage.getText();
        } else {
            swkDtl[33] = "0";
        }
        // When exactly one row exists on the opposite side, take it as the counterpart
        Vector<Vector<String>> cells = panel.getDs().getCells();
        Vector<String> rowData = null;
        // Column 53 holds the side chosen in getDetailData: "0" debit, "1" credit, "2" neither. A
        // debit row looks for its counterpart among the credit rows, and a credit row looks among
        // the debit rows.
        if ("0".equals(cell.get(53))) {
            int countTmp = 0;
            int rowNum = 0;
            for (int j = 0; j < cells.size(); j++) {
                rowData = cells.get(j);
                if ("1".equals(rowData.get(53))) {
                    countTmp = countTmp + 1;
                    // This keeps the last matching index, which is only used when the count is 1.
                    rowNum = j;
                }
            }
            // The counterpart's item, sub item, breakdown item and department go into 34 to 37
            // only when exactly one row sits on the opposite side. With zero or several such rows,
            // or when this row's side is "2", those slots stay null.
            if (countTmp == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        } else if ("1".equals(cell.get(53))) {
            int countTmp = 0;
            int rowNum = 0;
            for (int j = 0; j < cells.size(); j++) {
                rowData = cells.get(j);
                if ("0".equals(rowData.get(53))) {
                    countTmp = countTmp + 1;
                    rowNum = j;
                }
            }
            if (countTmp == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        }
        swkDtl[38] = cell.get(63);
        swkDtl[39] = "";
        swkDtl[40] = programId;
        swkDtl[41] = getLoginUserID();
        swkDtl[42] = cell.get(0);
        swkDtl[43] = cell.get(15);
        // This uses the same default as the conversion above. A blank rate is sent as "1" and
        // "1,234.5000" as "1234.5000".
        swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
        swkDtl[45] = cell.get(44).replaceAll(",", "");
        swkDtl[46] = "0";
        swkDtl[47] = cell.get(19).replaceAll(",", "");
        swkDtl[48] = "";
        swkDtl[49] = "";
        swkDtl[50] = "";
        swkDtl[51] = "";
        swkDtl[52] = "";
        swkDtl[53] = cell.get(40);
        // When column 74 is empty, "014" is sent instead.
        if (Util.isNullOrEmpty(cell.get(74))) {
            swkDtl[54] = "014";
        } else {
            swkDtl[54] = cell.get(74);
        }
        return swkDtl;
    }

    /**
     * Builds one grid row from the detail input fields. Vector.add(index, value) requires index <=
     * size, so every position must be added in order. A branch that adds nothing leaves a gap and
     * makes the next add throw.
     */
    protected Vector<String> getDetailData() {
        Vector<String> nowRow = new Vector<String>();
        nowRow.add(0, panel.ctrlAppropriateCompany.getValue());
        nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue());

        nowRow.add(2, panel.ctrlAppropriateDepartment.getValue());
        nowRow.add(3, panel.ctrlAppropriateDepartment.getNoticeValue());

        nowRow.add(4, panel.ctrlItemUnit.getTItemField().getValue());
        nowRow.add(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());
        nowRow.add(6, panel.ctrlItemUnit.getTSubItemField().getValue());
        nowRow.add(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());
        nowRow.add(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        nowRow.add(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

        // A tax kind of "" or "2" makes column 10 the C01971 word and column 45 "2". Otherwise the
        // exclusive and inclusive radios give "0" and "1".
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {
                nowRow.add(10, getWord("C00337"));
            } else if (panel.rdoTaxInclusive.isSelected()) {
                nowRow.add(10, getWord("C00023"));
            }
        } else {
            nowRow.add(10, getWord("C01971"));
        }

        nowRow.add(11, panel.ctrlTaxDivision.getValue());
        nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue());
        nowRow.add(13, taxRate + "%");
        // This is reset after use so that the next row built does not inherit this row's rate.
        taxRate = "0.0";
        nowRow.add(14, getFormattedNumber(panel.numDtlBaseAmount.getValue(),
            baseCurrencyNumberFormat));
        nowRow.add(15, (String) panel.txtCurrencyCode.getValue());
        // A row in the base currency leaves the rate blank. Any other currency formats it with
        // four decimals, so 110.5 becomes "110.5000".
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            nowRow.add(16, "");
        } else {
            nowRow.add(16, getFormattedNumber(panel.numDtlRate.getValue().replaceAll(",", ""), "#,##0.0000"));
        }

        // Debit amounts go to 17 (input currency) and 18 (base), and credit amounts go to 20 and
        // 21. The other side's pair is blank. The input-currency column is also blank for
        // base-currency rows.
        if (panel.rdoDebit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                nowRow.add(17, "");
            } else {
                nowRow.add(17, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));
            }
            nowRow.add(18, getFormattedNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyNumberFormat));
        } else {

            nowRow.add(17, "");
            nowRow.add(18, "");
        }

        nowRow.add(19, getFormattedNumber(panel.numDtlTaxAmount.getValue(), rowCurrencyNumberFormat));

        if (panel.rdoCredit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                nowRow.add(20, "");
            } else {
                nowRow.add(20, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));
            }
            nowRow.add(21, getFormattedNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyNumberFormat));

        } else {
            nowRow.add(20, "");
            nowRow.add(21, "");
        }


        nowRow.add(22, (String) panel.txtRowMemoCode.getValue());
        nowRow.add(23, panel.txtRowMemo.getText());
        nowRow.add(24, panel.ctrlCustomer.getValue());
        nowRow.add(25, panel.ctrlCustomer.getNoticeValue());
        nowRow.add(26, panel.ctrlEmployee.getValue());
        nowRow.add(27, panel.ctrlEmployee.getNoticeValue());
        nowRow.add(28, panel.ctrlManagement1.getValue());
        nowRow.add(29, panel.ctrlManagement1.getNoticeValue());
        nowRow.add(30, panel.ctrlManagement2.getValue());
        nowRow.add(31, panel.ctrlManagement2.getNoticeValue());
        nowRow.add(32, panel.ctrlManagement3.getValue());
        nowRow.add(33, panel.ctrlManagement3.getNoticeValue());
        nowRow.add(34, panel.ctrlManagement4.getValue());
        nowRow.add(35, panel.ctrlManagement4.getNoticeValue());
        nowRow.add(36, panel.ctrlManagement5.getValue());
        nowRow.add(37, panel.ctrlManagement5.getNoticeValue());
        nowRow.add(38, panel.ctrlManagement6.getValue());
        nowRow.add(39, panel.ctrlManagement6.getNoticeValue());
        nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // Division 3 values are dates, so the calendar's formatted value is stored. All other
        // divisions store the raw text.
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm1Date()));
        } else {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }

        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm2Date()));
        } else {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }

        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm3Date()));
        } else {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }

        nowRow.add(44, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));

        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {
                nowRow.add(45, "0");
            } else if (panel.rdoTaxInclusive.isSelected()) {
                nowRow.add(45, "1");
            }
        } else {
            nowRow.add(45, "2");
        }

        // A new row gets the login company in 46 and blanks in 47 to 74. Editing copies 46 to 74
        // from the row at rowFlag, which must be a valid grid index, with nulls turned into "".
        if (!"edt".equals(rowOperation)) {
            nowRow.add(46, getLoginUserCompanyCode());
            nowRow.add(47, "");
            nowRow.add(48, "");
            nowRow.add(49, "");
            nowRow.add(50, "");
            nowRow.add(51, "");
            nowRow.add(52, "");

            if (panel.rdoDebit.isSelected()) {
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }

            nowRow.add(54, "");
            nowRow.add(55, "");
            nowRow.add(56, "");
            nowRow.add(57, "");
            nowRow.add(58, "");
            nowRow.add(59, "");
            nowRow.add(60, "");
            nowRow.add(61, "");
            nowRow.add(62, "");
            nowRow.add(63, "");
            nowRow.add(64, "");
            nowRow.add(65, "");
            nowRow.add(66, "");
            nowRow.add(67, "");
            nowRow.add(68, "");
            nowRow.add(69, "");
            nowRow.add(70, "");
            nowRow.add(71, "");
            nowRow.add(72, "");
            nowRow.add(73, "");
            nowRow.add(74, "");
            nowRow.add(75, rowCurrencyCurDec);

            // Journal dictionary rows end at index 78, with the flags in 76 to 78. Other rows end
            // at 80, with blanks in 76 and 77 and the flags in 78 to 80. Code reading the flags
            // must know which layout it has.
            if ("journalDictionary".equals(operation)) {
                nowRow.add(76, hmFlg1);
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
        } else {
            @SuppressWarnings("unchecked")
            Vector<Vector<String>> cells = panel.getDs().getCells();

            @SuppressWarnings("unchecked")
            Vector<String> row = (Vector<String>) cells.get(rowFlag);

            nowRow.add(46, Util.avoidNull(row.get(46)));
            nowRow.add(47, Util.avoidNull(row.get(47)));
            nowRow.add(48, Util.avoidNull(row.get(48)));
            nowRow.add(49, Util.avoidNull(row.get(49)));
            nowRow.add(50, Util.avoidNull(row.get(50)));
            nowRow.add(51, Util.avoidNull(row.get(51)));
            nowRow.add(52, Util.avoidNull(row.get(52)));

            if (panel.rdoDebit.isSelected()) {
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }

            nowRow.add(54, Util.avoidNull(row.get(54)));
            nowRow.add(55, Util.avoidNull(row.get(55)));
            nowRow.add(56, Util.avoidNull(row.get(56)));
            nowRow.add(57, Util.avoidNull(row.get(57)));
            nowRow.add(58, Util.avoidNull(row.get(58)));
            nowRow.add(59, Util.avoidNull(row.get(59)));
            nowRow.add(60, Util.avoidNull(row.get(60)));
            nowRow.add(61, Util.avoidNull(row.get(61)));
            nowRow.add(62, Util.avoidNull(row.get(62)));
            nowRow.add(63, Util.avoidNull(row.get(63)));
            nowRow.add(64, Util.avoidNull(row.get(64)));
            nowRow.add(65, Util.avoidNull(row.get(65)));
            nowRow.add(66, Util.avoidNull(row.get(66)));
            nowRow.add(67, Util.avoidNull(row.get(67)));
            nowRow.add(68, Util.avoidNull(row.get(68)));
            nowRow.add(69, Util.avoidNull(row.get(69)));
            nowRow.add(70, Util.avoidNull(row.get(70)));
            nowRow.add(71, Util.avoidNull(row.get(71)));
            nowRow.add(72, Util.avoidNull(row.get(72)));
            nowRow.add(73, Util.avoidNull(row.get(73)));
            nowRow.add(74, Util.avoidNull(row.get(74)));

            nowRow.add(75, rowCurrencyCurDec);

            if ("journalDictionary".equals(operation)) {
                nowRow.add(76, hmFlg1);
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
        }
        return nowRow;
    }

    /**
     * Returns null when no appropriate company is selected. Otherwise it returns the servlet's
     * result map.
     */
    protected Map<String, String> getDetailDataByAppropriateCompany(String flag) throws IOException {

        String strFlag = "initByAppropriateCompany";

        String strKaiCode = getLoginUserCompanyCode();
        String strAppropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        String strAppropriateName = panel.ctrlAppropriateCompany.getNoticeValue();

        // Callers must handle this null before reading the map.
        if ("".equals(strAppropriateKaiCode)) return null;

        addSendValues("flag", strFlag);
        addSendValues("pgrId", programId);
        addSendValues("appropriateCompanyFlag", flag);
        addSendValues("appropriateKaiCode", strAppropriateKaiCode);
        // The key is sent exactly as spelled here, and the receiving side matches on that text.
        addSendValues("baseCurencyCode", baseCurrencyCode);

        if (!request("GL6010InputReversingSlipListServlet")) {
            errorHandler(panel);
        }

        Map<String, String> map = getResult();
        // When the appropriate company differs from the login company, the department is cleared.
        // For "dialog", the company code and name are also taken from the panel.
        if (!strKaiCode.equals(strAppropriateKaiCode)) {
            if ("dialog".equals(flag)) {
                map.put("KAI_CODE", strAppropriateKaiCode);
                map.put("KAI_NAME_S", strAppropriateName);
            }
            map.put("DEP_CODE", "");
            map.put("DEP_NAME_S", "");

            return map;
        }
        return map;
    }

    protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {
        String strFlag = "initByCurCode";

        String strAppropriateKaiCode = panel.ctrlAppropriateCompany.getValue();

        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strCurCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
        // Separators are removed so that the rate is sent as a plain number, such as "1,234.5"
        // becoming "1234.5".
        String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));
        String strOccurDate = getCalendarComponentValue(panel.dtOccurrenceDate);
        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());
        String strZeiCode = Util.avoidNull(panel.ctrlTaxDivision.getValue());
        String strCtrlItem = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());
        String strCtrlSubItem = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());
        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

        String zeiFlag = "";
        // Only an explicit tax-inclusive choice sends "home". Exclusive or no choice sends
        // "foreign".
        if (panel.rdoTaxInclusive.isSelected()) {
            zeiFlag = "home";
        } else {
            zeiFlag = "foreign";
        }

        addSendValues("flag", strFlag);
        addSendValues("kaiCode", strAppropriateKaiCode);
        addSendValues("curCode", strCurCode);
        addSendValues("numRate", strNumRate);
        addSendValues("slipDate", strSlipDate);
        addSendValues("occurDate", strOccurDate);
        addSendValues("inputAmount", strInputAmount);
        addSendValues("zeiCode", strZeiCode);
        addSendValues("kmkCode", strCtrlItem);
        addSendValues("hkmCode", strCtrlSubItem);
        addSendValues("ukmCode", strUkmCode);
        addSendValues("zeiFlag", zeiFlag);
        addSendValues("baseCurrencyCode", baseCurrencyCode);
        addSendValues("operationFlag", operationFlag);

        if (!request("GL6010InputReversingSlipListServlet")) {
            errorHandler(panel);
        }

        Map<String, String> map = getResult();

        return map;
    }

}
