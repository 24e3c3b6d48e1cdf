/*
 * Holds the AP header values on top of the shared fields inherited from SlipHeader, and copies
 * them all into an AP_SWK_HDR in getEntity, which SlipAP.registHeader inserts. The constructor
 * fixes the data kind and the system kind. The nested classes SHIHA_KBN, HORYU_KBN, KESAI_KBN and
 * DATA_KBN list the codes for the matching fields. Amount fields and INV_CUR_RATE start at
 * BigDecimal.ZERO and KARI_CUR_RATE at BigDecimal.ONE, so an entity built without setting them
 * carries those values instead of null.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;

/**
 * 伝票ヘッダ
 */
public class SlipAPHeader extends SlipHeader {

	/** 支払区分 */
	private String sIHA_KBN;

	/** 支払日付 */
	private Date sIHA_DATE;

	/**	支払方法コード */
	private String hOH_CODE;

	/**	保留区分 */
	private int hORYU_KBN = 0;

	/**	借方金額 */
	private BigDecimal kARI_KIN = BigDecimal.ZERO;

	/**	経費金額 */
	private BigDecimal kEIHI_KIN = BigDecimal.ZERO;

	/**	借方支払伝票番号 */
	private String kARI_DR_DEN_NO;

	/**	貸方支払伝票番号 */
	private String kARI_CR_DEN_NO;

	/**	決済区分 */
	private int kESAI_KBN = 0;

	/**	借方部門 */
	private String kARI_DEP_CODE;

	/**	TJKコード */
	private String tJK_CODE;

	/**	入力借方金額 */
	private BigDecimal iN_KARI_KIN = BigDecimal.ZERO;

	/**	入力経費金額 */
	private BigDecimal iN_KEIHI_KIN = BigDecimal.ZERO;

	/**	外貨請求通貨コード */
	private String iNV_CUR_CODE;

	/**	外貨請求通貨レート */
	private BigDecimal iNV_CUR_RATE = BigDecimal.ZERO;

	/**	外貨請求通貨金額 */
	private BigDecimal iNV_KIN = BigDecimal.ZERO;

	/**	銀行コード */
	private String cBK_CODE;

	/**	SSY日付 */
	private Date sSY_DATE;

	/**	UTK NO */
	private String uTK_NO;

	/**	借方通貨 */
	private String kARI_CUR_CODE;

	/**	借方通貨レート */
	private BigDecimal kARI_CUR_RATE = BigDecimal.ONE;

	/**
	 * コンストラクタ
	 */
	SlipAPHeader() {
		// The constructor is package-private, so only code in this package, such as
		// SlipAP.createHeader, creates it. DATA_KBN resolves to the nested class below, giving
		// ACCOUNTS_PAYABLE_APPROPRIATING as the starting data kind.
		dATA_KBN = DATA_KBN.ACCOUNTS_PAYABLE_APPROPRIATING;
		// sYS_KBN is set to AP here and written to SWK_SYS_KBN by getEntity.
		sYS_KBN = "AP";
	}

	/**
	 * @return kARI_DR_DEN_NO
	 */
	public String getKARI_DR_DEN_NO() {
		return kARI_DR_DEN_NO;
	}

	/**
	 * @param kari_dr_den_no kARI_DR_DEN_NO
	 */
	public void setKARI_DR_DEN_NO(String kari_dr_den_no) {
		kARI_DR_DEN_NO = kari_dr_den_no;
	}

	/**
	 * @return kARI_CR_DEN_NO
	 */
	public String getKARI_CR_DEN_NO() {
		return kARI_CR_DEN_NO;
	}

	/**
	 * @param kri_cr_den_no kARI_CR_DEN_NO
	 */
	public void setKARI_CR_DEN_NO(String kri_cr_den_no) {
		kARI_CR_DEN_NO = kri_cr_den_no;
	}

	/**
	 * @return kESAI_KBN
	 */
	public int getKESAI_KBN() {
		return kESAI_KBN;
	}

	/**
	 * @param kesai_kbn kESAI_KBN
	 */
	public void setKESAI_KBN(int kesai_kbn) {
		// KESAI_KBN lists 0, 1 and 2 for this field; the field's default 0 equals NOMAL.
		kESAI_KBN = kesai_kbn;
	}

	/**
	 * @return kARI_DEP_CODE
	 */
	public String getKARI_DEP_CODE() {
		return kARI_DEP_CODE;
	}

