/*
 * Logic for the consolidated breakdown account master (PC_UKM_MST) on CommonLogicBaseImpl, keyed
 * by company, account, sub-account and breakdown code. The map-driven search, lookup and reference
 * methods go to the DAO supplied to the constructor. Delete writes its four keys into the entity
 * given by setEntity, so that setter must run before delete. The protected hooks treat the passed
 * object as PC_UKM_MST for insert, update and old-row lookup.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_UKM_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_UKM_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedBreakDownLogicImpl extends
		CommonLogicBaseImpl {

	// DAO
	private PC_UKM_MSTDao dao;
	// Entity
	private PC_UKM_MST entity;

	/**
	 * 共通DAOを設置した連結内訳科目Logic
	 * @param dao 
	 */
	public ConsolidatedBreakDownLogicImpl(
			PC_UKM_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * Entity設置
	 * @param entity 
	 */
	public void setEntity(
			PC_UKM_MST entity) {
		this.entity = entity;
	}

	/**
	 * PC_UKM_MST検索
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List find(Map conditions) {
		//会社コード取得
		String kaiCode = (String) conditions.get("kaiCode");
		//科目コード
		String kmkCode = (String) conditions.get("kmkCode");
		//補助科目コード
		String hkmCode = (String) conditions.get("hkmCode");
		//内訳科目コード(From)
		String beginUkmCode = (String) conditions.get("beginUkmCode");
		//内訳科目コード(To)
		String endUkmCode = (String) conditions.get("endUkmCode");
		if (Util.isNullOrEmpty(kmkCode) && Util.isNullOrEmpty(hkmCode)
				&& Util.isNullOrEmpty(beginUkmCode) && Util.isNullOrEmpty(endUkmCode)) {
			// The checks run from widest to narrowest. No conditions returns the whole company, an
			// account alone narrows to that account, adding a sub-account narrows again, and any
			// breakdown bound picks an open or closed range.
			return dao.getPcUkmInfoByKaicode(kaiCode);
		}
		if (Util.isNullOrEmpty(hkmCode)
				&& Util.isNullOrEmpty(beginUkmCode) && Util.isNullOrEmpty(endUkmCode)) {
			return dao.getPcUkmInfoByKaicodeKmkcode(kaiCode, kmkCode);
		}
		// This branch is reached whenever a sub-account is given and both breakdown bounds are
		// empty, even with an empty account. For example, kmkCode "" and hkmCode "01" fail both
		// earlier tests and land here, with kmkCode passed as is.
		if (Util.isNullOrEmpty(beginUkmCode) && Util.isNullOrEmpty(endUkmCode)) {
			return dao.getPcUkmInfoByKaicodeKmkcodeHkmcode(kaiCode ,kmkCode, hkmCode);
		}
		// From here on, the account and sub-account are passed as given, empty or not, together
		// with the breakdown bounds.
		if (Util.isNullOrEmpty(beginUkmCode)) {
			return dao.getPcUkmInfoTo(kaiCode ,kmkCode, hkmCode, endUkmCode);
		}
		if (Util.isNullOrEmpty(endUkmCode)) {
			return dao.getPcUkmInfoFrom(kaiCode ,kmkCode, hkmCode, beginUkmCode);
		}
		return dao.getPcUkmInfoRange(kaiCode, kmkCode, hkmCode, beginUkmCode, endUkmCode);
	}

	/**
	 * PC_UKM_MST詳細情報取得
	 * @param keys 
	 * @return Object
	 */
	@Override
	public Object findOne(Map keys) {
		//会社コード取得
		String kaiCode = (String) keys.get("kaiCode");
		//科目コード取得
		String kmkCode = (String) keys.get("kmkCode");
		//補助科目コード取得
		String hkmCode = (String) keys.get("hkmCode");
		//内訳科目コード取得
		String ukmCode = (String) keys.get("ukmCode");
		// All four keys identify one row; the DAO's result is returned unchanged.
		return dao.getPC_UKM_MST(kaiCode, kmkCode, hkmCode, ukmCode);
	}

	/**
	 * 連結内訳科目名称情報取得
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List findREF(Map conditions) {
		//内訳科目コード
		String code = (String) conditions.get("code");
		//科目コード
		String kmkCode = (String) conditions.get("kmkCode");
		//補助科目コード
		String hkmCode = (String) conditions.get("hkmCode");
		//内訳科目略名
		String name_S = (String) conditions.get("name_S");
		//内訳科目名
		String name_K = (String) conditions.get("name_K");
		//内訳科目コード(From)
		String beginCode = (String) conditions.get("beginCode");
		//内訳科目コード(To)
		String endCode = (String) conditions.get("endCode");
		//会社コード
		String kaiCode = (String) conditions.get("kaiCode");
		// Search results are copied into REFEntity rows, with the short name in Name_S and the
		// full name in Name_K.
		List list = dao.conditionSearch(kaiCode, kmkCode, hkmCode,
			code, name_S, name_K, beginCode, endCode);
		List REFList = new ArrayList(list.size());
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			PC_UKM_MST pium = (PC_UKM_MST) iterator.next();
			REFEntity re = new REFEntity();
			//内訳科目コード
			re.setCode(pium.getUKM_CODE());
			//内訳科目略名
			re.setName_S(pium.getUKM_NAME_S());
			//内訳科目名
			re.setName_K(pium.getUKM_NAME_K());
			REFList.add(re);
		}
		return REFList;
	}

	/**
	 * PC_UKM_MST名称情報取得
	 * @param keys 
	 * @return String
	 */
	@Override
	public String findName(Map keys) {
		//内訳科目コード 
		String code = (String) keys.get("code");
		//会社コード 
		String kaiCode = (String) keys.get("kaiCode");
		//科目コード
		String kmkCode = (String) keys.get("kmkCode");
		//補助科目コード
		String hkmCode = (String) keys.get("hkmCode");
		PC_UKM_MST pium = dao.getPC_UKM_MST(kaiCode, kmkCode, hkmCode, code);
		// Returns the short name, or null when no row matches the four keys.
		return pium == null ? null : pium.getUKM_NAME_S();
	}

	/**
	 * 連結仕訳内訳科目削除
	 * @param conditions 
	 */
	@Override
	public void delete(Map conditions) {
		//会社コード取得
		String kaiCode = (String) conditions.get("kaiCode");
		//科目コード取得
		String kmkCode = (String) conditions.get("kmkCode");
		//補助科目コード取得
		String hkmCode = (String) conditions.get("hkmCode");
		//内訳科目コード取得
		String ukmCode = (String) conditions.get("ukmCode");
		entity.setKAI_CODE(kaiCode);
		entity.setKMK_CODE(kmkCode);
		entity.setHKM_CODE(hkmCode);
		entity.setUKM_CODE(ukmCode);
		// Only the four key fields are set on the shared entity before the delete.
		dao.delete(entity);
	}

	/**
	 * 連結仕訳内訳科目登録
	 * @param dto 
	 */
	@Override
    protected void insertImpl(Object dto) {
		// This local entity is the caller's dto and shadows the shared field, which is left
		// untouched.
		PC_UKM_MST entity = (PC_UKM_MST) dto;
		dao.insert(entity);
	}

	/**
	 * 連結仕訳内訳科目更新
	 * @param dto 
	 * @param oldDto 
	 */
	@Override
    protected void updateImpl(Object dto, Object oldDto) {
		PC_UKM_MST entity = (PC_UKM_MST) dto;
		// oldDto is not read; the update uses dto as passed.
		dao.update(entity);
		return;
	}

	/**
	 * 連結仕訳内訳科目詳細情報
	 * @param dto 
	 * @return Object
	 */
	@Override
    protected Object getOldEntity(Object dto) {
		PC_UKM_MST entity = (PC_UKM_MST) dto;
		//会社コード取得
		String kaiCode = entity.getKAI_CODE();
		//科目コード取得
		String kmkCode = entity.getKMK_CODE();
		//補助科目コード取得
		String hkmCode = entity.getHKM_CODE();
		//内訳科目コード取得
		String ukmCode = entity.getUKM_CODE();
		// Fetches the stored row with dto's four keys, or null if there is none.
		return dao.getPC_UKM_MST(kaiCode, kmkCode, hkmCode ,ukmCode);
	}

	/**
	 * 連結仕訳内訳科目コード取得
	 * @param dto 
	 * @return String
	 */
	@Override
    protected String getPrimaryCode(Object dto) {
		PC_UKM_MST entity = (PC_UKM_MST) dto;
		// Only the breakdown code is returned, not the other three key parts.
		return entity.getUKM_CODE();
	}

}
