/*
 * Writes AR headers for the company split. It clones the source header per company with code,
 * division and SWK_SHR_KBN replaced, then inserts it through the AR header DAO; counterparty
 * headers lose their codes, amount, dates and currency fields.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_HDR;

public class CompanyTransferAR extends CompanyTransfer {

	private AR_SWK_HDRDao hdrDao;

	public void setAR_SWK_HDRDao(AR_SWK_HDRDao hdrDao) {
		this.hdrDao = hdrDao;
	}

	@Override
	protected void insertHdr(String kaiCode, SWK_HDR hdr, int swkTukeKbn) {

		// The header must be an AR_SWK_HDR or this cast throws ClassCastException.
		AR_SWK_HDR hdrInsert = ((AR_SWK_HDR) hdr).clone();

		hdrInsert.setKAI_CODE(kaiCode);
		hdrInsert.setSWK_SHR_KBN(0);
		hdrInsert.setSWK_TUKE_KBN(swkTukeKbn);

		// Only division 1 headers are cleared; here the amount becomes null.
		if (swkTukeKbn == 1) {
			hdrInsert.setSWK_SEI_KBN(null);
			hdrInsert.setSWK_KMK_CODE(null);
			hdrInsert.setSWK_HKM_CODE(null);
			hdrInsert.setSWK_UKM_CODE(null);
			hdrInsert.setSWK_DEP_CODE(null);
			hdrInsert.setSWK_TRI_CODE(null);
			hdrInsert.setSWK_EMP_CODE(null);
			hdrInsert.setSWK_KIN(null);
			hdrInsert.setSWK_AR_DATE(null);
			hdrInsert.setSWK_BEFORE_DEN_NO(null);
			hdrInsert.setSWK_SYO_EMP_CODE(null);
			hdrInsert.setSWK_SYO_DATE(null);
			hdrInsert.setSWK_CUR_CODE(null);
			hdrInsert.setSWK_CUR_RATE(null);
			hdrInsert.setSWK_IN_KIN(null);
			hdrInsert.setSWK_CBK_CODE(null);
		}

		hdrDao.insert(hdrInsert);
	}
}
