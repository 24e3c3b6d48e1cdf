/*
 * Turns head data and detail rows into the consumption-tax sheet and returns it as Excel bytes.
 * getReport reads the initial month, the currency digits and the begin and end year-months from
 * headData. It turns the begin and end months into fiscal month positions with Util.getFiscalMonth
 * and has ConsumptionTaxAccountSheetLogicImpl build the rows for each section. A new layout then
 * renders them. IOException and ParseException are both rethrown as TException W00112.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.report.ConsumptionTaxAccountSheetLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.impl.ConsumptionTaxAccountSheetLogicImpl;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 消費税帳票をExcel形式で出力するロジック
 */
public class ConsumptionTaxAccountSheetReportExcelLogic {

    /** 言語 */
    private String lang;

    /**
     * コンストラクタ
     *
     * @param lang 言語
     */
    public ConsumptionTaxAccountSheetReportExcelLogic(String lang) {
        // Only the language is kept; each getReport call builds its own layout, so calls never
        // share sheet rows.
        this.lang = lang;
    }

    /**
     * 帳票に関する全部の情報を出力する
     *
     * @param headData パラメータ
     * @param detailData 明細データ
     * @return Excelのbinary
     * @throws TException 帳票を作成できない場合
     */
    public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

        try {
            // headData must hold a Date under InitialMonth, or the cast throws ClassCastException.
            Date initialMonth = (Date) headData.get("InitialMonth");
            ConsumptionTaxAccountSheetReportExcel layout = new ConsumptionTaxAccountSheetReportExcel(lang,
                initialMonth);

            // CurrencyDigit must be an Integer; if it is missing, unboxing throws
            // NullPointerException.
            int baseDigit = (Integer) headData.get("CurrencyDigit");
            layout.setBaseDigit(baseDigit);

            // 初期月
            int initMonth = DateUtil.getMonth(initialMonth);

            // 開始年月日
            Date beginDate = DateUtil.toYMDate((String) headData.get("BeginYM"));
            // 終了年月日
            Date endDate = DateUtil.toYMDate((String) headData.get("EndYM"));

            // 開始月
            int beginFiscal = Util.getFiscalMonth(initMonth, DateUtil.getMonth(beginDate));
            // 終了月
            int endFiscal = Util.getFiscalMonth(initMonth, DateUtil.getMonth(endDate));

            // データ取得
            ConsumptionTaxAccountSheetLogic logic = new ConsumptionTaxAccountSheetLogicImpl();
            // The returned map goes to createReport, which expects a list under each section key
            // and under FOOTER.
            Map dataList = logic.makeReportData(DateUtil.getMonth(initialMonth), detailData, baseDigit);

            // 帳票の本体を作成する
            layout.createReport(dataList, beginFiscal, endFiscal);

            return layout.getBinary();

        } catch (IOException e) {
            // The caught exception is passed as the message argument; the ParseException branch
            // below does the same.
            throw new TException("W00112", new Object[] { e });
        } catch (ParseException e) {
            throw new TException("W00112", new Object[] { e });
        }
    }
}
