/*
 * Groups one slip header with a list of details. Each typed header getter checks the header's
 * runtime class and returns null when it is another kind, so callers must check for null.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 伝票情報
 * 
 */
public class SlipData extends TransferBase {

	/** 伝票ヘッダ */
	protected Header hdr;

	/** 明細(GL、AP、ARの共通部分) */
	protected List<Detail> details = new LinkedList<Detail>();

	/**
	 * @param hdr 伝票ヘッダ
	 */
	public void setHdr(Header hdr) {
		this.hdr = hdr;
	}

	/**
	 * 伝票ヘッダ取得
	 * 
	 * @return hdr
	 */
	public Header getHdr() {
		return hdr;
	}

	/**
	 * 
	 * @return GL伝票ヘッダー
	 */
	public GlHeader getGlHdr() {
		if (hdr instanceof GlHeader) {
			return (GlHeader) hdr;
		}
		return null;
	}

	/**
	 * 
	 * @return AP伝票ヘッダー
	 */
	public ApHeader getApHdr() {
		if (hdr instanceof ApHeader) {
			return (ApHeader) hdr;
		}
		return null;
	}

	/**
	 * 
	 * @return AR伝票ヘッダー
	 */
	public ArHeader getArHdr() {
		if (hdr instanceof ArHeader) {
			return (ArHeader) hdr;
		}
		return null;
	}

	/**
	 * 伝票明細
	 * 
	 * @param dtlList
	 */
	public void addDetail(Detail... dtlList) {
		for (Detail dtl : dtlList) {
			// Details are appended in argument order. Duplicates are kept, and a call with no
			// arguments adds nothing.
			this.details.add(dtl);
		}
	}

	/**
	 * 
	 * @param swkDtl
	 */
	public void removeDetail(Detail swkDtl) {
		this.details.remove(swkDtl);
	}

	/**
	 * 
	 * @return 明細リスト
	 */
	public List<Detail> getDetails() {
		// The field's own list is returned, so changes made through it alter this slip's details.
		return this.details;
	}

}
