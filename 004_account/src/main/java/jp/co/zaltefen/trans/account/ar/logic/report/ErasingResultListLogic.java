/*
 * Declares init, header, search and find operations for the erasing-result report, each taking an
 * untyped condition map.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import java.util.List;
import java.util.Map;

public interface ErasingResultListLogic {
    public Map<String,Object> getInit(Map conditionMap);
    public Map<String,Object> getHeadData(Map conditionMap);
    public List<Object> doSearch(Map conditionMap);
    public List<Object> doFind(Map conditionMap);
}
