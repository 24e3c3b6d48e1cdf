/*
 * Builds a payment detail sheet report from PaymentDetailSheet entities, returning bytes from
 * getReport or printing directly from print. getReport turns every entity into a list of string
 * columns, skips no row and never returns null itself. Each call creates a new
 * PaymentDetailSheetReport and sets the reserve flag on it before the document is built.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払明細書ロジック一覧
 * 
 */
public class PaymentDetailSheetReportLogic {

    /** Excel直接出力ﾌﾗｸﾞ */
    private boolean isDirect;

    /** 言語 */
    private String lang;

    /** 支払明細書帳票クラス */
    private PaymentDetailSheetReport layout;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param isDirect Excel直接出力ﾌﾗｸﾞ
     */
    public PaymentDetailSheetReportLogic(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;
    }

    /**
     * 支払明細書帳票の取得
     * 
     * @param recordIte 支払明細書情報
     * @param reserveFlag 予約フラグ
     * @return 支払明細書帳票情報
     * @throws TException
     */
    public byte[] getReport(List<Object> recordIte, String reserveFlag) throws TException {
        layout = new PaymentDetailSheetReport(lang, isDirect);
        List<List<String>> cells = new ArrayList<List<String>>();

        // Every entity is converted; a non-PaymentDetailSheet element throws ClassCastException.
        for (int row = 0; row < recordIte.size(); row++) {
            PaymentDetailSheet paymentDetailSheet = (PaymentDetailSheet) recordIte.get(row);
            List dataIte = paymentDetailSheet.toObjectArray();
            List<String> colum = new ArrayList<String>();

            for (int col = 0; col < dataIte.size(); col++) {
                colum.add(Util.avoidNullNT(dataIte.get(col)));
            }

            // Since row equals the list size on each pass, this appends in input order.
            cells.add(row, colum);
        }

        // The reserve flag is set before getBaseDocument so it is present while the document is
        // laid out.
        layout.setStrDeposit(reserveFlag);
        layout.getBaseDocument(cells);
        return layout.getBinary();
    }

    /**
     * 支払明細書の印刷
     * 
     * @param recordIte 支払明細書情報
     * @param reserveFlag 予約フラグ
     * @throws TException
     */
    public void print(List<List<String>> recordIte, String reserveFlag) throws TException {
        // print takes rows already as string column lists, so no conversion runs here.
        layout = new PaymentDetailSheetReport(lang, isDirect);
        layout.setStrDeposit(reserveFlag);
        layout.getBaseDocument(recordIte);
        JCDocument jcDocument = layout.getDocument();
        jcDocument.print();
    }
}
