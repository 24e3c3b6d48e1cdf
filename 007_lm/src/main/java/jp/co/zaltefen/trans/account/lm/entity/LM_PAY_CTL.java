package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 返済管理エンティティクラス
 */
public class LM_PAY_CTL extends TransferBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "LM_PAY_CTL";

	/** 会社コード */
	private String kAI_CODE;

	/** 借入番号 */
	private String pAY_KARI_NO;

	/** 年 */
	private String pAY_YEARS;

	/** 振替伝票番号 */
	private String pAY_TRANSFER_DEN_NO;

	/** 取消伝票番号 */
	private String pAY_CANCEL_DEN_NO;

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
	public String getPAY_KARI_NO() {
		return pAY_KARI_NO;
	}

	/**
	 * @param pAY_KARI_NO 借入番号
	 */
	public void setPAY_KARI_NO(String pAY_KARI_NO) {
		this.pAY_KARI_NO = pAY_KARI_NO;
	}

	/**
	 * @return 年
	 */
	public String getPAY_YEARS() {
		return pAY_YEARS;
	}

	/**
	 * @param pAY_YEARS 年
	 */
	public void setPAY_YEARS(String pAY_YEARS) {
		this.pAY_YEARS = pAY_YEARS;
	}

	/**
	 * @return 振替伝票番号
	 */
	public String getPAY_TRANSFER_DEN_NO() {
		return pAY_TRANSFER_DEN_NO;
	}

	/**
	 * @param pAY_TRANSFER_DEN_NO 振替伝票番号
	 */
	public void setPAY_TRANSFER_DEN_NO(String pAY_TRANSFER_DEN_NO) {
		this.pAY_TRANSFER_DEN_NO = pAY_TRANSFER_DEN_NO;
	}

	/**
	 * @return 取消伝票番号
	 */
	public String getPAY_CANCEL_DEN_NO() {
		return pAY_CANCEL_DEN_NO;
	}

	/**
	 * @param pAY_CANCEL_DEN_NO 取消伝票番号
	 */
	public void setPAY_CANCEL_DEN_NO(String pAY_CANCEL_DEN_NO) {
		this.pAY_CANCEL_DEN_NO = pAY_CANCEL_DEN_NO;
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
