package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 船舶 事務所マスタ TABLE 
 */
public class HB_OFFICE_MST implements TInterfaceHasToObjectArray {

	// 対象テーブル
	public static final String TABLE = "HB_OFFICE_MST";

	/** 会社コード */
	private String kAI_CODE; 

	/** 事務所コード */
	private String oFFICE_CODE; 

	/** 事務所名 */
	private String oFFICE_NAME; 

	/** 事務所略名 */
	private String oFFICE_NAMES; 

	/** 事務所カナ */
	private String oFFICE_READING; 

	/** 支店部門コード */
	private String dEP_CODE; 

	/** 開始期間 */
	private Date sTR_DATE; 

	/** 終了期間 */
	private Date eND_DATE; 

	/** 入力日 */
	private Date iNP_DATE; 

	/** 変更日 */
	private Date uPD_DATE; 

	/** プログラムID */
	private String pRG_ID; 

	/** ユーザID */
	private String uSR_ID; 

	/**
	 * 会社コードを取得します。
	 * 
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * 
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * 事務所コードを取得します。
	 * 
	 * @return 事務所コード
	 */
	public String getOFFICE_CODE() {
		return this.oFFICE_CODE;
	}

	/**
	 * 事務所コードを設定します。
	 * 
	 * @param office_code 事務所コード
	 */
	public void setOFFICE_CODE(String office_code) {
		this.oFFICE_CODE = office_code;
	}

	/**
	 * 事務所名を取得します。
	 * 
	 * @return 事務所名
	 */
	public String getOFFICE_NAME() {
		return this.oFFICE_NAME;
	}

	/**
	 * 事務所名を設定します。
	 * 
	 * @param office_name 事務所名
	 */
	public void setOFFICE_NAME(String office_name) {
		this.oFFICE_NAME = office_name;
	}

	/**
	 * 事務所略名を取得します。
	 * 
	 * @return 事務所略名
	 */
	public String getOFFICE_NAMES() {
		return this.oFFICE_NAMES;
	}

	/**
	 * 事務所略名を設定します。
	 * 
	 * @param office_names 事務所略名
	 */
	public void setOFFICE_NAMES(String office_names) {
		this.oFFICE_NAMES = office_names;
	}

	/**
	 * 事務所カナを取得します。
	 * 
	 * @return 事務所カナ
	 */
	public String getOFFICE_READING() {
		return this.oFFICE_READING;
	}

	/**
	 * 事務所カナを設定します。
	 * 
	 * @param office_reading 事務所カナ
	 */
	public void setOFFICE_READING(String office_reading) {
		this.oFFICE_READING = office_reading;
	}

	/**
	 * 支店部門コードを取得します。
	 * 
	 * @return 支店部門コード
	 */
	public String getDEP_CODE() {
		return this.dEP_CODE;
	}

	/**
	 * 支店部門コードを設定します。
	 * 
	 * @param dep_code 支店部門コード
	 */
	public void setDEP_CODE(String dep_code) {
		this.dEP_CODE = dep_code;
	}

	/**
	 * 開始期間を取得します。
	 * 
	 * @return 開始期間
	 */
	public Date getSTR_DATE() {
		// The field's own Date object is returned, not a copy, so changes the caller makes to it
		// reach this record.
		return this.sTR_DATE;
	}

	/**
	 * 開始期間を設定します。
	 * 
	 * @param str_date 開始期間
	 */
	public void setSTR_DATE(Date str_date) {
		// The start and end are stored separately. Nothing here checks that the start comes before
		// the end, and either one may be null.
		this.sTR_DATE = str_date;
	}

	/**
	 * 終了期間を取得します。
	 * 
	 * @return 終了期間
	 */
	public Date getEND_DATE() {
		return this.eND_DATE;
	}

	/**
	 * 終了期間を設定します。
	 * 
	 * @param end_date 終了期間
	 */
	public void setEND_DATE(Date end_date) {
		this.eND_DATE = end_date;
	}

	/**
	 * 入力日を取得します。
	 * 
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return this.iNP_DATE;
	}

	/**
	 * 入力日を設定します。
	 * 
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		this.iNP_DATE = inp_date;
	}

	/**
	 * 変更日を取得します。
	 * 
	 * @return 変更日
	 */
	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	/**
	 * 変更日を設定します。
	 * 
	 * @param upd_date 変更日
	 */
	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * プログラムIDを取得します。
	 * 
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * プログラムIDを設定します。
	 * 
	 * @param prg_id プログラムID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * ユーザIDを取得します。
	 * 
	 * @return ユーザID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	/**
	 * ユーザIDを設定します。
	 * 
	 * @param usr_id ユーザID
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		// Values are joined with "/" and a null field prints as "null". For example, "K01", "OF1"
		// and ten null fields give "K01/OF1/null/…" with 12 values. A name containing "/" makes
		// the output ambiguous to split.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kAI_CODE); 
		buff.append("/").append(this.oFFICE_CODE); 
		buff.append("/").append(this.oFFICE_NAME); 
		buff.append("/").append(this.oFFICE_NAMES); 
		buff.append("/").append(this.oFFICE_READING); 
		buff.append("/").append(this.dEP_CODE); 
		// Dates print through Date.toString in the JVM default time zone.
		buff.append("/").append(this.sTR_DATE); 
		buff.append("/").append(this.eND_DATE); 
		buff.append("/").append(this.iNP_DATE); 
		buff.append("/").append(this.uPD_DATE); 
		buff.append("/").append(this.pRG_ID); 
		buff.append("/").append(this.uSR_ID); 

		return buff.toString();
	}

	/**
	 * 項目値をListにして返します。
	 *
	 * @return 列項目値リスト
	 */
	public List<Object> toObjectArray() {
		// The list holds one entry per field, 12 in all, in declaration order, the same order
		// toString uses. A null field stays in the list as a null element, so no later value moves
		// to a different position.
		List<Object> list = new ArrayList<Object>();
		list.add(this.kAI_CODE); 
		list.add(this.oFFICE_CODE); 
		list.add(this.oFFICE_NAME); 
		list.add(this.oFFICE_NAMES); 
		list.add(this.oFFICE_READING); 
		list.add(this.dEP_CODE); 
		list.add(this.sTR_DATE); 
		list.add(this.eND_DATE); 
		list.add(this.iNP_DATE); 
		list.add(this.uPD_DATE); 
		list.add(this.pRG_ID); 
		list.add(this.uSR_ID); 

		// A new list is made on each call. Changing the list does not change this record, but its
		// Date elements are the objects the fields hold.
		return list;
	}

}
