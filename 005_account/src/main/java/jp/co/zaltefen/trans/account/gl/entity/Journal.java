package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * 仕訳情報
 */
public class Journal extends Detail {

	/** AP */
	protected AP_SWK_HDR aphdr;

	/** AR */
	protected AR_SWK_HDR arhdr;

	/** GL */
	protected GL_SWK_HDR glhdr;

	/** 起票部門 */
	protected BMN_MST dpkDepMst;

	/**
	 * @return aphdr
	 */
	public AP_SWK_HDR getAphdr() {
		// aphdr, arhdr and glhdr are independent fields, and nothing here requires any of them to
		// be set, so each may be null.
		return aphdr;
	}

	/**
	 * @param aphdr aphdr の setter
	 */
	public void setAphdr(AP_SWK_HDR aphdr) {
		this.aphdr = aphdr;
	}

	/**
	 * @return arhdr
	 */
	public AR_SWK_HDR getArhdr() {
		return arhdr;
	}

	/**
	 * @param arhdr arhdr の setter
	 */
	public void setArhdr(AR_SWK_HDR arhdr) {
		this.arhdr = arhdr;
	}

	/**
	 * @return glhdr
	 */
	public GL_SWK_HDR getGlhdr() {
		return glhdr;
	}

	/**
	 * @param glhdr glhdr の setter
	 */
	public void setGlhdr(GL_SWK_HDR glhdr) {
		this.glhdr = glhdr;
	}

	/**
	 * @return dpkDepMst
	 */
	public BMN_MST getDpkDepMst() {
		return dpkDepMst;
	}

	/**
	 * @param dpkDepMst dpkDepMst の setter
	 */
	public void setDpkDepMst(BMN_MST dpkDepMst) {
		// Setting the drafting department changes no other field in this class.
		this.dpkDepMst = dpkDepMst;
	}

}
