/*
 * Turns a list of T_AP0262 rows plus a header map into a payment check list report, either
 * returned as bytes or sent straight to print. getReport copies each row's values into a list of
 * string columns and returns null unless some row holds "0" at column 26. Otherwise it loads the
 * header values into a fresh PaymentCheckListReport and builds the document from those columns.
 * print skips both the copy and the check. Each public call replaces the layout field before
 * setHeadValue runs, so the header values land on the layout made in that call.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0262;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払チェックリストロジック一覧
 * 
 */
public class PaymentCheckListReportLogic {

    /** Excel直接出力ﾌﾗｸﾞ */
    private boolean isDirect;

    /** 言語 */
    private String lang;

    /** 支払チェックリスト帳票クラス */
    private PaymentCheckListReport layout;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect Excel直接出力ﾌﾗｸﾞ
     */
    public PaymentCheckListReportLogic(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;
    }

    /**
     * 支払チェックリスト帳票の取得
     * 
     * @param headData 支払チェックリストヘッダ情報
     * @param recordIte 支払チェックリスト明細情報
     * @return 支払チェックリスト帳票情報
     * @throws TException
     */
    public byte[] getReport(Map<String, Object> headData, List<Object> recordIte) throws TException {
        // A new layout per call, so header values and document content from an earlier call do not
        // carry over.
        layout = new PaymentCheckListReport(lang, isDirect);
        List cells = new ArrayList();
        boolean hasData = false;

        for (int row = 0; row < recordIte.size(); row++) {
            T_AP0262 tap0262 = (T_AP0262) recordIte.get(row);
            List dataIte = tap0262.toObjectArray();
            List<String> colum = new ArrayList<String>();

            // Only a row whose raw column 26 equals the string "0" marks the report as having
            // data; the check runs before the values are converted below.
            if ("0".equals(dataIte.get(26))) {
                hasData = true;
            }

            for (int col = 0; col < dataIte.size(); col++) {
                colum.add(Util.avoidNullNT(dataIte.get(col)));
            }

            // Row always equals the current size here, so this appends and keeps cells in the same
            // order as recordIte.
            cells.add(row, colum);
        }

        // An empty recordIte also ends here, so callers must handle a null result.
        if (hasData == false) {
            return null;
        }

        // Header values are set before the document is built; getBaseDocument's return value is
        // unused, and the result is read back through getBinary on the same layout.
        setHeadValue(headData);
        layout.getBaseDocument(cells);
        return layout.getBinary();
    }

    /**
     * HEADに値をおく
     * 
     * @param headData
     */
    private void setHeadValue(Map<String, Object> headData) {
        // 支払区分
        layout.setPayDivisionValue((String) headData.get("PaymentKbn"));
        // 支払開始日
        layout.setPaymentStartDate((String) headData.get("BeginDate"));
        // 支払終了日
        layout.setPaymentEndDate((String) headData.get("EndDate"));
        // 支払ステータス
        layout.setPaymentStatusValue((String) headData.get("PaymentStatus"));
        // 更新区分
        layout.setUpDivisionValue((String) headData.get("UpdateKbn"));
        // 基軸通貨
        layout.setStrKeyCurrValue((String) headData.get("BaseCur"));
        // 会社名
        layout.setKaiName((String) headData.get("KaiName"));
        // 処理時間
        String dateNow = (String) headData.get("NowDate");
        // NowDate must be at least 11 characters: the first 10 become the day, character 10 is
        // skipped and the rest becomes the time, so a 19-character value gives a 10-character day
        // and an 8-character time. A shorter string throws StringIndexOutOfBoundsException, and a
        // missing key throws NullPointerException.
        String dayNow = dateNow.substring(0, 10);
        String timeNow = dateNow.substring(11, dateNow.length());
        layout.setStrProDayValue(dayNow);
        layout.setStrTimeValue(timeNow);
        // 本位通貨桁数
        int digit = Integer.parseInt((String) headData.get("Digit"));
        // Digit must be an integer string, or parseInt above throws NumberFormatException.
        layout.setDecKeta0(digit);
    }

    /**
     * 支払チェックリストの情報
     * 
     * @param headData ヘッダ情報
     * @param detailData 支払チェックリストIFVo
     * @throws TException
     */
    public void print(Map<String, Object> headData, List detailData) throws TException {
        // Unlike getReport, detailData goes to getBaseDocument as given, with no string conversion
        // and no column-26 check.
        layout = new PaymentCheckListReport(lang, isDirect);
        setHeadValue(headData);
        layout.getBaseDocument(detailData);
        JCDocument jcDocument = layout.getDocument();
        jcDocument.print();
    }
}
