package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    protected MG0250InputCashFlowPatternListPanel panel;

    protected String operation = "";

    protected String swkDenNo = "";

    protected String baseCurrencyCode = "";

    protected String keiriKbn = "";

    protected Map<String, String> startMap = null;

    protected int baseCurrencyCodeDigit = 0;

    protected String rowOperation = "initial";

    protected String oldDtSlipDate = "";

    protected String slipDateOperationFlg = "initial";
    
    /**
     * Saves the pattern after validation, a duplicate-number check and user confirmation. On
     * success the screen is reset for a new entry.
     */
    protected void settleSlip() {
        
        try {
            
            if (!checkSettleSlip()) {
                return;
            }
            
            // Only new, copied or initial entries are checked for an existing pattern number. In
            // modify mode the number already exists and is read-only.
            if ("initial".equals(operation) || "newSlip".equals(operation)
                || "copySlip".equals(operation)) {
                
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber
                        .getValue());
                
                if (cheakExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    
                    super.showMessage(panel, "W00005", new Object[] {
                        "C00987",
                    });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }
            
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
                return;
            }
            
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);
            
            Vector cells = panel.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                String[] swkPtnDtl = getSwkPtnDtlData((Vector<String>) cells
                        .get(count));
                list.add(swkPtnDtl);
            }
            
            // Each detail row is sent as its own "swkPtnDtl" value, in table order.
            String[] swkPtnDtlDetail = null;
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[]) list.toArray()[count];
                addSendValues("swkPtnDtl", StringUtil
                        .toHTMLEscapeString(swkPtnDtlDetail));
            }
            
            // This extra row is appended after all table rows, under the same "swkPtnDtl" key, so
            // it always arrives last.
            String[] genYouKingakuZan = getGennYoKinnKannZYouData();
            addSendValues("swkPtnDtl", StringUtil
                    .toHTMLEscapeString(genYouKingakuZan));
            
            addSendValues("flag", "settle");
            addSendValues("operation", operation);
            addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);
            
            requestAsync("MG0250InputCashFlowPatternListServlet",
                    new TAsyncListener() {
                        
                        public void after(boolean isSuccess) {
                            
                            if (!isSuccess) {
                                errorHandler();
                                return;
                            }
                            
                            setWaitCursor(panel);
                            
                            // The state is reset before clearHeader, clearDetail and initialData,
                            // so those run in initial mode. slipDateOperationFlg keeps "fainaraiz"
                            // afterwards.
                            operation = "initial";
                            rowOperation = "";
                            slipDateOperationFlg = "fainaraiz";
                            
                            clearHeader();
                            clearDetail();
                            initialData();
                            
                            panel.dtSlipDate.requestTextFocus();
                            
                            showMessage(panel, "I00008");
                            
                            setDefaultCursor(panel);
                        }
                    });
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Loads the detail rows of the slip whose header is already in the last result, then fills the
     * screen from both.
     */
    protected void callSlipAfter(String slipNo) {
        // The header result is captured before the next request and kept final for the listener.
        final Map<String, String> headMap = getResult();
        Map<String, String> skimheadmap = new TreeMap<String, String>();
        skimheadmap.putAll(headMap);
        
        clearDetail();
        
        initDetailDataSet(startMap);
        
        addSendValues("flag", "searchSwkPtnDtl");
        addSendValues("kai_code", getLoginUserCompanyCode());
        addSendValues("swk_den_no", slipNo);
        
        requestAsync("MG0250InputCashFlowPatternListServlet",
                new TAsyncListener() {
                    
                    public void after(boolean isSuccess) {
                        
                        if (!isSuccess) {
                            errorHandler();
                            return;
                        }
                        
                        setWaitCursor(panel);
                        
                        List dtlList = getResultList();
                        
                        setModifyValue(headMap, dtlList);
                        
                        newRowSlip();
                        
                        panel.dtSlipDate.requestTextFocus();
                        
                        calculate();
                        
                        setDefaultCursor(panel);
                    }
                });
    }

    /**
     * Details are loaded before the header. The header step may toggle cash in or out and
     * recompute names, which then runs against the loaded rows.
     */
    protected void setModifyValue(final Map glSwkHdrData, List swkDtlData) {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        clearDetail();
        
        setDetailByModifyValue(swkDtlData);
        
        initDetailDataSet(startMap);
        
        clearHeader();
        
        setHeaderByModifyValue(glSwkHdrData);
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Fills the header from a result map. Missing keys become empty strings through avoidNull. Any
     * exception from parsing numbers or BigDecimal ends here in the E00009 handler, leaving the
     * remaining fields as they were.
     */
    protected void setHeaderByModifyValue(Map data) {
        try {
            
            if ("modifySlip".equals(operation)) {
                
                panel.btnDeleteSlip.setEnabled(true);
                
                // The field is opened only for the write and locked again, so the pattern number
                // cannot be changed while modifying.
                panel.ctrlPatternNumber.setEditable(true);
                panel.ctrlPatternNumber.setValue(Util
                        .avoidNull(data.get("DEN_NO")));
                panel.ctrlPatternNumber.setEditable(false);
                
                panel.CtrlNumberOfSlipModify.setEditable(true);
                panel.CtrlNumberOfSlipModify.setValue(Util.avoidNull(data
                        .get("UPD_CNT")));
                panel.CtrlNumberOfSlipModify.setEditable(false);
                
                try {
                    panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util
                            .avoidNull(data.get("DEN_DATE"))));
                    
                    // Keeps the loaded date as a YMDHMS string. If the date cannot be parsed, the
                    // field is cleared and this keeps its previous value.
                    oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getCalendar().getValue());
                    
                } catch (ParseException e) {
                    
                    panel.dtSlipDate.setValue(null);
                    
                }
                
                panel.rdoCashIn.setEnabled(false);
                panel.rdoCashOut.setEnabled(false);
            }
            else {
                
                panel.btnDeleteSlip.setEnabled(false);
                
                panel.ctrlPatternNumber.setEditable(true);
                panel.ctrlPatternNumber.setValue("");
                
                panel.CtrlNumberOfSlipModify.setEditable(true);
                panel.CtrlNumberOfSlipModify.setValue("0");
                panel.CtrlNumberOfSlipModify.setEditable(false);
                
                panel.rdoCashIn.setEnabled(true);
                panel.rdoCashOut.setEnabled(true);
            }
            
            panel.ctrlHeadderAppropriateDepartment.setEditable(true);
            panel.ctrlHeadderAppropriateDepartment.setValue(Util.avoidNull(data
                    .get("DEP_CODE")));
            panel.ctrlHeadderAppropriateDepartment.setNoticeValue(Util
                    .avoidNull(data.get("DEP_NAME_S")));
            
            // The loaded code is recorded as the old text before the department change handler
            // runs.
            panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
            
            changedHeaderDepartment();
            
            String kmkCode = Util.avoidNull(data.get("KMK_CODE"));
            String hkmCode = Util.avoidNull(data.get("HKM_CODE"));
            String ukmCode = Util.avoidNull(data.get("UKM_CODE"));
            
            // The item and sub-item codes go into the input parameter before the fields are
            // filled.
            panel.ctrlHeaderItemUnit.getInputParameter().setItemCode(kmkCode);
            panel.ctrlHeaderItemUnit.getInputParameter().setSubItemCode(hkmCode);
            
            panel.ctrlHeaderItemUnit.getTItemField().setEditable(true);
            panel.ctrlHeaderItemUnit.getTItemField().setValue(kmkCode);
            panel.ctrlHeaderItemUnit.getTSubItemField().setValue(hkmCode);
            panel.ctrlHeaderItemUnit.getTBreakDownItemField().setValue(ukmCode);
            
            panel.txtSlipOutLineCode.setEditable(true);
            panel.txtSlipOutLineCode.setValue(Util
                    .avoidNull(data.get("TEK_CODE")));
            
            panel.txtSlipOutLine.setEditable(true);
            panel.txtSlipOutLine.setValue(Util.avoidNull(data.get("TEK")));
            
            String dataKbn = Util.avoidNull(data.get("DATA_KBN"));
            
            // "11" selects cash in and "12" cash out. Any other value selects neither and runs
            // neither process.
            if ("11".equals(dataKbn)) {
                
                panel.rdoCashIn.setSelected(true);
                processCashIn();
            } else if ("12".equals(dataKbn)) {
                
                panel.rdoCashOut.setSelected(true);
                processCashOut();
            }
            
            panel.txtHeadderCurrencyCode.setEditable(true);
            panel.txtHeadderCurrencyCode.setValue(Util.avoidNull(data
                    .get("CUR_CODE")));
            
            panel.numHeadderRate.setValue(Util.avoidNull(data.get("CUR_RATE")));
            
            // Rate and base-currency amount are editable only for a foreign currency.
            if (!baseCurrencyCode.equals(Util.avoidNull(panel.txtHeadderCurrencyCode.getValue()))) {
                
                panel.numHeadderRate.setEditable(true);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(true);
            }
            else {
                
                panel.numHeadderRate.setEditable(false);
                panel.numHeadderlJapaneseCurrencyAmount.setEditable(false);
            }
            
            panel.ctrlEvidenceNumber.setEditable(true);
            panel.ctrlEvidenceNumber.setValue(Util.avoidNull(data
                    .get("SEI_NO")));
            
            // A missing KSN_KBN is not "0", so it also ticks the closing entry with an empty
            // stage.
            if ("1".equals(keiriKbn) && (!"0".equals(data.get("KSN_KBN")))) {
                
                panel.chkClosingEntry.setVisible(true);
                panel.chkClosingEntry.setSelected(true);
                
                panel.CtrlClosingAccountsStage.setEditable(true);
                panel.CtrlClosingAccountsStage.setValue(Util.avoidNull(data
                        .get("KSN_KBN")));
                panel.CtrlClosingAccountsStage.setEditable(false);
            }
            
            if ("1".equals(keiriKbn) && "0".equals(data.get("KSN_KBN"))) {
                
                panel.chkClosingEntry.setVisible(true);
                panel.chkClosingEntry.setSelected(false);
            }
            
            // Without keiriKbn "1" the closing entry checkbox is hidden whatever KSN_KBN holds.
            if (!"1".equals(keiriKbn)) {
                panel.chkClosingEntry.setVisible(false);
            }
            
            // An empty or missing amount is shown as "0". DEC_KETA_HDR digits are applied only
            // when a currency code is present.
            String inputAmount = Util.isNullOrEmpty(data.get("IN_KIN")) ? "0"
                    : (String) data.get("IN_KIN");
            
            if (!"".equals(panel.txtHeadderCurrencyCode.getValue())
                && !Util.isNullOrEmpty(data.get("DEC_KETA_HDR"))) {
                
                int hdrKeta = Integer.parseInt((String) data.get("DEC_KETA_HDR"));
                
                DecimalFormat formatter = new DecimalFormat(NumberFormatUtil.makeNumberFormat(hdrKeta));
                
                panel.numHeadderInputAmount.setValue(formatter
                        .format(new BigDecimal(inputAmount)));
                
            } else {
                
                panel.numHeadderInputAmount.setValue(inputAmount);
                
            }
            
            panel.numHeadderInputAmount.setEditable(true);
            
            String baseAmount = Util.isNullOrEmpty(data.get("KIN")) ? "0"
                    : (String) data.get("KIN");
            
            if (!"".equals(panel.txtHeadderCurrencyCode.getValue())
                && !Util.isNullOrEmpty(data.get("DEC_KETA"))) {
                
                int decKeta = Integer.parseInt((String) data.get("DEC_KETA"));
                
                DecimalFormat formatter = new DecimalFormat(NumberFormatUtil.makeNumberFormat(decKeta));
                
                panel.numHeadderlJapaneseCurrencyAmount.setValue(formatter
                        .format(new BigDecimal(baseAmount)));
                
            } else {
                
                panel.numHeadderlJapaneseCurrencyAmount.setValue(baseAmount);
            }
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Runs the lost-focus name lookups for each non-empty header code, in order: department, item,
     * sub-item, breakdown. While they run, operation is "modifyNames". It is then set to
     * "modifySlip" regardless of its previous value.
     */
    protected void setNameSByCodeAndCtrl() {
        
        operation = "modifyNames";
        
        if (!"".equals(panel.ctrlHeadderAppropriateDepartment.getValue())) {
            depLostFocus(panel.ctrlHeadderAppropriateDepartment, "HEAD");
        }
        if (!"".equals(panel.ctrlHeaderItemUnit.getTItemField().getValue())) {
            kmkLostFocus("HEAD");
        }

        if (!"".equals(panel.ctrlHeaderItemUnit.getTSubItemField().getValue())) {
            hmkLostFocus("HEAD");
        }

        if (!"".equals(panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                .getValue())) {
            ukmLostFocus("HEAD");
        }

        operation = "modifySlip";
    }

    /**
     * Converts raw detail records into table rows, column by column. Every record must have at
     * least 76 columns, because column 75 is read up front.
     */
    protected void setDetailByModifyValue(List dataList) {

        String strData = "";

        // Row buttons are disabled before the table contents are replaced.
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        Vector<Vector> cells = new Vector<Vector>();

        Iterator recordIte = dataList.iterator();
        int row = 0;

        while (recordIte.hasNext()) {

            List list = (List) recordIte.next();

            // column 75 holds the decimal digits of the row's currency
            String numberFormat = convertBlankStringToZero((String) list
                    .get(75));

            Iterator dataIte = list.iterator();

            Vector<String> colum = new Vector<String>();

            int column = 0;

            while (dataIte.hasNext()) {
                
                strData = Util.avoidNull(dataIte.next());

                // Codes "0", "1" and "2" are shown as words. Any other value is kept as is.
                if (column == 10) {
                    
                    if ("0".equals(strData)) {
                        
                        strData = getWord("C00337");
                        
                    } else if ("1".equals(strData)) {
                        
                        strData = getWord("C00023");
                        
                    } else if ("2".equals(strData)) {
                        
                        strData = getWord("C01971");
                        
                    }
                }

                if (column == 13) {
                    // A rate of "0" shows blank, and any other value gets a percent sign, so "8"
                    // becomes "8%".
                    strData = "0".equals(strData) ? "" : strData + "%";
                }

                // Columns 14, 18 and 21 use the base currency's digits. Columns 17, 19, 20 and 44
                // use the row's own digits from column 75.
                if (column == 14) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            baseCurrencyCodeDigit, strData);
                }

                if (column == 16) {
                    // Always four decimals here. An empty value stays empty.
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil
                            .formatNumber(strData, 4);
                }

                if (column == 17) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer
                            .parseInt(numberFormat), strData);
                }

                if (column == 18) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            baseCurrencyCodeDigit, strData);

                }

                // Unlike columns 17 and 20, zero is formatted here rather than blanked. The same
                // holds for columns 21 and 44.
                if (column == 19) {
                    strData = kinGakuFormat(
                            Integer.parseInt(numberFormat), strData);

                }

                if (column == 20) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(
                            Integer.parseInt(numberFormat), strData);
                }

                if (column == 21) {
                    strData = kinGakuFormat(
                            baseCurrencyCodeDigit, strData);
                }

                // Keeps the first ten characters and swaps dashes for slashes, so "yyyy-MM-dd
                // HH:mm:ss" becomes "yyyy/MM/dd".
                if (column == 40) {

                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }

                    strData = strData.replaceAll("-", "/");
                }

                if (column == 44) {
                    strData = kinGakuFormat(Integer
                            .parseInt(numberFormat), strData);

                }

                // Columns are added in order, so the index always equals the current size.
                colum.add(column, strData);
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        panel.setJournalDataList(cells);
    }

    /**
     * Deletes the pattern currently shown, after confirmation. On success the screen returns to
     * its initial state.
     */
    protected void deleteSlip() {
        try {
            
            if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
                return;
            }
            
            addSendValues("flag", "delete");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

            requestAsync("MG0250InputCashFlowPatternListServlet",
                    new TAsyncListener() {
                        
                        public void after(boolean isSuccess) {
                            
                            if (!isSuccess) {
                                errorHandler();
                                return;
                            }
                            
                            setWaitCursor(panel);
                            
                            // The flag is "fainaraiz" while header and detail are cleared, then
                            // "initial" again before initialData runs.
                            slipDateOperationFlg = "fainaraiz";
                            
                            clearHeader();
                            clearDetail();
                            
                            swkDenNo = "";
                            operation = "initial";
                            rowOperation = "";
                            slipDateOperationFlg = "initial";
                            
                            initialData();
                            
                            panel.dtSlipDate.requestTextFocus();
                            
                            setDefaultCursor(panel);
                            
                            showMessage(panel, "I00008");
                        }
                    });
            
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

}
