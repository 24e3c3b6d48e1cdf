package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票種別マネージャ
 */
public interface SlipTypeManager {

	/**
	 * @param companyCode 会社コード
	 * @param code 伝票種別コード
	 * @return 伝票種別(無ければnull)
	 * @throws TException
	 */
	public SlipType get(String companyCode, String code) throws TException;
}
