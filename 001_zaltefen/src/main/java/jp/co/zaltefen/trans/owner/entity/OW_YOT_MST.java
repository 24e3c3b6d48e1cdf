/*
 * Holds one row of the usage master as ten column values. No field has an initial value, so every
 * String and Date column reads as null until its setter runs, and the classification number reads
 * as 0. Setters store whatever they receive, null included. toObjectArray and toString walk the
 * ten fields in the same order.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <b>用途マスタ</b><br>
 * <br>
 * テーブル名: OW_YOT_MST<br>
 * <br>
 */
public class OW_YOT_MST {

	/** OW_YOT_MST */
	public static final String TABLE = "OW_YOT_MST";

	private String yOT_CODE;

	private String yOT_NAME;

	private String yOT_NAMES;

	private String yOT_NAMEK;

	/**
	 * This is a primitive int, so an unset classification cannot be told apart from an explicit 0.
	 */
	private int yOT_BUNRUI_KBN;

	private String yOT_LEASE_KBN;

	private Date iNP_DATE;

	private Date uPD_DATE;

	private String pRG_ID;

	private String uSR_ID;

	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(this.yOT_CODE);
		list.add(this.yOT_NAME);
		list.add(this.yOT_NAMES);
		list.add(this.yOT_NAMEK);
		// The int is autoboxed to an Integer here, so this element is never null, unlike the
		// reference columns, which stay null until set.
		list.add(this.yOT_BUNRUI_KBN);
		list.add(this.yOT_LEASE_KBN);
		list.add(this.iNP_DATE);
		list.add(this.uPD_DATE);
		list.add(this.pRG_ID);
		list.add(this.uSR_ID);
		return list;
	}

	public String toString() {
		// With nothing set, the result is null/null/null/null/0/null/null/null/null/null, because
		// StringBuffer and string concatenation print a null reference as 'null'.
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(yOT_CODE);
		buff.append("/" + yOT_NAME);
		buff.append("/" + yOT_NAMES);
		buff.append("/" + yOT_NAMEK);
		buff.append("/" + yOT_BUNRUI_KBN);
		buff.append("/" + yOT_LEASE_KBN);
		buff.append("/" + iNP_DATE);
		buff.append("/" + uPD_DATE);
		buff.append("/" + pRG_ID);
		buff.append("/" + uSR_ID);
		buff.append("");
		return buff.toString();
	}

	public Date getINP_DATE() {
		return this.iNP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		this.iNP_DATE = inp_date;
	}

	public String getPRG_ID() {
		return this.pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return this.uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	public int getYOT_BUNRUI_KBN() {
		return this.yOT_BUNRUI_KBN;
	}

	public void setYOT_BUNRUI_KBN(int yot_bunrui_kbn) {
		this.yOT_BUNRUI_KBN = yot_bunrui_kbn;
	}

	public String getYOT_CODE() {
		return this.yOT_CODE;
	}

	/**
	 * 用途コード
	 * 
	 * @param yot_code
	 */
	public void setYOT_CODE(String yot_code) {
		this.yOT_CODE = yot_code;
	}

	public String getYOT_LEASE_KBN() {
		return this.yOT_LEASE_KBN;
	}

	/**
	 * リース区分
	 * 
	 * @param yot_lease_kbn
	 */
	public void setYOT_LEASE_KBN(String yot_lease_kbn) {
		this.yOT_LEASE_KBN = yot_lease_kbn;
	}

	public String getYOT_NAME() {
		return this.yOT_NAME;
	}

	/**
	 * 用途名称
	 * 
	 * @param yot_name
	 */
	public void setYOT_NAME(String yot_name) {
		this.yOT_NAME = yot_name;
	}

	public String getYOT_NAMEK() {
		return this.yOT_NAMEK;
	}

	/**
	 * 用途補助科目名
	 * 
	 * @param yot_namek
	 */
	public void setYOT_NAMEK(String yot_namek) {
		this.yOT_NAMEK = yot_namek;
	}

	public String getYOT_NAMES() {
		return this.yOT_NAMES;
	}

	/**
	 * 用途名略称
	 * 
	 * @param yot_names
	 */
	public void setYOT_NAMES(String yot_names) {
		this.yOT_NAMES = yot_names;
	}

}
