package jp.co.zaltefen.trans2.model.company;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 会社マネージャ
 */
public interface CompanyManager {

	/**
	 * @param companyCode 会社コード
	 * @return 会社(無ければnull)
	 * @throws TException
	 */
	public Company get(String companyCode) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 会社の一覧(コード順)
	 * @throws TException
	 */
	public List<Company> get(CompanySearchCondition condition) throws TException;
}
