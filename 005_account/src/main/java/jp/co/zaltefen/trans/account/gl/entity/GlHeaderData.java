/*
 * Turns flat header field data into a GlHeader entity. toEntity first lets HeaderData.toEntity
 * produce the base object and casts it to GlHeader; the getHeader override supplies that type. It
 * then fills a new GL_SWK_HDR from this object's fields, both inherited and declared here, and
 * attaches it with setHdr. The four fields declared here have no initializer, so they stay null
 * until their setters run.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * ヘッダーデータ態
 */
public class GlHeaderData extends HeaderData {

	/** 伝票整理番号 */
	protected String sWK_SEI_NO;

	/** 伝票金額 */
	protected BigDecimal sWK_KIN;

	/** 入力日 */
	protected Date iNP_DATE;

	/** 外貨金額 */
	protected BigDecimal sWK_IN_KIN;

	/**
	 * @see HeaderData#getHeader()
	 */
	@Override
	protected Header getHeader() {
		// A new GlHeader is returned on each call, and the cast in toEntity holds only if the base
		// object comes from here.
		return new GlHeader();
	}

	/**
	 * @see HeaderData#toEntity()
	 */
	@Override
	public Header toEntity() {
		// 取引エンティティ
		GlHeader glHdr = (GlHeader) super.toEntity();

		// ヘッダーエンティティ
		GL_SWK_HDR hdr = new GL_SWK_HDR();
		// Every value is copied into the row field by field, so any field never set is passed on
		// as null.
		hdr.setKAI_CODE(this.kAI_CODE);
		hdr.setSWK_DEN_DATE(this.sWK_DEN_DATE);
		hdr.setSWK_DEN_NO(this.sWK_DEN_NO);
		hdr.setSWK_SEI_NO(this.sWK_SEI_NO);

		hdr.setSWK_KMK_CODE(this.sWK_KMK_CODE);
		hdr.setSWK_HKM_CODE(this.sWK_HKM_CODE);
		hdr.setSWK_UKM_CODE(this.sWK_UKM_CODE);
		hdr.setSWK_DEP_CODE(this.sWK_DEP_CODE);
		hdr.setSWK_TRI_CODE(this.sWK_TRI_CODE);
		hdr.setSWK_EMP_CODE(this.sWK_EMP_CODE);
		hdr.setSWK_KIN(this.sWK_KIN);
		hdr.setSWK_DATA_KBN(this.sWK_DATA_KBN);
		hdr.setSWK_UKE_DEP_CODE(this.sWK_UKE_DEP_CODE);
		hdr.setSWK_TEK_CODE(this.sWK_TEK_CODE);
		hdr.setSWK_TEK(this.sWK_TEK);
		hdr.setSWK_BEFORE_DEN_NO(this.sWK_BEFORE_DEN_NO);
		hdr.setSWK_UPD_KBN(this.sWK_UPD_KBN);
		hdr.setSWK_SYO_EMP_CODE(this.sWK_SYO_EMP_CODE);
		hdr.setSWK_SYO_DATE(this.sWK_SYO_DATE);
		hdr.setSWK_IRAI_EMP_CODE(this.sWK_IRAI_EMP_CODE);
		hdr.setSWK_IRAI_DEP_CODE(this.sWK_IRAI_DEP_CODE);
		hdr.setSWK_IRAI_DATE(this.sWK_IRAI_DATE);
		hdr.setSWK_SHR_KBN(this.sWK_SHR_KBN);
		hdr.setSWK_KSN_KBN(this.sWK_KSN_KBN);
		hdr.setINP_DATE(this.iNP_DATE);
		hdr.setUPD_DATE(this.uPD_DATE);
		hdr.setPRG_ID(this.pRG_ID);
		hdr.setUSR_ID(this.uSR_ID);

		// This block must stay in step with the matching block in GlHeader.toPatternHdr, or a
		// round trip to a pattern header drops the field.
		hdr.setSWK_CUR_CODE(this.sWK_CUR_CODE);
		hdr.setSWK_CUR_RATE(this.sWK_CUR_RATE);
		hdr.setSWK_IN_KIN(this.sWK_IN_KIN);
		hdr.setSWK_SYS_KBN(this.sWK_SYS_KBN);
		hdr.setSWK_DEN_SYU(this.sWK_DEN_SYU);
		hdr.setSWK_UPD_CNT(this.sWK_UPD_CNT);
		hdr.setSWK_TUKE_KBN(this.sWK_TUKE_KBN);

		// hdr is attached last, so the returned GlHeader already holds a non-null row and
		// toPatternHdr can be called on it at once.
		glHdr.setHdr(hdr);

		return glHdr;
	}

	/**
	 * @return sWK_SEI_NO を戻します。
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param swk_sei_no sWK_SEI_NO を設定します。
	 */
	public void setSWK_SEI_NO(String swk_sei_no) {
		sWK_SEI_NO = swk_sei_no;
	}

	/**
	 * @return sWK_KIN を戻します。
	 */
	public BigDecimal getSWK_KIN() {
		// Null until setSWK_KIN runs, since the field has no initializer.
		return sWK_KIN;
	}

	/**
	 * @param swk_kin sWK_KIN を設定します。
	 */
	public void setSWK_KIN(BigDecimal swk_kin) {
		sWK_KIN = swk_kin;
	}

	/**
	 * @return sWK_IN_KIN を戻します。
	 */
	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	/**
	 * @param swk_in_kin sWK_IN_KIN を設定します。
	 */
	public void setSWK_IN_KIN(BigDecimal swk_in_kin) {
		sWK_IN_KIN = swk_in_kin;
	}

	/**
	 * @return INP_DATE を戻します。
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inp_date INP_DATE を設定します。
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

}
