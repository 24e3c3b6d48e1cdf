package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 過年度消込/相殺伝票履歴リスト
 * クラス
 */
public class BsAccountErasingPastRecordReportLogic {

    /** 印刷イメージ */
    private BsAccountErasingPastRecordReport layout;

    /**
     * Must be set through setCompanyInfo before getReport or getBaseDocument, because makeReport
     * reads it without a null check.
     */
    private Map companyInfo;

    /**
     * コンストラクタ
     * @param lang 言語コード
     * @param isDirect True:印刷イメージをJCDocument化して、ダイレクトに印刷指示用
     * @throws TException
     */
    public BsAccountErasingPastRecordReportLogic(String lang, boolean isDirect) throws TException {
        // One layout per instance. Both getReport and getBaseDocument build into this same object.
        layout = new BsAccountErasingPastRecordReport(lang, isDirect);
    }

    /**
     * レポートを出力する。
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @return 印刷イメージ
     * @throws TException
     */
    public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

        makeReport(headData, detailData);

        return layout.getBinary();
    }

    /**
     * 印刷イメージをJCDocument化して、ダイレクトに印刷指示用
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @return JCDocument
     * @throws TException
     */
    public JCDocument getBaseDocument(Map<String, Object> headData, List detailData) throws TException {

        makeReport(headData, detailData);

        return layout.getDocument();
    }

    /**
     * 帳票の生成を行う
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @throws TException
     */
    private void makeReport(Map<String, Object> headData, List detailData) throws TException {

        // ヘッダ情報取得
        String strNeiChi = headData.get("NEICHI").toString(); // 本支店リスト
        // NEICHI must be present, since toString() on a missing entry throws. The current date
        // string below is split at fixed positions: the first 10 characters give the date and
        // everything from index 11 gives the time.
        String objYM = (String) headData.get("OBJYM");

        // 作成日付／時刻
        String nowTime = Util.getCurrentDateString();

        // 管理１～３
        String strknrcode1 = Util.avoidNull(companyInfo.get("knrName1"));
        // The management names and kaicode all come from companyInfo, not from headData.
        String strknrcode2 = Util.avoidNull(companyInfo.get("knrName2"));
        String strknrcode3 = Util.avoidNull(companyInfo.get("knrName3"));

        // 対象年月
        layout.setObjYm(objYM);

        // 本支店
        layout.setNeichi(strNeiChi);

        // 作成日付
        layout.setProcessDate(nowTime.substring(0, 10));

        // 作成時間
        layout.setTime(nowTime.substring(11, nowTime.length()));

        // 管理１
        layout.setKnrCode1(strknrcode1);

        // 管理２
        layout.setKnrCode2(strknrcode2);

        // 管理３
        layout.setKnrCode3(strknrcode3);

        // 基軸通貨
        layout.setKeyCurreny(BizUtil.getBaseCurrency(Util.avoidNull(companyInfo.get("kaicode"))));

        // 基軸通貨小数点以下桁
        layout.setKeyCurrenyKeta(BizUtil.getBaseCurrencyDigit(Util.avoidNull(companyInfo.get("kaicode"))));

        // The detail list is handed over last, after every header value has been set.
        layout.setDocument(detailData);

    }

    /**
     * @param companyInfo 設定する companyInfo
     */
    public void setCompanyInfo(Map companyInfo) {
        this.companyInfo = companyInfo;
    }
}
