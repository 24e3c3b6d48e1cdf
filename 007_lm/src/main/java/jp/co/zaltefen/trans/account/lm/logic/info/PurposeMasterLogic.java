/*
 * Declares the use-master operations: range and condition searches, lookup of one row by company
 * and use code, an existence check, insert, update, delete and reference-field item lookup.
 */
package jp.co.zaltefen.trans.account.lm.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 用途マスタ
 */
public interface PurposeMasterLogic {

	List<LM_USE_MSTSearch> findPurpose(LM_USE_MSTSearch dto);

	LM_USE_MST findOne(LM_USE_MST lmUseMst);
	
	boolean checkCode(LM_USE_MST Dto);
	
	void deletePurpose(LM_USE_MST Dto);
	
	void insertPurpose(LM_USE_MST lmUseMstAllDate) throws TException;
	
	void updatePurpose(LM_USE_MST entityLogic) throws TException;
	
	LM_USE_MST getOldEntity(LM_USE_MST lmUseMstAll);

	String getPrimaryCode(LM_USE_MST lmUseMstAll);

	/**
	 * Raw List; the implementation returns at most one inner [code, short name] list.
	 */
	List getREFItems(LM_USE_MST lmUseMstAll);
	
	List<LM_USE_MSTSearch> conditionSearch(LM_USE_MSTSearch daoRef);
}