	/**
	 * @param kari_dep_code kARI_DEP_CODE
	 */
	public void setKARI_DEP_CODE(String kari_dep_code) {
		kARI_DEP_CODE = kari_dep_code;
	}

	/**
	 * @return tJK_CODE
	 */
	public String getTJK_CODE() {
		return tJK_CODE;
	}

	/**
	 * @param tjk_code tJK_CODE
	 */
	public void setTJK_CODE(String tjk_code) {
		tJK_CODE = tjk_code;
	}

	/**
	 * @return iN_KARI_KIN
	 */
	public BigDecimal getIN_KARI_KIN() {
		return iN_KARI_KIN;
	}

	/**
	 * @param in_kari_kin iN_KARI_KIN
	 */
	public void setIN_KARI_KIN(BigDecimal in_kari_kin) {
		iN_KARI_KIN = in_kari_kin;
	}

	/**
	 * @return iN_KEIHI_KIN
	 */
	public BigDecimal getIN_KEIHI_KIN() {
		return iN_KEIHI_KIN;
	}

	/**
	 * @param in_keihi_kin iN_KEIHI_KIN
	 */
	public void setIN_KEIHI_KIN(BigDecimal in_keihi_kin) {
		iN_KEIHI_KIN = in_keihi_kin;
	}

	/**
	 * @return iNV_CUR_CODE
	 */
	public String getINV_CUR_CODE() {
		return iNV_CUR_CODE;
	}

	/**
	 * @param inv_cur_code iNV_CUR_CODE
	 */
	public void setINV_CUR_CODE(String inv_cur_code) {
		iNV_CUR_CODE = inv_cur_code;
	}

	/**
	 * @return iNV_CUR_RATE
	 */
	public BigDecimal getINV_CUR_RATE() {
		return iNV_CUR_RATE;
	}

	/**
	 * @param inv_cur_rate iNV_CUR_RATE
	 */
	public void setINV_CUR_RATE(BigDecimal inv_cur_rate) {
		// Starts at BigDecimal.ZERO, as do INV_KIN and the KARI, KEIHI, IN_KARI and IN_KEIHI
		// amounts.
		iNV_CUR_RATE = inv_cur_rate;
	}

	/**
	 * @return iNV_KIN
	 */
	public BigDecimal getINV_KIN() {
		return iNV_KIN;
	}

	/**
	 * @param inv_kin iNV_KIN
	 */
	public void setINV_KIN(BigDecimal inv_kin) {
		iNV_KIN = inv_kin;
	}

	/**
	 * @return cBK_CODE
	 */
	public String getCBK_CODE() {
		return cBK_CODE;
	}

	/**
	 * @param cbk_code cBK_CODE
	 */
	public void setCBK_CODE(String cbk_code) {
		cBK_CODE = cbk_code;
	}

	/**
	 * @return sSY_DATE
	 */
	public Date getSSY_DATE() {
		return sSY_DATE;
	}

	/**
	 * @param ssy_date sSY_DATE
	 */
	public void setSSY_DATE(Date ssy_date) {
		sSY_DATE = ssy_date;
	}

	/**
	 * @return uTK_NO
	 */
	public String getUTK_NO() {
		return uTK_NO;
	}

	/**
	 * @param utk_no uTK_NO
	 */
	public void setUTK_NO(String utk_no) {
		uTK_NO = utk_no;
	}

	/**
	 * @return kARI_CUR_CODE
	 */
	public String getKARI_CUR_CODE() {
		return kARI_CUR_CODE;
	}

	/**
	 * @param kari_cur_code kARI_CUR_CODE
	 */
	public void setKARI_CUR_CODE(String kari_cur_code) {
		// KARI_CUR_CODE has no default and stays null until set, unlike KARI_CUR_RATE.
		kARI_CUR_CODE = kari_cur_code;
	}

	/**
	 * @return kARI_CUR_RATE
	 */
	public BigDecimal getKARI_CUR_RATE() {
		return kARI_CUR_RATE;
	}

	/**
	 * @param kari_cur_rate kARI_CUR_RATE
	 */
	public void setKARI_CUR_RATE(BigDecimal kari_cur_rate) {
		// Defaults to BigDecimal.ONE, unlike INV_CUR_RATE, which starts at zero. Passing null
		// replaces the default with null, and getEntity then copies that null.
		kARI_CUR_RATE = kari_cur_rate;
	}

