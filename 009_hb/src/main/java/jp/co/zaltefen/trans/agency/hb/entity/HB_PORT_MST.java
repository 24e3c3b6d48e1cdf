package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 船舶 港マスタ TABLE 
 */
public class HB_PORT_MST implements TInterfaceHasToObjectArray {

	// 対象テーブル
	public static final String TABLE = "HB_PORT_MST";

	/** 会社コード */
	private String kAI_CODE; 

	/** 港コード */
	private String pORT_CODE; 

	/** 港名 */
	private String pORT_NAME; 

	/** 港略名 */
	private String pORT_NAMES; 

	/** 港カナ */
	private String pORT_READING; 

	/** 港担当事務所コード */
	private String pORT_COVER_OFFICE_CODE; 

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
	 * 港コードを取得します。
	 * 
	 * @return 港コード
	 */
	public String getPORT_CODE() {
		return this.pORT_CODE;
	}

	/**
	 * 港コードを設定します。
	 * 
	 * @param port_code 港コード
	 */
	public void setPORT_CODE(String port_code) {
		this.pORT_CODE = port_code;
	}

	/**
	 * 港名を取得します。
	 * 
	 * @return 港名
	 */
	public String getPORT_NAME() {
		return this.pORT_NAME;
	}

	/**
	 * 港名を設定します。
	 * 
	 * @param port_name 港名
	 */
	public void setPORT_NAME(String port_name) {
		this.pORT_NAME = port_name;
	}

	/**
	 * 港略名を取得します。
	 * 
	 * @return 港略名
	 */
	public String getPORT_NAMES() {
		return this.pORT_NAMES;
	}

	/**
	 * 港略名を設定します。
	 * 
	 * @param port_names 港略名
	 */
	public void setPORT_NAMES(String port_names) {
		this.pORT_NAMES = port_names;
	}

	/**
	 * 港カナを取得します。
	 * 
	 * @return 港カナ
	 */
	public String getPORT_READING() {
		return this.pORT_READING;
	}

	/**
	 * 港カナを設定します。
	 * 
	 * @param port_reading 港カナ
	 */
	public void setPORT_READING(String port_reading) {
		this.pORT_READING = port_reading;
	}

	/**
	 * 港担当事務所コードを取得します。
	 * 
	 * @return 港担当事務所コード
	 */
	public String getPORT_COVER_OFFICE_CODE() {
		return this.pORT_COVER_OFFICE_CODE;
	}

	/**
	 * 港担当事務所コードを設定します。
	 * 
	 * @param port_cover_office_code 港担当事務所コード
	 */
	public void setPORT_COVER_OFFICE_CODE(String port_cover_office_code) {
		// Only the code string is stored. Nothing here checks it against an office record, and
		// null is accepted.
		this.pORT_COVER_OFFICE_CODE = port_cover_office_code;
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
		// The start and end are stored separately. Nothing here requires the start to come before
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
		
		// Values are joined with "/" and a null field prints as "null". For example, "K01", "P01"
		// and ten null fields give "K01/P01/null/…" with 12 values. A name containing "/" cannot
		// be told apart from a separator.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kAI_CODE); 
		buff.append("/").append(this.pORT_CODE); 
		buff.append("/").append(this.pORT_NAME); 
		buff.append("/").append(this.pORT_NAMES); 
		buff.append("/").append(this.pORT_READING); 
		buff.append("/").append(this.pORT_COVER_OFFICE_CODE); 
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
		// The list holds one entry per field, 12 in all, in declaration order, matching toString.
		// A null field is kept as a null element, so positions stay fixed. Moving a field changes
		// the index of every value after it.
		List<Object> list = new ArrayList<Object>();
		list.add(this.kAI_CODE); 
		list.add(this.pORT_CODE); 
		list.add(this.pORT_NAME); 
		list.add(this.pORT_NAMES); 
		list.add(this.pORT_READING); 
		list.add(this.pORT_COVER_OFFICE_CODE); 
		list.add(this.sTR_DATE); 
		list.add(this.eND_DATE); 
		list.add(this.iNP_DATE); 
		list.add(this.uPD_DATE); 
		list.add(this.pRG_ID); 
		list.add(this.uSR_ID); 

		// A new list is made on each call, so changing the list leaves this record unchanged. The
		// Date elements are the same objects the fields hold.
		return list;
	}

}
