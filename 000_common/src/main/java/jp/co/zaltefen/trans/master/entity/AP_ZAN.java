/*
 * Holds one AP_ZAN row as a Serializable bean and converts it to and from a flat list of strings
 * for TInterfaceHasToObjectArray. toObjectArray writes 34 entries in a fixed order and
 * reflectFromArray reads them back by the same indexes, so the two methods share a positional
 * contract: adding, removing or reordering a column means changing both methods in step. String
 * columns pass through unchanged, while int, BigDecimal and Date columns are turned into text on
 * the way out and parsed back on the way in.
 */
package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP_ZAN エンティティ
 */
public class AP_ZAN implements Serializable, TInterfaceHasToObjectArray {

	/**
	 * Fixed at 1L; Java serialization compares it with the value in the stream, so changing it
	 * stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_ZAN";

	/**
	 * Declaration order is not the exchange order: toObjectArray puts zAN_GYO_NO at index 1 ahead
	 * of zAN_DEN_NO at index 2, so the list indexes, not the order of these fields, define the
	 * format.
	 */
	private String kAI_CODE;
	private String zAN_DEN_NO;
	/**
	 * Primitive int, so it starts at 0 and can never be null; reflectFromArray stores 0 for an
	 * entry that Util.isNullOrEmpty flags, and toObjectArray always writes a digit string such as
	 * "0".
	 */
	private int zAN_GYO_NO;
	private Date zAN_DEN_DATE;
	private String zAN_SEI_NO;
	private String zAN_DATA_KBN;
	private String zAN_DEP_CODE;
	private String zAN_KMK_CODE;
	private String zAN_TJK_CODE;
	private String zAN_HOH_CODE;
	private String zAN_NAI_CODE;
	private String zAN_FURI_CBK_CODE;
	private String zAN_FURI_BNK_CODE;
	private String zAN_FURI_STN_CODE;
	private String zAN_TEG_CBK_CODE;
	private String zAN_TEG_BNK_CODE;
	private String zAN_TEG_STN_CODE;
	private String zAN_CUR_CODE;
	/**
	 * Nullable BigDecimal; toObjectArray writes null for it when unset, and reflectFromArray
	 * restores null for an entry that Util.isNullOrEmpty flags.
	 */
	private BigDecimal zAN_KIN;
	private BigDecimal zAN_IN_SIHA_KIN;
	/**
	 * Follows the same int rules as zAN_GYO_NO, as does zAN_KESAI_KBN: no null state, 0 when the
	 * list entry is flagged by Util.isNullOrEmpty.
	 */
	private int zAN_HORYU_KBN;
	private String zAN_SIHA_KBN;
	private Date zAN_SIHA_DATE;
	private Date zAN_JSK_DATE;
	private String zAN_SIHA_CODE;
	private String zAN_SIHA_DEN_NO;
	private int zAN_KESAI_KBN;
	private String zAN_UTK_NO;
	private Date zAN_INP_DATE;
	private Date uPD_DATE;
	private String pRG_ID;
	private String uSR_ID;
	private String zAN_TEK;
	private BigDecimal zAN_CUR_RATE;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return ZAN_DEN_NO
	 */
	public String getZAN_DEN_NO() {
		return zAN_DEN_NO;
	}

	/**
	 * @param zAN_DEN_NO ZAN_DEN_NO
	 */
	public void setZAN_DEN_NO(String zAN_DEN_NO) {
		this.zAN_DEN_NO = zAN_DEN_NO;
	}

	/**
	 * @return ZAN_GYO_NO
	 */
	public int getZAN_GYO_NO() {
		return zAN_GYO_NO;
	}

	/**
	 * @param zAN_GYO_NO ZAN_GYO_NO
	 */
	public void setZAN_GYO_NO(int zAN_GYO_NO) {
		this.zAN_GYO_NO = zAN_GYO_NO;
	}

	/**
	 * @return ZAN_DEN_DATE
	 */
	public Date getZAN_DEN_DATE() {
		return zAN_DEN_DATE;
	}

	/**
	 * @param zAN_DEN_DATE ZAN_DEN_DATE
	 */
	public void setZAN_DEN_DATE(Date zAN_DEN_DATE) {
		// Stores the caller's Date reference as is, so later changes to that Date object show
		// through this bean and in the next toObjectArray result; the other Date setters behave
		// the same way.
		this.zAN_DEN_DATE = zAN_DEN_DATE;
	}