	/**
	 * @return hOH_CODE
	 */
	public String getHOH_CODE() {
		return hOH_CODE;
	}

	/**
	 * @param hoh_code hOH_CODE
	 */
	public void setHOH_CODE(String hoh_code) {
		hOH_CODE = hoh_code;
	}

	/**
	 * @return hORYU_KBN
	 */
	public int getHORYU_KBN() {
		return hORYU_KBN;
	}

	/**
	 * @param horu_kbn hORYU_KBN
	 */
	public void setHORYU_KBN(int horu_kbn) {
		// HORYU_KBN lists 0 and 1 for this field; the default 0 equals NOT_SUSPENSION.
		hORYU_KBN = horu_kbn;
	}

	/**
	 * @return kARI_KIN
	 */
	public BigDecimal getKARI_KIN() {
		return kARI_KIN;
	}

	/**
	 * @param kari_kin kARI_KIN
	 */
	public void setKARI_KIN(BigDecimal kari_kin) {
		kARI_KIN = kari_kin;
	}

	/**
	 * @return kEIHI_KIN
	 */
	public BigDecimal getKEIHI_KIN() {
		return kEIHI_KIN;
	}

	/**
	 * @param keihi_kin kEIHI_KIN
	 */
	public void setKEIHI_KIN(BigDecimal keihi_kin) {
		kEIHI_KIN = keihi_kin;
	}

	/**
	 * @return sIHA_DATE
	 */
	public Date getSIHA_DATE() {
		return sIHA_DATE;
	}

	/**
	 * @param siha_date sIHA_DATE
	 */
	public void setSIHA_DATE(Date siha_date) {
		sIHA_DATE = siha_date;
	}

	/**
	 * @return sIHA_KBN
	 */
	public String getSIHA_KBN() {
		return sIHA_KBN;
	}

	/**
	 * @param siha_kbn sIHA_KBN
	 */
	public void setSIHA_KBN(String siha_kbn) {
		// SHIHA_KBN lists the string codes for this field. It has no default, so it stays null
		// until set.
		sIHA_KBN = siha_kbn;
	}

