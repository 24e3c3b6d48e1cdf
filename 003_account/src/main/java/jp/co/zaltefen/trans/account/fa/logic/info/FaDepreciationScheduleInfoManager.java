/*
 * Declares one query returning depreciation schedule rows that match a search condition.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;

/**
 * 償却スケジュール情報コントロール
 * 
 */
public interface FaDepreciationScheduleInfoManager {

	/**
	 * Callers must handle any checked Exception.
	 */
	List<FaDepreciationSchedule> getData(
			FaDepreciationScheduleSearchCondition cond) throws Exception;

}
