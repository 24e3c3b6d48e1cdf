/*
 * Holds one accounts-payable balance row plus the display names for its department, account,
 * payment method and bank accounts, and turns all of it into a flat list of strings and back.
 * toObjectArray writes 49 entries and reflectFromArray reads the same 49 positions, so the two
 * methods share one positional layout and must always change together. Numbers and dates become
 * strings on the way out and are parsed on the way in. Entries that Util.isNullOrEmpty flags map
 * back to null, or to 0 for the two int fields. The getters and setters read and write the fields
 * directly, with no checks.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払方法変更および予約の入力データ (買掛残高 AP_ZAN の1行と表示用の名称)
 * <p>
 * toObjectArray の先頭34項目は AP_ZAN の toObjectArray/reflectFromArray と同じ並び (サーバはその並びを AP_ZAN に戻す)。
 */
public class PaymentMethodModifyReservationInput extends TransferBase implements TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String kAI_CODE;

	/** 伝票番号 */
	private String zAN_DEN_NO;

	/** 行番号 */
	private Integer zAN_GYO_NO;

	/** 伝票日付 */
	private Date zAN_DEN_DATE;

	/** 請求書番号 */
	private String zAN_SEI_NO;

	/** データ区分 */
	private String zAN_DATA_KBN;

	/** 計上部門コード */
	private String zAN_DEP_CODE;

	/** 科目コード */
	private String zAN_KMK_CODE;

	/** 支払先コード */
	private String zAN_TJK_CODE;

	/** 支払方法コード */
	private String zAN_HOH_CODE;

	/** 支払内部コード */
	private String zAN_NAI_CODE;

	/** 振替口座コード */
	private String zAN_FURI_CBK_CODE;

	/** 振替銀行コード */
	private String zAN_FURI_BNK_CODE;

	/** 振替支店コード */
	private String zAN_FURI_STN_CODE;

	/** 手形口座コード */
	private String zAN_TEG_CBK_CODE;

	/** 手形銀行コード */
	private String zAN_TEG_BNK_CODE;

	/** 手形支店コード */
	private String zAN_TEG_STN_CODE;

	/** 通貨コード */
	private String zAN_CUR_CODE;

	/** 支払金額 */
	private BigDecimal zAN_KIN;

	/** 決済通貨金額 */
	private BigDecimal zAN_IN_SIHA_KIN;

	/** 留保区分 */
	private int zAN_HORYU_KBN;

	/** 支払区分 */
	private String zAN_SIHA_KBN;

	/** 支払日 */
	private Date zAN_SIHA_DATE;

	/** 実績日 */
	private Date zAN_JSK_DATE;

	/** 支払コード */
	private String zAN_SIHA_CODE;

	/** 支払伝票番号 */
	private String zAN_SIHA_DEN_NO;

	/** 決済区分 */
	private int zAN_KESAI_KBN;

	/** 請求書ナンバー */
	private String zAN_UTK_NO;

	/** 入力日付 */
	private Date zAN_INP_DATE;

	/** 更新日付 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/** 残高摘要 */
	private String zAN_TEK;

	/** 通貨レート */
	private BigDecimal zAN_CUR_RATE;

	/** 決済通貨の小数点以下桁数 */
	private Integer dEC_KETA1;

	/** 支払通貨の小数点以下桁数 */
	private Integer dEC_KETA2;

	/** 部門略称 */
	private String dEP_NAME_S;

	/** 科目略称 */
	private String kMK_NAME_S;

	/** 補助科目略称 */
	private String hKM_NAME_S;

	/** 内訳科目略称 */
	private String uKM_NAME_S;

	/** 支払方法名称 */
	private String hOH_HOH_NAME;

	/** 振替口座の銀行略称 */
	private String cBK_BNK_NAME_S;

	/** 振替口座の支店略称 */
	private String cBK_BNK_STN_NAME_S;

	/** 振替口座の預金種目 */
	private String cBK_YKN_KBN;

	/** 振替口座の口座番号 */
	private String cBK_YKN_NO;

	/** 支払先口座の銀行略称 */
	private String bNK_NAME_S;

	/** 支払先口座の支店略称 */
	private String bNK_STN_NAME_S;

	/** 支払先口座の預金種目 */
	private String yKN_KBN;

	/** 支払先口座の口座番号 */
	private String yKN_NO;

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
	 * @return 伝票番号
	 */
	public String getZAN_DEN_NO() {
		return zAN_DEN_NO;
	}

	/**
	 * @param zAN_DEN_NO 伝票番号
	 */
	public void setZAN_DEN_NO(String zAN_DEN_NO) {
		this.zAN_DEN_NO = zAN_DEN_NO;
	}

	/**
	 * @return 行番号
	 */
	public Integer getZAN_GYO_NO() {
		// May return null: reflectFromArray sets it to null when index 1 is flagged, and
		// toObjectArray then writes null rather than a string.
		return zAN_GYO_NO;
	}

	/**
	 * @param zAN_GYO_NO 行番号
	 */
	public void setZAN_GYO_NO(Integer zAN_GYO_NO) {
		this.zAN_GYO_NO = zAN_GYO_NO;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getZAN_DEN_DATE() {
		// Returns the stored Date object itself, as every Date getter here does, so changing it
		// through the returned reference also changes this row and what toObjectArray writes
		// later.
		return zAN_DEN_DATE;
	}

	/**
	 * @param zAN_DEN_DATE 伝票日付
	 */
	public void setZAN_DEN_DATE(Date zAN_DEN_DATE) {
		// Keeps the caller's Date reference, so later changes the caller makes to that object show
		// up in this row too.
		this.zAN_DEN_DATE = zAN_DEN_DATE;
	}

	/**
	 * @return 請求書番号
	 */
	public String getZAN_SEI_NO() {
		return zAN_SEI_NO;
	}

	/**
	 * @param zAN_SEI_NO 請求書番号
	 */
	public void setZAN_SEI_NO(String zAN_SEI_NO) {
		this.zAN_SEI_NO = zAN_SEI_NO;
	}

	/**
	 * @return データ区分
	 */
	public String getZAN_DATA_KBN() {
		return zAN_DATA_KBN;
	}

	/**
	 * @param zAN_DATA_KBN データ区分
	 */
	public void setZAN_DATA_KBN(String zAN_DATA_KBN) {
		this.zAN_DATA_KBN = zAN_DATA_KBN;
	}

	/**
	 * @return 計上部門コード
	 */
	public String getZAN_DEP_CODE() {
		return zAN_DEP_CODE;
	}

	/**
	 * @param zAN_DEP_CODE 計上部門コード
	 */
	public void setZAN_DEP_CODE(String zAN_DEP_CODE) {
		this.zAN_DEP_CODE = zAN_DEP_CODE;
	}

	/**
	 * @return 科目コード
	 */
	public String getZAN_KMK_CODE() {
		return zAN_KMK_CODE;
	}

	/**
	 * @param zAN_KMK_CODE 科目コード
	 */
	public void setZAN_KMK_CODE(String zAN_KMK_CODE) {
		this.zAN_KMK_CODE = zAN_KMK_CODE;
	}

	/**
	 * @return 支払先コード
	 */
	public String getZAN_TJK_CODE() {
		return zAN_TJK_CODE;
	}

	/**
	 * @param zAN_TJK_CODE 支払先コード
	 */
	public void setZAN_TJK_CODE(String zAN_TJK_CODE) {
		this.zAN_TJK_CODE = zAN_TJK_CODE;
	}

	/**
	 * @return 支払方法コード
	 */
	public String getZAN_HOH_CODE() {
		return zAN_HOH_CODE;
	}

	/**
	 * @param zAN_HOH_CODE 支払方法コード
	 */
	public void setZAN_HOH_CODE(String zAN_HOH_CODE) {
		this.zAN_HOH_CODE = zAN_HOH_CODE;
	}

	/**
	 * @return 支払内部コード
	 */
	public String getZAN_NAI_CODE() {
		return zAN_NAI_CODE;
	}

	/**
	 * @param zAN_NAI_CODE 支払内部コード
	 */
	public void setZAN_NAI_CODE(String zAN_NAI_CODE) {
		this.zAN_NAI_CODE = zAN_NAI_CODE;
	}

	/**
	 * @return 振替口座コード
	 */
	public String getZAN_FURI_CBK_CODE() {
		return zAN_FURI_CBK_CODE;
	}

	/**
	 * @param zAN_FURI_CBK_CODE 振替口座コード
	 */
	public void setZAN_FURI_CBK_CODE(String zAN_FURI_CBK_CODE) {
		this.zAN_FURI_CBK_CODE = zAN_FURI_CBK_CODE;
	}

	/**
	 * @return 振替銀行コード
	 */
	public String getZAN_FURI_BNK_CODE() {
		return zAN_FURI_BNK_CODE;
	}

	/**
	 * @param zAN_FURI_BNK_CODE 振替銀行コード
	 */
	public void setZAN_FURI_BNK_CODE(String zAN_FURI_BNK_CODE) {
		this.zAN_FURI_BNK_CODE = zAN_FURI_BNK_CODE;
	}

	/**
	 * @return 振替支店コード
	 */
	public String getZAN_FURI_STN_CODE() {
		return zAN_FURI_STN_CODE;
	}

	/**
	 * @param zAN_FURI_STN_CODE 振替支店コード
	 */
	public void setZAN_FURI_STN_CODE(String zAN_FURI_STN_CODE) {
		this.zAN_FURI_STN_CODE = zAN_FURI_STN_CODE;
	}

	/**
	 * @return 手形口座コード
	 */
	public String getZAN_TEG_CBK_CODE() {
		return zAN_TEG_CBK_CODE;
	}

	/**
	 * @param zAN_TEG_CBK_CODE 手形口座コード
	 */
	public void setZAN_TEG_CBK_CODE(String zAN_TEG_CBK_CODE) {
		this.zAN_TEG_CBK_CODE = zAN_TEG_CBK_CODE;
	}

	/**
	 * @return 手形銀行コード
	 */
	public String getZAN_TEG_BNK_CODE() {
		return zAN_TEG_BNK_CODE;
	}

	/**
	 * @param zAN_TEG_BNK_CODE 手形銀行コード
	 */
	public void setZAN_TEG_BNK_CODE(String zAN_TEG_BNK_CODE) {
		this.zAN_TEG_BNK_CODE = zAN_TEG_BNK_CODE;
	}

	/**
	 * @return 手形支店コード
	 */
	public String getZAN_TEG_STN_CODE() {
		return zAN_TEG_STN_CODE;
	}

	/**
	 * @param zAN_TEG_STN_CODE 手形支店コード
	 */
	public void setZAN_TEG_STN_CODE(String zAN_TEG_STN_CODE) {
		this.zAN_TEG_STN_CODE = zAN_TEG_STN_CODE;
	}

	/**
	 * @return 通貨コード
	 */
	public String getZAN_CUR_CODE() {
		return zAN_CUR_CODE;
	}

	/**
	 * @param zAN_CUR_CODE 通貨コード
	 */
	public void setZAN_CUR_CODE(String zAN_CUR_CODE) {
		this.zAN_CUR_CODE = zAN_CUR_CODE;
	}

	/**
	 * @return 支払金額
	 */
	public BigDecimal getZAN_KIN() {
		return zAN_KIN;
	}

	/**
	 * @param zAN_KIN 支払金額
	 */
	public void setZAN_KIN(BigDecimal zAN_KIN) {
		// BigDecimal instances cannot change, so unlike the Date fields the stored amount cannot
		// be altered through the caller's reference.
		this.zAN_KIN = zAN_KIN;
	}

	/**
	 * @return 決済通貨金額
	 */
	public BigDecimal getZAN_IN_SIHA_KIN() {
		return zAN_IN_SIHA_KIN;
	}

	/**
	 * @param zAN_IN_SIHA_KIN 決済通貨金額
	 */
	public void setZAN_IN_SIHA_KIN(BigDecimal zAN_IN_SIHA_KIN) {
		this.zAN_IN_SIHA_KIN = zAN_IN_SIHA_KIN;
	}

	/**
	 * @return 留保区分
	 */
	public int getZAN_HORYU_KBN() {
		// Primitive, so a row that was never set reads 0, and a flagged entry in reflectFromArray
		// also becomes 0; the two cases cannot be told apart afterwards.
		return zAN_HORYU_KBN;
	}

	/**
	 * @param zAN_HORYU_KBN 留保区分
	 */
	public void setZAN_HORYU_KBN(int zAN_HORYU_KBN) {
		// Accepts any int; toObjectArray writes it as its decimal string, for example 1 becomes
		// "1".
		this.zAN_HORYU_KBN = zAN_HORYU_KBN;
	}

	/**
	 * @return 支払区分
	 */
	public String getZAN_SIHA_KBN() {
		return zAN_SIHA_KBN;
	}

	/**
	 * @param zAN_SIHA_KBN 支払区分
	 */
	public void setZAN_SIHA_KBN(String zAN_SIHA_KBN) {
		this.zAN_SIHA_KBN = zAN_SIHA_KBN;
	}

	/**
	 * @return 支払日
	 */
	public Date getZAN_SIHA_DATE() {
		return zAN_SIHA_DATE;
	}

	/**
	 * @param zAN_SIHA_DATE 支払日
	 */
	public void setZAN_SIHA_DATE(Date zAN_SIHA_DATE) {
		this.zAN_SIHA_DATE = zAN_SIHA_DATE;
	}

	/**
	 * @return 実績日
	 */
	public Date getZAN_JSK_DATE() {
		return zAN_JSK_DATE;
	}

	/**
	 * @param zAN_JSK_DATE 実績日
	 */
	public void setZAN_JSK_DATE(Date zAN_JSK_DATE) {
		this.zAN_JSK_DATE = zAN_JSK_DATE;
	}

	/**
	 * @return 支払コード
	 */
	public String getZAN_SIHA_CODE() {
		return zAN_SIHA_CODE;
	}

	/**
	 * @param zAN_SIHA_CODE 支払コード
	 */
	public void setZAN_SIHA_CODE(String zAN_SIHA_CODE) {
		this.zAN_SIHA_CODE = zAN_SIHA_CODE;
	}

	/**
	 * @return 支払伝票番号
	 */
	public String getZAN_SIHA_DEN_NO() {
		return zAN_SIHA_DEN_NO;
	}

	/**
	 * @param zAN_SIHA_DEN_NO 支払伝票番号
	 */
	public void setZAN_SIHA_DEN_NO(String zAN_SIHA_DEN_NO) {
		this.zAN_SIHA_DEN_NO = zAN_SIHA_DEN_NO;
	}

	/**
	 * @return 決済区分
	 */
	public int getZAN_KESAI_KBN() {
		// Same as the other int field: 0 both when unset and when the incoming entry was flagged.
		return zAN_KESAI_KBN;
	}

	/**
	 * @param zAN_KESAI_KBN 決済区分
	 */
	public void setZAN_KESAI_KBN(int zAN_KESAI_KBN) {
		this.zAN_KESAI_KBN = zAN_KESAI_KBN;
	}

	/**
	 * @return 請求書ナンバー
	 */
	public String getZAN_UTK_NO() {
		return zAN_UTK_NO;
	}

	/**
	 * @param zAN_UTK_NO 請求書ナンバー
	 */
	public void setZAN_UTK_NO(String zAN_UTK_NO) {
		this.zAN_UTK_NO = zAN_UTK_NO;
	}

	/**
	 * @return 入力日付
	 */
	public Date getZAN_INP_DATE() {
		return zAN_INP_DATE;
	}

	/**
	 * @param zAN_INP_DATE 入力日付
	 */
	public void setZAN_INP_DATE(Date zAN_INP_DATE) {
		this.zAN_INP_DATE = zAN_INP_DATE;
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

	/**
	 * @return 残高摘要
	 */
	public String getZAN_TEK() {
		return zAN_TEK;
	}

	/**
	 * @param zAN_TEK 残高摘要
	 */
	public void setZAN_TEK(String zAN_TEK) {
		this.zAN_TEK = zAN_TEK;
	}

	/**
	 * @return 通貨レート
	 */
	public BigDecimal getZAN_CUR_RATE() {
		// The rate is serialized with toPlainString and parsed back with new BigDecimal, so its
		// digits and scale survive the round trip unless it was held in exponent form.
		return zAN_CUR_RATE;
	}

	/**
	 * @param zAN_CUR_RATE 通貨レート
	 */
	public void setZAN_CUR_RATE(BigDecimal zAN_CUR_RATE) {
		this.zAN_CUR_RATE = zAN_CUR_RATE;
	}

	/**
	 * @return 決済通貨の小数点以下桁数
	 */
	public Integer getDEC_KETA1() {
		// May be null; toObjectArray then writes null at index 34 instead of a number string.
		return dEC_KETA1;
	}

	/**
	 * @param dEC_KETA1 決済通貨の小数点以下桁数
	 */
	public void setDEC_KETA1(Integer dEC_KETA1) {
		this.dEC_KETA1 = dEC_KETA1;
	}

	/**
	 * @return 支払通貨の小数点以下桁数
	 */
	public Integer getDEC_KETA2() {
		// May be null; written at index 35 in the same way as dEC_KETA1.
		return dEC_KETA2;
	}

	/**
	 * @param dEC_KETA2 支払通貨の小数点以下桁数
	 */
	public void setDEC_KETA2(Integer dEC_KETA2) {
		this.dEC_KETA2 = dEC_KETA2;
	}

	/**
	 * @return 部門略称
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dEP_NAME_S 部門略称
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * @return 科目略称
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @param kMK_NAME_S 科目略称
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * @return 補助科目略称
	 */
	public String getHKM_NAME_S() {
		return hKM_NAME_S;
	}

	/**
	 * @param hKM_NAME_S 補助科目略称
	 */
	public void setHKM_NAME_S(String hKM_NAME_S) {
		this.hKM_NAME_S = hKM_NAME_S;
	}

	/**
	 * @return 内訳科目略称
	 */
	public String getUKM_NAME_S() {
		return uKM_NAME_S;
	}

	/**
	 * @param uKM_NAME_S 内訳科目略称
	 */
	public void setUKM_NAME_S(String uKM_NAME_S) {
		this.uKM_NAME_S = uKM_NAME_S;
	}

	/**
	 * @return 支払方法名称
	 */
	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	/**
	 * @param hOH_HOH_NAME 支払方法名称
	 */
	public void setHOH_HOH_NAME(String hOH_HOH_NAME) {
		this.hOH_HOH_NAME = hOH_HOH_NAME;
	}

	/**
	 * @return 振替口座の銀行略称
	 */
	public String getCBK_BNK_NAME_S() {
		return cBK_BNK_NAME_S;
	}

	/**
	 * @param cBK_BNK_NAME_S 振替口座の銀行略称
	 */
	public void setCBK_BNK_NAME_S(String cBK_BNK_NAME_S) {
		this.cBK_BNK_NAME_S = cBK_BNK_NAME_S;
	}

	/**
	 * @return 振替口座の支店略称
	 */
	public String getCBK_BNK_STN_NAME_S() {
		return cBK_BNK_STN_NAME_S;
	}

	/**
	 * @param cBK_BNK_STN_NAME_S 振替口座の支店略称
	 */
	public void setCBK_BNK_STN_NAME_S(String cBK_BNK_STN_NAME_S) {
		this.cBK_BNK_STN_NAME_S = cBK_BNK_STN_NAME_S;
	}

	/**
	 * @return 振替口座の預金種目
	 */
	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cBK_YKN_KBN 振替口座の預金種目
	 */
	public void setCBK_YKN_KBN(String cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	/**
	 * @return 振替口座の口座番号
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cBK_YKN_NO 振替口座の口座番号
	 */
	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * @return 支払先口座の銀行略称
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bNK_NAME_S 支払先口座の銀行略称
	 */
	public void setBNK_NAME_S(String bNK_NAME_S) {
		this.bNK_NAME_S = bNK_NAME_S;
	}

	/**
	 * @return 支払先口座の支店略称
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bNK_STN_NAME_S 支払先口座の支店略称
	 */
	public void setBNK_STN_NAME_S(String bNK_STN_NAME_S) {
		this.bNK_STN_NAME_S = bNK_STN_NAME_S;
	}

	/**
	 * @return 支払先口座の預金種目
	 */
	public String getYKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * @param yKN_KBN 支払先口座の預金種目
	 */
	public void setYKN_KBN(String yKN_KBN) {
		this.yKN_KBN = yKN_KBN;
	}

	/**
	 * @return 支払先口座の口座番号
	 */
	public String getYKN_NO() {
		return yKN_NO;
	}

	/**
	 * @param yKN_NO 支払先口座の口座番号
	 */
	public void setYKN_NO(String yKN_NO) {
		// The last field in the layout; it is written at index 48 and read from index 48.
		this.yKN_NO = yKN_NO;
	}

	/**
	 * 全項目を文字列にして並べる (日付は年月日時分秒)。reflectFromArray と同じ順。
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// A new list is built on every call, so callers may add to or remove from it without
		// touching this object's fields.
		List<Object> list = new ArrayList<Object>();
		// The position of each add below is the index reflectFromArray reads for that field, so
		// inserting, removing or reordering one here without the same change there shifts every
		// later field.
		list.add(kAI_CODE);
		list.add(zAN_GYO_NO == null ? null : String.valueOf(zAN_GYO_NO));
		list.add(zAN_DEN_NO);
		// A null date stays null; otherwise DateUtil.toYMDHMSString formats it, and
		// reflectFromArray parses the text back with DateUtil.toYMDHMSDate.
		list.add(zAN_DEN_DATE == null ? null : DateUtil.toYMDHMSString(zAN_DEN_DATE));
		list.add(zAN_SEI_NO);
		list.add(zAN_DATA_KBN);
		list.add(zAN_DEP_CODE);
		list.add(zAN_KMK_CODE);
		list.add(zAN_TJK_CODE);
		list.add(zAN_HOH_CODE);
		list.add(zAN_NAI_CODE);
		list.add(zAN_FURI_CBK_CODE);
		list.add(zAN_FURI_BNK_CODE);
		list.add(zAN_FURI_STN_CODE);
		list.add(zAN_TEG_CBK_CODE);
		list.add(zAN_TEG_BNK_CODE);
		list.add(zAN_TEG_STN_CODE);
		list.add(zAN_CUR_CODE);
		// toPlainString never uses exponent notation: an amount held as 1E+3 is written "1000"
		// rather than "1E+3", and trailing zeros such as those in 1500.00 are kept, so the scale
		// survives unless an exponent was involved.
		list.add(zAN_KIN == null ? null : zAN_KIN.toPlainString());
		list.add(zAN_IN_SIHA_KIN == null ? null : zAN_IN_SIHA_KIN.toPlainString());
		// The int fields cannot be null, so an entry is always written here; an unset field
		// appears as "0".
		list.add(String.valueOf(zAN_HORYU_KBN));
		list.add(zAN_SIHA_KBN);
		list.add(zAN_SIHA_DATE == null ? null : DateUtil.toYMDHMSString(zAN_SIHA_DATE));
		list.add(zAN_JSK_DATE == null ? null : DateUtil.toYMDHMSString(zAN_JSK_DATE));
		list.add(zAN_SIHA_CODE);
		list.add(zAN_SIHA_DEN_NO);
		// Written like the other int field, so "0" when never set.
		list.add(String.valueOf(zAN_KESAI_KBN));
		list.add(zAN_UTK_NO);
		list.add(zAN_INP_DATE == null ? null : DateUtil.toYMDHMSString(zAN_INP_DATE));
		list.add(uPD_DATE == null ? null : DateUtil.toYMDHMSString(uPD_DATE));
		list.add(pRG_ID);
		list.add(uSR_ID);
		list.add(zAN_TEK);
		list.add(zAN_CUR_RATE == null ? null : zAN_CUR_RATE.toPlainString());
		// Absent digit counts are written as null, matching the null that reflectFromArray
		// restores for a flagged entry.
		list.add(dEC_KETA1 == null ? null : String.valueOf(dEC_KETA1));
		list.add(dEC_KETA2 == null ? null : String.valueOf(dEC_KETA2));
		// From index 36 on, the display names are copied exactly as stored, null included.
		list.add(dEP_NAME_S);
		list.add(kMK_NAME_S);
		list.add(hKM_NAME_S);
		list.add(uKM_NAME_S);
		list.add(hOH_HOH_NAME);
		list.add(cBK_BNK_NAME_S);
		list.add(cBK_BNK_STN_NAME_S);
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		list.add(bNK_NAME_S);
		list.add(bNK_STN_NAME_S);
		list.add(yKN_KBN);
		list.add(yKN_NO);
		// Always 49 entries, indices 0 to 48.
		return list;
	}

	/**
	 * toObjectArray の並びの文字列から全項目を設定する
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#reflectFromArray(java.util.List)
	 */
	@Override
	public void reflectFromArray(List<String> list) throws ParseException {
		// Indices 0 to 48 are read without checking the size, so a list shorter than 49 entries
		// throws IndexOutOfBoundsException at the first missing index, while extra entries are
		// ignored. Fields are assigned one at a time in this order, so if a later entry fails to
		// parse, the fields before it keep their new values and those after it keep their old
		// ones.
		kAI_CODE = list.get(0);
		// A flagged entry gives null; otherwise Integer.valueOf parses it, for example "3" yields
		// 3, and a non-numeric string throws NumberFormatException, which is unchecked and
		// therefore not covered by the throws clause.
		zAN_GYO_NO = Util.isNullOrEmpty(list.get(1)) ? null : Integer.valueOf(list.get(1));
		// String fields are taken as is, so an empty string stays empty and is not turned into
		// null.
		zAN_DEN_NO = list.get(2);
		// A date text that DateUtil.toYMDHMSDate cannot parse ends the method with ParseException,
		// leaving the row partly updated.
		zAN_DEN_DATE = Util.isNullOrEmpty(list.get(3)) ? null : DateUtil.toYMDHMSDate(list.get(3));
		zAN_SEI_NO = list.get(4);
		zAN_DATA_KBN = list.get(5);
		zAN_DEP_CODE = list.get(6);
		zAN_KMK_CODE = list.get(7);
		zAN_TJK_CODE = list.get(8);
		zAN_HOH_CODE = list.get(9);
		zAN_NAI_CODE = list.get(10);
		zAN_FURI_CBK_CODE = list.get(11);
		zAN_FURI_BNK_CODE = list.get(12);
		zAN_FURI_STN_CODE = list.get(13);
		zAN_TEG_CBK_CODE = list.get(14);
		zAN_TEG_BNK_CODE = list.get(15);
		zAN_TEG_STN_CODE = list.get(16);
		zAN_CUR_CODE = list.get(17);
		// new BigDecimal keeps the scale of the text, so "1500.00" yields scale 2, the same value
		// toPlainString wrote for 1500.00.
		zAN_KIN = Util.isNullOrEmpty(list.get(18)) ? null : new BigDecimal(list.get(18));
		zAN_IN_SIHA_KIN = Util.isNullOrEmpty(list.get(19)) ? null : new BigDecimal(list.get(19));
		// Primitive field, so a flagged entry becomes 0 instead of null; a "0" written by
		// toObjectArray also reads back as 0.
		zAN_HORYU_KBN = Util.isNullOrEmpty(list.get(20)) ? 0 : Integer.parseInt(list.get(20));
		zAN_SIHA_KBN = list.get(21);
		zAN_SIHA_DATE = Util.isNullOrEmpty(list.get(22)) ? null : DateUtil.toYMDHMSDate(list.get(22));
		zAN_JSK_DATE = Util.isNullOrEmpty(list.get(23)) ? null : DateUtil.toYMDHMSDate(list.get(23));
		zAN_SIHA_CODE = list.get(24);
		zAN_SIHA_DEN_NO = list.get(25);
		// Same handling as index 20: a flagged entry gives 0, and a non-numeric string throws
		// NumberFormatException.
		zAN_KESAI_KBN = Util.isNullOrEmpty(list.get(26)) ? 0 : Integer.parseInt(list.get(26));
		zAN_UTK_NO = list.get(27);
		zAN_INP_DATE = Util.isNullOrEmpty(list.get(28)) ? null : DateUtil.toYMDHMSDate(list.get(28));
		uPD_DATE = Util.isNullOrEmpty(list.get(29)) ? null : DateUtil.toYMDHMSDate(list.get(29));
		pRG_ID = list.get(30);
		uSR_ID = list.get(31);
		zAN_TEK = list.get(32);
		// Parsed like the amounts at indices 18 and 19, so a flagged entry leaves the rate null.
		zAN_CUR_RATE = Util.isNullOrEmpty(list.get(33)) ? null : new BigDecimal(list.get(33));
		// Indices 34 and 35 go back to nullable Integer fields, so a flagged entry gives null here
		// rather than 0.
		dEC_KETA1 = Util.isNullOrEmpty(list.get(34)) ? null : Integer.valueOf(list.get(34));
		dEC_KETA2 = Util.isNullOrEmpty(list.get(35)) ? null : Integer.valueOf(list.get(35));
		// From index 36 on, the display names are read as plain strings, so no parsing can fail.
		dEP_NAME_S = list.get(36);
		kMK_NAME_S = list.get(37);
		hKM_NAME_S = list.get(38);
		uKM_NAME_S = list.get(39);
		hOH_HOH_NAME = list.get(40);
		cBK_BNK_NAME_S = list.get(41);
		cBK_BNK_STN_NAME_S = list.get(42);
		cBK_YKN_KBN = list.get(43);
		cBK_YKN_NO = list.get(44);
		bNK_NAME_S = list.get(45);
		bNK_STN_NAME_S = list.get(46);
		yKN_KBN = list.get(47);
		// Index 48 is the final entry toObjectArray writes, which closes the shared layout.
		yKN_NO = list.get(48);
	}
}
