/*
 * Holds one row of the T1_AP0230 table as plain fields: a department code and name, two code/name
 * sort groups, a currency code, and four amount pairs where each amount has a foreign-currency
 * twin. It also holds a summary code, a payee code, a decimal digit count and a row kind. Setters
 * store what they are given with no checks, and getters return the same reference, so any field
 * may be null. toString and toObjectArray walk all 21 fields in one fixed sequence, so a field
 * added or moved must be changed in both to keep them aligned.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * SQL定義クラス<br>
 * 滞留一覧表出力テーブルT1_AP0230
 * 
 */
public class T1_AP0230 implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T1_AP0230";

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
	 * 前月残
	 */
	private BigDecimal zENZAN_KIN;

	/**
	 * 外貨
	 */
	private BigDecimal zENZAN_KIN_G;

	/**
	 * 当月計
	 */
	private BigDecimal tOUKEI_KIN;

	/**
	 * 外貨
	 */
	private BigDecimal tOUKEI_KIN_G;

	/**
	 * 支払
	 */
	private BigDecimal tOUSIHA_KIN;

	/**
	 * 外貨
	 */
	private BigDecimal tOUSIHA_KIN_G;

	/**
	 * 当月残
	 */
	private BigDecimal tOUZAN_KIN;

	/**
	 * 外貨
	 */
	private BigDecimal tOUZAN_KIN_G;

	/**
	 * 集計区分
	 */
	private String sUMCODE;

	/**
	 * 支払先コード
	 */
	private String sIHACODE;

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
		// Returns the stored Integer as is. It stays null until setROW_TYPE is called, so unboxing
		// it to int before a set throws NullPointerException.
		return rOW_TYPE;
	}

	/**
	 * @param row_type
	 */
	public void setROW_TYPE(Integer row_type) {
		// Accepts null or any integer; no range is checked here.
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
		// Stored without any check. Nothing in this class ties this count to the scale of the
		// BigDecimal amounts.
		dEC_KETA = dec_keta;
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
	 * @return SIHACODE
	 */
	public String getSIHACODE() {
		return sIHACODE;
	}

	/**
	 * @param sihacode
	 */
	public void setSIHACODE(String sihacode) {
		sIHACODE = sihacode;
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
	 * @return SUMCODE
	 */
	public String getSUMCODE() {
		return sUMCODE;
	}

	/**
	 * @param sumcode
	 */
	public void setSUMCODE(String sumcode) {
		sUMCODE = sumcode;
	}

	/**
	 * @return TOUKEI_KIN
	 */
	public BigDecimal getTOUKEI_KIN() {
		return tOUKEI_KIN;
	}

	/**
	 * @param toukei_kin
	 */
	public void setTOUKEI_KIN(BigDecimal toukei_kin) {
		// Keeps the caller's BigDecimal reference. BigDecimal is immutable, so sharing it cannot
		// change this row later.
		tOUKEI_KIN = toukei_kin;
	}

	/**
	 * @return TOUKEI_KIN_G
	 */
	public BigDecimal getTOUKEI_KIN_G() {
		return tOUKEI_KIN_G;
	}

	/**
	 * @param toukei_kin_g
	 */
	public void setTOUKEI_KIN_G(BigDecimal toukei_kin_g) {
		tOUKEI_KIN_G = toukei_kin_g;
	}

	/**
	 * @return TOUSIHA_KIN
	 */
	public BigDecimal getTOUSIHA_KIN() {
		return tOUSIHA_KIN;
	}

	/**
	 * @param tousiha_kin
	 */
	public void setTOUSIHA_KIN(BigDecimal tousiha_kin) {
		tOUSIHA_KIN = tousiha_kin;
	}

	/**
	 * @return TOUSIHA_KIN_G
	 */
	public BigDecimal getTOUSIHA_KIN_G() {
		return tOUSIHA_KIN_G;
	}

	/**
	 * @param tousiha_kin_g
	 */
	public void setTOUSIHA_KIN_G(BigDecimal tousiha_kin_g) {
		tOUSIHA_KIN_G = tousiha_kin_g;
	}

	/**
	 * @return TOUZAN_KIN
	 */
	public BigDecimal getTOUZAN_KIN() {
		return tOUZAN_KIN;
	}

	/**
	 * @param touzan_kin
	 */
	public void setTOUZAN_KIN(BigDecimal touzan_kin) {
		tOUZAN_KIN = touzan_kin;
	}

	/**
	 * @return TOUZAN_KIN_G
	 */
	public BigDecimal getTOUZAN_KIN_G() {
		return tOUZAN_KIN_G;
	}

	/**
	 * @param touzan_kin_g
	 */
	public void setTOUZAN_KIN_G(BigDecimal touzan_kin_g) {
		tOUZAN_KIN_G = touzan_kin_g;
	}

	/**
	 * @return ZENZAN_KIN
	 */
	public BigDecimal getZENZAN_KIN() {
		return zENZAN_KIN;
	}

	/**
	 * @param zenzan_kin
	 */
	public void setZENZAN_KIN(BigDecimal zenzan_kin) {
		zENZAN_KIN = zenzan_kin;
	}

	/**
	 * @return ZENZAN_KIN_G
	 */
	public BigDecimal getZENZAN_KIN_G() {
		return zENZAN_KIN_G;
	}

	/**
	 * @param zenzan_kin_g
	 */
	public void setZENZAN_KIN_G(BigDecimal zenzan_kin_g) {
		zENZAN_KIN_G = zenzan_kin_g;
	}

	/**
	 * データの文字列表現を返す
	 * 
	 * @return String
	 */
	@Override
	public String toString() {

		// The empty initial string adds nothing; the buffer starts empty.
		StringBuffer buff = new StringBuffer("");

		// Only the first field gets an empty prefix, so the text starts without a slash. Every
		// later field is preceded by one, giving 21 values separated by 20 slashes. A null field
		// is written as the text null, so DEPCODE A1 with DEPNAME unset begins "A1/null/".
		buff.append("").append(dEPCODE);
		buff.append("/").append(dEPNAME);
		buff.append("/").append(sORTCODE1);
		buff.append("/").append(sORTNAME1);
		// SORTNAME2 comes before SORTCODE2 here, not beside SORTCODE1, and toObjectArray keeps
		// this same sequence.
		buff.append("/").append(sORTNAME2);
		buff.append("/").append(sORTCODE2);
		buff.append("/").append(sORTNAME3);
		buff.append("/").append(sORTNAME4);
		buff.append("/").append(cURCODE);
		// Amounts are printed through BigDecimal.toString, so their scale shows. For example,
		// 12.50 keeps its trailing zero, and a value built as 1E+3 prints as 1E+3, not 1000.
		buff.append("/").append(zENZAN_KIN);
		buff.append("/").append(zENZAN_KIN_G);
		buff.append("/").append(tOUKEI_KIN);
		buff.append("/").append(tOUKEI_KIN_G);
		buff.append("/").append(tOUSIHA_KIN);
		buff.append("/").append(tOUSIHA_KIN_G);
		buff.append("/").append(tOUZAN_KIN);
		buff.append("/").append(tOUZAN_KIN_G);
		buff.append("/").append(sUMCODE);
		buff.append("/").append(sIHACODE);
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

		// A new list is built on each call, so changing the returned list leaves this row's fields
		// untouched, although the elements are the same object references.
		List<Object> list = new ArrayList<Object>();
		// Null fields are added as null entries rather than skipped. The list therefore always has
		// 21 elements and each index is fixed, for example DEPCODE at 0, CURCODE at 8 and ROW_TYPE
		// at 20.
		list.add(dEPCODE);
		list.add(dEPNAME);
		list.add(sORTCODE1);
		list.add(sORTNAME1);
		list.add(sORTNAME2);
		list.add(sORTCODE2);
		list.add(sORTNAME3);
		list.add(sORTNAME4);
		list.add(cURCODE);
		// Amounts go in as BigDecimal objects, not text, so a reader of the list gets them with
		// their scale intact.
		list.add(zENZAN_KIN);
		list.add(zENZAN_KIN_G);
		list.add(tOUKEI_KIN);
		list.add(tOUKEI_KIN_G);
		list.add(tOUSIHA_KIN);
		list.add(tOUSIHA_KIN_G);
		list.add(tOUZAN_KIN);
		list.add(tOUZAN_KIN_G);
		list.add(sUMCODE);
		list.add(sIHACODE);
		// DEC_KETA and ROW_TYPE go in as Integer objects at indexes 19 and 20, matching the last
		// two parts of toString.
		list.add(dEC_KETA);
		list.add(rOW_TYPE);

		return list;
	}

}
