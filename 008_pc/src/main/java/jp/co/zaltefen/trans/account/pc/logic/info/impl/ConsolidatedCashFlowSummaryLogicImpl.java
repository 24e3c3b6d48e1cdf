/*
 * Logic for the consolidated cash flow summary master (PC_CFL_SUM_MST) on CommonLogicBaseImpl,
 * keyed by company and cash flow code. Searches and lookups pass map values to the DAO supplied to
 * the constructor. Delete fills the shared entity set through setEntity, so that setter must run
 * first. Insert stamps the input and update dates with the current date, while update keeps the
 * stored row's input date and refreshes only the update date.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CFL_SUM_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_SUM_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedCashFlowSummaryLogicImpl extends
		CommonLogicBaseImpl {

	
	//DAO
	private PC_CFL_SUM_MSTDao dao;
	
	//Entity
	private PC_CFL_SUM_MST entity;

	/**
	 * 共通DAOを設置した連結キャッシュフロー集計科目Logic
	 * @param dao 
	 */
	public ConsolidatedCashFlowSummaryLogicImpl(
			PC_CFL_SUM_MSTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Entity設置
	 * @param entity 
	 */
	public void setEntity(
			PC_CFL_SUM_MST entity) {
		this.entity = entity;
	}

	/**
	 * PC_CFL_SUM_MST検索
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List find(Map conditions) {
		//会社コードの取得
		String kaiCode = (String) conditions.get("kaiCode");
		//開始の連結キャッシュフローコード取得
		String beginCashFlowsCode = (String) conditions.get("beginCode");
		//終了の連結キャッシュフローコード
		String endCashFlowsCode = (String) conditions.get("endCode");
		// Both bounds are handed to a single DAO query as given, with no branching here on empty
		// bounds.
		return dao.getPcCflSumInfoByKaicodeCflcode(kaiCode, 
				beginCashFlowsCode, endCashFlowsCode);
	}

	/**
	 * PC_CFL_SUM_MST詳細情報取得
	 * @param keys 
	 * @return Object
	 */
	@Override
	public Object findOne(Map keys) {
		//会社コード取得
		String kaiCode = (String) keys.get("kaiCode");
		//キャッシュフローコード
		String cflCode = (String) keys.get("cflCode");
		return dao.getPC_CFL_SUM_MSTByKaicodeCflcode(kaiCode, cflCode);
	}

	/**
	 * 連結キャッシュフロー名称情報取得
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List findREF(Map conditions) {
		//連結キャッシュフローコード
		String code = (String) conditions.get("code");
		//連結キャッシュフロー略名
		String name_S = (String) conditions.get("name_S");
		//連結キャッシュフロー名
		String name_K = (String) conditions.get("name_K");
		//会社コード
		String kaiCode = (String) conditions.get("kaiCode");
		//開始連結キャッシュフローコード
		String beginCode = (String) conditions.get("beginCode");
		//終了連結キャッシュフローコード
		String endCode = (String) conditions.get("endCode");
		// Rows are copied into REFEntity, with CFL_NAME in Name_S and CFL_SUM_NAME in Name_K.
		List list = dao.conditionSearch(kaiCode, code, name_S,
			name_K, beginCode, endCode);
		List REFList = new ArrayList(list.size());
			Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			PC_CFL_SUM_MST pcsam = (PC_CFL_SUM_MST) iterator.next();
			REFEntity re = new REFEntity();
			//連結キャッシュフローコード
			re.setCode(pcsam.getCFL_CODE());
			//連結キャッシュフロー略名
			re.setName_S(pcsam.getCFL_NAME());
			//連結キャッシュフロー名
			re.setName_K(pcsam.getCFL_SUM_NAME());
			REFList.add(re);
		}
		return REFList;
	}

	/**
	 * PC_CFL_SUM_MST名称情報取得
	 * @param keys 
	 * @return String
	 */
	@Override
	public String findName(Map keys) {
		//連結キャッシュフローコード取得
		String code = (String) keys.get("code");
		//会社コードの取得
		String kaiCode = (String) keys.get("kaiCode");
		PC_CFL_SUM_MST pcsam = dao.getPC_CFL_SUM_MSTByKaicodeCflcode(kaiCode ,code);
		// Returns CFL_NAME, or null when no row matches the company and code.
		return pcsam == null ? null : pcsam.getCFL_NAME();
	}

	/**
	 * 連結仕訳キャッシュフロー削除
	 * @param conditions 
	 */
	@Override
	public void delete(Map conditions) {
		//会社コード取得
		String kaiCode = (String) conditions.get("kaiCode");
		//キャッシュフローコード
		String cflCode = (String) conditions.get("cflCode");
		entity.setKAI_CODE(kaiCode);
		entity.setCFL_CODE(cflCode);
		// Only the company and code are written into the shared entity before the delete.
		dao.delete(entity);
		return;
	}

	/**
	 * 連結キャッシュフロー集計科目登録
	 * @param dto 
	 */
	@Override
    protected void insertImpl(Object dto) {
		PC_CFL_SUM_MST entity = (PC_CFL_SUM_MST) dto;
		// A new row records the current date as both its input date and its update date.
		entity.setINP_DATE(Util.getCurrentDate());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.insert(entity);
	}

	/**
	 * 連結キャッシュフロー集計科目更新
	 * @param dto 
	 * @param oldDto 
	 */
	@Override
    protected void updateImpl(Object dto, Object oldDto) {
		
		PC_CFL_SUM_MST entity = (PC_CFL_SUM_MST) dto;
		PC_CFL_SUM_MST old = (PC_CFL_SUM_MST) oldDto;
		// oldDto is cast and read, so it has to be the stored row. Copying its input date keeps
		// the original entry date while the update date is refreshed.
		entity.setINP_DATE(old.getINP_DATE());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.update(entity);
		return;
	}

	/**
	 * 連結キャッシュフロー集計科目詳細情報
	 * @param dto 
	 * @return Object
	 */
	@Override
    protected Object getOldEntity(Object dto) {
		PC_CFL_SUM_MST entity = (PC_CFL_SUM_MST) dto;
		String kaiCode = entity.getKAI_CODE();
		String cflCode = entity.getCFL_CODE();
		// Stored row with dto's company and code, or null when none exists.
		return dao.getPC_CFL_SUM_MSTByKaicodeCflcode(kaiCode ,cflCode);
	}

	/**
	 * 連結キャッシュフロー集計科目コード取得
	 * @param dto 
	 * @return String
	 */
	@Override
    protected String getPrimaryCode(Object dto) {
		PC_CFL_SUM_MST entity = (PC_CFL_SUM_MST) dto;
		// The cash flow code alone serves as the primary code.
		return entity.getCFL_CODE();
	}

}
