/*
 * Holds one row of the T_AP0240 table. Its first nine fields are the same department, sort-code
 * and currency columns as in T1_AP0230, followed by one amount with its foreign-currency twin, two
 * dates kept as strings, a slip number, an invoice number, a decimal digit count and a row kind.
 * Setters store values unchecked, so any field can be null and date strings are kept in whatever
 * form they arrive. toString and toObjectArray output all 17 fields in one shared sequence, so a
 * change to either needs the same change in the other.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * SQL定義クラス<br>
 * 滞留一覧表作業テーブルT_AP0240
 * 
 */
public class T_AP0240 implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_AP0240";

	/**
	 * 部コード
	 */
	private String dEPCODE;

	/**
	 * 部名称
	 */
	private String dEPNAME;

	/**
	 * コード表区分1
	 */
	private String sORTCODE1;

	/**
	 * コード表名称1
	 */
	private String sORTNAME1;

	/**
	 * コード表名称2
	 */
	private String sORTNAME2;

	/**
	 * コード表区分2
	 */
	private String sORTCODE2;

	/**
	 * コード表名称3
	 */
	private String sORTNAME3;

	/**
	 * コード表名称4
	 */
	private String sORTNAME4;

	/**
	 * 通貨コード
	 */
	private String cURCODE;

	/**
	 * 残高
	 */
	private BigDecimal zAN_KIN;

	/**
	 * 外貨
	 */
	private BigDecimal zAN_KIN_G;

	/**
	 * 発生日付
	 */
	private String sIHA_DATE;

	/**
	 * 伝票日付
	 */
	private String dEN_DATE;

	/**
	 * 伝票番号
	 */
	private String dENNO;

	/**
	 * 請求書No.
	 */
	private String sEI_NO;

	/**
	 * 小数点桁数
	 */
	private Integer dEC_KETA;

	/**
	 * 行区分
	 */
	private Integer rOW_TYPE;

	/**
	 * @return ROW_TYPE
	 */
	public Integer getROW_TYPE() {
		// Returns null until setROW_TYPE is called, and unboxing null throws NullPointerException.
		return rOW_TYPE;
	}

	/**
	 * @param row_type
	 */
	public void setROW_TYPE(Integer row_type) {
		rOW_TYPE = row_type;
	}

	/**
	 * @return CURCODE
	 */
	public String getCURCODE() {
		return cURCODE;
	}

	/**
	 * @param curcode
	 */
	public void setCURCODE(String curcode) {
		cURCODE = curcode;
	}

	/**
	 * @return DEC_KETA
	 */
	public Integer getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta
	 */
	public void setDEC_KETA(Integer dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return DEN_DATE
	 */
	public String getDEN_DATE() {
		return dEN_DATE;
	}

	/**
	 * @param den_date
	 */
	public void setDEN_DATE(String den_date) {
		// The date is a String kept exactly as given; no parsing or format check happens here.
		dEN_DATE = den_date;
	}

	/**
	 * @return DENNO
	 */
	public String getDENNO() {
		return dENNO;
	}

	/**
	 * @param denno
	 */
	public void setDENNO(String denno) {
		dENNO = denno;
	}

	/**
	 * @return DEPCODE
	 */
	public String getDEPCODE() {
		return dEPCODE;
	}

	/**
	 * @param depcode
	 */
	public void setDEPCODE(String depcode) {
		dEPCODE = depcode;
	}

	/**
	 * @return DEPNAME
	 */
	public String getDEPNAME() {
		return dEPNAME;
	}

	/**
	 * @param depname
	 */
	public void setDEPNAME(String depname) {
		dEPNAME = depname;
	}

	/**
	 * @return SEI_NO
	 */
	public String getSEI_NO() {
		return sEI_NO;
	}

	/**
	 * @param sei_no
	 */
	public void setSEI_NO(String sei_no) {
		sEI_NO = sei_no;
	}

	/**
	 * @return SIHA_DATE
	 */
	public String getSIHA_DATE() {
		return sIHA_DATE;
	}

	/**
	 * @param siha_date
	 */
	public void setSIHA_DATE(String siha_date) {
		sIHA_DATE = siha_date;
	}

	/**
	 * @return SORTCODE1
	 */
	public String getSORTCODE1() {
		return sORTCODE1;
	}

	/**
	 * @param sortcode1
	 */
	public void setSORTCODE1(String sortcode1) {
		sORTCODE1 = sortcode1;
	}

	/**
	 * @return SORTCODE2
	 */
	public String getSORTCODE2() {
		return sORTCODE2;
	}

	/**
	 * @param sortcode2
	 */
	public void setSORTCODE2(String sortcode2) {
		sORTCODE2 = sortcode2;
	}

	/**
	 * @return SORTNAME1
	 */
	public String getSORTNAME1() {
		return sORTNAME1;
	}

	/**
	 * @param sortname1
	 */
	public void setSORTNAME1(String sortname1) {
		sORTNAME1 = sortname1;
	}

	/**
	 * @return SORTNAME2
	 */
	public String getSORTNAME2() {
		return sORTNAME2;
	}

	/**
	 * @param sortname2
	 */
	public void setSORTNAME2(String sortname2) {
		sORTNAME2 = sortname2;
	}

	/**
	 * @return SORTNAME3
	 */
	public String getSORTNAME3() {
		return sORTNAME3;
	}

	/**
	 * @param sortname3
	 */
	public void setSORTNAME3(String sortname3) {
		sORTNAME3 = sortname3;
	}

	/**
	 * @return SORTNAME4
	 */
	public String getSORTNAME4() {
		return sORTNAME4;
	}

	/**
	 * @param sortname4
	 */
	public void setSORTNAME4(String sortname4) {
		sORTNAME4 = sortname4;
	}

	/**
	 * @return ZAN_KIN
	 */
	public BigDecimal getZAN_KIN() {
		return zAN_KIN;
	}

	/**
	 * @param zan_kin
	 */
	public void setZAN_KIN(BigDecimal zan_kin) {
		// Keeps the given BigDecimal reference, which is safe to share because BigDecimal cannot
		// be modified.
		zAN_KIN = zan_kin;
	}

	/**
	 * @return ZAN_KIN_G
	 */
	public BigDecimal getZAN_KIN_G() {
		return zAN_KIN_G;
	}

	/**
	 * @param zan_kin_g
	 */
	public void setZAN_KIN_G(BigDecimal zan_kin_g) {
		zAN_KIN_G = zan_kin_g;
	}

	/**
	 * データの文字列表現を返す
	 * 
	 * @return String
	 */
	@Override
	public String toString() {

		// The empty initial string adds nothing to the buffer.
		StringBuffer buff = new StringBuffer("");

		// Only the first field has no slash before it, so 17 values are joined by 16 slashes. Null
		// fields appear as the text null.
		buff.append("").append(dEPCODE);
		buff.append("/").append(dEPNAME);
		buff.append("/").append(sORTCODE1);
		buff.append("/").append(sORTNAME1);
		buff.append("/").append(sORTNAME2);
		buff.append("/").append(sORTCODE2);
		buff.append("/").append(sORTNAME3);
		buff.append("/").append(sORTNAME4);
		buff.append("/").append(cURCODE);
		// BigDecimal.toString keeps the scale, so 5.00 prints as 5.00, and a value built from
		// exponent form can print as, for example, 1E+3.
		buff.append("/").append(zAN_KIN);
		buff.append("/").append(zAN_KIN_G);
		// Both dates are appended as their raw strings, with no formatting applied.
		buff.append("/").append(sIHA_DATE);
		buff.append("/").append(dEN_DATE);
		buff.append("/").append(dENNO);
		buff.append("/").append(sEI_NO);
		buff.append("/").append(dEC_KETA);
		buff.append("/").append(rOW_TYPE);

		return buff.toString();
	}

	/**
	 * 自身のデータをArrayListに詰めて返します.<br>
	 * <br>
	 * 
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// A fresh list is built on each call, so edits to it do not reach this row's fields.
		List<Object> list = new ArrayList<Object>();
		// Nulls are added as entries, not skipped, so the size is always 17 and each index is
		// fixed: CURCODE at 8, ZAN_KIN at 9, SIHA_DATE at 11, ROW_TYPE at 16.
		list.add(dEPCODE);
		list.add(dEPNAME);
		list.add(sORTCODE1);
		list.add(sORTNAME1);
		list.add(sORTNAME2);
		list.add(sORTCODE2);
		list.add(sORTNAME3);
		list.add(sORTNAME4);
		list.add(cURCODE);
		// The amount pair sits at indexes 9 and 10 as BigDecimal objects, not text.
		list.add(zAN_KIN);
		list.add(zAN_KIN_G);
		list.add(sIHA_DATE);
		list.add(dEN_DATE);
		list.add(dENNO);
		list.add(sEI_NO);
		list.add(dEC_KETA);
		// ROW_TYPE goes last as an Integer, matching the end of toString.
		list.add(rOW_TYPE);

		return list;
	}

}
