/*
 * Persists a whole slip, header and details, in one call.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public interface SlipDao {

	public void insert(Slip slip) throws Exception;
	
}
