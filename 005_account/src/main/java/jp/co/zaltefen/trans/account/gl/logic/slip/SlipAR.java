/*
 * AR slip: supplies a SlipARHeader as the header and stores it through AR_SWK_HDRDao. Detail rows
 * go through the shared logic in Slip.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;

/**
 * 
 * AR伝票Class
 * 
 */
public class SlipAR extends Slip {

	/**
	 * @param compCode
	 * @param userCode
	 * @param prgID 
	 */
	protected SlipAR(String compCode, String userCode, String prgID) {
		super(compCode, userCode, prgID);
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#createHeader()
	 */
	@Override
	protected SlipARHeader createHeader(){
		return new SlipARHeader();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#getHeader()
	 */
	@Override
	public SlipARHeader getHeader(){
		// The cast holds because header is assigned only from createHeader, which here returns a
		// SlipARHeader.
		return (SlipARHeader) header;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#registHeader()
	 */
	@Override
	protected void registHeader() {

		AR_SWK_HDRDao dao = (AR_SWK_HDRDao) container.getComponent(AR_SWK_HDRDao.class);
		
		// Deletes any stored header for the same company code and slip number before inserting, so
		// a second regist replaces it rather than adding another.
		dao.deleteByDenNo(getCompanyCode(), getSlipNo());
		dao.insert(getHeader().getEntity());
	}

}