	/**
	 * @return ZAN_SEI_NO
	 */
	public String getZAN_SEI_NO() {
		return zAN_SEI_NO;
	}

	/**
	 * @param zAN_SEI_NO ZAN_SEI_NO
	 */
	public void setZAN_SEI_NO(String zAN_SEI_NO) {
		this.zAN_SEI_NO = zAN_SEI_NO;
	}

	/**
	 * @return ZAN_DATA_KBN
	 */
	public String getZAN_DATA_KBN() {
		return zAN_DATA_KBN;
	}

	/**
	 * @param zAN_DATA_KBN ZAN_DATA_KBN
	 */
	public void setZAN_DATA_KBN(String zAN_DATA_KBN) {
		this.zAN_DATA_KBN = zAN_DATA_KBN;
	}

	/**
	 * @return ZAN_DEP_CODE
	 */
	public String getZAN_DEP_CODE() {
		return zAN_DEP_CODE;
	}

	/**
	 * @param zAN_DEP_CODE ZAN_DEP_CODE
	 */
	public void setZAN_DEP_CODE(String zAN_DEP_CODE) {
		this.zAN_DEP_CODE = zAN_DEP_CODE;
	}

	/**
	 * @return ZAN_KMK_CODE
	 */
	public String getZAN_KMK_CODE() {
		return zAN_KMK_CODE;
	}

	/**
	 * @param zAN_KMK_CODE ZAN_KMK_CODE
	 */
	public void setZAN_KMK_CODE(String zAN_KMK_CODE) {
		this.zAN_KMK_CODE = zAN_KMK_CODE;
	}

	/**
	 * @return ZAN_TJK_CODE
	 */
	public String getZAN_TJK_CODE() {
		return zAN_TJK_CODE;
	}

	/**
	 * @param zAN_TJK_CODE ZAN_TJK_CODE
	 */
	public void setZAN_TJK_CODE(String zAN_TJK_CODE) {
		this.zAN_TJK_CODE = zAN_TJK_CODE;
	}

	/**
	 * @return ZAN_HOH_CODE
	 */
	public String getZAN_HOH_CODE() {
		return zAN_HOH_CODE;
	}

	/**
	 * @param zAN_HOH_CODE ZAN_HOH_CODE
	 */
	public void setZAN_HOH_CODE(String zAN_HOH_CODE) {
		this.zAN_HOH_CODE = zAN_HOH_CODE;
	}

	/**
	 * @return ZAN_NAI_CODE
	 */
	public String getZAN_NAI_CODE() {
		return zAN_NAI_CODE;
	}

	/**
	 * @param zAN_NAI_CODE ZAN_NAI_CODE
	 */
	public void setZAN_NAI_CODE(String zAN_NAI_CODE) {
		this.zAN_NAI_CODE = zAN_NAI_CODE;
	}

	/**
	 * @return ZAN_FURI_CBK_CODE
	 */
	public String getZAN_FURI_CBK_CODE() {
		return zAN_FURI_CBK_CODE;
	}

	/**
	 * @param zAN_FURI_CBK_CODE ZAN_FURI_CBK_CODE
	 */
	public void setZAN_FURI_CBK_CODE(String zAN_FURI_CBK_CODE) {
		this.zAN_FURI_CBK_CODE = zAN_FURI_CBK_CODE;
	}

	/**
	 * @return ZAN_FURI_BNK_CODE
	 */
	public String getZAN_FURI_BNK_CODE() {
		return zAN_FURI_BNK_CODE;
	}

	/**
	 * @param zAN_FURI_BNK_CODE ZAN_FURI_BNK_CODE
	 */
	public void setZAN_FURI_BNK_CODE(String zAN_FURI_BNK_CODE) {
		this.zAN_FURI_BNK_CODE = zAN_FURI_BNK_CODE;
	}

	/**
	 * @return ZAN_FURI_STN_CODE
	 */
	public String getZAN_FURI_STN_CODE() {
		return zAN_FURI_STN_CODE;
	}

