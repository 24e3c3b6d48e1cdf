/*
 * Holds one record for the table named by TABLE, with a getter and setter per column. Setters
 * normalise input as it arrives: most date setters keep eight-character strings and reformat other
 * lengths through DateUtil with slashes removed, while the 発生日 and 汎用項目 setters keep DateUtil's
 * separators. Amount setters replace null with zero. toString and toObjectArray then read the same
 * fields in the same fixed column order. toString gives a slash-joined line; toObjectArray gives a
 * positional value list, reparsing dates and formatting amounts to four places. Fields are plain
 * instance state with no synchronisation, so an instance should be filled before either serialiser
 * reads it.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * Mutable record bean; its toObjectArray supplies the TInterfaceHasToObjectArray contract, and
 * every setter may be called in any order since none reads another field.
 */
public class IF_SWK_DAT implements TInterfaceHasToObjectArray {

	/**
	 * Table name constant, spelled the same as the class name, available to code that needs the
	 * table name without an instance.
	 */
	public static final String TABLE = "IF_SWK_DAT";

	/** 会社 */
	private String kAI_CODE;

	/** 伝票日付 YYYYMMDD */
	private String sWK_DEN_DATE;

	/** 伝票番号 */
	private String sWK_DEN_NO;

	/** 行番号 */
	private int sWK_GYO_NO;

	/** 起票部門 */
	private String sWK_UKE_DEP_CODE;

	/** 摘要コード */
	private String sWK_TEK_CODE;

	/** 摘要 */
	private String sWK_TEK;

	/** 精算者 */
	private String sWK_SYO_EMP_CODE;

	/** 精算日付 YYYYMMDD */
	private String sWK_SYO_DATE;

	/** 伝票入力者 */
	private String sWK_IRAI_EMP_CODE;

	/** 入力部門 */
	private String sWK_IRAI_DEP_CODE;

	/** 伝票入力日付 YYYYMMDD */
	private String sWK_IRAI_DATE;

	/** システム区分 */
	private String sWK_SYS_KBN;

	/** 伝票種別 */
	private String sWK_DEN_SYU;

	/** 更新区分 */
	private int sWK_UPD_KBN;

	/** 差引区分 */
	private int sWK_KSN_KBN;

	/** 科目 */
	private String sWK_KMK_CODE;

	/** 補助科目 */
	private String sWK_HKM_CODE;

	/** 内訳科目 */
	private String sWK_UKM_CODE;

	/** 負担部門 */
	private String sWK_DEP_CODE;

	/** 取引先 */
	private String sWK_TRI_CODE;

	/** 社員 */
	private String sWK_EMP_CODE;

	/** 通貨 */
	private String sWK_CUR_CODE;

	/** 通貨レート */
	private BigDecimal sWK_CUR_RATE;

	/** 貸借区分 */
	private int sWK_DC_KBN;

	/** 税区分 */
	private int sWK_ZEI_KBN;

	/** 税金 */
	private BigDecimal sWK_ZEI_KIN;

	/** 税コード */
	private String sWK_ZEI_CODE;

	/** 明細摘要コード */
	private String sWK_GYO_TEK_CODE;

	/** 明細摘要 */
	private String sWK_GYO_TEK;

	/** 管理コード１ */
	private String sWK_KNR_CODE_1;

	/** 管理コード２ */
	private String sWK_KNR_CODE_2;

	/** 管理コード３ */
	private String sWK_KNR_CODE_3;

	/** 管理コード４ */
	private String sWK_KNR_CODE_4;

	/** 管理コード５ */
	private String sWK_KNR_CODE_5;

	/** 管理コード６ */
	private String sWK_KNR_CODE_6;

	/** 汎用項目１ */
	private String sWK_HM_1;

	/** 汎用項目２ */
	private String sWK_HM_2;

	/** 汎用項目３ */
	private String sWK_HM_3;

	/** 自動仕訳区分 */
	private String sWK_AUTO_KBN;

	/** 発生日 */
	private String hAS_DATE;

	/** 相手科目 */
	private String sWK_AT_KMK_CODE;

	/** 相手補助科目 */
	private String sWK_AT_HKM_CODE;

	/** 相手内訳科目 */
	private String sWK_AT_UKM_CODE;

	/** 相手負担部門 */
	private String sWK_AT_DEP_CODE;

	/** 海外会社 */
	private String sWK_K_KAI_CODE;

	/** 整理番号 */
	private String sWK_SEI_NO;

	/** 仕訳金額 */
	private BigDecimal sWK_KIN;

	/** 自社－仕訳金額 */
	private BigDecimal sWK_IN_KIN;

	/** 支払情報区分 */
	private String sWK_SIHA_KBN;

	/** 振込期日 YYYYMMDD */
	private String sWK_SIHA_DATE_AP;

	/** 支払方法コード */
	private String sWK_HOH_CODE_AP;

	/** 保留区分 */
	private String sWK_HORYU_KBN;

