/*
 * Writes GL headers for the company split. It clones the source header per company with code,
 * division and SWK_SHR_KBN replaced, then inserts it through the GL header DAO; counterparty
 * headers lose their codes, dates and currency fields.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_HDR;

public class CompanyTransferGL extends CompanyTransfer {

	private GL_SWK_HDRDao hdrDao;

	public void setGL_SWK_HDRDao(GL_SWK_HDRDao hdrDao) {
		this.hdrDao = hdrDao;
	}

	@Override
	protected void insertHdr(String kaiCode, SWK_HDR hdr, int swkTukeKbn) {

		// The header must be a GL_SWK_HDR or this cast throws ClassCastException.
		GL_SWK_HDR hdrInsert = ((GL_SWK_HDR) hdr).clone();

		hdrInsert.setKAI_CODE(kaiCode);
		hdrInsert.setSWK_SHR_KBN(0);
		hdrInsert.setSWK_TUKE_KBN(swkTukeKbn);

		if (swkTukeKbn == 1) {
			hdrInsert.setSWK_KMK_CODE(null);
			hdrInsert.setSWK_HKM_CODE(null);
			hdrInsert.setSWK_UKM_CODE(null);
			hdrInsert.setSWK_DEP_CODE(null);
			hdrInsert.setSWK_TRI_CODE(null);
			hdrInsert.setSWK_EMP_CODE(null);
			// Zero rather than null, unlike the other cleared fields.
			hdrInsert.setSWK_KIN(BigDecimal.ZERO);
			hdrInsert.setSWK_SYO_EMP_CODE(null);
			hdrInsert.setSWK_SYO_DATE(null);
			hdrInsert.setSWK_CUR_CODE(null);
			hdrInsert.setSWK_CUR_RATE(null);
			hdrInsert.setSWK_IN_KIN(null);
		}

		hdrDao.insert(hdrInsert);
	}
}
