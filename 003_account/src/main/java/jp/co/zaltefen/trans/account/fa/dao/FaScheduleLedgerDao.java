package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerSearchCondition;

/**
 * 固定資産台帳/修正償却計算表取得用dao
 */
public interface FaScheduleLedgerDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaScheduleLedger.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/**
	 * @param condition
	 * @return 固定資産台帳/修正償却計算表のデータ
	 */
	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition condition);

}
