/*
 * AP slip: supplies a SlipAPHeader as the header and stores it through AP_SWK_HDRDao. Detail rows
 * go through the shared logic in Slip.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;

/**
 * 
 * AP伝票Class
 * 
 */
public class SlipAP extends Slip {

	
	
	/**
	 * @param compCode
	 * @param userCode
	 * @param prgID
	 */
	protected SlipAP(String compCode, String userCode, String prgID) {
		super(compCode, userCode, prgID);
	}

	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#createHeader()
	 */
	@Override
	protected SlipAPHeader createHeader(){
		return new SlipAPHeader();
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#getHeader()
	 */
	@Override
	public SlipAPHeader getHeader(){
		// The cast holds because header is only assigned from createHeader, which here returns a
		// SlipAPHeader.
		return (SlipAPHeader) header;
	}
	

	
	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#registHeader()
	 */
	@Override
	protected void registHeader() {

		AP_SWK_HDRDao dao = (AP_SWK_HDRDao) container.getComponent(AP_SWK_HDRDao.class);
		
		// Any stored header with this company code and slip number is deleted before inserting, so
		// re-registering replaces it.
		dao.deleteByDenNo(getCompanyCode(), getSlipNo());
		dao.insert(getHeader().getEntity());
	}

}
