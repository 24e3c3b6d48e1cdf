package jp.co.zaltefen.trans.account.gl.logic.info.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ZgnMstDao;
import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;
import jp.co.zaltefen.trans.account.gl.logic.info.IncreaseDecreaseReasonMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 増減事由マスタ情報ロジック
 */
public class IncreaseDecreaseReasonMasterLogicImpl implements IncreaseDecreaseReasonMasterLogic {

	/** 増減事由マスタ情報DAO */
	private ZgnMstDao dao_;

	/** 増減事由マスタ情報エンティティ */
	private ZgnMst entity_;

	/**
	 * クラスパラメータを設定します。
	 * 
	 * @param dao
	 */
	public IncreaseDecreaseReasonMasterLogicImpl(ZgnMstDao dao) {
		this.dao_ = dao;
	}

	/**
	 * Entityオブジェクトを設定します。<br>
	 * 削除時に使用する
	 * 
	 * @param entity
	 */
	public void setEntity(ZgnMst entity) {
		this.entity_ = entity;
	}

	/* ===== 以下Logic処理 ===== */

	/**
	 * 増減事由マスタ情報の取得
	 * 
	 * @param conditions 条件マップ
	 * @return 取得増減事由マスタ情報のListリスト
	 */
	public List find(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// 増減事由マスタ情報コード（検索開始）
		String beginCode = conditions.get("beginReasonCode");
		// 増減事由マスタ情報コード（検索終了）
		String endCode = conditions.get("endReasonCode");
		// Begin and end codes go to the DAO as given; either is null if its key is absent from the
		// map.
		return dao_.getZgnInfo(kaiCode, beginCode, endCode);
	}

	/**
	 * 増減事由マスタ情報1件の取得
	 * 
	 * @param conditions 条件マップ
	 * @return 取得したエンティティオブジェクト
	 */
	public Object findOne(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// 増減事由コード
		String code = conditions.get("zgnCode");
		// The lookup uses the "zgnCode" key, which insert and update also use when they build the
		// map.
		return dao_.getZgnMst(kaiCode, code);
	}

	/**
	 * 摘要マスタ情報1件の取得
	 * 
	 * @param kaiCode 会社コード
	 * @param tekiyoCode 摘要コード
	 * @return 取得したエンティティオブジェクト
	 */
	public ZgnMst findByTekCode(String kaiCode, String tekiyoCode) {
		// Uses the DAO's getTekMst with the company and tekiyoCode, and the result comes back
		// typed as ZgnMst.
		return dao_.getTekMst(kaiCode, tekiyoCode);
	}
	/**
	 * 増減事由マスタ情報の新規登録
	 * 
	 * @param obj 登録値設定済みのエンティティオブジェクト
	 * @throws TException 業務エラー時、同じコードのデータが存在する場合は例外
	 */
	public void insert(Object obj) throws TException {
		ZgnMst param = (ZgnMst) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// 増減事由コード
		condition.put("zgnCode", param.getZGN_CODE());
		// findOne returns Object, so the result is cast back to ZgnMst.
		ZgnMst result = (ZgnMst) findOne(condition);

		// Unlike the cash flow logic, this error carries no message argument.
		if (result != null) {

			// 既に登録されたデータのため登録できない
			throw new TException("W00005");
		}

		// 登録日時を設定
		param.setINP_DATE(Util.getCurrentDate());
		dao_.insert(param);
	}

	/**
	 * 増減事由マスタ情報の更新
	 * 
	 * @param obj 更新値設定済みのエンティティオブジェクト
	 * @throws TException 業務エラー時、同じコードのデータが存在しない場合は例外
	 */
	public void update(Object obj) throws TException {
		ZgnMst param = (ZgnMst) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// 増減事由コード
		condition.put("zgnCode", param.getZGN_CODE());
		ZgnMst result = (ZgnMst) findOne(condition);

		if (result == null) {
			// データが削除されているので、更新できない
			throw new TException("W00081");
		}

		// 更新データ設定
		result.setKAI_CODE(param.getKAI_CODE());
		result.setZGN_CODE(param.getZGN_CODE());
		result.setZGN_JIYU(param.getZGN_JIYU());
		result.setTEK_CODE(param.getTEK_CODE());
		result.setTEK_NAME(param.getTEK_NAME());
		result.setPRG_ID(param.getPRG_ID());
		result.setUSR_ID(param.getUSR_ID());

		// 更新日時を設定
		result.setUPD_DATE(Util.getCurrentDate());
		// Only the copied fields change, and INP_DATE on the stored row is kept.
		dao_.update(result);
	}

	/**
	 * 増減事由マスタ情報の削除<br>
	 * このメソッド使う前に事前にsetEntity(ZgnMst entity)メソッドを使う必要があります
	 * 
	 * @param conditions 条件マップ
	 */
	public void delete(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// 増減事由コード
		String zgnCode = conditions.get("zgnCode");
		// Each call overwrites the key fields of the one entity held through setEntity.
		entity_.setKAI_CODE(kaiCode);
		entity_.setZGN_CODE(zgnCode);
		dao_.delete(entity_);
	}

}
