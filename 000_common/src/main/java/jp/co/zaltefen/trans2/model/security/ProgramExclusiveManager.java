package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * プログラム単位の排他のマネージャ
 */
public interface ProgramExclusiveManager {

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラムコード
	 * @return 排他できたか(他のユーザが使用中なら false)
	 * @throws TException
	 */
	public boolean exclude(String companyCode, String userCode, String programCode) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラムコード
	 * @throws TException
	 */
	public void cancelExclude(String companyCode, String userCode, String programCode) throws TException;
}
