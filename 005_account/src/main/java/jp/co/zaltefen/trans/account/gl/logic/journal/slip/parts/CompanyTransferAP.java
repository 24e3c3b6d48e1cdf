/*
 * Writes AP headers for the company split. Each call clones the source header, replaces company
 * code and division, sets SWK_SHR_KBN to 0 and inserts it through the AP header DAO. Counterparty
 * headers (division 1) have their codes, amounts, dates, currency and related fields cleared,
 * while the base header keeps every source value.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_HDR;

public class CompanyTransferAP extends CompanyTransfer {

	/**
	 * Must be set before transfer reaches insertHdr.
	 */
	private AP_SWK_HDRDao hdrDao;

	public void setAP_SWK_HDRDao(AP_SWK_HDRDao hdrDao) {
		this.hdrDao = hdrDao;
	}

	@Override
	protected void insertHdr(String kaiCode, SWK_HDR hdr, int swkTukeKbn) {

		// The header given to transfer must be an AP_SWK_HDR or this cast throws
		// ClassCastException; each company's changes go on its own clone.
		AP_SWK_HDR hdrInsert = ((AP_SWK_HDR) hdr).clone();

		hdrInsert.setKAI_CODE(kaiCode);
		hdrInsert.setSWK_SHR_KBN(0);
		hdrInsert.setSWK_TUKE_KBN(swkTukeKbn);

		// Only counterparty headers are cleared.
		if (swkTukeKbn == 1) {
			hdrInsert.setSWK_KMK_CODE(null);
			hdrInsert.setSWK_HKM_CODE(null);
			hdrInsert.setSWK_UKM_CODE(null);
			hdrInsert.setSWK_DEP_CODE(null);
			hdrInsert.setSWK_TRI_CODE(null);
			hdrInsert.setSWK_EMP_CODE(null);
			hdrInsert.setSWK_SIHA_KBN(null);
			hdrInsert.setSWK_SIHA_DATE(null);
			hdrInsert.setSWK_HOH_CODE(null);
			// SWK_HORYU_KBN and, further down, SWK_KESAI_KBN go to 0 rather than null like the
			// fields around them.
			hdrInsert.setSWK_HORYU_KBN(0);
			hdrInsert.setSWK_KARI_KIN(null);
			hdrInsert.setSWK_KEIHI_KIN(null);
			hdrInsert.setSWK_SIHA_KIN(null);
			hdrInsert.setSWK_KARI_DR_DEN_NO(null);
			hdrInsert.setSWK_KARI_CR_DEN_NO(null);
			hdrInsert.setSWK_KESAI_KBN(0);
			hdrInsert.setSWK_BEFORE_DEN_NO(null);
			hdrInsert.setSWK_SYO_EMP_CODE(null);
			hdrInsert.setSWK_SYO_DATE(null);
			hdrInsert.setSWK_KARI_DEP_CODE(null);
			hdrInsert.setSWK_TJK_CODE(null);
			hdrInsert.setSWK_IN_KARI_KIN(null);
			hdrInsert.setSWK_IN_KEIHI_KIN(null);
			hdrInsert.setSWK_IN_SIHA_KIN(null);
			hdrInsert.setSWK_INV_CUR_CODE(null);
			hdrInsert.setSWK_INV_CUR_RATE(null);
			hdrInsert.setSWK_INV_KIN(null);
			hdrInsert.setSWK_CBK_CODE(null);
			hdrInsert.setSWK_SSY_DATE(null);
			hdrInsert.setSWK_UTK_NO(null);
			hdrInsert.setSWK_KARI_CUR_CODE(null);
			hdrInsert.setSWK_KARI_CUR_RATE(null);
		}

		hdrDao.insert(hdrInsert);
	}
}
