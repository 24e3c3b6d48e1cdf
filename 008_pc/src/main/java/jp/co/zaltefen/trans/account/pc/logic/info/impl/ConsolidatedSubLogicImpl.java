/*
 * Serves the sub-account master PC_HKM_MST through its DAO. The base class's insert calls
 * insertImpl, and its update calls getOldEntity and then updateImpl, both defined here. Searches
 * read plain Map keys and pick a DAO query by which range values are filled. findREF maps rows to
 * REFEntity code and name pairs.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_HKM_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_HKM_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結補助科目 (PC_HKM_MST: 会社、科目コード、補助科目コード) のLogic
 */
public class ConsolidatedSubLogicImpl extends CommonLogicBaseImpl {

	/** DAO */
	private PC_HKM_MSTDao dao;

	/**
	 * @param dao 連結補助科目DAO
	 */
	public ConsolidatedSubLogicImpl(PC_HKM_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * 会社 (と科目) の補助科目. 補助科目の範囲は科目と共に使う
	 */
	@Override
	public List find(Map conditions) {
		String kaiCode = (String) conditions.get("kaiCode");
		String kmkCode = (String) conditions.get("kmkCode");
		String beginHkmCode = (String) conditions.get("beginHkmCode");
		String endHkmCode = (String) conditions.get("endHkmCode");
		// kmkCode is only ignored when all three values are empty. In the other branches it is
		// passed through even if it is empty, for example with begin "A" and end empty, which
		// calls getPcHkmInfoFrom(kai, kmk, "A").
		if (Util.isNullOrEmpty(kmkCode) && Util.isNullOrEmpty(beginHkmCode) && Util.isNullOrEmpty(endHkmCode)) {
			return dao.getPcHkmInfoByKaicode(kaiCode);
		}
		if (Util.isNullOrEmpty(beginHkmCode) && Util.isNullOrEmpty(endHkmCode)) {
			return dao.getPcHkmInfoByKaicodeKmkcode(kaiCode, kmkCode);
		}
		if (Util.isNullOrEmpty(beginHkmCode)) {
			return dao.getPcHkmInfoTo(kaiCode, kmkCode, endHkmCode);
		}
		if (Util.isNullOrEmpty(endHkmCode)) {
			return dao.getPcHkmInfoFrom(kaiCode, kmkCode, beginHkmCode);
		}
		return dao.getPcHkmInfoRange(kaiCode, kmkCode, beginHkmCode, endHkmCode);
	}

	@Override
	public Object findOne(Map keys) {
		// findOne reads the sub-account from "hkmCode", while findName reads it from "code".
		return dao.getPC_HKM_MST((String) keys.get("kaiCode"), (String) keys.get("kmkCode"), (String) keys
			.get("hkmCode"));
	}

	/**
	 * 参照の一覧 (補助科目コード、略称、検索名称)
	 */
	@Override
	public List findREF(Map conditions) {
		// Absent keys are passed through as null, and the DAO decides how to treat them.
		List list = dao.conditionSearch((String) conditions.get("kaiCode"), (String) conditions.get("kmkCode"),
			(String) conditions.get("code"), (String) conditions.get("name_S"), (String) conditions.get("name_K"),
			(String) conditions.get("beginCode"), (String) conditions.get("endCode"), (String) conditions.get("kind"));
		List<REFEntity> entities = new ArrayList<REFEntity>(list.size());
		for (Iterator it = list.iterator(); it.hasNext();) {
			PC_HKM_MST e = (PC_HKM_MST) it.next();
			REFEntity ref = new REFEntity();
			ref.setCode(e.getHKM_CODE());
			ref.setName_S(e.getHKM_NAME_S());
			ref.setName_K(e.getHKM_NAME_K());
			entities.add(ref);
		}
		return entities;
	}

	/**
	 * @return 補助科目の略称。ない場合は null
	 */
	@Override
	public String findName(Map keys) {
		PC_HKM_MST e = dao.getPC_HKM_MST((String) keys.get("kaiCode"), (String) keys.get("kmkCode"), (String) keys
			.get("code"));
		// Returns the short name, not the full name.
		return e == null ? null : e.getHKM_NAME_S();
	}

	@Override
	public void delete(Map conditions) {
		// Only the three key fields are set, and the DAO deletes by this entity.
		PC_HKM_MST e = new PC_HKM_MST();
		e.setKAI_CODE((String) conditions.get("kaiCode"));
		e.setKMK_CODE((String) conditions.get("kmkCode"));
		e.setHKM_CODE((String) conditions.get("hkmCode"));
		dao.delete(e);
	}

	@Override
	protected void insertImpl(Object dto) {
		PC_HKM_MST e = (PC_HKM_MST) dto;
		e.setINP_DATE(Util.getCurrentDate());
		e.setUPD_DATE(Util.getCurrentDate());
		dao.insert(e);
	}

	/**
	 * 登録日付は登録済みの行のまま、更新日付を今にする
	 */
	@Override
	protected void updateImpl(Object dto, Object oldDto) {
		PC_HKM_MST e = (PC_HKM_MST) dto;
		// oldDto comes from getOldEntity, so the creation date survives an update that sends none.
		e.setINP_DATE(((PC_HKM_MST) oldDto).getINP_DATE());
		e.setUPD_DATE(Util.getCurrentDate());
		dao.update(e);
	}

	@Override
	protected Object getOldEntity(Object dto) {
		PC_HKM_MST e = (PC_HKM_MST) dto;
		// The lookup runs before updateImpl writes, so it returns the stored row for the same
		// three keys.
		return dao.getPC_HKM_MST(e.getKAI_CODE(), e.getKMK_CODE(), e.getHKM_CODE());
	}

	@Override
	protected String getPrimaryCode(Object dto) {
		// Returns only the sub-account code, without the company or account.
		return ((PC_HKM_MST) dto).getHKM_CODE();
	}
}
