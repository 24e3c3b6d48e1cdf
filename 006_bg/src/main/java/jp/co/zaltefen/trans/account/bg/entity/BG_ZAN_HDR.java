package jp.co.zaltefen.trans.account.bg.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 残高ヘッダ
 */
public class BG_ZAN_HDR extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "BG_ZAN_HDR";

	/**
	 * 更新区分
	 */
	public static final class BG_UPD_KBN {
		/** 未確定 */
		public static final int UNCONFIRM = 0;
		/** 確定済 */
		public static final int CONFIRM = 1;
	}

	/**
	 * 排他区分
	 */
	public static final class BG_HAITA_KBN {
		/** 未排他 */
		public static final int UNLOCK = 0;
		/** 排他中 */
		public static final int EXCLUSION = 1;
	}

	private String kAI_CODE;
	private String nENDO;
	private String bG_SYU_CODE;
	/**
	 * bG_UPD_KBN and bG_HAITA_KBN are ints that default to 0. That equals BG_UPD_KBN.UNCONFIRM and
	 * BG_HAITA_KBN.UNLOCK, so a new header reads as unconfirmed and unlocked until it is set.
	 * Their setters accept any int, not only the constants.
	 */
	private int bG_UPD_KBN;
	/**
	 * Date is mutable, and these accessors pass the same instance in and out, so changing a Date
	 * taken from a getter also changes this header.
	 */
	private Date fIX_DATE;
	private Date cAN_DATE;
	private int bG_HAITA_KBN;
	private Date iNP_DATE;
	private Date uPD_DATE;
	private String pRG_ID;
	private String uSR_ID;
	private String bG_SYU_NAME;

	/**
	 * @return bG_HAITA_KBN
	 */
	public int getBG_HAITA_KBN() {
		return bG_HAITA_KBN;
	}

	/**
	 * @param bg_haita_kbn bG_HAITA_KBN
	 */
	public void setBG_HAITA_KBN(int bg_haita_kbn) {
		bG_HAITA_KBN = bg_haita_kbn;
	}

	/**
	 * @return bG_SYU_CODE
	 */
	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	/**
	 * @param bg_syu_code bG_SYU_CODE
	 */
	public void setBG_SYU_CODE(String bg_syu_code) {
		bG_SYU_CODE = bg_syu_code;
	}

	/**
	 * @return bG_UPD_KBN
	 */
	public int getBG_UPD_KBN() {
		return bG_UPD_KBN;
	}

	/**
	 * @param bg_upd_kbn bG_UPD_KBN
	 */
	public void setBG_UPD_KBN(int bg_upd_kbn) {
		bG_UPD_KBN = bg_upd_kbn;
	}

	/**
	 * @return cAN_DATE
	 */
	public Date getCAN_DATE() {
		return cAN_DATE;
	}

	/**
	 * @param can_date cAN_DATE
	 */
	public void setCAN_DATE(Date can_date) {
		cAN_DATE = can_date;
	}

	/**
	 * @return fIX_DATE
	 */
	public Date getFIX_DATE() {
		return fIX_DATE;
	}

	/**
	 * @param fix_date fIX_DATE
	 */
	public void setFIX_DATE(Date fix_date) {
		fIX_DATE = fix_date;
	}

	/**
	 * kAI_CODE取得
	 *
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * kAI_CODE設定
	 *
	 * @param kAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * nENDO取得
	 *
	 * @return nENDO
	 */
	public String getNENDO() {
		return nENDO;
	}

	/**
	 * nENDO設定
	 *
	 * @param nENDO
	 */
	public void setNENDO(String nENDO) {
		this.nENDO = nENDO;
	}

	/**
	 * iNP_DATE取得
	 *
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * iNP_DATE設定
	 *
	 * @param iNP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * @param prg_id pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * uPD_DATE取得
	 *
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * uPD_DATE設定
	 *
	 * @param uPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * uSR_ID取得
	 *
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * uSR_ID設定
	 *
	 * @param uSR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return bG_SYU_NAME
	 */
	public String getBG_SYU_NAME() {
		return bG_SYU_NAME;
	}

	/**
	 * @param bg_syu_name bG_SYU_NAME
	 */
	public void setBG_SYU_NAME(String bg_syu_name) {
		bG_SYU_NAME = bg_syu_name;
	}
}
