/*
 * Prepares a slip for saving and hands it to a DAO. entrySlip fetches a new slip number and stamps
 * the user ID, program ID and missing input dates onto the header and each detail. It fills the
 * fiscal year and month derived from the header's slip date, then inserts through the DAO from
 * getSlipDao. Subclasses change only where the slip is written.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

public class SlipEntryImpl implements SlipEntry {	

	protected String userId = null;
	
	protected String programId = null;
	
	public void entrySlip(Slip slip) throws Exception {
			
		SlipHeader slipHeader = slip.getHeader();
		
		// 伝票番号取得
		String slipNo = BizUtil.getSlipNo(slipHeader.getKaiCode(), userId,
				slipHeader.getIraiDepCode(), slipHeader.getSysKbn(), DateUtil
						.toYMDString(slipHeader.getDenDate()),
				1);
		
		// The number must be set before insert, because the DAO writes it into the header and
		// every detail row.
		slipHeader.setDenNo(slipNo);
	
		// An input date already on the slip is kept; only a missing one gets today's date.
		if(slipHeader.getInpDate() == null){
			slipHeader.setInpDate(Util.getCurrentDate());
		}
		slipHeader.setUsrId(userId);
		slipHeader.setPrgId(programId);
		
		// 年度取得
		int nendo = BizUtil.getFiscalYear(slipHeader.getDenDate(), slipHeader
				.getKaiCode());
		// 月度取得
		int tukido = BizUtil.getFiscalMonth(slipHeader.getDenDate(),
				slipHeader.getKaiCode());
				
		for (SlipDetail detail : slip.getDetails()) {
			detail.setNendo(nendo);
			detail.setTukido(tukido);
			if(detail.getInpDate() == null){
				detail.setInpDate(Util.getCurrentDate());
			}
			detail.setUsrId(userId);
			detail.setPrgId(programId);
			// A detail with no counterpart company code defaults to the header's company code.
			if(Util.isNullOrEmpty(detail.getKKaiCode())){
				detail.setKKaiCode(slipHeader.getKaiCode());
			}
		}
		
		SlipDao dao = getSlipDao(slip);
		dao.insert(slip);
	}
	
	/**
	 * By default the slip chooses its own DAO; subclasses override this to force a fixed one.
	 */
	protected SlipDao getSlipDao(Slip slip) {	
		return slip.getDao();
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public void setProgramId(String programId){
		this.programId = programId;
	}
	
}
