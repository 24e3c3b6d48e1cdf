/*
 * Logic for the consolidated adjustment journal description master (PC_TEK_MST) on
 * CommonLogicBaseImpl. The search, single lookup, reference list, name lookup and delete methods
 * read their keys from maps and call the DAO given to the constructor. The protected hooks treat
 * the passed object as PC_TEK_MST for insert, update, old-row lookup and primary code. Delete
 * reuses the entity set through setEntity, so setEntity has to be called first.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedAdjustmentJournalizingDivisionLogicImpl extends
		CommonLogicBaseImpl {

	// DAO
	private PC_TEK_MSTDao dao;
	
	// Entity
	private PC_TEK_MST entity;

	/**
	 * DAO設定
	 * @param dao 
	 */
	public ConsolidatedAdjustmentJournalizingDivisionLogicImpl(
			PC_TEK_MSTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Entity設定
	 * @param entity 
	 */
	public void setEntity(
			PC_TEK_MST entity) {
		this.entity = entity;
	}

	/**
	 * PC_TEK_MST検索
	 * @param conditions 
	 * @return List
	 */
	@Override
 	public List find(Map conditions) {
 		//会社コード取得
		String kaiCode = (String) conditions.get("kaiCode");
		//仕訳伝票摘要コード(From)
		String beginTekCode = (String) conditions.get("beginTekCode");
		//仕訳伝票摘要コード(To)
		String endTekCode = (String) conditions.get("endTekCode");
		//仕訳伝票摘要コード未入力の場合
		if (Util.isNullOrEmpty(beginTekCode) && Util.isNullOrEmpty(endTekCode)) {
			// With neither bound given, every description of the company is returned. Otherwise
			// the tests below pick an open-ended or closed range query: for example, begin "010"
			// with an empty end passes the first two tests and stops at getPcTekInfoFrom.
			return dao.getPcTekInfoByKaicode(kaiCode);
		} 
		// Toのみ指定の場合
		if (Util.isNullOrEmpty(beginTekCode)) {
			return dao.getPcTekInfoTo(kaiCode ,endTekCode);
		}
		// Fromのみ指定の場合
		if (Util.isNullOrEmpty(endTekCode)) {
			return dao.getPcTekInfoFrom(kaiCode ,beginTekCode);
		}
		return dao.getPcTekInfoRange(kaiCode, beginTekCode, endTekCode);
	}

 	/**
 	 * PC_TEK_MST詳細情報取得
 	 * @param keys 
 	 * @return Object
 	 */
	@Override
 	public Object findOne(Map keys) {
 		//会社コード取得
		String kaiCode = (String) keys.get("kaiCode");
		//仕訳伝票摘要コード
 		String tekCode = (String) keys.get("tekCode");
 		//摘要区分
		String tekKbn = (String) keys.get("tekKbn");
		// Only the division value "00" switches to the three-key lookup that also matches the
		// division. Any other value, including null, falls back to company plus code.
		if ( "00".equals(tekKbn) ) {

			return dao.getTekKbn(kaiCode, tekCode, tekKbn);
		}
		return dao.getPC_TEK_MST(kaiCode, tekCode);
	}
	
	/**
	 * PC_TEK_MST名称情報取得
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List findREF(Map conditions) {
		//連結仕訳調整伝票摘要コード
		String tekCode = (String) conditions.get("code");
		//連結調整伝票摘要略名
		String name_S = (String) conditions.get("name_S");
		//連結調整伝票摘要名
		String name_K = (String) conditions.get("name_K");
		//仕訳伝票摘要コード(From)
		String beginCode = (String) conditions.get("beginCode");
		//仕訳伝票摘要コード(To)
		String endCode = (String) conditions.get("endCode");
		//会社コード
		String kaiCode = (String) conditions.get("kaiCode");
		// Each result row is copied into a REFEntity. Name_K is filled from TEK_KBN rather than
		// from a name column, so a caller reading Name_K gets the division.
		List list = dao.conditionSearch(kaiCode, tekCode,
				name_S, name_K, beginCode, endCode);
		List REFList = new ArrayList(list.size());
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			PC_TEK_MST pt = (PC_TEK_MST) iterator.next();
			REFEntity re = new REFEntity();
			//連結仕訳調整伝票摘要コード
			re.setCode(pt.getTEK_CODE());
			//連結仕訳調整伝票摘要名
			re.setName_S(pt.getTEK_NAME());
			//連結仕訳伝票摘要区分
			re.setName_K(pt.getTEK_KBN());
			REFList.add(re);
		}
		return REFList;
	}

	/**
	 * PC_TEK_MST名称情報取得
	 * @param keys 
	 * @return String
	 */
	@Override
	public String findName(Map keys) {
		//連結仕訳調整伝票摘要コード
		String code = (String) keys.get("code");
		//会社コード
		String kaiCode = (String) keys.get("kaiCode");
		PC_TEK_MST pt = dao.getPC_TEK_MST(kaiCode ,code);
		// Null when no row matches the company and code.
		return pt == null ? null : pt.getTEK_NAME();
	}

	/**
	 * 連結仕訳調整伝票摘要削除
	 * @param conditions 
	 */
	@Override
	public void delete(Map conditions) {
		//会社コード取得
		String kaiCode = (String) conditions.get("kaiCode");
		//連結仕訳調整伝票摘要コード
 		String tekCode = (String) conditions.get("tekCode");
		entity.setKAI_CODE(kaiCode);
		entity.setTEK_CODE(tekCode);
		// Deletes by the company and code just written into the shared entity; its other fields
		// keep whatever an earlier call left there.
		dao.delete(entity);
	}

	/**
	 * 連結仕訳調整伝票摘要登録
	 * @param dto 
	 */
	@Override
	protected void insertImpl(Object dto) {
		PC_TEK_MST pt = (PC_TEK_MST) dto;
		dao.insert(pt);
	}

	/**
	 * 連結仕訳調整伝票摘要更新
	 * @param dto 
	 * @param oldDto 
	 */
	@Override
	protected void updateImpl(Object dto, Object oldDto) {
		PC_TEK_MST pt = (PC_TEK_MST) dto;
		// oldDto is not read; the DAO updates from dto alone.
		dao.update(pt);
		return;
	}

	/**
	 * 連結仕訳調整伝票摘要詳細情報
	 * @param dto 
	 */
	@Override
	protected Object getOldEntity(Object dto) {
		PC_TEK_MST pt = (PC_TEK_MST) dto;
		//会社コード取得
		String kaiCode = pt.getKAI_CODE();
		//仕訳伝票摘要コード
 		String tekCode = pt.getTEK_CODE();
		// Stored row with the same company and code as dto, or null when none exists.
		return dao.getPC_TEK_MST(kaiCode ,tekCode);
	}

	/**
	 * 連結仕訳調整伝票摘要コード取得
	 * @param dto 
	 */
	@Override
	protected String getPrimaryCode(Object dto) {
		PC_TEK_MST pt = (PC_TEK_MST) dto;
		return pt.getTEK_CODE();
	}

}
