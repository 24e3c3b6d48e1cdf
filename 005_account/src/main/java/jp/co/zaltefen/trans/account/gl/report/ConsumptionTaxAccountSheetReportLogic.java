/*
 * Builds the consumption tax calculation sheet from a header map and the raw detail list, then
 * either prints it directly or returns PDF bytes. Both entry points go through setLayout. It
 * creates a new report, copies header values into it, turns the detail list into per-section rows
 * and lays out the pages.
 */
package jp.co.zaltefen.trans.account.gl.report;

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
 * 消費税計算表 Logic
 * 
 */
public class ConsumptionTaxAccountSheetReportLogic {

    /** 言語 */
    private String lang;

    /** 消費税計算表 Report */
    private ConsumptionTaxAccountSheetReport layout;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public ConsumptionTaxAccountSheetReportLogic(String lang) {
        this.lang = lang;
    }

    /**
     * byte型式のPDFデータ生成
     * 
     * @param headData 抬頭データ
     * @param dataList List
     * @return byte型式
     * @throws TException 例外
     */
    public byte[] getBinPDFData(Map<String, Object> headData, List dataList) throws TException {
        setLayout(headData, dataList, false);
        return layout.getBinary();
    }

    /**
     * 直接印刷
     * 
     * @param headData 抬頭データ
     * @param dataList List
     * @throws TException 例外
     */
    public void print(Map<String, Object> headData, List dataList) throws TException {
        setLayout(headData, dataList, true);
        layout.getDocument().print();
    }

    /**
     * 印刷データを作り
     * 
     * @param headData 抬頭データ
     * @param detailData List
     * @param isDirect 直接印刷 or PDF
     * @throws TException 例外
     */
    private void setLayout(Map<String, Object> headData, List detailData, boolean isDirect) throws TException {

    	try {
	        // The flag passed through sets the output mode: true for direct printing, false for
	        // PDF.
	        layout = new ConsumptionTaxAccountSheetReport(lang, isDirect);
	
	        layout.setCmpName((String) headData.get("KaiName"));
	        layout.setTaiYmStart((String) headData.get("BeginYM"));
	        layout.setTaiYmEnd((String) headData.get("EndYM"));
	
	        String baseCurrency = (String) headData.get("KeyCurrency");
	        layout.setBaseCurrency(baseCurrency);
	
	        // CurrencyDigit, HasEntry and HasApprove are unboxed, so each must be present in
	        // headData or a NullPointerException is thrown.
	        int baseDigit = (Integer) headData.get("CurrencyDigit");
	        layout.setBaseDecimalPoint(baseDigit);
	
	        Date date = (Date) headData.get("ProcessDate");
	        layout.setProcessDay(DateUtil.toYMDString(lang, date));
	        layout.setProcessTime(DateUtil.toHMSString(lang, date));
	
	        layout.setIsIncludeEntry((Boolean) headData.get("HasEntry"));
	        layout.setIsIncludeApprove((Boolean) headData.get("HasApprove"));
	
	        Date initialMonth = (Date) headData.get("InitialMonth");
	        layout.setInitialMonth(initialMonth);
	
	        ConsumptionTaxAccountSheetLogic logic = new ConsumptionTaxAccountSheetLogicImpl();
	
	        // The logic receives the start month number, the detail list and the base digits, and
	        // returns rows keyed by the section constants that the report reads.
	        Map dataList = logic.makeReportData(DateUtil.getMonth(initialMonth), detailData, baseDigit);
	
	        int initMonth = DateUtil.getMonth(initialMonth);
	        Date beginDate = DateUtil.toYMDate((String) headData.get("BeginYM"));
	        Date endDate = DateUtil.toYMDate((String) headData.get("EndYM"));
	
	        // Begin and end months become fiscal positions relative to the start month; the report
	        // treats positions up to 6 as the first page and 7 or more as the second.
	        int beginFiscal = Util.getFiscalMonth(initMonth, DateUtil.getMonth(beginDate));
	        int endFiscal = Util.getFiscalMonth(initMonth, DateUtil.getMonth(endDate));
	
	        layout.setBaseDocument(dataList, beginFiscal, endFiscal);

    	} catch (ParseException ex) {
			// A begin or end month that cannot be parsed is rethrown as the application's
			// exception.
			throw new TException("W00112", new Object[] { ex });
    	}
    }
}
