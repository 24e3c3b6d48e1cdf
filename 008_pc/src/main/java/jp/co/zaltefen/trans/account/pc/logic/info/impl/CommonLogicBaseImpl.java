package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.logic.CommonLogic;

/**
 * 連結マスタのロジック基底クラス. 登録・更新の共通の流れを持ち、検索・削除と実際の書込みはサブクラスが行う.
 * サブクラスが持たない操作はその画面では使えない (UnsupportedOperationException).
 */
public abstract class CommonLogicBaseImpl implements CommonLogic {

	/**
	 * 条件に合うマスタの一覧
	 * @param conditions 検索条件
	 * @return 一覧
	 */
	public List find(Map conditions) {
		throw new UnsupportedOperationException("find");
	}

	/**
	 * 条件に合う参照用の一覧 (REFEntity の並び)
	 * @param conditions 条件 (code, name_S, name_K とキー)
	 * @return 一覧
	 */
	public List findREF(Map conditions) {
		throw new UnsupportedOperationException("findREF");
	}

	/**
	 * コードの名称
	 * @param keys キー (code とキー)
	 * @return 名称。ない場合は null
	 */
	public String findName(Map keys) {
		throw new UnsupportedOperationException("findName");
	}

	/**
	 * 削除
	 * @param conditions 主キー
	 */
	public void delete(Map conditions) {
		throw new UnsupportedOperationException("delete");
	}

	/**
	 * 登録
	 * @param dto 登録するエンティティ
	 */
	public void insert(Object dto) {
		insertImpl(dto);
	}

	/**
	 * 更新. 登録済みの行を取り、新しい値と共に updateImpl に渡す.
	 * @param dto 更新するエンティティ
	 */
	public void update(Object dto) {
		updateImpl(dto, getOldEntity(dto));
	}

	/**
	 * @param dto 登録するエンティティ
	 */
	protected abstract void insertImpl(Object dto);

	/**
	 * @param dto 更新するエンティティ
	 * @param oldDto 登録済みのエンティティ
	 */
	protected void updateImpl(Object dto, Object oldDto) {
		throw new UnsupportedOperationException("update");
	}

	/**
	 * @param dto エンティティ
	 * @return 同じキーの登録済みエンティティ
	 */
	protected abstract Object getOldEntity(Object dto);

	/**
	 * @param dto エンティティ
	 * @return エンティティの主キーのコード
	 */
	protected String getPrimaryCode(Object dto) {
		throw new UnsupportedOperationException("getPrimaryCode");
	}
}
