package jp.co.zaltefen.trans.account.gl.logic.info.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.CflSumMstDao;
import jp.co.zaltefen.trans.account.gl.entity.CflSumMst;
import jp.co.zaltefen.trans.account.gl.logic.info.CashFlowsSummaryMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * キャッシュフロー集約マスター情報ロジッククラス
 */
public class CashFlowsSummaryMasterLogicImpl implements CashFlowsSummaryMasterLogic {

	/** キャッシュフロー集約マスター情報DAO */
	private CflSumMstDao dao_;

	/** キャッシュフロー集約マスター情報エンティティ */
	private CflSumMst entity_;

	/**
	 * コンストラクタ
	 * 
	 * @param dao
	 */
	public CashFlowsSummaryMasterLogicImpl(CflSumMstDao dao) {
		this.dao_ = dao;
	}

	/**
	 * 削除時に使用するエンティティを設定
	 * 
	 * @param entity
	 */
	public void setEntity(CflSumMst entity) {
		this.entity_ = entity;
	}

	public CflSumMst getCflName(String kaiCode, String sum_code) {
		return dao_.getCflName(kaiCode, sum_code);

	}

	public CflSumMst getCflKName(String kaiCode, String sum_code) {
		return dao_.getCflKName(kaiCode, sum_code);

	}

	public List getCflSumMst(String kaiCode, String begin, String end) {
		return dao_.getCflSumMst(kaiCode, begin, end);
	}

	/**
	 * キャッシュフロー集約マスター情報1件の取得
	 * 
	 * @param conditions 条件マップ
	 * @return 取得したエンティティ
	 */
	public CflSumMst findOne(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// キャッシュフロー集約マスター情報コード
		String code = conditions.get("cflCode");

		// The "cflCode" key is the lookup code here too, so callers pass the cash flow code under
		// that key.
		return dao_.getCflSumCode(kaiCode, code);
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

		// obj must be a CflSumMst; any other type fails the cast.
		CflSumMst param = (CflSumMst) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// キャッシュフローコード
		condition.put("cflCode", param.getCFL_CODE());

		CflSumMst result = findOne(condition);

		// A matching company and cash flow code blocks the insert, and the code is passed as the
		// message argument.
		if (result != null) {

			// 既に登録されている為、登録できない
			throw new TException("W00005", new Object[] { param.getCFL_CODE() });
		}

		// 登録日付を設定
		param.setINP_DATE(Util.getCurrentDate());
		dao_.insert(param);
	}

	/**
	 * 更新
	 * 
	 * @param obj 更新値設定済みのエンティティ
	 * @throws TException 同じコードのデータが存在しない場合
	 */
	public void update(Object obj) throws TException {
		CflSumMst param = (CflSumMst) obj;

		// 既存データを取得
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// キャッシュフローコード
		condition.put("cflCode", param.getCFL_CODE());

		CflSumMst result = findOne(condition);

		if (result == null) {
			// データが削除されている為、更新できない
			throw new TException("W00081", new Object[] { param.getCFL_CODE() });
		}

		// データ更新
		result.setKAI_CODE(param.getKAI_CODE());
		result.setCFL_CODE(param.getCFL_CODE());
		result.setCFL_SUM_CODE(param.getCFL_SUM_CODE());
		result.setCFL_ODR(param.getCFL_ODR());
		result.setCFL_HYJ_KBN(param.getCFL_HYJ_KBN());
		result.setPRG_ID(param.getPRG_ID());
		result.setUSR_ID(param.getUSR_ID());
		// 更新日付を設定
		result.setUPD_DATE(Util.getCurrentDate());
		// Only the fields copied above change on the stored row, so INP_DATE keeps its stored
		// value.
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
		// キャッシュフロー集約マスター情報コード
		String code = condition.get("cflCode");
		// The held entity is reused, and each call overwrites only its company and cash flow code.
		entity_.setKAI_CODE(kaiCode);
		entity_.setCFL_CODE(code);
		dao_.delete(entity_);
	}

}
