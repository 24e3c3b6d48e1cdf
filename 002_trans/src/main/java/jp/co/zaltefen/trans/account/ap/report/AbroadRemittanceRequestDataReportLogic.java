package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 海外送金依頼データレポートロジック
 */
public class AbroadRemittanceRequestDataReportLogic {

    /** ダイレクト表示フラグ */
    private boolean isDirect;

    /** 言語 */
    private String lang;

    /** リポートレイアウト生成用パラメータ */
    private AbroadRemittanceRequestDataReport layout;

    /**
     * リポートロジック
     * 
     * @param lang 言語
     * @param isDirect ダイレクト表示フラグ
     */
    public AbroadRemittanceRequestDataReportLogic(String lang, boolean isDirect) {
        this.isDirect = isDirect;
        this.lang = lang;
    }

    /**
     * 固定（インスタンス変数）とは別に編集が必要な情報を受け取る。
     * 
     * @param cells 可変情報リスト
     * @return 出力バイトデータ
     * @throws TException
     */
    public byte[] getReport(List<Object> cells) throws TException {
        // A new layout is built on every call, so tables and document never carry content over
        // from an earlier report.
        layout = new AbroadRemittanceRequestDataReport(lang, isDirect);
        layout.getBaseDocument(cells);

        // The bytes come from the layout's own document, so the return value of getBaseDocument is
        // not needed.
        return layout.getBinary();
    }

}
