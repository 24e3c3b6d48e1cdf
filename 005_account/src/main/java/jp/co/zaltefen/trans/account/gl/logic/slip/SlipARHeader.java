/*
 * Holds the AR header values SEI_KBN, AR_DATE and CBK_CODE on top of SlipHeader's shared fields,
 * and copies everything into a new AR_SWK_HDR in getEntity, which SlipAR.registHeader inserts. The
 * constructor fixes the data kind to ACCOUNT_RECEIVABLE_APPROPRIATION and the system kind to AR.
 * The nested DATA_KBN lists that code and ACCOUNT_RECEIVABLE_ERASING.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;

/**
 * 伝票ヘッダ
 */
public class SlipARHeader extends SlipHeader {

	/**	請求区分 */
	private String sEI_KBN;
	
	/**	AR日付 */
	private Date aR_DATE;
	
	/**	銀行コード */
	private String cBK_CODE;
	
	/**
	 * コンストラクタ
	 */
	SlipARHeader() {
		// The constructor is package-private, so only code in this package, such as
		// SlipAR.createHeader, creates it. DATA_KBN resolves to the nested class below.
		dATA_KBN = DATA_KBN.ACCOUNT_RECEIVABLE_APPROPRIATION;
		sYS_KBN = "AR";

	}
	
	
	/**
	 * @return sEI_KBN
	 */
	public String getSEI_KBN() {
		return sEI_KBN;
	}

	/**
	 * @param sEI_KBN sEI_KBN
	 */
	public void setSEI_KBN(String sEI_KBN) {
		this.sEI_KBN = sEI_KBN;
	}

	/**
	 * @return aR_DATE
	 */
	public Date getAR_DATE() {
		return aR_DATE;
	}

	/**
	 * @param aR_DATE aR_DATE
	 */
	public void setAR_DATE(Date aR_DATE) {
		this.aR_DATE = aR_DATE;
	}

	/**
	 * @return cBK_CODE
	 */
	public String getCBK_CODE() {
		return cBK_CODE;
	}

	/**
	 * @param cBK_CODE cBK_CODE
	 */
	public void setCBK_CODE(String cBK_CODE) {
		this.cBK_CODE = cBK_CODE;
	}

	/**
	 * @return sEI_NO
	 */
	@Override
	public String getSEI_NO() {
		// These overrides only return and assign the inherited sEI_NO, which getEntity writes to
		// SWK_SEI_NO.
		return sEI_NO;
	}

	/**
	 * @param sEI_NO sEI_NO
	 */
	@Override
	public void setSEI_NO(String sEI_NO) {
		this.sEI_NO = sEI_NO;
	}

	/**
	 * @return kIN
	 */
	@Override
	public BigDecimal getKIN() {
		return kIN;
	}

	/**
	 * @param kIN kIN
	 */
	@Override
	public void setKIN(BigDecimal kIN) {
		this.kIN = kIN;
	}


	/**
	 * @return AR_SWK_HDR
	 */
	@Override
	protected AR_SWK_HDR getEntity() {

		// No value is checked or converted here, so unset fields go to the entity as null and
		// shared defaults pass through unchanged.
		AR_SWK_HDR entity = new AR_SWK_HDR();
		
		// 共通項目
		entity.setKAI_CODE(kAI_CODE);
		entity.setSWK_DEN_DATE(dEN_DATE);
		entity.setSWK_DEN_NO(dEN_NO);
		entity.setSWK_SEI_NO(sEI_NO);
		entity.setSWK_SEI_KBN(sEI_KBN);
		entity.setSWK_KMK_CODE(kMK_CODE);
		entity.setSWK_HKM_CODE(hKM_CODE);
		entity.setSWK_UKM_CODE(uKM_CODE);
		entity.setSWK_DEP_CODE(dEP_CODE);
		entity.setSWK_TRI_CODE(tRI_CODE);
		entity.setSWK_EMP_CODE(eMP_CODE);
		// Unlike the AP header, kIN maps to SWK_KIN here and iN_KIN maps to SWK_IN_KIN.
		entity.setSWK_KIN(kIN);
		entity.setSWK_AR_DATE(aR_DATE);
		entity.setSWK_DATA_KBN(dATA_KBN);
		entity.setSWK_UKE_DEP_CODE(uKE_DEP_CODE);
		entity.setSWK_TEK_CODE(tEK_CODE);
		entity.setSWK_TEK(tEK);
		entity.setSWK_BEFORE_DEN_NO(bEFORE_DEN_NO);
		entity.setSWK_UPD_KBN(uPD_KBN);
		entity.setSWK_SYO_EMP_CODE(sYO_EMP_CODE);
		entity.setSWK_SYO_DATE(sYO_DATE);
		entity.setSWK_IRAI_EMP_CODE(iRAI_EMP_CODE);
		entity.setSWK_IRAI_DEP_CODE(iRAI_DEP_CODE);
		entity.setSWK_IRAI_DATE(iRAI_DATE);
		entity.setSWK_SHR_KBN(sHR_KBN);
		entity.setSWK_KSN_KBN(kSN_KBN);
		// The input date goes to INP_DATE without the SWK_ prefix that the AP entity uses for the
		// same value.
		entity.setINP_DATE(iNP_DATE);
		entity.setUPD_DATE(uPD_DATE);
		entity.setPRG_ID(pRG_ID);
		entity.setUSR_ID(uSR_ID);
		entity.setSWK_CUR_CODE(cUR_CODE);
		entity.setSWK_CUR_RATE(cUR_RATE);
		entity.setSWK_IN_KIN(iN_KIN);
		entity.setSWK_SYS_KBN(sYS_KBN);
		entity.setSWK_DEN_SYU(dEN_SYU);
		entity.setSWK_UPD_CNT(uPD_CNT);
		
		// 銀行コード・付替区分
		entity.setSWK_CBK_CODE(cBK_CODE);
		// tUKE_KBN is inherited from SlipHeader and written here next to the AR bank code.
		entity.setSWK_TUKE_KBN(tUKE_KBN);
		
		return entity;
	}

	/**
	 * データ区分定数
	 */
	public static class DATA_KBN {

	    /** 売掛計上 */
	    public static final String ACCOUNT_RECEIVABLE_APPROPRIATION = "31";

	    /** 入金消込 */
	    public static final String ACCOUNT_RECEIVABLE_ERASING = "32";
	}

}
