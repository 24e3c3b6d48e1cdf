/*
 * Holds one row of the vessel master as nine column values. Each String column starts as an empty
 * string, and both timestamps start as null. Getters and setters move values one column at a time.
 * toString and toObjectArray both read the nine fields in the same fixed order, so adding or
 * removing a column means editing both.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * <b>船舶マスタ</b><br>
 * <br>
 * テーブル名: OW_VESSEL_MST<br>
 * <br>
 */
public class OW_VESSEL_MST implements TInterfaceHasToObjectArray {

	/** OW_VESSEL_MST */
	public static final String TABLE = "OW_VESSEL_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 船舶コード */
	private String vESSEL_CODE = "";

	/** 船舶名 */
	private String vESSEL_NAME = "";

	/** 船舶略名 */
	private String vESSEL_NAMES = "";

	/** 船舶補助科目名 */
	private String vESSEL_NAMEK = "";

	/** 登録日時 */
	private java.util.Date iNP_DATE;

	/** 更新日時 */
	private java.util.Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID = "";

	/** ユーザーID */
	private String uSR_ID = "";

	public java.util.Date getINP_DATE() {
		return this.iNP_DATE;
	}

	public void setINP_DATE(java.util.Date inp_date) {
		this.iNP_DATE = inp_date;
	}

	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	public String getPRG_ID() {
		return this.pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	public java.util.Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	public void setUPD_DATE(java.util.Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return this.uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	public String getVESSEL_CODE() {
		return this.vESSEL_CODE;
	}

	/**
	 * 船舶コード
	 * 
	 * @param vessel_code
	 */
	public void setVESSEL_CODE(String vessel_code) {
		this.vESSEL_CODE = vessel_code;
	}

	public String getVESSEL_NAME() {
		return this.vESSEL_NAME;
	}

	/**
	 * 船舶名
	 * 
	 * @param vessel_name
	 */
	public void setVESSEL_NAME(String vessel_name) {

		// Null becomes an empty string, so the name column never holds null after this setter
		// runs; the company code, vessel code, program ID and user ID setters store null as given.
		if (vessel_name == null) {
			vessel_name = "";
		}
		this.vESSEL_NAME = vessel_name;
	}

	public String getVESSEL_NAMEK() {
		return this.vESSEL_NAMEK;
	}

	/**
	 * 船舶補助科目名
	 * 
	 * @param vessel_namek
	 */
	public void setVESSEL_NAMEK(String vessel_namek) {

		// Same null-to-empty rule as the vessel name.
		if (vessel_namek == null) {
			vessel_namek = "";
		}
		this.vESSEL_NAMEK = vessel_namek;
	}

	public String getVESSEL_NAMES() {
		return this.vESSEL_NAMES;
	}

	/**
	 * 船舶略名
	 * 
	 * @param vessel_names
	 */
	public void setVESSEL_NAMES(String vessel_names) {

		// Same null-to-empty rule as the vessel name.
		if (vessel_names == null) {
			vessel_names = "";
		}
		this.vESSEL_NAMES = vessel_names;
	}

	/**
	 * toString
	 */
	@Override
	public String toString() {

		// Joins the nine columns with '/', and a null timestamp prints as 'null'. For example,
		// company 01 and vessel V1 with every other field at its default give
		// 01/V1////null/null//.
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(kAI_CODE);
		buff.append("/" + vESSEL_CODE);
		buff.append("/" + vESSEL_NAME);
		buff.append("/" + vESSEL_NAMES);
		buff.append("/" + vESSEL_NAMEK);
		buff.append("/" + iNP_DATE);
		buff.append("/" + uPD_DATE);
		buff.append("/" + pRG_ID);
		buff.append("/" + uSR_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * オブジェクト配列に変換
	 * 
	 * @return 各カラム値のリスト
	 */
	@Override
	public List<Object> toObjectArray() {
		// Positions matter: index 0 is the company code and index 8 the user ID, following the
		// order in which the fields are declared.
		List<Object> list = new ArrayList<Object>();
		list.add(this.kAI_CODE);
		list.add(this.vESSEL_CODE);
		list.add(this.vESSEL_NAME);
		list.add(this.vESSEL_NAMES);
		list.add(this.vESSEL_NAMEK);
		list.add(this.iNP_DATE);
		list.add(this.uPD_DATE);
		list.add(this.pRG_ID);
		list.add(this.uSR_ID);
		return list;
	}

}
