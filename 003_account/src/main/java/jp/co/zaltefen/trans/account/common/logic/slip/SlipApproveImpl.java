/*
 * Marks a slip as approved in memory by stamping the approving user's employee code, short name
 * and today's date onto the header. It sets the approve update class on the header and on each
 * detail. It writes nothing to the database and returns the same slip object it was given.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class SlipApproveImpl implements SlipApprove {
	
	public Slip approveSlip(Slip slip, TUserInfo approveUserInfo) throws Exception {
				
		SlipHeader header = slip.getHeader();
		header.setSyoEmpCode(approveUserInfo.getEmployerCode());
		header.setSyoEmpNames(approveUserInfo.getEmployerShortName());
		// The current date is passed through toYMDDate, so the stored approval date follows that
		// conversion.
		header.setSyoDate(DateUtil.toYMDDate(Util.getCurrentDate()));
		header.setUpdKbn(AccountConst.UPD_KBN_APPROVE);
		
		for (SlipDetail detail : slip.getDetails()) {
			detail.setUpdKbn(AccountConst.UPD_KBN_APPROVE);
		}
		
		return slip;
	}
	
}
