package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資金使途マスタエンティティクラス
 */
public class LM_USE_MST extends TransferBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "LM_USE_MST";

	/** 会社コード */
	private String kAI_CODE;

	/** 使途コード */
	private String uSE_CODE;

	/** 使途名称 */
	private String uSE_NAME;

	/** 使途略称 */
	private String uSE_NAME_S;

	/** 使途カナ */
	private String uSE_NAME_K;

	/** 使途区分 */
	private int uSE_GROUP_KBN;

	/** 短期借入金_科目コード */
	private String uSE_SHORT_KMK_CODE;

	/** 短期借入金_補助コード */
	private String uSE_SHORT_HKM_CODE;

	/** 短期借入金_内訳コード */
	private String uSE_SHORT_UKM_CODE;

	/** 長期借入金_科目コード */
	private String uSE_LONG_KMK_CODE;

	/** 長期借入金_補助コード */
	private String uSE_LONG_HKM_CODE;

	/** 長期借入金_内訳コード */
	private String uSE_LONG_UKM_CODE;

	/** 長期借入金(短期分)_科目コード */
	private String uSE_LONG_SHORT_KMK_CODE;

	/** 長期借入金(短期分)_補助コード */
	private String uSE_LONG_SHORT_HKM_CODE;

	/** 長期借入金(短期分)_内訳コード */
	private String uSE_LONG_SHORT_UKM_CODE;

	/** 未払利息_科目コード */
	private String uSE_INTEREST_DUE_KMK_CODE;

	/** 未払利息_補助コード */
	private String uSE_INTEREST_DUE_HKM_CODE;

	/** 未払利息_内訳コード */
	private String uSE_INTEREST_DUE_UKM_CODE;

	/** 未収利息_科目コード */
	private String uSE_INTEREST_EARN_KMK_CODE;

	/** 未収利息_補助コード */
	private String uSE_INTEREST_EARN_HKM_CODE;

	/** 未収利息_内訳コード */
	private String uSE_INTEREST_EARN_UKM_CODE;

	/** 前払費用_科目コード */
	private String uSE_PREPAID_KMK_CODE;

	/** 前払費用_補助コード */
	private String uSE_PREPAID_HKM_CODE;

	/** 前払費用_内訳コード */
	private String uSE_PREPAID_UKM_CODE;

	/** 未払費用_科目コード */
	private String uSE_ACCRUED_KMK_CODE;

	/** 未払費用_補助コード */
	private String uSE_ACCRUED_HKM_CODE;

	/** 未払費用_内訳コード */
	private String uSE_ACCRUED_UKM_CODE;

	/** 繰延費用_科目コード */
	private String uSE_DEFERRED_KMK_CODE;

	/** 繰延費用_補助コード */
	private String uSE_DEFERRED_HKM_CODE;

	/** 繰延費用_内訳コード */
	private String uSE_DEFERRED_UKM_CODE;

	/** 未収入金_科目コード */
	private String uSE_RECEIVABLE_KMK_CODE;

	/** 未収入金_補助コード */
	private String uSE_RECEIVABLE_HKM_CODE;

	/** 未収入金_内訳コード */
	private String uSE_RECEIVABLE_UKM_CODE;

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
	 * @return 使途コード
	 */
	public String getUSE_CODE() {
		return uSE_CODE;
	}

	/**
	 * @param uSE_CODE 使途コード
	 */
	public void setUSE_CODE(String uSE_CODE) {
		this.uSE_CODE = uSE_CODE;
	}

	/**
	 * @return 使途名称
	 */
	public String getUSE_NAME() {
		return uSE_NAME;
	}

	/**
	 * @param uSE_NAME 使途名称
	 */
	public void setUSE_NAME(String uSE_NAME) {
		this.uSE_NAME = uSE_NAME;
	}

	/**
	 * @return 使途略称
	 */
	public String getUSE_NAME_S() {
		return uSE_NAME_S;
	}

	/**
	 * @param uSE_NAME_S 使途略称
	 */
	public void setUSE_NAME_S(String uSE_NAME_S) {
		this.uSE_NAME_S = uSE_NAME_S;
	}

	/**
	 * @return 使途カナ
	 */
	public String getUSE_NAME_K() {
		return uSE_NAME_K;
	}

	/**
	 * @param uSE_NAME_K 使途カナ
	 */
	public void setUSE_NAME_K(String uSE_NAME_K) {
		this.uSE_NAME_K = uSE_NAME_K;
	}

	/**
	 * @return 使途区分
	 */
	public int getUSE_GROUP_KBN() {
		return uSE_GROUP_KBN;
	}

	/**
	 * @param uSE_GROUP_KBN 使途区分
	 */
	public void setUSE_GROUP_KBN(int uSE_GROUP_KBN) {
		this.uSE_GROUP_KBN = uSE_GROUP_KBN;
	}

	/**
	 * @return 短期借入金_科目コード
	 */
	public String getUSE_SHORT_KMK_CODE() {
		return uSE_SHORT_KMK_CODE;
	}

	/**
	 * @param uSE_SHORT_KMK_CODE 短期借入金_科目コード
	 */
	public void setUSE_SHORT_KMK_CODE(String uSE_SHORT_KMK_CODE) {
		this.uSE_SHORT_KMK_CODE = uSE_SHORT_KMK_CODE;
	}

	/**
	 * @return 短期借入金_補助コード
	 */
	public String getUSE_SHORT_HKM_CODE() {
		return uSE_SHORT_HKM_CODE;
	}

	/**
	 * @param uSE_SHORT_HKM_CODE 短期借入金_補助コード
	 */
	public void setUSE_SHORT_HKM_CODE(String uSE_SHORT_HKM_CODE) {
		this.uSE_SHORT_HKM_CODE = uSE_SHORT_HKM_CODE;
	}

	/**
	 * @return 短期借入金_内訳コード
	 */
	public String getUSE_SHORT_UKM_CODE() {
		return uSE_SHORT_UKM_CODE;
	}

	/**
	 * @param uSE_SHORT_UKM_CODE 短期借入金_内訳コード
	 */
	public void setUSE_SHORT_UKM_CODE(String uSE_SHORT_UKM_CODE) {
		this.uSE_SHORT_UKM_CODE = uSE_SHORT_UKM_CODE;
	}

	/**
	 * @return 長期借入金_科目コード
	 */
	public String getUSE_LONG_KMK_CODE() {
		return uSE_LONG_KMK_CODE;
	}

	/**
	 * @param uSE_LONG_KMK_CODE 長期借入金_科目コード
	 */
	public void setUSE_LONG_KMK_CODE(String uSE_LONG_KMK_CODE) {
		this.uSE_LONG_KMK_CODE = uSE_LONG_KMK_CODE;
	}

	/**
	 * @return 長期借入金_補助コード
	 */
	public String getUSE_LONG_HKM_CODE() {
		return uSE_LONG_HKM_CODE;
	}

	/**
	 * @param uSE_LONG_HKM_CODE 長期借入金_補助コード
	 */
	public void setUSE_LONG_HKM_CODE(String uSE_LONG_HKM_CODE) {
		this.uSE_LONG_HKM_CODE = uSE_LONG_HKM_CODE;
	}

	/**
	 * @return 長期借入金_内訳コード
	 */
	public String getUSE_LONG_UKM_CODE() {
		return uSE_LONG_UKM_CODE;
	}

	/**
	 * @param uSE_LONG_UKM_CODE 長期借入金_内訳コード
	 */
	public void setUSE_LONG_UKM_CODE(String uSE_LONG_UKM_CODE) {
		this.uSE_LONG_UKM_CODE = uSE_LONG_UKM_CODE;
	}

	/**
	 * @return 長期借入金(短期分)_科目コード
	 */
	public String getUSE_LONG_SHORT_KMK_CODE() {
		return uSE_LONG_SHORT_KMK_CODE;
	}

	/**
	 * @param uSE_LONG_SHORT_KMK_CODE 長期借入金(短期分)_科目コード
	 */
	public void setUSE_LONG_SHORT_KMK_CODE(String uSE_LONG_SHORT_KMK_CODE) {
		this.uSE_LONG_SHORT_KMK_CODE = uSE_LONG_SHORT_KMK_CODE;
	}

	/**
	 * @return 長期借入金(短期分)_補助コード
	 */
	public String getUSE_LONG_SHORT_HKM_CODE() {
		return uSE_LONG_SHORT_HKM_CODE;
	}

	/**
	 * @param uSE_LONG_SHORT_HKM_CODE 長期借入金(短期分)_補助コード
	 */
	public void setUSE_LONG_SHORT_HKM_CODE(String uSE_LONG_SHORT_HKM_CODE) {
		this.uSE_LONG_SHORT_HKM_CODE = uSE_LONG_SHORT_HKM_CODE;
	}

	/**
	 * @return 長期借入金(短期分)_内訳コード
	 */
	public String getUSE_LONG_SHORT_UKM_CODE() {
		return uSE_LONG_SHORT_UKM_CODE;
	}

	/**
	 * @param uSE_LONG_SHORT_UKM_CODE 長期借入金(短期分)_内訳コード
	 */
	public void setUSE_LONG_SHORT_UKM_CODE(String uSE_LONG_SHORT_UKM_CODE) {
		this.uSE_LONG_SHORT_UKM_CODE = uSE_LONG_SHORT_UKM_CODE;
	}

	/**
	 * @return 未払利息_科目コード
	 */
	public String getUSE_INTEREST_DUE_KMK_CODE() {
		return uSE_INTEREST_DUE_KMK_CODE;
	}

	/**
	 * @param uSE_INTEREST_DUE_KMK_CODE 未払利息_科目コード
	 */
	public void setUSE_INTEREST_DUE_KMK_CODE(String uSE_INTEREST_DUE_KMK_CODE) {
		this.uSE_INTEREST_DUE_KMK_CODE = uSE_INTEREST_DUE_KMK_CODE;
	}

	/**
	 * @return 未払利息_補助コード
	 */
	public String getUSE_INTEREST_DUE_HKM_CODE() {
		return uSE_INTEREST_DUE_HKM_CODE;
	}

	/**
	 * @param uSE_INTEREST_DUE_HKM_CODE 未払利息_補助コード
	 */
	public void setUSE_INTEREST_DUE_HKM_CODE(String uSE_INTEREST_DUE_HKM_CODE) {
		this.uSE_INTEREST_DUE_HKM_CODE = uSE_INTEREST_DUE_HKM_CODE;
	}

	/**
	 * @return 未払利息_内訳コード
	 */
	public String getUSE_INTEREST_DUE_UKM_CODE() {
		return uSE_INTEREST_DUE_UKM_CODE;
	}

	/**
	 * @param uSE_INTEREST_DUE_UKM_CODE 未払利息_内訳コード
	 */
	public void setUSE_INTEREST_DUE_UKM_CODE(String uSE_INTEREST_DUE_UKM_CODE) {
		this.uSE_INTEREST_DUE_UKM_CODE = uSE_INTEREST_DUE_UKM_CODE;
	}

	/**
	 * @return 未収利息_科目コード
	 */
	public String getUSE_INTEREST_EARN_KMK_CODE() {
		return uSE_INTEREST_EARN_KMK_CODE;
	}

	/**
	 * @param uSE_INTEREST_EARN_KMK_CODE 未収利息_科目コード
	 */
	public void setUSE_INTEREST_EARN_KMK_CODE(String uSE_INTEREST_EARN_KMK_CODE) {
		this.uSE_INTEREST_EARN_KMK_CODE = uSE_INTEREST_EARN_KMK_CODE;
	}

	/**
	 * @return 未収利息_補助コード
	 */
	public String getUSE_INTEREST_EARN_HKM_CODE() {
		return uSE_INTEREST_EARN_HKM_CODE;
	}

	/**
	 * @param uSE_INTEREST_EARN_HKM_CODE 未収利息_補助コード
	 */
	public void setUSE_INTEREST_EARN_HKM_CODE(String uSE_INTEREST_EARN_HKM_CODE) {
		this.uSE_INTEREST_EARN_HKM_CODE = uSE_INTEREST_EARN_HKM_CODE;
	}

	/**
	 * @return 未収利息_内訳コード
	 */
	public String getUSE_INTEREST_EARN_UKM_CODE() {
		return uSE_INTEREST_EARN_UKM_CODE;
	}

	/**
	 * @param uSE_INTEREST_EARN_UKM_CODE 未収利息_内訳コード
	 */
	public void setUSE_INTEREST_EARN_UKM_CODE(String uSE_INTEREST_EARN_UKM_CODE) {
		this.uSE_INTEREST_EARN_UKM_CODE = uSE_INTEREST_EARN_UKM_CODE;
	}

	/**
	 * @return 前払費用_科目コード
	 */
	public String getUSE_PREPAID_KMK_CODE() {
		return uSE_PREPAID_KMK_CODE;
	}

	/**
	 * @param uSE_PREPAID_KMK_CODE 前払費用_科目コード
	 */
	public void setUSE_PREPAID_KMK_CODE(String uSE_PREPAID_KMK_CODE) {
		this.uSE_PREPAID_KMK_CODE = uSE_PREPAID_KMK_CODE;
	}

	/**
	 * @return 前払費用_補助コード
	 */
	public String getUSE_PREPAID_HKM_CODE() {
		return uSE_PREPAID_HKM_CODE;
	}

	/**
	 * @param uSE_PREPAID_HKM_CODE 前払費用_補助コード
	 */
	public void setUSE_PREPAID_HKM_CODE(String uSE_PREPAID_HKM_CODE) {
		this.uSE_PREPAID_HKM_CODE = uSE_PREPAID_HKM_CODE;
	}

	/**
	 * @return 前払費用_内訳コード
	 */
	public String getUSE_PREPAID_UKM_CODE() {
		return uSE_PREPAID_UKM_CODE;
	}

	/**
	 * @param uSE_PREPAID_UKM_CODE 前払費用_内訳コード
	 */
	public void setUSE_PREPAID_UKM_CODE(String uSE_PREPAID_UKM_CODE) {
		this.uSE_PREPAID_UKM_CODE = uSE_PREPAID_UKM_CODE;
	}

	/**
	 * @return 未払費用_科目コード
	 */
	public String getUSE_ACCRUED_KMK_CODE() {
		return uSE_ACCRUED_KMK_CODE;
	}

	/**
	 * @param uSE_ACCRUED_KMK_CODE 未払費用_科目コード
	 */
	public void setUSE_ACCRUED_KMK_CODE(String uSE_ACCRUED_KMK_CODE) {
		this.uSE_ACCRUED_KMK_CODE = uSE_ACCRUED_KMK_CODE;
	}

	/**
	 * @return 未払費用_補助コード
	 */
	public String getUSE_ACCRUED_HKM_CODE() {
		return uSE_ACCRUED_HKM_CODE;
	}

	/**
	 * @param uSE_ACCRUED_HKM_CODE 未払費用_補助コード
	 */
	public void setUSE_ACCRUED_HKM_CODE(String uSE_ACCRUED_HKM_CODE) {
		this.uSE_ACCRUED_HKM_CODE = uSE_ACCRUED_HKM_CODE;
	}

	/**
	 * @return 未払費用_内訳コード
	 */
	public String getUSE_ACCRUED_UKM_CODE() {
		return uSE_ACCRUED_UKM_CODE;
	}

	/**
	 * @param uSE_ACCRUED_UKM_CODE 未払費用_内訳コード
	 */
	public void setUSE_ACCRUED_UKM_CODE(String uSE_ACCRUED_UKM_CODE) {
		this.uSE_ACCRUED_UKM_CODE = uSE_ACCRUED_UKM_CODE;
	}

	/**
	 * @return 繰延費用_科目コード
	 */
	public String getUSE_DEFERRED_KMK_CODE() {
		return uSE_DEFERRED_KMK_CODE;
	}

	/**
	 * @param uSE_DEFERRED_KMK_CODE 繰延費用_科目コード
	 */
	public void setUSE_DEFERRED_KMK_CODE(String uSE_DEFERRED_KMK_CODE) {
		this.uSE_DEFERRED_KMK_CODE = uSE_DEFERRED_KMK_CODE;
	}

	/**
	 * @return 繰延費用_補助コード
	 */
	public String getUSE_DEFERRED_HKM_CODE() {
		return uSE_DEFERRED_HKM_CODE;
	}

	/**
	 * @param uSE_DEFERRED_HKM_CODE 繰延費用_補助コード
	 */
	public void setUSE_DEFERRED_HKM_CODE(String uSE_DEFERRED_HKM_CODE) {
		this.uSE_DEFERRED_HKM_CODE = uSE_DEFERRED_HKM_CODE;
	}

	/**
	 * @return 繰延費用_内訳コード
	 */
	public String getUSE_DEFERRED_UKM_CODE() {
		return uSE_DEFERRED_UKM_CODE;
	}

	/**
	 * @param uSE_DEFERRED_UKM_CODE 繰延費用_内訳コード
	 */
	public void setUSE_DEFERRED_UKM_CODE(String uSE_DEFERRED_UKM_CODE) {
		this.uSE_DEFERRED_UKM_CODE = uSE_DEFERRED_UKM_CODE;
	}

	/**
	 * @return 未収入金_科目コード
	 */
	public String getUSE_RECEIVABLE_KMK_CODE() {
		return uSE_RECEIVABLE_KMK_CODE;
	}

	/**
	 * @param uSE_RECEIVABLE_KMK_CODE 未収入金_科目コード
	 */
	public void setUSE_RECEIVABLE_KMK_CODE(String uSE_RECEIVABLE_KMK_CODE) {
		this.uSE_RECEIVABLE_KMK_CODE = uSE_RECEIVABLE_KMK_CODE;
	}

	/**
	 * @return 未収入金_補助コード
	 */
	public String getUSE_RECEIVABLE_HKM_CODE() {
		return uSE_RECEIVABLE_HKM_CODE;
	}

	/**
	 * @param uSE_RECEIVABLE_HKM_CODE 未収入金_補助コード
	 */
	public void setUSE_RECEIVABLE_HKM_CODE(String uSE_RECEIVABLE_HKM_CODE) {
		this.uSE_RECEIVABLE_HKM_CODE = uSE_RECEIVABLE_HKM_CODE;
	}

	/**
	 * @return 未収入金_内訳コード
	 */
	public String getUSE_RECEIVABLE_UKM_CODE() {
		return uSE_RECEIVABLE_UKM_CODE;
	}

	/**
	 * @param uSE_RECEIVABLE_UKM_CODE 未収入金_内訳コード
	 */
	public void setUSE_RECEIVABLE_UKM_CODE(String uSE_RECEIVABLE_UKM_CODE) {
		this.uSE_RECEIVABLE_UKM_CODE = uSE_RECEIVABLE_UKM_CODE;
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
