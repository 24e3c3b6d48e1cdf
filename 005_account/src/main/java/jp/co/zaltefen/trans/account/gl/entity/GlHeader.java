/*
 * Wraps one GL_SWK_HDR row and copies it into a new GL_SWK_PTN_HDR, one getter into the matching
 * setter per field. The hdr field is filled through setHdr, as GlHeaderData.toEntity does when it
 * builds this object. toPatternHdr needs hdr to be non-null, or its first getter call throws a
 * NullPointerException.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;

/**
 * 共通伝票ヘッダーエンティティ態
 */
public class GlHeader extends Header {

	/** ヘッダ */
	protected GL_SWK_HDR hdr;

	/**
	 * ヘッダーエンティティをパターンヘッダーに変換します<br>
	 *
	 * @return パターンヘッダー
	 */
	public GL_SWK_PTN_HDR toPatternHdr() {
		// A fresh pattern header is created on each call, so the result is a separate object from
		// hdr.
		GL_SWK_PTN_HDR ptnHdr = new GL_SWK_PTN_HDR();

		// The key fields come first: company code, slip date, slip number and the slip's sei
		// number.
		ptnHdr.setKAI_CODE(hdr.getKAI_CODE());
		ptnHdr.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
		ptnHdr.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
		ptnHdr.setSWK_SEI_NO(hdr.getSWK_SEI_NO());

		ptnHdr.setSWK_KMK_CODE(hdr.getSWK_KMK_CODE());
		ptnHdr.setSWK_HKM_CODE(hdr.getSWK_HKM_CODE());
		ptnHdr.setSWK_UKM_CODE(hdr.getSWK_UKM_CODE());
		ptnHdr.setSWK_DEP_CODE(hdr.getSWK_DEP_CODE());
		ptnHdr.setSWK_TRI_CODE(hdr.getSWK_TRI_CODE());
		ptnHdr.setSWK_EMP_CODE(hdr.getSWK_EMP_CODE());
		ptnHdr.setSWK_KIN(hdr.getSWK_KIN());
		ptnHdr.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());
		ptnHdr.setSWK_UKE_DEP_CODE(hdr.getSWK_UKE_DEP_CODE());
		ptnHdr.setSWK_TEK_CODE(hdr.getSWK_TEK_CODE());
		ptnHdr.setSWK_TEK(hdr.getSWK_TEK());
		ptnHdr.setSWK_BEFORE_DEN_NO(hdr.getSWK_BEFORE_DEN_NO());
		ptnHdr.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());
		ptnHdr.setSWK_SYO_EMP_CODE(hdr.getSWK_SYO_EMP_CODE());
		ptnHdr.setSWK_SYO_DATE(hdr.getSWK_SYO_DATE());
		ptnHdr.setSWK_IRAI_EMP_CODE(hdr.getSWK_IRAI_EMP_CODE());
		ptnHdr.setSWK_IRAI_DEP_CODE(hdr.getSWK_IRAI_DEP_CODE());
		ptnHdr.setSWK_IRAI_DATE(hdr.getSWK_IRAI_DATE());
		ptnHdr.setSWK_SHR_KBN(hdr.getSWK_SHR_KBN());
		ptnHdr.setSWK_KSN_KBN(hdr.getSWK_KSN_KBN());
		ptnHdr.setINP_DATE(hdr.getINP_DATE());
		ptnHdr.setUPD_DATE(hdr.getUPD_DATE());
		ptnHdr.setPRG_ID(hdr.getPRG_ID());
		ptnHdr.setUSR_ID(hdr.getUSR_ID());

		// This currency and system block mirrors the same block in GlHeaderData.toEntity. A field
		// added to both row types needs a line here too, or the pattern header keeps its default
		// for that field.
		ptnHdr.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
		ptnHdr.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
		ptnHdr.setSWK_IN_KIN(hdr.getSWK_IN_KIN());
		ptnHdr.setSWK_SYS_KBN(hdr.getSWK_SYS_KBN());
		ptnHdr.setSWK_DEN_SYU(hdr.getSWK_DEN_SYU());
		ptnHdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT());
		ptnHdr.setSWK_TUKE_KBN(hdr.getSWK_TUKE_KBN());

		return ptnHdr;
	}

	/**
	 * @return hdr を戻します。
	 */
	public GL_SWK_HDR getHdr() {
		// Returns the held instance itself, so a caller that edits it changes this header as well.
		return hdr;
	}

	/**
	 * @param hdr hdr を設定します。
	 */
	public void setHdr(GL_SWK_HDR hdr) {
		this.hdr = hdr;
	}

}
