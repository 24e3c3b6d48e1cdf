package jp.co.zaltefen.trans.account.common.entity;

import java.io.Serializable;

/**
 * 伝票番号チェック用 Entityクラス
 */
public class ChkSlipNumber implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 更新区分 */
	private String sWK_UPD_KBN = "";

	/** 依頼社員コード */
	private String sWK_IRAI_EMP_CODE = "";

	/** 依頼部門コード */
	private String sWK_IRAI_DEP_CODE = "";

	/** 排他区分 */
	private String sWK_SHR_KBN = "";

	/**
	 * @return 更新区分
	 */
	public String getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN 更新区分
	 */
	public void setSWK_UPD_KBN(String sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return 依頼社員コード
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE 依頼社員コード
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return 依頼部門コード
	 */
	public String getSWK_IRAI_DEP_CODE() {
		return sWK_IRAI_DEP_CODE;
	}

	/**
	 * @param sWK_IRAI_DEP_CODE 依頼部門コード
	 */
	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
		this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	/**
	 * @return 排他区分
	 */
	public String getSWK_SHR_KBN() {
		return sWK_SHR_KBN;
	}

	/**
	 * @param sWK_SHR_KBN 排他区分
	 */
	public void setSWK_SHR_KBN(String sWK_SHR_KBN) {
		this.sWK_SHR_KBN = sWK_SHR_KBN;
	}
}