	/** 信託明細名 */
	private String sWK_TJK_CODE;

	/** 発効日 */
	private String sWK_AR_DATE;

	/** 受信日 YYYYMMDD */
	private String sWK_UKE_DATE;

	/** コメント */
	private String sWK_CBK_CODE;

	/** 付属区分 */
	private String sWK_TUKE_KBN;

	/** 自社－税金 */
	private BigDecimal sWK_IN_ZEI_KIN;

	/**
	 * These three fields are filled and read only through their own accessors; toString and
	 * toObjectArray leave them out, so values set here never reach either serialised form.
	 */
	private String hIDDEN_HM_1;
	private String hIDDEN_HM_2;
	private String hIDDEN_HM_3;

	/**
	 * @return 発生日
	 */
	public String getHAS_DATE() {

		return hAS_DATE;
	}

	/**
	 * @param hAS_DATE 発生日
	 */
	public void setHAS_DATE(String hAS_DATE) {
		// Null is stored as null, so toObjectArray later emits an empty string for this position
		// instead of parsing.
		if (hAS_DATE != null) {
			try {
				// Unlike most other date setters, every non-null value is reparsed whatever its
				// length, and slashes are not stripped, so the stored form is exactly what
				// DateUtil.toYMDString returns.
				this.hAS_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(hAS_DATE));
			} catch (ParseException ex) {
				// The assignment above is skipped when parsing fails, so if this handler returns,
				// the field keeps its previous value (null on a fresh instance) rather than the
				// bad input.
				ServerErrorHandler.handledException(ex);
			}
		} else {
			// Null bypasses parsing so no ParseException can arise for an absent date.
			this.hAS_DATE = hAS_DATE;
		}
	}

	/**
	 * @return 会社
	 */
	public String getKAI_CODE() {

		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社
	 */
	public void setKAI_CODE(String kAI_CODE) {

		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 入力部門
	 */
	public String getSWK_IRAI_DEP_CODE() {

		return sWK_IRAI_DEP_CODE;
	}

	/**
	 * @param sWK_IRAI_DEP_CODE 入力部門
	 */
	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {

		this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	/**
	 * @return 発効日
	 */
	public String getSWK_AR_DATE() {

		return sWK_AR_DATE;
	}

	/**
	 * @param sWK_AR_DATE 発効日
	 */
	public void setSWK_AR_DATE(String sWK_AR_DATE) {
		// The date setters for 伝票日付, 精算日付, 伝票入力日付, 振込期日 and 受信日 repeat the logic here: null passes
		// through, an eight-character string is kept, anything else is parsed and compacted.
		if (sWK_AR_DATE != null) {
			try {
				// An eight-character value is taken to be compact already and is stored without
				// being parsed, so an eight-character string that is not a valid date is accepted
				// here and only fails later, when toObjectArray reparses it.
				if (sWK_AR_DATE.length() == 8) {
					this.sWK_AR_DATE = sWK_AR_DATE;
				} else {
					// Other lengths, such as a ten-character value with separators, are parsed,
					// reformatted by toYMDString and stripped of every slash, so the stored value
					// has no slash separators.
					this.sWK_AR_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_AR_DATE)).replaceAll("/", "");
				}
			} catch (ParseException ex) {
				// On failure the field is left unchanged, provided the handler returns; the caller
				// receives no exception from this setter itself.
				ServerErrorHandler.handledException(ex);
			}
		} else {
			// Assigning null explicitly lets a caller clear a previously set date.
			this.sWK_AR_DATE = sWK_AR_DATE;
		}
	}

	/**
	 * @return 相手負担部門
	 */
	public String getSWK_AT_DEP_CODE() {

		return sWK_AT_DEP_CODE;
	}

	/**
	 * @param sWK_AT_DEP_CODE 相手負担部門
	 */
	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {

		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
	}

	/**
	 * @return 相手補助科目
	 */
	public String getSWK_AT_HKM_CODE() {

		return sWK_AT_HKM_CODE;
	}

	/**
	 * @param sWK_AT_HKM_CODE 相手補助科目
	 */
	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {

		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	/**
	 * @return 相手科目
	 */
	public String getSWK_AT_KMK_CODE() {

		return sWK_AT_KMK_CODE;
	}

	/**
	 * @param sWK_AT_KMK_CODE 相手科目
	 */
	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {

		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	/**
	 * @return 相手内訳科目
	 */
	public String getSWK_AT_UKM_CODE() {

		return sWK_AT_UKM_CODE;
	}

	/**
	 * @param sWK_AT_UKM_CODE 相手内訳科目
	 */
	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {

		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	/**
	 * @return 自動仕訳区分
	 */
	public String getSWK_AUTO_KBN() {

		return sWK_AUTO_KBN;
	}

	/**
	 * @param sWK_AUTO_KBN 自動仕訳区分
	 */
	public void setSWK_AUTO_KBN(String sWK_AUTO_KBN) {

		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	/**
	 * @return コメント
	 */
	public String getSWK_CBK_CODE() {

		return sWK_CBK_CODE;
	}

	/**
	 * @param sWK_CBK_CODE コメント
	 */
	public void setSWK_CBK_CODE(String sWK_CBK_CODE) {

		this.sWK_CBK_CODE = sWK_CBK_CODE;
	}

	/**
	 * @return 通貨
	 */
	public String getSWK_CUR_CODE() {

		return sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_CODE 通貨
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {

		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @return 通貨レート
	 */
	public BigDecimal getSWK_CUR_RATE() {

		return sWK_CUR_RATE;
	}

	/**
	 * @param sWK_CUR_RATE 通貨レート
	 */
	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		// Null becomes BigDecimal.ZERO, so once this setter has run the getter never returns null;
		// a fresh instance still holds null until the setter is called.
		if (sWK_CUR_RATE != null) {
			this.sWK_CUR_RATE = sWK_CUR_RATE;
		} else {
			this.sWK_CUR_RATE = BigDecimal.ZERO;
		}
	}

	/**
	 * @return 貸借区分
	 */
	public int getSWK_DC_KBN() {

		return sWK_DC_KBN;
	}

	/**
	 * @param sWK_DC_KBN 貸借区分
	 */
	public void setSWK_DC_KBN(int sWK_DC_KBN) {

		this.sWK_DC_KBN = sWK_DC_KBN;
	}

	/**
	 * @return 伝票日付
	 */
	public String getSWK_DEN_DATE() {

		return sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_DATE 伝票日付
	 */
	public void setSWK_DEN_DATE(String sWK_DEN_DATE) {
		// Same rules as the 発効日 setter: null is stored, eight characters are kept as given, other
		// lengths are parsed and compacted.
		if (sWK_DEN_DATE != null) {
			try {
				if (sWK_DEN_DATE.length() == 8) {
					this.sWK_DEN_DATE = sWK_DEN_DATE;
				} else {
					// For example, a ten-character input is parsed and the formatted result has
					// its slashes removed, so it is stored in the same compact form as the
					// eight-character case.
					this.sWK_DEN_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_DEN_DATE)).replaceAll("/", "");
				}
			} catch (ParseException ex) {
				// A parse failure leaves the previous 伝票日付 in place if the handler returns.
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_DEN_DATE = sWK_DEN_DATE;
		}
	}

	/**
	 * @return 伝票番号
	 */
	public String getSWK_DEN_NO() {

		return sWK_DEN_NO;
	}

	/**
	 * @param sWK_DEN_NO 伝票番号
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {

		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @return 伝票種別
	 */
	public String getSWK_DEN_SYU() {

		return sWK_DEN_SYU;
	}

	/**
	 * @param sWK_DEN_SYU 伝票種別
	 */
	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {

		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	/**
	 * @return 負担部門
	 */
	public String getSWK_DEP_CODE() {

		return sWK_DEP_CODE;
	}

	/**
	 * @param sWK_DEP_CODE 負担部門
	 */
	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {

		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	/**
	 * @return 社員
	 */
	public String getSWK_EMP_CODE() {

		return sWK_EMP_CODE;
	}

	/**
	 * @param sWK_EMP_CODE 社員
	 */
	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {

		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	/**
	 * @return 行番号
	 */
	public int getSWK_GYO_NO() {

		return sWK_GYO_NO;
	}

	/**
	 * @param sWK_GYO_NO 行番号
	 */
	public void setSWK_GYO_NO(int sWK_GYO_NO) {

		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * @return 明細摘要
	 */
	public String getSWK_GYO_TEK() {

		return sWK_GYO_TEK;
	}

	/**
	 * @param sWK_GYO_TEK 明細摘要
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {

		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * @return 明細摘要コード
	 */
	public String getSWK_GYO_TEK_CODE() {

		return sWK_GYO_TEK_CODE;
	}

	/**
	 * @param sWK_GYO_TEK_CODE 明細摘要コード
	 */
	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {

		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	/**
	 * @return 補助科目
	 */
	public String getSWK_HKM_CODE() {

		return sWK_HKM_CODE;
	}

	/**
	 * @param sWK_HKM_CODE 補助科目
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {

		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @return 汎用項目１
	 */
	public String getSWK_HM_1() {

		return sWK_HM_1;
	}

	/**
	 * @param sWK_HM_1 汎用項目１
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		// The three 汎用項目 setters share this rule: values longer than five characters are treated
		// as dates, shorter ones as plain text.
		if (sWK_HM_1 != null) {
			try {
				// Example: a three-character code is stored unchanged, while a ten-character value
				// goes through DateUtil; a six-character non-date string also takes the date
				// branch and, on ParseException, leaves the old value.
				if (sWK_HM_1.length() > 5) {
					// Slashes are not removed here, so a date stored in this field keeps
					// toYMDString's format, and toObjectArray passes it through unchanged.
					this.sWK_HM_1 = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_HM_1));
				} else {
					this.sWK_HM_1 = sWK_HM_1;
				}
			} catch (ParseException ex) {
				// A failed parse does not assign, so the field keeps whatever it held before this
				// call.
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_HM_1 = sWK_HM_1;
		}
	}

	/**
	 * @return 汎用項目２
	 */
	public String getSWK_HM_2() {

		return sWK_HM_2;
	}

	/**
	 * @param sWK_HM_2 汎用項目２
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		// Same length rule as 汎用項目１: more than five characters means parse as a date, five or
		// fewer means store as given.
		if (sWK_HM_2 != null) {
			try {
				if (sWK_HM_2.length() > 5) {
					this.sWK_HM_2 = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_HM_2));
				} else {
					this.sWK_HM_2 = sWK_HM_2;
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_HM_2 = sWK_HM_2;
		}
	}

	/**
	 * @return 汎用項目３
	 */
	public String getSWK_HM_3() {

		return sWK_HM_3;
	}

	/**
	 * @param sWK_HM_3 汎用項目３
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		// Same length rule as 汎用項目１ and 汎用項目２.
		if (sWK_HM_3 != null) {
			try {
				if (sWK_HM_3.length() > 5) {
					this.sWK_HM_3 = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_HM_3));
				} else {
					this.sWK_HM_3 = sWK_HM_3;
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_HM_3 = sWK_HM_3;
		}
	}

	/**
	 * @return 支払方法コード
	 */
	public String getSWK_HOH_CODE_AP() {

		return sWK_HOH_CODE_AP;
	}

	/**
	 * @param sWK_HOH_CODE_AP 支払方法コード
	 */
	public void setSWK_HOH_CODE_AP(String sWK_HOH_CODE_AP) {

		this.sWK_HOH_CODE_AP = sWK_HOH_CODE_AP;
	}

	/**
	 * @return 保留区分
	 */
	public String getSWK_HORYU_KBN() {

		return sWK_HORYU_KBN;
	}

	/**
	 * @param sWK_HORYU_KBN 保留区分
	 */
	public void setSWK_HORYU_KBN(String sWK_HORYU_KBN) {

		this.sWK_HORYU_KBN = sWK_HORYU_KBN;
	}

	/**
	 * @return 自社－仕訳金額
	 */
	public BigDecimal getSWK_IN_KIN() {

		return sWK_IN_KIN;
	}

	/**
	 * @param sWK_IN_KIN 自社－仕訳金額
	 */
	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		// Null is replaced by zero, matching the other amount setters, so formatted output shows a
		// zero amount rather than depending on null handling.
		if (sWK_IN_KIN != null) {
			this.sWK_IN_KIN = sWK_IN_KIN;
		} else {
			this.sWK_IN_KIN = BigDecimal.ZERO;
		}
	}

	/**
	 * @return 自社－税金
	 */
	public BigDecimal getSWK_IN_ZEI_KIN() {

		return sWK_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_IN_ZEI_KIN 自社－税金
	 */
	public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
		// Null becomes zero here as well; the value is later written to four decimal places by
		// both serialisers.
		if (sWK_IN_ZEI_KIN != null) {
			this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
		} else {
			this.sWK_IN_ZEI_KIN = BigDecimal.ZERO;
		}
	}

	/**
	 * @return 伝票入力日付
	 */
	public String getSWK_IRAI_DATE() {

		return sWK_IRAI_DATE;
	}

	/**
	 * @param sWK_IRAI_DATE 伝票入力日付
	 */
	public void setSWK_IRAI_DATE(String sWK_IRAI_DATE) {
		// Same null, eight-character and reformat rules as the other compact date setters.
		if (sWK_IRAI_DATE != null) {
			try {
				if (sWK_IRAI_DATE.length() == 8) {
					this.sWK_IRAI_DATE = sWK_IRAI_DATE;
				} else {
					this.sWK_IRAI_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_IRAI_DATE)).replaceAll("/", "");
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_IRAI_DATE = sWK_IRAI_DATE;
		}
	}

	/**
	 * @return 伝票入力者
	 */
	public String getSWK_IRAI_EMP_CODE() {

		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE 伝票入力者
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {

		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return 海外会社
	 */
	public String getSWK_K_KAI_CODE() {

		return sWK_K_KAI_CODE;
	}

	/**
	 * @param sWK_K_KAI_CODE 海外会社
	 */
	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {

		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	/**
	 * @return 仕訳金額
	 */
	public BigDecimal getSWK_KIN() {

		return sWK_KIN;
	}

	/**
	 * @param sWK_KIN 仕訳金額
	 */
	public void setSWK_KIN(BigDecimal sWK_KIN) {
		// 仕訳金額 follows the same null-to-zero rule as the other BigDecimal setters.
		if (sWK_KIN != null) {
			this.sWK_KIN = sWK_KIN;
		} else {
			this.sWK_KIN = BigDecimal.ZERO;
		}
	}

	/**
	 * @return 科目
	 */
	public String getSWK_KMK_CODE() {

		return sWK_KMK_CODE;
	}

	/**
	 * @param sWK_KMK_CODE 科目
	 */
	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {

		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	/**
	 * @return 管理コード１
	 */
	public String getSWK_KNR_CODE_1() {

		return sWK_KNR_CODE_1;
	}

	/**
	 * @param sWK_KNR_CODE_1 管理コード１
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {

		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * @return 管理コード２
	 */
	public String getSWK_KNR_CODE_2() {

		return sWK_KNR_CODE_2;
	}

	/**
	 * @param sWK_KNR_CODE_2 管理コード２
	 */
	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {

		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	/**
	 * @return 管理コード３
	 */
	public String getSWK_KNR_CODE_3() {

		return sWK_KNR_CODE_3;
	}

	/**
	 * @param sWK_KNR_CODE_3 管理コード３
	 */
	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {

		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	/**
	 * @return 管理コード４
	 */
	public String getSWK_KNR_CODE_4() {

		return sWK_KNR_CODE_4;
	}

	/**
	 * @param sWK_KNR_CODE_4 管理コード４
	 */
	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {

		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	/**
	 * @return 管理コード５
	 */
	public String getSWK_KNR_CODE_5() {

		return sWK_KNR_CODE_5;
	}

	/**
	 * @param sWK_KNR_CODE_5 管理コード５
	 */
	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {

		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	/**
	 * @return 管理コード６
	 */
	public String getSWK_KNR_CODE_6() {

		return sWK_KNR_CODE_6;
	}

	/**
	 * @param sWK_KNR_CODE_6 管理コード６
	 */
	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {

		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	/**
	 * @return 差引区分
	 */
	public int getSWK_KSN_KBN() {

		return sWK_KSN_KBN;
	}

	/**
	 * @param sWK_KSN_KBN 差引区分
	 */
	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {

		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @return 整理番号
	 */
	public String getSWK_SEI_NO() {

		return sWK_SEI_NO;
	}

	/**
	 * @param sWK_SEI_NO 整理番号
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {

		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @return 振込期日
	 */
	public String getSWK_SIHA_DATE_AP() {

		return sWK_SIHA_DATE_AP;
	}

	/**
	 * @param sWK_SIHA_DATE_AP 振込期日
	 */
	public void setSWK_SIHA_DATE_AP(String sWK_SIHA_DATE_AP) {
		// Same null, eight-character and reformat rules as the other compact date setters.
		if (sWK_SIHA_DATE_AP != null) {
			try {
				if (sWK_SIHA_DATE_AP.length() == 8) {
					this.sWK_SIHA_DATE_AP = sWK_SIHA_DATE_AP;
				} else {
					this.sWK_SIHA_DATE_AP = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_SIHA_DATE_AP))
						.replaceAll("/", "");
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_SIHA_DATE_AP = sWK_SIHA_DATE_AP;
		}
	}

	/**
	 * @return 支払情報区分
	 */
	public String getSWK_SIHA_KBN() {

		return sWK_SIHA_KBN;
	}

	/**
	 * @param sWK_SIHA_KBN 支払情報区分
	 */
	public void setSWK_SIHA_KBN(String sWK_SIHA_KBN) {

		this.sWK_SIHA_KBN = sWK_SIHA_KBN;
	}

	/**
	 * @return 精算日付
	 */
	public String getSWK_SYO_DATE() {

		return sWK_SYO_DATE;
	}

	/**
	 * @param sWK_SYO_DATE 精算日付
	 */
	public void setSWK_SYO_DATE(String sWK_SYO_DATE) {
		// Same null, eight-character and reformat rules as the other compact date setters.
		if (sWK_SYO_DATE != null) {
			try {
				if (sWK_SYO_DATE.length() == 8) {
					this.sWK_SYO_DATE = sWK_SYO_DATE;
				} else {
					this.sWK_SYO_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_SYO_DATE)).replaceAll("/", "");
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_SYO_DATE = sWK_SYO_DATE;
		}
	}

	/**
	 * @return 精算者
	 */
	public String getSWK_SYO_EMP_CODE() {

		return sWK_SYO_EMP_CODE;
	}

	/**
	 * @param sWK_SYO_EMP_CODE 精算者
	 */
	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {

		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	/**
	 * @return システム区分
	 */
	public String getSWK_SYS_KBN() {

		return sWK_SYS_KBN;
	}

	/**
	 * @param sWK_SYS_KBN システム区分
	 */
	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {

		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	/**
	 * @return 摘要
	 */
	public String getSWK_TEK() {

		return sWK_TEK;
	}

	/**
	 * @param sWK_TEK 摘要
	 */
	public void setSWK_TEK(String sWK_TEK) {

		this.sWK_TEK = sWK_TEK;
	}

	/**
	 * @return 摘要コード
	 */
	public String getSWK_TEK_CODE() {

		return sWK_TEK_CODE;
	}

	/**
	 * @param sWK_TEK_CODE 摘要コード
	 */
	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {

		this.sWK_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @return 信託明細名
	 */
	public String getSWK_TJK_CODE() {

		return sWK_TJK_CODE;
	}

	/**
	 * @param sWK_TJK_CODE 信託明細名
	 */
	public void setSWK_TJK_CODE(String sWK_TJK_CODE) {

		this.sWK_TJK_CODE = sWK_TJK_CODE;
	}

	/**
	 * @return 取引先
	 */
	public String getSWK_TRI_CODE() {

		return sWK_TRI_CODE;
	}

	/**
	 * @param sWK_TRI_CODE 取引先
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {

		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @return 付属区分
	 */
	public String getSWK_TUKE_KBN() {

		return sWK_TUKE_KBN;
	}

	/**
	 * @param sWK_TUKE_KBN 付属区分
	 */
	public void setSWK_TUKE_KBN(String sWK_TUKE_KBN) {

		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}

	/**
	 * @return 起票部門
	 */
	public String getSWK_UKE_DEP_CODE() {

		return sWK_UKE_DEP_CODE;
	}

	/**
	 * @param sWK_UKE_DEP_CODE 起票部門
	 */
	public void setSWK_UKE_DEP_CODE(String sWK_UKE_DEP_CODE) {

		this.sWK_UKE_DEP_CODE = sWK_UKE_DEP_CODE;
	}

	/**
	 * @return 受信日
	 */
	public String getSWK_UKE_DATE() {

		return sWK_UKE_DATE;
	}

	/**
	 * @param sWK_UKE_DATE 受信日
	 */
	public void setSWK_UKE_DATE(String sWK_UKE_DATE) {
		// Same null, eight-character and reformat rules as the other compact date setters.
		if (sWK_UKE_DATE != null) {
			try {
				if (sWK_UKE_DATE.length() == 8) {
					this.sWK_UKE_DATE = sWK_UKE_DATE;
				} else {
					this.sWK_UKE_DATE = DateUtil.toYMDString(DateUtil.toYMDDate(sWK_UKE_DATE)).replaceAll("/", "");
				}
			} catch (ParseException ex) {
				ServerErrorHandler.handledException(ex);
			}
		} else {
			this.sWK_UKE_DATE = sWK_UKE_DATE;
		}
	}

	/**
	 * @return 内訳科目
	 */
	public String getSWK_UKM_CODE() {

		return sWK_UKM_CODE;
	}

	/**
	 * @param sWK_UKM_CODE 内訳科目
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {

		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @return 更新区分
	 */
	public int getSWK_UPD_KBN() {

		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN 更新区分
	 */
	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {

		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return 税コード
	 */
	public String getSWK_ZEI_CODE() {

		return sWK_ZEI_CODE;
	}

	/**
	 * @param sWK_ZEI_CODE 税コード
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {

		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * @return 税区分
	 */
	public int getSWK_ZEI_KBN() {

		return sWK_ZEI_KBN;
	}

	/**
	 * @param sWK_ZEI_KBN 税区分
	 */
	public void setSWK_ZEI_KBN(int sWK_ZEI_KBN) {

		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * @return 税金
	 */
	public BigDecimal getSWK_ZEI_KIN() {

		return sWK_ZEI_KIN;
	}

	/**
	 * @param sWK_ZEI_KIN 税金
	 */
	public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
		// Null tax becomes zero, keeping all five amount fields non-null once set.
		if (sWK_ZEI_KIN != null) {
			this.sWK_ZEI_KIN = sWK_ZEI_KIN;
		} else {
			this.sWK_ZEI_KIN = BigDecimal.ZERO;
		}
	}

	/**
	 * @return hIDDEN_HM_1
	 */
	public String getHIDDEN_HM_1() {
		return hIDDEN_HM_1;
	}

	/**
	 * @param hidden_hm_1 hIDDEN_HM_1 を設定
	 */
	public void setHIDDEN_HM_1(String hidden_hm_1) {
		hIDDEN_HM_1 = hidden_hm_1;
	}

	/**
	 * @return hIDDEN_HM_2
	 */
	public String getHIDDEN_HM_2() {
		return hIDDEN_HM_2;
	}

	/**
	 * @param hidden_hm_2 hIDDEN_HM_2 を設定
	 */
	public void setHIDDEN_HM_2(String hidden_hm_2) {
		hIDDEN_HM_2 = hidden_hm_2;
	}

	/**
	 * @return hIDDEN_HM_3
	 */
	public String getHIDDEN_HM_3() {
		return hIDDEN_HM_3;
	}

	/**
	 * @param hidden_hm_3 hIDDEN_HM_3 を設定
	 */
	public void setHIDDEN_HM_3(String hidden_hm_3) {
		hIDDEN_HM_3 = hidden_hm_3;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Builds a single line in the same column order as toObjectArray, with "/" before every
		// value except the first, giving 59 values and 58 separators.
		StringBuffer buff = new StringBuffer("");
		// Null String fields are appended as the text "null", since StringBuffer writes that for a
		// null reference; dates here are the stored forms, not reparsed.
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.sWK_DEN_DATE);
		buff.append("/").append(this.sWK_DEN_NO);
		// Primitive int fields always print a number, 0 on a fresh instance.
		buff.append("/").append(this.sWK_GYO_NO);
		buff.append("/").append(this.sWK_UKE_DEP_CODE);
		buff.append("/").append(this.sWK_TEK_CODE);
		buff.append("/").append(this.sWK_TEK);
		buff.append("/").append(this.sWK_SYO_EMP_CODE);
		buff.append("/").append(this.sWK_SYO_DATE);
		buff.append("/").append(this.sWK_IRAI_EMP_CODE);
		buff.append("/").append(this.sWK_IRAI_DEP_CODE);
		buff.append("/").append(this.sWK_IRAI_DATE);
		buff.append("/").append(this.sWK_SYS_KBN);
		buff.append("/").append(this.sWK_DEN_SYU);
		buff.append("/").append(this.sWK_UPD_KBN);
		buff.append("/").append(this.sWK_KSN_KBN);
		buff.append("/").append(this.sWK_KMK_CODE);
		buff.append("/").append(this.sWK_HKM_CODE);
		buff.append("/").append(this.sWK_UKM_CODE);
		buff.append("/").append(this.sWK_DEP_CODE);
		buff.append("/").append(this.sWK_TRI_CODE);
		buff.append("/").append(this.sWK_EMP_CODE);
		buff.append("/").append(this.sWK_CUR_CODE);
		// Amounts go through NumberFormatUtil with 4 as the argument, the same call toObjectArray
		// uses, so both outputs show amounts alike.
		buff.append("/").append(NumberFormatUtil.formatNumber(this.sWK_CUR_RATE, 4));
		buff.append("/").append(this.sWK_DC_KBN);
		buff.append("/").append(this.sWK_ZEI_KBN);
		buff.append("/").append(NumberFormatUtil.formatNumber(this.sWK_ZEI_KIN, 4));
		buff.append("/").append(this.sWK_ZEI_CODE);
		buff.append("/").append(this.sWK_GYO_TEK_CODE);
		buff.append("/").append(this.sWK_GYO_TEK);
		buff.append("/").append(this.sWK_KNR_CODE_1);
		buff.append("/").append(this.sWK_KNR_CODE_2);
		buff.append("/").append(this.sWK_KNR_CODE_3);
		buff.append("/").append(this.sWK_KNR_CODE_4);
		buff.append("/").append(this.sWK_KNR_CODE_5);
		buff.append("/").append(this.sWK_KNR_CODE_6);
		buff.append("/").append(this.sWK_HM_1);
		buff.append("/").append(this.sWK_HM_2);
		buff.append("/").append(this.sWK_HM_3);
		buff.append("/").append(this.sWK_AUTO_KBN);
		buff.append("/").append(this.hAS_DATE);
		buff.append("/").append(this.sWK_AT_KMK_CODE);
		buff.append("/").append(this.sWK_AT_HKM_CODE);
		buff.append("/").append(this.sWK_AT_UKM_CODE);
		buff.append("/").append(this.sWK_AT_DEP_CODE);
		buff.append("/").append(this.sWK_K_KAI_CODE);
		buff.append("/").append(this.sWK_SEI_NO);
		buff.append("/").append(NumberFormatUtil.formatNumber(this.sWK_KIN, 4));
		buff.append("/").append(NumberFormatUtil.formatNumber(this.sWK_IN_KIN, 4));
		buff.append("/").append(this.sWK_SIHA_KBN);
		buff.append("/").append(this.sWK_SIHA_DATE_AP);
		buff.append("/").append(this.sWK_HOH_CODE_AP);
		buff.append("/").append(this.sWK_HORYU_KBN);
		buff.append("/").append(this.sWK_TJK_CODE);
		buff.append("/").append(this.sWK_AR_DATE);
		buff.append("/").append(this.sWK_UKE_DATE);
		buff.append("/").append(this.sWK_CBK_CODE);
		buff.append("/").append(this.sWK_TUKE_KBN);
		buff.append("/").append(NumberFormatUtil.formatNumber(this.sWK_IN_ZEI_KIN, 4));
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {

		// Each value's position in this list is the only link to its column, so moving, adding or
		// removing an add shifts every later value by one.
		List<Object> list = new ArrayList<Object>();
		// A single try covers every date conversion; the first ParseException ends all further
		// adds.
		try {
			list.add(this.kAI_CODE);
			// Null dates become an empty string rather than null, so the list has a value at this
			// position either way.
			if (this.sWK_DEN_DATE == null) {
				list.add("");
			} else {
				// Stored dates are reparsed even when they were kept as given by the setter, so an
				// unchecked eight-character value can throw here.
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_DEN_DATE)).replaceAll("/", ""));
			}
			list.add(this.sWK_DEN_NO);
			// int fields are autoboxed to Integer in the list.
			list.add(this.sWK_GYO_NO);
			list.add(this.sWK_UKE_DEP_CODE);
			list.add(this.sWK_TEK_CODE);
			list.add(this.sWK_TEK);
			list.add(this.sWK_SYO_EMP_CODE);
			if (this.sWK_SYO_DATE == null) {
				list.add("");
			} else {
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_SYO_DATE)).replaceAll("/", ""));
			}
			list.add(this.sWK_IRAI_EMP_CODE);
			list.add(this.sWK_IRAI_DEP_CODE);
			if (this.sWK_IRAI_DATE == null) {
				list.add("");
			} else {
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_IRAI_DATE)).replaceAll("/", ""));
			}
			list.add(this.sWK_SYS_KBN);
			list.add(this.sWK_DEN_SYU);
			list.add(this.sWK_UPD_KBN);
			list.add(this.sWK_KSN_KBN);
			list.add(this.sWK_KMK_CODE);
			list.add(this.sWK_HKM_CODE);
			list.add(this.sWK_UKM_CODE);
			list.add(this.sWK_DEP_CODE);
			list.add(this.sWK_TRI_CODE);
			list.add(this.sWK_EMP_CODE);
			list.add(this.sWK_CUR_CODE);
			// Amount fields are added as the result of NumberFormatUtil.formatNumber with 4, not
			// as BigDecimal objects.
			list.add(NumberFormatUtil.formatNumber(this.sWK_CUR_RATE, 4));
			list.add(this.sWK_DC_KBN);
			list.add(this.sWK_ZEI_KBN);
			list.add(NumberFormatUtil.formatNumber(this.sWK_ZEI_KIN, 4));
			list.add(this.sWK_ZEI_CODE);
			list.add(this.sWK_GYO_TEK_CODE);
			list.add(this.sWK_GYO_TEK);
			list.add(this.sWK_KNR_CODE_1);
			list.add(this.sWK_KNR_CODE_2);
			list.add(this.sWK_KNR_CODE_3);
			list.add(this.sWK_KNR_CODE_4);
			list.add(this.sWK_KNR_CODE_5);
			list.add(this.sWK_KNR_CODE_6);
			// 汎用項目 values are added as stored, without reparsing, whether they hold text or a
			// date.
			list.add(this.sWK_HM_1);
			list.add(this.sWK_HM_2);
			list.add(this.sWK_HM_3);
			list.add(this.sWK_AUTO_KBN);
			// 発生日 is reparsed like the other dates but, matching its setter, slashes are not
			// removed.
			if (this.hAS_DATE == null) {
				list.add("");
			} else {
				// The formatted value keeps toYMDString's separators, unlike the compact dates on
				// either side.
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.hAS_DATE)));
			}
			list.add(this.sWK_AT_KMK_CODE);
			list.add(this.sWK_AT_HKM_CODE);
			list.add(this.sWK_AT_UKM_CODE);
			list.add(this.sWK_AT_DEP_CODE);
			list.add(this.sWK_K_KAI_CODE);
			list.add(this.sWK_SEI_NO);
			list.add(NumberFormatUtil.formatNumber(this.sWK_KIN, 4));
			list.add(NumberFormatUtil.formatNumber(this.sWK_IN_KIN, 4));
			list.add(this.sWK_SIHA_KBN);
			if (this.sWK_SIHA_DATE_AP == null) {
				list.add("");
			} else {
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_SIHA_DATE_AP)).replaceAll("/", ""));
			}
			list.add(this.sWK_HOH_CODE_AP);
			list.add(this.sWK_HORYU_KBN);
			list.add(this.sWK_TJK_CODE);
			if (this.sWK_AR_DATE == null) {
				list.add("");
			} else {
				// 発効日 and 受信日 are added back to back, so their order here fixes two adjacent
				// columns.
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_AR_DATE)).replaceAll("/", ""));
			}
			if (this.sWK_UKE_DATE == null) {
				list.add("");
			} else {
				list.add(DateUtil.toYMDString(DateUtil.toYMDDate(this.sWK_UKE_DATE)).replaceAll("/", ""));
			}
			list.add(this.sWK_CBK_CODE);
			list.add(this.sWK_TUKE_KBN);
			list.add(NumberFormatUtil.formatNumber(this.sWK_IN_ZEI_KIN, 4));
		} catch (ParseException ex) {
			// If this handler returns, the method still returns the list, holding only the values
			// added before the failing date, so it is shorter than 59 and later columns are
			// absent.
			ServerErrorHandler.handledException(ex);
		}

		// The list is newly built on each call, so callers can modify it without affecting this
		// record.
		return list;
	}
}
