package jp.co.zaltefen.trans.account.logic.util;

/**
 * 伝票チェック時発生したエラーの項目区分
 */
public enum SlipCheckErrDivision {

	/** 部門コード */
	DEP_CODE(1),

	/** 科目コード */
	KMK_CODE(2),

	/** 補助コード */
	HKM_CODE(3),

	/** 内訳コード */
	UKM_CODE(3),

	/** 通貨コード */
	CUR_CODE(4),

	/** 摘要コード */
	TEK_CODE(5),

	/** 社員コード */
	EMP_CODE(6),

	/** 取引先コード */
	TRI_CODE(7),

	/** 支払方法コード */
	HOH_CODE(8),

	/** 取引先条件コード */
	TRI_SJ_CODE(9),

	/** 銀行口座コード */
	CBK_CODE(10),

	/** 請求区分 */
	SEI_KBN(11),

	/** 計上会社コード */
	K_KAI_CODE(12),

	/** 税コード */
	ZEI_CODE(13),

	/** 管理コード1 */
	KNR_CODE_1(14),

	/** 管理コード2 */
	KNR_CODE_2(15),

	/** 管理コード3 */
	KNR_CODE_3(16),

	/** 管理コード4 */
	KNR_CODE_4(17),

	/** 管理コード5 */
	KNR_CODE_5(18),

	/** 管理コード6 */
	KNR_CODE_6(19),

	/** 計上日付 */
	HAS_DATE(20),

	/** レート */
	RATE(21),

	/** 外貨 */
	FOREIGN_AMOUNT(22),

	/** 自国通貨 */
	BASE_AMOUNT(23),

	/** 消費税金額 */
	TAX_AMOUNT(24),;

	/**
	 * Values are not unique: HKM_CODE and UKM_CODE both hold 3, so a number cannot be mapped back
	 * to a single constant.
	 */
	private int itmeDiv;

	private SlipCheckErrDivision(int itmeDiv) {
		this.itmeDiv = itmeDiv;
	}

	/**
	 * 自動伝票登録クリア項目の定義順値を返す
	 * @return 定義順値
	 */
	public int getAutoItmeDiv() {
		// This differs from ordinal(): DEP_CODE gives 1 against ordinal 0, while CUR_CODE gives 4
		// with ordinal 4.
		return this.itmeDiv;
	}
}