	/**
	 * @param zAN_FURI_STN_CODE ZAN_FURI_STN_CODE
	 */
	public void setZAN_FURI_STN_CODE(String zAN_FURI_STN_CODE) {
		this.zAN_FURI_STN_CODE = zAN_FURI_STN_CODE;
	}

	/**
	 * @return ZAN_TEG_CBK_CODE
	 */
	public String getZAN_TEG_CBK_CODE() {
		return zAN_TEG_CBK_CODE;
	}

	/**
	 * @param zAN_TEG_CBK_CODE ZAN_TEG_CBK_CODE
	 */
	public void setZAN_TEG_CBK_CODE(String zAN_TEG_CBK_CODE) {
		this.zAN_TEG_CBK_CODE = zAN_TEG_CBK_CODE;
	}

	/**
	 * @return ZAN_TEG_BNK_CODE
	 */
	public String getZAN_TEG_BNK_CODE() {
		return zAN_TEG_BNK_CODE;
	}

	/**
	 * @param zAN_TEG_BNK_CODE ZAN_TEG_BNK_CODE
	 */
	public void setZAN_TEG_BNK_CODE(String zAN_TEG_BNK_CODE) {
		this.zAN_TEG_BNK_CODE = zAN_TEG_BNK_CODE;
	}

	/**
	 * @return ZAN_TEG_STN_CODE
	 */
	public String getZAN_TEG_STN_CODE() {
		return zAN_TEG_STN_CODE;
	}

	/**
	 * @param zAN_TEG_STN_CODE ZAN_TEG_STN_CODE
	 */
	public void setZAN_TEG_STN_CODE(String zAN_TEG_STN_CODE) {
		this.zAN_TEG_STN_CODE = zAN_TEG_STN_CODE;
	}

	/**
	 * @return ZAN_CUR_CODE
	 */
	public String getZAN_CUR_CODE() {
		return zAN_CUR_CODE;
	}

	/**
	 * @param zAN_CUR_CODE ZAN_CUR_CODE
	 */
	public void setZAN_CUR_CODE(String zAN_CUR_CODE) {
		this.zAN_CUR_CODE = zAN_CUR_CODE;
	}

	/**
	 * @return ZAN_KIN
	 */
	public BigDecimal getZAN_KIN() {
		return zAN_KIN;
	}

	/**
	 * @param zAN_KIN ZAN_KIN
	 */
	public void setZAN_KIN(BigDecimal zAN_KIN) {
		this.zAN_KIN = zAN_KIN;
	}

	/**
	 * @return ZAN_IN_SIHA_KIN
	 */
	public BigDecimal getZAN_IN_SIHA_KIN() {
		return zAN_IN_SIHA_KIN;
	}

	/**
	 * @param zAN_IN_SIHA_KIN ZAN_IN_SIHA_KIN
	 */
	public void setZAN_IN_SIHA_KIN(BigDecimal zAN_IN_SIHA_KIN) {
		this.zAN_IN_SIHA_KIN = zAN_IN_SIHA_KIN;
	}

	/**
	 * @return ZAN_HORYU_KBN
	 */
	public int getZAN_HORYU_KBN() {
		return zAN_HORYU_KBN;
	}

	/**
	 * @param zAN_HORYU_KBN ZAN_HORYU_KBN
	 */
	public void setZAN_HORYU_KBN(int zAN_HORYU_KBN) {
		this.zAN_HORYU_KBN = zAN_HORYU_KBN;
	}

	/**
	 * @return ZAN_SIHA_KBN
	 */
	public String getZAN_SIHA_KBN() {
		return zAN_SIHA_KBN;
	}

	/**
	 * @param zAN_SIHA_KBN ZAN_SIHA_KBN
	 */
	public void setZAN_SIHA_KBN(String zAN_SIHA_KBN) {
		this.zAN_SIHA_KBN = zAN_SIHA_KBN;
	}

	/**
	 * @return ZAN_SIHA_DATE
	 */
	public Date getZAN_SIHA_DATE() {
		return zAN_SIHA_DATE;
	}

	/**
	 * @param zAN_SIHA_DATE ZAN_SIHA_DATE
	 */
	public void setZAN_SIHA_DATE(Date zAN_SIHA_DATE) {
		this.zAN_SIHA_DATE = zAN_SIHA_DATE;
	}

