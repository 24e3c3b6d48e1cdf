/*
 * Declares deposit-list report operations over a string-keyed condition map: header data, a
 * package run returning a map, and report rows.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 入金一覧
 */
public interface AccountsReceivableListLogic {
    public Map<String, Object> getHeadData(Map<String, String> conditionMap);
    public Map<String, Object> doPkg(Map<String, String> conditionMap)throws ParseException;
    public List<Object> getReportDataList(Map<String, String> conditionMap);
}
