/*
 * Builds the foreign remittance adjustment check list with
 * AbroadRemittanceAdjustmentCheckListReport, either as PDF bytes from entity records or printed
 * directly from prepared row lists. Both paths create a fresh layout, push the header values from
 * the map through setHeadValue, then call getBaseDocument, so the header values are in place
 * before pages are laid out.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceAdjustmentCheckList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReportLogic
 * 外貨送金消し込みチェックリスト
 */
public class AbroadRemittanceAdjustmentCheckListReportLogic {

    /**
     * Passed together with lang to every layout this class creates.
     */
    private boolean isDirect;

    /**
     * 言語コード
     */
    private String lang;

    /**
     * {@link AbroadRemittanceAdjustmentCheckListReport}をもつ
     */
    private AbroadRemittanceAdjustmentCheckListReport layout;

    /**
     * 外貨送金消し込みチェックリストを作成する
     * @param lang
     * @param isDirect
     */
    public AbroadRemittanceAdjustmentCheckListReportLogic(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;

    }

    /**
     * 外貨送金消し込みチェックリストを作成する
     * @param headData
     * @param recordIte
     * @return 外貨送金消し込みチェックリスト
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    public byte[] getReport(Map<String, Object> headData, List<Object> recordIte) throws TException {
        // A new layout is made for each call, so nothing from an earlier report carries over.
        layout = new AbroadRemittanceAdjustmentCheckListReport(lang, isDirect);

        List<List> cells = new ArrayList<List>();
        List dataIte;
        AbroadRemittanceAdjustmentCheckList entity;
        for (int row = 0; row < recordIte.size(); row++) {
            entity = (AbroadRemittanceAdjustmentCheckList) recordIte.get(row);
            // Each entity becomes a list of its column values, and each value passes through
            // Util.avoidNullNT into a string.
            dataIte = entity.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                colum.add(Util.avoidNullNT(dataIte.get(col)));
            }
            // row always equals the current size here, so this insert appends and cells keeps the
            // record order.
            cells.add(row, colum);
        }
        // Header values must be set before getBaseDocument, since the header table reads them as
        // each page begins.
        setHeadValue(headData);
        layout.getBaseDocument(cells);

        return layout.getBinary();
    }

    private void setHeadValue(Map<String, Object> headData) {

        layout.setKaiName((String) headData.get("KaiName"));
        layout.setPaymentStartDate((String) headData.get("strDate"));
        layout.setPaymentEndDate((String) headData.get("endDate"));
        layout.setStrKeyCurrValue((String) headData.get("BaseCur"));
 
        String dateNow = (String) headData.get("NowDate");
        // NowDate must be at least 11 characters long: the first 10 become the processing date,
        // the character at index 10 is skipped as a separator, and the rest becomes the time; a
        // shorter string makes substring throw.
        String dayNow = dateNow.substring(0, 10);//現在の日形式
        String timeNow = dateNow.substring(11, dateNow.length());//現在の時分秒形式
        layout.setStrProDayValue(dayNow);
        layout.setStrTimeValue(timeNow);

        // Digit must be a numeric string; it becomes the base decimal count for amounts.
        int digit = Integer.parseInt((String) headData.get("Digit"));
        layout.setDecKeta0(digit);
    }

    public void print(Map<String, Object> headData, List detailData) throws TException {
        layout = new AbroadRemittanceAdjustmentCheckListReport(lang, isDirect);
        setHeadValue(headData);
        // detailData is handed over as it is, so it must already hold lists of column values
        // rather than entities.
        layout.getBaseDocument(detailData);

        JCDocument jcDocument = layout.getDocument();
        // This path prints through the document's own print call instead of returning bytes.
        jcDocument.print();
    }

}
