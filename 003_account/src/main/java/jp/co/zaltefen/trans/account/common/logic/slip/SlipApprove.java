/*
 * Applies an approval to a slip, with the approving user's info, returning the slip.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.common.info.TUserInfo;

public interface SlipApprove {
	
	public Slip approveSlip(Slip slip, TUserInfo approveUserInfo) throws Exception;
	
}
