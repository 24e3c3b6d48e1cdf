/*
 * Follows the same flow as the first check list logic but drives
 * AbroadRemittanceAdjustmentCheckListReport2. getReport turns entity records into lists of strings
 * and returns the rendered bytes, while print lays out prepared rows and prints the document. Each
 * call builds a fresh layout, then setHeadValue copies the company name, payment date range, base
 * currency, processing date and time, and decimal count from the map. Only after that does
 * getBaseDocument split the rows into pages.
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
 * jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReportLogic2<BR>
 * 外貨送金消し込みチェックリスト 2
 */
public class AbroadRemittanceAdjustmentCheckListReportLogic2 {

    /**
     * Passed together with lang to each Report2 layout built here.
     */
    private boolean isDirect;

    /**
     * 言語コード
     */
    private String lang;

    /**
     * {@link AbroadRemittanceAdjustmentCheckListReport2}をもつ
     */
    private AbroadRemittanceAdjustmentCheckListReport2 layout;

    /**
     * 外貨送金消し込みチェックリスト 2作成
     * @param lang
     * @param isDirect
     */
    public AbroadRemittanceAdjustmentCheckListReportLogic2(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;

    }

    /**
     * 外貨送金消し込みチェックリスト 2作成
     * @param headData
     * @param recordIte
     * @return 外貨送金消し込みチェックリスト 2
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    public byte[] getReport(Map<String, Object> headData, List<Object> recordIte) throws TException {
        // A fresh layout on every call keeps the row counter and page table of a previous run from
        // leaking in.
        layout = new AbroadRemittanceAdjustmentCheckListReport2(lang, isDirect);

        List<List> cells = new ArrayList<List>();
        List dataIte;
        AbroadRemittanceAdjustmentCheckList entity;
        for (int row = 0; row < recordIte.size(); row++) {
            entity = (AbroadRemittanceAdjustmentCheckList) recordIte.get(row);
            // toObjectArray must yield at least 17 values, because Report2 reads indexes 0 to 16
            // of each row list.
            dataIte = entity.toObjectArray();
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < dataIte.size(); col++) {
                colum.add(Util.avoidNullNT(dataIte.get(col)));
            }
            // row equals the list size at this point, so the insert appends and the row order
            // follows recordIte.
            cells.add(row, colum);
        }

        // ヘッダ情報設定
        setHeadValue(headData);

        // ファイル作成
        layout.getBaseDocument(cells);

        return layout.getBinary();
    }

    /**
     * ヘッダ情報設定
     * @param headData
     */
    private void setHeadValue(Map<String, Object> headData) {

        // 企業名
        layout.setKaiName((String) headData.get("KaiName"));

        // 期日から
        layout.setPaymentStartDate((String) headData.get("strDate"));

        // 期日まで
        layout.setPaymentEndDate((String) headData.get("endDate"));

        // 基軸通貨
        layout.setStrKeyCurrValue((String) headData.get("BaseCur"));

        // 処理日
        String dateNow = (String) headData.get("NowDate");
        // NowDate needs at least 11 characters: the first 10 are the date, the character at index
        // 10 is skipped, and the remainder is the time; a shorter value makes substring throw.
        String dayNow = dateNow.substring(0, 10);// 現在の日形式
        String timeNow = dateNow.substring(11, dateNow.length());// 現在の時分秒形式
        layout.setStrProDayValue(dayNow);

        // 処理時刻
        layout.setStrTimeValue(timeNow);

        // 小数点以下の桁数
        int digit = Integer.parseInt((String) headData.get("Digit"));
        // Digit feeds decKeta0 in Report2, which sets the decimals for the payment amount, payment
        // money and exchange gain or loss columns; a non-numeric value makes parseInt throw.
        layout.setDecKeta0(digit);
    }

    /**
     * <p>
     * 印刷
     * </p>
     * @param headData
     * @param detailData
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    public void print(Map<String, Object> headData, List detailData) throws TException {
        // print skips the entity conversion, so detailData must already hold row lists shaped as
        // Report2 expects, including the decimal counts at indexes 15 and 16.
        layout = new AbroadRemittanceAdjustmentCheckListReport2(lang, isDirect);

        // ヘッダ情報設定
        setHeadValue(headData);

        // ファイル作成
        layout.getBaseDocument(detailData);
        JCDocument jcDocument = layout.getDocument();
        jcDocument.print();
    }

}
