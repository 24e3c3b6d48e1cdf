/*
 * Reads, registers, updates and deletes cash flow item master rows through CflMstDao, keyed by
 * company code and cash flow item code. insert and update first build a condition map and call
 * findOne, so both check for an existing row with the same getCflName lookup. delete does not
 * build its own entity: it reuses the object passed to setEntity, which must be called first.
 */
package jp.co.zaltefen.trans.account.gl.logic.info.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.CflMstDao;
import jp.co.zaltefen.trans.account.gl.entity.CflMst;
import jp.co.zaltefen.trans.account.gl.logic.info.CashFlowsMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * キャッシュフロー項目マスター情報ロジッククラス
 */
public class CashFlowsMasterLogicImpl implements CashFlowsMasterLogic {

	/** キャッシュフロー項目マスター情報DAO */
	private CflMstDao dao_;

	/** キャッシュフロー項目マスター情報エンティティ */
	private CflMst entity_;

	/**
	 * コンストラクタ
	 * 
	 * @param dao
	 */
	public CashFlowsMasterLogicImpl(CflMstDao dao) {
		this.dao_ = dao;
	}

	/**
	 * 削除時に使用するエンティティを設定
	 * 
	 * @param entity
	 */
	public void setEntity(CflMst entity) {
		// delete dereferences entity_ directly, so calling delete before this setter throws
		// NullPointerException.
		this.entity_ = entity;
	}

	public CflMst getZgnName(String kaiCode, String zgn_code) {
		return dao_.getZgnName(kaiCode, zgn_code);
	}

	public List getCflMst(String kaiCode, String begin, String end) {
		return dao_.getCflMst(kaiCode, begin, end);
	}

	/**
	 * キャッシュフロー項目マスター情報1件の取得
	 * 
	 * @param conditions 条件マップ
	 * @return 取得したエンティティ
	 */
	public CflMst findOne(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// キャッシュフロー項目マスター情報コード
		String code = conditions.get("cflCode");
		return dao_.getCflName(kaiCode, code);
	}

	/**
	 * 未使用（常にnullを返す）
	 * 
	 * @param conditions 条件マップ
	 * @return null
	 */
	public List find(Map<String, String> conditions) {

		return null;
	}

	/**
	 * 新規登録
	 * 
	 * @param obj 登録するエンティティ
	 * @throws TException 同じコードのデータが存在する場合
	 */
	public void insert(Object obj) throws TException {

		CflMst param = (CflMst) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// キャッシュフロー項目コード
		condition.put("cflCode", param.getCFL_CODE());

		// findOne reads exactly the "kaiCode" and "cflCode" keys, so these map keys must match
		// them.
		CflMst result = findOne(condition);

		// A non-null row means the key is taken; W00005 carries the code as its message argument
		// and nothing is written.
		if (result != null) {

			// 既に登録されている為、登録できない
			throw new TException("W00005", new Object[] { param.getCFL_CODE() });
		}

		// 登録日付を設定
		param.setINP_DATE(Util.getCurrentDate());
		// Only INP_DATE is stamped here; UPD_DATE and every other field go to the DAO as the
		// caller set them.
		dao_.insert(param);
	}

	/**
	 * 更新
	 * 
	 * @param obj 更新値設定済みのエンティティ
	 * @throws TException 同じコードのデータが存在しない場合
	 */
	public void update(Object obj) throws TException {
		CflMst param = (CflMst) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// キャッシュフロー項目コード
		condition.put("cflCode", param.getCFL_CODE());

		CflMst result = findOne(condition);

		// A null row means the key no longer exists, so W00081 is thrown and nothing is written.
		if (result == null) {
			// データが削除されている為、更新できない
			throw new TException("W00081", new Object[] { param.getCFL_CODE() });
		}

		// データ更新
		result.setKAI_CODE(param.getKAI_CODE());
		// Values are copied onto the fetched row rather than passing param to the DAO, so fields
		// not copied here, such as INP_DATE, keep their stored values.
		result.setCFL_CODE(param.getCFL_CODE());
		result.setCFL_NAME(param.getCFL_NAME());
		result.setCFL_NAME_K(param.getCFL_NAME_K());
		result.setCFL_NAME_S(param.getCFL_NAME_S());
		result.setKMK_CODE(param.getKMK_CODE());
		result.setGAKU_HYG_KBN(param.getGAKU_HYG_KBN());
		result.setCFL_KBN(param.getCFL_KBN());
		result.setZGN_CODE(param.getZGN_CODE());
		result.setSUM_KBN(param.getSUM_KBN());
		result.setZEI_CNT_KBN(param.getZEI_CNT_KBN());
		result.setCASH_CNT_KBN(param.getCASH_CNT_KBN());;
		result.setPRG_ID(param.getPRG_ID());
		result.setUSR_ID(param.getUSR_ID());
		// 更新日付を設定
		result.setUPD_DATE(Util.getCurrentDate());
		dao_.update(result);

	}

	/**
	 * 削除<br>
	 * 事前にsetEntityでエンティティを設定しておく必要があります
	 * 
	 * @param condition 条件マップ
	 */
	public void delete(Map<String, String> condition) {
		// 会社コード
		String kaiCode = condition.get("kaiCode");
		// キャッシュフロー項目マスター情報コード
		String code = condition.get("cflCode");
		// Only the two key fields are overwritten, so any other values on entity_ carry over from
		// earlier use.
		entity_.setKAI_CODE(kaiCode);
		entity_.setCFL_CODE(code);
		dao_.delete(entity_);
	}

}
