/*
 * Holds the integer and string codes shared by the journal logic: debit/credit side, yes/no, tax
 * class (exclusive, inclusive, none), tax master class (none, sales, purchase), tax rounding rule,
 * DB update class and journal input class. It also provides getUpdKbnChar, which turns a DB update
 * class code into its display word. TaxCalculater compares against the tax class, tax master class
 * and rounding codes, so changing their values changes how tax is computed.
 */
package jp.co.zaltefen.trans.account.common.util;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Journal関連 の定数
 */
public class AccountConst extends TransferBase {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 5818118136381117164L;

	/** いいえ */
	public static final int NO = 0;

	/** はい */
	public static final int YES = 1;

	/** 借方 */
	public static final int DEBIT = 0;

	/** 貸方 */
	public static final int CREDIT = 1;

	/** 税区分：外税 */
	public static final int ZEI_KBN_OUT = 0;

	/** 税区分：内税 */
	public static final int ZEI_KBN_IN = 1;

	/** 税区分：なし */
	public static final int ZEI_KBN_NONE = 2;

	/** 消費税マスタ 区分:なし */
	public static final int ZEI_US_KBN_NONE = 0;

	/** 消費税マスタ 区分:売上 */
	public static final int ZEI_US_KBN_URI = 1;

	/** 消費税マスタ 区分:仕入 */
	public static final int ZEI_US_KBN_SIR = 2;

	/** 消費税端数区分:切捨て */
	public static final int ZEI_FRACTION_ROUND_DOWN = 0;

	/** 消費税端数区分:切上げ */
	public static final int ZEI_FRACTION_ROUND_UP = 1;

	/** 消費税端数区分:四捨五入 */
	public static final int ZEI_FRACTION_ROUND_HALF_UP = 2;

	/** データ区分 */
	public static final String DATA_KBN_TRANSFER = "13";

	/** DB更新区分：登録 */
	public static final int UPD_KBN_ENTRY = 1;

	/** DB更新区分：承認 */
	public static final int UPD_KBN_APPROVE = 3;

	/** DB更新区分：更新 */
	public static final int UPD_KBN_UPDATE = 4;

	/** DB更新区分「登録」をString型に定義 */
	public static final String UPD_KBN_ENTRY_CHAR = "登録";

	/** DB更新区分「承認」をString型に定義 */
	public static final String UPD_KBN_APPROVE_CHAR = "承認";

	/** DB更新区分「更新」をString型に定義 */
	public static final String UPD_KBN_UPDATE_CHAR = "更新";

	/** 多言語場合データ取得フラグの全て */
	public static final int TRI_CODE_FLG_NONE = 0;

	/** 仕訳入力区分：手動 */
	public static final int SWK_AUTO_KBN_MANUAL = 0;

	/** 仕訳入力区分：自動 */
	public static final int SWK_AUTO_KBN_AUTO = 1;

	/** 他システム仕訳作成時の伝票入力区分：入力 */
	public static final int OTHER_SYSTEM_SWK_IN_KBN_ENTRY = 0;

	/** 他システム仕訳作成時の伝票入力区分：承認 */
	public static final int OTHER_SYSTEM_SWK_IN_KBN_APPROVE = 1;

	/**
	 * DB更新区分の文字列を取得
	 * 
	 * @param updKbn DB更新区分
	 * @return その文字列
	 */
	public static String getUpdKbnChar(int updKbn) {
		// Only codes 1, 3 and 4 have words. Any other value, for example 2, returns an empty
		// string rather than null.
		if (UPD_KBN_ENTRY == updKbn) {
			return UPD_KBN_ENTRY_CHAR;
		}
		if (UPD_KBN_APPROVE == updKbn) {
			return UPD_KBN_APPROVE_CHAR;
		}
		if (UPD_KBN_UPDATE == updKbn) {
			return UPD_KBN_UPDATE_CHAR;
		}
		return "";
	}

}