	/**
	 * @return ZAN_JSK_DATE
	 */
	public Date getZAN_JSK_DATE() {
		return zAN_JSK_DATE;
	}

	/**
	 * @param zAN_JSK_DATE ZAN_JSK_DATE
	 */
	public void setZAN_JSK_DATE(Date zAN_JSK_DATE) {
		this.zAN_JSK_DATE = zAN_JSK_DATE;
	}

	/**
	 * @return ZAN_SIHA_CODE
	 */
	public String getZAN_SIHA_CODE() {
		return zAN_SIHA_CODE;
	}

	/**
	 * @param zAN_SIHA_CODE ZAN_SIHA_CODE
	 */
	public void setZAN_SIHA_CODE(String zAN_SIHA_CODE) {
		this.zAN_SIHA_CODE = zAN_SIHA_CODE;
	}

	/**
	 * @return ZAN_SIHA_DEN_NO
	 */
	public String getZAN_SIHA_DEN_NO() {
		return zAN_SIHA_DEN_NO;
	}

	/**
	 * @param zAN_SIHA_DEN_NO ZAN_SIHA_DEN_NO
	 */
	public void setZAN_SIHA_DEN_NO(String zAN_SIHA_DEN_NO) {
		this.zAN_SIHA_DEN_NO = zAN_SIHA_DEN_NO;
	}

	/**
	 * @return ZAN_KESAI_KBN
	 */
	public int getZAN_KESAI_KBN() {
		return zAN_KESAI_KBN;
	}

	/**
	 * @param zAN_KESAI_KBN ZAN_KESAI_KBN
	 */
	public void setZAN_KESAI_KBN(int zAN_KESAI_KBN) {
		this.zAN_KESAI_KBN = zAN_KESAI_KBN;
	}

	/**
	 * @return ZAN_UTK_NO
	 */
	public String getZAN_UTK_NO() {
		return zAN_UTK_NO;
	}

	/**
	 * @param zAN_UTK_NO ZAN_UTK_NO
	 */
	public void setZAN_UTK_NO(String zAN_UTK_NO) {
		this.zAN_UTK_NO = zAN_UTK_NO;
	}

	/**
	 * @return ZAN_INP_DATE
	 */
	public Date getZAN_INP_DATE() {
		return zAN_INP_DATE;
	}

