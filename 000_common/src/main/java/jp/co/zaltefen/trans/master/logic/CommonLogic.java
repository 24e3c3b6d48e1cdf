package jp.co.zaltefen.trans.master.logic;

import java.util.List;
import java.util.Map;

/**
 * マスタの検索ロジック
 */
public interface CommonLogic {

	/**
	 * 条件に合うマスタの一覧
	 * @param conditions 検索条件
	 * @return マスタのリスト
	 */
	public List find(Map conditions);

	/**
	 * キーに合うマスタ 1 件
	 * @param keys キー (kaiCode ほか)
	 * @return マスタ。ない場合は null
	 */
	public Object findOne(Map keys);
}
