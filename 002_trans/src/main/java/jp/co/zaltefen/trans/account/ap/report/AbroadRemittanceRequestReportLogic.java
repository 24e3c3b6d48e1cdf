/*
 * Turns remittance request entities into string rows and hands them to
 * AbroadRemittanceRequestReport. getReport returns the result as PDF bytes, while print sends rows
 * that are already converted straight to the printer. Each call builds a new report object into
 * layout.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ロジッククラス
 */
public class AbroadRemittanceRequestReportLogic {

    /**
     * 直接印刷の場合はtrue、PDFダウンロードの場合はfalse
     */
    private boolean isDirect;

    /** 表示言語 */
    private String lang;

    /** 帳票クラス */
    private AbroadRemittanceRequestReport layout;

    /**
     * 印刷用のコンストラクター
     * 
     * @param lang 表示言語
     * @param isDirect 直接印刷の場合はtrue、PDFダウンロードの場合はfalse
     */
    public AbroadRemittanceRequestReportLogic(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;
    }

    /**
     * PDF帳票取得
     * 
     * @param recordIte
     * @return PDF帳票
     * @throws TException
     */
    public byte[] getReport(List<Object> recordIte) throws TException {
        // A new report object per call keeps pages from earlier calls out of the document.
        layout = new AbroadRemittanceRequestReport(lang, isDirect);

        // 帳票データ
        List<List<String>> cells = new ArrayList<List<String>>();

        for (int row = 0; row < recordIte.size(); row++) {

            AbroadRemittanceRequest abroadRemittanceRequest = (AbroadRemittanceRequest) recordIte.get(row);

            // Each element must be an AbroadRemittanceRequest, or the cast fails; its
            // toObjectArray order supplies the positions the report reads.
            List dataIte = abroadRemittanceRequest.toObjectArray();
            List<String> colum = new ArrayList<String>();

            for (int col = 0; col < dataIte.size(); col++) {

                colum.add(Util.avoidNullNT(dataIte.get(col)));

            }

            // Because row always equals cells.size() here, this insert is simply an append.
            cells.add(row, colum);
        }

        // 帳票作成
        layout.getBaseDocument(cells);

        // PDF返す
        return layout.getBinary();
    }

    /**
     * 印刷します。
     * 
     * @param recordIte
     * @throws TException
     */
    public void print(List<List<String>> recordIte) throws TException {
        // Unlike getReport, this path does no entity conversion; callers pass ready string rows.
        layout = new AbroadRemittanceRequestReport(lang, isDirect);
        layout.getBaseDocument(recordIte);
        JCDocument jcDocument = layout.getDocument();
        jcDocument.print();
    }

}
