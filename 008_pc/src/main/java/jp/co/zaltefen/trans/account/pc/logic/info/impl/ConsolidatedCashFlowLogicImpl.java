/*
 * Logic for the consolidated cash flow master (PC_CFL_MST) on CommonLogicBaseImpl. It reads keys
 * from maps and calls the DAO given to the constructor. It holds no shared entity and builds a
 * fresh PC_CFL_MST for each delete. Insert stamps both the input date and the update date with the
 * current date. Update carries the input date over from the stored row, so only the update date
 * changes.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CFL_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedCashFlowLogicImpl extends CommonLogicBaseImpl {

	//DAO
	private PC_CFL_MSTDao dao;

	/**
	 * コンストラクタです。
	 * @param dao 連結キャッシュフローDao
	 */
	public ConsolidatedCashFlowLogicImpl(
			PC_CFL_MSTDao dao) {

		this.dao = dao;
	}

	/**
	 * キャッシュフロー情報検索
	 * @param conditions 
	 * @return List
	 */
	@Override
	public List find(Map conditions) {
		// 会社コード
		String kaiCode = (String) conditions.get("kaiCode");
		// キャッシュフローコード(開始)
		String strBeginCflCode = (String) conditions.get("beginCflCode");
		// キャッシュフローコード(終了)
		String strEndCflCode = (String) conditions.get("endCflCode");

		// Both code bounds go to the DAO as given, with no branching here on which of them are
		// empty.
		return dao.getPcCflInfo(kaiCode, strBeginCflCode, strEndCflCode);
		
	}

	/**
 	 * PC_CFL_MST詳細情報取得
 	 * @param keys 
 	 * @return Object
 	 */
	@Override
 	public Object findOne(Map keys) {

 		//会社コード取得
		String kaiCode = (String) keys.get("kaiCode");
		//キャッシュフローコード
 		String cflCode = (String) keys.get("cFL_CODE");
		// The code is read under the key "cFL_CODE" and the summary division is passed as null,
		// whereas findName passes the map's "sUM_KBN".
		return dao.getPC_CFL_MSTByKaicodeCflcode(kaiCode, cflCode, null);
	}	

	/**
 	 * PC_CFL_MST名称情報取得
 	 * @param conditions 
 	 * @return List
 	 */
	@Override
	public List findREF(Map conditions) {
		//会社コード
		String kaiCode = (String) conditions.get("kaiCode");
		//キャッシュフローコード
		String cflCode = (String) conditions.get("code");
		//キャッシュフロー略名
		String cflNameS = (String) conditions.get("name_S");
		//キャッシュフロー名
		String cflNameK = (String) conditions.get("name_K");
		//科目勘定開始コード
		String beginCode = (String) conditions.get("beginCode");
		//科目勘定終了コード
		String endCode = (String) conditions.get("endCode");
		//集計用科目区分
		String sumKbn = (String) conditions.get("sUM_KBN");

		// Each row becomes a REFEntity, with the full name in Name_K and the short name in Name_S.
		List list = dao.getPC_CFL_MSTREFData(kaiCode, cflCode, cflNameS,
				cflNameK, beginCode, endCode, sumKbn);
		List REFList = new ArrayList(list.size());
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			PC_CFL_MST pcm = (PC_CFL_MST) iterator.next();
			REFEntity re = new REFEntity();
			re.setCode(pcm.getCFL_CODE());
			re.setName_K(pcm.getCFL_NAME_K());
			re.setName_S(pcm.getCFL_NAME_S());
			REFList.add(re);
		}
		return REFList;
	}

	/**
 	 * PC_CFL_MST名称情報取得
 	 * @param keys 
 	 * @return String
	 */
	@Override
	public String findName(Map keys) {
		//会社コード
		String kaiCode = (String) keys.get("kaiCode");
		//キャッシュフローコード
		String cflCode = (String) keys.get("code");
		//集計用科目区分
		String sumKbn = (String) keys.get("sUM_KBN");
		PC_CFL_MST pcm = new PC_CFL_MST();
		// The object built on the line above is replaced by the DAO result, and a missing row
		// gives a null name.
		pcm = dao.getPC_CFL_MSTByKaicodeCflcode(kaiCode ,cflCode, sumKbn);
		return pcm == null ? null : pcm.getCFL_NAME_S();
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
		String strCflCode = (String) conditions.get("cFL_CODE");
		// A new entity carries only the company and code to the DAO delete, so separate calls
		// share no state.
		PC_CFL_MST pcm = new PC_CFL_MST();
		pcm.setKAI_CODE(kaiCode);
		pcm.setCFL_CODE(strCflCode);
		dao.delete(pcm);

	}

	/**
	 * 連結仕訳キャッシュフロー登録
	 * @param dto 
	 */
	@Override
    protected void insertImpl(Object dto) {
		PC_CFL_MST entity = (PC_CFL_MST) dto;
		// A new row gets the current date as both its input date and its update date.
		entity.setINP_DATE(Util.getCurrentDate());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.insert(entity);
	}

	/**
	 * 連結仕訳キャッシュフロー更新
	 * @param dto 
	 * @param oldDto 
	 */
	@Override
    protected void updateImpl(Object dto, Object oldDto) {
		PC_CFL_MST entity = (PC_CFL_MST) dto;
		PC_CFL_MST old = (PC_CFL_MST) oldDto;
		// oldDto has to be the stored row, since its input date is read. Keeping that date means
		// an update never changes when the row was first entered.
		entity.setINP_DATE(old.getINP_DATE());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.update(entity);
		return;
	}

	/**
	 * 連結仕訳キャッシュフロー詳細情報
	 * @param dto 
	 * @return Object
	 */
	@Override
    protected Object getOldEntity(Object dto) {
		PC_CFL_MST entity = (PC_CFL_MST) dto;
		String kaiCode = entity.getKAI_CODE();
		String cflCode = entity.getCFL_CODE();
		// Uses a null summary division, the same as findOne.
		return dao.getPC_CFL_MSTByKaicodeCflcode(kaiCode, cflCode, null);
	}

	/**
	 * 連結仕訳キャッシュフローコード取得
	 * @param dto 
	 * @return String
	 */
	@Override
    protected String getPrimaryCode(Object dto) {
		// Returns a fixed value without reading dto, whereas the other logic classes here return
		// the record's code.
		return "";
	}

}
