package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 返済条件登録エンティティクラス
 */
public class LM_TERM_CTL extends TransferBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "LM_TERM_CTL";

	/** 会社コード */
	private String kAI_CODE;

	/** 借入番号 */
	private String tRM_KARI_NO;

	/** 年 */
	private String tRM_YEARS;

	/** 伝票番号 */
	private String tRM_DEN_NO;

	/** 登録日付 */
	private Date iNP_DATE;

	/** 更新日付 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 借入番号
	 */
	public String getTRM_KARI_NO() {
		return tRM_KARI_NO;
	}

	/**
	 * @param tRM_KARI_NO 借入番号
	 */
	public void setTRM_KARI_NO(String tRM_KARI_NO) {
		this.tRM_KARI_NO = tRM_KARI_NO;
	}

	/**
	 * @return 年
	 */
	public String getTRM_YEARS() {
		return tRM_YEARS;
	}

	/**
	 * @param tRM_YEARS 年
	 */
	public void setTRM_YEARS(String tRM_YEARS) {
		this.tRM_YEARS = tRM_YEARS;
	}

	/**
	 * @return 伝票番号
	 */
	public String getTRM_DEN_NO() {
		return tRM_DEN_NO;
	}

	/**
	 * @param tRM_DEN_NO 伝票番号
	 */
	public void setTRM_DEN_NO(String tRM_DEN_NO) {
		this.tRM_DEN_NO = tRM_DEN_NO;
	}

	/**
	 * @return 登録日付
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE 登録日付
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return 更新日付
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE 更新日付
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID プログラムID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID ユーザーID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
