/*
 * Declares deposit-detail report operations: header data, two package runs returning strings, and
 * a search, each driven by a raw condition map.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 入金明細一覧
 */
public interface AccountsReceivableDtlLogic {
    public Map<String, Object> getHeadData(Map conditionMap);
    public String  doPkgDt(Map conditionMap) throws ParseException;
    public String  doPkgList(Map conditionMap) throws ParseException;
    public List<Object> doSearch(Map conditionMap) throws ParseException;
}