	/**
	 * @param zAN_INP_DATE ZAN_INP_DATE
	 */
	public void setZAN_INP_DATE(Date zAN_INP_DATE) {
		this.zAN_INP_DATE = zAN_INP_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return ZAN_TEK
	 */
	public String getZAN_TEK() {
		return zAN_TEK;
	}

	/**
	 * @param zAN_TEK ZAN_TEK
	 */
	public void setZAN_TEK(String zAN_TEK) {
		this.zAN_TEK = zAN_TEK;
	}

	/**
	 * @return ZAN_CUR_RATE
	 */
	public BigDecimal getZAN_CUR_RATE() {
		return zAN_CUR_RATE;
	}

	/**
	 * @param zAN_CUR_RATE ZAN_CUR_RATE
	 */
	public void setZAN_CUR_RATE(BigDecimal zAN_CUR_RATE) {
		this.zAN_CUR_RATE = zAN_CUR_RATE;
	}

	/**
	 * 全項目を文字列にして並べる (日付は年月日時分秒)。reflectFromArray と同じ順。
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// A new ArrayList is built on each call, so a caller may add to or clear the result
		// without touching the bean's fields.
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		// The int is always written as text, never null: 12 becomes "12" and -3 becomes "-3",
		// which Integer.parseInt in reflectFromArray reads back unchanged.
		list.add(String.valueOf(zAN_GYO_NO));
		list.add(zAN_DEN_NO);
		// DateUtil.toYMDHMSString is called only for a non-null Date; an unset date leaves a null
		// entry, so the returned list can hold nulls and consumers must expect them.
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
		// toPlainString never uses exponent form: a value with unscaled 1 and scale -3 prints as
		// "1E+3" via toString but as "1000" here, which new BigDecimal in reflectFromArray parses
		// to the same number, though with scale 0.
		list.add(zAN_KIN == null ? null : zAN_KIN.toPlainString());
		list.add(zAN_IN_SIHA_KIN == null ? null : zAN_IN_SIHA_KIN.toPlainString());
		list.add(String.valueOf(zAN_HORYU_KBN));
		list.add(zAN_SIHA_KBN);
		list.add(zAN_SIHA_DATE == null ? null : DateUtil.toYMDHMSString(zAN_SIHA_DATE));
		list.add(zAN_JSK_DATE == null ? null : DateUtil.toYMDHMSString(zAN_JSK_DATE));
		list.add(zAN_SIHA_CODE);
		list.add(zAN_SIHA_DEN_NO);
		list.add(String.valueOf(zAN_KESAI_KBN));
		list.add(zAN_UTK_NO);
		list.add(zAN_INP_DATE == null ? null : DateUtil.toYMDHMSString(zAN_INP_DATE));
		list.add(uPD_DATE == null ? null : DateUtil.toYMDHMSString(uPD_DATE));
		list.add(pRG_ID);
		list.add(uSR_ID);
		list.add(zAN_TEK);
		list.add(zAN_CUR_RATE == null ? null : zAN_CUR_RATE.toPlainString());
		// Declared as List<Object>, but every entry added above is a String or null.
		return list;
	}

	/**
	 * toObjectArray の並びの文字列から全項目を設定する
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#reflectFromArray(java.util.List)
	 */
	@Override
	public void reflectFromArray(List<String> list) throws ParseException {
		// The list needs at least 34 entries or get throws IndexOutOfBoundsException; fields are
		// assigned one by one, so any exception part way through leaves the earlier fields updated
		// and the later ones holding their previous values.
		kAI_CODE = list.get(0);
		// Index 1 is the row number, matching toObjectArray; Integer.parseInt does no trimming, so
		// text such as " 5" or "1.0" throws NumberFormatException.
		zAN_GYO_NO = Util.isNullOrEmpty(list.get(1)) ? 0 : Integer.parseInt(list.get(1));
		// String columns are copied without conversion, so an empty string stays an empty string
		// here, unlike the typed columns, where a flagged entry becomes 0 or null.
		zAN_DEN_NO = list.get(2);
		// A date string that DateUtil.toYMDHMSDate cannot parse raises ParseException, which this
		// method passes on to its caller; any part of the original Date not carried by the YMDHMS
		// text is not restored.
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
		// new BigDecimal keeps the scale of the text, so "1000.50" yields scale 2; text that is
		// not a decimal number throws NumberFormatException.
		zAN_KIN = Util.isNullOrEmpty(list.get(18)) ? null : new BigDecimal(list.get(18));
		zAN_IN_SIHA_KIN = Util.isNullOrEmpty(list.get(19)) ? null : new BigDecimal(list.get(19));
		// Index 20 mirrors the String.valueOf output of toObjectArray, so a round trip of 0 writes
		// "0" and reads back 0.
		zAN_HORYU_KBN = Util.isNullOrEmpty(list.get(20)) ? 0 : Integer.parseInt(list.get(20));
		zAN_SIHA_KBN = list.get(21);
		zAN_SIHA_DATE = Util.isNullOrEmpty(list.get(22)) ? null : DateUtil.toYMDHMSDate(list.get(22));
		zAN_JSK_DATE = Util.isNullOrEmpty(list.get(23)) ? null : DateUtil.toYMDHMSDate(list.get(23));
		zAN_SIHA_CODE = list.get(24);
		zAN_SIHA_DEN_NO = list.get(25);
		zAN_KESAI_KBN = Util.isNullOrEmpty(list.get(26)) ? 0 : Integer.parseInt(list.get(26));
		zAN_UTK_NO = list.get(27);
		zAN_INP_DATE = Util.isNullOrEmpty(list.get(28)) ? null : DateUtil.toYMDHMSDate(list.get(28));
		uPD_DATE = Util.isNullOrEmpty(list.get(29)) ? null : DateUtil.toYMDHMSDate(list.get(29));
		pRG_ID = list.get(30);
		uSR_ID = list.get(31);
		zAN_TEK = list.get(32);
		// Index 33 is the last entry read; any entries past it are ignored.
		zAN_CUR_RATE = Util.isNullOrEmpty(list.get(33)) ? null : new BigDecimal(list.get(33));
	}
}
