/*
 * Declares init, header and search operations for the cash deposit detail report, each taking a
 * condition map.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import java.util.List;
import java.util.Map;

/**
 * 現金入金明細一覧
 */
public interface CashInDetailListLogic {
    public Map<String,Object> getInit(Map conditionMap);
    public Map<String,Object> getHeadData(Map conditionMap);
    public List<Object> doSearch(Map conditionMap);
}
