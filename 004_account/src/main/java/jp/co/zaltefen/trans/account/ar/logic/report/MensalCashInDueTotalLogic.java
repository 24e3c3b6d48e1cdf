/*
 * Declares monthly cash-deposit schedule report operations: init and header maps, a package run
 * returning a map, and report rows. The last two may throw ParseException.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 月次現金入金予定一覧表
 */
public interface MensalCashInDueTotalLogic {
    public Map<String,Object> getInit(Map conditionMap);
    public Map<String,Object> getHeadData(Map conditionMap);
    public Map<String,Object> doPkg(Map conditionMap)throws ParseException;
    public List<Object> getReportDataList(Map conditionMap)throws ParseException;
}
