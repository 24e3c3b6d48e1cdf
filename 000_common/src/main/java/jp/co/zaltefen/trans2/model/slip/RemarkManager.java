package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 摘要マネージャ
 */
public interface RemarkManager {

	/**
	 * @param condition 検索条件
	 * @return 摘要の一覧(コード順)
	 * @throws TException
	 */
	public List<Remark> get(RemarkSearchCondition condition) throws TException;
}