	/**
	 * @return kIN
	 */
	@Override
	public BigDecimal getKIN() {
		// These overrides only return and assign the inherited kIN field. getEntity writes kIN to
		// SWK_SIHA_KIN.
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
	 * @return iN_KIN
	 */
	@Override
	public BigDecimal getIN_KIN() {
		// getEntity writes iN_KIN to SWK_IN_SIHA_KIN, so the AP header reuses the shared input
		// amount for that column.
		return iN_KIN;
	}

	/**
	 * @param iN_KIN iN_KIN
	 */
	@Override
	public void setIN_KIN(BigDecimal iN_KIN) {
		this.iN_KIN = iN_KIN;
	}

	/**
	 * @return AP_SWK_HDR
	 */
	@Override
	protected AP_SWK_HDR getEntity() {
		// A new AP_SWK_HDR is built on each call, copying the inherited shared fields and this
		// class's AP fields. No value is checked or converted here, so unset strings and dates go
		// over as null and unset amounts keep the defaults above.
		AP_SWK_HDR entity = new AP_SWK_HDR();

		// 共通項目
		entity.setKAI_CODE(kAI_CODE);
		entity.setSWK_DEN_DATE(dEN_DATE);
		entity.setSWK_DEN_NO(dEN_NO);
		entity.setSWK_KMK_CODE(kMK_CODE);
		entity.setSWK_HKM_CODE(hKM_CODE);
		entity.setSWK_UKM_CODE(uKM_CODE);
		entity.setSWK_DEP_CODE(dEP_CODE);
		entity.setSWK_TRI_CODE(tRI_CODE);
		entity.setSWK_EMP_CODE(eMP_CODE);
		// The AP payment, hold, amount and settlement values are copied in among the shared ones
		// in this block.
		entity.setSWK_SIHA_KBN(sIHA_KBN);
		entity.setSWK_SIHA_DATE(sIHA_DATE);
		entity.setSWK_HOH_CODE(hOH_CODE);
		entity.setSWK_HORYU_KBN(hORYU_KBN);
		entity.setSWK_KARI_KIN(kARI_KIN);
		entity.setSWK_KEIHI_KIN(kEIHI_KIN);
		// The inherited kIN becomes the SIHA amount column rather than a plain amount column, as
		// it does in the AR entity.
		entity.setSWK_SIHA_KIN(kIN);
		entity.setSWK_KARI_DR_DEN_NO(kARI_DR_DEN_NO);
		entity.setSWK_KARI_CR_DEN_NO(kARI_CR_DEN_NO);
		entity.setSWK_KESAI_KBN(kESAI_KBN);
		entity.setSWK_SEI_NO(sEI_NO);
		// Carries the data kind set in the constructor unless it was changed afterwards.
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
		// KARI_DEP_CODE is filled only if a caller sets it, because Slip.initHeader sets DEP_CODE,
		// UKE_DEP_CODE and IRAI_DEP_CODE but not this field.
		entity.setSWK_KARI_DEP_CODE(kARI_DEP_CODE);
		entity.setSWK_SHR_KBN(sHR_KBN);
		entity.setSWK_KSN_KBN(kSN_KBN);
		entity.setSWK_INP_DATE(iNP_DATE);
		// UPD_DATE, PRG_ID and USR_ID carry no SWK_ prefix on this entity, while the input date
		// does. Each receives the value Slip.initHeader stored unless it was changed.
		entity.setUPD_DATE(uPD_DATE);
		entity.setPRG_ID(pRG_ID);
		entity.setUSR_ID(uSR_ID);
		entity.setSWK_TJK_CODE(tJK_CODE);
		// cUR_CODE starts as the company base currency read in Slip.initHeader.
		entity.setSWK_CUR_CODE(cUR_CODE);
		entity.setSWK_CUR_RATE(cUR_RATE);
		entity.setSWK_IN_KARI_KIN(iN_KARI_KIN);
		entity.setSWK_IN_KEIHI_KIN(iN_KEIHI_KIN);
		entity.setSWK_IN_SIHA_KIN(iN_KIN);
		entity.setSWK_SYS_KBN(sYS_KBN);
		entity.setSWK_DEN_SYU(dEN_SYU);
		entity.setSWK_TUKE_KBN(tUKE_KBN);
		entity.setSWK_UPD_CNT(uPD_CNT);

		// AP固有項目
		entity.setSWK_INV_CUR_CODE(iNV_CUR_CODE);
		entity.setSWK_INV_CUR_RATE(iNV_CUR_RATE);
		entity.setSWK_INV_KIN(iNV_KIN);
		entity.setSWK_CBK_CODE(cBK_CODE);
		entity.setSWK_SSY_DATE(sSY_DATE);
		entity.setSWK_UTK_NO(uTK_NO);
		entity.setSWK_KARI_CUR_CODE(kARI_CUR_CODE);
		// A KARI rate that was never set arrives here as one, the class default.
		entity.setSWK_KARI_CUR_RATE(kARI_CUR_RATE);

		// SlipAP.registHeader inserts this entity after deleting the old header for the same
		// company code and slip number.
		return entity;
	}

	/**
	 * 支払区分定数
	 */
	public static class SHIHA_KBN {

	    /** 暫定支払 */
	    public static final String TEMPORARY = "00";

	    /** 定時支払 */
	    public static final String ONTIME = "10";
	}
	
	/**
	 * 保留区分定数
	 */
	public static class HORYU_KBN {
		/** 保留なし */
	    public static final int NOT_SUSPENSION = 0;

	    /** 保留あり */
	    public static final int SUSPENSION = 1;
	}
	
	/**
	 * 決済区分定数
	 */
	public static class KESAI_KBN {
		/** 通常の伝票 */
	    public static final int NOMAL = 0;

	    /** 計上決済 */
	    public static final int ACCEPTCE_CLOSING = 1;

	    /** 支払決済 */
	    public static final int PAYMENT_CLOSING = 2;
	}
	
	/**
	 * データ区分定数
	 */
	public static class DATA_KBN {
		/** 仮払申請 */
	    public static final String TEMPORARY_PAYMENT_APPLICATION = "21";

	    /** 経費申請 */
	    public static final String EXPENSES_APPLICATION = "22";

	    /** 債務計上 */
	    public static final String ACCOUNTS_PAYABLE_APPROPRIATING = "23";

	    /** 社員支払 */
	    public static final String PAYMENT_SLIP_EMPLOYEE = "24";

	    /** 暫定支払 */
	    public static final String PAYMENT_SLIP_TEMPORARY = "25";

	    /** 定時支払 */
	    public static final String PAYMENT_SLIP_ONTIME = "26";
	}
}
