package jp.co.zaltefen.trans.account.gl.logic.info.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.common.entity.KMK_TK_MST;
import jp.co.zaltefen.trans.account.gl.logic.info.ItemSystemNameMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 科目系名称マスタロジック
 */
public class ItemSystemNameMasterLogicImpl implements ItemSystemNameMasterLogic {

	/** 科目系名称マスタDAO */
	private KMK_TK_MSTDao dao;

	/** 科目系名称マスタエンティティ */
	private KMK_TK_MST entity;

	/**
	 * コンストラクタ
	 * 
	 * @param dao
	 */
	public ItemSystemNameMasterLogicImpl(KMK_TK_MSTDao dao) {
		this.dao = dao;

	}

	/**
	 * エンティティを設定
	 * 
	 * @param entityobj
	 */
	public void setEntity(KMK_TK_MST entityobj) {

		this.entity = entityobj;
	}

	/**
	 * 会社の科目系名称を全件取得
	 * 
	 * @param companycode
	 * @return results
	 */
	public List findByCompanyCode(String companycode) {
		return dao.getAllKmk(companycode);
	}

	/**
	 * 範囲指定で科目系名称を取得
	 * 
	 * @param strcode
	 * @param fromcode
	 * @param tocode
	 * @return results
	 */
	public List findBetweenKmtCode(String strcode, String fromcode, String tocode) {
		return dao.getKmtInfo(strcode, fromcode, tocode);
	}

	/**
	 * 開始コード以降の科目系名称を取得
	 * 
	 * @param strCode
	 * @param FromKmtCode
	 * @return results
	 */
	public List findFromKmtCode(String strCode, String FromKmtCode) {
		// Only a lower bound is applied; findToKmtCode takes only an upper bound, and
		// findBetweenKmtCode takes both.
		return dao.getKmtInfoFrom(strCode, FromKmtCode);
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
	 * 科目系名称マスタ1件の取得
	 * 
	 * @param conditions 条件マップ
	 * @return 取得したエンティティ
	 */
	public KMK_TK_MST findOne(Map<String, String> conditions) {
		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// 科目体系コード
		String codestart = conditions.get("kmtCode");

		// The lookup uses the "kmtCode" key, which insert and update use when they build the map.
		return dao.getKmkTkMst(kaiCode, codestart);
	}

	/**
	 * 終了コード以前の科目系名称を取得
	 * 
	 * @param companycode
	 * @param toKmtCode
	 *            科目系名称（検索終了）
	 * @return results
	 */
	public List findToKmtCode(String companycode, String toKmtCode) {
		return dao.getKmtInfoTo(companycode, toKmtCode);

	}

	/**
	 * 新規登録
	 * 
	 * @param obj 登録するエンティティ
	 * @throws TException 同じコードのデータが存在する場合
	 */
	public void insert(Object obj) throws TException {

		// obj must be a KMK_TK_MST; any other type fails the cast.
		KMK_TK_MST param = (KMK_TK_MST) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// 科目体系コード
		condition.put("kmtCode", param.getKMT_CODE());

		KMK_TK_MST result = findOne(condition);

		// A row with the same company and kmt code blocks the insert, and this error carries no
		// message argument.
		if (result != null) {

			// 既に登録されたデータのため登録できない
			throw new TException("W00005");
		}

		// 登録日付を設定
		param.setINP_DATE(Util.getCurrentDate());
		dao.insert(param);

	}

	/**
	 * 更新
	 * 
	 * @param obj 更新値設定済みのエンティティ
	 * @throws TException 同じコードのデータが存在しない場合
	 */
	public void update(Object obj) throws TException {

		KMK_TK_MST param = (KMK_TK_MST) obj;

		// 同じデータが存在しているかチェック
		Map<String, String> condition = new HashMap<String, String>();
		// 会社コード
		condition.put("kaiCode", param.getKAI_CODE());
		// 科目体系コード
		condition.put("kmtCode", param.getKMT_CODE());

		KMK_TK_MST result = findOne(condition);

		if (result == null) {
			// データが削除されているので、更新できない
			throw new TException("W00081");
		}

		// 更新データをセット
		result.setKMT_NAME(param.getKMT_NAME());
		result.setKMT_NAME_S(param.getKMT_NAME_S());
		result.setKMT_NAME_K(param.getKMT_NAME_K());

		// 更新日付を設定
		result.setUPD_DATE(Util.getCurrentDate());

		// ユーザーID
		result.setUSR_ID(param.getUSR_ID());
		// Only the three names, UPD_DATE and USR_ID change. PRG_ID, INP_DATE and the key fields
		// keep the values read from the DAO.
		dao.update(result);

	}

	/**
	 * 削除<br>
	 * 事前にsetEntityでエンティティを設定しておく必要があります
	 * 
	 * @param conditions 条件マップ
	 */
	public void delete(Map<String, String> conditions) {

		// 会社コード
		String kaiCode = conditions.get("kaiCode");
		// 科目系名称
		String kmtCode = conditions.get("kmtCode");
		// The entity held from setEntity is reused, and each call overwrites only its company and
		// kmt code.
		entity.setKAI_CODE(kaiCode);
		entity.setKMT_CODE(kmtCode);
		dao.delete(entity);

	}

}
