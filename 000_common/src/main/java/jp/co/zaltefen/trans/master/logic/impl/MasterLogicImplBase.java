package jp.co.zaltefen.trans.master.logic.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.logic.CommonLogic;

/**
 * キーで 1 件を引くマスタ検索ロジックの基底クラス
 */
public abstract class MasterLogicImplBase implements CommonLogic {

	/**
	 * キーに合うマスタ (0 件または 1 件) のリスト
	 * @param conditions キー
	 * @return マスタのリスト
	 */
	public List find(Map conditions) {
		List<Object> list = new ArrayList<Object>();
		Object found = findOne(conditions);
		if (found != null) {
			list.add(found);
		}
		return list;
	}
}
